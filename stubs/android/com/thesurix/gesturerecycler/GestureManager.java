// Replaces com.thesurix.gesturerecycler (gesture-recycler, JCenter only, not served here): drag and swipe over ItemTouchHelper.
package com.thesurix.gesturerecycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Attaches an ItemTouchHelper to a RecyclerView whose adapter is a GestureAdapter. */
public class GestureManager {
    private GestureManager(final RecyclerView recyclerView, final Builder b) {
        final GestureAdapter<?, ?> adapter = (GestureAdapter<?, ?>) recyclerView.getAdapter();
        adapter.touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            private int from = -1, to;

            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
                GestureViewHolder h = (GestureViewHolder) holder;
                // Swipe directions are fixed to left and right here, while the library's Builder
                // lets setSwipeFlags choose them.
                return makeMovementFlags(h.canDrag() ? b.dragFlags : 0,
                        b.swipe && h.canSwipe() ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return b.longPressDrag;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return b.swipe;
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                if (from == -1) {
                    from = holder.getAdapterPosition();
                }
                to = target.getAdapterPosition();
                adapter.notifyItemMoved(holder.getAdapterPosition(), to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                adapter.itemSwiped(holder.getAdapterPosition());
            }

            @Override
            public void clearView(RecyclerView rv, RecyclerView.ViewHolder holder) {
                super.clearView(rv, holder);
                if (from != -1 && from != to) {
                    adapter.itemReordered(from, to);
                }
                from = -1;
            }
        });
        adapter.manualDrag = b.manualDrag;
        adapter.touchHelper.attachToRecyclerView(recyclerView);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private boolean swipe = true, longPressDrag = true, manualDrag;
        private int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder setSwipeEnabled(boolean enabled) {
            swipe = enabled;
            return this;
        }

        public Builder setLongPressDragEnabled(boolean enabled) {
            longPressDrag = enabled;
            return this;
        }

        public Builder setManualDragEnabled(boolean enabled) {
            manualDrag = enabled;
            return this;
        }

        public Builder setDragFlags(int flags) {
            dragFlags = flags;
            return this;
        }

        public GestureManager build() {
            return new GestureManager(recyclerView, this);
        }
    }
}
