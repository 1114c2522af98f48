/*
 * Robolectric tests of the Explore home screen: its text and banners follow the server's answer,
 * the plan type in that answer is saved, the first row of each section type and each "See all"
 * open the matching screen, following from Rising stars and pull-to-refresh update it, and a
 * member the server does not know is signed out. sec() takes a section from Explore's outer list
 * by adapter position and row() the first row inside it, so both depend on the server's section
 * order, from 0 for Popular now to 9 for Radio hits. tap(View) returns either the class name of a
 * started activity or the fragment that was opened, and goes back to Explore afterwards, so the
 * next tap starts from the same screen.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.activities.SliderActivity;
import com.elrotix.xlmusic.view.fragments.*;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.*;

import org.junit.Test;

public class ExploreTest extends AppTestBase {
    /**
     * Set by open() or by a test's own launch; helpers read the current screen from it.
     */
    MainActivity a;

    MainActivity open() {
        signIn();
        return a = launch(MainActivity.class);
    }

    Fragment top() { return a.getSupportFragmentManager().findFragmentById(R.id.main_frame); }

    /**
     * findViewByPosition gives null for a section that is not laid out, so a test only reads
     * sections that are on screen.
     */
    View sec(int i) { return ((RecyclerView) a.findViewById(R.id.rv_explore)).getLayoutManager().findViewByPosition(i); }

    /**
     * getChildAt(0) is the first attached row of the section's inner list, the first item while it
     * is scrolled to the start.
     */
    View row(int i, int id) { return ((RecyclerView) sec(i).findViewById(R.id.rv_explore_item)).getChildAt(0).findViewById(id); }

    /** Clicks v and returns the screen it opened (then goes back) or the activity it started. */
    Object tap(View v) {
        v.performClick();
        settle();
        // getNextStartedActivity also removes the intent it returns, so a later tap does not see
        // it again.
        Intent in = shadowOf(a).getNextStartedActivity();
        if (in != null) return in.getComponent().getClassName();
        Fragment f = top();
        // Goes back only when a new fragment replaced Explore; a click that only started an
        // activity leaves Explore in place.
        if (!(f instanceof ExploreFrag)) { a.onBackPressed(); settle(); }
        return f;
    }

    @Test
    public void exploreShowsTheServersSectionsBannersAndThePlanFromItsAnswer() {
        open();
        String t = texts(top().getView());
        // (?s) lets "." match line breaks, so the pattern can skip each section's other rows while
        // keeping the section order fixed.
        assertTrue(t, t.matches("(?s)Explore\nGo Premium: no ads, videos and unlimited downloads\nPopular now\nCity of Glass \\(Video\\)\n.*Start your day\nMorning Boost\n"
                + "Evening Chill\nSee all\nAround the world\nAfro Heat\n.*Created for you\nYour daily mix\n.*New music\nNight Flight\n.*"
                + "New videos\n.*Charts\nTop Songs\n.*Artists you love\nNova Lane\n.*Rising stars\nKito Baraka\n0 Followers\nFollow\n.*Radio hits\nMorning Boost\n.*"));
        // With the seeded plan, the plan type saved from the server's answer is "free", and the ad
        // banner leads to ChoosePlaneActivity.
        assertEquals("free", Utility.getStringSharedPreferences(a, "plantype"));
        assertEquals(ChoosePlaneActivity.class.getName(), tap(a.findViewById(R.id.card_addbanner)));
        ViewPager p = a.findViewById(R.id.viewpager_banner_explore);
        assertEquals(3, p.getAdapter().getCount());
        // The first banner opens the playlist with id "201".
        Fragment f = (Fragment) tap(p.getChildAt(0).findViewById(R.id.img_item));
        assertEquals("201", ((PlalistDetailsFragment) f).getArguments().getString("playlist_id"));
        // After the plan is set to paid, a fresh launch reads "paid" from the answer and hides the
        // ad banner.
        setPaidPlan();
        a = launch(MainActivity.class);
        assertEquals("paid", Utility.getStringSharedPreferences(a, "plantype"));
        assertEquals(View.GONE, a.findViewById(R.id.card_addbanner).getVisibility());
        // On the paid plan, a New videos row opens the video screen, while on the free plan it
        // opens ChoosePlaneActivity.
        assertTrue(tap(row(5, R.id.card_list_rectangle_radius)) instanceof ArtistsVideoFragment);
        ArtistsVideoFragment v = (ArtistsVideoFragment) tap(row(0, R.id.img));          // square_radius_play: a video
        // The video's id travels under the argument key "medial_id".
        assertEquals("11", v.getArguments().getString("medial_id"));
    }

    @Test
    public void aRowOfEachSectionTypeOpensItsScreen() {
        open();
        String plans = ChoosePlaneActivity.class.getName();
        assertEquals(plans, tap(row(0, R.id.img)));                                   // square_radius_play: video, free plan
        // Section 1 (Start your day) opens the playlist with id "201", and section 3 (Created for
        // you) passes its block type to CreatedForYouFragment.
        assertEquals("201", ((PlalistDetailsFragment) tap(row(1, R.id.img_rectangle_song))).getArguments().getString("playlist_id"));
        assertEquals("personalized_for_you", ((CreatedForYouFragment) tap(row(3, R.id.img_rectangle_song))).getArguments().getString("block_type"));
        assertEquals(plans, tap(row(5, R.id.card_list_rectangle_radius)));            // new_videos
        assertEquals("301", ((ChartDetailsFragment) tap(row(6, R.id.card_list_square))).getArguments().getString("playlist_id"));
        assertEquals("21", ((ArtistsFollowFrag) tap(row(7, R.id.card_list_round_in_square))).getArguments().getString("artist_id"));
        assertEquals("22", ((ArtistsFollowFrag) tap(row(8, R.id.img_star))).getArguments().getString("artist_id"));
        assertEquals("201", ((PlalistDetailsFragment) tap(row(9, R.id.img_star))).getArguments().getString("playlist_id"));
        row(4, R.id.img_rectangle_song).performClick();                               // new_musics: plays it (over the song playing)
        settle();
        assertEquals("9", MainActivity.streamingManager.getCurrentAudio().getAudioId());
        // Six songs are queued from the New music row.
        assertEquals(6, MainActivity.listOfSongs.size());
    }

    @Test
    public void seeAllOpensEachListWithTheServersRows() {
        open();
        // Each row: section position, expected screen class, a title that must appear in it and
        // the expected number of list rows.
        Object[][] c = {{1, MorePlayListDetailsFragment.class, "Morning Boost", 2}, {4, MoreSongListFragment.class, "Night Flight", 10},
                {5, MoreSongListFragment.class, "City of Glass (Video)", 2}, {6, MoreChartFragment.class, "Top Songs", 2},
                {7, MoreDetailsArtistFragment.class, "Nova Lane", 2}, {8, MoreDetailsArtistFragment.class, "Kito Baraka", 2},
                {9, MorePlayListDetailsFragment.class, "Morning Boost", 4}};
        for (Object[] x : c) {
            View s = sec((Integer) x[0]);
            // Only section 1 uses the txt_more label for "See all"; the others use rl_more.
            s.findViewById(x[0].equals(1) ? R.id.txt_more : R.id.rl_more).performClick();
            settle();
            Fragment f = top();
            assertEquals(x[1], f.getClass());
            assertTrue(texts(f.getView()).contains("\n" + x[2] + "\n"));
            // Song and chart lists use rv_songdetails; artist and playlist lists use
            // rv_artistdetails.
            RecyclerView rv = f.getView().findViewById(x[1] == MoreChartFragment.class || x[1] == MoreSongListFragment.class ? R.id.rv_songdetails : R.id.rv_artistdetails);
            assertEquals(x[2].toString(), x[3], rv.getAdapter().getItemCount());
            a.onBackPressed();
            settle();
        }
        sec(9).findViewById(R.id.rl_more).performClick();                          // Radio hits: every row opens a playlist
        settle();
        String[][] songs = {{"Morning Boost", "City of Glass"}, {"Evening Chill", "Paper Moon"}, {"Afro Heat", "Moto"}, {"Jazz Corner", "Blue Hour"}};
        for (String[] t : songs) {
            RecyclerView list = top().getView().findViewById(R.id.rv_artistdetails);
            // Scrolls the row into view first, so the tap by text can find it among the laid-out
            // rows; indexOf works because t is the very array stored in songs.
            list.scrollToPosition(java.util.Arrays.asList(songs).indexOf(t));
            settle();
            tap(list, t[0]);
            // Each Radio hits row opens a playlist page that shows its own title and one of its
            // songs.
            assertTrue(t[0], top() instanceof PlalistDetailsFragment && texts(top().getView()).contains(t[0] + "\n") && texts(top().getView()).contains("\n" + t[1] + "\n"));
            a.onBackPressed();
            settle();
        }
    }

    @Test
    public void aNewMemberHasNoLikesOrAlbumsUntilLikingFromExplore() throws Exception {
        // Creates a member with no likes or albums and takes the new id from the server's answer.
        String id = post("member/create-member", "email", "new@example.com", "password", "secret123", "first_name", "New")
                .replaceAll(".*\"member_id\":\"(\\d+)\".*", "$1");
        signIn();
        // Sign-in stored the seeded member; overwriting member_id before launch makes the app load
        // the new member instead.
        Utility.setStringSharedPreference(org.robolectric.RuntimeEnvironment.getApplication(), "member_id", id);
        a = launch(MainActivity.class);
        // ll_nodata is the empty-list view; it shows for both likes and albums before anything is
        // liked.
        assertEquals(View.VISIBLE, myMusic(R.id.ll_likes).findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(View.VISIBLE, myMusic(R.id.ll_albums).findViewById(R.id.ll_nodata).getVisibility());
        a.findViewById(R.id.txt_tab_explore).performClick();
        settle();
        row(4, R.id.img_more).performClick();                                        // New music: Night Flight's sheet
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_like).performClick();
        settle();
        row(7, R.id.img_star).performClick();                                       // Rising stars: Kito Baraka
        settle();
        // Walks up from the "Albums" label to the first ancestor that holds that section's
        // horizontal list.
        View albums = find(top().getView(), "Albums");
        while (albums.findViewById(R.id.rv_explore_item) == null) albums = (View) albums.getParent();
        tap(albums.findViewById(R.id.rv_explore_item), "Savannah Nights");
        // Likes the opened album from its own screen, which should add it to My Music's albums.
        top().getView().findViewById(R.id.txt_like).performClick();
        settle();
        View likes = myMusic(R.id.ll_likes);
        // After a like, the empty view is hidden and the liked song is listed.
        assertEquals(View.GONE, likes.findViewById(R.id.ll_nodata).getVisibility());
        assertTrue(texts(likes).contains("Night Flight\n"));
        assertTrue(texts(myMusic(R.id.ll_albums)).contains("Savannah Nights\n"));
    }

    /** My Music's tile, from the screen shown now. */
    View myMusic(int tile) {
        // Switches to My Music first, so the tile exists whatever screen was shown before.
        a.findViewById(R.id.txt_tab_mymusic).performClick();
        settle();
        a.findViewById(tile).performClick();
        settle();
        return top().getView();
    }

    @Test
    public void risingStarFollowChangesLabelAndCountAndRefreshShowsIt() throws Exception {
        open();
        // Rising stars' first artist starts unfollowed, with 0 followers.
        TextView follow = (TextView) row(8, R.id.txt_follow), count = (TextView) row(8, R.id.txt_followers);
        follow.performClick();
        settle();
        assertEquals("Unfollow", follow.getText().toString());
        assertEquals("1 Followers", count.getText().toString());
        assertTrue(post("my-music/artists", "member_id", MEMBER_ID).contains("Kito Baraka"));
        // Follows artist "24" on the server only, so the screen can show that artist only after a
        // refresh.
        post("common/artist-follow-unfollow-mute-unmute", "member_id", MEMBER_ID, "artist_id", "24", "type", "follow");
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test start a refresh without a swipe gesture.
        java.lang.reflect.Field l = SwipeRefreshLayout.class.getDeclaredField("mListener");
        l.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) l.get(a.findViewById(R.id.swipeContainer))).onRefresh();
        settle();
        // After the refresh, Artists you love (section 7) includes the artist followed on the
        // server.
        assertTrue(texts(sec(7)).contains("The Midnight Owls"));
        // Found again because the refresh rebinds the section's rows; the old view need not be
        // current.
        follow = (TextView) row(8, R.id.txt_follow);
        assertEquals("Unfollow", follow.getText().toString());
        follow.performClick();
        settle();
        assertEquals("Follow", follow.getText().toString());
        // Unfollowing from the row removes the artist from the member's artists on the server.
        assertFalse(post("my-music/artists", "member_id", MEMBER_ID).contains("Kito Baraka"));
    }

    @Test
    public void aMemberTheServerDoesNotKnowIsLoggedOutToTheSlider() {
        signIn();
        // An id the server has no member for.
        Utility.setStringSharedPreference(org.robolectric.RuntimeEnvironment.getApplication(), "member_id", "9999");
        a = launch(MainActivity.class);
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(SliderActivity.class.getName(), in.getComponent().getClassName());
        // The slider opens in a new task that clears the old one, so going back cannot return to
        // MainActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, in.getFlags());
        // The stored member id is cleared to an empty string, and MainActivity finishes.
        assertEquals("", Utility.getStringSharedPreferences(a, "member_id"));
        assertTrue(a.isFinishing());
    }
}
