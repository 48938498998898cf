/*
 * Models one chatbot response message, filled either from server JSON nested under msg.servicedata
 * (parseJson) or from the data string of a UserMessage, which holds many of the same keys at its
 * top level (ChatModel constructor). Single values are copied with has/getString checks. List keys
 * are handed to Gson and wrapped with Arrays.asList into the static holder classes, while
 * parseMainArray offers a manual, per-key alternative for mainArray. Each constructor sets the
 * inherited id and timestamp fields, through init or from explicit values, and parsing only
 * overwrites fields whose keys are present. Where one call reads a field twice, the later key
 * wins.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;

/**
 * Fields are public and read directly. A field stays null when no parsed key fills it, except
 * where an initializer gives a default: talkUiType "html", contentLoop "", btnArrayHideYn NO,
 * clickable true. The action and layout codes below are Strings, so compare them with equals, not
 * ==. Some action codes are letters, and CC has two characters.
 */
public class ChatBotResMessage extends ChatBotBaseMessage {
    // MsgBtnArray type
    public final static String BTN_ACTION_NON_TYPE = "0";
    public final static String BTN_ACTION_PAGE_ID_TYPE = "1";
    public final static String BTN_ACTION_POPUP_TYPE = "2";
    public final static String BTN_ACTION_INPUT_MESSAGE_TYPE = "3";
    public final static String BTN_ACTION_CALL_APP_TYPE = "4";
    public final static String BTN_ACTION_CALL_WEB_PAGE_TYPE = "5";
    public final static String BTN_ACTION_CALL_PHONE_TYPE = "6";
    public final static String BTN_ACTION_ALERT_TYPE = "7";
    public final static String BTN_ACTION_SEND_QUERY_TYPE = "8";
    public final static String BTN_ACTION_PAGE_ID_TYPE_INCLUDE_PARAM = "9";
    public final static String BTN_ACTION_CHOOSE_FRIEND_TYPE = "A"; // 친구그룹
    public final static String BTN_ACTION_CHOOSE_COMPANY_TYPE = "B"; // 지주사
    public final static String BTN_ACTION_NOTI_SEND_ALERT_TYPE = "C";
    public final static String BTN_ACTION_NOTI_SEND_ALERT_CLOSE_TYPE = "D";
    public final static String BTN_ACTION_EXCEED_MONEY_TYPE = "E"; // 이체제한 초과 알림 (수신인 초과시)
    public final static String BTN_ACTION_SEND_MONEY_QUERY_TYPE = "F"; // 이체제한 버튼 있는 팝업 (alert response)

    public final static String BTN_ACTION_ENTER_DIRECT_ACCOUNT = "G"; // 직접입력
    public final static String BTN_ACTION_ENTER_SHARE = "H"; // 공유시 친구 선택 화면 열기

    public final static String BTN_ACTION_GOOD = "I";
    public final static String BTN_ACTION_BAD = "J";

    public final static String BTN_ACTION_LOCAL_PICKERVIEW = "Q"; // 로컬 피커뷰
    public final static String BTN_ACTION_COUPON_CLIPBOARD = "CC";

    // mainARRAY type
    public final static String MAIN_ARRAY_BASIC_TYPE = "1"; // 계좌 입출금 내역
    public final static String MAIN_ARRAY_BANK_ACCOUNT_TYPE = "2"; // 은행 (계좌) 리스트
    public final static String MAIN_ARRAY_TABLE_TYPE = "3"; // 표
    public final static String MAIN_ARRAY_DEAL_HISTORY_TYPE = "4"; // 거래내역 통합조회
    public final static String MAIN_ARRAY_NO_DATA_TYPE = "5";
    public final static String MAIN_ARRAY_LOAN_TYPE = "6"; // 대출정보
    public final static String MAIN_ARRAY_EVENT_TYPE = "7"; // 이벤트메뉴
    public final static String MAIN_ARRAY_BOT_SENDMONEY_RESULT_TYPE = "8"; // send response 완료화면
    public final static String MAIN_ARRAY_BIG_TYPE = "9";

    public final static String MAIN_ARRAY_EVENT_TEXT_TYPE = "10"; // 이벤트 리스트
    public final static String MAIN_ARRAY_EVENT_IMAGE_TYPE = "11"; // 이벤트 이미지 카드
    public final static String MAIN_ARRAY_EVENT_IMAGE_SMALL_TYPE = "12"; // 이벤트 이미지 카드 small

    public final static String MAIN_ARRAY_TEXT_TABLE_TYPE = "13"; // 텍스트와 테이블
    public final static String MAIN_ARRAY_TEXT_BOTTOM_TYPE = "14"; // 텍스트와 버튼
    public final static String MAIN_ARRAY_FINANCE1_TYPE = "15"; // 정산내역 조회
    public final static String MAIN_ARRAY_FINANCE2_TYPE = "16"; // 금융 내역 조회(X.B)
    public final static String MAIN_ARRAY_PARTNER_BROADCAST = "17"; // 파트너 브로드캐스트
    public final static String MAIN_ARRAY_CAROUSEL_UI = "19";
    public final static String MAIN_ARRAY_MVNO_TYPE = "20"; // mvno
    /**
     * Values for the many ...Yn flag fields; btnArrayHideYn starts at NO.
     */
    public static final String YES = "Y";
    public static final String NO = "N";
    // talk type
    public String talkUiType = "html";
    // 공통
    public String msgCtnt;
    /**
     * Set from mainArrayType in the payload. In parseJson it is replaced again when
     * servicedata.chatbotMsg carries its own mainArrayType.
     */
    public String mainArrayType;
    public String iconType = null;

    public boolean clickable = true;

    /**
     * Lists filled by Gson are fixed-size Arrays.asList views, so add or remove throws
     * UnsupportedOperationException. Only the (mainArrayType, amt) constructor builds a growable
     * ArrayList here. Null when the key was absent.
     */
    public List<MainArrayContents> mainArray;
    public List<ImageArray> imgArray;
    public List<BtnArrayContents> btnArray;
    public List<MsgBtnArrayContents> msgBtnArray;
    public String imgText;
    public String imgURL;
    public String imgURL2;
    public String imgActCtnt;
    public String imgActType;
    public String bWideFg;
    public String btnText;
    public String msgBtnDispText;
    public String msgBtnActType;
    public String msgBtnCtnt;
    public String msgBtnBoldYn;
    public String tip;
    public String rspTime;
    public String nextStep;
    public String prefix;
    public String mainArrayMaxText;
    public String msgBtnIcon;
    public String hintMsg;
    public String nextRule;
    public String defaultRule;
    public List<BtmBtnArrayContents> btmBtnArray;
    public String btnArrayHiddenYn; // 하단버튼 숨김여부
    /**
     * Read from the top-level object rather than from msg.servicedata, so it is filled even when
     * msg is missing. It is skipped if an earlier key in parseJson failed.
     */
    public String contentLoop = "";
    public String preferenceKey;
    public String preferenceValue;
    public String sender;
    public String receiver;
    // notiMsg
    public String rawNotiMsgStr;
    /**
     * The kakao* fields are filled only from notiMsg.message in parseJson. The ChatModel
     * constructor never sets any notification field.
     */
    public String kakaoWebLinkUrl;
    public String kakaoWebLinkTxt;
    public String kakaoParams;
    public String kakaoMessage;
    public String kakaoBtnName;
    public NotiImgContents kakaoNotiImgContents;
    /**
     * Read from the key SmsMsg, with a capital S, inside notiMsg.
     */
    public String smsMsg;
    /**
     * notiMsg.pushMsg is read first and autoNotiMsg.pushMsg afterwards. When both exist, the
     * autoNotiMsg value is the one kept.
     */
    public String pushMsg;

    // autoNotiMsg
    public String rawAutoNotiMsgStr;
    /**
     * optString returns an empty string, not null, when autoNotiMsg lacks recvTalkId. The field
     * stays null only when autoNotiMsg itself is absent.
     */
    public String recvTalkIdForAutoNoti;
    /**
     * Stays NO unless parseJson finds btnArrayHideYn in servicedata.
     */
    public String btnArrayHideYn = NO; // 하단 버튼 숨김여부
    public boolean isHideKeyWordBtn = false;
    public String dapTalkData;
    public String dapData;
    public String btnActOnlyYn;
    public String btnExceRule;

    /**
     * Builds a local message with a single mainArray entry whose only filled member is amt. The
     * list is a growable ArrayList, and id and timestamps come from init, that is, the current
     * time.
     */
    public ChatBotResMessage(String mainArrayType, String amt) {
        init();
        this.mainArrayType = mainArrayType;
        this.mainArray = new ArrayList<MainArrayContents>();
        MainArrayContents maincontents = new MainArrayContents();
        maincontents.amt = amt;
        this.mainArray.add(maincontents);
    }

    /**
     * The text goes into the inherited message field, not into msgCtnt, which stays null for
     * messages built here. Any code that reads msgCtnt sees nothing for them.
     */
    public ChatBotResMessage(String msgCtnt) {
        init();
        this.message = msgCtnt;
    }


    /**
     * Stamps id and times with the current time and then parses. Failures are swallowed inside
     * parseJson, so malformed content gives a partly or wholly empty message instead of an
     * exception.
     */
    public ChatBotResMessage(JSONObject object) {
        init();
        parseJson(object);
    }


    /**
     * Takes id and time from the caller instead of calling init. channelId goes into mMessageId,
     * and handle goes into both mCreatedAt and mUpdatedAt.
     */
    public ChatBotResMessage(long channelId, long handle, JSONObject object) {
        this.mMessageId = channelId;
        this.mCreatedAt = handle;
        this.mUpdatedAt = this.mCreatedAt;
        parseJson(object);
    }

    /**
     * Reads a chat SDK message wrapped in a ChatModel. Id, times, channel URL and custom type are
     * copied from the UserMessage, and its data string is then parsed as JSON. Content keys sit at
     * the top level of that string, with no msg/servicedata wrapper.
     */
    public ChatBotResMessage(ChatModel object) {
        // A base message that is missing or is not a UserMessage falls to the else branch. That
        // branch only stamps a current-time id and timestamps, and every content field keeps its
        // default.
        if (object.getBaseMessage() != null && object.getBaseMessage() instanceof UserMessage) {
            final UserMessage message = (UserMessage) object.getBaseMessage();
            this.mMessageId = message.getMessageId();
            this.mCreatedAt = message.getCreatedAt();
            this.mUpdatedAt = message.getUpdatedAt();
            this.mChannelUrl = message.getChannelUrl();
            this.mChannelType = message.getCustomType();

            // Only a subset of parseJson's keys is read here. talkUiType, bWideFg, notiMsg,
            // autoNotiMsg, the dap fields, the preference fields and the share-list strings are
            // never set on this path.
            try {
                Gson gson = new Gson();
                // Throws JSONException when the data string is not a JSON object; that case lands
                // in the catch below.
                JSONObject msgObj = new JSONObject(message.getData());
                DebugLog.logDebug("Chat Bot Data: " + msgObj.toString());
                if (msgObj.has("msgCtnt")) {
                    this.msgCtnt = msgObj.getString("msgCtnt");
                }

                if (msgObj.has("imgURL")) {
                    this.imgURL = msgObj.getString("imgURL");
                }

                if (msgObj.has("imgText")) {
                    this.imgText = msgObj.getString("imgText");
                }

                if (msgObj.has("imgURL2")) {
                    this.imgURL2 = msgObj.getString("imgURL2");
                }

                if (msgObj.has("mainArrayType")) {
                    this.mainArrayType = msgObj.getString("mainArrayType");
                }

                if (msgObj.has("imgArray")) {
                    JSONArray array = msgObj.getJSONArray("imgArray");
                    this.imgArray = Arrays.asList(gson.fromJson(array.toString(), ChatBotResMessage.ImageArray[].class));
                }

                // When the payload also has auth, that single value is copied onto every mainArray
                // entry. Without auth, each entry keeps whatever auth value Gson read from its own
                // element, or null.
                if (msgObj.has("mainArray")) {
                    if (msgObj.has("auth")) {
                        JSONArray array = msgObj.getJSONArray("mainArray");
                        String auth = msgObj.optString("auth");

                        this.mainArray = Arrays.asList(gson.fromJson(array.toString(), ChatBotResMessage.MainArrayContents[].class));
                        Iterator<MainArrayContents> iterator = this.mainArray.iterator();

                        // Changing the entries is allowed even though the Arrays.asList list is
                        // fixed-size; only its length cannot change.
                        while (iterator.hasNext()) {
                            MainArrayContents content = iterator.next();
                            content.auth = auth;
                        }
                    } else {
                        this.mainArray = Arrays.asList(gson.fromJson(msgObj.getJSONArray("mainArray").toString(), ChatBotResMessage.MainArrayContents[].class));
                    }
                }

                if (msgObj.has("btnArray")) {
                    this.btnArray = Arrays.asList(gson.fromJson(msgObj.getJSONArray("btnArray").toString(), ChatBotResMessage.BtnArrayContents[].class));
                }

                if (msgObj.has("msgBtnArray")) {
                    this.msgBtnArray = Arrays.asList(gson.fromJson(msgObj.getJSONArray("msgBtnArray").toString(), ChatBotResMessage.MsgBtnArrayContents[].class));
                }

                if (msgObj.has("btnText")) {
                    this.btnText = msgObj.getString("btnText");
                }

                if (msgObj.has("msgBtnDispText")) {
                    this.msgBtnDispText = msgObj.getString("msgBtnDispText");
                }

                if (msgObj.has("msgBtnActType")) {
                    this.msgBtnActType = msgObj.getString("msgBtnActType");
                }

                if (msgObj.has("msgBtnCtnt")) {
                    this.msgBtnCtnt = msgObj.getString("msgBtnCtnt");
                }

                if (msgObj.has("msgBtnBoldYn")) {
                    this.msgBtnBoldYn = msgObj.getString("msgBtnBoldYn");
                }

                if (msgObj.has("tip")) {
                    this.tip = msgObj.getString("tip");
                }

                if (msgObj.has("rspTime")) {
                    this.rspTime = msgObj.getString("rspTime");
                }

                if (msgObj.has("nextStep")) {
                    this.nextStep = msgObj.getString("nextStep");
                }

                if (msgObj.has("prefix")) {
                    this.prefix = msgObj.getString("prefix");
                }

                if (msgObj.has("mainArrayMaxText")) {
                    this.mainArrayMaxText = msgObj.getString("mainArrayMaxText");
                }

                if (msgObj.has("msgBtnIcon")) {
                    this.msgBtnIcon = msgObj.getString("msgBtnIcon");
                }

                if (msgObj.has("hintMsg")) {
                    this.hintMsg = msgObj.getString("hintMsg");
                }

                if (msgObj.has("nextRule")) {
                    this.nextRule = msgObj.getString("nextRule");
                }

                if (msgObj.has("defaultRule")) {
                    this.defaultRule = msgObj.getString("defaultRule");
                }

                if (msgObj.has("btmBtnArray")) {
                    this.btmBtnArray = Arrays.asList(gson.fromJson(msgObj.getJSONArray("btmBtnArray").toString(), ChatBotResMessage.BtmBtnArrayContents[].class));
                }
            } catch (JSONException e) {
                // Only JSONException is caught. init then overwrites the id and times copied from
                // the UserMessage with the current time. Channel URL, custom type and content
                // fields read before the failing key stay set. A Gson JsonSyntaxException is a
                // RuntimeException and propagates out of the constructor.
                this.init();
                DebugLog.logException(e);
            }
        } else {
            // No UserMessage: the message gets a current-time id and otherwise default fields.
            this.init();
        }

    }

    /**
     * Reads everything under object.msg.servicedata, plus the top-level contentLoop. All the work
     * sits in one try that catches Exception, so the first failing read silently ends parsing.
     * Failing reads include getJSONObject or getJSONArray on a value of the wrong type and a Gson
     * syntax error. Fields read before that point keep their values, and all later ones,
     * contentLoop included, keep their defaults. Without msg or servicedata, only contentLoop is
     * read.
     */
    private void parseJson(JSONObject object) {
        try {
            Gson gson = new Gson();


            if (object.has("msg")) {
                JSONObject msgObj = object.getJSONObject("msg");
                if (msgObj != null && msgObj.has("servicedata")) {
                    JSONObject servicedataObj = msgObj.getJSONObject("servicedata");

                    // Falls back to html when the key is missing. When servicedata itself is
                    // missing, the field keeps its html initializer.
                    if ( servicedataObj.has("talkUiType") ) {
                        this.talkUiType = servicedataObj.optString("talkUiType", "html");
                    } else {
                        this.talkUiType = "html";
                    }

                    if(servicedataObj.has("bWideFg")) {
                        this.bWideFg = servicedataObj.getString("bWideFg");
                    }

                    if (servicedataObj.has("msgCtnt")) {
                        this.msgCtnt = servicedataObj.getString("msgCtnt");
                    }

                    if (servicedataObj.has("imgURL")) {
                        this.imgURL = servicedataObj.getString("imgURL");
                    }

                    if (servicedataObj.has("imgText")) {
                        this.imgText = servicedataObj.getString("imgText");
                    }

                    if (servicedataObj.has("imgURL2")) {
                        this.imgURL2 = servicedataObj.getString("imgURL2");
                    }

                    if (servicedataObj.has("mainArrayType")) {
                        this.mainArrayType = servicedataObj.getString("mainArrayType");
                    }

                    // Not final: the chatbotMsg block further down can replace both this list and
                    // mainArrayType.
                    if (servicedataObj.has("mainArray")) {
                        this.mainArray = Arrays.asList(gson.fromJson(servicedataObj.getJSONArray("mainArray").toString(), MainArrayContents[].class));
                    }

                    if (servicedataObj.has("imgArray")) {
                        this.imgArray = Arrays.asList(gson.fromJson(servicedataObj.getJSONArray("imgArray").toString(), ImageArray[].class));
                    }

                    ArrayList<BtnArrayContents> btnarray = new ArrayList<>();
                    if (servicedataObj.has("btnArray")) {
                        this.btnArray = Arrays.asList(gson.fromJson(servicedataObj.getJSONArray("btnArray").toString(), BtnArrayContents[].class));
                    }

                    ArrayList<MsgBtnArrayContents> msgbtnarray = new ArrayList<>();
                    if (servicedataObj.has("msgBtnArray")) {
                        this.msgBtnArray = Arrays.asList(gson.fromJson(servicedataObj.getJSONArray("msgBtnArray").toString(), MsgBtnArrayContents[].class));
                    }

                    if (servicedataObj.has("btnText")) {
                        this.btnText = servicedataObj.getString("btnText");
                    }

                    if (servicedataObj.has("msgBtnDispText")) {
                        this.msgBtnDispText = servicedataObj.getString("msgBtnDispText");
                    }

                    if (servicedataObj.has("msgBtnActType")) {
                        this.msgBtnActType = servicedataObj.getString("msgBtnActType");
                    }

                    if (servicedataObj.has("msgBtnCtnt")) {
                        this.msgBtnCtnt = servicedataObj.getString("msgBtnCtnt");
                    }

                    if (servicedataObj.has("msgBtnBoldYn")) {
                        this.msgBtnBoldYn = servicedataObj.getString("msgBtnBoldYn");
                    }

                    if (servicedataObj.has("tip")) {
                        this.tip = servicedataObj.getString("tip");
                    }

                    if (servicedataObj.has("rspTime")) {
                        this.rspTime = servicedataObj.getString("rspTime");
                    }

                    if (servicedataObj.has("nextStep")) {
                        this.nextStep = servicedataObj.getString("nextStep");
                    }

                    if (servicedataObj.has("prefix")) {
                        this.prefix = servicedataObj.getString("prefix");
                    }

                    if (servicedataObj.has("mainArrayMaxText")) {
                        this.mainArrayMaxText = servicedataObj.getString("mainArrayMaxText");
                    }

                    if (servicedataObj.has("msgBtnIcon")) {
                        this.msgBtnIcon = servicedataObj.getString("msgBtnIcon");
                    }

                    if (servicedataObj.has("hintMsg")) {
                        this.hintMsg = servicedataObj.getString("hintMsg");
                    }

                    if (servicedataObj.has("nextRule")) {
                        this.nextRule = servicedataObj.getString("nextRule");
                    }

                    if (servicedataObj.has("defaultRule")) {
                        this.defaultRule = servicedataObj.getString("defaultRule");
                    }

                    ArrayList<BtmBtnArrayContents> btmbtnarray = new ArrayList<>();
                    if (servicedataObj.has("btmBtnArray")) {
                        this.btmBtnArray = Arrays.asList(gson.fromJson(servicedataObj.getJSONArray("btmBtnArray").toString(), BtmBtnArrayContents[].class));
                    }

                    if(servicedataObj.has("btnArrayHideYn")) {
                        this.btnArrayHideYn = servicedataObj.getString("btnArrayHideYn");
                    }

                    if(servicedataObj.has("dapData")) {
                        this.dapData = servicedataObj.getString("dapData");
                    }

                    if(servicedataObj.has("dapTalkData")) {
                        this.dapTalkData = servicedataObj.getString("dapTalkData");
                    }

                    if(servicedataObj.has("btnActOnlyYn")) {
                        this.btnActOnlyYn = servicedataObj.getString("btnActOnlyYn");
                    }

                    if(servicedataObj.has("btnExceRule")) {
                        this.btnExceRule = servicedataObj.getString("btnExceRule");
                    }

                    if (servicedataObj.has("preferenceKey")) {
                        this.preferenceKey = servicedataObj.getString("preferenceKey");
                    }

                    if (servicedataObj.has("preferenceValue")) {

                        this.preferenceValue = servicedataObj.getString("preferenceValue");
                    }

                    // what the share menu (ChatBaseFragment) hands on: JSON lists of titles, urls and files
                    this.dataList = servicedataObj.optString("dataList", null);
                    this.dataUrlList = servicedataObj.optString("dataUrlList", null);
                    // Must stay after the msgCtnt read above. When msgText is absent, the value
                    // falls back to the msgCtnt just parsed, which is null if servicedata had no
                    // msgCtnt.
                    this.msgText = servicedataObj.optString("msgText", msgCtnt);
                    this.preview = servicedataObj.optString("preview", null);
                    this.fileInfoList = servicedataObj.optString("fileInfoList", null);

                    // Read after the servicedata-level mainArrayType and mainArray, so values
                    // inside chatbotMsg replace them. Example: servicedata mainArrayType "3" with
                    // chatbotMsg mainArrayType "9" leaves "9". A chatbotMsg without mainArray
                    // keeps the earlier list.
                    if (servicedataObj.has("chatbotMsg")) {
                        JSONObject chatbotObj = servicedataObj.getJSONObject("chatbotMsg");
                        if (chatbotObj.has("mainArrayType")) {
                            this.mainArrayType = chatbotObj.getString("mainArrayType");
                        }

                        if (chatbotObj.has("mainArray")) {
                            this.mainArray = Arrays.asList(gson.fromJson(chatbotObj.getJSONArray("mainArray").toString(), MainArrayContents[].class));
                        }
                    }

                    if (servicedataObj.has("notiMsg")) {
                        JSONObject notiMsgObj = servicedataObj.getJSONObject("notiMsg");
                        this.rawNotiMsgStr = notiMsgObj.toString();

                        DebugLog.logDebug( "notiMsgObject sub count: " + notiMsgObj.length() );
                        // An empty notiMsg object leaves rawNotiMsgStr empty rather than "{}". A
                        // length check on the raw string therefore also covers an empty notiMsg.
                        if(notiMsgObj.length() == 0)
                            this.rawNotiMsgStr = "";

                        // The link fields come from the nested notiMsg.message object, whose own
                        // message key holds the text stored in kakaoMessage.
                        if (notiMsgObj.has("message")) {
                            JSONObject messageObj = notiMsgObj.getJSONObject("message");
                            if (messageObj.has("webLinkUrl")) {
                                this.kakaoWebLinkUrl = messageObj.getString("webLinkUrl");
                            }
                            if (messageObj.has("webLinkTxt")) {
                                this.kakaoWebLinkTxt = messageObj.getString("webLinkTxt");
                            }
                            if (messageObj.has("message")) {
                                this.kakaoMessage = messageObj.getString("message");
                            }
                            if (messageObj.has("btnName")) {
                                this.kakaoBtnName = messageObj.getString("btnName");
                            }
                            if (messageObj.has("params")) {
                                this.kakaoParams = messageObj.getString("params");
                            }
                            // The image holder is created only when img exists. Sub-keys missing
                            // from img leave the matching members null.
                            if (messageObj.has("img")) {
                                NotiImgContents notiImgContents = new NotiImgContents();
                                JSONObject imgObj = messageObj.getJSONObject("img");
                                if (imgObj.has("imgUrl")) {
                                    notiImgContents.imgUrl = imgObj.getString("imgUrl");
                                }
                                if (imgObj.has("imgWidth")) {
                                    notiImgContents.imgWidth = imgObj.getString("imgWidth");
                                }
                                if (imgObj.has("imgHeight")) {
                                    notiImgContents.imgHeight = imgObj.getString("imgHeight");
                                }
                                this.kakaoNotiImgContents = notiImgContents;
                            }
                        }
                        if (notiMsgObj.has("SmsMsg")) {
                            this.smsMsg = notiMsgObj.getString("SmsMsg");
                        }

                        if (notiMsgObj.has("pushMsg")) {
                            this.pushMsg = notiMsgObj.getString("pushMsg");
                        }
                    }


                    if (servicedataObj.has("autoNotiMsg")) {
                        JSONObject autoNotiMsgObj = servicedataObj.getJSONObject("autoNotiMsg");

                        // save original Str
                        this.rawAutoNotiMsgStr = autoNotiMsgObj.toString();

                        // optString without a fallback yields an empty string for a missing
                        // recvTalkId, so this field is never null once autoNotiMsg exists.
                        this.recvTalkIdForAutoNoti = autoNotiMsgObj.optString("recvTalkId");

                        // Runs after the notiMsg block, so this pushMsg replaces one read from
                        // notiMsg.
                        if (autoNotiMsgObj.has("pushMsg")) {
                            this.pushMsg = autoNotiMsgObj.getString("pushMsg");
                        }
                    }

                }
            }

            if (object.has("contentLoop")) {
                this.contentLoop = object.getString("contentLoop");
            }

        } catch (Exception ignore) {
        }

    }

    /**
     * A single currentTimeMillis reading feeds id, creation and update time, so all three are
     * equal. Two messages initialized in the same millisecond get the same id.
     */
    public void init() {
        long currentTimeMillis = System.currentTimeMillis();
        this.mMessageId = currentTimeMillis;
        this.mCreatedAt = currentTimeMillis;
        this.mUpdatedAt = currentTimeMillis;
    }

    /**
     * Manual counterpart to the Gson path: builds one MainArrayContents per element, copying only
     * the keys checked below. Members such as tooltip, dtlLnkYn or mainBtmBtnArray, which Gson
     * would map, stay null here. Null input gives an empty list. Elements that fail are dropped,
     * so the result can be shorter than the input; for example, three elements where the second is
     * a plain string give two entries.
     */
    public List<MainArrayContents> parseMainArray(JSONArray jsonArray, String jauth) {
        List<MainArrayContents> array = new ArrayList<>();
        if (jsonArray != null) {
            Gson gson = new Gson();
            for (int mainArrayIndex = 0; mainArrayIndex < jsonArray.length(); mainArrayIndex++) {
                MainArrayContents maincontentsobjarray = new MainArrayContents();

                JSONObject jmaincontentsobjarray = null;


                try {
                    jmaincontentsobjarray = jsonArray.getJSONObject(mainArrayIndex);
                    // TextUtils.isEmpty treats null and zero length alike, so auth is set only for
                    // a non-empty jauth. The element's own auth key is never read here, so
                    // otherwise auth stays null.
                    if (!TextUtils.isEmpty(jauth)) {
                        maincontentsobjarray.auth = jauth;
                    }
                    // Detect Image in main array
                    if (jmaincontentsobjarray.has("iconType")) {
                        maincontentsobjarray.iconType = jmaincontentsobjarray.getString("iconType");
                    }
                    if (jmaincontentsobjarray.has("imgURL")) {
                        maincontentsobjarray.imgURL = jmaincontentsobjarray.getString("imgURL");
                    }
                    // topTitle is stored in title, not in the topTitle member, and the title check
                    // runs next, so title wins. Example: {topTitle:A, title:B} gives title B,
                    // while {topTitle:A} alone gives title A.
                    if (jmaincontentsobjarray.has("topTitle")) {
                        maincontentsobjarray.title = jmaincontentsobjarray.getString("topTitle");
                    }

                    if (jmaincontentsobjarray.has("title")) {
                        maincontentsobjarray.title = jmaincontentsobjarray.getString("title");
                    }

                    if (jmaincontentsobjarray.has("msgCtnt")) {
                        maincontentsobjarray.msgCtnt = jmaincontentsobjarray.getString("msgCtnt");
                    }

                    if (jmaincontentsobjarray.has("accNm")) {
                        maincontentsobjarray.accNm = jmaincontentsobjarray.getString("accNm");
                    }

                    if (jmaincontentsobjarray.has("accSubNm")) {
                        maincontentsobjarray.accSubNm = jmaincontentsobjarray.getString("accSubNm");
                    }
                    if (jmaincontentsobjarray.has("accNo")) {
                        maincontentsobjarray.accNo = jmaincontentsobjarray.getString("accNo");
                    }

                    if (jmaincontentsobjarray.has("detText")) {
                        maincontentsobjarray.detText = jmaincontentsobjarray.getString("detText");
                    }

                    if (jmaincontentsobjarray.has("amtType")) {
                        maincontentsobjarray.amtType = jmaincontentsobjarray.getString("amtType");
                    }
                    if (jmaincontentsobjarray.has("amt")) {
                        maincontentsobjarray.amt = jmaincontentsobjarray.getString("amt");
                    }
                    if (jmaincontentsobjarray.has("date")) {
                        maincontentsobjarray.date = jmaincontentsobjarray.getString("date");
                    }
                    if (jmaincontentsobjarray.has("recip")) {
                        maincontentsobjarray.recip = jmaincontentsobjarray.getString("recip");
                    }
                    if (jmaincontentsobjarray.has("iconMsg")) {
                        maincontentsobjarray.iconMsg = jmaincontentsobjarray.getString("iconMsg");
                    }
                    if (jmaincontentsobjarray.has("checkUscYn")) {
                        maincontentsobjarray.checkUscYn = jmaincontentsobjarray.getString("checkUscYn");
                    }
                    if (jmaincontentsobjarray.has("checkText")) {
                        maincontentsobjarray.checkText = jmaincontentsobjarray.getString("checkText");
                    }
                    if (jmaincontentsobjarray.has("checkDispText")) {
                        maincontentsobjarray.checkDispText = jmaincontentsobjarray.getString("checkDispText");
                    }
                    if (jmaincontentsobjarray.has("checkBtnActType")) {
                        maincontentsobjarray.checkBtnActType = jmaincontentsobjarray.getString("checkBtnActType");
                    }
                    if (jmaincontentsobjarray.has("checkBtnCtnt")) {
                        maincontentsobjarray.checkBtnCtnt = jmaincontentsobjarray.getString("checkBtnCtnt");
                    }
                    if (jmaincontentsobjarray.has("checkBtnBoldYn")) {
                        maincontentsobjarray.checkBtnBoldYn = jmaincontentsobjarray.getString("checkBtnBoldYn");
                    }
                    if (jmaincontentsobjarray.has("btnDispText")) {
                        maincontentsobjarray.btnDispText = jmaincontentsobjarray.getString("btnDispText");
                    }
                    if (jmaincontentsobjarray.has("btnActType")) {
                        maincontentsobjarray.btnActType = jmaincontentsobjarray.getString("btnActType");
                    }
                    if (jmaincontentsobjarray.has("btnCtnt")) {
                        maincontentsobjarray.btnCtnt = jmaincontentsobjarray.getString("btnCtnt");
                    }
                    if (jmaincontentsobjarray.has("btnBoldYn")) {
                        maincontentsobjarray.btnBoldYn = jmaincontentsobjarray.getString("btnBoldYn");
                    }
                    if (jmaincontentsobjarray.has("bottomText")) {
                        maincontentsobjarray.bottomText = jmaincontentsobjarray.getString("bottomText");
                    }
                    if (jmaincontentsobjarray.has("mainBtnArrayDir")) {
                        maincontentsobjarray.mainBtnArrayDir = jmaincontentsobjarray.getString("mainBtnArrayDir");
                    }

                    if (jmaincontentsobjarray.has("msgCtntR")) {
                        maincontentsobjarray.msgCtntR = jmaincontentsobjarray.getString("msgCtntR");
                    }

                    // AccInfoArray
                    List<AccInfoArrayContents> accarray = new ArrayList<>();
                    // Nested lists go through Gson. A Gson syntax error is not a JSONException, so
                    // the per-element catch does not stop it and it leaves the whole method.
                    if (jmaincontentsobjarray.has("accInfoArray")) {
                        accarray = Arrays.asList(gson.fromJson(jmaincontentsobjarray.getJSONArray("accInfoArray").toString(), AccInfoArrayContents[].class));
                        maincontentsobjarray.accInfoArray = accarray;
                    }

                    if (jmaincontentsobjarray.has("sendAmt")) {
                        maincontentsobjarray.sendAmt = jmaincontentsobjarray.getString("sendAmt");
                    }

                    // Without tableArray the member stays null; the empty list created here never
                    // reaches the entry.
                    List<TableArrayContents> tablearray = new ArrayList<>();
                    if (jmaincontentsobjarray.has("tableArray")) {
                        tablearray = Arrays.asList(gson.fromJson(jmaincontentsobjarray
                                .getJSONArray("tableArray").toString(), TableArrayContents[].class));
                        maincontentsobjarray.tableArray = tablearray;
                    }

                    // MainBtnArray

                    List<MainBtnArrayContents> mainbtnarray = new ArrayList<>();
                    if (jmaincontentsobjarray.has("mainBtnArray")) {

                        mainbtnarray = Arrays.asList(gson.fromJson(jmaincontentsobjarray
                                .getJSONArray("mainBtnArray").toString(), MainBtnArrayContents[].class));
                        maincontentsobjarray.mainBtnArray = mainbtnarray;
                    }

                    // Right main Btn array


                    if (jmaincontentsobjarray.has("mainBtnArrayR")) {
                        // mainbtnarray is reused for the right-hand list. mainBtnArray still holds
                        // the left list, because that member already references the earlier
                        // object.
                        mainbtnarray = new ArrayList<>();
                        mainbtnarray = Arrays.asList(gson.fromJson(jmaincontentsobjarray
                                .getJSONArray("mainBtnArrayR").toString(), MainBtnArrayContents[].class));
                        maincontentsobjarray.mainBtnArrayR = mainbtnarray;
                    }

                } catch (JSONException ignore1) {
                    // continue skips the add below, so an element that fails partway is dropped
                    // rather than added with some members missing.
                    continue;
                }
                array.add(maincontentsobjarray);
            }
        }
        // Always a growable ArrayList, unlike the Arrays.asList lists built on the Gson paths.
        return array;
    }

    /**
     * Replaces the id and creation time after construction, for example over the init values, and
     * sets the update time equal to the creation time.
     */
    public void setIdCreateAt(long id, long createAt) {
        this.mMessageId = id;
        this.mCreatedAt = createAt;
        this.mUpdatedAt = this.mCreatedAt;
    }

    /**
     * Gson maps these fields by name to the JSON keys, so renaming a field stops its key from
     * being read. The three-argument constructor builds a bottom button without JSON, with display
     * text first.
     */
    public static class BtmBtnArrayContents {
        public String btmBtnActType;
        public String btmBtnCtnt;
        public String btmBtnDispText;

        public BtmBtnArrayContents() {
        }

        public BtmBtnArrayContents(String btmBtnDispText, String btmBtnActType, String btmBtnCtnt) {
            this.btmBtnDispText = btmBtnDispText;
            this.btmBtnActType = btmBtnActType;
            this.btmBtnCtnt = btmBtnCtnt;
        }
    }

    /**
     * Entry form of the outer msgBtn* fields. The list comes from msgBtnArray, while the outer
     * single values come from keys of the same names at the payload level.
     */
    public static class MsgBtnArrayContents {
        public String msgBtnActType;
        public String msgBtnBoldYn;
        public String msgBtnCtnt;
        public String msgBtnDispText;
        public String msgBtnIcon;
    }

    /**
     * Gson creates entries through the implicit no-argument constructor, so btnDispType keeps true
     * unless the JSON sends that key.
     */
    public static class BtnArrayContents {
        public String btnActType;
        public String btnBoldYn;
        public String btnCtnt;
        public String btnDispText;
        public String btnBorderColor;
        public String btnCtntColor;
        public  boolean btnDispType = true;
    }

    // Main Array
    public static class MainArrayContents {

        /**
         * Filled either by Gson, which sets every member whose name matches a key, or by
         * parseMainArray, which reads only a subset. shareFg keeps "1" and the carousel heights
         * keep 0 whenever they are not sent.
         */
        public String accDate;
        public String accNm;
        public String accNo;
        public String accSubNm;
        public String amt;
        public String amtType;
        public String auth; // 보안등급
        public String bottomText;
        public int carouselBtnLayoutHeight = 0; // 사이즈 조정할때 필요한 버튼영역 높이
        public int carouselContentLayoutHeight = 0; // 내용영역 높이
        public String date;
        public String detText;
        public String dtlLnkActType;
        public String dtlLnkCtnt;
        public String dtlLnkDispText;
        public String dtlLnkTypeForUi;
        public String dtlLnkYn;
        public String iconType;
        public String iconMsg;
        public String msgCtnt;
        public String checkUscYn;
        public String checkText;
        public String checkDispText;
        public String checkBtnActType;
        public String checkBtnCtnt;
        public String checkBtnBoldYn;
        public String btnDispText;
        public String btnActType;
        public String btnCtnt;
        public String btnBoldYn;
        public String msgCtntR;
        public String recip;
        public String recvRefuslCd;

        public String recvRefuslUrl;
        public String tooltip;
        public String tooltipYn;
        public String msgActType;
        public String msgActCtnt;
        public String imgURL;
        public String imgActType;
        public String imgCtnt;
        public String iconURL;
        public String imgTypeCd;
        public String cgryTypCd;
        public String mainBtnArrayDir;
        public String sendAmt;
        public List<TableArrayContents> tableArray;
        public List<MainBtnArrayContents> mainBtnArray;
        public List<MainBtnArrayContents> mainBtnArrayR;
        // AccInfoArray
        public List<AccInfoArrayContents> accInfoArray;

        /**
         * Gson fills title and topTitle separately, but parseMainArray writes the topTitle value
         * into title. Which member holds the top title therefore depends on the parse path.
         */
        public String title;
        public String topTitle;
        public String title1;
        public String title2;
        public String title3;
        public List<MainBtmBtnArray> mainBtmBtnArray;
        public String mainBtmBtnArrayDir;
        public String leftTitle;
        public String leftTitleBgColor;
        public String titleColor;
        public String msgCtntColor;

        public String shareFg = "1"; // 공유여부
    }

    /**
     * Only Gson fills mainBtmBtnArray; parseMainArray does not read it.
     */
    public static class MainBtmBtnArray {
        public String mainBtmBtnActType;
        public String mainBtmBtnBoldYn;
        public String mainBtmBtnCtnt;
        public String mainBtmBtnDispText;
    }

    /**
     * auth here belongs to a single button and is filled only when the button's JSON carries it.
     * Setting auth on the outer entries does not reach these buttons.
     */
    public static class MainBtnArrayContents {
        public String mainBtnActType;
        public String mainBtnBoldYn;
        public String mainBtnCtnt;
        public String mainBtnDispText;


        public boolean isMainBtnClickDim = false;
        public String mainBtnClickDimYn = "N"; // 디폴트로 dimYN 을 N 처리
        public String auth; // 보안등급
        /**
         * Gson builds entries through this constructor. Without it, with the four-argument one
         * still present, Gson would allocate entries without running initializers, leaving
         * mainBtnClickDimYn null instead of N and isMainBtnClickDim false.
         */
        public MainBtnArrayContents() {

        }

        /**
         * Leaves auth null and the dim members at their defaults, N and false.
         */
        public MainBtnArrayContents(String mainBtnDispText, String mainBtnActType, String mainBtnCtnt, String mainBtnBoldYn) {
            this.mainBtnDispText = mainBtnDispText;
            this.mainBtnActType = mainBtnActType;
            this.mainBtnCtnt = mainBtnCtnt;
            this.mainBtnBoldYn = mainBtnBoldYn;
        }

    }

    public static class TableArrayContents {
        public String iconType;
        public String leftText;
        public String rightText;

        public TableArrayContents() {

        }

        /**
         * Argument order matches the field order: icon code, left text, right text.
         */
        public TableArrayContents(String iconType, String leftText, String rightText) {
            this.iconType = iconType;
            this.leftText = leftText;
            this.rightText = rightText;
        }
    }


    // AccInfoArray
    public static class AccInfoArrayContents {

        /**
         * One amount line of accInfoArray, filled by Gson inside parseMainArray. amt is a String,
         * so any numeric formatting or arithmetic is up to the reader.
         */
        public String amt;
        public String amtType;
        public String detText;

        public String unit;

        public AccInfoArrayContents() {

        }

        /**
         * Parameters run detText, amtType, amt, unit, which differs from the field order above, so
         * positional calls must follow the parameter list.
         */
        public AccInfoArrayContents(String detText, String amtType, String amt, String unit) {
            this.detText = detText;
            this.amtType = amtType;
            this.amt = amt;
            this.unit = unit;
        }

    }


    /**
     * Entries of imgArray; both parse paths fill them through Gson by matching member names to
     * keys.
     */
    public static class ImageArray {
        public String imgActCtnt;
        public String imgActType;
        public String imgText;
        public String imgTitle;
        public String imgURL;
    }

    /**
     * Built by hand in parseJson from notiMsg.message.img rather than through Gson; width and
     * height are kept as strings.
     */
    public static class NotiImgContents {
        public String imgUrl;
        public String imgWidth;
        public String imgHeight;
    }


    /**
     * Filled only by parseJson, with null for a missing key, except msgText, which falls back to
     * msgCtnt. The ChatModel path leaves all five null.
     */
    private String dataList;
    private String dataUrlList;
    private String msgText;
    private String preview;
    private String fileInfoList;

    public String getDataList() { return dataList; }

    public String getDataUrlList() { return dataUrlList; }

    public String getMsgText() { return msgText; }

    public String getPreview() { return preview; }

    /**
     * Returns the raw string that parseJson stored, not a parsed list; callers decode it
     * themselves.
     */
    public String getFileInfoList() { return fileInfoList; }
}
