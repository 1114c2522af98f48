// Replaces DBFlow 4 (published only on JitPack, not served here): the part the app uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/** Reads columns by name; a missing column or a NULL gives the default. */
public class FlowCursor extends CursorWrapper {
    FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private boolean has(int index) {
        return index != -1 && !isNull(index);
    }

    public int getIntOrDefault(String column) {
        int index = getColumnIndex(column);
        return has(index) ? getInt(index) : 0;
    }

    public Integer getIntOrDefault(String column, Integer defValue) {
        int index = getColumnIndex(column);
        return has(index) ? Integer.valueOf(getInt(index)) : defValue;
    }

    public String getStringOrDefault(String column) {
        int index = getColumnIndex(column);
        return has(index) ? getString(index) : null;
    }
}
