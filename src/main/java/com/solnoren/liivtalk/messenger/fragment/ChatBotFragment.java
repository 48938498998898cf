/*
 * Drives a chat screen where the user talks to a bot. Typed text, preset tags and buttons inside
 * bot replies are turned into a query string, shown locally as the user's own bubble and sent
 * through MessengerNavigator.openUrlWithParams; each server reply comes back through restoreState
 * and is routed by updateContents. A reply can redirect to another page (capped by
 * REDIRECT_MAX_COUNT), move the input into a '#', '@' or '￦' command step of a money-transfer
 * flow, store a preference, or set the hint, next rule and default rule that later sends use.
 * Money buttons open a password keypad under REQUEST_PWD_SEND_MONEY; onActivityResult and
 * checkPwdSuccess then resume the action saved in sendBtnActionType and sendBtnCtnt. Recipient
 * choice and real-name checks go through realNameCheckManager and onJsonResult, which share
 * lastSelUserModel with the send path, and a logout-timer receiver closes open dialogs.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.activity.LiivTalkKeypadActivity;
import com.solnoren.liivtalk.messenger.adapter.ChatBotMessageAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.dialog.MenuItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialog;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerMainFragment;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotMyMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.MenuItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.PriceModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.view.MessageLongClickView;
import com.solnoren.liivtalk.messenger.view.NativeHeaderLayout;
import com.solnoren.liivtalk.messenger.view.SharpBotTagView;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBirdException;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtil;
import unnamed.BtmButtonListener;
import unnamed.ByteConverter;
import unnamed.ChatBotButtonListener;
import unnamed.ChatEvent;
import unnamed.ChatMessageUtils;
import unnamed.CommonUtil;
import unnamed.DataRecord;
import unnamed.DebugLog;
import unnamed.DeviceInfo;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessageEventListener;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.PreferenceStore;
import unnamed.SearchCallback;
import unnamed.SectionGroup;
import unnamed.StateListener;

/**
 * Specialises ChatBaseFragment for the bot room and implements the button, message-event,
 * chat-event and bottom-button callbacks, so the adapter, the tag view and the long-click popups
 * all report back to this one instance and its shared fields.
 */
public class ChatBotFragment extends ChatBaseFragment implements ChatBotButtonListener, MessageEventListener, ChatEvent, BtmButtonListener {

	/** Initialize bundle key **/
	public static final String BK_sharpCommand = "BK_sharpCommand";
	/**
	 * Bundle key whose value is a UserModel serialised with toJson. makeRequestDataSharpCommand
	 * writes it, and initProcess reads it back as the preselected '@' recipient.
	 */
	public static final String BK_Command_At_User = "BK_Command_At_User";
	/**
	 * Same as BK_Command_At_User, but for an OrganizationUserModel. initProcess uses it only when
	 * no UserModel was passed.
	 */
	public static final String BK_Command_At_Organizer = "BK_Command_At_Organizer";
	/**
	 * Marker placed in a chooser's callback string. onServerResponse tests callBackString.contains
	 * for it, so a list selection tagged with it sends a notice instead of picking a recipient.
	 */
	public static final String CALL_CHOOSE_LIST_FOR_SEND_NOTI = "forSendNoti";
	/**
	 * Marker used by startChooseFriendAction and startChooseCompanyAction. When a chooser result
	 * contains it, onServerResponse treats the selection as the '@' recipient of a transfer.
	 */
	public static final String CALL_CHOOSE_LIST_FOR_AT_COMMAND = "forAtCmd";

	/**파라메터 reqMsg : 전송할 문자열**/
	public static final String EXTERNAL_URL_PARAM_REQ_MSG = "reqMsg";
	/**
	 * getAtName stops collecting name words at any token that starts with one of these three
	 * prefixes.
	 */
	private final String SHARP_CMD = "#";
	private final String AT_CMD = "@";
	private final String WON_CMD = "￦";
	/**
	 * Limit on consecutive QRedirect hops. updateContents follows a redirect only while
	 * redirectCount is below 10, and the count goes back to 0 on a reply that does not redirect or
	 * when a new chat query is sent.
	 */
	private final int REDIRECT_MAX_COUNT = 10;
	private int redirectCount = 0;
	/**
	 * Set while a send is being built. sendCommand and sendMessage(float, String) return at once
	 * while it is true, and appendMessage uses it to decide whether to put the loading row back.
	 */
	private boolean chatMessageSending = false;
	/**
	 * Request code for LiivTalkKeypadActivity. onActivityResult acts only on results that carry
	 * this code and RESULT_OK.
	 */
	public static final int REQUEST_PWD_SEND_MONEY = 562;
	/** UI Views **/
	private ViewGroup wrapperHorizontalSharp;
	private SharpBotTagView sharpBotTagView;
	/**
	 * Created in setChatAdapter during initProcess. Most send and reply paths dereference it, so
	 * they rely on initProcess having run first.
	 */
	ChatBotMessageAdapter adapter;
	private LinearLayoutManager linearLayoutManager;
	/**
	 * Window that shows popupLongClick. It is built in initPopupView, and the dismiss helpers
	 * below call isShowing on it without a null check.
	 */
	private PopupWindow popupLongClickWindow;
	private PopupWindow popupTextLongClickWindow;
	/**
	 * Long-press views built in initView with two different button sets; initPopupView wraps them
	 * in the two PopupWindows.
	 */
	private MessageLongClickView popupLongClick;
	private MessageLongClickView popupTextLongClick;

	/**
	 * Page id of a secure send-money step. When a reply's result string matches it, updateContents
	 * hands the reply to HandMainActivity.handleChatBotMessage and clears the field, so each match
	 * is handled once.
	 */
	String secureSendMoneyPageId;

	/** Data **/
	private String extSharpCommand;
	private UserModel extUserData;
	private OrganizationUserModel extOrgUserData;
	/**
	 * Bot id found by getBotId; sent with every chat query and with the re-request in
	 * checkBtnActOnlyYn.
	 */
	String currentBotId = "";
	/**
	 * True until the first query goes out. Passed to requestChatQuery as the first-request flag
	 * unless mFirstYn overrides it.
	 */
	private boolean isFirstReqMessage;
	/**
	 * When non-empty, sendMessage(String) swaps the masked form of this name in the outgoing text
	 * for the real name. It is reset to "" after every send.
	 */
	private String lastSelUserRealName = "";
	private String stlv = "";
	/**
	 * Keeps the first non-empty hint any reply supplies. The focus listener clears the visible
	 * hint while the input is focused and puts this value back when focus leaves.
	 */
	private String hintMsg = "";
	/**
	 * Rule from the last reply that supplied one. sendMessage(String) moves it into mBundleData
	 * for the next request and clears it. isIgnoreNextRule compares it with one special value.
	 */
	private String nextRule = "";
	/**
	 * Sent on its own when the progress indicator hides and the input is not in sharp-command
	 * mode, then cleared. It is also cleared when a response carries exeRuleToBe or a tapped
	 * button's display text contains the literal 조회.
	 */
	private String defaultRule = ""; // 기본 전송문자열
	/**
	 * JSON text of the dapData object from the last restored response. sendMessage(String) passes
	 * it with every query. Any response that has servicedata resets it, even one without dapData.
	 */
	String dapData = "";
	/**
	 * True until restoreState first runs the movePage check with the argument requestParam. If
	 * initProcess runs after it turned false, it only repeats that check and returns before any
	 * setup.
	 */
	private boolean isLiveChatReserveCheck = true;


	/**
	 * Extra data sent with the next chat query. It is filled from the bundle, from sendInfoMessage
	 * or from nextRule, and requestChatQuery clears it once it has been passed on.
	 */
	private String mBundleData;
	/**
	 * External first-request flag. When non-empty, "N" sends false and any other value sends true,
	 * no matter what isFirstReqMessage says.
	 */
	private String mFirstYn;

	/** 부가기능 **/
	private ArrayList<CommendInfo> mCommendInfos = null;

	/**
	 * Bottom menu that bot replies fill: updateContents replaces its contents with each reply's
	 * btmBtnArray. The '@' and '￦' lists are fixed in initSharpAtWonBottomMenuData.
	 */
	private List<ChatBotResMessage.BtmBtnArrayContents> botSharpBottomMenuList;
	private List<ChatBotResMessage.BtmBtnArrayContents> botAtBottomMenuList;
	private List<ChatBotResMessage.BtmBtnArrayContents> botWonBottomMenuList;
	
	/**
	 * A message with what == -1 scrolls the list to its last item 500 ms after it is handled.
	 * updateContents sends -1 after every processed reply.
	 */
	private Handler scrollHandler = new Handler() {

        @Override
		public void handleMessage(Message msg) {
        	if (msg.what == -1) {
        		recyclerView.postDelayed(new Runnable() {
					@Override
					public void run() {
						setScrollEnd();
					}
				}, 500);
        	}
		}
    };
	
	/**
	 * Action type and content of the button that asked for a password. onActivityResult and
	 * checkPwdSuccess read them once the keypad or the filtered page answers;
	 * handleResponseMessageButton sets both to null before each button.
	 */
	private String sendBtnActionType;
	private String sendBtnCtnt;
    /**
     * Dialog taken from HandMainActivity after showSendNotificationMenuDialog; dismissAllDialog
     * and dismissSendNotiCustomDialog close it.
     */
    BaseDialog sendNotiCustomDialog;
    /**
     * Position last tapped in the send-notification menu. It is passed to handleChatBotMessage
     * when a secure send-money reply arrives.
     */
    int selNotiMenuIndex;
	/**
	 * Any broadcast with the logout-timer action closes every dialog this fragment knows of. It is
	 * registered in initProcess and unregistered in onDestroyView.
	 */
	private BroadcastReceiver mLogoutTimerReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			dismissAllDialog();
		}
	};

	/**
	 * Set to true by checkPwdSuccess for an 'F' button and to false for 'D' or 'C'. While true,
	 * replies that carry auto-notice data open the selection dialog.
	 */
	private boolean isDirectSendMoney;

	/**
	 * One-shot flag: setCompleteLiivMoney raises it, and checkCompleteLiiveMoney resets the
	 * transfer UI once and lowers it.
	 */
	private boolean isCompleteLiivMoney = false;

	/**
	 * Overwritten by every onServerResponse with the response JSON, null included. The chooser
	 * branch, onStringResult and onJsonResult read transfer fields from whatever response came
	 * last.
	 */
	private JSONObject selectLiivSendFriendInfo = null;

	/**
	 * Reads the ANDROID_ID secure setting, base64-encodes its bytes with AppUtil and URL-encodes
	 * the result, so the id can go into a query string.
	 */
	public static String getAppInfoId(Context context) {
		return URLEncoder.encode(AppUtil.base64Encode(Settings.Secure.getString(context.getContentResolver(), "android_id").getBytes()));
	}
    
	/** 초기화 함수  **/
	private void initSharpAtWonBottomMenuData() {
		// Builds fresh lists on each call, so calling again drops anything the sharp list had
		// collected from replies.
		botSharpBottomMenuList = new ArrayList<ChatBotResMessage.BtmBtnArrayContents>();
		botAtBottomMenuList = new ArrayList<ChatBotResMessage.BtmBtnArrayContents>();
		botWonBottomMenuList = new ArrayList<ChatBotResMessage.BtmBtnArrayContents>();
		// The second argument is the action type that onBtmButtonSelected and sharpTagChoose
		// dispatch on: A opens the friend chooser, B the company chooser, G direct account entry,
		// and 3 acts on the third argument as message text.
		botAtBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.choose_at_friend), "A", "")); // 친구 선택
		botAtBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.choose_in_company), "B", "")); // 회사 선택
		botAtBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.enter_direct_account), "G", "")); // 계좌번호 직접 입력.
		botAtBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.other_question), "3", SHARP_CMD + getString(R.string.other_question))); // 기타문의
		
		// Type 3 content that starts with '￦' is not sent. startInputSharpAtWonMessageAction puts
		// it into the input box as a price instead.
		botWonBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.won_5000), "3", WON_CMD + "5000")); // 5,000원
		botWonBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.won_8000), "3", WON_CMD + "8000")); // 8,000원
		botWonBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.won_10000), "3", WON_CMD + "10000")); // 10,000원
		botWonBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.won_30000), "3", WON_CMD + "30000")); // 30,000원
		botWonBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.won_100000), "3", WON_CMD + "100000")); // 100,000원
		// Action type 1 matches no special case, so the fixed content goes to handleActionButton.
		botWonBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.change_main_bank_account), "1", "C049434")); // 주거래계좌변경
		botWonBottomMenuList.add(new ChatBotResMessage.BtmBtnArrayContents(getString(R.string.other_question), "3", SHARP_CMD + getString(R.string.other_question))); // 기타문의
	}
	
	/**
	 * Needs popupBotSharp to be inflated already. The tag view starts with an empty list, gets
	 * this fragment as its tag callback, and the panel starts hidden.
	 */
	private void initBotSharpView() {
		wrapperHorizontalSharp = (ViewGroup) popupBotSharp.findViewById(R.id.wrapperHorizontalSharp);
		sharpBotTagView = new SharpBotTagView(mContext);
		sharpBotTagView.setTagChooseCallback(this);
		sharpBotTagView.setMainMenuList(new ArrayList<ChatBotResMessage.BtmBtnArrayContents>());
		wrapperHorizontalSharp.addView(sharpBotTagView);
		popupBotSharp.setVisibility(View.GONE);
	}

	/**
	 * Undoes the '@' transfer step only if it is active: clears transfer data and the input,
	 * leaves money mode and closes popups.
	 */
	private void initSendLiivMoneyCommand() {
		if (isSendLiivMoneyCommand) {
			initSendMoneyData();
			ttEditTextController.clearText();
			isSendLiivMoneyCommand = false;
			popupWindowDismiss();
		}
	}

	/**
	 * Scans all bots and keeps the id of the last one whose name contains the resource string. It
	 * returns "" when the list is null or empty, or when no name matches.
	 */
	private String getBotId() {
		ArrayList<BotModel> botList = FriendListManager.getInstance().getBots();
		String botId = "";
		if (botList != null && botList.size() > 0) {
			for (BotModel model : botList) {
				String id = model.getBotID();
				if (model.getBotName().contains(getActivity2().getResources().getString(R.string.text_profile_financialdialogue))) {
					botId = id;
				}
			}
		}
		return botId;
	}

	/**
	 * Splits "k1=v1&k2=v2" into CommendInfo pairs and reuses or clears the list. Example:
	 * "reqMsg=hi&x" gives one pair, reqMsg/hi, and "x" is dropped because it has no '='. "k=a=b"
	 * keeps only "a" as the value. If no pair survives, the list becomes null.
	 */
	private void setCommendInfo(String commend) {
		String aCommends[] = commend.split("&");
		if (mCommendInfos == null) {
			mCommendInfos = new ArrayList<CommendInfo>();
		} else {
			mCommendInfos.clear();
		}
		String chainCmd[];
			for(int i=0; i<aCommends.length; i++) {
				chainCmd = aCommends[i].split("=");
				if(chainCmd != null && chainCmd.length >= 2) {
					mCommendInfos.add(new CommendInfo(chainCmd[0], chainCmd[1]));
				}
			}
		if (mCommendInfos.size() <= 0) {
			mCommendInfos = null;
		}
	}
	
	
	/* 외부 호출메세지 */
	private String getExternalReqMsg(String requestParam){
		// Returns the value of the first reqMsg pair in requestParam, or null when there is no
		// such pair or no parsable pair at all.
		String reqMsg = null;
		setCommendInfo(requestParam);
		if(mCommendInfos == null) return reqMsg;
		for(int i=0; i<mCommendInfos.size(); i++){
			if(mCommendInfos.get(i).isKeyEquals(EXTERNAL_URL_PARAM_REQ_MSG)){
				reqMsg = mCommendInfos.get(i).getValue();
				break;
			}
		}
		return reqMsg;
	}
	
	/**
	 * True only for the exact literal 송금; null, empty and any other text give false.
	 */
	private boolean isLatelyUpdate(String message){ 
		if(TextUtils.isEmpty(message)){
			return false;
		}
		boolean ret = false;
		if(message.equals("송금")) {
			
			ret = true;
		}
		return ret;
	}

	/**
	 * Reads the bundle before super.initProcess, then sets bot id, channel, menus and adapter,
	 * then acts on any external command or recipient. The adapter must exist before the final
	 * send, which appends to it.
	 */
	@Override
	protected void initProcess(Bundle savedInstanceState) {

		// A later initProcess after restoreState has used up the check only repeats the movePage
		// check and skips all setup.
		if(!isLiveChatReserveCheck) {
			startPageLiveChatReserve(AppUtil.bundleToString(savedInstanceState));
			return;
		}

		if (savedInstanceState != null) {
			// Fallback chain: BK_sharpCommand, then reqMsg, then the reqMsg pair inside
			// requestParam. Example: only requestParam="reqMsg=hi&x=1" gives extSharpCommand "hi".
			extSharpCommand = savedInstanceState.getString(BK_sharpCommand, null);
			if(TextUtils.isEmpty(extSharpCommand)) { // chat bot 진입시에는 reqMsg 가 넘어옵니다.
				extSharpCommand = savedInstanceState.getString(EXTERNAL_URL_PARAM_REQ_MSG, null);

				if(TextUtils.isEmpty(extSharpCommand)) { // 값이 없는 경우 requestParam 에서 reqMsg 를 꺼냅니다.
					extSharpCommand = savedInstanceState.getString("requestParam", null);
					if (!TextUtils.isEmpty(extSharpCommand)) {
						extSharpCommand = getExternalReqMsg(extSharpCommand);
					} else {
						extSharpCommand = null;
					}
				}
			}
			mBundleData = savedInstanceState.getString("BK_BundleData", "");
			mFirstYn = savedInstanceState.getString("BK_FirstYn", "");
			DebugLog.logDebugTagged("initProcess extSharpCommand: ", extSharpCommand);
			DebugLog.logDebugTagged("initProcess mBundleData: ", mBundleData);
			DebugLog.logDebugTagged("initProcess firstYn: ", mFirstYn);

			String commandAtUser = savedInstanceState.getString(BK_Command_At_User, null);
			if (!TextUtils.isEmpty(commandAtUser)) {
				// The recipient JSON is decoded into a UserModel and used as the preselected '@'
				// target.
				extUserData = UserModel.fromJSON(UserModel.class, commandAtUser);
				DebugLog.logDebugTagged("initProcess extUserData: ", extUserData.getName());
			}

			String commandAtOrganizer = savedInstanceState.getString(BK_Command_At_Organizer, null);
			if (!TextUtils.isEmpty(commandAtOrganizer)) {
				extOrgUserData = OrganizationUserModel.fromJSON(OrganizationUserModel.class, commandAtOrganizer);
				DebugLog.logDebugTagged("initProcess extOrgUserData: ", extOrgUserData.getName());
			}
		}

		// Temp message check
		isTempMessageCheck = true;

		// Must run after the bundle is read and before the adapter and header are set up below,
		// because the later steps use views and helpers the base class prepares.
		super.initProcess(savedInstanceState);
		
		isFirstReqMessage = true;
		currentBotId = getBotId();
		// Fixed channel marker for the bot room; sendLiivMoneyWithAccount passes the same value as
		// chUrl.
		channelUrl = "BK_BOT";

		// initData..
		initSharpAtWonBottomMenuData();
		
		setChatAdapter();

		// set action
		nativeHeaderLayout.setActionDelegate(new NativeHeaderLayout.INativeHeaderActionDelegate() {
			@Override
			public void onActionMove(String type, String uiType, String id) {
				// The header reports types such as "pageID,C1". "prev" and "up" keep the defaults
				// and go to the fixed page through apiController. A pageID other than C054587 goes
				// there too, with the given page. Any other type, and pageID C054587, go to the
				// activity's dispatchAction.
				String[] chainCmd = type.split(",");
				// A type made only of commas splits into an empty array and is ignored.
				if(chainCmd.length < 1)	return;
				boolean isChatbot = true;
				String pageId = "C061985"; // 메신저 메인으로 이동.
				if(!"prev".equals(chainCmd[0]) && !"up".equals(chainCmd[0])){
					if("pageID".equals(chainCmd[0]) && chainCmd.length > 1) {
						pageId = chainCmd[1];
						isChatbot = !TextUtils.equals(pageId, "C054587");
					} else {
						isChatbot = false;
					}
				}
				if(isChatbot){
					// The static flag is used up here: it is cleared and the target is switched to
					// a different fixed page.
					if(TotalMenuMessengerMainFragment.isFromTotalMenuMain) {
						TotalMenuMessengerMainFragment.isFromTotalMenuMain = false;
						pageId = "C049347";
					}
					apiController.onBundleEvent(pageId, null);
					return;
				}
				getActivity2().dispatchAction(type, uiType, id);
			}
		});

		// A UserModel recipient wins over an organisation recipient when both bundle keys are
		// present.
		FriendModel lastSelUserModel = null;
		if(extUserData != null) {
			lastSelUserModel = extUserData;
		} else if(extOrgUserData != null) {
			lastSelUserModel = extOrgUserData;
		}

		this.lastSelUserModel = lastSelUserModel;
		// The command is trimmed first. A '!' anywhere in it sends it straight away through the
		// blocking check; otherwise it is placed in the input together with the recipient.
		if (!TextUtils.isEmpty(extSharpCommand)) {
			extSharpCommand = extSharpCommand.trim();
			if (extSharpCommand.contains("!")) {
				sendMessage(extSharpCommand, true);
			} else {
				ttEditTextController.setCommand(extSharpCommand, lastSelUserModel);
			}
		}

		// Exactly one follow-up runs. A recipient starts real-name verification. A command without
		// a recipient goes through sendCommand with the current input text. With neither, an empty
		// query is sent with the first-request flag set, which adds no bubble.
		if(lastSelUserModel != null) {
			String mberId = "";
			String talkId = "";
			String realName = "";
			if(extUserData != null) {
				mberId = extUserData.getMberID();
				realName = extUserData.getName();
				talkId = extUserData.getTalkId();
			} else if(extOrgUserData != null) {
				mberId = extOrgUserData.getLoginID();
				realName = extOrgUserData.getName();
				talkId = extOrgUserData.getTalkID();
			}
			realNameCheckManager.handleVerifyRequest(mberId, talkId, realName);
		} else if(!TextUtils.isEmpty(extSharpCommand)) {
			// 팝업 메뉴에서 샵 커맨드 넘어왔을때 전송버튼 백그라운드 활성화 되게 셋팅.
			sendCommand(ChatMessageData.DefaultFontSize, ttEditTextController.getText(), ttEditTextController.getSelectedAtData());
		} else {
			sendMessage("", true);
		}

		// Registered on the host activity, so onDestroyView must unregister it. A failed
		// registration is only logged.
		registerLogoutTimerReceiver();
		DebugLog.logDebug("initprocess ettext: " + ttEditTextController.getText());
	}

	@Override
	protected void initPopupView() {
		// The base popups are set up first. The long-click windows wrap views that initView
		// creates, and the null checks guard only the listener setup.
		super.initPopupView();

		popupLongClickWindow = new PopupWindow(popupLongClick, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupTextLongClickWindow = new PopupWindow(popupTextLongClick, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		if (popupLongClick != null) {
			popupLongClick.setClickListener(this);
		}
		if (popupTextLongClick != null) {
			popupTextLongClick.setClickListener(this);
		}
	}

	@Override
	protected void initView() {
		super.initView();

		// hide unnecessary things
		setNomalChatRoom(false);
		btnMore.setVisibility(View.GONE);
		btnEmoji.setVisibility(View.GONE);
		btnSend.setVisibility(View.GONE);

		nativeHeaderLayout.updateTitleText(getString(R.string.bot_name));

		recyclerView.setPadding(recyclerView.getPaddingLeft(),
				recyclerView.getPaddingTop(), recyclerView.getPaddingRight(),
				getResources().getDimensionPixelSize(R.dimen.px_45));
		recyclerView.setClipToPadding(false);

		initBotSharpView();

		//long click
		popupLongClick = new MessageLongClickView(mContext);
		popupLongClick.setButtonList(ChatMessageUtils.getDefaultTags());

		popupTextLongClick = new MessageLongClickView(mContext);
		popupTextLongClick.setButtonList(ChatMessageUtils.getLegacyTags());

		//set touch event
		ttEditTextController.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(etText == null || etText.getText().toString().isEmpty()) {// 입력중일 때는 올라오지 않게 처리.
					dismissOtherContainer();
					if (!ttEditTextController.isHideInputKeyword) {
						showSharpArea();
					}
				}
				// Returns false so the edit field still gets the touch. The sharp area opens only
				// when the box is empty and the reply did not lock input.
				return false;
			}
		});

		ttEditTextController.onFocusChange(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The hint is removed while typing and restored on blur, as long as a reply ever
				// supplied one.
				if(hasFocus) {
					setHintMsg("");
				}else {
					if(hintMsg != null && !hintMsg.isEmpty()) {
						setHintMsg(hintMsg);
					}
				}
			}
		});

		// set touch event
		recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Hide keypad
				hideKeyboard();
				// Returning false lets the list keep scrolling after the keyboard is hidden.
				return false;
			}
		});

		btnSharp.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// These listeners return false, so the buttons keep their normal click handling.
				return false;
			}
		});

		btnAt.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		//default setting
		ttEditTextController.setCommand(true);
	}

	/**
	 * Removes a trailing loading row, appends the message, and if a send is still marked in
	 * progress with at least two items, puts the loading row back at the end. Then it clears the
	 * input and the sending flag. After 300 ms it runs the activity's default callback when the
	 * recent list is empty or the message is the exact transfer literal.
	 */
	public void appendMessage(final ChatBotBaseMessage message) {
		HideRecyclerLoadingBar();
		adapter.appendMessage(message);
		if(chatMessageSending && adapter.getItemCount() >= 2) { // 임시 메세지가 뜬 이후의 API 완료 Callback 인경우 로딩바를 보여주도록 요청
			ShowRecyclerLoadingBar();
		}
		ttEditTextController.clearText();
		DebugLog.logDebug("appendMessage");
		
		chatMessageSending = false;
        new Handler().postDelayed(new Runnable() {
        	@Override
        	public void run() {
        		if(FriendListManager.getInstance().isRecentJsonEmpty() || isLatelyUpdate(message.getMessage())){
        			getActivity2().runDefaultCallback();
        		}
        	}
        }, 300);
	}

	// 송금 메시지 화면에 보여주기
	public void appendMessageWithSendMoney(String key) {
		// The id is the current millis with a '0' appended, i.e. ten times the time: millis 123
		// gives id 1230, which stays in a different range from server message ids.
		String currentTime = "" + System.currentTimeMillis();
		long msg_id = Long.parseLong(currentTime + "0");
		String message = key;

		ChatBotMyMessage baseMessage = new ChatBotMyMessage(msg_id, message); // 클라이언트 상에서만 저장
		appendMessage(baseMessage);

		// Forces a full refresh and jumps to the newest item, which is this local bubble.
		adapter.notifyDataSetChanged();
		recyclerView.scrollToPosition(adapter.getItemCount() - 1);
	}
	
	/**
	 * When MessengerNavigator.showErrorDialog returns true, the application's last response is
	 * parsed and shown. Then any pending popup, the one-time movePage check and external reqMsg
	 * values are handled, in that order.
	 */
	@Override
	public void restoreState(Bundle savedInstanceState) {
		if(MessengerNavigator.showErrorDialog(getActivity2(), savedInstanceState, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})) {
			try {
			JSONObject json = getActivity2().getCommonApplication().getLastResponse();
			boolean parsedDapData = false;
			
			// Only a msg.servicedata object is inspected here; any other shape goes whole to
			// updateContents.
			if(json.has("msg")) {
				JSONObject msgJson = json.getJSONObject("msg");
				if(msgJson != null && msgJson.has("servicedata")) {
					JSONObject serviceData = msgJson.getJSONObject("servicedata");
					if(serviceData != null) {
						// Reset whenever servicedata exists, so a reply without dapData clears the
						// previous value.
						dapData = "";
						if(serviceData.has("dapData")){
							final JSONObject dapObject = serviceData.getJSONObject("dapData");
							if(dapObject != null) {
								dapData = dapObject.toString();
							}
						}
						if(serviceData.has("dapTalkData")){
							JSONArray talkArray = serviceData.getJSONArray("dapTalkData");
							// Each dapTalkData element is wrapped as
							// {"msg":{"servicedata":element}} with contentLoop "N" for the first
							// and "Y" for the rest; three elements give N, Y, Y. The whole
							// response is then not passed again.
							for(int i = 0; i < talkArray.length(); i++) {
								JSONObject dapTalkData = new JSONObject();
								JSONObject msgData = new JSONObject();
								msgData.put("servicedata", talkArray.get(i));
								dapTalkData.put("msg", msgData);
								dapTalkData.put("contentLoop", i == 0 ? "N" : "Y");
								updateContents(savedInstanceState, dapTalkData);
							}
							parsedDapData = true;
						}
					}
				}
			}

			if(!parsedDapData) {
				updateContents(savedInstanceState, json);
			}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A popup query left pending in the application runs once and is cleared.
		if (getActivity2().getCommonApplication().isPopupReady() && getActivity2().getCommonApplication().hasPendingPopupQuery()){
			startPopupAction("/mquics?"+getActivity2().getCommonApplication().getPendingPopupQuery());
			getActivity2().getCommonApplication().setPendingPopupQuery(null);
		}

		if (isLiveChatReserveCheck) {
			// Turned off before the check starts, so the argument requestParam is scanned for
			// movePage only on the first restore.
			isLiveChatReserveCheck = false;
			String param = getArguments().getString("requestParam", null);
			startPageLiveChatReserve(param);
		}

		//외부 호출 메세지 handeling
		if(!TextUtils.isEmpty(CommonActivity.pendingRequestParam)) {
			// The static parameter is used up here: its reqMsg is sent as a user message and the
			// field is set to null even when no reqMsg was found.
			String reqMsg = getExternalReqMsg(CommonActivity.pendingRequestParam);
			if(!TextUtils.isEmpty(reqMsg)) {
				sendMessage(reqMsg, true);
			}
			CommonActivity.pendingRequestParam = null;
		}

		// 외부 채널 API 콜인경우 
		if (savedInstanceState != null) {
			// A reqMsg in the result bundle is sent as well. Both this and the static parameter
			// can send within the same restore.
			String reqMsg = savedInstanceState.getString(EXTERNAL_URL_PARAM_REQ_MSG, "");
			if (!TextUtils.isEmpty(reqMsg)) {
				sendMessage(reqMsg, true);
			}
		}
	}

	// 공지로 들어온 경우 movePage 로 이동
	private void startPageLiveChatReserve(final String requestParam) {

		// After 500 ms, scans the '&' parts for the first one that contains "movePage=" and starts
		// that page with the whole parameter string. Example: "a=1&movePage=C1" starts "C1". Null
		// or empty input, or no such part, does nothing.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if(!TextUtils.isEmpty(requestParam)) {
					String[] param = requestParam.split("&");
					for(String command : param) {
						if(command.contains("movePage=")) {
							command = command.substring(command.indexOf("movePage=") + "movePage=".length());
							getActivity2().startPageWithAuthCheck(command, null, requestParam, null);
							return;
						}
					}
				}
			}
		}, 500);

	}
	
	/**
	 * Routes one server reply. Substring tests on the serialised JSON decide which keys to parse,
	 * the result type of the bundle picks a special branch, and only a reply that did not redirect
	 * reaches the display block.
	 */
	private void updateContents(Bundle commandStatusArgs, JSONObject json) {
		DebugLog.logDebug("chatbot updateContents = " + json.toString());
		boolean isRedirect = false;
		// Redirects are followed only while under the cap. A redirecting reply skips the display
		// block but still goes through the result-type branches below.
		if(json.toString().contains("\"QRedirect\"") && redirectCount < REDIRECT_MAX_COUNT) {
			isRedirect = parseRedirectQuery(json);
		}
		
		// The last chat message a reply carries is shown again as the user's own bubble.
		if(json.toString().contains("\"lstChatMsg\"")){
			parseLastChatMessage(json);
		}

		if(json.toString().contains("\"lstLoginTime\"")){ // 챗봇 최종 접속시간은 저장해둠
			parseLastConnectTime(json);
		}
		
		// URL-with-params results fall through to display. Home-page results open the password
		// keypad, filtered-page results check the password, verify bundles show the real-name
		// dialog, and blank-page results fill the region picker; those four return early.
		// Encoded-page results hide the region view and fall through.
		if(MessengerNavigator.isUrlWithParamsResult(commandStatusArgs)) {
			DebugLog.logDebug("updateContents: " + json.toString());
		} else if(MessengerNavigator.isHomePageResult(commandStatusArgs)) {
			showFirstPwdKeypad(json);
			return;
		} else if(MessengerNavigator.isFilteredPageResult(commandStatusArgs)) {
			checkPwdSuccess(json);
			return;
		} else if(realNameCheckManager.isVerifyBundle(commandStatusArgs)) {
			realNameCheckManager.tryShowRealNameDialog(json);
			return;
		} else if(MessengerNavigator.isBlankPageResult(commandStatusArgs)) {
			///////////////// 지역관심정보 설정 ///////////////
			try{
				// cityLocalList is a JSON object given as a string. Its keys become first-level
				// options that carry nextRule, and each key's array becomes the matching
				// second-level list. Example: {"A":["a1","a2"]} gives options1 [A] and options2
				// [[a1,a2]]. A parse error leaves both lists as they were.
				String cityLocalList = JsonHelper.getNestedObject(json, "msg", "servicedata").getString("cityLocalList");
				String nextRule = JsonHelper.getNestedObject(json, "msg", "servicedata").getString("nextRule");
				JSONObject jsonObj = new JSONObject(cityLocalList);
				JSONArray array = jsonObj.names();

				// An empty object leaves the old options in place and shows nothing.
				if(array != null && array.length() > 0) { // Clear and set data !
					options1Items.clear();
					options2Items.clear();

					for( int i = 0; i < array.length(); i++) {
						String _key = array.get(i).toString();
						options1Items.add(new DataRecord(i, _key, nextRule));

						JSONArray jarray = (JSONArray) jsonObj.get(_key);

						ArrayList<DataRecord> items2 = new ArrayList<DataRecord>();
						for(int j = 0; j < jarray.length(); j++) {
							String _key2 = jarray.optString(j);
							items2.add(new DataRecord(j, _key2, ""));
						}
						options2Items.add(items2);
					}
					showLocalview();
				}
			} catch(JSONException e){

			}
			///////////////// 지역관심정보 설정 ///////////////
			return;
		} else if(MessengerNavigator.isEncodedPageResult(commandStatusArgs)){
			hideLocalView();
		}


		//보안 송금 결과로 뜨는 메시지 화면에 append
		if(!TextUtils.isEmpty(secureSendMoneyPageId) && !TextUtils.isEmpty(MessengerNavigator.getResultString(commandStatusArgs)) && MessengerNavigator.getResultString(commandStatusArgs).equalsIgnoreCase(secureSendMoneyPageId)){

			LogHelper.logDebug("SecureSendMoneyPageId: " + secureSendMoneyPageId);
			final ChatBotResMessage message = new ChatBotResMessage(json);
			// Cleared before dispatch, so a later reply with the same result string is not treated
			// as a secure send again.
			secureSendMoneyPageId = null;

			final CommonActivity activity = getActivity2();

			// When both auto-notice fields are present, the selection dialog is shown first and
			// the reply is handled from its callback; otherwise it is handled right away.
			if (!TextUtils.isEmpty(message.rawAutoNotiMsgStr) && !TextUtils.isEmpty(message.recvTalkIdForAutoNoti)) {
				List<String> items = new ArrayList<String>();
				items.add(message.recvTalkIdForAutoNoti);
				((HandMainActivity)activity).showSelectionDialog(items, message.pushMsg, message.rawAutoNotiMsgStr, false, new StateListener() {
					@Override
					public void onChanged(boolean state) {
						((HandMainActivity)activity).handleChatBotMessage(message, selNotiMenuIndex, true);
					}
				}, false);
			} else {
				((HandMainActivity)activity).handleChatBotMessage(message, selNotiMenuIndex, true);
			}
		}
		
		if(!isRedirect) {
			// The redirect chain ended, so the counter starts from zero for the next chain.
			redirectCount = 0;
			
			if (dialogController.isProgressShowing())
				dialogController.hideProgressBar();
			
			// Every non-redirect reply is parsed again here. A preference key and value in it are
			// saved only when both are non-empty.
			final ChatBotResMessage message = new ChatBotResMessage(json);
			if(!TextUtils.isEmpty(message.preferenceKey) && !TextUtils.isEmpty(message.preferenceValue)) {
				PreferenceStore.getInstance(getActivity()).putString(message.preferenceKey, message.preferenceValue);
			}
			
			DebugLog.logDebug("Bot Response: " + json.toString());
			// Extra 값 확인, input 잠금 여부
			ttEditTextController.isHideInputKeyword = false;
				try {
				// Input is locked only when hideInputKeyword is exactly "1". A missing key throws,
				// and the catch leaves the input unlocked.
				String isHide = json.getJSONObject("msg").getJSONObject("servicedata").getString("hideInputKeyword");
				if( isHide != null && isHide.equals("1")) {
					ttEditTextController.isHideInputKeyword = true;
					}
				} catch (Exception e) {
					ttEditTextController.isHideInputKeyword = false;
				}

			// A reply with nothing to show still removes the loading row.
			if (!adapter.isEmptyContents(message)) {
				appendMessage(message); 
				recyclerView.scrollToPosition(adapter.getItemCount() - 1);
			} else {
				HideRecyclerLoadingBar();
			}

            // nextStep becomes sendMoneyStep. '#' resets transfer data and returns to sharp input;
            // '@' turns on money mode and the recipient step; '￦' opens price input. With no
            // nextStep, transfer data is reset and the sharp menu shown.
            if(!TextUtils.isEmpty(message.nextStep)) {
				sendMoneyStep = message.nextStep;
				if(message.nextStep.equalsIgnoreCase("#")) {
					initSendMoneyData();
				}
				if(message.nextStep.equalsIgnoreCase("#")) {
					ttEditTextController.initSharp();
				} else if(message.nextStep.equalsIgnoreCase("@")) {
					isSendLiivMoneyCommand = true;
					onAtInit();
					ttEditTextController.initAt(true);
				} else if (message.nextStep.equalsIgnoreCase("￦")) {
					ttEditTextController.initPrice();
				}
			} else {
				initSendMoneyData();
				onSharpInit();
			}
            // The prefix is stored even when empty. sendMessage puts it in front of the next text
            // that does not start with '#' while a step is set.
            preSendMoneyStr = message.prefix;

			// After a direct money send from a chat button, auto-notice data opens the selection
			// dialog with a callback that does nothing.
			if(isDirectSendMoney)  {
				if (!TextUtils.isEmpty(message.rawAutoNotiMsgStr) && !TextUtils.isEmpty(message.recvTalkIdForAutoNoti)) {
					CommonActivity activity = getActivity2();
					if (activity instanceof HandMainActivity) {
						List<String> items = new ArrayList<String>();
						items.add(message.recvTalkIdForAutoNoti);
						((HandMainActivity) activity).showSelectionDialog(items, message.pushMsg, message.rawAutoNotiMsgStr, false, new StateListener() {
							@Override
							public void onChanged(boolean state) {

							}
						}, false);
					}
				}
			}

			// The sharp list is replaced on every reply and ends up empty when the reply has no
			// btmBtnArray.
			botSharpBottomMenuList.clear();
			
			if (message.btmBtnArray != null) {
				botSharpBottomMenuList.addAll(message.btmBtnArray);
			}
			
			List<ChatBotResMessage.BtmBtnArrayContents> mainMenuList = sharpBotTagView.getMainMenuList();

			// The tag view is refreshed only when the list it shows equals the rebuilt sharp list.
			if (botSharpBottomMenuList.equals(mainMenuList)) {
				setSharpBotView(botSharpBottomMenuList);
			}
			// Only the first non-empty hint is kept; it is applied again on every reply.
			if(hintMsg == null || hintMsg.isEmpty()) {
				hintMsg = message.hintMsg;
			}
			setHintMsg(hintMsg);

			// Only non-empty values overwrite the stored rules, so an earlier rule survives
			// replies that omit it.
			if(message.nextRule != null && !message.nextRule.isEmpty()) {
				nextRule = message.nextRule;
			}
			if(message.defaultRule!= null && !message.defaultRule.isEmpty()) {
				defaultRule = message.defaultRule;
			}
			
			// The scroll runs through the handler, after the 500 ms delay it adds.
			scrollHandler.sendEmptyMessage(-1); // recycler bottom 으로
			
			changeBtnstate();
		}

		// Checked again after every reply, so a popup left pending while the reply was handled
		// still runs.
		if (getActivity2().getCommonApplication().isPopupReady() && getActivity2().getCommonApplication().hasPendingPopupQuery()){
			startPopupAction("/mquics?"+getActivity2().getCommonApplication().getPendingPopupQuery());
			getActivity2().getCommonApplication().setPendingPopupQuery(null);
		}
	}

	/**
	 * Opens the page named in servicedata.QRedirect and returns true. Any missing key or JSON
	 * error returns false, so the reply is then displayed normally.
	 */
	private boolean parseRedirectQuery(JSONObject json) {
		boolean isRedirect = false;
		try {
			if(json.has("msg")) {
				JSONObject msg = json.getJSONObject("msg");
				if(msg.has("servicedata")) {
					JSONObject service = msg.getJSONObject("servicedata");
					if(service.has("QRedirect")) {
						String redirectQueryString = service.getString("QRedirect");
						DebugLog.logDebug("updateContents redirect Value: " + redirectQueryString);
						requestRedirectQuery(redirectQueryString);
						isRedirect = true;
					}
				}
			}
		} catch (Exception e) {}
		
		return isRedirect;
	}
	
	/**
	 * Saves the bot's last login time in millis through setLongA. A value with the wrong length or
	 * an unparsable value saves the current time instead, via getTimeMillsFromFormatDate.
	 */
	private void parseLastConnectTime(JSONObject json) {
		try {
			if(json.has("msg")) {
				JSONObject msg = json.getJSONObject("msg");
				if(msg.has("servicedata")) {
					JSONObject service = msg.getJSONObject("servicedata");
					if(service.has("lstLoginTime")) {
						String lastLoginTimeString = service.getString("lstLoginTime");
						DebugLog.logDebug("updateContents lstLoginTime Value: " + lastLoginTimeString);
						if(!TextUtils.isEmpty(lastLoginTimeString)){
							MessengerPrefs.getInstance().setLongA(getContext(), getTimeMillsFromFormatDate(lastLoginTimeString));
						}
					}
				}
			}
		} catch (Exception e) {}
	}
	
	/**
	 * The stored last message is shown as the user's own bubble, and the list jumps to it. JSON
	 * errors are ignored.
	 */
	private void parseLastChatMessage(JSONObject json){
		try{
			if(json.has("msg")) {
				JSONObject msg = json.getJSONObject("msg");
				if(msg.has("servicedata")) {
					JSONObject service = msg.getJSONObject("servicedata");
					if(service.has("lstChatMsg")) {
						String lastChatMessageString = service.getString("lstChatMsg");
						DebugLog.logDebug("updateContents LastChatMessage Value: " + lastChatMessageString);
						if(!TextUtils.isEmpty(lastChatMessageString)){
							ChatBotMyMessage baseMessage = new ChatBotMyMessage(lastChatMessageString);
							appendMessage(baseMessage);
							recyclerView.scrollToPosition(adapter.getItemCount() - 1);
						}
					}
				}
			}
		} catch (Exception e){}
	}
	
	/**
	 * Only 14-character strings in yyyyMMddHHmmss form are parsed, in the default time zone.
	 * Anything else, including a parse failure, returns the current time.
	 */
	private long getTimeMillsFromFormatDate(String dateTime_) {
		long _return = java.lang.System.currentTimeMillis();
		if (!TextUtils.isEmpty(dateTime_) && dateTime_.length() == 14) {
			SimpleDateFormat format = new SimpleDateFormat();
			try {
				String pattern = "yyyyMMddHHmmss";
				format.applyPattern(pattern);
				_return = format.parse(dateTime_).getTime();
			} catch (Exception e) {}
		}
		return _return;
	}
	
	/**
	 * Also sets isScrollEnd so the base class knows the list is at the newest item.
	 */
	public void setScrollEnd() {
		recyclerView.scrollToPosition(adapter.getItemCount() - 1);
		isScrollEnd = true;
	}
	
	/**
	 * Parses the query without decoding and rebuilds "key=value&..." from every bundle key, page
	 * included, in keySet order. Example: "page=P&x=1" opens P with both pairs. The counter is
	 * increased so updateContents can cap the chain.
	 */
	private void requestRedirectQuery(String op_query) {
		Bundle bundle = CachingUtil.parseUrlNoDecoding(op_query);
		
		String PAGE = bundle.getString("page");
		String param = "";
		for (String key: bundle.keySet()){
			if(!TextUtils.isEmpty(param)){
				param += "&";
			}
			param += key + "=" + bundle.getString(key);
		}
		MessengerNavigator.openScreenA(getActivity2(), PAGE, param);
		redirectCount++;
	}

	/**
	 * The first-request flag comes from mFirstYn when it is set: "N" gives false, "Y" gives true.
	 * mBundleData is sent once and cleared, and the redirect counter starts again.
	 */
	private void requestChatQuery(String botId, boolean isFirst, String opMsg, String opId, String realName, String stlv, String dap) {
		String userId = PreferenceStore.getInstance(getActivity2()).getString("USER_ID");
		// 외부에서 전달된 firstYn 이 있으면 그 값을 우선한다.
		boolean firstYn = !TextUtils.isEmpty(mFirstYn) ? !TextUtils.equals(mFirstYn, "N") : isFirst;
		MessengerNavigator.openUrlWithParams(getActivity2(), userId, botId, firstYn, opMsg, opId, realName, stlv, mBundleData, dap);
		mBundleData = "";
		redirectCount = 0;
	}
	
	@Override
	public void onServerResponse(String tr, JSONObject json) {
		// The response is stored before the null check, so a null response also clears
		// selectLiivSendFriendInfo.
		super.onServerResponse(tr, json);
		selectLiivSendFriendInfo = json;

		if (json == null) {
			return;
		}

		// Any exeRuleToBe drops the pending defaultRule, so it is not sent automatically later.
		String strExeRuleToBe = json.optString("exeRuleToBe");
		if(!strExeRuleToBe.isEmpty()) {
			defaultRule = "";
		}
		
		// C056598 is a chat-list selection and C049601 a friend-list selection. Each is matched
		// against the callback-string markers.
		if(TextUtils.equals(tr, "C056598")) {
			DebugLog.logDebug("onFragmentResult CHOOSE_CHAT_LIST_FOR_SHARE");

			String callBackString = json.optString("callBackString", "");
			if (callBackString.contains(CALL_CHOOSE_LIST_FOR_SEND_NOTI)) {
				// 선택된 대화방으로 Push 전송
				CommonActivity activity = getActivity2();
				if (activity instanceof HandMainActivity) {
					((HandMainActivity) activity).sendChannelPush(json, new StateListener() {
						@Override
						public void onChanged(boolean state) {
						}
					});
				}
			}

		} else if(TextUtils.equals(tr, "C049601")) {
			DebugLog.logDebug("onFragmentResult CHOOSE_FRIEND_LIST_FOR_SHARE");

			String callBackString = json.optString("callBackString", "");
			if (callBackString.contains(CALL_CHOOSE_LIST_FOR_SEND_NOTI)) {
				// 선택된 친구 목록으로 노티 전송
				CommonActivity activity = getActivity2();
				if (activity instanceof HandMainActivity) {
					((HandMainActivity) activity).sendToChannelList(json, new StateListener() {
						@Override
						public void onChanged(boolean state) {
						}
					});
				}
			} else if (callBackString.contains(CALL_CHOOSE_LIST_FOR_AT_COMMAND)){

				// Search type 1 takes channelIds as the name. Otherwise the hex-encoded user model
				// and then organisation model are decoded; when both are present the organisation
				// values win.
				int iFirendSearchTy = 0;
				try {
					iFirendSearchTy = json.getInt("BK_firendSearchTy");
				} catch (JSONException e) {
					DebugLog.logDebug("onFragmentResult CALL_CHOOSE_LIST_FOR_AT_COMMAND : iFirendSearchTy JSONException");
				}

				String mberId = "";
				String talkId = "";
				String realName = "";

				if(iFirendSearchTy == 1) {
					try {
						realName = json.getString("channelIds");
					} catch (JSONException e) {
						DebugLog.logDebug("onFragmentResult CALL_CHOOSE_LIST_FOR_AT_COMMAND : channelIds JSONException");
					}
				} else {
					String chooseUserModelStr = json.optString("chooseUserModel");
					if(chooseUserModelStr != null && chooseUserModelStr.length() > 0) {
						try {
							// Hex text becomes bytes, then a String in the platform charset, then
							// JSON for UserModel. A decode error skips that model.
							UserModel chooseUserModel = UserModel.fromJSON(UserModel.class, new String(ByteConverter.hexToBytes(chooseUserModelStr)));
							lastSelUserModel = chooseUserModel;
							mberId = chooseUserModel.getMberID();
							realName = chooseUserModel.getName();
							talkId = chooseUserModel.getTalkId();
						} catch (Exception e) {}
					}

					String chooseOrgModelStr = json.optString("chooseOrgModel");
					if(chooseOrgModelStr != null && chooseOrgModelStr.length() > 0) {
						try {
							OrganizationUserModel chooseOrgModel = UserModel.fromJSON(OrganizationUserModel.class, new String(ByteConverter.hexToBytes(chooseOrgModelStr)));
							lastSelUserModel = chooseOrgModel;
							mberId = chooseOrgModel.getLoginID();
							realName = chooseOrgModel.getName();
							talkId = chooseOrgModel.getTalkID();
						} catch (Exception e) {}
					}
				}

				// Detail type "3" sends money straight to the chosen name. Any other value starts
				// real-name verification.
				String sendTypeDetail = selectLiivSendFriendInfo.optString("송금상세구분", "");

				if(selectLiivSendFriendInfo != null && !TextUtils.isEmpty(sendTypeDetail) && sendTypeDetail.equals("3")) {
					sendLiivMoney(realName, selectLiivSendFriendInfo);
				} else {
					realNameCheckManager.handleVerifyRequest(mberId, talkId, realName);
				}
			}
		} else if (TextUtils.equals(strExeRuleToBe, "!만족도") || TextUtils.equals(tr, "GO_BACK_LIIVTALK_CHATROOM_FROM_PAGE_ID")) {
			// 복귀처리 delay 300ms
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// Runs 300 ms later and sends the rule back to the bot through the blocking
					// check. Only the satisfaction rule or the return-to-chatroom result get here.
					String exeRuleToBe = json.optString("exeRuleToBe");
					if (!TextUtils.isEmpty(exeRuleToBe)) {
						sendMessage(exeRuleToBe, true);
					}
				}
			}, 300);
		}
	}

	/**
	 * The bot room does not handle file, image, album, share or group-setting results; these
	 * overrides leave them unprocessed.
	 */
	@Override
	protected void filePickerResult(String tr, JSONObject json) {
	}

	@Override
	protected void imagePickerResult(String tr, JSONObject json) {
	}

	@Override
	protected void chatAlbumResult(String tr, JSONObject json) {
	}
	
	@Override
	protected void chooseFriendListForShareResult(String tr, JSONObject json) {
	}

	@Override
	protected void chatGroupSettingResult(String tr, JSONObject json) {
	}

	@Override
	protected void chooseChatListForShareResult(String tr, JSONObject json) {
	}

	@Override
	protected void onClickSendBtn() {
		// Only passes the tap to the base class; the send button itself is hidden in initView.
		super.onClickSendBtn();
	}

	/**
	 * Loads the fixed '@' menu, sets the input to recipient mode and returns true.
	 */
	@Override
	public boolean onAtInit() {
		setSharpBotView(botAtBottomMenuList);
		showSharpBotView();
		ttEditTextController.initAt(true);
		return true;
	}

	/**
	 * Loads the reply-driven sharp menu and returns false.
	 */
	@Override
	public boolean onSharpInit() {
		setSharpBotView(botSharpBottomMenuList);
		showSharpBotView();
		return false;
	}

	/**
	 * Does nothing unless flag M is set, and ignores repeat taps while isBtnAtAction is true. It
	 * clears money mode and the input, then 100 ms later fills the box with the transfer command
	 * followed by '@'.
	 */
	@Override
	public boolean onBtnAtClick() {
		if(!preferenceManager.isFlagM(getContext())) return false;

		if (isBtnAtAction) {
			return true;
		} else if (popupBotSharp.getVisibility() != View.GONE) {
			popupBotSharp.setVisibility(View.GONE);
		}
		setSharpCommand(true);
		isSendLiivMoneyCommand = false;
		ttEditTextController.clearText();
		popupWindowDismiss();
		isBtnAtAction = true;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				ttEditTextController.setCommandModeWithString("#송금 @");
			}
		}, 100);
		
		return true;
	}

	@Override
	public boolean onBtnSharpClick() {
		// Hides the panel and resets transfer data; returning false leaves the rest of the
		// handling to the caller.
		if (popupBotSharp.getVisibility() != View.GONE) {
			popupBotSharp.setVisibility(View.GONE);
		}
		initSendMoneyData();
		return false;
	}

	@Override
	public boolean onBtnPriceClick() {
		// The first tap swaps in the fixed '￦' list and opens price input. A tap while that list
		// is already loaded goes to toggleWonBotView.
		List<ChatBotResMessage.BtmBtnArrayContents> mainMenuList = sharpBotTagView.getMainMenuList();

		if (!botWonBottomMenuList.equals(mainMenuList)) {
			setSharpBotView(botWonBottomMenuList);
			showSharpBotView();
			handleWonBotView();
		}else {
			toggleWonBotView();
		}
		return true;
	}

	/**
	 * Both branches leave the panel hidden; price input reopens only when the panel was already
	 * hidden.
	 */
	private void toggleWonBotView() {
		if (popupBotSharp.getVisibility() != View.GONE) {
			popupBotSharp.setVisibility(View.GONE);
		}else {
			List<ChatBotResMessage.BtmBtnArrayContents> mainMenuList = sharpBotTagView.getMainMenuList();
			int size = 0;
			if (mainMenuList != null) size = mainMenuList.size();
			// 샵 클릭시 항상 팝업 닫힘
			popupBotSharp.setVisibility(View.GONE);
			handleWonBotView();
		}
	}

	/**
	 * The first use shows a guide and sets flag N; every later use goes straight into price mode.
	 */
	private void handleWonBotView() {
		keyboardAbovePopupWindowDismiss();
		if (preferenceManager.isFlagN(getContext())) {
			ttEditTextController.initPrice();
			showCommandView(btnPrice);
			popupListPrice.setVisibility(View.GONE);
		} else {
			preferenceManager.setFlagN(getContext(), true);
			showGuideView(btnPrice);
		}
	}

	@Override
	public void setProgressVisible(boolean show) {
		super.setProgressVisible(show);

		// When progress ends, a pending default rule is sent once, but not while the input is in
		// sharp-command mode.
		if(!show) {
			if(!defaultRule.isEmpty() && !getSharpCommand()){
				sendMessage(defaultRule, true);
				defaultRule = "";
			}
		}
	}

	/**
	 * Case-insensitive match on one exact literal. While it matches, money tags are sent as text,
	 * and nextRule is kept after a button tap.
	 */
	public boolean isIgnoreNextRule() {
		if(nextRule.equalsIgnoreCase("##개선점입력완료##")){
			return true;
		}
		return false;
	}

	/**
	 * Sets the list, then hides the panel when the list equals the reply-driven sharp list.
	 */
	private void setSharpBotView(List<ChatBotResMessage.BtmBtnArrayContents> dataList) {
		sharpBotTagView.setMainMenuList(dataList);
		
		List<ChatBotResMessage.BtmBtnArrayContents> mainMenuList = sharpBotTagView.getMainMenuList();
		if (botSharpBottomMenuList.equals(mainMenuList)) {
			int size = 0;
			if(mainMenuList != null) size = mainMenuList.size();
			popupBotSharp.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Leaves popupBotSharp hidden whatever the list size.
	 */
	private void showSharpBotView() {
		List<ChatBotResMessage.BtmBtnArrayContents> mainMenuList = sharpBotTagView.getMainMenuList();
		int size = 0;
		if(mainMenuList != null) size = mainMenuList.size();
		popupBotSharp.setVisibility(View.GONE);
	}
	
	@Override
	protected boolean allowCommandCharacterOnNorma() {
		// Tells the base class not to allow command characters in normal input for this room.
		return false;
	}
	
	@Override
	public void onStringResult(boolean ok, String value) {
		// On success the recipient model is cleared and money is sent to the entered name, using
		// the last stored server response.
		if(ok) {
			this.lastSelUserModel = null;
			sendLiivMoney(value, selectLiivSendFriendInfo);
		}
	}

	@Override
	public void onIntentReady(Intent intent, String argumentIdentifier) {
		// Only the sharpTagSelected result is handled: its tag JSON is parsed and the rule name
		// sent at once without the blocking check.
		if(TextUtils.equals(argumentIdentifier, "sharpTagSelected")) {
			String tag = intent.getStringExtra("tag");
			MainMenuTagModel model = MainMenuTagModel.fromJSON(MainMenuTagModel.class, tag);
			startInputSharpAtWonMessageActionImmediately(model.getRuleName());
		}
	}

	/**
	 * Dispatches a main-button tag: type 3 fills the input with prices starting with '￦' or sends
	 * any other text; A and B open the friend or company chooser; G opens account entry; anything
	 * else goes to handleActionButton.
	 */
	public void sharpTagChoose(ChatBotResMessage.MainBtnArrayContents contents) {
		if (contents != null && !TextUtils.isEmpty(contents.mainBtnActType)) {
			if (contents.mainBtnActType.equalsIgnoreCase("3")) {
				if(!TextUtils.isEmpty(contents.mainBtnCtnt) && contents.mainBtnCtnt.startsWith("￦")) {
					startInputSharpAtWonMessageAction(contents.mainBtnCtnt);
				} else {
					startInputSharpAtWonMessageActionImmediately(contents.mainBtnCtnt);
				}

			} else if (contents.mainBtnActType.equalsIgnoreCase("A")) {
				startChooseFriendAction(contents.mainBtnCtnt);

			} else if (contents.mainBtnActType.equalsIgnoreCase("B")) {
				if(FriendListManager.getInstance().isCompanyUser()){
					startChooseCompanyAction(contents.mainBtnCtnt);
				} else {
					// Users without company membership get a notice dialog. Confirming it opens
					// page C062204; cancel only closes it.
					getActivity2().showDialog(getString(R.string.msg_note_company_alert_dialog), getString(R.string.cancel), getString(R.string.confirm), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							onBundleEvent("C062204", new Bundle());
						}
					});
				}

			} else if (contents.mainBtnActType.equalsIgnoreCase("G")) {
				sendLiivMoneyWithAccount();
			}
			else {
				handleActionButton(contents.mainBtnActType, contents.mainBtnCtnt, null, "");
			}
		}
	}

	/**
	 * Fills the input rather than sending. Prices keep only digits: "￦5,000" gives price "5000".
	 * Text during a '￦' step is also read as a price; other text becomes a command. Null does
	 * nothing.
	 */
	public void startInputSharpAtWonMessageAction(String messageContent) {
		DebugLog.logDebug("startInputMessageAction: " + messageContent);
		if(messageContent != null) {
			if(messageContent.startsWith(SHARP_CMD)) {
				ttEditTextController.setCommand(messageContent, null);
			} else if(messageContent.startsWith(WON_CMD)) {
				try {
					String price = messageContent.replaceAll("[^\\d]", "");
					ttEditTextController.setPrice(new PriceModel(messageContent, price));
				} catch (Exception e) {
				}
			} else if(!TextUtils.isEmpty(sendMoneyStep) && sendMoneyStep.equals(WON_CMD)) {
				try {
					String price = messageContent.replaceAll("[^\\d]", "");
					ttEditTextController.setPrice(new PriceModel(messageContent, price));
				} catch (Exception e){}
			} else {
				ttEditTextController.setCommand(messageContent, null);
			}
		}
	}

	/**
	 * isIgnore is false, so checkBtnActOnlyYn is skipped and the text is sent as it is.
	 */
	public void startInputSharpAtWonMessageActionImmediately(String messageContent) {
		sendMessage(messageContent, false);
	}

	/**
	 * Goes to the variant that carries an explicit recipient id and name.
	 */
	public void startInputSharpAtWonMessageActionImmediately(String messageContent, String mberId, String realName) {
		sendMessage(messageContent, mberId, realName);
	}

	private void sendLiivMoneyWithAccount() {
		// Opens a fixed popup page and marks the bot channel as the caller.
		String url = String.format("page=%s&chUrl=%s", "C065520", "BK_BOT");

		startPopupAction("/mquics?" + url);
	}
	// 송금 계좌 선택 및 결제 하기
	public void startSendMoneyQueryAction(String op_query, int sendMethod) {

		// The query is parsed and handed to HandMainActivity together with the send method; other
		// activity types ignore it.
		Uri uri = Uri.parse(op_query);
		
		CommonActivity activity = getActivity2();

		if (activity instanceof HandMainActivity) {
			((HandMainActivity) activity).handleUriPageAction(uri, sendMethod);
		}

	}
	
	public void requestSendMoneyQuery(Uri uri, int sendMethod) {
		// Rebuilds the query from decoded values and adds sendMethod when it is 0 or more.
		// Example: page=P&amt=5 with sendMethod 2 gives "page=P&amt=5&sendMethod=2"; -1 adds
		// nothing.
		String PAGE = uri.getQueryParameter("page");
		String param = "";
		for(String key: uri.getQueryParameterNames()){
			if(!TextUtils.isEmpty(param)){
				param += "&";
			}
			param += key + "=" + uri.getQueryParameter(key);
		}
		if(sendMethod >= 0) {
			param += "&sendMethod=" + sendMethod;
		}

		MessengerNavigator.openScreenB(getActivity2(), PAGE, param);
	}

	/** method start **/
	private void setChatAdapter() {
		// Dates are hidden and load-more is off with a no-op callback, since the bot history is
		// built only from local bubbles and replies.
		adapter = new ChatBotMessageAdapter(mContext, this, mContext.getString(R.string.bot_name));
		adapter.setDateInVisible(true);
		adapter.setOnLoadMoreFooter(false);
		adapter.setOnLoadMoreCallBack(new IOnLoadMoreCallBack() {
			@Override
			public void onLoadMore(int position) {
			}
		});
		adapter.setChatMessageClickListener(this);
		linearLayoutManager = makeLinearLayoutManagerVertical();
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);

		recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// When the list's bottom edge moves up, as when the soft keyboard opens, the list
				// jumps to its last item 100 ms later. An empty list is skipped.
				if(bottom < oldBottom) {
					recyclerView.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(adapter.getItemCount() < 1)
								return;
							recyclerView.scrollToPosition(adapter.getItemCount() - 1);
						}
					}, 100);
				}
			}
		});

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				String msg = "moveLastScrollPosition : " + adapter.getItemCount();
				// Every full data-set change jumps to the newest item, so each
				// notifyDataSetChanged also scrolls.
				recyclerView.scrollToPosition(adapter.getItemCount() - 1);
			}
		});
	}

	private void HideRecyclerLoadingBar() {
		if(adapter != null){
			
			// Only the tail item is checked. If its content type is 800 it is removed and the
			// activity's progress mode is turned off.
			int size = adapter.getItemCount();
			if(size > 0) {// tail item 이 로딩바 인지 체크. (보여졌는지) 
				ChatBotModel  botModel = (ChatBotModel) adapter.getList().get(size-1);
				if(botModel != null && botModel.getItemContentType() == 800) { // 800 : 로딩바
					adapter.getList().remove(size-1);
					adapter.notifyDataSetChanged();
					getActivity2().setProgressMode(false);
				}
			}
		}
	}

	private void ShowRecyclerLoadingBar() {
		if(adapter != null){
	        // The loading row is a ChatBotModel with content type 800 and id 800 added at the
	        // tail. HideRecyclerLoadingBar finds it by that type.
	        long msg_id = 800; // 로딩바
	        
				String msg = "==> ShowRecyclerLoadingBar....";

				msg += getActivity2().isProgressMode();
				
				ChatBotBaseMessage baseMessage = new ChatBotBaseMessage(); 
				baseMessage.mMessageId = msg_id;
				baseMessage.mCreatedAt = System.currentTimeMillis();
				ChatBotModel model = new ChatBotModel(baseMessage, 800);
				adapter.getList().add(model);
				adapter.notifyDataSetChanged();
				getActivity2().setProgressMode(true);
		}
	}

	public void checkCompleteLiiveMoney() {
		// Runs once after a completed transfer: resets transfer data, input and popups, refreshes
		// the list so the balance message updates, and scrolls after 300 ms.
		if(isCompleteLiivMoney) {
			initSendMoneyData();
			ttEditTextController.clearText();
			popupWindowDismiss();
			popupBotSharp.setVisibility(View.GONE);
			isCompleteLiivMoney = false;
			
			if(adapter != null) { // 잔액 메시지 새로고침을 위함.
				adapter.notifyDataSetChanged();
				
				new Handler().postDelayed(new Runnable() {
		            @Override
		            public void run() {
		            	recyclerView.scrollToPosition(adapter.getItemCount() - 1);
		            }  
		        }, 300);
			}
		}
	}
	
	/**
	 * Key/value pair from setCommendInfo. isKeyEquals and isValueEquals compare exactly and
	 * case-sensitively with the stored value.
	 */
	public static class CommendInfo{
		private String key = null;
		private String value = null;
		
		public CommendInfo(String _key, String _value) {
			setKey(_key);
			setValue(_value);
		}
		public void setKey(String key) {
			this.key = key;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public String getKey() {
			return key;
		}
		public String getValue() {
			return value;
		}
		public boolean isKeyEquals(String checkKey){
			return key.equals(checkKey);
		}
		public boolean isValueEquals(String checkValue){
			return value.equals(checkValue);
		}
	}

	@Override
	public boolean canPop(FragmentManager fm) {
		// When the base class does not pop, navigates to a fixed page instead, using the same
		// one-shot isFromTotalMenuMain swap as the header. It returns true in every case.
		if(super.canPop(fm)){
			return true;
		}
		String pageID = "C061985"; // 메신저 메인으로 이동.

		if(TotalMenuMessengerMainFragment.isFromTotalMenuMain) {
			TotalMenuMessengerMainFragment.isFromTotalMenuMain = false;
			pageID = "C049347";
		}

		apiController.onBundleEvent(pageID, null);
		return true;
	}

	@Override
	protected void doResume() {
		super.doResume();
	}

	@Override
	public void onReset() {
		super.onReset();
		DebugLog.logDebug("ChatBotFragment finishPage");
	}

	@Override
	protected void keyboardAbovePopupWindowDismiss() {
		// Also closes the two long-click windows, which the base version does not know about.
		super.keyboardAbovePopupWindowDismiss();

		if (popupLongClickWindow.isShowing()) {
			popupLongClickWindow.dismiss();
		}
		if(popupTextLongClickWindow.isShowing()) {
			popupTextLongClickWindow.dismiss();
		}
	}

	@Override
	protected void popupWindowDismiss() {
		super.popupWindowDismiss();

		if (popupLongClickWindow.isShowing()) {
			popupLongClickWindow.dismiss();
		}
		if(popupTextLongClickWindow.isShowing()) {
			popupTextLongClickWindow.dismiss();
		}
	}

	/**
	 * Closes only the long-click windows; called on every message event.
	 */
	private void popupLongCLickWindowDismiss() {
		if (popupLongClickWindow.isShowing()) {
			popupLongClickWindow.dismiss();
		}
		if(popupTextLongClickWindow.isShowing()) {
			popupTextLongClickWindow.dismiss();
		}
	}

	@Override
	protected void onErrorHandled(String errorCode, JSONObject dataObj) {
		super.onErrorHandled(errorCode, dataObj);
		try {
			// Maps error codes to keypad send types: CAQLL1103, CAQLL1104 and CAQLL1101 give "3",
			// CAQLL1100 gives "5". A missing ERR_CODE or any other code does nothing.
			String err_code = dataObj.getString("ERR_CODE");
			err_code = err_code.trim();
			// 할부송금 종료
			if (err_code.equalsIgnoreCase("CAQLL1103") || err_code.equalsIgnoreCase("CAQLL1104")) {
				showSendMoneyPasswordKeypad("3");
			} else if (err_code.equalsIgnoreCase("CAQLL1100")) {
				showSendMoneyPasswordKeypad("5");
			} else if (err_code.equalsIgnoreCase("CAQLL1101")) {
				showSendMoneyPasswordKeypad("3");
			}
		} catch (JSONException e) {
		}

	}

	@Override
	public void onMessageEvent(String key, BaseMessage baseMessage) {
		// Any event on a message closes open long-click popups.
		popupLongCLickWindowDismiss();
	}

	@Override
	public void onMessageDismissed(int type) {

	}

	@Override
	public void onButtonSelected(int position, ChatBotBaseMessage message, ChatBotResMessage.BtnArrayContents sub) {
		// Buttons inside a reply bubble go through handleResponseMessageButton; entries without an
		// action type are ignored.
		if(sub != null && !TextUtils.isEmpty(sub.btnActType)) {
			handleResponseMessageButton(message, sub.btnActType, sub.btnCtnt);
		}
	}

	@Override
	public void onBtmButtonSelected(ChatBotResMessage.BtmBtnArrayContents sub) {
		// Same dispatch as sharpTagChoose, for bottom-menu buttons.
		if(sub != null && !TextUtils.isEmpty(sub.btmBtnActType)) {
			if (sub.btmBtnActType.equalsIgnoreCase("3")) {
				if(!TextUtils.isEmpty(sub.btmBtnCtnt) && sub.btmBtnCtnt.startsWith("￦")) {
					startInputSharpAtWonMessageAction(sub.btmBtnCtnt);
				}else {
					startInputSharpAtWonMessageActionImmediately(sub.btmBtnCtnt);
				}
			} else if (sub.btmBtnActType.equalsIgnoreCase("A")) {
				startChooseFriendAction(sub.btmBtnCtnt);
			} else if (sub.btmBtnActType.equalsIgnoreCase("B")) {
				if(FriendListManager.getInstance().isCompanyUser()) {
					startChooseCompanyAction(sub.btmBtnCtnt);
				} else {
					getActivity2().showDialog(getString(R.string.msg_note_company_alert_dialog), getString(R.string.cancel), getString(R.string.confirm), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							onBundleEvent("C062204", new Bundle());
						}
					});
				}
			} else if (sub.btmBtnActType.equalsIgnoreCase("G")) {
				sendLiivMoneyWithAccount();
			} else {
				handleActionButton(sub.btmBtnActType, sub.btmBtnCtnt, null, "");
			}
		}
	}

	@Override
	public void onButtonAction(int position, ChatBotBaseMessage message, ChatBotResMessage.BtnArrayContents sub) {
		if(sub != null && !TextUtils.isEmpty(sub.btnActType)) {
			handleResponseMessageButton(message, sub.btnActType, sub.btnCtnt);
		}
	}

	@Override
	public void onMainButtonSelected(int position, ChatBotBaseMessage message, ChatBotResMessage.MainBtnArrayContents sub) {
		// 이미 추가되어 있는 대화에서 액션컨트롤 여부가 Y이면 하단버튼 액션을 막는다.
		if(checkBtnActOnlyYn(position, message)) {
			return;
		}

		if(sub != null && !TextUtils.isEmpty(sub.mainBtnActType)) {
			if(sub.mainBtnActType.equalsIgnoreCase("I")) {stlv = "01";
			} else if(sub.mainBtnActType.equalsIgnoreCase("J")) {stlv = "02";
			} else if(sub.mainBtnActType.equalsIgnoreCase("1")) {
			} else if(sub.mainBtnActType.equalsIgnoreCase("A") || sub.mainBtnActType.equalsIgnoreCase("B") || sub.mainBtnActType.equalsIgnoreCase("G")) {
				if (!isIgnoreNextRule()) {
					// 샵태그 선택을 분리
					sharpTagChoose(sub);
					return;
				} else {
					if(sub.mainBtnDispText != null && !sub.mainBtnDispText.isEmpty()) {
						sub.mainBtnActType = "3";
						sub.mainBtnCtnt = sub.mainBtnDispText;
					}
				}
			} else if(sub.mainBtnActType.equalsIgnoreCase("CC")) {// 개별 문구 복사
				CommonUtil.copyToClipboard(mContext, sub.mainBtnCtnt);
				Toast.makeText(mContext, mContext.getString(R.string.coupon_clipboard), Toast.LENGTH_SHORT).show();
			} else {
				stlv = "";
				if(sub.mainBtnDispText != null && !sub.mainBtnDispText.isEmpty()) {
					// 조회 버튼이면 기존 defaultRule 삭제.
					if(sub.mainBtnDispText.contains("조회")) {
						defaultRule = "";
					}
					sub.mainBtnCtnt = String.format("%s%s%s", sub.mainBtnCtnt, ";", sub.mainBtnDispText);
				}
			}

			// 정정하기 버튼이 아니면 nextRule 삭제
			if(!isIgnoreNextRule() && !nextRule.isEmpty()) {
				nextRule = "";
			}
			// Taps that reach here also leave '@' money mode and sharp-command mode before the
			// action runs.
			initSendLiivMoneyCommand();
			setSharpCommand(false);
			handleResponseMessageButton(message, sub.mainBtnActType, sub.mainBtnCtnt);
		}

	}

	private boolean checkBtnActOnlyYn(int position, ChatBotBaseMessage message) {
		DebugLog.logWarn("checkBtnActOnlyYn===========================");
		DebugLog.logWarn("checkBtnActOnlyYn btnActOnlyYn(last) = " + adapter.getBtnActOnlyYnWithLast());
		DebugLog.logWarn("checkBtnActOnlyYn btnActOnlyYn(position) = " + adapter.getBtnActOnlyYnWithMessage(message));
		DebugLog.logWarn("checkBtnActOnlyYn btnExceRule = " + adapter.getLastBtnExceRule());
		DebugLog.logWarn("checkBtnActOnlyYn position = " + position);
		DebugLog.logWarn("checkBtnActOnlyYn adapter size = " + (adapter.getItemCount() - 1));

		// 마지막 대화가 액션 전용이고, 누른 버튼이 그 마지막 대화의 것이 아니면 마지막 룰로 대화를 다시 요청한다.
		if( TextUtils.equals(adapter.getBtnActOnlyYnWithLast(), "Y") && !((TextUtils.equals(adapter.getBtnActOnlyYnWithMessage(message), "Y")) && (adapter.getItemCount() - 1) == position)) {
			final String userId = PreferenceStore.getInstance(getActivity2()).getString("USER_ID");
			final String userReal = lastSelUserModel instanceof UserModel ? ((UserModel) lastSelUserModel).getMberID() : lastSelUserModel instanceof OrganizationUserModel ? ((OrganizationUserModel) lastSelUserModel).getLoginID() : "";
			MessengerNavigator.openUrlWithParams(getActivity2(), userId, currentBotId, false, adapter.getLastBtnExceRule(), userReal, "", "", "", "");
			DebugLog.logDebug("checkBtnActOnlyYn requestBotQuery reqMsg = " + adapter.getLastBtnExceRule());
			return true;
		}
		return false;
	}

	@Override
	protected ArrayList defineSharpDataSource() {
		// Sharp suggestions come from the messenger menu tags saved in prefs.
		return MessengerPrefs.getInstance().getMessengerMenuTags();
	}

	@Override
	protected ArrayList defineAtDataSource() {
		// '@' suggestions are the user's friend list.
		return userManager.getFriends(mContext);
	}

	@Override
	protected boolean setAtDataHideIfNotMatch() {
		return true;
	}

	@Override
	protected SearchCallback defineSearchCallBack() {
		// The bot room needs no search reactions, so every callback is empty.
		return new SearchCallback() {
			@Override
			public void onPageChanged(int position) {
			}

			@Override
			public void onQueryChanged(CharSequence query) {
			}

			@Override
			public void onSearchCleared() {
			}

			@Override
			public void onItemSelected(int position) {
			}
		};
	}

	public void setCompleteLiivMoney() {
		isCompleteLiivMoney = true;
	}

	@Override
	public void onJsonResult(boolean state, JSONObject json) {
		DebugLog.logDebug("OldText: " + ttEditTextController.getText());

		// Results arriving with no selected recipient are ignored.
		if(lastSelUserModel == null) return;

		if(state) {
			boolean isMergeCompanyUser = false;
			// For an organisation recipient a non-empty talkId gets '/' appended and the send is
			// flagged as a merged company user: "abc" becomes "abc/".
			if(lastSelUserModel instanceof OrganizationUserModel) {
				String talkId = json.optString("talkId");
				if(!TextUtils.isEmpty(talkId)) {
					talkId += "/";
					try {
						json.put("talkId", talkId);
					} catch (JSONException e) { }
					isMergeCompanyUser = true;
				}
			}


			// Transfer fields from the last stored response are copied into the verification
			// result. An existing talkId is kept; all other fields are overwritten, with "" when
			// missing.
			if(selectLiivSendFriendInfo != null) {
				String talkId = json.optString("talkId");
				try {
					if(TextUtils.isEmpty(talkId)) {
						json.put("talkId", selectLiivSendFriendInfo.optString("talkId", ""));
					}
					json.put("수취인명", selectLiivSendFriendInfo.optString("수취인명", ""));
					json.put("수취인휴대폰번호", selectLiivSendFriendInfo.optString("수취인휴대폰번호", ""));
					json.put("은행명", selectLiivSendFriendInfo.optString("은행명", ""));
					json.put("은행코드", selectLiivSendFriendInfo.optString("은행코드", ""));
					json.put("수취인계좌번호", selectLiivSendFriendInfo.optString("수취인계좌번호", ""));
					json.put("수취인계좌번호_마스킹", selectLiivSendFriendInfo.optString("수취인계좌번호_마스킹", ""));
					json.put("수취인톡ID", selectLiivSendFriendInfo.optString("수취인톡ID", ""));
					json.put("송금상세구분", selectLiivSendFriendInfo.optString("송금상세구분", ""));
					json.put("profileImage", selectLiivSendFriendInfo.optString("profileImage", ""));
					json.put("profileOriginImage", selectLiivSendFriendInfo.optString("profileOriginImage", ""));
					json.put("profileMessage", selectLiivSendFriendInfo.optString("profileMessage", ""));
					json.put("companyGb", selectLiivSendFriendInfo.optString("companyGb", ""));
					json.put("name", selectLiivSendFriendInfo.optString("name", ""));
					json.put("phoneNumber", selectLiivSendFriendInfo.optString("phoneNumber", ""));
					json.put("nickName", selectLiivSendFriendInfo.optString("nickName", ""));
					json.put("mberID", selectLiivSendFriendInfo.optString("mberID", ""));

				} catch (JSONException e) {
				}
			 }

            sendLiivMoney(json, isMergeCompanyUser);

		}
		DebugLog.logDebug("onRealNameMemberResult ettext: " + ttEditTextController.getText());
	}

	/** Closes the send-notification dialog, if one is open. */
	void dismissSendNotiCustomDialog() {
		if (sendNotiCustomDialog != null) {
			sendNotiCustomDialog.dismiss();
		}
	}

	private void dismissAllDialog() {
        // Closes the activity's notification dialog, the stored custom dialog and the real-name
        // dialog; each step runs only when its owner exists.
        CommonActivity activity = getActivity2();
    	if (activity instanceof HandMainActivity) {
    		((HandMainActivity)activity).dismissSendNotificationDialog(); 
        }
    	if(sendNotiCustomDialog != null){
    		sendNotiCustomDialog.dismiss();
    	}
 
    	if(realNameCheckManager != null){
    		realNameCheckManager.dismissDialog();
    	}
	}


	private void handleResponseMessageButton(ChatBotBaseMessage message, String btnActType, String btnCtnt) {
		sendBtnActionType = null;
		sendBtnCtnt = null;

		if(btnActType.equalsIgnoreCase("3")) {
			startInputSharpAtWonMessageActionImmediately(btnCtnt);
		} else if(btnActType.equalsIgnoreCase("F") || btnActType.equalsIgnoreCase("C")) {// 송금버튼 클릭
			sendBtnActionType = btnActType;
			sendBtnCtnt = btnCtnt;
			MessengerNavigator.openHomePage(getActivity2());
		} else if(btnActType.equalsIgnoreCase("D")) {
			sendBtnActionType = btnActType;
			sendBtnCtnt = btnCtnt;
			showSendNotificationMenuDialog(btnCtnt, true);
		} else if(btnActType.equalsIgnoreCase("E")) {
			sendBtnActionType = btnActType;
			sendBtnCtnt = btnCtnt;
			if (TextUtils.isEmpty(btnCtnt))
				return;
			// Content is "text|query": "Pay|recvLiivID=t1&recvName=N" sends "Pay" for receiver t1
			// named N. Content without a '|' is ignored.
			String[] btnCtntSplit = btnCtnt.split("\\|");
			if(btnCtntSplit == null || btnCtntSplit.length < 2) return;
			String text = btnCtntSplit[0];
			String url = btnCtntSplit[1];
			try {
				Uri uri = Uri.parse("/mquics?" + url);
				String receiverTalkId = uri.getQueryParameter("recvLiivID");
				String receiverName = uri.getQueryParameter("recvName");
				startInputSharpAtWonMessageActionImmediately(text, receiverTalkId, receiverName);
			} catch (Exception e) {
				return;
			}
		} else if(btnActType.equalsIgnoreCase("I") || btnActType.equalsIgnoreCase("J")) {
			sendMessage(btnCtnt, false);
		} else if(btnActType.equalsIgnoreCase("Q")){
			requestLocalTex();
		} else{
			handleActionButton(btnActType, btnCtnt != null && btnCtnt.contains(";")  ? btnCtnt.split(";")[0] : btnCtnt, message, "");
		}
	}

	@Override
	protected void handleCameraCapture(Bitmap resizedBitmap) {
	}

	public void showSendNotificationMenuDialog(String dialogContext, boolean isOneSource) {

		// The company row appears only for company users or under notice policy B, which moves the
		// later rows down: positions 0–3 without it, 0–4 with it.
		boolean isCompanyUser = FriendListManager.getInstance().isCompanyUser() || MessengerPrefs.getInstance().isNotiPolicyB(getContext());

		dialogController.reset();

		List<MenuItemModel> items= new ArrayList<MenuItemModel>();
		items.add(new MenuItemModel(getString(R.string.select_in_chat_room), R.drawable.btn_talk_nor));
		items.add(new MenuItemModel(getString(R.string.select_in_friends), R.drawable.btn_friend_nor));
		if(isCompanyUser) items.add(new MenuItemModel(getString(R.string.select_in_company), R.drawable.btn_company_nor));
		items.add(new MenuItemModel(getString(R.string.send_to_kakatalk), R.drawable.btn_kakao_nor));
		items.add(new MenuItemModel(getString(R.string.send_to_sms), R.drawable.btn_sms_nor));

		dialogController.applyBuilderCancelable(new MenuItemListDialogBuilder(this, isOneSource, items, new MenuItemListDialogBuilder.IOnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position) {
				// Only records the position; handleChatBotMessage reads it later.
				selNotiMenuIndex = position;
			}
		}), false);

        CommonActivity activity = getActivity2();
		if (activity instanceof HandMainActivity) {
            sendNotiCustomDialog = ((HandMainActivity)activity).getDialog();
		}
	}

	public void showSendMoneyPasswordKeypad(String sendType) {
		// The send type string chooses the keypad mode; the result comes back in onActivityResult.
		LiivTalkKeypadActivity.startKeypad(getActivity2(), REQUEST_PWD_SEND_MONEY , sendType);
	}

	@Override
	protected void sendEmptyMessage() {
		// Resets transfer state and sends one literal in "send;display" form, so the same text is
		// both sent and shown.
		preSendMoneyStr = "";
		setSharpCommand(false);
		isSendLiivMoneyCommand = false;
		String emptyMsg = "똑똑아";
		sendMessage(String.format("%s%s%s", emptyMsg, ";", emptyMsg), true);
	}

	@Override
	public void onComplete(boolean isBalance) {
		// A completed balance action opens a fixed popup page.
		if(isBalance) {
			startPopupAction("/mquics?page=C049430");
		}
	}

	@Override
	protected void sendCommand(float toFontSize, String toMessage, FriendModel friend) {

		// Ignored while a send is in progress or when the text is empty. A transfer command turns
		// on money mode. In money mode any other text gets '@' added in front: "Kim 5000" becomes
		// "@Kim 5000". Another '#' command resets transfer data.
		if(chatMessageSending) {
			return;
		}
		if(TextUtils.isEmpty(toMessage)) {
			return;
		}
		if(toMessage.startsWith("#송금")) {
			isSendLiivMoneyCommand = true;
			onAtInit();
		} else if (isSendLiivMoneyCommand) {
			toMessage = "@" + toMessage;
		} else if(toMessage.startsWith("#")) {
			initSendMoneyData();
		}

		ChatMessageData messageData = new ChatMessageData();
		if (toFontSize > 0)
			messageData.setFontSize(toFontSize);

		String toTalkId = "";
		String toTalkId2 = "";
		if(lastSelUserModel != null) {
			if (lastSelUserModel instanceof UserModel) {
				toTalkId = ((UserModel) lastSelUserModel).getTalkId();
			} else if (lastSelUserModel instanceof OrganizationUserModel) {
				toTalkId = ((OrganizationUserModel) lastSelUserModel).getTalkID();
			}
		}

		if(friend != null) {
			if(friend instanceof UserModel) {
				toTalkId2 = ((UserModel) friend).getTalkId();
			} else if(friend instanceof OrganizationUserModel) {
				toTalkId2 = ((OrganizationUserModel) friend).getTalkID();
			}
		}

		// Compares the current and new recipient talk ids case-insensitively, with "" for none, so
		// clearing a recipient also counts as a change.
		boolean isDifferFriend = !toTalkId.equalsIgnoreCase(toTalkId2);

		// 송금 진행 중 수신인 없이 들어온 일반 문자열이면 이전 수신인을 유지한다.
		if(!toMessage.startsWith("#") && !TextUtils.isEmpty(sendMoneyStep) && friend == null) {
			DebugLog.logDebug("skip");
		} else {
			this.lastSelUserModel = friend;
		}

		// A name typed after '@' without a chosen friend triggers real-name verification by name;
		// the text waits in notSendMessage until the check finishes.
		directInputNonMemberName = getExistAtNameWhenNonSelectUser(toMessage);
		if(isSendLiivMoneyCommand && friend == null && !TextUtils.isEmpty(directInputNonMemberName)) {
			this.notSendMessage = toMessage;
			realNameCheckManager.handleVerifyRequest("", "", directInputNonMemberName);
		} else if(isSendLiivMoneyCommand && isDifferFriend) {
			// 수신인을 변경한 경우 한번더 실명체크
			if(lastSelUserModel == null && friend != null) {
				this.lastSelUserModel = friend; // 복귀됬을때 마지막 수신인정보 저장
			}
			this.notSendMessage = toMessage;
			if(lastSelUserModel != null) {
				realNameCheckManager.handleVerifyRequest("", toTalkId2, lastSelUserModel.getName());
			}
		} else {
			if(isSendLiivMoneyCommand) {
				this.notSendMessage = toMessage;
			}
			sendMessage(toMessage, true);
		}	
	}

	// sendMessage block
	@Override
	protected void sendMessage(float toFontSize, String toMessage) {

		// Always clears the recipient first. A typed '@' name is verified before sending;
		// otherwise the text goes through the blocking check.
		if(chatMessageSending) {
			return;
		}
		if(TextUtils.isEmpty(toMessage)) {
			return;
		}

		ChatMessageData messageData = new ChatMessageData();

		if (toFontSize > 0)
			messageData.setFontSize(toFontSize);

		this.lastSelUserModel = null;
		directInputNonMemberName = getExistAtNameWhenNonSelectUser(toMessage);
		if(!TextUtils.isEmpty(directInputNonMemberName)) {
			this.notSendMessage = toMessage;
			realNameCheckManager.handleVerifyRequest("", "", directInputNonMemberName);
		} else {
			sendMessage(toMessage, true);
		}	
	}

	@Override
	protected void sendStickerMessage(String sticker) {
	}
	
	public void startChooseFriendAction(String extras) {
		// Opens the friend chooser with the at-command marker; the selection comes back in
		// onServerResponse under C049601.
		apiController.onBundleUpdate("C049601", ChooseFriendFragment.makeRequestDataCallBackString(CALL_CHOOSE_LIST_FOR_AT_COMMAND, true, 1));
		dialogController.reset();
	}

	public void startChooseCompanyAction(String extras) {
		// Company chooser with the same marker; its result is handled in onServerResponse.
		apiController.onBundleUpdate("C049821", ChooseCompanyFragment.makeRequestDataCallBackString(CALL_CHOOSE_LIST_FOR_AT_COMMAND, true));
	}

	private void sendMessage(String displayMessage, boolean isIgnore) {

		// isIgnore true runs checkBtnActOnlyYn, which may replace the send with a repeat of the
		// last rule; false always sends.
		if(!isIgnore || !checkBtnActOnlyYn(0, null)) {// 차단 룰 없을 경우 정상 플로우
			sendMessage(displayMessage);
		}
	}

	@Override
	protected void sendInfoMessage(int messageType, String displayText, String valueInfo, String bundleData) {
		// Only messageType 0 builds "valueInfo;displayText" and keeps bundleData for the next
		// request. Otherwise an empty message is passed on.
		String __toMessage = "";
		if(messageType == 0) {
			__toMessage = String.format("%s%s%s", valueInfo, ";", displayText);
			mBundleData = bundleData;
		}
		sendMessage(__toMessage, true);
	}

	/**
	 * Core send. "A;B" sends A and shows B, and a trailing ";" leaves nothing to show. Adds the
	 * money prefix, shows the bubble, escapes the text when there is a recipient, then sends the
	 * query with stlv and dapData.
	 */
	private void sendMessage(String toMessage) {

		String sendMessage = toMessage;
		chatMessageSending = true;

		String displayMessage;
		if(toMessage.contains(";")) {
			// 전송 문자열;표시 문자열
			String __sendMsgToDisplay[] = toMessage.split(";", -1);
			sendMessage = __sendMsgToDisplay[0];
			displayMessage = getTrimSendMessage(__sendMsgToDisplay[1]);
		} else {
			displayMessage = getTrimSendMessage(toMessage);
		}

		String __preSendMoneyStr = "";
		// Example: prefix "#p @Kim ￦" and message "￦5000" give "#p @Kim ￦5000", because the
		// prefix's last command character is replaced. Without that overlap, a leading '#' is
		// removed: "#abc" becomes "abc".
		if(sendMoneyStep != null && !TextUtils.isEmpty(preSendMoneyStr) && !sendMessage.startsWith("#")) {
			__preSendMoneyStr = preSendMoneyStr;
		}

        String messageTemp;
		if((sendMessage.startsWith("#") || sendMessage.startsWith("@") || sendMessage.startsWith("￦")) && (__preSendMoneyStr.endsWith("#") || __preSendMoneyStr.endsWith("@") || __preSendMoneyStr.endsWith("￦"))) {
			// 앞 문자열의 마지막 커맨드 문자는 새 커맨드로 대체한다.
            messageTemp = __preSendMoneyStr.substring(0, __preSendMoneyStr.length() - 1) + sendMessage;
		} else {
			messageTemp = __preSendMoneyStr + sendMessage;
			if(messageTemp.indexOf("#") == 0) {
				messageTemp = messageTemp.substring(1, messageTemp.length());
			}
		}


		// The exact transfer word turns on sharp-command mode, which also keeps setProgressVisible
		// from sending defaultRule.
		if(!isIgnoreNextRule() && messageTemp.trim().equalsIgnoreCase("송금")) {
			setSharpCommand(true);
		} else {
			setSharpCommand(false);
		}

		DebugLog.logDebug("displayMessage: " +  displayMessage + " sendMessage: " +  messageTemp);
		
		// append message 
        if(!TextUtils.isEmpty(sendMessage) && !sendMessage.substring(0,1).equalsIgnoreCase("!")) {
            // A send part starting with '!' gets no bubble but is still sent. An empty send part
            // with display text shows only the bubble.
            ChatBotMyMessage baseMessage = new ChatBotMyMessage(displayMessage);
            appendMessage(baseMessage);
        } else if (TextUtils.isEmpty(sendMessage) && !displayMessage.isEmpty()) {
            ChatBotMyMessage baseMessage = new ChatBotMyMessage(displayMessage);
            appendMessage(baseMessage);
        }
		
		String op_msg = getTrimSendMessage(messageTemp);
		
		// A pending nextRule becomes this request's bundle data and is used once.
		if (!nextRule.isEmpty()) {
			mBundleData = nextRule;
			nextRule = "";
		}
		String opId = null;
		String name = null;
		if(lastSelUserModel != null) {
			// The recipient's member or login id goes as opId. Quote, '/', ',' and '\\' are
			// percent-escaped and line breaks become spaces: "a/b,c" becomes "a%2Fb%2Cc".
			opId = lastSelUserModel instanceof UserModel ? ((UserModel) lastSelUserModel).getMberID() : lastSelUserModel instanceof OrganizationUserModel ? ((OrganizationUserModel) lastSelUserModel).getLoginID() : "";

			DebugLog.logDebug("Real Name: " + lastSelUserRealName);
			if(!TextUtils.isEmpty(lastSelUserRealName)) {
				op_msg = op_msg.replace(ttEditTextController.convertToMaskingString(lastSelUserRealName).toString(), lastSelUserRealName);
			}
			op_msg = op_msg.replace("\"", "%22").replace("/", "%2F").replace(",", "%2C").replace("\\", "%5C").replace("\n", " ").replace("\r", " ");
			DebugLog.logDebug("SendMessage: " + op_msg);
			name = lastSelUserRealName;
		} else {
			// 수신인이 없는 경우 인코딩 결과는 로그에만 남기고 원문을 전송한다.
			DebugLog.logDebug("SendMessage: " + messageTemp.replace("\"", "%22").replace("/", "%2F").replace(",", "%2C").replace("\\", "%5C").replace("\n", " ").replace("\r", " "));
		}

		requestChatQuery(currentBotId, isFirstReqMessage, op_msg, opId, name, stlv, dapData);

		// Ui 클리어
		isFirstReqMessage = false;
		// The flag is cleared again here because sends that show no bubble never reach
		// appendMessage.
		chatMessageSending = false;
		lastSelUserRealName = "";
		stlv = "";
		recyclerView.scrollToPosition(adapter.getItemCount() - 1);
	}

	private void sendMessage(String toMessage, String mberId, String realName) {
		// Send with an explicit recipient: no ';' split, no escaping, and empty dap data. The
		// money prefix loses its last command character when the text starts with one, and a
		// leading '#' is kept.
		chatMessageSending = true;
		String displayMessage = getTrimSendMessage(toMessage);

		String __preSendMoneyStr = "";
		if(sendMoneyStep != null && !TextUtils.isEmpty(preSendMoneyStr) && !toMessage.startsWith("#")) {
			__preSendMoneyStr = preSendMoneyStr;
		}

		if((toMessage.startsWith("#") || toMessage.startsWith("@") || toMessage.startsWith("￦")) && (__preSendMoneyStr.endsWith("#") || __preSendMoneyStr.endsWith("@") || __preSendMoneyStr.endsWith("￦"))) {
			__preSendMoneyStr = __preSendMoneyStr.substring(0, __preSendMoneyStr.length() - 1);
		}
		String messageTemp = __preSendMoneyStr + toMessage;

		DebugLog.logDebug("displayMessage: " +  displayMessage + " sendMessage: " +  messageTemp);

		if(!TextUtils.isEmpty(toMessage)) {
			appendMessage(new ChatBotMyMessage(displayMessage));
		}

		requestChatQuery(currentBotId, isFirstReqMessage, getTrimSendMessage(messageTemp), mberId, realName, stlv, "");

		isFirstReqMessage = false;
		stlv = "";
		recyclerView.scrollToPosition(adapter.getItemCount() - 1);
	}
	
	/**
	 * Trims, removes one trailing '￦', then one trailing '@', and trims again: "x @ " becomes "x",
	 * "x ￦" becomes "x". Null and empty come back unchanged.
	 */
	private String getTrimSendMessage(String sendMessge){
		String trimSendState = sendMessge;
		if(!TextUtils.isEmpty(sendMessge)){
			trimSendState = sendMessge.trim();
			if(trimSendState.endsWith("￦")){
				trimSendState = trimSendState.substring(0, trimSendState.length() -1 < 0 ? 0 : trimSendState.length() -1);
			}
			if(trimSendState.endsWith("@")){
				trimSendState = trimSendState.substring(0, trimSendState.length() -1 < 0 ? 0 : trimSendState.length() -1);
			}
			trimSendState = trimSendState.trim();
		}
		return trimSendState;
	}

	private String getAtName(String[] aSendMsg, int currentIndex){
		String atName = aSendMsg[currentIndex].substring(1);
		for(int i=currentIndex + 1; i<aSendMsg.length; i++){
			if(aSendMsg[i].startsWith(SHARP_CMD) || aSendMsg[i].startsWith(AT_CMD) || aSendMsg[i].startsWith(WON_CMD)){
				break;
			}
			atName += " " + aSendMsg[i];
		}
		return atName;
	}
	
	/**
	 * Uses only the first token that starts with '@' and returns null when there is none. A lone
	 * "@" gives "", which callers treat as no name.
	 */
	private String getExistAtNameWhenNonSelectUser(String sendMsg){
		String atName = null;
		
		if(!TextUtils.isEmpty(sendMsg)){
			String aSendMsg[] = sendMsg.split(" ");
			for(int i=0; i<aSendMsg.length; i++){
				if(aSendMsg[i].startsWith(AT_CMD)){
					atName = getAtName(aSendMsg, i);
					break;
				}
			}
		}
		return atName;
	}


	/**
	 * Converts each array element with Gson. Any error stops the loop and returns the elements
	 * converted so far; bad JSON gives an empty list.
	 */
	public ArrayList<SectionGroup> parseData(String jsonString) {
		ArrayList<SectionGroup> elements = new ArrayList<SectionGroup>();
		try {
			JSONArray jsonArray = new JSONArray(jsonString);

			Gson gson = new Gson();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jt = jsonArray.optJSONObject(i);
				String json = jt.toString();

				SectionGroup ss = gson.fromJson(json, SectionGroup.class);
				elements.add(ss);
			}
		} catch (Exception e) {
		}

		return elements;
	}

	@Override
	protected void phoneContactChooseResult(int contactListType, Intent data) {}

	@Override
	protected void handleGoogleDriveResult(String fileName) {}

	@Override
	protected void handleLocalFileResult(String newFileName) {}

	public void registerLogoutTimerReceiver() {
        try {
            // Registered on the host activity; failures are only logged.
            getActivity2().registerReceiver(mLogoutTimerReceiver, new IntentFilter("com.solnoren.liivtalk.logout_timer_action"));
        } catch (Exception e) {
            DebugLog.logInfo(Log.getStackTraceString(e));
        }
    }

    public void unregisterLogoutTimerReceiver() {
        try {
            // Unregistering a receiver that is not registered throws, and that is only logged
            // here.
            getActivity2().unregisterReceiver(mLogoutTimerReceiver);
        } catch (Exception e) {
            DebugLog.logInfo(Log.getStackTraceString(e));
        }
    }

	@Override
	protected void onSendBirdConnected() {

	}

	@Override
	protected void onSendBirdConnectFailed(SendBirdException e) {

	}

	@Override
	public void onUserSelected(UserModel userModel, OrganizationUserModel orgUserModel) {
		// An organisation model is used only when userModel is null; both null sends empty values
		// to verification.
		String mberId = "";
		String talkId = "";
		String realName = "";
		if(userModel != null) {
			this.lastSelUserModel = userModel;
			mberId = userModel.getMberID();
			realName = userModel.getName();
			talkId = userModel.getTalkId();
		} else if(orgUserModel != null) {
			this.lastSelUserModel = orgUserModel;
			mberId = orgUserModel.getLoginID();
			realName = orgUserModel.getName();
			talkId = orgUserModel.getTalkID();
		}

		realNameCheckManager.handleVerifyRequest(mberId, talkId, realName);
	}

	@Override
	protected void imageCaptureResult(int resultCode, Intent data) {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Type 9 with result 1 resumes the saved action: F starts the money query, D and C open
		// the notice menu. Other results show a retry message. "reset" opens a page and clears
		// history. Anything else sends the PIN fields to the filtered page, whose reply reaches
		// checkPwdSuccess.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PWD_SEND_MONEY) {
			String encPwd = data.getStringExtra("BK_result_string");
			LogHelper.logDebug("Password EncPwd received");
			try {
				JSONObject resultJsonValue = new JSONObject(encPwd);
				DebugLog.logDebug("resultJsonValue received");
				String type = resultJsonValue.optString("type");
				if (!TextUtils.isEmpty(type) && type.equals("9")) {
					int result = resultJsonValue.getInt("result");
					if (result == 1) {
						if(!TextUtils.isEmpty(sendBtnActionType) && !TextUtils.isEmpty(sendBtnCtnt)) {
							if(sendBtnActionType.equalsIgnoreCase("F")) {
								startSendMoneyQueryAction(sendBtnCtnt, -1);
							} else {
								boolean isOneSource;
								if(sendBtnActionType.equalsIgnoreCase("D")) {
									isOneSource = true;
								} else if(sendBtnActionType.equalsIgnoreCase("C")) {
									isOneSource = false;
								} else {
									return;
								}
								showSendNotificationMenuDialog(sendBtnCtnt, isOneSource);
							}
						}
					} else {
						showConfirmMessage(getString(R.string.fail_auth_retry));
					}
				} else if (!TextUtils.isEmpty(type) && type.equals("reset")) {
					getActivity2().startPageForHistoryClear("C049987", null, null, null);
				} else {
					String pin1 = resultJsonValue.optString("pin1");
					String pin2 = resultJsonValue.optString("pin2");
					String birth = resultJsonValue.optString("birth");
					String deviceInfo = DeviceInfo.getSettingsLowerCase(getActivity2());
					LogHelper.logDebug("Device ID: " + deviceInfo);
					MessengerNavigator.openFilteredPage(getActivity2(), pin1, pin2, birth, deviceInfo);
				}
			} catch (JSONException e) {
			}
		}
	}

	private void showFirstPwdKeypad(JSONObject json) {
		// Reads the password error count, then picks a keypad type. Flags B=1 and D=1 give "9".
		// B=1 with D=0, B=-5, or 3 or more errors give "5". Fewer than 2 errors give "5". Exactly
		// 2 errors give "3".
		int userpwdErrCnt = 0;
		try {
			if (json.has("msg")) {
				JSONObject msg = json.getJSONObject("msg");
				if (msg.has("servicedata")) {
					JSONObject servicedata = msg.getJSONObject("servicedata");
					if (servicedata.has("sUserPwdErrCnt")) {
						userpwdErrCnt = Integer.valueOf(servicedata.getString("sUserPwdErrCnt"));
					}
				}
			}
		} catch (JSONException e) { }

		String sendType;
		if (MessengerPrefs.getInstance().getIntB(getContext()) == 1 && MessengerPrefs.getInstance().getIntD(getContext()) == 1) {
			sendType = "9";
		} else if (MessengerPrefs.getInstance().getIntB(getContext()) == 1 && MessengerPrefs.getInstance().getIntD(getContext()) == 0
				|| MessengerPrefs.getInstance().getIntB(getContext()) == -5 || userpwdErrCnt >= 3) {
			sendType = "5";
		} else if (userpwdErrCnt < 2) {
			sendType = "5";
		} else {
			sendType = "3";
		}
		showSendMoneyPasswordKeypad(sendType);
	}

	private void checkPwdSuccess(JSONObject json) {
		boolean isSuccess = false;
		try {
			if (json.has("msg")) {
				JSONObject msg = json.getJSONObject("msg");
				if (msg.has("servicedata")) {
					JSONObject servicedata = msg.getJSONObject("servicedata");
					// Success needs a pin key and resultCode "0000". It then resumes the saved
					// button: F sends money directly, D and C open the notice menu.
					if (servicedata.has("pin") && servicedata.getString("resultCode").equals("0000")) {
						isSuccess = true;
					}
				}
			}
		} catch (JSONException e) {
		}
		if (isSuccess) {
			if(!TextUtils.isEmpty(sendBtnActionType) && !TextUtils.isEmpty(sendBtnCtnt)) {
				if(sendBtnActionType.equalsIgnoreCase("F")) {
					// 대화방 송금금액 선택시
					isDirectSendMoney = true;
					startSendMoneyQueryAction(sendBtnCtnt, -1);
				} else if(sendBtnActionType.equalsIgnoreCase("D")) {
					isDirectSendMoney = false;
					showSendNotificationMenuDialog(sendBtnCtnt, true);
				} else if(sendBtnActionType.equalsIgnoreCase("C")) {
					isDirectSendMoney = false;
					showSendNotificationMenuDialog(sendBtnCtnt, false);
				}
			}
		}
	}

	public static Bundle makeRequestDataSharpCommand(final String sharpCommand){
		// Bundle with only the command; initProcess reads it back under the same key.
		Bundle _return = new Bundle();
		_return.putString(BK_sharpCommand, sharpCommand);
		return _return;
	}
	
	public static Bundle makeRequestDataSharpCommand(final String sharpCommand, FriendModel friendModel){
		Bundle _return = new Bundle();
		_return.putString(BK_sharpCommand, sharpCommand);
		// Any FriendModel that is not a UserModel is cast to OrganizationUserModel and stored
		// under the organiser key.
		if(friendModel != null){
			String json = "";
			String key = "";
			if(friendModel instanceof UserModel){
				json = ((UserModel)friendModel).toJson();
				key = BK_Command_At_User;
			} else {
				json = ((OrganizationUserModel)friendModel).toJson();
				key = BK_Command_At_Organizer;
			}
			_return.putString(key, json);
		}
		return _return;
	}

	@Override
	protected void onPreStartPage() {
		// Only logs after the base class has run.
		super.onPreStartPage();
		DebugLog.logDebug("ChatBotFragment onPreStartPage");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		DebugLog.logDebug("ChatBotFragment onDestroyView");
		// Matches the registration in initProcess, so the host activity does not keep a receiver
		// for a destroyed view.
		unregisterLogoutTimerReceiver();
	}
}
