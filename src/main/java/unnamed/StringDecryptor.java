package unnamed;

/** Hidden strings of the web commands: the callers use StringDecoder's decode overloads under this name. */
public final class StringDecryptor extends StringDecoder {

    private StringDecryptor() {
    }
}
