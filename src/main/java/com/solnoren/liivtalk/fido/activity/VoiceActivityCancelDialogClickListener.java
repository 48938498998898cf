/*
 * Handles a tap on the voice screen's cancel control. It reads a dialog message and two button
 * labels from resources and passes them, with a stay listener and a confirm listener, to
 * VoiceActivity.showAuthDialog. Every call on contexts and resources goes through reflection, with
 * method names and array sizes drawn from StringDecoder results. Any throwable from these steps is
 * rethrown unchanged.
 */
package com.solnoren.liivtalk.fido.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class VoiceActivityCancelDialogClickListener implements View.OnClickListener {
   /**
    * Read directly by VoiceActivityCancelDialogStayListener and
    * VoiceActivityCancelDialogConfirmListener, which hold this listener rather than the activity.
    */
   final VoiceActivity activity;

   VoiceActivityCancelDialogClickListener(VoiceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      try {
         Context applicationContext = activity.getApplicationContext();
         // The message comes from a Resources object got through the application context's runtime
         // class, while the button labels later use the activity's own resources.
         String resourcesMethodName = StringDecoder.decodeBytesKeyF(-926733403, -335385456, new byte[0], 699532575);
         Class contextClass = applicationContext.getClass();
         // Length is 1 or 0 by whether the parsed decoded number exceeds 1; the argument array two
         // lines down uses the identical test, so invoke gets a matching count.
         Class[] resourcesParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1228217838, -1972761299, new byte[0], -1766774862)) > 1 ? 1 : 0];
         Method resourcesMethod = contextClass.getMethod(resourcesMethodName, resourcesParameterTypes);
         Object[] resourcesArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1228217838, -1972761299, new byte[0], -1766774862)) > 1 ? 1 : 0];
         Resources resources = (Resources) resourcesMethod.invoke(applicationContext, resourcesArguments);

         // A decoded number compared with a fixed bound picks which of two string ids becomes the
         // message.
         int messageId = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], -373860459, -184625173)) > 2131756191
               ? R.string.voice_fido_dialog_message_reg_cancel
               : R.string.voice_fido_cancel_center_string;
         Class resourcesClass = resources.getClass();
         String textMethodName = StringDecoder.decodeBytesKeyC(-704910914, 713343477, new byte[0]);
         Class[] textParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-3204177, -1659251423, new byte[0])) > 0 ? 1 : 0];
         // The slot index comes from a different decoded test than the array length, and it must
         // be below that length or the store throws ArrayIndexOutOfBoundsException.
         textParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(1228217838, -1972761299, new byte[0], -1766774862)) > 1 ? 1 : 0] = int.class;
         Method textMethod = resourcesClass.getMethod(textMethodName, textParameterTypes);
         Object[] textArguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-3204177, -1659251423, new byte[0])) > 0 ? 1 : 0];
         textArguments[Integer.parseInt(StringDecoder.decodeBytesKeyF(1228217838, -1972761299, new byte[0], -1766774862)) > 1 ? 1 : 0] = messageId;
         String message = (String) textMethod.invoke(resources, textArguments);

         Resources activityResources = this.activity.getResources();
         int buttonLabelId = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1061122286, -259860132)) <= 2131755136
               ? R.string.cancel
               : R.string.carrier_btn_dst;
         Class activityResourcesClass = activityResources.getClass();
         String buttonMethodName = StringDecoder.decodeBytesKeyC(-704910914, 713343477, new byte[0]);
         Class[] buttonParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-3204177, -1659251423, new byte[0])) > 0 ? 1 : 0];
         buttonParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(1228217838, -1972761299, new byte[0], -1766774862)) > 1 ? 1 : 0] = int.class;
         // The id is passed straight as a varargs argument, so invoke receives exactly one int.
         String buttonLabel = (String) activityResourcesClass.getMethod(buttonMethodName, buttonParameterTypes).invoke(activityResources, buttonLabelId);

         Resources confirmResources = this.activity.getResources();
         String confirmLabel = (String) confirmResources.getClass()
               .getMethod(StringDecoder.decodeBytesKeyC(-704910914, 713343477, new byte[0]), int.class)
               .invoke(confirmResources, R.string.confirm);
         // Argument order is message, first button label, second button label, stay listener,
         // confirm listener.
         activity.showAuthDialog(message, buttonLabel, confirmLabel, new VoiceActivityCancelDialogStayListener(this), new VoiceActivityCancelDialogConfirmListener(this));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to an erased T lets a checked throwable leave without a throws clause;
      // the RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
