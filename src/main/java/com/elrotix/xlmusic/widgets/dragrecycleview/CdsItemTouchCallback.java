/*
 * Adapts ItemTouchHelper to a CdsRecyclerViewAdapter. The helper reports each step of a vertical
 * drag to onMove, which passes both adapter positions to the adapter so it can reorder its list
 * and notify the view.
 */
package com.elrotix.xlmusic.widgets.dragrecycleview;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves rows of a CdsRecyclerViewAdapter up and down on a long press drag.
 */
public class CdsItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    public interface ItemDragCompleteListener {
        void onItemDragComplete(int fromPosition, int toPosition);
    }

    public interface ItemSwipeCompleteListener {
        void onItemSwipeComplete(int position);
    }

    private final CdsRecyclerViewAdapter<?, ?> adapter;

    public CdsItemTouchCallback(CdsRecyclerViewAdapter<?, ?> adapter) {
        // Drag flags are up and down only, and swipe flags are zero, so the helper offers no swipe
        // gesture.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
