/*
 * Builds the side menu of an open chat room, with one panel for ordinary group chats and one for a
 * notice-bot room. Each panel has a controller that shows, hides and fills its own part of a
 * single inflated layout. The channel to show comes from a static slot that other code fills
 * before the menu loads. updateLoginViews reads that slot, fetches the live GroupChannel
 * asynchronously and passes it to the chat controller, which sets visibility by channel kind and
 * role, fills the member list and handles every click. Clicks either change channel state through
 * the Sendbird SDK or hand a page id and request bundle to the host's ChatEventListener.
 * onCreateView must run first, because it binds the host collaborators and creates both
 * controllers.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.ChatMemberListAdapter;
import com.solnoren.liivtalk.messenger.dialog.DeleteSetTimeDialog;
import com.solnoren.liivtalk.messenger.fragment.BanUserFragment;
import com.solnoren.liivtalk.messenger.fragment.ChangeOperatorFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatGroupSettingFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatOpenInfoFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserNotiListFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatVoteListFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.TimerInfo;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.NetworkManager;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventGetRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetUnitResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.RequestCallBack;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBirdException;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ChannelDatabase;
import unnamed.ChatEventListener;
import unnamed.ChatMessageCache;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.IntentUtils;
import unnamed.TotalMenuFragment;

public class TotalMenuMessengerChatFragment extends TotalMenuFragment implements ChatScreenContext {

    /**
     * Taken from the host activity in onCreateView when the host implements DialogController, and
     * null otherwise. Confirm messages, dialogs and the progress bar all go through it.
     */
    private DialogController dialogController;
    /**
     * Set from the host activity in onCreateView when the host implements ChatEventListener. Every
     * page navigation in this menu goes through it, and getChatEventListener returns it.
     */
    ChatEventListener apiController;
    private FriendListManager userManager;
    /**
     * Shared SDK helper, fetched once in onCreateView. It serves cached and asynchronous channel
     * lookups and the leave call.
     */
    private SendbirdManager sendbirdManager;

    private CommonActivity hostActivity;
    /**
     * Copied from the static slot on every updateLoginViews call. All click handlers read the
     * channel URL and the cached GroupChannel from it, so they depend on that call having found a
     * non-null model.
     */
    private ChannelModel currentChannelModel;
    /**
     * Static, so every instance of this fragment shares it and it outlives any one fragment.
     * Whoever opens this menu must store the target channel here before loadMenus or onMenuUpdated
     * runs.
     */
    private static ChannelModel chatFragmentChannel;
    /**
     * Stays null until setChannelNoticeId is called. It is passed along when the notice list is
     * opened.
     */
    private String channelNoticeId = null;

    /**
     * Package-visible and assigned in onCreateView. updateLoginViews shows this controller and
     * feeds it the fetched channel.
     */
    TotalMenuMessengerChatFragmentControllerChat controllerChat;
    private TotalMenuMessengerChatFragmentControllerNoticeBot controllerNoticeBot;

    public static ChannelModel getChatFragmentChannel() {
        return chatFragmentChannel;
    }

    /**
     * Other code stores the target channel here before the menu loads, and updateLoginViews reads
     * it back through the getter above.
     */
    public static void setChatFragmentChannel(ChannelModel chatFragmentChannel) {
        TotalMenuMessengerChatFragment.chatFragmentChannel = chatFragmentChannel;
    }

    /**
     * Drives the ordinary chat panel. It finds its views inside the chat wrapper, sets visibility
     * by channel kind and role in genUpperMenu, and routes every click in that panel through
     * onClick.
     */
    public class TotalMenuMessengerChatFragmentControllerChat extends TotalMenuMessengerChatFragmentController implements View.OnClickListener {
        private ChatMemberListAdapter adapter;

        /**
         * Field initializers run after the superclass constructor has stored the wrapper as view.
         * These lookups therefore search only inside the chat wrapper, not the whole fragment
         * layout.
         */
        private TextView tvChatTitle = view.findViewById(R.id.tvChatTitle);
        private TextView tvChatTitleDescription = view.findViewById(R.id.tvChatTitleDescription);

        private ImageButton
                btnChatNoti = view.findViewById(R.id.btnChatNoti),
                btnChatLike = view.findViewById(R.id.btnChatLike),
                btnSetting = view.findViewById(R.id.btnSetting);

        private RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        private View wrapperOnlyUser = view.findViewById(R.id.wrapperOnlyUser);
        private LinearLayout llChatTItle = view.findViewById(R.id.llChatTitle);
        private LinearLayout llChatInfo = view.findViewById(R.id.llChatInfo);
        private LinearLayout llTimerInfo = view.findViewById(R.id.llTimerInfo);
        private LinearLayout llChatShare = view.findViewById(R.id.llChatShare);
        private LinearLayout llChatPeople = view.findViewById(R.id.llChatPeople);
        private View wrapperChatTitle = view.findViewById(R.id.wrapperChatTitle);
        private View wrapperChatInfo = view.findViewById(R.id.wrapperChatInfo);
        private View wrapperVote = view.findViewById(R.id.wrapperVote);
        private View wrapperNoti = view.findViewById(R.id.wrapperNoti);
        protected View wrapperline1 = view.findViewById(R.id.wrapperline1);
        protected View wrapperline2 = view.findViewById(R.id.wrapperline2);
        protected View wrapperline3 = view.findViewById(R.id.wrapperline3);

        private View btnChatTitleArrow = view.findViewById(R.id.btnChatTitleArrow);

        LinearLayout llOperator = view.findViewById(R.id.llOperator);

        /**
         * Applies the outcome of a push-option change. On an SDK error it shows the error and
         * leaves the bell as it was; on success it selects the bell to match isOn and shows the on
         * or off message.
         */
        void onPushOptionResult(boolean isOn, SendBirdException e) {
            if (e != null) {
                // Errors.
                SendbirdManager.showSendBirdError(getContext(), e);
                return;
            }

            btnChatNoti.setSelected(isOn);
            if (isOn)
                dialogController.showConfirmMessage(getString(R.string.msg_chat_noti_on));
            else
                dialogController.showConfirmMessage(getString(R.string.msg_chat_noti_off));
        }

        /**
         * Registers this controller as the click listener for every chat-menu entry. Each entry
         * also gets a spoken description, made by appending a fixed suffix to its label string.
         */
        public TotalMenuMessengerChatFragmentControllerChat(View view) {
            super(view.findViewById(R.id.wrapperLayoutChat));

            this.view.findViewById(R.id.btnOut).setOnClickListener(this);
            this.view.findViewById(R.id.btnSetting).setOnClickListener(this);
            this.view.findViewById(R.id.btnChatLike).setOnClickListener(this);
            this.view.findViewById(R.id.btnChatNoti).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperChatTitle).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperChatInfo).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperChatImage).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperLink).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperVote).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperNoti).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperTimerInfo).setOnClickListener(this);

            wrapperChatTitle.setContentDescription(getContext().getString(R.string.chat_title_change) + "버튼");
            wrapperChatInfo.setContentDescription(getContext().getString(R.string.chat_title_info) + "버튼");
            this.view.findViewById(R.id.wrapperChatImage).setContentDescription(getContext().getString(R.string.album) + "버튼");
            this.view.findViewById(R.id.wrapperLink).setContentDescription(getContext().getString(R.string.link) + "버튼");
            this.view.findViewById(R.id.wrapperVote).setContentDescription(getContext().getString(R.string.vote) + "버튼");
            this.view.findViewById(R.id.wrapperNoti).setContentDescription(getContext().getString(R.string.msg_chat_notice) + "버튼");

            // The close button reacts only when both accessibility and touch exploration are on.
            // Otherwise its listener is cleared, so a tap does nothing.
            Button btn = this.view.findViewById(R.id.btnClose);
            AccessibilityManager am = (AccessibilityManager) getActivity2().getSystemService(Context.ACCESSIBILITY_SERVICE);
            boolean isAccessibilityEnabled = am.isEnabled(); //접근성 기능 사용시
            boolean isEnabled = am.isTouchExplorationEnabled();
            if (isAccessibilityEnabled && isEnabled) {
                btn.setOnClickListener(this);
            } else {
                btn.setOnClickListener(null);
            }
            DebugLog.logDebug("[접근성] am.isEnabled() : " + isAccessibilityEnabled);
            DebugLog.logDebug("[접근성] am.isTouchExplorationEnabled() : " + isEnabled);

            this.view.findViewById(R.id.wrapperBanUser).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperChangeOperator).setOnClickListener(this);

            this.view.findViewById(R.id.wrapperBanUser).setContentDescription(getContext().getString(R.string.choose_ban_user_title) + "버튼");
            this.view.findViewById(R.id.wrapperChangeOperator).setContentDescription(getContext().getString(R.string.choose_operator_change_title) + "버튼");
        }

        /**
         * The toast shows the confirmation string when the room is now liked and the cancellation
         * string when it is not.
         */
        private void likeShowToast(boolean isLike) {
            String msgLike = getActivity2().getResources().getString(R.string.profile_like_ok);
            String msgNonLike = getActivity2().getResources().getString(R.string.profile_like_cancel);
            Toast.makeText(getActivity2(), isLike ? msgLike : msgNonLike, Toast.LENGTH_SHORT).show();
        }

        /**
         * Rebuilds the panel for one fetched channel, and later steps override visibility set by
         * earlier ones. The order is: privacy rules, the operator row, open-chat versus other
         * title rows, the member list, and last the broadcast and partners cases, which hide most
         * of what came before.
         */
        @Override//group channel
        void genUpperMenu(GroupChannel groupChannel) {

            // The bell counts as on for ALL or DEFAULT; any other trigger option shows it as off.
            GroupChannel.PushTriggerOption pushTriggerOption = groupChannel.getMyPushTriggerOption();
            final boolean isUserPushOn = GroupChannel.PushTriggerOption.ALL.equals(pushTriggerOption)
                    || GroupChannel.PushTriggerOption.DEFAULT.equals(pushTriggerOption);// To check whether the push option is ALL or DEFAULT.
            btnChatNoti.setSelected(isUserPushOn);

            // Privacy channels lose the vote, notice and like entries and their dividers, and show
            // the message-timer row instead. All other channels get the reverse.
            if (ChannelModel.isPrivacyChannel(groupChannel)) {
                wrapperline2.setVisibility(View.GONE);
                wrapperVote.setVisibility(View.GONE);
                wrapperline3.setVisibility(View.GONE);
                wrapperNoti.setVisibility(View.GONE);
                btnChatLike.setVisibility(View.GONE);
                llTimerInfo.setVisibility(View.VISIBLE);
            } else {
                wrapperline2.setVisibility(View.VISIBLE);
                wrapperVote.setVisibility(View.VISIBLE);
                wrapperline3.setVisibility(View.VISIBLE);
                wrapperNoti.setVisibility(View.VISIBLE);
                btnChatLike.setVisibility(View.VISIBLE);
                llTimerInfo.setVisibility(View.GONE);
            }

            // The operator row appears only for a group channel with at least two members where
            // the current user is an operator. For example, a three-member group the user operates
            // shows it, while a group where the user is the only member does not.
            if (ChannelModel.isGroupChannel(groupChannel) && groupChannel.getMemberCount() >= 2
                    && groupChannel.getMyRole() == Member.Role.OPERATOR) {
                llOperator.setVisibility(View.VISIBLE);
            } else {
                llOperator.setVisibility(View.GONE);
            }

            // Open chats hide the like button. An operator there sees the title row to edit the
            // room, while a regular member sees the info row instead.
            if (groupChannel.getCustomType().equals("OC")) {
                llChatTItle.setVisibility(View.VISIBLE);
                btnChatLike.setVisibility(View.GONE);

                if (groupChannel.getMyRole() == Member.Role.OPERATOR) { //오픈채팅방 매니저 유저
                    llChatTItle.setVisibility(View.VISIBLE);
                    llChatInfo.setVisibility(View.GONE);
                } else { //오픈채팅방 일반 유저
                    llChatTItle.setVisibility(View.GONE);
                    llChatInfo.setVisibility(View.VISIBLE);
                }
            } else {
                // In this branch the like button comes back only for non-privacy channels, so the
                // privacy choice made above still holds. A chat with oneself also loses the vote
                // entry and its divider.
                llChatTItle.setVisibility(View.VISIBLE);
                if (!ChannelModel.isPrivacyChannel(groupChannel))
                    btnChatLike.setVisibility(View.VISIBLE);
                llChatInfo.setVisibility(View.GONE);
                if (TextUtils.equals("CHAT_WITH_ME", groupChannel.getCustomType())) {
                    wrapperVote.setVisibility(View.GONE);
                    wrapperline2.setVisibility(View.GONE);
                }
            }

            // The like button's selection state is read from the channel model, separately from
            // the visibility set above.
            btnChatLike.setSelected(currentChannelModel.isLike(getContext(), groupChannel));

            // A new adapter is created on every call, so each refresh replaces the member list
            // instead of adding to it.
            adapter = new ChatMemberListAdapter(hostActivity, TotalMenuMessengerChatFragment.this, currentChannelModel.getChannelUrl());
            adapter.setResourceIds(new int[]{
                    R.layout.itemview_chat_right_menu,
                    R.layout.itemview_chat_right_menu_category});
            Context context = getContext();
            LinearLayoutManager llm = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(llm);
            recyclerView.setAdapter(adapter);
            // Members are turned into list items and sorted by name before the invite entry is
            // inserted at index 0. That order keeps the invite entry above the sorted names.
            ArrayList<ItemInterface> userList = SendbirdManager.toUserItems(getContext(), ChannelModel.isCompanyChannel(groupChannel), groupChannel.getMembers(), null);

            Collections.sort(userList, new DescendingHanGle());

            adapter.setCurrentChatType(groupChannel.isDistinct());
            // Invite entry on top: open chats get their own label, chats with oneself get none
            if (TextUtils.equals("OC", groupChannel.getCustomType())) {
                String categoryInviteTitle = getString(R.string.msg_open_chat_invite);
                ItemModel inviteItem = new ItemModel(categoryInviteTitle);
                userList.add(0, inviteItem);
            } else {
                if (!TextUtils.equals("CHAT_WITH_ME", groupChannel.getCustomType())) {
                    String categoryInviteTitle = getString(R.string.msg_chat_invite);
                    ItemModel inviteItem = new ItemModel(categoryInviteTitle);
                    userList.add(0, inviteItem);
                }
            }
            adapter.setList(userList);

            // Final pass by channel kind. Broadcast and partners channels drop list index 0, which
            // is the invite entry whenever one was inserted above, and disable the title row so it
            // cannot open settings.
            tvChatTitleDescription.setVisibility(View.GONE);
            if (ChannelModel.isBroadcastChannel(groupChannel)) {//브로드캐스트 채널일때
                adapter.getList().remove(0);//첫번째를 지웁니다
                wrapperOnlyUser.setVisibility(View.GONE);
                wrapperChatTitle.setEnabled(false);
                btnSetting.setVisibility(View.GONE);
                btnChatTitleArrow.setVisibility(View.INVISIBLE);
                llChatShare.setVisibility(View.VISIBLE);
                llChatPeople.setVisibility(View.VISIBLE);
                btnChatLike.setVisibility(View.GONE);

                // Broadcast channels use their own name as the title, or a fixed string when the
                // name is null or empty.
                if (!TextUtils.isEmpty(groupChannel.getName())) {
                    tvChatTitle.setText(groupChannel.getName());
                } else {
                    tvChatTitle.setText(getString(R.string.kb_drimi));
                }

            } else if (ChannelModel.isPartnersGroupChannel(groupChannel)) {//파트너스 그룹 채널일 경우
                // Partners channels hide nearly the whole panel, including the title, info, share,
                // people and member-only sections. The member list stays.
                adapter.getList().remove(0);//첫번째를 지웁니다
                wrapperChatTitle.setEnabled(false);
                btnChatTitleArrow.setVisibility(View.INVISIBLE);
                btnChatLike.setVisibility(View.GONE);
                btnSetting.setVisibility(View.GONE);
                llChatTItle.setVisibility(View.GONE);
                llChatInfo.setVisibility(View.GONE);
                wrapperOnlyUser.setVisibility(View.GONE);
                llChatShare.setVisibility(View.GONE);
                llChatPeople.setVisibility(View.GONE);
            } else {
                // Every other channel gets back the editable title row, the settings button and
                // the share and people sections.
                tvChatTitle.setText(getString(R.string.chat_title_change));
                tvChatTitleDescription.setVisibility(View.GONE);
                wrapperOnlyUser.setVisibility(View.VISIBLE);
                wrapperChatTitle.setEnabled(true);
                btnSetting.setVisibility(View.VISIBLE);
                btnChatTitleArrow.setVisibility(View.VISIBLE);
                llChatShare.setVisibility(View.VISIBLE);
                llChatPeople.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Dispatches clicks by view id. Most entries either call the SDK and report failures with
         * showSendBirdError, or hand a page id and bundle to the host listener. Entries that need
         * a GroupChannel use the one cached on the model and fetch by URL only when it is null.
         */
        @Override
        public void onClick(View v) //chat menu
        {
            switch (v.getId()) {
                case R.id.btnClose:
                    HandMainActivity handMainActivity = (HandMainActivity) TotalMenuMessengerChatFragment.this.getActivity2();
                    if (handMainActivity != null) {
                        handMainActivity.onAfterLogin();
                    }
                    break;
                case R.id.btnChatLike:
                    // Like toggles on the current selection: an unselected button calls setLike, a
                    // selected one calls setNonLike. Afterwards the stored state is read again,
                    // and the button and toast change only when it differs from the button, so a
                    // call that changed nothing stays silent.
                    if (!btnChatLike.isSelected())
                        sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                if (e != null) {
                                    // Errors.
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                    return;
                                }
                                currentChannelModel.setLike(TotalMenuMessengerChatFragment.this.getActivity(), groupChannel);
                                boolean isLike = currentChannelModel.isLike(TotalMenuMessengerChatFragment.this.getActivity(), groupChannel);
                                if (isLike != btnChatLike.isSelected()) {
                                    btnChatLike.setSelected(isLike);
                                    likeShowToast(btnChatLike.isSelected());
                                }
                            }
                        });
                    else
                        sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                if (e != null) {
                                    // Errors.
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                    return;
                                }
                                currentChannelModel.setNonLike(TotalMenuMessengerChatFragment.this.getContext(), groupChannel);
                                boolean isLike = currentChannelModel.isLike(TotalMenuMessengerChatFragment.this.getActivity(), groupChannel);
                                if (isLike != btnChatLike.isSelected()) {
                                    btnChatLike.setSelected(isLike);
                                    likeShowToast(btnChatLike.isSelected());
                                }
                            }
                        });
                    break;
                case R.id.btnChatNoti:
                    // isOn is the opposite of the bell's current selection: turning on sets the
                    // trigger to ALL, turning off sets it to OFF. The SDK cache is tried first,
                    // and a network fetch is used only when the channel is not cached.
                    final boolean isOn = !btnChatNoti.isSelected();//curr set value
                    final GroupChannel groupChl = sendbirdManager.getCachedChannel(currentChannelModel.getChannelUrl());
                    if (groupChl != null) {
                        groupChl.setMyPushTriggerOption(isOn ? GroupChannel.PushTriggerOption.ALL : GroupChannel.PushTriggerOption.OFF, new ChatPushOptionHandler(this, isOn));
                    } else {
                        sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                if (e != null) {
                                    // Errors.
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                    return;
                                }
                                groupChannel.setMyPushTriggerOption(isOn ? GroupChannel.PushTriggerOption.ALL : GroupChannel.PushTriggerOption.OFF, new ChatPushOptionResultHandler(TotalMenuMessengerChatFragmentControllerChat.this, isOn));
                            }
                        });
                    }
                    break;
                case R.id.btnOut:
                    // An operator of a group with two or more members cannot leave directly and
                    // gets a warning whose confirm leads to operator change. Anyone else confirms,
                    // and then the channel is fetched, left, removed from the local channel
                    // database, and the follow-up page opens.
                    if (ChannelModel.isGroupChannel(currentChannelModel.getGroupChannel()) &&
                            currentChannelModel.getGroupChannel().getMemberCount() >= 2 &&
                            Member.Role.OPERATOR == currentChannelModel.getGroupChannel().getMyRole())
                        showLeaveWarning();
                    else {
                        dialogController.showDialog(getString(R.string.msg_leave_confirm),
                                getString(R.string.cancel),
                                getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // This progress bar is hidden only inside the fetch's
                                        // error path and the leave callback, on both its paths.
                                        dialogController.showProgressBar(false);
                                        sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                                            @Override
                                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                                // A failed fetch hides the progress bar here because
                                                // the leave callback, which would otherwise hide it,
                                                // is never reached.
                                                if (e != null) {
                                                    // Errors.
                                                    dialogController.hideProgressBar();
                                                    SendbirdManager.showSendBirdError(getContext(), e);
                                                    return;
                                                }
                                                sendbirdManager.leaveChannel(groupChannel, new GroupChannel.GroupChannelLeaveHandler() {
                                                    @Override
                                                    public void onResult(SendBirdException e) {
                                                        dialogController.hideProgressBar();
                                                        if (e != null) {
                                                            // Error.
                                                            SendbirdManager.showSendBirdError(getContext(), e);
                                                            return;
                                                        }

                                                        // The local record is removed only after the
                                                        // server-side leave succeeded, so a failed leave
                                                        // keeps the room listed.
                                                        ChannelDatabase.getInstance().deleteChannel(attachedContext, groupChannel);
                                                        apiController.openPage("C061985", null, null, null);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                    }
                    break;
                // Clearing history asks for confirmation first. The channel is then fetched and
                // its history reset for this user only, and on success the locally cached messages
                // for the channel are deleted.
                case R.id.btnSetting://clear chat room history
                    dialogController.showDialogWithButtons(getString(R.string.msg_clear_chat_room_title),
                            getString(R.string.msg_clear_chat_room_content),
                            getString(R.string.cancel),
                            getString(R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    dialogController.showProgressBar(false);
                                    sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                                        @Override
                                        public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                            if (e != null) {
                                                // Same reason as in the leave flow: the reset
                                                // callback that would hide the progress bar never
                                                // runs when the fetch fails.
                                                dialogController.hideProgressBar();
                                                // Errors
                                                SendbirdManager.showSendBirdError(getContext(), e);
                                                return;
                                            }

                                            groupChannel.resetMyHistory(new GroupChannel.GroupChannelResetMyHistoryHandler() { //채팅방에 예전 대화 삭제
                                                @Override
                                                public void onResult(SendBirdException e) {
                                                    dialogController.hideProgressBar();

                                                    if (e != null) {
                                                        // Error.
                                                        SendbirdManager.showSendBirdError(getContext(), e);
                                                        return;
                                                    }

                                                    ChatMessageCache.deleteChannelMessages(getContext(), currentChannelModel.getChannelUrl());
                                                    // If the chat screen is the active fragment, it
                                                    // reloads from the now empty cache so the removed
                                                    // messages disappear at once.
                                                    if (hostActivity.findActiveFragment() instanceof ChatUserFragment)
                                                        ((ChatUserFragment) hostActivity.findActiveFragment()).initDataFromCache(null);
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                    break;

                // Opens the settings screen only while the member-only section is visible, which
                // excludes broadcast and partners channels. Open chats and other chats use
                // different page ids.
                case R.id.wrapperChatTitle://채팅방 설정 화면으로 넘어갑니다
                    GroupChannel gcModel = currentChannelModel.getGroupChannel();
                    if (wrapperOnlyUser.getVisibility() == View.VISIBLE) {
                        if (gcModel != null && gcModel.getCustomType().equals("OC")) {
                            apiController.onBundleUpdate("Local2310", ChatGroupSettingFragment.makeRequestData(currentChannelModel));
                        } else {
                            apiController.onBundleUpdate("Local2309", ChatGroupSettingFragment.makeRequestData(currentChannelModel));
                        }
                    }
                    break;
                // Needs the cached channel; without it, or when the channel name is null, a
                // failure message is shown. The intro text comes from the channel's JSON data, and
                // when that data fails to parse the exception is only logged and nothing opens.
                case R.id.wrapperChatInfo://오픈 채팅방 안내
                    gcModel = currentChannelModel.getGroupChannel();
                    if (gcModel == null) {
                        dialogController.showConfirmMessage(attachedContext.getString(R.string.msg_chat_open_info_fail));
                        break;
                    }
                    String chatTitle = gcModel.getName();
                    try {
                        JSONObject jsonObject = new JSONObject(gcModel.getData());
                        String openIntroduce = jsonObject.optString("openIntroduce");
                        if (chatTitle != null) {
                            apiController.onBundleEvent("Local2311", ChatOpenInfoFragment.makeRequestData(chatTitle, openIntroduce));
                        } else {
                            dialogController.showConfirmMessage(attachedContext.getString(R.string.msg_chat_open_info_fail));
                        }
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                    break;
                case R.id.wrapperChatImage:
                    apiController.onBundleEvent("Local1001", null);
                    break;
                case R.id.wrapperLink:
                    apiController.onBundleEvent("Local7101", null);
                    break;
                // Acts only while the vote entry is visible, matching the rule in genUpperMenu
                // that hides it for privacy chats and chats with oneself.
                case R.id.wrapperVote:
                    if (wrapperVote.getVisibility() == View.VISIBLE)
                        apiController.onBundleUpdate("Local5002", ChatVoteListFragment.makeRequestData(currentChannelModel));
                    break;
                // The notice-list, ban and operator-change entries share one pattern. Each uses
                // the model's cached channel when present, otherwise fetches it, and on a fetch
                // error shows the SDK message instead of navigating.
                case R.id.wrapperNoti:
                    final GroupChannel gChannel2 = currentChannelModel.getGroupChannel();
                    if (gChannel2 != null) {
                        apiController.onBundleEvent("Local099999", ChatUserNotiListFragment.makeRequestData(channelNoticeId, gChannel2));
                    } else {
                        sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel channel, SendBirdException e) {
                                if (null == e) {
                                    apiController.onBundleEvent("Local099999", ChatUserNotiListFragment.makeRequestData(channelNoticeId, channel));
                                } else {
                                    // Errors.
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                }
                            }
                        });
                    }
                    break;
                case R.id.wrapperBanUser:
                    GroupChannel gChannelUser = currentChannelModel.getGroupChannel();
                    if (gChannelUser != null) {
                        apiController.onBundleEvent("Local_User_Ban", BanUserFragment.makeRequestData(gChannelUser));
                    } else {
                        sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel channel, SendBirdException e) {
                                if (e == null) {
                                    apiController.onBundleEvent("Local_User_Ban", BanUserFragment.makeRequestData(channel));
                                } else {
                                    // Errors.
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                }
                            }
                        });
                    }
                    break;
                case R.id.wrapperChangeOperator:
                    GroupChannel gChannelOper = currentChannelModel.getGroupChannel();
                    if (gChannelOper != null) {
                        apiController.onBundleEvent("Local_Change_Operator", ChangeOperatorFragment.makeRequestData(gChannelOper));
                    } else {
                        sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel channel, SendBirdException e) {
                                if (e == null) {
                                    apiController.onBundleEvent("Local_Change_Operator", ChangeOperatorFragment.makeRequestData(channel));
                                } else {
                                    // Errors.
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                }
                            }
                        });
                    }
                    break;
                // Survival time is stored in seconds and shown in whole minutes, and zero or a
                // negative value becomes -1. For example, 3600 seconds gives 60, and 90 seconds
                // gives 1 by integer division. Without a cached channel the dialog is not shown.
                case R.id.wrapperTimerInfo:
                    GroupChannel gc = currentChannelModel.getGroupChannel();
                    if (gc != null) {
                        TimerInfo timerInfo = new TimerInfo(gc.getCustomType());
                        Timber.d("groupChannel getSurvivalTime : " + gc.getMessageSurvivalSeconds());
                        int time = gc.getMessageSurvivalSeconds() <= 0 ? -1 : gc.getMessageSurvivalSeconds() / 60;
                        timerInfo.setTime(time);
                        DeleteSetTimeDialog
                                .newInstance(timerInfo)
                                .show(getActivity2().getSupportFragmentManager(), null);
                    }
                    break;
            }
        }
    }

    public void setChannelNoticeId(String channelNoticeId) {
        this.channelNoticeId = channelNoticeId;
    }

    /**
     * Orders member items by name in ascending collation order for the default locale, using
     * Collator. Two user models or two tree nodes are compared by name. A null or a mixed pair is
     * logged and treated as equal, so such items keep no defined order among themselves.
     */
    public static class DescendingHanGle implements Comparator<ItemInterface> {
        private DescendingHanGle() {
        }

        @Override
        public int compare(ItemInterface o1, ItemInterface o2) {
            if (o1 == null || o2 == null) {
                DebugLog.logInfoTagged("ERROR", " param o1 or o2 is a null");
                return 0;
            }
            if ((o1 instanceof UserModel && o2 instanceof UserModel)
                    || (o1 instanceof TreeNode && o2 instanceof TreeNode)) {
            } else {
                DebugLog.logInfoTagged("ERROR", "param o1 or o2 is a not instanceof ChannelModel");
                return 0;
            }

            UserModel user0 = null;
            UserModel user1 = null;
            String name0 = "";
            String name1 = "";
            if (o1 instanceof UserModel && o2 instanceof UserModel) {
                user0 = (UserModel) o1;
                user1 = (UserModel) o2;
                name0 = user0.getName();
                name1 = user1.getName();
            } else {
                // Tree nodes must carry an OrganizationUserModel as content; any other content
                // type makes this cast throw ClassCastException.
                TreeNode node0 = (TreeNode) o1;
                TreeNode node1 = (TreeNode) o2;
                OrganizationUserModel orgUser0 = (OrganizationUserModel) node0.getContent();
                OrganizationUserModel orgUser1 = (OrganizationUserModel) node1.getContent();
                name0 = orgUser0.getName();
                name1 = orgUser1.getName();
            }

            return Collator.getInstance().compare(name0, name1);
        }
    }

    /**
     * Hides any running progress bar first, then offers cancel or confirm to an operator who tries
     * to leave a multi-member group.
     */
    private void showLeaveWarning() {
        dialogController.hideProgressBar();
        dialogController.showDialog(getContext().getString(R.string.operator_leave_warning),
                getContext().getString(R.string.cancel),
                getContext().getString(R.string.confirm),
                LeaveWarningDismissListener.INSTANCE,
                new LeaveWarningConfirmListener(this));
    }

    /**
     * Only closes the dialog; nothing else changes.
     */
    static void dismissLeaveWarning(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Confirming the warning opens operator change instead of leaving. The cached channel is used
     * when present; otherwise it is fetched, and an SDK error is shown instead of navigating.
     */
    void onLeaveWarningConfirmed(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    GroupChannel gChannelOper = currentChannelModel.getGroupChannel();
                    if (gChannelOper != null) {
                        apiController.onBundleEvent("Local_Change_Operator", ChangeOperatorFragment.makeRequestData(gChannelOper));
                    } else {
                        sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel channel, SendBirdException e) {
                                if (e != null) {
                                    // Errors.
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                    return;
                                }
                                apiController.onBundleEvent("Local_Change_Operator", ChangeOperatorFragment.makeRequestData(channel));
                            }
                        });
                    }
    }

    /**
     * loadMenus and onMenuUpdated both go through updateLoginViews, so the panel is rebuilt the
     * same way; onMenuUpdated also hides the host's progress bar afterwards.
     */
    @Override
    public void loadMenus() {
        updateLoginViews();
    }

    @Override
    public void updateLoginViews() {
        // The chat panel is shown before the null check, so it stays visible even when there is no
        // channel to load. After that the static channel is read, the notice-bot panel hidden and
        // the live channel fetched.
        controllerChat.show();

        currentChannelModel = getChatFragmentChannel();
        if (currentChannelModel == null) {
            Toast.makeText(hostActivity, "다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        String channelUrl = currentChannelModel.getChannelUrl();
        controllerNoticeBot.hide();
        controllerChat.show();
        // On a fetch error the screen backs out instead of showing entries for a channel it could
        // not load. On success genUpperMenu fills the panel from the live channel.
        SendbirdManager.getInstance().getChannelAsync(channelUrl, new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                if (e != null) {
                    getActivity().onBackPressed();
                    return;
                }

                controllerChat.genUpperMenu(groupChannel);
            }
        });
    }

    @Override
    public void onMenuUpdated() {
        updateLoginViews();
        hostActivity.hideProgressBar();
    }

    @Override
    public String getPageId() {
        return "C049580";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both collaborator casts are guarded because they depend on the host activity. The
        // controllers are created last because their constructors and field initializers look up
        // views in the freshly inflated layout.
        hostActivity = getActivity2();

        if (hostActivity instanceof DialogController)
            dialogController = (DialogController) hostActivity;

        if (hostActivity instanceof ChatEventListener)
            apiController = (ChatEventListener) hostActivity;

        userManager = FriendListManager.getInstance();
        sendbirdManager = SendbirdManager.getInstance();
        View view = inflater.inflate(R.layout.fragment_total_menu_messenger_chat, container, false);
        controllerChat = new TotalMenuMessengerChatFragmentControllerChat(view);
        controllerNoticeBot = new TotalMenuMessengerChatFragmentControllerNoticeBot(view);
        return view;
    }

    /**
     * Drives the notice-bot panel: a push bell, a set of shortcut entries, and a card for the
     * first event returned by the calendar request.
     */
    public class TotalMenuMessengerChatFragmentControllerNoticeBot extends TotalMenuMessengerChatFragmentController implements View.OnClickListener {
        private ImageButton btnNBNoti = view.findViewById(R.id.btnNBNoti);

        /**
         * Last response received, cached so genUpperMenu can redraw the card at once while a new
         * request runs.
         */
        private EventGetResponse lastEvent;

        private View wrapperNBEmpty = view.findViewById(R.id.wrapperNBEmpty);
        private View wrapperNBLastEvent = view.findViewById(R.id.wrapperNBLastEvent);
        private TextView tvNBLastEvent = view.findViewById(R.id.tvNBLastEvent);
        private TextView tvNBLastEventDate = view.findViewById(R.id.tvNBLastEventDate);

        /**
         * Starts with the empty-state view shown and the event card hidden until setLastEvent
         * receives events.
         */
        public TotalMenuMessengerChatFragmentControllerNoticeBot(View view) {
            super(view.findViewById(R.id.wrapperLayoutNoticeBot));

            btnNBNoti.setOnClickListener(this);
            this.view.findViewById(R.id.btnNBOut).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperNBEvent).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperNBNotice).setOnClickListener(this);
            this.view.findViewById(R.id.wrapperNBCustomerCenter).setOnClickListener(this);
            this.view.findViewById(R.id.btnNBTT).setOnClickListener(this);
            this.view.findViewById(R.id.btnNbAddEvent).setOnClickListener(this);

            wrapperNBEmpty.setVisibility(View.VISIBLE);
            wrapperNBLastEvent.setVisibility(View.GONE);

        }

        /**
         * Stores the response, then shows the empty state when the response, its list, or the
         * list's contents are missing. Otherwise only the first event is used: the card opens that
         * event's page by id, and each hyphen in its dates becomes a dot. All-day events use the
         * date fields, others the date-time fields.
         */
        private void setLastEvent(EventGetResponse response) {
            lastEvent = response;
            if (lastEvent == null || lastEvent.events == null || lastEvent.events.size() == 0) {
                wrapperNBEmpty.setVisibility(View.VISIBLE);
                wrapperNBLastEvent.setVisibility(View.GONE);
                return;
            }

            wrapperNBEmpty.setVisibility(View.GONE);
            wrapperNBLastEvent.setVisibility(View.VISIBLE);
            // The listener captures this response, so a later call replaces it with a listener for
            // the newer first event.
            wrapperNBLastEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apiController.openPage("C054566", null,
                            "eventID=" + response.events.get(0).id, null);
                }
            });
            EventGetUnitResponse event = response.events.get(0);
            tvNBLastEvent.setText(event.title);
            if (event.is_allday) {
                tvNBLastEventDate.setText("시작 " + event.start_date.replace("-", ".") + "\n종료 " + event.end_date.replace("-", "."));
            } else {
                tvNBLastEventDate.setText("시작 " + event.start_datetime.replace("-", ".") + "\n종료 " + event.end_datetime.replace("-", "."));
            }
        }

        /**
         * Sets the bell by the same ALL-or-DEFAULT rule as the chat panel, redraws the cached
         * event, then sends a new event request. A failed request leaves the current card as it
         * is.
         */
        @Override
        void genUpperMenu(GroupChannel gc) {
            GroupChannel.PushTriggerOption pushTriggerOption = gc.getMyPushTriggerOption();
            final boolean isUserPushOn = GroupChannel.PushTriggerOption.ALL.equals(pushTriggerOption)
                    || GroupChannel.PushTriggerOption.DEFAULT.equals(pushTriggerOption);
            btnNBNoti.setSelected(isUserPushOn);

            if (lastEvent != null)
                setLastEvent(lastEvent);

            NetworkManager.requestEventGet(getContext(), new EventGetRequest(), new RequestCallBack<EventGetResponse>(EventGetResponse.class) {
                @Override
                public void onSuccessResponse(EventGetResponse response) {
                    setLastEvent(response);
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnNBNoti:
                    // Unlike the chat panel, this bell calls setPushPreference with a boolean. The
                    // bell changes only after the SDK reports success, so a failed call keeps the
                    // old state.
                    final boolean isOn = !btnNBNoti.isSelected();//curr set value
                    final GroupChannel groupChl = sendbirdManager.getCachedChannel(currentChannelModel.getChannelUrl());
                    // Uses the cached channel first and fetches only on a cache miss. An error at
                    // either step is shown and the bell is left unchanged.
                    if (groupChl != null) {
                        groupChl.setPushPreference(isOn, new GroupChannel.GroupChannelSetPushPreferenceHandler() {
                            @Override
                            public void onResult(SendBirdException e) {
                                if (e != null) {
                                    // Errors.
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                    return;
                                }

                                btnNBNoti.setSelected(isOn);
                            }
                        });
                    } else {
                        sendbirdManager.getChannelAsync(currentChannelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel gc, SendBirdException e) {
                                if (e != null) {
                                    // Errors.
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                    return;
                                }
                                gc.setPushPreference(isOn, new GroupChannel.GroupChannelSetPushPreferenceHandler() {
                                    @Override
                                    public void onResult(SendBirdException e) {
                                        if (e != null) {
                                            // Errors.
                                            SendbirdManager.showSendBirdError(getContext(), e);
                                            return;
                                        }

                                        btnNBNoti.setSelected(isOn);
                                    }
                                });
                            }
                        });
                    }
                    break;
                // The remaining entries hand a page id to the host listener or open the
                // service-centre search. The out button has no action in this panel.
                case R.id.btnNBTT:
                    apiController.onBundleEvent("C062006", null);
                    break;
                case R.id.btnNbAddEvent:
                    apiController.onBundleEvent("C054564", null);
                    break;
                case R.id.wrapperNBEvent:
                    apiController.onBundleEvent("C054565", null);
                    break;
                case R.id.wrapperNBNotice:
                    apiController.onBundleEvent("C054571", null);
                    break;
                case R.id.wrapperNBCustomerCenter:
                    IntentUtils.openSearchPage(getContext(), getString(R.string.msg_service_center));
                    break;
                case R.id.btnNBOut:
                    break;
            }
        }
    }

    /**
     * Base for both panels. Each wraps one subtree of the layout, can show or hide it, and
     * rebuilds itself from a GroupChannel.
     */
    public abstract class TotalMenuMessengerChatFragmentController {
        protected View view;

        public TotalMenuMessengerChatFragmentController(View view) {
            this.view = view;
        }

        void show() {
            view.setVisibility(View.VISIBLE);
        }

        void hide() {
            view.setVisibility(View.GONE);
        }

        abstract void genUpperMenu(GroupChannel gc);
    }

    /**
     * These getters fulfil ChatScreenContext by returning the collaborators bound in onCreateView,
     * so they return null before that call.
     */
    @Override
    public ChatEventListener getChatEventListener() {
        return apiController;
    }

    @Override
    public DialogController getDialogController() {
        return dialogController;
    }

    @Override
    public FriendListManager getFriendListManager() {
        return userManager;
    }

    @Override
    public SendbirdManager getSendbirdManager() {
        return sendbirdManager;
    }

}
