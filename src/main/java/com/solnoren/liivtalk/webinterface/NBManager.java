/*
 * Serves calls from a hosted web page to native features. execute URL-decodes one string from the
 * JSON options, splits it into a Bundle with CachingUtil.decodeUrl, and routes the action by its
 * hash code to one of fourteen handlers. Ten of those handlers read a request id, a JSON body or
 * both from the Bundle, show the host activity's progress bar and send a calendar event or notice
 * request through NetworkManager; each response callback hides the bar and loads into mWebView a
 * success or error callback string built by WebinterfaceResult. Two handlers open a bottom
 * item-list dialog instead, and their listeners start a chat-list page that is handed the callback
 * id. getSBToken and exportEventList answer without a network call. Most strings, method names and
 * flags come from StringDecoder at run time, and many library calls on them go through reflection.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.ChooseChatListFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.NetworkManager;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventGetRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventPostRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.EventPutRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.NoticeGetRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.NoticePostRequect;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.NoticePutRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventDeleteResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetUnitResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventPostResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventPutResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticeDeleteResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticeGetResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticeGetUnitResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticePostResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.NoticePutResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.RequestCallBack;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.StringDecoder;
import unnamed.ItemCallback;
import unnamed.AppPaths;
import unnamed.FriendListManager;
import unnamed.DialogController;
import unnamed.ChatScreenContext;
import unnamed.SelectionListener;

/**
 * Relies on WebinterfaceBase for mHostActivity, mWebView and the execute contract. The casts of
 * mHostActivity to ChatScreenContext and DialogController are unchecked, so the host activity must
 * implement both for the dialog actions to work. The cast to HandMainActivity in exportEventList
 * is guarded by instanceof, so any other host simply gets the error reply there.
 */
public class NBManager extends WebinterfaceBase {
    /**
     * Log tag used only by execute's error path. It is taken from AppInfoManager's simple name
     * rather than this class's, so log entries from here appear under that name.
     */
    public static final String TAG = AppInfoManager.class.getSimpleName();

    /**
     * Static, so one value is shared by every instance and by any other code that reads it.
     * selectUserAndChatRoom and selUser both overwrite it with the same parsed decoded comparison
     * before they show their dialogs.
     */
    public static boolean isIgnoreHybridRefresh = false;
    public static boolean isCloseWebViewHybridByForce = false;
    /**
     * Each constant is the value that action.hashCode() must return for execute to route that
     * action to a handler. Adding an action means adding its name's String.hashCode value here and
     * a matching case in execute. Because only hashes are compared, two action names with equal
     * hashes would reach the same handler.
     */
    public static final class $ActionCode{
        /**
         * Actions that open a dialog or return a token. They are routed to selectUserAndChatRoom,
         * getSBToken and selUser.
         */
        public static final int SELECT_USER_AND_CHAT_ROOM = -1577869853;
        public static final int GET_SB_TOKEN = 1991081172;
        public static final int SEL_USER = 1977638725;

        /**
         * Calendar event actions. They are routed to regEvent, modEvent, delEvent, getEventList
         * and getEventDetail, and each of these sends one NetworkManager request.
         */
        public static final int REG_EVENT = -723384730;
        public static final int MOD_EVENT = -648287048;
        public static final int DEL_EVENT = 790220111;
        public static final int GET_EVENT_LIST = 21572514;
        public static final int GET_EVENT_DETAIL = -976362923;

        /**
         * Notice actions, routed to regNoti, modNoti, delNoti, getNotiList and getNotiDetail.
         * EXPORT_EVENT_LIST is declared in this group but is routed to exportEventList, which
         * sends no request.
         */
        public static final int REG_NOTI = 1085305514;
        public static final int MOD_NOTI = 1226275352;
        public static final int DEL_NOTI = 1549773473;
        public static final int GET_NOTI_LIST = -632477910;
        public static final int GET_NOTI_DETAIL = 1841372125;
        public static final int EXPORT_EVENT_LIST = 2068689156;


    }
    /**
     * Written every time selectUserAndChatRoom runs and read later by iChooseItemClickListener to
     * decide whether list positions above zero are shifted by one. Its value depends on
     * FriendListManager's company state, the preference check and a parsed decoded flag.
     */
    boolean isCompanyUser;

    /**
     * Overwritten by every execute call whose parameters parse, just before dispatch.
     * iChooseItemClickListener reads it only when the user taps a row. It therefore holds the id
     * of whichever execute call ran last, which need not be the call that opened the dialog.
     */
    String mCallbackId;

    /**
     * Singleton fetched once per instance. selectUserAndChatRoom uses this field, while selUser
     * calls MessengerPrefs.getInstance() again for the same check.
     */
    private MessengerPrefs preferenceManager = MessengerPrefs.getInstance();

    /**
     * Parses the parameters first, then stores the callback id and dispatches. The inner catch
     * turns any failure from parsing, or from the synchronous part of a handler, into an error
     * callback in the web view. NoServiceFoundException is the exception: it is rethrown, so the
     * caller learns about unknown actions. Network responses arrive later on their own callbacks,
     * after execute has returned, so their failures never reach this catch.
     */
    @Override
    public void execute(String action, JSONObject jsonOptions, String callbackId) throws NoServiceFoundException {
        try {
            try{
                // The JSON options hold one string under a decoded key. It is URL-decoded with a
                // charset named by a second decoded string, and CachingUtil.decodeUrl turns the
                // result into a Bundle. A missing key makes getString throw JSONException, which
                // lands in the catch below, so even an unknown action gets an error callback
                // instead of NoServiceFoundException.
                Bundle parameters = CachingUtil.decodeUrl(URLDecoder.decode(jsonOptions.getString(StringDecoder.decodeBytesKeyC(-836542666, -1398732890, new byte[]{})), StringDecoder.decodeBytesKeyB(303081320, new byte[]{}, -27341696)));
                // Stored only after parsing succeeds. A parse failure leaves the id of the
                // previous call in place for iChooseItemClickListener.
                mCallbackId = callbackId;
                // Switching on hashCode lets a string action match int case labels. Only the hash
                // is compared, never the string itself.
                switch (action.hashCode()){
                    case $ActionCode.SELECT_USER_AND_CHAT_ROOM:
                        // Opens the shared dialog. The later tap reads mCallbackId from the field,
                        // not this argument.
                        selectUserAndChatRoom(parameters, mCallbackId);
                        break;
                    case $ActionCode.GET_SB_TOKEN:
                        // Passes the callbackId parameter instead of mCallbackId. Both hold the
                        // same value at this point.
                        getSBToken(parameters, callbackId);
                        break;
                    case $ActionCode.SEL_USER:
                        selUser(parameters, mCallbackId);
                        break;

                    case $ActionCode.REG_EVENT:
                        regEvent(parameters, mCallbackId);
                        break;
                    case $ActionCode.MOD_EVENT:
                        modEvent(parameters, mCallbackId);
                        break;
                    case $ActionCode.DEL_EVENT:
                        delEvent(parameters, mCallbackId);
                        break;
                    case $ActionCode.GET_EVENT_LIST:
                        getEventList(parameters, mCallbackId);
                        break;
                    case $ActionCode.GET_EVENT_DETAIL:
                        getEventDetail(parameters, mCallbackId);
                        break;
                    // This case sits among the event cases but reaches a handler that sends no
                    // network request.
                    case $ActionCode.EXPORT_EVENT_LIST:
                        exportEventList(parameters, mCallbackId);
                        break;
                    case $ActionCode.REG_NOTI:
                        regNoti(parameters, mCallbackId);
                        break;
                    case $ActionCode.MOD_NOTI:
                        modNoti(parameters, mCallbackId);
                        break;
                    case $ActionCode.DEL_NOTI:
                        delNoti(parameters, mCallbackId);
                        break;
                    case $ActionCode.GET_NOTI_LIST:
                        getNotiList(parameters, mCallbackId);
                        break;
                    case $ActionCode.GET_NOTI_DETAIL:
                        getNotiDetail(parameters, mCallbackId);
                        break;
                    default:
                        // Unknown hashes end up here. The catch below rethrows this exception
                        // unchanged instead of answering the page.
                        throw new NoServiceFoundException(action);
                }
            }catch (Exception e){
                // Only NoServiceFoundException is let through to the caller. Every other exception
                // falls through to logging and an error callback in the web view.
                if(e instanceof  NoServiceFoundException)
                    throw (NoServiceFoundException) e;
                // The log text comes from reflectively invoking a no-argument method, named by a
                // decoded string, on the caught exception. The Class and Object arrays are sized
                // zero or one by comparing a parsed decoded integer, and only an empty parameter
                // array describes a no-argument method.
                LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -915073109, -1254787428), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0]), e);
                // The reply is built in two reflective steps. A one-String StringBuilder method
                // named by a decoded string is invoked first with a decoded prefix and then with
                // the error callback string. A no-argument method then turns the result into the
                // String handed to loadUrl.
                StringBuilder builder = new StringBuilder();
                // The length of the type array and the slot index both come from comparing parsed
                // decoded integers. The lookup matches a one-String signature only when they give
                // length one and index zero; otherwise the store or getMethod throws, and the
                // outer catch rethrows the exception.
                Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
                prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
                // The prefix placed before the callback string is the same decoded value that
                // getSBToken and exportEventList use for their replies.
                prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyJ(-174950421, 331984535, new byte[]{}, 1451477944, -1977284996);
                StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(393589116, 1672130964, 1119498077, new byte[]{}, 246129917), prefixTypes).invoke(builder, prefixArgs);
                // The ERROR result carries text from a second reflectively called no-argument
                // method of the exception. toErrorCallbackString ties that text to this call's
                // callbackId.
                String errorResult = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyL(174786911, 374769272, -737002295, -354228479, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0])).toErrorCallbackString(callbackId);
                Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
                resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
                // Second reflective step, with the same decoded method name as the first one. It
                // appends the error callback string after the prefix.
                StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyK(393589116, 1672130964, 1119498077, new byte[]{}, 246129917), resultTypes).invoke(prefixed, errorResult);
                // Loading the built string into the web view is how the page receives the answer.
                // If any reflective step here throws, the outer catch rethrows that exception
                // unchecked.
                mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyL(174786911, 374769272, -737002295, -354228479, new byte[]{})).invoke(full));
            }
        } catch (Throwable t) {
            // sneakyThrow lets checked exceptions, such as reflection failures, leave execute even
            // though it declares only NoServiceFoundException.
            throw sneakyThrow(t);
        }
    }

    /**
     * Shows a bottom item-list dialog and returns without writing anything to the web view. The
     * rows come from one of four string-array resources and the title from one of two string
     * resources. iChooseItemClickListener handles the tap and passes the stored callback id on to
     * the chat-list page it starts.
     */
    private void selectUserAndChatRoom(Bundle parameters, String callbackId) {
        try {
            // The static flag is set before the dialog opens, from a parsed decoded integer
            // compared with zero.
            isIgnoreHybridRefresh = Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0;
            Bundle parameterssf = new Bundle();
            // When FriendListManager reports a company user and the preference check passes, the
            // flag comes from one parsed comparison; otherwise it comes from a different one. The
            // listener reads the result later to map tapped rows to cases.
            isCompanyUser = FriendListManager.getInstance().isCompanyUser() && preferenceManager.isNotiPolicyB(mHostActivity)
                    ? Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0
                    : Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1;
            // The row array is picked in two levels. isCompanyUser selects one of two pairs, and
            // then a parsed decoded integer compared with a fixed threshold selects one array from
            // that pair.
            int msgRes = isCompanyUser  ? Integer.parseInt(StringDecoder.decodeBytesKeyC(1118817250, 212932169, new byte[]{})) <= 2130903064 ? R.array.msg_choose_share_select: R.array.msg_choose_share_select_company
                    : Integer.parseInt(StringDecoder.decodeBytesKeyJ(571023356, -706550179, new byte[]{}, 2089138544, -2126213109)) <= 2130903066 ? R.array.msg_choose_share_select_friend_company: R.array.msg_choose_share_select_without_company;
            // Unchecked cast. A host activity that does not implement ChatScreenContext makes this
            // throw ClassCastException, which the catch below rethrows to execute.
            ChatScreenContext screenContext = (ChatScreenContext) mHostActivity;
            // Uses the field listener rather than a new one. Its behaviour therefore depends on
            // isCompanyUser and mCallbackId as they stand when the user taps, not when the dialog
            // was built.
            ItemCallback ic = iChooseItemClickListener;
            Resources resources = mHostActivity.getResources();
            // The title resource is chosen by comparing a parsed decoded integer with a fixed
            // threshold.
            int titleRes = Integer.parseInt(StringDecoder.decodeBytesKeyB(-1938807472, new byte[]{}, -1136544671)) <= 2131756078  ? R.string.share_title : R.string.simple_password;
            Class[] titleTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
            titleTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = int.class;
            // Reflective lookup, on the Resources object's runtime class, of a one-int method
            // named by a decoded string. Its result is cast to String and becomes the dialog
            // title.
            Method resourceMethod = resources.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), titleTypes);
            Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
            titleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = titleRes;
            String btnOrTitle = (String) resourceMethod.invoke(resources, titleArgs);
            // The builder receives the screen context, the array resource id for the rows, the tap
            // listener and the title text.
            ItemListDialogBuilder idb = new ItemListDialogBuilder(screenContext, msgRes, ic, btnOrTitle);
            CommonActivity activity = mHostActivity;
            // A static method is looked up by a decoded name on a class loaded by a decoded name,
            // invoked with the activity as its only Context argument, and its result cast to
            // LayoutInflater. The null receiver works only because that method is static.
            LayoutInflater inflater = (LayoutInflater) Class.forName(StringDecoder.decodeBytesKeyE(-969212711, new byte[]{}, -1137186205, -2001091928)).getMethod(StringDecoder.decodeBytesKeyL(1318677366, 70843135, 1478743530, -1300655637, new byte[]{}), Context.class).invoke(null, activity);
            // An (int, ViewGroup) inflater method named by a decoded string is invoked with the
            // bottom-sheet layout and a null parent. The View it returns becomes the dialog
            // layout, which has to be set before the builder is applied on the next line.
            idb.setDialogLayout((View) inflater.getClass().getMethod(StringDecoder.decodeBytesKeyK(253085304, 1967520872, 229397793, new byte[]{}, -1978901490), int.class, ViewGroup.class).invoke(inflater, R.layout.dialog_item_list_bottom, null));
            ((DialogController) mHostActivity).applyBuilder(idb);
        } catch (Throwable t) {
            // Reflection failures and cast errors leave as unchecked throwables and reach
            // execute's inner catch, which answers the page with an error.
            throw sneakyThrow(t);
        }
    }

    /**
     * Shared listener for selectUserAndChatRoom's dialog. When isCompanyUser is false, every
     * position above zero is shifted up by one, so a two-row list maps row 0 to case 0 and row 1
     * to case 2, skipping case 1. When isCompanyUser is true, rows 0, 1 and 2 map straight to
     * cases 0, 1 and 2.
     */
    private ItemCallback iChooseItemClickListener = new ItemCallback() {
        @Override
        public void onItemSelected(int position, ItemModel data) {
            if (!isCompanyUser && position > 0) {
                position++;
            }
            // A position with no matching case, such as a shifted value of 3, falls through the
            // switch without calling reset.
            switch (position) {
                case 0:
                    // Starts an auth-checked page named by a decoded string and hands it a request
                    // string built from mCallbackId at tap time, then resets the dialog
                    // controller. Case 1 does the same with a different decoded page name.
                    mHostActivity.startPageWithAuthCheck(StringDecoder.decodeBytesKeyL(1425440703, 1841938838, -547499315, 561353725, new byte[]{}), null, null, ChooseChatListFragment.makeRequestDataCallBackString(mCallbackId));
                    ((DialogController) mHostActivity).reset();
                    break;
                case 1:
                    // Reachable only when isCompanyUser is true, because with the shift no tapped
                    // row becomes position 1.
                    mHostActivity.startPageWithAuthCheck(StringDecoder.decodeBytesKeyC(1440365256, 917851362, new byte[]{}), null, null, ChooseChatListFragment.makeRequestDataCallBackString(mCallbackId));
                    ((DialogController) mHostActivity).reset();
                    break;
                // Only resets the dialog controller. No callback string is loaded, so the page
                // gets no answer for this choice.
                case 2:
                    ((DialogController) mHostActivity).reset();
                    break;
            }
        }
    };

    /**
     * Answers at once, without a network call. It builds a JSON object from a connection token,
     * the user's talk id and the download directory, Base64-encodes it, places it inside an OK
     * result and loads the whole string into the web view. Only JSONException is caught here; any
     * other failure, for example from getMyUser or makeConnectionToken, propagates to execute's
     * error path.
     */
    private void getSBToken(Bundle params, String callbackId) throws Exception {
        String result;
        JSONObject extraParams = new JSONObject();
        // Read outside the try, so a failure here skips the local JSON catch and reaches execute's
        // catch instead.
        String myTalkId = FriendListManager.getInstance().getMyUser().getTalkId();
        try {
            // The keys of all three entries are decoded strings. The token comes from
            // SendbirdManager, created for the host activity.
            extraParams.put(StringDecoder.decodeBytesKeyF(2122922600, 1499763030, new byte[]{}, 879941656), SendbirdManager.getInstance().makeConnectionToken(mHostActivity));
            extraParams.put(StringDecoder.decodeBytesKeyA(new byte[]{}, -1078335559, 385036513), myTalkId);
            // Stores AppPaths.downloadDirectory as it is at the time of the call.
            extraParams.put(StringDecoder.decodeBytesKeyB(-131224952, new byte[]{}, -1628263673), AppPaths.downloadDirectory);
            // String.getBytes() uses the platform default charset. A parsed decoded integer picks
            // the Base64 flag: NO_WRAP keeps padding but drops line breaks, while NO_PADDING drops
            // the trailing '=' but still inserts line breaks. For a 4-byte payload that gives 8
            // characters ending in '==' versus 6 characters. The encoded text follows a decoded
            // prefix inside the OK result, and execute's error prefix goes before the callback
            // string.
            result = new StringBuilder().append(StringDecoder.decodeBytesKeyJ(-174950421, 331984535, new byte[]{}, 1451477944, -1977284996)).append(new WebinterfaceResult(WebinterfaceResult.$Status.OK, new StringBuilder().append(StringDecoder.decodeBytesKeyJ(-1434593678, 860906468, new byte[]{}, 1175451739, 1679951612)).append(android.util.Base64.encodeToString(extraParams.toString().getBytes(), Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? Base64.NO_WRAP : Base64.NO_PADDING)).toString()).toSuccessCallbackString(callbackId)).toString();
        } catch (JSONException e) {
            // Builds the same two-step reflective reply as execute's error path, with an ERROR
            // result that carries no message.
            StringBuilder builder = new StringBuilder();
            Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
            prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyJ(-174950421, 331984535, new byte[]{}, 1451477944, -1977284996);
            StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(393589116, 1672130964, 1119498077, new byte[]{}, 246129917), prefixTypes).invoke(builder, prefixArgs);
            // No exception text is attached here, unlike execute's error reply.
            String errorResult = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
            Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
            resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
            Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
            resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = errorResult;
            StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyK(393589116, 1672130964, 1119498077, new byte[]{}, 246129917), resultTypes).invoke(prefixed, resultArgs);
            // A no-argument method on the builder yields the final string. The parameter array
            // passed to that lookup is sized by a parsed comparison.
            result = (String) full.getClass().getMethod(StringDecoder.decodeBytesKeyL(174786911, 374769272, -737002295, -354228479, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0]).invoke(full);
        }
        // Both branches end here, so every call that gets this far loads exactly one callback
        // string.
        mWebView.loadUrl(result);
    }

    /**
     * Works like selectUserAndChatRoom, but the flag that maps rows is a local captured by an
     * inline listener. That listener reports to this call's callbackId parameter, so a later
     * execute call cannot change the id it uses. The alternative title is share_file_title.
     * Failures are not caught here; they go straight to execute's catch.
     */
    private void selUser(Bundle parameters, String callbackId) throws Exception {
        // Overwrites the shared static flag with exactly the same expression that
        // selectUserAndChatRoom uses.
        isIgnoreHybridRefresh = Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0;
        // Computed once and never reassigned. The anonymous listener below can read it only
        // because it is effectively final.
        boolean isShowCommon = FriendListManager.getInstance().isCompanyUser() && MessengerPrefs.getInstance().isNotiPolicyB(mHostActivity) ? Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 : Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1;
        // Both pairs include msg_choose_share_select_friend_company, each paired with a different
        // array, and each pair is split by its own parsed threshold comparison.
        int msgRes = isShowCommon  ? Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 105975227, 1626196805, 651072179)) <= 2130903067 ? R.array.msg_choose_share_select_friend_company: R.array.msg_choose_share_select_without_company
                : Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1322923968, 390179409, -2076759531, 1181832204)) <= 2130903066 ? R.array.msg_choose_share_select_friend: R.array.msg_choose_share_select_friend_company;
        ChatScreenContext screenContext = (ChatScreenContext) mHostActivity;
        // Same position mapping as iChooseItemClickListener, keyed on isShowCommon. When
        // isShowCommon is false, row 1 becomes case 2 and only resets the controller.
        ItemCallback ic = new ItemCallback() {
            @Override
            public void onItemSelected(int position, ItemModel data) {
                if (!isShowCommon && position > 0) {
                    position++;
                }
                switch (position) {
                    case 0:
                        // Uses the callbackId parameter captured when the dialog was created, not
                        // the mCallbackId field.
                        mHostActivity.startPageWithAuthCheck(StringDecoder.decodeBytesKeyL(1425440703, 1841938838, -547499315, 561353725, new byte[]{}), null, null, ChooseChatListFragment.makeRequestDataCallBackString(callbackId));
                        ((DialogController) mHostActivity).reset();
                        break;
                    case 1:
                        mHostActivity.startPageWithAuthCheck(StringDecoder.decodeBytesKeyC(1440365256, 917851362, new byte[]{}), null, null, ChooseChatListFragment.makeRequestDataCallBackString(callbackId));
                        ((DialogController) mHostActivity).reset();
                        break;
                    // As in the shared listener, this case closes the flow without loading
                    // anything into the web view.
                    case 2:
                        ((DialogController) mHostActivity).reset();
                        break;
                }
            }
        };
        Resources resources = mHostActivity.getResources();
        // Unlike selectUserAndChatRoom, this uses a greater-than test against its own threshold.
        int titleRes = Integer.parseInt(StringDecoder.decodeBytesKeyB(-1938807472, new byte[]{}, -1136544671)) > 2131756076 ? R.string.share_title : R.string.share_file_title;
        Class[] titleTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
        titleTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = int.class;
        // Same reflective Resources lookup as selectUserAndChatRoom, with the same decoded method
        // name.
        Method resourceMethod = resources.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), titleTypes);
        Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
        titleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = titleRes;
        String btnOrTitle = (String) resourceMethod.invoke(resources, titleArgs);
        ItemListDialogBuilder idb = new ItemListDialogBuilder(screenContext, msgRes, ic, btnOrTitle);
        CommonActivity activity = mHostActivity;
        // Repeats selectUserAndChatRoom's inflater and layout steps. Because selUser declares
        // throws Exception instead of wrapping these steps, reflection failures reach execute's
        // catch directly.
        LayoutInflater inflater = (LayoutInflater) Class.forName(StringDecoder.decodeBytesKeyE(-969212711, new byte[]{}, -1137186205, -2001091928)).getMethod(StringDecoder.decodeBytesKeyL(1318677366, 70843135, 1478743530, -1300655637, new byte[]{}), Context.class).invoke(null, activity);
        idb.setDialogLayout((View) inflater.getClass().getMethod(StringDecoder.decodeBytesKeyK(253085304, 1967520872, 229397793, new byte[]{}, -1978901490), int.class, ViewGroup.class).invoke(inflater, R.layout.dialog_item_list_bottom, null));
        ((DialogController) mHostActivity).applyBuilder(idb);
    }

    /**
     * Reads a request id from the parameters and asks NetworkManager to delete that event. The
     * page is answered only from the response callbacks, which first hide the progress bar shown
     * here.
     */
    private void delEvent(Bundle params, String callbackId) throws Exception {
        // The Bundle lookup is reflective: a method named by a decoded string and taking two
        // Strings. The array length and both slot indexes come from parsed comparisons, so the
        // array forms a (String, String) signature only when it has length 2 with indexes 0 and 1.
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? 2 : 1];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
        // The id lookup uses the decoded key pair shared by delEvent, modEvent, getEventDetail,
        // modNoti, delNoti and getNotiDetail. Its second value is the one that every Bundle lookup
        // in this class passes.
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyB(1754431947, new byte[]{}, -1744672175);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String requestId = (String) bundleMethod.invoke(params, keyArgs);
        // The progress-bar argument is a parsed decoded comparison. modEvent and modNoti pass a
        // literal false instead.
        mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1);
        // Both callbacks run after delEvent and execute have returned, so execute's catch no
        // longer covers them. Each one wraps its own work and rethrows through sneakyThrow.
        NetworkManager.requestEventDelete(mHostActivity, requestId, new RequestCallBack<EventDeleteResponse>(EventDeleteResponse.class) {
            // The VolleyError is not inspected. Any failure becomes an ERROR result with no
            // message, built with the same two reflective steps as execute but with this callback
            // pair's own decoded prefix and method names.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Hidden before the reply is built, so the bar goes away even if a reflective
                    // step below throws.
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2123888575, 725961350, 423065415, -1027599360, new byte[]{})) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2123888575, 725961350, 423065415, -1027599360, new byte[]{})) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, -2077469569, -362597276);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -523723595, 417578989, 2046902278), prefixTypes).invoke(builder, prefixArgs);
                    // The callbackId captured from delEvent's parameter ties this reply to the
                    // original call.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2123888575, 725961350, 423065415, -1027599360, new byte[]{})) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2123888575, 725961350, 423065415, -1027599360, new byte[]{})) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -523723595, 417578989, 2046902278), resultTypes).invoke(prefixed, resultArgs);
                    // The final no-argument call is given an argument array of size zero or one,
                    // chosen by a parsed comparison. A no-argument method accepts only the empty
                    // form.
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1762728216, 1545317316, new byte[]{}, -2104264936), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    // Rethrown unchecked, so a reflection failure inside a network callback
                    // escapes to the code that delivered the response.
                    throw sneakyThrow(t);
                }
            }

            // Hides the progress bar and answers OK with the response serialised by toJson. It
            // uses the same decoded prefix and method names as the error callback just above.
            @Override
            public void onSuccessResponse(EventDeleteResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2123888575, 725961350, 423065415, -1027599360, new byte[]{})) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2123888575, 725961350, 423065415, -1027599360, new byte[]{})) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, -2077469569, -362597276);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -523723595, 417578989, 2046902278), prefixTypes).invoke(builder, prefixArgs);
                    // The OK result carries the delete response's JSON. toSuccessCallbackString
                    // pairs it with delEvent's callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2123888575, 725961350, 423065415, -1027599360, new byte[]{})) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2123888575, 725961350, 423065415, -1027599360, new byte[]{})) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -523723595, 417578989, 2046902278), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1762728216, 1545317316, new byte[]{}, -2104264936), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-457103984, 43716959, new byte[]{})) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Reads a request id and a JSON body, parses the body into EventPutRequest and sends an update
     * for that id. Both reflective Bundle lookups resolve the same decoded method name and pass
     * the same second value; only the first key differs.
     */
    private void modEvent(Bundle params, String callbackId) throws Exception {
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? 2 : 1];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyB(1754431947, new byte[]{}, -1744672175);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String requestId = (String) bundleMethod.invoke(params, keyArgs);
        // bodyTypes has length 2 when the parsed value is at most 3, while keyTypes above has
        // length 2 when it is above 1. Both arrays come out at length 2 only when the value is 2
        // or 3.
        Class[] bodyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) <= 3 ? 2 : 3];
        bodyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        bodyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bodyMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), bodyTypes);
        Object[] bodyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? 2 : 1];
        // The body slots use fixed indexes 0 and 1 rather than computed ones. The first argument
        // is the decoded body key shared by every body lookup in this class.
        bodyArgs[0] = StringDecoder.decodeBytesKeyK(462517598, -1566865492, 1877851707, new byte[]{}, -1773889646);
        bodyArgs[1] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String reqBody = (String) bodyMethod.invoke(params, bodyArgs);
        // Literal false here, where the other network handlers pass a parsed comparison.
        mHostActivity.showProgressBar(false);
        // fromJSON turns the body text into the PUT request model, which NetworkManager sends for
        // requestId.
        NetworkManager.requestEventPut(mHostActivity, requestId, EventPutRequest.fromJSON(EventPutRequest.class, reqBody), new RequestCallBack<EventPutResponse>(EventPutResponse.class) {
            // Failure reply with no message. This callback pair uses its own decoded prefix and
            // method names for the reflective build.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(1329873060, 334831967, 1267461015, 1470406209, new byte[]{})) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1329873060, 334831967, 1267461015, 1470406209, new byte[]{})) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyC(-1485713770, -912994044, new byte[]{});
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1032848757, 1260471183, new byte[]{}, -2052400044, -535710699), prefixTypes).invoke(builder, prefixArgs);
                    // The error result ignores both the VolleyError and the request id.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(1329873060, 334831967, 1267461015, 1470406209, new byte[]{})) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1329873060, 334831967, 1267461015, 1470406209, new byte[]{})) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1032848757, 1260471183, new byte[]{}, -2052400044, -535710699), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1117958653, -484365963), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Answers OK with EventPutResponse.toJson, under the same decoded prefix as the error
            // callback above.
            @Override
            public void onSuccessResponse(EventPutResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(1329873060, 334831967, 1267461015, 1470406209, new byte[]{})) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1329873060, 334831967, 1267461015, 1470406209, new byte[]{})) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyC(-1485713770, -912994044, new byte[]{});
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1032848757, 1260471183, new byte[]{}, -2052400044, -535710699), prefixTypes).invoke(builder, prefixArgs);
                    // The success payload is whatever toJson produces for the update response.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(1329873060, 334831967, 1267461015, 1470406209, new byte[]{})) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1329873060, 334831967, 1267461015, 1470406209, new byte[]{})) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1032848757, 1260471183, new byte[]{}, -2052400044, -535710699), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1117958653, -484365963), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 323821790, -1591748141, -1476007830, 1243903295)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Creates an event. It reads only the JSON body, parses it into EventPostRequest and posts it;
     * no request id is read.
     */
    private void regEvent(Bundle params, String callbackId) throws Exception {
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? 2 : 1];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        // Here the type array and the argument array are both sized by the same above-1 test, so
        // either both have length 2 or both have length 1.
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? 2 : 1];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyK(462517598, -1566865492, 1877851707, new byte[]{}, -1773889646);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String reqBody = (String) bundleMethod.invoke(params, keyArgs);
        // Shown before the request is queued. Only the two callbacks below hide it again.
        mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1);
        // The callback pair follows delEvent's pattern, typed to EventPostResponse.
        NetworkManager.requestEventPost(mHostActivity, EventPostRequest.fromJSON(EventPostRequest.class, reqBody), new RequestCallBack<EventPostResponse>(EventPostResponse.class) {
            // Error reply with no message, using this pair's own decoded prefix and method names.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -802849795, 1389996569, 882355876)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -802849795, 1389996569, 882355876)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(782895901, -1880800766, new byte[]{}, 137657799);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(499871017, -2127779679, -1818541479, new byte[]{}, -2012855909), prefixTypes).invoke(builder, prefixArgs);
                    // A bare ERROR status tied to the captured callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -802849795, 1389996569, 882355876)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -802849795, 1389996569, 882355876)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyK(499871017, -2127779679, -1818541479, new byte[]{}, -2012855909), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyK(11554652, -94467859, 590191350, new byte[]{}, 247742454), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Answers OK with the post response's JSON under the same prefix as the error
            // callback.
            @Override
            public void onSuccessResponse(EventPostResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -802849795, 1389996569, 882355876)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -802849795, 1389996569, 882355876)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(782895901, -1880800766, new byte[]{}, 137657799);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(499871017, -2127779679, -1818541479, new byte[]{}, -2012855909), prefixTypes).invoke(builder, prefixArgs);
                    // toSuccessCallbackString pairs the created event's response JSON with
                    // regEvent's callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -802849795, 1389996569, 882355876)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -802849795, 1389996569, 882355876)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyK(499871017, -2127779679, -1818541479, new byte[]{}, -2012855909), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyK(11554652, -94467859, 590191350, new byte[]{}, 247742454), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1283155273, new byte[]{}, 271613286, 1281999497)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Queries events using the JSON body parsed into EventGetRequest. Its response type,
     * EventGetResponse, is the same type that exportEventList parses from its own body.
     */
    private void getEventList(Bundle params, String callbackId) throws Exception {
        // Both the type array and the argument array use above-3 tests, so both have length 2 when
        // the parsed value is 3 or less.
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) <= 3 ? 2 : 3];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyK(462517598, -1566865492, 1877851707, new byte[]{}, -1773889646);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String reqBody = (String) bundleMethod.invoke(params, keyArgs);
        mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1);
        // The request model is built from the body text before the call; a parse failure throws
        // back to execute's catch, and the progress bar shown on the line above stays visible.
        NetworkManager.requestEventGet(mHostActivity, EventGetRequest.fromJSON(EventGetRequest.class, reqBody), new RequestCallBack<EventGetResponse>(EventGetResponse.class) {
            // Failure reply with no message, using this pair's own decoded prefix and method
            // names.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -785415745, -824858356, 1541921679)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -785415745, -824858356, 1541921679)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, -182940673, 1191380253);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyV(622564624, new byte[]{}, 1112345220, -1030909665, 357233582), prefixTypes).invoke(builder, prefixArgs);
                    // The error result does not carry the VolleyError's details.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -785415745, -824858356, 1541921679)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -785415745, -824858356, 1541921679)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyV(622564624, new byte[]{}, 1112345220, -1030909665, 357233582), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 403419414, 593898478), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Answers OK with the event list serialised by toJson, under the same decoded prefix
            // as the error callback.
            @Override
            public void onSuccessResponse(EventGetResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -785415745, -824858356, 1541921679)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -785415745, -824858356, 1541921679)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, -182940673, 1191380253);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyV(622564624, new byte[]{}, 1112345220, -1030909665, 357233582), prefixTypes).invoke(builder, prefixArgs);
                    // The whole list response goes back to the page as JSON in a single callback
                    // string.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -785415745, -824858356, 1541921679)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -785415745, -824858356, 1541921679)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyV(622564624, new byte[]{}, 1112345220, -1030909665, 357233582), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 403419414, 593898478), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(-1144376031, new byte[]{}, -1790471992, 929596960, 270388992)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Handles export without a network call. If a reflective static check on the body returns
     * true, it answers OK at once. Otherwise it parses the body as EventGetResponse; when that
     * holds a non-empty events list and the host is a HandMainActivity, it hands the work to the
     * activity's onBatchEvent and returns without loading anything. Every remaining case gets an
     * ERROR reply.
     */
    private void exportEventList(Bundle params, String callbackId){
        try {
            // Same above-3 sizing as getEventList, with the same decoded body key and second
            // value.
            Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
            keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
            keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
            Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
            Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) <= 3 ? 2 : 3];
            keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyK(462517598, -1566865492, 1877851707, new byte[]{}, -1773889646);
            keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
            String reqBody = (String) bundleMethod.invoke(params, keyArgs);
            // Loads a class named by a decoded string and looks up its one-argument method taking
            // CharSequence. Invoking it below with a null receiver works only because that method
            // is static.
            Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyF(-489595817, -931985844, new byte[]{}, 1399719247));
            Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
            textTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = CharSequence.class;
            Method textMethod = textClass.getMethod(StringDecoder.decodeBytesKeyB(1527789011, new byte[]{}, 1137590499), textTypes);
            Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = reqBody;
            String webResultStr;
            // The Boolean result is unboxed. True skips parsing and sends the OK reply in the else
            // branch; false tries to parse the body as a list response.
            if (!(Boolean) textMethod.invoke(null, textArgs)) {
                // eventGetResponse is never reassigned, so the anonymous listener below can
                // capture it.
                EventGetResponse eventGetResponse = EventGetResponse.fromJSON(EventGetResponse.class, reqBody);
                // A null result or a null events list falls through to the error reply below.
                if (eventGetResponse != null && eventGetResponse.events != null) {
                    List events = eventGetResponse.events;
                    // A no-argument method named by a decoded string is invoked on the list's
                    // runtime class, and its Integer result is compared with zero. The batch path
                    // needs a non-zero result and a HandMainActivity host. For example, a result
                    // of 0 leads to the error reply even on a HandMainActivity host.
                    if (((Integer) events.getClass().getMethod(StringDecoder.decodeBytesKeyG(-317952700, 84379043, 1989177336, new byte[]{})).invoke(events)).intValue() != 0 && mHostActivity instanceof HandMainActivity) {
                        ((HandMainActivity) mHostActivity).onBatchEvent(263, new SelectionListener()
                                {
                                    // On cancel, the listener passes the web view, the parsed
                                    // response and the captured callbackId to the activity's
                                    // exportEvents, which then owns the reply.
                                    @Override
                                    public void onCancel()
                                    {
                                        // Qualifies the outer instance explicitly to reach its
                                        // mHostActivity and mWebView from inside the anonymous
                                        // listener.
                                        NBManager nbw = NBManager.this;
                                        ((HandMainActivity) nbw.mHostActivity).exportEvents(nbw.mWebView, eventGetResponse, callbackId);
                                    }

                                    // A selection ends the request with an ERROR reply, built the
                                    // same reflective way but with this listener's own decoded
                                    // names. The selection string is not read.
                                    @Override
                                    public void onSelected(String selection)
                                    {
                                        try {
                                            StringBuilder builder = new StringBuilder();
                                            Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245912113, 1599097162)) > 0 ? 1 : 0];
                                            prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1543388111, new byte[]{}, -1650608977)) > 1 ? 1 : 0] = String.class;
                                            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245912113, 1599097162)) > 0 ? 1 : 0];
                                            prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1543388111, new byte[]{}, -1650608977)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyG(147015815, 1652943528, -1115205970, new byte[]{});
                                            StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyL(-438167854, 1181239575, 135847876, -332435318, new byte[]{}), prefixTypes).invoke(builder, prefixArgs);
                                            // Unlike onCancel, this path answers the page directly
                                            // with a bare ERROR status.
                                            String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                                            Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245912113, 1599097162)) > 0 ? 1 : 0];
                                            resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1543388111, new byte[]{}, -1650608977)) > 1 ? 1 : 0] = String.class;
                                            Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245912113, 1599097162)) > 0 ? 1 : 0];
                                            resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1543388111, new byte[]{}, -1650608977)) > 1 ? 1 : 0] = result;
                                            StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyL(-438167854, 1181239575, 135847876, -332435318, new byte[]{}), resultTypes).invoke(prefixed, resultArgs);
                                            mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyB(1593367271, new byte[]{}, -1527263383), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1543388111, new byte[]{}, -1650608977)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1543388111, new byte[]{}, -1650608977)) <= 1 ? 0 : 1]));
                                        } catch (Throwable t) {
                                            throw sneakyThrow(t);
                                        }
                                    }
                                }, new String[0]);

                        // Returning here skips the final loadUrl, so on this path the page gets
                        // its reply only from the listener.
                        return;
                    }
                }
                // Error reply. Both StringBuilder steps call getMethod with String.class directly
                // instead of a built array, under the same prefix that execute uses.
                StringBuilder builder = new StringBuilder();
                StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(393589116, 1672130964, 1119498077, new byte[]{}, 246129917), String.class).invoke(builder, StringDecoder.decodeBytesKeyJ(-174950421, 331984535, new byte[]{}, 1451477944, -1977284996));
                String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyK(393589116, 1672130964, 1119498077, new byte[]{}, 246129917), String.class).invoke(prefixed, result);
                webResultStr = (String) full.getClass().getMethod(StringDecoder.decodeBytesKeyL(174786911, 374769272, -737002295, -354228479, new byte[]{})).invoke(full);
            } else {
                // OK reply. Its payload is the same decoded value that every Bundle lookup in this
                // class passes as its second argument.
                StringBuilder builder = new StringBuilder();
                StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(393589116, 1672130964, 1119498077, new byte[]{}, 246129917), String.class).invoke(builder, StringDecoder.decodeBytesKeyJ(-174950421, 331984535, new byte[]{}, 1451477944, -1977284996));
                String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, StringDecoder.decodeBytesKeyB(6351311, new byte[0], 1324389752)).toSuccessCallbackString(callbackId);
                StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyK(393589116, 1672130964, 1119498077, new byte[]{}, 246129917), String.class).invoke(prefixed, result);
                webResultStr = (String) full.getClass().getMethod(StringDecoder.decodeBytesKeyL(174786911, 374769272, -737002295, -354228479, new byte[]{})).invoke(full);
            }
            // The single point where the reply from either branch reaches the page.
            mWebView.loadUrl(webResultStr);
        } catch (Throwable t) {
            // Everything in this method, including the reflective lookups and unboxing, is
            // rethrown unchecked to execute's catch.
            throw sneakyThrow(t);
        }
    }

    /**
     * Fetches one event by a request id read with the shared id keys. It answers with
     * EventGetUnitResponse.toJson or with a bare ERROR.
     */
    private void getEventDetail(Bundle params, String callbackId) throws Exception{
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        // The argument array has length 2 when the parsed value is at most 3, the same rule as the
        // above-3 test on keyTypes.
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) <= 3 ? 2 : 3];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyB(1754431947, new byte[]{}, -1744672175);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String requestId = (String) bundleMethod.invoke(params, keyArgs);
        mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1);
        // The id string goes to NetworkManager unchanged; the callbacks below carry the reply.
        NetworkManager.requestEventGetUnit(mHostActivity, requestId, new RequestCallBack<EventGetUnitResponse>(EventGetUnitResponse.class) {
            // Failure reply with no message, using this pair's own decoded prefix and method
            // names.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1783790735, new byte[]{}, -1498267977)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1783790735, new byte[]{}, -1498267977)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, -57074482, -721511395, 1666128075);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(108602333, -1382072160, -963084381, new byte[]{}, -377012642), prefixTypes).invoke(builder, prefixArgs);
                    // The error result ties only the status to callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1783790735, new byte[]{}, -1498267977)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1783790735, new byte[]{}, -1498267977)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyK(108602333, -1382072160, -963084381, new byte[]{}, -377012642), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1553569973, 75835146, 202197920, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Answers OK with the single event's JSON, under the same decoded prefix as the error
            // callback.
            @Override
            public void onSuccessResponse(EventGetUnitResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1783790735, new byte[]{}, -1498267977)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1783790735, new byte[]{}, -1498267977)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, -57074482, -721511395, 1666128075);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(108602333, -1382072160, -963084381, new byte[]{}, -377012642), prefixTypes).invoke(builder, prefixArgs);
                    // toJson on the unit response is the whole payload the page receives.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1783790735, new byte[]{}, -1498267977)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1783790735, new byte[]{}, -1498267977)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyK(108602333, -1382072160, -963084381, new byte[]{}, -377012642), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1553569973, 75835146, 202197920, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(-773874084, new byte[]{}, -1304875587, -37258437, 1101292481)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Creates a notice from the JSON body parsed into NoticePostRequect. It mirrors regEvent,
     * including its above-1 sizing for both arrays.
     */
    private void regNoti(Bundle params, String callbackId) throws Exception {
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? 2 : 1];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? 2 : 1];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyK(462517598, -1566865492, 1877851707, new byte[]{}, -1773889646);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String reqBody = (String) bundleMethod.invoke(params, keyArgs);
        // Shown before posting and hidden by whichever callback runs.
        mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1);
        // Callbacks typed to NoticePostResponse. A parse failure in fromJSON throws back to
        // execute before any request is sent.
        NetworkManager.requestNoticePost(mHostActivity, NoticePostRequect.fromJSON(NoticePostRequect.class, reqBody), new RequestCallBack<NoticePostResponse>(NoticePostResponse.class) {
            // Failure reply with no message, using this pair's own decoded prefix and method
            // names.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(992632049, new byte[]{}, 97674254, 1855912889, -1766167470)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(992632049, new byte[]{}, 97674254, 1855912889, -1766167470)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyV(1532399215, new byte[]{}, -849782750, -1857284535, 426303891);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 151790418, -1428804635, -1719768076, -1620541685), prefixTypes).invoke(builder, prefixArgs);
                    // Bare ERROR status for the captured callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(992632049, new byte[]{}, 97674254, 1855912889, -1766167470)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(992632049, new byte[]{}, 97674254, 1855912889, -1766167470)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 151790418, -1428804635, -1719768076, -1620541685), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyC(1779652121, 714609036, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Answers OK with the created notice's JSON, under the same prefix as the error
            // callback.
            @Override
            public void onSuccessResponse(NoticePostResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(992632049, new byte[]{}, 97674254, 1855912889, -1766167470)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(992632049, new byte[]{}, 97674254, 1855912889, -1766167470)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyV(1532399215, new byte[]{}, -849782750, -1857284535, 426303891);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 151790418, -1428804635, -1719768076, -1620541685), prefixTypes).invoke(builder, prefixArgs);
                    // Success payload built from NoticePostResponse.toJson.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(992632049, new byte[]{}, 97674254, 1855912889, -1766167470)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(992632049, new byte[]{}, 97674254, 1855912889, -1766167470)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 151790418, -1428804635, -1719768076, -1620541685), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyC(1779652121, 714609036, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(702392032, -1189780562, new byte[]{})) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Updates a notice. It reads the request id and the body with two reflective Bundle lookups,
     * parses the body into NoticePutRequest and sends it for that id. It mirrors modEvent,
     * including the literal false passed to the progress bar.
     */
    private void modNoti(Bundle params, String callbackId) throws Exception {
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyB(1754431947, new byte[]{}, -1744672175);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String requestId = (String) bundleMethod.invoke(params, keyArgs);
        // The body type array uses the same above-3 rule as the id type array.
        Class[] bodyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
        bodyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        bodyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bodyMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), bodyTypes);
        // The argument array has length 2 when the parsed value is at most 3. The fixed indexes 0
        // and 1 below need that length.
        Object[] bodyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) <= 3 ? 2 : 3];
        bodyArgs[0] = StringDecoder.decodeBytesKeyK(462517598, -1566865492, 1877851707, new byte[]{}, -1773889646);
        bodyArgs[1] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String reqBody = (String) bodyMethod.invoke(params, bodyArgs);
        // Literal false, matching modEvent rather than the other handlers.
        mHostActivity.showProgressBar(false);
        // Both the id and the parsed body go into one PUT request.
        NetworkManager.requestNoticePut(mHostActivity, requestId, NoticePutRequest.fromJSON(NoticePutRequest.class, reqBody), new RequestCallBack<NoticePutResponse>(NoticePutResponse.class) {
            // Failure reply with no message, using this pair's own decoded prefix and method
            // names.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-890795650, 2115783883, new byte[]{}, 2090630037)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-890795650, 2115783883, new byte[]{}, 2090630037)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyC(49774040, -1446504179, new byte[]{});
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 803433115, 870470128, -737082477, -1932515026), prefixTypes).invoke(builder, prefixArgs);
                    // The error result ignores the VolleyError.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-890795650, 2115783883, new byte[]{}, 2090630037)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-890795650, 2115783883, new byte[]{}, 2090630037)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 803433115, 870470128, -737082477, -1932515026), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1272751489, 867579374, -117207800, new byte[]{}, -1046837078), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Answers OK with the updated notice's JSON, under the same prefix as the error
            // callback.
            @Override
            public void onSuccessResponse(NoticePutResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-890795650, 2115783883, new byte[]{}, 2090630037)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-890795650, 2115783883, new byte[]{}, 2090630037)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyC(49774040, -1446504179, new byte[]{});
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 803433115, 870470128, -737082477, -1932515026), prefixTypes).invoke(builder, prefixArgs);
                    // toSuccessCallbackString pairs the update response with modNoti's callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-890795650, 2115783883, new byte[]{}, 2090630037)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-890795650, 2115783883, new byte[]{}, 2090630037)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 803433115, 870470128, -737082477, -1932515026), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1272751489, 867579374, -117207800, new byte[]{}, -1046837078), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(533008146, new byte[]{}, -414366628)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Deletes the notice whose id is read with the shared id keys. It mirrors delEvent, typed to
     * NoticeDeleteResponse.
     */
    private void delNoti(Bundle params, String callbackId) throws Exception {
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) <= 3 ? 2 : 3];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyB(1754431947, new byte[]{}, -1744672175);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String requestId = (String) bundleMethod.invoke(params, keyArgs);
        // Same parsed progress-bar argument as delEvent.
        mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1);
        // Only the id is sent; no body is read for a delete.
        NetworkManager.requestNoticeDelete(mHostActivity, requestId, new RequestCallBack<NoticeDeleteResponse>(NoticeDeleteResponse.class) {
            // Failure reply with no message, using this pair's own decoded prefix and method
            // names.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1243511060, 1696622990, new byte[]{}, -149492254)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1243511060, 1696622990, new byte[]{}, -149492254)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyE(197407798, new byte[]{}, 677204612, 247396401);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-361336479, new byte[]{}, -1643943582), prefixTypes).invoke(builder, prefixArgs);
                    // Bare ERROR status for the captured callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1243511060, 1696622990, new byte[]{}, -149492254)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1243511060, 1696622990, new byte[]{}, -149492254)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyB(-361336479, new byte[]{}, -1643943582), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyB(530005640, new byte[]{}, -1461658483), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Answers OK with the delete response's JSON, under the same prefix as the error
            // callback.
            @Override
            public void onSuccessResponse(NoticeDeleteResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1243511060, 1696622990, new byte[]{}, -149492254)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1243511060, 1696622990, new byte[]{}, -149492254)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyE(197407798, new byte[]{}, 677204612, 247396401);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-361336479, new byte[]{}, -1643943582), prefixTypes).invoke(builder, prefixArgs);
                    // The payload is NoticeDeleteResponse.toJson.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1243511060, 1696622990, new byte[]{}, -149492254)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1243511060, 1696622990, new byte[]{}, -149492254)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyB(-361336479, new byte[]{}, -1643943582), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyB(530005640, new byte[]{}, -1461658483), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1956811380, -1120270252, -353787038, new byte[]{}, -821899680)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Fetches one notice by a request id read with the shared id keys. It answers with
     * NoticeGetUnitResponse.toJson or with a bare ERROR.
     */
    private void getNotiDetail(Bundle params, String callbackId) throws Exception{
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 3 ? 3 : 2];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) <= 3 ? 2 : 3];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyB(1754431947, new byte[]{}, -1744672175);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String requestId = (String) bundleMethod.invoke(params, keyArgs);
        mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1);
        // Callbacks typed to NoticeGetUnitResponse; the id is sent unchanged.
        NetworkManager.requestNoticeGetUnit(mHostActivity, requestId, new RequestCallBack<NoticeGetUnitResponse>(NoticeGetUnitResponse.class) {
            // Failure reply with no message, using this pair's own decoded prefix and method
            // names.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1745419226, new byte[]{}, 1406457185, -271062474)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1745419226, new byte[]{}, 1406457185, -271062474)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, -1324412423, -873455230);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1004676682, -704513535, 1150271761), prefixTypes).invoke(builder, prefixArgs);
                    // The error result carries no details from the VolleyError.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1745419226, new byte[]{}, 1406457185, -271062474)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1745419226, new byte[]{}, 1406457185, -271062474)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1004676682, -704513535, 1150271761), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyK(-2089630198, 2086366540, -846466488, new byte[]{}, -914719115), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Answers OK with the single notice's JSON, under the same prefix as the error
            // callback.
            @Override
            public void onSuccessResponse(NoticeGetUnitResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1745419226, new byte[]{}, 1406457185, -271062474)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1745419226, new byte[]{}, 1406457185, -271062474)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, -1324412423, -873455230);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1004676682, -704513535, 1150271761), prefixTypes).invoke(builder, prefixArgs);
                    // toSuccessCallbackString pairs that JSON with getNotiDetail's callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1745419226, new byte[]{}, 1406457185, -271062474)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1745419226, new byte[]{}, 1406457185, -271062474)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1004676682, -704513535, 1150271761), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyK(-2089630198, 2086366540, -846466488, new byte[]{}, -914719115), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -673973206, 135555126, 606074600, 1826965914)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Queries notices using the JSON body parsed into NoticeGetRequest. It mirrors getEventList
     * except for its above-1 array sizing, which matches regEvent and regNoti.
     */
    private void getNotiList(Bundle params, String callbackId) throws Exception {
        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? 2 : 1];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = String.class;
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method bundleMethod = params.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1899952461, 1729556388, -1140467648, -847365219, new byte[]{}), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1194814432, 1082515103, 187038561, new byte[]{})) > 1 ? 2 : 1];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyK(462517598, -1566865492, 1877851707, new byte[]{}, -1773889646);
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(223132165, -1398844800, -980005690, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(6351311, new byte[]{}, 1324389752);
        String reqBody = (String) bundleMethod.invoke(params, keyArgs);
        // Shown before the query and hidden by either callback.
        mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1);
        // A parse failure in fromJSON throws back to execute's catch before any request is queued.
        NetworkManager.requestNoticeGet(mHostActivity, NoticeGetRequest.fromJSON(NoticeGetRequest.class, reqBody), new RequestCallBack<NoticeGetResponse>(NoticeGetResponse.class) {
            // Failure reply with no message, using this pair's own decoded prefix and method
            // names.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(514796139, new byte[]{}, -457901214, 717812059)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(514796139, new byte[]{}, -457901214, 717812059)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, 289632274, 288382498, -1426025160);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyG(1929138462, 1391403115, 2144234850, new byte[]{}), prefixTypes).invoke(builder, prefixArgs);
                    // Bare ERROR status for the captured callbackId.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(514796139, new byte[]{}, -457901214, 717812059)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(514796139, new byte[]{}, -457901214, 717812059)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyG(1929138462, 1391403115, 2144234850, new byte[]{}), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyK(-2049001655, -2011941069, -1976265113, new byte[]{}, -2136484023), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            // Answers OK with the notice list serialised by toJson, under the same prefix as the
            // error callback.
            @Override
            public void onSuccessResponse(NoticeGetResponse response) {
                try {
                    mHostActivity.hideProgressBar();
                    StringBuilder builder = new StringBuilder();
                    Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(514796139, new byte[]{}, -457901214, 717812059)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0] = String.class;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(514796139, new byte[]{}, -457901214, 717812059)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, 289632274, 288382498, -1426025160);
                    StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyG(1929138462, 1391403115, 2144234850, new byte[]{}), prefixTypes).invoke(builder, prefixArgs);
                    // The whole list response goes back to the page as one JSON payload.
                    String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, response.toJson()).toSuccessCallbackString(callbackId);
                    Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(514796139, new byte[]{}, -457901214, 717812059)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0] = String.class;
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(514796139, new byte[]{}, -457901214, 717812059)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0] = result;
                    StringBuilder full = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyG(1929138462, 1391403115, 2144234850, new byte[]{}), resultTypes).invoke(prefixed, resultArgs);
                    mWebView.loadUrl((String) full.getClass().getMethod(StringDecoder.decodeBytesKeyK(-2049001655, -2011941069, -1976265113, new byte[]{}, -2136484023), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) > 1 ? 1 : 0]).invoke(full, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1867931348, -1387835759)) <= 1 ? 0 : 1]));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * Overrides the base class's query with a parsed decoded comparison. It is the same expression
     * (decodeBytesKeyD with these fixed arguments, tested above 1) that this class uses for slot
     * indexes and progress-bar arguments, so all of them take the same value.
     */
    @Override
    public boolean isRemainHashMap() {
        return Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 926442277, -1830216159, -2136200165)) > 1;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t), and
        // the compiler then treats that statement as ending the path, although the method never
        // returns.
        throw (T) thrown;
    }
}
