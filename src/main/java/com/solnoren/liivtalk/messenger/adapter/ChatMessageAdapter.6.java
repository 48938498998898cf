package com.solnoren.liivtalk.messenger.adapter;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserMessageiDetailFragment;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.CustomFileData;
import com.solnoren.liivtalk.messenger.model.messenger.BusyShopMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.model.messenger.DreamiMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.UserMessage;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.ChannelDatabase;
import unnamed.ChatAdminCreateViewHolder;
import unnamed.ChatDividerViewHolder;
import unnamed.ChatOtherFileViewHolder;
import unnamed.ChatOtherMessageHolder;
import unnamed.ChatScreenContext;
import unnamed.ChatMessageListener;
import unnamed.AdminJoinViewHolder;
import unnamed.AdminLeaveViewHolder;
import unnamed.AppUtil;
import unnamed.ChatProfileViewHolder;
import unnamed.CommonUtil;
import unnamed.FriendListManager;
import unnamed.JoinMessageViewHolder;
import unnamed.MessageRecord;
import unnamed.MessageViewHolder;
import unnamed.MyContactViewHolder;
import unnamed.MyFileViewHolder;
import unnamed.MyMediaViewHolder;
import unnamed.MyselfCommentViewHolder;
import unnamed.MyselfDeletedMessageHolder;
import unnamed.MyselfLinkViewHolder;
import unnamed.MyselfMessageViewHolder;
import unnamed.OtherContactViewHolder;
import unnamed.OtherDeleteViewHolder;
import unnamed.OtherImageViewHolder;
import unnamed.LinkMessageViewHolder;
import unnamed.PreferenceStore;
import unnamed.StickerOtherViewHolder;
import unnamed.StickerViewHolder;
import unnamed.StringFormatUtils;
import unnamed.UserNotiViewHolder;
import unnamed.VoteChatViewHolder;
import unnamed.VoteViewHolder;

/**
 * Binds every chat row type by dispatching on the holder's class. Each branch resets the views it
 * uses, because holders are recycled across messages.
 */
public class ChatMessageAdapter extends RecyclerViewBaseAdapter {

    /**
     * Media branches cast this to ChatUserFragment.
     */
    ChatScreenContext contextProvider;
    private GroupChannel currentGroupChannel;
    private int readCount;

    private ChatMessageListener chatMessageClickListener;

    /**
     * Cleared at the start of every bind.
     */
    private String combinationStr;

    /**
     * Read only by the divider row to decide whether to show its description.
     */
    private boolean mhasMoreMsg;

    /**
     * Corner radius in dp; it is converted to px before use.
     */
    private int messageRadius;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        combinationStr = "";
        final ChatModel mUserChatData = getAt(position, ChatModel.class);

        // Reset on every bind so a recycled holder never keeps an earlier message's count. It
        // stays 0 when no channel is set.
        readCount = 0;
        if (currentGroupChannel != null) {
            readCount = currentGroupChannel.getUnreadMemberCount(mUserChatData.getBaseMessage());

            // Only the log is guarded; the count above is taken whether or not a base message
            // exists.
            if (mUserChatData.getBaseMessage() != null) {
                Timber.d("Unread Count : " + readCount + " " + mUserChatData.getBaseMessage().getMessage());
            }

        }

        final MessageRecord sendbirdMessage = mUserChatData.getSendbirdMessage();

        // Dreami rows are bound entirely here and return early, so none of the shared timer or
        // reaction handling below runs for them.
        if (holder instanceof DreamiViewHolder) {
            String dreamiMessageStr = sendbirdMessage.getRawMessage(this.currentGroupChannel);
            UserMessage msg = (UserMessage) sendbirdMessage.getBaseMessage();
            DreamiMessage dreamiMessage = new DreamiMessage(msg, dreamiMessageStr);
            // auth stays empty when the raw string is empty or fails to parse. Fields set before a
            // JSONException are kept, and the holder is still bound.
            String auth = "";
            if (!TextUtils.isEmpty(dreamiMessageStr)) {
                dreamiMessage.rawNotiMsgStr = dreamiMessageStr;
                try {
                    JSONObject jobject = new JSONObject(dreamiMessageStr);
                    if (jobject.has("auth")) {
                        auth = jobject.optString("auth");
                    }
                    if (jobject.has("bWideFg")) {
                        dreamiMessage.bWideFg = jobject.optString("bWideFg");
                    }
                    if (jobject.has("mainArray")) {
                        // Only the first element of mainArray is read, and only its msgCtnt field.
                        JSONObject pushMsgObject = jobject.optJSONArray("mainArray")
                                .optJSONObject(0);

                        if (pushMsgObject.has("msgCtnt")) {
                            dreamiMessage.pushMsg = pushMsgObject.optString("msgCtnt");
                        }
                    }
                    // The first member is taken as sender and the second as receiver. With one
                    // member the receiver stays empty, and with none both stay empty. This branch
                    // uses currentGroupChannel without a null check.
                    List<Member> members = currentGroupChannel.getMembers();
                    String sender = "";
                    String receiver = "";
                    if (members.size() >= 2) {
                        sender = members.get(0).getNickname();
                        receiver = members.get(1).getNickname();

                    }else if (members.size() == 1){
                        sender = members.get(0).getNickname();
                    }


                    dreamiMessage.sender = sender;
                    dreamiMessage.receiver = receiver;
                } catch (JSONException e) {
                }
            }
            ((DreamiViewHolder) holder).onBind(mUserChatData.getBaseMessage(), dreamiMessage, auth, position, readCount);
            return;
        }

        if (holder instanceof ChatDividerViewHolder) {
            ChatDividerViewHolder viewHolder = ((ChatDividerViewHolder) holder);
            viewHolder.messageText.setText(mUserChatData.getContentTitle());


            // The description is handled only in partners broadcast channels. There it shows only
            // on the first row when no older messages remain; other channels leave its visibility
            // untouched.
            if (ChannelModel.isPartnersBroadcastChannel(currentGroupChannel)) {
                viewHolder.descriptionText.setVisibility(View.GONE);

                // 메시지가 없을때는 안내 메시지를 노출함.
                if (position == 0 && !mhasMoreMsg) {
                    viewHolder.descriptionText.setVisibility(View.VISIBLE);
                }
            }

        } else if (holder instanceof MyselfMessageViewHolder) {
            MyselfMessageViewHolder viewHolder = (MyselfMessageViewHolder) holder;
            final UserMessage chat = (UserMessage) mUserChatData.getBaseMessage();

            final String message = sendbirdMessage.getMessageText(this.currentGroupChannel);
            // An empty message text ends the bind early. Everything below, including the timer
            // image and reactions, is left as an earlier bind of this recycled holder set it.
            if (TextUtils.isEmpty(message)) {
                Timber.e("getMessage holder " + message);
                return;
            }

            // The wrapper and share button are hidden before the fit check. textFitsView results
            // other than 0 and 1 therefore leave them hidden.
            viewHolder.allViewWrapper.setVisibility(View.GONE);

            chechShareButton(viewHolder.shareButton, View.GONE);

            if(viewHolder.messageWrapper != null) {
                // The bubble background variant follows checkMessageMinuteAfter for this position.
                // It is set on every bind because holders are recycled.
                if (checkMessageMinuteAfter(position)) {
                    viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_right_lpungseon_1);
                } else {
                    viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_right_lpungseon);
                }
            }
            setMeStatus(viewHolder, position, chat);


            float textSize = CommonUtil.getTextSizeByName(PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("FONTSIZE.CONF"));
            float fimeHeight = CommonUtil.getFixedHeight(textSize);
            // The height available for text is the screen height minus the fixed height, converted
            // from dp to px. For example, 100 dp at density 2.0 is 200 px, so a 1920 px screen
            // leaves 1720 px.
            int screenHeight = CommonApplication.getScreenHeight() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fimeHeight, this.mContext.getResources().getDisplayMetrics()));
            // Own messages are measured against the full screen width. The other-user and comment
            // branches use getContentWidth instead.
            int fit = StringFormatUtils.textFitsView(this.mContext, message, textSize, CommonApplication.getScreenWidth(), screenHeight);


            // Fit 1 shows the "view all" wrapper, the min-width view and the share button. Fit 0
            // hides all three again for a recycled holder.
            switch (fit) {
                case 0:
                    viewHolder.messageText.setCharacterWrapTextViewType(false);
                    viewHolder.minWidthView.setVisibility(View.GONE);
                    viewHolder.allViewWrapper.setVisibility(View.GONE);

                    chechShareButton(viewHolder.shareButton, View.GONE);

                    break;
                case 1:
                    viewHolder.messageText.setCharacterWrapTextViewType(false);
                    viewHolder.messageText.setIncludeFontPadding(true);
                    viewHolder.minWidthView.setVisibility(View.VISIBLE);
                    viewHolder.allViewWrapper.setVisibility(View.VISIBLE);

                    chechShareButton(viewHolder.shareButton, View.VISIBLE);

                    break;
            }

            initTextView(chat, message, position, viewHolder, true, fit);

            viewHolder.allViewWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.requestApi("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, message));
                }
            });

            viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the share tap does nothing.
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageAction(chat, userManager);
                    }
                }
            });
            setTimerImage(chat, viewHolder.timerImage, viewHolder.getDateText2().getVisibility());
            // The reaction container is hidden explicitly when there are no reactions, so a
            // recycled holder does not keep an earlier row's reactions.
            if (chat.getReactions().size() > 0) {
                viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.VISIBLE);
                initReactionView(viewHolder.itemView, chat);
            } else {
                viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.GONE);
            }

        } else if (holder instanceof ChatOtherMessageHolder) {
            ChatOtherMessageHolder viewHolder = (ChatOtherMessageHolder) holder;
            viewHolder.textBackground.setVisibility(View.GONE);

            chechShareButton(viewHolder.shareButton, View.GONE);

            // In this adapter mode, the auto-message setup replaces all per-message handling
            // below. Only the timer image at the end still runs.
            if(this.mType == 8192) {
                // 자동 발송 메시지 일 경우.
                initBroadcastAutoMessage(mUserChatData, viewHolder);
            }else {
                final BaseMessage chat = mUserChatData.getBaseMessage();
                // BusyShopMessage rows skip fit, share and reaction setup. The share button stays
                // hidden from the reset above.
                if(chat instanceof BusyShopMessage) {
                    BusyShopMessage busyShopMessage = (BusyShopMessage)chat;
                    initOtherView(busyShopMessage, viewHolder.profileImage, viewHolder.nameText);
                    setText(viewHolder.messageText, busyShopMessage.getMessage(), position);
                }else {
                    final UserMessage chat2 = (UserMessage)chat;
                    final String message = sendbirdMessage.getMessageText(this.currentGroupChannel);
                    if (TextUtils.isEmpty(message)) {
                        Timber.e("getMessage holder " + message);
                        return;
                    }

                    if (viewHolder.messageWrapper != null) {
                        if (checkMessageMinuteAfter(position)) {
                            viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_left_lpungseon_1);
                        } else {
                            viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_left_lpungseon);
                        }
                    }

                    initOtherView(chat2, viewHolder, position);
                    setOtherStatus(viewHolder, position, chat2);


                    float textSize = CommonUtil.getTextSizeByName(PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("FONTSIZE.CONF"));
                    float fimeHeight = CommonUtil.getFixedHeight(textSize);
                    int screenHeight = CommonApplication.getScreenHeight() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fimeHeight, this.mContext.getResources().getDisplayMetrics()));
                    int fit = StringFormatUtils.textFitsView(this.mContext, message, textSize, CommonApplication.getContentWidth(), screenHeight);

                    switch (fit) {
                        case 0:
                            viewHolder.messageText.setCharacterWrapTextViewType(false);
                            viewHolder.minWidthView.setVisibility(View.GONE);
                            viewHolder.textBackground.setVisibility(View.GONE);

                            chechShareButton(viewHolder.shareButton, View.GONE);

                            break;
                        case 1:
                            viewHolder.messageText.setCharacterWrapTextViewType(false);
                            viewHolder.messageText.setIncludeFontPadding(true);
                            // Unlike own messages, other users' messages get an end ellipsis when
                            // they do not fit.
                            viewHolder.messageText.setEllipsize(TextUtils.TruncateAt.END);
                            viewHolder.minWidthView.setVisibility(View.VISIBLE);
                            viewHolder.textBackground.setVisibility(View.VISIBLE);

                            chechShareButton(viewHolder.shareButton, View.VISIBLE);

                            break;
                    }
                    initTextView(chat2, message, position, viewHolder, false, fit);

                    viewHolder.textBackground.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            apiController.requestApi("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat2, message));
                        }
                    });

                    viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatMessageClickListener != null) {
                                chatMessageClickListener.onMessageAction(chat2, userManager);
                            }
                        }
                    });

                    if (chat2.getReactions().size() > 0) {
                        viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.VISIBLE);
                        initReactionView(viewHolder.itemView, chat2);
                    } else {
                        viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.GONE);
                    }
                }
            }

            // Runs for every non-returning path of this branch, including auto and BusyShop
            // messages.
            setTimerImage(mUserChatData.getBaseMessage(), viewHolder.timerImage, viewHolder.getSubtitleView().getVisibility());

        } else if (holder instanceof StickerViewHolder) {

            StickerViewHolder viewHolder = (StickerViewHolder) holder;
            final UserMessage chat = (UserMessage) mUserChatData.getBaseMessage();


            setMeStatus(viewHolder, position, chat);

            initStickerView(viewHolder, sendbirdMessage, position, true);
            ImageView timerImage = null;
            View readview = null;
            // Read after initStickerView, so the choice of timer icon and read view reflects that
            // call's state for this message.
            if (viewHolder.emojiReadView.getVisibility() == View.VISIBLE) {
                timerImage = viewHolder.emojiTimerImage;
                readview = viewHolder.getNameView();
            } else {
                timerImage = viewHolder.timerImage;
                readview = viewHolder.getDateView();
            }
            setTimerImage(mUserChatData.getBaseMessage(), timerImage, readview.getVisibility());
        } else if (holder instanceof StickerOtherViewHolder) {

            StickerOtherViewHolder viewHolder = (StickerOtherViewHolder) holder;
            final UserMessage chat = (UserMessage) mUserChatData.getBaseMessage();

            initOtherView(chat, viewHolder.profileImage, viewHolder.nameView, viewHolder.topSpacer, position);
            setOtherStatus(viewHolder, position, chat);
            initStickerView(viewHolder, sendbirdMessage, position, false);

            ImageView timerImage = null;
            View readview = null;
            if (viewHolder.emojiReadView.getVisibility() == View.VISIBLE) {
                timerImage = viewHolder.emojiTimerImage;
                readview = viewHolder.getNameView();
            } else {
                timerImage = viewHolder.timerImage;
                readview = viewHolder.getSubtitleView();
            }
            setTimerImage(chat, timerImage, readview.getVisibility());
        } else if (holder instanceof MyMediaViewHolder) {
            MyMediaViewHolder viewHolder = ((MyMediaViewHolder) holder);

            FileMessage file = (FileMessage) sendbirdMessage.getBaseMessage();
            String path = null;
            String reqId = null;
            // path and reqId stay null without file data. That rules out the local preview below.
            if (!TextUtils.isEmpty(file.getData())) {
                CustomFileData dataObject = CustomFileData.fromJSON(CustomFileData.class, file.getData());
                path = dataObject.getLocalpath();
                reqId = dataObject.getReqId();
            }

            setMeStatus(viewHolder, position, file);

            Timber.d(position + " " + sendbirdMessage.toString());

            if (mType == 257) {

                viewHolder.videoWrapper.setVisibility(View.GONE);

                // the locally stored image is shown while the upload failed or is still running
                boolean showLocalImage = false;
                // The retry tap only switches the views to the in-progress state. Nothing else is
                // done in this method.
                if (sendbirdMessage.getSendState() == MessageRecord.IdentifierType.FAILED) {
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.failLayout.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.sendStateText.setVisibility(View.VISIBLE);

                    viewHolder.sendStateText.setOnClickListener(v -> {
                        viewHolder.failLayout.setVisibility(View.INVISIBLE);
                        viewHolder.sendStateText.setVisibility(View.GONE);
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                    });

                    // A failed upload shows the local file only when both the local path and the
                    // request id are known.
                    showLocalImage = path != null && reqId != null;
                } else if (sendbirdMessage.getSendState() == MessageRecord.IdentifierType.SUCCEEDED) {
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.failLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    if (file.getThumbnails() != null) {

                        // contextProvider is cast to ChatUserFragment here, so media rows can only
                        // bind when it is one. While isNotifyChanged is set, the image is not
                        // reloaded and the view keeps whatever it already shows.
                        if (!((ChatUserFragment) contextProvider).isNotifyChanged) {
                            initImageView(viewHolder, position, mUserChatData, true);
                        }
                    }
                } else {
                    viewHolder.successLayout.setVisibility(View.INVISIBLE);
                    viewHolder.failLayout.setVisibility(View.INVISIBLE);

                    if(path != null && reqId != null) {
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        showLocalImage = true;
                    }
                }

                if (showLocalImage) {
                    // messageRadius is held in dp and converted to px for the corner radius.
                    int pixel = CommonUtil.dpToPx(this.mContext, messageRadius);
                    // The drawable decodes the local file. Its intrinsic size sizes the view
                    // before the rounding is applied.
                    RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(this.mContext.getResources(), path);
                    int w = d.getIntrinsicWidth();
                    int h = d.getIntrinsicHeight();

                    setViewSize(viewHolder.imageView, w, h);
                    d.setCornerRadius(pixel);

                    viewHolder.imageView.setImageDrawable(d);
                }
            } else if (mType == 513) {


                // Video items use a fixed frame and CENTER_CROP, whatever the thumbnail's aspect
                // ratio.
                RelativeLayout.LayoutParams decp = new RelativeLayout.LayoutParams(AppUtil.getPixelDimension(this.mContext, R.dimen.dp_215), AppUtil.getPixelDimension(this.mContext, R.dimen.px_450));
                viewHolder.imageView.setLayoutParams(decp);
                viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                Timber.d(" SendState " + sendbirdMessage.getSendState());
                if (sendbirdMessage.getSendState() == MessageRecord.IdentifierType.FAILED) {
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.failLayout.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.sendStateText.setVisibility(View.VISIBLE);
                    {
                        viewHolder.videoWrapper.setVisibility(View.GONE);
                        viewHolder.sendStateText.setOnClickListener(v -> {
                            viewHolder.failLayout.setVisibility(View.INVISIBLE);
                            viewHolder.sendStateText.setVisibility(View.GONE);
                            viewHolder.progressBar.setVisibility(View.VISIBLE);
                        });
                    }

                    // The video thumbnail is built at most once per ChatModel and cached with
                    // setBitmap; later binds reuse it. When createVideoThumbnail yields null,
                    // nothing is set and the next bind tries again.
                    if (mUserChatData.getBitmap() == null) {
                        if (!TextUtils.isEmpty(path)) {
                            // 만들고
                            Timber.d("createVideoThumbnail re create " + path);

                            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                            mUserChatData.setBitmap(thumb);
                            if (mUserChatData.getBitmap() != null) {
                                viewHolder.imageView.setImageBitmap(mUserChatData.getBitmap());
                            }
                        }
                    } else {
                        viewHolder.imageView.setImageBitmap(mUserChatData.getBitmap());
                    }
                } else if (sendbirdMessage.getSendState() == MessageRecord.IdentifierType.SUCCEEDED) {
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.failLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);

                    if (!((ChatUserFragment) contextProvider).isNotifyChanged) {
                        initVideoView(viewHolder, file);
                    }
                } else {
                    viewHolder.successLayout.setVisibility(View.INVISIBLE);
                    viewHolder.failLayout.setVisibility(View.INVISIBLE);
                    // While a video uploads, the cached thumbnail is shown only when it exists and
                    // a request id is known. Otherwise the views stay as they were.
                    if (mUserChatData.getBitmap() != null && reqId != null) {
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        viewHolder.videoWrapper.setVisibility(View.GONE);
                        viewHolder.imageView.setImageBitmap(mUserChatData.getBitmap());
                    }
                }
            }

            setTimerImage(file, viewHolder.timerIcon, viewHolder.getDateView().getVisibility());
        } else if (holder instanceof OtherImageViewHolder) {
            OtherImageViewHolder viewHolder = ((OtherImageViewHolder) holder);
            FileMessage file = (FileMessage) sendbirdMessage.getBaseMessage();

            initOtherView(file, viewHolder.profileImage, viewHolder.nameText, viewHolder.topSpace, position);
            setOtherStatus(viewHolder, position, file);

            if (mType == 258) {

                if (!((ChatUserFragment) contextProvider).isNotifyChanged) {
                    // The previous image is cleared first so a recycled holder does not flash
                    // another message's picture while loading.
                    viewHolder.imageView.setImageDrawable(null);
                    initImageView(viewHolder, position, mUserChatData, false);
                }
            } else if (mType == 514) {

                if (!((ChatUserFragment) contextProvider).isNotifyChanged) {
                    initVideoView(viewHolder, file);
                }
            }


            setTimerImage(file, viewHolder.timerImage, viewHolder.getSubtitleView().getVisibility());
        } else if (holder instanceof MyFileViewHolder) {
            MyFileViewHolder viewHolder = (MyFileViewHolder) holder;
            FileMessage file = (FileMessage) sendbirdMessage.getBaseMessage();

            setMeStatus(viewHolder, position, file);

            // file may be null here, and the upload state then falls back to "uploading".
            if (file != null) {
                Timber.d("file.getRequestState() " + file.getRequestState());
                Timber.d("file.getRequestState() reqid " + file.getRequestId());
                Timber.d("file.getRequestState() msgid " + file.getMessageId());
            } else {
                Timber.d("file.getRequestState() null ");
            }

            if (file != null) {
                TextView cancelText = viewHolder.getCancelView();
                TextView sizeText = viewHolder.getHeaderTitle();

                if (!TextUtils.isEmpty(file.getData())) {
                    CustomFileData dataObject = CustomFileData.fromJSON(CustomFileData.class, file.getData());
                    // The file name from the message data is written into the cancel view. Without
                    // data, that view keeps its earlier text.
                    cancelText.setText(dataObject.getFilename());
                }

                if (sendbirdMessage.getSendState() == MessageRecord.IdentifierType.FAILED) {
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.failLayout.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.sendStateText.setVisibility(View.VISIBLE);
                    viewHolder.contactNameText.setText(this.mContext.getString(R.string.file_upload_fail));

                    viewHolder.sendStateText.setOnClickListener(v -> {
                        viewHolder.failLayout.setVisibility(View.INVISIBLE);
                        viewHolder.sendStateText.setVisibility(View.GONE);
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        // After a retry tap, the header changes to the uploading text.
                        sizeText.setText(this.mContext.getString(R.string.file_uploading));
                    });

                } else if (sendbirdMessage.getSendState() == MessageRecord.IdentifierType.SUCCEEDED) {
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.failLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    initFileView(viewHolder, file);
                } else if (sendbirdMessage.getSendState() == MessageRecord.IdentifierType.PENDING) {
                    viewHolder.successLayout.setVisibility(View.INVISIBLE);
                    viewHolder.failLayout.setVisibility(View.INVISIBLE);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    sizeText.setText(this.mContext.getString(R.string.file_uploading));
                } else {
                    viewHolder.successLayout.setVisibility(View.INVISIBLE);
                    viewHolder.failLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.successLayout.setVisibility(View.INVISIBLE);
                viewHolder.failLayout.setVisibility(View.INVISIBLE);

                TextView sizeText = viewHolder.getHeaderTitle();
                sizeText.setText(this.mContext.getString(R.string.file_uploading));
            }


            // Also reached with a null file.
            setTimerImage(file, viewHolder.timerIcon, viewHolder.getDateView().getVisibility());
        } else if (holder instanceof ChatOtherFileViewHolder) {
            ChatOtherFileViewHolder viewHolder = (ChatOtherFileViewHolder) holder;
            FileMessage file = (FileMessage)mUserChatData.getBaseMessage();

            initOtherView(file, viewHolder.profileImage, viewHolder.nameText, viewHolder.spaceTop, position);
            setOtherStatus(viewHolder, position, file);
            initFileView(viewHolder, file);
            setTimerImage(file, viewHolder.timerIcon, viewHolder.getSubtitleView().getVisibility());
        } else if (holder instanceof MyContactViewHolder) {
            MyContactViewHolder viewHolder = ((MyContactViewHolder) holder);

            final UserMessage contact = (UserMessage) mUserChatData.getBaseMessage();

            setMeStatus(viewHolder, position, contact);
            initContactView(viewHolder, sendbirdMessage, true);
            setTimerImage(contact, viewHolder.timerIcon, viewHolder.getDateText().getVisibility());
        } else if (holder instanceof OtherContactViewHolder) {
            OtherContactViewHolder viewHolder = ((OtherContactViewHolder) holder);
            UserMessage contact = (UserMessage) mUserChatData.getBaseMessage();

            initOtherView(contact, viewHolder.profileImage, viewHolder.nameText, viewHolder.topSpace, position);
            setOtherStatus(viewHolder, position, contact);
            initContactView(viewHolder, sendbirdMessage, false);

            setTimerImage(contact, viewHolder.timerImage, viewHolder.getSubtitleView().getVisibility());
        } else if (holder instanceof MyselfLinkViewHolder) {
            MyselfLinkViewHolder viewHolder = ((MyselfLinkViewHolder) holder);
            UserMessage contact = (UserMessage) mUserChatData.getBaseMessage();

            initUrlMessageView(viewHolder, sendbirdMessage, position, true);
            setMeStatus(viewHolder, position, contact);

            ImageView timerImage = null;

            // Read after initUrlMessageView, so the timer icon matches whichever layout that call
            // made visible.
            if (viewHolder.linkContentWrapper.getVisibility() == View.VISIBLE) {
                timerImage = viewHolder.timerIcon;
            } else {
                timerImage = viewHolder.messageTimerIcon;
            }

            setTimerImage(contact, timerImage, viewHolder.getDateView().getVisibility());
        } else if (holder instanceof LinkMessageViewHolder) {
            LinkMessageViewHolder viewHolder = ((LinkMessageViewHolder) holder);
            UserMessage contact = (UserMessage) mUserChatData.getBaseMessage();

            initUrlMessageView(viewHolder, sendbirdMessage, position, false);
            initOtherView(contact, viewHolder.profileImage, viewHolder.nameView, viewHolder.spaceTop, position);
            setOtherStatus(viewHolder, position, contact);

            ImageView timerImage = null;

            if (viewHolder.linkContentWrapper.getVisibility() == View.VISIBLE) {
                timerImage = viewHolder.timerIcon;
            } else {
                timerImage = viewHolder.messageTimerIcon;
            }
            setTimerImage(contact, timerImage, viewHolder.getSubtitleView().getVisibility());
        } else if (holder instanceof VoteViewHolder) {
            VoteViewHolder viewHolder = ((VoteViewHolder) holder);
            UserMessage contact = (UserMessage) mUserChatData.getBaseMessage();

            setMeStatus(viewHolder, position, contact);
            // Vote rows set no timer image.
            initVoteView(viewHolder, mUserChatData.getBaseMessage(), true);

        } else if (holder instanceof VoteChatViewHolder) {
            VoteChatViewHolder viewHolder = ((VoteChatViewHolder) holder);
            UserMessage contact = (UserMessage) mUserChatData.getBaseMessage();

            initOtherView(contact, viewHolder.ivProfile, viewHolder.tvName, viewHolder.spaceTop, position);
            setOtherStatus(viewHolder, position, contact);
            initVoteView(viewHolder, mUserChatData.getBaseMessage(), false);
        } else if (holder instanceof AdminJoinViewHolder) {
            AdminJoinViewHolder adminViewHolder = (AdminJoinViewHolder) holder;
            initAdminJoin(adminViewHolder, mUserChatData.getAdminChat());
        } else if (holder instanceof AdminLeaveViewHolder) {
            initAdminLeave((AdminLeaveViewHolder) holder, mUserChatData.getAdminChat());
        } else if (holder instanceof ChatAdminCreateViewHolder) {
            initAdminCreate((ChatAdminCreateViewHolder) holder, mUserChatData.getAdminChat());
        } else if (holder instanceof JoinMessageViewHolder) {
            initAdminFriendJoinMessage((JoinMessageViewHolder) holder, mUserChatData.getAdminChat());
        } else if (holder instanceof MessageViewHolder) {
            MessageViewHolder viewHolder = (MessageViewHolder) holder;
            viewHolder.contentWrapper.setVisibility(View.VISIBLE);
        } else if (holder instanceof UserNotiViewHolder) {
            UserNotiViewHolder viewHolder = (UserNotiViewHolder) holder;

            String message = sendbirdMessage.getRawMessage(currentGroupChannel);
            String cont = "";

            // Only JsonSyntaxException is caught. After it, cont stays empty and the bind ends
            // early.
            try {
                ChatModel.AdminUserChat item = ChatModel.AdminUserChat.fromJSON(ChatModel.AdminUserChat.class, message);
                if (item != null) {
                    if ("CHANNEL_CHANGE".equalsIgnoreCase(item.getType())) {
                        ChatModel.UserItem ui = item.geRequestItem();

                        String itemType = item.getItemType();
                        // This item type is matched by contains, while cover_url and name must
                        // match exactly.
                        if (!TextUtils.isEmpty(itemType) && itemType.contains("message_survival_seconds")) {
                            // 메시지 읽지않을경우 삭제시간
                            if (ui != null) {
                                // getMyTalkId() is dereferenced, so it must not be null here.
                                boolean isMine = FriendListManager.getInstance().getMyTalkId().equals(ui.user_id);
                                if (isMine) {
                                    // A change time of 0 or below selects the "not set" wording.
                                    if (item.getChangeTimeItem() <= 0)
                                        cont = this.mContext.getString(R.string.timer_my_set_system_message_not_set, item.getStringTimeItem());
                                    else
                                        cont = this.mContext.getString(R.string.timer_my_set_system_message, item.getStringTimeItem());
                                } else {
                                    String name = this.userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), ui.user_id, ui.nickname);

                                    if (item.getChangeTimeItem() <= 0) {
                                        cont = this.mContext.getString(R.string.timer_other_set_system_message_not_set, name == null ? "" : name, item.getStringTimeItem());
                                    } else {
                                        cont = this.mContext.getString(R.string.timer_other_set_system_message, name == null ? "" : name, item.getStringTimeItem());
                                    }
                                }
                            } else {
                                // Without a request user item, the change is worded as the current
                                // user's own.
                                if (item.getChangeTimeItem() <= 0)
                                    cont = this.mContext.getString(R.string.timer_my_set_system_message_not_set, item.getStringTimeItem());
                                else
                                    cont = this.mContext.getString(R.string.timer_my_set_system_message, item.getStringTimeItem());
                            }
                        } else {
                            if ("cover_url".equals(itemType)) {
                                cont = this.mContext.getString(R.string.admin_channel_change_cover_url);
                            } else if ("name".equals(itemType)) {
                                cont = this.mContext.getString(R.string.admin_channel_change_name);
                            } else {
                                cont = this.mContext.getString(R.string.admin_channel_change_unknown);
                            }
                        }
                    } else if ("USER_SCREENSHOT".equalsIgnoreCase(item.getType())) {
                        ChatModel.UserItem ui = item.getUserItem();
                        if (ui != null) {
                            String name = this.userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), ui.user_id, ui.nickname);

                            cont = this.mContext.getString(R.string.admin_message_user_captured, (name == null) ? "" : name);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Unknown types and failed parses leave cont empty. The holder then keeps text from an
            // earlier bind.
            if (TextUtils.isEmpty(cont)) {
                Timber.e("getMessage holder " + cont);
                return;
            }

            viewHolder.messageText.setText(cont);
        } else if (holder instanceof MyselfDeletedMessageHolder) {
            MyselfDeletedMessageHolder viewHolder = ((MyselfDeletedMessageHolder) holder);
            Timber.d("VHChatMyselfDeleted call ");

            setMeStatus(viewHolder, position, mUserChatData.getBaseMessage());
        } else if (holder instanceof OtherDeleteViewHolder) {
            OtherDeleteViewHolder viewHolder = ((OtherDeleteViewHolder) holder);
            BaseMessage contact = mUserChatData.getBaseMessage();
            Timber.d("VHChatOtherDeleted call ");

            initOtherView(contact, viewHolder.profileImage, viewHolder.nameText, viewHolder.spaceTop, position);
            setOtherStatus(viewHolder, position, contact);
        } else if (holder instanceof MyselfCommentViewHolder) {
            MyselfCommentViewHolder viewHolder = ((MyselfCommentViewHolder) holder);
            final UserMessage chat = (UserMessage) mUserChatData.getBaseMessage();

            final String message = sendbirdMessage.getMessageText(this.currentGroupChannel);
            String replyMessage;
            // A reply to a parent message previews the parent's text. Otherwise the fallback text
            // is shown.
            if (chat.getParentMessageId() > 0) {
                replyMessage = getParentMessage(chat.getMessageId(), chat.getParentMessageId(), chat.getParentMessageText());
            } else {
                replyMessage = sendbirdMessage.getFallbackText(this.currentGroupChannel);
            }

            if (TextUtils.isEmpty(message)) {
                Timber.e("getMessage holder " + message);
                return;
            }

            TextView repleText = viewHolder.replyText;
            viewHolder.shareButton.setVisibility(View.GONE);
            if (viewHolder.messageWrapper != null) {
                if (checkMessageMinuteAfter(position)) {
                    viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_right_lpungseon_1);
                } else {
                    viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_right_lpungseon);
                }
            }
            setMeStatus(viewHolder, position, chat);

            repleText.setText(replyMessage);


            if (chat.getParentMessageId() > 0) {
                // The parent is looked up in the local database by channel URL and id. If it is
                // missing, the reply title is not set and keeps its earlier text.
                BaseMessage prentBaseMessage = ChannelDatabase.getInstance().loadMessage(CommonApplication.getAppContext(), this.currentGroupChannel.getUrl(), chat.getParentMessageId());
                if (prentBaseMessage != null) {

                    String my = FriendListManager.getInstance().getMyTalkId();

                    String name = null;
                    // TextUtils.equals is used here because it accepts null ids.
                    boolean isMine = TextUtils.equals(prentBaseMessage.getSender().getUserId(), my);

                    if (!isMine) {
                        name = userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), prentBaseMessage.getSender().getUserId(), prentBaseMessage.getSender().getNickname());
                        // When the name cannot be resolved, the reply title is left unchanged.
                        if (name != null) {
                            String title = this.mContext.getString(R.string.comment_reply_to_title, name);
                            setText(viewHolder.replyTitleText, chat, title, position, false);
                        }
                    } else {
                        setText(viewHolder.replyTitleText, chat, this.mContext.getString(R.string.comment_reply_to_me), position, false);
                    }
                }
            } else {
                // Without a parent message id, the title names the channel sender.
                String name = ChannelModel.getSenderName(this.currentGroupChannel);
                if (name != null) {
                    String title = this.mContext.getString(R.string.comment_reply_to_title, name);
                    setText(viewHolder.replyTitleText, chat, title, position, false);
                }

            }


            Timber.d("line count max : " + repleText.getMaxLines() + " " + position + " " + sendbirdMessage.getTextLineCount());

            float textSize = CommonUtil.getTextSizeByName(PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("FONTSIZE.CONF"));
            float fimeHeight = CommonUtil.getFixedHeight(textSize);
            int screenHeight = CommonApplication.getScreenHeight() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fimeHeight, this.mContext.getResources().getDisplayMetrics()));
            int fit = StringFormatUtils.textFitsView(this.mContext, message, textSize, CommonApplication.getContentWidth(), screenHeight);
            switch (fit) {
                case 0:
                    viewHolder.messageText.setCharacterWrapTextViewType(false);
                    viewHolder.allViewWrapper.setVisibility(View.GONE);
                    // Fit 0 sets the max height to twice the screen height, which in practice does
                    // not clip. For example, a 1920 px screen allows 3840 px.
                    int lineHeight = CommonApplication.getScreenHeight() * 2;
                    viewHolder.messageText.setMaxHeight(lineHeight);
                    break;
                case 1:
                    viewHolder.messageText.setCharacterWrapTextViewType(false);
                    viewHolder.messageText.setIncludeFontPadding(true);
                    viewHolder.messageText.setEllipsize(TextUtils.TruncateAt.END);
                    viewHolder.allViewWrapper.setVisibility(View.VISIBLE);
                    // Fit 1 caps the message at the line count from calculateColumnCount and ends
                    // it with an ellipsis.
                    int desc = StringFormatUtils.calculateColumnCount(this.mContext, viewHolder.messageText);
                    viewHolder.messageText.setMaxLines(desc);
                    break;
            }


            // A reply to a parent message always shows a single-line preview. The cached line
            // count is pinned to 1, so the line-count branch never marks it truncated, and its
            // "view all" wrapper stays hidden.
            if (chat.getParentMessageId() > 0) {
                repleText.setMaxLines(1);
                sendbirdMessage.setTextLineCount(1);
                viewHolder.replyText.setCharacterWrapTextViewType(false);
                viewHolder.replyAllViewWrapper.setVisibility(View.GONE);
                initTextView(chat, message, replyMessage, position, viewHolder, true, 0);
                if (chat.getReactions().size() > 0) {
                    viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.VISIBLE);
                    initReactionView(viewHolder.itemView, chat);
                } else {
                    viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.GONE);
                }
            } else {

                // A cached line count skips re-measuring. A count above 2 gives flag 1, which
                // shows the "view all" wrapper; 1 or 2 gives flag 0, which hides it. For example,
                // 3 lines gives 1 and 2 lines gives 0.
                if (sendbirdMessage.getTextLineCount() > 0) {
                    Timber.d("line count getTextLines : " + sendbirdMessage.getTextLineCount() + " " + position);

                    int maxLines = 0;
                    if (sendbirdMessage.getTextLineCount() > 2) {
                        maxLines = 1;
                    }
                    switch (maxLines) {
                        case 0:
                            viewHolder.replyText.setCharacterWrapTextViewType(false);
                            viewHolder.replyAllViewWrapper.setVisibility(View.GONE);
                            break;
                        case 1:
                            viewHolder.replyText.setCharacterWrapTextViewType(false);
                            repleText.setIncludeFontPadding(true);
                            viewHolder.replyAllViewWrapper.setVisibility(View.VISIBLE);
                            break;
                    }
                    initTextView(chat, message, replyMessage, position, viewHolder, true, maxLines);
                } else {
                    // First bind of this reply preview: the line count is not cached yet, so it is
                    // measured after layout. Capping at 3 lines is enough to tell whether the
                    // preview runs past 2. The count is then stored on sendbirdMessage, so later
                    // binds take the cached branch above without posting again.
                    repleText.setMaxLines(3);
                    // measure the reply preview once it is laid out and remember its line count
                    repleText.post(() -> {
                        int lineCount = repleText.getLineCount();
                        sendbirdMessage.setTextLineCount(lineCount);
                        int truncate = lineCount > 2 ? 1 : 0;
                        viewHolder.replyText.setCharacterWrapTextViewType(false);
                        if (truncate == 1) {
                            repleText.setIncludeFontPadding(true);
                            viewHolder.replyAllViewWrapper.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.replyAllViewWrapper.setVisibility(View.GONE);
                        }
                        initTextView(chat, message, replyMessage, position, viewHolder, true, truncate);
                    });
                }
            }

            String finalReplyMessage = replyMessage;
            viewHolder.replyAllViewWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.requestApi("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, finalReplyMessage));
                }
            });

            viewHolder.allViewWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.requestApi("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, message));
                }
            });
            setTimerImage(chat, viewHolder.timerImage, viewHolder.getDateText3().getVisibility());
        } else if (holder instanceof ChatProfileViewHolder) {
            ChatProfileViewHolder viewHolder = (ChatProfileViewHolder) holder;

            final UserMessage chat = (UserMessage) mUserChatData.getBaseMessage();
            final String message = sendbirdMessage.getMessageText(this.currentGroupChannel);
            String replyMessage;

            if (chat.getParentMessageId() > 0) {
                replyMessage = getParentMessage(chat.getMessageId(), chat.getParentMessageId(), chat.getParentMessageText());
            } else {
                replyMessage = sendbirdMessage.getFallbackText(this.currentGroupChannel);
            }

            if (TextUtils.isEmpty(message)) {
                Timber.e("getMessage holder " + message);
                return;
            }

            TextView repleText = viewHolder.replyText;
            viewHolder.shareButton.setVisibility(View.GONE);
            if (viewHolder.messageWrapper != null) {
                if (checkMessageMinuteAfter(position)) {
                    viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_left_lpungseon_1);
                } else {
                    viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_left_lpungseon);
                }
            }

            initOtherView(chat, viewHolder, position);
            setOtherStatus(viewHolder, position, chat);

            repleText.setText(replyMessage);

            String name = null;
            // For other users' comments, the title names the parent's sender. Without a parent it
            // names the current user, so getMyUser() must not be null.
            if (chat.getParentMessageId() > 0) {
                BaseMessage prentBaseMessage = ChannelDatabase.getInstance().loadMessage(CommonApplication.getAppContext(), this.currentGroupChannel.getUrl(), chat.getParentMessageId());
                if (prentBaseMessage != null) {
                    name = userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), prentBaseMessage.getSender().getUserId(), prentBaseMessage.getSender().getNickname());
                }
            } else {
                name = FriendListManager.getInstance().getMyUser().getName();
            }

            if (name != null) {
                String title = this.mContext.getString(R.string.comment_reply_to_title, name);
                setText(viewHolder.replyTitleText, chat, title, position, false);
            }

            float textSize = CommonUtil.getTextSizeByName(PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("FONTSIZE.CONF"));
            float fimeHeight = CommonUtil.getFixedHeight(textSize);
            int screenHeight = CommonApplication.getScreenHeight() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fimeHeight, this.mContext.getResources().getDisplayMetrics()));
            int fit = StringFormatUtils.textFitsView(this.mContext, message, textSize, CommonApplication.getContentWidth(), screenHeight);
            switch (fit) {
                case 0:
                    viewHolder.messageText.setCharacterWrapTextViewType(false);
                    viewHolder.textBackground.setVisibility(View.GONE);
                    int lineHeight = CommonApplication.getScreenHeight() * 2;
                    viewHolder.messageText.setMaxHeight(lineHeight);
                    break;
                case 1:
                    viewHolder.messageText.setCharacterWrapTextViewType(false);
                    viewHolder.messageText.setIncludeFontPadding(true);
                    viewHolder.messageText.setEllipsize(TextUtils.TruncateAt.END);
                    viewHolder.textBackground.setVisibility(View.VISIBLE);
                    int desc = StringFormatUtils.calculateColumnCount(this.mContext, viewHolder.messageText);
                    viewHolder.messageText.setMaxLines(desc);
                    break;
            }

            if (chat.getParentMessageId() > 0) {
                repleText.setMaxLines(1);
                sendbirdMessage.setTextLineCount(1);
                viewHolder.replyText.setCharacterWrapTextViewType(false);
                viewHolder.replyAllViewWrapper.setVisibility(View.GONE);
                // The false argument marks this as another user's row; the own-comment branch
                // passes true.
                initTextView(chat, message, replyMessage, position, viewHolder, false, 0);
                if (chat.getReactions().size() > 0) {
                    viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.VISIBLE);
                    initReactionView(viewHolder.itemView, chat);
                } else {
                    viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.GONE);
                }
            } else {

                if (sendbirdMessage.getTextLineCount() > 0) {

                    int maxLines = 0;
                    if (sendbirdMessage.getTextLineCount() > 2) {
                        maxLines = 1;
                    }
                    switch (maxLines) {
                        case 0:
                            viewHolder.replyText.setCharacterWrapTextViewType(false);
                            viewHolder.replyAllViewWrapper.setVisibility(View.GONE);
                            break;
                        case 1:
                            viewHolder.replyText.setCharacterWrapTextViewType(false);
                            repleText.setIncludeFontPadding(true);
                            viewHolder.replyAllViewWrapper.setVisibility(View.VISIBLE);
                            break;
                    }
                    initTextView(chat, message, replyMessage, position, viewHolder, false, maxLines);
                } else {
                    repleText.setMaxLines(3);
                    // measure the reply preview once it is laid out and remember its line count
                    repleText.post(() -> {
                        int lineCount = repleText.getLineCount();
                        sendbirdMessage.setTextLineCount(lineCount);
                        int truncate = lineCount > 2 ? 1 : 0;
                        viewHolder.replyText.setCharacterWrapTextViewType(false);
                        if (truncate == 1) {
                            repleText.setIncludeFontPadding(true);
                            viewHolder.replyAllViewWrapper.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.replyAllViewWrapper.setVisibility(View.GONE);
                        }
                        initTextView(chat, message, replyMessage, position, viewHolder, false, truncate);
                    });
                }
            }

            String finalReplyMessage = replyMessage;
            viewHolder.replyAllViewWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.requestApi("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, finalReplyMessage));
                }
            });

            viewHolder.textBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.requestApi("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, message));
                }
            });

            setTimerImage(chat, viewHolder.timerImage, viewHolder.getSubtitleView().getVisibility());

        } else if (mType == 33554433
                || mType == 33554434
                || mType == 16777217
                || mType == 16777218) {

            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.openUrl(v.getContext(), v.getContext().getPackageName());
                }
            });
        }
    }

}
