package com.elrotix.xlmusic.radioedithelper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked to start dragging a row.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
