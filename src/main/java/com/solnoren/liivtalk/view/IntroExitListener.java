/*
 * Dialog button listener that, for any button clicked, tells the Intro screen it was built with to
 * exit the app.
 */
package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public class IntroExitListener implements DialogInterface.OnClickListener {
    final Intro intro;

    IntroExitListener(Intro intro) {
        this.intro = intro;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.intro.exitApp();
    }
}
