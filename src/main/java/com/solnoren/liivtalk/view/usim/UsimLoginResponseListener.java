/*
 * Reacts to the replies of a USIM login sequence. It first reads up to seven string fields from
 * the reply JSON and logs them. It then compares the reply's command name with a set of decoded
 * request names. A successful reply triggers the next request through the owning UsimLogin's
 * requestBuilder or responseHandler. Other outcomes end in completeLogin, returnResult, a
 * password-fail dialog or a confirm dialog. The owner's category, checkPending, initialRequestSent
 * and lastValue1 to lastValue3 fields are the shared state that steers which request follows.
 */
package com.solnoren.liivtalk.view.usim;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.LogHelper;
import unnamed.RequestBuilder;
import unnamed.ResponseHandler2;
import unnamed.ResponseListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;

/**
 * Keeps no state except the owning UsimLogin. Each branch reads that object's fields and calls its
 * requestBuilder or responseHandler, so the request sent after a reply depends on what UsimLogin
 * holds at that moment, above all its category number.
 */
public class UsimLoginResponseListener implements ResponseListener {
    /**
     * Set once in the constructor and never reassigned. It supplies the request senders and
     * receives results, dialogs and completeLogin calls. UsimLoginPasswordChangedListener is built
     * from this listener, not from usimLogin directly.
     */
    final UsimLogin usimLogin;

    /**
     * Package-private, so only code in this package creates the listener. The reference is stored
     * unchecked; a null login would first fail at a field access inside onResponse, and the outer
     * catch would pass that exception on.
     */
    UsimLoginResponseListener(UsimLogin login) {
        this.usimLogin = login;
    }

    // Handles the reply to each USIM login request, dispatching on the request name.
    @Override
    public void onResponse(String command, ApiConstants.ApiEndpoint status, JSONObject response) {
        // Everything runs inside this try, including reflective lookups and calls that declare
        // checked exceptions such as NoSuchMethodException, IllegalAccessException and
        // InvocationTargetException. The single catch at the end can then pass any failure on
        // through rethrow, and onResponse needs no throws clause beyond what the interface allows.
        try {
            // All seven values start from the same decoder call, so every field absent from the
            // reply holds this one shared default. Several sends further down also pass the same
            // default directly as an argument.
            String code = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
            String subCode = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
            String resultValue = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
            String dataHead = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
            String state = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
            String dataTail = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
            String extra = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
            // The seven reads run in a fixed order inside one try. A JSONException on any read
            // skips the reads after it, so fields read before the failure keep the reply's value
            // and the rest keep the default.
            try {
                // A field is read only when has reports its key, so a missing key is not an error.
                // The key is decoded twice with identical arguments, once for the test and once
                // for the read.
                if (response.has(StringDecoder.decodeStringKeyL(-680641006, 868837782, -1914486709, 2005988016, ""))) {
                    // code is matched against an expected value on the verify and check failure
                    // paths. The reconnect failure path passes it as the result code to
                    // completeLogin, and the login failure paths log it.
                    code = response.getString(StringDecoder.decodeStringKeyL(-680641006, 868837782, -1914486709, 2005988016, ""));
                }
                if (response.has(StringDecoder.decodeStringKeyB(45025177, "", -266094275))) {
                    // subCode is logged on failures and checked together with code. In the
                    // RETRY_FAILURE branch it is turned into the retry count for the password-fail
                    // dialog, so on that path it must be integer text.
                    subCode = response.getString(StringDecoder.decodeStringKeyB(45025177, "", -266094275));
                }
                if (response.has(StringDecoder.decodeStringKeyC(-1608015734, -1520674116, ""))) {
                    // resultValue is logged and, after a successful reply to the result request,
                    // passed to usimLogin.submitPassword.
                    resultValue = response.getString(StringDecoder.decodeStringKeyC(-1608015734, -1520674116, ""));
                }
                // dataHead and dataTail are joined head first to form the body that
                // sendEncodedPair sends after successful issue, payload and data replies. They are
                // also logged together and separately.
                if (response.has(StringDecoder.decodeStringKeyF(145558310, 916527980,
                        "", -1890314114))) {
                    dataHead = response.getString(StringDecoder.decodeStringKeyF(145558310, 916527980,
                            "", -1890314114));
                }
                // state matters only inside the first command check. There it chooses between a
                // reconnect or failure result, a payload post, or no action.
                if (response.has(StringDecoder.decodeStringKeyL(-2100899693, 1297135310, 1161079980, 815808276,
                        ""))) {
                    state = response.getString(StringDecoder.decodeStringKeyL(-2100899693, 1297135310, 1161079980, 815808276,
                            ""));
                }
                // dataTail is sent only as the second part of the joined body, never alone. The
                // data branch also logs it on its own.
                if (response.has(StringDecoder.decodeStringKeyA("", 731632504, 743286790))) {
                    dataTail = response.getString(StringDecoder.decodeStringKeyA("", 731632504, 743286790));
                }
                // extra is used only as the middle argument of sendTriple after a successful
                // confirm reply.
                if (response.has(StringDecoder.decodeStringKeyJ(1087064274, -517543303, "", 130741538,
                        1277982896))) {
                    extra = response.getString(StringDecoder.decodeStringKeyJ(1087064274, -517543303, "",
                            130741538, 1277982896));
                }
            } catch (JSONException e) {
                // The failure is only logged, and execution continues with whatever values were
                // set, so a malformed reply still reaches the dispatch below. The message comes
                // from a method looked up by decoded name on the exception's class. It is invoked
                // with an argument array whose length is computed from a decoded number, and the
                // result is cast to String.
                LogHelper.logDebugWithTag(StringDecoder.decodeStringKeyB(1053327962, "", 1684273041),
                        (String) e.getClass()
                        .getMethod(StringDecoder.decodeStringKeyA("", 710931534, -661011562),
                        new Class[Integer.parseInt(StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, ""))
                        > 1 ? 1 : 0])
                        .invoke(e,
                        new Object[Integer.parseInt(StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, ""))
                        > 1 ? 1 : 0]));
            }
            // From here on, the reply is logged piece by piece before any decision is made. These
            // lines therefore appear even for a command that no branch below matches.
            LogHelper.logInfoWithTag(StringDecoder.decodeStringKeyB(1053327962, "", 1684273041),
                    StringDecoder.decodeStringKeyB(900244516,
                    "",
                    -1791179994));
            // This first line is built in the longest form. Two one-String methods are found by
            // decoded name on the builder's runtime class. The first is invoked with a decoded
            // label, the second with command. The String returned by a no-argument method on the
            // result is logged.
            String commandLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
            StringBuilder commandLog = new StringBuilder();
            String commandLabel = StringDecoder.decodeStringKeyD("", 1750366203, -929302306, 1034860973);
            // The raw Class type loses generics, so getMethod's result is a plain Method whose
            // return value needs the explicit StringBuilder cast below.
            Class builderClass = commandLog.getClass();
            String appendName = StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857);
            // The parameter array has one slot when the decoded number is above 0, else none. The
            // slot written next is 1 when a second decoded number is above 1, else 0. Both decoded
            // strings must be integer text, or parseInt throws NumberFormatException and the outer
            // catch passes it on.
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeStringKeyJ(1894349999, 415089064, "", 1018544004, 1339163401)) > 0 ? 1
                    : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, "")) > 1 ? 1 : 0] = String.class;
            // The lookup uses the builder's runtime class and the computed parameter types. A
            // missing name or a type mismatch raises NoSuchMethodException, which ends onResponse
            // through rethrow.
            Method appendMethod = builderClass.getMethod(appendName, appendTypes);
            // The argument array follows the same length and index rule as the parameter array, so
            // the two stay the same shape: one String type paired with one String argument.
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeStringKeyJ(1894349999, 415089064, "", 1018544004, 1339163401)) > 0
                    ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, "")) > 1 ? 1 : 0] = commandLabel;
            // The call's result is cast to StringBuilder and becomes the target of the second
            // lookup. The label call therefore runs before the command call, and its result
            // carries into the logged text.
            StringBuilder labeledCommandLog = (StringBuilder) appendMethod.invoke(commandLog, appendArgs);
            Class labeledClass = labeledCommandLog.getClass();
            // The second method name uses the same decoder call as the first, so the label step
            // and the command step invoke the same-named method.
            String commandAppendName = StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857);
            Class[] commandAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeStringKeyJ(1894349999, 415089064, "", 1018544004, 1339163401)) > 0
                    ? 1 : 0];
            commandAppendTypes[Integer.parseInt(StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, "")) > 1 ? 1 : 0] = String.class;
            Method commandAppendMethod = labeledClass.getMethod(commandAppendName, commandAppendTypes);
            Object[] commandAppendArgs = new Object[Integer.parseInt(StringDecoder.decodeStringKeyJ(1894349999, 415089064, "", 1018544004, 1339163401)) > 0
                    ? 1 : 0];
            // command is the only caller-supplied value here. If it is null, it is still passed to
            // the reflective call, so the outcome depends on the invoked method.
            commandAppendArgs[Integer.parseInt(StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, "")) > 1 ? 1 : 0] = command;
            StringBuilder fullCommandLog = (StringBuilder) commandAppendMethod.invoke(labeledCommandLog, commandAppendArgs);
            // Every log call in this method takes its tag from this same decoder call, so all of
            // the listener's log lines share one tag.
            LogHelper.logDebugWithTag(commandLogTag,
                    (String) fullCommandLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202, ""))
                    .invoke(fullCommandLog));
            // The remaining log lines use a shorter form of the same steps. The builder method is
            // looked up with an explicit parameter class and invoked with plain arguments.
            String statusLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
            StringBuilder statusLog = new StringBuilder();
            String statusLabel = StringDecoder.decodeStringKeyB(401631035, "", -1847118709);
            StringBuilder labeledStatusLog = (StringBuilder) statusLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    String.class).invoke(statusLog, statusLabel);
            // status is passed as an Object, so this lookup asks for an Object-parameter method
            // instead of the String one used for the other values. The enum's text therefore comes
            // from that overload.
            StringBuilder fullStatusLog = (StringBuilder) labeledStatusLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    Object.class).invoke(labeledStatusLog, status);
            LogHelper.logDebugWithTag(statusLogTag,
                    (String) fullStatusLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202, ""))
                    .invoke(fullStatusLog));
            // The reply itself is logged in full after its label. This is the same text that
            // failure paths later hand to completeLogin.
            String responseLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
            StringBuilder responseLog = new StringBuilder();
            String responseLabel = StringDecoder.decodeStringKeyF(802540423, 1443985279, "",
                    -1302137509);
            StringBuilder labeledResponseLog = (StringBuilder) responseLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    String.class).invoke(responseLog, responseLabel);
            // The reply's text comes from a no-argument method found by decoded name on the
            // JSONObject's class. Every completeLogin call in this method receives text produced
            // by this same call as its second argument.
            String responseText = (String) response.getClass()
                    .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202, ""))
                    .invoke(response);
            StringBuilder fullResponseLog = (StringBuilder) labeledResponseLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    String.class).invoke(labeledResponseLog, responseText);
            LogHelper.logDebugWithTag(responseLogTag,
                    (String) fullResponseLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202, ""))
                    .invoke(fullResponseLog));
            // The result, head and state values are logged with their own labels, even when they
            // still hold the shared default because the reply lacked the key.
            String resultLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
            StringBuilder resultLog = new StringBuilder();
            String resultLabel = StringDecoder.decodeStringKeyF(-1610040478, 684503295,
                    "", -1704080804);
            StringBuilder labeledResultLog = (StringBuilder) resultLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    String.class).invoke(resultLog, resultLabel);
            StringBuilder fullResultLog = (StringBuilder) labeledResultLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    String.class).invoke(labeledResultLog, resultValue);
            LogHelper.logDebugWithTag(resultLogTag,
                    (String) fullResultLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202, ""))
                    .invoke(fullResultLog));
            // Only dataHead is logged here. dataTail is not logged in this common section, only
            // inside the issue, payload and data branches.
            String headLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
            StringBuilder headLog = new StringBuilder();
            String headLabel = StringDecoder.decodeStringKeyH("", 383064915,
                    1892493001, 187657037, 1667327053);
            StringBuilder labeledHeadLog = (StringBuilder) headLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    String.class).invoke(headLog, headLabel);
            StringBuilder fullHeadLog = (StringBuilder) labeledHeadLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    String.class).invoke(labeledHeadLog, dataHead);
            LogHelper.logDebugWithTag(headLogTag,
                    (String) fullHeadLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202, ""))
                    .invoke(fullHeadLog));
            // state is the last common log line. Everything after it depends on which command name
            // matches.
            String stateLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
            StringBuilder stateLog = new StringBuilder();
            String stateLabel = StringDecoder.decodeStringKeyF(1919203579, 1921808727, "",
                    462262085);
            StringBuilder labeledStateLog = (StringBuilder) stateLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    String.class).invoke(stateLog, stateLabel);
            StringBuilder fullStateLog = (StringBuilder) labeledStateLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886, 1483077857),
                    String.class).invoke(labeledStateLog, state);
            LogHelper.logDebugWithTag(stateLogTag,
                    (String) fullStateLog.getClass()
                    .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202, ""))
                    .invoke(fullStateLog));
            // Neither this check nor the next one returns, so after either runs, control continues
            // to the later command checks. stateCommand uses the same decoder call as the name
            // that the refresh branch passes to reconnect.
            String stateCommand = StringDecoder.decodeStringKeyA("", -2103644794,
                    -1966939518);
            // Each match in this method uses the same test: a static method on a class named by a
            // decoded string, taking two CharSequence values. Its Boolean result is unboxed for
            // the if, and the null receiver given to invoke requires the method to be static.
            if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                    "", 594940213))
                    .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "", -636951315),
                    CharSequence.class, CharSequence.class).invoke(null, command, stateCommand)) {
                // Only a SUCCESS status looks at state. Any other status ends the login with the
                // FAILURE code and the reply text, and then control falls through to the later
                // checks.
                if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                    // A state equal to this decoded value leads to the checkPending decision. A
                    // different state goes on to the post-state test.
                    String reconnectState = StringDecoder.decodeStringKeyE(1365926352, "", 119233225, 1237277494);
                    if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                            "", 594940213))
                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "", -636951315),
                            CharSequence.class, CharSequence.class).invoke(null, state, reconnectState)) {
                        // With checkPending set, responseHandler reconnects using the same decoder
                        // call as reconnectCommand, checked just below, plus a decoded second
                        // argument. Without it, the caller gets returnResult(false, ...) with a
                        // decoded message.
                        if (usimLogin.checkPending) {
                            usimLogin.responseHandler.reconnect(StringDecoder.decodeStringKeyH("",
                                    8281262, 1826003231, 1911289, -2127195128),
                                    StringDecoder.decodeStringKeyK(667046885, -1797704565, 444765462,
                                    "",
                                    625892745));
                        } else {
                            usimLogin.returnResult(false,
                                    StringDecoder.decodeStringKeyK(1318392297, -925645145, -74004971,
                                    "",
                                    -2133300335));
                        }
                    } else {
                        // A state equal to this second value posts a payload with a fresh
                        // WebBridgeHelper.randomHex value. A state matching neither value causes
                        // no call, and control moves on.
                        String postState = StringDecoder.decodeStringKeyC(-1222460784, -1083242290, "");
                        if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                "", 594940213))
                                .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "", -636951315),
                                CharSequence.class, CharSequence.class).invoke(null, state, postState)) {
                            // The payload's name uses the same decoder call as payloadCommand,
                            // which is matched further down.
                            usimLogin.responseHandler.postPayload(StringDecoder.decodeStringKeyF(931688129, 1452830755,
                                    "",
                                    -1723146231), WebBridgeHelper.randomHex());
                        }
                    }
                } else {
                    // The result code here is fixed at FAILURE, while the next check's failure
                    // path passes the server's own code field instead.
                    usimLogin.completeLogin(ApiConstants.ApiEndpoint.FAILURE.getCode(),
                            (String) response.getClass()
                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                            "")).invoke(response));
                }
            }
            // reconnectCommand uses the same decoder call as the first argument passed to
            // reconnect in the checkPending case above.
            String reconnectCommand = StringDecoder.decodeStringKeyH("",
                    8281262, 1826003231, 1911289, -2127195128);
            if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                    "", 594940213))
                    .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "", -636951315),
                    CharSequence.class, CharSequence.class).invoke(null, command, reconnectCommand)) {
                if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                    // On success, a payload is posted whose name uses the same decoder call as
                    // dataCommand below, with a new random hex value.
                    usimLogin.responseHandler.postPayload(StringDecoder.decodeStringKeyB(2060579449,
                            "",
                            331703525), WebBridgeHelper.randomHex());
                } else {
                    // On failure, completeLogin gets the reply's code field. This is the shared
                    // default when the reply had no such key or when reading stopped before it.
                    usimLogin.completeLogin(code,
                            (String) response.getClass()
                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                            "")).invoke(response));
                }
            }
            // postCommand uses the same decoder call as the name passed to reconnect after a
            // successful check reply.
            String postCommand = StringDecoder.decodeStringKeyA("",
                    39538680, -2033392697);
            // These three locals carry the failure outcome out of the labeled blocks. Java's
            // definite-assignment rule guarantees they are set on every path that reaches the
            // completeLogin call after reportError.
            UsimLogin login;
            String errorCode;
            Object errorBody;
            // Failure branches assign login, errorCode and errorBody, then break out of
            // reportError to the one shared completeLogin call. Branches that proceed send the
            // next request and return instead.
            reportError: {
                // The test is negated. The postCommand reply is handled by the final else of this
                // block, and the dataCommand reply by the branch after requestReconnect.
                if (!(Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                        "", 594940213))
                        .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "", -636951315),
                        CharSequence.class, CharSequence.class).invoke(null, command, postCommand)) {
                    // dataCommand uses the same decoder call as the payload name posted after a
                    // successful reconnect reply.
                    String dataCommand = StringDecoder.decodeStringKeyB(2060579449,
                            "",
                            331703525);
                    // These locals are set only in branches that finish with sendEncodedPair. In
                    // each such branch they are assigned and used right before the return.
                    RequestBuilder dataRequester;
                    String dataType;
                    Object dataBody;
                    // Negated again: the dataCommand reply skips the whole requestReconnect
                    // section and is handled by the success-logging branch below it.
                    if (!(Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                            "", 594940213))
                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "", -636951315),
                            CharSequence.class, CharSequence.class).invoke(null, command, dataCommand)) {
                        // verifyCommand's reply either sends one more request, reconnects when
                        // specific error codes come back, or fails the login.
                        String verifyCommand = StringDecoder.decodeStringKeyE(-932486465,
                                "",
                                209457555, 554015309);
                        // handler and the key locals feed the decoder and reconnect calls made
                        // after requestReconnect. The refresh branch also reuses them with
                        // different keys.
                        ResponseHandler2 handler;
                        int firstKey;
                        int secondKey;
                        String keyText;
                        // Breaking out of requestReconnect jumps to the reconnect call after the
                        // block. The verify and check failure paths break here when code and
                        // subCode both equal the expected values, and a successful check reply
                        // reaches the same reconnect by falling off the block's end.
                        requestReconnect: {
                            RequestBuilder commandRequester;
                            String commandType;
                            if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                    "", 594940213))
                                    .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "", -636951315),
                                    CharSequence.class, CharSequence.class).invoke(null, command, verifyCommand)) {
                                // A successful verify reply logs three fixed messages, then sends
                                // a single request. Its type uses the same decoder call as the
                                // type sent with the body after a successful issue reply.
                                if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                                    LogHelper.logInfoWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                            1684273041),
                                            StringDecoder.decodeStringKeyK(-2116384384, -1939061166, 776442196,
                                            "",
                                            -164295034));
                                    LogHelper.logWarnWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                            1684273041),
                                            StringDecoder.decodeStringKeyA("",
                                            425518139, -1168208285));
                                    LogHelper.logWarnWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                            1684273041),
                                            StringDecoder.decodeStringKeyI(1401557600,
                                            "",
                                            1100535721, -598492315, 1817183199));
                                    commandRequester = usimLogin.requestBuilder;
                                    commandType = StringDecoder.decodeStringKeyB(-739898275, "", -575355719);
                                    commandRequester.sendSingle(commandType);
                                    // Returning here means no later check runs for a successful
                                    // verify reply.
                                    return;
                                }
                                // A failed verify reply logs code and subCode before deciding
                                // between reconnect and failure.
                                String codeLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                        1684273041);
                                StringBuilder codeLog = new StringBuilder();
                                String codeLabel = StringDecoder.decodeStringKeyL(676310956, 813413555, -1286020517, -330048919,
                                        "");
                                StringBuilder labeledCodeLog = (StringBuilder) codeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                        1353321886, 1483077857), String.class).invoke(codeLog, codeLabel);
                                StringBuilder fullCodeLog = (StringBuilder) labeledCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                        1353321886, 1483077857), String.class).invoke(labeledCodeLog, code);
                                LogHelper.logWarnWithTag(codeLogTag,
                                        (String) fullCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                        "")).invoke(fullCodeLog));
                                String subCodeLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                        1684273041);
                                StringBuilder subCodeLog = new StringBuilder();
                                String subCodeLabel = StringDecoder.decodeStringKeyL(1991856150, 1862979393, -622710737, 796433953,
                                        "");
                                StringBuilder labeledSubCodeLog = (StringBuilder) subCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                        1353321886, 1483077857), String.class).invoke(subCodeLog, subCodeLabel);
                                StringBuilder fullSubCodeLog = (StringBuilder) labeledSubCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                        1353321886, 1483077857), String.class).invoke(labeledSubCodeLog, subCode);
                                LogHelper.logWarnWithTag(subCodeLogTag,
                                        (String) fullSubCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                        "")).invoke(fullSubCodeLog));
                                // Both code and subCode must equal their expected values for the
                                // reconnect path. If either differs, the failure is reported with
                                // the FAILURE code and the reply text.
                                String expectedCode = StringDecoder.decodeStringKeyC(-539995385, 174100570,
                                        "");
                                if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                        "",
                                        594940213))
                                        .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                        -636951315), CharSequence.class, CharSequence.class).invoke(null, code, expectedCode)) {
                                    String expectedSubCode = StringDecoder.decodeStringKeyJ(1950359670, -1494335027, "", -2084763198, -1192703742);
                                    if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                            "",
                                            594940213))
                                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                            -636951315), CharSequence.class, CharSequence.class).invoke(null, subCode, expectedSubCode)) {
                                        // This break leaves only requestReconnect, so the
                                        // reconnect after that block runs and completeLogin is not
                                        // called.
                                        break requestReconnect;
                                    }
                                }
                                // This and the matching assignments on other failure paths all set
                                // the same usimLogin. The local exists so that the shared call
                                // after reportError has a definitely assigned receiver.
                                login = usimLogin;
                                errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                errorBody = response.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                        "")).invoke(response);
                                break reportError;
                            }
                            // The test is negated. Every command other than checkCommand walks the
                            // chain below, while checkCommand skips to the status test that
                            // follows the chain.
                            String checkCommand = StringDecoder.decodeStringKeyB(-604468585,
                                    "",
                                    831248949);
                            if (!(Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                    "", 594940213))
                                    .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "", -636951315),
                                    CharSequence.class, CharSequence.class).invoke(null, command, checkCommand)) {
                                // issueCommand uses the same decoder call as the payload name
                                // posted after a successful postCommand reply.
                                String issueCommand = StringDecoder.decodeStringKeyC(650908876, -1377075582,
                                        "");
                                if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                        "",
                                        594940213))
                                        .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                        -636951315), CharSequence.class, CharSequence.class).invoke(null, command, issueCommand)) {
                                    if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                                        // A successful issue reply writes several warning-level
                                        // log lines with fixed labels before sending the joined
                                        // body. None of these lines changes state.
                                        LogHelper.logInfoWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041),
                                                StringDecoder.decodeStringKeyJ(1901161310, -411223901,
                                                "",
                                                -1502186062, 909256297));
                                        String firstLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041);
                                        StringBuilder firstLog = new StringBuilder();
                                        String firstLabel = StringDecoder.decodeStringKeyL(1751883446, -1134151624, 1396659434, 1091756437,
                                                "");
                                        StringBuilder labeledFirstLog = (StringBuilder) firstLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(firstLog, firstLabel);
                                        // The logged text is a decoded template passed through a
                                        // two-String method of String found by decoded name. The
                                        // pattern is decoded, and the replacement is the shared
                                        // default. The same three decoder calls recur in the
                                        // payload and data branches, so this text part is
                                        // identical in each.
                                        String firstTemplate = StringDecoder.decodeStringKeyF(1173235250, 870475048,
                                                "", -446451188);
                                        String firstPattern = StringDecoder.decodeStringKeyC(1076116805, 335759426, "");
                                        String firstReplacement = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
                                        String firstText = (String) firstTemplate.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(2139599064,
                                                "",
                                                -1916943480, 2007817221, 1000675224), String.class, String.class)
                                                .invoke(firstTemplate, firstPattern, firstReplacement);
                                        StringBuilder fullFirstLog = (StringBuilder) labeledFirstLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(labeledFirstLog, firstText);
                                        LogHelper.logWarnWithTag(firstLogTag,
                                                (String) fullFirstLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullFirstLog));
                                        // A fixed message sits between the two template lines. It
                                        // comes from its own decoder call and is logged with the
                                        // shared tag.
                                        LogHelper.logWarnWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041),
                                                StringDecoder.decodeStringKeyL(-227456131, -1236483868, -1001774805, -1197865232,
                                                ""));
                                        String secondLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041);
                                        StringBuilder secondLog = new StringBuilder();
                                        String secondLabel = StringDecoder.decodeStringKeyL(1281133008, 1147301427, 2066851495, -1775621198,
                                                "");
                                        StringBuilder labeledSecondLog = (StringBuilder) secondLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(secondLog, secondLabel);
                                        // The second template line repeats the replacement step
                                        // with the same three decoder calls but a different label.
                                        String secondTemplate = StringDecoder.decodeStringKeyF(1173235250, 870475048,
                                                "", -446451188);
                                        String secondPattern = StringDecoder.decodeStringKeyC(1076116805, 335759426, "");
                                        String secondReplacement = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
                                        String secondText = (String) secondTemplate.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(2139599064,
                                                "",
                                                -1916943480, 2007817221, 1000675224), String.class, String.class)
                                                .invoke(secondTemplate, secondPattern, secondReplacement);
                                        StringBuilder fullSecondLog = (StringBuilder) labeledSecondLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(labeledSecondLog, secondText);
                                        LogHelper.logWarnWithTag(secondLogTag,
                                                (String) fullSecondLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullSecondLog));
                                        // The joined head and tail are logged before being sent.
                                        // The two head-only lines that follow log dataHead again
                                        // under two further labels.
                                        String dataLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041);
                                        StringBuilder dataLog = new StringBuilder();
                                        String dataLabel = StringDecoder.decodeStringKeyI(329666343,
                                                "",
                                                -250601425, -1092857357, -725683549);
                                        StringBuilder labeledDataLog = (StringBuilder) dataLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(dataLog, dataLabel);
                                        StringBuilder headDataLog = (StringBuilder) labeledDataLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(labeledDataLog, dataHead);
                                        StringBuilder fullDataLog = (StringBuilder) headDataLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(headDataLog, dataTail);
                                        LogHelper.logWarnWithTag(dataLogTag,
                                                (String) fullDataLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullDataLog));
                                        String headOnlyLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041);
                                        StringBuilder headOnlyLog = new StringBuilder();
                                        String headOnlyLabel = StringDecoder.decodeStringKeyG(-232904266, 412736000, 455274766,
                                                "");
                                        StringBuilder labeledHeadOnlyLog = (StringBuilder) headOnlyLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(headOnlyLog, headOnlyLabel);
                                        StringBuilder fullHeadOnlyLog = (StringBuilder) labeledHeadOnlyLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(labeledHeadOnlyLog, dataHead);
                                        LogHelper.logWarnWithTag(headOnlyLogTag,
                                                (String) fullHeadOnlyLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullHeadOnlyLog));
                                        String secondHeadLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041);
                                        StringBuilder secondHeadLog = new StringBuilder();
                                        String secondHeadLabel = StringDecoder.decodeStringKeyA("",
                                                1132395552, -1102255175);
                                        StringBuilder labeledSecondHeadLog = (StringBuilder) secondHeadLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(secondHeadLog, secondHeadLabel);
                                        StringBuilder fullSecondHeadLog = (StringBuilder) labeledSecondHeadLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(labeledSecondHeadLog, dataHead);
                                        LogHelper.logWarnWithTag(secondHeadLogTag,
                                                (String) fullSecondHeadLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullSecondHeadLog));
                                        // The body sent is built on a new builder from dataHead
                                        // and then dataTail. Its type uses the same decoder call
                                        // as the single request sent after a successful verify
                                        // reply.
                                        dataRequester = usimLogin.requestBuilder;
                                        dataType = StringDecoder.decodeStringKeyB(-739898275, "", -575355719);
                                        StringBuilder dataBuilder = new StringBuilder();
                                        StringBuilder headData = (StringBuilder) dataBuilder.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(dataBuilder, dataHead);
                                        StringBuilder fullData = (StringBuilder) headData.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(headData, dataTail);
                                        // The body comes from the builder's no-argument String
                                        // method, found by decoded name, and is cast to String
                                        // when passed on.
                                        dataBody = fullData.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullData);
                                        // sendEncodedPair takes the body first and the type
                                        // second. The return right after it keeps any later branch
                                        // from running for this reply.
                                        dataRequester.sendEncodedPair((String) dataBody, dataType);
                                        return;
                                    }
                                    // A failed issue reply breaks to the shared completeLogin call
                                    // with the FAILURE code.
                                    login = usimLogin;
                                    errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                    errorBody = response.getClass()
                                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                            "")).invoke(response);
                                    break reportError;
                                }
                                // After a successful resetCommand reply, three messages are logged
                                // and a single request is sent. Its type uses the same decoder
                                // call as the payload branch's body type.
                                String resetCommand = StringDecoder.decodeStringKeyJ(1840666573, 281878571,
                                        "",
                                        -1105345428, -2030584946);
                                if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                        "",
                                        594940213))
                                        .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                        -636951315), CharSequence.class, CharSequence.class).invoke(null, command, resetCommand)) {
                                    if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                                        LogHelper.logInfoWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041),
                                                StringDecoder.decodeStringKeyI(-2022413868,
                                                "",
                                                -1899063194, 1563875701, 64633572));
                                        LogHelper.logWarnWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041),
                                                StringDecoder.decodeStringKeyA("",
                                                -2063894069, -1876935767));
                                        LogHelper.logWarnWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041),
                                                StringDecoder.decodeStringKeyF(-1962426819, -1955506007,
                                                "",
                                                1074284467));
                                        commandRequester = usimLogin.requestBuilder;
                                        commandType = StringDecoder.decodeStringKeyJ(1141954354, -110333877, "", 1882616754, 1134412880);
                                        commandRequester.sendSingle(commandType);
                                        return;
                                    }
                                    login = usimLogin;
                                    errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                    errorBody = response.getClass()
                                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                            "")).invoke(response);
                                    break reportError;
                                }
                                // refreshCommand's success reconnects. The name is decoded from
                                // locals that hold the same arguments as stateCommand's decoder
                                // call, and the second argument is the same one used after a
                                // successful check reply.
                                String refreshCommand = StringDecoder.decodeStringKeyC(-843074101, -327658661,
                                        "");
                                if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                        "",
                                        594940213))
                                        .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                        -636951315), CharSequence.class, CharSequence.class).invoke(null, command, refreshCommand)) {
                                    if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                                        handler = usimLogin.responseHandler;
                                        // These literal keys are the ones in stateCommand's
                                        // decoder call. Changing one side without the other would
                                        // break the match between the refreshed name and the state
                                        // check.
                                        firstKey = -2103644794;
                                        secondKey = -1966939518;
                                        keyText = "";
                                        handler.reconnect(StringDecoder.decodeStringKeyA(keyText, firstKey, secondKey),
                                                StringDecoder.decodeStringKeyF(273815135, 132421438,
                                                "", 852004054));
                                        return;
                                    }
                                    login = usimLogin;
                                    errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                    errorBody = response.getClass()
                                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                            "")).invoke(response);
                                    break reportError;
                                }
                                // payloadCommand uses the same decoder call as the payload that
                                // the state check posts.
                                String payloadCommand = StringDecoder.decodeStringKeyF(931688129, 1452830755,
                                        "",
                                        -1723146231);
                                if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                        "",
                                        594940213))
                                        .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                        -636951315), CharSequence.class, CharSequence.class).invoke(null, command, payloadCommand)) {
                                    // The successful payload reply logs three fixed messages, then
                                    // the template line, the joined data and the head twice,
                                    // before sending. The layout mirrors the issue branch, with
                                    // different labels.
                                    if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                                        LogHelper.logInfoWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041),
                                                StringDecoder.decodeStringKeyE(158527636,
                                                "",
                                                200023018, 845803840));
                                        LogHelper.logWarnWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041),
                                                StringDecoder.decodeStringKeyH("",
                                                -2146979978, -1052262365, -1139541932, 1172322344));
                                        LogHelper.logWarnWithTag(StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041),
                                                StringDecoder.decodeStringKeyF(-238922499, 612659629,
                                                "",
                                                -558336014));
                                        String firstLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041);
                                        StringBuilder firstLog = new StringBuilder();
                                        String firstLabel = StringDecoder.decodeStringKeyB(-2032837215,
                                                "",
                                                -32564596);
                                        StringBuilder labeledFirstLog = (StringBuilder) firstLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(firstLog, firstLabel);
                                        String firstTemplate = StringDecoder.decodeStringKeyF(1173235250, 870475048,
                                                "", -446451188);
                                        String firstPattern = StringDecoder.decodeStringKeyC(1076116805, 335759426, "");
                                        String firstReplacement = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
                                        String firstText = (String) firstTemplate.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(2139599064,
                                                "",
                                                -1916943480, 2007817221, 1000675224), String.class, String.class)
                                                .invoke(firstTemplate, firstPattern, firstReplacement);
                                        StringBuilder fullFirstLog = (StringBuilder) labeledFirstLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(labeledFirstLog, firstText);
                                        LogHelper.logWarnWithTag(firstLogTag,
                                                (String) fullFirstLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullFirstLog));
                                        String dataLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041);
                                        StringBuilder dataLog = new StringBuilder();
                                        String dataLabel = StringDecoder.decodeStringKeyA("",
                                                1643857131, 1560546987);
                                        StringBuilder labeledDataLog = (StringBuilder) dataLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(dataLog, dataLabel);
                                        StringBuilder headDataLog = (StringBuilder) labeledDataLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(labeledDataLog, dataHead);
                                        StringBuilder fullDataLog = (StringBuilder) headDataLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(headDataLog, dataTail);
                                        LogHelper.logWarnWithTag(dataLogTag,
                                                (String) fullDataLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullDataLog));
                                        String headOnlyLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041);
                                        StringBuilder headOnlyLog = new StringBuilder();
                                        String headOnlyLabel = StringDecoder.decodeStringKeyJ(1630646958, -853336003,
                                                "",
                                                -835196860, 1523581556);
                                        StringBuilder labeledHeadOnlyLog = (StringBuilder) headOnlyLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(headOnlyLog, headOnlyLabel);
                                        StringBuilder fullHeadOnlyLog = (StringBuilder) labeledHeadOnlyLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(labeledHeadOnlyLog, dataHead);
                                        LogHelper.logWarnWithTag(headOnlyLogTag,
                                                (String) fullHeadOnlyLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullHeadOnlyLog));
                                        String secondHeadLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                                1684273041);
                                        StringBuilder secondHeadLog = new StringBuilder();
                                        String secondHeadLabel = StringDecoder.decodeStringKeyJ(1903255816, 109337968,
                                                "",
                                                90614377, 1370150437);
                                        StringBuilder labeledSecondHeadLog = (StringBuilder) secondHeadLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(secondHeadLog, secondHeadLabel);
                                        StringBuilder fullSecondHeadLog = (StringBuilder) labeledSecondHeadLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(labeledSecondHeadLog, dataHead);
                                        LogHelper.logWarnWithTag(secondHeadLogTag,
                                                (String) fullSecondHeadLog.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullSecondHeadLog));
                                        // The body is again dataHead then dataTail. Its type uses
                                        // the same decoder call as the reset branch's single
                                        // request, not the issue branch's type.
                                        dataRequester = usimLogin.requestBuilder;
                                        dataType = StringDecoder.decodeStringKeyJ(1141954354, -110333877, "", 1882616754, 1134412880);
                                        StringBuilder dataBuilder = new StringBuilder();
                                        StringBuilder headData = (StringBuilder) dataBuilder.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(dataBuilder, dataHead);
                                        StringBuilder fullData = (StringBuilder) headData.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                                1353321886, 1483077857), String.class).invoke(headData, dataTail);
                                        dataBody = fullData.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(fullData);
                                        dataRequester.sendEncodedPair((String) dataBody, dataType);
                                        return;
                                    }
                                    // A failed payload reply also ends with the FAILURE code and
                                    // the reply text.
                                    login = usimLogin;
                                    errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                    errorBody = response.getClass()
                                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                            "")).invoke(response);
                                    break reportError;
                                }
                                // The test is negated. The unlock reply goes to the else at the
                                // end of this chain, while all other commands continue through
                                // login, confirm, result, complete, change and finish.
                                String unlockCommand = StringDecoder.decodeStringKeyD("",
                                        246226084, -910300798, -551661369);
                                // The pair and single locals are shared by the finish and unlock
                                // branches, which meet at the one sendEncodedPair call after this
                                // if/else.
                                RequestBuilder pairRequester;
                                String pairFirst;
                                String pairSecond;
                                RequestBuilder singleRequester;
                                String singleArg;
                                if (!(Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                        "",
                                        594940213))
                                        .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                        -636951315), CharSequence.class, CharSequence.class).invoke(null, command, unlockCommand)) {
                                    // loginCommand is the only branch that handles RETRY_FAILURE
                                    // and RETRY_LIMIT_FAILURE specially and reports AUTH_FAILURE
                                    // instead of FAILURE.
                                    String loginCommand = StringDecoder.decodeStringKeyB(793466985,
                                            "",
                                            1487181486);
                                    RequestBuilder tripleRequester;
                                    String tripleFirst;
                                    String tripleSecond;
                                    String tripleThird;
                                    if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                            "",
                                            594940213))
                                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                            -636951315), CharSequence.class, CharSequence.class).invoke(null, command, loginCommand)) {
                                        // Any non-SUCCESS login status ends in this branch, either
                                        // with a password-fail dialog or with completeLogin.
                                        if (ApiConstants.ApiEndpoint.SUCCESS != status) {
                                            UsimLogin retryTarget;
                                            int retryCount;
                                            // On RETRY_FAILURE, the codes are logged, the channel
                                            // is closed, and the retry count is read from subCode.
                                            if (ApiConstants.ApiEndpoint.RETRY_FAILURE == status) {
                                                String codeLogTag = StringDecoder.decodeStringKeyB(1053327962,
                                                        "", 1684273041);
                                                StringBuilder codeLog = new StringBuilder();
                                                String codeLabel = StringDecoder.decodeStringKeyD("",
                                                        1649791366, -1646909185, -1064369460);
                                                StringBuilder labeledCodeLog = (StringBuilder) codeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                        -360365511, 1353321886, 1483077857), String.class)
                                                        .invoke(codeLog, codeLabel);
                                                StringBuilder fullCodeLog = (StringBuilder) labeledCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                        -360365511, 1353321886, 1483077857), String.class)
                                                        .invoke(labeledCodeLog, code);
                                                LogHelper.logWarnWithTag(codeLogTag,
                                                        (String) fullCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                        ""))
                                                        .invoke(fullCodeLog));
                                                String subCodeLogTag = StringDecoder.decodeStringKeyB(1053327962,
                                                        "", 1684273041);
                                                StringBuilder subCodeLog = new StringBuilder();
                                                String subCodeLabel = StringDecoder.decodeStringKeyH("",
                                                        -316659410, 1102790106, 1452598267, 160309555);
                                                StringBuilder labeledSubCodeLog = (StringBuilder) subCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                        -360365511, 1353321886, 1483077857), String.class)
                                                        .invoke(subCodeLog, subCodeLabel);
                                                StringBuilder fullSubCodeLog = (StringBuilder) labeledSubCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                        -360365511, 1353321886, 1483077857), String.class)
                                                        .invoke(labeledSubCodeLog, subCode);
                                                LogHelper.logWarnWithTag(subCodeLogTag,
                                                        (String) fullSubCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                        ""))
                                                        .invoke(fullSubCodeLog));
                                                // The channel is closed before subCode is parsed. If
                                                // parsing fails, the channel stays closed and no
                                                // dialog appears.
                                                usimLogin.responseHandler.closeChannel();
                                                retryTarget = usimLogin;
                                                // subCode becomes a number through a static
                                                // String-argument method of a class named by a
                                                // decoded string. If it is not numeric text,
                                                // Method.invoke wraps the thrown exception in
                                                // InvocationTargetException, and the outer catch
                                                // passes that wrapper on.
                                                Integer parsedCount = (Integer) Class.forName(StringDecoder.decodeStringKeyI(-595694330,
                                                        "",
                                                        1089858384, -493349724, 3748198))
                                                        .getMethod(StringDecoder.decodeStringKeyA("", -959216201,
                                                        1671280607), String.class).invoke(null, subCode);
                                                // The Integer is turned into the int count through a
                                                // no-argument method found on its class. The Object
                                                // that invoke returns is cast back to Integer and
                                                // then unboxed.
                                                retryCount = (Integer) parsedCount.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyI(-1757793060,
                                                        "", -1912580445, -2017928692,
                                                        2066732146)).invoke(parsedCount);
                                            } else {
                                                // Statuses other than RETRY_FAILURE and
                                                // RETRY_LIMIT_FAILURE log code and subCode, then
                                                // break to completeLogin with AUTH_FAILURE and the
                                                // reply text. No dialog appears and the channel is
                                                // not closed.
                                                if (ApiConstants.ApiEndpoint.RETRY_LIMIT_FAILURE != status) {
                                                    String codeLogTag = StringDecoder.decodeStringKeyB(1053327962,
                                                            "", 1684273041);
                                                    StringBuilder codeLog = new StringBuilder();
                                                    String codeLabel = StringDecoder.decodeStringKeyF(1903739373, -453288510,
                                                            "",
                                                            -971338208);
                                                    StringBuilder labeledCodeLog = (StringBuilder) codeLog.getClass()
                                                            .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                            -360365511, 1353321886, 1483077857), String.class)
                                                            .invoke(codeLog, codeLabel);
                                                    StringBuilder fullCodeLog = (StringBuilder) labeledCodeLog.getClass()
                                                            .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                            -360365511, 1353321886, 1483077857), String.class)
                                                            .invoke(labeledCodeLog, code);
                                                    LogHelper.logWarnWithTag(codeLogTag,
                                                            (String) fullCodeLog.getClass()
                                                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                            ""))
                                                            .invoke(fullCodeLog));
                                                    String subCodeLogTag = StringDecoder.decodeStringKeyB(1053327962,
                                                            "", 1684273041);
                                                    StringBuilder subCodeLog = new StringBuilder();
                                                    String subCodeLabel = StringDecoder.decodeStringKeyK(1346255476, 912917840, -2079915604,
                                                            "",
                                                            -556722350);
                                                    StringBuilder labeledSubCodeLog = (StringBuilder) subCodeLog.getClass()
                                                            .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                            -360365511, 1353321886, 1483077857), String.class)
                                                            .invoke(subCodeLog, subCodeLabel);
                                                    StringBuilder fullSubCodeLog = (StringBuilder) labeledSubCodeLog.getClass()
                                                            .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                            -360365511, 1353321886, 1483077857), String.class)
                                                            .invoke(labeledSubCodeLog, subCode);
                                                    LogHelper.logWarnWithTag(subCodeLogTag,
                                                            (String) fullSubCodeLog.getClass()
                                                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                            ""))
                                                            .invoke(fullSubCodeLog));
                                                    login = usimLogin;
                                                    // This is the only result code in the method taken
                                                    // from AUTH_FAILURE and sent through completeLogin.
                                                    // Other failures use FAILURE or the server code.
                                                    errorCode = ApiConstants.ApiEndpoint.AUTH_FAILURE.getCode();
                                                    errorBody = response.getClass()
                                                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                            ""))
                                                            .invoke(response);
                                                    break reportError;
                                                }
                                                // From here on, the status is RETRY_LIMIT_FAILURE.
                                                // It is logged with its own labels before the
                                                // channel is closed.
                                                String codeLogTag = StringDecoder.decodeStringKeyB(1053327962,
                                                        "", 1684273041);
                                                StringBuilder codeLog = new StringBuilder();
                                                String codeLabel = StringDecoder.decodeStringKeyE(1196347714,
                                                        "",
                                                        -273680239, -1182000822);
                                                StringBuilder labeledCodeLog = (StringBuilder) codeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                        -360365511, 1353321886, 1483077857), String.class)
                                                        .invoke(codeLog, codeLabel);
                                                StringBuilder fullCodeLog = (StringBuilder) labeledCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                        -360365511, 1353321886, 1483077857), String.class)
                                                        .invoke(labeledCodeLog, code);
                                                LogHelper.logWarnWithTag(codeLogTag,
                                                        (String) fullCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                        ""))
                                                        .invoke(fullCodeLog));
                                                String subCodeLogTag = StringDecoder.decodeStringKeyB(1053327962,
                                                        "", 1684273041);
                                                StringBuilder subCodeLog = new StringBuilder();
                                                String subCodeLabel = StringDecoder.decodeStringKeyJ(-879513358, 388743280,
                                                        "",
                                                        -23908641, -1210670726);
                                                StringBuilder labeledSubCodeLog = (StringBuilder) subCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                        -360365511, 1353321886, 1483077857), String.class)
                                                        .invoke(subCodeLog, subCodeLabel);
                                                StringBuilder fullSubCodeLog = (StringBuilder) labeledSubCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "",
                                                        -360365511, 1353321886, 1483077857), String.class)
                                                        .invoke(labeledSubCodeLog, subCode);
                                                LogHelper.logWarnWithTag(subCodeLogTag,
                                                        (String) fullSubCodeLog.getClass()
                                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                        ""))
                                                        .invoke(fullSubCodeLog));
                                                usimLogin.responseHandler.closeChannel();
                                                retryTarget = usimLogin;
                                                // At the retry limit the count is fixed at 5 instead
                                                // of being read from subCode, so a bad subCode
                                                // cannot break this path.
                                                retryCount = 5;
                                            }
                                            // Both retry statuses end here without completeLogin.
                                            // The dialog receives the count and the AUTH_FAILURE
                                            // code.
                                            retryTarget.showPasswordFailDialog(retryCount, ApiConstants.ApiEndpoint.AUTH_FAILURE.getCode());
                                            return;
                                        }
                                        // After a successful login reply, category picks the next
                                        // request. Category 0 sends a single request and 3 sends
                                        // an encoded triple. Category 1 sends the confirm request.
                                        // Category 2 sends a decoded triple the first time and the
                                        // confirm request afterwards. Any other value returns with
                                        // nothing sent.
                                        if (usimLogin.category != 0) {
                                            if (usimLogin.category != 3) {
                                                if (usimLogin.category != 1) {
                                                    if (usimLogin.category != 2) {
                                                        // A category outside 0 to 3 stops here silently. No
                                                        // result or error reaches usimLogin for this reply.
                                                        return;
                                                    }
                                                    // For example, with category 2 and
                                                    // initialRequestSent false, the triple is sent and
                                                    // the flag set. A later successful login reply with
                                                    // category 2 then goes to sendRequest. If
                                                    // sendEncodedTriple throws, the flag stays false.
                                                    if (!usimLogin.initialRequestSent) {
                                                        usimLogin.requestBuilder.sendEncodedTriple(StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139,
                                                                305864744),
                                                                StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139,
                                                                305864744),
                                                                StringDecoder.decodeStringKeyJ(1894349999, 415089064, "", 1018544004,
                                                                1339163401));
                                                        usimLogin.initialRequestSent = true;
                                                        return;
                                                    }
                                                }
                                                // The request name uses the same decoder call as
                                                // confirmCommand, which is matched just below.
                                                usimLogin.responseHandler.sendRequest(StringDecoder.decodeStringKeyE(-1039849263, "", -599848203,
                                                        637920106));
                                                return;
                                            }
                                            // Category 3 sends lastValue2 and lastValue3 with a
                                            // decoded third value. The same decoded third value is
                                            // used in the change and finish branches.
                                            tripleRequester = usimLogin.requestBuilder;
                                            tripleFirst = usimLogin.lastValue2;
                                            tripleSecond = usimLogin.lastValue3;
                                            tripleThird = StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, "");
                                            tripleRequester.sendEncodedTriple(tripleFirst, tripleSecond, tripleThird);
                                            return;
                                        }
                                        // Category 0 sends a single decoded argument that no other
                                        // branch uses.
                                        singleRequester = usimLogin.requestBuilder;
                                        singleArg = StringDecoder.decodeStringKeyL(-1161862373, -1920202289, 958209806, 109851486,
                                                "");
                                        singleRequester.sendSingle(singleArg);
                                        return;
                                    }
                                    // After a successful confirm reply, a plain triple is sent
                                    // with extra in the middle. On failure, only the channel is
                                    // closed, and this method makes no completeLogin or
                                    // returnResult call.
                                    String confirmCommand = StringDecoder.decodeStringKeyE(-1039849263, "", -599848203, 637920106);
                                    if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                            "",
                                            594940213))
                                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                            -636951315), CharSequence.class, CharSequence.class).invoke(null, command, confirmCommand)) {
                                        if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                                            RequestBuilder extraRequester;
                                            String extraFirst;
                                            String extraThird;
                                            // Category 1 uses a different decoded third argument
                                            // from all other categories. The first argument is the
                                            // shared default in both cases.
                                            if (usimLogin.category == 1) {
                                                extraRequester = usimLogin.requestBuilder;
                                                extraFirst = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
                                                extraThird = StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887,
                                                        "");
                                            } else {
                                                extraRequester = usimLogin.requestBuilder;
                                                extraFirst = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
                                                extraThird = StringDecoder.decodeStringKeyJ(1894349999, 415089064, "", 1018544004, 1339163401);
                                            }
                                            // This uses sendTriple, not sendEncodedTriple, unlike
                                            // the other triple sends in this method.
                                            extraRequester.sendTriple(extraFirst, extra, extraThird);
                                            return;
                                        }
                                        usimLogin.responseHandler.closeChannel();
                                        return;
                                    }
                                    // On a successful result reply, resultValue is passed to
                                    // submitPassword. On failure, control breaks to completeLogin
                                    // with FAILURE.
                                    String resultCommand = StringDecoder.decodeStringKeyA("",
                                            -885999873, 1825470418);
                                    if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                            "",
                                            594940213))
                                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                            -636951315), CharSequence.class, CharSequence.class).invoke(null, command, resultCommand)) {
                                        if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                                            usimLogin.submitPassword(resultValue);
                                            return;
                                        }
                                        login = usimLogin;
                                        errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                        errorBody = response.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(response);
                                        break reportError;
                                    }
                                    // After a successful complete reply, the channel is closed and
                                    // returnResult(true, ...) receives the shared default. Only
                                    // this path and the finish path for categories outside 1 to 3
                                    // report success this way.
                                    String completeCommand = StringDecoder.decodeStringKeyD("",
                                            2008588063, 1366307577, 699698493);
                                    if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                            "",
                                            594940213))
                                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                            -636951315), CharSequence.class, CharSequence.class).invoke(null, command, completeCommand)) {
                                        if (ApiConstants.ApiEndpoint.SUCCESS != status) {
                                            login = usimLogin;
                                            errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                            errorBody = response.getClass()
                                                    .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                    "")).invoke(response);
                                            break reportError;
                                        }
                                        usimLogin.responseHandler.closeChannel();
                                        usimLogin.returnResult(true, StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744));
                                        return;
                                    }
                                    // After a successful change reply, an encoded triple is sent
                                    // whose values depend on category. Category 3 uses lastValue2
                                    // and lastValue3. Category 2 uses two shared defaults. Other
                                    // categories use lastValue1 and lastValue2.
                                    String changeCommand = StringDecoder.decodeStringKeyI(-832812964,
                                            "",
                                            -1214899730, -1631113514, 475845836);
                                    if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                            "",
                                            594940213))
                                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                            -636951315), CharSequence.class, CharSequence.class).invoke(null, command, changeCommand)) {
                                        if (ApiConstants.ApiEndpoint.SUCCESS != status) {
                                            login = usimLogin;
                                            errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                            errorBody = response.getClass()
                                                    .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                    "")).invoke(response);
                                            break reportError;
                                        }
                                        // For example, category 1 reaches the final else and sends
                                        // lastValue1, lastValue2 and the decoded third value that
                                        // categories 1 and 3 share.
                                        if (usimLogin.category == 3) {
                                            tripleRequester = usimLogin.requestBuilder;
                                            tripleFirst = usimLogin.lastValue2;
                                            tripleSecond = usimLogin.lastValue3;
                                            tripleThird = StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, "");
                                        } else if (usimLogin.category == 2) {
                                            tripleRequester = usimLogin.requestBuilder;
                                            tripleFirst = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
                                            tripleSecond = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
                                            tripleThird = StringDecoder.decodeStringKeyJ(1894349999, 415089064, "", 1018544004, 1339163401);
                                        } else {
                                            tripleRequester = usimLogin.requestBuilder;
                                            tripleFirst = usimLogin.lastValue1;
                                            tripleSecond = usimLogin.lastValue2;
                                            tripleThird = StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, "");
                                        }
                                        tripleRequester.sendEncodedTriple(tripleFirst, tripleSecond, tripleThird);
                                        return;
                                    }
                                    // finishCommand is the last name in the chain. A command that
                                    // reaches this point and does not match returns without
                                    // action.
                                    String finishCommand = StringDecoder.decodeStringKeyC(2320422, 929364293,
                                            "");
                                    if (!(Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                            "",
                                            594940213))
                                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                            -636951315), CharSequence.class, CharSequence.class).invoke(null, command, finishCommand)) {
                                        return;
                                    }
                                    // The finish reply must be SUCCESS before category is
                                    // consulted. Otherwise it fails with FAILURE and the reply
                                    // text.
                                    if (ApiConstants.ApiEndpoint.SUCCESS != status) {
                                        login = usimLogin;
                                        errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                        errorBody = response.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(response);
                                        break reportError;
                                    }
                                    // Category 1 prepares a pair of lastValue1 and a decoded
                                    // value. Category 2 prepares the shared default and another
                                    // decoded value. Both are sent by the shared sendEncodedPair
                                    // after the if/else.
                                    if (usimLogin.category == 1) {
                                        pairRequester = usimLogin.requestBuilder;
                                        pairFirst = usimLogin.lastValue1;
                                        pairSecond = StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, "");
                                    } else {
                                        if (usimLogin.category != 2) {
                                            if (usimLogin.category == 3) {
                                                // Category 3 ends with a confirm dialog built from
                                                // the usim_password_change_message and confirm
                                                // resources. Its listener wraps this object, so
                                                // further handling happens there.
                                                UsimLogin dialogOwner = usimLogin;
                                                dialogOwner.showConfirmDialog(dialogOwner.getString(R.string.usim_password_change_message),
                                                        usimLogin.getString(R.string.confirm), new UsimLoginPasswordChangedListener(this));
                                                return;
                                            }
                                            // A category other than 1, 2 or 3 reports success
                                            // directly with the shared default.
                                            usimLogin.returnResult(true, StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744));
                                            return;
                                        }
                                        pairRequester = usimLogin.requestBuilder;
                                        pairFirst = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
                                        pairSecond = StringDecoder.decodeStringKeyJ(1894349999, 415089064, "", 1018544004, 1339163401);
                                    }
                                } else {
                                    // This else handles only the unlock reply. It must be SUCCESS,
                                    // or it fails with FAILURE.
                                    if (ApiConstants.ApiEndpoint.SUCCESS != status) {
                                        login = usimLogin;
                                        errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                        errorBody = response.getClass()
                                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                                "")).invoke(response);
                                        break reportError;
                                    }
                                    // Categories 1 and 4 send a single decoded request. Category 4
                                    // appears nowhere else in this method. Other categories fall
                                    // through to the shared pair send with lastValue1.
                                    if (usimLogin.category == 1 || usimLogin.category == 4) {
                                        singleRequester = usimLogin.requestBuilder;
                                        singleArg = StringDecoder.decodeStringKeyD("", -1720726117, -279219006,
                                                1027640129);
                                        singleRequester.sendSingle(singleArg);
                                        return;
                                    }
                                    pairRequester = usimLogin.requestBuilder;
                                    pairFirst = usimLogin.lastValue1;
                                    pairSecond = StringDecoder.decodeStringKeyL(-2130975108, -697004722, -1072209848, 1685817887, "");
                                }
                                // This call serves the finish branch for categories 1 and 2 and
                                // the unlock branch for categories other than 1 and 4.
                                pairRequester.sendEncodedPair(pairFirst, pairSecond);
                                return;
                            }
                            // This point is reached only by checkCommand. A failed reply logs
                            // codes and either reconnects or fails, while a successful one falls
                            // off the block to the reconnect below.
                            if (ApiConstants.ApiEndpoint.SUCCESS != status) {
                                String codeLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                        1684273041);
                                StringBuilder codeLog = new StringBuilder();
                                String codeLabel = StringDecoder.decodeStringKeyB(84044866,
                                        "",
                                        1568330239);
                                StringBuilder labeledCodeLog = (StringBuilder) codeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                        1353321886, 1483077857), String.class).invoke(codeLog, codeLabel);
                                StringBuilder fullCodeLog = (StringBuilder) labeledCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                        1353321886, 1483077857), String.class).invoke(labeledCodeLog, code);
                                LogHelper.logWarnWithTag(codeLogTag,
                                        (String) fullCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                        "")).invoke(fullCodeLog));
                                String subCodeLogTag = StringDecoder.decodeStringKeyB(1053327962, "",
                                        1684273041);
                                StringBuilder subCodeLog = new StringBuilder();
                                String subCodeLabel = StringDecoder.decodeStringKeyK(-1538261276, -849293004, 1298291386,
                                        "",
                                        138334019);
                                StringBuilder labeledSubCodeLog = (StringBuilder) subCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                        1353321886, 1483077857), String.class).invoke(subCodeLog, subCodeLabel);
                                StringBuilder fullSubCodeLog = (StringBuilder) labeledSubCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511,
                                        1353321886, 1483077857), String.class).invoke(labeledSubCodeLog, subCode);
                                LogHelper.logWarnWithTag(subCodeLogTag,
                                        (String) fullSubCodeLog.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                        "")).invoke(fullSubCodeLog));
                                // The check failure applies the same expected code and subCode
                                // test as the verify failure, with its own log labels.
                                String expectedCode = StringDecoder.decodeStringKeyC(-539995385, 174100570,
                                        "");
                                if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                        "",
                                        594940213))
                                        .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                        -636951315), CharSequence.class, CharSequence.class).invoke(null, code, expectedCode)) {
                                    String expectedSubCode = StringDecoder.decodeStringKeyJ(1950359670, -1494335027, "", -2084763198, -1192703742);
                                    if ((Boolean) Class.forName(StringDecoder.decodeStringKeyB(1360307738,
                                            "",
                                            594940213))
                                            .getMethod(StringDecoder.decodeStringKeyF(374132216, 1128895445, "",
                                            -636951315), CharSequence.class, CharSequence.class).invoke(null, subCode, expectedSubCode)) {
                                        break requestReconnect;
                                    }
                                }
                                login = usimLogin;
                                errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                                errorBody = response.getClass()
                                        .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                        "")).invoke(response);
                                break reportError;
                            }
                        }
                        // The reconnect name uses postCommand's arguments, so the postCommand
                        // branch at the end matches it. The second argument is the same one the
                        // refresh branch uses.
                        handler = usimLogin.responseHandler;
                        firstKey = 39538680;
                        secondKey = -2033392697;
                        keyText = "";
                        handler.reconnect(StringDecoder.decodeStringKeyA(keyText, firstKey, secondKey),
                                StringDecoder.decodeStringKeyF(273815135, 132421438,
                                "", 852004054));
                        return;
                    }
                    // After a successful data reply, several lines are logged, including dataTail
                    // on its own, and then the joined body is sent. The type is the decoded number
                    // string that also sets the reflective array sizes above.
                    if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                        LogHelper.logInfoWithTag(StringDecoder.decodeStringKeyB(1053327962, "", 1684273041),
                                StringDecoder.decodeStringKeyE(-797576185,
                                "",
                                -2132278936, 147531911));
                        LogHelper.logWarnWithTag(StringDecoder.decodeStringKeyB(1053327962, "", 1684273041),
                                StringDecoder.decodeStringKeyL(-302853050, 2000935216, 127260910, 78967482,
                                ""));
                        LogHelper.logWarnWithTag(StringDecoder.decodeStringKeyB(1053327962, "", 1684273041),
                                StringDecoder.decodeStringKeyK(-1703468420, -1952921102, -463919922,
                                "",
                                1731065564));
                        String firstLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
                        StringBuilder firstLog = new StringBuilder();
                        String firstLabel = StringDecoder.decodeStringKeyI(-1587184328,
                                "",
                                -1134636156, -1642786431, -1143167365);
                        StringBuilder labeledFirstLog = (StringBuilder) firstLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(firstLog, firstLabel);
                        String firstTemplate = StringDecoder.decodeStringKeyF(1173235250, 870475048, "",
                                -446451188);
                        String firstPattern = StringDecoder.decodeStringKeyC(1076116805, 335759426, "");
                        String firstReplacement = StringDecoder.decodeStringKeyI(-1687553319, "", 45405438, -432999139, 305864744);
                        String firstText = (String) firstTemplate.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(2139599064,
                                "", -1916943480, 2007817221,
                                1000675224), String.class, String.class).invoke(firstTemplate, firstPattern, firstReplacement);
                        StringBuilder fullFirstLog = (StringBuilder) labeledFirstLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(labeledFirstLog, firstText);
                        LogHelper.logWarnWithTag(firstLogTag,
                                (String) fullFirstLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                "")).invoke(fullFirstLog));
                        String dataLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
                        StringBuilder dataLog = new StringBuilder();
                        String dataLabel = StringDecoder.decodeStringKeyL(218288038, 530033059, 1800165961, 900905000,
                                "");
                        StringBuilder labeledDataLog = (StringBuilder) dataLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(dataLog, dataLabel);
                        StringBuilder headDataLog = (StringBuilder) labeledDataLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(labeledDataLog, dataHead);
                        StringBuilder fullDataLog = (StringBuilder) headDataLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(headDataLog, dataTail);
                        LogHelper.logWarnWithTag(dataLogTag,
                                (String) fullDataLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                "")).invoke(fullDataLog));
                        String tailLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
                        StringBuilder tailLog = new StringBuilder();
                        String tailLabel = StringDecoder.decodeStringKeyG(-105161026, 1849823212, 1535051620,
                                "");
                        StringBuilder labeledTailLog = (StringBuilder) tailLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(tailLog, tailLabel);
                        StringBuilder fullTailLog = (StringBuilder) labeledTailLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(labeledTailLog, dataTail);
                        LogHelper.logWarnWithTag(tailLogTag,
                                (String) fullTailLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                "")).invoke(fullTailLog));
                        String headOnlyLogTag = StringDecoder.decodeStringKeyB(1053327962, "", 1684273041);
                        StringBuilder headOnlyLog = new StringBuilder();
                        String headOnlyLabel = StringDecoder.decodeStringKeyC(497376538, -1963097352,
                                "");
                        StringBuilder labeledHeadOnlyLog = (StringBuilder) headOnlyLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(headOnlyLog, headOnlyLabel);
                        StringBuilder fullHeadOnlyLog = (StringBuilder) labeledHeadOnlyLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(labeledHeadOnlyLog, dataHead);
                        LogHelper.logWarnWithTag(headOnlyLogTag,
                                (String) fullHeadOnlyLog.getClass()
                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                "")).invoke(fullHeadOnlyLog));
                        // The body is built from dataHead and then dataTail, as in the issue and
                        // payload branches.
                        dataRequester = usimLogin.requestBuilder;
                        dataType = StringDecoder.decodeStringKeyJ(1894349999, 415089064, "", 1018544004, 1339163401);
                        StringBuilder dataBuilder = new StringBuilder();
                        StringBuilder headData = (StringBuilder) dataBuilder.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(dataBuilder, dataHead);
                        StringBuilder fullData = (StringBuilder) headData.getClass()
                                .getMethod(StringDecoder.decodeStringKeyI(1010828513, "", -360365511, 1353321886,
                                1483077857), String.class).invoke(headData, dataTail);
                        dataBody = fullData.getClass()
                                .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                                "")).invoke(fullData);
                        dataRequester.sendEncodedPair((String) dataBody, dataType);
                        return;
                    }
                    // A failed data reply sets the failure outcome and leaves reportError by
                    // reaching the block's end instead of a break.
                    login = usimLogin;
                    errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                    errorBody = response.getClass()
                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                            "")).invoke(response);
                } else {
                    // After a successful postCommand reply, a payload is posted whose name uses
                    // the same decoder call as issueCommand, with a fresh random hex value.
                    if (ApiConstants.ApiEndpoint.SUCCESS == status) {
                        usimLogin.responseHandler.postPayload(StringDecoder.decodeStringKeyC(650908876, -1377075582,
                                ""),
                                WebBridgeHelper.randomHex());
                        return;
                    }
                    // A failed postCommand reply also reaches the shared completeLogin by the
                    // block's end.
                    login = usimLogin;
                    errorCode = ApiConstants.ApiEndpoint.FAILURE.getCode();
                    errorBody = response.getClass()
                            .getMethod(StringDecoder.decodeStringKeyC(-392174234, 1671858202,
                            "")).invoke(response);
                }
            }
            // This is the single exit for failures collected by reportError. It receives the
            // chosen code, mostly FAILURE and AUTH_FAILURE for one login case, together with the
            // reply text.
            login.completeLogin(errorCode, (String) errorBody);
        } catch (Throwable thrown) {
            // Throwable is caught, so Errors are included, and the same object is thrown again.
            // Writing throw before the call tells the compiler that this path ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so reflective failures propagate unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check occurs and the original
        // object is thrown. At the call site T is inferred as RuntimeException, so callers need no
        // throws clause. The method never returns normally.
        throw (T) thrown;
    }
}
