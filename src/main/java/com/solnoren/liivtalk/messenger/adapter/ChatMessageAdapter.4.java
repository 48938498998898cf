package com.solnoren.liivtalk.messenger.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ContactMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.UrlMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VideoData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.MessageMetaArray;
import com.sendbird.android.UserMessage;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.ActionCallback2;
import unnamed.AppUtil;
import unnamed.ChatItemViews;
import unnamed.ChatItemViews2;
import unnamed.ChatMessageLayouts;
import unnamed.ChatMessageListener;
import unnamed.CommonUtil;
import unnamed.ContactItemView;
import unnamed.DateFormatUtil;
import unnamed.DebugLog;
import unnamed.ImageLoader;
import unnamed.IntentUtils;
import unnamed.MessageRecord;
import unnamed.PreviewViewProvider;

/**
 * This RecyclerView adapter holds ChatModel rows in mList, including date divider rows.
 * messageMap, keyed by message id, stops the same message from being added twice.
 */
public class ChatMessageAdapter extends RecyclerViewBaseAdapter {
    private static final String TAG;

    private ChatMessageListener chatMessageClickListener; // 채팅 별 클릭 이벤트
    private GroupChannel currentGroupChannel;
    private Map<Long, BaseMessage> messageMap;

    /**
     * combinationStr collects the accessibility description for the row being bound. The status
     * binders start it, and the content binders append their label, text and unread count.
     */
    private String customType;
    private String combinationStr;

    private int readCount;

    private void initUrlMessageView(ChatItemViews sup, final MessageRecord baseMessage, final int position, boolean isMine) {
        final UserMessage chat = (UserMessage) baseMessage.getBaseMessage();
        String message = baseMessage.getMessageText(currentGroupChannel);

        final TextView tvText = sup.getCountText();

        final ImageView ivImage = sup.getProfileImage();
        final TextView tvTitle = sup.getTitleText();
        final TextView tvDesc = sup.getSubtitleText();
        final TextView tvOuterLink = sup.getTimeText();
        final View urlWrapperButtonWrapper = sup.getButtonLayout();
        final RelativeLayout urlWrapper = sup.getContentLayout();
        final RelativeLayout wrapperLayout = sup.getRootLayout();
        ImageButton btnShare = sup.getShareButton();
        final FrameLayout wrapperImage = sup.getImageWrapper();


        UrlMessageData messageData = UrlMessageData.fromJSON(UrlMessageData.class, baseMessage.getData());

        ChatMessageData.setTextViewSize(tvText);
        chechShareButton(btnShare, View.VISIBLE);

        setText(tvText, chat, message, position, true);

        // Without preview data only the plain text is shown, because it was set above.
        if (messageData == null) {
            urlWrapper.setVisibility(View.GONE);
            return;
        }

        String url = CommonUtil.normalizeUrl(messageData.getImage());
        String title = messageData.getTitle();
        String description = messageData.getDescription();

        Pattern pProtocol = Pattern.compile("^(https?):\\/\\/");

        if (!TextUtils.isEmpty(url) && pProtocol.matcher(url).find()) {
            urlWrapper.setVisibility(View.VISIBLE);
            wrapperLayout.setVisibility(View.VISIBLE);
            // Some layouts have no image wrapper, and then the image view itself is made visible.
            if (wrapperImage != null) {
                wrapperImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadRoundedImage(mContext, ivImage, url, ivImage.getDrawable(), R.drawable.img_album_noimage, 18.0F);
        } else {
            wrapperLayout.setVisibility(View.GONE);
            chechShareButton(btnShare, View.GONE);
            urlWrapper.setVisibility(View.GONE);
        }

        // Long-press on the card is only wired up in privacy channels.
        if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
            urlWrapper.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageViewClick(position, view, chat);
                    }
                    return true;
                }
            });
        }

        tvTitle.setText(title);
        if (!TextUtils.isEmpty(description)) {
            tvDesc.setText(Html.fromHtml(description));
        }

        if (!TextUtils.isEmpty(messageData.getLinkUrl())) {
            tvOuterLink.setText(CommonUtil.underlineText(messageData.getLinkUrl()));

            tvOuterLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The opened URL is read back from the link text set above.
                    String url = ((TextView) v).getText().toString();
                    IntentUtils.openUrl(hostActivity, url);
                }
            });
        }

        if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
            urlWrapperButtonWrapper.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageViewClick(position, view, chat);
                    }
                    return true;
                }
            });
        }

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatMessageClickListener.onMessageAction(chat, userManager);
            }
        });

        // With a nonzero readCount, the description becomes the link label, the count and the
        // unread suffix. For example, readCount 2 gives label + "2" + suffix.
        if (readCount != 0) {
            combinationStr += isMine ? mContext.getResources().getText(R.string.chat_room_my_link_dst) : mContext.getResources().getText(R.string.chat_room_other_link_dst);
            combinationStr += String.valueOf(readCount);
            combinationStr += mContext.getResources().getText(R.string.chat_room_unread_count_dst);
        } else {
            combinationStr += isMine ? mContext.getResources().getText(R.string.chat_room_my_link_dst) : mContext.getResources().getText(R.string.chat_room_other_link_dst);
        }

        urlWrapper.setContentDescription(combinationStr);

    }

    private void initVideoView(PreviewViewProvider media, final FileMessage fileMessage) {

        VideoData videoData = VideoData.fromJSON(VideoData.class, fileMessage.getData());

        final ImageView ivImage = media.getPreviewImage();
        final ImageView ivImageThumbnail = media.getTimerView();
        final ImageButton ibPlay = media.getShareButton();

        final RelativeLayout wrapperVideo = media.getWrapperLayout();

        // The preview has a fixed size and uses center-crop, so thumbnails of any aspect ratio
        // fill it.
        int fullWidth = AppUtil.getPixelDimension(mContext, R.dimen.dp_215);
        int fullHeight = AppUtil.getPixelDimension(mContext, R.dimen.px_450);

        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(fullWidth, fullHeight);
        ivImage.setLayoutParams(rLayoutParams);
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        DebugLog.logDebugTagged(TAG, "[initVideoView] width ( " + videoData.getThumbWidth() + " ), height : ( " + videoData.getThumbHeight());
        DebugLog.logDebugTagged(TAG, "[initVideoView] name ( " + fileMessage.getName() + " ), size : ( " + fileMessage.getSize() + " )");
        chechShareButton(ibPlay, View.VISIBLE);

        Runnable returnedVideoView;
        // The first thumbnail is preferred. Without thumbnails the file's own URL is loaded.
        if (fileMessage.getThumbnails() != null && fileMessage.getThumbnails().size() > 0) {
            DebugLog.logDebugTagged(TAG, "[initVideoView] width ( " + fileMessage.getThumbnails().get(0).getRealWidth() + " ), height : ( " + fileMessage.getThumbnails().get(0).getRealHeight());


            returnedVideoView = new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadImageWithProgress(mContext, ivImage,
                            fileMessage.getThumbnails().get(0).getUrl(),
                            ivImage.getDrawable(),
                            R.drawable.img_album_noimage,
                            media.getProgressBar(), new ActionCallback2() {
                                @Override
                                public void onAction() {
                                    wrapperVideo.setVisibility(View.VISIBLE);
                                }
                            });
                }
            };

        } else {
            returnedVideoView = new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadImageWithProgress(mContext,
                            ivImage, fileMessage.getUrl(),
                            ivImage.getDrawable(),
                            R.drawable.img_album_noimage,
                            media.getProgressBar(), new ActionCallback2() {
                                @Override
                                public void onAction() {
                                    wrapperVideo.setVisibility(View.VISIBLE);
                                }
                            });
                }
            };

        }

        // The image load runs later on the view's UI queue. wrapperVideo only becomes visible when
        // the loader's callback fires.
        wrapperVideo.post(returnedVideoView);

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a timer view exists, its drawn bitmap is passed along with the message.
                // Otherwise the message is simply selected.
                if (ivImageThumbnail != null) {
                    ivImageThumbnail.buildDrawingCache();
                    Bitmap bitmap = ivImageThumbnail.getDrawingCache();
                    chatMessageClickListener.onImageLoaded(fileMessage, bitmap);
                } else {
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageSelected(fileMessage);
                    }
                }
            }
        });

        ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (chatMessageClickListener != null) {
                    // The position passed here is always 0, unlike the other binders, which pass
                    // the row position.
                    chatMessageClickListener.onMessageViewClick(0, v, fileMessage);
                }
                return true;
            }
        });

        ibPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatMessageClickListener.onMessageAction(fileMessage, userManager);
            }
        });
    }

    /**
     * Vote fields come from the message data JSON: "vote_items", "isAnonymous" and "voteDesc".
     */
    private void initVoteView(ChatMessageLayouts viewHolder, final BaseMessage baseMessage, boolean isMine) {

        if (baseMessage == null) return;

        final UserMessage userMessage = (UserMessage) baseMessage;

        DebugLog.logDebugTagged(TAG, "[initVoteView] userMessage data ( " + userMessage.getData() + " )");
        DebugLog.logDebugTagged(TAG, "[initVoteView] userMessage message ( " + userMessage.getMessage() + " )");
        DebugLog.logDebugTagged(TAG, "[initVoteView] userMessage metaArray ( " + userMessage.getAllMetaArrays() + " )");

        TextView tvNameText = viewHolder.getNameText();       //  - 투표 상태
        TextView tvContent = viewHolder.getDateText();        //  - 투표 제목
        TextView tvSubContent = viewHolder.getReadText();    //  - 투표 부제 텍스트
        LinearLayout btnVote = viewHolder.getShareWrapper();    //  - 투표 버튼
        final TextView tvTimeText = viewHolder.getTimerText();    //  - 투표하러가기 & 투표결과확인하기
        LinearLayout llBg = viewHolder.getParentMessageWrapper();    //  - 메시지 영역
        LinearLayout llTop = viewHolder.getProfileWrapper();    //  - 메시지 배경색 변경


        boolean isFinished = false; // 마감 여부

        // 투표 항목 뽑아낸다
        try {
            JSONObject item = new JSONObject(baseMessage.getData());
            final JSONArray items = item.optJSONArray("vote_items");
            boolean isAno = item.optBoolean("isAnonymous");

            //  - 투표 제목
            String strContent = userMessage.getMessage();
            if (isAno) {  // 익명투표 여부
                strContent = "[익명] " + strContent;
            }
            strContent = strContent.replace(" ", "\u00A0"); //한국어 줄바꿈 처리
            tvContent.setText(strContent);

            //  - 투표 부제 (옵션)
            String voteDesc = item.optString("voteDesc");
            if (!TextUtils.isEmpty(voteDesc)) {
                tvSubContent.setVisibility(View.VISIBLE);
                tvSubContent.setText(item.optString("voteDesc"));
            }
            List<MessageMetaArray> metaArrays = baseMessage.getAllMetaArrays();
            // With no meta arrays this returns early. The status texts, vote button listener and
            // content description are then left unset for this bind.
            if (metaArrays.isEmpty()) return;

            // Only the presence of an "isFinished" key closes the vote, whatever the key's values
            // are.
            for (MessageMetaArray meta : metaArrays) {
                if (meta.getKey().equals("isFinished")) {
                    isFinished = true; // 종료된 투표인지 확인
                    break;
                }
            }

            // meta data가 닫혀있는 경우
            if (isFinished) {
                tvNameText.setText("마감된 투표");      // 마감된 투표
                tvTimeText.setText("투표결과확인하기");  // 투표결과확인하기
                tvTimeText.setContentDescription("투표결과확인하기 버튼");
                llTop.setBackgroundResource(R.drawable.shape_top_round_rect_666666);   // 메시지 배경색
            } else {
                tvNameText.setText("진행중인 투표");      // 진행중인 투표
                tvTimeText.setText("투표하러가기");  // 투표하러가기
                tvTimeText.setContentDescription("투표하러가기 버튼");
                llTop.setBackgroundResource(R.drawable.shape_top_round_rect_002ab0);   // 메시지 배경색
            }

            final VoteData voteData = new VoteData();
            voteData.setData(baseMessage.getData());
            voteData.setTitle(userMessage.getMessage());
            voteData.setItems(items);
            voteData.setCustomType(userMessage.getCustomType());

            btnVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onVoteClicked(baseMessage, voteData);
                    }

                }
            });

        } catch (JSONException e) {
        }

        String voteStr = tvNameText.getText().toString() + "투표 제목 " + tvContent.getText().toString();
        // For your own votes the unread count is not added to the description. Other users' votes
        // get the count and the unread suffix.
        if (readCount != 0) {
            if (isMine) {
                combinationStr += mContext.getResources().getText(R.string.chat_room_my_vote_dst) + voteStr;
            } else {
                combinationStr += mContext.getResources().getText(R.string.chat_room_other_vote_dst) + voteStr;
                combinationStr += String.valueOf(readCount);
                combinationStr += mContext.getResources().getText(R.string.chat_room_unread_count_dst);
            }
        } else {
            combinationStr += isMine ? mContext.getResources().getText(R.string.chat_room_my_vote_dst) + voteStr : mContext.getResources().getText(R.string.chat_room_other_vote_dst) + voteStr;
        }
        llBg.setContentDescription(combinationStr);
    }

    /**
     * Non-positive ids are never removed from the map.
     */
    private void removeFromMessageMap(long messageId) {
        if (messageId <= 0) return;

        messageMap.remove(messageId);
    }

    /**
     * The time is hidden when the next message falls in the same minute. The divider is hidden
     * when the previous one does.
     */
    private void setMeStatus(ChatItemViews2 viewHolder, int position, final BaseMessage message) {
        final TextView tvName = viewHolder.getTitleView();
        final TextView tvTime = viewHolder.getSubtitleView();
        setReadCount(tvName, readCount);
        tvTime.setVisibility(checkMessageMinuteAfter(position) ? View.GONE : View.VISIBLE);
        if (null != message) tvTime.setText(DateFormatUtil.formatDate(message.getCreatedAt()));

        // This resets the spoken description for the row, so the status binder has to run before
        // the content binder that appends to it.
        combinationStr = "";
        if (tvTime.getVisibility() == View.VISIBLE && null != message) {
            combinationStr += DateFormatUtil.formatDate(message.getCreatedAt());
        }

        viewHolder.getDividerView().setVisibility(checkMessageMinuteBefore(position) ? View.GONE : View.VISIBLE);
    }

    private void setOtherStatus(ContactItemView viewHolder, int position, final BaseMessage message) {
        final TextView tvName = viewHolder.getTitleView();
        final TextView tvTime = viewHolder.getSubtitleView();
        setReadCount(tvName, readCount);
        tvTime.setVisibility(checkMessageMinuteAfter(position) ? View.GONE : View.VISIBLE);
        tvTime.setText(DateFormatUtil.formatDate(message.getCreatedAt()));

        // Unlike setMeStatus, this doesn't clear combinationStr when the time is hidden. It only
        // overwrites it when the time is visible.
        if (tvTime.getVisibility() == View.VISIBLE && null != message) {
            combinationStr = DateFormatUtil.formatDate(message.getCreatedAt());
        }
    }

    /**
     * The timer icon only shows in privacy channels for messages with a positive survival time.
     * Otherwise it is GONE whatever visibility is requested.
     */
    private void setTimerImage(BaseMessage baseMessage, ImageView ivTimer, int visibility) {
        if (ChannelModel.isPrivacyChannel(currentGroupChannel) && baseMessage.getMessageSurvivalSeconds() > 0) {
            ivTimer.setVisibility(visibility);
        } else {
            ivTimer.setVisibility(View.GONE);
        }
    }

    private void setScaledTextSize(@NonNull TextView tvMessage) {
    }

    /**
     * The zero-delay post runs after the current pass, so the text view has a measured height by
     * then. The "view all" background and share button only show when the height reaches
     * maxHeight.
     */
    private void setTextViewHeight(final TextView textView, final LinearLayout llTextAllViewBg, final ImageButton btnShare, final boolean isUserMine) {
        int delayMillis = 0;
        // new Handler() uses the calling thread's Looper, so this must be called on the main
        // thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int visibility = View.GONE;
                if (textView.getHeight() >= textView.getMaxHeight()) {
                    visibility = View.VISIBLE;
                }
                llTextAllViewBg.setVisibility(visibility);
                chechShareButton(btnShare, visibility);
            }
        }, delayMillis);
    }

    /**
     * This appends a new message at the tail. It does nothing for null, duplicate or
     * non-displayable messages, or for type 268435456 in non-guest P2P channels.
     */
    public void addBaseMessage(BaseMessage msg, Bitmap bitmap) {
        if (msg == null) return;
        if (containsMessage(msg)) return;

        ChatModel chatModel = new ChatModel(msg);

        if (bitmap != null) {
            chatModel.setBitmap(bitmap);
        }

        Timber.d("SendBirdMessage State " + chatModel.getSendbirdMessage().getState());

        if (!chatModel.checkDisplayChatMessage()) {
            return;
        }

        if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
            if (chatModel.getItemContentType() == 268435456) {
                return;
            }
        }

        // The date divider is placed before the message is appended, so it always comes ahead of
        // that message.
        setDivider(msg);
        mList.add(mList.size(), chatModel);

        addToMessageMap(msg);

        if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && msg instanceof UserMessage) {
            // The position passed is the index just after the newly added message.
            appendAutomessage((UserMessage) msg, mList.size());
        }

        // The previous row is refreshed with the new one because its time and divider visibility
        // depend on its neighbours. For example, at size 5, items 3 and 4 are rebound.
        if (mList.size() > 1) {
            notifyItemRangeChanged(mList.size() - 2, 2);
        } else {
            notifyItemChanged(mList.size() - 1);
        }
    }

    protected View.OnClickListener addContactClickListener(final ContactMessageData contact) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This opens a prefilled insert-contact screen. FLAG_ACTIVITY_NEW_TASK lets the
                // start work from a context that is not an Activity.
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getName());
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.getPhone());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                mContext.startActivity(intent);
            }
        };
    }

    /**
     * This prepends an older message and keeps a date divider ahead of each day's first message.
     * Unlike addBaseMessage, it sends no change notification.
     */
    public void addMessageHead(MessageRecord msgRec) {
        if (msgRec == null) return;
        if (!msgRec.hasMessage()) return;
        if (messageMap.containsKey(msgRec.getMessageId())) return;

        ChatModel chatModel = new ChatModel(msgRec);
        if (!chatModel.checkDisplayChatMessage()) return;
        if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
            if (chatModel.getItemContentType() == 268435456) {
                return;
            }
        }
        // 최초 대화가 시작되는 첫번째 경우.
        if (getItemCount() == 0) {
            mList.add(new ChatModel(msgRec.getBaseMessage().getCreatedAt()));
            mList.add(1, chatModel);
            addToMessageMap(msgRec.getBaseMessage());
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && msgRec.getBaseMessage() instanceof UserMessage) {
                appendAutomessage((UserMessage) msgRec.getBaseMessage(), mList.size());
            }
            return;
        }

        ChatModel lastModel = getLastMessageModel();
        if (lastModel != null) {
            BaseMessage msg = lastModel.getBaseMessage();
            // Skip the record if it is the same message as the one already at the tail.
            if (msg.getMessageId() == msgRec.getMessageId()) return;
        }

        ChatModel firstModel = getFirstMessageModel();
        if (firstModel != null) {
            BaseMessage msg = firstModel.getBaseMessage();
            int firstPos = getFirstMessagePos();

            // On a day change the new divider goes in front of the old first divider, and the
            // message goes between them. For example, [D2, M] with firstPos 1 becomes [D1, D2, M]
            // and then [D1, Mnew, D2, M].
            if (!DateFormatUtil.isSameDay(msgRec.getBaseMessage().getCreatedAt(), msg.getCreatedAt())) {
                mList.add(firstPos - 1, new ChatModel(msgRec.getBaseMessage().getCreatedAt()));
                mList.add(firstPos, new ChatModel(msgRec));
                addToMessageMap(msgRec.getBaseMessage());
                if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && msgRec.getBaseMessage() instanceof UserMessage) {
                    appendAutomessage((UserMessage) msgRec.getBaseMessage(), firstPos + 1);
                }
            } else {
                // On the same day the message goes right after the existing divider, so [D, M]
                // becomes [D, Mnew, M].
                mList.add(firstPos, new ChatModel(msgRec.getBaseMessage()));
                addToMessageMap(msgRec.getBaseMessage());
                if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && msgRec.getBaseMessage() instanceof UserMessage) {
                    appendAutomessage((UserMessage) msgRec.getBaseMessage(), firstPos + 1);
                }
            }
        } else {
            // 날짜 구분선과 메시지를 마지막 항목 앞에 넣는다
            mList.add(getItemCount() - 1, new ChatModel(msgRec.getBaseMessage().getCreatedAt()));
            mList.add(getItemCount() - 1, chatModel);
            addToMessageMap(msgRec.getBaseMessage());
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && msgRec.getBaseMessage() instanceof UserMessage) {
                appendAutomessage((UserMessage) msgRec.getBaseMessage(), getItemCount() - 1);
            }
        }
    }
}
