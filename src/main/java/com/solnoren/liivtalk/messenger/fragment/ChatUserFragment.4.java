package com.solnoren.liivtalk.messenger.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteEmojiListModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Reaction;
import com.sendbird.android.ReactionEvent;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.BtmButtonListener;
import unnamed.ChatMessageCache;
import unnamed.ChatMessageListener;
import unnamed.ChatShareHelper;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.FavoriteEmojiList;
import unnamed.MessageEventListener;
import unnamed.MessageMenuListener;
import unnamed.MessengerPrefs;
import unnamed.PrivacyMessageHelper;
import unnamed.SelectionListener2;
import unnamed.StateListener;

/**
 * 개인톡 UI Fragment
 */
public class ChatUserFragment extends ChatBaseFragment
        implements ChatMessageListener, MessageEventListener, MessageMenuListener, BtmButtonListener {

    private static final String TAG;

    private JSONArray bankCodeList;
    private final MyHandler myHandler = new MyHandler(this);
    private FavoriteEmojiList favoriteEmojiManager;
    private MessengerPrefs preferenceManager;
    String mChoosePage;
    public boolean isNotifyChanged = false;

    protected ChatMessageAdapter adapter;
    private boolean isCompleteLiivMoney = false;

    /**
     * The handler is registered under TAG and receives events for every channel, so each callback
     * compares the channel URL with channelUrl before acting. The flag is set before the handler
     * is added.
     */
    private void setSendbirdHandler() {
        isBindChannelHandler = true;
        SendBird.addChannelHandler(TAG, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                if (adapter == null || currentGroupChannel == null)
                    return;

                // Messages that arrive while the fragment is hidden are dropped here. They are
                // neither appended nor cached.
                if(! isVisible()) {
                    Timber.d("isVisible false");
                    return;
                }

                if (!baseChannel.getUrl().equals(channelUrl)) {

                    return;
                }
                if (baseMessage instanceof AdminMessage) {
                    nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(currentGroupChannel), currentGroupChannel.getMemberCount());
                }


                // The channel is marked read before the cache check, so a message that returns
                // early below still counts as read.
                currentGroupChannel.markAsRead();

                // When the cache reports that it removed this message, nothing is appended,
                // re-cached or scrolled.
                if (ChatMessageCache.removeMessage(getContext(), baseMessage)) {
                    return;
                }

                // In a single privacy channel a channel-change message is only logged and still
                // falls through to be appended. In a non-guest P2P channel, user-join messages are
                // never shown.
                if (ChannelModel.isSinglePrivacyChannel(currentGroupChannel)
                        && SendbirdManager.getInstance().isChannelChangeMessage(baseMessage)) {
                    Timber.d("onMessageReceived timer ");
                } else if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)
                        && SendbirdManager.getInstance().isUserJoinMessage(baseMessage)) {
                    return;
                }

                DebugLog.logInfoTagged(TAG, "onMessageReceived");

                appendMessage(baseMessage);

                ChatMessageCache.cacheMessage(getContext(), baseMessage);


                // When the list is not at the bottom, the new-message banner shows the sender and
                // a preview. User messages are decrypted for privacy channels. Other message types
                // hide the banner and post the same scroll message (-1) that is posted at the
                // bottom.
                if(!isScrollEnd) {
                    mCVNew.setVisibility(View.VISIBLE);

                    if (baseMessage instanceof UserMessage) {
                        UserMessage userMessage = (UserMessage) baseMessage;

                        mTVNewName.setText(userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel), userMessage.getSender().getUserId(), userMessage.getSender().getNickname()));
                        mTVNewText.setText(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, userMessage));
                    } else if (baseMessage instanceof FileMessage) {
                        FileMessage fileMessage = (FileMessage) baseMessage;
                        mTVNewName.setText(userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel), fileMessage.getSender().getUserId(), fileMessage.getSender().getNickname()));

                        // A file message with any other custom type keeps the preview text from
                        // the earlier banner.
                        if(fileMessage.getCustomType().equals("FILE_IMAGE")) {
                            mTVNewText.setText(attachedContext.getString(R.string.image));
                        }else if(fileMessage.getCustomType().equals("FILE_VIDEO")) {
                            mTVNewText.setText(attachedContext.getString(R.string.video));
                        }
                    }else{
                        mCVNew.setVisibility(View.GONE);
                        myHandler.sendEmptyMessage(-1);
                    }
                }else{
                    myHandler.sendEmptyMessage(-1);
                }

                checkMessageChangeInPrivacy();
            }

            @Override
            public void onReadReceiptUpdated(GroupChannel groupChannel) {
                if (!groupChannel.getUrl().equals(channelUrl))
                    return;

                if (adapter != null) {
                    // isNotifyChanged stays true from this refresh until the next global layout.
                    // The listener removes itself, so it resets the flag once per read-receipt
                    // update.
                    isNotifyChanged = true;

                    adapter.notifyDataSetChanged();

                    DebugLog.logInfoTagged("setSendbirdHandler", "onReadReceiptUpdated");

                    recyclerView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            isNotifyChanged = false;

                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }

            @Override
            public void onTypingStatusUpdated(GroupChannel groupChannel) {
                if (adapter == null)
                    return;
            }

            @Override
            public void onUserBanned(BaseChannel baseChannel, User user) {
                super.onUserBanned(baseChannel, user);
                Timber.d("onUserBanned %s", user);

                if (!baseChannel.getUrl().equals(channelUrl))
                    return;

                if (adapter != null) {
                    if (baseChannel instanceof GroupChannel) {
                        // The stored channel is replaced with the event's copy before checking
                        // whether the banned user is the current user.
                        setCurrentGroupChannel((GroupChannel) baseChannel);
                    }

                    User currentUser = SendbirdManager.getInstance().getMyUser2();

                    if (currentUser == null || user == null)
                        return;

                    if (user.getUserId().equals(currentUser.getUserId())) {
                        showBannedAlert();
                    }
                }
            }

            @Override
            public void onMessageUpdated(BaseChannel baseChannel, BaseMessage baseMessage) {
                if (adapter == null || getContext() == null)
                    return;

                DebugLog.logInfoTagged("setSendbirdHandler", "onMessageUpdated");

                if (baseChannel.getUrl().equals(channelUrl)) {
                    adapter.updateMessage(baseMessage);

                    ChatMessageCache.updateMessage(getContext(), baseChannel.getUrl(), baseMessage);
                }

                List<Reaction> reactionList = baseMessage.getReactions();
                for (Reaction reaction : reactionList) {
                    List<String> users = reaction.getUserIds();
                    Timber.d("onMessageUpdated reaction: " + reaction.getKey()+" "+reaction.getUserIds().size());
                    String myUserId = SendBird.getCurrentUser().getUserId();
                    users.contains(myUserId);
                }
            }

            @Override
            public void onMessageDeleted(BaseChannel baseChannel, long msgId) {
                if (adapter == null || getContext() == null)
                    return;

                DebugLog.logInfoTagged("setSendbirdHandler", "onMessageDeleted");

                if (baseChannel.getUrl().equals(channelUrl)) {
                    Timber.d("onMessageDeleted " + msgId);
                    adapter.deleteMessage(msgId);

                    ChatMessageCache.deleteMessage(getContext(), baseChannel.getUrl(), msgId);
                }
            }

            @Override
            public void onChannelChanged(BaseChannel channel) {
                if (adapter == null || currentGroupChannel == null)
                    return;

                if (!channel.getUrl().equals(channelUrl))
                    return;

                if (adapter == null) {
                    return;
                }

                Timber.d("currentGroupChannel : " + currentGroupChannel.getUrl());

                setTimerButtonImage();
            }

            @Override
            public void onMetaDataCreated(BaseChannel baseChannel, Map<String, String> map) {
                // Created and updated metadata are handled the same way.
                onMetaDataUpdated(baseChannel, map);
            }

            @Override
            public void onMetaDataUpdated(BaseChannel baseChannel, Map<String, String> map) {
                DebugLog.logInfoTagged("setSendbirdHandler", "onMetaDataUpdated");

                if (adapter == null || currentGroupChannel == null)
                    return;

                //notice

                String notice = map.get("notice");
                String notice_info = map.get("notice_info");
                if (notice != null) {
                    String noticeId = null;
                    // noticeId stays null when notice_info is empty or is not JSON with a
                    // "notice_id" string.
                    if (!TextUtils.isEmpty(notice_info)) {
                        try {
                            JSONObject noticeInfo = new JSONObject(notice_info);
                            noticeId = noticeInfo.getString("notice_id");
                        } catch (JSONException ignore) {
                        }
                    }
                    ChatMessageCache.setChannelBadge(mContext, currentGroupChannel.getUrl(), 24);
                    setNotification(notice, map.get("notice_info"), noticeId, false);
                }
                // An empty but present notice with no info goes through setNotification first and
                // is then cleared by initNotification.
                if (TextUtils.isEmpty(notice) && TextUtils.isEmpty(notice_info)) {
                    initNotification();
                }
            }

            @Override
            public void onMetaDataDeleted(BaseChannel baseChannel, List<String> list) {
                if (list == null)
                    return;
                // Deleting either key clears the notice. The break makes sure it is cleared only
                // once, even when both keys are deleted.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals("notice") || list.get(i).equals("notice_info")) {
                        initNotification();
                        break;
                    }
                }
            }

            @Override
            public void onOperatorUpdated(BaseChannel channel) {
                super.onOperatorUpdated(channel);
                Timber.d("onOperatorUpdated ");
            }

            @Override
            public void onReactionUpdated(BaseChannel baseChannel,  ReactionEvent reactionEvent){
                super.onReactionUpdated(baseChannel, reactionEvent);
                Timber.d("onReactionUpdated %d", reactionEvent.getMessageId());

                if (!baseChannel.getUrl().equals(channelUrl))
                    return;

                if (adapter != null) {


                    adapter.applyReactionEvent(baseChannel.getUrl(), reactionEvent);
                }
            }
        });
    }

    private void shareFriend(List<String> channelIds, String callBackString){

        // An empty selection shares nothing. Page "Local3001" always shares as a company channel.
        if (channelIds.size() < 1)
            return;
        ChatShareHelper.startShare(this, TextUtils.equals(mChoosePage, "Local3001") ? true : isCompanyChannel(), this, callBackString, channelIds, new SelectionListener2() {
            @Override
            public void onItemSelected(int resultCode) {
            }

        });
    }

    private void showBannedAlert() {
        dialogController.showDialog(getString(R.string.banned_channel_by_operator), getString(android.R.string.ok), new BannedAlertListener(this));
    }

    private void updateFavoriteEmoji(String longKey, String customType, boolean force) {
        favoriteEmojiManager.recordUse(longKey, customType, force);
        emojiView.setFavoriteEmojiList(favoriteEmojiManager.getEmojiModels());
        FavoriteEmojiListModel emojiListModel = new FavoriteEmojiListModel();
        emojiListModel.datasource = favoriteEmojiManager.getEmojis();
        preferenceManager.setStringC(mContext, emojiListModel.toJson());

        DebugLog.logDebugTagged("SKO LOG !!!!!!!!!!!!!!!!!",""+favoriteEmojiManager.getEmojis().get(0).getUseCount());
    }

    @Override
    protected void chatAlbumResult(String pageId, JSONObject params) {
        try {
            // getString throws when "fromPageId" is missing. The catch below swallows that, so no
            // dialog or share happens.
            if(TextUtils.equals("C056598", params.getString("fromPageId"))){
                ChatShareHelper.handleShareResult(this, this, params, new SelectionListener2() {
                    @Override
                    public void onItemSelected(int resultCode) {
                        dialogController.show2();
                    }
                });
            }
            else if(TextUtils.equals("C049601", params.getString("fromPageId"))){
                dialogController.showProgressBar(false);

                List<String> ids = CommonUtil.splitToList(params.optString("channelIds"));
                // An empty id list shows an error and shares nothing.
                if (ids.size() < 1) {
                    dialogController.showConfirmMessage(getString(R.string.msg_error_not_current_available));
                    return;
                }
                List<String> channelIds = new ArrayList<>();
                for(String id : ids){
                    channelIds.add(id);
                }

                shareFriend(channelIds, params.optString("callBackString"));
            }
        } catch (JSONException e) {

        }
    }

    @Override
    protected void chooseCompanyListForChat(String pageId, JSONObject params) {
        String channelIds = params.optString("channelIds");
        dialogController.showProgressBar(false);
        currentGroupChannel.inviteWithUserIds(CommonUtil.splitToList(channelIds), new GroupChannel.GroupChannelInviteHandler() {
            @Override
            public void onResult(SendBirdException e) {
                dialogController.hideProgressBar();
                if (e != null) {
                    SendbirdManager.showSendBirdError(getActivity2(), e);
                }
            }
        });
    }

    @Override
    protected void chatGroupSettingResult(String pageId, JSONObject params) {
        String groupSetting = params.optString("groupSetting");
        if (!TextUtils.isEmpty(groupSetting)) {
            final ChatGroupSettingLocalModel chatGroupSettingModel = ChatGroupSettingLocalModel.fromJSON(ChatGroupSettingLocalModel.class, groupSetting);
            if (chatGroupSettingModel != null) {
                // The setting is saved and the badge updated off the main thread. The header is
                // refreshed in onPostExecute, which runs on the UI thread after the save. Only a
                // title change bumps the badge, with value 2.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void[] p1) {
                        ChatMessageCache.saveChannelSetting(getContext(), chatGroupSettingModel);
                        if (chatGroupSettingModel.changeTitle)
                            ChatMessageCache.updateChannelBadge(getContext(), chatGroupSettingModel.channelUrl, 2);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void v) {
                        nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(currentGroupChannel, true));

                        if(currentGroupChannel != null)
                            nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(currentGroupChannel), currentGroupChannel.getMemberCount());
                    }
                }.execute();
            }
        }
    }

    // Looks for a known bank name in the text and an account number of at least 8 digits
    // (spaces and dashes allowed inside it).
    protected JSONObject checkAccountNum(String txt) {
        try {
            if (bankCodeList == null || bankCodeList.length() == 0) {
                return null;
            }
            // Banks are tried in list order, and the first name found in the text with an 8+
            // character number wins.
            for (int i = 0; i < bankCodeList.length(); i++) {
                JSONObject notice = bankCodeList.optJSONObject(i);
                String bank_name = notice.optString("name");
                int idxBank = txt.indexOf(bank_name);
                if (idxBank >= 0) {
                    // The name is extended with the bank suffix when the text spells it joined,
                    // and then spaced. The second check uses the name already extended by the
                    // first.
                    if (txt.indexOf(bank_name + getActivity2().getString(R.string.txt_bank)) >= 0) {
                        bank_name += getActivity2().getString(R.string.txt_bank);
                    }
                    if (txt.indexOf(bank_name + " " + getActivity2().getString(R.string.txt_bank)) >= 0) {
                        bank_name += " " + getActivity2().getString(R.string.txt_bank);
                    }
                    String bank_code = notice.optString("value");
                    String accountNum = "";
                    int accountStart = -1;
                    // The whole text is scanned, not only the part after the bank name. A digit
                    // starts a run. Spaces and dashes are kept only inside a run. Any other
                    // character ends the run: it is kept if it reaches 8 characters and dropped
                    // otherwise.
                    for (int j = 0; j < txt.length(); j++) {
                        String str = txt.substring(j, j + 1);
                        if (isNumber(str)) {
                            if (accountStart < 0) {
                                accountStart = j;
                            }
                            accountNum += str;
                        } else if (str.equals(" ") || str.equals("-")) {
                            if (accountStart >= 0) {
                                accountNum += str;
                            }
                        } else {
                            if (accountNum.length() >= 8) {
                                break;
                            } else {
                                accountNum = "";
                                accountStart = -1;
                            }
                        }
                    }
                    // Length counts separators, so "12 34 56 7" (7 digits, 10 characters) passes.
                    // Trailing separators stay in the result, for example "12345678 " from
                    // "12345678 won".
                    if (accountNum.length() >= 8) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("accountNumber", accountNum);
                            result.put("bankName", bank_name);
                            result.put("bankCode", bank_code);
                            // bankLocation is the index of the bare name, while bankLength is the
                            // length of the possibly extended name.
                            result.put("bankLocation", idxBank + "");
                            result.put("bankLength", bank_name.length() + "");
                        } catch (JSONException ignore) {
                        }
                        DebugLog.logDebugTagged("shj", "checkAccountNum:"+result.toString());
                        return result;
                    }
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Runs only once per completed transfer because the flag is reset here. The scroll to the end
     * is posted 300 ms after the list is refreshed.
     */
    public void checkCompleteLiiveMoney() {
        if (isCompleteLiivMoney) {
            initSendMoneyData();
            ttEditTextController.clearText();
            popupWindowDismiss();
            popupBotSharp.setVisibility(View.GONE);

            isCompleteLiivMoney = false;

            if(adapter != null){
                adapter.notifyDataSetChanged();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setScrollEnd();
                    }
                }, 300);

            }
        }
    }

    public boolean checkDate(String s) {
        // Inputs of two characters or fewer are rejected before matching, so a bare day such as
        // "12" never counts as a date.
        if (s.length() <= 2) {
            return false;
        }
        // This accepts an optional "20yy" year and month groups, each followed by -, /, . or the
        // Korean unit, then a day with an optional "일". For example, "2023-03-15", "3/15" and
        // "3월15일" all match.
        final Pattern pattern = Pattern.compile("^(((20)\\d{2}[-/.년])?((0?[1-9]|1?[012])[-/.월]))*(0?[1-9]|[12][0-9]|3?[01])[일]?$");
        final Matcher matcher = pattern.matcher(s);
        boolean result = matcher.find();
        DebugLog.logDebugTagged(TAG, "checkDate: " + result);
        return result;
    }

    void checkSecureScreen() {
        if (currentGroupChannel == null)
            return;

        Window window = null;

        if (getActivity() != null)
            window = getActivity().getWindow();

        // Nothing changes on API 19 and below or when there is no window. An existing FLAG_SECURE
        // stays as it was.
        if (window == null || Build.VERSION.SDK_INT <= 19)
            return;

        // Screenshots and screen recording are blocked only in privacy channels, and the flag is
        // cleared when the channel is not one.
        if (ChannelModel.isPrivacyChannel(currentGroupChannel))
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        else
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void chooseChatListForShareResult(String pageId, JSONObject params) {
        dialogController.showProgressBar(false);

        // The push path needs page "C056598", a callBackString containing "forSendNoti" and a
        // HandMainActivity host. Without the host, the progress bar is shown and nothing else
        // runs. Every other result is handled as a normal share.
        if(TextUtils.equals(pageId, "C056598") && params.optString("callBackString", "").contains("forSendNoti")){
            CommonActivity activity = getActivity2();
            if(activity instanceof HandMainActivity){
                ((HandMainActivity) activity).sendChannelPush(params, new StateListener() {
                    @Override
                    public void onChanged(boolean changeOrAdd) {
                        setScrollEnd();
                    }
                });
            }
        }else {
            dialogController.showProgressBar(false);
            ChatShareHelper.handleShareResult(this, this, params, new SelectionListener2() {
                @Override
                public void onItemSelected(int resultCode) {
                    dialogController.show2();
                }
            });
        }
    }
}
