/*
 * Applies an accessibility update to a view on a looper thread. runOnMainThread gets a Looper from
 * a static method found by decoded names, wraps it in a Handler, and passes a task to a Handler
 * method that takes one Runnable. The task sets or clears the view's content description from
 * code, flag and text. It then schedules sendAccessibilityEvent(eventType) after delay
 * milliseconds on a Handler for the thread it runs on. Reflective failures are rethrown unchanged.
 */
package com.solnoren.liivtalk.base.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Method;

import unnamed.BridgeParam;
import unnamed.StringDecoder;

public class CommonActivityViewActionCallback implements CommonActivity.ActivityCallback {
    /**
     * Picks the task's branch: 0 lets flag choose between text and null, and any other value sets
     * text regardless of flag.
     */
    final int code;
    /**
     * Milliseconds between setting the description and sending the accessibility event, passed
     * straight to postDelayed.
     */
    final long delay;
    final boolean flag;
    final CommonActivity activity;
    /**
     * Event type handed to View.sendAccessibilityEvent once the delay has passed.
     */
    final int eventType;
    final String text;
    final View view;

    CommonActivityViewActionCallback(CommonActivity activity, View view, boolean flag, String text, int code, long delay, int eventType) {
        this.activity = activity;
        this.code = code;
        this.flag = flag;
        this.text = text;
        this.view = view;
        this.delay = delay;
        this.eventType = eventType;
    }

    @Override // com.solnoren.liivtalk.base.activity.CommonActivity.ActivityCallback
    public void runOnMainThread(BridgeParam param) {
        try {
            // Looper and Handler methods are resolved reflectively from encoded names
            Looper looper = (Looper) Class.forName(StringDecoder.decodeMediumThird(-1747691138, 573299541,
                    new byte[]{}, -1404735957))
                    .getMethod(StringDecoder.decodeLongTail(-1163943839, 1528940167, -919628968, 994933150,
                    new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeMediumThird(143077548, 1252980939, new byte[]{}, 1680327643)) > 1 ? 1 : 0])
                    .invoke(null,
                    new Object[Integer.parseInt(StringDecoder.decodeMediumThird(143077548, 1252980939, new byte[]{}, 1680327643)) > 1 ? 1 : 0]);
            // Binding the Handler to that Looper makes the task run on the looper's thread, not
            // necessarily the caller's.
            Handler handler = new Handler(looper);
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // Example: code 0 with flag false clears the description; code 0 with flag
                    // true, or code 3 with either flag, sets text.
                    if (code == 0) {
                        if (flag) {
                            view.setContentDescription(text);
                        } else {
                            view.setContentDescription(null);
                        }
                        // new Handler() takes the Looper of the thread running this task, so the
                        // event fires on that same thread after delay ms.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.sendAccessibilityEvent(eventType);
                            }
                        }, delay);
                        return;
                    }
                    // Nonzero code: flag is ignored and text is always applied.
                    view.setContentDescription(text);
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.sendAccessibilityEvent(eventType);
                        }
                    }, delay);
                }
            };
            Class handlerClass = handler.getClass();
            String methodName = StringDecoder.decodeShortTail(1002598027, -768905612, new byte[]{});
            // One-Runnable signature whose length and filled slot come from two separately parsed
            // numbers; the argument array below repeats that layout to hold task.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeShortHead(new byte[]{18}, -581225471, -1259289702)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeMediumThird(143077548, 1252980939, new byte[]{}, 1680327643)) > 1 ? 1 : 0] = Runnable.class;
            Method method = handlerClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeShortHead(new byte[]{18}, -581225471, -1259289702)) > 0 ? 1 : 0];
            // The invoked method's Boolean result is unboxed and dropped; a null result would
            // throw NullPointerException, which is rethrown.
            args[Integer.parseInt(StringDecoder.decodeMediumThird(143077548, 1252980939, new byte[]{}, 1680327643)) <= 1 ? 0 : 1] = task;
            ((Boolean) method.invoke(handler, args)).booleanValue();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is erased, any Throwable from the reflective calls leaves
        // unchanged without being declared.
        throw (T) thrown;
    }
}
