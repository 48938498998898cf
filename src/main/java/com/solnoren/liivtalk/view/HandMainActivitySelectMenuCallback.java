package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import java.lang.reflect.Method;

import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.StringDecoder;
import unnamed.ItemCallback;
import unnamed.FriendListManager;

public class HandMainActivitySelectMenuCallback implements ItemCallback {
   final HandMainActivity activity;
   final String filePath;

   HandMainActivitySelectMenuCallback(HandMainActivity activity, String filePath) {
      this.activity = activity;
      this.filePath = filePath;
   }

   @Override
   public void onItemSelected(int position, ItemModel item) {
      try {
         // Static check on filePath, looked up by reflection.
         Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyB(-207393199, new byte[0], -1217487734));
         String methodName = StringDecoder.decodeBytesKeyJ(395997622, -901900188, new byte[0], 892329477, 62427399);
         Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(-705316443, 1598342821, new byte[]{37}, 850211792)) > 0 ? 1 : 0];
         paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1403753413, new byte[]{-32}, 1474401974, 1131367360, -1295177462)) > 1 ? 1 : 0] = CharSequence.class;
         Method method = targetClass.getMethod(methodName, paramTypes);
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-705316443, 1598342821, new byte[]{37}, 850211792)) > 0 ? 1 : 0];
         args[Integer.parseInt(StringDecoder.decodeBytesKeyI(1403753413, new byte[]{-32}, 1474401974, 1131367360, -1295177462)) > 1 ? 1 : 0] = filePath;
         if (!(Boolean) method.invoke(null, args)) {
            if (position >= 0) {
               switch (position) {
               case 0: {
                  String query = this.activity.buildQueryParams(this.filePath, Integer.parseInt(StringDecoder.decodeBytesKeyI(1403753413, new byte[]{-32}, 1474401974, 1131367360, -1295177462)) > 1 ? 1 : 0);
                  Class<?> queryClass = Class.forName(StringDecoder.decodeBytesKeyB(-207393199, new byte[0], -1217487734));
                  String queryMethodName = StringDecoder.decodeBytesKeyJ(395997622, -901900188, new byte[0], 892329477, 62427399);
                  Class<?>[] queryParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(-705316443, 1598342821, new byte[]{37}, 850211792)) > 0 ? 1 : 0];
                  queryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1403753413, new byte[]{-32}, 1474401974, 1131367360, -1295177462)) > 1 ? 1 : 0] = CharSequence.class;
                  Method queryMethod = queryClass.getMethod(queryMethodName, queryParamTypes);
                  Object[] queryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-705316443, 1598342821, new byte[]{37}, 850211792)) > 0 ? 1 : 0];
                  queryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1403753413, new byte[]{-32}, 1474401974, 1131367360, -1295177462)) > 1 ? 1 : 0] = query;
                  if (!(Boolean) queryMethod.invoke(null, queryArgs)) {
                     int type = 1;
                     if (Integer.parseInt(StringDecoder.decodeBytesKeyI(1403753413, new byte[]{-32}, 1474401974, 1131367360, -1295177462)) <= 1) {
                        type = 0;
                     }

                     this.activity.notiType = type;
                     MessengerNavigator.openRawPage(this.activity.getActivity2(), query);
                  }
                  break;
               }
               case 1: {
                  String query = this.activity.buildQueryParams(this.filePath, 1);
                  if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyB(-207393199, new byte[0], -1217487734)).getMethod(StringDecoder.decodeBytesKeyJ(395997622, -901900188, new byte[0], 892329477, 62427399), CharSequence.class).invoke(null, query)) {
                     this.activity.notiType = 1;
                     MessengerNavigator.openRawPage(this.activity.getActivity2(), query);
                  }
                  break;
               }
               case 2: {
                  if (!FriendListManager.getInstance().isCompanyUser()) {
                     this.activity.getActivity2().showDialog(this.activity.getString(R.string.msg_note_company_alert_dialog), this.activity.getString(R.string.cancel), this.activity.getString(R.string.confirm), new HandMainActivitySelectCompanyAlertCancelListener(this), new HandMainActivitySelectCompanyAlertConfirmListener(this));
                  } else {
                     String query = this.activity.buildQueryParams(this.filePath, 2);
                     if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyB(-207393199, new byte[0], -1217487734)).getMethod(StringDecoder.decodeBytesKeyJ(395997622, -901900188, new byte[0], 892329477, 62427399), CharSequence.class).invoke(null, query)) {
                        this.activity.notiType = 2;
                        MessengerNavigator.openRawPage(this.activity.getActivity2(), query);
                     }
                  }
                  break;
               }
               }
            } else {
               this.activity.sendWebInterfaceResult(false);
            }
         } else if (position >= 0) {
            LogHelper.logDebug(this.activity.getString(R.string.not_receive_need_data));
         }

         this.activity.reset();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }

   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
