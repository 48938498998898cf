/*
 * Edits the current user's own profile in two modes held in type: an employee view (C049548) and a
 * workplace view (C049549), switched by the two tabs. A new photo can come from the camera result
 * in onActivityResult, the picker response in onServerResponse, or the reset option. Each goes
 * into setImageProfile, which uploads it to Sendbird, stores the returned URLs in MessengerPrefs,
 * and then passes through imageSend to setProfileInfo. setProfileInfo writes the status message
 * into the user's Sendbird metadata under a key chosen by type, mirrors it into preferences in the
 * callback, and redraws through setViewItem. Message edits come back as the C049461 response and
 * join the same setProfileInfo step, with a one-time confirmation dialog queued in editTypetitle
 * and editTypeContent.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.SettingOrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.ImageFileHelper;
import unnamed.ImageUtils;
import unnamed.IntentUtils;
import unnamed.ItemCallback;
import unnamed.AppPaths;
import unnamed.CommonUtil;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.PasswordInputListener;
import unnamed.PreferenceStore;
import unnamed.SelectionListener;

/**
 * Extends the messenger page base, which supplies userManager, sendbirdManager, dialogController
 * and apiController used throughout. Nearly every method reads mContext and preferenceManager, so
 * onCreateView and initProcess must have run before any click or callback arrives.
 */
public class ProfileManagementFragment extends MsgNativePageFragmentBase {

    private static final String logTag = "ProfileManagementFragment";

    private RelativeLayout allContentLayout;          // 컨텐츠 정보2
    private LinearLayout contentLayout;          // 컨텐츠 정보
    private LinearLayout editLayout;             // 이름, 번호
    private LinearLayout editCompanyLayout;             // 직장
    private LinearLayout noCompanyLayout;        // 미설정 직장

    private LinearLayout tabLayout;
    private LinearLayout tabFriendLayout;
    private ImageView tabFriendRoundImg;
    private LinearLayout tabCompanyLayout;
    private ImageView tabCompanyRoundImg;
    private ImageView ivProfileBackground;

    private RelativeLayout wrapperProfile;
    private ImageView ivProfile;
    private ImageView ivProfileCamera;
    private ImageView ivProfileCompany;

    private TextView tvName;
    private TextView tvPhoneNumber;
    private TextView tvProfileMessage;
    private LinearLayout wrapperProfileMessage;

    private TextView tvCompanyName;
    private TextView tvPosition;
    private TextView tvTeam;
    private TextView tvTeamNumber;
    private TextView tvTaskMessage;
    private LinearLayout wrapperProfileMessageCompany;

    private TextView btnInstruction;
    private Button btnCompanyConfirm;
    private Button btnCompanyVisible;

    private TextView tabCompanyTx;
    private TextView tabUserTx;
    /**
     * Decides which metadata key, preference slot and layout set every method uses. onCreateView
     * starts it at C049548, and tabSetting(true) resets it to that value.
     */
    private String type;  // C049548 임직원, C049549 직장

    /**
     * Set to the host activity in onCreateView. Several calls cast it to CommonActivity, so the
     * host must be one.
     */
    Context mContext;
    /**
     * Output path handed to the camera request. onActivityResult and onSendBirdConnected pass it
     * to handleImageIntent together with the returned intent.
     */
    String imagePath;
    /**
     * Result intent of request 4660, kept so it can still be processed after a delayed Sendbird
     * connection.
     */
    Intent mIntent;
    /**
     * True while a returned image waits for the connection. onSendBirdConnected checks it and
     * setImageProfile clears it.
     */
    private boolean mIsFromProfileImage;

    /**
     * Last message passed to setProfileInfo, shown at once by setViewItem before the metadata
     * callback stores it in preferences.
     */
    private String tempMessage;
    private String tempImagePath;

    /**
     * Title and body for the confirmation dialog. They are filled just before an edit, by onClick
     * or setImageProfile, and cleared by profilePhotoPopup after one use, so a later redraw shows
     * no dialog.
     */
    private String editTypetitle;
    private String editTypeContent;
    /**
     * Slots M and N hold the Sendbird profile and original profile URLs, O holds the employee
     * message and P the workplace message, as the writes in setImageProfile and setProfileInfo
     * show.
     */
    private MessengerPrefs preferenceManager;

    /**
     * In workplace mode only, reloads Sendbird users for the ids from userManager.getTalkIds(). A
     * failure shows the Sendbird error, and success has no further handling here.
     */
    private void companyOneMsg() {
        if (TextUtils.equals(type, "C049549")) {
            SendbirdManager.getInstance().loadUserList(SendBird.createUserListQuery(userManager.getTalkIds()), new SendbirdManager.ConnectionCallback() {
                @Override
                public void callback(SendBirdException e) {
                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                    }
                }
            });
        }
    }

    /**
     * A true argument resets the screen to employee mode and redraws from stored preferences;
     * false changes nothing.
     */
    private void tabSetting(boolean isFriend) {
        if (isFriend) {
            type = "C049548";
            setViewItem(null);
        }
    }

    /**
     * Wraps the text in a SpannableString with an UnderlineSpan over its whole length, for example
     * 0 to 5 for a five-character string, then sets it on the view.
     */
    private void textBottomLine(String string, TextView textView) {
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }

    /**
     * Entry point for every photo change: an empty path clears the Sendbird profile image, and any
     * other path uploads that file. The dialog title and body are queued first so that
     * profilePhotoPopup shows the save confirmation once imageSend and setProfileInfo have run.
     */
    final void setImageProfile(String filePath) {
        DebugLog.logDebugTagged(logTag, "[setImageProfile]");

        editTypetitle = mContext.getResources().getString(R.string.profile_edit_save);
        editTypeContent = mContext.getResources().getString(R.string.profile_edit_save_text);

        // Clears the pending-image flag so a later onSendBirdConnected does not reprocess the same
        // intent.
        mIsFromProfileImage = false;

        if( !TextUtils.isEmpty( filePath ) )
        {
            File file = new File(filePath);
            // On failure the progress bar is hidden and the chain stops, so preferences keep the
            // old URLs.
            sendbirdManager.updateMyProfileImage(file, new SendBird.UserInfoUpdateHandler() {
                @Override
                public void onUpdated(SendBirdException e) {
                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                        if( isProgressShowing() )
                        {
                            dialogController.hideProgressBar();
                        }

                        return;
                    }

                    String profileImage = "";
                    String originalProfileImage = "";
                    if (!TextUtils.isEmpty(filePath)) {
                        // After a successful upload the current Sendbird user carries the new
                        // thumbnail and original URLs. These go into preference slots M and N for
                        // setViewItem and imageSend to read.
                        User user = SendbirdManager.getInstance().getMyUser2();
                        profileImage = user.getProfileUrl();
                        originalProfileImage = user.getOriginalProfileUrl();
                        DebugLog.logDebugTagged(logTag, "[setImageProfile] onUpdated profileUrl : " + profileImage + ", originalProfileUrl : " + originalProfileImage);
                    }

                    preferenceManager.setStringM(mContext, profileImage);
                    preferenceManager.setStringN(mContext, originalProfileImage);

                    // Continues the chain. imageSend reads slot M as just written, so the
                    // preference writes must come before this call.
                    imageSend(filePath);
                }
            });
        }
        else
        {
            // Passing null clears the image on the server. Both URL slots are then set to empty
            // strings, so setViewItem hands tryLoadCircleThumbnail an empty URL along with
            // profile_detail.
            sendbirdManager.updateMyProfileImage(null, new SendBird.UserInfoUpdateHandler() {
                @Override
                public void onUpdated(SendBirdException e) {
                    if (e != null) {
                        // Error!
                        SendbirdManager.showSendBirdError(mContext, e);
                        if( isProgressShowing() )
                        {
                            dialogController.hideProgressBar();
                        }
                        
                        return;
                    }

                    String profileImage = "";
                    String originalProfileImage = "";

                    // Update the User's profile image success

                    preferenceManager.setStringM(mContext, profileImage);
                    preferenceManager.setStringN(mContext, originalProfileImage);

                    // With an empty filePath, imageSend forwards an empty image path.
                    imageSend(filePath);
                }
            });
        }
    }

    /**
     * Saves the status message in Sendbird user metadata, keyed csm in workplace mode and sm
     * otherwise, then redraws. The metadata call is asynchronous, but the popup and setViewItem
     * run right away with tempMessage. The screen therefore shows the new text before the callback
     * copies the server value into preference slot P or O.
     */
    private void setProfileInfo(String filePath, String message)
    {
        DebugLog.logDebugTagged(logTag, "[setProfileInfo] message : " + message + ", imagePath : " + filePath);

        final User user = SendBird.getCurrentUser();
        // The metadata map is read, the message put into it, and the whole map sent. The check
        // below reads getMetaData again to choose between create and update.
        Map<String, String> data = user.getMetaData();

        // Null or empty inputs become empty strings before being kept in the temp fields.
        String imagePath = TextUtils.isEmpty( filePath ) ? "" : filePath;
        String value = !TextUtils.isEmpty( message ) ? message : "";

        // 전역에 설정
        tempImagePath = imagePath;
        tempMessage = value;
        if( TextUtils.equals( type, "C049549" ) )
        {
            data.put( "csm", message );
        }
        else
        {
            // Only the employee message path refreshes the session timestamp.
            data.put( "sm", message );

            // 사용자의 정보 업데이트 시각을 업데이트 함.
            AppPaths.updateSessionTimestamp();
        }

        // An empty metadata map means none exists yet, so it is created; otherwise the existing
        // entries are updated.
        if(user.getMetaData() != null && user.getMetaData().size() == 0) {
            user.createMetaData(data, new User.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> updatedData, SendBirdException e) {
                    // This create callback hides the progress bar on both success and failure.
                    if( dialogController.isProgressShowing() )
                    {
                        dialogController.hideProgressBar();
                    }

                    DebugLog.logDebugTagged( logTag, "[createMetaData]");

                    if ( e != null )
                    {
                        if( dialogController.isProgressShowing() )
                        {
                            dialogController.hideProgressBar();
                        }

                        // Error.
                        SendbirdManager.showSendBirdError(mContext, e);
                    } else {

                        // On success the value is read back from the user's metadata, with an
                        // absent key stored as an empty string, so the preferences match the
                        // server.
                        if( TextUtils.equals( type, "C049549" ) )
                        {
                            if ( user.getMetaData( "csm" ) == null )
                            {
                                preferenceManager.setStringP(mContext, "");
                            } else {
                                preferenceManager.setStringP(mContext, user.getMetaData( "csm" ));
                            }
                        }
                        else
                        {
                            if ( user.getMetaData( "sm" ) == null )
                            {
                                preferenceManager.setStringO(mContext, "");
                            } else {
                                preferenceManager.setStringO(mContext, user.getMetaData( "sm" ));
                            }
                        }
                    }
                }
            });
        }else{
            // Unlike the create path, success here leaves the progress bar alone. setViewItem
            // below has already hidden it by the time this callback runs.
            user.updateMetaData(data, new User.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> updatedData, SendBirdException e) {
                    DebugLog.logDebugTagged( logTag, "[updateMetaData] ");

                    if ( e != null )
                    {
                        if( dialogController.isProgressShowing() )
                        {
                            dialogController.hideProgressBar();
                        }

                        // Error.
                        SendbirdManager.showSendBirdError(mContext, e);
                    } else {
                        if( TextUtils.equals( type, "C049549" ) )
                        {
                            if ( user.getMetaData() != null && user.getMetaData( "csm" ) != null)
                            {
                                preferenceManager.setStringP(mContext, user.getMetaData( "csm" ));
                            } else {
                                preferenceManager.setStringP(mContext, "");
                            }
                        }
                        else
                        {
                            if ( user.getMetaData() != null && user.getMetaData( "sm" ) != null)
                            {
                                preferenceManager.setStringO(mContext, user.getMetaData( "sm" ));
                            } else {
                                preferenceManager.setStringO(mContext, "");
                            }
                        }

                    }
                }
            });
        }

        // Shows the confirmation only if a title and body were queued, then redraws with the
        // message just saved.
        profilePhotoPopup();

        setViewItem( tempMessage );
    }

    /**
     * Bridges the upload to setProfileInfo. It takes the image path from slot M and the message
     * for the current mode from slot P or O, so the existing message is saved again alongside the
     * new photo.
     */
    private void imageSend(String filePath) {

        String beforeProfileMessage = preferenceManager.getStringM(mContext);
        String beforeMsg = preferenceManager.getStringO(mContext);
        DebugLog.logDebugTagged( logTag, "[imageSend] image : " + beforeProfileMessage + ", message : " + beforeMsg );

        String imagePath = beforeProfileMessage;
        String imagePathMessage = "";
        // When the stored URL contains ///, only the part before it is used: for "a.jpg///b" the
        // index is 5 and the path becomes "a.jpg". Without it the whole value is kept.
        if( beforeProfileMessage.contains( "///" ) )
        {
            int index = beforeProfileMessage.indexOf( "///" );
            imagePathMessage = beforeProfileMessage.substring( 0, index );
        }

        String message = "";
        // Both branches choose the path the same way: an empty filePath means the photo was reset
        // and forwards an empty path. They differ only in which message slot they read.
        if( TextUtils.equals( type, "C049549" ) )
        {
            if( TextUtils.isEmpty( filePath ) )
            {
                imagePath = "";
            }
            else
            {
                if( !TextUtils.isEmpty( imagePathMessage ) )
                {
                    imagePath = imagePathMessage;
                }
            }

            message = preferenceManager.getStringP(mContext);
        }
        else
        {
            if( TextUtils.isEmpty( filePath ) )
            {
                imagePath = "";
            }
            else
            {
                if( !TextUtils.isEmpty( imagePathMessage ) )
                {
                    imagePath = imagePathMessage;
                }
            }

            message = preferenceManager.getStringO(mContext);
        }

        setProfileInfo(imagePath, message);
    }

    /**
     * Builds the dialog from the queued editTypetitle and editTypeContent, appending a space and
     * the photo-save string to the body. It then empties both fields, so each queued message
     * appears at most once.
     */
    private void profilePhotoPopup()
    {
        String mSaveButton = mContext.getResources().getString(R.string.profile_edit_save);
        String mSaveButtonPhoto = mContext.getResources().getString(R.string.profile_edit_photo_save);

        String title = "";
        if(!TextUtils.isEmpty(editTypetitle)){
            title = editTypetitle;
            editTypetitle= "";
        }
        String content = "";
        if(!TextUtils.isEmpty(editTypeContent)){
            content = editTypeContent + " " +mSaveButtonPhoto;
            editTypeContent= "";
        }

        String confirm = mContext.getResources().getString(R.string.msg_dialog_confirm);
        // If either part is empty, as after a redraw with nothing queued, no dialog is shown.
        if( !TextUtils.isEmpty( title ) && !TextUtils.isEmpty( content ) )
        {
            dialogController.showConfirmDialog(title, content, confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Redraws the whole screen for the current type. A null tempText means no fresh edit, so the
     * message comes from preference slot P or O; any non-null value, even an empty one, is shown
     * as given. Any other type value only hides the progress bar.
     */
    private void setViewItem(String tempText)
    {
        DebugLog.logDebugTagged( logTag, "setViewItem" );

        if( isProgressShowing() )
        {
            dialogController.hideProgressBar();
        }

        if("C049549".equals(type)) {
            // 직장
            editLayout.setVisibility(View.GONE);
            tabCompanyRoundImg.setVisibility(View.VISIBLE);
            tabFriendRoundImg.setVisibility(View.GONE);
            allContentLayout.setVisibility(View.GONE);
            ivProfileCamera.setVisibility(View.GONE);
            ivProfileCompany.setVisibility(View.VISIBLE);
            ivProfile.setVisibility(View.GONE);

            tabUserTx.setTextColor(mContext.getResources().getColor(R.color.color_808080));
            tabCompanyTx.setTextColor(mContext.getResources().getColor(R.color.color_00a2b0));
            // Without a workplace, the register prompt is shown instead of the details.
            if (!userManager.isCompanyUser()) {
                // 직장 없는 상태
                allContentLayout.setVisibility(View.GONE);
                editCompanyLayout.setVisibility(View.GONE);
                noCompanyLayout.setVisibility(View.VISIBLE);
            } else {
                allContentLayout.setVisibility(View.VISIBLE);
                editCompanyLayout.setVisibility(View.VISIBLE);
                noCompanyLayout.setVisibility(View.GONE);

                SettingOrganizationUserModel user = FriendListManager.getInstance().getSettingUser();
                // With no cached organization user, the layouts are switched but the text fields
                // keep whatever they held before.
                if(user == null)
                    return;

                String name = user.getName();
                String position1 = user.getPosition1();
                String position2 = user.getPosition2();
                String rankName = user.getRankName();

                // Joins rank and second position: "Manager" and "Lead" give "Manager, Lead", an
                // empty rank gives just "Lead", and an empty position2 leaves the rank alone.
                String position = rankName;
                if (!TextUtils.isEmpty(position2)) {
                    String strStamp = ", ";
                    if (TextUtils.isEmpty(rankName))
                        strStamp = "";
                    position = rankName + strStamp + position2;
                }
                // 이름
                editCompanyLayout.setVisibility(View.VISIBLE);
                tvCompanyName.setText(name);  // 이름
                tvPosition.setText(position);  // 직급
                tvTeamNumber.setText(user.getTelNum());  // 내선번호
                tvTeam.setText(user.getDepartment());     // 소속

                String tempMsg = tempText;
                if (tempText == null)
                    tempMsg = preferenceManager.getStringP(mContext);
                tvTaskMessage.setText(tempMsg);

                sendbirdManager.putSelfOrgUser();
                ivProfileBackground.setBackgroundResource(R.drawable.pattern_violet_2);

                // The workplace avatar is drawn by ChannelModel.setCovImage from the name, since
                // the photo view is hidden in this mode.
                ChannelModel.setCovImage(mContext, name, ivProfileCompany);
            }

        } else if("C049548".equals(type)) {
            // 임직원
            allContentLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            tabFriendRoundImg.setVisibility(View.VISIBLE);
            tabCompanyRoundImg.setVisibility(View.GONE);
            editCompanyLayout.setVisibility(View.GONE);
            noCompanyLayout.setVisibility(View.GONE);
            ivProfileCamera.setVisibility(View.VISIBLE);
            ivProfileCompany.setVisibility(View.GONE);
            ivProfile.setVisibility(View.VISIBLE);

            tabCompanyTx.setTextColor(mContext.getResources().getColor(R.color.color_808080));
            tabUserTx.setTextColor(mContext.getResources().getColor(R.color.color_00a2b0));

            // Employee mode reads the user model from userManager and formats its label through
            // formatPhoneNumber before display.
            UserModel user = userManager.getMyUser();
            String name = user.getName();   // 이름
            String number = user.getLabel();  // 번호
            tvName.setText(name);
            tvPhoneNumber.setText(CommonUtil.formatPhoneNumber(number));
            String tempMsg = tempText;
            if(tempText == null)
                tempMsg = preferenceManager.getStringO(mContext);
            tvProfileMessage.setText(tempMsg);

            sendbirdManager.putSelfUser();
            ivProfileBackground.setBackgroundResource(R.drawable.pattern_blue);

            // The avatar is loaded from the thumbnail URL in slot M, with profile_detail passed
            // alongside.
            ImageUtils.tryLoadCircleThumbnail(mContext, ivProfile, preferenceManager.getStringM(mContext), R.drawable.profile_detail);
        }
    }

    /**
     * Opens the navigator screen with the stored USER_ID preference. restoreState handles a result
     * bundle matching isSearchHistoryResult by replacing the setting user and redrawing.
     */
    private void setCompanyRequest()
    {
        DebugLog.logDebugTagged( logTag, "[setCompanyRequest] requestMyCompanyProfile" );

        MessengerNavigator.openSearchHistory((CommonActivity) mContext, PreferenceStore.getInstance(mContext).getString("USER_ID"));
    }

    /**
     * preferenceManager is first assigned here, so setViewItem must not run before this. When
     * already connected, the employee tab is drawn at once; checkSendBirdConnection runs in either
     * case.
     */
    @Override
    protected void initProcess(Bundle savedInstanceState) {

        // 전역에 설정
        mContext = mContext;
        preferenceManager = MessengerPrefs.getInstance();

        if(SendbirdManager.getInstance().isConnected()){
            tabSetting(true);
        }
        checkSendBirdConnection();
    }

    /**
     * Handles two responses: Local8002 carries the picker's image_selected_list, and C049461
     * carries the edited message. Other events go to the base class.
     */
    @Override
    public void onServerResponse(String bundleEvent, JSONObject responseJson) {
        if( TextUtils.equals( bundleEvent, "Local8002") )
        {
            try {
                List<String> imgList = (List<String>) responseJson.get( "image_selected_list" );

                // Only the first selected image is used, and an empty or missing list does
                // nothing. The progress bar shown here is hidden by setViewItem at the end of the
                // chain, or by onPasswordClear.
                if( imgList != null && imgList.size() > 0 )
                {
                    if( !isProgressShowing() )
                    {
                        dialogController.showProgressBar( false );
                    }

                    ImageUtils.resizeImage( imgList.get( 0 ), new PasswordInputListener() {
                        @Override
                        public void onPasswordInput(String bitmapFile, int startActivity, int flags) {
                            setImageProfile( bitmapFile );
                        }

                        @Override
                        public void onPasswordClear() {
                            if( dialogController.isProgressShowing() )
                            {
                                dialogController.hideProgressBar();
                            }
                        }
                    } );
                }
            }
            catch( JSONException ex ) {
                DebugLog.logException( ex );
            }
        }
        else if( TextUtils.equals( bundleEvent, "C049461" ))
        {
            // The current image URL from slot M is passed, so the photo stays as it is while only
            // the message changes. The dialog text queued in onClick makes the confirmation
            // appear.
            String message = responseJson.optString( EditTextFragment.RES_TEXT );  // 프로필 메세지
            setProfileInfo(preferenceManager.getStringM(mContext), message);
        }
        else super.onServerResponse( bundleEvent, responseJson );
    }

    /**
     * Runs once the connection is up. A returned camera or gallery intent from onActivityResult is
     * processed now; otherwise the screen resets to the employee tab. Because tabSetting(true)
     * sets type to C049548, the workplace profile request below can only fire on the pending-image
     * path.
     */
    @Override
    protected void onSendBirdConnected() {

        if( !dialogController.isProgressShowing() )
        {
            dialogController.showProgressBar( false );
        }

        if (mIsFromProfileImage) {

            DebugLog.logDebugTagged( logTag, "[onSendBirdConnected] callBackFilePath");

            ImageUtils.handleImageIntent(mContext, mIntent, imagePath, dialogController, new PasswordInputListener() {
                @Override
                public void onPasswordInput(String filePath, int startActivity, int flags) {

                    DebugLog.logDebugTagged( logTag, "[onSendBirdConnected] filePath : " + filePath);
                    setImageProfile(filePath);
                }

                @Override
                public void onPasswordClear() {
                    if( dialogController.isProgressShowing() )
                    {
                        dialogController.hideProgressBar();
                    }
                }
            });
        } else {
            tabSetting(true);
        }

        if( TextUtils.equals( type, "C049549" ) && userManager.isCompanyUser() )
        {
            setCompanyRequest();
        }
    }

    /**
     * After hiding progress and showing the error, the screen leaves for home.
     */
    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {

        if( isProgressShowing() )
        {
            dialogController.hideProgressBar();
        }

        SendbirdManager.showSendBirdError(mContext, e);

        getActivity2().navigateToHome();
    }

    /**
     * Redraws from stored preferences after the user info changes.
     */
    @Override
    protected void onSendBirdUserInfoUpdated() {
        hideProgressBar();

        setViewItem(null);
    }

    /**
     * If showErrorDialog returns false, processing ends here, and its listener hides progress on
     * click. Otherwise the progress bar is hidden, and for a bundle matching isSearchHistoryResult
     * the response's msg.servicedata object becomes the new SettingOrganizationUserModel before a
     * redraw.
     */
    @Override
    public void restoreState(Bundle bundle) {

        if(!MessengerNavigator.showErrorDialog((CommonActivity)mContext, bundle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if( dialogController.isProgressShowing() )
                {
                    dialogController.hideProgressBar();
                }
            }
        }))
        {
            return;
        }

        if( dialogController.isProgressShowing() )
        {
            dialogController.hideProgressBar();
        }

        if( MessengerNavigator.isSearchHistoryResult( bundle ) ) {
            if (MessengerNavigator.isSearchHistoryResult(bundle)) {
                if (MessengerNavigator.showErrorDialog((CommonActivity) mContext, bundle, null)) {
                    JSONObject msgData = ((CommonActivity) mContext).getCommonApplication().getResponseData();
                    try {
                        // A JSONException while reading the nested path or building the model is
                        // logged, and the view is left as it is.
                        JSONObject serviceData = JsonHelper.getNestedObjectByDotPath( msgData, "msg.servicedata");
                        userManager.setSettingUser(new SettingOrganizationUserModel(serviceData));
                        setViewItem(null);
                    } catch( JSONException e ) {
                        DebugLog.logException( e );
                    }
                }
            }
        }
    }

    @Override
    public void onUpdateActivity(String bundleEventFilter, boolean runInEventThread, View targetView)
    {
        // nothing
    }

    /**
     * Request code 4660 is the one passed to requestPermissionThenPick in onClick. Only RESULT_OK
     * is handled, so a cancelled result does nothing, and other codes go to the base class.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {

        switch( requestCode ) {
            case 4660: {
                if( resultCode == Activity.RESULT_OK ) {

                    if( !dialogController.isProgressShowing() )
                    {
                        dialogController.showProgressBar( false );
                    }

                    mIntent = data;
                    // With no Sendbird user yet, the intent is kept and mIsFromProfileImage is
                    // set, so onSendBirdConnected finishes the job after connecting.
                    if (SendbirdManager.getInstance().getMyUser2() == null) {
                        // Not a Sendbird User: need to connect first
                        checkSendBirdConnection();
                        mIsFromProfileImage = true;

                    } else {
                        // Already connected, so the intent and camera path are turned into a file
                        // path right away and passed to setImageProfile.
                        ImageUtils.handleImageIntent(mContext, mIntent, imagePath, dialogController, new PasswordInputListener() {
                            @Override
                            public void onPasswordInput(String picturePath, int requestCode, int referenceFlag) {
                                setImageProfile(picturePath);
                            }

                            @Override
                            public void onPasswordClear() {
                                if( dialogController.isProgressShowing() )
                                {
                                    dialogController.hideProgressBar();
                                }
                            }
                        });
                    }
                }
            }
            break;

            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Single click handler for every listener registered in onCreateView, switching on the view
     * id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.tabFriendLayout: // 임직원
                type = "C049548";
                setViewItem(null);
                break;
            // A company user fetches the workplace profile and stops. Otherwise no break is
            // reached and control falls into the next case, firing the same C049439 event as the
            // register button.
            case R.id.tabCompanyLayout: // 직장
                type = "C049549";
                if (userManager.isCompanyUser()) {
                    setCompanyRequest();
                    break;
                }
                // 직장이 없으면 직장 등록으로 진행
            case R.id.btnCompanyConfirm: // 직장 등록 버튼
                onBundleEvent("C049439", null);
                break;
            case R.id.btnCompanyVisible: // 직장 공개 설정
                // Acts only while the flag is true, so each press can only turn it from true to
                // false, then resets to the employee tab.
                if(preferenceManager.isNotiPolicyB(mContext)) {
                    preferenceManager.setNotiPolicyB(mContext, !preferenceManager.isNotiPolicyB(mContext));
                    tabSetting(true);
                }
                break;
            case R.id.btnInstruction:
                onBundleEvent("C054484", null);
                break;
            // Both message areas open the text editor through the C049461 request. The dialog
            // title and body are queued here, so profilePhotoPopup confirms the save when the
            // response reaches setProfileInfo.
            case R.id.wrapperProfileMessage:
            case R.id.wrapperProfileMessageCompany:
                String editContentTitle = "";
                String editDescription = "";
                if("C049549".equals(type)) { // 직장
                    editContentTitle = mContext.getResources().getString(R.string.edit_profile_message_company);    /// 상단 타이틀
                    editDescription = mContext.getResources().getString(R.string.edit_profile_message_description_company);     // 백그라운드 안내문구
                    editTypetitle = mContext.getResources().getString(R.string.profile_edit_company_mag_save);
                    editTypeContent = mContext.getResources().getString(R.string.profile_edit_company_mag_title_save);
                } else { // 임직원
                    editContentTitle = getString(R.string.edit_profile_message);    /// 상단 타이틀
                    editDescription = getString(R.string.edit_profile_message_description);     // 백그라운드 안내문구
                    editTypetitle = mContext.getResources().getString(R.string.profile_edit_mag_save);
                    editTypeContent = mContext.getResources().getString(R.string.profile_edit_mag_title_save);
                }
                String memberMessage  = "";
                // Prefills the editor with the stored message of the current mode; any other type
                // leaves it empty.
                if( TextUtils.equals( type, "C049549" ) )
                {
                    memberMessage = preferenceManager.getStringP(mContext);    // 회원에게 적용되는 메세지
                }
                else if( TextUtils.equals( type, "C049548" ) )
                {
                    memberMessage = preferenceManager.getStringO(mContext);    // 회원에게 적용되는 메세지
                }
                apiController.onBundleUpdate( "C049461",
                        EditTextFragment.makeRequestData( editContentTitle, editDescription, memberMessage ) );
                break;
            // Tapping the photo does nothing in workplace mode; in employee mode it offers camera,
            // album or reset.
            case R.id.wrapperProfile:
                if (TextUtils.equals(type, "C049549"))
                {
                    // 직장 프로필 눌렀을 시에는 변경할 수 없으니 아무일 안 일어나도록
                }
                else
                {
                    // 사진 관리
                    imagePath = ImageUtils.createTempImagePath();

                    ItemListDialogBuilder builder = new ItemListDialogBuilder(this, R.array.msg_array_image_choose, new ItemCallback() {
                        @Override
                        public void onItemSelected(int index, ItemModel itemModel) {
                            switch( index ) {
                                case 0: { // 카메라
                                    try
                                    {
                                        // The created file path is what onActivityResult later
                                        // hands to handleImageIntent for request code 4660.
                                        imagePath = ImageFileHelper.createImageFile(mContext).getAbsolutePath();
                                        IntentUtils.requestPermissionThenPick((CommonActivity) mContext, apiController, dialogController, imagePath, 4660 );
                                    }
                                    catch ( IOException e )
                                    {
                                        DebugLog.logException( e );
                                        Toast.makeText(mContext, mContext.getString(R.string.msg_error_file_access) + imagePath, Toast.LENGTH_SHORT).show();
                                    }

                                } break;

                                case 1: { // 앨범
                                    String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                    // Requests write access for batch event 258. onCancel opens
                                    // the image picker, whose selection arrives as the Local8002
                                    // response, and onSelected shows the permission-denied
                                    // message.
                                    apiController.onBatchEvent( 258, new SelectionListener() {
                                        @Override
                                        public void onCancel() {
                                            apiController.onBundleUpdate("Local8002", ImagePickerFragment.makeRequestData(false, 1, 3, "등록"));
                                        }

                                        @Override
                                        public void onSelected(String value) {
                                            dialogController.showConfirmMessage(mContext.getString(R.string.permission_request_denied));
                                        }
                                    }, permission );
                                } break;

                                case 2: { // 기본 이미지로 변경
                                    // An empty path makes setImageProfile clear the server image
                                    // and both stored URLs.
                                    setImageProfile("");
                                } break;
                            }

                            // The list dialog is reset after any choice if it is still visible.
                            if( dialogController.isVisible2() )
                            {
                                dialogController.reset();
                            }
                        }
                    }, getString( R.string.picker_image_select_title ) );
                    dialogController.applyBuilder( builder );
                }

                break;
            case R.id.btnBack:
                getActivity2().navigateToHome();
                break;
        }

    }

    /**
     * Inflates the layout, binds each view and registers this fragment as the click listener, then
     * sets up the employee layout before any Sendbird data arrives. mContext is assigned here, and
     * the two bottom labels are underlined through textBottomLine.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_management, container, false);
        mContext = getActivity();

        tabLayout = (LinearLayout) view.findViewById(R.id.tabLayout);
        tabFriendLayout = (LinearLayout) view.findViewById(R.id.tabFriendLayout);
        tabFriendRoundImg = (ImageView) view.findViewById(R.id.tabFriendRoundImg);
        tabCompanyLayout = (LinearLayout) view.findViewById(R.id.tabCompanyLayout);
        tabCompanyRoundImg = (ImageView) view.findViewById(R.id.tabCompanyRoundImg);

        ivProfileBackground = (ImageView) view.findViewById(R.id.ivProfileBackground);
        contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        editLayout = (LinearLayout) view.findViewById(R.id.editLayout);
        editCompanyLayout = (LinearLayout) view.findViewById(R.id.editCompanyLayout);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvPhoneNumber = (TextView) view.findViewById(R.id.tvPhoneNumber);
        tvProfileMessage = (TextView) view.findViewById(R.id.tvProfileMessage);
        tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);
        tvPosition = (TextView) view.findViewById(R.id.tvPosition);
        tvTeam = (TextView) view.findViewById(R.id.tvTeam);
        tvTeamNumber = (TextView) view.findViewById(R.id.tvTeamNumber);
        tvTaskMessage = (TextView) view.findViewById(R.id.tvTaskMessage);

        wrapperProfile = (RelativeLayout) view.findViewById(R.id.wrapperProfile);
        ivProfile = (ImageView) view.findViewById(R.id.ivProfile);
        ivProfileCamera = (ImageView) view.findViewById(R.id.ivProfileCamera);
        noCompanyLayout = (LinearLayout) view.findViewById(R.id.noCompanyLayout);
        btnCompanyConfirm = (Button) view.findViewById(R.id.btnCompanyConfirm);
        btnCompanyVisible = (Button) view.findViewById(R.id.btnCompanyVisible);
        wrapperProfileMessage= (LinearLayout) view.findViewById(R.id.wrapperProfileMessage);
        wrapperProfileMessageCompany= (LinearLayout) view.findViewById(R.id.wrapperProfileMessageCompany);
        allContentLayout = (RelativeLayout) view.findViewById(R.id.allContentLayout);
        ivProfileCompany = (ImageView) view.findViewById(R.id.ivProfileCompany);
        btnInstruction = (TextView) view.findViewById(R.id.btnInstruction);

        tabCompanyTx = (TextView) view.findViewById(R.id.tabCompanyTx);
        tabUserTx = (TextView) view.findViewById(R.id.tabUserTx);

        tabFriendLayout.setOnClickListener(this);
        tabCompanyLayout.setOnClickListener(this);
        wrapperProfile.setOnClickListener(this);
        btnCompanyConfirm.setOnClickListener(this);
        btnCompanyVisible.setOnClickListener(this);
        wrapperProfileMessageCompany.setOnClickListener(this);
        wrapperProfileMessage.setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        btnInstruction.setOnClickListener(this);

        allContentLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.VISIBLE);
        editCompanyLayout.setVisibility(View.GONE);
        noCompanyLayout.setVisibility(View.GONE);
        // Starts in employee mode so that the first redraw takes that branch.
        type = "C049548";   // 탭 설정

        String infoText = mContext.getResources().getString(R.string.msg_company_list_bottom_instruction_text);
        String visibleText = mContext.getResources().getString(R.string.msg_company_list_bottom_hide_text);
        textBottomLine(infoText, btnInstruction);
        textBottomLine(visibleText, btnCompanyVisible);
        
        return view;
    }
}
