/*
 * Receives fake-app scan results for a CommonActivity and shows the danger report at most once per
 * run, or retries later. onResultSuccess returns at once when the activity's needsCheck flag is
 * cleared. Otherwise it walks the results through reflective calls, and if one reports IN_PROGRESS
 * it hands retryTask to the handler and schedules it again after five seconds. If no result is in
 * progress, it passes a copy of the results, the fragment manager and a DismissListener to a
 * static method loaded by reflection, then clears needsCheck so later callbacks return early.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.SharedPreferences;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.secuchart.android.sdk.base.listener.FakeAppDetectListener;
import com.secuchart.android.sdk.base.model.FakeAppResultStatus;
import com.secuchart.android.sdk.base.model.fake_app.FakeAppResult;
import com.secuchart.android.sdk.ui.kb.dialog.DangerReportDialogDismissListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.StringDecoder;

public class DetectListener implements FakeAppDetectListener {

    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds this listener, and the delayed retry runs on that thread.
     */
    private Handler handler;
    /**
     * One RetryRunnable instance is kept and passed to both reflective handler calls, so both
     * calls act on the same object.
     */
    private Runnable retryTask;

    /**
     * Package-private so RetryRunnable and DismissListener can reach the activity's finder and
     * these preferences through this listener.
     */
    final CommonActivity activity;
    final SharedPreferences preferences;

    DetectListener(CommonActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;

        handler = new Handler();
        retryTask = new RetryRunnable(this);
    }

    @Override
    public void onResultSuccess(String packageName, List<? extends FakeAppResult> results) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // 앱 실행중 딱 한번만 검사
        if(!activity.needsCheck) {
            return;
        }

        // Gets an Iterator over the results by reflectively invoking a method on the list's
        // runtime class, with the method name taken from StringDecoder.
        Iterator<?> iterator = (Iterator<?>) results.getClass()
                .getMethod(StringDecoder.decodeBytesFourInts(new byte[]{}, 690662571, -156086657,
                        -1767245397, 793128161),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-2066235690, -1887888462,
                                -885600097, 289932126, new byte[]{})) > 1 ? 1 : 0])
                .invoke(results,
                        new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-2066235690, -1887888462,
                                -885600097, 289932126, new byte[]{})) > 1 ? 1 : 0]);
        // The loop condition is the Boolean returned by a second reflective call on the iterator,
        // and each pass gets one FakeAppResult from a third call.
        while ((Boolean) iterator.getClass()
                .getMethod(StringDecoder.decodeIntBytesTwoInts(1853000680, new byte[]{}, 1922042961, -1836124886),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-2066235690, -1887888462,
                                -885600097, 289932126, new byte[]{})) > 1 ? 1 : 0])
                .invoke(iterator,
                        new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-2066235690, -1887888462,
                                -885600097, 289932126, new byte[]{})) > 1 ? 1 : 0])) {
            FakeAppResult appResult = (FakeAppResult) iterator.getClass()
                    .getMethod(StringDecoder.decodeFourIntsBytes(-1621024437, 829288467, 1052185897, -843435235,
                            new byte[]{}),
                            new Class<?>[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-2066235690, -1887888462,
                                    -885600097, 289932126, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(iterator,
                            new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-2066235690, -1887888462,
                                    -885600097, 289932126, new byte[]{})) > 1 ? 1 : 0]);
            // Scanning stops at the first result whose reflectively read status equals
            // IN_PROGRESS, so results after it are not inspected on this pass.
            if ((FakeAppResultStatus) appResult.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytesInt(920744187, 1767954583, 2074016616,
                            new byte[]{}, 1004012676),
                            new Class<?>[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-2066235690, -1887888462,
                                    -885600097, 289932126, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(appResult,
                            new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-2066235690, -1887888462,
                                    -885600097, 289932126, new byte[]{})) > 1 ? 1 : 0]) == FakeAppResultStatus.IN_PROGRESS) {
                // 검사 중인 결과가 있으면 핸들러에 재시도 작업을 넘기고 종료
                Class<?> handlerClass = handler.getClass();
                String methodName = StringDecoder.decodeThreeIntsBytesInt(1754412355, -696194757, 836215216,
                        new byte[]{}, 1792673714);
                // The slot written with Runnable.class must fall inside this array; the two
                // StringDecoder comparisons have to agree, or the store throws
                // ArrayIndexOutOfBoundsException.
                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesThreeInts(
                        new byte[]{-18}, -2114149860, -1208049703, -1845237076)) > 0 ? 1 : 0];
                parameterTypes[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-2066235690, -1887888462,
                        -885600097, 289932126, new byte[]{})) > 1 ? 1 : 0] = Runnable.class;
                handlerClass.getMethod(methodName, parameterTypes).invoke(handler, retryTask);
                // Looks up a method taking (Runnable, long) and passes retryTask with 5000 ms.
                // needsCheck stays true, so the next result callback is processed again.
                handler.getClass()
                        .getMethod(StringDecoder.decodeIntBytesThreeInts(741629925, new byte[]{},
                                -1282279728, -1209043026, -2050640897), Runnable.class, long.class)
                        .invoke(handler, retryTask, 5000L);
                // Returning here skips the report and keeps the one-time check open for the retry.
                return;
            }
        }

        // Reached only when no result was in progress, and that includes an empty result list.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The results are copied into an ArrayList, which is passed where the reflective call
        // expects a List parameter.
        ArrayList<FakeAppResult> array = new ArrayList<>(results);
        // The DismissListener holds this listener so it can reach the activity's finder and
        // preferences after the report closes.
        DangerReportDialogDismissListener listener = new DismissListener(this);

        // A static method is invoked with a null receiver. If the class or method is missing or
        // the call fails, the checked exception propagates and needsCheck stays true.
        Class.forName(StringDecoder.decodeBytesTwoInts(new byte[]{}, -270768520, 1943594594))
                .getMethod(StringDecoder.decodeIntBytesTwoInts(3864980, new byte[]{}, -1176953668, 270846731),
                        FragmentManager.class, List.class, DangerReportDialogDismissListener.class)
                .invoke(null, fragmentManager, array, listener);

        // 팝업 단 한번만 표시
        activity.needsCheck = false;
    }

    /**
     * Failures are ignored: needsCheck is unchanged and no retry is scheduled.
     */
    @Override
    public void onResultFail(String packageName, int errorCode) {
    }
}
