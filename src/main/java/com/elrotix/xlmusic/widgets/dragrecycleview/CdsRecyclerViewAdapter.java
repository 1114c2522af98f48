/*
 * Uses a mutable list as the only source of rows. Drag steps and dismissals change that list in
 * place and then post the matching notify call, so RecyclerView animates the change.
 */
package com.elrotix.xlmusic.widgets.dragrecycleview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter over a list whose rows can be dragged to a new place or swiped away; both change the
 * list given to the constructor.
 */
public abstract class CdsRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> items;

    public CdsRecyclerViewAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract void bindHolder(VH holder, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift the rows in between, so the item moves rather than trading places:
        // moving from 1 to 3 on [A, B, C, D] gives [A, C, D, B]. Equal positions run no swap but
        // still notify.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }
}
