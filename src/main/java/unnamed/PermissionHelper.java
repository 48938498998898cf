/*
 * Checks runtime permissions and keeps a process-wide map of per-key maps, reaching platform
 * classes, method names and HashMap methods through StringDecoder and reflection. Array lengths,
 * slot indices, loop start indices and returned booleans all come from decoded strings parsed as
 * integers and compared with thresholds. The permission checks resolve a static method by name,
 * pass it a Context or Activity and a permission string, and read its result. The cache methods
 * share sCache, create it lazily, and use no synchronization, so concurrent callers touch the same
 * map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Runtime permission checks done through reflection, plus a static cache of
 * per-key maps.
 * <p>
 * Array sizes and argument positions are resolved from decoded values at runtime.
 * </p>
 */
public class PermissionHelper {
    /**
     * Stays null until the first cache method or checkPermissionMap-independent cache call creates
     * it; holds entry maps by reference, so callers that mutate a returned entry change the cached
     * one.
     */
    private static HashMap<String, HashMap<String, Object>> sCache;

    /**
     * Returns one Boolean per permission plus one combined entry stored after the loop under a
     * decoded key. On SDK below 23 nothing is added and the map comes back empty. A permission
     * string equal to that decoded key would have its entry overwritten by the combined flag.
     */
    public static HashMap<String, Boolean> checkPermissionMap(Context context, String[] permissions) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, Boolean> hashMap = new HashMap<>();
        // The combined flag starts from a decoded comparison; only the denied branch changes it
        // afterwards.
        boolean allPermissionsGranted = Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0;
        if (Build.VERSION.SDK_INT >= 23) {
            int length = permissions.length;
            int i = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0;
            // Every iteration repeats the class lookup, method lookup and argument setup, since
            // nothing is cached between iterations.
            for (; i < length; i++) {
                String permission = permissions[i];
                Class<?> permissionClass = Class.forName(StringDecoder.decodeBytesKeyE(1390496703, new byte[]{}, -314768265, -1901840284));
                String methodName = StringDecoder.decodeBytesKeyB(1526924405, new byte[]{}, -1098026769);
                // The two type slots must end up distinct and in (Context, String) order, or
                // getMethod throws NoSuchMethodException; both indices depend on decoded
                // comparisons.
                Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) > 1 ? 2 : 1];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = Context.class;
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0] = String.class;
                Method mPerm_checkSelfPermission = permissionClass.getMethod(methodName, paramTypes);
                // The argument array uses a threshold of 3, unlike paramTypes; its slot indices
                // reuse the same decoded comparisons as the type slots so argument order matches
                // the signature.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) > 3 ? 3 : 2];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = context;
                args[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0] = permission;
                // A result of exactly 0 is treated as granted; any other integer takes the else
                // branch.
                if (((Integer) mPerm_checkSelfPermission.invoke(null, args)).intValue() == 0) {
                    boolean granted = Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0;
                    // The Boolean stored in the map is produced by a static call on a decoded
                    // class that takes one boolean, rather than by plain autoboxing.
                    Class<?> wrapperClass = Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, 1224406945, 1065580049, -727924686, 214274446));
                    String wrapperMethodName = StringDecoder.decodeBytesKeyK(-1979271253, 1144569298, 1712563404, new byte[]{}, -1061372771);
                    Class<?>[] wrapperParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0];
                    wrapperParamTypes[0] = boolean.class;
                    Boolean value = (Boolean) wrapperClass.getMethod(wrapperMethodName, wrapperParamTypes).invoke(null, granted);
                    // The map write is itself a reflective call on hashMap with two Object
                    // parameters, given the permission and the Boolean.
                    hashMap.getClass().getMethod(StringDecoder.decodeBytesKeyL(1798333605, 1803531763, 826657696, 1369552186, new byte[]{}), Object.class, Object.class).invoke(hashMap, permission, value);
                } else {
                    // Using &= with false clears the combined flag on the first non-zero result
                    // and keeps it cleared for the rest of the loop.
                    allPermissionsGranted &= false;
                    Boolean value = (Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, 1224406945, 1065580049, -727924686, 214274446)).getMethod(StringDecoder.decodeBytesKeyK(-1979271253, 1144569298, 1712563404, new byte[]{}, -1061372771), Boolean.TYPE).invoke(null, false);
                    hashMap.getClass().getMethod(StringDecoder.decodeBytesKeyL(1798333605, 1803531763, 826657696, 1369552186, new byte[]{}), Object.class, Object.class).invoke(hashMap, permission, value);
                }
            }
            // Runs after the loop, so the combined value reflects every permission checked from
            // the decoded start index onward.
            String key = StringDecoder.decodeBytesKeyK(647360372, -611797489, 1537504154, new byte[]{}, 484280962);
            Boolean value = (Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, 1224406945, 1065580049, -727924686, 214274446)).getMethod(StringDecoder.decodeBytesKeyK(-1979271253, 1144569298, 1712563404, new byte[]{}, -1061372771), Boolean.TYPE).invoke(null, allPermissionsGranted);
            hashMap.getClass().getMethod(StringDecoder.decodeBytesKeyL(1798333605, 1803531763, 826657696, 1369552186, new byte[]{}), Object.class, Object.class).invoke(hashMap, key, value);
        }
        return hashMap;
    }

    /**
     * Single-permission form of the same reflective check: a result of 0 returns one decoded
     * comparison and any other result returns another. Below SDK 23 it returns a decoded
     * comparison without calling anything.
     */
    public static boolean hasPermission(Context context, String permission) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 23) {
            Class<?> permissionClass = Class.forName(StringDecoder.decodeBytesKeyE(1390496703, new byte[]{}, -314768265, -1901840284));
            String methodName = StringDecoder.decodeBytesKeyB(1526924405, new byte[]{}, -1098026769);
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = Context.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0] = String.class;
            Method mPerm_checkSelfPermission = permissionClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = context;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0] = permission;
            // Both branches return decoded comparisons, so the meaning of granted and denied rests
            // on the decoded values.
            return ((Integer) mPerm_checkSelfPermission.invoke(null, args)).intValue() == 0 ? Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 : Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1;
        }
        return Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0;
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> getCacheEntry(String key) {
        try {
            // Creates the map on first use so a lookup before any put does not fail on null.
            if (sCache == null) {
                sCache = new HashMap<>();
            }
            Class<?> cacheClass = sCache.getClass();
            String methodName = StringDecoder.decodeBytesKeyG(-484928663, -511830355, -1841605852, new byte[]{});
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = Object.class;
            Method mCache_get = cacheClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) <= 1 ? 0 : 1] = key;
            return (HashMap<String, Object>) mCache_get.invoke(sCache, args);
        } catch (Throwable t) {
            // sneakyThrow always throws; the throw keyword only gives the compiler a terminating
            // statement for the catch block.
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores entry under key by reference through a reflective two-Object call; a second put with
     * the same key goes through the same call on the same map. Reflection failures propagate as
     * checked exceptions to the caller.
     */
    public static void putCacheEntry(String key, HashMap<String, Object> entry) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (sCache == null) {
            sCache = new HashMap<>();
        }
        Class<?> cacheClass = sCache.getClass();
        String methodName = StringDecoder.decodeBytesKeyL(1798333605, 1803531763, 826657696, 1369552186, new byte[]{});
        // The type array length threshold is 3 while the argument array below uses 1; the slot
        // indices are shared so key and entry line up with the two Object parameters.
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) <= 3 ? 2 : 3];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0] = Object.class;
        Method mCache_put = cacheClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = key;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) <= 0 ? 0 : 1] = entry;
        mCache_put.invoke(sCache, args);
    }

    /**
     * Removes key through a reflective one-Object call on sCache.
     */
    public static void removeCacheEntry(String key) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A null cache can hold no entries, so it is created empty and the method returns without
        // any reflective call.
        if (sCache == null) {
            sCache = new HashMap<>();
            return;
        }
        Class<?> cacheClass = sCache.getClass();
        String methodName = StringDecoder.decodeBytesKeyK(1205037377, -265091380, 519029361, new byte[]{}, 675459729);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = Object.class;
        Method mCache_remove = cacheClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) <= 1 ? 0 : 1] = key;
        mCache_remove.invoke(sCache, args);
    }

    /**
     * Scans results and returns one decoded comparison at the first non-zero value, another if
     * none is found. An empty array skips the loop and reaches the final return; a null array
     * throws NullPointerException on length.
     */
    public static boolean allGranted(int[] iArr) {
        int length = iArr.length;
        // The start index is a byte chosen by a decoded comparison, so index 0 is skipped when
        // that comparison holds.
        for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? (byte) 1 : (byte) 0; i < length; i++) {
            if (iArr[i] != 0) {
                return Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1;
            }
        }
        return Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0;
    }

    /**
     * Returns a decoded comparison as soon as the reflective static call for one permission yields
     * true, otherwise a different decoded comparison after the loop. Unlike the Context-based
     * checks, the looked-up method takes (Activity, String), and its class and method name come
     * from other decoded strings.
     */
    public static boolean anyPermissionGranted(CommonActivity commonActivity, String[] permissions) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0;
        for (; i < permissions.length; i++) {
            String permission = permissions[i];
            Class<?> permissionClass = Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -873441619, 341051659, 1754379467));
            String methodName = StringDecoder.decodeBytesKeyI(-35354704, new byte[]{}, -201056548, 1060003599, 1462977773);
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = Activity.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0] = String.class;
            Method method = permissionClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = commonActivity;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0] = permission;
            // The result is unboxed as Boolean, so a null return from the invoked method throws
            // NullPointerException here.
            if ((Boolean) method.invoke(null, args)) {
                return Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0;
            }
        }
        return Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1;
    }

    /**
     * Above SDK 29 the permission is first compared against a decoded string; on a match a
     * different decoded string is checked in its place, otherwise the permission is checked
     * unchanged. The returned boolean is simply whether the reflective check gives 0.
     */
    public static boolean checkSelfPermissionCompat(Context context, String permission) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String string;
        if (Build.VERSION.SDK_INT > 29) {
            String candidate = StringDecoder.decodeBytesKeyC(new byte[]{}, -176649451, -897058093);
            // candidate is a String, so the comparison method is resolved on String's class and
            // called with the permission as its single Object argument.
            Class<?> candidateClass = candidate.getClass();
            String compareName = StringDecoder.decodeBytesKeyJ(-1700183362, 858138739, new byte[]{}, 1717069254, -729165077);
            Class<?>[] compareTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0];
            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = Object.class;
            Method compareMethod = candidateClass.getMethod(compareName, compareTypes);
            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0];
            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = permission;
            // The call's Boolean result is unboxed; only true swaps the permission for the decoded
            // replacement.
            if ((Boolean) compareMethod.invoke(candidate, compareArgs)) {
                string = StringDecoder.decodeBytesKeyI(-887133757, new byte[]{}, 361551361, 1256195162, 866353089);
            } else {
                string = permission;
            }
        } else {
            string = permission;
        }
        // The class is resolved from the same decoded string as in anyPermissionGranted, but the
        // method name matches the one used with the Context-based checks.
        Class<?> permissionClass = Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -873441619, 341051659, 1754379467));
        String methodName = StringDecoder.decodeBytesKeyB(1526924405, new byte[]{}, -1098026769);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = Context.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0] = String.class;
        Method mPerm_checkSelfPermission = permissionClass.getMethod(methodName, paramTypes);
        // Here the argument array shares the threshold of 1 with paramTypes, so both arrays are
        // sized by the same comparison.
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(861190617, 478304897, -1052515221, -1261876232, new byte[]{})) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-920452593, 978322071, new byte[]{}, -944757016, -1039927614)) > 1 ? 1 : 0] = context;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyF(1326344044, -1027135473, new byte[]{-108}, -872155934)) > 0 ? 1 : 0] = string;
        int intValue = ((Integer) mPerm_checkSelfPermission.invoke(null, args)).intValue();
        return intValue == 0;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged,
        // including checked exceptions; no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
