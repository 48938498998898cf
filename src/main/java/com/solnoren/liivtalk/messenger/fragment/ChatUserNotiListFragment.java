/*
 * Shows the notices stored as a "noti_list" JSON array in a Sendbird group channel's data, sorted
 * newest first, and opens the detail or registration page for them. makeRequestData puts the
 * notice id and channel into static fields, which the item listener, the list builder and the
 * click handler read later. Once Sendbird is connected, user info is updated or a server response
 * arrives, processAfterSendBirdConnected marks the channel read, parses the notices and registers
 * a channel handler that re-parses them on each channel change; onDestroyView removes that
 * handler. An empty-state layout replaces the RecyclerView whenever no notice can be shown.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatNotiAdapter;
import com.solnoren.liivtalk.messenger.adapter.ChatNotiAdapter.ChatNotiItemModel;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatItemListener;

public class ChatUserNotiListFragment extends MsgNativePageFragmentBase {

    /**
     * Serves as the handler identifier both when the channel handler is added in
     * setSendbirdHandler and when it is removed in onDestroyView, so the two calls must keep using
     * the same key.
     */
    private final static String TAG = ChatUserNotiListFragment.class.getSimpleName();

    private ImageButton btnLeft = null;
    private TextView tvTitle = null;
    private Button btnRight = null;
    private RecyclerView recyclerView = null;

    private LinearLayout wrapperNoNotiDescription = null;
    private Button btnNoNotiDescription = null;

    private ChatNotiAdapter chatNotiAdapter = null;
    private LinearLayoutManager mLayoutManager = null;

    /**
     * Models built from mNotiInfoList; the same list object is cleared and refilled on each
     * refresh once it exists.
     */
    private ArrayList<ChatNotiItemModel> mNotiList = null;
    /**
     * Raw "noti_list" array parsed from the channel data by setNoticeData.
     */
    private JSONArray mNotiInfoList = null;

    /**
     * Static, so every instance of this fragment shares these two values; each makeRequestData
     * call overwrites them.
     */
    private static String selectNoticeId;
    private static GroupChannel currentGroupChannel;

    /**
     * The returned Bundle is empty; it only has to be non-null so initProcess gets past its null
     * check, while the arguments travel through the static fields.
     */
    public static Bundle makeRequestData(String noticeId, GroupChannel groupChannel) {
        Bundle bundle = new Bundle();
        selectNoticeId = noticeId;
        currentGroupChannel = groupChannel;
        return bundle;
    }

    private ChatItemListener iSelectedItemListener = new ChatItemListener() {
        @Override
        public void onItemClick(ItemInterface item) {
            // Opens the detail page for the tapped item with the same channel and notice id this
            // page received.
            apiController.onBundleEvent("Local099997", ChatUserNotiDetailFragment.makeRequestData(currentGroupChannel, item, selectNoticeId));
        }

        @Override
        public void onItemLongClick(int oper, ItemModel item) {
        }
    };

    //========================================================================================================================================
    // Adapter
    //========================================================================================================================================

    private void setAdapter() {
        chatNotiAdapter = new ChatNotiAdapter(getActivity(), this, iSelectedItemListener);
        chatNotiAdapter.setResourceId(R.layout.itemview_chat_noti);
        // If setNoticeData has not filled mNotiInfoList yet, this call only shows the empty-state
        // layout, and the adapter receives mNotiList as it stands, possibly null.
        setChatNotiData(mNotiInfoList);
        chatNotiAdapter.setList(mNotiList);

        mLayoutManager = new LinearLayoutManager(attachedContext);
        recyclerView.setLayoutManager(mLayoutManager);
        // With no item animator, full refreshes through notifyDataSetChanged redraw without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(chatNotiAdapter);
    }

    /**
     * Null or empty input shows the empty-state layout and leaves mNotiList and the adapter
     * untouched.
     */
    private void setChatNotiData(JSONArray infoList) {
        if (infoList == null || infoList.length() == 0) {
            wrapperNoNotiDescription.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        wrapperNoNotiDescription.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        if (mNotiList == null) {
            mNotiList = new ArrayList<>();
        } else {
            mNotiList.clear();
        }

        // The adapter is emptied here and receives the rebuilt list only at the end, after
        // sorting.
        chatNotiAdapter.clear();
        for (int i = 0; i < infoList.length(); i++) {
            ChatNotiItemModel item = null;
            try {
                // An entry that throws JSONException or yields null is skipped, so one bad notice
                // does not hide the others.
                item = ChatNotiItemModel.setChilItem(currentGroupChannel, mNotiInfoList.getJSONObject(i), selectNoticeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (item != null) {
                mNotiList.add(item);
            }
        }

        // Every entry may be skipped; the empty-state layout is then shown again even though the
        // array had entries.
        if (mNotiList.size() <= 0) {
            wrapperNoNotiDescription.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        Collections.sort(mNotiList, new Comparator<ItemInterface>() {
            @Override
            public int compare(ItemInterface item1, ItemInterface item2) {
                ChatNotiItemModel item = (ChatNotiItemModel) item1;
                ChatNotiItemModel item_next = (ChatNotiItemModel) item2;

                // Reversed string comparison puts the larger sDate first: with sDate "2" and "3",
                // compare returns a positive value, so the "3" item comes first. Being
                // lexicographic, this matches time order only when all dates share one fixed-width
                // format.
                return item_next.sDate.compareTo(item.sDate);
            }
        });

        chatNotiAdapter.setList(mNotiList);
        chatNotiAdapter.notifyDataSetChanged();
    }

    /**
     * An empty data string skips parsing, so the list is redrawn from the previous mNotiInfoList;
     * data that does not parse, or has no "noti_list" array, sets it to null and leaves the view
     * unchanged.
     */
    private void setNoticeData() {
        String json = currentGroupChannel.getData();

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject content = new JSONObject(json);
                mNotiInfoList = content.getJSONArray("noti_list");
            } catch (JSONException e) {
                mNotiInfoList = null;
            }
        }

        if (mNotiInfoList != null) {
            setChatNotiData(mNotiInfoList);
        }
    }

    private void setSendbirdHandler() {
        // Set before registering so processAfterSendBirdConnected, which several callbacks
        // trigger, loads and registers only once.
        isBindChannelHandler = true;
        SendBird.addChannelHandler(TAG, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {

            }

            @Override
            public void onChannelChanged(BaseChannel baseChannel) {
                // Reacts to a change on any group channel, but always re-reads
                // currentGroupChannel's data.
                if (baseChannel instanceof GroupChannel) {
                    setNoticeData();
                }
            }
        });
    }

    /**
     * Shared by the connect, user-info and server-response callbacks; the isBindChannelHandler
     * check lets the body run only until setSendbirdHandler sets that flag.
     */
    private void processAfterSendBirdConnected() {
        if (currentGroupChannel == null)
            return;

        if (!isBindChannelHandler && currentGroupChannel != null) {
            // markAsRead is called only when unread messages exist.
            if (currentGroupChannel.getUnreadMessageCount() > 0) {
                currentGroupChannel.markAsRead();
            }

            setNoticeData();

            setSendbirdHandler();
        }
    }

    //========================================================================================================================================
    // Override
    //========================================================================================================================================

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_chat_user_noti, container, false);

        btnLeft = rootView.findViewById(R.id.btnLeft);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        btnRight = rootView.findViewById(R.id.btnRight);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        wrapperNoNotiDescription = rootView.findViewById(R.id.wrapperNoNotiDescription);
        btnNoNotiDescription = rootView.findViewById(R.id.btnNoNotiDescription);

        // Adds a vertical divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), DividerItemDecoration.VERTICAL));
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnNoNotiDescription.setOnClickListener(this);

        // Must run after the views above are found, because setChatNotiData toggles recyclerView
        // and wrapperNoNotiDescription.
        setAdapter();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removing the handler keeps later channel changes from calling setNoticeData on a
        // destroyed view.
        SendBird.removeChannelHandler(TAG);
    }

    @Override
    protected void initProcess(Bundle bundle) {
        // checkSendBirdConnection is inherited; all three connection callbacks below funnel into
        // processAfterSendBirdConnected or close the page.
        if (bundle == null)
            return;
        checkSendBirdConnection();
    }

    @Override
    public void restoreState(Bundle args) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft: {
                JSONObject uiData = new JSONObject();
                try {
                    // The result sent back to the caller carries updateMetaInfo set to "Y".
                    uiData.put("updateMetaInfo", "Y");

                } catch (JSONException e) {

                }

                finishWithResultAndCode("Local099999", uiData, "C061997");
                break;
            }
            // The empty-state button and the right button both open registration.
            case R.id.btnNoNotiDescription:
            case R.id.btnRight: {
                // The count comes from the channel's current data, not from mNotiList, so entries
                // that failed to build still count; if the data does not parse, the count stays 0.
                int noti_count = 0;
                try {
                    JSONObject content = new JSONObject(currentGroupChannel.getData());
                    JSONArray metaInfoList = content.getJSONArray("noti_list");
                    noti_count = metaInfoList.length();
                } catch (JSONException e) {
                }

                // At the limit the alert is shown and registration is not opened: 50 entries block
                // it, 49 let it proceed.
                if (noti_count >= 50) {
                    getActivity2().showAlert(getString(R.string.msg_dialog_notice_list_confirm_reg_notice), getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    break;
                }

                // A null item makes the registration page start with an empty editor and send a
                // null notice id.
                apiController.onBundleEvent("Local099998", ChatUserNotiRegFragment.makeRequestData(selectNoticeId, null, currentGroupChannel));
                break;
            }
        }
    }

    @Override
    public void onServerResponse(String requestCode, JSONObject responseData) {
        super.onServerResponse(requestCode, responseData);
        // The base class handles the response first; the once-only guard in
        // processAfterSendBirdConnected keeps repeated responses from reloading.
        processAfterSendBirdConnected();
    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        processAfterSendBirdConnected();
    }

    @Override
    protected void onSendBirdConnected() {
        processAfterSendBirdConnected();
    }

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        // A failed connection hides the progress bar, shows the Sendbird error and closes the
        // page.
        dialogController.hideProgressBar();
        SendbirdManager.showSendBirdError(getActivity2(), e);
        apiController.finishPage();
    }

    @Override
    public void onUpdateActivity(String action, boolean isInit, View animFromView) {
        super.onUpdateActivity(action, isInit, animFromView);
    }

}
