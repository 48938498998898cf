package com.melvivio.nfilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFilterUtils;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wiseportal.library.service.WMService;
import kr.co.sellefen.wiseportal.library.template.Template11;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class NFilterTest {

    private static final String SERVER_KEY = "MDIwGhMABBYCBU6ksymfH7Zs6rDLj9e+OHJE5dnCBBT0zg3Hr1ij/2f0xdeIPeIQ8/DhIQ==";

    private Activity activity;
    private final List<NFilterTO> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aFormsSecureNumberFieldOpensTheNumberKeypadScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        TestSite site = new TestSite(app, "11-pin.xml");
        site.put("11-pin.xml", "<template id=\"11\" servicecode=\"pin\"><textview content=\"PIN\"/>"
                + "<edittext hint=\"PIN\" keyboardtype=\"number\" password=\"true\" maxlength=\"4\" line=\"1\"/>"
                + "<button text=\"OK\" code=\"#\" action=\"empty\" submit=\"server`data\"/></template>");
        site.fetchSiteInfo(app);
        ServiceController<WMService> session = site.startSession(app);
        try {
            site.server.nextPacket(10000);
            Template11 form = TestSite.openTemplate(app, Template11.class, "11-pin.xml");
            ShadowActivity shadow = shadowOf(form);
            // The number field opens its keypad while the form is built.
            ShadowActivity.IntentForResult num = shadow.getNextStartedActivityForResult();
            assertEquals(NFilterNum.class.getName(), num.intent.getComponent().getClassName());
            assertEquals(200, num.requestCode);

            // A tap on the field opens it again.
            form.editText.performClick();
            ShadowActivity.IntentForResult again = shadow.getNextStartedActivityForResult();
            assertEquals(NFilterNum.class.getName(), again.intent.getComponent().getClassName());
            assertEquals(200, again.requestCode);

            // The keypad screen is registered and starts (its layout is named through the library's encoded table).
            Activity screen = Robolectric.buildActivity(NFilterNum.class, new Intent(num.intent)).setup().get();
            assertNotNull(screen.getWindow());
        } finally {
            session.destroy();
            site.stop();
        }
    }

    @Test
    public void characterKeypadReportsEncryptedInputThatDecryptsToTheKeys() throws Exception {
        NFilter nfilter = new NFilter(activity);
        nfilter.setPublicKey(SERVER_KEY);
        nfilter.setMaxLength(3);
        nfilter.setOnClickListener(result -> results.add(result));
        nfilter.onViewNFilter(NFilter.KEYPAD_CHAR);
        assertEquals(View.VISIBLE, nfilter.isNFilterViewVisibility());

        View root = activity.findViewById(android.R.id.content);
        for (String key : new String[] {"a", "7", "q", "z"}) {
            findKey(root, key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        // the fourth key is past the maximum length: three events only
        assertEquals(3, results.size());
        NFilterTO last = results.get(2);
        assertEquals(NFilter.KEYPAD_CHAR, last.getKeyPadType());
        assertEquals(0L, last.getFocus());
        assertEquals(3, last.getPlainLength());
        assertEquals("***", last.getDummyData());
        assertNull(last.getPlainData());

        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(SERVER_KEY.getBytes(StandardCharsets.UTF_8));
        assertEquals("a7q", new String(aesDecrypt(aesKey, last.getAESEncData()), StandardCharsets.UTF_8));
        assertEquals("a7q", new String(NFilterUtils.getInstance().nSaferDecrypt(last.getClientEncData()), StandardCharsets.UTF_8));

        // the session key travels wrapped under the server key, in front of the encrypted click data
        // IV and the padded 32-byte key: 64 bytes, 88 Base64 characters
        String wrapped = last.getEncData().substring(0, 88);
        byte[] sessionKey = aesDecrypt(aesKey, wrapped);
        assertEquals(32, sessionKey.length);
        assertTrue(new String(aesDecrypt(sessionKey, last.getEncData().substring(88)), StandardCharsets.UTF_8)
                .split("\n").length == 3);

        findKey(root, "⌫").performClick();
        assertEquals(2, results.get(3).getPlainLength());
        assertEquals("a7", new String(aesDecrypt(aesKey, results.get(3).getAESEncData()), StandardCharsets.UTF_8));

        nfilter.nFilterClose(View.GONE);
        assertEquals(View.GONE, nfilter.isNFilterViewVisibility());
    }

    @Test
    public void keypadWithoutServerKeyShowsNoKeys() {
        NFilter nfilter = new NFilter(activity);
        nfilter.onViewNFilter(NFilter.KEYPAD_CHAR);
        assertNull(findKey(activity.findViewById(android.R.id.content), "a"));
    }

    @Test
    public void layoutModeTwoPutsTheShorterSideInTheHeightOfAMeasuredDisplay() {
        // the phone is in portrait: height is the longer side until layout mode 2 swaps them
        DisplaySizeManager size = new DisplaySizeManager(activity);
        assertTrue(size.getHeight() > size.getWidth());
        size.init("", 2);
        assertTrue(size.getHeight() < size.getWidth());
    }

    @Test
    public void perKeyEncryptionDecryptsByteByByte() {
        NFilterUtils utils = NFilterUtils.getInstance();
        byte[] pin = "482910".getBytes(StandardCharsets.US_ASCII);
        String enc = utils.encryptBase64("key-1", pin);
        assertEquals(pin.length, Base64.decode(enc, Base64.NO_WRAP).length);
        assertArrayEquals(pin, utils.decrypt("key-1", enc));
        // one stored byte decrypts on its own, as the keypads keep one byte per key
        assertEquals(pin[3], utils.decrypt("key-1", new byte[] {utils.encrypt("key-1", new byte[] {pin[3]})[0]})[0]);
        // another key gives other bytes
        assertTrue(!java.util.Arrays.equals(pin, utils.decrypt("key-2", enc)));
    }

    private static byte[] aesDecrypt(byte[] key, String base64) throws Exception {
        byte[] data = Base64.decode(base64, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    private static Button findKey(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findKey(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
