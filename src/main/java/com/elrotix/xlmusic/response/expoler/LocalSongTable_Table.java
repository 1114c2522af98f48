/*
 * Maps LocalSongTable objects to rows of the SQLite table `ExporerData` for DBFlow. Each static
 * Property names one column, the bind methods copy model getters into ContentValues or statement
 * slots, and loadFromCursor copies a cursor row back through the setters. The auto-increment
 * column `unique` is the primary key: the plain insert leaves it out so SQLite picks it, and the
 * saver writes the new id back through updateAutoIncrement. Update, delete and exists find the row
 * by `unique`, so a model needs the id from its insert first. The column order in each SQL string
 * must match the bind indices used for it.
 */
package com.elrotix.xlmusic.response.expoler;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class LocalSongTable_Table extends ModelAdapter<LocalSongTable> {

    /**
     * Integer primary key of the row; update, delete, exists and getPrimaryConditionClause all
     * locate a row by this column alone.
     */
    public static final Property<Integer> unique = new Property<>(LocalSongTable.class, "unique");

    public static final Property<String> user_id = new Property<>(LocalSongTable.class, "user_id");

    public static final Property<String> media_id = new Property<>(LocalSongTable.class, "media_id");

    public static final Property<String> playlist_id = new Property<>(LocalSongTable.class, "playlist_id");

    public static final Property<String> block_type = new Property<>(LocalSongTable.class, "block_type");

    public static final Property<String> description = new Property<>(LocalSongTable.class, "description");

    public static final Property<String> cover_photo = new Property<>(LocalSongTable.class, "cover_photo");

    public static final Property<String> title = new Property<>(LocalSongTable.class, "title");

    public static final Property<String> artist_id = new Property<>(LocalSongTable.class, "artist_id");

    public static final Property<String> artist_name = new Property<>(LocalSongTable.class, "artist_name");

    public static final Property<String> profile_photo = new Property<>(LocalSongTable.class, "profile_photo");

    public static final Property<String> chart_id = new Property<>(LocalSongTable.class, "chart_id");

    public static final Property<Integer> followers = new Property<>(LocalSongTable.class, "followers");

    public static final Property<String> media_type = new Property<>(LocalSongTable.class, "media_type");

    public static final Property<String> thumbnail_url = new Property<>(LocalSongTable.class, "thumbnail_url");

    public static final Property<String> media_name = new Property<>(LocalSongTable.class, "media_name");

    public static final Property<String> storage_link = new Property<>(LocalSongTable.class, "storage_link");

    public static final Property<String> song_type_id = new Property<>(LocalSongTable.class, "song_type_id");

    public static final Property<String> follow_unfollow_button_keyword = new Property<>(LocalSongTable.class, "follow_unfollow_button_keyword");

    public static final Property<Integer> like_count = new Property<>(LocalSongTable.class, "like_count");

    public static final Property<Integer> play_count = new Property<>(LocalSongTable.class, "play_count");

    public static final Property<Integer> media_duration = new Property<>(LocalSongTable.class, "media_duration");

    /**
     * Holds all 22 columns in the same order as the creation query, starting with the key
     * `unique`.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{unique, user_id, media_id, playlist_id, block_type, description, cover_photo, title, artist_id, artist_name, profile_photo, chart_id, followers, media_type, thumbnail_url, media_name, storage_link, song_type_id, follow_unfollow_button_keyword, like_count, play_count, media_duration};

    public LocalSongTable_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<LocalSongTable> getModelClass() {
        return LocalSongTable.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" both reach the
        // "`title`" case; the match is case-sensitive, so "Title" falls through to the exception.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`profile_photo`": {
                return profile_photo;
            }
            case "`user_id`": {
                return user_id;
            }
            case "`playlist_id`": {
                return playlist_id;
            }
            case "`title`": {
                return title;
            }
            case "`play_count`": {
                return play_count;
            }
            case "`cover_photo`": {
                return cover_photo;
            }
            case "`thumbnail_url`": {
                return thumbnail_url;
            }
            case "`media_name`": {
                return media_name;
            }
            case "`media_type`": {
                return media_type;
            }
            case "`unique`": {
                return unique;
            }
            case "`chart_id`": {
                return chart_id;
            }
            case "`media_duration`": {
                return media_duration;
            }
            case "`artist_id`": {
                return artist_id;
            }
            case "`description`": {
                return description;
            }
            case "`media_id`": {
                return media_id;
            }
            case "`like_count`": {
                return like_count;
            }
            case "`block_type`": {
                return block_type;
            }
            case "`storage_link`": {
                return storage_link;
            }
            case "`song_type_id`": {
                return song_type_id;
            }
            case "`followers`": {
                return followers;
            }
            case "`follow_unfollow_button_keyword`": {
                return follow_unfollow_button_keyword;
            }
            case "`artist_name`": {
                return artist_name;
            }
            // Any name outside the 22 columns throws rather than returning null, so callers never
            // get a missing property.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(LocalSongTable model, Number id) {
        // SQLite returns the new row id as a long; intValue keeps only the low 32 bits, so ids
        // above Integer.MAX_VALUE would not fit the int key.
        model.setUnique(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(LocalSongTable model) {
        return model.getUnique();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Returned without backticks, unlike getTableName, because it is a bare column name.
        return "unique";
    }

    @Override
    public final ModelSaver<LocalSongTable> createSingleModelSaver() {
        // The saver inserts the row and then passes the new row id to updateAutoIncrement, so
        // after a save the model holds its assigned key.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * `unique` is left out so SQLite assigns the key; each key is backtick-quoted to match the
     * quoted column names, and a null getter value is stored as SQL NULL.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, LocalSongTable model) {
        values.put("`user_id`", model.getUser_id());
        values.put("`media_id`", model.getMedia_id());
        values.put("`playlist_id`", model.getPlaylist_id());
        values.put("`block_type`", model.getBlock_type());
        values.put("`description`", model.getDescription());
        values.put("`cover_photo`", model.getCover_photo());
        values.put("`title`", model.getTitle());
        values.put("`artist_id`", model.getArtist_id());
        values.put("`artist_name`", model.getArtist_name());
        values.put("`profile_photo`", model.getProfile_photo());
        values.put("`chart_id`", model.getChart_id());
        values.put("`followers`", model.getFollowers());
        values.put("`media_type`", model.getMedia_type());
        values.put("`thumbnail_url`", model.getThumbnail_url());
        values.put("`media_name`", model.getMedia_name());
        values.put("`storage_link`", model.getStorage_link());
        values.put("`song_type_id`", model.getSong_type_id());
        values.put("`follow_unfollow_button_keyword`", model.getFollow_unfollow_button_keyword());
        values.put("`like_count`", model.getLike_count());
        values.put("`play_count`", model.getPlay_count());
        values.put("`media_duration`", model.getMedia_duration());
    }

    @Override
    public final void bindToContentValues(ContentValues values, LocalSongTable model) {
        // Adds the key ahead of the other columns and reuses bindToInsertValues for the rest, so
        // the two methods always write the same 21 non-key columns.
        values.put("`unique`", model.getUnique());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LocalSongTable model, int start) {
        // Slots are offset by start: with start 0 the 21 values fill slots 1 to 21 of
        // getInsertStatementQuery; bindToStatement passes 1, so user_id goes to slot 1+1=2 and
        // media_duration to 21+1=22, after `unique` in slot 1 of getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.getUser_id());
        statement.bindStringOrNull(2 + start, model.getMedia_id());
        statement.bindStringOrNull(3 + start, model.getPlaylist_id());
        statement.bindStringOrNull(4 + start, model.getBlock_type());
        statement.bindStringOrNull(5 + start, model.getDescription());
        statement.bindStringOrNull(6 + start, model.getCover_photo());
        statement.bindStringOrNull(7 + start, model.getTitle());
        statement.bindStringOrNull(8 + start, model.getArtist_id());
        statement.bindStringOrNull(9 + start, model.getArtist_name());
        statement.bindStringOrNull(10 + start, model.getProfile_photo());
        statement.bindStringOrNull(11 + start, model.getChart_id());
        // The Integer columns use bindNumberOrNull, so a null followers, like_count, play_count or
        // media_duration is bound as SQL NULL instead of failing to unbox.
        statement.bindNumberOrNull(12 + start, model.getFollowers());
        statement.bindStringOrNull(13 + start, model.getMedia_type());
        statement.bindStringOrNull(14 + start, model.getThumbnail_url());
        statement.bindStringOrNull(15 + start, model.getMedia_name());
        statement.bindStringOrNull(16 + start, model.getStorage_link());
        statement.bindStringOrNull(17 + start, model.getSong_type_id());
        statement.bindStringOrNull(18 + start, model.getFollow_unfollow_button_keyword());
        statement.bindNumberOrNull(19 + start, model.getLike_count());
        statement.bindNumberOrNull(20 + start, model.getPlay_count());
        statement.bindNumberOrNull(21 + start, model.getMedia_duration());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, LocalSongTable model) {
        // Slot 1 is the `unique` column of getCompiledStatementQuery; the other 21 follow from
        // slot 2.
        statement.bindLong(1, model.getUnique());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LocalSongTable model) {
        // Slot 1 sets `unique`, slots 2 to 22 set the other columns in the order of
        // getUpdateStatementQuery, and slot 23 is the WHERE key; both ends get the same id, so the
        // key never changes on update.
        statement.bindLong(1, model.getUnique());
        statement.bindStringOrNull(2, model.getUser_id());
        statement.bindStringOrNull(3, model.getMedia_id());
        statement.bindStringOrNull(4, model.getPlaylist_id());
        statement.bindStringOrNull(5, model.getBlock_type());
        statement.bindStringOrNull(6, model.getDescription());
        statement.bindStringOrNull(7, model.getCover_photo());
        statement.bindStringOrNull(8, model.getTitle());
        statement.bindStringOrNull(9, model.getArtist_id());
        statement.bindStringOrNull(10, model.getArtist_name());
        statement.bindStringOrNull(11, model.getProfile_photo());
        statement.bindStringOrNull(12, model.getChart_id());
        statement.bindNumberOrNull(13, model.getFollowers());
        statement.bindStringOrNull(14, model.getMedia_type());
        statement.bindStringOrNull(15, model.getThumbnail_url());
        statement.bindStringOrNull(16, model.getMedia_name());
        statement.bindStringOrNull(17, model.getStorage_link());
        statement.bindStringOrNull(18, model.getSong_type_id());
        statement.bindStringOrNull(19, model.getFollow_unfollow_button_keyword());
        statement.bindNumberOrNull(20, model.getLike_count());
        statement.bindNumberOrNull(21, model.getPlay_count());
        statement.bindNumberOrNull(22, model.getMedia_duration());
        // Must match slot 1; if the model's id is not the stored row's id, the update matches no
        // row.
        statement.bindLong(23, model.getUnique());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LocalSongTable model) {
        // Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
        statement.bindLong(1, model.getUnique());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LocalSongTable model) {
        // The one-argument int read gives 0 when the column is absent or NULL, and the String
        // reads give null in that case.
        model.setUnique(cursor.getIntOrDefault("unique"));
        model.setUser_id(cursor.getStringOrDefault("user_id"));
        model.setMedia_id(cursor.getStringOrDefault("media_id"));
        model.setPlaylist_id(cursor.getStringOrDefault("playlist_id"));
        model.setBlock_type(cursor.getStringOrDefault("block_type"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setCover_photo(cursor.getStringOrDefault("cover_photo"));
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setArtist_id(cursor.getStringOrDefault("artist_id"));
        model.setArtist_name(cursor.getStringOrDefault("artist_name"));
        model.setProfile_photo(cursor.getStringOrDefault("profile_photo"));
        model.setChart_id(cursor.getStringOrDefault("chart_id"));
        // Passing null as the default keeps an absent or NULL count as null on the model, so it
        // stays distinct from a stored 0.
        model.setFollowers(cursor.getIntOrDefault("followers", null));
        model.setMedia_type(cursor.getStringOrDefault("media_type"));
        model.setThumbnail_url(cursor.getStringOrDefault("thumbnail_url"));
        model.setMedia_name(cursor.getStringOrDefault("media_name"));
        model.setStorage_link(cursor.getStringOrDefault("storage_link"));
        model.setSong_type_id(cursor.getStringOrDefault("song_type_id"));
        model.setFollow_unfollow_button_keyword(cursor.getStringOrDefault("follow_unfollow_button_keyword"));
        model.setLike_count(cursor.getIntOrDefault("like_count", null));
        model.setPlay_count(cursor.getIntOrDefault("play_count", null));
        model.setMedia_duration(cursor.getIntOrDefault("media_duration", null));
    }

    @Override
    public final boolean exists(LocalSongTable model, DatabaseWrapper wrapper) {
        // A key of 0 or below means the model was never inserted, so the && returns false without
        // running the count query; otherwise it checks whether a row with that key is present.
        return model.getUnique() > 0 && SQLite.selectCountOf()
                .from(LocalSongTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LocalSongTable model) {
        // The clause holds only `unique` = model key; exists and the other key lookups use this
        // single condition.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(unique.eq(model.getUnique()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // 21 placeholders with no `unique`, matching bindToInsertStatement with start 0 so SQLite
        // assigns the key.
        return "INSERT INTO `ExporerData`(`user_id`,`media_id`,`playlist_id`,`block_type`,`description`,`cover_photo`,`title`,`artist_id`,`artist_name`,`profile_photo`,`chart_id`,`followers`,`media_type`,`thumbnail_url`,`media_name`,`storage_link`,`song_type_id`,`follow_unfollow_button_keyword`,`like_count`,`play_count`,`media_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // 23 placeholders: 22 SET values plus the WHERE key, matching bindToUpdateStatement slot
        // for slot.
        return "UPDATE `ExporerData` SET `unique`=?,`user_id`=?,`media_id`=?,`playlist_id`=?,`block_type`=?,`description`=?,`cover_photo`=?,`title`=?,`artist_id`=?,`artist_name`=?,`profile_photo`=?,`chart_id`=?,`followers`=?,`media_type`=?,`thumbnail_url`=?,`media_name`=?,`storage_link`=?,`song_type_id`=?,`follow_unfollow_button_keyword`=?,`like_count`=?,`play_count`=?,`media_duration`=? WHERE `unique`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ExporerData` WHERE `unique`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves a table already on the device untouched, so changing the column
        // list here does not alter an existing table.
        return "CREATE TABLE IF NOT EXISTS `ExporerData`(`unique` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT, `media_id` TEXT, `playlist_id` TEXT, `block_type` TEXT, `description` TEXT, `cover_photo` TEXT, `title` TEXT, `artist_id` TEXT, `artist_name` TEXT, `profile_photo` TEXT, `chart_id` TEXT, `followers` INTEGER, `media_type` TEXT, `thumbnail_url` TEXT, `media_name` TEXT, `storage_link` TEXT, `song_type_id` TEXT, `follow_unfollow_button_keyword` TEXT, `like_count` INTEGER, `play_count` INTEGER, `media_duration` INTEGER)";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks, unlike getAutoIncrementingColumnName.
        return "`ExporerData`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // 22 placeholders including `unique`, filled by bindToStatement with the key in slot 1.
        return "INSERT INTO `ExporerData`(`unique`,`user_id`,`media_id`,`playlist_id`,`block_type`,`description`,`cover_photo`,`title`,`artist_id`,`artist_name`,`profile_photo`,`chart_id`,`followers`,`media_type`,`thumbnail_url`,`media_name`,`storage_link`,`song_type_id`,`follow_unfollow_button_keyword`,`like_count`,`play_count`,`media_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final LocalSongTable newInstance() {
        return new LocalSongTable();
    }
}
