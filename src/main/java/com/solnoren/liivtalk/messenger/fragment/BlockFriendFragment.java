/*
 * Lists blocked friends taken from userManager.getBlockedFriendItems, and swaps in an empty-state
 * layout when the list is too short to show. setAdapter builds a new adapter during initProcess
 * and again after SendBird user info updates. refreshAdapter reloads the items into the existing
 * adapter. okDialog shows an overlay that hides itself after 1500 ms, and the close button goes
 * back.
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
import com.solnoren.liivtalk.messenger.adapter.BlockFriendAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;

public class BlockFriendFragment extends MsgNativePageFragmentBase {
    private static final String TAG = "BlockFriendFragment";

    private BlockFriendAdapter adapter;

    private RecyclerView recyclerView;
    private LinearLayout blockFriendEmptyLayout;

    private FrameLayout okDialogLayout;

    /**
     * Returns early when checkQueryFriendList fails; no other state is restored in either case.
     */
    @Override
    public void restoreState(Bundle bundle) {
        if (!checkQueryFriendList(bundle)) {
            return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.block_friend_fragment, container, false);
        blockFriendEmptyLayout = v.findViewById(R.id.blockFriendEmptyLayout);
        recyclerView = v.findViewById(R.id.recyclerView);
        okDialogLayout = v.findViewById(R.id.okDialogLayout);
        return v;
    }

    @Override
    protected void initProcess(Bundle bundle) {
        setAdapter();
    }


    private void setAdapter() {
        RecyclerView.LayoutManager layoutManagerVertical = new LinearLayoutManager(getActivity2(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManagerVertical);
        adapter = new BlockFriendAdapter(getActivity2(), this);
        // Two row layouts are registered, one for friend rows and one for category rows.
        adapter.setResourceIds(new int[]{R.layout.itemview_hide_friend_list, R.layout.itemview_common_category});
        ArrayList blockFrinedLsit = userManager.getBlockedFriendItems(getActivity2());
        // A list with one item or none counts as empty, so the empty layout shows. For example, a
        // list of size 1 hides the RecyclerView.
        if (blockFrinedLsit.size() > 1) {
            blockFriendEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            blockFriendEmptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The list is set even while hidden, so refreshAdapter can later show it with data in
        // place.
        adapter.setList(blockFrinedLsit);
        recyclerView.setAdapter(adapter);

    }

    public void refreshAdapter() {
        ArrayList blockFrinedLsit = userManager.getBlockedFriendItems(getActivity2());
        // Only a non-empty result replaces the adapter's list. When it is empty the old items stay
        // in the adapter and only the visibility changes.
        if (blockFrinedLsit.size() > 1) {
            blockFriendEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setList(blockFrinedLsit);
            adapter.notifyDataSetChanged();
        } else {
            blockFriendEmptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
     * that has one, such as the main thread.
     */
    public void okDialog() {
        okDialogLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                okDialogLayout.setVisibility(View.GONE);
            }
        }, 1500);
    }



    @Override
    protected void onSendBirdUserInfoUpdated() {
        // The progress bar is hidden before the list is rebuilt from the refreshed user data.
        hideProgressBar();
        setAdapter();
    }


    @Override
    protected void onSendBirdConnected() {
    }

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        dialogController.hideProgressBar();
        SendbirdManager.showSendBirdError(getActivity2(), e);
        getActivity2().navigateToHome();
    }


    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, and only btnClose is handled here, by going
        // back.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnClose:
                ((HandMainActivity) getContext()).onBackPressed();
                break;
        }
    }


}
