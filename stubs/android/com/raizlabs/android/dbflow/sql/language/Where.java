// Replaces DBFlow 4 (published only on JitPack, not served here): the part the app uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** A SELECT or DELETE on one table; its conditions are joined by AND and their values bound as parameters. */
public class Where<T> {
    private final String action;
    private final Class<T> table;
    private final List<SQLOperator> conditions = new ArrayList<>();

    Where(String action, Class<T> table) {
        this.action = action;
        this.table = table;
    }

    public Where<T> where(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public Where<T> and(SQLOperator condition) {
        return where(condition);
    }

    private String sql(List<String> args) {
        StringBuilder sql = new StringBuilder(action).append(" FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        return sql.toString();
    }

    /**
     * Nothing checks that the action is a SELECT, so calling queryList or querySingle on a
     * delete() chain hands the DELETE text to rawQuery; DBFlow's Where throws
     * IllegalArgumentException in that case instead.
     */
    private List<T> query(String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        String sql = sql(args) + limit;
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = database().rawQuery(sql, args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public List<T> queryList() {
        return query("");
    }

    public T querySingle() {
        List<T> models = query(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    public void execute() {
        List<String> args = new ArrayList<>();
        String sql = sql(args);
        database().execSQL(sql, args.toArray());
    }

    /** True when the first column of the first row is above 0 (for selectCountOf: any row matches). */
    public boolean hasData(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        String sql = sql(args);
        try (FlowCursor cursor = database.rawQuery(sql, args.toArray(new String[0]))) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }
}
