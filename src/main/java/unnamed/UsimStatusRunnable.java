/*
 * Turns a USIM status string into either cashbee initialisation or a JSON result for the fragment.
 * "Y" gives result code 1. "N" and "E" give 0 or -1 depending on a parsed constant. Any other
 * value sends nothing.
 */
package unnamed;

import com.stealien.const_;

import org.json.JSONException;
import org.json.JSONObject;

public class UsimStatusRunnable implements Runnable {
    final HybridWebFragment fragment;
    final String usimCheck;
    final boolean fromInit;

    UsimStatusRunnable(HybridWebFragment hybridWebFragment, String usimCheck, boolean fromInit) {
        this.fragment = hybridWebFragment;
        this.usimCheck = usimCheck;
        this.fromInit = fromInit;
    }

    /**
     * Builds a uSimCheck JSON reply from usimCheck ("Y", "N" or "E", case-insensitive) and sends it to
     * the page.
     */
    @Override
    public void run() {
        try {
            JSONObject reply = new JSONObject();
            reply.put("type", "uSimCheck");
            reply.put("code", usimCheck);
            // The status is logged before it is checked, so unknown values are logged too.
            LogHelper.logInfoWithTag(HybridWebFragment.TAG, "usimEnable : " + usimCheck);

            int resultCode = 0;
            String statusKey = const_.S1(2507);
            if ("Y".equalsIgnoreCase(usimCheck)) {
                // With fromInit set, a "Y" status starts cashbee initialisation and sends no reply.
                if (fromInit) {
                    fragment.initCashbee();
                    return;
                }

                // A fixed text is stored under the constant status key.
                reply.put(statusKey, "\uc0ac\uc6a9\uac00\ub2a5");

                // The parsed literal is always positive, so "Y" always reports code 1.
                if (Integer.parseInt("1") > 0) {
                    resultCode = 1;
                }
            } else {
                String threshold = const_.S1(2508);
                if ("N".equalsIgnoreCase(usimCheck)) {
                    reply.put(statusKey, "\uc0ac\uc6a9\ubd88\uac00\ub2a5");
                } else if ("E".equalsIgnoreCase(usimCheck)) {
                    reply.put(statusKey, "error");
                } else {
                    // An unrecognised status returns without sending any reply.
                    return;
                }

                // resultCode stays 0 unless the parsed threshold is 0 or below.
                if (Integer.parseInt(threshold) <= 0) {
                    resultCode = -1;
                }
            }

            fragment.sendJsonResult(resultCode, reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
