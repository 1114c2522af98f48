// Replaces DBFlow 4 (published only on JitPack, not served here): the part the app uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
    /** A key of 0 or below is left to SQLite, and the key it assigns is written back into the model. */
    @Override
    public long insert(T model, DatabaseWrapper database) {
        Number key = adapter.getAutoIncrementingId(model);
        boolean hasKey = key != null && key.longValue() > 0;
        try (DatabaseStatement statement = database.compileStatement(
                hasKey ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery())) {
            if (hasKey) {
                adapter.bindToStatement(statement, model);
            } else {
                adapter.bindToInsertStatement(statement, model, 0);
            }
            long id = statement.executeInsert();
            if (id > -1) {
                adapter.updateAutoIncrement(model, id);
            }
            return id;
        }
    }
}
