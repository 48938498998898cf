/*
 * Shows the user's hidden friends, taken from userManager, in a RecyclerView that uses a friend
 * row layout and a category row layout, and switches to an empty layout when the list is short.
 * setAdapter builds a new adapter on init and again after SendBird user info updates.
 * refreshAdapter reloads the list into the existing adapter. okDialog briefly shows an overlay,
 * the close button triggers the host activity's back press, and a failed SendBird connection shows
 * the error and returns home.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.HideFriendAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;

public class HideFriendFragment extends MsgNativePageFragmentBase {
    private static final String TAG = "HideFriendFragment";

    private LinearLayout hideFriendEmptyLayout;

    private RecyclerView recyclerView;
    private HideFriendAdapter adapter;
    private FrameLayout okDialogLayout;

    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity2(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new HideFriendAdapter(getActivity2(), this);
        // Two row layouts, a hidden-friend row and a category row; the adapter decides which one
        // each item uses.
        adapter.setResourceIds(new int[]{R.layout.itemview_hide_friend_list, R.layout.itemview_common_category});

        ArrayList hideFriendList = userManager.getHiddenFriendItems(getActivity2());
        // The list shows only with more than one item. With 0 or 1 items the empty layout is
        // shown, although the adapter still receives the list.
        if (hideFriendList.size() > 1) {
            hideFriendEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            hideFriendEmptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        adapter.setList(hideFriendList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void restoreState(final Bundle bundle) {
        if (checkQueryFriendList(bundle)) {
        }
    }

    @Override
    protected void initProcess(final Bundle bundle) {
        setAdapter();
    }

    public void okDialog() {
        okDialogLayout.setVisibility(View.VISIBLE);
        // The overlay is hidden after 1500 ms. The no-argument Handler binds to the calling
        // thread's Looper, so okDialog must be called from a thread that has one, such as the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                okDialogLayout.setVisibility(View.GONE);
            }
        }, 1500);
    }


    @Override
    public void onClick(View v) {
        // Lets the base class handle the click first; only btnClose is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnClose:
                ((HandMainActivity) getContext()).onBackPressed();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hide_friend_fragment, container, false);

        hideFriendEmptyLayout = v.findViewById(R.id.hideFriendEmptyLayout);
        recyclerView = v.findViewById(R.id.recyclerView);

        okDialogLayout = v.findViewById(R.id.okDialogLayout);

        return v;
    }

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        // Shows the connection error and then leaves the screen for home.
        SendbirdManager.showSendBirdError(getActivity2(), e);
        getActivity2().navigateToHome();
    }

    @Override
    protected void onSendBirdConnected() {

    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        // Rebuilds the adapter from a fresh list once user info arrives, replacing the one set in
        // initProcess.
        hideProgressBar();
        setAdapter();
    }

    /**
     * Reuses the adapter from setAdapter, so that must have run first. In the short-list branch
     * only the visibility changes, and the adapter keeps its old list.
     */
    public void refreshAdapter() {

        ArrayList hideFriendList = userManager.getHiddenFriendItems(getActivity2());

        if (hideFriendList.size() > 1) {
            hideFriendEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            adapter.setList(hideFriendList);
            adapter.notifyDataSetChanged();
        } else {
            hideFriendEmptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
