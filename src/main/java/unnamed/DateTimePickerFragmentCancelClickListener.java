/*
 * Click handler that calls the static callback's onCancel and then dismisses the fragment.
 */
package unnamed;

import android.view.View;

public class DateTimePickerFragmentCancelClickListener implements View.OnClickListener {
    final DateTimePickerFragment fragment;

    DateTimePickerFragmentCancelClickListener(DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The callback is static, so every picker instance shares it.
        if (DateTimePickerFragment.callback != null) {
            DateTimePickerFragment.callback.onCancel();
            this.fragment.dismiss();
            return;
        }
        // With no callback set, the click throws and the fragment stays open.
        throw new NullPointerException(StringDecoder.decodeBytesKeyD(new byte[0], 153134702, -727248642, 1950124339));
    }
}
