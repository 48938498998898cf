/*
 * Closes the picker dialog through the cancel button, first telling the callback shared by
 * PickerDialogFragment.
 */
package unnamed;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    final PickerDialogFragment fragment;

    CancelClickListener(PickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The callback is static, so all fragment instances share it; dismiss runs only after
        // onCancel returns normally.
        if (PickerDialogFragment.cancelCallback == null) {
            throw new NullPointerException(StringDecoder.decodeBytesKeyC(484829002, 2099446093, new byte[0]));
        }
        PickerDialogFragment.cancelCallback.onCancel();
        fragment.dismiss();
    }
}
