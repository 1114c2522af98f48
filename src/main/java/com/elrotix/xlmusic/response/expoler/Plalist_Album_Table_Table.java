/*
 * Maps the Plalist_Album_Table model to the SQLite table `PlayListOrAlbumTable` so DBFlow can
 * create, insert, update, delete and load rows of it. The static Property objects name each column
 * for query building. The bind methods copy model fields into ContentValues or into numbered
 * placeholders of the SQL strings returned further down. loadFromCursor copies a row back into a
 * model. The auto-increment `unique` column is the only key: it is left out of plain inserts and
 * used in every WHERE clause, so the placeholder order in each bind method must stay in step with
 * its matching query string.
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

public final class Plalist_Album_Table_Table extends ModelAdapter<Plalist_Album_Table> {


    /**
     * Integer primary key that SQLite assigns on insert; getPrimaryConditionClause and exists
     * build their key match from it.
     */
    public static final Property<Integer> unique = new Property<Integer>(Plalist_Album_Table.class, "unique");

    public static final Property<String> user_id = new Property<String>(Plalist_Album_Table.class, "user_id");

    public static final Property<String> type = new Property<String>(Plalist_Album_Table.class, "type");

    public static final Property<String> playlist_album_id = new Property<String>(Plalist_Album_Table.class, "playlist_album_id");

    public static final Property<String> cover_photo = new Property<String>(Plalist_Album_Table.class, "cover_photo");

    public static final Property<String> title = new Property<String>(Plalist_Album_Table.class, "title");

    public static final Property<String> profile_photo = new Property<String>(Plalist_Album_Table.class, "profile_photo");

    /**
     * Kept in the same column order as the CREATE and compiled INSERT statements, with the key
     * first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{unique, user_id, type, playlist_album_id, cover_photo, title, profile_photo};

    public Plalist_Album_Table_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Plalist_Album_Table> getModelClass() {
        return Plalist_Album_Table.class;
    }

    @Override
    public final Plalist_Album_Table newInstance() {
        return new Plalist_Album_Table();
    }

    @Override
    public final Property getProperty(String columnName) {

        // Quoting first means both "title" and "`title`" reach the backticked cases below; any
        // name not listed falls to the default branch and throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);

        switch (columnName) {
            case "`profile_photo`": {
                return profile_photo;
            }
            case "`user_id`": {
                return user_id;
            }
            case "`title`": {
                return title;
            }
            case "`type`": {
                return type;
            }
            case "`cover_photo`": {
                return cover_photo;
            }
            case "`playlist_album_id`": {
                return playlist_album_id;
            }
            case "`unique`": {
                return unique;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(Plalist_Album_Table model, Number id) {
        // The new row id is narrowed with intValue, so an id above Integer.MAX_VALUE would wrap
        // instead of failing.
        model.setUnique(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(Plalist_Album_Table model) {
        return model.getUnique();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "unique";
    }

    /**
     * The saver relies on getAutoIncrementingId and updateAutoIncrement to read the key and to
     * write back the key the database assigned.
     */
    @Override
    public final ModelSaver<Plalist_Album_Table> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Plalist_Album_Table model) {
        values.put("`user_id`", model.getUser_id());
        values.put("`type`", model.getType());
        values.put("`playlist_album_id`", model.getPlaylist_album_id());
        values.put("`cover_photo`", model.getCover_photo());
        values.put("`title`", model.getTitle());
        values.put("`profile_photo`", model.getProfile_photo());
    }

    @Override
    public final void bindToContentValues(ContentValues values, Plalist_Album_Table model) {
        values.put("`unique`", model.getUnique());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Plalist_Album_Table model, int start) {
        // Positions are 1 to 6 plus start: with start 0 they fill the six placeholders of
        // getInsertStatementQuery, and with start 1 (from bindToStatement) they become 2 to 7,
        // after `unique` at 1 in getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.getUser_id());
        statement.bindStringOrNull(2 + start, model.getType());
        statement.bindStringOrNull(3 + start, model.getPlaylist_album_id());
        statement.bindStringOrNull(4 + start, model.getCover_photo());
        statement.bindStringOrNull(5 + start, model.getTitle());
        statement.bindStringOrNull(6 + start, model.getProfile_photo());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Plalist_Album_Table model) {
        statement.bindLong(1, model.getUnique());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Plalist_Album_Table model) {
        // Slots 1 to 7 fill the SET list and slot 8 the WHERE key; both take the current unique,
        // so the row keeps its key.
        statement.bindLong(1, model.getUnique());
        statement.bindStringOrNull(2, model.getUser_id());
        statement.bindStringOrNull(3, model.getType());
        statement.bindStringOrNull(4, model.getPlaylist_album_id());
        statement.bindStringOrNull(5, model.getCover_photo());
        statement.bindStringOrNull(6, model.getTitle());
        statement.bindStringOrNull(7, model.getProfile_photo());
        statement.bindLong(8, model.getUnique());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Plalist_Album_Table model) {
        statement.bindLong(1, model.getUnique());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Plalist_Album_Table model) {
        // Each getter falls back to a default (0 or null) when the column is missing from the
        // cursor or holds NULL, so a partial projection still loads without error.
        model.setUnique(cursor.getIntOrDefault("unique"));
        model.setUser_id(cursor.getStringOrDefault("user_id"));
        model.setType(cursor.getStringOrDefault("type"));
        model.setPlaylist_album_id(cursor.getStringOrDefault("playlist_album_id"));
        model.setCover_photo(cursor.getStringOrDefault("cover_photo"));
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setProfile_photo(cursor.getStringOrDefault("profile_photo"));
    }

    @Override
    public final boolean exists(Plalist_Album_Table model, DatabaseWrapper wrapper) {
        // Because of the short circuit, a model whose unique is 0 or negative, such as one never
        // inserted, counts as absent with no query; otherwise a row with that key must exist.
        return model.getUnique() > 0 && SQLite.selectCountOf().from(Plalist_Album_Table.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Plalist_Album_Table model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(unique.eq(model.getUnique()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The table name differs from the class name; every query string below must use
        // `PlayListOrAlbumTable`.
        return "CREATE TABLE IF NOT EXISTS `PlayListOrAlbumTable`(`unique` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT, `type` TEXT, `playlist_album_id` TEXT, `cover_photo` TEXT, `title` TEXT, `profile_photo` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `PlayListOrAlbumTable`(`user_id`,`type`,`playlist_album_id`,`cover_photo`,`title`,`profile_photo`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PlayListOrAlbumTable`(`unique`,`user_id`,`type`,`playlist_album_id`,`cover_photo`,`title`,`profile_photo`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PlayListOrAlbumTable` SET `unique`=?,`user_id`=?,`type`=?,`playlist_album_id`=?,`cover_photo`=?,`title`=?,`profile_photo`=? WHERE `unique`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlayListOrAlbumTable` WHERE `unique`=?";
    }

    @Override
    public final String getTableName() {
        return "`PlayListOrAlbumTable`";
    }
}
