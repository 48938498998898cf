/*
 * Shows a two-button alert on the client's CommonActivity. It turns resource ids into text by
 * calling a one-int method on the context whose name comes from StringDecoder, and it does this
 * three times: for the message, the yes label and the no label. The message and yes ids are chosen
 * by comparing decoded numbers with fixed constants. The dialog gets yes and no listeners that
 * hold this runnable, so they can reach the same client and its context.
 */
package unnamed;

import android.content.Context;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.Method;

import lombok.SneakyThrows;

public class CookieHttpClientV3AlertRunnable implements Runnable {
    /**
     * Shared with both dialog listeners through their alertTask field.
     */
    final CookieHttpClient client;

    CookieHttpClientV3AlertRunnable(CookieHttpClient client) {
        this.client = client;
    }

    @Override
    @SneakyThrows
    public void run() {
        // The cast needs the context to be a CommonActivity, which is the only type here that
        // exposes showDialog.
        CommonActivity activity = (CommonActivity) this.client.context;
        Context context = this.client.context;
        // Picks v3_alert_intro when the decoded number is above 2131756168, and v3_alert
        // otherwise.
        int alertRes = Integer.parseInt(StringDecoder.decode(-33112456, 718879035, -919287213,
                new byte[]{}, -1486701689)) > 2131756168
                ? R.string.v3_alert_intro : R.string.v3_alert;
        Class<?> contextClass = context.getClass();
        // The same decoded name serves all three lookups, so this one method must take an int id
        // and return a String.
        String methodName = StringDecoder.decode(1886375586, -260917936, 100990164, new byte[]{}, -1948027886);
        // Array sizes and indexes depend on decoded values
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-10469022, new byte[]{-65}, -1331905495, 546117096,
                -253665528)) > 0 ? 1 : 0];
        // With a one-slot array the decoded value must make this index 0.
        paramTypes[Integer.parseInt(StringDecoder.decode(-82696087, 727114596, -608329558, 1420684206, new byte[]{})) > 1 ? 1 : 0] = int.class;
        Method method = contextClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-10469022, new byte[]{-65}, -1331905495, 546117096,
                -253665528)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(-82696087, 727114596, -608329558, 1420684206, new byte[]{})) > 1 ? 1 : 0] = alertRes;
        String alertText = (String) method.invoke(context, args);
        Context yesContext = this.client.context;
        // When the decoded number exceeds 2131756255 that constant itself is used as the id;
        // otherwise R.string.yes is used.
        int yesRes = Integer.parseInt(StringDecoder.decode(1745669895, -1859274031, -1278268284, -916852160,
                new byte[]{})) > 2131756255 ? 2131756255 : R.string.yes;
        Class<?> yesContextClass = yesContext.getClass();
        String yesMethodName = StringDecoder.decode(1886375586, -260917936, 100990164, new byte[]{}, -1948027886);
        Class<?>[] yesParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-10469022, new byte[]{-65}, -1331905495, 546117096,
                -253665528)) > 0 ? 1 : 0];
        yesParamTypes[Integer.parseInt(StringDecoder.decode(-82696087, 727114596, -608329558, 1420684206, new byte[]{})) > 1 ? 1 : 0] = int.class;
        Method yesMethod = yesContextClass.getMethod(yesMethodName, yesParamTypes);
        Object[] yesArgs = new Object[Integer.parseInt(StringDecoder.decode(-10469022, new byte[]{-65}, -1331905495, 546117096,
                -253665528)) > 0 ? 1 : 0];
        yesArgs[Integer.parseInt(StringDecoder.decode(-82696087, 727114596, -608329558, 1420684206, new byte[]{})) > 1 ? 1 : 0] = yesRes;
        String yesText = (String) yesMethod.invoke(yesContext, yesArgs);
        Context noContext = this.client.context;
        // The no label is looked up inline with an explicit int.class parameter, and each listener
        // is given this runnable.
        activity.showDialog(alertText, yesText,
                (String) noContext.getClass()
                        .getMethod(StringDecoder.decode(1886375586, -260917936, 100990164,
                                new byte[]{}, -1948027886), int.class)
                        .invoke(noContext, R.string.no), new CookieHttpClientV3AlertYesListener(this), new CookieHttpClientV3AlertNoListener(this));
    }
}
