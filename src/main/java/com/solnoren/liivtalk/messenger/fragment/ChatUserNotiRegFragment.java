/*
 * Lets the user write a new channel notice or edit an existing one, then saves it through
 * sendbirdManager. makeRequestData puts the channel, notice id and optional item into static
 * fields. When an item is given, its sInfo fills the editor and its sNoticeId is sent with the
 * update; otherwise a null id is sent. The right button sends non-empty text with type "TEXT" and,
 * on success, finishes with an empty result under "Local099998", the same code the list page uses
 * to open this one.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatNotiAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.Map;

import org.json.JSONObject;

public class ChatUserNotiRegFragment extends MsgNativePageFragmentBase {


    private ImageButton btnLeft = null;
    private TextView tvTitle = null;
    private Button btnRight = null;
    private EditText content = null;

    /**
     * Static, so these values are shared by all instances and overwritten by each makeRequestData
     * call.
     */
    private static ChatNotiAdapter.ChatNotiItemModel chatNotiItemModel;
    private static String selectNoticeId;
    private static GroupChannel currentGroupChannel;

    /**
     * The Bundle comes back empty; the three arguments reach the fragment only through the static
     * fields, and a null item means a new notice.
     */
    public static Bundle makeRequestData(String noticeId, ChatNotiAdapter.ChatNotiItemModel item, GroupChannel groupChannel) {
        Bundle bundle = new Bundle();
        currentGroupChannel = groupChannel;
        selectNoticeId = noticeId;
        chatNotiItemModel = item;
        return bundle;
    }

    //========================================================================================================================================
    // Override
    //========================================================================================================================================

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_chat_user_noti_reg, container, false);
        btnLeft = rootView.findViewById(R.id.btnLeft);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        btnRight = rootView.findViewById(R.id.btnRight);
        content = rootView.findViewById(R.id.content);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);

        // The editor is prefilled only in edit mode, when makeRequestData received an item.
        if (chatNotiItemModel != null) {
            content.setText(chatNotiItemModel.sInfo);
        }
        return rootView;
    }

    @Override
    protected void initProcess(Bundle bundle) {

    }

    @Override
    public void restoreState(Bundle args) {

    }

    private void setViewItem() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft: {
                // Leaves through onReset without returning a result.
                apiController.onReset();
                break;
            }
            case R.id.btnRight: {
                // Only a zero-length text is ignored; TextUtils.isEmpty treats whitespace-only
                // text as non-empty, so it is sent.
                if (TextUtils.isEmpty(content.getText().toString())) {
                    return;
                }

                // A null id is passed when there is no item, the case the list page's right button
                // uses.
                String noticeId = chatNotiItemModel != null ? chatNotiItemModel.sNoticeId : null;
                sendNoticeList(noticeId);
            }
        }
    }

    public void sendNoticeList(String noticeId) {
        // The editor's current text is read when the request is built, not when the callback runs.
        sendbirdManager.updateChannelNotice(this, currentGroupChannel, content.getText().toString(), "TEXT", "", noticeId, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException e) {
                // The progress bar is hidden before either outcome is handled.
                dialogController.hideProgressBar();
                if (e != null) {
                    SendbirdManager.showSendBirdError(getContext(), e);
                    return;
                }

                // An empty JSON object is returned; the caller gets only the request code.
                apiController.finishWithResult("Local099998", new JSONObject());
            }
        });

    }

    @Override
    public void onServerResponse(String requestCode, JSONObject responseData) {
        super.onServerResponse(requestCode, responseData);

    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        // A user-info update only hides the progress bar on this page.
        dialogController.hideProgressBar();
    }

    @Override
    protected void onSendBirdConnected() {

    }

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        // A failed connection shows the Sendbird error and closes the page.
        dialogController.hideProgressBar();
        SendbirdManager.showSendBirdError(getActivity2(), e);
        apiController.finishPage();
    }

    @Override
    public void onUpdateActivity(String action, boolean isInit, View animFromView) {
        super.onUpdateActivity(action, isInit, animFromView);
        setViewItem();
    }
}
