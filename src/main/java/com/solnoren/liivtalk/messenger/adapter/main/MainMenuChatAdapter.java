/*
 * Fills the rows of the main screen's chat list, where each item is either a group channel from
 * the Sendbird chat service or a fixed menu entry model. Channel rows split into two kinds. Notice
 * channels have one of seven custom types and get a fixed icon and title, an "N" badge driven by a
 * stored preference, and a tap that opens a page through the host activity's auth check. Every
 * other channel shows its cover image, title, last message and unread count, and opens the chat
 * screen once the chat connection is up. Menu entry rows compare their name with the bot and
 * notice titles to choose an icon, badge and destination.
 */
package com.solnoren.liivtalk.messenger.adapter.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuFirendModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import org.json.JSONObject;

import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.DateFormatUtil;
import unnamed.FriendListManager;
import unnamed.ImageLoader;
import unnamed.MessengerPrefs;
import unnamed.UrlParamUtil;

/**
 * @Class Name : <pre>MainMenuChatAdapter.java</pre>
 * @Description : <pre>메인 - 채팅</pre>
 */
public class MainMenuChatAdapter extends RecyclerViewBaseAdapter {

    /**
     * Same Context handed to the base adapter; the notice branch reads strings, preferences and
     * the local channel database through it.
     */
    private Context context;

    /**
     * Passes both arguments to the base adapter and keeps the Context for the lookups made during
     * binding.
     */
    public MainMenuChatAdapter(Context mContext, ChatScreenContext screenContext) {
        super(mContext, screenContext);
        this.context = mContext;
    }

    /**
     * Each bind first hides the add button and the count badge, so a recycled row never keeps them
     * from its previous item. The branches below show them again only where their item needs them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs before any view is fetched through mHolder, which every lookup below
        // reads.
        super.onBindViewHolder(holder, position);

        // 이미지
        ImageView userIv = (ImageView) mHolder.get(R.id.userImg);
        // 이름
        TextView userNameTv = (TextView) mHolder.get(R.id.userNameTx);
        // 내용
        TextView contentTv = (TextView) mHolder.get(R.id.userContentTx);
        // 채팅 추가 버튼
        ImageButton chatAddBtn = (ImageButton) mHolder.get(R.id.btnChatAdd);
        // 시간
        TextView timeTv = (TextView) mHolder.get(R.id.timeTx);
        // 채팅 수
        TextView chatCountTv = (TextView) mHolder.get(R.id.chatCount);

        LinearLayout chatLayout = (LinearLayout) mHolder.get(R.id.chatLayout);
        View bottomLine = mHolder.get(R.id.bottomLine);
        // 내용2
        TextView contentTv2 = (TextView) mHolder.get(R.id.userContentTx2);

        // 기본값 설정
        chatAddBtn.setVisibility(View.GONE); // 버튼 숨기기
        chatCountTv.setVisibility(View.INVISIBLE); // 채팅 수 숨김

        // For a group item the channel is taken out of the model and wrapped in a ChannelModel,
        // which supplies the title and the creation-time string used as the fallback time.
        if (getAt(position) instanceof GroupModel) {
            GroupModel model = getAt(position, GroupModel.class);
            GroupChannel channel = model.getOrUnBoxingChannel();
            ChannelModel data = new ChannelModel(channel);
            String lastMessage = getLastMessage(channel);
            String title = data.getTitle();
            String updateTime = data.getCreatedAt();
            // The seven notice custom types share this path. Any other custom type, including a
            // null one, goes to the ordinary chat branch below, because every comparison calls
            // equals on the literal.
            if ("NOTI".equals(channel.getCustomType()) || "BUSY_NOTI".equals(channel.getCustomType())
                    || "DECREE_NOTI".equals(channel.getCustomType()) || "WISE_NOTI".equals(channel.getCustomType())
                    || "LNBZMG_NOTI".equals(channel.getCustomType()) || "WORK_NOTI".equals(channel.getCustomType())
                    || "ITSM_NOTI".equals(channel.getCustomType())) {
                // Each notice type picks its own drawable and title string. The title set here is
                // read back from userNameTv for the content description further down, so it must
                // be set first.
                if ("NOTI".equals(channel.getCustomType())) {
                    ImageLoader.loadBitmapWithError(mContext, userIv, "", R.drawable.ico_main_alram);
                    userNameTv.setText(context.getString(R.string.noti_name));
                } else if ("BUSY_NOTI".equals(channel.getCustomType())) {
                    ImageLoader.loadBitmapWithError(mContext, userIv, "", R.drawable.ico_main_crowded);
                    userNameTv.setText(context.getString(R.string.busy_shop_name));
                } else if ("DECREE_NOTI".equals(channel.getCustomType())) {
                    ImageLoader.loadBitmapWithError(mContext, userIv, "", R.drawable.ico_main_decree);
                    userNameTv.setText(context.getString(R.string.decree_noti_name));
                } else if ("WISE_NOTI".equals(channel.getCustomType())) {
                    ImageLoader.loadBitmapWithError(mContext, userIv, "", R.drawable.ico_main_wisenet);
                    userNameTv.setText(context.getString(R.string.wise_net_noti_name));
                } else if ("LNBZMG_NOTI".equals(channel.getCustomType())) {
                    ImageLoader.loadBitmapWithError(mContext, userIv, "", R.drawable.ico_main_loanmanagment);
                    userNameTv.setText(context.getString(R.string.loan_management_noti_name));
                } else if ("WORK_NOTI".equals(channel.getCustomType())) {
                    ImageLoader.loadBitmapWithError(mContext, userIv, "", R.drawable.ico_main_kbwork);
                    userNameTv.setText(context.getString(R.string.work_noti_name));
                } else if ("ITSM_NOTI".equals(channel.getCustomType())) {
                    ImageLoader.loadBitmapWithError(mContext, userIv, "", R.drawable.ico_main_itsm);
                    userNameTv.setText(context.getString(R.string.itsm_noti_name));
                }
                // The badge reads the preference stored under the channel's custom type. Any
                // non-empty value shows the fixed text "N", while a null or empty value keeps the
                // badge hidden.
                if (TextUtils.isEmpty(MessengerPrefs.getInstance().getStringWithSuffix(context, channel.getCustomType()))) {
                    chatCountTv.setVisibility(View.INVISIBLE);
                } else {
                    chatCountTv.setText("N");
                    chatCountTv.setVisibility(View.VISIBLE);
                }
                // The preview text comes from the local ChannelDatabase "chatTitle" field. When
                // there is no record, the preview is cleared.
                JSONObject jsonObject = ChannelDatabase.getInstance().getUserInfo(context, channel.getUrl());
                if (jsonObject != null) {
                    contentTv.setText(jsonObject.optString("chatTitle"));
                } else {
                    contentTv.setText("");
                }

                // The creation time is used when the last message text is empty or there is no
                // last message object. Otherwise that message's creation time is shown, formatted
                // relative to now.
                if (TextUtils.isEmpty(getLastMessage(channel)) || channel.getLastMessage() == null) {
                    timeTv.setText(updateTime);
                } else {
                    timeTv.setText(DateFormatUtil.formatRelativeTime(channel.getLastMessage().getCreatedAt()));
                }
                // The custom type is copied into a final local so the click listener can still
                // compare it after the bind returns.
                final String customType = channel.getCustomType();
                mHolder.getTopView().setContentDescription(userNameTv.getText().toString() + mContext.getString(R.string.chat_list_chat_dst));
                // The notice tap handler goes on the holder's top view, not on chatLayout. The
                // ordinary branch clears it again for rows recycled from a notice.
                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no host activity or no loaded current user the tap does nothing.
                        if (hostActivity != null && FriendListManager.getInstance().getMyUser() != null) {
                            // The request bundle holds the channel URL plus the current user's
                            // member ID under "kbPin". It is passed both as a query string built
                            // from the bundle and as the bundle itself.
                            Bundle bundle = ChatUserFragment.makeRequestData(model.getChannelUrl());
                            bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                            // Each of the seven notice types opens its own page code through the
                            // host's auth check. All seven are listed here, so every notice row
                            // gets a destination.
                            if ("NOTI".equals(customType)) {
                                hostActivity.startPageWithAuthCheck("C056526", null, UrlParamUtil.bundleToQuery(bundle), bundle);
                            } else if ("BUSY_NOTI".equals(customType)) {
                                hostActivity.startPageWithAuthCheck("C056529", null, UrlParamUtil.bundleToQuery(bundle), bundle);
                            } else if ("DECREE_NOTI".equals(customType)) {
                                hostActivity.startPageWithAuthCheck("C058858", null, UrlParamUtil.bundleToQuery(bundle), bundle);
                            } else if ("WISE_NOTI".equals(customType)) {
                                hostActivity.startPageWithAuthCheck("C061484", null, UrlParamUtil.bundleToQuery(bundle), bundle);
                            } else if ("LNBZMG_NOTI".equals(customType)) {
                                hostActivity.startPageWithAuthCheck("C101235", null, UrlParamUtil.bundleToQuery(bundle), bundle);
                            } else if ("WORK_NOTI".equals(customType)) {
                                hostActivity.startPageWithAuthCheck("C103305", null, UrlParamUtil.bundleToQuery(bundle), bundle);
                            } else if ("ITSM_NOTI".equals(customType)) {
                                hostActivity.startPageWithAuthCheck("C103301", null, UrlParamUtil.bundleToQuery(bundle), bundle);
                            }
                        }
                    }
                });
            } else {
                // Ordinary chats show the unread count as a number. For example, 3 unread messages
                // show "3", and a count of 0 leaves the badge hidden.
                if (channel.getUnreadMessageCount() >= 1) {
                    chatCountTv.setVisibility(View.VISIBLE);
                    chatCountTv.setText(String.valueOf(channel.getUnreadMessageCount()));
                } else {
                    chatCountTv.setVisibility(View.INVISIBLE);
                }
                // Removes any notice tap handler that a recycled row may still hold on its top
                // view from an earlier notice bind.
                mHolder.getTopView().setOnClickListener(null);
                // The cover image is set from the channel and its ChannelModel, with
                // profile_detail passed as the drawable resource.
                ChannelModel.setCovImage(mContext, channel, userIv, data, R.drawable.profile_detail);
                userNameTv.setText(title);
                contentTv.setText(lastMessage);
                // Ordinary chats always show the creation time string here, never the last message
                // time used for notices.
                timeTv.setText(updateTime);
                chatLayout.setContentDescription(userNameTv.getText().toString() + mContext.getString(R.string.chat_list_chat_dst));
                // A tap does nothing until the current user is loaded. It then opens the chat
                // screen event C061997 with the channel URL and custom type from the bound
                // ChannelModel.
                chatLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (FriendListManager.getInstance().getMyUser() == null) {
                            return;
                        }

                        if (SendbirdManager.getInstance().isConnected()) {
                            apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(data.getChannelUrl(), data.getGroupChannel().getCustomType(), null));
                        } else {
                            // When not connected, it first waits for the connection. A connection
                            // error is shown and the tap ends there. Otherwise the channel is
                            // fetched by URL, and the chat opens only if that fetch succeeds.
                            SendbirdManager.getInstance().waitConnected(2, new SendbirdManager.ConnectionCallback() {
                                @Override
                                public void callback(SendBirdException e) {
                                    if (e != null) {
                                        SendbirdManager.showSendBirdError(view.getContext(), e);
                                        return;
                                    }

                                    SendbirdManager.getInstance().getChannelAsync(data.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                                        @Override
                                        public void onResult(GroupChannel channel, SendBirdException e) {
                                            if (e != null) {
                                                SendbirdManager.showSendBirdError(view.getContext(), e);
                                                return;
                                            }

                                            // The request is still built from the bound
                                            // ChannelModel; the fetched channel serves only as
                                            // proof that the fetch succeeded.
                                            apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(data.getChannelUrl(), data.getGroupChannel().getCustomType(), null));
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        } else if (getAt(position) instanceof MainMenuFirendModel) {
            // Menu entry rows are matched by comparing the model's name with localized strings for
            // the bot and the seven notice titles. The first match picks the icon, badge, time and
            // tap destination.
            MainMenuFirendModel model = getAt(position, MainMenuFirendModel.class);
            final String botName = mContext.getResources().getString(R.string.bot_name);
            final String notiName = mContext.getResources().getString(R.string.noti_name);
            final String busyShopName = mContext.getResources().getString(R.string.busy_shop_name);
            final String decreeNotiName = mContext.getResources().getString(R.string.decree_noti_name);
            final String wiseNetNotiName = mContext.getResources().getString(R.string.wise_net_noti_name);
            final String loanManagementNotiName = mContext.getResources().getString(R.string.loan_management_noti_name);
            final String workNotiName = mContext.getResources().getString(R.string.work_noti_name);
            final String itsmNotiName = mContext.getResources().getString(R.string.itsm_noti_name);
            final String title = model.getName();
            String content = model.getContent();
            final String timo = model.getTime();
            // cont holds the model's niconYN flag. Only the value "N" makes a notice entry show
            // the badge, and the badge text is that same "N".
            final String cont = model.getniconYN();
            // The bot entry gets its image only; its time and badge are left as reset above. An
            // entry whose name matches none of the titles gets no image from this chain.
            if (botName.equals(title)) {
                ImageLoader.loadCenterCropImage(mContext, userIv, "", R.drawable.img_main_tokttogi);
            } else if (notiName.equals(title)) {
                // Every notice entry follows the same pattern: its icon, the "N" badge when cont
                // is "N", and the model's time string made visible.
                ImageLoader.loadCenterCropImage(mContext, userIv, "", R.drawable.ico_main_alram);
                if ("N".equals(cont)) {
                    chatCountTv.setText(cont);
                    chatCountTv.setVisibility(View.VISIBLE);
                }
                timeTv.setText(timo);
                timeTv.setVisibility(View.VISIBLE);
            } else if (busyShopName.equals(title)) {
                ImageLoader.loadCenterCropImage(mContext, userIv, "", R.drawable.ico_main_crowded);
                if ("N".equals(cont)) {
                    chatCountTv.setText(cont);
                    chatCountTv.setVisibility(View.VISIBLE);
                }
                timeTv.setText(timo);
                timeTv.setVisibility(View.VISIBLE);
            } else if (decreeNotiName.equals(title)) {
                ImageLoader.loadCenterCropImage(mContext, userIv, "", R.drawable.ico_main_decree);
                if ("N".equals(cont)) {
                    chatCountTv.setText(cont);
                    chatCountTv.setVisibility(View.VISIBLE);
                }
                timeTv.setText(timo);
                timeTv.setVisibility(View.VISIBLE);
            } else if (wiseNetNotiName.equals(title)) {
                ImageLoader.loadCenterCropImage(mContext, userIv, "", R.drawable.ico_main_wisenet);
                if ("N".equals(cont)) {
                    chatCountTv.setText(cont);
                    chatCountTv.setVisibility(View.VISIBLE);
                }
                timeTv.setText(timo);
                timeTv.setVisibility(View.VISIBLE);
            } else if (loanManagementNotiName.equals(title)) {
                ImageLoader.loadCenterCropImage(mContext, userIv, "", R.drawable.ico_main_loanmanagment);
                if ("N".equals(cont)) {
                    chatCountTv.setText(cont);
                    chatCountTv.setVisibility(View.VISIBLE);
                }
                timeTv.setText(timo);
                timeTv.setVisibility(View.VISIBLE);
            } else if (workNotiName.equals(title)) {
                ImageLoader.loadCenterCropImage(mContext, userIv, "", R.drawable.ico_main_kbwork);
                if ("N".equals(cont)) {
                    chatCountTv.setText(cont);
                    chatCountTv.setVisibility(View.VISIBLE);
                }
                timeTv.setText(timo);
                timeTv.setVisibility(View.VISIBLE);
            } else if (itsmNotiName.equals(title)) {
                ImageLoader.loadCenterCropImage(mContext, userIv, "", R.drawable.ico_main_itsm);
                if ("N".equals(cont)) {
                    chatCountTv.setText(cont);
                    chatCountTv.setVisibility(View.VISIBLE);
                }
                timeTv.setText(timo);
                timeTv.setVisibility(View.VISIBLE);
            }

            // These settings are shared by every menu entry. The content goes into both text
            // views, and the position check at the end decides which of them is visible.
            userNameTv.setTextColor(mContext.getResources().getColor(R.color.color_444444));
            userNameTv.setText(title);
            contentTv.setText(content);
            contentTv2.setText(content);
            chatLayout.setContentDescription(userNameTv.getText().toString() + mContext.getString(R.string.chat_list_chat_dst));
            // The tap re-checks the title in the same order as above and opens that entry's page
            // code with no arguments. A name that matches none of the titles gives a tap that does
            // nothing.
            chatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (botName.equals(title)) {
                        hostActivity.startPageWithAuthCheck("C062006", null, null, null);
                    } else if (notiName.equals(title)) {
                        hostActivity.startPageWithAuthCheck("C061400", null, null, null);
                    } else if (busyShopName.equals(title)) {
                        hostActivity.startPageWithAuthCheck("C061480", null, null, null);
                    } else if (decreeNotiName.equals(title)) {
                        hostActivity.startPageWithAuthCheck("C061482", null, null, null);
                    } else if (wiseNetNotiName.equals(title)) {
                        hostActivity.startPageWithAuthCheck("C061486", null, null, null);
                    } else if (loanManagementNotiName.equals(title)) {
                        hostActivity.startPageWithAuthCheck("C101212", null, null, null);
                    } else if (workNotiName.equals(title)) {
                        hostActivity.startPageWithAuthCheck("C103307", null, null, null);
                    } else if (itsmNotiName.equals(title)) {
                        hostActivity.startPageWithAuthCheck("C103303", null, null, null);
                    }
                }
            });
            // 대화 내역이 없으면 시간을 비우고 채팅 추가 버튼 노출
            if (content.equals(mContext.getResources().getString(R.string.msg_main_noti_no_chat_text))) {
                // The match is on the exact no-chat message text. The time is then blanked, and
                // the add button appears and sends event C049601 through apiController.
                timeTv.setText("");
                chatAddBtn.setVisibility(View.VISIBLE);
                chatAddBtn.setContentDescription(mContext.getString(R.string.msg_main_chat_list_btn_dst));
                chatAddBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        apiController.onBundleEvent("C049601", null);
                    }
                });
            }

            // Positions 0 and 1 show the image, the name and the first content view. Every later
            // position shows only the second content view. For example, at position 2 userIv,
            // userNameTv and contentTv are GONE and contentTv2 is VISIBLE.
            boolean isSpecialItem = (position == 0) | (position == 1);
            userIv.setVisibility(isSpecialItem ? View.VISIBLE : View.GONE);
            userNameTv.setVisibility(isSpecialItem ? View.VISIBLE : View.GONE);
            contentTv.setVisibility(isSpecialItem ? View.VISIBLE : View.GONE);
            contentTv2.setVisibility(isSpecialItem ? View.GONE : View.VISIBLE);
        }

        // The separator is hidden only on the last row, for both item types. For example, with 5
        // items it is hidden at position 4.
        if (position == getItemCount() - 1) {
            bottomLine.setVisibility(View.GONE);
        }
    }
}
