// Stand-in for the LG U+ secure-element handle (com.lguplus.se.SmartMXUICC), an outside SDK that no registry serves.
// This machine has no UICC secure element: no logical channel ever opens (openChannel answers -1), so there is
// nothing to transmit to or close.
package com.lguplus.se;

public class SmartMXUICC {

    private SmartMXUICC() {
    }

    public static SmartMXUICC createSmartMXUICC() {
        return new SmartMXUICC();
    }

    public int openChannel(byte[] aid) {
        return -1;
    }

    public byte[] transmit(int channel, byte[] apdu) {
        throw new IllegalStateException("no open channel " + channel + ": no secure element on this device");
    }

    public void closeChannel(int channel) {
    }
}
