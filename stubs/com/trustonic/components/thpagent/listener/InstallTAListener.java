// Stand-in for the Trustonic TEE agent's install callback (outside SDK, not served by any registry).
package com.trustonic.components.thpagent.listener;

import com.trustonic.components.thpagent.event.Outcome;

public interface InstallTAListener {

    void onInstallTACompleted(Outcome outcome);
}
