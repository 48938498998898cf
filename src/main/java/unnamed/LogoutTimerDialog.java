/*
 * Shows a dialog that counts down from TIMEOUT_SECONDS and, unless something stops it first, asks
 * the hosting CommonActivity to log out when the count runs out. show() resets the count, writes
 * the first timer text and starts an AsyncTask whose background loop sleeps about a second per
 * pass and publishes each value, which onProgressUpdate renders on the UI thread; onPostExecute
 * then decides whether to log out and dismisses. Each button wired in onCreate ends in dismiss(),
 * which stops the loop through the shared timerStopped flag, and a static flag lets other code ask
 * whether a dialog is up. Many method names, labels and flags come from StringDecoder at run time
 * and are invoked through reflection.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.view.customview.DotNotificationView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * timerStopped and secondsRemaining are read and written both on the UI thread and on the
 * countdown's background thread; the other fields are touched only from UI callbacks.
 */
public class LogoutTimerDialog extends Dialog {
    private static final String EMPTY_TEXT = "";
    /**
     * Starting count for every show(); with a step of one per pass of roughly one second, 60 gives
     * about a one-minute window before the automatic logout.
     */
    private static final int TIMEOUT_SECONDS = 60;
    /**
     * Both views are found in onCreate, so they are null until the first show() has created the
     * dialog.
     */
    private DotNotificationView messageView;
    private TextView timerView;
    /**
     * Set to TIMEOUT_SECONDS by show(), lowered only in doInBackground, and rendered into
     * timerView by onCreate, show() and onProgressUpdate.
     */
    private int secondsRemaining;
    private AsyncTask<Void, Integer, Void> countdownTask;
    /**
     * Starts true so no loop can run before show(); show() assigns it from a decoded comparison,
     * and dismiss() sets it true again, which ends the background loop at its next check and makes
     * onPostExecute skip the logout.
     */
    private boolean timerStopped = true;
    /**
     * Kept for handleLogout, which acts only when it is a CommonActivity, and as the receiver of
     * the reflective string lookup in addMessageLines.
     */
    private Context context;

    /**
     * Static, so it reflects the last show() or dismiss() of any instance, not of this one alone.
     */
    private static boolean dialogShowing;

    public LogoutTimerDialog(Context context) {
        super(context);
        setContext(context);
    }

    public LogoutTimerDialog(Context context, int theme) {
        super(context, theme);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Fills messageView with one gray item per piece of a resource string. The id is picked by a
     * decoded comparison, resolved by a method found by decoded name on the context's runtime
     * class, and the resulting String is split by another reflective call using a decoded
     * separator. Needs messageView from onCreate, so it must run after findViewById there;
     * reflection failures surface as the declared checked exceptions.
     */
    private void addMessageLines() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int msgResourceId = R.string.logout_timer_dialog_btn_right;
        if(Integer.parseInt(StringDecoder.decodeBytesKeyB(-23810868, new byte[]{}, 928124235)) > 2131755499) {
            msgResourceId = R.string.logout_timer_dialog_message;
        }
        String getStringName = StringDecoder.decodeBytesKeyE(-853404594, new byte[]{}, 1862090477, -1597736987);
        Class<?>[] getStringTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
        getStringTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = int.class;
        Method getStringMethod = context.getClass().getMethod(getStringName, getStringTypes);
        Object[] getStringArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
        getStringArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = msgResourceId;
        String msg = (String)getStringMethod.invoke(context, getStringArgs);

        String separator = StringDecoder.decodeBytesKeyA(new byte[]{}, -110444169, -1315640437);
        String splitName = StringDecoder.decodeBytesKeyF(-551491936, -1517805792, new byte[]{}, -28043441);
        Class<?>[] splitTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
        splitTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = String.class;
        Method splitMethod = msg.getClass().getMethod(splitName, splitTypes);
        Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
        splitArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = separator;
        String[] lines = (String[])splitMethod.invoke(msg, splitArgs);

        int count = lines.length;

        // The start index comes from a decoded comparison and is 0 or 1; an empty result array
        // adds nothing.
        for (int index = Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0; index < count; ++index) {
            String line = lines[index];
            messageView.addGrayItem(line);
        }
    }

    /**
     * Writes the static flag, so one dialog's dismiss clears the state set by another dialog's
     * show.
     */
    private void setDialogShowing(boolean dialogShowing) {
        LogoutTimerDialog.dialogShowing = dialogShowing;
    }

    public static boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * Does nothing unless the context is a CommonActivity. true calls requestAutoLogout; false
     * calls requestLogout with a null first argument and a flag taken from a decoded comparison.
     */
    private void handleLogout(boolean clearLoginId) {
        if(context instanceof CommonActivity) {
            if(clearLoginId) {
                ((CommonActivity) context).requestAutoLogout();
            } else {
                ((CommonActivity) context).requestLogout(null, Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0);
            }
        }
    }

    /**
     * Only writes an info log entry with a decoded text; nothing is shown on screen.
     */
    private void showLogoutMessage() {
        LogHelper.logInfo(StringDecoder.decodeBytesKeyI(-927545398, new byte[]{}, -2000063214, 1395579908, -934465168));
    }

    /**
     * Setting timerStopped before super.dismiss() ends the countdown loop within about one sleep
     * and makes onPostExecute skip the logout. onPostExecute also calls this once the loop ends,
     * including after a button has already dismissed the dialog.
     */
    @Override
    public void dismiss() {
        timerStopped = true;
        setDialogShowing(Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1);
        super.dismiss();
    }

    /**
     * Runs inside super.show() on first display, before show() sets secondsRemaining, so the timer
     * text written here holds the previous count (0 for a fresh dialog) until show() overwrites
     * it. Picks the window feature and layout by decoded comparisons, copies the window's current
     * attributes into a new LayoutParams, overrides width and height, applies them back, then
     * wires the views and buttons. Any throwable, checked or not, leaves unchanged through
     * rethrowUnchecked.
     */
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0);
            setContentView(Integer.parseInt(StringDecoder.decodeBytesKeyG(463901399, -1917280643, 1121471376, new byte[]{})) > 2131493221? R.layout.logout_timer_dialog: R.layout.listviewrow);
            // Built fresh and then filled from the window's current attributes, so when reapplied
            // only width and height differ from the window's own values.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = getWindow();
            WindowManager.LayoutParams attributes = (WindowManager.LayoutParams)window.getClass().getMethod(StringDecoder.decodeBytesKeyB(1655099651, new byte[]{}, -406330468), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0]).invoke(window, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0]);
            String copyName = StringDecoder.decodeBytesKeyF(-1830322183, -419242655, new byte[]{}, 8047711);
            Class<?>[] copyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
            copyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = WindowManager.LayoutParams.class;
            // A method found by decoded name on LayoutParams, taking another LayoutParams, is
            // called with the window's attributes to fill lp; its Integer result is unboxed and
            // dropped, only the effect on lp matters.
            Method copyMethod = lp.getClass().getMethod(copyName, copyTypes);
            Object[] copyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
            copyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = attributes;
            ((Integer)copyMethod.invoke(lp, copyArgs)).intValue();
            // Each dimension is chosen by a decoded comparison: width becomes -1 (MATCH_PARENT) or
            // -2 (WRAP_CONTENT), height 0 or -1.
            lp.width = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1517096843, 461705597, -858137843)) > -2?-1:-2;
            lp.height = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1517096843, 461705597, -858137843)) > 0?0:-1;
            // Hands the adjusted lp back to the window through a method found by decoded name that
            // takes LayoutParams.
            window.getClass().getMethod(StringDecoder.decodeBytesKeyC(464980062, 1589721827, new byte[]{}), WindowManager.LayoutParams.class).invoke(window, lp);

            messageView = (DotNotificationView) findViewById(R.id.text_dialog_msg);
            timerView = (TextView)findViewById(R.id.text_timer);
            // Timer text is a decoded label followed by secondsRemaining, assembled through
            // reflective StringBuilder calls and set on timerView through a method taking
            // CharSequence.
            StringBuilder timerText = new StringBuilder();
            String label = StringDecoder.decodeBytesKeyF(-1378352642, -379413071, new byte[0], -196099424);
            StringBuilder withLabel = (StringBuilder)timerText.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 832997641, 601627743, -274035219, 1286723936), String.class).invoke(timerText, label);
            StringBuilder withSeconds = (StringBuilder)withLabel.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 832997641, 601627743, -274035219, 1286723936), int.class).invoke(withLabel, secondsRemaining);
            String text = (String)withSeconds.getClass().getMethod(StringDecoder.decodeBytesKeyL(185844288, -2061371, 29590322, 271765381, new byte[]{})).invoke(withSeconds);
            timerView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1183053897, 616197175, 1712978381), CharSequence.class).invoke(timerView, text);
            addMessageLines();

            // Left button: logs, then dismisses; since dismiss() sets timerStopped, the countdown
            // ends without a logout.
            View leftButton = findViewById(R.id.btn_dialog_left);
            View.OnClickListener leftListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timerStopped = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1601656069, -499995522, -988150532, -411207296)) > 0;
                    LogoutTimerDialog.this.showLogoutMessage();
                    LogoutTimerDialog.this.dismiss();
                }
            };
            // Registers the listener through a method found by decoded name that takes a
            // View.OnClickListener; the right button uses the same lookup.
            leftButton.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1074080259, -422860616, -1627151602, new byte[]{}), View.OnClickListener.class).invoke(leftButton, leftListener);

            // Right button: requests a logout at once with a flag from a decoded comparison, then
            // dismisses; because dismiss() stops the timer first, onPostExecute will not request a
            // second logout.
            View rightButton = findViewById(R.id.btn_dialog_right);
            View.OnClickListener rightListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timerStopped = Integer.parseInt(StringDecoder.decodeBytesKeyE(1646692084, new byte[]{}, -657716197, 622704052)) > 0;
                    handleLogout(Integer.parseInt(StringDecoder.decodeBytesKeyF(-1652819784, 740370787, new byte[]{}, 1512262954)) > 1);
                    LogoutTimerDialog.this.dismiss();
                }
            };
            rightButton.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1074080259, -422860616, -1627151602, new byte[]{}), View.OnClickListener.class).invoke(rightButton, rightListener);
        } catch (Throwable thrown) {
            // Rethrows the original throwable so callers see its real type rather than a wrapper.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Adds nothing to Dialog's own onStart.
     */
    protected void onStart() {
        super.onStart();
    }

    /**
     * super.show() must come first: on first display it runs onCreate, which finds the timerView
     * used below. Then the static flag is set, the count reset, timerStopped assigned, the initial
     * text written and a new countdown task started; every call builds its own task.
     */
    public void show() {
        try {
            super.show();
            setDialogShowing(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0);
            // Reset on every show, so reopening a dialog restarts the full count rather than
            // resuming it.
            secondsRemaining = TIMEOUT_SECONDS;
            // Must come out false for the background loop to run at all; the value is decided by a
            // decoded comparison.
            timerStopped = Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1;
            StringBuilder timerText = new StringBuilder();
            String label = StringDecoder.decodeBytesKeyF(-1378352642, -379413071, new byte[0], -196099424);
            String appendName = StringDecoder.decodeBytesKeyH(new byte[]{}, 832997641, 601627743, -274035219, 1286723936);
            Class<?>[] labelTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
            labelTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = String.class;
            Method appendLabel = timerText.getClass().getMethod(appendName, labelTypes);
            Object[] labelArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
            labelArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = label;
            StringBuilder withLabel = (StringBuilder)appendLabel.invoke(timerText, labelArgs);
            int seconds = secondsRemaining;
            String appendIntName = StringDecoder.decodeBytesKeyH(new byte[]{}, 832997641, 601627743, -274035219, 1286723936);
            Class<?>[] secondsTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
            secondsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = int.class;
            Method appendSeconds = withLabel.getClass().getMethod(appendIntName, secondsTypes);
            Object[] secondsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) > 0?1:0];
            secondsArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(276190941, new byte[]{}, 229447005, -186727825)) > 1?1:0] = seconds;
            StringBuilder withSeconds = (StringBuilder)appendSeconds.invoke(withLabel, secondsArgs);
            String text = (String)withSeconds.getClass().getMethod(StringDecoder.decodeBytesKeyL(185844288, -2061371, 29590322, 271765381, new byte[]{})).invoke(withSeconds);
            timerView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1183053897, 616197175, 1712978381), CharSequence.class).invoke(timerView, text);
            // doInBackground runs on a worker thread; onProgressUpdate and onPostExecute run on
            // the UI thread.
            countdownTask = new AsyncTask<Void, Integer, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // Checked before each pass, so a dismiss() stops the loop after at most
                        // the current one-second sleep. With a step of 1, 60 passes publish values
                        // derived from 60 down to 1 and the loop exits when the count hits 0,
                        // about 60 seconds after show().
                        while (!timerStopped && secondsRemaining > 0) {
                            try {
                                // An interrupted sleep is swallowed, so that pass may end early
                                // but the loop keeps going.
                                Thread.sleep(1000);
                            } catch (Exception e) {
                            }
                            Integer[] progress = new Integer[Integer.parseInt(StringDecoder.decodeBytesKeyC(951045697, -588423757, new byte[]{})) > 0?1:0];
                            int progressIndex = Integer.parseInt(StringDecoder.decodeBytesKeyE(-880690038, new byte[]{}, -170998936, 1253769442)) > 1?1:0;
                            int remaining = secondsRemaining;
                            // The current count goes through a static method found by decoded
                            // class and method names (invoked with a null receiver), and its
                            // Integer result is published for onProgressUpdate.
                            Class<?> converterClass = Class.forName(StringDecoder.decodeBytesKeyG(2136080671, -2139260633, 1859929038, new byte[]{}));
                            String converterName = StringDecoder.decodeBytesKeyL(-494623923, 774774413, -1720249388, -961692123, new byte[]{});
                            Class<?>[] converterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(951045697, -588423757, new byte[]{})) > 0?1:0];
                            converterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-880690038, new byte[]{}, -170998936, 1253769442)) > 1?1:0] = int.class;
                            Method converter = converterClass.getMethod(converterName, converterTypes);
                            Object[] converterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(951045697, -588423757, new byte[]{})) > 0?1:0];
                            converterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-880690038, new byte[]{}, -170998936, 1253769442)) > 1?1:0] = remaining;
                            progress[progressIndex] = (Integer)converter.invoke(null, converterArgs);
                            publishProgress(progress);
                            // The step is 1 or 0 depending on a decoded comparison; only a step of
                            // 1 lets the count reach 0, otherwise the loop runs until timerStopped
                            // is set.
                            secondsRemaining -= Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 242424943, -781973575, -96914720, -1609240573)) <= 0?0:1;
                        }

                        return null;
                    } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                    }
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                    try {
                        // Renders one published value: unboxes it through a reflective no-argument
                        // call, then writes a decoded label plus that number into timerView, the
                        // same way show() builds its first text.
                        Integer value = values[Integer.parseInt(StringDecoder.decodeBytesKeyE(-880690038, new byte[]{}, -170998936, 1253769442)) > 1?1:0];
                        int sec = (Integer)value.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1072282908, new byte[]{}, 2050770515), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-880690038, new byte[]{}, -170998936, 1253769442)) > 1?1:0]).invoke(value, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-880690038, new byte[]{}, -170998936, 1253769442)) > 1?1:0]);
                        StringBuilder timerText = new StringBuilder();
                        String label = StringDecoder.decodeBytesKeyG(689977265, -628165795, -635072641, new byte[0]);
                        String appendName = StringDecoder.decodeBytesKeyC(-1142796539, -240742677, new byte[]{});
                        Class<?>[] labelTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(951045697, -588423757, new byte[]{})) > 0?1:0];
                        labelTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-880690038, new byte[]{}, -170998936, 1253769442)) > 1?1:0] = String.class;
                        Method appendLabel = timerText.getClass().getMethod(appendName, labelTypes);
                        Object[] labelArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(951045697, -588423757, new byte[]{})) > 0?1:0];
                        labelArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-880690038, new byte[]{}, -170998936, 1253769442)) > 1?1:0] = label;
                        StringBuilder withLabel = (StringBuilder)appendLabel.invoke(timerText, labelArgs);
                        String appendIntName = StringDecoder.decodeBytesKeyC(-1142796539, -240742677, new byte[]{});
                        Class<?>[] secondsTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(951045697, -588423757, new byte[]{})) > 0?1:0];
                        secondsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-880690038, new byte[]{}, -170998936, 1253769442)) > 1?1:0] = int.class;
                        Method appendSeconds = withLabel.getClass().getMethod(appendIntName, secondsTypes);
                        Object[] secondsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(951045697, -588423757, new byte[]{})) > 0?1:0];
                        secondsArgs[0] = sec;
                        StringBuilder withSeconds = (StringBuilder)appendSeconds.invoke(withLabel, secondsArgs);
                        String text = (String)withSeconds.getClass().getMethod(StringDecoder.decodeBytesKeyG(-370504391, 453309266, -2086570898, new byte[]{})).invoke(withSeconds);
                        timerView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1289825974, -1211271186, 1716842260), CharSequence.class).invoke(timerView, text);
                    } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                    }
                }

                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // Logs out, with a flag from a decoded comparison, only when nothing stopped
                    // the timer and the count ran out; a loop ended by dismiss() skips this. The
                    // dialog is dismissed in both cases.
                    if(!timerStopped && secondsRemaining <= 0) {
                        handleLogout(Integer.parseInt(StringDecoder.decodeBytesKeyC(951045697, -588423757, new byte[]{})) > 0);
                    }
                    dismiss();
                }
            };

            // Starts the task by invoking a method, found by decoded name, that takes Object[],
            // passing an empty Void array as that single argument.
            countdownTask.getClass().getMethod(StringDecoder.decodeBytesKeyC(2027729199, -60209657, new byte[]{}), Object[].class).invoke(countdownTask, new Object[]{new Void[0]});
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time and T is inferred as RuntimeException at each call
        // site, so checked exceptions escape unwrapped; the RuntimeException return type only lets
        // callers write throw in front of the call.
        throw (T) thrown;
    }
}
