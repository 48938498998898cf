/*
 * Runs on behalf of CookieHttpClient to end a session shown in a CommonActivity. It first sets the
 * application's active flag from a decoded number and hides the progress bar, and these first two
 * steps cast the client's context to CommonActivity. It then asks the CommonApplication obtained
 * from the context whether logout is required. Only in that case does it log a debug line, build a
 * Bundle holding one String entry and one boolean entry through reflection, and hand it to
 * processLogout2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;

import java.lang.reflect.Method;

import lombok.SneakyThrows;

public class CookieHttpClientLogoutRunnable implements Runnable {
    /**
     * Its context must be a CommonActivity before run starts, since the cast happens ahead of any
     * instanceof test.
     */
    final CookieHttpClient client;

    CookieHttpClientLogoutRunnable(CookieHttpClient client) {
        this.client = client;
    }

    /**
     * setActive receives true only when the decoded number is above 1, so the flag depends
     * entirely on that value.
     */
    @Override
    @SneakyThrows
    public void run() {
        ((CommonActivity) this.client.context).cApplication()
                .setActive(Integer.parseInt(StringDecoder.decode(449962203, -1925243890, 791356671, new byte[]{-125}, -558812220)) > 1);
        ((CommonActivity) this.client.context).hideProgressBar();
        // With arrays of length 0 this is a no-argument call on the context whose result must cast
        // to CommonApplication.
        Context context = this.client.context;
        // Method names are decoded at runtime; array sizes and indexes depend on decoded values
        if (((CommonApplication) context.getClass()
                .getMethod(StringDecoder.decode(1932424921, 2715580, 324089084, 476681242, new byte[]{}),
                        new Class<?>[Integer.parseInt(StringDecoder.decode(449962203, -1925243890, 791356671, new byte[]{-125}, -558812220))
                                > 1 ? 1 : 0])
                .invoke(context,
                        new Object[Integer.parseInt(StringDecoder.decode(449962203, -1925243890, 791356671, new byte[]{-125}, -558812220))
                                > 1 ? 1 : 0])).isLogoutRequired()
                && this.client.context != null && this.client.context instanceof CommonActivity) {
            LogHelper.logDebugWithTag(CookieHttpClient.TAG,
                    StringDecoder.decode(-465304811, -522628031, -2005936453, 1828728620, new byte[]{}));
            // Filled below and passed to processLogout2 as the only argument.
            Bundle v3Bundle = new Bundle();
            String key = StringDecoder.decode(new byte[]{}, 1176641067, -261706975);
            // The same decoded string that feeds setActive is stored as the entry's text value.
            String value = StringDecoder.decode(449962203, -1925243890, 791356671, new byte[]{-125}, -558812220);
            Class<?> bundleClass = v3Bundle.getClass();
            String methodName = StringDecoder.decode(-741213361, new byte[]{}, 1987585176, -1944621966);
            // getMethod matches the whole parameter array, so this size must come out as 2 to find
            // a method taking two Strings.
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1233212086, -170867741, 1546872782, new byte[]{99})) > 3
                    ? 3 : 2];
            // The first index test must give 0 and the one below must give 1, so the two String
            // types fill separate slots.
            paramTypes[Integer.parseInt(StringDecoder.decode(449962203, -1925243890, 791356671, new byte[]{-125}, -558812220)) > 1 ? 1
                    : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(-20398326, 510232406, new byte[]{73})) > 0 ? 1 : 0] = String.class;
            Method method = bundleClass.getMethod(methodName, paramTypes);
            // Argument count must match the method found above, or invoke throws
            // IllegalArgumentException.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1233212086, -170867741, 1546872782, new byte[]{99}))
                    > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(449962203, -1925243890, 791356671, new byte[]{-125}, -558812220)) > 1 ? 1
                    : 0] = key;
            // Key and value take the same slot order as the parameter types, key first.
            args[Integer.parseInt(StringDecoder.decode(-20398326, 510232406, new byte[]{73})) > 0 ? 1 : 0] = value;
            method.invoke(v3Bundle, args);
            String flagKey = StringDecoder.decode(1375834307, 1800568843, new byte[]{}, 1452597468);
            // The boolean entry is true only when the decoded number is above 0.
            boolean flag = Integer.parseInt(StringDecoder.decode(-20398326, 510232406, new byte[]{73})) > 0;
            // Looked up with explicit (String, boolean) parameter types, unlike the array-built
            // lookup above.
            v3Bundle.getClass()
                    .getMethod(StringDecoder.decode(-824198093, new byte[]{}, 449143780), String.class, boolean.class)
                    .invoke(v3Bundle, flagKey, flag);
            ((CommonActivity) this.client.context).processLogout2(v3Bundle);
        }
    }
}
