/*
 * Builds identifier strings: a formatted timestamp, a random hexadecimal token derived from a
 * hash, and a user ID that may come from preferences. Every class name, method name, format
 * pattern, algorithm name and tag is decoded at run time by StringDecoder, and methods are invoked
 * through reflection. Array sizes and indices are picked by comparing integers parsed from decoded
 * strings with small constants. randomHexToken depends on the private toHexString helper.
 * getCachedId reads the shared CachingUtil.m_strID field and the preferences held by AppTracker.
 */
package unnamed;

import android.content.SharedPreferences;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds only static helpers and cannot be instantiated, so it keeps no state of its own.
 */
public class IdUtil {
	private IdUtil(){
		
	}

    public static String formatCurrentDate() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Loads a class by decoded name and invokes a static method on it with a null receiver;
        // the result is cast to Long and unboxed into the milliseconds value used below.
        long currentTime = (Long) Class.forName(StringDecoder.decodeBytesKeyC(-2118934334, 1770605957, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyF(-844362383, 416044460, new byte[]{}, -762721786), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0]);

        // Pattern and Locale both come from decoded strings; the Locale is the return value of a
        // reflectively called static method, cast to Locale.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodeBytesKeyD(new byte[]{}, 711313146, -666692671, 1465826017),
                (Locale) Class.forName(StringDecoder.decodeBytesKeyI(867147112, new byte[]{}, -1768455161, -2095902047, -1033092871)).getMethod(StringDecoder.decodeBytesKeyJ(-1723238121, 1934886249, new byte[]{}, -104729596, 1494483595), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0]));

        // Wraps the milliseconds in a Date so it can be passed to the reflectively found
        // formatting method.
        Date currentTimeDate = new Date(currentTime);
        Class<?> formatClass = sdf.getClass();
        String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, 1411927620, 428079938, 1571890586, 550429288);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0] = Date.class;
        // getMethod searches public methods, including inherited ones, so the decoded name can
        // resolve to a method declared on a superclass of SimpleDateFormat; a mismatch throws
        // NoSuchMethodException.
        Method method = formatClass.getMethod(methodName, paramTypes);
        // Sized by the same test as paramTypes, so the argument count matches the parameter count.
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) <= 1 ? 0 : 1] = currentTimeDate;
        // Any exception thrown inside the invoked method arrives wrapped in
        // InvocationTargetException.
        return (String) method.invoke(sdf, args);
    }

    public static String randomHexToken(int len) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Fallback value kept when either algorithm lookup below throws NoSuchAlgorithmException,
        // so the trimming step still has a string to cut.
        String md5Hash = StringDecoder.decodeBytesKeyH(new byte[]{}, 2144573349, -351315532, -855774938, 1161287237);
        // argCount and firstIndex serve only as alternatives inside the ternaries further down.
        int argCount = 2;
        int firstIndex = 0;
        try {
            // Both getInstance calls sit inside the try, so an unavailable algorithm skips hashing
            // and logging and leaves md5Hash at its fallback.
            SecureRandom secRandom = SecureRandom.getInstance(StringDecoder.decodeBytesKeyJ(-488452729, -2007887131, new byte[]{}, -333586051, 1695982591));
            // Decimal text of a random int, which may be negative, for example "-42".
            String message = Integer.valueOf(secRandom.nextInt()).toString();
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeBytesKeyJ(384207615, 1791811174, new byte[]{}, -1481737174, 1718355123));
            // Feeding the decoded constant first makes it a prefix of the hash input; getBytes
            // uses the platform default charset.
            digest.update(StringDecoder.decodeBytesKeyJ(1883884631, 571310278, new byte[]{}, 376714620, -1532571486).getBytes());
            // digest(input) adds the message after the prefix, completes the hash and resets the
            // digest.
            md5Hash = toHexString(digest.digest(message.getBytes()));
            LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyG(1215459531, -1381328714, -732151782, new byte[]{}), StringDecoder.decodeBytesKeyF(-1541649075, -1097680207, new byte[]{}, -1794847437) + message + StringDecoder.decodeBytesKeyJ(54892529, 768972863, new byte[]{}, -796162432, -33681058) + md5Hash);
        } catch (NoSuchAlgorithmException e) {
            // Logs a string obtained by reflectively calling a no-argument method on the caught
            // exception.
            LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyG(1215459531, -1381328714, -732151782, new byte[]{}), (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-20283309, -906872663, new byte[]{}, 382381929, 249041516), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0]));
        }

        // cut the hash to the requested length, starting at index 0
        int start = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0;
        Class<?> hashClass = md5Hash.getClass();
        String methodName = StringDecoder.decodeBytesKeyG(1806578303, 1814528266, 1487224811, new byte[]{});
        // Parameter and argument arrays use the same test, so their lengths agree (two or one).
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -402344367, 1345425682, 768003713)) > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0] = int.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) > 0 ? 1 : 0] = int.class;
        Method method = hashClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -402344367, 1345425682, 768003713)) <= 1 ? 1 : argCount];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0] = start;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) > 0 ? 1 : firstIndex] = len;
        // Invoked on md5Hash, which holds the hex digest or the fallback string.
        return (String) method.invoke(md5Hash, args);
    }

    /**
     * Turns each byte into two lowercase hex characters, high nibble first, so the output is twice
     * as long as the part of the array read.
     */
    private static String toHexString(byte[] md5Data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder hexString = new StringBuilder();
        // Entries 0 to 5 are placed at indices chosen by decoded comparisons; entries 6 to 15 are
        // fixed.
        char[] hexNum = new char[16];
        hexNum[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0] = '0';
        hexNum[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) > 0 ? 1 : 0] = '1';
        hexNum[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -402344367, 1345425682, 768003713)) > 1 ? 2 : 1] = '2';
        hexNum[Integer.parseInt(StringDecoder.decodeBytesKeyC(866954365, 1208229675, new byte[]{})) > 2 ? 3 : 2] = '3';
        hexNum[Integer.parseInt(StringDecoder.decodeBytesKeyB(-488806313, new byte[]{-99}, -1455396023)) > 5 ? 5 : 4] = '4';
        hexNum[Integer.parseInt(StringDecoder.decodeBytesKeyK(-40615319, -644278717, 23308275, new byte[]{}, 1034624076)) > 6 ? 6 : 5] = '5';
        hexNum[6] = '6';
        hexNum[7] = '7';
        hexNum[8] = '8';
        hexNum[9] = '9';
        hexNum[10] = 'a';
        hexNum[11] = 'b';
        hexNum[12] = 'c';
        hexNum[13] = 'd';
        hexNum[14] = 'e';
        hexNum[15] = 'f';
        final int length = md5Data.length;
        int idx;
        // The starting byte index is 0 or 1, depending on the parsed value.
        if (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1) {
            idx = 1;
        } else {
            idx = 0;
        }
        for (; idx < length; idx++) {
            byte val = md5Data[idx];
            // val is sign-extended to int, but masking with 0xF0 keeps 0 to 240, so a shift by 4
            // gives an index of 0 to 15; byte 0x3c gives 3, which maps to '3'.
            char highNum = hexNum[(val & 0xF0) >> (Integer.parseInt(StringDecoder.decodeBytesKeyB(-488806313, new byte[]{-99}, -1455396023)) > 3 ? 4 : 3)];
            Class<?> builderClass = hexString.getClass();
            String methodName = StringDecoder.decodeBytesKeyC(40152211, -1657871098, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0] = char.class;
            builderClass.getMethod(methodName, paramTypes).invoke(hexString, highNum);

            // Low nibble: 0x3c & 0x0F is 12, which maps to 'c', so 0x3c becomes "3c", and -1
            // becomes "ff".
            char lowNum = hexNum[val & 0x0F];
            hexString.getClass().getMethod(StringDecoder.decodeBytesKeyC(40152211, -1657871098, new byte[]{}), char.class).invoke(hexString, lowNum);
        }
        // A no-argument method looked up by decoded name produces the result, which is cast to
        // String.
        return (String) hexString.getClass().getMethod(StringDecoder.decodeBytesKeyK(353236689, -1644401639, 1471345134, new byte[]{}, 300975353)).invoke(hexString);
    }

    /**
     * Returns CachingUtil.m_strID, or a preferences value when the tag test on that ID is true.
     */
    public static String getCachedId() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A null cached ID makes userID.getClass() throw NullPointerException before any lookup.
        String userID = CachingUtil.m_strID;
        String strTag = StringDecoder.decodeBytesKeyE(-1852578325, new byte[]{}, -176402482, -1434379128);
        Class<?> idClass = userID.getClass();
        String methodName = StringDecoder.decodeBytesKeyE(1278645571, new byte[]{}, 791121809, 1329282627);
        int secondIndex = 1;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0] = CharSequence.class;
        // The lookup takes one CharSequence parameter; its Boolean result decides whether
        // preferences are consulted.
        Method method = idClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0] = strTag;
        // when the cached ID contains the tag, read the ID from the preferences instead
        if ((Boolean) method.invoke(userID, args)) {
            // Preferences come from the AppTracker singleton and are read only on this branch.
            SharedPreferences pref = AppTracker.getInstance().getPreferences();
            String strUserID = StringDecoder.decodeBytesKeyL(1249751975, -342557377, -965462740, 480153365, new byte[]{});
            String defaultID = StringDecoder.decodeBytesKeyE(-933548911, new byte[]{}, 1936593471, -667962167);
            Class<?> prefClass = pref.getClass();
            String getterName = StringDecoder.decodeBytesKeyE(-1594017082, new byte[]{}, 788933557, 1289035535);
            Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -402344367, 1345425682, 768003713)) > 1 ? 2 : 1];
            getterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0] = String.class;
            getterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) > 0 ? 1 : 0] = String.class;
            // Resolved on the runtime class of the preferences object, with two String parameters,
            // a decoded key and a decoded default, in that order.
            Method getter = prefClass.getMethod(getterName, getterTypes);
            Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -402344367, 1345425682, 768003713)) > 1 ? 2 : 1];
            getterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 140203478, 1755132162, 173218213, 1285891801)) > 1 ? 1 : 0] = strUserID;
            getterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(-2079200485, new byte[]{}, -1974928519, 169506278, -2078478289)) <= 0 ? 0 : secondIndex] = defaultID;
            // The getter's result replaces the cached value and is cast to String.
            userID = (String) getter.invoke(pref, getterArgs);
        }
		
		// Returns the original cached ID unchanged when the tag test is false.
		return userID;
    }

}
