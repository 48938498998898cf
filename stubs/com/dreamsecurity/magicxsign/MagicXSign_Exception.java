// Stand-in for the MagicXSign error (com.dreamsecurity.magicxsign.MagicXSign_Exception), part of an outside
// certificate SDK that no registry serves.
package com.dreamsecurity.magicxsign;

public class MagicXSign_Exception extends Exception {

    public MagicXSign_Exception(String message) {
        super(message);
    }
}
