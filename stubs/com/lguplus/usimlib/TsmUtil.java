// Stand-in for the LG U+ USIM TSM utilities (com.lguplus.usimlib.TsmUtil), an outside SDK that no registry serves.
// No USIM manager is installed on this machine, so the proxy version is -1 ("not installed").
package com.lguplus.usimlib;

import android.content.Context;

import org.json.JSONObject;

public class TsmUtil {

    private static final int NOT_INSTALLED = -1;

    public interface VersionCheckListener {
        void onVersionCheck(JSONObject result);
    }

    public static int getTsmProxyVersion(Context context) {
        return NOT_INSTALLED;
    }
}
