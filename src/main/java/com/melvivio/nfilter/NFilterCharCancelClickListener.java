/*
 * Handles a tap on the cancel control of the NFilterChar screen. It drops pending message-100 work
 * on the host's handler, then puts the integer extra 110 into the host's intent under a key built
 * at run time from STRING_DATA. It then returns RESULT_CANCELED with that intent and finishes the
 * host activity.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class NFilterCharCancelClickListener
implements View.OnClickListener {
    private static final byte[] STRING_DATA = new byte[]{109, -111, -24, 64, -3, 12, -12, 1, 6, -8, -2};
    private NFilterChar host;

    NFilterCharCancelClickListener(NFilterChar host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Clearing queued message 100 first stops the delayed masking step from running while the
        // activity is finishing.
        this.host.handler.removeMessages(100);
        Intent intent = this.host.getIntent();
        byte[] byArray = STRING_DATA;
        // The key's length, starting byte and read offset all come from STRING_DATA[7]. Each later
        // byte is the previous one plus the next table entry plus one.
        int n = byArray[7] + -1;
        int n2 = 67 - n * 3;
        int n3 = 8 + n * 2;
        byte[] byArray2 = new byte[n3];
        int n4 = 4 - n * 4;
        int n5 = 0;
        do {
            byArray2[n5++] = (byte)n2;
            if (n5 == n3) {
                // The hibyte String constructor turns each byte into one char with a zero high
                // byte. intern returns the pooled copy.
                intent.putExtra(new String(byArray2, 0).intern(), 110);
                this.host.setResult(Activity.RESULT_CANCELED, intent);
                this.host.finish();
                return;
            }
            n2 = n2 + (int)byArray[n4] + 1;
            ++n4;
        } while (true);
    }
}
