/*
 * Assembles the header map for a client-data request and hands it, with a formatted URL, to the
 * owning activity for a background send. run fills a HashMap with four entries: a session token, a
 * value built from a decoded prefix plus a stored preference, the display density name, and a
 * decoded constant. It then picks one of two URL patterns by call405 and formats it with the
 * application's base URL. Each map, builder and format call is made through reflection, using
 * method and class names produced by StringDecoder.
 */
package com.solnoren.liivtalk.base.activity;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.AppPaths;
import unnamed.DeviceInfo;
import unnamed.PreferenceStore;
import unnamed.StringDecoder;

public class CommonActivityClientDataRequestRunnable implements Runnable {
    final CommonActivity activity;
    /**
     * Selects the URL pattern and is also passed through as the last argument of
     * sendBackgroundRequest.
     */
    final boolean call405;
    /**
     * Receives the server response; this class only forwards it to the activity.
     */
    final CommonActivity.StringCallback callback;

    CommonActivityClientDataRequestRunnable(CommonActivity activity, boolean call405, CommonActivity.StringCallback callback) {
        this.activity = activity;
        this.call405 = call405;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> reqHead = new HashMap<>();
            String tokenKey = StringDecoder.decodeBytesKeyW(704895490, -944485251, new byte[]{}, 744836760, -647419251);
            String token = AppPaths.getToken(this.activity.context);
            // The map method is found by a decoded name with an (Object, Object) signature, and
            // the same name and signature are reused below for every entry added to reqHead.
            Class mapClass = reqHead.getClass();
            String mapMethodName = StringDecoder.decodeBytesKeyX(-134060177, -1996849214, 403919090, new byte[]{},
                    -1467794486);
            // The array length and the slot each type fills come from integers parsed from decoded
            // strings; both slots hold Object.class, so only the argument order below decides
            // which value is the key.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1930898383,
                    -2063851127, -1763826575)) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-354847286, 632943729, new byte[]{-44},
                    1277702992)) > 1 ? 1 : 0] = Object.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-985099095, 970228835, -302531903, 758097619,
                    new byte[]{12})) > 0 ? 1 : 0] = Object.class;
            Method mapMethod = mapClass.getMethod(mapMethodName, paramTypes);
            // The key and the token go into slots picked by the same two comparisons as the
            // parameter types, so they line up with them.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1930898383,
                    -2063851127, -1763826575)) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyF(-354847286, 632943729, new byte[]{-44},
                    1277702992)) > 1 ? 1 : 0] = tokenKey;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyL(-985099095, 970228835, -302531903, 758097619,
                    new byte[]{12})) > 0 ? 1 : 0] = token;
            // Adds the token entry; if any reflective step fails, the exception leaves run through
            // rethrow$ and no request is sent.
            mapMethod.invoke(reqHead, args);
            String prefKey = StringDecoder.decodeBytesKeyG(1552480004, 1013562272, -201269440, new byte[]{});
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyE(-61499783, new byte[0], 1842012498, -1331935145);
            Class builderClass = builder.getClass();
            String builderMethodName = StringDecoder.decodeBytesKeyX(-695267264, -1492796919, -117219284,
                    new byte[]{}, -260628643);
            // The builder method is looked up with a single String parameter, and its result is
            // cast back to StringBuilder so calls can be chained.
            Class[] builderParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-985099095,
                    970228835, -302531903, 758097619, new byte[]{12})) > 0 ? 1 : 0];
            builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-354847286, 632943729, new byte[]{-44},
                    1277702992)) > 1 ? 1 : 0] = String.class;
            Method builderMethod = builderClass.getMethod(builderMethodName, builderParamTypes);
            Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-985099095, 970228835,
                    -302531903, 758097619, new byte[]{12})) > 0 ? 1 : 0];
            builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(-354847286, 632943729, new byte[]{-44},
                    1277702992)) > 1 ? 1 : 0] = prefix;
            StringBuilder afterPrefix = (StringBuilder) builderMethod.invoke(builder, builderArgs);
            // Reads a stored string from PreferenceStore under a decoded key; it is added after
            // the decoded prefix to form the entry value.
            String storedValue = PreferenceStore.getInstance(this.activity.context)
                    .getString(StringDecoder.decodeBytesKeyH(new byte[]{}, 696627013, 1352277882, -1912090239,
                    -922536173));
            // Uses the same decoded name and String parameter as builderMethod, so the stored
            // value is added exactly as the prefix was.
            StringBuilder afterStored = (StringBuilder) afterPrefix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyX(-695267264, -1492796919, -117219284, new byte[]{},
                    -260628643), String.class).invoke(afterPrefix, storedValue);
            // A decoded no-argument method that returns a String turns the builder into the entry
            // value.
            String prefValue = (String) afterStored.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-100454113, 8866149, new byte[]{}))
                    .invoke(afterStored);
            // Same decoded name and (Object, Object) signature as mapMethod, adding the
            // preference-based entry.
            reqHead.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyX(-134060177, -1996849214, 403919090, new byte[]{},
                    -1467794486), Object.class, Object.class).invoke(reqHead, prefKey, prefValue);
            String densityKey = StringDecoder.decodeBytesKeyG(622875327, 323202250, 1534748818, new byte[]{});
            // Density name comes from DeviceInfo for the activity's context and becomes the third
            // entry.
            String densityName = DeviceInfo.getDensityName(this.activity.context);
            reqHead.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyX(-134060177, -1996849214, 403919090, new byte[]{},
                    -1467794486), Object.class, Object.class).invoke(reqHead, densityKey, densityName);
            String constantKey = StringDecoder.decodeBytesKeyX(952921268, 2036025586, -1762545946,
                    new byte[]{}, 1848926202);
            // The fourth entry pairs two decoded strings and does not depend on device or stored
            // state.
            String constantValue = StringDecoder.decodeBytesKeyN(new byte[]{1}, 1641625609, -1231543880);
            reqHead.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyX(-134060177, -1996849214, 403919090, new byte[]{},
                    -1467794486), Object.class, Object.class).invoke(reqHead, constantKey, constantValue);
            StringDecoder.decodeBytesKeyE(-61499783, new byte[0], 1842012498, -1331935145);
            Object formatted;
            // With call405 the pattern takes three arguments (base URL plus two decoded strings);
            // otherwise it takes two. The last decoded argument is identical in both branches.
            if (this.call405) {
                String pattern = StringDecoder.decodeBytesKeyD(new byte[]{},
                        1810986857, -54188815, 1604780351);
                Object[] formatArgs = {this.activity.getCommonApplication().getBaseUrl(),
                        StringDecoder.decodeBytesKeyE(148209903, new byte[]{}, -88669522, -409669581),
                        StringDecoder.decodeBytesKeyE(-1581449701, new byte[]{}, -1452301475, 1503490484)};
                // The formatter is a static method, invoked with a null receiver, on a class
                // loaded by decoded name and taking a String pattern and an Object[] of arguments.
                formatted = Class.forName(StringDecoder.decodeBytesKeyG(-1995084925, -672183707, -1146625685,
                        new byte[]{}))
                        .getMethod(StringDecoder.decodeBytesKeyE(18185454, new byte[]{}, -1457082901, -1176286737),
                        String.class, Object[].class).invoke(null, pattern, formatArgs);
            } else {
                String pattern = StringDecoder.decodeBytesKeyW(1787294811, 1832000395,
                        new byte[]{}, 903789929, -612685011);
                Object[] formatArgs = {this.activity.getCommonApplication().getBaseUrl(),
                        StringDecoder.decodeBytesKeyE(-1581449701, new byte[]{}, -1452301475, 1503490484)};
                formatted = Class.forName(StringDecoder.decodeBytesKeyG(-1995084925, -672183707, -1146625685,
                        new byte[]{}))
                        .getMethod(StringDecoder.decodeBytesKeyE(18185454, new byte[]{}, -1457082901, -1176286737),
                        String.class, Object[].class).invoke(null, pattern, formatArgs);
            }
            String requestUrl = (String) formatted;
            // buildRequestParams turns the finished header map into request parameters; the
            // callback, URL and call405 are passed on unchanged.
            this.activity.sendBackgroundRequest(this.callback, requestUrl,
                    this.activity.buildRequestParams(reqHead), this.call405);
        } catch (Throwable undeclared$) {
            // Any throwable, checked or not, is rethrown as is, so run needs no throws clause.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at run time, so this cast is unchecked and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
