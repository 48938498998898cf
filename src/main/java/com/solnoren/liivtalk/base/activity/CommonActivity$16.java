/*
 * Handles a click on a dialog that carries a result bundle. After one reflective call on the
 * dialog, it reads two String values from the bundle, logs each inside decoded text, and picks
 * where to go next. A usable first value is split, and its first piece goes to
 * NavigationController.goErrorActionCode. Otherwise a usable second value becomes the page opened
 * by startPageForHistoryClear, with query parameters built through CachingUtil and UrlParamUtil.
 * When neither route ends the click, the captured data and param go to the activity's
 * onCustomEvent. Method and key names come from StringDecoder at run time and are called through
 * reflection, and failures are rethrown unchanged.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.solnoren.liivtalk.base.navigation.NavigationController;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.AccountInfo;
import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;
import unnamed.UrlParamUtil;

public class CommonActivity$16 implements DialogInterface.OnClickListener {
    /**
     * Activity that receives whichever navigation or custom event onClick picks; its context field
     * is cast back to CommonActivity for the error-code route.
     */
    final CommonActivity activity;
    /**
     * Event data captured when the listener is built, forwarded untouched with param to
     * onCustomEvent only on the fall-through path.
     */
    final String data;
    final JSONObject param;

    CommonActivity$16(CommonActivity activity, String data, JSONObject param) {
        this.activity = activity;
        this.data = data;
        this.param = param;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Calls a method on the dialog, by a decoded name, before anything is read. Both the
            // Class[] and the Object[] length come from the same parsed number and the same test
            // (1 when it exceeds 1, else 0), so lookup and call agree on arity.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeMediumSecond(1268535456, new byte[]{}, -100783548,
                    1092387431),
                    new Class[Integer.parseInt(StringDecoder.decodeMediumThird(-1855147746, 255164130, new byte[]{91}, -557427341)) > 1 ? 1 : 0])
                    .invoke(dialog,
                    new Object[Integer.parseInt(StringDecoder.decodeMediumThird(-1855147746, 255164130, new byte[]{91}, -557427341)) > 1 ? 1 : 0]);
            // Precondition: the dialog must be an AccountInfo. Otherwise this cast throws
            // ClassCastException, the catch rethrows it, and nothing below runs.
            Bundle bundle = ((AccountInfo) dialog).getResultBundle();
            String hashKey = StringDecoder.decodeLongSecond(-814942926, new byte[]{}, 830928259, 164240171, -1659383036);
            Class bundleClass = bundle.getClass();
            String bundleMethodName = StringDecoder.decodeLongHead(new byte[]{}, 2085533109, 1611226183,
                    -273851476, -1412402121);
            // Builds a one-String signature; its length depends on one parsed decoded number and
            // the slot index on another, and the argument array below reuses the same shape.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeLongSecond(-490167009, new byte[]{}, -35167152, 582742462,
                    1154732171)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeMediumThird(-1855147746, 255164130, new byte[]{91}, -557427341)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = bundleClass.getMethod(bundleMethodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLongSecond(-490167009, new byte[]{}, -35167152, 582742462,
                    1154732171)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeMediumThird(-1855147746, 255164130, new byte[]{91}, -557427341)) > 1 ? 1 : 0] = hashKey;
            // First value, read from the result bundle under a decoded key; it drives the
            // error-code branch below.
            String hashData = (String) bundleMethod.invoke(bundle, args);
            // The log line is built as decoded prefix, then hashData, then decoded suffix, through
            // three chained calls that each take one String and return the builder; a no-argument
            // call then yields the String for logDebug.
            StringBuilder sb = new StringBuilder();
            String prefix = StringDecoder.decodeShortMid(842383627,
                    new byte[]{}, 1963716271);
            Class builderClass = sb.getClass();
            String builderMethodName = StringDecoder.decodeMediumHead(new byte[]{}, 544780230, -1425582616, 66030731);
            Class[] builderParamTypes = new Class[Integer.parseInt(StringDecoder.decodeLongSecond(-490167009, new byte[]{}, -35167152, 582742462,
                    1154732171)) > 0 ? 1 : 0];
            builderParamTypes[Integer.parseInt(StringDecoder.decodeMediumThird(-1855147746, 255164130, new byte[]{91}, -557427341)) > 1 ? 1 : 0] = String.class;
            Method builderMethod = builderClass.getMethod(builderMethodName, builderParamTypes);
            Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeLongSecond(-490167009, new byte[]{}, -35167152, 582742462,
                    1154732171)) > 0 ? 1 : 0];
            builderArgs[Integer.parseInt(StringDecoder.decodeMediumThird(-1855147746, 255164130, new byte[]{91}, -557427341)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) builderMethod.invoke(sb, builderArgs);
            StringBuilder withHashData = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decodeMediumHead(new byte[]{}, 544780230, -1425582616, 66030731),
                    String.class).invoke(withPrefix, hashData);
            String suffix = StringDecoder.decodeMediumTail(-1190451680, 1286618536, 1610557711, new byte[]{});
            StringBuilder withSuffix = (StringBuilder) withHashData.getClass()
                    .getMethod(StringDecoder.decodeMediumHead(new byte[]{}, 544780230, -1425582616, 66030731),
                    String.class).invoke(withHashData, suffix);
            LogHelper.logDebug((String) withSuffix.getClass()
                    .getMethod(StringDecoder.decodeLongSecond(-594911947, new byte[]{}, 533010626, -825582867,
                    -457606783)).invoke(withSuffix));
            String resKey = StringDecoder.decodeLongSecond(-399652694, new byte[]{}, 214042047,
                    -419070566, 660447382);
            // Second value, read through the same bundle method name as hashData but under a
            // different decoded key; it is logged the same way and later serves as the page
            // target.
            String resData = (String) bundle.getClass()
                    .getMethod(StringDecoder.decodeLongHead(new byte[]{}, 2085533109, 1611226183,
                    -273851476, -1412402121), String.class).invoke(bundle, resKey);
            StringBuilder sb2 = new StringBuilder();
            String resPrefix = StringDecoder.decodeShortTail(1849915704, 1349909080,
                    new byte[]{});
            StringBuilder resWithPrefix = (StringBuilder) sb2.getClass()
                    .getMethod(StringDecoder.decodeMediumHead(new byte[]{}, 544780230, -1425582616, 66030731),
                    String.class).invoke(sb2, resPrefix);
            StringBuilder withResData = (StringBuilder) resWithPrefix.getClass()
                    .getMethod(StringDecoder.decodeMediumHead(new byte[]{}, 544780230, -1425582616, 66030731),
                    String.class).invoke(resWithPrefix, resData);
            String resSuffix = StringDecoder.decodeMediumTail(-1190451680, 1286618536, 1610557711, new byte[]{});
            StringBuilder resWithSuffix = (StringBuilder) withResData.getClass()
                    .getMethod(StringDecoder.decodeMediumHead(new byte[]{}, 544780230, -1425582616, 66030731),
                    String.class).invoke(withResData, resSuffix);
            LogHelper.logDebug((String) resWithSuffix.getClass()
                    .getMethod(StringDecoder.decodeLongSecond(-594911947, new byte[]{}, 533010626, -825582867,
                    -457606783)).invoke(resWithSuffix));
            // hashData is tested first, so when it passes the check, resData is never used for
            // navigation even if it would also pass.
            if (!StringFormatUtils.isBlankOrUnmatched(hashData)) {
                String separator = StringDecoder.decodeMediumHead(new byte[]{}, 1592208125, -1467560036, 1890740394);
                // Splits hashData on a decoded separator; only piece 0 is used, so for pieces X
                // and Y the error code sent is X.
                String[] splitedData = (String[]) hashData.getClass()
                        .getMethod(StringDecoder.decodeMediumTail(1443657249, -658210959, 193476003, new byte[]{}),
                        String.class).invoke(hashData, separator);
                // A true result means the error code was handled and the click ends here; false
                // falls through to onCustomEvent.
                if (NavigationController.getInstance()
                        .goErrorActionCode((CommonActivity) this.activity.context, splitedData[0])) {
                    return;
                }
            } else {
                // A static (String, Object[]) method, found by name on a class loaded by name,
                // fills the decoded format with resData; CachingUtil.getQueryValue turns the
                // result into a Bundle. This runs before resData is checked, so it happens even
                // when resData is blank.
                String queryFormat = StringDecoder.decodeLongThird(-1445727281, 478893174, new byte[]{}, 1384495709,
                        2009362998);
                Object[] formatArgs = {resData};
                Bundle cachingParamBundle = CachingUtil.getQueryValue((String) Class.forName(StringDecoder.decodeShortTail(-1258011692, -1854779879,
                        new byte[]{}))
                        .getMethod(StringDecoder.decodeMediumHead(new byte[]{}, -1719960300, 790810515, 187881131),
                        String.class, Object[].class).invoke(null, queryFormat, formatArgs));
                // Only a usable resData leads to a page start; otherwise control falls through to
                // onCustomEvent.
                if (!StringFormatUtils.isBlankOrUnmatched(resData)) {
                    String bundleKey = StringDecoder.decodeShortTail(-877239449, 129215823, new byte[]{});
                    // Calls a one-String method on the parameter bundle with a decoded key before
                    // the bundle is turned into a query string; the return value is not kept.
                    cachingParamBundle.getClass()
                            .getMethod(StringDecoder.decodeShortTail(-957830564, 556924931, new byte[]{}),
                            String.class).invoke(cachingParamBundle, bundleKey);
                    String params = UrlParamUtil.bundleToQuery(cachingParamBundle);
                    // Opens resData as the page, with the query string as the third argument and
                    // null for the second and fourth.
                    this.activity.startPageForHistoryClear(resData, null, params, null);
                    return;
                }
            }
            // Reached when goErrorActionCode returned false or resData failed the check.
            this.activity.onCustomEvent(data, param);
        } catch (Throwable t) {
            // Writing throw on the helper's return keeps the compiler satisfied; the helper itself
            // throws t, so checked reflective exceptions leave onClick as they are.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it performs no run-time check and a checked exception passes
        // out without a throws clause.
        throw (T) thrown;
    }
}
