/*
 * Groups shared string constants. Each one is produced once, when the interface is first
 * initialized, by passing a byte array and several integer keys to a StringDecoder method and
 * wrapping the result in a new String. Classes that implement the interface can use the names
 * without qualifying them.
 */
package com.solnoren.liivtalk.base.util.caching;

import unnamed.StringDecoder;

public interface IXULDef {
    /**
     * Every field of an interface is implicitly public, static and final, so these values are
     * fixed once initialized. Because each value comes from new String, it is a distinct object
     * from any equal literal, so comparisons need equals rather than ==.
     */
    public final static String STR_ZERO = new String(StringDecoder.decodeBytesKeyL(-381531831, -611203011, -485808333, -1716951560, new byte[]{}));
    public final static String STR_SLASH_CHAR = new String(StringDecoder.decodeBytesKeyD(new byte[]{}, 2043563361, 1184793356, 1408683181));
    public final static String STR_SLASH_MANIFEST_XML = new String(StringDecoder.decodeBytesKeyE(-2034546539, new byte[]{}, -1723402536, -710673289));
    public final static String STR_SLASH_REGISTRY_XML = new String(StringDecoder.decodeBytesKeyL(-142994646, 671552830, -11586544, 1834268001, new byte[]{}));
    public final static String STR_KEY = new String(StringDecoder.decodeBytesKeyC(-1300037315, -1022253973, new byte[]{}));
    public final static String STR_VALUE = new String(StringDecoder.decodeBytesKeyC(984773834, 809268556, new byte[]{}));
    public final static String URI_SRC = new String(StringDecoder.decodeBytesKeyD(new byte[]{}, 1875527641, 319049322, 644192450));
    public final static String URI_RESOURCE = new String(StringDecoder.decodeBytesKeyJ(1330087346, -494761799, new byte[]{}, -1052686472, 1701610100));
    public final static String URI_FILE = new String(StringDecoder.decodeBytesKeyK(206494067, -900878420, 1216140157, new byte[]{}, 482164853));
    public final static String URI_SHARED = new String(StringDecoder.decodeBytesKeyA(new byte[]{}, -253728216, 1622160535));
    public final static String URI_HTTP = new String(StringDecoder.decodeBytesKeyF(-772313337, 1806266530, new byte[]{}, 1125575858));
    public final static String NEW_CONTENT = new String(StringDecoder.decodeBytesKeyJ(-1319370529, 553948774, new byte[]{}, 1555647359, -969603794));
}
