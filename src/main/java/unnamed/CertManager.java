/*
 * Manages one shared MagicXSign signer that reads certificates from external storage, filters and
 * describes them, and signs with their private keys. getInstance creates the manager on first use,
 * and its constructor runs initSigner to create and load the signer. loadCertificates turns each
 * stored certificate into a CertTreeNode: it drops certificates by expiry, request type
 * (isCertVerified), issuer markers and a near-expiry rule, maps the status through
 * resolveCertStatus, converts the kept nodes to JSON with fillCertJson and then calls release,
 * which discards the signer and the shared instance. The signing and key methods use the shared
 * signer, while findCertIndex works with a MagicXSign of its own. Many constant texts, method
 * names, array sizes and indexes come from StringDecoder calls, and most String, StringBuilder and
 * Context operations go through reflection, so a decoded value that does not fit surfaces as a
 * reflective exception at runtime.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.dreamsecurity.magicxsign.MagicXSign;
import com.dreamsecurity.magicxsign.MagicXSign_Exception;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from getInstance, because the constructor is private; every method works on
 * the one signer field of the current instance.
 */
public class CertManager {
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    /**
     * Shared instance. getInstance fills it lazily and release clears it, so the first getInstance
     * after a release builds a new manager and a new signer from the context passed at that time.
     */
    private static CertManager instance;
    protected final String className = CertManager.class.getName();
    /**
     * Evaluated once when the manager is constructed and used by initSigner for its media load;
     * signWithRandom, signAndEncode, findCertIndex and readCertBundle query the external storage
     * directory again at call time instead.
     */
    protected final String storagePath = Environment.getExternalStorageDirectory().getPath();
    /**
     * Produced by the same decoder call as the key that extractCertField searches for.
     */
    protected final String tagPrefix = StringDecoder.decodeBytesKeyC(-812423624, 1620729078, new byte[]{});
    /**
     * Held as an int, 44, the character code of ','. When placed in an Object array it boxes to
     * Integer, which matches the first int parameter of the two-int lookup in both field
     * extractors.
     */
    protected final int separatorChar = ',';
    protected final int blockSize = 16;
    protected final int headerSize = 19;
    protected Context context;
    /**
     * Null before initSigner succeeds, after an initialization failure and after release. Most
     * public methods test it and return null, false or an empty result; signSimple and
     * readCertBundle call it directly and rely on their catch blocks when it is null.
     */
    public MagicXSign signer = null;
    private Hashtable cache = new Hashtable();

    /**
     * Runs initSigner at once, so no manager is handed out without one attempt at creating the
     * signer. A library failure there leaves signer null instead of throwing.
     */
    private CertManager(Context ctx) {
        context = ctx;
        initSigner();
    }

    public static CertManager getInstance(Context ctx) {
        // The context argument matters only when no instance exists, that is on the first call or
        // the first call after release; later calls return the existing manager and ignore it.
        if (instance == null) {
            instance = new CertManager(ctx);
        }
        return instance;
    }

    // Checks the subject of a certificate against the requested certificate type.
    private boolean isCertVerified(String certData, String rawCert) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Every test of rawCert below goes through a String method looked up by a decoded name,
        // with one CharSequence parameter and a Boolean result. rootFlag comes from the first such
        // test, and the other nine booleans come from further tests, each with its own decoded
        // argument.
        String rootMarker = StringDecoder.decodeBytesKeyK(1372330958, 599920013, -1124412561, new byte[]{}, -1640258273);
        // The length expression must give 1 and the index expression on the next line must give 0.
        // Otherwise the store throws ArrayIndexOutOfBoundsException, or getMethod is asked for a
        // different parameter list. The same length-one, index-zero pattern recurs throughout the
        // class.
        Class[] rootTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        rootTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = CharSequence.class;
        // getMethod throws NoSuchMethodException when the decoded name has no CharSequence
        // overload. The exception is declared and propagates; in loadCertificates it lands in the
        // per-certificate catch, and that certificate is dropped.
        Method rootLookup = rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), rootTypes);
        Object[] rootArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        rootArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = rootMarker;
        int rootFlag;
        // With the two decoded comparisons giving true and false, as the array code above
        // requires, rootFlag is 1 exactly when the lookup returned true and 0 otherwise.
        if (((Boolean) rootLookup.invoke(rawCert, rootArgs)).booleanValue()
                ? Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0
                : Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1) {
            rootFlag = 1;
        } else {
            rootFlag = 0;
        }

        String commonMarker = StringDecoder.decodeBytesKeyE(-469819154, new byte[]{}, -715619858, -1193521639);
        Class[] commonTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        commonTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = CharSequence.class;
        Method commonLookup = rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), commonTypes);
        Object[] commonArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        commonArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = commonMarker;
        boolean hasCommon = (Boolean) commonLookup.invoke(rawCert, commonArgs);

        // This and the next seven flags repeat getMethod on every call without caching the Method.
        // Each certificate that reaches this check in loadCertificates therefore costs ten
        // reflective lookups on rawCert before any type comparison.
        boolean hasAltCommon = (Boolean) rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), CharSequence.class)
                .invoke(rawCert, StringDecoder.decodeBytesKeyK(-37042790, -1333224934, -299451611, new byte[]{}, -1931954959));
        boolean hasOtherCommon = (Boolean) rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), CharSequence.class)
                .invoke(rawCert, StringDecoder.decodeBytesKeyA(new byte[]{}, 252118778, -1886465469));
        boolean firstGroupExtra = (Boolean) rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), CharSequence.class)
                .invoke(rawCert, StringDecoder.decodeBytesKeyE(552810148, new byte[]{}, 1443320360, 1266770740));
        boolean firstGroupMain = (Boolean) rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), CharSequence.class)
                .invoke(rawCert, StringDecoder.decodeBytesKeyL(1440420603, -72756557, -94767467, 1153846542, new byte[]{}));
        boolean secondGroupMain = (Boolean) rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), CharSequence.class)
                .invoke(rawCert, StringDecoder.decodeBytesKeyF(2115659334, 1442708014, new byte[]{}, 1952321113));
        boolean secondGroupExtra = (Boolean) rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), CharSequence.class)
                .invoke(rawCert, StringDecoder.decodeBytesKeyE(-1048635255, new byte[]{}, 1796071051, 626237033));
        boolean thirdGroupMain = (Boolean) rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), CharSequence.class)
                .invoke(rawCert, StringDecoder.decodeBytesKeyD(new byte[]{}, 505371847, 949090764, -1899777726));
        boolean thirdGroupExtra = (Boolean) rawCert.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), CharSequence.class)
                .invoke(rawCert, StringDecoder.decodeBytesKeyI(59948496, new byte[]{}, -82689095, -806887557, -1472830621));

        // certData is compared with a fixed list of decoded type values through a method taking
        // one Object and returning Boolean. A match on this first value returns true without
        // looking at any flag.
        if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyI(-1754972391, new byte[]{}, 1094809340, 2052951064, -1897582016))) {
            return true;
        }
        // The remaining tests form one else-if chain, so only the first type that matches is
        // judged. A match whose flag condition fails falls through to return false and never tries
        // later types. Example: with rootFlag 1, firstGroupMain true and hasCommon false, this
        // branch yields false even if a later branch would accept those flags.
        if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyB(-1181084664, new byte[]{}, -2134214500))) {
            if (rootFlag != 0 && firstGroupMain && hasCommon) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyB(-1997299467, new byte[]{}, -2071574915))) {
            // This type accepts any of the three common markers, not just hasCommon, but only
            // together with firstGroupExtra and rootFlag.
            if (rootFlag != 0 && firstGroupExtra && (hasCommon || hasAltCommon || hasOtherCommon)) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyA(new byte[]{}, -1754998667, -1829256860))) {
            if (rootFlag != 0 && (firstGroupMain || firstGroupExtra)) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyJ(1694999606, 1130231528, new byte[]{}, -799353197, -416742782))) {
            // This branch and a similar one further down are the only ones that need rootFlag 0.
            // Each demands that every flag of the two other groups is false and does not look at
            // its own group's flags.
            if (rootFlag == 0 && !secondGroupExtra && !secondGroupMain && !thirdGroupMain && !thirdGroupExtra) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyE(377224816, new byte[]{}, 668167655, 764410047))) {
            if (rootFlag != 0 && secondGroupMain && hasCommon) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyD(new byte[]{}, -1690062728, -1810977285, 2136653321))) {
            // This mirrors the first-group branch that accepts any common marker, now with
            // secondGroupExtra.
            if (rootFlag != 0 && secondGroupExtra && (hasCommon || hasOtherCommon || hasAltCommon)) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyG(-1825217004, -1143231311, 1829640199, new byte[]{}))) {
            // Accepts either flag of the second group, provided rootFlag is set, with no
            // common-marker requirement.
            if (rootFlag != 0 && (secondGroupExtra || secondGroupMain)) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyB(-601867231, new byte[]{}, 963482249))) {
            // Second-group counterpart of the rootFlag-0 branch above: all first- and third-group
            // flags must be false.
            if (rootFlag == 0 && !firstGroupMain && !firstGroupExtra && !thirdGroupMain && !thirdGroupExtra) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyG(77037412, -633774678, -11788491, new byte[]{}))) {
            if (rootFlag != 0 && thirdGroupMain && hasCommon) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyH(new byte[]{}, -1830194514, 1836257421, -487627924, 2101353453))) {
            // Unlike the main-flag branches of the other groups, this extra-flag branch requires
            // hasCommon alone.
            if (rootFlag != 0 && thirdGroupExtra && hasCommon) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyB(527233331, new byte[]{}, 838986046))) {
            // This condition is identical to the first flag-checked branch; the two differ only in
            // the type value they match.
            if (rootFlag != 0 && firstGroupMain && hasCommon) return true;
        } else if ((Boolean) certData.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(certData, StringDecoder.decodeBytesKeyD(new byte[]{}, -232429475, 394052606, -1211601640))
                && (firstGroupMain || firstGroupExtra)) {
            return true;
        }
        return false;
    }

    /**
     * Copies each node's children into a flat JSONObject, using the same decoded names as keys and
     * as getChildText arguments, and appends one object per node in list order.
     */
    private void fillCertJson(ArrayList<CertTreeNode> nodes, JSONArray root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            int count = nodes.size();
            // The start index must come out as 0, or the first kept certificate is left out of the
            // JSON.
            int i = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0;

            // A JSONException from any put leaves this loop through the catch outside it. The
            // array then holds the objects of all earlier nodes, and the failing node is not
            // added.
            while (i < count) {
                CertTreeNode node = nodes.get(i);
                JSONObject entry = new JSONObject();

                // Many of these keys come from the same decoder calls that loadCertificates passes
                // to addChild. That shared call is how each JSON field picks up the value stored
                // under that child.
                entry.put(StringDecoder.decodeBytesKeyH(new byte[]{}, 861358734, -27076822, -449786201, 1546012117),
                        node.getChildText(StringDecoder.decodeBytesKeyH(new byte[]{}, 861358734, -27076822, -449786201, 1546012117)));
                entry.put(StringDecoder.decodeBytesKeyJ(1495519297, -547379383, new byte[]{}, 88719924, 1287401470),
                        node.getChildText(StringDecoder.decodeBytesKeyJ(1495519297, -547379383, new byte[]{}, 88719924, 1287401470)));
                entry.put(StringDecoder.decodeBytesKeyI(860921247, new byte[]{}, 929287205, 327120598, -474059911),
                        node.getChildText(StringDecoder.decodeBytesKeyI(860921247, new byte[]{}, 929287205, 327120598, -474059911)));
                entry.put(StringDecoder.decodeBytesKeyL(34289983, -566258649, 986302193, 1698567113, new byte[]{}),
                        node.getChildText(StringDecoder.decodeBytesKeyL(34289983, -566258649, 986302193, 1698567113, new byte[]{})));
                entry.put(StringDecoder.decodeBytesKeyG(-600792612, -1117784832, -372116015, new byte[]{}),
                        node.getChildText(StringDecoder.decodeBytesKeyG(-600792612, -1117784832, -372116015, new byte[]{})));
                entry.put(StringDecoder.decodeBytesKeyC(1957249197, -2012145672, new byte[]{}),
                        node.getChildText(StringDecoder.decodeBytesKeyC(1957249197, -2012145672, new byte[]{})));
                entry.put(StringDecoder.decodeBytesKeyK(1809687866, 334426082, 1061729299, new byte[]{}, -974709977),
                        node.getChildText(StringDecoder.decodeBytesKeyK(1809687866, 334426082, 1061729299, new byte[]{}, -974709977)));
                entry.put(StringDecoder.decodeBytesKeyH(new byte[]{}, -1005258945, 1491882145, -2109392427, 512624611),
                        node.getChildText(StringDecoder.decodeBytesKeyH(new byte[]{}, -1005258945, 1491882145, -2109392427, 512624611)));
                entry.put(StringDecoder.decodeBytesKeyD(new byte[]{}, 1138691920, -1261683607, -899447667),
                        node.getChildText(StringDecoder.decodeBytesKeyD(new byte[]{}, 1138691920, -1261683607, -899447667)));
                entry.put(StringDecoder.decodeBytesKeyJ(371339519, -1806409241, new byte[]{}, 437473768, 296091842),
                        node.getChildText(StringDecoder.decodeBytesKeyJ(371339519, -1806409241, new byte[]{}, 437473768, 296091842)));
                entry.put(StringDecoder.decodeBytesKeyJ(1865400584, -1660496314, new byte[]{}, -1266700691, -200566225),
                        node.getChildText(StringDecoder.decodeBytesKeyJ(1865400584, -1660496314, new byte[]{}, -1266700691, -200566225)));
                entry.put(StringDecoder.decodeBytesKeyE(516595625, new byte[]{}, 1235821675, -133149540),
                        node.getChildText(StringDecoder.decodeBytesKeyE(516595625, new byte[]{}, 1235821675, -133149540)));
                entry.put(StringDecoder.decodeBytesKeyJ(-874911086, 1606943579, new byte[]{}, 1346817760, 609712515),
                        node.getChildText(StringDecoder.decodeBytesKeyJ(-874911086, 1606943579, new byte[]{}, 1346817760, 609712515)));

                // put on a JSONArray appends, so any entries root already held before this call
                // are kept in front.
                root.put(entry);
                i++;
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Looks for the key that tagPrefix also holds. It returns null when the key is absent.
     * Otherwise it returns the text between a start a fixed offset past the key and an end
     * position found by searching with separatorChar from that start.
     */
    protected String extractCertField(String raw) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String key = StringDecoder.decodeBytesKeyC(-812423624, 1620729078, new byte[]{});
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = String.class;
        Method keyLookup = raw.getClass().getMethod(StringDecoder.decodeBytesKeyL(2047135760, 5765623, -369132562, 1365372133, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = key;
        // The Integer result is unboxed. The comparison below tests it against -1 when its decoded
        // comparison gives true, and against -2 otherwise.
        int idx = (Integer) keyLookup.invoke(raw, keyArgs);
        if (idx == (Integer.parseInt(StringDecoder.decodeBytesKeyB(-1450354739, new byte[]{}, -1316753539)) > -2 ? -1 : -2)) {
            return null;
        }
        // The offset is 3 or 2, chosen by a decoded comparison. Example: a key found at index 10
        // with offset 3 gives start 13, so the characters at 10, 11 and 12 are not part of the
        // result.
        int start = idx + (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1646011640, -620772287, -2114763674, 82882185)) > 2 ? 3 : 2);
        Class[] rangeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{}, -1443120145)) > 1 ? 2 : 1];
        rangeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = int.class;
        rangeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0] = int.class;
        // Uses the same decoded name as the one-String lookup, now resolved with two int
        // parameters. rangeArgs must therefore hold exactly two elements, or invoke throws
        // IllegalArgumentException.
        Method endLookup = raw.getClass().getMethod(StringDecoder.decodeBytesKeyL(2047135760, 5765623, -369132562, 1365372133, new byte[]{}), rangeTypes);
        Object[] rangeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{}, -1443120145)) > 1 ? 2 : 1];
        // separatorChar is boxed to Integer 44 for the first int parameter, and start goes in the
        // second.
        rangeArgs[0] = separatorChar;
        rangeArgs[1] = start;
        int end = (Integer) endLookup.invoke(raw, rangeArgs);
        // The third reflective method receives start and then end. Its String result is returned
        // unchanged to loadCertificates, which uses it as the subject.
        return (String) raw.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1901962781, 946972619, new byte[]{}), int.class, int.class).invoke(raw, start, end);
    }

    /**
     * Follows the same steps as extractCertField with a different decoded key. loadCertificates
     * applies it to the issuer attribute, and the result becomes that node's issuer child.
     */
    protected String extractCertFieldAlt(String raw) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String target = StringDecoder.decodeBytesKeyK(-470997177, -1242299670, 563555569, new byte[]{}, -342829318);
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = String.class;
        Method keyLookup = raw.getClass().getMethod(StringDecoder.decodeBytesKeyL(2047135760, 5765623, -369132562, 1365372133, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = target;
        int idx = (Integer) keyLookup.invoke(raw, keyArgs);
        if (idx == (Integer.parseInt(StringDecoder.decodeBytesKeyB(-1450354739, new byte[]{}, -1316753539)) > -2 ? -1 : -2)) {
            return null;
        }
        // rangeTypes below needs the decoded number to be above 1, and rangeArgs needs it to be at
        // most 3. Within that range this offset is 2, while extractCertField chooses its offset
        // from a different decoded comparison.
        int start = idx + (Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{}, -1443120145)) > 3 ? 3 : 2);
        Class[] rangeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{}, -1443120145)) > 1 ? 2 : 1];
        rangeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = int.class;
        rangeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0] = int.class;
        Method endLookup = raw.getClass().getMethod(StringDecoder.decodeBytesKeyL(2047135760, 5765623, -369132562, 1365372133, new byte[]{}), rangeTypes);
        // The size is 2 when the decoded number is at most 3, the reverse orientation of the size
        // test for rangeTypes. Both arrays must come out with two elements for the invocation to
        // match.
        Object[] rangeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{}, -1443120145)) <= 3 ? 2 : 3];
        rangeArgs[0] = separatorChar;
        rangeArgs[1] = start;
        int end = (Integer) endLookup.invoke(raw, rangeArgs);
        return (String) raw.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1901962781, 946972619, new byte[]{}), int.class, int.class).invoke(raw, start, end);
    }

    // Maps a certificate status code to its display text.
    public String resolveCertStatus(String status) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // result starts as the input, so when the marker test fails the mapping below runs on the
        // untouched status text.
        String result = status;
        StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
        String marker = StringDecoder.decodeBytesKeyK(-1594003797, 1701855635, 1166034800, new byte[]{}, 602058560);
        Class[] markerTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        markerTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = CharSequence.class;
        Method markerLookup = status.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1149456894, 1729505155, -1503433385, new byte[]{}, 964471244), markerTypes);
        Object[] markerArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        markerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = marker;

        // Only when status passes the marker test is a decoded target replaced through a method
        // with two String parameters. The replacement is the same decoded value that
        // loadCertificates and findCertIndex strip from attribute 2.
        if ((Boolean) markerLookup.invoke(status, markerArgs)) {
            String target = StringDecoder.decodeBytesKeyH(new byte[]{}, -912776934, 226192274, 1939971938, -1336018650);
            String replacement = StringDecoder.decodeBytesKeyL(-1652394106, 530061003, -1996209783, -756155059, new byte[]{});
            // This size needs the decoded number to be at most 3, giving the two slots that the
            // two-String lookup requires.
            Class[] replaceTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{}, -1443120145)) > 3 ? 3 : 2];
            replaceTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = String.class;
            replaceTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0] = String.class;
            Method replaceLookup = status.getClass().getMethod(StringDecoder.decodeBytesKeyI(5256196, new byte[]{}, -1911346946, 1728715934, 780188956), replaceTypes);
            Object[] replaceArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{}, -1443120145)) > 3 ? 3 : 2];
            replaceArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = target;
            replaceArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0] = replacement;
            result = (String) replaceLookup.invoke(status, replaceArgs);
        }

        Object text;
        // Each branch compares the whole text, rewritten or not, with decoded constants and
        // fetches a string resource through a decoded int-parameter method on context. The first
        // matching branch wins, so a constant listed in two branches would only ever reach the
        // earlier one.
        if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyB(1375767951, new byte[]{}, 1824391236))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate12);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyD(new byte[]{}, -157396162, -514266543, -655881228))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate13);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyJ(-396205140, 1311731045, new byte[]{}, -501341932, -353710241))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyF(1609769032, 633486122, new byte[]{}, -1483218839))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyH(new byte[]{}, 1982531892, 1815208071, -553429918, -98006809))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyB(-2051077085, new byte[]{}, -1400422574))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyK(1247379672, -82229514, 2077995410, new byte[]{}, -967802200))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate14);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyC(723419781, 936689875, new byte[]{}))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyG(-1067419925, 608602303, 1393139045, new byte[]{}))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyC(-990696962, -1212869367, new byte[]{}))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyD(new byte[]{}, -1422490199, -1665254613, 271313558))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate15);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyI(-1654860836, new byte[]{}, 1094271498, 1893170172, -561751354))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyI(1134349049, new byte[]{}, 1820719108, -1023849944, 349103133))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate16);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyJ(-1098788927, -69484203, new byte[]{}, -563488554, 1137992157))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyF(-1040878374, -1813571731, new byte[]{}, -1302214502))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyG(-1597182023, 899750960, 1014995456, new byte[]{}))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyB(947165876, new byte[]{}, 365030932))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate17);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyJ(-935500120, -877890614, new byte[]{}, 1294916073, -1480385360))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate18);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyI(434715138, new byte[]{}, 1385704655, 411535861, -101569165))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate19);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyL(-794451480, 128639712, 882746155, -834542766, new byte[]{}))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyH(new byte[]{}, 426760629, -880585379, -621674770, -285254073))
                || (Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyG(497888629, -1332232712, 521386679, new byte[]{}))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate20);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyK(-810250067, 381366726, 1309861333, new byte[]{}, 1278353082))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate21);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyL(1853430923, -1660721119, 451879317, 2145990843, new byte[]{}))) {
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate22);
        } else if ((Boolean) result.getClass().getMethod(StringDecoder.decodeBytesKeyE(39730623, new byte[]{}, -1051475405, 653946735), Object.class)
                .invoke(result, StringDecoder.decodeBytesKeyE(523853461, new byte[]{}, -1278527235, -1085663277))) {
            // certificate24 is reached only through this single constant, checked after every
            // other branch.
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate24);
        } else {
            // Text that matches none of the constants maps to certificate23.
            text = context.getClass().getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.certificate23);
        }
        // The cast requires the context method to return a String. loadCertificates compares this
        // result with the certificate20 resource to set one of its flags.
        return (String) text;
    }

    /**
     * Builds the JSON list of usable certificates for the request type in text. It then releases
     * the signer and clears the shared instance, so any further signer work needs a new manager
     * from getInstance.
     */
    public JSONArray loadCertificates(String text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JSONArray certArray = new JSONArray();
        ArrayList<CertTreeNode> certList = new ArrayList<>();

        // A manager whose signer failed to initialize, or was already released, returns an empty
        // array without touching storage.
        if (signer == null) return certArray;
        try {
            Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538));
            // A MagicXSign_Exception from this count reaches the outer handler, which returns the
            // still empty array without calling release.
            int certCount = signer.MEDIA_GetCertCount();

            if (certCount > 0) {
                // Today is formatted with a decoded pattern and parsed as an int, so the pattern
                // must render digits only. The expiry test below compares this number with the
                // expiry digits, which orders the two days only when both use the same year-first
                // digit layout.
                int todayInt = Integer.parseInt(new SimpleDateFormat(StringDecoder.decodeBytesKeyG(-1498409183, -480290000, -1362438094,
                        new byte[]{})).format(new Date()));
                Integer.parseInt(StringDecoder.decodeBytesKeyB(-1450354739, new byte[]{}, -1316753539));
                // One single-slot int array is passed to every MEDIA_ReadCert call in the loop and
                // is not reset between certificates. Its first element later chooses between two
                // texts for one child.
                int[] expBuf = new int[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
                // Must start at 0 for storage slot 0 to be read.
                int iter = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0;

                for (; iter < certCount; iter++) {
                    try {
                        CertTreeNode node = new CertTreeNode();
                        // The second argument is 1 under the same decoded comparison that gives
                        // the single-slot arrays their length.
                        byte[] data = signer.MEDIA_ReadCert(iter,
                                Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0, expBuf);
                        node.addChild(StringDecoder.decodeBytesKeyH(new byte[]{}, 861358734, -27076822, -449786201, 1546012117), String.valueOf(iter));
                        // setSignLevel receives the storage index, which is also stored as the
                        // first child text. The index-taking methods of this class expect this
                        // same number.
                        node.setSignLevel(iter);

                        // Only this attribute read passes the certificate bytes; every later
                        // CERT_GetAttribute call in the iteration passes null. raw feeds both the
                        // subject extraction and isCertVerified.
                        String raw = signer.CERT_GetAttribute(data, 6,
                                Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0);
                        // extractCertField returns null when its key is absent. The lastIndexOf
                        // call below then throws NullPointerException, which the per-certificate
                        // catch prints before moving to the next slot.
                        String subject = extractCertField(raw);
                        StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);

                        String subjectTail = StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
                        String subjectHead;
                        // When the first marker is missing, the whole subject is the head and the
                        // tail keeps its decoded default. Otherwise the head ends just before the
                        // last second marker or just after the last first marker. Example: first
                        // marker at 8 and second at 3 gives 4 < 8, so the head is characters 0 to
                        // 8. Second at 10 gives 11 >= 8, so the head is characters 0 to 9.
                        if (subject.lastIndexOf(StringDecoder.decodeBytesKeyI(1564437599, new byte[]{}, 2021262988, 311293799, 269561444)) < 0) {
                            subjectHead = subject;
                        } else {
                            subjectHead = subject.lastIndexOf(StringDecoder.decodeBytesKeyI(-1499925872, new byte[]{}, -1712664112, -312166095, 1199199767))
                                    + (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0)
                                    >= subject.lastIndexOf(StringDecoder.decodeBytesKeyI(1564437599, new byte[]{}, 2021262988, 311293799, 269561444))
                                    ? subject.substring(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0,
                                    subject.lastIndexOf(StringDecoder.decodeBytesKeyI(-1499925872, new byte[]{}, -1712664112, -312166095, 1199199767)))
                                    : subject.substring(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0,
                                    subject.lastIndexOf(StringDecoder.decodeBytesKeyI(1564437599, new byte[]{}, 2021262988, 311293799, 269561444))
                                    + (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0));
                            // The tail is everything after the last first marker, starting at its
                            // position plus a literal 1 rather than a decoded value.
                            subjectTail = subject.substring(subject.lastIndexOf(StringDecoder.decodeBytesKeyI(1564437599, new byte[]{}, 2021262988, 311293799, 269561444)) + 1);
                        }

                        node.addChild(StringDecoder.decodeBytesKeyJ(1495519297, -547379383, new byte[]{}, 88719924, 1287401470), subjectHead);
                        node.addChild(StringDecoder.decodeBytesKeyI(860921247, new byte[]{41, -27, 76, 32, 24, -22, 84, 40}, 929287205, 327120598, -474059911), subjectTail);
                        // The first ten characters of attribute 5 are the expiry text. A shorter
                        // value makes substring throw, and the certificate is dropped through the
                        // catch.
                        String expDate = signer.CERT_GetAttribute(null, 5, false).substring(0, 10);

                        // Skip expired certificates and those that do not match the requested type.
                        if (todayInt > Integer.parseInt(expDate.replace(StringDecoder.decodeBytesKeyC(220864730, -2047625611, new byte[]{}),
                                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245)))
                                || !isCertVerified(text, raw)) {
                            continue;
                        }

                        node.addChild(StringDecoder.decodeBytesKeyL(34289983, -566258649, 986302193, 1698567113,
                                new byte[]{71, -30, -51, -11, 80, -1, -30, -8, 67, -18, -40}), expDate);
                        // Both calendars start at the current moment and only the date fields of
                        // expCal are replaced. They therefore share a time of day, and the floored
                        // day counts below differ by the whole days between the two dates.
                        Calendar expCal = Calendar.getInstance();
                        Calendar todayCal = Calendar.getInstance();
                        // After the decoded separator is removed, characters 0 to 3 give the year,
                        // 4 to 5 the month and 6 to 7 the day. At least eight digits are required,
                        // or substring throws. The month is lowered by one because Calendar months
                        // count from 0, so month digits 04 become index 3.
                        int year = Integer.parseInt(expDate.replaceAll(StringDecoder.decodeBytesKeyC(220864730, -2047625611, new byte[]{}),
                                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245)).substring(0, 4));
                        int month = Integer.parseInt(expDate.replaceAll(StringDecoder.decodeBytesKeyC(220864730, -2047625611, new byte[]{}),
                                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245)).substring(4, 6)) - 1;
                        expCal.set(year, month, Integer.parseInt(expDate.replaceAll(StringDecoder.decodeBytesKeyC(220864730, -2047625611, new byte[]{}),
                                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245)).substring(6, 8)));
                        // Example: an expiry 40 days ahead gives diff 40. An expiry on the current
                        // day gives 0, which the expiry filter above still lets through.
                        long diff = expCal.getTimeInMillis() / 86400000L - todayCal.getTimeInMillis() / 86400000L;
                        // diff above 0 stores the first of the two flag texts used throughout this
                        // method, and otherwise the second.
                        if (diff > 0L) {
                            node.addChild(StringDecoder.decodeBytesKeyG(-600792612, -1117784832, -372116015,
                                    new byte[]{31, -30, -10, -74, 8, -1, -30, -128, 3, -12}),
                                    StringDecoder.decodeBytesKeyE(382913223, new byte[]{}, -1638431062, 119654857));
                        } else {
                            node.addChild(StringDecoder.decodeBytesKeyG(-600792612, -1117784832, -372116015,
                                    new byte[]{31, -30, -10, -74, 8, -1, -30, -128, 3, -12}),
                                    StringDecoder.decodeBytesKeyG(-503682030, -2144615492, -1291569572, new byte[]{}));
                        }

                        // Certificates fewer than 31 days from expiry get the second flag text
                        // here, and later ones get the first. For one decoded request type, the
                        // later ones are dropped instead, so for that type only certificates close
                        // to expiry reach the JSON. That type is also one of the types in
                        // isCertVerified's chain.
                        if (diff < 31L) {
                            node.addChild(StringDecoder.decodeBytesKeyC(1957249197, -2012145672, new byte[]{}),
                                    StringDecoder.decodeBytesKeyG(-503682030, -2144615492, -1291569572, new byte[]{}));
                        } else {
                            if (StringDecoder.decodeBytesKeyB(527233331, new byte[]{}, 838986046).equals(text)) {
                                continue;
                            }
                            node.addChild(StringDecoder.decodeBytesKeyC(1957249197, -2012145672, new byte[]{}),
                                    StringDecoder.decodeBytesKeyE(382913223, new byte[]{}, -1638431062, 119654857));
                        }

                        String issuer = signer.CERT_GetAttribute(null, 3, false);
                        // extractCertFieldAlt can return null when its key is missing from the
                        // issuer text; the full issuer string is still what the filter below
                        // tests.
                        node.addChild(StringDecoder.decodeBytesKeyK(1809687866, 334426082, 1061729299, new byte[]{}, -974709977), extractCertFieldAlt(issuer));
                        // Issuer filter; the flag turns it from a whitelist into a blacklist.
                        if (AppConfig.excludeIssuers) {
                            // Both branches use the same three decoded markers. With the flag set,
                            // an issuer containing any of them is dropped; with it clear, an
                            // issuer is kept only if it contains at least one of them.
                            if (issuer.contains(StringDecoder.decodeBytesKeyJ(953855677, -1161002634, new byte[]{}, 1237640871, -859841951))
                                    || issuer.contains(StringDecoder.decodeBytesKeyF(-1988692939, 452208144, new byte[]{}, -342237005))) {
                                continue;
                            }
                            if (issuer.contains(StringDecoder.decodeBytesKeyJ(1313803449, -216533079, new byte[]{}, -145815376, -968847136))) {
                                continue;
                            }
                        } else {
                            boolean contains = issuer.contains(StringDecoder.decodeBytesKeyJ(953855677, -1161002634, new byte[]{}, 1237640871, -859841951));
                            if (!contains
                                    && !issuer.contains(StringDecoder.decodeBytesKeyF(-1988692939, 452208144, new byte[]{}, -342237005))
                                    && !issuer.contains(StringDecoder.decodeBytesKeyJ(1313803449, -216533079, new byte[]{}, -145815376, -968847136))) {
                                continue;
                            }
                        }

                        // Attribute 14 is mapped to display text by resolveCertStatus and stored
                        // as returned.
                        String revoked = resolveCertStatus(signer.CERT_GetAttribute(null, 14, false));
                        node.addChild(StringDecoder.decodeBytesKeyH(new byte[]{}, -1005258945, 1491882145, -2109392427, 512624611), revoked);
                        // The flag child gets the second text only when the mapped status equals
                        // the certificate20 resource, fetched here directly from context rather
                        // than through reflection.
                        if (!context.getString(R.string.certificate20).equals(revoked)) {
                            node.addChild(StringDecoder.decodeBytesKeyD(new byte[]{}, 1138691920, -1261683607, -899447667),
                                    StringDecoder.decodeBytesKeyE(382913223, new byte[]{}, -1638431062, 119654857));
                        } else {
                            node.addChild(StringDecoder.decodeBytesKeyD(new byte[]{}, 1138691920, -1261683607, -899447667),
                                    StringDecoder.decodeBytesKeyG(-503682030, -2144615492, -1291569572, new byte[]{}));
                        }

                        // The decoded pattern is removed from attribute 2 as a regular expression
                        // before storing. findCertIndex reads the same attribute, removes the same
                        // pattern and lowercases the result to match a user.
                        String issued = signer.CERT_GetAttribute(null, 2, false);
                        node.addChild(StringDecoder.decodeBytesKeyJ(371339519, -1806409241, new byte[]{}, 437473768, 296091842),
                                issued.replaceAll(StringDecoder.decodeBytesKeyL(-1652394106, 530061003, -1996209783, -756155059, new byte[]{}),
                                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245)));
                        // Reads the value expBuf holds after this iteration's MEDIA_ReadCert call.
                        // Exactly 2 selects the second of two decoded texts; any other value
                        // selects the first.
                        if (expBuf[0] != 2) {
                            node.addChild(StringDecoder.decodeBytesKeyJ(1865400584, -1660496314, new byte[]{}, -1266700691, -200566225),
                                    StringDecoder.decodeBytesKeyK(-1867774278, -1972448063, -10979625, new byte[]{}, 579686539));
                        } else {
                            node.addChild(StringDecoder.decodeBytesKeyJ(1865400584, -1660496314, new byte[]{}, -1266700691, -200566225),
                                    StringDecoder.decodeBytesKeyA(new byte[]{}, -311895476, 1497236769));
                        }

                        // Attribute 4, cut to ten characters, is kept both in the node's own
                        // validFrom field and as a child; like the expiry, it throws if shorter.
                        String validFrom = signer.CERT_GetAttribute(null, 4, false).substring(0, 10);
                        node.setValidFrom(validFrom);
                        node.addChild(StringDecoder.decodeBytesKeyE(516595625, new byte[]{}, 1235821675, -133149540), validFrom);

                        // The remaining-days child is computed by DateUtils from the
                        // separator-free expiry digits and the current calendar time, separately
                        // from diff above.
                        node.addChild(StringDecoder.decodeBytesKeyJ(-874911086, 1606943579,
                                new byte[]{-90, -57, 48, 13, -67, -52, 2, 8, -75, -42, 56}, 1346817760, 609712515),
                                String.valueOf(DateUtils.daysBetween(expDate.replaceAll(StringDecoder.decodeBytesKeyC(220864730, -2047625611, new byte[]{}),
                                StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245)),
                                DateUtils.currentCalendarTime())));

                        // Only certificates that pass every filter get here. Any exception earlier
                        // in the iteration prints its trace and the loop moves on to the next
                        // index.
                        certList.add(node);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // release runs before the JSON conversion, so the signer and the shared instance are
            // gone even on success. The nodes already hold their values as strings, so
            // fillCertJson needs no signer.
            release();
            fillCertJson(certList, certArray);
            return certArray;
        } catch (MagicXSign_Exception e) {
            // The handler calls a decoded no-argument method on the exception, then falls through
            // to return the array.
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880)).invoke(e);
        }

        return certArray;
    }

    /**
     * Logs, unloads the media and finishes the library, then clears both signer and the shared
     * instance.
     */
    public void release() {
        try {
            LogHelper.logWarnWithTag(className, StringDecoder.decodeBytesKeyI(1969120568, new byte[]{}, -1622545902, 1715929396, 152346414));
            // With no signer, the method returns after the first log line and leaves instance
            // untouched.
            if (signer == null) return;

            try {
                signer.MEDIA_UnLoad();
                // If either call throws the library exception, its handler runs, and signer and
                // instance are still cleared below.
                signer.Finish();
            } catch (MagicXSign_Exception e) {
                // Both the Class array and the Object array are empty when the decoded number is
                // not above 1, so this resolves and calls a no-argument method.
                e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0])
                        .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) <= 1 ? 0 : 1]);
            }

            this.signer = null;
            instance = null;
            LogHelper.logWarnWithTag(className, StringDecoder.decodeBytesKeyB(-29514354, new byte[]{}, 1005713346));
        } catch (Throwable $ex) {
            // Reflective exceptions from the handler arrive here and are rethrown without wrapping
            // through rethrowUnchecked.
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * Signs cert with the key in slot idx. priKey is passed as the third argument of CMS_SignData,
     * and the first argument is 2 or 1 by a decoded comparison.
     */
    public byte[] signData(int idx, byte[] cert, String priKey) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int noArgs = 0;
        byte[] out;

        // Without a signer the method returns null before the log line below.
        if (signer == null) return null;
        try {
            out = signer.CMS_SignData(Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{},
                    -1443120145)) > 1 ? 2 : 1, idx, priKey, cert);
        } catch (MagicXSign_Exception e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : noArgs]);
            // A library failure yields null after the handler has run; reflective errors from the
            // handler propagate as declared.
            out = null;
        }

        // Written after both success and library failure.
        LogHelper.logWarnWithTag(className, StringDecoder.decodeBytesKeyC(-1579891830, 1273535016, new byte[]{}));
        return out;
    }

    public boolean changePassword(int certIndex, String oldPass, String newPass) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The log message is built from a decoded prefix, the certificate index, a separator and a
        // trailing text. Only the index comes from the arguments, so neither password is part of
        // the message.
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyK(1071891457, -419400001, -1071577815, new byte[]{}, -1735035496);
        Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        textTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = String.class;
        Method appendText = builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), textTypes);
        Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        textArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = prefix;
        // Each reflective call returns the StringBuilder on which the next lookup is made, so the
        // pieces are added in the order shown.
        StringBuilder withPrefix = (StringBuilder) appendText.invoke(builder, textArgs);
        Class[] numberTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        numberTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = int.class;
        Method appendNumber = withPrefix.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), numberTypes);
        Object[] numberArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        numberArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = certIndex;
        StringBuilder withIndex = (StringBuilder) appendNumber.invoke(withPrefix, numberArgs);
        String separator = StringDecoder.decodeBytesKeyF(-1081360676, -573722814, new byte[]{}, 1458181864);
        Class[] separatorTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        separatorTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = String.class;
        StringBuilder withSeparator = (StringBuilder) withIndex.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), separatorTypes).invoke(withIndex, separator);
        String trailingText = StringDecoder.decodeBytesKeyH(new byte[]{}, -715584790, -784872667, 177420765, -1150672189);
        StringBuilder message = (StringBuilder) withSeparator.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), String.class).invoke(withSeparator, trailingText);
        // The message comes from a decoded no-argument method on the builder, and its result is
        // cast to String for the log.
        LogHelper.logWarnWithTag(className, (String) message.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(1065338560, 1554425344, new byte[]{})).invoke(message));

        // The log is written even when signer is null; the method then returns false without
        // attempting the change.
        if (signer == null) return false;
        try {
            signer.MEDIA_ChangePassword(certIndex, oldPass, newPass);
            // true only when MEDIA_ChangePassword returned without throwing. A library exception
            // returns false after its handler runs.
            return true;
        } catch (MagicXSign_Exception e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880)).invoke(e);
            return false;
        }
    }

    /**
     * Writes a certificate and private-key pair into storage slot idx through the shared signer.
     */
    public boolean writeCertAndKey(byte[] cert, byte[] key, int idx) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        boolean defaultResult = false;
        if (signer == null) return defaultResult;
        try {
            signer.MEDIA_WriteCertAndPriKey(cert, key, idx);
        } catch (MagicXSign_Exception e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0]);
            // On failure the result is true only if the decoded number is above 1, and otherwise
            // the false default. With the value that the empty handler arrays need, it is false.
            return Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? true : defaultResult;
        }
        // On success the result is true when the other decoded number is above 0, which the
        // single-slot arrays elsewhere also require.
        return Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? true : defaultResult;
    }

    /**
     * Returns two Base64 texts for the key at idx: a signature over a wrapped form of userId, and
     * the library's random value derived from the private key and challenge. It returns null on
     * failure.
     */
    public String[] signWithRandom(int idx, String challenge, String userId) {
        try {
            // Sized 3 or 2 by a decoded comparison; only slots 0 and 1 are filled below.
            String[] out = new String[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{},
                    -1443120145)) > 3 ? 3 : 2];
            StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245);
            StringBuilder builder = new StringBuilder();
            // The log message places idx and userId between decoded texts, so the user identifier
            // appears in the log.
            String prefix = StringDecoder.decodeBytesKeyK(-1013725694, 1489566611, -193113087, new byte[]{}, 1375244324);
            Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
            textTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = String.class;
            Method appendText = builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), textTypes);
            Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) appendText.invoke(builder, textArgs);
            Class[] numberTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
            numberTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = int.class;
            Method appendNumber = withPrefix.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), numberTypes);
            Object[] numberArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
            numberArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = idx;
            StringBuilder withIndex = (StringBuilder) appendNumber.invoke(withPrefix, numberArgs);
            String separator = StringDecoder.decodeBytesKeyJ(-1328617228, -2143693237, new byte[]{}, 1109498894, 1326349791);
            Class[] separatorTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
            separatorTypes[0] = String.class;
            StringBuilder withSeparator = (StringBuilder) withIndex.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), separatorTypes).invoke(withIndex, separator);
            String trailingText = StringDecoder.decodeBytesKeyJ(973386581, 283976561, new byte[]{}, 593508531, -88919809);
            StringBuilder withTrailing = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), String.class).invoke(withSeparator, trailingText);
            StringBuilder message = (StringBuilder) withTrailing.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), String.class).invoke(withTrailing, userId);
            LogHelper.logWarnWithTag(className, (String) message.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1065338560, 1554425344, new byte[]{})).invoke(message));

            // signer is tested only after the message has been logged.
            if (signer == null) return null;
            try {
                // Media is loaded again with fixed arguments and the current external storage path
                // before the key is read, independently of what initSigner loaded.
                signer.MEDIA_Load(1, 3, 1, 3, Environment.getExternalStorageDirectory().getPath());
                byte[] priKey = signer.MEDIA_ReadPriKey(idx, 1);
                // userId is URL-encoded with a decoded charset name and wrapped between a decoded
                // prefix and suffix. signSimple builds the same wrapped value.
                String vid3 = StringDecoder.decodeBytesKeyD(new byte[]{}, 1067279292, 1255815353, 2128366343)
                        + URLEncoder.encode(userId, StringDecoder.decodeBytesKeyA(new byte[]{}, -833268791, 1229146214))
                        + StringDecoder.decodeBytesKeyK(1335108678, 2135844453, 1380569338, new byte[]{}, 64810549);
                // challenge is passed in the third position, where signData passes its priKey
                // text. The wrapped user text is the signed data, as bytes in a decoded charset.
                byte[] signed = signer.CMS_SignData(2, idx, challenge,
                        vid3.getBytes(StringDecoder.decodeBytesKeyG(189362448, -1046858766, 1191841547, new byte[]{})));
                out[0] = signer.BASE64_Encode(signed);
                // The private key read above and challenge go to VID_GetRandom. Both results are
                // Base64-encoded by the library into slots 0 and 1.
                byte[] vidRand = signer.VID_GetRandom(priKey, challenge);
                out[1] = signer.BASE64_Encode(vidRand);
            } catch (MagicXSign_Exception e) {
                // A library or encoding failure returns null after its handler; any other
                // Throwable leaves through rethrowUnchecked.
                out = null;
                e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880)).invoke(e);
            } catch (UnsupportedEncodingException e) {
                out = null;
                e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880)).invoke(e);
            }
            return out;
        } catch (Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    /**
     * Works like signWithRandom, but signs the raw userId bytes without the URL-encoded wrapper.
     * On a library failure it also shows the cert_password_not_match message.
     */
    public String[] signAndEncode(int idx, String challenge, String userId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Needs the decoded number above 1 so that out has both slots written below.
        String[] out = new String[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{},
                -1443120145)) > 1 ? 2 : 1];
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyC(1214298880, -1417885760, new byte[]{});
        Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        textTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = String.class;
        Method appendText = builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), textTypes);
        Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        textArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = prefix;
        StringBuilder withPrefix = (StringBuilder) appendText.invoke(builder, textArgs);
        Class[] numberTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        numberTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = int.class;
        Method appendNumber = withPrefix.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1868150133, 1645986068, new byte[]{}), numberTypes);
        Object[] numberArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
        numberArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0] = idx;
        StringBuilder message = (StringBuilder) appendNumber.invoke(withPrefix, numberArgs);
        LogHelper.logWarnWithTag(className, (String) message.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(1065338560, 1554425344, new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0])
                .invoke(message));

        // signer is tested only after logging; without one the method returns null.
        if (signer == null) return null;
        try {
            signer.MEDIA_Load(1, 3, 1, 3, Environment.getExternalStorageDirectory().getPath());
            byte[] priKey = signer.MEDIA_ReadPriKey(idx, 1);

            byte[] challengeBytes = signer.CMS_SignData(2, idx, challenge,
                    userId.getBytes(StringDecoder.decodeBytesKeyG(189362448, -1046858766, 1191841547, new byte[]{})));
            out[0] = signer.BASE64_Encode(challengeBytes);

            byte[] rand = signer.VID_GetRandom(priKey, challenge);
            out[1] = signer.BASE64_Encode(rand);

            // Returned only when the load, key read, signature and random value all succeed.
            return out;
        } catch (MagicXSign_Exception e) {
            // The handler casts context to CommonActivity to show the message. Any other Context
            // type makes the handler throw ClassCastException instead of returning null.
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880)).invoke(e);
            ((CommonActivity) context).showConfirmMessage((String) context.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(-727087165, -690731148, -1454899696, new byte[]{}), int.class)
                    .invoke(context, R.string.cert_password_not_match));
        } catch (UnsupportedEncodingException e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880)).invoke(e);
        }

        // Reached only after one of the two handlers has run.
        return null;
    }

    /**
     * Signs the same wrapped user text as signWithRandom, but discards the signature and reports
     * only whether the call went through.
     */
    public boolean signSimple(int idx, String challenge, String userId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        boolean defaultResult = false;
        try {
            String vid3 = StringDecoder.decodeBytesKeyD(new byte[]{}, 1067279292, 1255815353, 2128366343)
                    + URLEncoder.encode(userId, StringDecoder.decodeBytesKeyA(new byte[]{}, -833268791, 1229146214))
                    + StringDecoder.decodeBytesKeyK(1335108678, 2135844453, 1380569338, new byte[]{}, 64810549);
            // signer is not tested first. A null signer throws NullPointerException, which the
            // catch turns into the failure result. The first argument is 3 or 2 by a decoded
            // comparison.
            signer.CMS_SignData(Integer.parseInt(StringDecoder.decodeBytesKeyK(-1954694185, 1150482775, -1316059683, new byte[]{}, -1443120145))
                    > 3 ? 3 : 2, idx, challenge,
                    vid3.getBytes(StringDecoder.decodeBytesKeyG(189362448, -1046858766, 1191841547, new byte[]{})));
            // true when the decoded number is above 0, the same condition that the single-slot
            // arrays rely on.
            return Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? true : defaultResult;
        } catch (Exception e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0]);
            // The failure result is true only if the decoded number is above 1; with the value the
            // empty handler arrays need, it is false.
            return Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? true : defaultResult;
        }
    }

    /**
     * Searches storage with a MagicXSign of its own, separate from signer, so it neither needs nor
     * disturbs the shared signer or instance.
     */
    public int findCertIndex(String targetUser) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // When the decoded comparison gives 0, a search without a match returns the same value as
        // a match in slot 0.
        int result = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0;
        Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538));
        MagicXSign tool = new MagicXSign();

        try {
            // A failed Init is only reported; the method still tries to load media with the same
            // object.
            tool.Init(context, Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0);
        } catch (Exception e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0]);
        }

        int count;
        try {
            // The load arguments come from decoded comparisons and the current external storage
            // path.
            tool.MEDIA_Load(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0,
                    Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1646011640, -620772287, -2114763674, 82882185)) > 4 ? 4 : 3,
                    Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0,
                    Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1646011640, -620772287, -2114763674, 82882185)) > 2 ? 3 : 2,
                    Environment.getExternalStorageDirectory().getPath());
            count = tool.MEDIA_GetCertCount();
        } catch (Exception e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0])
                    .invoke(e);
            // Any failure while loading or counting leaves count 0, so the loop does nothing and
            // the default result is returned.
            count = 0;
        }

        int i = 0;

        try {
            for (; i < count; i++) {
                // A fresh single-slot array for each certificate, unlike loadCertificates, which
                // reuses one.
                int[] expBuf = new int[1];
                try {
                    // Attribute 6 is read with the certificate bytes first and its value is not
                    // kept; only the following null-argument read of attribute 2 is compared.
                    tool.CERT_GetAttribute(tool.MEDIA_ReadCert(i, 1, expBuf), 6, true);
                    String attr = tool.CERT_GetAttribute(null, 2, false)
                            .replaceAll(StringDecoder.decodeBytesKeyL(-1652394106, 530061003, -1996209783, -756155059, new byte[]{}),
                            StringDecoder.decodeBytesKeyI(-1931821212, new byte[0], 1797324300, 284179279, -1588097245)).toLowerCase();
                    // Only the stored attribute is lowercased, so targetUser must already be
                    // lowercase, with the decoded pattern absent, to match. The first matching
                    // slot wins and ends the loop.
                    if (attr.equals(targetUser)) {
                        result = i;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Finish runs after the loop ends normally. Per-certificate errors are caught inside
            // the loop and do not prevent it.
            tool.Finish();
            return result;
        } catch (Exception e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880)).invoke(e);
        }
        return result;
    }

    /**
     * Loads media, reads the certificate and private key in slot idx, and returns them in a Bundle
     * under two decoded keys.
     */
    public Bundle readCertBundle(int idx, String password) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Bundle out = new Bundle();
        int noArgs = 0;

        // signer is used without a null check. A null signer throws into the catch, and an empty
        // Bundle is returned.
        try {
            signer.MEDIA_Load(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0,
                    Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1646011640, -620772287, -2114763674, 82882185)) > 4 ? 4 : 3,
                    Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0,
                    Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1646011640, -620772287, -2114763674, 82882185)) > 2 ? 3 : 2,
                    Environment.getExternalStorageDirectory().getPath());

            int[] exp = new int[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0];
            byte[] certData = signer.MEDIA_ReadCert(idx,
                    Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0, exp);
            byte[] keyData = signer.MEDIA_ReadPriKey(idx,
                    Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0);

            // Both puts follow both reads, so a failed read leaves the Bundle without either
            // entry.
            out.putByteArray(StringDecoder.decodeBytesKeyL(1870589981, 574453868, 856320957, -371022654, new byte[]{}), certData);
            out.putByteArray(StringDecoder.decodeBytesKeyK(-1173146106, -1602099362, 864899308, new byte[]{}, 1303110787), keyData);
        } catch (Exception e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : noArgs]);
        }

        return out;
    }

    /**
     * Creates and loads the shared signer when none exists. The constructor calls it, and a later
     * call retries after a failed attempt.
     */
    public void initSigner() {
        try {
            LogHelper.logWarnWithTag(className, StringDecoder.decodeBytesKeyD(new byte[]{}, 1496874778, 1108969360, -893215625));
            if (signer == null) {
                signer = new MagicXSign();
                int noArgs = 0;

                try {
                    // Init takes the context and a flag chosen by a decoded comparison. MEDIA_Load
                    // uses storagePath, captured at construction.
                    signer.Init(context, Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0);
                    signer.MEDIA_Load(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0,
                            Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1646011640, -620772287, -2114763674, 82882185)) > 2 ? 3 : 2,
                            Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -111851849, 747535164, -86217188)) > 0 ? 1 : 0,
                            Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1646011640, -620772287, -2114763674, 82882185)) > 2 ? 3 : 2,
                            storagePath);
                } catch (MagicXSign_Exception e) {
                    // On a library failure signer is set back to null, so the null checks in the
                    // other methods see no signer; the closing log line is still written.
                    signer = null;
                    e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1028485181, -538095377, new byte[]{}, -443017884, -1221233880),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : 0])
                            .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2024342391, -1608865831, 232509538)) > 1 ? 1 : noArgs]);
                }

                LogHelper.logWarnWithTag(className, StringDecoder.decodeBytesKeyF(1182719906, -1580622111, new byte[]{}, -185649181));
            }
        } catch (Throwable $ex) {
            // Reflective exceptions raised by the handler are rethrown here without being declared
            // or wrapped.
            throw rethrowUnchecked($ex);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure removes this cast at runtime, so the original Throwable, checked or not, is
        // thrown unchanged. The RuntimeException return type only lets callers write throw in
        // front of the call, and the method never returns normally.
        throw (T) thrown;
    }
}
