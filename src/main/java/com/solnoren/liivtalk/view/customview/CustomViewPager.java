/*
 * A ViewPager whose touch interception and touch handling pass events to the base pager but catch
 * any IllegalArgumentException it throws. In that case both handlers look up a method on the
 * caught exception by reflection, using a name decoded at runtime, and invoke it. They then return
 * a boolean decoded the same way instead of letting the exception escape. Errors from the
 * reflective lookup or call are rethrown unchecked through sneakyThrow.
 */
package com.solnoren.liivtalk.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // keep the pager alive: hand the exception to one of its own methods instead of crashing
            try {
                // The parameter-type array has one slot when the decoded number exceeds 1 and none
                // otherwise; invoke below sizes its argument array by the same test, so the counts
                // always match.
                Method m = e.getClass().getMethod(StringDecoder.decodeBytesFirstOfFive(new byte[]{}, 1601091152, -310093881, 1690714987, 803385424),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesLast(1404804506, 607012513, new byte[]{-123})) > 1 ? 1 : 0]);
                m.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesLast(1404804506, 607012513, new byte[]{-123})) > 1 ? 1 : 0]);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
            // Returns true under that same test, so the event counts as handled exactly when the
            // one-argument form was used.
            return Integer.parseInt(StringDecoder.decodeBytesLast(1404804506, 607012513, new byte[]{-123})) > 1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // keep the pager alive: hand the exception to one of its own methods instead of crashing
            try {
                // Same reflective path as in onInterceptTouchEvent, so both handlers react to the
                // exception the same way.
                Method m = e.getClass().getMethod(StringDecoder.decodeBytesFirstOfFive(new byte[]{}, 1601091152, -310093881, 1690714987, 803385424),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesLast(1404804506, 607012513, new byte[]{-123})) > 1 ? 1 : 0]);
                m.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesLast(1404804506, 607012513, new byte[]{-123})) > 1 ? 1 : 0]);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
            return Integer.parseInt(StringDecoder.decodeBytesLast(1404804506, 607012513, new byte[]{-123})) > 1;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable, checked or not, is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t) so the
        // compiler treats the path as ending.
        throw (T) thrown;
    }
}
