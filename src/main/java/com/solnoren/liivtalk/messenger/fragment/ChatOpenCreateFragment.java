/*
 * Builds the form for creating an open chat room: a title, an optional access password, an
 * introduction, a search toggle and a cover image taken from sixteen presets, the camera, the
 * image picker or the stored original cover. currentCoverUrl is the shared selection state. Preset
 * taps, camera and picker results and the restore option all change it and then end in
 * updateImageState, which redraws the check marks. onCreateView runs initView before
 * addTextListener because the watchers use views that initView looks up. Pressing create validates
 * the fields, packs them into a ChatGroupSettingCreateModel and sends it as JSON under a local
 * request code.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingCreateModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.CommonUtil;
import unnamed.ImageFileHelper;
import unnamed.ImageHelper;
import unnamed.IntentUtils;
import unnamed.ItemCallback;
import unnamed.PasswordInputListener;
import unnamed.SelectionListener;
import unnamed.SimpleTextWatcher;

public class ChatOpenCreateFragment extends MsgNativePageFragmentBase {

    private static final String LOG_TAG = ChatOpenCreateFragment.class.getSimpleName();

    private ImageButton ibCloseBack;

    private EditText etTitle;
    private EditText etPwd;
    private EditText etIntroduce;

    private TextView tvNameCount;
    private TextView tvIntroduceCount;

    private LinearLayout llPwd;
    private LinearLayout llSearch;

    private ImageView ivPwdLeft;
    private TextView tvPwdCenter;
    private ImageView ivPwdRight;
    /**
     * Password toggle state. While false, the password field is disabled and its text is not
     * copied into the create request.
     */
    private boolean isPwdChecked = false;

    private ImageView ivSearchLeft = null;
    private TextView tvSearchCenter = null;
    private ImageView ivSearchRight = null;
    /**
     * Search toggle state, copied as-is into the create model's isSearch flag.
     */
    private boolean isSearchChecked = false;

    /**
     * Source of the file data that setOriginalImageState draws when the original cover uses the
     * local binary scheme.
     */
    private ChatGroupSettingLocalModel orignalLocalModel;

    /**
     * Cover preview and entry point for the image chooser. The ...Checked views below are overlay
     * marks, one per cover choice, and updateImageState makes exactly one of them visible.
     */
    private ImageView ivCamera;
    private ImageView ivCameraChecked;
    private ImageView ivKblogoChecked;
    private ImageView ivPencileChecked;
    private ImageView ivCharacterChecked;
    private ImageView ivBeverageChecked;
    private ImageView ivBagChecked;
    private ImageView ivChatChecked;
    private ImageView ivFlowerChecked;
    private ImageView iv8Checked;
    private ImageView iv9Checked;
    private ImageView iv10Checked;
    private ImageView iv11Checked;
    private ImageView iv12Checked;
    private ImageView iv13Checked;
    private ImageView iv14Checked;
    private ImageView iv15Checked;
    private ImageView iv16Checked;

    /**
     * Absolute path of the file created before a camera capture. It is kept as a field so
     * onActivityResult can pass it to the image helper when the capture returns.
     */
    String imagePath;

    private Button btnOpenChatRoomCreate;
    private TextView tvPwdDescript;

    /**
     * Cover that setOriginalImageState restores. The restore option in the chooser refuses it when
     * it is empty or a preset value.
     */
    String originalCoverUrl;
    private String currentCoverUrl;

    /**
     * Tag handed to both the resize and the intent-handling image helpers for this screen's cover
     * image.
     */
    public static final String PROFILE_TAG = "profileImage";



    /**
     * Keeps both counters live. Each change rebuilds the label as the colored current length
     * followed by a plain "/50"; typing a 12-character title, for example, shows "12/50".
     */
    private void addTextListener() {
        etTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Cleared first because append is used to mix a colored span with plain text;
                // without the clear, every keystroke would add to the old label.
                tvNameCount.setText("");
                tvNameCount.append(CommonUtil.colorText(sequence.length() + "", getActivity2().getResources().getColor(R.color.color_00a2b0)));
                tvNameCount.append("/50");
            }
        });

        etIntroduce.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                tvIntroduceCount.setText("");
                tvIntroduceCount.append(CommonUtil.colorText(sequence.length() + "", getActivity2().getResources().getColor(R.color.color_00a2b0)));
                tvIntroduceCount.append("/50");
            }
        });
    }

    /**
     * Looks up every view, registers this fragment as the click listener and draws the initial
     * state. The counters are seeded here from the current field lengths because the text watchers
     * are added only afterwards and do not fire for text that is already present.
     */
    private void initView(View view) {
        ibCloseBack = view.findViewById(R.id.btnCloseBack);
        ibCloseBack.setOnClickListener(this);

        tvNameCount = view.findViewById(R.id.tv_title_count);

        etTitle = view.findViewById(R.id.et_title);

        tvNameCount.setText("");
        tvNameCount.append(CommonUtil.colorText(etTitle.length() + "", getActivity2().getResources().getColor(R.color.color_00a2b0)));
        tvNameCount.append("/50");

        etPwd = view.findViewById(R.id.et_pwd);
        // Starts disabled; setPwdButton reapplies the enabled state from isPwdChecked on each
        // toggle.
        etPwd.setEnabled(false);

        llPwd = view.findViewById(R.id.ll_pwd);
        llPwd.setOnClickListener(this);

        ivPwdLeft = view.findViewById(R.id.iv_pwd_left);
        tvPwdCenter = view.findViewById(R.id.tv_pwd_center);
        ivPwdRight = view.findViewById(R.id.iv_pwd_right);

        // Runs only after all three password toggle views are found, since it writes to each of
        // them.
        setPwdButton();

        llSearch = view.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);

        ivSearchLeft = view.findViewById(R.id.iv_search_left);
        tvSearchCenter = view.findViewById(R.id.tv_search_center);
        ivSearchRight = view.findViewById(R.id.iv_search_right);

        setSearchButton();

        tvIntroduceCount = view.findViewById(R.id.tv_introduce_count);

        etIntroduce = view.findViewById(R.id.et_introduce);
        tvIntroduceCount.setText("");
        tvIntroduceCount.append(CommonUtil.colorText(etIntroduce.length() + "", getActivity2().getResources().getColor(R.color.color_00a2b0)));
        tvIntroduceCount.append("/50");

        ivCamera = view.findViewById(R.id.iv_camera);
        ivCamera.setOnClickListener(this);
        ivCameraChecked = view.findViewById(R.id.iv_camera_checked);
        ivKblogoChecked = view.findViewById(R.id.iv_kb_logo_checked);
        ivPencileChecked = view.findViewById(R.id.iv_pencile_checked);
        ivCharacterChecked = view.findViewById(R.id.iv_character_checked);
        ivBeverageChecked = view.findViewById(R.id.iv_beverage_checked);
        ivBagChecked = view.findViewById(R.id.iv_bag_checked);
        ivChatChecked = view.findViewById(R.id.iv_chat_checked);
        ivFlowerChecked = view.findViewById(R.id.iv_flower_checked);
        iv8Checked = view.findViewById(R.id.iv_8_checked);
        iv9Checked = view.findViewById(R.id.iv_9_checked);
        iv10Checked = view.findViewById(R.id.iv_10_checked);
        iv11Checked = view.findViewById(R.id.iv_11_checked);
        iv12Checked = view.findViewById(R.id.iv_12_checked);
        iv13Checked = view.findViewById(R.id.iv_13_checked);
        iv14Checked = view.findViewById(R.id.iv_14_checked);
        iv15Checked = view.findViewById(R.id.iv_15_checked);
        iv16Checked = view.findViewById(R.id.iv_16_checked);

        // Every preset tile and the camera tile route to onClick, which maps each tile id to a
        // cover key.
        view.findViewById(R.id.iv_camera).setOnClickListener(this);
        view.findViewById(R.id.iv_kb_logo).setOnClickListener(this);
        view.findViewById(R.id.iv_pencile).setOnClickListener(this);
        view.findViewById(R.id.iv_character).setOnClickListener(this);
        view.findViewById(R.id.iv_beverage).setOnClickListener(this);
        view.findViewById(R.id.iv_bag).setOnClickListener(this);
        view.findViewById(R.id.iv_chat).setOnClickListener(this);
        view.findViewById(R.id.iv_flower).setOnClickListener(this);
        view.findViewById(R.id.iv_8).setOnClickListener(this);
        view.findViewById(R.id.iv_9).setOnClickListener(this);
        view.findViewById(R.id.iv_10).setOnClickListener(this);
        view.findViewById(R.id.iv_11).setOnClickListener(this);
        view.findViewById(R.id.iv_12).setOnClickListener(this);
        view.findViewById(R.id.iv_13).setOnClickListener(this);
        view.findViewById(R.id.iv_14).setOnClickListener(this);
        view.findViewById(R.id.iv_15).setOnClickListener(this);
        view.findViewById(R.id.iv_16).setOnClickListener(this);

        btnOpenChatRoomCreate = view.findViewById(R.id.btn_open_chat_room_create);
        btnOpenChatRoomCreate.setOnClickListener(this);

        tvPwdDescript = view.findViewById(R.id.tvPwdDescript);
        String pwdDescript = getResources().getString(R.string.open_chatting_sub_password);
        // Turning the spaces into non-breaking ones stops the TextView from breaking lines at
        // them.
        pwdDescript = pwdDescript.replace(" ", "\u00a0");

        tvPwdDescript.setText(pwdDescript);
    }
    /**
     * Records a picked image path or URL as the cover and loads it as a circle, with
     * profile_detail as the placeholder. Because the value is not a preset key, the following
     * updateImageState marks the camera tile.
     */
    final void setImageProfile(String url) {
        currentCoverUrl = url;
        ImageHelper.loadCircleBitmap(getActivity2(), ivCamera, url, R.drawable.profile_detail);
        updateImageState();
    }

    /**
     * Restores originalCoverUrl. Empty or preset values only need the marks redrawn. A local
     * binary value is drawn from the stored file data. Anything else is loaded like a newly picked
     * image.
     */
    final void setOriginalImageState() {
        currentCoverUrl = originalCoverUrl;

        if (TextUtils.isEmpty(currentCoverUrl) || currentCoverUrl.startsWith("preset")) {
            updateImageState();
        } else if (currentCoverUrl.startsWith("local://binary")) {
            ImageHelper.loadCircleThumbnail(getContext(), ivCamera, orignalLocalModel.fileDatas, R.drawable.profile_detail);
            updateImageState();
        } else {
            setImageProfile(currentCoverUrl);
        }
    }
    /**
     * Hides all seventeen marks and then shows the one that matches currentCoverUrl, so exactly
     * one is visible after every call. It also hides any progress bar that is still showing, since
     * the image-loading paths end here.
     */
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

        if( TextUtils.isEmpty(currentCoverUrl) == true){
            currentCoverUrl = "preset://type1";
        }

        View selectedImageView;
        if ("preset://type1".equals(currentCoverUrl)) {
            selectedImageView = ivKblogoChecked;
        } else if ("preset://type2".equals(currentCoverUrl)) {
            selectedImageView = ivPencileChecked;
        } else if ("preset://type3".equals(currentCoverUrl)) {
            selectedImageView = ivCharacterChecked;
        } else if ("preset://type4".equals(currentCoverUrl)) {
            selectedImageView = ivBeverageChecked;
        } else if ("preset://type5".equals(currentCoverUrl)) {
            selectedImageView = ivBagChecked;
        } else if ("preset://type6".equals(currentCoverUrl)) {
            selectedImageView = ivChatChecked;
        } else if ("preset://type7".equals(currentCoverUrl)) {
            selectedImageView = ivFlowerChecked;
        } else if ("preset://type8".equals(currentCoverUrl)) {
            selectedImageView = iv8Checked;
        } else if ("preset://type9".equals(currentCoverUrl)) {
            selectedImageView = iv9Checked;
        } else if ("preset://type10".equals(currentCoverUrl)) {
            selectedImageView = iv10Checked;
        } else if ("preset://type11".equals(currentCoverUrl)) {
            selectedImageView = iv11Checked;
        } else if ("preset://type12".equals(currentCoverUrl)) {
            selectedImageView = iv12Checked;
        } else if ("preset://type13".equals(currentCoverUrl)) {
            selectedImageView = iv13Checked;
        } else if ("preset://type14".equals(currentCoverUrl)) {
            selectedImageView = iv14Checked;
        } else if ("preset://type15".equals(currentCoverUrl)) {
            selectedImageView = iv15Checked;
        } else if ("preset://type16".equals(currentCoverUrl)) {
            selectedImageView = iv16Checked;
        } else {
            selectedImageView = ivCameraChecked;
        }

        selectedImageView.setVisibility(View.VISIBLE);

        if (dialogController.isProgressShowing())
            dialogController.hideProgressBar();
    }

    /**
     * Starts with no cover chosen; updateImageState then selects and marks the first preset.
     */
    @Override
    protected void initProcess(Bundle savedInstanceState) {
        DebugLog.logWarnTagged(LOG_TAG, "initProcess");

        currentCoverUrl = null;
        updateImageState();
    }

    /**
     * Sends the same event as the close button before the pop, and always allows it.
     */
    @Override
    public boolean canPop(FragmentManager fragmentManager) {
        apiController.onBundleEvent("C061985", null);
        return true;
    }

    /**
     * Handles the image picker result. Local8002 is the code under which onClick requests the
     * picker. Only the first selected path is used: it is resized under PROFILE_TAG and then set
     * as the cover. Every other code is passed to the base class.
     */
    @Override
    public void onServerResponse(String responseCode, JSONObject responseData) {
        if (TextUtils.equals(responseCode, "Local8002")) {
            try {
                // The cast assumes a List<String> is stored under this key. A missing key makes
                // get throw JSONException, which is only logged, so the cover stays unchanged.
                List<String> filePathList = (List<String>) responseData.get("image_selected_list");
                if (filePathList != null && filePathList.size() > 0) {
                    // The progress bar shows while the image is resized; both callbacks hide it
                    // again.
                    dialogController.showProgressBar(false);

                    ImageHelper.resizeImageFile(PROFILE_TAG, filePathList.get(0), new PasswordInputListener() {
                        @Override
                        public void onPasswordInput(String resultPath, final int maxWidth, int maxHeight) {
                            dialogController.hideProgressBar();
                            setImageProfile(resultPath);
                        }

                        @Override
                        public void onPasswordClear() {
                            if (dialogController.isProgressShowing())
                                dialogController.hideProgressBar();
                        }
                    });
                }
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
        } else {
            super.onServerResponse(responseCode, responseData);
        }
    }
    /**
     * Handles the camera capture launched with request code 4660 from the chooser's first option.
     * The helper receives both the returned intent and imagePath, the file created before launch.
     * A result other than RESULT_OK is ignored, and other request codes go to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4660) {
            if (resultCode == Activity.RESULT_OK) {
                ImageHelper.handleImageIntentWithPath(PROFILE_TAG, getActivity2(), data, imagePath, dialogController, new PasswordInputListener() {
                    @Override
                    public void onPasswordInput(String resultPath, final int maxWidth, int maxHeight) {
                        setImageProfile(resultPath);
                    }

                    @Override
                    public void onPasswordClear() {
                        if (dialogController.isProgressShowing())
                            dialogController.hideProgressBar();
                    }
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * One click dispatcher serves every control. Preset tiles only set localImageUrl, and the
     * check after the switch applies it, so all other cases leave the cover untouched.
     */
    @Override
    public void onClick(View view) {
        String localImageUrl = null;
        switch (view.getId()) {
            case R.id.btn_open_chat_room_create:
                String title = etTitle.getText().toString();
                String pwd = etPwd.getText().toString();
                String introduce = etIntroduce.getText().toString();

                // A value of 0 means the form is valid. The title is checked first, so an empty
                // title with an empty password shows only the title message. The password is
                // required only while its toggle is on.
                int messageResId = 0;
                if (TextUtils.isEmpty(title)) {
                    messageResId = R.string.open_chatting_room_sub_name;
                } else if (isPwdChecked && TextUtils.isEmpty(pwd)) {
                    messageResId = R.string.open_chatting_hint;
                }

                if (messageResId != 0) {
                    showConfirmMessage(getString(messageResId));
                    return;
                }

                ChatGroupSettingCreateModel createModel = new ChatGroupSettingCreateModel();
                createModel.channelName = title;
                // The password text is copied only while the toggle is on.
                createModel.accessCode = isPwdChecked ? pwd : "";
                createModel.openIntroduce = introduce;
                createModel.imageInfo = currentCoverUrl;
                createModel.isSearch = isSearchChecked;

                // Local request code for the create action. The model travels as JSON under the
                // groupSetting key.
                final String SEND_EVENT_CREATE = "Local111111";
                try {
                    JSONObject params = new JSONObject().put("groupSetting", createModel.toJson());
                    sendJsonRequest(SEND_EVENT_CREATE, params);
                } catch (JSONException e) {
                    // When serialising fails nothing is sent; instead the keyboard is hidden and
                    // the controller is reset.
                    DebugLog.logException(e);
                    hideKeyboard();
                    apiController.onReset();
                }
                break;
            case R.id.iv_camera:
                // Chooser options by position: 0 captures with the camera, 1 opens the image
                // picker after a storage permission request, and 2 restores the original cover.
                ItemListDialogBuilder dialogBuilder = new ItemListDialogBuilder(
                        this, R.array.msg_array_image_choose, new ItemCallback() {
                    @Override
                    public void onItemSelected(int position, ItemModel item) {

                        String failString;

                        dialogController.reset();

                        switch (position) {
                            case 0:
                                try {
                                    // The image file is created first so its path exists before
                                    // the permission request and capture start. The break inside
                                    // the try skips the error toast.
                                    imagePath = ImageFileHelper.createImageFile(getActivity2()).getAbsolutePath();
                                    IntentUtils.requestPermissionThenPick(getActivity2(),
                                            apiController, dialogController, imagePath, 4660);
                                    break;
                                } catch (IOException e) {
                                    DebugLog.logException(e);
                                    // When createImageFile throws, the assignment never completes,
                                    // so imagePath here still holds any earlier value.
                                    failString = getActivity2().getString(R.string.msg_error_file_access) + imagePath;
                                    Toast.makeText(getActivity2(), failString, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1:
                                final String permissionWriteExternalStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                final String writePermissions[] = {permissionWriteExternalStorage};

                                // Requests the write-storage permission under this event code. The
                                // onCancel callback opens the image picker, and onSelected shows
                                // the permission-denied message.
                                apiController.onBatchEvent(258, new SelectionListener() {
                                    @Override
                                    public void onCancel() {
                                        // The picker result comes back through onServerResponse
                                        // under the same Local8002 code.
                                        final Bundle imagePickData = ImagePickerFragment.makeRequestData(false,
                                                1,
                                                3, "");
                                        apiController.onBundleUpdate("Local8002", imagePickData);
                                    }

                                    @Override
                                    public void onSelected(String item) {
                                        dialogController.showConfirmMessage(getActivity2().getString(R.string.permission_request_denied));
                                    }
                                }, writePermissions);
                                break;
                            case 2:
                                // Restore acts only on a custom original cover; an empty or preset
                                // original shows a toast instead.
                                if (TextUtils.isEmpty(originalCoverUrl) || originalCoverUrl.startsWith("preset")) {
                                    failString = getString(R.string.msg_not_exist_default_image);
                                    Toast.makeText(getActivity2(), failString, Toast.LENGTH_SHORT).show();
                                } else {
                                    setOriginalImageState();
                                }
                                break;
                        }
                    }
                }, getString(R.string.picker_image_select_title));
                dialogController.applyBuilder(dialogBuilder);
                break;
            case R.id.btnCloseBack:
                hideKeyboard();
                apiController.onBundleEvent("C061985", null);
                break;

            case R.id.iv_kb_logo: localImageUrl = "preset://type1"; break;
            case R.id.iv_pencile: localImageUrl = "preset://type2"; break;
            case R.id.iv_character: localImageUrl = "preset://type3"; break;
            case R.id.iv_beverage: localImageUrl = "preset://type4"; break;
            case R.id.iv_bag: localImageUrl = "preset://type5"; break;
            case R.id.iv_chat: localImageUrl = "preset://type6"; break;
            case R.id.iv_flower: localImageUrl = "preset://type7"; break;
            case R.id.iv_8: localImageUrl = "preset://type8"; break;
            case R.id.iv_9: localImageUrl = "preset://type9"; break;
            case R.id.iv_10: localImageUrl = "preset://type10"; break;
            case R.id.iv_11: localImageUrl = "preset://type11"; break;
            case R.id.iv_12: localImageUrl = "preset://type12"; break;
            case R.id.iv_13: localImageUrl = "preset://type13"; break;
            case R.id.iv_14: localImageUrl = "preset://type14"; break;
            case R.id.iv_15: localImageUrl = "preset://type15"; break;
            case R.id.iv_16: localImageUrl = "preset://type16"; break;
            // Each toggle flips its state and then redraws. Turning the password off disables the
            // field but keeps its text, which the create step then ignores.
            case R.id.ll_pwd:
                isPwdChecked = !isPwdChecked;
                setPwdButton();
                break;
            case R.id.ll_search:
                isSearchChecked = !isSearchChecked;
                setSearchButton();
                break;
        }

        if (TextUtils.isEmpty(localImageUrl) == false) {
            currentCoverUrl = localImageUrl;
            updateImageState();
        }
    }

    /**
     * initView must come before addTextListener, which uses etTitle and etIntroduce. The resize
     * input mode makes the window shrink so the soft keyboard does not cover the form.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLog.logWarnTagged(LOG_TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_chat_open_create, container, false);

        initView(rootView);
        addTextListener();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rootView;
    }

    /**
     * Draws isPwdChecked onto the three-part toggle. On uses the toggle_on drawables, left-aligns
     * the label and enables the password field. Off uses toggle_off, right-aligns the label and
     * disables the field.
     */
    public void setPwdButton() {
        if (isPwdChecked) {
            ivPwdLeft.setBackgroundResource(R.drawable.toggle_on_left);
            tvPwdCenter.setBackgroundResource(R.drawable.toggle_on_center);
            tvPwdCenter.setText("설정");
            tvPwdCenter.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            ivPwdRight.setBackgroundResource(R.drawable.toggle_on_right);

            etPwd.setEnabled(true);
        } else {
            ivPwdLeft.setBackgroundResource(R.drawable.toggle_off_left);
            tvPwdCenter.setBackgroundResource(R.drawable.toggle_off_center);
            tvPwdCenter.setText("미설정");
            tvPwdCenter.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            ivPwdRight.setBackgroundResource(R.drawable.toggle_off_right);

            etPwd.setEnabled(false);
        }
    }

    /**
     * Draws the search toggle the same way as setPwdButton, with no field to enable or disable.
     */
    public void setSearchButton() {
        if (isSearchChecked) {
            ivSearchLeft.setBackgroundResource(R.drawable.toggle_on_left);
            tvSearchCenter.setBackgroundResource(R.drawable.toggle_on_center);
            tvSearchCenter.setText("설정");
            tvSearchCenter.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            ivSearchRight.setBackgroundResource(R.drawable.toggle_on_right);
        } else {
            ivSearchLeft.setBackgroundResource(R.drawable.toggle_off_left);
            tvSearchCenter.setBackgroundResource(R.drawable.toggle_off_center);
            tvSearchCenter.setText("미설정");
            tvSearchCenter.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            ivSearchRight.setBackgroundResource(R.drawable.toggle_off_right);
        }
    }
}
