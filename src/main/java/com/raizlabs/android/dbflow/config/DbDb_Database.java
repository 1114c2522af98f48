/*
 * DBFlow database definition that registers model adapters for two tables with the holder and ties
 * them to the Db class. It names the database "xlmusic" at version 1, with foreign keys,
 * consistency checks and backups all turned off.
 */
package com.raizlabs.android.dbflow.config;

import com.elrotix.xlmusic.response.expoler.LocalSongTable_Table;
import com.elrotix.xlmusic.response.expoler.Plalist_Album_Table_Table;
import com.elrotix.xlmusic.utils.Db;

public final class DbDb_Database extends DatabaseDefinition {
  public DbDb_Database(DatabaseHolder holder) {
    addModelAdapter(new LocalSongTable_Table(this), holder);
    addModelAdapter(new Plalist_Album_Table_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return Db.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "xlmusic";
  }

  @Override
  public final int getDatabaseVersion() {
    // This version is compared with the stored database's version to decide whether an upgrade
    // runs.
    return 1;
  }
}
