/*
 * Continuation of the image button's storage permission batch. onSelected shows the
 * permission-denied message. onCancel resets the more button to its add icon and description, then
 * asks apiController to open the picker with request data.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ImagePickerFragment;

import unnamed.AppPaths;
import unnamed.SelectionListener;

public class ImageSelectionListener implements SelectionListener {
    final AttachClickListener parent;

    ImageSelectionListener(AttachClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String s) {
        parent.fragment.dialogController.showConfirmMessage(parent.fragment.getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        parent.fragment.btnMore.setImageDrawable(parent.fragment.getResources().getDrawable(R.drawable.selector_btn_add));
        parent.fragment.btnMore.setContentDescription(parent.fragment.getResources().getString(R.string.action_open_btn_dst));
        // Differs from VideoSelectionListener only in passing false first and AppPaths.maxRetries
        // instead of 1 second.
        parent.fragment.apiController.onBundleUpdate("Local8002", ImagePickerFragment.makeRequestData(false, AppPaths.maxRetries, 3, ""));
    }
}
