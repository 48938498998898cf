/*
 * Shows a full-screen picker dialog in which the user ticks friends, contacts, favorites, groups
 * or a bot in a vertical list, mirrors each pick in a horizontal strip, and returns the picked
 * users as a JSON array to a callback. newInstance stores the callback and FriendListManager in
 * static fields shared by every instance, and the manager builds all list data. onCreate reads the
 * arguments and theme, and onCreateView binds the views and calls initProcess. initProcess either
 * builds the lists at once or requests change logs, after which a CONTACT_UPDATE event from the
 * subscription made in onViewCreated rebuilds them. Typing in the search box runs ItemSearcher,
 * whose callback refills the list, and onSelected is where picks change the strip, where the count
 * limit is enforced and where a bot is kept as the only pick.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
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
import android.view.inputmethod.EditorInfo;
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
import com.solnoren.liivtalk.messenger.view.RecyclerViewIndexLayout;
import com.solnoren.liivtalk.view.HandMainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.MessengerPrefs;
import unnamed.ItemSearcher;
import unnamed.FriendListManager;
import unnamed.ItemClickListener;
import unnamed.DialogController;
import unnamed.EventCodes;
import unnamed.ChatEventListener;
import unnamed.ContactListListener;
import unnamed.ChatScreenContext;
import unnamed.RxBus;
import unnamed.SizedLabel;
import unnamed.JsonCallback;
import unnamed.SimpleTextWatcher;

/**
 * Implements ChatScreenContext so the adapters, which receive this as their second argument, can
 * reach the host through getActivity2; the other ChatScreenContext getters return null.
 */
public class ChooseFriendDialogFragment extends DialogFragment implements View.OnClickListener,
        IItemSelectedListener, ChatScreenContext {
    public static final String TAG_CHOOSE_FRIEND_DIALOG_FRAGMENT = "tagChooseFriendDialogFragment";

    /**
     * Static, so the last callback given to newInstance is shared by every instance, including one
     * the system recreates; onCancel, the close button and the invite action all report through
     * it.
     */
    private static JsonCallback mListener;
    /**
     * One-slot holder for the last search text seen by the text watcher, so the same string never
     * starts a second search; it starts as null, so the first change always searches.
     */
    private final String[] preInputData = new String[] {
            null
    };
    /**
     * Set only by newInstance; buildContactItems, buildContactList, buildContactSection and
     * clearAllItemSelections are all called on it, so it must be set before onCreateView runs.
     */
    private static FriendListManager mUserManager;
    private String mCallbackId = null;

    RecyclerView recyclerView;
    private RecyclerView horizontalRecyclerView;
    private ChooseFriendListAdapter adapter;
    private HorizontalFriendListAdapter horizontalAdapter;
    /**
     * Created in afterInitProcess and null until then; the text watcher skips searching while it
     * is null.
     */
    private ItemSearcher hangleSearchUtil;
    LinearLayout llIndexTextBg;
    TextView tvIndexText;
    private LinearLayout recyclerViewBg;

    Disposable disposable;
    private EditText etSearch;
    private ImageButton btnDelete;
    private TextView tvNoSelectFriendText, tvSubText, tvSubCountText;
    private LinearLayout llTopLayoutBg;
    private LinearLayout wrapperNoSearch;
    private FrameLayout flRecyclerViewBg;
    /**
     * Read from the "theme" argument, which newInstance never puts, so getInt yields 0 and the
     * light theme is used unless a caller adds theme 1 to the arguments.
     */
    private int mTheme = -1;
    /**
     * Upper bound on strip items; unpackBundle overwrites it from "maxCheckNum" in the nested
     * bundle, falling back to 30.
     */
    private int maxCheckNum = 30;
    /**
     * Receives ItemSearcher results. An empty result for a non-empty query hides the list and
     * shows the no-result view; otherwise the list is cleared and refilled, with the full friend
     * list for an empty query and the manager's sections for a non-empty one.
     */
    private ContactListListener iSearchableCallBack = new ContactListListener() {
        @Override
        public void onContactsLoaded(List<SizedLabel> sections) {
            if (sections == null) {
                return;
            }
            // An empty result for an empty query still takes the else branch, so clearing the
            // search box brings back the full list.
            if (sections.size() < 1 && !etSearch.getText().toString().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                recyclerViewBg.setVisibility(View.GONE);
                flRecyclerViewBg.setVisibility(View.GONE);
                wrapperNoSearch.setVisibility(View.VISIBLE);
            } else {
                flRecyclerViewBg.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewBg.setVisibility(View.VISIBLE);
                wrapperNoSearch.setVisibility(View.GONE);

                // Clearing first keeps rows from an earlier query out of the new result.
                adapter.clear();
                if (etSearch.getText().toString().isEmpty()) {
                    setFriendList();
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setList(mUserManager.buildContactSection(getContext(), sections));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Index bar beside the list; setFriendList gives it the same items as the list along with
     * indexItemlistener.
     */
    RecyclerViewIndexLayout llRecyclerViewIndexBg;
    private ItemClickListener indexItemlistener = new IndexClickListener(this);

    /**
     * Shared with IndexClickListener, which uses it to hide the index bubble 3 seconds after a
     * tap; the Handler binds to the looper of the thread that constructs the fragment.
     */
    Handler mllIndexTextHandler = new Handler();
    boolean isllIndexTextHandler = false;

    @Override
    public CommonActivity getActivity2() {
        return (CommonActivity) getContext();
    }

    /**
     * Replaces both adapters, runs refreshAdapter for each item the new strip adapter holds, and
     * then creates the searcher over the manager's full contact list. It must run after the views
     * are bound, because both adapters attach to the recycler views.
     */
    private void afterInitProcess() {
        this.setAdapter();
        this.setHorizontalAdapter();
        for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
            this.refreshAdapter((UserModel) horizontalAdapter.getAt(i, UserModel.class));
        }
        initHangleSearchUtil(mUserManager.buildContactList(getContext()));
    }

    /**
     * If the strip holds a FavoriteModel that wraps a BotModel, the whole strip is emptied and
     * list rows are unselected, which keeps a bot from sharing the strip with other picks. Every
     * non-bot selection path calls this before appending.
     */
    private void botCheckClear() {
        /* 봇이 선택되어 있으면 선택을 모두 해제 */
        if (horizontalAdapter != null) {
            for (int s = 0; s < horizontalAdapter.getItemCount(); s++) {
                ItemInterface tmpItem2 = horizontalAdapter.getAt(s);
                FriendModel tmpUserModel2;
                if (tmpItem2 instanceof FavoriteModel) {
                    FavoriteModel tmpFavoriteModel = (FavoriteModel) tmpItem2;
                    tmpUserModel2 = tmpFavoriteModel.getDataModel();
                    if (tmpUserModel2 instanceof BotModel) {
                        //로컬의 horizontalAdapter 값 초기화
                        horizontalAdapter.clear();
                        horizontalAdapter.notifyDataSetChanged();
                        //adapter 값 초기화
                        for (int x = 0; x < adapter.getList().size(); x++) {
                            // Walks the list rows in order, unselecting ContactModel rows, until
                            // the first FavoriteHolderModel row, which is unselected together with
                            // the strip's bot before the walk stops.
                            ItemModel item = (ItemModel) adapter.getList().get(x);
                            if (item instanceof FavoriteHolderModel) {
                                // 즐겨찾기안에 모든값 취소 => 화면표시
                                item.setSelected(false);
                                FavoriteHolderModel fvmodel = (FavoriteHolderModel) item;
                                // fnmodel is read again from the same strip favorite whose model
                                // was just checked to be a BotModel, so at the first favorite
                                // holder this branch runs and the walk ends.
                                FriendModel fnmodel = tmpFavoriteModel.getDataModel();
                                if (fnmodel instanceof BotModel) {
                                    ((BotModel) fnmodel).setSelected(false);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            } else if (item instanceof ContactModel) {
                                ((ContactModel) item).setSelected(false);
                            }
                        }
                        // Only the first bot is handled; the strip is already empty after it.
                        break;
                    }
                }
            }
        }
    }

    private void initHangleSearchUtil(ArrayList<ItemInterface> items) {
        // Each call builds a new searcher that replaces the old one; its results arrive in
        // iSearchableCallBack.
        hangleSearchUtil = new ItemSearcher(iSearchableCallBack);
        hangleSearchUtil.setItems(items);
    }

    /**
     * The listener and manager go into static fields, not into the arguments. Only callbackId and
     * the caller's bundle (read for maxCheckNum) are kept in the arguments that the framework
     * saves.
     */
    public static ChooseFriendDialogFragment newInstance(JsonCallback listener, FriendListManager fm,
                                                         String callbackId, Bundle data) {
        mListener = listener;
        mUserManager = fm;

        ChooseFriendDialogFragment frag = new ChooseFriendDialogFragment();
        Bundle args = new Bundle();
        args.putString("callbackId", callbackId);
        args.putParcelable("chooseFriendBundle", data);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Brings the strip in line with one item's selected flag. It looks for a strip entry with the
     * same key: talk id for users, or phone number when the item's talk id is empty; phone number
     * for contacts; channel URL for groups. It appends the item if selected, removes the match if
     * not, and finally passes the item to the list adapter's selectedItem.
     */
    private void refreshAdapter(ItemModel item) {
        ItemModel tmpUserModel = null;
        List<ItemInterface> list = horizontalAdapter.getList();
        if (list != null) {
            for (ItemInterface tmp : list) {
                if (tmp instanceof UserModel) {
                    String tmp1;
                    String tmp2;
                    // For example, an item with an empty talk id and phone number X matches a
                    // strip user whose phone number is X, whatever that user's talk id is.
                    if (TextUtils.isEmpty(((UserModel) item).getTalkId())) {
                        tmp1 = ((UserModel) item).getPhoneNumber();
                        tmp2 = ((UserModel) tmp).getPhoneNumber();
                    } else {
                        tmp1 = ((UserModel) item).getTalkId();
                        tmp2 = ((UserModel) tmp).getTalkId();
                    }
                    if (TextUtils.equals(tmp1, tmp2)) {
                        tmpUserModel = (UserModel) tmp;
                        break;
                    }
                } else if (tmp instanceof ContactModel) {
                    if (TextUtils.equals(((ContactModel) item).getPhoneNumber(), ((ContactModel) tmp).getPhoneNumber())) {
                        tmpUserModel = (ContactModel) tmp;
                        break;
                    }
                } else if (tmp instanceof GroupModel) {
                    if (TextUtils.equals(((GroupModel) item).getChannelUrl(), ((GroupModel) tmp).getChannelUrl())) {
                        tmpUserModel = (GroupModel) tmp;
                        break;
                    }
                }
            }
        }

        // The match found above is used only when deselecting; a selected item is appended after
        // any bot in the strip has been cleared.
        if (item.isSelected()) {
            botCheckClear();
            horizontalAdapter.appendItem(item);
        } else {
            // Removes, by position, strip contacts whose phone number equals that of the matched
            // entry.
            if (tmpUserModel instanceof ContactModel) {
                String phonenumber = ((ContactModel) tmpUserModel).getPhoneNumber();
                for (int k = 0; k < horizontalAdapter.getItemCount(); k++) {
                    ItemInterface tmp = horizontalAdapter.getAt(k);
                    if ((tmp instanceof ContactModel) && TextUtils.equals(((ContactModel) tmp).getPhoneNumber(), phonenumber)) {
                        horizontalAdapter.removeItem(k);
                    }
                }
            } else if ((tmpUserModel instanceof UserModel && tmpUserModel != null) || (tmpUserModel instanceof GroupModel && tmpUserModel != null)) {
                horizontalAdapter.removeItem(tmpUserModel);
            }
        }
        adapter.selectedItem(item);
    }

    /**
     * Builds a new vertical list adapter with a row layout, a category layout and a footer, then
     * fills it through setFriendList; selection state lives in the item models, not in the
     * replaced adapter.
     */
    private void setAdapter() {
        adapter = new ChooseFriendListAdapter(getActivity(), this);
        adapter.setResourceIds(new int[]{R.layout.itemview_friend_list, R.layout.itemview_common_category});
        adapter.setFooterResource(R.layout.itemview_friend_list_footer);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);
        setFriendList();
    }

    // NumberPicker 의 구분선 drawable 을 리플렉션으로 교체
    private void setDividerColor(NumberPicker picker, int color) {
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
     * On each CONTACT_UPDATE, on the main thread, the contact sync is recorded and both lists
     * are rebuilt. This is how the list appears after initProcess requests change logs instead of
     * building it. The subscription is disposed in onDestroyView.
     */
    private void setEvents() {
        disposable = RxBus.getInstance().filterByCode(EventCodes.EventType.CONTACT_UPDATE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendDialogEventConsumer(this), PrintStackTraceConsumer.INSTANCE);
    }

    /**
     * Expects the event data to be a ContactManager.ContactSyncResult; any other type fails the
     * cast. The lists are rebuilt whatever result.success holds, because it is only logged.
     */
    void onEvent(Event event) {
                    ContactManager.ContactSyncResult result = (ContactManager.ContactSyncResult) event.getData();
                    Timber.d("CONTACT_UPDATE success " + result.success);
                    // Only a HandMainActivity host records the contact sync time.
                    HandMainActivity activity = getContext() instanceof HandMainActivity ? (HandMainActivity) getContext() : null;
                    if (activity != null) {
                        activity.markContactsSynced();
                    }
                    setAdapter();
                    afterInitProcess();
    }

    /**
     * Fills the list adapter with the manager's contact items and hands the same list to the index
     * bar, so the index works from the rows the list shows.
     */
    private void setFriendList() {
        adapter.setWebViewContactListType(true);
        ArrayList<ItemModel> liResult = mUserManager.buildContactItems(getContext());
        adapter.setList(liResult);
        llRecyclerViewIndexBg.setData(liResult, indexItemlistener);
    }

    /**
     * Builds the horizontal strip of picked items with a delete button on each; this fragment
     * receives its item clicks, as it does for the vertical list.
     */
    private void setHorizontalAdapter() {
        /* 상단 원형 아이콘 리스트 */
        horizontalAdapter = new HorizontalFriendListAdapter(getActivity(), this);
        horizontalAdapter.setResourceId(R.layout.itemview_friend_list_img_horizin);
        horizontalAdapter.setOnItemClickListener(this);
        horizontalAdapter.setBtnDeleteVisible(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecyclerView.setLayoutManager(layoutManager);
        horizontalRecyclerView.setAdapter(horizontalAdapter);
    }

    /**
     * With no arguments the method returns early, leaving the callback id null, the theme -1 and
     * the limit 30. For example, a nested bundle with maxCheckNum 5 caps the strip at 5 picks.
     */
    private void unpackBundle() {
        Bundle xBundle = getArguments();
        if (xBundle == null) {
            return;
        }
        mCallbackId = xBundle.getString("callbackId");
        mTheme = xBundle.getInt("theme");
        Bundle data = xBundle.getParcelable("chooseFriendBundle");
        if (data != null) {
            maxCheckNum = data.getInt("maxCheckNum", 30);
        } else maxCheckNum = 30;
    }

    protected void initProcess() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for search and done consumes the key action; both branches for
                // empty and non-empty text do nothing, so searching happens only through the text
                // watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(v.getText().toString())) {
                    } else {
                    }
                    return true;
                }
                return false;
            }
        });

        // With a HandMainActivity host, a last contact sync time at least 300 * 1000 ms (5 minutes) in
        // the past means friend change logs are requested instead of building now. For example,
        // syncTime 0 always triggers the request. Within 5 minutes, or with any other host, the
        // list is built from local data at once.
        if ((Activity) getContext() instanceof HandMainActivity) {
            HandMainActivity activity = (HandMainActivity) getContext();
            long syncTime = activity.getContactSyncTime();
            long timeDiff = System.currentTimeMillis() - syncTime;
            if (timeDiff >= 300 * 1000) {
                // The string passed to getFriendChangeLogs is read from MessengerPrefs; the lists
                // are then built only when a CONTACT_UPDATE event arrives.
                String mobileNumber = MessengerPrefs.getInstance().getStringH(activity);
                ContactManager.getInstance().getFriendChangeLogs(mobileNumber);
            } else {
                this.setAdapter();
                this.afterInitProcess();
            }
        } else {
            this.setAdapter();
            this.afterInitProcess();
        }
    }

    protected final LinearLayoutManager makeLinearLayoutManagerVertical() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener == null) {
            throw (new NullPointerException("Listener no longer exists in onCancel()"));
        }
        mListener.onFailure();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                if (mListener == null) {
                    throw (new NullPointerException("Listener no longer exists for mCancelButton"));
                }
                mListener.onFailure();
                dismiss();
                break;
            case R.id.btnDelete:
                // Setting empty text fires the text watcher, which hides this button and searches
                // for "", and the searcher's callback then restores the full list.
                etSearch.setText("");
                break;
            case R.id.tvSubText:
            case R.id.tvSubCountText:
                if (mListener == null) {
                    throw (new NullPointerException("Listener no longer exists for mCancelButton"));
                }
                // With an empty strip an error message is shown and the dialog stays open.
                if (horizontalAdapter.getItemCount() == 0) {
                    showConfirmDialog(getString(R.string.msg_error_create_channel_with_no_friend));
                } else {
                    // Only UserModel entries become objects, each with "phoneNumber" and "name"
                    // taken from getName; groups, contacts and favorites add nothing. For example,
                    // a strip of two users and one contact yields a two-element array. An entry
                    // whose put throws JSONException is left out.
                    JSONArray friends = new JSONArray();

                    for (ItemInterface item : horizontalAdapter.getList()) {
                        if (item instanceof UserModel) {
                            String phoneNumber = ((UserModel) item).getPhoneNumber();
                            String talkId = ((UserModel) item).getName();
                            JSONObject user;
                            try {
                                user = new JSONObject();
                                user.put("phoneNumber", phoneNumber);
                                user.put("name", talkId);
                                friends.put(user);
                            } catch (JSONException e) {

                            }
                        } else if (item instanceof GroupModel) {

                        } else if (item instanceof ContactModel) {

                        } else if (item instanceof FavoriteModel) {

                        }
                    }
                    // The callback id from the arguments is handed back with the array, so the
                    // caller can match the result to its request.
                    mListener.onJsonArray(friends, mCallbackId);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        unpackBundle();
        if (mTheme != 1)
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        else
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_background_no_round));

        View fragView = inflater.inflate(R.layout.fragment_choose_friend, container, false);
        TextView tvTitle = fragView.findViewById(R.id.tvTitle);
        tvTitle.setText("미가입 친구 초대");

        ImageView ivNext = fragView.findViewById(R.id.ivNext);
        ivNext.setImageBitmap(null);

        TextView subText = fragView.findViewById(R.id.tvSubText);
        subText.setText("  초대");

        LinearLayout llSubCountTextBg = fragView.findViewById(R.id.llSubCountTextBg);
        llSubCountTextBg.setBackgroundResource(R.drawable.select_friend_cnt_bg);

        TextView subCountText = fragView.findViewById(R.id.tvSubCountText);
        subCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        subCountText.setText(" 0 ");

        LinearLayout edSearch = fragView.findViewById(R.id.edSearchLayout);
        edSearch.setBackgroundResource(R.drawable.search_friend_edit_bg);

        llRecyclerViewIndexBg = fragView.findViewById(R.id.llRecyclerViewIndexBg);
        llIndexTextBg = fragView.findViewById(R.id.llIndexTextBg);
        tvIndexText = fragView.findViewById(R.id.tvIndexText);
        // Converts 80 dp to pixels for the top area; on a display with density 3.0, for example,
        // this gives 240 px.
        int dpHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        llTopLayoutBg = fragView.findViewById(R.id.llTopLayoutBg);
        llTopLayoutBg.getLayoutParams().height = dpHeight;

        tvNoSelectFriendText = fragView.findViewById(R.id.tvNoSelectFriendText);
        tvNoSelectFriendText.setVisibility(View.VISIBLE);

        tvSubText = fragView.findViewById(R.id.tvSubText);
        tvSubCountText = fragView.findViewById(R.id.tvSubCountText);

        horizontalRecyclerView = fragView.findViewById(R.id.horizontalRecyclerView);
        flRecyclerViewBg = fragView.findViewById(R.id.flRecyclerViewBg);
        recyclerView = fragView.findViewById(R.id.recyclerView);
        recyclerViewBg = fragView.findViewById(R.id.recyclerViewBg);
        etSearch = fragView.findViewById(R.id.etSearch);

        btnDelete = fragView.findViewById(R.id.btnDelete);
        wrapperNoSearch = fragView.findViewById(R.id.wrapperNoSearch);

        tvSubCountText.setOnClickListener(this);
        // View.findViewById returns the view itself when the id matches, so this sets the listener
        // on tvSubText.
        tvSubText.findViewById(R.id.tvSubText).setOnClickListener(this);
        fragView.findViewById(R.id.btnClose).setOnClickListener(this);
        fragView.findViewById(R.id.btnDelete).setOnClickListener(this);

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }

                // Only text that differs from the previous value starts a search, and the value is
                // stored after the comparison.
                if (!s.toString().equals(preInputData[0])) {
                    if (hangleSearchUtil != null) {
                        hangleSearchUtil.searchAsync(s.toString());
                    }
                }
                preInputData[0] = s.toString();
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list while the search box is empty brings up the index bar;
                // returning false lets the list still scroll.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    llRecyclerViewIndexBg.showLayout();
                }

                return false;
            }
        });

        // Clears earlier selection flags in the manager's data before the lists are built from it.
        mUserManager.clearAllItemSelections(getContext());

        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewBg.setVisibility(View.VISIBLE);
        flRecyclerViewBg.setVisibility(View.VISIBLE);

        initProcess();

        return fragView;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onSelected(ItemInterface item, int type) {
        /* 최대값 이상에서 선택하였을때 얼럿 */
        if (item instanceof ItemModel) {
            // For example, with maxCheckNum 30 and 30 items in the strip, a 31st pick is reverted
            // and the limit message shown; deselecting at 30 still goes ahead.
            if (horizontalAdapter.getItemCount() >= maxCheckNum && ((ItemModel) item).isSelected()) {
                ((ItemModel) item).setSelected(!((ItemModel) item).isSelected());
                showConfirmDialog("최대 " + maxCheckNum + "명까지 선택가능합니다");
                return;
            }
        }

        ItemModel tmpUserModel = null;
        if (item instanceof UserModel) {
            tmpUserModel = (UserModel) item;
            ((UserModel) tmpUserModel).setSelected(((UserModel) tmpUserModel).isSelected());
            // refreshAdapter appends or removes the user by its talk id or phone number.
            refreshAdapter(tmpUserModel);
        } else if (item instanceof FavoriteModel && ((FavoriteModel) item).getDataModel() instanceof UserModel) {
            FavoriteModel tmpUser = (FavoriteModel) item;
            ((UserModel) ((FavoriteModel) tmpUser).getDataModel()).setSelected(tmpUser.isSelected());
            tmpUserModel = (UserModel) tmpUser.getDataModel();
            refreshAdapter(tmpUserModel);
        } else if (item instanceof ContactModel) {
            // Contacts are appended or removed as the same object, without the key matching that
            // refreshAdapter uses.
            tmpUserModel = (ContactModel) item;
            String phonenumber = ((ContactModel) tmpUserModel).getPhoneNumber();
            if (!((ContactModel) tmpUserModel).isSelected()) {
                horizontalAdapter.removeItem(tmpUserModel);
            } else {
                botCheckClear();
                horizontalAdapter.appendItem(tmpUserModel);
            }
        } else if (item instanceof ContactModel) {
            tmpUserModel = (ContactModel) item;
            String phonenumber = ((ContactModel) tmpUserModel).getPhoneNumber();
            if (((ContactModel) tmpUserModel).isSelected()) {
                /* 선택했을 때 봇이 선택되어 있는지 확인 */
                botCheckClear();
                horizontalAdapter.clear();
                horizontalAdapter.notifyDataSetChanged();
                //adapter 값 초기화
                for (int x = 0; x < adapter.getList().size(); x++) {
                    ItemModel itt = (ItemModel) adapter.getList().get(x);
                    if (itt instanceof ContactModel) {
                        if (!TextUtils.equals(((ContactModel) itt).getPhoneNumber(), phonenumber)) {//같지않는값
                            if (itt.isSelected()) {
                                itt.setSelected(false);
                            }
                        }
                    } else if (itt.isSelected()) {
                        itt.setSelected(false);
                    }
                }
                horizontalAdapter.appendItem(tmpUserModel);
            } else {
                for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                    ItemInterface tmp = horizontalAdapter.getAt(i);
                    if ((tmp instanceof ContactModel) && TextUtils.equals(((ContactModel) tmp).getPhoneNumber(), phonenumber)) {
                        horizontalAdapter.getList().remove(i);
                        horizontalAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if ((item instanceof FavoriteModel) && ((FavoriteModel) item).getDataModel() instanceof BotModel) {//bot
            /** bot 선택 처리 **/
            FavoriteModel tmpUser = (FavoriteModel) item;
            ((BotModel) ((FavoriteModel) tmpUser).getDataModel()).setSelected(((FavoriteModel) tmpUser).isSelected());
            BotModel tmpBotModel = (BotModel) ((FavoriteModel) tmpUser).getDataModel();
            String phonenumber = tmpBotModel.getPhoneNumber();

            // Selecting a bot empties the strip and unselects every list row, plus the users and
            // groups inside favorite holders, before appending the favorite, so the bot becomes
            // the only pick. Deselecting removes, by position, strip favorites whose bot has the
            // same phone number.
            if (tmpUser.isSelected()) {
                horizontalAdapter.clear();
                horizontalAdapter.notifyDataSetChanged();

                //adapter 값 초기화
                for (int g = 0; g < adapter.getList().size(); g++) {
                    ItemModel itt = (ItemModel) adapter.getList().get(g);
                    if (itt.isSelected()) {
                        itt.setSelected(false);
                    }
                    if (itt instanceof FavoriteHolderModel) {
                        // 즐겨찾기안에 모든값 취소 => 화면표시
                        FavoriteHolderModel itfvm = (FavoriteHolderModel) itt;
                        // 즐겨찾기안에 그룹 - 사용자
                        for (int c = 0; c < itfvm.dataSource.size(); c++) {
                            FavoriteModel itfm = itfvm.dataSource.get(c);
                            FriendModel itfmob = itfm.getDataModel();
                            //그룹- 사용자 , 그룹- 그룹
                            if (itfmob instanceof UserModel) {
                                UserModel itfmob_user = (UserModel) itfm.getDataModel();
                                if (itfmob_user.isSelected()) {
                                    itfmob_user.setSelected(false);
                                }
                            } else if (itfmob instanceof GroupModel) {
                                GroupModel itfmodel_gmob = (GroupModel) itfmob;
                                if (itfmodel_gmob.isSelected()) {
                                    itfmodel_gmob.setSelected(false);
                                }
                            }
                        }
                    }
                }
                horizontalAdapter.appendItem(item);
            } else {
                for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                    ItemInterface tmp = horizontalAdapter.getAt(i);
                    if ((tmp instanceof FavoriteModel) && (((FavoriteModel) tmp).getDataModel() instanceof BotModel) && TextUtils.equals(((BotModel) ((FavoriteModel) tmp).getDataModel()).getPhoneNumber(), phonenumber)) {
                        horizontalAdapter.getList().remove(i);
                        horizontalAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if ((item instanceof FavoriteModel) && ((FavoriteModel) item).getDataModel() instanceof GroupModel) {
            // Group favorites are matched by channel URL, read through toChannelModel for this
            // item and directly from the strip entries. Deselecting removes matching strip
            // favorites by position; selecting clears any bot first and then appends.
            FavoriteModel tmpUser = (FavoriteModel) item;
            ((GroupModel) ((FavoriteModel) tmpUser).getDataModel()).setSelected(((FavoriteModel) tmpUser).isSelected());
            GroupModel tmpGroupModel = (GroupModel) ((FavoriteModel) tmpUser).getDataModel();
            String mChannel_Url = tmpGroupModel.toChannelModel().getChannelUrl();
            if (!tmpUser.isSelected()) {
                for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
                    ItemInterface tmp = horizontalAdapter.getAt(i);
                    if ((tmp instanceof FavoriteModel) && (((FavoriteModel) tmp).getDataModel() instanceof GroupModel) && TextUtils.equals(mChannel_Url, ((GroupModel) ((FavoriteModel) tmp).getDataModel()).getChannelUrl())) {
                        horizontalAdapter.getList().remove(i);
                        horizontalAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                botCheckClear();
                horizontalAdapter.appendItem(item);
            }
        }

        /* 선택된 항목 수에 따라 상단 영역 갱신 */
        if (horizontalAdapter.getItemCount() > 0) {
            // With picks, the top area is tinted, the strip and count are shown, and the count's
            // content description is the number followed by a string resource for accessibility.
            // With none, the area turns white, the strip is hidden and the hint text shown.
            llTopLayoutBg.setBackgroundColor(Color.parseColor("#ffe330"));
            horizontalRecyclerView.setVisibility(View.VISIBLE);
            tvNoSelectFriendText.setVisibility(View.GONE);
            tvSubCountText.setVisibility(View.VISIBLE);
            tvSubCountText.setText(" " + horizontalAdapter.getItemCount() + " ");
            tvSubCountText.setContentDescription(horizontalAdapter.getItemCount() + getResources().getString(R.string.choose_selected_item_dst));
        } else {
            llTopLayoutBg.setBackgroundColor(Color.parseColor("#ffffff"));
            tvSubCountText.setText(" " + horizontalAdapter.getItemCount() + " ");
            tvNoSelectFriendText.setVisibility(View.VISIBLE);
            horizontalRecyclerView.setVisibility(View.GONE);
        }

        // Redraws the list so that selection changes made above, including bulk unselects, become
        // visible.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(windowParams);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEvents();
    }

    @Override
    public ChatEventListener getChatEventListener() {
        return null;
    }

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

    /**
     * Shows the message only when the host activity implements DialogController; otherwise, or
     * with no context, nothing is shown.
     */
    public void showConfirmDialog(String message) {
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        if (activity instanceof DialogController) {
            ((DialogController) activity).showConfirmMessage(message);
        }
    }

}
