// Replaces DBFlow 4 (published only on JitPack, not served here): the part the app uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class ModelSaver<T> {
    ModelAdapter<T> adapter;

    public void setModelAdapter(ModelAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** Updates the row when it exists and the update changes it; inserts otherwise. */
    public boolean save(T model, DatabaseWrapper database) {
        return adapter.exists(model, database) && update(model, database) || insert(model, database) > -1;
    }

    public boolean update(T model, DatabaseWrapper database) {
        try (DatabaseStatement statement = database.compileStatement(adapter.getUpdateStatementQuery())) {
            adapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        }
    }

    public abstract long insert(T model, DatabaseWrapper database);
}
