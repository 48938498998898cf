/*
 * Reacts to a dialog click using the dialog's result bundle. A reflective call on the dialog comes
 * first. Two String values are then read from the bundle under separate decoded keys and each is
 * logged between decoded text. A usable first value is split, and its leading piece is offered to
 * NavigationController.goErrorActionCode. Failing that, a usable second value is opened through
 * startPageForHistoryClear with query parameters derived through CachingUtil and UrlParamUtil. In
 * every other case the captured data and param are passed to onCustomEvent. Names are decoded by
 * StringDecoder and called reflectively, and errors are rethrown as thrown.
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

public class CommonActivity$17 implements DialogInterface.OnClickListener {
    /**
     * Target of every outcome of onClick; its context field is cast to CommonActivity when an
     * error code is handed to NavigationController.
     */
    final CommonActivity activity;
    /**
     * Kept with param only for the final onCustomEvent call, which runs when neither navigation
     * route returns early.
     */
    final String data;
    final JSONObject param;

    CommonActivity$17(CommonActivity activity, String data, JSONObject param) {
        this.activity = activity;
        this.data = data;
        this.param = param;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A method on the dialog, looked up by decoded name, is invoked first. Its signature
            // and argument arrays share one parsed number and one test, giving length 1 when that
            // number is above 1 and 0 otherwise, so the two always match.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeLongSecond(-843902389, new byte[]{}, 826290073, -402782927,
                    -1386073489),
                    new Class[Integer.parseInt(StringDecoder.decodeLongThird(-884538479, -1992977642, new byte[]{-117}, -367302685,
                    -1049428791)) > 1 ? 1 : 0])
                    .invoke(dialog,
                    new Object[Integer.parseInt(StringDecoder.decodeLongThird(-884538479, -1992977642, new byte[]{-117}, -367302685,
                    -1049428791)) > 1 ? 1 : 0]);
            // The dialog has to be an AccountInfo; any other type fails this cast with
            // ClassCastException, which is rethrown before either value is read.
            Bundle bundle = ((AccountInfo) dialog).getResultBundle();
            String hashKey = StringDecoder.decodeLongSecond(-51805791, new byte[]{}, 853482814, -1863755424, 1451782372);
            Class bundleClass = bundle.getClass();
            String bundleMethodName = StringDecoder.decodeShortMid(-1708322935, new byte[]{}, 2090111097);
            // Signature for a single String parameter; the array length is set by one parsed
            // decoded number and the filled index by another, and the argument array copies that
            // layout.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeLongHead(new byte[]{}, -1939293723, -33663435, 642517092,
                    -1528149266)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeLongThird(-884538479, -1992977642, new byte[]{-117}, -367302685, -1049428791)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = bundleClass.getMethod(bundleMethodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLongHead(new byte[]{}, -1939293723, -33663435, 642517092,
                    -1528149266)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeLongThird(-884538479, -1992977642, new byte[]{-117}, -367302685, -1049428791)) > 1 ? 1 : 0] = hashKey;
            // Value under the first decoded key; a usable value here takes priority over
            // everything after the logging.
            String hashData = (String) bundleMethod.invoke(bundle, args);
            // Builds the first log message by chaining one String-taking, builder-returning method
            // three times (prefix, hashData, suffix), then a no-argument call produces the String
            // passed to logDebug.
            StringBuilder sb = new StringBuilder();
            String prefix = StringDecoder.decodeLongHead(new byte[]{}, 275143245, 1091330570, 297398330, 1634170534);
            Class builderClass = sb.getClass();
            String builderMethodName = StringDecoder.decodeLongHead(new byte[]{}, -95592364, -502024403, -1603764689, 526946550);
            Class[] builderParamTypes = new Class[Integer.parseInt(StringDecoder.decodeLongHead(new byte[]{}, -1939293723, -33663435, 642517092,
                    -1528149266)) > 0 ? 1 : 0];
            builderParamTypes[Integer.parseInt(StringDecoder.decodeLongThird(-884538479, -1992977642, new byte[]{-117}, -367302685, -1049428791)) > 1 ? 1
                    : 0] = String.class;
            Method builderMethod = builderClass.getMethod(builderMethodName, builderParamTypes);
            Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeLongHead(new byte[]{}, -1939293723, -33663435, 642517092,
                    -1528149266)) > 0 ? 1 : 0];
            builderArgs[Integer.parseInt(StringDecoder.decodeLongThird(-884538479, -1992977642, new byte[]{-117}, -367302685, -1049428791)) > 1 ? 1
                    : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) builderMethod.invoke(sb, builderArgs);
            StringBuilder withHashData = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decodeLongHead(new byte[]{}, -95592364, -502024403, -1603764689,
                    526946550), String.class).invoke(withPrefix, hashData);
            String suffix = StringDecoder.decodeShortTail(338206760, 1602780886, new byte[]{});
            StringBuilder withSuffix = (StringBuilder) withHashData.getClass()
                    .getMethod(StringDecoder.decodeLongHead(new byte[]{}, -95592364, -502024403, -1603764689,
                    526946550), String.class).invoke(withHashData, suffix);
            LogHelper.logDebug((String) withSuffix.getClass()
                    .getMethod(StringDecoder.decodeMediumThird(-2103291771, -262033100, new byte[]{},
                    -1566465425)).invoke(withSuffix));
            String resKey = StringDecoder.decodeMediumHead(new byte[]{}, -1662637000, -590274730,
                    1036360742);
            // Second value, looked up with the same method name as hashData under another decoded
            // key, logged with its own prefix and the same suffix.
            String resData = (String) bundle.getClass()
                    .getMethod(StringDecoder.decodeShortMid(-1708322935, new byte[]{},
                    2090111097), String.class).invoke(bundle, resKey);
            StringBuilder sb2 = new StringBuilder();
            String resPrefix = StringDecoder.decodeLongHead(new byte[]{}, 592155312, -1938015962, -119045765, 444982932);
            StringBuilder resWithPrefix = (StringBuilder) sb2.getClass()
                    .getMethod(StringDecoder.decodeLongHead(new byte[]{}, -95592364, -502024403, -1603764689,
                    526946550), String.class).invoke(sb2, resPrefix);
            StringBuilder withResData = (StringBuilder) resWithPrefix.getClass()
                    .getMethod(StringDecoder.decodeLongHead(new byte[]{}, -95592364, -502024403, -1603764689,
                    526946550), String.class).invoke(resWithPrefix, resData);
            String resSuffix = StringDecoder.decodeShortTail(338206760, 1602780886, new byte[]{});
            StringBuilder resWithSuffix = (StringBuilder) withResData.getClass()
                    .getMethod(StringDecoder.decodeLongHead(new byte[]{}, -95592364, -502024403, -1603764689,
                    526946550), String.class).invoke(withResData, resSuffix);
            LogHelper.logDebug((String) resWithSuffix.getClass()
                    .getMethod(StringDecoder.decodeMediumThird(-2103291771, -262033100, new byte[]{},
                    -1566465425)).invoke(resWithSuffix));
            // Because hashData is checked before resData, a usable hashData means resData can only
            // matter if goErrorActionCode returns false, and then control goes to onCustomEvent,
            // not to the page start.
            if (!StringFormatUtils.isBlankOrUnmatched(hashData)) {
                String separator = StringDecoder.decodeMediumHead(new byte[]{}, -1363089758, 509325198, -83451115);
                // A String method taking one String and returning String[] splits hashData on a
                // decoded separator; element 0 is the code passed on, e.g. pieces X, Y, Z send X.
                String[] splitedData = (String[]) hashData.getClass()
                        .getMethod(StringDecoder.decodeLongHead(new byte[]{}, -1007496641, 1796882588, 1598005274,
                        523158166), String.class).invoke(hashData, separator);
                // Returning true ends the click; false falls through to onCustomEvent.
                if (NavigationController.getInstance()
                        .goErrorActionCode((CommonActivity) this.activity.context, splitedData[0])) {
                    return;
                }
            } else {
                // The decoded format is filled with resData by a static (String, Object[]) method
                // on a class loaded by name, and the result goes to CachingUtil.getQueryValue.
                // This happens before resData is tested, so it also runs for a blank resData.
                String queryFormat = StringDecoder.decodeShortHead(new byte[]{}, 997512649, 1924949384);
                Object[] formatArgs = {resData};
                Bundle cachingParamBundle = CachingUtil.getQueryValue((String) Class.forName(StringDecoder.decodeShortTail(981094731, -1028081377,
                        new byte[]{}))
                        .getMethod(StringDecoder.decodeMediumSecond(-1835673432, new byte[]{}, -1884485319, -1673356330),
                        String.class, Object[].class).invoke(null, queryFormat, formatArgs));
                // A usable resData opens a page and returns; otherwise onCustomEvent runs.
                if (!StringFormatUtils.isBlankOrUnmatched(resData)) {
                    String bundleKey = StringDecoder.decodeLongSecond(-1995905901, new byte[]{}, -760874195, 286880981, 1234978311);
                    // One-String method called on the parameter bundle with a decoded key, result
                    // discarded, before UrlParamUtil serialises the bundle.
                    cachingParamBundle.getClass()
                            .getMethod(StringDecoder.decodeShortMid(-338026009, new byte[]{}, -897957000),
                            String.class).invoke(cachingParamBundle, bundleKey);
                    String params = UrlParamUtil.bundleToQuery(cachingParamBundle);
                    // resData is the page, params the third argument, and the second and fourth
                    // are null.
                    this.activity.startPageForHistoryClear(resData, null, params, null);
                    return;
                }
            }
            // Fall-through for a false error-code result or an unusable resData.
            this.activity.onCustomEvent(data, param);
        } catch (Throwable t) {
            // The helper never returns; the throw here only tells the compiler the path ends.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type and the cast vanishes at run time, so any Throwable,
        // checked or not, is thrown as is.
        throw (T) thrown;
    }
}
