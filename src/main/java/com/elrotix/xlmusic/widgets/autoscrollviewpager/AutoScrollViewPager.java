/*
 * A Runnable posted on the view's own message queue moves to the next page and posts itself again
 * after the interval, so scrolling keeps going until its callbacks are removed. startAutoScroll
 * and stopAutoScroll add and remove that posting. Attach and detach pause and resume it according
 * to the autoScroll flag. setScrollFactor swaps ViewPager's private scroller by reflection so page
 * changes take longer or shorter.
 */
package com.elrotix.xlmusic.widgets.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that moves to the next page at a fixed interval, back to the first after the last.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay in milliseconds, kept for reposting and for resuming after reattach.
     */
    private int interval;
    /**
     * Remembers whether scrolling was requested, so a reattached view knows to restart.
     */
    private boolean autoScroll;
    private double scrollFactor = 1;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // Wraps past the end: with 3 pages and page 2 shown, (2 + 1) % 3 gives 0. With one
            // page or no adapter it only reposts.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts moving one page every delayMillis milliseconds.
     */
    public void startAutoScroll(int delayMillis) {
        // Clearing a pending run first keeps repeated starts from stacking several runnables.
        removeCallbacks(nextPage);
        interval = delayMillis;
        autoScroll = true;
        postDelayed(nextPage, delayMillis);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(nextPage);
    }

    /**
     * Makes the page change animation take factor times as long.
     */
    public void setScrollFactor(double factor) {
        scrollFactor = factor;
        // Uses private ViewPager fields; if either lookup or the set fails, the exception is only
        // logged and durations stay unchanged while the factor is still stored.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Factor 2 turns a 400 ms scroll into 800 ms, and 0.5 into 200 ms; the cast
                    // drops any fraction.
                    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts with the saved interval, after any time spent detached.
        if (autoScroll) {
            startAutoScroll(interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while detached but leaves autoScroll set, so the next attach resumes it.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
