/*
 * Mutable holder grouping a string, a byte array, two ints and a type code. The constructor stores
 * each argument unchanged in a public field, keeping the caller's array reference rather than
 * copying it.
 */
package com.solnoren.liivtalk.base.util.caching;

public class XDOWNLOAD_DATA {
    public String mStrAppID;
    public byte[] mBytesBody;
    public int mNDataLoc;
    public int mNDataLen;
    public int mDwContentType;

    public XDOWNLOAD_DATA(String strAppID, byte[] bytesBody,
            int ndataLoc, int ndataLen, int dwContentType) {
        mStrAppID = strAppID;
        mBytesBody = bytesBody;
        mNDataLoc = ndataLoc;
        mNDataLen = ndataLen;
        mDwContentType = dwContentType;
    }
}
