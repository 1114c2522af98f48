/*
 * Robolectric tests that open an artist's page from Explore and check what it shows, where its
 * rows and links lead, how playing from it changes the queue and the server's play count, how the
 * inline video hands its position to a full-screen activity and back, and how the follow state
 * changes on screen and on the server. Every test calls artist() first, because it signs in,
 * builds MainActivity through the controller kept in ac and leaves the artist page on screen.
 * top() drains pending main-thread work before reading the fragment in main_frame. server() reads
 * back one field of the server's artist record, so assertions can check what was saved and not
 * only what is displayed.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.ArtistAlbumDetailFragment;
import com.elrotix.xlmusic.view.fragments.ArtistsFollowFrag;
import com.elrotix.xlmusic.view.fragments.ArtistsVideoFragment;
import com.elrotix.xlmusic.view.fragments.BiographyFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreSongListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class ArtistAndVideoTest extends AppTestBase {
    /**
     * The activity under test, assigned by artist(); it is null until a test calls that.
     */
    MainActivity a;
    /**
     * Kept so videoFullScreenAndBack can pause, stop, restart and resume this same activity
     * instance.
     */
    ActivityController<MainActivity> ac;

    /**
     * Callers use this after every navigation step, so the fragment it returns reflects the screen
     * after that step has finished.
     */
    Fragment top() {
        settle();
        // Advances the main looper clock half a second, so work posted with a delay up to that
        // length has run before main_frame is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return a.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** Explore, then the followed artist Nova Lane (21) under "Artists you love". */
    View artist() {
        signIn();
        // setup() drives the activity through create, start and resume, so Explore is already laid
        // out when the next line taps into it.
        ac = Robolectric.buildActivity(MainActivity.class).setup();
        a = ac.get();
        tap(top().getView(), "Nova Lane");
        Fragment f = top();
        // Failing here names the wrong screen at once, instead of leaving a later text or view
        // lookup to fail with a less clear message.
        assertTrue(f instanceof ArtistsFollowFrag);
        return f.getView();
    }

    String server(String key) throws Exception {
        // The lazy prefix stops at the first occurrence of "key": and an optional quote, and the
        // group captures up to the next quote or comma; replaceAll then swaps the whole matched
        // line for that group. For example, "followers":"0", yields 0. If the key is missing,
        // nothing matches and the whole response comes back unchanged.
        return post("artist/artist-detail", "member_id", MEMBER_ID, "artist_id", "21").replaceAll(".*?\"" + key + "\":\"?([^\",]*).*", "$1");
    }

    @Test
    public void artistPage() throws Exception {
        // Ids run from "900" to "906".
        for (int i = 0; i < 7; i++) {   // seven singles more than the seed: the sections get "See all"
            // Copies seeded record "3", so each new single keeps that record's other fields
            // (artist, media and so on) and only its id, title and date differ.
            Map<String, Object> s = new HashMap<>(db().get("3"));
            s.put("id", "90" + i);
            s.put("title", "Single " + i);
            s.put("date", "2020-01-01");
            // Stored under the same id that goes into the record, so lookups by key and by the id
            // field agree.
            db().put("90" + i, s);
        }
        View v = artist();
        String t = texts(v);
        for (String s : new String[]{"Nova Lane", "1 Followers", "1840 Plays", "Unfollow", "Pop singer-songwriter from the coast.",
                "Popular songs", "City of Glass", "Bright Lights", "Morning Boost", "The Midnight Owls"}) assertTrue(s, t.contains(s + "\n"));
        // singles: every row the server sends (six of eight), not only the first
        View singles = find(v, "Singles");
        while (singles.findViewById(R.id.rv_explore_item) == null) singles = (View) singles.getParent();
        assertEquals(6, ((ViewGroup) singles.findViewById(R.id.rv_explore_item)).getChildCount());
        assertTrue(texts(singles).matches("(?s).*\nSingle \\d\nNova Lane\n.*"));              // a single's artist line

        // Opens the popular songs list in full; the next assertions expect MoreSongListFragment
        // titled "Popular songs".
        tap(v, "See all");
        Fragment more = top();
        assertTrue(more instanceof MoreSongListFragment);
        assertTrue(texts(more.getView()).contains("Popular songs\nCity of Glass\n"));
        // The full list has ten rows, the same count the play button queues below.
        assertEquals(10, ((RecyclerView) more.getView().findViewById(R.id.rv_songdetails)).getAdapter().getItemCount());
        a.onBackPressed();
        tap(top().getView(), "Bright Lights");
        assertTrue(top() instanceof ArtistAlbumDetailFragment);
        a.onBackPressed();
        tap(top().getView(), "Biography");
        Fragment bio = top();
        assertTrue(bio instanceof BiographyFragment);
        assertTrue(texts(bio.getView()).contains("Pop singer-songwriter from the coast."));
        a.onBackPressed();
        v = top().getView();
        // Play on the artist page queues the popular songs and starts with the first of them.
        v.findViewById(R.id.txt_play).performClick();
        settle();
        assertEquals(10, MainActivity.listOfSongs.size());
        assertEquals("Run the Tide", MainActivity.streamingManager.getCurrentAudio().getMediaTitle());
        // Playing is recorded on the server; record "3" reads 151 plays after this single play.
        assertEquals(151, ((Number) db().get("3").get("plays")).intValue());
        // Tapping a row of the list switches the current audio to that song, even while another is
        // playing.
        tap(v, "City of Glass");
        assertEquals("City of Glass", MainActivity.streamingManager.getCurrentAudio().getMediaTitle());
    }

    @Test
    public void singleSheetGoesToTheSinglesArtist() {
        View singles = find(artist(), "Singles");
        while (singles.findViewById(R.id.rv_explore_item) == null) singles = (View) singles.getParent();
        ((ViewGroup) singles.findViewById(R.id.rv_explore_item)).getChildAt(0).findViewById(R.id.img_more).performClick();
        // Lets the sheet opened by the click become the latest dialog before it is read.
        settle();
        // The sheet's artist entry leads back to an artist page; the assertions check it is the
        // single's artist, with one follower.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_mike).performClick();
        Fragment f = top();
        assertTrue(f instanceof ArtistsFollowFrag);
        assertTrue(texts(f.getView()).contains("Nova Lane\n1 Followers\n"));
    }

    @Test
    public void videoFullScreenAndBack() throws Exception {
        tap(artist(), "City of Glass (Video)");
        Fragment f = top();
        assertTrue(f instanceof ArtistsVideoFragment);
        assertTrue(texts(f.getView()).contains("Nova Lane"));
        VideoView inline = f.getView().findViewById(R.id.videoView);
        // The inline position set here is the value expected in the full-screen intent.
        inline.seekTo(300);
        f.getView().findViewById(R.id.imgv_videofullscreen).performClick();
        // Moves the artist screen to stopped, as happens when another activity covers it, so the
        // later restart and resume run the return path.
        ac.pause().stop();
        Activity full = next(a);
        assertTrue(full.getIntent().getStringExtra("Url").endsWith("/media/11.mp4"));
        // The full-screen activity receives the address ending in the media file and the inline
        // position of 300.
        assertEquals(300, full.getIntent().getIntExtra("currenttime", 0));
        ((VideoView) full.findViewById(R.id.VideoViewfull)).seekTo(700);
        // Going back from full screen finishes that activity and writes its own position (700) to
        // the "currentposition" preference on the main activity's context.
        full.onBackPressed();
        assertTrue(full.isFinishing());
        assertEquals(700, Utility.getIntegerSharedPreferences(a, "currentposition"));
        // On return, the inline view continues from 700 and is playing, which means the stored
        // preference and not the earlier 300 decides the position.
        ac.restart().resume();
        settle();
        assertEquals(700, inline.getCurrentPosition());
        assertTrue(inline.isPlaying());
    }

    @Test
    public void followToggle() throws Exception {
        View v = artist();
        TextView follow = v.findViewById(R.id.txt_follow), count = v.findViewById(R.id.txt_no_of_followers);
        // The seeded member already follows this artist, so the first click unfollows: the label
        // becomes "Follow" and the count drops from 1 to 0.
        follow.performClick();
        settle();
        assertEquals("Follow", follow.getText().toString());
        assertEquals("0 Followers", count.getText().toString());
        assertEquals("0", server("followers"));
        // A second click follows again, and the server count returns to 1.
        follow.performClick();
        settle();
        assertEquals("Unfollow", follow.getText().toString());
        assertEquals("1", server("followers"));
        // the more sheet takes the label the server last sent, and toggles the same way
        own(v, R.id.img_more).performClick();
        android.app.Dialog d = null;
        // Several dialogs may have been shown by now; this keeps the last one that contains the
        // follow row, and d stays null if none does.
        for (android.app.Dialog x : ShadowDialog.getShownDialogs()) if (x.findViewById(R.id.txt_follow_and_unfollow) != null) d = x;
        TextView sheet = d.findViewById(R.id.txt_follow_and_unfollow);
        assertEquals("Unfollow", sheet.getText().toString());
        // Pressing "Unfollow" in the sheet closes it, updates the page's own label and saves the
        // new state on the server.
        tap(d.getWindow().getDecorView(), "Unfollow");
        assertFalse(d.isShowing());
        assertEquals("Follow", follow.getText().toString());
        assertEquals("Follow", server("follow_unfollow_button_keyword"));
    }
}
