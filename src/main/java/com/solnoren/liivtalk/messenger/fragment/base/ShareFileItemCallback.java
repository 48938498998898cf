/*
 * Handles the share-file list choice, reaching the fragment through two parent links. Index 0
 * opens the content picker with request code 25377, and index 1 calls the fragment's
 * googleDriveSignIn.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import unnamed.IntentUtils;
import unnamed.ItemCallback;

public class ShareFileItemCallback implements ItemCallback {
    final FileShareSelectionListener parent;

    ShareFileItemCallback(FileShareSelectionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int id, ItemModel item) {
        // Reset happens first for every id, so any id other than 0 or 1 only closes the list.
        this.parent.parent.fragment.dialogController.reset();
        if (id == 0) {
            IntentUtils.pickContent(this.parent.parent.fragment.getActivity2(), 25377);
        } else if (id == 1) {
            this.parent.parent.fragment.googleDriveSignIn();
        }
    }
}
