package unnamed;

import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatConstants{

    public static final String dataKey = "_data";

    public static final String sharpCommandKey =  "BK_sharpCommand";
    public static final String bundleDataKey =  "BK_BundleData";
    public static final String firstYnKey =  "BK_FirstYn";

    public static final String sharpCommandAction =  "BK_Command_Sharp";
    public static final String atUserCommand =  "BK_Command_At_User";
    public static final String atOrganizerCommand =  "BK_Command_At_Organizer";

    public static final String channelUrlKey =  "BK_channelUrl";
    public static final String sendMessageKey =  "BK_sendmessage";
    public static final String customTypeKey =  "BK_customType";
    public static final String replyChannelUrlKey =  "BK_replyChannelUrl";
    public static final String replyRecvMessageKey =  "BK_replyRecvMessage";
    public static final String replyMessageIdKey =  "BK_replyMessageId";

    public static final String pushMoveYnKey =  "BK_pushMoveYn";
    public static final String channelMakeMeKey =  "BK_channelMakeMe";

    public static final String modelListKey =  "BK_modelList";
    public static final String dataUrlKey =  "BK_dataUrl";

    public static final String videoKey =  "BK_video";

    public static final String callBackStringKey =  "callBackString";

    public static final String imgUrlKey =  "BK_imgUrl";

    public static final String talkIdKey =  "BK_talkId";

    public static final String fileModelListKey =  "BK_fileModelList";
    public static final String filePathListKey =  "BK_filePathList";

    public static final String selectedPositionKey =  "BK_selectedPosition";
    public static final String bitmapKey =  "BK_bitmap";

    public static final String countAllKey =  "BK_countAll";
    public static final String baseMessageListKey =  "BK_baseMessageList";
    public static final String moveToIndexKey =  "BK_movoToIndex";
    public static final String subjectKey =  "BK_subject";
    public static final String fileMaxCountKey =  "BK_fileMaxCount";

    public static final String memberListKey =  "BK_memberList";
    public static final String currentChatTypeKey =  "BK_currentChatType";

    public static final String param1Key =  "param1";
    public static final String param2Key =  "param2";
    public static final String groupChannelKey =  "BK_groupChannel";
    public static final String stringKey =  "BK_String";

    public static final String callBackArrayListKey =  "callBackArrayList";
    public static final String isSingleModeKey =  "isSingleMode";
    public static final String isCloseWebViewModeKey =  "isCloseWebViewMode";
    public static final String chooseUserModelKey =  "chooseUserModel";
    public static final String chooseOrgModelKey =  "chooseOrgModel";

    public static final String friendSearchTypeKey =  "BK_firendSearchTy";

    public static final String channelIdsKey =  "channelIds";

    public static final String callBackStringInviteUserKey =  "callBackString_inviteUser";
    public static final String channelUrlInviteUserKey =  "channelUrl_inviteUser";

    public static final String plainChannelUrlKey =  "channelUrl";

    public static final String channelUrlInviteUserAltKey =  "channelUrl_inviteUser";

    public static final String friendModelKey = "BK_friendModel";

    // chat list
    public static final String  pageIdKey =  "BK_pageId";
    public static final String  typeKey =  "BK_type";
    public static final String  botType =  "BK_BOT";
    public static final String  companyType =  "BK_COMPANY";
    public static final String  userType =  "BK_USER";
    public static final String  plusType =  "BK_PLUS";
    public static final String  groupType =  "BK_GROUP";
    public static final String  noUserType =  "BK_NO_USER";

    public static final String chatModelKey =  "BK_CHATMODEL";

    public static final String openChatProfileTypeKey =  "BK_OPENCHAT_PROFILE_TYPE";
    public static final String channelUrlUpperKey =  "BK_CHANNEL_URL";
    public static final String titleKey =  "BK_title";
    public static final String descriptionKey =  "BK_descritption";
    public static final String textKey =  "BK_text";
    public static final String fileSelectedListKey =  "file_selected_list";
    public static final String typeKeyAlt =  "BK_type";
    public static final String isVideoKey =  "is_video";
    public static final String imageSelectedListKey =  "image_selected_list";
    public static final String showVideoKey =  "BK_showVideo";
    public static final String maxCountKey =  "BK_maxCount";
    public static final String maxGridItemCountKey =  "BK_maxGridItemCount";
    public static final String multiSelectKey =  "BK_multiSelect";
    public static final String btnTitleKey =  "BK_btnTitle";
    public static final String imageInfoKey =  "image_info";
    public static final String  isVideoKeyAlt =  "is_video";
    public static final String  selectMaxKey =  "select_max";
    public static final String  companyPositionKey =  "BK_companyPosition";
    public static final String  voteChatModelKey =  "BK_voteChatModel";
    public static final String  voteDataKey =  "BK_voteData";
    public static final String  isPreviewKey =  "BK_isPreview";
    public static final String  chatModelKey2 =  "BK_chatModel";
    public static final String  voteTitleKey =  "BK_voteTitle";
    public static final String  channelModelKey =  "BK_channelModel";
    public static final String  userMessageKey =  "BK_userMessage";
    public static final String  isNoticeKey =  "BK_isNotice";
    public static final String  selfChatLabel = "나와의 대화";

    // ===== Symbols =====
    public static final String hashSymbol           = "#";
    public static final String atSymbol             = "@";
    public static final String wonSymbol            = "￦";

    public static final String pipeRegex            = "\\|";
    public static final String semicolonSymbol      = ";";

    // ===== Alarm Bot & Notice Keys =====
    public static final String alarmBotName         = "kb_alarm_bot";
    public static final String noticeKey            = "notice";
    public static final String noticeInfoKey        = "notice_info";
    public static final String nameKey              = "name";
    public static final String timeKey              = "time";
    public static final String customTypeCamelKey   = "customType";
    public static final String messageIdKey         = "messageId";
    public static final String noticeIdKey          = "notice_id";
    public static final String smKey                = "sm";
    public static final String csmKey               = "csm";
    public static final String msgKey               = "msg";
    public static final String serviceDataKey       = "servicedata";
    public static final String cityLocalListKey     = "cityLocalList";
    public static final String nextRuleKey          = "nextRule";

    // ===== Push Notification Settings =====
    public static final String pushOnOffKey         = "BK_push_onoff";
    public static final String alarmSoundKey        = "BK_alarm_sound";
    public static final String pushTemplateKey      = "BK_push_template";

    // ===== Main Menu Tags =====
    public static List mainMenuTags;
    public static final String notificationIdKey    = "NOTIFICATION_ID";
    public static final int modeOne                 = 1;
    public static final int modeTwo                 = 2;
    public static final int modeFour                = 4;
    public static final int modeFive                = 5;
    public static int defaultVisibleCount           = 10;


     public static void parseMainMenuTags(JSONArray  tagsArray)
     {
         mainMenuTags = new ArrayList<MainMenuTagModel>();
         int count = tagsArray.length();
         for (int i=0; i< count; i++)
         {
             JSONObject  tagItem= tagsArray.optJSONObject(i);
             mainMenuTags.add(
                     new MainMenuTagModel(
                             tagItem.optString(const_.S1(1627))
                             , tagItem.optString(const_.S1(1628))
                             , const_.S1(1629)));
         }
     }

     public static List getMainMenuTags()
     {
         return mainMenuTags;
     }


    public static final String imageUrlPrefix       = "mllivkImg://";

    public static final String toParticle           = "에게";
    public static final String toPersonParticle     = "한테";
    public static final String wonUnit              = "원";
    public static final String transferLabel        = "송금";
    public static final String botCallName          = "똑똑아";
    public static final String scheduleRegisterLabel = "일정등록";
    public static final String scheduleViewLabel    = "일정보기";
    public static final String noticeRegisterLabel  = "공지등록";

    // ===== Language / Time Format =====
    public static final String progressFormat       = "%d / %d (%.02f%%)";
    public static final String amPmTimeFormat       = "aa h:mm";
    public static final String amPmShortTimeFormat  = "a hh:mm";

    public static final String yesterdayLabel       = "어제";
    public static final String monthDayFormat       = "M월d일";
    public static final String hourMinuteFormat     = "%2d:%2d";

    // ===== Date Formats =====
    public static final String compactMinuteFormat     = "yyyyMMddHHmm";
    public static final String compactSecondFormat     = "yyyyMMddHHmmss";
    public static final String dashedSecondFormat      = "yyyy-MM-dd hh:mm:ss";

    public static final String dottedDayOfWeekFormat    = "yyyy.MM.dd E";
    public static final String dashedMinuteFormat       = "yyyy-MM-dd HH:mm";
    public static final String dottedMinuteFormat       = "yyyy.MM.dd HH:mm";
    public static final String compactDateFormat        = "yyyyMMdd";

    // sendbird
    public static final String sendbirdName                 = "sendbird";
    public static final String unreadMessageCountKey        = "unread_message_count";
    public static final String channelUnreadCountKey        = "channel_unread_message_count";
    public static final String channelKey                   = "channel";
    public static final String senderKey                    = "sender";
    public static final String categoryKey                  = "category";
    public static final String offlineNotificationCategory  = "messaging:offline_notification";
    public static final String channelUrlSnakeKey           = "channel_url";
    public static final String idKey                        = "id";
    public static final String nameKeyAlt                   = "name";
    public static final String customTypeSnakeKey           = "custom_type";
    public static final String dataKeyAlt                   = "data";
    public static final String messageKey                   = "message";
    public static final String apsKey                       = "aps";
    public static final String titleKeyAlt                  = "title";
    public static final String msgKeyAlt                    = "msg";

    // ===== Misc Symbols =====
    public static final String spaceSymbol          = " ";
    public static final String emptyString          = "";
    public static final String commaSymbol          = ",";
    public static final String hashSymbolAlt        = "#";

    // file
    public static final String  cacheName = "cache";

    public static final String newlineSymbol        = "\n";
    public static final String dashSymbol           = "-";
    public static final String dotSymbol            = ".";
    public static final String asteriskSymbol       = "*";

    public static final String equalsSymbol         = "=";
    public static final String ampersandSymbol      = "&";
    public static final String quoteSymbol          = "\"";
    public static final String positiveIntegerRegex = "^[0-9]*[1-9]+[0-9]*";

    // ===== JSON Response Keys (API) =====
    public static final String memoContentKey       = "memoCtnt";
    public static final String customerPhoneKey     = "custTelno";
    public static final String imageUrlKey          = "imgURL";
    public static final String companyGroupKey      = "companyGb";
    public static final String customerFirstNameKey = "custFname";
    public static final String nicknameKey          = "nickName";
    public static final String talkIdKeyJson        = "talkID";
    public static final String emailKeyShort        = "emal";
    public static final String memberIdKey          = "mberID";
    public static final String userNameKey          = "userName";
    public static final String phoneNumberKey       = "telNum";

    public static final String jobContentKey        = "jobCtnt";
    public static final String instanceIdKey        = "instanceid";
    public static final String departmentKey        = "department";
    public static final String positionTwoKey       = "position2";
    public static final String positionOneKey       = "position1";
    public static final String rankNameKey          = "rankName";
    public static final String employeeNameKey      = "emplName";
    public static final String nameKeyThird         = "name";
    public static final String employeeIdKey        = "emplID";
    public static final String jobTitleOneKey       = "jobtlName1";
    public static final String jobTitleTwoKey       = "jobtlName2";
    public static final String emailKey             = "email";
    public static final String jobClassNameKey      = "jobclName";
    public static final String telnoKey             = "telno";
    public static final String contentKey           = "content";
    public static final String pConfigIdKey         = "pCnfgID";
    public static final String talkIdKeyAlt         = "talkID";
    public static final String configIdKey          = "cnfgID";
    public static final String enterpriseIdKey      = "entpID";
    public static final String profileDataKey       = "prfData";
    public static final String loginIdKey           = "loginID";
    public static final String authCodeKey          = "authCd";

    public static final String pConfigNameKey       = "pCnfgName";
    public static final String departmentNameKey    = "dpmtName";
    public static final String enterpriseNameKey    = "entpName";
    public static final String departmentNameKeyAlt = "dpmtName";
    public static final String nameKeyFourth        = "name";
    public static final String enterpriseCountKey   = "entpCnt";
    public static final String employeeCountKey     = "emplCnt";
    public static final String endModifiedDateKey   = "endModDt";
    public static final String modifiedDateKey      = "modDt";
    public static final String enterpriseRegDateKey = "entpRegDt";
    public static final String configIdKeyAlt       = "cnfgID";
    public static final String enterpriseIdKeyAlt   = "entpID";
    public static final String pConfigIdKeyAlt       = "pCnfgID";

    public static final String depKey               = "dep";
    public static final String seqKey               = "seq";
    public static final String isAllKey             = "isAll";
    public static final String authEmployeeCountKey = "authEmplCnt";

    // ===== Channel Codes =====
    public static final String channelCodeC         = "C";
    public static final String channelCodeS         = "S";
    public static final String channelCodeGS        = "GS";
    public static final String channelCodeOS        = "OS";
    public static final String channelCodeOC        = "OC";
    public static final String channelCodeN         = "N";
    public static final String channelCodeI         = "I";
    public static final String channelCodeA         = "A";
    public static final String chatWithMeCode = "CHAT_WITH_ME";
    public static final String channelCodeM         = "M";
    public static final String channelCodeCM        = "CM";

    // ===== Notification Codes =====
    public static final String notiCode             = "NOTI";
    public static final String busyNotiCode         = "BUSY_NOTI";
    public static final String decreeNotiCode       = "DECREE_NOTI";
    public static final String channelCodeOCAlt    = "OC";
    public static final String wiseNotiCode         = "WISE_NOTI";
    public static final String lnbzmgNotiCode      = "LNBZMG_NOTI";
    public static final String workNotiCode         = "WORK_NOTI";
    public static final String itsmNotiCode         = "ITSM_NOTI";

    // ===== Channel Display Names =====
    public static final String alarmerName         = "알리미";
    public static final String crowdedStoreAlarmer  = "혼잡점포알리미";
    public static final String lawNoticeAlarm      = "법령통지알림";
    public static final String wiseNetAlarmer       = "WiseNet알리미";
    public static final String creditManagementAlarmer = "여신관리알리미";
    public static final String workAlarmer          = "업무알리미";
    public static final String itsmAlarmer         = "ITSM알리미";

    // ===== User Type Codes =====
    public static final String userCode             = "U";
    public static final String userSCode            = "US";

    // ===== Preset / Template URLs =====
    public static final String presetKey           = "preset";
    public static final String presetType1          = "preset://type1";
    public static final String presetType2          = "preset://type2";
    public static final String presetType3          = "preset://type3";
    public static final String presetType4          = "preset://type4";
    public static final String presetType5          = "preset://type5";
    public static final String presetType6          = "preset://type6";
    public static final String presetType7          = "preset://type7";
    public static final String presetType8          = "preset://type8";
    public static final String presetType9          = "preset://type9";
    public static final String presetType10         = "preset://type10";
    public static final String presetType11         = "preset://type11";
    public static final String presetType12         = "preset://type12";
    public static final String presetType13         = "preset://type13";
    public static final String presetType14         = "preset://type14";
    public static final String presetType15         = "preset://type15";
    public static final String presetType16         = "preset://type16";

    // ===== File / Local Keys =====
    public static final String localBinaryUrl       = "local://binary";
    public static final String minVersionKey        = "minVer";
    public static final String fontSizeKey          = "font_size";
    public static final String utf8Charset          = "utf-8";
    public static final String httpScheme           = "http";

    // ===== MediaStore Columns =====
    public static final String idColumn             = "_id";
    public static final String bucketDisplayNameColumn = "bucket_display_name";
    public static final String bucketIdColumn       = "bucket_id";
    public static final String dateAddedColumn      = "date_added";

    // ===== Korean Characters =====
    public static final char youngChar              = '영';
    public static final char ilChar                 = '일';
    public static final char iChar                  = '이';
    public static final char samChar                = '삼';
    public static final char saChar                 = '사';
    public static final char oChar                  = '오';
    public static final char yukChar                = '육';
    public static final char chilChar               = '칠';
    public static final char palChar                = '팔';
    public static final char guChar                 = '구';

    // ===== Digit Characters =====
    public static final char digitZero              = '0';
    public static final char digitOne               = '1';
    public static final char digitTwo               = '2';
    public static final char digitThree             = '3';
    public static final char digitFour              = '4';
    public static final char digitFive              = '5';
    public static final char digitSix               = '6';
    public static final char digitSeven             = '7';
    public static final char digitEight             = '8';
    public static final char digitNine              = '9';


    // 공지용

    public static final String originalNoteJsonKey  = "original_note_json_string";

    public static final String messageIdCamelKey    = "messageId";
    public static final String isNoticeCamelKey     = "isNotice";

    // ===== Survey / Vote / Anonymous Keys =====
    public static final String isAnonymousKey       = "isAnonymous";
    public static final String isVotingKey          = "isVoting";
    public static final String voteMakerKey         = "voteMaker";
    public static final String voteItemsKey         = "vote_items";
    public static final String voteDescKey          = "voteDesc";
    public static final String isFinishedKey        = "isFinished";
    public static final String baseMessageKey       = "baseMessage";

    // ===== Open Channel Keys =====
    public static final String openTitleKey         = "open_title";
    public static final String openCreateAtKey      = "open_create_at";
    public static final String openIsOpenKey        = "open_is_open";

       public static final MainMenuTagModel defaultMainMenuTag = new MainMenuTagModel(const_.S1(1570), const_.S1(1571), const_.S1(1572));
    public static ArrayList<MainMenuTagModel> createEmptyTagList() {
        return new ArrayList<>();
    }

    public static ArrayList<MainMenuTagModel> createEmptyMenuList() {
        return new ArrayList<>();
    }

    public static final String[] officeFileExtensions = new String[]{
            const_.S1(1573), const_.S1(1574), const_.S1(1575), const_.S1(1576), const_.S1(1577), const_.S1(1578),
            const_.S1(1579), const_.S1(1580), const_.S1(1581), const_.S1(1582), const_.S1(1583), const_.S1(1584),
            "xltx", "xlsm", "xltm", "xlam", "xlsb",
            "ppt", "pot", "pps", "ppa", "pptx", "potx", "ppsx", "ppam", "pptm", "potm", "ppsm",
            "hwp", "hwpx"
    };

    public static final String[] attachmentTypeNames = new String[]{
            const_.S1(1585), const_.S1(1586), const_.S1(1587), const_.S1(1588), const_.S1(1589), const_.S1(1590),
            const_.S1(1591), const_.S1(1592), const_.S1(1593), const_.S1(1594), const_.S1(1595), const_.S1(1596),
            const_.S1(1597), const_.S1(1598), const_.S1(1599),
            "atalk_16","atalk_17","atalk_18","atalk_19","atalk_20","atalk_21","atalk_22","atalk_23","atalk_24"
    };

    public static final String[] extraTypeNames = new String[]{
            const_.S1(1600), const_.S1(1601), const_.S1(1602), const_.S1(1603), const_.S1(1604), const_.S1(1605),
            const_.S1(1606), const_.S1(1607), const_.S1(1608), const_.S1(1609), const_.S1(1610), const_.S1(1611)
    };

    public static final String[] liivTypeNames = new String[]{
            const_.S1(1612), const_.S1(1613), const_.S1(1614), const_.S1(1615), const_.S1(1616), const_.S1(1617),
            const_.S1(1618), const_.S1(1619), const_.S1(1620), const_.S1(1621), const_.S1(1622), const_.S1(1623),
            const_.S1(1624), const_.S1(1625), const_.S1(1626),
            "liiv_16","liiv_17","liiv_18","liiv_19","liiv_20",
            "liiv_21","liiv_22","liiv_23","liiv_24","liiv_25","liiv_26","liiv_27",
            "liiv_28","liiv_29","liiv_30","liiv_31","liiv_32","liiv_33","liiv_34",
            "liiv_35","liiv_36"
    };

    public static final char[] initialConsonants = new char[]{
            'ㄱ','ㄲ','ㄴ','ㄷ','ㄸ','ㄹ','ㅁ','ㅂ','ㅃ','ㅅ',
            'ㅆ','ㅇ','ㅈ','ㅉ','ㅊ','ㅋ','ㅌ','ㅍ','ㅎ'
    };

    public static final char[] vowels = new char[]{
            'ㅏ','ㅐ','ㅑ','ㅒ','ㅓ','ㅔ','ㅕ','ㅖ','ㅗ','ㅘ','ㅙ','ㅚ',
            'ㅛ','ㅜ','ㅝ','ㅞ','ㅟ','ㅠ','ㅡ','ㅢ','ㅣ'
    };

    public static final char[] finalConsonants = new char[]{
            '\u0000','ㄱ','ㄲ','ㄳ','ㄴ','ㄵ','ㄶ','ㄷ','ㄹ','ㄺ','ㄻ','ㄼ','ㄽ',
            'ㄾ','ㄿ','ㅀ','ㅁ','ㅂ','ㅄ','ㅅ','ㅆ','ㅇ','ㅈ','ㅊ','ㅋ','ㅌ','ㅍ','ㅎ'
    };

    public static String getChannelPreview(GroupChannel msg) {

        return getMessagePreview(msg.getLastMessage());
    }

    // Messages without a custom type yield an empty preview.
    public static String getMessagePreview(BaseMessage msg) {
        String string = "";
        if(msg instanceof UserMessage){
            UserMessage userMessage = (UserMessage) msg;
            if(!TextUtils.isEmpty(userMessage.getCustomType())){
                if(TextUtils.equals(userMessage.getCustomType(), const_.S1(1644))){
                    string = const_.S1(1645);
                }else if(TextUtils.equals(userMessage.getCustomType(), const_.S1(1646))){
                    string = const_.S1(1647);
                }else if(TextUtils.equals(userMessage.getCustomType(), const_.S1(1648))){
                    string = userMessage.getMessage();
                }else if(TextUtils.equals(userMessage.getCustomType(), const_.S1(1649))){
                    string = userMessage.getMessage();
                }else if(TextUtils.equals(userMessage.getCustomType(), const_.S1(1650)) || TextUtils.equals(userMessage.getCustomType(), const_.S1(1651))) {
                    if(TextUtils.isEmpty(userMessage.getMessage()))
                        string = const_.S1(1652);
                    else
                        string = userMessage.getMessage();
                }else {
                    string = userMessage.getMessage();
                }
            }
        }else if(msg instanceof FileMessage){
            FileMessage fileMessage = (FileMessage) msg;
            if(!TextUtils.isEmpty(fileMessage.getCustomType())){
                if(TextUtils.equals(fileMessage.getCustomType(), const_.S1(1653))){
                    string = const_.S1(1654);
                }else if(TextUtils.equals(fileMessage.getCustomType(), const_.S1(1655))){
                    string = const_.S1(1656);
                }else {
                    string = const_.S1(1657);
                }
            }
        }else if(msg instanceof AdminMessage){
            string = ((AdminMessage) msg).getMessage();
        }
        return string;
    }

    public static final String normalizeFileSuffix(String srcStr) {
        if(srcStr.endsWith(const_.S1(1630))) {
            srcStr = srcStr.replace(const_.S1(1630), const_.S1(1631));
        } else if(srcStr.endsWith(const_.S1(1632))) {
            srcStr = srcStr.replace(const_.S1(1632), const_.S1(1633));
        } else if(srcStr.endsWith(const_.S1(1634))) {
            srcStr = srcStr.replace(const_.S1(1634), const_.S1(1635));
        } else if(srcStr.endsWith(const_.S1(1636))) {
            srcStr = srcStr.replace(const_.S1(1636), const_.S1(1637));
        } else if(srcStr.endsWith(const_.S1(1638))) {
            srcStr = srcStr.replace(const_.S1(1638), const_.S1(1639));
        } else if(srcStr.endsWith(const_.S1(1640))) {
            srcStr = srcStr.replace(const_.S1(1640), const_.S1(1641));
        } else if(srcStr.endsWith(const_.S1(1642))) {
            srcStr = srcStr.replace(const_.S1(1642), const_.S1(1643));
        }

        return srcStr;
    }
    public static final void refreshSelectedItems(List<TagFilterAdapter.TagFilter> displayList) {
    }

    public static final void refreshItemList(List<TagFilterAdapter.TagFilter> items) {
    }

}
