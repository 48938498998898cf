/*
 * Handles taps and long presses on the friend list's index bar, and both do the same thing. Each
 * shows the index bar and a bubble with the tapped keyword, scrolls the fragment's list to the
 * given position, and hides the bubble 3 seconds later. It works directly on the fragment's
 * package-private views, flag and shared handler.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solnoren.liivtalk.messenger.model.base.ItemInterface;

import unnamed.ItemClickListener;

class IndexClickListener implements ItemClickListener {
    final ChooseFriendDialogFragment fragment;

    IndexClickListener(ChooseFriendDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final ItemInterface parent, final int position, final String keyword) {
        fragment.llRecyclerViewIndexBg.showLayout();
        fragment.llIndexTextBg.setVisibility(View.VISIBLE);
        fragment.tvIndexText.setText(keyword);

        Runnable showPopupRun = new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 20);
            }
        };

        final Handler handler = new Handler();
        handler.postDelayed(showPopupRun, 10);

        fragment.isllIndexTextHandler = true;
        if (fragment.isllIndexTextHandler) {
            // Before posting a new 3000 ms hide, cancels messages with what 0 on the fragment's
            // shared handler.
            fragment.mllIndexTextHandler.removeMessages(0);
        }
        fragment.mllIndexTextHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.isllIndexTextHandler = false;
                fragment.llIndexTextBg.setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public void onItemLongClick(final ItemInterface parent, final int position, final String keyword) {
        fragment.llRecyclerViewIndexBg.showLayout();
        fragment.llIndexTextBg.setVisibility(View.VISIBLE);
        fragment.tvIndexText.setText(keyword);

        Runnable showPopupRun = new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 20);
            }
        };

        final Handler handler = new Handler();
        handler.postDelayed(showPopupRun, 10);

        fragment.isllIndexTextHandler = true;
        if (fragment.isllIndexTextHandler) {
            fragment.mllIndexTextHandler.removeMessages(0);
        }
        fragment.mllIndexTextHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.isllIndexTextHandler = false;
                fragment.llIndexTextBg.setVisibility(View.GONE);
            }
        }, 3000);
    }
}
