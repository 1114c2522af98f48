/*
 * Fills a rectangle from the left edge, its width set by the last value given to setLineProgress,
 * in one fixed colour.
 */
package com.elrotix.xlmusic.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin bar across the mini player filled to the played percentage (0 to 100).
 */
public class LineProgress extends View {

    private final Paint paint = new Paint();
    private int progress;

    public LineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E0B314"));
    }

    public void setLineProgress(int percent) {
        // Not clamped; invalidate schedules the redraw that uses it.
        progress = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The float divide keeps partial pixels: width 300 at 40 fills 300 * 40 / 100f = 120
        // pixels.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
