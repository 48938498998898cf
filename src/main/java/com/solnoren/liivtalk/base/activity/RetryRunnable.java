/*
 * Scheduled by DetectListener's handler five seconds after an in-progress scan result, it
 * reflectively invokes one StringDecoder-named method on the activity's current FakeFinder.
 */
package com.solnoren.liivtalk.base.activity;

import com.secuchart.android.sdk.internal.FakeFinder;

import unnamed.StringDecoder;

public class RetryRunnable implements Runnable {

    final DetectListener detectListener;

    RetryRunnable(DetectListener detectListener) {
        this.detectListener = detectListener;
    }

    @Override
    public void run() {
        try {
            // The finder is fetched through detectListener when the task runs, so it is the one
            // the activity holds at that moment.
            FakeFinder fakeFinder = detectListener.activity.fakeFinder;
            Class<?> cls = fakeFinder.getClass();
            // The parameter array and the argument array use inverse forms of the same comparison
            // on the same decoded number, so their lengths always agree.
            cls.getMethod(StringDecoder.decodeIntBytesInt(2041037110, new byte[]{}, 2081310403),
                    new Class<?>[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-9821049, -2147023743,
                            1424163170, new byte[]{-109}, 1997956937)) > 1 ? 1 : 0])
                    .invoke(fakeFinder,
                            new Object[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-9821049, -2147023743,
                                    1424163170, new byte[]{-109}, 1997956937)) <= 1 ? 0 : 1]);
        } catch (Throwable t) {
            // This runs from a Handler, so a rethrown exception reaches that handler's Looper
            // thread uncaught by this class.
            throw rethrow(t);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
