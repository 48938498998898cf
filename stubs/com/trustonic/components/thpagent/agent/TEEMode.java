// Stand-in for the Trustonic TEE agent's mode (outside SDK, not served by any registry). Only the mode the app names.
package com.trustonic.components.thpagent.agent;

public enum TEEMode {
    SWP
}
