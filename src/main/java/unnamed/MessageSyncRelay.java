/*
 * Sends a message to each channel in a list, one at a time, and can first create one group channel
 * per recipient to build that list. connectAndSync reads an id-list string from a JSONObject and,
 * if it passes a static check, splits it into pendingMessageIds, records messageCount, shows
 * progress and posts sendHandler. Each sendHandler turn fetches one channel, sends the message,
 * then posts the next turn 300 ms later from inside the send callback. startChannelCreation stores
 * its arguments in static fields and drives channelHandler, which creates channels into
 * channelList, joins their texts into JSON and calls connectAndSync. All state lives in static
 * fields, so overlapping runs overwrite each other's state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSyncRelay {
   /**
    * Ids of the channels still to send to. connectAndSync or MessageSyncRelayCallback sets it from
    * the split id-list text, and sendHandler reads and consumes it turn by turn.
    */
   static List<String> pendingMessageIds;
   /**
    * Progress UI shared by both flows: the entry points show it, and the sendHandler finish path
    * or connectAndSync's rejection branch hides it.
    */
   private static DialogController progressListener;
   /**
    * Stored by both entry points only so that channelHandler can hand it back to connectAndSync
    * once all channels exist.
    */
   private static ChatScreenContext sessionState;
   /**
    * Count read from pendingMessageIds when a run starts, before any entry is handled. It is not
    * updated per send, so resultListener always receives the starting count whatever the send
    * outcomes.
    */
   static int messageCount;
   // Works through pendingMessageIds one entry at a time, re-posting itself 300 ms after each send.
   static Handler sendHandler = new Handler() {
      // One turn handles at most one id. The next turn is posted only from the getChannelAsync or
      // sendUserMessage callbacks, so sends run one after another, never in parallel.
      @Override
      public void handleMessage(Message message) {
         try {
            // A null list skips straight to the finish path below, which hides progress and
            // notifies resultListener.
            List ids = MessageSyncRelay.pendingMessageIds;
            int zero = 0;
            if (ids != null) {
               List idList = MessageSyncRelay.pendingMessageIds;
               // A Boolean list method, found by a decoded name, gates the turn. When it returns
               // false, an id is taken and sent. When it returns true, control falls through to
               // the finish path.
               if (!(Boolean) idList.getClass()
                     .getMethod(StringDecoder.decodeBytesKeyJ(-508310247, 1733028975, new byte[0], -1989405520, -1473243074),
                           new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 2116979091, -565944762)) > 1 ? 1 : 0])
                     .invoke(idList,
                           new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 2116979091, -565944762)) > 1 ? 1 : 0])) {
                  List source = MessageSyncRelay.pendingMessageIds;
                  // The element index is 0 or 1, depending on a number parsed from decoded text.
                  // The parameter-type and argument arrays below are sized and indexed the same
                  // way.
                  int index = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 2116979091, -565944762)) > 1 ? 1 : 0;
                  Class listClass = source.getClass();
                  String listMethodName = StringDecoder.decodeBytesKeyG(159089905, -95647148, 1865370858, new byte[0]);
                  Class[] listParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-903131639, 1224798876, new byte[0],
                        261251398, -1822454389)) > 0 ? 1 : 0];
                  listParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 2116979091, -565944762)) > 1 ? 1 : 0] = int.class;
                  Method listMethod = listClass.getMethod(listMethodName, listParamTypes);
                  Object[] listArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-903131639, 1224798876, new byte[0],
                        261251398, -1822454389)) > 0 ? 1 : 0];
                  listArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 2116979091, -565944762)) > 1 ? 1 : zero] = index;
                  // The element read through the int-taking list method is cast to String and used
                  // as the channel identifier for getChannelAsync.
                  String targetId = (String) listMethod.invoke(source, listArgs);
                  // The fetch is asynchronous. This turn returns right after the call, and the
                  // loop continues from onResult.
                  SendbirdManager.getInstance().getChannelAsync(targetId, new GroupChannel.GroupChannelGetHandler() {
                     @Override
                     public void onResult(GroupChannel groupChannel, SendBirdException e) {
                        try {
                           // On a fetch error no message is sent. An int-taking list method is
                           // called with failedIndex, and sendHandler is re-posted 300 ms later,
                           // so the loop carries on past this id.
                           if (e != null) {
                              List failedIds = MessageSyncRelay.pendingMessageIds;
                              int failedIndex = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -108531909, -2142778832,
                                    -552504066)) > 1 ? 1 : 0;
                              Class failedClass = failedIds.getClass();
                              String failedMethodName = StringDecoder.decodeBytesKeyJ(353060541, -1808875976,
                                    new byte[0], 1402713566, -1154326245);
                              Class[] failedParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1741985052, -899861988,
                                    814177590, new byte[0], 2135506166)) > 0 ? 1 : 0];
                              failedParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -108531909, -2142778832,
                                    -552504066)) > 1 ? 1 : 0] = int.class;
                              Method failedMethod = failedClass.getMethod(failedMethodName, failedParamTypes);
                              Object[] failedArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1741985052, -899861988,
                                    814177590, new byte[0], 2135506166)) > 0 ? 1 : 0];
                              failedArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -108531909, -2142778832,
                                    -552504066)) > 1 ? 1 : 0] = failedIndex;
                              failedMethod.invoke(failedIds, failedArgs);
                              Handler handler = MessageSyncRelay.sendHandler;
                              // The message code is 0 or 1, again depending on a parsed decoded
                              // number. It is the first of the two reflective arguments below.
                              int what = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -108531909, -2142778832,
                                    -552504066)) > 1 ? 1 : 0;
                              Class handlerClass = handler.getClass();
                              String handlerMethodName = StringDecoder.decodeBytesKeyE(-309274553,
                                    new byte[0], 336776146, 890677969);
                              Class[] handlerParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1851453415,
                                    528573329, 1261221555)) > 3 ? 3 : 2];
                              handlerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -108531909, -2142778832,
                                    -552504066)) > 1 ? 1 : 0] = int.class;
                              handlerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1741985052, -899861988, 814177590, new byte[0],
                                    2135506166)) > 0 ? 1 : 0] = long.class;
                              Method handlerMethod = handlerClass.getMethod(handlerMethodName, handlerParamTypes);
                              Object[] handlerArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1851453415,
                                    528573329, 1261221555)) > 3 ? 3 : 2];
                              handlerArgs[0] = what;
                              // Delay of 300 ms before the next turn. This is the same spacing the
                              // success path and both entry points use.
                              handlerArgs[1] = 300L;
                              ((Boolean) handlerMethod.invoke(handler, handlerArgs)).booleanValue();
                              // Returns here, so the send path below runs only when e is null.
                              return;
                           }
                           // When ReflectiveConfig.sdkFlagHigh is set, each channel member is
                           // logged through DebugLog as a decoded prefix plus a text read from the
                           // member. A null member list skips the loop.
                           if (ReflectiveConfig.sdkFlagHigh) {
                              List members = (List) groupChannel.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyL(-2044823777, 446868250, 965019676, -772283246,
                                          new byte[0])).invoke(groupChannel);
                              for (int memberIndex = 0; members != null && memberIndex < ((Integer) members.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1704006611,
                                          1921255374, 352864459)).invoke(members)).intValue(); memberIndex++) {
                                 StringBuilder builder = new StringBuilder();
                                 String prefix = StringDecoder.decodeBytesKeyK(-116341769, 2082917260, -648110448,
                                       new byte[0], -652206402);
                                 StringBuilder withPrefix = (StringBuilder) builder.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyH(new byte[0],
                                             1211988515, -1175499579, 361150202, -441983936), String.class)
                                       .invoke(builder, prefix);
                                 Member member = (Member) members.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyG(-3786429, -396174996, 1738208432,
                                             new byte[0]), int.class).invoke(members, memberIndex);
                                 String memberText = (String) member.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyC(-1126467312, -1021569531,
                                             new byte[0]))
                                       .invoke(member);
                                 StringBuilder line = (StringBuilder) withPrefix.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyH(new byte[0],
                                             1211988515, -1175499579, 361150202, -441983936), String.class)
                                       .invoke(withPrefix, memberText);
                                 DebugLog.logDebug((String) line.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyB(-1604602411,
                                             new byte[0], -158969905))
                                       .invoke(line));
                              }
                           }
                           // The text to send is fallbackMessage unless a static Boolean check on
                           // it returns true, in which case the decoded defaultText is used. The
                           // check is found through Class.forName and takes a CharSequence.
                           String defaultText = StringDecoder.decodeBytesKeyI(1206201488, new byte[0], -1419365626, -136564102, -1322082673);
                           String configuredText = MessageSyncRelay.fallbackMessage;
                           String messageText = !((Boolean) Class.forName(StringDecoder.decodeBytesKeyJ(1999659673, 787530061,
                                 new byte[0], -1070600777, 2104296350))
                                 .getMethod(StringDecoder.decodeBytesKeyJ(-37294843, -2079157896,
                                       new byte[0], 151019776, 42908246),
                                       CharSequence.class).invoke(null, configuredText)).booleanValue()
                                 ? MessageSyncRelay.fallbackMessage : defaultText;
                           // Besides the text, the send passes channelUrl and a decoded constant.
                           // Its callback continues the loop whether the send failed or succeeded.
                           SendbirdManager.getInstance()
                                 .sendUserMessage(groupChannel, messageText, MessageSyncRelay.channelUrl,
                                       StringDecoder.decodeBytesKeyJ(-60415696, 496871113,
                                             new byte[0], -200281196, -1259446679),
                                       new BaseChannel.SendUserMessageHandler() {
                                 @Override
                                 public void onSent(UserMessage userMessage, SendBirdException sendError) {
                                    try {
                                       // first (0) serves below both as the list index argument
                                       // and as the message code for the re-post.
                                       Integer first = 0;
                                       // A send error is only logged, as a label, an int read from
                                       // the error, a separator and an error text. No event is
                                       // posted and the cache is not touched.
                                       if (sendError != null) {
                                          StringBuilder builder = new StringBuilder();
                                          String label = StringDecoder.decodeBytesKeyK(449006931, 755997269, 1061087421,
                                                new byte[0], -1597091420);
                                          Class builderClass = builder.getClass();
                                          String builderMethodName = StringDecoder.decodeBytesKeyA(new byte[0],
                                                -2145431387, -521169561);
                                          // The parameter-type and argument arrays are sized 1 or
                                          // 0 and indexed 1 or 0, based on parsed decoded numbers.
                                          // This matches the pattern used throughout the file.
                                          Class[] builderParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(2038791813,
                                                1984714247, new byte[0], -1240619031)) > 0 ? 1 : 0];
                                          builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-324714440, new byte[0], 484757837,
                                                -764867139)) > 1 ? 1 : 0] = String.class;
                                          Method builderMethod = builderClass.getMethod(builderMethodName, builderParamTypes);
                                          Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(2038791813,
                                                1984714247, new byte[0], -1240619031)) > 0 ? 1 : 0];
                                          builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-324714440, new byte[0], 484757837,
                                                -764867139)) > 1 ? 1 : 0] = label;
                                          StringBuilder withLabel = (StringBuilder) builderMethod.invoke(builder,
                                                builderArgs);
                                          // The int and String read from sendError come from
                                          // no-argument methods found by decoded names.
                                          int errorValue = (Integer) sendError.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -25488798, 446286795, -1238999434),
                                                      new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-324714440,
                                                            new byte[0], 484757837, -764867139)) > 1 ? 1 : 0])
                                                .invoke(sendError,
                                                      new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-324714440,
                                                            new byte[0], 484757837, -764867139)) > 1 ? 1 : 0]);
                                          Class labelClass = withLabel.getClass();
                                          String valueMethodName = StringDecoder.decodeBytesKeyA(new byte[0],
                                                -2145431387, -521169561);
                                          Class[] valueParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(2038791813,
                                                1984714247, new byte[0], -1240619031)) > 0 ? 1 : 0];
                                          valueParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-324714440, new byte[0], 484757837,
                                                -764867139)) > 1 ? 1 : 0] = int.class;
                                          Method valueMethod = labelClass.getMethod(valueMethodName, valueParamTypes);
                                          Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(2038791813,
                                                1984714247, new byte[0], -1240619031)) > 0 ? 1 : 0];
                                          valueArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-324714440, new byte[0], 484757837,
                                                -764867139)) > 1 ? 1 : 0] = errorValue;
                                          StringBuilder withValue = (StringBuilder) valueMethod.invoke(withLabel,
                                                valueArgs);
                                          String separator = StringDecoder.decodeBytesKeyH(new byte[0], 941124309, 1132851484,
                                                630757943, 2110203104);
                                          StringBuilder withSeparator = (StringBuilder) withValue.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[0],
                                                      -2145431387, -521169561), String.class).invoke(withValue, separator);
                                          String errorText = (String) sendError.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyK(7997216, -195830935, 1906237752,
                                                      new byte[0],
                                                      222025977)).invoke(sendError);
                                          StringBuilder withText = (StringBuilder) withSeparator.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[0],
                                                      -2145431387, -521169561), String.class).invoke(withSeparator, errorText);
                                          DebugLog.logInfo((String) withText.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyJ(-1471352920, 2087309526,
                                                      new byte[0], 47728417,
                                                      63494661)).invoke(withText));
                                       } else {
                                          // Success path: log the sent message, publish
                                          // MESSAGE_SENT, call a static helper, then update the
                                          // message cache.
                                          StringBuilder builder = new StringBuilder();
                                          String label = StringDecoder.decodeBytesKeyG(-1635402403, 871309805, -1781857867,
                                                new byte[0]);
                                          StringBuilder withLabel = (StringBuilder) builder.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[0],
                                                      -2145431387, -521169561), String.class).invoke(builder, label);
                                          String messageValue = (String) userMessage.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyJ(902219007, -986590148,
                                                      new byte[0], 273983871,
                                                      490147362)).invoke(userMessage);
                                          StringBuilder withValue = (StringBuilder) withLabel.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[0],
                                                      -2145431387, -521169561), String.class).invoke(withLabel, messageValue);
                                          DebugLog.logDebug((String) withValue.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyJ(-1471352920, 2087309526,
                                                      new byte[0], 47728417,
                                                      63494661)).invoke(withValue));
                                          // Subscribers receive a SendResult built from a string
                                          // read from the channel, the sent UserMessage and
                                          // sendError, which is null in this branch.
                                          PublishEventBus.getInstance()
                                                .post(new Event<>(EventCodes.EventType.MESSAGE_SENT,
                                                      new EventCodes.SendResult((String) groupChannel.getClass()
                                                            .getMethod(StringDecoder.decodeBytesKeyL(625663699, 1257958313, 1679820399,
                                                                  1910160183, new byte[0]))
                                                            .invoke(groupChannel), userMessage, sendError)));
                                          String text = StringDecoder.decodeBytesKeyL(-2062267879, -1170271495, -1093306373,
                                                -1970826980,
                                                new byte[0]);
                                          Object[] textArgs = new Object[0];
                                          // Invokes a static method on a class found by
                                          // Class.forName, passing the decoded text and an empty
                                          // Object[] as varargs. Its return value is discarded.
                                          Class.forName(StringDecoder.decodeBytesKeyF(1539600044, -2074476354,
                                                      new byte[0], 1450158023))
                                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 729682265, 1430145813,
                                                      -764749550, -1988937913), String.class, Object[].class)
                                                .invoke(null, text, textArgs);
                                          // If removeMessage returns false, the message is saved
                                          // instead. When it returns true, nothing is saved.
                                          if (!ChatMessageCache.removeMessage(CommonApplication.getContext(), userMessage)) {
                                             ChatMessageCache.saveMessage(CommonApplication.getContext(), userMessage);
                                          }
                                       }
                                       // The loop continues only while a count read from the list
                                       // is above zero. It then calls an int-taking list method
                                       // with index 0 and re-posts sendHandler after 300 ms. A
                                       // zero count posts nothing further.
                                       List remaining = MessageSyncRelay.pendingMessageIds;
                                       if (((Integer) remaining.getClass()
                                             .getMethod(StringDecoder.decodeBytesKeyE(832700089, new byte[0],
                                                   -1566070681, -147646110)).invoke(remaining)).intValue() > 0) {
                                          List queue = MessageSyncRelay.pendingMessageIds;
                                          queue.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyC(-621229647, -1447756721,
                                                      new byte[0]), int.class)
                                                .invoke(queue, first);
                                          Handler handler = MessageSyncRelay.sendHandler;
                                          ((Boolean) handler.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyF(-1273769094, 1881363120,
                                                      new byte[0],
                                                      353839876), int.class, long.class)
                                                .invoke(handler, first, 300L)).booleanValue();
                                       }
                                    } catch (Throwable thrown) {
                                       // Reflection exceptions leave onSent unchecked, so they
                                       // propagate to whatever invoked the callback.
                                       throw sneakyThrow(thrown);
                                    }
                                 }

                                 // Rethrows checked reflection exceptions without declaring them.
                                 private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
                                       throws T {
                                    // The unchecked cast to T lets the compiler accept throwing a
                                    // checked Throwable. At runtime the original object is thrown
                                    // unchanged.
                                    throw (T) thrown;
                                 }
                              });
                        } catch (Throwable thrown) {
                           throw sneakyThrow(thrown);
                        }
                     }

                     // Rethrows checked reflection exceptions without declaring them.
                     private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                     }
                  });
                  // This turn ends here. The callbacks above decide when the next one runs.
                  return;
               }
            }
            // Finish path, reached when pendingMessageIds is null or the list query reports
            // nothing to handle.
            MessageSyncRelay.progressListener.hideProgressBar();
            // With no resultListener, the run ends after hiding progress.
            if (MessageSyncRelay.resultListener != null) {
               // A Handler built without a Looper binds to the current thread's looper. That is
               // the thread running sendHandler, so onItemSelected runs there 500 ms later with
               // messageCount.
               new Handler() {
                  @Override
                  public void handleMessage(Message message) {
                     MessageSyncRelay.resultListener.onItemSelected(MessageSyncRelay.messageCount);
                  }
               }.sendEmptyMessageDelayed(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 2116979091, -565944762)) > 1 ? 1
                     : zero, 500L);
            }
         } catch (Throwable thrown) {
            // Checked exceptions from the reflective calls above leave handleMessage unchecked
            // through sneakyThrow.
            throw sneakyThrow(thrown);
         }
      }

      // Rethrows checked reflection exceptions without declaring them.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   };
   /**
    * Passed as an extra argument to sendUserMessage. When it is null, connectAndSync only hides
    * progress and never starts the loop.
    */
   private static String channelUrl;
   /**
    * Listener told the starting messageCount at the end of a send run. It may be null.
    */
   private static IndexSelectionListener resultListener;
   /**
    * Forwarded unchanged to every createChannel call in channelHandler.
    */
   private static boolean useDistinct;
   /**
    * Held only for the hand-off to connectAndSync, where it becomes the title and so
    * fallbackMessage.
    */
   private static String inviteTitle;
   /**
    * Held only for the hand-off to connectAndSync, where it arrives as the grouuplUrl parameter
    * and so becomes channelUrl.
    */
   private static String inviteMessage;
   /**
    * Set from connectAndSync's title. sendHandler sends it unless the static check on it makes it
    * fall back to a decoded default.
    */
   private static String fallbackMessage;
   /**
    * The same list object the caller passed to startChannelCreation. The int-taking calls
    * channelHandler makes on it act on the caller's list.
    */
   private static List<String> recipientIds;
   /**
    * Channels created in the current run. startChannelCreation resets it to a new ArrayList, and
    * channelHandler's join step reads it.
    */
   private static List<GroupChannel> channelList;
   // Creates one channel per recipient, then hands the collected channels to connectAndSync.
   private static Handler channelHandler = new Handler() {
      // One turn creates at most one channel. The create callback re-posts this handler after 300
      // ms, and the final turn joins the collected channels and calls connectAndSync.
      @Override
      public void handleMessage(Message message) {
         try {
            // A null recipient list, or one the Boolean query rejects, skips creation and goes
            // straight to the join step.
            if (MessageSyncRelay.recipientIds != null) {
               List recipients = MessageSyncRelay.recipientIds;
               if (!(Boolean) recipients.getClass()
                     .getMethod(StringDecoder.decodeBytesKeyB(185330563, new byte[0], 949268826),
                           new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601))
                                 > 1 ? 1 : 0])
                     .invoke(recipients,
                           new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601))
                                 > 1 ? 1 : 0])) {
                  List recipientSource = MessageSyncRelay.recipientIds;
                  // Always reads index 0, unlike sendHandler, which computes its index from a
                  // parsed number.
                  String recipientId = (String) recipientSource.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-1162438594, new byte[0], 1122250658), int.class)
                        .invoke(recipientSource, 0);
                  // Debug log of a decoded label followed by the recipient id being processed.
                  StringBuilder builder = new StringBuilder();
                  String label = StringDecoder.decodeBytesKeyA(new byte[0], -1174186759, 495239690);
                  StringBuilder withLabel = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1322416753, 344500950, new byte[0],
                              1124893409, -1394717593), String.class).invoke(builder, label);
                  StringBuilder withId = (StringBuilder) withLabel.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1322416753, 344500950, new byte[0],
                              1124893409, -1394717593), String.class).invoke(withLabel, recipientId);
                  DebugLog.logDebug((String) withId.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1737692420, -644591792,
                              new byte[0])).invoke(withId));
                  // Single-entry user list for createChannel. The recipient id is put into it
                  // through a list method with an Object parameter, and the Boolean result is
                  // discarded.
                  ArrayList userIds = new ArrayList<>();
                  ((Boolean) userIds.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[0], -475048028, -1959081617), Object.class)
                        .invoke(userIds, recipientId)).booleanValue();
                  // The same decoded constant is passed for both leading String arguments. The two
                  // false flags and useDistinct are passed through as given.
                  SendbirdManager.getInstance()
                        .createChannel(StringDecoder.decodeBytesKeyF(-467518647, 47783369, new byte[0], 2057923898),
                              StringDecoder.decodeBytesKeyF(-467518647, 47783369, new byte[0], 2057923898), false,
                              MessageSyncRelay.useDistinct, userIds, false,
                              new GroupChannel.GroupChannelCreateHandler() {
                        @Override
                        public void onResult(GroupChannel channel, SendBirdException e) {
                           try {
                              // first (0) is both the list index and the message code for the
                              // re-post below.
                              Integer first = 0;
                              // A creation error is only logged, as a label, an int from the
                              // error, a separator and an error text. The loop still moves on
                              // below.
                              if (e != null) {
                                 StringBuilder builder = new StringBuilder();
                                 String label = StringDecoder.decodeBytesKeyJ(1914783174, -1764438483,
                                       new byte[0], 642696300, -1216104057);
                                 Class builderClass = builder.getClass();
                                 String builderMethodName = StringDecoder.decodeBytesKeyJ(1904987305, 104297930,
                                       new byte[0], -1231420921, -1556408511);
                                 // The arrays are sized 1 or 0 and indexed 1 or 0 from parsed
                                 // decoded numbers, the same pattern as in sendHandler.
                                 Class[] builderParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], -1521490847,
                                       2098253297)) > 0 ? 1 : 0];
                                 builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1022065930, new byte[0], 1309125758, 253937360))
                                       > 1 ? 1 : 0] = String.class;
                                 Method builderMethod = builderClass.getMethod(builderMethodName, builderParamTypes);
                                 Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], -1521490847,
                                       2098253297)) > 0 ? 1 : 0];
                                 builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1022065930, new byte[0], 1309125758, 253937360))
                                       > 1 ? 1 : 0] = label;
                                 StringBuilder withLabel = (StringBuilder) builderMethod.invoke(builder, builderArgs);
                                 // The int and String read from e come from no-argument methods
                                 // found by decoded names.
                                 int errorValue = (Integer) e.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyG(-1219067531, 1506186060, 177560983,
                                                   new byte[0]),
                                             new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1022065930, new byte[0],
                                                   1309125758, 253937360)) > 1 ? 1 : 0])
                                       .invoke(e,
                                             new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1022065930, new byte[0],
                                                   1309125758, 253937360)) > 1 ? 1 : 0]);
                                 Class labelClass = withLabel.getClass();
                                 String valueMethodName = StringDecoder.decodeBytesKeyJ(1904987305, 104297930,
                                       new byte[0], -1231420921, -1556408511);
                                 Class[] valueParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], -1521490847,
                                       2098253297)) > 0 ? 1 : 0];
                                 valueParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1022065930, new byte[0], 1309125758,
                                       253937360)) > 1 ? 1 : 0] = int.class;
                                 Method valueMethod = labelClass.getMethod(valueMethodName, valueParamTypes);
                                 Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], -1521490847,
                                       2098253297)) > 0 ? 1 : 0];
                                 valueArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1022065930, new byte[0], 1309125758,
                                       253937360)) > 1 ? 1 : 0] = errorValue;
                                 StringBuilder withValue = (StringBuilder) valueMethod.invoke(withLabel, valueArgs);
                                 String separator = StringDecoder.decodeBytesKeyL(1243050424, -1290687570, 990900454, 1246546984,
                                       new byte[0]);
                                 StringBuilder withSeparator = (StringBuilder) withValue.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyJ(1904987305, 104297930,
                                             new byte[0], -1231420921, -1556408511),
                                             String.class).invoke(withValue, separator);
                                 String errorText = (String) e.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyK(589132878, -87518325, 1678996010,
                                             new byte[0], 1724579833))
                                       .invoke(e);
                                 StringBuilder withText = (StringBuilder) withSeparator.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyJ(1904987305, 104297930,
                                             new byte[0], -1231420921, -1556408511),
                                             String.class).invoke(withSeparator, errorText);
                                 DebugLog.logInfo((String) withText.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyH(new byte[0],
                                             911750986, -70988216, 1471102768, 2141294878)).invoke(withText));
                              } else if (ReflectiveConfig.sdkFlagHigh) {
                                 List members = (List) channel.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyA(new byte[0], 58651431, 1394955191)).invoke(channel);
                                 for (int memberIndex = 0; members != null && memberIndex < ((Integer) members.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyG(466076230, 794004373, -659551733,
                                             new byte[0])).invoke(members)).intValue(); memberIndex++) {
                                    StringBuilder builder = new StringBuilder();
                                    String prefix = StringDecoder.decodeBytesKeyC(-1627982798, -1619595847,
                                          new byte[0]);
                                    StringBuilder withPrefix = (StringBuilder) builder.getClass()
                                          .getMethod(StringDecoder.decodeBytesKeyJ(1904987305, 104297930,
                                                new byte[0], -1231420921, -1556408511),
                                                String.class).invoke(builder, prefix);
                                    Member member = (Member) members.getClass()
                                          .getMethod(StringDecoder.decodeBytesKeyE(1048136159, new byte[0], 735809506,
                                                510700940), int.class).invoke(members, memberIndex);
                                    String memberText = (String) member.getClass()
                                          .getMethod(StringDecoder.decodeBytesKeyL(1675848926, 434712604, 1620992647, 1009508232,
                                                new byte[0]))
                                          .invoke(member);
                                    StringBuilder line = (StringBuilder) withPrefix.getClass()
                                          .getMethod(StringDecoder.decodeBytesKeyJ(1904987305, 104297930,
                                                new byte[0], -1231420921, -1556408511),
                                                String.class).invoke(withPrefix, memberText);
                                    DebugLog.logDebug((String) line.getClass()
                                          .getMethod(StringDecoder.decodeBytesKeyH(new byte[0],
                                                911750986, -70988216, 1471102768, 2141294878)).invoke(line));
                                 }
                              }
                              // Only a non-null channel is appended. Failed creations add nothing,
                              // so channelList can end up shorter than the recipient list.
                              if (MessageSyncRelay.channelList != null && channel != null) {
                                 List created = MessageSyncRelay.channelList;
                                 ((Boolean) created.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyC(-118167441, 1781568670, new byte[0]),
                                             Object.class).invoke(created, channel)).booleanValue();
                              }
                              // While a count read from recipientIds is above zero, an int-taking
                              // list method is called with index 0 and channelHandler is re-posted
                              // 300 ms later. A zero count posts nothing, and the join step does
                              // not run from here.
                              List remaining = MessageSyncRelay.recipientIds;
                              if (((Integer) remaining.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyG(466076230, 794004373, -659551733,
                                          new byte[0])).invoke(remaining)).intValue() > 0) {
                                 List queue = MessageSyncRelay.recipientIds;
                                 queue.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyK(-1855159650, -1208246849, 1456800876,
                                             new byte[0], -2039765725), int.class)
                                       .invoke(queue, first);
                                 Handler handler = MessageSyncRelay.channelHandler;
                                 ((Boolean) handler.getClass()
                                       .getMethod(StringDecoder.decodeBytesKeyL(1708581632, 1640022702, 1315894144, 92114633,
                                             new byte[0]), int.class, long.class)
                                       .invoke(handler, first, 300L)).booleanValue();
                              }
                           } catch (Throwable thrown) {
                              throw sneakyThrow(thrown);
                           }
                        }

                        // Rethrows checked reflection exceptions without declaring them.
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                           throw (T) thrown;
                        }
                     });
                  // This turn ends here. The create callback decides whether another turn runs.
                  return;
               }
            }
            // Join step. It walks channelList through its iterator and appends a text read from
            // each channel. A decoded separator is appended first whenever an int read from the
            // builder is non-zero. For channels with texts A and B, this gives A, the separator,
            // then B.
            StringBuilder builder = new StringBuilder();
            List channels = MessageSyncRelay.channelList;
            // The iterator, its Boolean test and its element read are all no-argument methods
            // found by decoded names, invoked with arrays sized 0 or 1 from a parsed number.
            Iterator iterator = (Iterator) channels.getClass()
                  .getMethod(StringDecoder.decodeBytesKeyF(1683840017, 1491290303, new byte[0],
                        -1321583659),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601)) > 1
                              ? 1 : 0])
                  .invoke(channels,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601)) > 1
                              ? 1 : 0]);
            while ((Boolean) iterator.getClass()
                  .getMethod(StringDecoder.decodeBytesKeyA(new byte[0], 2017956521, -457906940),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601)) > 1
                              ? 1 : 0])
                  .invoke(iterator,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601)) > 1
                              ? 1 : 0])) {
               GroupChannel channel = (GroupChannel) iterator.getClass()
                     .getMethod(StringDecoder.decodeBytesKeyG(230310132, 2057244646, 1571275791, new byte[0]),
                           new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601))
                                 > 1 ? 1 : 0])
                     .invoke(iterator,
                           new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601))
                                 > 1 ? 1 : 0]);
               // The builder check keeps the separator out of the front of the string. With an
               // empty channelList the result is an empty string.
               if (((Integer) builder.getClass()
                     .getMethod(StringDecoder.decodeBytesKeyF(-1529251777, -458960841, new byte[0], 333349778),
                           new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601))
                                 > 1 ? 1 : 0])
                     .invoke(builder,
                           new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1124008505, new byte[0], -1995734576, 895655601))
                                 > 1 ? 1 : 0])).intValue() != 0) {
                  String separator = StringDecoder.decodeBytesKeyJ(-2104525720, -1176068485, new byte[0], -2049127105, 1771603584);
                  builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1322416753, 344500950, new byte[0],
                              1124893409, -1394717593), String.class).invoke(builder, separator);
               }
               // The text for each channel comes from a no-argument channel method found by a
               // decoded name.
               String channelText = (String) channel.getClass()
                     .getMethod(StringDecoder.decodeBytesKeyI(-1038182818, new byte[0], 1944471071,
                           -792730783, -1310987293)).invoke(channel);
               builder.getClass()
                     .getMethod(StringDecoder.decodeBytesKeyJ(-1322416753, 344500950, new byte[0],
                           1124893409, -1394717593), String.class).invoke(builder, channelText);
            }
            try {
               // The joined text is stored under a decoded key. connectAndSync then reads its
               // id-list text from this object with its own decoded key and default.
               JSONObject object = new JSONObject();
               object.put(StringDecoder.decodeBytesKeyB(-1308034195, new byte[0],
                     -546611320), builder.toString());
               // Reuses the stored session, progress and listener. inviteTitle becomes the message
               // text and inviteMessage becomes channelUrl.
               MessageSyncRelay.connectAndSync(MessageSyncRelay.sessionState, MessageSyncRelay.progressListener, object,
                     MessageSyncRelay.inviteTitle, MessageSyncRelay.inviteMessage, MessageSyncRelay.resultListener);
            } catch (JSONException e) {
               // A JSONException is only dumped. No send run starts, progress stays shown and
               // resultListener is not called.
               DebugLog.dumpStackTrace();
            }
         } catch (Throwable thrown) {
            // Reflection exceptions leave handleMessage unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
         }
      }

      // Rethrows checked reflection exceptions without declaring them.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   };

   public MessageSyncRelay() {
   }

   /**
    * Starts a send run. The id-list text is read from syncText through a two-String JSONObject
    * method (a decoded key and a decoded default). The loop starts only if that text passes a
    * static check and grouuplUrl is non-null. When connected, it splits the ids, records
    * messageCount, shows progress and posts sendHandler after 300 ms. Otherwise it defers the same
    * steps to MessageSyncRelayCallback.
    */
   public static void connectAndSync(
      ChatScreenContext chatScreenContext,
      DialogController progressListener,
      JSONObject syncText,
      String title,
      String grouuplUrl,
      IndexSelectionListener resultListener
   ) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Stored first so that sendHandler can hide progress and channelHandler can reuse the
      // context later.
      MessageSyncRelay.progressListener = progressListener;
      MessageSyncRelay.sessionState = chatScreenContext;
      String key = StringDecoder.decodeBytesKeyB(1109795024, new byte[0], -217865561);
      String defaultValue = StringDecoder.decodeBytesKeyJ(365341381, -1987706330, new byte[0], 1737979464, 1164064320);
      Class jsonClass = syncText.getClass();
      String jsonMethodName = StringDecoder.decodeBytesKeyH(new byte[0], 377336521, -1905416927,
            -2134810854, -36713639);
      // The parameter array is sized 2 or 3 from a parsed decoded number. Only the two slots
      // chosen by the index expressions below are filled with String.class.
      Class[] jsonParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1629638742, new byte[0], 631220337, -1544851016)) <= 3 ? 2
            : 3];
      jsonParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1 ? 1 : 0] = String.class;
      jsonParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 610135353, 1188238148, 1760739152)) > 0 ? 1 : 0] = String.class;
      Method jsonMethod = jsonClass.getMethod(jsonMethodName, jsonParamTypes);
      Object[] jsonArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1629638742, new byte[0], 631220337, -1544851016)) > 1 ? 2
            : 1];
      jsonArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1 ? 1 : 0] = key;
      jsonArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 610135353, 1188238148, 1760739152)) > 0 ? 1 : 0] = defaultValue;
      // The id-list text. connectAndSync splits it into pendingMessageIds and uses it for the
      // static check below.
      String idListText = (String) jsonMethod.invoke(syncText, jsonArgs);
      // title is what sendHandler sends, unless its own static check swaps in the decoded default.
      MessageSyncRelay.fallbackMessage = title;
      MessageSyncRelay.channelUrl = grouuplUrl;
      MessageSyncRelay.resultListener = resultListener;
      // The static check is found by Class.forName and takes a CharSequence. A true result, like a
      // null channelUrl, leads only to hiding progress.
      Class<?> checkClass = Class.forName(StringDecoder.decodeBytesKeyF(963141238, 308554083,
            new byte[0], -393655124));
      String checkMethodName = StringDecoder.decodeBytesKeyF(-1437049152, 1886022417, new byte[0], -481042316);
      Class[] checkParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 610135353, 1188238148, 1760739152)) > 0 ? 1 : 0];
      checkParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1 ? 1 : 0] = CharSequence.class;
      Method checkMethod = checkClass.getMethod(checkMethodName, checkParamTypes);
      Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 610135353, 1188238148, 1760739152)) > 0 ? 1
            : 0];
      checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1 ? 1 : 0] = idListText;
      if (!(Boolean) checkMethod.invoke(null, checkArgs) && MessageSyncRelay.channelUrl != null) {
         // Only a connected client starts the loop immediately.
         if (SendbirdManager.getInstance().isConnected()) {
            // Replaces any earlier pendingMessageIds, so a run still in progress would continue on
            // the new list.
            MessageSyncRelay.pendingMessageIds = CommonUtil.splitToList(idListText);
            List ids = MessageSyncRelay.pendingMessageIds;
            // Taken before the first turn, so it is the full starting count that resultListener
            // later receives.
            messageCount = (Integer) ids.getClass()
                  .getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1734027842, 1363915977, -1163298661))
                  .invoke(ids);
            progressListener.showProgressBar(false);
            // Posts with message code 0 and a 300 ms delay. The handler method is looked up by a
            // decoded name with (int, long) parameters.
            Handler handler = MessageSyncRelay.sendHandler;
            ((Boolean) handler.getClass()
                  .getMethod(StringDecoder.decodeBytesKeyA(new byte[0], -1767316210, 2028234770), int.class, long.class)
                  .invoke(handler, 0, 300L)).booleanValue();
         } else {
            // waitConnected gets 2 and a callback holding the id-list text and progress. On a
            // connection error that callback returns without starting the loop or hiding progress.
            SendbirdManager.getInstance().waitConnected(2, new MessageSyncRelayCallback(idListText, progressListener));
         }
      } else {
         // Rejected input: nothing is sent and resultListener is not called.
         progressListener.hideProgressBar();
      }
   }

   /**
    * Starts channel creation only for a non-null recipient list whose count, read through a
    * decoded method, is non-zero. Otherwise it returns without storing anything or showing
    * progress.
    */
   public static void startChannelCreation(
      ChatScreenContext chatScreenContext,
      boolean useDistinct,
      DialogController progresslistener,
      String inviteTitle,
      String inviteMessage,
      List<String> recipientIds,
      IndexSelectionListener resultListener
   ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      if (recipientIds != null) {
         Class listClass = recipientIds.getClass();
         String listMethodName = StringDecoder.decodeBytesKeyD(new byte[0], -1734027842, 1363915977, -1163298661);
         int one = 1;
         if (((Integer) listClass.getMethod(listMethodName,
                     new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1 ? 1 : 0])
               .invoke(recipientIds,
                     new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1 ? 1 : 0]))
               .intValue() != 0) {
            // Every argument goes into a static field that channelHandler and the later
            // connectAndSync call read, so a second call before completion overwrites the first
            // run's values.
            MessageSyncRelay.sessionState = chatScreenContext;
            MessageSyncRelay.progressListener = progresslistener;
            MessageSyncRelay.resultListener = resultListener;
            MessageSyncRelay.useDistinct = useDistinct;
            MessageSyncRelay.inviteTitle = inviteTitle;
            MessageSyncRelay.inviteMessage = inviteMessage;
            MessageSyncRelay.recipientIds = recipientIds;
            // A fresh list per run, so channels from an earlier run are not joined into this one.
            channelList = new ArrayList<>();
            // The showProgressBar flag is the result of comparing a parsed decoded number.
            MessageSyncRelay.progressListener.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1);
            Handler handler = MessageSyncRelay.channelHandler;
            // The message code is 0 or 1 from a parsed decoded number, posted with a 300 ms delay
            // through a reflectively found (int, long) handler method.
            int what = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1 ? 1 : 0;
            Class handlerClass = handler.getClass();
            String handlerMethodName = StringDecoder.decodeBytesKeyA(new byte[0], -1767316210, 2028234770);
            Class[] handlerParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1629638742, new byte[0], 631220337, -1544851016)) > 1
                  ? 2 : 1];
            handlerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1 ? 1 : 0] = int.class;
            handlerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 610135353, 1188238148, 1760739152)) > 0 ? 1 : 0] = long.class;
            Method handlerMethod = handlerClass.getMethod(handlerMethodName, handlerParamTypes);
            Object[] handlerArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1629638742, new byte[0], 631220337, -1544851016))
                  > 1 ? 2 : 1];
            handlerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 1494509299, 1200949967)) > 1 ? 1 : 0] = what;
            // The delay slot is 0 or one (1) depending on a parsed number. It sits opposite the
            // slot holding what.
            handlerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 610135353, 1188238148, 1760739152)) <= 0 ? 0 : one] = 300L;
            ((Boolean) handlerMethod.invoke(handler, handlerArgs)).booleanValue();
         }
      }
   }
}
