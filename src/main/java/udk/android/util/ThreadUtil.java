package udk.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Thread helpers: UI-thread posting, background work behind a progress dialog, quiet sleeps and joins. */
public class ThreadUtil {

    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void uiRun(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else UI.post(r);
    }

    /** Runs r on a new thread when called on the UI thread, else right here. */
    public static void checkAndRunOnBackgroundThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) new Thread(r).start(); else r.run();
    }

    /** Shows a progress dialog with msg, runs work on a background thread, then closes it and runs after on the UI thread. */
    public static void uiBackgroundExecuteWithProgressDialog(final Context context, final String msg, final Runnable work, final Runnable after) {
        uiRun(new Runnable() {
            public void run() {
                final ProgressDialog dialog = ProgressDialog.show(context, "", msg);
                new Thread() {
                    public void run() {
                        try {
                            work.run();
                        } finally {
                            uiRun(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
                                    if (after != null) after.run();
                                }
                            });
                        }
                    }
                }.start();
            }
        });
    }

    public static void sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignore) {
            Thread.currentThread().interrupt();
        }
    }

    public static void joinQuietly(Thread t) {
        if (t == null) return;
        try {
            t.join();
        } catch (InterruptedException ignore) {
            Thread.currentThread().interrupt();
        }
    }
}
