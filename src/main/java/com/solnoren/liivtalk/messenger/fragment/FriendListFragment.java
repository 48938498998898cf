/*
 * Shows the user's friends, groups and organization users in a RecyclerView with a header and a
 * footer, and gives long-pressed items a bottom-sheet menu to pin or unpin favorites, hide or
 * block a user, or leave a group channel. The list is rebuilt from
 * userManager.getVisibleFriendItems on every refresh. A contact resync through
 * ContactManager.getFriendChangeLogs starts when Sendbird connects, or when the page is shown
 * again five or more minutes after the last sync. isReqSb blocks duplicate resync requests until
 * the CONTACT_UPDATE event clears it. The first friend-menu entry runs a verification through
 * VerifyDialogController, and its results are built into a query string that startPopupAction
 * opens as a page.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.adapter.FriendListAdapter;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.DrawableUtil;
import unnamed.FriendListManager;
import unnamed.ItemCallback;
import unnamed.ItemChangeCallback;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.Refreshable;
import unnamed.ResultCallback;
import unnamed.StringFormatUtils;
import unnamed.ToolbarController;
import unnamed.VerifyDialogController;
import unnamed.EventCodes;

public class FriendListFragment extends MsgNativePageFragmentBase {

    private RecyclerView recyclerView;
    private FriendListAdapter adapter;

    /**
     * Set by getArrayType each time a long-press menu is built, and read by the menu callbacks to
     * choose between adding and removing a favorite. The Sendbird callbacks read it when they run,
     * not when the menu is chosen.
     */
    boolean isFavorite = false;
    private FrameLayout okDialogLayout;
    /**
     * Empty until restoreState gets a verification response for the user's own member ID. It keeps
     * the value "1" and is reset to empty for any other type. Friend-menu entry 0 checks whether
     * it is empty to decide whose verification to run.
     */
    String myUserType = "";
    Context mContext;
    /**
     * The last long-pressed item. restoreState passes it to checkRealName, and sendLiivMoney reads
     * it to add recipient and profile fields.
     */
    private ItemModel mItemModel;
    /**
     * True while a friend change-log request is outstanding. It is set only by onUpdateActivity
     * and onSendBirdConnected, and cleared only when extraEvent handles CONTACT_UPDATE.
     */
    private boolean isReqSb;

    /**
     * Null until initProcess creates it. This is why restoreState checks for null before calling
     * isVerifyBundle.
     */
    VerifyDialogController realNameCheckManager;

    // -------------------------------------------------------
    //  OnCreateView 부모클래스
    // -------------------------------------------------------
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragment_search_list, container, false);
        // The context is cached here and later cast to ChatScreenContext for the dialog builders,
        // so the host has to implement that type or those casts throw.
        mContext = getContext();
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // Overlay that showOkDialog shows for 1.5 seconds. While it is visible, canPop refuses to
        // pop the fragment.
        okDialogLayout = (FrameLayout) v.findViewById(R.id.okDialogLayout);

        return v;
    }

    // -------------------------------------------------------
    //  MsgNativePageFragmentBase 부모클래스
    // -------------------------------------------------------

    @Override
    public void onUpdateActivity(String pageId, boolean needsAuth, View callbackView) {
        // Only this page ID triggers a refresh. Every other pageId is ignored.
        if("C061986".equals(pageId)) {
            if(getActivity2() instanceof HandMainActivity) {
                HandMainActivity mainActivity = (HandMainActivity)getActivity2();
                // 마지막 접속 후 5분 경과시 무조건 다시로딩
                long now = System.currentTimeMillis();
                long lastSync = mainActivity.getContactSyncTime();
                // The threshold is 1000*60*5 = 300000 ms. With the last sync at time t, a call at
                // t+299999 only reloads the adapter, and a call at t+300000 starts a resync. The
                // resync branch returns without calling setAdapter, so the list is reloaded when
                // CONTACT_UPDATE arrives. A host that is not a HandMainActivity skips the check
                // and always reloads.
                if(now - lastSync >= 1000*60*5) {
                    // A request is already pending, so nothing new is sent. The method still
                    // returns without reloading the list.
                    if(isReqSb) {
                        // 동기화 중
                    } else {
                        isReqSb = true;
                        // 리스트 동기화
                        MessengerPrefs prefs = MessengerPrefs.getInstance();
                        // The string stored in MessengerPrefs is passed to getFriendChangeLogs as
                        // lastReqDate. The same two steps are repeated in onSendBirdConnected.
                        String lastReqDate = prefs.getStringH(mContext);
                        ContactManager.getInstance().getFriendChangeLogs(lastReqDate);
                    }
                    return;
                }
            }
            setAdapter();
        }
    }


    @Override
    public void restoreState(Bundle which) {
        // A verification result bundle is handled only after realNameCheckManager exists. Its
        // response is parsed only when MessengerNavigator.showErrorDialog returns true.
        if(realNameCheckManager != null && realNameCheckManager.isVerifyBundle(which)) {
            if(MessengerNavigator.showErrorDialog(getActivity2(), which, null)) {
                // The response is expected to look like msg.servicedata.{recvLiivID,
                // recvUserType}. The catch below swallows any exception thrown while reading it,
                // such as a null optJSONObject result or a null own user, so a response with an
                // unexpected shape does nothing.
                JSONObject serviceData = getActivity2().getCommonApplication().getLastResponse();
                try {
                    if(serviceData.has("msg")) {
                        JSONObject msg = serviceData.optJSONObject("msg");
                        if (msg.has("servicedata")) {
                            JSONObject serviceObj = msg.optJSONObject("servicedata");
                            // 리브머니 사용자확인
                            String recvLiivID = serviceObj.optString("recvLiivID");
                            UserModel myUser = FriendListManager.getInstance().getMyUser();
                            String myLiivID = myUser.getMberID();
                            // If the recipient ID equals the user's own member ID, the recipient
                            // type decides the next step. Any other recipient sends the whole
                            // response to tryShowRealNameDialog.
                            if (myLiivID.equals(recvLiivID)) {
                                // 자기 자신에게 리브머니 보내기 시도
                                myUserType = serviceObj.optString("recvUserType");
                                // For type "1" the type is kept in myUserType and the stored item
                                // is verified. For any other type, myUserType is cleared and the
                                // account-registration dialog is shown instead.
                                if("1".equals(myUserType)) {
                                    DebugLog.logDebugTagged(logTag, "정회원 => 리브머니 보내기");
                                    checkRealName(mItemModel);
                                } else {
                                    myUserType = "";
                                    realNameCheckManager.showRegisterAccountDialog();
                                }
                            } else {
                                realNameCheckManager.tryShowRealNameDialog(serviceData);
                                return;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
            // Every verification bundle stops here, whether or not it was parsed. Other bundles go
            // to checkQueryFriendList.
            return;
        } else if(checkQueryFriendList(which)) {
            // 목록에서 다시열기 처리
            return;
        }
    }

    @Override
    public boolean canPop(FragmentManager whichFM) {
        // Back presses are handled in stages. While the overlay is visible, popping is refused.
        // Next, an active delete mode is closed and the press is consumed. Only after both is
        // popping allowed.
        if(okDialogLayout.getVisibility()==View.VISIBLE) {
            return false;
        }
        if(adapter.isMinusVisible()) {
            adapter.setMinusVisible(false);
            adapter.notifyDataSetChanged();
            return false;
        }
        return true;
    }

    @Override
    public void funcitonSelf(String button, String param) {
        // The cast assumes the host activity is a HandMainActivity. Any other host throws
        // ClassCastException before either button is checked.
        ToolbarController headerToolbar = ((HandMainActivity)getActivity2()).getHeaderToolbar();
        if (TextUtils.equals(button, "rButton2")) {
            // 검색 공용화면 노출
            Bundle bundle  = SearchChatListFragment.makeDeliveryData(0);
            apiController.onBundleEvent("Local8010", bundle);
        } else if (TextUtils.equals(button, "rButton1")) {

            // 아이콘 변경
            Drawable filter_icon = null;
            Drawable cancel_icon = null;
            // param is expected to be "editIcon,cancelIcon". For example, "a,b" loads "a" as
            // filter_icon and "b" as cancel_icon. With a blank value or fewer than two parts, both
            // stay null, and setImageDrawable(null) clears the button image.
            if(!StringFormatUtils.isBlankOrUnmatched(param)) {
                String[] iconArr = param.split(",");
                if(iconArr != null && iconArr.length >= 2) {
                    filter_icon = DrawableUtil.loadDrawable(getActivity2(), iconArr[0]);
                    cancel_icon = DrawableUtil.loadDrawable(getActivity2(), iconArr[1]);
                }
            }

            if (adapter != null) {
                // Toggles delete (minus) mode. Entering the mode clears the selected flag on every
                // listed item, so no item starts out marked.
                adapter.setMinusVisible(!adapter.isMinusVisible());
                if (adapter.isMinusVisible()) {
                    for(int i=0;i<adapter.getList().size();i++){
                        ItemModel item = (ItemModel) adapter.getAt(i);
                        if(item.isSelected()){
                            item.setSelected(false);
                        }
                    }
                    // The button's icon and accessibility text are swapped to match the new mode:
                    // the cancel icon while editing, the edit icon otherwise.
                    if (headerToolbar != null) {
                        //edit => cancel
                        headerToolbar.findImageView(button).setImageDrawable(cancel_icon);
                        headerToolbar.findImageView(button).setContentDescription(mContext.getResources().getString(R.string.friend_list_edit_cancel));
                    }
                } else {
                    //삭제 취소
                    if (headerToolbar != null) {
                        //cancel => edit
                        headerToolbar.findImageView(button).setImageDrawable(filter_icon);
                        headerToolbar.findImageView(button).setContentDescription(mContext.getResources().getString(R.string.friend_list_edit));

                    }
                }
                // Redraws every row so the rows reflect the mode just switched.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initProcess(Bundle arg) {
        // Built with this fragment's dialogController and iRealNameCheckListener. It must exist
        // before restoreState or friend-menu entry 0 uses it, and this is where it is created.
        realNameCheckManager = VerifyDialogController.createInstance(getActivity2(), (ChatScreenContext)mContext, this.dialogController, iRealNameCheckListener);
        // Called again from doResume. The adapter is built only on the first call, and each later
        // call only reloads the data.
        setAdapter();
        checkSendBirdConnection();
    }

    @Override
    protected void doResume() {
        setAdapter();
    }

    private void setAdapter() {
        // Building the adapter needs recyclerView from onCreateView, so this must not run before
        // the view is created. One header item with content type 0 is added, and the two row
        // layouts are registered in this order.
        if (adapter == null) {
            adapter = new FriendListAdapter(getActivity2(),this, false);
            ItemModel item = new ItemModel();
            item.setItemContentType(0);
            adapter.addHeader(item);
            adapter.setHeaderResource(R.layout.itemview_friend_list_header);
            adapter.setResourceIds(new int[]{
                    R.layout.itemview_friend_list
                    , R.layout.itemview_common_category
            });
            adapter.setFooterResource(R.layout.itemview_friend_list_footer);
            adapter.setiFriendFavoriteLikeUnsetListener(new Refreshable() {
                @Override
                public void refresh() {
                    ChannelDatabase database = ChannelDatabase.getInstance();

                    //관심즐겨찾기가 없을때 삭제버튼 비활성화
                    int favoriteCnt = database.getFavoriteList(mContext).size();
                    if (favoriteCnt==0) {
                        adapter.setMinusVisible(false);
                    }
                    notifyData();
                }
            });
            adapter.setLongClickListener(iLongClickListener);
            // The layout manager and adapter are attached once, together with the adapter's
            // creation.
            recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
            recyclerView.setAdapter(adapter);

        }

        notifyData();
    }

    public void notifyData() {
        // The whole list is replaced from userManager each time, which is how database changes
        // made by the menu actions show up. The adapter must already exist, so setAdapter has to
        // run first.
        adapter.setList(userManager.getVisibleFriendItems(mContext));
        adapter.notifyDataSetChanged();
    }

    public void showOkDialog(){

        // The list is refreshed before the confirmation overlay appears. The Handler is bound to
        // the calling thread's Looper, so this must be called on a thread with a Looper, such as
        // the main thread. The overlay hides after 1500 ms.
        notifyData();

        okDialogLayout.setVisibility(View.VISIBLE);

        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                okDialogLayout.setVisibility(View.GONE);
            }
        }, 1500);

    }

    // -------------------------------------------------------
    //  이벤트 처리
    // -------------------------------------------------------

    @Override
    protected void onSendBirdConnected() {
        // 센드버드 동기화 완료
        Timber.d("onSendBirdConnected " + isReqSb);
        // This is the same duplicate-request guard used in onUpdateActivity. A connection that
        // arrives while a sync is pending starts no second request.
        if(isReqSb) {
            // 동기화 중
        } else {
            isReqSb = true;
            // 리스트 동기화
            MessengerPrefs prefs = MessengerPrefs.getInstance();
            String lastReqDate = prefs.getStringH(mContext);
            ContactManager.getInstance().getFriendChangeLogs(lastReqDate);
        }
    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        // 유저정보 업데이트된 경우 (친구목록에 있는 경우)
        setAdapter();
    }

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        // 센드버드 연결 실패시
        SendbirdManager.showSendBirdError(getActivity2(), e);
        // A connection failure shows the Sendbird error and then leaves this page for home.
        this.getActivity2().navigateToHome();
    }

    @Override
    protected void extraEvent(Event event) {
        Timber.d("setEvents code " + event.getCode());
        // Only CONTACT_UPDATE is handled, and every other event code is ignored.
        if (event.getCode() == EventCodes.Contact.CONTACT_UPDATE) {
            // 연락처 동기화 완료
            ContactManager.ContactSyncResult result = (ContactManager.ContactSyncResult) event.getData();
            Boolean success = result.success;
            Timber.d("CONTACT_UPDATE success " + success);
            HandMainActivity mainActivity = (HandMainActivity)getActivity2();
            if(mainActivity != null) {
                // The sync is recorded on the activity whether it succeeded or not, and isReqSb is
                // cleared either way, so a later trigger can send a new request. The list is
                // reloaded in both cases.
                mainActivity.markContactsSynced();
            }
            isReqSb = false;
            setAdapter();
            // The toast appears only when the sync succeeded and also reported an update.
            if(success) {
                if(result.update) {
                    Toast.makeText(mContext, mContext.getString(R.string.msg_friend_list_sync), Toast.LENGTH_SHORT).show();
                }
            }
            if(dialogController != null) {
                dialogController.hideProgressBar();
            }
        }
    }

    // -------------------------------------------------------
    //  내부 함수 처리
    // -------------------------------------------------------
    public void checkRealName(ItemModel item) {
        // Resolves a member ID, talk ID and name based on the item's type, then hands them to
        // handleVerifyRequest. A UserModel with an empty member ID is looked up in ChannelDatabase
        // by "userId" = its talk ID. A ContactModel supplies only its name. Any other type passes
        // three empty strings. A null item does nothing.
        if(item != null) {
            String mberID = "";
            String name = "";
            String talkId = "";

            if (item instanceof UserModel) {
                UserModel userModel = (UserModel) item;
                mberID = userModel.getMberID();
                name = userModel.getName();
                talkId = userModel.getTalkId();

                // mberID가 없으면 저장된 사용자 정보에서 찾기
                if(mberID == null || mberID.length() == 0) {
                    ChannelDatabase database = ChannelDatabase.getInstance();
                    UserModel fbUser = database.getUser(mContext, "userId", userModel.getTalkId());
                    if (fbUser != null) {
                        mberID = fbUser.getMberID();
                    }
                }
            } else if (item instanceof OrganizationUserModel) {
                OrganizationUserModel orgUser = (OrganizationUserModel) item;
                mberID = orgUser.getLoginID();
                name = orgUser.getName();
                talkId = orgUser.getTalkID();
            } else if (item instanceof ContactModel) {
                ContactModel contactModel = (ContactModel) item;
                name = contactModel.getName();
            }
            realNameCheckManager.handleVerifyRequest(mberID, talkId, name);
        }
    }


    /**
     * Chooses the menu array for an item and records in isFavorite whether the item is a favorite.
     * For example, a UserModel whose talk ID is in the favorites gets the favorite-cancel menu,
     * and isFavorite is set to true. A GroupModel counts as a favorite when its channel URL is
     * stored locally. An organization user with an empty talk ID, or any other type, gets the
     * plain friend menu and leaves isFavorite unchanged.
     */
    private int getArrayType(ItemModel itemModel) {
        ChannelDatabase database = ChannelDatabase.getInstance();
        int arrId;
        if(itemModel instanceof UserModel) {
            UserModel userModel = (UserModel) itemModel;
            if(database.hasFavoriteUsers(mContext, userModel.getTalkId())) {
                isFavorite = true;
                arrId = R.array.msg_choose_friend_menu_favorite_cancel;
            } else {
                isFavorite = false;
                arrId = R.array.msg_choose_friend_menu;
            }
        } else if(itemModel instanceof GroupModel) {
            ChannelModel model = ((GroupModel)itemModel).toChannelModel();
            if(database.loadChannel(mContext, model.getChannelUrl()) != null) {
                isFavorite = true;
                arrId = R.array.msg_choose_group_menu_favorite_cancel;
            } else {
                isFavorite = false;
                arrId = R.array.msg_choose_group_menu;
            }
        } else if(itemModel instanceof OrganizationUserModel) {
            OrganizationUserModel userModel = (OrganizationUserModel) itemModel;
            if(!TextUtils.isEmpty(userModel.getTalkID())) {
                if(database.logFavoriteUsers(mContext, userModel.getTalkID())) {
                    isFavorite = true;
                    arrId = R.array.msg_choose_friend_menu_favorite_cancel;
                } else {
                    isFavorite = false;
                    arrId = R.array.msg_choose_friend_menu;
                }
            } else {
                arrId = R.array.msg_choose_friend_menu;
            }
        } else {
            arrId = R.array.msg_choose_friend_menu;
        }
        return arrId;
    }

    /**
     * 리스트 아이템 롱클릭 시 다이얼로그
     */
    private ItemChangeCallback iLongClickListener = new ItemChangeCallback() {
        @Override
        public void onItemChanged(int position, ItemModel itemModel) {
            // Kept for the verification callbacks and sendLiivMoney, which run after the dialog
            // has closed.
            mItemModel = itemModel;

            ItemListDialogBuilder builder = null;
            int arrId = getArrayType(itemModel); // 현재 상태에 따라 메뉴 갯수 달라짐
            // Only a GroupModel, or a UserModel with a talk ID, gets a menu. Organization users,
            // contacts and users without a talk ID end with a null builder and see no dialog.
            if(itemModel instanceof GroupModel) {
                builder = getGroupListDialogBuilder(arrId, itemModel);
            } else {
                if(itemModel instanceof UserModel) {
                    UserModel userModel = (UserModel)itemModel;
                    if(TextUtils.isEmpty(userModel.getTalkId())) {
                        return;
                    }
                    builder = getFriendListDialogBuilder(arrId, itemModel);
                }
            }
            // 메뉴가 없는 아이템은 다이얼로그를 띄우지 않음
            if(builder == null) {
                return;
            }
            // Inflated without a parent, because applyBuilder attaches the layout to the dialog.
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_list_bottom, null);
            builder.setDialogLayout(layout);
            FriendListFragment.this.dialogController.applyBuilder(builder);
        }
    };

    /**
     * Receives the outcome of verification. A member result passes its JSON to sendLiivMoney. A
     * non-member result passes only the confirmed name, which is wrapped into JSON. A successful
     * completion opens the page "C049430" through startPopupAction.
     */
    private ResultCallback iRealNameCheckListener = new ResultCallback() {
        @Override
        public void onJsonResult(boolean isOk, JSONObject serviceData) {
            DebugLog.logDebugTagged(logTag, "[onRealNameMemberResult] isOk ( " + isOk + " ) serviceData ( " + serviceData + " )");
            if(isOk) {
                sendLiivMoney(serviceData);
            }
        }

        @Override
        public void onStringResult(boolean isOk, String realName) {
            DebugLog.logDebugTagged(logTag, "[onRealNameNonmemberResult] isOk ( " + isOk + " ) realName ( " + realName + " )");
            if(isOk) {
                // 리브머니 보내기
                sendLiivMoney(realName);
            }
        }

        @Override
        public void onComplete(boolean isOk) {
            if(isOk) {
                startPopupAction("/mquics?page=C049430");
            }
        }
    };

    /**
     * 친구 롱클릭 메뉴 다이얼로그
     */
    private ItemListDialogBuilder getFriendListDialogBuilder(int arrId, ItemModel itemModel) {
        // Menu positions: 0 runs verification, 1 toggles favorite, 2 hides, and 3 blocks. The
        // order of the array entries in arrId must match these cases. dialogController.reset()
        // runs after every choice, without waiting for async results.
        ItemListDialogBuilder builder = new ItemListDialogBuilder((ChatScreenContext) mContext, arrId, new ItemCallback() {
            @Override
            public void onItemSelected(int position, ItemModel item) {

                switch (position) {
                    case 0:
                        // Until restoreState has recorded a member type for the user's own ID,
                        // verification runs for the user's own account with an empty name. After
                        // that, the long-pressed item is verified instead.
                        if(FriendListFragment.this.myUserType == null || FriendListFragment.this.myUserType.length() == 0) {
                            UserModel userModel = FriendListManager.getInstance().getMyUser();
                            FriendListFragment.this.realNameCheckManager.handleVerifyRequest(userModel.getMberID(), userModel.getTalkId(), "");
                        } else {
                            checkRealName(itemModel);
                        }
                        break;
                    case 1:
                        // 즐겨찾기
                        ChannelDatabase database = ChannelDatabase.getInstance();
                        itemModel.setSelected(true);
                        if(itemModel instanceof UserModel) {
                            UserModel userModel = (UserModel)itemModel;
                            if(!FriendListFragment.this.isFavorite) {
                                // A user without a talk ID is keyed by phone number through
                                // setChannelHidden. A user with a talk ID is pinned or unpinned by
                                // talk ID. The value of isFavorite chooses between adding and
                                // removing.
                                if(TextUtils.isEmpty(userModel.getTalkId())) {
                                    database.setChannelHidden(mContext, userModel.getPhoneNumber(), true);
                                } else {
                                    database.setChannelPinned(mContext, userModel.getTalkId(), true);
                                }
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.profile_like_ok), Toast.LENGTH_SHORT).show();
                            } else {
                                if(TextUtils.isEmpty(userModel.getTalkId())) {
                                    database.setChannelHidden(mContext, userModel.getPhoneNumber(), false);
                                } else {
                                    database.setChannelPinned(mContext, userModel.getTalkId(), false);
                                }
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.profile_like_cancel), Toast.LENGTH_SHORT).show();
                            }
                        } else if(itemModel instanceof GroupModel) {
                            ChannelModel model = ((GroupModel)itemModel).toChannelModel();
                            // The channel is fetched asynchronously, so the database change and
                            // the toast happen after notifyData below has already run. On an
                            // error, only the Sendbird error is shown.
                            sendbirdManager.getChannelAsync(model.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                                @Override
                                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                    if (e != null) {    // Error.
                                        SendbirdManager.showSendBirdError(mContext, e);
                                        return;
                                    }
                                    if(FriendListFragment.this.isFavorite) {
                                        ChannelDatabase.getInstance().deleteChannel(mContext, groupChannel);
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.profile_like_cancel), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DebugLog.logDebugTagged(logTag, "groupChannel customType( " + groupChannel.getCustomType() + " )");
                                        ChannelDatabase.getInstance().saveChannel(mContext, groupChannel, groupChannel.getCustomType());
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.profile_like_ok), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else if(itemModel instanceof OrganizationUserModel) {
                            OrganizationUserModel orgUser = (OrganizationUserModel)itemModel;
                            // Organization users without a talk ID are left unchanged.
                            if(!TextUtils.isEmpty(orgUser.getTalkID())) {
                                if(FriendListFragment.this.isFavorite) {
                                    database.deleteOrganizationUser(mContext,orgUser.getTalkID());
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.profile_like_cancel), Toast.LENGTH_SHORT).show();
                                } else {
                                    database.saveOrganizationUser(mContext, orgUser );
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.profile_like_ok), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        notifyData();
                        break;
                    case 2:
                        // 숨김처리
                        Toast.makeText(mContext, "숨김 되었습니다.", Toast.LENGTH_SHORT).show();
                        // The cast assumes a UserModel. The user is hidden by talk ID, and
                        // FriendListManager is flagged to refresh.
                        ChannelDatabase.getInstance().setUserHidden(mContext, ((UserModel)itemModel).getTalkId(), true);
                        FriendListManager.getInstance().setNeedsRefresh(true);

                        notifyData();
                        break;
                    case 3:
                        // 차단인 경우
                        SendBird.blockUserWithUserId(((UserModel)itemModel).getTalkId(), new SendBird.UserBlockHandler() {
                            @Override
                            public void onBlocked(User user, SendBirdException e) {
                                if (e != null) {    // Error.
                                    SendbirdManager.showSendBirdError(mContext, e);
                                    return;
                                }
                                Toast.makeText(mContext, "차단 되었습니다.", Toast.LENGTH_SHORT).show();
                                ChannelDatabase.getInstance().setFavoriteState(mContext, ((UserModel)itemModel).getTalkId(),true);
                                FriendListManager.getInstance().setNeedsReload(true);
                                notifyData();
                            }
                        });
                        break;
                }
                FriendListFragment.this.dialogController.reset();

            }
        }, "선택");
        return builder;
    }

    /**
     * Group menu positions: 0 toggles the channel as a favorite, based on isFavorite, and 1 leaves
     * the group.
     */
    private ItemListDialogBuilder getGroupListDialogBuilder(int arrId, ItemModel itemModel) {
        ItemListDialogBuilder builder = new ItemListDialogBuilder((ChatScreenContext) mContext, arrId, new ItemCallback() {
            @Override
            public void onItemSelected(int position, ItemModel item) {

                switch (position) {
                    case 0:
                        itemModel.setSelected(true);
                        ChannelDatabase database = ChannelDatabase.getInstance();
                        if(itemModel instanceof GroupModel) {
                            ChannelModel model = ((GroupModel)itemModel).toChannelModel();
                            sendbirdManager.getChannelAsync(model.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                                @Override
                                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                    if (e != null) {    // Error.
                                        SendbirdManager.showSendBirdError(mContext, e);
                                        return;
                                    }
                                    if(FriendListFragment.this.isFavorite) {
                                        database.deleteChannel(mContext, groupChannel);
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.profile_like_cancel), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DebugLog.logDebugTagged(logTag, "groupChannel customType( " + groupChannel.getCustomType() + " )");
                                        database.saveChannel(mContext, groupChannel, groupChannel.getCustomType());
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.profile_like_ok), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                        notifyData();
                        break;
                    case 1:
                        // 탈퇴처리
                        if(itemModel instanceof GroupModel) {
                            ChannelModel model = ((GroupModel)itemModel).toChannelModel();
                            // The URL of the cached channel is used to fetch a fresh copy. The
                            // local record is deleted before leaving is requested, so a leave
                            // error is shown but the record stays removed.
                            GroupChannel channel = sendbirdManager.getCachedChannel(model.getChannelUrl());
                            sendbirdManager.getChannelAsync(channel.getUrl(), new GroupChannel.GroupChannelGetHandler() {
                                @Override
                                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                    if (e != null) {    // Error.
                                        SendbirdManager.showSendBirdError(attachedContext, e);
                                        return;
                                    }
                                    ChannelDatabase.getInstance().deleteChannel(mContext, groupChannel);
                                    sendbirdManager.leaveChannel(groupChannel, new GroupChannel.GroupChannelLeaveHandler() {
                                        @Override
                                        public void onResult(SendBirdException e) {
                                            if(e != null) {
                                                SendbirdManager.showSendBirdError(attachedContext, e);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        // Runs right away, before the async delete and leave complete.
                        notifyData();
                        break;
                }
                FriendListFragment.this.dialogController.reset();

            }
        }, "선택");
        return builder;
    }

    // -------------------------------------------------------
    //  리브머니 보내기 팝업 처리
    // -------------------------------------------------------

    /* 리브머니 팝업화면 진입 */
    public void startPopupAction(String url) {
        // Splits the query part out of url and records on the application that the popup was
        // opened. Any exception from parsing or opening is swallowed, so a bad URL opens nothing.
        DebugLog.logDebug("startPopupAction: " + url);

        try {
            Uri uri = Uri.parse(url);
            String queryUrl = uri.getQuery();
            Bundle bundle = new Bundle();

            bundle.putString("url", url);
            bundle.putString("params", queryUrl);

            // 리브머니 팝업 열었음을 저장
            getActivity2().getCommonApplication().setPopupOpened(true);

            openWebViewWithClose(bundle,"");
        } catch (Exception ignore) {
        }
    }

    private void openWebViewWithClose(Bundle bundle, String toastMsg) throws Exception {
        // For example, "/mquics?page=C049430" becomes "page=C049430". getQueryValue turns that
        // into a bundle, "page" is taken out as the target page, and the remaining keys are passed
        // as that page's query values.
        String url = bundle.getString("url").replace("/mquics?","");
        Bundle bundleQuery = CachingUtil.getQueryValue(url);

        bundle.remove("url");
        String pageStr = bundleQuery.getString("page");
        bundleQuery.remove("page");

        String paramStr = bundle.getString("params");
        // The query string is recorded as the last page ID, and a URL-decoded copy is passed along
        // as the parameter string.
        String decodedParam = URLDecoder.decode(paramStr, "utf-8");

        // The skip-auth flag is set before startPageWithAuthCheck runs.
        getActivity2().setSkipAuthFlag(true);
        getActivity2().setLastPageId(paramStr);
        getActivity2().startPageWithAuthCheck(pageStr, bundleQuery, decodedParam, null);
    }

    /**
     * 리브머니 보내기 (팝업 열기)
     */
    private void sendLiivMoney(String realName) {
        // Non-member path: only the type "3" and the confirmed name are set. Every other key is
        // absent, so optString returns "" for it in the overload below.
        JSONObject objRecv = new JSONObject();
        try {
            objRecv.put("recvUserType", "3");
            objRecv.put("recvUserNm", realName);
        } catch (JSONException ignore) {
        }
        sendLiivMoney(objRecv);
    }

    /**
     * 리브머니 보내기 (팝업 열기)
     */
    private void sendLiivMoney(JSONObject serviceData) {
        // The recipient name and the profile image URL are URL-encoded directly, and the other
        // values go through encodeParam. imgUrl is filled only when the stored item is a
        // UserModel.
        String recvName = serviceData.optString("recvUserNm");
        String talkId = serviceData.optString("talkId");
        UserModel userModel = null;
        String data = "";
        String imgUrl = "";
        String chUrl;
        try {
            if (mItemModel instanceof UserModel) {
                userModel = (UserModel) mItemModel;
                imgUrl = URLEncoder.encode(userModel.getProfileImage(), "utf-8");
                DebugLog.logDebugTagged(logTag, "mItemModel is UserModel userName ( " + userModel.getName() + " )");
            }

            recvName = URLEncoder.encode(recvName, "utf-8");
        } catch (UnsupportedEncodingException ignore) {
        }

        chUrl = "";
        // Without a UserModel the query has 10 fields. With one, it has 27: the same 10, then 8
        // recipient, bank and account fields, then 9 profile fields, with talkId appearing twice.
        // recvSendAmt and chUrl are always empty, and orgChartEnterYn is always "0".
        if (userModel == null) {
            data = String.format("page=%s&recvLiivID=%s&talkId=%s&recvSendAmt=%s&recvUserType=%s&recvUserNm=%s&chUrl=%s&imgUrl=%s&recvName=%s&orgChartEnterYn=%s"
                    , "C065527"
                    , encodeParam(serviceData.optString("recvLiivID"))
                    , encodeParam(talkId)
                    , ""
                    , encodeParam(serviceData.optString("recvUserType"))
                    , recvName
                    , chUrl
                    , imgUrl
                    , encodeParam(serviceData.optString("recvName"))
                    , "0");

        } else {
            String profileImgIn = "";
            String profileImgOut = "";

            try {
                // The small and original profile image URLs are encoded separately for the
                // profileImage and profileOriginImage fields.
                profileImgIn = URLEncoder.encode(userModel.getProfileImage(), "utf-8");
                profileImgOut = URLEncoder.encode(userModel.getProfileOriginImage(), "utf-8");
            } catch (UnsupportedEncodingException ignore) {
            }

            data = String.format("page=%s&recvLiivID=%s&talkId=%s&recvSendAmt=%s&recvUserType=%s&recvUserNm=%s&chUrl=%s&imgUrl=%s&recvName=%s&orgChartEnterYn=%s" +
                            "&수취인명=%s&수취인휴대폰번호=%s&은행명=%s&은행코드=%s&수취인계좌번호=%s&수취인계좌번호_마스킹=%s&수취인톡ID=%s&송금상세구분=%s" +
                    "&profileImage=%s&profileOriginImage=%s&profileMessage=%s&companyGb=%s&name=%s&phoneNumber=%s&nickName=%s&mberID=%s&talkId=%s"

                    , "C065527"
                    , encodeParam(serviceData.optString("recvLiivID"))// recvLiivID
                    , encodeParam(talkId)// talkId
                    , ""// recvSendAmt
                    , encodeParam(serviceData.optString("recvUserType"))// recvUserType
                    , recvName// recvUserNm
                    , chUrl // chUrl
                    , imgUrl // imgUrl
                    , encodeParam(serviceData.optString("recvName")) // recvName
                    , "0" // orgChartEnterYn

                    , encodeParam(userModel.getName()) // 수취인명
                    , encodeParam(userModel.getPhoneNumber()) // 수취인휴대폰번호
                    , encodeParam(userModel.getAccountName()) // 은행명
                    , encodeParam(userModel.getBankCode()) // 은행코드
                    , encodeParam(userModel.getAccountNumber()) // 수취인계좌번호
                    , encodeParam(userModel.getAccountNumberMasking()) // 수취인계좌번호_마스킹
                    , encodeParam(userModel.getTalkId()) // 수취인톡ID
                    , encodeParam(userModel.getRemittanceType()) // 송금상세구분

                    , profileImgIn
                    , profileImgOut
                    , encodeParam(userModel.getProfileMessage())
                    , encodeParam(userModel.getCompanyGb())
                    , encodeParam(userModel.getName())
                    , encodeParam(userModel.getPhoneNumber())
                    , encodeParam(userModel.getNickName())
                    , encodeParam(userModel.getMberID())
                    , encodeParam(userModel.getTalkId())
            );

        }
        DebugLog.logDebug("___ FriendListFragment.sendLiivMoney() " + data);
        // The "/mquics?" prefix is added here so that openWebViewWithClose can strip it, which
        // makes "C065527" the target page.
        startPopupAction("/mquics?" + data);
    }
}
