/*
 * Shows one channel notice in detail, with the author's avatar, name, time and text. A menu lets
 * the user set or clear the notice as the channel notice, edit it or delete it. As in the message
 * detail page, makeRequestData fills static fields that onCreateView and every handler read, and
 * the Bundle it returns is empty. Menu choices call channel metadata and notice-list operations
 * through sendbirdManager, then either close the page with a result object or open the notice list
 * or registration page. The static selectNoticeId records which notice is active on the channel
 * and changes as notices are set or cleared.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatNotiAdapter;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AvatarHelper;
import unnamed.ChatScreenContext;
import unnamed.DateFormatUtil;
import unnamed.FriendListManager;
import unnamed.CommonUtil;
import unnamed.ItemCallback;

public class ChatUserNotiDetailFragment extends MsgNativePageFragmentBase {
    /**
     * This static state is shared by all instances and by the menu callbacks, and each
     * makeRequestData call replaces it.
     */
    static ChatNotiAdapter.ChatNotiItemModel chatNotiItemModel = null;
    static GroupChannel currentGroupChannel = null;
    /**
     * Id of the notice currently set on the channel, as passed in. sendNotice sets it,
     * clearNoticication clears it, and it is passed on to the list and registration pages.
     */
    static String selectNoticeId = null;

    private ImageButton btnLeft = null;
    private TextView tvTitle = null;
    private Button btnRight = null;
    private ImageView ivProfile = null;
    private TextView tvName = null;
    private TextView tvDate = null;
    private ImageView ivMenu = null;
    private TextView tvContent = null;

    /**
     * item must be a ChatNotiAdapter.ChatNotiItemModel, or the cast throws ClassCastException. The
     * returned Bundle carries nothing.
     */
    public static Bundle makeRequestData(GroupChannel currentGroupChannel, ItemInterface item, String activeNoticeID) {
        Bundle req = new Bundle();

        ChatUserNotiDetailFragment.currentGroupChannel = currentGroupChannel;
        ChatUserNotiDetailFragment.chatNotiItemModel = (ChatNotiAdapter.ChatNotiItemModel)item;
        ChatUserNotiDetailFragment.selectNoticeId = activeNoticeID;

        return req;
    }

    @Override
    protected void initProcess(Bundle data) {

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onServerResponse(String id, JSONObject content){
        super.onServerResponse(id, content);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_user_noti_detail, container, false);

        btnLeft = view.findViewById(R.id.btnLeft);
        tvTitle = view.findViewById(R.id.tvTitle);
        btnRight = view.findViewById(R.id.btnRight);
        ivProfile = view.findViewById(R.id.ivProfile);
        tvName = view.findViewById(R.id.tvName);
        tvDate = view.findViewById(R.id.tvDate);
        ivMenu = view.findViewById(R.id.ivMenu);
        tvContent = view.findViewById(R.id.tvContent);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        ivMenu.setOnClickListener(this);

        tvName.setText(chatNotiItemModel.sName);
        // sDate must be a decimal number string, or Long.valueOf throws NumberFormatException.
        tvDate.setText(DateFormatUtil.formatTime(Long.valueOf(chatNotiItemModel.sDate)));
        tvContent.setText(chatNotiItemModel.sInfo);
        tvTitle.setText(ChannelModel.getChatTitle(currentGroupChannel, false));

        // Company channels get a generated avatar built from the first character of the resolved
        // user name, sized from 100dp converted to pixels. That name must not be empty, or
        // charAt(0) throws. Other channels load the profile image as a circle, passing the
        // profile2 drawable as well.
        if (ChannelModel.isCompanyChannel(currentGroupChannel)) {
            Bitmap tempBitmap = new AvatarHelper.HsvAvatarBuilder(
                    FriendListManager.getInstance().resolveUserName(true, chatNotiItemModel.sTalkId, chatNotiItemModel.sName).charAt(0),
                    CommonUtil.dpToPx(attachedContext, 100.0F)).build();

            BitmapDrawable d = new BitmapDrawable(attachedContext.getResources(), tempBitmap);
            ivProfile.setBackground(d);

        } else {
            AvatarHelper.loadCircleBitmap(getActivity2(), ivProfile, chatNotiItemModel.sProfileImage, R.drawable.profile2);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                apiController.onReset();
                break;

            case R.id.btnRight:
                // Resets as the back button does, then opens the notice list with the active
                // notice id and the channel.
                apiController.onReset();
                apiController.onBundleEvent("Local099999",
                        ChatUserNotiListFragment.makeRequestData(selectNoticeId, currentGroupChannel));
                break;

            case R.id.ivMenu:
                int descsID = 0;
                int actionID = 0;

                // The menu depends on whether the current user wrote the notice and whether it is
                // shown now. For example, the user's own shown notice uses notice_menu_my_show,
                // and a friend's notice that is not shown uses notice_menu_friend.
                if (chatNotiItemModel.isUserNotice(FriendListManager.getInstance().getMyTalkId())) {
                    actionID = 4;
                    descsID = chatNotiItemModel.isShow ? R.array.notice_menu_my_show : R.array.notice_menu_my;
                } else {
                    actionID = 2;
                    descsID = chatNotiItemModel.isShow ? R.array.notice_menu_friend_show : R.array.notice_menu_friend;
                }

                showMenuDialog(descsID, actionID);
                break;
        }
    }

    @Override
    protected void onSendBirdConnected() {}

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        dialogController.hideProgressBar();

        SendbirdManager.showSendBirdError(getActivity2(), e);
        // Without a connection the notice actions cannot run, so the error is shown and the page
        // is closed.
        apiController.finishPage();
    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        dialogController.hideProgressBar();
    }

    @Override
    public void onUpdateActivity(String content, boolean isPopup, View view) {
        super.onUpdateActivity(content, isPopup, view);

        setViewItem();
    }

    private void setViewItem() {

    }

    /**
     * The two metadata deletes are sent independently, with no order between them, and each
     * reports its own error. selectNoticeId is cleared before either result arrives.
     */
    public void clearNoticication() {
        selectNoticeId = null;

        sendbirdManager.deleteChannelMetaData(this, currentGroupChannel, "notice", new BaseChannel.DeleteMetaDataHandler(){
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    SendbirdManager.showSendBirdError(getContext(), e);
                }
            }
        });

        sendbirdManager.deleteChannelMetaData(this, currentGroupChannel, "notice_info", new BaseChannel.DeleteMetaDataHandler(){
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    SendbirdManager.showSendBirdError(getContext(), e);
                }
            }
        });
    }

    public void deleteNoticeList() {
        // Asks for this notice to be removed from the channel's notices by its id, and hides the
        // progress bar on any result.
        sendbirdManager.removeNotice(this, currentGroupChannel, chatNotiItemModel.sNoticeId, new GroupChannel.GroupChannelUpdateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                dialogController.hideProgressBar();

                if (e != null) {
                    SendbirdManager.showSendBirdError(getContext(), e);
                }
            }
        });
    }

    public void sendNotice() {
        // This notice is recorded as the active one before the server call, so the local id
        // changes even if the call fails.
        selectNoticeId = chatNotiItemModel.sNoticeId;

        // Sets the notice text as the channel notice with type TEXT and an empty string argument,
        // passing the item model along.
        sendbirdManager.setChannelNotice(this, currentGroupChannel, chatNotiItemModel.sInfo, "TEXT", "", chatNotiItemModel, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> metaData, SendBirdException e) {
                dialogController.hideProgressBar();

                if (e != null) {
                    SendbirdManager.showSendBirdError(getContext(), e);
                }
            }
        });
    }


    private void showMenuDialog(int descriptionId, int actionId) {
        ItemListDialogBuilder notiListBuilder = new ItemListDialogBuilder((ChatScreenContext)this.attachedContext, descriptionId, new ItemCallback() {
            @Override
            public void onItemSelected(int itemIndex, ItemModel item) {
                // Result object returned with Local099997 when the page closes. updateMetaInfo is
                // set to Y when the channel notice was cleared or the notice was deleted.
                JSONObject jsonObject = new JSONObject();

                switch (itemIndex) {
                    case 0:
                        // Option 0 toggles the notice: a shown notice is cleared from the channel
                        // metadata, and one not shown is set as the channel notice.
                        // finishWithResult runs right away, before the callbacks of either call
                        // return.
                        if (chatNotiItemModel.isShow) {
                            clearNoticication();
                            try { jsonObject.put("updateMetaInfo", "Y"); } catch (JSONException e) { }
                        } else {
                            sendNotice();
                        }

                        apiController.finishWithResult("Local099997", jsonObject);
                        break;


                    case 1:
                        // Editing opens only for the current user's own notice, and for anyone
                        // else this choice does nothing.
                        if (chatNotiItemModel.isUserNotice(FriendListManager.getInstance().getMyTalkId())) {
                            apiController.onReset();
                            apiController.onBundleEvent("Local099998",
                                    ChatUserNotiRegFragment.makeRequestData(selectNoticeId, chatNotiItemModel, currentGroupChannel));
                        }
                        break;


                    case 2:
                        if (chatNotiItemModel.isUserNotice(FriendListManager.getInstance().getMyTalkId())) {
                            final ArrayList<String> keys = new ArrayList<String>();
                            keys.add("notice_info");

                            // Reads the channel's current notice_info first, so the channel notice
                            // is cleared only when it is this notice. If notice_info holds
                            // notice_id n1 and this item's sNoticeId is n1, both notice keys are
                            // deleted. With n2, only the list entry is removed.
                            currentGroupChannel.getMetaData(keys, new BaseChannel.MetaDataHandler(){
                                @Override
                                public void onResult(Map<String, String> map, SendBirdException e) {
                                    if (e == null) { // Success.
                                        String currentNoticeInfo = map.get("notice_info");
                                        if (!TextUtils.isEmpty(currentNoticeInfo)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(currentNoticeInfo);
                                                String noticeId = jsonObject.getString("notice_id");

                                                if (!TextUtils.isEmpty(noticeId) && noticeId.equals(chatNotiItemModel.sNoticeId)) {
                                                    selectNoticeId = null;
                                                    clearNoticication();
                                                }
                                            } catch (JSONException e1) {
                                            }
                                        }
                                    }

                                    // Runs whether the metadata read succeeded, failed or held
                                    // JSON that could not be parsed, so removal from the list is
                                    // always requested. The jsonObject on the next line is the
                                    // outer result object, because the parsed one is scoped to the
                                    // try block above.
                                    deleteNoticeList();
                                    try { jsonObject.put("updateMetaInfo", "Y"); } catch (JSONException e2) { }
                                    apiController.finishWithResult("Local099997", jsonObject);
                                }
                            });
                        }
                        break;


                    // Indexes 3 and 4, and any other index, do nothing beyond the reset below.
                    case 3:
                    case 4:
                    default:
                        break;
                }


                // Runs as soon as the choice is handled, so for option 2 it happens before the
                // metadata read returns.
                dialogController.reset();
            }
        }, "");
        // The bottom-list layout is inflated from the attached context without a parent and given
        // to the builder before the dialog is applied.
        View dialogLayout = LayoutInflater.from(this.attachedContext).inflate(R.layout.dialog_item_list_bottom, null);
        notiListBuilder.setDialogLayout(dialogLayout);

        dialogController.applyBuilder(notiListBuilder);
    }
}
