package com.solnoren.liivtalk.view.nonfaceauth;

import android.view.View;
import android.widget.LinearLayout;

import com.bridgetec.ipron.omni.webcall.IPRONWebCall;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivityWebCallEventListener implements IPRONWebCall.OnEventListener {
 final NonFaceAppLiveChatActivity activity;
 
 NonFaceAppLiveChatActivityWebCallEventListener(NonFaceAppLiveChatActivity activity) {
   this.activity = activity;
 }
 
 @Override
 public void onEvent(JSONObject event) {
   try {
     try {
       String type = event.getString(StringDecoder.decodeBytesKeyB(-1776645725, new byte[] {}, -1107376287));
       StringDecoder.decodeBytesKeyC(1672811699, -865871002, new byte[0]);
       if (event.has(StringDecoder.decodeBytesKeyB(1675553620, new byte[] {}, -714180846))) {
         event.getString(StringDecoder.decodeBytesKeyB(1675553620, new byte[] {}, -714180846));
       }
       LogHelper.logDebug(StringDecoder.decodeBytesKeyI(-1225410003, -784619084, -1505067646, -1845100296, new byte[] {}) + type);
       if (!type.equals(StringDecoder.decodeBytesKeyH(new byte[] {}, -663103122, 1348279598, 69111364, -782373397)) && 
         !type.equals(StringDecoder.decodeBytesKeyB(-958570775, new byte[] {}, -1773748993))) {
         if (type.equals(StringDecoder.decodeBytesKeyH(new byte[] {}, -1178275077, 1962167122, -1328966041, -1607227298))) {
           this.activity.hangupRequested = (Integer.parseInt(StringDecoder.decodeBytesKeyJ(1162605875, -1288960272, new byte[] { 51 }, -582085874, 813256568)) > 0);
           this.activity.loadingLayout.setVisibility(View.GONE);
         } else if (type.equals(StringDecoder.decodeBytesKeyE(-1806608368, new byte[] {}, 191084686, 180834815, 653881738))) {
           this.activity.releaseWebCall();
           this.activity.showFinishedDialog();
         } else if (type.equals(StringDecoder.decodeBytesKeyI(-486904529, 2092415897, -392547966, -1616592191, new byte[] {}))) {
           this.activity.releaseWebCall();
           this.activity.showFinishedDialog();
         } else if (type.equals(StringDecoder.decodeBytesKeyK(-1582634381, 1014641279, 19448399, new byte[] {}, 1309112110))) {
           this.activity.hangupRequested = (Integer.parseInt(StringDecoder.decodeBytesKeyJ(1162605875, -1288960272, new byte[] { 51 }, -582085874, 813256568)) > 0);
           this.activity.loadingLayout.setVisibility(View.GONE);
         } else if (type.equals(StringDecoder.decodeBytesKeyF(1099649230, -1497786669, new byte[] {}, 668413843))) {
           this.activity.releaseWebCall();
           this.activity.showFinishedDialog();
         } else if (type.equals(StringDecoder.decodeBytesKeyR(-1101099898, new byte[] {}, 119619083, 1191206381))) {
           this.activity.releaseWebCall();
           this.activity.showFinishedDialog();
         } else if (type.equals(StringDecoder.decodeBytesKeyA(new byte[] {}, -1221601372, -675402766))) {
           this.activity.releaseWebCall();
           this.activity.showFinishedDialog();
         } else if (type.equals(StringDecoder.decodeBytesKeyF(-1825284518, -262266249, new byte[] {}, -1728943791))) {
           LogHelper.logInfoWithTag(NonFaceAppLiveChatActivity.TAG, StringDecoder.decodeBytesKeyR(1546948434, new byte[] {}, -1037219266, 860719003));
         } 
       } 
     } catch (JSONException e) {
       LogHelper.logInfoWithTag(NonFaceAppLiveChatActivity.TAG, (String)e.getClass().getMethod(StringDecoder.decodeBytesKeyB(1431118089, new byte[] {}, 1617284623), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyJ(890707139, 482056329, new byte[] { -88 }, -213881351, 631227301)) > 1) ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(890707139, 482056329, new byte[] { -88 }, -213881351, 631227301)) > 1 ? 1 : 0]));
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
