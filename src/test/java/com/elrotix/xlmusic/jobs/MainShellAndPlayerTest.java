/*
 * Robolectric tests of MainActivity's tabs and its player: from the "Top Songs" chart, a tap
 * queues the chart and starts playing, and the tests drive next and previous, pause, the mini
 * player, the like heart, the equalizer entry points, shuffle and repeat. They read and click
 * DraggableButtomFragment's static views and MainActivity's static player state directly. Those
 * statics are not rebuilt with each activity, so openTopSongs resets repeat, shuffle and
 * ConstantStore.flag before launching. res() tells which drawable resource an ImageView shows, and
 * playing() gives the panel's "title / artist" text.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.EqulizerActivity;
import com.elrotix.xlmusic.view.fragments.ChartDetailsFragment;
import com.elrotix.xlmusic.view.fragments.DraggableButtomFragment;
import com.elrotix.xlmusic.view.fragments.ExploreFrag;
import com.elrotix.xlmusic.view.fragments.MyMusicFrag;
import com.elrotix.xlmusic.view.fragments.RadiosFragment;
import com.elrotix.xlmusic.view.fragments.SearchFrag;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dm.audiostreamer.MediaMetaData;

public class MainShellAndPlayerTest extends AppTestBase {
    MainActivity a;

    static int res(ImageView v) {
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // icon changes can be compared with R.drawable ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    View frame() {
        // requireView throws if the fragment in main_frame has no view yet.
        return screen().requireView();
    }

    androidx.fragment.app.Fragment screen() {
        return a.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** Signed in, from MainActivity's start: Explore, then the chart "Top Songs" (songs 4, 1, 9, 7, 2, 5). */
    void openTopSongs() {
        // Set to 0 before launch, so shuffle and repeat left over from an earlier test cannot
        // change the queue order.
        DraggableButtomFragment.Repet = DraggableButtomFragment.ClickRepet = DraggableButtomFragment.shuffle = 0;
        ConstantStore.flag = 0;
        signIn();
        a = launch(MainActivity.class);
        // Explore is the first screen after launch, and the chart is reached by tapping its title
        // there.
        tap(frame(), "Top Songs");
        assertTrue(screen() instanceof ChartDetailsFragment);
    }

    String playing() {
        // For example "Moto / Kito Baraka": song name, then singer, from the panel's static text
        // views.
        return DraggableButtomFragment.txt_songname.getText() + " / " + DraggableButtomFragment.txt_singername.getText();
    }

    static List<String> titles(List<MediaMetaData> list) {
        List<String> t = new ArrayList<>();
        for (MediaMetaData m : list) t.add(m.getMediaTitle());
        return t;
    }

    @Test
    public void tabsAndBack() {
        openTopSongs();
        assertFalse(MainActivity.streamingManager.isPlaying()); // nothing plays before a tap
        // The chart's back icon returns to Explore.
        frame().findViewById(R.id.img_back_like).performClick();
        settle();
        assertTrue(screen() instanceof ExploreFrag);
        // tabs and names are parallel: each tab label must open the fragment class at the same
        // index.
        Class<?>[] tabs = {SearchFrag.class, RadiosFragment.class, MyMusicFrag.class, ExploreFrag.class};
        String[] names = {"Search", "Radio", "My Music", "Explore"};
        for (int i = 0; i < 4; i++) {
            // Looks the label up inside ll_tabs only, so a matching text elsewhere on the screen
            // is not tapped.
            tap(a.findViewById(R.id.ll_tabs), names[i]);
            assertEquals(names[i], tabs[i], screen().getClass());
        }
        // Going back to Explore rebuilds it with its sections, including the chart.
        assertTrue(texts(frame()).contains("Top Songs"));
    }

    @Test
    public void playFromListAndDriveThePlayer() throws Exception {
        openTopSongs();
        tap(frame(), "Moto");
        // The whole chart is queued in its own order, and the tapped song, here the first, starts.
        assertEquals("[Moto, City of Glass, Night Flight, Blue Hour, Paper Moon, Savannah Nights]", titles(MainActivity.listOfSongs).toString());
        assertEquals("Moto / Kito Baraka", playing());
        // Playing from a list shows the player panel full size.
        assertTrue(MainActivity.draggablePanel.getVisibility() == View.VISIBLE && MainActivity.draggablePanel.isMaximized());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, MainActivity.streamingManager.mLastPlaybackState);

        DraggableButtomFragment.imgv_fast_forward.performClick();
        settle();
        assertEquals("City of Glass / Nova Lane", playing());
        DraggableButtomFragment.imgv_fast_forward.performClick();
        settle();
        assertEquals("Night Flight / The Midnight Owls", playing());
        // Previous steps back one place in the queue, from Night Flight to City of Glass.
        DraggableButtomFragment.imgv_fast_reverse.performClick();
        settle();
        assertEquals("City of Glass / Nova Lane", playing());

        DraggableButtomFragment.imgv_play_pause.performClick();
        settle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, MainActivity.streamingManager.mLastPlaybackState);
        // While paused, the mini player's button shows the play icon.
        assertEquals(R.drawable.ic_round_play, res(MainActivity.img_player));
        a.onBackPressed();
        settle();
        // Back hides the full panel and shows the mini player with the current song and singer.
        assertEquals(View.GONE, MainActivity.draggablePanel.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.bottom_sheet_player_layout.getVisibility());
        assertEquals("City of Glass\nNova Lane\n", texts(MainActivity.bottom_sheet_player_layout));
        // The mini player's button resumes playback and changes to the pause icon.
        MainActivity.img_player.performClick();
        settle();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, MainActivity.streamingManager.mLastPlaybackState);
        assertEquals(R.drawable.ic_music_pause, res(MainActivity.img_player));

        // song 1 is liked by the seeded member: the heart unlikes it on the server
        MainActivity.bottom_sheet_player_layout.performClick();
        // Clicking the mini player opens the full panel again, maximized.
        assertTrue(MainActivity.draggablePanel.isMaximized());
        assertEquals(R.drawable.ic_favourite_yellow, res(DraggableButtomFragment.imgv_song_like));
        DraggableButtomFragment.imgv_song_like.performClick();
        settle();
        // After the unlike, the server's popup content for song "1" offers "Like"; the second
        // click makes it offer "Unlike" again.
        assertTrue(post("common/popup-dialog-content", "member_id", MEMBER_ID, "block_type", "audio", "id", "1").contains("\"keyword\":\"Like\""));
        assertEquals(R.drawable.ic_favourite, res(DraggableButtomFragment.imgv_song_like));
        DraggableButtomFragment.imgv_song_like.performClick();
        settle();
        assertTrue(post("common/popup-dialog-content", "member_id", MEMBER_ID, "block_type", "audio", "id", "1").contains("\"keyword\":\"Unlike\""));

        // the equalizer: a dialog from its icon, the equalizer screen from the audio setting row
        int session = MainActivity.currentSong.getAudioSessionId();
        // A non-zero session is needed for the equalizer to attach to the player.
        assertTrue(session != 0);
        DraggableButtomFragment.img_equlizer.performClick();
        settle();
        // The icon opens a dialog fragment tagged "dialog" that receives the current player's
        // audio session id.
        DialogFragment eq = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(session, eq.requireArguments().getInt("audioSessionId"));
        eq.dismiss();
        ((View) DraggableButtomFragment.img_equlizer.getParent()).performClick();
        // The row that holds the icon opens EqulizerActivity, whose fragment in eqFrame gets the
        // same session id.
        EqulizerActivity e = next(a);
        assertEquals(session, e.getSupportFragmentManager().findFragmentById(R.id.eqFrame).requireArguments().getInt("audioSessionId"));
    }

    @Test
    public void queueOrderWithShuffleAndRepeat() {
        openTopSongs();
        // Paper Moon is fifth of six in the queue, so two presses of next reach the last song and
        // then wrap.
        tap(frame(), "Paper Moon");
        // Kept to check that turning shuffle off puts back exactly this order.
        String order = titles(MainActivity.listOfSongs).toString();
        // next from the last song wraps to the first
        DraggableButtomFragment.imgv_fast_forward.performClick();
        settle();
        assertEquals("Savannah Nights / Kito Baraka", playing());
        DraggableButtomFragment.imgv_fast_forward.performClick();
        settle();
        assertEquals("Moto / Kito Baraka", playing());

        // shuffle reorders the same songs; off restores the order
        DraggableButtomFragment.imgv_random_play.performClick();
        // The shuffle click changes the queue at once, without waiting for the looper.
        assertEquals(1, DraggableButtomFragment.shuffle);
        List<String> shuffled = titles(MainActivity.listOfSongs);
        // Sorted so the check compares the same six titles whatever order shuffle chose.
        java.util.Collections.sort(shuffled);
        assertEquals("[Blue Hour, City of Glass, Moto, Night Flight, Paper Moon, Savannah Nights]", shuffled.toString());
        DraggableButtomFragment.imgv_random_play.performClick();
        assertEquals(0, DraggableButtomFragment.shuffle);
        assertEquals(order, titles(MainActivity.listOfSongs).toString());

        // repeat: all, then one, then off
        DraggableButtomFragment.imgv_replay.performClick();
        assertEquals(2, DraggableButtomFragment.Repet);
        // With this repeat setting, previous from the first song (Moto) goes to the last (Savannah
        // Nights).
        DraggableButtomFragment.imgv_fast_reverse.performClick();
        settle();
        assertEquals("Savannah Nights / Kito Baraka", playing());
        // Advances the main looper two seconds; after that the player has moved from the last song
        // on to the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals("Moto / Kito Baraka", playing());
        DraggableButtomFragment.imgv_replay.performClick();
        assertEquals(1, DraggableButtomFragment.Repet);
        // With the repeat value 1, the same two seconds leave the current song in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals("Moto / Kito Baraka", playing());
        DraggableButtomFragment.imgv_replay.performClick();
        assertEquals(0, DraggableButtomFragment.Repet);
    }
}
