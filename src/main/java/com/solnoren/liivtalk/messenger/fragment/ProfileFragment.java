/*
 * Shows one contact's profile page and runs the actions offered on it. The contact can be a bot, a
 * messenger user, a plus friend, a phone contact, a group channel or an organization member.
 * initProcess picks the ItemModel from the request bundle and starts the SendBird connection
 * check, whose callbacks end in setViewItem. setViewItem branches on the model's class, fills the
 * views, and sets the shared fields type, phone, talkId, userId, smsName and photoUrl, which
 * onClick reads later. Results of pages opened from here come back through restoreState, which
 * dispatches on the kind of result (user page, verification, login, notice, chat-room key). Chat
 * creation stores its channel in the static createGroupChannel so that the later key steps can
 * find it. The money transfer goes through realNameCheckManager, which calls back onJsonResult or
 * onStringResult; these build a query string and open it with startPopupAction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.PlusFriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingCreateModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserListQuery;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPaths;
import unnamed.ChannelDatabase;
import unnamed.ChatMessageCache;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.ImageLoader;
import unnamed.IntentUtils;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.PhoneNumberHelper;
import unnamed.ReflectiveConfig;
import unnamed.ResultCallback;
import unnamed.SboxManager;
import unnamed.SelectionListener;
import unnamed.StringCallback;
import unnamed.VerifyDialogController;

public class ProfileFragment extends MsgNativePageFragmentBase implements ResultCallback {


    /**
     * Bundle key under which makeRequestData stores the serialized ItemModel and initProcess reads
     * it back.
     */
    private static final String BK_friendModel = "BK_friendModel";
    /**
     * Bundle key for an optional position label; initProcess reads it into companyPosition, and a
     * non-empty value is used as the first part of the position text.
     */
    private static final String BK_companyPosition = "BK_companyPosition";
    /**
     * Channel most recently created or fetched by createOneChat, myChat or createGroupChat. The
     * key-result branches of restoreState and update/removeMessageSymmetricChatRoom read it after
     * the server replies. Being static, it is shared by every instance of this fragment.
     */
    private static GroupChannel createGroupChannel;

    private Button btnConversation;
    private Button btnCall;
    private Button btnProfileEdit;
    private Button btnSnsInvite;

    // Other Information
    private ImageView ivProfile;
    private ImageView ivProfileBackground;
    private TextView tvName;
    private TextView tvPhoneNumber;
    private TextView tvPosition;
    private Button btnCounselor, btnFinancialdialogue;
    private ImageButton btnLeft;
    private ImageButton btnLike;
    private ImageView profileThumbnail;

    private Button btnChatSetting;
    private Button btGroup;

    /**
     * True when the page id is C049443, or after an S001 employee lookup in restoreState. It
     * chooses company-tree loading over the friend list in onSendBirdConnected, is passed to
     * createChannel, and decides orgChartEnterYn in sendLiivMoney.
     */
    private boolean isCompany;

    /**
     * Number shown, dialed and texted. In the group branch of setViewItem it holds the
     * member-count text instead, which is why the group case disables the tap on tvPhoneNumber.
     */
    private String phone = "";
    /**
     * Kind of profile last rendered: BK_BOT, BK_USER, BK_NO_USER, BK_PLUS, BK_GROUP or BK_COMPANY.
     * btnProfileEdit uses it to choose the edit page, and the phone display uses it to treat
     * groups apart.
     */
    private String type = "";
    /**
     * Comma-style id list handed to CommonUtil.splitToList in createOneChat; setViewItem and
     * restoreState set it to the contact's talk id.
     */
    private String userId = "";

    /**
     * Set only by the group branch of setViewItem; createGroupChat fetches the channel with it.
     */
    private String groupChannelUrl = "";

    /**
     * Reset to empty at the start of setViewItem and set to that render's profileUrl at the end. A
     * tap on ivProfile opens an image only when this contains "http".
     */
    private String photoUrl = "";
    /**
     * Image URL chosen by the ivProfile tap path, written both synchronously and inside the async
     * loadUsers callbacks before the detail page is opened.
     */
    private String resultImageUrl;

    /**
     * Model being shown. For the user's own organization profile, setViewItem replaces it with
     * userManager.getSelectedUser().
     */
    ItemModel friendModel;
    /**
     * Remembered by the organization branch of setViewItem so the P001/F001 branch of restoreState
     * can render the same member after the notice page returns.
     */
    private OrganizationUserModel mOrgUser;
    TextView tvMessage;
    private String userName = "";
    private String smsName = ""; //sms 보낼때 상대방 이름을 담는다
    /**
     * Messenger id of the shown contact. It is cleared at the top of setViewItem, so it stays
     * empty for bots, contacts, plus friends, groups and users without a talk id. Empty disables
     * the one-to-one and secret chat paths in onClick.
     */
    private String talkId = "";
    /**
     * Kept across renders: once filled from pCnfgName it is not overwritten, because each branch
     * fills it only when empty.
     */
    private String companyPosition = "";


    /**
     * Built in initProcess with this fragment as its result callback. restoreState checks it for
     * null, since results may arrive before initProcess has run.
     */
    private VerifyDialogController realNameCheckManager;
    /**
     * Empty until the verification result in restoreState stores recvUserType "1". A non-empty
     * value switches the btnLiivMoney tap from verifying the own account to sending for the shown
     * recipient.
     */
    private String myUserType = "";

    private Button btnMyChat;
    private Button btnSchedule;
    private Button btnLiivMoney;
    private Button btnSecretChat;
    /**
     * Ids passed to createChannel by createOneChat. The create callbacks null it again, so it only
     * holds a value while a creation is pending.
     */
    private List<String> selectedUserIds;

    /**
     * A failed connection hides the progress bar, shows the SendBird error and leaves for the home
     * page, so the profile is not left without a connection.
     */
    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        dialogController.hideProgressBar();
        SendbirdManager.showSendBirdError(getActivity2(), e);
        getActivity2().navigateToHome();
    }

    /**
     * In company mode the org tree is loaded and rendered only when the company flag is set and
     * the own user is still missing; otherwise nothing renders from here. Outside company mode the
     * friend list is requested, and its reply leads to the user-info callback below.
     */
    @Override
    protected void onSendBirdConnected() {
        if (isCompany) {
            // 회사분들 연락처 목록 가져오기
            boolean isUserListReceived = userManager.isCompanyUser();
            if (isUserListReceived && userManager.getMyUser() == null) {
                // 내 정보를 아직 못 가져왔다면 내 정보 액션이 실행되지 않았을 경우
                setCompanyRequest();
            }
        } else {
            // 친구 목록 가져오기
            requestFriendList();
        }
    }

    /**
     * Every user-info update hides the progress bar and re-renders the whole page from
     * friendModel.
     */
    @Override
    protected void onSendBirdUserInfoUpdated() {
        dialogController.hideProgressBar();
        setViewItem();
    }

    /**
     * Re-renders after the base class handles the update, so edits made on another page show when
     * returning here.
     */
    @Override
    public void onUpdateActivity(String pageId, boolean isUpdated, View view) {
        super.onUpdateActivity(pageId, isUpdated, view);
        setViewItem();
    }


    /**
     * Reads the model and position from the bundle. Any exception while reading is logged and
     * leaves the fields at their defaults, so a broken bundle falls through to the fallback model
     * below.
     */
    @Override
    protected void initProcess(Bundle requestData) {
        if (requestData != null) {
            try {
                friendModel = (ItemModel) requestData.getSerializable(BK_friendModel);
                companyPosition = requestData.getString(BK_companyPosition);
                DebugLog.logDebugTagged(logTag, "companyPosition : " + companyPosition);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }
        // Company mode is decided only by the page id this fragment was opened with.
        isCompany = getPageId().equals("C049443");
        // Without a model in the bundle, the selected user is taken when type is BK_COMPANY,
        // otherwise the own user.
        if (friendModel == null) {
            friendModel = "BK_COMPANY".equals(type) ? userManager.getSelectedUser() : userManager.getMyUser();
        }
        // The connected/failed callbacks above follow from this check, so the first render happens
        // through them and not through initProcess.
        checkSendBirdConnection();
        realNameCheckManager = VerifyDialogController.createInstance(getActivity2(), this, dialogController, this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views once per view creation. Every listener here routes to onClick;
        // btnFinancialdialogue gets its own listener later, in setViewItem.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        tvName = (TextView) view.findViewById(R.id.tvName);
        tvPhoneNumber = (TextView) view.findViewById(R.id.tvPhoneNumber);
        tvPosition = (TextView) view.findViewById(R.id.tvPosition);
        ivProfile = (ImageView) view.findViewById(R.id.ivProfile);
        ivProfileBackground = (ImageView) view.findViewById(R.id.ivProfileBackground);
        btnLike = (ImageButton) view.findViewById(R.id.btnLike);
        btnCounselor = (Button) view.findViewById(R.id.btnCounselor);
        btnFinancialdialogue = (Button) view.findViewById(R.id.btnFinancialdialogue);
        btGroup = (Button) view.findViewById(R.id.btGroup);
        btnChatSetting = (Button) view.findViewById(R.id.btnChatSetting);
        btnSnsInvite = (Button) view.findViewById(R.id.btnSnsInvite);

        btnCall = (Button) view.findViewById(R.id.btnCall);
        btnConversation = (Button) view.findViewById(R.id.btnConversation);
        btnProfileEdit = (Button) view.findViewById(R.id.btnProfileEdit);
        tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        btnLeft = (ImageButton) view.findViewById(R.id.btnLeft);

        btnMyChat = (Button) view.findViewById(R.id.btnMyChat);    // 나와의 채팅
        btnSchedule = (Button) view.findViewById(R.id.btnSchedule); // 나의 일정(플래너)
        btnLiivMoney = (Button) view.findViewById(R.id.btnLiivMoney); // 리브머니 보내기
        btnSecretChat = (Button) view.findViewById(R.id.btnSecretChat);//비밀채팅

        profileThumbnail = (ImageView) view.findViewById(R.id.profile_thumbnail);

        // Own name, used as the sender name when an SMS invite is sent. It assumes userManager
        // already holds the own user when the view is built.
        userName = userManager.getMyUser().getName();

        btnLeft.setOnClickListener(this);
        btnLike.setOnClickListener(this);
        btnCounselor.setOnClickListener(this);
        btGroup.setOnClickListener(this);
        btnChatSetting.setOnClickListener(this);
        btnSnsInvite.setOnClickListener(this);

        btnCall.setOnClickListener(this);
        btnConversation.setOnClickListener(this);
        btnProfileEdit.setOnClickListener(this);
        ivProfile.setOnClickListener(this);

        btnMyChat.setOnClickListener(this);
        btnSchedule.setOnClickListener(this);
        btnLiivMoney.setOnClickListener(this);
        tvPhoneNumber.setOnClickListener(this);

        btnSecretChat.setOnClickListener(this);

        return view;
    }

    /**
     * Single dispatcher for all tapped views. clickListener stays null except for the counselor
     * and call cases; it is handed to phoneAlert at the end, so those actions run only after the
     * user confirms the dialog. Cases that return early skip that dialog.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        CommonActivity currentActivity = getActivity2();
        DialogInterface.OnClickListener clickListener = null;
        switch (viewId) {
            // Finishes with an empty JSON result for page C049442.
            case R.id.btnLeft:
                JSONObject json = new JSONObject();
                apiController.finishWithResult("C049442", json);
                break;
            // Opens the service-center search only after the phoneAlert confirmation below.
            case R.id.btnCounselor:
                clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        IntentUtils.openSearchPage(getContext(), getString(R.string.msg_service_center));
                    }
                };
                break;
            // Removes the back button's listener and restores it 1000 ms later through a Handler
            // on the current looper, so a back tap in that second does nothing while the chat is
            // being opened.
            case R.id.btnConversation:

                btnLeft.setOnClickListener(null);
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (btnLeft != null)
                            btnLeft.setOnClickListener(ProfileFragment.this);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
                // With a talk id a normal one-to-one channel is created. Without one, a non-empty
                // companyPosition only shows the certification message; otherwise a guest chat is
                // opened by phone number.
                if (!TextUtils.isEmpty(talkId)) {
                    createOneChat(false);
                } else {
                    if (!TextUtils.isEmpty(companyPosition)) {
                        currentActivity.showConfirmMessage(getString(R.string.profile_company_email_no_certification_content));

                    } else {
                        createGuestChat();
                    }
                }
                break;
            // Both the call button and the number text lead here. An empty phone ends the case
            // with no dialog.
            case R.id.btnCall:
            case R.id.tvPhoneNumber:
                if (TextUtils.isEmpty(phone)) {
                    break;
                }
                // 아이블 내정보에 전화번호 불러오지 않음.
                if (TextUtils.equals(phone, userManager.getMyPhoneNumber())) {
                    return;
                }
                // The own number returns before this point, so no dialog is shown for the own
                // profile.
                clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IntentUtils.openSearchPage(getActivity2(), phone);
                        dialog.dismiss();
                    }
                };
                break;
            // Edit page by type: BK_COMPANY opens C049549, BK_BOT opens C049617, and any other
            // type opens C049548. The current model goes along in the bundle.
            case R.id.btnProfileEdit:
                String pageId;
                if ("BK_COMPANY".equals(type)) {
                    pageId = "C049549";
                } else if ("BK_BOT".equals(type)) {
                    pageId = "C049617";
                } else {
                    pageId = "C049548";
                }
                Bundle bundleData = EditProfileFragment.makeRequestData(friendModel);
                apiController.onBundleEvent(pageId, bundleData);
                break;
            // Batch event 259 reports back through a SelectionListener: onCancel sends the SMS
            // invite, and onSelected shows the permission-denied dialog.
            case R.id.btnSnsInvite:
                // SMS 보내기
                apiController.onBatchEvent(259, new SelectionListener() {
                    @Override
                    public void onCancel() {
                        sendSMS();
                    }

                    @Override
                    public void onSelected(String perms) {
                        dialogController.showConfirmDialog(null, getActivity().getString(R.string.permission_request_denied), getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                    }
                });
                break;
            case R.id.btnLike:
                ChannelDatabase db = ChannelDatabase.getInstance();
                // The state before the tap is kept so a toast is shown only when the stored
                // favorite state actually changed.
                boolean isPreviousPinned = btnLike.isSelected();
                boolean isPinned = isPreviousPinned;
                if (friendModel instanceof GroupModel) {
                    GroupModel model = (GroupModel) friendModel;
                    ChannelModel channelModel = model.toChannelModel();
                    // For a group not yet marked, the channel is fetched and saved with flag "F";
                    // the button turns selected only inside the callback, after a successful
                    // fetch. isPinned is set right away, so the toast reflects the request rather
                    // than the fetch result.
                    if (!btnLike.isSelected()) {
                        sendbirdManager.getChannelAsync(channelModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                if (e != null) {
                                    SendbirdManager.showSendBirdError(getActivity2(), e);
                                    return;
                                }
                                db.saveChannel(getActivity2(), groupChannel, "F");
                                btnLike.setSelected(true);
                            }
                        });

                        isPinned = true;
                    } else {
                        // Unmarking a group deletes the saved channel and deselects at once,
                        // without a server call.
                        db.deleteChannel(getActivity2(), ((GroupModel) friendModel).getOrUnBoxingChannel());
                        isPinned = false;
                        btnLike.setSelected(false);
                    }
                } else if (friendModel instanceof UserModel) {

                    UserModel userModel = (UserModel) friendModel;

                    // A user without a talk id is stored by phone number through setChannelHidden.
                    // A user with one is stored by talk id through setChannelPinned. In both cases
                    // the new state is read back from the database, not assumed.
                    if (TextUtils.isEmpty(userModel.getTalkId())) {
                        if (btnLike.isSelected()) {
                            db.setChannelHidden(getActivity2(), userModel.getPhoneNumber(), false);
                        } else {
                            db.setChannelHidden(getActivity2(), userModel.getPhoneNumber(), true);
                        }
                        isPinned = db.hasFavoriteUsers(getActivity2(), userModel.getPhoneNumber());
                    } else {
                        if (btnLike.isSelected()) {
                            db.setChannelPinned(getActivity2(), userModel.getTalkId(), false);
                        } else {
                            db.setChannelPinned(getActivity2(), userModel.getTalkId(), true);
                        }
                        isPinned = db.hasFavoriteUsers(getActivity2(), userModel.getTalkId());
                    }
                    // The button mirrors what hasFavoriteUsers reported, so a database write that
                    // did not take effect leaves it unchanged and shows no toast.
                    btnLike.setSelected(isPinned);

                } else if (friendModel instanceof OrganizationUserModel) {

                    OrganizationUserModel orgUserModel = (OrganizationUserModel) friendModel;

                    // A member without a talk id cannot be stored, so the tap returns with no
                    // toast.
                    if (TextUtils.isEmpty(orgUserModel.getTalkID())) {
                        return;
                    }

                    if (btnLike.isSelected()) {
                        // 삭제
                        db.deleteOrganizationUser(getActivity2(), orgUserModel.getTalkID());
                        isPinned = false;
                        btnLike.setSelected(false);
                    } else {
                        // 생성
                        db.saveOrganizationUser(getActivity2(), orgUserModel);
                        isPinned = true;
                        btnLike.setSelected(true);
                    }
                }

                // Compares the state before the tap with the resulting one; selecting a non-group
                // user that was already stored shows nothing.
                if (isPreviousPinned != isPinned) {
                    likeShowToast(btnLike.isSelected());
                }
                break;
            // Uses the same 1000 ms back-button lock as the chat button before opening the group's
            // channel.
            case R.id.btGroup:
                btnLeft.setOnClickListener(null);
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (btnLeft != null)
                            btnLeft.setOnClickListener(ProfileFragment.this);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
                createGroupChat();
                break;
            case R.id.btnChatSetting:
                // Casts to GroupModel without a check; btnChatSetting is made visible only in the
                // group branch of setViewItem. The reply returns as Local2309 in onServerResponse.
                Bundle requestData = ChatGroupSettingFragment.makeRequestData(((GroupModel) friendModel).toChannelModel());
                apiController.onBundleEvent("Local2309", requestData);
                break;

            case R.id.ivProfile:
                // Taps on an organization member's image do nothing.
                if (friendModel instanceof OrganizationUserModel) {
                    //회사 멤버 개별 프로파일 진입시 이미지 화면을 보여주지 않는다. 대신 호출시 프로파일을 가져와 화면에 보여주고 있는것 토대로 이미지 주소만 가지고 있음.
                    return;
                }
                // Captures the thumbnail as a bitmap so the detail page can show it at once for
                // the cases that pass drawingCache.
                profileThumbnail.buildDrawingCache();
                Bitmap drawingCache = profileThumbnail.getDrawingCache();

                // 로컬 이미지로 설정된 그룹 채팅방은 채널 이미지를 연다
                if (friendModel instanceof GroupModel) {
                    GroupModel groupModel = (GroupModel) friendModel;
                    if (groupModel != null && ChatMessageCache.hasChannelSetting(groupModel
                            .getOrUnBoxingChannel().getUrl())) {
                        ChatGroupSettingLocalModel chatGroupSettingLocalModel =
                                ChatMessageCache.getChannelSetting(groupModel.getOrUnBoxingChannel()
                                        .getUrl());
                        if (chatGroupSettingLocalModel.imageInfo.startsWith("local://binary")) {
                            Bundle b = ChatAlbumDetailFragment.makeRequestImgUrlData(groupModel.getChannelUrl(), "GroupImage");
                            apiController.onBundleEvent("Local1002", b);
                            return;
                        }
                    }
                }
                // Only an http URL continues, so an empty photoUrl or a local resource opens
                // nothing.
                if (!TextUtils.isEmpty(photoUrl) && photoUrl.contains("http")) {
                    if (friendModel instanceof UserModel) {
                        // For the own profile the original-size URL comes from MessengerPrefs
                        // instead of the model.
                        if (friendModel != null && TextUtils.equals(FriendListManager.getInstance().getMyTalkId(), talkId)) {
                            DebugLog.logDebugTagged(logTag, "[내 프로필 이미지] talkId : " + talkId + ", current talkId : " + FriendListManager.getInstance().getMyTalkId());
                            resultImageUrl = MessengerPrefs.getInstance().getOriginalProfileImageUrl(getActivity2());
                            Bundle b = ChatAlbumDetailFragment.makeRequestImgUrlData(resultImageUrl, talkId, drawingCache);
                            apiController.onBundleEvent("Local1002", b);
                            return;
                        }
                        UserModel userModel = (UserModel) friendModel;
                        if (userModel != null) {
                            // When the model has no original image, the user is loaded from
                            // SendBird. photoUrl is the fallback. On success with an original URL,
                            // that URL is written to the KBUser row whose userId equals talkId and
                            // into the model, so the next tap takes the stored-image path without
                            // loading again.
                            String profileOriginImage = userModel.getProfileOriginImage();
                            if (TextUtils.isEmpty(profileOriginImage)) {
                                List<String> userIds = new ArrayList<String>();
                                userIds.add(talkId);
                                DebugLog.logDebugTagged(logTag, "talkId : " + talkId);
                                SendbirdManager.getInstance().loadUsers(getActivity2(), userIds, new SendbirdManager.ConnectionCallback() {
                                    @Override
                                    public void callback(SendBirdException exception) {
                                        // Defaults to the thumbnail URL so the detail page opens
                                        // even when the load fails or returns no original URL.
                                        resultImageUrl = photoUrl;
                                        if (exception == null) {
                                            User tmpUser = SendbirdManager.getInstance().getUser(getActivity2(), talkId);
                                            if (tmpUser != null && !TextUtils.isEmpty(tmpUser.getOriginalProfileUrl())) {
                                                resultImageUrl = tmpUser.getOriginalProfileUrl();
                                                ContentValues cv = new ContentValues();
                                                cv.put("orgProfileUrl", resultImageUrl);
                                                ChannelDatabase.getInstance().updateRows(getActivity2(), "KBUser", cv, String.format("%s = ?", "userId"), new String[]{talkId});
                                                ((UserModel) friendModel).setProfileOriginImage(resultImageUrl);
                                            }
                                        }
                                        Bundle b = ChatAlbumDetailFragment.makeRequestImgUrlData(resultImageUrl, talkId);
                                        apiController.onBundleEvent("Local1002", b);
                                    }
                                });
                                return;
                            } else {
                                //profileUrl 이 비어있지 않은 경우
                                resultImageUrl = UserModel.parseProfileImageFromUserProfileUrl(profileOriginImage);
                                // A stored original image is passed through
                                // parseProfileImageFromUserProfileUrl before opening, together
                                // with the captured bitmap.
                                Bundle b = ChatAlbumDetailFragment.makeRequestImgUrlData(resultImageUrl, talkId, drawingCache);
                                apiController.onBundleEvent("Local1002", b);
                                return;
                            }
                        }
                        UserModel user = (UserModel) friendModel;
                        if (user == null) {
                            List<String> userIds = new ArrayList<String>(1);
                            userIds.add(talkId);
                            SendbirdManager.getInstance().loadUsers(getActivity2(), userIds, new SendbirdManager.ConnectionCallback() {
                                @Override
                                public void callback(SendBirdException exception) {
                                    if (exception == null) {
                                        User tmpUser = SendbirdManager.getInstance().getUser(getActivity2(), talkId);
                                        resultImageUrl = tmpUser.getOriginalProfileUrl();
                                        if (!TextUtils.isEmpty(resultImageUrl)) {
                                            resultImageUrl = UserModel.parseProfileImageFromUserProfileUrl(resultImageUrl);
                                        } else {
                                            resultImageUrl = photoUrl;
                                        }
                                    } else {
                                        resultImageUrl = photoUrl;
                                    }
                                    Bundle b = ChatAlbumDetailFragment.makeRequestImgUrlData(resultImageUrl, talkId);
                                    apiController.onBundleEvent("Local1002", b);
                                }
                            });
                            return;
                        }
                        resultImageUrl = user.getProfileOriginImage();
                        if (TextUtils.isEmpty(resultImageUrl)) {
                            resultImageUrl = photoUrl;
                        } else {
                            resultImageUrl = UserModel.parseProfileImageFromUserProfileUrl(resultImageUrl);
                        }
                        Bundle b = ChatAlbumDetailFragment.makeRequestImgUrlData(resultImageUrl, talkId);
                        apiController.onBundleEvent("Local1002", b);
                    } else {
                        Bundle b = ChatAlbumDetailFragment.makeRequestImgUrlData(photoUrl, talkId);
                        apiController.onBundleEvent("Local1002", b);
                    }
                }
                break;
            // Own chat uses the same 1000 ms back-button lock, then creates an empty-member
            // channel.
            case R.id.btnMyChat:
                btnLeft.setOnClickListener(null);
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (btnLeft != null)
                            btnLeft.setOnClickListener(ProfileFragment.this);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
                myChat();
                break;
            // The schedule button opens page C054565 with no data.
            case R.id.btnSchedule:
                onBundleEvent("C054565", null);
                break;
            // Two phases. While myUserType is empty, the own account is verified first, and the
            // reply arrives in restoreState's verification branch. That branch stores recvUserType
            // "1" and clicks this button again, which then takes the recipient path.
            case R.id.btnLiivMoney:
                String recvLiivID = "";
                String recvUserNm = "";
                String profileImg = "";

                if (myUserType != null && myUserType.length() != 0) {
                    if (friendModel != null) {
                        if (friendModel instanceof UserModel) {
                            recvLiivID = ((UserModel) friendModel).getMberID();
                            recvUserNm = ((UserModel) friendModel).getName();
                            profileImg = ((UserModel) friendModel).getTalkId();
                            // A user model without a member id is looked up in the local database
                            // by userId equal to its talk id; if no row is found, the id stays
                            // empty.
                            if (recvLiivID == null || recvLiivID.length() == 0) {
                                UserModel findUser = ChannelDatabase.getInstance().getUser(getContext(), "userId", ((UserModel) friendModel).getTalkId());
                                if (findUser != null) {
                                    recvLiivID = findUser.getMberID();
                                }
                            }
                        } else if (friendModel instanceof OrganizationUserModel) {
                            // Organization members use the login id as the recipient id. A
                            // ContactModel supplies only the name, leaving the id and talk id
                            // empty.
                            recvLiivID = ((OrganizationUserModel) friendModel).getLoginID();
                            recvUserNm = ((OrganizationUserModel) friendModel).getName();
                            profileImg = ((OrganizationUserModel) friendModel).getTalkID();
                        } else if (friendModel instanceof ContactModel) {
                            recvUserNm = ((ContactModel) friendModel).getName();
                        }
                        // The third argument is the recipient's talk id. When friendModel is null,
                        // the case returns without any request.
                        realNameCheckManager.handleVerifyRequest(recvLiivID, profileImg, recvUserNm);
                    }
                    return;
                }

                // Own verification sends the own member id and talk id with an empty name.
                UserModel myUserModel = FriendListManager.getInstance().getMyUser();
                realNameCheckManager.handleVerifyRequest(myUserModel.getMberID(), myUserModel.getTalkId(), "");
                return;

            // Secret chat needs a talk id; without one the tap does nothing.
            case R.id.btnSecretChat:
                if (!TextUtils.isEmpty(talkId)) {
                    createOneChat(true);
                }
                break;
            default:
                break;
        }
        // Only the counselor and call cases reach here with a listener; they run after the
        // phoneAlert confirmation.
        if (clickListener != null) {
            phoneAlert(clickListener);
        }
    }

    /**
     * Loads the organization tree first when no nodes are cached and renders from its callback;
     * with nodes already present it renders at once.
     */
    public void setCompanyRequest() {
        if (userManager.getTreeNodes().size() == 0) {
            userManager.fetchOrganizationTree(getActivity2(), null, new StringCallback() {
                @Override
                public void accept(String pageId) {
                    setViewItem();
                }
            }, dialogController);
        } else {
            setViewItem();
        }
    }

    /**
     * Handles results of pages opened from here. Most branches act only when showErrorDialog
     * returns true, and then read the last server response from the application.
     */
    @Override
    public void restoreState(Bundle requestData) {
        // A friend-list result is consumed entirely by checkQueryFriendList, and nothing else
        // runs.
        if (checkQueryFriendList(requestData)) {
            return;
        }
        // User-page result: opens chat C061997 for the channelUrl and customType found under
        // msg.servicedata.
        if (MessengerNavigator.isUserPageResult(requestData) && (MessengerNavigator.showErrorDialog(getActivity2(), requestData, null))) {
            // 상대방을 먼저 엔터해서 에러 나왔는데, 로그인 후 다시 재진입 할 때.
            JSONObject msgObj = getActivity2().getCommonApplication().getLastResponse();
            try {
                JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(msgObj, "msg.servicedata");
                String channelUrl = servicedata.optString("channelUrl");
                String customType = servicedata.optString("customType");
                Bundle requestData1 = ChatUserFragment.makeRequestData(channelUrl, customType, null);
                apiController.onBundleEvent("C061997", requestData1);
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
        }
        // Verification results always return after this block, so no later branch sees them.
        if (realNameCheckManager != null && realNameCheckManager.isVerifyBundle(requestData)) {
            if (MessengerNavigator.showErrorDialog(getActivity2(), requestData, null)) {
                JSONObject msgObj = getActivity2().getCommonApplication().getLastResponse();
                try {
                    if (msgObj.has("msg")) {
                        JSONObject msgData = msgObj.optJSONObject("msg");
                        if (msgData.has("servicedata")) {
                            JSONObject servicedata = msgData.optJSONObject("servicedata");
                            String recvLiivID = servicedata.optString("recvLiivID");
                            // The reply concerns the own account when its recvLiivID equals the
                            // own member id. Type "1" allows the transfer and re-clicks
                            // btnLiivMoney. Any other type clears myUserType and offers account
                            // registration. Replies about another account go to the real-name
                            // dialog. Exceptions are only printed.
                            if (FriendListManager.getInstance().getMyUser().getMberID().equals(recvLiivID)) {
                                myUserType = servicedata.optString("recvUserType");
                                if ("1".equals(myUserType)) {
                                    // 진입 가능.
                                    btnLiivMoney.performClick();
                                } else {
                                    myUserType = "";
                                    realNameCheckManager.showRegisterAccountDialog();
                                }
                            } else {
                                realNameCheckManager.tryShowRealNameDialog(msgObj);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Login result: the entpList array seeds the organization tree, and the page re-renders
        // when it is built. A missing entpList throws JSONException, which is logged.
        if (MessengerNavigator.isLoginPageResult(requestData) && MessengerNavigator.showErrorDialog(getActivity2(), requestData, null)) {
            // 회사메일 인증 후 데이터 들어옴.
            JSONObject msgObj = getActivity2().getCommonApplication().getLastResponse();
            try {
                JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(msgObj, "msg.servicedata");
                final JSONArray organizationNode = servicedata.getJSONArray("entpList");
                if (organizationNode != null) {
                    userManager.fetchOrganizationTree(getActivity2(), organizationNode, new StringCallback() {
                        @Override
                        public void accept(String pageId) {
                            setViewItem();
                        }
                    }, dialogController);
                }
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
        }
        // Notice result, requested by setViewItem for organization members. resultCd P001 or F001
        // renders mOrgUser as a member without an account, S001 renders the returned emplInfo as a
        // full member, and any other code changes nothing.
        if (MessengerNavigator.isNoticePageResult(requestData) && (MessengerNavigator.showErrorDialog(getActivity2(), requestData, null))) {

            // Resets any visible dialog before the page is redrawn.
            if (dialogController.isVisible2()) {
                dialogController.reset();
            }


            final String dispnCode = "P001"; // 면직자
            final String dispnType = "F001"; // 휴직자

            JSONObject msgObj = getActivity2().getCommonApplication().getLastResponse();
            try {
                JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(msgObj, "msg.servicedata");
                String resultCd = servicedata.getString("resultCd");
                if (TextUtils.equals(resultCd, dispnCode) || TextUtils.equals(resultCd, dispnType)) {
                    // 조회된 데이터가 없음.
                    String message = getActivity2().getResources().getString(R.string.profile_contact_text1_company);
                    // Reads mOrgUser, which the organization branch of setViewItem sets before it
                    // opens the notice page.
                    DebugLog.logDebugTagged(logTag, "mOrgUser : " + mOrgUser.getJobclName() + " " + mOrgUser.getJobtlName1() + " " + mOrgUser.getJobtlName2());
                    type = "BK_NO_USER";
                    String job1 = "";
                    job1 = mOrgUser.getJobclName();
                    String job2_1 = "";
                    job2_1 = mOrgUser.getJobtlName1();
                    String job2_2 = "";
                    job2_2 = mOrgUser.getJobtlName2();
                    String name = "";

                    name = mOrgUser.getName();
                    smsName = name;
                    // Name label example: "Kim" with jobcl "A" and jobtl2 "B" gives "Kim(A, B)";
                    // with only "A" it gives "Kim(A)"; with only "B" it gives "Kim(B)"; with
                    // neither it stays "Kim". smsName keeps the bare name.
                    if (!TextUtils.isEmpty(job1)) {
                        name = name + "(" + job1;
                        if (TextUtils.isEmpty(job2_2)) {
                            name = name + ")";
                        }
                    }
                    if (!TextUtils.isEmpty(job2_2)) {
                        if (!TextUtils.isEmpty(job1)) {
                            name = name + ", ";
                        } else {
                            name = name + "(";
                        }
                        name = name + job2_2 + ")";
                    }
                    if (TextUtils.isEmpty(companyPosition)) {
                        companyPosition = mOrgUser.getpCnfgName();
                    }
                    // The parentheses are always added, e.g. companyPosition "Team" with jobtl1
                    // "Lead" gives "Team(Lead)", and an empty jobtl1 gives "Team()".
                    String position = companyPosition + "(" + job2_1 + ")";
                    phone = mOrgUser.getTelNo();
                    talkId = mOrgUser.getTalkID();
                    userId = mOrgUser.getTalkID();

                    ivProfileBackground.setBackgroundResource(R.drawable.pattern_violet_2);
                    ChannelModel.setCovImage(getActivity2(), name, ivProfile, talkId);

                    tvPosition.setVisibility(View.VISIBLE);
                    tvPosition.setText(TextUtils.isEmpty(position) ? "" : position);
                    tvName.setText(TextUtils.isEmpty(name) ? "" : name);

                    btnConversation.setVisibility(View.VISIBLE);
                    btnSecretChat.setVisibility(View.VISIBLE);
                    btnLiivMoney.setVisibility(View.VISIBLE);
                    btnSnsInvite.setVisibility(View.VISIBLE);


                    // The number is shown unformatted in this branch, while the S001 branch and
                    // setViewItem format it.
                    if (TextUtils.isEmpty(phone)) {
                        tvPhoneNumber.setBackground(null);
                        tvPhoneNumber.setText("");
                    } else {
                        tvPhoneNumber.setBackgroundResource(R.drawable.shape_rect_round_line_ffffff_transparent);
                        tvPhoneNumber.setText(phone);
                    }

                    tvMessage.setText(TextUtils.isEmpty(message) ? "" : message);
                } else if (TextUtils.equals(resultCd, "S001")) {
                    JSONObject jsonObject = servicedata.getJSONObject("emplInfo");
                    OrganizationUserModel user = new OrganizationUserModel(jsonObject, null);
                    String job1 = "";
                    job1 = user.getJobclName();
                    String job2_1 = "";
                    job2_1 = user.getJobtlName1();
                    String job2_2 = "";
                    job2_2 = user.getJobtlName2();
                    String name = "";

                    name = user.getName();
                    smsName = name;
                    if (!TextUtils.isEmpty(job1)) {
                        name = name + "(" + job1;
                        if (TextUtils.isEmpty(job2_2)) {
                            name = name + ")";
                        }
                    }
                    if (!TextUtils.isEmpty(job2_2)) {
                        if (!TextUtils.isEmpty(job1)) {
                            name = name + ", ";
                        } else {
                            name = name + "(";
                        }
                        name = name + job2_2 + ")";
                    }
                    if (TextUtils.isEmpty(companyPosition)) {
                        companyPosition = user.getpCnfgName();
                    }
                    String position = companyPosition + "(" + job2_1 + ")";
                    DebugLog.logDebugTagged(logTag, "position : " + position);
                    phone = user.getTelNo();
                    userId = user.getTalkID();
                    talkId = user.getTalkID();
                    // From here on, chats and money transfers for this page use company mode.
                    isCompany = true;


                    DebugLog.logDebugTagged(logTag, "position : " + position + ", talkId : " + talkId);

                    ivProfileBackground.setBackgroundResource(R.drawable.pattern_violet_2);
                    ChannelModel.setCovImage(getActivity2(), name, ivProfile, talkId);

                    tvPosition.setVisibility(View.VISIBLE);
                    tvPosition.setText(TextUtils.isEmpty(position) ? "" : position);
                    tvName.setText(TextUtils.isEmpty(name) ? "" : name);

                    String statusMessage = sendbirdManager.getOrgProfileMessage(user);
                    String profileImage = user.getPrfData();

                    if (TextUtils.isEmpty(talkId)) {
                        btnLike.setSelected(false);
                    } else {
                        btnLike.setSelected(ChannelDatabase.getInstance().isFavorite(getContext(), talkId));
                    }

                    // Since type was just set to BK_COMPANY, the non-group path below is the one
                    // that runs, showing the formatted number.
                    type = "BK_COMPANY";

                    // 그룹은 전화 발신 막아야 함.
                    if (TextUtils.equals(type, "BK_GROUP")) {
                        tvPhoneNumber.setOnClickListener(null);
                        tvPhoneNumber.setBackground(null);
                        if (!TextUtils.isEmpty(phone)) {
                            tvPhoneNumber.setText(phone);
                        } else {
                            tvPhoneNumber.setText("");
                        }
                    } else {
                        if (!TextUtils.isEmpty(phone)) {
                            tvPhoneNumber.setBackgroundResource(R.drawable.shape_rect_round_line_ffffff_transparent);
                            String enteredPhoneNumber = PhoneNumberHelper.getInstance().formatCallNumber(phone);
                            tvPhoneNumber.setText(enteredPhoneNumber);
                        } else {
                            tvPhoneNumber.setBackground(null);
                            tvPhoneNumber.setText("");
                        }
                    }

                    // For the own profile, the image comes from the own user and the status text
                    // from the current SendBird user's "csm" metadata. For anyone else, the status
                    // text comes from the query below.
                    if (userManager.getMyUser() != null && userManager.isMyTalkId(talkId)) {
                        profileImage = userManager.getMyUser().getProfileImage();
                        btnProfileEdit.setVisibility(View.VISIBLE);
                        String userPrfData = SendBird.getCurrentUser().getMetaData("csm"); // 상태 메시지
                        tvMessage.setText(TextUtils.isEmpty(userPrfData) ? "" : userPrfData);
                        sendbirdManager.putSelfOrgUser();
                    } else {
                        // 상대방 일 때.
                        if (TextUtils.isEmpty(talkId)) {
                            // A member without a talk id gets the SMS invite and a fixed status
                            // text, while one with a talk id gets the heart button.
                            btnSnsInvite.setVisibility(View.VISIBLE);
                            statusMessage = getActivity2().getResources().getString(R.string.profile_contact_text1_company);
                        } else { // 하트 버튼 표시.
                            btnLike.setVisibility(View.VISIBLE);
                        }

                        btnConversation.setVisibility(View.VISIBLE);
                        btnSecretChat.setVisibility(View.VISIBLE);
                        btnLiivMoney.setVisibility(View.VISIBLE);

                        List<String> userIds = new ArrayList<String>();
                        userIds.add(talkId);
                        // 기본 상태메시지 표시용
                        UserListQuery userListQuery = SendBird.createUserListQuery(userIds);
                        // Queries the member by talk id. A missing "csm" metadata key falls back
                        // to the org status message, while an empty value clears the text. An
                        // error leaves the text unchanged.
                        if (userListQuery != null && userListQuery.hasNext()) {
                            final String finalProfileMessage = statusMessage;
                            userListQuery.next(new UserListQuery.UserListQueryResultHandler() {
                                @Override
                                public void onResult(List<User> users, SendBirdException e) {
                                    if (e != null) {
                                        return;
                                    }
                                    if (users != null) {
                                        for (User user : users) {

                                            String message = user.getMetaData("csm");
                                            if (message != null) {
                                                tvMessage.setText(TextUtils.isEmpty(message) ? "" : message);
                                            } else {
                                                tvMessage.setText(finalProfileMessage);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // Stores the chosen image so a later ivProfile tap opens it.
                    photoUrl = profileImage;
                }
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
        }
        // Key reply for a private channel. Both resKey and resData must be non-empty: they are
        // stored in SboxManager, and then the key is set on createGroupChannel. Anything else,
        // including an exception, shows the key-creation error toast.
        if (MessengerNavigator.isChatRoomResult(requestData)) {
            // 대칭키 데이타
            LogHelper.markEnd("requestSysmmetricHashData");

            if (MessengerNavigator.showErrorDialog(getActivity2(), requestData, null)) {
                JSONObject msgObj = getActivity2().getCommonApplication().getLastResponse();
                try {
                    JSONObject serviceData = JsonHelper.getNestedObjectByDotPath(msgObj, "msg.servicedata");
                    String resKey = serviceData.optString("resKey");
                    String resData = serviceData.optString("resData");

                    if (!TextUtils.isEmpty(resKey) && !TextUtils.isEmpty(resData)) {
                        SboxManager.getInstance().setChannel(resKey, resData);

                        // 키 생성하고 걸어주기.
                        updateMessageSymmetricChatRoom(resKey);
                    } else {
                        Toast.makeText(getActivity2(), getActivity2().getString(R.string.secret_key_create_error), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity2(), getActivity2().getString(R.string.secret_key_create_error), Toast.LENGTH_LONG).show();
                    DebugLog.logException(e);
                }
            }
        }

        // Key-list reply: every entry with both resKey and resData is stored, and afterwards
        // createGroupChannel is opened with the flag true. Entries missing either value are
        // skipped, and the chat still opens.
        if (MessengerNavigator.isChatRoomEncodedResult(requestData)) {
            LogHelper.markEnd("requestSysmmetricHashData");

            if (MessengerNavigator.showErrorDialog(getActivity2(), requestData, null)) {
                JSONObject msgObj = getActivity2().getCommonApplication().getLastResponse();
                try {
                    JSONObject serviceData = JsonHelper.getNestedObjectByDotPath(msgObj, "msg.servicedata");

                    if (serviceData.has("resList")) {
                        JSONArray resList = serviceData.optJSONArray("resList");
                        for (int i = 0, size = resList.length(); i < size; i++) {
                            JSONObject inner = resList.getJSONObject(i);
                            String resKey = inner.optString("resKey");
                            String resData = inner.optString("resData");
                            if (!TextUtils.isEmpty(resKey) && !TextUtils.isEmpty(resData)) {
                                SboxManager.getInstance().setChannel(resKey, resData);
                            }
                        }
                        apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(createGroupChannel.getUrl(), createGroupChannel.getCustomType(), true));
                    } else if (ReflectiveConfig.sdkFlagHigh) {
                        String code = serviceData.optString("ERR_CODE");
                        // Java's && binds tighter than ||, so the condition holds for a non-empty
                        // CAQLL1009 or for UBFA1100. Either code removes the channel key, which in
                        // turn requests a new one.
                        if (!TextUtils.isEmpty(code) && TextUtils.equals("CAQLL1009", code) || TextUtils.equals("UBFA1100", code)) {
                            removeMessageSymmetricChatRoom();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity2(), getActivity2().getString(R.string.secret_key_get_error), Toast.LENGTH_LONG).show();
                    DebugLog.logException(e);
                }
            }

        }

    }

    /**
     * Organization members get an empty number, so the SMS app opens without a recipient. The page
     * id, own name and recipient name go with it.
     */
    public void sendSMS() {
        String phoneNum = phone;
        if (friendModel instanceof OrganizationUserModel) {
            phoneNum = "";
        }
        IntentUtils.sendProfileSms(getContext(), getPageId(), phoneNum, userName, smsName);

        // A pending promotion request, if present, is sent once and then cleared, so it does not
        // repeat on the next SMS.
        if (CommonApplication.getPendingRequestParams() != null) {
            ((CommonActivity) attachedContext).sendPromotionRequest(CommonApplication.getPendingRequestPageId(), CommonApplication.getPendingRequestParams());
            CommonApplication.setPendingRequest(null, null);
        }
    }

    @Override
    public void onServerResponse(String pageId, JSONObject retval) {
        super.onServerResponse(pageId, retval);
        // Group-settings reply: the groupSetting JSON is parsed twice, once as a create model to
        // check that it is valid, and once as the local model that gets saved.
        if (TextUtils.equals(pageId, "Local2309")) { // 그룹채팅방 설정 응답 수신
            if (!TextUtils.isEmpty(retval.optString("groupSetting"))) {
                ChatGroupSettingCreateModel createModel = (ChatGroupSettingCreateModel) ChatGroupSettingCreateModel.fromJSON(ChatGroupSettingCreateModel.class, retval.optString("groupSetting"));
                if (createModel != null) {
                    ChatGroupSettingLocalModel localModel = ChatGroupSettingLocalModel.fromJSON(ChatGroupSettingLocalModel.class, retval.optString("groupSetting"));

                    // The local model is saved on a background thread. The group's view is
                    // refreshed on the UI thread only after the save finishes, so the cached image
                    // setting is already current when setViewItem reads it.
                    new AsyncTask<Object, Object, Object>() {
                        @Override
                        protected Object doInBackground(Object... params) {
                            if (localModel != null) {
                                ChatMessageCache.saveChannelSetting(getContext(), localModel);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            super.onPostExecute(o);
                            dialogController.hideProgressBar();
                            // Casts to GroupModel; this reply follows btnChatSetting, which exists
                            // only for groups.
                            setCurrentGroupChannel(((GroupModel) friendModel).getOrUnBoxingChannel());
                        }
                    }.execute();
                }
            } else if (TextUtils.equals(pageId, "Local1002")) {
                try {
                    String fromPageId = retval.getString("fromPageId");

                    if (TextUtils.equals("C056598", fromPageId)) {

                    } else if (TextUtils.equals("C049601", fromPageId)) {

                        dialogController.showProgressBar(false);
                        List<String> users = CommonUtil.splitToList(retval.optString("channelIds"));
                        if (users.size() < 1) {
                            dialogController.showConfirmMessage(getString(R.string.msg_error_not_current_available));
                            return;
                        }
                        List<String> userIds = new ArrayList<String>();
                        for (String tmpUserId : users) {
                            userIds.add(tmpUserId);
                        }
                    }
                } catch (JSONException e) {

                }
            }
        }
    }

    /**
     * One id gives a channel with that user. More ids open the group-setting page Local2309. A
     * list that is present but empty shows the no-member message and reattaches btnLike's
     * listener.
     */
    private void createOneChat(boolean secret) {
        if (!TextUtils.isEmpty(userId)) {
            selectedUserIds = CommonUtil.splitToList(userId);
            if (selectedUserIds != null && !selectedUserIds.isEmpty()) {
                if (selectedUserIds.size() == 1) {

                    dialogController.showProgressBar(false);
                    // The progress bar shown here is hidden in the callback on both success and
                    // error.
                    sendbirdManager.createChannel("", "", secret, isCompany, selectedUserIds, false, new GroupChannel.GroupChannelCreateHandler() {
                        @Override
                        public void onResult(GroupChannel groupChannel, SendBirdException e) {
                            selectedUserIds = null;
                            dialogController.hideProgressBar();
                            if (e != null) {
                                SendbirdManager.showSendBirdError(getActivity2(), e);
                                return;
                            }
                            // Stored statically before the key request, so restoreState and
                            // updateMessageSymmetricChatRoom can reach it after the server round
                            // trip.
                            createGroupChannel = groupChannel;
                            // 키따러 가기
                            if (!ChannelModel.isPrivacyChannel(groupChannel)) {
                                // Non-private channels enter chat C061997 at once with a null
                                // flag. Private ones first request their key, and that reply is
                                // handled in restoreState.
                                Bundle requestData2 = ChatUserFragment.makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType(), null);
                                apiController.onBundleEvent("C061997", requestData2);
                                return;
                            }
                            processRequestChannelSymmetricHashData(createGroupChannel);
                        }
                    });
                } else {
                    apiController.onBundleEvent("Local2309", null);
                }
            } else {
                dialogController.showConfirmMessage(getString(R.string.msg_error_create_channel_with_no_memebr));
                btnLike.setOnClickListener(this);
            }
        }
    }

    private void myChat() {
        // Own chat: no other members, not secret, not company mode; it then follows the same
        // private/non-private routing as createOneChat.
        sendbirdManager.createChannel("", "", false, false, new ArrayList<String>(), false, new GroupChannel.GroupChannelCreateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                selectedUserIds = null;
                dialogController.hideProgressBar();
                if (e != null) {
                    SendbirdManager.showSendBirdError(getActivity2(), e);
                    return;
                }
                createGroupChannel = groupChannel;
                if (!ChannelModel.isPrivacyChannel(groupChannel)) {
                    Bundle requestData2 = ChatUserFragment.makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType(), null);
                    apiController.onBundleEvent("C061997", requestData2);
                    return;
                }
                processRequestChannelSymmetricHashData(createGroupChannel);
            }
        });
    }

    /**
     * Opens a chat by phone number with the bare name, for contacts that have no talk id.
     */
    private void createGuestChat() {
        MessengerNavigator.openChatRoom(getActivity2(), phone, smsName);
    }

    /**
     * Rebuilds the page from friendModel. photoUrl and talkId are cleared first so values from an
     * earlier model do not carry over; phone, userId and type keep their old values unless the
     * chosen branch sets them. Each class branch sets the header and buttons, and a shared tail
     * then shows the phone, name, position and photoUrl.
     */
    final void setViewItem() {
        String name = "";
        String position = "";
        String profileUrl = "";
        photoUrl = "";
        talkId = "";

        if (friendModel instanceof BotModel) {
            BotModel botModel = (BotModel) friendModel;
            type = "BK_BOT";

            name = botModel.getBotName();
            phone = botModel.getPhoneNumber();

            ivProfileBackground.setBackgroundResource(R.drawable.profile_bg_talktalk);

            ivProfile.setImageResource(botModel.getDefaultResId());
            ivProfile.setContentDescription(getResources().getString(R.string.profile_bot_img_dst));

            btnCounselor.setVisibility(View.VISIBLE);
            // Each bot whose name contains the financial-dialogue text sets the extra button's
            // label and a listener that opens C062006. If several match, the last one's name stays
            // on the button.
            ArrayList<BotModel> botModels = FriendListManager.getInstance().getBots();
            if (botModels != null && botModels.size() > 0) {
                for (BotModel bot : botModels) {
                    String botName = bot.getBotName();
                    if (botName.contains(getActivity2().getResources().getString(R.string.text_profile_financialdialogue))) {
                        btnFinancialdialogue.setText(botName);
                        btnFinancialdialogue.setVisibility(View.VISIBLE);
                        btnFinancialdialogue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPage("C062006", null, null, null);
                            }
                        });
                    }

                }
            }

            // The bot's message is a fixed resource string.
            btnProfileEdit.setVisibility(View.GONE);
            String message = getString(R.string.profile_tt);
            tvMessage.setText(TextUtils.isEmpty(message) ? "" : message);
        } else if (friendModel instanceof UserModel) {
            UserModel user = (UserModel) friendModel;

            DebugLog.logDebugTagged(logTag, "친구 유저 : ," + " name: " + user.getName()
                    + ", phone : " + user.getPhoneNumber() + ", talkid : " + user.getTalkId());

            // talkid 가 없음 => 1. sbox 사용자가 아님, 2. subbot
            // 1:1 채팅 불가하다.

            if (user.getTalkId() == null || user.getTalkId().length() <= 0) {
                // A user without a talk id cannot chat through the messenger. profileUrl is still
                // empty here, so the default image loads and ivProfile is left out of
                // accessibility.
                type = "BK_NO_USER";

                name = user.getName();
                phone = user.getPhoneNumber();
                smsName = name;
                String message = getActivity2().getResources().getString(R.string.profile_contact_text2_friend);
                ivProfileBackground.setBackgroundResource(R.drawable.pattern_blue);
                if (TextUtils.isEmpty(profileUrl)) {
                    ivProfile.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                ImageLoader.loadCircleBitmap(getActivity(), ivProfile, profileUrl, R.drawable.profile_detail);

                btnCall.setVisibility(View.VISIBLE);
                btnConversation.setVisibility(View.VISIBLE);
                btnLiivMoney.setVisibility(View.VISIBLE);
                btnSnsInvite.setVisibility(View.VISIBLE);

                tvMessage.setText(TextUtils.isEmpty(message) ? "" : message);
            } else {
                // A user with a talk id: the heart state is read from favorites by that talk id.
                name = user.getName();

                phone = user.getPhoneNumber();

                userId = user.getTalkId();
                talkId = user.getTalkId();
                smsName = name;
                if (TextUtils.isEmpty(user.getTalkId())) {
                    btnLike.setSelected(false);
                } else {
                    btnLike.setSelected(ChannelDatabase.getInstance().hasFavoriteUsers(getContext(), talkId));
                }

                ivProfileBackground.setBackgroundResource(R.drawable.pattern_blue);
                type = "BK_USER";
                // 내 프로필이라면,
                if (userManager.isMyTalkId(((UserModel) friendModel).getTalkId())) {
                    // The own profile shows edit and own-chat and hides the schedule button. Image
                    // and status come from MessengerPrefs, and putSelfUser is called with them.
                    btnProfileEdit.setVisibility(View.VISIBLE);
                    btnMyChat.setVisibility(View.VISIBLE);
                    btnSchedule.setVisibility(View.GONE);
                    String message = MessengerPrefs.getInstance().getStatusMessage(getContext());
                    profileUrl = MessengerPrefs.getInstance().getProfileImageUrl(getContext());
                    ImageLoader.loadBitmapWithError(getActivity(), profileThumbnail, profileUrl, R.drawable.img_album_noimage);
                    ImageLoader.tryLoadCircleThumbnail(getActivity2(), ivProfile, profileUrl, R.drawable.profile_detail);
                    tvMessage.setText(TextUtils.isEmpty(message) ? "" : message);
                    sendbirdManager.putSelfUser();
                } else { // 친구의 프로필
                    // A friend's image URL is parsed from the stored profile image. An empty
                    // result drops ivProfile from accessibility, and the loaders fall back to
                    // their default drawables.
                    btnLike.setVisibility(View.VISIBLE);
                    btnSecretChat.setVisibility(View.VISIBLE);
                    btnConversation.setVisibility(View.VISIBLE);
                    btnLiivMoney.setVisibility(View.VISIBLE);
                    String message = user.getProfileMessage();
                    profileUrl = UserModel.parseProfileImageFromUserProfileUrl(user.getProfileImage());
                    tvMessage.setText(TextUtils.isEmpty(message) ? "" : message);
                    if (TextUtils.isEmpty(profileUrl)) {
                        ivProfile.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    }
                    ImageLoader.loadBitmapWithError(getActivity(), profileThumbnail, profileUrl, R.drawable.img_album_noimage);
                    ImageLoader.loadCircleThumbnailOrAuth(getActivity2(), ivProfile, profileUrl, R.drawable.profile_detail);
                }
            }
        } else if (friendModel instanceof PlusFriendModel) {
            // Plus friends show only a name and an image; position is still empty here, so the
            // message line is cleared.
            PlusFriendModel plusFriendModel = (PlusFriendModel) friendModel;
            type = "BK_PLUS";
            name = plusFriendModel.getName();
            ivProfileBackground.setBackgroundResource(R.drawable.pattern_green);
            profileUrl = plusFriendModel.getProfileImage();
            ImageLoader.loadCircleBitmap(getActivity(), ivProfile, profileUrl, R.drawable.profile_detail);
            tvMessage.setText(TextUtils.isEmpty(position) ? "" : position);
        } else if (friendModel instanceof ContactModel) {
            // Phone contacts have no account, so the page offers chat by number, money and SMS
            // invite, with a fixed message.
            ContactModel contactModel = (ContactModel) friendModel;
            type = "BK_NO_USER";
            name = contactModel.getName();
            phone = contactModel.getPhoneNumber();
            smsName = name;
            String message = getActivity2().getResources().getString(R.string.profile_contact_text1_friend);
            ivProfileBackground.setBackgroundResource(R.drawable.pattern_blue);
            ImageLoader.loadCircleBitmap(getActivity(), ivProfile, profileUrl, R.drawable.profile_detail);

            btnConversation.setVisibility(View.VISIBLE);
            btnLiivMoney.setVisibility(View.VISIBLE);
            btnSnsInvite.setVisibility(View.VISIBLE);
            tvMessage.setText(TextUtils.isEmpty(message) ? "" : message);
        } else if (friendModel instanceof GroupModel) {
            GroupModel model = (GroupModel) friendModel;
            ChannelModel channelModel = model.toChannelModel();

            String meaning = getActivity2().getResources().getString(R.string.meaning);
            type = "BK_GROUP";
            // Member count plus a resource string, e.g. 5 members gives "5" followed by that text.
            // The shared tail shows it unformatted and removes the tap.
            phone = model.getUserCount() + meaning;
            groupChannelUrl = channelModel.getChannelUrl();
            profileUrl = channelModel.getCoverUrl();
            name = channelModel.getTitle();
            ivProfileBackground.setBackgroundResource(R.drawable.pattern_violet);
            // Cleared first so an image from an earlier render is not left on screen while the
            // cover loads.
            ivProfile.setImageDrawable(null);
            if (TextUtils.isEmpty(profileUrl)) {
                ivProfile.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            ChannelModel.setCovImage(getActivity2(), model.getOrUnBoxingChannel(), ivProfile, channelModel, R.drawable.img_profilebace_group);

            // 그룹 하트 표시
            btnLike.setSelected(ChannelDatabase.getInstance().hasChannel(getContext(), channelModel.getChannelUrl()));
            // The heart state follows whether the channel URL is saved locally.
            btnLike.setVisibility(View.VISIBLE);
            // 그룹 채팅
            btGroup.setVisibility(View.VISIBLE);
            // 그룹 설정
            btnChatSetting.setVisibility(View.VISIBLE);

            tvMessage.setText(TextUtils.isEmpty(position) ? "" : position);
        } else if (friendModel instanceof OrganizationUserModel) {
            DebugLog.logDebugTagged(logTag, "friendModel is OrganizationUserModel");
            OrganizationUserModel orgUserModel = (OrganizationUserModel) friendModel;
            // Kept for the notice-page result, which renders this member when the lookup returns
            // P001 or F001.
            mOrgUser = orgUserModel;
            type = "BK_COMPANY";

            // photoUrl was emptied at the top of this method, so ivProfile is left out of
            // accessibility in this branch.
            if (TextUtils.isEmpty(photoUrl)) {
                ivProfile.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

            // The local row, if any, replaces the passed model. A member found neither locally nor
            // as the own user is rendered only after the notice page returns to restoreState.
            OrganizationUserModel orgUserModelFromDb = ChannelDatabase.getInstance().getOrgUserModel(getActivity2(), orgUserModel.getTalkID());
            if (orgUserModelFromDb != null || (userManager.getMyUser() != null && userManager.isMyTalkId(orgUserModel.getTalkID()))) {
                if (orgUserModelFromDb != null) {
                    orgUserModel = orgUserModelFromDb;
                }
                userId = orgUserModel.getTalkID();
                talkId = orgUserModel.getTalkID();

                String statusMessage = sendbirdManager.getOrgProfileMessage(orgUserModel);
                profileUrl = orgUserModel.getPrfData();

                name = orgUserModel.getName();
                smsName = name;
                phone = orgUserModel.getTelNo();

                if (userManager.getMyUser() != null && userManager.isMyTalkId(orgUserModel.getTalkID())) {
                    // The own profile needs userManager's selected user. If it is missing, the
                    // notice page is opened and the method returns before the shared tail, so
                    // phone, name and photoUrl stay unset until that result arrives.
                    orgUserModel = userManager.getSelectedUser();
                    if (orgUserModel == null) {
                        DebugLog.logDebugTagged(logTag, "내 프로필 조회");
                        // 내 프로필 조회하는 액션을 수행한다.
                        MessengerNavigator.openNoticePage(getActivity2(), mOrgUser.getTalkID());
                        return;
                    }

                    // From now on the selected user is shown, so later renders take this path with
                    // that model.
                    friendModel = orgUserModel;
                    profileUrl = userManager.getMyUser().getProfileImage();
                    btnProfileEdit.setVisibility(View.VISIBLE);
                    ChannelModel.setCovImage(getActivity2(), name, ivProfile, talkId);
                    String userPrfData = SendBird.getCurrentUser().getMetaData("csm"); // 상태 메시지
                    tvMessage.setText(TextUtils.isEmpty(userPrfData) ? "" : userPrfData);
                    sendbirdManager.putSelfOrgUser();
                } else {
                    // 상대방 일땐.
                    if (TextUtils.isEmpty(talkId)) {
                        // Without a talk id only the SMS invite and a fixed status text are
                        // offered. With one, the heart is shown as well.
                        btnSnsInvite.setVisibility(View.VISIBLE);
                        statusMessage = getActivity2().getResources().getString(R.string.profile_contact_text1_company);
                    } else {
                        btnLike.setVisibility(View.VISIBLE);
                        btnConversation.setVisibility(View.VISIBLE);
                    }
                    btnConversation.setVisibility(View.VISIBLE);
                    btnSecretChat.setVisibility(View.VISIBLE);
                    btnLiivMoney.setVisibility(View.VISIBLE);
                    ChannelModel.setCovImage(getActivity2(), name, ivProfile, talkId);

                    // Same status lookup as in restoreState: "csm" metadata when present,
                    // otherwise the org status message.
                    List<String> userIds = new ArrayList<String>();
                    userIds.add(talkId);
                    // 기본 상태메시지 표시용
                    UserListQuery userListQuery = SendBird.createUserListQuery(userIds);
                    if (userListQuery != null && userListQuery.hasNext()) {
                        final String finalStatusMessage = statusMessage;
                        userListQuery.next(new UserListQuery.UserListQueryResultHandler() {
                            @Override
                            public void onResult(List<User> users, SendBirdException e) {
                                if (e != null) {
                                    return;
                                }
                                if (users != null) {
                                    for (User user : users) {

                                        String message = user.getMetaData("csm");
                                        if (message != null) {
                                            tvMessage.setText(TextUtils.isEmpty(message) ? "" : message);
                                        } else {
                                            tvMessage.setText(finalStatusMessage);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                String job1 = "";
                job1 = orgUserModel.getJobclName();
                String job2_1 = "";
                job2_1 = orgUserModel.getJobtlName1();
                String job2_2 = "";
                job2_2 = orgUserModel.getJobtlName2();


                // Same name rule as in restoreState, e.g. "Kim", "A", "B" gives "Kim(A, B)".
                if (!TextUtils.isEmpty(job1)) {
                    name = name + "(" + job1;
                    if (TextUtils.isEmpty(job2_2)) {
                        name = name + ")";
                    }
                }
                if (!TextUtils.isEmpty(job2_2)) {
                    if (!TextUtils.isEmpty(job1)) {
                        name = name + ", ";
                    } else {
                        name = name + "(";
                    }
                    name = name + job2_2 + ")";
                }

                if (TextUtils.isEmpty(companyPosition)) {
                    companyPosition = orgUserModel.getpCnfgName();
                }
                DebugLog.logDebugTagged(logTag, "user.getpCnfgName() : " + orgUserModel.getpCnfgName());

                // Always wrapped in parentheses, e.g. "Team(Lead)" or "Team()".
                position = companyPosition + "(" + job2_1 + ")";

                ivProfileBackground.setBackgroundResource(R.drawable.pattern_violet_2);
                DebugLog.logDebugTagged(logTag, "user data : " + orgUserModel.toJson());
                DebugLog.logDebugTagged(logTag, "talkId : " + talkId + ", name : " + name + ", position : " + position);

                // Favorites for members are checked with isFavorite by talk id; with no talk id
                // the heart is cleared.
                if (TextUtils.isEmpty(talkId)) {
                    btnLike.setSelected(false);
                } else {
                    btnLike.setSelected(ChannelDatabase.getInstance().isFavorite(getContext(), talkId));
                }
                tvPosition.setVisibility(View.VISIBLE);
                type = "BK_COMPANY";
            } else { // sb 에 프로파일이 없는 거래처 임직원
                // The notice page's result drives the render, through the P001/F001 or S001
                // branches of restoreState.
                DebugLog.logDebugTagged(logTag, "talkId : " + mOrgUser.getTalkID());
                dialogController.showProgressBar(false);
                MessengerNavigator.openNoticePage(getActivity2(), mOrgUser.getTalkID());
            }
        }

        // Groups show the count text without a frame and with the tap removed. Everyone else shows
        // a formatted, tappable number, or nothing when phone is empty.
        if (TextUtils.equals(type, "BK_GROUP")) {
            tvPhoneNumber.setOnClickListener(null);
            tvPhoneNumber.setBackground(null);
            if (!TextUtils.isEmpty(phone)) {
                tvPhoneNumber.setText(phone);
            } else {
                tvPhoneNumber.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(phone)) {
                tvPhoneNumber.setBackgroundResource(R.drawable.shape_rect_round_line_ffffff_transparent);
                tvPhoneNumber.setText(PhoneNumberHelper.getInstance().formatCallNumber(phone));
            } else {
                tvPhoneNumber.setBackground(null);
                tvPhoneNumber.setText("");
            }
            // Built from the raw phone value even when it is empty.
            tvPhoneNumber.setContentDescription(phone + " 전화걸기 버튼");
        }
        // photoUrl becomes this render's image so ivProfile taps use it.
        photoUrl = profileUrl;
        tvName.setText(TextUtils.isEmpty(name) ? "" : name);
        tvPosition.setText(TextUtils.isEmpty(position) ? "" : position);
        DebugLog.logDebugTagged(logTag, "type : " + type);
    }

    /**
     * Request bundle holding only the model; companyPosition then stays unset.
     */
    public static Bundle makeRequestData(ItemModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BK_friendModel, model);
        return bundle;
    }

    /**
     * Request bundle that also carries a position label, used in place of the member's pCnfgName.
     */
    public static Bundle makeRequestData(ItemModel model, String companyPosition) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BK_friendModel, model);
        bundle.putString(BK_companyPosition, companyPosition);
        return bundle;
    }

    /**
     * Shows a two-button dialog: cancel only dismisses it, and confirm runs the listener passed by
     * onClick.
     */
    private void phoneAlert(DialogInterface.OnClickListener clickListener) {
        CommonActivity currentActivity = getActivity2();
        String message = currentActivity.getResources().getString(R.string.profile_phone_alert);
        String negativeMsg = currentActivity.getResources().getString(R.string.msg_dialog_cancel);
        String positiveMsg = currentActivity.getResources().getString(R.string.msg_dialog_confirm);
        dialogController.showDialog(message, negativeMsg, positiveMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, clickListener);
    }

    /**
     * Chooses the added or removed toast from the button's new selected state.
     */
    private void likeShowToast(boolean state) {
        String likeOK = getActivity2().getResources().getString(R.string.profile_like_ok);
        String likeCancel = getActivity2().getResources().getString(R.string.profile_like_cancel);
        Toast.makeText(getActivity2(), state ? likeOK : likeCancel, Toast.LENGTH_SHORT).show();
    }

    /**
     * Detaches btnLike's listener before fetching the group's channel. A fetch error returns
     * silently.
     */
    private void createGroupChat() {
        btnLike.setOnClickListener(null);
        sendbirdManager.getChannelAsync(groupChannelUrl, new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                if (e != null) {
                    return;
                }

                createGroupChannel = groupChannel;
                // Same routing as createOneChat: non-private channels enter at once, and private
                // ones request their key first.
                if (!ChannelModel.isPrivacyChannel(groupChannel)) {
                    Bundle requestData2 = ChatUserFragment.makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType(), null);
                    apiController.onBundleEvent("C061997", requestData2);
                    return;
                }
                // 비공개 채팅방이면 대칭키 요청.
                processRequestChannelSymmetricHashData(createGroupChannel);
            }
        });
    }


    /**
     * Pushes the channel to sendbirdManager, copies it into the GroupModel and re-renders;
     * friendModel must be a GroupModel.
     */
    final void setCurrentGroupChannel(GroupChannel groupChannel) {
        sendbirdManager.updateChannel(groupChannel);
        ((GroupModel) friendModel).updateInfo(groupChannel);
        setViewItem();
    }


    /**
     * Sets the received key on createGroupChannel. On success the chat is entered with the flag
     * true, and on error the SendBird error is shown.
     */
    public void updateMessageSymmetricChatRoom(String key) {
        LogHelper.markStart("updateMessageSymmetricChatRoom");
        dialogController.showProgressBar(false);
        sendbirdManager.setSymmetricHash(createGroupChannel, key, new GroupChannel.GroupChannelUpdateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                dialogController.hideProgressBar();
                LogHelper.markEnd("updateMessageSymmetricChatRoom");

                if (e != null) {
                    SendbirdManager.showSendBirdError(attachedContext, e);
                    return;
                }
                // 작업 : 1. symmetric hashing 을 위한 request -> 2. 수신. 3. setting -> 5. enter chat room
                // 대칭키 해싱 끝난 후 관련 작업한다.
                Bundle bundle = ChatUserFragment.makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType(), true);
                apiController.onBundleEvent("C061997", bundle);
            }
        });
    }

    /**
     * Removes the key from createGroupChannel and then requests a new one with the app token and
     * channel URL. The markStart here pairs with the markEnd in restoreState's key branches.
     */
    public void removeMessageSymmetricChatRoom() {
        LogHelper.markStart("removeMessageSymmetricChatRoom");
        dialogController.showProgressBar(false);
        sendbirdManager.removeSymmetricHash(createGroupChannel, new GroupChannel.GroupChannelUpdateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                dialogController.hideProgressBar();
                LogHelper.markEnd("removeMessageSymmetricChatRoom");

                if (e != null) {
                    SendbirdManager.showSendBirdError(attachedContext, e);
                    return;
                }
                // 대칭키 제거 후 대칭키를 다시 요청한다.
                LogHelper.markStart("requestSysmmetricHashData");
                MessengerNavigator.openChatRoom(getActivity2(), AppPaths.getToken(attachedContext), groupChannel.getUrl());
            }
        });
    }

    /**
     * Callbacks from realNameCheckManager; only results marked as coming from the user start a
     * transfer.
     */
    @Override
    public void onJsonResult(boolean fromUser, JSONObject v) {
        if (fromUser) {
            sendLiivMoney(v);
        }
    }

    @Override
    public void onStringResult(boolean fromUser, String v) {
        if (fromUser) {
            sendLiivMoney(v);
        }
    }

    /**
     * A finished verification opens popup page C049430 through the same path as the transfer.
     */
    @Override
    public void onComplete(boolean finished) {
        if (finished) {
            startPopupAction("/mquics?page=C049430");
        }
    }

    /**
     * A name-only recipient is sent with recvUserType "3". A JSONException while building the
     * object is ignored, leaving any missing field empty.
     */
    private void sendLiivMoney(String userName) {
        JSONObject inputData = new JSONObject();
        try {
            inputData.put("recvUserType", "3");
            inputData.put("recvUserNm", userName);
        } catch (JSONException e) {

        }
        sendLiivMoney(inputData);
    }


    /**
     * Builds the transfer query for page C065527 and opens it as a popup. Names are URL-encoded,
     * while ids and numbers are inserted as they are.
     */
    private void sendLiivMoney(JSONObject serviceData) {

        String recvName = serviceData.optString("recvUserNm");

        String profileImg = "";
        String orgChartEnterYn = "0"; //임직원 여부 true, false
        String talkId = serviceData.optString("talkId");
        // In company mode with a talk id, the member flag becomes "1" and a slash is appended,
        // e.g. "abc" becomes "abc/".
        if (isCompany && !TextUtils.isEmpty(talkId)) {
            orgChartEnterYn  = "1";
            talkId = talkId + "/";
        }
        ItemModel itemModel = null;


        try {
            // Only a UserModel supplies a profile image and the extended fields; every other model
            // uses the short query.
            if (friendModel instanceof UserModel) {

                itemModel = friendModel;
                profileImg = URLEncoder.encode(((UserModel) friendModel).getProfileImage(), "utf-8");
            }
            recvName = URLEncoder.encode(recvName, "utf-8");

        } catch (UnsupportedEncodingException e) {
        }
        String inputData = "";
        // Short form with ten parameters; chUrl and recvSendAmt are always empty.
        if (itemModel == null) {
            inputData = String.format("page=%s&recvLiivID=%s&talkId=%s&recvSendAmt=%s"
                            + "&recvUserType=%s&recvUserNm=%s&chUrl=%s&imgUrl=%s"
                            + "&recvName=%s&orgChartEnterYn=%s",
                    "C065527", serviceData.optString("recvLiivID"), talkId, "",
                    serviceData.optString("recvUserType"), recvName, "", profileImg,
                    encodeParam(serviceData.optString("recvName")), orgChartEnterYn);
        } else {
            String orgProfImage = "";
            String orgProfImage1 = "";
            try {
                orgProfImage = URLEncoder.encode(((UserModel) itemModel).getProfileImage(), "utf-8");
                orgProfImage1 = URLEncoder.encode(((UserModel) itemModel).getProfileOriginImage(), "utf-8");

            } catch (UnsupportedEncodingException e) {
            }
            // Long form: the same ten parameters followed by the recipient's account, profile and
            // identity fields from the UserModel. talkId appears twice, once as the possibly
            // slash-suffixed value and once as the model's own.
            inputData = String.format("page=%s&recvLiivID=%s&talkId=%s&recvSendAmt=%s"
                            + "&recvUserType=%s&recvUserNm=%s&chUrl=%s&imgUrl=%s"
                            + "&recvName=%s&orgChartEnterYn=%s&수취인명=%s&수취인휴대폰번호=%s&은행명=%s&은행코드=%s"
                            + "&수취인계좌번호=%s&수취인계좌번호_마스킹=%s&수취인톡ID=%s&송금상세구분=%s&profileImage=%s"
                            + "&profileOriginImage=%s&profileMessage=%s&companyGb=%s&name=%s&phoneNumber=%s"
                            + "&nickName=%s&mberID=%s&talkId=%s",
                    "C065527", serviceData.optString("recvLiivID"), talkId, "",
                    serviceData.optString("recvUserType"), recvName, "", profileImg,
                    encodeParam(serviceData.optString("recvName")), orgChartEnterYn, encodeParam(((UserModel) itemModel).getName()), ((UserModel) itemModel).getPhoneNumber(), ((UserModel) itemModel).getAccountName(), ((UserModel) itemModel).getBankCode(),
                    ((UserModel) itemModel).getAccountNumber(), ((UserModel) itemModel).getAccountNumberMasking(), ((UserModel) itemModel).getTalkId(), ((UserModel) itemModel).getRemittanceType(), orgProfImage,
                    orgProfImage1, encodeParam(((UserModel) itemModel).getProfileMessage()), ((UserModel) itemModel).getCompanyGb(), encodeParam(((UserModel) itemModel).getName()), ((UserModel) itemModel).getPhoneNumber(),
                    encodeParam(((UserModel) itemModel).getNickName()), ((UserModel) itemModel).getMberID(), ((UserModel) itemModel).getTalkId());
        }
        DebugLog.logDebug("___ ProfileFragment.sendLiivMoney() " + inputData);
        // The "/mquics?" prefix is what openWebViewWithClose strips again to get the parameters.
        startPopupAction("/mquics?" + inputData);
    }

    /**
     * Extracts the query with Uri, marks a popup as open on the application, and opens the page.
     * Any exception is printed and nothing opens.
     */
    public void startPopupAction(String urlStr) {
        DebugLog.logDebug("startPopupAction: " + urlStr);
        try {
            String query = Uri.parse(urlStr).getQuery();
            Bundle b = new Bundle();
            b.putString("url", urlStr);
            b.putString("params", query);
            CommonActivity currentActivity = getActivity2();
            currentActivity.getCommonApplication().setPopupOpened(true);
            openWebViewWithClose(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "/mquics?page=C049430" gives queryStr "page=C049430", page "C049430" and empty
     * queries. The page value is removed from queries so it is not sent twice.
     */
    private void openWebViewWithClose(Bundle data, String defaultPage) throws Exception {
        String queryStr = data.getString("url").replace("/mquics?", "");
        Bundle queries = CachingUtil.getQueryValue(queryStr);
        data.remove("url");
        String page = queries.getString("page");
        queries.remove("page");

        String params = data.getString("params");
        // The raw query is URL-decoded once and passed next to the parsed Bundle.
        String decodedParams = URLDecoder.decode(params, "utf-8");

        CommonActivity currentActivity = getActivity2();
        // The skip-auth flag and the last page id are set before the page starts, and
        // startPageWithAuthCheck runs with them in place.
        currentActivity.setSkipAuthFlag(true);
        currentActivity.setLastPageId(params);
        currentActivity.startPageWithAuthCheck(page, queries, decodedParams, null);
    }


}
