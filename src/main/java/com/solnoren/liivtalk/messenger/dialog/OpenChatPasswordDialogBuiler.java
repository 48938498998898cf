/*
 * Asks for an open-chat password. OK stays disabled while the field is empty and, when pressed,
 * passes the typed text to an OpenChatPasswordListener. The close button instead calls reset on
 * the host activity, cast to DialogController. setDialogLayout wires all three views, and the
 * listener is supplied separately through setOpenChatPasswordListener.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;

import unnamed.ChatScreenContext;
import unnamed.DialogController;
import unnamed.SimpleTextWatcher;

public class OpenChatPasswordDialogBuiler extends BaseDialogBuilder implements View.OnClickListener {

    private ImageButton ibClose;
    private EditText etPwd;
    private Button btnOk;

    /**
     * When null, OK taps are ignored.
     */
    OpenChatPasswordListener openChatPasswordListener;

    @Override
    protected int dialogViewResourceId() {
        return R.layout.dialog_open_chat_password;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Emptiness is checked again here, in addition to the disabled button, so an empty
                // password is never passed on.
                if (openChatPasswordListener != null && !TextUtils.isEmpty(etPwd.getText())) {
                    openChatPasswordListener.onResult(etPwd.getText().toString());
                }
                break;
            case R.id.ib_close:
                // The host activity must implement DialogController, otherwise this cast throws
                // ClassCastException.
                DialogController controller = (DialogController) mContextProvider.getActivity2();
                controller.reset();
                break;
        }
    }

    @Override
    public void setDialogLayout(View v) {
        ibClose = v.findViewById(R.id.ib_close);
        ibClose.setOnClickListener(this);
        etPwd = v.findViewById(R.id.et_pwd);
        etPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // OK is enabled as soon as at least one character is present and disabled again
                // when the field is cleared.
                if (s.length() > 0) {
                    btnOk.setEnabled(true);
                } else {
                    btnOk.setEnabled(false);
                }
            }
        });
        // The watcher reads btnOk only when the text changes, which here can happen only after
        // this assignment.
        btnOk = v.findViewById(R.id.btn_ok);
        // Disabled from the start, so OK cannot be pressed until the user types something.
        btnOk.setEnabled(false);
        btnOk.setOnClickListener(this);
    }

    public void setOpenChatPasswordListener(OpenChatPasswordListener currentPwdListener) {
        this.openChatPasswordListener = currentPwdListener;
    }

    public interface OpenChatPasswordListener {
        void onResult(String result);
    }

    public OpenChatPasswordDialogBuiler() {}
    public OpenChatPasswordDialogBuiler(ChatScreenContext contextProvider){
        super(contextProvider);
    }
}
