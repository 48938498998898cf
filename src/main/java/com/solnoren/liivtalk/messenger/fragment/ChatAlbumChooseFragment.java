/*
 * Lets the user pick photos from a chat album grid and then download, share or mark them for
 * deletion. The photo list comes in through a Bundle, appears in a three-column grid, and each tap
 * toggles the photo in chooseList, with the count shown in the title. Sharing is a round trip: a
 * chooser screen is opened with hex-encoded file messages, and its reply comes back through
 * onServerResponse. From there shareChatList or shareFriend send one queued item per call and call
 * themselves again until the queue is empty. Downloads drain their own queue the same way, one
 * file per call.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.AlbumChooseAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.adapter.base.WrapperStaggeredGridLayoutManager;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.CommonUtil;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.HexCodec;
import unnamed.ImageDownloadTask;
import unnamed.IntentUtils;
import unnamed.ItemCallback;
import unnamed.SelectionListener;
import unnamed.ShareCompleteListener;
import unnamed.ShareHelper;
import unnamed.UriListListener;

public class ChatAlbumChooseFragment extends MsgNativePageFragmentBase implements IItemSelectedListener, UriListListener {
    /**
     * Key that makeRequestData writes the photo list under and initProcess reads it back from.
     */
    private static final String BK_modelList = "BK_modelList";
    /**
     * Key in the JSON sent by processFinishResult; its value is the isDelete flag.
     */
    public static String RES_DATACHANGED = "res_datachanged";
    /**
     * Working copy of the selection made when a download starts; downloadFile takes items from its
     * front until it is empty.
     */
    List<FileModel>downloadList;
    ItemListDialogBuilder sharePopupBuilder;
    /**
     * Set only by the Delete button; once true, Cancel and back both report a data change through
     * processFinishResult instead of a plain reset.
     */
    private boolean isDelete = false;
    private final int maxSize = 10;
    private RecyclerView recyclerView;
    private AlbumChooseAdapter adapter;
    private ArrayList<FileModel> photoList;

    private TextView tvTitle;
    /**
     * Files selected in tap order. It is created in initProcess or lazily in onSelected, and
     * cleared after a finished download or share.
     */
    ArrayList<FileModel> chooseList;

    /**
     * Queue of hex-encoded file messages returned by a chooser screen; each shareChatList or
     * shareFriend call removes its head.
     */
    private ArrayList<String> hexStringList;

    /**
     * User ids parsed from the friend or company chooser reply, used for every item shareFriend
     * sends.
     */
    private List<String> selectedUserIds;

    private UriListListener fileMessageCallback;

    /**
     * Pairs with initProcess: the list is stored as a Serializable under BK_modelList, which is
     * the key initProcess reads.
     */
    public static Bundle makeRequestData(final ArrayList<FileModel> original_list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BK_modelList, original_list);
        return bundle;
    }

    /**
     * Sends the "Local1003" request with RES_DATACHANGED set to isDelete. A JSONException is only
     * logged, so nothing is sent in that case.
     */
    private void processFinishResult() {
        JSONObject result = new JSONObject();
        try {
            result.put(RES_DATACHANGED, isDelete);
            sendJsonRequest("Local1003", result);
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
    }

    @Override
    protected void initProcess(final Bundle savedInstanceState) {
        try {
            // The photo list is read only when a bundle is present, and a fresh empty selection is
            // created at the same time.
            if (savedInstanceState != null) {
                chooseList = new ArrayList<>();
                photoList = (ArrayList<FileModel>) savedInstanceState.getSerializable(BK_modelList);
            } else {
                photoList = null;
            }
        } catch (Exception e) {
            DebugLog.logException(e);
            photoList = null;
        }
        // Null covers three cases: no bundle, no entry under the key, or an exception while
        // reading or casting. Each shows the invalid-access dialog and resets, without setting up
        // the grid.
        if (photoList == null) {
            dialogController.showConfirmDialog(null, getString(R.string.msg_invalid_page_access),
                    getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            apiController.onReset();
                        }
                    });
            return;
        }

        setAdapter(photoList);
        // The selection counter starts at zero because chooseList was just created empty.
        tvTitle.setText("0");
    }

    @Override
    public boolean canPop(final FragmentManager fragmentManager) {
        // After a delete, leaving the page always returns true and sends the change result first;
        // otherwise the base class decides.
        if (isDelete) {
            processFinishResult();
            return true;
        }
        return super.canPop(fragmentManager);
    }

    @Override
    public void onServerResponse(final String listenTarget, final JSONObject message) {
        super.onServerResponse(listenTarget, message);
        // Reply from the chat-list chooser opened by share menu case 0; channelIds holds the
        // chosen channels.
        if (TextUtils.equals(listenTarget, "C056598")) {
            try {
                // callBackString is taken only when it is an ArrayList; any other type leaves
                // hexStringList with its earlier value.
                Object callBack = message.get("callBackString");
                if (callBack instanceof ArrayList) {
                    hexStringList = (ArrayList<String>) callBack;
                }
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
            dialogController.showProgressBar(false);
            // A missing channelIds field becomes an empty string, which is passed to shareChatList
            // as it is.
            String selectedChannelUrls = message.optString("channelIds", "");
            shareChatList(selectedChannelUrls);
        } else if (TextUtils.equals(listenTarget, "C049601") || TextUtils.equals(listenTarget, "Local3001")) {
            // Reply from the friend chooser (case 1) or the company chooser (case 2); here
            // channelIds carries user ids.
            String userIds = message.optString("channelIds");

            try {
                Object callBack = message.get("callBackString");
                if (callBack instanceof ArrayList) {
                    hexStringList = (ArrayList<String>) callBack;
                }
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
            selectedUserIds = CommonUtil.splitToList(userIds);
            // If either the recipients or the queued items are empty, an error message is shown
            // and nothing is shared.
            if (selectedUserIds.size() < 1 || hexStringList.size() < 1) {
                dialogController.showConfirmMessage(getString(R.string.msg_error_not_current_available));
                return;
            }
            dialogController.showProgressBar(false);

            // The company flag comes from the channel TotalMenuMessengerChatFragment reports, not
            // from the files' own channel. The flag is then used for every item shareFriend sends.
            sendbirdManager.getChannelAsync(TotalMenuMessengerChatFragment.getChatFragmentChannel().getChannelUrl(),
                    new GroupChannel.GroupChannelGetHandler() {
                        @Override
                        public void onResult(GroupChannel groupChannel, SendBirdException e) {
                            if (e != null) {
                                dialogController.hideProgressBar();
                                SendbirdManager.showSendBirdError(getContext(), e);
                                return;
                            }
                            boolean isCompany = ChannelModel.isCompanyChannel(groupChannel);
                            shareFriend(isCompany);
                        }
                    });
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // After a delete, Cancel sends the change result and returns; without one it only
                // resets.
                if(isDelete){
                    processFinishResult();
                    return;
                }
                apiController.onReset();
                break;
            case R.id.btnClose:
                // Clears each photo's selected flag and rebuilds the adapter so the grid redraws
                // without marks before resetting.
                for (FileModel fm : photoList)
                    fm.setSelected(false);
                setAdapter(photoList);
                apiController.onReset();
                break;
            case R.id.btnDownload:
                // Guards downloadFile, which needs at least one queued item.
                if(chooseList.size() == 0)
                    return;
                String[] PERMISSION_DISK = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request 259 carries the storage permission. The listener's onSelected shows a
                // denial notice, and its onCancel is the path that goes on with the download.
                apiController.onBatchEvent(259, new SelectionListener() {
                    @Override
                    public void onSelected(String selectedValue) {
                        dialogController.showConfirmDialog(null, getActivity().getString(R.string.permission_request_denied),
                                getActivity().getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Copies the selection so downloadFile can remove items without changing
                        // chooseList.
                        downloadList = new ArrayList<>();
                        for(FileModel fileModel:chooseList){
                            downloadList.add(fileModel);
                        }
                        dialogController.showProgressBar(false);
                        downloadFile();
                    }
                }, PERMISSION_DISK);
                break;
            case R.id.btnShare:
                if(chooseList.size() == 0)
                    return;

                // The first selected file's channel decides the share menu for the whole
                // selection.
                sendbirdManager.getChannelAsync(chooseList.get(0).getChannelUlr(), new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(GroupChannel groupChannel, SendBirdException e) {
                        if (e != null) {
                            SendbirdManager.showSendBirdError(getContext(), e);
                            return;
                        }
                        String customType = groupChannel.getCustomType();
                        // Custom type "C" gives the msg_chat_share menu; any other type, including
                        // null, gives the no-company menu.
                        final boolean isCompany = TextUtils.equals("C", customType);
                        int titleId = R.array.msg_chat_share;
                        if (!isCompany) {
                            titleId = R.array.msg_choose_share_no_company;
                        }
                        sharePopupBuilder = new ItemListDialogBuilder(ChatAlbumChooseFragment.this, titleId,
                                new ItemCallback() {
                                    @Override
                                    public void onItemSelected(int index, final ItemModel item) {
                                        // Each menu leaves out one entry; shift the index so the cases follow the full list
                                        if (TextUtils.equals("C", customType)){
                                            if (index >= 1) {
                                                index += 1;
                                            }
                                        } else {
                                            if (index >= 2) {
                                                index += 1;
                                            }
                                        }
                                        // Worked mapping: with type "C", position 0 stays 0,
                                        // position 1 becomes 2 and position 2 becomes 3. Otherwise
                                        // positions 0 and 1 stay the same and 2 becomes 3. So case
                                        // 2, the company share, can only be reached from the "C"
                                        // menu.
                                        switch (index) {
                                            case 0:
                                                // Each chosen file's stored bytes are rebuilt into a
                                                // FileMessage and serialized again. The hex form
                                                // goes to the chat-list chooser, and the new bytes
                                                // are written back into the model. The reply arrives
                                                // as "C056598".
                                                ArrayList<String> channelList = new ArrayList<>();
                                                for (int i = 0; i<chooseList.size(); i++) {
                                                    FileModel fileModel = chooseList.get(i);
                                                    FileMessage fmsg = (FileMessage) FileMessage.buildFromSerializedData(fileModel.getFileMessageByte());
                                                    channelList.add(HexCodec.toHex(fmsg.serialize()));
                                                    fileModel.setFileMessageByte(fmsg.serialize());
                                                    chooseList.set(i, fileModel);
                                                }
                                                apiController.onBundleUpdate("C056598", ChooseChatListFragment.makeRequestDataCallBackArrayList(channelList));
                                                dialogController.reset();
                                                break;
                                            case 1:
                                                // Same encoding as case 0, but sent to the friend
                                                // chooser under "C049601".
                                                ArrayList<String> list = new ArrayList<>();
                                                for (int i = 0; i<chooseList.size(); i++) {
                                                    FileModel fileModel = chooseList.get(i);
                                                    FileMessage fmsg = (FileMessage) FileMessage.buildFromSerializedData(fileModel.getFileMessageByte());
                                                    list.add(HexCodec.toHex(fmsg.serialize()));
                                                    fileModel.setFileMessageByte(fmsg.serialize());
                                                    chooseList.set(i, fileModel);
                                                }
                                                apiController.onBundleUpdate("C049601", ChooseFriendFragment.makeRequestDataCallBackArrayList(list));
                                                dialogController.reset();
                                                break;
                                            case 2:
                                                // Users who are not company members get a dialog
                                                // instead, and nothing is shared. Confirm resets the
                                                // dialog and raises "C062204"; Cancel only
                                                // dismisses.
                                                if (!FriendListManager.getInstance().isCompanyUser()) {
                                                    getActivity2().showDialog(
                                                            getActivity().getString(R.string.msg_only_company_member_content),
                                                            getActivity().getString(R.string.cancel),
                                                            getActivity().getString(R.string.confirm),
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(final DialogInterface dialogInterface,
                                                                                    final int i) {
                                                                    dialogInterface.dismiss();
                                                                }
                                                            },
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(final DialogInterface dialogInterface,
                                                                                    final int i) {
                                                                    dialogInterface.dismiss();
                                                                    ((DialogController) getActivity())
                                                                            .reset();
                                                                    final HandMainActivity functionExecutor =
                                                                            (HandMainActivity) getActivity2();
                                                                    functionExecutor
                                                                            .onBundleEvent("C062204",
                                                                                    new Bundle());
                                                                }
                                                            });
                                                    return;
                                                }
                                                // Company members get the same encoding as the other
                                                // cases, sent to the company chooser under
                                                // "Local3001".
                                                ArrayList<String> callback= new ArrayList<>();
                                                for(int i = 0; i<chooseList.size(); i++) {
                                                    FileModel fileModel = chooseList.get(i);
                                                    FileMessage fmsg = (FileMessage) FileMessage.buildFromSerializedData(fileModel.getFileMessageByte());
                                                    callback.add(HexCodec.toHex(fmsg.serialize()));
                                                    fileModel.setFileMessageByte(fmsg.serialize());
                                                    chooseList.set(i, fileModel);
                                                }
                                                apiController.onBundleUpdate("Local3001", ChooseCompanyFragment.makeRequestDataCallBackArrayList(callback));
                                                dialogController.reset();
                                                break;
                                            case 3:
                                                // Case 3 only closes the dialog.
                                                dialogController.reset();
                                                break;
                                        }
                                    }
                                }, getString(R.string.share_title));
                        // The bottom-sheet layout is inflated without a parent and handed to the
                        // builder before the dialog is applied.
                        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_list_bottom, null);
                        sharePopupBuilder.setDialogLayout(view1);
                        dialogController.applyBuilder(sharePopupBuilder);
                    }
                });
                break;
            case R.id.btnDelete:
                // The flag is set before the delete request is passed on, so a later Cancel or
                // back press reports the change.
                isDelete = true;
                dialogController.onDeleteSelected();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Wires all five buttons to onClick, which tells them apart by view id.
        final View view = inflater.inflate(R.layout.fragment_choose_album, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvTitle = view.findViewById(R.id.tvTitle);

        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.btnDownload).setOnClickListener(this);
        view.findViewById(R.id.btnShare).setOnClickListener(this);
        view.findViewById(R.id.btnDelete).setOnClickListener(this);
        view.findViewById(R.id.btnClose).setOnClickListener(this);

        fileMessageCallback = this;
        return view;
    }

    /**
     * Builds a new adapter and layout manager on every call. This is how the grid is redrawn after
     * selection flags are cleared in code.
     */
    void setAdapter(ArrayList<FileModel> photoList) {
        adapter = new AlbumChooseAdapter(getActivity2(), this);
        adapter.setResourceId(R.layout.itemview_album_choose);
        adapter.setOnItemClickListener(this);

        // Three spans; orientation value 1 is StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager layoutManager = new WrapperStaggeredGridLayoutManager(3, 1);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(photoList);
    }

    @Override
    public void onSelected(ItemInterface item, int position) {
        // Lazy creation covers taps that arrive before initProcess has made the list.
        if(chooseList == null)
            chooseList = new ArrayList<>();

        FileModel fileModel = (FileModel) item;
        // The grid position is stored in the model before the membership check. Tapping a selected
        // file again removes it, so the count can go down as well as up.
        fileModel.setSeq(position);
        if(chooseList.contains(fileModel))
            chooseList.remove(fileModel);
        else
            chooseList.add(fileModel);

        tvTitle.setText(chooseList.size()+"");
    }

    // Saves the queued files one after another
    final void downloadFile(){
        // Needs a non-empty downloadList. The head is removed before the task runs, so the
        // callbacks see only what is left. For example, with 3 files the first save sees 2 left
        // and calls again, and the third save sees 0 and finishes.
        FileMessage fmsg = (FileMessage) FileMessage.buildFromSerializedData(downloadList.get(0).getFileMessageByte());
        downloadList.remove(0);
        new ImageDownloadTask(this, false){
            @Override
            protected void onImageSaved(String s) {
                // The last save hides progress, shows a toast, clears the selection and redraws
                // the grid.
                if(downloadList.size()==0) {
                    dialogController.hideProgressBar();
                    Toast.makeText(getContext(),"저장되었습니다.",Toast.LENGTH_SHORT).show();
                    chooseList.clear();
                    tvTitle.setText(chooseList.size()+"");
                    for(FileModel fm: photoList){
                        fm.setSelected(false);
                    }
                    setAdapter(photoList);
                }
                else
                    downloadFile();

            }

            @Override
            protected void onImageSaveFailed() {
                // A failure moves on to the next file. If the failing file was the last one, only
                // the progress bar is hidden, and the selection and marks stay.
                if(downloadList.size()==0)
                    dialogController.hideProgressBar();
                else
                    downloadFile();
            }
        }.execute(fmsg);
    }

    /**
     * Sends one queued item per call to the same channels. For example, with 2 items the first
     * completion calls again and the second completion finishes the share.
     */
    private void shareChatList(final String selectedChannelUrls) {
        // Needs a non-empty hexStringList; the head is removed before sending, so the completion
        // check counts only what is left.
        final String original_hex = hexStringList.get(0);
        hexStringList.remove(0);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelIds", selectedChannelUrls);
            jsonObject.put("callBackString", original_hex);
            ShareHelper.shareToChannels(this, null, jsonObject, new ShareCompleteListener() {
                @Override
                public void onItemSelected(int selectedIndex) {
                    // An empty queue means every item was sent; progress is hidden, completion is
                    // reported and the selection is cleared and redrawn.
                    if (hexStringList.size() == 0) {
                        dialogController.hideProgressBar();
                        dialogController.onShareCompleted();
                        chooseList.clear();
                        tvTitle.setText(chooseList.size()+"");
                        for(FileModel fm: photoList){
                            fm.setSelected(false);
                        }
                        setAdapter(photoList);
                    } else {
                        shareChatList(selectedChannelUrls);
                    }
                }
            });
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
    }

    @Override
    public void onUrisSelected(ArrayList<Uri> uris, Context context) {
        IntentUtils.shareMultipleFiles(context, uris);
    }

    /**
     * Same one-item-per-call loop as shareChatList, but sent to selectedUserIds. The same
     * isCompany value is passed on to each recursive call.
     */
    final void shareFriend(final boolean isCompany) {
        final String original_hex = hexStringList.get(0);
        hexStringList.remove(0);
        ShareHelper.shareToFriends(this, isCompany, null, original_hex, selectedUserIds,
                new ShareCompleteListener() {
                    @Override
                    public void onItemSelected(int selectedIndex) {
                        if (hexStringList.size() == 0) {
                            dialogController.hideProgressBar();
                            dialogController.onShareCompleted();
                            chooseList.clear();
                            tvTitle.setText(chooseList.size()+"");
                            for(FileModel fm: photoList){
                                fm.setSelected(false);
                            }
                            setAdapter(photoList);
                        } else {
                            shareFriend(isCompany);
                        }
                    }
                });
    }
}
