package com.solnoren.liivtalk.messenger.fragment.base;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.adapter.PopupListAtAdapter;
import com.solnoren.liivtalk.messenger.adapter.PopupListPriceAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.view.EmojiView;
import com.solnoren.liivtalk.messenger.view.LiveCameraView;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;

import java.io.File;
import java.io.IOException;
import java.util.List;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.LogHelper;
import unnamed.MainMenuTagListener;
import unnamed.SearchTagListener;
import unnamed.PreferenceStore;
import unnamed.IntentUtils;
import unnamed.UserSelectListener;
import unnamed.DebugLog;
import unnamed.ImageFileHelper;
import unnamed.ResultCallback;
import unnamed.CommonUtil;
import unnamed.VerifyDialogController;
import unnamed.ProgressCallback;
import unnamed.ImageHolder;
import unnamed.PriceCallback;

/**
 * Base for chat screens: it holds the input box, emoji and camera panels, the @ and price popups,
 * bot action buttons and Google Drive picking. Subclasses handle the capture, pick and Drive
 * results.
 */
public abstract class ChatBaseFragment extends MsgNativePageFragmentBase
        implements MainMenuTagListener, UserSelectListener, PriceCallback,
        SearchTagListener, View.OnLongClickListener, WatcherableEditText.IAtSharpWonCommandEventHandler,
        ResultCallback {

    final static String logTag = ChatBaseFragment.class.getSimpleName();

    public Context mContext;
    public RecyclerView recyclerView;
    protected LinearLayout wrapperInputBox;
    protected View wrapperEmojiPreview;
    private TTNotificationViewController ttNotificationViewController;
    protected EditText etText;
    protected ImageView ivPreviewEmoji;
    public TTEditTextController ttEditTextController;
    protected ImageButton btnEmoji;
    protected ImageButton btnKeyHide;
    protected ImageButton btnSend;
    private ViewGroup wrapperOtherContainer;
    protected EmojiView emojiView;
    private LiveCameraView liveCameraView;
    protected Drawable previewDrawable;
    protected EmojiModel currentEmoji;
    protected LinearLayout wrapperOtherButton;
    protected boolean isKeyBoardVisible = false;
    protected String imagePath;
    public FriendModel lastSelUserModel;
    protected String sendMoneyStep;
    protected String preSendMoneyStr;
    protected boolean isSendLiivMoneyCommand = false;
    protected boolean isCameraUse = false;
    protected int movePosition = 0;
    private TextView tvGuideView;
    private View reserveredOtherContainerView;
    protected View popupSharp;
    protected View popupListAt;
    private PopupListAtAdapter popupListAtAdapter;
    protected View popupListPrice;
    private PopupListPriceAdapter popupListPriceAdapter;

    private boolean isSharpCommand = false;
    private boolean isNomalChatRoom = true;
    private boolean isProcessSendCommand = false;

    protected VerifyDialogController realNameCheckManager;

    private ScaleGestureDetector mScaleDetector;

    public boolean getPackageList(String pkgName) {

        boolean isExist = false;

        // Only activities listed in the launcher are checked, so a package without a launcher
        // entry is reported as absent.
        PackageManager pkgMgr = getActivity2().getPackageManager();
        Intent mIntent = new Intent(Intent.ACTION_MAIN, null);
        mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> mApps = pkgMgr.queryIntentActivities(mIntent, 0);
        try {
            for (int i = 0; i < mApps.size(); i++) {
                // This is a prefix match, so "com.example" also matches "com.example.beta". A null
                // pkgName makes startsWith throw, and the catch turns that into false.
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

    public String getPkgName(String url) {

        String pkgName = "";

        try {
            // app_link.json is an object keyed by URL. Each entry is parsed again as an object
            // that may hold "androidPkg". This returns "" when the file, the URL key or the field
            // is missing, or when parsing fails.
            byte[] jsonData = CachingUtil.LoadBinaryResource(getActivity2(), "app_link.json");

            if (jsonData != null) {
                JSONObject obj = new JSONObject(new String(jsonData));

                if (obj.has(url)) {
                    JSONObject jObj = new JSONObject(obj.optString(url));

                    if (jObj.has("androidPkg")) {
                        pkgName = jObj.optString("androidPkg");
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

    public void googleDriveOpenFilePicker() {
        LogHelper.logDebugWithTag(logTag, "Google drive Opening file picker.");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, IntentUtils.MIME_TYPES);

        ((CommonActivity) mContext)
                .startActivityForResult(intent, 25377);
    }

    public void googleDriveSignIn() {

        LogHelper.logDebugWithTag(logTag, "Requesting google drive sign-in");

        // The drive.file scope limits access to files the user picks or the app creates.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                .build();

        GoogleSignInClient client = GoogleSignIn.getClient(mContext, signInOptions);

        ((CommonActivity) mContext).startActivityForResult(client.getSignInIntent(),
                29474);
    }


    /**
     * Null data does nothing. On success the file picker opens at once, and a failure is ignored
     * without any message.
     */
    public void googleDriveSignInResult(Intent data) {
        if (data != null) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(
                            (googleAccount) -> googleDriveOpenFilePicker())
                    .addOnFailureListener((exception) -> {
                    });
        }
    }


    protected boolean handleActionButton(String actionType, String action, ChatBotBaseMessage readyMsgForAction, String pkgName) {

        boolean isHandled = false;

        // Null or empty actionType handles nothing and returns false. Codes are compared ignoring
        // case, so "h" matches "H". Unknown codes also return false.
        if (!TextUtils.isEmpty(actionType)) {

            if(actionType.equalsIgnoreCase("1")) {
                isHandled = true;
                movePosition = 2;
                startPageIdAction(action);
            }
            else if(actionType.equalsIgnoreCase("2")) {
                isHandled = true;

                // Only actions beginning with "http" (so also "https") open as an external URL.
                // Anything else opens as a popup.
                if (action.indexOf("http") == 0) {
                    IntentUtils.openUrl(CommonApplication.getAppContext(), action);
                } else {
                    movePosition = 2;
                    startPopupAction(action);
                }
            }
            else if(actionType.equalsIgnoreCase("3")) {
                isHandled = true;
                String sendMsg = action;
                startInputMessageAction(sendMsg);
                // The text is sent with the mentions currently selected in the editor, and only
                // then cleared, so selectedAtData is still intact when sendCommand reads it.
                // Reversing these two calls would send without mentions.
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
                isHandled = true;
                movePosition = 2;

                requestSendMoneyQuery(action);
            }
            else if(actionType.equalsIgnoreCase("9")) {
                isHandled = true;
                movePosition = 2;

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

    protected void hideLocalView() {

        popupWindowDismiss();
        dismissOtherContainer();

        wrapperInputBox.setVisibility(View.VISIBLE);
    }

    protected void hidePrivacyBackground() {

    }

    /**
     * Nothing happens when no fragment is tagged "PrivacyDialog". Any exception is logged and
     * swallowed.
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
     * Indices 0 to 5 map to six background colors. Any other value gives color_ffffff.
     */
    protected int imageBgValue(int value) {
        if (value == 0) {
            return R.Color2.color_ffffff;
        } else if (value == 1) {
            return R.Color2.color_dae5f4;
        } else if (value == 2) {
            return R.Color2.color_cfe6e8;
        } else if (value == 3) {
            return R.Color2.color_e8dfda;
        } else if (value == 4) {
            return R.Color2.color_f0dede;
        } else if (value == 5) {
            return R.Color2.color_eadfec;
        }

        return R.Color2.color_ffffff;
    }

    /**
     * "color_01" to "color_06" map to the same colors as indices 0 to 5, and anything else gives
     * color_ffffff. The value must not be null, because equals is called on it.
     */
    protected int imageBgValue(String value) {
        if (value.equals("color_01")) {
            return R.Color2.color_ffffff;
        } else if (value.equals("color_02")) {
            return R.Color2.color_dae5f4;
        } else if (value.equals("color_03")) {
            return R.Color2.color_cfe6e8;
        } else if (value.equals("color_04")) {
            return R.Color2.color_e8dfda;
        } else if (value.equals("color_05")) {
            return R.Color2.color_f0dede;
        } else if (value.equals("color_06")) {
            return R.Color2.color_eadfec;
        }

        return R.Color2.color_ffffff;
    }

    protected abstract void imageCaptureResult(int collectImageCaptureParamKey, Intent intent);

    protected abstract void imagePickerResult(String url, JSONObject attachedGiftishowInfo);

    public void initNotification() {
        ttNotificationViewController.init();
    }


    protected void initPopupView() {
        initPopupMore();

        emojiView = new EmojiView(mContext, this);
        wrapperOtherContainer.addView(emojiView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emojiView.setOnItemSelectedListener(new IItemSelectedListener() {
            @Override
            public void onSelected(ItemInterface item, int index) {

                if (item instanceof EmojiModel) {
                    currentEmoji = (EmojiModel) item;
                    ImageView ivEmoji_rectangle = wrapperEmojiPreview.findViewById(R.id.ivEmoji_rectangle);
                    ImageView ivEmoji_square = wrapperEmojiPreview.findViewById(R.id.ivEmoji_square);

                    //preview 화면 clear영역 정의
                    if(previewDrawable!=null){
                        if(previewDrawable instanceof AnimationDrawable){
                            ((AnimationDrawable)previewDrawable).stop();
                            // Every frame bitmap of the old animated preview is recycled and its
                            // callback cleared before a new preview is loaded. A recycled bitmap
                            // cannot be drawn again, so the old drawable must not remain attached
                            // to any view.
                            for (int i = 0; i < ((AnimationDrawable)previewDrawable).getNumberOfFrames(); i++) {
                                // Frames are cast to BitmapDrawable, so every frame of the preview
                                // animation must be bitmap based, or this throws
                                // ClassCastException.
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
                    // "TYPE_RECTANGLE" or "3", ignoring case, uses the rectangle view. Any other
                    // type, including null, falls through to the square view.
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
                    setViewEnable(btnSend, true);
                }
            }

        });
        emojiView.setRecyclerViewSelectListener(new RecyclerViewSelectListener() {
            @Override
            public void selectedView(RecyclerView.ViewHolder vh, int position, int itemType) {
                // itemType 1 shows tvUpCommonInstall. Other item types leave it as it is.
                if (itemType == 1) {
                    findViewById(R.id.tvUpCommonInstall).setVisibility(View.VISIBLE);
                }
            }
        });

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
                dismissOtherContainer();
                try {
                    // If the file cannot be created, imagePath keeps its previous value, which the
                    // toast and the pick request then use.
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
                // Open panels and popups are closed before the bitmap is handed to the subclass.
                dismissOtherContainer();
                popupWindowDismiss();
                handleCameraCapture(bitmap);
            }

            @Override
            public void setLoading(boolean vibrate) {

            }
        });

        // Both the emoji and camera panels start hidden until one is requested.
        dismissOtherContainer();

        wrapperEmojiPreview.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEmmojiPreview();
            }
        });


        RecyclerView recyclerView = popupListAt.findViewById(R.id.recyclerView);

        popupListAtAdapter = new PopupListAtAdapter(mContext, this);
        popupListAtAdapter.setResourceId(R.layout.itemview_popup_chat_at);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(popupListAtAdapter);
        popupListAtAdapter.setTagChooseListener(this);

        // Both popups use the same view id for their list, so the local variable is reused, with
        // one adapter per popup.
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
        setChatBackgroud(imageBgValue(PreferenceStore.getInstance(getContext()).getString("BGCOLOR.CONF")));
        setChatFontSize(fontSizeValue(PreferenceStore.getInstance(getContext()).getString("FONTSIZE.CONF")));

        checkKeyboardHeight(getView(), new ProgressCallback() {
            @Override
            public void onStart() {

                // onStart marks the keyboard as hidden, and onFailed marks it shown with its
                // measured height.
                isKeyBoardVisible = false;

                // While a reply is active, the popups and the bottom button bar are left as they
                // are.
                if (!isReplyActive()) {
                    popupSharp.setVisibility(View.GONE);
                    popupListPrice.setVisibility(View.GONE);
                    tvGuideView.setVisibility(View.GONE);

                    // A panel requested while the keyboard was up opens once the keyboard closes.
                    // It is then cleared so the panel opens only once.
                    if (reserveredOtherContainerView != null) {
                        showOtherContainer(reserveredOtherContainerView);
                    }
                    reserveredOtherContainerView = null;

                    wrapperOtherButton.setVisibility(View.VISIBLE);
                    btnKeyHide.setVisibility(View.GONE);
                }

                // The emoji button stays hidden while the input holds any text.
                if (etText.getText().length() > 0) {
                    btnEmoji.setVisibility(View.GONE);
                }


            }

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

            @Override
            public void onFailed(int keyboardHeight) {
                isKeyBoardVisible = true;
                setKeyboardHeight(keyboardHeight);
            }
        });


        // liveCameraView exists only after initPopupView has run, and the camera restarts only if
        // it was in use.
        if (liveCameraView != null && isCameraUse) {
            liveCameraView.on();
        }

        int tmpKBHeight = preferenceManager.getSavedKeyboardHeight(getContext());
        // A saved height of 0 means none has been measured yet, so 240dp is used instead, for
        // example 720px at density 3.0.
        tmpKBHeight = tmpKBHeight == 0 ? CommonUtil.dpToPx(getActivity(), 240.0F) : tmpKBHeight;
        setKeyboardHeight(tmpKBHeight);

        realNameCheckManager = VerifyDialogController.createInstance(getActivity2(), this,
                dialogController, this);

    }

    protected void initScaleDetector(Context context, ScaleGestureDetector.SimpleOnScaleGestureListener simpleOnScaleGestureListener) {
        mScaleDetector = new ScaleGestureDetector(context, simpleOnScaleGestureListener);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the touch to the RecyclerView for scrolling; the scale
            // detector only watches the events.
            public boolean onTouch(View v, MotionEvent event) {
                mScaleDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Clears the send-money state and the selected mentions, then sets command mode to match the
     * room type.
     */
    protected void initSendMoneyData() {

        lastSelUserModel = null;
        sendMoneyStep = null;
        preSendMoneyStr = null;

        // In a chat room that is not normal, the send-money flag is kept and the editor stays in
        // command mode. In a normal room both are reset.
        if (isNomalChatRoom)
            isSendLiivMoneyCommand = false;

        ttEditTextController.selectedAtData = null;

        if (!isNomalChatRoom) {
            ttEditTextController.setCommand(true);
        } else {
            ttEditTextController.setCommand(false);
        }
    }


}
