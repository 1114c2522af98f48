// Replaces DBFlow 4 (published only on JitPack, not served here): the part the app uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class DatabaseHolder {
    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition database) {
        databaseForTable.put(table, database);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    void close() {
        for (DatabaseDefinition database : new HashSet<>(databaseForTable.values())) {
            database.close();
        }
    }
}
