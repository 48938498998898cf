package com.solnoren.liivtalk.messenger.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.FriendListManager;

/** The messenger's signed-in state for tests: the device, the app's user, its Sendbird connection and channels. */
public final class SignedIn {

    private SignedIn() {
    }

    /** Runs the main looper until the condition holds (10 s at most; the manager also works on Rx io threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Device state: the secure setting the chat cache key is derived from (named only through the code's lookup). */
    public static void device() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), com.stealien.const_.S1(1673), "test-device-id");
    }

    /** The app's user (a null nickName is left out), as the main screen takes it on login. */
    public static void saveMyUser(String talkId, String nickName) throws JSONException {
        JSONObject user = new JSONObject().put("talkID", talkId);
        if (nickName != null) {
            user.put("nickName", nickName);
        }
        try {
            // saveMyUser takes the user, then caches it through MessengerPrefs, whose cipher (ChatCacheEncoder ->
            // Sha256.init) reads hidden strings and stops on this host.
            FriendListManager.getInstance().saveMyUser(RuntimeEnvironment.getApplication(), user);
        } catch (Exception stopsAtAHiddenString) {
            // the user is taken before that stop
        }
    }

    /** A fresh server, the device and the app's user, not yet connected to Sendbird. */
    public static void freshUser(String talkId, String nickName) throws JSONException {
        SendBirdServer.get().reset();
        device();
        saveMyUser(talkId, nickName);
    }

    /** A fresh server, the device and the user alice, connected through SendbirdManager. */
    public static void alice() throws Exception {
        freshUser("alice", "Alice");
        SendbirdManager manager = SendbirdManager.getInstance();
        manager.connectUser(FriendListManager.getInstance().getMyUser(), null);
        waitUntil(manager::isConnected);
    }

    /** The signed-in user's distinct one-to-one channel with bob, made by SendbirdManager.createChannelWithUsers. */
    public static GroupChannel aliceWithBob() throws InterruptedException {
        AtomicReference<GroupChannel> created = new AtomicReference<>();
        SendbirdManager.createChannelWithUsers(new ArrayList<>(List.of("alice", "bob")), (channel, e) -> created.set(channel));
        waitUntil(() -> created.get() != null);
        return created.get();
    }

    /** The first member connects, creates the channel of all the members on the server, and disconnects. */
    public static GroupChannel createdBy(boolean distinct, String customType, String... members) {
        AtomicReference<GroupChannel> created = new AtomicReference<>();
        SendBird.connect(members[0], null, (user, e) -> { });
        GroupChannel.createChannelWithUserIds(Arrays.asList(members), distinct, "", null, null, customType,
                (channel, e) -> created.set(channel));
        ShadowLooper.idleMainLooper();
        SendBird.disconnect(null);
        return created.get();
    }
}
