/*
 * Builds the dialog for choosing to create a normal chat room or an open chat room, and sends the
 * choice to the ChatEventListener. The close button and the back view only reset the activity's
 * DialogController. The open option sends "Local111111" through onBundleUpdate and then resets.
 * The normal option resets this dialog and swaps in an ItemListDialogBuilder over
 * chat_list_normal, whose callback turns the picked position into an onBundleEvent code. The
 * activity is cast to DialogController on every action and to ChatScreenContext for the list, so
 * it must implement both.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.ItemCallback;

public class ChatCreateRoomDialogBuilder extends BaseDialogBuilder implements View.OnClickListener {

    private static final String TAG = "ChatCreateRoomDialogBuilder";

    Activity activity;
    ChatEventListener apiController;

    public ChatCreateRoomDialogBuilder(ChatScreenContext context, ChatEventListener apiController) {
        super(context);
        // Taken once at construction. Every click casts it to DialogController, so an activity
        // that lacks that interface throws ClassCastException on the first click.
        activity = context.getActivity2();
        this.apiController = apiController;
    }

    @Override
    protected int dialogViewResourceId() {
        return R.layout.dialog_create_chat_room;
    }

    @Override
    public String getTitle() {
        return null;
    }

    private ImageButton ibCloseBack;
    private LinearLayout llNormal;
    private LinearLayout llOpen;

    @Override
    public void setDialogLayout(View view) {
        ibCloseBack = view.findViewById(R.id.btnCloseBack);
        ibCloseBack.setOnClickListener(this);

        llNormal = view.findViewById(R.id.ll_normal_chat);
        llNormal.setOnClickListener(this);
        // The accessibility description is the option's string resource plus a fixed Korean
        // suffix. The next option gets its description the same way.
        llNormal.setContentDescription(activity.getString(R.string.open_create_chat_room_normal) + " 만들기 버튼");

        llOpen = view.findViewById(R.id.ll_open_chat);
        llOpen.setOnClickListener(this);
        llOpen.setContentDescription(activity.getString(R.string.open_create_chat_room_open) + " 만들기 버튼");

        // The back view shares this listener, so tapping it closes the dialog just like the close
        // button.
        view.findViewById(R.id.v_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these four ids do anything, and any other view id is ignored.
        switch (v.getId()) {

            case R.id.btnCloseBack:
                // falls through
            case R.id.v_back:
                ((DialogController)activity).reset();
                break;

            case R.id.ll_normal_chat:
                selectNormalMessage();
                break;

            case R.id.ll_open_chat:
                // The event goes out with a null payload before the dialog is reset.
                apiController.onBundleUpdate("Local111111", null);
                ((DialogController)activity).reset();
                break;
        }

    }

    /**
     * Position 0 sends C049820, and position 1 depends on the company check. Any other position
     * sends nothing, but every position still resets the dialog at the end.
     */
    private ItemCallback iChooseItemClickListener = new ItemCallback() {

        @Override
        public void onItemSelected(int position, ItemModel clickedItemModel) {
            // 여기서 apiController의 이벤트를 호출 한다.
            switch (position) {

                case 0:
                    apiController.onBundleEvent("C049820", null);
                    break;

                case 1:
                    // A user who is not a company member gets a cancel/confirm dialog. Confirm
                    // dismisses it and then sends C049439, while cancel only dismisses. Company
                    // members send C049821 at once.
                    if (!FriendListManager.getInstance().isCompanyUser()) {
                        ((DialogController)activity).showDialog(
                                activity.getString(R.string.msg_only_company_member_content)
                                ,activity.getString(R.string.cancel)
                                ,activity.getString(R.string.confirm)
                                ,new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }
                                ,new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        apiController.onBundleEvent("C049439", null);
                                    }
                                });
                    } else {
                        apiController.onBundleEvent("C049821", null);
                    }
                    break;
            }

            ((DialogController)activity).reset();
        }

    };

    private void selectNormalMessage() {
        ((DialogController)activity).reset();
        ItemListDialogBuilder listDialog = new ItemListDialogBuilder(
                (ChatScreenContext) activity,
                R.array.chat_list_normal,
                iChooseItemClickListener,
                activity.getResources().getString(R.string.open_create_chat_room_normal));
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The list view is inflated without a parent and wired by hand through setDialogLayout
        // before applyBuilder hands the builder to the controller.
        View view = inflater.inflate(R.layout.dialog_item_list_bottom, null);
        listDialog.setDialogLayout(view);
        ((DialogController)activity).applyBuilder(listDialog);
    }

}
