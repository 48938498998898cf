// Stand-in for the LG U+ USIM agent state callback (outside SDK, not served by any registry). The app only passes
// it on; with no USIM agent on this machine no state is ever reported.
package com.lguplus.usimlib;

public interface AgentStateListener {
}
