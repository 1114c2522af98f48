package com.raizlabs.android.dbflow.config;

/**
 * DBFlow database holder for this app; FlowManager.init loads it by name, and it registers the one
 * database, DbDb_Database.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new DbDb_Database(this);
  }
}
