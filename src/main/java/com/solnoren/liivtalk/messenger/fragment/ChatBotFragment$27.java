package com.solnoren.liivtalk.messenger.fragment;

import android.view.View;

import com.solnoren.liivtalk.R;

import java.util.ArrayList;

import unnamed.SearchCallback;

public class ChatBotFragment$27 implements SearchCallback {
    final ChatBotFragment this$0;

    ChatBotFragment$27(ChatBotFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Selects and scrolls to the match at index in the adapter's search position list. A negative
     * index, or one that is still out of range after the list is re-read, shows the no-results
     * message.
     */
    public void onItemSelected(int index) {
        if (index > -1) {
            ArrayList<Integer> positions = this.this$0.adapter.getSearchPositionList();
            if (positions.size() > index) {
                this.this$0.searchView.reSetPositionArray(positions);
                this.this$0.adapter.setSearchPosition(index);
                this.this$0.adapter.notifyDataSetChanged();
                // scroll a few rows above the match so it is not at the very top
                if (positions.get(index).intValue() - 3 <= 0) {
                    this.this$0.recyclerView.scrollToPosition(positions.get(index).intValue());
                    return;
                }
                // Example: a match at row 10 scrolls to row 7. Rows 0 to 3 scroll to the row
                // itself.
                this.this$0.recyclerView.scrollToPosition(positions.get(index).intValue() - 3);
                return;
            }
            // The second pass re-reads the list and pushes it to the search view before checking
            // the bounds again.
            positions = this.this$0.adapter.getSearchPositionList();
            this.this$0.searchView.reSetPositionArray(positions);
            if (positions.size() > index) {
                this.this$0.adapter.setSearchPosition(index);
                this.this$0.adapter.notifyDataSetChanged();
                if (positions.get(index).intValue() - 3 <= 0) {
                    this.this$0.recyclerView.scrollToPosition(positions.get(index).intValue());
                    return;
                }
                this.this$0.recyclerView.scrollToPosition(positions.get(index).intValue() - 3);
                return;
            }
            this.this$0.dialogController.showConfirmMessage(this.this$0.getString(R.string.msg_search_chat_no_search_title_2));
            return;
        }
        this.this$0.dialogController.showConfirmMessage(this.this$0.getString(R.string.msg_search_chat_no_search_title_2));
    }

    /**
     * Unlike onItemSelected, this scrolls to the match row itself with no three-row offset. It
     * also leaves the search view's position array unchanged.
     */
    public void onPageChanged(int index) {
        if (index > -1) {
            ArrayList<Integer> positions = this.this$0.adapter.getSearchPositionList();
            if (positions.size() > index) {
                this.this$0.adapter.setSearchPosition(index);
                this.this$0.adapter.notifyDataSetChanged();
                this.this$0.recyclerView.scrollToPosition(positions.get(index).intValue());
                return;
            }
            this.this$0.dialogController.showConfirmMessage(this.this$0.getString(R.string.msg_search_chat_no_search_title_2));
            return;
        }
        this.this$0.dialogController.showConfirmMessage(this.this$0.getString(R.string.msg_search_chat_no_search_title_2));
    }

    public void onQueryChanged(CharSequence query) {
        // The position goes to -1 before the keyword changes, so no earlier match stays selected.
        this.this$0.adapter.setSearchPosition(-1);
        this.this$0.adapter.setSearchKeyword(query.toString());
        ArrayList<Integer> positions = this.this$0.adapter.getSearchPositionList();
        // With no matches, a confirm dialog opens whose button clears the search. The search view
        // array is not updated.
        if (this.this$0.adapter.getSearchPositionList().size() < 1) {
            this.this$0.dialogController.showConfirmDialog(null, this.this$0.getString(R.string.msg_search_chat_no_search_title_2),
                    this.this$0.getString(R.string.confirm), new ChatBotFragment$27$1(this));
            return;
        }
        this.this$0.searchView.setPositionArray(positions);
        // positions has at least one entry here, so get(0) is in range.
        this.this$0.recyclerView.scrollToPosition(positions.get(0).intValue());
        this.this$0.adapter.notifyDataSetChanged();
        this.this$0.hideKeyboard();
    }

    /**
     * Clears the text, keyword and selection, then swaps the search bar back for the header and
     * wrapper text.
     */
    public void onSearchCleared() {
        this.this$0.ttEditTextController.clearText();
        this.this$0.adapter.setSearchKeyword("");
        this.this$0.adapter.setSearchPosition(-1);
        this.this$0.adapter.notifyDataSetChanged();
        this.this$0.searchView.setVisibility(View.GONE);
        this.this$0.nativeHeaderLayout.setVisibility(View.VISIBLE);
        this.this$0.wrapperText.setVisibility(View.VISIBLE);
    }
}
