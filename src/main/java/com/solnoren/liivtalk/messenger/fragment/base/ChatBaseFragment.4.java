package com.solnoren.liivtalk.messenger.fragment.base;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.pickerview.view.OptionsPickerView;
import com.solnoren.liivtalk.messenger.view.ChatSearchView;
import com.solnoren.liivtalk.messenger.view.LiveCameraView;
import com.solnoren.liivtalk.messenger.view.NativeHeaderLayout;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;
import com.sendbird.android.GroupChannel;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReflectiveConfig;
import unnamed.MainMenuTagListener;
import unnamed.MessengerNavigator;
import unnamed.SearchTagListener;
import unnamed.EmojiManager;
import unnamed.DebugLog;
import unnamed.UserSelectListener;
import unnamed.ResultCallback;
import unnamed.SimpleTextWatcher;
import unnamed.PriceCallback;

/**
 * Abstract base for chat screens. It binds the shared input bar, popups and message list, and
 * routes send-money results. Subclasses supply the abstract send methods and
 * phoneContactChooseResult.
 */
public abstract class ChatBaseFragment extends MsgNativePageFragmentBase implements MainMenuTagListener, UserSelectListener, PriceCallback, SearchTagListener, View.OnLongClickListener, WatcherableEditText.$IAtSharpWonCommandEventHandler, ResultCallback {
    static final String logTag = ChatBaseFragment.class.getSimpleName();

    private LiveCameraView liveCameraView;
    private View wrapperMessage;
    protected View seperateLine;
    private View dividerOtherContent;
    public View wrapperText;
    private LinearLayout wrapperTextModify;
    protected LinearLayout wrapperOtherButton;
    protected LinearLayout wrapperInputBox, layoutBottom, wrapperReplyBox, llReplyCancel;

    protected LinearLayout mPlusNotiButton;
    protected ImageView mPlusNotiButtonIcon;
    protected TextView mPlusNotiButtonTItle, mCurrentEventText, replyTextView, replyTextViewSendTo;
    private TextView tvGuideView;

    protected ImageButton btnEmoji, btnKeyHide, btnOther, btnMore, btnSend;
    protected View wrapperEmojiPreview, popupSharp, popupListAt, popupListPrice, btnPrice, btnSharp, btnVoice, btnAt;
    protected TextView tvOnEdit;
    private ViewGroup wrapperOtherContainer;
    private TextView debugView, tvText;
    private $TTNotificationViewController ttNotificationViewController;
    private $RecognizeViewController chatRecognizeViewController;

    public $TTEditTextController ttEditTextController;
    protected View popupMore;
    protected View popupBotSharp;
    public RecyclerView recyclerView;

    protected CardView mCVNew;
    protected TextView mTVNewName;
    protected TextView mTVNewText;

    private boolean  isNomalChatRoom = true;
    protected EditText etText;

    public NativeHeaderLayout nativeHeaderLayout;

    public ChatSearchView searchView;

    public GroupChannel currentGroupChannel;
    protected OptionsPickerView pvLocal;
    protected boolean channelMakeMe;
    protected boolean isSendLiivMoneyCommand = false;
    protected String channelUrl = "";
    protected String customType = "";
    protected String sendMessage = "";
    protected boolean isCameraUse = false;

    // Tracks the scroll state and whether the list has reached its bottom
    private class $OnListener extends RecyclerView.OnScrollListener implements View.OnTouchListener {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            // Saved on every state change so other code can tell whether the list is idle or still
            // scrolling.
            scrollState = newState;
            // canScrollVertically(1) is false once the list cannot move further down, which means
            // the last item is on screen.
            isScrollEnd = !view.canScrollVertically(1);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning false leaves the touch unconsumed, so the list still scrolls normally.
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 이 프래그먼트와 연결된 fragment_chat.xml 파일로부터 레이아웃을 inflate
        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        // The camera is enabled only for ChatUserFragment and its subclasses.
        if (this instanceof ChatUserFragment) {
            isCameraUse = true;
        } else {
            isCameraUse = false;
        }

        // A missing key returns the null default here, not "". That replaces the "" initial
        // values, so customType and sendMessage can be null after this block.
        if (getArguments() != null) {
            channelUrl = getArguments().getString("BK_channelUrl", null);
            customType = getArguments().getString("BK_customType", null);
            channelMakeMe = getArguments().getBoolean("BK_channelMakeMe", false);
            sendMessage = getArguments().getString("BK_sendmessage", null);

            DebugLog.logInfoTagged(logTag, "channelUrl :" + channelUrl + " customType : " + customType + " sendMessage : " + sendMessage);
        }

        DebugLog.logInfoTagged(logTag, "camera enalbe == " + isCameraUse);


        layoutBottom = (LinearLayout) view.findViewById(R.id.layoutBottom);

        // The bottom input bar is hidden only for customType "I". TextUtils.isEmpty guards against
        // a null customType before equals is called.
        if (!TextUtils.isEmpty(customType) && customType.equals("I")) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }


        nativeHeaderLayout = (NativeHeaderLayout) view.findViewById(R.id.nativeHeaderLayout);
        nativeHeaderLayout.setPrivacyRoom(false);


        searchView = (ChatSearchView) view.findViewById(R.id.chatSearchView);
        searchView.setSearchViewCallback(defineSearchCallBack());
        searchView.setVisibility(View.GONE);

        tvText = (TextView) view.findViewById(R.id.tvText);

        debugView = (TextView) view.findViewById(R.id.debugView);
        if (showDebugView() && !ReflectiveConfig.sdkFlagLow) {
            debugView.setVisibility(View.VISIBLE);
        } else {
            debugView.setVisibility(View.GONE);
        }

        etText = (EditText) view.findViewById(R.id.etText);
        // etText and the controller wrap the same EditText, so changes made through either one
        // affect both.
        ttEditTextController = new $TTEditTextController((EditText) view.findViewById(R.id.etText), (TextView) view.findViewById(R.id.tvSendText),
                new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any text enables Send and hides the emoji button. Empty text disables
                        // Send.
                        if (s.length() > 0) {
                            setViewEnable(btnSend, true);
                        } else {
                            setViewEnable(btnSend, false);

                            // While a reply is active, an empty input leaves the emoji button as
                            // it is.
                            if(isReplyActive())
                                return;

                            if( isNomalChatRoom)
                            {
                                btnEmoji.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        // This line is reached with text present, or with empty text in a room
                        // that is not a normal chat room.
                        btnEmoji.setVisibility(View.GONE);

                    }
                }
        );

        ttNotificationViewController = new $TTNotificationViewController(view);
        ttNotificationViewController.init();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        $OnListener onListener = new $OnListener();
        recyclerView.addOnScrollListener(onListener);

        wrapperTextModify = (LinearLayout) view.findViewById(R.id.wrapperTextModify);//编辑框
        wrapperOtherButton = (LinearLayout) view.findViewById(R.id.wrapperOtherButton);
        wrapperMessage = view.findViewById(R.id.wrapperMessage);
        wrapperText = view.findViewById(R.id.wrapperText);
        dividerOtherContent = view.findViewById(R.id.dividerOtherContent);
        wrapperOtherContainer = (ViewGroup) view.findViewById(R.id.wrapperOtherContainer);

        btnOther = (ImageButton) view.findViewById(R.id.btnOther);
        btnMore = (ImageButton) view.findViewById(R.id.btnMore);
        btnSend = (ImageButton) view.findViewById(R.id.btnSend);//发送按钮
        btnEmoji = (ImageButton) view.findViewById(R.id.btnEmoji);//表情按钮
        btnKeyHide = (ImageButton) view.findViewById(R.id.btnKeyHide);//键盘隐藏


        chatRecognizeViewController = new $RecognizeViewController(view.findViewById(R.id.chatRecognizeView));

        btnSharp = view.findViewById(R.id.btnSharp);
        btnAt = view.findViewById(R.id.btnAt);
        btnPrice = view.findViewById(R.id.btnPrice);
        btnVoice = view.findViewById(R.id.btnVoice);

        seperateLine = view.findViewById(R.id.seperateLine);

        popupSharp = view.findViewById(R.id.popupSharp);
        popupListAt = view.findViewById(R.id.popupListAt);
        popupListPrice = view.findViewById(R.id.popupListPrice);
        popupBotSharp = view.findViewById(R.id.popupBotSharp);

        popupSharp.setVisibility(View.GONE);
        popupListAt.setVisibility(View.GONE);
        popupListPrice.setVisibility(View.GONE);
        popupBotSharp.setVisibility(View.GONE);
        if (! useEmoji()) {
            btnEmoji.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }

        tvOnEdit = (TextView) view.findViewById(R.id.tvOnEdit);
        popupMore = view.findViewById(R.id.popupMore);

        wrapperEmojiPreview = view.findViewById(R.id.wrapperEmojiPreview);

        tvGuideView = (TextView) view.findViewById(R.id.tvGuideView);
        tvGuideView.setVisibility(View.GONE);


        mCurrentEventText = (TextView) view.findViewById(R.id.mCurrentEventText);


        mCVNew = (CardView) view.findViewById(R.id.mCVNew);
        mTVNewName = (TextView) view.findViewById(R.id.mTVNewName);
        mTVNewText = (TextView) view.findViewById(R.id.mTVNewText);


        wrapperInputBox = (LinearLayout) view.findViewById(R.id.wrapperInputBox);


        mPlusNotiButton = (LinearLayout) view.findViewById(R.id.plus_noti_button);
        mPlusNotiButtonIcon = (ImageView) view.findViewById(R.id.plus_noti_button_icon);
        mPlusNotiButtonTItle = (TextView) view.findViewById(R.id.plus_noti_button_text);


        wrapperReplyBox = (LinearLayout) view.findViewById(R.id.wrapperReplyBox);
        replyTextView = (TextView) view.findViewById(R.id.tvRecvMessage);
        replyTextViewSendTo = (TextView) view.findViewById(R.id.tvSendTo);



        llReplyCancel = view.findViewById(R.id.llReplyCancel);


        // By this point every view field has been bound, so initView and initEventListener can use
        // them.
        EmojiManager.getInstance().loadMenus(getActivity2());

        initView();
        initEventListener(view);// 事件

        setChatBackgroudgHeight();
        // customType may be null here when no arguments carried it.
        setBottomButtons(customType);


        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(attachedContext);
        mFirebaseAnalytics.setCurrentScreen(getActivity(), "ChatScreen-AllChat", null );
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        popupWindowDismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // While the attachment container is open, any key closes it and is consumed, not only
        // Back.
        if (wrapperOtherContainer.getVisibility() == View.VISIBLE)
        {
            dismissOtherContainer();
            return true;

        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) // back
        {
            // Back pops the fragment only when canPop allows it.
            return canPop( getFragmentManager() );
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public boolean onLongClick(View v) {

        // A long press on the four input buttons shows the guide tooltip. Any other view returns
        // false so its default long-click handling still runs.
        switch (v.getId()) {
            case R.id.btnVoice:
            case R.id.btnSharp:
            case R.id.btnAt:
            case R.id.btnPrice:
                showGuideView(v);
                return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        if (liveCameraView != null) {
            liveCameraView.off();
        }
        // Focus moves to the message list on pause, except in partners group channels.
        if (!ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)) {
            recyclerView.requestFocus();
        }
        super.onPause();
    }

    @Override
    protected void onPreStartPage() {
        super.onPreStartPage();

        // Open popups are closed before a new page starts.
        popupWindowDismiss();


    }

    @Override
    public void onStartPage() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onSharpInit() {
        return false;
    }


    @Override
    public void onJsonResult(boolean result, JSONObject object) {
        if (result) {
            // The company-channel flag is forwarded only on this JSON path. The other
            // sendLiivMoney overloads always pass false.
            sendLiivMoney(object, isCompanyChannel());
            if( isNomalChatRoom )
            {
                popupWindowDismiss();
                // performClick runs btnKeyHide's own click listener, the same as if the user had
                // tapped it.
                btnKeyHide.performClick();
            }
        }
        else if (useAuthMatchOnSingle() && ttEditTextController.getAtModelDataSourceSize() == 1) {
            initSendMoneyData();
        }
    }


    @Override
    public void onStringResult(boolean result, String string) {
        if (result) {
            sendLiivMoney(string);
        }
        else if (useAuthMatchOnSingle() && ttEditTextController.getAtModelDataSourceSize() == 1){
            initSendMoneyData();
            // Unlike the JSON path, a failure here also clears the typed text.
            ttEditTextController.clearText();
        }
    }

    @Override
    public void onComplete(boolean isSuccess) {
        if( isSuccess)
            startPopupAction("/mquics?page=C049430");
    }

    abstract protected void phoneContactChooseResult(int requestCode, Intent data);

    protected void popupWindowDismiss() {
        dismissOtherContainer();
        // The null checks allow this method to run from onDetach or onPreStartPage before
        // onCreateView has bound the views.
        if (popupSharp != null) popupSharp.setVisibility(View.GONE);
        if (popupListAt != null) popupListAt.setVisibility(View.GONE);
        if (popupListPrice != null) popupListPrice.setVisibility(View.GONE);
        // The bot # popup stays visible while a send-money command is in progress.
        if (!isSendLiivMoneyCommand && popupBotSharp != null) popupBotSharp.setVisibility(View.GONE);
        dismissEmmojiPreview();

        if (tvGuideView != null) tvGuideView.setVisibility(View.GONE);
    }

    protected void requestLocalTex() {
        MessengerNavigator.openBlankPage(getActivity2());

        popupWindowDismiss();
        // The blank page opens first, then the local picker is shown in the attachment container.
        showOtherContainer(pvLocal);
    }


    public void requestSendMoneyQuery(String url)
    {
        Uri uri = Uri.parse(url);
        // page is null when the URL has no page parameter.
        String page = uri.getQueryParameter("page");
        String query = "";

        // Every parameter is rebuilt into the query, including page itself. Each name appears once
        // with its first value, decoded and not re-encoded. For example, "x?page=P1&a=1&a=2" gives
        // page "P1" and query "page=P1&a=1".
        for(String key : uri.getQueryParameterNames())
        {
            if(!TextUtils.isEmpty(query))
                query += "&";
            query += (key+"="+uri.getQueryParameter(key));
        }

        MessengerNavigator.openScreenC(getActivity2(),page, query);
    }

    abstract protected void sendCommand(float amount, String msg, FriendModel receiver);

    abstract protected void sendEmptyMessage();

    abstract protected void sendInfoMessage(int messageType, String title, String message, String summary);

    protected void sendLiivMoney( String account)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            // recvUserType is sent as the string "3", and the account goes in as the receiver
            // name.
            jsonObject.put("recvUserType", "3");
            jsonObject.put("recvUserNm", account);
        } catch (JSONException e) { }

        sendLiivMoney(jsonObject, false);
    }

    protected void sendLiivMoney(String title, JSONObject jsonObject) {
        JSONObject jsonSend = new JSONObject();

        try {
            jsonSend.put("recvUserType", "3");
            jsonSend.put("recvUserNm", title);

            // Only this fixed set of fields is copied, and any field missing from the source
            // becomes "". With a null jsonObject, only recvUserType and recvUserNm are sent.
            if (jsonObject != null) {
                jsonSend.put("수취인명", jsonObject.optString("수취인명",""));
                jsonSend.put("수취인휴대폰번호", jsonObject.optString("수취인휴대폰번호",""));
                jsonSend.put("은행명", jsonObject.optString("은행명",""));
                jsonSend.put("은행코드", jsonObject.optString("은행코드",""));
                jsonSend.put("수취인계좌번호", jsonObject.optString("수취인계좌번호",""));
                jsonSend.put("수취인계좌번호_마스킹", jsonObject.optString("수취인계좌번호_마스킹",""));
                jsonSend.put("수취인톡ID", jsonObject.optString("수취인톡ID",""));

                jsonSend.put("송금상세구분", jsonObject.optString("송금상세구분",""));
                jsonSend.put("profileImage", jsonObject.optString("profileImage",""));
                jsonSend.put("profileOriginImage", jsonObject.optString("profileOriginImage",""));
                jsonSend.put("profileMessage", jsonObject.optString("profileMessage",""));
                jsonSend.put("companyGb", jsonObject.optString("companyGb",""));
                jsonSend.put("name", jsonObject.optString("name",""));

                jsonSend.put("phoneNumber", jsonObject.optString("phoneNumber",""));

                jsonSend.put("nickName", jsonObject.optString("nickName",""));
                jsonSend.put("mberID", jsonObject.optString("mberID",""));
            }
        } catch (JSONException e) { }

        sendLiivMoney(jsonSend, false);
    }


}
