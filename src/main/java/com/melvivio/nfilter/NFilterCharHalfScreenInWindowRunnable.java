/*
 * Runnable that reads the warning view's position inside its window. It passes a key built from
 * STRING_DATA, the display manager's button height and the view's window-relative y coordinate to
 * the top layout's xlargeHalfScreenOrientation.
 */
package com.melvivio.nfilter;

final class NFilterCharHalfScreenInWindowRunnable
implements Runnable {
    private static final byte[] STRING_DATA = new byte[]{90, -43, 86, 108, 2, 6, 5, 1, -14, 11, 14};
    private NFilterChar host;

    NFilterCharHalfScreenInWindowRunnable(NFilterChar host) {
        this.host = host;
    }

    @Override
    public final void run() {
        int[] nArray = new int[2];
        // getLocationInWindow fills index 0 with x and index 1 with y. Only y is used below.
        this.host.warningView.getLocationInWindow(nArray);
        NFilterCharTopLayout nFilterCharTopLayout = this.host.topLayout;
        byte[] byArray = STRING_DATA;
        int n = byArray[7] + -1;
        int n2 = 112 + n * 4;
        int n3 = 4 - n * 2;
        int n4 = 8 - n * 3;
        byte[] byArray2 = new byte[n4];
        int n5 = -1;
        // The loop ends once index n4 - 1 is written, so the key is n4 bytes long. Each step adds
        // the next table entry minus three.
        int n6 = n4 + (-1);
        do {
            byArray2[++n5] = (byte)n2;
            if (n5 == n6) {
                nFilterCharTopLayout.xlargeHalfScreenOrientation(new String(byArray2, 0).intern(), this.host.displayManager.getBtnHeight(), nArray[1]);
                return;
            }
            n2 = n2 + (int)byArray[n3] - 3;
            ++n3;
        } while (true);
    }
}
