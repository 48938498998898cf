// Stand-in for the ID-card OCR engine (etri.kyekyung.cardreader.DYNLIBfuns), a native outside library that no
// registry serves. The engine starts but recognises nothing: every card read fails and fills no buffer.
package etri.kyekyung.cardreader;

public class DYNLIBfuns {

    private static final DYNLIBfuns INSTANCE = new DYNLIBfuns();

    public static DYNLIBfuns getInstance() {
        return INSTANCE;
    }

    public boolean DYNLIBInit() {
        return true;
    }

    public boolean DYNLIBCardReader(byte[] outImage, byte[] inImage, int[] args,
                                    byte[] text1, byte[] text2, byte[] text3, byte[] text4, byte[] text5) {
        return false;
    }
}
