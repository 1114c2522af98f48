/*
 * Saves rows of the local download tables for members m1 and m2 and reads them back through the
 * tables' static helpers. @Before sets up DBFlow on the test application and stores member_id m1.
 * In the cases below, the list helpers leave out m2's rows, while the exists checks find them too.
 */
package com.elrotix.xlmusic.response.expoler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The local download tables, saved and read through the helpers the screens call. */
@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {
    private Context context;

    @Before
    public void logIn() {
        context = RuntimeEnvironment.getApplication();
        // DBFlow has to be set up before any save() or query runs. The MainActivity handed to
        // MainActivityContext is only built by Robolectric, so its onCreate never runs.
        FlowManager.init(new FlowConfig.Builder(context).build());
        MainActivityContext.setMainActivity(Robolectric.buildActivity(MainActivity.class).get());
        // The list helpers filter by this id, as the m2 rows below show.
        Utility.setStringSharedPreference(context, "member_id", "m1");
    }

    /**
     * song_type_id holds the album or playlist id, so one media id can be saved once per album or
     * playlist.
     */
    private static void song(String user, String mediaId, String typeId) {
        LocalSongTable song = new LocalSongTable();
        song.setUser_id(user);
        song.setMedia_id(mediaId);
        song.setSong_type_id(typeId);
        song.setMedia_name("Song " + mediaId);
        song.setMedia_duration(245);
        song.save();
    }

    private static List<String> mediaIds(List<LocalSongTable> songs) {
        List<String> ids = new ArrayList<>();
        for (LocalSongTable song : songs) {
            ids.add(song.getMedia_id());
        }
        return ids;
    }

    @Test
    public void songsAreStoredPerMemberAndAlbumAndDeleted() {
        song("m1", "101", "album-1");
        song("m1", "102", "album-1");
        song("m1", "101", "playlist-2");
        song("m2", "103", "album-1");

        // Of the four rows saved, getSongList returns m1's three. Media 101 counts twice, once for
        // album-1 and once for playlist-2, and m2's row is left out.
        assertEquals(3, LocalSongTable.getSongList().size());
        List<LocalSongTable> album = LocalSongTable.getplaylistSong("album-1");
        assertEquals(List.of("101", "102"), mediaIds(album));
        assertEquals("Song 101", album.get(0).getMedia_name());
        assertEquals(Integer.valueOf(245), album.get(0).getMedia_duration());
        // Like count is never set, so it reads back as null.
        assertNull(album.get(0).getLike_count());
        // The check by media id finds m2's 103, so it is not limited to the signed-in member.
        assertTrue(LocalSongTable.allReadyExistsSong("103"));
        assertTrue(LocalSongTable.allReadyExistsSongOfAlbumOrPlaylist("102", "album-1"));
        assertFalse(LocalSongTable.allReadyExistsSongOfAlbumOrPlaylist("102", "playlist-2"));

        // Deleting by media and album id removes only that pair, and 101 stays under playlist-2.
        LocalSongTable.deletealbumplaylistSong("101", "album-1");
        assertEquals(List.of("102"), mediaIds(LocalSongTable.getplaylistSong("album-1")));
        assertTrue(LocalSongTable.allReadyExistsSongOfAlbumOrPlaylist("101", "playlist-2"));

        // deleteSong removes the media id from every album and playlist; here that is its
        // remaining playlist-2 row, leaving only 102.
        LocalSongTable.deleteSong("101");
        assertFalse(LocalSongTable.allReadyExistsSong("101"));
        assertEquals(List.of("102"), mediaIds(LocalSongTable.getSongList()));
    }

    @Test
    public void albumsAndPlaylistsAreListedByTypeAndDeleted() {
        // Saves three rows: an album and a playlist of m1 and an album of m2.
        for (String[] row : new String[][]{{"m1", "a1", "album"}, {"m1", "p1", "playlist"}, {"m2", "a2", "album"}}) {
            Plalist_Album_Table table = new Plalist_Album_Table();
            table.setUser_id(row[0]);
            table.setPlaylist_album_id(row[1]);
            table.setType(row[2]);
            table.setTitle("Title " + row[1]);
            table.save();
        }

        // The list is filtered by type and member, so of the two albums only m1's a1 is returned.
        List<Plalist_Album_Table> albums = Plalist_Album_Table.getplaylistlist(context, "album");
        assertEquals(1, albums.size());
        assertEquals("Title a1", albums.get(0).getTitle());
        // The exists check by id finds m2's a2, so it ignores the member.
        assertTrue(Plalist_Album_Table.allReadyExistsplaylistorTable("a2"));

        // Here deleteSong takes the album or playlist id, not a media id.
        Plalist_Album_Table.deleteSong("a1");
        assertFalse(Plalist_Album_Table.allReadyExistsplaylistorTable("a1"));
        assertTrue(Plalist_Album_Table.getplaylistlist(context, "album").isEmpty());
        // Deleting the album leaves m1's playlist in place.
        assertEquals(1, Plalist_Album_Table.getplaylistlist(context, "playlist").size());
    }
}
