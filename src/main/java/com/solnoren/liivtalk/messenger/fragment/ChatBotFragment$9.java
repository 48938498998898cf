package com.solnoren.liivtalk.messenger.fragment;

import android.net.Uri;
import android.text.TextUtils;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import unnamed.FriendListManager;
import unnamed.ItemCallback;
import unnamed.LogHelper;

public class ChatBotFragment$9 implements ItemCallback {
    final ChatBotFragment this$0;
    final String val$data;
    final boolean val$isShowCompany;
    ChatBotFragment$9(ChatBotFragment fragment, String data, boolean isShowCompany)
    {
        this.this$0 = fragment;
        this.val$data = data;
        this.val$isShowCompany = isShowCompany;
    }
    /**
     * Maps the tapped row to a menu index and query type, then requests the send-money query using
     * the URI in val$data. Every path ends by dismissing the custom dialog and clearing its field.
     */
    public void onItemSelected(int position, ItemModel model) {
        if (!TextUtils.isEmpty(this.val$data)) {
            // A negative position skips the query but still closes the dialog.
            if (position >= 0) {
                // without the company entry the items from index 2 on are shifted by one
                if (!this.val$isShowCompany && position >= 2) {
                    // Example: with the company row hidden, row 2 becomes case 3 and row 3 becomes
                    // case 4.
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
                        // Non-company users get an alert instead of a query, and selNotiMenuIndex
                        // is left unchanged.
                        if (!FriendListManager.getInstance().isCompanyUser()) {
                            this.this$0.getActivity2().showDialog(this.this$0.getString(R.string.msg_note_company_alert_dialog),
                                    this.this$0.getString(R.string.cancel),
                                    this.this$0.getString(R.string.confirm),
                                    new ChatBotFragment$9$1(this),
                                    new ChatBotFragment$9$2(this));
                            this.this$0.dismissSendNotiCustomDialog();
                            this.this$0.sendNotiCustomDialog = null;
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
                    default:
                        // Positions past 4, after the shift, only close the dialog.
                        this.this$0.dismissSendNotiCustomDialog();
                        this.this$0.sendNotiCustomDialog = null;
                        return;
                }
                Uri uri = Uri.parse(this.val$data);
                // getQueryParameter returns null when the URI has no page parameter.
                this.this$0.secureSendMoneyPageId = uri.getQueryParameter("page");
                this.this$0.selNotiMenuIndex = menuIndex;
                this.this$0.requestSendMoneyQuery(uri, queryType);
            }
        } else if (position >= 0) {
            // Empty data with a valid position only logs; no query is sent.
            LogHelper.logDebug(this.this$0.getString(R.string.not_receive_need_data));
        }
        this.this$0.dismissSendNotiCustomDialog();
        this.this$0.sendNotiCustomDialog = null;
    }
}
