/*
 * Builds a string-keyed parameter map and sends it as a background request from the activity. Five
 * entries are added through reflectively found two-Object-parameter methods named by a decoded
 * string: a decoded fixed pair, the app path, a device settings value, a decoded constant and the
 * caller's value. The request target is formatted by a static method of a reflectively loaded
 * class, from a decoded pattern with the configured server URL and two decoded parts. The map
 * passes through the activity's buildRequestParams before sendBackgroundRequest is called with the
 * callback, and any failure is rethrown unchecked.
 */
package com.solnoren.liivtalk.base.activity;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.AppPaths;
import unnamed.DeviceInfo;
import unnamed.StringDecoder;

public class SendRequestTask implements Runnable {
    final CommonActivity outer;
    /**
     * The caller's value, put into the map under a decoded key after the other four entries.
     */
    final String value;
    final CommonActivity.RequestCallback callback;

    SendRequestTask(CommonActivity activity, String value, CommonActivity.RequestCallback callback) {
        this.outer = activity;
        this.value = value;
        this.callback = callback;
    }

    public void run() {
        try {
            HashMap<String, String> map = new HashMap<>();

            Object putObj;
            byte[] emptyBytes = {};
            String fixedKey = StringDecoder.decode(-1310803716, -2016445191, emptyBytes, -187346680);

            String fixedValue = StringDecoder.decode(new byte[]{}, 288422883, 1349482457, 735273817, -1548708185);
            Class<?> mapClass = map.getClass();
            String putName = StringDecoder.decode(717945727, -943505818, 91826597, new byte[]{}, -813431628);
            // The parameter-type and argument arrays are sized and indexed by decoded integers.
            // getMethod only finds a two-parameter method when these resolve to length two, with
            // slots zero and one both filled.
            Class<?>[] putTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-134298078, new byte[]{-3}, 668357184)) > 3 ? 3 : 2];
            putTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 758361337, 21741412, 1634778130)) > 1 ? 1 : 0] = Object.class;
            putTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1563366729, -2087801053, 1883265484)) > 0 ? 1 : 0] = Object.class;
            Method putMethod = mapClass.getMethod(putName, putTypes);
            Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decode(-134298078, new byte[]{-3}, 668357184)) > 1 ? 2 : 1];
            putArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 758361337, 21741412, 1634778130)) > 1 ? 1 : 0] = fixedKey;
            putArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1563366729, -2087801053, 1883265484)) > 0 ? 1 : 0] = fixedValue;
            putObj = putMethod.invoke(map, putArgs);

            String pathKey = StringDecoder.decode(new byte[]{}, 1544313941, 74447072, -2044291938, 1519510106);
            // The app path for the activity's context becomes the value of the second entry.
            String pathValue = AppPaths.getAppPath(outer.context);
            Class<?> pathMapClass = map.getClass();
            String pathPutName = StringDecoder.decode(717945727, -943505818, 91826597, new byte[]{}, -813431628);
            Class<?>[] pathPutTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-134298078, new byte[]{-3}, 668357184)) > 1 ? 2 : 1];
            pathPutTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 758361337, 21741412, 1634778130)) > 1 ? 1 : 0] = Object.class;
            pathPutTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1563366729, -2087801053, 1883265484)) > 0 ? 1 : 0] = Object.class;
            Method pathPutMethod = pathMapClass.getMethod(pathPutName, pathPutTypes);
            Object[] pathPutArgs = new Object[Integer.parseInt(StringDecoder.decode(-134298078, new byte[]{-3}, 668357184)) > 1 ? 2 : 1];
            // Slots zero and one are written directly here, so the length taken from the decoded
            // integer must be two, or an ArrayIndexOutOfBoundsException is thrown.
            pathPutArgs[0] = pathKey;
            pathPutArgs[1] = pathValue;
            putObj = pathPutMethod.invoke(map, pathPutArgs);

            String deviceKey = StringDecoder.decode(-1836060573, -135164452, new byte[]{}, -1797622322);
            // The device value is read through DeviceInfo from the activity's context.
            String deviceValue = DeviceInfo.getDecodedSettingsValue(outer.context);
            // From here on, entries skip the array building and pass the two Object parameter
            // types and the arguments inline.
            putObj = map.getClass().getMethod(StringDecoder.decode(717945727, -943505818, 91826597, new byte[]{}, -813431628),
                    Object.class, Object.class)
                    .invoke(map, new Object[]{deviceKey, deviceValue});

            String extraKey = StringDecoder.decode(-1518480727, new byte[]{}, -1776331042, 2133831357, 1209033528);
            // This value is the same decoded string that an index check above parses as an
            // integer, so changing it affects both places.
            String extraValue = StringDecoder.decode(new byte[]{}, -1563366729, -2087801053, 1883265484);
            putObj = map.getClass().getMethod(StringDecoder.decode(717945727, -943505818, 91826597, new byte[]{}, -813431628),
                    Object.class, Object.class)
                    .invoke(map, new Object[]{extraKey, extraValue});

            String requestKey = StringDecoder.decode(-1698544857, -1266409899, 1134756909, new byte[]{}, -1174281724);
            String requestValue = value;
            putObj = map.getClass().getMethod(StringDecoder.decode(717945727, -943505818, 91826597, new byte[]{}, -813431628),
                    Object.class, Object.class)
                    .invoke(map, new Object[]{requestKey, requestValue});

            // The format pattern receives three arguments: the server URL from the app config,
            // followed by two decoded strings.
            String urlFormat = StringDecoder.decode(467012054, new byte[]{}, -642004822, 538398013);
            String serverUrl = outer.getAppConfig().getServerUrl();
            String middleArg = StringDecoder.decode(new byte[]{}, -1200352667, -1184377899, 1276912682);
            String lastArg = StringDecoder.decode(1564739104, -1564385676, new byte[]{}, -1447649815);
            Object[] header = new Object[] { serverUrl, middleArg, lastArg };

            // The formatting class is loaded by a decoded name, and its method is invoked
            // statically with a null receiver. It must accept a String and an Object array.
            Class<?> formatterClass = Class.forName(StringDecoder.decode(394079857, new byte[]{}, 1209174193, 1287751879, -1254649229));
            String formatMethodName = StringDecoder.decode(new byte[]{}, 1454179361, -1416673802, 33546784);
            Method formatMethod = formatterClass.getMethod(formatMethodName, String.class, Object[].class);
            String tag = (String) formatMethod.invoke(null, urlFormat, header);

            // Only the result of buildRequestParams is sent, with the callback, the formatted tag
            // as the target and a true flag.
            HashMap<String, String> url = outer.buildRequestParams(map);
            outer.sendBackgroundRequest(callback, tag, url, true);
        } catch (Throwable throwable) {
            // Checked reflection exceptions and ClassNotFoundException leave run() undeclared, so
            // the thread running this task receives them as thrown.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions unchanged from run().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Relies on erasure: the cast to T is unchecked, so the same throwable object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
