package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings store as the messenger uses it: written under one name, read under another. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chatDraftIsKeptPerChannelAndClearedWithItsTime() {
        // ChatUserFragment keeps an unsent message per channel and its time under channel + "_T".
        PreferenceStore.getStore(context).put("ch_1", "hello");
        PreferenceStore.getStore(context).put("ch_1_T", "1700000000000");

        assertEquals("hello", PreferenceStore.getInstance(context).getSavedText("ch_1"));
        // SendbirdManager reads the same entry to mark rooms with a draft.
        assertFalse(PreferenceStore.getInstance(context).getValue("ch_1").isEmpty());
        // Another room has none: it reads as empty, never null.
        assertTrue(PreferenceStore.getInstance(context).getValue("ch_2").isEmpty());

        PreferenceStore.getStore(context).remove("ch_1");
        PreferenceStore.getStore(context).remove("ch_1_T");
        assertEquals("", PreferenceStore.getInstance(context).getSavedText("ch_1"));
    }

    @Test
    public void typedKeysAndFlagsAreSharedByAllEntryNames() {
        // The push service stores the token; the chat list reads it back under the same typed key.
        PreferenceStore.getInstance(context).putValue(PreferenceStore.VoiceKeyType.PUSH_TOKEN, "token-1");
        assertEquals("token-1", PreferenceStore.forContext(context).getValue(PreferenceStore.VoiceKeyType.PUSH_TOKEN));
        assertEquals("token-1", PreferenceStore.of(context).readValue(PreferenceStore.VoiceKeyType.PUSH_TOKEN));

        // A flag never set is off; GeoLocation turns location consent on and off.
        assertFalse(PreferenceStore.getPreferences(context).getBoolean(PreferenceStore.VoiceKeyType.LOCATION_AGREE));
        PreferenceStore.getInstance(context).putBoolean(PreferenceStore.VoiceKeyType.LOCATION_AGREE, true);
        assertTrue(PreferenceStore.forActivity(context).getBoolean(PreferenceStore.VoiceKeyType.LOCATION_AGREE));

        // MessengerPrefs clears an entry by writing null.
        PreferenceStore.getStore(context).setValue("USER_KEY", "k");
        PreferenceStore.getStore(context).setValue("USER_KEY", null);
        assertEquals("", PreferenceStore.getPreferenceStore(context).getString("USER_KEY"));
    }
}
