package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messenger's chat-data cache as SendbirdManager and the profile screen use it. IntroInitTask's
 * initialize stops on the hidden database name, so the cache opens on first use, as the other callers open it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static ContentValues row(String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return values;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // One test method: DatabaseHelper and ChannelDatabase are process-wide singletons.
    @Test
    public void friendsBlockedOnTheServerAreMarkedInTheCache() throws Exception {
        SendBirdServer.get().reset();
        ChannelDatabase db = ChannelDatabase.getInstance();
        // The friend rows an earlier run left in the cache.
        db.insertRow(context, "KBUser", row("userId", "bob", "name", "Bob"));
        db.insertRow(context, "KBUser", row("userId", "carol", "name", "Carol"));

        try {
            FriendListManager.getInstance().saveMyUser(context, new JSONObject().put("talkID", "alice"));
        } catch (Exception keptOnlyInMemory) {
            // Its settings copy is a MessengerPrefs string: ChatCacheEncoder's key digest (Sha256.init) stops there.
        }
        SendbirdManager.getInstance().connectUserDirect(FriendListManager.getInstance().getMyUser(), e -> { }, "fcm-token");
        idle();
        SendBird.blockUserWithUserId("bob", null);
        idle();
        // HandMainActivity does this on SENDBIRD_CONNECT.
        SendbirdManager.getInstance().loadBlockedUsers();
        idle();

        JSONArray rows = db.querySql(context, "SELECT userId, isBlockedUser FROM KBUser WHERE userId IN ('bob', 'carol') ORDER BY userId");
        assertEquals(2, rows.length());
        assertEquals("Y", rows.getJSONObject(0).getString("isBlockedUser"));
        assertFalse(rows.getJSONObject(1).has("isBlockedUser"));

        // ProfileFragment keeps a friend's original profile picture in the same rows.
        assertEquals(1, db.updateRows(context, "KBUser", row("orgProfileUrl", "https://example.org/carol.png"),
                String.format("%s = ?", "userId"), new String[]{"carol"}));
        db.closeDatabase();
        JSONArray again = db.querySql(context, "SELECT orgProfileUrl FROM KBUser WHERE userId = 'carol'"); // reopened on demand
        assertEquals("https://example.org/carol.png", again.getJSONObject(0).getString("orgProfileUrl"));

        // A misspelt table: the query answers null (not an empty list) and the update changes nothing.
        assertNull(db.querySql(context, "SELECT * FROM KBUsers"));
        assertEquals(0, db.updateRows(context, "KBUsers", row("userId", "u9"), null, null));
        assertTrue(db.querySql(context, "SELECT * FROM KBUser WHERE userId = 'u9'").length() == 0);
    }
}
