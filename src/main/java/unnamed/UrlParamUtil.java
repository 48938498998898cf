/*
 * Converts between query strings, Bundles, maps, name-value pair lists and JSON; builds a request
 * URL with a signature and a timestamp part; and gathers device details into a Bundle. Nearly
 * every String, StringBuilder, collection and iterator call is made through reflection. The class
 * names, method names, separators and small numbers come from StringDecoder or const_.S1, so what
 * each step does depends on the strings those calls return. Inside the try blocks, failures reach
 * the caller unchanged through sneakyThrow, so checked reflection exceptions escape without being
 * declared. decodeUrl and parseQueryToPairs route values through decodeUrlComponent,
 * buildSignedUrl starts from appendQueryParam, addDeviceInfo calls getDeviceId, and getDeviceId
 * hashes through decodeBytes.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.stealien.const_;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Every member is static and no method keeps state between calls, so callers may use them in any
 * order. Each call repeats its reflective Method lookups rather than caching them.
 */
public class UrlParamUtil {
    /**
     * Passed as the log tag in decodeUrl, in the error path of pairsToQuery and in
     * replacePlaceholders, so their log lines share one tag.
     */
    private static final String EMPTY = "";

    /**
     * Hashes the bytes with the Sha256 object in the order init, update, digest. The digest is
     * then passed to a static method with a single byte[] parameter, found by name on a class
     * loaded with Class.forName, and the result is cast to String. In the shown code getDeviceId
     * is the caller, and it passes the bytes obtained from the MAC string.
     */
    public static String decodeBytes(byte[] s) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Sha256 md = new Sha256();
        md.init();
        // The start offset is 1 or 0, depending on whether the StringDecoder number exceeds 1. A
        // few lines below, the same expression picks the slot of an array of at most one element,
        // and only 0 works there, so a call that completes hashes the whole array from offset 0.
        md.update(s, Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0, s.length);

        byte[] hash = md.digest();
        // Class.forName throws ClassNotFoundException if the class name is not found, and
        // getMethod throws NoSuchMethodException if the name or the byte[] signature does not
        // match. This method declares both exceptions instead of catching them.
        Class<?> encoderClass = Class.forName(StringDecoder.decodeBytesKeyK(81554880, 899719812, -1274192629, new byte[]{}, 1803846470));
        String methodName = StringDecoder.decodeBytesKeyB(-692830646, new byte[]{}, 974896655);
        // The array length is 1 only when this second StringDecoder number exceeds 0. A length of
        // 0 would make the slot store on the next line throw ArrayIndexOutOfBoundsException, so a
        // working setup gives a one-element signature.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = byte[].class;
        Method method = encoderClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
        // The slot is written as <= 1 ? 0 : 1, the inverse form of > 1 ? 1 : 0, and both forms
        // pick the same index. The hash therefore lands in the slot whose type was set to byte[]
        // above.
        args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) <= 1 ? 0 : 1] = hash;
        // Invoking with a null receiver only works for a static method. If the method returns
        // something other than a String, the cast throws ClassCastException.
        String res = (String) method.invoke(null, args);
        return res;
    }

    /**
     * Puts seven entries into the caller's bundle under keys returned by StringDecoder: the line
     * number, a secure setting, the MAC address, the OS release, the model, the app version name
     * and the getDeviceId result. It returns the same Bundle object it was given. Only
     * NameNotFoundException is caught; every other failure, including the reflection exceptions
     * from getDeviceId, reaches the caller.
     */
    public static Bundle addDeviceInfo(Context context, Bundle bInfo) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            // This service name is the same StringDecoder value that getDeviceId passes to a
            // Context method on devices below API 9 when it fetches the TelephonyManager.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decodeBytesKeyA(new byte[]{}, -70205, -18908993));
            String tel = tm.getLine1Number();
            // A null line number is replaced by the shared default value, decodeBytesKeyC with
            // -742339181, which several methods here also use as a starting value. As a result,
            // this key never receives null.
            if (tel == null)
                tel = StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);

            // The setting name is the same StringDecoder value that getDeviceId reads reflectively
            // through a settings class. Both methods therefore read one secure setting.
            String secureSetting = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decodeBytesKeyJ(617965850, -225838761, new byte[]{}, 307158177, -1331883678));
            String mac = DeviceInfo.getMacAddress(context);
            String OSVersion = Build.VERSION.RELEASE;
            String Model = Build.MODEL;
            String Version = StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);
            // getPackageInfo is the only call in the try block that can throw
            // NameNotFoundException, and it runs before any putString. When it fails, the bundle
            // comes back with none of this method's entries. The flags argument is 0 or 1, chosen
            // by the usual StringDecoder comparison.
            Version = context.getPackageManager().getPackageInfo(context.getPackageName(), Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0).versionName;
            // Bundle.putString replaces any value the caller already stored under the same key, so
            // repeated calls overwrite earlier device details instead of adding to them.
            bInfo.putString(StringDecoder.decodeBytesKeyB(1502975952, new byte[]{}, 899507553), tel);
            bInfo.putString(StringDecoder.decodeBytesKeyK(967669273, 1967971399, 349841760, new byte[]{}, -1896096702), secureSetting);
            bInfo.putString(StringDecoder.decodeBytesKeyL(-494856188, 1715466369, -1293213834, -1445636506, new byte[]{}), mac);
            bInfo.putString(StringDecoder.decodeBytesKeyH(new byte[]{}, 357004307, 193535231, -1594043743, 1031017264), OSVersion);
            bInfo.putString(StringDecoder.decodeBytesKeyB(-376915105, new byte[]{}, 1827569792), Model);
            bInfo.putString(StringDecoder.decodeBytesKeyK(-938710411, -1885060990, -1150365816, new byte[]{}, 1464771088), Version);
            // getDeviceId reads the MAC address a second time and can throw its declared
            // reflection exceptions, which are not caught here. If it fails, the six entries above
            // are already in the caller's bundle.
            bInfo.putString(StringDecoder.decodeBytesKeyD(new byte[]{}, -16526506, -908518331, -589524776), getDeviceId(context));

            return bInfo;
        } catch (PackageManager.NameNotFoundException ne) {
            // The caught exception is passed to a no-argument method, named by StringDecoder and
            // looked up on the exception's own runtime class. The bundle is then returned
            // unchanged.
            ne.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 837429105, 1357250475, -1781767188, 539861799),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(ne, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) <= 1 ? 0 : 1]);
            return bInfo;
        }
    }

    /**
     * The TargetApi annotation lets Build.SERIAL, which was added in API 9, pass the lint API
     * check. The SDK test below sends older devices to the telephony branch instead. The result
     * depends only on the MAC bytes, but every lookup in this method still runs on each call, and
     * an exception from any of them ends the method before the hash is computed.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String getDeviceId(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The MAC string is read first and kept until the final step, where its bytes are hashed.
        String macAddress = DeviceInfo.getMacAddress(context);
        String deviceId = StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);
        // Below API 9 the id comes through reflection: a Context method that takes the service
        // name returns the telephony service, and a no-argument method on that service returns the
        // id string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            String serviceName = StringDecoder.decodeBytesKeyA(new byte[]{}, -70205, -18908993);
            String getterName = StringDecoder.decodeBytesKeyH(new byte[]{}, -1705386718, 269201445, 1947927454, 371004724);
            // This uses the same length and slot pairing as in decodeBytes, and it must produce a
            // one-element String signature that matches the single service-name argument.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
            Method method = context.getClass().getMethod(getterName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = serviceName;
            // The Context method is invoked on the real context object. If its result is not a
            // TelephonyManager, the cast throws ClassCastException.
            TelephonyManager telephonyManager = (TelephonyManager) method.invoke(context, args);
            // The getter name comes from StringDecoder and is looked up on the runtime class of
            // the returned manager, not on the declared TelephonyManager type.
            deviceId = (String) telephonyManager.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1557464794, new byte[]{}, -812663425, -1200163041, 1233819842),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(telephonyManager, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
        } else {
            deviceId = Build.SERIAL;
        }

        // The ContentResolver comes from a no-argument Context method named by StringDecoder,
        // invoked on the context instance.
        ContentResolver cr = (ContentResolver) context.getClass().getMethod(StringDecoder.decodeBytesKeyK(-761544871, -1630313147, -1872557426, new byte[]{}, -1057612052),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                .invoke(context, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
        String settingName = StringDecoder.decodeBytesKeyJ(617965850, -225838761, new byte[]{}, 307158177, -1331883678);
        Class<?> settingsClass = Class.forName(StringDecoder.decodeBytesKeyJ(725164056, -1724197189, new byte[]{}, -21778276, 573895966));
        String lookupName = StringDecoder.decodeBytesKeyE(-1496333626, new byte[]{}, -1437571800, 2090340994);
        // The length is 2 only when this StringDecoder number exceeds 1. The unconditional store
        // into slot 1 two lines below needs that length, and it leaves a (ContentResolver, String)
        // signature that matches the two arguments passed to invoke.
        Class[] lookupTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1715934809, new byte[]{}, -2004724690)) > 1 ? 2 : 1];
        lookupTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = ContentResolver.class;
        lookupTypes[1] = String.class;
        // The settings method is invoked with a null receiver, so it must be static. Its result
        // must be a String, or the cast throws ClassCastException.
        String secureSetting = (String) settingsClass.getMethod(lookupName, lookupTypes).invoke(null, cr, settingName);

        // Only the hashed MAC address contributes to the returned id.
        String finalId = decodeBytes((byte[]) macAddress.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1335688387, 1086491467, 765416711)).invoke(macAddress));
        // The hash string goes through a static one-String method on a class named by
        // StringDecoder. buildSignedUrl applies the same class and method to signParam and to a
        // constant, so all three results pass through one shared final transformation.
        return (String) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 1718644971, -1333763749))
                .getMethod(StringDecoder.decodeBytesKeyB(-692830646, new byte[]{}, 974896655), String.class)
                .invoke(null, finalId);
    }

    /**
     * Builds one BasicNameValuePair per map key. The keys come from a no-argument method that
     * returns a Set, and they are walked with a no-argument method that returns an Iterator, a
     * Boolean loop test and a no-argument element method. All of these are found by name on the
     * runtime classes. Because the keys come from a Set, no key appears twice in the result. An
     * empty map yields an empty list.
     */
    public static List<BasicNameValuePair> mapToPairs(Map<String, String> map) {
        try {
            List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();

            // A null map fails here at map.getClass() with NullPointerException, which the catch
            // block below rethrows unchanged.
            Set<String> keys = (Set<String>) map.getClass().getMethod(StringDecoder.decodeBytesKeyJ(123369929, -63466679, new byte[]{}, 72988801, -177038265),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(map, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
            Iterator ite = (Iterator) keys.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -650643541, 868362587, 1298164530, -592907536),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(keys, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
            // The Boolean returned by the reflective test is unboxed for the loop condition, so
            // that method must return a boolean-compatible value on every pass.
            while ((Boolean) ite.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1114144275, -1894348089, new byte[]{}, 1901883669, 1848410461),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(ite, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])) {
                String key = (String) ite.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 150852437, 880351730, 1826524180),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                        .invoke(ite, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
                // The value getter is looked up with one Object parameter, and its result is cast
                // to String. A map that holds non-String values makes the cast throw, and the
                // whole conversion fails.
                String getterName = StringDecoder.decodeBytesKeyL(-1476817017, -1101234278, -788450139, 1382222461, new byte[]{});
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = Object.class;
                String value = (String) map.getClass().getMethod(getterName, paramTypes).invoke(map, key);
                BasicNameValuePair pair = new BasicNameValuePair(key, value);
                // The pair is added through a one-Object method named by StringDecoder, invoked on
                // the runtime class of the list built above.
                pairs.getClass().getMethod(StringDecoder.decodeBytesKeyT(1134120184, 1916229826, -576886619, new byte[]{}), Object.class).invoke(pairs, pair);
            }
            return pairs;
        } catch (Throwable t) {
            // Any failure, whether a null map, a failed cast or a checked reflection exception,
            // escapes as it was thrown. The partly built list is discarded.
            throw sneakyThrow(t);
        }
    }

    /**
     * Splits input into pieces and each piece into fields, then builds one pair from the first two
     * fields. Keys pass through a static one-String method on a class named by StringDecoder.
     * Values pass through decodeUrlComponent, and some of them go through that static method
     * first. Pieces with fields each add a pair, so a repeated key yields repeated pairs.
     */
    public static List<BasicNameValuePair> parseQueryToPairs(final String input) {
        try {
            List<BasicNameValuePair> pairList = new ArrayList<BasicNameValuePair>();

            // This pair separator is the same StringDecoder value used by appendQueryParam,
            // filterParams and replacePlaceholders, so all four methods agree on how pieces are
            // joined.
            String pairSeparator = StringDecoder.decodeBytesKeyB(378078992, new byte[]{}, 557467523);
            String splitName = StringDecoder.decodeBytesKeyD(new byte[]{}, 356709842, -1580789203, -1344557033);
            Class[] splitTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            splitTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
            // The split method is a one-String method on the input's runtime class that returns
            // String[]. A null input fails at input.getClass() and is rethrown unchanged.
            Method split = input.getClass().getMethod(splitName, splitTypes);
            Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            splitArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = pairSeparator;
            String[] pairs = (String[]) split.invoke(input, splitArgs);
            // The loop starts at 0 or 1. A start of 1 would skip the first piece entirely, while 0
            // processes every piece.
            for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0; i < pairs.length; i++) {
                String pair = pairs[i];
                // This field separator is the same StringDecoder value that replacePlaceholders
                // uses to cut each block into fields.
                String fieldSeparator = StringDecoder.decodeBytesKeyA(new byte[]{}, 1630442073, -335067278);
                String fieldSplitName = StringDecoder.decodeBytesKeyD(new byte[]{}, 356709842, -1580789203, -1344557033);
                Class[] fieldTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
                fieldTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
                Method fieldSplit = pair.getClass().getMethod(fieldSplitName, fieldTypes);
                Object[] fieldArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
                fieldArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = fieldSeparator;
                String[] fields = (String[]) fieldSplit.invoke(pair, fieldArgs);
                // A piece that yields no fields adds nothing to the list, and the loop moves on to
                // the next piece.
                if (fields.length == 0)
                    continue;
                // For a piece with one field, this test must fail before fields[1] is read. That
                // happens only when the StringDecoder number exceeds 0, which makes the bound 1.
                // With a bound of 0, a one-field piece would throw ArrayIndexOutOfBoundsException
                // here.
                if (fields.length > (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0) && fields[1] != null) {
                    String marker = StringDecoder.decodeBytesKeyB(-149912893, new byte[]{}, -1687214282);
                    // When the second field passes a Boolean test against marker, it is first run
                    // through the static method used for keys. It then still goes through
                    // decodeUrlComponent below, so such values are transformed twice.
                    if ((Boolean) fields[1].getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1206069757, 1985539764, 941181603, -1981634294), String.class).invoke(fields[1], marker))
                        fields[1] = (String) Class.forName(StringDecoder.decodeBytesKeyC(1631666666, -748904612, new byte[]{}))
                                .getMethod(StringDecoder.decodeBytesKeyJ(-324276138, -1239172629, new byte[]{}, 492089510, -988839811), String.class)
                                .invoke(null, fields[1]);
                }
                // The key always goes through the static one-String method and never through
                // decodeUrlComponent, so a plus sign or percent escape in a key is handled only by
                // that method.
                String key = (String) Class.forName(StringDecoder.decodeBytesKeyC(1631666666, -748904612, new byte[]{}))
                        .getMethod(StringDecoder.decodeBytesKeyJ(-324276138, -1239172629, new byte[]{}, 492089510, -988839811), String.class)
                        .invoke(null, fields[0]);
                // A piece with only a key gets the shared default value instead of null. Every
                // pair therefore has a non-null value.
                String value = fields.length > 1 ? decodeUrlComponent(fields[1]) : StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);

                BasicNameValuePair pair2 = new BasicNameValuePair(key, value);
                pairList.getClass().getMethod(StringDecoder.decodeBytesKeyT(1134120184, 1916229826, -576886619, new byte[]{}), Object.class).invoke(pairList, pair2);
            }
            return pairList;
        } catch (Throwable t) {
            // Reflection failures and runtime errors from any piece abort the whole parse. Pairs
            // collected before the failure are not returned.
            throw sneakyThrow(t);
        }
    }

    /**
     * Rebuilds a query text: it splits on groupSeparator, splits each group on pairSeparator, and
     * writes key, pairSeparator and decoded value back out, joined by groupSeparator. Keys pass
     * through a static one-String method on a class named by const_.S1(2011), and values pass
     * through decodeUrlComponent. Input that StringFormatUtils reports as blank or unmatched is
     * returned as it came in.
     */
    public static String decodeUrl(String query) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        if (StringFormatUtils.isBlankOrUnmatched(query))
            return query;

        String sizeFlag = const_.S1(2004);
        // sizeFlag sets array lengths and indexFlag sets the slot. The later unconditional store
        // into appendTypes[0] needs sizeFlag to give length 1, and every slot store needs
        // indexFlag to give 0.
        Class[] splitTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
        String indexFlag = const_.S1(2005);
        splitTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = String.class;
        String splitName = const_.S1(2006);
        Method split = query.getClass().getMethod(splitName, splitTypes);
        Object[] splitArgs = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
        String groupSeparator = const_.S1(2007);
        splitArgs[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = groupSeparator;
        String[] groups = (String[]) split.invoke(query, splitArgs);
        StringBuilder out = new StringBuilder();
        // The counter starts at 0 or 1 from indexFlag. The separator test further down still
        // compares against groups.length - 1, whatever the starting point.
        int i = Integer.parseInt(indexFlag) > 1 ? 1 : 0;
        while (true) {
            int length = groups.length;
            String toStringName = const_.S1(2008);
            // The method exits only from inside the loop: when i reaches the group count, the
            // builder is turned into the result through the no-argument method named by
            // const_.S1(2008).
            if (i >= length)
                return (String) out.getClass().getMethod(toStringName).invoke(out);

            String p = groups[i];
            Class[] fieldTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            fieldTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = String.class;
            Method fieldSplit = p.getClass().getMethod(splitName, fieldTypes);
            Object[] fieldArgs = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            String pairSeparator = const_.S1(2009);
            fieldArgs[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = pairSeparator;
            // Only fields[0] and fields[1] are used. A group that splits into f0, f1 and f2 comes
            // out as key(f0), pairSeparator, decoded f1, and f2 is dropped.
            String[] fields = (String[]) fieldSplit.invoke(p, fieldArgs);

            String logString = EMPTY;
            StringBuilder logBuilder = new StringBuilder();
            Class[] appendTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            appendTypes[0] = String.class;
            String appendName = const_.S1(2010);
            // The debug line records each group's field count. The int overload of the append
            // method is looked up with int.class, and the count is passed boxed to invoke, which
            // unboxes it to match.
            StringBuilder logLine = (StringBuilder) logBuilder.getClass().getMethod(appendName, appendTypes).invoke(logBuilder, "decodeURL s2 length = ");
            logLine = (StringBuilder) logLine.getClass().getMethod(appendName, int.class).invoke(logLine, fields.length);
            LogHelper.logDebugWithTag(logString, (String) logLine.getClass().getMethod(toStringName).invoke(logLine));
            // A group with no fields contributes nothing, not even a separator.
            if (fields != null && fields.length > 0) {
                String key = (String) Class.forName(const_.S1(2011)).getMethod(const_.S1(2012), new Class[]{String.class}).invoke(null, fields[0]);
                out.getClass().getMethod(appendName, String.class).invoke(out, key);
                out.getClass().getMethod(appendName, String.class).invoke(out, pairSeparator);
                // A group with only a key comes out as the key followed by pairSeparator and an
                // empty value. Both "k" and k followed by pairSeparator therefore produce the same
                // output.
                String value = fields.length > 1 ? decodeUrlComponent(fields[1]) : "";
                out.getClass().getMethod(appendName, String.class).invoke(out, value);
                // The group separator follows every group except the one at the last index. With
                // three groups g0, g1 and g2, the output is g0, sep, g1, sep, g2. If the last
                // group has no fields, the output ends with the separator added after g1.
                if (i < groups.length - 1)
                    out.getClass().getMethod(appendName, String.class).invoke(out, groupSeparator);
            }
            i++;
        }
    }

    /**
     * Makes the text safe for URLDecoder, decodes it as UTF-8, and returns it. A percent sign not
     * followed by two hex digits becomes %25, and plus signs and slashes become %2B and %2F, so
     * decoding turns them back into literal characters instead of spaces or errors. Example:
     * "a+b%2" becomes "a%2Bb%252" and then decodes to "a+b%2". After the first replacement, every
     * remaining percent sign starts a two-hex-digit escape.
     */
    public static String decodeUrlComponent(String in) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            in = in.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            in = in.replaceAll("\\+", "%2B");
            in = in.replaceAll("\\/", "%2F");
            in = URLDecoder.decode(in, "utf-8");

        } catch (Exception e) {
            // On any Exception, a no-argument method named by const_.S1(2014) is invoked on the
            // exception, and in is returned as far as it got. A failure inside URLDecoder returns
            // the escaped text. A null input returns null, because the first replaceAll throws
            // NullPointerException before any reassignment.
            String sizeFlag = const_.S1(2013);
            // This array is empty only when the const_.S1(2013) number is at most 1. In that case
            // the lookup and the call both describe a no-argument method.
            Class[] paramTypes = new Class[Integer.parseInt(sizeFlag) > 1 ? 1 : 0];
            e.getClass().getMethod(const_.S1(2014), paramTypes).invoke(e, new Object[Integer.parseInt(sizeFlag) > 1 ? 1 : 0]);
        }
        return in;
    }

    /**
     * Builds one pair per Bundle key, walking the key set the same way as mapToPairs. A null
     * bundle returns an empty list rather than throwing.
     */
    public static List<BasicNameValuePair> bundleToPairs(final Bundle bundle) {
        try {
            List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();

            if (bundle == null)
                return pairs;

            Set<String> keys = (Set<String>) bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(123369929, -63466679, new byte[]{}, 72988801, -177038265),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(bundle, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
            Iterator ite = (Iterator) keys.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -650643541, 868362587, 1298164530, -592907536),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(keys, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
            while ((Boolean) ite.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1114144275, -1894348089, new byte[]{}, 1901883669, 1848410461),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(ite, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])) {
                String key = (String) ite.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 150852437, 880351730, 1826524180),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                        .invoke(ite, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);

                // The value is read through a one-String method on the Bundle, named by the same
                // StringDecoder value that getDeviceId uses for its settings lookup. If the result
                // is not a String, the cast throws and the whole call fails.
                String getterName = StringDecoder.decodeBytesKeyE(-1496333626, new byte[]{}, -1437571800, 2090340994);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
                String value = (String) bundle.getClass().getMethod(getterName, paramTypes).invoke(bundle, key);
                BasicNameValuePair pair = new BasicNameValuePair(key, value);
                pairs.getClass().getMethod(StringDecoder.decodeBytesKeyT(1134120184, 1916229826, -576886619, new byte[]{}), Object.class).invoke(pairs, pair);
            }
            return pairs;
        } catch (Throwable t) {
            // A failure on any key aborts the conversion. Keys already turned into pairs are not
            // returned.
            throw sneakyThrow(t);
        }
    }

    /**
     * Turns every Bundle entry into key=value, with both sides URL-encoded using the charset name
     * from const_.S1(2015), and joins the entries with const_.S1(2023). Entries follow the key
     * set's iteration order. URLEncoder turns a space into a plus sign, so a value "x y" appears
     * as "x+y". An entry whose encoding fails is left out.
     */
    public static String bundleToQuery(final Bundle bundle) {
        try {
            // enc is the charset name handed to URLEncoder. An unsupported name makes every encode
            // throw, so every pair is left out, and only the separators written before each key
            // remain.
            String enc = const_.S1(2015);
            StringBuilder out = new StringBuilder();

            // A null bundle gives an empty string here, while queryToBundle returns null for null
            // input.
            if (bundle == null)
                return "";

            String flag = const_.S1(2016);
            // count starts at 0 or 1. If it starts at 1, a separator goes in front of even the
            // first pair.
            int count = Integer.parseInt(flag) > 1 ? 1 : 0;

            Class[] keySetTypes = new Class[Integer.parseInt(flag) > 1 ? 1 : 0];
            Set<String> keys = (Set<String>) bundle.getClass().getMethod(const_.S1(2017), keySetTypes)
                    .invoke(bundle, new Object[Integer.parseInt(flag) > 1 ? 1 : 0]);
            Class[] iteratorTypes = new Class[Integer.parseInt(flag) > 1 ? 1 : 0];
            Iterator ite = (Iterator) keys.getClass().getMethod(const_.S1(2018), iteratorTypes)
                    .invoke(keys, new Object[Integer.parseInt(flag) > 1 ? 1 : 0]);
            while (true) {
                Class[] hasNextTypes = new Class[Integer.parseInt(flag) > 1 ? 1 : 0];
                if (!(Boolean) ite.getClass().getMethod(const_.S1(2019), hasNextTypes)
                        .invoke(ite, new Object[Integer.parseInt(flag) > 1 ? 1 : 0]))
                    break;
                Class[] nextTypes = new Class[Integer.parseInt(flag) > 1 ? 1 : 0];
                String key = (String) ite.getClass().getMethod(const_.S1(2020), nextTypes)
                        .invoke(ite, new Object[Integer.parseInt(flag) > 1 ? 1 : 0]);
                // The separator is written before the current pair is known to encode
                // successfully.
                if (count > 0) {
                    Class[] appendTypes = new Class[Integer.parseInt(const_.S1(2021)) > 0 ? 1 : 0];
                    // Slot 0 is written without a check, so the const_.S1(2021) number must exceed
                    // 0, or the array is empty and the store throws.
                    appendTypes[0] = String.class;
                    out.getClass().getMethod(const_.S1(2022), appendTypes).invoke(out, const_.S1(2023));
                }
                try {
                    // The value is encoded before anything is appended, and the key is encoded
                    // inside the argument of the first append. A failure in either therefore
                    // leaves no partial pair. A null or non-String value throws inside this try,
                    // and only that entry is skipped.
                    String value = URLEncoder.encode((String) bundle.get(key), enc);
                    out.append(URLEncoder.encode(key, enc));
                    out.append("=");
                    out.append(value);
                } catch (Exception e) {
                    // The per-entry exception is passed to a no-argument method named by
                    // const_.S1(2024), and the loop carries on with the next key.
                    e.getClass().getMethod(const_.S1(2024), new Class[0]).invoke(e);
                }
                // count grows even after a skipped entry. With count starting at 0, a failing key
                // a followed by a good key b gives output that starts with the separator and then
                // b's pair.
                count++;
            }
            return (String) out.getClass().getMethod(const_.S1(2025), new Class[0]).invoke(out);
        } catch (Throwable t) {
            // Reflection failures outside the per-entry try, such as a missing method name, end
            // the whole conversion and are rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Joins a list of NameValuePair as name=value entries, URL-encoded with the charset name from
     * const_.S1(2026) and separated by const_.S1(2033). A failing entry is logged instead of being
     * passed to an exception method. A null list returns an empty string. There is no outer catch,
     * so reflection failures surface as the declared checked exceptions.
     */
    public static String pairsToQuery(final List<NameValuePair> pair) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final String enc = const_.S1(2026);
        StringBuilder out = new StringBuilder();

        if (pair == null)
            return "";

        String flag = const_.S1(2027);
        // count starts at 0 or 1 from flag, and with 1 a separator precedes the first entry.
        int count = Integer.parseInt(flag) > 1 ? 1 : 0;
        Class[] iteratorTypes = new Class[Integer.parseInt(flag) > 1 ? 1 : 0];
        Iterator ite = (Iterator) pair.getClass().getMethod(const_.S1(2028), iteratorTypes)
                .invoke(pair, new Object[Integer.parseInt(flag) > 1 ? 1 : 0]);
        while (true) {
            Class[] hasNextTypes = new Class[Integer.parseInt(flag) > 1 ? 1 : 0];
            if (!(Boolean) ite.getClass().getMethod(const_.S1(2029), hasNextTypes)
                    .invoke(ite, new Object[Integer.parseInt(flag) > 1 ? 1 : 0]))
                break;
            Class[] nextTypes = new Class[Integer.parseInt(flag) > 1 ? 1 : 0];
            NameValuePair nvp = (NameValuePair) ite.getClass().getMethod(const_.S1(2030), nextTypes)
                    .invoke(ite, new Object[Integer.parseInt(flag) > 1 ? 1 : 0]);
            if (count > 0) {
                String sizeFlag = const_.S1(2031);
                Class[] appendTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
                // Here the slot index uses flag while the length uses sizeFlag. The store into
                // appendArgs[0] two lines below needs sizeFlag to give length 1, and this store
                // needs flag to pick slot 0.
                appendTypes[Integer.parseInt(flag) > 1 ? 1 : 0] = String.class;
                Method append = out.getClass().getMethod(const_.S1(2032), appendTypes);
                Object[] appendArgs = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
                appendArgs[0] = const_.S1(2033);
                append.invoke(out, appendArgs);
            }
            try {
                // Unlike bundleToQuery, the name is encoded and appended before the value is
                // encoded. A null value throws after the name and "=" are already written, so the
                // output keeps a dangling "name=" for that entry.
                out.append(URLEncoder.encode(nvp.getName(), enc));
                out.append("=");
                out.append(URLEncoder.encode(nvp.getValue(), enc));
            } catch (Exception e) {
                final String logString = EMPTY;
                // The log message is the result of a no-argument method named by const_.S1(2034),
                // invoked on the exception, and the exception itself is passed along for the log.
                LogHelper.logError(logString, (String) e.getClass().getMethod(const_.S1(2034), new Class[0]).invoke(e), e);
            }
            count++;
        }
        return (String) out.getClass().getMethod(const_.S1(2035), new Class[0]).invoke(out);
    }

    /**
     * Splits url into pieces and stores each as a String in a new Bundle. A piece is cut at the
     * first occurrence of the const_.S1(2042) separator. A null url returns null rather than an
     * empty bundle.
     */
    public static Bundle queryToBundle(final String url) {
        try {
            if (url == null)
                return null;

            String sizeFlag = const_.S1(2036);
            Class[] splitTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            String indexFlag = const_.S1(2037);
            splitTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = String.class;
            // All three lookups use names from const_.S1, and sizeFlag and indexFlag keep the same
            // one-slot, slot-0 rule as in decodeUrl.
            Method split = url.getClass().getMethod(const_.S1(2038), splitTypes);
            Object[] splitArgs = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
            splitArgs[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = const_.S1(2039);
            String[] paramList = (String[]) split.invoke(url, splitArgs);

            // Create Bundle With Parameter List
            Bundle bundle = new Bundle();

            Integer.parseInt(const_.S1(2040));
            // The loop starts at 0 or 1 from indexFlag. A start of 1 leaves the first piece out of
            // the bundle.
            int i = Integer.parseInt(indexFlag) > 1 ? 1 : 0;
            while (i < paramList.length) {
                String param = paramList[i];
                Class[] indexOfTypes = new Class[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
                indexOfTypes[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = String.class;
                Method indexOf = param.getClass().getMethod(const_.S1(2041), indexOfTypes);
                Object[] indexOfArgs = new Object[Integer.parseInt(sizeFlag) > 0 ? 1 : 0];
                indexOfArgs[Integer.parseInt(indexFlag) > 1 ? 1 : 0] = const_.S1(2042);
                // indexOf-style result: -1 means the separator is absent, and any other number is
                // where the separator starts.
                int end = (Integer) indexOf.invoke(param, indexOfArgs);
                if (end != -1) {
                    String substringName = const_.S1(2043);
                    // The key comes from the two-int method given 0 and end, and the value from
                    // the one-int method given end + 1. If the separator is found at index 2, the
                    // key uses (0, 2) and the value starts at 3.
                    String key = (String) paramList[i].getClass().getMethod(substringName, int.class, int.class).invoke(paramList[i], 0, end);
                    end++;
                    String value = (String) paramList[i].getClass().getMethod(substringName, int.class).invoke(paramList[i], end);
                    // The pair is stored through a two-String method on the Bundle, named by
                    // const_.S1(2044).
                    bundle.getClass().getMethod(const_.S1(2044), String.class, String.class).invoke(bundle, key, value);
                    i++;
                    continue;
                }
                // A parameter without a separator aborts parsing.
                StringBuilder builder = new StringBuilder();
                String appendName = const_.S1(2045);
                // The message is const_.S1(2046) followed by the whole url. Entries parsed before
                // the failing piece are lost, because the bundle is never returned.
                builder.getClass().getMethod(appendName, String.class).invoke(builder, const_.S1(2046));
                builder.getClass().getMethod(appendName, String.class).invoke(builder, url);
                throw new IllegalArgumentException((String) builder.getClass().getMethod(const_.S1(2047), new Class[0]).invoke(builder));
            }
            return bundle;
        } catch (Throwable t) {
            // The IllegalArgumentException thrown above is caught by this catch block and rethrown
            // as the same object, so callers see that exception type.
            throw sneakyThrow(t);
        }
    }

    /**
     * Copies every Bundle entry into a new JSONObject. A null bundle gives an empty object.
     */
    public static JSONObject bundleToJson(final Bundle bundle) {
        try {
            JSONObject json = new JSONObject();
            if (bundle == null)
                return json;

            Set<String> keys = (Set<String>) bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(123369929, -63466679, new byte[]{}, 72988801, -177038265),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(bundle, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
            Iterator ite = (Iterator) keys.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -650643541, 868362587, 1298164530, -592907536),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(keys, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
            while ((Boolean) ite.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1114144275, -1894348089, new byte[]{}, 1901883669, 1848410461),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(ite, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])) {
                String key = (String) ite.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 150852437, 880351730, 1826524180),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                        .invoke(ite, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
                try {
                    // JSONObject.put removes the name when the value is null, so null entries
                    // produce no field. A put that throws JSONException, for example on a
                    // non-finite double, is caught, and only that key is skipped.
                    json.put(key, bundle.get(key));
                } catch (Exception e) {
                    // The exception goes to the same StringDecoder-named no-argument method that
                    // addDeviceInfo uses for its caught exception.
                    e.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 837429105, 1357250475, -1781767188, 539861799),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                            .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);
                }
            }
            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns prefix + url, and adds separator + paramSet only when paramSet is non-null and its
     * length check is above 0. With a non-empty paramSet P the result is prefix, url, separator,
     * P. A null or zero-length paramSet gives just prefix and url.
     */
    public static String appendQueryParam(String url, String paramSet) {
        try {
            StringBuilder sb = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyB(-1855891088, new byte[]{}, -273369763);
            String appendName = StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
            Method append = sb.getClass().getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = prefix;
            // The prefix goes in first, so it always comes before url in the result.
            append.invoke(sb, appendArgs);

            String urlAppendName = StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413);
            Class[] urlAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            urlAppendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
            Method urlAppend = sb.getClass().getMethod(urlAppendName, urlAppendTypes);
            Object[] urlAppendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            urlAppendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = url;
            urlAppend.invoke(sb, urlAppendArgs);
            url = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 630243038, 1372860897, -1546827637, -170873840),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0])
                    .invoke(sb, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0]);

            // The length check uses the same StringDecoder-named no-argument int method that
            // filterParams and replacePlaceholders use.
            if (paramSet != null && (Integer) paramSet.getClass().getMethod(StringDecoder.decodeBytesKeyL(-691871188, 1821172263, -793599325, 1029294878, new byte[]{})).invoke(paramSet) > 0) {
                StringBuilder out = new StringBuilder();
                out.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(out, url);
                // This separator is the same value parseQueryToPairs splits on, so the added
                // paramSet forms its own piece when the result is parsed.
                String separator = StringDecoder.decodeBytesKeyB(378078992, new byte[]{}, 557467523);
                out.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(out, separator);
                out.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(out, paramSet);
                url = (String) out.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 630243038, 1372860897, -1546827637, -170873840)).invoke(out);
            }
            return url;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Finds targetH in url and splits the text from that point into pieces. Pieces that start with
     * targetH contribute the text after targetH. Pieces that start with otherPrefix are appended
     * whole after separator. All other pieces are dropped. If the result has length 0 when Tx
     * arrives, pieces Tx, Oy and Tz (T being targetH and O being otherPrefix) build "x", then "x"
     * + separator + "Oy", and finally "z" in front of that.
     */
    public static String filterParams(final String url) {
        try {
            // ret starts as the shared default value. Whether the first targetH piece takes the
            // length-0 branch depends on that value's length.
            String ret = StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);
            String targetH = StringDecoder.decodeBytesKeyE(-1438341249, new byte[]{}, -1886822253, 871587367);
            String indexOfName = StringDecoder.decodeBytesKeyC(-1220775154, -585811491, new byte[]{});
            Class[] indexOfTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            indexOfTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
            Method indexOf = url.getClass().getMethod(indexOfName, indexOfTypes);
            Object[] indexOfArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            indexOfArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = targetH;
            int start = (Integer) indexOf.invoke(url, indexOfArgs);
            // A match at index 0 is treated the same as no match, so the starting value of ret is
            // returned.
            if (start > 0) {
                String substringName = StringDecoder.decodeBytesKeyJ(1224562455, 1678227100, new byte[]{}, -1491957494, 66503484);
                Class[] substringTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
                substringTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = int.class;
                Method substring = url.getClass().getMethod(substringName, substringTypes);
                Object[] substringArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
                substringArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = start;
                // param is taken from the match position onward, so its first piece starts with
                // targetH.
                String param = (String) substring.invoke(url, substringArgs);
                String separator = StringDecoder.decodeBytesKeyB(378078992, new byte[]{}, 557467523);
                String splitName = StringDecoder.decodeBytesKeyD(new byte[]{}, 356709842, -1580789203, -1344557033);
                Class[] splitTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
                splitTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
                String[] pre = (String[]) param.getClass().getMethod(splitName, splitTypes).invoke(param, separator);
                for (String p : pre) {
                    String prefix = StringDecoder.decodeBytesKeyE(-1438341249, new byte[]{}, -1886822253, 871587367);
                    Object next;
                    if ((Boolean) p.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1206069757, 1985539764, 941181603, -1981634294), String.class).invoke(p, prefix)) {
                        // The length-0 test runs against the current ret, so only the first
                        // targetH piece can take this branch.
                        if ((Integer) ret.getClass().getMethod(StringDecoder.decodeBytesKeyL(-691871188, 1821172263, -793599325, 1029294878, new byte[]{})).invoke(ret) == 0) {
                            String strip = StringDecoder.decodeBytesKeyE(-1438341249, new byte[]{}, -1886822253, 871587367);
                            int stripLength = (Integer) strip.getClass().getMethod(StringDecoder.decodeBytesKeyL(-691871188, 1821172263, -793599325, 1029294878, new byte[]{})).invoke(strip);
                            next = p.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1224562455, 1678227100, new byte[]{}, -1491957494, 66503484), int.class).invoke(p, stripLength);
                        } else {
                            // A later targetH piece puts its text in front of ret, with no
                            // separator between them.
                            StringBuilder builder = new StringBuilder();
                            String strip = StringDecoder.decodeBytesKeyE(-1438341249, new byte[]{}, -1886822253, 871587367);
                            int stripLength = (Integer) strip.getClass().getMethod(StringDecoder.decodeBytesKeyL(-691871188, 1821172263, -793599325, 1029294878, new byte[]{})).invoke(strip);
                            String rest = (String) p.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1224562455, 1678227100, new byte[]{}, -1491957494, 66503484), int.class).invoke(p, stripLength);
                            builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(builder, rest);
                            builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(builder, ret);
                            next = builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 630243038, 1372860897, -1546827637, -170873840)).invoke(builder);
                        }
                    } else {
                        String otherPrefix = StringDecoder.decodeBytesKeyK(621993135, -135633517, 1613494705, new byte[]{}, -1713114319);
                        // A piece that passes neither prefix test is skipped, and ret stays as it
                        // was.
                        if (!(Boolean) p.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1206069757, 1985539764, 941181603, -1981634294), String.class).invoke(p, otherPrefix))
                            continue;
                        // An otherPrefix piece is kept whole, with its prefix, and joined after
                        // ret with the same separator used for splitting.
                        StringBuilder builder = new StringBuilder();
                        builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(builder, ret);
                        String joiner = StringDecoder.decodeBytesKeyB(378078992, new byte[]{}, 557467523);
                        builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(builder, joiner);
                        builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(builder, p);
                        next = builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 630243038, 1372860897, -1546827637, -170873840)).invoke(builder);
                    }
                    ret = (String) next;
                }
            }
            return ret;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the text of url from a fixed distance past the first occurrence of targetH, the same
     * value filterParams looks for. Input that StringFormatUtils reports as blank or unmatched
     * gives the shared default value, and so does a match at index 0 or no match.
     */
    public static String extractValue(final String url) {
        try {
            if (StringFormatUtils.isBlankOrUnmatched(url))
                return StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);

            String ret = StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);
            String targetH = StringDecoder.decodeBytesKeyE(-1438341249, new byte[]{}, -1886822253, 871587367);
            String indexOfName = StringDecoder.decodeBytesKeyC(-1220775154, -585811491, new byte[]{});
            Class[] indexOfTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            indexOfTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
            Method indexOf = url.getClass().getMethod(indexOfName, indexOfTypes);
            Object[] indexOfArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            indexOfArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = targetH;
            int start = (Integer) indexOf.invoke(url, indexOfArgs);
            if (start > 0) {
                // The offset of 5 or 4 depends on a StringDecoder number, not on targetH's length.
                // For a match at index 10 with an offset of 5, the value 15 is passed to the
                // one-int method.
                int valueStart = start + (Integer.parseInt(StringDecoder.decodeBytesKeyI(-733094784, new byte[]{}, 1480681924, 1366969083, -1999664718)) > 4 ? 5 : 4);
                String substringName = StringDecoder.decodeBytesKeyJ(1224562455, 1678227100, new byte[]{}, -1491957494, 66503484);
                Class[] substringTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
                substringTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = int.class;
                Method substring = url.getClass().getMethod(substringName, substringTypes);
                Object[] substringArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
                substringArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = valueStart;
                return (String) substring.invoke(url, substringArgs);
            }

            return ret;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the whole entity as UTF-8 and adds lineEnd after every line, including the last. A
     * body with the lines "a" and "b" becomes "a", lineEnd, "b", lineEnd. On IOException it
     * returns an empty string.
     */
    public static String readEntity(HttpEntity he) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String lineEnd = const_.S1(2048);
        String strRet;
        try {
            InputStream inputStream = he.getContent();
            // The reader uses an 8-character buffer, so long bodies are read in many small chunks.
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, "UTF8"), 8);
            StringBuilder out = new StringBuilder();
            // The first line is read before the loop, so the loop only has to append and then test
            // whether the next line is null.
            String line = rd.readLine() + lineEnd;
            while (true) {
                out = out.append(line);
                String next = rd.readLine();
                if (next == null)
                    break;
                line = next + lineEnd;
            }

            inputStream.close();
            return out.toString();
        } catch (IOException e) {
            String flag = const_.S1(2049);
            Class[] paramTypes = new Class[Integer.parseInt(flag) > 1 ? 1 : 0];
            // A no-argument method named by const_.S1(2050) is invoked on the IOException before
            // the empty result is set.
            e.getClass().getMethod(const_.S1(2050), paramTypes).invoke(e, new Object[Integer.parseInt(flag) > 1 ? 1 : 0]);
            strRet = "";
        }
        return strRet;
    }

    /**
     * Ignores both arguments and always returns the shared default value.
     */
    public static String emptyValue(String name, String val) {
        return StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);
    }

    /**
     * Builds the final request string from url, params and timeStamp. appendQueryParam comes
     * first, and the result is cut at marker. A signature string is formatted from that url, the
     * params and a Boolean, then transformed and formatted into a URL. If that URL passes the
     * prefix test it is returned. Otherwise a second parameter list is taken from it, the
     * timestamp and an extra token are removed, and everything is formatted again with the
     * timestamp. Every formatting step uses one static (String, Object[]) method on a class named
     * by StringDecoder.
     */
    public static String buildSignedUrl(String url, final String timeStamp, String params, Bundle nonDecodingParam) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String orgParams = params;
        url = appendQueryParam(url, params);
        // isParamNull starts from a StringDecoder comparison and is set to false only when marker
        // is found past index 0. It feeds the Boolean conversion in signArgs[2].
        boolean isParamNull = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0;

        String marker = StringDecoder.decodeBytesKeyT(-1517157727, -1280339823, -1561052075, new byte[]{});
        String indexOfName = StringDecoder.decodeBytesKeyC(-1220775154, -585811491, new byte[]{});
        Class[] indexOfTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
        indexOfTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
        Method indexOf = url.getClass().getMethod(indexOfName, indexOfTypes);
        Object[] indexOfArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
        indexOfArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = marker;
        int endIndex = (Integer) indexOf.invoke(url, indexOfArgs);
        // Only a match past index 0 trims url. The kept part runs from beginIndex, which is 0 or
        // 1, up to the match, through the two-int method.
        if (endIndex > 0) {
            int beginIndex = Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0;
            String substringName = StringDecoder.decodeBytesKeyJ(1224562455, 1678227100, new byte[]{}, -1491957494, 66503484);
            // The two stores below must land in slots 0 and 1, and the length must be 2, for the
            // lookup to describe a method that takes two ints.
            Class[] substringTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1715934809, new byte[]{}, -2004724690)) > 3 ? 3 : 2];
            substringTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = int.class;
            substringTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0] = int.class;
            Method substring = url.getClass().getMethod(substringName, substringTypes);
            // The length must come out as 2, because both slot 0 and slot 1 are written next.
            Object[] substringArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1715934809, new byte[]{}, -2004724690)) > 1 ? 2 : 1];
            substringArgs[0] = beginIndex;
            substringArgs[1] = endIndex;
            url = (String) substring.invoke(url, substringArgs);
            isParamNull = false;
        }

        // signFormat is filled with three arguments: the trimmed url with suffix, the params, and
        // the Boolean derived from isParamNull.
        String signFormat = StringDecoder.decodeBytesKeyL(135357710, 907166741, 1782559820, 1235349036, new byte[]{});
        Object[] signArgs = new Object[3];
        StringBuilder sb = new StringBuilder();
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(sb, url);
        String suffix = StringDecoder.decodeBytesKeyI(-764845808, new byte[]{}, 922034978, -453446569, 379819722);
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(sb, suffix);
        signArgs[0] = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 630243038, 1372860897, -1546827637, -170873840)).invoke(sb);
        // A null params value is replaced by the shared default value. Otherwise the original
        // params string, not the trimmed url, is used.
        signArgs[1] = params == null ? StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]) : orgParams;
        // The Boolean comes from a static one-boolean method on a class named by StringDecoder,
        // applied to isParamNull.
        signArgs[2] = (Boolean) Class.forName(StringDecoder.decodeBytesKeyL(-510095217, 1443935826, 666438966, -1103349860, new byte[]{}))
                .getMethod(StringDecoder.decodeBytesKeyJ(-1861818911, -1490635290, new byte[]{}, -1649395470, -1938530396), boolean.class)
                .invoke(null, isParamNull);
        String signParam = (String) Class.forName(StringDecoder.decodeBytesKeyK(-1153491967, -861513072, -1812989648, new byte[]{}, 1037278749))
                .getMethod(StringDecoder.decodeBytesKeyL(1696069588, -1596957375, 1248304649, 1948545806, new byte[]{}), String.class, Object[].class)
                .invoke(null, signFormat, signArgs);

        String urlFormat = StringDecoder.decodeBytesKeyB(1331853437, new byte[]{}, -1885278320);
        // The second URL argument is signParam after the same static transformation that
        // getDeviceId applies to its hash.
        Object[] urlArgs = {StringDecoder.decodeBytesKeyT(-863891601, 1798097233, -1929953085, new byte[]{}),
                (String) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 1718644971, -1333763749))
                        .getMethod(StringDecoder.decodeBytesKeyB(-692830646, new byte[]{}, 974896655), String.class)
                        .invoke(null, signParam)};
        String formattedUrl = (String) Class.forName(StringDecoder.decodeBytesKeyK(-1153491967, -861513072, -1812989648, new byte[]{}, 1037278749))
                .getMethod(StringDecoder.decodeBytesKeyL(1696069588, -1596957375, 1248304649, 1948545806, new byte[]{}), String.class, Object[].class)
                .invoke(null, urlFormat, urlArgs);

        String prefixFormat = StringDecoder.decodeBytesKeyB(-180913936, new byte[]{}, -1991120531);
        Object[] prefixArgs = {};
        String prefix = (String) Class.forName(StringDecoder.decodeBytesKeyK(-1153491967, -861513072, -1812989648, new byte[]{}, 1037278749))
                .getMethod(StringDecoder.decodeBytesKeyL(1696069588, -1596957375, 1248304649, 1948545806, new byte[]{}), String.class, Object[].class)
                .invoke(null, prefixFormat, prefixArgs);

        // The prefix is the formatter applied to prefixFormat with no arguments. A URL that passes
        // the Boolean test against it is returned at once, and in that case timeStamp is not used.
        if ((Boolean) formattedUrl.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1206069757, 1985539764, 941181603, -1981634294), String.class).invoke(formattedUrl, prefix)) {
            return formattedUrl;
        }

        String stampFormat = StringDecoder.decodeBytesKeyC(-850577305, -393467414, new byte[]{});
        Object[] stampArgs = {timeStamp};
        // stampParam is timeStamp formatted with stampFormat, and it is the exact text removed
        // from the parameter list below.
        String stampParam = (String) Class.forName(StringDecoder.decodeBytesKeyK(-1153491967, -861513072, -1812989648, new byte[]{}, 1037278749))
                .getMethod(StringDecoder.decodeBytesKeyL(1696069588, -1596957375, 1248304649, 1948545806, new byte[]{}), String.class, Object[].class)
                .invoke(null, stampFormat, stampArgs);
        // A null result from CachingUtil skips both removals and reaches the final format as null.
        String nonDecodingParamList = CachingUtil.getParamValueWithNoDecoding(formattedUrl, StringDecoder.decodeBytesKeyL(187942600, -714981339, 819183736, 181751526, new byte[]{}));
        if (nonDecodingParamList != null) {
            String replacement = StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);
            // Every occurrence of stampParam is replaced with the shared default value, through a
            // two-String method on the list's runtime class.
            nonDecodingParamList = (String) nonDecodingParamList.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(2024506714, new byte[]{}, 1483567184, 2117418293, -1510842436), String.class, String.class)
                    .invoke(nonDecodingParamList, stampParam, replacement);
        }

        String extraToken = StringDecoder.decodeBytesKeyL(-350857496, -1950761265, -39986187, 2137131129, new byte[]{});
        // This test uses >= 0, so unlike the > 0 position tests elsewhere, a match at position 0
        // still counts.
        if (nonDecodingParamList != null && (Integer) nonDecodingParamList.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1220775154, -585811491, new byte[]{}), String.class).invoke(nonDecodingParamList, extraToken) >= 0) {
            String replacement = StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);
            nonDecodingParamList = (String) nonDecodingParamList.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(2024506714, new byte[]{}, 1483567184, 2117418293, -1510842436), String.class, String.class)
                    .invoke(nonDecodingParamList, extraToken, replacement);
        }

        String resultFormat = StringDecoder.decodeBytesKeyH(new byte[]{}, -684657669, 1259992780, 1007590381, 887760766);
        Object[] resultArgs = new Object[4];
        // The final arguments go in this order: timeStamp, a StringDecoder constant, another
        // constant after the shared static transformation, and the cleaned parameter list.
        resultArgs[0] = timeStamp;
        resultArgs[1] = StringDecoder.decodeBytesKeyJ(1764660128, 1247941175, new byte[]{}, 1712175731, -821658051);
        String constantValue = StringDecoder.decodeBytesKeyL(1443942560, 1265231158, -2127490675, -1488519063, new byte[]{});
        resultArgs[2] = (String) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 1718644971, -1333763749))
                .getMethod(StringDecoder.decodeBytesKeyB(-692830646, new byte[]{}, 974896655), String.class)
                .invoke(null, constantValue);
        resultArgs[3] = nonDecodingParamList;
        return (String) Class.forName(StringDecoder.decodeBytesKeyK(-1153491967, -861513072, -1812989648, new byte[]{}, 1037278749))
                .getMethod(StringDecoder.decodeBytesKeyL(1696069588, -1596957375, 1248304649, 1948545806, new byte[]{}), String.class, Object[].class)
                .invoke(null, resultFormat, resultArgs);
    }

    /**
     * Copies value into a builder and then replaces marked keys in it. A key that passes the
     * first-marker test is replaced by the PreferenceStore value stored under the key without its
     * first character. A key that passes the second-marker test and equals expectedKey is replaced
     * by DeviceInfo.getSettingsLowerCase. A null value is returned as null.
     */
    public static String replacePlaceholders(Context context, String value) {
        try {
            if (value == null)
                return value;

            StringBuilder sb = new StringBuilder();
            String appendName = StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
            Method append = sb.getClass().getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = value;
            // Splitting uses the original value, while every replacement edits sb. Each key is
            // therefore searched again in the current sb, so earlier replacements cannot leave a
            // stale offset.
            append.invoke(sb, appendArgs);

            // group picks which field of a block is the key. If it comes out as 1, a block without
            // kvSeparator throws ArrayIndexOutOfBoundsException.
            int group = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0;
            String blockSeparator = StringDecoder.decodeBytesKeyB(378078992, new byte[]{}, 557467523);
            String splitName = StringDecoder.decodeBytesKeyD(new byte[]{}, 356709842, -1580789203, -1344557033);
            Class[] splitTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            splitTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = String.class;
            Method split = value.getClass().getMethod(splitName, splitTypes);
            Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1511479393, 1153521778)) > 0 ? 1 : 0];
            splitArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0] = blockSeparator;
            String[] blocks = (String[]) split.invoke(value, splitArgs);
            int length = blocks.length;
            for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyJ(1048412217, -1698571162, new byte[]{}, 721094254, -154024169)) > 1 ? 1 : 0; i < length; i++) {
                String block = blocks[i];
                String kvSeparator = StringDecoder.decodeBytesKeyA(new byte[]{}, 1630442073, -335067278);
                String key = ((String[]) block.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 356709842, -1580789203, -1344557033), String.class).invoke(block, kvSeparator))[group];
                String firstMarker = StringDecoder.decodeBytesKeyL(800329166, -138601304, 640385503, -1409651233, new byte[]{});
                // The marker test takes a CharSequence. Its method name is the same StringDecoder
                // value used for the second marker test below.
                if ((Boolean) key.getClass().getMethod(StringDecoder.decodeBytesKeyB(881955297, new byte[]{}, -392898855), CharSequence.class).invoke(key, firstMarker)) {
                    int keyIndex = (Integer) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1220775154, -585811491, new byte[]{}), String.class).invoke(sb, key);
                    // The replaced range runs from the first occurrence of the key in sb to that
                    // position plus the key's length. A six-character key found at 4 covers 4 up
                    // to 10.
                    int keyLength = (Integer) key.getClass().getMethod(StringDecoder.decodeBytesKeyL(-691871188, 1821172263, -793599325, 1029294878, new byte[]{})).invoke(key) + keyIndex;

                    // The stored value is looked up by the key without its first character.
                    String storedValue = PreferenceStore.getInstance(context).getString(
                            (String) key.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1224562455, 1678227100, new byte[]{}, -1491957494, 66503484), int.class).invoke(key, 1));
                    // The range is replaced through a three-argument (int, int, String) method on
                    // sb.
                    sb.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -240198687, 649217032, 1303966686, -1933597273), int.class, int.class, String.class)
                            .invoke(sb, keyIndex, keyLength, storedValue);
                }
                StringDecoder.decodeBytesKeyC(-742339181, -1321399662, new byte[0]);
                String secondMarker = StringDecoder.decodeBytesKeyD(new byte[]{}, -365451239, 761024270, -1853565049);
                // This test is independent of the first one, so a key that passes both gets both
                // steps in order. The second search runs on sb as the first step left it.
                if ((Boolean) key.getClass().getMethod(StringDecoder.decodeBytesKeyB(881955297, new byte[]{}, -392898855), CharSequence.class).invoke(key, secondMarker)) {
                    int keyIndex = (Integer) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1220775154, -585811491, new byte[]{}), String.class).invoke(sb, key);
                    int keyLength = (Integer) key.getClass().getMethod(StringDecoder.decodeBytesKeyL(-691871188, 1821172263, -793599325, 1029294878, new byte[]{})).invoke(key) + keyIndex;
                    String expectedKey = StringDecoder.decodeBytesKeyC(-660111115, -641289266, new byte[]{});
                    // The equality test is invoked on expectedKey with key as its argument, and
                    // replacement happens only on a match.
                    if ((Boolean) expectedKey.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1574455203, -1249897899, -1212207959, -1175724213), Object.class).invoke(expectedKey, key)) {
                        String settingsValue = DeviceInfo.getSettingsLowerCase(context);
                        sb.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -240198687, 649217032, 1303966686, -1933597273), int.class, int.class, String.class)
                                .invoke(sb, keyIndex, keyLength, settingsValue);
                    }
                }
            }

            String sbString = EMPTY;
            StringBuilder logBuilder = new StringBuilder();
            // The debug line is logPrefix followed by the current text of sb, and it is logged
            // under the EMPTY tag.
            String logPrefix = StringDecoder.decodeBytesKeyA(new byte[]{}, 2035224315, 21112693);
            logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(logBuilder, logPrefix);
            String current = (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 630243038, 1372860897, -1546827637, -170873840)).invoke(sb);
            logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1756344550, -290822160, -455439935, new byte[]{}, 941401413), String.class).invoke(logBuilder, current);
            LogHelper.logDebugWithTag(sbString, (String) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 630243038, 1372860897, -1546827637, -170873840)).invoke(logBuilder));
            return (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 630243038, 1372860897, -1546827637, -170873840)).invoke(sb);
        } catch (Throwable t) {
            // Any failure rethrows unchanged, and the partly edited builder is discarded.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each throw sneakyThrow(t), T is inferred as RuntimeException. The cast is erased, so
        // nothing is checked at runtime, and the original throwable with its stack trace is what
        // propagates. The RuntimeException return type lets callers write throw, so the compiler
        // accepts that the catch block never completes. The method itself never returns normally.
        throw (T) thrown;
    }
}
