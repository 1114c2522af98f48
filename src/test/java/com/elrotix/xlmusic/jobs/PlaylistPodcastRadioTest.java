/*
 * Robolectric tests on a phone-sized screen that open playlists, a created-for-you mix, radios and
 * podcasts from MainActivity. They check the play queue in MainActivity.listOfSongs, the audio
 * held by MainActivity.streamingManager, values in ConstantStore and what the test server records.
 * start signs in, optionally sets a paid plan, and launches a fresh activity into a; top and
 * screen read the fragment in main_frame. near finds a control by the text shown beside it, so
 * tests address rows by their titles instead of positions. Tests that loop call start on each
 * pass, replacing a.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.fragments.CreatedForYouFragment;
import com.elrotix.xlmusic.view.fragments.DraggableButtomFragment;
import com.elrotix.xlmusic.view.fragments.LyricsFragment;
import com.elrotix.xlmusic.view.fragments.PlalistDetailsFragment;
import com.elrotix.xlmusic.view.fragments.RadiosFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreRadioFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dm.audiostreamer.MediaMetaData;

/** On a phone-sized screen: the lists sit below the headers (main_frame loses 200 px to the player once it plays). */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PlaylistPodcastRadioTest extends AppTestBase {
    /**
     * The lyrics the server holds for City of Glass, expected below its title and artist in both
     * lyrics views.
     */
    static final String LYRICS = "Lights across the city of glass\nWe dance until the night has passed";
    MainActivity a;

    /** Signs in the seeded member, on the free plan or (set by the test) on Premium, and opens the app on Explore. */
    void start(boolean paid) {
        signIn();
        // setPaidPlan runs after signIn and before launch, so the activity starts with the plan
        // already in place.
        if (paid) setPaidPlan();
        a = launch(MainActivity.class);
    }

    /**
     * Looked up on each call, since clicks replace the fragment in main_frame.
     */
    Fragment top() { return a.getSupportFragmentManager().findFragmentById(R.id.main_frame); }

    View screen() { return top().getView(); }

    /** The view with the given id in the nearest row around the text shown. */
    View near(String text, int id) {
        View t = find(screen(), text);
        if (t == null) throw new AssertionError("no '" + text + "' on screen");
        // Walks up from the view showing the text and, at each ancestor, searches its whole
        // subtree, the ancestor included, for id. The first hit is therefore inside the smallest
        // enclosing group: for Morning Boost, its own row's img_rectangle_song is returned rather
        // than another playlist's.
        for (View v = t; v != null; v = (View) v.getParent()) if (v.findViewById(id) != null) return v.findViewById(id);
        throw new AssertionError("no view " + id + " near '" + text + "'");
    }

    void click(View v) { v.performClick(); settle(); }

    void openTab(int tab, int toggle) {
        click(a.findViewById(tab));
        // A toggle of 0 leaves the tab as it opens; otherwise a button in the new screen, such as
        // btn_podcast, is clicked as well.
        if (toggle != 0) click(screen().findViewById(toggle));
    }

    static List<String> titles(List<MediaMetaData> l) {
        List<String> r = new ArrayList<>();
        for (MediaMetaData m : l) r.add(m.getMediaTitle());
        return r;
    }

    /** A field of the payload the server now answers for path. */
    String held(String key, String path, String... kv) throws Exception {
        // The answer is parsed into a plain Map, where Gson turns every JSON number into a Double,
        // so a play count of 1 comes back as 1.0; a missing key gives the string null.
        return String.valueOf(((java.util.Map<?, ?>) new com.google.gson.Gson().fromJson(post(path, kv), java.util.Map.class).get("payload")).get(key));
    }

    String started() {
        // getNextStartedActivity takes the intent off the shadow's queue, so each start is
        // reported once; null means nothing new was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void cataloguePlaylistFollowPlayShuffle() throws Exception {
        start(false);
        click(near("Morning Boost", R.id.img_rectangle_song));
        assertTrue(top() instanceof PlalistDetailsFragment);
        String s = texts(screen());
        // The seeded member already follows Morning Boost, so the screen shows 1 follower and
        // Unfollow before the toggle.
        assertTrue(s, s.contains("Morning Boost\n1 Followers\nEditorial team\nUnfollow\n") && s.contains("4 Songs"));

        click(screen().findViewById(R.id.txt_like));
        assertTrue(texts(screen()).contains("0 followers\nEditorial team\nFollow\n"));
        // Unfollowing updates both the screen and the server, which now offers Follow.
        assertEquals("Follow", held("follow_unfollow_button_keyword", "playlist/details", "member_id", MEMBER_ID, "playlist_id", "201"));

        click(screen().findViewById(R.id.txt_play));
        List<String> order = List.of("City of Glass", "Moto", "Night Flight", "Run the Tide");
        assertEquals(order, titles(MainActivity.listOfSongs));
        assertEquals("City of Glass", MainActivity.streamingManager.getCurrentAudio().getMediaTitle());
        assertTrue(MainActivity.streamingManager.isPlaying());
        // Playing the playlist records one play on the server.
        assertEquals("1.0", held("playlist_play_count", "playlist/details", "member_id", MEMBER_ID, "playlist_id", "201"));

        click(screen().findViewById(R.id.txt_shuffle));
        List<String> shuffled = titles(MainActivity.listOfSongs);
        assertEquals(4, shuffled.size());
        // Shuffle order is random, so only the size and the set of titles are checked.
        assertTrue(shuffled.containsAll(order));
    }

    @Test
    public void createdForYouShowsTheMixAndPlaysIt() throws Exception {
        start(false);
        click(near("Your daily mix", R.id.img_rectangle_song));
        assertTrue(top() instanceof CreatedForYouFragment);
        assertTrue(texts(screen()).contains("Your daily mix\nDownload\nSave\nCity of Glass\nNova Lane\nMoto\nKito Baraka\n"));

        click(screen().findViewById(R.id.txt_play));
        // The mix queues eight songs in the order shown, starting with City of Glass and Moto.
        assertEquals(8, MainActivity.listOfSongs.size());
        assertEquals(List.of("City of Glass", "Moto"), titles(MainActivity.listOfSongs).subList(0, 2));
        assertEquals("City of Glass", MainActivity.streamingManager.getCurrentAudio().getMediaTitle());
    }

    @Test
    public void radioTabPlaysRadiosAndOpensPodcasts() throws Exception {
        start(false);
        openTab(R.id.txt_tab_radio, 0);
        assertTrue(texts(screen()).startsWith("Radio\nPopular stations\nPop Radio\nDance Floor\nSee all\nStations by genre\nJazz FM\n"));

        click(near("Pop Radio", R.id.img_recommended_radios));
        // Playing a radio stores its id in ConstantStore and queues its five songs in the server's
        // order.
        assertEquals("401", ConstantStore.id);
        assertEquals(List.of("City of Glass", "Paper Moon", "Run the Tide", "Night Flight", "Hoot"), titles(MainActivity.listOfSongs));
        assertEquals("City of Glass", MainActivity.streamingManager.getCurrentAudio().getMediaTitle());
        assertEquals(0, ConstantStore.radioPodcastlikeunlikestatus); // the member likes Pop Radio

        tap(screen(), "See all");
        assertTrue(top() instanceof MoreRadioFragment);
        assertTrue(texts(screen()).endsWith("Popular stations\nPop Radio\nDance Floor\nChill Radio\n"));
        click(near("Chill Radio", R.id.rl_main));
        // Chill Radio, listed only under See all, replaces the queue with its two songs and
        // reports a like status of 1.
        assertEquals("404", ConstantStore.id);
        assertEquals(List.of("Sunday Market", "Rain on Brass"), titles(MainActivity.listOfSongs));
        assertEquals(1, ConstantStore.radioPodcastlikeunlikestatus);
        String profile = post("member/get-member-profile", "member_id", MEMBER_ID);
        // Both played radios appear in the member's profile as recently played.
        assertTrue(profile.contains("Recently played radios") && profile.contains("Chill Radio") && profile.contains("Pop Radio"));

        openTab(R.id.txt_tab_radio, R.id.btn_podcast);
        click(near("Behind the Record", R.id.img_recommended_radios)); // a paid podcast on the free plan
        // On the free plan a paid podcast starts the plan screen and leaves the radio tab showing,
        // while a free podcast opens its episodes.
        assertEquals(ChoosePlaneActivity.class.getName(), started());
        assertTrue(top() instanceof RadiosFragment);
        click(near("Studio Talk", R.id.img_recommended_radios));
        assertTrue(top() instanceof PlalistDetailsFragment);
        assertTrue(texts(screen()).contains("Episode 1: First chords\nNova Lane\nEpisode 2: On the road\n"));
        assertEquals("1.0", held("play_count", "podcast/podcast-details", "member_id", MEMBER_ID, "podcast_id", "501"));
    }

    @Test
    public void radioPlaysAStoredCopyOnlyForTheSameSong() {
        LocalSongTable stored = new LocalSongTable();
        stored.setMedia_id("1");
        stored.setUser_id(MEMBER_ID);
        stored.setSong_type_id("song");
        stored.setStorage_link("/stored/1.mp3");
        // A stored copy of song id 1 for this member is recorded before the app starts.
        stored.save();
        start(false);
        openTab(R.id.txt_tab_radio, 0);
        click(near("Pop Radio", R.id.img_recommended_radios));
        // City of Glass, id 1, plays from the stored path, while Hoot at index 4 has no stored
        // copy and keeps its server URL.
        assertEquals("/stored/1.mp3", MainActivity.listOfSongs.get(0).getMediaUrl());
        assertTrue(MainActivity.listOfSongs.get(4).getMediaUrl().endsWith("/media/10.mp3")); // Hoot, id 10
    }

    @Test
    public void detailsSwitchToPodcastModeOnPodcastIdAndType() throws Exception {
        start(true);
        click(near("Morning Boost", R.id.img_rectangle_song));
        // Morning Boost shows the playlist layout, with like and artist details visible, as the
        // baseline for the podcast checks below.
        assertEquals(View.VISIBLE, screen().findViewById(R.id.txt_like).getVisibility());
        assertEquals(View.VISIBLE, screen().findViewById(R.id.ll_artist_details).getVisibility());

        for (String[] p : new String[][]{{"Behind the Record", "Episode 1: Making Moto"}, {"Studio Talk", "Episode 1: First chords"}}) {
            openTab(R.id.txt_tab_radio, R.id.btn_podcast);
            click(near(p[0], R.id.img_recommended_radios)); // podcast_user, then podcast: both open on the paid plan
            View v = screen();
            // Each podcast title is followed by an empty line and its first episode; the like,
            // artist and follow controls are hidden, and play queues its two episodes starting
            // with the first.
            assertTrue(texts(v).contains(p[0] + "\n\n" + p[1]));
            assertEquals(View.GONE, v.findViewById(R.id.txt_like).getVisibility());
            assertEquals(View.GONE, v.findViewById(R.id.ll_artist_details).getVisibility());
            assertEquals(View.GONE, v.findViewById(R.id.ll_likeorfollow).getVisibility());
            click(v.findViewById(R.id.txt_play));
            assertEquals(p[1], MainActivity.streamingManager.getCurrentAudio().getMediaTitle());
            assertEquals(2, MainActivity.listOfSongs.size());
        }
    }

    @Test
    public void lyricsScreenShowsTheServersLyrics() {
        start(true);
        click(near("Morning Boost", R.id.img_rectangle_song));
        click(near("City of Glass", R.id.img_more));
        // The song's more menu is a dialog whose lyrics entry opens LyricsFragment.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_lyrics));
        assertTrue(top() instanceof LyricsFragment);
        assertTrue(texts(screen()).contains("City of Glass\nNova Lane\n" + LYRICS));
    }

    @Test
    public void lyricsOfASongTheServerNoLongerHasShowItsError() {
        start(true);
        click(near("Morning Boost", R.id.img_rectangle_song));
        click(near("City of Glass", R.id.img_more));
        // Song 1 is removed from the server's data after the menu opened, so the lyrics request
        // fails and the server's not-found message is shown in a dialog.
        db().remove("1");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_lyrics));
        assertEquals("Not found\nNo song with id '1'", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg)).getText().toString());
    }

    @Test
    public void thePlayersDownloadStartsWithoutTheStorageGrantsNewerSystemsRefuse() {
        start(true);
        click(near("Morning Boost", R.id.img_rectangle_song));
        click(screen().findViewById(R.id.txt_play));
        // The download button is a static view of the player fragment; no storage permission is
        // granted here, and waitFor polls until the local table has song 1.
        click(DraggableButtomFragment.imgv_song_download);
        waitFor(() -> LocalSongTable.allReadyExistsSong("1"));
    }

    @Test
    public void playerLyricsAreForPaidPlansOnly() {
        // Each pass calls start, so the paid pass runs on a freshly launched activity.
        for (boolean paid : new boolean[]{false, true}) {
            start(paid);
            click(near("Morning Boost", R.id.img_rectangle_song));
            click(screen().findViewById(R.id.txt_play));
            Dialog before = ShadowDialog.getLatestDialog();
            click(DraggableButtomFragment.imgv_song_lyrics);
            Dialog d = ShadowDialog.getLatestDialog();
            if (!paid) {
                assertEquals(ChoosePlaneActivity.class.getName(), started());
                // On the free plan the button starts the plan screen and shows no dialog: the
                // latest dialog is still the one from before the click.
                assertSame(before, d);
            } else {
                assertNull(started());
                // On a paid plan nothing is started, and the lyrics appear in a dialog below the
                // title and artist.
                assertTrue(d.isShowing() && texts(d.getWindow().getDecorView()).contains("City of Glass\nNova Lane\n" + LYRICS));
            }
        }
    }
}
