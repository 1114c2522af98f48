// Replaces DBFlow 4 (published only on JitPack, not served here): the part the app uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowConfig {
    private final Context context;

    private FlowConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}
