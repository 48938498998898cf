/*
 * Restarts voice identification when the microphone control is tapped. It first invokes, by
 * reflection, a method on the activity's mic image that takes one View.OnClickListener, passing
 * null. In one voice mode it then resets the mic image and restarts its animation, and it always
 * ends by calling startAuthenticationIdentify.
 */
package com.solnoren.liivtalk.fido.activity;

import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class VoiceActivityMicRetryClickListener implements View.OnClickListener {
   final VoiceActivity activity;

   VoiceActivityMicRetryClickListener(VoiceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      try {
         ImageView micImage = this.activity.micImage;
         Class imageClass = micImage.getClass();
         String methodName = StringDecoder.decodeBytesKeyA(new byte[0], 90872613, 1895732257);
         Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(693822471, new byte[]{(byte)-121}, 1097376866, 1395220440)) > 0 ? 1 : 0];
         // Length and slot index come from two different decoded numbers; the index must be
         // smaller than the length or the store throws ArrayIndexOutOfBoundsException.
         parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1934307911, new byte[]{(byte)-89}, -1503758505, -124695543)) > 1 ? 1 : 0] = View.OnClickListener.class;
         Method method = imageClass.getMethod(methodName, parameterTypes);
         Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(693822471, new byte[]{(byte)-121}, 1097376866, 1395220440)) > 0 ? 1 : 0];
         // null is the only value passed for the listener-typed parameter.
         arguments[Integer.parseInt(StringDecoder.decodeBytesKeyE(1934307911, new byte[]{(byte)-89}, -1503758505, -124695543)) > 1 ? 1 : 0] = null;
         method.invoke(micImage, arguments);
         // mVoiceMode is compared with 3 or 2, chosen by the parsed number; only on a match are
         // the image and its animation reset.
         if (this.activity.mVoiceMode
               == (Integer.parseInt(StringDecoder.decodeBytesKeyG(-1209636991, -1897948787, 1055606990, new byte[]{(byte)120})) > 2 ? 3 : 2)) {
            // The int handed to setMicImage is 40000 when the parsed number exceeds 39999,
            // otherwise 39999.
            this.activity.setMicImage(Integer.parseInt(StringDecoder.decodeBytesKeyC(1781107619, -552645483, new byte[0])) > 39999
                  ? 40000 : 39999);
            this.activity.restartMicAnimation();
         }
         // Reached whether or not the mode matched; only an earlier throw skips it.
         this.activity.startAuthenticationIdentify();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
