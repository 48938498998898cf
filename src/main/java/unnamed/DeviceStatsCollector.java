/*
 * Collects device, app and network attributes into a SessionTrackerLog, saves several of them in
 * SharedPreferences, and submits the log through AppTracker after results from the two ad-ID tasks
 * have been recorded. collectDeviceInfo fills most log fields directly. It then installs listener
 * and callback and hands two Runnable tasks, built by startAdIdLookup and
 * startAdIdLookupWithCallback, to a static runner reached through reflection. Each handler adds to
 * requestCount and calls recordValue, which stores the value in one of two log fields by column
 * name. When requestCount equals requestLimit, recordValue resets the count, processes the log and
 * tracks it. Most library calls, keys and log texts go through reflection using names produced by
 * StringDecoder, so a decoded name that matches no real member shows up at run time as
 * NoSuchMethodException or ClassNotFoundException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.TimeZone;

public class DeviceStatsCollector {

    /**
     * Connection labels returned by getDeviceType: PRIMARY when DeviceInfo.isWifiConnected is
     * true, SECONDARY for isMobileNetworkConnected, TERTIARY for isWimaxConnected; each is decoded
     * once at class initialization.
     */
    private static final String DEVICE_TYPE_PRIMARY = StringDecoder.decodeBytesKeyE(
            1728459042,
            new byte[]{  },
            1556870247,
            1735983142
    );
    private static final String DEVICE_TYPE_SECONDARY = StringDecoder.decodeBytesKeyG(
            -1410289951,
            862541707,
            -1618343621,
            new byte[]{  }
    );
    private static final String DEVICE_TYPE_TERTIARY = StringDecoder.decodeBytesKeyH(
            new byte[]{  },
            1773679674,
            2128398715,
            -1824421260,
            465969128
    );
    /**
     * Fallback label getDeviceType returns when none of the three DeviceInfo checks passes.
     */
    private static final String DEVICE_TYPE_UNKNOWN = StringDecoder.decodeBytesKeyA(
            new byte[]{  },
            -132427626,
            380281024
    );
    /**
     * Filled field by field by collectDeviceInfo and recordValue. It is assigned only in the
     * constructor, so the same instance is processed and passed to AppTracker in every round, and
     * later rounds keep the values already set.
     */
    private SessionTrackerLog deviceInfo;
    private Context context;
    /**
     * Read and written by collectDeviceInfo and by the callback it installs; the constructor also
     * passes it to the SessionTrackerLog.
     */
    SharedPreferences preferences;

    /**
     * Number of counted results that triggers a submission. If each handler adds one, the first
     * result leaves requestCount at 1 and the second brings it to 2, matching this limit.
     */
    private int requestLimit = 2;
    /**
     * Raised by the two handlers before they call recordValue, and reset to zero inside
     * recordValue once it equals requestLimit. The increment itself happens in the handlers,
     * outside the synchronized method.
     */
    int requestCount = 0;

    /**
     * The startAdIdLookup task reads this field when it runs, not when the task is built, so it
     * must be assigned before that lookup starts; whichever handler is stored at run time is the
     * one called.
     */
    AdIdListener listener;

    /**
     * Only stores the inputs and creates the log; nothing is collected until collectDeviceInfo is
     * called.
     */
    public DeviceStatsCollector(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.deviceInfo = new SessionTrackerLog(preferences);
    }

    /**
     * Stores one handler result in the shared log and submits the log when the counter reaches the
     * limit. It is synchronized on this collector, so the field write, counter test and reset of
     * two calls cannot interleave. Callers must raise requestCount first, because the value read
     * here decides whether this call submits.
     */
    final synchronized void recordValue(String column, String value) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Debug tag; the same decoded call supplies the tag for the other log lines in
		// recordValue, getScreenSize and the token branch of collectDeviceInfo.
		String string = StringDecoder.decodeBytesKeyI(
				487640984,
				new byte[]{  },
				1111711248,
				589878104,
				1399598635
		);
		StringBuilder localStringBuilder10 = new StringBuilder();

		String string2 = StringDecoder.decodeBytesKeyD(
				new byte[]{  },
				-1456922976,
				1063783010,
				-1977272038
		);
		// Parameter-type array for a one-argument lookup. Its length comes from one decoded number
		// and the slot written from another, so those numbers must give a length greater than the
		// slot index, or the store throws ArrayIndexOutOfBoundsException. The same rule holds for
		// every such array below.
		Class[] appendStringTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		appendStringTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = String.class;
		// Looks up a StringBuilder method by decoded name with the types above. Each result is
		// cast back to StringBuilder so the next step can chain on it, ending with a no-argument
		// call that yields the message text.
		Method localMethod6 = ((Class) localStringBuilder10.getClass()).getMethod(
				StringDecoder.decodeBytesKeyL(
						855186465,
						-1373093447,
						793314031,
						965799212,
						new byte[]{  }
				),
				appendStringTypes
		);
		Object[] oArray14 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		oArray14[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = string2;
		StringBuilder localStringBuilder11 = (StringBuilder) localMethod6.invoke(
				localStringBuilder10,
				oArray14
		);
		// Counter value placed into the debug message built by this chain.
		int n = this.requestCount;
		Class[] appendIntTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		appendIntTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = int.class;
		Method localMethod7 = ((Class) localStringBuilder11.getClass()).getMethod(
				StringDecoder.decodeBytesKeyL(
						855186465,
						-1373093447,
						793314031,
						965799212,
						new byte[]{  }
				),
				appendIntTypes
		);
		Object[] oArray15 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		oArray15[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = n;
		StringBuilder localStringBuilder12 = (StringBuilder) localMethod7.invoke(
				localStringBuilder11,
				oArray15
		);
		// No-argument lookup: the type array must come out with length zero, which needs the
		// decoded number to be at most 1. The same holds for every empty argument array in this
		// class.
		Method localMethod8 = ((Class) localStringBuilder12.getClass()).getMethod(
				StringDecoder.decodeBytesKeyG(
						-300645054,
						1473053313,
						-2031670848,
						new byte[]{  }
				),
				new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						2014422704,
						-1214825480,
						-762655666,
						-175752569
				)) > 1 ? 1 : 0]
		);
		Object[] oArray16 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0];
		String string3 = (String) localMethod8.invoke(
				localStringBuilder12,
				oArray16
		);
		// Logs the counter on every call, before the column is examined.
		LogHelper.logDebugWithTag(
				string,
				string3);
		// Hash of the column name, resolved like a string switch
		int n2 = (Integer) column.getClass().getMethod(
				StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						-570826557,
						1956111752,
						-1117251865,
						-1767987382
				)
		).invoke(column);
		// -1 means the column matched neither known name, so the second switch leaves the log
		// untouched.
		int n5 = -1;
		switch (n2) {
			// Different strings can share a hash, so each hash case is confirmed with an equality
			// call against a decoded name. A column whose hash matches but whose text differs
			// falls through with n5 still -1.
			case -1728745242:
				String string4 = StringDecoder.decodeBytesKeyD(
						new byte[]{  },
						1779963738,
						1326028150,
						1712588190
				);
				if ((Boolean) column.getClass().getMethod(
						StringDecoder.decodeBytesKeyG(
								791212398,
								-239089750,
								250689792,
								new byte[]{  }
						),
						Object.class
				).invoke(column, string4)) {
					n5 = 0;
				}
				break;
			case -1096713270:
				String string7 = StringDecoder.decodeBytesKeyI(
						-186008685,
						new byte[]{  },
						970209642,
						748961906,
						150087425
				);
				if ((Boolean) column.getClass().getMethod(
						StringDecoder.decodeBytesKeyG(
								791212398,
								-239089750,
								250689792,
								new byte[]{  }
						),
						Object.class
				).invoke(column, string7)) {
					n5 = 1;
				}
				break;
		}
		// 0 writes eventValue and 1 writes trackerName. Any other column is ignored, but it still
		// reaches the submission check below.
		switch (n5) {
			case 0: {
				this.deviceInfo.eventValue = value;
				break;
			}
			case 1: {
				this.deviceInfo.trackerName = value;
				break;
			}
			default: {
				break;
			}
		}
		// Exact equality: with requestLimit 2 and one added per result, the first result leaves
		// the count at 1 and returns, and the second reaches 2 and submits.
		if (this.requestCount == requestLimit) {
			// The reset happens before process and track, so an exception from either still leaves
			// the counter at zero for the next round.
			this.requestCount = 0;
			this.deviceInfo.process();
			// Passes the shared log instance itself; later recordValue calls keep writing into
			// this same object.
			AppTracker.getInstance().track(this.deviceInfo);
			String string5 = StringDecoder.decodeBytesKeyI(
					487640984,
					new byte[]{  },
					1111711248,
					589878104,
					1399598635
			);
			String string6 = StringDecoder.decodeBytesKeyJ(
					-451423798,
					-1818762893,
					new byte[]{  },
					-1120253631,
					-66193709
			);
			LogHelper.logDebugWithTag(
					string5,
					string6
			);
		}
	}

    /**
     * Produces an hour count by chaining three reflective calls: a static no-argument method of a
     * decoded class that yields a TimeZone, a no-argument Date method yielding a long, and a
     * TimeZone method that takes that long and returns an int. The int is then divided by 3600000
     * or 3599999.
     */
    @SuppressWarnings("deprecation")
    public static int getTimezoneOffsetHours() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Invoked with a null receiver, so the decoded member must be static.
        Method localMethod12 = Class.forName(StringDecoder.decodeBytesKeyG(
                -990934383,
                1216733081,
                790908082,
                new byte[]{  }
        )).getMethod(
                StringDecoder.decodeBytesKeyC(
                        344345411,
                        -494344896,
                        new byte[]{  }
                ),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(
                        new byte[]{  },
                        2014422704,
                        -1214825480,
                        -762655666,
                        -175752569
                )) > 1 ? 1 : 0]
        );
        Object[] oArray20 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(
                new byte[]{  },
                2014422704,
                -1214825480,
                -762655666,
                -175752569
        )) > 1 ? 1 : 0];
        TimeZone timeZone = (TimeZone) localMethod12.invoke(
                null,
                oArray20
        );
        // Taken once, so the TimeZone call below is evaluated for the moment this method runs.
        Date now = new Date();
        Method localMethod13 = ((Class) now.getClass()).getMethod(
                StringDecoder.decodeBytesKeyJ(
                        -1838965542,
                        -247139083,
                        new byte[]{  },
                        -614474740,
                        1780008481
                ),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(
                        new byte[]{  },
                        2014422704,
                        -1214825480,
                        -762655666,
                        -175752569
                )) > 1 ? 1 : 0]
        );
        Object[] oArray21 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(
                new byte[]{  },
                2014422704,
                -1214825480,
                -762655666,
                -175752569
        )) > 1 ? 1 : 0];
        long l = (Long) localMethod13.invoke(
                now,
                oArray21
        );
        Class[] offsetTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(
                -878945655,
                105159649,
                -926141558,
                -1712890050,
                new byte[]{  }
        )) > 0 ? 1 : 0];
        offsetTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(
                new byte[]{  },
                2014422704,
                -1214825480,
                -762655666,
                -175752569
        )) > 1 ? 1 : 0] = long.class;
        Method localMethod14 = ((Class) timeZone.getClass()).getMethod(
                StringDecoder.decodeBytesKeyK(
                        -1534019229,
                        1297657399,
                        1656542140,
                        new byte[]{  },
                        124293748
                ),
                offsetTypes
        );
        Object[] oArray22 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(
                -878945655,
                105159649,
                -926141558,
                -1712890050,
                new byte[]{  }
        )) > 0 ? 1 : 0];
        oArray22[Integer.parseInt(StringDecoder.decodeBytesKeyH(
                new byte[]{  },
                2014422704,
                -1214825480,
                -762655666,
                -175752569
        )) <= 1 ? 0 : 1] = l;
        int n3 = (Integer) localMethod14.invoke(
                timeZone,
                oArray22
        );
        int n4 = n3;
        // The divisor is 3600000 when the decoded number exceeds 3599999, otherwise 3599999.
        int n8 = Integer.parseInt(StringDecoder.decodeBytesKeyF(
                1623287910,
                -239226716,
                new byte[]{  },
                975312158
        )) > 3599999 ? 3600000 : 3599999;
        // Integer division truncates toward zero. With 3600000, 19800000 gives 5 and -12600000
        // gives -3, so fractional hours are dropped.
        return n4 / n8;
    }

    /**
     * Returns width and height of the default display joined by a decoded separator. It returns a
     * decoded default when the display is null or a NullPointerException is raised on the way.
     */
    @SuppressWarnings("deprecation")
    public static String getScreenSize(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String deviceScreenSize = StringDecoder.decodeBytesKeyO(
                1482297319,
                new byte[]{  },
                -38959438
        );
        try {
            // If getSystemService returns null, the call to getDefaultDisplay throws
            // NullPointerException, which the catch below turns into a log line and the default
            // result. A result of another type raises ClassCastException instead, which is not
            // caught.
            Display display = ((WindowManager) context.getSystemService(StringDecoder.decodeBytesKeyG(
                    2045836498,
                    320280890,
                    -1554894648,
                    new byte[]{  }
            ))).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // A null display leaves the default untouched and logs nothing.
            if (display != null) {
                display.getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                String string9 = StringDecoder.decodeBytesKeyL(
                        375471879,
                        -1900657966,
                        809662537,
                        -2031523555,
                        new byte[]{  }
                );
                int height = displayMetrics.heightPixels;
                // Concatenation converts the ints: 1080 and 2340 become "1080", then the
                // separator, then "2340".
                deviceScreenSize = width + string9 + height;
            }
        } catch (NullPointerException e) {
            // The message text comes from a no-argument method on the exception, found by decoded
            // name. If that lookup fails, the reflective exceptions this method declares propagate
            // instead of the default being returned.
            String string10 = StringDecoder.decodeBytesKeyI(
                    487640984,
                    new byte[]{  },
                    1111711248,
                    589878104,
                    1399598635
            );
            String string11 = StringDecoder.decodeBytesKeyO(
                    -2038441956,
                    new byte[]{  },
                    -1659554358
            );
            Method localMethod18 = ((Class) e.getClass()).getMethod(
                    string11,
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(
                            new byte[]{  },
                            2014422704,
                            -1214825480,
                            -762655666,
                            -175752569
                    )) > 1 ? 1 : 0]
            );
            Object[] oArray26 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(
                    new byte[]{  },
                    2014422704,
                    -1214825480,
                    -762655666,
                    -175752569
            )) > 1 ? 1 : 0];
            String string12 = (String) localMethod18.invoke(
                    e,
                    oArray26
            );
            LogHelper.logDebugWithTag(
                    string10,
                    string12
            );
        }
        return deviceScreenSize;
    }

    /**
     * Picks a label from the connection state. Checks run in the order Wi-Fi, mobile, WiMAX and
     * the first true one wins, so a device reporting both Wi-Fi and mobile gets PRIMARY.
     */
    public static String getDeviceType(Context context) {
        String deviceType = DEVICE_TYPE_UNKNOWN;
        if (DeviceInfo.isWifiConnected(context)) {
            deviceType = DEVICE_TYPE_PRIMARY;
        } else if (DeviceInfo.isMobileNetworkConnected(context)) {
            deviceType = DEVICE_TYPE_SECONDARY;
        } else if (DeviceInfo.isWimaxConnected(context)) {
            deviceType = DEVICE_TYPE_TERTIARY;
        }

        return deviceType;
    }

    /**
     * Returns the app's label text through the PackageManager, or a decoded fallback when the
     * package lookup throws NameNotFoundException.
     */
    public static String getAppName(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// PackageManager is fetched through a no-argument method found by decoded name on the
		// runtime class of context.
		Method localMethod2 = ((Class) context.getClass()).getMethod(
				StringDecoder.decodeBytesKeyF(
						-1471217152,
						-204057070,
						new byte[]{  },
						1904534251
				),
				new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						2014422704,
						-1214825480,
						-762655666,
						-175752569
				)) > 1 ? 1 : 0]
		);
		Object[] oArray27 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0];
		PackageManager packageManager = (PackageManager) localMethod2.invoke(
				context,
				oArray27
		);

		PackageInfo packageInfo;
		try {
			// The flags argument is 1 or 0 depending on a decoded number; only
			// NameNotFoundException is handled here.
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(),
					Integer.parseInt(StringDecoder.decodeBytesKeyH(
							new byte[]{  },
							2014422704,
							-1214825480,
							-762655666,
							-175752569
					)) > 1 ? 1 : 0
			);
		} catch (PackageManager.NameNotFoundException e) {
			// The exception's no-argument method is invoked only for its side effect, and its
			// result is discarded before the fallback is returned.
			String string2 = StringDecoder.decodeBytesKeyF(
					-1170388656,
					-1010414936,
					new byte[]{  },
					1395662725
			);
			Method localMethod4 = ((Class) e.getClass()).getMethod(
					string2,
					new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(
							new byte[]{  },
							2014422704,
							-1214825480,
							-762655666,
							-175752569
					)) > 1 ? 1 : 0]
			);
			Object[] oArray29 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(
					new byte[]{  },
					2014422704,
					-1214825480,
					-762655666,
					-175752569
			)) <= 1 ? 0 : 1];
			localMethod4.invoke(
					e,
					oArray29
			);
			// Fixed decoded fallback, returned without touching ApplicationInfo.
			return StringDecoder.decodeBytesKeyK(
					1446022494,
					-194781222,
					2032952675,
					new byte[0],
					1491551962
			);
		}

		ApplicationInfo applicationInfo = packageInfo.applicationInfo;
		Class[] labelTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		labelTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = PackageManager.class;
		// ApplicationInfo method taking a PackageManager and returning a CharSequence label.
		Method localMethod5 = ((Class) applicationInfo.getClass()).getMethod(
				StringDecoder.decodeBytesKeyD(
						new byte[]{  },
						-1322697882,
						-888656380,
						-2112175215
				),
				labelTypes
		);
		Object[] oArray30 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		oArray30[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = packageManager;
		CharSequence labelSequence = (CharSequence) localMethod5.invoke(
				applicationInfo,
				oArray30
		);
		// Converts the label to String through a no-argument method; the varargs invoke below
		// passes no arguments, so the type array must be empty.
		Method localMethod = ((Class) labelSequence.getClass()).getMethod(
				StringDecoder.decodeBytesKeyG(
						-300645054,
						1473053313,
						-2031670848,
						new byte[]{  }
				),
				new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						2014422704,
						-1214825480,
						-762655666,
						-175752569
				)) <= 1 ? 0 : 1]
		);
		return (String) localMethod.invoke(
				labelSequence
		);
	}

    /**
     * Sets the log fields that do not depend on the ad-ID tasks and mirrors the version name,
     * token, form-factor label and app name into SharedPreferences. It then installs the two
     * handlers and starts both lookups. Reflective failures propagate as the declared checked
     * exceptions, and anything already written to preferences stays written.
     */
    @SuppressWarnings("deprecation")
    public void collectDeviceInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.deviceInfo.deviceId = Build.VERSION.RELEASE;
        String appVersion = DeviceInfo.getVersionName(context);

		// Editor from a no-argument preferences method, then a two-String put, then a no-argument
		// call on the returned editor. The same three-step sequence repeats for each stored value
		// below.
		SharedPreferences.Editor editor = (SharedPreferences.Editor) this.preferences.getClass().getMethod(
				StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						-616700440,
						1349338638,
						1485874834,
						1864272250
				),
				new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						2014422704,
						-1214825480,
						-762655666,
						-175752569
				)) > 1 ? 1 : 0]
		).invoke(
				this.preferences,
				new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						2014422704,
						-1214825480,
						-762655666,
						-175752569
				)) > 1 ? 1 : 0]
		);
		String appVersionKey = StringDecoder.decodeBytesKeyI(
				-1274436173,
				new byte[]{  },
				665154693,
				916051180,
				1404038086
		);
		// Two-slot type array for the put call. The length is 2 or 1 by a decoded number and the
		// slots are picked by other decoded numbers, so they must yield length 2 with distinct
		// indexes 0 and 1.
		Class[] putTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(
				new byte[]{  },
				-693534076,
				1439561582,
				-434244269
		)) > 1 ? 2 : 1];
		putTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = String.class;
		putTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0] = String.class;
		Method putMethod = editor.getClass().getMethod(
				StringDecoder.decodeBytesKeyE(
						2095876394,
						new byte[]{  },
						-844846160,
						1987274446
				),
				putTypes
		);
		// Length is 3 or 2 by a decoded number and must be 2 to match the two-parameter put. The
		// key must land in index 0 and the version in index 1.
		Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(
				new byte[]{  },
				-693534076,
				1439561582,
				-434244269
		)) > 3 ? 3 : 2];
		putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = appVersionKey;
		putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0] = appVersion;
		SharedPreferences.Editor editor1 = (SharedPreferences.Editor) putMethod.invoke(editor, putArgs);
		editor1.getClass().getMethod(
				StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						-2077420665,
						1781625822,
						-335457133,
						-931072951
				),
				new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						2014422704,
						-1214825480,
						-762655666,
						-175752569
				)) > 1 ? 1 : 0]
		).invoke(
				editor1,
				new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						2014422704,
						-1214825480,
						-762655666,
						-175752569
				)) > 1 ? 1 : 0]
		);

		// Computed after the preference write, so a reflective failure here leaves the version
		// name already stored.
		int timezoneOffset = getTimezoneOffsetHours();
		// A static method of a decoded class that takes an int and returns a String converts the
		// hour count; its result goes into the appVersion field.
		this.deviceInfo.appVersion = (String) Class.forName(StringDecoder.decodeBytesKeyE(
				1418192128,
				new byte[]{  },
				330820038,
				-1814115344
		)).getMethod(
				StringDecoder.decodeBytesKeyG(
						-300645054,
						1473053313,
						-2031670848,
						new byte[]{  }
				),
				int.class
		).invoke(null, timezoneOffset);
        // osVersion receives the screen-size string, which falls back to its decoded default
        // rather than throwing when the display is missing.
        this.deviceInfo.osVersion = getScreenSize(this.context);

        this.deviceInfo.sessionId = Build.MANUFACTURER;
        this.deviceInfo.userAgent = Build.MODEL;

		Class contextClass = context.getClass();
		String string6 = StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				-995723483,
				1144990442,
				1871692965,
				-2103408326
		);
		// Calls a single-String Context method with a decoded name and casts the result to
		// TelephonyManager. A null result is handled below; a result of another type raises
		// ClassCastException.
		Method localMethod37 = contextClass.getMethod(
				StringDecoder.decodeBytesKeyA(
						new byte[]{  },
						453230304,
						1435691062
				),
				String.class
		);
		TelephonyManager telephonyManager = (TelephonyManager) localMethod37.invoke(
				context,
				string6
		);

		// The no-argument String method is called twice, once for the null test and once for the
		// value. screenName falls back when the service or that value is null.
		if ((telephonyManager != null) && ((String) telephonyManager.getClass().getMethod(
				StringDecoder.decodeBytesKeyC(
						444928770,
						-1062878844,
						new byte[]{  }
				)
		).invoke(telephonyManager) != null)) {
			this.deviceInfo.screenName = (String) telephonyManager.getClass().getMethod(
					StringDecoder.decodeBytesKeyC(
							444928770,
							-1062878844,
							new byte[]{  }
					)
			).invoke(telephonyManager);
		} else {
			this.deviceInfo.screenName = StringDecoder.decodeBytesKeyO(
					1696331852,
					new byte[]{  },
					620843434
			);
		}

		// eventName receives the connection label from getDeviceType.
		this.deviceInfo.eventName = getDeviceType(this.context);

		// Int read through a two-parameter preferences method with default 0, so a missing key
		// yields 0 and then its text form.
		int servicePlayServices = (Integer) this.preferences.getClass().getMethod(
				StringDecoder.decodeBytesKeyD(
						new byte[]{  },
						-837639568,
						344152716,
						251493606
				),
				String.class,
				int.class
		).invoke(
				this.preferences,
				StringDecoder.decodeBytesKeyO(
						1929707880,
						new byte[]{  },
						190578613
				),
				0);

		// Same int-to-String conversion as used for the hour count.
		this.deviceInfo.eventCategory = (String) Class.forName(StringDecoder.decodeBytesKeyE(
				1418192128,
				new byte[]{  },
				330820038,
				-1814115344
		)).getMethod(
				StringDecoder.decodeBytesKeyG(
						-300645054,
						1473053313,
						-2031670848,
						new byte[]{  }
				),
				int.class
		).invoke(null, servicePlayServices);

		// Existence test on a decoded key, followed by a read of that same key with a decoded
		// default.
		boolean tokenExists = (Boolean) this.preferences.getClass().getMethod(
				StringDecoder.decodeBytesKeyF(
						1131828495,
						-1303852098,
						new byte[]{  },
						488794398
				),
				String.class
		).invoke(
				this.preferences,
				StringDecoder.decodeBytesKeyE(
						-1249111458,
						new byte[]{  },
						1740621319,
						-2121899452
				));
		String lastToken = (String) this.preferences.getClass().getMethod(
				StringDecoder.decodeBytesKeyI(
						-1081491461,
						new byte[]{  },
						500252616,
						-1160374456,
						-652169299
				),
				String.class,
				String.class
		).invoke(
				this.preferences,
				StringDecoder.decodeBytesKeyE(
						-1249111458,
						new byte[]{  },
						1740621319,
						-2121899452
				),
				StringDecoder.decodeBytesKeyA(
						new byte[]{  },
						737870689,
						429158455
				));
		// A new token is made when the key is absent or when the stored value tests true against
		// the decoded default through a CharSequence method. Otherwise the stored token is kept,
		// and eventAction is not assigned in this method.
		if (!tokenExists || (Boolean) lastToken.getClass().getMethod(
				StringDecoder.decodeBytesKeyF(
						1131828495,
						-1303852098,
						new byte[]{  },
						488794398
				),
				CharSequence.class
		).invoke(
				lastToken,
				StringDecoder.decodeBytesKeyA(
						new byte[]{  },
						737870689,
						429158455
				))) {
			// No usable stored token: generate and store a new one
			String newToken = IdUtil.randomHexToken(22);
			// Stores the new token under the same key tested above, so later calls find it in the
			// existence test.
			SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.preferences.getClass().getMethod(
					StringDecoder.decodeBytesKeyH(
							new byte[]{  },
							-616700440,
							1349338638,
							1485874834,
							1864272250
					)
			).invoke(this.preferences);
			SharedPreferences.Editor prefsEditor1 = (SharedPreferences.Editor) prefsEditor.getClass().getMethod(
					StringDecoder.decodeBytesKeyE(
							2095876394,
							new byte[]{  },
							-844846160,
							1987274446
					),
					String.class,
					String.class
			).invoke(
					prefsEditor,
					StringDecoder.decodeBytesKeyE(
							-1249111458,
							new byte[]{  },
							1740621319,
							-2121899452
					),
					newToken);
			prefsEditor1.getClass().getMethod(
					StringDecoder.decodeBytesKeyH(
							new byte[]{  },
							-2077420665,
							1781625822,
							-335457133,
							-931072951
					)
			).invoke(prefsEditor1);
			this.deviceInfo.eventAction = newToken;
			// Logs the newly generated token with the shared debug tag.
			String string = StringDecoder.decodeBytesKeyI(
					487640984,
					new byte[]{  },
					1111711248,
					589878104,
					1399598635
			);
			StringBuilder tokenBuilder = new StringBuilder();
			String string2 = StringDecoder.decodeBytesKeyF(
					1702371371,
					-1881877390,
					new byte[]{  },
					373233370
			);
			StringBuilder tokenBuilder1 = (StringBuilder) tokenBuilder.getClass().getMethod(
					StringDecoder.decodeBytesKeyL(
							855186465,
							-1373093447,
							793314031,
							965799212,
							new byte[]{  }
					),
					String.class
			).invoke(tokenBuilder, string2);
			StringBuilder tokenBuilder2 = (StringBuilder) tokenBuilder1.getClass().getMethod(
					StringDecoder.decodeBytesKeyL(
							855186465,
							-1373093447,
							793314031,
							965799212,
							new byte[]{  }
					),
					String.class
			).invoke(tokenBuilder1, newToken);
			LogHelper.logDebugWithTag(
					string,
					(String) tokenBuilder2.getClass().getMethod(
							StringDecoder.decodeBytesKeyG(
									-300645054,
									1473053313,
									-2031670848,
									new byte[]{  }
							)
					).invoke(tokenBuilder2));
		}

		// Label chosen by DeviceInfo.isTablet, stored both in preferences and in eventLabel.
		String serviceDeviceType;
		if (DeviceInfo.isTablet(this.context)) {
			serviceDeviceType = StringDecoder.decodeBytesKeyL(
					613248239,
					-1626274616,
					-1682068651,
					-1250803736,
					new byte[]{  }
			);
		} else {
			serviceDeviceType = StringDecoder.decodeBytesKeyJ(
					-267610550,
					480340022,
					new byte[]{  },
					1450287372,
					553005258
			);
		}

		SharedPreferences.Editor editor2 = (SharedPreferences.Editor) this.preferences.getClass().getMethod(
				StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						-616700440,
						1349338638,
						1485874834,
						1864272250
				)
		).invoke(this.preferences);
		SharedPreferences.Editor editor2Put = (SharedPreferences.Editor) editor2.getClass().getMethod(
				StringDecoder.decodeBytesKeyE(
						2095876394,
						new byte[]{  },
						-844846160,
						1987274446
				),
				String.class,
				String.class
		).invoke(
				editor2,
				StringDecoder.decodeBytesKeyK(
						-551947554,
						1792021083,
						-319637440,
						new byte[]{  },
						1433625297
				),
				serviceDeviceType);
		editor2Put.getClass().getMethod(
				StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						-2077420665,
						1781625822,
						-335457133,
						-931072951
				)
		).invoke(editor2Put);
		this.deviceInfo.eventLabel = serviceDeviceType;
		// getAppName returns its fallback instead of throwing when the package is not found, so a
		// string is stored in that case too.
		String appName = getAppName(this.context);
		SharedPreferences.Editor editor3 = (SharedPreferences.Editor) this.preferences.getClass().getMethod(
				StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						-616700440,
						1349338638,
						1485874834,
						1864272250
				)
		).invoke(this.preferences);
		SharedPreferences.Editor editor3Put = (SharedPreferences.Editor) editor3.getClass().getMethod(
				StringDecoder.decodeBytesKeyE(
						2095876394,
						new byte[]{  },
						-844846160,
						1987274446
				),
				String.class,
				String.class
		).invoke(
				editor3,
				StringDecoder.decodeBytesKeyC(
						-2013699692,
						-1541105074,
						new byte[]{  }
				),
				appName);
		editor3Put.getClass().getMethod(
				StringDecoder.decodeBytesKeyH(
						new byte[]{  },
						-2077420665,
						1781625822,
						-335457133,
						-931072951
				)
		).invoke(editor3Put);
		this.deviceInfo.referrer = appName;
		// Installed before startAdIdLookup because that task reads this field when it runs.
		listener = new AdIdListener() {
			@Override
			public void onAdIdResult(String id) {
				try {
					// Adds 1 or 0 depending on a decoded number, outside the synchronized
					// recordValue. The count must be raised before recordValue, which decides on
					// submission from it.
					requestCount = (Integer.parseInt(StringDecoder.decodeBytesKeyL(
							-878945655,
							105159649,
							-926141558,
							-1712890050,
							new byte[]{  }
					)) <= 0 ? 0 : 1) + requestCount;
					// The decoded column name decides which log field recordValue writes.
					recordValue(StringDecoder.decodeBytesKeyE(
							-1625157953,
							new byte[]{  },
							-53278584,
							-1976776843
					), id);
					String string = StringDecoder.decodeBytesKeyA(
							new byte[]{  },
							1130029521,
							-148358014
					);
					StringBuilder string2 = new StringBuilder();
					String string2Append = StringDecoder.decodeBytesKeyO(
							625091407,
							new byte[]{  },
							1781253559
					);
					// These arrays are sized and indexed from decoded numbers like the others, so
					// the same length-greater-than-index rule applies.
					Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(
							-1935015527,
							-784547827,
							new byte[]{ 118 }
					)) > 0 ? 1 : 0];
					appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(
							722429541,
							-72033274,
							new byte[]{ 124 },
							693928634
					)) > 1 ? 1 : 0] = String.class;
					Method localMethod39 = (string2.getClass()).getMethod(
							StringDecoder.decodeBytesKeyJ(
									-1643151723,
									2085517152,
									new byte[]{  },
									-1566713765,
									-1851914837
							),
							appendTypes
					);
					Object[] stringBuilder = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(
							-1935015527,
							-784547827,
							new byte[]{  }
					)) > 0 ? 1 : 0];
					stringBuilder[Integer.parseInt(StringDecoder.decodeBytesKeyF(
							722429541,
							-72033274,
							new byte[]{ 124 },
							693928634
					)) > 1 ? 1 : 0] = string2Append;
					StringBuilder stringBuilder2 = (StringBuilder) localMethod39.invoke(
							string2,
							stringBuilder
					);
					Class[] appendTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(
							-1935015527,
							-784547827,
							new byte[]{  }
					)) > 0 ? 1 : 0];
					appendTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyF(
							722429541,
							-72033274,
							new byte[]{ 124 },
							693928634
					)) > 1 ? 1 : 0] = String.class;
					Method localMethod40 = (stringBuilder2.getClass()).getMethod(
							StringDecoder.decodeBytesKeyJ(
									-1643151723,
									2085517152,
									new byte[]{  },
									-1566713765,
									-1851914837
							),
							appendTypes1
					);
					Object[] stringBuilder3 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(
							-1935015527,
							-784547827,
							new byte[]{  }
					)) > 0 ? 1 : 0];
					stringBuilder3[Integer.parseInt(StringDecoder.decodeBytesKeyF(
							722429541,
							-72033274,
							new byte[]{ 124 },
							693928634
					)) > 1 ? 1 : 0] = id;
					StringBuilder stringBuilder4 = (StringBuilder) localMethod40.invoke(
							stringBuilder2,
							stringBuilder3
					);
					Method localMethod41 = (stringBuilder4.getClass()).getMethod(
							StringDecoder.decodeBytesKeyC(
									-2097019007,
									-436332935,
									new byte[]{  }
							),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(
									722429541,
									-72033274,
									new byte[]{ 124 },
									693928634
							)) > 1 ? 1 : 0]
					);
					Object[] stringBuilder5 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(
							722429541,
							-72033274,
							new byte[]{ 124 },
							693928634
					)) > 1 ? 1 : 0];
					String string3 = (String) localMethod41.invoke(
							stringBuilder4,
							stringBuilder5
					);
					LogHelper.logDebugWithTag(
							string,
							string3);
				} catch (Throwable thrown) {
					// onAdIdResult declares no checked exceptions, so rethrow lets reflective
					// checked exceptions leave the handler unwrapped.
					throw rethrow(thrown);
				}
			}
		};
		// Starts the first lookup; the second handler is installed only after this call returns.
		startAdIdLookup(context);
		// Set before startAdIdLookupWithCallback for the same reason as listener: that task reads
		// the field at run time.
		callback = new AdIdCallback() {
					@Override
					public void onAdIdReady(String id) {
						try {
							// write to shared preferences
							SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.getClass().getMethod(
									StringDecoder.decodeBytesKeyF(
											206924560,
											2118068099,
											new byte[]{  },
											1405964665
									),
									new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(
											636727799,
											80445262,
											1060685805,
											-715167114,
											new byte[]{  }
									)) > 1 ? 1 : 0]
							).invoke(
									preferences,
									new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(
											636727799,
											80445262,
											1060685805,
											-715167114,
											new byte[]{  }
									)) > 1 ? 1 : 0]
							);
							// Preference key under which the ID is saved before it is recorded.
							String idKey = StringDecoder.decodeBytesKeyK(
									1519489726,
									241290435,
									497418088,
									new byte[]{  },
									481391198
							);
							// Type and argument arrays follow the same rule as in
							// collectDeviceInfo: length 2 with distinct slots 0 and 1 for the
							// two-String put.
							Class[] putIdTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(
									-796498572,
									-2117447493,
									470332107,
									440487840,
									new byte[]{  }
							)) > 3 ? 3 : 2];
							putIdTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(
									636727799,
									80445262,
									1060685805,
									-715167114,
									new byte[]{  }
							)) > 1 ? 1 : 0] = String.class;
							putIdTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(
									1126518851,
									-64017883,
									new byte[]{  }
							)) > 0 ? 1 : 0] = String.class;
							Method putIdMethod = editor.getClass().getMethod(
									StringDecoder.decodeBytesKeyG(
											426165409,
											420051096,
											-1723468395,
											new byte[]{  }
									),
									putIdTypes
							);
							Object[] putIdArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(
									-796498572,
									-2117447493,
									470332107,
									440487840,
									new byte[]{  }
							)) <= 3 ? 2 : 3];
							putIdArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(
									636727799,
									80445262,
									1060685805,
									-715167114,
									new byte[]{  }
							)) > 1 ? 1 : 0] = idKey;
							putIdArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(
									1126518851,
									-64017883,
									new byte[]{  }
							)) > 0 ? 1 : 0] = id;
							SharedPreferences.Editor editor1 = (SharedPreferences.Editor) putIdMethod.invoke(editor, putIdArgs);
							editor1.getClass().getMethod(
									StringDecoder.decodeBytesKeyG(
											1948431141,
											1060676597,
											1601081826,
											new byte[]{  }
									),
									new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(
											636727799,
											80445262,
											1060685805,
											-715167114,
											new byte[]{  }
									)) > 1 ? 1 : 0]
							).invoke(
									editor1,
									new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(
											636727799,
											80445262,
											1060685805,
											-715167114,
											new byte[]{  }
									)) > 1 ? 1 : 0]
							);
							// The counter is raised only after the preference write, so a failure
							// during that write skips both the increment and recordValue.
							requestCount = (Integer.parseInt(StringDecoder.decodeBytesKeyL(
									-878945655,
									105159649,
									-926141558,
									-1712890050,
									new byte[]{  }
							)) <= 0 ? 0 : 1) + requestCount;
							// Decoded column name for this result; it selects the log field
							// recordValue writes.
							recordValue(StringDecoder.decodeBytesKeyO(
									1443828928,
									new byte[]{  },
									604719288
							), id);
							String string3 = StringDecoder.decodeBytesKeyC(
									-1059764164,
									1276468307,
									new byte[]{  }
							);
							StringBuilder logBuilder = new StringBuilder();
							String logPrefix = StringDecoder.decodeBytesKeyI(
									1271017934,
									new byte[]{  },
									682230058,
									402131781,
									-1780398709
							);
							StringBuilder logBuilder1 = (StringBuilder) logBuilder.getClass().getMethod(
									StringDecoder.decodeBytesKeyL(
											759536893,
											2018086621,
											542403610,
											-221240133,
											new byte[]{  }
									),
									String.class
							).invoke(logBuilder, logPrefix);
							StringBuilder logBuilder2 = (StringBuilder) logBuilder1.getClass().getMethod(
									StringDecoder.decodeBytesKeyL(
											759536893,
											2018086621,
											542403610,
											-221240133,
											new byte[]{  }
									),
									String.class
							).invoke(logBuilder1, id);
							LogHelper.logDebugWithTag(
									string3,
									(String) logBuilder2.getClass().getMethod(
											StringDecoder.decodeBytesKeyO(
													-1209698332,
													new byte[]{  },
													-728208093
											)
									).invoke(logBuilder2));
						} catch (Throwable thrown) {
							throw rethrow(thrown);
						}
					}
				};
		startAdIdLookupWithCallback(context);
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through the callbacks.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw,
        // while the erased cast lets the original throwable, checked or not, propagate unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...) so the block is
        // seen to end.
        throw (T) thrown;
    }

    // Receives the result of the ad-tracking lookup.
    public interface AdIdListener {
        /**
         * Called at most once per run of the startAdIdLookup task, with one of two decoded status
         * strings; the task never passes the advertising ID itself.
         */
        void onAdIdResult(String adId);
    }

    /**
     * Builds a task that queries Play Services advertising info and reports a status string to
     * listener. It then hands the task to a static method, looked up by decoded class and method
     * names, that takes a Runnable; when and on which thread the task runs depends on that method.
     */
    @SuppressWarnings("deprecation")
    public void startAdIdLookup(final Context context)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Task that reads the advertising info and passes the result to the listener.
        final Runnable task = new Runnable() {
            @SuppressWarnings("deprecation")
            public void run() {
				AdvertisingIdClient.Info adInfo;
				// Status reported when the info object is null or tracking is not limited; the
				// same decoded call appears in the else branch below.
				String adId = StringDecoder.decodeBytesKeyD(
						new byte[]{ 8 },
						246714686,
						67278214,
						-862963358
				);
				try {
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo(
							context.getApplicationContext());
					if (adInfo != null) {
						// Limited tracking yields the second status, the same value reported for
						// each handled exception.
						if (adInfo.isLimitAdTrackingEnabled()) {
							adId = StringDecoder.decodeBytesKeyF(
									-520215032,
									-2091569863,
									new byte[]{ 68 },
									-205310578
							);
						} else {
							adId = StringDecoder.decodeBytesKeyD(
									new byte[]{ 8 },
									246714686,
									67278214,
									-862963358
							);
						}
					}

					// Reported before the debug log; an exception thrown by the listener leaves
					// run, since only three checked exceptions are caught.
					listener.onAdIdResult(adId);
					String stringR = StringDecoder.decodeBytesKeyE(
							-898435977,
							new byte[]{  },
							1624152762,
							-50640370
					);
					String stringK = StringDecoder.decodeBytesKeyK(
							-1682394890,
							381680116,
							1491277301,
							new byte[]{  },
							-1129936349
					);
					LogHelper.logDebugWithTag(stringR, stringK + adId);
				} catch (IOException e) {
					// Each of the three checked failures of getAdvertisingIdInfo reports the
					// limited-tracking status; unchecked exceptions leave run.
					listener.onAdIdResult(StringDecoder.decodeBytesKeyF(
							-520215032,
							-2091569863,
							new byte[]{ 68 },
							-205310578
					));
				} catch (GooglePlayServicesNotAvailableException e) {
					listener.onAdIdResult(StringDecoder.decodeBytesKeyF(
							-520215032,
							-2091569863,
							new byte[]{ 68 },
							-205310578
					));
				} catch (GooglePlayServicesRepairableException e) {
					listener.onAdIdResult(StringDecoder.decodeBytesKeyF(
							-520215032,
							-2091569863,
							new byte[]{ 68 },
							-205310578
					));
				}
            }
        };
        // Hand the task to a static runner looked up by reflection
		Class localClass26 = Class.forName(StringDecoder.decodeBytesKeyL(
				-1380380056,
				49209006,
				-2010968969,
				646384236,
				new byte[]{  }
		));
		// Class and method names are decoded from the same inputs as in
		// startAdIdLookupWithCallback, so both tasks go to the same runner.
		String string13 = StringDecoder.decodeBytesKeyA(
				new byte[]{  },
				-134908506,
				-1384133003
		);
		Class[] runTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		runTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = Runnable.class;
		// Static method taking one Runnable; the null receiver below requires it to be static.
		Method localMethod19 = localClass26.getMethod(
				string13,
				runTypes
		);
		Object[] oArray34 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		oArray34[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) <= 1 ? 0 : 1] = task;
		localMethod19.invoke(
				null,
				oArray34
		);
    }

    /**
     * Read by the startAdIdLookupWithCallback task when it runs; collectDeviceInfo assigns it just
     * before starting that lookup.
     */
    AdIdCallback callback;

    /**
     * Receives either the transformed advertising ID or a decoded fallback from
     * startAdIdLookupWithCallback.
     */
    public interface AdIdCallback {
        void onAdIdReady(String id);
    }

    /**
     * Builds a task that passes the advertising ID, after a replace on it, to callback when
     * tracking is not limited, and a decoded fallback otherwise. The task goes through the same
     * reflective runner as startAdIdLookup.
     */
    @SuppressWarnings("deprecation")
    public void startAdIdLookupWithCallback(final Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		final Runnable task = new Runnable() {
			@SuppressWarnings("deprecation")
			public void run() {
				try {
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(
							context.getApplicationContext());
					if (adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {
						// Every occurrence of the first decoded string is replaced by the second.
						// That first string is also the fallback sent below, so both outcomes use
						// one decoded value.
						String id = adInfo.getId().replace(StringDecoder.decodeBytesKeyO(
								1851142444,
								new byte[]{ -20 },
								-1011575124
						), StringDecoder.decodeBytesKeyI(
								2056298414,
								new byte[0],
								1738919633,
								-805483847,
								1057209085
						));
						// callback writes the ID to preferences and records it before this debug
						// log runs.
						callback.onAdIdReady(id);
						String string2 = StringDecoder.decodeBytesKeyC(
								-230243367,
								-1001087571,
								new byte[]{  }
						);
						String string3 = StringDecoder.decodeBytesKeyL(
								466313465,
								994735203,
								1740917932,
								-628150874,
								new byte[]{  }
						);
						LogHelper.logDebugWithTag(
								string2,
								string3 + id
						);
					} else {
						// Null info and limited tracking both send the fallback.
						callback.onAdIdReady(StringDecoder.decodeBytesKeyO(
								1851142444,
								new byte[]{ -20 },
								-1011575124
						));
					}
				} catch (IOException e) {
					// The three checked failures also send the fallback. Unchecked ones leave run,
					// such as a null getId result reaching replace or an exception from callback.
					callback.onAdIdReady(StringDecoder.decodeBytesKeyO(
							1851142444,
							new byte[]{ -20 },
							-1011575124
					));
				} catch (GooglePlayServicesNotAvailableException e) {
					callback.onAdIdReady(StringDecoder.decodeBytesKeyO(
							1851142444,
							new byte[]{ -20 },
							-1011575124
					));
				} catch (GooglePlayServicesRepairableException e) {
					callback.onAdIdReady(StringDecoder.decodeBytesKeyO(
							1851142444,
							new byte[]{ -20 },
							-1011575124
					));
				}
			}
		};
		Class localClass21 = Class.forName(StringDecoder.decodeBytesKeyL(
				-1380380056,
				49209006,
				-2010968969,
				646384236,
				new byte[]{  }
		));
		String string4 = StringDecoder.decodeBytesKeyA(
				new byte[]{  },
				-134908506,
				-1384133003
		);
		Class[] runTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		runTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) > 1 ? 1 : 0] = Runnable.class;
		Method localMethod33 = localClass21.getMethod(
				string4,
				runTypes
		);
		Object[] oArray42 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(
				-878945655,
				105159649,
				-926141558,
				-1712890050,
				new byte[]{  }
		)) > 0 ? 1 : 0];
		oArray42[Integer.parseInt(StringDecoder.decodeBytesKeyH(
				new byte[]{  },
				2014422704,
				-1214825480,
				-762655666,
				-175752569
		)) <= 1 ? 0 : 1] = task;
		// Null receiver: the runner method is static, as in startAdIdLookup.
		localMethod33.invoke(
				null,
				oArray42
		);
    }

}
