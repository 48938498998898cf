// Stand-in for the LG U+ USIM TSM request (outside SDK, not served by any registry): the kind of applet request.
package com.lguplus.usimlib;

public class TsmRequest {

    private final String type;

    public TsmRequest(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
