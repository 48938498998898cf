/*
 * Holds the data for opening one screen. The target activity class, path, launch arguments and
 * extras bundle are fixed at construction. The URL, title, subtitle and footer can be set
 * afterwards. The extras bundle is held by reference: getPageMode and getExtras read it, and the
 * two long-value methods work on it in place. Those two methods reach the bundle through
 * reflection, each passing a key from the same StringDecoder call.
 */
package unnamed;

import android.os.Bundle;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityRoute {
    private final String tag;
    private String url;
    private Class<? extends CommonActivity> activityClass;
    private Bundle arguments;
    private String path;
    private Bundle extras;

    private String title;
    private String subtitle;
    private String footer;

    /**
     * Only stores references, and extras may be null. putExtraLong then creates the bundle, while
     * getExtraLong treats a missing bundle as 0.
     */
    public ActivityRoute(String url, Class<? extends CommonActivity> activityClass, Bundle arguments, String path, Bundle extras) {
        tag = ActivityRoute.class.getSimpleName();
        this.url = url;
        this.activityClass = activityClass;
        this.arguments = arguments;
        this.path = path;
        this.extras = extras;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public Class<? extends CommonActivity> getActivityClass() {
        return activityClass;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public String getPath() {
        return path;
    }

    /** The page's mode from its extras ("N" keeps HandMainActivity from sending page scripts), or null. */
    public String getPageMode() {
        return extras == null ? null : extras.getString("mode");
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setUrl(String value) {
        url = value;
    }

    public String getUrl() { return url; }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String value) {
        subtitle = value;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String value) {
        footer = value;
    }

    // stores the value in the extras bundle, creating the bundle if needed
    public void putExtraLong(long value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if(extras==null) extras = new Bundle();

        // getExtraLong builds its key with the identical StringDecoder call, so both methods pass
        // the same key string.
        String key = StringDecoder.decodeBytesKeyG(-1060105304,1461989953,1474012435,new byte[]{});
        Class bundleClass = extras.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{},-1889784188,-323293414);
        // The array length and the slots for String and long come from integers parsed out of
        // StringDecoder results.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(154508397, 1230805335, new byte[]{76}, 1754308184, 971368811))
                <= 3 ? 2 : 3];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1287422815, -1334404252, -1233957844, new byte[]{-96}, -850985235)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-419088613, 1972073746, new byte[]{99})) > 0 ? 1 : 0] = long.class;
        // getMethod needs a public method on the bundle's runtime class with exactly this name and
        // these parameter types, and throws NoSuchMethodException when none matches.
        Method method = bundleClass.getMethod(methodName, paramTypes);
        // The argument slots use the same index expressions as the type slots, so the key sits
        // beside String.class and the value beside long.class. invoke unboxes the value back to a
        // primitive long.
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(154508397, 1230805335, new byte[]{76}, 1754308184, 971368811))
                > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(1287422815, -1334404252, -1233957844, new byte[]{-96}, -850985235)) > 1 ? 1 : 0] = key;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyC(-419088613, 1972073746, new byte[]{99})) <= 0 ? 0 : 1] = value;
        // An exception thrown inside the bundle method comes out wrapped in
        // InvocationTargetException and is passed on to the caller.
        method.invoke(extras, args);
    }

    public long getExtraLong() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // With no bundle there is nothing to read, so 0 is returned without any reflective call.
        if(extras==null) return 0;

        String key = StringDecoder.decodeBytesKeyG(-1060105304,1461989953,1474012435,new byte[]{});
        Class bundleClass = extras.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{},1551273720,2114490852);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(154508397, 1230805335, new byte[]{76}, 1754308184, 971368811))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1287422815, -1334404252, -1233957844, new byte[]{-96}, -850985235)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-419088613, 1972073746, new byte[]{99})) > 0 ? 1 : 0] = long.class;
        Method method = bundleClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(154508397, 1230805335, new byte[]{76}, 1754308184, 971368811))
                > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(1287422815, -1334404252, -1233957844, new byte[]{-96}, -850985235)) > 1 ? 1 : 0] = key;
        // The long argument passed alongside the key is fixed at 0L.
        args[Integer.parseInt(StringDecoder.decodeBytesKeyC(-419088613, 1972073746, new byte[]{99})) <= 0 ? 0 : 1] = 0L;
        // The invoked method's return value is cast to Long and unboxed into the primitive result.
        return (Long) method.invoke(extras, args);
    }
}
