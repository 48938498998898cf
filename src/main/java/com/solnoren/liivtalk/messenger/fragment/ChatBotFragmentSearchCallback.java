package com.solnoren.liivtalk.messenger.fragment;

import android.view.View;

import com.solnoren.liivtalk.R;

import java.util.ArrayList;

import unnamed.SearchCallback;

public class ChatBotFragmentSearchCallback implements SearchCallback {
    final ChatBotFragment fragment;

    ChatBotFragmentSearchCallback(ChatBotFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selects and scrolls to the match at index in the adapter's search position list. A negative
     * index, or one that is still out of range after the list is re-read, shows the no-results
     * message.
     */
    public void onItemSelected(int index) {
        if (index > -1) {
            ArrayList<Integer> positions = this.fragment.adapter.getSearchPositionList();
            if (positions.size() > index) {
                this.fragment.searchView.reSetPositionArray(positions);
                this.fragment.adapter.setSearchPosition(index);
                this.fragment.adapter.notifyDataSetChanged();
                // scroll a few rows above the match so it is not at the very top
                if (positions.get(index).intValue() - 3 <= 0) {
                    this.fragment.recyclerView.scrollToPosition(positions.get(index).intValue());
                    return;
                }
                // Example: a match at row 10 scrolls to row 7. Rows 0 to 3 scroll to the row
                // itself.
                this.fragment.recyclerView.scrollToPosition(positions.get(index).intValue() - 3);
                return;
            }
            // The second pass re-reads the list and pushes it to the search view before checking
            // the bounds again.
            positions = this.fragment.adapter.getSearchPositionList();
            this.fragment.searchView.reSetPositionArray(positions);
            if (positions.size() > index) {
                this.fragment.adapter.setSearchPosition(index);
                this.fragment.adapter.notifyDataSetChanged();
                if (positions.get(index).intValue() - 3 <= 0) {
                    this.fragment.recyclerView.scrollToPosition(positions.get(index).intValue());
                    return;
                }
                this.fragment.recyclerView.scrollToPosition(positions.get(index).intValue() - 3);
                return;
            }
            this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
            return;
        }
        this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
    }

    /**
     * Unlike onItemSelected, this scrolls to the match row itself with no three-row offset. It
     * also leaves the search view's position array unchanged.
     */
    public void onPageChanged(int index) {
        if (index > -1) {
            ArrayList<Integer> positions = this.fragment.adapter.getSearchPositionList();
            if (positions.size() > index) {
                this.fragment.adapter.setSearchPosition(index);
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.recyclerView.scrollToPosition(positions.get(index).intValue());
                return;
            }
            this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
            return;
        }
        this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
    }

    public void onQueryChanged(CharSequence query) {
        // The position goes to -1 before the keyword changes, so no earlier match stays selected.
        this.fragment.adapter.setSearchPosition(-1);
        this.fragment.adapter.setSearchKeyword(query.toString());
        ArrayList<Integer> positions = this.fragment.adapter.getSearchPositionList();
        // With no matches, a confirm dialog opens whose button clears the search. The search view
        // array is not updated.
        if (this.fragment.adapter.getSearchPositionList().size() < 1) {
            this.fragment.dialogController.showConfirmDialog(null, this.fragment.getString(R.string.msg_search_chat_no_search_title_2),
                    this.fragment.getString(R.string.confirm), new ChatBotFragmentNoResultConfirmListener(this));
            return;
        }
        this.fragment.searchView.setPositionArray(positions);
        // positions has at least one entry here, so get(0) is in range.
        this.fragment.recyclerView.scrollToPosition(positions.get(0).intValue());
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.hideKeyboard();
    }

    /**
     * Clears the text, keyword and selection, then swaps the search bar back for the header and
     * wrapper text.
     */
    public void onSearchCleared() {
        this.fragment.ttEditTextController.clearText();
        this.fragment.adapter.setSearchKeyword("");
        this.fragment.adapter.setSearchPosition(-1);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.searchView.setVisibility(View.GONE);
        this.fragment.nativeHeaderLayout.setVisibility(View.VISIBLE);
        this.fragment.wrapperText.setVisibility(View.VISIBLE);
    }
}
