/*
 * Bridges calls from a web page to card features in the hybrid fragment. execute takes an action
 * name, a JSON payload and a callback id, turns one URL-encoded field of the payload into a
 * Bundle, and switches on the action's hashCode against the $ActionCode constants. Before it
 * dispatches, it posts a UI-thread task that writes a debug log line and shows the host activity's
 * loading indicator. Most handlers store the callback id on mHybridFragment and then call
 * runOnExecutor with a task index. getClause instead calls the shared static cashbeeInterface, and
 * clauseConfirm either starts a task or answers the page at once.
 */
package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;

import com.mideren.cashbee.CashbeeInterface;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.HybridWebFragment;

/**
 * mHostActivity, mWebView and mHybridFragment are not declared here, so they are inherited from
 * WebinterfaceBase or its ancestors. Every handler below relies on them being set before execute
 * is called.
 */
public class CashBee extends WebinterfaceBase {

    /**
     * Tag passed to LogHelper.logError when execute fails with anything other than an unknown
     * action.
     */
    public static final String TAG = "";

    //function action Code list
    public static final class $ActionCode {
        /**
         * Each value is compared with action.hashCode() in execute's switch, so routing depends on
         * the hash and not on the string itself. A new action needs a constant equal to its
         * string's hashCode, and it must differ from every other constant, because duplicate case
         * labels do not compile.
         */
        public static final int DESTROY                          = 1557372922; //destroy()
        public static final int INIT                             = 3237136; //init()
        public static final int GET_STATUS                       = 803533544; //getStatus()
        public static final int PROC_OTA                         = -309540890; //procOTA()
        public static final int USEABLE_CHECK                    = -1151129049; //useableCheck()
        public static final int GET_CARD_INFO                    = 2069334356; //getCardInfo()
        public static final int GET_RECENT_USE_LIST              = 336334900; //getRecentUseList()
        public static final int GET_USE_LIST_4MONTH              = 1204803067; //getUseList4Month()
        public static final int GET_USER_INFO_LOOKUP             = -559688983; //getUserInfoLooup()
        public static final int SET_CARD_TYPE_CHANGE             = 191935420; //setCardTypeChange()
        public static final int SET_ENABLE                       = 182549637; //setEnable()
        public static final int GET_CLAUSE                       = 338079845; //getClause()
        public static final int CLAUSE_CONFIRM                   = -1101805999; //clauseConfirm()
        public static final int ISSUE_DELETE                     = -1435568074; //issueDelete()
        public static final int SET_CARD_TYPE_CHANGE_BIRTHDAY    = -1696137639; //setCardTypeChangeBirthday()
        public static final int SET_CARD_TYPE_CHANGE_GARDE       = 1391726971; //setCardTypeChangeGarde()
        public static final int GET_RECOVERY_CHARGE_LIST         = 1868092637; //getRecoveryChargeList()
        public static final int GET_RECOVERY_CHARGE_LIST_DETAILS = -292017968; //getRecoveryChargeListDetails()
        public static final int SET_CHARGE_WITH_LIIVE_BANK       = -919584638; //setChargeWithLiiveBank()
        public static final int RECHARGE                         = -806191449; //Recharge
    }

    //------------------------------------------------------------------------//

    @Override
    public void execute(final String action, JSONObject data, final String callbackId) throws NoServiceFoundException {
        // The outer try catches every Throwable, including exceptions rethrown from the inner
        // catch, and passes it unchanged through sneakyThrow. A NoServiceFoundException therefore
        // reaches the caller as the same object.
        try {
            // Used only as the alternative slot index when the error path fills its result
            // argument array.
            int one = 1;
            try{
                // JSONObject.getString throws JSONException when the key is missing. That
                // exception, or a NullPointerException from a null data, lands in the inner catch
                // and is answered with an error callback.
                String urlEncodingData = data.getString(StringDecoder.decode(new byte[]{}, 1360450477, -1565997693));
                // URLDecoder.decode turns '+' into a space and %XX sequences into characters. It
                // throws UnsupportedEncodingException if the decoded charset name is not
                // supported.
                urlEncodingData = URLDecoder.decode(urlEncodingData,
                        StringDecoder.decode(553198624, 232948145, -1781855772, -2053543639, new byte[]{}));
                // The Bundle built here is the one object passed to every handler. INIT adds an
                // entry to it before reusing useableCheck.
                Bundle bundle = CachingUtil.decodeUrl(urlEncodingData);

                // Computed once and used three times: for the switch, in the debug log line, and
                // as the argument to showLoading.
                final int actionId = action.hashCode();

                // runOnUiThread runs the task at once when execute is already on the UI thread and
                // queues it otherwise. In the queued case the switch below can start its handler
                // before loading is shown.
                mHostActivity.runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        // Any Throwable from the reflective calls is rethrown unchecked from
                        // run(). It leaves on the UI thread and never reaches execute's catch
                        // blocks.
                        try {
                            // Builds the request log message through reflective calls
                            StringBuilder builder = new StringBuilder();
                            String messageStart = StringDecoder.decode(new byte[]{}, 1863037374, 1273084537, 642825562);
                            Class<?> builderClass = builder.getClass();
                            String startMethodName = StringDecoder.decode(-493348314, -2002603706, new byte[]{});
                            // The array length is 1 or 0, depending on whether a decoded string
                            // parses to an integer above 0. A string that is not numeric throws
                            // NumberFormatException here.
                            Class<?>[] startParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1128321148,
                                    942779688, new byte[]{-83}, -1928754493, 1536490217)) > 0 ? 1 : 0];
                            // The slot index is 1 or 0, depending on whether another decoded
                            // string parses above 1. It must fall within the array length chosen
                            // above, or the store throws ArrayIndexOutOfBoundsException.
                            startParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 83920713, -1507558505,
                                    1831752277)) > 1 ? 1 : 0] = String.class;
                            // Looks up a public StringBuilder method, by a decoded name, that
                            // takes the parameter types just built. The same name is looked up
                            // again with int and String parameters to add the other pieces.
                            Method startMethod = builderClass.getMethod(startMethodName, startParamTypes);
                            Object[] startArgs = new Object[Integer.parseInt(StringDecoder.decode(-1128321148,
                                    942779688, new byte[]{-83}, -1928754493, 1536490217)) > 0 ? 1 : 0];
                            startArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 83920713, -1507558505,
                                    1831752277)) > 1 ? 1 : 0] = messageStart;
                            StringBuilder withStart = (StringBuilder) startMethod.invoke(builder, startArgs);
                            // Boxed to Integer when stored in the Object array. Because the method
                            // is looked up with int.class, Method.invoke unboxes it back to int.
                            int hashValue = actionId;
                            Class<?> withStartClass = withStart.getClass();
                            String hashMethodName = StringDecoder.decode(-493348314, -2002603706, new byte[]{});
                            Class<?>[] hashParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1128321148,
                                    942779688, new byte[]{-83}, -1928754493, 1536490217)) > 0 ? 1 : 0];
                            hashParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 83920713, -1507558505,
                                    1831752277)) > 1 ? 1 : 0] = int.class;
                            // Lookup with int.class as the parameter type, so the int overload of
                            // the named method is chosen and not the Object or String one.
                            Method hashMethod = withStartClass.getMethod(hashMethodName, hashParamTypes);
                            Object[] hashArgs = new Object[Integer.parseInt(StringDecoder.decode(-1128321148,
                                    942779688, new byte[]{-83}, -1928754493, 1536490217)) > 0 ? 1 : 0];
                            hashArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 83920713, -1507558505,
                                    1831752277)) > 1 ? 1 : 0] = hashValue;
                            StringBuilder withHash = (StringBuilder) hashMethod.invoke(withStart, hashArgs);
                            String messageMiddle = StringDecoder.decode(new byte[]{}, 1558911799, -819811683,
                                    -1158769849);
                            Class<?> withHashClass = withHash.getClass();
                            String middleMethodName = StringDecoder.decode(-493348314, -2002603706, new byte[]{});
                            Class<?>[] middleParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1128321148,
                                    942779688, new byte[]{-83}, -1928754493, 1536490217)) > 0 ? 1 : 0];
                            middleParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 83920713, -1507558505,
                                    1831752277)) > 1 ? 1 : 0] = String.class;
                            // Here the message text is passed straight to invoke as a varargs
                            // argument, without an explicit Object array.
                            StringBuilder withMiddle = (StringBuilder) withHashClass.getMethod(middleMethodName,
                                    middleParamTypes).invoke(withHash, messageMiddle);
                            // The fourth piece is the fixed value -309540890. It equals
                            // $ActionCode.PROC_OTA whatever action arrived.
                            StringBuilder withCode = (StringBuilder) withMiddle.getClass()
                                    .getMethod(StringDecoder.decode(-493348314, -2002603706, new byte[]{}),
                                    int.class).invoke(withMiddle, -309540890);
                            // Calls a no-argument method, by a decoded name, on the builder and
                            // casts its result to String for the debug log.
                            LogHelper.logDebug((String) withCode.getClass()
                                    .getMethod(StringDecoder.decode(770909433, 1717073419,
                                    new byte[]{})).invoke(withCode));
                            // Runs inside the posted task, after the log line, with the action's
                            // hash value as its argument.
                            mHostActivity.showLoading(actionId);
                        } catch (Throwable t) {
                            // throw is needed so the compiler sees that run() cannot continue.
                            // sneakyThrow itself never returns.
                            throw sneakyThrow(t);
                        }
                    }
                });

                // Dispatches on the precomputed hash. Each case either calls one handler or falls
                // to default.
                switch(actionId){
                    // Adds one string entry, with a decoded key and value, to the Bundle and then
                    // goes through useableCheck. INIT therefore starts the same executor task,
                    // index 25, as USEABLE_CHECK, only with that extra entry.
                    case $ActionCode.INIT: {
                        /**
                         * 웹과 초기화를 한다.
                         */
                        bundle.putString(StringDecoder.decode(1807506925, -65754310, -34308386, -93212828,
                                new byte[]{}),
                                StringDecoder.decode(-1574061437, new byte[]{}, 919488528));
                        useableCheck(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.DESTROY: {
                        /**
                         * 웹과의 연결을 해제한다.
                         */
                        destroy();
                        // Only asks the fragment to clean up. No callback id is stored and no
                        // executor task is started, although the loading task posted above still
                        // runs.
                        return;
                    }
                    case $ActionCode.GET_CARD_INFO:{
                        getCardInfo(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.PROC_OTA:{
                        procOTA(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.SET_CARD_TYPE_CHANGE:{
                        setCardTypeChange(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.GET_RECENT_USE_LIST:{
                        getRecentUseList(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.GET_STATUS:{
                        getStatus(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.USEABLE_CHECK:{
                        useableCheck(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.GET_USE_LIST_4MONTH:{
                        getUseList4Month(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.SET_CARD_TYPE_CHANGE_BIRTHDAY:{
                        setCardTypeChangeBirthday(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.GET_USER_INFO_LOOKUP:{
                        getUserInfoLooup(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.SET_ENABLE:{
                        setEnable(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.GET_CLAUSE:{
                        getClause(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.SET_CARD_TYPE_CHANGE_GARDE:{
                        setCardTypeChangeGarde(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.ISSUE_DELETE:{
                        issueDelete(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.CLAUSE_CONFIRM:{
                        clauseConfirm(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.GET_RECOVERY_CHARGE_LIST:{
                        getRecoveryChargeList(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.GET_RECOVERY_CHARGE_LIST_DETAILS:{
                        getRecoveryChargeListDetails(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.SET_CHARGE_WITH_LIIVE_BANK:{
                        setChargeWithLiiveBank(bundle, callbackId);
                        break;
                    }
                    case $ActionCode.RECHARGE:{
                        recharge(bundle, callbackId);
                        break;
                    }
                    // Any hash not listed lands here, including an action string that happens to
                    // collide with no constant.
                    default:{
                        // Caught just below, which hides the loading indicator, and then rethrown
                        // as the same object instead of being answered with an error callback.
                        throw new NoServiceFoundException(action);
                    }
                }
            }catch (Exception e){
                // Runs for every Exception from the steps above: JSON, URL decoding, Bundle
                // building, handler failures rethrown through sneakyThrow, and the unknown-action
                // case. An Error skips this block and goes straight to the outer catch.
                mHostActivity.hideLoading();

                if(e instanceof  NoServiceFoundException){
                    throw (NoServiceFoundException)e;
                } else {
                    // The log message comes from a reflective call on the exception. The method
                    // takes no parameters, since the Class array has length 0 when the decoded
                    // number is at most 1. The exception itself is logged alongside it.
                    LogHelper.logError(TAG,
                            (String) e.getClass()
                            .getMethod(StringDecoder.decode(-600639433, new byte[]{}, 550205674),
                            new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0])
                            .invoke(e,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0]), e);
                    // Callback error
                    StringBuilder builder = new StringBuilder();
                    // The error reply is sent by loading a URL. The URL is a decoded prefix
                    // followed by the error callback string built for this callbackId.
                    String urlStart = StringDecoder.decode(new byte[]{}, -886669144,
                            -290511602, 169313389, -351728332);
                    Class<?> builderClass = builder.getClass();
                    String startMethodName = StringDecoder.decode(-795785643, 524987072, new byte[]{});
                    Class<?>[] startParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342,
                            -723816756, -1889040784)) > 0 ? 1 : 0];
                    startParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0] = String.class;
                    Method startMethod = builderClass.getMethod(startMethodName, startParamTypes);
                    Object[] startArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342,
                            -723816756, -1889040784)) > 0 ? 1 : 0];
                    startArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0] = urlStart;
                    StringBuilder withStart = (StringBuilder) startMethod.invoke(builder, startArgs);
                    // Formats an ERROR status for the page's callback identified by callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class<?> withStartClass = withStart.getClass();
                    String resultMethodName = StringDecoder.decode(-795785643, 524987072, new byte[]{});
                    Class<?>[] resultParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342,
                            -723816756, -1889040784)) > 0 ? 1 : 0];
                    resultParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0] = String.class;
                    Method resultMethod = withStartClass.getMethod(resultMethodName, resultParamTypes);
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342,
                            -723816756, -1889040784)) > 0 ? 1 : 0];
                    // The condition is the reverse of the other index expressions, and the branch
                    // values are swapped to match. It stores into the same slot, 1 when the
                    // decoded number is above 1 and 0 otherwise.
                    resultArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) <= 1 ? 0 : one] = result;
                    StringBuilder withResult = (StringBuilder) resultMethod.invoke(withStart, resultArgs);
                    // Calls a no-argument method, by a decoded name, on the builder. The String it
                    // returns is the URL that is loaded.
                    String url = (String) withResult.getClass()
                            .getMethod(StringDecoder.decode(-133349444, new byte[]{}, -1864687485,
                            538921547)).invoke(withResult);
                    // Hands the error result back to the page by navigating mWebView. Only this
                    // branch answers the page directly; an unknown action is rethrown instead.
                    mWebView.loadUrl(url);
                }
            }
        } catch (Throwable t) {
            // Reached by reflective failures inside the catch block, by the rethrown
            // NoServiceFoundException and by any Error.
            throw sneakyThrow(t);
        }
    }

    //---------------------------------------------------------------------------------------------//
    /**
     * destroy 기능 수행
     */
    private void destroy(){
        // Delegates entirely to the fragment and sends nothing back to the page.
        mHybridFragment.onDestroyCleanup();
    }//end of destroy

    /**
     * getCardInfo 기능 수행
     */
    private void getCardInfo(final Bundle bundle, final String callbackId) {
        // The callback id is stored on the fragment before the task is launched, so it is already
        // in place when runOnExecutor starts.
        mHybridFragment.setUserCallbackId(callbackId);
        // The index is 5 when the decoded string parses to an integer above 4, and 4 otherwise. A
        // parsed 3, for example, gives index 4.
        int index = Integer.parseInt(StringDecoder.decode(-1325388303, -602097919, new byte[]{-20}, -1250280902,
                1504107654)) > 4 ? 5 : 4;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of getCardInfo

    /**
     * procOTA 기능 수행
     */
    private void procOTA(final Bundle bundle, final String callbackId) {
        // The reset flag is true when the decoded number is above 0. It is set before the callback
        // id and the task, so it is in place when the task is launched.
        mHybridFragment.setResetRequested(Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342, -723816756,
                -1889040784)) > 0);
        mHybridFragment.setUserCallbackId(callbackId);
        // The index is 0 when the decoded number is at most 1 and 1 when it is above. getStatus
        // uses the same expression, so both actions run the same task index.
        int index = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) <= 1 ? 0 : 1;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of procOTA

    /**
     * setCardTypeChange 기능 수행
     */
    private void setCardTypeChange(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        // Fixed task index for this action. setCardTypeChangeBirthday uses 15 and
        // setCardTypeChangeGarde uses 17.
        int index = 16;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of setCardTypeChange

    /**
     * getRecentUseList 기능 수행
     */
    private void getRecentUseList(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        int index = 7;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of getRecentUseList

    /**
     * getStatus 기능 수행
     */
    private void getStatus(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        // The same expression as in procOTA, so the two actions reach the same executor index.
        // Only procOTA sets the reset flag first.
        int index = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) <= 1 ? 0 : 1;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of getStatus

    /**
     * GET_RECOVERY_CHARGE_LIST 기능 수행
     */
    private void getRecoveryChargeList(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        // The recovery and charging actions use indexes in the 100 range: 100 and 101 here, 102
        // for recharge and 103 for the bank charge.
        int index = 100;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of GET_RECOVERY_CHARGE_LIST

    /**
     * GET_RECOVERY_CHARGE_LIST_DETAILS 기능 수행
     */
    private void getRecoveryChargeListDetails(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        int index = 101;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of GET_RECOVERY_CHARGE_LIST_DETAILS

    /**
     * useableCheck 기능 수행
     */
    private void useableCheck(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        // INIT reaches this handler too, so a change here affects both actions.
        int index = 25;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of useableCheck

    /**
     * getUseList4Month 기능 수행
     */
    private void getUseList4Month(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        int index = 14;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of getUseList4Month

    /**
     * setCardTypeChangeBirthday 기능 수행
     */
    private void setCardTypeChangeBirthday(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        int index = 15;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of setCardTypeChangeBirthday

    /**
     * setCardTypeChangeGarde 기능 수행
     */
    private void setCardTypeChangeGarde(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        int index = 17;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of setCardTypeChangeGarde

    /**
     * getUserInfoLooup 기능 수행
     */
    private void getUserInfoLooup(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        int index = 8;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of getUserInfoLooup

    /**
     * SET_ENABLE 기능 수행
     */
    private void setEnable(final Bundle bundle, final String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        // The index is 1 when the decoded number is above 0, and 0 otherwise.
        int index = Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342, -723816756, -1889040784)) <= 0 ? 0 : 1;
        // The task receives null instead of the Bundle parsed from the payload, so any data the
        // page sent for this action is not passed on.
        mHybridFragment.runOnExecutor(index, null);
    }//end of SET_ENABLE

    /**
     * GET_CLAUSE 기능 수행
     */
    private void getClause(Bundle bundle, String callbackId) {
        try {
            // Shows loading directly on the calling thread, with 1 or 0 depending on the decoded
            // number. This is on top of the showLoading(actionId) already posted by execute.
            mHostActivity.showLoading(Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0);
            mHybridFragment.setUserCallbackId(callbackId);
            // A static field shared through HybridWebFragment. If it is null, getClass() throws
            // NullPointerException, which is rethrown through sneakyThrow to execute's catch.
            CashbeeInterface cashbeeInterface = HybridWebFragment.cashbeeInterface;
            // Invokes a method, by a decoded name, that has no parameters when the decoded number
            // is at most 1. Both the Class array and the Object array use that same condition, so
            // their lengths always agree. The Bundle is not used.
            cashbeeInterface.getClass()
                    .getMethod(StringDecoder.decode(1714003570,
                    new byte[]{},
                    1221116292),
                    new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0])
                    .invoke(cashbeeInterface,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) <= 1 ? 0 : 1]);
        } catch (Throwable t) {
            // Checked exceptions from reflection leave unchanged, and execute's inner catch turns
            // them into an error callback.
            throw sneakyThrow(t);
        }
    }//end of GET_CLAUSE

    /**
     * CLAUSE_CONFIRM 기능 수행
     */
    private void clauseConfirm(final Bundle bundle, final String callbackId) {
        try {

            // A decoded expected value. It is compared with the string stored in the Bundle under
            // a decoded key to choose between the two branches below.
            String value = StringDecoder.decode(new byte[]{}, -1909195600, 1482231257);
            String key = StringDecoder.decode(2032357189,
                    new byte[]{}, 1517551289);
            Class<?> bundleClass = bundle.getClass();
            String readMethodName = StringDecoder.decode(new byte[]{}, 20417007, 451898159, 1734737596,
                    963876319);
            Class<?>[] readParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342,
                    -723816756, -1889040784)) > 0 ? 1 : 0];
            readParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0] = String.class;
            // Looks up a Bundle method, by a decoded name, that takes one String. Its result is
            // cast to String as the stored value.
            Method readMethod = bundleClass.getMethod(readMethodName, readParamTypes);
            Object[] readArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342,
                    -723816756, -1889040784)) > 0 ? 1 : 0];
            readArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0] = key;
            String storedValue = (String) readMethod.invoke(bundle, readArgs);
            Class<?> valueClass = value.getClass();
            String compareMethodName = StringDecoder.decode(-1770727146, 1009632816, 1847311008, new byte[]{});
            Class<?>[] compareParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342,
                    -723816756, -1889040784)) > 0 ? 1 : 0];
            compareParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0] = Object.class;
            // Looks up a method, by a decoded name, on the expected value's class that takes one
            // Object. It is invoked with the stored value, and its Boolean result chooses the
            // branch.
            Method compareMethod = valueClass.getMethod(compareMethodName, compareParamTypes);
            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342,
                    -723816756, -1889040784)) > 0 ? 1 : 0];
            compareArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0] = storedValue;
            // The comparison runs on the decoded constant and not on the stored value, so a stored
            // null is passed in as the argument.
            if((Boolean) compareMethod.invoke(value, compareArgs)){
                mHybridFragment.setUserCallbackId(callbackId);
                int index = 6;
                // Fixed task index for the confirmed case, started only after the callback id is
                // stored.
                mHybridFragment.runOnExecutor(index, bundle);
            }else{
                // No task will run, so loading is hidden here before the page is answered
                // directly.
                mHostActivity.hideLoading();

                StringBuilder builder = new StringBuilder();
                String urlStart = StringDecoder.decode(new byte[]{}, -886669144,
                        -290511602, 169313389, -351728332);
                Class<?> builderClass = builder.getClass();
                String startMethodName = StringDecoder.decode(-795785643, 524987072, new byte[]{});
                Class<?>[] startParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41238342,
                        -723816756, -1889040784)) > 0 ? 1 : 0];
                startParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1 ? 1 : 0] = String.class;
                StringBuilder withStart = (StringBuilder) builderClass.getMethod(startMethodName, startParamTypes)
                        .invoke(builder, urlStart);
                // An OK result with a decoded message, formatted as a success callback for
                // callbackId. The page gets an answer without the executor being involved.
                String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                        StringDecoder.decode(new byte[0], 640562148, -751983229, 952518140)).toSuccessCallbackString(callbackId);
                StringBuilder withResult = (StringBuilder) withStart.getClass()
                        .getMethod(StringDecoder.decode(-795785643, 524987072, new byte[]{}), String.class)
                        .invoke(withStart, result);
                String url = (String) withResult.getClass()
                        .getMethod(StringDecoder.decode(-133349444, new byte[]{}, -1864687485,
                        538921547)).invoke(withResult);
                // Same delivery mechanism as execute's error path: the callback is sent by loading
                // the built URL into mWebView.
                mWebView.loadUrl(url);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }//end of CLAUSE_CONFIRM

    /**
     * ISSUE_DELETE 기능 수행
     */
    private void issueDelete(Bundle bundle, String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        // The index is 4 when the decoded number is at most 5 and 5 when it is above. getCardInfo
        // chooses between the same two indexes, with a threshold of 4.
        int index = Integer.parseInt(StringDecoder.decode(-1323140966, -1215452532, 1034772223, 1348416791,
                new byte[]{})) <= 5 ? 4 : 5;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of ISSUE_DELETE


    /**
     * SET_CHARGE_WITH_LIIVE_BANK 기능 수행
     */
    private void setChargeWithLiiveBank(Bundle bundle, String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        // Fixed index. recharge uses 102 next to it.
        int index = 103;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of SET_CHARGE_WITH_LIIVE_BANK

    /**
     * RECHARGE 기능 수행
     */
    private void recharge(Bundle bundle, String callbackId) {
        mHybridFragment.setUserCallbackId(callbackId);
        int index = 102;
        mHybridFragment.runOnExecutor(index, bundle);
    }//end of RECHARGE
    //---------------------------------------------------------------------------------------------//

    /**
     * 추가적으로 보내는 데이터를 사용할것
     */
    @Override
    public boolean isRemainHashMap(){ return Integer.parseInt(StringDecoder.decode(new byte[]{}, 1387107046, 165010511)) > 1;}

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}//end of class
