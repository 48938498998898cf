/*
 * Button handler for a dialog reached through IntroTaskCallback. On any button, since i is never
 * read, it reflectively calls a decoded method on the dialog and then asks Intro to exit the app.
 */
package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class IntroUsimFailListener implements DialogInterface.OnClickListener {
    
    final IntroTaskCallback taskCallback;

    IntroUsimFailListener(IntroTaskCallback taskCallback) { 
      this.taskCallback = taskCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) { 
        try {
            // The arrays only describe a call without arguments when the decoded number makes
            // their length 0. If the lookup or call throws, exitApp is skipped and the exception
            // is rethrown.
            dialogInterface.getClass().getMethod(StringDecoder.decodeBytesKeyI( 414719469, new byte[] {  }, 521766857, 1687648205, 864402891),
                new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyK( 608551604, -800055536, -1643397776, new byte[] { -29 }, 1395304773) ) > 1 ?1: 0 ]).invoke(dialogInterface, 
                new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyK( 608551604, -800055536, -1643397776, new byte[] { -29 }, 1395304773) ) <= 1 ? 0 : 1 ]);
            taskCallback.intro.exitApp();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
