/*
 * A selection screen where the user picks colleagues from an organization tree, favourites or a
 * bot, and then opens a 1:1 or group chat, invites people into an existing channel, sends a note,
 * or hands the chosen talk IDs back to the page that opened it. initProcess reads the request
 * bundle into mode flags, and init builds two adapters: companyListAdapter shows the tree or
 * search results, and horizontalAdapter holds the current selection that the confirm button reads.
 * onSelected and onGroupSelected keep the two adapters in step. restoreState reacts to results
 * from pages this fragment opens, and the three callback classes call back into its list-setup
 * methods. Channels are created through sendbirdManager, and private channels also get a symmetric
 * key before the chat page opens.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatMemberListAdapter;
import com.solnoren.liivtalk.messenger.adapter.ChooseCompanyListAdapter;
import com.solnoren.liivtalk.messenger.adapter.HorizontalCompanyListAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemGroupSelectedListener;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteMember;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingCreateModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserListQuery;
import com.sendbird.android.shadow.com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPaths;
import unnamed.ByteConverter;
import unnamed.ChannelDatabase;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.PreferenceStore;
import unnamed.ReflectiveConfig;
import unnamed.SboxManager;
import unnamed.SimpleTextWatcher;

/**
 * Implements both item listener interfaces, so the vertical and horizontal adapters report taps to
 * onSelected and group taps to onGroupSelected.
 */
public class ChooseCompanyFragment extends MsgNativePageFragmentBase implements IItemSelectedListener, IItemGroupSelectedListener {

    /**
     * The BK_ keys are written by the static makeRequestData builders and read back in
     * initProcess, while CHOOSE_CHANNEL_IDS and CHOOSE_ORG_MODEL name fields of the JSON that
     * userCheckIds sends onward.
     */
    public static final String CHOOSE_CHANNEL_IDS = "channelIds";
    public static final String CHOOSE_ORG_MODEL = "chooseOrgModel";
    public static final String BK_callBackArrayList = "callBackArrayList";
    public static final String BK_callBackString = "callBackString";
    public static final String BK_callBackString_inviteUser = "callBackString_inviteUser";
    public static final String BK_channelUrl_inviteUser = "channelUrl_inviteUser";
    public static final String BK_isSingleMode = "isSingleMode";
    public static final String BK_closeWebViewMode = "isCloseWebViewMode";
    public static final String BK_currentChatType = "BK_currentChatType";
    public static final String BK_memberList = "BK_memberList";
    private static final String TAG = ChooseCompanyFragment.class.getSimpleName();

    /**
     * Package-private so that NodeRefreshCallback can reach the current tree node and redraw it
     * through fragment.companyListAdapter.
     */
    ChooseCompanyListAdapter companyListAdapter;
    /**
     * initProcess sets this true only when no callback string, invite string, invite channel URL
     * or callback list was supplied; while it is true, back and close send the C061985 bundle
     * event instead of popping normally.
     */
    private boolean isBot; // 로컬 flag (봇 대화 시작)
    /**
     * initProcess sets this true when neither callback string, invite string nor callback list is
     * present; userCheckIds then creates a channel instead of returning IDs.
     */
    private boolean isCreateChannel = false;
    private String callBackString; // 로컬 response data
    private String channelUrl_inviteUser;
    private String callBackString_inviteUser;
    /**
     * Compared with "C054666" in initProcess to decide whether new channels are created as secret.
     */
    private String pageId = "";
    private ArrayList<String> callBackArrayList;
    private HorizontalCompanyListAdapter horizontalAdapter;
    /**
     * Passed to every createChannel call; it becomes true from the page id or from a privacy
     * custom type in the bundle.
     */
    private boolean isSecret = false;
    private boolean isNote = false;
    private boolean isOpen = false;
    /**
     * The confirm click rebuilds these three collections on every press; selectedUserIds is set to
     * null after a channel is created, and onServerResponse ignores the group-setting result while
     * it is null.
     */
    private List<OrganizationUserModel> selectedUserModels;
    private List<String> selectedUserIds;
    private Map<String, String> checkDuplicateUserIdMap;
    /**
     * Recreated on each userCheckIds call, so no field from an earlier confirm carries over.
     */
    private JSONObject intentJsonObject;
    /**
     * setAdapter uses MAX_SHARE (10) as the selection cap when an invite string is present, and
     * MAX_CHAT (299) otherwise; the department check in restoreState rejects a total of MAX_CHAT +
     * 1 = 300 or more.
     */
    public static final int MAX_SHARE = 10;
    public static final int MAX_CHAT = 299;
    private TextView tvSubText, tvSubCountText;
    private RecyclerView recyclerView, horizontalRecyclerView;
    private EditText etSearch;
    private ImageButton btnDelete;
    private LinearLayout wrapperNoSearch;
    /**
     * TreeNodes wrapping OrganizationUserModel taken from BK_memberList; companyListSetting
     * preselects them, and the confirm click refuses a selection made of only one of them.
     */
    protected ArrayList<? extends ItemInterface> currentChatMembers;
    /**
     * Scratch list that getSelectedUserList fills from a department response and selectPartAllUser
     * then applies to horizontalAdapter; restoreState clears it before each refill.
     */
    private ArrayList<OrganizationUserModel> selectedUserList = new ArrayList<>();
    /**
     * Only used when isSingleMode is set: onSelected unmarks this item when a different one is
     * picked, so one item stays marked.
     */
    private ItemModel lastSelectItem; // 싱글 선택 모드를 위한 부분
    private boolean isSingleMode;
    private boolean closeWebViewMode;
    /**
     * Set when the search action fires and passed to companyListAdapter as the keyword when search
     * results are shown.
     */
    private String searchWord;
    public static final String ORIGINAL_NOTE_JSON_STRING = "original_note_json_string";
    /**
     * The appended ItemModel carries no data, only content type 99, so the adapter can tell it
     * apart from user and department rows.
     */
    private void addFooter() {
        ItemModel item = new ItemModel();
        item.setItemContentType(99); // footer
        companyListAdapter.add(item);
    }

    /**
     * 이전에 봇이 선택 되어 있는지 체크 하고 초기화
     */
    private void botCheckClear(){
        // When any selected entry is a favourite that wraps a bot, the whole selection is emptied,
        // so a bot is never chosen together with users or groups. Because clear() empties the
        // adapter, the outer loop ends right after the first bot is found. Callers run this before
        // they add a user or a group.
        for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
            ItemInterface itemInterface = horizontalAdapter.getAt(i);
            if(itemInterface instanceof FavoriteModel){
                FavoriteModel favorite = (FavoriteModel) itemInterface;
                FriendModel dataModel = favorite.getDataModel();
                if(dataModel instanceof BotModel){
                    horizontalAdapter.clear();
                    horizontalAdapter.notifyDataSetChanged();
                    // Each FavoriteHolderModel row in the list unmarks the bot that was found, so
                    // the list no longer shows it as selected.
                    for (int j = 0; j < companyListAdapter.getList().size(); j++) {
                        ItemInterface item = (ItemInterface) companyListAdapter.getList().get(j);
                        if(item instanceof FavoriteHolderModel){
                            FriendModel data = favorite.getDataModel();
                            if(data instanceof BotModel){
                                BotModel botModel = (BotModel) data;
                                botModel.setSelected(false);
                                companyListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * user의 전체 회사 list (search 할때)
     */
    final void companyListSearchSetting(List<OrganizationModel> searchableList) {
        // SearchRefreshCallback calls this with the manager's organizations after a search
        // response. Visibility is switched on the calling thread, but the list swap is posted to
        // the UI thread.
        DebugLog.logDebugTagged(TAG, "companyListSearchSetting() - searchableList : "+searchableList.size());
        // With 0 results and "ab" in the box, the no-result view is shown. With 0 results and an
        // empty box, the else branch runs and shows an empty list instead.
        if (searchableList.size() < 1 && !etSearch.getText().toString().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            wrapperNoSearch.setVisibility(View.VISIBLE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            wrapperNoSearch.setVisibility(View.GONE);

            getActivity2().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    companyListAdapter.setSearch(true);
                    companyListAdapter.clear();
                    // mergeSelection receives the current horizontal selection together with the
                    // results, so people picked before the search are passed along with the new
                    // rows.
                    companyListAdapter.setList(userManager.mergeSelection( searchableList, horizontalAdapter.getList()));
                    companyListAdapter.setCompanySearchType(true);
                    companyListAdapter.setSearchKeyword(searchWord);
                    companyListAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * user의 전체 회사, 부서, 유저 list
     */
    final void companyListSetting() {

            // The progress bar shown here is hidden at the end of the posted runnable, after the
            // list is rebuilt. Clearing the search box and CompanyListReloadCallback both lead
            // here.
            if (!dialogController.isProgressShowing())
                dialogController.showProgressBar(false);

        getActivity2().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.VISIBLE);
                wrapperNoSearch.setVisibility(View.GONE);
                // targetIds collects the talk IDs of current chat members. When currentChatType is
                // true, those members are also put into the horizontal selection, so they count
                // toward the limit and the count shown.
                ArrayList<String> targetIds = new ArrayList<>();
                if(currentChatMembers!=null){
                    for (int i = 0; i < currentChatMembers.size()-1; i++) {
                        if(currentChatMembers.get(i) instanceof TreeNode){
                            if(((TreeNode)currentChatMembers.get(i)).getContent() instanceof OrganizationUserModel){
                                targetIds.add(((OrganizationUserModel)((TreeNode)currentChatMembers.get(i)).getContent()).getTalkID());
                                if(currentChatType) {
                                    horizontalAdapter.appendItem((OrganizationUserModel) ((TreeNode)currentChatMembers.get(i)).getContent());
                                    horizontalRecyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    // The selected IDs are passed before clear and setList, so the rows built next
                    // already know which talk IDs belong to the current chat.
                    companyListAdapter.setSelectedList(targetIds, currentChatType);
                }
                companyListAdapter.setSearch(false);
                companyListAdapter.clear();

                 if(currentChatMembers!=null){
                     // With chat members present, the builder gets their IDs and currentChatType;
                     // otherwise it gets null and false. Both calls pass the current selection and
                     // isBot.
                     companyListAdapter.setList(userManager.buildSelectableCompanyItems(getContext(), horizontalAdapter.getList(), isBot, targetIds, currentChatType));

                 }else{
                     companyListAdapter.setList(userManager.buildSelectableCompanyItems(getContext(), horizontalAdapter.getList(), isBot, null, false));

                 }
                // Tree nodes whose users are already in the horizontal selection are handed to the
                // adapter, so departments reflect what is picked.
                companyListAdapter.setSelectedAllList(userManager.updateSelectedTree( getActivity2(), horizontalAdapter.getList()));
                companyListAdapter.setCompanySearchType(false);
                companyListAdapter.notifyDataSetChanged();

                if (dialogController.isProgressShowing())
                    dialogController.hideProgressBar();
            }
        });
    }

    /**
     * Static, so it is shared by every instance and outlives the fragment. restoreState's key
     * branches, updateMessageSymmetricChatRoom and removeMessageSymmetricChatRoom all act on it,
     * so they rely on a channel having been created first.
     */
    private static GroupChannel createGroupChannel;

    /**
     * With exactly one ID a 1:1 channel is created at once. With more, a default title is built
     * and the group settings page is opened; its result comes back in onServerResponse under
     * "Local2309", which then calls groupMakeChannel.
     */
    private void createChannel() {
        if (selectedUserIds.size() == 1) {
            dialogController.showProgressBar(false);
            // Uses an empty name and image, the isSecret flag and the one-element ID list.
            sendbirdManager.createChannel("", "", isSecret, true, selectedUserIds, false, new GroupChannel.GroupChannelCreateHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    // Cleared as soon as the result arrives, whether it succeeded or failed, so a
                    // late "Local2309" response cannot reuse these IDs.
                    selectedUserIds = null; // 기존 user id 삭제
                    dialogController.hideProgressBar();

                    // SendBird error code 400201 shows the msg_dialog_choose_company_email_delect
                    // message; any other error goes to the shared SendBird error dialog.
                    if (e != null) {
                        // Error
                        if (e.getCode() == 400201) {
                            String errorMsg = getActivity2().getResources().getString(R.string.msg_dialog_choose_company_email_delect);
                            dialogController.showConfirmMessage(errorMsg);

                        } else {
                            SendbirdManager.showSendBirdError(getActivity2(), e);
                        }
                        return;
                    }

                    // Stored before branching, because the private-channel path later reads the
                    // channel back from this static field.
                    createGroupChannel =groupChannel;

                    // A channel that is not private opens the chat page right away through the
                    // C061997 event; a private one is first handed to
                    // processRequestChannelSymmetricHashData.
                    if (!ChannelModel.isPrivacyChannel(groupChannel)) {
                        apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(groupChannel.getUrl(),
                                groupChannel.getCustomType(), null));
                    } else {
                        processRequestChannelSymmetricHashData(createGroupChannel);
                    }

                }
            });
        } else {
            // 그룹 대화 방 개설
            List<ItemInterface> selectedUserList = new ArrayList<>();
            // Builds a local list of users that shadows the field of the same name. Favourites are
            // unwrapped to their user, and bot and group entries are skipped, because only people
            // give a default group title.
            for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                ItemInterface itemInterface = horizontalAdapter.getAt(i);
                if (itemInterface instanceof FavoriteModel) {
                    FavoriteModel favorite = (FavoriteModel) itemInterface;
                    if (favorite.getDataModel() instanceof OrganizationUserModel) {
                        itemInterface = favorite.getDataModel();
                    } else {
                        continue;
                    }
                } else if (!(itemInterface instanceof OrganizationUserModel)) {
                    continue;
                }
                selectedUserList.add((OrganizationUserModel) itemInterface);
            }

            String defaultGropName = ChannelModel.makeGroupTitleByName(selectedUserList);

            // The result of this page comes back through onServerResponse with the same
            // "Local2309" label.
            apiController.onBundleUpdate("Local2309", ChatGroupSettingFragment.makeRequestData(true, defaultGropName));
        }
    }
    private void groupMakeChannel(ChatGroupSettingCreateModel model) {
            // Runs after the group settings page, using the name, image and initRoomTitle chosen
            // there. selectedUserIds still holds the confirmed IDs here, because it is only nulled
            // on success.
            sendbirdManager.createChannel(model.channelName, model.imageInfo, isSecret, true, selectedUserIds, model.initRoomTitle, new GroupChannel.GroupChannelCreateHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    dialogController.hideProgressBar();

                    if (e != null) {
                        // Error
                        if (e.getCode() == 400201) {
                            // On error code 400201 the selected IDs are looked up in SendBird, to
                            // find which of them exist as users there.
                            SendBird.createUserListQuery(selectedUserIds).next(new UserListQuery.UserListQueryResultHandler() {
                                @Override
                                public void onResult(List<User> list, SendBirdException e) {
                                    if (e != null) {
                                        // Error.
                                        SendbirdManager.showSendBirdError(getActivity2(), e);
                                        return;
                                    }
                                    if (list != null) {
                                        // When SendBird returns as many users as were requested,
                                        // every ID is joined with trailing commas, for example
                                        // [a,b] becomes "a,b,", and userCheckIds strips the last
                                        // comma.
                                        if (list.size() == selectedUserIds.size()) {
                                            // 참여가능
                                            String callBackId = "";
                                            for (int i = 0; i < selectedUserIds.size(); i++) {
                                                callBackId = callBackId+selectedUserIds.get(i).toString() + ",";
                                            }
                                            userCheckIds(callBackId);

                                        } else {
                                            // 참여 불가능
                                            List<String> nullTalkUsers = new ArrayList<>();
                                            // Every requested ID that SendBird did not return is
                                            // dropped from the retry list, and the names of
                                            // matching selection entries, direct or favourite, are
                                            // collected for the dialog.
                                            List<String> retryUserList = new ArrayList<>();
                                            retryUserList.addAll(selectedUserIds);
                                            String callBackId = "";
                                            for (int i = 0; i < selectedUserIds.size(); i++) {
                                                boolean find = false;
                                                String inputUserId = selectedUserIds.get(i).toString();
                                                for (User user : list) {
                                                    if (TextUtils.equals(inputUserId, user.getUserId())) {
                                                        callBackId = callBackId+inputUserId + ",";
                                                        find = true;
                                                        break;
                                                    }
                                                }
                                                if (!find) {
                                                    retryUserList.remove(inputUserId);
                                                    for (int j = 0; j < horizontalAdapter.getList().size(); j++) {
                                                        ItemInterface itemInterface = horizontalAdapter.getAt(j);
                                                        OrganizationUserModel organizationUserModel = null;
                                                        if (itemInterface instanceof FavoriteModel) {
                                                            FavoriteModel favorite = (FavoriteModel) itemInterface;
                                                            if (!(favorite.getDataModel() instanceof OrganizationUserModel))
                                                                continue;

                                                            organizationUserModel = (OrganizationUserModel) favorite.getDataModel();
                                                            if (!TextUtils.equals(inputUserId, organizationUserModel.getTalkID()))
                                                                continue;
                                                        } else if (!(itemInterface instanceof OrganizationUserModel)) {
                                                            continue;
                                                        } else {

                                                            organizationUserModel = (OrganizationUserModel) itemInterface;
                                                            if (!TextUtils.equals(inputUserId, organizationUserModel.getTalkID())) {
                                                                continue;
                                                            }
                                                        }
                                                        nullTalkUsers.add(organizationUserModel.getName());
                                                    }
                                                }
                                            }

                                            // Example: if [a,b,c] is requested and [a,c] comes
                                            // back, selectedUserIds becomes [a,c] and the dialog
                                            // names b with count 1. Passing model makes the
                                            // dialog's confirm retry groupMakeChannel with the
                                            // reduced list.
                                            if (nullTalkUsers.size() > 0) {
                                                selectedUserIds.clear();
                                                selectedUserIds.addAll(retryUserList);
                                                userTalkIdNull(nullTalkUsers.get(0).toString(), nullTalkUsers.size(), callBackId, model);
                                            } else {
                                                SendbirdManager.showSendBirdError(getActivity2(), e);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            SendbirdManager.showSendBirdError(getActivity2(), e);
                        }
                        return;
                    }
                    // After success the IDs are dropped and the channel is stored for the
                    // key-setting steps that follow.
                    selectedUserIds = null; // 기존 user id 삭제
                    createGroupChannel = groupChannel;

                    // A channel that is not private opens through startPageWithAuthCheck; a
                    // private one goes through the symmetric-key request first, as in
                    // createChannel.
                    if (!ChannelModel.isPrivacyChannel(groupChannel)) {
                        getActivity2().startPageWithAuthCheck("C061997", null, null,
                                ChatUserFragment.makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType(), null));
                    } else {
                        processRequestChannelSymmetricHashData(groupChannel);
                    }

                }
            });

    }

    /**
     * Must run after initProcess has read the bundle, because setAdapter reads
     * callBackString_inviteUser and isSingleMode, and setHorizontalAdapter reads isSingleMode.
     */
    private void init() {
        // 부서 및 사용자 List
        setAdapter();

        setHorizontalAdapter();

        // The default bots are loaded only on first use, so the loop below has a list to walk.
        if (userManager.getDefaultBots() == null) {
            userManager.initDefaultBots(getActivity2()); // 봇이 있다면 넣어주는 함수 호출
        }

        // 초기 진입시 Bot List의 상태 초기화
        List<BotModel> defaultBots = userManager.getDefaultBots();
        // Bot flags live in the shared manager and would otherwise keep their selection from an
        // earlier visit to this page.
        for (BotModel bot : defaultBots) {
            if (bot.isSelected()) bot.setSelected(false);
        }
    }

    private void listener() {

        // 검색  input 이벤트 처리
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            // Emptying the box hides the delete button and rebuilds the full tree, which is how
            // search results are dismissed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // 검색 전체 삭제 버튼 표시
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    // 검색 전체 삭제 버튼 숨김
                    btnDelete.setVisibility(View.GONE);

                    companyListSetting();
                }
            }
        });

        // search enter 처리
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the search and done actions are handled, and each handled branch returns
                // true to consume the event; other actions return false.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_DONE) {

                    String userId = PreferenceStore.getPreferences(getActivity2()).getString("USER_ID");
                    searchWord = etSearch.getText().toString();

                    // Lengths 0 and 1 show the minimum-length message, 2 to 39 start a search, and
                    // 40 or more show the maximum-length message. For example, "ab" searches, and
                    // a 40-character word is refused.
                    if (TextUtils.isEmpty(searchWord)) {
                        // Error
                        String errorMsg = getActivity2().getResources().getString(R.string.msg_dialog_name_max_2);
                        dialogController.showConfirmMessage(errorMsg);
                        return true;

                    } else if (searchWord.length() < 2) {
                        // Error
                        String errorMsg = getActivity2().getResources().getString(R.string.msg_dialog_name_max_2);
                        dialogController.showConfirmMessage(errorMsg);
                        return true;

                    } else if (searchWord.length() < 40) {

                        // When CommonUtil.isValidFormatStripped rejects the word,
                        // CommonUtil.applyTheme is called with the dialog controller and no search
                        // is made.
                        if (!CommonUtil.isValidFormatStripped(searchWord)) {
                            CommonUtil.applyTheme(dialogController);
                            return true;
                        }
                        if (dialogController != null) {
                            dialogController.showProgressBar(false);
                        }

                        // Searches with the stored USER_ID, the word and the friend manager's
                        // current key. restoreState's isProfileSettingsResult branch loads the
                        // returned entpList and hands it to SearchRefreshCallback.
                        MessengerNavigator.openProfileSettings(getActivity2(), userId, searchWord, FriendListManager.getInstance().getCurrentKey());
                        return true;

                    } else {
                        // Error
                        String errorMsg = getActivity2().getResources().getString(R.string.msg_dialog_name_max_40);
                        dialogController.showConfirmMessage(errorMsg);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Each static builder packs the caller's values under the BK_ keys that initProcess reads
     * back, and leaves out a key when it is not one of its parameters.
     */
    public static Bundle makeRequestDataCallBackArrayList(ArrayList<String> callBackArrayList) {
        Bundle data = new Bundle();
        data.putStringArrayList(BK_callBackArrayList, callBackArrayList);
        return data;
    }

    public static Bundle makeRequestDataCallBackString(String callBackString) {
        Bundle data = new Bundle();
        data.putString(BK_callBackString, callBackString);
        return data;
    }

    public static Bundle makeRequestDataCallBackString(String callBackString, boolean isSingleMode) {
        Bundle data = new Bundle();
        data.putString(BK_callBackString, callBackString);
        data.putBoolean(BK_isSingleMode, isSingleMode);
        return data;
    }

    public static Bundle makeRequestDataCallBackString(String callBackString, boolean isSingleMode, boolean isCloseWebView) {
        Bundle data = new Bundle();
        data.putString(BK_callBackString, callBackString);
        data.putBoolean(BK_isSingleMode, isSingleMode);
        data.putBoolean(BK_closeWebViewMode, isCloseWebView);
        return data;
    }

    public static Bundle makeRequestDataCallBackString_inviteUser(String callBackString_inviteUser, String channelUrl_inviteUser) {
        Bundle data = new Bundle();
        data.putString(BK_callBackString_inviteUser, callBackString_inviteUser);
        data.putString(BK_channelUrl_inviteUser, channelUrl_inviteUser);
        return data;
    }

    private boolean currentChatType = false;

    /**
     * The members list is stored with putParcelableArrayList, so every element must be Parcelable.
     * initProcess later reads it back into currentChatMembers.
     */
    public static Bundle makeRequestDataCallBackString_inviteUser(String callBackString_inviteUser, String channelUrl_inviteUser, boolean currentChatType, ArrayList members) {
        Bundle data = new Bundle();
        data.putString(BK_callBackString_inviteUser, callBackString_inviteUser);
        data.putString(BK_channelUrl_inviteUser, channelUrl_inviteUser);
        data.putBoolean(BK_currentChatType, currentChatType);
        data.putParcelableArrayList(BK_memberList, members);
        return data;
    }

    /**
     * Used for notes instead of a channel. With no selected users it shows an error and sends
     * nothing.
     */
    private void makeSelectUserDataToJsonString() {
        if (selectedUserModels == null || selectedUserModels.size() == 0) {
            // data 없음.
            dialogController.showConfirmMessage(getString(R.string.msg_error_create_channel_with_no_company));
            return;
        }

        List<NoteMember> noteMemberList = new ArrayList<>();
        for (OrganizationUserModel model : selectedUserModels) {
            NoteMember member = new NoteMember(model);
            noteMemberList.add(member);
        }


        // The SendBird-shadowed Gson turns the NoteMember list into a JSON array. That array is
        // wrapped as {"frndCoDstic":"CM","frndList":[...]}, and the wrapper is sent as a string
        // under ORIGINAL_NOTE_JSON_STRING next to callBackString.
        Gson gson = new Gson();
        String json = gson.toJson(noteMemberList);
        try {
            JSONArray frndList = new JSONArray(json);
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject.put("frndCoDstic","CM");
            jsonObject.put("frndList", frndList);
            jsonObject2.put("callBackString", callBackString);
            jsonObject2.put(ORIGINAL_NOTE_JSON_STRING, jsonObject.toString());
            DebugLog.logDebugTagged("DEV LOG", jsonObject.toString());
            apiController.sendJsonRequest("C049601", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void refreshAdapter(OrganizationUserModel cnfgID) {

        // Finds the selection entry with the same talk ID as the tapped favourite user and uses
        // its cnfgID as the match key. If no entry matches, the key stays empty.
        String selectConfgId = "";
        List<ItemInterface> list = horizontalAdapter.getList();
        if (list != null) {
            for (ItemInterface itemInterface : list) {
                if (itemInterface instanceof OrganizationUserModel) {
                    OrganizationUserModel aDefault = (OrganizationUserModel) itemInterface;
                    if (TextUtils.equals(cnfgID.getTalkID(), aDefault.getTalkID())) {
                        selectConfgId = aDefault.getCnfgID();
                        break;
                    }
                }
            }

        }

        // For a selection, bots are cleared and the user is appended unless an entry with that
        // cnfgID is already present. For a deselection, entries with that cnfgID are removed.
        if (cnfgID.isSelected()) {
            botCheckClear();
            boolean find = false;
            for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                ItemInterface itemInterface = horizontalAdapter.getAt(i);
                if (itemInterface instanceof OrganizationUserModel) {
                    OrganizationUserModel defaultModel = (OrganizationUserModel) itemInterface;
                    if (TextUtils.equals(defaultModel.getCnfgID(), selectConfgId)) {
                        find = true;
                    }
                }
            }
            if (!find) horizontalAdapter.appendItem(cnfgID);
        } else {

            for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                ItemInterface itemInterface = horizontalAdapter.getAt(i);
                if (itemInterface instanceof OrganizationUserModel) {
                    OrganizationUserModel defaultModel = (OrganizationUserModel) itemInterface;
                    if (TextUtils.equals(defaultModel.getCnfgID(), selectConfgId)) {
                        horizontalAdapter.getList().remove(i);
                        horizontalAdapter.notifyDataSetChanged();
                    }
                }
            }
        }


        // The company list is told about the change in both branches, so its row matches the
        // horizontal selection.
        companyListAdapter.selectedItem(cnfgID);
    }

    private void setAdapter() {
        companyListAdapter = new ChooseCompanyListAdapter(getActivity(), this);

        companyListAdapter.setResourceIds(new int[]{
                R.layout.itemview_company_list, // 부서 및 사용자 아이템 레이아웃
                R.layout.itemview_common_category // Header : 부서
        });
        companyListAdapter.setFooterResource(R.layout.itemview_friend_list_footer); // footer
        // Example: an invite flow caps the selection at 10, while a plain chat or a callback flow
        // allows 299.
        int maxSelect = TextUtils.isEmpty(callBackString_inviteUser) ? MAX_CHAT : MAX_SHARE;
        companyListAdapter.setSelectMax(maxSelect);
        companyListAdapter.setOnItemClickListener(this);
        companyListAdapter.setOnItemGroupClickListener(this);

        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(companyListAdapter);

        companyListAdapter.setSingleMode(isSingleMode);
    }

    /*
     * false : null 존재
     * true : null 없음
     * */
    private boolean talkIdNullCheck() {

        // Returns false as soon as any selected user, direct or inside a favourite, has an empty
        // talk ID. Bots and groups are ignored, so an empty selection, or one without users,
        // returns true.
        for (int i = 0; i < horizontalAdapter.getList().size(); i++) {
            ItemInterface itemInterface = (ItemInterface) horizontalAdapter.getList().get(i);
            if (itemInterface instanceof FavoriteModel) {
                FavoriteModel favorite = (FavoriteModel) itemInterface;
                if (!(favorite.getDataModel() instanceof OrganizationUserModel) || !TextUtils.isEmpty(((OrganizationUserModel) favorite.getDataModel()).getTalkID())) {
                    continue;
                }
            } else if (!(itemInterface instanceof OrganizationUserModel) || !TextUtils.isEmpty(((OrganizationUserModel) itemInterface).getTalkID())) {
                continue;
            }

            return false;
        }

        return true;
    }

    private void userCheckIds(String callBackId) {
        try {
            intentJsonObject = new JSONObject();
            // callBackId is the comma-terminated list from the confirm click. An empty list means
            // no valid user was picked, so an error is shown.
            if (TextUtils.isEmpty(callBackId)) {
                dialogController.showConfirmMessage(getString(R.string.msg_error_create_channel_with_no_company));
                return;
            }

            // Strips the trailing comma, for example "a,b," becomes "a,b"; the check above keeps
            // the string at least one character long.
            callBackId = callBackId.substring(0, callBackId.length() - 1);
            intentJsonObject.put(CHOOSE_CHANNEL_IDS, callBackId);

            // A non-empty callBackString takes precedence. The callback list goes under the same
            // "callBackString" key only when the string is empty.
            if(!TextUtils.isEmpty(callBackString)){
                intentJsonObject.put("callBackString", callBackString);
            }else{
                if(callBackArrayList != null){
                    intentJsonObject.put("callBackString", callBackArrayList);
                }
            }

            // The first selected user's JSON is stored hex-encoded, from the platform default
            // charset bytes, under CHOOSE_ORG_MODEL.
            if(selectedUserModels != null && selectedUserModels.size() > 0){
                String orgModel = selectedUserModels.get(0).toJson();
                intentJsonObject.put(CHOOSE_ORG_MODEL, ByteConverter.bytesToHex(orgModel.getBytes()));
            }
            // Three routes follow: create a channel, invite into channelUrl_inviteUser, or send
            // the JSON back through C049601.
            if (isCreateChannel) {
                // 대화방 생성
                createChannel();

            } else if (!TextUtils.isEmpty(callBackString_inviteUser)) {

                sendbirdManager.getChannelAsync(channelUrl_inviteUser, new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(GroupChannel groupChannel, SendBirdException e) {
                        if (e != null) {
                            SendbirdManager.showSendBirdError(getActivity2(), e);
                            return;
                        }

                        // Inviting into a 1:1 channel makes a new group instead. The existing
                        // members plus the picked IDs become selectedUserIds, and the group
                        // settings flow starts, as in createChannel.
                        if (ChannelModel.isP2PChannel(groupChannel)) {
                            List<String> userList = new ArrayList<>();
                            List<Member> members = groupChannel.getMembers();
                            for (Member member : members) {
                                userList.add(member.getUserId());
                            }
                            for (String user : selectedUserIds) {
                                userList.add(user);
                            }
                            selectedUserIds = null;
                            selectedUserIds = userList;
                            List<ItemInterface> selectedUserList = new ArrayList<>();

                            for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                                ItemInterface itemInterface = horizontalAdapter.getAt(i);
                                if (itemInterface instanceof FavoriteModel) {
                                    FavoriteModel favorite = (FavoriteModel) itemInterface;
                                    if (!(favorite.getDataModel() instanceof OrganizationUserModel))
                                        continue;
                                    itemInterface = favorite.getDataModel();
                                } else if (!(itemInterface instanceof OrganizationUserModel)) {
                                    continue;
                                }
                                selectedUserList.add((OrganizationUserModel) itemInterface);
                            }
                            String defaultGropName = ChannelModel.makeGroupTitleByName(selectedUserList);
                           apiController.onBundleUpdate("Local2309", ChatGroupSettingFragment.makeRequestData(true, defaultGropName));
                        }else {
                            try {
                                // For a channel that is not 1:1, the IDs are sent through C049821,
                                // tagged with ChatMemberListAdapter's simple name as fromPageId.
                                intentJsonObject.put("fromPageId", ChatMemberListAdapter.class.getSimpleName());
                                apiController.sendJsonRequest("C049821", intentJsonObject);
                            } catch (JSONException e1) {
                                DebugLog.logException(e1);
                            }

                        }

                    }
                });

            } else {

                // Only sent when a callback string or list exists; in any other case nothing is
                // sent from this branch.
                if (!TextUtils.isEmpty(callBackString)) {
                    apiController.sendJsonRequest("C049601", intentJsonObject);
                } else if (callBackArrayList != null){
                    apiController.sendJsonRequest("C049601", intentJsonObject);
                }
            }

        } catch (JSONException e) {
            // A JSON failure is logged, and apiController.onReset is called.
            DebugLog.logException(e);
            apiController.onReset();
        }
    }

    /**
     * Asks whether to go on without the users who cannot be reached. The text names the first such
     * user and, when there are more, how many others. The wording depends on isBot.
     */
    private void userTalkIdNull(String userName, int size, String callBackId, ChatGroupSettingCreateModel model) {
        String dialogMsg = "";
        if (!isBot) {
            dialogMsg = getActivity2().getResources().getString(R.string.msg_dialog_choose_company_email_delect_invite);
        } else {
            dialogMsg = getActivity2().getResources().getString(R.string.msg_dialog_choose_company_email_delect_chat);
        }
        String sizeMsg = "";
        // sizeMsg is only filled when more than one user is affected. For example, size 3 gives
        // the count string with 2, and size 1 leaves it empty.
        if (size - 1 > 0) {
            sizeMsg = String.format(getActivity2().getResources().getString(R.string.msg_dialog_choose_company_count), (size - 1));
        }

        // The name and sizeMsg are passed twice to fill the resource's placeholders; String.format
        // ignores any extra arguments.
        String msg = String.format(dialogMsg, userName, sizeMsg, userName, sizeMsg);
        String negativeText = getActivity2().getResources().getString(R.string.msg_dialog_cancel);
        String positiveText = getActivity2().getResources().getString(R.string.msg_dialog_confirm);
        dialogController.showDialog(msg, negativeText, positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On confirm, a note is sent, or the group creation is retried with the pruned IDs
                // when a settings model exists, or the remaining IDs go through userCheckIds.
                // Cancel only closes the dialog.
                if (isNote) {
                    makeSelectUserDataToJsonString();
                } else {
                    if (model != null) {
                        groupMakeChannel(model);
                    } else {
                        userCheckIds(callBackId);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Empties only the department scratch list; the horizontal selection is left as it is.
     */
    public void clearSelectedUserList() {
        selectedUserList.clear();
    }

    /**
     * Handles results of pages this fragment opened. The checks are separate ifs, not else-ifs,
     * and each branch goes on only when MessengerNavigator.showErrorDialog returns true.
     */
    @Override
    public void restoreState(Bundle result) {

        // Result of the login page opened by setCompanyRequest: the static sync flag is reset, and
        // the returned entpList is loaded into the organization tree. CompanyListReloadCallback
        // then rebuilds the list.
        if (MessengerNavigator.isLoginPageResult(result)) {
            CompanyListFragment.requestSync = false;

            if (MessengerNavigator.showErrorDialog(getActivity2(), result, null)) {
                JSONObject resData = getActivity2().getCommonApplication().getResponseObject();
                try {
                    JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(resData, "msg.servicedata");
                    JSONArray entpList = servicedata.getJSONArray("entpList");
                    if (entpList != null) {
                        userManager.fetchOrganizationTree(getActivity2(), entpList, new CompanyListReloadCallback(ChooseCompanyFragment.this), dialogController);
                    }
                } catch (Exception e) {
                    DebugLog.logException(e);
                    String errorMsg = getActivity2().getResources().getString(R.string.msg_compnay_error);
                    dialogController.showConfirmMessage(errorMsg);
                }
            }
        }

        // The refreshed friend data is loaded, and NodeRefreshCallback then refreshes the node
        // that is currently expanded.
        if (MessengerNavigator.isProfileEditResult(result)) {
            if (MessengerNavigator.showErrorDialog(getActivity2(), result, null)) {
                JSONObject resData = getActivity2().getCommonApplication().getResponseObject();
                try {
                    JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(resData, "msg.servicedata");
                    if(servicedata!=null) {
                        FriendListManager userManager = FriendListManager.getInstance();
                        userManager.fetchFriendList(servicedata, true, new NodeRefreshCallback(ChooseCompanyFragment.this, servicedata));
                    }
                } catch (Exception e) {
                    DebugLog.logException(e);
                    String errorMsg = getActivity2().getResources().getString(R.string.msg_compnay_error);
                    dialogController.showConfirmMessage(errorMsg);

                    if (dialogController.isProgressShowing()) dialogController.hideProgressBar();
                }
            }
        }
        // Department contents arrive here. resultCd and authEmplCnt come from the first dpmtList
        // entry and decide how the tapped department's selection is applied.
        if(MessengerNavigator.isProfileViewResult(result)){
            if (MessengerNavigator.showErrorDialog(getActivity2(), result, null)) {
                JSONObject resData = getActivity2().getCommonApplication().getResponseObject();
                try {
                    JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(resData, "msg.servicedata");
                    if(servicedata!=null) {
                        JSONArray dpmtList = servicedata.getJSONArray("dpmtList");
                        String resultCd = dpmtList.optJSONObject(0).getString("resultCd");
                        String authEmplCnt = dpmtList.optJSONObject(0).getString("authEmplCnt");

                        // With no current tree node, the adapter's child rows are redrawn and
                        // nothing else happens.
                        TreeNode selectNode = companyListAdapter.getCurrTreeNode();
                        if (selectNode == null) {
                            companyListAdapter.notifyChildNode();
                            return;
                        }

                        OrganizationModel model = (OrganizationModel) selectNode.getContent();

                        // "S001" selects or deselects every user in the department according to
                        // the node's flag. The scratch list is cleared first, so only this
                        // response's users are applied.
                        if (TextUtils.equals("S001", resultCd)) {
                            boolean isSelected = model.isSelected();
                            //전체 선택
                            // 자식이 존재 할 경우
                            model.setIsAll(true);
                            // 자식 초기화
                            selectedUserList.clear();
                            // getSelectedUserList walks nested departments recursively, so users
                            // of sub-departments are included too.
                            getSelectedUserList(dpmtList);
                            selectPartAllUser(isSelected);
                            // The stored data for this department is replaced with the fresh
                            // response before the flag is passed down to the child nodes.
                            ChannelDatabase.getInstance().removeOrgConfigRecursive(getContext(), model.getEntpID(), model.getCnfgID());
                            ChannelDatabase.getInstance().saveOrgData(getContext(), model.getEntpID(), servicedata, true);
                            companyListAdapter.setChildTreeModdt(model.isSelected());
                        } else if (TextUtils.equals("N002", resultCd)) {
                            // pure node
                            // pass
                        } else if(TextUtils.equals("N003",resultCd)){
                            String errorMsg = getContext().getResources().getString(R.string.msg_dialog_msg_max_select);
                            int selectedNum = horizontalAdapter.getItemCount();
                            int authEmplNum  = Integer.parseInt(authEmplCnt);
                            DebugLog.logDebugTagged(TAG,"[회사 부서 전체 정보 : N003] selectedNum : "+selectedNum + ", authEmplNum : "+authEmplNum);
                            // Example: 250 selected plus 60 in the department gives 310, which is
                            // at least 300, so the message is shown and the department is
                            // unmarked; 200 plus 99 gives 299 and passes. A non-numeric
                            // authEmplCnt throws and ends in the catch below.
                            if((selectedNum + authEmplNum)>=MAX_CHAT+1){
                                dialogController.showConfirmMessage(String.format(errorMsg, MAX_CHAT));
                                model.setSelected(false);
                            }
                        }
                    }
                    if (isProgressShowing()) dialogController.hideProgressBar();

                } catch (Exception e) {
                    if (isProgressShowing()) {
                        dialogController.hideProgressBar();
                    }
                    DebugLog.logException(e);
                    String errorMsg = getActivity2().getResources().getString(R.string.msg_compnay_error);
                    dialogController.showConfirmMessage(errorMsg);
                }
            }
        }
        // Search response: the entpList is loaded into the manager, and SearchRefreshCallback then
        // shows it through companyListSearchSetting. A JSON error shows the no-result view.
        if (MessengerNavigator.isProfileSettingsResult(result)) {
            if (MessengerNavigator.showErrorDialog(getActivity2(), result, null)) {
                JSONObject resData = getActivity2().getCommonApplication().getResponseObject();
                try {
                    JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(resData, "msg.servicedata");
                    JSONArray entpList = servicedata.getJSONArray("entpList");
                    DebugLog.logDebugTagged(TAG, "updateContent() - entpList : " + entpList);
                    if (entpList != null) {
                        FriendListManager userManager = FriendListManager.getInstance();
                        userManager.loadOrganizationList(entpList, new SearchRefreshCallback(this), this);
                    }
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    recyclerView.setVisibility(View.GONE);
                    wrapperNoSearch.setVisibility(View.VISIBLE);
                }

            }

        }
        // 1:1 key response: a non-empty resKey and resData pair is stored in SboxManager and set
        // on the new channel; a missing pair shows a toast.
        if (MessengerNavigator.isChatRoomResult(result)) {
            LogHelper.markEnd("requestSysmmetricHashData");

            if (MessengerNavigator.showErrorDialog(getActivity2(), result, null)) {
                JSONObject resData = getActivity2().getCommonApplication().getResponseObject();
                try {
                    // 멀티 데이터는 리스트를 사용하고 1:1은 문자열을 사용한다.
                    JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(resData, "msg.servicedata");
                    String resKey = servicedata.optString("resKey");
                    String resData2 = servicedata.optString("resData");
                    if(!TextUtils.isEmpty(resKey) && !TextUtils.isEmpty(resData2)) {
                        // 대칭 고유키
                        SboxManager.getInstance().setChannel(resKey, resData2);
                        updateMessageSymmetricChatRoom(resKey);
                    }else {

                        Toast.makeText(getActivity2(), getActivity2().getString(R.string.secret_key_create_error),   Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity2(), getActivity2().getString(R.string.secret_key_create_error),Toast.LENGTH_LONG).show();
                    DebugLog.logException(e);
                }
            }
        }


        // Group key response: each non-empty pair in resList is stored, then the chat page opens
        // for createGroupChannel. When sdkFlagHigh is set and no resList came back, the two listed
        // ERR_CODE values trigger removeMessageSymmetricChatRoom.
        if (MessengerNavigator.isChatRoomEncodedResult(result)) {
            LogHelper.markEnd("requestSysmmetricHashData");

            if (MessengerNavigator.showErrorDialog(getActivity2(), result, null)) {
                JSONObject resData = getActivity2().getCommonApplication().getResponseObject();
                try {
                    // 멀티 데이터는 리스트를 사용하고 1:1은 문자열을 사용한다.
                    JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(resData, "msg.servicedata");
                    if (servicedata.has("resList")) {
                        JSONArray resList = servicedata.optJSONArray("resList");
                        int length = resList.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = resList.getJSONObject(i);
                            String resKey = jsonObject.optString("resKey");
                            String resData2 = jsonObject.optString("resData");
                            if(!TextUtils.isEmpty(resKey) && !TextUtils.isEmpty(resData2)) {
                                // 대칭 고유키
                                SboxManager.getInstance().setChannel(resKey, resData2);
                            }
                        }
                        apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData
                                (createGroupChannel.getUrl(), createGroupChannel.getCustomType(), true));
                    } else if (ReflectiveConfig.sdkFlagHigh) {
                        String errCode = servicedata.optString("ERR_CODE");
                        if(!TextUtils.isEmpty(errCode)){
                            if (TextUtils.equals("CAQLL1009", errCode)||TextUtils.equals("UBFA1100", errCode)) {
                                removeMessageSymmetricChatRoom();
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity2(), getActivity2().getString(R.string.secret_key_get_error), Toast.LENGTH_LONG).show();
                    DebugLog.logException(e);
                }
            }
        }
    }

    public int getSelectedUserCount() {
        // Returns 0 before setHorizontalAdapter has run.
        return horizontalAdapter!=null?horizontalAdapter.getItemCount():0;
    }

     public void getSelectedUserList(JSONArray dpmtList) {

        // A null or empty array adds nothing, which also ends the recursion.
        if (dpmtList == null || dpmtList.length() == 0) {
            return;
        }
        for(int i = 0 ; i < dpmtList.length(); i++){

            JSONObject pureOrganizationObject = dpmtList.optJSONObject(i);
            OrganizationModel pureOrganizationModel = new OrganizationModel(pureOrganizationObject);
            JSONArray childUserList = pureOrganizationObject.optJSONArray("emplList");
            if(childUserList!=null && childUserList.length()>0){
                for (int j = 0; j < childUserList.length(); j++) {
                    JSONObject eachUser = childUserList.optJSONObject(j);
                    // A user is added when its talkID differs from the current user's or its
                    // authCd is "1". selectPartAllUser filters out the current user's talk ID
                    // again.
                    if (!FriendListManager.getInstance().getMyTalkId().equals(eachUser.optString("talkID"))||
                            TextUtils.equals("1", eachUser.optString("authCd"))) { // 본인이 아닐경우
                        OrganizationUserModel model = new OrganizationUserModel(eachUser, pureOrganizationModel);
                        DebugLog.logDebugTagged(TAG, "[selectedUserList] name : " + model.getName());
                        selectedUserList.add(model);
                    }
                }
            }
            // Sub-departments are walked depth-first, so the users of every nesting level end up
            // in selectedUserList.
            JSONArray childList = pureOrganizationObject.optJSONArray("dpmtList");
            if(childList!=null && childList.length()>0){
                getSelectedUserList(childList);
            }
        }
    }

    @Override
    protected void initProcess(Bundle result) {
        pageId = this.getPageId();
        // Page "C054666" always creates secret channels; otherwise the bundle's customType can
        // still make them secret.
        isSecret = TextUtils.equals(pageId, "C054666");

        // Missing string keys default to an empty string, but the else branch uses null. Both
        // count as empty in the TextUtils checks below.
        if (result != null) {
            callBackString = result.getString(BK_callBackString, "");
            callBackString_inviteUser = result.getString(BK_callBackString_inviteUser, "");
            channelUrl_inviteUser = result.getString(BK_channelUrl_inviteUser, "");
            callBackArrayList = result.getStringArrayList(BK_callBackArrayList);
            isSingleMode = result.getBoolean(BK_isSingleMode, false);
            closeWebViewMode = result.getBoolean(BK_closeWebViewMode, false);
            isNote = result.getBoolean("isNote", false); // 쪽지 보내기
            isOpen = result.getBoolean("open_is_open", false); // 오픈 채팅방 탐색
            if(!isSecret){
                isSecret = ChannelModel.isPrivacyChannel(result.getString("BK_customType", null)); // 비밀 채팅방
            }
        }else{
            callBackString =null;
            callBackString_inviteUser =null;
            channelUrl_inviteUser =null;
            callBackArrayList =null;
            isSingleMode =false;
            closeWebViewMode = false;
        }

        // Example: an empty bundle makes both isBot and isCreateChannel true. A bundle with only
        // callBackString makes both false, so the selection is returned through C049601.
        isBot = TextUtils.isEmpty(callBackString)
                && TextUtils.isEmpty(callBackString_inviteUser)
                && TextUtils.isEmpty(channelUrl_inviteUser)
                && callBackArrayList == null;

        if (TextUtils.isEmpty(callBackString)
                && TextUtils.isEmpty(callBackString_inviteUser)
                && callBackArrayList == null) {
            // 단순 대화 or 쪽지
            isCreateChannel = true;
        }
        // Runs after the flags are set, because the adapters' cap and single mode depend on them.
        init();

        // Company users without stored company data are sent to the login page first.
        if (userManager.isCompanyUser()) {
            setCompanyRequest();
        }
        // Members and chat type are read last. They are only used when companyListSetting runs,
        // which happens later.
        if (result != null) {
            currentChatMembers = result.getParcelableArrayList(BK_memberList);
            currentChatType = result.getBoolean(BK_currentChatType, false);
        }
    }

    @Override
    public boolean canPop(FragmentManager fm) {
        // Bot mode and close-web-view mode consume back; every other case falls through to the
        // base behaviour. The context must be a HandMainActivity for the cast to succeed.
        if (isBot) {
            apiController.onBundleEvent("C061985", null);
            return true;
        } else if (closeWebViewMode) {
            HandMainActivity mainActivity = (HandMainActivity) getContext();
            mainActivity.closeWebView();
            return true;
        }
        return super.canPop(fm);
    }

    @Override
    public void onServerResponse(String label, JSONObject response) {
        // The group-settings result is only used while selectedUserIds is non-null, meaning a
        // confirm is pending and no channel has been made from it yet. In every other case it goes
        // to the base class.
        if (TextUtils.equals(label, "Local2309") && selectedUserIds != null) {
            String groupSetting = response.optString("groupSetting");
            if (!TextUtils.isEmpty(groupSetting)) {
                ChatGroupSettingCreateModel groupSettingModel = ChatGroupSettingCreateModel.fromJSON(ChatGroupSettingLocalModel.class, response.optString("groupSetting"));
                if (groupSettingModel != null) {
                    dialogController.showProgressBar(false);
                    groupMakeChannel(groupSettingModel);
                }
            }
        } else {
            super.onServerResponse(label, response);
        }
    }

    @Override
    public void onClick(View v) {
        // btnClose, the confirm texts and btnDelete are registered in onCreateView.
        switch (v.getId()) {
            case R.id.btnClose: {
                if (isBot) {
                    hideKeyboard();
                    // In bot mode the C061985 event is sent 300 ms after the keyboard is asked to
                    // hide.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            apiController.onBundleEvent("C061985", null);
                        }
                    }, 300);
                } else if (closeWebViewMode) {
                    HandMainActivity mainActivity = (HandMainActivity) getContext();
                    mainActivity.closeWebView();
                } else {
                    HandMainActivity mainActivity = (HandMainActivity) getContext();
                    mainActivity.onBackPressed();
                }
                break;
            }
            case R.id.tvSubText:
            case R.id.tvSubCountText: {

                DebugLog.logDebugTagged(TAG, "[확인 버튼] count : " + horizontalAdapter.getItemCount());
                // Confirm: every selection entry is classified into valid talk IDs, the matching
                // models, and users who cannot be reached. The map keeps a talk ID from being
                // counted twice.
                selectedUserIds = new ArrayList<>();
                checkDuplicateUserIdMap = new HashMap<>();
                selectedUserModels = new ArrayList<>();
                String callBackId = "";

                ArrayList<OrganizationUserModel> nullTalkIdUserList = new ArrayList<>();

                for (int i = 0; i < horizontalAdapter.getList().size(); i++) {
                    ItemInterface itemInterface = (ItemInterface) horizontalAdapter.getList().get(i);
                    OrganizationUserModel model = null;
                    if (itemInterface instanceof FavoriteModel) {
                        FavoriteModel favorite = (FavoriteModel) itemInterface;
                        if (!(favorite.getDataModel() instanceof OrganizationUserModel)) {
                            // 봇
                            if (favorite.getDataModel() instanceof BotModel) {
                                // A selected bot opens page C062006 at once and ends the click;
                                // group favourites are skipped.
                                getActivity2().startPageWithAuthCheck("C062006", null, null, null);
                                return;
                            }
                            continue;
                        }
                        model = (OrganizationUserModel) favorite.getDataModel();
                    } else if (!(itemInterface instanceof OrganizationUserModel)) {
                        continue;
                    } else {
                        model = (OrganizationUserModel) itemInterface;
                    }
                    String talkId = model.getTalkID();
                    String auth = model.getAuthCd();
                    // Example: entries a(auth "1"), a favourite that is a again, and c(auth "2")
                    // give callBackId "a,", with c in the unreachable list and the second a
                    // skipped.
                    if (checkDuplicateUserIdMap.containsKey(talkId)) {
                        // 중복 방지
                    } else if (!TextUtils.isEmpty(talkId) && TextUtils.equals(auth, "1")) {
                        // 정상
                        callBackId = callBackId + talkId + ",";
                        selectedUserIds.add(talkId);
                        if (itemInterface != null) {
                            if (model != null) {
                                selectedUserModels.add(model);
                            }
                        }
                        checkDuplicateUserIdMap.put(talkId, talkId);
                    } else if (isNote && !(itemInterface instanceof FavoriteModel)) {
                        // 쪽지
                        if (TextUtils.isEmpty(talkId) && TextUtils.isEmpty(auth)) {
                            // In note mode, a direct entry with neither talk ID nor auth code is
                            // counted as unreachable.
                            nullTalkIdUserList.add(model);
                        }
                    } else if (!TextUtils.isEmpty(auth) && !TextUtils.equals(auth, "1")) {
                        nullTalkIdUserList.add(model);
                    }
                }
                // Refuses a single pick that is already a member of the current chat, since
                // inviting them would change nothing.
                if (horizontalAdapter.getItemCount() == 1 &&
                        currentChatType && currentChatMembers != null) {
                        OrganizationUserModel organizationUserModel = horizontalAdapter.getAt(0, OrganizationUserModel.class);
                        for (int i = 0; i < currentChatMembers.size(); i++) {
                            if(currentChatMembers.get(i) instanceof TreeNode){
                                if(!(((TreeNode)currentChatMembers.get(i)).getContent() instanceof OrganizationUserModel)){
                                    continue;
                                }

                                if (organizationUserModel.getTalkID().equals((((OrganizationUserModel)(((TreeNode)currentChatMembers.get(i)).getContent())).getTalkID()))) {
                                    dialogController.showConfirmMessage("현재 대화 중인 친구만 선택되어 있습니다.\n 단체 채팅방에 초대하실 친구를 선택해 주세요.");
                                    return;
                                }
                            }
                    }
                }
            // A single pick with an empty talk ID shows an error. Several picks with unreachable
            // users ask for confirmation first, and otherwise a note is sent or userCheckIds runs.
            if (horizontalAdapter.getItemCount() == 1) {
                    if (!talkIdNullCheck()) {
                        // 사용자 데이터 통신 불가능(잘못된 정보)
                        String errorMsg = getActivity2().getResources().getString(R.string.msg_dialog_choose_company_email_delect);
                        dialogController.showConfirmMessage(errorMsg);
                    } else {
                        if (isNote) {
                            // 쪽지 보내기
                            makeSelectUserDataToJsonString();
                        } else {
                            userCheckIds(callBackId);
                        }

                    }
                } else {
                    if (nullTalkIdUserList.size() != 0) { // talkId가 없는 경우 - 대화 방 생성 시

                        OrganizationUserModel model = nullTalkIdUserList.get(0);

                        userTalkIdNull(model.getName(), nullTalkIdUserList.size(), callBackId, null);
                    } else {
                        if (isNote) {
                            makeSelectUserDataToJsonString();
                        } else {
                            userCheckIds(callBackId);
                        }
                    }
                }

                break;
            }
            case R.id.btnDelete:
                // Clearing the text fires the text watcher, which hides this button and rebuilds
                // the full tree.
                etSearch.setText("");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binds the views that setAdapter and setHorizontalAdapter later attach adapters to, and
        // wires the clicks to onClick.
        View view = inflater.inflate(R.layout.fragment_choose_company, container, false);

        tvSubText = view.findViewById(R.id.tvSubText);
        tvSubCountText = view.findViewById(R.id.tvSubCountText);
        horizontalRecyclerView = view.findViewById(R.id.horizontalRecyclerView);
        recyclerView = view.findViewById(R.id.recyclerView);
        etSearch = view.findViewById(R.id.etSearch);
        btnDelete = view.findViewById(R.id.btnDelete);
        wrapperNoSearch = view.findViewById(R.id.wrapperNoSearch);

        tvSubText.setOnClickListener(this);
        tvSubCountText.setOnClickListener(this);
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        listener();

        return view;
    }


    /**
     * Called after a department checkbox is toggled; the group item's flag already holds the new
     * state, and items are its users.
     */
    @Override
    public void onGroupSelected( ItemModel item, ArrayList<ItemModel> items, int position) {
        DebugLog.logDebugTagged(TAG, "onGroupSelected() - item size : " + items.size() + ", position : " + position);
        if (!dialogController.isProgressShowing()) {
            dialogController.showProgressBar(false);
        }
        ItemModel groupItemModel = item;

        DebugLog.logDebugTagged(TAG,"onGroupSelected() - groupItemModel is selected : "+groupItemModel.isSelected());

        // Deselecting removes, for each user, the first direct selection entry with the same
        // cnfgID; favourite entries are not matched here.
        if(!groupItemModel.isSelected()) { // 삭제
            for(ItemModel itemModel : items) {
                if (itemModel instanceof OrganizationUserModel) { // 일반, 즐겨 찾기의 사용자
                    OrganizationUserModel model = (OrganizationUserModel) itemModel;
                    String cnfgID = model.getCnfgID();
                    DebugLog.logDebugTagged(TAG,  "onGroupSelected() 제거 - item is selected : "+model.isSelected()+", cnfgID : "+cnfgID);

                    for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                        ItemInterface itemInterface = horizontalAdapter.getAt(i);
                        if (itemInterface instanceof OrganizationUserModel) {
                            OrganizationUserModel organizationUser = (OrganizationUserModel) itemInterface;

                            String selectConfgId = organizationUser.getCnfgID();
                            DebugLog.logDebugTagged(TAG,"onGroupSelected() selectConfgId : "+selectConfgId);
                            DebugLog.logDebugTagged(TAG,"onGroupSelected() pCnfgId : "+groupItemModel.getContentTitleId());
                            if (TextUtils.equals(selectConfgId, cnfgID)) {
                                DebugLog.logDebugTagged(TAG,"organizationUserModel : "+model.getName());
                                horizontalAdapter.getList().remove(i);
                                horizontalAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        }else{ // 추가
            for(ItemModel itemModel : items) {
                if (itemModel instanceof OrganizationUserModel) { // 일반, 즐겨 찾기의 사용자
                    OrganizationUserModel model = (OrganizationUserModel) itemModel;
                    String talkID = model.getTalkID();
                    String authCd = model.getAuthCd();
                    String cnfgID = model.getCnfgID();
                    DebugLog.logDebugTagged(TAG,  "onGroupSelected() 추가 - item is selected : "+model.isSelected());
                    // Selecting adds only users who are not the current user and have authCd "1",
                    // and skips any cnfgID already selected. For example, of u1(auth "1") and
                    // u2(auth "2"), only u1 is added.
                    if (!TextUtils.equals(FriendListManager.getInstance().getMyTalkId(), talkID) && TextUtils.equals("1", authCd)) { // 본인이 아닐경우

                        boolean find = false;
                        for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                            ItemInterface itemInterface = horizontalAdapter.getAt(i);
                            if (itemInterface instanceof OrganizationUserModel) {
                                OrganizationUserModel organizationUser = (OrganizationUserModel) itemInterface;

                                String selectConfgId = organizationUser.getCnfgID();
                                DebugLog.logDebugTagged(TAG,"onGroupSelected() pCnfgId : "+model.getpCnfgID());
                                DebugLog.logDebugTagged(TAG,"selectConfgId : "+selectConfgId +", cnfgID : "+cnfgID+
                                        " equals 여부 : "+TextUtils.equals(selectConfgId, cnfgID));
                                if (TextUtils.equals(selectConfgId, cnfgID)) {
                                   DebugLog.logDebugTagged(TAG,"organizationUserModel : "+model.getName());
                                    find = true;
                                    break;
                                }
                            }
                        }
                        if (!find) {
                            horizontalAdapter.appendItem(model);
                        }
                    }
                }
            }
        }


        horizontalAdapter.notifyDataSetChanged();
        companyListAdapter.notifyDataSetChanged();

        // Here the count text shows a plain number and the confirm text is enabled; onSelected
        // shows the count in parentheses instead.
        if (horizontalAdapter.getItemCount() > 0) {
            horizontalRecyclerView.setVisibility(View.VISIBLE);
            tvSubCountText.setVisibility(View.VISIBLE);
            tvSubText.setEnabled(true);
            tvSubCountText.setText(String.valueOf(horizontalAdapter.getItemCount()));
            tvSubCountText.setContentDescription(horizontalAdapter.getItemCount()+ getResources().getString(R.string.choose_selected_item_dst));

        } else {
            horizontalRecyclerView.setVisibility(View.GONE);
            tvSubCountText.setVisibility(View.GONE);
        }

        // The top count is passed back so the list adapter knows how many are selected.
        companyListAdapter.setTopHorizontalCount(horizontalAdapter.getItemCount());
        if (dialogController.isProgressShowing()) {
            dialogController.hideProgressBar();
        }
    }

    @Override
    public void onSelected(ItemInterface itemInterface, int position) {
        DebugLog.logDebugTagged(TAG, "onSelected()  position : "+position);
        // Open-chat selection cap: when 10 are already selected and the tapped item became
        // selected, the toggle is undone and the message shown, so an 11th pick is refused.
        if (isOpen &&
                itemInterface instanceof ItemModel) {
            // 기존 오픈채팅 선택리스트 제한
            ItemModel item = (ItemModel) itemInterface;

            if (horizontalAdapter.getItemCount() > 9 && item.isSelected()) { // 최대 10개 선택
                item.setSelected(!item.isSelected());
                showConfirmMessage("최대10명까지 선택가능합니다");
                return;
            }
        }

        if (!dialogController.isProgressShowing()) {
            dialogController.showProgressBar(false);
        }

        // The adapter's first flag is turned off on the first selection.
        if(companyListAdapter.isFirst()){
            companyListAdapter.setIsFirst(false);
        }

        if(itemInterface instanceof ItemModel) {
            ItemModel itemModel = (ItemModel) itemInterface;
            DebugLog.logDebugTagged(TAG, "onSelected() item is ItemModel");
            if (!(itemInterface instanceof OrganizationUserModel)) {
                // Favourites are split by what they wrap: a user goes through refreshAdapter, a
                // bot replaces the whole selection, and a group is added or removed by channel
                // URL. Anything else returns early.
                if (itemInterface instanceof FavoriteModel) {
                    FavoriteModel favorite = (FavoriteModel) itemInterface;
                    if (favorite.getDataModel() instanceof OrganizationUserModel) { // 즐겨 찾기 - 사용자 부서
                        DebugLog.logDebugTagged(TAG, "onSelected() item is FavoriteModel : ");
                        favorite.getDataModel().setSelected(favorite.isSelected());
                        refreshAdapter((OrganizationUserModel)favorite.getDataModel());
                    } else if(favorite.getDataModel() instanceof BotModel){ // 즐겨찾기 - BOT
                        DebugLog.logDebugTagged(TAG, "onSelected() item is BotModel : ");
                        favorite.getDataModel().setSelected(favorite.isSelected());
                        String botLabel = ((BotModel) favorite.getDataModel()).getLabel();

                        // Selecting a bot empties the selection, unmarks every user, group and
                        // plain row in the list, adds only the bot, and clears selection in the
                        // tree.
                        if(favorite.isSelected()) {
                            //이전에 선택이 되어 있다면?
                            horizontalAdapter.clear();
                            horizontalAdapter.notifyDataSetChanged();

                            for (int i = 0; i < companyListAdapter.getList().size(); i++) {
                                ItemInterface item = (ItemInterface) companyListAdapter.getList().get(i);

                                if(item instanceof FavoriteHolderModel){
                                    FavoriteHolderModel holder = (FavoriteHolderModel)item;
                                    for(FavoriteModel data : holder.dataSource){
                                        FriendModel dataModel = data.getDataModel();
                                        if (dataModel instanceof OrganizationUserModel) {
                                            OrganizationUserModel selectedUser = (OrganizationUserModel) data.getDataModel();
                                            if(selectedUser.isSelected()){
                                               selectedUser.setSelected(false);
                                            }
                                        }else if(dataModel instanceof GroupModel){
                                            GroupModel groupModel = (GroupModel)dataModel;
                                            if(groupModel.isSelected()){
                                                groupModel.setSelected(false);
                                            }
                                        }
                                    }

                                } else if(item instanceof ItemModel){
                                    ItemModel item1 = (ItemModel) item;
                                    if(item1.isSelected()){
                                        item1.setSelected(false);
                                    }
                                }


                            }
                            horizontalAdapter.appendItem(favorite);
                            companyListAdapter.clearSelection(userManager.getTreeNodes());
                        }else{
                            // Deselecting a bot removes the entries whose bot label matches.
                            for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                                    ItemInterface itemInterface2 = horizontalAdapter.getAt(i);
                                    if(itemInterface2 instanceof FavoriteModel){
                                        FavoriteModel favorite2 = (FavoriteModel)itemInterface2;
                                        if(favorite2.getDataModel() instanceof BotModel){
                                            if (TextUtils.equals(((BotModel) favorite2.getDataModel()).getLabel(), botLabel)) {
                                                horizontalAdapter.getList().remove(i);
                                                horizontalAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                            }

                        }

                        companyListAdapter.notifyDataSetChanged();
                    }else if(favorite.getDataModel() instanceof GroupModel){ // 즐겨찾기 - 그룹 대화
                        GroupModel groupModel = (GroupModel)(favorite.getDataModel());
                        favorite.getDataModel().setSelected(favorite.isSelected());

                        ChannelModel channelModel = groupModel.toChannelModel();
                        String channelUrl = channelModel.getChannelUrl();

                        // A selected group favourite clears any bot first, then adds the favourite
                        // itself, not the group model.
                        if(favorite.isSelected()) {
                            botCheckClear();
                            horizontalAdapter.appendItem(itemInterface);
                        }else{
                            // 삭제
                            for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                                ItemInterface itemInterface2 = horizontalAdapter.getAt(i);
                                if(itemInterface2 instanceof FavoriteModel) {
                                    FavoriteModel groupFavorite = (FavoriteModel) itemInterface2;
                                    if (groupFavorite.getDataModel() instanceof GroupModel) {
                                        GroupModel groupModel2 = (GroupModel) (groupFavorite.getDataModel());
                                        if (TextUtils.equals(channelUrl, groupModel2.getChannelUrl())) {
                                            horizontalAdapter.getList().remove(i);
                                            horizontalAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        DebugLog.logDebugTagged(TAG, "onSelected() else ");
                        return;
                    }
                } else {
                    DebugLog.logDebugTagged(TAG, "onSelected() else ");
                    return;
                }
            } else {

                // A direct user tap flips every favourite with the same talk ID, and a favourite
                // that ends up unselected is removed from the selection.
                OrganizationUserModel model = (OrganizationUserModel) itemInterface;
                String cnfgID = model.getCnfgID();
                DebugLog.logDebugTagged(TAG,"onSelected() item is OrganizationUserModel - cnfgID : "+cnfgID);

                // 부서 기준
                for(FavoriteModel favorite : userManager.getFavoriteList()) {

                    FriendModel friendModel =favorite.getDataModel();
                    if(friendModel instanceof OrganizationUserModel){
                        OrganizationUserModel departmentModel = (OrganizationUserModel) friendModel;
                        if(model.getTalkID().equals(departmentModel.getTalkID())){
                            favorite.setSelected(!favorite.isSelected()); // 즐겨 찾기의 flag 값 변경
                            if (!favorite.isSelected()) horizontalAdapter.removeItem(favorite); // 삭제
                        }
                    }
                }
                // When the user became selected, bots are cleared and the user is appended unless
                // its cnfgID is already there. Otherwise the first entry with that cnfgID is
                // removed and the tree row is unmarked.
                if (itemModel.isSelected()) {

                    //이전에 선택이 되어 있다면?
                    botCheckClear();

                    boolean find = false;
                    for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                        ItemInterface itemInterface2 = horizontalAdapter.getAt(i);
                        if (itemInterface2 instanceof OrganizationUserModel) {
                            OrganizationUserModel organizationUser = (OrganizationUserModel) itemInterface2;

                            String selectConfgId = organizationUser.getCnfgID();
                            if (TextUtils.equals(selectConfgId, cnfgID)) {
                                find = true;
                            }
                        }
                    }
                    if (!find) {
                        DebugLog.logDebugTagged(TAG,"onSelected()  추가");
                        horizontalAdapter.appendItem(itemModel);
                    }

                } else {
                    for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                        ItemInterface itemInterface1 = horizontalAdapter.getAt(i);
                        if (itemInterface1 instanceof OrganizationUserModel) {
                            OrganizationUserModel organizationUser = (OrganizationUserModel) itemInterface1;

                            String selectConfgId = organizationUser.getCnfgID();

                            if (TextUtils.equals(selectConfgId, cnfgID)) {
                                horizontalAdapter.getList().remove(i);
                                horizontalAdapter.notifyDataSetChanged();

                                DebugLog.logDebugTagged(TAG,"onSelected() 제거 position : "+i);

                                break;
                            }
                        }
                    }

                    companyListAdapter.findUserUnselected(cnfgID,userManager.getTreeNodes() );
                    companyListAdapter.notifyDataSetChanged();
                }
            }

        }
        // Refreshes the selection strip and the "(n)" count for every path that did not return
        // early.
        if (horizontalAdapter.getItemCount() > 0) {
            horizontalRecyclerView.setVisibility(View.VISIBLE);
            tvSubCountText.setVisibility(View.VISIBLE);
            tvSubCountText.setText("(" + horizontalAdapter.getItemCount() + ")");
            tvSubCountText.setContentDescription(horizontalAdapter.getItemCount()+ getResources().getString(R.string.choose_selected_item_dst));

        } else {
            horizontalRecyclerView.setVisibility(View.GONE);
            tvSubCountText.setVisibility(View.GONE);
        }
        companyListAdapter.setTopHorizontalCount(horizontalAdapter.getItemCount());

        // In single mode the previous pick is unmarked when a different item is tapped, then
        // remembered for the next tap.
        if(isSingleMode){
            if(lastSelectItem != null && !lastSelectItem.equals(itemInterface)){
                lastSelectItem.setSelected(false);
            }
            lastSelectItem = (ItemModel) itemInterface;
        }


        if (dialogController.isProgressShowing()) {
            dialogController.hideProgressBar();
        }
    }

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        // When the SendBird connection fails, the error is shown and the app returns home.
        dialogController.hideProgressBar();
        SendbirdManager.showSendBirdError(getActivity2(), e);
        getActivity2().navigateToHome();
    }

    @Override
    protected void onSendBirdConnected() {


    }

    /**
     * After the base update, the list adapter's selection is cleared.
     */
    @Override
    public void onUpdateActivity(String hostId, boolean isSaved, View context) {
        super.onUpdateActivity(hostId, isSaved, context);

        if (companyListAdapter != null) {
            companyListAdapter.clearSelection();
        }
    }

    public void removeMessageSymmetricChatRoom() {
        // Removes the symmetric hash from createGroupChannel. On success, a fresh token is used to
        // reopen the chat-room request, whose response restoreState handles again.
        LogHelper.markStart("removeMessageSymmetricChatRoom");
        dialogController.showProgressBar(false);
        sendbirdManager.removeSymmetricHash(createGroupChannel, new GroupChannel.GroupChannelUpdateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                dialogController.hideProgressBar();
                LogHelper.markEnd("removeMessageSymmetricChatRoom");
                if(e!=null){
                    SendbirdManager.showSendBirdError(attachedContext, e);
                    return;
                }
                // Starts the timing that restoreState ends in its chat-room branches.
                LogHelper.markStart("requestSysmmetricHashData");
                String token = AppPaths.getToken(attachedContext);
                MessengerNavigator.openChatRoom(getActivity2(), token, groupChannel.getUrl());
            }
        });
    }
    public void selectPartAllUser(boolean isSelected) {

        // Applies a department's select-all or deselect-all to the selection; an empty scratch
        // list changes nothing.
        if (selectedUserList == null || selectedUserList.size() == 0) {
            return;
        }

        botCheckClear();
        for (int i = 0; i < selectedUserList.size(); i++) {
            OrganizationUserModel organizationUserModel = selectedUserList.get(i);
            String talkID = organizationUserModel.getTalkID();
            String cnfgID = organizationUserModel.getCnfgID();
            String authCd = organizationUserModel.getAuthCd();
            String name = organizationUserModel.getName();
            DebugLog.logDebugTagged(TAG, "user name : "+name+", cnfgID : "+cnfgID+", authCd : "+authCd);
            // k is the index of the selection entry with the same cnfgID, or -1 if there is none.
            int k = -1;
            for (int j = 0; j < horizontalAdapter.getItemCount(); j++) {
                ItemInterface itemInterface = horizontalAdapter.getAt(j);
                if (itemInterface instanceof OrganizationUserModel) {
                    OrganizationUserModel user = (OrganizationUserModel) itemInterface;
                    if (TextUtils.equals(user.getCnfgID(), cnfgID)) {
                        k = j;
                        break;
                    }
                }
            }

            // Select-all adds a user only when absent, with authCd "1", and not the current user.
            // Deselect-all removes the entry at k unless it is the current user. For example,
            // cnfgID 7 at index 3 is removed at 3.
            if (isSelected) { // 전체 선택 일 경우
                if (k < 0 && TextUtils.equals(authCd,"1") && !TextUtils.equals(FriendListManager.getInstance().getMyTalkId(), talkID)) {
                    DebugLog.logDebugTagged(TAG,"추가 : "+name);
                    horizontalAdapter.getList().add(organizationUserModel);
                }

            } else {
                // 전체 해제 일 경우
                if (k >= 0 && !TextUtils.equals(FriendListManager.getInstance().getMyTalkId(), talkID)) {
                    DebugLog.logDebugTagged(TAG,"제거 : "+name);
                    horizontalAdapter.getList().remove(k);
                }
            }
        }

        // The list is changed directly, so both adapters are refreshed once here, after the loop.
        horizontalAdapter.notifyDataSetChanged();
        companyListAdapter.notifyDataSetChanged();
        DebugLog.logDebugTagged(TAG,"horizontalAdapter:"+horizontalAdapter.getList().size());

        if (horizontalAdapter.getItemCount() > 0) {
            horizontalRecyclerView.setVisibility(View.VISIBLE);
            tvSubCountText.setVisibility(View.VISIBLE);
            tvSubText.setEnabled(true);
            tvSubCountText.setText(String.valueOf(horizontalAdapter.getItemCount()));
            tvSubCountText.setContentDescription(horizontalAdapter.getItemCount()+ getResources().getString(R.string.choose_selected_item_dst));

        } else {
            horizontalRecyclerView.setVisibility(View.GONE);
            tvSubCountText.setVisibility(View.GONE);
        }

        companyListAdapter.setTopHorizontalCount(horizontalAdapter.getItemCount());
    }


    // 회사 목록 요청
    public void setCompanyRequest() {

        // updateFavoriteFlag returns a company count. When it is 0, or the manager's tree is
        // empty, the sync flag is reset and the login page is opened with the stored USER_ID.
        int companyCount = ChannelDatabase.getInstance().updateFavoriteFlag(getContext());

        if (companyCount == 0 || userManager.getTreeNodes().size() == 0) {
            // 회사 정보 미 존재
            CompanyListFragment.requestSync = false;
            MessengerNavigator.openLoginPage(getActivity2(), PreferenceStore.getPreferences(getActivity2()).getString("USER_ID"), false);
        }
    }

    void setHorizontalAdapter() {
        // The horizontal strip shows delete buttons and reports item clicks to this fragment; it
        // starts empty.
        horizontalAdapter = new HorizontalCompanyListAdapter(getActivity(), this);
        horizontalAdapter.setResourceId(R.layout.itemview_friend_list_img_horizin);
        horizontalAdapter.setBtnDeleteVisible(true);
        horizontalAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecyclerView.setLayoutManager(linearLayoutManager);
        horizontalRecyclerView.setAdapter(horizontalAdapter);
        horizontalAdapter.clear();

        horizontalAdapter.setSingleMode(isSingleMode);
    }

    public void updateMessageSymmetricChatRoom(String  key) {
        // Sets the received key on createGroupChannel, then opens the chat page for the updated
        // channel. An error is shown through attachedContext.
        LogHelper.markStart("updateMessageSymmetricChatRoom");
        dialogController.showProgressBar(false);
        sendbirdManager.setSymmetricHash(createGroupChannel, key, new GroupChannel.GroupChannelUpdateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                dialogController.hideProgressBar();
                LogHelper.markEnd("updateMessageSymmetricChatRoom");
                if(e!=null){
                    SendbirdManager.showSendBirdError(attachedContext, e);
                    return;
                }
                apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData
                        (groupChannel.getUrl(), groupChannel.getCustomType(), true));
            }
        });
    }
}
