/*
 * Robolectric tests of offline downloads started from My Music: songs, albums and playlists are
 * downloaded from their sheets or download buttons, then listed, played and deleted under
 * Downloads. Each download is checked in the local tables (LocalSongTable rows,
 * Plalist_Album_Table records) and as a file under the app's files directory, while the member's
 * plan, set in the fake server data, decides whether a download is allowed or opens
 * ChoosePlaneActivity. Each test calls start() first, which sets the plan, grants permissions,
 * signs in and opens My Music. more() opens a row's sheet and presses one action in it. Downloads
 * finish later, so tests wait on stored rows with waitFor before they assert.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.expoler.Plalist_Album_Table;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class DownloadsTest extends AppTestBase {
    MainActivity a;

    /**
     * The plan is written to the member's server record before sign-in and launch, so the app
     * reads it when it starts.
     */
    void start(String plan) {
        db().get(MEMBER_ID).put("plan", plan);
        // Granted before launch, so the app's permission checks for camera and storage pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
        a = launch(MainActivity.class);
        // Every test starts from My Music, whose tiles (likes, albums, playlists, downloads) the
        // tests click next.
        a.findViewById(R.id.txt_tab_mymusic).performClick();
        settle();
    }

    View frame() { return a.findViewById(R.id.main_frame); }

    /**
     * Opens the sheet of the row whose text matches and presses the view with the given id in it;
     * the sheet must be the latest dialog shown for the lookup to find it.
     */
    void more(String text, int action) {
        row(frame(), text).findViewById(R.id.img_more).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        settle();
    }

    @Test
    public void downloadSongAndAlbumThenPlayAndDeleteOffline() throws Exception {
        start("992");
        a.findViewById(R.id.ll_likes).performClick();
        settle();
        more("City of Glass", R.id.ll_song_downalod);
        // The download runs in the background; the song counts as stored once a row exists for
        // media id "1".
        waitFor(() -> LocalSongTable.allReadyExistsSong("1"));
        LocalSongTable song = LocalSongTable.getplaylistSong("song").get(0);
        // The file is named after the media id and kept in the app's files directory, and the
        // stored link points at it.
        File mp3 = new File(a.getFilesDir(), "1.mp3");
        assertEquals(mp3.getPath(), song.getStorage_link());
        // More than 1000 bytes shows the file holds downloaded content rather than being empty or
        // truncated.
        assertTrue(mp3.length() > 1000);
        // Only the audio is stored locally; the cover stays a remote http address.
        assertTrue(song.getCover_photo().startsWith("http"));
        a.onBackPressed();
        settle();
        a.findViewById(R.id.ll_albums).performClick();
        settle();
        more("Bright Lights", R.id.ll_download);
        // The album's songs are stored under the album id "101"; the wait covers both rows and the
        // second song's file.
        waitFor(() -> LocalSongTable.getplaylistSong("101").size() == 2 && new File(a.getFilesDir(), "2.mp3").length() > 1000);
        settle();
        for (LocalSongTable t : LocalSongTable.getplaylistSong("101")) assertTrue(new File(t.getStorage_link()).length() > 1000);
        Plalist_Album_Table album = Plalist_Album_Table.getplaylistlist(a, "album").get(0);
        assertEquals("101 Bright Lights", album.getPlaylist_album_id() + " " + album.getTitle());
        // The album record uses its cover photo as its profile photo too.
        assertEquals(album.getCover_photo(), album.getProfile_photo());
        // A second download of an album that is already stored only shows a toast and starts
        // nothing.
        more("Bright Lights", R.id.ll_download);
        assertEquals("Already Downloaded", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        settle();
        a.findViewById(R.id.ll_downloads).performClick();
        settle();
        View downloads = a.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView();
        assertTrue(texts(downloads).contains("City of Glass"));
        ((androidx.viewpager.widget.ViewPager) downloads.findViewById(R.id.pager_downloads)).setCurrentItem(1);
        settle();
        tap(downloads, "Bright Lights");
        settle();
        View songs = a.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView();
        assertTrue(texts(songs).contains("City of Glass\nNova Lane\nPaper Moon"));
        tap(songs, "Paper Moon");
        settle();
        // A downloaded song plays from its local file path, not from a server address.
        assertEquals(new File(a.getFilesDir(), "2.mp3").getPath(), MainActivity.streamingManager.getCurrentAudio().getMediaUrl());
        a.onBackPressed();
        settle();
        // In the sheet of a stored song, the ok action deletes it, which leaves no rows of type
        // "song".
        more("City of Glass", R.id.txt_dialog_ok);
        assertTrue(LocalSongTable.getplaylistSong("song").isEmpty());
    }

    @Test
    public void deletingAStoredAlbumOrPlaylistWithNoSongsRemovesItsRecord() throws Exception {
        start("992");
        com.elrotix.xlmusic.utils.GlobalMethods.createplaylisttable(a, "", "101", "Bright Lights", "album");    // downloads whose songs never came
        com.elrotix.xlmusic.utils.GlobalMethods.createplaylisttable(a, "", "201", "Morning Boost", "playlist");
        a.findViewById(R.id.ll_downloads).performClick();
        settle();
        for (String title : new String[]{"Bright Lights", "Morning Boost"}) {
            ((androidx.viewpager.widget.ViewPager) frame().findViewById(R.id.pager_downloads)).setCurrentItem(title.startsWith("B") ? 1 : 2);
            settle();
            // Each delete asks for confirmation; the ok press is what removes the record.
            row(frame(), title).findViewById(R.id.img_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_ok).performClick();
            settle();
        }
        assertTrue(Plalist_Album_Table.getplaylistlist(a, "album").isEmpty());
        assertTrue(Plalist_Album_Table.getplaylistlist(a, "playlist").isEmpty());
    }

    @Test
    public void freePlanGatesAndAlreadyDownloaded() throws Exception {
        start("991");
        // Three stored songs of this member are saved before any download, so the store already
        // holds songs when the limits are tested.
        for (String id : new String[]{"7", "8", "9"}) {
            LocalSongTable t = new LocalSongTable();
            t.setMedia_id(id);
            t.setUser_id(MEMBER_ID);
            t.setSong_type_id("song");
            t.save();
        }
        a.findViewById(R.id.ll_albums).performClick();
        settle();
        more("Bright Lights", R.id.ll_download);
        // With plan "991", an album download opens ChoosePlaneActivity and stores no album record.
        assertEquals(ChoosePlaneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Plalist_Album_Table.getplaylistlist(a, "album").isEmpty());
        a.onBackPressed();
        a.findViewById(R.id.ll_likes).performClick();
        settle();
        more("City of Glass", R.id.ll_song_downalod);
        // A single song can still be downloaded here: "1" joins the three saved rows, making four.
        waitFor(() -> LocalSongTable.allReadyExistsSong("1"));
        row(frame(), "City of Glass").findViewById(R.id.img_more).performClick();
        settle();
        // Once a song is stored, its sheet offers "Delete Song" in the slot of the download entry.
        assertEquals("Delete Song", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_cloud_download)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Opening that sheet started no activity; the call also consumes any pending intent, so
        // the next check sees only the one from the Moto download.
        assertNull(shadowOf(a).getNextStartedActivity());
        more("Moto", R.id.ll_song_downalod);
        // With four songs stored, downloading "Moto" opens ChoosePlaneActivity instead.
        assertEquals(ChoosePlaneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        settle();
        assertFalse(LocalSongTable.allReadyExistsSong("4"));
        // Nothing was added for "Moto" (media id "4"), so the count stays at the four stored
        // earlier.
        assertEquals(4, LocalSongTable.getSongList().size());
    }

    @Test
    public void downloadingARenamedPlaylistAgainUpdatesItsStoredTitle() throws Exception {
        start("992");
        // Creates a playlist holding song "3" on the server and takes its new id from the
        // response.
        String id = post("my-music/manage-playlist", "member_id", MEMBER_ID, "type", "create", "title", "Mix", "playlist_songs", "3")
                .replaceAll(".*\"playlist_id\":\"(\\d+)\".*", "$1");
        a.findViewById(R.id.ll_playlists).performClick();
        settle();
        tap(frame(), "Mix");
        frame().findViewById(R.id.txt_downlaod).performClick();
        waitFor(() -> LocalSongTable.getplaylistSong(id).size() == 1);
        assertEquals("Mix", Plalist_Album_Table.getplaylistlist(a, "playlist").get(0).getTitle());
        // The rename is made on the server only, so the stored record keeps "Mix" until the
        // playlist is downloaded again.
        post("my-music/manage-playlist", "member_id", MEMBER_ID, "type", "rename", "playlist_id", id, "title", "Night Drive");
        a.onBackPressed();
        settle();
        tap(frame(), "Night Drive");
        // Downloading again rewrites the stored record's title to the server's new one, and the
        // following assertion reads "Night Drive".
        frame().findViewById(R.id.txt_downlaod).performClick();
        settle();
        assertEquals("Night Drive", Plalist_Album_Table.getplaylistlist(a, "playlist").get(0).getTitle());
        a.findViewById(R.id.txt_tab_mymusic).performClick();
        settle();
        a.findViewById(R.id.ll_downloads).performClick();
        settle();
        ((androidx.viewpager.widget.ViewPager) frame().findViewById(R.id.pager_downloads)).setCurrentItem(2);
        settle();
        tap(frame(), "Night Drive");
        assertTrue(texts(a.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView()).contains("Run the Tide"));
        a.findViewById(R.id.txt_tab_mymusic).performClick();              // Morning Boost holds Run the Tide, already stored
        settle();
        a.findViewById(R.id.ll_playlists).performClick();
        settle();
        tap(frame(), "Morning Boost");
        // own() picks the playlist screen's own more button, not one inside a song row.
        own(frame(), R.id.img_more).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_downloads).performClick();
        // All four songs of playlist "201" get rows and files, including the song that was already
        // stored for the other playlist.
        waitFor(() -> LocalSongTable.getplaylistSong("201").size() == 4);
        for (LocalSongTable t : LocalSongTable.getplaylistSong("201")) assertTrue(t.getStorage_link(), new File(t.getStorage_link()).length() > 1000);
    }
}
