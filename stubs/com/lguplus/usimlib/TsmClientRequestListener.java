// Stand-in for the LG U+ USIM TSM request callback (outside SDK, not served by any registry).
package com.lguplus.usimlib;

import org.json.JSONObject;

public interface TsmClientRequestListener {

    void onProgressChanged(JSONObject progress);

    void onRequestStopped(TsmRequest request, TsmResponse response);
}
