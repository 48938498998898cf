package unnamed;

import android.text.TextUtils;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.FileMessageParams;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Forwards a chat message to other rooms: the message comes as the hex of its serialized form (as the album and
 * chat screens keep it), and is sent again as the same text, or as the same file by its address, to each chosen
 * room, or to the 1:1 room with each chosen user (made when there is none). The listener gets 0 when every send
 * went out, -1 when one failed or the message could not be read. ShareDispatcher is this class under another name.
 */
public class ShareHelper {

    /** The rooms in params.channelIds (comma separated) get the message in params.callBackString. */
    public static void shareToChannels(ChatScreenContext host, DialogController dialogController, JSONObject params,
            final IndexSelectionListener listener) {
        final BaseMessage message = readMessage(params.optString("callBackString"));
        List<String> urls = splitIds(params.optString("channelIds"));
        if (message == null || urls.isEmpty()) {
            new Tally(1, dialogController, listener).done(false);
            return;
        }
        final Tally tally = new Tally(urls.size(), dialogController, listener);
        for (String url : urls) {
            GroupChannel.getChannel(url, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel channel, SendBirdException e) {
                    if (e != null || channel == null) {
                        tally.done(false);
                    } else {
                        forward(channel, message, tally);
                    }
                }
            });
        }
    }

    public static void handleShareResult(ChatScreenContext host, DialogController dialogController, JSONObject params,
            IndexSelectionListener listener) {
        shareToChannels(host, dialogController, params, listener);
    }

    /**
     * Each user in userIds gets the message in the 1:1 room with the current user (SendbirdManager makes or finds
     * it; isCompany, the kind of the room the message came from, does not change that room).
     */
    public static void shareToUsers(ChatScreenContext host, boolean isCompany, DialogController dialogController,
            String messageHex, List<String> userIds, final IndexSelectionListener listener) {
        final BaseMessage message = readMessage(messageHex);
        if (message == null || userIds == null || userIds.isEmpty()) {
            new Tally(1, dialogController, listener).done(false);
            return;
        }
        final Tally tally = new Tally(userIds.size(), dialogController, listener);
        for (String userId : userIds) {
            List<String> members = new ArrayList<>();
            members.add(userId);
            SendbirdManager.createChannelWithUsers(members, new GroupChannel.GroupChannelCreateHandler() {
                @Override
                public void onResult(GroupChannel channel, SendBirdException e) {
                    if (e != null || channel == null) {
                        tally.done(false);
                    } else {
                        forward(channel, message, tally);
                    }
                }
            });
        }
    }

    public static void shareToFriends(ChatScreenContext host, boolean isCompany, DialogController dialogController,
            String messageHex, List<String> userIds, IndexSelectionListener listener) {
        shareToUsers(host, isCompany, dialogController, messageHex, userIds, listener);
    }

    public static void startShare(ChatScreenContext host, boolean isCompany, DialogController dialogController,
            String messageHex, List<String> userIds, IndexSelectionListener listener) {
        shareToUsers(host, isCompany, dialogController, messageHex, userIds, listener);
    }

    private static BaseMessage readMessage(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        try {
            return BaseMessage.buildFromSerializedData(HexCodec.fromHex(hex));
        } catch (RuntimeException e) {
            DebugLog.logException(e);
            return null;
        }
    }

    private static List<String> splitIds(String ids) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(ids)) {
            for (String id : Arrays.asList(ids.split(","))) {
                if (!id.trim().isEmpty()) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    private static void forward(GroupChannel channel, BaseMessage message, final Tally tally) {
        if (message instanceof FileMessage) {
            FileMessage file = (FileMessage) message;
            FileMessageParams params = new FileMessageParams(file.getUrl())
                    .setFileName(file.getName())
                    .setMimeType(file.getType())
                    .setCustomType(file.getCustomType())
                    .setData(file.getData());
            channel.sendFileMessage(params, new BaseChannelFileHandler(tally));
        } else if (message instanceof UserMessage) {
            channel.sendUserMessage(message.getMessage(), new com.sendbird.android.BaseChannel.SendUserMessageHandler() {
                @Override
                public void onSent(UserMessage sent, SendBirdException e) {
                    tally.done(e == null);
                }
            });
        } else {
            tally.done(false);
        }
    }

    private static final class BaseChannelFileHandler implements com.sendbird.android.BaseChannel.SendFileMessageHandler {
        private final Tally tally;

        BaseChannelFileHandler(Tally tally) {
            this.tally = tally;
        }

        @Override
        public void onSent(FileMessage sent, SendBirdException e) {
            tally.done(e == null);
        }
    }

    /** Counts the sends of one share and reports once the last has ended; the caller's progress bar goes then. */
    private static final class Tally {
        private int left;
        private boolean failed;
        private final DialogController dialogController;
        private final IndexSelectionListener listener;

        Tally(int count, DialogController dialogController, IndexSelectionListener listener) {
            this.left = count;
            this.dialogController = dialogController;
            this.listener = listener;
        }

        synchronized void done(boolean ok) {
            failed |= !ok;
            if (--left == 0) {
                if (dialogController != null) dialogController.hideProgressBar();
                listener.onItemSelected(failed ? -1 : 0);
            }
        }
    }
}
