// Plain stand-in for com.github.pedrovgs.DraggablePanel (its only AAR is built on the old support
// library): the top and bottom fragments stacked in two containers, without the drag gestures.
package com.github.pedrovgs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Maximized shows both parts, minimized only the top one; closing hides both until the next maximize. */
public class DraggablePanel extends FrameLayout {
    private final LinearLayout column;
    private final FrameLayout top, bottom;
    private FragmentManager fragmentManager;
    private Fragment topFragment, bottomFragment;

    public DraggablePanel(Context context) {
        this(context, null);
    }

    public DraggablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        top = new FrameLayout(context);
        top.setId(generateViewId());
        bottom = new FrameLayout(context);
        bottom.setId(generateViewId());
        column.addView(top, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(bottom, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setTopFragment(Fragment topFragment) {
        this.topFragment = topFragment;
    }

    public void setBottomFragment(Fragment bottomFragment) {
        this.bottomFragment = bottomFragment;
    }

    public void setTopViewHeight(int height) {
        top.getLayoutParams().height = height;
        top.requestLayout();
    }

    public void initializeView() {
        fragmentManager.beginTransaction().replace(top.getId(), topFragment)
                .replace(bottom.getId(), bottomFragment).commit();
    }

    /**
     * Switches visibility at once, where the library's panel animates the drag view to the
     * maximized or minimized place.
     */
    public void maximize() {
        column.setVisibility(VISIBLE);
        bottom.setVisibility(VISIBLE);
    }

    public void minimize() {
        column.setVisibility(VISIBLE);
        bottom.setVisibility(GONE);
    }

    public boolean isMaximized() {
        return column.getVisibility() == VISIBLE && bottom.getVisibility() == VISIBLE;
    }

    public boolean isMinimized() {
        return column.getVisibility() == VISIBLE && bottom.getVisibility() == GONE;
    }

    /**
     * Hides the panel at once, as closeToLeft does, where the library slides the view out to that
     * side.
     */
    public void closeToRight() {
        column.setVisibility(GONE);
    }

    public void closeToLeft() {
        column.setVisibility(GONE);
    }
}
