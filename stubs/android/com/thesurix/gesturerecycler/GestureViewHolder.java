// Replaces com.thesurix.gesturerecycler (gesture-recycler, JCenter only, not served here): drag and swipe over ItemTouchHelper.
package com.thesurix.gesturerecycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GestureViewHolder extends RecyclerView.ViewHolder {
    public GestureViewHolder(View itemView) {
        super(itemView);
    }

    public abstract boolean canDrag();

    public abstract boolean canSwipe();

    /** The handle that starts a drag on touch when manual drag is on; none by default. */
    public View getDraggableView() {
        return null;
    }
}
