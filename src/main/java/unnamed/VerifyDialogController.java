/*
 * Runs the real-name verification and account-registration dialogs for a chat screen. A static
 * instance holds the activity, chat context, dialog controller and result callback given at
 * construction. Each show method resets the dialog controller, builds a dialog and applies it with
 * the cancelable flag false. When the activity is a HandMainActivity, it then records that
 * activity's current dialog. Each closing button resets the dialog controller, clears that record
 * and reports through onJsonResult, onStringResult or onComplete.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.dialog.ColorMessageDialogBuilder;
import com.solnoren.liivtalk.messenger.dialog.EditMessageDialogBuilder;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialog;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.stealien.const_;

import java.util.Locale;

import org.json.JSONObject;

public class VerifyDialogController {
    public VerifyDialogController(CommonActivity activity, ChatScreenContext uiHandler, DialogController dc, ResultCallback resultListener) {
        this.activity = activity;
        this.chatContext = uiHandler;
        this.dialogController = dc;
        this.resultListener = resultListener;
    }

    private static VerifyDialogController instance = null;
    /**
     * Once an instance exists, the arguments are ignored, so a later call with another activity
     * still gets the old one. createInstance rebinds.
     */
    public static VerifyDialogController getInstance(CommonActivity activity, ChatScreenContext uiHandler, DialogController dc, ResultCallback resultListener) {
        if (instance == null)
            instance = new VerifyDialogController(activity, uiHandler, dc, resultListener);
        return instance;
    }
    /**
     * Always builds a new instance and replaces the shared one. Earlier references keep their own
     * fields.
     */
    public static VerifyDialogController createInstance(CommonActivity activity, ChatScreenContext uiHandler, DialogController dc, ResultCallback resultListener) {
        instance = new VerifyDialogController(activity, uiHandler, dc, resultListener);
        return instance;
    }

    ResultCallback resultListener;
    CommonActivity activity;
    DialogController dialogController;
    private ChatScreenContext chatContext;


    /**
     * Set only when the activity is a HandMainActivity. Every handler that reports a result clears
     * it before calling the callback.
     */
    BaseDialog currentDialog;

    public void dismissDialog() {
        // Dismisses only a dialog that is still showing, and leaves currentDialog set.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }

    public void handleVerifyRequest(String channelIds, String channelName, String receiveUserId) {
        // The name-entry dialog appears only when both channelIds and channelName are empty. If
        // either has text, for example channelName "A" with empty ids, the optional page opens
        // instead.
        if (TextUtils.isEmpty(channelIds) && TextUtils.isEmpty(channelName)) {
            showEditDialog(receiveUserId);
        } else {
            MessengerNavigator.openOptionalPage(activity, channelIds, channelName, receiveUserId);
        }
    }

    public boolean isVerifyBundle(Bundle b) {
        return MessengerNavigator.isOptionalPageResult(b);
    }

    /**
     * Walks three nested keys: childKey2 outermost, then childKey1. It shows the confirm dialog
     * with the string under childKey0 and returns true only when all three keys exist.
     */
    public boolean tryShowRealNameDialog(JSONObject json) {
        boolean result = false;
        String childKey0 = const_.S2(3046);
        String childKey1 = const_.S2(3047);
        String childKey2 = const_.S2(3048);
        try {
            if (json.has(childKey2)) {
                // json is reassigned at each level, so the dialog and its callback receive the
                // innermost object, not the argument.
                json = json.getJSONObject(childKey2);
                if (json.has(childKey1)) {
                    json = json.getJSONObject(childKey1);
                    if (json.has(childKey0)) {
                        showConfirmDialog(json.optString(childKey0), json);
                        result = true;
                    }
                }
            }
        } catch (Exception ex) {
            // A JSON error, such as childKey2 holding a non-object, is logged and gives false.
            // result is set only after the dialog call succeeds.
            ex.printStackTrace();
        }
        return result;
    }

    private void showConfirmDialog(String message, JSONObject json) {
        dialogController.reset();
        ColorMessageDialogBuilder builder = new ColorMessageDialogBuilder(this.chatContext,
                activity.getString(R.string.verify_real_name),
                message,
                activity.getString(R.string.cancel),
                activity.getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogController.reset();
                        currentDialog = null;
                        if (resultListener != null) {
                            // Cancel reports false with the same JSON, so the callback can tell
                            // which button closed the dialog.
                            resultListener.onJsonResult(false, json);
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogController.reset();
                        currentDialog = null;
                        if (resultListener != null) {
                            resultListener.onJsonResult(true, json);
                        }
                    }
                }
        );
        dialogController.applyBuilderCancelable(builder, false);
        if (activity instanceof HandMainActivity) {
            // The dialog is read back from the host after it is applied. For any other activity
            // type currentDialog stays null, and dismissDialog does nothing.
            currentDialog = ((HandMainActivity) activity).getDialog();
        }
    }

    private void showEditDialog(String value) {
        // The receiving user id is wrapped between two constant strings and inserted into the
        // warning format using the default locale.
        String message = String.format(Locale.getDefault(), activity.getString(R.string.warning_verify_real_name_case3), const_.S2(3044) + value + const_.S2(3045));
        dialogController.reset();
        EditMessageDialogBuilder builder = new EditMessageDialogBuilder(this.chatContext,
                activity.getString(R.string.verify_real_name),
                message,
                value,
                activity.getString(R.string.cancel),
                activity.getString(R.string.confirm),
                new EditMessageDialogBuilder.OnButtonClickListener() {
                    @Override
                    public boolean onButtonClick(View v, String input) {
                        dialogController.reset();
                        currentDialog = null;
                        if (resultListener != null) {
                            // Cancel reports the original value, not whatever was typed.
                            resultListener.onStringResult(false, value);
                        }
                        return true;
                    }
                },
                new EditMessageDialogBuilder.OnButtonClickListener() {
                    @Override
                    public boolean onButtonClick(View v, String input) {
                        // Checks run in order: empty, then over 25 characters, then containing any
                        // of three constant strings. Each failure shows a message and returns
                        // false, with no reset and no callback. A 26-character name fails; a
                        // 25-character name without those strings passes.
                        if (TextUtils.isEmpty(input)) {
                            activity.showConfirmMessage(activity.getString(R.string.input_receive_user_name));
                        } else if (input.length() > 25) {
                            activity.showConfirmMessage(activity.getString(R.string.input_receive_user_name_max_length));
                        } else if (input.contains(const_.S2(3041)) || input.contains(const_.S2(3042)) || input.contains(const_.S2(3043))) {
                            activity.showConfirmMessage(activity.getString(R.string.msg_input_not_command));
                        } else {
                            dialogController.reset();
                            currentDialog = null;
                            if (resultListener != null) {
                                // Only input that passes every check reaches the callback.
                                resultListener.onStringResult(true, input);
                            }
                            return true;
                        }
                        return false;
                    }
                });
        dialogController.applyBuilderCancelable(builder, false);
        if (activity instanceof HandMainActivity) {
            currentDialog = ((HandMainActivity) activity).getDialog();
        }
    }

    public void showRegisterAccountDialog() {
        // Follows the confirm-dialog pattern, but the buttons report through onComplete with no
        // payload.
        dialogController.reset();
        ColorMessageDialogBuilder builder = new ColorMessageDialogBuilder(this.chatContext,
                activity.getString(R.string.send_liiv_money),
                activity.getString(R.string.msg_need_regist_account),
                activity.getString(R.string.cancel),
                activity.getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogController.reset();
                        currentDialog = null;
                        if (resultListener != null) {
                            resultListener.onComplete(false);
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogController.reset();
                        currentDialog = null;
                        if (resultListener != null) {
                            // Confirm reports true, and cancel reports false.
                            resultListener.onComplete(true);
                        }
                    }
                }
        );
        dialogController.applyBuilderCancelable(builder, false);
        if (activity instanceof HandMainActivity) {
            currentDialog = ((HandMainActivity) activity).getDialog();
        }
    }
}
