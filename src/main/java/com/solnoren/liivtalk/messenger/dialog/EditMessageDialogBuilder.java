/*
 * Shows a dialog with an optional HTML title and message, an editable field prefilled with
 * editMessage, a clear button and up to two buttons. Each button passes the field's current text
 * to its OnButtonClickListener. A true result detaches the text watcher, which otherwise swaps the
 * clear button's image between its empty and non-empty states. getEditMessage reads the live
 * field, so it reflects edits only after setDialogLayout has run.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;

import unnamed.ChatScreenContext;

public class EditMessageDialogBuilder extends BaseDialogBuilder {
    private String title;
    private String message;
    private String editMessage;
    private EditText messageEditView;
    private String leftLabel;
    private String rightLabel;
    private ImageButton clearMsgButton;
    private OnButtonClickListener leftOnListener;
    private OnButtonClickListener rightOnListener;

    /**
     * Returning true makes the builder remove its text watcher, and false leaves the watcher
     * attached. This builder never dismisses the dialog itself.
     */
    public interface OnButtonClickListener {
        boolean onButtonClick(View view, String editMessage);
    }

    public EditMessageDialogBuilder(ChatScreenContext context, String title, String message, String editMessage,
                                    String leftLabel, String rightLabel, OnButtonClickListener leftOnListener,
                                    OnButtonClickListener rightOnListener) {
        super(context);
        this.title = title;
        this.message = message;
        this.editMessage = editMessage;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.leftOnListener = leftOnListener;
        this.rightOnListener = rightOnListener;
    }

    @Override
    protected int dialogViewResourceId() {
        return R.layout.dialog_edit_message_alert;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Before setDialogLayout has bound the field, this returns "" instead of null.
     */
    public String getEditMessage() {
        if(messageEditView != null) {
            return messageEditView.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * The watcher uses clearMsgButton, so that button must be assigned before the first setText on
     * the field. setDialogLayout assigns it before either prefill call.
     */
    private TextWatcher editWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A length of 0 shows the idle image, and any text shows the pressed image. For
            // example, typing one character switches to pressed, and clearing the field switches
            // back.
            if (s != null) {
                if (s.toString().length() == 0)
                    clearMsgButton.setImageResource(R.drawable.btn_textbox_chattingroon_nor);
                else
                    clearMsgButton.setImageResource(R.drawable.btn_textbox_chattingroon_press);
            }
        }
    };

    @Override
    public void setDialogLayout(View view) {
        TextView titleText = (TextView)view.findViewById(R.id.text_dialog_title);
        TextView messageText = (TextView)view.findViewById(R.id.text_dialog_msg);
        messageEditView = (EditText)view.findViewById(R.id.edit_dialog_msg);
        messageEditView.addTextChangedListener(editWatcher);
        clearMsgButton = (ImageButton)view.findViewById(R.id.iv_dialog_clear_msg);
        Button leftButton = (Button)view.findViewById(R.id.btn_dialog_left);
        Button rightButton = (Button)view.findViewById(R.id.btn_dialog_right);

        if(TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(Html.fromHtml(title));
        }

        if(TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(Html.fromHtml(message));
        }

        // A null or empty editMessage leaves the field blank. Otherwise the cursor is placed at
        // the end, so "abc" puts the selection at 3. Either setText fires the watcher, so the
        // clear button image matches the prefill.
        if(TextUtils.isEmpty(editMessage)) {
            messageEditView.setText("");
        } else {
            messageEditView.setText(editMessage);
            messageEditView.setSelection(editMessage.length());
        }

        clearMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher, which resets the clear button to its idle
                // image.
                messageEditView.setText("");
            }
        });

        if(TextUtils.isEmpty(leftLabel)) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftLabel);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, the result stays false and the watcher is kept.
                    boolean resultValue = false;
                    if(leftOnListener != null) {
                        resultValue = leftOnListener.onButtonClick(v, messageEditView.getText().toString());
                    }

                    if(resultValue) {
                        messageEditView.removeTextChangedListener(editWatcher);
                    }
                }
            });
        }

        if(TextUtils.isEmpty(rightLabel)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightLabel);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean resultValue = false;
                    if(rightOnListener != null) {
                        // The right button behaves like the left: its listener receives the
                        // current text, and a true result detaches the watcher.
                        resultValue = rightOnListener.onButtonClick(v, messageEditView.getText().toString());
                    }

                    if(resultValue) {
                        messageEditView.removeTextChangedListener(editWatcher);
                    }
                }
            });
        }

    }
}
