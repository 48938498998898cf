package com.solnoren.liivtalk.view;

import unnamed.StateListener;

/**
 * Told by MessengerNavigator.startChatbot whether the chatbot room asked for at start-up could be
 * opened; when it could not, the start goes on the usual way.
 */
class IntroChatbotListener implements StateListener {

    private final Intro intro;

    IntroChatbotListener(Intro intro) {
        this.intro = intro;
    }

    @Override
    public void onChanged(boolean opened) {
        intro.hideProgressBar();
        if (!opened) {
            intro.routeFromIntent();
        }
    }
}
