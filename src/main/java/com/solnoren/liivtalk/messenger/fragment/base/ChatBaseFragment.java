package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.adapter.ChatNotiAdapter;
import com.solnoren.liivtalk.messenger.adapter.PopupListAtAdapter;
import com.solnoren.liivtalk.messenger.adapter.PopupListPriceAdapter;
import com.solnoren.liivtalk.messenger.dialog.DeleteSetTimeDialog;
import com.solnoren.liivtalk.messenger.fragment.ChatUserNotiDetailFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserNotiListFragment;
import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.SearchTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.TimerInfo;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.pickerview.view.OptionsPickerView;
import com.solnoren.liivtalk.messenger.pickerview.view.WheelView;
import com.solnoren.liivtalk.messenger.view.ChatSearchView;
import com.solnoren.liivtalk.messenger.view.EmojiView;
import com.solnoren.liivtalk.messenger.view.LiveCameraView;
import com.solnoren.liivtalk.messenger.view.NativeHeaderLayout;
import com.solnoren.liivtalk.messenger.view.SharpTagView;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;
import com.sendbird.android.GroupChannel;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.DebugLog;
import unnamed.MainMenuTagListener;
import unnamed.SearchCallback;
import unnamed.SearchTagListener;
import unnamed.OnViewEventListener;
import unnamed.ChatMessageUtils;
import unnamed.OptionsPickerBuilder;
import unnamed.ChatConstants2;
import unnamed.DataRecord;
import unnamed.UserSelectListener;
import unnamed.ResultCallback;
import unnamed.VerifyDialogController;
import unnamed.PriceCallback;

public abstract class ChatBaseFragment extends MsgNativePageFragmentBase implements MainMenuTagListener, View.OnLongClickListener,
        ResultCallback, WatcherableEditText.$IAtSharpWonCommandEventHandler, SearchTagListener, PriceCallback, UserSelectListener {

    static final String logTag = "ChatBaseFragment";

    public static long startTime = 0;

    protected OptionsPickerView pvLocal;
    protected boolean isKeyBoardVisible = false;
    protected int currentKeyboardHeight = 0;
    private boolean isPrivacy = false;
    public GroupChannel currentGroupChannel;
    public Context mContext;

    public NativeHeaderLayout nativeHeaderLayout;

    public RecyclerView recyclerView;

    protected EmojiModel currentEmoji;

    public static final String BK_sharpCommand = "BK_sharpCommand";
    public static final String BK_BundleData = "BK_BundleData";
    public static final String BK_FirstYn = "BK_FirstYn";

    protected boolean isSendLiivMoneyCommand = false;
    protected boolean isBtnAtAction = false;
    protected VerifyDialogController realNameCheckManager;

    protected ImageButton btnOther;
    protected ImageButton btnMore;
    protected ImageButton btnEmoji;
    protected ImageButton btnKeyHide;
    protected View btnSharp;
    protected View btnAt;
    protected View btnPrice;
    protected View btnVoice;

    protected TextView mTVNewName;
    protected TextView mTVNewText;

    protected CardView mCVNew;

    protected Drawable previewDrawable;
    protected ImageView ivPreviewEmoji;
    protected View wrapperEmojiPreview;

    protected ImageButton btnSend;
    protected EditText etText;
    protected LinearLayout llReplyCancel;

    public ChatSearchView searchView;
    protected View popupSharp;
    protected View popupBotSharp;
    protected View popupListAt;
    protected View popupListPrice;
    protected View popupMore;
    protected TextView tvOnEdit;

    private PopupListAtAdapter popupListAtAdapter;
    private PopupListPriceAdapter popupListPriceAdapter;
    private SharpTagView sharpTagView;

    protected String myUserType = "";
    protected String replyChannelUrl;
    protected String preSendMoneyStr;
    protected String sendMoneyStep;
    protected String notSendMessage = null;
    protected String channelUrl = "";
    protected String customType = "";
    protected String sendMessage = "";

    protected boolean isCameraUse = false;

    private View reserveredOtherContainerView;

    private View wrapperMessage;
    public View wrapperText;
    private LinearLayout wrapperTextModify;
    private View dividerOtherContent;
    private TextView tvText;
    private TextView tvGuideView;
    private TextView debugView;

    public $TTEditTextController ttEditTextController;
    private $TTNotificationViewController ttNotificationViewController;
    private $RecognizeViewController chatRecognizeViewController;

    protected long replyMessageId;
    protected String imagePath;
    protected String directInputNonMemberName;
    protected boolean channelMakeMe;

    protected int movePosition = 0;

    private String noticeId = null;
    public boolean isScrollEnd = false;
    public int scrollState = 0;

    private boolean isSharpCommand = false;
    private boolean isNomalChatRoom = true;

    protected TextView mCurrentEventText;

    protected String replyRecvMessage;
    protected TextView replyTextView;
    protected TextView replyTextViewSendTo;

    protected boolean isTempMessageCheck = false;

    protected ImageView mPlusNotiButtonIcon;
    protected LinearLayout mPlusNotiButton;
    protected TextView mPlusNotiButtonTItle;

    protected ArrayList<DataRecord> options1Items = new ArrayList<>();
    protected ArrayList<ArrayList<DataRecord>> options2Items = new ArrayList<>();

    protected  LinearLayout layoutBottom;
    protected LinearLayout wrapperInputBox;
    protected LinearLayout wrapperReplyBox;
    protected LinearLayout wrapperOtherButton;
    protected View seperateLine;
    private LiveCameraView liveCameraView;

    protected boolean isReplyEditing = false;

    protected long parent_message_id = 0;

    private boolean isProcessSendCommand = false;

    protected EmojiView emojiView;
    protected boolean isDownloadEmoji = false;
    public FriendModel lastSelUserModel;
    private ViewGroup wrapperOtherContainer;

    private ScaleGestureDetector mScaleDetector;
    int mEmojiCurrentPos = -9999;


    // Builds a path in the public Downloads folder from the display name of the given content uri.
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null,
                null, null);
        String file_path = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String candidate = downloadDir.getPath() +"/"
                        + cursor.getString(cursor.getColumnIndex("_display_name"));
                // A trailing separator is added before the prefix test so that a sibling such as
                // "Downloads2" does not count as inside "Downloads".
                String basePath = downloadDir.getCanonicalPath();
                if (!basePath.endsWith(File.separator)) {
                    basePath = basePath + File.separator;
                }
                if (new File(candidate).getCanonicalPath().startsWith(basePath)) {
                    file_path = candidate;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return file_path;
    }

    // Reads the "_data" column; falls back to the display-name lookup on scUri when it is missing.
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs, Uri scUri) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        String file_path = null;
        try {
            // A failed query or a missing "_data" column is swallowed and leaves file_path null.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                file_path = cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }catch (Exception e) {
        }finally {
            if (cursor != null)
                cursor.close();

        }

        // Only a null path triggers the fallback; an empty string from the column is returned as
        // is.
        if (file_path == null)  return  getDataColumn(context, scUri, selection, selectionArgs);

        return file_path;
    }


    /**
     * Maps a font size key to points. Unknown keys give 17, the same as "fsMiddle"; a null key
     * throws.
     */
    protected float fontSizeValue(String param) {
        float defFont = 17;

        if (param.equals ("fsSmall")) {
            return 13;
        } else if (param.equals ("fsMiddle")) {
            return 17;
        } else if (param.equals ("fsBig")) {
            return 24;
        }
        return defFont;
    }

    public String getExt (String sPath) {
        String sPureFileName = null;

        // Requiring iPos > 0 means a name with no dot, or only a leading dot such as ".nomedia",
        // returns null. "photo.JPG" gives "jpg".
        int iPos = sPath.lastIndexOf ( ".") ;
        if (iPos > 0) {
            sPureFileName = sPath.substring (iPos + 1) ;
            sPureFileName = sPureFileName.toLowerCase();
        }
        return sPureFileName;
    }

    public String getFileNameFromUrl (String sUrl) {
        // Keeps the last path segment, then drops the query and then the fragment:
        // "/dir/a.pdf?x=1#top" gives "a.pdf". A string with no '/' is kept whole before splitting.
        sUrl = sUrl.substring(sUrl.lastIndexOf('/') + 1);
        return sUrl.split("\\?")[0].split("#")[0];
    }

    public static boolean checkFile(String url) {
        boolean flag = false;
        // With no dot, lastIndexOf returns -1, so the whole lowercased url is compared against the
        // list. A trailing dot gives an empty extension, which never matches.
        String fileName = url.substring(url.lastIndexOf(".") + 1).toLowerCase();

        for (String s : ChatConstants2.officeFileExtensions) {
            if (!TextUtils.isEmpty(fileName) && fileName.equals(s)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Nothing is checked when no @ target is selected. A target that is neither UserModel nor
     * OrganizationUserModel is still checked, with empty member id, talk id and name.
     */
    private void checkRealName() {
        FriendModel selectedAtData = ttEditTextController.getSelectedAtData();
        if (selectedAtData == null) {
            return;
        }
        String memberId = "";
        String name;
        String talkId;
        if (selectedAtData instanceof UserModel) {
            UserModel userModel = (UserModel) selectedAtData;
            memberId = userModel.getMberID();
            name = userModel.getName();
            talkId = userModel.getTalkId();
        } else if (selectedAtData instanceof OrganizationUserModel) {
            OrganizationUserModel organizationUser = (OrganizationUserModel) selectedAtData;
            memberId = organizationUser.getLoginID();
            name = organizationUser.getName();
            talkId = organizationUser.getTalkID();
        } else {
            talkId = "";
            name = "";
        }
        realNameCheckManager.checkRealName(memberId, talkId, name);
    }

    protected abstract ArrayList defineAtDataSource();

    protected ArrayList definePriceDataSource() {
        return ChatMessageUtils.getSearchTags();
    }

    protected abstract ArrayList defineSharpDataSource();

    protected abstract SearchCallback defineSearchCallBack();

    private void initEventListener(View container) {
        btnOther.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        btnEmoji.setOnClickListener(this);
        btnKeyHide.setOnClickListener(this);
        container.findViewById(R.id.btnSharp).setOnClickListener(this);
        container.findViewById(R.id.btnAt).setOnClickListener(this);
        container.findViewById(R.id.btnPrice).setOnClickListener(this);
        container.findViewById(R.id.btnVoice).setOnClickListener(this);

        llReplyCancel.setOnClickListener(this);
    }

    private void initPopupMore() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open panel is closed first, so the picker or sheet opened below never sits
                // on top of it.
                dismissOtherContainer();

                switch (v.getId()) {
                    case R.id.btnCamera:
                        // Only the camera path sets this flag; the album, video, file and contact
                        // paths leave it unchanged.
                        isCameraUse = true;
                        CommonActivity.selectPhotoAlbumImage("camera");
                        break;
                    case R.id.btnImage:
                        CommonActivity.selectPhotoAlbumImage("file");
                        break;
                    case R.id.btnVideo:
                        CommonActivity.selectVideo("video");
                        break;
                    case R.id.btnFileShare:
                        CommonActivity.selectMultiFileFromAll("file");
                        break;
                    case R.id.btnContact:
                        CommonActivity.selectContact("contact");
                        break;
                    case R.id.btnGift:
                        if (_common.isNetworkOnline()) {

                            boolean isValr = false;
                            GroupChannel groupChannel = getCurrentGroupChannelInstance();
                            if (groupChannel != null) {
                                isValr = groupChannel.isVariableRoom();
                            }

                            // Gifting is refused in variable rooms. A null channel counts as not
                            // variable.
                            if (isValr) {
                                Toast.makeText(mContext, "현재는 추가 변동방에서는 사용할 수 없습니다.", Toast.LENGTH_SHORT).show();
                            } else {
                                MsgBottomSheet.newInstance(mContext, 800, 1200, useMoney, talkMoney).show(CommonActivity.currentActivity().getSupportFragmentManager(), "");
                            }
                            // The More button icon is reset here only when online; the offline
                            // branch only shows the network dialog.
                            btnMore.setImageDrawable(getResources().getDrawable(R.drawable.selector_btn_add_m));
                            btnMore.setContentDescription(getResources().getString(R.string.action_open_btn_dst));


                        } else {
                            CommonDialog networkDlg = CommonDialog.newInstance(getActivity(), getResources().getString(R.string.msg_warn_not_network), getResources().getString(R.string.btn_text_close), false, "network check dlg");
                            networkDlg.show(getChildFragmentManager(), "network check dlg");
                        }
                        break;
                }
            }
        };

        popupMore.findViewById(R.id.btnCamera).setOnClickListener(listener);
        popupMore.findViewById(R.id.btnImage).setOnClickListener(listener);
        popupMore.findViewById(R.id.btnVideo).setOnClickListener(listener);
        popupMore.findViewById(R.id.btnFileShare).setOnClickListener(listener);
        popupMore.findViewById(R.id.btnContact).setOnClickListener(listener);
        popupMore.findViewById(R.id.btnGift).setOnClickListener(listener);
    }

    protected abstract void filePickerResult(String methodId, JSONObject jsonRsltData);

    protected abstract void chatAlbumResult(String methodId, JSONObject jsonRsltData);

    protected abstract void chatGroupSettingResult(String methodId, JSONObject jsonRsltData);

    protected abstract void chooseChatListForShareResult(String methodId, JSONObject jsonRsltData);

    protected abstract void chooseFriendListForShareResult(String methodId, JSONObject jsonRsltData);

    protected void chooseFriendListForChat(String methodId, JSONObject jsonRsltData) {
    }

    protected void chooseCompanyListForChat(String methodId, JSONObject jsonRsltData) {
    }

    @Override
    public void onMainMenuTagSelected(MainMenuTagModel tagModel) {
        popupWindowDismiss();

        ttEditTextController.setSharp(tagModel);

    }

    @Override
    public void onSearchTagSelected(SearchTagModel tagModel) {
        popupWindowDismiss();



        ttEditTextController.setPrice(tagModel);


    }

    protected void changeBtnstate() {
        wrapperOtherButton.setVisibility(View.VISIBLE);
        btnKeyHide.setVisibility(View.GONE);
    }

    protected boolean allowCommandCharacterOnNorma() {
        return true;
    }

    private void setViewEnable(View view, boolean enable) {
        view.setEnabled(enable);
        // Disabled views are dimmed to 30% opacity as well as disabled.
        view.setAlpha(enable ? 1.0f : 0.3f);
    }

    /**
     * The three values are stored under the BK_ keys above, which the receiving side must read
     * back with the same names.
     */
    public static Bundle makeRequestDataSharpCommand(String sharpCommand, String bundleData, String isFirst) {
        Bundle data = new Bundle();
        data.putString(BK_sharpCommand, sharpCommand);
        data.putString(BK_BundleData, bundleData);
        data.putString(BK_FirstYn, isFirst);
        return data;
    }

    /**
     * In modify mode the modify wrapper and divider show and the normal text wrapper hides; in
     * normal mode it is the reverse, so only one of the two wrappers is ever visible.
     */
    private void changeMessageView(boolean isModify){
        dividerOtherContent.setVisibility(isModify ? View.VISIBLE : View.GONE);
        wrapperText.setVisibility(isModify ? View.GONE : View.VISIBLE);
        wrapperTextModify.setVisibility(isModify ? View.VISIBLE : View.GONE);
    }

    private void openWebViewWithClose(Bundle data, String channelUrl) throws Exception {
        // Stripping "/mquics?" leaves only the query string to parse. A missing "url" throws, and
        // the exception reaches the caller.
        Bundle queryData = CachingUtil.getQueryValue(data.getString("url").replace("/mquics?", ""));
        data.remove("url");
        String pageId = queryData.getString("page");
        // "page" is removed so the page id is not also forwarded as a query value.
        queryData.remove("page");

        String params = data.getString("params");
        String decodedParams;

        if(!TextUtils.isEmpty(params)){
            // Only the decoded form goes to the page start, while the raw, still encoded params
            // are recorded as the last page id.
            decodedParams = URLDecoder.decode(params, "utf-8");
        }else{
            decodedParams = null;
        }
        // The skip flag is set before startPageWithAuthCheck so that this start sees it.
        getActivity2().setSkipAuthFlag(true);
        getActivity2().setLastPageId(params);
        getActivity2().startPageWithAuthCheck(pageId, queryData, decodedParams, null);
    }

    protected void dismissEmmojiPreview(){
        if(wrapperEmojiPreview != null){
            wrapperEmojiPreview.setVisibility(View.GONE);
        }
    }

    protected void dismissOtherContainer(){
        // While a reply is active the More button keeps its current icon.
        if(btnMore != null &&  !isReplyActive()){
            btnMore.setImageDrawable(getResources().getDrawable(R.drawable.selector_btn_add));
            btnMore.setContentDescription(getResources().getString(R.string.action_open_btn_dst));
        }

        if(liveCameraView != null && liveCameraView.getVisibility() == View.VISIBLE) {
            // The camera is switched off before the view is hidden, not just hidden; doResume
            // switches it back on whenever the view exists.
            liveCameraView.off();
            liveCameraView.setVisibility(View.GONE);
        }

        if(emojiView != null && emojiView.getVisibility() == View.VISIBLE) {
            emojiView.setVisibility(View.GONE);
        }

        if(popupMore != null && popupMore.getVisibility() == View.VISIBLE){
            popupMore.setVisibility(View.GONE);
        }

        if(pvLocal != null && pvLocal.getVisibility() == View.VISIBLE){
            pvLocal.setVisibility(View.GONE);
        }

        // The outer container is hidden unconditionally, even if none of the panels above were
        // visible.
        if(wrapperOtherContainer != null){
            wrapperOtherContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doResume() {
        if (liveCameraView != null) {
            liveCameraView.on();
        }
    }

    @Override
    public void restoreState(Bundle data) {
        DebugLog.logInfoTagged(logTag, "updateContents : "+data.getString("page_id", ""));
        // Only results for page "C055044" are handled here; all others are ignored apart from the
        // log line.
        if(TextUtils.equals("C055044", data.getString("page_id", ""))){
            try {
                DebugLog.logInfoTagged(logTag, "updateContents : " + URLDecoder.decode(data.toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }

            DebugLog.logInfoTagged(logTag, " callback success");
            // mEmojiCurrentPos starts at -9999, so any value other than 0, including that start
            // value, reloads the emoji set. A value of 0 is reset to -9999 instead.
            if(mEmojiCurrentPos != 0){
                DebugLog.logInfoTagged(logTag, " callback contents image");
                ((CommonActivity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Emojione.load(mContext, new Handler());
                        Commons.EMOJICONS_CDN = CommonData.getInstance().getSecomURL();
                    }
                });
            }else{
                mEmojiCurrentPos = -9999;
            }
        }
    }

    private void showChatInputView(boolean visible) {
        // With emoji disabled both buttons are hidden. Otherwise, while a command is being typed
        // the buttons are left as they are.
        if (!useEmoji()) {
            btnEmoji.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        } else {
            if (ttEditTextController.isCommand()) {
                return;
            }
            btnMore.setVisibility(View.VISIBLE);
        }
    }

    private void showPickerView() {
        pvLocal = new OptionsPickerBuilder(getActivity(), new OnViewEventListener() {
            @Override
            public void onViewPositioned(int options1, int options2, int options3, View v) {
                // options2Items is indexed by the first wheel's position, so it must hold one
                // inner list per entry of options1Items, in the same order.
                String code1 = options1Items.get(options1).getSubtitle();
                String name1 = options1Items.get(options1).getLabel2();
                String code2 = options2Items.get(options1).get(options2).getSubtitle();
                String name2 = options2Items.get(options1).get(options2).getLabel2();

                String ksccCode = options1Items.get(options1).getExtra();

                // With name1 "A", code1 "11", name2 "B" and code2 "22" this gives
                // "cityName|A,cityCode|11,localName|B,localCode|22", and the visible text is "A
                // B".
                String valueInfo = String.format("cityName|%s,cityCode|%s,localName|%s,localCode|%s", name1,code1,name2,code2);

                String sendText = String.format("%s %s", name1, name2);

                sendInfoMessage(0, sendText, valueInfo, ksccCode);
                hideLocalView();
            }

            @Override
            public void onDismiss() {
                hideLocalView();
            }
        }).setCenterLabel(true)
                .setItemSpacing(Color.BLACK)
                .setGravity(Color.BLACK)
                .setSubCalSize(20)
                .setSelectedIndex(1)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();

        // Each call builds a new picker, adds it to the container and replaces pvLocal; -1 is
        // MATCH_PARENT for both width and height.
        wrapperOtherContainer.addView(pvLocal, new ViewGroup.LayoutParams(-1, -1));
        pvLocal.setTwoLevelPicker(options1Items, options2Items);
    }

    private void showTimerDialog() {
        GroupChannel groupChannel = currentGroupChannel;
        if (groupChannel != null) {
            TimerInfo timerInfo = new TimerInfo(groupChannel.getCustomType());
            Timber.d("groupChannel getSurvivalTime : " + groupChannel.getMessageSurvivalSeconds());
            // A survival time of zero or less is passed as -1; otherwise it is converted to whole
            // minutes, so 150 seconds gives 2.
            timerInfo.setTime(groupChannel.getMessageSurvivalSeconds() <= 0 ? -1 : groupChannel.getMessageSurvivalSeconds() / 60);
            // A failure to show the dialog is only logged.
            try {
                DeleteSetTimeDialog.newInstance(timerInfo).show(getActivity2().getSupportFragmentManager(), null);
            } catch (Exception e) {
                Timber.e("showTimerDialog " + e.getMessage());
            }
        }
    }

    // Opens the notice list when no id is given, otherwise the detail page of the matching notice.
    private void startNotiPage(String notiId) {
        GroupChannel groupChannel = currentGroupChannel;
        if (groupChannel == null) return;
        boolean check = false;
        if (TextUtils.isEmpty(notiId)) {
            // With no id the list page opens, using the noticeId field rather than the argument.
            apiController.openPage("Local099999", ChatUserNotiListFragment.makeRequestData(noticeId, groupChannel));
        } else {
            GroupChannel currentChannel = groupChannel;
            if (currentChannel != null) {
                // The channel is marked read only when it has unread messages.
                if (currentChannel.getUnreadMessageCount() > 0) {
                    currentGroupChannel.markAsRead();
                }
                String noti_list = currentGroupChannel.getData();
                JSONArray jsonArray = null;

                // Notices are read from the channel's data JSON under "noti_list"; empty or
                // malformed data leaves the array null and nothing opens.
                if (!TextUtils.isEmpty(noti_list)) {
                    try {
                        JSONObject object = new JSONObject(noti_list);
                        jsonArray = object.getJSONArray("noti_list");
                    } catch (JSONException e) {
                    }
                }
                ChatNotiAdapter.$ChatNotiItemModel selectItem = null;
                if (jsonArray != null) {
                    if (!TextUtils.isEmpty(notiId)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                // An entry without "notice_id" is skipped and the search goes on;
                                // the first match wins.
                                if (jsonArray.getJSONObject(i).getString("notice_id").equals(notiId)) {
                                    check = true;
                                    selectItem = ChatNotiAdapter.$ChatNotiItemModel.setChilItem(currentGroupChannel, jsonArray.getJSONObject(i), notiId);
                                    break;
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                }
                // The detail page opens only when a notice with the given id is found; otherwise
                // nothing happens.
                if (check) {
                    apiController.openPage("Local099997", ChatUserNotiDetailFragment.makeRequestData(currentGroupChannel, selectItem, notiId));
                }
            }
        }
    }

}
