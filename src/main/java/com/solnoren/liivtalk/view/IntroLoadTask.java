/*
 * Runs the startup work for the Intro screen as an AsyncTask. The background step prepares a
 * CookieSyncManager, optionally starts a V3MobilePlusCtl call with the Intro as its result
 * listener, and marks start flags on the application. It also handles any Uri in the launch
 * intent, copies the intent's Bundle into intro.pendingBundle3, and either resets the friend list
 * or wipes stored messenger data, depending on token validity. On the UI thread, onPostExecute
 * reads the saved JSON when credentials exist and either opens the session page or applies that
 * JSON and routes from the intent. Without credentials it starts a page using the stored bundle.
 */
package com.solnoren.liivtalk.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusResultListener;
import com.google.gson.Gson;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.StringDecoder;
import unnamed.ChatMessageCache;
import unnamed.PreferenceStore;
import unnamed.AppPaths;
import unnamed.FriendListManager;
import unnamed.LoginFlow;
import unnamed.JsonHelper;
import unnamed.ChannelDatabase;

public class IntroLoadTask extends AsyncTask<Object, Object, Object> {
    /**
     * The owning activity; every step reads from or writes to it, including pendingBundle3, which
     * doInBackground sets and onPostExecute reads.
     */
    final Intro intro;

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so this timing mark precedes the background
        // one logged next.
        LogHelper.logTiming(this.intro, StringDecoder.decodeBytesKeyQ(new byte[]{}, 332447852, -1157364539, -546358372));
    }

    /**
     * Package-private, so only code in this package can create the task for a given Intro.
     */
    IntroLoadTask(Intro intro) {
        this.intro = intro;
    }

    /**
     * Runs off the UI thread and always returns null, so onPostExecute receives null; any
     * throwable from the reflective calls leaves through rethrow unwrapped.
     */
    @Override
    protected Object doInBackground(Object... params) {
        try {
            LogHelper.logTiming(this.intro, StringDecoder.decodeBytesKeyK(2090746195, 580680885, -738608852, new byte[]{}, 2036838342));
            CachingUtil.getFilesDirectoryName(this.intro);
            // Resolves a class and method by decoded names and calls it statically with the Intro
            // as its only Context argument; the result is cast to CookieSyncManager, so that
            // method must return one.
            Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyG(-635885830, -1690824207, 982408979, new byte[]{}));
            String methodName = StringDecoder.decodeBytesKeyP(434401650, 2033308122, new byte[]{});
            // The array length and the index stored into on the next line both come from parsed
            // decoded strings, so the two must agree for the store to succeed; the same pattern
            // sizes every one-element array below.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-669647281, -1820491099, 1161920686, new byte[]{})) > 1 ? 1 : 0] = Context.class;
            Method method = targetClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-669647281, -1820491099, 1161920686, new byte[]{})) > 1 ? 1 : 0] = this.intro;
            CookieSyncManager cookieSyncManager = (CookieSyncManager) method.invoke(null, args);
            // Skipped when the Intro has no V3MobilePlusCtl; otherwise a method taking a
            // V3MobilePlusResultListener is called with the Intro, so Intro must be such a
            // listener or invoke fails with IllegalArgumentException.
            if (this.intro.v3Ctl != null) {
                V3MobilePlusCtl ctl = this.intro.v3Ctl;
                Class ctlClass = ctl.getClass();
                String ctlMethodName = StringDecoder.decodeBytesKeyI(-2046559369, new byte[]{}, 1654064376, 1509190944, -2035190994);
                Class[] ctlParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0 ? 1 : 0];
                ctlParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-669647281, -1820491099, 1161920686, new byte[]{})) > 1 ? 1 : 0] = V3MobilePlusResultListener.class;
                Method ctlMethod = ctlClass.getMethod(ctlMethodName, ctlParamTypes);
                Object[] ctlArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0 ? 1 : 0];
                ctlArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-669647281, -1820491099, 1161920686, new byte[]{})) > 1 ? 1 : 0] = this.intro;
                ctlMethod.invoke(ctl, ctlArgs);
            }
            // Both application flags take the truth value of the same parsed decoded string being
            // positive, so they are always set alike.
            this.intro.getCommonApplication().setStartFromIntro(Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0);
            this.intro.getCommonApplication().setIntroShown(Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0);
            Intent intent = this.intro.getIntent();
            // Reads a Uri from the intent through a no-argument method; the link branch runs only
            // when that Uri is non-null.
            Uri uri = (Uri) intent.getClass().getMethod(StringDecoder.decodeBytesKeyR(193183416, new byte[]{}, -576216087, 45413050)).invoke(intent);
            if (uri != null) {
                LogHelper.logDebug(StringDecoder.decodeBytesKeyW(1857004961, 1952300254, new byte[]{}, -1023211971, -1422715549));
                Uri dataUri = (Uri) intent.getClass().getMethod(StringDecoder.decodeBytesKeyR(193183416, new byte[]{}, -576216087, 45413050)).invoke(intent);
                Object[] uriArgs = new Object[1];
                uriArgs[0] = StringDecoder.decodeBytesKeyO(960489649, new byte[]{}, 691290805);
                // Asks the Uri for a String through a one-String method, passing a fixed decoded
                // argument, and compares the answer to a fixed decoded string with a static
                // two-CharSequence boolean method.
                String uriValue = (String) dataUri.getClass().getMethod(StringDecoder.decodeBytesKeyI(-930634456, new byte[]{}, -346277259, 1794316702, -772035533), new Class[]{String.class}).invoke(dataUri, uriArgs);
                Object[] compareArgs = new Object[2];
                compareArgs[0] = uriValue;
                compareArgs[1] = StringDecoder.decodeBytesKeyI(-2109700767, new byte[]{}, 1675255135, -1416669559, 809531005);
                if (((Boolean) Class.forName(StringDecoder.decodeBytesKeyW(-934078201, -1258724013, new byte[]{}, -174248766, 1232385176)).getMethod(StringDecoder.decodeBytesKeyR(-199879272, new byte[]{}, 1665376416, 1618933610), new Class[]{CharSequence.class, CharSequence.class}).invoke(null, compareArgs)).booleanValue()) {
                    // On a match the intent goes to openDecodedLink; any other value, including a
                    // null answer, falls through to applyUriParams with DEFAULT_LINK.
                    this.intro.openDecodedLink(intent);
                } else {
                    this.intro.applyUriParams(intent, LoginFlow.Step.DEFAULT_LINK);
                }
            }
            // Stores the intent's Bundle on the Intro whether or not the Uri branch ran;
            // onPostExecute later passes it to startPageWithAuthCheck when credentials are
            // missing.
            this.intro.pendingBundle3 = (Bundle) intent.getClass().getMethod(StringDecoder.decodeBytesKeyO(-2074725527, new byte[]{}, 815221690)).invoke(intent);
            if (this.intro.pendingBundle3 != null) {
                Bundle bundle = this.intro.pendingBundle3;
                Object[] bundleArgs = new Object[2];
                bundleArgs[0] = StringDecoder.decodeBytesKeyR(303380533, new byte[]{}, 715118662, -593384153);
                // When a Bundle exists, a String read from the intent is put into it under a fixed
                // decoded key, so the page opened later sees that value with the other extras.
                bundleArgs[1] = (String) intent.getClass().getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, 1294365264, -1022219329, 414099264, -1122863764)).invoke(intent);
                bundle.getClass().getMethod(StringDecoder.decodeBytesKeyG(-2018375074, -1880070469, 1410768024, new byte[]{}), new Class[]{String.class, String.class}).invoke(bundle, bundleArgs);
            }
            // With a valid token only the friend list is reset; otherwise preferences, the chat
            // message cache and every channel table are cleared, so a stale login leaves no local
            // data behind.
            if (AppPaths.isTokenValid(this.intro)) {
                FriendListManager.getInstance().reset(this.intro);
            } else {
                MessengerPrefs.getInstance().resetPreferences(this.intro);
                ChatMessageCache.clearCache(this.intro);
                ChannelDatabase.getInstance().clearAllTables(this.intro);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            // Runs on the UI thread once doInBackground has returned; result is always null here.
            super.onPostExecute(result);
            LogHelper.logTiming(this.intro, StringDecoder.decodeBytesKeyD(new byte[]{}, 2130687684, -7198984));
            // Without valid credentials, the whole saved-JSON path is skipped and the flow jumps
            // to startPageWithAuthCheck at the end.
            if (AppPaths.hasValidCredentials(this.intro)) {
                // Saved JSON read under a fixed key; when it is null, the validation block is
                // skipped and the null goes straight to the check below.
                String savedJson = PreferenceStore.getInstance(this.intro.context).getString(StringDecoder.decodeBytesKeyW(-822509649, -1898710767, new byte[]{}, -1857919078, 24631078));
                if (savedJson != null) {
                    Class checkClass = Class.forName(StringDecoder.decodeBytesKeyW(-934078201, -1258724013, new byte[]{}, -174248766, 1232385176));
                    String checkName = StringDecoder.decodeBytesKeyU(new byte[]{}, -1394257783, 699557722, 623251574, -1822261797);
                    Class[] checkParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0 ? 1 : 0];
                    checkParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-669647281, -1820491099, 1161920686, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
                    Method checkMethod = checkClass.getMethod(checkName, checkParamTypes);
                    Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0 ? 1 : 0];
                    checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-669647281, -1820491099, 1161920686, new byte[]{})) > 1 ? 1 : 0] = savedJson;
                    // The validation block runs only when the static CharSequence check returns
                    // false for savedJson; the same check decides the final branch below.
                    if (!((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue()) {
                        // This stored value and the token are only logged here, each after its own
                        // fixed prefix; the stored value is read again under the same key when the
                        // session page opens.
                        String storedValue = PreferenceStore.getInstance(this.intro.getBaseContext()).getString(StringDecoder.decodeBytesKeyS(-1777207273, -2002748712, new byte[]{}, 1813223103));
                        String token = AppPaths.getToken(this.intro);
                        String tag = this.intro.tag;
                        StringBuilder stringBuilder = new StringBuilder();
                        String prefix = StringDecoder.decodeBytesKeyK(1147928624, -1588503569, 773273476, new byte[]{}, 1890446077);
                        Class builderClass = stringBuilder.getClass();
                        String appendName = StringDecoder.decodeBytesKeyQ(new byte[]{}, -1056437451, 2134961845, 1704490448);
                        Class[] appendParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0 ? 1 : 0];
                        appendParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-669647281, -1820491099, 1161920686, new byte[]{})) > 1 ? 1 : 0] = String.class;
                        Method appendMethod = builderClass.getMethod(appendName, appendParamTypes);
                        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0 ? 1 : 0];
                        appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-669647281, -1820491099, 1161920686, new byte[]{})) > 1 ? 1 : 0] = prefix;
                        StringBuilder stringBuilder2 = (StringBuilder) appendMethod.invoke(stringBuilder, appendArgs);
                        Class builderClass2 = stringBuilder2.getClass();
                        String appendName2 = StringDecoder.decodeBytesKeyQ(new byte[]{}, -1056437451, 2134961845, 1704490448);
                        Class[] appendParamTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1320203024, new byte[]{}, 1354712890, 975881685, -83073452)) > 0 ? 1 : 0];
                        appendParamTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyG(-669647281, -1820491099, 1161920686, new byte[]{})) > 1 ? 1 : 0] = String.class;
                        StringBuilder stringBuilder3 = (StringBuilder) builderClass2.getMethod(appendName2, appendParamTypes2).invoke(stringBuilder2, storedValue);
                        LogHelper.logDebugWithTag(tag, (String) stringBuilder3.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1261154497, -1858995355, -1979036663, new byte[]{}, -850282863)).invoke(stringBuilder3));
                        String tag2 = this.intro.tag;
                        StringBuilder stringBuilder4 = new StringBuilder();
                        String prefix2 = StringDecoder.decodeBytesKeyK(682985057, -1570963412, 967924240, new byte[]{}, 478822623);
                        StringBuilder stringBuilder5 = (StringBuilder) stringBuilder4.getClass().getMethod(StringDecoder.decodeBytesKeyQ(new byte[]{}, -1056437451, 2134961845, 1704490448), String.class).invoke(stringBuilder4, prefix2);
                        StringBuilder stringBuilder6 = (StringBuilder) stringBuilder5.getClass().getMethod(StringDecoder.decodeBytesKeyQ(new byte[]{}, -1056437451, 2134961845, 1704490448), String.class).invoke(stringBuilder5, token);
                        LogHelper.logDebugWithTag(tag2, (String) stringBuilder6.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1261154497, -1858995355, -1979036663, new byte[]{}, -850282863)).invoke(stringBuilder6));
                        try {
                            // The user record is the object at a fixed dot path inside the saved
                            // JSON; a malformed string or missing path lands in the JSONException
                            // handler below.
                            UserModel userModel = new UserModel(JsonHelper.getNestedObjectByDotPath(new JSONObject(savedJson), StringDecoder.decodeBytesKeyR(-1655404967, new byte[]{}, 1712655893, -991581677)));
                            LogHelper.logDebugWithTag(this.intro.tag, StringDecoder.decodeBytesKeyW(-873330696, 2116750803, new byte[]{}, 1679519632, 1318413168) + userModel.getTalkId());
                            LogHelper.logDebugWithTag(this.intro.tag, StringDecoder.decodeBytesKeyI(43595077, new byte[]{}, -1355006156, 1462180460, 1313563387) + userModel.getMberID());
                            LogHelper.logDebugWithTag(this.intro.tag, StringDecoder.decodeBytesKeyO(-776976684, new byte[]{}, 541133649) + userModel.getNickName());
                            LogHelper.logDebugWithTag(this.intro.tag, StringDecoder.decodeBytesKeyD(new byte[]{}, 830592086, -1830430917) + new Gson().toJson(userModel));
                            // Example: a talk id of "" makes isEmpty true, so savedJson is
                            // replaced with the fixed fallback string and the final check decides
                            // from that string instead.
                            if (userModel.getTalkId() == null || userModel.getTalkId().isEmpty()) {
                                LogHelper.logDebugWithTag(this.intro.tag, StringDecoder.decodeBytesKeyG(2032160159, 1870395406, -2045201550, new byte[]{}));
                                savedJson = StringDecoder.decodeBytesKeyW(1268453307, -1719596910, new byte[0], 1755877441, -844574971);
                            }
                            // Runs even after the talk-id test has already replaced savedJson, so
                            // an invalid session always ends with the same fallback string.
                            if (!MessengerPrefs.getInstance().isSessionValid(this.intro)) {
                                savedJson = StringDecoder.decodeBytesKeyW(1268453307, -1719596910, new byte[0], 1755877441, -844574971);
                            }
                        } catch (JSONException e) {
                            String tag3 = this.intro.tag;
                            StringBuilder stringBuilder7 = new StringBuilder();
                            String prefix3 = StringDecoder.decodeBytesKeyW(1408140471, -975599627, new byte[]{}, 1097868018, -918373910);
                            StringBuilder stringBuilder8 = (StringBuilder) stringBuilder7.getClass().getMethod(StringDecoder.decodeBytesKeyQ(new byte[]{}, -1056437451, 2134961845, 1704490448), String.class).invoke(stringBuilder7, prefix3);
                            String errorText = (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyK(1128367716, -360292123, 258242472, new byte[]{}, 1020186519)).invoke(e);
                            StringBuilder stringBuilder9 = (StringBuilder) stringBuilder8.getClass().getMethod(StringDecoder.decodeBytesKeyQ(new byte[]{}, -1056437451, 2134961845, 1704490448), String.class).invoke(stringBuilder8, errorText);
                            LogHelper.logDebugWithTag(tag3, (String) stringBuilder9.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1261154497, -1858995355, -1979036663, new byte[]{}, -850282863)).invoke(stringBuilder9));
                            // A parse failure logs the exception's message and then uses the same
                            // fallback as an empty talk id or invalid session, so the three cases
                            // reach the final branch alike.
                            savedJson = StringDecoder.decodeBytesKeyW(1268453307, -1719596910, new byte[0], 1755877441, -844574971);
                        }
                    }
                }
                // When this check passes, the session page opens with the token and the stored
                // value; otherwise savedJson, original or fallback, is parsed and applied.
                if (((Boolean) Class.forName(StringDecoder.decodeBytesKeyW(-934078201, -1258724013, new byte[]{}, -174248766, 1232385176)).getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, -1394257783, 699557722, 623251574, -1822261797), CharSequence.class).invoke(null, savedJson)).booleanValue()) {
                    LogHelper.logTiming(this.intro, StringDecoder.decodeBytesKeyU(new byte[]{}, -1062903392, 343265401, 655595027, 681381957));
                    MessengerNavigator.openSessionPage(this.intro, AppPaths.getToken(this.intro), PreferenceStore.getInstance(this.intro.getBaseContext()).getString(StringDecoder.decodeBytesKeyS(-1777207273, -2002748712, new byte[]{}, 1813223103)));
                } else {
                    try {
                        // The background is set before the service response is handled and routing
                        // happens; the order matters because routeFromIntent runs last.
                        this.intro.applyRootBackground();
                        this.intro.handleServiceResponse(new JSONObject(savedJson), false);
                        LogHelper.logTiming(this.intro, StringDecoder.decodeBytesKeyI(52901269, new byte[]{}, -1552632550, -1435829586, 750993986));
                        this.intro.routeFromIntent();
                    } catch (Exception e2) {
                    }
                }
            } else {
                // Starts a fixed page with no extra arguments but the Bundle that doInBackground
                // took from the intent, which may be null if the intent had none.
                this.intro.startPageWithAuthCheck(StringDecoder.decodeBytesKeyD(new byte[]{}, -1728543280, 1042942856), null, null, this.intro.pendingBundle3);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...) so the compiler treats the catch block as ending there.
        throw (T) thrown;
    }
}
