/*
 * Shared base for the chat screens. onCreateView inflates the common chat layout, looks up every
 * input-bar view, builds the three inner controllers and then calls initView and
 * initEventListener, so subclasses only supply data sources and the send and result hooks declared
 * abstract here. TTEditTextController owns the text box and turns the #, @ and ￦ characters into a
 * command mode with search popups. The emoji, camera, more-menu and region-picker panels share
 * wrapperOtherContainer, which is sized to the keyboard height, and each showOtherContainer call
 * hides the other panels. NotificationViewController drives the notice banner and
 * RecognizeViewController a speech panel. Results arrive through onActivityResult,
 * onServerResponse and handleActionButton; each routes to a hook, and fields such as
 * isSendLiivMoneyCommand, isNomalChatRoom and oldString are shared by the fragment and its
 * controllers.
 */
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
import unnamed.ChatConstants;
import unnamed.DataRecord;
import unnamed.UserSelectListener;
import unnamed.ResultCallback;
import unnamed.VerifyDialogController;
import unnamed.PriceCallback;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import java.io.IOException;
import java.util.List;
import unnamed.LogHelper;
import unnamed.PreferenceStore;
import unnamed.IntentUtils;
import unnamed.ImageFileHelper;
import unnamed.CommonUtil;
import unnamed.ProgressCallback;
import unnamed.ImageHolder;
import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.provider.DocumentsContract;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import java.util.Collections;
import java.util.Hashtable;
import unnamed.EmojiManager;
import unnamed.FileCopyTask;
import unnamed.FriendListManager;
import unnamed.SelectionListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import unnamed.ReflectiveConfig;
import unnamed.MessengerNavigator;
import unnamed.SimpleTextWatcher;
import android.content.res.Resources;
import android.util.TypedValue;
import com.sendbird.android.BaseMessage;
import java.net.URLEncoder;
import unnamed.AppUtil;
import unnamed.ChannelDatabase;
import android.Manifest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnoren.liivtalk.messenger.activity.ShareAlertDialogActivity;
import com.solnoren.liivtalk.messenger.activity.TermsActivity;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.dialog.SecretRoomInfoDialog;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.PriceModel;
import java.lang.reflect.Type;
import java.util.Set;
import unnamed.ItemCallback;
import unnamed.MessengerPrefs;
import android.widget.Button;
import unnamed.ContactListListener;
import unnamed.DateFormatUtil;
import unnamed.ItemSearcher;
import unnamed.SizedLabel;
import android.content.BroadcastReceiver;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import android.content.IntentFilter;
import android.speech.RecognizerIntent;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Locale;
import unnamed.ChatTitleTask;

public abstract class ChatBaseFragment extends MsgNativePageFragmentBase implements MainMenuTagListener, View.OnLongClickListener,
        ResultCallback, WatcherableEditText.AtSharpWonCommandEventHandler, SearchTagListener, PriceCallback, UserSelectListener {

    static final String logTag = "ChatBaseFragment";

    public static long startTime = 0;

    /**
     * Region picker panel. It stays null until showPickerView builds it, which is why
     * showOtherContainer, dismissOtherContainer and the panel-switching branches all check it for
     * null before touching it.
     */
    protected OptionsPickerView pvLocal;
    /**
     * Set by the keyboard-height callbacks registered in initProcess. While it is true,
     * showOtherContainer does not open a panel right away: it stores the panel in
     * reserveredOtherContainerView and hides the keyboard first.
     */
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

    /**
     * Money-send input mode. While it is true, the text watcher prefixes typed text with "@",
     * popupWindowDismiss leaves popupBotSharp visible, setAt stops after storing the target, and
     * setAtData starts the real-name check through checkRealName.
     */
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

    /**
     * An empty value makes the @ button start an identity verification for the signed-in user
     * instead of opening the @ list.
     */
    protected String myUserType = "";
    /**
     * Together with isReplyEditing, a non-empty value makes isReplyActive true.
     * setReplyLayout(false) clears both.
     */
    protected String replyChannelUrl;
    protected String preSendMoneyStr;
    protected String sendMoneyStep;
    /**
     * Pending command text. sendLiivMoney takes everything after its first ￦ as the amount and
     * then resets the field to "".
     */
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

    public TTEditTextController ttEditTextController;
    private NotificationViewController ttNotificationViewController;
    private RecognizeViewController chatRecognizeViewController;

    protected long replyMessageId;
    protected String imagePath;
    protected String directInputNonMemberName;
    protected boolean channelMakeMe;

    protected int movePosition = 0;

    private String noticeId = null;
    public boolean isScrollEnd = false;
    public int scrollState = 0;

    private boolean isSharpCommand = false;
    /**
     * True by default. Subclasses call setNomalChatRoom(false) for rooms where initSendMoneyData
     * forces command mode on, every keystroke runs a price search, and the header button calls
     * sendEmptyMessage instead of opening search.
     */
    private boolean isNomalChatRoom = true;

    protected TextView mCurrentEventText;

    protected String replyRecvMessage;
    protected TextView replyTextView;
    protected TextView replyTextViewSendTo;

    /**
     * One-shot flag read by the text watcher. When it is set, the next text change skips hiding
     * wrapperOtherButton and clears the flag.
     */
    protected boolean isTempMessageCheck = false;

    protected ImageView mPlusNotiButtonIcon;
    protected LinearLayout mPlusNotiButton;
    protected TextView mPlusNotiButtonTItle;

    /**
     * Two-level data for the region picker. options2Items is indexed by the same first-level
     * position as options1Items, so both lists must line up entry for entry.
     */
    protected ArrayList<DataRecord> options1Items = new ArrayList<>();
    protected ArrayList<ArrayList<DataRecord>> options2Items = new ArrayList<>();

    protected  LinearLayout layoutBottom;
    protected LinearLayout wrapperInputBox;
    protected LinearLayout wrapperReplyBox;
    protected LinearLayout wrapperOtherButton;
    protected View seperateLine;
    private LiveCameraView liveCameraView;

    protected boolean isReplyEditing = false;

    /**
     * When this is above 0, setReplyLayout loads that message from ChannelDatabase to name the
     * reply target. When it is 0, the channel's sender name is used.
     */
    protected long parent_message_id = 0;

    /**
     * Re-entry guard for the send button's command path. It stays true while the invalid-price
     * dialog is open and is cleared when that dialog is dismissed, after a command has been sent,
     * or by handleActionButton type "3".
     */
    private boolean isProcessSendCommand = false;

    protected EmojiView emojiView;
    /**
     * Set once the first emoji page download reports back. onClick btnEmoji checks it so that the
     * download is requested only on the first open.
     */
    protected boolean isDownloadEmoji = false;
    public FriendModel lastSelUserModel;
    private ViewGroup wrapperOtherContainer;

    private ScaleGestureDetector mScaleDetector;
    /**
     * Sentinel read by restoreState. Any value other than 0, including this starting -9999, makes
     * a matching restore reload the emoji assets. A 0 only resets it back to -9999.
     */
    int mEmojiCurrentPos = -9999;
    // Gift sheet amounts (MsgBottomSheet) and the network check of the gift button.
    int useMoney;
    int talkMoney;
    private final Commons _common = new Commons();


    // Builds a path in the public Downloads folder from the display name of the given content uri.
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        // The selection arguments are ignored. The query only reads the document's display name,
        // which is then joined onto the public Downloads directory.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null,
                null, null);
        String file_path = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String candidate = downloadDir.getPath() +"/"
                        + cursor.getString(cursor.getColumnIndex("_display_name"));
                // Both paths are canonicalized so that ".." segments or links are resolved before
                // comparison. The trailing separator stops a sibling such as "Downloads2" from
                // passing the prefix test.
                String basePath = downloadDir.getCanonicalPath();
                if (!basePath.endsWith(File.separator)) {
                    basePath = basePath + File.separator;
                }
                // The path is accepted only if it resolves inside Downloads. For example, a
                // display name of "a.pdf" gives ".../Download/a.pdf", while "../x" resolves
                // outside that folder, so the method returns null.
                if (new File(candidate).getCanonicalPath().startsWith(basePath)) {
                    file_path = candidate;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Null when the cursor is empty, the name escapes Downloads, or any exception is caught.
        return file_path;
    }

    // Reads the "_data" column; falls back to the display-name lookup on scUri when it is missing.
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs, Uri scUri) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        String file_path = null;
        try {
            // The selection and its arguments are passed through here, unlike in the display-name
            // variant.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                file_path = cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }catch (Exception e) {
        }finally {
            if (cursor != null)
                cursor.close();

        }

        // The fallback queries scUri, which is the document uri the picker returned, not the
        // downloads content uri built by the caller.
        if (file_path == null)  return  getDataColumn(context, scUri, selection, selectionArgs);

        return file_path;
    }


    /**
     * Maps the saved font preference to a size in sp. "fsSmall" gives 13, "fsBig" gives 24, and
     * "fsMiddle" or any other value gives 17. param must not be null, because equals is called on
     * it.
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

    /**
     * Returns the lowercased text after the last dot. For example, "Report.PDF" gives "pdf". A
     * path with no dot, or whose only dot is at index 0 such as ".bashrc", gives null.
     */
    public String getExt (String sPath) {
        String sPureFileName = null;

        int iPos = sPath.lastIndexOf ( ".") ;
        if (iPos > 0) {
            sPureFileName = sPath.substring (iPos + 1) ;
            sPureFileName = sPureFileName.toLowerCase();
        }
        return sPureFileName;
    }

    public String getFileNameFromUrl (String sUrl) {
        sUrl = sUrl.substring(sUrl.lastIndexOf('/') + 1);
        return sUrl.split("\\?")[0].split("#")[0];
    }

    /**
     * True when the extension is one of ChatConstants.officeFileExtensions. onActivityResult uses
     * this to refuse documents of any other type.
     */
    public static boolean checkFile(String url) {
        boolean flag = false;
        // With no dot, lastIndexOf gives -1 and the whole lowercased url is compared as the
        // extension. "/sdcard/doc.XLSX" compares as "xlsx".
        String fileName = url.substring(url.lastIndexOf(".") + 1).toLowerCase();

        for (String s : ChatConstants.officeFileExtensions) {
            if (!TextUtils.isEmpty(fileName) && fileName.equals(s)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Starts identity verification for the current @ target, and does nothing when no target is
     * set. Only setAtData calls it, in money-send mode, when onAtInit does not take over.
     */
    private void checkRealName() {
        FriendModel selectedAtData = ttEditTextController.getSelectedAtData();
        if (selectedAtData == null) {
            return;
        }
        String memberId = "";
        String name;
        String talkId;
        // The two model types expose their member id and talk id through differently named
        // getters. Any other FriendModel subtype sends empty id, talk id and name strings.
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
        realNameCheckManager.handleVerifyRequest(memberId, talkId, name);
    }

    /**
     * Subclasses supply the @ candidate list. initAtModels copies it and removes the signed-in
     * user.
     */
    protected abstract ArrayList defineAtDataSource();

    /**
     * Default source for the ￦ price list. initPriceModels reads it, and subclasses may override
     * it.
     */
    protected ArrayList definePriceDataSource() {
        return ChatMessageUtils.getSearchTags();
    }

    /**
     * Subclasses supply the # tag list used by the sharp popup and by the sample phrases in the
     * speech panel.
     */
    protected abstract ArrayList defineSharpDataSource();

    protected abstract SearchCallback defineSearchCallBack();

    /**
     * Every input-bar button, including the reply cancel row, shares this fragment's onClick
     * switch.
     */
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

    /**
     * One listener serves all six more-menu buttons. Closing the panel first means the picker or
     * sheet opens with the container already hidden.
     */
    private void initPopupMore() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOtherContainer();

                switch (v.getId()) {
                    // Marks the camera as in use so that initProcess turns the live preview back
                    // on later.
                    case R.id.btnCamera:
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
                    // The gift sheet opens only with a network connection, and not in variable
                    // rooms. In both allowed and blocked cases the more button is reset to its
                    // open icon.
                    case R.id.btnGift:
                        if (_common.isNetworkOnline()) {

                            boolean isValr = false;
                            GroupChannel groupChannel = currentGroupChannel;
                            if (groupChannel != null) {
                                isValr = groupChannel.isVariableRoom();
                            }

                            if (isValr) {
                                Toast.makeText(mContext, "현재는 추가 변동방에서는 사용할 수 없습니다.", Toast.LENGTH_SHORT).show();
                            } else {
                                // The sheet receives the fixed values 800 and 1200 together with
                                // the useMoney and talkMoney fields. It is shown on the current
                                // activity's fragment manager, not this fragment's.
                                MsgBottomSheet.newInstance(mContext, 800, 1200, useMoney, talkMoney).show(CommonActivity.currentActivity().getSupportFragmentManager(), "");
                            }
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

    /**
     * Result hooks dispatched from onServerResponse by page id. Each one receives that page id and
     * the response JSON.
     */
    protected abstract void filePickerResult(String methodId, JSONObject jsonRsltData);

    protected abstract void chatAlbumResult(String methodId, JSONObject jsonRsltData);

    protected abstract void chatGroupSettingResult(String methodId, JSONObject jsonRsltData);

    protected abstract void chooseChatListForShareResult(String methodId, JSONObject jsonRsltData);

    protected abstract void chooseFriendListForShareResult(String methodId, JSONObject jsonRsltData);

    protected void chooseFriendListForChat(String methodId, JSONObject jsonRsltData) {
    }

    protected void chooseCompanyListForChat(String methodId, JSONObject jsonRsltData) {
    }

    /**
     * A tag chosen in the # popup closes all popups, then setSharp rebuilds the command and sends
     * it 50 ms later.
     */
    @Override
    public void onMainMenuTagSelected(MainMenuTagModel tagModel) {
        popupWindowDismiss();

        ttEditTextController.setSharp(tagModel);

    }

    /**
     * A price-list tag goes through setPrice(SearchTagModel), which builds and sends a command in
     * the same way as setSharp.
     */
    @Override
    public void onSearchTagSelected(SearchTagModel tagModel) {
        popupWindowDismiss();



        ttEditTextController.setPrice(tagModel);


    }

    /**
     * Restores the layout used when the keyboard is hidden: the extra buttons are shown and the
     * hide-keyboard button is removed. onJsonResult reaches this through btnKeyHide.performClick.
     */
    protected void changeBtnstate() {
        wrapperOtherButton.setVisibility(View.VISIBLE);
        btnKeyHide.setVisibility(View.GONE);
    }

    /**
     * Hook for the text watcher. If a subclass returns false, typing #, @ or ￦ outside command
     * mode is undone and a toast is shown.
     */
    protected boolean allowCommandCharacterOnNorma() {
        return true;
    }

    /**
     * A disabled view is dimmed to 30 percent alpha as well as being disabled.
     */
    private void setViewEnable(View view, boolean enable) {
        view.setEnabled(enable);
        view.setAlpha(enable ? 1.0f : 0.3f);
    }

    /**
     * Packs a sharp command for openPage under the three BK_ keys. startPageIdAndParamAction
     * passes "" as isFirst for ruleName requests and "N" for reqMsg requests.
     */
    public static Bundle makeRequestDataSharpCommand(String sharpCommand, String bundleData, String isFirst) {
        Bundle data = new Bundle();
        data.putString(BK_sharpCommand, sharpCommand);
        data.putString(BK_BundleData, bundleData);
        data.putString(BK_FirstYn, isFirst);
        return data;
    }

    /**
     * true shows the enlarged preview area used while the send button is dragged, and false brings
     * back the normal text row.
     */
    private void changeMessageView(boolean isModify){
        dividerOtherContent.setVisibility(isModify ? View.VISIBLE : View.GONE);
        wrapperText.setVisibility(isModify ? View.GONE : View.VISIBLE);
        wrapperTextModify.setVisibility(isModify ? View.VISIBLE : View.GONE);
    }

    private void openWebViewWithClose(Bundle data, String channelUrl) throws Exception {
        // Removing "/mquics?" leaves only the query. For example, "/mquics?page=P&a=1" gives
        // pageId "P" and a queryData bundle holding a=1. A missing "url" throws here, and
        // startPopupAction catches it.
        Bundle queryData = CachingUtil.getQueryValue(data.getString("url").replace("/mquics?", ""));
        data.remove("url");
        String pageId = queryData.getString("page");
        queryData.remove("page");

        String params = data.getString("params");
        String decodedParams;

        // Only non-empty params are URL-decoded, and null is passed on otherwise. The raw,
        // undecoded value is what is recorded as the last page id.
        if(!TextUtils.isEmpty(params)){
            decodedParams = URLDecoder.decode(params, "utf-8");
        }else{
            decodedParams = null;
        }
        getActivity2().setSkipAuthFlag(true);
        getActivity2().setLastPageId(params);
        getActivity2().startPageWithAuthCheck(pageId, queryData, decodedParams, null);
    }

    protected void dismissEmmojiPreview(){
        if(wrapperEmojiPreview != null){
            wrapperEmojiPreview.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every panel in the shared container and turns the camera preview off.
     */
    protected void dismissOtherContainer(){
        // While a reply is active the more button acts as reply cancel in onClick, so its icon is
        // left as it is.
        if(btnMore != null &&  !isReplyActive()){
            btnMore.setImageDrawable(getResources().getDrawable(R.drawable.selector_btn_add));
            btnMore.setContentDescription(getResources().getString(R.string.action_open_btn_dst));
        }

        if(liveCameraView != null && liveCameraView.getVisibility() == View.VISIBLE) {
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

        if(wrapperOtherContainer != null){
            wrapperOtherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Pairs with onPause, which turns the preview off, so the camera runs only while the fragment
     * is resumed.
     */
    @Override
    protected void doResume() {
        if (liveCameraView != null) {
            liveCameraView.on();
        }
    }

    @Override
    public void restoreState(Bundle data) {
        DebugLog.logInfoTagged(logTag, "updateContents : "+data.getString("page_id", ""));
        // Only a restore for that page id does anything. The decode is used for logging only, and
        // a decoding failure is ignored.
        if(TextUtils.equals("C055044", data.getString("page_id", ""))){
            try {
                DebugLog.logInfoTagged(logTag, "updateContents : " + URLDecoder.decode(data.toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }

            DebugLog.logInfoTagged(logTag, " callback success");
            // mEmojiCurrentPos starts at -9999, so the first matching restore takes this branch.
            // It calls Emojione.load on the UI thread and sets Commons.EMOJICONS_CDN from
            // CommonData.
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

    /**
     * The visible argument is not read. The result depends only on useEmoji and on whether the
     * input is in command mode.
     */
    private void showChatInputView(boolean visible) {
        if (!useEmoji()) {
            btnEmoji.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        } else {
            // In command mode the more button is left as it is, so the command layout is not
            // disturbed.
            if (ttEditTextController.isCommand()) {
                return;
            }
            btnMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new picker on each call and adds it to wrapperOtherContainer. The first and second
     * wheel positions index options1Items and options2Items.
     */
    private void showPickerView() {
        pvLocal = new OptionsPickerBuilder(getActivity(), new OnViewEventListener() {
            @Override
            public void onViewPositioned(int options1, int options2, int options3, View v) {
                // Each record gives a code through getSubtitle and a display name through
                // getLabel2. The first level's getExtra travels separately as the message code.
                String code1 = options1Items.get(options1).getSubtitle();
                String name1 = options1Items.get(options1).getLabel2();
                String code2 = options2Items.get(options1).get(options2).getSubtitle();
                String name2 = options2Items.get(options1).get(options2).getLabel2();

                String ksccCode = options1Items.get(options1).getExtra();

                // For example, names "A" and "B" with codes "1" and "2" give valueInfo
                // "cityName|A,cityCode|1,localName|B,localCode|2" and the visible text "A B". Both
                // are sent as info message type 0.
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

        // -1 is MATCH_PARENT in both directions, so the picker fills the keyboard-sized container.
        wrapperOtherContainer.addView(pvLocal, new ViewGroup.LayoutParams(-1, -1));
        pvLocal.setTwoLevelPicker(options1Items, options2Items);
    }

    private void showTimerDialog() {
        GroupChannel groupChannel = currentGroupChannel;
        if (groupChannel != null) {
            TimerInfo timerInfo = new TimerInfo(groupChannel.getCustomType());
            Timber.d("groupChannel getSurvivalTime : " + groupChannel.getMessageSurvivalSeconds());
            // A survival time of 0 or less becomes -1. Otherwise the value is shown in whole
            // minutes, so 300 s gives 5 and 90 s gives 1.
            timerInfo.setTime(groupChannel.getMessageSurvivalSeconds() <= 0 ? -1 : groupChannel.getMessageSurvivalSeconds() / 60);
            try {
                DeleteSetTimeDialog.newInstance(timerInfo).show(getActivity2().getSupportFragmentManager(), null);
            } catch (Exception e) {
                Timber.e("showTimerDialog " + e.getMessage());
            }
        }
    }

    // Opens the notice list when no id is given, otherwise the detail page of the matching notice.
    private void startNotiPage(String notiId) {
        // Nothing happens without a current channel. The notice id normally comes from the
        // noticeId field, which setNotification fills from its date argument.
        GroupChannel groupChannel = currentGroupChannel;
        if (groupChannel == null) return;
        boolean check = false;
        // An empty id opens the list page and passes the stored noticeId. A non-empty id looks for
        // that notice in the channel data.
        if (TextUtils.isEmpty(notiId)) {
            apiController.onBundleEvent("Local099999", ChatUserNotiListFragment.makeRequestData(noticeId, groupChannel));
        } else {
            GroupChannel currentChannel = groupChannel;
            if (currentChannel != null) {
                // Unread messages are marked as read before the detail page opens.
                if (currentChannel.getUnreadMessageCount() > 0) {
                    currentGroupChannel.markAsRead();
                }
                // Notices are read from the "noti_list" array inside the channel's data JSON. If
                // that data is empty or cannot be parsed, jsonArray stays null and no page opens.
                String noti_list = currentGroupChannel.getData();
                JSONArray jsonArray = null;

                if (!TextUtils.isEmpty(noti_list)) {
                    try {
                        JSONObject object = new JSONObject(noti_list);
                        jsonArray = object.getJSONArray("noti_list");
                    } catch (JSONException e) {
                    }
                }
                ChatNotiAdapter.ChatNotiItemModel selectItem = null;
                if (jsonArray != null) {
                    if (!TextUtils.isEmpty(notiId)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                // The first entry whose notice_id matches is used. Entries that
                                // fail to parse are skipped.
                                if (jsonArray.getJSONObject(i).getString("notice_id").equals(notiId)) {
                                    check = true;
                                    selectItem = ChatNotiAdapter.ChatNotiItemModel.setChilItem(currentGroupChannel, jsonArray.getJSONObject(i), notiId);
                                    break;
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                }
                // The detail page opens only after a match, so an id that is no longer in the
                // channel data is silently ignored.
                if (check) {
                    apiController.onBundleEvent("Local099997", ChatUserNotiDetailFragment.makeRequestData(currentGroupChannel, selectItem, notiId));
                }
            }
        }
    }

    /**
     * Returns true when any launcher activity's package name starts with pkgName. An empty pkgName
     * therefore matches the first app in the list.
     */
    public boolean getPackageList(String pkgName) {

        boolean isExist = false;

        PackageManager pkgMgr = getActivity2().getPackageManager();
        Intent mIntent = new Intent(Intent.ACTION_MAIN, null);
        mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> mApps = pkgMgr.queryIntentActivities(mIntent, 0);
        try {
            for (int i = 0; i < mApps.size(); i++) {
                // This is a prefix test, so "com.a" also matches "com.ab".
                if (mApps.get(i).activityInfo.packageName.startsWith(pkgName)) {
                    isExist = true;
                    break;
                }
            }
        } catch (Exception e) {
            isExist = false;
        }

        return isExist;
    }

    /**
     * Looks up the url key in the bundled app_link.json resource and returns its androidPkg value.
     * A missing file, a missing key or a parse error gives "".
     */
    public String getPkgName(String url) {

        String pkgName = "";

        try {
            byte[] jsonData = CachingUtil.LoadBinaryResource(getActivity2(), "app_link.json");

            if (jsonData != null) {
                JSONObject appLinks = new JSONObject(new String(jsonData));

                // The entry is read back through optString and parsed again, so it must be a JSON
                // object or a string holding one.
                if (appLinks.has(url)) {
                    JSONObject appLink = new JSONObject(appLinks.optString(url));

                    if (appLink.has("androidPkg")) {
                        pkgName = appLink.optString("androidPkg");
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.logError(logTag, "Exception", e);
        }

        return pkgName;
    }

    protected boolean getSharpCommand() {
        return isSharpCommand;
    }

    /**
     * Opens the system document picker on the hosting activity. The chosen uri is handled by the
     * matching request code in onActivityResult.
     */
    public void googleDriveOpenFilePicker() {
        LogHelper.logDebugWithTag(logTag, "Google drive Opening file picker.");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, IntentUtils.MIME_TYPES);

        ((CommonActivity) mContext)
                .startActivityForResult(intent, 25377);
    }

    /**
     * Requests the user's email and the drive.file scope. The sign-in result comes back under the
     * matching request code in onActivityResult, which calls googleDriveSignInResult.
     */
    public void googleDriveSignIn() {

        LogHelper.logDebugWithTag(logTag, "Requesting google drive sign-in");

        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                .build();

        GoogleSignInClient client = GoogleSignIn.getClient(mContext, signInOptions);

        ((CommonActivity) mContext).startActivityForResult(client.getSignInIntent(),
                29474);
    }


    /**
     * A null result intent is ignored. The success and failure listeners are separate objects, and
     * the success one receives this fragment.
     */
    public void googleDriveSignInResult(Intent data) {
        if (data != null) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(
                            new GoogleDriveSignInSuccessListener(this))
                    .addOnFailureListener(GoogleDriveSignInFailureListener.INSTANCE);
        }
    }

    /**
     * The signed-in account is not used here. Success goes straight to the document picker.
     */
    void onGoogleDriveSignInSuccess(GoogleSignInAccount googleAccount) {
        googleDriveOpenFilePicker();
    }

    static void onGoogleDriveSignInFailure(Exception exception) {
    }


    /**
     * Dispatches a chatbot button by its action type, compared without case so that "i" matches
     * "I". It returns false for an empty or unknown type so that the caller can handle the button
     * itself.
     */
    protected boolean handleActionButton(String actionType, String action, ChatBotBaseMessage readyMsgForAction, String pkgName) {

        boolean isHandled = false;

        if (!TextUtils.isEmpty(actionType)) {

            // The page, popup, money and page-with-params routes set movePosition to 2. Types 3 to
            // 7 and "H" leave it unchanged.
            if(actionType.equalsIgnoreCase("1")) {
                isHandled = true;
                movePosition = 2;
                startPageIdAction(action);
            }
            else if(actionType.equalsIgnoreCase("2")) {
                isHandled = true;

                // Only an action that starts with "http" opens externally. For example,
                // "/mquics?page=P" goes to startPopupAction instead.
                if (action.indexOf("http") == 0) {
                    IntentUtils.openUrl(CommonApplication.getAppContext(), action);
                } else {
                    movePosition = 2;
                    startPopupAction(action);
                }
            }
            else if(actionType.equalsIgnoreCase("3")) {
                isHandled = true;
                // The action text is placed in the input as a command, sent with the current @
                // target, and cleared. The guard is reset so that the send button is not left
                // blocked.
                String sendMsg = action;
                startInputMessageAction(sendMsg);
                sendCommand(ChatMessageData.DefaultFontSize, sendMsg, ttEditTextController.selectedAtData);
                ttEditTextController.clearText();
                isProcessSendCommand = false;
            }
            else if(actionType.equalsIgnoreCase("4")) {
                isHandled = true;
                startAppAction(action, pkgName);
            }
            else if(actionType.equalsIgnoreCase("5")) {
                isHandled = true;
                startWebPageAction(action);
            }
            else if(actionType.equalsIgnoreCase("6")) {
                isHandled = true;
                startCallPhoneAction(action);
            }
            else if(actionType.equalsIgnoreCase("7")) {
                isHandled = true;
                startAlertAction(action);
            }
            else if(actionType.equalsIgnoreCase("8") ||
                    actionType.equalsIgnoreCase("I") ||
                    actionType.equalsIgnoreCase("J") ) {
                // Three type codes share the money query route.
                isHandled = true;
                movePosition = 2;

                requestSendMoneyQuery(action);
            }
            else if(actionType.equalsIgnoreCase("9")) {
                isHandled = true;
                movePosition = 2;

                // This route, unlike type "1", strips '#' and splits the parameters into a data
                // object before opening the page.
                startPageIdAndParamAction(action);
            }
            else if(actionType.equalsIgnoreCase("H")) {
                isHandled = true;
                startShareAlertAction(readyMsgForAction);
            }
        }

        return isHandled;
    }

    protected abstract void handleGoogleDriveResult(String filePathOrId);

    protected abstract void handleCameraCapture(Bitmap bitmap);

    protected abstract void handleLocalFileResult(String data);

    /**
     * Undoes showLocalview: closes every popup and panel and shows the input box again, which
     * showLocalview had hidden.
     */
    protected void hideLocalView() {

        popupWindowDismiss();
        dismissOtherContainer();

        wrapperInputBox.setVisibility(View.VISIBLE);
    }

    protected void hidePrivacyBackground() {

    }

    /**
     * Finds the dialog by the "PrivacyDialog" tag used in showPrivacyDialog. Any failure is only
     * logged.
     */
    protected void hidePrivacyDialog() {
        try {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("PrivacyDialog");
            Timber.d("hidePrivacyDialog " + prev);
            if (prev != null) {
                ((DialogFragment) prev).dismiss();
                fragmentTransaction.remove(prev);
            }
            fragmentTransaction.addToBackStack(null);
        } catch(Exception e) {
            Timber.e("hidePrivacyDialog " + e.getMessage());
        }
    }


    /**
     * Maps a background index to a color. 0 to 5 give six colors, and any other value gives white,
     * the same as 0.
     */
    protected int imageBgValue(int value) {
        if (value == 0) {
            return R.color.color_ffffff;
        } else if (value == 1) {
            return R.color.color_dae5f4;
        } else if (value == 2) {
            return R.color.color_cfe6e8;
        } else if (value == 3) {
            return R.color.color_e8dfda;
        } else if (value == 4) {
            return R.color.color_f0dede;
        } else if (value == 5) {
            return R.color.color_eadfec;
        }

        return R.color.color_ffffff;
    }

    /**
     * String form of the same mapping, used with the saved "BGCOLOR.CONF" preference. "color_01"
     * to "color_06" map in order, other values give white, and value must not be null.
     */
    protected int imageBgValue(String value) {
        if (value.equals("color_01")) {
            return R.color.color_ffffff;
        } else if (value.equals("color_02")) {
            return R.color.color_dae5f4;
        } else if (value.equals("color_03")) {
            return R.color.color_cfe6e8;
        } else if (value.equals("color_04")) {
            return R.color.color_e8dfda;
        } else if (value.equals("color_05")) {
            return R.color.color_f0dede;
        } else if (value.equals("color_06")) {
            return R.color.color_eadfec;
        }

        return R.color.color_ffffff;
    }

    protected abstract void imageCaptureResult(int resultCode, Intent data);

    protected abstract void imagePickerResult(String methodId, JSONObject jsonRsltData);

    public void initNotification() {
        ttNotificationViewController.init();
    }


    /**
     * Must run after onCreateView has looked up popupMore, wrapperOtherContainer,
     * wrapperEmojiPreview, popupListAt and popupListPrice. Every step here dereferences one of
     * them.
     */
    protected void initPopupView() {
        initPopupMore();

        // The emoji grid and the live camera are both added to the shared container, and
        // showOtherContainer switches between them.
        emojiView = new EmojiView(mContext, this);
        wrapperOtherContainer.addView(emojiView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emojiView.setOnItemSelectedListener(new IItemSelectedListener() {
            @Override
            public void onSelected(ItemInterface item, int index) {

                // Picking an emoji shows a preview above the input instead of sending at once. The
                // send button sends it later.
                if (item instanceof EmojiModel) {
                    currentEmoji = (EmojiModel) item;
                    ImageView ivEmoji_rectangle = wrapperEmojiPreview.findViewById(R.id.ivEmoji_rectangle);
                    ImageView ivEmoji_square = wrapperEmojiPreview.findViewById(R.id.ivEmoji_square);

                    //preview 화면 clear영역 정의
                    if(previewDrawable!=null){
                        // The previous preview's bitmaps are recycled and its callback is removed
                        // before the reference is replaced. An animated preview has each of its
                        // frames freed.
                        if(previewDrawable instanceof AnimationDrawable){
                            ((AnimationDrawable)previewDrawable).stop();
                            for (int i = 0; i < ((AnimationDrawable)previewDrawable).getNumberOfFrames(); i++) {
                                BitmapDrawable frame = (BitmapDrawable) ((AnimationDrawable)previewDrawable).getFrame(i);
                                if (frame != null) {
                                    frame.getBitmap().recycle();
                                    frame.setCallback(null);
                                }
                            }
                            previewDrawable.setCallback(null);
                            previewDrawable = null;
                        }else if(previewDrawable instanceof Drawable){
                            ((BitmapDrawable)previewDrawable).getBitmap().recycle();
                            previewDrawable.setCallback(null);
                            previewDrawable = null;
                        }
                    }
                    // A type of "TYPE_RECTANGLE" or "3" uses the rectangular image view, and every
                    // other type uses the square one. Only the chosen view stays visible.
                    if ("TYPE_RECTANGLE".equalsIgnoreCase(currentEmoji.getEmojiType()) || "3".equalsIgnoreCase(currentEmoji.getEmojiType())) {
                        ivEmoji_rectangle.setVisibility(View.VISIBLE);
                        ivEmoji_square.setVisibility(View.GONE);

                        previewDrawable = EmojiModel.getPreviewInputAnimation(mContext, currentEmoji.getKeyWord());
                        new EmojiModel.LoadAsyncTask(ivEmoji_rectangle, currentEmoji.getKeyWord()).execute();
                        ivPreviewEmoji = ivEmoji_rectangle;
                    } else {
                        ivEmoji_square.setVisibility(View.VISIBLE);
                        ivEmoji_rectangle.setVisibility(View.GONE);
                        previewDrawable = EmojiModel.getPreviewInputAnimation(mContext, currentEmoji.getKeyWord());
                        new EmojiModel.LoadAsyncTask(ivEmoji_square, currentEmoji.getKeyWord()).execute();
                        ivPreviewEmoji = ivEmoji_square;
                    }

                    wrapperEmojiPreview.setVisibility(View.VISIBLE);
                    // Send is enabled even with empty text, because the send button accepts a
                    // visible sticker preview with no text.
                    setViewEnable(btnSend, true);
                }
            }

        });
        // Selection events from the grid's recycler view go to a separate listener that holds this
        // fragment.
        emojiView.setRecyclerViewSelectListener(new EmojiItemSelectedListener(this));

        // Callbacks from the live camera view: reset closes it, show goes to a full capture, and
        // setBitmap passes a frame to handleCameraCapture.
        liveCameraView = new LiveCameraView(getContext());
        wrapperOtherContainer.addView(liveCameraView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        liveCameraView.setCameraViewCallback(new ImageHolder() {
            @Override
            public void reset() {
                liveCameraView.off();
                dismissOtherContainer();

            }

            @Override
            public void show() {
                // A file path is reserved before the capture intent starts. Request code 4660
                // brings the result back to onActivityResult, which calls imageCaptureResult.
                dismissOtherContainer();
                try {
                    File imageFile = ImageFileHelper.createImageFile(getActivity());
                    imagePath = imageFile.getAbsolutePath();
                } catch (IOException e) {
                    DebugLog.logException(e);
                    Toast.makeText(getActivity(), getString(R.string.msg_error_file_access) + imagePath, Toast.LENGTH_SHORT).show();
                }

                IntentUtils.requestPermissionThenPick(getActivity(), apiController,
                        dialogController, imagePath,
                        4660);
            }

            @Override
            public void setBitmap(Bitmap bitmap) {
                dismissOtherContainer();
                popupWindowDismiss();
                // The panel and popups are closed before the subclass receives the bitmap.
                handleCameraCapture(bitmap);
            }

            @Override
            public void setLoading(boolean vibrate) {

            }
        });

        // Everything starts hidden, so the container appears only after the first
        // showOtherContainer call.
        dismissOtherContainer();

        wrapperEmojiPreview.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEmmojiPreview();
            }
        });


        // This local variable shadows the recyclerView field, so the message list keeps its own
        // adapter. Only the popups' lists are set up here.
        RecyclerView recyclerView = popupListAt.findViewById(R.id.recyclerView);

        // Both list adapters report choices back to this fragment: @ choices through
        // onUserSelected and price tags through onSearchTagSelected.
        popupListAtAdapter = new PopupListAtAdapter(mContext, this);
        popupListAtAdapter.setResourceId(R.layout.itemview_popup_chat_at);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(popupListAtAdapter);
        popupListAtAdapter.setTagChooseListener(this);

        recyclerView = popupListPrice.findViewById(R.id.recyclerView);

        popupListPriceAdapter = new PopupListPriceAdapter(mContext, this);
        popupListPriceAdapter.setResourceId(R.layout.itemview_popup_chat_price);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(popupListPriceAdapter);
        popupListPriceAdapter.setTagChooseListener(this);
    }

    @Override
    protected void initProcess(Bundle bundle) {
        final boolean isNativePage = this instanceof ChatNotiFragment;
        // Saved preferences are applied before any message is drawn. The font size is set on the
        // static default in ChatMessageData.
        setChatBackgroud(imageBgValue(PreferenceStore.getInstance(getContext()).getString("BGCOLOR.CONF")));
        setChatFontSize(fontSizeValue(PreferenceStore.getInstance(getContext()).getString("FONTSIZE.CONF")));

        // The keyboard-height callbacks keep isKeyBoardVisible and the button row in step with the
        // keyboard. onFailed is the one that reports a visible keyboard and its height.
        checkKeyboardHeight(getView(), new ProgressCallback() {
            @Override
            public void onStart() {

                // A panel stored by showOtherContainer while the keyboard was up is opened here,
                // once, and then forgotten.
                isKeyBoardVisible = false;

                if (!isReplyActive()) {
                    popupSharp.setVisibility(View.GONE);
                    popupListPrice.setVisibility(View.GONE);
                    tvGuideView.setVisibility(View.GONE);

                    if (reserveredOtherContainerView != null) {
                        showOtherContainer(reserveredOtherContainerView);
                    }
                    reserveredOtherContainerView = null;

                    wrapperOtherButton.setVisibility(View.VISIBLE);
                    btnKeyHide.setVisibility(View.GONE);
                }

                if (etText.getText().length() > 0) {
                    btnEmoji.setVisibility(View.GONE);
                }


            }

            // With no reply active, the extra buttons give way to the hide-keyboard button. The
            // emoji button stays hidden while there is text.
            @Override
            public void onComplete() {
                if (!isReplyActive()) {
                    wrapperOtherButton.setVisibility(View.GONE);
                    btnKeyHide.setVisibility(View.VISIBLE);
                }

                if (etText.getText().length() > 0) {
                    btnEmoji.setVisibility(View.GONE);
                }
            }

            // Records the visible state and resizes the panel container to the measured keyboard
            // height.
            @Override
            public void onFailed(int keyboardHeight) {
                isKeyBoardVisible = true;
                setKeyboardHeight(keyboardHeight);
            }
        });


        if (liveCameraView != null && isCameraUse) {
            liveCameraView.on();
        }

        // A saved height of 0 means none has been measured yet, and 240 dp is used instead.
        int tmpKBHeight = preferenceManager.getSavedKeyboardHeight(getContext());
        tmpKBHeight = tmpKBHeight == 0 ? CommonUtil.dpToPx(getActivity(), 240.0F) : tmpKBHeight;
        setKeyboardHeight(tmpKBHeight);

        // The verifier receives this fragment as both of its callback arguments, along with the
        // dialog controller.
        realNameCheckManager = VerifyDialogController.createInstance(getActivity2(), this,
                dialogController, this);

    }

    /**
     * View holds a single touch listener, so this replaces the hide-keyboard listener that
     * initView put on recyclerView. Returning false lets scrolling carry on after the scale
     * detector has seen the event.
     */
    protected void initScaleDetector(Context context, ScaleGestureDetector.SimpleOnScaleGestureListener simpleOnScaleGestureListener) {
        mScaleDetector = new ScaleGestureDetector(context, simpleOnScaleGestureListener);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                mScaleDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Clears the money-send target and progress, and the @ selection.
     */
    protected void initSendMoneyData() {

        lastSelUserModel = null;
        sendMoneyStep = null;
        preSendMoneyStr = null;

        // Only normal rooms leave money-send mode here. Other rooms keep the flag and are forced
        // into command mode below.
        if (isNomalChatRoom)
            isSendLiivMoneyCommand = false;

        ttEditTextController.selectedAtData = null;

        if (!isNomalChatRoom) {
            ttEditTextController.setCommand(true);
        } else {
            ttEditTextController.setCommand(false);
        }
    }
    protected boolean isPrivacyChat() {
        return isPrivacy;
    }
    /**
     * True when a reply target channel is set or a reply is being edited.
     */
    protected boolean isReplyActive() {
        return (!TextUtils.isEmpty(replyChannelUrl)) || isReplyEditing;
    }

    protected boolean isCompanyChannel() {
        return false;
    }
    /**
     * 이모지를 한번만 다운로드 받도록 제한하기 위해 사용
     */
    protected boolean isDownloadEmoji() {
        return isDownloadEmoji;
    }

    protected void initView() {
        // mContext is assigned here, so anything that uses it, including initPopupView, must run
        // after this line.
        mContext = getActivity();

        // The # tag grid is built in code, placed inside popupSharp, and reports choices through
        // onMainMenuTagSelected.
        sharpTagView = new SharpTagView(mContext);

        sharpTagView.setBackgroundResource(R.color.list_grey);
        sharpTagView.setTagChooseCallback(this);
        ((ViewGroup) popupSharp.findViewById(R.id.wrapperSharp)).addView(sharpTagView);

        sharpTagView.setOnChat();
        initPopupView();

        //Send버튼 이벤트
        btnSend.setOnClickListener(this);
        // Every path in this listener returns true, so touches are consumed. The btnSend case in
        // onClick runs only through a programmatic click.
        btnSend.setOnTouchListener(new View.OnTouchListener() {
            float x1 = 0, y1 = 0;
            float fontSize = 0;
            long time = 0;
            @Override
            public boolean onTouch(View v, MotionEvent evnt) {
                // With no text and no sticker preview, the touch does nothing.
                if (TextUtils.isEmpty(ttEditTextController.getText()) && !wrapperEmojiPreview.isShown()) {//empty string check
                    return true;
                }
                // A command send already in progress, or an open invalid-price dialog, blocks
                // further sends.
                if (isProcessSendCommand) {
                    return true;
                }
                // A command is sent on the first event of the touch, usually the down event. It is
                // not affected by dragging.
                if (ttEditTextController.isCommand()) {
                    isProcessSendCommand = true;
                    // On an invalid price the guard stays set until the dialog is dismissed, so
                    // repeated taps cannot stack dialogs.
                    if (!WatcherableEditText.checkValidPrice(ttEditTextController.getText())) {
                        dialogController.showConfirmDialog(null, getString(R.string.msg_check_valid_not_price),getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        isProcessSendCommand = false;
                                    }
                                });
                        return true;
                    }
                    sendCommand(ChatMessageData.DefaultFontSize, ttEditTextController.getText(), ttEditTextController.selectedAtData);
                    // In money-send mode the text is kept so that the amount can be read in a
                    // later step.
                    if (!isSendLiivMoneyCommand)
                    {
                        ttEditTextController.clearText();
                    }
                    isProcessSendCommand = false;
                    return true;
                }
                // A visible sticker is sent with any typed text, and the input is cleared. The
                // length check below then ends the touch when nothing is left.
                if (wrapperEmojiPreview.getVisibility() == View.VISIBLE && currentEmoji != null) {
                    sendStickerMessage(ttEditTextController.getText());
                    ttEditTextController.clearText();
                }
                // Only plain text reaches the drag-to-resize handling below.
                if (ttEditTextController.getText().length() < 1) {
                    return true;
                }

                switch (evnt.getAction()) {
                    // Down stores the starting point and time and resets the size to the default.
                    case MotionEvent.ACTION_DOWN:
                        fontSize = ChatMessageData.DefaultFontSize;
                        x1 = evnt.getX();
                        y1 = evnt.getY();
                        time = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 위로 끌어올린 거리만큼 글자 크기를 키움
                        float distance = (y1 - evnt.getY()) / 200;
                        // The upward drag in pixels divided by 200 is clamped to 0.8 to 1.5. For
                        // example, a 240 px upward drag gives 1.2, which is 20.4 at a default of
                        // 17, and any downward drag stays at 0.8.
                        if (distance > 1.5f) {
                            distance = 1.5f;
                        }
                        if (distance < 0.8f) distance = 0.8f;

                        if (distance < 0.8f) break;
                        // The enlarged preview appears only after the finger has been held for 500
                        // ms.
                        if (System.currentTimeMillis() - time < 500) break;

                        tvText.setText(ttEditTextController.getText());
                        changeMessageView(true);
                        fontSize = distance * ChatMessageData.DefaultFontSize;
                        ChatMessageData.setTextViewSize(tvText, fontSize);
                        break;

                    case MotionEvent.ACTION_UP:
                        changeMessageView(false);
                        // A release within 500 ms of the down event sends at the default size.
                        // Otherwise the last size computed during a move is used, or the default
                        // if no move applied one.
                        if (System.currentTimeMillis() - time < 500) {
                            sendMessage(ChatMessageData.DefaultFontSize, ttEditTextController.getText());
                        } else {
                            sendMessage(fontSize, ttEditTextController.getText());
                        }
                        ttEditTextController.clearText();
                        break;
                }
                // This runs for every touch event that gets past the early returns, not only for
                // the final release.
                onClickSendBtn();
                return true;
            }
        });
        // Touching the message list hides the keyboard, popups and panels. Returning false keeps
        // scrolling working.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                hideKeyboard();
                popupWindowDismiss();
                showChatInputView(false);

                btnMore.setImageDrawable(getResources().getDrawable(R.drawable.selector_btn_add));
                btnMore.setContentDescription(getResources().getString(R.string.action_open_btn_dst));
                btnEmoji.setSelected(false);
                return false;
            }
        });
        // Touching the input closes the panels and guide bubble. Returning false lets the text
        // field take focus as usual.
        ttEditTextController.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                dismissOtherContainer();
                popupListPrice.setVisibility(View.GONE);
                tvGuideView.setVisibility(View.GONE);
                showChatInputView(true);
                btnEmoji.setSelected(false);
                return false;
            }
        });

        // Send starts disabled. The text watcher in onCreateView enables it once there is text.
        setViewEnable(btnSend, false);
    }


    /**
     * An @ list choice goes to setAt, which stores the target and, outside money-send mode,
     * rewrites the input text.
     */
    @Override
    public void onUserSelected(UserModel model, OrganizationUserModel organizationUserModel) {
        ttEditTextController.setAt(model, organizationUserModel);
    }

    /**
     * Clears what can sit above the keyboard: the price list, sticker preview and guide bubble.
     */
    protected void keyboardAbovePopupWindowDismiss() {
        popupListPrice.setVisibility(View.GONE);
        dismissEmmojiPreview();
        tvGuideView.setVisibility(View.GONE);
    }

    protected void onClickSendBtn()
    {

    }

    /**
     * Routes page results by id to the matching hook. Unknown ids are ignored.
     */
    @Override
    public void onServerResponse(String pageId, JSONObject response) {
        if (TextUtils.equals(pageId, "Local2309")) {
            chatGroupSettingResult(pageId, response);
        } else if (TextUtils.equals(pageId, "Local8001")) { // 기기 내 파일 전송
            filePickerResult(pageId, response);
        } else if (TextUtils.equals(pageId, "Local8002")) { // 기기 내 이미지 전송
            imagePickerResult(pageId, response);
        } else if (TextUtils.equals(pageId, "C056598")) { // 다른데로 보내기를 위한 단체방 리스트
            chooseChatListForShareResult(pageId, response);
        } else if (TextUtils.equals(pageId, "C049601") || TextUtils.equals(pageId, "Local3001")) { // 멤버로 바로보내기 친구 리스트
            chooseFriendListForShareResult(pageId, response);
        } else if (TextUtils.equals(pageId, "Local1002")) { // 그룹 앨범 파일 (사진,동영상)
            chatAlbumResult(pageId, response);
        } else if (TextUtils.equals(pageId, "C049821")) { // 멤버 추가를 위한 회사 리스트
            chooseCompanyListForChat(pageId, response);
        } else if (TextUtils.equals(pageId, "C049820")) { // 멤버 추가를 위한 친구 리스트
            chooseFriendListForChat(pageId, response);
        } else if (TextUtils.equals(pageId, "Local5000")) { // 투표만들기
            voteRegisterResult(pageId, response);
        } else if (TextUtils.equals(pageId, "Local5001")) { // 투표하기
            voteVoteResult(pageId, response);
        } else if (TextUtils.equals(pageId, "Local5002")) { // 투표 리스트
            voteListResult(pageId, response);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.logInfoTagged(logTag, "onActivityResult");
        // Request codes match those used when each activity was started. Codes not listed here go
        // to the superclass.
        switch (requestCode) {
            case 29473:
                if (resultCode == Activity.RESULT_OK) {
                    googleDriveSignIn();
                }
                break;
            case 29474:
                if (resultCode == Activity.RESULT_OK) {
                    googleDriveSignInResult(data);
                }
                break;
            case 25377:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // CommonUtil.getFileInfo is tried first. Only when it returns null are the
                    // provider-specific lookups below tried.
                    Hashtable<String, Object> uriMap = CommonUtil.getFileInfo(getActivity(), uri);

                    String path = null;
                    if (uriMap == null) {
                        // Files from the Google Drive provider are copied locally on a background
                        // task. The copy's path goes to handleGoogleDriveResult, and this method
                        // returns without the checks below.
                        if (uri.getAuthority().startsWith("com.google.android.apps.docs.storage")) { // GoogleDrive
                            new FileCopyTask(mContext, uri) {

                                @Override
                                protected void onFileCopied(String path) {
                                    handleGoogleDriveResult(path);
                                }
                            }.execute();
                            return;
                        } else if (uri.getAuthority().startsWith("com.android.providers.downloads.documents")) { // 다운로드 문서
                            final String id = DocumentsContract.getDocumentId(uri);
                            // Only a numeric document id is looked up here; any other id leaves
                            // path null.
                            try {
                                // The document id is appended to the public downloads uri, and the
                                // original uri is passed as the display-name fallback.
                                final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                                path = getDataColumn(mContext, contentUri, null, null, uri);
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                    // A path from getFileInfo takes precedence over any path found through the
                    // provider lookups.
                    if (uriMap != null) {
                        path = (String) uriMap.get("path");
                    }
                    try {
                        // Any path that is not an office document is refused with a dialog before
                        // upload.
                        if (path != null && (!checkFile(path))) {
                            dialogController.showDialog(mContext.getString(R.string.file_upload_main_stence), null,
                                    mContext.getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            return;
                        }
                    } catch (Exception e) {
                        // A failure while checking the path is reported as an invalid path.
                        dialogController.showDialog(mContext.getString(R.string.file_upload_path_invalid), null,
                                mContext.getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        return;
                    }
                    // With no path at all the same dialog is shown. Only a non-empty office path
                    // reaches handleLocalFileResult.
                    if (TextUtils.isEmpty(path)) {
                        dialogController.showDialog(mContext.getString(R.string.file_upload_path_invalid), null,
                                mContext.getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        handleLocalFileResult(path);
                    }
                }
                break;
            // Contact and camera results go to their abstract hooks. The camera panel is closed
            // first.
            case 4354:
                phoneContactChooseResult(resultCode, data);
                break;
            case 4660:
                dismissOtherContainer();
                imageCaptureResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean canPop(FragmentManager fragmentManager)
    {
        // While the speech panel is showing, this returns true and leaves the panel open.
        if (chatRecognizeViewController.isShow())
        {
            return true;
        }

        // An open panel container is closed and the call returns true. Only when neither view is
        // showing does the superclass decide.
        if (wrapperOtherContainer.getVisibility() == View.VISIBLE) {
            dismissOtherContainer();
            return true;
        }

        return super.canPop(fragmentManager);
    }

    /**
     * Hooks for subclasses. Returning true from an onBtn*Click hook makes onClick skip its default
     * handling, and onAtInit and onSharpInit stop the controller from opening the matching popup.
     */
    @Override
    public boolean onAtInit() {
        return false;
    }

    @Override
    public boolean onBtnAtClick() {
        return false;
    }

    @Override
    public boolean onBtnPriceClick() {
        return false;
    }

    @Override
    public boolean onBtnSharpClick() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any button press hides the guide bubble first.
        tvGuideView.setVisibility(View.GONE);
        switch (id) {
            case R.id.btnAt:
                if (onBtnAtClick())
                    return;
                // In privacy rooms the @ button shows the message timer icon, set in
                // setTimerButtonImage, so it opens the timer dialog instead.
                if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
                    showTimerDialog();
                } else {
                    keyboardAbovePopupWindowDismiss();
                    // The first press only shows the guide and records that it has been seen.
                    // Later presses open the @ flow.
                    if (preferenceManager.isAtGuideShown(getContext())) {
                        // A missing user type starts verification of the signed-in user, with an
                        // empty name.
                        if (myUserType == null || myUserType.length() == 0) {
                            // 사용자 유형이 없으면 실명인증 확인 요청
                            UserModel me = FriendListManager.getInstance().getMyUser();
                            String authInfo = "";
                            realNameCheckManager.handleVerifyRequest(me.getMberID(), me.getTalkId(), authInfo);
                        } else {
                            // A press during money-send mode leaves that mode and clears the input
                            // instead of starting a new @.
                            if (isSendLiivMoneyCommand)
                            {
                                isSendLiivMoneyCommand = false;
                                ttEditTextController.clearText();
                                break;
                            }
                            // Passing true skips reshaping the current command text and starts a
                            // new @ selection.
                            ttEditTextController.initAt(true);
                        }
                    } else {
                        preferenceManager.setAtGuideShown(getContext(), true);
                        showGuideView(btnAt);
                    }
                }
                break;
            case R.id.llReplyCancel:
                setReplyLayout(false);
                setBottomButtons();
                break;
            // Runs only through a programmatic click, because the touch listener in initView
            // consumes real touches.
            case R.id.btnSend:
                changeMessageView(false);
                sendMessage(ChatMessageData.DefaultFontSize, ttEditTextController.getText());
                ttEditTextController.clearText();
                break;
            case R.id.btnSharp:
                showSharpArea();
                break;
            case R.id.btnPrice:
                // After the guide has been seen, this works as a toggle. A command that already
                // starts with ￦ is cleared, and anything else switches to a fresh ￦ command.
                if (onBtnPriceClick()) {
                    return;
                }
                keyboardAbovePopupWindowDismiss();
                //조작안내 팝업창 숨기기
                if (preferenceManager.isPriceGuideShown(getContext()))//true는 팝업창을 닫은 경험이 있음 - 보여지지 않아야함
                {
                    if (ttEditTextController.isCommand() && ttEditTextController.getText().startsWith("￦")) {
                        ttEditTextController.clearText();
                    } else {
                        ttEditTextController.initPrice();
                    }
                }
                else
                {
                    preferenceManager.setPriceGuideShown(getContext(), true);
                    showGuideView(btnPrice);
                }
                // The more button switches to its close icon even when only the guide was shown.
                btnMore.setImageDrawable(getResources().getDrawable(R.drawable.selector_btn_close));
                btnMore.setContentDescription(getResources().getString(R.string.action_close_btn_dst));
                break;
            case R.id.btnOther:
                showChatInputView(false);
                break;
            case R.id.btnKeyHide:
                changeBtnstate();
                break;
            case R.id.btnMore:
                // During a reply this button cancels the reply. Otherwise it toggles the more
                // panel.
                if (isReplyActive()) {
                    setReplyLayout(false);
                    setBottomButtons();
                } else if (popupMore.getVisibility() != View.VISIBLE) {
                    showOtherContainer(popupMore);
                } else {
                    dismissOtherContainer();
                }
                btnEmoji.setSelected(false);
                break;
            case R.id.btnEmoji:
                if (emojiView.getVisibility() == View.VISIBLE) {
                    dismissOtherContainer();
                    btnEmoji.setSelected(false);
                } else {
                    // Menus are set and the first page of items is downloaded only on the first
                    // open. The callback sets isDownloadEmoji so later opens skip this step.
                    if (EmojiManager.getInstance().getMenus() != null && !isDownloadEmoji()) {
                        emojiView.setData(EmojiManager.getInstance().getMenus());
                        EmojiManager.getInstance().fetchItemDownloads(getActivity2(), 1, new EmojiPageDownloadCallback(ChatBaseFragment.this) {
                            @Override
                            public void onItemsReady(ArrayList<String> reqImageData, boolean isComplet) {
                                super.onItemsReady(reqImageData, isComplet);
                                isDownloadEmoji = true;
                            }
                        });
                    }
                    showOtherContainer(emojiView);
                    showChatInputView(true);
                    btnEmoji.setSelected(true);
                }
                this.btnMore.setImageDrawable(getResources().getDrawable(R.drawable.selector_btn_add));
                btnMore.setContentDescription(getResources().getString(R.string.action_open_btn_dst));
                break;
            case R.id.btnVoice: {
                // The first press shows the guide. Later presses clear the input and money state
                // and then ask for the microphone permission.
                if (preferenceManager.isVoiceGuideShown(getContext())) {
                    popupWindowDismiss();
                    hideKeyboard();
                    initSendMoneyData();
                    ttEditTextController.clearText();
                    String[] RECORD_AUDIO_PERMISSION = {"android.permission.RECORD_AUDIO"};
                    // The request is sent with code 261. The speech panel opens from the onCancel
                    // callback, and onSelected shows the permission-denied message.
                    onBatchEvent(261, new SelectionListener() {
                        @Override
                        public void onSelected(String value) {
                            dialogController.showConfirmMessage(getString(R.string.permission_request_denied));
                        }

                        @Override
                        public void onCancel() {
                            chatRecognizeViewController.show();

                        }
                    }, RECORD_AUDIO_PERMISSION);

                } else {
                    preferenceManager.setVoiceGuideShown(getContext(), true);
                    showGuideView(btnVoice);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds a drive.file credential for the signed-in account, held only in a local variable, and
     * then opens the document picker.
     */
    public void handleSignedInAccount(GoogleSignInAccount googleAccount) {
        LogHelper.logDebugWithTag(logTag, "Signed in as " + googleAccount.getEmail());

        GoogleAccountCredential credential =
                GoogleAccountCredential.usingOAuth2(mContext, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
        credential.setSelectedAccount(googleAccount.getAccount());
        googleDriveOpenFilePicker();
    }

    // Tracks the scroll state and whether the list has reached its bottom
    private class OnListener extends RecyclerView.OnScrollListener implements View.OnTouchListener {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            scrollState = newState;
            // canScrollVertically(1) is false once nothing is left below, so the flag is true when
            // the list rests at its bottom.
            isScrollEnd = !view.canScrollVertically(1);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 이 프래그먼트와 연결된 fragment_chat.xml 파일로부터 레이아웃을 inflate
        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        // This must be set before TTEditTextController is built below, because its constructor
        // reads the flag to choose between the edit text and the overlay view.
        if (this instanceof ChatUserFragment) {
            isCameraUse = true;
        } else {
            isCameraUse = false;
        }

        // Channel details come from the fragment arguments. Missing keys leave channelUrl,
        // customType and sendMessage null.
        if (getArguments() != null) {
            channelUrl = getArguments().getString("BK_channelUrl", null);
            customType = getArguments().getString("BK_customType", null);
            channelMakeMe = getArguments().getBoolean("BK_channelMakeMe", false);
            sendMessage = getArguments().getString("BK_sendmessage", null);

            DebugLog.logInfoTagged(logTag, "channelUrl :" + channelUrl + " customType : " + customType + " sendMessage : " + sendMessage);
        }

        DebugLog.logInfoTagged(logTag, "camera enalbe == " + isCameraUse);


        layoutBottom = (LinearLayout) view.findViewById(R.id.layoutBottom);

        // Channels of custom type "I" get no input bar at all.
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
        // The debug view appears only when a subclass enables it and the SDK flag is not set.
        if (showDebugView() && !ReflectiveConfig.sdkFlagLow) {
            debugView.setVisibility(View.VISIBLE);
        } else {
            debugView.setVisibility(View.GONE);
        }

        // etText and the controller's own etText are the same view, found by the same id.
        etText = (EditText) view.findViewById(R.id.etText);
        ttEditTextController = new TTEditTextController((EditText) view.findViewById(R.id.etText), (TextView) view.findViewById(R.id.tvSendText),
                new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any text enables send and hides the emoji button. Empty text disables
                        // send, and the emoji button comes back only in a normal room with no
                        // reply active.
                        if (s.length() > 0) {
                            setViewEnable(btnSend, true);
                        } else {
                            setViewEnable(btnSend, false);

                            // During a reply the emoji button is left exactly as it was.
                            if(isReplyActive())
                                return;

                            if( isNomalChatRoom)
                            {
                                btnEmoji.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        btnEmoji.setVisibility(View.GONE);

                    }
                }
        );

        // The banner controller resets itself at construction. Later resets go through
        // initNotification.
        ttNotificationViewController = new NotificationViewController(view);
        ttNotificationViewController.init();

        // The scroll listener keeps scrollState and isScrollEnd current for subclasses.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        OnListener onListener = new OnListener();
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


        chatRecognizeViewController = new RecognizeViewController(view.findViewById(R.id.chatRecognizeView));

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
        // With emoji turned off, both the emoji and the more buttons stay hidden.
        // showChatInputView and setBottomButtons apply the same rule.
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


        // Emoji menus are loaded before initView, so the emoji button can check getMenus later.
        EmojiManager.getInstance().loadMenus(getActivity2());

        // initView, and the initPopupView it calls, rely on every view field assigned above.
        // initEventListener then attaches the click handlers.
        initView();
        initEventListener(view);// 事件

        // Runs 100 ms later, once the message area has been measured.
        setChatBackgroudgHeight();
        // currentGroupChannel is normally still null here, so only the custom-type checks in this
        // overload take effect.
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

    /**
     * While the panel container is open, any key closes it and is consumed. Back falls through to
     * canPop only when the container is closed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (wrapperOtherContainer.getVisibility() == View.VISIBLE)
        {
            dismissOtherContainer();
            return true;

        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) // back
        {
            return canPop( getFragmentManager() );
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Long-pressing any of the four input buttons shows its guide bubble again.
     */
    @Override
    public boolean onLongClick(View v) {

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
        // Focus moves to the message list on pause, except in partners channels.
        if (!ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)) {
            recyclerView.requestFocus();
        }
        super.onPause();
    }

    @Override
    protected void onPreStartPage() {
        super.onPreStartPage();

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


    /**
     * Result callback from the verifier. On success the money page opens, with companyGb taken
     * from isCompanyChannel.
     */
    @Override
    public void onJsonResult(boolean result, JSONObject object) {
        if (result) {
            sendLiivMoney(object, isCompanyChannel());
            if( isNomalChatRoom )
            {
                popupWindowDismiss();
                // Simulates pressing hide-keyboard, which runs changeBtnstate, so that the button
                // row is reset.
                btnKeyHide.performClick();
            }
        }
        else if (useAuthMatchOnSingle() && ttEditTextController.getAtModelDataSourceSize() == 1) {
            // A failure with exactly one auto-matched recipient drops the money-send state
            // entirely.
            initSendMoneyData();
        }
    }


    /**
     * String-result variant. On success an account string becomes a minimal recipient through
     * sendLiivMoney(String).
     */
    @Override
    public void onStringResult(boolean result, String string) {
        if (result) {
            sendLiivMoney(string);
        }
        else if (useAuthMatchOnSingle() && ttEditTextController.getAtModelDataSourceSize() == 1){
            initSendMoneyData();
            ttEditTextController.clearText();
        }
    }

    /**
     * A successful completion opens one fixed popup page.
     */
    @Override
    public void onComplete(boolean isSuccess) {
        if( isSuccess)
            startPopupAction("/mquics?page=C049430");
    }

    abstract protected void phoneContactChooseResult(int requestCode, Intent data);

    /**
     * Closes every panel and popup and the sticker preview. popupBotSharp stays open during
     * money-send mode.
     */
    protected void popupWindowDismiss() {
        dismissOtherContainer();
        if (popupSharp != null) popupSharp.setVisibility(View.GONE);
        if (popupListAt != null) popupListAt.setVisibility(View.GONE);
        if (popupListPrice != null) popupListPrice.setVisibility(View.GONE);
        if (!isSendLiivMoneyCommand && popupBotSharp != null) popupBotSharp.setVisibility(View.GONE);
        dismissEmmojiPreview();

        if (tvGuideView != null) tvGuideView.setVisibility(View.GONE);
    }

    /**
     * pvLocal is only built in showPickerView. Before that it is null and showOtherContainer
     * returns without opening anything.
     */
    protected void requestLocalTex() {
        MessengerNavigator.openBlankPage(getActivity2());

        popupWindowDismiss();
        showOtherContainer(pvLocal);
    }


    /**
     * Extracts the page id and rebuilds the query for MessengerNavigator.openScreenC. The rebuilt
     * query still contains the page parameter.
     */
    public void requestSendMoneyQuery(String url)
    {
        Uri uri = Uri.parse(url);
        String page = uri.getQueryParameter("page");
        String query = "";

        // Keys follow their order in the url, and a repeated key keeps only its first value.
        // Values come back decoded and are joined without re-encoding, so "x?page=P&a=1" gives
        // "page=P&a=1".
        for(String key : uri.getQueryParameterNames())
        {
            if(!TextUtils.isEmpty(query))
                query += "&";
            query += (key+"="+uri.getQueryParameter(key));
        }

        MessengerNavigator.openScreenC(getActivity2(),page, query);
    }

    abstract protected void sendCommand(float fontSize, String message, FriendModel receiver);

    abstract protected void sendEmptyMessage();

    abstract protected void sendInfoMessage(int messageType, String displayText, String valueInfo, String code);

    /**
     * Builds the smallest recipient object, with type "3" and the account as name, and sends it as
     * a non-favorite. With only two keys it stays under the 20-key limit in sendLiivMoney.
     */
    protected void sendLiivMoney( String account)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recvUserType", "3");
            jsonObject.put("recvUserNm", account);
        } catch (JSONException e) { }

        sendLiivMoney(jsonObject, false);
    }

    /**
     * Copies the recipient, account and profile keys from jsonObject, using "" for missing ones.
     * Together with the two fixed keys this makes 18 entries, which is still under the 20-key
     * limit.
     */
    protected void sendLiivMoney(String title, JSONObject jsonObject) {
        JSONObject jsonSend = new JSONObject();

        try {
            jsonSend.put("recvUserType", "3");
            jsonSend.put("recvUserNm", title);

            // A null source object leaves only the two fixed keys.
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


    protected abstract void sendStickerMessage(String sticker);

    protected abstract void sendMessage(float fontSize, String message);

    public enum NOTICE_TYPE {
        SHOW, HIDE, COLLAPSE
    }

    /**
     * Resizes the panel container to the keyboard height, so that a panel opening as the keyboard
     * closes takes the same space.
     */
    void setKeyboardHeight(int currentKeyboardHeight) {
        this.currentKeyboardHeight = currentKeyboardHeight;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, currentKeyboardHeight
        );
        wrapperOtherContainer.setLayoutParams(params);
    }

    /**
     * Shows one of the three command popups and hides the other two. Any other view id changes
     * nothing.
     */
    protected void showCommandView(View view) {
        switch (view.getId()) {
            case R.id.btnSharp:
                popupSharp.setVisibility(View.VISIBLE);
                popupListAt.setVisibility(View.GONE);
                popupListPrice.setVisibility(View.GONE);
                break;
            case R.id.btnAt:
                popupListAt.setVisibility(View.VISIBLE);
                popupSharp.setVisibility(View.GONE);
                popupListPrice.setVisibility(View.GONE);
                break;
            case R.id.btnPrice:
                popupListAt.setVisibility(View.GONE);
                popupSharp.setVisibility(View.GONE);
                popupListPrice.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Command mode dims and disables the emoji button, and showNormalInputView undoes it.
     */
    public void showCommandInputView() {
        setViewEnable(btnEmoji, false);
    }

    protected boolean showDebugView() {
        return false;
    }

    /**
     * Turns a recipient object into the query for one fixed popup page and opens it through
     * startPopupAction. All four callers in this class reach this method.
     */
    protected void sendLiivMoney(JSONObject tmp_obj, boolean isFavorite) {
        String recvLiivID = tmp_obj.optString("recvLiivID");
        String talkId = "";
        String amt = "";
        String chUrl = channelUrl;

        // Without single-match mode the talk id always comes from the object. With it, the talk id
        // is kept, and the channel url dropped, only in groups of more than two members.
        if (useAuthMatchOnSingle() == false) {
            talkId = tmp_obj.optString("talkId");
        } else {
            if (currentGroupChannel != null && currentGroupChannel.getMemberCount() > 2) {
                talkId = tmp_obj.optString("talkId");
                chUrl = "";
            }
        }

        // the amount is whatever follows the ￦ sign in the pending input
        if (!TextUtils.isEmpty(notSendMessage) && notSendMessage.contains("￦")) {
            // For example, notSendMessage "@A ￦5000" gives amt "5000". The field is cleared right
            // after, so a second call sends no amount.
            amt = notSendMessage.substring(notSendMessage.indexOf("￦") + 1);
        }

        notSendMessage = "";

        String imageUrl = "";
        String recvUserNm = tmp_obj.optString("recvUserNm");

        UserModel dest = null;

        // 수취인명 변수 설정.
        try {
            // 목적지 설정.
            if (ttEditTextController.selectedAtData != null && ttEditTextController.selectedAtData instanceof UserModel) {
                // When both are UserModels, lastSelUserModel overrides the @ selection as the
                // destination.
                dest = (UserModel) ttEditTextController.selectedAtData;
                imageUrl = URLEncoder.encode(dest.getProfileImage(), "utf-8");
            }
            if (lastSelUserModel != null && lastSelUserModel instanceof UserModel) {
                dest = (UserModel) lastSelUserModel;
                imageUrl = URLEncoder.encode(dest.getProfileImage(), "utf-8");
            }
            // The name is URL-encoded once here, and the query below uses it as it is.
            recvUserNm = URLEncoder.encode(recvUserNm, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        // Single-match mode resets its money state once the query values have been read.
        if(useAuthMatchOnSingle() && ttEditTextController.getAtModelDataSourceSize() == 1) {
            // reset
            initSendMoneyData();
            ttEditTextController.clearText();
        }

        String fullJsonParams = null;

        // companyGb is "1" for favorites and "0" otherwise.
        String companyGb = isFavorite ? "1" : "0";

        // The destination user's stored fields are used only when the object has fewer than 20
        // keys. A larger object supplies its own recipient details.
        if(dest != null && tmp_obj.length() < 20) {

            String profileImage = "";
            String profileOriginImage = "";
            try {
                profileImage = URLEncoder.encode(dest.getProfileImage(), "utf-8");
                profileOriginImage = URLEncoder.encode(dest.getProfileOriginImage(), "utf-8");
            } catch (UnsupportedEncodingException e) {
            }

            // This form sends an empty amount and an empty channel url and carries talkId twice,
            // with the last value taken from the destination user.
            fullJsonParams = String.format("page=%s" +
                            "&recvLiivID=%s" +
                            "&talkId=%s" +
                            "&recvSendAmt=%s" +
                            "&recvUserType=%s" +
                            "&recvUserNm=%s" +
                            "&chUrl=%s" +
                            "&imgUrl=%s" +
                            "&recvName=%s" +
                            "&orgChartEnterYn=%s" +
                            "&수취인명=%s" +
                            "&수취인휴대폰번호=%s" +
                            "&은행명=%s" +
                            "&은행코드=%s" +
                            "&수취인계좌번호=%s" +
                            "&수취인계좌번호_마스킹=%s" +
                            "&수취인톡ID=%s" +
                            "&송금상세구분=%s" +

                            "&profileImage=%s" +
                            "&profileOriginImage=%s" +
                            "&profileMessage=%s" +
                            "&companyGb=%s" +
                            "&name=%s" +
                            "&phoneNumber=%s" +
                            "&nickName=%s" +
                            "&mberID=%s" +
                            "&talkId=%s"
                    ,
                    "C065527", recvLiivID, talkId, "", tmp_obj.optString("recvUserType"), recvUserNm, "", imageUrl, encodeParam(tmp_obj.optString("recvName")), companyGb,

                    encodeParam(dest.getName()), dest.getPhoneNumber(), dest.getAccountName(), dest.getBankCode(), dest.getAccountNumber(), dest.getAccountNumberMasking(), dest.getTalkId(), dest.getRemittanceType(),

                    profileImage, profileOriginImage, encodeParam(dest.getProfileMessage()), dest.getCompanyGb(), encodeParam(dest.getName()), dest.getPhoneNumber(), encodeParam(dest.getNickName()), dest.getMberID(), dest.getTalkId()
                    );
        } else {
            String profileImage = "";
            String profileOriginImage = "";
            try {
                profileImage = URLEncoder.encode(tmp_obj.optString("profileImage", ""), "utf-8");
                profileOriginImage = URLEncoder.encode(tmp_obj.optString("profileOriginImage", ""), "utf-8");
            } catch (UnsupportedEncodingException e) {
            }

            // This form carries amt and chUrl, and every recipient field comes from the object,
            // with "" for missing keys.
            fullJsonParams = String.format("page=%s" +
                            "&recvLiivID=%s" +
                            "&talkId=%s" +
                            "&recvSendAmt=%s" +
                            "&recvUserType=%s" +
                            "&recvUserNm=%s" +
                            "&chUrl=%s" +
                            "&imgUrl=%s" +
                            "&recvName=%s" +
                            "&orgChartEnterYn=%s" +
                            "&수취인명=%s" +
                            "&수취인휴대폰번호=%s" +
                            "&은행명=%s" +
                            "&은행코드=%s" +
                            "&수취인계좌번호=%s" +
                            "&수취인계좌번호_마스킹=%s" +
                            "&수취인톡ID=%s" +
                            "&송금상세구분=%s" +

                            "&profileImage=%s" +
                            "&profileOriginImage=%s" +
                            "&profileMessage=%s" +
                            "&companyGb=%s" +
                            "&name=%s" +
                            "&phoneNumber=%s" +
                            "&nickName=%s" +
                            "&mberID=%s"
                    ,
                    "C065527", recvLiivID, talkId, amt, tmp_obj.optString("recvUserType"), recvUserNm, chUrl, imageUrl, encodeParam(tmp_obj.optString("recvName")), companyGb,

                    encodeParam(tmp_obj.optString("수취인명", "")), tmp_obj.optString("수취인휴대폰번호", ""), tmp_obj.optString("은행명", ""), tmp_obj.optString("은행코드", ""), tmp_obj.optString("수취인계좌번호", ""), tmp_obj.optString("수취인계좌번호_마스킹", ""), tmp_obj.optString("수취인톡ID", ""), tmp_obj.optString("송금상세구분", ""),

                    profileImage, profileOriginImage, encodeParam(tmp_obj.optString("profileMessage", "")), tmp_obj.optString("companyGb", ""), encodeParam(tmp_obj.optString("name", "")), tmp_obj.optString("phoneNumber", ""), encodeParam(tmp_obj.optString("nickName", "")), tmp_obj.optString("mberID", "")
                    );
        }

        DebugLog.logDebug("___ ChatBaseFragment.sendLiivMoney() " + fullJsonParams);

        // The "/mquics?" prefix is what openWebViewWithClose strips back off before reading the
        // page id.
        startPopupAction("/mquics?" + fullJsonParams);
    }


    @Override
    public void setHeaderFragment(String name, String type, JSONObject channel, String channelName,String header) {
        // With a null channel nothing is set up, and the header keeps any earlier listener.
        if(channel == null) return;

        nativeHeaderLayout.initialize(name, type, channel, "", header);
        nativeHeaderLayout.setHeaderListener(new NativeHeaderLayout.INativeHeaderListener() {
            @Override
            public void onFunctionSelf() {
                // The header's own button toggles the message search. Closing the search restores
                // the input row and header.
                if(searchView.getVisibility() == View.VISIBLE) {
                    searchView.setVisibility(View.GONE);
                    wrapperText.setVisibility(View.VISIBLE);
                    nativeHeaderLayout.setVisibility(View.VISIBLE);
                } else {
                    // Only normal rooms open the search. Other rooms send an empty message
                    // instead.
                    if(isNomalChatRoom) {
                        popupWindowDismiss();
                        searchView.setVisibility(View.VISIBLE);
                        searchView.setInitSearchEditText();
                        searchView.showKeyboard();
                        wrapperText.setVisibility(View.INVISIBLE);
                    } else {
                        sendEmptyMessage();
                    }
                }
            }
        });
    }

    protected void setPrivacyChat(boolean isOn) {
        this.isPrivacy = isOn;
        nativeHeaderLayout.setPrivacyRoom(isPrivacy);
    }

    public void setSecretTitle(String txt) {

    }

    protected void setNomalChatRoom(boolean isNomalChatRoom) {
        this.isNomalChatRoom = isNomalChatRoom;
    }

    /**
     * Sets the @ button and the hint from a channel type string. An empty type changes nothing.
     */
    void setBottomButtons(String channelType) {
        if (!TextUtils.isEmpty(channelType)) {
            // Chat-with-me and "OC" channels hide @ and clear the hint. Partners channels only
            // hide @.
            if("CHAT_WITH_ME".equals(channelType) || "OC".equals(channelType)) {
                btnAt.setVisibility(View.GONE);
                etText.setHint("");
            } else if(ChannelModel.isPartnersGroupChannel(currentGroupChannel, channelType)) {
                btnAt.setVisibility(View.GONE);
            }else{
                if (btnAt.getVisibility() != View.VISIBLE) {
                    btnAt.setVisibility(View.VISIBLE);
                }
                // Privacy types get the secret-room hint, and the @ button shows the timer icon.
                if (ChannelModel.isPrivacyChannel(channelType)) {
                    etText.setHint(R.string.secret_channel_message);
                    setTimerButtonImage();
                } else {
                    etText.setHint("");
                    btnAt.setBackgroundResource(R.drawable.btn_commend_w);
                }
            }
        }
    }

    protected boolean setAtDataHideIfNotMatch() {
        return false;
    }

    /**
     * No-argument form that reads currentGroupChannel instead of a type string, and also restores
     * the reply layout when a reply is active.
     */
    protected void setBottomButtons() {
        if (isReplyActive()) {
            setReplyLayout(true);
        } else {
            wrapperOtherButton.setVisibility(View.VISIBLE);
            etText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (useEmoji()) {
                if (btnEmoji.getVisibility() != View.VISIBLE) {
                    btnEmoji.setVisibility(View.VISIBLE);
                }
                if (btnMore.getVisibility() != View.VISIBLE) {
                    btnMore.setVisibility(View.VISIBLE);
                }
            }
            wrapperReplyBox.setVisibility(View.GONE);
            // Without a channel yet, the @ button is left unchanged.
            if(currentGroupChannel != null) {
                if(ChannelModel.isPartnersGroupChannel(currentGroupChannel)) {
                    btnAt.setVisibility(View.GONE);
                } else if(ChannelModel.isMyChannel(currentGroupChannel) ||  "OC".equals(currentGroupChannel.getCustomType())) {
                    btnAt.setVisibility(View.GONE);
                    etText.setHint("");
                } else {
                    if (btnAt.getVisibility() != View.VISIBLE) {
                        btnAt.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The hint is decided last, so that it overrides anything set above.
        if (isReplyActive()) {
            etText.setHint(R.string.hint_normal_message);
        } else {
            // Entering a privacy channel also resets the notice banner.
            if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
                initNotification();
                etText.setHint(R.string.secret_channel_message);
                setTimerButtonImage();
            } else {
                etText.setHint("");
                btnAt.setBackgroundResource(R.drawable.btn_commend_w);
            }
        }
    }

    /**
     * true shows the reply box for the current reply target, and false leaves reply mode. The
     * panel container is closed in both cases.
     */
    protected void setReplyLayout(boolean b) {
        String replyTitleText = null;
        if (b) {
            etText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ico_reply), null, null, null);
            etText.setCompoundDrawablePadding((int) AppUtil.dipToPx(attachedContext, 8.0F));

            wrapperReplyBox.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(replyRecvMessage)) {
                replyTextView.setText(replyRecvMessage);
            }
            wrapperOtherButton.setVisibility(View.GONE);
            btnEmoji.setVisibility(View.GONE);
            // A parent message found locally names its sender. A missing message or an id of 0
            // falls back to the channel's sender name.
            if (parent_message_id > 0) {
                BaseMessage message = ChannelDatabase.getInstance().loadMessage(
                        getContext(), currentGroupChannel.getUrl(), parent_message_id);
                if (message != null) {
                    // A reply to one's own message sets its label directly. replyTitleText then
                    // stays null, so the formatted label below is skipped.
                    if (TextUtils.equals(message.getSender().getUserId(), FriendListManager.getInstance().getMyTalkId())) {
                        replyTextViewSendTo.setText(getString(R.string.comment_reply_to_me));
                    } else {
                        boolean isCompanyChannel = ChannelModel.isCompanyChannel(currentGroupChannel);
                        String senderId = message.getSender().getUserId();
                        String rawNickName = message.getSender().getNickname();
                        replyTitleText = userManager.resolveUserName(isCompanyChannel, senderId, rawNickName);
                    }
                } else {
                    replyTitleText = ChannelModel.getSenderName(currentGroupChannel);
                }
            } else {
                replyTitleText = ChannelModel.getSenderName(currentGroupChannel);
            }

            if (replyTitleText != null) {
                replyTextViewSendTo.setText(getString(R.string.comment_reply_to_title, replyTitleText));
            }
        } else {
            // Clearing these three makes isReplyActive false for every later check.
            replyChannelUrl = null;
            isReplyEditing = false;
            parent_message_id = 0;
        }
        dismissOtherContainer();
    }

    /**
     * The date argument becomes noticeId, which is later passed to startNotiPage as the notice to
     * open. The message is parsed as the sender-info JSON.
     */
    public void setNotification(String topic, String message, String date, boolean isOpen) {
        noticeId = date;
        ttNotificationViewController.setNotification(topic, message, isOpen);
    }

    protected void setNotice(NOTICE_TYPE visibility) {

    }

    protected void setSharpCommand(boolean isSharpCommand) {
        this.isSharpCommand = isSharpCommand;
    }

    /**
     * Only privacy types change the button. It shows the survival time when that is one of seven
     * exact values.
     */
    protected void setTimerButtonImage() {
        if (ChannelModel.isPrivacyChannel(customType)) {
            int timerImage = R.drawable.ico_input_timer_off;
            if (currentGroupChannel != null) {
                // Minutes by integer division. For example, 1800 s gives 30 and the 30-minute
                // icon, while 120 s gives 2, which has no case and keeps the off icon.
                int m = currentGroupChannel.getMessageSurvivalSeconds() / 60;
                Timber.d("onMessageReceived survival time " + m);
                switch (m) {
                    case 5:
                        timerImage = R.drawable.ico_input_timer_5_m;
                        break;
                    case 10:
                        timerImage = R.drawable.ico_input_timer_10_m;
                        break;
                    case 30:
                        timerImage = R.drawable.ico_input_timer_30_m;
                        break;
                    case 60:
                        timerImage = R.drawable.ico_input_timer_1_h;
                        break;
                    case 1440:
                        timerImage = R.drawable.ico_input_timer_1_d;
                        break;
                    case 4320:
                        timerImage = R.drawable.ico_input_timer_3_d;
                        break;
                    case 10080:
                        timerImage = R.drawable.ico_input_timer_1_w;
                        break;
                }
            }
            btnAt.setBackgroundResource(timerImage);

        }
    }

    protected void showBtnVoice(boolean isShow) {
        // Single-match mode leaves both buttons as they are.
        if (useAuthMatchOnSingle()) {
            return;
        }

        seperateLine.setVisibility(View.GONE);
        // Voice and send take turns: the text watcher passes true for empty input, so the
        // microphone is shown only when there is nothing to send.
        if (isShow) {
            btnVoice.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        } else {
            btnVoice.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Normal rooms keep their own hint, and only command rooms take this one.
     */
    protected void setHintMsg(String hintMessage) {
        if (!isNomalChatRoom) {
            ttEditTextController.setHint(hintMessage);
        }
    }

    protected void setTypingStatus(boolean isTyping) {

    }

    /**
     * The emoji view's progress bar follows the flag.
     */
    protected void setDownloadEmoji(boolean isDownload) {
        isDownloadEmoji = isDownload;
        if (isDownload) {
            emojiView.setProgressBar(true);
        } else {
            emojiView.setProgressBar(false);
        }
    }

    /**
     * The size is stored in a static default in ChatMessageData, so it affects every message view
     * that reads it.
     */
    public void setChatFontSize(float fontSize) {
        ChatMessageData.setDefaultFontSize(fontSize);
    }

    public void setChatBackgroud(int resId) {
        wrapperMessage.setBackgroundResource(resId);
    }

    public void setChatBackgroudgHeight() {
        // delayed so the message area has been measured
        final Handler handler = new Handler();
        // The 100 ms delay gives the layout time to measure wrapperMessage. The results are stored
        // on CommonApplication for other views to read.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each inset is converted from dp. At a density of 3, 76 dp is 228 px, so a 1800
                // px message area is stored as 1572. The widths are reduced by 100 dp and 140 dp.
                int heightdp = 76;
                Resources r = mContext.getResources();
                int heightpx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        heightdp, r.getDisplayMetrics());
                CommonApplication.setChatAreaHeight(wrapperMessage.getHeight() - heightpx);

                int narrowdp = 100;
                Resources r2 = mContext.getResources();
                int narrowpx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        narrowdp, r2.getDisplayMetrics());
                CommonApplication.setChatAreaWidth(wrapperMessage.getWidth() - narrowpx);

                int widedp = 140;
                Resources r3 = mContext.getResources();
                int widepx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        widedp, r3.getDisplayMetrics());
                CommonApplication.setChatAreaNarrowWidth(wrapperMessage.getWidth() - widepx);
            }
        }, 100);
    }




    protected void showGuideView(View targetView) {

        keyboardAbovePopupWindowDismiss();

        // Text and bubble art depend on the button. @, # and ￦ use a left-pointing bubble, and
        // voice uses a right-pointing one.
        int viewId = targetView.getId();

        tvGuideView.setText("");
        switch (viewId) {
            case R.id.btnVoice:
                tvGuideView.setBackground(mContext.getResources().getDrawable(R.drawable.talk_infobg_right));
                tvGuideView.setText(getString(R.string.msg_chat_tooltip_mic));
                break;
            case R.id.btnAt:
                tvGuideView.setBackground(mContext.getResources().getDrawable(R.drawable.talk_infobg_left));
                tvGuideView.setText("");
                tvGuideView.append(getString(R.string.msg_chat_tooltip_at_2));
                break;
            case R.id.btnSharp:
                tvGuideView.setBackground(mContext.getResources().getDrawable(R.drawable.talk_infobg_left));
                tvGuideView.setText("");
                tvGuideView.append(CommonUtil.colorText(getString(R.string.msg_chat_tooltip_sharp_1), getResources().getColor(R.color.color_00a2b0)));
                tvGuideView.append(getString(R.string.msg_chat_tooltip_sharp_2));
                break;
            case R.id.btnPrice:
                tvGuideView.setBackground(mContext.getResources().getDrawable(R.drawable.talk_infobg_left));
                tvGuideView.setText("");
                tvGuideView.append(CommonUtil.colorText(getString(R.string.msg_chat_tooltip_won_1), getResources().getColor(R.color.color_00a2b0)));
                tvGuideView.append(getString(R.string.msg_chat_tooltip_won_2));
                break;
        }

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);

        // The voice bubble is moved 85 dp to the left of the button. The others line up with the
        // button's x position.
        if (viewId == R.id.btnVoice) {
            tvGuideView.setX((int) targetView.getX() - CommonUtil.dpToPx(getActivity(), 85.0F));
        } else {
            tvGuideView.setX((int) (targetView.getX()));
        }
        tvGuideView.setVisibility(View.VISIBLE);
    }

    /**
     * Panels are closed before the keyboard opens, so the two never share the space.
     */
    @Override
    protected void showKeyboard(View target) {
        dismissOtherContainer();
        super.showKeyboard(target);
    }



    //  Local View
    protected void showLocalview() {
        // Order matters here: the container height is set and the input box hidden first, then the
        // picker is built. Popups are cleared before the picker is shown, because
        // popupWindowDismiss would otherwise hide it again.
        setKeyboardHeight(CommonUtil.dpToPx(getActivity(), 240.0F));

        wrapperInputBox.setVisibility(View.GONE);
        showChatInputView(false);
        showPickerView();
        popupWindowDismiss();
        dismissOtherContainer();
        showOtherContainer(pvLocal);
    }

    protected void showPrivacyBackground(){

    }

    protected void showPrivacyDialog(boolean isFirst, boolean isTimer){
        try {

            Fragment oldFragment = getFragmentManager().findFragmentByTag("PrivacyDialog");

            Timber.d("showPrivacyDialog " + oldFragment);
            // A dialog that is already showing under the tag is left alone. Only the first call
            // shows one.
            if (oldFragment == null) {

                TimerInfo timerInfo = new TimerInfo(currentGroupChannel.getCustomType());

                Timber.d("groupChannel getSurvivalTime : "+currentGroupChannel.getMessageSurvivalSeconds());

                // Minutes by integer division, so 3600 s gives 60.
                timerInfo.setTime(currentGroupChannel.getMessageSurvivalSeconds()/60);

                SecretRoomInfoDialog dialogFrame = SecretRoomInfoDialog.newInstance(timerInfo, isFirst, isTimer);
                dialogFrame.show(getFragmentManager(), "PrivacyDialog");
            }

        } catch (Exception e) {
            Timber.e("showDialog " + e.getMessage());
        }
    }

    /**
     * Hook for single-match mode. When true, a lone @ candidate is picked automatically and the
     * voice button is left alone.
     */
    protected boolean useAuthMatchOnSingle() {
        return false;
    }

    /**
     * Hook that is false by default, which keeps the emoji and more buttons hidden.
     */
    protected boolean useEmoji() {
        return false;
    }



    public void showNormalInputView() {
        setViewEnable(btnEmoji, true);
    }

    protected void showOtherContainer(View v) {
        // A null view is ignored. This is what makes requestLocalTex a no-op before the picker
        // exists.
        if (v == null) {
            return;
        }


        // The container is reset to 240 dp and the more button switches to its close icon before
        // any early return.
        setKeyboardHeight(CommonUtil.dpToPx(getActivity(), 240.0F));

        // Set up Menu icons.

        btnMore.setImageDrawable(getResources().getDrawable(R.drawable.selector_btn_close));
        btnMore.setContentDescription(getResources().getString(R.string.action_close_btn_dst));


        // With the keyboard up, the panel is stored and the keyboard hidden. The keyboard callback
        // in initProcess then opens it.
        if (isKeyBoardVisible) {
            // 키보드가 닫힌 뒤 보여줄 컨테이너를 기억해 둔다.
            reserveredOtherContainerView = v;
            hideKeyboard();
            return;
        } else {
            // Each branch returns early if its panel is already visible. Otherwise it hides the
            // other panels, turns the camera off if needed, and shows its own.
            if (v.equals(liveCameraView)) {
                if (liveCameraView.getVisibility() == View.VISIBLE) {
                    return;
                }
                popupMore.setVisibility(View.GONE);
                emojiView.setVisibility(View.GONE);
                if (pvLocal != null) {
                    pvLocal.setVisibility(View.GONE);
                }
                liveCameraView.setVisibility(View.VISIBLE);
            } else if (v.equals(popupMore)) {
                if (popupMore.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (liveCameraView.getVisibility() == View.VISIBLE) {
                    liveCameraView.off();
                }
                liveCameraView.setVisibility(View.GONE);
                emojiView.setVisibility(View.GONE);
                if (pvLocal != null) {
                    pvLocal.setVisibility(View.GONE);
                }

                // 프라이버시채널에서 선물하기 숨김처리
                if(ChannelModel.isPrivacyChannel(currentGroupChannel)) popupMore.findViewById(R.id.btnGift).setVisibility(View.INVISIBLE);

                // In privacy rooms the gift button is made invisible, not gone, so the other
                // buttons keep their places.
                popupMore.setVisibility(View.VISIBLE);
            } else if (v.equals(emojiView)) {
                if (emojiView.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (liveCameraView.getVisibility() == View.VISIBLE) {
                    liveCameraView.off();
                }
                liveCameraView.setVisibility(View.GONE);
                popupMore.setVisibility(View.GONE);
                if (pvLocal != null) {
                    pvLocal.setVisibility(View.GONE);
                }

                emojiView.setVisibility(View.VISIBLE);
            } else if (v.equals(pvLocal)) {
                if (pvLocal == null) {
                    return;
                }
                if (pvLocal.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (liveCameraView.getVisibility() == View.VISIBLE) {
                    liveCameraView.off();
                }

                liveCameraView.setVisibility(View.GONE);
                popupMore.setVisibility(View.GONE);
                emojiView.setVisibility(View.GONE);


                pvLocal.setVisibility(View.VISIBLE);
            }
        }
        // The container is shown only after the panel inside has been switched.
        wrapperOtherContainer.setVisibility(View.VISIBLE);
        // The camera stream is started only when the camera panel ended up visible.
        if (liveCameraView.getVisibility() == View.VISIBLE) {
            liveCameraView.setOn();
        }
    }


    public void showPdfViewPopup(String weburl) {
        ItemListDialogBuilder itemListDialogBuilder = new ItemListDialogBuilder(ChatBaseFragment.this, R.array.msg_pdf_open, new ItemCallback() {
            @Override
            public void onItemSelected(int position, ItemModel item) {
                String filename = "";
                // Item 0 opens the url in a viewer, item 1 downloads it under its file name, and
                // item 2 only closes the dialog.
                switch (position) {
                    case 0:
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(weburl));
                            startActivity(intent);
                        } catch (Exception e) {

                            Toast.makeText(getActivity(), weburl + " 웹 페이지를 호출하는데 실패했습니다.", Toast.LENGTH_LONG).show();
                        }

                        break;
                    case 1:
                        filename = getFileNameFromUrl(weburl);
                        startPdfUrlAction(weburl, filename);
                        break;
                    case 2:
                        dialogController.reset();
                        break;
                }
                // Every choice also resets the dialog controller.
                dialogController.reset();
            }
        }, getString(R.string.file_preview));

        itemListDialogBuilder.setDialogLayout(LayoutInflater.from(ChatBaseFragment.this.getContext()).inflate(R.layout.dialog_item_list_bottom, null));

        dialogController.applyBuilder(itemListDialogBuilder);
    }

    protected void showSharpArea() {

        // Money-send state is cleared before the subclass hook decides whether to take over.
        initSendMoneyData();

        if(onBtnSharpClick()){
            return;
        }

        keyboardAbovePopupWindowDismiss();

        // The first press only shows the guide. Later presses toggle: a # command already in
        // progress just closes its popup, and anything else starts a new one.
        if (preferenceManager.isSharpGuideShown(getContext())) {
            // 이미 # 명령어를 입력 중이면 팝업만 닫는다.
            if (ttEditTextController.isCommand && ttEditTextController.getText().startsWith("#")) {
                popupWindowDismiss();
            } else {
                ttEditTextController.initSharp();
            }
        } else {
            preferenceManager.setSharpGuideShown(getContext(), true);
            showGuideView(btnSharp);
        }
    }


    /**
     * type is looked up in app_link.json to find a package name, and message is the uri to open.
     */
    public void startAppAction(String message, String type) {
        DebugLog.logDebug("startAppAction: " + message);

        String url = message;
        String pkgName = "";


        pkgName = getPkgName(type);

        if (!TextUtils.isEmpty(message)) {
            String[] split = message.split("\\|");
            if (split.length <= 0) {
                return;
            }


            // When no launcher app starts with that package name, its launch intent is tried. A
            // null intent passes the package name to AppUtil.openUrl instead.
            if (!getPackageList(pkgName)) {
                PackageManager packageManager = getActivity2().getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
                if (intent == null) {
                    // 앱이 설치되지 않은 경우
                    AppUtil.openUrl(getActivity2(), pkgName);

                } else {
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        // 실행 실패는 무시한다.
                    }
                }
            } else {
                // When a matching app is installed, the message is opened as a browsable VIEW uri,
                // with a toast on failure.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), url + " 앱을 호출하는데 실패했습니다.", Toast.LENGTH_LONG).show();
                }
            }


        } else {
            Toast.makeText(getActivity(), getString(R.string.not_receive_need_data), Toast.LENGTH_SHORT).show();
        }
    }


    public void startPopupAction(String message) {
        DebugLog.logDebug("startPopupAction: "+message);


        try {
            // The query part travels as "params". openWebViewWithClose decodes it and reads the
            // page id from the full url.
            String url = Uri.parse(message).getQuery();
            Bundle args = new Bundle();
            args.putString("url", message);
            args.putString("params", url);

            // Popup mode is switched on before the page starts. Any exception ends the method
            // quietly.
            getActivity2().getPageController().setPopupMode(true);
            openWebViewWithClose(args, "");

        } catch (Exception e) {
            return;
        }
    }

    public void startAlertAction(String message) {
        DebugLog.logDebug("startAlertAction: "+message);

        showConfirmMessage(message);
    }

    public void startInputMessageAction(String message) {
        DebugLog.logDebug("startInputMessageAction: "+message);

        ttEditTextController.setCommand(message, null);
    }

    public void startPageIdAction(String message) {
        DebugLog.logDebug("startPageIdAction: " + message);
        try {
            // A message that mentions "page" is parsed as a uri, and each query parameter is
            // copied into the page bundle. Anything else is treated as an event id for
            // onBundleEvent.
            if (message != null && message.contains("page")) {
                Uri uri = Uri.parse(message);
                String pageId = uri.getQueryParameter("page");
                Set<String> paramNames = uri.getQueryParameterNames();
                Bundle args = new Bundle();
                for (String name : paramNames) {
                    args.putString(name, uri.getQueryParameter(name));
                }
                openPage(pageId, args, uri.getQuery(), null);
            } else {
                onBundleEvent(message, null);
            }
        } catch (Exception e) {
        }
    }

    public void startPageIdAndParamAction(String message) {
        DebugLog.logDebug("startPageIdAndParamAction: " + message);
        try {
            // Every '#' is removed before parsing, which also drops any url fragment marker.
            Uri uri = Uri.parse(message.replace("#", ""));
            String pageId = uri.getQueryParameter("page");
            String ruleName = uri.getQueryParameter("ruleName");
            String reqMsg = uri.getQueryParameter("reqMsg");
            Set<String> paramNames = uri.getQueryParameterNames();
            Bundle args = new Bundle();
            JSONObject data = new JSONObject();
            // page, ruleName, reqMsg 이외의 파라미터는 data 로 묶는다.
            for (String name : paramNames) {
                if (!TextUtils.equals(name, "page") && !TextUtils.equals(name, "ruleName")
                        && !TextUtils.equals(name, "reqMsg")) {
                    data.put(name, uri.getQueryParameter(name));
                } else {
                    args.putString(name, uri.getQueryParameter(name));
                }
            }
            // For example, "x?page=P&ruleName=R&k=v" keeps page and ruleName as arguments, puts
            // data {"k":"v"} in the bundle, and sends the sharp command "#R" with isFirst "".
            args.putString("data", data.toString());
            String query = uri.getQuery();
            Bundle requestData;
            // ruleName takes precedence over reqMsg. With neither one, the page opens without a
            // sharp command.
            if (!TextUtils.isEmpty(ruleName)) {
                requestData = makeRequestDataSharpCommand("#" + ruleName, data.toString(), "");
            } else if (!TextUtils.isEmpty(reqMsg)) {
                requestData = makeRequestDataSharpCommand(reqMsg, data.toString(), "N");
            } else {
                requestData = null;
            }
            openPage(pageId, args, query, requestData);
        } catch (Exception e) {
        }
    }


    public void startWebPageAction(String message) {
        DebugLog.logDebug("startWebPageAction: "+message);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
            startActivity(intent);
        } catch (Exception e) {

            Toast.makeText(getActivity(), message + " 웹 페이지를 호출하는데 실패했습니다.", Toast.LENGTH_LONG).show();
        }

    }

    public void startCallPhoneAction(String message) {
        DebugLog.logDebug("startCallPhoneAction: "+message);
        String msg = getString(R.string.will_be_charged_for_call);

        // The dialer opens only after the user confirms the charge notice, and ACTION_DIAL leaves
        // the number for the user to place.
        showDialogWithButtons("", msg, getString(R.string.cancel), getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message));
                            startActivity(intent);
                        } catch (Exception e) {

                            Toast.makeText(getActivity(), message + " 번호로 전화앱을 호출하는데 실패했습니다.", Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }


    /**
     * Only the storage-permission request is issued here, under code 259.
     */
    protected void startPdfUrlAction(String weburl, String filename) {

        String[] perms = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        apiController.onBatchEvent(259, new SelectionListener() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onSelected(String result) {

            }
        }, perms);

    }


    /**
     * A chosen PriceModel replaces or appends the ￦ amount in the current command.
     */
    @Override
    public void onPriceReceived(PriceModel model) {
        popupWindowDismiss();
        ttEditTextController.setPrice(model);
    }




    //공유하기 알럿창
    public void startShareAlertAction(ChatBotBaseMessage resData) {


        //사내 사용자이면서 알림동의를 했어야 공유하기 가능.
        boolean isNotiShareOkay = FriendListManager.getInstance().isCompanyUser()
                && MessengerPrefs.getInstance().isNotiPolicyB(getContext());

        // Sharing needs a company user who has accepted the notification policy. Otherwise the
        // first item opens the terms page.
        int dialogLayout = !isNotiShareOkay ? R.array.msg_noti_choose_share_nocompany : R.array.msg_noti_choose_share;

        // The cast assumes that chatbot messages reaching the share action are response messages.
        ChatBotResMessage resMessage = (ChatBotResMessage) resData;

        ItemListDialogBuilder itemListDialogBuilder =
                new ItemListDialogBuilder(this, dialogLayout, new ItemCallback() {

                    @Override
                    public void onItemSelected(int position, ItemModel item) {

                        switch (position) {
                            case 0: // 공유
                                if (!isNotiShareOkay) {
                                    Intent intent = new Intent(getContext(), TermsActivity.class);
                                    intent.putExtra(TermsActivity.TERMS_TYPE, TermsActivity.MSG_PALVM);
                                    getContext().startActivity(intent);
                                } else {
                                    Intent intentToTalkTalk = new Intent(getContext(), ShareAlertDialogActivity.class);
                                    if (resMessage != null) {
                                        // The data list and the data url list are both JSON string
                                        // arrays read with Gson, and are paired by position.
                                        String dataListStr = resMessage.getDataList();
                                        String dataUrlListStr = resMessage.getDataUrlList();

                                        Gson gson = new Gson();
                                        Type listType = new TypeToken<ArrayList<String>>() {
                                        }.getType();

                                        ArrayList<String> Datalist = gson.fromJson(dataListStr, listType);
                                        ArrayList<String> DataUrllist = gson.fromJson(dataUrlListStr, listType);

                                        Bundle bundle = new Bundle();
                                        bundle.putString("message", resMessage.getMsgText());
                                        bundle.putString("preview", resMessage.getPreview());
                                        bundle.putStringArrayList("attach_url", gson.fromJson(resMessage.getFileInfoList(), listType));

                                        // Each pair becomes one "title_url_" + index entry holding
                                        // a small JSON object. For example, index 0 gives the key
                                        // "title_url_0".
                                        if (Datalist != null) {
                                            for (int i = 0; i < Datalist.size(); i++) {
                                                JSONObject dataObj = new JSONObject();
                                                try {
                                                    dataObj.put("title", Datalist.get(i));
                                                    dataObj.put("url", DataUrllist.get(i));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                bundle.putString("title_url_" + i, dataObj.toString());
                                            }
                                        }


                                        intentToTalkTalk.putExtras(bundle);
                                        startActivity(intentToTalkTalk);

                                    }
                                }
                                break;
                            case 1: // reset
                                break;
                        }

                    }

                }, getString(R.string.share_title));


        itemListDialogBuilder.setDialogLayout(LayoutInflater.from(mContext).inflate(R.layout.dialog_item_list_bottom, null));

        dialogController.applyBuilder(itemListDialogBuilder);
    }


    protected void voteFinishedResult(String type, JSONObject jsonObject){

    }
    protected void voteRegisterResult(String type, JSONObject jsonObject){

    }
    protected void voteListResult(String type, JSONObject jsonObject){

    }

    protected void voteVoteResult(String voteId, JSONObject jsonObject) {
    }


    /**
     * Drives the pinned notice banner. It has a collapsed pill, a two-line default view, and a
     * three-line detail view with sender info.
     */
    private class NotificationViewController implements View.OnClickListener {

        private Button btnChatNotification;
        private View layoutChatNotification;
        private TextView tvChatNotification;
        private View vChatNotificationTop;
        private TextView tvChatNotificationSenderInfo;
        private Button btnChatNotiMore;
        private LinearLayout llChatNotiMore;
        private View viewChatNotiGuideLine;
        private View viewChatNotiBottom;
        private Button btnChatNotiNotMore, btnChatNotiCollapse;
        /**
         * Set only by the secret-notice overload and not reset anywhere in this class. After a
         * secret notice, the hide button and the tap-to-open action do nothing.
         */
        private boolean isSecret;

        public NotificationViewController(View view) {
            btnChatNotification = (Button) view.findViewById(R.id.btnChatNotification);
            layoutChatNotification = view.findViewById(R.id.layoutChatNotification);
            tvChatNotification = (TextView) view.findViewById(R.id.tvChatNotification);
            vChatNotificationTop = view.findViewById(R.id.vChatNotificationTop);
            tvChatNotificationSenderInfo = (TextView) view.findViewById(R.id.tvChatNotificationSenderInfo);
            tvChatNotificationSenderInfo.setVisibility(View.GONE);
            btnChatNotiMore = (Button) view.findViewById(R.id.btnChatNotiMore);
            llChatNotiMore = (LinearLayout) view.findViewById(R.id.llChatNotiMore);
            viewChatNotiGuideLine = view.findViewById(R.id.viewChatNotiGuideLine);
            viewChatNotiBottom = view.findViewById(R.id.viewChatNotiBottom);
            btnChatNotiNotMore = (Button) view.findViewById(R.id.btnChatNotiNotMore);
            btnChatNotiCollapse = (Button) view.findViewById(R.id.btnChatNotiCollapse);

            btnChatNotification.setOnClickListener(this);
            llChatNotiMore.setOnClickListener(this);
            btnChatNotiMore.setOnClickListener(this);
            btnChatNotiNotMore.setOnClickListener(this);
            btnChatNotiCollapse.setOnClickListener(this);
            layoutChatNotification.setOnClickListener(this);
            tvChatNotification.setOnClickListener(this);
        }

        /**
         * Default view: an expand arrow and at most two lines, with the guide line, bottom and
         * sender info hidden.
         */
        private void setTvChatNotificationDefault() {
            btnChatNotiMore.setBackgroundResource(R.drawable.btn_arrow_selector);
            btnChatNotiMore.setContentDescription(getString(R.string.msg_desc_notice_detail_expand));
            tvChatNotification.scrollTo(0, 0);
            tvChatNotification.setMaxLines(2);
            viewChatNotiGuideLine.setVisibility(View.GONE);
            viewChatNotiBottom.setVisibility(View.GONE);
            tvChatNotificationSenderInfo.setVisibility(View.GONE);
        }

        /**
         * Detail view: three lines, with the guide line and bottom shown. Sender info appears only
         * if some was set.
         */
        private void setTvChatNotificationDetail() {
            btnChatNotiMore.setBackgroundResource(R.drawable.btn_arrow_close);
            btnChatNotiMore.setContentDescription(getString(R.string.msg_desc_notice_detail_collapse));
            tvChatNotification.scrollTo(0, 0);
            tvChatNotification.setMaxLines(3);
            viewChatNotiGuideLine.setVisibility(View.VISIBLE);
            viewChatNotiBottom.setVisibility(View.VISIBLE);

            if (tvChatNotificationSenderInfo.getText().length() > 0) {
                tvChatNotificationSenderInfo.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Hides both the pill and the banner and returns the text to the default view.
         */
        public void init() {
            btnChatNotification.setVisibility(View.GONE);
            layoutChatNotification.setVisibility(View.GONE);
            viewChatNotiGuideLine.setVisibility(View.GONE);
            viewChatNotiBottom.setVisibility(View.GONE);
            setTvChatNotificationDefault();
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                // Tapping the collapsed pill opens the banner and reports SHOW through the
                // setNotice hook.
                case R.id.btnChatNotification:
                    btnChatNotification.setVisibility(View.GONE);
                    setTvChatNotificationDefault();
                    layoutChatNotification.setVisibility(View.VISIBLE);
                    setNotice(NOTICE_TYPE.SHOW);
                    break;
                // Collapse hides the banner but leaves the pill visible.
                case R.id.btnChatNotiCollapse:
                    init();
                    setNotice(NOTICE_TYPE.COLLAPSE);
                    btnChatNotification.setVisibility(View.VISIBLE);
                    break;
                case R.id.btnChatNotiMore:
                case R.id.llChatNotiMore:
                    // The guide line's visibility records which view is showing, so this toggles
                    // between the two.
                    if (viewChatNotiGuideLine.getVisibility() == View.VISIBLE) {
                        setTvChatNotificationDefault();
                    } else {
                        setTvChatNotificationDetail();
                    }
                    break;
                case R.id.btnChatNotiNotMore:
                    if (!isSecret) {
                        init();
                        setNotice(NOTICE_TYPE.HIDE);
                    }
                    break;
                case R.id.layoutChatNotification:
                case R.id.tvChatNotification:
                    // Tapping a regular notice opens it using the id from setNotification.
                    if (!isSecret) {
                        startNotiPage(noticeId);
                    }
                    break;
            }

        }

        // 비밀채팅 공지
        public void setNotification(String noti) {
            // Empty text leaves the banner reset and hidden.
            init();

            if (TextUtils.isEmpty(noti)) {
                return;
            }

            isSecret = true;

            String notification = noti;
            tvChatNotification.setText(notification);
            tvChatNotificationSenderInfo.setText(getString(R.string.msg_desc_secret_detail_expand));
            layoutChatNotification.setVisibility(View.VISIBLE);
            btnChatNotiNotMore.setText("자세히보기");
            // Posting the check lets layout finish first, so getLineCount reflects the new text.
            // The top spacer shows only for a single line.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // hide the top spacer once the notice wraps to more than one line
                    if (tvChatNotification.getLineCount() > 1) {
                        vChatNotificationTop.setVisibility(View.GONE);
                    } else {
                        vChatNotificationTop.setVisibility(View.VISIBLE);
                    }
                }
            }, 0);
        }

        /**
         * Regular notice. info, when present, is JSON with messageId, time and name; a parse
         * failure leaves the sender line empty.
         */
        public void setNotification(String notice, String info, boolean isChatNotice) {
            init();

            if (TextUtils.isEmpty(notice)) {
                return;
            }

            String notification = notice;
            tvChatNotification.setText(notification);

            if (!TextUtils.isEmpty(info)) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    sendbirdManager.setNoticeMessageId(jsonObject.optString("messageId"));
                    tvChatNotificationSenderInfo.setText(String.format("%s %s님이 등록하였습니다.", DateFormatUtil.formatTime(jsonObject.optLong("time")), jsonObject.optString("name")));
                } catch (Exception ignore) {
                    tvChatNotificationSenderInfo.setText("");
                }
            } else {
                tvChatNotificationSenderInfo.setText("");
            }

            // A chat notice starts out collapsed to the pill, and other notices show the full
            // banner.
            if (isChatNotice) {
                btnChatNotification.setVisibility(View.VISIBLE);
            } else {
                layoutChatNotification.setVisibility(View.VISIBLE);
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tvChatNotification.getLineCount() > 1) {
                        vChatNotificationTop.setVisibility(View.GONE);
                    } else {
                        vChatNotificationTop.setVisibility(View.VISIBLE);
                    }
                }
            }, 0);
        }

    }

    public enum NoticeType {
        SHOW, HIDE, COLLAPSE
    }

    

    /**
     * Owns the text field. oldString holds the last accepted text so that invalid edits can be
     * undone, while tvSendText draws styled command text over a transparent field. Three searchers
     * fill the #, @ and ￦ popups as the user types.
     */
    public class TTEditTextController {

        /**
         * Tag search results. Matches replace the grid, and no matches bring back the full tag
         * list after setSize(-1, -1) is applied to each model.
         */
        private ItemSearcher<MainMenuTagModel> tagModelHangleSearchUtil = new ItemSearcher<MainMenuTagModel>(new ContactListListener() {
            @Override
            public void onContactsLoaded(List<SizedLabel> contactlist) {
                if (contactlist == null) {
                    return;
                }

                // Non-tag items in the result are skipped.
                if (contactlist.size() > 0) {
                    ArrayList<MainMenuTagModel> list = new ArrayList<>();
                    for (SizedLabel item : contactlist) {
                        if (item instanceof MainMenuTagModel) {
                            list.add((MainMenuTagModel) item);
                        }
                    }

                    sharpTagView.setSharpView(list);
                } else {
                    if (tagModels != null) {
                        for (MainMenuTagModel model : tagModels) {
                            model.setSize(-1, -1);
                        }
                    }

                    sharpTagView.setSharpView(tagModels);
                }
            }
        });

        private ItemSearcher<FriendModel> atModelHangleSearchUtil = new ItemSearcher<FriendModel>(new ContactListListener() {
            @Override
            public void onContactsLoaded(List<SizedLabel> contactlist) {
                // A non-empty result, or the hide-if-no-match hook, replaces the @ list with the
                // matches, even an empty list. Otherwise the full candidate list comes back.
                if (contactlist.size() > 0 || setAtDataHideIfNotMatch()) {
                    popupListAtAdapter.setList((ArrayList) contactlist);
                } else {
                    if (atModels != null) {
                        for (FriendModel model : atModels) {
                            model.setSize(-1, -1);
                        }
                    }

                    popupListAtAdapter.setList(atModels);
                }

                popupListAtAdapter.notifyDataSetChanged();

            }
        });


        private ItemSearcher<SearchTagModel> priceModelHangleSearchUtil = new ItemSearcher<SearchTagModel>(new ContactListListener() {
            @Override
            public void onContactsLoaded(List<SizedLabel> contactlist) {
                ArrayList<SearchTagModel> list;

                if (contactlist.size() > 0) {
                    // Matches are cut to the first three by removing from the end. For example,
                    // five results lose indices 4 and 3.
                    if (contactlist.size() > 3) {
                        for (int i = contactlist.size() - 1; i >= 3; i--) {
                            contactlist.remove(i);
                        }
                    }

                    list = (ArrayList) contactlist;
                } else {
                    list = new ArrayList<>();

                    // With no matches and more than three models loaded, the first three models
                    // are shown.
                    if (priceModels != null) {

                        if (priceModels.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                list.add(priceModels.get(i));
                            }
                        }

                        for (SearchTagModel model : list) {
                            model.setSize(-1, -1);
                        }

                    }
                }

                popupListPriceAdapter.setList(list);
                popupListPriceAdapter.notifyDataSetChanged();


            }
        });
        /**
         * Always a copy made by createCopy, so later edits to the source list do not change the
         * chosen target.
         */
        private FriendModel selectedAtData;
        private String oldString; // 직전 입력 내용
        /**
         * When set, getAtString shows this name masked instead of the target's display name.
         */
        private String realName;
        private ArrayList<FriendModel> atModels;
        private ArrayList<SearchTagModel> priceModels;
        private SimpleTextWatcher textWatcher;
        private TextView tvSendText;
        private EditText etText;
        /**
         * When true, the popups still appear, but the searches that fill them are skipped.
         */
        public boolean isHideInputKeyword = false;
        /**
         * Command mode. setCommandModeWithString turns it on, and clearing the field or calling
         * setNormal turns it off.
         */
        private boolean isCommand = false;
        private boolean isShiftTouch = false;
        private final boolean bluetoothKeyboardEnterMode = true;

        public TTEditTextController(EditText et, TextView tvSend, SimpleTextWatcher textWatcher) {
            etText = et;
            tvSendText = tvSend;
            this.textWatcher = textWatcher;

            // With the camera enabled, the field shows its own text. Otherwise its text is
            // transparent and tvSendText draws it on top.
            if (isCameraUse) {
                tvSendText.setVisibility(View.GONE);
                etText.setTextColor(getResources().getColor(R.color.color_444444));
            } else {
                tvSendText.setVisibility(View.VISIBLE);
                etText.setTextColor(getResources().getColor(R.color.transparent));
            }

            // Returning true consumes every IME action, so the keyboard's action key never
            // submits.
            etText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    return true;
                }
            });



            // Shift is tracked from its down and up events. Shift+Enter sends the message, and
            // Enter alone inserts a line break.
            etText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    /**
                     * 왼쪽 혹은 오른쪽 쉬프트 인지 확인
                     */
                    if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
                        /**
                         * 쉬프트가 눌렸는지 안눌렸는지
                         */
                        isShiftTouch = event.getAction() == KeyEvent.ACTION_DOWN;

                    }
                    /**
                     * 쉬프트 + 엔터키 이벤트 처리
                     */
                    if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) && event.getAction() == KeyEvent.ACTION_UP && isShiftTouch) {
                        changeMessageView(false);
                        sendMessage(ChatMessageData.DefaultFontSize, ttEditTextController.getText());
                        ttEditTextController.clearText();

                        return true;
                    }
                    /**
                     * 엔터키만 누르면 커서 위치에 줄바꿈 삽입
                     */
                    if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && !isShiftTouch) {
                        if(bluetoothKeyboardEnterMode) {
                            StringBuffer sb = new StringBuffer(etText.getText().toString());

                            // The newline goes in at the cursor. For example, "abc" with the
                            // cursor at 2 becomes "ab\nc" with the cursor at 3, and the whole-text
                            // replace runs the watcher again.
                            int index = etText.getSelectionStart();
                            sb.insert(index,"\n");
                            etText.setText(sb.toString());
                            etText.setSelection(index+1);

                            return true;
                        }
                    }

                    return false;
                }
            });

            /**
             * 메시지 입력 텍스트 변경 이벤트
             */
            etText.addTextChangedListener(new SimpleTextWatcher() {
                // Rejects an edit that adds a command character absent from oldString, or that
                // leaves two of the same one. For example, "#A" to "##A" fails the
                // first-equals-last test.
                private boolean checkCommand(String s) {
                    int firstSharpPosition = -1;
                    int firstAtPosition = -1;
                    int firstWonPosition = -1;
                    if (oldString != null) {
                        firstSharpPosition = oldString.indexOf("#");
                        firstAtPosition = oldString.indexOf("@");
                        firstWonPosition = oldString.indexOf("\uffe6");
                    }

                    int secondSharpPosition = s.indexOf("#");
                    int secondAtPosition = s.indexOf("@");
                    int secondWonPosition = s.indexOf("\uffe6");

                    int endSharpIndex = s.lastIndexOf("#");
                    int endAtPosition = s.lastIndexOf("@");
                    int endWonPosition = s.lastIndexOf("\uffe6");

                    // A # that was not present before fails. Commands add their characters through
                    // setCommandModeWithString, which sets oldString first so that they pass.
                    if (!existPosition(firstSharpPosition) && existPosition(secondSharpPosition)) {
                        return false;
                    } else {
                        if (secondSharpPosition != endSharpIndex) {
                            return false;
                        }
                    }

                    if (!existPosition(firstAtPosition) && existPosition(secondAtPosition)) {
                        return false;
                    } else {
                        if (secondAtPosition != endAtPosition) {
                            return false;
                        }
                    }
                    if (!existPosition(firstWonPosition) && existPosition(secondWonPosition)) {
                        return false;
                    } else {
                        if (secondWonPosition != endWonPosition) {
                            return false;
                        }
                    }
                    return true;
                }

                private boolean existPosition(int i) {
                    return i >= 0;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The fragment's watcher from onCreateView runs first and updates the send and
                    // emoji buttons.
                    textWatcher.onTextChanged(s, start, before, count);
                    String ttSendString = etText.getText().toString();

                    // During a reply, the text is mirrored to the overlay and all command handling
                    // is skipped.
                    if (isReplyActive()) {
                        oldString = ttSendString;
                        tvSendText.setText(ttSendString);
                        return;
                    }
                    if(isTempMessageCheck) {
                        isTempMessageCheck = false;
                    } else {
                        wrapperOtherButton.setVisibility(View.GONE);
                        btnKeyHide.setVisibility(View.VISIBLE);
                    }

                    // In command rooms, any typing outside a sharp command also searches the price
                    // tags with the full text.
                    boolean isChannel = !isNomalChatRoom;
                    if (isChannel && !isSharpCommand && !ttSendString.isEmpty()) {
                        initPriceModels();
                        showCommandView(btnPrice);
                        if (!isHideInputKeyword) {
                            priceModelHangleSearchUtil.searchAsync(ttSendString);
                        }
                    }
                    if (isSendLiivMoneyCommand) {
                        isCommand = true;
                    }
                    if (oldString == null) {
                        oldString = "";
                    }
                    // This exact text immediately sends the "#송금" command and ends processing.
                    if ("#송금 @".equals(ttSendString)) {
                        showBtnVoice(false);
                        sendCommand(ChatMessageData.DefaultFontSize, "#송금", null);
                        return;
                    }

                    // Unchanged text is the normal case after setCommandModeWithString, which
                    // stores oldString before calling setText. Only the voice button is updated.
                    if (TextUtils.equals(oldString, ttSendString)) {
                        showBtnVoice(TextUtils.isEmpty(ttSendString));
                        return;
                    }
                    // When the hook forbids it, command characters typed outside command mode are
                    // rolled back to oldString.
                    if (!isCommand && !allowCommandCharacterOnNorma() &&
                            (ttSendString.contains("#") || ttSendString.contains("@") || ttSendString.contains("\uffe6"))) {
                        etText.setText(oldString);
                        etText.setSelection(start);
                        tvSendText.setText(oldString);
                        showBtnVoice(!(oldString.length() > 0));


                        Toast.makeText(
                                etText.getContext(),
                                etText.getContext().getString(R.string.msg_input_not_command),
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }

                    // An emptied field in money-send mode keeps "@" as the base text and reopens
                    // the @ search with an empty query.
                    if (isSendLiivMoneyCommand && TextUtils.isEmpty(ttSendString)) {
                        oldString = "@";
                        tvSendText.setText(ttSendString);
                        if (!useAuthMatchOnSingle()) {
                            popupBotSharp.setVisibility(View.GONE);
                            popupListAt.setVisibility(View.VISIBLE);
                            if (!isHideInputKeyword) {
                                atModelHangleSearchUtil.searchAsync(ttSendString);
                            }
                        } else {
                            if (!isHideInputKeyword) {
                                atModelHangleSearchUtil.searchAsync(ttSendString);
                            }
                        }
                        showBtnVoice(false);
                        return;
                    }

                    if (!TextUtils.isEmpty(ttSendString)
                            && (isCommand || isSharpCommand)) { // 커맨드 받는 모드
                        showBtnVoice(false);
                        // In money-send mode the field holds the text after "@", so the "@" is
                        // added back before validation.
                        String tempString = ttSendString;
                        if (isSendLiivMoneyCommand) {
                            tempString = "@" + ttSendString;
                        }
                        boolean isCommandResult = checkCommand(tempString);
                        if (!isCommandResult) {
                            // On rollback in money-send mode, the stored leading "@" is stripped,
                            // because the field itself never shows it.
                            if (isSendLiivMoneyCommand && oldString.startsWith("@")) {
                                etText.setText(oldString.substring(1));
                                WatcherableEditText.setTextCommand(tvSendText, oldString.substring(1));
                            } else {
                                etText.setText(oldString);
                                WatcherableEditText.setTextCommand(tvSendText, oldString);
                            }
                            etText.setSelection(start);
                            Toast.makeText(
                                    etText.getContext(),
                                    etText.getContext().getString(R.string.msg_input_not_command),
                                    Toast.LENGTH_SHORT
                            ).show();
                            return;
                        }
                        oldString = tempString;
                        // The chosen target is dropped once the name after @ no longer matches it.
                        // For example, with "@A ￦100" the text between @ and ￦ trims to "A", and a
                        // target named "A" is kept.
                        if (selectedAtData != null) {
                            if (oldString.contains("@")) {
                                String substring;
                                if (oldString.contains("\uffe6")) {
                                    substring = oldString.substring(oldString.indexOf("@") + 1, oldString.indexOf("\uffe6"));
                                } else {
                                    substring = oldString.substring(oldString.indexOf("@") + 1).trim();
                                }
                                boolean isChanged = true;
                                // With a real name set, the masked form from getAtString is what
                                // gets compared.
                                if (!TextUtils.isEmpty(realName)) {
                                    String atString = getAtString();
                                    isChanged = !TextUtils.equals(atString.substring(1).trim(), substring.trim());
                                } else {
                                    String name = selectedAtData.getName();
                                    isChanged = !TextUtils.equals(name.trim(), substring.trim());
                                }
                                if (isChanged) {
                                    clearAtData();
                                }
                            } else {
                                clearAtData();
                            }
                        }
                        if (isSendLiivMoneyCommand) {
                            WatcherableEditText.setTextCommand(tvSendText, ttSendString);
                        } else {
                            WatcherableEditText.setTextCommand(tvSendText, oldString);
                        }
                        // The popup follows the cursor: after ￦ the price search, after @ the @
                        // search, after # the tag search. The checks run in that order.
                        int atPosition = oldString.indexOf("@");
                        int wonPosition = oldString.indexOf("\uffe6");
                        int sharpPosition = oldString.indexOf("#");
                        if (wonPosition >= 0 && etText.getSelectionStart() > wonPosition) {
                            showCommandView(btnPrice);
                            if (!isHideInputKeyword) {
                                String priceSubString = oldString.substring(wonPosition + 1).trim();
                                priceModelHangleSearchUtil.searchAsync(priceSubString);
                            }
                        } else if (atPosition >= 0 && etText.getSelectionStart() > atPosition) {
                            // The @ query is the text between @ and ￦, or everything after @ when
                            // there is no ￦.
                            showCommandView(btnAt);
                            String atSubString;
                            if (wonPosition > 0) {
                                atSubString = oldString.substring(atPosition + 1, wonPosition).trim();
                            } else {
                                atSubString = oldString.substring(atPosition + 1).trim();
                            }
                            if (isHideInputKeyword) {
                                return;
                            }
                            atModelHangleSearchUtil.searchAsync(atSubString);
                        } else if (sharpPosition >= 0 && etText.getSelectionStart() > sharpPosition) {
                            // The tag query stops at the first @ or ￦ that follows.
                            showCommandView(btnSharp);

                            String tagSearchText;
                            if (atPosition > 0) {
                                tagSearchText = oldString.substring(sharpPosition + 1, atPosition).trim();
                            } else if (wonPosition > 0) {
                                tagSearchText = oldString.substring(sharpPosition + 1, wonPosition).trim();
                            } else {
                                tagSearchText = oldString.substring(sharpPosition + 1).trim();
                            }
                            if (isHideInputKeyword) {
                                return;
                            }

                            tagModelHangleSearchUtil.searchAsync(tagSearchText);
                        } else {
                            // When the cursor is before every command character, the tag popup
                            // still opens. A missing # gives index -1, so the query is the whole
                            // text.
                            String tagSearchText;
                            showCommandView(btnSharp);
                            tagSearchText = oldString.substring(sharpPosition + 1).trim();
                            if (isHideInputKeyword) {
                                return;
                            }

                            tagModelHangleSearchUtil.searchAsync(tagSearchText);
                        }
                    } else {
                        // Outside command mode the text is only mirrored. Emptying it resets all
                        // command state, the popups and the @ target.
                        oldString = ttSendString;
                        tvSendText.setText(ttSendString);
                        if (TextUtils.isEmpty(ttSendString)) {
                            isCommand = false;
                            isHideInputKeyword = false;
                            ChatBaseFragment.this.popupSharp.setVisibility(View.GONE);
                            popupListAt.setVisibility(View.GONE);
                            popupListPrice.setVisibility(View.GONE);
                            popupBotSharp.setVisibility(View.GONE);
                            clearAtData();
                            showNormalInputView();
                        }
                        showBtnVoice(TextUtils.isEmpty(ttSendString));
                    }
                }
            });
        }

        /**
         * Only commands that contain "#송금" need a recipient and an amount appended.
         */
        private boolean isCompositCommand(String string) {
            if (TextUtils.isEmpty(string)) {
                return false;
            }
            return string.contains("#송금");
        }

        private void setCommand() {
            isCommand = true;
        }

        private void setAt(UserModel userModel, OrganizationUserModel organizationUserModel) {
            final String stringData;
            if (userModel != null) {
                setAtData(userModel);
                // In money-send mode only the target is stored, and the text is left for the
                // watcher and the money flow to build.
                if (isSendLiivMoneyCommand) {
                    return;
                }
            } else if (organizationUserModel != null) {
                setAtData(organizationUserModel);
                if (isSendLiivMoneyCommand) {
                    return;
                }
            } else {
                return;
            }

            stringData = etText.getText().toString();
            String atString;
            // Text that does not start with # becomes just "@name". Text that does must already
            // contain "@", whose position is used to cut the prefix.
            if (!stringData.startsWith("#")) {
                atString = getAtString();
            } else {
                // For composite commands the prefix up to @ gets the target and " ￦". For example,
                // "#송금 @" becomes "#송금 @A ￦".
                if (isCompositCommand(stringData)) {
                    if ((priceModels == null) || (priceModels.size() == 0)) {
                        initPriceModels();
                    }
                    StringBuilder substringBuilder = new StringBuilder();
                    atString = substringBuilder
                            .append(stringData.substring(0, stringData.indexOf("@")))
                            .append(getAtString())
                            .append(" ")
                            .append("\uffe6")
                            .toString();
                } else {
                    atString = new StringBuilder()
                            .append(stringData.substring(0, stringData.indexOf("@")))
                            .append(getAtString()).toString();
                }
            }

            setCommandModeWithString(atString);
            etText.setSelection(etText.getText().length());
            showCommandInputView();
            return;
        }

        /**
         * Null when there is no list or the index is past its end.
         */
        public FriendModel getAtModelDataSource(int index) {
            if (atModels == null) {
                return null;
            }
            int count = atModels.size();
            if (index >= count) {
                return null;
            }
            return atModels.get(index);
        }

        public int getAtModelDataSourceSize() {
            if (atModels == null) {
                return 0;
            }
            return atModels.size();
        }

        private void setSharp(MainMenuTagModel model) {
            initTagModels();
            String tagModelRuleName = model.getRuleName();
            // A missing leading # is added. For example, "송금" becomes "#송금", which
            // isCompositCommand then matches.
            if (!tagModelRuleName.startsWith("#")) {
                tagModelRuleName = "#" + tagModelRuleName;
            }
            if (isCompositCommand(tagModelRuleName)) {
                if ((atModels == null) || (atModels.size() == 0)) {
                    initAtModels();
                }
                // In single-match mode the only candidate fills the recipient at once and the
                // amount marker is appended.
                if (useAuthMatchOnSingle() && atModels != null && atModels.size() == 1) {
                    if ((priceModels == null) || (priceModels.size() == 0)) {
                        initPriceModels();
                    }
                    setAtData(atModels.get(0));
                    tagModelRuleName = new StringBuilder()
                            .append(tagModelRuleName)
                            .append(" ")
                            .append(getAtString())
                            .append(" ")
                            .append("\uffe6")
                            .toString();
                } else {
                    // Otherwise the command ends with " @", and the @ popup opens unless the hook
                    // takes over.
                    tagModelRuleName = new StringBuilder()
                            .append(tagModelRuleName)
                            .append(" ").
                            append("@")
                            .toString();
                    if (!onAtInit()) {
                        showCommandView(btnAt);
                    }
                }
            }
            // The field is cleared and the command text goes through sendMessage after 50 ms. It
            // is never typed into the field.
            showCommandInputView();
            ttEditTextController.clearText();
            String finalTagModelRuleName = tagModelRuleName;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    sendMessage(ChatMessageData.DefaultFontSize, finalTagModelRuleName);
                }
            }, 50);
        }

        /**
         * setAtData clears realName first, so the new real name must be assigned after that call.
         */
        private void setAtData(FriendModel model, String realName) {
            setAtData(model);
            this.realName = realName;
        }

        /**
         * Other FriendModel subtypes leave the previous target in place, though realName is still
         * cleared.
         */
        private void setAtData(FriendModel model) {
            realName = null;
            if (model instanceof UserModel) {
                UserModel userModel = (UserModel) model;
                selectedAtData = userModel.createCopy();
            } else if (model instanceof OrganizationUserModel) {
                OrganizationUserModel organizationUserModel = (OrganizationUserModel) model;
                selectedAtData = organizationUserModel.createCopy();
            }
            // Choosing a target during money-send mode starts the real-name check unless onAtInit
            // takes over.
            if (isSendLiivMoneyCommand) {
                if (!onAtInit()) {
                    checkRealName();
                }
            }
        }

        private void clearAtData() {
            realName = null;
            selectedAtData = null;
        }

        public void clearText() {
            etText.setText("");
            tvSendText.setText("");
        }

        public void clearFocus() {
            etText.clearFocus();
        }

        /**
         * Replaces only the character at index 1. For example, "ABC" gives "A*C", and a
         * one-character name is returned unchanged.
         */
        public StringBuilder convertToMaskingString(String string) {
            StringBuilder sb = new StringBuilder();
            /* 두 번째 글자만 *로 가림 */
            int length = string.length();
            for (int i = 0; i < length; i++) {
                if (i != 1) {
                    sb.append(string.charAt(i));
                } else {
                    sb.append("*");
                }
            }
            return sb;
        }

        /**
         * Leaves command mode with the given text, puts the cursor at its end, hides the command
         * popups and clears the @ target.
         */
        private void setNormal(String subString) {
            isCommand = false;
            oldString = subString;
            etText.setText(oldString);
            tvSendText.setText(oldString);
            if (oldString.length() > 0) {
                etText.setSelection(oldString.length());
            }
            popupSharp.setVisibility(View.GONE);
            popupListAt.setVisibility(View.GONE);
            popupListPrice.setVisibility(View.GONE);
            clearAtData();
            showNormalInputView();
        }
        private ArrayList<MainMenuTagModel> tagModels;


        public boolean isCommand() {
            return isCommand;
        }

        public void setCommand(boolean command) {
            isCommand = command;
        }

        public ArrayList<FriendModel> initAtModels() {
            this.atModels = defineAtDataSource();
            // The signed-in user is removed by talk id, and every other entry is copied. Entries
            // of other FriendModel types are dropped.
            if (atModels != null && atModels.size() > 0) {
                String myTalkID = userManager.getMyTalkId();
                ArrayList<FriendModel> tempAtModels = new ArrayList<>();
                for (FriendModel fm : atModels) {
                    if (fm instanceof UserModel) {
                        if (TextUtils.equals(((UserModel) fm).getTalkId(), myTalkID))
                            continue;
                        tempAtModels.add(((UserModel) fm).createCopy());
                    } else if (fm instanceof OrganizationUserModel) {
                        if (TextUtils.equals(((OrganizationUserModel) fm).getTalkID(), myTalkID))
                            continue;
                        tempAtModels.add(((OrganizationUserModel) fm).createCopy());
                    }
                }
                atModels = tempAtModels;
            }

            if (atModels != null)
                for (FriendModel friendModel : atModels) {
                    friendModel.setSize(-1,-1);
                }

            // The hide-if-no-match hook starts the @ list empty. The searcher always receives the
            // full list.
            popupListAtAdapter.setList(setAtDataHideIfNotMatch()  ? new ArrayList<FriendModel>() : atModels);
            atModelHangleSearchUtil.setItems(atModels);
            return atModels;
        }
        /**
         * Reloads the tags, puts them in the grid and gives them to the tag searcher.
         */
        public void initTagModels() {
            tagModels = defineSharpDataSource();
            if(tagModels != null)
                for (MainMenuTagModel model : tagModels
                        ) {
                    model.setSize(-1,-1);
                }

            sharpTagView.setSharpView(tagModels);
            tagModelHangleSearchUtil.setItems(ttEditTextController.tagModels);
        }


        /**
         * Reloads the price tags from definePriceDataSource and gives them to the price searcher.
         */
        protected void initPriceModels() {
            priceModels = definePriceDataSource();

            if(priceModels != null)
                for (SearchTagModel model: priceModels
                     ) {

                    model.setSize(-1, -1);
                }

            priceModelHangleSearchUtil.setItems(ttEditTextController.priceModels);
        }

        /**
         * tt 에디트뷰의 텍스트입니다.
         */
        public String getText() {
            return etText.getText().toString();
        }

        /**
         * @테그 문자열을 리턴합니다
         */

        public String getAtString() {
            // Returns "@" alone with no target. For example, a target named "A" gives "@A", and a
            // real name "ABC" gives "@A*C".
            if (selectedAtData == null)
                return "@";

            if (TextUtils.isEmpty(realName))
                return "@" + selectedAtData.getName();
            else
                return "@" + convertToMaskingString(realName).toString();
        }

        public String getRealName() {
            return realName;
        }

        /**
         * @ 대상으로 선택된 사용자정보입니다.
         */
        public FriendModel getSelectedAtData() {
            return selectedAtData;
        }

        /**
         * With false and a valid command in the field, the text is reshaped to hold a fresh "@".
         * With true, a new @ selection starts, or money-send mode begins directly with a single
         * candidate.
         */
        public void initAt(boolean resetLiivPayMode) {

            // Reloading the candidates also clears the previous target before anything is rebuilt.
            initAtModels();

            clearAtData();

            String et = etText.getText().toString();
            if (WatcherableEditText.checkValidCommand(et) && !resetLiivPayMode) {
                String newString2 = "@";
                int indexOfSharp = et.indexOf("#");
                int indexOfAt = et.indexOf("@");
                int indexOfWon = et.indexOf("\uffe6");
                // Text starting with @ keeps only its ￦ part. For example, "@x ￦100" gives "@
                // ￦100", and a text starting with ￦ such as "￦100" also gives "@ ￦100".
                if (indexOfSharp != 0) { // # 이라는 커맨트가 아니라면 (@ 또는 평문)
                    if (indexOfAt == 0) { // @ 로 시작하는 커맨드
                        if (indexOfWon <= 0) {
                            newString2 = "@";
                            setCommandModeWithString(newString2);
                        } else {
                            newString2 = "@ " + et.substring(et.indexOf("\uffe6"));
                            setCommandModeWithString(newString2);
                        }
                        etText.setSelection(1);
                    } else if (indexOfWon == 0) { // ￦ 로 시작
                        newString2 = "@ " + et;
                        setCommandModeWithString(newString2);
                        etText.setSelection(1);
                    }
                } else { // # + 평문
                    // For a # command, the @ goes before the ￦ part or at the end. For example,
                    // "#A ￦100" gives "#A  @ ￦100", and "#A" gives "#A @".
                    if (indexOfWon > 0) { // 평문 및 금액을 포함한경우
                        if (indexOfAt > 0)
                            newString2 = et.substring(0, et.indexOf("@")) + " " + "@"+" "+et.substring(et.indexOf("\uffe6"));
                        else
                            newString2 = et.substring(0, et.indexOf("\uffe6")) + " " + "@"+" "+et.substring(et.indexOf("\uffe6"));
                        setCommandModeWithString(newString2);
                        etText.setSelection(et.indexOf("@") + 1);
                    } else if (indexOfAt > 0) { // 평문 및 @를 포함한경우
                        int indexOf = et.indexOf("@");
                        newString2 = et.substring(0, indexOf) + "@";
                        setCommandModeWithString(newString2);
                        etText.setSelection(etText.getText().length());
                    } else {
                        newString2 = et + " @";
                        setCommandModeWithString(newString2);
                        etText.setSelection(etText.getText().length());
                    }
                }
            } else {
                // Chatbot screens, or anything other than exactly one candidate, get a bare "@". A
                // single candidate starts money-send mode with that person, and the method returns
                // early.
                if (getActivity2().getCurrentFragment() instanceof ChatBotFragment || // if chat bot fragment
                        atModels == null || atModels.size() != 1) {
                    String newString2 = getAtString();
                    setCommandModeWithString(newString2);
                    etText.setSelection(etText.getText().length());
                } else { // if match user
                    isSendLiivMoneyCommand = true;
                    setAtData(atModels.get(0));
                    return;
                }
            }

            showCommandInputView();
            // Single-match mode enters money-send mode here and leaves the field empty, with "@"
            // as its base text.
            if (useAuthMatchOnSingle()) {
                isSendLiivMoneyCommand = true;
                ttEditTextController.clearText();
                oldString = "@";
                showCommandView(btnAt);
            }
        }

        public void onFocusChange(View.OnFocusChangeListener onFocusChangeListener) {
            etText.setOnFocusChangeListener(onFocusChangeListener);
        }

        /**
         * Starts a bare "￦" command with no @ target.
         */
        public void initPrice() {
            initPriceModels();

            clearAtData();
            setCommandModeWithString("\uffe6");
            etText.setSelection(etText.getText().length());

            showCommandInputView();
        }

        public void setCommandModeWithString(String string) {
            setCommand();
            // oldString is stored before setText, so the watcher sees unchanged text and returns
            // early.
            oldString = string;
            // In money-send mode the field stays empty, because the watcher adds the "@" itself. A
            // # command without @ also starts empty, and any other text is shown as given.
            if(string.contains("@") && isSendLiivMoneyCommand){ // 돈에 관한 명령어인경우
                etText.setText("");
                WatcherableEditText.setTextCommand(tvSendText, "");
                isBtnAtAction = false;
            }else if(string.contains("#") && !string.contains("@")){// # 을 포함하지만 @ 가 없는 경우
                etText.setText("");
                WatcherableEditText.setTextCommand(tvSendText, "");
            }else{
                etText.setText(string);
                WatcherableEditText.setTextCommand(tvSendText, oldString);
            }
        }

        public void setCommand(String newString, FriendModel atData) {
            setCommand(newString, atData, null);
        }

        /**
         * Loads all three lists, enters command mode and rebuilds the text around the given
         * target.
         */
        public void setCommand(String newString, FriendModel atData, String realName) {
            initTagModels();
            initAtModels();
            initPriceModels();
            setCommand();

            oldString = newString;
            setAtData(atData, realName);
            // The target's "@name" goes before the ￦ part, or after the text before @. For
            // example, "#A ￦100" with target "B" gives "#A  @B ￦100", and "@" gives "@B".
            if (atData != null) {
                int i = oldString.indexOf("@");
                int j = oldString.indexOf("\uffe6");
                if(j >= 0){
                    if(i >= 0) {
                        // oldString.subString(0, i) : @ 이전 문자열
                        String temp = oldString.substring(0, i);
                        if(!TextUtils.isEmpty(temp))
                            oldString = temp + " " + getAtString()+" "+oldString.substring(j);
                        else
                            oldString = getAtString() + " " + oldString.substring(j);
                    }else{ // @가 없는경우
                        // oldString.subString(0, j) : ￦ 이전 문자열
                        String temp = oldString.substring(0, j);
                        if(!TextUtils.isEmpty(temp))
                            oldString = temp + " " + getAtString()+" "+oldString.substring(j);
                        else
                            oldString = getAtString() + " " + oldString.substring(j);
                    }
                }else {
                    if (i >= 0) {
                        // oldString.subString(0, i) : @ 이전 문자열
                        String temp = oldString.substring(0, i);
                        if (!TextUtils.isEmpty(temp))
                            oldString = temp + " " + getAtString();
                        else
                            oldString = getAtString();
                    } else { // @가 없는 경우
                        oldString = oldString + " " + getAtString();
                    }
                }
            }
            setCommandModeWithString(oldString);
            etText.setSelection(etText.getText().length());
            showCommandInputView();
            // A result that ends in "@" or "#" also opens its popup unless a hook takes over. A
            // trailing ￦ opens neither.
            if (oldString.length() > 0 && !oldString.endsWith("\uffe6")) {
                if (oldString.endsWith("@")) {
                    if (ChatBaseFragment.this.onAtInit()) {
                        return;
                    }
                    showCommandView(btnAt);
                    return;
                } else if (oldString.endsWith("#")) {
                    if (ChatBaseFragment.this.onSharpInit()) {
                        return;
                    }
                    showCommandView(btnSharp);
                    return;
                }
            }
        }

        public void setNormalString(String string) {
            setNormal(string);
        }

        public void setText(String string) {
            etText.setText(string);
            tvSendText.setText(string);
        }

        public void setOnTouchListener(View.OnTouchListener onTouchListener) {
            etText.setOnTouchListener(onTouchListener);
        }

        public void setHint(String w) {
            etText.setHint(w);
        }

        public void setPrice(PriceModel price) {
            initPriceModels();

            String et = etText.getText().toString();
            // A command text keeps everything before its ￦ and puts the new amount after it. For
            // example, "#A @B" with 1000 gives "#A @B ￦1000".
            if (et.startsWith("#") || et.startsWith("@") || et.startsWith("\uffe6")) {
                String newText;
                if (et.indexOf("\uffe6") >= 0)
                    newText = et.substring(0, et.indexOf("\uffe6")) + "\uffe6" + price.getWon();
                else
                    newText = et + " " + "\uffe6" + price.getWon();
                setCommandModeWithString(newText);
            } else {
                String newString2 = "\uffe6" + price.getWon();
                setCommandModeWithString(newString2);
            }
            etText.setSelection(etText.getText().length());
            showCommandInputView();
        }

        public void setPrice(SearchTagModel searchTag) {

            initPriceModels();


            // 가격모델을 눌렀을때의 상황.
            String ruleName = searchTag.getRuleName();
            // Follows the same rules as setSharp: a missing # is added and composite commands gain
            // a recipient.
            if (!ruleName.startsWith("#"))
                ruleName = "#" + ruleName;


            if (isCompositCommand(ruleName)) {
                if (atModels == null || atModels.size() == 0) {
                    initAtModels();
                }

                if (useAuthMatchOnSingle() && atModels != null && atModels.size() == 1) { // 대상이 하나뿐이면 바로 매칭
                    if (priceModels == null || priceModels.size() == 0) {
                        initPriceModels();
                    }
                    setAtData(atModels.get(0));
                    ruleName = ruleName+ " "+ getAtString()+" \uffe6";
                } else {
                    ruleName += " @";
                    if (!ChatBaseFragment.this.onAtInit()) {
                        showCommandView(btnAt);
                    }
                }
            }
            showCommandInputView();

            ttEditTextController.clearText();
            final String commandS = ruleName;
            // The built command is sent through sendMessage after 50 ms instead of being placed in
            // the field.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendMessage(ChatMessageData.DefaultFontSize, commandS);
                }
            },50);
        }

        /**
         * Starts a bare # command and opens the tag popup unless onSharpInit takes over.
         */
        public void initSharp() {

            initTagModels();
            clearAtData();
            setCommandModeWithString("#");
            showCommandInputView();
            if (!onSharpInit())
                showCommandView(btnSharp);
        }


        /**
         * Unlike the no-argument form, this moves the cursor to the end and opens the popup only
         * when forced.
         */
        public void initSharp(boolean pForce) {

            initTagModels();
            clearAtData();
            setCommandModeWithString("#");
            etText.setSelection(etText.getText().length());
            showCommandInputView();
            if (!onSharpInit() && pForce)
                showCommandView(btnSharp);
        }

        final ChatBaseFragment getOuterFragment() {
            return ChatBaseFragment.this;
        }
    }


    /**
     * Speech panel: listens in Korean and resolves the speech into a command through
     * ChatTitleTask. It answers with text-to-speech and, after an answer, listens again for a
     * confirm or cancel word.
     */
    private class RecognizeViewController implements View.OnClickListener, UserSelectListener {

        private final String TAG = RecognizeViewController.class.getSimpleName();
        /**
         * Registered for the TTS queue-finished broadcast, which is what restarts listening after
         * a spoken answer.
         */
        BroadcastReceiver m_br = null;
        private TextToSpeech tts = null;

            private View viewOnVoice;
    private View viewOffVoice;
        private TextView tvTalkTalk;
        /**
         * 0 waits for a command, 1 waits for a confirmation, and 2 waits for a confirmation with a
         * candidate list. The value picks both the button and the animation.
         */
        private int currentSpeechTy = TYPE_Q_SPEECH; // default
        private boolean isSpeechResult = false;

        public static final int TYPE_Q_SPEECH = 0;
        public static final int TYPE_A_SPEECH = 1;
        public static final int TYPE_LIIV_A_SPEECH = 2;

            private AnimationDrawable animStt;
    private AnimationDrawable animResultStt;
    private AnimationDrawable animLiivResultStt;

        private PopupListAtAdapter friendListAdapter;
        private FriendModel selectedAtData;

        /**
         * Non-null only while a session is running. onClickBtnSpeech refuses to start while it is
         * set.
         */
        private SpeechRecognizer sttRecognizer;
        private RecognitionListener sttListener = new RecognitionListener() {

            // Every finished session, whether it ends in a result or an error, destroys the
            // recognizer, so the next listen builds a new one.
            private void stopListen() {
                viewOnVoice.setVisibility(View.GONE);
                viewOffVoice.setVisibility(View.VISIBLE);

                switch (currentSpeechTy) {
                    case TYPE_Q_SPEECH:
                        animStt.stop();
                        animStt.selectDrawable(0);
                        break;
                    case TYPE_A_SPEECH:
                        animResultStt.stop();
                        animResultStt.selectDrawable(0);
                        break;
                    case TYPE_LIIV_A_SPEECH:
                        animLiivResultStt.stop();
                        animLiivResultStt.selectDrawable(0);
                        break;
                }

                try{
                    sttRecognizer.stopListening();
                    sttRecognizer.destroy();
                    sttRecognizer = null;
                }catch (Exception e){
                    DebugLog.logException(e);
                }

            }

            @Override
            public void onReadyForSpeech(Bundle params) {
                DebugLog.logDebugTagged(TAG, "onReadyForSpeech : " + params.toString());
            }

            @Override
            public void onBeginningOfSpeech() {
                DebugLog.logDebugTagged(TAG, "onBeginningOfSpeech");
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                DebugLog.logDebugTagged(TAG, "onRmsChanged : " + rmsdB);
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
                DebugLog.logDebugTagged(TAG, "onBufferReceived : " + buffer.length);
            }

            @Override
            public void onEndOfSpeech() {
                DebugLog.logDebugTagged(TAG, "onEndOfSpeech");
            }

            @Override
            public void onError(int error) {
                DebugLog.logDebugTagged(TAG, "onError : " + error);

                stopListen();
                // A detached fragment has no context, so the error message is skipped.
                if (getContext() != null) {

                    tvTalkTalk.setText(getString(R.string.stt_talktalk_message_error));
                    playTextToSpeech(ChatBaseFragment.this.getString(R.string.stt_talktalk_message_error), false);
                }
            }

            @Override
            public void onResults(Bundle results) {

                stopListen();

                List<String> resultList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                // Missing or empty results count as an error.
                if (resultList == null || resultList.size() == 0) {
                    tvTalkTalk.setText(getString(R.string.stt_talktalk_message_error));
                    playTextToSpeech(ChatBaseFragment.this.getString(R.string.stt_talktalk_message_error), false);

                    return;
                }

                DebugLog.logDebugTagged(TAG, "onResults : " + resultList.toString());

                // A first utterance is resolved into a command. Later utterances are only checked
                // against the confirm and cancel word lists, and anything else is ignored.
                switch (currentSpeechTy) {
                    case TYPE_Q_SPEECH:
                        resultSpeech(resultList);
                        break;
                    case TYPE_A_SPEECH:
                    case TYPE_LIIV_A_SPEECH:
                        if (isSpeechEquals(R.array.msg_stt_ok_word, resultList)) { // is OK
                            onClickBtnSttOk();
                        } else if (isSpeechEquals(R.array.msg_stt_cancel_word, resultList)) {
                            onClickBtnSpeech();
                        }
                        break;
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                DebugLog.logDebugTagged(TAG, "onPartialResults : " + partialResults.toString());
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                DebugLog.logDebugTagged(TAG, "onEvent : " + eventType + " - " + params.toString());
            }
        };		// 0-default, 1-retry, 2-selectUser
		private View recognizeView;
		private TextView tvSttRecognized;
		private TextView tvSttAnalyzed;
		private View wrapperSttAction;

		private TextView tvSttSample01;
		private TextView tvSttSample02;
		private TextView tvSttSample03;
		private View wrapperResult;
		private RecyclerView rvResultList;
		private Intent sttIntent;	// TTS가 답변에 대해 1회만 검사하도록 하기 위한 flag

		public RecognizeViewController(final View recognizeView) {
			this.recognizeView = recognizeView;
			recognizeView.findViewById(R.id.btnReognizeClose).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnStt).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnSttOk).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnReSpeech).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnResultStt).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnLiivResutStt).setOnClickListener(this);

			recognizeView.findViewById(R.id.btnStt).setVisibility(View.VISIBLE);
			recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);

			// The three button backgrounds must be animation drawables, because they are cast
			// without a check.
			animStt = (AnimationDrawable)recognizeView.findViewById(R.id.btnStt).getBackground();
			animStt.stop();
			animResultStt = (AnimationDrawable)recognizeView.findViewById(R.id.btnResultStt).getBackground();
			animStt.stop();
			animLiivResultStt = (AnimationDrawable)recognizeView.findViewById(R.id.btnLiivResutStt).getBackground();
			animStt.stop();

			tvTalkTalk = (TextView)recognizeView.findViewById(R.id.tvTalkTalk);

			tvSttRecognized = (TextView)recognizeView.findViewById(R.id.tvSttRecognized);
			tvSttAnalyzed = (TextView)recognizeView.findViewById(R.id.tvSttAnalyzed);
			tvSttRecognized.setText("");
			tvSttAnalyzed.setText("");

			wrapperSttAction = recognizeView.findViewById(R.id.wrapperSttAction);
			wrapperSttAction.setVisibility(View.GONE);

			viewOnVoice = recognizeView.findViewById(R.id.viewOnVoice);
			viewOffVoice = recognizeView.findViewById(R.id.viewOffVoice);

			tvSttSample01 = (TextView)recognizeView.findViewById(R.id.tvSttSample01);
			tvSttSample02 = (TextView)recognizeView.findViewById(R.id.tvSttSample02);
			tvSttSample03 = (TextView)recognizeView.findViewById(R.id.tvSttSample03);

			wrapperResult =recognizeView.findViewById(R.id.wrapperResult);
			rvResultList = (RecyclerView)recognizeView.findViewById(R.id.rvResultList);
			rvResultList.setLayoutManager(new LinearLayoutManager(mContext));

			// Speech is recognized as Korean and attributed to this app's package.
			sttIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

			sttIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getContext().getPackageName());
			sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
		}

		private void initTextToSpeech(){
			// tts
			if( tts != null ){
				destroyTextToSpeech();
			}

			// A previous engine and receiver are released first, so show can be called repeatedly.
			tts=new TextToSpeech(attachedContext,new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int i) {
					if(i != TextToSpeech.ERROR){
						tts.setLanguage(Locale.KOREAN);
					}
				}
			});
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);

			if( m_br != null ){
				attachedContext.unregisterReceiver(m_br);
				m_br = null;
			}

			m_br = new BroadcastReceiver(){

				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();

					// Only speech started with isSpeechResult true, the recognition prompt,
					// restarts the recognizer, one second after the queue empties.
					if( isSpeechResult &&  action.equals(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED) ){
						isSpeechResult = false;

						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								setSttRecognizer();
							}
						},1000);
					}
				}
			};

			// The receiver is registered on attachedContext and removed in destroyTextToSpeech,
			// which hide calls.
			attachedContext.registerReceiver(m_br, intentFilter);
		}

		private void destroyTextToSpeech(){
			if( m_br != null ){
				attachedContext.unregisterReceiver(m_br);
				m_br = null;
			}

			if( tts != null ){
				tts.stop();
				tts.shutdown();
				tts = null;
			}
		}

		public void show() {
			initTextToSpeech();

			if( recognizeView != null ){
				// Each opening starts again at state 0 with the main listen button.
				currentSpeechTy = 0;

				recognizeView.findViewById(R.id.btnStt).setVisibility(View.VISIBLE);
				recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);
			}

			ArrayList<MainMenuTagModel> defaultDataSource = ChatBaseFragment.this.defineSharpDataSource();
			ArrayList<MainMenuTagModel> dataSource = new ArrayList<>();
			for(MainMenuTagModel item : defaultDataSource){
				dataSource.add(item);
			}

			// Up to three random tag names are shown as sample phrases. Each pick is removed, so
			// no name repeats. With two tags, the third sample is blank and the other two use both
			// names.
			SecureRandom sercureRandom = new SecureRandom();

			if( defaultDataSource != null && defaultDataSource.size() >= 3 ){
				int rand = sercureRandom.nextInt(dataSource.size());
				tvSttSample03.setText(dataSource.get(rand).getRuleName().replace("#", ""));
				dataSource.remove(rand);
			}else{
				tvSttSample03.setText("");
			}

			if( defaultDataSource != null && defaultDataSource.size() >= 2 ){
				int rand = sercureRandom.nextInt(dataSource.size());
				tvSttSample02.setText(dataSource.get(rand).getRuleName().replace("#", ""));
				dataSource.remove(rand);
			}else{
				tvSttSample02.setText("");
			}

			if( defaultDataSource != null && defaultDataSource.size() >= 1 ){
				int rand = sercureRandom.nextInt(dataSource.size());
				tvSttSample01.setText(dataSource.get(rand).getRuleName().replace("#", ""));
				dataSource.remove(rand);
			}else{
				tvSttSample01.setText("");
			}

			clearAtData();

			tvTalkTalk.setText(getString(R.string.stt_talktalk_message_welcome));

			tvSttRecognized.setText("");
			tvSttAnalyzed.setText("");
			wrapperSttAction.setVisibility(View.GONE);

			recognizeView.setVisibility(View.VISIBLE);

			viewOnVoice.setVisibility(View.GONE);
			viewOffVoice.setVisibility(View.VISIBLE);

			wrapperResult.setVisibility(View.GONE);
		}

		/**
		 * Closing clears the target and the texts and shuts down speech output.
		 */
		public void hide() {
			clearAtData();

			tvSttRecognized.setText("");
			tvSttAnalyzed.setText("");
			wrapperSttAction.setVisibility(View.GONE);

			recognizeView.setVisibility(View.GONE);
			wrapperResult.setVisibility(View.VISIBLE);

			destroyTextToSpeech();

		}

		public boolean isShow(){
			return recognizeView.getVisibility() == View.VISIBLE;
		}

		public void clearAtData() {
			selectedAtData = null;
		}

		final ChatBaseFragment outerFragment(){ return ChatBaseFragment.this; }

		private void onClickBtnSttOk() {
			// The resolved command is preferred, and the raw recognized text is the fallback.
			String text = tvSttAnalyzed.getText().toString();
			if (TextUtils.isEmpty(text))
				text = tvSttRecognized.getText().toString();

			// Text without a leading # is sent as a # command.
			if (text.startsWith("#") == false) {
				sendCommand(ChatMessageData.DefaultFontSize, "#" + text, selectedAtData);
			} else {

				// 금액 부분에 천 단위 구분 기호를 붙인다
				if( text.contains("￦") ) {
					// The part after ￦ is parsed as a whole number and grouped by thousands. For
					// example, "#A ￦1000000" is sent as "#A  ￦1,000,000".
					String[] twon = text.split("￦");
					if( twon.length > 1 ) {
						DecimalFormat myFormmater = new DecimalFormat("#,###,###");
						String arg = myFormmater.format(Long.valueOf(twon[1]));
						text = String.format("%s ￦%s", twon[0], arg);
					}
				}

				sendCommand(ChatMessageData.DefaultFontSize, text, selectedAtData);
			}

			hide();
		}

		private void onClickBtnSpeech() {
			// A session already in progress makes this a no-op.
			if (sttRecognizer != null) {
				return;
			}

			currentSpeechTy = 0;

			recognizeView.findViewById(R.id.btnStt).setVisibility(View.VISIBLE);
			recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);

			clearAtData();

			wrapperSttAction.setVisibility(View.GONE);

			tvTalkTalk.setText(getString(R.string.stt_talktalk_message_listen));

			tvSttRecognized.setText("");
			tvSttAnalyzed.setText("");

			wrapperResult.setVisibility(View.GONE);

			setSttRecognizer();
		}

		/**
		 * Exact matches only, against the strings in the resource array.
		 */
		private boolean isSpeechEquals(int arrayResId, String target) {
			Resources res = attachedContext.getResources();
			String[] speeches = res.getStringArray(arrayResId);
			boolean result = false;
			for (int i = 0; i < speeches.length; i++) {
				if (speeches[i].equals(target)) {
					result = true;
					break;
				}
			}
			return result;
		}

		/**
		 * True if any recognition candidate exactly matches any listed word.
		 */
		private boolean isSpeechEquals(int arrayResId, List<String> targetList) {
			boolean result = false;
			for (int i = 0; i < targetList.size(); i++) {
				if (isSpeechEquals(arrayResId, targetList.get(i))) {
					result = true;
					break;
				}
			}
			return result;
		}

		private void resultSpeech(final List<String> userSpeeches) {
			tvTalkTalk.setText(getString(R.string.stt_talktalk_message_wait));

			// The top candidate is shown while ChatTitleTask resolves a command in the background.
			tvSttRecognized.setText(userSpeeches.get(0));

			ArrayList<MainMenuTagModel> sharpTagDataSource = ChatBaseFragment.this.defineSharpDataSource();
			ArrayList<FriendModel> friendList = new ArrayList<>(FriendListManager.getInstance().getFriends(mContext));
			new ChatTitleTask(ChatBaseFragment.this, sharpTagDataSource, friendList, userSpeeches) {

				@Override
				protected void onTitleResolved(String candTitle, MainMenuTagModel candTag, ArrayList<FriendModel> candFriendList) {
					WatcherableEditText.setTextCommandVoice(tvSttAnalyzed, candTitle);

					tvTalkTalk.setText(getString(R.string.stt_talktalk_message_recognize));

					playTextToSpeech(outerFragment().getString(R.string.stt_talktalk_message_recognize), true);

					wrapperSttAction.setVisibility(View.VISIBLE);

					if (candFriendList != null && candFriendList.size() > 0) {	// 복수 사용자 중 선택
						// Candidate recipients appear in a list. Choices come back to this
						// controller's onUserSelected.
						wrapperResult.setVisibility(View.VISIBLE);

						friendListAdapter = new PopupListAtAdapter(outerFragment().getActivity2(), ChatBaseFragment.this);
						friendListAdapter.setResourceId(R.layout.itemview_popup_chat_at);
						friendListAdapter.setList(candFriendList);
						friendListAdapter.setTagChooseListener(RecognizeViewController.this);
						rvResultList.setAdapter(friendListAdapter);

						// A lone candidate is selected at once and is cast to UserModel.
						if (candFriendList.size() == 1) {
							UserModel selected = (UserModel) candFriendList.get(0);
							onUserSelected(selected, null);
						}

						// Entering state 2 or 1 sets which button and animation the next listen
						// uses.
						currentSpeechTy = 2;
					} else
					{
						// 후보군 리스트 목록이 없는 경우 목록영역 숨김
						wrapperResult.setVisibility(View.GONE);

						currentSpeechTy = 1;
					}
				}

				@Override
				protected void onTitleFailed() {
					tvTalkTalk.setText(getString(R.string.stt_talktalk_message_error));
					playTextToSpeech(outerFragment().getString(R.string.stt_talktalk_message_error), false);
				}

			}.execute();
		}

		/**
		 * Does nothing until initTextToSpeech has run. QUEUE_FLUSH drops any speech still queued.
		 */
		private void playTextToSpeech(String text, boolean isSpeechResult){
			if( tts == null ){
				return;
			}

			try{
				// The flag is set before speaking, so the broadcast receiver knows whether to
				// listen again when the queue drains.
				this.isSpeechResult = isSpeechResult;
				tts.setPitch(1.5f); // 음성 톤
				tts.setSpeechRate(1.0f); // 읽는 속도
				tts.speak(text,TextToSpeech.QUEUE_FLUSH,null);    // 읽기 시작
			}
			catch(Exception e){
			}
		}

		/**
		 * Stores a copy, and ignores models that are neither of the two user types.
		 */
		public void setAtData(FriendModel selectedFriend) {
			FriendModel clone = null;

			if (selectedFriend instanceof UserModel) {
				clone = ((UserModel) selectedFriend).createCopy();
			} else if (selectedFriend instanceof OrganizationUserModel) {
				clone = ((OrganizationUserModel) selectedFriend).createCopy();
			} else {
				return;
			}

			selectedAtData = clone;
		}

		/**
		 * State 0 shows the main button, state 1 the result button, and state 2 neither, because
		 * the candidate list takes its place.
		 */
		private void setSttRecognizer() {
			if (currentSpeechTy == 0) {
				recognizeView.findViewById(R.id.btnStt).setVisibility(View.VISIBLE);
				recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);
			} else if (currentSpeechTy == 1) {
				recognizeView.findViewById(R.id.btnStt).setVisibility(View.GONE);
				recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.VISIBLE);
			} else if (currentSpeechTy == 2) {
				recognizeView.findViewById(R.id.btnStt).setVisibility(View.GONE);
				recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);
			}

			sttRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
			// On a device without recognition, the new recognizer is destroyed and the error is
			// shown and spoken.
			if (SpeechRecognizer.isRecognitionAvailable(getContext())) {
				sttRecognizer.setRecognitionListener(sttListener);
				sttRecognizer.startListening(sttIntent);

				viewOnVoice.setVisibility(View.VISIBLE);
				viewOffVoice.setVisibility(View.GONE);
			} else {
				sttRecognizer.destroy();
				sttRecognizer = null;

				tvTalkTalk.setText(getString(R.string.stt_talktalk_message_error));
				playTextToSpeech(ChatBaseFragment.this.getString(R.string.stt_talktalk_message_error), false);
				return;
			}

			// The animation matching the state runs while listening, and stopListen stops it
			// again.
			AnimationDrawable curAnim = null;
			if (currentSpeechTy == 0) {
				curAnim = animStt;
			} else if (currentSpeechTy == 1) {
				curAnim = animResultStt;
			} else if (currentSpeechTy == 2) {
				curAnim = animLiivResultStt;
			} else {
				return;
			}

			curAnim.start();
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// Closing destroys any running recognizer before hiding the panel.
				case R.id.btnReognizeClose:
					if (sttRecognizer != null) {
						sttRecognizer.destroy();
						sttRecognizer = null;
					}
					hide();
					break;

				// Both result buttons set their state and listen again.
				case R.id.btnResultStt:
					currentSpeechTy = 1;
					setSttRecognizer();
					break;

				case R.id.btnLiivResutStt:
					currentSpeechTy = 2;
					setSttRecognizer();
					break;

				case R.id.btnSttOk:
					this.onClickBtnSttOk();
					break;

				// The main and retry buttons start over at state 0.
				case R.id.btnStt:
				case R.id.btnReSpeech:
					this.onClickBtnSpeech();
					break;
			}
		}

        @Override
        public void onUserSelected(UserModel user, OrganizationUserModel organizationUser) {

            // A chosen candidate becomes the target, and its name replaces the @ part of the
            // analyzed command text.
            if (user != null) {
                this.setAtData(user);
            } else if(organizationUser != null) {
                this.setAtData(organizationUser);
            } else {
                return;
            }

            WatcherableEditText.setTextCommandVoice(tvSttAnalyzed,
                    WatcherableEditText.exchangeAt(tvSttAnalyzed.getText().toString(), selectedAtData));
        }
    }
}
