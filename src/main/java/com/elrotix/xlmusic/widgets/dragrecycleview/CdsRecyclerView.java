/*
 * Extends RecyclerView with tap and long-press callbacks reported as adapter positions, and with
 * optional drag reordering. A GestureDetector sees every touch through an item touch listener that
 * never intercepts, so scrolling and the row views still get their events. positionAt maps taps
 * and long presses on a row to that row's adapter position. enableItemDrag attaches an
 * ItemTouchHelper built around whatever adapter is set at that moment.
 */
package com.elrotix.xlmusic.widgets.dragrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows can be reordered by dragging (enableItemDrag) and that reports taps
 * and long presses on rows.
 */
public class CdsRecyclerView extends RecyclerView {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemLongPressListener {
        void onItemLongClick(int position);
    }

    private ItemTouchHelper itemTouchHelper;
    private ItemClickListener itemClickListener;
    private ItemLongPressListener itemLongPressListener;

    public CdsRecyclerView(Context context) {
        this(context, null);
    }

    public CdsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener fields are read only when a gesture fires, so listeners set after
        // construction still take effect. A gesture over empty space, or over a row with no
        // settled adapter position, gives NO_POSITION and is dropped.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = positionAt(e);
                if (itemClickListener != null && position != NO_POSITION) {
                    itemClickListener.onItemClick(position);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = positionAt(e);
                if (itemLongPressListener != null && position != NO_POSITION) {
                    itemLongPressListener.onItemLongClick(position);
                }
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning false lets every event pass on, so the detector only watches.
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private int positionAt(MotionEvent e) {
        View child = findChildViewUnder(e.getX(), e.getY());
        return child != null ? getChildAdapterPosition(child) : NO_POSITION;
    }

    /**
     * Lets the rows of the CdsRecyclerViewAdapter set before be dragged to a new place.
     */
    public void enableItemDrag() {
        // Detaching any earlier helper first keeps repeated calls from stacking two helpers. If
        // the adapter is null or of another type, drag stays off. The helper keeps this adapter,
        // so after a later setAdapter this method must be called again.
        disableItemDrag();
        if (getAdapter() instanceof CdsRecyclerViewAdapter) {
            itemTouchHelper = new ItemTouchHelper(new CdsItemTouchCallback((CdsRecyclerViewAdapter<?, ?>) getAdapter()));
            itemTouchHelper.attachToRecyclerView(this);
        }
    }

    public void disableItemDrag() {
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongPressListener(ItemLongPressListener listener) {
        itemLongPressListener = listener;
    }
}
