package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatBotFragmentNoResultConfirmListener implements DialogInterface.OnClickListener {
    final ChatBotFragmentSearchCallback searchCallback;
    ChatBotFragmentNoResultConfirmListener(ChatBotFragmentSearchCallback searchCallback) {
        this.searchCallback = searchCallback;
    }
    /**
     * Clears the search box and the adapter keyword, then redraws the list before closing the
     * no-results dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.searchCallback.fragment.searchView.setInitSearchEditText();
        this.searchCallback.fragment.adapter.setSearchKeyword("");
        this.searchCallback.fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
