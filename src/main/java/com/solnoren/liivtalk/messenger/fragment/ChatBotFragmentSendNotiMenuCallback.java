/*
 * Turns a tap in the send-notification menu into a send-money query on ChatBotFragment, using the
 * URI string held in data. The tapped position is first aligned to a fixed five-entry layout, then
 * mapped to a menu index and a query type. The page query parameter and the menu index are stored
 * on the fragment before requestSendMoneyQuery runs. If a non-company user picks the company
 * entry, a cancel/confirm alert opens instead. Each path dismisses the fragment's
 * sendNotiCustomDialog and sets it to null.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.net.Uri;
import android.text.TextUtils;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import unnamed.FriendListManager;
import unnamed.ItemCallback;
import unnamed.LogHelper;

public class ChatBotFragmentSendNotiMenuCallback implements ItemCallback {
    final ChatBotFragment fragment;
    /**
     * Must hold a URI string; when it is null or empty, no query is sent.
     */
    final String data;
    final boolean isShowCompany;
    ChatBotFragmentSendNotiMenuCallback(ChatBotFragment fragment, String data, boolean isShowCompany)
    {
        this.fragment = fragment;
        this.data = data;
        this.isShowCompany = isShowCompany;
    }
    /**
     * Maps the tapped row to a menu index and query type, then requests the send-money query using
     * the URI in data. Every path ends by dismissing the custom dialog and clearing its field.
     */
    public void onItemSelected(int position, ItemModel model) {
        if (!TextUtils.isEmpty(this.data)) {
            if (position >= 0) {
                // without the company entry the items from index 2 on are shifted by one
                if (!this.isShowCompany && position >= 2) {
                    // Example: without the company row, a tap at position 2 becomes 3, which gives
                    // menu index 3 and query type 2; positions 0 and 1 stay unchanged.
                    position++;
                }
                int menuIndex;
                int queryType;
                switch (position) {
                    case 0:
                        menuIndex = 0;
                        queryType = 1;
                        break;
                    case 1:
                        menuIndex = 1;
                        queryType = 1;
                        break;
                    case 2:
                        // Non-company users cannot use this entry: an alert is shown and no query
                        // is sent.
                        if (!FriendListManager.getInstance().isCompanyUser()) {
                            this.fragment.getActivity2().showDialog(this.fragment.getString(R.string.msg_note_company_alert_dialog),
                                    this.fragment.getString(R.string.cancel),
                                    this.fragment.getString(R.string.confirm),
                                    new ChatBotFragmentSendNotiCompanyCancelListener(this),
                                    new ChatBotFragmentSendNotiCompanyConfirmListener(this));
                            // This return skips the shared cleanup at the end, so the menu dialog
                            // is closed here.
                            this.fragment.dismissSendNotiCustomDialog();
                            this.fragment.sendNotiCustomDialog = null;
                            return;
                        }
                        menuIndex = 2;
                        queryType = 1;
                        break;
                    case 3:
                        menuIndex = 3;
                        queryType = 2;
                        break;
                    case 4:
                        menuIndex = 4;
                        queryType = 3;
                        break;
                    // Any position above 4 has no mapping, so the dialog closes without a query.
                    default:
                        this.fragment.dismissSendNotiCustomDialog();
                        this.fragment.sendNotiCustomDialog = null;
                        return;
                }
                Uri uri = Uri.parse(this.data);
                // The page and the menu index are stored before the request, so they are already
                // set while requestSendMoneyQuery runs.
                this.fragment.secureSendMoneyPageId = uri.getQueryParameter("page");
                this.fragment.selNotiMenuIndex = menuIndex;
                this.fragment.requestSendMoneyQuery(uri, queryType);
            }
        } else if (position >= 0) {
            LogHelper.logDebug(this.fragment.getString(R.string.not_receive_need_data));
        }
        this.fragment.dismissSendNotiCustomDialog();
        this.fragment.sendNotiCustomDialog = null;
    }
}
