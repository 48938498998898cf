/*
 * Serves device-level requests from a hybrid web page. execute decodes the request's parameter
 * string into a Bundle, picks a handler from the hash of the action name, and each handler reads
 * its inputs from that Bundle. The handlers use Android services such as the calendar provider,
 * clipboard, camera and gallery intents, share chooser, notifications, toasts, NFC, SIM and
 * package queries, and files in a save folder. Each reports back by loading a script URL, or
 * evaluating script, in the shared web view, addressed by callback id. exportSchedule stores its
 * Bundle and callback in mBundle and mCallbackId before opening the native picker, and the picker
 * handlers read those fields later. Work that waits on the user or the network (picker, friend
 * dialog, camera, gallery, address book, image download) finishes outside the starting call,
 * through listener objects, activity request codes or an AsyncTask.
 */
package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.PickerResultHandler;
import unnamed.JsonCallback;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;
import unnamed.AppUtil;
import unnamed.CalendarEntry;
import android.content.Context;
import android.database.Cursor;
import android.nfc.NfcAdapter;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import java.io.File;
import java.io.IOException;
import com.solnoren.liivtalk.view.HandMainActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Parcelable;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import com.solnoren.liivtalk.base.application.CommonApplication;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;
import android.widget.Toast;
import unnamed.DeviceInfo;
import unnamed.HybridWebFragment;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import java.net.URLDecoder;
import java.util.List;
import unnamed.WebActionHandler;
import unnamed.CommonUtil;

/**
 * <pre>
 *
 * Device 계열 AppInterface 구현 Resource Class
 * </pre>
 *
 */
public class DeviceResource extends WebinterfaceBase {

    /**
     * Log tag passed to every LogHelper call in this class, so filtering on it shows the scripts
     * each handler loads.
     */
    public static final String TAG = "DeviceResource";
    /**
     * Static strings here are decoded once while the class is initialized, so a failure in
     * decoding surfaces as a class-initialization error rather than inside any handler.
     */
    private static String KakaoLinkURLBaseString
        = StringDecoder.decodeBytesKeyB(1589493676, new byte[]{}, 143397733);
    /**
     * Charset.forName throws for an unsupported or malformed name, and because this runs in a
     * static initializer such a failure stops the class from loading; the encoding field below
     * takes the charset's canonical name from this object.
     */
    private static Charset KakaoLinkCharset = Charset.forName(
            StringDecoder.decodeThreeKeysBytesD(650855753, 1059831089, 1236594485, new byte[]{}));
    private static String KakaoLinkEncoding = KakaoLinkCharset.name();
    /**
     * Bundle key under which showNativePicker stores a boolean flag before handing the bundle to
     * the picker. It is public and not final, so any code that reassigns it changes the key that
     * showNativePicker writes from then on.
     */
    public static String IS_NATIVE_PICKER = StringDecoder.decodeBytesKeyC(1954383349, -487911877,
            new byte[]{});

    /**
     * Request bundle kept between exportSchedule, which stores it, and calendarExportListener,
     * which reads the event text and two time values from it. It is null until exportSchedule has
     * run, and a later exportSchedule call replaces it.
     */
    private Bundle mBundle;
    /**
     * Starts as a decoded string and is replaced by exportSchedule. The picker listeners and
     * several error paths (getNonUserAddress, shareTextMsg, showNativePicker, showNotification,
     * requestScreenCapture) address their results to this stored id rather than to their own
     * callbackId argument, so those results go to whichever request last stored its id here.
     */
    private String mCallbackId = StringDecoder.decodeFourKeysBytesA(new byte[0], 490782532, -211050018,
            1747415872, 1830530471);
    /**
     * Picker handler that writes one event into the device calendar from the values exportSchedule
     * left in mBundle, then reports success to mCallbackId. onStatus and onFinish are deliberately
     * empty, so only invokeMethod has an effect.
     */
    private PickerResultHandler calendarExportListener = new PickerResultHandler() {
        @Override public void onStatus(int status) {
            // do nothing
        }

        @Override public void onFinish() {
            // do nothing
        }

        // type is compared with each calendar's account name to pick the calendar the new event
        // goes into.
        @Override public void invokeMethod(String type, String uri) throws ClassNotFoundException,
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The calendar list is queried again on each call, so the calendars considered are the
            // ones present when the user picks, not when exportSchedule built its list.
            ArrayList<CalendarEntry> list = getCalendarList(mHostActivity);
            // The iterator is obtained through a no-argument method looked up on the list by a
            // decoded name. The parameter and argument arrays have length 1 or 0, chosen from a
            // decoded number, and that length must match the found method's parameter count for
            // invoke to accept it.
            Iterator<CalendarEntry> cursor = (Iterator<CalendarEntry>) list.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesA(new byte[]{}, -1763759116, 1498600683,
                    430047768),
                    new Class[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250,
                    -1701104828, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(list,
                    new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250,
                    -1701104828, new byte[]{})) > 1 ? 1 : 0]);
            // Stays 0 when no calendar's account name matches type, and the event is then inserted
            // with calendar id 0.
            long calenderId = 0;

            // The loop runs while a no-argument Boolean method on the iterator returns true. Each
            // pass fetches the next entry with another no-argument method and casts it to
            // CalendarEntry.
            while ((Boolean) cursor.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesB(49972927, new byte[]{}, -1696349380, 525803687),
                    new Class[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250,
                    -1701104828, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(cursor,
                    new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250,
                    -1701104828, new byte[]{})) > 1 ? 1 : 0])) {
                CalendarEntry calendarEntry = (CalendarEntry) cursor.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(558695223, 426184825, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250,
                        -1701104828, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(cursor,
                        new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250,
                        -1701104828, new byte[]{})) > 1 ? 1 : 0]);
                // getAccountName must return a non-null string here, because the comparison method
                // is looked up on its class and invoked on it.
                String accName = calendarEntry.getAccountName();
                Class c = accName.getClass();
                String compareMethodName = StringDecoder.decodeFourKeysBytesC(-439060466, 1423639762,
                        new byte[]{}, -334174688, 282095386);
                // A one-parameter method taking Object is looked up on String by a decoded name
                // and called on the account name with type as the argument; its Boolean result
                // decides the match. The array length and the slot index both come from decoded
                // numbers, and the store needs the index to be below the length.
                Class[] cs = new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytesB(1645534397,
                        new byte[]{}, 1472622892, 1220955579, 214258808)) > 0 ? 1 : 0];
                cs[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250, -1701104828,
                        new byte[]{})) > 1 ? 1 : 0] = Object.class;
                Method method = c.getMethod(compareMethodName, cs);
                Object[] os = new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytesB(1645534397,
                        new byte[]{}, 1472622892, 1220955579, 214258808)) > 0 ? 1 : 0];
                os[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250, -1701104828,
                        new byte[]{})) > 1 ? 1 : 0] = type;
                // The first matching calendar wins; the break keeps a later entry with the same
                // account name from replacing its id.
                if ((Boolean) method.invoke(accName, os)) {
                    calenderId = calendarEntry.getId();
                    break;
                }
            }

            // A static no-argument method on a decoded class supplies the TimeZone, and a
            // no-argument String method on that zone gives the zone text stored with the event
            // further down.
            TimeZone zone = (TimeZone) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 2053414024,
                    372407516))
                    .getMethod(StringDecoder.decodeThreeKeysBytesA(new byte[]{}, -1245502914,
                    -966060076, -1630995045)).invoke(null);
            String mTimeZone = (String) zone.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesC(-1220262034, 466519657, new byte[]{}, 84942859))
                    .invoke(zone);
            // The three reads below each call a one-String method on mBundle, found by decoded
            // name, with a decoded key. mBundle must already hold the request exportSchedule
            // stored, or these calls fail on null.
            Bundle bundle = mBundle;
            String textKey = StringDecoder.decodeFourKeysBytesB(1173018761, new byte[]{}, -882369894,
                    -1520388316, -770065354);
            String bundleText = (String) bundle.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesD(191439165, -1876879365, -538202634,
                    new byte[]{}, 1692316354), String.class).invoke(bundle, textKey);
            Bundle bundle1 = mBundle;
            String firstTimeKey = StringDecoder.decodeBytesKeyA(new byte[]{}, -1789634510, -1333849208);
            // Both time strings go through getTimetoMillis, which returns 0 for text that does not
            // parse, so a malformed time produces an event at epoch 0 rather than an error reply.
            long firstMillis = getTimetoMillis((String) bundle1.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesD(191439165, -1876879365, -538202634,
                    new byte[]{}, 1692316354), String.class).invoke(bundle1, firstTimeKey));
            Bundle bundle2 = mBundle;
            String secondTimeKey = StringDecoder.decodeThreeKeysBytesC(1013609600, -650477647, new byte[]{},
                    385253343);
            long secondMillis = getTimetoMillis((String) bundle2.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesD(191439165, -1876879365, -538202634,
                    new byte[]{}, 1692316354), String.class).invoke(bundle2, secondTimeKey));

            // Five values are put under decoded column names: the calendar id, the text, the first
            // time, a zone string and the second time. Long values use a (String, Long) method,
            // strings a (String, String) method, all looked up on ContentValues by the same
            // decoded name.
            ContentValues values = new ContentValues();
            String idColumn = StringDecoder.decodeThreeKeysBytesB(711588463, new byte[]{}, 1549115797,
                    -2062159884);
            // The primitive id is boxed through a static one-long method on a decoded class whose
            // result is cast to Long; the two time values below are boxed the same way.
            Long boxedCalendarId = (Long) Class.forName(StringDecoder.decodeFourKeysBytesC(1667616308,
                    -1645014936, new byte[]{}, -1132151573, -1626595792))
                    .getMethod(StringDecoder.decodeThreeKeysBytesB(1989616018, new byte[]{}, 1731857524,
                    2077584144), long.class).invoke(null, calenderId);
            values.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesA(new byte[]{}, 446510096, 1100309364,
                    -2034452528), String.class, Long.class).invoke(values, idColumn, boxedCalendarId);
            String textColumn = StringDecoder.decodeThreeKeysBytesC(2084892259, 1956331235, new byte[]{},
                    -1660293714);
            values.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesA(new byte[]{}, 446510096, 1100309364,
                    -2034452528), String.class, String.class).invoke(values, textColumn, bundleText);
            String firstTimeColumn = StringDecoder.decodeFourKeysBytesA(new byte[]{}, -897521718, 1407702775,
                    1846084405, 1504341283);
            Long boxedFirstMillis = (Long) Class.forName(StringDecoder.decodeFourKeysBytesC(1667616308,
                    -1645014936, new byte[]{}, -1132151573, -1626595792))
                    .getMethod(StringDecoder.decodeThreeKeysBytesB(1989616018, new byte[]{}, 1731857524,
                    2077584144), long.class).invoke(null, firstMillis);
            values.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesA(new byte[]{}, 446510096, 1100309364,
                    -2034452528), String.class, Long.class).invoke(values, firstTimeColumn, boxedFirstMillis);
            String zoneColumn = StringDecoder.decodeThreeKeysBytesC(1466462338, 239172562, new byte[]{},
                    1266837051);
            values.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesA(new byte[]{}, 446510096, 1100309364,
                    -2034452528), String.class, String.class).invoke(values, zoneColumn, mTimeZone);
            String secondTimeColumn = StringDecoder.decodeFourKeysBytesD(-284303209, 267242662, -487872593,
                    new byte[]{}, -166887902);
            Long boxedSecondMillis = (Long) Class.forName(StringDecoder.decodeFourKeysBytesC(1667616308,
                    -1645014936, new byte[]{}, -1132151573, -1626595792))
                    .getMethod(StringDecoder.decodeThreeKeysBytesB(1989616018, new byte[]{}, 1731857524,
                    2077584144), long.class).invoke(null, secondMillis);
            values.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesA(new byte[]{}, 446510096, 1100309364,
                    -2034452528), String.class, Long.class).invoke(values, secondTimeColumn, boxedSecondMillis);

            ContentResolver cr = mHostActivity.getContentResolver();
            // The filled ContentValues are inserted into CalendarContract.Events.CONTENT_URI
            // through a (Uri, ContentValues) method on the resolver, and the returned Uri is
            // handed to a static Uri-taking method on a decoded class.
            Uri uri1 = (Uri) cr.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesD(1371781788, 172273037, -1500851452, new byte[]{},
                    1351434139), Uri.class, ContentValues.class)
                    .invoke(cr, CalendarContract.Events.CONTENT_URI, values);

            ((Long) Class.forName(StringDecoder.decodeFourKeysBytesA(new byte[]{}, 384050906, 395183046,
                    88054337, 1922627012))
                    .getMethod(StringDecoder.decodeThreeKeysBytesB(-1852097714, new byte[]{}, -1418540564,
                    72391662), Uri.class).invoke(null, uri1)).longValue();

            // The reply is a decoded prefix followed by the success string for mCallbackId, joined
            // with StringBuilder append methods looked up by decoded name and turned into text by
            // a no-argument method.
            StringBuilder result = new StringBuilder();

            String prefix = StringDecoder.decodeFourKeysBytesC(1401651368, -2123537833, new byte[]{},
                    -1015489005, 1042195169);
            StringBuilder withPrefix = (StringBuilder) result.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-503767912, 467705592, new byte[]{}), String.class)
                    .invoke(result, prefix);

            // The result carries status OK and the value 0, and goes to the stored mCallbackId,
            // not to an id passed into this handler.
            String successString = new WebinterfaceResult(WebinterfaceResult.$Status.OK, 0)
                    .toSuccessCallbackString(mCallbackId);

            StringBuilder withResult = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-503767912, 467705592, new byte[]{}), String.class)
                    .invoke(withPrefix, successString);

            String script = (String) withResult.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesE(232984644, -692802940, -865953819, -532720103,
                    new byte[]{})).invoke(withResult);
            // The finished script is logged under TAG behind a decoded prefix before it is loaded,
            // so the log shows exactly what the page receives.
            StringBuilder logBuilder = new StringBuilder();
            String logPrefix = StringDecoder.decodeFourKeysBytesE(-31138734, 791918453, 1613232178, -628439798,
                    new byte[]{});
            StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-503767912, 467705592, new byte[]{}), String.class)
                    .invoke(logBuilder, logPrefix);
            StringBuilder logWithScript = (StringBuilder) logWithPrefix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-503767912, 467705592, new byte[]{}), String.class)
                    .invoke(logWithPrefix, script);
            LogHelper.logDebugWithTag(TAG, (String) logWithScript.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesE(232984644, -692802940, -865953819, -532720103,
                    new byte[]{})).invoke(logWithScript));
            mWebView.loadUrl(script);
        }
    };

    /**
     * Opens an image chooser over MediaStore.Images.Media.EXTERNAL_CONTENT_URI and waits for
     * request code 601. The picked image is delivered to the host activity's result handling
     * later, not returned here, so this method sends no reply to the page itself.
     */
    private void chooseLibrary(Bundle bundle, String mCallbackId) {
        try {
            Intent intent = new Intent(StringDecoder.decodeBytesKeyC(2129691581, 1211664767, new byte[]{}),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // A one-String method looked up on Intent by a decoded name is called with a decoded
            // value before launch. The array length and the slot index come from decoded numbers,
            // and the length must exceed the index for the store to succeed.
            String intentValue = StringDecoder.decodeThreeKeysBytesD(1046797611, 1151947668, 1883739595,
                    new byte[]{});
            Class c = intent.getClass();
            String intentMethodName = StringDecoder.decodeFourKeysBytesA(new byte[]{}, -2111980466, -1727769435,
                    1354269447, -1183180895);
            Class[] cs = new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(1831789397, -992584869,
                    new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            cs[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method method = c.getMethod(intentMethodName, cs);
            Object[] os = new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(1831789397, -992584869,
                    new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            os[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = intentValue;
            method.invoke(intent, os);

            // The prefix read from the bundle under a decoded key is stored on mHybridFragment
            // together with the callback id, before the launch, so both are in place when the
            // result for 601 arrives.
            String prefixKey = StringDecoder.decodeBytesKeyA(new byte[]{}, -1128422160, 423111735);
            Class c1 = bundle.getClass();
            String bundleMethodName = StringDecoder.decodeFourKeysBytesD(-719514919, 739389299, 1134306802,
                    new byte[]{}, -2007303382);
            Class[] cs1 = new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(1831789397, -992584869,
                    new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            cs1[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method method1 = c1.getMethod(bundleMethodName, cs1);
            Object[] os1 = new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(1831789397, -992584869,
                    new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            os1[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = prefixKey;
            String imagePrefix = (String) method1.invoke(bundle, os1);
            mHybridFragment.setImageFilePrefix(imagePrefix);
            mHybridFragment.setUserCallbackId(mCallbackId);

            String label = StringDecoder.decodeFourKeysBytesC(-1302751764, 302450614, new byte[]{},
                    -638683335, -790854110);
            // A static (Intent, CharSequence) factory on a decoded class wraps the intent with a
            // decoded label, and the wrapped intent is what gets started. paramTypes[1] is written
            // at a fixed index, so the array needs length 2, which depends on the decoded number
            // in its size expression.
            Class<?> factoryClass = Class.forName(StringDecoder.decodeFourKeysBytesB(-1732637454,
                    new byte[]{}, 2126738330, -1488909351, -2073154088));
            String factoryMethodName = StringDecoder.decodeFourKeysBytesB(-896380036, new byte[]{},
                    84280656, -1046566203, 2135774342);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytesE(628494517,
                    1590537842, -247331505, -5132173, new byte[]{})) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = Intent.class;
            paramTypes[1] = CharSequence.class;
            Intent wrappedIntent = (Intent) factoryClass.getMethod(factoryMethodName, paramTypes)
                    .invoke(null, intent, label);

            // 601 is the request code that ties the later activity result to this gallery request;
            // takePhoto uses 600 for the camera, so the two must stay distinct.
            mHostActivity.startActivityForResult(wrappedIntent, 601);
        } catch (Throwable thrown) {
            // rethrowUnchecked lets a checked exception from the reflective calls leave without a
            // throws clause, so it reaches execute's catch and becomes an error callback there.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Copies a bundle string to the clipboard and reports success to CallbackId. When a static
     * one-CharSequence check on a decoded class returns true for the text, the method returns with
     * no copy and no callback.
     */
    private void clipboardCopy(Bundle bundle, String CallbackId) {
        try {
            String clipKey = StringDecoder.decodeFourKeysBytesB(-1721549710, new byte[]{}, -1035474526,
                    -522375631, 870700557);
            Class c = bundle.getClass();
            String bundleMethodName = StringDecoder.decodeFourKeysBytesD(-719514919, 739389299, 1134306802,
                    new byte[]{}, -2007303382);
            Class[] cs = new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(1831789397, -992584869,
                    new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            cs[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method method = c.getMethod(bundleMethodName, cs);
            Object[] os = new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(1831789397, -992584869,
                    new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            os[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = clipKey;
            // The text is read through a one-String Bundle method found by decoded name, with a
            // decoded key; a missing key gives null, which is then passed to the static check
            // below.
            final String clipString = (String) method.invoke(bundle, os);
            Class<?> checkClass = Class.forName(StringDecoder.decodeBytesKeyC(-1516935860, -2050586199,
                    new byte[]{}));
            String checkMethodName = StringDecoder.decodeThreeKeysBytesB(1030842601, new byte[]{}, 1142273901,
                    -48813484);
            Class[] cs1 = new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(1831789397, -992584869,
                    new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            cs1[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = CharSequence.class;
            Method checkMethod = checkClass.getMethod(checkMethodName, cs1);
            Object[] os1 = new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(1831789397, -992584869,
                    new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            os1[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = clipString;
            // On this early return the page receives no result at all, neither success nor error.
            if ((Boolean) checkMethod.invoke(null, os1))
                return;
            AppUtil.copyToClipboard(
                mHostActivity.getBaseContext(), clipString);
            // Success reply: a decoded prefix followed by an OK result for CallbackId, appended
            // through a method looked up by decoded name and converted to text before loading.
            StringBuilder result = new StringBuilder();

            String prefix = StringDecoder.decodeThreeKeysBytesC(-1570958951, -689236334, new byte[]{},
                    911007300);
            Class c2 = result.getClass();
            String appendMethodName = StringDecoder.decodeFourKeysBytesC(-1160670210, 481202323, new byte[]{},
                    -846496286, 1192801014);
            Class[] cs2 = new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(1831789397, -992584869,
                    new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            cs2[Integer.parseInt(StringDecoder.decodeFourKeysBytesC(-641606652, -156222467, new byte[]{},
                    -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            StringBuilder withPrefix = (StringBuilder) c2.getMethod(appendMethodName, cs2).invoke(result, prefix);
            // CallbackId here is the caller's argument, so success reaches the request that asked
            // for the copy.
            String successString = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(CallbackId);
            StringBuilder withResult = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesC(-1160670210, 481202323, new byte[]{}, -846496286,
                    1192801014), String.class).invoke(withPrefix, successString);
            String script = (String) withResult.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                    .invoke(withResult);

            mWebView.loadUrl(script);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    // 카카오톡 데이터 전달 인터페이스
    // Native Picker 연동 여부
    /**
     * Lock Object.
     */
    private Object lock = new Object();
    /**
     * CallBack ID
     */
    /**
     * 트위터 메시지 저장공간
     */
    private String mTwitterMsg = null;
    /**
     * 페이스북 메시지 저장공간
     */
    private String mFaceBookMsg = null;

    /**
     * Receives the friend list chosen in the dialog that getNonUserAddress opens and passes it to
     * the page. The callbackId this listener gets is used as is for the reply.
     */
    private JsonCallback chooseFriendListClickListener = new JsonCallback() {

        @Override
        public void onJsonArray(JSONArray friends, String callbackId) {
            try {
                // A null array sends nothing back, so the page's callback stays pending; a
                // non-null array, even an empty one, is wrapped in an OK result and sent.
                if (friends != null) {
                    CustomWebView webView = mWebView;
                    // The script is a decoded prefix plus the OK result carrying the friends
                    // array, joined with reflective StringBuilder appends whose array sizes and
                    // indexes come from decoded numbers.
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decodeBytesKeyG(-189261394, 1732339291, 1459755224, new byte[]{});
                    Class<?> builderClass = builder.getClass();
                    String appendName = StringDecoder.decodeBytesKeyH(new byte[]{}, -2094600880, 1393201354, 1062605535, -671442853);
                    Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1485893940, new byte[]{-48}, -1607866642, -31338774)) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0] = String.class;
                    Method appendMethod = builderClass.getMethod(appendName, paramTypes);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1485893940, new byte[]{}, -1607866642, -31338774)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, args);
                    // The whole JSONArray is embedded in the result, so the page gets the same
                    // entries in the same order the dialog produced.
                    String callbackString = new WebinterfaceResult(WebinterfaceResult.$Status.OK, friends).toSuccessCallbackString(callbackId);
                    Class<?> prefixClass = withPrefix.getClass();
                    String nextAppendName = StringDecoder.decodeBytesKeyH(new byte[]{}, -2094600880, 1393201354, 1062605535, -671442853);
                    Class<?>[] nextParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1485893940, new byte[]{}, -1607866642, -31338774)) > 0 ? 1 : 0];
                    nextParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0] = String.class;
                    Method nextAppendMethod = prefixClass.getMethod(nextAppendName, nextParamTypes);
                    Object[] nextArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1485893940, new byte[]{}, -1607866642, -31338774)) > 0 ? 1 : 0];
                    nextArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0] = callbackString;
                    StringBuilder withCallback = (StringBuilder) nextAppendMethod.invoke(withPrefix, nextArgs);
                    webView.loadUrl((String) withCallback.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-1269588459, 765996412, new byte[]{}, 37918177, 1197966452),
                                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0])
                            .invoke(withCallback,
                                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0]));
                }
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        // Object results and failures from the dialog are ignored, so neither produces a reply to
        // the page.
        @Override
        public void onJsonObject(JSONObject apiResponse, String callbackId) {
        }

        @Override
        public void onFailure() {

        }

        // Rethrows any throwable without wrapping it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Handler passed to showPicker. invokeMethod gets the picked value as param and a method name,
     * and either answers mCallbackId with a parsed result or calls the named page function
     * directly.
     */
    private PickerResultHandler listener = new PickerResultHandler() {
        @Override
        public void onFinish() {
        }

        @Override
        public void invokeMethod(String param, String methodName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // When methodName matches the decoded tempMethodName, compared through a one-Object
            // Boolean method on String, param is split and returned as JSON; any other name takes
            // the else branch.
            String tempMethodName = StringDecoder.decodeBytesKeyC(-260022386, -609992425, new byte[]{});
            Class<?> nameClass = methodName.getClass();
            String compareName = StringDecoder.decodeBytesKeyL(34661090, 451606263, -667458795, 36646071, new byte[]{});
            Class<?>[] compareParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-687584268, new byte[]{103}, 1982880410)) > 0 ? 1 : 0];
            compareParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) > 1 ? 1 : 0] = Object.class;
            Method compareMethod = nameClass.getMethod(compareName, compareParamTypes);
            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-687584268, new byte[]{103}, 1982880410)) > 0 ? 1 : 0];
            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) > 1 ? 1 : 0] = tempMethodName;
            if ((Boolean) compareMethod.invoke(methodName, compareArgs)) {
                try {
                    String[] arrayKey;
                    // The separator depends on what param contains: if it contains one decoded
                    // string it is split on one decoded pattern, otherwise on another.
                    // String.split treats its argument as a regular expression, so the decoded
                    // patterns are read as regex, not literal text.
                    if (param.contains(StringDecoder.decodeBytesKeyE(-1443090043, new byte[]{}, 661289033, -1340956672))) {
                        arrayKey = param.split(StringDecoder.decodeBytesKeyL(-1742693352, -2011532171, -1127470005, 441234653, new byte[]{}));
                    } else {
                        arrayKey = param.split(StringDecoder.decodeBytesKeyH(new byte[]{}, -1189721678, -1380106178, 456141801, 1035285422));
                    }
                    // The result is an object holding, under a decoded key, an array with exactly
                    // one row, whatever the number of pieces.
                    JSONObject jsonResult = new JSONObject();
                    JSONArray scope = new JSONArray();
                    JSONObject scopeRow = new JSONObject();
                    // A split whose length equals the single-piece count (1 or 0 from a decoded
                    // number) fills one field; a split at or above the larger threshold (3 or 2)
                    // fills two fields from two pieces; any other length leaves the row empty but
                    // still sends it.
                    if (arrayKey.length == (Integer.parseInt(StringDecoder.decodeBytesKeyB(-687584268, new byte[]{103}, 1982880410)) > 0 ? 1 : 0)) {
                        scopeRow.put(StringDecoder.decodeBytesKeyA(new byte[]{}, 147260944, -1564372004), arrayKey[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) > 1 ? 1 : 0]);
                    } else if (arrayKey.length >= (Integer.parseInt(StringDecoder.decodeBytesKeyI(513152963, new byte[]{}, 1148125628, -138039457, -533013739)) > 3 ? 3 : 2)) {
                        scopeRow.put(StringDecoder.decodeBytesKeyA(new byte[]{}, 147260944, -1564372004), arrayKey[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) > 1 ? 1 : 0]);
                        scopeRow.put(StringDecoder.decodeBytesKeyF(-781556781, -2089626586, new byte[]{}, -111879030), arrayKey[Integer.parseInt(StringDecoder.decodeBytesKeyB(-687584268, new byte[]{103}, 1982880410)) > 0 ? 1 : 0]);
                    }
                    scope.put(scopeRow);
                    jsonResult.put(StringDecoder.decodeBytesKeyC(-260022386, -609992425, new byte[]{}), scope);
                    // Success goes to the stored mCallbackId behind a decoded prefix, so it
                    // reaches whichever request last stored its id there.
                    mWebView.loadUrl(StringDecoder.decodeBytesKeyI(957035918, new byte[]{}, -705255561, -315325752, -387701343) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, jsonResult).toSuccessCallbackString(mCallbackId));
                } catch (JSONException e) {
                    // A JSONException here only triggers a decoded no-argument method on the
                    // exception; no reply is sent to the page.
                    e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1459396332, -2126793121, new byte[]{}, -1693577324, -970628776),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) <= 1 ? 0 : 1])
                            .invoke(e);
                }
            } else {
                // Any other method name becomes a direct script call built as decoded prefix,
                // methodName, decoded infix, param, decoded suffix. With methodName m and param p
                // the URL reads prefix, m, infix, p, suffix in that order, and param is inserted
                // as received.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyI(957035918, new byte[]{}, -705255561, -315325752, -387701343);
                StringBuilder withPrefix = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(builder, prefix);
                StringBuilder withMethodName = (StringBuilder) withPrefix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(withPrefix, methodName);
                String infix = StringDecoder.decodeBytesKeyE(1722230441, new byte[]{}, 1209253332, 330170919);
                StringBuilder withInfix = (StringBuilder) withMethodName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(withMethodName, infix);
                StringBuilder withParam = (StringBuilder) withInfix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(withInfix, param);
                String suffix = StringDecoder.decodeBytesKeyG(1236087688, 562678324, 1253065102, new byte[]{});
                StringBuilder withSuffix = (StringBuilder) withParam.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(withParam, suffix);
                // The built URL is logged under TAG behind a decoded prefix and then loaded
                // unchanged.
                String resultUrl = (String) withSuffix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-435587569, -1335687856, new byte[]{}))
                        .invoke(withSuffix);
                String tag = TAG;
                StringBuilder logBuilder = new StringBuilder();
                String logPrefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -678678023, -1291581991, 1378314290);
                StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(logBuilder, logPrefix);
                StringBuilder logWithUrl = (StringBuilder) logWithPrefix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(logWithPrefix, resultUrl);
                LogHelper.logDebugWithTag(tag,
                        (String) logWithUrl.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyC(-435587569, -1335687856, new byte[]{}))
                                .invoke(logWithUrl));
                mWebView.loadUrl(resultUrl);
            }
        }

        @Override
        public void onStatus(int status) {
        }
    };




    /**
     * Collects the names of all device calendars, stores bundle and callback in mBundle and
     * mCallbackId, and opens the native picker with that name list. The user's choice comes back
     * later through a picker handler, not through this method.
     */
    private void exportSchedule(Bundle bundle, String callback) {
        try {
            ArrayList<CalendarEntry> calendarList = getCalendarList(mHostActivity);
            ArrayList<String> exportScheduleList = new ArrayList<>();
            // Iteration and adding run through reflection: a no-argument iterator method, a
            // Boolean no-argument loop test, a no-argument fetch cast to CalendarEntry, and a
            // one-Object add whose Boolean result is read and dropped.
            Iterator iterator = (Iterator) calendarList.getClass()
                    .getMethod(StringDecoder.decode(-987451765, -933507519, new byte[]{}, 1636222520,
                            568841588),
                            new Class[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0])
                    .invoke(calendarList,
                            new Object[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0]);
            // collect the calendar names
            while ((Boolean) iterator.getClass()
                    .getMethod(StringDecoder.decode(-1171566658, 487523484, new byte[]{},
                            -1127965181),
                            new Class[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0])
                    .invoke(iterator,
                            new Object[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0])) {
                // Only each calendar's name is kept; its id is looked up again by account name
                // when the event is written.
                String name = ((CalendarEntry) iterator.getClass()
                        .getMethod(StringDecoder.decode(574946035, 922236632, -1613585717, new byte[]{}, -198314515),
                                new Class[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456,
                                        -1481911625)) > 1 ? 1 : 0])
                        .invoke(iterator,
                                new Object[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456,
                                        -1481911625)) > 1 ? 1 : 0])).getName();
                Class listClass = exportScheduleList.getClass();
                String addName = StringDecoder.decode(new byte[]{}, 509703978, -2102077819, 286047814, 1064229752);
                Class[] addTypes = new Class[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                        -1762609362)) > 0 ? 1 : 0];
                addTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
                        : 0] = Object.class;
                Method addMethod = listClass.getMethod(addName, addTypes);
                Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                        -1762609362)) > 0 ? 1 : 0];
                addArgs[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
                        : 0] = name;
                ((Boolean) addMethod.invoke(exportScheduleList, addArgs)).booleanValue();
            }
            // The picker bundle is new and holds only the name list under a decoded key, put with
            // a (String, ArrayList) method; the caller's bundle is kept in mBundle instead.
            Bundle pickerBundle = new Bundle();
            String listKey = StringDecoder.decode(new byte[]{}, 949699762, 1083991096, 949615813);
            pickerBundle.getClass()
                    .getMethod(StringDecoder.decode(-1161515763, -1501340799,
                            new byte[]{},
                            -247494007, -184604970), String.class, ArrayList.class).invoke(pickerBundle, listKey, exportScheduleList);
            // These two stores must come before showNativePicker, because the handler that runs
            // after the user picks reads mBundle and mCallbackId. A second exportSchedule before
            // that point replaces both.
            mBundle = bundle;
            mCallbackId = callback;
            // showNativePicker reads a key from pickerBundle, sets its flag there, and sends an
            // immediate OK to callback before the user has chosen anything.
            showNativePicker(pickerBundle, callback);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands the address-book request to another page: the callback id is added to the caller's
     * bundle under a decoded key, and startPageForResult opens a decoded page with that bundle. No
     * reply is sent from here.
     */
    private void getAddressBook(String type, Bundle bundle, String callback) {
        try {
            String key = StringDecoder.decode(557059297, new byte[]{}, 797089514);
            Class bundleClass = bundle.getClass();
            String putName = StringDecoder.decode(-1659059013, new byte[]{}, -575162132, -568537322,
                    -1304355758);
            // Both arrays have length 2 or 1 from a decoded number, and the two slot indexes come
            // from other decoded numbers; key and callback must land in different slots for the
            // (String, String) method to receive them in order.
            Class[] putTypes = new Class[Integer.parseInt(StringDecoder.decode(628494517, 1590537842, -247331505, -5132173,
                    new byte[]{})) > 1 ? 2 : 1];
            putTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            putTypes[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] = String.class;
            Method putMethod = bundleClass.getMethod(putName, putTypes);
            Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decode(628494517, 1590537842, -247331505, -5132173,
                    new byte[]{})) > 1 ? 2 : 1];
            putArgs[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = key;
            putArgs[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) <= 0 ? 0 : 1] = callback;
            // The put changes the caller's bundle in place, so the same bundle object now carries
            // the callback id into startPageForResult.
            putMethod.invoke(bundle, putArgs);
            mHostActivity.startPageForResult(StringDecoder.decode(-1853434744, new byte[]{}, 1836291787, 1263800846),
                    null, null, bundle);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 일정내보내기에 보여줄 달력 리스트 얻기
     *
     * @return 달력리스트
     */
    public static ArrayList<CalendarEntry> getCalendarList(Context context) {
        // The resolver comes from a no-argument method on context, and the query is a
        // five-parameter (Uri, String[], String, String[], String) method called with only the URI
        // set, so every column and row of CalendarContract.Calendars is requested in the
        // provider's default order. A null cursor yields an empty list.
        try {
            ArrayList<CalendarEntry> calendars = new ArrayList<>();
            ContentResolver cr = (ContentResolver) context.getClass()
                    .getMethod(StringDecoder.decode(281457176,
                            new byte[]{}, 2078911250),
                            new Class[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0]);
            Uri CALENDAR_URI = CalendarContract.Calendars.CONTENT_URI;
            Class resolverClass = cr.getClass();
            String queryName = StringDecoder.decode(-164733968, -1006679296, -1281296806, new byte[]{}, -1349158869);
            // queryTypes has length 6 or 5 and is filled at five decoded indexes; queryArgs gets
            // the URI at a decoded index and null at fixed indexes 1 to 4, so index 0 must be the
            // URI slot for the arguments to line up with the types.
            Class[] queryTypes = new Class[Integer.parseInt(StringDecoder.decode(-1083112453, new byte[]{}, -172392935, 247499518,
                    1568243666)) > 6 ? 6 : 5];
            queryTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = Uri.class;
            queryTypes[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] = String[].class;
            queryTypes[Integer.parseInt(StringDecoder.decode(628494517, 1590537842, -247331505, -5132173, new byte[]{})) > 1 ? 2 : 1] = String.class;
            queryTypes[Integer.parseInt(StringDecoder.decode(-52105610, 2105202998, 767081389, new byte[]{}, -816016532)) > 2 ? 3 : 2] = String[].class;
            queryTypes[Integer.parseInt(StringDecoder.decode(848965722, 909235999, new byte[]{})) > 5 ? 5 : 4] = String.class;
            Method queryMethod = resolverClass.getMethod(queryName, queryTypes);
            Object[] queryArgs = new Object[Integer.parseInt(StringDecoder.decode(-1083112453, new byte[]{}, -172392935, 247499518,
                    1568243666)) > 6 ? 6 : 5];
            queryArgs[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = CALENDAR_URI;
            queryArgs[1] = null;
            queryArgs[2] = null;
            queryArgs[3] = null;
            queryArgs[4] = null;
            Cursor cursor = (Cursor) queryMethod.invoke(cr, queryArgs);
            // An empty cursor (moveToFirst false) returns the empty list, and the finally block
            // closes the cursor through a no-argument method whether or not reading a row throws.
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            CalendarEntry calendar = new CalendarEntry();
                            // Column indexes are looked up by decoded names on each row;
                            // getColumnIndex returns -1 for a missing column, and getLong or
                            // getString then throws instead of giving a default.
                            calendar.setId(cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(1058570948, new byte[]{},
                                    -2031138423))));
                            calendar.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 724348701, -426020963, 2073239039))));
                            calendars.add(calendar);
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, -1562759513, -192620958, -1849166099,
                                    2101596159)).invoke(cursor);
                }
            }
            return calendars;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Formats an epoch-millisecond time with a SimpleDateFormat pattern. A Calendar from a static
     * no-argument method on a decoded class is set to time through a one-long method, read back as
     * a Date through a no-argument method, and passed to a one-Date method on the formatter. The
     * formatter uses the default locale and zone, so one time can print differently on differently
     * set devices.
     */
    public static String getDate(long time, String pattern) {
        try {
            // An invalid pattern makes this constructor throw IllegalArgumentException, which
            // rises to the caller unchanged.
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            Calendar calendar = (Calendar) Class.forName(StringDecoder.decode(1436767249,
                    new byte[]{},
                    -1257508910, -1941958186))
                    .getMethod(StringDecoder.decode(588846321, 109586459, 62426532, 1609417208,
                            new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0])
                    .invoke(null,
                            new Object[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0]);
            Class calendarClass = calendar.getClass();
            String setterName = StringDecoder.decode(new byte[]{}, 1734125089,
                    11088060, -2061523774);
            Class[] setterTypes = new Class[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            setterTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = long.class;
            Method setter = calendarClass.getMethod(setterName, setterTypes);
            Object[] setterArgs = new Object[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            setterArgs[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = time;
            // The Calendar's own fields are recomputed from time, so only time decides the Date
            // read back next.
            setter.invoke(calendar, setterArgs);
            Date date = (Date) calendar.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1821328201, -104067906, -1541571459),
                            new Class[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0])
                    .invoke(calendar,
                            new Object[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625))
                                    > 1 ? 1 : 0]);
            Class formatterClass = formatter.getClass();
            String formatName = StringDecoder.decode(1340364592, new byte[]{}, 1440656865, 278974210);
            Class[] formatTypes = new Class[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            formatTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = Date.class;
            return (String) formatterClass.getMethod(formatName, formatTypes).invoke(formatter, date);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports through a JSON object whether NFC is enabled. The adapter comes from a static
     * one-Context method on a decoded class; if that returns null, isEnabled throws
     * NullPointerException, which this method does not catch, so it reaches execute's catch and
     * becomes an ERROR reply.
     */
    private void getNFCSettings(Bundle bundle, String callback) {
        try {
            CommonActivity hostActivity = this.mHostActivity;
            Class<?> adapterClass = Class.forName(StringDecoder.decode(-1071809781, -2085122281,
                    new byte[]{}, -568341308, -1108355372));
            String adapterGetterName = StringDecoder.decode(1358724368, -1265393855,
                    new byte[]{},
                    843867773, 1601081496);
            Class[] adapterGetterTypes = new Class[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            adapterGetterTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = Context.class;
            Method adapterGetter = adapterClass.getMethod(adapterGetterName, adapterGetterTypes);
            Object[] adapterGetterArgs = new Object[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            adapterGetterArgs[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = hostActivity;
            NfcAdapter nfcAdapter = (NfcAdapter) adapterGetter.invoke(null, adapterGetterArgs);
            JSONObject jsonObject = new JSONObject();
            try {
                // The enabled state is stored as a boolean under a decoded key and sent as an OK
                // result for callback behind a decoded prefix, after being logged.
                jsonObject.put(StringDecoder.decode(-2098097396, -1690324487, new byte[]{},
                        -1609851598), nfcAdapter.isEnabled());
                String requestUrl = StringDecoder.decode(-1570958951, -689236334,
                        new byte[]{}, 911007300)
                        + new WebinterfaceResult(WebinterfaceResult.$Status.OK, jsonObject).toSuccessCallbackString(callback);
                LogHelper.logDebugWithTag(TAG,
                        StringDecoder.decode(new byte[]{}, -311130973, -825741480, 1729057945) + requestUrl);
                mWebView.loadUrl(requestUrl);
            } catch (JSONException e) {
                e.getClass()
                        .getMethod(StringDecoder.decode(-1591428333, -1115159747, -875541720,
                                new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456,
                                        -1481911625)) > 1 ? 1 : 0])
                        .invoke(e,
                                new Object[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456,
                                        -1481911625)) > 1 ? 1 : 0]);
                LogHelper.logError(TAG,
                        (String) e.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, 540195809,
                                        277244993, -1996394869),
                                        new Class[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456,
                                                -1481911625)) > 1 ? 1 : 0])
                                .invoke(e,
                                        new Object[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456,
                                                -1481911625)) > 1 ? 1 : 0]), e);
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1570958951, -689236334,
                        new byte[]{}, 911007300);
                Class builderClass = builder.getClass();
                String appendName = StringDecoder.decode(-1160670210, 481202323, new byte[]{}, -846496286,
                        1192801014);
                Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                        -1762609362)) > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
                        : 0] = String.class;
                StringBuilder prefixedBuilder = (StringBuilder) builderClass.getMethod(appendName, appendTypes).invoke(builder, prefix);
                String errorResult = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callback);
                StringBuilder resultBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decode(-1160670210, 481202323, new byte[]{}, -846496286,
                                1192801014), String.class).invoke(prefixedBuilder, errorResult);
                String requestUrl = (String) resultBuilder.getClass()
                        .getMethod(StringDecoder.decode(1531636815, -607914386, new byte[]{}))
                        .invoke(resultBuilder);
                mWebView.loadUrl(requestUrl);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A non-null bundle opens the friend-choice dialog, whose result comes back through
     * chooseFriendListClickListener. A null bundle is answered at once with an ERROR result whose
     * value is 1 or 0 from a decoded number, addressed to the stored mCallbackId rather than
     * callbackId.
     */
    private void getNonUserAddress(Bundle bundle, String callbackId) {
        try {
            if (bundle != null) {
                // The dialog receives the listener, the callback id and the bundle; this method
                // returns before any friend is chosen.
                mHostActivity.showChooseFriendDialog(chooseFriendListClickListener, callbackId, bundle);
            } else {
                CustomWebView webView = this.mWebView;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1570958951, -689236334,
                        new byte[]{}, 911007300);
                Class builderClass = builder.getClass();
                String appendName = StringDecoder.decode(-1160670210, 481202323, new byte[]{}, -846496286,
                        1192801014);
                int i = 1;
                Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                        -1762609362)) > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
                        : 0] = String.class;
                Method appendMethod = builderClass.getMethod(appendName, appendTypes);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                        -1762609362)) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder prefixedBuilder = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                // The error's second argument is chosen from a decoded comparison, and its target
                // is the field mCallbackId, not this method's callbackId parameter.
                String resultString = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                        Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1
                                ? 1 : 0).toErrorCallbackString(mCallbackId);
                Class prefixedClass = prefixedBuilder.getClass();
                String resultAppendName = StringDecoder.decode(-1160670210, 481202323, new byte[]{}, -846496286,
                        1192801014);
                Class[] resultAppendTypes = new Class[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                        -1762609362)) > 0 ? 1 : 0];
                resultAppendTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
                        : 0] = String.class;
                Method resultAppendMethod = prefixedClass.getMethod(resultAppendName, resultAppendTypes);
                Object[] resultAppendArgs = new Object[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802,
                        -1762609362)) > 0 ? 1 : 0];
                resultAppendArgs[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
                        : 0] = resultString;
                StringBuilder resultBuilder = (StringBuilder) resultAppendMethod.invoke(prefixedBuilder, resultAppendArgs);
                webView.loadUrl((String) resultBuilder.getClass()
                        .getMethod(StringDecoder.decode(1531636815, -607914386, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456,
                                        -1481911625)) <= 1 ? 0 : i]).invoke(resultBuilder));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
   
    /**
     * Parses strTime with a SimpleDateFormat built from a decoded pattern and returns its epoch
     * milliseconds. A ParseException is reported through a decoded method on it and leaves
     * resultTime at 0, so callers cannot tell unparsable text from epoch 0.
     */
    private long getTimetoMillis(String   strTime) {
		long resultTime = 0;
		
		try {
		    									java.text.SimpleDateFormat formatter = new  java.text.SimpleDateFormat(StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   ));
			
			// option is a decoded comparison; it is passed to a one-boolean method on the
			// formatter before parsing and so changes how strict the parse is.
			boolean option = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1;
			// parameter and argument arrays are sized and indexed by decoded values
			Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = boolean.class;
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			// The argument array has length 1 or 0 and its slot index 1 or 0, both from decoded
			// numbers, and the store needs the index to be below the length.
			args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = option;
			formatter.getClass().getMethod(StringDecoder.decodeBytesKeyK(748796212, 1337410421, -1123686606, new byte[] {}, -359744712   ), paramTypes).invoke(formatter, args);
			
			java.util.Date WriteDate = null;
			
			try {
												// SimpleDateFormat.parse reads a leading match and
												// ignores trailing text; a null strTime throws
												// NullPointerException, which is not a
												// ParseException and so is rethrown.
												WriteDate = formatter.parse(strTime);
				// The zone used is the formatter's default zone, so the same text gives different
				// millisecond values on devices set to different zones.
				resultTime = WriteDate.getTime();
				
			} catch (java.text.ParseException pe) {
								pe.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1591428333, -1115159747, -875541720, new byte[] {}   ), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0]).invoke(pe, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) <= 1 ? 0 : 1]);
		    }
		} catch (Throwable thrown) {
					throw rethrow$(thrown);
		}
		
		return resultTime;
	}
	
	/**
	 * Shifts timeSamp back by a zone offset and formats it with getDate. The TimeZone comes from a
	 * static no-argument method on a decoded class, and OffSet is the int a one-long method on it
	 * returns for timeSamp. Example: timeSamp 10,000,000, OffSet 3,600,000, isStart false, Plus
	 * 60,000 gives 10,000,000 minus 3,660,000, which is 6,340,000 ms, and getDate then formats
	 * that value.
	 */
	public static String getUtcToLocalDate(long timeSamp, String locateDateFormat, boolean isStart) {
		try {
												long Value = timeSamp; 
					TimeZone Zone = (TimeZone)Class.forName(StringDecoder.decodeBytesKeyB(-1783644981, new byte[] {}, -982539445   )).getMethod(StringDecoder.decodeBytesKeyC(-284076915, 1053722063, new byte[] {}   ), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0]);
					
			Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = long.class;
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			// The index here uses the opposite comparison form of the other stores, but with the
			// same decoded number it picks the same slot, 0 or 1.
			args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) <= 1 ? 0 : 1] = Value;
			int OffSet = (Integer)Zone.getClass().getMethod(StringDecoder.decodeBytesKeyB(2033875042, new byte[] {}, 1567548962   ), paramTypes).invoke(Zone, args);
			int Plus = 0;

			if (!isStart) {
				// For an end time, Plus is 60000 or 59999 from a decoded number and is added to
				// the offset, so end values are pulled back by about one extra minute. An end
				// exactly on a minute boundary then formats into the minute before.
				if(Integer.parseInt(StringDecoder.decodeBytesKeyB(-1089686301, new byte[] {}, 1143146451   )) > 59999) { Plus = 60000; } else { Plus = 59999; }
				OffSet += Plus;
			}
			
			// Value is long and OffSet int, so the subtraction runs in long arithmetic with no
			// overflow for realistic offsets.
			Value -= OffSet;
			
			// getDate formats in the device's default zone, so the zone offset is applied twice in
			// total: once subtracted here, once by the formatter.
			String String_Utc = DeviceResource.getDate(Value, locateDateFormat);
			
			return String_Utc;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * Collects events from each calendar whose name passes a filter, keeps those overlapping a
	 * range of day keys read from params, and returns them as a JSON array wrapped in an object.
	 * Day keys are the first six characters of the formatted dates, parsed as ints and compared
	 * numerically.
	 */
	private void importSchedule(Bundle params, String callbackId) {
		try {
			String StartParam = StringDecoder.decodeBytesKeyE(1484518277, new byte[] {}, 2037604723, 1518170094   );
			Class[] getTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			getTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = String.class;
			Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			getArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = StartParam;
							// The start bound is read through a one-String Bundle method with a
							// decoded key, passed through a two-int String method with beginIndex
							// (1 or 0 from a decoded number) and 6, then turned into an int by a
							// static one-String method on a decoded class. Input too short or not
							// numeric there throws, and execute answers with an ERROR.
							String StartKey = (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[] {}, -2007303382   ), getTypes).invoke(params, getArgs);
			int beginIndex = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0;
			Class[] cutTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[] {}   )) > 1 ? 2 : 1];
			cutTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = int.class;
			cutTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0] = int.class;
			Object[] cutArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[] {}   )) > 1 ? 2 : 1];
			cutArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = beginIndex;
			cutArgs[1] = 6;
			String Key_Start = ((String)StartKey.getClass().getMethod(StringDecoder.decodeBytesKeyI(-2071001808, new byte[] {}, -1241294059, 1124426218, -892040038   ), cutTypes).invoke(StartKey, cutArgs));
			int Number_Start = (Integer)Class.forName(StringDecoder.decodeBytesKeyH(new byte[] {}, 2146526551, 1186125787, 1395599937, 912276738   )).getMethod(StringDecoder.decodeBytesKeyF(-1074320674, 290729249, new byte[] {}, -1060877027   ), String.class).invoke(null, Key_Start);
			
			// The end bound goes through the same two-int method with the fixed arguments 0 and 6,
			// so start and end are treated alike only when beginIndex is 0.
			String EndKey = (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[] {}, -2007303382   ), String.class).invoke(params, StringDecoder.decodeBytesKeyC(2037417406, -1715280688, new byte[] {}   ) );
			String Key_End = ((String)EndKey.getClass().getMethod(StringDecoder.decodeBytesKeyI(-2071001808, new byte[] {}, -1241294059, 1124426218, -892040038   ), new Class[] {int.class, int.class}).invoke(EndKey, 0, 6));
			int Number_End = (Integer)Class.forName(StringDecoder.decodeBytesKeyH(new byte[] {}, 2146526551, 1186125787, 1395599937, 912276738   )).getMethod(StringDecoder.decodeBytesKeyF(-1074320674, 290729249, new byte[] {}, -1060877027   ), String.class).invoke(null, Key_End);
			// One array collects matches across all calendars, in calendar order and then in the
			// query's sort order within each calendar.
			JSONArray schedulesArray = new JSONArray();
	        
			ArrayList<CalendarEntry> calendarList = getCalendarList(mHostActivity  );
			Iterator iterator = (Iterator)calendarList.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-987451765, -933507519, new byte[] {}, 1636222520, 568841588   )).invoke(calendarList);
			while ((Boolean)iterator.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1171566658, 487523484, new byte[] {}, -1127965181   )).invoke(iterator)) {
				CalendarEntry calendarEntry = (CalendarEntry)iterator.getClass().getMethod(StringDecoder.decodeBytesKeyK(574946035, 922236632, -1613585717, new byte[] {}, -198314515   )).invoke(iterator);
				String entryName = calendarEntry.getName();
	            
	                    // Calendars whose name gives true for a one-CharSequence Boolean method
	                    // against a decoded string are skipped entirely; each remaining calendar's
	                    // events are queried.
	                    if (!(Boolean)entryName.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[] {}, 348346810, -1212582512, 907802870, 597601935   ), CharSequence.class).invoke(entryName, StringDecoder.decodeBytesKeyG(-1955296020, 749252035, 802532847, new byte[] {}   ))) {
					long entryId = calendarEntry.getId();
									String Selection = StringDecoder.decodeBytesKeyL(935751994, -1267710099, -1650965531, 1696872927, new byte[] {}   );
					// The calendar id becomes the only selection argument, turned into a String by
					// a static one-long method on a decoded class.
					String[] selectionArgs = new String[] { (String)Class.forName(StringDecoder.decodeBytesKeyF(-388394648, 489736462, new byte[] {}, 995042516   )).getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {}   ), new Class[] {long.class}).invoke(null, entryId) };
			    	
									ContentResolver cr_schedule = mHostActivity.getContentResolver();
									Uri mCalContentUri = CalendarContract.Events.CONTENT_URI;
								// Eight decoded columns are requested, and the sort order is a
								// decoded string; the loop below reads only some of them by name.
								String[] mArgsEvtColumn = new String[] {StringDecoder.decodeBytesKeyB(1058570948, new byte[] {}, -2031138423   ), StringDecoder.decodeBytesKeyA(new byte[] {}, 1307657934, -523337422   ), StringDecoder.decodeBytesKeyE(-1581019049, new byte[] {}, -1065499252, -500525048   ), StringDecoder.decodeBytesKeyF(500384045, 1274023582, new byte[] {}, -2111305662   ), StringDecoder.decodeBytesKeyD(new byte[] {}, -824898568, -181153651, -1534365177   ), StringDecoder.decodeBytesKeyI(528618970, new byte[] {}, -1354712887, 1532744084, 1385929293   ), StringDecoder.decodeBytesKeyE(-1819321603, new byte[] {}, 1765873960, 404061791   ), StringDecoder.decodeBytesKeyI(1644932792, new byte[] {}, -1546319913, 808210497, 64969314   ) };
								String String_SortOrder = StringDecoder.decodeBytesKeyH(new byte[] {}, -215344739, 785033901, -714654949, -1408217600   );

					// The same five-parameter resolver query is used as in getCalendarList, here
					// with projection, selection, arguments and sort order all set.
					Cursor cursor = (Cursor)cr_schedule.getClass().getMethod(StringDecoder.decodeBytesKeyK(-164733968, -1006679296, -1281296806, new byte[] {}, -1349158869   ), Uri.class, String[].class, String.class, String[].class, String.class).invoke(cr_schedule, mCalContentUri, mArgsEvtColumn, Selection, selectionArgs, String_SortOrder);

					// A null cursor skips this calendar silently; otherwise the cursor is closed
					// in the finally block through a no-argument method.
					if (cursor != null) {
						try {
													if (cursor.moveToFirst()) {
								do {
																	// Each event's start and end are formatted with a
																	// decoded pattern and their first six characters
																	// parsed as an int. The bounds and these keys must
																	// share the same leading format for the comparison
																	// to mean anything, and a formatted date shorter
																	// than six characters or not numeric there throws.
																	String Key_LocalDate_DateStart = DeviceResource.getDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyF(500384045, 1274023582, new byte[] {}, -2111305662   ))), StringDecoder.decodeBytesKeyD(new byte[] {}, 1236248985, 1823245532, 1494454192   ));
									
									int NumberKey_DateStart_Day = Integer.parseInt(Key_LocalDate_DateStart.substring(0, 6));
									
																	String Key_LocalDate_DateEnd = DeviceResource.getDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(528618970, new byte[] {}, -1354712887, 1532744084, 1385929293   ))), StringDecoder.decodeBytesKeyD(new byte[] {}, 1236248985, 1823245532, 1494454192   ));
									
									int NumberKey_DateEnd_Day = Integer.parseInt(Key_LocalDate_DateEnd.substring(0, 6));
									
									// Debug line; its final boolean shows only the spanning case
									// of the test below, not the whole condition.
									LogHelper.logDebug(StringDecoder.decodeBytesKeyH(new byte[] {}, 1085586100, 1123440604, 949596333, 1784490128   ) + Number_Start + StringDecoder.decodeBytesKeyG(1312342698, -797932391, -145440614, new byte[] {}   ) + NumberKey_DateStart_Day + StringDecoder.decodeBytesKeyF(-448775435, 1927087247, new byte[] {}, -1630268165   ) + Number_End + StringDecoder.decodeBytesKeyG(-1044285332, 1206471194, 817161104, new byte[] {}   ) + NumberKey_DateEnd_Day + StringDecoder.decodeBytesKeyG(-2088801624, -1515644589, 1110234659, new byte[] {}   ) + (Number_Start > NumberKey_DateStart_Day && Number_End < NumberKey_DateEnd_Day));
									
									// An event is kept when its start day lies in [Number_Start,
									// Number_End], its end day lies there, or it starts before and
									// ends after the range. Example: range 100 to 200; an event
									// from 90 to 250 fails the first two tests and passes the
									// third, while one from 50 to 90 fails all three.
									if( Number_Start <= NumberKey_DateStart_Day && Number_End >= NumberKey_DateStart_Day 
										|| Number_Start <= NumberKey_DateEnd_Day && Number_End >= NumberKey_DateEnd_Day
										|| Number_Start > NumberKey_DateStart_Day && Number_End < NumberKey_DateEnd_Day) {
										
										JSONObject schedulesObject = new JSONObject();
										try {
											// The title-like field is read from a decoded column
											// and stored under a decoded key; a null column value
											// is stored as JSON null by put.
											schedulesObject.put(StringDecoder.decodeBytesKeyB(-1153423032, new byte[] {}, 1668577326   ), cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytesKeyA(new byte[] {}, 1307657934, -523337422   ))));
											
																					LogHelper.logDebug(StringDecoder.decodeBytesKeyC(770365461, -1939979683, new byte[] {}   ) + cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(1644932792, new byte[] {}, -1546319913, 808210497, 64969314   ))));
											
											// When the integer column checked here is 1, both
											// times go through getUtcToLocalDate, the end with
											// isStart false; otherwise both are formatted directly
											// with getDate. The output keys reuse the same decoded
											// strings the two bounds were read with.
											if (cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(1644932792, new byte[] {}, -1546319913, 808210497, 64969314   ))) == 1) {
												schedulesObject.put(StringDecoder.decodeBytesKeyE(1484518277, new byte[] {}, 2037604723, 1518170094   ), DeviceResource.getUtcToLocalDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyF(500384045, 1274023582, new byte[] {}, -2111305662   ))), StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   ), true));
												schedulesObject.put(StringDecoder.decodeBytesKeyC(2037417406, -1715280688, new byte[] {}   ), DeviceResource.getUtcToLocalDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(528618970, new byte[] {}, -1354712887, 1532744084, 1385929293   ))), StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   ), false));
											} else {
												schedulesObject.put(StringDecoder.decodeBytesKeyE(1484518277, new byte[] {}, 2037604723, 1518170094   ), DeviceResource.getDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyF(500384045, 1274023582, new byte[] {}, -2111305662   ))), StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   )));
												schedulesObject.put(StringDecoder.decodeBytesKeyC(2037417406, -1715280688, new byte[] {}   ), DeviceResource.getDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(528618970, new byte[] {}, -1354712887, 1532744084, 1385929293   ))), StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   )));
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
										schedulesArray.put(schedulesObject);
									}
								} while (cursor.moveToNext());
							}
						} finally {
													cursor.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[] {}, -1562759513, -192620958, -1849166099, 2101596159   )).invoke(cursor);
						}
					}
				}
	        }
			
			JSONObject schedulesInfo;
			try {
							// The array is placed between a decoded prefix and suffix and the text
							// parsed as a JSONObject; the result goes to callbackId as OK after
							// being logged.
							schedulesInfo = new JSONObject(StringDecoder.decodeBytesKeyJ(1221211803, 811211679, new byte[] {}, -483065112, 1478835477   ) + schedulesArray + StringDecoder.decodeBytesKeyH(new byte[] {}, 397072257, -1486364877, -1483073918, -69359346   ));
	            
	            	        String Result_Success = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[] {}, 911007300   ) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, schedulesInfo  ).toSuccessCallbackString(callbackId);
				LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyG(-629804629, -665121878, -1292082283, new byte[] {}   ) + Result_Success);
							mWebView.loadUrl(Result_Success);
	     	    		} catch (JSONException e) {
					e.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1591428333, -1115159747, -875541720, new byte[] {}   )).invoke(e);
					LogHelper.logError(TAG, ((String)e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[] {}, 540195809, 277244993, -1996394869   )).invoke(e)), e);
					StringBuilder builder = new StringBuilder();
					String Error_Prefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[] {}, 911007300   );
					StringBuilder prefixedBuilder = (StringBuilder)builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[] {}, -846496286, 1192801014   ), String.class).invoke(builder, Error_Prefix);
					String Result_Error = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR  ).toErrorCallbackString(callbackId);
					StringBuilder resultBuilder = (StringBuilder)prefixedBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[] {}, -846496286, 1192801014   ), String.class).invoke(prefixedBuilder, Result_Error);
					String Error_Url = (String)resultBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {}   )).invoke(resultBuilder);
									mWebView.loadUrl(Error_Url);
				}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

    /**
     * Tells whether path, once canonicalized, lies strictly below directory; a null or empty
     * directory means the current one. Adding the separator before startsWith keeps siblings with
     * a shared prefix out: with base /data/app, /data/app/x passes, /data/appx fails, and
     * /data/app itself fails because it lacks the trailing separator. getCanonicalPath resolves
     * dot segments and, for existing files, symbolic links.
     */
    private static boolean isWithinDirectory(String directory, String path) throws IOException {
        String base = new File(directory == null || directory.isEmpty() ? "." : directory).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // A base already ending in the separator, such as a root folder, is used as is so the
        // prefix never carries a doubled separator.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Starts an activity for a decoded intent action from the host activity; no reply is sent back
     * to the page.
     */
    private void moveToDeviceNfcSeeting(Bundle args, String callbackId) {
        Intent viewIntent = new Intent(StringDecoder.decodeBytesKeyF(-1439024381, -376866370, new byte[]{}, -2090236999));
        mHostActivity.startActivity(viewIntent);
    }

    /**
     * For each file name in a JSON array taken from the bundle, reports the name when the file
     * exists inside a decoded save folder and a decoded placeholder text otherwise. The bundle
     * string first passes through a two-CharSequence String method with two decoded texts.
     */
    private void photoCheck(Bundle args, String callbackId) throws JSONException {
        try {
            final String FILE_NAME_KEY = StringDecoder.decodeBytesKeyB(-840616746, new byte[]{}, 1509052351);
            Class<?> argsClass = args.getClass();
            String bundleMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
            Class<?>[] bundleParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = argsClass.getMethod(bundleMethodName, bundleParamTypes);
            Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_NAME_KEY;
            // The file-name list arrives as one string read through a one-String Bundle method
            // with a decoded key.
            String fileKey = (String) bundleMethod.invoke(args, bundleArgs);

            String firstText = StringDecoder.decodeWithLeadingKey(-2043018285, new byte[]{84}, -2114089857, 789022795);
            String secondText = StringDecoder.decodeBytesKeyH(new byte[0], 490782532, -211050018, 1747415872, 1830530471);
            Class<?> keyClass = fileKey.getClass();
            String keyMethodName = StringDecoder.decodeBytesKeyJ(-1726647166, 1256347660, new byte[]{}, -89922349, 152273250);
            Class<?>[] keyParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[]{-81})) > 1 ? 2 : 1];
            keyParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = CharSequence.class;
            keyParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] = CharSequence.class;
            Method keyMethod = keyClass.getMethod(keyMethodName, keyParamTypes);
            Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[]{-81})) > 3 ? 3 : 2];
            keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = firstText;
            keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] = secondText;
            String keyValString = (String) keyMethod.invoke(fileKey, keyArgs);

            // A string that is not a JSON array makes this constructor throw JSONException outside
            // the inner try, so it goes up through rethrow$ to execute, which sends an ERROR
            // reply.
            JSONArray jsonArray = new JSONArray(keyValString);
            JSONArray returnArray = new JSONArray();
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String nextValue= jsonArray.getString(i);
                    JSONObject localJson = new JSONObject();

                    // Each name is appended directly to the folder text, so that text must end in
                    // a separator for the joined path to name a file inside it. isWithinDirectory
                    // rejects names that lead outside the folder, such as ../other, before
                    // CheckFileExists is asked about the joined path.
                    if(isWithinDirectory(StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268), StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268) + nextValue)
                            && CachingUtil.CheckFileExists(StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268) + nextValue)){
                        // Rows keep the input order, one per entry, each under the same decoded
                        // key; a missing or rejected file gets the decoded placeholder in place of
                        // its name.
                        localJson.put(StringDecoder.decodeBytesKeyA(new byte[]{}, -1128422160, 423111735), nextValue);
                    } else {
                        localJson.put(StringDecoder.decodeBytesKeyA(new byte[]{}, -1128422160, 423111735), StringDecoder.decodeBytesKeyH(new byte[0], 490782532, -211050018, 1747415872, 1830530471));
                    }

                    returnArray.put(localJson);
                }

                // The row array is placed between decoded text to form the response object, which
                // is sent as an OK result to callbackId behind a decoded prefix.
                JSONObject returnBodyJson = new JSONObject(StringDecoder.decodeBytesKeyF(-207389195, 864318783, new byte[]{}, 1440524642) + returnArray + StringDecoder.decodeBytesKeyH(new byte[]{-31}, 397072257, -1486364877, -1483073918, -69359346));

                WebinterfaceResult result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, returnBodyJson);

                String script = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300) + result.toSuccessCallbackString(callbackId);

                LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyF(1848398774, -263598097, new byte[]{}, 1174321008) + script);

                mWebView.loadUrl(script);
            } catch (JSONException exception) {
                // A JSONException inside the loop or in building the response is printed, logged
                // and answered with an ERROR for callbackId.
                exception.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyG(-1591428333, -1115159747, -875541720, new byte[]{}))
                        .invoke(exception);
                LogHelper.logError(TAG, (String) exception.getClass()
                        .getMethod(StringDecoder.decodeWithTrailingKeys(new byte[]{}, 540195809, 277244993, -1996394869))
                        .invoke(exception), exception);

                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, errorCallback);
                String script = (String) callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);

                mWebView.loadUrl(script);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Deletes one file named in the bundle from a decoded save folder, only when the name stays
     * inside that folder and the file exists; otherwise the page gets an ERROR and nothing is
     * deleted.
     */
    private void photoDelete(Bundle args, String callbackId){
        try {
            final String FILE_NAME_KEY = StringDecoder.decodeBytesKeyA(new byte[]{}, -1128422160, 423111735);
            Class<?> argsClass = args.getClass();
            String bundleMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
            Class<?>[] bundleParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = argsClass.getMethod(bundleMethodName, bundleParamTypes);
            Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_NAME_KEY;
            // The name is read with a decoded key through a one-String Bundle method; a null name
            // becomes the text null when appended below.
            String fileName = (String) bundleMethod.invoke(args, bundleArgs);

            StringBuilder pathBuilder = new StringBuilder();
            final String FILE_SAVE_PATH = StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268);
            Class<?> pathBuilderClass = pathBuilder.getClass();
            String builderMethodName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class<?>[] builderParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method builderMethod = pathBuilderClass.getMethod(builderMethodName, builderParamTypes);
            Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_SAVE_PATH;
            StringBuilder directoryBuilder = (StringBuilder) builderMethod.invoke(pathBuilder, builderArgs);
            Class<?> directoryBuilderClass = directoryBuilder.getClass();
            String nameMethodName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class<?>[] nameParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            nameParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            StringBuilder fileBuilder = (StringBuilder) directoryBuilderClass.getMethod(nameMethodName, nameParamTypes).invoke(directoryBuilder, fileName);

            Object result;
            // The && stops early, so a name that leaves the folder, such as ../x, is rejected
            // before the existence check runs.
            if (isWithinDirectory(FILE_SAVE_PATH, FILE_SAVE_PATH + fileName) && CachingUtil.CheckFileExists((String) fileBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                    .invoke(fileBuilder))) {
                // The path is built a second time the same way, folder text plus name, so the
                // deleted path equals the checked one.
                StringBuilder deleteBuilder = new StringBuilder();
                String savePath = StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268);
                StringBuilder deleteDirectoryBuilder = (StringBuilder) deleteBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(deleteBuilder, savePath);
                StringBuilder deletePathBuilder = (StringBuilder) deleteDirectoryBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(deleteDirectoryBuilder, fileName);
                // The reply below depends only on the checks above; DeleteDataFile's outcome does
                // not change it.
                CachingUtil.DeleteDataFile((String) deletePathBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(deletePathBuilder));

                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, successCallback);
                result = callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);
            } else {
                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, errorCallback);
                result = callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);
            }

            // Both branches leave result as the script text, so one loadUrl call serves success
            // and error alike.
            mWebView.loadUrl((String) result);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Renames a file in the app files folder from one bundle name to another. Both paths are built
     * as files-folder text, a decoded separator and the name, and both must canonicalize inside
     * that folder before rename is tried; OK is sent only when rename returns true.
     */
    private void photoRename(Bundle args, String callbackId){
        try {
            final String FILE_NAME_KEY = StringDecoder.decodeBytesKeyA(new byte[]{}, -1128422160, 423111735);
            Class<?> argsClass = args.getClass();
            String bundleMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
            Class<?>[] bundleParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = argsClass.getMethod(bundleMethodName, bundleParamTypes);
            Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_NAME_KEY;
            String fileName = (String) bundleMethod.invoke(args, bundleArgs);

            final String FILE_RENAME_KEY = StringDecoder.decodeBytesKeyG(557924915, -1370599819, 503644159, new byte[]{});
            Class<?> renameArgsClass = args.getClass();
            String renameMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
            Class<?>[] renameParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            renameParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method renameMethod = renameArgsClass.getMethod(renameMethodName, renameParamTypes);
            Object[] renameArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            renameArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_RENAME_KEY;
            // The new name is read the same way as the old one, with its own decoded key.
            String newFileName = (String) renameMethod.invoke(args, renameArgs);

            // Path of the existing file
            StringBuilder savedBuilder = new StringBuilder();
            String filesDirectoryName = CachingUtil.getFilesDirectoryName(mHostActivity);
            Class<?> savedBuilderClass = savedBuilder.getClass();
            String builderMethodName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class<?>[] builderParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            StringBuilder savedDirectoryBuilder = (StringBuilder) savedBuilderClass.getMethod(builderMethodName, builderParamTypes).invoke(savedBuilder, filesDirectoryName);
            String savedSeparator = StringDecoder.decodeBytesKeyG(373081385, 1504492236, -1197522120, new byte[]{});
            StringBuilder savedSeparatorBuilder = (StringBuilder) savedDirectoryBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(savedDirectoryBuilder, savedSeparator);
            StringBuilder savedPathBuilder = (StringBuilder) savedSeparatorBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(savedSeparatorBuilder, fileName);
            String savedPath = (String) savedPathBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                    .invoke(savedPathBuilder);
            // savedFile is built before the checks, but nothing touches the file system until the
            // condition below passes.
            File savedFile = new File(savedPath);

            // Path of the renamed file
            StringBuilder workingBuilder = new StringBuilder();
            String workingDirectoryName = CachingUtil.getFilesDirectoryName(mHostActivity);
            StringBuilder workingDirectoryBuilder = (StringBuilder) workingBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(workingBuilder, workingDirectoryName);
            String workingSeparator = StringDecoder.decodeBytesKeyG(373081385, 1504492236, -1197522120, new byte[]{});
            StringBuilder workingSeparatorBuilder = (StringBuilder) workingDirectoryBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(workingDirectoryBuilder, workingSeparator);
            StringBuilder workingPathBuilder = (StringBuilder) workingSeparatorBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(workingSeparatorBuilder, newFileName);
            String workingPath = (String) workingPathBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                    .invoke(workingPathBuilder);

            Object result;
            // The checks run in order and stop at the first false, so a new name such as ../x is
            // rejected before rename is attempted.
            if (isWithinDirectory(filesDirectoryName, savedPath)
                    && isWithinDirectory(workingDirectoryName, workingPath)
                    && rename(savedFile, new File(workingPath))) {
                // A decoded debug message is logged on success, another one on failure, before the
                // matching reply is built.
                LogHelper.logDebug(StringDecoder.decodeBytesKeyG(-1409312917, -2139809654, -68181091, new byte[]{}));
                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, successCallback);
                result = callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);
            } else {
                LogHelper.logDebug(StringDecoder.decodeBytesKeyG(-915702607, -1923651842, -1518991308, new byte[]{}));
                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, errorCallback);
                result = callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);
            }

            // Both branches leave result as the script text, so a single loadUrl sends either OK
            // or ERROR to callbackId.
            mWebView.loadUrl((String) result);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
	
	/**
	 * Rename File instance.
	 * 
	 * @param origin File
	 * @param target File
	 * @return Result
	 */
	private boolean rename(final File origin, final File target) {
		// Returns true only when three reflective checks pass in order. A no-argument File method
		// on origin gives a second File, a no-argument Boolean method must return true on that
		// File and on origin, and a one-File Boolean method on origin with target must then
		// succeed.
		try {
			File resolved = (File) origin.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[] {
					
			}, 836362005, -581005405, 1860010398, -536857074), new Class[0]).invoke(origin, new Object[0]);
			// && stops at the first false, so the call that receives target runs only after both
			// earlier checks hold.
			if (((Boolean) resolved.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {
					
			}, -1721396772, 1276353985), new Class[0]).invoke(resolved, new Object[0]))
					&& ((Boolean) origin.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {
				
			}, -1721396772, 1276353985), new Class[0]).invoke(origin, new Object[0]))
					&& ((Boolean) origin.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[] {
				
			}, -204030994, -788056608, -821112409), new Class[] { File.class }).invoke(origin, new Object[] { target }))) {
				return true;
			}
			
			// Any false among the three gives false; exceptions from the reflective calls are
			// rethrown instead.
			return false;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
	/**
	 * Request screen capture.
	 * 
	 * @param data Request data
	 * @param strCallbackName Callback function name 
	 * @throws Exception
	 */
	private void requestScreenCapture(final Bundle data, final String strCallbackName) throws Exception {
		// Reads a target URI and an app name from data and answers through one of two checks on
		// the host activity, which must be a HandMainActivity for the casts below. Unlike most
		// handlers this method declares Exception and lets failures propagate directly to
		// execute's catch.
		String strTargetURI = (String) data.getClass().getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[] {
				
		}, -2007303382), new Class[] { String.class }).invoke(data, new Object[] { StringDecoder.decodeBytesKeyH(new byte[] {
				
		}, -2043398464, 967627299, 527344462, 1018411937) });
		// The app name is read with the same decoded key that chooseLibrary uses for its prefix,
		// through the same one-String Bundle method.
		String strAppName = (String) data.getClass().getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[] {
		
		}, -2007303382), new Class[] { String.class }).invoke(data, new Object[] { StringDecoder.decodeBytesKeyA(new byte[] {
				
		}, -1128422160, 423111735) });
		
		String strResult;
		// The branch is chosen by testing strTargetURI against two decoded strings with a
		// one-String Boolean method; when neither gives true the first branch runs, otherwise the
		// canOpenUrl branch.
		if (!(Boolean) StringDecoder.decodeBytesKeyW(1770314615, 1021538501, new byte[] {
				
		}, 696161394, 1700447156).getClass().getMethod(StringDecoder.decodeBytesKeyI(-2093771779, new byte[] {
				
		}, -1170461379, 583509622, 1135178809), new Class[] { String.class }).invoke(StringDecoder.decodeBytesKeyW(1770314615, 1021538501, new byte[] {
				
		}, 696161394, 1700447156), strTargetURI) && !(Boolean) StringDecoder.decodeBytesKeyD(new byte[] {
				
		}, -1645251880, -1044331495, 193898641).getClass().getMethod(StringDecoder.decodeBytesKeyI(-2093771779, new byte[] {
				
		}, -1170461379, 583509622, 1135178809), new Class[] { String.class }).invoke(StringDecoder.decodeBytesKeyD(new byte[] {
				
		}, -1645251880, -1044331495, 193898641), strTargetURI)) {
			
			// Only a matching target URI is handled here
			if (!(Boolean) StringDecoder.decodeBytesKeyC(858205009, 592508664, new byte[] {
			
			}).getClass().getMethod(StringDecoder.decodeBytesKeyI(-2093771779, new byte[] {
			
			}, -1170461379, 583509622, 1135178809), new Class[] { String.class }).invoke(StringDecoder.decodeBytesKeyC(858205009, 592508664, new byte[] {
			
			}), strTargetURI)) {
				// A target that also fails a third decoded test gets no reply at all, so the
				// page's callback stays pending.
				return;
			}
			
			/**
			 * Result data.
			 */
			boolean isInstalled = ((HandMainActivity) this.mHostActivity).isAppInstalled(strAppName);
			JSONObject resultData = new JSONObject();
			// resultData carries the app name under a decoded key, put through a (String, Object)
			// method whose return value replaces the variable.
			resultData = (JSONObject) resultData.getClass().getMethod(StringDecoder.decodeBytesKeyK(-855825594, 1835288553, 482617213, new byte[] {
					
			}, -2036662348), new Class[] { String.class, Object.class }).invoke(resultData, StringDecoder.decodeBytesKeyA(new byte[] {
					
			}, -1128422160, 423111735), strAppName);
	
			/**
			 * Call back script.
			 */
			if (!isInstalled) {
				// Not installed: the ERROR with value 0 is sent to this.mCallbackId, while success
				// below uses strCallbackName, so the two outcomes can address different callbacks.
				StringBuilder errorBuilder = new StringBuilder();
				errorBuilder = (StringBuilder) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
						
				}, -846496286, 1192801014), new Class[] { String.class }).invoke(errorBuilder, StringDecoder.decodeBytesKeyS(-1570958951, -689236334, new byte[] {
						
				}, 911007300));
				errorBuilder = (StringBuilder) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
						
				}, -846496286, 1192801014), new Class[] { String.class }).invoke(errorBuilder, 
						new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, 0).toErrorCallbackString(this.mCallbackId));
				strResult = (String) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
						
				})).invoke(errorBuilder);
				
				this.mWebView.loadUrl(strResult);
				// Returning here keeps the success script from also being sent.
				return;
			}
	
			// Build the success callback script.
			StringBuilder scriptBuilder = new StringBuilder();
			// Installed: the success script is a decoded prefix plus an OK result carrying
			// resultData for strCallbackName.
			scriptBuilder = (StringBuilder) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(scriptBuilder, StringDecoder.decodeBytesKeyS(-1570958951, -689236334, new byte[] {
				
			}, 911007300));
			scriptBuilder = (StringBuilder) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(scriptBuilder, 
					new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultData).toSuccessCallbackString(strCallbackName));
			strResult = (String) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
				
			})).invoke(scriptBuilder);
	
			// The success script is logged behind a decoded prefix before it is loaded.
			StringBuilder logBuilder = new StringBuilder();
			logBuilder = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
					
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(logBuilder, StringDecoder.decodeBytesKeyA(new byte[] {
					
			}, 2050128015, -1372033729));
			logBuilder = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
					
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(logBuilder, strResult);
			LogHelper.logDebugWithTag(TAG, (String) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
					
			})).invoke(logBuilder));
	
			// Load script
			this.mWebView.loadUrl(strResult);
		} else {
			/**
			 * Result data.
			 */
			boolean isValid = ((HandMainActivity) this.mHostActivity).canOpenUrl(strAppName, strTargetURI);
			// Same reply structure as the installed branch, with canOpenUrl(strAppName,
			// strTargetURI) choosing between ERROR to mCallbackId and OK to strCallbackName.
			JSONObject resultData = new JSONObject();
			resultData = (JSONObject) resultData.getClass().getMethod(StringDecoder.decodeBytesKeyK(-855825594, 1835288553, 482617213, new byte[] {
			
			}, -2036662348), new Class[] { String.class, Object.class }).invoke(resultData, StringDecoder.decodeBytesKeyA(new byte[] {
			
			}, -1128422160, 423111735), strAppName);
	
			/**
			 * Call back script.
			 */
			if (!isValid) {
				StringBuilder errorBuilder = new StringBuilder();
				errorBuilder = (StringBuilder) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
					
				}, -846496286, 1192801014), new Class[] { String.class }).invoke(errorBuilder, StringDecoder.decodeBytesKeyS(-1570958951, -689236334, new byte[] {
					
				}, 911007300));
				errorBuilder = (StringBuilder) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
					
				}, -846496286, 1192801014), new Class[] { String.class }).invoke(errorBuilder, 
						new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, 0).toErrorCallbackString(this.mCallbackId));
				strResult = (String) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
					
				})).invoke(errorBuilder);
				
				// Returning here keeps the success script from also being sent after the error.
				this.mWebView.loadUrl(strResult);
				return;
			}
				
			// Build the success callback script.
			StringBuilder scriptBuilder = new StringBuilder();
			scriptBuilder = (StringBuilder) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(scriptBuilder, StringDecoder.decodeBytesKeyS(-1570958951, -689236334, new byte[] {
				
			}, 911007300));
			scriptBuilder = (StringBuilder) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(scriptBuilder, 
					new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultData).toSuccessCallbackString(strCallbackName));
			strResult = (String) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
					
			})).invoke(scriptBuilder);
	
			StringBuilder logBuilder = new StringBuilder();
			logBuilder = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(logBuilder, StringDecoder.decodeBytesKeyS(1526748103, -269123324, new byte[] {
				
			}, -468978539));
			logBuilder = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(logBuilder, strResult);
			LogHelper.logDebugWithTag(TAG, (String) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
				
			})).invoke(logBuilder));
	
			// Load script
			this.mWebView.loadUrl(strResult);
		}
	}



    /**
     * Shares a message and URL through the system chooser, with an image attached when an image
     * URL is given and downloads. A progress bar is shown first, its argument from a decoded
     * comparison, and hidden after a reply. With an image URL the work continues in an AsyncTask
     * and this method returns before anything is shared.
     */
    private void shareTextMsg(Bundle params, String callbackId) {
        try {
            mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1);
            if (params != null) {
                String msgKey = StringDecoder.decodeBytesKeyF(-1521966459, -510861585, new byte[]{}, 192969449);
                String msgGetterName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
                Class[] msgParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                msgParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
                Method msgGetter = params.getClass().getMethod(msgGetterName, msgParameterTypes);
                Object[] msgArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                msgArguments[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = msgKey;
                // The message, URL and image URL are each read with their own decoded key through
                // a one-String Bundle method; a missing key gives null, which is then put as a
                // null extra.
                String shareMsg = (String) msgGetter.invoke(params, msgArguments);

                String urlKey = StringDecoder.decodeBytesKeyH(new byte[]{}, -1084743609, -69447325, 969326121, -1634885620);
                String urlGetterName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
                Class[] urlParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                urlParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
                Method urlGetter = params.getClass().getMethod(urlGetterName, urlParameterTypes);
                Object[] urlArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                urlArguments[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = urlKey;
                String shareURL = (String) urlGetter.invoke(params, urlArguments);

                String imageUrlKey = StringDecoder.decodeBytesKeyE(-1888255861, new byte[]{}, 1152565493, -1601789892);
                String imageUrlGetterName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
                Class[] imageUrlParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                imageUrlParameterTypes[0] = String.class;
                String shareImageURL = (String) params.getClass().getMethod(imageUrlGetterName, imageUrlParameterTypes).invoke(params, imageUrlKey);

                // The image path is taken when shareImageURL is non-null and a static
                // one-CharSequence check on a decoded class, the same one clipboardCopy uses,
                // returns false for it.
                if (shareImageURL != null && !(Boolean) Class.forName(StringDecoder.decodeBytesKeyC(-1516935860, -2050586199, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyE(1030842601, new byte[]{}, 1142273901, -48813484), CharSequence.class).invoke(null, shareImageURL)) {
                    // Local AsyncTask that fetches the image off the main thread and builds the
                    // share in onPostExecute on the main thread. Its fields carry the stream,
                    // bitmap, connection and URL between those steps.
                    class DownloadImage extends AsyncTask<String, Void, Bitmap> {
                        InputStream is;
                        Bitmap bitmap;
                        HttpURLConnection connection;
                        URL imgUrl;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected Bitmap doInBackground(String... URL) {
                            // The varargs URL parameter is not read; the captured shareImageURL is
                            // opened instead. An IOException leaves bitmap null, which sends
                            // onPostExecute to the no-image share.
                            try {
                                try {
                                    imgUrl = new URL(shareImageURL);
                                    connection = (HttpURLConnection) imgUrl.openConnection();
                                    // setDoInput receives a decoded comparison, and connect opens
                                    // the request before the stream is read.
                                    connection.setDoInput(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0);
                                    connection.connect();
                                    is = connection.getInputStream();
                                    // BitmapFactory.decodeStream returns null for data it cannot
                                    // decode, which also leads to the no-image branch. The stream
                                    // is not closed here.
                                    bitmap = BitmapFactory.decodeStream(is);
                                } catch (IOException e) {
                                    e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 2077807885, 298289500, -376476829), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0]).invoke(e,
                                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0]);
                                }
                                return bitmap;
                            } catch (Throwable error) {
                                throw rethrow$(error);
                            }
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            try {
                                // A non-null bitmap is written as a JPEG at quality 100 to the
                                // external cache folder plus a decoded subpath and a decoded file
                                // name, then attached to the share. Every image share reuses that
                                // file name, so a later share overwrites the earlier file.
                                if (bitmap != null) {
                                    File cacheDir = mHostActivity.getExternalCacheDir();
                                    // The folder text comes from a no-argument String method on
                                    // the cache File, and the decoded subpath is appended to it
                                    // through reflective StringBuilder calls.
                                    String location = (String) cacheDir.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1206248512, -256500757, new byte[]{}, 1357671965, -282870048), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0]).invoke(cacheDir, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0]);

                                    String path = StringDecoder.decodeBytesKeyI(-352790942, new byte[]{}, 1663857846, -104490713, -1304451723);
                                    String fileName = StringDecoder.decodeBytesKeyF(-2021365463, 930423286, new byte[]{}, 1899987337);
                                    StringBuilder sb = new StringBuilder();
                                    Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0 ? 1 : 0];
                                    appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0] = String.class;
                                    Method append = sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), appendTypes);
                                    Object[] appendArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0 ? 1 : 0];
                                    appendArguments[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0] = location;
                                    sb = (StringBuilder) append.invoke(sb, appendArguments);

                                    appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0 ? 1 : 0];
                                    appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0] = String.class;
                                    append = sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), appendTypes);
                                    appendArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1526203216, 1192381716)) > 0 ? 1 : 0];
                                    appendArguments[Integer.parseInt(StringDecoder.decodeBytesKeyF(716411944, -1476836166, new byte[]{}, -1105967024)) > 1 ? 1 : 0] = path;
                                    sb = (StringBuilder) append.invoke(sb, appendArguments);
                                    location = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb);

                                    try {
                                        File dir = new File(location);
                                        // mkdirs creates missing parent folders as well; its
                                        // result is not read, and a failure shows up as
                                        // FileNotFoundException when the stream opens.
                                        if (!dir.isDirectory()) {
                                            dir.mkdirs(); // 폴더가 없으면 생성함.
                                        }
                                        // 파일 output stream 생성
                                        FileOutputStream fos;
                                        fos = new FileOutputStream(location + fileName);
                                        // 파일쓰기
                                        this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        fos.close();
                                    } catch (FileNotFoundException exception) {
                                        StringDecoder.decodeBytesKeyI(-255143918, new byte[]{}, -807843073, -133271966, -1101143150);
                                        exception.getMessage();
                                    } catch (IOException ioException) {
                                        StringDecoder.decodeBytesKeyC(1062691921, 163657666, new byte[]{});
                                        ioException.getMessage();
                                    } finally {
                                        if (connection != null) {
                                            connection.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1838424226, -905711504, new byte[]{}, -1153856750, -702389447)).invoke(connection);
                                        }
                                    }

                                    // This runs after the download finished, later than the call
                                    // that started it, so the host activity field is checked
                                    // before any intent is built.
                                    if (mHostActivity != null) {
                                        // The intent gets a decoded type through a one-String
                                        // method, the message and URL as String extras under
                                        // decoded keys, and the image as a Parcelable extra.
                                        Intent doShare = new Intent(StringDecoder.decodeBytesKeyA(new byte[]{}, -1206476164, 415933079));
                                        String string = StringDecoder.decodeBytesKeyF(-289280565, -1544518106, new byte[]{}, -2033467159);
                                        doShare.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1228165289, -603799725, new byte[]{}), String.class).invoke(doShare, string);

                                        string = StringDecoder.decodeBytesKeyH(new byte[]{}, -538625680, -294104572, -1296086836, 1933402210);
                                        doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, String.class).invoke(doShare, string, shareMsg);

                                        string = StringDecoder.decodeBytesKeyD(new byte[]{}, 1787510527, 620256620, -852676667);
                                        doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, String.class).invoke(doShare, string, shareURL);

                                        sb = new StringBuilder();

                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyL(-334066335, -1507049547, -769529168, -1744540836, new byte[]{}));

                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, location);

                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, fileName);

                                        String filelocation = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb);

                                        string = StringDecoder.decodeBytesKeyL(191426137, 1541338975, 1141120524, -321506106, new byte[]{});
                                        // The image Uri comes from a static one-String method on a
                                        // decoded class, applied to a decoded prefix plus folder
                                        // plus file name.
                                        Uri fileUri = (Uri) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 1621564314, 801788794)).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1795312226, -718632920, 1843097489), String.class).invoke(null, filelocation);

                                        doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, Parcelable.class).invoke(doShare, string, fileUri);

                                        string = StringDecoder.decodeBytesKeyB(491126084, new byte[]{}, 173572960);
                                        // A static (Intent, CharSequence) factory on a decoded
                                        // class wraps the intent with a decoded title before
                                        // startActivity.
                                        mHostActivity.startActivity((Intent) Class.forName(StringDecoder.decodeBytesKeyB(1874140212, new byte[]{}, -1915510186)).getMethod(StringDecoder.decodeBytesKeyE(-1711605665, new byte[]{}, 1583580383, 523803557),
                                                Intent.class, CharSequence.class).invoke(null, doShare, string));

                                        sb = new StringBuilder();

                                        // The OK reply to callbackId is sent as soon as the
                                        // chooser starts, not after the user completes the share.
                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyK(1899346418, -436900118, 114122943, new byte[]{}, 2025980186));

                                        String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);

                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, result);

                                        String url = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb);

                                        sb = new StringBuilder();
                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyD(new byte[]{}, -74705926, 1621168972, 1086574076));
                                        sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, url);
                                        LogHelper.logDebugWithTag(TAG, (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb));

                                        mWebView.loadUrl(url);
                                    }
                                } else {
                                    // Download failed or produced no bitmap: the share goes out
                                    // without an image, with the same extras and a different
                                    // decoded type.
                                    Intent doShare = new Intent(StringDecoder.decodeBytesKeyA(new byte[]{}, -1206476164, 415933079));
                                    String string = StringDecoder.decodeBytesKeyB(-2011390441, new byte[]{}, 1895324346);
                                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1228165289, -603799725, new byte[]{}), String.class).invoke(doShare, string);

                                    string = StringDecoder.decodeBytesKeyH(new byte[]{}, -538625680, -294104572, -1296086836, 1933402210);
                                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, String.class).invoke(doShare, string, shareMsg);

                                    string = StringDecoder.decodeBytesKeyD(new byte[]{}, 1787510527, 620256620, -852676667);
                                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1171940288, 119509953, -1338970572, -936476035, new byte[]{}), String.class, String.class).invoke(doShare, string, shareURL);

                                    string = StringDecoder.decodeBytesKeyB(491126084, new byte[]{}, 173572960);
                                    mHostActivity.startActivity((Intent) Class.forName(StringDecoder.decodeBytesKeyB(1874140212, new byte[]{}, -1915510186)).getMethod(StringDecoder.decodeBytesKeyE(-1711605665, new byte[]{}, 1583580383, 523803557),
                                            Intent.class, CharSequence.class).invoke(null, doShare, string));

                                    StringBuilder sb = new StringBuilder();

                                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyK(1899346418, -436900118, 114122943, new byte[]{}, 2025980186));

                                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);

                                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, result);

                                    String url = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb);

                                    sb = new StringBuilder();
                                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, StringDecoder.decodeBytesKeyD(new byte[]{}, -74705926, 1621168972, 1086574076));
                                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1418508373, -1724145596, new byte[]{}), String.class).invoke(sb, url);
                                    LogHelper.logDebugWithTag(TAG, (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyG(-39724968, 1240109281, 1842929760, new byte[]{})).invoke(sb));
                                    mWebView.loadUrl(url);
                                    mHostActivity.hideProgressBar();
                                }
                                // The progress bar is hidden here on both branches; the no-image
                                // branch has already hidden it once above.
                                mHostActivity.hideProgressBar();
                            } catch (Throwable error) {
                                throw rethrow$(error);
                            }
                        }

                        /**
                         * Local copy of the generic rethrow for doInBackground and onPostExecute,
                         * whose signatures declare no checked exceptions. These run after execute
                         * has returned, so anything thrown here never reaches execute's catch and
                         * no error reply is sent.
                         */
                        @SuppressWarnings("unchecked")
                        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    }
                    // execute() is called with no arguments because the URL comes from the
                    // captured shareImageURL.
                    new DownloadImage().execute();
                } else {
                    // No image URL: a text-only share with a decoded action, type and extras,
                    // wrapped by the same chooser factory chooseLibrary uses, then an OK reply and
                    // the progress bar is hidden.
                    Intent doShare = new Intent(StringDecoder.decodeBytesKeyG(-1393938393, 1203801955, -1860408512, new byte[]{}));
                    String string = StringDecoder.decodeBytesKeyK(67835290, 1409283617, -661626946, new byte[]{}, -534975298);
                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2111980466, -1727769435, 1354269447, -1183180895),
                            String.class).invoke(doShare, string);

                    string = StringDecoder.decodeBytesKeyF(877520357, -1205560148, new byte[]{}, 1217915058);
                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1398942966, new byte[]{}, 1380824358), String.class, String.class).invoke(doShare, string, shareMsg);

                    string = StringDecoder.decodeBytesKeyF(1562875788, -1797520030, new byte[]{}, 1042858607);
                    doShare.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1398942966, new byte[]{}, 1380824358), String.class, String.class).invoke(doShare, string, shareURL);

                    string = StringDecoder.decodeBytesKeyJ(2100579479, 1054416744, new byte[]{}, -343415480, -1416119140);
                    mHostActivity.startActivity((Intent) Class.forName(StringDecoder.decodeBytesKeyI(-1732637454, new byte[]{}, 2126738330, -1488909351, -2073154088)).getMethod(StringDecoder.decodeBytesKeyI(-896380036, new byte[]{}, 84280656, -1046566203, 2135774342),
                            Intent.class, CharSequence.class).invoke(null, doShare, string));

                    StringBuilder sb = new StringBuilder();
                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300));
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK)
                            .toSuccessCallbackString(callbackId);
                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, result);
                    String url = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{})).invoke(sb);

                    sb = new StringBuilder();
                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, StringDecoder.decodeBytesKeyE(408867488, new byte[]{}, 796559312, -1492679222));
                    sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, url);
                    LogHelper.logDebugWithTag(TAG, (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{})).invoke(sb));
                    mWebView.loadUrl(url);

                    mHostActivity.hideProgressBar();
                }
            } else {
                // Null params: an ERROR with value 0 goes to the stored mCallbackId, not
                // callbackId.
                StringBuilder sb = new StringBuilder();
                sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300));
                String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, 0)
                        .toErrorCallbackString(mCallbackId);
                sb = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class).invoke(sb, result);
                mWebView.loadUrl((String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{})).invoke(sb));
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Opens the native picker. It reads a picker key from params, sets IS_NATIVE_PICKER to a
     * decoded boolean on that bundle through a (String, boolean) method, calls showPicker with
     * listener, and answers OK to callbackId at once. The user's choice arrives later in
     * listener.invokeMethod, which addresses mCallbackId; null params give an ERROR with value 0
     * to mCallbackId.
     */
    private void showNativePicker(Bundle params, String callbackId) {
    	try {
    		if (params != null) {
    			String pickerKeyName = StringDecoder.decodeBytesKeyD(new byte[]{}, 1710745483,
    					1806324365, 1056571151);
    			Class bundleClass = params.getClass();
    			String getterName = StringDecoder.decodeBytesKeyB(-719514919, 739389299, 1134306802,
    					new byte[]{}, -2007303382);
    			// Array sizes and indexes are computed from decoded numbers
    			Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    					-1762609362)) > 0 ? 1 : 0];
    			getterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
    					: 0] = String.class;
    			Method getter = bundleClass.getMethod(getterName, getterTypes);
    			Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    					-1762609362)) > 0 ? 1 : 0];
    			getterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
    					: 0] = pickerKeyName;
    			// The picker key is read with a decoded key through a one-String Bundle method;
    			// null is passed on as is if the key is missing.
    			String pickerKey = (String) getter.invoke(params, getterArgs);
    			String flagKey = IS_NATIVE_PICKER;
    			boolean flagValue = Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362))
    					> 0;
    			Class bundleSetterClass = params.getClass();
    			String setterName = StringDecoder.decodeBytesKeyA(new byte[]{}, -96254332, 1560216237);
    			// setterTypes has length 3 or 2 and setterArgs 2 or 1 from decoded numbers, while
    			// setterArgs[1] is written at a fixed index, so the argument array must have
    			// length 2 to hold the key and the flag.
    			Class[] setterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(628494517, 1590537842, -247331505, -5132173,
    					new byte[]{-81})) > 3 ? 3 : 2];
    			setterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
    					: 0] = String.class;
    			setterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1
    					: 0] = boolean.class;
    			Method setter = bundleSetterClass.getMethod(setterName, setterTypes);
    			Object[] setterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(628494517, 1590537842, -247331505, -5132173,
    					new byte[]{-81})) > 1 ? 2 : 1];
    			setterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
    					: 0] = flagKey;
    			setterArgs[1] = flagValue;
    			setter.invoke(params, setterArgs);
    			// params, now carrying the flag, is handed to the picker, so the flag has to be
    			// set before this call for the picker to see it.
    			mHostActivity.showPicker(listener, pickerKey, params);
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			// This OK is sent before the user picks anything, so the page receives two replies
    			// for one picker: this one to callbackId and a later one from the listener.
    			String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, successCallback);
    			String script = (String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback);
    			String tag = TAG;
    			StringBuilder logBuilder = new StringBuilder();
    			String logPrefix = StringDecoder.decodeBytesKeyG(758495378, -898016119, 820528684,
    					new byte[]{});
    			StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(logBuilder, logPrefix);
    			StringBuilder logWithScript = (StringBuilder) logWithPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(logWithPrefix, script);
    			LogHelper.logDebugWithTag(tag,
    					(String) logWithScript.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(logWithScript));
    			// The reply is logged behind a decoded prefix and then loaded.
    			this.mWebView.loadUrl(script);
    		} else {
    			CustomWebView mWebView = this.mWebView;
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			// The error goes to the field mCallbackId; the local mWebView here shadows the
    			// field but holds the same view.
    			String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, 0)
    					.toErrorCallbackString(mCallbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, errorCallback);
    			mWebView.loadUrl((String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback));
    		}
    	} catch (Throwable undeclared) {
    		throw rethrow(undeclared);
    	}
    }

    /**
     * Shows a notification for the page. A message for which a static one-CharSequence check
     * returns true ends with an ERROR carrying a decoded value to mCallbackId. When type matches a
     * decoded value the title and message go to the activity's notification holder if the
     * application is ready and active; any other type posts a system notification through
     * NotificationHelper2.
     */
    private void showNotification(Bundle params, String callbackId) {
    	try {
    		String typeKey = StringDecoder.decodeBytesKeyH(new byte[]{}, -2043398464, 967627299, 527344462, 1018411937);
    		Class typeBundleClass = params.getClass();
    		String typeGetterName = StringDecoder.decodeBytesKeyB(-719514919, 739389299, 1134306802,
    				new byte[]{}, -2007303382);
    		Class[] typeGetterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		typeGetterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
    		Method typeGetter = typeBundleClass.getMethod(typeGetterName, typeGetterTypes);
    		Object[] typeGetterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		typeGetterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = typeKey;
    		// type, title and message are each read with a decoded key through the same one-String
    		// Bundle method; any may be null.
    		String type = (String) typeGetter.invoke(params, typeGetterArgs);
    		String titleKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 1307657934, -523337422);
    		Class titleBundleClass = params.getClass();
    		String titleGetterName = StringDecoder.decodeBytesKeyB(-719514919, 739389299, 1134306802,
    				new byte[]{}, -2007303382);
    		Class[] titleGetterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		titleGetterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
    		Method titleGetter = titleBundleClass.getMethod(titleGetterName, titleGetterTypes);
    		Object[] titleGetterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		titleGetterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = titleKey;
    		String title = (String) titleGetter.invoke(params, titleGetterArgs);
    		String messageKey = StringDecoder.decodeBytesKeyL(1925042990, 1418207183, new byte[]{});
    		Class messageBundleClass = params.getClass();
    		String messageGetterName = StringDecoder.decodeBytesKeyB(-719514919, 739389299, 1134306802,
    				new byte[]{}, -2007303382);
    		Class[] messageGetterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		messageGetterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
    		String message = (String) messageBundleClass.getMethod(messageGetterName, messageGetterTypes).invoke(params, messageKey);
    		if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyL(-1516935860, -2050586199,
    				new byte[]{}))
    				.getMethod(StringDecoder.decodeBytesKeyE(1030842601, new byte[]{}, 1142273901, -48813484),
    				CharSequence.class).invoke(null, message)) {
    			CustomWebView mWebView = this.mWebView;
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			// The error carries a decoded value and addresses mCallbackId; the method returns
    			// right after loading it.
    			String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
    					StringDecoder.decodeBytesKeyM(-1731860350, new byte[]{}, 1914048774))
    					.toErrorCallbackString(mCallbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, errorCallback);
    			mWebView.loadUrl((String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback));
    			return;
    		}
    		// type is passed as the argument to a one-Object Boolean method on the decoded string,
    		// not used as the receiver, so a null type just fails the test.
    		String expectedType = StringDecoder.decodeBytesKeyC(628494517, 1590537842, -247331505, -5132173, new byte[]{-81});
    		CustomWebView mWebView;
    		String script;
    		if ((Boolean) expectedType.getClass()
    				.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -431654601, 2064886006, 1148850336,
    				-560613564), Object.class).invoke(expectedType, type)) {
    			// Both isReady and isActive must be true; the application context is cast to
    			// CommonApplication for these calls.
    			if (((CommonApplication) mHostActivity.getApplicationContext()).isReady()
    					&& ((CommonApplication) mHostActivity.getApplicationContext()).isActive()) {
    				// The holder receives title and message, and the OK for callbackId is logged
    				// and loaded, then the method returns.
    				mHostActivity.getNotificationHolder().setTitle(title);
    				mHostActivity.getNotificationHolder().setMessage(message);
    				StringBuilder builder = new StringBuilder();
    				String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    						new byte[]{}, 911007300);
    				StringBuilder withPrefix = (StringBuilder) builder.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{},
    						-846496286, 1192801014), String.class).invoke(builder, scriptPrefix);
    				String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
    				StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{},
    						-846496286, 1192801014), String.class).invoke(withPrefix, successCallback);
    				String successScript = (String) withCallback.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386,
    						new byte[]{})).invoke(withCallback);
    				String tag = TAG;
    				StringBuilder logBuilder = new StringBuilder();
    				String logPrefix = StringDecoder.decodeBytesKeyE(408867488,
    						new byte[]{}, 796559312,
    						-1492679222);
    				StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{},
    						-846496286, 1192801014), String.class).invoke(logBuilder, logPrefix);
    				StringBuilder logWithScript = (StringBuilder) logWithPrefix.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{},
    						-846496286, 1192801014), String.class).invoke(logWithPrefix, successScript);
    				LogHelper.logDebugWithTag(tag,
    						(String) logWithScript.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386,
    						new byte[]{})).invoke(logWithScript));
    				this.mWebView.loadUrl(successScript);
    				return;
    			}
    			mWebView = this.mWebView;
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			// Application not ready or not active: an ERROR with a decoded value for
    			// mCallbackId is prepared and loaded after the branch.
    			String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
    					StringDecoder.decodeBytesKeyB(1638210787, 1430600565, 950479016,
    					new byte[]{}, -1763798023)).toErrorCallbackString(mCallbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, errorCallback);
    			script = (String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback);
    		} else {
    			// For any other type, NotificationHelper2 shows the notification with an empty
    			// Intent, an id parsed from decoded text by a static one-String method, and the
    			// same decoded text as last argument.
    			NotificationHelper2 notificationHelper = NotificationHelper2.getInstance(mHostActivity);
    			Intent intent = new Intent();
    			String notificationIdText = StringDecoder.decodeBytesKeyF(-1162858585, -833457437, new byte[]{}, -903174283);
    			notificationHelper.showNotification(title, message, intent,
    					(Integer) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, 2146526551, 1186125787, 1395599937, 912276738))
    					.getMethod(StringDecoder.decodeBytesKeyF(-1074320674, 290729249, new byte[]{},
    					-1060877027), String.class).invoke(null, notificationIdText),
    					StringDecoder.decodeBytesKeyF(-1162858585, -833457437, new byte[]{}, -903174283));
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			// Success after posting: an OK for callbackId behind a decoded prefix, logged
    			// before loading.
    			String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, successCallback);
    			script = (String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback);
    			String tag = TAG;
    			StringBuilder logBuilder = new StringBuilder();
    			String logPrefix = StringDecoder.decodeBytesKeyE(408867488,
    					new byte[]{}, 796559312,
    					-1492679222);
    			StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(logBuilder, logPrefix);
    			StringBuilder logWithScript = (StringBuilder) logWithPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(logWithPrefix, script);
    			LogHelper.logDebugWithTag(tag,
    					(String) logWithScript.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(logWithScript));
    			mWebView = this.mWebView;
    		}
    		// Both non-returning branches leave script and the local mWebView set, so this single
    		// call sends either the error or the success.
    		mWebView.loadUrl(script);
    	} catch (Throwable undeclared) {
    		throw rethrow(undeclared);
    	}
    }


    /**
     * 토스트 메시지 보이기
     */
    private void showToastMsg(Bundle argBundle, String callbackId) {
        // The message is read with a decoded key, the context comes from mHybridFragment's
        // activity, and the toast is made by a static (Context, CharSequence, int) method on a
        // decoded class, then shown by a no-argument method. No reply is sent to the page.
        try {
            String messageKey = StringDecoder.decodeBytesKeyP(1925042990, 1418207183, new byte[0]);
            Class bundleClass = argBundle.getClass();
            String bundleMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802,
                    new byte[0], -2007303382);
            Class[] bundleParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            bundleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = bundleClass.getMethod(bundleMethodName, bundleParamTypes);
            Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            bundleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = messageKey;
            String toastMessage = (String) bundleMethod.invoke(argBundle, bundleArgs);
            CommonActivity commonActivity = mHybridFragment.getCommonActivity();
            // duration is 1 or 0 from a decoded comparison and is the int handed to the toast
            // factory.
            int duration = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1
                    : 0;
            Class<?> factoryClass = Class.forName(StringDecoder.decodeBytesKeyG(418495834, -2023425345, 1429427883,
                    new byte[0]));
            String factoryName = StringDecoder.decodeBytesKeyF(-1203650106, -730853671, new byte[0], -610403453);
            // factoryParamTypes has length 4 or 3 with three decoded slots, while factoryArgs is
            // filled at fixed slots 0 to 2, so its length must be 3 to carry the context, text and
            // duration.
            Class[] factoryParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-52105610, 2105202998, 767081389, new byte[0],
                    -816016532)) > 4 ? 4 : 3];
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = Context.class;
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802, -1762609362)) > 0 ? 1 : 0] = CharSequence.class;
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(628494517, 1590537842, -247331505, -5132173, new byte[0])) > 3 ? 3 : 2] = int.class;
            Method factoryMethod = factoryClass.getMethod(factoryName, factoryParamTypes);
            Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-52105610, 2105202998, 767081389, new byte[0],
                    -816016532)) <= 2 ? 2 : 3];
            factoryArgs[0] = commonActivity;
            factoryArgs[1] = toastMessage;
            factoryArgs[2] = duration;
            Toast toast = (Toast) factoryMethod.invoke(null, factoryArgs);
            toast.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1284857660, -1214636302, 1157180873, 206290522, new byte[0]))
                    .invoke(toast);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * 사진 촬영
     * @param argBundle
     * @param callbackId 
     */
    private void takePhoto(Bundle argBundle, String callbackId) {
        // Starts a camera-type activity for request code 600 with a decoded action, asking it to
        // write to a fixed decoded file name in a decoded subfolder of the external cache. Before
        // launch it stores the bundle parameter, the file's Uri and callbackId on mHybridFragment,
        // where the result for 600 can be matched to them. The same file name is reused on every
        // call.
        try {
            Intent intent = new Intent(StringDecoder.decodeBytesKeyG(1005253298, 1611969138, -88755197,
                    new byte[0]));
            StringBuilder path = new StringBuilder();
            File parentDir = mHostActivity.getExternalCacheDir();
            // The folder text comes from a no-argument String method on the external cache File,
            // and the decoded subfolder name is appended through reflective StringBuilder calls.
            String parentPath = (String) parentDir.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(-1046597194, new byte[0], 1381917809,
                    115280391, -1306037134),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0])
                    .invoke(parentDir,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0]);
            Class pathClass = path.getClass();
            String appendName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[0], -846496286, 1192801014);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = pathClass.getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = parentPath;
            StringBuilder path1 = (StringBuilder) appendMethod.invoke(path, appendArgs);
            String subDirName = StringDecoder.decodeBytesKeyB(-1967399596, new byte[0], -2088162292);
            Class pathClass1 = path1.getClass();
            String appendName1 = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[0], -846496286, 1192801014);
            Class[] appendTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod1 = pathClass1.getMethod(appendName1, appendTypes1);
            Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendArgs1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = subDirName;
            StringBuilder path2 = (StringBuilder) appendMethod1.invoke(path1, appendArgs1);
            String photoPath = (String) path2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyP(1531636815, -607914386, new byte[0]))
                    .invoke(path2);

            File photoFolder = new File(photoPath);
            // Creates the folder when a no-argument Boolean check on it returns false, using
            // another no-argument Boolean method whose result is not kept; the file itself is left
            // for the launched activity to write.
            if (!(Boolean) photoFolder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyN(new byte[0], -1721396772, 1276353985)).invoke(photoFolder)) {
                ((Boolean) photoFolder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-179466898, 27437749, new byte[0], 213131933))
                        .invoke(photoFolder)).booleanValue();
            }

            String paramKey = StringDecoder.decodeBytesKeyN(new byte[0], -1128422160, 423111735);
            String paramValue = (String) argBundle.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802,
                    new byte[0], -2007303382), String.class)
                    .invoke(argBundle, paramKey);
            // The value read with a decoded key is stored on the fragment before launch, alongside
            // the Uri and callback id set below.
            mHybridFragment.setPhotoParam(paramValue);

            File capturedFile = new File(photoPath,
                    StringDecoder.decodeBytesKeyD(1723556489,
                    new byte[0],
                    -750953884, 720076324, -1392962947));
            // The Uri comes from a static one-File method on a decoded class and is put on the
            // intent as a Parcelable extra under a decoded key.
            Uri capturedUri = (Uri) Class.forName(StringDecoder.decodeBytesKeyB(208125122,
                    new byte[0], 1001786545))
                    .getMethod(StringDecoder.decodeBytesKeyF(-1386084135, 1450997838, new byte[0],
                    -1356552198), File.class).invoke(null, capturedFile);
            mHybridFragment.setImageUri(capturedUri);
            mHybridFragment.setUserCallbackId(callbackId);

            String extraKey = StringDecoder.decodeBytesKeyP(-1121491971, -751844736, new byte[0]);
            // The put returns the same intent, so starting intent starts the updated one.
            Intent resultIntent = (Intent) intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1398942966, new byte[0], 1380824358),
                    String.class, Parcelable.class).invoke(intent, extraKey, capturedUri);
            CommonActivity hostActivity = this.mHostActivity;
            HybridWebFragment hybridFragment = this.mHybridFragment;
            // 600 distinguishes this camera request from the gallery request, 601, when the result
            // comes back to the host activity.
            hostActivity.startActivityForResult(intent, 600);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    private void usimCheck(String callbackId) {
        try {
            // The answer is always an OK result; only the value inside it changes, one decoded
            // string when the SIM is ready and another when not.
            boolean isAvailable = DeviceInfo.isSimReady(mHostActivity);
            StringBuilder callbackUrl = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[0],
                    911007300);
            Class urlClass = callbackUrl.getClass();
            String appendName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[0], -846496286, 1192801014);
            int one = 1;
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = urlClass.getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = prefix;
            StringBuilder callbackUrl1 = (StringBuilder) appendMethod.invoke(callbackUrl, appendArgs);
            // 결과 상태는 항상 OK 이며, SIM 상태에 따라 값만 달라진다.
            String resultString = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                    isAvailable ? StringDecoder.decodeBytesKeyB(-896386671, new byte[0], 1342986708)
                    : StringDecoder.decodeBytesKeyJ(-418053893, -605368264, new byte[0], 1883279072, 54140310))
                    .toSuccessCallbackString(callbackId);
            Class urlClass1 = callbackUrl1.getClass();
            String appendName1 = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[0], -846496286, 1192801014);
            Class[] appendTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod1 = urlClass1.getMethod(appendName1, appendTypes1);
            Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendArgs1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = resultString;
            StringBuilder callbackUrl2 = (StringBuilder) appendMethod1.invoke(callbackUrl1, appendArgs1);
            // The final text comes from a no-argument method on the builder; the parameter array
            // length is 1 or 0 from a decoded number and must match that method's parameter count.
            String url = (String) callbackUrl2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyP(1531636815, -607914386, new byte[0]),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0])
                    .invoke(callbackUrl2,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    <= 1 ? 0 : one]);
            mWebView.loadUrl(url);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }
    
    /**
     * 폴더 안의 파일을 삭제 한다. 
     * @param filePath
     */
    public void deleteTempFiles(String filePath) {
        // A null path returns at once. Otherwise a no-argument File[] method lists the children of
        // filePath and a no-argument Boolean method is called on each; there is no recursion into
        // child folders.
        try {
            if (filePath == null) {
                return;
            }

            File file = new File(filePath);
            File[] childFileArr = (File[]) file.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyQ(new byte[0], 1350290748, 355735702,
                    1201511100),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0])
                    .invoke(file,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0]);
            // A null listing does nothing.
            if (childFileArr != null) {
                int length = childFileArr.length;
                int i;
                // The loop starts at index 1 or 0 from a decoded number; with 1 the first listed
                // entry is skipped.
                if (Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1) {
                    i = 1;
                } else {
                    i = 0;
                }
                for (; i < length; i++) {
                    // Each child's Boolean result is read and dropped, so one failing entry does
                    // not stop the rest.
                    File childFile = childFileArr[i];
                    ((Boolean) childFile.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyP(858205009, 592508664, new byte[0]),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456,
                            -1481911625)) > 1 ? 1 : 0])
                            .invoke(childFile,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456,
                            -1481911625)) > 1 ? 1 : 0])).booleanValue();
                }
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }


    /**
     * Entry point for this resource. The parameter string is read from params under a decoded key,
     * URL-decoded with a decoded charset name, and turned into a Bundle by CachingUtil.decodeUrl.
     * A missing key throws JSONException, which lands in the catch below and is answered with an
     * ERROR result.
     */
    @Override
    public void execute(String action, JSONObject params, String callbackId)
            throws NoServiceFoundException {
        try {
            try {
                Bundle bundle = CachingUtil.decodeUrl(URLDecoder.decode(
                        params.getString(StringDecoder.decodeBytesKeyL(-1321316358, -1747172985, 285154934, -104763278, new byte[]{})),
                        StringDecoder.decodeBytesKeyF(-1559963248, -916377916, new byte[]{}, 284581584)));

                // actions are dispatched on the hash of their name
                switch (action.hashCode()) {
                    // Cases compare action.hashCode() only; the action text is not compared
                    // afterwards, so any name with the same hash is handled identically.
                    // Permission-guarded cases build a decoded permission array and run their
                    // handler only when WebActionHandler.shouldProceed returns true; when it
                    // returns false nothing further happens here.
                    case -2018084921: {
                        String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] =
                                StringDecoder.decodeBytesKeyL(-6229429, -707522929, -1273403042, -1644977565, new byte[]{});
                        // getClass().getSimpleName() gives the resource's class name, which
                        // shouldProceed receives along with action, params and callbackId.
                        if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                            getAddressBook(action, bundle, callbackId);
                        }
                        break;
                    }

                    case -1836073419:
                        // shareTextMsg runs without a permission check.
                        shareTextMsg(bundle, callbackId);
                        break;

                    case -1463478677: {
                        // This array has length 3 or 2 with two decoded slots filled; an unfilled
                        // third slot stays null.
                        String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[]{})) > 3 ? 3 : 2];
                        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] =
                                StringDecoder.decodeBytesKeyJ(942512340, 1575683349, new byte[]{}, -2077291597, 1315367613);
                        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] =
                                StringDecoder.decodeBytesKeyG(1321323418, 279743378, 97691316, new byte[]{});
                        if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                            exportSchedule(bundle, callbackId);
                        }
                        break;
                    }

                    case -1390387353:
                        // No permission check and no reply; the handler only starts an activity.
                        moveToDeviceNfcSeeting(bundle, callbackId);
                        break;

                    case -1039370862:
                        getNonUserAddress(bundle, callbackId);
                        break;

                    case -788388728:
                        showNotification(bundle, callbackId);
                        break;

                    // This action routes on a type string read from the bundle under a decoded
                    // key: five decoded values map to chooseLibrary, takePhoto, photoCheck,
                    // photoDelete and photoRename, the first two behind permission checks. Any
                    // other value, including null, throws NoServiceFoundException.
                    case -581030794: {
                        String accountType = bundle.getString(StringDecoder.decodeBytesKeyH(new byte[]{}, -2043398464, 967627299, 527344462, 1018411937));
                        if (StringDecoder.decodeBytesKeyG(-380676769, -1171686651, 735670767, new byte[]{}).equals(accountType)) {
                            String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] =
                                    StringDecoder.decodeBytesKeyI(-2104640775, new byte[]{}, 290593094, 1206362894, 1093693954);
                            if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                                chooseLibrary(bundle, callbackId);
                            }
                            break;
                        }
                        if (StringDecoder.decodeBytesKeyC(127234836, new byte[]{}, 1536345806).equals(accountType)) {
                            String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[]{})) > 1 ? 2 : 1];
                            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] =
                                    StringDecoder.decodeBytesKeyF(-1769945490, -2113493837, new byte[]{}, 2113236300);
                            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] =
                                    StringDecoder.decodeBytesKeyI(-2104640775, new byte[]{}, 290593094, 1206362894, 1093693954);
                            if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                                takePhoto(bundle, callbackId);
                            }
                            break;
                        }
                        if (StringDecoder.decodeBytesKeyK(-1109988512, -324002284, 1544206337, new byte[]{}, -1018333870).equals(accountType)) {
                            photoCheck(bundle, callbackId);
                            break;
                        }
                        if (StringDecoder.decodeBytesKeyJ(-673706568, -1566361920, new byte[]{}, 459901325, -998969500).equals(accountType)) {
                            photoDelete(bundle, callbackId);
                            break;
                        }
                        // Reaching this test means none of the four earlier values matched; a
                        // mismatch here ends in NoServiceFoundException, which the catch below
                        // passes up.
                        if (!StringDecoder.decodeBytesKeyJ(1477222662, -1310988264, new byte[]{}, 880146314, -1080954708).equals(accountType)) {
                            throw new NoServiceFoundException(action);
                        }
                        photoRename(bundle, callbackId);
                        break;
                    }

                    case -574791194:
                        usimCheck(callbackId);
                        break;

                    case -500216940:
                        scanAppVersionCheck(callbackId);
                        break;

                    case -287505307:
                        showYearWithNativePicker(bundle, callbackId);
                        break;

                    // An empty permission array still goes through shouldProceed before
                    // importSchedule runs.
                    case -258280100: {
                        String[] permissions = {};
                        if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                            importSchedule(bundle, callbackId);
                        }
                        break;
                    }

                    case 134366823:
                        shareCapture(bundle, callbackId);
                        break;

                    case 231163435:
                        clipboardCopy(bundle, callbackId);
                        break;

                    case 566799047:
                        getNFCSettings(bundle, callbackId);
                        break;

                    // Posts a notification through CommonUtil with four bundle strings, read with
                    // decoded keys, and false, using the application context; unlike the other
                    // cases no reply is sent to the page.
                    case 635399334:
                        CommonUtil.showNotification(CommonApplication.getAppContext(),
                                bundle.getString(StringDecoder.decodeLeadingBytes(new byte[]{}, 1307657934, -523337422)),
                                bundle.getString(StringDecoder.decodeBytesKeyL(-1275042546, -573656943, -672358880, 176669844, new byte[]{})),
                                bundle.getString(StringDecoder.decodeBytesKeyD(new byte[]{}, -1884466386, -1047014528, 1200882342)),
                                bundle.getString(StringDecoder.decodeBytesKeyL(-1321316358, -1747172985, 285154934, -104763278, new byte[]{})),
                                false);
                        break;

                    case 922170146:
                        // The three picker actions all run showNativePicker with the same bundle
                        // and callback.
                        showNativePicker(bundle, callbackId);
                        break;

                    case 1361555735:
                        // friendListSync sends nothing itself; any reply comes from
                        // ContactManager.
                        friendListSync(bundle, callbackId);
                        break;

                    case 1816883778:
                        showNativeButtonPicker(bundle, callbackId);
                        break;

                    case 1934200122:
                        // requestScreenCapture declares Exception, so its failures reach the catch
                        // below directly.
                        requestScreenCapture(bundle, callbackId);
                        break;

                    case 2065991159:
                        showToastMsg(bundle, callbackId);
                        break;

                    default:
                        // Unknown hashes end here, and the catch below passes the exception to the
                        // caller unchanged.
                        throw new NoServiceFoundException(action);
                }

            } catch (Exception e) {
                if (e instanceof NoServiceFoundException) {
                    throw (NoServiceFoundException) e;
                }
                LogHelper.logError(TAG,
                        (String) e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 540195809, 277244993, -1996394869))
                                .invoke(e), e);
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixed = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(builder, prefix);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                StringBuilder completed = (StringBuilder) prefixed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixed, errorCallback);
                String url = (String) completed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyP(1531636815, -607914386, new byte[]{}))
                        .invoke(completed);
                mWebView.loadUrl(url);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void friendListSync(Bundle bundle, String callbackId) {
        // Delegates to ContactManager's async contact list load with 0L, callbackId and two
        // decoded booleans; this method returns before that work completes.
        ContactManager.getInstance().asyncContactList(mHostActivity, 0L, callbackId,
                Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0,
                Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1);
    }

    /**
     * Returns the version name of the scan app found among the installed packages.
     */
    public String getOneScanVersion() {
        // Walks installed packages, taken from a one-int PackageManager method called with flags 1
        // or 0, and returns the versionName of the first whose name, after a no-argument String
        // method, gives true for a one-String Boolean method against a decoded target. With no
        // match it returns a decoded fallback.
        try {
            PackageManager pm = mHostActivity.getPackageManager();
            int flags = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0;
            Class pmClass = pm.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(-339856420, new byte[]{}, 1551034255, 1394072894);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = int.class;
            Method method = pmClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = flags;
            // The list is read through reflection by iterator, a Boolean loop test and a fetch
            // cast to PackageInfo, in the order the package manager returned it.
            List appStatus = (List) method.invoke(pm, args);

            Iterator iter = (Iterator) appStatus.getClass().getMethod(
                    StringDecoder.decodeBytesKeyJ(-987451765, -933507519, new byte[]{}, 1636222520, 568841588),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])
                    .invoke(appStatus,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0]);

            while ((Boolean) iter.getClass().getMethod(
                    StringDecoder.decodeBytesKeyF(-1171566658, 487523484, new byte[]{}, -1127965181),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])
                    .invoke(iter,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])) {
                PackageInfo packageInfo = (PackageInfo) iter.getClass().getMethod(
                        StringDecoder.decodeBytesKeyK(574946035, 922236632, -1613585717, new byte[]{}, -198314515),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])
                        .invoke(iter);
                String packageName = packageInfo.packageName;
                String converted = (String) packageName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(430519449, 2076681882, -2018944684, 1889725057, new byte[]{}))
                        .invoke(packageName);
                String target = StringDecoder.decodeBytesKeyF(-2075865820, -288292838, new byte[]{}, -1495882926);
                if ((Boolean) converted.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1366306819, 234675072, new byte[]{}, -1531214089), String.class)
                        .invoke(converted, target)) {
                    // The first match ends the search; versionName can be null for a package that
                    // declares none, and is returned as is.
                    return packageInfo.versionName;
                }
            }

            return StringDecoder.decodeBytesKeyH(new byte[0], 490782532, -211050018, 1747415872, 1830530471);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isRemainHashMap() {
        // Overrides the base class's flag with the outcome of a decoded comparison.
        return Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1;
    }

    /**
     * Sends getOneScanVersion's result inside a one-field JSON object as an OK reply to
     * callbackId. A JSONException from put is only printed, and the reply then carries the object
     * without that field.
     */
    public void scanAppVersionCheck(String callbackId) {
        try {
            String oneScanVersion = getOneScanVersion();
            JSONObject oneScanVersionJsonObj = new JSONObject();
            try {
                oneScanVersionJsonObj.put(StringDecoder.decodeBytesKeyP(-423071283, -1136247386, new byte[]{}), oneScanVersion);
            } catch (JSONException e) {
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyG(-1591428333, -1115159747, -875541720, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])
                        .invoke(e,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0]);
            }
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
            Class builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = builderClass.getMethod(appendName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = prefix;
            StringBuilder prefixed = (StringBuilder) appendMethod.invoke(builder, args);

            String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK, oneScanVersionJsonObj).toSuccessCallbackString(callbackId);
            Class prefixedClass = prefixed.getClass();
            String appendName2 = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class[] paramTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod2 = prefixedClass.getMethod(appendName2, paramTypes2);
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            args2[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = successCallback;
            StringBuilder completed = (StringBuilder) appendMethod2.invoke(prefixed, args2);

            String url = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyP(1531636815, -607914386, new byte[]{}))
                    .invoke(completed);
            mWebView.loadUrl(url);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** The year picker is the native picker with the type the page passes. */
    private void showYearWithNativePicker(Bundle params, String callbackId) {
        // Same behavior and replies as showNativePicker, including its immediate OK and the later
        // reply through listener.
        showNativePicker(params, callbackId);
    }

    /** The button picker is the native picker with the type the page passes. */
    private void showNativeButtonPicker(Bundle params, String callbackId) {
        // Same behavior and replies as showNativePicker; only the action that reaches it differs.
        showNativePicker(params, callbackId);
    }

    /** Draws the page into a JPEG in the cache folder and offers it to the share chooser. */
    private void shareCapture(Bundle params, String callbackId) {
        // Renders the web view into a bitmap at its current size and writes it as a JPEG at
        // quality 100 to a timestamped file, then opens the share chooser. It replies through
        // evaluateJavascript, not the prefixed loadUrl used elsewhere, and both outcomes go
        // through toSuccessCallbackString, with status OK or ERROR value 0 inside the result
        // telling them apart.
        WebinterfaceResult result;
        try {
            // Width and height are clamped to at least 1 because Bitmap.createBitmap throws for
            // zero sizes, which a view not yet laid out would report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mWebView.getWidth()), Math.max(1, mWebView.getHeight()), Bitmap.Config.ARGB_8888);
            mWebView.draw(new android.graphics.Canvas(bitmap));
            // External cache when available, internal cache otherwise; the name uses
            // currentTimeMillis, so two captures in the same millisecond write the same file.
            File file = new File(mHostActivity.getExternalCacheDir() != null ? mHostActivity.getExternalCacheDir() : mHostActivity.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream even when compress throws, and an IOException
            // from opening or closing goes to the catch below.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // The file travels as an EXTRA_STREAM file Uri, and createChooser with a null title
            // uses the system's default heading.
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            mHostActivity.startActivity(Intent.createChooser(share, null));
            // OK is set once the chooser has started; whether the user actually shares is not
            // reported.
            result = new WebinterfaceResult(WebinterfaceResult.$Status.OK);
        } catch (IOException | RuntimeException e) {
            LogHelper.logError(TAG, String.valueOf(e.getMessage()), e);
            result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, 0);
        }
        mWebView.evaluateJavascript(result.toSuccessCallbackString(callbackId), null);
    }

    /**
     * Generic rethrow: T is inferred as RuntimeException at the call site, so the compiler accepts
     * throwing a checked exception without a throws clause. The cast is erased at run time, so the
     * original exception object is thrown unchanged. Callers write throw rethrowUnchecked(t) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Same unchecked rethrow under another name; it returns nothing and always throws the
     * exception it is given.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Same unchecked rethrow again; the handlers that use it pass checked exceptions up to execute
     * this way.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fourth identical rethrow helper, used by showNativePicker and showNotification.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
