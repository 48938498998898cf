/*
 * Builds one line of tracking text for a session event and stores it in content, the field
 * inherited from KBTrackerLog. onProcess first calls a method on the SharedPreferences given to
 * the constructor, with a decoded key and the formatted current date as its two arguments, then
 * appends a fixed sequence of decoded pieces and field values to a StringBuilder. Each method on
 * the preferences and on the builders is found and called by reflection, with the method names
 * themselves coming from StringDecoder. The public fields must be set before onProcess runs,
 * because their values are copied into the text at that moment.
 */
package unnamed;

import android.content.SharedPreferences;

import com.solnoren.liivtalk.util.kbtracker.KBTrackerLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SessionTrackerLog extends KBTrackerLog {
    /**
     * onProcess writes sessionId, deviceId, appVersion, osVersion, eventCategory, eventAction,
     * eventLabel and trackerName into the text; a null among them is written as the text null.
     */
    public String screenName;
    public String sessionId;
    public String deviceId;
    public String appVersion;
    public String osVersion;
    public String eventCategory;
    public String eventAction;
    public String eventLabel;
    public String eventValue;
    public String userAgent;
    public String referrer;
    public String eventName;
    public String trackerName;

    /**
     * Set once by the constructor and read only at the start of onProcess.
     */
    private SharedPreferences preferences;

    /**
     * Construct SessionTrackerLog
     */
    public SessionTrackerLog(SharedPreferences preferences) {
        // A null preferences object is stored as is and makes onProcess fail with
        // NullPointerException at prefs.getClass().
        this.preferences = preferences;
    }

    /**
     * The declared reflection exceptions reach the caller directly, except that an exception
     * raised inside an invoked method arrives as InvocationTargetException; a decoded number that
     * fails to parse throws NumberFormatException instead.
     */
    @Override
    protected void onProcess() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SharedPreferences prefs = this.preferences;
        String key = StringDecoder.decodeBytesKeyB(1559603424, new byte[]{}, -31336997);
        String visitDate = IdUtil.formatCurrentDate();
        Class prefsClass = prefs.getClass();
        String methodName = StringDecoder.decodeBytesKeyK(814194248, 810415472, -52198006, new byte[]{}, -1486189248);
        // How many parameter types the lookup uses, and which slot gets each String.class, is
        // decided by comparing numbers parsed from decoded strings, so the signature searched for
        // is fixed by those strings.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(176686704, 1789672720, -584080318, new byte[]{}, 1187049485))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1234033222, -786462721, new byte[]{126}, 130781788)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-721237174, 1383892612, 969854401, -1475904186, new byte[]{})) > 0 ? 1 : 0] = String.class;
        // Searches the public methods of the runtime class of prefs, not of the SharedPreferences
        // interface, by the decoded name.
        Method method = prefsClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(176686704, 1789672720, -584080318, new byte[]{}, 1187049485))
                > 3 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1234033222, -786462721, new byte[]{126}, 130781788)) > 1 ? 1 : 0] = key;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyL(-721237174, 1383892612, 969854401, -1475904186, new byte[]{})) > 0 ? 1 : 0] = visitDate;
        // The arguments are the decoded key and visitDate, in slots chosen the same way as the
        // parameter types; the result must be a String or null, and it is appended after the third
        // decoded piece below.
        String value = (String) method.invoke(prefs, args);

        // the log text is assembled part by part through reflective calls on the builder
        StringBuilder builder = new StringBuilder();
        // The first decoded piece opens the text before any field value is added.
        String part = StringDecoder.decodeBytesKeyE(-995371899, new byte[]{}, 1655019134, 1214240959);
        Class builderClass = builder.getClass();
        String appendName = StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348);
        Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-721237174, 1383892612, 969854401, -1475904186,
                new byte[]{})) > 0 ? 1 : 0];
        appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1234033222, -786462721, new byte[]{126}, 130781788)) > 1 ? 1 : 0] = String.class;
        Method appendMethod = builderClass.getMethod(appendName, appendTypes);
        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-721237174, 1383892612, 969854401, -1475904186,
                new byte[]{})) > 0 ? 1 : 0];
        appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1234033222, -786462721, new byte[]{126}, 130781788)) > 1 ? 1 : 0] = part;
        // The returned builder is ignored; the builder itself is changed in place.
        appendMethod.invoke(builder, appendArgs);

        // This same decoded piece is appended before each following segment, so it separates the
        // segments of the finished text.
        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        part = StringDecoder.decodeBytesKeyJ(-883721772, 906039876, new byte[]{}, -1679435318, -979530545);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        // The value read from the preferences goes in right after its decoded label; a null value
        // is written as the text null.
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, value);
        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        part = StringDecoder.decodeBytesKeyC(1240705691, 1733103903, new byte[]{});
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        // No separator follows this piece; the session text built below is appended straight after
        // it.
        part = StringDecoder.decodeBytesKeyE(-618404293, new byte[]{}, 533008210, -1083820370);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);

        // The session segment is built in its own StringBuilder from a decoded prefix and
        // sessionId, and only its finished string is added to the main builder.
        StringBuilder sessionBuilder = new StringBuilder();
        part = StringDecoder.decodeBytesKeyD(new byte[]{}, -2114045004, 1792086374, 911195277);
        // The cast succeeds only if the decodeBytesKeyI name resolves to a StringBuilder method
        // that takes one String and returns a StringBuilder, which among its public methods only
        // append does; every other call with that name therefore appends too.
        StringBuilder sessionPrefix = (StringBuilder) sessionBuilder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(sessionBuilder, part);
        // Calling on sessionPrefix continues on the same builder, since append returns the builder
        // it was called on.
        StringBuilder sessionEntry = (StringBuilder) sessionPrefix.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(sessionPrefix, this.sessionId);
        // On StringBuilder the only public no-argument method returning a String is toString, so
        // sessionText is the decoded prefix followed by sessionId.
        String sessionText = (String) sessionEntry.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(846154657, -540582537, 1342837166, -127168911,
                        new byte[]{})).invoke(sessionEntry);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, sessionText);

        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        // From here each field follows one pattern: separator, decoded label, then the field's
        // current value.
        part = StringDecoder.decodeBytesKeyH(new byte[]{}, -1181579040, 352856932, -993841922, -99067162);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        // deviceId is written without a check, so an empty or null id still produces its label.
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, this.deviceId);

        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        part = StringDecoder.decodeBytesKeyE(1870701351, new byte[]{}, -2062744199, 1250609052);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, this.appVersion);

        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        part = StringDecoder.decodeBytesKeyD(new byte[]{}, -1316197229, 685334574, -919832950);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, this.osVersion);

        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        part = StringDecoder.decodeBytesKeyK(124544950, 1953263873, -1788658441, new byte[]{}, 663515564);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, this.eventCategory);

        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        part = StringDecoder.decodeBytesKeyJ(-1658244704, 2000864052, new byte[]{}, 1356584030, -117054272);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, this.eventAction);

        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        part = StringDecoder.decodeBytesKeyG(-1254259967, 511543190, 753599679, new byte[]{});
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, this.eventLabel);

        part = StringDecoder.decodeBytesKeyE(1621965242, new byte[]{}, 1598827813, -1675664846);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        // The tracker name closes the text; no separator is appended after it.
        part = StringDecoder.decodeBytesKeyC(679266351, 111172847, new byte[]{});
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, part);
        builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(2021329044, new byte[]{}, 2099676851, -1046262961, -790867348),
                        String.class).invoke(builder, this.trackerName);

        // Overwrites content with the whole text, replacing whatever an earlier call left there,
        // so a second run gives the same text only if the fields and the stored preference are
        // unchanged.
        content = (String) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(846154657, -540582537, 1342837166, -127168911,
                        new byte[]{})).invoke(builder);
    }

}
