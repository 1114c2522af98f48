// Replaces DBFlow 4 (published only on JitPack, not served here): the part the app uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
