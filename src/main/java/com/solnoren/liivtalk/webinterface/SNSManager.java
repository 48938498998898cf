/*
 * Routes share requests from the hosted web page to native senders. execute URL-decodes one JSON
 * field into a Bundle, picks a sender by the hash of the action string, and passes the Bundle and
 * callbackId along. Each sender reports back by loading a string into mWebView, built from a
 * decoded prefix and a WebinterfaceResult callback string. sendToKaKao and sendMsgToKaKao fill a
 * KakaoTalkLinkMessageBuilder through openKakaoTalk or openKakaoLink; sendToKakaoV2 fills a
 * template map for KakaoLinkService; requestSendEmail and sendSMS start platform intents. Most
 * Bundle, StringBuilder, String, Intent and Map calls go through reflection, with method names and
 * keys produced by StringDecoder at each call, and checked exceptions leave through rethrow
 * unwrapped.
 */
package com.solnoren.liivtalk.webinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.exception.KakaoException;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.util.sns.kakao.AppActionBuilder;
import com.solnoren.liivtalk.util.sns.kakao.AppActionInfoBuilder;
import com.solnoren.liivtalk.util.sns.kakao.KakaoLink;
import com.solnoren.liivtalk.util.sns.kakao.KakaoParameterException;
import com.solnoren.liivtalk.util.sns.kakao.KakaoTalkLinkMessageBuilder;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;
import unnamed.IntentUtils;

/**
 * Web to App interface method 구현 클래스
 * SNS 관련 모듈 execute 수행 Interface
 * 카카오톡, SMS, 이메일 연동 구현
 */
public class SNSManager extends WebinterfaceBase {

    /**
     * Log tag passed to LogHelper.logError by execute and openKakaoLink.
     */
    public static final String TAG = "SNSManager";

    /**
     * Each constant is compared with actionCode.hashCode() in execute, so a value here must equal
     * the String hash of the action name the page sends. An action string whose hash matches none
     * of these falls to the default branch and raises NoServiceFoundException. Two different
     * strings with the same hash would take the same branch.
     */
    public static final class $ActionCode {
        public static final int SEND_TO_KAKAO = -1437131168;
        public static final int SEND_TWITTER = -1179817525;
        public static final int SEND_MSG_TO_KAKAO = 95415791;
        public static final int SEND_TO_KAKAO_V2 = 1896419580;
        public static final int REQUEST_SEND_EMAIL = -1342202075;
        public static final int SEND_SMS = 1979901105;
    }

    /**
     * Decoded once at class load; isAvailableKaKao parses it into the Uri of the intent it asks
     * the package manager about.
     */
    private static String KakaoLinkURLBaseString = StringDecoder.decodeBytesKeyC(-2084607734, 1721447167, new byte[]{});

    /**
     * Resolved once at class load from a decoded name; if the platform does not know that name,
     * Charset.forName throws and the class fails to initialize. openKakaoTalk compares this
     * charset with one built from the same decoded call.
     */
    private static Charset KakaoLinkCharset = Charset.forName(StringDecoder.decodeBytesKeyI(-1857761492, new byte[]{}, 1153089214, 1144698430, -758611980));
    /**
     * Canonical name of KakaoLinkCharset; openKakaoTalk uses it as the target encoding when it
     * rebuilds the message and button text from bytes.
     */
    private static String KakaoLinkEncoding = KakaoLinkCharset.name();

    /**
     * @param actionCode  $ActionCode class에 점의되어있는 액션 코드를 전달함
     * @param jsonObject  객채 전달
     * @param callbackId  json 형태로 콜백 아이디 전달
     * @throws NoServiceFoundException 만일 규정안된 액션 코드를 전달받으면 exception 발생
     */
    @Override
    public void execute(String actionCode, JSONObject jsonObject, String callbackId) throws NoServiceFoundException {
        // The outer try turns every Throwable into a call to rethrow, so checked exceptions,
        // including reflection failures inside the error path below, propagate unchanged even
        // though execute declares only NoServiceFoundException.
        try {
            String argString;
            Bundle argument;
            try {
                // Reads one string field from the request JSON under a decoded key; a missing key
                // makes getString throw JSONException, which the inner catch turns into an ERROR
                // callback.
                argString = jsonObject.getString(StringDecoder.decodeBytesKeyI(-656836627, new byte[]{}, -564012588, -1117754883, 1717078526));
                // URL-decodes the field with a decoded charset name, then CachingUtil.decodeUrl
                // turns the text into the Bundle that every sender reads its parameters from.
                argument = CachingUtil.decodeUrl(URLDecoder.decode(argString, StringDecoder.decodeBytesKeyE(-1304015783, new byte[]{}, 1915899287, -776421504)));

                // 액션 코드는 문자열의 hashCode 로 구분함
                switch (actionCode.hashCode()) {
                    // Every case passes the same Bundle and callbackId, and each sender loads its
                    // own result, so execute loads nothing itself on success.
                    case $ActionCode.SEND_TO_KAKAO:
                        sendToKaKao(argument, callbackId);
                        break;
                    case $ActionCode.SEND_TO_KAKAO_V2:
                        sendToKakaoV2(argument, callbackId);
                        break;
                    case $ActionCode.SEND_MSG_TO_KAKAO:
                        sendMsgToKaKao(argument, callbackId);
                        break;
                    // Having a case here keeps this action away from the default branch: it
                    // neither throws NoServiceFoundException nor loads any callback.
                    case $ActionCode.SEND_TWITTER:
                        // 처리 없음
                        break;
                    case $ActionCode.SEND_SMS:
                        sendSMS(argument, callbackId);
                        break;
                    case $ActionCode.REQUEST_SEND_EMAIL:
                        requestSendEmail(argument, callbackId);
                        break;
                    // The throw happens inside the inner try; the catch below passes it on
                    // unchanged, so the caller sees NoServiceFoundException rather than an error
                    // callback.
                    default:
                        throw new NoServiceFoundException(actionCode);
                }
            } catch (Exception e) {
                // NoServiceFoundException is let through first; any other failure from argument
                // decoding or from a sender is logged and then reported to the page as an ERROR
                // callback.
                if (e instanceof NoServiceFoundException)
                    throw (NoServiceFoundException) e;
                // The log message is the String result of a method on the exception, looked up by
                // a decoded name. Its parameter and argument arrays get length 1 or 0 depending on
                // whether a parsed decoded integer exceeds 1.
                LogHelper.logError(TAG,
                        (String) e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(-1305023689, new byte[]{}, 849813063),
                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0])
                                .invoke(e,
                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0]), e);
                // The error URL is assembled in three reflective steps: a one-String StringBuilder
                // method found by a decoded name takes the decoded prefix, then the ERROR callback
                // string, and a no-argument method reads the text back. The senders repeat the
                // same pattern.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024);
                // The array length and the slot index both come from comparing parsed decoded
                // integers. This only runs without an index error when the array has one element
                // and the slot is 0, which also matches the one-String signature being looked up.
                Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
                // A NoSuchMethodException or other failure here is thrown from inside the catch
                // block, so it reaches the outer catch and rethrow instead of being reported to
                // the page.
                Method appendMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), appendTypes);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                // toErrorCallbackString formats the ERROR status for callbackId; this generic path
                // attaches no message text, unlike the error results built in the individual
                // senders.
                String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
                resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
                Method resultAppendMethod = prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), resultTypes);
                Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
                resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = result;
                StringBuilder completed = (StringBuilder) resultAppendMethod.invoke(prefixed, resultArgs);
                // Reads the finished text back through a no-argument method found by a decoded
                // name and casts the result to String.
                String errorUrl = (String) completed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744)).invoke(completed);
                // Results reach the page by loading the assembled string into mWebView; mWebView
                // must already be set, or this throws and the failure leaves through rethrow.
                mWebView.loadUrl(errorUrl);
            }
        } catch (Throwable t) {
            // rethrow declares a generic throwable type, so a checked exception passes here
            // without a throws clause and without wrapping.
            throw rethrow(t);
        }
    }

    /**
     * @param argument   접근 코드를 담은 Bundle type object
     * @param callbackId json 형태로 콜백 아이디 전달
     * @Task KAKAO TALK 메시지 전송을 요청하기 위한 함수
     */
    private void sendToKaKao(Bundle argument, final String callbackId) throws Exception {
        // 인자 내용을 문자열로 만듦 (결과는 사용되지 않음)
        StringBuilder logBuilder = new StringBuilder();
        // The prefix used for this description comes from a different decoded call than the
        // callback prefix used elsewhere.
        String prefix = StringDecoder.decodeBytesKeyA(new byte[]{}, -715521371, 1449677928);
        Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
        Method prefixMethod = logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), prefixTypes);
        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = prefix;
        StringBuilder prefixed = (StringBuilder) prefixMethod.invoke(logBuilder, prefixArgs);
        // The Bundle's text form comes from a no-argument method found by a decoded name. Any
        // failure in these steps happens before the try below, so it leaves sendToKaKao and
        // execute reports it as a generic ERROR.
        String argumentText = (String) argument.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0])
                .invoke(argument,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0]);
        Class[] argumentTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        argumentTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
        Method argumentMethod = prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), argumentTypes);
        Object[] argumentArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        argumentArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = argumentText;
        StringBuilder described = (StringBuilder) argumentMethod.invoke(prefixed, argumentArgs);
        String description = (String) described.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744))
                .invoke(described);

        // Only openKakaoTalk and the success callback are guarded here. A failure in either
        // becomes an ERROR callback with a decoded message, while failures in the steps above
        // reach execute's generic handling.
        try {
            // openKakaoTalk reads the message, button text, image and package values from argument
            // and sends through KakaoLink. It returns normally after catching
            // KakaoParameterException or Resources.NotFoundException, so those cases still reach
            // the OK callback below.
            openKakaoTalk(mHostActivity, argument);

            // An OK result without message text; the decoded prefix is joined with plain string
            // concatenation here rather than through the reflective builder steps.
            String successUrl = StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024) + new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);

            mWebView.loadUrl(successUrl);
        } catch (Exception e) {
            // A no-argument method on the exception, found by a decoded name, is invoked before
            // the error is reported; its result is discarded.
            e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -301631856, -1989548045, 36689973)).invoke(e);
            StringBuilder builder = new StringBuilder();
            String errorPrefix = StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024);
            StringBuilder errorPrefixed = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(builder, errorPrefix);
            // ERROR result with a decoded message. sendMsgToKaKao passes the same decoded call
            // when its package lookup fails.
            String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, StringDecoder.decodeBytesKeyB(-90305432, new byte[]{}, 1063623906)).toErrorCallbackString(callbackId);
            StringBuilder completed = (StringBuilder) errorPrefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(errorPrefixed, result);
            String errorUrl = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744)).invoke(completed);
            // Loading the error string is the last step, so the page gets exactly one callback for
            // this request on this path.
            mWebView.loadUrl(errorUrl);
        }
    }


    /**
     * @param argument   접근 코드를 담은 Bundle type object
     * @param callbackId json 형태로 콜백 아이디 전달
     * @Task KAKAO TALK 으로 메시지 전송을 요청하기 위한 함수
     */
    private void sendMsgToKaKao(Bundle argument, String callbackId) throws Exception {
        // The link text is read under a decoded key through a one-String Bundle method found by a
        // decoded name. If that returns null, the lookup on link.getClass() below throws
        // NullPointerException, which execute reports as a generic ERROR.
        String linkKey = StringDecoder.decodeBytesKeyI(-1564322377, new byte[]{}, 296730607, 1078773694, -964311193);
        Class[] getTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        getTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
        Method valueGetter = argument.getClass().getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), getTypes);
        Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        getArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = linkKey;
        String link = (String) valueGetter.invoke(argument, getArgs);
        // url holds a decoded comparison value. The same decoded call also supplies the OK result
        // text below, two of the values passed to openKakaoLink, and the defaults and replacements
        // in sendSMS.
        String url = StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806);
        // These four locals are assigned only inside the try below and go straight into
        // openKakaoLink.
        String appPackage;
        String kakaoTalkLinkURL;
        String returnMarket;
        String returnUrl;

        // The comparison method is looked up on link's class by a decoded name, with one Object
        // parameter, and is invoked with url as its argument.
        String compareName = StringDecoder.decodeBytesKeyA(new byte[]{}, 428495116, 1846818784);
        Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = Object.class;
        Method compareMethod = link.getClass().getMethod(compareName, compareTypes);
        Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = url;

        // A true result rejects the request with a decoded error message and returns early, before
        // the installed check and before openKakaoLink sees the link.
        if ((Boolean) compareMethod.invoke(link, compareArgs)) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            StringBuilder prefixed = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), appendTypes).invoke(builder, prefix);
            // ERROR result whose message comes from a decoded call used nowhere else in this
            // class.
            String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, StringDecoder.decodeBytesKeyL(1467289108, -716308518, -249204220, -2129782182, new byte[]{})).toErrorCallbackString(callbackId);
            StringBuilder completed = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(prefixed, result);
            String errorUrl = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744)).invoke(completed);
            mWebView.loadUrl(errorUrl);
            return;
        }

        // The installed check runs only after the link passes the comparison. isAvailableKaKao
        // queries the package manager for activities that match an intent built from a decoded
        // Uri.
        if (!isAvailableKaKao()) {
            //카카오톡 미설치 예외 처리
            String KAKAO_TALK_NOT_INSTALLED = StringDecoder.decodeBytesKeyC(-1071698480, -525429036, new byte[]{});
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024);
            StringBuilder prefixed = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(builder, prefix);
            String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, KAKAO_TALK_NOT_INSTALLED).toErrorCallbackString(callbackId);
            StringBuilder completed = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(prefixed, result);
            String errorUrl = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744)).invoke(completed);
            mWebView.loadUrl(errorUrl);
            return;
        }

        // Only NameNotFoundException is caught here. Other failures, including those openKakaoLink
        // throws through rethrow, propagate to execute, which logs them and sends a generic ERROR.
        try {
            Context context = mHostActivity.getBaseContext();
            // The host app's own package name. Looking up its PackageInfo below can raise
            // NameNotFoundException, the only case this try handles.
            appPackage = context.getPackageName();

            // kakaoTalkLinkURL and returnMarket both take the same decoded value as url. They are
            // passed by position, so returnMarket fills openKakaoLink's appActionInfo parameter.
            kakaoTalkLinkURL = StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806);
            returnMarket = StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806);

            // versionName of the installed app; flag 0 asks for no extra PackageInfo fields.
            // openKakaoLink appends it after the package name in the text it checks.
            String currentVersion = context.getPackageManager().getPackageInfo(appPackage, 0).versionName;
            // returnUrl is the same decoded name that openKakaoLink resolves as a charset, and
            // openKakaoLink also passes it to Charset.forName and getBytes.
            returnUrl = StringDecoder.decodeBytesKeyI(-1857761492, new byte[]{}, 1153089214, 1144698430, -758611980);

            // openKakaoLink is called on this instance with mHostActivity as the sending activity
            // and the link text as the message.
            openKakaoLink(mHostActivity, kakaoTalkLinkURL, link, appPackage, currentVersion, returnMarket, returnUrl);
            // The OK callback carries the same decoded text as url. It is loaded once
            // openKakaoLink returns, which includes the cases where openKakaoLink caught a
            // KakaoParameterException or UnsupportedEncodingException.
            mWebView.loadUrl(StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806)).toSuccessCallbackString(callbackId));
        } catch (PackageManager.NameNotFoundException e) {
            //전달받은 App Packages 얻기 못했을 때 오류처리
            e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -301631856, -1989548045, 36689973)).invoke(e);
            // Same three-step assembly as the other error paths: decoded prefix, ERROR callback
            // string with a decoded message, then the text read back.
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024);
            StringBuilder prefixed = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(builder, prefix);
            String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, StringDecoder.decodeBytesKeyB(-90305432, new byte[]{}, 1063623906)).toErrorCallbackString(callbackId);
            StringBuilder completed = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(prefixed, result);
            String errorUrl = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744)).invoke(completed);
            mWebView.loadUrl(errorUrl);
        }
    }

    // 메시지를 검증하고 문자셋을 맞춘 뒤 카카오링크로 전송
    public void openKakaoLink(final Activity activity, String kakaoTalkLinkURL, String appMessage, String appPackageName, String appVer, String appActionInfo, String returnURL) {
        // All checked exceptions from the reflective steps leave through rethrow. The inner try
        // handles only KakaoParameterException, which is logged, and UnsupportedEncodingException.
        try {
            // originMessage keeps the unconverted text so it can be sent unchanged when the
            // charset comparison below is false.
            final String originMessage = appMessage;
            String charsetName = StringDecoder.decodeBytesKeyI(-1857761492, new byte[]{}, 1153089214, 1144698430, -758611980);
            // The charset comes from a static one-String factory on a class loaded by a decoded
            // name. invoke receives null as its target, which only works for a static method. The
            // charset name is the same decoded call that sendMsgToKaKao passes as returnURL.
            Class charsetClass = Class.forName(StringDecoder.decodeBytesKeyG(834718204, 1918044048, -625956634, new byte[]{}));
            String factoryName = StringDecoder.decodeBytesKeyB(663429330, new byte[]{}, 767818247);
            Class[] factoryTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            factoryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            Method factoryMethod = charsetClass.getMethod(factoryName, factoryTypes);
            Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            factoryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = charsetName;
            final Charset charset = (Charset) factoryMethod.invoke(null, factoryArgs);
            // encodingString is the result of a no-argument charset method found by a decoded
            // name, and it is used as the charset name when the message bytes are rebuilt below.
            final String encodingString = (String) charset.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1608888024, 343627546, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0])
                    .invoke(charset,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0]);

            /* 메시지 formatting */
            StringBuilder urlBuilder = new StringBuilder();
            // Every append-style step below uses a one-String StringBuilder method looked up by
            // the same decoded name, and the single-slot array layout described in execute.
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = urlBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = appMessage;
            // Message, package name, version and return value are added in that order, each
            // through the same reflective one-String call.
            StringBuilder withMessage = (StringBuilder) appendMethod.invoke(urlBuilder, appendArgs);
            StringBuilder withPackage = (StringBuilder) withMessage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(withMessage, appPackageName);
            StringBuilder withVersion = (StringBuilder) withPackage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(withPackage, appVer);
            StringBuilder withReturn = (StringBuilder) withVersion.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(withVersion, returnURL);

            // The joined text is used only for the check below; it is never sent.
            String url = (String) withReturn.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744)).invoke(withReturn);

            /* 인자값 검증 */
            if (StringFormatUtils.isBlankOrUnmatched(url)) {
                // When StringFormatUtils rejects the joined text, IllegalArgumentException reaches
                // the outer catch and is rethrown. sendMsgToKaKao then skips its OK callback, and
                // execute logs the failure and sends a generic ERROR.
                throw new IllegalArgumentException();
            }

            /* 전달 파라미터 encoding */
            try {
                // 문자셋대로 치환된 스트링을 보내줌.
                String message = charset.equals(Charset.forName(returnURL)) ? new String(appMessage.getBytes(returnURL), encodingString) : originMessage;
                // message was chosen just above. When charset equals the one named by returnURL,
                // the message bytes in returnURL's encoding are decoded with encodingString;
                // otherwise originMessage is sent. An unknown returnURL name makes Charset.forName
                // throw before KakaoLink is obtained for mHostActivity.
                final KakaoLink kakaoLink = KakaoLink.getKakaoLink(mHostActivity);
                final KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();
                // Only a text part is added, so this path never sends an image or an app button,
                // unlike openKakaoTalk.
                kakaoTalkLinkMessageBuilder.addText(message);
                // The message is built and sent through the activity argument, while the KakaoLink
                // instance was obtained for mHostActivity.
                kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder.build(), activity);
            } catch (KakaoParameterException e) {
                // Builder parameter problems are logged with a decoded message and swallowed, so
                // the caller carries on and loads its OK callback.
                LogHelper.logError(TAG, StringDecoder.decodeBytesKeyG(-2098431161, 666197438, 596521508, new byte[]{}), e);
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is handled by invoking a no-argument method on the
                // exception, found by a decoded name, and is otherwise dropped.
                e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -301631856, -1989548045, 36689973)).invoke(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    /**
     * @param activity current activity
     * @param argument KAKAO TALK 를 전송을 위해 필요한 정보
     * @throws Exception unknown try catch error
     * @Task KAKAO TALK 를 전송을 위해 필요한 정보를 전달받고 전송 요청
     */
    public void openKakaoTalk(final Activity activity, Bundle argument) throws Exception {
        // Message and button text are read under decoded keys through a one-String Bundle method
        // found by a decoded name. The steps below allow null for either value.
        String messageKey = StringDecoder.decodeBytesKeyF(-1402568174, -89915401, new byte[]{}, 1779566153);
        Class[] messageTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        messageTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
        Method messageGetter = argument.getClass().getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), messageTypes);
        Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        messageArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = messageKey;
        String appMessage = (String) messageGetter.invoke(argument, messageArgs);

        String actionInfoKey = StringDecoder.decodeBytesKeyF(290262609, 1894603018, new byte[]{}, 1648271254);
        Class[] actionInfoTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        actionInfoTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
        Method actionInfoGetter = argument.getClass().getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), actionInfoTypes);
        Object[] actionInfoArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        actionInfoArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = actionInfoKey;
        String appActionInfo = (String) actionInfoGetter.invoke(argument, actionInfoArgs);
        // imageJson stays null unless the Bundle reports the image key as present, and a null
        // value skips the whole image block.
        JSONObject imageJson = null;

        String imageKey = StringDecoder.decodeBytesKeyK(-1333237803, 1838706689, 362480688, new byte[]{}, -1610588086);
        Class[] containsTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        containsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
        // Presence is tested through a one-String Bundle method found by a decoded name. A stored
        // string that is not valid JSON makes the JSONObject constructor throw, and sendToKaKao
        // turns that into an ERROR callback.
        if ((Boolean) argument.getClass().getMethod(StringDecoder.decodeBytesKeyB(-619435922, new byte[]{}, -1764355301), containsTypes).invoke(argument, imageKey)) {
            String imageJsonString = (String) argument.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class)
                    .invoke(argument, StringDecoder.decodeBytesKeyK(-1333237803, 1838706689, 362480688, new byte[]{}, -1610588086));
            imageJson = new JSONObject(imageJsonString);
        }

        // appPackageName is read under the same decoded key that execute used to pull the raw
        // argument string out of the request JSON.
        String appPackageName = (String) argument.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class)
                .invoke(argument, StringDecoder.decodeBytesKeyI(-656836627, new byte[]{}, -564012588, -1117754883, 1717078526));

        /* 전달 파라미터 encoding */
        try {
            // The message is rebuilt only when it is non-null, does not equal a decoded value
            // after lowercasing, is non-empty, and KakaoLinkCharset equals the charset from the
            // same decoded name. Its bytes in that encoding are then read back as
            // KakaoLinkEncoding. The null test comes first, so toLowerCase is never called on
            // null.
            if (null != appMessage && !StringDecoder.decodeBytesKeyB(-1171541186, new byte[]{}, -478563156).equals(appMessage.toLowerCase()) && appMessage.length() > 0 && KakaoLinkCharset.equals(Charset.forName(StringDecoder.decodeBytesKeyI(-1857761492, new byte[]{}, 1153089214, 1144698430, -758611980)))) {
                appMessage = new String(appMessage.getBytes(StringDecoder.decodeBytesKeyI(-1857761492, new byte[]{}, 1153089214, 1144698430, -758611980)), KakaoLinkEncoding);
            }
            // The button text follows the same rule. Each field is tested on its own, so one can
            // be rebuilt while the other is left as it is.
            if (null != appActionInfo && !StringDecoder.decodeBytesKeyB(-1171541186, new byte[]{}, -478563156).equals(appActionInfo.toLowerCase()) && appActionInfo.length() > 0 && KakaoLinkCharset.equals(Charset.forName(StringDecoder.decodeBytesKeyI(-1857761492, new byte[]{}, 1153089214, 1144698430, -758611980)))) {
                appActionInfo = new String(appActionInfo.getBytes(StringDecoder.decodeBytesKeyI(-1857761492, new byte[]{}, 1153089214, 1144698430, -758611980)), KakaoLinkEncoding);
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure invokes a no-argument method on the exception found by a decoded
            // name, then processing continues with the values as they stand.
            e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -301631856, -1989548045, 36689973)).invoke(e);
        }

        try {
            // uri starts from a decoded base. A non-null package name that differs from the
            // decoded comparison value is appended after a decoded separator, and uri is the
            // execute parameter of both button action infos.
            String uri = StringDecoder.decodeBytesKeyE(1187242133, new byte[]{}, -1639104543, 1961774833);
            if (appPackageName != null && !StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806).equals(appPackageName))
                uri = uri + StringDecoder.decodeBytesKeyA(new byte[]{}, 132225347, -239644752) + appPackageName;
            // The KakaoLink instance and its builder are created for the activity argument;
            // everything added below goes into this one builder.
            KakaoLink kakaoLink = KakaoLink.getKakaoLink(activity);
            KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();

            // Text is added under the same null, empty and lowercase checks used before
            // conversion, without the charset test, so an empty message or one matching the
            // decoded value produces no text part.
            if (appMessage != null && appMessage.length() > 0 && !StringDecoder.decodeBytesKeyB(-1171541186, new byte[]{}, -478563156).equals(appMessage.toLowerCase())) {
                kakaoTalkLinkMessageBuilder.addText(appMessage);
            }

            // The image block depends only on the JSON; src, width and height are each read
            // separately so that one bad field does not discard the others.
            if (imageJson != null) {
                String src;
                try {
                    // A missing source key leaves src null, which prevents addImage below.
                    src = imageJson.getString(StringDecoder.decodeBytesKeyC(1213591075, 123386540, new byte[]{}));
                } catch (JSONException e) {
                    src = null;
                }

                int width;
                int height;
                try {
                    // Width and height fall back to 80 when the key is missing or not an int, and
                    // any value below 80 is then raised to 80: width 40 becomes 80, width 120
                    // stays 120, and height -5 becomes 80.
                    width = imageJson.getInt(StringDecoder.decodeBytesKeyI(-138760122, new byte[]{}, -1451882520, -1203004243, 2101663633));
                } catch (JSONException e) {
                    width = 80;
                }

                try {
                    height = imageJson.getInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1883409197, 539712671, -213193674));
                } catch (JSONException e) {
                    height = 80;
                }
                // The minimum applies after the fallback, so every size passed to addImage is at
                // least 80.
                if (width < 80){
                    width = 80;
                }
                if (height < 80){
                    height = 80;
                }
                // The image is added only when src is non-null and differs from the decoded
                // comparison value, using the adjusted size.
                if (src != null && !StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806).equals(src)) {
                    kakaoTalkLinkMessageBuilder.addImage(src, width, height);
                }
            }

            // The button follows the message's checks applied to appActionInfo. Its Android action
            // info executes uri with a decoded market parameter, and its iOS action info executes
            // the same uri with no market parameter.
            if (appActionInfo != null && appActionInfo.length() > 0 && !StringDecoder.decodeBytesKeyB(-1171541186, new byte[]{}, -478563156).equals(appActionInfo.toLowerCase())) {
                kakaoTalkLinkMessageBuilder.addAppButton(appActionInfo,
                        new AppActionBuilder()
                                .addActionInfo(AppActionInfoBuilder
                                        .createAndroidActionInfoBuilder()
                                        .setExecuteParam(uri)
                                        .setMarketParam(
                                                StringDecoder.decodeBytesKeyE(-747134381, new byte[]{}, -676217648, -884293380))
                                        .build())
                                .addActionInfo(AppActionInfoBuilder
                                        .createiOSActionInfoBuilder()
                                        .setExecuteParam(uri)
                                        .build())
                                .build());
            }
            // sendMessage runs even when no part was added. KakaoParameterException from build or
            // send is printed and swallowed, so sendToKaKao still loads its OK callback.
            kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder.build(), activity);
        } catch (Resources.NotFoundException e) {
            // A missing resource is handled by invoking a no-argument method on the exception
            // found by a decoded name, and the method then returns normally.
            e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -301631856, -1989548045, 36689973)).invoke(e);
        } catch (KakaoParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return whether installed kakaoTalk (true is installed)
     * @Task 해당 Device 기기에 KAKAO TALK 가 설치 되었는지 확인용
     */
    private boolean isAvailableKaKao() {
        // Returns true only when at least one activity resolves the intent built below. Any
        // failure, including a reflection error, is rethrown rather than treated as not installed,
        // and sendMsgToKaKao then lets it reach execute.
        Context context = mHostActivity.getBaseContext();
        boolean returnValue = false;
        try {
            // The class-level decoded base string is the data of the probe intent.
            String url = KakaoLinkURLBaseString;
            // 인텐트를 통해 가용성 여부 판단
            // 암시적 인텐트를 활용함
            Class uriClass = Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, -576629233, -1647037758, 1434231257, -1782692106));
            // A static one-String factory on a class loaded by a decoded name parses the string
            // into a Uri. invoke gets null as its target, which only works because the method is
            // static.
            String methodName = StringDecoder.decodeBytesKeyL(2020375038, 1989191714, -1254781060, -221709049, new byte[]{});
            Class[] parseTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            parseTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            Method parseMethod = uriClass.getMethod(methodName, parseTypes);
            Object[] parseArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            parseArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = url;
            // The parsed Uri is cast to android.net.Uri; a factory returning another type would
            // fail the cast here.
            Uri link = (Uri) parseMethod.invoke(null, parseArgs);
            // The intent action is a decoded string, the same decoded call that requestSendEmail
            // starts its intent with.
            Intent intent = new Intent(StringDecoder.decodeBytesKeyA(new byte[]{}, -1260989814, -1248223174), link);

            // The PackageManager comes from a no-argument Context method found by a decoded name.
            // The array lengths use the same comparison that must give slot index 0 in the
            // one-element arrays, and then these arrays are empty and match a no-argument method.
            Method packageManagerMethod = context.getClass().getMethod(StringDecoder.decodeBytesKeyC(618236240, 431696417, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0]);
            PackageManager packageManager = (PackageManager) packageManagerMethod.invoke(context, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0]);

            // The flag is PackageManager.MATCH_DEFAULT_ONLY when a parsed decoded integer is at
            // most MATCH_DEFAULT_ONLY + 1, and MATCH_DEFAULT_ONLY + 1 otherwise.
            int flag = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -745735483, -138727042)) <= PackageManager.MATCH_DEFAULT_ONLY + 1 ? PackageManager.MATCH_DEFAULT_ONLY : PackageManager.MATCH_DEFAULT_ONLY + 1;
            String queryName = StringDecoder.decodeBytesKeyF(-1445044866, -1997705630, new byte[]{}, -1810205765);
            // The signature array gets 2 or 3 slots from another parsed decoded integer, and the
            // two index expressions place Intent and int. The lookup can match the two-argument
            // query only when the array has exactly 2 slots, with Intent first.
            Class[] queryTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-2119793759, new byte[]{}, -939252465)) <= 3 ? 2 : 3];
            queryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = Intent.class;
            queryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0] = int.class;
            Method queryIntentActivitiesMethod = packageManager.getClass().getMethod(queryName, queryTypes);
            // The query runs with the intent and the chosen flag, and its result is treated as a
            // raw List.
            List qArray = (List) queryIntentActivitiesMethod.invoke(packageManager, intent, flag);
            // A null result counts as no matching activity.
            if (qArray == null) {
                returnValue = false;
            } else {// 만일 쿼리결과가 0, 즉 가용한 인텐트가 하나도 없다면
                // Otherwise the list size, read through a no-argument method found by a decoded
                // name, must be above 0 for true: size 1 gives true, size 0 gives false.
                Method sizeMethod = qArray.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1508129728, -928002144, new byte[]{}, -161643800, 204480823));
                returnValue = (Integer) sizeMethod.invoke(qArray) > 0 ? true : false;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        // The result is read only after the try completes normally; every failure has already been
        // rethrown.
        return returnValue;
    }

    /**
     * @param callbackId json 형태로 콜백 아이디 전달
     * @Task 해당 Device 기기에 EMAIL 보내기 요청
     */
    private void requestSendEmail(Bundle argument, final String callbackId) throws JSONException {
        // Every exception, checked or not, leaves through rethrow, so execute logs it and sends a
        // generic ERROR. JSONException is the only declared type.
        try {
            String anchor;

            // Address and subject are read under decoded keys through the same one-String Bundle
            // method the other senders use. The subject key is the same decoded call sendSMS uses
            // for its phone number key.
            String eMailKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 1263794668, -895094871, 1061571130);
            Class[] eMailTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            eMailTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            Method eMailGetter = argument.getClass().getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), eMailTypes);
            Object[] eMailArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            eMailArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = eMailKey;
            String eMail = (String) eMailGetter.invoke(argument, eMailArgs);

            String subjectKey = StringDecoder.decodeBytesKeyC(-1446105044, 18652299, new byte[]{});
            Class[] subjectTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            subjectTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            Method subjectGetter = argument.getClass().getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), subjectTypes);
            Object[] subjectArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            subjectArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = subjectKey;
            String subject = (String) subjectGetter.invoke(argument, subjectArgs);

            // The intent starts with the same decoded action string that isAvailableKaKao uses for
            // its probe intent.
            Intent intent = new Intent(StringDecoder.decodeBytesKeyA(new byte[]{}, -1260989814, -1248223174));

            // The address is stored as a String extra under a decoded name through a two-String
            // Intent method found by a decoded name. The signature array gets 2 or 1 slots from a
            // parsed decoded integer, and slot 1 is written directly, so a size of 1 throws an
            // index error here.
            String action = StringDecoder.decodeBytesKeyD(new byte[]{}, -673298353, 53344781, 213920519);
            String extraMethodName = StringDecoder.decodeBytesKeyB(-1047136227, new byte[]{}, 608602892);
            Class[] extraTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-2119793759, new byte[]{}, -939252465)) > 1 ? 2 : 1];
            extraTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            extraTypes[1] = String.class;
            Intent chained = (Intent) intent.getClass().getMethod(extraMethodName, extraTypes).invoke(intent, action, eMail);

            String extra = StringDecoder.decodeBytesKeyE(-984348075, new byte[]{}, -412459304, -384785364);
            // The subject is stored the same way under another decoded extra name, again on intent
            // itself.
            chained = (Intent) intent.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1047136227, new byte[]{}, 608602892), String.class, String.class).invoke(intent, extra, subject);

            extra = StringDecoder.decodeBytesKeyA(new byte[]{}, -1763929860, 1057208974);
            // A one-String Intent method found by a decoded name is called with a third decoded
            // value before the intent is wrapped.
            chained = (Intent) intent.getClass().getMethod(StringDecoder.decodeBytesKeyG(-821317927, 1658201243, -931608997, new byte[]{}), String.class).invoke(intent, extra);

            // Decoded title text shown with the wrapped intent.
            String title = StringDecoder.decodeBytesKeyC(2112800868, 439407135, new byte[]{});

            // A static method taking an Intent and a CharSequence, on a class loaded by a decoded
            // name, wraps intent with the title. Its result replaces intent and is the intent that
            // gets started.
            Class intentClass = Class.forName(StringDecoder.decodeBytesKeyE(1256457807, new byte[]{}, 457835701, -273918328));
            Method createChooserMethod = intentClass.getMethod(StringDecoder.decodeBytesKeyB(-907397611, new byte[]{}, 1201764813), Intent.class, CharSequence.class);
            intent = (Intent) createChooserMethod.invoke(null, intent, title);

            // startActivity runs before the OK result is built, so a failure to start goes through
            // rethrow and no OK callback is sent.
            mHostActivity.startActivity(intent);

            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024);
            StringBuilder prefixed = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(builder, prefix);
            // The OK result carries the same decoded text as sendMsgToKaKao's OK result. It is
            // loaded as soon as the activity starts, without waiting for any later outcome.
            String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806)).toSuccessCallbackString(callbackId);
            StringBuilder completed = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(prefixed, result);
            anchor = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744)).invoke(completed);

            // One callback per successful request; the page learns nothing further about what the
            // user does in the started activity.
            mWebView.loadUrl(anchor);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * @param argument   전송 정보를 담은 Bundle type object
     * @param callbackId json 형태로 콜백 아이디 전달
     * @Task KakaoLinkService 를 통해 전송 요청
     */
    public void sendToKakaoV2(Bundle argument, final String callbackId) throws Exception {
        // The template id is read under a decoded key and passed to the send call as it is, null
        // included.
        String templateKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 1766252272, -1639769810, -815152985);
        Class[] templateTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        templateTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
        Method templateGetter = argument.getClass().getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), templateTypes);
        Object[] templateArgsArray = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        templateArgsArray[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = templateKey;
        String templateId = (String) templateGetter.invoke(argument, templateArgsArray);
        StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806);
        StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806);
        StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806);
        StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806);
        StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806);
        StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806);

        // templateArgs collects the values sent with the template. Entries are added only for
        // values that StringFormatUtils.isBlankOrUnmatched rejects as false.
        Map<String, String> templateArgs = new HashMap<String, String>();

        String imageKey = StringDecoder.decodeBytesKeyK(-1333237803, 1838706689, 362480688, new byte[]{}, -1610588086);
        Class[] containsTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        containsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
        Method containsMethod = argument.getClass().getMethod(StringDecoder.decodeBytesKeyB(-619435922, new byte[]{}, -1764355301), containsTypes);
        Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
        containsArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = imageKey;
        // The image entry is a JSON string. Its source field, read under the same decoded key that
        // openKakaoTalk reads src from, must pass the check before width and height are
        // considered.
        if ((Boolean) containsMethod.invoke(argument, containsArgs)) {
            String jsonKey = StringDecoder.decodeBytesKeyK(-1333237803, 1838706689, 362480688, new byte[]{}, -1610588086);
            Class[] jsonTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            jsonTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            String jsonString = (String) argument.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), jsonTypes).invoke(argument, jsonKey);
            // A malformed JSON string throws JSONException out of this method, and execute turns
            // that into a generic ERROR callback.
            JSONObject linkObject = new JSONObject(jsonString);
            // JSON fields are read through a one-String method found by the same decoded name used
            // for the Bundle reads, and the result is cast to String.
            String templateLinkId = (String) linkObject.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class)
                    .invoke(linkObject, StringDecoder.decodeBytesKeyC(1213591075, 123386540, new byte[]{}));

            if (!StringFormatUtils.isBlankOrUnmatched(templateLinkId)) {
                // A two-Object Map method found by a decoded name stores the source under its
                // decoded key; the same reflective call stores every later entry.
                templateArgs.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1102320921, 123754122, -334474077), Object.class, Object.class)
                        .invoke(templateArgs, StringDecoder.decodeBytesKeyC(1213591075, 123386540, new byte[]{}), templateLinkId);
                // Width and height use the same keys as openKakaoTalk's image block but stay
                // strings here, with no 80 minimum. Each is stored only if it passes the check,
                // and neither is read when the source fails.
                String val1 = (String) linkObject.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class)
                        .invoke(linkObject, StringDecoder.decodeBytesKeyI(-138760122, new byte[]{}, -1451882520, -1203004243, 2101663633));
                String val2 = (String) linkObject.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class)
                        .invoke(linkObject, StringDecoder.decodeBytesKeyD(new byte[]{}, 1883409197, 539712671, -213193674));

                if (!StringFormatUtils.isBlankOrUnmatched(val1)) {
                    templateArgs.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1102320921, 123754122, -334474077), Object.class, Object.class)
                            .invoke(templateArgs, StringDecoder.decodeBytesKeyI(-138760122, new byte[]{}, -1451882520, -1203004243, 2101663633), val1);
                }

                if (!StringFormatUtils.isBlankOrUnmatched(val2)) {
                    templateArgs.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1102320921, 123754122, -334474077), Object.class, Object.class)
                            .invoke(templateArgs, StringDecoder.decodeBytesKeyD(new byte[]{}, 1883409197, 539712671, -213193674), val2);
                }
            }
        }

        // When the button text is present and passes the check, three entries are added: the text
        // under one decoded key, and the value read under execute's argument key stored under two
        // further decoded keys.
        String actionInfoKey = StringDecoder.decodeBytesKeyF(290262609, 1894603018, new byte[]{}, 1648271254);
        if ((Boolean) argument.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-619435922, new byte[]{}, -1764355301), String.class).invoke(argument, actionInfoKey)) {
            String val = (String) argument.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class)
                    .invoke(argument, StringDecoder.decodeBytesKeyF(290262609, 1894603018, new byte[]{}, 1648271254));

            if (!StringFormatUtils.isBlankOrUnmatched(val)) {
                String param = (String) argument.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class)
                        .invoke(argument, StringDecoder.decodeBytesKeyI(-656836627, new byte[]{}, -564012588, -1117754883, 1717078526));
                templateArgs.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1102320921, 123754122, -334474077), Object.class, Object.class)
                        .invoke(templateArgs, StringDecoder.decodeBytesKeyB(60204900, new byte[]{}, -66791235), val);
                templateArgs.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1102320921, 123754122, -334474077), Object.class, Object.class)
                        .invoke(templateArgs, StringDecoder.decodeBytesKeyE(-545072031, new byte[]{}, 896611556, 915644558), param);
                templateArgs.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1102320921, 123754122, -334474077), Object.class, Object.class)
                        .invoke(templateArgs, StringDecoder.decodeBytesKeyF(837284828, 2004053838, new byte[]{}, 395339609), param);
            }
        }

        // The message is checked, read again, and stored under its own Bundle key, so the template
        // map and the Bundle use the same key for it.
        String messageKey = StringDecoder.decodeBytesKeyF(-1402568174, -89915401, new byte[]{}, 1779566153);
        if ((Boolean) argument.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-619435922, new byte[]{}, -1764355301), String.class).invoke(argument, messageKey)) {
            if (!StringFormatUtils.isBlankOrUnmatched((String) argument.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class)
                    .invoke(argument, StringDecoder.decodeBytesKeyF(-1402568174, -89915401, new byte[]{}, 1779566153)))) {
                String key = StringDecoder.decodeBytesKeyF(-1402568174, -89915401, new byte[]{}, 1779566153);
                String val = (String) argument.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class)
                        .invoke(argument, StringDecoder.decodeBytesKeyF(-1402568174, -89915401, new byte[]{}, 1779566153));
                templateArgs.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1102320921, 123754122, -334474077), Object.class, Object.class)
                        .invoke(templateArgs, key, val);
            }
        }


        // The service instance comes from a static no-argument method on a class loaded by a
        // decoded name and is cast to KakaoLinkService.
        Class sendLinkKakaoClass = Class.forName(StringDecoder.decodeBytesKeyI(1931654552, new byte[]{}, 658419995, 317122901, 762957274));
        Method instanceKakaoClass = sendLinkKakaoClass.getMethod(StringDecoder.decodeBytesKeyK(-1676408010, -1793817587, 828415019, new byte[]{}, 1641551070));
        KakaoLinkService kakaoLink = (KakaoLinkService) instanceKakaoClass.invoke(null);
        // The host activity serves as the Context for the send.
        Context executorContext = mHostActivity;

        // onSuccess is empty, so a successful send loads no callback; only a not-installed failure
        // produces one.
        ResponseCallback<KakaoLinkResponse> responseCallback = new ResponseCallback<KakaoLinkResponse>() {
            @Override
            public void onSuccess(final KakaoLinkResponse result) {
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                try {
                    try {
                        errorResult.getException().printStackTrace();
                        // The exception must be a KakaoException before its error type is read;
                        // other exception types pass through with no callback.
                        Exception e = errorResult.getException();
                        if (e != null && e instanceof KakaoException) {
                            KakaoException.ErrorType errorType = ((KakaoException) e).getErrorType();

                            // Only KAKAOTALK_NOT_INSTALLED produces an ERROR callback. Other Kakao
                            // error types are dropped, after the stack trace print above.
                            if (errorType == KakaoException.ErrorType.KAKAOTALK_NOT_INSTALLED) {
                                // The alert text is one of two string resources, chosen by whether
                                // a parsed decoded integer exceeds a fixed constant, and it is
                                // resolved through the host activity.
                                int alertString = Integer.parseInt(StringDecoder.decodeBytesKeyL(257152346, 1600576918, -879795161, -1662973496, new byte[]{})) > 2131755460 ? R.string.kakao_app_down : R.string.join_msg;
                                String error = mHostActivity.getString(alertString);

                                // The prefix here comes from a different decoded call than the
                                // callback prefix the other senders use, and the StringBuilder is
                                // used directly rather than through reflection.
                                mWebView.loadUrl(new StringBuilder().append(StringDecoder.decodeBytesKeyF(-475707845, -1547044653, new byte[]{}, 1002385488)).append(new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, error).toErrorCallbackString(callbackId)).toString());

                            }
                        }

                    } catch (Exception ex) {
                        // Failures inside the failure handler are handled by invoking a method on
                        // the exception found by a decoded name. Its arrays are sized from yet
                        // another parsed decoded integer.
                        ex.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyC(1145956460, -825543966, new byte[]{}),
                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1248677, -1444381666, 1899843409)) > 1 ? 1 : 0])
                                .invoke(ex,
                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1248677, -1444381666, 1899843409)) > 1 ? 1 : 0]);
                    }
                } catch (Throwable t) {
                    // Reflection failures inside the handler are rethrown on whatever thread the
                    // SDK delivers onFailure on.
                    throw rethrow(t);
                }
            }
        };
        // The send method is found by a decoded name with a Context, String, Map and
        // ResponseCallback signature. It is invoked with the host activity, template id, collected
        // arguments and callback, and its return value is ignored.
        Method sendLinkMethod = kakaoLink.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1481821846, 642829236, new byte[]{}, 63075115, -979296223), new Class[]{Context.class, String.class, Map.class, ResponseCallback.class});
        sendLinkMethod.invoke(kakaoLink, executorContext, templateId, templateArgs, responseCallback);
    }

    /**
     * @param argument   접근 코드를 담은 Bundle type object
     * @param callbackId json 형태로 콜백 아이디 전달
     * @Task SMS 전송을 위해 필요한 정보를 전달 받고 전송요청
     */
    public void sendSMS(Bundle argument, String callbackId) throws Exception {
        String anchor;
        // A null Bundle yields an ERROR result with a decoded message and returns before any field
        // is read.
        if (argument == null) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024);
            Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            Method prefixMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), prefixTypes);
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = prefix;
            StringBuilder prefixed = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
            // The ERROR result is formatted through toSuccessCallbackString for callbackId, with a
            // decoded message used nowhere else in this class.
            String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, StringDecoder.decodeBytesKeyJ(-2044271484, -240943253, new byte[]{}, 1841853580, 1374253701)).toSuccessCallbackString(callbackId);
            Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = String.class;
            Method resultMethod = prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), resultTypes);
            Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1982143994, 303305699, 51106607, 1274475562, new byte[]{})) > 0 ? 1 : 0];
            resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0] = result;
            StringBuilder completed = (StringBuilder) resultMethod.invoke(prefixed, resultArgs);
            anchor = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0])
                    .invoke(completed,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1 ? 1 : 0]);

            mWebView.loadUrl(anchor);
            return;
        }

        // Number and message are read through a two-String Bundle method found by a decoded name,
        // with the decoded comparison value as the second argument.
        String phoneNumber = (String) argument.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class, String.class)
                .invoke(argument, StringDecoder.decodeBytesKeyC(-1446105044, 18652299, new byte[]{}), StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806));
        String message = (String) argument.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(1542338051, -555760985, -1499829046, -625214983, new byte[]{}), String.class, String.class)
                .invoke(argument, StringDecoder.decodeBytesKeyK(-2004190705, -960064930, -2014218377, new byte[]{}, 1900251279), StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806));

        // 메시지에서 지정된 문자열들을 제거한 뒤 전송
        String cleaned = (String) message.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-758520877, -400123739, new byte[]{}, 502819283, -783185249), String.class, String.class)
                .invoke(message, StringDecoder.decodeBytesKeyI(1637034224, new byte[]{}, 465578268, -1799425071, -1054599731), StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806));
        // Three decoded patterns are replaced, one after another, with the decoded comparison
        // value through a two-String String method found by a decoded name. The third replacement
        // is done inside the sendSms argument, so later patterns see the output of earlier ones.
        cleaned = (String) cleaned.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-758520877, -400123739, new byte[]{}, 502819283, -783185249), String.class, String.class)
                .invoke(cleaned, StringDecoder.decodeBytesKeyI(1294416076, new byte[]{}, -956165069, -1153968661, 2131637176), StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806));
        // IntentUtils.sendSms gets the host activity, the number as read, and the fully cleaned
        // text. The OK callback follows only if it returns without throwing.
        IntentUtils.sendSms(mHostActivity, phoneNumber,
                (String) cleaned.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-758520877, -400123739, new byte[]{}, 502819283, -783185249), String.class, String.class)
                        .invoke(cleaned, StringDecoder.decodeBytesKeyC(1278260892, 2008839426, new byte[]{}), StringDecoder.decodeBytesKeyH(new byte[0], 1903508869, -1071396610, 1313345665, -243976806)));

        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyI(1834858758, new byte[]{}, 1471115512, 1519568193, 778846024);
        StringBuilder prefixed = (StringBuilder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(builder, prefix);
        // OK result without message text, loaded right after sendSms returns.
        String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
        StringBuilder completed = (StringBuilder) prefixed.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(1879959141, -294019870, new byte[]{}, 854389232), String.class).invoke(prefixed, result);
        anchor = (String) completed.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(-108212277, new byte[]{}, 2032140266, -190491744)).invoke(completed);

        mWebView.loadUrl(anchor);
    }

    @Override
    public boolean isRemainHashMap() {
        // The result compares a parsed decoded integer with 1, the same comparison used as the
        // slot index in this class's one-element arrays. Those writes only succeed when it gives
        // index 0, and then this method returns false.
        return Integer.parseInt(StringDecoder.decodeBytesKeyK(-937515829, -1822456982, 433264657, new byte[]{}, 55010165)) > 1;
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던짐
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable is thrown
        // as it is. Callers write throw rethrow(t) only so the compiler sees the branch end.
        throw (T) thrown;
    }
}
