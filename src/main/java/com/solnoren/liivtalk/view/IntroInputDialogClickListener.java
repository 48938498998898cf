/*
 * Click handler for the input dialog that IntroPermissionListener opens from onCancel. It reads an
 * int from the clicked view through a reflective call. When that int equals the chosen button id,
 * it completes the ready step that onCancel left pending by setting intro.v3Ready and calling
 * proceedIfReady. Failures are rethrown unchanged.
 */
package com.solnoren.liivtalk.view;

import android.view.View;

import com.solnoren.liivtalk.R;

import unnamed.StringDecoder;

public class IntroInputDialogClickListener implements View.OnClickListener {
    
    final IntroPermissionListener permissionListener;

    IntroInputDialogClickListener(IntroPermissionListener permissionListener) { 
      this.permissionListener = permissionListener;
    }

    @Override
    public void onClick(View view) { 
        try {
            // The int is read through a method found by a decoded name. Its arrays only describe a
            // call without arguments when the decoded number makes their length 0.
            int clickedId = ((Integer)
                view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[] {  }, 1006455152, -2066410372, -1039352523),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(878997840, -1253858074, 141780590, new byte[] { 82 })) > 1 ? 1 : 0])
                    .invoke(view, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(878997840, -1253858074, 141780590, new byte[] { 82 })) > 1 ? 1 : 0])).intValue();

            // The target id is one of two R.id constants, picked by comparing a decoded number
            // with a fixed threshold. Clicks on any other view do nothing.
            if (clickedId == ( Integer.parseInt(StringDecoder.decodeBytesKeyE( -260341973, new byte[] {  }, 981168122, 109722612) ) > 2131296517 ? R.id.btn_dialog_left : R.id.btn_detial )) {
              
                // The write and proceedIfReady run only while v3Ready differs from the decoded
                // boolean. The next line decodes the same value, so once it is set, later clicks
                // don't call proceedIfReady again.
                if (permissionListener.intro.v3Ready != ( Integer.parseInt(StringDecoder.decodeBytesKeyE( -735017471, new byte[] {  }, 1181989372, -1735481969) ) > 0 )) {
                    boolean flagToSet = Integer.parseInt(StringDecoder.decodeBytesKeyE( -735017471, new byte[] {  }, 1181989372, -1735481969) ) > 0;
                    permissionListener.intro.v3Ready = flagToSet;
                    permissionListener.intro.proceedIfReady(); 
                }
              
            }

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
