/*
 * Exercises the My Music tab: the hub and its upsell banner, inviting contacts, the Likes, Albums
 * and My artists screens, and Playlists, including editing one playlist from start to finish.
 * open() signs in, launches MainActivity into field a and clicks the tab, so top() and every step
 * that reads a depend on it being called first. State is seeded through post() before open() so
 * the screens load it when shown. Each change is then checked twice, once in the server's answer
 * and once in the texts of top().
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.widgets.dragrecycleview.CdsRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class MyMusicTest extends AppTestBase {
    MainActivity a;

    /**
     * A tile of 0 leaves the test on the hub; any other id is clicked after the tab, so the test
     * starts on that screen.
     */
    View open(int tile) {
        signIn();
        a = launch(MainActivity.class);
        a.findViewById(R.id.txt_tab_mymusic).performClick();
        settle();
        if (tile != 0) { a.findViewById(tile).performClick(); settle(); }
        return top();
    }

    /**
     * Read afresh on each call because navigation swaps the fragment in main_frame; a view kept
     * from before a tap would belong to the old screen.
     */
    View top() { return a.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView(); }

    /** The view with this id in the newest shown dialog or sheet that has one. */
    static View dialog(int id) {
        // Searches from the newest dialog backwards, since a dialog opened from a sheet, such as
        // the name dialog opened by rename, comes after that sheet in the list. If no shown dialog
        // holds the id, the index drops below zero and get throws, which ends the test.
        java.util.List<android.app.Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; ; i--) if (l.get(i).findViewById(id) != null) return l.get(i).findViewById(id);
    }

    void inDialog(int id) {
        dialog(id).performClick();
        settle();
    }

    @Test
    public void hubShowsNameTilesAndUpsell() {
        View hub = open(0);
        assertTrue(texts(hub).contains("Downloads\nLikes\nAlbums\nPlaylists\nMy artists"));
        assertTrue(texts(hub).contains("Demo"));
        hub.findViewById(R.id.card_addbanner).performClick();
        assertEquals(ChoosePlaneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A query answer of these rows (the phone's contacts). */
    static BaseCursor cursor(Object[]... rows) {
        return new BaseCursor() {
            int at = -1;
            public boolean moveToNext() { return ++at < rows.length; }
            public long getLong(int c) { return ((Number) rows[at][c]).longValue(); }
            public int getInt(int c) { return ((Number) rows[at][c]).intValue(); }
            public String getString(int c) { return rows[at][c] == null ? null : rows[at][c].toString(); }
            public void close() { }
        };
    }

    @Test
    public void inviteFriendsOpensTheContactsAndAnInviteReachesTheServer() {
        View hub = open(0);
        // One contact with id 7, then two phone rows that both carry id 7, so both numbers belong
        // to that contact and show joined with a comma.
        shadowOf(a.getContentResolver()).setCursor(android.provider.ContactsContract.Contacts.CONTENT_URI, cursor(new Object[]{7L, "Ana Okello", 1, null}));
        shadowOf(a.getContentResolver()).setCursor(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                cursor(new Object[]{7L, "+919876543210"}, new Object[]{7L, "9123456789"}));
        // Granted before the click so the friends screen may read contacts; the next test leaves
        // this out to cover the refused path.
        shadowOf(a).grantPermissions(Manifest.permission.READ_CONTACTS);
        own(hub, R.id.txt_lable_download).performClick();
        settle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof com.elrotix.xlmusic.view.fragments.AddfriendFragment);
        // The contact list fills after the click has settled, so the test polls instead of reading
        // the list at once.
        waitFor(() -> texts(top()).contains("Ana Okello"));
        TextView invite = row(top(), "Ana Okello").findViewById(R.id.txt_friend_invite);
        assertEquals("+919876543210, 9123456789", ((TextView) row(top(), "Ana Okello").findViewById(R.id.txt_friend_number)).getText().toString());
        invite.performClick();
        settle();
        assertEquals("Invited", invite.getText().toString());
        // Reads the server store directly: the invite is recorded for the signed-in member with
        // only the first number, followed by a time after at=.
        assertTrue(db().get(MEMBER_ID).get("invites").toString().contains("mobile=+919876543210, at="));
    }

    @Test
    public void addFriendWithoutContactsAccessStillSearchesAndCancels() {
        own(open(0), R.id.txt_lable_download).performClick();              // contacts not allowed: no list loads
        settle();
        own(top(), R.id.img_filter).performClick();
        ((EditText) own(top(), R.id.edt_search)).setText("ana");
        own(top(), R.id.img_cancel).performClick();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof com.elrotix.xlmusic.view.fragments.AddfriendFragment);
    }

    @Test
    public void likesShuffleWithNoSavedQueueOnlySaysSo() throws Exception {
        // The like is seeded through the server before open(), because the Likes screen loads from
        // it when shown.
        post("common/like-unlike-song-album", "member_id", MEMBER_ID, "type", "song", "media_id", "7", "status", "like");
        own(open(R.id.ll_likes), R.id.txt_shuffle).performClick();
        assertEquals("No Song Available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likesShowASongLikedElsewhereAndUnlikeRemovesIt() throws Exception {
        post("common/like-unlike-song-album", "member_id", MEMBER_ID, "type", "song", "media_id", "7", "status", "like");
        View likes = open(R.id.ll_likes);
        assertTrue(texts(likes).contains("Blue Hour\nLumi Strand"));
        own(likes, R.id.img_search).performClick();                      // a search leaves the list whole
        ((EditText) own(likes, R.id.edt_search)).setText("blue");
        own(likes, R.id.img_back).performClick();
        settle();
        // City of Glass does not match blue, so seeing it after leaving search shows the filter
        // was cleared.
        assertTrue(texts(likes).contains("City of Glass\n"));
        likes.findViewById(R.id.img_more).performClick();
        settle();
        inDialog(R.id.ll_edit);
        // After the sheet's edit entry, a row's more button removes that song, which the server
        // check below confirms.
        row(likes, "Blue Hour").findViewById(R.id.img_more).performClick();
        settle();
        assertFalse(post("my-music/likes", "member_id", MEMBER_ID).contains("Blue Hour"));
        assertFalse(texts(top()).contains("Blue Hour"));
        assertTrue(texts(top()).contains("City of Glass"));
    }

    @Test
    public void albumsShowALikedAlbumAndShuffleItsSongs() throws Exception {
        post("common/like-unlike-song-album", "member_id", MEMBER_ID, "type", "album", "media_id", "103", "status", "like");
        View albums = open(R.id.ll_albums);
        assertTrue(texts(albums).contains("Blue Hour\nLumi Strand"));
        albums.findViewById(R.id.txt_shuffle).performClick();
        settle();
        StringBuilder ids = new StringBuilder();
        // Shuffling leaves the songs in a random order, so the ids are sorted before being joined
        // into one string that can be compared exactly.
        MainActivity.listOfSongs.stream().map(m -> m.getAudioId()).sorted().forEach(ids::append);
        assertEquals("1278", ids.toString());
    }

    @Test
    public void playingLikedAlbumsThatHoldNoSongsSaysSo() {
        db().get("101").put("songs", new java.util.ArrayList<>());                 // the seeded member's liked album
        // With the liked album's song list emptied in the store, play has nothing to queue and
        // shows only a toast.
        open(R.id.ll_albums).findViewById(R.id.txt_play).performClick();
        assertEquals("No song available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myArtistsShowAFollowedArtistAndUnfollow() throws Exception {
        post("common/artist-follow-unfollow-mute-unmute", "member_id", MEMBER_ID, "artist_id", "23", "type", "follow");
        View artists = open(R.id.ll_my_artists);
        assertTrue(texts(artists).contains("Lumi Strand"));
        row(artists, "Lumi Strand").findViewById(R.id.img_more).performClick();
        settle();
        inDialog(R.id.ll_follow_unfollow);
        assertFalse(post("my-music/artists", "member_id", MEMBER_ID).contains("Lumi Strand"));
    }

    String playlist(String id) throws Exception {
        return post("my-music/manage-playlist", "member_id", MEMBER_ID, "type", "details", "playlist_id", id);
    }

    /** A view of the playlist screen's header (not of its rows, which reuse some ids). */
    View header(int id) {
        // Rows reuse ids such as img_more and txt_done, so the header is taken as the direct
        // parent of img_people and only its own children are searched. If none has the id,
        // getChildAt runs past the end and returns null, and getId then throws.
        ViewGroup p = (ViewGroup) top().findViewById(R.id.img_people).getParent();
        for (int i = 0; ; i++) if (p.getChildAt(i).getId() == id) return p.getChildAt(i);
    }

    void pickSongsAndDone(String... songs) {
        for (String song : songs) row(top(), song).findViewById(R.id.checkbox_select_song).performClick();
        top().findViewById(R.id.txt_done).performClick();
        settle();
    }

    @Test
    public void createAPlaylistWithSongsAndOpenIt() throws Exception {
        open(R.id.ll_playlists).findViewById(R.id.txt_create_playlist).performClick();
        settle();
        ((EditText) dialog(R.id.edt_play_list_name)).setText("Road Trip");
        inDialog(R.id.txt_create);
        pickSongsAndDone("City of Glass", "Moto");
        // Takes the new id from the list answer, relying on playlist_id coming right before the
        // title key in the same object.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"playlist_id\":\"(\\d+)\",\"title\":\"Road Trip\"")
                .matcher(post("my-music/manage-playlist", "member_id", MEMBER_ID, "type", "list"));
        assertTrue(m.find());
        assertTrue(playlist(m.group(1)).contains("\"total_songs\":2"));
        tap(top(), "Road Trip");
        // (?s) lets the dot cross the line breaks between texts, so this checks that the songs,
        // name and count appear in this order.
        assertTrue(texts(top()).matches("(?s).*City of Glass.*Moto.*Road Trip.*2 songs.*"));
    }

    @Test
    public void aFilteredPlaylistsSheetRemovesTheRowItOpenedFrom() throws Exception {
        for (String t : new String[]{"Mix", "Road Trip"}) post("my-music/manage-playlist", "member_id", MEMBER_ID, "type", "create", "title", t, "playlist_songs", "1");
        View list = open(R.id.ll_playlists);
        own(list, R.id.img_filter).performClick();
        ((EditText) own(list, R.id.edt_search)).setText("road");
        settle();
        row(list, "Road Trip").findViewById(R.id.img_more).performClick();
        settle();
        // A row's position in the filtered list can differ from its position among all playlists,
        // so checking that Mix survives shows the sheet acted on the row it was opened from.
        inDialog(R.id.ll_remove);
        String mine = post("my-music/manage-playlist", "member_id", MEMBER_ID, "type", "list");
        assertFalse(mine.contains("Road Trip"));
        assertTrue(mine.contains("\"title\":\"Mix\""));
    }

    @Test
    public void aSecondPlaylistsSearchStartsAgainFromEveryPlaylist() throws Exception {
        for (String t : new String[]{"Mix", "Road Trip"}) post("my-music/manage-playlist", "member_id", MEMBER_ID, "type", "create", "title", t, "playlist_songs", "1");
        View list = open(R.id.ll_playlists);
        own(list, R.id.img_filter).performClick();
        ((EditText) own(list, R.id.edt_search)).setText("road");
        own(list, R.id.img_back_search).performClick();
        own(list, R.id.img_filter).performClick();
        ((EditText) own(list, R.id.edt_search)).setText("");
        settle();
        assertTrue(texts(list).contains("Mix\n"));
    }

    @Test
    public void editOwnPlaylistEachChangeReachesTheServerAndScreen() throws Exception {
        // replaceAll keeps only the captured digits of the create answer, giving the new playlist
        // id as long as the answer is on one line.
        String id = post("my-music/manage-playlist", "member_id", MEMBER_ID, "type", "create", "title", "Mix", "playlist_songs", "1")
                .replaceAll(".*\"playlist_id\":\"(\\d+)\".*", "$1");
        open(R.id.ll_playlists);
        tap(top(), "Mix");
        top().findViewById(R.id.card_addSong).performClick();
        settle();
        pickSongsAndDone("Moto");
        assertTrue(playlist(id).matches(".*City of Glass.*Moto.*"));
        assertTrue(texts(top()).matches("(?s).*City of Glass.*Moto.*"));
        header(R.id.img_more).performClick();
        inDialog(R.id.ll_edit);
        RecyclerView rv = top().findViewById(R.id.rv_album_details);
        ((CdsRecyclerViewAdapter<?, ?>) rv.getAdapter()).onItemMove(0, 1);
        header(R.id.txt_done).performClick();
        settle();
        assertTrue(playlist(id).matches(".*Moto.*City of Glass.*"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // done reloads the list a second later
        settle();
        waitFor(() -> texts(top()).matches("(?s).*Moto.*City of Glass.*"));
        header(R.id.img_more).performClick();
        inDialog(R.id.ll_rename);
        ((EditText) dialog(R.id.edt_play_list_name)).setText("Night Drive");
        inDialog(R.id.txt_create);
        assertTrue(playlist(id).contains("\"title\":\"Night Drive\""));
        assertEquals("Night Drive", ((TextView) header(R.id.txt_album_name)).getText().toString());
        // The gallery cursor below points at this cache file, so the picked image exists on disk.
        File png = new File(a.getCacheDir(), "cover.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Uri picked = Uri.parse("content://gallery/images/9");
        // Answers every column with index 0 and returns the cache file's path, so looking up the
        // picked URI yields that file.
        shadowOf(a.getContentResolver()).setCursor(picked, new BaseCursor() {
            public int getColumnIndexOrThrow(String c) { return 0; }
            public boolean moveToFirst() { return true; }
            public String getString(int i) { return png.getPath(); }
            public void close() { }
        });
        shadowOf(a).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        header(R.id.img_people).performClick();
        inDialog(R.id.ll_storage);
        // Hands the started picker intent back as a successful result carrying the picked URI, as
        // if that image had been chosen.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        assertTrue(playlist(id).contains("/files/"));
        header(R.id.img_more).performClick();
        inDialog(R.id.ll_edit);
        rv = top().findViewById(R.id.rv_album_details);
        ((CdsRecyclerViewAdapter<?, ?>) rv.getAdapter()).onItemMove(0, 1);   // Moto goes below City of Glass, then is deleted
        settle();
        // In edit mode this row button removes Moto, and the removal is checked on the server and
        // on screen after done.
        row(top(), "Moto").findViewById(R.id.img_more).performClick();
        header(R.id.txt_done).performClick();
        settle();
        assertFalse(playlist(id).contains("Moto"));
        assertTrue(playlist(id).contains("City of Glass"));
        assertFalse(texts(top()).contains("Moto"));
        header(R.id.img_more).performClick();
        inDialog(R.id.ll_remove);
        // Asking for the details of a removed playlist answers with Not found.
        assertTrue(playlist(id).contains("Not found"));
        assertFalse(texts(top()).contains("Night Drive"));
    }
}
