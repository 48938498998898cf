/*
 * Callback that receives the selected item and its position.
 */
package com.solnoren.liivtalk.messenger.adapter.base;

import com.solnoren.liivtalk.messenger.model.base.ItemInterface;

public interface IItemSelectedListener {
    public void onSelected(ItemInterface item, int position);
}
