package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.ImageFileHelper;
import unnamed.ImageHelper;
import unnamed.IntentUtils;
import unnamed.ItemCallback;
import unnamed.PasswordInputListener;
import unnamed.SelectionListener;
import unnamed.SimpleTextWatcher;

public class ChatGroupSettingFragment extends MsgNativePageFragmentBase {
    /**
     * Tag passed to both ImageHelper image-processing calls, for the gallery result and for the
     * camera result.
     */
    public static final String PROFILE_TAG = "profileImage";
    /**
     * Null means a chat is being created, and non-null means an existing channel is being edited;
     * initProcess and the confirm branch in onClick both split on this.
     */
    private ChannelModel groupModel;

    /**
     * Absolute path of the file created for a camera capture in dialog option 0; onActivityResult
     * passes it back to ImageHelper when request 4660 returns.
     */
    String imagePath;

    //region Bundle 메소드
    private static final String BK_groupModel = "BK_groupChannel";
    private static final String BK_String = "BK_String";
    /**
     * Request for editing an existing channel; initProcess reads the model back under
     * BK_groupModel.
     */
    public static Bundle makeRequestData(ChannelModel requestModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BK_groupModel, requestModel);
        return bundle;
    }

    /**
     * Same as the one-argument form plus bkString. The cached-cover confirm path copies bkString
     * only when it is non-empty, while the background confirm path always writes "invite" instead.
     */
    public static Bundle makeRequestData(ChannelModel requestModel, String bkString) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BK_groupModel, requestModel);
        bundle.putSerializable(BK_String, bkString);
        return bundle;
    }

    //endregion

    //region Bundle 메소드
    private static final String BK_Init = "init";
    private static final String BK_Init_room_name = "room_title";
    private boolean init;
    private String initTitle;
    /**
     * Request for creating a chat. initProcess prefills the title only when init is true and
     * channelName is non-empty; otherwise the field stays blank.
     */
    public static Bundle makeRequestData(boolean init, String channelName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BK_Init, init);
        bundle.putString(BK_Init_room_name, channelName);
        return bundle;
    }

    //endregion

    private TextView tvCount;
    private EditText etText;
    private ImageButton btnDelete;
    /**
     * Container of the cover picker; it is hidden when the fetched channel is a 1:1 channel.
     */
    private View groupImageWraaper;

    /**
     * Check-mark overlays, one per preset plus one for the camera image; updateImageState hides
     * them all and then shows exactly one.
     */
    private ImageView iv10Checked;
    private ImageView iv11Checked;
    private ImageView iv12Checked;
    private ImageView iv13Checked;
    private ImageView iv14Checked;
    private ImageView iv15Checked;
    private ImageView iv16Checked;
    private ImageView ivBagChecked;
    private ImageView ivBeverageChecked;
    private ImageView ivCameraChecked;
    private ImageView ivCharacterChecked;
    private ImageView ivChatChecked;
    private ImageView ivFlowerChecked;
    private ImageView ivKblogoChecked;
    private ImageView ivPencileChecked;
    private ImageView iv8Checked;
    private ImageView iv9Checked;

    /**
     * Cover as it was at load time. It is used by the "original image" option and compared with
     * currentCoverUrl on confirm to decide whether the image must be reprocessed.
     */
    String originalCoverUrl;
    private String currentCoverUrl;
    private String bkString;
    private ChatGroupSettingLocalModel orignalLocalModel;
    private ImageView ivCamera;

    /**
     * Stores the path as the current cover, draws it as a circle into ivCamera with a placeholder,
     * and then refreshes the check marks, which lands on the camera mark because a path never
     * equals a preset id.
     */
    final void setImageProfile(String path) {
        currentCoverUrl = path;
        ImageHelper.loadCircleBitmap(getActivity2(),ivCamera,currentCoverUrl, R.drawable.profile_detail);
        updateImageState();
    }

    final void setOriginalImageState() {
        currentCoverUrl = originalCoverUrl;
        // The bare "preset" prefix check keeps preset ids out of the image loader.
        if(!TextUtils.isEmpty(currentCoverUrl) && !currentCoverUrl.startsWith("preset")) {
            // The return avoids a second updateImageState, because setImageProfile already calls
            // it.
            if(!currentCoverUrl.startsWith("local://binary")) {
                setImageProfile(currentCoverUrl);
                return;
            }
            //TBD 체크해야.
            ImageHelper.loadCircleThumbnail(this.getContext(),ivCamera,orignalLocalModel.fileDatas, R.drawable.profile_detail);
        }
        updateImageState();
    }

    /**
     * Hides every check mark, then shows the single mark that matches currentCoverUrl and closes
     * any open progress spinner.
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

        // An empty cover is normalized here, so a blank value is both displayed and later saved as
        // preset type1.
        if(TextUtils.isEmpty(currentCoverUrl)) {
            currentCoverUrl = "preset://type1";
        }

        View targetView = "preset://type1".equals(currentCoverUrl) ? ivKblogoChecked :
                ("preset://type2".equals(currentCoverUrl) ? ivPencileChecked :
                        ("preset://type3".equals(currentCoverUrl) ? ivCharacterChecked :
                                ("preset://type4".equals(currentCoverUrl) ? ivBeverageChecked :
                                        ("preset://type5".equals(currentCoverUrl) ? ivBagChecked :
                                                ("preset://type6".equals(currentCoverUrl) ? ivChatChecked :
                                                        ("preset://type7".equals(currentCoverUrl) ? ivFlowerChecked :
                                                                ("preset://type8".equals(currentCoverUrl) ? iv8Checked :
                                                                        ("preset://type9".equals(currentCoverUrl) ? iv9Checked :
                                                                                ("preset://type10".equals(currentCoverUrl) ? iv10Checked :
                                                                                        ("preset://type11".equals(currentCoverUrl) ? iv11Checked :
                                                                                                ("preset://type12".equals(currentCoverUrl) ? iv12Checked :
                                                                                                        ("preset://type13".equals(currentCoverUrl) ? iv13Checked :
                                                                                                                ("preset://type14".equals(currentCoverUrl) ? iv14Checked :
                                                                                                                        ("preset://type15".equals(currentCoverUrl) ? iv15Checked :
                                                                                                                                ("preset://type16".equals(currentCoverUrl) ? iv16Checked : ivCameraChecked)))))))))))))));

        targetView.setVisibility(View.VISIBLE);

        // Image callbacks and the channel fetch reach this method, so ending with the spinner
        // hidden keeps it from staying on screen after a cover change.
        if(dialogController.isProgressShowing())        {
            dialogController.hideProgressBar();
        }
    }

    @Override
    protected void initProcess(Bundle savedInstanceState) {
        // Starts the counter at "0/50" before any title is set; setting the title below fires the
        // watcher, which rewrites it.
        tvCount.append(CommonUtil.colorText("0", getActivity2().getResources().getColor(R.color.color_00a2b0)));
        tvCount.append("/50");

        // Cleared so the cache or channel lookup below starts from nothing and an absent cover
        // falls back to preset type1.
        currentCoverUrl = null;
        if(savedInstanceState !=null) {
            try {
                // Reads the keys written by the makeRequestData overloads; keys that are absent
                // leave null or false.
                this.groupModel = (ChannelModel) savedInstanceState.getSerializable(BK_groupModel);
                this.bkString = (String) savedInstanceState.getSerializable(BK_String);
                this.init = savedInstanceState.getBoolean(BK_Init);
                this.initTitle = savedInstanceState.getString(BK_Init_room_name);

                if(groupModel != null) {
                    // A cached local setting takes precedence over the channel's cover URL; the
                    // channel's cover is used only when the cached imageInfo is empty.
                    if(ChatMessageCache.hasChannelSetting(groupModel.getChannelUrl())) {
                        this.orignalLocalModel= ChatMessageCache.getChannelSetting(groupModel.getChannelUrl());
                        currentCoverUrl = orignalLocalModel.imageInfo;
                    }
                    if(TextUtils.isEmpty(currentCoverUrl)) currentCoverUrl = groupModel.getCoverUrl();
                    etText.setText(groupModel.getTitle());
                    // Puts the cursor at the end of the prefilled title.
                    etText.setSelection(groupModel.getTitle().length());
                    // The hint keeps the starting title; onClick compares the edited text with it
                    // to decide whether the title changed.
                    etText.setHint(groupModel.getTitle());


                    // Snapshot taken after the cache and channel fallbacks, so restore and change
                    // detection use the same starting value.
                    originalCoverUrl = currentCoverUrl;

                    // The spinner stays up until the channel fetch answers; both branches of the
                    // callback hide it.
                    dialogController.showProgressBar(false);
                    sendbirdManager.getChannelAsync(this.groupModel.getChannelUrl(),  new GroupChannel.GroupChannelGetHandler() {
                        @Override
                        public void onResult(GroupChannel groupChannel, SendBirdException e) {
                            dialogController.hideProgressBar();
                            if(e != null) {
                                SendbirdManager.showSendBirdError(getContext(), e);
                                // A failed fetch shows the Sendbird error and leaves the page
                                // through onReset.
                                onReset();
                            } else {
                                // A 1:1 channel gets no cover picker and its own description text;
                                // the group text is used otherwise.
                                if(ChannelModel.isP2PChannel(groupChannel)) {
                                    p2p_channel = true;
                                    groupImageWraaper.setVisibility(View.GONE);
                                    tv_desc1.setText(R.string.p2p_setting_description_ment1);
                                } else {
                                    tv_desc1.setText(R.string.group_setting_description_ment1);
                                }
                                // The cover is restored only after the fetch, so the check marks
                                // are drawn once the layout is known.
                                setOriginalImageState();
                            }
                        }
                    });
                } else {
                    // Creation path: prefill the supplied room title and show the second
                    // description line.
                    if(this.init && !TextUtils.isEmpty(this.initTitle)) {
                        etText.setText(this.initTitle);
                        etText.setSelection(this.initTitle.length());
                        etText.setHint(this.initTitle);
                        tv_desc2.setVisibility(View.VISIBLE);
                    }
                    updateImageState();
                }
                // Returns so the final updateImageState is skipped; the edit path applies it from
                // the fetch callback.
                return;
            } catch (Exception e) {
                // Any failure while reading the bundle is logged and falls through to the default
                // cover below.
                DebugLog.logException(e);
            }
        }
        updateImageState();
    }
    @Override
    public void onServerResponse(String actionTag, JSONObject object) {
        if(TextUtils.equals(actionTag,"Local8002")) {
            try {
                // A null or empty selection returns without a spinner and without changing the
                // cover.
                List<String> select_list = (List<String>)object.get("image_selected_list");
                if(select_list !=null && select_list.size() > 0) {
                    dialogController.showProgressBar(false);
                } else {
                    return;
                }
                //1. 리사이징하기
                ImageHelper.resizeImageFile(PROFILE_TAG, select_list.get(0), new PasswordInputListener() {
                    @Override
                    public void onPasswordInput(final String passCode,
                                                int retryCount, int maxRetries) {
                        dialogController.hideProgressBar();
                        setImageProfile(passCode);
                    }

                    @Override
                    public void onPasswordClear() {
                        if(dialogController.isProgressShowing())
                            dialogController.hideProgressBar();
                    }
                });
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
        } else {
            super.onServerResponse(actionTag, object);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4660 is the request code passed when the camera option is launched in onClick; together
        // with the saved imagePath it lets the helper find the captured file.
        if (requestCode == 4660) {
            if (resultCode ==  Activity.RESULT_OK) {
                ImageHelper.handleImageIntentWithPath(PROFILE_TAG, getActivity2(), data, imagePath, dialogController, new PasswordInputListener() {
                    @Override
                    public void onPasswordInput(final String passCode,
                                                int retryCount, int maxRetries) {
                        // The result string from the helper becomes the cover path, which moves
                        // the check mark to the camera.
                        setImageProfile(passCode);
                    }

                    @Override
                    public void onPasswordClear() {
                        // The clear callback leaves the cover unchanged and only closes a spinner
                        // that is still showing.
                        if(dialogController.isProgressShowing()) dialogController.hideProgressBar();
                    }
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose :
                onReset();
                break;
            case R.id.tvSubText :
                // An empty title shows a message and sends nothing.
                if(TextUtils.isEmpty(etText.getText().toString())) {
                    dialogController.showConfirmMessage(getString(R.string.group_setting_description_ment3));
                } else {
                    try {
                        // New chat: the chosen cover is sent as it is, and channelName is set only
                        // when the title differs from the hint.
                        if(groupModel == null) {
                            ChatGroupSettingCreateModel mm = new ChatGroupSettingCreateModel();
                            mm.imageInfo = currentCoverUrl;
                            String channelName = etText.getText().toString();
                            // Example: hint "Team" and text "Team" give false, so channelName
                            // stays unset; text "Team A" gives true and is sent.
                            mm.initRoomTitle = !channelName.contentEquals(etText.getHint());
                            if(mm.initRoomTitle) {
                                mm.channelName = channelName;
                            }
                            sendJsonRequest("Local2309",  new JSONObject()
                                    .put("groupSetting", mm.toJson()));
                        } else if(TextUtils.equals(currentCoverUrl, originalCoverUrl) &&
                                ChatMessageCache.hasChannelSetting(groupModel.getChannelUrl())) {
                            //로컬에 썸네일일때
                            ChatGroupSettingLocalModel retValue = new ChatGroupSettingLocalModel();
                            retValue.channelName = etText.getText().toString();
                            retValue.channelUrl = groupModel.getChannelUrl();
                            if (!TextUtils.isEmpty(this.bkString))
                                retValue.bkString = this.bkString;
                            ChatGroupSettingLocalModel orinal = ChatMessageCache.getChannelSetting(groupModel.getChannelUrl());
                            retValue.imageInfo = orinal.imageInfo;
                            retValue.fileDatas = orinal.fileDatas;
                            retValue.changeTitle = !retValue.channelName.contentEquals(etText.getHint());
                            sendJsonRequest("Local2309",  new JSONObject()
                                    .put("groupSetting", retValue.toJson()));
                        } else {
                            // Otherwise setImageInfo(currentCoverUrl) runs off the main thread;
                            // onPostExecute, back on the main thread, fills the other fields and
                            // sends the request.
                            new AsyncTask<Object, Object, Boolean>() {
                                ChatGroupSettingLocalModel retValue;
                                @Override
                                protected Boolean doInBackground(Object... voids) {
                                    this.retValue = new ChatGroupSettingLocalModel();
                                    return retValue.setImageInfo(currentCoverUrl);
                                }

                                @Override
                                protected void onPostExecute(Boolean aBoolean) {
                                    if(aBoolean) {
                                        // Fields that touch views and groupModel are set here
                                        // rather than in doInBackground, because this part runs on
                                        // the main thread.
                                        this.retValue.channelUrl = groupModel.getChannelUrl();
                                        this.retValue.channelName = etText.getText().toString();
                                        // This path always sends "invite" as bkString, whatever
                                        // the request carried.
                                        this.retValue.bkString = "invite";
                                        // Same change rule as the other paths: the title counts as
                                        // changed only when it differs from the hint.
                                        this.retValue.changeTitle = !this.retValue.channelName.contentEquals(etText.getHint());
                                        try {
                                            dialogController.hideProgressBar();
                                            sendJsonRequest("Local2309",  new JSONObject()
                                                    .put("groupSetting", this.retValue.toJson()));
                                        } catch (JSONException e) {
                                            // On a JSON failure the spinner is closed before the
                                            // page is reset through apiController.
                                            dialogController.hideProgressBar();
                                            DebugLog.logException(e);
                                            apiController.onReset();
                                        }
                                    } else  {
                                        //실패
                                        dialogController.hideProgressBar();
                                        // A false result from setImageInfo closes the spinner and
                                        // shows the generic error; nothing is sent.
                                        dialogController.showConfirmMessage(getString(R.string.msg_error_common));
                                    }
                                }

                                @Override
                                protected void onPreExecute() {
                                    // The spinner opened here is closed in every branch of
                                    // onPostExecute.
                                    dialogController.showProgressBar(false);
                                }
                            }.execute();
                        }
                    } catch(JSONException e){
                        // A JSON failure in the two direct paths is logged and resets the page
                        // through apiController.
                        DebugLog.logException(e);
                        apiController.onReset();
                    }
                }
                break;
            case R.id.iv_camera :
                // Opens the source dialog; the list position picks camera (0), gallery (1) or the
                // original image (2).
                ItemListDialogBuilder builder = new ItemListDialogBuilder(this,
                        R.array.msg_array_image_choose,
                        new ItemCallback() {
                            @Override
                            public void onItemSelected(int position, ItemModel itemModel) {
                                dialogController.reset();
                                String errString = null;
                                switch(position) {
                                    case 0 :
                                        try {
                                            // Camera: a new image file is created and its path
                                            // saved, then permission is requested and the capture
                                            // started with request code 4660, whose result comes
                                            // back in onActivityResult.
                                            File imageFile = ImageFileHelper.createImageFile(getActivity2());
                                            imagePath = imageFile.getAbsolutePath();
                                            IntentUtils.requestPermissionThenPick(getActivity2(), apiController, dialogController, imagePath, 4660);
                                        } catch (IOException e) {
                                            DebugLog.logException(e);
                                            // A file-creation failure shows a toast with the
                                            // file-access message followed by imagePath.
                                            errString = getActivity2().getString(R.string.msg_error_file_access) + imagePath;
                                        }
                                        break;
                                    case 1 :
                                        // Gallery: event 258 is sent with the storage permission.
                                        // onCancel opens ImagePickerFragment tagged "Local8002",
                                        // whose result reaches onServerResponse, and onSelected
                                        // shows the permission-denied message.
                                        String targetPermission3 [] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                        apiController.onBatchEvent(258, new SelectionListener() {
                                            @Override
                                            public void onCancel() {
                                                apiController.onBundleUpdate("Local8002", ImagePickerFragment.makeRequestData(false, 1, 3, ""));
                                            }

                                            @Override
                                            public void onSelected(String itemName) {
                                                dialogController.showConfirmMessage(getActivity2().getString(R.string.permission_request_denied));
                                            }
                                        }, targetPermission3);
                                        break;
                                    case 2 :
                                        // Restore works only for a real image: an empty or preset
                                        // original gives a toast, because a preset can be chosen
                                        // directly.
                                        if(TextUtils.isEmpty(originalCoverUrl) || originalCoverUrl.startsWith("preset")) {
                                            errString = getString(R.string.msg_not_exist_default_image);
                                        } else {
                                            setOriginalImageState();
                                        }
                                        break;
                                }
                                // A single toast covers the errors set by any of the options.
                                if(!TextUtils.isEmpty(errString)) {
                                    Toast.makeText(getActivity2(), errString, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, getString(R.string.picker_image_select_title));
                this.dialogController.applyBuilder(builder);
                break;
            case R.id.iv_kb_logo :
                currentCoverUrl = "preset://type1";
                updateImageState();
                break;
            case R.id.iv_pencile :
                currentCoverUrl = "preset://type2";
                updateImageState();
                break;
            case R.id.iv_character :
                currentCoverUrl = "preset://type3";
                updateImageState();
                break;
            case R.id.iv_beverage :
                currentCoverUrl = "preset://type4";
                updateImageState();
                break;
            case R.id.iv_bag :
                currentCoverUrl = "preset://type5";
                updateImageState();
                break;
            case R.id.iv_chat :
                currentCoverUrl = "preset://type6";
                updateImageState();
                break;
            case R.id.iv_flower :
                currentCoverUrl = "preset://type7";
                updateImageState();
                break;
            case R.id.iv_8 :
                currentCoverUrl = "preset://type8";
                updateImageState();
                break;
            case R.id.iv_9 :
                currentCoverUrl = "preset://type9";
                updateImageState();
                break;
            case R.id.iv_10 :
                currentCoverUrl = "preset://type10";
                updateImageState();
                break;
            case R.id.iv_11 :
                currentCoverUrl = "preset://type11";
                updateImageState();
                break;
            case R.id.iv_12 :
                currentCoverUrl = "preset://type12";
                updateImageState();
                break;
            case R.id.iv_13 :
                currentCoverUrl = "preset://type13";
                updateImageState();
                break;
            case R.id.iv_14 :
                currentCoverUrl = "preset://type14";
                updateImageState();
                break;
            case R.id.iv_15 :
                currentCoverUrl = "preset://type15";
                updateImageState();
                break;
            case R.id.iv_16 :
                currentCoverUrl = "preset://type16";
                updateImageState();
                break;
            case R.id.btnDelete :
                // Clearing the text fires the watcher, which hides this button and resets the
                // counter.
                etText.setText("");
                break;
        }
    }
    /**
     * Description lines: the first switches between 1:1 and group text after the channel fetch,
     * and the second is shown only for a prefilled new-chat title.
     */
    TextView tv_desc1, tv_desc2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_chat_group_setting, container, false);

        this.tv_desc1 = layout.findViewById(R.id.tv_group_setting_desc);
        this.tv_desc2 = layout.findViewById(R.id.tv_group_setting_desc2);
        etText = layout.findViewById(R.id.etText);
        tvCount = layout.findViewById(R.id.tvCount);
        btnDelete = layout.findViewById(R.id.btnDelete);
        ivCameraChecked = layout.findViewById(R.id.iv_camera_checked);
        ivKblogoChecked = layout.findViewById(R.id.iv_kb_logo_checked);
        ivPencileChecked = layout.findViewById(R.id.iv_pencile_checked);
        ivCharacterChecked = layout.findViewById(R.id.iv_character_checked);
        ivBeverageChecked = layout.findViewById(R.id.iv_beverage_checked);
        ivBagChecked = layout.findViewById(R.id.iv_bag_checked);
        ivChatChecked = layout.findViewById(R.id.iv_chat_checked);
        ivFlowerChecked = layout.findViewById(R.id.iv_flower_checked);
        iv8Checked = layout.findViewById(R.id.iv_8_checked);
        iv9Checked = layout.findViewById(R.id.iv_9_checked);
        iv10Checked = layout.findViewById(R.id.iv_10_checked);
        iv11Checked = layout.findViewById(R.id.iv_11_checked);
        iv12Checked = layout.findViewById(R.id.iv_12_checked);
        iv13Checked = layout.findViewById(R.id.iv_13_checked);
        iv14Checked = layout.findViewById(R.id.iv_14_checked);
        iv15Checked = layout.findViewById(R.id.iv_15_checked);
        iv16Checked = layout.findViewById(R.id.iv_16_checked);
        ivCamera = layout.findViewById(R.id.iv_camera);
        etText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is capped at 50 for display only; the text itself is not cut, so 57
                // characters show "50/50".
                int count2 = s.length();
                // The delete button is shown only while there is text to clear.
                btnDelete.setVisibility(count2 > 0 ? View.VISIBLE : View.GONE);
                if(count2 > 50) {
                    count2 = 50;
                }
                // The counter is rebuilt from empty because the coloured number and "/50" are
                // appended in two parts.
                tvCount.setText("");
                tvCount.append(CommonUtil.colorText(count2 +"", getActivity2().getResources().getColor(R.color.color_00a2b0)));
                tvCount.append("/50");
            }
        });
        this.groupImageWraaper = layout.findViewById(R.id.groupImageWraaper);
        btnDelete.setOnClickListener(this);
        layout.findViewById(R.id.btnClose).setOnClickListener(this);
        layout.findViewById(R.id.tvSubText).setOnClickListener(this);
        layout.findViewById(R.id.iv_camera).setOnClickListener(this);
        layout.findViewById(R.id.iv_kb_logo).setOnClickListener(this);
        layout.findViewById(R.id.iv_pencile).setOnClickListener(this);
        layout.findViewById(R.id.iv_character).setOnClickListener(this);
        layout.findViewById(R.id.iv_beverage).setOnClickListener(this);
        layout.findViewById(R.id.iv_bag).setOnClickListener(this);
        layout.findViewById(R.id.iv_chat).setOnClickListener(this);
        layout.findViewById(R.id.iv_flower).setOnClickListener(this);
        layout.findViewById(R.id.iv_8).setOnClickListener(this);
        layout.findViewById(R.id.iv_9).setOnClickListener(this);
        layout.findViewById(R.id.iv_10).setOnClickListener(this);
        layout.findViewById(R.id.iv_11).setOnClickListener(this);
        layout.findViewById(R.id.iv_12).setOnClickListener(this);
        layout.findViewById(R.id.iv_13).setOnClickListener(this);
        layout.findViewById(R.id.iv_14).setOnClickListener(this);
        layout.findViewById(R.id.iv_15).setOnClickListener(this);
        layout.findViewById(R.id.iv_16).setOnClickListener(this);

        return layout;
    }

    /**
     * Set to true in the channel-fetch callback when the channel is a 1:1 channel.
     */
    boolean p2p_channel;
}
