/*
 * Shows a profile card for one group chat channel passed in a Bundle and lets the user join it.
 * makeRequestData packs the channel model, channel URL and caller type under the keys that
 * initProcess reads back. initProcess fills in the cover image, the formatted title and an
 * introduction from the model's JSON data, and picks the join button background by whether the
 * channel needs an access code. initProcess writes to views bound in onCreateView, so it relies on
 * that having run first. The join button calls join, which either asks for a password in a dialog
 * and joins with that code, or joins with an empty code; on success it fires an event carrying
 * ChatUserFragment request data.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.OpenChatPasswordDialogBuiler;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.ChatScreenContext;

public class ProfileOpenChatFragment extends MsgNativePageFragmentBase {


    /**
     * Bundle keys; makeRequestData writes and initProcess reads the same three keys, so renaming
     * one requires changing both sides.
     */
    public static final String BK_ChannelURL = "BK_channelUrl"; // 그룹채널 URL
    public static final String BK_TYPE = "BK_OPENCHAT_PROFILE_TYPE";// 호출한 사람이 처리할 액션을 알려준다
    public static final String BK_CHATMODEL = "BK_CHATMODEL";
    /**
     * Caller types stored under BK_TYPE and compared in onClick to decide what the back button
     * does.
     */
    public final static int BUNDLE_TYPE_INVITE = 1;// 초대
    public final static int BUNDLE_TYPE_SEARCH = 2;// 검색

    // UI
    ImageView ivProfile;
    TextView tvName;
    TextView tvMessage;
    ImageView ivJoin;

    // DATA
    private ItemModel itemModel;
    /**
     * Stays null unless initProcess receives a ChannelModel, and onClick ignores the join button
     * while it is null.
     */
    private GroupChannel groupChannel = null;
    private String channelUrl = null;
    /**
     * -1 matches neither caller type, so with the default value the back button only returns.
     */
    private int type = -1;
    /**
     * @param itemModel ChannelModel
     * @param channelUrl 가입할 채널의 url
     * @param type 뒤로가기 시 창을 어디로 이동시킬지 분기할때 사용
     */
    public static Bundle makeRequestData(ItemModel itemModel, String channelUrl, int type) {
        // putSerializable accepts itemModel only because ItemModel is Serializable, and the model
        // is restored from the Bundle in initProcess.
        Bundle bundle = new Bundle();
        bundle.putSerializable(BK_CHATMODEL, itemModel);
        bundle.putString(BK_ChannelURL, channelUrl);
        bundle.putInt(BK_TYPE, type);
        return bundle;
    }
    @Override
    protected void initProcess(Bundle bundle) {

        // With a null bundle nothing is set, so the views keep their layout defaults and the join
        // button has no effect.
        if (bundle != null) {
            itemModel = (ItemModel) bundle.getSerializable(BK_CHATMODEL);
            // instanceof is false for null, so the null check adds nothing; any non-ChannelModel
            // item leads to the event in the else branch.
            if (itemModel != null && itemModel instanceof ChannelModel) {
                ChannelModel channelModel = (ChannelModel) itemModel;

                groupChannel = ((ChannelModel) itemModel).getGroupChannel();
                String title = channelModel.getTitle();
                // 채널 이미지 셋팅(오픈채팅용으로 별도)
                ChannelModel.setCovImage(attachedContext, channelModel.getGroupChannel(), ivProfile,  (ChannelModel)itemModel, R.drawable.profile1);
                // The channel title is inserted into the msg_chat_open_content format string with
                // String.format.
                tvName.setText(String.format(getString(R.string.msg_chat_open_content), title));

                try {
                    // The model's data is a JSON string, and only its "openIntroduce" field is
                    // used; for example, {"openIntroduce":"Hi"} sets tvMessage to "Hi".
                    if (((ChannelModel) itemModel).getData() != null && ((ChannelModel) itemModel).getData().length() > 0) {
                        JSONObject json = new JSONObject(((ChannelModel) itemModel).getData());
                        String msg = json.optString("openIntroduce");
                        // optString returns an empty string for a missing key, so the message view
                        // keeps its existing text unless an introduction is present.
                        if (msg != null && msg.length() > 0) {
                            tvMessage.setText(msg);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, and the steps below still run, so the
                    // button, URL and type are set anyway.
                    DebugLog.logException(e);
                }
                // The background is picked with the same isAccessCodeRequired test that join uses
                // to choose between the password path and the direct path.
                if (groupChannel.isAccessCodeRequired()) {
                    ivJoin.setBackgroundResource(R.drawable.selector_btn_profile_open_room);
                } else {
                    ivJoin.setBackgroundResource(R.drawable.selector_btn_profile_talk);
                }
                // URL and type are read only in the ChannelModel branch; otherwise they keep null
                // and -1.
                channelUrl = bundle.getString(BK_ChannelURL);
                type = bundle.getInt(BK_TYPE, -1);
            } else {
                // 리스트로 이동
                onBundleEvent("C061985", null);
            }
        }
    }


    public void join(final GroupChannel _channel, final String _channelUrl) {

        if (_channel.isAccessCodeRequired()) {
            OpenChatPasswordDialogBuiler builder = new OpenChatPasswordDialogBuiler((ChatScreenContext) getActivity2());
            builder.setOpenChatPasswordListener(new OpenChatPasswordDialogBuiler.OpenChatPasswordListener() {
                @Override
                public void onResult(String code) {
                    // 채널 입장
                    _channel.join(code, new GroupChannel.GroupChannelJoinHandler() {
                        @Override
                        public void onResult(SendBirdException e) {
                            if (e == null) {
                                // 화면 이동
                                onBundleEvent("C061997", ChatUserFragment.makeRequestData(_channelUrl, _channel.getCustomType(), null));
                            } else {
                                // 채널에 가입 불가.
                                String msg = getString(R.string.access_code_does_not_matched);
                                // For error code 400108, the deleted-channel text replaces the
                                // access-code text unless the lowercased error message contains
                                // "access code does not matched"; for example, "Access Code Does
                                // Not Matched" keeps the access-code text.
                                if (e.getCode() == 400108) {
                                    // 방삭제 되었을때 메세지
                                    if (e.getMessage() == null || !e.getMessage().toLowerCase().contains("access code does not matched")) {
                                        msg = getString(R.string.already_channel_deleted);
                                    }
                                }
                                showConfirmDialog(null, msg, getString(R.string.confirm), null);
                            }
                            // Called after both success and failure of the password join.
                            reset();
                        }
                    });
                }
            });
            // Only the listener's onResult starts the join, with the code the user entered.
            applyBuilder(builder);
        } else {

            // Joins with an empty access code; on success the request data carries only the URL,
            // unlike the password path, which also passes the custom type.
            _channel.join("", new GroupChannel.GroupChannelJoinHandler() {
                @Override
                public void onResult(SendBirdException e) {
                    if (e == null) {
                        // 화면 이동
                        onBundleEvent("C061997", ChatUserFragment.makeRequestData(_channelUrl));
                    } else {
                        if (e.getCode() == 400108) {
                            // 방삭제 되었을때 메세지
                            showConfirmDialog(null, getString(R.string.already_channel_deleted), getString(R.string.confirm), null);
                        } else {
                            SendbirdManager.showSendBirdError(getActivity2(), e);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back goes to the list event for invite callers and calls onReset for search callers.
        if (id == R.id.btnBack) {
            if (type == BUNDLE_TYPE_INVITE) {
                onBundleEvent("C061985", null);
            } else if (type == BUNDLE_TYPE_SEARCH) {
                onReset();
            }
            return;
        } else if (id == R.id.llJoin) {
            // Both values come from initProcess, so the join button does nothing until it has read
            // a ChannelModel.
            if (groupChannel != null && channelUrl != null) {
                join(this.groupChannel, this.channelUrl);
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_profile_open_chat, container, false);

        // UI 바인딩
        ivProfile = view.findViewById(R.id.ivProfile);
        tvName = view.findViewById(R.id.tvName);
        tvMessage = view.findViewById(R.id.tvMessage);
        ivJoin = view.findViewById(R.id.ivJoin);

        // 클릭 이벤트 지정
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.llJoin).setOnClickListener(this);

        return view;
    }
}
