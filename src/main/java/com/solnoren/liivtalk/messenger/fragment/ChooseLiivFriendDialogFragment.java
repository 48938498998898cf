/*
 * Runs a full-screen dialog, anchored to the bottom of the screen, for picking one recipient from
 * the friend and contact list, with live search, an index strip and a horizontal strip of chosen
 * entries. newInstance stores the listener and list manager in static fields, and onCreate reads
 * the callback ID, theme and selection limit from the arguments. onCreateView binds the views and
 * calls initProcess, which builds the lists at once or waits for the CONTACT_UPDATE subscription
 * opened in onViewCreated. Each tap goes through onSelected, which keeps the strip
 * (horizontalAdapter) and the main list (adapter) in step and animates the confirm bar. On
 * confirm, a JSONObject built from the first UserModel in the strip goes to the listener with the
 * callback ID; close and cancel call onFailure instead.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.ChooseFriendListAdapter;
import com.solnoren.liivtalk.messenger.adapter.HorizontalFriendListAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.view.RecyclerViewIndexLayout;
import com.solnoren.liivtalk.view.HandMainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.ContactListListener;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.EventCodes;
import unnamed.FriendListManager;
import unnamed.ByteConverter;
import unnamed.ItemClickListener;
import unnamed.ItemSearcher;
import unnamed.JsonCallback;
import unnamed.MessengerPrefs;
import unnamed.RxBus;
import unnamed.SimpleTextWatcher;
import unnamed.SizedLabel;
import unnamed.ViewResizeAnimation;

public class ChooseLiivFriendDialogFragment extends DialogFragment implements View.OnClickListener, IItemSelectedListener, ChatScreenContext {
    /**
     * Built anew by sendUserName or userCheckIds on each confirm; setSelectFriendInfo then adds
     * the recipient fields to it before it goes to the listener.
     */
    private JSONObject intentJsonObject;
    /**
     * Read from the "callbackId" argument and handed back unchanged with every onJsonObject call,
     * so the caller can match the reply.
     */
    private String mCallbackId = null;
    private List<UserModel> selectedUserModels;
    /**
     * Static, and set only by newInstance, so every instance shares the most recently passed
     * listener; onCancel and the confirm and close paths throw NullPointerException when it is
     * null.
     */
    private static JsonCallback mListener;
    /**
     * Static list source set by newInstance. onCreateView, setFriendList and the searcher setup
     * all read it, so newInstance must run before the dialog is shown.
     */
    private static FriendListManager mUserManager;

    private ImageButton btnCloseRight, btnCloseLeft;

    /**
     * JSON key whose value is the chosen user's talk ID, or the user's name when the talk ID is
     * empty.
     */
    public static final String CHOOSE_CHANNEL_IDS = "channelIds";
    /**
     * JSON key for the first model in selectedUserModels, serialized with toJson and then passed
     * through ByteConverter.bytesToHex.
     */
    public static final String CHOOSE_USER_MODEL = "chooseUserModel";
    public static final String TAG_CHOOSE_LIIV_FRIEND_DIALOG_FRAGMENT = "tagChooseLiivFriendDialogFragment";

    RecyclerViewIndexLayout llRecyclerViewIndexBg;
    LinearLayout llIndexTextBg;
    TextView tvIndexText;
    private TextView tvSubText, tvSubCountText;
    private RecyclerView horizontalRecyclerView;
    RecyclerView recyclerView;
    private FrameLayout flRecyclerViewBg;
    private LinearLayout recyclerViewBg, btnDialogConfirmBg;
    private Button btnDialogConfirm;
    private EditText etSearch;
    private ImageButton btnDelete;
    private LinearLayout wrapperNoSearch;
    private TextView tvNoSelectFriendText;
    private ImageView ivNext;
    private LinearLayout llTopLayoutBg;

    private ItemSearcher hangleSearchUtil;
    /**
     * A one-element array so the anonymous text watcher can both read and update the last query it
     * saw; it starts as null, so the first text change always starts a search.
     */
    private final String[] preInputData = {null};

    ChooseFriendListAdapter adapter;
    private HorizontalFriendListAdapter horizontalAdapter;

    /**
     * Upper bound on strip entries enforced in onSelected; unpackBundle may replace the default 30
     * with "maxCheckNum" from the chooseFriendBundle.
     */
    private int maxCheckNum = 30;
    /**
     * Read from the "theme" argument; 1 selects the dark Holo dialog theme in onCreate, and any
     * other value, including the 0 getInt returns when the key is absent, selects the light one.
     */
    private int mTheme;
    /**
     * The CONTACT_UPDATE subscription from setEvents, disposed in onDestroyView.
     */
    Disposable disposable;

    /**
     * Receives the result string from the host's postBackgroundCallback and moves the work to the
     * UI thread, because the rebuild touches the adapter. The list is rebuilt only when
     * loadRecentTransfers accepts the result; exceptions in the rebuild are caught and dropped,
     * leaving the list as it was.
     */
    public CommonActivity.Callback myLateCallBack = new CommonActivity.Callback() {
        @Override
        public void onResult(final String result) {
            getActivity2().runOnUiThread(new Runnable() {
                public void run() {
                    if (FriendListManager.getInstance().loadRecentTransfers(getContext(), result)) {
                        try {
                            // 커스텀 어댑터 뭘 사용하더라도 리스트 setting은 항상 필요.

                            setFriendList();

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            });
        }
    };

    /**
     * Result sink for ItemSearcher. searchAsync calls from the text watcher end here with the
     * matching items.
     */
    private ContactListListener iSearchableCallBack = new ContactListListener() {
        @Override
        public void onContactsLoaded(List<SizedLabel> items) {
            // A null result leaves every view as it is.
            if (items == null){
                return;
            }

            // No hits for a non-empty query hides the whole list area and shows the no-result
            // panel. No hits for an empty query falls through and rebuilds the full list.
            if (items.size() < 1 && !etSearch.getText().toString().isEmpty()){
                recyclerView.setVisibility(View.GONE);
                recyclerViewBg.setVisibility(View.GONE);
                flRecyclerViewBg.setVisibility(View.GONE);
                wrapperNoSearch.setVisibility(View.VISIBLE);
                return;
            }

            flRecyclerViewBg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerViewBg.setVisibility(View.VISIBLE);

            // The confirm bar is shown only while the strip holds at least one entry, so clearing
            // a search doesn't reveal an unusable button.
            if (horizontalAdapter.getItemCount() == 0) {
                btnDialogConfirmBg.setVisibility(View.GONE);
            } else {
                btnDialogConfirmBg.setVisibility(View.VISIBLE);
            }

            wrapperNoSearch.setVisibility(View.GONE);

            // An empty query rebuilds from the manager rather than from items; clearing first
            // keeps earlier search hits from lingering.
            if (etSearch.getText().toString().isEmpty()) {
                // 기본목록 보기
                adapter.clear();
                setFriendList();
                adapter.notifyDataSetChanged();

            } else {
                // 검색 결과로 목록을 다시 구성한다.
                adapter.clear();
                // Search hits are regrouped by model type before display, so results keep the same
                // section layout as the full list.
                adapter.setList(mUserManager.groupByModelType(CommonApplication.getAppContext(), items));
                adapter.notifyDataSetChanged();
            }
        }
    };

    // 친구 목록과 선택 목록 어댑터를 구성하고 검색 엔진을 초기화한다.
    private void afterInitProcess(){
        // Both adapters are created anew here, so any earlier strip and list state is replaced.
        // This runs from initProcess or from onEvent after a contact sync.
        setAdapter();
        setHorizontalAdapter();

        for (int i = 0; i < horizontalAdapter.getItemCount(); i++){
            // Replays each UserModel in the strip through refreshAdapter so the main list's
            // selection flags match the strip.
            refreshAdapter((UserModel)horizontalAdapter.getAt(i, UserModel.class));
        }

        // 초기화시 즐겨찾기와 함께 검색엔진을 초기화 한다.
        initHangleSearchUtil(mUserManager.getItemsForType(CommonApplication.getAppContext(),false,1));
    }

    // 선택 목록에 챗봇이 있으면 선택 목록을 비우고 챗봇 선택을 해제한다.
    private void botCheckClear(){
        // Scans the strip for the first FavoriteModel that wraps a BotModel; with none, nothing
        // changes. This makes a bot an exclusive choice, since every append of another item calls
        // this first.
        if (horizontalAdapter != null) {
            ItemInterface itemModel = null;

            for (int i = 0; i< horizontalAdapter.getItemCount();i++) {
                itemModel = horizontalAdapter.getAt(i);
                if (itemModel instanceof FavoriteModel){
                    FavoriteModel favoriteModel = (FavoriteModel) itemModel;
                    if (favoriteModel.getDataModel() instanceof BotModel){
                        horizontalAdapter.clear();
                        horizontalAdapter.notifyDataSetChanged();

                        // Walks the main list and unselects ContactModel rows until it reaches the
                        // first FavoriteHolderModel. There it unselects the holder and the bot,
                        // refreshes and stops, so rows after that holder keep their flags.
                        for (int j = 0; j<adapter.getList().size(); j++){
                            ItemModel item = (ItemModel) adapter.getList().get(j);
                            if (item instanceof FavoriteHolderModel){
                                item.setSelected(false);
                                FriendModel friendModel = ((FavoriteModel)itemModel).getDataModel();
                                if (friendModel instanceof BotModel) {
                                    BotModel botModel = (BotModel) friendModel;
                                    botModel.setSelected(false);
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }else if (item instanceof ContactModel){
                                ((ContactModel)item).setSelected(false);
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    // 검색 엔진 초기화.
    private void initHangleSearchUtil(ArrayList<ItemInterface> listItems) {
        // Each call replaces the previous searcher, so only the latest item set is searched;
        // results arrive in iSearchableCallBack.
        hangleSearchUtil = new ItemSearcher(iSearchableCallBack);
        hangleSearchUtil.setItems(listItems);
    }

    /**
     * Only the callback ID and the bundle go into the arguments. The listener and manager go into
     * static fields, so a later call replaces them for every live instance too.
     */
    public static ChooseLiivFriendDialogFragment newInstance(JsonCallback listener, FriendListManager listManager, String callbackId, Bundle chooseFriendBundle) {
        mListener = listener;
        mUserManager = listManager;

        ChooseLiivFriendDialogFragment f = new ChooseLiivFriendDialogFragment();
        Bundle bdl = new Bundle();
        bdl.putString("callbackId", callbackId);  // 콜백 ID
        bdl.putParcelable("chooseFriendBundle", chooseFriendBundle);
        f.setArguments(bdl);
        return f;
    }

    // 선택 목록(horizontalAdapter)과 친구 목록(adapter)의 선택 상태를 다시 맞춘다.
    private void refreshAdapter(ItemModel mSelectedData) {
        FriendModel findUser = null;
        // First pass: find the strip entry with the same key as mSelectedData. For a UserModel the
        // key is the talk ID, or the phone number when the talk ID is empty; for a ContactModel it
        // is the phone number; for a GroupModel it is the channel URL. mSelectedData is cast to
        // the type of each entry it is compared with.
        List friendsList = horizontalAdapter.getList();

        if (friendsList != null){
            for (Object friend : friendsList) {
                if (friend instanceof UserModel) {
                    UserModel userModel = (UserModel) friend;
                    findUser = userModel;

                    // Example: mSelectedData has an empty talk ID and a strip UserModel has the
                    // same phone number, so the loop breaks with findUser pointing at that entry.
                    if (TextUtils.isEmpty(((UserModel) mSelectedData).getTalkId())){
                        if(TextUtils.equals(((UserModel) mSelectedData).getPhoneNumber(), userModel.getPhoneNumber())) {
                            break;
                        }
                    } else {
                        if (TextUtils.equals(((UserModel) mSelectedData).getTalkId(), userModel.getTalkId())) {
                            break;
                        }
                    }
                } else if (friend instanceof ContactModel) {
                    ContactModel contactModel = (ContactModel) friend;
                    findUser = contactModel;

                    if (TextUtils.equals(((ContactModel)mSelectedData).getPhoneNumber(), contactModel.getPhoneNumber())) {
                        break;
                    }
                } else if (friend instanceof GroupModel) {
                    GroupModel groupModel = (GroupModel) friend;
                    findUser = groupModel;

                    if (TextUtils.equals(((GroupModel)mSelectedData).getChannelUrl(), groupModel.getChannelUrl())) {
                        break;
                    }
                }
                // Reached only by entries that did not match, so after the loop findUser is either
                // the matching entry or null.
                findUser = null;
            }
        }

        // findUser는 선택 목록에 이미 등록된 데이터.
        if (mSelectedData.isSelected()) {
            botCheckClear();
            horizontalAdapter.appendItem(mSelectedData);
            // 즐겨찾기 추가 (선택된)
        }else{
            // For a contact, every strip ContactModel with the same phone number is removed, not
            // only the first match.
            if (findUser instanceof ContactModel){
                String phoneNumberToRemove = ((ContactModel)findUser).getPhoneNumber();
                for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                    ItemInterface item = horizontalAdapter.getAt(i);

                    if (item instanceof ContactModel) {
                        if (TextUtils.equals(((ContactModel)item).getPhoneNumber(), phoneNumberToRemove)) {
                            // 같은 PhoneNumber를 가진 아이템을 삭제
                            horizontalAdapter.removeItem(i);
                        }
                    }
                }
            }else if (findUser instanceof UserModel ? findUser != null : findUser instanceof GroupModel && findUser != null) {
                // 즐겨찾기 제거
                horizontalAdapter.removeItem(findUser);
            }
        }

        // Casts mSelectedData to UserModel, then picks the main list's single-selection call: a
        // non-empty talk ID uses selectedItemOnlyOne, a null or empty one uses
        // selectedContactItemOnlyOne.
        if (((UserModel) mSelectedData).getTalkId() != null && !((UserModel)mSelectedData).getTalkId().equals("")) {
            // # 수취인 톡ID
            adapter.selectedItemOnlyOne(mSelectedData);
        } else {
            adapter.selectedContactItemOnlyOne(mSelectedData);
            // # 연락처
        }
    }

    // 톡ID가 없는 사용자의 이름을 channelIds로 전달한다.
    private void sendUserName(String userName){
        // An empty name returns without calling the listener, and the dialog stays open.
        if (TextUtils.isEmpty(userName)){
            return;
        }
        try {
            intentJsonObject = new JSONObject();
            if (!TextUtils.isEmpty(userName)) intentJsonObject.put(CHOOSE_CHANNEL_IDS, userName);

            if (horizontalAdapter != null && horizontalAdapter.getItemCount() > 0) {
                // Adds the recipient fields of the strip's first UserModel next to channelIds.
                setSelectFriendInfo(horizontalAdapter.getList());
            }
            mListener.onJsonObject(intentJsonObject, mCallbackId);
            dismiss();
        } catch (JSONException e) {
            // On a JSONException the listener is not called and the dialog is not dismissed.
            DebugLog.logException(e);
        }
    }

    private void setAdapter() {
        // A new adapter on every call drops the old list's selection flags; this fragment is both
        // the selection and the click listener.
        adapter = new ChooseFriendListAdapter(getActivity(), this);
        adapter.setResourceIds(new int[]{R.layout.itemview_friend_list, R.layout.itemview_common_category});
        adapter.setFooterResource(R.layout.itemview_friend_list_footer);
        adapter.setOnItemClickListener(this);
        // The vertical LinearLayoutManager is required by the scroll helpers that cast
        // getLayoutManager to LinearLayoutManager.
        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);
        setFriendList();
        // Single mode is turned on after the list is loaded.
        adapter.setSingleMode(true);
    }

    private void setDividerColor(NumberPicker picker, int color) {

        // Finds the NumberPicker field named mSelectionDivider by reflection, makes it accessible
        // and replaces it with the view_line drawable. If no field has that name, nothing changes;
        // failures from set are printed and ignored.
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, getResources().getDrawable(R.drawable.view_line));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * On every CONTACT_UPDATE the lists are rebuilt on the main thread. Only a HandMainActivity
     * host records the contact sync time. If anything here throws, RxJava passes it to Timber::e and
     * the lists stay as they were. The subscription ends in onDestroyView.
     */
    private void setEvents() {

        disposable = RxBus.getInstance().filterByCode(EventCodes.Type.CONTACT_UPDATE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiivFriendDialogEventConsumer(this),
                Timber::e);
    }

    void onEvent(Event event) {
                            // event.getData must be a ContactSyncResult; any other payload throws
                            // ClassCastException, which the subscription hands to Timber::e.
                            ContactManager.ContactSyncResult result = (ContactManager.ContactSyncResult) event.getData();
                            Timber.d("CONTACT_UPDATE success " + result.success);
                            HandMainActivity activity = getContext() instanceof HandMainActivity ? (HandMainActivity) getContext() : null;

                            if (activity != null) {
                                // Recording the sync time lets a later initProcess within 300000
                                // ms build the lists at once instead of requesting change logs
                                // again.
                                activity.markContactsSynced();
                            }

                            // This rebuild replaces both adapters, so any selection made before
                            // the sync is discarded.
                            setAdapter();
                            afterInitProcess();
    }

    // 초기화 : 친구목록정렬, 인덱스 목록 셋팅
    final void setFriendList() {
        /*-------- 1. 초기 친구 목록 세팅 --------*/
        {
            // The flag is set on the adapter before the new list is handed to it.
            adapter.setWebViewContactListType(true);

            // 커스텀 어댑터 뭘 사용하더라도 리스트 setting은 항상 필요.
            ArrayList<ItemModel> list =            mUserManager.buildSelectableItems(CommonApplication.getAppContext(),
                    false,
                    false,
                    1, null);

            // setList replaces the rows; callers such as myLateCallBack and iSearchableCallBack
            // call notifyDataSetChanged afterwards.
            adapter.setList(list);

            /*-------- 2. 인덱스 목록 셋팅 --------*/
            llRecyclerViewIndexBg.setData(list, indexItemlistener);
            // The index height is measured only while it is still 0. The read is posted so it runs
            // after the current main-thread work, when layout may have produced a height; if it
            // still reads 0, the next call tries again.
            if (iIndexBgHeight == 0) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        iIndexBgHeight = llRecyclerViewIndexBg.getHeight();
                    }
                });
            }
        }
    }

    private void setHorizontalAdapter() {
        // The strip gets its own adapter with per-item delete buttons and the same item listener,
        // so strip taps also arrive in onSelected.
        horizontalAdapter = new HorizontalFriendListAdapter(getActivity(), this);
        horizontalAdapter.setResourceId(R.layout.itemview_friend_list_img_horizin);
        horizontalAdapter.setOnItemClickListener(this);
        horizontalAdapter.setBtnDeleteVisible(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        horizontalRecyclerView.setLayoutManager(mLayoutManager);
        horizontalRecyclerView.setAdapter(horizontalAdapter);

        horizontalAdapter.setSingleMode(true);
    }

    // 선택 목록의 첫 번째 UserModel 정보를 intentJsonObject에 담는다.
    private void setSelectFriendInfo(List list) {
        // Returns early only when both are null. Only the first UserModel in the list is copied,
        // and later ones are ignored.
        if (list == null && intentJsonObject == null){
            return;
        }
        try {
            if (list != null) {
                if (list.size() > 0) {
                    for (Object item : list) {
                        if (item instanceof UserModel) {
                            UserModel userModel = (UserModel) item;

                            // org.json's put removes the key when the value is null, so absent
                            // model fields leave their keys out of the result.
                            intentJsonObject.put("수취인명", userModel.getName()); // 수취인명
                            intentJsonObject.put("수취인휴대폰번호", userModel.getPhoneNumber()); // 수취인휴대폰번호
                            intentJsonObject.put("은행명", userModel.getAccountName()); // 은행명
                            intentJsonObject.put("은행코드", userModel.getBankCode()); // 은행코드
                            intentJsonObject.put("수취인계좌번호", userModel.getAccountNumber()); // 수취인계좌번호
                            intentJsonObject.put("수취인계좌번호_마스킹", userModel.getAccountNumberMasking()); // 수취인계좌번호_마스킹

                            intentJsonObject.put("수취인톡ID", userModel.getTalkId()); // 수취인톡ID
                            intentJsonObject.put("송금상세구분", userModel.getRemittanceType());
                            intentJsonObject.put("profileImage", userModel.getProfileImage());
                            intentJsonObject.put("profileOriginImage", userModel.getProfileOriginImage());
                            intentJsonObject.put("profileMessage", userModel.getProfileMessage());
                            intentJsonObject.put("companyGb", userModel.getCompanyGb());
                            // The name, phone number and talk ID appear twice, once under the
                            // Korean keys and once under the English ones; firendSearchTy is
                            // always 1.
                            intentJsonObject.put("name", userModel.getName());
                            intentJsonObject.put("phoneNumber", userModel.getPhoneNumber());
                            intentJsonObject.put("nickName", userModel.getNickName());
                            intentJsonObject.put("mberID", userModel.getMberID());
                            intentJsonObject.put("talkId", userModel.getTalkId());
                            intentJsonObject.put("firendSearchTy", 1);
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * @param view 확장할 view
     * @param startHeight 시작 높이
     * @param endHeight 끝 높이
     * @param duration 애니메이션 지속시간
     */
    private void showExpandAnimation(final View view, final int startHeight, final int endHeight, final View view2, int startHeight2, final int endHeight2, long duration) {
        // Animates view's height from startHeight to endHeight and view2's height from
        // startHeight2 to endHeight2 together over duration. A view grown from 0 is made VISIBLE
        // when the animation starts, and one shrunk to 0 is made GONE when it ends. From
        // onSelected: the confirm bar grows 0 to 63dp while the index strip shrinks from
        // iIndexBgHeight by the same amount.
        llRecyclerViewIndexBg.showLayout();

        // The animations start on a later pass of the main thread, after showLayout has taken
        // effect.
        new Handler().post(new Runnable() {
            public void run() {
                ViewResizeAnimation animation = new ViewResizeAnimation(view, startHeight, endHeight, ViewResizeAnimation.TYPE_HEIGHT);
                animation.setDuration(duration);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (startHeight == 0 && view.getVisibility() != View.VISIBLE){
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (endHeight == 0 && view.getVisibility() != View.GONE) {
                            view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                ViewResizeAnimation animation2 = new ViewResizeAnimation(view2, startHeight2, endHeight2, ViewResizeAnimation.TYPE_HEIGHT);
                animation2.setDuration(duration);
                view2.startAnimation(animation2);

                view.startAnimation(animation);
            }
        });

        // Fallback applied duration + 50 ms later (350 ms for the 300 used by onSelected). It
        // forces the final visibility and writes view2's layout height directly, using the
        // measured iIndexBgHeight.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 63dp converted to pixels with the display density, for example 189 px at density
                // 3; it must equal the plusHeight in onSelected.
                int plusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63,
                        getResources().getDisplayMetrics());
                if (endHeight == 0 && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                    view2.getLayoutParams().height = iIndexBgHeight;
                } else if (startHeight == 0 && view.getVisibility() == View.GONE){
                    view.setVisibility(View.VISIBLE);
                    view2.getLayoutParams().height = iIndexBgHeight - plusHeight;
                }
            }
        }, duration + 50);


    }

    /**
     * Tap and long press on the index behave alike: show the index layout, put the key in the
     * bubble, scroll the list so item position i sits 20 px below the top, and hide the bubble 3 *
     * 1000 ms later.
     */
    private ItemClickListener indexItemlistener = new ItemClickListener() {
        @Override
        public void onItemClick(final ItemInterface item, final int i, String key) {
            llRecyclerViewIndexBg.showLayout();
            llIndexTextBg.setVisibility(View.VISIBLE);
            tvIndexText.setText(key);

            // The scroll runs 10 ms later on the main thread rather than at once.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 20);
                }
            }, 10);

            // 핸들러 처리
            isllIndexTextHandler = true;
            if (isllIndexTextHandler) {
                mllIndexTextHandler.removeMessages(0);
            }
            // The hide runnable also clears isllIndexTextHandler, so the flag is true only while a
            // hide is pending.
            mllIndexTextHandler.postDelayed(new Runnable() {
                public void run() {
                    isllIndexTextHandler = false;
                    llIndexTextBg.setVisibility(View.GONE);
                }
            }, 3 * 1000);
        }

        @Override
        public void onItemLongClick(ItemInterface item, final int i, String key) {
            llRecyclerViewIndexBg.showLayout();
            llIndexTextBg.setVisibility(View.VISIBLE);
            tvIndexText.setText(key);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 20);
                }
            }, 10);

            // 핸들러 처리
            isllIndexTextHandler = true;
            if (isllIndexTextHandler) {
                mllIndexTextHandler.removeMessages(0);
            }
            mllIndexTextHandler.postDelayed(new Runnable() {
                public void run() {
                    isllIndexTextHandler = false;
                    llIndexTextBg.setVisibility(View.GONE);
                }
            }, 3 * 1000);
        }
    };

    private void unpackBundle() {
        // parse arguments
        Bundle bdl = this.getArguments();
        // With no arguments, the fields keep their defaults: a null callback ID, theme 0 and a
        // limit of 30.
        if (bdl == null) {
            return;
        }
        mCallbackId = bdl.getString("callbackId");
        mTheme = bdl.getInt("theme");

        Bundle chooseFriendBundle = (Bundle) bdl.getParcelable("chooseFriendBundle");

        if (chooseFriendBundle != null) {
            // A bundle without "maxCheckNum" also yields 30.
            maxCheckNum = chooseFriendBundle.getInt("maxCheckNum", 30);
        }else{
            maxCheckNum = 30;
        }
    }

    /**
     * Stores the one talk ID that the confirm button passes as it is. Once the listener has
     * been called the dialog is dismissed. On a JSONException it is only logged and the dialog
     * stays open.
     */
    private void userCheckIds(String userName){
        if (TextUtils.isEmpty(userName)){
            return;
        }

        try {
            intentJsonObject = new JSONObject();
            String userNames = userName;

            intentJsonObject.put(CHOOSE_CHANNEL_IDS, userNames);

            // 선택된 첫 사용자 모델을 JSON으로 바꿔 담는다.
            if (selectedUserModels != null && selectedUserModels.size() > 0) {
                UserModel model = selectedUserModels.get(0);
                String userModelJson = model.toJson();
                // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
                userModelJson = ByteConverter.bytesToHex(userModelJson.getBytes());
                intentJsonObject.put(ChooseLiivFriendDialogFragment.CHOOSE_USER_MODEL, userModelJson);
            }

            // Only the strip's first UserModel supplies the recipient fields, whatever else the
            // strip holds.
            if (horizontalAdapter != null && horizontalAdapter.getItemCount() > 0) {
                setSelectFriendInfo(horizontalAdapter.getList());
            }

            mListener.onJsonObject(intentJsonObject, mCallbackId);
            this.dismiss();
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
    }

    public void LoadMyLatelyUsedList(){
        // getActivity2 casts the context to CommonActivity, so the host must be one;
        // myLateCallBack later refreshes the list.
        getActivity2().postBackgroundCallback(myLateCallBack, false);
    }


    /**
     * Turning the drawing cache off and on discards the old bitmap, so getDrawingCache draws the
     * list's current state. Returns null before the views exist.
     */
    public Bitmap getRecyclerViewDrawingCache() {
        if (recyclerView == null) {
            return null;
        }

        recyclerView.setDrawingCacheEnabled(false);
        recyclerView.setDrawingCacheEnabled(true);

        return recyclerView.getDrawingCache();
    }

    /**
     * Jumps to the first row with no offset; valid only after setAdapter has installed the
     * LinearLayoutManager.
     */
    public void initListItemPosition() {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    /**
     * Within 300000 ms (5 minutes) of the host's contact sync time, the lists are built at once.
     * Otherwise only the friend change log is requested and the lists wait for the CONTACT_UPDATE
     * event handled in setEvents. A host that is not HandMainActivity always builds at once.
     */
    protected void initProcess() {
        // The sub-texts, arrow and left close button are hidden, leaving the right close button as
        // the only way out besides back.
        tvSubCountText.setVisibility(View.GONE);
        tvSubText.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);

        btnCloseRight.setVisibility(View.VISIBLE);
        btnCloseLeft.setVisibility(View.GONE);

        // 최근 사용 목록을 불러온다.
        LoadMyLatelyUsedList();

        // Search and Done return true, so the keyboard action is consumed; other actions return
        // false and get the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(v.getText().toString())) {
                    }
                    return true;
                }
                return false;
            }
        });

        // 처음 업데이트 이후에 또 업데이트 하지 않기 위함.
        if (getContext() instanceof HandMainActivity){
            HandMainActivity activity = (HandMainActivity)getContext();

            // Example: a sync 200000 ms ago is under 300000, so the lists are built now. At 400000
            // ms only the change-log request is sent, and adapter and horizontalAdapter stay unset
            // until a CONTACT_UPDATE arrives.
            long recentUpdated = System.currentTimeMillis() - activity.getContactSyncTime();
            if (recentUpdated < 300000L){
                setAdapter();
                afterInitProcess();
                return;
            }

            // 마지막 업데이트 이후 시간이 지났으면 친구 변경 이력을 다시 받는다.
            ContactManager.getInstance().getFriendChangeLogs(MessengerPrefs.getInstance().getStringH(activity));
            return;
        }

        // Hosts that are not HandMainActivity skip the sync-time check entirely.
        setAdapter();
        afterInitProcess();

    }

    /**
     * Clears a non-empty query and returns true. The text change reaches the watcher, which calls
     * searchAsync with the empty string. It returns false when the field doesn't exist or is
     * already empty.
     */
    public boolean initSearchEditText() {
        if (etSearch == null) return false;

        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            etSearch.setText("");
            return true;
        }
        return false;
    }


    /**
     * True from an index tap until its delayed hide runs.
     */
    boolean isllIndexTextHandler = false;
    /**
     * Created when the fragment is constructed, so it is bound to the looper of the thread that
     * created the fragment.
     */
    Handler mllIndexTextHandler = new Handler();
    /**
     * Measured height of the index layout in pixels, 0 until setFriendList's posted read succeeds.
     * onSelected and showExpandAnimation shrink it by 63dp while the confirm bar is shown.
     */
    private int iIndexBgHeight = 0;

    protected final LinearLayoutManager makeLinearLayoutManagerVertical() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public CommonActivity getActivity2() {
        // Returns null before attach, and throws ClassCastException when the host isn't a
        // CommonActivity.
        return ((CommonActivity) getContext());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public ChatEventListener getChatEventListener() {
        // The ChatScreenContext getters are all answered with null; this fragment supplies none of
        // them.
        return null;
    }

    /*--------------------*
     * Manager
     *--------------------*/

    @Override
    public DialogController getDialogController() {
        return null;
    }

    @Override
    public FriendListManager getFriendListManager() {
        return null;
    }

    @Override
    public SendbirdManager getSendbirdManager() {
        return null;
    }
    
    @Override
    public void onCancel(DialogInterface dlgi) {
        // Cancelling by back or an outside touch reports onFailure; a null listener throws
        // instead.
        super.onCancel(dlgi);
        if (mListener != null) {
            mListener.onFailure();
        } else {
            throw new NullPointerException("Listener no longer exists in onCancel()");
        }
    }

    @Override
	public void onClick(View v) {
        /*-------- UI Element --------*/

        switch(v.getId()) {
            case R.id.tvSubCountText :
            case R.id.tvSubText :
            // The two sub-texts and the confirm button share this path. An empty strip shows an
            // error and sends nothing.
            case R.id.btnDialogConfirm : {

                if (mListener == null) {
                    throw new NullPointerException("Listener no longer exists for mCancelButton");
                }

                if (horizontalAdapter.getItemCount() == 0) {
                    showConfirmDialog(getString(R.string.msg_error_create_channel_with_no_friend));
                    return;
                }

                JSONArray preSelectItemArray = new JSONArray();

                // Only the first UserModel in the strip is sent: with no talk ID its name goes
                // through sendUserName, otherwise its talk ID goes through userCheckIds. If no
                // strip entry is a UserModel, nothing is sent and the dialog stays open.
                for (Object item : horizontalAdapter.getList()) {
                    if (item instanceof UserModel) {
                        UserModel userModel = (UserModel) item;
                        if (TextUtils.isEmpty(userModel.getTalkId())){
                            sendUserName(userModel.getName());
                        }else{
                            userCheckIds(userModel.getTalkId());
                        }
                        break;
                    }
                }
                break;
            }

            case R.id.btnCloseRight : {
            	// 돌려보냄.
                if (mListener == null) {
                    throw new NullPointerException("Listener no longer exists for mCancelButton");
                }
                // Close reports onFailure and then dismisses.
                mListener.onFailure();
                this.dismiss();
                break;
            }

            case R.id.btnDelete : {
                // Clearing the text makes the watcher hide this button and search with an empty
                // query, which restores the full list.
                etSearch.setText("");
                break;
            }
        }
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The retained instance keeps its fields, including adapters and selections, across
        // configuration changes, while the views are recreated.
        setRetainInstance(true);
		// The arguments must be read before setStyle, because mTheme chooses the style.
		unpackBundle();

        if (mTheme != 1) {
            setStyle(DialogFragment.STYLE_NO_TITLE,
                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE,
                    android.R.style.Theme_Holo_Dialog_NoActionBar);
        }
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
        // Replaces the window background with shape_background_no_round before the content is
        // inflated.
        getDialog().getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.shape_background_no_round));

        /*-------- Inflate UI --------*/
		View view = inflater.inflate(R.layout.fragment_choose_friend, container, false);

        llRecyclerViewIndexBg = view.findViewById(R.id.llRecyclerViewIndexBg);
        // Model type 1 matches the type passed to the manager's list and search queries.
        llRecyclerViewIndexBg.setModelType(1);

        llIndexTextBg = view.findViewById(R.id.llIndexTextBg);
        tvIndexText = view.findViewById(R.id.tvIndexText);
        tvSubText = view.findViewById(R.id.tvSubText);
        tvSubCountText = view.findViewById(R.id.tvSubCountText);

        horizontalRecyclerView = view.findViewById(R.id.horizontalRecyclerView);
        flRecyclerViewBg = view.findViewById(R.id.flRecyclerViewBg);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerViewBg = view.findViewById(R.id.recyclerViewBg);
        btnDialogConfirmBg= view.findViewById(R.id.btnDialogConfirmBg);
        btnDialogConfirm= view.findViewById(R.id.btnDialogConfirm);
        etSearch = view.findViewById(R.id.etSearch);
        btnDelete = view.findViewById(R.id.btnDelete);
        wrapperNoSearch = view.findViewById(R.id.wrapperNoSearch);
        ivNext = view.findViewById(R.id.ivNext);

        /*-------- Element Listeners --------*/
        btnDialogConfirm.setOnClickListener(this);
        tvSubCountText.setOnClickListener(this);
        // findViewById on a view whose own id matches returns that view, so this registers the
        // listener on tvSubText itself.
        tvSubText.findViewById(R.id.tvSubText).setOnClickListener(this);

        btnCloseRight = view.findViewById(R.id.btnCloseRight);
        // The left close button has the id btnClose; initProcess hides it.
        btnCloseLeft = view.findViewById(R.id.btnClose);

        btnCloseRight.setOnClickListener(this);
        view.findViewById(R.id.btnDelete).setOnClickListener(this);

        // 편집 text 변경시 text와 일치하는 list만 다시 셋팅한다.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button is shown only while there is text.
                if (s.length() > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }

                // A search starts only when the text differs from the last text seen, so setting
                // the same text again doesn't search twice.
                if (!s.toString().equals(preInputData[0])){
                    if (hangleSearchUtil != null) {
                        hangleSearchUtil.searchAsync(s.toString());
                    }
                }
                preInputData[0] = s.toString();
            }
        });

        // 검색어가 없을 때 목록을 터치하면 인덱스를 보여준다.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, final MotionEvent motionEvent) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    llRecyclerViewIndexBg.showLayout();
                }

                // Returning false lets the list keep handling the touch for scrolling; the index
                // appears only when no query is active.
                return false;
            }
        });

        // Clears selection flags left on the manager's items from earlier use before the lists are
        // built from them.
        mUserManager.clearAllItemSelections(getContext());

        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewBg.setVisibility(View.VISIBLE);
        flRecyclerViewBg.setVisibility(View.VISIBLE);
        // The confirm bar starts hidden; onSelected expands it once something is chosen.
        btnDialogConfirmBg.setVisibility(View.GONE);

        initProcess();

		return view;
	}
	
	@Override
	public void onDestroyView() {
		// With a retained instance, clearing the dismiss message keeps the dialog's teardown
		// during a configuration change from dismissing the fragment.
		if ((getDialog() != null) && getRetainInstance()) {
			getDialog().setDismissMessage(null);
		}

		// Ending the subscription stops CONTACT_UPDATE from rebuilding lists on destroyed views.
		if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

		super.onDestroyView();
	}

    // 친구 선택 처리
    @Override
    public void onSelected(ItemInterface itemInterface, int position) {
        ItemModel listItem = null;

        if (itemInterface instanceof ItemModel) {
            listItem = (ItemModel) itemInterface;
            // When the strip already holds maxCheckNum entries and the item arrives selected, its
            // flag is flipped back and the limit is shown. For example, with the limit of 30 the
            // 31st selection is refused. Unselecting is never blocked.
            if (horizontalAdapter.getItemCount() >= maxCheckNum && listItem.isSelected() ) {
                listItem.setSelected(!listItem.isSelected());
                showConfirmDialog("최대 " + maxCheckNum + "명까지 선택가능합니다");
                return;
            }
        }
        if(itemInterface instanceof UserModel) { // 톡친구 선택.

            // Talk friends are reconciled by refreshAdapter, which adds or removes the strip entry
            // and applies single selection in the main list.
            UserModel userModel = (UserModel) itemInterface;

            // Item 갱신 관련.
            userModel.setSelected(userModel.isSelected());
            refreshAdapter(userModel);
        }else if(itemInterface instanceof ContactModel){
            ContactModel contactModel = (ContactModel) itemInterface;
            contactModel.getPhoneNumber();

            // A contact is removed from the strip when unselected. When selected, any bot is
            // cleared first and the contact is then appended.
            if (!contactModel.isSelected()) {
                horizontalAdapter.removeItem(itemInterface);
            }else {
                botCheckClear();
                horizontalAdapter.appendItem(itemInterface);
            }
        }else if(itemInterface instanceof ContactModel){
            ContactModel contactModel = (ContactModel) itemInterface;
            String findPhoneNumber = contactModel.getPhoneNumber();

            if (contactModel.isSelected()) {
                botCheckClear();

                horizontalAdapter.clear();
                horizontalAdapter.notifyDataSetChanged();

                for (int i = 0; i<adapter.getList().size();i++) {
                    ItemModel otherItem = (ItemModel) adapter.getList().get(i);

                    if (otherItem instanceof ContactModel) {
                        ContactModel otherContactModel = (ContactModel) otherItem;
                        String otherPhoneNumber = otherContactModel.getPhoneNumber();

                        if (!TextUtils.equals(otherPhoneNumber, findPhoneNumber)) {
                            if(otherItem.isSelected()) otherItem.setSelected(false);
                        }
                    }else{
                        if(otherItem.isSelected()) otherItem.setSelected(false);
                    }
                }

                horizontalAdapter.appendItem(itemInterface);
            }else {
                for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                    ItemInterface item = horizontalAdapter.getAt(i);

                    if (item instanceof ContactModel) {
                        if (TextUtils.equals(((ContactModel) item).getPhoneNumber(), findPhoneNumber)) {
                            // 같은 PhoneNumber를 가진 아이템을 삭제
                            horizontalAdapter.getList().remove(i);
                            horizontalAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }else if(itemInterface instanceof FavoriteModel){
            // A favorite's flag is copied to the model it wraps, then handled by that model's
            // type: user, group or bot.
            FavoriteModel favoriteModel = (FavoriteModel)itemInterface;

            if (favoriteModel.getDataModel() instanceof UserModel){
                favoriteModel.getDataModel().setSelected(favoriteModel.isSelected());
                refreshAdapter((UserModel)favoriteModel.getDataModel());
            }else if (favoriteModel.getDataModel() instanceof GroupModel){
                favoriteModel.getDataModel().setSelected(favoriteModel.isSelected());
                GroupModel groupModel = (GroupModel)favoriteModel.getDataModel();
                // The group's channel URL, taken from its channel model, is the key for removing
                // it from the strip.
                String channelUrl = groupModel.toChannelModel().getChannelUrl();

                // 해제시 리스트에서도 지워준다.
                if (!favoriteModel.isSelected()) {
                    for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                        ItemInterface item = horizontalAdapter.getAt(i);

                        if (item instanceof FavoriteModel) {
                            FavoriteModel fModel = (FavoriteModel)item;
                            if (fModel.getDataModel() instanceof GroupModel){
                                GroupModel gModel = (GroupModel) fModel.getDataModel();

                                if (TextUtils.equals(channelUrl, gModel.getChannelUrl())) {
                                    horizontalAdapter.getList().remove(i);
                                    horizontalAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }else {
                    botCheckClear();
                    horizontalAdapter.appendItem(itemInterface);
                }

            }else if (favoriteModel.getDataModel() instanceof BotModel){
                // Unselecting a bot removes strip bots with the same phone number. Selecting one
                // empties the strip, unselects every main-list row, including users and groups
                // inside favorite holders, and leaves the bot as the only entry.
                BotModel favoriteBotModel = (BotModel)favoriteModel.getDataModel();

                favoriteBotModel.setSelected(favoriteModel.isSelected());
                String findPhoneNumber = favoriteBotModel.getPhoneNumber();

                // 챗봇 선택 해제 시 선택 목록에서 지운다.
                if (!favoriteModel.isSelected()) {
                    for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                        ItemInterface item = horizontalAdapter.getAt(i);
                        if (item instanceof FavoriteModel) {
                            FavoriteModel fModel = (FavoriteModel)item;

                            if (fModel.getDataModel() instanceof BotModel){
                                BotModel bModel = (BotModel) fModel.getDataModel();
                                if (TextUtils.equals(bModel.getPhoneNumber(), findPhoneNumber)) {
                                    // 같은 PhoneNumber를 가진 아이템을 삭제
                                    horizontalAdapter.getList().remove(i);
                                    horizontalAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }else {
                    // 챗봇은 단독으로만 선택되므로 다른 선택을 모두 해제한다.
                    horizontalAdapter.clear();
                    horizontalAdapter.notifyDataSetChanged();
                    List list = adapter.getList();

                    for (int i = 0; i<list.size();i++) {
                        ItemModel otherItem = (ItemModel) adapter.getList().get(i);
                        if (otherItem instanceof FavoriteHolderModel){
                            otherItem.setSelected(false);
                            for (FavoriteModel favoriteItem: ((FavoriteHolderModel) otherItem).dataSource){
                                FriendModel friendModel = favoriteItem.getDataModel();

                                if(friendModel instanceof UserModel){
                                    UserModel userModel = (UserModel) favoriteItem.getDataModel();
                                    if(userModel.isSelected()) userModel.setSelected(false);
                                }else if (friendModel instanceof GroupModel){
                                    GroupModel groupModel = (GroupModel) friendModel;
                                    if(groupModel.isSelected()) groupModel.setSelected(false);
                                }
                            }
                        }else{
                            if(otherItem.isSelected()) {
                                otherItem.setSelected(false);
                            }
                        }
                    }
                    horizontalAdapter.appendItem(favoriteModel);
                }
            }
        }

        // Same 63dp as the fallback in showExpandAnimation, so the animated and forced heights
        // agree.
        int plusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63,
                getResources().getDisplayMetrics());

        // 선택존 에니메이션
        if (horizontalAdapter.getItemCount() > 0) {
            horizontalRecyclerView.setVisibility(View.VISIBLE);
            if (btnDialogConfirmBg.getVisibility() == View.GONE){
                showExpandAnimation(btnDialogConfirmBg, 0, plusHeight, llRecyclerViewIndexBg, iIndexBgHeight, iIndexBgHeight - plusHeight, 300);
            }
        }else{
            horizontalRecyclerView.setVisibility(View.GONE);
            tvSubCountText.setVisibility(View.GONE);
            showExpandAnimation(btnDialogConfirmBg, plusHeight, 0, llRecyclerViewIndexBg, iIndexBgHeight - plusHeight, iIndexBgHeight, 300);
        }

        // Selection flags may have changed anywhere in the main list, so the whole list is
        // refreshed.
        adapter.notifyDataSetChanged();
    }

    @Override
	public void onStart()
	{
	    // Makes the window fill the screen without dimming what is behind it, anchored to the
	    // bottom edge.
	    super.onStart();

		if(getDialog().getWindow() != null) {
			getDialog().getWindow().setLayout(
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
			params.gravity = Gravity.BOTTOM;
			
			getDialog().getWindow().setAttributes(params);
		}
		
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The CONTACT_UPDATE subscription opens here, after onCreateView and its initProcess call
        // have finished.
        setEvents();
    }

    /**
     * Shows the message only when the host implements DialogController; otherwise nothing is
     * shown.
     */
    public void showConfirmDialog(String text) {
        Activity activity = (Activity) getContext();
        if (activity != null && activity instanceof DialogController) {
            ((DialogController)activity).showConfirmMessage(text);
        }
    }
}
