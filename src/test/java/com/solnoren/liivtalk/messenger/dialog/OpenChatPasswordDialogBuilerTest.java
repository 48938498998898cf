package com.solnoren.liivtalk.messenger.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelParams;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ProfileOpenChatFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Joining an open chat that needs an access code, from its profile page (as SearchChatListFragment opens it). After a
 * good code the page asks for the room (onBundleEvent C061997), which stops in HandMainActivity.startPage (DeviceInfo
 * reads a hidden value); SendbirdManager's join event stops in MessengerPrefs.hashPrefKey (hidden hex digit).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenChatPasswordDialogBuilerTest {

    private GroupChannel hikers;
    private HandMainActivity screen;
    private ProfileOpenChatFragment profile;

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            try {
                ShadowLooper.idleMainLooper();
                return;
            } catch (Throwable stop) {
                // the stops named above; the rest of the queue runs on the next turn
            }
        }
    }

    @Before
    public void openTheProfile() {
        SendBirdServer.get().reset();
        AtomicReference<GroupChannel> created = new AtomicReference<>();
        SendBird.connect("bob", null, (user, e) -> { });
        GroupChannel.createChannel(new GroupChannelParams().addUserIds(Arrays.asList("bob")).setPublic(true)
                .setAccessCode("4321").setName("hikers"), (channel, e) -> created.set(channel));
        ShadowLooper.idleMainLooper();
        SendBird.disconnect(null);
        SendBird.connect("alice", null, (user, e) -> { });
        ShadowLooper.idleMainLooper();
        hikers = created.get();

        ActivityController<HandMainActivity> controller = MainScreen.create();
        screen = controller.get();
        profile = new ProfileOpenChatFragment();
        profile.setArguments(ProfileOpenChatFragment.makeRequestData(new ChannelModel(hikers), hikers.getUrl(), 2));
        MainScreen.show(screen, profile, "C061990", "profile");
        controller.start().resume();
        idle();
    }

    private Dialog tapJoin() {
        profile.getView().findViewById(R.id.llJoin).performClick();
        return screen.getDialog();
    }

    private int members() {
        AtomicReference<Integer> count = new AtomicReference<>();
        GroupChannel.getChannel(hikers.getUrl(), (channel, e) -> count.set(channel.getMemberCount()));
        idle();
        return count.get();
    }

    @Test
    public void theRightCodeJoinsTheChannelAndAnEmptyOneIsNotSent() {
        Dialog password = tapJoin();
        assertFalse(password.findViewById(R.id.btn_ok).isEnabled());
        password.findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(password.isShowing());
        assertEquals(1, members());

        ((EditText) password.findViewById(R.id.et_pwd)).setText("4321");
        assertTrue(password.findViewById(R.id.btn_ok).isEnabled());
        password.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(2, members());
    }

    @Test
    public void aWrongCodeJoinsNothingClosesThePromptAndSaysSo() {
        Dialog password = tapJoin();
        ((EditText) password.findViewById(R.id.et_pwd)).setText("1111");
        password.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(1, members());
        assertFalse(password.isShowing());
        assertNotSame(password, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.getString(R.string.access_code_does_not_matched),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void closeDismissesThePrompt() {
        Dialog password = tapJoin();
        password.findViewById(R.id.ib_close).performClick();
        assertFalse(password.isShowing());
        assertNull(screen.getDialog());
    }
}
