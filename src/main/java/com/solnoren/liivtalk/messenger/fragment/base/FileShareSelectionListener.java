/*
 * Continuation of the file-share button's storage permission batch. onSelected shows the
 * permission-denied message. onCancel hands the dialog controller an item list dialog built from
 * msg_array_share_file.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;

import unnamed.SelectionListener;

public class FileShareSelectionListener implements SelectionListener {
    final AttachClickListener parent;

    FileShareSelectionListener(AttachClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String s) {
        this.parent.fragment.dialogController.showConfirmMessage(this.parent.fragment.getActivity2().getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        // The array's positions become the ids ShareFileItemCallback switches on: 0 and 1 have
        // actions.
        ItemListDialogBuilder builder = new ItemListDialogBuilder(this.parent.fragment, R.array.msg_array_share_file, new ShareFileItemCallback(this), this.parent.fragment.getString(R.string.share_file_title));
        this.parent.fragment.dialogController.applyBuilder(builder);
    }
}
