/*
 * Bridges web-view requests about note (쪽지) channels to the messaging SDK and a local channel
 * database, and reports each outcome by loading a callback URL into the web view. execute turns
 * the action string into an int and waits for the SDK connection if needed. initLoadCommand then
 * rebuilds a Bundle from the request's encoded parameter and switches to one of five handlers:
 * favorite, create, delete, calendar flag or load. The load handler pages through local data using
 * static cursor timestamps that persist across calls and instances, so an init request has to come
 * before follow-up pages. Checked exceptions leave through rethrow, and createFavoriteMetadata is
 * a separate static entry point that reads, edits and rewrites a channel's favorite metadata under
 * a talk id key.
 */
package com.solnoren.liivtalk.webinterface;

import android.app.NotificationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteCustomData;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteMessageFavorite;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.sendbird.android.shadow.com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelDatabase;
import unnamed.DateFormatUtil;
import unnamed.DateUtils;
import unnamed.LogHelper;
import unnamed.StringDecoder;

/**
 * Relies on WebinterfaceBase for mWebView, mHostActivity and mHybridFragment, which every handler
 * uses to answer the page, reach system services and register callback ids; execute and
 * isRemainHashMap are the two members it overrides.
 */
public class NoteMessageManager extends WebinterfaceBase {

    /**
     * Int codes that the hash computed in execute is matched against in initLoadCommand's switch;
     * an action whose hash matches none of them ends in NoServiceFoundException. A value here must
     * stay equal to the hash of its action string, or that action stops dispatching.
     */
    public static final class ActionCode {
        public static final int SET_FAVORITE_MESSAGE = -370319964; //즐겨찾기 설정 액션
        public static final int CREATE_MESSAGE = 827603151;         //메시지 생성
        public static final int DELETE_MESSAGE = 844438910;         //메시지 삭제
        public static final int CALENDAR_SAVE = 689868654;          //일정 저장
        public static final int LOAD_MESSAGE = -2031109505;         //메시지 불러오기
    }

    //베이스 시간(즐겨찾기)
    private static long favoriteBaseCreatedAt;

    //베이스 시간(오늘일정)
    private static long todayScheBaseCreatedAt;

    /**
     * Both singletons are taken once per instance. sendbirdManager handles the connection state,
     * paging limit, server-side channel fetch and JSON building. dbManager is the local channel
     * store that the favorite and today loads query and that the favorite, delete and calendar
     * handlers update.
     */
    private SendbirdManager sendbirdManager = SendbirdManager.getInstance();
    private ChannelDatabase dbManager       = ChannelDatabase.getInstance();

    /**
     * Holds the last page returned by the favorite load and by the today load. initChannels clears
     * them and each load overwrites its own list, so each holds at most the most recent page.
     */
    private List<GroupChannel> favoriteNoteMessageChannels = null;
    private List<GroupChannel> todayNoteMessageChannels = null;

    //로드 타입
    private static final int ALL_NOTE          = 0;
    /**
     * Type codes for initChannels. Case 0 has no break and continues into case 1, so ALL_NOTE (0)
     * clears both lists, FAVORITE_NOTE (1) clears only the today list, and TODAY_SCHE_NOTE (2)
     * clears only the favorite list.
     */
    private static final int FAVORITE_NOTE     = 1;
    private static final int TODAY_SCHE_NOTE   = 2;

    /**
     * Shared raw-typed list passed as the key collection to the first channel call in
     * createFavoriteMetadata. It is replaced with a fresh list whenever it is null or does not
     * contain the talkId passed in, and otherwise it is reused as it is.
     */
    public static ArrayList noteKey;

    /**
     * 메시지를 조회한다.
     */
    private void getNoteMessage(Bundle param, final String callbackId){
        // Uses two nested tries. The inner one routes JSONException to a local handler. The outer
        // one sends every other Throwable, including checked reflection exceptions and
        // NumberFormatException, through rethrow unchanged.
        try {
            try {
                final int LIMIT_NUM = 20;

                // The request JSON is a string stored in the Bundle that initLoadCommand built,
                // under a StringDecoder key. A malformed value raises JSONException, which is
                // handled at the end of this method.
                JSONObject jsonObject = new JSONObject(param.getString(StringDecoder.decodeBytesKeyI(1878393084, new byte[]{22, -91, -71, 51}, 318680340, 173045538, -668939627)));

                // Before any lookup, a notification is cancelled on the system
                // NotificationManager. Its id is 3 or 2, depending on whether a StringDecoder
                // number is greater than 2.
                String callbackStr = "";

                ((NotificationManager) mHostActivity.getSystemService(StringDecoder.decodeBytesKeyG(-500858052, -618754863, -1736562504, new byte[]{})))
                        .cancel(Integer.parseInt(StringDecoder.decodeBytesKeyK(-2053013880, 418172931, 1171473301, new byte[]{}, 634856994)) > 2 ? 3 : 2);
                // All four fields are required, because JSONObject.getString throws JSONException
                // when a key is absent; that ends the request in the handler at the bottom and
                // writes nothing to the web view from this method.
                final String talkId = jsonObject.getString(StringDecoder.decodeBytesKeyE(2077752793, new byte[]{}, 1927725235, 448593993));
                // limit stays a string and is converted with Integer.valueOf at each use. A
                // non-numeric value throws NumberFormatException, which passes through rethrow to
                // initLoadCommand's catch and becomes an ERROR callback there.
                final String limit = jsonObject.getString(StringDecoder.decodeBytesKeyB(-1215771997, new byte[]{}, 1501836120));
                final String resType = jsonObject.getString(StringDecoder.decodeBytesKeyD(new byte[]{}, 1392661465, 243575026, -1256396382));
                final String initType = jsonObject.getString(StringDecoder.decodeBytesKeyL(882410615, 2069792091, 636090114, -1004646969, new byte[]{}));

                // resType selects one of three load kinds by comparison with StringDecoder values;
                // TextUtils.equals tolerates null. A value that matches none of them passes every
                // branch, and no callback is sent.
                if(TextUtils.equals(resType, StringDecoder.decodeBytesKeyC(-464455046, 536867307, new byte[]{}))){
                    //노트채널 전체 불러오기
                    if(TextUtils.equals(initType,  StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906))){
                        // On an init request the cached lists are reset with type 1 or 0, taken
                        // from a StringDecoder comparison, and the manager's page size is set from
                        // limit before the fetch uses it.
                        initChannels(Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0);
                        sendbirdManager.setLimit(Integer.valueOf(limit));
                    }
                    // This branch fetches from the server instead of the local store. The handler
                    // runs later, asynchronously. It stores the returned channels under talkId and
                    // writes to the web view itself only on error. The boolean argument comes from
                    // the same StringDecoder comparison with 1 used elsewhere in this method.
                    sendbirdManager.fetchNoteChannels(mWebView, callbackId, talkId, mHostActivity,
                            Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1,
                            new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
                        @Override
                        public void onResult(List<GroupChannel> list, SendBirdException receiveException) {
                            // onResult cannot declare checked exceptions, so those raised by the
                            // reflective calls below are rethrown unchanged through rethrow.
                            try {
                                if (receiveException != null) {
                                    // The error URL is assembled by two reflective one-String
                                    // calls on StringBuilder: the first with a StringDecoder
                                    // prefix, the second with the formatted error result. A final
                                    // no-argument call then yields the String that is loaded.
                                    CustomWebView webView = mWebView;
                                    StringBuilder builder = new StringBuilder();
                                    String prefix = StringDecoder.decodeBytesKeyI(600962987, new byte[]{}, 2061716392, -706095528, 213697664);
                                    String builderMethodName = StringDecoder.decodeBytesKeyE(-977068808, new byte[]{}, 806360600, -176095315);
                                    // The array length and the index written are set by two
                                    // separate StringDecoder comparisons. The write only succeeds
                                    // when the first yields 1 and the second yields 0, giving a
                                    // one-element String parameter list; the same pairing holds
                                    // for the argument arrays below.
                                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2046938947, -2139464762, 1434485251, 1711235815, new byte[]{109})) > 0 ? 1 : 0];
                                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(334454121, -451571589, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                    Method builderMethod = builder.getClass().getMethod(builderMethodName, paramTypes);
                                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2046938947, -2139464762, 1434485251, 1711235815, new byte[]{})) > 0 ? 1 : 0];
                                    args[Integer.parseInt(StringDecoder.decodeBytesKeyC(334454121, -451571589, new byte[]{})) > 1 ? 1 : 0] = prefix;
                                    StringBuilder nextBuilder = (StringBuilder) builderMethod.invoke(builder, args);
                                    // The payload is a WebinterfaceResult with Status.OK and a
                                    // StringDecoder message, formatted with toErrorCallbackString
                                    // for callbackId.
                                    String errorCallback = new WebinterfaceResult(WebinterfaceResult.Status.OK, StringDecoder.decodeBytesKeyE(674160674, new byte[0], 460547119, -1381809742)).toErrorCallbackString(callbackId);
                                    String nextMethodName = StringDecoder.decodeBytesKeyE(-977068808, new byte[]{}, 806360600, -176095315);
                                    Class[] nextParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2046938947, -2139464762, 1434485251, 1711235815, new byte[]{})) > 0 ? 1 : 0];
                                    nextParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(334454121, -451571589, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                    Method nextMethod = nextBuilder.getClass().getMethod(nextMethodName, nextParamTypes);
                                    Object[] nextArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2046938947, -2139464762, 1434485251, 1711235815, new byte[]{})) > 0 ? 1 : 0];
                                    nextArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(334454121, -451571589, new byte[]{})) > 1 ? 1 : 0] = errorCallback;
                                    StringBuilder lastBuilder = (StringBuilder) nextMethod.invoke(nextBuilder, nextArgs);
                                    webView.loadUrl((String) lastBuilder.getClass()
                                            .getMethod(StringDecoder.decodeBytesKeyJ(-757995031, -1972867404, new byte[]{}, 180169948, -1313379811),
                                                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(334454121, -451571589, new byte[]{})) > 1 ? 1 : 0])
                                            .invoke(lastBuilder,
                                                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(334454121, -451571589, new byte[]{})) > 1 ? 1 : 0]));
                                    // Returning here skips saveChannels, so a failed fetch leaves
                                    // the local store as it was.
                                    return;
                                }
                                // Reached only when the exception is null. The returned list is
                                // handed to the local database keyed by talkId, with mHostActivity
                                // as its context.
                                dbManager.saveChannels(mHostActivity, list, talkId);
                            } catch (Throwable t) {
                                throw rethrow(t);
                            }
                        }
                    });

                }else if(TextUtils.equals(resType, StringDecoder.decodeBytesKeyL(-1182503412, -1904656071, 1710512325, 455460627, new byte[]{}))){
                    //즐겨찾기 쪽지 불러오기
                    if(TextUtils.equals(initType, StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906))){
                        // Favorite init resets the lists with type 1 or 0 and sets the cursor to
                        // Long.MAX_VALUE, the largest long, as the base for the first
                        // getChannelsSince call. Later pages use the time stored from the end of
                        // the previous page.
                        initChannels(Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0 ? 1 : 0);
                        favoriteBaseCreatedAt = Long.MAX_VALUE;
                    }

                    // lastSyncAt defaults to 0. It is replaced only when the string from
                    // DateUtils.formatOffsetDate, called with -180, parses under a StringDecoder
                    // pattern in the default locale; the empty catch keeps 0 on a parse failure.
                    Long lastSyncAt = 0l;

                    try {
                        Date newDate = new SimpleDateFormat(StringDecoder.decodeBytesKeyF(-1952816814, 1413468711, new byte[]{}, 980592569), Locale.getDefault())
                                .parse(DateUtils.formatOffsetDate(-180, Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0));

                        // Passing through Timestamp keeps the same epoch milliseconds as
                        // newDate.getTime(). The boxed Long is unboxed when it is passed to the
                        // query.
                        Timestamp stampSQ = new Timestamp(newDate.getTime());
                        lastSyncAt = stampSQ.getTime();
                    }catch (Exception e){
                        // 파싱 실패 시 0을 사용한다
                    }

                    // The query is bounded by the cursor, the page size from limit and lastSyncAt.
                    // The page it returns is kept in favoriteNoteMessageChannels and is also used
                    // below to compute the next cursor and build the response.
                    favoriteNoteMessageChannels = dbManager.getChannelsSince(
                                                                    mHostActivity,
                                                                    favoriteBaseCreatedAt,                // Base last message create time
                                                                    Integer.valueOf(limit),
                                                                    lastSyncAt);

                    //채널이 없을 때
                    if(favoriteNoteMessageChannels == null || favoriteNoteMessageChannels.size() == 0){
                        // A null or empty page still gets an answer: a success callback with a
                        // StringDecoder payload, loaded behind the shared StringDecoder prefix.
                        // favoriteBaseCreatedAt is left unchanged.
                        callbackStr = new WebinterfaceResult(WebinterfaceResult.Status.OK, StringDecoder.decodeBytesKeyF(881732868, -1485530924, new byte[0], -1307574349)).toSuccessCallbackString(callbackId);
                        mWebView.loadUrl(StringDecoder.decodeBytesKeyJ(-1422916036, -229888557, new byte[]{}, 1782775171, 1458039241) + callbackStr);
                        return ;
                    }

                    // hasNext comes from one of two StringDecoder comparisons, chosen by whether
                    // the page filled the limit. For example, with limit 20, a 20-row page uses
                    // the first comparison and a 12-row page uses the second.
                    boolean hasNext = favoriteNoteMessageChannels.size() == Integer.valueOf(limit)
                            ? Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0
                            : Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1;

                    // When hasNext is true, the cursor becomes the last row's last-message
                    // creation time, so the next request's base continues from that row. For
                    // example, a last createdAt of 5000 becomes the next base. Otherwise the
                    // cursor is set to 0.
                    favoriteBaseCreatedAt = hasNext ? favoriteNoteMessageChannels.get(favoriteNoteMessageChannels.size()-1).getLastMessage().getCreatedAt() : 0L;

                    //json 빌드
                    String buildJson = sendbirdManager.buildNoteJson(mHostActivity, hasNext, favoriteNoteMessageChannels);

                    // buildNoteJson receives hasNext and the page rows. Its result is sent as a
                    // success callback behind the same prefix used for the empty case.
                    callbackStr = new WebinterfaceResult(WebinterfaceResult.Status.OK, buildJson).toSuccessCallbackString(callbackId);
                    mWebView.loadUrl(StringDecoder.decodeBytesKeyJ(-1422916036, -229888557, new byte[]{}, 1782775171, 1458039241) + callbackStr);
                }else if(TextUtils.equals(resType, StringDecoder.decodeBytesKeyG(633628177, -1920484282, -1484885928, new byte[]{}))){
                    //금일일정 쪽지 불러오기

                    if(TextUtils.equals(initType, StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906))){
                        // Today init resets the lists with type 3 or 2 from a StringDecoder
                        // comparison with 3. initChannels has no case 3, so 3 clears nothing,
                        // while 2 clears only the favorite list. The cursor is then set to
                        // Long.MAX_VALUE.
                        initChannels(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -748894364, 898905478, 1181840888, 359430479)) > 3 ? 3 : 2);
                        todayScheBaseCreatedAt = Long.MAX_VALUE;
                    }

                    // lastSyncAt is derived the same way as in the favorite branch, here with an
                    // explicit reset to 0 when parsing fails.
                    Long lastSyncAt = 0l;

                    try {
                        Date newDate = new SimpleDateFormat(StringDecoder.decodeBytesKeyF(-1952816814, 1413468711, new byte[]{}, 980592569), Locale.getDefault())
                                .parse(DateUtils.formatOffsetDate(-180, Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0));

                        Timestamp stampSQ = new Timestamp(newDate.getTime());
                        lastSyncAt = stampSQ.getTime();
                    }catch (Exception e){
                        lastSyncAt = 0l;
                    }

                    // Unlike the favorite query, this one also receives
                    // DateFormatUtil.todayMillis(), together with its own cursor, the page size
                    // and lastSyncAt.
                    todayNoteMessageChannels = dbManager.getRecentChannels(
                            mHostActivity,
                            DateFormatUtil.todayMillis(),
                            todayScheBaseCreatedAt,                // Base last message create time
                            Integer.valueOf(limit),
                            lastSyncAt);

                    //채널이 없을 때
                    if(todayNoteMessageChannels == null || todayNoteMessageChannels.size() == 0){
                        // An empty result gets the same success callback as in the favorite
                        // branch, and todayScheBaseCreatedAt is left unchanged.
                        callbackStr = new WebinterfaceResult(WebinterfaceResult.Status.OK, StringDecoder.decodeBytesKeyF(881732868, -1485530924, new byte[0], -1307574349)).toSuccessCallbackString(callbackId);
                        mWebView.loadUrl(StringDecoder.decodeBytesKeyJ(-1422916036, -229888557, new byte[]{}, 1782775171, 1458039241) + callbackStr);
                        return ;
                    }

                    // Here hasNext needs both a full page and the StringDecoder comparison. A page
                    // shorter than limit therefore always yields false, and the cursor below
                    // becomes 0.
                    boolean hasNext = todayNoteMessageChannels.size() == Integer.valueOf(limit)
                            && Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0;

                    // The cursor update mirrors the favorite branch: the last row's last-message
                    // time when hasNext is true, otherwise 0.
                    todayScheBaseCreatedAt = hasNext ? todayNoteMessageChannels.get(todayNoteMessageChannels.size()-1).getLastMessage().getCreatedAt() : 0L;

                    //json 빌드
                    String buildJson = sendbirdManager.buildNoteJson(mHostActivity, hasNext, todayNoteMessageChannels);

                    callbackStr = new WebinterfaceResult(WebinterfaceResult.Status.OK, buildJson).toSuccessCallbackString(callbackId);
                    mWebView.loadUrl(StringDecoder.decodeBytesKeyJ(-1422916036, -229888557, new byte[]{}, 1782775171, 1458039241) + callbackStr);

                }

            } catch (JSONException e) {
                // A JSON problem is handled by invoking a no-argument method named by a
                // StringDecoder value on the exception. No callback is written to the web view on
                // this path.
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1190839132, -72212910, -254871889, new byte[]{}, -884437890))
                        .invoke(e);
            }
        } catch (Throwable t) {
            // Anything else leaves through rethrow unchanged. Exceptions reach initLoadCommand's
            // catch and become an ERROR callback there.
            throw rethrow(t);
        }
    }

    /**
     * Clears cached page lists by type: 0 clears both, 1 clears only the today list, 2 clears only
     * the favorite list, and any other value leaves both lists untouched. Neither static cursor is
     * changed here; the callers reset those themselves.
     */
    private void initChannels(int type){
        switch (type){
            case ALL_NOTE :
                favoriteNoteMessageChannels  = null;
            case FAVORITE_NOTE :
                todayNoteMessageChannels        = null;
                break;
            case TODAY_SCHE_NOTE :
                favoriteNoteMessageChannels        = null;
                break;
        }
    }

    /**
     * 메시지 동작
     */
    private void initLoadCommand(String action, int hash, JSONObject objParams, String callbackId) throws NoServiceFoundException{
        // Reads the request parameter from objParams under a StringDecoder key, URL-decodes it
        // with a StringDecoder charset name, and turns it into a Bundle with
        // CachingUtil.decodeUrl. Each handler reads its JSON from that Bundle. A missing key or an
        // unsupported charset throws, and the catch below answers with an ERROR callback.
        try {
            try {
                //잉여키
                String redundancyKey 	    = objParams.getString(StringDecoder.decodeBytesKeyK(1168067552, 724426458, -1195885261, new byte[]{}, 169111990));
                //1차 디코딩
                Bundle param                = CachingUtil.decodeUrl(URLDecoder.decode(redundancyKey, StringDecoder.decodeBytesKeyB(1848909161, new byte[]{}, -1789539420)));
                // The callback id is registered with mHybridFragment before the switch. That
                // happens for every request that parses, including ones that are skipped or end in
                // NoServiceFoundException.
                mHybridFragment.registerCallbackId(callbackId);

                // Each case calls its handler only when the raw redundancyKey differs from one
                // shared StringDecoder value. A request that carries exactly that value is
                // accepted with no work and no callback.
                switch (hash) {
                    case ActionCode.SET_FAVORITE_MESSAGE:
                        if(!StringDecoder.decodeBytesKeyF(881732868, -1485530924, new byte[0], -1307574349).equals(redundancyKey))
                            setNoteMessageFavorites(param, callbackId);
                        break;
                    case ActionCode.CREATE_MESSAGE:
                        if(!StringDecoder.decodeBytesKeyF(881732868, -1485530924, new byte[0], -1307574349).equals(redundancyKey))
                            setNoteMessageCreate(param, callbackId);
                        break;
                    case ActionCode.DELETE_MESSAGE:
                        if(!StringDecoder.decodeBytesKeyF(881732868, -1485530924, new byte[0], -1307574349).equals(redundancyKey))
                            setNoteMessageDelete(param, callbackId);
                        break;
                    case ActionCode.CALENDAR_SAVE:
                        if(!StringDecoder.decodeBytesKeyF(881732868, -1485530924, new byte[0], -1307574349).equals(redundancyKey))
                            setNoteMessageCalendarSave(param, callbackId);
                        break;
                    case ActionCode.LOAD_MESSAGE:
                        if(!StringDecoder.decodeBytesKeyF(881732868, -1485530924, new byte[0], -1307574349).equals(redundancyKey))
                            getNoteMessage(param, callbackId);
                        break;
                    // An unknown hash throws NoServiceFoundException. The catch below rethrows it
                    // unchanged, so it reaches execute's caller instead of becoming an ERROR
                    // callback.
                    default:
                        throw new NoServiceFoundException(action);
                }
            } catch (Exception e) {
                // NoServiceFoundException is singled out so that it propagates. Every other
                // Exception, including those that handlers rethrow, is logged and answered through
                // the web view.
                if(e instanceof NoServiceFoundException){
                    throw (NoServiceFoundException)e;
                }
                // Logs under a StringDecoder tag, with a message obtained from the exception by a
                // reflectively invoked no-argument method, plus the exception itself.
                LogHelper.logError(StringDecoder.decodeBytesKeyI(529056936, new byte[]{}, -1643690520, 526482186, 1918182205),
                        (String) e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(698359169, new byte[]{}, 1667714385, -1972158129),
                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0])
                                .invoke(e,
                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0]),
                        e);
                // Builds the error URL the same way as the server-fetch error path: the
                // StringDecoder prefix, then an ERROR result carrying a String taken from the
                // exception through another reflective call, then a final no-argument call whose
                // String is loaded.
                CustomWebView webView = mWebView;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyJ(-1422916036, -229888557, new byte[]{}, 1782775171, 1458039241);
                String builderMethodName = StringDecoder.decodeBytesKeyE(469445472, new byte[]{}, -1972141148, 1780249125);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0] = String.class;
                Method builderMethod = builder.getClass().getMethod(builderMethodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0] = prefix;
                StringBuilder nextBuilder = (StringBuilder) builderMethod.invoke(builder, args);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.Status.ERROR,
                        (String) e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyI(-33478248, new byte[]{}, -579846569, 835975610, 1235380993),
                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0])
                                .invoke(e,
                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0]))
                        .toErrorCallbackString(callbackId);
                String nextMethodName = StringDecoder.decodeBytesKeyE(469445472, new byte[]{}, -1972141148, 1780249125);
                Class[] nextParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0 ? 1 : 0];
                nextParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0] = String.class;
                // This lookup takes the computed parameter array, but the argument is passed
                // directly as a varargs String, so invoke receives exactly one argument.
                StringBuilder lastBuilder = (StringBuilder) nextBuilder.getClass().getMethod(nextMethodName, nextParamTypes).invoke(nextBuilder, errorCallback);
                webView.loadUrl((String) lastBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-33478248, new byte[]{}, -579846569, 835975610, 1235380993))
                        .invoke(lastBuilder));
            }
        } catch (Throwable t) {
            // Errors, and anything thrown while reporting the error, leave through rethrow
            // unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public void execute(final String action, final JSONObject objParams,final String callbackId) throws NoServiceFoundException {
        // Converts action to an int with a reflectively invoked method named by a StringDecoder
        // value; initLoadCommand matches that int against ActionCode. A command never runs before
        // the SDK reports a connection.
        try {
            String methodName = StringDecoder.decodeBytesKeyJ(-1578698405, 1445268535, new byte[]{}, 1724050238, 1920553463);
            final int hash = (Integer) action.getClass()
                    .getMethod(methodName,
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0])
                    .invoke(action,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0]);
            // When already connected, the command runs synchronously on the calling thread and its
            // NoServiceFoundException propagates to the caller. Otherwise it is deferred until
            // waitConnected calls back.
            if(!sendbirdManager.isConnected()){
                // The first argument to waitConnected is 2 or 1, depending on a StringDecoder
                // number compared with 1.
                sendbirdManager.waitConnected(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -748894364, 898905478, 1181840888, 359430479)) > 1 ? 2 : 1, new SendbirdManager.ConnectionCallback() {
                    @Override
                    public void callback(SendBirdException e) {
                        // A connection error is shown to the user with showSendBirdError and the
                        // command is dropped, so the page never receives a callback for
                        // callbackId.
                        if(e!=null){
                            SendbirdManager.showSendBirdError(mHostActivity, e);
                            return;
                        }
                        try {
                            // Inside the callback, NoServiceFoundException cannot reach execute's
                            // caller, so it is only printed. Other throwables from initLoadCommand
                            // still leave through rethrow.
                            initLoadCommand(action, hash, objParams, callbackId);
                        }catch (NoServiceFoundException e2){
                            e2.printStackTrace();
                        }
                    }
                });
            }else{
                initLoadCommand(action, hash, objParams, callbackId);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reports to WebinterfaceBase whether a StringDecoder number is greater than 1. The result is
     * the same on every call.
     */
    @Override
    public boolean isRemainHashMap() {
        return Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1;
    }

    /**
     * 메시지 즐겨찾기 동작
     */
    private void setNoteMessageFavorites(Bundle param, final String callbackId){
        // Updates a channel's hidden state in the local database only; no server call is made.
        // Success is reported right after the update, so an exception from updateChannelHidden
        // means no success callback is sent.
        try {
            try {
                JSONObject jsonObject = new JSONObject(param.getString(StringDecoder.decodeBytesKeyI(1878393084, new byte[]{}, 318680340, 173045538, -668939627)));

                // isHide is passed on as the raw string and is not converted to a boolean, so
                // updateChannelHidden decides which values it accepts.
                final String isHide = jsonObject.getString(StringDecoder.decodeBytesKeyB(1068735326, new byte[]{}, 1269612455));

                final String channelId = jsonObject.getString(StringDecoder.decodeBytesKeyH(new byte[]{}, -1648731883, 1405945347, -1442970932, 1931081794));
                // The value is read and then discarded. It must still be present, because
                // getString throws JSONException for a missing key, and that skips the update.
                jsonObject.getString(StringDecoder.decodeBytesKeyI(736888649, new byte[]{}, 813792344, -454839477, -1798066303));

                dbManager.updateChannelHidden(mHostActivity, channelId, isHide);

                // The success payload and URL prefix are the same StringDecoder values used by the
                // other immediate replies in this class.
                String callbackStr = new WebinterfaceResult(WebinterfaceResult.Status.OK, StringDecoder.decodeBytesKeyF(881732868, -1485530924, new byte[0], -1307574349)).toSuccessCallbackString(callbackId);
                mWebView.loadUrl(StringDecoder.decodeBytesKeyJ(-1422916036, -229888557, new byte[]{}, 1782775171, 1458039241) + callbackStr);
            } catch (JSONException e) {
                // JSONException is handled by reflectively invoking a no-argument method on it.
                // The page is not answered on this path.
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1190839132, -72212910, -254871889, new byte[]{}, -884437890),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0])
                        .invoke(e,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0]);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * 메시지를 저장한다.
     */
    private void setNoteMessageCreate(Bundle param, final String callbackId){
        // Creating a note is a two-step asynchronous chain: createNoteChannel makes the channel,
        // then its handler sends the first user message. The page receives a success callback only
        // after that send succeeds.
        try {
            try {
                JSONObject jsonObject = new JSONObject(param.getString(StringDecoder.decodeBytesKeyI(1878393084, new byte[]{}, 318680340, 173045538, -668939627)));

                // The value is read and then discarded, but a missing key still aborts the request
                // through JSONException.
                jsonObject.getString(StringDecoder.decodeBytesKeyI(736888649, new byte[]{}, 813792344, -454839477, -1798066303));
                final String talkName = jsonObject.getString(StringDecoder.decodeBytesKeyD(new byte[]{}, -1888211639, 1803032314, 220420380));
                final String contents = jsonObject.getString(StringDecoder.decodeBytesKeyG(-1673612089, -885648887, 351702765, new byte[]{}));
                // frndCoDstic is used twice: it is passed to createNoteChannel and later set as
                // the first message's custom type.
                final String frndCoDstic = jsonObject.getString(StringDecoder.decodeBytesKeyH(new byte[]{}, 752236100, 500422351, 1025787220, -794005209));

                String messageType = jsonObject.getString(StringDecoder.decodeBytesKeyB(460474046, new byte[]{}, -1576671698));
                String senderName = jsonObject.getString(StringDecoder.decodeBytesKeyB(-955793385, new byte[]{}, 936983728));
                String senderId = jsonObject.getString(StringDecoder.decodeBytesKeyA(new byte[]{}, -1492044076, -26830831));
                String receiverName = jsonObject.getString(StringDecoder.decodeBytesKeyE(-1806090281, new byte[]{}, 1400957417, 1814899389));
                String receiverId = jsonObject.getString(StringDecoder.decodeBytesKeyL(-2054444189, 940616131, 754030976, -130456813, new byte[]{}));
                String emotion = jsonObject.getString(StringDecoder.decodeBytesKeyC(-1464622972, -1370341884, new byte[]{}));

                // The six sender, receiver and type fields become the channel's custom data, and
                // every one of them is a required key.
                NoteCustomData noteCustomData = new NoteCustomData(messageType, senderName, senderId, receiverName, receiverId, emotion);

                final List<String> members = new ArrayList<>();
                // members holds a JSON array encoded as a string. Each element is cast to
                // JSONObject, and a ClassCastException leaves through rethrow. Each element
                // contributes the value under the same key that getNoteMessage reads talkId from.
                JSONArray memberArr = new JSONArray(jsonObject.getString(StringDecoder.decodeBytesKeyF(142108694, -499759550, new byte[]{}, 1761730896)));

                // The loop starts at 1 or 0, depending on a StringDecoder comparison. Starting at
                // 1 leaves the first array element out of members.
                for(int i = Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0; i<memberArr.length(); i++){
                    JSONObject memberObj = (JSONObject)memberArr.get(i);
                    members.add(memberObj.getString(StringDecoder.decodeBytesKeyE(2077752793, new byte[]{}, 1927725235, 448593993)));
                }

                // The handler runs later. Its failures are logged and are not sent back to the
                // page.
                SendbirdManager.createNoteChannel(
                        talkName,
                        frndCoDstic,
                        members,
                        noteCustomData,
                        new GroupChannel.GroupChannelCreateHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                try {
                                    // A channel creation error is only logged under a
                                    // StringDecoder tag. Returning leaves the page with no
                                    // callback for callbackId and sends no message.
                                    if (e != null) {
                                        // Error.
                                        LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyA(new byte[]{}, -73764135, -1553262888),
                                                (String) e.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyL(-40542981, -1514839458, -307699443, -473636196, new byte[]{}),
                                                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-441903837, 1508605228, new byte[]{}, -186402994)) > 1 ? 1 : 0])
                                                        .invoke(e,
                                                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-441903837, 1508605228, new byte[]{}, -186402994)) > 1 ? 1 : 0]));
                                        return;
                                    }
                                    // contentsObj wraps contents under a StringDecoder key, and
                                    // its string form becomes the message's data field.
                                    JSONObject contentsObj = new JSONObject();
                                    try {
                                        contentsObj.put(StringDecoder.decodeBytesKeyF(-810750641, -32099495, new byte[]{}, -104138881), contents);
                                        // The visible message text is one of two string resources,
                                        // chosen by comparing a StringDecoder number with
                                        // 2131755738 using <=.
                                        groupChannel.sendUserMessage(new com.sendbird.android.UserMessageParams(
                                                mHostActivity.getResources().getString(Integer.parseInt(StringDecoder.decodeBytesKeyG(1283238985, -1670697656, 1847889616, new byte[]{})) <= 2131755738
                                                        ? R.string.msg_note_push_msg : R.string.msg_only_company_member_content))
                                                .setData(contentsObj.toString())
                                                .setCustomType(frndCoDstic),
                                                new BaseChannel.SendUserMessageHandler() {
                                                    @Override
                                                    public void onSent(UserMessage userMessage, SendBirdException e) {
                                                        try {
                                                            // A send error is logged and swallowed. The channel
                                                            // created above remains, and the page gets no
                                                            // callback.
                                                            if (e != null) {
                                                                // Error!
                                                                LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyG(-1542430824, 611073310, 239775533, new byte[]{}),
                                                                        (String) e.getClass()
                                                                                .getMethod(StringDecoder.decodeBytesKeyI(919639292, new byte[]{}, -1704901267, 237936803, 1707573127),
                                                                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(552009987, 1934005006, -357281356, new byte[]{})) > 1 ? 1 : 0])
                                                                                .invoke(e,
                                                                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(552009987, 1934005006, -357281356, new byte[]{})) > 1 ? 1 : 0]));
                                                                return;
                                                            }

                                                            // The success URL is the StringDecoder prefix
                                                            // followed by the OK result for callbackId, joined
                                                            // by reflective one-String StringBuilder calls and
                                                            // loaded into the web view.
                                                            CustomWebView webView = mWebView;
                                                            StringBuilder builder = new StringBuilder();
                                                            String prefix = StringDecoder.decodeBytesKeyG(-924578677, 1440228772, 1818843904, new byte[]{});
                                                            String builderMethodName = StringDecoder.decodeBytesKeyB(934585353, new byte[]{}, 1026490394);
                                                            // As in the other builders, the write only succeeds
                                                            // when the length comparison yields 1 and the index
                                                            // comparison yields 0.
                                                            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1359349793, new byte[]{}, 884848430, 552596071)) > 0 ? 1 : 0];
                                                            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(552009987, 1934005006, -357281356, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                                            Method builderMethod = builder.getClass().getMethod(builderMethodName, paramTypes);
                                                            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1359349793, new byte[]{}, 884848430, 552596071)) > 0 ? 1 : 0];
                                                            args[Integer.parseInt(StringDecoder.decodeBytesKeyG(552009987, 1934005006, -357281356, new byte[]{})) > 1 ? 1 : 0] = prefix;
                                                            StringBuilder nextBuilder = (StringBuilder) builderMethod.invoke(builder, args);
                                                            String successCallback = new WebinterfaceResult(WebinterfaceResult.Status.OK, StringDecoder.decodeBytesKeyL(343463341, 791441134, -367538995, -722312021, new byte[0])).toSuccessCallbackString(callbackId);
                                                            String nextMethodName = StringDecoder.decodeBytesKeyB(934585353, new byte[]{}, 1026490394);
                                                            Class[] nextParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1359349793, new byte[]{}, 884848430, 552596071)) > 0 ? 1 : 0];
                                                            nextParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(552009987, 1934005006, -357281356, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                                            Method nextMethod = nextBuilder.getClass().getMethod(nextMethodName, nextParamTypes);
                                                            Object[] nextArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1359349793, new byte[]{}, 884848430, 552596071)) > 0 ? 1 : 0];
                                                            nextArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(552009987, 1934005006, -357281356, new byte[]{})) > 1 ? 1 : 0] = successCallback;
                                                            StringBuilder lastBuilder = (StringBuilder) nextMethod.invoke(nextBuilder, nextArgs);
                                                            // The final lookup passes no parameter types, so it
                                                            // resolves a no-argument method whose String result
                                                            // is the loaded URL.
                                                            webView.loadUrl((String) lastBuilder.getClass()
                                                                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -206571441, -1832831975, 515533914))
                                                                    .invoke(lastBuilder));
                                                        } catch (Throwable t) {
                                                            throw rethrow(t);
                                                        }
                                                    }
                                                }
                                        );
                                    }catch (JSONException je){
                                        // A JSONException from put is handled by a reflective
                                        // no-argument call. The message is not sent and the page
                                        // is not answered.
                                        je.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyG(1517533892, -1165182992, 1891031043, new byte[]{}),
                                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-441903837, 1508605228, new byte[]{}, -186402994)) > 1 ? 1 : 0])
                                                .invoke(je,
                                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-441903837, 1508605228, new byte[]{}, -186402994)) > 1 ? 1 : 0]);
                                    }
                                } catch (Throwable t) {
                                    throw rethrow(t);
                                }
                            }
                        }
                );

            } catch (JSONException e) {
                // Handles parse failures of the request JSON before any channel is created.
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1190839132, -72212910, -254871889, new byte[]{}, -884437890),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0])
                        .invoke(e,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0]);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * 메시지 삭제 동작
     */
    private void setNoteMessageDelete(Bundle param, final String callbackId){
        // Deletes a note by hiding its channel on the server first, and removes the local row only
        // after the hide succeeds. A failed hide leaves the local row in place and answers with an
        // ERROR callback.
        try {
            try {
                JSONObject jsonObject = new JSONObject(param.getString(StringDecoder.decodeBytesKeyI(1878393084, new byte[]{}, 318680340, 173045538, -668939627)));

                // noteId comes from the same key that the other handlers read as channelId. It
                // names the channel to hide and is also the key for deleteChannelByUrl.
                final String noteId = jsonObject.getString(StringDecoder.decodeBytesKeyH(new byte[]{}, -1648731883, 1405945347, -1442970932, 1931081794));
                jsonObject.getString(StringDecoder.decodeBytesKeyI(736888649, new byte[]{}, 813792344, -454839477, -1798066303));

                SendbirdManager.hideChannel(mHostActivity, noteId, new GroupChannel.GroupChannelHideHandler() {
                    @Override
                    public void onResult(SendBirdException e) {
                        try {
                            // The error path builds prefix plus an ERROR result carrying a String
                            // from the SendBirdException, using reflective one-String calls whose
                            // arrays are sized and indexed by StringDecoder comparisons.
                            if (e != null) {
                                // Error!
                                CustomWebView webView = mWebView;
                                StringBuilder builder = new StringBuilder();
                                String prefix = StringDecoder.decodeBytesKeyJ(-1127846661, -1763414913, new byte[]{}, 1208763617, -132627883);
                                String builderMethodName = StringDecoder.decodeBytesKeyC(849310861, 1074995294, new byte[]{});
                                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-884570452, 2108579219, -990589190, new byte[]{})) > 0 ? 1 : 0];
                                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1588039103, 1982476190, -1720307351)) > 1 ? 1 : 0] = String.class;
                                Method builderMethod = builder.getClass().getMethod(builderMethodName, paramTypes);
                                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-884570452, 2108579219, -990589190, new byte[]{})) > 0 ? 1 : 0];
                                args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1588039103, 1982476190, -1720307351)) > 1 ? 1 : 0] = prefix;
                                StringBuilder nextBuilder = (StringBuilder) builderMethod.invoke(builder, args);
                                String errorCallback = new WebinterfaceResult(WebinterfaceResult.Status.ERROR,
                                        (String) e.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyJ(1589590034, 1416084287, new byte[]{}, 1747520886, 1116007412),
                                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1588039103, 1982476190, -1720307351)) > 1 ? 1 : 0])
                                                .invoke(e,
                                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1588039103, 1982476190, -1720307351)) > 1 ? 1 : 0]))
                                        .toErrorCallbackString(callbackId);
                                String nextMethodName = StringDecoder.decodeBytesKeyC(849310861, 1074995294, new byte[]{});
                                Class[] nextParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-884570452, 2108579219, -990589190, new byte[]{})) > 0 ? 1 : 0];
                                nextParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1588039103, 1982476190, -1720307351)) > 1 ? 1 : 0] = String.class;
                                Method nextMethod = nextBuilder.getClass().getMethod(nextMethodName, nextParamTypes);
                                Object[] nextArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-884570452, 2108579219, -990589190, new byte[]{})) > 0 ? 1 : 0];
                                nextArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1588039103, 1982476190, -1720307351)) > 1 ? 1 : 0] = errorCallback;
                                StringBuilder lastBuilder = (StringBuilder) nextMethod.invoke(nextBuilder, nextArgs);
                                webView.loadUrl((String) lastBuilder.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1948078789, -1060069085, -512159015, -1467616342))
                                        .invoke(lastBuilder));
                                return;
                            }
                            // The success path looks up the same builder method directly with
                            // String.class instead of using computed arrays, and produces prefix
                            // plus the OK result.
                            CustomWebView webView = mWebView;
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringDecoder.decodeBytesKeyJ(-1127846661, -1763414913, new byte[]{}, 1208763617, -132627883);
                            StringBuilder nextBuilder = (StringBuilder) builder.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyC(849310861, 1074995294, new byte[]{}), String.class)
                                    .invoke(builder, prefix);
                            String successCallback = new WebinterfaceResult(WebinterfaceResult.Status.OK, StringDecoder.decodeBytesKeyK(1155122197, -898749668, 2022329357, new byte[0], -1863082663)).toSuccessCallbackString(callbackId);
                            StringBuilder lastBuilder = (StringBuilder) nextBuilder.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyC(849310861, 1074995294, new byte[]{}), String.class)
                                    .invoke(nextBuilder, successCallback);
                            // The page is told of success before the local delete runs. If
                            // deleteChannelByUrl throws, the page has already been answered and
                            // the Throwable leaves through rethrow.
                            webView.loadUrl((String) lastBuilder.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1948078789, -1060069085, -512159015, -1467616342))
                                    .invoke(lastBuilder));

                            //로컬 db에서 삭제
                            dbManager.deleteChannelByUrl(mHostActivity, noteId);
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }
                });
            } catch (JSONException e) {
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1190839132, -72212910, -254871889, new byte[]{}, -884437890),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0])
                        .invoke(e,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0]);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * 메시지 캘린더 저장
     */
    private void setNoteMessageCalendarSave(Bundle param, final String callbackId){
        // Marks the channel with a fixed StringDecoder flag value in the local database and
        // replies at once with the common success payload; no server call is involved.
        try {
            try {
                JSONObject jsonObject = new JSONObject(param.getString(StringDecoder.decodeBytesKeyI(1878393084, new byte[]{}, 318680340, 173045538, -668939627)));

                // The value is read and then discarded; only its presence is checked, through
                // getString.
                jsonObject.getString(StringDecoder.decodeBytesKeyI(736888649, new byte[]{}, 813792344, -454839477, -1798066303));
                String channelId = jsonObject.getString(StringDecoder.decodeBytesKeyH(new byte[]{}, -1648731883, 1405945347, -1442970932, 1931081794));

                dbManager.updateChannelFlag(mHostActivity, channelId, StringDecoder.decodeBytesKeyA(new byte[]{}, 965462027, -640376272));

                String callbackStr = new WebinterfaceResult(WebinterfaceResult.Status.OK, StringDecoder.decodeBytesKeyF(881732868, -1485530924, new byte[0], -1307574349)).toSuccessCallbackString(callbackId);
                mWebView.loadUrl(StringDecoder.decodeBytesKeyJ(-1422916036, -229888557, new byte[]{}, 1782775171, 1458039241) + callbackStr);
            } catch (JSONException e) {
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1190839132, -72212910, -254871889, new byte[]{}, -884437890),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0])
                        .invoke(e,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0]);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * 채널 메타데이터의 즐겨찾기 정보를 처리한다.
     */
    public static void createFavoriteMetadata(GroupChannel groupChannel, String channelId, String bkmrAddDstic, final String talkId, final BaseChannel.MetaDataHandler metaDataHandler){
        // Runs the favorite edit as a chain. The last call in this method hands keys and
        // favoriteHandler to a channel method, and favoriteHandler then edits the favorite list
        // stored under talkId and writes it back. The caller's metaDataHandler is only reached by
        // that final write.
        try {
            // When noteKey is null or lacks talkId, a new list replaces it. A reflective
            // one-Object method is then invoked on that list with talkId, and its boolean result
            // is discarded.
            if(noteKey == null || !noteKey.contains(talkId)) {
                noteKey = new ArrayList<>();
                Class[] keyParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0 ? 1 : 0];
                keyParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0] = Object.class;
                Method keyMethod = noteKey.getClass().getMethod(StringDecoder.decodeBytesKeyJ(485292102, -825835801, new byte[]{}, -1232012801, -644063169), keyParamTypes);
                Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0 ? 1 : 0];
                keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0] = talkId;
                ((Boolean) keyMethod.invoke(noteKey, keyArgs)).booleanValue();
            }
            // keys holds the list noteKey refers to at this moment, so a later reassignment of the
            // static field does not change what this call passes on.
            ArrayList keys = noteKey;

            BaseChannel.MetaDataHandler favoriteHandler = new BaseChannel.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> map, SendBirdException e) {
                    try {
                        // A metadata read error ends the chain silently: metaDataHandler is never
                        // called and no write happens.
                        if (e != null) {
                            // Error.
                            return;
                        }

                        // Looks up the stored value for talkId through a one-Object method, named
                        // by a StringDecoder value, on the returned map.
                        Class[] mapParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -690003217, -558741409)) > 0 ? 1 : 0];
                        mapParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1858773842, new byte[]{}, 1521415852, -826778721, -205361643)) > 1 ? 1 : 0] = Object.class;
                        Method mapMethod = map.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1669815278, 1700571392), mapParamTypes);
                        Object[] mapArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -690003217, -558741409)) > 0 ? 1 : 0];
                        mapArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1858773842, new byte[]{}, 1521415852, -826778721, -205361643)) > 1 ? 1 : 0] = talkId;
                        String favoritesStr = (String) mapMethod.invoke(map, mapArgs);

                        Gson gson = new Gson();
                        // 기존 즐겨찾기 값 유무에 따라 채널 메서드를 고른다
                        int existing = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -690003217, -558741409)) > 0 ? 1 : 0;
                        List favoriteList;
                        if (favoritesStr == null) {
                            // When nothing is stored yet, the edit starts from an empty list.
                            favoriteList = new ArrayList<>();
                            existing = Integer.parseInt(StringDecoder.decodeBytesKeyI(-1858773842, new byte[]{}, 1521415852, -826778721, -205361643)) > 1 ? 1 : 0;
                        } else {
                            // TypeToken carries the generic List<NoteMessageFavorite> type into
                            // Gson, because type erasure would otherwise lose the element type.
                            Type type = new TypeToken<List<NoteMessageFavorite>>() {
                            }.getType();
                            // The parameter array is 3 or 2 long from a StringDecoder comparison,
                            // with String and Type written to slots chosen by two other
                            // comparisons. The lookup only resolves when this matches a (String,
                            // Type) signature.
                            Class[] gsonParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1211071264, 844913567, -1728254307, new byte[]{})) > 3 ? 3 : 2];
                            gsonParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1858773842, new byte[]{}, 1521415852, -826778721, -205361643)) > 1 ? 1 : 0] = String.class;
                            gsonParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -690003217, -558741409)) > 0 ? 1 : 0] = Type.class;
                            Method gsonMethod = gson.getClass().getMethod(StringDecoder.decodeBytesKeyE(-959740509, new byte[]{}, -1479805751, -1106632970), gsonParamTypes);
                            // Slots 0 and 1 are both written here, so this array must be at least
                            // 2 long.
                            Object[] gsonArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1211071264, 844913567, -1728254307, new byte[]{})) > 1 ? 2 : 1];
                            gsonArgs[0] = favoritesStr;
                            gsonArgs[1] = type;
                            favoriteList = (List) gsonMethod.invoke(gson, gsonArgs);
                        }

                        // The branch is decided by a static two-CharSequence method on a class
                        // loaded by a StringDecoder name, comparing addCode with bkmrAddDstic. On
                        // true, a new NoteMessageFavorite built from two StringDecoder values goes
                        // to a one-Object list method. Otherwise the element at index 0 is fetched
                        // and passed to another one-Object method.
                        String addCode = StringDecoder.decodeBytesKeyK(-1424004979, 1192050758, -794941034, new byte[]{}, 969924692);
                        Object listResult;
                        if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 707811352, 491662232, 1284537470))
                                .getMethod(StringDecoder.decodeBytesKeyE(1081832377, new byte[]{}, -543703543, 703278381), CharSequence.class, CharSequence.class)
                                .invoke(null, addCode, bkmrAddDstic)) {
                            // The new entry's contents are fixed StringDecoder values and do not
                            // depend on talkId or channelId.
                            NoteMessageFavorite nmfa = new NoteMessageFavorite(StringDecoder.decodeBytesKeyE(-1195285912, new byte[]{}, -376022329, -1247873269),
                                    StringDecoder.decodeBytesKeyL(-1945815401, 1731680037, 2001623670, -939255733, new byte[]{}));
                            listResult = favoriteList.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyC(-1170982093, -1725066381, new byte[]{}), Object.class)
                                    .invoke(favoriteList, nmfa);
                        } else {
                            // On this branch the stored list must hold at least one entry. For an
                            // empty list the index-0 call throws, the throwable leaves through
                            // rethrow, and no metadata is written.
                            Object item = favoriteList.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1669815278, 1700571392), int.class)
                                    .invoke(favoriteList, 0);
                            listResult = favoriteList.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyB(-1680847511, new byte[]{}, -1748711102), Object.class)
                                    .invoke(favoriteList, item);
                        }
                        ((Boolean) listResult).booleanValue();

                        // The edited list is serialized with Gson and passed through a no-argument
                        // String method. It is then put into a new map under talkId, so only that
                        // one key is written back.
                        HashMap metaData = new HashMap<>();
                        String converted = (String) gson.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyF(-1010388480, -380432486, new byte[]{}, -1192527450), Object.class)
                                .invoke(gson, favoriteList);
                        String metaValue = (String) converted.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyF(-2032144133, 2115020877, new byte[]{}, 1395093181))
                                .invoke(converted);
                        metaData.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -429428952, -422460840), Object.class, Object.class)
                                .invoke(metaData, talkId, metaValue);

                        // existing == 0 selects one channel method, and any other value selects
                        // the second. Both receive the one-key map and the caller's
                        // metaDataHandler, which is how the caller learns of the result.
                        if (existing == 0) {
                            groupChannel.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyE(-1418238533, new byte[]{}, -19764578, 1682096502), Map.class, BaseChannel.MetaDataHandler.class)
                                    .invoke(groupChannel, metaData, metaDataHandler);
                        } else {
                            groupChannel.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyI(832638194, new byte[]{}, -477695142, -1616584798, 1091449764), Map.class, BaseChannel.MetaDataHandler.class)
                                    .invoke(groupChannel, metaData, metaDataHandler);
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }
            };

            // This channel call takes a (Collection, MetaDataHandler) pair: keys and
            // favoriteHandler, placed in slots chosen by StringDecoder comparisons. Both arrays
            // must be 2 long for both slots to be filled.
            Class[] channelParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -748894364, 898905478, 1181840888, 359430479)) > 1 ? 2 : 1];
            channelParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0] = Collection.class;
            channelParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0 ? 1 : 0] = BaseChannel.MetaDataHandler.class;
            Method channelMethod = groupChannel.getClass().getMethod(StringDecoder.decodeBytesKeyG(1826064112, -1405381759, -901792803, new byte[]{}), channelParamTypes);
            Object[] channelArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -748894364, 898905478, 1181840888, 359430479)) > 1 ? 2 : 1];
            channelArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1303022293, new byte[]{}, 1099058768, 652535377)) > 1 ? 1 : 0] = keys;
            channelArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1534260852, new byte[]{}, 1254214264, 439312906)) > 0 ? 1 : 0] = favoriteHandler;
            channelMethod.invoke(groupChannel, channelArgs);
        } catch (Throwable t) {
            // A Throwable raised while starting the chain, including a failed lookup, leaves
            // through rethrow before anything reaches the channel.
            throw rethrow(t);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type variable T is unchecked, so the original Throwable is thrown
        // without wrapping. The RuntimeException return type lets callers write throw rethrow(t)
        // so the compiler sees the path end; the method never returns normally.
        throw (T) thrown;
    }
}
