/*
 * Collects identifiers for the fingerprints enrolled on the device and decides whether the
 * enrolled set has changed between two snapshots. A single shared instance comes from getInstance,
 * which also stores the Context that getEnrolledFingerprints later uses to reach the system
 * service, so getInstance must be called first. getEnrolledFingerprints builds a list of string
 * identifiers by reflection. Each comparison method takes two such lists and returns true when
 * they count as different. Method and class names throughout are produced at run time by
 * StringDecoder and resolved by reflection.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the authentication callback type but overrides none of its methods; the class is used
 * through its static instance and the reflective helpers below.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FingerprintHelper instance;
    /**
     * Replaced on every getInstance call, so the most recent caller's Context is the one
     * getEnrolledFingerprints uses; it stays null until getInstance runs.
     */
    private static Context context;
    /**
     * Tag passed to every DebugLog call here except the one in compareFingerprintLists' catch,
     * which decodes its own tag.
     */
    public static final String TAG = "";

    /**
     * Private so instances come only from getInstance; it only writes a debug log entry.
     */
    private FingerprintHelper() {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyG(-2073725643,
                -1101685889,
                -1684012204, new byte[]{}));
    }

    public static FingerprintHelper getInstance(Context context) {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyA(new byte[]{}, -1569687210,
                1427190509));
        // The null check means construction happens once; later calls return the same object.
        if (instance == null) {
            instance = new FingerprintHelper();
        }
        // Assigned outside the null check so each call refreshes the stored Context even when the
        // instance already exists.
        FingerprintHelper.context = context;
        return instance;
    }

    /**
     * Returns identifiers for enrolled fingerprints, or an empty list when the reflective service
     * call fails or yields null. The list-returning method is looked up and invoked first;
     * failures there are logged and leave registeredPrints null. The entries then become strings
     * in one of two ways by SDK level: positions on Q and later, and values from another reflected
     * method before Q. Checked exceptions can still escape from the catch blocks, since those also
     * use reflection.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public List<String> getEnrolledFingerprints() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DebugLog.logWarnTagged(TAG, StringDecoder.decodeBytesKeyG(181789187,
                636924909, -1922555642,
                new byte[]{}));
        // Result list; stays empty when nothing could be read.
        List<String> indicesFingers = new ArrayList<>();
        FingerprintManager fpManager = null;
        List registeredPrints = null;
        try {
            // Uses the Context stored by getInstance; if it was never called this dereferences
            // null, and no catch block here handles NullPointerException.
            fpManager = (FingerprintManager) FingerprintHelper.context.getSystemService(StringDecoder.decodeBytesKeyJ(843847481, 1824556138, new byte[]{},
                    98604463, 36695263));

            // The parameter-type array's length, and so the overload getDeclaredMethod matches,
            // depends on whether a number parsed from a decoded string exceeds 1; length 0 matches
            // a no-argument method.
            Method getApi = FingerprintManager.class.getDeclaredMethod(StringDecoder.decodeBytesKeyG(258906751,
                    -1242585688, -1527109910, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0]);

            // The argument array's length follows the same comparison as the parameter array,
            // keeping the two in step; the result is cast to a raw List whose element type isn't
            // checked.
            registeredPrints = (List) getApi.invoke(fpManager,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0]);
        } catch (IllegalAccessException e) {
            // Logs a string obtained by calling a decoded method on the exception;
            // registeredPrints stays null, so the method returns an empty list.
            DebugLog.logInfoTagged(TAG, (String) e.getClass()
                    .getMethod(
                            StringDecoder.decodeBytesKeyL(-729096559, -1753315769,
                                    -286518068, -751585011, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? (byte) 0x01 : (byte) 0x00]));
        } catch (InvocationTargetException e) {
            DebugLog.logInfoTagged(TAG, (String) e.getClass()
                    .getMethod(
                            StringDecoder.decodeBytesKeyL(-729096559, -1753315769,
                                    -286518068, -751585011, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? (byte) 0x01 : (byte) 0x00]));
        } catch (NoSuchMethodException e) {
            DebugLog.logInfoTagged(TAG, (String) e.getClass()
                    .getMethod(
                            StringDecoder.decodeBytesKeyL(-729096559, -1753315769,
                                    -286518068, -751585011, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? (byte) 0x01 : (byte) 0x00])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0]));
        }
        // A null result from the invoked method also ends in an empty return value.
        if (registeredPrints != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29+ the positions of non-null entries are reported
                    for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623,
                            new byte[]{}, 608433409)) > 1 ? (byte) 0x01 : (byte) 0x00; i < registeredPrints.size(); i++) {
                        // The loop starts at 1 or 0 by the same parsed-number comparison used
                        // above. Null entries are skipped, so entries [a, null, b] with start 0
                        // yield "0" and "2".
                        if (registeredPrints.get(i) != null) {
                            indicesFingers.add(String.valueOf(i));
                        }
                    }
                } else {
                    // Loads the entry class by decoded name; a ClassNotFoundException is caught
                    // below before any identifier is added.
                    Class F = Class.forName(StringDecoder.decodeBytesKeyK(1580377025, -644315117,
                            1428897865, new byte[]{}, 449349497));

                    // getDeclaredMethod throws NoSuchMethodException rather than returning null,
                    // so the flag logged below reads false whenever it is reached.
                    Method internalId = F.
                            getDeclaredMethod(StringDecoder.decodeBytesKeyL(-2050710516,
                                            -1060360494, 535829482, -841973018, new byte[]{}),
                                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0]);
                    // Logs the entry count, a decoded separator and the null flag.
                    DebugLog.logWarnTagged(TAG, new StringBuilder()
                            .append(registeredPrints.
                                    size())
                            .append(StringDecoder.decodeBytesKeyB(1347505493, new byte[]{}, -1608158813))
                            .append(internalId == null).toString());

                    // Walks every position from 0, unlike the Q branch, whose start depends on the
                    // parsed number.
                    for (int i = 0; i < registeredPrints.size(); i++) {
                        Object f = registeredPrints.get(i);
                        if (f != null) {
                            // The identifier method is invoked twice per entry, once for the log
                            // and once for the result; both go through toString, so a null return
                            // throws NullPointerException, which these catch clauses don't cover.
                            DebugLog.logInfoTagged(TAG, StringDecoder.decodeBytesKeyG(1472947639,
                                    -1788643470, 1895999732, new byte[]{}) + internalId.invoke(f).toString());
                            indicesFingers.add(internalId.invoke(f).toString());
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                // These handlers call the decoded method with no arguments; entries added before
                // the failure stay in the returned list.
                DebugLog.logInfoTagged(TAG, (String) e.getClass()
                        .getMethod(
                                StringDecoder.decodeBytesKeyL(-729096559, -1753315769,
                                        -286518068, -751585011, new byte[]{}))
                        .invoke(e));
            } catch (NoSuchMethodException e) {
                DebugLog.logInfoTagged(TAG, (String) e.getClass()
                        .getMethod(
                                StringDecoder.decodeBytesKeyL(-729096559, -1753315769,
                                        -286518068, -751585011, new byte[]{}))
                        .invoke(e));
            } catch (IllegalAccessException e) {
                DebugLog.logInfoTagged(TAG, (String) e.getClass()
                        .getMethod(
                                StringDecoder.decodeBytesKeyL(-729096559, -1753315769,
                                        -286518068, -751585011, new byte[]{}))
                        .invoke(e));
            } catch (InvocationTargetException e) {
                DebugLog.logInfoTagged(TAG, (String) e.getClass()
                        .getMethod(
                                StringDecoder.decodeBytesKeyL(-729096559, -1753315769,
                                        -286518068, -751585011, new byte[]{}))
                        .invoke(e));
            }
        }
        // May be empty, partial or complete, depending on where a failure occurred.
        return indicesFingers;
    }

    /**
     * Returns true when the lists are judged different: null handling first, then an Integer value
     * from a decoded method on each list's runtime class, then a position-by-position check of the
     * copies. The first argument plays the current list and the second the previous one.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean compareFingerprintLists(List<String> fplist, List<String> fplist2) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Never reassigned; it only supplies the false outcome of the ternaries below.
        boolean changed = false;
        // With both lists null the result is true only if the parsed number exceeds 1.
        if (fplist == null && fplist2 == null) {
            return Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623,
                    new byte[]{}, 608433409)) > 1 ? true : changed;
        }
        // Exactly one null list counts as a change.
        if (fplist == null || fplist2 == null) {
            return true;
        }
        // Returns early only when the first list's value is strictly greater than the second's;
        // equal or smaller values fall through to the element check.
        if (((Integer) fplist.
                getClass()
                .getMethod(StringDecoder.
                                decodeBytesKeyF(-112295936, 1717940383, new byte[]{},
                                        -1338878489),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0])
                .invoke(fplist,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0]))
                .intValue() > ((Integer) fplist2
                .getClass()
                .getMethod(StringDecoder.
                                decodeBytesKeyF(-112295936, 1717940383, new byte[]{},
                                        -1338878489),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0])
                .invoke(fplist2,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0]))
                .intValue()) {
            // Returns true if the parsed number is above 0, otherwise false, regardless of the
            // lists.
            return Integer.parseInt(StringDecoder.
                            decodeBytesKeyH(new byte[]{75}, 1622190928, 1869816652,
                                    536836757, 1745320212)) > 0
                    ? true
                    : changed;
        }
        // Copies so the reflected static method below acts on new lists rather than the caller's.
        List currentFingerprints = new ArrayList(fplist);
        List prevFingerprints = new ArrayList(fplist2);
        Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{},
                -1424265656, -851815755));
        String methodName = StringDecoder.decodeBytesKeyC(2114992141,
                281797731, new byte[]{});
        // The length is 1 or 0 from one parsed value, while the index written next is 1 or 0 from
        // another; the write succeeds only when the index is below the length, otherwise
        // ArrayIndexOutOfBoundsException reaches the caller.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.
                decodeBytesKeyH(new byte[]{75}, 1622190928,
                        1869816652, 536836757,
                        1745320212)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0] = List.class;
        // getMethod finds public methods only, and the method is invoked statically with a null
        // receiver.
        Method sortGetApi = targetClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.
                decodeBytesKeyH(new byte[]{75}, 1622190928,
                        1869816652, 536836757,
                        1745320212)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0] = currentFingerprints;
        sortGetApi.invoke(null, args);
        // Looks up the same class and method again with a fixed List parameter and applies it to
        // the previous-list copy.
        sortGetApi = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{},
                        -1424265656, -851815755))
                .getMethod(StringDecoder.decodeBytesKeyC(2114992141, 281797731,
                        new byte[]{}), List.class);
        sortGetApi.invoke(null, prevFingerprints);
        try {
            // Iterates over the previous list's length. A shorter current list makes get(i) throw
            // IndexOutOfBoundsException, caught below as a change.
            for (int i = 0; i < prevFingerprints.size(); i++) {
                // Uses String.equals on the previous entry, so a null entry there throws
                // NullPointerException to the caller.
                if (!((String) prevFingerprints.
                        get(i)).
                        equals(currentFingerprints.get(i))) {
                    return true;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // Logs under a decoded tag instead of TAG.
            DebugLog.logInfoTagged(StringDecoder.
                    decodeBytesKeyG(147164185,
                            -1912569589, 1687855699, new byte[]{}), StringDecoder.
                    decodeBytesKeyG(1770135350,
                            595739481, 538091227,
                            new byte[]{}));
            return true;
        }
        // Reached only when every position of the previous list matched the same position in the
        // current one.
        return false;
    }

    /**
     * Returns true when the identifier lists differ, with previous first and current second. Null
     * and count checks come first. On Q and later the counts alone decide; before Q, copies are
     * compared position by position through reflected accessors.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkFingerprintChanges(List<String> prevFingerprintIds, List<String> currentFingerprintIds)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        DebugLog.logWarnTagged(TAG, StringDecoder.decodeBytesKeyL(-1439031981, 769735957,
                602806569,
                -828435836, new byte[]{}));
        // Never reassigned; it supplies the false outcome of the ternaries below.
        boolean changed = false;
        // Both null gives true only when the parsed number exceeds 1.
        if (prevFingerprintIds == null && currentFingerprintIds == null) {
            return Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{},
                    608433409)) > 1 ? true : changed;
        }
        // The value comparison is reached only when both lists are non-null, since || stops at the
        // first true null test. Unlike compareFingerprintLists, a difference in either direction
        // leads to the early return.
        if (prevFingerprintIds == null && currentFingerprintIds != null ||
                prevFingerprintIds != null && currentFingerprintIds == null || ((Integer)
                prevFingerprintIds.getClass().
                        getMethod(StringDecoder.
                                        decodeBytesKeyF(-112295936, 1717940383,
                                                new byte[]{},
                                                -1338878489),
                                new Class[Integer.parseInt(StringDecoder.
                                        decodeBytesKeyB(1032966623, new byte[]{},
                                                608433409)) > 1
                                        ? 1 : 0])
                        .invoke(prevFingerprintIds, new Object[Integer.parseInt(StringDecoder.
                                decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1
                        ? 1 : 0])).
                intValue() != ((Integer) currentFingerprintIds.
                getClass()
                .getMethod(StringDecoder.
                                decodeBytesKeyF(-112295936, 1717940383, new byte[]{},
                                        -1338878489),
                        new Class[Integer.
                                parseInt(StringDecoder.
                                        decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) >
                                1
                                ? 1 : 0])
                .invoke(currentFingerprintIds, new Object[Integer.parseInt(StringDecoder.
                        decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1
                ? 1 : 0]))
                .
                intValue()) {
            // True when the parsed number is above 0 and false otherwise, independent of the
            // lists.
            return Integer.parseInt(StringDecoder.
                    decodeBytesKeyH(new byte[]{75}, 1622190928, 1869816652, 536836757,
                            1745320212)) > 0 ? true : changed;
        }
        // Reaching here means the two values above were equal, so on Q and later this returns
        // false without comparing contents, following the same SDK split as
        // getEnrolledFingerprints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ((Integer) prevFingerprintIds.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-112295936, 1717940383, new byte[]{}, -1338878489), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0])
                    .invoke(prevFingerprintIds, new Object[Integer
                            .parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0]))
                    .intValue() != ((
                    Integer) currentFingerprintIds.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-112295936, 1717940383, new byte[]{}, -1338878489), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0])
                    .invoke(currentFingerprintIds,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1032966623, new byte[]{}, 608433409)) > 1 ? 1 : 0]))
                    .intValue();
        }
        // Copies keep the reflected static method from acting on the caller's lists.
        List temp1 = new ArrayList(prevFingerprintIds);
        List temp2 = new ArrayList(currentFingerprintIds);

        Method sortGet = Class.forName(StringDecoder.
                        decodeBytesKeyA(new byte[]{}, -1424265656, -851815755))
                .getMethod(StringDecoder.decodeBytesKeyC(2114992141, 281797731,
                                new byte[]{}),
                        List.class);
        // Applies the same reflected static List method to both copies before the positional
        // comparison.
        sortGet.invoke(null, temp1);
        sortGet = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1424265656, -851815755))
                .getMethod(StringDecoder.decodeBytesKeyC(2114992141, 281797731, new byte[]{}), List.class);
        sortGet.invoke(null, temp2);
        // The bound comes from the reflected Integer method on temp1 and is re-evaluated each
        // pass.
        for (int i = 0;
             i < ((Integer) temp1.getClass().getMethod(StringDecoder.decodeBytesKeyF(-112295936, 1717940383, new byte[]{}, -1338878489)).invoke(temp1)).intValue();
             i++) {
            // The element accessor takes a primitive int, hence Integer.TYPE in the lookup and the
            // boxed index in the call.
            String element = (String) temp1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-36025518, new byte[]{}, 698288511, 995450036, -204535061), Integer.TYPE).invoke(temp1, Integer.valueOf(i));
            Object other = temp2.getClass().getMethod(StringDecoder.decodeBytesKeyI(-36025518, new byte[]{}, 698288511, 995450036, -204535061), Integer.TYPE).invoke(temp2, Integer.valueOf(i));
            // Equality goes through a reflected method taking Object on the temp1 element; a null
            // element throws NullPointerException at getClass.
            if (!((Boolean) element.getClass().
                    getMethod(StringDecoder.decodeBytesKeyE(-2024048618, new byte[]{}, -2146488123, -1714689137), Object.class).invoke(element, other)).booleanValue()) {
                DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyJ(-1268916674, -1331481849, new byte[]{}, -1549015860, 741190080));
                // The first mismatch ends the scan with true.
                return true;
            }
        }
        DebugLog.logWarnTagged(TAG, StringDecoder.decodeBytesKeyE(-313332978, new byte[]{}, -1466183420, 1660701259));
        // No position differed, so the lists count as unchanged.
        return false;
    }
}
