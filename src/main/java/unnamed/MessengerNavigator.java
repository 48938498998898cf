/*
 * Turns each in-app destination into a page request for a CommonActivity. Every openX method
 * builds an address or body, mostly from pieces and format strings returned by const_.S1 joined
 * with caller values, and passes it to activity.updatePage or updatePageWithLoading together with
 * a fresh Bundle. Each isXResult method takes the Bundle that comes back, reads one string from it
 * with an empty default, and compares it against an expected value, so callers can tell which
 * request a result belongs to. A few helpers sit outside that pattern: they deduplicate contacts,
 * store contact JSON with a sync time, show a server error dialog and launch the chatbot screen
 * from a notification bundle. Shared state lives in singletons such as ChannelDatabase,
 * MessengerPrefs, FriendListManager, SboxManager and EmojiManager, not in this class.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.stealien.const_;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MessengerNavigator {
    /**
     * Log tag for the tagged DebugLog calls in openNoticePage, saveContacts and uploadFiles.
     */
    private static final String TAG = "bbr";

    /**
     * Appends to the base from const_.S1(332) a format filled, in order, with the support talk id,
     * the URL-encoded result of DeviceInfo.getDecodedSettingsValue, const_.S1(333) and the chat
     * room name as given. Unlike openChatRoomEncoded, the name is not encoded, so spaces or '&' in
     * it go into the address unchanged.
     */
    public static void openChatRoom(CommonActivity activity, String supportTalkId, String chatRoomName) {
        String url = const_.S1(332);
        url += String.format(const_.S1(334), supportTalkId, URLEncoder.encode(DeviceInfo.getDecodedSettingsValue(activity)), const_.S1(333), chatRoomName);

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(335), url, savedState);
    }

    /**
     * Reads the string under the const_.S1(336) key, getting "" when the key is absent or mapped
     * to null, and compares it with TextUtils.equals, which accepts nulls without throwing. Every
     * isXResult method below has this same shape with its own key and expected value.
     */
    public static boolean isChatRoomResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(336), "");
        return TextUtils.equals(const_.S1(337), cmd);
    }

    /**
     * Same address layout as openChatRoom, except chatRoomName also goes through URLEncoder. The
     * one-argument encode uses the platform default charset and throws NullPointerException on a
     * null name.
     */
    public static void openChatRoomEncoded(CommonActivity activity, String supportTalkId, String chatRoomName) {
        String url = const_.S1(338);
        url += String.format(const_.S1(340), supportTalkId, URLEncoder.encode(DeviceInfo.getDecodedSettingsValue(activity)), const_.S1(339), URLEncoder.encode(chatRoomName));

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(341), url, savedState);
    }

    public static boolean isChatRoomEncodedResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(342), "");
        return TextUtils.equals(const_.S1(343), cmd);
    }

    public static final String PROFILE_PAGE = "proflie";
    public static final String PAGE_CODE_C049549 = "C049549";
    public static final String PAGE_CODE_C049944 = "C049944";
    public static final String PAGE_CODE_C056742 = "C056742";
    public static final String PAGE_CODE_C062299 = "C062299";
    public static final String PAGE_CODE_C056533 = "C056533";
    public static final String PAGE_CODE_C065527 = "C065527";
    public static final String PAGE_CODE_C065520 = "C065520";
    public static final String PAGE_CODE_C049430 = "C049430";
    public static final String PAGE_CODE_C055076 = "C055076";
    public static final String PAGE_CODE_C056767 = "C056767";
    public static final String PAGE_CODE_C055272 = "C055272";
    public static final String PAGE_CODE_C054626 = "C054626";
    public static final String PAGE_CODE_C049434 = "C049434";
    public static final String PAGE_CODE_C049352 = "C049352";

    /**
     * Query keys that already end in '=', so a value can be concatenated straight after them.
     */
    public static final String PARAM_LOGIN_ID = "loginID=";
    public static final String PARAM_MOD_DT = "modDt=";
    public static final String PARAM_ENTP_ID = "entpID=";
    public static final String PARAM_CNFG_ID = "cnfgID=";
    public static final String PARAM_DIV_CD = "divCd=";
    public static final String PARAM_NAME = "name=";
    public static final String PARAM_STR_KEYWORD = "strKeyword=";

    /**
     * Fills the format from const_.S1(344) with the current user's talk id from FriendListManager,
     * then the target talkId, then pageCode. This order must match the format's specifiers, and
     * none of the three values is URL-encoded.
     */
    public static final void openUserPage(CommonActivity activity, String talkId, String pageCode) {
        String url = const_.S1(344);
        url = String.format(url, FriendListManager.getInstance().getMyTalkId(), talkId, pageCode);

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(345), url, savedState);
    }

    public static boolean isUserPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(346), "");
        return TextUtils.equals(const_.S1(347), cmd);
    }

    /**
     * Puts const_.S1(348) in front of the caller's url and sends the result as is, with no
     * encoding.
     */
    public static void openWebPage(CommonActivity activity, String url) {
        String loadUrl = const_.S1(348) + url;
        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(349), loadUrl, savedState);
    }

    public static boolean isWebPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(350), "");
        return TextUtils.equals(const_.S1(351), cmd);
    }

    /**
     * When clearTalkId is true, the stored organizations are cleared and the id sent stays "";
     * otherwise the current user id is loaded from ChannelDatabase. The parameter string is
     * const_.S1(352) and cmd, then const_.S1(353), const_.S1(354) and the id, so a cleared login
     * ends with an empty id value.
     */
    public static void openLoginPage(CommonActivity activity, String cmd, boolean clearTalkId) {
        String myid = "";
        if (clearTalkId) {
            ChannelDatabase.getInstance().clearOrganizations(activity);
        } else {
            myid = ChannelDatabase.getInstance().loadCurrentUserId(activity);
        }

        String param = const_.S1(352) + cmd;
        param += const_.S1(353) + const_.S1(354) + myid;
        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(355), param, savedState);
    }

    public static boolean isLoginPageResult(Bundle savedState) {
        String command = savedState.getString(const_.S1(356), "");
        return TextUtils.equals(const_.S1(357), command);
    }

    /**
     * Joins three key/value pieces with one separator: base plus loginId, then separator, key and
     * modDt, then separator, key and entpId. Values are concatenated unencoded, and a null one
     * appears as the text "null". openProfileView and openProfileSettings follow this layout with
     * their own pieces.
     */
    public static void openProfileEdit(CommonActivity activity, String loginId, String modDt, String entpId) {
        final String separator = const_.S1(359);
        final String url = const_.S1(358) + loginId + separator + const_.S1(360) + modDt + separator + const_.S1(361) + entpId;
        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(362), url, savedState);
    }

    public static boolean isProfileEditResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(363), "");
        return TextUtils.equals(const_.S1(364), cmd);
    }

    public static void openProfileView(CommonActivity activity, String loginId, String pageCode, String categoryCode) {
        final String separator = const_.S1(366);
        final String url = const_.S1(365) + loginId + separator + const_.S1(367) + pageCode + separator + const_.S1(368) + categoryCode;
        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(369), url, savedState);
    }

    public static boolean isProfileViewResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(370), "");
        return TextUtils.equals(const_.S1(371), cmd);
    }

    public static void openProfileSettings(CommonActivity activity, String loginId, String name, String strKeyword) {
        final String separator = const_.S1(373);
        final String url = const_.S1(372) + loginId + separator + const_.S1(374) + name + separator + const_.S1(375) + strKeyword;
        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(376), url, savedState);
    }

    public static boolean isProfileSettingsResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(377), "");
        return TextUtils.equals(const_.S1(378), cmd);
    }

    public static final String PAGE_CODE_795259 = "795259";
    public static final String PAGE_CODE_795265 = "795265";
    public static final String PAGE_CODE_795266 = "795266";
    
    /**
     * Logs the notice id under TAG, then fills the one-slot format from const_.S1(380) with it.
     */
    public static void openNoticePage(CommonActivity activity, String noticeId) {
        DebugLog.logDebugTagged(TAG, const_.S1(379)+ noticeId);
        String url = const_.S1(380);
        url = String.format(url, noticeId);

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(381), url, savedState);
    }

    public static boolean isNoticePageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(382), "");
        return TextUtils.equals(const_.S1(383), cmd);
    }

    public static final String PAGE_CODE_C054640 = "C054640";
    public static final String PAGE_CODE_C054641 = "C054641";
    public static final String PAGE_CODE_794723 = "794723";
    public static final String PAGE_CODE_C054642 = "C054642";
    public static final String PAGE_CODE_794724 = "794724";
    public static final String PAGE_CODE_C054643 = "C054643";

    /**
     * Concatenates base, pageCode, a separator and uid, then calls updatePageWithLoading with null
     * as its third argument. The seven openGroup methods after this one repeat this shape with
     * their own pieces and codes.
     */
    public static void openGroupPage(CommonActivity activity, String pageCode, String uid) {
        String url = const_.S1(384) + pageCode + const_.S1(385) + uid;
        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(386), url, null, savedState);
    }

    public static boolean isGroupPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(387), "");
        return TextUtils.equals(const_.S1(388), cmd);
    }

    public static final String PAGE_CODE_C061385 = "C061385";

    public static void openGroupInvite(CommonActivity activity, String pageCode, String uid) {
        String url = const_.S1(389) + pageCode + const_.S1(390) + uid;
        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(391), url, null, savedState);
    }

    public static boolean isGroupInviteResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(392), "");
        return TextUtils.equals(const_.S1(393), cmd);
    }

    public static final String PAGE_CODE_C061468 = "C061468";

    public static void openGroupMembers(CommonActivity activity, String pageCode, String uid) {
        String url = const_.S1(394) + pageCode + const_.S1(395) + uid;
        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(396), url, null, savedState);
    }

    public static boolean isGroupMembersResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(397), "");
        return TextUtils.equals(const_.S1(398), cmd);
    }

    public static final String PAGE_CODE_795267 = "795267";
    public static final String PAGE_CODE_794717 = "794717";
    public static final String PAGE_CODE_754359 = "754359";
    public static final String PAGE_CODE_794976 = "794976";
    public static final String PAGE_CODE_794978 = "794978";

    public static void openGroupNotice(CommonActivity activity, String pageCode, String uid) {
        String url = const_.S1(399) + pageCode + const_.S1(400) + uid;
        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(401), url, null, savedState);
    }

    public static boolean isGroupNoticeResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(402), "");
        return TextUtils.equals(const_.S1(403), cmd);
    }

    public static void openGroupChat(CommonActivity activity, String pageCode, String uid) {
        String url = const_.S1(404) + pageCode + const_.S1(405) + uid;
        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(406), url, null, savedState);
    }

    public static boolean isGroupChatResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(407), "");
        return TextUtils.equals(const_.S1(408), cmd);
    }

    public static void openGroupFiles(CommonActivity activity, String pageCode, String uid) {
        String url = const_.S1(409) + pageCode + const_.S1(410) + uid;
        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(411), url, null, savedState);
    }

    public static boolean isGroupFilesResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(412), "");
        return TextUtils.equals(const_.S1(413), cmd);
    }

    public static void openGroupAlbum(CommonActivity activity, String pageCode, String uid) {
        String url = const_.S1(414) + pageCode + const_.S1(415) + uid;
        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(416), url, null, savedState);
    }

    public static boolean isGroupAlbumResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(417), "");
        return TextUtils.equals(const_.S1(418), cmd);
    }

    public static void openGroupCalendar(CommonActivity activity, String pageCode, String uid) {
        String url = const_.S1(419) + pageCode + const_.S1(420) + uid;
        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(421), url, null, savedState);
    }

    public static boolean isGroupCalendarResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(422), "");
        return TextUtils.equals(const_.S1(423), cmd);
    }

    public static final String PAGE_CODE_C055203 = "C055203";
    public static final String PAGE_CODE_C055044 = "C055044";
    public static final String PAGE_CODE_837160 = "837160";
    public static final String PAGE_CODE_870641 = "870641";
    public static final String PAGE_CODE_870654 = "870654";
    public static final String PAGE_CODE_797059 = "797059";

    // 접두어가 붙은 파라미터 값이 code와 같은지 확인
    private static boolean matchesPrefixedParam(Bundle savedState, String code) {
        // String.split treats const_.S1(425) as a regular expression. replace removes every
        // occurrence of the prefix, so with prefix p the token "p1p2" becomes "12". When several
        // tokens match, the last one wins; when none match, targetCode stays null and only a null
        // code compares equal. A missing string under const_.S1(424) makes split throw
        // NullPointerException.
        String[] tokens = savedState.getString(const_.S1(424)).split(const_.S1(425));
        String targetCode = null;
        for (String keyword : tokens) {
            String prefix = const_.S1(426);
            if (keyword.startsWith(prefix)) {
                targetCode = keyword.replace(prefix, "");
            }
        }

        return TextUtils.equals(code, targetCode);
    }

    /**
     * Starts from const_.S1(427) run through String.format with no arguments, then appends
     * formatted pageCode and uid parts. The keyword part is added, URL-encoded, only when
     * isHistory is false, so a history search may pass a null keyword without reaching URLEncoder.
     */
    public static void openSearchPage(CommonActivity activity, String pageCode, String uid, String keyword, boolean isHistory) {
        String url = String.format(const_.S1(427));
        url += String.format(const_.S1(428), pageCode);
        url += String.format(const_.S1(429), uid);
        if (!isHistory) url += String.format(const_.S1(430), URLEncoder.encode(keyword));

        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(431), url, null, savedState);
    }

    public static boolean isSearchPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(432), "");
        return TextUtils.equals(const_.S1(433), cmd);
    }

    /**
     * Built like openSearchPage but with pageCode and rank only. rank is URL-encoded and so must
     * not be null.
     */
    public static void openSearchResults(CommonActivity activity, String pageCode, String rank) {
        String url = String.format(const_.S1(434));
        url += String.format(const_.S1(435), pageCode);
        url += String.format(const_.S1(436), URLEncoder.encode(rank));

        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(437), url, null, savedState);
    }

    public static boolean isSearchResultsResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(438), "");
        return TextUtils.equals(const_.S1(439), cmd);
    }

    /**
     * Builds the address from a base and pageCode alone, with no uid or keyword part.
     */
    public static void openSearchHistory(CommonActivity activity, String pageCode) {
        String url = String.format(const_.S1(440));
        url += String.format(const_.S1(441), pageCode);

        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(442), url, null, savedState);
    }

    public static boolean isSearchHistoryResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(443), "");
        return TextUtils.equals(const_.S1(444), cmd);
    }


    /**
     * url and fId sit unencoded between fixed pieces, useFilterUrl picks one of two fixed pieces,
     * and popup and baseUrl follow raw. actYn and searchKeyword are URL-encoded, so those two must
     * be non-null. statusBar and actionBar are added only when non-empty: with statusBar "" and
     * actionBar set, only the actionBar piece ends the address.
     */
    public static void openUrlWithParams(CommonActivity activity, String url, String fId, boolean useFilterUrl,
                                         String popup, String statusBar, String actionBar,
                                         String baseUrl, String actYn, String searchKeyword) {
        String targetAddress = const_.S1(445) + url + const_.S1(446) + fId + const_.S1(447);
        targetAddress += (useFilterUrl) ? const_.S1(448) : const_.S1(449);
        targetAddress += const_.S1(450) + popup + const_.S1(451) + baseUrl + const_.S1(452) + URLEncoder.encode(actYn);
        targetAddress += const_.S1(453) + URLEncoder.encode(searchKeyword);
        if (!TextUtils.isEmpty(statusBar)) {
            targetAddress += const_.S1(454) + statusBar;
        }
        if (!TextUtils.isEmpty(actionBar)) {
            targetAddress += const_.S1(455) + actionBar;
        }

        DebugLog.logDebug(const_.S1(456) + targetAddress);

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(457), targetAddress, savedState);
    }

    public static boolean isUrlWithParamsResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(458), "");
        return TextUtils.equals(const_.S1(459), cmd);
    }

    /**
     * notification, actionBar and loading are concatenated raw, so a null value shows up as the
     * text "null". The closing piece depends on notification: const_.S1(463) when it is null or
     * empty, const_.S1(464) otherwise.
     */
    public static void openOptionalPage(CommonActivity activity, String notification, String actionBar, String loading) {
        String url = const_.S1(460) + notification + const_.S1(461) + actionBar + const_.S1(462) + loading;
        url += (TextUtils.isEmpty(notification)) ? (const_.S1(463)) : (const_.S1(464));
        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(465), url, savedState);
    }

    public static boolean isOptionalPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(466), "");
        return TextUtils.equals(const_.S1(467), cmd);
    }

    /**
     * Sends "" as the page data, so only the code from const_.S1(469) identifies this request.
     */
    public static void openHomePage(CommonActivity activity) {
        DebugLog.logDebug(const_.S1(468));
        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(469), "", savedState);
    }

    public static boolean isHomePageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(470), "");
        return TextUtils.equals(const_.S1(471), cmd);
    }

    /**
     * dimension and height are each appended only when non-empty, but type is always appended, so
     * a null type ends the address with "null". With dimension set and height empty, the result is
     * base, url, the dimension piece, then the type piece.
     */
    public static void openFilteredPage(CommonActivity activity, String url, String dimension, String height, String type) {
        String targetAddress = const_.S1(472) + url;
        if (!TextUtils.isEmpty(dimension)) {
            targetAddress += const_.S1(473) + dimension;
        }
        if (!TextUtils.isEmpty(height)) {
            targetAddress += const_.S1(474) + height;
        }
        targetAddress += const_.S1(475) + type;

        DebugLog.logDebug(const_.S1(476) + targetAddress);

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(477), targetAddress, savedState);
    }

    public static boolean isFilteredPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(478), "");
        return TextUtils.equals(const_.S1(479), cmd);
    }

    /**
     * When useToken is true, only the fixed address from const_.S1(480) is sent and command and
     * baseUrl are ignored. Otherwise the address is built from command, the id
     * ChatBotFragment.getAppInfoId returns for this activity, and baseUrl, each after its own
     * fixed piece.
     */
    public static void openConditionalPage(CommonActivity activity, String command, String tal, String baseUrl, String token, boolean useToken) {
        String targetAddress;
        if (useToken) {
            targetAddress = const_.S1(480);
        } else {
            targetAddress = "";
            targetAddress += const_.S1(481) + command;
            targetAddress += const_.S1(482) + ChatBotFragment.getAppInfoId(activity);
            targetAddress += const_.S1(483) + baseUrl;
        }
        DebugLog.logDebug(const_.S1(484) + targetAddress);

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(485), targetAddress, savedState);
    }

    public static boolean isConditionalPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(486), "");
        return TextUtils.equals(const_.S1(487), cmd);
    }

    /**
     * Logs schme, then hands it to the page unchanged.
     */
    public static void openRawPage(CommonActivity activity, String schme) {
        DebugLog.logDebug(const_.S1(488)+ schme);
        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(489), schme, savedState);
    }

    public static boolean isRawPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(490), "");
        return TextUtils.equals(const_.S1(491), cmd);
    }

    /**
     * Returns the string under const_.S1(492), or "" when that key is absent or mapped to null, so
     * callers need no null check.
     */
    public static String getResultString(Bundle bundle) {
        return bundle.getString(const_.S1(492), "");
    }

    /**
     * Here the caller, not a fixed constant, chooses the page code. openScreenB and openScreenC do
     * the same and differ only in the pieces used in their log lines.
     */
    public static void openScreenA(CommonActivity activity, String pageCode, String url) {
        DebugLog.logDebug(const_.S1(493) + pageCode + const_.S1(494) + url);
        activity.updatePage(pageCode, url, new Bundle());
    }

    public static void openScreenB(CommonActivity activity, String pageCode, String url) {
        DebugLog.logDebug(const_.S1(495)+ pageCode + const_.S1(496) + url);
        activity.updatePage(pageCode, url, new Bundle());
    }

    public static void openScreenC(CommonActivity activity, String pageCode, String url) {
        DebugLog.logDebug(const_.S1(497) + pageCode + const_.S1(498) + url);
        activity.updatePage(pageCode, url, new Bundle());
    }

    /**
     * Returns false without doing anything unless the flag under const_.S1(499) is true. With the
     * flag set and both code and description non-empty, it shows the activity's error-code dialog
     * with the confirm label and the caller's listener, then returns false. If either is null or
     * empty, no dialog appears and the method returns true.
     */
    public static boolean showErrorDialog(CommonActivity activity, Bundle params, DialogInterface.OnClickListener listener) {
        if (params.getBoolean(const_.S1(499))) {
            String code = params.getString(const_.S1(500));
            String desc = params.getString(const_.S1(501));
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(desc)) {
                activity.showErrorCodeDialog(code, desc, activity.getString(R.string.confirm), listener);
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills a four-slot format with key, the app version name, the density name from DeviceInfo
     * and device, in that order.
     */
    public static void openDeviceFormPage(CommonActivity activity, String key, String device) {
        String postData = const_.S1(502);
        postData = String.format(postData, key, activity.getAppVersionName(), DeviceInfo.getDensityName(activity), device);

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(503), postData, savedState);
    }

    public static boolean isDeviceFormPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(504), "");
        return TextUtils.equals(const_.S1(505), cmd);
    }

    /**
     * The isFlagW flag in MessengerPrefs picks the body. When it is set, a four-argument format
     * takes sessionId, app version, density name and modulus. Otherwise an eight-argument format
     * repeats sessionId and adds the URL-encoded settings value, const_.S1(506) and the modulus
     * held by SboxManager. Each argument list must stay in step with the specifiers of its format.
     */
    public static void openSessionPage(CommonActivity activity, String sessionId, String modulus) {
        String postData;
        if (MessengerPrefs.getInstance().isFlagW(activity)) {
            postData = const_.S1(508);
            postData = String.format(postData, sessionId, activity.getAppVersionName(), DeviceInfo.getDensityName(activity), modulus);
        } else {
            postData = const_.S1(507);
            final String sboxPat = URLEncoder.encode(DeviceInfo.getDecodedSettingsValue(activity));
            final String sboxMod = SboxManager.getInstance().getModulus();
            postData = String.format(postData, sessionId, activity.getAppVersionName(), DeviceInfo.getDensityName(activity), modulus, sessionId, sboxPat, const_.S1(506), sboxMod);
        }

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(509), postData, savedState);
    }

    public static boolean isSessionPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(510), "");
        return TextUtils.equals(const_.S1(511), cmd);
    }

    /**
     * Fills the two-slot format with pat, then pow, and sends the result as the page body.
     */
    public static void openPairPage(CommonActivity activity, String pat, String pow) {
        String body = const_.S1(512);
        body = String.format(body, pat, pow);

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(513), body, savedState);
    }

    public static boolean isPairPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(514), "");
        return TextUtils.equals(const_.S1(515), cmd);
    }

    public static void openBlankPage(CommonActivity activity) {
        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(516), "", savedState);
    }

    public static boolean isBlankPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(517), "");
        return TextUtils.equals(const_.S1(518), cmd);
    }

    /**
     * Builds in two stages. sessionId, modulus, pat and pow fill the first format. That text, not
     * encoded, then fills the second format next to the URL-encoded url.
     */
    public static void openEncodedPage(CommonActivity activity, String sessionId, String modulus, String pat, String pow, String url) {
        String postData = const_.S1(519);
        postData = String.format(postData, sessionId, modulus, pat, pow);

        String titleUrl = const_.S1(520);
        titleUrl = String.format(titleUrl, postData, URLEncoder.encode(url));

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(521), titleUrl, savedState);
    }

    public static boolean isEncodedPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(522), "");
        return TextUtils.equals(const_.S1(523), cmd);
    }

    /**
     * Keeps the first contact seen for each contact id, in input order, and drops later
     * duplicates. For ids [a, b, a, c], the list passed to ContactModel.toCommaString holds the
     * contacts for a, b and c. The map only records ids already seen; a null id is one more key,
     * since HashMap accepts null.
     */
    public static String joinUniqueContacts(List<ContactModel> contacts) {
        final Map<String, String> filter = new HashMap<>();
        final ArrayList<ContactModel> destination = new ArrayList<>();
        for (final ContactModel contact : contacts) {
            final String key = contact.getContactId();
            if (!filter.containsKey(key)) {
                filter.put(key, key);
                destination.add(contact);
            }
        }

        return ContactModel.toCommaString(destination);
    }

    /**
     * Writes the users from the JSON first. It syncs user settings only when the count from
     * getIntH is above zero. The current time is stored with setLongB last, even when no sync ran.
     */
    public static void saveContacts(Context context, JSONArray list) {
        DebugLog.logDebugTagged(TAG, const_.S1(524));

        final MessengerPrefs prefs = MessengerPrefs.getInstance();
        ChannelDatabase.getInstance().updateUsersFromJson(context, list);
        final int count = prefs.getIntH(context);
        if (count > 0) {
            ChannelDatabase.getInstance().syncUserSettings(context);
        }

        prefs.setLongB(context, System.currentTimeMillis());
    }

    /**
     * String.format gets no arguments here, so the base is used as a format string with nothing to
     * fill.
     */
    public static void openContactsPage(CommonActivity activity) {
        String url = const_.S1(525);
        url = String.format(url);

        Bundle savedState = new Bundle();
        activity.updatePageWithLoading(const_.S1(526), url, null, savedState);
    }

    public static boolean isContactsPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(527), "");
        return TextUtils.equals(const_.S1(528), cmd);
    }

    public static boolean isUploadResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(529), "");
        return TextUtils.equals(const_.S1(530), cmd);
    }

    /**
     * Cuts each path down to the part after its last '/', but only when that slash comes after the
     * first character: "dir/a.jpg" gives "a.jpg", while "/a.jpg" stays whole. Every name gets rs
     * after it, so [x/a, b] yields "a" + rs + "b" + rs.
     */
    public static void uploadFiles(CommonActivity activity, ArrayList<String> list, String path) {
        String names = "";
        final String rs = const_.S1(531);
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i);
            if (name.lastIndexOf('/') > 0) {
                name = name.substring(name.lastIndexOf('/') + 1);
                DebugLog.logInfoTagged(TAG, const_.S1(532)+ name);
            }
            names += name + rs;
        }

        String url = const_.S1(533) + names;
        // Cuts the final character when the address ends with rs, which was appended after the
        // last name.
        if (url.endsWith(rs)) {
            url = url.substring(0, url.length() - 1);
        }

        DebugLog.logInfoTagged(TAG, const_.S1(534) + url);

        Bundle savedState = new Bundle();
        activity.updatePage(const_.S1(535), url, savedState);

        // The path goes to EmojiManager after the upload request is issued, and only when
        // non-empty, so an empty path leaves the current one in place.
        if (!TextUtils.isEmpty(path)) {
            EmojiManager.getInstance().setCurrentPath(path);
        }
    }

    public static boolean isUploadFilesResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(536), "");
        return TextUtils.equals(const_.S1(537), cmd);
    }

    /**
     * The type travels in the outgoing Bundle under const_.S1(539). This is the only open method
     * here that puts a value into that Bundle before the request.
     */
    public static void openNumberedPage(CommonActivity activity, String url, int type) {
        String rawAddr = const_.S1(538) + url;
        Bundle savedState = new Bundle();
        savedState.putInt(const_.S1(539), type);
        activity.updatePageWithLoading(const_.S1(540), rawAddr, null, savedState);
    }

    public static boolean isNumberedPageResult(Bundle savedState) {
        String cmd = savedState.getString(const_.S1(541), "");
        return TextUtils.equals(const_.S1(542), cmd);
    }

    /** A start-up bundle that asks for the chatbot room: the chat-bot notification's "from" mark. */
    public static boolean isChatbotRequest(Bundle bundle) {
        // equals is called on the constant, so a bundle without a "from" entry gives false instead
        // of throwing.
        return bundle != null && com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity.FROM_CHATBOT_NOTIFICATION
                .equals(bundle.getString("from"));
    }

    /**
     * Opens the chatbot page the bundle names ("page_id", with its sharp command) on the main screen, as the
     * notification launcher does; the listener hears whether it could be opened.
     */
    public static boolean startChatbot(android.app.Activity activity, Bundle bundle, StateListener listener) {
        // Only a non-null bundle with a non-empty "page_id" starts the main screen.
        boolean opened = bundle != null && !TextUtils.isEmpty(bundle.getString("page_id"));
        if (opened) {
            android.content.Intent intent = new android.content.Intent(activity, com.solnoren.liivtalk.view.HandMainActivity.class);
            // The whole bundle goes along as extras. With CLEAR_TOP and SINGLE_TOP, an existing
            // HandMainActivity in the task comes back to the top and receives the intent in
            // onNewIntent instead of being recreated.
            intent.putExtras(bundle);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
        // The listener hears the outcome on both paths: false when the bundle was null or had no
        // page id.
        listener.onChanged(opened);
        return opened;
    }
}
