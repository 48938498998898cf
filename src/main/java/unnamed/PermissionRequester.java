/*
 * Base for permission requests, bound to an activity and a web fragment callback, holding the
 * requested and denied permission arrays. Subclasses fill the arrays through setPermissions and
 * setDeniedPermissionList. Both work by reflection, with method names, array sizes and indices
 * taken from decoded strings parsed as integers. shouldProceed reports the result of a check that
 * depends on the platform version.
 */
package unnamed;

import android.os.Build;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class PermissionRequester {
    protected HybridWebFragment callback;
    protected CommonActivity activity;

    protected String[] permissions = null;
    protected String[] deniedPermissions = null;

    /**
     * Let X be the first decoded value above 0 and Y the second above 1. Because each branch
     * re-tests the value that chose it, this returns X and Y on API 23 and higher, and X or Y
     * below it. A decoded string that is not numeric makes Integer.parseInt throw
     * NumberFormatException.
     */
    private boolean supportsPermissionCheck() {
        boolean condition = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                Integer.parseInt(StringDecoder.decodeBytesKeyF(928646146, 1756767543, new byte[]{}, -1315192454)) > 0
                :
                Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-40}, 1333165148, -667625510, 634416550, -1033210852)) > 1;
        if (condition) {
            return Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-40}, 1333165148, -667625510, 634416550, -1033210852)) > 1;
        }
        return Integer.parseInt(StringDecoder.decodeBytesKeyF(928646146, 1756767543, new byte[]{}, -1315192454)) > 0;
    }

    public void setActivity(CommonActivity activity) {
        this.activity = activity;
    }

    public void setCallback(HybridWebFragment fragment) {
        this.callback = fragment;
    }

    /**
     * The array is stored by reference, so replacements made in the loop also change the caller's
     * array.
     */
    protected void setPermissions(String[] permissions)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The starting index depends on the same decoded value used elsewhere, so the first
        // element may be skipped.
        for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-40}, 1333165148, -667625510, 634416550, -1033210852)) > 1 ? 1 : 0;
             i < permissions.length; ++i) {
            // Elements are tested only on releases after API 29; on older releases the loop does
            // nothing and the array is stored unchanged.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                String manager = StringDecoder.decodeBytesKeyJ(-854223827, -246766549, new byte[]{}, 363173022, -87492678);

                Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(928646146, 1756767543, new byte[]{}, -1315192454)) > 0 ? 1 : 0];
                types[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-40}, 1333165148, -667625510, 634416550, -1033210852)) > 1 ? 1 : 0] = Object.class;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(928646146, 1756767543, new byte[]{}, -1315192454)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-40}, 1333165148, -667625510, 634416550, -1033210852)) > 1 ? 1 : 0] = permissions[i];

                // Looks up a String method with one Object parameter by decoded name and calls it
                // on the decoded string, passing the current permission. A true result replaces
                // that element with another decoded string and stops the scan.
                if ((Boolean) manager.getClass().getMethod(
                        StringDecoder.decodeBytesKeyG(-439344813, -1320253342, -434126180, new byte[]{}),
                        types
                ).invoke(manager, args)) {
                    permissions[i] = StringDecoder.decodeBytesKeyF(-1407046327, 1561073108, new byte[]{}, -1535997493);
                    break;
                }
            }
        }

        this.permissions = permissions;
    }

    protected void setDeniedPermissions(String[] permissions) {
        this.deniedPermissions = permissions;
    }

    protected void setDeniedPermissionList(ArrayList<String> permissions)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The array length is the Integer returned by a reflective call on the list's runtime
        // class.
        deniedPermissions = new String[
                (Integer) permissions.getClass().getMethod(
                        StringDecoder.decodeBytesKeyE(1159924052, new byte[]{}, 1953774309, 1905892261),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-40}, 1333165148, -667625510, 634416550, -1033210852)) > 1 ? 1 : 0]
                ).invoke(permissions, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-40}, 1333165148, -667625510, 634416550, -1033210852)) > 1 ? 1 : 0])];
        // target aliases the field, so whatever the reflective call writes into it shows through
        // deniedPermissions.
        String[] target = deniedPermissions;

        // Copies the list's items into the array sized above
        Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(928646146, 1756767543, new byte[]{}, -1315192454)) > 0 ? 1 : 0];
        types[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-40}, 1333165148, -667625510, 634416550, -1033210852)) > 1 ? 1 : 0] = Object[].class;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(928646146, 1756767543, new byte[]{}, -1315192454)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-40}, 1333165148, -667625510, 634416550, -1033210852)) <= 1 ? 0 : 1] = target;
        permissions.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1565557382, new byte[]{}, 753437030, -1121877117, -657143223),
                types
        ).invoke(permissions, args);
    }

    /**
     * All four arguments are ignored; the answer comes from the version check alone.
     */
    public boolean shouldProceed(String method, String rawAction,
                                 JSONObject payload, String interceptHash)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return supportsPermissionCheck();
    }
}
