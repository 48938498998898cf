/*
 * Edits the settings of an existing open group channel: its title, an optional access code,
 * whether it can be found in search, an introduction kept in the channel's JSON data, and a cover
 * that is either one of sixteen preset keys or a custom image. initProcess fills the form from the
 * ChannelModel in the arguments bundle, then fetches the channel again and restores the original
 * cover when the fetch returns. Toggles and cover buttons only change fields such as isPwdChecked,
 * isSearchChecked and currentCoverUrl, and then redraw. Saving checks the form, sends a
 * ChatGroupSettingCreateModel through sendbirdManager.updateOpenChannel, and on success posts the
 * settings as a local JSON request.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingCreateModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatMessageCache;
import unnamed.DebugLog;
import unnamed.CommonUtil;
import unnamed.ImageFileHelper;
import unnamed.ImageHelper;
import unnamed.IntentUtils;
import unnamed.ItemCallback;
import unnamed.PasswordInputListener;
import unnamed.SelectionListener;
import unnamed.SimpleTextWatcher;

/**
 * State is split between the form views and a few fields. currentCoverUrl is the cover that save
 * will send. originalCoverUrl and orignalLocalModel hold what the channel had on entry. imagePath
 * carries the output file from the moment a capture is launched until onActivityResult receives
 * it.
 */
public class ChatOpenSettingFragment extends MsgNativePageFragmentBase {

    /**
     * Bundle key that initProcess reads for the Serializable ChannelModel; what matters is the
     * stored string, not the constant's name.
     */
    private static final String BK_groupModel = "BK_groupChannel";
    private LinearLayout llSearch = null;
    private ImageView ivSearchLeft = null;
    private TextView tvSearchCenter = null;
    private ImageView ivSearchRight = null;
    /**
     * Starts from the channel's discoverable flag, is flipped by the ll_search row, and is sent as
     * isSearch on save.
     */
    private boolean isSearchChecked = false;
    /**
     * True when an access code is, or is to be, required. It is flipped by the ll_pwd row and
     * decides on save whether accessCode or preservePassword is filled in.
     */
    private boolean isPwdChecked = false;
    private LinearLayout llPwd;
    private ImageView ivPwdLeft, ivPwdRight;
    private TextView tvPwdCenter;

    private TextView tvTitleCount;
    private EditText etTitle;
    private EditText etPassword;
    private TextView tvIntroduceCount;
    private EditText etIntroduce;
    /**
     * Check-mark overlays, one for each preset cover plus ivCameraChecked for a custom image;
     * updateImageState hides all of them and then shows one. ivCamera itself is the custom image
     * preview and the button that opens the cover dialog.
     */
    private ImageView ivCamera, ivKblogoChecked, ivPencileChecked, ivCharacterChecked, ivBeverageChecked, ivBagChecked, ivChatChecked, ivFlowerChecked,
            iv8Checked, iv9Checked, iv10Checked, iv11Checked, iv12Checked, iv13Checked, iv14Checked, iv15Checked, iv16Checked, ivCameraChecked;

    private ChatGroupSettingLocalModel orignalLocalModel;
    /**
     * Channel being edited, taken from the arguments bundle; save reads its GroupChannel for the
     * update call.
     */
    private ChannelModel groupModel;
    String imagePath, originalCoverUrl, currentCoverUrl;

    /**
     * Makes a custom image the current cover and draws it as a circle in ivCamera, with
     * profile_detail as placeholder. It then calls updateImageState, which moves the check mark to
     * the camera slot for any value that is not one of the preset keys.
     */
    final void setImageProfile(String imagePath) {
        currentCoverUrl = imagePath;
        ImageHelper.loadCircleBitmap(getActivity2(), ivCamera, currentCoverUrl, R.drawable.profile_detail);
        updateImageState();
    }

    final void setOriginalImageState() {
        currentCoverUrl = originalCoverUrl;
        if (!TextUtils.isEmpty(currentCoverUrl) && !currentCoverUrl.startsWith("preset")) {
            if (currentCoverUrl.startsWith("local://binary"))
                ImageHelper.loadCircleThumbnail(getContext(), ivCamera, orignalLocalModel.fileDatas, R.drawable.profile_detail);
            else {
                // setImageProfile already runs updateImageState, so returning here keeps it from
                // running twice.
                setImageProfile(currentCoverUrl);
                return;
            }
        }
        updateImageState();
    }

    private void updateImageState() {
        ivCameraChecked.setVisibility(View.GONE);
        ivKblogoChecked.setVisibility(View.GONE);
        ivPencileChecked.setVisibility(View.GONE);
        ivCharacterChecked.setVisibility(View.GONE);
        ivBeverageChecked.setVisibility(View.GONE);
        ivBagChecked.setVisibility(View.GONE);
        ivChatChecked.setVisibility(View.GONE);
        ivFlowerChecked.setVisibility(View.GONE);
        iv8Checked.setVisibility(View.GONE);
        iv9Checked.setVisibility(View.GONE);
        iv10Checked.setVisibility(View.GONE);
        iv11Checked.setVisibility(View.GONE);
        iv12Checked.setVisibility(View.GONE);
        iv13Checked.setVisibility(View.GONE);
        iv14Checked.setVisibility(View.GONE);
        iv15Checked.setVisibility(View.GONE);
        iv16Checked.setVisibility(View.GONE);

        // In case currentCoverUrl is not set before
        if (TextUtils.isEmpty(currentCoverUrl)) {
            // Because the field itself is written, an empty cover becomes the first preset, and
            // that key is also what save will send.
            currentCoverUrl = "preset://type1";
        }

        ImageView targetImage;
        // Matching is exact string equality, so these keys must be spelled just as the preset
        // cases in onClick write them; any other spelling falls through to the custom branch.
        if ("preset://type1".equals(currentCoverUrl)) {
            targetImage = ivKblogoChecked;
        } else if ("preset://type2".equals(currentCoverUrl)) {
            targetImage = ivPencileChecked;
        } else if ("preset://type3".equals(currentCoverUrl)) {
            targetImage = ivCharacterChecked;
        } else if ("preset://type4".equals(currentCoverUrl)) {
            targetImage = ivBeverageChecked;
        } else if ("preset://type5".equals(currentCoverUrl)) {
            targetImage = ivBagChecked;
        } else if ("preset://type6".equals(currentCoverUrl)) {
            targetImage = ivChatChecked;
        } else if ("preset://type7".equals(currentCoverUrl)) {
            targetImage = ivFlowerChecked;
        } else if ("preset://type8".equals(currentCoverUrl)) {
            targetImage = iv8Checked;
        } else if ("preset://type9".equals(currentCoverUrl)) {
            targetImage = iv9Checked;
        } else if ("preset://type10".equals(currentCoverUrl)) {
            targetImage = iv10Checked;
        } else if ("preset://type11".equals(currentCoverUrl)) {
            targetImage = iv11Checked;
        } else if ("preset://type12".equals(currentCoverUrl)) {
            targetImage = iv12Checked;
        } else if ("preset://type13".equals(currentCoverUrl)) {
            targetImage = iv13Checked;
        } else if ("preset://type14".equals(currentCoverUrl)) {
            targetImage = iv14Checked;
        } else if ("preset://type15".equals(currentCoverUrl)) {
            targetImage = iv15Checked;
        } else if ("preset://type16".equals(currentCoverUrl)) {
            targetImage = iv16Checked;
        } else {
            // Any other cover is a custom image
            targetImage = ivCameraChecked;
        }

        targetImage.setVisibility(View.VISIBLE);
        // Image flows can arrive here with the progress indicator still up, so it is hidden
        // whenever it is showing; calls that showed no indicator skip this step.
        if (dialogController.isProgressShowing()) {
            dialogController.hideProgressBar();
        }
    }

    @Override
    protected void initProcess(Bundle bu) {
        // Seeds both counters with a coloured 0 and the text /50. It uses views bound in
        // onCreateView, so it must run after that method. Setting the title or introduction text
        // below fires their watchers, which clear and rewrite these counters.
        tvTitleCount.append(CommonUtil.colorText("0", getActivity2().getResources().getColor(R.color.color_00a2b0)));
        tvTitleCount.append("/50");

        tvIntroduceCount.append(CommonUtil.colorText("0", getActivity2().getResources().getColor(R.color.color_00a2b0)));
        tvIntroduceCount.append("/50");

        // Cleared so that, when there is no model, the updateImageState call at the end falls back
        // to the first preset.
        currentCoverUrl = null;

        try {
            if (bu != null) {
                // A value of the wrong type throws ClassCastException here, which the catch below
                // logs before falling through to updateImageState.
                groupModel = (ChannelModel) bu.getSerializable(BK_groupModel);
                if (groupModel != null) {
                    currentCoverUrl = groupModel.getCoverUrl();

                    etTitle.setText(groupModel.getTitle());

                    // An existing access code is never shown. The "*****" hint only marks that one
                    // exists, and save treats a non-empty hint as "keep the current code".
                    if (groupModel.getGroupChannel().isAccessCodeRequired()) {
                        etPassword.setHint("*****");
                        isPwdChecked = true;
                    } else {
                        isPwdChecked = false;
                    }
                    // Must come after the hint is set: with the toggle off, setPwdButton clears
                    // both the text and the hint and disables the field.
                    setPwdButton();

                    // The channel's discoverable flag sets the starting state of the search
                    // toggle.
                    isSearchChecked = groupModel.getGroupChannel().isDiscoverable();
                    setSearchButton();

                    // data is the channel's JSON string, and only its openIntroduce key is read.
                    // Malformed JSON throws JSONException, which skips the channel fetch below;
                    // the catch logs it and falls back to updateImageState with the model's cover.
                    if (groupModel.getData() != null && groupModel.getData().length() > 0) {
                        JSONObject data = new JSONObject(groupModel.getData());
                        String introduce = data.optString("openIntroduce");
                        // optString gives an empty string for a missing key, so it is the length
                        // test that skips an absent introduction.
                        if (introduce != null && introduce.length() > 0) {
                            etIntroduce.setText(introduce);
                        }
                    }

                    // Kept for the restore choice in the image dialog and for
                    // setOriginalImageState, with the channel's saved settings, whose bytes a
                    // local binary cover shows.
                    originalCoverUrl = currentCoverUrl;
                    orignalLocalModel = ChatMessageCache.getChannelSetting(groupModel.getChannelUrl());
                    // The indicator stays up until the fetch returns, and onResult hides it on
                    // either outcome.
                    dialogController.showProgressBar(false);
                    // The fetched GroupChannel is not used. Success only triggers
                    // setOriginalImageState, and failure shows the error and closes the page.
                    sendbirdManager.getChannelAsync(groupModel.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                        @Override
                        public void onResult(GroupChannel groupChannel, SendBirdException e) {
                            // Hidden before the branch, so the indicator does not outlive a failed
                            // fetch that closes the page.
                            dialogController.hideProgressBar();
                            if (e != null) {
                                SendbirdManager.showSendBirdError(getContext(), e);
                                finishPage();
                            } else {
                                setOriginalImageState();
                            }
                        }
                    });
                    // Returning skips the updateImageState below, because the callback sets the
                    // image state once the fetch ends.
                    return;
                }
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        // Reached when there is no bundle or model, or after an exception; it draws the check mark
        // for whatever currentCoverUrl holds, which is the first preset when it is empty.
        updateImageState();
    }

    @Override
    public void onServerResponse(String actionCode, JSONObject respModel) {
        // Local8002 is the action code that the gallery choice in the cover dialog passes to
        // apiController.onBundleUpdate, so the picker's selection arrives here.
        if (TextUtils.equals(actionCode, "Local8002")) {
            // Image picked
            try {
                // Only the first selected item is used. An empty list returns before any progress
                // is shown, and a missing key makes get throw JSONException into the catch.
                List list = (List) respModel.get("image_selected_list");
                if (list == null || list.size() == 0)
                    return;
                dialogController.showProgressBar(false);
                // The picked file is resized under the profileImage name, and the resized path
                // passed to the success callback becomes the current cover. The other callback
                // only hides the progress indicator if it is showing.
                ImageHelper.resizeImageFile("profileImage",
                        (String) list.get(0), new PasswordInputListener() {
                            @Override
                            public void onPasswordInput(String filePath, int matchType, int code) {
                                dialogController.hideProgressBar();
                                setImageProfile(filePath);
                            }

                            @Override
                            public void onPasswordClear() {
                                if (dialogController.isProgressShowing()) {
                                    dialogController.hideProgressBar();
                                }
                            }
                        });
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
        } else {
            // Any other action code is left to the base class.
            super.onServerResponse(actionCode, respModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // 4660 is the request code given to requestPermissionThenPick in the cover dialog. The
            // result is handled together with imagePath, the file created just before that launch.
            case 4660: {
                // A result other than RESULT_OK changes nothing, so the previous cover stays
                // selected.
                if (resultCode == Activity.RESULT_OK) {
                    ImageHelper.handleImageIntentWithPath("profileImage",
                            getActivity2(), intent, imagePath,
                            dialogController, new PasswordInputListener() {
                                @Override
                                public void onPasswordInput(String filePath, int matchType, int code) {
                                    setImageProfile(filePath);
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
            break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_chat_open_setting, viewGroup, false);
        tvTitleCount = root.findViewById(R.id.tv_title_count);
        etTitle = root.findViewById(R.id.et_title);
        // Each edit rebuilds the counter from scratch: it clears the text, then appends the
        // coloured length and the fixed /50, so 12 characters shows 12/50. The /50 is only text
        // here, and this watcher does not limit the input.
        etTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                tvTitleCount.setText("");
                tvTitleCount.append(CommonUtil.colorText(length + "", getActivity2().getResources().getColor(R.color.color_00a2b0)));
                tvTitleCount.append("/50");
            }
        });
        etPassword = root.findViewById(R.id.et_password);
        tvIntroduceCount = root.findViewById(R.id.tv_introduce_count);
        etIntroduce = root.findViewById(R.id.et_introduce);
        // Same counter scheme as the title, applied to the introduction.
        etIntroduce.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                tvIntroduceCount.setText("");
                tvIntroduceCount.append(CommonUtil.colorText(length + "", getActivity2().getResources().getColor(R.color.color_00a2b0)));
                tvIntroduceCount.append("/50");
            }
        });
        ivCameraChecked = root.findViewById(R.id.iv_camera_checked);
        ivKblogoChecked = root.findViewById(R.id.iv_kb_logo_checked);
        ivPencileChecked = root.findViewById(R.id.iv_pencile_checked);
        ivCharacterChecked = root.findViewById(R.id.iv_character_checked);
        ivBeverageChecked = root.findViewById(R.id.iv_beverage_checked);
        ivBagChecked = root.findViewById(R.id.iv_bag_checked);
        ivChatChecked = root.findViewById(R.id.iv_chat_checked);
        ivFlowerChecked = root.findViewById(R.id.iv_flower_checked);
        iv8Checked = root.findViewById(R.id.iv_8_checked);
        iv9Checked = root.findViewById(R.id.iv_9_checked);
        iv10Checked = root.findViewById(R.id.iv_10_checked);
        iv11Checked = root.findViewById(R.id.iv_11_checked);
        iv12Checked = root.findViewById(R.id.iv_12_checked);
        iv13Checked = root.findViewById(R.id.iv_13_checked);
        iv14Checked = root.findViewById(R.id.iv_14_checked);
        iv15Checked = root.findViewById(R.id.iv_15_checked);
        iv16Checked = root.findViewById(R.id.iv_16_checked);

        // ivCamera both shows the custom cover preview and, through the listener set below, opens
        // the cover dialog.
        ivCamera = root.findViewById(R.id.iv_camera);
        llPwd = root.findViewById(R.id.ll_pwd);
        // The toggle rows, the close and save buttons and every image button all send their clicks
        // to this fragment's onClick, which switches on the view id.
        llPwd.setOnClickListener(this);
        ivPwdLeft = root.findViewById(R.id.iv_pwd_left);
        tvPwdCenter = root.findViewById(R.id.tv_pwd_center);
        ivPwdRight = root.findViewById(R.id.iv_pwd_right);

        llSearch = root.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);
        ivSearchLeft = root.findViewById(R.id.iv_search_left);
        tvSearchCenter = root.findViewById(R.id.tv_search_center);
        ivSearchRight = root.findViewById(R.id.iv_search_right);

        root.findViewById(R.id.btnClose).setOnClickListener(this);
        root.findViewById(R.id.iv_camera).setOnClickListener(this);
        root.findViewById(R.id.iv_kb_logo).setOnClickListener(this);
        root.findViewById(R.id.iv_pencile).setOnClickListener(this);
        root.findViewById(R.id.iv_character).setOnClickListener(this);
        root.findViewById(R.id.btn_save).setOnClickListener(this);
        root.findViewById(R.id.iv_beverage).setOnClickListener(this);
        root.findViewById(R.id.iv_bag).setOnClickListener(this);
        root.findViewById(R.id.iv_chat).setOnClickListener(this);
        root.findViewById(R.id.iv_flower).setOnClickListener(this);
        root.findViewById(R.id.iv_8).setOnClickListener(this);
        root.findViewById(R.id.iv_9).setOnClickListener(this);
        root.findViewById(R.id.iv_10).setOnClickListener(this);
        root.findViewById(R.id.iv_11).setOnClickListener(this);
        root.findViewById(R.id.iv_12).setOnClickListener(this);
        root.findViewById(R.id.iv_13).setOnClickListener(this);
        root.findViewById(R.id.iv_14).setOnClickListener(this);
        root.findViewById(R.id.iv_15).setOnClickListener(this);
        root.findViewById(R.id.iv_16).setOnClickListener(this);

        return root;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd: {
                // Only flips the flag and redraws. Turning it off wipes any typed code and the
                // "*****" hint, so after turning it back on a new code must be typed before save
                // will go through.
                isPwdChecked = !isPwdChecked;
                setPwdButton();
            }
            break;
            case R.id.ll_search:
                // Only flips the flag and redraws; the new value is sent when the user saves.
                isSearchChecked = !isSearchChecked;
                setSearchButton();
                break;

            case R.id.btn_save: {
                String typedPassword = etPassword.getText().toString();
                // The hint doubles as state: the "*****" set in initProcess means the channel
                // already has a code.
                String hint = etPassword.getHint().toString();

                // The title must not be empty, though a title of only spaces passes. Each failed
                // check shows a message and breaks before any request is made.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    showConfirmMessage(getString(R.string.open_chatting_room_sub_name));
                    break;
                }

                // With the toggle on, either a newly typed code or the existing-code hint is
                // required.
                if (isPwdChecked && TextUtils.isEmpty(typedPassword) && TextUtils.isEmpty(hint)) {
                    showConfirmMessage(getString(R.string.open_chatting_hint));
                    break;
                }

                dialogController.showProgressBar(false);
                // Progress is shown before the request is built and is hidden first thing in the
                // update callback, whatever the outcome.
                final ChatGroupSettingCreateModel retValue = new ChatGroupSettingCreateModel();
                retValue.channelName = etTitle.getText().toString();
                retValue.openIntroduce = etIntroduce.getText().toString();
                retValue.imageInfo = currentCoverUrl;
                // Worked cases: toggle on with "abc" typed sets accessCode to abc. Toggle on with
                // nothing typed but the "*****" hint sets preservePassword true and leaves
                // accessCode unset. Toggle off sets preservePassword false and no accessCode.
                if (isPwdChecked) {
                    if (!TextUtils.isEmpty(typedPassword))
                        retValue.accessCode = etPassword.getText().toString();
                    else if (!TextUtils.isEmpty(hint))
                        retValue.preservePassword = true;
                } else {
                    retValue.preservePassword = false;
                }
                retValue.isSearch = isSearchChecked;
                sendbirdManager.updateOpenChannel(groupModel.getGroupChannel(), retValue,
                        new GroupChannel.GroupChannelUpdateHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                dialogController.hideProgressBar();
                                if (e != null) {
                                    // Error!
                                    SendbirdManager.showSendBirdError(attachedContext, e);
                                    return;
                                }
                                // On success the returned channel is handed to
                                // sendbirdManager.updateChannel, and the settings model is then
                                // posted as JSON under the OpenSetting key with action code
                                // Local111111.
                                sendbirdManager.updateChannel(groupChannel);

                                try {
                                    sendJsonRequest("Local111111",
                                            new JSONObject().put("OpenSetting", retValue.toJson()));
                                } catch (JSONException e1) {
                                    DebugLog.logException(e1);
                                    // If the settings cannot be turned into JSON, the error is
                                    // logged and apiController.onReset is called instead of
                                    // sending the request.
                                    apiController.onReset();
                                }
                            }
                        });
            }
            break;

            case R.id.btnClose:
                finishPage();
                break;
            case R.id.iv_camera:
                // Options come from msg_array_image_choose and arrive as position codes. 0 creates
                // an image file and launches requestPermissionThenPick with it, 1 asks for storage
                // permission on the way to the gallery picker, and 2 restores the entry cover; any
                // other code does nothing.
                final ItemListDialogBuilder builder = new ItemListDialogBuilder(this, R.array.msg_array_image_choose,
                        new ItemCallback() {
                            @Override
                            public void onItemSelected(int code, ItemModel item) {
                                dialogController.reset();
                                String errorMessage;
                                switch (code) {
                                    case 0:
                                        try {
                                            // The file is created first so that its path can be
                                            // given to the launcher and kept in imagePath until
                                            // onActivityResult reads it back under request code
                                            // 4660.
                                            File f = ImageFileHelper.createImageFile(getActivity2());
                                            imagePath = f.getAbsolutePath();
                                            IntentUtils.requestPermissionThenPick(getActivity2(), apiController, dialogController, imagePath, 4660);
                                            return;
                                        } catch (IOException e) {
                                            DebugLog.logException(e);
                                            errorMessage = getActivity2().getString(R.string.msg_error_file_access) + imagePath;
                                        }
                                        break;
                                    case 1:
                                        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                        // Event 258 is given the storage permission. In the
                                        // listener, onCancel opens the image picker through
                                        // Local8002, whose result onServerResponse handles, and
                                        // onSelected shows the permission-denied message.
                                        apiController.onBatchEvent(258,
                                                new SelectionListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        apiController.onBundleUpdate("Local8002",
                                                                ImagePickerFragment.makeRequestData(false, 1, 3, ""));
                                                    }

                                                    @Override
                                                    public void onSelected(String permissions) {
                                                        dialogController.showConfirmMessage(getActivity2().getString(R.string.permission_request_denied));
                                                    }
                                                }, permissions);
                                        return;
                                    case 2:
                                        // Restore is refused when the entry cover was empty or a
                                        // preset, because there is no custom image to bring back;
                                        // a preset cover is picked again with its own button.
                                        if (TextUtils.isEmpty(originalCoverUrl) || originalCoverUrl.startsWith("preset")) {
                                            errorMessage = getString(R.string.msg_not_exist_default_image);
                                        } else {
                                            setOriginalImageState();
                                            return;
                                        }
                                        break;
                                    default:
                                        return;
                                }
                                // Only a failed file creation and a refused restore reach this
                                // toast; every other path returns earlier.
                                Toast.makeText(getActivity2(), errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        }, getString(R.string.picker_image_select_title));
                dialogController.applyBuilder(builder);
                break;
            case R.id.iv_kb_logo: {
                // Each preset button only writes its key into currentCoverUrl and moves the check
                // mark; ivCamera keeps its last image, and the key is what save sends.
                currentCoverUrl = "preset://type1";
                updateImageState();
            }
            break;
            case R.id.iv_pencile: {
                currentCoverUrl = "preset://type2";
                updateImageState();
            }
            break;
            case R.id.iv_character: {
                currentCoverUrl = "preset://type3";
                updateImageState();
            }
            break;
            case R.id.iv_beverage: {
                currentCoverUrl = "preset://type4";
                updateImageState();
            }
            break;
            case R.id.iv_bag: {
                currentCoverUrl = "preset://type5";
                updateImageState();
            }
            break;
            case R.id.iv_chat: {
                currentCoverUrl = "preset://type6";
                updateImageState();
            }
            break;
            case R.id.iv_flower: {
                currentCoverUrl = "preset://type7";
                updateImageState();
            }
            break;
            case R.id.iv_8: {
                currentCoverUrl = "preset://type8";
                updateImageState();
            }
            break;
            case R.id.iv_9: {
                currentCoverUrl = "preset://type9";
                updateImageState();
            }
            break;
            case R.id.iv_10: {
                currentCoverUrl = "preset://type10";
                updateImageState();
            }
            break;
            case R.id.iv_11: {
                currentCoverUrl = "preset://type11";
                updateImageState();
            }
            break;
            case R.id.iv_12: {
                currentCoverUrl = "preset://type12";
                updateImageState();
            }
            break;
            case R.id.iv_13: {
                currentCoverUrl = "preset://type13";
                updateImageState();
            }
            break;
            case R.id.iv_14: {
                currentCoverUrl = "preset://type14";
                updateImageState();
            }
            break;
            case R.id.iv_15: {
                currentCoverUrl = "preset://type15";
                updateImageState();
            }
            break;
            case R.id.iv_16: {
                currentCoverUrl = "preset://type16";
                updateImageState();
            }
            break;
        }
    }

    /**
     * Redraws the access-code toggle from isPwdChecked. The on state enables the field and keeps
     * its text and hint. The off state clears both and disables the field, which also removes the
     * existing-code marker that save relies on.
     */
    public void setPwdButton() {
        if (isPwdChecked) {
            ivPwdLeft.setBackgroundResource(R.drawable.toggle_on_left);
            tvPwdCenter.setBackgroundResource(R.drawable.toggle_on_center);
            // Each state sets its own label and moves it to the matching side of the centre piece,
            // left when on and right when off.
            tvPwdCenter.setText("설정");
            tvPwdCenter.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            ivPwdRight.setBackgroundResource(R.drawable.toggle_on_right);
            etPassword.setEnabled(true);
        } else {
            ivPwdLeft.setBackgroundResource(R.drawable.toggle_off_left);
            tvPwdCenter.setBackgroundResource(R.drawable.toggle_off_center);
            tvPwdCenter.setText("미설정");
            tvPwdCenter.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            ivPwdRight.setBackgroundResource(R.drawable.toggle_off_right);
            etPassword.setText("");
            etPassword.setHint("");
            etPassword.setEnabled(false);
        }
    }

    /**
     * Draws the discoverable toggle with the same three-part scheme as setPwdButton, but with no
     * input field to enable or clear.
     */
    public void setSearchButton() {
        if (isSearchChecked) {
            ivSearchLeft.setBackgroundResource(R.drawable.toggle_on_left);
            tvSearchCenter.setBackgroundResource(R.drawable.toggle_on_center);
            tvSearchCenter.setText("설정");
            tvSearchCenter.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            ivSearchRight.setBackgroundResource(R.drawable.toggle_on_right);
        } else {
            ivSearchLeft.setBackgroundResource(R.drawable.toggle_off_left);
            tvSearchCenter.setBackgroundResource(R.drawable.toggle_off_center);
            tvSearchCenter.setText("미설정");
            tvSearchCenter.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            ivSearchRight.setBackgroundResource(R.drawable.toggle_off_right);
        }
    }
}
