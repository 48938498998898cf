/*
 * Dismisses the dialog when a choice is clicked. It then compares the stored choice, ignoring
 * case, with several constant strings and opens the fragment's default keypad with one of two
 * arguments.
 */
package unnamed;

import android.content.DialogInterface;

import com.stealien.const_;

public class ChoiceDialogListener implements DialogInterface.OnClickListener {
    final HybridWebFragment fragment;
    final String choice;

    ChoiceDialogListener(HybridWebFragment hybridWebFragment, String choice) {
        this.fragment = hybridWebFragment;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        boolean firstMatch = choice.equalsIgnoreCase(const_.S1(2491));
        String keypadArg = const_.S1(2492);
        // The first, second and fourth constants share keypadArg, and the third uses its own
        // argument; a choice that matches none opens no keypad.
        if (firstMatch || choice.equalsIgnoreCase(const_.S1(2493))) {
            fragment.openKeypadDefault(keypadArg);
        } else if (choice.equalsIgnoreCase(const_.S1(2494))) {
            fragment.openKeypadDefault(const_.S1(2495));
        } else if (choice.equalsIgnoreCase(const_.S1(2496))) {
            fragment.openKeypadDefault(keypadArg);
        }
    }
}
