/*
 * Callback for a selected item, passed with a list of items and its position.
 */
package com.solnoren.liivtalk.messenger.adapter.base;

import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import java.util.ArrayList;

public interface IItemGroupSelectedListener {
    public void onGroupSelected(ItemModel item, ArrayList<ItemModel> items, int position);
}
