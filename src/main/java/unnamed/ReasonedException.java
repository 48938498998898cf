/*
 * A checked exception that carries a reason string alongside its message. The constructor replaces
 * the field's decoded default with the reason it is given, even when that reason is null.
 */
package unnamed;

public class ReasonedException extends java.lang.Exception {
    private static final long serialVersionUID = 1L;
    private String reason = StringDecoder.decodeBytesKeyB(1120077915, new byte[0], -483569992);

    public ReasonedException(String msg, String reason) {
        super(msg);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
