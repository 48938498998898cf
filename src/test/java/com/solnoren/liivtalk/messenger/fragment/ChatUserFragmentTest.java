package com.solnoren.liivtalk.messenger.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;


import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.HexCodec;
import unnamed.ShareHelper;

/**
 * The chat room as the program opens it: the main screen (its onCreate stops in bindViews on a hidden value) takes
 * the room through handleServiceResult, the hook that CommonActivity.navigateNativePage hands a routed page to, with
 * the arguments ChatUserFragment.makeRequestData builds. The room lays out its list, input box and send button and
 * restores the channel's unsent text; its setup then stops in ChatBaseFragment.initProcess (MessengerPrefs hashes the
 * keyboard-height key with a hidden hex digit), before the channel is loaded, so no message can be sent from it here.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUserFragmentTest {

    private String withBob;
    private String withCarol;

    @Before
    public void setUp() {
        SendBirdServer.get().reset();
        withBob = channelWith("bob");
        withCarol = channelWith("carol");
    }

    private static String channelWith(String other) {
        return SignedIn.createdBy(true, null, other, "alice").getUrl();
    }

    /** Opens the room of the channel and returns the main screen's controller (resumed). */
    private static ActivityController<HandMainActivity> open(String channelUrl) {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        MainScreen.showRoom(controller, channelUrl);
        MainScreen.startRoom(controller);
        return controller;
    }

    private static ChatUserFragment room(ActivityController<HandMainActivity> controller) {
        return (ChatUserFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(ChatUserFragment.class.getSimpleName());
    }

    private static EditText input(ActivityController<HandMainActivity> controller) {
        return room(controller).getView().findViewById(R.id.etText);
    }

    @Test
    public void roomKeepsTheUnsentTextOfItsOwnChannel() {
        ActivityController<HandMainActivity> first = open(withBob);
        assertEquals(R.id.fragment_container, room(first).getId());
        assertNotNull(room(first).getView().findViewById(R.id.recyclerView));
        assertNotNull(room(first).getView().findViewById(R.id.btnSend));
        input(first).setText("see you at 7");
        first.pause();

        ActivityController<HandMainActivity> other = open(withCarol);
        assertEquals("", input(other).getText().toString());
        other.pause();

        ActivityController<HandMainActivity> again = open(withBob);
        assertEquals("see you at 7", input(again).getText().toString());

        // leaving with an empty input drops the saved text
        input(again).setText("");
        again.pause();
        assertEquals("", input(open(withBob)).getText().toString());
    }

    private static String lastText(String channelUrl) {
        AtomicReference<BaseMessage> last = new AtomicReference<>();
        GroupChannel.getChannel(channelUrl, (channel, e) -> last.set(channel.getLastMessage()));
        ShadowLooper.idleMainLooper();
        return last.get() == null ? null : last.get().getMessage();
    }

    /**
     * "Send to other rooms": the room gets the chosen rooms under its page result C056598, shows its progress bar and
     * forwards the message to each; when the last send ends the bar goes and the confirm toast shows.
     */
    @Test
    public void roomSharesAMessageToTwoRoomsThenHidesItsProgressBar() throws Exception {
        String withDave = channelWith("dave");
        ActivityController<HandMainActivity> controller = open(withBob);
        MainScreen.idle();
        SendBird.connect("alice", null, (user, e) -> { });
        ShadowLooper.idleMainLooper();
        String hex = HexCodec.toHex(SendBirdServer.get().postUserMessage(withBob, "alice", "lunch at noon").serialize());

        room(controller).onServerResponse("C056598", new JSONObject()
                .put("channelIds", withCarol + "," + withDave).put("callBackString", hex));
        ShadowLooper.idleMainLooper();
        assertEquals("lunch at noon", lastText(withCarol));
        assertEquals("lunch at noon", lastText(withDave));
        assertFalse(controller.get().isProgressShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** A message that cannot be read is not sent: the listener gets -1 and the room's progress bar goes too. */
    @Test
    public void unreadableMessageReportsFailureAndHidesTheProgressBar() throws Exception {
        ActivityController<HandMainActivity> controller = open(withBob);
        ChatUserFragment room = room(controller);
        room.showProgressBar(false);
        AtomicReference<Integer> result = new AtomicReference<>();
        ShareHelper.handleShareResult(room, room, new JSONObject()
                .put("channelIds", withCarol).put("callBackString", "not a message"), result::set);
        assertEquals(Integer.valueOf(-1), result.get());
        assertFalse(controller.get().isProgressShowing());
    }

    /** Picked videos are sent only when each is within the upload limit: a large one after a small one stops both. */
    @Test
    public void videoOverTheUploadLimitAfterASmallOneIsRefused() throws Exception {
        ActivityController<HandMainActivity> controller = open(withBob);
        long limit = SendbirdManager.getInstance().getUploadLimit();
        File small = new File(controller.get().getCacheDir(), "small.mp4");
        File large = new File(controller.get().getCacheDir(), "large.mp4");
        try (RandomAccessFile a = new RandomAccessFile(small, "rw"); RandomAccessFile b = new RandomAccessFile(large, "rw")) {
            a.setLength(1024);
            b.setLength(limit + 1);
        }
        room(controller).imagePickerResult("video", new JSONObject()
                .put("image_selected_list", Arrays.asList(small.getPath(), large.getPath())).put("is_video", true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(controller.get().getString(R.string.file_max_size_warning, limit / (1024 * 1024)),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
    }
}
