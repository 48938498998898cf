/*
 * Static helpers that report facts about the running device and app: screen size and density
 * conversions, network state, package versions, telephony, Wi-Fi and settings identifiers, locale,
 * vibration, and a JSON summary that gathers several of these. Most platform calls go through
 * reflection, with class names, method names and small integers produced at run time by
 * StringDecoder, and most methods catch any Throwable and pass it to sneakyThrow, so failures
 * leave unchecked. A static initializer fills the shared densityScale, screenSize and navBarHeight
 * fields once, when the class loads, and dpToPixels later reads densityScale. The identifier
 * methods are layered: getUniqueDeviceId, getDeviceUuid and getValidSimSerial build on getDeviceId
 * and getSimSerialNumber, and getPhoneNumberOrMacAddress falls back from getLine1Number to
 * getMacAddress.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.view.Intro;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state and is used only through static members. The first use of any of them
 * runs the static block, which reads CommonApplication.getInstance(), so the class should not be
 * touched before that instance can serve resources and window services.
 */
public class DeviceInfo
{
    /**
     * getIpAddress compares its version argument with the literals 1 and 2, which match these two
     * constants, so callers can pass VALUE_ONE or VALUE_TWO instead of bare numbers.
     */
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    /**
     * The eight operator markers are decoded once, when the class loads. getOperatorName searches
     * the operator text for markers A, B, C, D and E, and returns F, G or H, depending on which
     * one it finds first in its fixed order of checks.
     */
    public static final String operatorMarkerA = StringDecoder.decodeBytesKeyC(-726346797, 1849383646, new byte[]{});
    public static final String operatorMarkerB = StringDecoder.decodeBytesKeyJ(184263665, -437779126, new byte[]{}, -403719746, -2095192720);
    public static final String operatorMarkerC = StringDecoder.decodeBytesKeyI(-1081934256, new byte[]{}, 954593234, -2016151389, -1157769313);
    public static final String operatorMarkerD = StringDecoder.decodeBytesKeyE(-505870070, new byte[]{}, 1878244648, 1550896573);
    public static final String operatorMarkerE = StringDecoder.decodeBytesKeyJ(-2092836416, -654294343, new byte[]{}, 862635127, -1646519533);
    public static final String operatorMarkerF = StringDecoder.decodeBytesKeyI(1145170678, new byte[]{}, -1465316087, 1537122043, 1094271482);
    public static final String operatorMarkerG = StringDecoder.decodeBytesKeyF(-1753347302, 212189614, new byte[]{}, -94948829);
    public static final String operatorMarkerH = StringDecoder.decodeBytesKeyI(23452639, new byte[]{}, 112589574, -2056929970, -778412579);
    /**
     * Simple class name, used as the log tag in initScreenSize, getAppVersionCode and
     * buildDeviceInfoJson.
     */
    public static final String TAG = DeviceInfo.class.getSimpleName();

    /**
     * Display density scale read once in the static block; dpToPixels multiplies by it. A later
     * change of density while the process runs is not seen here, because nothing shown assigns it
     * again.
     */
    public static float densityScale;
    /**
     * One shared Point that initScreenSize fills in place. Callers who keep a reference see later
     * refreshes through that same object, and callers who write into it change the value for every
     * other reader.
     */
    public static Point screenSize;
    /**
     * Computed once in the static block by getNavBarHeight. It stays 0 on SDK levels below 17, or
     * when the second display height is not greater than the first.
     */
    public static int navBarHeight;
    public static int statusBarHeight;

    /**
     * Runs once, when the class first loads. If anything thrown in here escapes, the JVM raises
     * ExceptionInInitializerError and the class cannot be used afterwards; later accesses fail
     * with NoClassDefFoundError.
     */
    static
    {
        // Defaults come first, so that the Point exists before initScreenSize writes into it and
        // densityScale has a value even before the resource lookup on the next line.
        densityScale = 1.0f;
        screenSize = new Point();
        navBarHeight = 0;
        statusBarHeight = 0;
        // Reads the density from the application's resources, not from an activity's, so any
        // per-activity configuration override is ignored here.
        densityScale = CommonApplication.getInstance().getResources()
                .getDisplayMetrics().density;

        // Must come after screenSize is allocated above, because initScreenSize calls
        // display.getSize(screenSize) or screenSize.set(...) on the existing object instead of
        // creating a new one.
        initScreenSize();

        // getNavBarHeight fetches its own window manager and display, so it does not depend on the
        // screenSize value just filled in.
        navBarHeight = getNavBarHeight();
    }

    /**
     * Asks the connectivity service for three NetworkInfo objects (two types taken from decoded
     * numbers, plus the literal type 7) and reads one decoded boolean property from each. The
     * method returns true when at least one of them is non-null with that property true, and false
     * only when all three are null or report false.
     */
    public static boolean isNetworkConnected(Context context)
    {
        try
        {
            // Decoded service name, passed to a one-String method of the context that is also
            // looked up by a decoded name; the result is cast to ConnectivityManager.
            String cs = StringDecoder.decodeBytesKeyL(-1540557652, -423027106, 1155756336, 621494125, new byte[]{});
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            boolean result = true;
            // The array length and the slot index both come from comparisons on decoded numbers.
            // getMethod only matches a one-parameter method when these give a one-element array
            // filled at slot 0; a length of 0 would make the store on the next line throw
            // ArrayIndexOutOfBoundsException, which then leaves through sneakyThrow.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = cs;
            // Method.invoke wraps any exception thrown by the target in InvocationTargetException.
            // If the cast result is null, connectivityManager.getClass() below throws
            // NullPointerException, and both of these end in sneakyThrow.
            ConnectivityManager connectivityManager = (ConnectivityManager) method.invoke(context, args);
            // The first network type is 1 or 0, picked by a decoded comparison. It is boxed to
            // Integer when stored in objArr2 and unboxed again by invoke to fit the int parameter.
            int networkType = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0;
            Class managerCls = connectivityManager.getClass();
            String networkInfoMethodName = StringDecoder.decodeBytesKeyG(997246112, 689809416, -1847479143, new byte[]{});
            Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = int.class;
            Method method2 = managerCls.getMethod(networkInfoMethodName, parameterTypes2);
            Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            objArr2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = networkType;
            // May be null for a type that the device does not support; the final expression treats
            // null the same as a network that reports false.
            NetworkInfo networkInfo = (NetworkInfo) method2.invoke(connectivityManager, objArr2);
            // Second network type, picked by a different decoded comparison. It is passed straight
            // through invoke's varargs, with no explicit array.
            int networkType2 = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0;
            NetworkInfo networkInfo2 = (NetworkInfo) connectivityManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(997246112, 689809416, -1847479143, new byte[]{}), int.class)
                    .invoke(connectivityManager, networkType2);
            // Each query repeats the getClass().getMethod lookup; nothing is cached between the
            // three calls, so every call pays for three reflective lookups.
            NetworkInfo networkInfo3 = (NetworkInfo) connectivityManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(997246112, 689809416, -1847479143, new byte[]{}), int.class)
                    .invoke(connectivityManager, 7);
            // Shape is A && B && C ? false : result, where each term is true when that info is
            // null or its decoded boolean is false. Example: info1 null, info2 true, info3 null
            // gives B false, so the whole condition is false and result (true) is returned.
            return (networkInfo == null || !((Boolean) networkInfo.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -627898124, -1739783232, -1688157017, 123052392))
                    .invoke(networkInfo)).booleanValue())
                    && (networkInfo2 == null || !((Boolean) networkInfo2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -627898124, -1739783232, -1688157017, 123052392))
                    .invoke(networkInfo2)).booleanValue())
                    && (networkInfo3 == null || !((Boolean) networkInfo3.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -627898124, -1739783232, -1688157017, 123052392))
                    .invoke(networkInfo3)).booleanValue()) ? false : result;
        }
        catch (Throwable t)
        {
            // sneakyThrow always throws; writing "throw" here lets the compiler accept that the
            // method ends without a return value.
            throw sneakyThrow(t);
        }
    }

    /**
     * Converts a dp value to pixels using the density of the CommonApplication that the given
     * activity reports. The final rounding or conversion step is a static one-double method looked
     * up by decoded names, and its Double result is then cast to int.
     */
    public static int dpToPxWithContext(Context context, float dpValue)
    {
        try
        {
            // Casts the context to CommonActivity, so passing an application or service context
            // throws ClassCastException, which then leaves through sneakyThrow.
            Resources resources = ((CommonActivity) context).getCommonApplication().getResources();
            // density times dp in double precision. Example: density 2.0 and 24 dp give 48.0,
            // which is handed to the static method below.
            double value = ((DisplayMetrics) resources.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-2072044784, new byte[]{}, 532497653, -1704504914, 373887926),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(resources,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])).density
                    * dpValue;
            // Class.forName loads the helper class by its decoded name on every call; getMethod
            // then needs it to have a public static method that takes exactly one double.
            Class<?> cls = Class.forName(StringDecoder.decodeBytesKeyG(1779736611, 2117759218, -2062127972, new byte[]{}));
            String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 334357001, 933308216);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = double.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] methodArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : 1] = value;
            // invoke with a null receiver only works because the looked-up method is static. The
            // (int) cast then drops any fraction toward zero, so a returned 47.9 becomes 47.
            return (int) ((Double) method.invoke(null, methodArgs)).doubleValue();
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same conversion as dpToPxWithContext, but it multiplies by the cached densityScale instead
     * of asking resources, so it needs no context. Example: densityScale 1.5 and 10 dp give 15.0
     * before the static call.
     */
    public static int dpToPixels(float dpValue)
    {
        try
        {
            // The float product is computed first and only then widened to double, so any float
            // rounding error is carried into the value passed on.
            double value = densityScale * dpValue;
            Class<?> cls = Class.forName(StringDecoder.decodeBytesKeyG(1779736611, 2117759218, -2062127972, new byte[]{}));
            String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 334357001, 933308216);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = double.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] methodArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : 1] = value;
            return (int) ((Double) method.invoke(null, methodArgs)).doubleValue();
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    // Difference between the full display height and the usable display height
    private static int getNavBarHeight()
    {
        try
        {
            // Uses the application context, because this runs from the static initializer, before
            // any activity is available.
            Context appContext = CommonApplication.getInstance();
            String manager = StringDecoder.decodeBytesKeyI(-1524690404, new byte[]{}, 405835310, 1860452903, -780467120);
            Class cls = appContext.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = manager;
            WindowManager windowManager = (WindowManager) method.invoke(appContext, args);
            // Below SDK 17 the method skips all measuring and returns 0.
            if (Build.VERSION.SDK_INT >= 17)
            {
                // A single DisplayMetrics object is filled twice. heightPixels from the first fill
                // has to be copied out before the second fill overwrites it.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Display display1 = (Display) windowManager.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1643271379, -1147936364, -1438518908),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                        .invoke(windowManager,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
                Class displayCls = display1.getClass();
                String metricsMethodName = StringDecoder.decodeBytesKeyC(-1660111116, -1574579333, new byte[]{});
                Class[] metricsTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                metricsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = DisplayMetrics.class;
                Method metricsMethod1 = displayCls.getMethod(metricsMethodName, metricsTypes);
                Object[] metricsArr1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                metricsArr1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = displayMetrics;
                // The first fill uses the method named by decodeBytesKeyC; the second fill further
                // down uses a different method named by decodeBytesKeyI, and the two heights are
                // compared.
                metricsMethod1.invoke(display1, metricsArr1);
                // Saved into a local now, because the next fill writes into the same
                // displayMetrics object.
                int heightPixels1 = displayMetrics.heightPixels;
                // The display is fetched a second time with no explicit argument array; varargs
                // supplies an empty one.
                Display display2 = (Display) windowManager.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1643271379, -1147936364, -1438518908)).invoke(windowManager);
                // Second fill into the same metrics object, through the other decoded method name.
                display2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-894450637, new byte[]{}, 1053351121, -905177353, 1245522781), DisplayMetrics.class)
                        .invoke(display2, displayMetrics);
                int heightPixels2 = displayMetrics.heightPixels;
                // Only a strictly larger second height counts. Example: 2280 against 2160 returns
                // 120; equal heights, or a smaller second height, fall through and return 0.
                if (heightPixels2 > heightPixels1)
                {
                    return heightPixels2 - heightPixels1;
                }
            }
            return 0;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a fresh Point on every call from the current window service of the given context,
     * unlike initScreenSize, which fills the shared screenSize once.
     */
    public static Point getScreenSize(Context context)
    {
        try
        {
            String manager = StringDecoder.decodeBytesKeyI(-1524690404, new byte[]{}, 405835310, 1860452903, -780467120);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            int index = 1;
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = manager;
            // The context's one-String method returns the window service here, cast to
            // WindowManager; a null result makes windowManager.getClass() throw
            // NullPointerException.
            WindowManager windowManager = (WindowManager) method.invoke(context, args);
            Display display = (Display) windowManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1643271379, -1147936364, -1438518908),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(windowManager,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            // The Point is created here and filled by a one-Point method on the display, so its
            // values exist only after the invoke below.
            Point point = new Point();
            Class displayCls = display.getClass();
            String sizeMethodName = StringDecoder.decodeBytesKeyF(-2071848496, -1152941428, new byte[]{}, 211640508);
            Class[] sizeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            sizeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = Point.class;
            Method getSizeMethod = displayCls.getMethod(sizeMethodName, sizeTypes);
            Object[] getSizeMethodArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            // The slot is 0 unless the decoded number is above 1, in which case index (1) would be
            // used; in that case the one-element array would throw ArrayIndexOutOfBoundsException.
            getSizeMethodArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index] = point;
            getSizeMethod.invoke(display, getSizeMethodArr);
            // Returns the freshly filled Point; callers can change it without touching screenSize.
            return point;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Each call fetches the whole size again, so calling both getScreenWidth and getScreenHeight
     * makes two full reflective lookups.
     */
    public static int getScreenWidth(Context context)
    {
        return getScreenSize(context).x;
    }

    public static int getScreenHeight(Context context)
    {
        return getScreenSize(context).y;
    }

    /**
     * Refreshes the shared screenSize in place. Errors inside the inner try are only logged and
     * leave screenSize at its previous value; only a failure while building that log message
     * escapes, through sneakyThrow.
     */
    public static void initScreenSize()
    {
        try
        {
            int index = 1;
            // An Exception caught here is swallowed after logging; an Error is not caught here and
            // reaches the outer catch.
            try
            {
                // Calls getSystemService directly with a decoded name, unlike the fully reflective
                // lookups elsewhere in this class.
                WindowManager windowManager = (WindowManager) CommonApplication.getInstance()
                        .getSystemService(StringDecoder.decodeBytesKeyI(-1524690404, new byte[]{}, 405835310, 1860452903, -780467120));
                // With no window service or no display, the method returns quietly and screenSize
                // keeps whatever it held before, which is (0, 0) during the first run from the
                // static block.
                if (windowManager != null)
                {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null)
                    {
                        // Below SDK 13 it uses the width and height getters; from 13 on it uses
                        // getSize, which writes into the existing Point.
                        if (Build.VERSION.SDK_INT < 13)
                        {
                            screenSize.set(display.getWidth(), display.getHeight());
                        }
                        else
                        {
                            // Writes straight into the shared field; readers on other threads may
                            // briefly see x updated before y.
                            display.getSize(screenSize);
                        }
                        // Logs the new size as decoded prefix, then x, a decoded separator and y.
                        LogHelper.logInfoWithTag(DeviceInfo.TAG,
                                StringDecoder.decodeBytesKeyC(1899097371, -736132834, new byte[]{})
                                        + screenSize.x + StringDecoder.decodeBytesKeyA(new byte[]{}, -1663735114, 694137759) + screenSize.y);
                    }
                }
            }
            catch (Exception ex)
            {
                // Builds the log text as a decoded prefix followed by the exception's text from a
                // decoded no-arg method, appending through reflective one-String calls on the
                // StringBuilder.
                String logTag = DeviceInfo.TAG;
                StringBuilder sb = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyH(new byte[]{}, 1222413338, 1320623989, -630416914, -928092437);
                Class sbCls = sb.getClass();
                String appendName = StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784);
                Class[] appendTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                appendTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
                Method appendMethod1 = sbCls.getMethod(appendName, appendTypes1);
                Object[] appendArr1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                appendArr1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = prefix;
                // The method found by the decoded name returns a StringBuilder, and the next
                // append is made on that returned object.
                StringBuilder sbAppended = (StringBuilder) appendMethod1.invoke(sb, appendArr1);
                // The exception's text comes from a decoded no-arg method on its runtime class; a
                // null result would be passed on to the second append.
                String exStr = (String) ex.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                        .invoke(ex,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
                Class sbAppendedCls = sbAppended.getClass();
                String appendName2 = StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784);
                Class[] appendTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                appendTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
                Method appendMethod2 = sbAppendedCls.getMethod(appendName2, appendTypes2);
                Object[] appendArr2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                appendArr2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index] = exStr;
                StringBuilder sbAppended2 = (StringBuilder) appendMethod2.invoke(sbAppended, appendArr2);
                // The finished text comes from a decoded no-arg method on the builder and is
                // logged under TAG.
                LogHelper.logInfoWithTag(logTag,
                        (String) sbAppended2.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{}))
                                .invoke(sbAppended2));
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the Configuration from the context's resources and keeps the low four bits of
     * screenLayout (the & 0xf mask). It compares them with a threshold of 3 or 2, chosen by a
     * decoded number, and in each branch returns a boolean that is also derived from a decoded
     * number.
     */
    public static boolean isTablet(Context context)
    {
        try
        {
            // Both the resources and the configuration come through no-arg methods found by
            // decoded names; the zero-length arrays come from decoded comparisons.
            Resources resources = (Resources) context.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(934850931, 488737489, 1492963326, -2017726132, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            // Compares the screen size class of the configuration's layout
            return (((Configuration) resources.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(963815221, 1639606366, -1822382601, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(resources,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])).screenLayout
                    & 0xf) > (Integer.parseInt(StringDecoder.decodeBytesKeyK(-1082536786, 803288493, -2026458381, new byte[]{}, -1966095582)) > 2 ? 3 : 2)
                    ? Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0
                    : Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Queries one NetworkInfo for a network type taken from a decoded comparison. It returns false
     * when that info is null, and otherwise returns the value of a decoded boolean method on it.
     */
    public static boolean isWifiConnected(Context context)
    {
        try
        {
            String cs = StringDecoder.decodeBytesKeyL(-1540557652, -423027106, 1155756336, 621494125, new byte[]{});
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            int index = 1;
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = cs;
            ConnectivityManager connectivityManager = (ConnectivityManager) method.invoke(context, args);
            // The network type is 1 or 0, picked by a decoded number, using the same pattern that
            // isNetworkConnected uses for its first type.
            int networkType = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0;
            Class managerCls = connectivityManager.getClass();
            String networkInfoMethodName = StringDecoder.decodeBytesKeyG(997246112, 689809416, -1847479143, new byte[]{});
            Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = int.class;
            Method method2 = managerCls.getMethod(networkInfoMethodName, parameterTypes2);
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = networkType;
            NetworkInfo networkInfo = (NetworkInfo) method2.invoke(connectivityManager, args2);
            // A device without this network type yields null, which counts as not connected.
            if (networkInfo == null)
            {
                return false;
            }
            // The decoded method is looked up with a parameter array whose length depends on a
            // decoded number, and it is then invoked with no arguments; both only work when that
            // length is 0. The Boolean is unboxed on return.
            return (Boolean) networkInfo.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -627898124, -1739783232, -1688157017, 123052392),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index])
                    .invoke(networkInfo);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same path as isWifiConnected, except that the network type comes from the other decoded
     * comparison pattern and the result is written as a ternary. It returns true only when the
     * info is non-null and its decoded boolean is true.
     */
    public static boolean isMobileNetworkConnected(Context context)
    {
        try
        {
            String cs = StringDecoder.decodeBytesKeyL(-1540557652, -423027106, 1155756336, 621494125, new byte[]{});
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            boolean connected = true;
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = cs;
            ConnectivityManager connectivityManager = (ConnectivityManager) method.invoke(context, args);
            // This type uses the "> 1 ? 1 : 0" pattern, the same one isNetworkConnected uses for
            // its second type.
            int networkType = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0;
            Class managerCls = connectivityManager.getClass();
            String networkInfoMethodName = StringDecoder.decodeBytesKeyG(997246112, 689809416, -1847479143, new byte[]{});
            Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = int.class;
            Method method2 = managerCls.getMethod(networkInfoMethodName, parameterTypes2);
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = networkType;
            NetworkInfo networkInfo = (NetworkInfo) method2.invoke(connectivityManager, args2);
            // Null info, or a false flag, gives false; otherwise connected, which is always true
            // at this point.
            return networkInfo == null || !((Boolean) networkInfo.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -627898124, -1739783232, -1688157017, 123052392),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(networkInfo)).booleanValue() ? false : connected;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same pattern as isMobileNetworkConnected, but it asks for the fixed network type 6 instead
     * of a decoded one.
     */
    public static boolean isWimaxConnected(Context context)
    {
        try
        {
            String cs = StringDecoder.decodeBytesKeyL(-1540557652, -423027106, 1155756336, 621494125, new byte[]{});
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            boolean connected = true;
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method systemServiceMethod = cls.getMethod(methodName, parameterTypes);
            Object[] systemServiceMethodArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            systemServiceMethodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = cs;
            ConnectivityManager connectivityManager = (ConnectivityManager) systemServiceMethod.invoke(context, systemServiceMethodArgs);
            Class managerCls = connectivityManager.getClass();
            String networkInfoMethodName = StringDecoder.decodeBytesKeyG(997246112, 689809416, -1847479143, new byte[]{});
            Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = int.class;
            Method method2 = managerCls.getMethod(networkInfoMethodName, parameterTypes2);
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            // The literal 6 is boxed into the argument array and unboxed by invoke to fit the int
            // parameter.
            args2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = 6;
            NetworkInfo networkInfo = (NetworkInfo) method2.invoke(connectivityManager, args2);
            // Returns true only when the info exists and its decoded boolean method reports true;
            // otherwise false.
            return networkInfo == null || !((Boolean) networkInfo.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -627898124, -1739783232, -1688157017, 123052392),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(networkInfo,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]))
                    .booleanValue() ? false : connected;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads versionName of the app's own package; if the package manager cannot find it, the
     * decoded default is returned instead.
     */
    public static String getAppVersionName(Context context)
    {
        try
        {
            int index = 0;
            // Decoded default, returned when the lookup below fails with NameNotFoundException.
            String res = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            try
            {
                // The flags argument is 1 or 0, picked by a decoded number; the returned
                // PackageInfo is used only for its versionName.
                res = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(),
                                Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0).versionName;
            }
            catch (PackageManager.NameNotFoundException ex)
            {
                // Calls a decoded no-arg method on the exception and discards its result; res
                // keeps the default. Exceptions other than NameNotFoundException reach the outer
                // catch.
                ex.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-391389280, new byte[]{}, -858096909, 1007701652),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                        .invoke(ex,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : index]);
            }
            return res;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same lookup as getAppVersionName, but it returns the integer versionCode, and on
     * NameNotFoundException it logs the exception's text under TAG.
     */
    public static int getAppVersionCode(Context context)
    {
        try
        {
            int index = 1;
            // Default code is 1 or 0 from a decoded comparison; it is returned when the package
            // lookup fails.
            int res = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0;
            try
            {
                res = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(),
                                Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0).versionCode;
            }
            catch (PackageManager.NameNotFoundException ex)
            {
                // The log text is the result of a decoded no-arg method on the exception, cast to
                // String.
                LogHelper.logInfoWithTag(TAG,
                        (String) ex.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -182672736, -1735860540),
                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                                .invoke(ex,
                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index]));
            }
            return res;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the platform release string as it stands, with no parsing; isVersionNotNewer splits
     * this same value itself.
     */
    public static String getOsVersion()
    {
        return Build.VERSION.RELEASE;
    }

    /**
     * Logs the density scale, then maps it to one of six decoded labels through a descending chain
     * of thresholds: above 3.0, above 2.0, above 1.5, above 1.0, above 0.75, and 0.75 or below.
     */
    public static String getDensityName(Context context)
    {
        try
        {
            Class cls = context.getClass();
            String resourcesMethodName = StringDecoder.decodeBytesKeyL(934850931, 488737489, 1492963326, -2017726132, new byte[]{});
            int index = 1;
            Resources resources = (Resources) cls.getMethod(resourcesMethodName,
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            // Density is read from the given context's resources, not from the cached
            // densityScale, so it reflects that context's current configuration.
            float scale = ((DisplayMetrics) resources.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-2072044784, new byte[]{}, 532497653, -1704504914, 373887926),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(resources,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])).density;
            // The log call receives a decoded tag, a decoded format and a one-element parameter
            // array that holds the scale as a Float.
            String logTag = StringDecoder.decodeBytesKeyI(-1756618889, new byte[]{}, 878921673, -1061472437, -1859727213);
            String logFormat = StringDecoder.decodeBytesKeyH(new byte[]{}, -1687253788, 852334144, -550311518, -1672514810);
            Object[] paramsArray = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            int paramIndex = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0;
            Class<?> floatCls = Class.forName(StringDecoder.decodeBytesKeyL(-1724060928, 334610342, 1395255140, 529882131, new byte[]{}));
            String valueOfName = StringDecoder.decodeBytesKeyL(-1794574666, -1733758952, 1661654734, 374905979, new byte[]{});
            Class[] valueOfTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            valueOfTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = float.class;
            Method valueOfMethod = floatCls.getMethod(valueOfName, valueOfTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index] = scale;
            // Boxes the scale through a static one-float method on a class loaded by decoded name;
            // the Float is stored at slot 0 or 1, chosen by a decoded number.
            paramsArray[paramIndex] = (Float) valueOfMethod.invoke(null, args);
            LogHelper.logFormatted(logTag, logFormat, paramsArray);
            // Starts with the same decoded label that the "above 1.5" branch uses. Only a NaN
            // density, which fails every comparison including <= 0.75, returns this starting
            // value.
            String screenDpi = StringDecoder.decodeBytesKeyF(50959765, -573146096, new byte[]{}, 67694325);
            double density = scale;
            // Checks run from highest to lowest, so each value takes the first band it exceeds.
            // Example: 2.75 exceeds 2.0 and takes the second label; exactly 2.0 fails "> 2.0" and
            // lands in the "> 1.5" band.
            if (density > 3.0)
            {
                screenDpi = StringDecoder.decodeBytesKeyK(-712572223, -558873968, -923961124, new byte[]{}, 146093124);
            }
            else if (density > 2.0)
            {
                screenDpi = StringDecoder.decodeBytesKeyE(-2116385277, new byte[]{}, 1020390155, -587062638);
            }
            else if (density > 1.5)
            {
                screenDpi = StringDecoder.decodeBytesKeyF(50959765, -573146096, new byte[]{}, 67694325);
            }
            else if (density > 1.0)
            {
                screenDpi = StringDecoder.decodeBytesKeyK(1113387677, -2053933451, -635006840, new byte[]{}, 825196832);
            }
            else if (density > 0.75)
            {
                screenDpi = StringDecoder.decodeBytesKeyL(-432936289, -347806890, 1293384982, -178978447, new byte[]{});
            }
            else if (density <= 0.75)
            {
                screenDpi = StringDecoder.decodeBytesKeyK(536868944, -640235626, -1978725959, new byte[]{}, -1636485760);
            }
            return screenDpi;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * From SDK 23 on it returns getSettingsLowerCase instead. Below that it reads an address
     * string from the Wi-Fi connection info and transforms it with a decoded pattern and
     * replacement; a missing or default-equal value gives the decoded default.
     */
    public static String getMacAddress(Context context)
    {
        try
        {
            // The SDK 23 and later path never touches the Wi-Fi service at all.
            if (Build.VERSION.SDK_INT >= 23)
            {
                return getSettingsLowerCase(context);
            }
            StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            // Decoded service name; the result is cast to WifiManager, and a null result makes
            // wifiManager.getClass() throw into sneakyThrow.
            String serviceName = StringDecoder.decodeBytesKeyD(new byte[]{}, 1443601489, 516501517, 1068833695);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method getSystemServiceMethod = cls.getMethod(methodName, parameterTypes);
            Object[] systemServiceArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            systemServiceArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
            WifiManager wifiManager = (WifiManager) getSystemServiceMethod.invoke(context, systemServiceArgs);
            // Connection info comes from a decoded no-arg method, and the address from another one
            // on that info; the address may be null.
            WifiInfo connectionInfo = (WifiInfo) wifiManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-786818954, -353832801, new byte[]{}, 580042995),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(wifiManager,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            String macAddress = (String) connectionInfo.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(545180995, new byte[]{}, -1410616712, 1622783064, -715779606),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(connectionInfo,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            // With the radio off the address can be missing: switch it on briefly to read it
            if (macAddress == null && !(Boolean) wifiManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1980320577, 1124133425, 1827163290, -1839365532),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(wifiManager,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]))
            {
                ((Boolean) wifiManager.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1624065436, 2089851796), boolean.class)
                        .invoke(wifiManager, true)).booleanValue();
                // Re-reads the connection info after the enabling call, then reads the address
                // again. The Boolean results of both toggling calls are unboxed and discarded.
                WifiInfo connectionInfo2 = (WifiInfo) wifiManager.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-786818954, -353832801, new byte[]{}, 580042995))
                        .invoke(wifiManager);
                macAddress = (String) connectionInfo2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(545180995, new byte[]{}, -1410616712, 1622783064, -715779606))
                        .invoke(connectionInfo2);
                ((Boolean) wifiManager.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1624065436, 2089851796), boolean.class)
                        .invoke(wifiManager, false)).booleanValue();
            }
            // A null address skips the transform and falls through to the decoded default at the
            // end.
            if (macAddress != null)
            {
                String defaultValue = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
                // Compared through the decoded one-Object method against the decoded default; only
                // a value that differs from the default is transformed.
                if (!(Boolean) macAddress.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1741196013, 125239526, new byte[]{}, 1698715659, 1076897732), Object.class)
                        .invoke(macAddress, defaultValue))
                {
                    String pattern = StringDecoder.decodeBytesKeyD(new byte[]{}, -1715951295, -1271049869, -558730517);
                    String replacement = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
                    // Applies a two-String method to the address with a decoded pattern and
                    // replacement, and returns its result.
                    return (String) macAddress.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(73769396, 527353704, 520176002, new byte[]{}), String.class, String.class)
                            .invoke(macAddress, pattern, replacement);
                }
            }
            // Reached when the address is null or equals the default.
            return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads one value through a static two-argument lookup (ContentResolver, String) on a class
     * loaded by decoded name. It then passes that value through a one-Locale method, using the
     * Locale returned by a static no-arg method on another decoded class.
     */
    public static String getSettingsLowerCase(Context context)
    {
        try
        {
            // The ContentResolver comes from a decoded no-arg method on the context.
            ContentResolver contentResolver = (ContentResolver) context.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyO(655450450, new byte[]{}, -966418994),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            String settingName = StringDecoder.decodeBytesKeyO(-1878588388, new byte[]{}, -1271930706);
            Class<?> settingsCls = Class.forName(StringDecoder.decodeBytesKeyE(1215879766, new byte[]{}, -1941845985, -674567539));
            String getStringName = StringDecoder.decodeBytesKeyG(-1710803638, -1214215142, 493831133, new byte[]{});
            // getMethod needs exactly two slots, ContentResolver then String. The length rule here
            // is "> 3 ? 3 : 2", which differs from the rule used for the args array below.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) > 3 ? 3 : 2];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = ContentResolver.class;
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0] = String.class;
            Method getStringMethod = settingsCls.getMethod(getStringName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = contentResolver;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0] = settingName;
            // The null receiver means the lookup must be static. If it returns null,
            // resultString.getClass() below throws NullPointerException into sneakyThrow, so this
            // method never returns null from this step.
            String resultString = (String) getStringMethod.invoke(null, args);
            // The Locale comes from a static no-arg method on a class loaded by decoded name, and
            // it is resolved again on every call.
            Locale locale = (Locale) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -136796992, 1415098932, -109364254))
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 816063305, -1657201674, 1444531184, 1458366466),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(null,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            // Applies a one-Locale method to the value, and the result is returned as the method's
            // answer.
            return (String) resultString.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(585447625, new byte[]{}, 1152440514, 3626946, 1803680525), Locale.class)
                    .invoke(resultString, locale);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same static settings lookup as getSettingsLowerCase, but the value is returned as it comes,
     * with no locale-based transform, so a null result is passed straight back to the caller.
     */
    public static String getSettingsRaw(Context context)
    {
        try
        {
            ContentResolver contentResolver = (ContentResolver) context.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyO(655450450, new byte[]{}, -966418994),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            String settingName = StringDecoder.decodeBytesKeyO(-1878588388, new byte[]{}, -1271930706);
            Class<?> settingsCls = Class.forName(StringDecoder.decodeBytesKeyE(1215879766, new byte[]{}, -1941845985, -674567539));
            String getStringName = StringDecoder.decodeBytesKeyG(-1710803638, -1214215142, 493831133, new byte[]{});
            // The length rules differ from getSettingsLowerCase ("<= 3 ? 2 : 3" here, "> 1 ? 2 :
            // 1" for args); the call only works when both give 2.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) <= 3 ? 2 : 3];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = ContentResolver.class;
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0] = String.class;
            Method getStringMethod = settingsCls.getMethod(getStringName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = contentResolver;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) <= 0 ? 0 : 1] = settingName;
            // The static lookup is invoked with a null receiver, and its String is returned as is,
            // null included.
            return (String) getStringMethod.invoke(null, args);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the same settings value as getSettingsRaw, converts it to bytes through a decoded
     * no-arg method on the String, and returns AppUtil.base64Encode of those bytes.
     */
    public static String getDecodedSettingsValue(Context context)
    {
        try
        {
            Class cls = context.getClass();
            String contentResolverName = StringDecoder.decodeBytesKeyO(655450450, new byte[]{}, -966418994);
            int index = 1;
            ContentResolver contentResolver = (ContentResolver) cls.getMethod(contentResolverName,
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            String settingName = StringDecoder.decodeBytesKeyO(-1878588388, new byte[]{}, -1271930706);
            Class<?> settingsCls = Class.forName(StringDecoder.decodeBytesKeyE(1215879766, new byte[]{}, -1941845985, -674567539));
            String getStringName = StringDecoder.decodeBytesKeyG(-1710803638, -1214215142, 493831133, new byte[]{});
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) > 3 ? 3 : 2];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = ContentResolver.class;
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0] = String.class;
            Method getStringMethod = settingsCls.getMethod(getStringName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = contentResolver;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0] = settingName;
            // A null value here makes resultString.getClass() throw NullPointerException before
            // any encoding takes place.
            String resultString = (String) getStringMethod.invoke(null, args);
            // The byte conversion method is found by decoded name, with a zero-length parameter
            // array that depends on a decoded number.
            return AppUtil.base64Encode((byte[]) resultString.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(41330651, -183008835, new byte[]{}, 1975230572, -296804364),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(resultString,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index]));
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Prefers the number from getLine1Number and falls back to getMacAddress when
     * StringFormatUtils.isBlankOrUnmatched reports true for it.
     */
    public static String getPhoneNumberOrMacAddress(Context context)
    {
        String phoneNum = getLine1Number(context);
        // getLine1Number may already return a decoded default or a stored value, so the fallback
        // depends on how isBlankOrUnmatched judges those values too.
        if (!StringFormatUtils.isBlankOrUnmatched(phoneNum))
        {
            return phoneNum;
        }
        // getMacAddress itself switches to getSettingsLowerCase from SDK 23 on, so this fallback
        // does not always read Wi-Fi hardware.
        return getMacAddress(context);
    }

    /**
     * Mirrors getAppVersionName step for step: the package versionName, or the decoded default
     * when NameNotFoundException is raised.
     */
    public static String getVersionName(Context context)
    {
        try
        {
            int index = 0;
            String res = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            try
            {
                res = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(),
                                Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0).versionName;
            }
            catch (PackageManager.NameNotFoundException ex)
            {
                ex.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-391389280, new byte[]{}, -858096909, 1007701652),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                        .invoke(ex,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : index]);
            }
            return res;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads an int from a decoded no-arg telephony method and compares it with 1 or 0, taken from
     * a decoded number. Each of the three return paths yields either false or ret (true),
     * according to a further decoded comparison, and ReflectiveConfig.sdkFlagHigh chooses between
     * two of them.
     */
    public static boolean isSimReady(Context context)
    {
        try
        {
            String serviceName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1736016690, -2079947955, 628153570);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            boolean ret = true;
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
            TelephonyManager telephonyManager = (TelephonyManager) method.invoke(context, args);
            // The Integer result is unboxed before the comparison; a null return here would throw
            // NullPointerException into sneakyThrow.
            if (((Integer) telephonyManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-799372124, 998195510, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(telephonyManager,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]))
                    .intValue() == (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0))
            {
                // Only consulted when the state matched; each branch re-parses its own decoded
                // number to decide between false and ret.
                if (ReflectiveConfig.sdkFlagHigh)
                {
                    return Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{}))
                            <= 0 ? false : ret;
                }
                return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? false : ret;
            }
            // The path for a non-matching state uses the same decoded comparison as the flag-high
            // branch above.
            return Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) <= 0
                    ? false : ret;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Starts from result = true and changes it to falseValue only when both checks pass: the first
     * network's decoded boolean is false, or that info is missing and missingFirst is false; and
     * the same holds for type 1 with missingSecond.
     */
    public static boolean isNetworkReachable(Context context)
    {
        try
        {
            // falseValue, missingFirst and missingSecond each come from the same decoded
            // comparison, so they always hold the same boolean as one another.
            boolean result = true;
            boolean falseValue = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1;
            boolean missingFirst = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1;
            boolean missingSecond = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1;
            String cs = StringDecoder.decodeBytesKeyL(-1540557652, -423027106, 1155756336, 621494125, new byte[]{});
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = cs;
            ConnectivityManager connectivityManager = (ConnectivityManager) method.invoke(context, args);
            int networkType = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0;
            Class managerCls = connectivityManager.getClass();
            String networkInfoMethodName = StringDecoder.decodeBytesKeyG(997246112, 689809416, -1847479143, new byte[]{});
            Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = int.class;
            // The network type is passed straight to invoke and boxed by varargs; the info may be
            // null for an unsupported type.
            NetworkInfo firstNetworkInfo = (NetworkInfo) managerCls.getMethod(networkInfoMethodName, parameterTypes2).invoke(connectivityManager, networkType);
            // When the info is non-null, the test is the negated decoded boolean; when it is null,
            // the test is !missingFirst, so the handling of a missing network depends on that
            // decoded value.
            if (firstNetworkInfo != null
                    ? !((Boolean) firstNetworkInfo.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-1415074466, -305441864, -569518586, new byte[]{}, 1511821055))
                    .invoke(firstNetworkInfo)).booleanValue() : !missingFirst)
            {
                // The second query always uses the literal type 1, not a decoded value.
                NetworkInfo secondNetworkInfo = (NetworkInfo) connectivityManager.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyG(997246112, 689809416, -1847479143, new byte[]{}), int.class)
                        .invoke(connectivityManager, 1);
                if (secondNetworkInfo != null
                        ? !((Boolean) secondNetworkInfo.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1415074466, -305441864, -569518586, new byte[]{}, 1511821055))
                        .invoke(secondNetworkInfo)).booleanValue() : !missingSecond)
                {
                    // result becomes falseValue only after both tests pass; in every other case
                    // the initial true is returned.
                    result = falseValue;
                }
            }
            return result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a UUID string from three hashCodes: the settings value, the device id and the SIM
     * serial, each with a decoded prefix. It returns the decoded default when the permission check
     * fails, and null when anything in the inner block throws an Exception.
     */
    public static String getDeviceUuid(Context context)
    {
        try
        {
            // PermissionHelper.checkSelfPermissionCompat is asked about a decoded name; a false
            // answer returns the decoded default before any telephony access.
            if (!PermissionHelper.checkSelfPermissionCompat(context,
                    StringDecoder.decodeBytesKeyL(783462524, -1649376492, -59998369, 774306699, new byte[]{})))
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            int index = 1;
            try
            {
                // Java string concatenation turns a null from getDeviceId or getSimSerialNumber
                // into the text "null", so these parts never throw, even when the ids are missing.
                String deviceIdPart = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499) + getDeviceId(context);
                String simSerialPart = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499) + getSimSerialNumber(context);
                // The settings value is fetched through Settings.Secure.getString with a decoded
                // name, prefixed, and hashed; the int hash is widened to long and becomes the
                // UUID's high 64 bits.
                long mostSigBits = (StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499)
                        + Settings.Secure.getString(context.getContentResolver(),
                        StringDecoder.decodeBytesKeyO(-1878588388, new byte[]{}, -1271930706)))
                        .hashCode();
                // Moves the device-id hash into the upper 32 bits. Example: hash 0x12345678
                // becomes 0x1234567800000000.
                long highBits = (long) deviceIdPart.hashCode() << 32;
                // ORs in the SIM-serial hash widened to long. Example: a SIM hash of 0x0000ABCD
                // with the value above gives 0x123456780000ABCD.
                long leastSigBits = simSerialPart.hashCode() | highBits;
                return new UUID(mostSigBits, leastSigBits).toString();
            }
            catch (Exception ex)
            {
                // Calls a decoded no-arg method on the exception and returns null. Callers must
                // tell this null apart from the decoded default that a failed permission check
                // returns.
                ex.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-391389280, new byte[]{}, -858096909, 1007701652),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                        .invoke(ex,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index]);
                return null;
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Takes getMacAddress's result, converts it to bytes with a decoded no-arg method, and returns
     * AppUtil.base64Encode of them. A null address makes getClass() throw into sneakyThrow.
     */
    @TargetApi(9)
    public static String getEncodedMacAddress(Context context)
    {
        try
        {
            String macAddress = getMacAddress(context);
            // The zero-length parameter and argument arrays depend on decoded numbers; a
            // one-element argument array would not match the no-arg method.
            return AppUtil.base64Encode((byte[]) macAddress.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(41330651, -183008835, new byte[]{}, 1975230572, -296804364),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(macAddress,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : 1]));
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Splits the given version and Build.VERSION.RELEASE with the same decoded separator, then
     * compares them segment by segment as integers. It returns false as soon as a given segment is
     * larger, and true as soon as one is smaller.
     */
    public static boolean isVersionNotNewer(String version)
    {
        try
        {
            // The separator is decoded fresh for each of the two strings and passed to a
            // one-String method that returns String[].
            String cs = StringDecoder.decodeBytesKeyE(1718322327, new byte[]{}, 1134597782, 1886965100);
            Class cls = version.getClass();
            String splitName = StringDecoder.decodeBytesKeyI(-457950905, new byte[]{}, -1254409062, -153830219, 67562836);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method = cls.getMethod(splitName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = cs;
            // A null version makes version.getClass() throw NullPointerException into sneakyThrow.
            String[] versionArr = (String[]) method.invoke(version, args);
            String osVersion = Build.VERSION.RELEASE;
            String cs2 = StringDecoder.decodeBytesKeyE(1718322327, new byte[]{}, 1134597782, 1886965100);
            Class cls2 = osVersion.getClass();
            String splitName2 = StringDecoder.decodeBytesKeyI(-457950905, new byte[]{}, -1254409062, -153830219, 67562836);
            Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method2 = cls2.getMethod(splitName2, parameterTypes2);
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = cs2;
            String[] osVersionArr = (String[]) method2.invoke(osVersion, args2);
            Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460));
            // Compares only as many segments as the shorter array holds; the lengths decide the
            // result at the end.
            int versionSegmentCount = versionArr.length > osVersionArr.length ? osVersionArr.length : versionArr.length;
            int i;
            // The starting index is 1 or 0, picked by a decoded number; starting at 1 would skip
            // the first segment.
            if (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1)
            {
                i = 1;
            }
            else
            {
                i = 0;
            }
            // Each segment is parsed by a static one-String method on a decoded class. A
            // non-numeric segment makes that method throw, which arrives wrapped in
            // InvocationTargetException.
            for (; i < versionSegmentCount; i++)
            {
                String versionArrSegment = versionArr[i];
                Integer versionArrSegmentInteger = (Integer) Class.forName(StringDecoder.decodeBytesKeyC(1397097066, 2047943161, new byte[]{}))
                        .getMethod(StringDecoder.decodeBytesKeyL(-1794574666, -1733758952, 1661654734, 374905979, new byte[]{}), String.class)
                        .invoke(null, versionArrSegment);
                int versionArrSegmentInt = (Integer) versionArrSegmentInteger.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-1624354505, new byte[]{}, -1487560350, -1023456000, 1065433082))
                        .invoke(versionArrSegmentInteger);
                String osVersionSegment = osVersionArr[i];
                Integer osVersionSegmentInteger = (Integer) Class.forName(StringDecoder.decodeBytesKeyC(1397097066, 2047943161, new byte[]{}))
                        .getMethod(StringDecoder.decodeBytesKeyL(-1794574666, -1733758952, 1661654734, 374905979, new byte[]{}), String.class)
                        .invoke(null, osVersionSegment);
                // Example: segments [10, 0] against the OS's [9] give 10 > 9 at index 0, so the
                // method returns false.
                if (versionArrSegmentInt > ((Integer) osVersionSegmentInteger.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-1624354505, new byte[]{}, -1487560350, -1023456000, 1065433082))
                        .invoke(osVersionSegmentInteger)).intValue())
                {
                    return false;
                }
                String versionArrSegment2 = versionArr[i];
                Integer versionArrSegmentInteger2 = (Integer) Class.forName(StringDecoder.decodeBytesKeyC(1397097066, 2047943161, new byte[]{}))
                        .getMethod(StringDecoder.decodeBytesKeyL(-1794574666, -1733758952, 1661654734, 374905979, new byte[]{}), String.class)
                        .invoke(null, versionArrSegment2);
                int versionArrSegmentInt2 = (Integer) versionArrSegmentInteger2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-1624354505, new byte[]{}, -1487560350, -1023456000, 1065433082))
                        .invoke(versionArrSegmentInteger2);
                String osVersionSegment2 = osVersionArr[i];
                Integer osVersionSegmentInteger2 = (Integer) Class.forName(StringDecoder.decodeBytesKeyC(1397097066, 2047943161, new byte[]{}))
                        .getMethod(StringDecoder.decodeBytesKeyL(-1794574666, -1733758952, 1661654734, 374905979, new byte[]{}), String.class)
                        .invoke(null, osVersionSegment2);
                // Both segments are parsed again for this less-than test. Example: [8, 1] against
                // [9] gives 8 < 9 and returns true.
                if (versionArrSegmentInt2 < ((Integer) osVersionSegmentInteger2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-1624354505, new byte[]{}, -1487560350, -1023456000, 1065433082))
                        .invoke(osVersionSegmentInteger2)).intValue())
                {
                    return true;
                }
            }
            // Reached when all compared segments are equal. Example: [9, 0, 1] against [9, 0] has
            // length 3 > 2 and returns false; [9] against [9, 0] returns true.
            return versionArr.length <= osVersionArr.length;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the telephony device id when it is non-null and differs from the decoded default.
     * Otherwise it builds a UUID from three prefixed values (settings value, device id, SIM
     * serial) and returns the result of a two-int method called with 0 and 15 on the UUID text.
     */
    @SuppressLint("MissingPermission")
    public static String getUniqueDeviceId(Context context)
    {
        try
        {
            if (!PermissionHelper.checkSelfPermissionCompat(context,
                    StringDecoder.decodeBytesKeyL(783462524, -1649376492, -59998369, 774306699, new byte[]{})))
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            // A null id skips straight to the UUID path; so does an id equal to the decoded
            // default, via the equality check below.
            String deviceId = getDeviceId(context);
            if (deviceId != null)
            {
                String defaultValue = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
                Class cls = deviceId.getClass();
                String equalsName = StringDecoder.decodeBytesKeyJ(-1741196013, 125239526, new byte[]{}, 1698715659, 1076897732);
                Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = Object.class;
                Method equalsMethod = cls.getMethod(equalsName, parameterTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = defaultValue;
                // The equality method is found by decoded name and compared against the decoded
                // default; only a differing id is returned directly.
                if (!(Boolean) equalsMethod.invoke(deviceId, args))
                {
                    return deviceId;
                }
            }
            // Each of the three parts is built as decoded default plus value through reflective
            // one-String calls, each on the builder returned by the previous call.
            StringBuilder builder = new StringBuilder();
            String defaultValue1 = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            Class builderCls = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = builderCls.getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = defaultValue1;
            StringBuilder builder1 = (StringBuilder) appendMethod.invoke(builder, appendArgs);
            // getDeviceId is called a second time here rather than reusing deviceId, so it runs
            // its SDK and permission checks again.
            String deviceId2 = getDeviceId(context);
            Class builder1Cls = builder1.getClass();
            String appendName2 = StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784);
            Class[] appendTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            appendTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            StringBuilder builder2 = (StringBuilder) builder1Cls.getMethod(appendName2, appendTypes2).invoke(builder1, deviceId2);
            String firstPart = (String) builder2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{})).invoke(builder2);
            StringBuilder builder3 = new StringBuilder();
            String defaultValue2 = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            StringBuilder builder4 = (StringBuilder) builder3.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784), String.class)
                    .invoke(builder3, defaultValue2);
            // The SIM serial is the empty-or-decoded default from SDK 29 on, because
            // getSimSerialNumber returns early there.
            String simSerialNumber = getSimSerialNumber(context);
            StringBuilder builder5 = (StringBuilder) builder4.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784), String.class)
                    .invoke(builder4, simSerialNumber);
            String secondPart = (String) builder5.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{})).invoke(builder5);
            StringBuilder builder6 = new StringBuilder();
            String defaultValue3 = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            StringBuilder builder7 = (StringBuilder) builder6.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784), String.class)
                    .invoke(builder6, defaultValue3);
            // The settings value is looked up with the same decoded class and names as
            // getSettingsRaw, but without that method's array-size rules.
            ContentResolver contentResolver = (ContentResolver) context.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyO(655450450, new byte[]{}, -966418994)).invoke(context);
            String settingName = StringDecoder.decodeBytesKeyO(-1878588388, new byte[]{}, -1271930706);
            String settingValue = (String) Class.forName(StringDecoder.decodeBytesKeyE(1215879766, new byte[]{}, -1941845985, -674567539))
                    .getMethod(StringDecoder.decodeBytesKeyG(-1710803638, -1214215142, 493831133, new byte[]{}), ContentResolver.class, String.class)
                    .invoke(null, contentResolver, settingName);
            StringBuilder builder8 = (StringBuilder) builder7.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784), String.class)
                    .invoke(builder7, settingValue);
            String thirdPart = (String) builder8.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{})).invoke(builder8);
            // The high 64 bits are the settings part's hash; the low bits are the device part's
            // hash shifted by 32 and ORed with the SIM part's hash, in the same layout as
            // getDeviceUuid.
            UUID deviceUuid = new UUID(((Integer) thirdPart.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-402777136, 1385323465, -667303995, -1101696275, new byte[]{}))
                    .invoke(thirdPart)).intValue(),
                    (long) ((Integer) firstPart.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyL(-402777136, 1385323465, -667303995, -1101696275, new byte[]{}))
                            .invoke(firstPart)).intValue() << 32
                            | ((Integer) secondPart.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyL(-402777136, 1385323465, -667303995, -1101696275, new byte[]{}))
                            .invoke(secondPart)).intValue());
            String uuidString = (String) deviceUuid.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{})).invoke(deviceUuid);
            // The UUID text goes through a two-int method with 0 and 15, and that result is what
            // the caller receives.
            return (String) uuidString.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -957481518, -1230870166, 375326329), int.class, int.class)
                    .invoke(uuidString, 0, 15);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sets the process default Locale through a static one-Locale method on a decoded class, then
     * applies a new Configuration that carries only that locale to the activity's Resources,
     * through a decoded (Configuration, DisplayMetrics) method.
     */
    public static void setAppLocale(Activity activity, String localeCode)
    {
        try
        {
            // The code is passed straight to the Locale constructor; no language or region
            // splitting is done here.
            Locale locale = new Locale(localeCode);
            Class<?> localeCls = Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -136796992, 1415098932, -109364254));
            String setDefaultName = StringDecoder.decodeBytesKeyI(931637142, new byte[]{}, 1336368261, -538300009, 367619114);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = Locale.class;
            Method setDefaultMethod = localeCls.getMethod(setDefaultName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = locale;
            // Changes the default for the whole process, not just this activity, because the call
            // is static.
            setDefaultMethod.invoke(null, args);
            // A fresh Configuration, not a copy of the current one; apart from locale, its fields
            // are whatever the constructor sets.
            Configuration config = new Configuration();
            config.locale = locale;
            Resources resources = (Resources) activity.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(934850931, 488737489, 1492963326, -2017726132, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(activity,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            // Resources are fetched a second time only to read the current DisplayMetrics, so the
            // update keeps the existing metrics.
            Resources resources2 = (Resources) activity.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(934850931, 488737489, 1492963326, -2017726132, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(activity,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            DisplayMetrics displayMetrics = (DisplayMetrics) resources2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-2072044784, new byte[]{}, 532497653, -1704504914, 373887926),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(resources2,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            // The update applies to the Resources object of the given activity; this method does
            // not recreate or refresh any views already shown.
            resources.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 816783810, 1594892157, -646092661, -95788004), Configuration.class,
                            DisplayMetrics.class)
                    .invoke(resources, config, displayMetrics);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Walks a view tree recursively. For each TextView whose decoded no-arg property is non-null,
     * it looks up a resource id by that property for each of two non-empty texts and applies it
     * through a one-int method. Reflection failures leave as checked Exceptions, not through
     * sneakyThrow.
     */
    public static void adjustTextViewSizes(Context context, ViewGroup parent) throws Exception
    {
        int i;
        // The starting child index is 1 or 0, picked by a decoded number; starting at 1 would skip
        // the first child.
        if (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1)
        {
            i = 1;
        }
        else
        {
            i = 0;
        }
        // The child count is fetched again on every pass, so children added or removed during the
        // walk change how far it goes.
        for (; i < ((Integer) parent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -525087737, -727812667, -1507247108),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                .invoke(parent,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])).intValue(); i++)
        {
            Class cls = parent.getClass();
            String childAtName = StringDecoder.decodeBytesKeyA(new byte[]{}, 858669974, -950004239);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = int.class;
            Method getChildAtMethod = cls.getMethod(childAtName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = i;
            // The child is fetched by a one-int method with a decoded name and cast to View.
            View view = (View) getChildAtMethod.invoke(parent, args);
            // TextView is checked before ViewGroup, so text views are handled and not descended
            // into, while other groups are recursed.
            if (view instanceof TextView)
            {
                // The same decoded no-arg property is read again and passed to
                // getResourceIdByName, which casts it to String.
                if (view.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-55728294, -1935377099, 284207908, new byte[]{}, 1818398455),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                        .invoke(view,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                        != null)
                {
                    TextView tv = (TextView) view;
                    if ((CharSequence) tv.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyF(-320982276, -1834126842, new byte[]{}, 17833821),
                                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                            .invoke(tv) != null)
                    {
                        CharSequence text = (CharSequence) tv.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyF(-320982276, -1834126842, new byte[]{}, 17833821)).invoke(tv);
                        String textString = (String) text.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{})).invoke(text);
                        // Only text with a length above 0 triggers the lookup; empty text leaves
                        // the view unchanged.
                        if (((Integer) textString.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(67591353, new byte[]{}, 199430565, -1797675331))
                                .invoke(textString)).intValue() > 0)
                        {
                            // The resource id comes from the view's property, not from the text,
                            // so both setters below use the same id.
                            int resourceId = getResourceIdByName(context,
                                    view.getClass()
                                            .getMethod(StringDecoder.decodeBytesKeyK(-55728294, -1935377099, 284207908, new byte[]{}, 1818398455))
                                            .invoke(view));
                            tv.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyF(-1573113652, -345582458, new byte[]{}, 1450624550), int.class)
                                    .invoke(tv, resourceId);
                        }
                    }
                    // Second CharSequence getter, handled like the first; it has its own decoded
                    // getter and is applied through a different one-int setter.
                    if ((CharSequence) tv.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyO(928632657, new byte[]{}, 845274877))
                            .invoke(tv) != null)
                    {
                        CharSequence secondText = (CharSequence) tv.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyO(928632657, new byte[]{}, 845274877))
                                .invoke(tv);
                        String textString = (String) secondText.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{})).invoke(secondText);
                        if (((Integer) textString.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(67591353, new byte[]{}, 199430565, -1797675331))
                                .invoke(textString)).intValue() > 0)
                        {
                            int resourceId = getResourceIdByName(context,
                                    view.getClass()
                                            .getMethod(StringDecoder.decodeBytesKeyK(-55728294, -1935377099, 284207908, new byte[]{}, 1818398455))
                                            .invoke(view));
                            // Applies the same id through the second decoded one-int method.
                            tv.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyF(-213854660, -443810940, new byte[]{}, 1332278974), int.class)
                                    .invoke(tv, resourceId);
                        }
                    }
                }
            }
            else if (view instanceof ViewGroup)
            {
                // Recursion depth equals the nesting depth of the view tree.
                adjustTextViewSizes(context, (ViewGroup) view);
            }
        }
    }

    /**
     * Resolves a resource id through a three-String method on the context's Resources, passing the
     * given name, a decoded type string and the context's package name.
     */
    public static int getResourceIdByName(Context context, Object objName)
    {
        try
        {
            Class cls = context.getClass();
            String resourcesMethodName = StringDecoder.decodeBytesKeyL(934850931, 488737489, 1492963326, -2017726132, new byte[]{});
            // A one-byte key array passed to the decoder for the parameter-array size below,
            // whereas every other call in this class passes an empty array.
            byte[] keyBytes = new byte[1];
            int index = 0;
            keyBytes[0] = 59;
            Resources resources = (Resources) cls.getMethod(resourcesMethodName,
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(keyBytes, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            // Casting the argument to String throws ClassCastException into sneakyThrow when the
            // object is of another type.
            String name = (String) objName;
            String type = StringDecoder.decodeBytesKeyH(new byte[]{}, -142097239, -1380808863, -1752125517, 949051871);
            String packageName = (String) context.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1052813941, new byte[]{}, 232198671, 1177376141),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            Class resourcesCls = resources.getClass();
            String identifierName = StringDecoder.decodeBytesKeyK(-1546119826, -1388769886, 306678012, new byte[]{}, 253745690);
            // The lookup needs three String slots; slots 0 and 2 are picked by decoded numbers,
            // while args fills slots 1 and 2 with fixed indices.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1082536786, 803288493, -2026458381, new byte[]{},
                    -1966095582)) > 2 ? 3 : 2];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0] = String.class;
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) > 3 ? 3 : 2] = String.class;
            Method getIdentifierMethod = resourcesCls.getMethod(identifierName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1082536786, 803288493, -2026458381, new byte[]{},
                    -1966095582)) <= 2 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : index] = name;
            args[1] = type;
            args[2] = packageName;
            // The Integer result is unboxed; a null result would throw NullPointerException into
            // sneakyThrow.
            return (Integer) getIdentifierMethod.invoke(resources, args);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns true when the package manager finds the named package, and otherwise keeps the
     * decoded starting value.
     */
    public static boolean isPackageInstalled(Context context, String packageName)
    {
        try
        {
            int index = 1;
            // Starting value for a missing package, taken from a decoded comparison.
            boolean result = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1;
            try
            {
                context.getPackageManager()
                        .getPackageInfo(packageName,
                                Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0
                                        ? 1 : 0);
                // Set only when getPackageInfo returns without throwing; its PackageInfo is
                // discarded.
                result = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0;
            }
            catch (PackageManager.NameNotFoundException ex)
            {
                // NameNotFoundException runs a decoded no-arg method on the exception and keeps
                // result; other exceptions leave through sneakyThrow.
                ex.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-391389280, new byte[]{}, -858096909, 1007701652),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                        .invoke(ex,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index]);
            }
            return result;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    public static String getProduct()
    {
        return Build.PRODUCT;
    }

    /**
     * Builds a JSONObject with decoded keys: settings value, OS version, a fixed decoded value,
     * tablet flag, a ReflectiveConfig flag, product, ReflectiveConfig.resolvedValueE, client info,
     * two dimensions converted by DisplayUtil.pxToDp, and the model. It then returns the object's
     * text from a decoded no-arg method.
     */
    public static String buildDeviceInfoJson(Context context, String extra)
    {
        try
        {
            // A JSONException in the block below stops the remaining puts, but the partly filled
            // object is still serialized and returned.
            JSONObject outgoingJson = new JSONObject();
            int index = 0;
            try
            {
                // getSettingsRaw may return null; with org.json, put with a null value removes the
                // key instead of storing it.
                outgoingJson.put(StringDecoder.decodeBytesKeyD(new byte[]{}, 677072495, 1934824400, -543297083), getSettingsRaw(context));
                outgoingJson.put(StringDecoder.decodeBytesKeyF(-1609349509, 1455887721, new byte[]{}, 613263603), getOsVersion());
                outgoingJson.put(StringDecoder.decodeBytesKeyC(-644448025, 1180241000, new byte[]{}),
                        StringDecoder.decodeBytesKeyC(599236428, -85749184, new byte[]{}));
                // The tablet entry holds one of two decoded strings, chosen by isTablet.
                outgoingJson.put(StringDecoder.decodeBytesKeyJ(-998220824, 324764724, new byte[]{}, 1499019798, 118091827),
                        isTablet(context) ? StringDecoder.decodeBytesKeyA(new byte[]{}, -600111267, -660239925)
                                : StringDecoder.decodeBytesKeyD(new byte[]{}, -1736016690, -2079947955, 628153570));
                // The value depends only on ReflectiveConfig.enabled, read at this moment.
                outgoingJson.put(StringDecoder.decodeBytesKeyH(new byte[]{}, -1048703062, -14472534, 813704364, -1053457774),
                        ReflectiveConfig.enabled ? StringDecoder.decodeBytesKeyH(new byte[]{}, 582495979, -79696571, -175101097, 1669941853)
                                : StringDecoder.decodeBytesKeyH(new byte[]{}, 260944880, -1796807190, -554320141, -1954274127));
                outgoingJson.put(StringDecoder.decodeBytesKeyD(new byte[]{}, 813366045, -1494141415, 1019011372), getProduct());
                outgoingJson.put(StringDecoder.decodeBytesKeyO(1432877091, new byte[]{}, 505143529), ReflectiveConfig.resolvedValueE);
                // Casts the context to CommonActivity, so any other kind of context throws
                // ClassCastException into sneakyThrow.
                outgoingJson.put(StringDecoder.decodeBytesKeyG(1412535388, -2014139309, -1644254356, new byte[]{}),
                        StringDecoder.decodeBytesKeyG(1551548283, -39600340, 1523889232, new byte[]{})
                                + ((CommonActivity) context).getCommonApplication().getClientInfo());
                // One of two dimension resources is picked by comparing a decoded number with a
                // fixed constant, and its pixel size is converted with DisplayUtil.pxToDp.
                float dimension = DisplayUtil.pxToDp(context,
                        context.getResources()
                                .getDimensionPixelSize(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-402884747, 2070356632,
                                        new byte[]{}, -2042098729, -243139716)) > 2131165604
                                        ? R.dimen.fragment_bottom_hide_width : R.dimen.fragment_bottom_height));
                LogHelper.logDebugWithTag(TAG,
                        StringDecoder.decodeBytesKeyA(new byte[]{}, 12182901, -423170543) + dimension
                                + StringDecoder.decodeBytesKeyC(499696244, -1316738480, new byte[]{}));
                // The float is widened to double for put; org.json rejects NaN or infinite doubles
                // with JSONException, which would skip the remaining entries.
                outgoingJson.put(StringDecoder.decodeBytesKeyC(2061691977, 718158195, new byte[]{}), dimension);
                float dimension2 = DisplayUtil.pxToDp(context,
                        context.getResources()
                                .getDimensionPixelSize(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1307133493, -113638674,
                                        new byte[]{}, -1038316631, 1972653345)) > 2131166025
                                        ? R.dimen.tablet_dp_550 : R.dimen.tablet_dp_541));
                LogHelper.logDebugWithTag(TAG,
                        StringDecoder.decodeBytesKeyD(new byte[]{}, -574531510, -609008533, -1365800161) + dimension2
                                + StringDecoder.decodeBytesKeyC(499696244, -1316738480, new byte[]{}));
                outgoingJson.put(StringDecoder.decodeBytesKeyO(-1965058529, new byte[]{}, 670975928), dimension2);
                outgoingJson.put(StringDecoder.decodeBytesKeyD(new byte[]{}, 1488859506, 444546477, 1376430037), Build.MODEL);
            }
            catch (JSONException ignored)
            {
            }
            // The object's text is produced through a decoded no-arg method on the JSONObject.
            return (String) outgoingJson.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(outgoingJson,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : index]);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds an Intent with a decoded action, adds an int extra holding value, a String extra
     * holding the context's package name and a String extra holding a String read from Intro's
     * Class object, then starts it through a decoded one-Intent method on the context.
     */
    public static void launchIntro(Context context, int value)
    {
        try
        {
            // All later extras are added to this same intent; the Intent objects returned by those
            // reflective calls are not used.
            Intent intent = new Intent(StringDecoder.decodeBytesKeyD(new byte[]{}, -2057263572, 1018624344, -2118467559));
            String extraName = StringDecoder.decodeBytesKeyH(new byte[]{}, 924983246, -1150098296, 2141235461, -1554873860);
            Class cls = intent.getClass();
            String putExtraName = StringDecoder.decodeBytesKeyO(1636822480, new byte[]{}, 1728272791);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) > 3 ? 3 : 2];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0] = int.class;
            Method putIntMethod = cls.getMethod(putExtraName, parameterTypes);
            Object[] methodArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) <= 3 ? 2 : 3];
            methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = extraName;
            methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0] = value;
            // The (String, int) method is found by decoded name; value is boxed into the argument
            // array and unboxed by invoke.
            Intent intent1 = (Intent) putIntMethod.invoke(intent, methodArgs);
            String extraName2 = StringDecoder.decodeBytesKeyD(new byte[]{}, 1413260945, 390641489, 637798879);
            String packageName = (String) context.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1052813941, new byte[]{}, 232198671, 1177376141),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(context,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            Class cls2 = intent.getClass();
            String putExtraName2 = StringDecoder.decodeBytesKeyO(1636822480, new byte[]{}, 1728272791);
            Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) > 1 ? 2 : 1];
            parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            parameterTypes2[1] = String.class;
            // The (String, String) overload is chosen by the parameter types, and the package name
            // is passed as its value.
            Intent intent2 = (Intent) cls2.getMethod(putExtraName2, parameterTypes2).invoke(intent, extraName2, packageName);
            String extraName3 = StringDecoder.decodeBytesKeyJ(427723637, 971348320, new byte[]{}, -1658934574, -1744943939);
            // Intro.class.getClass() is Class itself, so the decoded no-arg method is looked up on
            // Class and invoked on Intro's Class object, returning a String about that class.
            String introName = (String) Intro.class.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyO(1872210790, new byte[]{}, -2019981475))
                    .invoke(Intro.class);
            Intent intent3 = (Intent) intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyO(1636822480, new byte[]{}, 1728272791), String.class, String.class)
                    .invoke(intent, extraName3, introName);
            // The start call is looked up on the context's runtime class with an Intent parameter;
            // a context lacking such a public method throws NoSuchMethodException into
            // sneakyThrow.
            context.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(-761665289, -2071922936, 1394959037, new byte[]{}), Intent.class)
                    .invoke(context, intent);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns a String from a decoded no-arg telephony method. Unlike getDeviceId, it checks
     * neither the SDK level nor any permission first.
     */
    public static String getDeviceImei(Context context)
    {
        try
        {
            String serviceName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1736016690, -2079947955, 628153570);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method method = cls.getMethod(methodName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
            TelephonyManager telephonyManager = (TelephonyManager) method.invoke(context, args);
            // The argument array length depends on a decoded number; only a zero-length array
            // matches the no-arg method.
            return (String) telephonyManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-1493381472, -1452656249, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(telephonyManager,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : 1]);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the telephony operator text; when the decoded TextUtils-style check on it is true, it
     * rebuilds the text from configuration mcc and mnc. It then maps the result to
     * operatorMarkerF, G or H by searching for markers A to E, logs the chosen value and returns
     * it.
     */
    public static String getOperatorName(Context actContext)
    {
        try
        {
            StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            // Decoded default; it is returned for a null context, a null telephony service or text
            // that matches no marker.
            String retOperator = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            // A null context skips all lookups and goes straight to logging the default.
            if (actContext != null)
            {
                String serviceName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1736016690, -2079947955, 628153570);
                Class cls = actContext.getClass();
                String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
                Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
                Method method = cls.getMethod(methodName, parameterTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
                TelephonyManager telephonyManager = (TelephonyManager) method.invoke(actContext, args);
                // A null telephony service is allowed here and leaves the default in place.
                if (telephonyManager != null)
                {
                    String operator = (String) telephonyManager.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(-512578338, -2002188562, new byte[]{}),
                                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                            .invoke(telephonyManager,
                                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
                    // The static one-CharSequence check lives on a class loaded by decoded name;
                    // the same check is repeated after the fallback.
                    Class<?> textUtilsClass = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1987739872, -6051550));
                    String checkName = StringDecoder.decodeBytesKeyA(new byte[]{}, -1816271273, 250862224);
                    Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                    checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = CharSequence.class;
                    Method checkMethod = textUtilsClass.getMethod(checkName, checkTypes);
                    Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                    checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = operator;
                    // Falls back to the configuration's mcc and mnc
                    if ((Boolean) checkMethod.invoke(null, checkArgs))
                    {
                        // Both Resources and Configuration come through decoded no-arg methods on
                        // the context.
                        Resources resources = (Resources) actContext.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyL(934850931, 488737489, 1492963326, -2017726132, new byte[]{}))
                                .invoke(actContext);
                        Configuration configuration = (Configuration) resources.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(963815221, 1639606366, -1822382601, new byte[]{}))
                                .invoke(resources);
                        StringBuilder builder = new StringBuilder();
                        // mcc and mnc are each turned into text by a static one-int method and
                        // joined with no separator; for example, mcc 450 and mnc 5 produce the
                        // text for 450 followed directly by the text for 5.
                        int mcc = configuration.mcc;
                        String mccString = (String) Class.forName(StringDecoder.decodeBytesKeyE(142710244, new byte[]{}, 1407283528, 1229312791))
                                .getMethod(StringDecoder.decodeBytesKeyL(-1794574666, -1733758952, 1661654734, 374905979, new byte[]{}), int.class)
                                .invoke(null, mcc);
                        StringBuilder builder1 = (StringBuilder) builder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784), String.class)
                                .invoke(builder, mccString);
                        int mnc = configuration.mnc;
                        String mncString = (String) Class.forName(StringDecoder.decodeBytesKeyE(142710244, new byte[]{}, 1407283528, 1229312791))
                                .getMethod(StringDecoder.decodeBytesKeyL(-1794574666, -1733758952, 1661654734, 374905979, new byte[]{}), int.class)
                                .invoke(null, mnc);
                        StringBuilder builder2 = (StringBuilder) builder1.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784), String.class)
                                .invoke(builder1, mncString);
                        // The joined text replaces operator; it is tested again by the same check
                        // before the marker search.
                        operator = (String) builder2.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{})).invoke(builder2);
                    }
                    // If the check is still true, the marker search is skipped and retOperator
                    // stays the default.
                    if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1987739872, -6051550))
                            .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1816271273, 250862224), CharSequence.class)
                            .invoke(null, operator))
                    {
                        // Each test uses a one-String method returning an int, treating -1 as not
                        // found; marker A is checked first, and finding it returns F.
                        if (((Integer) operator.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyK(-246773262, 264147225, 670925328, new byte[]{}, -1530667631), String.class)
                                .invoke(operator, operatorMarkerA)).intValue() != -1)
                        {
                            // F is returned only for marker A, whatever else the text contains.
                            retOperator = operatorMarkerF;
                        }
                        else
                        {
                            // Finding C, D or B, in that order, gives G; only when none of them is
                            // found is E tried.
                            if (((Integer) operator.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyK(-246773262, 264147225, 670925328, new byte[]{}, -1530667631), String.class)
                                    .invoke(operator, operatorMarkerC)).intValue() == -1)
                            {
                                if (((Integer) operator.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyK(-246773262, 264147225, 670925328, new byte[]{}, -1530667631), String.class)
                                        .invoke(operator, operatorMarkerD)).intValue() == -1)
                                {
                                    if (((Integer) operator.getClass()
                                            .getMethod(StringDecoder.decodeBytesKeyK(-246773262, 264147225, 670925328, new byte[]{}, -1530667631), String.class)
                                            .invoke(operator, operatorMarkerB)).intValue() == -1)
                                    {
                                        if (((Integer) operator.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyK(-246773262, 264147225, 670925328, new byte[]{}, -1530667631), String.class)
                                                .invoke(operator, operatorMarkerE)).intValue() != -1)
                                        {
                                            // H requires marker E and the absence of A, C, D and
                                            // B.
                                            retOperator = operatorMarkerH;
                                        }
                                    }
                                    else
                                    {
                                        retOperator = operatorMarkerG;
                                    }
                                }
                                else
                                {
                                    retOperator = operatorMarkerG;
                                }
                            }
                            else
                            {
                                retOperator = operatorMarkerG;
                            }
                        }
                    }
                }
            }
            // The log line is a decoded prefix plus the chosen value, appended reflectively and
            // sent to LogHelper.logMessage.
            StringBuilder logSb = new StringBuilder();
            String logPrefix = StringDecoder.decodeBytesKeyL(-1009609797, -1081912531, -715522710, 1163907732, new byte[]{});
            StringBuilder logSb1 = (StringBuilder) logSb.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784), String.class)
                    .invoke(logSb, logPrefix);
            StringBuilder logSb2 = (StringBuilder) logSb1.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1540053692, new byte[]{}, -728610714, -690417784), String.class)
                    .invoke(logSb1, retOperator);
            LogHelper.logMessage((String) logSb2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(842055055, 417181075, 1285377490, new byte[]{})).invoke(logSb2));
            // Returns the chosen marker or the default, never the raw operator text.
            return retOperator;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Walks every network interface and returns the host address of the first non-loopback address
     * matching the version: 1 for an Inet4Address, 2 for an Inet6Address. Any other version, or no
     * match, gives the decoded default.
     */
    public static String getIpAddress(int version)
    {
        try
        {
            // Decoded default, returned when nothing matches or a SocketException occurs.
            String ipAddress = StringDecoder.decodeBytesKeyE(2065452383, new byte[]{}, 1891479868, 450106646);
            int index = 1;
            try
            {
                // Interfaces are returned in the order the platform enumerates them, so "first"
                // depends on that order.
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements())
                {
                    Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                    while (inetAddresses.hasMoreElements())
                    {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        // Loopback addresses are skipped for both versions, whatever else matches.
                        if (!inetAddress.isLoopbackAddress())
                        {
                            // Any version other than 1 or 2 falls through to continue for every
                            // address, so the loops run to the end and the default is returned.
                            if (version != 1)
                            {
                                if (version != 2 || !(inetAddress instanceof Inet6Address))
                                {
                                    continue;
                                }
                                // For scoped IPv6 addresses, Inet6Address.getHostAddress includes
                                // a "%" scope suffix; toString() on the String returns it
                                // unchanged.
                                return inetAddress.getHostAddress().toString();
                            }
                            if (inetAddress instanceof Inet4Address)
                            {
                                return inetAddress.getHostAddress().toString();
                            }
                        }
                    }
                }
            }
            catch (SocketException ex)
            {
                // Runs a decoded no-arg method on the exception and falls through to the default;
                // an address found before the failure is not returned.
                ex.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-391389280, new byte[]{}, -858096909, 1007701652),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                        .invoke(ex,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index]);
            }
            return ipAddress;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the line number through a decoded telephony method. A non-null value that differs from
     * the decoded default is returned, trimmed through a prefix rule; otherwise it returns
     * MessengerPrefs' stored value when ReflectiveConfig.sdkFlagHigh is set, or the decoded
     * default.
     */
    @SuppressLint("MissingPermission")
    public static String getLine1Number(Context context)
    {
        try
        {
            // A failed permission check returns the decoded default before the telephony service
            // is fetched.
            if (!PermissionHelper.checkSelfPermissionCompat(context,
                    StringDecoder.decodeBytesKeyL(783462524, -1649376492, -59998369, 774306699, new byte[]{})))
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            String serviceName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1736016690, -2079947955, 628153570);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method ctxGetMethod = cls.getMethod(methodName, parameterTypes);
            Object[] ctxGetArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            ctxGetArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
            TelephonyManager telephonyManager = (TelephonyManager) ctxGetMethod.invoke(context, ctxGetArgs);
            // The number may be null; null and the default both lead to the fallback below.
            String number = (String) telephonyManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1299273803, -1767406052, new byte[]{}, 1968022979, -1989396011),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(telephonyManager,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]);
            if (number != null)
            {
                String defaultValue = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
                Class numberCls = number.getClass();
                String equalsName = StringDecoder.decodeBytesKeyJ(-1741196013, 125239526, new byte[]{}, 1698715659, 1076897732);
                Class[] equalsTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                equalsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = Object.class;
                Method equalsMethod = numberCls.getMethod(equalsName, equalsTypes);
                Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                equalsArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = defaultValue;
                // Equality against the decoded default is tested through a reflective one-Object
                // method found by decoded name.
                if (!(Boolean) equalsMethod.invoke(number, equalsArgs))
                {
                    String prefix = StringDecoder.decodeBytesKeyC(-1410801731, 331462406, new byte[]{});
                    // The prefix test uses a one-String boolean method with a decoded prefix; only
                    // matching numbers are changed.
                    if ((Boolean) number.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(-1751805459, -103509183, new byte[]{}), String.class)
                            .invoke(number, prefix))
                    {
                        // A two-int method with 0 and 3 takes the number's first three characters,
                        // which become the text to replace.
                        String substring = (String) number.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -957481518, -1230870166, 375326329), int.class, int.class)
                                .invoke(number, 0, 3);
                        String replacement = StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460);
                        // A (CharSequence, CharSequence) method swaps that three-character text
                        // for a decoded replacement, and the result is returned.
                        number = (String) number.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 11008362, -1437166901, 1819911681, 2106930668),
                                        CharSequence.class, CharSequence.class)
                                .invoke(number, substring, replacement);
                    }
                    return number;
                }
            }
            // The fallback depends on ReflectiveConfig.sdkFlagHigh at call time, not on why the
            // telephony value was unusable.
            if (ReflectiveConfig.sdkFlagHigh)
            {
                number = MessengerPrefs.getInstance().getStringR(context);
            }
            else
            {
                number = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            return number;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same rules as getLine1Number, except that the number comes from
     * PhoneNumberHelper.getInstance().getMyPhoneNumber2() instead of the telephony service, and
     * the substring bounds come from decoded numbers.
     */
    @SuppressLint("MissingPermission")
    public static String getNumberFromSession(Context context)
    {
        try
        {
            if (!PermissionHelper.checkSelfPermissionCompat(context,
                    StringDecoder.decodeBytesKeyL(783462524, -1649376492, -59998369, 774306699, new byte[]{})))
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            // The permission check guards this path too, even though no telephony call is made.
            String number = PhoneNumberHelper.getInstance().getMyPhoneNumber2();
            if (number != null)
            {
                String defaultValue = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
                Class numberCls = number.getClass();
                String equalsName = StringDecoder.decodeBytesKeyJ(-1741196013, 125239526, new byte[]{}, 1698715659, 1076897732);
                Class[] equalsTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                equalsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = Object.class;
                Method equalsEmptyMethod = numberCls.getMethod(equalsName, equalsTypes);
                Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                equalsArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = defaultValue;
                if (!(Boolean) equalsEmptyMethod.invoke(number, equalsArgs))
                {
                    int endIndex = 3;
                    String prefix = StringDecoder.decodeBytesKeyC(-1410801731, 331462406, new byte[]{});
                    Class numberCls2 = number.getClass();
                    String startsWithName = StringDecoder.decodeBytesKeyC(-1751805459, -103509183, new byte[]{});
                    Class[] startsWithTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                    startsWithTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
                    Method startsWithMethod = numberCls2.getMethod(startsWithName, startsWithTypes);
                    Object[] startsWithArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
                    startsWithArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = prefix;
                    if ((Boolean) startsWithMethod.invoke(number, startsWithArgs))
                    {
                        // The bounds are start 1 or 0 and end 2 or 3, all picked by decoded
                        // numbers, whereas getLine1Number always uses 0 and 3.
                        int substringStart = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0;
                        int substringEnd = Integer.parseInt(StringDecoder.decodeBytesKeyK(-1082536786, 803288493, -2026458381, new byte[]{},
                                -1966095582)) <= 2 ? 2 : endIndex;
                        String substring = (String) number.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -957481518, -1230870166, 375326329), int.class, int.class)
                                .invoke(number, substringStart, substringEnd);
                        String replacement = StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460);
                        number = (String) number.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 11008362, -1437166901, 1819911681, 2106930668),
                                        CharSequence.class, CharSequence.class)
                                .invoke(number, substring, replacement);
                    }
                    return number;
                }
            }
            // Same fallback as getLine1Number: the stored value from MessengerPrefs when the flag
            // is set, otherwise the decoded default.
            if (ReflectiveConfig.sdkFlagHigh)
            {
                number = MessengerPrefs.getInstance().getStringR(context);
            }
            else
            {
                number = StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            return number;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the decoded default from SDK 29 on, or when the permission check fails; otherwise it
     * returns the SIM serial String from a decoded telephony method, which may be null.
     */
    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber(Context context)
    {
        try
        {
            int sdk = Build.VERSION.SDK_INT;
            int index = 0;
            // The SDK check comes before the permission check, so from SDK 29 on the permission is
            // never queried.
            if (sdk >= 29)
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            // Permission is asked for the same decoded name that the other identifier methods use.
            if (!PermissionHelper.checkSelfPermissionCompat(context,
                    StringDecoder.decodeBytesKeyL(783462524, -1649376492, -59998369, 774306699, new byte[]{})))
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            String serviceName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1736016690, -2079947955, 628153570);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method ctxGetMethod = cls.getMethod(methodName, parameterTypes);
            Object[] ctxGetArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            ctxGetArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
            TelephonyManager telephonyManager = (TelephonyManager) ctxGetMethod.invoke(context, ctxGetArgs);
            // The argument array is zero-length unless a decoded number is above 1; in that case
            // index 0 would still give length 0.
            return (String) telephonyManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(-11889237, -419122035, 1105932526, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(telephonyManager,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : index]);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Fetches the vibrator service through the reflective one-String lookup and calls its one-long
     * method with interval.
     */
    @Deprecated
    public static void vibrate(Context context, long interval)
    {
        try
        {
            String serviceName = StringDecoder.decodeBytesKeyA(new byte[]{}, 762230641, -1809693199);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            int index = 1;
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method ctxGetMethodOne = cls.getMethod(methodName, parameterTypes);
            Object[] ctxGetArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            ctxGetArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
            // A null service makes vb.getClass() throw NullPointerException into sneakyThrow.
            Vibrator vb = (Vibrator) ctxGetMethodOne.invoke(context, ctxGetArgs);
            Class vbCls = vb.getClass();
            String vibrateName = StringDecoder.decodeBytesKeyI(-601409021, new byte[]{}, 751992793, -1524854982, -339050532);
            Class[] vibrateTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            vibrateTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = long.class;
            // The method must accept a primitive long; interval is boxed into the argument array
            // and unboxed by invoke.
            Method vibrateMethod = vbCls.getMethod(vibrateName, vibrateTypes);
            Object[] vibrateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            vibrateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) <= 1 ? 0 : index] = interval;
            vibrateMethod.invoke(vb, vibrateArgs);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Calls the vibrator's (long[], int) method with the given pattern and a repeat value of -1 or
     * -2, chosen by a decoded number.
     */
    @Deprecated
    public static void vibratePattern(Context context, long[] time)
    {
        try
        {
            String serviceName = StringDecoder.decodeBytesKeyA(new byte[]{}, 762230641, -1809693199);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            byte[] keyBytes = new byte[1];
            int index = 0;
            keyBytes[0] = 83;
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, keyBytes)) > 0
                    ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method ctxGetMethodOne = cls.getMethod(methodName, parameterTypes);
            Object[] ctxGetArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            ctxGetArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
            Vibrator vb = (Vibrator) ctxGetMethodOne.invoke(context, ctxGetArgs);
            // The repeat value is picked once per call from a decoded comparison; the pattern
            // array is passed through unchanged.
            int loop = Integer.parseInt(StringDecoder.decodeBytesKeyI(1467755980, new byte[]{}, 85158712, 556516271, -1485660186)) > -2
                    ? -1 : -2;
            Class vbCls = vb.getClass();
            String vibrateName = StringDecoder.decodeBytesKeyI(-601409021, new byte[]{}, 751992793, -1524854982, -339050532);
            Class[] vibrateTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) > 3 ? 3 : 2];
            vibrateTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = long[].class;
            vibrateTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0] = int.class;
            // getMethod needs a two-slot array with long[] then int; the size rule and the slot
            // indices all come from decoded numbers.
            Method vibrateMethod = vbCls.getMethod(vibrateName, vibrateTypes);
            Object[] vibrateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -997768696, 81100391)) > 1 ? 2 : 1];
            vibrateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : index] = time;
            vibrateArgs[1] = loop;
            vibrateMethod.invoke(vb, vibrateArgs);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the decoded default from SDK 29 on or without permission; otherwise it returns a
     * String from a decoded telephony method, which may be null.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context)
    {
        try
        {
            int sdk = Build.VERSION.SDK_INT;
            int index = 0;
            // getDeviceUuid and getUniqueDeviceId both concatenate this result, so from SDK 29 on
            // their device part is built from this default.
            if (sdk >= 29)
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            if (!PermissionHelper.checkSelfPermissionCompat(context,
                    StringDecoder.decodeBytesKeyL(783462524, -1649376492, -59998369, 774306699, new byte[]{})))
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            String serviceName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1736016690, -2079947955, 628153570);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method ctxGetMethod = cls.getMethod(methodName, parameterTypes);
            Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
            TelephonyManager telephonyManager = (TelephonyManager) ctxGetMethod.invoke(context, getArgs);
            // The no-arg method is matched through a zero-length array whose length depends on a
            // decoded number.
            return (String) telephonyManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(-1235907964, 1209134630, 2018378306, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(telephonyManager,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : index]);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same guards as getDeviceId (the SDK 29 check, then permission), with another decoded
     * telephony method whose String result may be null.
     */
    @SuppressLint("MissingPermission")
    public static String getSubscriberId(Context context)
    {
        try
        {
            int sdk = Build.VERSION.SDK_INT;
            int index = 0;
            if (sdk >= 29)
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            if (!PermissionHelper.checkSelfPermissionCompat(context,
                    StringDecoder.decodeBytesKeyL(783462524, -1649376492, -59998369, 774306699, new byte[]{})))
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            String serviceName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1736016690, -2079947955, 628153570);
            Class cls = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1280808233, new byte[]{}, 1208682380, -225144536);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = String.class;
            Method ctxGetMethod = cls.getMethod(methodName, parameterTypes);
            Object[] ctxGetArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188, new byte[]{})) > 0 ? 1 : 0];
            ctxGetArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0] = serviceName;
            TelephonyManager telephonyManager = (TelephonyManager) ctxGetMethod.invoke(context, ctxGetArgs);
            // Returns the method's String directly, with no fallback for null.
            return (String) telephonyManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(986587076, 1450490553, new byte[]{}, -665656926),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(telephonyManager,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : index]);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns getSimSerialNumber's value when it is non-null and its length reaches a threshold of
     * 1 or 0, chosen by a decoded number; otherwise it returns a separate decoded fallback.
     */
    @SuppressLint("MissingPermission")
    public static String getValidSimSerial(Context context)
    {
        try
        {
            boolean hasPermission = PermissionHelper.checkSelfPermissionCompat(context,
                    StringDecoder.decodeBytesKeyL(783462524, -1649376492, -59998369, 774306699, new byte[]{}));
            int index = 0;
            if (!hasPermission)
            {
                return StringDecoder.decodeBytesKeyA(new byte[0], 384217099, -140305499);
            }
            // getSimSerialNumber repeats the permission check and adds the SDK 29 check, so its
            // own default can reach the length test below.
            String simSerialNumber = getSimSerialNumber(context);
            // Length comes from a decoded no-arg method on the String; null short-circuits the &&
            // before any reflection.
            if (simSerialNumber != null && ((Integer) simSerialNumber.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(67591353, new byte[]{}, 199430565, -1797675331),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0])
                    .invoke(simSerialNumber,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1299150189, 789402460)) > 1 ? 1 : 0]))
                    .intValue() >= (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1561101193, 1258921066, -84214735, -1388291188,
                    new byte[]{})) > 0 ? 1 : index))
            {
                return simSerialNumber;
            }
            // This fallback uses a different decoded string from the default returned on a failed
            // permission check.
            return StringDecoder.decodeBytesKeyD(new byte[]{}, 1844087853, -1727376952, -1576291292);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so no conversion happens and the original
        // Throwable propagates as is. Exceptions from reflected calls arrive as the
        // InvocationTargetException wrapper, not as the underlying exception.
        throw (T) thrown;
    }
}
