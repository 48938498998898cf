package com.solnoren.liivtalk.messenger.fragment.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solnoren.liivtalk.R;

/**
 * The chat room's gift sheet: a bottom sheet of the given peek and full height showing the amount
 * that can be used and the talk money balance.
 */
public class MsgBottomSheet extends BottomSheetDialogFragment {
    private static final String ARG_PEEK_HEIGHT = "peek_height";
    private static final String ARG_HEIGHT = "height";
    private static final String ARG_USE_MONEY = "use_money";
    private static final String ARG_TALK_MONEY = "talk_money";

    public static MsgBottomSheet newInstance(Context context, int peekHeight, int height, int useMoney, int talkMoney) {
        MsgBottomSheet sheet = new MsgBottomSheet();
        Bundle args = new Bundle();
        args.putInt(ARG_PEEK_HEIGHT, peekHeight);
        args.putInt(ARG_HEIGHT, height);
        args.putInt(ARG_USE_MONEY, useMoney);
        args.putInt(ARG_TALK_MONEY, talkMoney);
        sheet.setArguments(args);
        return sheet;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(amountView(R.string.msg_gift_use_money, args.getInt(ARG_USE_MONEY)));
        content.addView(amountView(R.string.msg_gift_talk_money, args.getInt(ARG_TALK_MONEY)));
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, args.getInt(ARG_HEIGHT)));
        dialog.getBehavior().setPeekHeight(args.getInt(ARG_PEEK_HEIGHT));
        return dialog;
    }

    private TextView amountView(int labelId, int amount) {
        TextView view = new TextView(requireContext());
        view.setText(getString(labelId, amount));
        return view;
    }
}
