package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messenger's badge settings, with the arguments its callers pass. MessengerPrefs' other entries are
 * named through hashPrefKey, whose hex step stops on a hidden padding string; the badges live in
 * PreferenceStore and run.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final MessengerPrefs prefs = MessengerPrefs.getInstance();

    @Before
    public void clearBadges() {
        // PreferenceStore is a process-wide singleton: start from empty badges, as initBadgeChannel leaves them.
        for (String type : new String[]{"chat", "note", "notice"}) {
            prefs.initBadgeChannel(context, type);
        }
    }

    @Test
    public void chatBadgeIsKeptPerRoomAndOpeningARoomClearsItsOwn() {
        // SendbirdManager's message handler and the push receiver store each room's unread count.
        prefs.putBadgeCount(context, "chat", "room-1", 2);
        prefs.putBadgeCount(context, "chat", "room-2", 1);
        prefs.putBadgeCount(context, "chat", "room-1", 4);
        assertEquals(5, prefs.getBadgeTotal(context, "chat"));

        // ChatUserFragment clears the room it opens; leaving a room does the same.
        prefs.putBadgeCount(context, "chat", "room-1", 0);
        assertEquals(1, prefs.getBadgeTotal(context, "chat"));
        // The other badge types are kept apart.
        assertEquals(0, prefs.getBadgeTotal(context, "note"));
    }

    @Test
    public void noteBadgeCountsUpFromItsSumAndABadValueReadsZero() {
        prefs.putBadgeCount(context, "note", "other", 3);
        prefs.setNoteBadge(context, true);
        assertEquals(7, prefs.getBadgeTotal(context, "note"));
        prefs.setNoteBadge(context, false);
        assertEquals(3, prefs.getBadgeTotal(context, "note"));

        // A value that is not a number spoils the sum: the badge reads 0, not a wrong total.
        PreferenceStore.getStore(context).setValue("notice", "{\"n\":2,\"x\":\"many\"}");
        assertEquals(0, prefs.getBadgeTotal(context, "notice"));
    }
}
