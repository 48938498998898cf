/*
 * Filters the user's friend list on the device as the user types. initProcess builds the adapter
 * and hands the friend items, favorites included, to an ItemSearcher whose callback is
 * iSearchableCallBack. The text watcher from onCreateView runs searchAsync on every real change of
 * input, so it depends on the searcher that initProcess creates. onContactsLoaded either fills the
 * adapter with grouped items or shows the no-result wrapper. The keyboard's search and done
 * actions only warn about empty input, because filtering already happens while typing.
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
import com.solnoren.liivtalk.messenger.adapter.SearchFriendListAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemSearcher;
import unnamed.ContactListListener;
import unnamed.SizedLabel;
import unnamed.SimpleTextWatcher;

public class SearchFriendListFragment extends MsgNativePageFragmentBase {

    private EditText etSearch;
    private ImageButton btnDelete;
    private RecyclerView recyclerView;
    private SearchFriendListAdapter adapter;
    private LinearLayout wrapperNoSearch;

    /**
     * Created in initProcess; the text watcher calls searchAsync on it.
     */
    private ItemSearcher hangleSearchUtil;

    private boolean firstShowKeypad = true; // 최초 마운트 키패드 자동 on

    private Handler showKeyPadHandler = new Handler(){
        @Override public void handleMessage(Message msg) {
            showKeyboard(etSearch);
        }
    };

    /**
     * Each call builds a new searcher wired to iSearchableCallBack and gives it the full item list
     * to filter.
     */
    private void initHangleSearchUtil(ArrayList<ItemInterface> datas) {
        hangleSearchUtil = new ItemSearcher<ItemInterface>(iSearchableCallBack);
        hangleSearchUtil.setItems(datas);
    }

    private ContactListListener iSearchableCallBack = new ContactListListener() {

        // 검색 완료 후 View 업데이트
        @Override
        public void onContactsLoaded(List<SizedLabel> filteredContactList) {
            // A null result leaves the list and wrapper as they are.
            if(filteredContactList == null){
                return;
            }

            // An empty result only hides the list; the adapter keeps its previous items until a
            // non-empty result clears them.
            if(filteredContactList.size() < 1){
                recyclerView.setVisibility(View.GONE);
                wrapperNoSearch.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.VISIBLE);
                wrapperNoSearch.setVisibility(View.GONE);

                // The adapter is cleared before the grouped items are added, and
                // notifyDataSetChanged then redraws the whole list.
                adapter.clear();
                adapter.addAll(userManager.groupItemsByType(getActivity2(), filteredContactList));
                adapter.notifyDataSetChanged();
            }
        }
    };

    private void setAdapter() {
        adapter = new SearchFriendListAdapter(getActivity(), this, true);

        adapter.setResourceIds(new int[]{
                R.layout.itemview_friend_list,
                R.layout.itemview_common_category
        });
        adapter.setFooterResource(R.layout.itemview_friend_list_footer);

        recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initProcess(Bundle bundle) {
        setAdapter();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and done are both consumed; non-empty input needs nothing more here
                // because the watcher has already searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(v.getText().toString())) {
                        dialogController.showConfirmMessage(getString(R.string.msg_error_input_search_keyword));

                    }
                    return true;
                }
                return false;
            }
        });


        // The items come from userManager with the flag set to true, and this list is what every
        // search filters.
        initHangleSearchUtil(userManager.getFriendItemsWithFavorites(getActivity2(),true));

        // Only the first initProcess schedules the keyboard, 500 ms later.
        if(firstShowKeypad) {
            showKeyPadHandler.sendEmptyMessageDelayed(0, 500);
            firstShowKeypad = false;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDelete) {
            // Setting empty text fires the watcher, which hides the delete button and searches
            // with an empty string if the previous input was not empty.
            etSearch.setText("");
        } else if (id == R.id.btnClose) {
            hideKeyboard();
            // UI 사라지는거 기다릴수있도록 지연 실행
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // apiController.onReset runs 500 ms after hideKeyboard, on the looper of the
                    // thread that handled the click.
                    apiController.onReset();
                }
            }, 500); // 버튼 없어지는걸 기다린 후 팝업창 사라지게끔 딜레이
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_friend_list, container, false);

        // UI 바인딩
        etSearch = view.findViewById(R.id.etSearch);
        btnDelete = view.findViewById(R.id.btnDelete);
        recyclerView = view.findViewById(R.id.recyclerView);
        wrapperNoSearch = view.findViewById(R.id.wrapperNoSearch);

        // 클릭 이벤트 등록
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        // A one-element array lets the anonymous watcher change a captured final local; it starts
        // at null, so the first change always searches.
        final String[] preInputData = {null};

        etSearch.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0) btnDelete.setVisibility(View.VISIBLE);
                else btnDelete.setVisibility(View.GONE);

                // 입력이 바뀐 경우에만 검색
                if (!s.toString().equals(preInputData[0])) {
                    hangleSearchUtil.searchAsync(s.toString());
                }

                // The current text is saved whether or not a search ran, so the next change is
                // compared with it.
                preInputData[0] = s.toString();
            }
        });

        return view;
    }
}
