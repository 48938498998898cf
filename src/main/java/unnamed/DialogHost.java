/*
 * Declares the dialog and progress-bar operations that a screen offers to code that needs to
 * prompt the user or show work in progress. The dialog methods differ in which texts, button
 * labels and click listeners they take. The progress methods show, update, query and hide one
 * indicator. No behaviour is defined here, so each implementing class decides how these calls are
 * presented.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

public interface DialogHost {

    /**
     * Takes a title plus two labels, each paired with its own listener.
     */
    void showDialogWithButtons(String title, String message, String positiveButton,
                               String negativeButton, DialogInterface.OnClickListener positiveListener,
                               DialogInterface.OnClickListener negativeListener);

    /**
     * Same parameter shape as the showDialog call CookieHttpClientV3AlertRunnable makes on
     * CommonActivity: message, two labels, two listeners.
     */
    void showDialog(String message, String positiveButton, String negativeButton,
                    DialogInterface.OnClickListener positiveListener,
                    DialogInterface.OnClickListener negativeListener);

    void showConfirmDialog(String title, String message, String button, DialogInterface.OnClickListener listener);

    void showCancelableDialog(String title, String message, DialogInterface.OnClickListener listener, boolean isErrorType);

    void showSingleButtonDialog(String title, String message, DialogInterface.OnClickListener listener);

    void showConfirmMessage(String message);

    void showErrorCodeDialog(String title, String message, String errorCode,
                             DialogInterface.OnClickListener listener);

    /**
     * Takes a Bundle result together with a separate server message string.
     */
    void showBundleErrorDialog(Bundle result, String serverMessage, DialogInterface.OnClickListener listener);

    void showInfoDialog(String title, String message, String button, DialogInterface.OnClickListener listener);

    void showWarningDialog(String title, String message, String button, DialogInterface.OnClickListener listener);

    /**
     * Identical to showWarningDialog except for the leading boolean.
     */
    void showWarningDialogWithFlag(boolean flag, String title, String message, String button,
                                   DialogInterface.OnClickListener listener);

    void showDialogWithTitle(String title, String message, String button, DialogInterface.OnClickListener listener);

    void showDialogWithOptionalButton(String title, String message, String neutralButton,
                                      String optionalButton, DialogInterface.OnClickListener listener);

    void showSelectDialog(String title, String message, String button, DialogInterface.OnClickListener listener);

    void showDoubleButtonDialog(String title, String message, String button,
                                DialogInterface.OnClickListener positiveListener,
                                DialogInterface.OnClickListener negativeListener);

    /**
     * Receives a PickerResultHandler along with a command string and Bundle arguments.
     */
    void showDialogFragment(PickerResultHandler data, String cmd, Bundle args);

    /**
     * The boolean matches the one in showProgressBarWithMessage, which adds a message text.
     */
    void showProgressBar(boolean cancelable);

    void showProgressBarWithMessage(boolean cancelable, String message);

    /**
     * The CookieHttpClient runnables call a method of this name on CommonActivity after changing
     * the application's active flag.
     */
    void hideProgressBar();

    boolean isProgressShowing();

    /**
     * Receives a maximum, a current step and a message, so callers can report progress in stages.
     */
    void updateProgressBar(int max, int step, String message);
}
