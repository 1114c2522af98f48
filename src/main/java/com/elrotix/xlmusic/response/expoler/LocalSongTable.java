/*
 * Stores songs locally as rows of the ExporerData table through DBFlow. Each row is one saved
 * media item, tagged with the owning member's id and with a song_type_id that ties it to an album
 * or playlist. The list helpers read the current member id from shared preferences via the main
 * activity and filter rows by that member; they return an empty list whenever that activity is
 * unavailable. The existence checks and deletes work on media_id, optionally narrowed by
 * song_type_id, and do not filter by member.
 */
package com.elrotix.xlmusic.response.expoler;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;

import java.util.ArrayList;
import java.util.List;

@Table(database = com.elrotix.xlmusic.utils.Db.class, name = LocalSongTable.TABLE_NAME)
public class LocalSongTable extends BaseModel {

    /**
     * Referenced by the Table annotation, so this string is the SQLite table name.
     */
    public static final String TABLE_NAME = "ExporerData";

    /**
     * An auto-increment key, so each inserted row gets its own value; two rows holding the same
     * song still differ here.
     */
    @PrimaryKey(autoincrement = true)
    private int unique;
    /**
     * Compared with the member_id preference value in both list queries.
     */
    @Column
    private String user_id;
    /**
     * Boxed Integer columns such as this one may hold null, so unboxing needs a check.
     */
    @Column
    private Integer media_duration;
    @Column
    private Integer like_count;
    @Column
    private Integer play_count;
    @Column
    private String block_type;
    @Column
    private String media_id;
    @Column
    private String playlist_id;
    @Column
    private String description;
    @Column
    private String cover_photo;
    @Column
    private String title;
    @Column
    private String artist_id;
    @Column
    private String artist_name;
    @Column
    private String profile_photo;
    @Column
    private String chart_id;
    @Column
    private Integer followers;
    @Column
    private String media_type;
    @Column
    private String thumbnail_url;
    @Column
    private String media_name;
    @Column
    private String storage_link;
    @Column
    private String follow_unfollow_button_keyword;
    /**
     * The id of the album or playlist a row belongs to; the filtered list query, the pair
     * existence check and the pair delete all match on it.
     */
    @Column
    private String song_type_id;


    /**
     * Returns the current member's rows whose song_type_id equals id. For example, with member_id
     * "7" stored and id "42", only rows with user_id 7 and song_type_id 42 come back.
     */
    public static List<LocalSongTable> getplaylistSong(String id) {
        // Without the main activity there is no context to read preferences from, so an empty list
        // is returned instead of querying.
        if (MainActivityContext.getMainActivity() != null) {
            String user_id =Utility.getStringSharedPreferences(MainActivityContext.getMainActivity(),"member_id");
            // DISTINCT compares whole rows, including the unique key, so a song saved twice under
            // the same id comes back twice.
            List<LocalSongTable> playlist = SQLite.select()
                    .distinct()
                    .from(LocalSongTable.class)
                    .where(LocalSongTable_Table.user_id.eq(user_id))
                    .and(LocalSongTable_Table.song_type_id.eq(id))
                    .queryList();
            // Guards against a null list so callers can iterate without a check; an empty result
            // stays an empty list.
            if (playlist != null)
                return playlist;
            else
                return new ArrayList<>();
        } else
            return new ArrayList<>();
    }

    /**
     * The same lookup as getplaylistSong but over every song_type_id, giving all stored rows of
     * the current member.
     */
    public static List<LocalSongTable> getSongList() {
        if (MainActivityContext.getMainActivity() != null) {
            String user_id =Utility.getStringSharedPreferences(MainActivityContext.getMainActivity(),"member_id");
            List<LocalSongTable> playlist = SQLite.select()
                    .distinct()
                    .from(LocalSongTable.class)
                    .where(LocalSongTable_Table.user_id.eq(user_id))
                    .queryList();
            if (playlist != null)
                return playlist;
            else
                return new ArrayList<>();
        } else
            return new ArrayList<>();
    }


    /**
     * True when any row in the table has this media_id, whichever member or album it was saved
     * under; querySingle yields null when nothing matches.
     */
    public static boolean allReadyExistsSong(String mediaid) {
        LocalSongTable playlist = SQLite.select()
                .distinct()
                .from(LocalSongTable.class)
                .where(LocalSongTable_Table.media_id.eq(mediaid))
                .querySingle();
        return playlist != null;
    }

    /**
     * Checks the pair: id is matched against media_id and playlistid against song_type_id, so the
     * same song under another playlist does not count.
     */
    public static boolean allReadyExistsSongOfAlbumOrPlaylist(String id, String playlistid) {
        LocalSongTable song = SQLite.select()
                .distinct()
                .from(LocalSongTable.class)
                .where(LocalSongTable_Table.song_type_id.eq(playlistid))
                .and(LocalSongTable_Table.media_id.eq(id))
                .querySingle();
        return song != null;
    }

    /**
     * Removes every row with this media_id in one DELETE, across all members and all song_type_id
     * values.
     */
    public static void deleteSong(String id) {
        SQLite.delete(LocalSongTable.class)
                .where(LocalSongTable_Table.media_id.eq(id))
                .execute();
    }

    /**
     * Removes only rows where song_type_id equals map_id and media_id equals songId, so copies of
     * the song under other collections stay.
     */
    public static void deletealbumplaylistSong(String songId, String map_id) {
        SQLite.delete(LocalSongTable.class)
                .where(LocalSongTable_Table.song_type_id.eq(map_id))
                .and(LocalSongTable_Table.media_id.eq(songId))
                .execute();
    }

    public int getUnique() {
        return unique;
    }

    public void setUnique(int unique) {
        this.unique = unique;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Integer getMedia_duration() {
        return media_duration;
    }

    public void setMedia_duration(Integer media_duration) {
        this.media_duration = media_duration;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public Integer getPlay_count() {
        return play_count;
    }

    public void setPlay_count(Integer play_count) {
        this.play_count = play_count;
    }

    public String getBlock_type()
    {
        return block_type;
    }

    public void setBlock_type(String block_type)
    {
        this.block_type = block_type;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getPlaylist_id()
    {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id)
    {
        this.playlist_id = playlist_id;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getCover_photo()
    {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo)
    {
        this.cover_photo = cover_photo;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getProfile_photo()
    {
        return profile_photo;
    }

    public void setProfile_photo(String profile_photo)
    {
        this.profile_photo = profile_photo;
    }

    public String getChart_id()
    {
        return chart_id;
    }

    public void setChart_id(String chart_id)
    {
        this.chart_id = chart_id;
    }


    public Integer getFollowers()
    {
        return followers;
    }

    public void setFollowers(Integer followers)
    {
        this.followers = followers;
    }

    public String getMedia_type()
    {
        return media_type;
    }

    public void setMedia_type(String media_type)
    {
        this.media_type = media_type;
    }

    public String getThumbnail_url()
    {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url)
    {
        this.thumbnail_url = thumbnail_url;
    }

    public String getMedia_name()
    {
        return media_name;
    }

    public void setMedia_name(String media_name)
    {
        this.media_name = media_name;
    }

    public String getStorage_link()
    {
        return storage_link;
    }

    public void setStorage_link(String storage_link)
    {
        this.storage_link = storage_link;
    }

    public String getFollow_unfollow_button_keyword() {
        return follow_unfollow_button_keyword;
    }

    public void setFollow_unfollow_button_keyword(String follow_unfollow_button_keyword) {
        this.follow_unfollow_button_keyword = follow_unfollow_button_keyword;
    }

    public String getSong_type_id() {
        return song_type_id;
    }

    public void setSong_type_id(String song_type_id) {
        this.song_type_id = song_type_id;
    }
}
