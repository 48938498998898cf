/*
 * Tab-selection handler for the emoji view. It asks EmojiManager to check that tab's downloads,
 * passing an EmojiItemDownloadCallback bound to the same position so the reply updates the
 * matching page.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;

import unnamed.DebugLog;
import unnamed.EmojiManager;

public class EmojiItemSelectedListener implements IItemSelectedListener {
    final ChatBaseFragment fragment;

    EmojiItemSelectedListener(ChatBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(ItemInterface itemModel, int position) {
        DebugLog.logInfoTagged(ChatBaseFragment.logTag, "emojiView rvselect position >> " + position);
        EmojiManager.getInstance().fetchItemDownloads(fragment.getActivity2(), position, new EmojiItemDownloadCallback(this, position));
    }
}
