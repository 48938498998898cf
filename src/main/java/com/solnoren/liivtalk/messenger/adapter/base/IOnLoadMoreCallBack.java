/*
 * Callback asking the listener to load more items, given a page number.
 */
package com.solnoren.liivtalk.messenger.adapter.base;

public interface IOnLoadMoreCallBack {
    public void onLoadMore(int page);
}
