/*
 * Gathers string key–value pairs into an android.os.Bundle, turns that Bundle into a query string
 * with UrlParamUtil.bundleToQuery, and passes the string to the bound CommonActivity's updatePage
 * together with a second, one-entry Bundle. Keys, many values, class and method names, and the
 * two-String Bundle method that receives each pair are all obtained at run time from
 * StringDecryptor.decode and reached through java.lang.reflect. One shared instance holds the
 * activity, so getInstance must run before either request method. requestAuth and requestAuthWith
 * take the same steps in the same order and differ only in one entry, which requestAuthWith takes
 * from its overrideValue argument.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Build;
import android.os.Bundle;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.fido.TransComActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lombok.SneakyThrows;

/**
 * Keeps no per-request state apart from the activity, so every request method reads the activity
 * that was bound by the most recent getInstance call.
 */
public class AuthRequestHelper {

    /**
     * Created lazily by the first getInstance call and kept for the life of the process, shared by
     * every caller.
     */
    private static AuthRequestHelper instance;

    /**
     * Creates the instance only when none exists, then rebinds it to the given activity on each
     * call, so a later caller replaces the activity seen by an earlier one.
     */
    public static AuthRequestHelper getInstance(CommonActivity commonActivity) {
        if (instance == null)
            instance = new AuthRequestHelper();
        // Rebinding happens even when the instance already existed, so each request runs against
        // the caller's own activity rather than the first one that was passed in.
        instance.setActivity(commonActivity);
        return instance;
    }

    /**
     * Stays null until getInstance binds it; the request methods call getContentResolver,
     * getCommonApplication and updatePage on it, and with null the first of those calls on it
     * throws NullPointerException.
     */
    private CommonActivity activity = null;

    private void setActivity(CommonActivity commonActivity) {
        this.activity = commonActivity;
    }

    /**
     * Builds the pairs in a fixed sequence, turns them into a query string and opens a page
     * through the activity; reflective failures surface as the declared checked exceptions, and a
     * decoded count that is not numeric surfaces as NumberFormatException from Integer.parseInt.
     */
    public void requestAuth(String token) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        // Only this Bundle feeds the query string; the separate initBundle built at the end is
        // passed alongside it and does not become part of gotoUrl.
        Bundle bundle = new Bundle();
        String key;
        String value;

        // The token argument is used only inside this branch, so with
        // AppConfig.ENABLE_ALL_FEATURES false the token is ignored and the query carries no entry
        // for it.
        if (AppConfig.ENABLE_ALL_FEATURES) {
            key = StringDecryptor.decode(new byte[]{}, -1500917006, 913375001, 405033351, -298445340);
            value = token;
            Class<?> bundleClass = bundle.getClass();
            // The same decode call returns the Bundle method name that every later pair in this
            // method is passed to, each time with two String parameter types.
            String putName = StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{});
            // Array sizes and positions are derived from decoded values
            Class<?>[] putTypes = new Class<?>[Integer.parseInt(StringDecryptor.decode(new byte[]{}, -215432902, 658431791, -1005720849, -951636701)) > 1 ? 2 : 1];
            // Slot choice: a parsed value above 1 puts String.class at index 1, and 1 or less puts
            // it at index 0.
            putTypes[Integer.parseInt(StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401)) > 1 ? 1 : 0] = String.class;
            // Here a parsed value above 0 picks index 1 and 0 or less picks index 0; the two slot
            // choices must land on different indices so that both entries of a two-slot array are
            // filled.
            putTypes[Integer.parseInt(StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759)) > 0 ? 1 : 0] = String.class;
            // getMethod matches the exact parameter list in putTypes, so a slot left null or an
            // array of the wrong length finds a different signature or throws
            // NoSuchMethodException.
            Method putMethod = bundleClass.getMethod(putName, putTypes);
            // Sized by the same decoded count as putTypes, so the argument array matches the
            // parameter list found just above.
            Object[] putArgs = new Object[Integer.parseInt(StringDecryptor.decode(new byte[]{}, -215432902, 658431791, -1005720849, -951636701)) > 1 ? 2 : 1];
            putArgs[Integer.parseInt(StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401)) > 1 ? 1 : 0] = key;
            putArgs[Integer.parseInt(StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759)) > 0 ? 1 : 0] = value;
            // key and value are placed by the same two index rules used for putTypes, which keeps
            // each argument lined up with its String parameter.
            putMethod.invoke(bundle, putArgs);
        }

        // Read from a static field on TransComActivity at the moment of the call; this method does
        // not change it.
        String ctn = TransComActivity.customerNumber;
        // Class.forName throws ClassNotFoundException when the decoded name matches no loadable
        // class.
        Class<?> checkClass = Class.forName(StringDecryptor.decode(1082223429, new byte[]{}, -1577897489));
        String checkName = StringDecryptor.decode(-48748619, -1064288949, 737463678, -1876398268, new byte[]{});
        // A parsed value above 0 gives a one-slot array and 0 or less gives an empty one; the next
        // line writes into the slot that the second decoded value selects.
        Class<?>[] checkTypes = new Class<?>[Integer.parseInt(StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759)) > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401)) > 1 ? 1 : 0] = CharSequence.class;
        // Looked up with a single CharSequence parameter, so a String argument such as ctn fits
        // the call.
        Method checkMethod = checkClass.getMethod(checkName, checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759)) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401)) > 1 ? 1 : 0] = ctn;
        // A null target works only for a static method; the result is unboxed to boolean, so a
        // null or non-Boolean return throws here instead of picking a branch.
        boolean val = (boolean) checkMethod.invoke(null, checkArgs);
        // Both branches store under the same decoded key, so exactly one value for it reaches the
        // query: TransComActivity.customerNumber when the check returns false, or the member ID of
        // FriendListManager's current user when it returns true.
        if (val == false) {
            key = StringDecryptor.decode(-835462870, -416830734, 122513715, new byte[]{}, 1986089179);
            value = TransComActivity.customerNumber;
            bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);
        } else {
            key = StringDecryptor.decode(-835462870, -416830734, 122513715, new byte[]{}, 1986089179);
            // Needs getMyUser to return a user; with null this line throws NullPointerException
            // before anything further is added.
            value = FriendListManager.getInstance().getMyUser().getMberID();
            bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);
        }

        // From here on each block decodes a key, obtains a value and passes both to the Bundle
        // method found by the decoded name with two String parameters; each block repeats that
        // lookup.
        key = StringDecryptor.decode(new byte[]{}, 1654459148, -843485939, -1738368485, 1075070842);
        value = StringDecryptor.decode(new byte[]{}, -1534992388, -1861494567, 688625904);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1053598132, -620166274, -1003304146);
        value = StringDecryptor.decode(new byte[]{}, 776922532, 1264972463, 784450673);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(725871463, 37954221, 1511867092, new byte[]{});
        // The value comes from the same decode call that picks the index slots above, so changing
        // that encoded input changes both this entry and those slot choices.
        value = StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(171068032, 868919037, -2110262998, new byte[]{}, 488087193);
        value = StringDecryptor.decode(new byte[]{}, -2096221109, 825193742, -817733538, 1538184989);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(2086914615, -573880559, new byte[]{}, 1165521382);
        value = StringDecryptor.decode(2086174480, new byte[]{}, -1504362339, 110599864);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(227845767, new byte[]{}, 493444907, -540019249);
        // The value is read from PreferenceStore under a decoded preference name, using the bound
        // activity.
        value = PreferenceStore.getInstance(activity).getValue(StringDecryptor.decode(-693136604, new byte[]{}, -1603897180, 797123012, 796592175));
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, -1723024781, 1188094462, -1059185913, -1519253719);
        value = StringDecryptor.decode(new byte[0], -913293208, -1823949049, 186537683, 529114808);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-1495176164, 491041552, new byte[]{});
        // Unlike the lookup two blocks earlier, this one takes its preference key from the
        // VoiceKeyType.DEFAULT constant rather than from a decoded string.
        value = PreferenceStore.getInstance(activity).getValue(PreferenceStore.VoiceKeyType.DEFAULT);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-1142489858, new byte[]{}, 1265250718, -1797579181);
        value = StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-184130460, 19765937, -1311596706, new byte[]{});
        value = StringDecryptor.decode(1285492374, 246084847, 337161500, new byte[]{});
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1847286105, -1083318973);
        value = StringDecryptor.decode(new byte[0], -913293208, -1823949049, 186537683, 529114808);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1084519819, -906607759, -1059637481, 1002124995);
        // getContentResolver is the first call made on activity in this method and throws
        // NullPointerException when no activity was bound.
        ContentResolver cr = activity.getContentResolver();
        String params = StringDecryptor.decode(1215412494, 358347185, 893424940, new byte[]{});
        // A static method taking a ContentResolver and a String is loaded by decoded class and
        // method names and called with a null target; its result is cast to String, so any other
        // type throws ClassCastException.
        value = (String) Class.forName(StringDecryptor.decode(-570379386, -266321958, -68406865, new byte[]{}, -1902802653))
                .getMethod(StringDecryptor.decode(-1340332608, -871619302, -1512827233, new byte[]{}, -1807957248),
                        ContentResolver.class, String.class)
                .invoke(null, cr, params);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-2081923685, 2102414278, -601913552, new byte[]{});
        // Comes from DeviceInfo using the bound activity as the context.
        value = DeviceInfo.getLine1Number(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(1045729103, 1251793961, -608897859, 1973499753, new byte[]{});
        value = DeviceInfo.getMacAddress(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-2018060844, new byte[]{}, -928924679, -1117841853);
        value = DeviceInfo.getAppVersionName(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-1067817773, new byte[]{}, 999918801);
        // Build.MODEL is a String, so this looks up a String method taking two CharSequence
        // arguments, calls it on the model string with two decoded arguments and casts the result
        // back to String.
        value = (String) Build.MODEL
                .getClass().getMethod(StringDecryptor.decode(549608900, 1286967260, new byte[]{}), CharSequence.class, CharSequence.class)
                .invoke(Build.MODEL, StringDecryptor.decode(new byte[]{}, 292293896, -1612592392, -879186626), StringDecryptor.decode(new byte[]{}, -913293208, -1823949049, 186537683, 529114808));
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1634704767, 1882724644);
        // Build.VERSION.RELEASE is the platform's user-visible OS release string, read from the
        // running device.
        value = Build.VERSION.RELEASE;
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(1940096143, 506662334, new byte[]{}, 1385525524, 131054338);
        // Each DeviceInfo value here and below takes the activity as its context.
        value = DeviceInfo.getDecodedSettingsValue(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1470775311, -637098888);
        value = StringDecryptor.decode(-748777233, 675892634, -1552561720, new byte[]{}, 1190825741);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-1011519942, 1193160418, -1465498984, -1324416679, new byte[]{});
        value = DeviceInfo.getDeviceId(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        // Both branches store under the same decoded key, so the entry is present either way: the
        // application's saved value when it has one, otherwise a fixed decoded default.
        if (activity.getCommonApplication().hasSavedValue()) {
            key = StringDecryptor.decode(-2024447462, -1796416443, new byte[]{}, 1664250893, 882602302);
            value = activity.getCommonApplication().getSavedValue();
            bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);
        } else {
            key = StringDecryptor.decode(-2024447462, -1796416443, new byte[]{}, 1664250893, 882602302);
            value = StringDecryptor.decode(-1302640234, -920948936, 1100721176, 797140441, new byte[]{});
            bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);
        }

        // Built after the last pair is added, so anything added to bundle after this line would
        // not appear in the query.
        final String gotoUrl = UrlParamUtil.bundleToQuery(bundle);
        // Kept apart from the query bundle and passed to updatePage unchanged, carrying a single
        // decoded pair.
        Bundle initBundle = new Bundle();
        key = StringDecryptor.decode(new byte[]{}, 27345410, -1442320387, 1308653724, -717242882);
        value = StringDecryptor.decode(1381217439, 780226788, -411728909, new byte[]{});
        initBundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(initBundle, key, value);
        // The page identifier is a decoded string; updatePage receives it together with the query
        // and initBundle.
        activity.updatePage(StringDecryptor.decode(1179680637, 1606378320, new byte[]{}, -1358168941), gotoUrl, initBundle);
    }

    @SneakyThrows
    public void requestAuthWith(String token, String overrideValue) {
        Bundle bundle = new Bundle();
        String key;
        String value;

        // As in requestAuth, token is used only when AppConfig.ENABLE_ALL_FEATURES is true.
        if (AppConfig.ENABLE_ALL_FEATURES) {
            key = StringDecryptor.decode(new byte[]{}, -1500917006, 913375001, 405033351, -298445340);
            value = token;
            Class<?> bundleClass = bundle.getClass();
            String putName = StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{});
            // Array sizes and positions are derived from decoded values
            Class<?>[] putTypes = new Class<?>[Integer.parseInt(StringDecryptor.decode(new byte[]{}, -215432902, 658431791, -1005720849, -951636701)) > 1 ? 2 : 1];
            putTypes[Integer.parseInt(StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401)) > 1 ? 1 : 0] = String.class;
            putTypes[Integer.parseInt(StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759)) > 0 ? 1 : 0] = String.class;
            // Same lookup as in requestAuth: the parameter list must end up as two String slots,
            // or getMethod throws NoSuchMethodException.
            Method putMethod = bundleClass.getMethod(putName, putTypes);
            Object[] putArgs = new Object[Integer.parseInt(StringDecryptor.decode(new byte[]{}, -215432902, 658431791, -1005720849, -951636701)) > 3 ? 3 : 2];
            putArgs[Integer.parseInt(StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401)) > 1 ? 1 : 0] = key;
            putArgs[Integer.parseInt(StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759)) > 0 ? 1 : 0] = value;
            // Each argument is placed by the same index rules used for putTypes, which keeps it
            // lined up with its String parameter.
            putMethod.invoke(bundle, putArgs);
        }

        String ctn = TransComActivity.customerNumber;
        Class<?> checkClass = Class.forName(StringDecryptor.decode(1082223429, new byte[]{}, -1577897489));
        String checkName = StringDecryptor.decode(-48748619, -1064288949, 737463678, -1876398268, new byte[]{});
        Class<?>[] checkTypes = new Class<?>[Integer.parseInt(StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759)) > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401)) > 1 ? 1 : 0] = CharSequence.class;
        Method checkMethod = checkClass.getMethod(checkName, checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759)) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401)) > 1 ? 1 : 0] = ctn;
        // Same static check as in requestAuth; a null or non-Boolean result throws on unboxing.
        boolean val = (boolean) checkMethod.invoke(null, checkArgs);
        // Both branches write the same decoded key, so the query carries the customer number or
        // the member ID, never both.
        if (val == false) {
            key = StringDecryptor.decode(-835462870, -416830734, 122513715, new byte[]{}, 1986089179);
            value = TransComActivity.customerNumber;
            bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);
        } else {
            key = StringDecryptor.decode(-835462870, -416830734, 122513715, new byte[]{}, 1986089179);
            value = FriendListManager.getInstance().getMyUser().getMberID();
            bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);
        }

        key = StringDecryptor.decode(new byte[]{}, 1654459148, -843485939, -1738368485, 1075070842);
        value = StringDecryptor.decode(new byte[]{}, -1534992388, -1861494567, 688625904);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1053598132, -620166274, -1003304146);
        value = StringDecryptor.decode(new byte[]{}, 776922532, 1264972463, 784450673);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(725871463, 37954221, 1511867092, new byte[]{});
        value = StringDecryptor.decode(344543658, new byte[]{}, -1619663900, -283864359, -468549401);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(171068032, 868919037, -2110262998, new byte[]{}, 488087193);
        // The only entry that differs from requestAuth: overrideValue is passed as given,
        // including null, where requestAuth uses a fixed decoded value for this key.
        value = overrideValue;
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(2086914615, -573880559, new byte[]{}, 1165521382);
        value = StringDecryptor.decode(2086174480, new byte[]{}, -1504362339, 110599864);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(227845767, new byte[]{}, 493444907, -540019249);
        // Depends on the bound activity, so getInstance must have supplied one before this call.
        value = PreferenceStore.getInstance(activity).getValue(StringDecryptor.decode(-693136604, new byte[]{}, -1603897180, 797123012, 796592175));
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, -1723024781, 1188094462, -1059185913, -1519253719);
        value = StringDecryptor.decode(new byte[0], -913293208, -1823949049, 186537683, 529114808);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-1495176164, 491041552, new byte[]{});
        value = PreferenceStore.getInstance(activity).getValue(PreferenceStore.VoiceKeyType.DEFAULT);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-1142489858, new byte[]{}, 1265250718, -1797579181);
        value = StringDecryptor.decode(new byte[]{}, 792532885, 2127841879, -1980625759);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-184130460, 19765937, -1311596706, new byte[]{});
        value = StringDecryptor.decode(1285492374, 246084847, 337161500, new byte[]{});
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1847286105, -1083318973);
        value = StringDecryptor.decode(new byte[0], -913293208, -1823949049, 186537683, 529114808);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1084519819, -906607759, -1059637481, 1002124995);
        ContentResolver cr = activity.getContentResolver();
        String params = StringDecryptor.decode(1215412494, 358347185, 893424940, new byte[]{});
        // Same reflective static call as in requestAuth; a non-String result throws
        // ClassCastException.
        value = (String) Class.forName(StringDecryptor.decode(-570379386, -266321958, -68406865, new byte[]{}, -1902802653))
                .getMethod(StringDecryptor.decode(-1340332608, -871619302, -1512827233, new byte[]{}, -1807957248),
                        ContentResolver.class, String.class)
                .invoke(null, cr, params);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-2081923685, 2102414278, -601913552, new byte[]{});
        value = DeviceInfo.getLine1Number(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(1045729103, 1251793961, -608897859, 1973499753, new byte[]{});
        value = DeviceInfo.getMacAddress(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-2018060844, new byte[]{}, -928924679, -1117841853);
        value = DeviceInfo.getAppVersionName(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-1067817773, new byte[]{}, 999918801);
        // Same String method on Build.MODEL as in requestAuth, with the same two decoded
        // arguments.
        value = (String) Build.MODEL
                .getClass().getMethod(StringDecryptor.decode(549608900, 1286967260, new byte[]{}), CharSequence.class, CharSequence.class)
                .invoke(Build.MODEL, StringDecryptor.decode(new byte[]{}, 292293896, -1612592392, -879186626), StringDecryptor.decode(new byte[]{}, -913293208, -1823949049, 186537683, 529114808));
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1634704767, 1882724644);
        value = Build.VERSION.RELEASE;
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(1940096143, 506662334, new byte[]{}, 1385525524, 131054338);
        value = DeviceInfo.getDecodedSettingsValue(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(new byte[]{}, 1470775311, -637098888);
        value = StringDecryptor.decode(-748777233, 675892634, -1552561720, new byte[]{}, 1190825741);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        key = StringDecryptor.decode(-1011519942, 1193160418, -1465498984, -1324416679, new byte[]{});
        value = DeviceInfo.getDeviceId(activity);
        bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);

        // Falls back to the same fixed decoded default as requestAuth when the application has no
        // saved value.
        if (activity.getCommonApplication().hasSavedValue()) {
            key = StringDecryptor.decode(-2024447462, -1796416443, new byte[]{}, 1664250893, 882602302);
            value = activity.getCommonApplication().getSavedValue();
            bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);
        } else {
            key = StringDecryptor.decode(-2024447462, -1796416443, new byte[]{}, 1664250893, 882602302);
            value = StringDecryptor.decode(-1302640234, -920948936, 1100721176, 797140441, new byte[]{});
            bundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(bundle, key, value);
        }

        // Snapshot of every pair added above; it must stay after the last addition to include it.
        final String gotoUrl = UrlParamUtil.bundleToQuery(bundle);
        Bundle initBundle = new Bundle();
        key = StringDecryptor.decode(new byte[]{}, 27345410, -1442320387, 1308653724, -717242882);
        value = StringDecryptor.decode(1381217439, 780226788, -411728909, new byte[]{});
        initBundle.getClass().getMethod(StringDecryptor.decode(-1616804048, 568504155, 564110774, new byte[]{}), String.class, String.class).invoke(initBundle, key, value);
        // Opens the same decoded page as requestAuth, so the two methods lead to the same page and
        // differ only in the overrideValue entry and the way exceptions are declared.
        activity.updatePage(StringDecryptor.decode(1179680637, 1606378320, new byte[]{}, -1358168941), gotoUrl, initBundle);
    }
}
