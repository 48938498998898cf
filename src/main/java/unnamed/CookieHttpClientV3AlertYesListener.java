/*
 * Handles the positive button of the alert built by CookieHttpClientV3AlertRunnable. When the
 * client's context is a CommonActivity, it calls a method on that activity's V3MobilePlusCtl with
 * an int type and V3MobilePlusManager.pendingArgument, discards the int result, updates the
 * application's active flag and hides the progress bar. In every case it then calls a method,
 * found by a decoded name, on the dialog itself.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.Method;

import lombok.SneakyThrows;

public class CookieHttpClientV3AlertYesListener implements DialogInterface.OnClickListener {
    /**
     * Gives access to the client whose context was current when the dialog was shown.
     */
    final CookieHttpClientV3AlertRunnable alertTask;

    CookieHttpClientV3AlertYesListener(CookieHttpClientV3AlertRunnable alertTask) {
        this.alertTask = alertTask;
    }

    /**
     * The dialog call at the end runs even when the context check fails.
     */
    @Override
    @SneakyThrows
    public void onClick(DialogInterface dialog, int which) {
        Context context = this.alertTask.client.context;
        // Serves as the fallback length of the argument array in the final dialog call, giving a
        // no-argument invoke.
        int emptyLength = 0;
        // Guards the activity casts below, so a null or non-activity context skips the control
        // call entirely.
        if (context != null && this.alertTask.client.context instanceof CommonActivity) {
            V3MobilePlusCtl v3Ctl = ((CommonActivity) this.alertTask.client.context).v3Ctl;
            // Equals 1 when the decoded number is above 0, and 0 otherwise.
            int type = Integer.parseInt(StringDecoder.decode(-221550866, new byte[]{52}, 1362721806)) > 0 ? 1 : 0;
            // Read at click time, so it reflects whatever value the manager holds when the button
            // is pressed.
            String content = V3MobilePlusManager.pendingArgument;
            Class<?> ctlClass = v3Ctl.getClass();
            String methodName = StringDecoder.decode(-697640236, 1049002300, -381221110, new byte[]{}, 1128923245);
            // Array sizes and indexes depend on decoded values
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-182663147, 1285889879, new byte[]{118}, -1915100883,
                    1745688739)) > 1 ? 2 : 1];
            // Must pick slot 0 for the int and the next test slot 1 for the String, matching an
            // (int, String) method.
            paramTypes[Integer.parseInt(StringDecoder.decode(-1498849519, new byte[]{-37}, -2126945041, 1292194735, 637703892)) > 1 ? 1
                    : 0] = int.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(-221550866, new byte[]{52}, 1362721806)) > 0 ? 1 : 0] = String.class;
            Method method = ctlClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-182663147, 1285889879, new byte[]{118}, -1915100883,
                    1745688739)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(-1498849519, new byte[]{-37}, -2126945041, 1292194735, 637703892)) > 1 ? 1
                    : 0] = type;
            // Arguments must follow the same slot order as the parameter types, or invoke fails.
            args[Integer.parseInt(StringDecoder.decode(-221550866, new byte[]{52}, 1362721806)) > 0 ? 1 : 0] = content;
            ((Integer) method.invoke(v3Ctl, args)).intValue();
            ((CommonActivity) this.alertTask.client.context).cApplication()
                    .setActive(Integer.parseInt(StringDecoder.decode(-1498849519, new byte[]{-37}, -2126945041, 1292194735, 637703892))
                            > 1);
            ((CommonActivity) this.alertTask.client.context).hideProgressBar();
        }
        // The parameter and argument arrays both have length 0 unless the decoded value is above
        // 1.
        dialog.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -463389994, -622911791),
                        new Class<?>[Integer.parseInt(StringDecoder.decode(-1498849519, new byte[]{-37}, -2126945041, 1292194735, 637703892))
                                > 1 ? 1 : 0])
                .invoke(dialog,
                        new Object[Integer.parseInt(StringDecoder.decode(-1498849519, new byte[]{-37}, -2126945041, 1292194735,
                                637703892)) > 1 ? 1 : emptyLength]);
    }
}
