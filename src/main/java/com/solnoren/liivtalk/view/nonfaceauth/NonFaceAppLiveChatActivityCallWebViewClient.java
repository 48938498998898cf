/*
 * Starts the activity's call once its web page has loaded. onPageStarted sets the activity's
 * connectedFlag from a decoded number. onPageFinished clears the flag, logs a message built
 * reflectively from a decoded prefix and the URL, and sets logo and counselor visibility from
 * counselorMode. It then starts webCall with a network-based or overridden bitrate. After the call
 * starts, it turns on the speakerphone, shows the speaker button, schedules a message on
 * callHandler and posts a follow-up runnable. SSL errors get the default WebViewClient handling.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.Method;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivityCallWebViewClient extends WebViewClient {
    final NonFaceAppLiveChatActivity activity;

    NonFaceAppLiveChatActivityCallWebViewClient(NonFaceAppLiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyD(new byte[0], -1345206205, -1863470008, -1810657554);
            Class builderClass = builder.getClass();
            String methodName = StringDecoder.decodeBytesKeyH(new byte[0], -1191685914, 1529721040, 580854071, 563470385);
            // The array length and the slot written on the next line come from two different
            // decoded numbers. The store succeeds only when they agree, with a length of 1 and
            // slot 0. The same pair of decoded numbers sizes and fills the three later arrays in
            // this method.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1590332508, -63813754, new byte[]{-7}, -189797914, 271632877)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(29479172, new byte[]{106}, -892871103, 703283433, 611322259)) > 1 ? 1 : 0] = String.class;
            // The method is found by a decoded name on the runtime class of a new StringBuilder,
            // and it receives the decoded prefix.
            Method method = builderClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1590332508, -63813754, new byte[]{-7}, -189797914, 271632877)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyI(29479172, new byte[]{106}, -892871103, 703283433, 611322259)) > 1 ? 1 : 0] = prefix;
            // Its result is cast to StringBuilder, and the second lookup uses that returned
            // object's class, so the second call operates on whatever builder the first call
            // returned.
            StringBuilder withPrefix = (StringBuilder) method.invoke(builder, args);
            Class withPrefixClass = withPrefix.getClass();
            String secondMethodName = StringDecoder.decodeBytesKeyH(new byte[0], -1191685914, 1529721040, 580854071, 563470385);
            Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1590332508, -63813754, new byte[]{-7}, -189797914, 271632877)) > 0 ? 1 : 0];
            secondParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(29479172, new byte[]{106}, -892871103, 703283433, 611322259)) > 1 ? 1 : 0] = String.class;
            Method secondMethod = withPrefixClass.getMethod(secondMethodName, secondParamTypes);
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1590332508, -63813754, new byte[]{-7}, -189797914, 271632877)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(29479172, new byte[]{106}, -892871103, 703283433, 611322259)) > 1 ? 1 : 0] = url;
            StringBuilder message = (StringBuilder) secondMethod.invoke(withPrefix, secondArgs);
            // A third decoded method is looked up on the built message, and its result is cast to
            // String before being passed to LogHelper.logDebug.
            LogHelper.logDebug((String) message.getClass().getMethod(StringDecoder.decodeBytesKeyG(11189885, 108230915, -711055422, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(29479172, new byte[]{106}, -892871103, 703283433, 611322259)) > 1 ? 1 : 0]).invoke(message, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(29479172, new byte[]{106}, -892871103, 703283433, 611322259)) > 1 ? 1 : 0]));
            activity.connectedFlag = false;
            // This inner try catches every Exception from the mode, bitrate and call setup. A
            // failure there silently leaves the page loaded with no call started. Only the
            // reflective logging above and any Error reach the outer rethrow.
            try {
                // counselorMode is compared with three decoded strings, and the first two are the
                // same values parsed as integers elsewhere in this file. The first match hides the
                // logo and passes true to setInvisibleCounselor. The second shows the logo and
                // passes true. The third hides the logo and passes false. Any other mode shows the
                // logo and passes true. A null counselorMode throws here, and the inner catch
                // skips the whole call setup.
                if(activity.counselorMode.equals(StringDecoder.decodeBytesKeyI(29479172, new byte[]{106}, -892871103, 703283433, 611322259))) {
                    activity.logoImage.setVisibility(View.GONE);
                    activity.webCall.setInvisibleCounselor(true);
                }
                else if(activity.counselorMode.equals(StringDecoder.decodeBytesKeyJ(1590332508, -63813754, new byte[]{-7}, -189797914, 271632877))) {
                    activity.logoImage.setVisibility(View.VISIBLE);
                    activity.webCall.setInvisibleCounselor(true);
                }
                else if(activity.counselorMode.equals(StringDecoder.decodeBytesKeyA(new byte[0], 2054164146, -986434405))) {
                    activity.logoImage.setVisibility(View.GONE);
                    activity.webCall.setInvisibleCounselor(false);
                }
                else {
                    activity.logoImage.setVisibility(View.VISIBLE);
                    activity.webCall.setInvisibleCounselor(true);
                }

                int bitrate = activity.getBitrateForNetwork(activity);
                try {
                    // A non-empty bitrateOverride replaces the network bitrate and shows a toast
                    // with a decoded label plus the value. For example, "800" gives a bitrate of
                    // 800. For "abc", parseInt throws before the assignment, so the network
                    // bitrate is kept and no toast appears.
                    if(activity.bitrateOverride != null && activity.bitrateOverride.length() > 0) {
                        bitrate = Integer.parseInt(activity.bitrateOverride);
                        Toast.makeText(activity, StringDecoder.decodeBytesKeyA(new byte[0], 1902647601, 1208919008) + bitrate, Toast.LENGTH_SHORT).show();
                    }
                }
                catch(Exception e) {
                }

                activity.webCall.startCall(activity.relayUrl, activity.relayName, bitrate, 64, activity.callOptions, activity.callExtras, 2, 1, activity.userInfo);
                if(activity.webCall != null) {
                    activity.webCall.setSpeakerphone(true);
                    activity.speakerButton.setVisibility(View.VISIBLE);
                    activity.speakerButton.setSelected(true);
                    // Message code 0 is sent to callHandler after 2000 ms, and only when the
                    // activity has a handler set.
                    if(activity.callHandler != null) {
                        activity.callHandler.sendEmptyMessageDelayed(0, 2000L);
                    }
                }

                // new Handler() binds to the looper of the thread running this callback. The
                // runnable receives this client and runs 5000 ms later, whether or not callHandler
                // was set.
                new Handler().postDelayed(new NonFaceAppLiveChatActivityInCallRunnable(this), 5000L);
            }
            catch(Exception e) {
            }
        }
        catch(Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // connectedFlag becomes true exactly when the decoded number parses to a value above 0. A
        // non-numeric decoded string would throw NumberFormatException out of the callback.
        activity.connectedFlag = Integer.parseInt(StringDecoder.decodeBytesKeyJ(1590332508, -63813754, new byte[]{-7}, -189797914, 271632877)) > 0;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // This defers entirely to WebViewClient, whose default handling cancels the load on an SSL
        // error.
        super.onReceivedSslError(view, handler, error);
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
