package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

/**
 * The app's message dialog: a title, a message (plain or HTML), one or two buttons, or a loading
 * animation. Button clicks go to the caller's DialogInterface.OnClickListener with the dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE (AccountInfoPositiveClickListener and AccountInfoNegativeClickListener). A dialog may carry a
 * Bundle of values that the listener reads back.
 */
public class AccountInfo extends Dialog {

    /** How the message text is shown. */
    public enum DialogOptions {
        DEFAULT, HTML
    }

    public interface Kind {
        DialogOptions DEFAULT = DialogOptions.DEFAULT;
    }

    public interface ContentType {
        DialogOptions HTML = DialogOptions.HTML;
    }

    final Dialog dialog;
    final Context context;
    String accountType;
    private Bundle bundle = new Bundle();
    private final TextView titleView;
    private final TextView messageView;
    private final ImageView loadingView;
    private final Button positiveButton;
    private final Button negativeButton;

    private AccountInfo(Context context, String title, CharSequence message, boolean alternate) {
        super(context);
        this.dialog = this;
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_account_info);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        loadingView = findViewById(R.id.dialog_loading);
        positiveButton = findViewById(R.id.dialog_button_positive);
        negativeButton = findViewById(R.id.dialog_button_negative);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        if (alternate) {
            messageView.setGravity(Gravity.START);
        }
    }

    public static AccountInfo create(Context context, String title, String message) {
        return new AccountInfo(context, title, message, false);
    }

    /** The same dialog with the message aligned to the start instead of centred. */
    public static AccountInfo createAlternate(Context context, String title, String message) {
        return new AccountInfo(context, title, message, true);
    }

    public static AccountInfo createDialog(Context context, String title, String message, DialogOptions options) {
        CharSequence text = message;
        if (options == DialogOptions.HTML && message != null) {
            text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        }
        return new AccountInfo(context, title, text, false);
    }

    /** A dialog without buttons that runs the loading animation while it is shown. */
    public static AccountInfo createLoading(Context context, String title, String message) {
        final AccountInfo info = new AccountInfo(context, title, message, false);
        info.setCancelable(false);
        info.loadingView.setVisibility(View.VISIBLE);
        info.loadingView.setOnClickListener(new AccountInfoLoadingClickListener(info));
        info.setOnShowListener(d -> info.refresh());
        info.setOnDismissListener(d -> {
            AnimationDrawable animation = info.loadingAnimation();
            if (animation != null) {
                info.loadingView.post(new AccountInfoDismissAnimationRunnable(info, animation));
            }
        });
        return info;
    }

    /** Starts the loading animation again from its first frame. */
    public void refresh() {
        AnimationDrawable animation = loadingAnimation();
        if (animation != null) {
            animation.stop();
            loadingView.post(new AccountInfoRefreshAnimationRunnable(this, animation));
        }
    }

    private AnimationDrawable loadingAnimation() {
        return loadingView.getDrawable() instanceof AnimationDrawable ? (AnimationDrawable) loadingView.getDrawable() : null;
    }

    public void setButtons(String positiveText, DialogInterface.OnClickListener positiveListener,
                           String negativeText, DialogInterface.OnClickListener negativeListener) {
        setButton(positiveText, positiveListener);
        negativeButton.setText(negativeText);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new AccountInfoNegativeClickListener(this, negativeListener));
    }

    public void setTwoButtons(String positiveText, DialogInterface.OnClickListener positiveListener,
                              String negativeText, DialogInterface.OnClickListener negativeListener) {
        setButtons(positiveText, positiveListener, negativeText, negativeListener);
    }

    public void setButton(String text, DialogInterface.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(new AccountInfoPositiveClickListener(this, listener));
    }

    public void setOneButton(String text, DialogInterface.OnClickListener listener) {
        setButton(text, listener);
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Bundle getResultBundle() {
        return bundle;
    }

    public Bundle getParams() {
        return bundle;
    }
}
