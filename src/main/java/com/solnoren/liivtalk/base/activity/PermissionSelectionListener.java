/*
 * Reacts to the outcome of a permission selection for a CommonActivity. On cancel it makes the
 * activity current again and resumes navigation to the page and tab it was created with. On
 * selection it picks a message string resource by comparing the given permission against decoded
 * action strings through reflected one-argument calls. It then shows a confirm dialog whose button
 * goes to PermissionSettingsClickListener, which opens the app's settings and exits. Any exception
 * from the reflective calls is rethrown unchecked.
 */
package com.solnoren.liivtalk.base.activity;

import android.os.Build;
import android.os.Bundle;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;

import java.lang.reflect.Method;

import unnamed.StringDecoder;
import unnamed.SelectionListener;

public class PermissionSelectionListener implements SelectionListener {
    final CommonActivity outer;
    /**
     * The navigation target is saved here so onCancel can call startPage again with the same page,
     * tab and bundles.
     */
    final String pageName;
    final Bundle pageParams;
    final String tabName;
    final Bundle tabParams;

    PermissionSelectionListener(CommonActivity activity, String pageName, Bundle pageParams, String tabName, Bundle tabParams) {
        this.outer = activity;
        this.pageName = pageName;
        this.pageParams = pageParams;
        this.tabName = tabName;
        this.tabParams = tabParams;
    }

    public void onCancel() {
        // Re-registers outer as the current activity before startPage. The last argument is true
        // only when the decoded integer parses as positive.
        CommonApplication.setCurrentActivity(outer);
        outer.startPage(pageName, pageParams, tabName, tabParams, Integer.parseInt(StringDecoder.decode(458103601, 914316498, new byte[]{-108})) > 0);
    }

    public void onSelected(String permission) {
        // A null permission skips every comparison and keeps the default message. A dialog is
        // shown whenever no exception is thrown.
        try {
            String message;
            byte[] empty = {};
            String permissionPreNGetter = StringDecoder.decode(empty, -1285295588, -1923682515, 1962698658, -967010867);
            int preN = Integer.parseInt(permissionPreNGetter);

            // The default message is one of two strings, chosen by comparing a decoded integer
            // against a fixed constant.
            message = outer.getString((preN > 2131755916) ? R.string.permission_setting : R.string.permission_request_denied);

            if (permission != null) {
                // The action compared against depends on the SDK level: one decoded string is used
                // above 29 and another at or below it.
                String action = (Build.VERSION.SDK_INT > 29) ? StringDecoder.decode(868387595, new byte[]{}, 1502967022, -494454147, -373882366) : StringDecoder.decode(new byte[]{}, 1860899281, 1803983967);

                // The comparison method is found by a decoded name on the permission's runtime
                // class, with one Object parameter. Array lengths and slots come from decoded
                // integers and must resolve to length one and slot zero for the lookup and call to
                // work.
                Class<?> permissionClass = permission.getClass();
                String compareName = StringDecoder.decode(755925274, -2038735337, new byte[]{}, 475727298, 285486313);
                Class<?>[] compareTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(458103601, 914316498, new byte[]{-108})) > 0 ? 1 : 0];
                compareTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1451574217, -466590293, 1299992086, -1436813513)) > 1 ? 1 : 0] = Object.class;
                Method compareMethod = permissionClass.getMethod(compareName, compareTypes);
                Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decode(458103601, 914316498, new byte[]{-108})) > 0 ? 1 : 0];
                compareArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1451574217, -466590293, 1299992086, -1436813513)) > 1 ? 1 : 0] = action;
                // The reflected result is cast to Boolean and unboxed, so the method must return a
                // non-null boolean.
                boolean matchesAction = (Boolean) compareMethod.invoke(permission, compareArgs);
                // After a match, a second decoded integer compared against a constant picks either
                // the phone-access or the contact-access message.
                if (matchesAction)
                    message = outer.getString((Integer.parseInt(StringDecoder.decode(575356150, -1201760810, -485347049, 1086252945, new byte[]{})) > 2131755913) ? R.string.permission_need_phone_access_setting : R.string.permission_need_contact_access_setting);
                else {
                    // If the first action did not match, a second decoded action is compared the
                    // same way, and a match selects the contact-access message.
                    String otherAction = StringDecoder.decode(1764055063, new byte[]{}, -1115448003, 240749581, 713205000);
                    Class<?> otherClass = permission.getClass();
                    String otherCompareName = StringDecoder.decode(755925274, -2038735337, new byte[]{}, 475727298, 285486313);
                    Class<?>[] otherCompareTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(458103601, 914316498, new byte[]{-108})) > 0 ? 1 : 0];
                    otherCompareTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1451574217, -466590293, 1299992086, -1436813513)) > 1 ? 1 : 0] = Object.class;
                    Method otherCompareMethod = otherClass.getMethod(otherCompareName, otherCompareTypes);
                    Object[] otherCompareArgs = new Object[Integer.parseInt(StringDecoder.decode(458103601, 914316498, new byte[]{-108})) > 0 ? 1 : 0];
                    otherCompareArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1451574217, -466590293, 1299992086, -1436813513)) > 1 ? 1 : 0] = otherAction;
                    boolean matchesOtherAction = (Boolean) otherCompareMethod.invoke(permission, otherCompareArgs);
                    if (!matchesOtherAction) {
                        // When neither action matched, a third decoded action is tried, with the
                        // Object parameter list built inline. If that also fails, the message
                        // chosen earlier stays.
                        String fallbackAction = StringDecoder.decode(new byte[]{}, 226958978, -1294765169, 507381395, -119188712);
                        Method fallbackCompare = permission.getClass()
                                .getMethod(StringDecoder.decode(755925274, -2038735337, new byte[]{}, 475727298, 285486313),
                                        Object.class);
                        if ((boolean) fallbackCompare.invoke(permission, new Object[]{fallbackAction}))
                            message = outer.getString(R.string.permission_need_contact_access_setting);
                    } else
                        message = outer.getString(R.string.permission_need_contact_access_setting);
                }
            }

            // The listener keeps this instance and the permission so the confirm button can reach
            // outer's settings and exit methods.
            outer.showConfirmDialog(message, outer.getString(R.string.confirm),
                    new PermissionSettingsClickListener(this, permission));
        } catch (Throwable throwable) {
            // Reflection failures, including exceptions wrapped by invoke, leave before any dialog
            // is shown.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions unchanged from onSelected().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast to T checks nothing, so the original throwable object propagates.
        // Callers write throw on the result only to satisfy the compiler.
        throw (T) thrown;
    }
}
