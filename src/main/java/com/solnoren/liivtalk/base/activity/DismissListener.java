/*
 * Handles the closing of the danger report shown by DetectListener. Both callbacks first invoke
 * the same StringDecoder-named method on the activity's FakeFinder. When the user chose to ignore,
 * onDismiss also gets an editor from the shared preferences, stores the activity's dayOfMonth
 * under a decoded key through a method taking two Strings, and calls a no-argument method on the
 * editor. All of these calls are reflective and go through detectListener, so the activity and
 * preferences are the ones given to DetectListener's constructor.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.SharedPreferences;

import com.secuchart.android.sdk.base.model.fake_app.FakeAppResult;
import com.secuchart.android.sdk.internal.FakeFinder;
import com.secuchart.android.sdk.ui.kb.dialog.DangerReportDialogDismissListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;

public class DismissListener implements DangerReportDialogDismissListener {

    final DetectListener detectListener;

    DismissListener(DetectListener detectListener) {
        this.detectListener = detectListener;
    }

    @Override
    public void onDismiss(boolean isIgnore, @NotNull List<FakeAppResult> dangerAppResultList) {
        try {
            // The finder is read from the activity at call time rather than stored here, so a
            // replaced finder is the one used.
            FakeFinder fakeFinder = detectListener.activity.fakeFinder;
            Class<?> cls = fakeFinder.getClass();
            String finderMethodName = StringDecoder.decodeThreeIntsBytes(-2047540331, 1448109366, -780658445,
                    new byte[]{});
            cls.getMethod(finderMethodName,
                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-15}, -1975201860,
                            -920518032, -58823323)) > 1 ? 1 : 0])
                    .invoke(fakeFinder,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-15}, -1975201860,
                                    -920518032, -58823323)) > 1 ? 1 : 0]);
            // When isIgnore is false only the finder call runs; dangerAppResultList is never read
            // in either case.
            if(isIgnore) {
                // SharedPreferences 에 값을 저장
                SharedPreferences preferences = detectListener.preferences;
                // The editor comes from a reflective call on the preferences' runtime class and is
                // cast to SharedPreferences.Editor.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.getClass()
                        .getMethod(StringDecoder.decodeTwoIntsBytesInt(-1645596514, -1689847183, new byte[]{}, 12866658),
                                new Class<?>[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-15},
                                        -1975201860, -920518032, -58823323)) > 1 ? 1 : 0])
                        .invoke(preferences,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-15},
                                        -1975201860, -920518032, -58823323)) > 1 ? 1 : 0]);
                String key = StringDecoder.decodeFourIntsBytes(1491669523, -1576089865, 1934061212, 382350591,
                        new byte[]{});
                // The stored value is whatever dayOfMonth string the activity holds when the
                // report is dismissed.
                String value = detectListener.activity.dayOfMonth;
                Class<?> editorClass = editor.getClass();
                String editorMethodName = StringDecoder.decodeFourIntsBytes(59581753, 426306899, 611462819, -67330961,
                        new byte[]{});
                // The length is 2 or 3 depending on one decoded comparison. The two String.class
                // stores use other comparisons and must land in different slots for a two-String
                // lookup.
                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesFourInts(
                        new byte[]{107}, 584189415, -218688743, -1200710660, -403386418)) <= 3 ? 2 : 3];
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-15}, -1975201860,
                        -920518032, -58823323)) > 1 ? 1 : 0] = String.class;
                parameterTypes[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1034748571, -277221360,
                        -585807943, new byte[]{})) > 0 ? 1 : 0] = String.class;
                Method method = editorClass.getMethod(editorMethodName, parameterTypes);
                // This length comes from yet another comparison, and it must equal the looked-up
                // method's parameter count, or Method.invoke throws IllegalArgumentException.
                Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesFourInts(
                        new byte[]{107}, 584189415, -218688743, -1200710660, -403386418)) > 1 ? 2 : 1];
                // The key uses the same index expression as the first String.class slot, and the
                // value below uses one equivalent to the second, so each argument lines up with
                // its declared type.
                arguments[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-15}, -1975201860,
                        -920518032, -58823323)) > 1 ? 1 : 0] = key;
                arguments[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1034748571, -277221360,
                        -585807943, new byte[]{})) <= 0 ? 0 : 1] = value;
                method.invoke(editor, arguments);
                // getMethod with no parameter types selects a no-argument method, which is invoked
                // after the put-style call so it acts on the written pair.
                editor.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(928227066, -250175629, new byte[]{}))
                        .invoke(editor);
            }
        } catch (Throwable t) {
            // Reflective failures escape onDismiss unchecked, unlike onEmptyDangerApp, which
            // declares them.
            throw rethrow(t);
        }
    }

    /**
     * When no dangerous app is found, only the finder call runs and nothing is written to
     * preferences.
     */
    @Override
    public void onEmptyDangerApp() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FakeFinder fakeFinder = detectListener.activity.fakeFinder;
        Class<?> cls = fakeFinder.getClass();
        cls.getMethod(StringDecoder.decodeThreeIntsBytes(-2047540331, 1448109366, -780658445, new byte[]{}),
                new Class<?>[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-15}, -1975201860,
                        -920518032, -58823323)) > 1 ? 1 : 0])
                .invoke(fakeFinder,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-15}, -1975201860,
                                -920518032, -58823323)) <= 1 ? 0 : 1]);
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
