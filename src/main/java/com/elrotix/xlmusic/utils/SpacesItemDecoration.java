/*
 * RecyclerView decoration that gives every item the same four offsets, set once in the
 * constructor.
 */
package com.elrotix.xlmusic.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space, in pixels, around every item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int left, top, right, bottom;

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets of neighbours add up: with right 8 and left 8, two items side by side sit 16
        // pixels apart.
        outRect.set(left, top, right, bottom);
    }
}
