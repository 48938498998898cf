/*
 * Continuation of the video button's storage permission batch. onSelected shows the
 * permission-denied message. onCancel resets the more button to its add icon and description, then
 * asks apiController to open the picker.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ImagePickerFragment;

import unnamed.SelectionListener;

public class VideoSelectionListener implements SelectionListener {
    final AttachClickListener parent;

    VideoSelectionListener(AttachClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String s) {
        this.parent.fragment.dialogController.showConfirmMessage(this.parent.fragment.getActivity2().getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        this.parent.fragment.btnMore.setImageDrawable(this.parent.fragment.getResources().getDrawable(R.drawable.selector_btn_add));
        this.parent.fragment.btnMore.setContentDescription(this.parent.fragment.getResources().getString(R.string.action_open_btn_dst));
        // Passes true and 1 where ImageSelectionListener passes false and AppPaths.maxRetries; the
        // last two arguments match.
        this.parent.fragment.apiController.onBundleUpdate("Local8002", ImagePickerFragment.makeRequestData(true, 1, 3, ""));
    }
}
