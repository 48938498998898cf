// Stand-in for the LG U+ USIM TSM connect callback (outside SDK, not served by any registry).
package com.lguplus.usimlib;

public interface TsmClientConnectListener {

    void onServiceConnected();
}
