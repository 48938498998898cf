/*
 * Dismisses the dialog when a choice is clicked, then opens the fragment's secure keypad with an
 * argument chosen by matching the stored choice against constant strings, ignoring case.
 */
package unnamed;

import android.content.DialogInterface;

import com.stealien.const_;

public class ExtraChoiceDialogListener implements DialogInterface.OnClickListener {
    final HybridWebFragment fragment;
    final String choice;

    ExtraChoiceDialogListener(HybridWebFragment hybridWebFragment, String choice) {
        this.fragment = hybridWebFragment;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        boolean firstMatch = choice.equalsIgnoreCase(const_.S1(2497));
        String keypadArg = const_.S1(2498);
        // The first, second and fourth matches pass keypadArg, and the third passes a separate
        // constant; any other choice only dismisses the dialog.
        if (firstMatch || choice.equalsIgnoreCase(const_.S1(2499))) {
            fragment.openKeypadSecure(keypadArg);
        } else if (choice.equalsIgnoreCase(const_.S1(2500))) {
            fragment.openKeypadSecure(const_.S1(2501));
        } else if (choice.equalsIgnoreCase(const_.S1(2502))) {
            fragment.openKeypadSecure(keypadArg);
        }

    }
}
