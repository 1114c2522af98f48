// Replaces com.victor.loading.rotate (RotateLoading, JCenter only, not served here). The app only
// inflates it and never calls start(), so, like the library's view before start(), it draws nothing.
package com.victor.loading.rotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RotateLoading extends View {
    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
