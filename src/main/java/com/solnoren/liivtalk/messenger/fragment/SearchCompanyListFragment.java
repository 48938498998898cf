/*
 * Searches a company list on a server and shows the result. When the keyboard's search action
 * fires, the listener checks the search word for length and format, shows a progress bar and sends
 * a request through MessengerNavigator.openProfileSettings. The answer comes back in restoreState,
 * which reads "entpList" from the response data and loads it into FriendListManager. The load
 * callback then calls setList with userManager.getOrganizations(), either filling the adapter or
 * showing the empty wrapper. searchWord links the two halves, because the callback hands the word
 * typed at request time to the adapter. The keyboard opens 500 ms after the first initProcess, and
 * close hides the keyboard and then resets after another 500 ms.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.SearchCompanyListAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessengerNavigator;
import unnamed.PreferenceStore;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.DebugLog;
import unnamed.CommonUtil;
import unnamed.SimpleTextWatcher;
import unnamed.StringCallback;

/**
 * 회사목록 검색
 */

public class SearchCompanyListFragment extends MsgNativePageFragmentBase {

    /**
     * Log tag used by the debug calls in setList and restoreState.
     */
    private final String tag = SearchCompanyListFragment.class.getSimpleName();

    private EditText etSearch;
    private ImageButton btnDelete;
    private LinearLayout wrapperDefault;
    private View tvNoContent;
    private RecyclerView recyclerView;
    SearchCompanyListAdapter adapter;

    /**
     * Cleared after the first initProcess, so later runs do not schedule the keyboard again.
     */
    private boolean firstShowKeypad = true; // 최초 마운트 키패드 자동 on

    // 검색어
    String searchWord = "";

    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment, and
     * handleMessage ignores the message fields, so any message opens the keyboard.
     */
    private Handler showKeyPadHandler = new Handler(){
        @Override public void handleMessage(Message msg) {
            showKeyboard(etSearch);
        }
    };

    /**
     * Appends an empty ItemModel with content type 99 as the last adapter item.
     */
    private void addFooter(){
        ItemModel footItem = new ItemModel();
        footItem.setItemContentType(99);
        adapter.add(footItem);
    }

    private void listener() {

        // The delete button is visible only while the field has text.
        etSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0) btnDelete.setVisibility(View.VISIBLE);
                else btnDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The user ID is read from preferences on every search action and sent
                        // with the request.
                        String userKey = PreferenceStore.getInstance(getActivity2()).getString("USER_ID");
                        searchWord = etSearch.getText().toString();

                        // An empty word and a one-letter word both get the msg_dialog_name_max_2
                        // message; for example, "a" has length 1 and is rejected, 39 letters pass,
                        // and 40 letters get the max_40 message.
                        if(TextUtils.isEmpty(searchWord)){
                            dialogController.showConfirmMessage(getActivity2().getResources().getString(R.string.msg_dialog_name_max_2));
                            // Returning true consumes the action, so the keyboard does not run its
                            // default search handling.
                            return true; // 조건으로 들어오진않는 True로써 완료처리
                        }else{   // 2자 이상 40자 미만 체크
                            if (searchWord.length() < 2) {
                                dialogController.showConfirmMessage(getActivity2().getResources().getString(R.string.msg_dialog_name_max_2));
                                return true;
                            } else if (searchWord.length() >= 40) {
                                dialogController.showConfirmMessage(getActivity2().getResources().getString(R.string.msg_dialog_name_max_40));
                                return true;
                            }
                        }

                        // 입력 형식이 유효하지 않으면 안내
                        if (!CommonUtil.isValidFormatStripped(searchWord)) {
                            CommonUtil.applyTheme(dialogController);
                            return true;
                        }

                        // The progress bar shown here is hidden in the restoreState callback or in
                        // its JSON error path.
                        if (dialogController != null) {
                            dialogController.showProgressBar(false);
                        }

                        // 해당 입력 조건일 경우 검색실시
                        MessengerNavigator.openProfileSettings(getActivity2(), userKey, searchWord, FriendListManager.getInstance().getCurrentKey());
                        return true;
                }
                // Other editor actions return false so the default handling applies.
                return false;
            }
        });
    }

    private void setAdapter(){
        adapter = new SearchCompanyListAdapter(
                getActivity(),
                this);

        adapter.setResourceIds(new int[]{
                R.layout.itemview_company_list,
                R.layout.itemview_common_category
        });
        // The footer layout is the same one used by the friend search list.
        adapter.setFooterResource(R.layout.itemview_friend_list_footer);

        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);
    }

    // 리스트 화면 설정
    final void setList(List<OrganizationModel> searchList) {

        DebugLog.logDebugTagged(tag,"setList() - searchList size : " + searchList.size());


        // Clearing first means old results are gone even when the new list is empty.
        adapter.clear();

        if (searchList.size() > 0) {
            // The search list goes through userManager.buildOrganizationItems with a new empty
            // list as the second argument before reaching the adapter.
            adapter.setList(userManager.buildOrganizationItems(searchList, new ArrayList<>()));
            recyclerView.setVisibility(View.VISIBLE);
            wrapperDefault.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            wrapperDefault.setVisibility(View.VISIBLE);
            // Unlike the JSON error path in restoreState, this branch also shows the no-content
            // view.
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void restoreState(Bundle params){

        // Only results of the profile-settings request are handled, and they go on only when
        // showErrorDialog returns true.
        if(MessengerNavigator.isProfileSettingsResult(params)){
            if (MessengerNavigator.showErrorDialog(getActivity2(), params, null)) {

                // 엔터사에 리스트 업데이트
                JSONObject jsonObject = getActivity2().getDataManager().getResponseData();
                JSONArray entList = null;

                try {
                    // 엔터사 업데이트
                    entList =  JsonHelper.getNestedObjectByDotPath(jsonObject, "msg" + ".servicedata").getJSONArray("entpList");
                    DebugLog.logDebugTagged(tag, "[kek] updateContents() - entList : " + entList);
                    if (entList != null) {
                        // The callback does not use entList directly; it re-reads
                        // userManager.getOrganizations(), so it depends on loadOrganizationList
                        // having stored the parsed entries first.
                        FriendListManager.getInstance().loadOrganizationList(entList, new StringCallback() {
                            @Override
                            public void accept(String t) {

                                if(isProgressShowing()){
                                    hideProgressBar();
                                }

                                setList(userManager.getOrganizations());
                                // The word saved when the request was sent goes to the adapter
                                // after setList has rebuilt the items.
                                adapter.setSearchWord(searchWord);
                                adapter.setCompanySearchType(true);
                            }
                        }, this);
                    }

                } catch (JSONException e) {
                    // On a parse failure the progress bar is hidden and the default wrapper is
                    // shown, but tvNoContent keeps its visibility.
                    DebugLog.logException(e);
                    if(isProgressShowing()){
                        hideProgressBar();
                    }
                    recyclerView.setVisibility(View.GONE);
                    wrapperDefault.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void initProcess(Bundle bundle) {
        // Each initProcess builds a new adapter and replaces the one on the RecyclerView.
        setAdapter();

        if(firstShowKeypad) {
            // The delay gives the screen 500 ms before the keyboard opens.
            showKeyPadHandler.sendEmptyMessageDelayed(0, 500);
            firstShowKeypad = false;
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.btnDelete) {
            // Clearing the text fires the text watcher, which hides the delete button.
            etSearch.setText("");
        } else if (id == R.id.tvClose) {
            hideKeyboard();
            // UI 사라지는거 기다릴수있도록 지연 실행
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    apiController.onReset();
                }
            }, 500); // 버튼 없어지는걸 기다린 후 팝업창 사라지게끔 딜레이
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_company_list, container, false);
        // UI 바인딩
        etSearch = view.findViewById(R.id.etSearch);
        btnDelete = view.findViewById(R.id.btnDelete);
        wrapperDefault = view.findViewById(R.id.wrapperDefault);
        tvNoContent = view.findViewById(R.id.tvNoContent);
        recyclerView = view.findViewById(R.id.recyclerView);

        // 클릭 이벤트 등록
        view.findViewById(R.id.tvClose).setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        // Registered after binding, because the listeners use etSearch and btnDelete.
        listener();

        return view;
    }
}
