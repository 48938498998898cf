/*
 * A Runnable that answers a WebView PermissionRequest. On API 21 and above, it reads a String[]
 * from the request through one decoded-name method and passes that same array to a second
 * decoded-name method on the same request. Below API 21 it does nothing. The constructor stores
 * the creating chrome client alongside the request.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.PermissionRequest;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivityPermissionRequestRunnable implements Runnable {
    final NonFaceAppLiveChatActivityPermissionChromeClient client;
    final PermissionRequest permissionRequest;

    NonFaceAppLiveChatActivityPermissionRequestRunnable(NonFaceAppLiveChatActivityPermissionChromeClient client, PermissionRequest request) {
        this.client = client;
        this.permissionRequest = request;
    }

    @Override
    @TargetApi(value=Build.VERSION_CODES.LOLLIPOP) public void run() {
        try {
            // PermissionRequest methods exist only from LOLLIPOP, so on older devices run returns
            // without touching the request.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PermissionRequest request = this.permissionRequest;
                // The result of the first reflective call is cast to String[]. Any other return
                // type throws ClassCastException, which is rethrown.
                String[] resources = (String[]) request.getClass().getMethod(StringDecoder.decodeBytesKeyC(1014454665, -372360412, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1791273730, 2012770408, new byte[]{71}, -874096701)) > 1 ? 1 : 0]).invoke(request, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1791273730, 2012770408, new byte[]{71}, -874096701)) > 1 ? 1 : 0]);
                Class requestClass = request.getClass();
                String methodName = StringDecoder.decodeBytesKeyB(-2117784709, new byte[0], 1016124527);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(628351087, new byte[0], -1504445313)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1791273730, 2012770408, new byte[]{71}, -874096701)) > 1 ? 1 : 0] = String[].class;
                Method method = requestClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(628351087, new byte[0], -1504445313)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1791273730, 2012770408, new byte[]{71}, -874096701)) <= 1 ? 0 : 1] = resources;
                // The array passed here is the same object read above, unchanged, so every
                // resource listed on the request is handed back to it.
                method.invoke(request, args);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
