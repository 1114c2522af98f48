// Replaces DBFlow 4 (published only on JitPack, not served here): the part the app uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** One WHERE condition: appends its SQL with ? for each value and adds the values to args. */
public interface SQLOperator {
    void appendConditionToQuery(StringBuilder sql, List<String> args);
}
