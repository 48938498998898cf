package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

/**
 * A dialog that asks for one line of text: a title, the caller's EditText and a confirm button
 * (btn_dialog_left) whose listener reads the text.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public static CommonDialog createInputDialog(Context context, String title, EditText input) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_input);
        ((TextView) dialog.findViewById(R.id.dialog_input_title)).setText(title);
        ((FrameLayout) dialog.findViewById(R.id.dialog_input_container)).addView(input);
        return dialog;
    }

    // Shows msg in this dialog (CommonActivity posts it to the main thread).
    public void showMessage(int type, int kind, String msg) {
        TextView text = new TextView(getContext());
        text.setText(msg);
        setContentView(text);
        show();
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        Button button = findViewById(R.id.btn_dialog_left);
        button.setText(text);
        button.setOnClickListener(listener);
    }
}
