package com.elrotix.xlmusic.radioedithelper;

/**
 * An adapter whose rows an ItemTouchHelper can move or dismiss.
 */
public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
