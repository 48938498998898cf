/*
 * Turns an uncaught exception into a notification and then runs a few final static calls. The
 * throwable is handed a PrintWriter over a StringWriter, and the resulting text is passed along
 * with a chain of one-String calls. That chain also takes decoded labels and Build fields, each
 * field followed by a shared separator. An intent for ExceptionReportActivity carries an extra
 * taken from the first builder. It is wrapped through a TaskStackBuilder into a PendingIntent and
 * posted via the NotificationManager. Every method name comes from StringDecoder and is resolved
 * by reflection, so a wrong name fails only at run time.
 */
package com.solnoren.liivtalk.base.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.solnoren.liivtalk.messenger.activity.ExceptionReportActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;

import unnamed.NotificationHelper;
import unnamed.StringDecoder;

/**
 * Handles crashes only once installed as a thread's handler. The stored application is used for
 * one thing; the context for the notification and intent comes from
 * CommonApplication.getAppContext().
 */
class CrashHandler implements Thread.UncaughtExceptionHandler
{
    /**
     * Read only when fetching the notification manager service.
     */
    final CommonApplication application;

    CrashHandler(CommonApplication application)
    {
        this.application = application;
    }

    /**
     * Runs on the thread that threw. Every step sits in one try, so the first failure skips all
     * later steps, including posting the notification and the closing static calls. That failure
     * can come from parsing, decoding, lookup, a cast or an invocation.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // Decoded once and passed after each Build field, so every field ends with the same
            // text.
            String separator = StringDecoder.decodeBytesKeyD(new byte[]{-111}, 1404138410, -1119301203, -667041847);
            // Class.newInstance runs the public no-argument constructor; anything it throws lands
            // in the catch below.
            StringWriter stringWriter = (StringWriter) StringWriter.class.newInstance();
            // The PrintWriter wraps stringWriter, so whatever the throwable's method prints
            // through it can be read back from stringWriter further down.
            PrintWriter printWriter = (PrintWriter) PrintWriter.class.getConstructor(
                    Writer.class)
                    .newInstance(
                            stringWriter);
            // Looked up on the runtime class of e, so getMethod also finds a public method
            // inherited from a superclass.
            Class<?> throwableClass = e.getClass();
            String writeMethodName = StringDecoder.decodeBytesKeyG(1841537248, -1010677945, -1202234333, new byte[]{});
            // Parameter and argument arrays are sized and indexed from decoded values
            Class[] writeParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1175604723, -814331806, new byte[]{}, 99457925)) > 0 ? 1 : 0];
            // For this slot to hold PrintWriter, the array needs length 1 and index 0. That means
            // the first decoded integer must be above 0 and the second at most 1. With length 0,
            // or with length 1 and index 1, the store throws ArrayIndexOutOfBoundsException and
            // the handler stops here. Integer.parseInt throws NumberFormatException if a decoded
            // text is not a base-10 integer.
            writeParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1526626288, 674229347, 13580076, new byte[]{}, 520934558)) > 1 ? 1 : 0] = PrintWriter.class;
            // getMethod matches only a public method whose parameter list equals
            // writeParameterTypes exactly; otherwise it throws NoSuchMethodException.
            Method writeMethod = throwableClass.getMethod(writeMethodName, writeParameterTypes);
            // Sized and indexed by the same two decoded integers as the parameter array, so the
            // argument count always matches the signature that was looked up.
            Object[] writeArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1175604723, -814331806, new byte[]{}, 99457925)) > 0 ? 1 : 0];
            writeArguments[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1526626288, 674229347, 13580076, new byte[]{}, 520934558)) > 1 ? 1 : 0] = printWriter;
            // Invoked on e itself; any return value is dropped and the printed text stays in
            // stringWriter.
            writeMethod.invoke(e, writeArguments);

            // The first one-String call below runs on this builder, and the intent extra later
            // reads from this same object.
            StringBuilder stringBuilder = (StringBuilder) StringBuilder.class.newInstance();
            // The first string passed, ahead of the throwable's text.
            String prefix = StringDecoder.decodeBytesKeyJ(869768800, 1938161010, new byte[]{}, 1247294787, 1480050590);
            Class<?> builderClass = stringBuilder.getClass();
            // Every later one-String call uses this name. Each result is cast to StringBuilder, so
            // the method must return one or the cast throws ClassCastException.
            String builderMethodName = StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359);
            Class[] builderParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1175604723, -814331806, new byte[]{}, 99457925)) > 0 ? 1 : 0];
            builderParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1526626288, 674229347, 13580076, new byte[]{}, 520934558)) > 1 ? 1 : 0] = String.class;
            // Found once here, but each later step repeats the getMethod lookup instead of reusing
            // builderMethod.
            Method builderMethod = builderClass.getMethod(builderMethodName, builderParameterTypes);
            Object[] builderArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1175604723, -814331806, new byte[]{}, 99457925)) > 0 ? 1 : 0];
            builderArguments[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1526626288, 674229347, 13580076, new byte[]{}, 520934558)) > 1 ? 1 : 0] = prefix;

            // The returned builder becomes exceptionDetailMessage, and every later call runs on
            // whatever this returns.
            StringBuilder exceptionDetailMessage = (StringBuilder) builderMethod.invoke(stringBuilder, builderArguments);

            // Both arrays here take their length from the second decoded integer. Under the
            // condition traced above (at most 1) they are empty, so a no-argument public method of
            // StringWriter is invoked and its result cast to String.
            String writerText = (String) stringWriter.getClass().getMethod(StringDecoder.decodeBytesKeyG(-930741252, 1065045211, -1283714337, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1526626288, 674229347, 13580076, new byte[]{}, 520934558)) > 1 ? 1 : 0])
                    .invoke(
                            stringWriter,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1526626288, 674229347, 13580076, new byte[]{}, 520934558)) > 1 ? 1 : 0]);

            // Passes the pieces in a fixed order. First comes the writer text, then two decoded
            // strings. Then come eight pairs of a decoded label and a Build field, each pair
            // followed by separator.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class).invoke(
                            exceptionDetailMessage,
                            writerText);
            // First of the two decoded strings between the throwable's text and the first Build
            // field.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            StringDecoder.decodeBytesKeyE(322352466, new byte[]{}, 697384936, 1158036272));
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            StringDecoder.decodeBytesKeyK(-1176911509, -998395364, 310686601, new byte[]{}, -1542213507));
            // Build fields are static values filled in by the platform; each one goes in as
            // returned.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            Build.BRAND);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            separator);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            StringDecoder.decodeBytesKeyH(new byte[]{}, -920437513, 2073216159, 997687487, 485576602));
            // Build.DEVICE, the device name, follows its own decoded label.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            Build.DEVICE);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            separator);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            StringDecoder.decodeBytesKeyF(302078209, -1445991241, new byte[]{}, -220820322));
            // Build.MODEL, the end-user model name.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            Build.MODEL);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            separator);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            StringDecoder.decodeBytesKeyB(548435857, new byte[]{}, 2000917443));
            // Build.ID, the build identifier.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            Build.ID);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            separator);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            StringDecoder.decodeBytesKeyI(1332126228, new byte[]{}, 1281454384, 635667488, 207681084));
            // Build.PRODUCT, the overall product name.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class).invoke(
                            exceptionDetailMessage,
                            Build.PRODUCT);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            separator);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            StringDecoder.decodeBytesKeyA(new byte[]{}, -946752072, -904192299));
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(
                            StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}
                                    , -1238193871, -253290359), String.class
                    ).invoke(
                            exceptionDetailMessage,
                            StringDecoder.decodeBytesKeyD(new byte[]{}, -2053303543, -17202129, -689973809));
            // String form of the API level; Build.VERSION.SDK_INT holds the same number as an int.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            Build.VERSION.SDK);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                    exceptionDetailMessage,separator);
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(
                    StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class).invoke(
                    exceptionDetailMessage,
                    StringDecoder.decodeBytesKeyA(new byte[]{}, 1802454268, -2042041800));
            // The user-visible release string of the OS.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            Build.VERSION.RELEASE);

            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
            .invoke(exceptionDetailMessage,separator);

            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            StringDecoder.decodeBytesKeyC(1350211513, -1804879489, new byte[]{}));
            // The build's incremental value, the last device field passed.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            Build.VERSION.INCREMENTAL);
            // A separator follows the last field as well, matching every earlier field.
            exceptionDetailMessage=(StringBuilder) StringBuilder.class.getMethod(StringDecoder.decodeBytesKeyJ(1020353908, -1983832889, new byte[]{}, -1238193871, -253290359), String.class)
                    .invoke(
                            exceptionDetailMessage,
                            separator);

            // Built on the app context rather than the stored application; the two decoded strings
            // go to NotificationHelper as they are.
            NotificationCompat.Builder builder = NotificationHelper.buildNotification(
                    CommonApplication.getAppContext(),
                    StringDecoder.decodeBytesKeyK(
                            329482621, -1846465089, -936983676, new byte[]{}, -512965590),
                    StringDecoder.decodeBytesKeyD(new byte[]{},
                            -1113403813,
                            -1652458401, -916554484
                    )
                    );
            // The return is cast back to NotificationCompat.Builder and reassigned, so later calls
            // use the returned object. PRIORITY_MAX is the highest compat priority value.
            builder=(NotificationCompat.Builder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(549893623, -2090933883, new byte[]{}, 555303194, -948303164), int.class).invoke(
                    builder,
                    NotificationCompat.PRIORITY_MAX
            );

            // Same pattern with a one-int method and -1; a non-Builder return would throw
            // ClassCastException at the cast.
            builder=(NotificationCompat.Builder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-999912810, 71380131, new byte[]{}, -542712842, -909191741), int.class).invoke(
                    builder,
                    -1
            );

            // Explicit intent naming ExceptionReportActivity inside this app.
            Intent intent = new Intent(
                    CommonApplication.getAppContext(),
                    ExceptionReportActivity.class
            );

            // Decoded once and used as the extra's key; reading the extra back requires this same
            // key.
            final String extraKey = StringDecoder.decodeBytesKeyG(-266893430, -8248089, -2079191944, new byte[]{});
            // Read from stringBuilder, the builder created before the first one-String call. It
            // uses the same decoded no-argument name as on stringWriter.
            final Object idExceptionMessage = stringBuilder.getClass()
                    .getMethod(
                            StringDecoder.decodeBytesKeyG(-930741252, 1065045211, -1283714337, new byte[]{})
                    ).invoke(stringBuilder);

            // Looked up with two String parameters. idExceptionMessage is typed Object, so invoke
            // throws IllegalArgumentException unless it is a String or null.
            intent.getClass()
                    .getMethod(
                                    StringDecoder.decodeBytesKeyK(-1120297090, 1181569513, -539260771, new byte[]{}, -609913042), String.class, String.class)
                            .invoke(
                                    intent,
                                    extraKey,
                                    idExceptionMessage
                            );


            final Context idContext = CommonApplication.getAppContext();
            // Class.forName loads the class by its decoded name. The static method is invoked with
            // a null receiver and the context, and its result must be an androidx TaskStackBuilder
            // or the cast fails.
            TaskStackBuilder idTaskStackBuilder = (TaskStackBuilder) Class.forName(
                    StringDecoder.decodeBytesKeyK(1388372153, -1560610679, -1685215279, new byte[]{}, 590591546))
                    .getMethod(
                            StringDecoder.decodeBytesKeyF(-1670503978, 903223009, new byte[]{}, 1310631596),
                            Context.class).invoke(null,idContext);

            // The intent is added before the PendingIntent is requested, so the request that
            // follows already includes it.
            idTaskStackBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1116473464, -311218876, -1083766102, -1604107220,
                            new byte[]{}), Intent.class)
                    .invoke(idTaskStackBuilder,intent);


            // Request code 0 is fixed. With FLAG_UPDATE_CURRENT, a matching PendingIntent from an
            // earlier post is kept, but its extras are replaced by this intent's.
            Object pendingIntent = idTaskStackBuilder.getClass().getMethod(
                    StringDecoder.decodeBytesKeyE(1412390689, new byte[]{}, -1305892955, -952314370),
                        int.class, int.class).invoke(idTaskStackBuilder,
                    0,PendingIntent.FLAG_UPDATE_CURRENT);
            // The return is not reassigned; the call is made on builder itself.
            builder.getClass().getMethod(
                    StringDecoder.decodeBytesKeyB(263533546, new byte[]{}, -682007980),
                        PendingIntent.class).invoke(
                    builder,
                    pendingIntent
            );


            // The decoded service name must yield a NotificationManager or the cast throws. A null
            // result would make the getClass call below throw NullPointerException.
            NotificationManager notificationManager = (NotificationManager) application.getSystemService(
                    StringDecoder.decodeBytesKeyL(865813188, -454866276, -1962268761, -873728075,
                            new byte[]{}));

            // Invoked with no arguments; the object it returns is passed where the next lookup
            // expects a Notification parameter.
            Object notification = builder.getClass().getMethod(
                    StringDecoder.decodeBytesKeyI(-39461307, new byte[]{}, -1597181708, -534486570,
                            -940600643)
            ).invoke(builder);



            // Posts with the fixed id 0 and the object built above.
            notificationManager.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 4937591, 30452898, 986271426,
                    1339257306),
                        int.class,Notification.class).invoke(
                    notificationManager,
                    0,
                    notification
            );

            // An int from a no-argument static method of a decoded class; a null result would
            // throw NullPointerException when unboxed.
            int value=(Integer)Class.forName(
                    StringDecoder.decodeBytesKeyI(828212622, new byte[]{}, -1049348453, -44650410, -906772531
                    )
            ).getMethod(
                    StringDecoder.decodeBytesKeyK(-2099847720, -924830798, -301537277, new byte[]{}, -1233280986)).invoke(null);
            // Passes that int straight to a one-int static method of the same class, again with a
            // null receiver.
            Class.forName(
                    StringDecoder.decodeBytesKeyI(828212622, new byte[]{}, -1049348453, -44650410, -906772531
                    )
            ).getMethod(
                    StringDecoder.decodeBytesKeyF(1189947335, 500485080, new byte[]{},759680248),int.class).invoke(
                    null,
                    value
                    );

            // Last step: a one-int static method of another decoded class, called with 10. A
            // failure here goes through the same catch as every earlier step.
            Class.forName(
                    StringDecoder.decodeBytesKeyD(new byte[]{}, -305572646, -1664248469, 2125747007
                    )
            ).getMethod(
                    StringDecoder.decodeBytesKeyA(new byte[]{}, -164719144, 844178358),int.class).invoke(
                    null,10
            );



        }
        catch(Throwable throwable)
        {
            // Rethrows the caught throwable unchanged and unwrapped. The throw keyword only
            // satisfies the compiler, since sneakyThrow never returns. An exception leaving
            // uncaughtException is ignored by the JVM.
            throw sneakyThrow(throwable);
        }

    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is. javac infers
     * T as unchecked, so no throws clause is needed. The RuntimeException return type lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }
}
