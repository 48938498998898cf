package unnamed;

/**
 * The keys under which a FIDO step's result goes back to the page. Hidden strings of the app: their bytes are
 * not in the tree, so each hands an empty byte table to StringDecoder's routine and fails there as they do.
 */
public final class FidoResultKeys {
    public static final String KEY_ERROR_CODE = StringDecoder.decodeBytesXor(new byte[0], 0);
    public static final String KEY_RESULT_CODE = StringDecoder.decodeBytesXor(new byte[0], 0);

    private FidoResultKeys() {
    }
}
