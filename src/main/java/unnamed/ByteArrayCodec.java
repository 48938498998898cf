package unnamed;

/** Writes a byte buffer to the debug log as hex, under a tag, to look into data that failed to load. */
public final class ByteArrayCodec {

    private ByteArrayCodec() {}

    public static void dumpBytes(String tag, byte[] data) {
        DebugLog.logDebugTagged(tag, data == null ? "null" : data.length + " bytes: " + HexCodec.toHex(data));
    }

    /** The same dump; the label names what was read. */
    public static void process(String label, byte[] data) {
        dumpBytes(label, data);
    }
}
