package com.solnoren.liivtalk.messenger.fragment.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A message with one button that closes it, shown as a dialog fragment (the chat room's offline
 * notice). The tag names the dialog in logs and in the fragment manager.
 */
public class CommonDialog extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_BUTTON = "button";
    private static final String ARG_CANCELABLE = "cancelable";
    private static final String ARG_TAG = "tag";

    public static CommonDialog newInstance(Activity activity, String message, String buttonText, boolean cancelable, String tag) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_BUTTON, buttonText);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        args.putString(ARG_TAG, tag);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireActivity())
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(args.getString(ARG_BUTTON), (dialog, which) -> dismiss())
                .create();
    }
}
