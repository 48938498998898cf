package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.view.ChatSearchView;
import com.solnoren.liivtalk.messenger.view.EmojiView;
import com.solnoren.liivtalk.messenger.view.NativeHeaderLayout;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.MainMenuTagListener;
import unnamed.SearchTagListener;
import unnamed.FriendListManager;
import unnamed.AppUtil;
import unnamed.DebugLog;
import unnamed.UserSelectListener;
import unnamed.ResultCallback;
import unnamed.PriceCallback;
import unnamed.ChannelDatabase;

/**
 * Base for chat screens. It holds the input bar, command popups, reply state and the money-send
 * flow, while subclasses supply sticker and amount sending.
 */
public abstract class ChatBaseFragment extends MsgNativePageFragmentBase implements
        MainMenuTagListener, UserSelectListener, PriceCallback, SearchTagListener, View.OnLongClickListener, WatcherableEditText.IAtSharpWonCommandEventHandler, ResultCallback {

    protected int currentKeyboardHeight = 0;

    private TTNotificationViewController ttNotificationViewController;
    public TTEditTextController ttEditTextController;
    public GroupChannel currentGroupChannel;
    public FriendModel lastSelUserModel;

    public NativeHeaderLayout nativeHeaderLayout;

    public Context mContext;

    protected View seperateLine;
    protected EmojiView emojiView;

    protected View btnAt;
    protected View btnVoice;
    protected ImageButton btnSend;
    protected EditText etText;
    public View wrapperText;
    protected ImageButton btnEmoji;
    protected ImageButton btnMore;
    protected LinearLayout wrapperOtherButton;
    protected LinearLayout wrapperReplyBox;
    private ViewGroup wrapperOtherContainer;
    protected TextView replyTextView;
    protected TextView replyTextViewSendTo;
    public ChatSearchView searchView;
    private View wrapperMessage;
    private boolean isPrivacy = false;

    protected View popupSharp;
    protected View popupListAt;
    protected View popupListPrice;
    protected String notSendMessage = null;
    protected String channelUrl = "";
    protected String customType = "";
    protected String sendMessage = "";
    private String noticeId = null;
    private boolean isSharpCommand = false;
    private boolean isNomalChatRoom = true;

    protected boolean isReplyEditing = false;
    /**
     * 0 means no reply target; it is reset to 0 when reply mode ends.
     */
    protected long parent_message_id = 0;
    protected String replyChannelUrl;
    protected String replyRecvMessage;
    protected boolean isDownloadEmoji = false;


    protected abstract void sendStickerMessage(String filePath);

    protected abstract void sendMessage(float amount, String title);

    public enum NOTICE_TYPE {
        SHOW, HIDE, COLLAPSE
    }

    /**
     * Replaces the container's layout params entirely, with full width and the keyboard height;
     * any earlier weight or margins are dropped.
     */
    void setKeyboardHeight(int currentKeyboardHeight) {
        this.currentKeyboardHeight = currentKeyboardHeight;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, currentKeyboardHeight
        );
        wrapperOtherContainer.setLayoutParams(params);
    }

    /**
     * The three ids each show exactly one popup and hide the other two. Any other id leaves all
     * three unchanged.
     */
    protected void showCommandView(View view) {
        switch (view.getId()) {
            case R.id.btnSharp:
                popupSharp.setVisibility(View.VISIBLE);
                popupListAt.setVisibility(View.GONE);
                popupListPrice.setVisibility(View.GONE);
                break;
            case R.id.btnAt:
                popupListAt.setVisibility(View.VISIBLE);
                popupSharp.setVisibility(View.GONE);
                popupListPrice.setVisibility(View.GONE);
                break;
            case R.id.btnPrice:
                popupListAt.setVisibility(View.GONE);
                popupSharp.setVisibility(View.GONE);
                popupListPrice.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void showCommandInputView() {
        setViewEnable(btnEmoji, false);
    }

    protected boolean showDebugView() {
        return false;
    }

    protected void sendLiivMoney(JSONObject tmp_obj, boolean isFavorite) {
        String recvLiivID = tmp_obj.optString("recvLiivID");
        String talkId = "";
        String amt = "";
        String chUrl = channelUrl;

        // With auth matching off, talkId always comes from tmp_obj. With it on, talkId is only
        // taken for group channels of more than two members, and chUrl is then emptied. Otherwise
        // talkId stays "" and chUrl is the current channel.
        if (useAuthMatchOnSingle() == false) {
            talkId = tmp_obj.optString("talkId");
        } else {
            if (currentGroupChannel != null && currentGroupChannel.getMemberCount() > 2) {
                talkId = tmp_obj.optString("talkId");
                chUrl = "";
            }
        }

        // the amount is whatever follows the ￦ sign in the pending input
        if (!TextUtils.isEmpty(notSendMessage) && notSendMessage.contains("￦")) {
            // Example: a pending input of "send ￦5000" gives "5000". Only the first ￦ counts, and
            // everything after it is taken, including any trailing text. With no ￦, amt stays "".
            amt = notSendMessage.substring(notSendMessage.indexOf("￦") + 1);
        }

        // The pending input is cleared whether or not an amount was found, so a later call cannot
        // reuse it.
        notSendMessage = "";

        String imageUrl = "";
        String recvUserNm = tmp_obj.optString("recvUserNm");

        UserModel dest = null;

        // 수취인명 변수 설정.
        try {
            // 목적지 설정.
            if (ttEditTextController.selectedAtData != null && ttEditTextController.selectedAtData instanceof UserModel) {
                dest = (UserModel) ttEditTextController.selectedAtData;
                imageUrl = URLEncoder.encode(dest.getProfileImage(), "utf-8");
            }
            // This is checked after selectedAtData, so when both hold a UserModel the last
            // selected user wins as the recipient.
            if (lastSelUserModel != null && lastSelUserModel instanceof UserModel) {
                dest = (UserModel) lastSelUserModel;
                imageUrl = URLEncoder.encode(dest.getProfileImage(), "utf-8");
            }
            // UTF-8 is a charset every Java platform must support, so these catch blocks are not
            // expected to run.
            recvUserNm = URLEncoder.encode(recvUserNm, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        // dest was read above, before this reset, so the recipient already chosen is still used
        // after the input is cleared.
        if(useAuthMatchOnSingle() && ttEditTextController.getAtModelDataSourceSize() == 1) {
            // reset
            initSendMoneyData();
            ttEditTextController.clearText();
        }

        String fullJsonParams = null;

        // Passed as the orgChartEnterYn value; the later companyGb parameter is filled separately.
        String companyGb = isFavorite ? "1" : "0";

        // JSONObject.length() counts keys. The recipient model is used only when one was found and
        // tmp_obj has fewer than 20 keys; otherwise every recipient field is read from tmp_obj,
        // with missing keys sent as "".
        if(dest != null && tmp_obj.length() < 20) {

            String profileImage = "";
            String profileOriginImage = "";
            try {
                profileImage = URLEncoder.encode(dest.getProfileImage(), "utf-8");
                profileOriginImage = URLEncoder.encode(dest.getProfileOriginImage(), "utf-8");
            } catch (UnsupportedEncodingException e) {
            }

            // 27 placeholders and 27 arguments, matched by position, so add or remove them in
            // pairs. In this branch recvSendAmt and chUrl are sent empty, so the parsed amount is
            // not passed. talkId appears twice, the second time taken from dest.
            fullJsonParams = String.format("page=%s" +
                            "&recvLiivID=%s" +
                            "&talkId=%s" +
                            "&recvSendAmt=%s" +
                            "&recvUserType=%s" +
                            "&recvUserNm=%s" +
                            "&chUrl=%s" +
                            "&imgUrl=%s" +
                            "&recvName=%s" +
                            "&orgChartEnterYn=%s" +
                            "&수취인명=%s" +
                            "&수취인휴대폰번호=%s" +
                            "&은행명=%s" +
                            "&은행코드=%s" +
                            "&수취인계좌번호=%s" +
                            "&수취인계좌번호_마스킹=%s" +
                            "&수취인톡ID=%s" +
                            "&송금상세구분=%s" +

                            "&profileImage=%s" +
                            "&profileOriginImage=%s" +
                            "&profileMessage=%s" +
                            "&companyGb=%s" +
                            "&name=%s" +
                            "&phoneNumber=%s" +
                            "&nickName=%s" +
                            "&mberID=%s" +
                            "&talkId=%s"
                    ,
                    "C065527", recvLiivID, talkId, "", tmp_obj.optString("recvUserType"), recvUserNm, "", imageUrl, tmp_obj.optString("recvName"), companyGb,

                    dest.getName(), dest.getPhoneNumber(), dest.getAccountName(), dest.getBankCode(), dest.getAccountNumber(), dest.getAccountNumberMasking(), dest.getTalkId(), dest.getRemittanceType(),

                    profileImage, profileOriginImage, dest.getProfileMessage(), dest.getCompanyGb(), dest.getName(), dest.getPhoneNumber(), dest.getNickName(), dest.getMberID(), dest.getTalkId()
                    );
        } else {
            String profileImage = "";
            String profileOriginImage = "";
            try {
                profileImage = URLEncoder.encode(tmp_obj.optString("profileImage", ""), "utf-8");
                profileOriginImage = URLEncoder.encode(tmp_obj.optString("profileOriginImage", ""), "utf-8");
            } catch (UnsupportedEncodingException e) {
            }

            // 26 placeholders and 26 arguments, matched by position. Unlike the branch above, this
            // one carries amt and chUrl and has no trailing talkId.
            fullJsonParams = String.format("page=%s" +
                            "&recvLiivID=%s" +
                            "&talkId=%s" +
                            "&recvSendAmt=%s" +
                            "&recvUserType=%s" +
                            "&recvUserNm=%s" +
                            "&chUrl=%s" +
                            "&imgUrl=%s" +
                            "&recvName=%s" +
                            "&orgChartEnterYn=%s" +
                            "&수취인명=%s" +
                            "&수취인휴대폰번호=%s" +
                            "&은행명=%s" +
                            "&은행코드=%s" +
                            "&수취인계좌번호=%s" +
                            "&수취인계좌번호_마스킹=%s" +
                            "&수취인톡ID=%s" +
                            "&송금상세구분=%s" +

                            "&profileImage=%s" +
                            "&profileOriginImage=%s" +
                            "&profileMessage=%s" +
                            "&companyGb=%s" +
                            "&name=%s" +
                            "&phoneNumber=%s" +
                            "&nickName=%s" +
                            "&mberID=%s"
                    ,
                    "C065527", recvLiivID, talkId, amt, tmp_obj.optString("recvUserType"), recvUserNm, chUrl, imageUrl, tmp_obj.optString("recvName"), companyGb,

                    tmp_obj.optString("수취인명", ""), tmp_obj.optString("수취인휴대폰번호", ""), tmp_obj.optString("은행명", ""), tmp_obj.optString("은행코드", ""), tmp_obj.optString("수취인계좌번호", ""), tmp_obj.optString("수취인계좌번호_마스킹", ""), tmp_obj.optString("수취인톡ID", ""), tmp_obj.optString("송금상세구분", ""),

                    profileImage, profileOriginImage, tmp_obj.optString("profileMessage", ""), tmp_obj.optString("companyGb", ""), tmp_obj.optString("name", ""), tmp_obj.optString("phoneNumber", ""), tmp_obj.optString("nickName", ""), tmp_obj.optString("mberID", "")
                    );
        }

        DebugLog.logDebug("___ ChatBaseFragment.sendLiivMoney() " + fullJsonParams);

        startPopupAction("/mquics?" + fullJsonParams);
    }


    @Override
    public void setHeaderFragment(String name, String type, JSONObject channel, String channelName,String header) {
        // A null channel leaves both the header and its listener uninitialised.
        if(channel == null) return;

        nativeHeaderLayout.initialize(name, type, channel, "", header);
        nativeHeaderLayout.setHeaderListener(new NativeHeaderLayout.INativeHeaderListener() {
            @Override
            public void onFunctionSelf() {
                if(searchView.getVisibility() == View.VISIBLE) {
                    searchView.setVisibility(View.GONE);
                    wrapperText.setVisibility(View.VISIBLE);
                    nativeHeaderLayout.setVisibility(View.VISIBLE);
                } else {
                    // In normal rooms the header action toggles search; otherwise it sends an
                    // empty message instead.
                    if(isNomalChatRoom) {
                        // Open popups are dismissed before the search view takes the keyboard.
                        popupWindowDismiss();
                        searchView.setVisibility(View.VISIBLE);
                        searchView.setInitSearchEditText();
                        searchView.showKeyboard();
                        // INVISIBLE rather than GONE keeps the input bar's space in the layout
                        // while search is open.
                        wrapperText.setVisibility(View.INVISIBLE);
                    } else {
                        sendEmptyMessage();
                    }
                }
            }
        });
    }

    protected void setPrivacyChat(boolean isOn) {
        this.isPrivacy = isOn;
        nativeHeaderLayout.setPrivacyRoom(isPrivacy);
    }

    public void setSecretTitle(String txt) {

    }

    protected void setNomalChatRoom(boolean isNomalChatRoom) {
        this.isNomalChatRoom = isNomalChatRoom;
    }

    /**
     * A null or empty type leaves every view unchanged. Self-chat and "OC" channels hide @ and
     * clear the hint, partner channels only hide @, and all others show @ with a hint and image
     * based on privacy.
     */
    void setBottomButtons(String channelType) {
        if (!TextUtils.isEmpty(channelType)) {
            if("CHAT_WITH_ME".equals(channelType) || "OC".equals(channelType)) {
                btnAt.setVisibility(View.GONE);
                etText.setHint("");
            } else if(ChannelModel.isPartnersGroupChannel(currentGroupChannel, channelType)) {
                btnAt.setVisibility(View.GONE);
            }else{
                if (btnAt.getVisibility() != View.VISIBLE) {
                    btnAt.setVisibility(View.VISIBLE);
                }
                if (ChannelModel.isPrivacyChannel(channelType)) {
                    etText.setHint(R.string.secret_channel_message);
                    setTimerButtonImage();
                } else {
                    etText.setHint("");
                    btnAt.setBackgroundResource(R.drawable.btn_commend_w);
                }
            }
        }
    }

    protected boolean setAtDataHideIfNotMatch() {
        return false;
    }

    protected void setBottomButtons() {
        if (isReplyActive()) {
            setReplyLayout(true);
        } else {
            wrapperOtherButton.setVisibility(View.VISIBLE);
            etText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (useEmoji()) {
                if (btnEmoji.getVisibility() != View.VISIBLE) {
                    btnEmoji.setVisibility(View.VISIBLE);
                }
                if (btnMore.getVisibility() != View.VISIBLE) {
                    btnMore.setVisibility(View.VISIBLE);
                }
            }
            wrapperReplyBox.setVisibility(View.GONE);
            // btnAt is only changed when a channel is set; with no channel it keeps its current
            // visibility.
            if(currentGroupChannel != null) {
                if(ChannelModel.isPartnersGroupChannel(currentGroupChannel)) {
                    btnAt.setVisibility(View.GONE);
                } else if(ChannelModel.isMyChannel(currentGroupChannel) ||  "OC".equals(currentGroupChannel.getCustomType())) {
                    btnAt.setVisibility(View.GONE);
                    etText.setHint("");
                } else {
                    if (btnAt.getVisibility() != View.VISIBLE) {
                        btnAt.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // This runs after the layout block, so it decides the final hint. Reply mode always shows
        // the normal-message hint, overriding any hint cleared above.
        if (isReplyActive()) {
            etText.setHint(R.string.hint_normal_message);
        } else {
            // initNotification() runs before the hint and timer image are set for privacy
            // channels.
            if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
                initNotification();
                etText.setHint(R.string.secret_channel_message);
                setTimerButtonImage();
            } else {
                etText.setHint("");
                btnAt.setBackgroundResource(R.drawable.btn_commend_w);
            }
        }
    }

    /**
     * true switches the input bar into reply mode. false only resets the reply state; the reply
     * box and buttons are restored by setBottomButtons(). Both paths close the other container.
     */
    protected void setReplyLayout(boolean b) {
        String replyTitleText = null;
        if (b) {
            etText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ico_reply), null, null, null);
            etText.setCompoundDrawablePadding((int) AppUtil.dipToPx(attachedContext, 8.0F));

            wrapperReplyBox.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(replyRecvMessage)) {
                replyTextView.setText(replyRecvMessage);
            }
            wrapperOtherButton.setVisibility(View.GONE);
            btnEmoji.setVisibility(View.GONE);
            // A parent id of 0 means no reply target, so the sender is looked up in the local
            // message database only when it is positive. If the message is missing, the channel's
            // sender name is used instead.
            if (parent_message_id > 0) {
                BaseMessage message = ChannelDatabase.getInstance().loadMessage(
                        getContext(), currentGroupChannel.getUrl(), parent_message_id);
                if (message != null) {
                    // Replies to one's own message set their own label and leave replyTitleText
                    // null, so the check below does not overwrite it.
                    if (TextUtils.equals(message.getSender().getUserId(), FriendListManager.getInstance().getMyTalkId())) {
                        replyTextViewSendTo.setText(getString(R.string.comment_reply_to_me));
                    } else {
                        boolean isCompanyChannel = ChannelModel.isCompanyChannel(currentGroupChannel);
                        String senderId = message.getSender().getUserId();
                        String rawNickName = message.getSender().getNickname();
                        replyTitleText = userManager.resolveUserName(isCompanyChannel, senderId, rawNickName);
                    }
                } else {
                    replyTitleText = ChannelModel.getSenderName(currentGroupChannel);
                }
            } else {
                replyTitleText = ChannelModel.getSenderName(currentGroupChannel);
            }

            if (replyTitleText != null) {
                replyTextViewSendTo.setText(getString(R.string.comment_reply_to_title, replyTitleText));
            }
        } else {
            replyChannelUrl = null;
            isReplyEditing = false;
            parent_message_id = 0;
        }
        dismissOtherContainer();
    }

    public void setNotification(String topic, String message, String date, boolean isOpen) {
        // The date argument is kept as the notice identifier.
        noticeId = date;
        ttNotificationViewController.setNotification(topic, message, isOpen);
    }

    protected void setNotice(NOTICE_TYPE visibility) {

    }

    protected void setSharpCommand(boolean isSharpCommand) {
        this.isSharpCommand = isSharpCommand;
    }

    protected void setTimerButtonImage() {
        // This checks the customType field, not the channel type passed to
        // setBottomButtons(String), so the timer image only changes when customType is a privacy
        // type.
        if (ChannelModel.isPrivacyChannel(customType)) {
            int timerImage = R.drawable.ico_input_timer_off;
            if (currentGroupChannel != null) {
                // Integer division to whole minutes. For example, 300 s gives 5, 86400 s gives
                // 1440 (one day), 259200 s gives 4320 and 604800 s gives 10080. Any other value,
                // such as 90 s giving 1, keeps the timer-off image.
                int m = currentGroupChannel.getMessageSurvivalSeconds() / 60;
                Timber.d("onMessageReceived survival time " + m);
                switch (m) {
                    case 5:
                        timerImage = R.drawable.ico_input_timer_5_m;
                        break;
                    case 10:
                        timerImage = R.drawable.ico_input_timer_10_m;
                        break;
                    case 30:
                        timerImage = R.drawable.ico_input_timer_30_m;
                        break;
                    case 60:
                        timerImage = R.drawable.ico_input_timer_1_h;
                        break;
                    case 1440:
                        timerImage = R.drawable.ico_input_timer_1_d;
                        break;
                    case 4320:
                        timerImage = R.drawable.ico_input_timer_3_d;
                        break;
                    case 10080:
                        timerImage = R.drawable.ico_input_timer_1_w;
                        break;
                }
            }
            btnAt.setBackgroundResource(timerImage);

        }
    }

    /**
     * Does nothing when auth matching is on. Otherwise voice and send are mutually exclusive, and
     * the separator is always hidden.
     */
    protected void showBtnVoice(boolean isShow) {
        if (useAuthMatchOnSingle()) {
            return;
        }

        seperateLine.setVisibility(View.GONE);
        if (isShow) {
            btnVoice.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        } else {
            btnVoice.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        }
    }

    protected void setHintMsg(String hintMessage) {
        // The hint is only forwarded in rooms that are not normal chat rooms.
        if (!isNomalChatRoom) {
            ttEditTextController.setHint(hintMessage);
        }
    }

    protected void setTypingStatus(boolean isTyping) {

    }

    protected void setDownloadEmoji(boolean isDownload) {
        isDownloadEmoji = isDownload;
        if (isDownload) {
            emojiView.setProgressBar(true);
        } else {
            emojiView.setProgressBar(false);
        }
    }

    public void setChatFontSize(float fontSize) {
        // This is a static setting, so it changes the default for all chat message data, not just
        // this fragment.
        ChatMessageData.setDefaultFontSize(fontSize);
    }

    public void setChatBackgroud(int resId) {
        wrapperMessage.setBackgroundResource(resId);
    }

    public void setChatBackgroudgHeight() {
        // delayed so the message area has been measured
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Insets in dp are converted to px. At density 3.0, 76 dp is 228 px; with a 1080
                // px wide area, the 100 dp inset gives 780 px and the 140 dp inset gives 660 px.
                int heightdp = 76;
                Resources r = mContext.getResources();
                int heightpx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        heightdp, r.getDisplayMetrics());
                // If the view has not been laid out yet, its height is 0 and the stored value goes
                // negative.
                CommonApplication.setChatAreaHeight(wrapperMessage.getHeight() - heightpx);

                int narrowdp = 100;
                Resources r2 = mContext.getResources();
                int narrowpx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        narrowdp, r2.getDisplayMetrics());
                CommonApplication.setChatAreaWidth(wrapperMessage.getWidth() - narrowpx);

                int widedp = 140;
                Resources r3 = mContext.getResources();
                int widepx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        widedp, r3.getDisplayMetrics());
                // The larger 140 dp inset goes to the narrow width and the 100 dp inset to the
                // regular width.
                CommonApplication.setChatAreaNarrowWidth(wrapperMessage.getWidth() - widepx);
            }
        }, 100);
    }

}
