package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatUserFragmentNoResultConfirmListener implements DialogInterface.OnClickListener {
    final ChatUserFragmentSearchCallback searchCallback;

    ChatUserFragmentNoResultConfirmListener(ChatUserFragmentSearchCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    /**
     * The confirm button of the no-results dialog clears the search field and keyword, so no
     * highlights remain once the dialog closes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.searchCallback.fragment.searchView.setInitSearchEditText();
        this.searchCallback.fragment.adapter.setSearchKeyword("");
        this.searchCallback.fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
