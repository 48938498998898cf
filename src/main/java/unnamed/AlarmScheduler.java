/*
 * Sets and clears one alarm, due eight minutes after scheduling, using reflection with class,
 * method and string values decoded at run time by StringDecoder. scheduleAlarm and cancelAlarm
 * follow the same path. Each gets the AlarmManager from the stored context, builds an Intent with
 * the same decoded action, and wraps it in a PendingIntent with the shared static requestCode, so
 * a cancel addresses the PendingIntent that scheduling registered. The two methods differ in their
 * PendingIntent flags and in the final AlarmManager call.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AlarmScheduler {
    /**
     * Eight minutes. scheduleAlarm adds 480000 as its own long literal rather than reading this
     * field, so changing this value alone does not move the alarm.
     */
    public static final int alarmIntervalMs = 480000;
    public static final int shortAlarmIntervalMs = 420000;
    public static final int retryDelayMs = 1000;
    public static final int maxRetries = 8;
    public static final String tag = "";
    /**
     * Computed once at class load as the hash of a decoded string. Both methods pass it as the
     * PendingIntent request code, which is what ties a cancel to an earlier schedule.
     */
    private static final int requestCode = StringDecoder.decodeBytesKeyB(684737377, new byte[]{}, -1102320417).hashCode();
    private Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    // Obtains the AlarmManager and sets a one-shot alarm through reflection.
    public void scheduleAlarm() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LogHelper.logDebugWithTag(tag, StringDecoder.decodeBytesKeyF(-1751922644, 425943266, -598721596, new byte[]{}));
        Context serviceContext = this.context;
        // The getter is resolved with getMethod on the context's runtime class, so it has to be a
        // public method taking one String.
        String serviceName = StringDecoder.decodeBytesKeyE(1075899981, new byte[]{}, -668601342, -736747077);
        Class contextClass = serviceContext.getClass();
        String serviceMethodName = StringDecoder.decodeBytesKeyH(new byte[]{}, -569883280, -1903353392, -1785049470, 490478182);
        // Array lengths and parameter slots come from decoded strings read with Integer.parseInt.
        // An unparsable string throws NumberFormatException, which is unchecked and not among the
        // declared exceptions.
        Class[] serviceParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1692654194, -597741981, -1635764760, 174242194)) > 0 ? 1 : 0];
        serviceParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(695315224, new byte[]{}, 83977182, 538920584)) > 1 ? 1 : 0] = String.class;
        Method serviceMethod = contextClass.getMethod(serviceMethodName, serviceParamTypes);
        Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1692654194, -597741981, -1635764760, 174242194)) > 0 ? 1 : 0];
        serviceArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(695315224, new byte[]{}, 83977182, 538920584)) > 1 ? 1 : 0] = serviceName;
        // The result is cast straight to AlarmManager, so a service of another type fails here
        // with ClassCastException.
        AlarmManager alarmManager = (AlarmManager) serviceMethod.invoke(serviceContext, serviceArgs);
        Intent intent = new Intent(StringDecoder.decodeBytesKeyK(849244196, 1521398762, -726710730, new byte[]{}, -386518535));
        Context intentContext = this.context;
        int code = AlarmScheduler.requestCode;
        // Flags are picked between 134217728 and 134217729 by comparing a decoded number with
        // 134217729. cancelAlarm uses a different pair.
        int flags = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1793109033, 227480984, 615663286, -1232504712, new byte[]{})) <= 134217729 ? 134217728 : 134217729;
        Class<?> pendingIntentClass = Class.forName(StringDecoder.decodeBytesKeyK(-350130041, 1758450822, 1026308823, new byte[]{}, -97399579));
        String factoryMethodName = StringDecoder.decodeBytesKeyB(1261692281, new byte[]{}, 582271041);
        // The invoke below passes context, request code, intent and flags in that order, so the
        // computed slots must match that order for getMethod to find the static factory.
        Class[] factoryParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1948021328, 314347205, -546481696, 901829745, new byte[]{})) > 5 ? 5 : 4];
        factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(695315224, new byte[]{}, 83977182, 538920584)) > 1 ? 1 : 0] = Context.class;
        factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1692654194, -597741981, -1635764760, 174242194)) > 0 ? 1 : 0] = int.class;
        factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1052948405, 1738256450, 38988561, new byte[]{}, 1538735972)) > 1 ? 2 : 1] = Intent.class;
        factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(2113416065, new byte[]{}, 436902197, 1069244452)) > 2 ? 3 : 2] = int.class;
        PendingIntent pendingIntent = (PendingIntent) pendingIntentClass.getMethod(factoryMethodName, factoryParamTypes).invoke(null, intentContext, code, intent, flags);
        // The trigger time is a Long from a static no-argument method on a decoded class, plus
        // 480000 ms. For example, a result of 1000000 gives 1480000.
        long triggerAtMillis = (Long) Class.forName(StringDecoder.decodeBytesKeyL(527514020, 818908121, 1014562902, 719926712, new byte[]{}))
                .getMethod(StringDecoder.decodeBytesKeyC(-1449670207, -768115865, new byte[]{}))
                .invoke(null) + 480000L;
        // Looked up as (int, long, PendingIntent) and called with type 0, the computed trigger
        // time and the PendingIntent built above.
        alarmManager.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1791295885, -1186692471, 1993916610), int.class, long.class, PendingIntent.class)
                .invoke(alarmManager, 0, triggerAtMillis, pendingIntent);
    }

    // Obtains the AlarmManager and cancels the matching pending intent through reflection.
    public void cancelAlarm() {
        // All steps share one try block, so any failure, checked or not, leaves through
        // sneakyThrow even though the method declares no exceptions.
        try {
            LogHelper.logDebugWithTag(tag, StringDecoder.decodeBytesKeyK(2069028825, -1953219846, -1707496552, new byte[]{}, 868234128));
            Context serviceContext = this.context;
            String serviceName = StringDecoder.decodeBytesKeyE(1075899981, new byte[]{}, -668601342, -736747077);
            Class contextClass = serviceContext.getClass();
            String serviceMethodName = StringDecoder.decodeBytesKeyH(new byte[]{}, -569883280, -1903353392, -1785049470, 490478182);
            Class[] serviceParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1692654194, -597741981, -1635764760, 174242194)) > 0 ? 1 : 0];
            serviceParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(695315224, new byte[]{}, 83977182, 538920584)) > 1 ? 1 : 0] = String.class;
            Method serviceMethod = contextClass.getMethod(serviceMethodName, serviceParamTypes);
            Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1692654194, -597741981, -1635764760, 174242194)) > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(695315224, new byte[]{}, 83977182, 538920584)) > 1 ? 1 : 0] = serviceName;
            AlarmManager alarmManager = (AlarmManager) serviceMethod.invoke(serviceContext, serviceArgs);
            Intent intent = new Intent(StringDecoder.decodeBytesKeyK(849244196, 1521398762, -726710730, new byte[]{}, -386518535));
            Context intentContext = this.context;
            int code = AlarmScheduler.requestCode;
            // This pair is 268435456 and 268435455, chosen by comparing a decoded number with
            // 268435455.
            int flags = Integer.parseInt(StringDecoder.decodeBytesKeyL(1075505822, -489057565, -452751465, 1392468880, new byte[]{})) > 268435455 ? 268435456 : 268435455;
            Class<?> pendingIntentClass = Class.forName(StringDecoder.decodeBytesKeyK(-350130041, 1758450822, 1026308823, new byte[]{}, -97399579));
            String factoryMethodName = StringDecoder.decodeBytesKeyB(1261692281, new byte[]{}, 582271041);
            Class[] factoryParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1948021328, 314347205, -546481696, 901829745, new byte[]{})) > 3 ? 4 : 3];
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(695315224, new byte[]{}, 83977182, 538920584)) > 1 ? 1 : 0] = Context.class;
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1692654194, -597741981, -1635764760, 174242194)) > 0 ? 1 : 0] = int.class;
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1052948405, 1738256450, 38988561, new byte[]{}, 1538735972)) > 3 ? 3 : 2] = Intent.class;
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(2113416065, new byte[]{}, 436902197, 1069244452)) > 2 ? 3 : 2] = int.class;
            PendingIntent pendingIntent = (PendingIntent) pendingIntentClass.getMethod(factoryMethodName, factoryParamTypes).invoke(null, intentContext, code, intent, flags);
            // The cancel method is looked up with a single PendingIntent parameter and is given
            // the one just rebuilt.
            alarmManager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(1856935, 1202269127, 1759255036, new byte[]{}, 1048212906), PendingIntent.class)
                    .invoke(alarmManager, pendingIntent);
        } catch (Throwable e) {
            // The call never returns normally. Writing it as a throw satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged
        // without being wrapped.
        throw (T) throwable;
    }
}
