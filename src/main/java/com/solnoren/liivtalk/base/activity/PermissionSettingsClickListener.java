/*
 * Confirm-button handler for the permission dialog: it asks the owning listener's activity to open
 * the app's detail settings for the stored permission, then exits the app.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

public class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    final PermissionSelectionListener owner;
    final String permission;

    PermissionSettingsClickListener(PermissionSelectionListener owner, String permission) {
        this.owner = owner;
        this.permission = permission;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.outer.openAppDetailSettings(permission);
        owner.outer.exitApp();
    }
}
