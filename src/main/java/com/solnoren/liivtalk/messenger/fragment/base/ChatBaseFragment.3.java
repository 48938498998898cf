package com.solnoren.liivtalk.messenger.fragment.base;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.view.EmojiView;
import com.solnoren.liivtalk.messenger.view.SharpTagView;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;
import com.sendbird.android.GroupChannel;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import org.json.JSONObject;
import unnamed.DebugLog;
import unnamed.EmojiManager;
import unnamed.FileCopyTask;
import unnamed.FriendListManager;
import unnamed.LogHelper;
import unnamed.MainMenuTagListener;
import unnamed.SearchTagListener;
import unnamed.SelectionListener;
import unnamed.CommonUtil;
import unnamed.UserSelectListener;
import unnamed.ResultCallback;
import unnamed.VerifyDialogController;
import unnamed.PriceCallback;

public abstract class ChatBaseFragment extends MsgNativePageFragmentBase implements MainMenuTagListener, UserSelectListener, SearchTagListener, PriceCallback
        , View.OnLongClickListener, WatcherableEditText.IAtSharpWonCommandEventHandler, ResultCallback
{
    public Context mContext;

    static final String logTag = ChatBaseFragment.class.getSimpleName();
    protected boolean isPrivacyChat() {
        return isPrivacy;
    }
    protected boolean isReplyActive() {
        // A reply counts as active while a reply channel URL is set or a reply is being edited.
        return (!TextUtils.isEmpty(replyChannelUrl)) || isReplyEditing;
    }
    protected String replyChannelUrl;

    /** popup list for price view**/
    protected View popupListPrice;

    protected ImageButton btnOther, btnMore, btnEmoji,btnKeyHide;
    protected View btnAt,btnSharp,btnPrice,btnVoice;
    protected ImageButton btnSend;

    protected View popupMore, popupSharp;
    private ViewGroup wrapperOtherContainer;
    public TTEditTextController ttEditTextController;
    protected View wrapperEmojiPreview;
    protected LinearLayout llReplyCancel;
    private SharpTagView sharpTagView;
    protected EmojiView emojiView;

    private TextView tvGuideView;

    protected EmojiModel currentEmoji;
    public GroupChannel currentGroupChannel;
    private boolean isPrivacy = false;
    protected boolean isSendLiivMoneyCommand = false;

    public RecyclerView recyclerView;
    protected String myUserType = "";

    private RecognizeViewController chatRecognizeViewController;

    private TextView tvText;
    protected String sendMessage = "";

    protected VerifyDialogController realNameCheckManager;

    /**
     * This returns false here, and a subclass returns true for company channels.
     */
    protected boolean isCompanyChannel() {
        return false;
    }
    /**
     * 이모지를 한번만 다운로드 받도록 제한하기 위해 사용
     */
    protected boolean isDownloadEmoji() {
        return isDownloadEmoji;
    }



    protected boolean isReplyEditing = false;
    protected boolean isDownloadEmoji = false;
    private boolean isProcessSendCommand = false;

    /**
     * popupSharp, btnSend, recyclerView, ttEditTextController, wrapperEmojiPreview, tvText and the
     * other views must already be assigned before this runs.
     */
    protected void initView() {
        mContext = getActivity();

        sharpTagView = new SharpTagView(mContext);

        sharpTagView.setBackgroundResource(R.Color2.list_grey);
        sharpTagView.setTagChooseCallback(this);
        ((ViewGroup) popupSharp.findViewById(R.id.wrapperSharp)).addView(sharpTagView);

        sharpTagView.setOnChat();
        initPopupView();

        //Send버튼 이벤트
        btnSend.setOnClickListener(this);
        // This listener returns true on every path, so it consumes each touch and the click
        // listener set just above never fires from a finger tap. The btnSend case in onClick only
        // runs when a click is triggered another way, such as performClick or accessibility.
        btnSend.setOnTouchListener(new View.OnTouchListener() {
            float x1 = 0, y1 = 0;
            float fontSize = 0;
            long time = 0;
            @Override
            public boolean onTouch(View v, MotionEvent evnt) {
                // With nothing typed and no emoji preview showing, the touch is consumed and
                // nothing is sent.
                if (TextUtils.isEmpty(ttEditTextController.getText()) && !wrapperEmojiPreview.isShown()) {//empty string check
                    return true;
                }
                // Blocks a second send while a command is being handled. The flag is cleared after
                // the send, or when the invalid-price alert is dismissed, so touches in between
                // are swallowed.
                if (isProcessSendCommand) {
                    return true;
                }
                if (ttEditTextController.isCommand()) {
                    isProcessSendCommand = true;
                    if (!WatcherableEditText.checkValidPrice(ttEditTextController.getText())) {
                        dialogController.showAlertDialog(getString(R.string.msg_check_valid_not_price),getString(R.string.confirm),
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
                    // While a money-send command is active, the command text is kept in the editor
                    // instead of being cleared.
                    if (!isSendLiivMoneyCommand)
                    {
                        ttEditTextController.clearText();
                    }
                    isProcessSendCommand = false;
                    return true;
                }
                // A sticker is sent before the length check. If clearing leaves the text empty,
                // the check below ends the touch and the text message path is skipped.
                if (wrapperEmojiPreview.getVisibility() == View.VISIBLE && currentEmoji != null) {
                    sendStickerMessage(ttEditTextController.getText());
                    ttEditTextController.clearText();
                }
                if (ttEditTextController.getText().length() < 1) {
                    return true;
                }

                switch (evnt.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        fontSize = ChatMessageData.DefaultFontSize;
                        x1 = evnt.getX();
                        y1 = evnt.getY();
                        time = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 위로 끌어올린 거리만큼 글자 크기를 키움
                        float distance = (y1 - evnt.getY()) / 200;
                        if (distance > 1.5f) {
                            distance = 1.5f;
                        }
                        if (distance < 0.8f) distance = 0.8f;

                        if (distance < 0.8f) break;
                        // For the first 500 ms after ACTION_DOWN, moves are ignored. This matches
                        // the ACTION_UP rule, where a release within 500 ms always sends at the
                        // default size.
                        if (System.currentTimeMillis() - time < 500) break;

                        tvText.setText(ttEditTextController.getText());
                        changeMessageView(true);
                        fontSize = distance * ChatMessageData.DefaultFontSize;
                        ChatMessageData.setTextViewSize(tvText, fontSize);
                        break;

                    case MotionEvent.ACTION_UP:
                        changeMessageView(false);
                        if (System.currentTimeMillis() - time < 500) {
                            sendMessage(ChatMessageData.DefaultFontSize, ttEditTextController.getText());
                        } else {
                            sendMessage(fontSize, ttEditTextController.getText());
                        }
                        ttEditTextController.clearText();
                        break;
                }
                // This runs for every event that reaches the switch, including ACTION_DOWN and
                // each ACTION_MOVE, not only on release.
                onClickSendBtn();
                return true;
            }
        });
        // Returning false lets the list still scroll after the input panels are closed.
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
        // Returning false lets the edit text still take focus and place the cursor.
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

        // The send button starts disabled.
        setViewEnable(btnSend, false);
    }


    @Override
    public void onUserSelected(UserModel model, OrganizationUserModel organizationUserModel) {
        ttEditTextController.setAt(model, organizationUserModel);
    }

    protected void keyboardAbovePopupWindowDismiss() {
        popupListPrice.setVisibility(View.GONE);
        dismissEmmojiPreview();
        tvGuideView.setVisibility(View.GONE);
    }

    protected void onClickSendBtn()
    {

    }

    @Override
    public void onServerResponse(String spreadUrl, JSONObject response) {
        // Results are routed by key, and keys that do not match any branch are ignored.
        if (TextUtils.equals(spreadUrl, "Local2309")) {
            chatGroupSettingResult(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "Local8001")) { // 기기 내 파일 전송
            filePickerResult(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "Local8002")) { // 기기 내 이미지 전송
            imagePickerResult(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "C056598")) { // 다른데로 보내기를 위한 단체방 리스트
            chooseChatListForShareResult(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "C049601") || TextUtils.equals(spreadUrl, "Local3001")) { // 멤버로 바로보내기 친구 리스트
            chooseFriendListForShareResult(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "Local1002")) { // 그룹 앨범 파일 (사진,동영상)
            chatAlbumResult(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "C049821")) { // 멤버 추가를 위한 회사 리스트
            chooseCompanyListForChat(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "C049820")) { // 멤버 추가를 위한 친구 리스트
            chooseFriendListForChat(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "Local5000")) { // 투표만들기
            voteRegisterResult(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "Local5001")) { // 투표하기
            voteVoteResult(spreadUrl, response);
        } else if (TextUtils.equals(spreadUrl, "Local5002")) { // 투표 리스트
            voteListResult(spreadUrl, response);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.logInfoTagged(logTag, "onActivityResult");
        switch (requestCode) {
            case 29473:
                // Each of these two request codes only acts on RESULT_OK. The first starts
                // sign-in, and the second processes the sign-in result.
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
                    Hashtable<String, Object> uriMap = CommonUtil.getFileInfo(getActivity(), uri);

                    String path = null;
                    // When file info cannot be resolved, the URI authority decides how a path is
                    // obtained. Any other authority leaves path null, and the empty-path dialog
                    // below handles it.
                    if (uriMap == null) {
                        if (uri.getAuthority().startsWith("com.google.android.apps.docs.storage")) { // GoogleDrive
                            // Drive content is copied in the background, and its local path goes
                            // to handleGoogleDriveResult. The early return skips the checks below
                            // for this case.
                            new FileCopyTask(mContext, uri) {

                                @Override
                                protected void onFileCopied(String path) {
                                    handleGoogleDriveResult(path);
                                }
                            }.execute();
                            return;
                        } else if (uri.getAuthority().startsWith("com.android.providers.downloads.documents")) { // 다운로드 문서
                            final String id = DocumentsContract.getDocumentId(uri);
                            // The document id must be numeric, because Long.valueOf throws a
                            // NumberFormatException otherwise.
                            final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                            path = getDataColumn(mContext, contentUri, null, null, uri);
                        }
                    }
                    // A resolved file-info path takes precedence over anything derived above.
                    if (uriMap != null) {
                        path = (String) uriMap.get("path");
                    }
                    // If checkFile returns false, the upload-not-allowed message is shown. If it
                    // throws, the invalid-path message is shown instead. In both cases nothing is
                    // handed on.
                    try {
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
                        dialogController.showDialog(mContext.getString(R.string.file_upload_path_invalid), null,
                                mContext.getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        return;
                    }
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
            case 4354:
                // The result code is passed through, so the callee decides what a cancelled pick
                // means.
                phoneContactChooseResult(resultCode, data);
                break;
            case 4660:
                // The other container is closed whatever the capture result is.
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
        // Returning true consumes back. While the recognizer is showing, back does nothing here.
        // Otherwise an open container is closed first, before normal popping.
        if (chatRecognizeViewController.isShow())
        {
            return true;
        }

        if (wrapperOtherContainer.getVisibility() == View.VISIBLE) {
            dismissOtherContainer();
            return true;
        }

        return super.canPop(fragmentManager);
    }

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
        // Any click hides the guide view.
        tvGuideView.setVisibility(View.GONE);
        switch (id) {
            case R.id.btnAt:
                if (onBtnAtClick())
                    return;
                // In a privacy channel, @ opens the timer dialog instead of starting a mention.
                if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
                    showTimerDialog();
                } else {
                    keyboardAbovePopupWindowDismiss();
                    // The first press only shows the guide and records that it was seen. The
                    // action itself happens on later presses. The price and voice buttons follow
                    // the same rule.
                    if (preferenceManager.isAtGuideShown(getContext())) {
                        // Without a user type, a verification request is made instead of a
                        // mention.
                        if (myUserType == null || myUserType.length() == 0) {
                            // 사용자 유형이 없으면 실명인증 확인 요청
                            UserModel me = FriendListManager.getInstance().getMyUser();
                            String authInfo = "";
                            realNameCheckManager.handleVerifyRequest(me.getMberID(), me.getTalkId(), authInfo);
                        } else {
                            // While a money-send command is active, @ cancels it and clears the
                            // text rather than starting a mention.
                            if (isSendLiivMoneyCommand)
                            {
                                isSendLiivMoneyCommand = false;
                                ttEditTextController.clearText();
                                break;
                            }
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
            case R.id.btnSend:
                changeMessageView(false);
                sendMessage(ChatMessageData.DefaultFontSize, ttEditTextController.getText());
                ttEditTextController.clearText();
                break;
            case R.id.btnSharp:
                showSharpArea();
                break;
            case R.id.btnPrice:
                if (onBtnPriceClick()) {
                    return;
                }
                keyboardAbovePopupWindowDismiss();
                //조작안내 팝업창 숨기기
                if (preferenceManager.isPriceGuideShown(getContext()))//true는 팝업창을 닫은 경험이 있음 - 보여지지 않아야함
                {
                    // If a command starting with ￦ is already present, pressing the button again
                    // clears it.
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
                // An active reply takes precedence, so the button closes the reply before any
                // popup toggling.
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
                    // Emoji items are fetched only when menus exist and no earlier fetch has
                    // completed. The flag is set only inside the callback.
                    if (EmojiManager.getInstance().getMenus() != null && !isDownloadEmoji()) {
                        emojiView.setData(EmojiManager.getInstance().getMenus());
                        EmojiManager.getInstance().fetchItemDownloads(getActivity2(), 1, new EmojiManager.EmojiCallback() {
                            @Override
                            public void onCallback(List<EmojiModel> newList) {
                                emojiView.setEmoji(newList);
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
                if (preferenceManager.isVoiceGuideShown(getContext())) {
                    popupWindowDismiss();
                    hideKeyboard();
                    initSendMoneyData();
                    ttEditTextController.clearText();
                    String[] RECORD_AUDIO_PERMISSION = {"android.permission.RECORD_AUDIO"};
                    // Here onSelected shows the denied-permission message and onCancel opens the
                    // recognizer.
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

    public void handleSignedInAccount(GoogleSignInAccount googleAccount) {
        LogHelper.logDebugWithTag(logTag, "Signed in as " + googleAccount.getEmail());

        // The drive.file scope limits access to files this app opens or creates.
        GoogleAccountCredential credential =
                GoogleAccountCredential.usingOAuth2(mContext, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
        credential.setSelectedAccount(googleAccount.getAccount());
        googleDriveOpenFilePicker();
    }
}
