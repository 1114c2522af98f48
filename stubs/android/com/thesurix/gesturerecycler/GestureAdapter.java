// Replaces com.thesurix.gesturerecycler (gesture-recycler, JCenter only, not served here): drag and swipe over ItemTouchHelper.
package com.thesurix.gesturerecycler;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses keep their own list and item count, so moves only move the rows on screen and the
 * listener gets positions with a null item.
 */
public abstract class GestureAdapter<T, VH extends GestureViewHolder> extends RecyclerView.Adapter<VH> {
    private OnDataChangeListener<T> listener;
    ItemTouchHelper touchHelper;
    boolean manualDrag;

    public void setDataChangeListener(OnDataChangeListener<T> listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        View handle = holder.getDraggableView();
        if (manualDrag && handle != null) {
            handle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && holder.canDrag()) {
                        touchHelper.startDrag(holder);
                    }
                    return false;
                }
            });
        }
    }

    void itemReordered(int fromPos, int toPos) {
        if (listener != null) {
            listener.onItemReorder(null, fromPos, toPos);
        }
    }

    void itemSwiped(int position) {
        notifyItemChanged(position);
        if (listener != null) {
            listener.onItemRemoved(null, position);
        }
    }

    public interface OnDataChangeListener<T> {
        void onItemRemoved(T item, int position);

        void onItemReorder(T item, int fromPos, int toPos);
    }
}
