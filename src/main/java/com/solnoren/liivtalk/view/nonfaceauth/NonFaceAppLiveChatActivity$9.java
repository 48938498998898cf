package com.solnoren.liivtalk.view.nonfaceauth;

import android.widget.LinearLayout;

import com.bridgetec.ipron.omni.webcall.IPRONWebCall;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivity$9 implements IPRONWebCall.OnEventListener {
 final NonFaceAppLiveChatActivity this$0;
 
 NonFaceAppLiveChatActivity$9(NonFaceAppLiveChatActivity paramNonFaceAppLiveChatActivity) {
   this.this$0 = paramNonFaceAppLiveChatActivity;
 }
 
 @Override
 public void onEvent(JSONObject paramJSONObject) {
   try {
     try {
       String string = paramJSONObject.getString(StringDecoder.decodeBytesKeyB(-1776645725, new byte[] {}, -1107376287));
       StringDecoder.decodeBytesKeyC(1672811699, -865871002, new byte[0]);
       if (paramJSONObject.has(StringDecoder.decodeBytesKeyB(1675553620, new byte[] {}, -714180846))) {
         paramJSONObject.getString(StringDecoder.decodeBytesKeyB(1675553620, new byte[] {}, -714180846));
       }
       LogHelper.logDebug(StringDecoder.decodeBytesKeyI(-1225410003, -784619084, -1505067646, -1845100296, new byte[] {}) + string);
       if (!string.equals(StringDecoder.decodeBytesKeyH(new byte[] {}, -663103122, 1348279598, 69111364, -782373397)) && 
         !string.equals(StringDecoder.decodeBytesKeyB(-958570775, new byte[] {}, -1773748993))) {
         if (string.equals(StringDecoder.decodeBytesKeyH(new byte[] {}, -1178275077, 1962167122, -1328966041, -1607227298))) {
           this.this$0.hangupRequested = (Integer.parseInt(StringDecoder.decodeBytesKeyJ(1162605875, -1288960272, new byte[] { 51 }, -582085874, 813256568)) > 0);
           this.this$0.loadingLayout.setVisibility(8);
         } else if (string.equals(StringDecoder.decodeBytesKeyE(-1806608368, new byte[] {}, 191084686, 180834815, 653881738))) {
           this.this$0.releaseWebCall();
           this.this$0.showFinishedDialog();
         } else if (string.equals(StringDecoder.decodeBytesKeyI(-486904529, 2092415897, -392547966, -1616592191, new byte[] {}))) {
           this.this$0.releaseWebCall();
           this.this$0.showFinishedDialog();
         } else if (string.equals(StringDecoder.decodeBytesKeyK(-1582634381, 1014641279, 19448399, new byte[] {}, 1309112110))) {
           this.this$0.hangupRequested = (Integer.parseInt(StringDecoder.decodeBytesKeyJ(1162605875, -1288960272, new byte[] { 51 }, -582085874, 813256568)) > 0);
           this.this$0.loadingLayout.setVisibility(8);
         } else if (string.equals(StringDecoder.decodeBytesKeyF(1099649230, -1497786669, new byte[] {}, 668413843))) {
           this.this$0.releaseWebCall();
           this.this$0.showFinishedDialog();
         } else if (string.equals(StringDecoder.decodeBytesKeyR(-1101099898, new byte[] {}, 119619083, 1191206381))) {
           this.this$0.releaseWebCall();
           this.this$0.showFinishedDialog();
         } else if (string.equals(StringDecoder.decodeBytesKeyA(new byte[] {}, -1221601372, -675402766))) {
           this.this$0.releaseWebCall();
           this.this$0.showFinishedDialog();
         } else if (string.equals(StringDecoder.decodeBytesKeyF(-1825284518, -262266249, new byte[] {}, -1728943791))) {
           LogHelper.logInfoWithTag(NonFaceAppLiveChatActivity.TAG, StringDecoder.decodeBytesKeyR(1546948434, new byte[] {}, -1037219266, 860719003));
         } 
       } 
     } catch (JSONException jSONException) {
       LogHelper.logInfoWithTag(NonFaceAppLiveChatActivity.TAG, (String)jSONException.getClass().getMethod(StringDecoder.decodeBytesKeyB(1431118089, new byte[] {}, 1617284623), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyJ(890707139, 482056329, new byte[] { -88 }, -213881351, 631227301)) > 1) ? 1 : 0]).invoke(jSONException, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(890707139, 482056329, new byte[] { -88 }, -213881351, 631227301)) > 1 ? 1 : 0]));
     } 
   } catch (Throwable throwable) {
     throw sneakyThrow(throwable);
   }
 }

 // Rethrows checked exceptions of the reflective call without declaring them
 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
   throw (T) thrown;
 }
}
