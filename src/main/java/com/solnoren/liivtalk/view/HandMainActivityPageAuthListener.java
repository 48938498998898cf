package com.solnoren.liivtalk.view;

import android.os.Bundle;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.FriendListManager;
import unnamed.LogHelper;
import unnamed.ScreenRouter;
import unnamed.StringDecoder;
import unnamed.UrlParamUtil;

public class HandMainActivityPageAuthListener implements HandMainActivity.AuthResultListener {
   final String pageName;
   final Bundle pageBundle;
   final HandMainActivity activity;

   HandMainActivityPageAuthListener(HandMainActivity activity, String pageName, Bundle pageBundle) {
      this.activity = activity;
      this.pageName = pageName;
      this.pageBundle = pageBundle;
   }

   @Override
   public void onAuthResult(boolean success) throws NoSuchMethodException, ClassNotFoundException, IllegalAccessException, InvocationTargetException {
      if (success) {
         LogHelper.logInfoWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyF(-2129463591, -1003438385, new byte[]{}, 298169441));
         if (ScreenRouter.getFragmentClass(this.pageName) == null) {
            // Both checks call a static (CharSequence, CharSequence) -> boolean method resolved by reflection
            String firstArg = StringDecoder.decodeBytesKeyB(-1217067999, new byte[]{}, 2002813216);
            String secondArg = this.pageName;
            Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyL(-327595736, 1103313873, 2062163315, 1908930571, new byte[]{}));
            String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, -124877476, -1042287681, 2010032681);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-8}, -1519557677, -84021904)) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1071538150, new byte[]{}, -1076098441)) > 1 ? 1 : 0] = CharSequence.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1521557360, new byte[]{}, 970430738)) > 0 ? 1 : 0] = CharSequence.class;
            Method reflectedMethod = targetClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-8}, -1519557677, -84021904)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1071538150, new byte[]{}, -1076098441)) > 1 ? 1 : 0] = firstArg;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1521557360, new byte[]{}, 970430738)) > 0 ? 1 : 0] = secondArg;
            if (!((Boolean)reflectedMethod.invoke(null, args))) {
               firstArg = StringDecoder.decodeBytesKeyH(new byte[]{}, -1251594674, -1155641125, -2125815576, 329904762);
               secondArg = this.pageName;
               targetClass = Class.forName(StringDecoder.decodeBytesKeyL(-327595736, 1103313873, 2062163315, 1908930571, new byte[]{}));
               methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, -124877476, -1042287681, 2010032681);
               paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-8}, -1519557677, -84021904)) > 1 ? 2 : 1];
               paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1071538150, new byte[]{}, -1076098441)) > 1 ? 1 : 0] = CharSequence.class;
               paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1521557360, new byte[]{}, 970430738)) > 0 ? 1 : 0] = CharSequence.class;
               reflectedMethod = targetClass.getMethod(methodName, paramTypes);
               args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-8}, -1519557677, -84021904)) > 1 ? 2 : 1];
               args[0] = firstArg;
               args[1] = secondArg;
               if (!((Boolean)reflectedMethod.invoke(null, args))) {
                  LogHelper.logTiming(this.activity.context, StringDecoder.decodeBytesKeyC(-1709064761, 2020521181, new byte[]{}));
                  this.activity.onMenuAction(this.pageName, this.activity.isSkipAuthFlag(), this.activity.headerLeftView);
                  return;
               }
            }
         }

         View view = this.activity.emptyView;
         Method viewMethod = view.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1219453394, -2050517848, new byte[]{}), Integer.TYPE);
         viewMethod.invoke(view, 8);
         String mberID = FriendListManager.getInstance().getMyUser().getMberID();
         Bundle bundle = new Bundle();
         String key = StringDecoder.decodeBytesKeyD(new byte[]{}, 1534680408, 909078791, 539272396);
         bundle.getClass().getMethod(StringDecoder.decodeBytesKeyB(-373833393, new byte[]{}, -1627769367), String.class, String.class).invoke(bundle, key, mberID);
         this.activity.startPageWithAuthCheck(this.pageName, null, UrlParamUtil.bundleToQuery(bundle), this.pageBundle);
         LogHelper.logInfoWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyK(1410245907, 1173023260, -95514033, new byte[]{}, -124992377));
      }

   }
}
