/*
 * Routes taps on the chat attachment buttons to their actions, all through the single
 * ChatBaseFragment it holds. Each button either launches an intent directly or starts a permission
 * batch with a listener object that continues the flow later. Those listeners reach back to the
 * fragment through this object's fragment field. The fragment's imagePath is shared state: it is
 * reset on every tap, and the camera case replaces it before its pick request reads it.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.solnoren.liivtalk.R;

import java.io.IOException;

import unnamed.DebugLog;
import unnamed.DeviceInfo;
import unnamed.ImageFileHelper;
import unnamed.IntentUtils;
import unnamed.TempPaths;

public class AttachClickListener implements View.OnClickListener {
    final ChatBaseFragment fragment;

    AttachClickListener(ChatBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Reset before the switch so a path from an earlier action never carries into this one;
        // only the camera case replaces it.
        fragment.imagePath = TempPaths.getTempPath();
        String[] perms;
        switch (view.getId()) {
            case R.id.btnGift:
                // When the package is installed, its deep link opens directly. Otherwise a dialog
                // asks first, and its confirm button is OpenBankAppClickListener.
                if (DeviceInfo.isPackageInstalled(fragment.getActivity(), "com.example.walletapp")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("walletapp://call?cmd=move_to&id=mobileWeb&data={\"url\":\"https://web.example/quics?page=C049892\"}"));
                    fragment.getActivity2().startActivity(intent);
                } else {
                    String msg = String.format(fragment.getActivity().getString(R.string.app_link_move), "월렛");
                    fragment.dialogController.showDialog(msg, fragment.getActivity().getString(R.string.cancel), fragment.getActivity().getString(R.string.confirm), new AttachDismissListener(this), new OpenBankAppClickListener(this));
                }
                return;
            case R.id.btnCamera:
                fragment.dismissOtherContainer();
                try {
                    // On IOException imagePath keeps the temp path set at the top, the toast
                    // appends that path, and the pick request below still runs with it.
                    fragment.imagePath = ImageFileHelper.createImageFile(fragment.getActivity()).getAbsolutePath();
                } catch (IOException e) {
                    DebugLog.logException(e);
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.msg_error_file_access) + fragment.imagePath, Toast.LENGTH_SHORT).show();
                }
                IntentUtils.requestPermissionThenPick(fragment.getActivity(), fragment.apiController, fragment.dialogController, fragment.imagePath, 4660);
                return;
            case R.id.btnVideo:
                perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                fragment.apiController.onBatchEvent(259, new VideoSelectionListener(this), perms);
                return;
            case R.id.btnImage:
                perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                // Unlike the other permission cases, this one goes through the fragment's own
                // onBatchEvent rather than apiController.
                fragment.onBatchEvent(259, new ImageSelectionListener(this), perms);
                return;
            case R.id.btnContact:
                perms = new String[]{"android.permission.READ_CONTACTS"};
                fragment.apiController.onBatchEvent(257, new ContactSelectionListener(this), perms);
                return;
            case R.id.btnFileShare:
                perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                fragment.apiController.onBatchEvent(259, new FileShareSelectionListener(this), perms);
                return;
            // Any other view id does nothing beyond the imagePath reset above.
            default:
                return;
        }
    }
}
