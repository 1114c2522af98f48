// Replaces DBFlow 4 (published only on JitPack, not served here): the part the app uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    /** A null value gives "=NULL", as DBFlow writes it, which no row matches. */
    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        sql.append(column);
        if (value == null) {
            sql.append("=NULL");
        } else {
            sql.append("=?");
            args.add(String.valueOf(value));
        }
    }
}
