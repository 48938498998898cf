package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.StickerMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.AppPaths;
import unnamed.BtmButtonListener;
import unnamed.Callback;
import unnamed.ChannelDatabase;
import unnamed.ChannelOperationHandler;
import unnamed.ChatMessageCache;
import unnamed.ChatMessageListener;
import unnamed.CommonUtil;
import unnamed.DateFormatUtil;
import unnamed.DebugLog;
import unnamed.EventCodes;
import unnamed.FileCache;
import unnamed.FileCacheHelper;
import unnamed.FileModelMapper;
import unnamed.ForwardCompletionHandler;
import unnamed.ImageHandler;
import unnamed.MessageDataWrapper;
import unnamed.MessageEventListener;
import unnamed.MessageMenuListener;
import unnamed.MessengerPrefs;
import unnamed.NoticeHandler;
import unnamed.PasswordInputListener;
import unnamed.PermissionListener;
import unnamed.PreferenceStore;
import unnamed.PrivacyMessageHelper;

/**
 * Chat screen for one channel. It fills the list from cache, restores the draft, and handles copy,
 * reply, edit, delete, save, forward and notice actions from the menu and from message events.
 */
public class ChatUserFragment extends ChatBaseFragment
        implements ChatMessageListener, MessageEventListener, MessageMenuListener, BtmButtonListener {
    private static final String TAG = ChatUserFragment.class.getSimpleName();
    private MessengerPrefs preferenceManager;
    private boolean useEmoji = false;
    private boolean isEditMode = false;

    protected ChatMessageAdapter adapter;
    private BaseMessage editMessage;
    private boolean isReqSb = false;

    private final $MyHandler myHandler = new $MyHandler(this);
    private boolean mhasMoreMsg = true;
    /**
     * Stays at Long.MAX_VALUE until a cache page sets it from the last loaded message.
     */
    private long mMsgTimestampQueryFrom = Long.MAX_VALUE;

    public String getDate(String time) {
        // Spaces are removed, and dots, slashes and the first two escaped characters become '-'.
        // The last escaped character is dropped rather than replaced.
        String[] date = time.replace(".", "-").replace("/", "-").replace("\ub144", "-").replace("\uc6d4", "-").replace("\uc77c", "").replace(" ", "").split("-");
        StringBuffer stringBuffer = new StringBuffer();
        int size = date.length;
        int i;
        // Exactly three parts keep the given year. Any other count uses the current year and
        // treats the first two parts as month and day. For example, "A.B.C" gives "A-0B-0C" for
        // one-digit B and C, and "B/C" gives the current year followed by "-0B-0C". The input must
        // yield at least two parts, or the loop indexes past the array.
        stringBuffer.append(size == 3 ? date[0] : String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        stringBuffer.append("-");
        for (i = 0; i < 2; i++) {
            stringBuffer.append(DateFormatUtil.padLeft(String.valueOf(date[size == 3 ? i + 1 : i]), 2, "0"));
            if (i == 0) {
                stringBuffer.append("-");
            }
        }
        return stringBuffer.toString();
    }

    protected String getEmailFromContact(String emailAdd) {
        String email = "";
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Email.DATA};

        ContentResolver cr = mContext.getContentResolver();
        // Rows are matched on CONTACT_ID, using emailAdd as the value. When several rows match,
        // the last one read is returned; when none match, "" is returned.
        Cursor mobileCursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{emailAdd}, null);
        while (mobileCursor.moveToNext()) {
            email = mobileCursor.getString(0);
        }
        mobileCursor.close();

        return email;
    }

    public String getReadableTimer(int timer) {
        if (timer <= 0) {
            // Zero or negative timers return fixed placeholder text instead of a formatted
            // duration.
            return "\uc124\uc815\uc548\ud568";
        } else {
            return MessageDataWrapper.formatTimer(timer);
        }
    }

    public void getTempMessage() {
        if (channelUrl != null) {
            String message = PreferenceStore.getInstance(getContext()).getSavedText(channelUrl);
            // The draft is keyed by channel URL. Both branches set isTempMessageCheck before
            // touching the editor, and an empty draft clears the editor. Nothing happens while
            // channelUrl is null.
            if (!message.isEmpty()) {
                isTempMessageCheck = true;

                ttEditTextController.setText(message);
            } else {
                isTempMessageCheck = true;
                ttEditTextController.clearText();
            }
        }
    }

    @Override
    protected void handleCameraCapture(Bitmap captureImageBitmap) {
        ImageHandler.saveBitmapAndNotify(captureImageBitmap, new PasswordInputListener() {
            @Override
            public void onPasswordInput(String path, int typeCameraImage, int requestCode) {
                sendFileMessage(FileModelMapper.createImageModel(path), "FILE_IMAGE");
            }

            @Override
            public void onPasswordClear() {
            }
        });
    }

    @Override
    protected void handleGoogleDriveResult(String path) {
        if (!checkFile(path)) {
            // A file that fails checkFile is deleted before the warning is shown, so it is never
            // sent.
            File file = new File(path);
            file.delete();
            dialogController.showDialog(
                    mContext.getString(R.string.file_upload_main_stence),
                    null,
                    mContext.getString(R.string.confirm),
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            return;
        }
        // The model path is path prefixed with the download directory.
        FileModel fileModel = FileModelMapper.createFileModel(AppPaths.getDownloadPathWithSeparator() + path);
        long maxFileSize = SendbirdManager.getInstance().getUploadLimit();
        // A file exactly as large as the limit is also refused. The limit is shown in whole MiB:
        // 10485760 bytes shows as 10, and integer division drops any remainder.
        if (fileModel.getSize() >= maxFileSize) {
            dialogController.showConfirmMessage(getActivity2().getResources().getString(R.string.file_max_size_warning,
                    maxFileSize / (1024 * 1024)));
        } else {
            sendFileMessage(fileModel, "FILE");
        }
    }

    @Override
    protected void handleLocalFileResult(String path) {
        FileModel fileModel = FileModelMapper.createFileModel(path);
        long maxFileSize = SendbirdManager.getInstance().getUploadLimit();
        // Same size rule and message as for files picked from the drive.
        if (fileModel.getSize() >= maxFileSize) {
            dialogController.showConfirmMessage(getActivity2().getResources().getString(R.string.file_max_size_warning,
                    maxFileSize / (1024 * 1024)));
        } else {
            sendFileMessage(fileModel, "FILE");
        }
    }

    @Override
    public void onMessageMenuItem(MenuItem item, BaseMessage message) {
        switch (item.getItemId()) {
            case R.id.item_copy:
                if (message instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) message;
                    // Sticker messages keep their text in the JSON data rather than the message
                    // body, so that text is copied. An empty sticker text copies nothing, but the
                    // toast still shows. Message types other than user and file leave the switch
                    // before the toast.
                    if (TextUtils.equals(userMessage.getCustomType(), "STICKER")) {
                        StickerMessageData data = StickerMessageData.fromJSON(StickerMessageData.class, userMessage.getData());
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            CommonUtil.copyToClipboard(mContext, data.getMessage());
                        }
                    } else {
                        CommonUtil.copyToClipboard(mContext, userMessage.getMessage());
                    }
                } else if (message instanceof FileMessage) {
                    CommonUtil.copyToClipboard(mContext, ((FileMessage) message).getUrl());
                } else
                    break;
                Toast.makeText(getContext(), getString(R.string.msg_chat_copy), Toast.LENGTH_SHORT).show();
                break;
            case R.id.item_reply:
                // Reply and edit exclude each other. Starting a reply drops any pending edit and
                // clears the editor.
                if (message instanceof UserMessage) {
                    isReplyEditing = true;
                    isEditMode = false;
                    editMessage = null;

                    dismissEmmojiPreview();

                    parent_message_id = message.getMessageId();
                    String reply = PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel,(UserMessage)message);
                    replyTextView.setText(reply);
                    setBottomButtons();
                    ttEditTextController.clearText();
                }
                break;
            case R.id.item_share:
                onMessageAction(message, userManager);
                break;
            case R.id.item_save:
                String[] pernissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The download runs only after WRITE_EXTERNAL_STORAGE is granted. A rejection does
                // nothing.
                apiController.onBatchEvent(259, new PermissionListener() {
                    @Override
                    public void permissionGranted() {
                        FileCache.DownloadResult downloadResult = FileCacheHelper.fetchFile(message);
                        // A null result ends silently, with no toast.
                        if (downloadResult == null) {
                            return;
                        }
                        switch (downloadResult.getSrc()) {
                            case FileCache.SRC_ALREADY_ON_DEVICE:
                                // A file already on the device reports success only when its
                                // original path is known.
                                if (!TextUtils.isEmpty(downloadResult.getOri_path())) {
                                    Toast.makeText(getActivity2(),
                                            getActivity2().getResources().getString(R.string.msg_download_success), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case FileCache.SRC_NEW_CLOUD_DOWNLOAD:
                                // For a fresh download, a permission error message takes
                                // precedence over success, and a null cache path counts as
                                // failure.
                                if (!TextUtils.isEmpty(downloadResult.getPermission_error_msg())) {
                                    Toast.makeText(getActivity2(), downloadResult.getPermission_error_msg(), Toast.LENGTH_SHORT).show();
                                } else if (downloadResult.getCachePathRef() != null) {
                                    Toast.makeText(getActivity2(),
                                            getActivity2().getResources().getString(R.string.msg_download_success), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity2(), getString(R.string.msg_file_download_fail_unknown_issue), Toast.LENGTH_LONG).show();
                                }
                                break;
                            default:
                                Toast.makeText(getActivity2(), getString(R.string.msg_file_download_fail_unknown_issue), Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                    @Override
                    public void onPermissionRejected() {
                    }
                }, pernissions);
                break;
            case R.id.item_me:
                if (message instanceof UserMessage) {
                    showProgressBar(false);
                    sendbirdManager.sendUserMessageToNewChannel((UserMessage) message, new ForwardCompletionHandler<BaseMessage>() {
                        @Override
                        public void onCompleted(BaseMessage message, SendBirdException e) {
                            // The progress bar is hidden whether the forward succeeds or fails.
                            hideProgressBar();
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_share_message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_share_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else if (message instanceof FileMessage) {
                    showProgressBar(false);
                    sendbirdManager.sendFileMessageToNewChannel((FileMessage) message, new ForwardCompletionHandler<BaseMessage>() {
                        @Override
                        public void onCompleted(BaseMessage message, SendBirdException e) {
                            hideProgressBar();
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_share_message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_share_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case R.id.item_modify:
                // Starting an edit ends any reply first, the reverse of the reply case above.
                if (isReplyEditing) {
                    isReplyEditing = false;
                    setBottomButtons();
                }
                dismissEmmojiPreview();
                isEditMode = true;
                editMessage = message;
                if (message instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) message;
                    if (TextUtils.equals(userMessage.getCustomType(), "STICKER")) {
                        StickerMessageData data = StickerMessageData.fromJSON(StickerMessageData.class, userMessage.getData());
                        // Sticker text goes to the editor and returns at once. Stickers without
                        // text and other messages fall through to the decrypted body.
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            ttEditTextController.setNormalString(data.getMessage());
                            return;
                        }
                    }
                }
                ttEditTextController.setNormalString(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage) editMessage));
                break;
            case R.id.item_delete:
                if (message instanceof FileMessage) {
                    // Deletion is sent as an update with empty content and a true flag. On success
                    // the callback does nothing; on failure it shows the error code.
                    sendbirdManager.updateFileMessage(currentGroupChannel, "", message, true, new ChannelOperationHandler<FileMessage>() {
                        @Override
                        public void onResult(FileMessage fileMessage, SendBirdException e) {
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_to_delete_message_without_code, e.getCode()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    });
                } else {
                    sendbirdManager.updateUserMessage(currentGroupChannel, "", message, true, new ChannelOperationHandler<UserMessage>() {
                        @Override
                        public void onResult(UserMessage userMessage, SendBirdException e) {
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_to_delete_message_without_code, e.getCode()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    });
                }
                break;
            case R.id.item_notice:
                if (message instanceof UserMessage) {
                    // The "no" button only dismisses. The notice is registered only from the "yes"
                    // button.
                    dialogController.showDialog(getString(R.string.msg_dialog_confirm_reg_notice), getString(R.string.no), getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sendbirdManager.registerMessageToNotice((UserMessage) message, currentGroupChannel, new NoticeHandler(getActivity2(), messageListScrollListener));
                                    dialog.dismiss();
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onReactionSelected(String action, BaseMessage baseMessage) {
        sendReaction(baseMessage, action, true);
    }

    @Override
    protected void imageCaptureResult(int mode, Intent data) {
        // Other containers close whatever the result, but the image is handled only on RESULT_OK.
        dismissOtherContainer();
        if (mode == Activity.RESULT_OK) {
            ImageHandler.handleImageIntent(getActivity2(), data, imagePath, dialogController, new PasswordInputListener() {
                @Override
                public void onPasswordInput(String imagePath, int requestCode, int typeCameraImage) {
                    // Both callbacks hide the progress bar only if it is showing. The captured
                    // path is wrapped in a one-item list for sendImage.
                    if (dialogController.isProgressShowing()) {
                        dialogController.hideProgressBar();
                    }
                    List<String> items = new ArrayList<>();
                    items.add(imagePath);
                    sendImage(items);
                }

                @Override
                public void onPasswordClear() {
                    if (dialogController.isProgressShowing()) {
                        dialogController.hideProgressBar();
                    }
                }
            });
        }
    }

    @Override
    protected void imagePickerResult(String actionType, JSONObject jsonObject) {
        try {
            // A missing key or a non-boolean "is_video" throws JSONException, which is only
            // logged, so nothing is sent.
            List<String> selectList = (List<String>) jsonObject.get("image_selected_list");
            boolean isVideo = jsonObject.getBoolean("is_video");
            // Only videos are size-checked here; images go straight to sendImage.
            if (isVideo) {
                if (CommonUtil.isFileSizeAllowed(selectList)) {
                    sendVideo(selectList);
                } else {
                    long maxFileSize = SendbirdManager.getInstance().getUploadLimit();
                    dialogController.showConfirmMessage(getActivity2().getResources().getString(R.string.file_max_size_warning,
                            maxFileSize / (1024 * 1024)));
                }
            } else {
                sendImage(selectList);
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
    }


    public void initDataFromCache(final Callback loadCompleteListener) {
        if (adapter == null) {
            return;
        }
        GroupChannel cached;
        // The in-memory channel takes precedence over the database copy. If neither exists, only
        // the custom type goes to the adapter and the header is left as it is.
        if (sendbirdManager.getCachedChannel(channelUrl) != null) {
            cached = sendbirdManager.getCachedChannel(channelUrl);
            adapter.setGroupChannel(cached);

            nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(cached, true));
            nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(cached), cached.getMemberCount());
        } else {
            cached = ChannelDatabase.getInstance().getGroupChannel(getContext(), channelUrl);
            if (cached == null) {
                adapter.setCustomType(customType);
            } else {
                adapter.setGroupChannel(cached);
                nativeHeaderLayout.updateTitleText(ChannelModel.getChatTitle(cached, true));
                nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(cached), cached.getMemberCount());
            }
        }
        DebugLog.logInfoTagged(TAG, "initDataFromCache movePosition : " + movePosition);
        // When movePosition is positive and no message is being handled, one is counted off and
        // the reload is skipped. On this path loadCompleteListener never runs, so the handler
        // messages queued by initProcess are not sent.
        if (movePosition > 0 && !SendbirdManager.getInstance().isHandlingMessage) {
            --movePosition;
            return;
        }

        // The flag is cleared before reloading, so the next call with a positive movePosition
        // skips again.
        SendbirdManager.getInstance().isHandlingMessage = false;

        adapter.clear();
        adapter.notifyDataSetChanged();
        adapter.setOnLoadCntInit();

        mhasMoreMsg = true;
        // Paging is reset here so the first cache query is not bounded by a page loaded earlier.
        mMsgTimestampQueryFrom = Long.MAX_VALUE;
        if (adapter.getGroupChannel() != null) {
            List<MessageDataWrapper> recentMsgList = ChatMessageCache.loadRecentMessages(mContext, channelUrl, mMsgTimestampQueryFrom);
            DebugLog.logInfoTagged(TAG, "initDataFromCache : size " + recentMsgList.size());
            // Thirty or more rows mean older messages may remain. For example, 30 rows keeps
            // paging on and 29 rows ends it.
            mhasMoreMsg = recentMsgList.size() >= 30;

            if (ChannelModel.isPartnersBroadcastChannel(adapter.getGroupChannel())) {
                adapter.setHasMoreMsg(mhasMoreMsg);
            }

            if (recentMsgList.size() > 0) {
                // The createdAt of the last returned message becomes the bound for the next page
                // query. On an empty result the bound stays at Long.MAX_VALUE.
                mMsgTimestampQueryFrom = recentMsgList.get(recentMsgList.size() - 1).getMessage().getCreatedAt();
            }
            for (MessageDataWrapper msg : recentMsgList) {
                adapter.addMessageHead(msg);
            }
        }

        // Posting to the RecyclerView queue makes the listener run after the messages added above,
        // not during this call.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.setActChatUsermore();
                if (loadCompleteListener != null) {
                    loadCompleteListener.run();
                }
            }
        });
    }

    @Override
    protected void initPopupView() {
        super.initPopupView();
    }

    @Override
    protected void initProcess(final Bundle args) {
        DebugLog.logInfoTagged(TAG, "initProcess");
        hidePrivacyDialog();

        preferenceManager = MessengerPrefs.getInstance();

        setChannelUrl(args);
        // With no channel URL the controller is reset and super.initProcess never runs.
        if (TextUtils.isEmpty(channelUrl)) {
            apiController.onReset();
            return;
        }
        // The draft is restored before super.initProcess runs.
        getTempMessage();

        super.initProcess(args);


        // mContext must be a HandMainActivity here, or the cast below throws.
        if (!TextUtils.isEmpty(channelUrl)) {
            // 채팅방에서 진입시엔 무조건 unread count를 0으로 해줌.
            MessengerPrefs.getInstance().putBadgeCount(mContext, "chat", channelUrl, 0);
            ((HandMainActivity) mContext).cancelTooltipTimer();
            FirebaseMessagingService.piz(getActivity2(), channelUrl);
        }


        GroupChannel temp;
        useEmoji = true;
        if (useEmoji) {
            btnEmoji.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnEmoji.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }

        // When AppPaths.soundEnabled is set, the list is filled from the local cache, and once
        // loading completes the handler receives -1 and then 257. Otherwise a progress bar is
        // shown and the connection is checked instead.
        if (AppPaths.soundEnabled) {
            setChatAdapter();
            initDataFromCache(new Callback() {
                @Override
                public void run() {
                    myHandler.sendEmptyMessage(-1);
                    myHandler.sendEmptyMessageDelayed(257, 0L);
                }
            });
        } else {
            setChatAdapter();

            setFavoriteEmoji();

            dialogController.showProgressBar(false);
            checkSendBirdConnection();
        }

        // The "OC" test checks the passed customType and the current channel first, then falls
        // back to the database copy. getCustomType() must not be null in either channel check.
        if ((customType != null && customType.equals("OC")) || (currentGroupChannel != null && currentGroupChannel.getCustomType().equals("OC"))) {
            // 오픈채널일경우 상호명 버튼 보이지 않음
            btnAt.setVisibility(View.GONE);
        } else {
            temp = ChannelDatabase.getInstance().getGroupChannel(getContext(), channelUrl);
            if (temp != null && temp.getCustomType().equals("OC")) {
                // 오픈채널일경우 상호명 버튼 보이지 않음
                btnAt.setVisibility(View.GONE);
            }
        }

        clearPartnersChatView();
    }

    @Override
    protected void initView() {
        super.initView();

        DebugLog.logInfoTagged(TAG, "initView");

        // This raises the priority of the calling thread as a whole, not only this view.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);

        btnSharp.setVisibility(View.GONE);
        btnVoice.setVisibility(View.GONE);

        initRecommendKeywordSharpView();
        setRecommendKeywordSharpView(null);

        mCVNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the indicator sends the same -1 message used after the cache load, then
                // hides the indicator.
                myHandler.sendEmptyMessage(-1);
                mCVNew.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected boolean isCompanyChannel() {
        // Returns false while no channel is set.
        return currentGroupChannel != null && ChannelModel.isCompanyChannel((GroupChannel) currentGroupChannel);
    }

    protected boolean isQueryEmojiData(final Bundle args) {
        // A missing page_id defaults to "", so the result is false.
        return TextUtils.equals("C055044", args.getString("page_id", ""));
    }


    protected boolean isReqSb() {
        return isReqSb;
    }

    @Override
    @Deprecated
    public void onMessageEvent(String eventName, BaseMessage eventData) {
        // The long-click popup is dismissed before any action runs.
        popupLongCLickWindowDismiss();
        switch (eventName) {
            case "SHARE":
                onMessageAction(eventData, userManager);
                break;
            case "SAVE": {
                String[] pernissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                apiController.onBatchEvent(259, new PermissionListener() {
                    @Override
                    public void permissionGranted() {
                        FileCache.DownloadResult downloadResult = FileCacheHelper.fetchFile(eventData);
                        if (downloadResult == null) {
                            //noinspection UnnecessaryReturnStatement
                            return;
                        }
                        switch (downloadResult.getSrc()) {
                            case FileCache.SRC_ALREADY_ON_DEVICE:
                                if (!TextUtils.isEmpty(downloadResult.getOri_path())) {
                                    DebugLog.logInfoTagged(TAG, "SAVE downloadResult.getOri_path = " + downloadResult.getOri_path());
                                    Toast.makeText(getActivity2(),
                                            getActivity2().getResources().getString(R.string.msg_download_success),
                                            Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case FileCache.SRC_NEW_CLOUD_DOWNLOAD:
                                if (!TextUtils.isEmpty(downloadResult.getPermission_error_msg())) {
                                    Toast.makeText(getActivity2(),
                                            downloadResult.getPermission_error_msg(),
                                            Toast.LENGTH_SHORT).show();
                                } else if (downloadResult.getCachePathRef() != null) {
                                    Toast.makeText(getActivity2(),
                                            getActivity2().getResources().getString(R.string.msg_download_success),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity2(), getString(R.string.msg_file_download_fail_unknown_issue),
                                            Toast.LENGTH_LONG).show();
                                }
                                break;
                            default:
                                Toast.makeText(getActivity2(), getString(R.string.msg_file_download_fail_unknown_issue),
                                        Toast.LENGTH_LONG).show();
                                break;
                        }
                    }

                    @Override
                    public void onPermissionRejected() {
                    }
                }, pernissions);
                break;
            }
            case "DELETE":
                if (eventData instanceof FileMessage) {
                    sendbirdManager.updateFileMessage(currentGroupChannel, "", eventData, true,
                            new ChannelOperationHandler<FileMessage>() {
                                @Override
                                public void onResult(FileMessage fileMessage, SendBirdException e) {
                                    if (e != null) {
                                        Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_to_delete_message_without_code, e.getCode()),
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            });
                } else {
                    sendbirdManager.updateUserMessage(currentGroupChannel, "", eventData, true,
                            new ChannelOperationHandler<UserMessage>() {
                                @Override
                                public void onResult(UserMessage userMessage, SendBirdException e) {
                                    if (e != null) {
                                        Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_to_delete_message_without_code, e.getCode()),
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            });
                }
                break;
            case "MODIFY":
                // Unlike the menu path, this does not end a reply in progress.
                isEditMode = true;
                editMessage = eventData;
                if (eventData instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) eventData;
                    if (TextUtils.equals(userMessage.getCustomType(), "STICKER")) {
                        StickerMessageData data = StickerMessageData.fromJSON(StickerMessageData.class, userMessage.getData());
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            ttEditTextController.setNormalString(data.getMessage());
                            return;
                        }
                    }
                }
                ttEditTextController.setNormalString(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage) editMessage));
                break;
            case "REPLY":
                if (eventData instanceof UserMessage) {
                    // Unlike the menu path, this keeps any edit state and does not clear the
                    // editor.
                    isReplyEditing = true;

                    parent_message_id = ((UserMessage) eventData).getMessageId();
                    String replyText = PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage) eventData);
                    replyTextView.setText(replyText);
                    setBottomButtons();
                }
                break;
            case "COPY":
                if (eventData instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) eventData;
                    if (TextUtils.equals(userMessage.getCustomType(), "STICKER")) {
                        StickerMessageData data = StickerMessageData.fromJSON(StickerMessageData.class, userMessage.getData());
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            CommonUtil.copyToClipboard(mContext, data.getMessage());
                        }
                    } else {
                        CommonUtil.copyToClipboard(mContext, userMessage.getMessage());
                    }
                } else if (eventData instanceof FileMessage) {
                    CommonUtil.copyToClipboard(mContext, ((FileMessage) eventData).getUrl());
                } else
                    break;
                Toast.makeText(getContext(), getString(R.string.msg_chat_copy), Toast.LENGTH_SHORT).show();
                break;
            case "TOME":
                if (eventData instanceof UserMessage) {
                    showProgressBar(false);
                    sendbirdManager.sendUserMessageToNewChannel((UserMessage) eventData, new ForwardCompletionHandler<BaseMessage>() {
                        @Override
                        public void onCompleted(BaseMessage message, SendBirdException e) {
                            hideProgressBar();
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_share_message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_share_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else if (eventData instanceof FileMessage) {
                    showProgressBar(false);
                    sendbirdManager.sendFileMessageToNewChannel((FileMessage) eventData, new ForwardCompletionHandler<BaseMessage>() {
                        @Override
                        public void onCompleted(BaseMessage message, SendBirdException e) {
                            hideProgressBar();
                            if (e != null) {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_fail_share_message), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity2(), getActivity2().getString(R.string.common_share_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case "NOTICE":
                if (eventData instanceof UserMessage) {
                    dialogController.showDialog(getString(R.string.msg_dialog_confirm_reg_notice), getString(R.string.no), getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sendbirdManager.registerMessageToNotice((UserMessage) eventData,
                                            currentGroupChannel,
                                            new NoticeHandler(getActivity2(), messageListScrollListener));
                                    dialog.dismiss();
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void keyboardAbovePopupWindowDismiss() {
        super.keyboardAbovePopupWindowDismiss();
    }

    public void onExtraEventResult(GroupChannel groupChannel, SendBirdException e) {

        // On error the current channel is kept unchanged.
        if (e == null) {
            setCurrentGroupChannel(groupChannel);
        }
    }

    public void onDelayedFetch(EventCodes.PendingMessageHolder ptr, Event status, Long extraData) throws Exception {
        Timber.d("delay fetch updateMessageByReqId  : " + new Date());

        // Only holders that carry a message are updated, and the update is keyed by the status
        // code.
        if (ptr.getMessage() != null) {
            updateMessageByReqId(ptr.getMessage(), status.getCode());
        }
    }


    public void onSendBirdExceptionConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        apiController.onBundleEvent("C061985", null);
    }

    public List onReplyClickLoad(long startFrom,
                                 Long untilTo
    ) throws Exception {

        // The range runs from the current paging bound to startFrom, so it depends on what
        // initDataFromCache last set.
        return ChatMessageCache.loadMessagesBetween(mContext, channelUrl, mMsgTimestampQueryFrom, startFrom);
    }

}
