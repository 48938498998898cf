/*
 * Search callback for ChatDecreeNotiFragment that reaches the fragment's adapter, views and
 * dialogs through its stored reference. Every handler works on the adapter's search position list:
 * the position argument indexes that list, and each entry is a row passed to
 * smoothScrollToPosition. Selecting and paging highlight one entry and scroll to it, and a new
 * query resets the highlight and jumps to the first match. Clearing hides the search view and
 * shows the header again.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.view.View;

import com.solnoren.liivtalk.R;

import java.util.ArrayList;

import unnamed.SearchCallback;

public class ChatDecreeNotiFragmentSearchCallback implements SearchCallback {
   final ChatDecreeNotiFragment fragment;

   ChatDecreeNotiFragmentSearchCallback(ChatDecreeNotiFragment fragment) {
      this.fragment = fragment;
   }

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
         ArrayList<Integer> searchPositions = this.fragment.adapter.getSearchPositionList();
         if (searchPositions.size() > position) {
            this.fragment.searchView.reSetPositionArray(searchPositions);
            this.fragment.adapter.setSearchPosition(position);
            this.fragment.adapter.notifyDataSetChanged();
            // Stops three rows short of the match so rows above it stay in view; matches at rows 0
            // to 3 are scrolled to directly. Example: a match at row 10 scrolls to 7, and a match
            // at row 3 scrolls to 3.
            if (searchPositions.get(position) - 3 <= 0) {
               this.fragment.recyclerView.smoothScrollToPosition(searchPositions.get(position));
            } else {
               this.fragment.recyclerView.smoothScrollToPosition(searchPositions.get(position) - 3);
            }
         } else {
            // When position is past the list, the list is read again, given to the search view,
            // and retried once before the no-result message is shown.
            searchPositions = this.fragment.adapter.getSearchPositionList();
            this.fragment.searchView.reSetPositionArray(searchPositions);
            if (searchPositions.size() > position) {
               this.fragment.adapter.setSearchPosition(position);
               this.fragment.adapter.notifyDataSetChanged();
               if (searchPositions.get(position) - 3 <= 0) {
                  this.fragment.recyclerView.smoothScrollToPosition(searchPositions.get(position));
               } else {
                  this.fragment.recyclerView.smoothScrollToPosition(searchPositions.get(position) - 3);
               }
            } else {
               this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
            }
         }
      } else {
         this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
      }

   }

   @Override
   public void onPageChanged(int position) {
      if (position > -1) {
         ArrayList<Integer> searchPositions = this.fragment.adapter.getSearchPositionList();
         if (searchPositions.size() > position) {
            this.fragment.adapter.setSearchPosition(position);
            this.fragment.adapter.notifyDataSetChanged();
            // Paging scrolls straight to the match, with no three-row offset.
            this.fragment.recyclerView.smoothScrollToPosition(searchPositions.get(position));
         } else {
            this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
         }
      } else {
         this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.msg_search_chat_no_search_title_2));
      }

   }

   @Override
   public void onQueryChanged(CharSequence query) {
      // Clears the old highlight before setting the new keyword, so no index into the previous
      // match list is kept.
      this.fragment.adapter.setSearchPosition(-1);
      this.fragment.adapter.setSearchKeyword(query.toString());
      ArrayList<Integer> searchPositions = this.fragment.adapter.getSearchPositionList();
      // No match opens a dialog whose confirm button resets the search through
      // ChatDecreeNotiFragmentNoResultConfirmListener. Otherwise the search view gets the matches,
      // the list scrolls to the first one, and the keyboard is hidden.
      if (this.fragment.adapter.getSearchPositionList().size() < 1) {
         this.fragment.dialogController.showConfirmDialog(null, this.fragment.getString(R.string.msg_search_chat_no_search_title_2), this.fragment.getString(R.string.confirm), new ChatDecreeNotiFragmentNoResultConfirmListener(this));
      } else {
         this.fragment.searchView.setPositionArray(searchPositions);
         this.fragment.recyclerView.smoothScrollToPosition(searchPositions.get(0));
         this.fragment.adapter.notifyDataSetChanged();
         this.fragment.hideKeyboard();
      }

   }
}
