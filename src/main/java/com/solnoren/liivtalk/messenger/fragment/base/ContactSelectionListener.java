/*
 * Continuation of the contact button's permission batch. onSelected shows the permission-denied
 * message, and onCancel opens the system contact picker.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.Intent;
import android.provider.ContactsContract;

import com.solnoren.liivtalk.R;

import unnamed.SelectionListener;

public class ContactSelectionListener implements SelectionListener {
    final AttachClickListener parent;

    ContactSelectionListener(AttachClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String s) {
        this.parent.fragment.dialogController.showConfirmMessage(this.parent.fragment.getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        // The picked contact comes back to the activity's onActivityResult under request code
        // 4354, so the handler there must check the same number.
        this.parent.fragment.getActivity2().startActivityForResult(intent, 4354);
    }
}
