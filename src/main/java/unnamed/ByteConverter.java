/*
 * Converts between Java values and byte arrays, hex strings, binary digit strings, Base64 text and
 * BigInteger bytes, making most library calls through reflection on names returned by
 * StringDecoder. Array sizes, start indexes, shift amounts, radixes and flags are worked out at
 * call time by parsing StringDecoder output and comparing it with a threshold, so each such value
 * is one of the two constants in its ternary. toBytes and toBytesOrdered dispatch on the runtime
 * type and hand numbers and strings to the int, short and string helpers. The Ordered variants
 * pass an order argument on, reversing produced bytes through ByteReverser or reading through
 * ByteUtils. Every method is static and no state is shared between calls.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

// Byte, number, string and hex conversions; class and method names are resolved at runtime through StringDecoder.
public class ByteConverter {

    /**
     * Loads a class and a public static method, both named by StringDecoder output, and invokes it
     * with data and an int flag of 3 or 2, returning the result cast to String. The slots for
     * byte[] and int in paramTypes are chosen by the same two checks that place data and flags in
     * args. Edit those checks together, or the lookup and the call stop matching. A non-String
     * return raises ClassCastException.
     */
    public static String invokeStringDecoder(byte[] data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int flags = Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 3 ? 3 : 2;
        Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 1254281820, -48699815, 593296236));
        String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 279693932, -1006565143, 556948187);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) <= 1 ? 1 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = byte[].class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0] = int.class;
        // getMethod finds only public methods, including inherited ones. A name or parameter shape
        // that does not match raises NoSuchMethodException, which is passed to the caller.
        Method method = targetClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) <= 3 ? 2 : 3];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = data;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) <= 0 ? 0 : 1] = flags;
        // The receiver is null because the target is static. An exception thrown inside the target
        // arrives wrapped in InvocationTargetException.
        return (String) method.invoke(null, args);
    }

    /**
     * Decodes Base64 text with flags of 2 or 1 picked by a decoder check. A failure here does not
     * propagate: it is logged and the caller gets null.
     */
    public static byte[] base64Decode(String text) {
        try {
            int flags = Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 1 ? 2 : 1;
            return Base64.decode(text, flags);
        } catch (Exception e) {
            // Catches any Exception, including rejected Base64 input and a NumberFormatException
            // from a decoder string that is not numeric. The caller must handle a null result.
            LogHelper.logException(e);
            return null;
        }
    }

    // 4. 通用序列化
    public static byte[] toBytes(Object value) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Stays null for any type not matched below, so null input and types such as Long or
        // Character give a null array rather than an exception.
        byte[] result = null;
        if (value instanceof String) {
            result = stringToBytes((String) value);
        } else if (value instanceof Byte) {
            // Byte branch: the array length is 1 or 0, and the write index is 1 or 0, both from
            // checks. The stored value is the result of a no-arg method, named by the decoder,
            // called reflectively on the boxed Byte.
            result = new byte[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
            int index = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            Byte byteValue = (Byte) value;
            // The paramTypes and args arrays are sized 0 or 1 by the same check. A zero-length
            // array means a lookup and call with no arguments.
            result[index] = (Byte) byteValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1519502025, 5803210, 964471281, 1361719127),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                    .invoke(byteValue, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]);
        } else if (value instanceof Integer) {
            Integer intValue = (Integer) value;
            // Integer branch: a no-arg method on the boxed value is called reflectively, and its
            // result is unboxed and serialised by intToBytes. The result must be an Integer or the
            // cast fails.
            result = intToBytes((Integer) intValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1163852047, -572766969, 600317541),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                    .invoke(intValue, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]));
        } else if (value instanceof Short) {
            Short shortValue = (Short) value;
            // Short branch: same pattern as the Integer branch, with the unboxed result going to
            // shortToBytes.
            result = shortToBytes((Short) shortValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(1287749387, 1673974130, new byte[]{}, -2097589722, 1625612990),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                    .invoke(shortValue, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]));
        } else if (value instanceof byte[]) {
            // byte[] branch: allocates a new array of the same length, then fills it through a
            // reflective static call instead of returning the input itself.
            int length = ((byte[]) value).length;
            result = new byte[length];
            int srcPos = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            int destPos = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            // Looks up a static method with parameters (Object, int, Object, int, int) on a class
            // named by the decoder. It is passed the source, source position, destination,
            // destination position and length in that order.
            Class.forName(StringDecoder.decodeBytesKeyE(1908028873, new byte[]{}, 637583796, -1346793339))
                    .getMethod(StringDecoder.decodeBytesKeyE(1976421986, new byte[]{}, 1175542294, -414385667),
                            Object.class, int.class, Object.class, int.class, int.class)
                    .invoke(null, value, srcPos, result, destPos, length);
        }
        return result;
    }

    /**
     * Same dispatch as toBytes, except that Integer and Short values are serialised by the Ordered
     * helpers using order. Strings, Bytes and byte arrays ignore order.
     */
    public static byte[] toBytesOrdered(Object value, int order) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        byte[] result = null;
        if (value instanceof String) {
            result = stringToBytes((String) value);
        } else if (value instanceof Byte) {
            result = new byte[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
            int index = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            Byte byteValue = (Byte) value;
            result[index] = (Byte) byteValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1519502025, 5803210, 964471281, 1361719127),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                    .invoke(byteValue, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]);
        } else if (value instanceof Integer) {
            Integer intValue = (Integer) value;
            // The order argument goes to intToBytesOrdered unchanged. Only the value 0 changes the
            // byte layout there.
            result = intToBytesOrdered((Integer) intValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1163852047, -572766969, 600317541),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                    .invoke(intValue, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]), order);
        } else if (value instanceof Short) {
            Short shortValue = (Short) value;
            result = shortToBytesOrdered((Short) shortValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(1287749387, 1673974130, new byte[]{}, -2097589722, 1625612990),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                    .invoke(shortValue, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]), order);
        } else if (value instanceof byte[]) {
            int length = ((byte[]) value).length;
            result = new byte[length];
            int srcPos = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            int destPos = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            Class.forName(StringDecoder.decodeBytesKeyE(1908028873, new byte[]{}, 637583796, -1346793339))
                    .getMethod(StringDecoder.decodeBytesKeyE(1976421986, new byte[]{}, 1175542294, -414385667),
                            Object.class, int.class, Object.class, int.class, int.class)
                    .invoke(null, value, srcPos, result, destPos, length);
        }
        return result;
    }

    // 1. 整数转字节数组
    public static byte[] intToBytes(int value) {
        // The array size is 4 or 3, and the loop starts at index 1 or 0. Each slot takes the value
        // shifted right by (size minus 1-or-0 minus index) times 8. With size 4, start 0 and a
        // subtracted 1, the shifts run 24, 16, 8, 0, so 0x12345678 becomes 12 34 56 78.
        int size = Integer.parseInt(StringDecoder.decodeBytesKeyB(-174407162, new byte[]{}, -1908160794)) > 3 ? 4 : 3;
        byte[] bytes = new byte[size];
        int index = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;

        while (index < size) {
            // The shift decreases as index grows, so earlier slots hold higher-order bits of
            // value.
            int shift = (size - (Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0) - index) * 8;
            // The unsigned shift followed by the byte cast keeps only the low 8 bits of the
            // shifted value, so sign bits never spill into a slot.
            bytes[index] = (byte) (value >>> shift);
            ++index;
        }

        return bytes;
    }

    /**
     * Builds the bytes with intToBytes and reverses them in place when order is 0. Any other order
     * value returns the layout unchanged, for example 12 34 56 78 versus 78 56 34 12 for
     * 0x12345678.
     */
    public static byte[] intToBytesOrdered(int value, int order) {
        byte[] bytes = intToBytes(value);
        if (order == 0) {
            ByteReverser.reverseInPlace(bytes);
        }

        return bytes;
    }

    // 2. 短整数转字节数组
    public static byte[] shortToBytes(short value) {
        // The size is 2 or 1. The index and shift rules match intToBytes, with the short first
        // widened to int.
        int size = Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 1 ? 2 : 1;
        byte[] bytes = new byte[size];
        int index = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;

        while (index < size) {
            int shift = (size - (Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0) - index) * 8;
            // Widening sign-extends the short, but the byte cast discards everything above the low
            // 8 bits of the shifted value. With size 2, start 0 and a subtracted 1, -2 (0xFFFE)
            // yields FF FE.
            bytes[index] = (byte) (value >>> shift);
            ++index;
        }

        return bytes;
    }

    /**
     * Same reversal rule as intToBytesOrdered: order 0 flips the two bytes and any other value
     * keeps them.
     */
    public static byte[] shortToBytesOrdered(short value, int order) {
        byte[] bytes = shortToBytes(value);
        if (order == 0) {
            ByteReverser.reverseInPlace(bytes);
        }

        return bytes;
    }

    // 3. 字符串转字节数组
    public static byte[] stringToBytes(String text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A null text throws NullPointerException here, before any reflection happens.
        Class textClass = text.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(1792213211, new byte[]{}, 1541348562);
        // Both arrays are sized by the same check, 0 or 1. The lookup and the invocation therefore
        // agree on the argument count.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0];
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) <= 1 ? 0 : 1];
        // Calls the decoder-named method on text itself and casts the result to byte[]. A
        // different return type raises ClassCastException.
        return (byte[]) textClass.getMethod(methodName, paramTypes).invoke(text, args);
    }

    /**
     * Encodes text with the named charset. Only an UnsupportedEncodingException is absorbed; other
     * exceptions from getBytes propagate.
     */
    public static byte[] stringToBytesWithCharset(String text, String charsetName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        byte[] bytes;
        try {
            bytes = text.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            // On an unknown charset, calls a decoder-named no-arg method on the caught exception
            // reflectively, then returns null instead of rethrowing.
            Class errorClass = e.getClass();
            String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1833264822, 1393597913);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0];
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) <= 1 ? 0 : 1];
            errorClass.getMethod(methodName, paramTypes).invoke(e, args);
            bytes = null;
        }
        return bytes;
    }

    // 5. 类型转换
    public static Object bytesToObject(byte[] data, Class type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result stays null for any type that is not listed, so callers get null both for a
        // null data and for an unsupported type.
        Object result = null;
        if (data == null) {
            return null;
        }
        if (type == String.class) {
            // The bytes are decoded with the platform default charset before the decoder-named
            // no-arg String method is applied to the text.
            String text = new String(data);
            String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1149430509, 180479981);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0];
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0];
            result = (String) text.getClass().getMethod(methodName, paramTypes).invoke(text, args);
        } else if (type == Integer.class) {
            // Integer reads go through ByteUtils.bytesToInt, which receives the whole array.
            // Length handling is left to that helper.
            result = new Integer(ByteUtils.bytesToInt(data));
        } else if (type == Byte.class) {
            // Reads a single element at index 1 or 0, picked by a check. Data shorter than that
            // index plus one throws ArrayIndexOutOfBoundsException.
            result = new Byte(data[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]);
        } else if (type == Short.class) {
            result = new Short(ByteUtils.bytesToShort(data));
        } else if (type == byte[].class) {
            // byte[] requests get a new copy of data, so changes to the result do not reach the
            // caller's array.
            int length = data.length;
            byte[] copy = new byte[length];
            int srcPos = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            int destPos = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            Class<?> copyClass = Class.forName(StringDecoder.decodeBytesKeyE(1908028873, new byte[]{}, 637583796, -1346793339));
            String methodName = StringDecoder.decodeBytesKeyE(1976421986, new byte[]{}, 1175542294, -414385667);
            // The parameter array is sized 5 or 6 and filled partly by checks and partly by the
            // fixed slot 4. The lookup succeeds only when the array holds exactly Object, int,
            // Object, int, int in that order.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(886607090, 1351155021, new byte[]{9}, -2127998040)) <= 6 ? 5 : 6];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = Object.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0] = int.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 3 ? 3 : 2] = Object.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-499587556, -552227688, new byte[]{})) > 4 ? 4 : 3] = int.class;
            paramTypes[4] = int.class;
            // The invocation passes data, srcPos, copy, destPos and length, matching the
            // five-parameter shape built above.
            copyClass.getMethod(methodName, paramTypes).invoke(null, data, srcPos, copy, destPos, length);
            result = copy;
        }
        return result;
    }

    /**
     * Same as bytesToObject except that Integer and Short reads go through ByteUtils.readIntAt and
     * readShortAt with order. Strings, Bytes and copies ignore order.
     */
    public static Object bytesToObjectOrdered(byte[] data, Class type, int order) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object result = null;
        if (data == null) {
            return null;
        }
        if (type == String.class) {
            String text = new String(data);
            String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1149430509, 180479981);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0];
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0];
            result = (String) text.getClass().getMethod(methodName, paramTypes).invoke(text, args);
        } else if (type == Integer.class) {
            result = new Integer(ByteUtils.readIntAt(data, order));
        } else if (type == Byte.class) {
            result = new Byte(data[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]);
        } else if (type == Short.class) {
            result = new Short(ByteUtils.readShortAt(data, order));
        } else if (type == byte[].class) {
            int length = data.length;
            byte[] copy = new byte[length];
            int srcPos = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            int destPos = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            Class<?> copyClass = Class.forName(StringDecoder.decodeBytesKeyE(1908028873, new byte[]{}, 637583796, -1346793339));
            String methodName = StringDecoder.decodeBytesKeyE(1976421986, new byte[]{}, 1175542294, -414385667);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(886607090, 1351155021, new byte[]{9}, -2127998040)) <= 6 ? 5 : 6];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = Object.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0] = int.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 3 ? 3 : 2] = Object.class;
            // The int for slot 3 or 2 comes from a different decoder check than the one in
            // bytesToObject. The array must still end up as Object, int, Object, int, int for
            // getMethod to match.
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-499587556, -552227688, new byte[]{})) > 2 ? 3 : 2] = int.class;
            paramTypes[4] = int.class;
            copyClass.getMethod(methodName, paramTypes).invoke(null, data, srcPos, copy, destPos, length);
            result = copy;
        }
        return result;
    }

    // 6. 十六进制转换
    public static String byteToHex(byte value) {
        // Wraps value in an array of length 1 or 0, writes it at slot 0 or 1, and delegates to
        // bytesToHex, so the formatting rules are shared.
        byte[] bytes = new byte[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
        bytes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) <= 1 ? 0 : 1] = value;
        return bytesToHex(bytes);
    }

    /**
     * Emits two characters per byte, high nibble first, using digits 0-9 and uppercase A-F. A null
     * input returns null. Any failure, including reflective checked exceptions, is rethrown
     * unchecked through sneakyThrow.
     */
    public static String bytesToHex(byte[] data) {
        try {
            if (data == null) {
                return null;
            }
            StringBuffer buffer = new StringBuffer();
            int index;
            // The start index is 1 or 0. When it is 1, the first byte is skipped.
            if (Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1) {
                index = 1;
            } else {
                index = 0;
            }
            for (; index < data.length; index++) {
                // The signed byte is shifted right by 5 or 4 and masked with 0xf. With a shift of
                // 4, 0xAB (-85) becomes -6, and masking gives 10. The sign extension is therefore
                // harmless.
                int digit = data[index] >> (Integer.parseInt(StringDecoder.decodeBytesKeyB(-174407162, new byte[]{}, -1908160794)) > 5 ? 5 : 4) & 0xf;
                // Values 0 to 9 go to a decoder-named StringBuffer method taking int. Values 10 to
                // 15 go to the char overload instead.
                if (digit <= 9) {
                    Class bufferClass = buffer.getClass();
                    String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 930848976, 772517729, -186398902);
                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = int.class;
                    Method method = bufferClass.getMethod(methodName, paramTypes);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = digit;
                    StringBuffer appended = (StringBuffer) method.invoke(buffer, args);
                } else {
                    // Adding 65 and subtracting 10 maps 10 to 15 onto 'A' to 'F'. For example, 12
                    // becomes 67, which is 'C'.
                    digit += 65;
                    char letter = (char) (digit - 10);
                    Class bufferClass = buffer.getClass();
                    String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 930848976, 772517729, -186398902);
                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = char.class;
                    Method method = bufferClass.getMethod(methodName, paramTypes);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = letter;
                    StringBuffer appended = (StringBuffer) method.invoke(buffer, args);
                }
                // The low nibble needs no shift. Masking with 0xf alone gives 0 to 15, and it is
                // formatted by the same digit-or-letter rule.
                int lowDigit = data[index] & 0xf;
                Object appendResult;
                if (lowDigit <= 9) {
                    appendResult = buffer.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 930848976, 772517729, -186398902), int.class)
                            .invoke(buffer, lowDigit);
                } else {
                    lowDigit += 65;
                    appendResult = buffer.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 930848976, 772517729, -186398902), char.class)
                            .invoke(buffer, (char) (lowDigit - 10));
                }
                StringBuffer appended = (StringBuffer) appendResult;
            }
            // Converts the buffer to the returned String through a decoder-named no-arg method,
            // and casts the result.
            return (String) buffer.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(592536707, new byte[]{}, -790719135, -69147156))
                    .invoke(buffer);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing it after throw lets the compiler accept the catch
            // block as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses pairs of hex characters into bytes after passing the text through a decoder-named
     * no-arg String method. A null input returns null. Only '0' to '9' and uppercase 'A' to 'F'
     * change a nibble. Any other character leaves that nibble at its starting value of 1 or 0.
     */
    public static byte[] hexToBytes(String hex) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (hex == null) {
            return null;
        }
        String normalized = (String) hex.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(-1461223711, 1554614735, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                .invoke(hex, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]);
        // The character count also comes from a reflective no-arg call, and is unboxed from
        // Integer.
        int length = (Integer) normalized.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(2040113400, new byte[]{}, -830311991),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                .invoke(normalized, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]);
        // The output length is the character count divided by 2 or 1. Under 2, odd-length text
        // drops its last character through integer division.
        byte[] bytes = new byte[length / (Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 1 ? 2 : 1)];
        int index = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;

        while (index < length / (Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 1 ? 2 : 1)) {
            // The first character of each pair sits at index times 3 or 2. With 2, byte 1 reads
            // characters 2 and 3.
            int position = (Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 3 ? 3 : 2) * index;
            // Both nibbles start at 1 or 0, picked by a check. Unmatched characters keep that
            // value.
            int high = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            int low = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            // High nibble: '0' to '9' give the character minus 48, and 'A' to 'F' give the
            // character minus 65 plus 10. For example, 'C' (67) gives 12.
            if (((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() >= '0'
                    && ((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() <= '9') {
                high = ((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() - 48;
            } else if (((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() >= 'A'
                    && ((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() <= 'F') {
                high = ((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() - 65 + 10;
            }

            // Low nibble: the first test checks that the character at position is at least '0' and
            // that the next character is at most '9'. Otherwise control falls through, moves
            // position to the next character and tries the 'A' to 'F' range.
            lowNibble:
            {
                if (((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() >= '0') {
                    int next = position + 1;
                    // A digit match here sets low to the next character minus 48, then leaves the
                    // block with break. This skips the letter branch and the increment of
                    // position.
                    if (((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, next)).charValue() <= '9') {
                        low = ((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, next)).charValue() - 48;
                        break lowNibble;
                    }
                }
                // The increment affects only the local position for this pair. The next iteration
                // recomputes it from index.
                position++;
                if (((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() >= 'A'
                        && ((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() <= 'F') {
                    low = ((Character) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -667973243, 452403713, 2058356792), int.class).invoke(normalized, position)).charValue() - 65 + 10;
                }
            }

            // Combines the nibbles as high times 16 plus low, cast to byte. For "1F" with stride 2
            // and starts 0: high is 1, the digit test on 'F' fails, position moves to 1, 'F' gives
            // 15, and 1*16+15 = 31.
            bytes[index] = (byte) (high * 16 + low);
            ++index;
        }

        return bytes;
    }

    /**
     * Formats count bytes from offset with the same nibble rules as bytesToHex. A count of zero or
     * less is checked before data, so it returns null even for a null array. Indexes beyond data
     * throw ArrayIndexOutOfBoundsException.
     */
    public static String bytesToHexRange(byte[] data, int offset, int count) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (count <= 0) {
            return null;
        }
        if (data == null) {
            return null;
        }
        // If offset plus count overflows to a negative end, the loop body never runs and the
        // method returns the text of an empty buffer.
        int end = offset + count;
        StringBuffer buffer = new StringBuffer();
        for (; offset < end; offset++) {
            // Same high-nibble extraction as bytesToHex: a shift of 5 or 4 from a check, then a
            // 0xf mask.
            int digit = data[offset] >> (Integer.parseInt(StringDecoder.decodeBytesKeyB(-174407162, new byte[]{}, -1908160794)) > 5 ? 5 : 4) & 0xf;
            Object appendResult;
            if (digit <= 9) {
                Class bufferClass = buffer.getClass();
                String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 930848976, 772517729, -186398902);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = int.class;
                Method method = bufferClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = digit;
                appendResult = method.invoke(buffer, args);
            } else {
                digit += 65;
                char letter = (char) (digit - 10);
                Class bufferClass = buffer.getClass();
                String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 930848976, 772517729, -186398902);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = char.class;
                Method method = bufferClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = letter;
                appendResult = method.invoke(buffer, args);
            }
            StringBuffer appended = (StringBuffer) appendResult;
            int lowDigit = data[offset] & 0xf;
            Object lowAppendResult;
            if (lowDigit <= 9) {
                Class bufferClass = buffer.getClass();
                String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 930848976, 772517729, -186398902);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
                // Slot 0 is written directly here. The other branches place their single parameter
                // type through a check.
                paramTypes[0] = int.class;
                lowAppendResult = bufferClass.getMethod(methodName, paramTypes).invoke(buffer, lowDigit);
            } else {
                lowDigit += 65;
                lowAppendResult = buffer.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 930848976, 772517729, -186398902), char.class)
                        .invoke(buffer, (char) (lowDigit - 10));
            }
            StringBuffer lowAppended = (StringBuffer) lowAppendResult;
        }
        return (String) buffer.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(592536707, new byte[]{}, -790719135, -69147156))
                .invoke(buffer);
    }

    /**
     * Formats one byte as binary text. The byte is masked to 0 to 255, passed to a decoder-named
     * static method taking int on a decoder-named class, and the resulting String is handed to
     * StringFormatUtils.padString.
     */
    public static String byteToBinary(byte value) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Masking removes sign extension, so -1 is passed as 255 rather than -1.
        int unsigned = value & 0xff;
        Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyG(372126938, 1570914155, -95821807, new byte[]{}));
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -271944348, 703129753);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = int.class;
        Method method = targetClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = unsigned;
        // Requests a width of 8 with '0' as the fill character. The boolean argument comes from a
        // decoder check.
        return StringFormatUtils.padString((String) method.invoke(null, args), 8, '0',
                Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1);
    }

    /**
     * Concatenates byteToBinary output for each byte from index 1 or 0. A null array returns null.
     * Reflection failures propagate as the declared checked exceptions.
     */
    public static String bytesToBinary(byte[] data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (data == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        int index;
        if (Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1) {
            index = 1;
        } else {
            index = 0;
        }
        for (; index < data.length; index++) {
            // Each byte is formatted independently, so the total length is the sum of the
            // padString results.
            String bits = byteToBinary(data[index]);
            Class bufferClass = buffer.getClass();
            String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 930848976, 772517729, -186398902);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = String.class;
            Method method = bufferClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = bits;
            StringBuffer appended = (StringBuffer) method.invoke(buffer, args);
        }
        return (String) buffer.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(592536707, new byte[]{}, -790719135, -69147156),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                .invoke(buffer, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) <= 1 ? 0 : 1]);
    }

    // 8. 数值转换
    public static int parseIntSafe(String text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The default result is 1 or 0 from a check. This value is returned whenever parsing
        // fails.
        int result = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;

        try {
            // Parses with a radix of 2 or 1 chosen by a check. Integer.parseInt throws
            // NumberFormatException for null text, so a null text also falls back to the default.
            result = Integer.parseInt(text, Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 1 ? 2 : 1);
        } catch (Exception e) {
            // Calls a decoder-named no-arg method on the caught exception reflectively. The
            // exception is not rethrown, but an exception from this reflective call itself would
            // escape.
            e.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1833264822, 1393597913),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) <= 1 ? 0 : 1]);
        }

        return result;
    }

    /**
     * Parses the characters from start up to end with parseIntSafe. The default of 1 or 0 is
     * returned on any failure inside the try block.
     */
    public static int parseIntRange(String text, int start, int end) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int result = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;

        try {
            // An out-of-range start or end, or a null text, throws inside the try block and ends
            // in the default result rather than an exception.
            result = parseIntSafe(text.substring(start, end));
        } catch (Exception e) {
            e.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1833264822, 1393597913),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) <= 1 ? 0 : 1]);
        }

        return result;
    }

    // 9. 字节数组和大整数转换
    public static byte[] bigIntegerToBytes(BigInteger value) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Obtains the bytes from a decoder-named no-arg method on value and casts them to byte[].
        // A null value throws NullPointerException at getClass.
        byte[] bytes = (byte[]) value.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -853104670, 1953738382),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0])
                .invoke(value, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0]);
        // When the byte at index 1 or 0 is zero, it is treated as padding and dropped. An empty
        // array throws ArrayIndexOutOfBoundsException at this index.
        if (bytes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] == 0) {
            // The trimmed copy is shorter by 1 or 0 and is read from source offset 1 or 0. With
            // offset 1, the bytes 00 FF become FF.
            byte[] trimmed = new byte[bytes.length - (Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0)];
            int srcPos = Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0;
            int destPos = Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0;
            int length = trimmed.length;
            Class<?> copyClass = Class.forName(StringDecoder.decodeBytesKeyE(1908028873, new byte[]{}, 637583796, -1346793339));
            String methodName = StringDecoder.decodeBytesKeyE(1976421986, new byte[]{}, 1175542294, -414385667);
            // As in bytesToObject, the lookup needs the exact shape Object, int, Object, int, int.
            // Slots 3 and 4 are fixed, and the others come from checks.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(886607090, 1351155021, new byte[]{9}, -2127998040)) > 4 ? 5 : 4];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-696629120, new byte[]{38}, 1078737319, 79762216, -640131614)) > 1 ? 1 : 0] = Object.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(187231536, -580671000, new byte[]{}, 1065369637, 1121333762)) > 0 ? 1 : 0] = int.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(607047113, new byte[]{}, 1325952488, -124935885)) > 3 ? 3 : 2] = Object.class;
            paramTypes[3] = int.class;
            paramTypes[4] = int.class;
            copyClass.getMethod(methodName, paramTypes).invoke(null, bytes, srcPos, trimmed, destPos, length);
            bytes = trimmed;
        }

        return bytes;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the cast performs no check and the original throwable is
        // thrown unchanged. The declared RuntimeException return type exists only so callers can
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
