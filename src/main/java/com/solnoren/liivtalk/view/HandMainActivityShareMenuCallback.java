package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import java.lang.reflect.Method;

import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.StringDecoder;
import unnamed.ItemCallback;
import unnamed.FriendListManager;

public class HandMainActivityShareMenuCallback implements ItemCallback {
   final HandMainActivity activity;
   final String filePath;
   final boolean duplicated;
   final boolean isCompanyMember;

   HandMainActivityShareMenuCallback(HandMainActivity activity, String filePath, boolean duplicated, boolean isCompanyMember) {
      this.activity = activity;
      this.filePath = filePath;
      this.duplicated = duplicated;
      this.isCompanyMember = isCompanyMember;
   }

   @Override
   public void onItemSelected(int position, ItemModel item) {
      try {
         // Static check on filePath, looked up by reflection.
         Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0]));
         String methodName = StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956);
         Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(214910625, -1087881444, new byte[]{103})) > 0 ? 1 : 0];
         paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) > 1 ? 1 : 0] = CharSequence.class;
         Method method = targetClass.getMethod(methodName, paramTypes);
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(214910625, -1087881444, new byte[]{103})) > 0 ? 1 : 0];
         args[Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) > 1 ? 1 : 0] = filePath;
         if (!(Boolean) method.invoke(null, args)) {
            if (position >= 0) {
               // Shift the position according to the two flags before picking the page.
               if (!this.duplicated) {
                  position += 3;
               } else if (!this.isCompanyMember && position >= (Integer.parseInt(StringDecoder.decodeBytesKeyB(-995689317, new byte[]{-7}, -489017679)) > 3 ? 3 : 2)) {
                  ++position;
               }

               switch (position) {
               case 0: {
                  String query = this.activity.buildQueryParams(this.filePath, Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) > 1 ? 1 : 0);
                  Class<?> queryClass = Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0]));
                  String queryMethodName = StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956);
                  Class<?>[] queryParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(214910625, -1087881444, new byte[]{103})) > 0 ? 1 : 0];
                  queryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) > 1 ? 1 : 0] = CharSequence.class;
                  Method queryMethod = queryClass.getMethod(queryMethodName, queryParamTypes);
                  Object[] queryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(214910625, -1087881444, new byte[]{103})) > 0 ? 1 : 0];
                  queryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) <= 1 ? 0 : 1] = query;
                  if (!(Boolean) queryMethod.invoke(null, queryArgs)) {
                     this.activity.notiType = 0;
                     MessengerNavigator.openRawPage(this.activity.getActivity2(), query);
                  }
                  break;
               }
               case 1: {
                  String query = this.activity.buildQueryParams(this.filePath, 3);
                  if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0])).getMethod(StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956), CharSequence.class).invoke(null, query)) {
                     this.activity.notiType = 1;
                     MessengerNavigator.openRawPage(this.activity.getActivity2(), query);
                  }
                  break;
               }
               case 2: {
                  if (!FriendListManager.getInstance().isCompanyUser()) {
                     this.activity.getActivity2().showDialog(this.activity.getString(R.string.msg_note_company_alert_dialog), this.activity.getString(R.string.cancel), this.activity.getString(R.string.confirm), new HandMainActivityShareCompanyAlertCancelListener(this), new HandMainActivityShareCompanyAlertConfirmListener(this));
                  } else {
                     String query = this.activity.buildQueryParams(this.filePath, 4);
                     if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0])).getMethod(StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956), CharSequence.class).invoke(null, query)) {
                        this.activity.notiType = 2;
                        MessengerNavigator.openRawPage(this.activity.getActivity2(), query);
                     }
                  }
                  break;
               }
               case 3: {
                  String query = this.activity.buildQueryParams(this.filePath, 1);
                  if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0])).getMethod(StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956), CharSequence.class).invoke(null, query)) {
                     this.activity.notiType = 3;
                     MessengerNavigator.openRawPage(this.activity.getActivity2(), query);
                  }
                  break;
               }
               case 4: {
                  String query = this.activity.buildQueryParams(this.filePath, 2);
                  if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0])).getMethod(StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956), CharSequence.class).invoke(null, query)) {
                     this.activity.notiType = 4;
                     MessengerNavigator.openRawPage(this.activity.getActivity2(), query);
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
