package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatUserFragment$3$1 implements DialogInterface.OnClickListener {
    final ChatUserFragment$3 outer;

    ChatUserFragment$3$1(ChatUserFragment$3 outer) {
        this.outer = outer;
    }

    /**
     * The confirm button of the no-results dialog clears the search field and keyword, so no
     * highlights remain once the dialog closes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.outer.fragment.searchView.setInitSearchEditText();
        this.outer.fragment.adapter.setSearchKeyword("");
        this.outer.fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
