package com.solnoren.liivtalk.webinterface;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.MediaStore;

import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.Handler2;
import unnamed.AppUtil;
import unnamed.CalendarEntry;

public class DeviceResource extends WebinterfaceBase {

    public static final String TAG = "DeviceResource";
    private static String KakaoLinkURLBaseString
        = StringDecoder.decodeBytesKeyB(1589493676, new byte[]{}, 143397733);
    private static Charset KakaoLinkCharset = Charset.forName(
            StringDecoder.decodeThreeKeysBytesD(650855753, 1059831089, 1236594485, new byte[]{}));
    private static String KakaoLinkEncoding = KakaoLinkCharset.name();
    public static String IS_NATIVE_PICKER = StringDecoder.decodeBytesKeyC(1954383349, -487911877,
            new byte[]{});

    private Bundle mBundle;
    private String mCallbackId = StringDecoder.decodeFourKeysBytesA(new byte[0], 490782532, -211050018,
            1747415872, 1830530471);
    private Handler2 calendarExportListener = new Handler2() {
        @Override public void onStatus(int status) {
            // do nothing
        }

        @Override public void onFinish() {
            // do nothing
        }

        @Override public void invokeMethod(String type, String uri) throws ClassNotFoundException,
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ArrayList<CalendarEntry> list = getCalendarList(mHostActivity);
            Iterator<CalendarEntry> cursor = (Iterator<CalendarEntry>) list.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesA(new byte[]{}, -1763759116, 1498600683,
                    430047768),
                    new Class[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250,
                    -1701104828, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(list,
                    new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250,
                    -1701104828, new byte[]{})) > 1 ? 1 : 0]);
            long calenderId = 0;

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
                String accName = calendarEntry.getAccountName();
                Class c = accName.getClass();
                String compareMethodName = StringDecoder.decodeFourKeysBytesC(-439060466, 1423639762,
                        new byte[]{}, -334174688, 282095386);
                Class[] cs = new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytesB(1645534397,
                        new byte[]{}, 1472622892, 1220955579, 214258808)) > 0 ? 1 : 0];
                cs[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250, -1701104828,
                        new byte[]{})) > 1 ? 1 : 0] = Object.class;
                Method method = c.getMethod(compareMethodName, cs);
                Object[] os = new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytesB(1645534397,
                        new byte[]{}, 1472622892, 1220955579, 214258808)) > 0 ? 1 : 0];
                os[Integer.parseInt(StringDecoder.decodeThreeKeysBytesD(1314298032, 1499180250, -1701104828,
                        new byte[]{})) > 1 ? 1 : 0] = type;
                if ((Boolean) method.invoke(accName, os)) {
                    calenderId = calendarEntry.getId();
                    break;
                }
            }

            TimeZone zone = (TimeZone) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 2053414024,
                    372407516))
                    .getMethod(StringDecoder.decodeThreeKeysBytesA(new byte[]{}, -1245502914,
                    -966060076, -1630995045)).invoke(null);
            String mTimeZone = (String) zone.getClass()
                    .getMethod(StringDecoder.decodeThreeKeysBytesC(-1220262034, 466519657, new byte[]{}, 84942859))
                    .invoke(zone);
            Bundle bundle = mBundle;
            String textKey = StringDecoder.decodeFourKeysBytesB(1173018761, new byte[]{}, -882369894,
                    -1520388316, -770065354);
            String bundleText = (String) bundle.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesD(191439165, -1876879365, -538202634,
                    new byte[]{}, 1692316354), String.class).invoke(bundle, textKey);
            Bundle bundle1 = mBundle;
            String firstTimeKey = StringDecoder.decodeBytesKeyA(new byte[]{}, -1789634510, -1333849208);
            long firstMillis = getTimetoMillis((String) bundle1.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesD(191439165, -1876879365, -538202634,
                    new byte[]{}, 1692316354), String.class).invoke(bundle1, firstTimeKey));
            Bundle bundle2 = mBundle;
            String secondTimeKey = StringDecoder.decodeThreeKeysBytesC(1013609600, -650477647, new byte[]{},
                    385253343);
            long secondMillis = getTimetoMillis((String) bundle2.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesD(191439165, -1876879365, -538202634,
                    new byte[]{}, 1692316354), String.class).invoke(bundle2, secondTimeKey));

            ContentValues values = new ContentValues();
            String idColumn = StringDecoder.decodeThreeKeysBytesB(711588463, new byte[]{}, 1549115797,
                    -2062159884);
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
            Uri uri1 = (Uri) cr.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesD(1371781788, 172273037, -1500851452, new byte[]{},
                    1351434139), Uri.class, ContentValues.class)
                    .invoke(cr, CalendarContract.Events.CONTENT_URI, values);

            ((Long) Class.forName(StringDecoder.decodeFourKeysBytesA(new byte[]{}, 384050906, 395183046,
                    88054337, 1922627012))
                    .getMethod(StringDecoder.decodeThreeKeysBytesB(-1852097714, new byte[]{}, -1418540564,
                    72391662), Uri.class).invoke(null, uri1)).longValue();

            StringBuilder result = new StringBuilder();

            String prefix = StringDecoder.decodeFourKeysBytesC(1401651368, -2123537833, new byte[]{},
                    -1015489005, 1042195169);
            StringBuilder withPrefix = (StringBuilder) result.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-503767912, 467705592, new byte[]{}), String.class)
                    .invoke(result, prefix);

            String successString = new WebinterfaceResult(WebinterfaceResult.$Status.OK, 0)
                    .toSuccessCallbackString(mCallbackId);

            StringBuilder withResult = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-503767912, 467705592, new byte[]{}), String.class)
                    .invoke(withPrefix, successString);

            String script = (String) withResult.getClass()
                    .getMethod(StringDecoder.decodeFourKeysBytesE(232984644, -692802940, -865953819, -532720103,
                    new byte[]{})).invoke(withResult);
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

    private void chooseLibrary(Bundle bundle, String mCallbackId) {
        try {
            Intent intent = new Intent(StringDecoder.decodeBytesKeyC(2129691581, 1211664767, new byte[]{}),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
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

            mHostActivity.startActivityForResult(wrappedIntent, 601);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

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
            if ((Boolean) checkMethod.invoke(null, os1))
                return;
            AppUtil.copyToClipboard(
                mHostActivity.getBaseContext(), clipString);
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

}
