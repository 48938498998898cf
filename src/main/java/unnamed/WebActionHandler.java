/*
 * Decides from runtime permissions whether an action, with its callback, params and origin, may go
 * ahead. shouldProceed asks the superclass first; if that returns false, it checks each configured
 * permission through PermissionHelper and collects the ones not granted. When any are missing, it
 * stores the four inputs in a cache entry, makes a reflective static call with the activity and
 * the denied names, and returns false. The activity and the permission array set by a constructor
 * are what the check reads.
 */
package unnamed;

import android.app.Activity;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class WebActionHandler extends PermissionRequester {

    public static final int FLAG_NONE = 0;

    private HashMap<String, HashMap<String, Object>> paramCache = null;



    /**
     * With an empty permission array, the loop in shouldProceed has nothing to check.
     */
    public WebActionHandler(CommonActivity activity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        setActivity(activity);
        setPermissions(new String[]  {
        });
    }

    public WebActionHandler(CommonActivity activity, String[] permissions) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        setActivity(activity);
        setPermissions(permissions);
    }

    @Override
    public boolean shouldProceed(String action, String callback, JSONObject params, String origin) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // When the superclass check passes, the answer comes from comparing an integer parsed from
        // a StringDecoder result with 0, and no permission work is done.
        if(super.shouldProceed(action, callback, params, origin)) {
            return Integer.parseInt(StringDecoder.decodeBytesKeyG(-643323071, -1169487476, -2110913194, new byte[]{-64}))>0;
        }

        /* begin check permissions */
        HashMap<String, Boolean> permissionCache = PermissionHelper.checkPermissionMap(activity, permissions); //permission granted list
        ArrayList<String>deniedPermissions = new ArrayList<>(); //permission denied list

        int length = permissions.length;
        int i;
        // The loop starts at 0 or 1 depending on a parsed StringDecoder integer. Starting at 1
        // skips the first permission.
        if (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1451257616, -1750679113)) > 1) {
            i = 1;
        } else {
            i = 0;
        }
        for (; i < length; i++) {
            String permission = permissions[i];
            // Each permission's entry is read from the map by a reflective one-argument call with
            // the permission as an Object key. The type and argument arrays are sized and indexed
            // by the same parsed integers.
            Class mapClass = permissionCache.getClass();
            String lookupName = StringDecoder.decodeBytesKeyB(-1817930635, new byte[]{}, -452929983);
            Class[] lookupTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-643323071, -1169487476, -2110913194, new byte[]{-64})) > 0
                    ? 1 : 0];
            lookupTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1451257616, -1750679113)) > 1 ? 1 : 0] = Object.class;
            Method lookup = mapClass.getMethod(lookupName, lookupTypes);
            Object[] lookupArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-643323071, -1169487476, -2110913194, new byte[]{-64}))
                    > 0 ? 1 : 0];
            lookupArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1451257616, -1750679113)) > 1 ? 1 : 0] = permission;
            Boolean granted = (Boolean) lookup.invoke(permissionCache, lookupArgs);

            // The flag goes through a reflective no-argument method on the Boolean. When that
            // gives false, the permission is passed to a one-argument list method whose name comes
            // from StringDecoder.
            if (!(Boolean) granted.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-1215545556, -1892924726, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1451257616, -1750679113)) > 1 ? 1 : 0])
                    .invoke(granted,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1451257616, -1750679113)) > 1 ? 1 : 0])) {
                Class listClass = deniedPermissions.getClass();
                String addName = StringDecoder.decodeBytesKeyJ(-1424334260, -1145571302, new byte[]{}, 1940143828, -756490434);
                Class[] addTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-643323071, -1169487476, -2110913194, new byte[]{-64}))
                        > 0 ? 1 : 0];
                addTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1451257616, -1750679113)) > 1 ? 1 : 0] = Object.class;
                ((Boolean) listClass.getMethod(addName, addTypes).invoke(deniedPermissions, permission)).booleanValue();
            }
        }

        // The collected list goes to the superclass, and the inherited deniedPermissions array
        // read next decides whether to stop here.
        setDeniedPermissionList(deniedPermissions);

        if(this.deniedPermissions.length>0) {
            // cache actions
            HashMap<String, Object> cacheEntry = new HashMap<>();
            String actionKey = StringDecoder.decodeBytesKeyD(new byte[]{}, -441760916, 1706356063, 1307344599);
            // Each of the four values is stored by a reflective two-Object call under its own
            // StringDecoder key, so action, callback, params and origin are kept together under
            // one cache key.
            cacheEntry.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1908104590, new byte[]{}, -2078298248, -1893208236), Object.class,
                    Object.class).invoke(cacheEntry, actionKey, action);
            String callbackKey = StringDecoder.decodeBytesKeyL(-757393537, -648232946, -1963597909, 1451101524, new byte[]{});
            cacheEntry.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1908104590, new byte[]{}, -2078298248, -1893208236), Object.class,
                    Object.class).invoke(cacheEntry, callbackKey, callback);
            String paramsKey = StringDecoder.decodeBytesKeyB(1351010262, new byte[]{}, 666687927);
            cacheEntry.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1908104590, new byte[]{}, -2078298248, -1893208236), Object.class,
                    Object.class).invoke(cacheEntry, paramsKey, params);
            String originKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 1207716605, -871281809);
            cacheEntry.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1908104590, new byte[]{}, -2078298248, -1893208236), Object.class,
                    Object.class).invoke(cacheEntry, originKey, origin);

            PermissionHelper.putCacheEntry(StringDecoder.decodeBytesKeyF(472442537,938589177,new byte[]{},83187655), cacheEntry);

            // request the denied permissions
            Class.forName(StringDecoder.decodeBytesKeyB(1293227605, new byte[]{}, 1844152887))
                    .getMethod(StringDecoder.decodeBytesKeyC(-1450828529, 1586763495, new byte[]{}),
                    Activity.class, String[].class, int.class).invoke(null, activity, this.deniedPermissions, 0);

            // Returning false tells the caller not to proceed while any configured permission is
            // still missing.
            return false;
        }

        /* permission check done */
        return true;
    }
}
