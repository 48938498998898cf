/*
 * Callbacks for moving a row from one position to another and for dismissing a row by position.
 */
package com.solnoren.liivtalk.messenger.adapter.base;

public interface IItemTouchHelperListener {
    public boolean onItemMove(int fromPosition, int toPosition);
    public void onItemDismiss(int position);
}
