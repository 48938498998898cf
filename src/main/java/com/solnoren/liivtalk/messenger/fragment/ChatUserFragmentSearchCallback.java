package com.solnoren.liivtalk.messenger.fragment;

import android.view.View;

import com.solnoren.liivtalk.R;

import java.util.ArrayList;

import unnamed.SearchCallback;

public class ChatUserFragmentSearchCallback implements SearchCallback {
    final ChatUserFragment fragment;

    ChatUserFragmentSearchCallback(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The current hit is reset to -1 (none) and the header and wrapper text come back in place of
     * the search bar.
     */
    @Override
    public void onSearchCleared() {
        this.fragment.ttEditTextController.clearText();
        this.fragment.adapter.setSearchKeyword("");
        this.fragment.adapter.setSearchPosition(-1);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.searchView.setVisibility(View.GONE);
        this.fragment.nativeHeaderLayout.setVisibility(View.VISIBLE);
        this.fragment.wrapperText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(int position) {
        if (position > -1) {
            ArrayList<Integer> list = this.fragment.adapter.getSearchPositionList();
            if (list.size() > position) {
                this.fragment.searchView.reSetPositionArray(list);
                this.fragment.adapter.setSearchPosition(position);
                this.fragment.adapter.notifyDataSetChanged();
                // Scrolls to three rows above the hit so that some context shows over it. For
                // example, a hit at row 10 scrolls to 7. A hit at row 3 or lower scrolls to
                // itself, which keeps the target at or above zero.
                if (list.get(position).intValue() - 3 <= 0) {
                    this.fragment.recyclerView.smoothScrollToPosition(list.get(position).intValue());
                    return;
                }
                this.fragment.recyclerView.smoothScrollToPosition(list.get(position).intValue() - 3);
                return;
            }
            // When the index is out of range, the list is read again and checked again before the
            // no-results message is shown.
            list = this.fragment.adapter.getSearchPositionList();
            this.fragment.searchView.reSetPositionArray(list);
            if (list.size() > position) {
                this.fragment.adapter.setSearchPosition(position);
                this.fragment.adapter.notifyDataSetChanged();
                if (list.get(position).intValue() - 3 <= 0) {
                    this.fragment.recyclerView.smoothScrollToPosition(list.get(position).intValue());
                    return;
                }
                this.fragment.recyclerView.smoothScrollToPosition(list.get(position).intValue() - 3);
                return;
            }
            this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
            return;
        }
        this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
    }

    @Override
    public void onPageChanged(int position) {
        if (position > -1) {
            ArrayList<Integer> list = this.fragment.adapter.getSearchPositionList();
            if (list.size() > position) {
                this.fragment.adapter.setSearchPosition(position);
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.recyclerView.smoothScrollToPosition(list.get(position).intValue());
                return;
            }
            list = this.fragment.adapter.getSearchPositionList();
            if (list.size() > position) {
                this.fragment.adapter.setSearchPosition(position);
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.recyclerView.smoothScrollToPosition(list.get(position).intValue());
                return;
            }
            this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
            return;
        }
        this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
    }

    @Override
    public void onQueryChanged(CharSequence keyword) {
        // The current hit is cleared before the new keyword is set, and the hit list is read only
        // after that.
        this.fragment.adapter.setSearchPosition(-1);
        this.fragment.adapter.setSearchKeyword(keyword.toString());
        ArrayList<Integer> positionList = this.fragment.adapter.getSearchPositionList();
        // With no hits the dialog's confirm resets the search. Otherwise the size is at least 1,
        // so get(0) is in range.
        if (this.fragment.adapter.getSearchPositionList().size() < 1) {
            this.fragment.dialogController.showConfirmDialog(null, this.fragment.getString(R.string.msg_search_chat_no_search_title_2), this.fragment.getString(R.string.confirm), new ChatUserFragmentNoResultConfirmListener(this));
            return;
        }
        this.fragment.searchView.setPositionArray(positionList);
        this.fragment.recyclerView.smoothScrollToPosition(positionList.get(0).intValue());
        this.fragment.adapter.notifyDataSetChanged();
        // The keyboard is hidden only when at least one hit was found.
        this.fragment.hideKeyboard();
    }
}
