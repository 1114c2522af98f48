/*
 * Checks the bottom "more" sheet opened from rows of the Top Songs chart, confirming each action
 * on screen and in the server's own answers. openTopSongs resets static player state, signs in and
 * stores the chart's root view in chart, which more() searches. more() opens the sheet, and
 * sheet() and press() then read and click views inside CommonPopUpDialog.sheetDialog, so they only
 * work after more(). Likes, follows and new playlists are confirmed by a post() to the matching
 * endpoint, and queueing by MainActivity.listOfSongs and the player's title.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.DraggableButtomFragment;

import org.junit.Test;

public class MoreSheetTest extends AppTestBase {
    View chart;

    /** Signed in, from MainActivity's start: Explore, then the chart "Top Songs". */
    void openTopSongs() {
        // These fields are static and outlive a test, so repeat and shuffle are set back to 0 to
        // keep one test's player mode from reaching the next.
        DraggableButtomFragment.Repet = DraggableButtomFragment.shuffle = 0;
        ConstantStore.flag = 0;
        signIn();
        MainActivity a = launch(MainActivity.class);
        tap(a.findViewById(R.id.main_frame), "Top Songs");
        chart = a.getSupportFragmentManager().findFragmentById(R.id.main_frame).requireView();
    }

    /** Opens the "more" sheet of the row showing that text. */
    void more(String text) {
        View v = find(chart, text);
        while (v.findViewById(R.id.img_more) == null) v = (View) v.getParent();
        v.findViewById(R.id.img_more).performClick();
        settle();
        // Every sheet helper reads the static sheetDialog, so the test stops here if the click
        // opened nothing.
        assertTrue(CommonPopUpDialog.sheetDialog.isShowing());
    }

    String sheet(int id) {
        return ((TextView) CommonPopUpDialog.sheetDialog.findViewById(id)).getText().toString();
    }

    void press(int id) {
        CommonPopUpDialog.sheetDialog.findViewById(id).performClick();
        settle();
    }

    @Test
    public void likeAndAddToNewPlaylist() throws Exception {
        openTopSongs();
        more("Paper Moon");
        assertEquals("Like", sheet(R.id.txt_like));
        assertEquals("0 Likes", sheet(R.id.txt_like_count));
        press(R.id.ll_like);
        // Liking closes the sheet, and reopening it rebuilds the label and count from fresh data,
        // which is why the second read shows Unlike and 1 Likes.
        assertFalse(CommonPopUpDialog.sheetDialog.isShowing());
        assertTrue(post("common/popup-dialog-content", "member_id", MEMBER_ID, "block_type", "audio", "id", "2").contains("\"like_count\":1"));
        more("Paper Moon");
        assertEquals("Unlike", sheet(R.id.txt_like));
        assertEquals("1 Likes", sheet(R.id.txt_like_count));

        press(R.id.txt_add_to_playlist);
        // Opens the new-playlist name dialog; creating the playlist from here also adds this song,
        // hence the 1 Songs row.
        CommonPopUpDialog.llAddNewPlaylist.performClick();
        ((EditText) CommonPopUpDialog.dialog.findViewById(R.id.edt_play_list_name)).setText("Road trip");
        CommonPopUpDialog.dialog.findViewById(R.id.txt_create).performClick();
        settle();
        assertFalse(CommonPopUpDialog.dialog.isShowing());
        assertTrue(texts(CommonPopUpDialog.rvPlaylist).contains("Road trip\n1 Songs"));
        assertTrue(post("my-music/manage-playlist", "member_id", MEMBER_ID, "type", "list").matches(".*\"title\":\"Road trip\",[^}]*\"songs_count\":1,.*"));
    }

    @Test
    public void followBranchAndAddToQueue() throws Exception {
        openTopSongs();
        // the seeded member follows Morning Boost: the sheet unfollows, then follows again
        more("Morning Boost");
        assertEquals("Unfollow", sheet(R.id.txt_follow_and_unfollow));
        press(R.id.ll_follow_unfollow);
        assertFalse(CommonPopUpDialog.sheetDialog.isShowing());
        assertTrue(post("common/popup-dialog-content", "member_id", MEMBER_ID, "block_type", "playlist", "id", "201").contains("\"follow_unfollow_keyword\":\"Follow\""));
        more("Morning Boost");
        assertEquals("Follow", sheet(R.id.txt_follow_and_unfollow));
        press(R.id.ll_follow_unfollow);
        assertTrue(post("common/popup-dialog-content", "member_id", MEMBER_ID, "block_type", "playlist", "id", "201").contains("\"follow_unfollow_keyword\":\"Unfollow\""));

        // add to queue: the song goes right after the one playing and is played next
        tap(chart, "Moto");
        more("Paper Moon");
        press(R.id.ll_playnext);
        // Index 1 is the slot right after the playing song, and the size check below shows the
        // song was inserted without replacing one.
        assertEquals("Paper Moon", MainActivity.listOfSongs.get(1).getMediaTitle());
        assertEquals(7, MainActivity.listOfSongs.size());
        DraggableButtomFragment.imgv_fast_forward.performClick();
        settle();
        assertEquals("Paper Moon", DraggableButtomFragment.txt_songname.getText().toString());
        assertEquals(7, MainActivity.listOfSongs.size());
    }
}
