package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerMainFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingCreateModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.messenger.view.MenuBottomSheetDialogFragment;
import com.solnoren.liivtalk.messenger.view.SmoothScrollLinearLayoutManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.Reaction;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.DebugLog;
import unnamed.BtmButtonListener;
import unnamed.ChatMessageCache;
import unnamed.PreferenceStore;
import unnamed.FriendListManager;
import unnamed.MessageMenuListener;
import unnamed.MessengerPrefs;
import unnamed.MessageEventListener;
import unnamed.ChatMessageListener;
import unnamed.CommonUtil;
import unnamed.MessageDataWrapper;

public class ChatUserFragment extends ChatBaseFragment implements ChatMessageListener, MessageEventListener, MessageMenuListener, BtmButtonListener {
    private static final String TAG = ChatUserFragment.class.getSimpleName();
    private int READ_DIVIDER_OFFSET = 100;
    protected ChatMessageAdapter adapter;
    private ItemListDialogBuilder sharePopupBuilder;
    private SmoothScrollLinearLayoutManager linearLayoutManager;
    /**
     * -1 means no pending seek.
     */
    int seek_to_position = -1;

    public void shakeItemAt(int position) {
        // findViewByPosition returns null when the item is not currently laid out.
        View view = linearLayoutManager.findViewByPosition(position);
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_y));
        }
        // The pending seek is cleared even when the item is not laid out and so cannot shake, so
        // it is never retried.
        seek_to_position = -1;
    }

    public void onBannedAlertClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        apiController.ivx("C061985", null);
    }

    public void onErrorReturnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        apiController.ivx("C061985", null);
    }

    @Override
    protected void onErrorHandled(String trId, JSONObject errorObj) {
        super.onErrorHandled(trId, errorObj);
        try {
            // A missing ERR_CODE key throws JSONException, which is ignored. Codes are trimmed and
            // compared case-insensitively.
            String errCode = errorObj.getString("ERR_CODE").trim();
            if (errCode.equalsIgnoreCase("CAQLL12AR")) {
            } else if (errCode.equalsIgnoreCase("UCWB1633")) {
            }
        } catch (JSONException jsonException) {
            // ignore
        }
    }

    @Override
    public boolean canPop(FragmentManager fm) {
        boolean isReinitData = super.canPop(fm);
        // When the base class does not take the back press, this fragment takes it itself and
        // always reports true.
        if (isReinitData == false) {
            if (TotalMenuMessengerMainFragment.isFromTotalMenuMain) {
                // The flag is cleared before navigating so the return to the total menu happens
                // once only.
                TotalMenuMessengerMainFragment.isFromTotalMenuMain = false;
                apiController.ivx("C049347", null);
            }else {
                ((CommonActivity) getContext()).dispatchAction("pageID,C061985", "이전", "");
            }
            isReinitData = true;
        }
        return isReinitData;
    }

    @Override
    public void onServerResponse(String trId, JSONObject response) {
        // Records the open channel on the messaging service. onPause clears it, and these
        // callbacks set it again when the screen is active.
        if (channelUrl != null) {
            FirebaseMessagingService.currentChannelUrl = channelUrl;
        }
        // This local transaction is handled here only and never reaches the base class.
        if (TextUtils.equals(trId, "Local111111")) {
            String OpenSetting = response.optString("OpenSetting");
            ChatGroupSettingCreateModel model = null;
            if (!TextUtils.isEmpty(OpenSetting)) {
                model = (ChatGroupSettingCreateModel) ChatGroupSettingCreateModel.fromJSON(ChatGroupSettingLocalModel.class, response.optString("OpenSetting"));
            }
            // The header is updated only when OpenSetting was present and parsed. The member count
            // also needs a current channel.
            if (model != null) {
                nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(currentGroupChannel, true));
                if (currentGroupChannel != null) {
                    nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(currentGroupChannel), currentGroupChannel.getMemberCount());
                }
            }
        }else {
            super.onServerResponse(trId, response);
            // Checked after the base class has handled the response.
            if (sendbirdManager == null) return;
            if (response != null) {
                // Defaults to "N", so a missing updateMetaInfo key never triggers a metadata
                // fetch.
                String updateMetaInfo = "N";
                try {
                    updateMetaInfo = response.getString("updateMetaInfo");
                }catch (JSONException e) {
                }
                if (updateMetaInfo.equals("Y"))
                    sendbirdManager.getChannelMetaData(this, currentGroupChannel, new SendbirdManager.MetaDataCallback() {
                        @Override
                        public void onUpdate(BaseChannel groupChannel, Map<String, String> changedMap) {
                            if (nativeHeaderLayout != null) {
                                nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(currentGroupChannel, true));
                            }
                        }
                    });
            }
        }
    }

    @Override
    public void onMessageViewClick(int position, View view, final BaseMessage message) {
        // Input mode needs the search view to be fully GONE (INVISIBLE does not count) and a TEXT
        // or STICKER message.
        boolean inputMode = searchView.getVisibility() == View.GONE;
        if (inputMode) {
            if (!TextUtils.equals(message.getCustomType(), "TEXT") && !TextUtils.equals(message.getCustomType(), "STICKER")) {
                inputMode = false;
            }
        }
        // bit flags handed to the long-click menu
        int dialogType = 0;
        // Flag 2 marks a message sent by the current user, compared by talk id. For example, the
        // user's own TEXT message with the search view hidden gets 1|2|4|8 = 15.
        if (TextUtils.equals(message.getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())) {
            dialogType |= 2;
        }
        if (!TextUtils.equals(message.getCustomType(), "LIIVTALK")) {
            dialogType |= 4;
        }
        // CONTACT, LIIVTALK and LIIVTALK_PLUS messages never get flag 8 and always lose input
        // mode. Every other type gets 8.
        if (TextUtils.equals(message.getCustomType(), "CONTACT") || TextUtils.equals(message.getCustomType(), "LIIVTALK") || TextUtils.equals(message.getCustomType(), "LIIVTALK_PLUS")) {
            inputMode = false;
        }else {
            dialogType |= 8;
        }
        // Flag 1 is set last, after the type checks above may have cleared input mode.
        if (inputMode) {
            dialogType |= 1;
        }

        try {
            MenuBottomSheetDialogFragment fragment = MenuBottomSheetDialogFragment.newInstance(R.array.chat_longclick_menu, view, this, adapter.getGroupChannel(), message, dialogType);
            // The sheet is shown only when the menu has at least one visible item for this
            // message.
            if (fragment.hasVisibleItems(adapter.getGroupChannel(), message, view)) {
                fragment.show(getActivity2().getSupportFragmentManager(), null);
            }
        }catch (Exception e) {
            Timber.e("showTimerDialog " + e.getMessage());
        }

    }

    @Override
    public void onMessageLongClick(int position, BaseMessage message) {
        CommonUtil.showToast(mContext);
    }


    @Override
    public void onMessageSelected(BaseMessage message) {
        moveAlbumDetail((FileMessage) message);
    }

    @Override
    public void onImageLoaded(BaseMessage message, Bitmap bitmap) {
        moveAlbumDetail((FileMessage) message);
    }

    @Override
    public void onThumbnailLoaded(BaseMessage message, Bitmap bitmap) {}

    @Override
    public void onMessageLoaded(int position, BaseMessage message) {
        if (message == null) return;
        // Here only the user's own messages get a menu: flags 2|4 = 6. Anyone else's message
        // leaves 0 and nothing is shown.
        int dialogType = 0;
        if (TextUtils.equals(message.getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())) {
            dialogType |= 2;
            dialogType |= 4;
        }

        try {
            if (dialogType > 0) {
                MenuBottomSheetDialogFragment fragment = MenuBottomSheetDialogFragment.newInstance(R.array.chat_longclick_menu, null, this, adapter.getGroupChannel(), message, dialogType);
                if (fragment.hasVisibleItems(adapter.getGroupChannel(), message, null)) {
                    fragment.show(getActivity2().getSupportFragmentManager(), null);
                }
            }
        } catch (Exception e) {
            Timber.e("showTimerDialog " + e.getMessage());
        }
    }

    @Override
    public void onUrlClicked(String url) {
        startPdfUrlAction(url, getFileNameFromUrl(url));
    }

    @Override
    public void onFileClicked(FileMessage fileMessage) {
        movePosition = 1;
        String[] permissions = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // The download starts from the callback of this permission request, code 259.
        apiController.iwa(259, (request, grantResults) -> downloadFile2(fileMessage), permissions);
    }

    @Override
    public void onVoteClicked(BaseMessage message, VoteData data) {
        DebugLog.logDebugTagged(TAG, "[voteClickListener] message data ( "
                + message.getData() + " ) title ( "
                + ((UserMessage) message).getMessage() + " )");
        CommonApplication.nbm().nbe(message);
        apiController.ivy("Local5001", ChatVoteVoteFragment.makeRequestDatas(new ChannelModel(currentGroupChannel), data, false));
    }

    @Override
    public void onMessageAction(BaseMessage message, FriendListManager friendListManager) { //공유
        String channelType = currentGroupChannel.getCustomType();
        boolean showDeny = friendListManager.isCompanyUser() && MessengerPrefs.getInstance().isNotiPolicyB(getContext());
        if (TextUtils.equals("C", channelType)) {
            // In "C" channels, when showDeny holds, choosing item 2 only dismisses. Item 1 goes
            // through ShareProxyActivity and the rest through the deeplink sender.
            sharePopupBuilder = new ItemListDialogBuilder(ChatUserFragment.this, R.menu.msg_chat_share, (dialog, which) -> {
                if (showDeny && which == 2) {
                }else {
                    if (which + 1 == 2) {
                        // A message passing checkMessage is cast to UserMessage, and any other
                        // message to FileMessage. Another message class here would throw
                        // ClassCastException.
                        if (MessageUtil.checkMessage(message)) {
                            ShareProxyActivity
                                    .from(ChatUserFragment.this, 0)
                                    .with(new LinkMessageSendable((UserMessage) message))
                                    .forward();
                        }else {
                            ShareProxyActivity
                                    .from(ChatUserFragment.this, 0)
                                    .with(new FileMessageSendable((FileMessage) message))
                                    .forward();
                        }
                    }else {
                        DeeplinkSender.from(ChatUserFragment.this)
                                .to(message, DeeplinkSender.ACTION_SHARE);
                    }
                }
                // The dialog is dismissed after every choice, including the one that does nothing.
                dialog.dismiss();
            }, getString(R.string.share_title));
        }else if (TextUtils.equals("I", channelType) || TextUtils.equals("U", channelType) || TextUtils.equals("US", channelType)) {
            // In "I", "U" and "US" channels, item 2 shares through ShareProxyActivity and every
            // other item through the deeplink sender.
            sharePopupBuilder = new ItemListDialogBuilder(ChatUserFragment.this, R.menu.msg_noti_choose_share, (dialog, which) -> {
                if (which == 2) {
                    if (MessageUtil.checkMessage(message)) {
                        ShareProxyActivity
                                .from(ChatUserFragment.this, 0)
                                .with(new LinkMessageSendable((UserMessage) message))
                                .forward();
                    }else {
                        ShareProxyActivity
                                .from(ChatUserFragment.this, 0)
                                .with(new FileMessageSendable((FileMessage) message))
                                .forward();
                    }
                }else {
                    DeeplinkSender.from(ChatUserFragment.this)
                            .to(message, DeeplinkSender.ACTION_SHARE);
                }
                dialog.dismiss();
            }, getString(R.string.share_title));
        }else {
            // Any other channel type always shares through ShareProxyActivity, whatever item is
            // chosen.
            sharePopupBuilder = new ItemListDialogBuilder(ChatUserFragment.this, R.menu.msg_choose_share_no_company, (dialog, which) -> {
                if (MessageUtil.checkMessage(message)) {
                    ShareProxyActivity
                            .from(ChatUserFragment.this, 0)
                            .with(new LinkMessageSendable((UserMessage) message))
                            .forward();
                }else {
                    ShareProxyActivity
                            .from(ChatUserFragment.this, 0)
                            .with(new FileMessageSendable((FileMessage) message))
                            .forward();
                }
                dialog.dismiss();
            }, getString(R.string.share_title));
        }
        LayoutInflater factory = LayoutInflater.from(mContext);
        View listContainer = factory.inflate(R.layout.dialog_item_list_bottom, null);
        sharePopupBuilder.setDialogLayout(listContainer);
        dialogController.applyBuilder(sharePopupBuilder);
    }

    @Override
    public void onRoomAction(final MessageDataWrapper data) {
        movePosition = 1;
        String[] permissions = new String[] {
                Manifest.permission.WRITE_CONTACTS,
        };
        // The pending input is saved before the privacy dialog is shown.
        apiController.iwa(257, (request, grantResults) -> {
            setTempMessage();
            showPrivacyDialog();
        }, permissions);
    }

    @Override
    public void onMessageRetry(BaseMessage message) {
        moveAlbumDetail((FileMessage) message);
    }

    @Override
    public void onMessageResend(final BaseMessage message) {
        final long parentMessageId = message.getParentMessageId();
        // A negative parent id means there is nothing to jump to.
        if (parentMessageId < 0) {
            return;
        }
        // If the parent message is already in the adapter, it scrolls there directly with no cache
        // work.
        int position = adapter.findPosition(parentMessageId);
        if (position >= 0) {
            setScrollItem(position, 200);
            return;
        }
        // Otherwise the cached parent entry is removed first. The reload and scroll happen only
        // when that removal succeeded.
        boolean success = ChatMessageCache.removeMessageById(attachedContext, currentGroupChannel.getUrl(), parentMessageId);
        if (success) {
            dialogController.showProgressBar(false);
            Observable.just(parentMessageId)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) {
                        // Runs on an io thread because of subscribeOn below.
                        return adapter.findPosition(parentMessageId);
                    }
                }).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer foundPosition) {
                        dialogController.hideProgressBar();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // Observable.just emits once and then completes, so this runs after onNext
                        // has hidden the progress bar. It looks the position up again on the main
                        // thread.
                        int position = adapter.findPosition(parentMessageId);
                        if (position >= 0) {
                            setScrollItem(position, 200);
                        }
                    }
                });

        }
    }

    @Override
    public void onReactionClicked(BaseMessage message, Reaction reaction) {
        User myUser = SendbirdManager.getInstance().getMyUser2();
        // Without a signed-in Sendbird user no reaction is sent.
        if (myUser == null) return;
        String key;
        boolean isActive;
        // Toggles the reaction. The key is sent as inactive if the current user already reacted
        // with it, and as active otherwise.
        if (reaction.getUserIds().contains(myUser.getUserId())) {
            key = reaction.getKey();
            isActive = false;
        }else {
            key = reaction.getKey();
            isActive = true;
        }
        sendReaction(message, key, isActive);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (channelUrl != null) {
            FirebaseMessagingService.currentChannelUrl = channelUrl;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(attachedContext).setCurrentScreen(getActivity(), "ChatScreen-OnlyChat", null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");
        // Runs after the base view teardown. The pending input is saved again here as well as in
        // onPause.
        hidePrivacyDialog();
        setTempMessage();
        if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
            Timber.d("Channel getMyRole() : " + Member.Role.OPERATOR);
            // A privacy channel this user created is hidden when it is not cached and has no
            // messages. Any other privacy channel gets its badge set to 1.
            if (channelMakeMe && !sendbirdManager.isChannelCached(currentGroupChannel.getUrl()) && currentGroupChannel.getLastMessage() == null) {
                currentGroupChannel.hide(null);
            }else {
                ChatMessageCache.updateChannelBadge(mContext, currentGroupChannel.getUrl(), 1);
            }
        }
    }

    @Override
    public void onDetach() {
        // Bitmaps of the preview are recycled and callbacks cleared before super.onDetach. This
        // keeps the drawable from referencing views after detach.
        if (previewDrawable != null) {
            if (previewDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) previewDrawable).stop();
                int i;
                BitmapDrawable bd;
                // The animation is stopped first so no frame is drawn after its bitmap is
                // recycled.
                for (i = 0; i < ((AnimationDrawable) previewDrawable).getNumberOfFrames(); i++) {
                    bd = (BitmapDrawable) ((AnimationDrawable) previewDrawable).getFrame(i);
                    if (bd != null) {
                        bd.getBitmap().recycle();
                        bd.setCallback(null);
                    }
                }
                previewDrawable.setCallback(null);
                previewDrawable = null;
            }else if (previewDrawable instanceof Drawable) {
                ((BitmapDrawable) previewDrawable).getBitmap().recycle();
                previewDrawable.setCallback(null);
                previewDrawable = null;
            }
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.logInfoTagged(TAG, "onPause");
        // Clearing the open channel and removing the handler registered under TAG stops this
        // fragment from receiving channel events while paused.
        FirebaseMessagingService.currentChannelUrl = null;
        setTempMessage();
        // Remove this handler to remove this fragment from the list of event handlers.
        SendBird.removeChannelHandler(TAG);
        // Marks the handler as unbound to match the removal above.
        isBindChannelHandler = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Progress mode is turned off on resume. Any failure is printed and resume still
            // completes.
            if (getActivity2().isProgressMode()) {
                getActivity2().setProgressMode(false);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        // The progress bar is hidden before the base class handles the failure.
        dialogController.hideProgressBar();
        super.onSendBirdConnectFailed(e);
    }

    @Override
    protected void onSendBirdConnected() {
        Timber.d("onSendBirdConnected " + currentGroupChannel);
        if (currentGroupChannel == null) {
            // The channel is fetched only when none is held yet. Both paths end in
            // processRequestChannelSymmetricHashData.
            sendbirdManager.getChannelAsync(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    if (e != null) {    // Error.
                        int code = e.getCode();
                        // These two codes go to onSendBirdException, which shows the not-a-member
                        // dialog. All other errors use the generic Sendbird error display.
                        if (code == 400108 || code == 900020) {
                            onSendBirdException(code, e.getMessage());
                        }else {
                            SendbirdManager.showSendBirdError(mContext, e);
                        }
                        return;
                    }
                    currentGroupChannel = groupChannel;
                    processRequestChannelSymmetricHashData();
                }
            });
        }else {
            processRequestChannelSymmetricHashData();
        }
    }

    @Override
    protected void onSendBirdException(int code, String message) {
        if (code == 400108 || code == 900020) {
            dialogController.age(getString(R.string.sendbird_ERR_NOT_A_MEMBER), getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    apiController.ivx("C061985", null);
                }
            });
        }
    }

    @Override
    protected void onSendBirdReConnected() {
        Timber.d("onSendBirdConnected re " + currentGroupChannel);
        // With a channel held it is refreshed before the hash data is requested again. Without one
        // it falls back to the full connect path.
        if (currentGroupChannel != null) {
            sendbirdManager.refreshChannel(currentGroupChannel, false);
            processRequestChannelSymmetricHashData();
        }else {
            onSendBirdConnected();
        }
    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        processAfterSendBirdConnected();
    }

    @Override
    public void onUpdateActivity(String backEventType, boolean isActive, View v1) {
        DebugLog.logInfoTagged(TAG, "onUpdateActivity : " + backEventType + " "  +  isActive + " " + v1);
        // Cancels this channel's notification and, when both are available, resyncs its messages
        // each time the screen becomes active.
        FirebaseMessagingService.cancelChannelNotification(getActivity2(), channelUrl);
        if (channelUrl != null) {
            FirebaseMessagingService.currentChannelUrl = channelUrl;
        }
        Timber.d("isVisible : " + isVisible() + " " + currentGroupChannel);
        if (currentGroupChannel != null && sendbirdManager != null) {
            sendbirdManager.syncChannelMessages(currentGroupChannel);
        }
        checkSecureScreen();
    }

    private float mScaleFactor = 1.0f;
    private float mInitFontSize;
    private float mCurFontSize;
    /**
     * The stored value is one of the step names fsSmall, fsMiddle or fsBig, which fontSizeValue
     * turns into a size.
     */
    private String fontKey = "FONTSIZE.CONF";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mInitFontSize = fontSizeValue(PreferenceStore.getInstance(getContext()).getString(fontKey));
        mCurFontSize = mInitFontSize;
        // Replaces the raw 100 default with 100dp in pixels once a context exists.
        READ_DIVIDER_OFFSET = CommonUtil.dpToPx(mContext, 100.0f);

        initScaleDetector(getActivity(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (adapter == null) return false;
                if (getContext() == null) return false;
                mScaleFactor *= detector.getScaleFactor();

                // Keeps the running factor within [0.01, 2.0]. The running factor is multiplied by
                // every detector reading, so without the clamp it could grow or shrink without
                // limit over a long pinch.
                mScaleFactor = Math.max(0.01f, Math.min(mScaleFactor, 2.0f));

                float toFontSize = 0;
                if ((mScaleFactor * 100.0f) < 100.0f ) {
                    // Both branches come to mInitFontSize + (mScaleFactor − 1) × 10. With a
                    // starting size of 15, a factor of 1.3 gives 18 and 0.5 gives 10. The clamp
                    // above limits the change to between −9.9 and +10 before the fsSmall/fsBig
                    // limits apply.
                    toFontSize = mInitFontSize - ( (100.0f - (mScaleFactor * 100.0f)) / 10.0f );
                } else {
                    toFontSize = mInitFontSize + ((mScaleFactor * 100.0f) - 100.0f) / 10.0f;
                }

                if (toFontSize < fontSizeValue("fsSmall"))
                    toFontSize = fontSizeValue("fsSmall");

                if (toFontSize > fontSizeValue("fsBig"))
                    toFontSize = fontSizeValue("fsBig");

                // Only a real size change persists, re-applies and redraws. The stored key changes
                // only at exactly fsSmall, at a size that rounds to fsMiddle's, or at exactly
                // fsBig. Sizes in between leave the last stored step as it is.
                if (mCurFontSize != toFontSize) {
                    if (toFontSize == fontSizeValue("fsSmall")) {
                        PreferenceStore.getInstance(getContext()).setString(fontKey, "fsSmall");
                    } else if (Math.round(toFontSize) == Math.round((fontSizeValue("fsMiddle")))) {
                        PreferenceStore.getInstance(getContext()).setString(fontKey, "fsMiddle");
                    } else if (toFontSize == fontSizeValue("fsBig")) {
                        PreferenceStore.getInstance(getContext()).setString(fontKey, "fsBig");
                    }
                    mCurFontSize = toFontSize;
                    setChatFontSize(mCurFontSize);
                    adapter.notifyDataSetChanged();
                }

                // Returning false tells ScaleGestureDetector the event was not handled, so it
                // keeps accumulating movement since the last handled event.
                return false;
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onIntentReady(Intent intent, String action) {
        DebugLog.logInfoTagged(TAG, "onReceiveAction");
        if (TextUtils.equals(action, "sendbirdConnect")) {
        }
    }

}
