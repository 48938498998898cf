// Stand-in for the Trustonic TEE agent (com.trustonic.components.thpagent.agent.THPAgent), an outside SDK that no
// registry serves. This machine has no TEE: installing a trusted application reports an ERROR outcome to the
// listener, on the main thread, as the agent would deliver it.
package com.trustonic.components.thpagent.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.trustonic.components.thpagent.event.Outcome;
import com.trustonic.components.thpagent.listener.InstallTAListener;

public class THPAgent {

    public THPAgent(Context context) {
    }

    public void setServerUrl(String url) {
    }

    public void setServerCA(String certificate) {
    }

    public void installOrUpdateTA(String taId, final InstallTAListener listener, TEEMode mode, boolean update) {
        if (listener == null) {
            return;
        }
        final Outcome outcome = new Outcome(Outcome.EventType.ERROR,
                new IllegalStateException("no TEE on this device to install " + taId));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallTACompleted(outcome);
            }
        });
    }
}
