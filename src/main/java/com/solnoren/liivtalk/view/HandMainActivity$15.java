package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import java.lang.reflect.Method;

import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.StringDecoder;
import unnamed.ItemCallback;
import unnamed.FriendListManager;

public class HandMainActivity$15 implements ItemCallback {
   final HandMainActivity this$0;
   final String val$key;
   final boolean val$primary;
   final boolean val$secondary;

   HandMainActivity$15(HandMainActivity activity, String key, boolean primary, boolean secondary) {
      this.this$0 = activity;
      this.val$key = key;
      this.val$primary = primary;
      this.val$secondary = secondary;
   }

   @Override
   public void onItemSelected(int position, ItemModel item) {
      try {
         String key = this.val$key;
         // Static check on the key, looked up by reflection.
         Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0]));
         String methodName = StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956);
         Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(214910625, -1087881444, new byte[]{103})) > 0 ? 1 : 0];
         paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) > 1 ? 1 : 0] = CharSequence.class;
         Method method = targetClass.getMethod(methodName, paramTypes);
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(214910625, -1087881444, new byte[]{103})) > 0 ? 1 : 0];
         args[Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) > 1 ? 1 : 0] = key;
         if (!(Boolean) method.invoke(null, args)) {
            if (position >= 0) {
               // Shift the position according to the two flags before picking the page.
               if (!this.val$primary) {
                  position += 3;
               } else if (!this.val$secondary && position >= (Integer.parseInt(StringDecoder.decodeBytesKeyB(-995689317, new byte[]{-7}, -489017679)) > 3 ? 3 : 2)) {
                  ++position;
               }

               switch (position) {
               case 0: {
                  String query = this.this$0.buildQueryParams(this.val$key, Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) > 1 ? 1 : 0);
                  Class<?> queryClass = Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0]));
                  String queryMethodName = StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956);
                  Class<?>[] queryParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(214910625, -1087881444, new byte[]{103})) > 0 ? 1 : 0];
                  queryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) > 1 ? 1 : 0] = CharSequence.class;
                  Method queryMethod = queryClass.getMethod(queryMethodName, queryParamTypes);
                  Object[] queryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(214910625, -1087881444, new byte[]{103})) > 0 ? 1 : 0];
                  queryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-537573998, -1386113690, -1603933714, 39387123, new byte[0])) <= 1 ? 0 : 1] = query;
                  if (!(Boolean) queryMethod.invoke(null, queryArgs)) {
                     this.this$0.notiType = 0;
                     MessengerNavigator.openRawPage(this.this$0.getActivity2(), query);
                  }
                  break;
               }
               case 1: {
                  String query = this.this$0.buildQueryParams(this.val$key, 3);
                  if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0])).getMethod(StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956), CharSequence.class).invoke(null, query)) {
                     this.this$0.notiType = 1;
                     MessengerNavigator.openRawPage(this.this$0.getActivity2(), query);
                  }
                  break;
               }
               case 2: {
                  if (!FriendListManager.getInstance().isCompanyUser()) {
                     this.this$0.getActivity2().showDialog(this.this$0.getString(R.string.msg_note_company_alert_dialog), this.this$0.getString(R.string.cancel), this.this$0.getString(R.string.confirm), new HandMainActivity$15$1(this), new HandMainActivity$15$2(this));
                  } else {
                     String query = this.this$0.buildQueryParams(this.val$key, 4);
                     if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0])).getMethod(StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956), CharSequence.class).invoke(null, query)) {
                        this.this$0.notiType = 2;
                        MessengerNavigator.openRawPage(this.this$0.getActivity2(), query);
                     }
                  }
                  break;
               }
               case 3: {
                  String query = this.this$0.buildQueryParams(this.val$key, 1);
                  if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0])).getMethod(StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956), CharSequence.class).invoke(null, query)) {
                     this.this$0.notiType = 3;
                     MessengerNavigator.openRawPage(this.this$0.getActivity2(), query);
                  }
                  break;
               }
               case 4: {
                  String query = this.this$0.buildQueryParams(this.val$key, 2);
                  if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyL(1316214737, -410725838, 2048630058, -1082786667, new byte[0])).getMethod(StringDecoder.decodeBytesKeyJ(1212000170, 755869896, new byte[0], 1704107870, -414348956), CharSequence.class).invoke(null, query)) {
                     this.this$0.notiType = 4;
                     MessengerNavigator.openRawPage(this.this$0.getActivity2(), query);
                  }
                  break;
               }
               }
            } else {
               this.this$0.sendWebInterfaceResult(false);
            }
         } else if (position >= 0) {
            LogHelper.logDebug(this.this$0.getString(R.string.not_receive_need_data));
         }

         this.this$0.reset();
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
