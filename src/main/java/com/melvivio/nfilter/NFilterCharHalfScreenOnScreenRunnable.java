/*
 * Works like the in-window runnable, but measures the warning view relative to the whole screen.
 * The y handed to xlargeHalfScreenOrientation therefore includes any offset of the window itself.
 */
package com.melvivio.nfilter;

final class NFilterCharHalfScreenOnScreenRunnable
implements Runnable {
    private static final byte[] STRING_DATA = new byte[]{20, -72, 92, -76, 11, -13, 10, -15, 16, 2, -15, 11};
    private NFilterChar host;

    NFilterCharHalfScreenOnScreenRunnable(NFilterChar host) {
        this.host = host;
    }

    @Override
    public final void run() {
        int[] nArray = new int[2];
        this.host.warningView.getLocationOnScreen(nArray);
        NFilterCharTopLayout nFilterCharTopLayout = this.host.topLayout;
        byte[] byArray = STRING_DATA;
        byte[] byArray2 = new byte[9];
        int n = 108;
        int n2 = 0;
        int n3 = 4;
        do {
            byArray2[n2++] = (byte)n;
            if (n2 == 9) {
                nFilterCharTopLayout.xlargeHalfScreenOrientation(new String(byArray2, 0).intern(), this.host.displayManager.getBtnHeight(), nArray[1]);
                return;
            }
            // Each next byte is the previous value minus the next table entry. Reading starts at
            // index 4, and nine bytes are written, so only entries 4 through 11 are consumed.
            n -= (int)byArray[n3];
            ++n3;
        } while (true);
    }
}
