// Stand-in for the Stealien obfuscator's string table (com.stealien.const_), an outside SDK that no registry serves.
// The real class holds the app's hidden strings; this stand-in ships no table and decodes nothing:
// every lookup answers the empty string, so code that needs a hidden string fails where it reads it.
package com.stealien;

public final class const_ {

    private const_() {
    }

    public static String S1(int index) {
        return "";
    }

    public static String S2(int index) {
        return "";
    }
}
