/*
 * Sends files to group channels through the Sendbird SDK and keeps track of which uploads are
 * still pending. A single file goes through sendFileMessage, which prepares type-specific names
 * and MIME data on the calling thread and then uploads on an io scheduler. A list of images is
 * compressed first and sent as one batch, and a failed message can be resent from its stored local
 * path. Each send or resend first puts the pending FileMessage into mSendingList under its request
 * id. When the SDK reports the result, the callbacks remove it, update ChannelDatabase and post a
 * SENT or RESENT event on PublishEventBus.
 */
package com.solnoren.liivtalk.messenger.manager;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.common.collect.Lists;
import com.google.common.io.Files;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.CustomFileData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.model.messenger.ResizeFileInfo;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.FileMessageParams;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import unnamed.FileCompressor;
import unnamed.PublishEventBus;
import unnamed.EventCodes;
import unnamed.ChannelDatabase;

public class SendbirdFileManager {
    private static final String TAG = "SendbirdFileManager";

    /**
     * Application context from CommonApplication; it is the only context handed to the
     * ChannelDatabase calls.
     */
    final Context mContext;
    /**
     * Pending messages keyed by SDK request id. It is written from the io thread and from SDK
     * callbacks, so every put and remove synchronizes on the map itself.
     */
    private final Map<String, FileMessage> mSendingList = new HashMap<>();

    private SendbirdFileManager() {
        mContext = CommonApplication.getAppContext();
    }

    /**
     * The holder idiom creates INSTANCE on the first call, and JVM class initialisation makes that
     * creation happen once even with concurrent callers.
     */
    public static SendbirdFileManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    public static class LazyHolder {
        private static final SendbirdFileManager INSTANCE = new SendbirdFileManager();

        private LazyHolder() {
        }
    }

    /**
     * Only a FileMessage whose request id is still in mSendingList counts as sending, so a
     * UserMessage or any other type always gives false.
     */
    public boolean isSending(BaseMessage message) {
        if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;
            return mSendingList.containsKey(fileMessage.getRequestId());
        } else if (message instanceof UserMessage) {

        }
        return false;
    }

    /**
     * Returns true when a retry has been started, not when it has succeeded. It returns false if
     * the message has no data JSON, if that JSON has no local path, or if the message is not in
     * FAILED state.
     */
    public boolean resendFileMessage(GroupChannel channel, FileMessage fileMessage) {
        if (TextUtils.isEmpty(fileMessage.getData())) {
            return false;
        }

        CustomFileData sampleFileData = CustomFileData.fromJSON(CustomFileData.class, fileMessage.getData());
        String absolutePath = sampleFileData.getLocalpath();

        String fileExtension;
        if (TextUtils.isEmpty(absolutePath)) {
            return false;
        } else {
            fileExtension = Files.getFileExtension(absolutePath);
        }

        FileMessage.RequestState requestState = fileMessage.getRequestState();
        // Pending or succeeded messages are never resent, so a second tap on an already retrying
        // message returns false.
        if (requestState == FileMessage.RequestState.FAILED) {
            synchronized (mSendingList) {
                // The message is registered before the SDK call so isSending already reports true
                // while the retry runs.
                mSendingList.put(fileMessage.getRequestId(), fileMessage);
            }

            channel.resendFileMessage(fileMessage, new File(absolutePath), new BaseChannel.ResendFileMessageWithProgressHandler() {
                @Override
                public void onProgress(int bytesSent, int totalSent, int totalToSent) {
                    // Integer percentage, for example 512 of 2048 bytes gives 51200 / 2048 = 25.
                    int percent = (totalSent * 100) / totalToSent;
                    Timber.d("FileTransfer: Retry " + percent + " all: " + totalToSent);
                }

                @Override
                public void onSent(FileMessage sentMessage, SendBirdException e) {
                    if (e != null) {
                        Timber.e("FileTransfer: re onSent SendBirdException " + e.getMessage());
                    } else {
                        Timber.d("FileTransfer: re onSent OK id " + sentMessage.getRequestId());
                        Timber.d("FileTransfer: re onSent OK msgid " + sentMessage.getMessageId());
                        Timber.d("FileTransfer: re onSent OK state " + sentMessage.getRequestState());
                    }
                    // The original failed message is no longer pending
                    synchronized (mSendingList) {
                        // This removal runs on error as well, so isSending turns false whether or
                        // not the retry worked.
                        mSendingList.remove(fileMessage.getRequestId());
                    }
                    // The database update and the RESENT event happen only when the SDK returns a
                    // message, and the event still carries e, so listeners must check it for
                    // failure.
                    if (sentMessage != null) {
                        ChannelDatabase.getInstance().updateMessage(mContext, sentMessage);
                        PublishEventBus.getInstance().post(
                                new Event<>(EventCodes.FileEventType.RESENT, new EventCodes.FileSendResult(sentMessage.getChannelUrl(), sentMessage, e)));
                    }
                }
            });
            return true;

        }
        return false;
    }

    /**
     * Validation and the changes to fileModel happen at call time, while the upload waits for
     * subscription. An unknown customType or a FILE name without an extension gives an error
     * Maybe.
     */
    public Maybe<FileMessage> sendFileMessage(GroupChannel channel, FileModel fileModel, String customType) {

        // Local id taken from the clock and stored in CustomFileData; it is separate from the SDK
        // request id used in mSendingList.
        String reqId = Long.toString(System.currentTimeMillis());
        List<FileMessage.ThumbnailSize> thumbnailSizes = new ArrayList<>(); // For image and video files
        String filename = fileModel.getFileName();
        String fileExtension = Files.getFileExtension(filename);

        CustomFileData sampleFileData;

        sampleFileData = new CustomFileData(fileModel, reqId);
        if ("FILE".equals(customType)) { // for file
            // Splitting on dots needs at least two parts: "report.pdf" gives 2 and is kept, while
            // "README" or "a." gives 1 (Java drops trailing empty parts) and is rejected.
            filename = filename.split("\\.").length < 2 ? null : filename;
            if (filename == null) return Maybe.error(new IllegalArgumentException("Invalid File name"));
            // MimeTypeMap gives null for an unknown extension, and that null is passed on as the
            // MIME type.
            fileModel.setMime(MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)); // for file
        } else if ("FILE_IMAGE".equals(customType)) {
            fileModel.setMime(MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)); // for image
            // A 320 x 320 thumbnail is requested, and only the width is recorded in the custom
            // data.
            int width = 320;
            int height = 320;
            thumbnailSizes.add(new FileMessage.ThumbnailSize(width, height)); // for image
            sampleFileData.setThumbSize(width);

            // Images are labelled with a fixed display name instead of the real file name, both
            // for the SDK and in CustomFileData.
            filename = "사진";
        } else if ("FILE_VIDEO".equals(customType)) {
            // Videos are always sent as video/mp4, whatever their extension.
            fileModel.setMime("video/mp4"); // for video
            int width = 320;
            int height = 320;
            thumbnailSizes.add(new FileMessage.ThumbnailSize(width, height)); // for video
            sampleFileData.setThumbSize(width);

            filename = "동영상";
        } else {
            return Maybe.error(new IllegalArgumentException("Invalid File format"));
        }

        // In a privacy channel an image or video shows a fixed notice as its SDK file name, while
        // CustomFileData keeps the label; plain files keep their real name in every channel.
        if (!"FILE".equals(customType) && ChannelModel.isPrivacyChannel(channel)) {
            fileModel.setFileName("비밀대화방 메시지가 도착했습니다");
        } else {
            fileModel.setFileName(filename);
        }
        sampleFileData.setFilename(filename);

        // Maybe.just captures the prepared info now, and subscribeOn moves sendFileMessageInfo
        // onto an io thread when someone subscribes.
        return Maybe.just(new SendFileMessageInfo(fileModel, customType, sampleFileData.toJson()))
                .subscribeOn(Schedulers.io())
                .map(info -> sendFileMessageInfo(thumbnailSizes, channel, info));
    }

    /**
     * The io-thread step of sendFileMessage: starts the upload of one prepared file and tracks the
     * pending message.
     */
    FileMessage sendFileMessageInfo(List<FileMessage.ThumbnailSize> thumbnailSizes, GroupChannel channel, SendFileMessageInfo info) {
        FileModel fileModel1 = info.fileModel;
        // The SDK file name comes from fileModel, which sendFileMessage has already changed for
        // privacy channels.
        FileMessageParams params = new FileMessageParams()
                .setCustomType(info.customType)
                .setMimeType(fileModel1.getMime())
                .setFileName(fileModel1.getFileName())
                .setData(info.customData)
                .setFile(fileModel1.getFile());
        // Add below to set thumbnail for image and video file type
        if ("FILE_IMAGE".equals(info.customType) || "FILE_VIDEO".equals(info.customType)) {
            params.setThumbnailSizes(thumbnailSizes);
        }

        // Sending the file with a progress handler
        FileMessage message = channel.sendFileMessage(params, singleHandler);

        // If the SDK returns null, nothing is tracked or saved, and the null result makes RxJava's
        // map emit a NullPointerException.
        if (message != null) {
            synchronized (mSendingList) {
                mSendingList.put(message.getRequestId(), message);
            }
            // The pending row is stored with its request id and current state string before the
            // upload ends; onSent later updates it.
            ChannelDatabase.getInstance().saveFileMessage(mContext, message, message.getRequestId(), message.getRequestState().toString());
        }

        return message;
    }

    /**
     * One shared handler for every single-file send, so it tells uploads apart only through the
     * message it receives.
     */
    private BaseChannel.SendFileMessageWithProgressHandler singleHandler = new BaseChannel.SendFileMessageWithProgressHandler() {
        @Override
        public void onProgress(int requestId, int bytesSent, int totalSent) {
            // Percentage of the second argument, for example 300 of 1200 gives 25.
            int percent = (bytesSent * 100) / totalSent;
            Timber.d("FileTransfer: " + percent + " all: " + totalSent);
        }

        @Override
        public void onSent(FileMessage _saveMessage, SendBirdException e) {
            if (e != null) {
                Timber.e("FileTransfer: onSent SendBirdException " + e.getMessage());
            } else {
                Timber.d("FileTransfer: onSent OK id: " + _saveMessage.getRequestId());
                Timber.d("FileTransfer: onSent OK msgid: " + _saveMessage.getMessageId());
            }
            // Cleanup, the database update and the SENT event need a returned message, and the
            // event carries e for listeners to check.
            if (_saveMessage != null) {
                synchronized (mSendingList) {
                    mSendingList.remove(_saveMessage.getRequestId());
                }
                // The first thumbnail is read only so its URL can be logged.
                if (!_saveMessage.getThumbnails().isEmpty()) {
                    // Fetching requested thumbnail
                    FileMessage.Thumbnail thumbnail = _saveMessage.getThumbnails().get(0);

                    int maxHeight = thumbnail.getMaxHeight();
                    Timber.d("FileTransfer: end " + thumbnail.getUrl());
                }
                ChannelDatabase.getInstance().updateMessage(mContext, _saveMessage);
                PublishEventBus.getInstance().post(
                        new Event<>(EventCodes.FileEventType.SENT, new EventCodes.FileSendResult(_saveMessage.getChannelUrl(), _saveMessage, e)));
            }
        }
    };

    /**
     * Handler for batch sends: onSent runs for each file with the same cleanup as singleHandler,
     * and onResult only logs.
     */
    private BaseChannel.SendFileMessagesWithProgressHandler multiHandler = new BaseChannel.SendFileMessagesWithProgressHandler() {
        @Override
        public void onProgress(String tempMessageId, int bytesSent, int totalSent, int totalToSent) {
            // Progress is logged per temporary message id, for example 100 of 400 bytes gives 25.
            int percent = (totalSent * 100) / totalToSent;
            Timber.d("FileTransfer: " + tempMessageId + " : " + percent + " all: " + totalToSent);
        }

        @Override
        public void onResult(SendBirdException e) {
            if (e != null) {
                Timber.e("FileTransfer: onResult SendBirdException " + e.getMessage());
            } else {
                Timber.d("FileTransfer: onResult ");
            }
        }

        @Override
        public void onSent(FileMessage _saveMessage, SendBirdException e) {
            if (e != null) {
                Timber.e("FileTransfer: onSent SendBirdException " + e.getMessage());
            } else {
                Timber.d("FileTransfer: onSent OK id" + _saveMessage.getRequestId());
                Timber.d("FileTransfer: onSent OK msgid " + _saveMessage.getMessageId());
                Timber.d("FileTransfer: onSent OK state " + _saveMessage.getRequestState());
            }
            if (_saveMessage != null) {
                synchronized (mSendingList) {
                    mSendingList.remove(_saveMessage.getRequestId());
                }
                if (!_saveMessage.getThumbnails().isEmpty()) {
                    // Fetching requested thumbnail
                    FileMessage.Thumbnail thumbnail = _saveMessage.getThumbnails().get(0);

                    int maxHeight = thumbnail.getMaxHeight();
                    Timber.d("FileTransfer: end " + thumbnail.getUrl());
                }
                ChannelDatabase.getInstance().updateMessage(mContext, _saveMessage);
                PublishEventBus.getInstance().post(
                        new Event<>(EventCodes.FileEventType.SENT, new EventCodes.FileSendResult(_saveMessage.getChannelUrl(), _saveMessage, e)));
            }
        }
    };

    /**
     * Carries the prepared model, type and JSON data from the calling thread into the io-thread
     * step.
     */
    public class SendFileMessageInfo {
        FileModel fileModel;
        String customType;
        String customData;

        SendFileMessageInfo(FileModel _fileModel, String _customType, String _customData) {
            this.fileModel = _fileModel;
            this.customType = _customType;
            this.customData = _customData;
        }
    }

    /**
     * Sends a list of images as one batch. Every file gets a 320 x 320 thumbnail and a fixed image
     * label, and if no file compresses the Maybe completes empty without sending.
     */
    public Maybe<List<FileMessage>> sendFilelistMessage(GroupChannel channel, String customType, List<String> imagePathList) {
        List<FileMessage.ThumbnailSize> thumbnailSizes = new ArrayList<>(); // For image file
        int width = 320;
        int height = 320;
        thumbnailSizes.add(new FileMessage.ThumbnailSize(width, height)); // for image

        String curUrl = channel.getUrl();
        // The path list is copied at call time, so later changes to the caller's list do not
        // affect the upload.
        return Maybe.just(Lists.newArrayList(imagePathList))
                .subscribeOn(Schedulers.io())
                .map(imagePathList1 -> flattenFilelist(imagePathList1))
                .filter(resizeFiles -> checkFilelistNotEmpty(resizeFiles))
                .map(resizeFiles -> sendFilelistMessageInfos(customType, curUrl, channel, thumbnailSizes, resizeFiles));
    }

    /** Compresses each path; files that fail to compress are left out. */
    static List<ResizeFileInfo> flattenFilelist(ArrayList<String> imagePathList1) {
        List<ResizeFileInfo> resizeFileList = new ArrayList<>();
        // Ids count up from the current time: a start of 1000 gives 1001, 1002 and so on, so each
        // file in the batch gets its own id.
        long localId = System.currentTimeMillis();
        for (String imagePath : imagePathList1) {
            localId++;
            ResizeFileInfo resizeFileInfo = FileCompressor.compressFile(imagePath, localId, 1280);
            if (resizeFileInfo != null) {
                resizeFileList.add(resizeFileInfo);
            }
        }
        return resizeFileList;
    }

    /**
     * A false result makes filter complete the Maybe without a value, so the batch send is
     * skipped.
     */
    static boolean checkFilelistNotEmpty(List<ResizeFileInfo> resizeFiles) {
        return !resizeFiles.isEmpty();
    }

    /** Uploads the compressed files as one batch and tracks the pending messages. */
    List<FileMessage> sendFilelistMessageInfos(String customType, String curUrl, GroupChannel channel, List<FileMessage.ThumbnailSize> thumbnailSizes, List<ResizeFileInfo> resizeFiles) {
        // The counter restarts from the clock, and each id is the channel URL with the counter
        // appended, for example "ch" and 1001 give "ch1001".
        long localId = System.currentTimeMillis();
        List<FileMessageParams> fileMessageParams = new ArrayList<>();
        for (ResizeFileInfo resizeFile : resizeFiles) {
            localId++;
            FileModel fileModel = resizeFile.getFileModel();
            String fileName = fileModel.getFileName();
            // The extension comes from the file name, for example "a.jpg" gives "jpg", and the
            // MIME type is looked up from it.
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            fileModel.setMime(mimeType);
            fileModel.setWidth(resizeFile.getWidth());
            fileModel.setHeight(resizeFile.getHeight());
            CustomFileData directUrl = new CustomFileData(fileModel, curUrl + localId);
            FileMessageParams tmp = new FileMessageParams()
                    .setCustomType(customType)
                    .setMimeType(mimeType)
                    .setData(directUrl.toJson())
                    .setFile(fileModel.getFile());
            // The SDK file name is always a fixed label or the privacy notice, never the real
            // name.
            tmp.setFileName(ChannelModel.isPrivacyChannel(channel) ? "비밀대화방 메시지가 도착했습니다" : "사진");
            tmp.setThumbnailSizes(thumbnailSizes);
            fileMessageParams.add(tmp);
        }
        // Start uploading the files through the batch sending method.
        List<FileMessage> fileMessageList = channel.sendFileMessages(fileMessageParams, multiHandler);
        if (fileMessageList != null) { // uploading starts
            synchronized (mSendingList) {
                for (FileMessage fileMessage : fileMessageList) {
                    // Each pending message is registered under its request id so
                    // multiHandler.onSent can remove it when its file finishes.
                    mSendingList.put(fileMessage.getRequestId(), fileMessage);
                }
            }
            // Save the sent messages into the local database
            ChannelDatabase.getInstance().saveFileMessages(mContext, fileMessageList);
        }
        // The pending messages are returned at once, while results arrive per file through
        // multiHandler. A null list gives an error through RxJava's map.
        return fileMessageList;
    }
}
