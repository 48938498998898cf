package com.solnoren.liivtalk.webinterface;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.CalendarContract;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CalendarEntry;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class DeviceResource extends WebinterfaceBase {

    public static final String TAG;

    private Bundle mBundle;

    private String mCallbackId = StringDecoder.decode(new byte[0], 490782532, -211050018, 1747415872, 1830530471);

    private void exportSchedule(Bundle bundle, String callback) {
        try {
            ArrayList<CalendarEntry> calendarList = getCalendarList(mHostActivity);
            ArrayList<String> exportScheduleList = new ArrayList<>();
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
            Bundle pickerBundle = new Bundle();
            String listKey = StringDecoder.decode(new byte[]{}, 949699762, 1083991096, 949615813);
            pickerBundle.getClass()
                    .getMethod(StringDecoder.decode(-1161515763, -1501340799,
                            new byte[]{},
                            -247494007, -184604970), String.class, ArrayList.class).invoke(pickerBundle, listKey, exportScheduleList);
            mBundle = bundle;
            mCallbackId = callback;
            showNativePicker(pickerBundle, callback);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void getAddressBook(String type, Bundle bundle, String callback) {
        try {
            String key = StringDecoder.decode(557059297, new byte[]{}, 797089514);
            Class bundleClass = bundle.getClass();
            String putName = StringDecoder.decode(-1659059013, new byte[]{}, -575162132, -568537322,
                    -1304355758);
            Class[] putTypes = new Class[Integer.parseInt(StringDecoder.decode(628494517, 1590537842, -247331505, -5132173,
                    new byte[]{})) > 1 ? 2 : 1];
            putTypes[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            putTypes[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] = String.class;
            Method putMethod = bundleClass.getMethod(putName, putTypes);
            Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decode(628494517, 1590537842, -247331505, -5132173,
                    new byte[]{})) > 1 ? 2 : 1];
            putArgs[Integer.parseInt(StringDecoder.decode(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = key;
            putArgs[Integer.parseInt(StringDecoder.decode(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) <= 0 ? 0 : 1] = callback;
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
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            CalendarEntry calendar = new CalendarEntry();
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

    public static String getDate(long time, String pattern) {
        try {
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

    private void getNonUserAddress(Bundle bundle, String callbackId) {
        try {
            if (bundle != null) {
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
}
