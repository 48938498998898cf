package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.util.kbtracker.KBTrackerLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppTracker {
    public static final String    prefsFileName      = StringDecoder.decodeBytesKeyA(new byte[] {}, 2060971732, 598436123);
    public static final String    launchCountKey     = StringDecoder.decodeBytesKeyE(-1521479528, new byte[] {}, 102714933, -495232749);
    public static final String    versionKey         = StringDecoder.decodeBytesKeyL(-1223431635, -1392376032, 594568782, 2096177559, new byte[] {});
    public static final String    sessionKey         = StringDecoder.decodeBytesKeyF(142779561, 1848549942, new byte[] {}, -475759581);
    public static final String    installKey         = StringDecoder.decodeBytesKeyJ(-1205113174, -1555416806, new byte[] {}, -1199559615, 1056417674);
    public static final String    lastRunKey         = StringDecoder.decodeBytesKeyD(new byte[] {}, 516762108, 1259085035, 675025753);
    public static final String    deviceKey          = StringDecoder.decodeBytesKeyA(new byte[] {}, -1231248013, -1028074259);
    public static final String    flagKey            = StringDecoder.decodeBytesKeyG(-404622301, 63233910, 1506268898, new byte[] {});
    public static final String    userKey            = StringDecoder.decodeBytesKeyC(1086178710, 2110359127, new byte[] {});
    public static final String    tokenKey           = StringDecoder.decodeBytesKeyH(new byte[] {}, 631772479, -1964750953, 239257838, 1510704254);
    public static final String    packageKey         = StringDecoder.decodeBytesKeyA(new byte[] {}, -32439361, -298288090);
    public static final String    timestampKey       = StringDecoder.decodeBytesKeyJ(821536074, -290880247, new byte[] {}, -2046185768, -1784977999);
    private SharedPreferences      preferences;
    private Context                context;
    private Singleton              appCallbacks;
    private final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();
    public static class InstanceHolder {
        private static final AppTracker instance = new AppTracker();

        private InstanceHolder() {}
    }
    private AppTracker() {}
    public static AppTracker getInstance() {
        return InstanceHolder.instance;
    }
    private void incrementLaunchCount() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SharedPreferences prefs = this.preferences;
        String countKey = StringDecoder.decodeBytesKeyF(142779561, 1848549942, new byte[] {}, -475759581);
        int defaultCount = Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0;
        Class<?> prefsClass = prefs.getClass();
        String getIntName = StringDecoder.decodeBytesKeyG(-1338586274, 265868487, -1838747128, new byte[] {});
        Class<?>[] getIntTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, 1632331414, 1135189804, 1116139030)) > 1 ? 2 : 1];
        getIntTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = String.class;
        getIntTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980, new byte[] {})) > 0 ? 1 : 0] = int.class;
        Method getIntMethod = prefsClass.getMethod(getIntName, getIntTypes);
        Object[] getIntArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, 1632331414, 1135189804, 1116139030)) > 1 ? 2 : 1];
        getIntArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = countKey;
        getIntArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980, new byte[] {})) > 0 ? 1 : 0] = defaultCount;
        int launchCount = (Integer) getIntMethod.invoke(prefs, getIntArgs);
        String tag = StringDecoder.decodeBytesKeyA(new byte[] {}, 2060971732, 598436123);
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyF(-185935250, 1856620478, new byte[] {}, -125726858);
        Class<?> builderClass = builder.getClass();
        String appendName = StringDecoder.decodeBytesKeyE(-589165931, new byte[] {}, 1329281921, 165210768);
        Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980, new byte[] {})) > 0 ? 1 : 0];
        appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = String.class;
        Method appendMethod = builderClass.getMethod(appendName, appendTypes);
        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980, new byte[] {})) > 0 ? 1 : 0];
        appendArgs[0] = prefix;
        StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, appendArgs);
        StringBuilder withCount = (StringBuilder) withPrefix.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(-589165931, new byte[] {}, 1329281921, 165210768), int.class)
                .invoke(withPrefix, launchCount);
        LogHelper.logDebugWithTag(tag,
                (String) withCount.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(23511749, 661799418, new byte[] {}))
                .invoke(withCount));
        SharedPreferences prefsForEdit = this.preferences;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsForEdit.getClass()
                .getMethod(StringDecoder.decodeBytesKeyK(-1794568856, 1349830825, -1191661786, new byte[] {}, -354325856))
                .invoke(prefsForEdit);
        String countKeyForEdit = StringDecoder.decodeBytesKeyF(142779561, 1848549942, new byte[] {}, -475759581);
        int newCount = launchCount + 1;
        SharedPreferences.Editor updatedEditor = (SharedPreferences.Editor) editor.getClass()
                .getMethod(StringDecoder.decodeBytesKeyK(-121121560, -2055565726, -297442805, new byte[] {}, 49613816),
                String.class, int.class).invoke(editor, countKeyForEdit, newCount);
        updatedEditor.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(481492890, -927166911, new byte[] {}, -1396370210, 357201293))
                .invoke(updatedEditor);
        String updatedTag = StringDecoder.decodeBytesKeyA(new byte[] {}, 2060971732, 598436123);
        StringBuilder updatedBuilder = new StringBuilder();
        String updatedPrefix = StringDecoder.decodeBytesKeyF(86801242, 1591464042, new byte[] {}, 241026726);
        StringBuilder updatedWithPrefix = (StringBuilder) updatedBuilder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(-589165931, new byte[] {}, 1329281921, 165210768),
                String.class).invoke(updatedBuilder, updatedPrefix);
        StringBuilder updatedWithCount = (StringBuilder) updatedWithPrefix.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(-589165931, new byte[] {}, 1329281921, 165210768), int.class)
                .invoke(updatedWithPrefix, newCount);
        LogHelper.logDebugWithTag(updatedTag,
                (String) updatedWithCount.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(23511749, 661799418, new byte[] {}))
                .invoke(updatedWithCount));
    }
    private void runStartupChecks() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        new DeviceStatsCollector(context, preferences).collectDeviceInfo();
    }
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                StringBuilder builder = new StringBuilder();
                String tagPrefix = StringDecoder.decodeBytesKeyL(982503497, -1664588780, -1327197200, 402312909,
                        new byte[] {});
                Class<?> builderClass = builder.getClass();
                String appendName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                Method appendMethod = builderClass.getMethod(appendName, appendTypes);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = tagPrefix;
                StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                Class<?> activityClass = (Class<?>) activity.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(1935298781, new byte[] {}, -1424714736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activity,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                String activityName = (String) activityClass.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-2088634959, 216420647,
                        new byte[] {}, -902383088, 590201736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activityClass,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                Class<?> prefixClass = withPrefix.getClass();
                String appendNameForName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypesForName = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypesForName[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                StringBuilder withName = (StringBuilder) prefixClass.getMethod(appendNameForName, appendTypesForName).invoke(withPrefix, activityName);
                String tag = (String) withName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withName);
                StringBuilder messageBuilder = new StringBuilder();
                String event = StringDecoder.decodeBytesKeyD(new byte[] {}, 223841702, -426499479, -727878822);
                StringBuilder withEvent = (StringBuilder) messageBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(messageBuilder, event);
                String userId = CachingUtil.m_strID;
                StringBuilder withUser = (StringBuilder) withEvent.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(withEvent, userId);
                LogHelper.logDebugWithTag(tag,
                        (String) withUser.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withUser));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        @Override
        public void onActivityStarted(Activity activity) {
            try {
                StringBuilder builder = new StringBuilder();
                String tagPrefix = StringDecoder.decodeBytesKeyL(982503497, -1664588780, -1327197200, 402312909,
                        new byte[] {});
                Class<?> builderClass = builder.getClass();
                String appendName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                Method appendMethod = builderClass.getMethod(appendName, appendTypes);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = tagPrefix;
                StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                Class<?> activityClass = (Class<?>) activity.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(1935298781, new byte[] {}, -1424714736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activity,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                String activityName = (String) activityClass.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-2088634959, 216420647,
                        new byte[] {}, -902383088, 590201736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activityClass,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                Class<?> prefixClass = withPrefix.getClass();
                String appendNameForName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypesForName = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypesForName[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                StringBuilder withName = (StringBuilder) prefixClass.getMethod(appendNameForName, appendTypesForName).invoke(withPrefix, activityName);
                String tag = (String) withName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withName);
                StringBuilder messageBuilder = new StringBuilder();
                String event = StringDecoder.decodeBytesKeyA(new byte[] {}, -263674658, -2095646760);
                StringBuilder withEvent = (StringBuilder) messageBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(messageBuilder, event);
                String userId = CachingUtil.m_strID;
                StringBuilder withUser = (StringBuilder) withEvent.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(withEvent, userId);
                LogHelper.logDebugWithTag(tag,
                        (String) withUser.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withUser));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        @Override
        public void onActivityResumed(Activity activity) {
            try {
                Class<?> activityClass = (Class<?>) activity.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(1935298781, new byte[] {}, -1424714736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activity,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                String activityName = (String) activityClass.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-2088634959, 216420647,
                        new byte[] {}, -902383088, 590201736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activityClass,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                String firstMarker = StringDecoder.decodeBytesKeyL(1240323423, -1665803131, -395472245, 622055383,
                        new byte[] {});
                Class<?> nameClass = activityName.getClass();
                String containsName = StringDecoder.decodeBytesKeyF(-2048312438, -1009814555, new byte[] {},
                        -1221115017);
                Class<?>[] containsTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                containsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = CharSequence.class;
                Method containsMethod = nameClass.getMethod(containsName, containsTypes);
                Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                containsArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = firstMarker;
                // Tracks the event only when the activity name matches one of two markers
                trackEvent: {
                    if (!(Boolean) containsMethod.invoke(activityName, containsArgs)) {
                        String secondMarker = StringDecoder.decodeBytesKeyC(424153374, 1438030376,
                                new byte[] {});
                        Class<?> secondNameClass = activityName.getClass();
                        String secondContainsName = StringDecoder.decodeBytesKeyF(-2048312438, -1009814555, new byte[] {},
                                -1221115017);
                        Class<?>[] secondContainsTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306,
                                1635456233)) > 0 ? 1 : 0];
                        secondContainsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = CharSequence.class;
                        if (!(Boolean) secondNameClass.getMethod(secondContainsName, secondContainsTypes).invoke(activityName, secondMarker)) {
                            break trackEvent;
                        }
                    }
                    TrackLogBuilder logBuilder = new TrackLogBuilder();
                    logBuilder.useDefaultKey();
                    logBuilder.process();
                    AppTracker.getInstance().track(logBuilder);
                }
                StringBuilder builder = new StringBuilder();
                String tagPrefix = StringDecoder.decodeBytesKeyL(982503497, -1664588780, -1327197200, 402312909,
                        new byte[] {});
                StringBuilder withPrefix = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(builder, tagPrefix);
                Class<?> tagActivityClass = (Class<?>) activity.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(1935298781, new byte[] {}, -1424714736))
                        .invoke(activity);
                String tagActivityName = (String) tagActivityClass.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-2088634959, 216420647,
                        new byte[] {}, -902383088, 590201736))
                        .invoke(tagActivityClass);
                StringBuilder withName = (StringBuilder) withPrefix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(withPrefix, tagActivityName);
                String tag = (String) withName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withName);
                StringBuilder messageBuilder = new StringBuilder();
                String event = StringDecoder.decodeBytesKeyL(-1827150616, -2002628491, 1925950178, -1439473370,
                        new byte[] {});
                StringBuilder withEvent = (StringBuilder) messageBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(messageBuilder, event);
                String userId = CachingUtil.m_strID;
                StringBuilder withUser = (StringBuilder) withEvent.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(withEvent, userId);
                LogHelper.logDebugWithTag(tag,
                        (String) withUser.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withUser));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        @Override
        public void onActivityPaused(Activity activity) {
            try {
                Class<?> activityClass = (Class<?>) activity.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(1935298781, new byte[] {}, -1424714736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activity,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                String activityName = (String) activityClass.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-2088634959, 216420647,
                        new byte[] {}, -902383088, 590201736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activityClass,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                String firstMarker = StringDecoder.decodeBytesKeyL(1240323423, -1665803131, -395472245, 622055383,
                        new byte[] {});
                Class<?> nameClass = activityName.getClass();
                String containsName = StringDecoder.decodeBytesKeyF(-2048312438, -1009814555, new byte[] {},
                        -1221115017);
                Class<?>[] containsTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                containsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = CharSequence.class;
                Method containsMethod = nameClass.getMethod(containsName, containsTypes);
                Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                containsArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = firstMarker;
                // Tracks the event only when the activity name matches one of two markers
                trackEvent: {
                    if (!(Boolean) containsMethod.invoke(activityName, containsArgs)) {
                        String secondMarker = StringDecoder.decodeBytesKeyC(424153374, 1438030376,
                                new byte[] {});
                        Class<?> secondNameClass = activityName.getClass();
                        String secondContainsName = StringDecoder.decodeBytesKeyF(-2048312438, -1009814555, new byte[] {},
                                -1221115017);
                        Class<?>[] secondContainsTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306,
                                1635456233)) > 0 ? 1 : 0];
                        secondContainsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = CharSequence.class;
                        if (!(Boolean) secondNameClass.getMethod(secondContainsName, secondContainsTypes).invoke(activityName, secondMarker)) {
                            break trackEvent;
                        }
                    }
                    TrackLogBuilder logBuilder = new TrackLogBuilder();
                    logBuilder.useAltKey();
                    logBuilder.process();
                    AppTracker.getInstance().track(logBuilder);
                }
                StringBuilder builder = new StringBuilder();
                String tagPrefix = StringDecoder.decodeBytesKeyL(982503497, -1664588780, -1327197200, 402312909,
                        new byte[] {});
                StringBuilder withPrefix = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(builder, tagPrefix);
                Class<?> tagActivityClass = (Class<?>) activity.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(1935298781, new byte[] {}, -1424714736))
                        .invoke(activity);
                String tagActivityName = (String) tagActivityClass.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-2088634959, 216420647,
                        new byte[] {}, -902383088, 590201736))
                        .invoke(tagActivityClass);
                StringBuilder withName = (StringBuilder) withPrefix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(withPrefix, tagActivityName);
                String tag = (String) withName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withName);
                StringBuilder messageBuilder = new StringBuilder();
                String event = StringDecoder.decodeBytesKeyK(-1909103411, 1866846375, -847038032,
                        new byte[] {}, -272047812);
                StringBuilder withEvent = (StringBuilder) messageBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(messageBuilder, event);
                String userId = CachingUtil.m_strID;
                StringBuilder withUser = (StringBuilder) withEvent.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(withEvent, userId);
                LogHelper.logDebugWithTag(tag,
                        (String) withUser.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withUser));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        @Override
        public void onActivityStopped(Activity activity) {
            try {
                StringBuilder builder = new StringBuilder();
                String tagPrefix = StringDecoder.decodeBytesKeyL(982503497, -1664588780, -1327197200, 402312909,
                        new byte[] {});
                Class<?> builderClass = builder.getClass();
                String appendName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                Method appendMethod = builderClass.getMethod(appendName, appendTypes);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = tagPrefix;
                StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                Class<?> activityClass = (Class<?>) activity.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(1935298781, new byte[] {}, -1424714736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activity,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                String activityName = (String) activityClass.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-2088634959, 216420647,
                        new byte[] {}, -902383088, 590201736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activityClass,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                Class<?> prefixClass = withPrefix.getClass();
                String appendNameForName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypesForName = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypesForName[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                StringBuilder withName = (StringBuilder) prefixClass.getMethod(appendNameForName, appendTypesForName).invoke(withPrefix, activityName);
                String tag = (String) withName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withName);
                StringBuilder messageBuilder = new StringBuilder();
                String event = StringDecoder.decodeBytesKeyJ(-843224045, 1842732085,
                        new byte[] {},
                        -1221839862, -1871671326);
                StringBuilder withEvent = (StringBuilder) messageBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(messageBuilder, event);
                String userId = CachingUtil.m_strID;
                StringBuilder withUser = (StringBuilder) withEvent.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(withEvent, userId);
                LogHelper.logDebugWithTag(tag,
                        (String) withUser.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withUser));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            try {
                StringBuilder builder = new StringBuilder();
                String tagPrefix = StringDecoder.decodeBytesKeyL(982503497, -1664588780, -1327197200, 402312909,
                        new byte[] {});
                Class<?> builderClass = builder.getClass();
                String appendName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                Method appendMethod = builderClass.getMethod(appendName, appendTypes);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = tagPrefix;
                StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                Class<?> activityClass = (Class<?>) activity.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(1935298781, new byte[] {}, -1424714736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activity,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                String activityName = (String) activityClass.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-2088634959, 216420647,
                        new byte[] {}, -902383088, 590201736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activityClass,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                Class<?> prefixClass = withPrefix.getClass();
                String appendNameForName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypesForName = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypesForName[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                StringBuilder withName = (StringBuilder) prefixClass.getMethod(appendNameForName, appendTypesForName).invoke(withPrefix, activityName);
                String tag = (String) withName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withName);
                StringBuilder messageBuilder = new StringBuilder();
                String event = StringDecoder.decodeBytesKeyH(new byte[] {},
                        444481535, 481217887, -1416024001, -377310348);
                StringBuilder withEvent = (StringBuilder) messageBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(messageBuilder, event);
                String userId = CachingUtil.m_strID;
                StringBuilder withUser = (StringBuilder) withEvent.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(withEvent, userId);
                LogHelper.logDebugWithTag(tag,
                        (String) withUser.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withUser));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        @Override
        public void onActivityDestroyed(Activity activity) {
            try {
                StringBuilder builder = new StringBuilder();
                String tagPrefix = StringDecoder.decodeBytesKeyL(982503497, -1664588780, -1327197200, 402312909,
                        new byte[] {});
                Class<?> builderClass = builder.getClass();
                String appendName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                Method appendMethod = builderClass.getMethod(appendName, appendTypes);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = tagPrefix;
                StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                Class<?> activityClass = (Class<?>) activity.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(1935298781, new byte[] {}, -1424714736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activity,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                String activityName = (String) activityClass.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-2088634959, 216420647,
                        new byte[] {}, -902383088, 590201736),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0])
                        .invoke(activityClass,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0]);
                Class<?> prefixClass = withPrefix.getClass();
                String appendNameForName = StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347);
                Class<?>[] appendTypesForName = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, -205105481, 1370611306, 1635456233))
                        > 0 ? 1 : 0];
                appendTypesForName[Integer.parseInt(StringDecoder.decodeBytesKeyB(-848109824, new byte[] {}, 2043499703)) > 1 ? 1 : 0] = String.class;
                StringBuilder withName = (StringBuilder) prefixClass.getMethod(appendNameForName, appendTypesForName).invoke(withPrefix, activityName);
                String tag = (String) withName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withName);
                StringBuilder messageBuilder = new StringBuilder();
                String event = StringDecoder.decodeBytesKeyB(-375501749,
                        new byte[] {}, 2026555383);
                StringBuilder withEvent = (StringBuilder) messageBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(messageBuilder, event);
                String userId = CachingUtil.m_strID;
                StringBuilder withUser = (StringBuilder) withEvent.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1033308528, 1029294561, new byte[] {}, 1783893347),
                        String.class).invoke(withEvent, userId);
                LogHelper.logDebugWithTag(tag,
                        (String) withUser.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(460124327, -837885313, new byte[] {},
                        397286348)).invoke(withUser));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        // Rethrows any throwable, checked or not, without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    public synchronized void track(KBTrackerLog log) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TrackerLogQueue.getInstance(context).addLog(log);
    }
    public SharedPreferences getPreferences() {
        return preferences;
    }
    public void clearFlag() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SharedPreferences prefs = this.preferences;
        if (prefs != null) {
            String key = StringDecoder.decodeBytesKeyA(new byte[] {}, -32439361, -298288090);
            Class<?> prefsClass = prefs.getClass();
            String containsName = StringDecoder.decodeBytesKeyL(700192462, 503450736, -1636002080, 568330922,
                    new byte[] {});
            int secondSlot = 1;
            Class<?>[] containsTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980,
                    new byte[] {})) > 0 ? 1 : 0];
            containsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = String.class;
            Method containsMethod = prefsClass.getMethod(containsName, containsTypes);
            Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980,
                    new byte[] {})) > 0 ? 1 : 0];
            containsArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = key;
            if ((Boolean) containsMethod.invoke(prefs, containsArgs)) {
                SharedPreferences prefsForEdit = this.preferences;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsForEdit.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1794568856, 1349830825, -1191661786, new byte[] {},
                        -354325856),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0])
                        .invoke(prefsForEdit,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0]);
                String removeKey = StringDecoder.decodeBytesKeyA(new byte[] {}, -32439361, -298288090);
                Class<?> editorClass = editor.getClass();
                String removeName = StringDecoder.decodeBytesKeyI(207961044, new byte[] {}, -1841526605, -118497163,
                        2002187201);
                Class<?>[] removeTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980,
                        new byte[] {})) > 0 ? 1 : 0];
                removeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = String.class;
                Method removeMethod = editorClass.getMethod(removeName, removeTypes);
                Object[] removeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980,
                        new byte[] {})) > 0 ? 1 : 0];
                removeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) <= 1 ? 0 : secondSlot] = removeKey;
                SharedPreferences.Editor updatedEditor = (SharedPreferences.Editor) removeMethod.invoke(editor, removeArgs);
                updatedEditor.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(481492890, -927166911, new byte[] {}, -1396370210,
                        357201293)).invoke(updatedEditor);
            }
        }
    }
    public void saveValue(String value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SharedPreferences prefs = this.preferences;
        if (prefs != null) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-1794568856, 1349830825, -1191661786, new byte[] {}, -354325856),
                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0])
                    .invoke(prefs,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0]);
            String key = StringDecoder.decodeBytesKeyA(new byte[] {}, -32439361, -298288090);
            Class<?> editorClass = editor.getClass();
            String putStringName = StringDecoder.decodeBytesKeyJ(-1208585824, 436801562, new byte[] {},
                    -1903636986, 622058649);
            Class<?>[] putStringTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, 1632331414, 1135189804, 1116139030)) > 1
                    ? 2 : 1];
            putStringTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = String.class;
            putStringTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980, new byte[] {})) > 0 ? 1 : 0] = String.class;
            Method putStringMethod = editorClass.getMethod(putStringName, putStringTypes);
            Object[] putStringArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, 1632331414, 1135189804, 1116139030)) > 1
                    ? 2 : 1];
            putStringArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = key;
            putStringArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980, new byte[] {})) > 0 ? 1 : 0] = value;
            SharedPreferences.Editor updatedEditor = (SharedPreferences.Editor) putStringMethod.invoke(editor, putStringArgs);
            updatedEditor.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(481492890, -927166911, new byte[] {}, -1396370210, 357201293),
                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0])
                    .invoke(updatedEditor,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0]);
            String tag = StringDecoder.decodeBytesKeyI(1095158664,
                    new byte[] {}, -793365254, -1442046403, 1533271977);
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyG(-355517888, -309021898, 1374427408, new byte[] {});
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-589165931, new byte[] {}, 1329281921, 165210768),
                    String.class).invoke(builder, prefix);
            StringBuilder withValue = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-589165931, new byte[] {}, 1329281921, 165210768),
                    String.class).invoke(withPrefix, value);
            String suffix = StringDecoder.decodeBytesKeyK(-1693667445, 1547900179, -1287686359, new byte[] {}, -1093363521);
            StringBuilder withSuffix = (StringBuilder) withValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-589165931, new byte[] {}, 1329281921, 165210768),
                    String.class).invoke(withValue, suffix);
            LogHelper.logDebugWithTag(tag,
                    (String) withSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(23511749, 661799418, new byte[] {}))
                    .invoke(withSuffix));
        }
    }
    public synchronized void init(Context context, Singleton appCallbacks) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Application application = (Application) context.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(-2072870523,
                new byte[] {},
                518763502, -33913062),
                new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0])
                .invoke(context, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0]);
        LifecycleCallbacks callbacks = this.lifecycleCallbacks;
        Class<?> applicationClass = application.getClass();
        String registerName = StringDecoder.decodeBytesKeyJ(-2066859031, 1094214222,
                new byte[] {}, 1234029992, -1073752583);
        Class<?>[] registerTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980,
                new byte[] {})) > 0 ? 1 : 0];
        registerTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = Application.ActivityLifecycleCallbacks.class;
        Method registerMethod = applicationClass.getMethod(registerName, registerTypes);
        Object[] registerArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980,
                new byte[] {})) > 0 ? 1 : 0];
        registerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = callbacks;
        registerMethod.invoke(application, registerArgs);
        this.context = context;
        this.appCallbacks = appCallbacks;
        String prefsName = StringDecoder.decodeBytesKeyL(-1223431635, -1392376032, 594568782, 2096177559,
                new byte[] {});
        int mode = Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0;
        Class<?> contextClass = context.getClass();
        String getPrefsName = StringDecoder.decodeBytesKeyF(-980168720, 939228575,
                new byte[] {},
                615949538);
        Class<?>[] getPrefsTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {}, 1632331414, 1135189804, 1116139030)) > 3 ? 3
                : 2];
        getPrefsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-911084249, new byte[] {}, 195855905)) > 1 ? 1 : 0] = String.class;
        getPrefsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1492516160, -1055804439, -277886581, 1646758980, new byte[] {})) > 0 ? 1 : 0] = int.class;
        this.preferences = (SharedPreferences) contextClass.getMethod(getPrefsName, getPrefsTypes).invoke(context, prefsName, mode);
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.getClass()
                .getMethod(StringDecoder.decodeBytesKeyK(-1794568856, 1349830825, -1191661786, new byte[] {}, -354325856))
                .invoke(prefs);
        String timeKey = StringDecoder.decodeBytesKeyJ(821536074, -290880247,
                new byte[] {}, -2046185768, -1784977999);
        String currentTimestamp = IdUtil.formatCurrentDate();
        SharedPreferences.Editor updatedEditor = (SharedPreferences.Editor) editor.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-1208585824, 436801562, new byte[] {},
                -1903636986, 622058649), String.class, String.class).invoke(editor, timeKey, currentTimestamp);
        updatedEditor.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(481492890, -927166911, new byte[] {}, -1396370210, 357201293))
                .invoke(updatedEditor);
        incrementLaunchCount();
        runStartupChecks();
    }
    public synchronized String fetchSessionId() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return TrackerLogQueue.getInstance(context).drainLogsToJson(preferences);
    }
}
