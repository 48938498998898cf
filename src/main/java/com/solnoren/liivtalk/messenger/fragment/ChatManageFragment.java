/*
 * Shows the user's Sendbird group channels in a list, with a panel for when nothing matches a
 * search. onCreateView binds the views and starts the profile animation. initProcess then builds
 * the adapter and calls setData(true). If the channel list is still empty, setData hands off to
 * the connection check, and onSendBirdConnected later loads the channels and calls setData(false).
 * Search results come back through iSearchableCallBack, which replaces the adapter's contents.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatManageListAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactListListener;
import unnamed.DrawableUtil;
import unnamed.ItemSearcher;
import unnamed.ReflectiveConfig;
import unnamed.SizedLabel;
import unnamed.StringFormatUtils;

public class ChatManageFragment extends MsgNativePageFragmentBase {
    private TextView tvMainTitle;
    private ImageButton tvSubText;
    private LinearLayout wrapperNoSearch;

    /**
     * Rebuilt on every setData call, so each load replaces the previous searcher and its item set.
     */
    private ItemSearcher hangleSearchUtil;

    private ChatManageListAdapter adapter;
    private RecyclerView recyclerView;

    private ImageView ivProfile;
    private AnimationDrawable animationDrawable;

    private final String[] preInputData = new String[] {null};

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat_manage, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);
        tvMainTitle = v.findViewById(R.id.tvMainTitle);
        tvSubText = v.findViewById(R.id.tvSubText);
        wrapperNoSearch = v.findViewById(R.id.wrapperNoSearch);
        ivProfile = v.findViewById(R.id.ivProfile);
        // The cast expects the ivProfile background to be an AnimationDrawable; the null check
        // only covers a view with no background.
        animationDrawable = (AnimationDrawable) v.findViewById(R.id.ivProfile).getBackground();
        if (animationDrawable != null) animationDrawable.start();
        tvMainTitle.setText(getString(ReflectiveConfig.sdkFlagHigh ? R.string.msg_chat_manage_title_debug : R.string.msg_chat_manage_title));
        tvSubText.setOnClickListener(this);

        setButton();
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the start() in onCreateView so the frame animation does not keep running
        // after the fragment leaves its activity.
        if (animationDrawable != null) animationDrawable.stop();
    }

    private void setButton() {
        // Icon names come as a comma-separated pair; the second one is shown on the sub button
        HandMainActivity activity = (HandMainActivity) getActivity2();
        String icons = activity.getHeaderToolbar().getSubButtonIcons();
        if(StringFormatUtils.isBlankOrUnmatched(icons) == false) {

            String[] iconNames = icons.split(",");
            // At least two names are needed: "a,b,c" passes and shows "b", while a single name
            // like "a" leaves the button's layout image unchanged.
            if(iconNames != null && iconNames.length >= 2) {
                Drawable iconMessenger = DrawableUtil.loadDrawable(getActivity2(), iconNames[0]);
                Drawable iconBot = DrawableUtil.loadDrawable(getActivity2(), iconNames[1]);
                tvSubText.setImageDrawable(iconBot);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.tvSubText) {
            // The sub button's only action is handing a reset to apiController.
            apiController.onReset();
        }
    }

    /**
     * Given to the ItemSearcher built in setData; each reported result list decides whether the
     * list or the no-results panel is shown.
     */
    private ContactListListener iSearchableCallBack = new ContactListListener() {
        @Override
        public void onContactsLoaded(List<SizedLabel> result) {
            // A null result leaves the current list and panel visibility untouched.
            if (result == null) return;
            int recodeNumber = result.size();
            if (recodeNumber < 1) {
                recyclerView.setVisibility(View.GONE);
                wrapperNoSearch.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                wrapperNoSearch.setVisibility(View.GONE);

                ArrayList<ChannelModel> items = new ArrayList<>();
                for (int i = 0, len = result.size(); i < len; i++) {
                    // Each result must be a ChannelModel, since the searcher is filled from the
                    // channel list info.
                    items.add((ChannelModel) result.get(i));
                }

                // Clearing before setList makes the search result replace the list rather than
                // append to it.
                adapter.clear();
                adapter.setList(items);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void initProcess(Bundle savedInstanceState) {
        adapter = new ChatManageListAdapter(getActivity(), this);
        adapter.setResourceId(R.layout.itemview_chat_manage);
        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);

        boolean loadingProgressNeeded = true;
        setData(loadingProgressNeeded);
    }

    private void setData(boolean loadingProgressNeeded) {
        // Only the first pass (true) redirects an empty list to the connection check. The reload
        // path passes false, so an account with no channels still reaches the code below instead
        // of looping back to reconnect.
        if(loadingProgressNeeded == true && sendbirdManager.isChannelListEmpty() == true) {
            checkSendBirdConnection();
            return;
        }

        adapter.addAll(sendbirdManager.getChannelListInfo());

        hangleSearchUtil = new ItemSearcher(iSearchableCallBack);
        hangleSearchUtil.setItems(sendbirdManager.getChannelListInfo());

        // With no channels, the panel keeps its layout visibility; otherwise it is hidden so the
        // list shows.
        if (sendbirdManager.isChannelListEmpty() == false) {
            wrapperNoSearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSendBirdConnected() {
        sendbirdManager.getEmptyQuery();
        sendbirdManager.loadChannelList(false, new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                // The progress bar is hidden before the error check, so it goes away whether or
                // not the load fails.
                dialogController.hideProgressBar();
                if (e != null) {    // Error
                    SendbirdManager.showSendBirdError(getContext(), e);
                    return;
                }
                // false skips the empty-list guard in setData, so the freshly loaded list is
                // always applied.
                boolean loadingProgressNeeded = false;
                setData(loadingProgressNeeded);
            }
        });
    }
}
