/*
 * Keeps one shared wrapper around an application context. On Android 8.0 (API 26) and later, it
 * creates six notification channels on first use, then posts notifications built with
 * NotificationCompat. getInstance builds the single instance. Its constructor caches the
 * NotificationManager first and then registers the channels, so the cached manager is ready before
 * showNotificationWithIcon calls notify on the field directly. Nearly every setter, lookup and log
 * message goes through java.lang.reflect, with method and class names produced by StringDecoder at
 * run time, so the declared reflective exceptions reach the caller. showNotification only chooses
 * an icon and delegates to showNotificationWithIcon.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solnoren.liivtalk.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds the manager cache and the singleton. As a ContextWrapper, every getSystemService and
 * getApplicationContext call goes to the context passed to the first successful getInstance.
 */
public class NotificationHelper2 extends ContextWrapper {
    private static final String TAG = "";

    /**
     * Set by getInstance and never cleared in this class, so the first wrapped context stays
     * referenced while the class is loaded.
     */
    private static NotificationHelper2 instance;
    /**
     * Filled lazily by getNotificationManager. showNotificationWithIcon reads this field directly
     * instead of calling the getter, so it relies on the constructor having filled it.
     */
    private NotificationManager notificationManager = null;

    /**
     * The order matters: the manager is cached first because channel registration and later notify
     * calls use it. If channel creation throws, construction fails and no instance is stored.
     */
    private NotificationHelper2(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(context);
        getNotificationManager();
        createNotificationChannels();
    }

    /**
     * Returns the same object on every call after the first successful one, and later context
     * arguments are ignored. When the constructor throws, instance stays null and the next call
     * retries the whole setup, including channel registration.
     */
    public static NotificationHelper2 getInstance(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (instance == null) {
            instance = new NotificationHelper2(context);
        }
        return instance;
    }

    /**
     * Looks up the service once by a decoded name and casts the result. If the returned object is
     * not a NotificationManager, the cast throws ClassCastException. If it is null, the field
     * stays null and the lookup repeats on the next call.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(StringDecoder.decodeBytesKeyE(1004853842,new byte[]{},-521765466,-758650060));
        }
        return notificationManager;
    }

    // Each channel is configured and registered through reflection
    private void createNotificationChannels() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The log call runs on every API level, but the channel work below runs only when the
        // device reports API 26 or higher, because NotificationChannel exists only from there.
        LogHelper.logDebugWithTag(TAG,StringDecoder.decodeBytesKeyC(1962722806,-392720251,new byte[]{}));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The importance comes from a parsed decoded string: 5 when the number is above 5,
            // otherwise 4. Integer.parseInt throws the unchecked NumberFormatException if the text
            // is not a whole number, and that exception also aborts construction.
            NotificationChannel firstChannel = new NotificationChannel(
                    StringDecoder.decodeBytesKeyJ(-405271157,-1682784988,new byte[]{},600205339,1838411479),
                    StringDecoder.decodeBytesKeyI(-1943322013,new byte[]{},961058568,-973348528,552419793),
                    Integer.parseInt(StringDecoder.decodeBytesKeyK(-220890621,-1694914007,1704690398,new byte[]{},1927794028)) > 5 ? 5 : 4);
            {
                // The boolean argument is true whenever the same parsed value that sizes the
                // arrays below is positive, so a one-element array and a true flag go together.
                boolean flag = Integer.parseInt(StringDecoder.decodeBytesKeyF(-1669179469,-1407884907,new byte[]{},1109306754)) > 0;
                Class<?> channelClass = firstChannel.getClass();
                String methodName = StringDecoder.decodeBytesKeyL(680157443,221323765,-399920854,-1341328220,new byte[]{});
                // The length expression yields 1 or 0, and the index expression on the next line
                // yields 1 or 0. The store works only with length 1 and index 0; every other pair
                // throws ArrayIndexOutOfBoundsException before getMethod runs.
                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1669179469,-1407884907,new byte[]{},1109306754)) > 0 ? 1 : 0];
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1291604107,293092066,-1972585136,new byte[]{},684883378)) > 1 ? 1 : 0] = boolean.class;
                // getMethod finds only public methods, including inherited ones, whose parameter
                // types match exactly, so boolean.class matches a primitive boolean parameter and
                // not a Boolean one. When invoking, reflection unboxes the Boolean argument into
                // the primitive.
                Method method = channelClass.getMethod(methodName, parameterTypes);
                Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1669179469,-1407884907,new byte[]{},1109306754)) > 0 ? 1 : 0];
                arguments[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1291604107,293092066,-1972585136,new byte[]{},684883378)) > 1 ? 1 : 0] = flag;
                method.invoke(firstChannel, arguments);
            }
            {
                // The two candidates are -65535 and -65536, which are 0xFFFF0001 and 0xFFFF0000 in
                // hex. The first is picked when the parsed value is greater than -65535.
                int value = Integer.parseInt(StringDecoder.decodeBytesKeyK(-1058306742,1378185491,106775094,new byte[]{},-1024550989)) > -65535 ? -65535 : -65536;
                Class<?> channelClass = firstChannel.getClass();
                String methodName = StringDecoder.decodeBytesKeyJ(-1162187985,711224182,new byte[]{},640462472,-668480113);
                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1669179469,-1407884907,new byte[]{},1109306754)) > 0 ? 1 : 0];
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1291604107,293092066,-1972585136,new byte[]{},684883378)) > 1 ? 1 : 0] = int.class;
                Method method = channelClass.getMethod(methodName, parameterTypes);
                Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1669179469,-1407884907,new byte[]{},1109306754)) > 0 ? 1 : 0];
                // Unlike the first block, the index here is fixed at 0, so this store depends only
                // on the length expression yielding 1.
                arguments[0] = value;
                method.invoke(firstChannel, arguments);
            }
            // The same decoded boolean and int method names are reused for all six channels, in
            // this order, with the arguments true and 1. The int literal boxes to Integer, and
            // reflection unboxes it for the int parameter.
            firstChannel.getClass().getMethod(StringDecoder.decodeBytesKeyE(-620474504,new byte[]{},-1803173707,130255623), boolean.class).invoke(firstChannel, true);
            firstChannel.getClass().getMethod(StringDecoder.decodeBytesKeyK(578044163,-948877072,1297803342,new byte[]{},-1563664984), int.class).invoke(firstChannel, 1);
            {
                NotificationManager notificationManager = getNotificationManager();
                // The registration method is looked up on the manager's runtime class with a
                // NotificationChannel parameter. All four settings above are applied to the
                // channel before it is passed here.
                notificationManager.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},-1989563515,1497362968), NotificationChannel.class).invoke(notificationManager, firstChannel);
            }

            // Channels two to six repeat one pattern with a fixed IMPORTANCE_HIGH. The first
            // decoded boolean method gets true, the decoded int method gets a per-channel
            // constant, the remaining two calls get true and 1, and then the channel is
            // registered. Each channel uses its own decoded id and name strings.
            NotificationChannel secondChannel = new NotificationChannel(
                    StringDecoder.decodeBytesKeyJ(2119056130,-1146415822,new byte[]{},1055149297,1338876861),
                    StringDecoder.decodeBytesKeyC(-674831279,910381458,new byte[]{}),
                    NotificationManager.IMPORTANCE_HIGH);
            secondChannel.getClass().getMethod(StringDecoder.decodeBytesKeyL(680157443,221323765,-399920854,-1341328220,new byte[]{}), boolean.class).invoke(secondChannel, true);
            // Each channel passes a different constant to this int method: 0xFFFFFF00 here, then
            // 0xFF00FF00, 0xFF0000FF, 0xFF888888 and 0xFF00FFFF for the channels that follow.
            secondChannel.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1162187985,711224182,new byte[]{},640462472,-668480113), int.class).invoke(secondChannel, 0xFFFFFF00);
            secondChannel.getClass().getMethod(StringDecoder.decodeBytesKeyE(-620474504,new byte[]{},-1803173707,130255623), boolean.class).invoke(secondChannel, true);
            secondChannel.getClass().getMethod(StringDecoder.decodeBytesKeyK(578044163,-948877072,1297803342,new byte[]{},-1563664984), int.class).invoke(secondChannel, 1);
            {
                NotificationManager notificationManager = getNotificationManager();
                notificationManager.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},-1989563515,1497362968), NotificationChannel.class).invoke(notificationManager, secondChannel);
            }

            NotificationChannel thirdChannel = new NotificationChannel(
                    StringDecoder.decodeBytesKeyK(775030417,211943484,-1092543883,new byte[]{},1488962387),
                    StringDecoder.decodeBytesKeyE(251052780,new byte[]{},-1170975062,-722850282),
                    NotificationManager.IMPORTANCE_HIGH);
            thirdChannel.getClass().getMethod(StringDecoder.decodeBytesKeyL(680157443,221323765,-399920854,-1341328220,new byte[]{}), boolean.class).invoke(thirdChannel, true);
            thirdChannel.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1162187985,711224182,new byte[]{},640462472,-668480113), int.class).invoke(thirdChannel, 0xFF00FF00);
            thirdChannel.getClass().getMethod(StringDecoder.decodeBytesKeyE(-620474504,new byte[]{},-1803173707,130255623), boolean.class).invoke(thirdChannel, true);
            thirdChannel.getClass().getMethod(StringDecoder.decodeBytesKeyK(578044163,-948877072,1297803342,new byte[]{},-1563664984), int.class).invoke(thirdChannel, 1);
            {
                NotificationManager notificationManager = getNotificationManager();
                notificationManager.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},-1989563515,1497362968), NotificationChannel.class).invoke(notificationManager, thirdChannel);
            }

            NotificationChannel fourthChannel = new NotificationChannel(
                    StringDecoder.decodeBytesKeyH(new byte[]{-124,9},-1948690205,978974187,-2086774100,1512836903),
                    StringDecoder.decodeBytesKeyC(-934346258,-1002394835,new byte[]{}),
                    NotificationManager.IMPORTANCE_HIGH);
            fourthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyL(680157443,221323765,-399920854,-1341328220,new byte[]{}), boolean.class).invoke(fourthChannel, true);
            fourthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1162187985,711224182,new byte[]{},640462472,-668480113), int.class).invoke(fourthChannel, 0xFF0000FF);
            fourthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyE(-620474504,new byte[]{},-1803173707,130255623), boolean.class).invoke(fourthChannel, true);
            fourthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyK(578044163,-948877072,1297803342,new byte[]{},-1563664984), int.class).invoke(fourthChannel, 1);
            {
                NotificationManager notificationManager = getNotificationManager();
                notificationManager.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},-1989563515,1497362968), NotificationChannel.class).invoke(notificationManager, fourthChannel);
            }

            NotificationChannel fifthChannel = new NotificationChannel(
                    StringDecoder.decodeBytesKeyE(-306403233,new byte[]{},-337757958,-278076659),
                    StringDecoder.decodeBytesKeyI(-1454424566,new byte[]{},-1137427011,-126419880,-511407872),
                    NotificationManager.IMPORTANCE_HIGH);
            fifthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyL(680157443,221323765,-399920854,-1341328220,new byte[]{}), boolean.class).invoke(fifthChannel, true);
            fifthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1162187985,711224182,new byte[]{},640462472,-668480113), int.class).invoke(fifthChannel, 0xFF888888);
            fifthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyE(-620474504,new byte[]{},-1803173707,130255623), boolean.class).invoke(fifthChannel, true);
            fifthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyK(578044163,-948877072,1297803342,new byte[]{},-1563664984), int.class).invoke(fifthChannel, 1);
            {
                NotificationManager notificationManager = getNotificationManager();
                notificationManager.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},-1989563515,1497362968), NotificationChannel.class).invoke(notificationManager, fifthChannel);
            }

            // This is the last channel. After it is registered, the method returns and the
            // constructor finishes.
            NotificationChannel sixthChannel = new NotificationChannel(
                    StringDecoder.decodeBytesKeyG(1004957787,969772350,-947734889,new byte[]{}),
                    StringDecoder.decodeBytesKeyG(-1687829302,1507754450,-1939745159,new byte[]{}),
                    NotificationManager.IMPORTANCE_HIGH);
            sixthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyL(680157443,221323765,-399920854,-1341328220,new byte[]{}), boolean.class).invoke(sixthChannel, true);
            sixthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1162187985,711224182,new byte[]{},640462472,-668480113), int.class).invoke(sixthChannel, 0xFF00FFFF);
            sixthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyE(-620474504,new byte[]{},-1803173707,130255623), boolean.class).invoke(sixthChannel, true);
            sixthChannel.getClass().getMethod(StringDecoder.decodeBytesKeyK(578044163,-948877072,1297803342,new byte[]{},-1563664984), int.class).invoke(sixthChannel, 1);
            {
                NotificationManager notificationManager = getNotificationManager();
                notificationManager.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},-1989563515,1497362968), NotificationChannel.class).invoke(notificationManager, sixthChannel);
            }
        }
    }

    /**
     * Chooses between two launcher drawables by comparing a parsed decoded number with a fixed
     * threshold. The other arguments go to showNotificationWithIcon unchanged.
     */
    public void showNotification(String title, String content, Intent intent, int notification_id, String myChannelId) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LogHelper.logDebugWithTag(TAG,StringDecoder.decodeBytesKeyC(580397660,1759981070,new byte[]{}));
        showNotificationWithIcon(title, content, Integer.parseInt(StringDecoder.decodeBytesKeyE(2117650239,new byte[]{}, 988305565,119864346)) > 2131231564 ?
                R.drawable.ic_launcher_background : R.drawable.ic_launcher, intent, notification_id, myChannelId);
    }

    /**
     * Builds a log line, a PendingIntent and a NotificationCompat notification, then posts the
     * notification under notification_id. Only failures from build and notify are caught;
     * reflective errors before that propagate to the caller. Posting again with the same
     * notification_id replaces the earlier notification, as NotificationManager does for a
     * repeated id.
     */
    public void showNotificationWithIcon(String title, String content, int icon, Intent intent, int notification_id, String myChannelId) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String tag = TAG;
        StringBuilder logBuilder = new StringBuilder();
        // The debug line is built by calling the same decoded one-String StringBuilder method
        // twice, first with this prefix and then with myChannelId. The builder returned by each
        // call is used for the next call.
        String prefix = StringDecoder.decodeBytesKeyF(574794337,-1211820706,new byte[]{},-1905509683);
        Class<?> builderClass = logBuilder.getClass();
        String methodName = StringDecoder.decodeBytesKeyL(1500996254,965101585,-1501638541,-40703492,new byte[]{});
        Integer boxedOne = 1;
        Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1669179469,-1407884907,new byte[]{},1109306754)) > 0 ? 1 : 0];
        parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1291604107,293092066,-1972585136,new byte[]{},684883378)) > 1 ? 1 : 0] = String.class;
        Method method = builderClass.getMethod(methodName, parameterTypes);
        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1669179469,-1407884907,new byte[]{},1109306754)) > 0 ? 1 : 0];
        arguments[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1291604107,293092066,-1972585136,new byte[]{},684883378)) > 1 ? 1 : 0] = prefix;
        StringBuilder prefixedBuilder = (StringBuilder) method.invoke(logBuilder, arguments);
        Class<?> prefixedClass = prefixedBuilder.getClass();
        String secondMethodName = StringDecoder.decodeBytesKeyL(1500996254,965101585,-1501638541,-40703492,new byte[]{});
        Class<?>[] secondParameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1669179469,-1407884907,new byte[]{},1109306754)) > 0 ? 1 : 0];
        secondParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1291604107,293092066,-1972585136,new byte[]{},684883378)) > 1 ? 1 : 0] = String.class;
        Method secondMethod = prefixedClass.getMethod(secondMethodName, secondParameterTypes);
        Object[] secondArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1669179469,-1407884907,new byte[]{},1109306754)) > 0 ? 1 : 0];
        secondArguments[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1291604107,293092066,-1972585136,new byte[]{},684883378)) > 1 ? 1 : 0] = myChannelId;
        StringBuilder channelBuilder = (StringBuilder) secondMethod.invoke(prefixedBuilder, secondArguments);
        // This final no-argument lookup matches only when the index expression yields 0, which
        // makes the Class and Object arrays empty. A length of 1 would leave a null element in
        // each array.
        LogHelper.logDebugWithTag(tag,
                (String) channelBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(524250711,new byte[]{},550819281),
                                new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1291604107,293092066,-1972585136,new byte[]{},684883378)) > 1 ? 1 : 0])
                        .invoke(channelBuilder,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1291604107,293092066,-1972585136,new byte[]{},684883378)) > 1 ? 1 : 0]));
        Context applicationContext = getApplicationContext();
        // Calls a static no-argument method on a class found by name, expects a Long, and narrows
        // it to int, which keeps only the low 32 bits. For example, 4294967297L becomes 1.
        int requestCode = (int) ((Long) Class.forName(StringDecoder.decodeBytesKeyB(1143759660,new byte[]{},-2073279017))
                .getMethod(StringDecoder.decodeBytesKeyC(1333641893,-839838385,new byte[]{}))
                .invoke(null)).longValue();
        // A static factory is looked up by name with the parameters (Context, int, Intent, int)
        // and invoked with a null receiver. The last argument is the constant 1073741824, which
        // equals 1 << 30.
        PendingIntent pendingIntent = (PendingIntent) Class.forName(StringDecoder.decodeBytesKeyI(-669127951,new byte[]{},1629900573,-1305018312,1494912754))
                .getMethod(StringDecoder.decodeBytesKeyB(-2007322095,new byte[]{},1324844101), Context.class, int.class, Intent.class, int.class)
                .invoke(null, applicationContext, requestCode, intent, 1073741824);
        // On API 26 and later, the channel id is passed to the builder and should name a channel
        // registered in the constructor. Below that level, the single-argument constructor is used
        // and myChannelId only appears in the log.
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), myChannelId);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        // Each setter is looked up on builder's class and invoked on builder itself. The returned
        // references are not read again, except in the API 21 block, and builder is the object
        // that gets built before notify.
        NotificationCompat.Builder withIcon = (NotificationCompat.Builder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(1939823629,new byte[]{},2107814245,-1159626573), int.class).invoke(builder, icon);
        NotificationCompat.Builder withTitle = (NotificationCompat.Builder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(23684226,-2062253582,new byte[]{},1701459849), CharSequence.class).invoke(builder, title);
        NotificationCompat.Builder withContent = (NotificationCompat.Builder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},785071492,-1012369474), CharSequence.class).invoke(builder, content);
        // Uses the same static source as the request code, but keeps the full long value and
        // passes it to a decoded method with a long parameter.
        long currentValue = (Long) Class.forName(StringDecoder.decodeBytesKeyB(1143759660,new byte[]{},-2073279017))
                .getMethod(StringDecoder.decodeBytesKeyC(1333641893,-839838385,new byte[]{}))
                .invoke(null);
        NotificationCompat.Builder withTime = (NotificationCompat.Builder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(1870119385,1061442192,new byte[]{}), long.class).invoke(builder, currentValue);
        NotificationCompat.Builder withFlag = (NotificationCompat.Builder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(-602112653,764791630,-756538692,new byte[]{}), boolean.class).invoke(builder, true);
        NotificationCompat.Builder withIntValue = (NotificationCompat.Builder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},-1665333003,1395102672,-2033190406), int.class).invoke(builder, -1);
        // Runs only on API 21 and later. These three calls chain on the returned builders, and
        // boxedOne, an Integer, is unboxed by reflection into the int parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String stringValue = StringDecoder.decodeBytesKeyI(613468991,new byte[]{},-2065698374,1142454941,-761154801);
            NotificationCompat.Builder withString = (NotificationCompat.Builder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(586284659,new byte[]{},-1821394148), String.class).invoke(builder, stringValue);
            NotificationCompat.Builder withFirstValue = (NotificationCompat.Builder) withString.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(821638542,150876675,new byte[]{},541129750,1369555392), int.class).invoke(withString, boxedOne);
            NotificationCompat.Builder withSecondValue = (NotificationCompat.Builder) withFirstValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},-746773527,-875087210), int.class).invoke(withFirstValue, boxedOne);
        }
        // The PendingIntent is attached last, after all the other options.
        NotificationCompat.Builder withIntent = (NotificationCompat.Builder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(-1013024541,-908786389,new byte[]{}), PendingIntent.class).invoke(builder, pendingIntent);
        try {
            // Uses the cached field set in the constructor rather than the getter. build reads
            // every option that the calls above set on builder.
            notificationManager.notify(notification_id, builder.build());
        } catch (Exception e) {
            // The error text is a decoded prefix plus the result of a decoded no-argument String
            // method on the exception, joined through the same StringBuilder method as the debug
            // line. Reflective failures inside this handler are not caught and leave the method.
            String errorTag = TAG;
            StringBuilder errorBuilder = new StringBuilder();
            String errorPrefix = StringDecoder.decodeBytesKeyL(-180970251,440151958,-1450956883,-1605556790,new byte[]{});
            StringBuilder prefixedError = (StringBuilder) errorBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1500996254,965101585,-1501638541,-40703492,new byte[]{}), String.class).invoke(errorBuilder, errorPrefix);
            String exceptionText = (String) e.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},1676644903,983312070)).invoke(e);
            StringBuilder fullError = (StringBuilder) prefixedError.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1500996254,965101585,-1501638541,-40703492,new byte[]{}), String.class).invoke(prefixedError, exceptionText);
            LogHelper.logErrorWithTag(errorTag,
                    (String) fullError.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyB(524250711,new byte[]{},550819281))
                            .invoke(fullError));
        }
    }

}
