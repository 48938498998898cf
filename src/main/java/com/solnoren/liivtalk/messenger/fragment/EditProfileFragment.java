/*
 * Lets the signed-in user edit their profile message and photo on a personal tab and, when
 * mIsCompanyUser holds, on a company tab whose message is stored separately. The field type
 * selects the mode, and setViewItem redraws the whole page from type, friendModel and the stored
 * preferences. A message save writes SendBird user metadata under "sm" (personal) or "csm"
 * (company) and mirrors the value read back into MessengerPrefs. A photo comes from the camera
 * result (onActivityResult), the album picker result (onServerResponse, Local8002) or an empty
 * path; it then runs setProfileImage, imageSend and setProfileInfo, which re-saves the current
 * message and redraws. The strings in editTypetitle and editTypeContent are prepared before a save
 * and used once by profilePhotoPopup.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPaths;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.ImageFileHelper;
import unnamed.ImageUtils;
import unnamed.IntentUtils;
import unnamed.ItemCallback;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.PasswordInputListener;
import unnamed.PreferenceStore;
import unnamed.SelectionListener;
import unnamed.SimpleTextWatcher;

/**
 * Fields such as dialogController, apiController, userManager, sendbirdManager and logTag are not
 * declared here, so they are inherited from the base page. Every view wired with
 * setOnClickListener(this) is handled in onClick by view id.
 */
public class EditProfileFragment extends MsgNativePageFragmentBase {
    public static final String BK_NO_USER = "BK_NO_USER";
    public static final String BK_USER = "BK_USER";
    public static final String BK_BOT = "BK_BOT";
    public static final String BK_PLUS = "BK_PLUS";
    public static final String BK_COMPANY = "BK_COMPANY";
    public static final String BK_GROUP = "BK_GROUP";


    /**
     * Key under which makeRequestData stores the model and initProcess reads it back, so both
     * sides must use this same key.
     */
    private static final String BK_friendModel = "BK_friendModel";
    private static final String BK_TYPE = "BK_type";
    private static final String BK_pageId = "BK_pageId";

    private LinearLayout layoutFriendTab;
    private LinearLayout layoutCompanyTab;
    private View viewFriendTab;
    private View viewCompanyTab;
    private TextView tvTitleFriend;
    private TextView tvTitleCompany;
    private ImageView ivProfile;
    private EditText tvProfileMessage;
    private TextView tvCount;
    private TextView tvName;
    private TextView tvPhoneNumber;
    private LinearLayout wrapperProfileMessage;
    private View wrapperProfile;
    private LinearLayout editLayout;
    private LinearLayout editCompanyLayout;
    private ImageView ivProfileBackground;
    private ImageView ivProfileCamera;
    private TextView tvCompanyName;
    private TextView tvPosition;
    private TextView tvTeamNumber;
    private LinearLayout wrapperProfileMessageCompany;
    private EditText tvTaskMessage;
    private TextView tvTeam;

    /**
     * Holds either an OrganizationUserModel or a FriendModel. setViewItem casts it according to
     * type, so "C049549" needs an OrganizationUserModel and "C049617" needs a FriendModel, or the
     * cast fails.
     */
    private ItemModel friendModel;

    /**
     * Mode code: "C049548" is the personal tab, "C049549" the company tab and "C049617" a separate
     * fixed-image branch. Any other value is drawn as personal. It is set first from getPageId,
     * then by tab clicks and by restoreState.
     */
    private String type;
    /**
     * Message being saved. setViewItem shows it in place of the stored preference when it is
     * passed in.
     */
    private String tempMessage;
    /**
     * Image URL from the last setProfileInfo. When it is non-empty, the personal view shows it
     * instead of stored preference M.
     */
    private String tempImagePath;

    private MessengerPrefs preferenceManager;

    /**
     * Target path for a camera shot. It is reset each time the chooser opens, replaced by the
     * created file's path for the camera choice, and passed to handleImageIntent.
     */
    String imagePath;
    Context mContext;

    /**
     * Camera result kept until SendBird is connected, so onSendBirdConnected can still process it.
     */
    private Intent mIntent;

    /**
     * True while a camera result waits for a SendBird connection; setProfileImage clears it.
     */
    private boolean mIsFromProfileImage;
    /**
     * True only when the notification policy flag and the company-user check both hold. setTabView
     * uses it to show or hide the company tab.
     */
    private boolean mIsCompanyUser;

    /**
     * Title and body for the next profilePhotoPopup. They are set just before a save and emptied
     * as soon as the popup reads them.
     */
    private String editTypetitle;
    private String editTypeContent;

    /**
     * Arguments bundle for opening this page. The model goes in as Serializable, and initProcess
     * casts it back to ItemModel.
     */
    public static Bundle makeRequestData(ItemModel friendModel) {
        Bundle contentData = new Bundle();
        contentData.putSerializable(BK_friendModel, friendModel);
        return contentData;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewgroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_edit_profile, viewgroup, false);

        layoutFriendTab = view.findViewById(R.id.layoutFriendTab);
        layoutCompanyTab = view.findViewById(R.id.layoutCompanyTab);
        viewFriendTab = view.findViewById(R.id.viewFriendTab);
        viewCompanyTab = view.findViewById(R.id.viewCompanyTab);
        tvTitleFriend = view.findViewById(R.id.tvTitleFriend);
        tvTitleCompany = view.findViewById(R.id.tvTitleCompany);
        ivProfile = view.findViewById(R.id.ivProfile);
        tvProfileMessage = view.findViewById(R.id.tvProfileMessage);
        tvCount = view.findViewById(R.id.tvCount);
        tvName = view.findViewById(R.id.tvName);
        tvPhoneNumber = view.findViewById(R.id.tvPhoneNumber);
        wrapperProfileMessage = view.findViewById(R.id.wrapperProfileMessage);
        wrapperProfile = view.findViewById(R.id.wrapperProfile);
        editLayout = view.findViewById(R.id.editLayout);
        editCompanyLayout = view.findViewById(R.id.editCompanyLayout);
        ivProfileBackground = view.findViewById(R.id.ivProfileBackground);
        ivProfileCamera = view.findViewById(R.id.ivProfileCamera);
        tvCompanyName = view.findViewById(R.id.tvCompanyName);
        tvPosition = view.findViewById(R.id.tvPosition);
        tvTeamNumber = view.findViewById(R.id.tvTeamNumber);
        wrapperProfileMessageCompany = view.findViewById(R.id.wrapperProfileMessageCompany);
        tvTaskMessage = view.findViewById(R.id.tvTaskMessage);
        tvTeam = view.findViewById(R.id.tvTeam);

        // Save and close share the fragment as their listener, and onClick tells them apart by id.
        view.findViewById(R.id.tvSave).setOnClickListener(this);
        view.findViewById(R.id.btnClose).setOnClickListener(this);

        wrapperProfileMessage.setOnClickListener(this);
        wrapperProfileMessageCompany.setOnClickListener(this);
        wrapperProfile.setOnClickListener(this);
        layoutFriendTab.setOnClickListener(this);
        // setTabView later sets this listener again or removes it, depending on mIsCompanyUser.
        layoutCompanyTab.setOnClickListener(this);

        return view;
    }

    @Override
    protected void onSendBirdConnectFailed(@Nullable SendBirdException e) {
        // If SendBird cannot connect, the method hides progress, shows the SendBird error and
        // leaves this page for home.
        dialogController.hideProgressBar();
        SendbirdManager.showSendBirdError(mContext, e);
        getActivity2().navigateToHome();
    }

    @Override
    protected void onSendBirdConnected() {
        DebugLog.logDebugTagged(logTag, "[onSendBirdConnected] ");
        // Only a camera result that onActivityResult deferred is processed here; otherwise
        // connecting has no further effect on this page.
        if (mIsFromProfileImage) {
            // The string that handleImageIntent gives to onPasswordInput is used as the image path
            // for setProfileImage. onPasswordClear only stops the progress bar.
            ImageUtils.handleImageIntent(mContext, mIntent, imagePath, dialogController, new PasswordInputListener() {
                @Override
                public void onPasswordInput(String password, int eventCount, int nextSec) {
                    setProfileImage(password);
                }

                @Override
                public void onPasswordClear() {
                    if (dialogController.isProgressShowing()) {
                        dialogController.hideProgressBar();
                    }
                }
            });
        }
    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        // A null message makes setViewItem read the stored preferences, so the page redraws with
        // saved values.
        hideProgressBar();
        setViewItem(null);
    }

    @Override
    public void onServerResponse(String command, JSONObject msg) {
        // Local8002 is the picker result requested by the album choice in onClick. Any other
        // command goes to the base class.
        if (TextUtils.equals(command, "Local8002")) {
            try {
                // The selected paths are cast from the message without a check. A JSONException,
                // for example from a missing key, is only logged.
                List<String> imageList = (List<String>) msg.get("image_selected_list");
                DebugLog.logDebugTagged(logTag, "[onFrgmentResult] getMyInfo : " + SendbirdManager.getInstance().getMyUser2());
                // Only the first selected path is used. It is resized and then uploaded through
                // setProfileImage. A null or empty list changes nothing and shows no progress.
                if (imageList != null && imageList.size() > 0) {
                    dialogController.showProgressBar(false);
                    ImageUtils.resizeImage(imageList.get(0), new PasswordInputListener() {
                        @Override
                        public void onPasswordInput(String password, int eventCount, int nextSec) {
                            setProfileImage(password);
                        }

                        @Override
                        public void onPasswordClear() {
                            if (dialogController.isProgressShowing()) {
                                dialogController.hideProgressBar();
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
        } else {
            super.onServerResponse(command, msg);
        }
    }

    @Override
    public void restoreState(Bundle data) {
        // When showErrorDialog returns false, the method stops here. Its listener only hides the
        // progress bar once the dialog is clicked.
        if (!MessengerNavigator.showErrorDialog((CommonActivity) mContext, data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogController.isProgressShowing()) {
                    dialogController.hideProgressBar();
                }
            }
        })) {
            return;
        }
        if (dialogController.isProgressShowing()) {
            dialogController.hideProgressBar();
        }

        // For a search-history result, the company profile is parsed from the application's
        // response data at msg.servicedata and cached as the organization user, and the page
        // switches to the company tab. A parse error is only logged and leaves type as it was.
        if (MessengerNavigator.isSearchHistoryResult(data) && MessengerNavigator.isSearchHistoryResult(data) && MessengerNavigator.showErrorDialog((CommonActivity) mContext, data, null)) {
            JSONObject jsonObject = ((CommonActivity) mContext).getCommonApplication().getResponseData();
            try {
                JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(jsonObject, "msg.servicedata");
                userManager.setOrganizationUser(new OrganizationUserModel(servicedata));
                friendModel = userManager.getMyOrganizationUser();
                type = "C049549";
                setViewItem(null);
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
        }
    }

    @Override
    public boolean canPop(FragmentManager fm) {
        // Calls onReset, the same call the close button makes, and then always allows the pop.
        apiController.onReset();
        return true;
    }

    @Override
    protected void initProcess(Bundle b) {
        DebugLog.logDebugTagged(logTag, "[initProcess] ");
        // mContext is assigned only here, and every later handler uses it for resources, dialogs
        // and preferences.
        mContext = getActivity2();
        preferenceManager = MessengerPrefs.getInstance();

        mIsCompanyUser = preferenceManager.isNotiPolicyB(attachedContext) && userManager.isCompanyUser();

        if (b != null) {
            try {
                // A wrong type in the bundle is caught and logged. friendModel then stays null, as
                // it also does when the bundle is null.
                friendModel = (ItemModel) b.getSerializable(BK_friendModel);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }
        // The opening tab follows the page id this fragment was started with.
        type = getPageId();
        setViewItem(null);
    }

    /**
     * 프로필 메시지 글자 수(최대 50자) 표시
     */
    private void messageLengthCheck(int length) {
        // Lengths above 50 return early and leave the counter as it was. Example: length 12 shows
        // "12/50" with 12 in the accent colour and sets a matching accessibility description.
        if (length > 50) {
            return;
        }
        tvCount.setText("");
        tvCount.append(CommonUtil.colorText(length + "", getActivity2().getResources().getColor(R.color.color_00a2b0)));
        tvCount.append("/50");

        tvCount.setContentDescription("50글자 중 " + length + "글자가 입력됨");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 카메라 촬영 결과
        if (requestCode == 4660) {
            // Code 4660 is the one requestPermissionThenPick receives for the camera choice. Any
            // result other than RESULT_OK is ignored.
            if (resultCode == Activity.RESULT_OK) {
                LogHelper.logDebugWithTag(logTag, "[onActivityResult] getMyInfo : " + SendbirdManager.getInstance().getMyUser2());
                dialogController.showProgressBar(false);
                mIntent = data;
                // SendBird 사용자 정보가 없으면 연결 후 onSendBirdConnected 에서 이미지를 처리한다.
                if (SendbirdManager.getInstance().getMyUser2() == null) {
                    checkSendBirdConnection();
                    mIsFromProfileImage = true;
                } else {
                    ImageUtils.handleImageIntent(mContext, mIntent, imagePath, dialogController, new PasswordInputListener() {
                        @Override
                        public void onPasswordInput(String password, int eventCount, int nextSec) {
                            setProfileImage(password);
                        }

                        @Override
                        public void onPasswordClear() {
                            if (dialogController.isProgressShowing()) {
                                dialogController.hideProgressBar();
                            }
                        }
                    });
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        ItemModel myModel = null;
        switch (v.getId()) {
            case R.id.tvSave: /***************************************************************************************저장***************************************************************************************/
                EditText ev;
                // The company tab saves the task message and the other modes save the profile
                // message. The strings set here are shown later by profilePhotoPopup.
                if (TextUtils.equals(type, "C049549")) {
                    editTypetitle = mContext.getResources().getString(R.string.profile_edit_company_mag_save);
                    editTypeContent = mContext.getResources().getString(R.string.profile_edit_company_mag_title_save);
                    ev = tvTaskMessage;
                } else {
                    editTypetitle = mContext.getResources().getString(R.string.profile_edit_save);
                    editTypeContent = mContext.getResources().getString(R.string.profile_edit_mag_title_save);
                    ev = tvProfileMessage;
                }

                setProfilMessage(ev.getText().toString());

                break;

            case R.id.btnClose: /***************************************************************************************종료***************************************************************************************/
                // Close only calls onReset, the same call canPop makes.
                apiController.onReset();
                break;

            case R.id.wrapperProfile: /***************************************************************************************프로필사진 변경***************************************************************************************/
                // On the company tab the photo cannot be changed; the image there comes from the
                // company name in setViewItem.
                if ("C049549".equals(type)) {
                    return;
                }

                // A new temporary path is taken for each opening of the chooser; the camera choice
                // replaces it below.
                imagePath = ImageUtils.getTempImagePath();
                ItemListDialogBuilder builder = new ItemListDialogBuilder(this, R.array.msg_array_image_choose, new ItemCallback() {
                    @Override
                    public void onItemSelected(int pos, ItemModel item) {
                        // The album choice asks for storage write permission before it opens the
                        // picker.
                        final String[] permissionArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        switch (pos) {
                            // Camera choice: create the target file, then ask for permission and
                            // start the capture, whose result returns to onActivityResult with
                            // 4660. If the file cannot be created, a toast shows the error text
                            // with the current path.
                            case 0:
                                try {
                                    File file = ImageFileHelper.createImageFile(mContext);
                                    imagePath = file.getAbsolutePath();
                                    IntentUtils.requestPermissionThenPick((CommonActivity) mContext, apiController, dialogController, imagePath, 4660);
                                } catch (IOException e) {
                                    DebugLog.logException(e);
                                    Toast.makeText(mContext, mContext.getString(R.string.msg_error_file_access) + imagePath, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1:
                                LogHelper.logDebugWithTag(logTag, "[list2] getMyInfo : " + SendbirdManager.getInstance().getMyUser2());
                                // onCancel opens the image picker, whose result returns as
                                // Local8002 in onServerResponse. onSelected shows the
                                // permission-denied message.
                                SelectionListener listener = new SelectionListener() { // 리스너 초기화
                                    @Override
                                    public void onCancel() {
                                        apiController.onBundleUpdate("Local8002", ImagePickerFragment.makeRequestData(false, 1, 3, "등록"));

                                    }

                                    @Override
                                    public void onSelected(String value) { // 권한미동의 콜백처리
                                        dialogController.showConfirmMessage(mContext.getString(R.string.permission_request_denied));
                                    }
                                };

                                // The outcome of the permission request comes back through the
                                // listener above.
                                apiController.onBatchEvent(259, listener, permissionArr);

                                break;
                            case 2:
                                // Third choice: an empty path makes setProfileImage send a null
                                // file, and imageSend then sends an empty image URL.
                                setProfileImage("");
                                break;
                            default:
                                break;
                        }

                        // Closes the chooser dialog after any choice, including an unknown
                        // position.
                        if (dialogController.isVisible2()) {
                            dialogController.reset();
                        }
                    }
                }, getString(R.string.picker_image_select_title));

                dialogController.applyBuilder(builder);

                break;

            // type is switched only once the organization user exists. With no cached organization
            // user, only a company user triggers a request, and its result reaches restoreState,
            // which switches type. A cached user is shown at once.
            case R.id.layoutCompanyTab:
                if (userManager.getMyOrganizationUser() == null) {
                    if (mIsCompanyUser) {
                        requestCompanyProfile();
                    }
                } else {
                    type = "C049549";
                    myModel = userManager.getMyOrganizationUser();
                    friendModel = myModel;
                    setViewItem(null);
                }
                break;

            case R.id.layoutFriendTab:
                // The personal tab always switches at once, using the cached personal user as the
                // model.
                type = "C049548";
                myModel = userManager.getMyUser();
                friendModel = myModel;
                setViewItem(null);
                break;

            default:
                break;
        }
    }

    /****** 내정보 조회 ******/
    private void requestCompanyProfile() {
        DebugLog.logDebugTagged(logTag, "[setCompanyRequest] requestMyCompanyProfile");
        // Asks for the organization profile by the stored USER_ID. restoreState receives the
        // answer and switches to the company tab.
        MessengerNavigator.openSearchHistory((CommonActivity) mContext, PreferenceStore.getInstance(mContext).getString("USER_ID"));
    }

    /*****프로필 메시지 등록 ******/
    private void setProfilMessage(String message) {
        DebugLog.logDebugTagged(logTag, "[setProfileInfo] message : " + message + ", imagePath : " + imagePath);
        // tempMessage is normalised to "", but the unnormalised message goes into the metadata.
        tempMessage = TextUtils.isEmpty(message) ? "" : message;
        if (!dialogController.isProgressShowing()) {
            dialogController.showProgressBar(false);
        }
        // Works on SendBird's current user directly. The map taken from it gets the new message
        // under "csm" for company or "sm" for personal.
        final User user = SendBird.getCurrentUser();
        Map<String, String> metaData = user.getMetaData();
        if (metaData == null) {
            metaData = new HashMap<String, String>();
        }
        if (TextUtils.equals(type, "C049549")) {
            metaData.put("csm", message);
            // The cached organization user takes the new content at once, before the server has
            // answered.
            userManager.getMyOrganizationUser().setContent(tempMessage);
        } else {
            metaData.put("sm", message);
            // Only the personal save calls AppPaths.updateSessionTimestamp.
            AppPaths.updateSessionTimestamp();
        }

        // An existing but empty metadata map leads to create; a non-empty map, or null, leads to
        // update.
        if (user.getMetaData() != null && user.getMetaData().size() == 0) {
            user.createMetaData(metaData, new User.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> map, SendBirdException e) {
                    if (e != null) {
                        if (dialogController.isProgressShowing()) {
                            dialogController.hideProgressBar();
                        }
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }
                    // On success the value read back from the user is copied into preference P
                    // (company) or O (personal), or "" when it is absent. setViewItem and
                    // imageSend read these values. On error, progress is hidden and the error
                    // shown.
                    if (TextUtils.equals(type, "C049549")) {
                        if (user.getMetaData("csm") == null) {
                            preferenceManager.setStringP(mContext, "");
                        } else {
                            preferenceManager.setStringP(mContext, user.getMetaData("csm"));
                        }

                    } else {
                        if (user.getMetaData("sm") == null) {
                            preferenceManager.setStringO(mContext, "");
                        } else {
                            preferenceManager.setStringO(mContext, user.getMetaData("sm"));
                        }

                    }


                }
            });
        } else {
            user.updateMetaData(metaData, new User.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> map, SendBirdException e) {
                    if (e != null) {
                        if (dialogController.isProgressShowing()) {
                            dialogController.hideProgressBar();
                        }
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }
                    if (TextUtils.equals(type, "C049549")) {
                        if (user.getMetaData() != null && user.getMetaData("csm") != null) {
                            preferenceManager.setStringP(mContext, user.getMetaData("csm"));
                        } else {
                            preferenceManager.setStringP(mContext, "");
                        }

                    } else {
                        if (user.getMetaData() != null && user.getMetaData("sm") != null) {
                            preferenceManager.setStringO(mContext, user.getMetaData("sm"));
                        } else {
                            preferenceManager.setStringO(mContext, "");
                        }
                    }
                }
            });
        }
        // These steps run as soon as the request is sent, not from the handler. The popup and
        // redraw therefore show tempMessage whatever the server later answers.
        if (isProgressShowing()) {
            dialogController.hideProgressBar();
        }
        profilePhotoPopup();
        setViewItem(tempMessage);
    }

    /**
     * 앨범에서 사진을 가져오는 작업과 카메라를 직접 찍는 작업을 종합적으로 처리한다.
     */
    final void setProfileImage(final String imagePath) {
        // All three photo choices end here. An empty path means no image file.
        if (!isProgressShowing()) {
            dialogController.showProgressBar(false);
        }
        // Prepares the photo-save popup strings. They replace any set by a save click, and the
        // profilePhotoPopup reached through setProfileInfo uses them.
        editTypetitle = mContext.getResources().getString(R.string.profile_edit_save);
        editTypeContent = mContext.getResources().getString(R.string.profile_edit_save_text);
        // Clears the deferred-camera flag, so a later SendBird connection does not process the
        // same intent again.
        mIsFromProfileImage = false;

        File file = null;
        if (!TextUtils.isEmpty(imagePath)) {
            file = new File(imagePath);
        }
        sendbirdManager.updateMyProfileImage(file, new SendBird.UserInfoUpdateHandler() {
            @Override
            public void onUpdated(SendBirdException e) {
                if (e != null) {
                    SendbirdManager.showSendBirdError(mContext, e);
                    if (isProgressShowing()) {
                        dialogController.hideProgressBar();
                    }
                } else {
                    // With an empty path both URLs stay "", so preferences M and N are overwritten
                    // with empty strings.
                    String profileUrl = "";
                    String originalProfileUrl = "";
                    if (!TextUtils.isEmpty(imagePath)) {
                        User user = SendbirdManager.getInstance().getMyUser2();
                        profileUrl = user.getProfileUrl();
                        originalProfileUrl = user.getOriginalProfileUrl();
                        DebugLog.logDebugTagged(logTag, "[setProfileImage] onUpdated profileUrl : " + profileUrl + ", originalProfileUrl : " + originalProfileUrl);
                    }

                    // Preference M holds the profile URL and N the original URL. imageSend and
                    // setViewItem read M.
                    preferenceManager.setStringM(mContext, profileUrl);
                    preferenceManager.setStringN(mContext, originalProfileUrl);

                    if (isProgressShowing()) {
                        dialogController.hideProgressBar();
                    }
                    // Progress is hidden before imageSend, and setProfileInfo shows it again.
                    imageSend(imagePath);
                }
            }
        });
    }


    private void imageSend(String imagePath) {
        // Reads back the URL that setProfileImage has just stored in preference M.
        String imageUrl = preferenceManager.getStringM(mContext);
        String imageUrlHead = "";
        String message;

        // Without "///", imageUrlHead stays "" and the full stored URL is used.
        if (imageUrl.contains("///")) {
            // Keeps only the part before the first "///"; for example, "abc///def" gives the head
            // "abc".
            imageUrlHead = imageUrl.substring(0, imageUrl.indexOf("///"));
        }

        // Both branches pick the URL the same way: empty when imagePath is empty, otherwise the
        // head if there is one, else the full URL. They differ only in whether the message comes
        // from preference P (company) or O (personal).
        if (TextUtils.equals(type, "C049549")) {
            if (TextUtils.isEmpty(imagePath)) {
                imageUrl = "";
            } else if (!TextUtils.isEmpty(imageUrlHead)) {
                imageUrl = imageUrlHead;
            }
            message = preferenceManager.getStringP(mContext);
        } else {
            if (TextUtils.isEmpty(imagePath)) {
                imageUrl = "";
            } else if (!TextUtils.isEmpty(imageUrlHead)) {
                imageUrl = imageUrlHead;
            }
            message = preferenceManager.getStringO(mContext);
        }

        // The stored message is sent again, so a photo save also re-saves the current profile or
        // company message.
        setProfileInfo(imageUrl, message);
    }

    /*****프로필 정보 등록 ******/
    private void setProfileInfo(String imagePath, String message) {
        // Receives an image URL, not a file path. It becomes tempImagePath for the next redraw but
        // is never written to metadata.
        DebugLog.logDebugTagged(logTag, "[setProfileInfo] message : " + message + ", imagePath : " + imagePath);
        tempImagePath = TextUtils.isEmpty(imagePath) ? "" : imagePath;
        tempMessage = TextUtils.isEmpty(message) ? "" : message;

        if (!dialogController.isProgressShowing()) {
            dialogController.showProgressBar(false);
        }
        // Same metadata write as setProfilMessage: only the message is written, under "csm" or
        // "sm".
        final User user = SendBird.getCurrentUser();
        Map<String, String> metaData = user.getMetaData();

        if (metaData == null) {
            metaData = new HashMap<String, String>();
        }

        if (TextUtils.equals(type, "C049549")) {
            metaData.put("csm", message);
            userManager.getMyOrganizationUser().setContent(tempMessage);
        } else {
            metaData.put("sm", message);
            AppPaths.updateSessionTimestamp();
        }

        // Create or update follows the same empty-map rule as in setProfilMessage.
        if (user.getMetaData() != null && user.getMetaData().size() == 0) {
            user.createMetaData(metaData, new User.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> map, SendBirdException e) {
                    if (e != null) {
                        if (dialogController.isProgressShowing()) {
                            dialogController.hideProgressBar();
                        }
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }

                    // Mirrors the confirmed value into preference P or O, or "" when it is
                    // missing.
                    if (TextUtils.equals(type, "C049549")) {
                        if (user.getMetaData("csm") == null) {
                            preferenceManager.setStringP(mContext, "");
                        } else {
                            preferenceManager.setStringP(mContext, user.getMetaData("csm"));
                        }

                    } else {
                        if (user.getMetaData("sm") == null) {
                            preferenceManager.setStringO(mContext, "");
                        } else {
                            preferenceManager.setStringO(mContext, user.getMetaData("sm"));
                        }

                    }


                }
            });
        } else {
            user.updateMetaData(metaData, new User.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> map, SendBirdException e) {
                    if (e != null) {
                        if (dialogController.isProgressShowing()) {
                            dialogController.hideProgressBar();
                        }
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }
                    if (TextUtils.equals(type, "C049549")) {
                        if (user.getMetaData() != null && user.getMetaData("csm") != null) {
                            preferenceManager.setStringP(mContext, user.getMetaData("csm"));
                        } else {
                            preferenceManager.setStringP(mContext, "");
                        }

                    } else {
                        if (user.getMetaData() != null && user.getMetaData("sm") != null) {
                            preferenceManager.setStringO(mContext, user.getMetaData("sm"));
                        } else {
                            preferenceManager.setStringO(mContext, "");
                        }
                    }
                }
            });
        }

        // As in setProfilMessage, these steps run before the metadata handler returns.
        if (isProgressShowing()) {
            dialogController.hideProgressBar();
        }

        // Shows the popup prepared in setProfileImage. A message-only save reaches the popup
        // through setProfilMessage instead.
        profilePhotoPopup();
        setViewItem(tempMessage);
    }

    private void profilePhotoPopup() {
        // Both strings are read on every call, though they are only used when a dialog is shown.
        String btnTitle = mContext.getResources().getString(R.string.profile_edit_save);
        String savePhotoText = mContext.getResources().getString(R.string.profile_edit_photo_save);

        String title = "";
        String content = "";


        // Title and body are emptied as they are read, so each prepared save shows at most one
        // dialog. A second call without new strings shows nothing.
        if (!TextUtils.isEmpty(editTypetitle)) {
            title = editTypetitle;
            editTypetitle = "";
        }
        if (!TextUtils.isEmpty(editTypeContent)) {
            // The photo-save text is appended after a space, for example body "Saved." becomes
            // "Saved. " followed by that text.
            content = editTypeContent + " " + savePhotoText;
            editTypeContent = "";
        }
        String confirmText = mContext.getResources().getString(R.string.msg_dialog_confirm);

        // The dialog appears only when both title and body are non-empty.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            dialogController.showConfirmDialog(title, content, confirmText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }
    }

    /*****Tab******/
    private void setTabView() {
        // The selected tab gets black title text and a visible underline view, the other grey text
        // and no underline. Other type values leave the styling untouched.
        if ("C049548".equals(type)) {
            layoutFriendTab.setVisibility(View.VISIBLE);
            layoutCompanyTab.setVisibility(View.VISIBLE);

            tvTitleFriend.setTextColor(getContext().getResources().getColor(R.color.color_000000));
            tvTitleCompany.setTextColor(getContext().getResources().getColor(R.color.color_666666));

            viewFriendTab.setVisibility(View.VISIBLE);
            viewCompanyTab.setVisibility(View.GONE);

            layoutFriendTab.setContentDescription("프로필 편집 친구 탭 이동 버튼 선택됨");
            layoutCompanyTab.setContentDescription("프로필 편집 회사 탭 이동 버튼");

        } else if ("C049549".equals(type)) {
            layoutFriendTab.setVisibility(View.VISIBLE);
            layoutCompanyTab.setVisibility(View.VISIBLE);

            tvTitleFriend.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            tvTitleCompany.setTextColor(getContext().getResources().getColor(R.color.color_000000));

            viewFriendTab.setVisibility(View.GONE);
            viewCompanyTab.setVisibility(View.VISIBLE);

            layoutFriendTab.setContentDescription("프로필 편집 친구 탭 이동 버튼");
            layoutCompanyTab.setContentDescription("프로필 편집 회사 탭 이동 버튼 선택됨");
        }

        // This runs after the styling, so it has the last word on the company tab: hidden and
        // unclickable unless mIsCompanyUser holds.
        if (mIsCompanyUser) {
            layoutCompanyTab.setVisibility(View.VISIBLE);
            layoutCompanyTab.setOnClickListener(this);
        } else {
            layoutCompanyTab.setVisibility(View.GONE);
            layoutCompanyTab.setOnClickListener(null);
        }
    }


    /*****ViewItem Setting******/
    private void setViewItem(String message) {
        // Any progress still showing is closed before the redraw.
        if (isProgressShowing()) {
            dialogController.hideProgressBar();
        }
        // The personal user gives the name and phone for the non-company branches.
        UserModel user = userManager.getMyUser();

        String name = user.getName();
        /*나*/
        tvProfileMessage.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change recomputes the counter. setViewItem adds another watcher on
                // every call.
                int messageLength = s.length();
                messageLengthCheck(messageLength);
            }
        });


        setTabView();

        DebugLog.logDebugTagged(logTag, "setViewItem() - type : " + type);


        // Company branch: friendModel must be an OrganizationUserModel here, as set by the tab
        // click or restoreState.
        if ("C049549".equals(type)) {
            OrganizationUserModel item = (OrganizationUserModel) friendModel;
            /*Organization*/
            OrganizationModel organizationModel = item.getOrganization();
            String companyName = item.getName();
            String position = item.getJobclName();
            String team = item.getJobtlName1();
            String empNo = item.getJobtlName2();
            String memberID = item.getTalkID();

            // Joins position and the second job title with a comma. Example: "Manager" and "1234"
            // give "Manager,1234", and an empty position with "1234" gives "1234".
            if (!TextUtils.isEmpty(empNo)) {
                if (!TextUtils.isEmpty(position)) {
                    position = position + ",";
                }
                position = position + empNo;
            }

            // Switches from the personal edit layout to the company one.
            editLayout.setVisibility(View.GONE);
            editCompanyLayout.setVisibility(View.VISIBLE);

            tvCompanyName.setText(companyName);
            tvPosition.setText(position);
            tvTeamNumber.setText(item.getTelNo());

            // The team comes from the organization's name when there is one, otherwise from the
            // department name.
            if (organizationModel == null) {
                tvTeam.setText(item.getDpmtName()); //dpmtName 팀명
            } else {
                tvTeam.setText(organizationModel.getName());
            }

            // A null message shows the stored company message from preference P; otherwise the
            // message passed in is shown.
            tvTaskMessage.setText(message == null ? preferenceManager.getStringP(mContext) : message);
            messageLengthCheck(tvTaskMessage.length());
            // Hides the camera badge, clears the old image, and passes the company name to
            // ChannelModel.setCovImage to fill the profile image.
            ivProfileBackground.setBackgroundResource(R.drawable.pattern_violet_2);
            ivProfileCamera.setVisibility(View.GONE);
            ivProfile.setImageDrawable(null);
            ChannelModel.setCovImage(mContext, companyName, ivProfile);
        } else if ("C049617".equals(type)) {
            // Here the name comes from the FriendModel but the phone from the personal user. The
            // photo area is made unclickable and a fixed image is loaded.
            editLayout.setVisibility(View.VISIBLE);
            FriendModel detailModel = (FriendModel) friendModel;
            tvName.setText(detailModel.getName());
            tvPhoneNumber.setText(user.getPhoneNumber());
            // The message comes from sendbirdManager.getProfileMessage for the personal user, not
            // from the message argument.
            tvProfileMessage.setText(sendbirdManager.getProfileMessage(user));

            messageLengthCheck(tvProfileMessage.length());
            wrapperProfile.setOnClickListener(null);
            ivProfileBackground.setBackgroundResource(R.drawable.pattern_blue);
            //imageUpdate
            ImageUtils.loadCenterCropImage(mContext, ivProfile, "", R.drawable.img_profiletokttogi);
        } else {
            // Default branch, personal tab included: shows the user's own name, formatted phone
            // number and the camera badge.
            editLayout.setVisibility(View.VISIBLE);
            editCompanyLayout.setVisibility(View.GONE);

            ivProfileCamera.setVisibility(View.VISIBLE);

            String phoneNumber = user.getPhoneNumber();
            tvName.setText(name);
            tvPhoneNumber.setText(CommonUtil.formatPhoneNumber(phoneNumber));
            // The URL from the last setProfileInfo wins over the stored preference M.
            String image = TextUtils.isEmpty(tempImagePath) ? preferenceManager.getStringM(mContext) : tempImagePath;

            // A null message shows the stored personal message from preference O; otherwise the
            // message passed in is shown.
            tvProfileMessage.setText(message == null ? preferenceManager.getStringO(mContext) : message);
            messageLengthCheck(tvProfileMessage.length());
            ivProfileBackground.setBackgroundResource(R.drawable.pattern_blue);
            ImageUtils.tryLoadCircleThumbnail(mContext, ivProfile, image, R.drawable.profile_detail);
        }
    }
}
