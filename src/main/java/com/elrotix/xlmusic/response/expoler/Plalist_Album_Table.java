/*
 * Holds one saved playlist or album entry per user and type, with static helpers that list, check
 * and delete entries through DBFlow's SQLite builder and the column properties in
 * Plalist_Album_Table_Table. Listing filters by the member id kept in shared preferences and by
 * type. The existence check and delete match on playlist_album_id alone, with no user filter.
 */
package com.elrotix.xlmusic.response.expoler;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.elrotix.xlmusic.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class Plalist_Album_Table extends BaseModel {
    public static final String TABLE_NAME = "PlayListOrAlbumTable";
    private int unique;
    private String user_id;
    private String playlist_album_id;
    private String cover_photo;
    private String title;
    private String profile_photo;
    private String type;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns an empty list when the context is null or the query yields null, so callers never
     * get null; the user comes from the "member_id" shared preference, and distinct drops
     * duplicate rows.
     */
    public static List<Plalist_Album_Table> getplaylistlist(Context mContext, String type){
        if(mContext!=null){
            String user_id = Utility.getStringSharedPreferences(mContext, "member_id");
            List<Plalist_Album_Table> plalist_album_tables = SQLite.select()
                    .distinct()
                    .from(Plalist_Album_Table.class)
                    .where(Plalist_Album_Table_Table.user_id.eq(user_id))
                    .and(Plalist_Album_Table_Table.type.eq(type))
                    .queryList();
            if(plalist_album_tables!=null){
                return plalist_album_tables;
            }
        }
        return new ArrayList<>();
    }
    /**
     * querySingle returns the first row with this id or null; because user_id is not filtered, an
     * entry saved under any member makes this true.
     */
    public static boolean allReadyExistsplaylistorTable(String playlist_album_id){
        Plalist_Album_Table plalist_album_table=SQLite.select()
                .distinct()
                .from(Plalist_Album_Table.class)
                .where(Plalist_Album_Table_Table.playlist_album_id.eq(playlist_album_id))
                .querySingle();
        if(plalist_album_table!=null){
            return true;
        }
        return false;
    }
    /**
     * Removes every row with this id for all users, not only the current member's.
     */
    public static void deleteSong(String playlist_album_id){
        SQLite.delete(Plalist_Album_Table.class)
                .where(Plalist_Album_Table_Table.playlist_album_id.eq(playlist_album_id))
                .execute();
    }

    public int getUnique() {
        return unique;
    }

    public void setUnique(int unique) {
        this.unique = unique;
    }

    public String getPlaylist_album_id() {
        return playlist_album_id;
    }
    public void setPlaylist_album_id(String playlist_album_id) {
        this.playlist_album_id = playlist_album_id;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static String getTableName() {
        return TABLE_NAME;
    }
}
