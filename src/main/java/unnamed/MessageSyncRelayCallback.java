/*
 * Deferred start for a send run, used by connectAndSync when the client is not yet connected. On a
 * successful connection it does the same steps as the connected branch: it splits the stored
 * id-list text into MessageSyncRelay.pendingMessageIds, records messageCount, shows progress and
 * posts sendHandler after 300 ms. On a connection error it returns without touching any of that
 * state.
 */
package unnamed;

import android.os.Handler;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.SendBirdException;

import java.lang.reflect.Method;
import java.util.List;

public final class MessageSyncRelayCallback implements SendbirdManager.$ConnectionCallback {
   /**
    * The id-list text read from the JSON in connectAndSync, kept until the connection completes.
    */
   final String source;
   /**
    * Progress UI to show once the loop is about to start.
    */
   final DialogController progress;

   MessageSyncRelayCallback(String source, DialogController progress) {
      this.source = source;
      this.progress = progress;
   }

   @Override
   public void callback(SendBirdException e) {
      try {
         // On error, pendingMessageIds and messageCount keep whatever values they had, and
         // progress is not changed.
         if (e != null) {
            return;
         }
         // Split only now, so the list reflects the text captured when connectAndSync was called.
         MessageSyncRelay.pendingMessageIds = CommonUtil.splitToList(this.source);
         List ids = MessageSyncRelay.pendingMessageIds;
         Class listClass = ids.getClass();
         String listMethodName = StringDecoder.decodeBytesKeyC(-12100519, 55569809, new byte[0]);
         int one = 1;
         // The starting count later delivered to resultListener. The count method is found by a
         // decoded name and called with an argument array sized 0 or 1 from a parsed number.
         MessageSyncRelay.messageCount = (Integer) listClass.getMethod(listMethodName,
                     new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{69}, 932690635, 2023244880, -1090993732)) > 1 ? 1 : 0])
               .invoke(ids,
                     new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{69}, 932690635, 2023244880, -1090993732)) > 1 ? 1 : 0]);
         // The showProgressBar flag comes from comparing a parsed decoded number.
         this.progress.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{69}, 932690635, 2023244880, -1090993732)) > 1);
         Handler handler = MessageSyncRelay.sendHandler;
         int what = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{69}, 932690635, 2023244880, -1090993732)) > 1 ? 1 : 0;
         Class handlerClass = handler.getClass();
         String handlerMethodName = StringDecoder.decodeBytesKeyB(-1770817725,
               new byte[0], 502134924);
         // The handler method takes (int, long). The parameter array is sized 2 or 3 from a parsed
         // number, and only the two slots chosen below are filled.
         Class[] handlerParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1124649452, new byte[]{76}, 1233153493, 778534476, 92515990))
               <= 3 ? 2 : 3];
         handlerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{69}, 932690635, 2023244880, -1090993732)) > 1 ? 1 : 0] = int.class;
         handlerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1541092837, new byte[0], -1224275483)) > 0 ? 1 : 0] = long.class;
         Method handlerMethod = handlerClass.getMethod(handlerMethodName, handlerParamTypes);
         Object[] handlerArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1124649452, new byte[]{76}, 1233153493, 778534476,
               92515990)) > 1 ? 2 : 1];
         handlerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{69}, 932690635, 2023244880, -1090993732)) > 1 ? 1 : 0] = what;
         // The delay of 300 ms goes into slot 0 or one (1) by a parsed number, opposite the
         // message code what.
         handlerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1541092837, new byte[0], -1224275483)) <= 0 ? 0 : one] = 300L;
         ((Boolean) handlerMethod.invoke(handler, handlerArgs)).booleanValue();
      } catch (Throwable thrown) {
         // Reflection exceptions leave callback unchecked through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T only satisfies the compiler. The original Throwable is thrown unchanged.
      throw (T) thrown;
   }
}
