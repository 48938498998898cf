/*
 * Runs a full-screen viewer for chat media in one of two modes: a paging album of FileModel
 * entries in a ViewPager, or a single picture or video thumbnail in a PhotoView. Callers build the
 * argument Bundle with the static make* helpers, and initProcess reads it to choose the mode. In
 * album mode, selecting a page can load another page of up to 30 messages from ChannelDatabase.
 * Those messages are added to fileModelList and to the adapter, and displayPosition is kept in
 * step with them. The download and share buttons first rebuild a FileMessage from the current
 * page's bytes. Download then runs a download task, while share opens a menu whose choice goes
 * through apiController and comes back in onServerResponse.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.totalmenu.ChatAlbumPagerAdapter;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.customview.CustomViewPager;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DateFormatUtil;
import unnamed.DialogController;
import unnamed.VideoFileDownloadTask;
import unnamed.FileModelMapper;
import unnamed.FriendListManager;
import unnamed.HexCodec;
import unnamed.ImageDownloadTask;
import unnamed.ImageLoader;
import unnamed.ChatMessageCache;
import unnamed.ChannelDatabase;
import unnamed.CommonUtil;
import unnamed.IntentUtils;
import unnamed.ItemCallback;
import unnamed.MessengerPrefs;
import unnamed.SelectionListener;
import unnamed.IndexSelectionListener;
import unnamed.ShareDispatcher;

/**
 * apiController, dialogController, sendbirdManager and userManager are used throughout but are not
 * declared in this class, so they come from the page base class.
 */
public class ChatAlbumDetailFragment extends MsgNativePageFragmentBase {
    /**
     * Bundle keys are shared by the make* builders, initProcess, onCreateView and
     * onSaveInstanceState. "BK_customType" is written as a literal in each of those places rather
     * than as a constant.
     */
    public static final String BK_bitmap = "BK_bitmap";
    public static final String BK_callBackString = "callBackString";
    private static final String BK_channelUrl = "BK_channelUrl";
    public static final String BK_countAll = "BK_bitmap";
    private static final String BK_dataUrl = "BK_dataUrl";
    public static final String BK_fileModelList = "BK_fileModelList";
    public static final String BK_imgUrl = "BK_imgUrl";
    public static final String BK_movoToIndex = "BK_movoToIndex";
    public static final String BK_selectedPosition = "BK_selectedPosition";
    public static final String BK_talkId = "BK_talkId";
    public static final String BK_baseMessageList = "BK_baseMessageList";
    private static final String BK_video = "BK_video";
    private static final String TAG = "ChatAlbumDetailFragment";
    /**
     * The message being shown or acted on. initProcess sets it from hex-encoded serialized data,
     * and the download and share handlers replace it with the message of the current album page.
     */
    FileMessage fileMessage;
    /**
     * Album entries; the pager's page index is used directly as an index into this list
     * (currentPagePosition).
     */
    ArrayList<FileModel> fileModelList;
    Context mContext;
    ItemListDialogBuilder sharePopupBuilder;
    private CustomViewPager pager;
    private ChatAlbumPagerAdapter pagerAdapter;
    private PhotoView photoViewImage;
    private LinearLayout wrapperButton;
    private ImageView ivPlayIcon;
    private TextView expiredText;
    /**
     * True when a single video is shown; it turns off zoom and shows the play icon. The download
     * handler also sets it when the current page's custom type is "FILE_VIDEO", which selects the
     * video download task.
     */
    boolean video = false;
    private TextView tvTitle;
    private String talkId;
    private String imgUrl;
    private String dataUrl;
    private String callBackString;
    private int selectedPosition;
    /**
     * The pager index of the page last selected, used both for the page label and as the
     * fileModelList index for download and share.
     */
    int currentPagePosition = 0;
    /**
     * Total message count for the channel, read from ChannelDatabase in initProcess; it stays 1
     * when there is no channel or the item is a video.
     */
    private int countAll = 1;
    /**
     * Offset such that displayPosition + pager index + 1 gives a page's position among countAll.
     * It starts as countAll - selectedPosition and is lowered whenever entries are prepended.
     */
    private int displayPosition = 0;
    private JSONObject mJson;
    private String customType = "";
    private String channelUrl;
    private Drawable profileThumbnailImg;
    /**
     * While true, onPageSelected only records the position. The delayed first load in initProcess
     * clears it.
     */
    private boolean firstLoad = true;
    private TextView tvPage;

    /**
     * Appends to the adapter and refreshes it once for the whole batch.
     */
    private void addAllData(ArrayList<FileModel> fileModels) {
        this.pagerAdapter.addAll(fileModels);
        this.pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the child fragment manager so the page fragments are owned by this fragment, and stores
     * the adapter in the field that addAllData, insertData and onPageSelected use.
     */
    private ChatAlbumPagerAdapter buildAdapter() {
        this.pagerAdapter = new ChatAlbumPagerAdapter(getChildFragmentManager(), this.fileModelList);
        return this.pagerAdapter;
    }

    /**
     * Loads up to 30 messages around the given timestamp with mode 2 and prepends them to the
     * album. It does nothing to the list unless the album already has entries.
     */
    private void getNextImage(long timestamp) {
        ArrayList<BaseMessage> loadMessagePage = ChannelDatabase.getInstance().loadMessagePage(getContext(), this.channelUrl, timestamp, 30, 2);
        // Reverses the loaded page before it is placed in front of the existing entries.
        Collections.reverse(loadMessagePage);
        if (this.fileModelList != null && this.fileModelList.size() > 0) {
            ArrayList<FileModel> fileModels = (ArrayList) FileModelMapper.convertMessages(loadMessagePage);
            this.fileModelList.addAll(0, fileModels);
            // insertData keeps the same order in the adapter as the addAll(0, ...) call just above
            // keeps in fileModelList.
            insertData(fileModels);
            // Prepending moves every existing entry right by fileModels.size(), so lowering
            // displayPosition by the same count keeps displayPosition + index pointing at the same
            // message. For example, 40 with 30 new entries becomes 10.
            this.displayPosition -= fileModels.size();
        }
    }

    /**
     * Loads up to 30 messages around the timestamp with mode 0 and appends them after the current
     * entries. A null result leaves the album unchanged.
     */
    private void getPrevIamge(long timestamp) {
        ArrayList<BaseMessage> loadMessagePage = ChannelDatabase.getInstance().loadMessagePage(getContext(), this.channelUrl, timestamp, 30, 0);
        // The size is taken before the add, so addAll(size, ...) appends to the end.
        int size = this.fileModelList.size();
        if (loadMessagePage != null) {
            ArrayList<FileModel> fileModels = (ArrayList) FileModelMapper.convertMessages(loadMessagePage);
            this.fileModelList.addAll(size, fileModels);
            addAllData(fileModels);
        }
    }

    /**
     * Walks fileModels from last to first, inserting each at index 0, so the adapter ends with
     * them in their original order ahead of the old items. For [a,b,c] the adapter gets c, then b
     * before it, then a: [a,b,c,...]. A single notify follows the loop.
     */
    private void insertData(ArrayList<FileModel> fileModels) {
        for (int size = fileModels.size(); size > 0; size--) {
            this.pagerAdapter.add(0, fileModels.get(size - 1));
        }
        this.pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Bundle for a single message given as a hex string of its serialized form; initProcess
     * decodes it with HexCodec.
     */
    public static Bundle makeRequestDataCallBackString(String callBackString) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_callBackString, callBackString);
        return bundle;
    }

    /**
     * Same as the one-argument variant, plus a bitmap that initProcess wraps as the placeholder
     * drawable.
     */
    public static Bundle makeRequestDataCallBackString(String callBackString, Bitmap bitmap) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_callBackString, callBackString);
        bundle.putParcelable("BK_bitmap", bitmap);
        return bundle;
    }

    /**
     * Bundle for single mode. dataUrl is also a hex-encoded serialized message, and isVideo
     * chooses between the video thumbnail path and the full image path.
     */
    public static Bundle makeRequestDataImage(String dataUrl, Bitmap bitmap, boolean isVideo) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_dataUrl, dataUrl);
        bundle.putParcelable("BK_bitmap", bitmap);
        bundle.putBoolean(BK_video, isVideo);
        return bundle;
    }

    /**
     * Same as the three-argument variant but without a placeholder bitmap.
     */
    public static Bundle makeRequestDataImage(String dataUrl, boolean isVideo) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_dataUrl, dataUrl);
        bundle.putBoolean(BK_video, isVideo);
        return bundle;
    }

    /**
     * Bundle for album mode: the list, the index the user picked, and the channel custom type that
     * decides whether the buttons are hidden.
     */
    public static Bundle makeRequestDatas(int selectedPosition, ArrayList<FileModel> fileModelList, String customType) {
        Bundle bundle = new Bundle();
        bundle.putInt(BK_selectedPosition, selectedPosition);
        bundle.putSerializable(BK_fileModelList, fileModelList);
        bundle.putString("BK_customType", customType);
        return bundle;
    }

    /**
     * Bundle for showing a plain image. When talkId is "GroupImage", imgUrl is used as the key to
     * a cached channel setting instead of as an address.
     */
    public static Bundle makeRequestImgUrlData(String imgUrl, String talkId) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_imgUrl, imgUrl);
        bundle.putString(BK_talkId, talkId);
        return bundle;
    }

    /**
     * Same as the two-argument variant, plus a placeholder bitmap.
     */
    public static Bundle makeRequestImgUrlData(String imgUrl, String talkId, Bitmap bitmap) {
        Bundle bundle = new Bundle();
        bundle.putString(BK_imgUrl, imgUrl);
        bundle.putString(BK_talkId, talkId);
        bundle.putParcelable("BK_bitmap", bitmap);
        return bundle;
    }

    /**
     * Shows "(page/countAll)", for example "(3/12)". Nothing happens before tvPage is bound.
     */
    private void printPage(int page) {
        if (this.tvPage != null) {
            this.tvPage.setText(String.format("(%d/%d)", page, this.countAll));
        }
    }

    /**
     * Installs a fresh adapter and keeps three pages on each side of the current one alive. The
     * listener only reacts to page selection.
     */
    private void setPager() {
        this.pager.setAdapter(buildAdapter());
        this.pager.setOffscreenPageLimit(3);
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ChatAlbumDetailFragment.this.currentPagePosition = position;
                if (!ChatAlbumDetailFragment.this.firstLoad) {
                    // Absolute position of the selected page, e.g. displayPosition 40 and page 5
                    // give 46.
                    int count = (ChatAlbumDetailFragment.this.displayPosition + ChatAlbumDetailFragment.this.currentPagePosition) + 1;
                    int count2 = ChatAlbumDetailFragment.this.pagerAdapter.getCount();
                    // The second test reduces to count2 < selectedPosition. With countAll 100,
                    // selectedPosition 60 and 30 loaded, 100-60+30 = 70 < 100, so reaching the
                    // last loaded page appends the next batch keyed by the last entry's time.
                    if (count2 <= count && ChatAlbumDetailFragment.this.countAll - ChatAlbumDetailFragment.this.selectedPosition + count2 < ChatAlbumDetailFragment.this.countAll) {
                        ChatAlbumDetailFragment.this.getPrevIamge(ChatAlbumDetailFragment.this.fileModelList.get(count2 - 1).getCreateAt());
                    } else if (position == 0 && count2 < ChatAlbumDetailFragment.this.countAll) {
                        ChatAlbumDetailFragment.this.getNextImage(ChatAlbumDetailFragment.this.fileModelList.get(0).getCreateAt());
                    }
                    // The label counts down from countAll as the index rises: page 0 of 100 shows
                    // "(100/100)" and page 3 shows "(97/100)".
                    ChatAlbumDetailFragment.this.printPage(ChatAlbumDetailFragment.this.countAll - ChatAlbumDetailFragment.this.currentPagePosition);
                }
            }
        });
    }

    /**
     * Does nothing for an empty id list. The company flag comes from the group channel that
     * fileMessage belongs to, and when an item is chosen, show2 is called on dialogController.
     */
    private void shareFriend(List<String> userIds, final String callBackString) {
        if (userIds.size() >= 1) {
            ShareDispatcher.shareToUsers(this, ChannelModel.isCompanyChannel(sendbirdManager.findGroupChannel(this.fileMessage.getChannelUrl())), this, callBackString, userIds, new IndexSelectionListener() {
                @Override
                public void onItemSelected(int i) {
                    dialogController.show2();
                }
            });
        }
    }

    @Override
    protected void initProcess(Bundle bundle) {
        BaseMessage baseMessage = null;
        if (bundle != null) {
            this.dataUrl = bundle.getString(BK_dataUrl, null);
            this.video = bundle.getBoolean(BK_video, false);
            this.callBackString = bundle.getString(BK_callBackString);
            this.imgUrl = bundle.getString(BK_imgUrl);
            this.talkId = bundle.getString(BK_talkId);
            Bitmap bitmap = (Bitmap) bundle.getParcelable("BK_bitmap");
            // The wrapped bitmap serves as the placeholder drawable for the image loaders below.
            this.profileThumbnailImg = new BitmapDrawable(getResources(), bitmap);
            this.fileModelList = (ArrayList) bundle.getSerializable(BK_fileModelList);
            this.selectedPosition = bundle.getInt(BK_selectedPosition, 0);
            if (this.fileModelList != null && this.fileModelList.size() > 0) {
                // The channel URL is taken from the first entry only, and it is used for every
                // later database page load.
                this.channelUrl = this.fileModelList.get(0).getChannelUlr();
            }
            // For example, countAll 100 and selectedPosition 60 give displayPosition 40. Video
            // items and lists without a channel skip the database and use 1.
            if (!this.video && this.channelUrl != null && !this.channelUrl.isEmpty()) {
                this.countAll = ChannelDatabase.getInstance().findMessageIntByKey(getContext(), this.channelUrl);
                this.displayPosition = this.countAll - this.selectedPosition;
            } else {
                this.displayPosition = 1;
            }
            this.customType = bundle.getString("BK_customType");
        }
        this.photoViewImage.setZoomable(!this.video);
        // Both overrides only delegate to the Glide target, which sets the drawable on
        // photoViewImage.
        GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(this.photoViewImage) {
            @Override
            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                super.onResourceReady(glideDrawable, glideAnimation);
            }

            @Override
            protected void setResource(GlideDrawable glideDrawable) {
                super.setResource(glideDrawable);
            }
        };
        // Privacy channels hide the download and share buttons.
        if (ChannelModel.isPrivacyChannel(this.customType)) {
            this.wrapperButton.setVisibility(View.GONE);
        }
        if (this.callBackString != null) {
            baseMessage = BaseMessage.buildFromSerializedData(HexCodec.fromHex(this.callBackString));
        }
        // Parsed after callBackString, so when both are present the message from dataUrl is the
        // one used.
        if (this.dataUrl != null) {
            baseMessage = BaseMessage.buildFromSerializedData(HexCodec.fromHex(this.dataUrl));
        }
        if (this.fileModelList != null && this.fileModelList.size() > 0) {
            setPager();
            this.pager.setVisibility(View.VISIBLE);
            this.photoViewImage.setVisibility(View.GONE);
            // The pager starts at item 0, while the label is built from selectedPosition + 1.
            this.pager.setCurrentItem(0);
            printPage(this.selectedPosition + 1);
            if (this.firstLoad) {
                // After 500 ms, prepends one batch before the first entry and clears firstLoad. If
                // the list already holds more than countAll entries, neither happens and page
                // selection keeps doing nothing beyond recording the position.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ChatAlbumDetailFragment.this.fileModelList.size() <= ChatAlbumDetailFragment.this.countAll) {
                            ChatAlbumDetailFragment.this.getNextImage(ChatAlbumDetailFragment.this.fileModelList.get(0).getCreateAt());
                            ChatAlbumDetailFragment.this.firstLoad = false;
                        }
                    }
                }, 500);
            }
        } else {
            this.pager.setVisibility(View.GONE);
            this.photoViewImage.setVisibility(View.VISIBLE);
            if (this.video) {
                this.ivPlayIcon.setVisibility(View.VISIBLE);
                if (baseMessage instanceof FileMessage) {
                    this.fileMessage = (FileMessage) baseMessage;
                    // Messages older than six months show the expired label.
                    if (DateFormatUtil.isOlderThanSixMonths(this.fileMessage.getCreatedAt())) {
                        expiredText.setVisibility(View.VISIBLE);
                    } else {
                        expiredText.setVisibility(View.GONE);
                    }
                    // A video shows its first thumbnail, with the no-image drawable as the
                    // fallback, and only when the message has thumbnails.
                    if (this.fileMessage.getThumbnails() != null && this.fileMessage.getThumbnails().size() > 0) {
                        ImageLoader.loadImageWithError(getActivity(), target, this.photoViewImage, this.fileMessage.getThumbnails().get(0).getUrl(), R.drawable.img_album_noimage);
                    }
                }
            } else if (baseMessage instanceof FileMessage) {
                this.fileMessage = (FileMessage) baseMessage;
                if (DateFormatUtil.isOlderThanSixMonths(this.fileMessage.getCreatedAt())) {
                    expiredText.setVisibility(View.VISIBLE);
                } else {
                    expiredText.setVisibility(View.GONE);
                }
                // A still image loads its full URL, with the passed bitmap as the placeholder.
                ImageLoader.loadImageWithTarget(getActivity(), target, this.photoViewImage, this.fileMessage.getUrl(), this.profileThumbnailImg);
            }
            // Profile or group image mode clears the title and hides the buttons, independent of
            // any message that may have loaded above.
            if (this.imgUrl != null && this.talkId != null) {
                this.tvTitle.setText("");
                this.wrapperButton.setVisibility(View.GONE);
                if (TextUtils.equals(this.talkId, "GroupImage")) {
                    // The cached setting supplies the raw image bytes, which are decoded into a
                    // cropped bitmap.
                    ChatGroupSettingLocalModel channelSetting = ChatMessageCache.getChannelSetting(this.imgUrl);
                    String imageInfo = channelSetting.imageInfo;
                    byte[] fileDatas = channelSetting.fileDatas;
                    ImageLoader.loadCroppedBitmap(getActivity(), this.photoViewImage, fileDatas, R.drawable.img_album_noimage);
                } else {
                    ImageLoader.loadBitmap(getActivity(), this.photoViewImage, this.imgUrl, this.profileThumbnailImg);
                }
            }
        }
    }

    @Override
    public boolean canPop(FragmentManager fragmentManager) {
        this.apiController.onReset();
        return true;
    }

    @Override
    public void onServerResponse(String pageId, JSONObject json) {
        if (TextUtils.equals(pageId, "C056598")) {
            try {
                json.put("fromPageId", "C056598");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.mJson = json;
            // The JSON is kept in mJson and is what shareToChannels receives.
            if (this.fileModelList == null || this.fileModelList.size() <= 0) {
                this.apiController.sendJsonRequest("Local1002", json);
            } else {
                ShareDispatcher.shareToChannels(this, this, this.mJson, new IndexSelectionListener() {
                    @Override
                    public void onItemSelected(int i) {
                        dialogController.show2();
                    }
                });
            }
        } else if (TextUtils.equals(pageId, "C049601") || TextUtils.equals(pageId, "Local3001")) {
            try {
                json.put("fromPageId", "C049601");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (this.fileModelList != null && this.fileModelList.size() > 0) {
                List<String> channelIds = CommonUtil.splitToList(json.optString("channelIds"));
                // An empty channel list shows an error message and stops before any sharing.
                if (channelIds.size() < 1) {
                    this.dialogController.showConfirmMessage(getString(R.string.msg_error_not_current_available));
                    return;
                }
                List<String> targetIds = new ArrayList<>();
                for (String channelId : channelIds) {
                    targetIds.add(channelId);
                }
                // The ids from "channelIds" are passed as user ids, together with the serialized
                // message sent back in "callBackString".
                shareFriend(targetIds, json.optString("callBackString"));
            } else {
                this.apiController.sendJsonRequest("Local1002", json);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.btnClose:
                this.apiController.onReset();
                return;
            case R.id.btnDownload: {
                // onCancel of this listener carries the download, and onSelected shows the
                // permission-denied notice.
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                this.apiController.onBatchEvent(259, new SelectionListener() {
                    @Override
                    public void onCancel() {
                        // Rebuilds the current page's FileMessage from its stored bytes and writes
                        // the reserialized bytes back to the same list slot. Without an album, the
                        // message from initProcess is used instead.
                        if (ChatAlbumDetailFragment.this.fileModelList != null && ChatAlbumDetailFragment.this.fileModelList.size() > 0) {
                            FileModel fileModel = ChatAlbumDetailFragment.this.fileModelList.get(ChatAlbumDetailFragment.this.currentPagePosition);
                            ChatAlbumDetailFragment.this.fileMessage = (FileMessage) FileMessage.buildFromSerializedData(fileModel.getFileMessageByte());
                            fileModel.setFileMessageByte(ChatAlbumDetailFragment.this.fileMessage.serialize());
                            ChatAlbumDetailFragment.this.fileModelList.set(ChatAlbumDetailFragment.this.currentPagePosition, fileModel);
                            if (TextUtils.equals("FILE_VIDEO", ChatAlbumDetailFragment.this.fileMessage.getCustomType())) {
                                ChatAlbumDetailFragment.this.video = true;
                            }
                        }
                        if (ChatAlbumDetailFragment.this.video) {
                            new VideoFileDownloadTask(ChatAlbumDetailFragment.this) {
                                @Override
                                protected void onDownloadFailed() {
                                    ChatAlbumDetailFragment.this.dialogController.showConfirmMessage(ChatAlbumDetailFragment.this.getString(R.string.msg_error_common));
                                }

                                @Override
                                protected void onDownloadSucceeded() {
                                    // Both download tasks report success with a short toast and
                                    // failure with the common error dialog.
                                    Toast.makeText(ChatAlbumDetailFragment.this.mContext, "저장되었습니다.", Toast.LENGTH_SHORT).show();
                                }
                            }.execute(new FileMessage[]{ChatAlbumDetailFragment.this.fileMessage});
                        } else {
                            new ImageDownloadTask(ChatAlbumDetailFragment.this) {
                                @Override
                                protected void onImageSaved(String path) {
                                    Toast.makeText(ChatAlbumDetailFragment.this.mContext, "저장되었습니다.", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                protected void onImageSaveFailed() {
                                    ChatAlbumDetailFragment.this.dialogController.showConfirmMessage(ChatAlbumDetailFragment.this.getString(R.string.msg_error_common));
                                }
                            }.execute(new FileMessage[]{ChatAlbumDetailFragment.this.fileMessage});
                        }
                    }

                    @Override
                    public void onSelected(String s) {
                        dialogController.showConfirmDialog(null, getActivity().getString(R.string.permission_request_denied),getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                }, permissions);
                return;
            }
            case R.id.btnShare:
                // Uses the same rebuild as download. With no album, fileMessage must already have
                // been set by initProcess, since its channel URL is read next.
                if (this.fileModelList != null && this.fileModelList.size() > 0) {
                    FileModel fileModel = this.fileModelList.get(this.currentPagePosition);
                    this.fileMessage = (FileMessage) FileMessage.buildFromSerializedData(fileModel.getFileMessageByte());
                    fileModel.setFileMessageByte(this.fileMessage.serialize());
                    this.fileModelList.set(this.currentPagePosition, fileModel);
                }
                // An error or a null channel ends the share flow silently, without a menu.
                sendbirdManager.loadGroupChannel(this.fileMessage.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(GroupChannel groupChannel, SendBirdException sendBirdException) {
                        if (sendBirdException != null || groupChannel == null) {
                            return;
                        }
                        String customType = groupChannel.getCustomType();
                        // Company channels ("C") get the chat share list, handled by
                        // CompanyShareCallback. Access needs both a company user and the
                        // preference policy check.
                        if (TextUtils.equals("C", customType)) {
                            boolean hasCompanyAccess = userManager.isCompanyUser() && MessengerPrefs.getInstance().isNotiPolicyB(getContext());
                            sharePopupBuilder = new ItemListDialogBuilder(ChatAlbumDetailFragment.this, (!TextUtils.equals("C", customType) ? R.array.msg_choose_share_no_company : R.array.msg_chat_share), new CompanyShareCallback(hasCompanyAccess), ChatAlbumDetailFragment.this.getString(R.string.share_title));
                        } else {
                            sharePopupBuilder = new ItemListDialogBuilder(ChatAlbumDetailFragment.this, R.array.msg_choose_share_no_company, new ItemCallback() {
                                @Override
                                public void onItemSelected(int position, ItemModel itemModel) {
                                    // Item 0 sends the hex-serialized message to "C056598" and
                                    // item 1 sends it to "C049601". Item 2 only resets the dialog.
                                    switch (position) {
                                        case 0:
                                            ChatAlbumDetailFragment.this.apiController.onBundleUpdate("C056598", ChooseChatListFragment.makeRequestDataCallBackString(HexCodec.toHex(fileMessage.serialize())));
                                            dialogController.reset();
                                            return;
                                        case 1:
                                            ChatAlbumDetailFragment.this.apiController.onBundleUpdate("C049601", ChooseChatListFragment.makeRequestDataCallBackString(HexCodec.toHex(fileMessage.serialize())));
                                            dialogController.reset();
                                            return;
                                        case 2:
                                            dialogController.reset();
                                            return;
                                        default:
                                            return;
                                    }
                                }
                            }, getString(R.string.share_title));
                        }
                        // The bottom list layout is inflated and handed to the builder before
                        // dialogController shows it.
                        LayoutInflater layoutInflater = LayoutInflater.from(ChatAlbumDetailFragment.this.getActivity());
                        View inflate = layoutInflater.inflate(R.layout.dialog_item_list_bottom, null);
                        sharePopupBuilder.setDialogLayout(inflate);
                        dialogController.applyBuilder(sharePopupBuilder);
                    }

                    // Share menu for company channels; without company access the second item is skipped.
                    class CompanyShareCallback implements ItemCallback {
                        private final boolean isCompanyUser;

                        CompanyShareCallback(boolean isCompanyUser) {
                            this.isCompanyUser = isCompanyUser;
                        }

                        @Override
                        public void onItemSelected(int position, ItemModel itemModel) {
                            // For example, without company access, tapping the second visible item
                            // gives position 2, which only resets the dialog.
                            if (!this.isCompanyUser && position >= 1) {
                                position++;
                            }
                            switch (position) {
                                case 0:
                                    ChatAlbumDetailFragment.this.apiController.onBundleUpdate("C056598", ChooseCompanyFragment.makeRequestDataCallBackString(HexCodec.toHex(fileMessage.serialize())));
                                    dialogController.reset();
                                    return;
                                case 1:
                                    // A non-company user gets a notice. Its second listener resets
                                    // the activity's dialog state and raises "C062204".
                                    if (!FriendListManager.getInstance().isCompanyUser()) {
                                        ChatAlbumDetailFragment.this.getActivity2().showDialog(ChatAlbumDetailFragment.this.getActivity().getString(R.string.msg_only_company_member_content), ChatAlbumDetailFragment.this.getActivity().getString(R.string.cancel), ChatAlbumDetailFragment.this.getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((DialogController) getActivity()).reset();
                                                ((HandMainActivity) ChatAlbumDetailFragment.this.getActivity2()).onBundleEvent("C062204", new Bundle());
                                            }
                                        });
                                        return;
                                    } else {
                                        // Company users send the hex-serialized message to
                                        // "Local3001", which onServerResponse treats like
                                        // "C049601".
                                        ChatAlbumDetailFragment.this.apiController.onBundleUpdate("Local3001", ChooseCompanyFragment.makeRequestDataCallBackString(HexCodec.toHex(fileMessage.serialize())));
                                        dialogController.reset();
                                        return;
                                    }
                                case 2:
                                    dialogController.reset();
                                    return;
                                default:
                                    return;
                            }
                        }
                    }
                });
                return;
            case R.id.ivPlayIcon:
                // Plays the current video by its URL and does nothing if no message has been set.
                if (this.fileMessage != null) {
                    IntentUtils.openVideoUri(getContext(), this.fileMessage.getUrl());
                    return;
                }
                return;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Orientation 4 is the sensor-driven mode; onDestroyView switches back to portrait (1).
        getActivity().setRequestedOrientation(4);
        // Restores the values written by onSaveInstanceState. countAll comes back from the
        // "BK_bitmap" key it was saved under.
        if (bundle != null) {
            this.dataUrl = bundle.getString(BK_dataUrl);
            this.video = bundle.getBoolean(BK_video);
            this.callBackString = bundle.getString(BK_callBackString);
            this.imgUrl = bundle.getString(BK_imgUrl);
            this.talkId = bundle.getString(BK_talkId);
            this.selectedPosition = bundle.getInt(BK_selectedPosition);
            this.fileModelList = (ArrayList) bundle.getSerializable(BK_fileModelList);
            this.countAll = bundle.getInt("BK_bitmap");
            this.customType = bundle.getString("BK_customType");
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_album_detail, viewGroup, false);
        this.photoViewImage = (PhotoView) inflate.findViewById(R.id.photoViewImage);
        this.wrapperButton = (LinearLayout) inflate.findViewById(R.id.wrapperButton);
        this.tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);
        this.tvPage = (TextView) inflate.findViewById(R.id.tvPage);
        this.mContext = getActivity();
        this.pager = (CustomViewPager) inflate.findViewById(R.id.imagePager);
        this.ivPlayIcon = (ImageView) inflate.findViewById(R.id.ivPlayIcon);
        this.expiredText = (TextView) inflate.findViewById(R.id.expiredText);
        this.ivPlayIcon.setOnClickListener(this);
        inflate.findViewById(R.id.btnClose).setOnClickListener(this);
        inflate.findViewById(R.id.btnDownload).setOnClickListener(this);
        inflate.findViewById(R.id.btnShare).setOnClickListener(this);
        inflate.findViewById(R.id.btnDelete).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().setRequestedOrientation(1);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString(BK_dataUrl, this.dataUrl);
        bundle.putBoolean(BK_video, this.video);
        bundle.putString(BK_callBackString, this.callBackString);
        bundle.putString(BK_imgUrl, this.imgUrl);
        bundle.putString(BK_talkId, this.talkId);
        bundle.putInt(BK_selectedPosition, this.selectedPosition);
        bundle.putSerializable(BK_fileModelList, this.fileModelList);
        bundle.putInt("BK_bitmap", this.countAll);
        bundle.putString(BK_channelUrl, this.channelUrl);
        bundle.putString("BK_customType", this.customType);
    }
}
