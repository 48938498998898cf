/*
 * Adds no behavior of its own and only passes the context to GridViewPagerAdapter.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;

import com.solnoren.liivtalk.messenger.view.gridpager.GridViewPagerAdapter;

public class EmojiAdapter extends GridViewPagerAdapter {

    public EmojiAdapter(Context context) {
        super(context);
    }
}
