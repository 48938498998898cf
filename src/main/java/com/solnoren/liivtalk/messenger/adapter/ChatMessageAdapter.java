package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ContactMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.FileData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import unnamed.AdminJoinViewHolder;
import unnamed.AdminLeaveViewHolder;
import unnamed.ChannelDatabase;
import unnamed.ChatAdminCreateViewHolder;
import unnamed.ChatBubbleViews;
import unnamed.ChatMessageCache;
import unnamed.ChatMessageListener;
import unnamed.ChatOtherMessageHolder;
import unnamed.ChatProfileViewHolder;
import unnamed.ChatViewHolderViews;
import unnamed.CommonUtil;
import unnamed.ContextProvider;
import unnamed.DateFormatUtil;
import unnamed.DebugLog;
import unnamed.IntentUtils;
import unnamed.JoinMessageViewHolder;
import unnamed.MessageDataWrapper;
import unnamed.MyselfCommentViewHolder;
import unnamed.MyselfMessageViewHolder;
import unnamed.PickerViewControls;
import unnamed.PreferenceStore;
import unnamed.PrivacyMessageHelper;

/**
 * Adapter that binds chat rows to view holders. It keeps the current channel and a map of shown
 * messages by id.
 */
public class ChatMessageAdapter extends RecyclerViewBaseAdapter {

	private static final String TAG = ChatMessageAdapter.class.getSimpleName();

	public static final int CHAT_MESSAGE_MAX_LENGTH = 600;

	/**
	 * Sender kinds use the low bits 0x1 to 0x4. Content kinds start at 0x10.
	 */
	public static final int CHAT_TYPE_MY_SELF = 0x00000001;
	public static final int CHAT_TYPE_OTHER = 0x00000002;
	public static final int CHAT_TYPE_DIVIDER = 0x00000004;

	public static final int CHAT_TYPE_VOTE_CATEGORY = 0x00000008;

	public static final int CHAT_TYPE_TEXT = 0x00000010;
	public static final int CHAT_TYPE_VOTE = 0x00000160;
	public static final int CHAT_TYPE_LINK = 0x00000040;
	public static final int CHAT_TYPE_STICKER = 0x00000080;
	public static final int CHAT_TYPE_IMAGE = 0x00000100;
	public static final int CHAT_TYPE_VIDEO = 0x00000200;
	public static final int CHAT_TYPE_FILE = 0x00000400;
	public static final int CHAT_TYPE_CONTACT = 0x00000020;
	public static final int CHAT_TYPE_BOT_MESSAGE = 0x00001000;
	public static final int CHAT_TYPE_BROADCAST_AUTO_MESSAGE = 0x00002000;
	public static final int CHAT_TYPE_USER_NOTI_MSG = 0x00004000;
	public static final int CHAT_TYPE_REPLY_TEXT = 0x00008000;
	public static final int CHAT_TYPE_REPLY = 0x00010000;

	/**
	 * Any literal here with the top bit set is a negative int; for example 0x80000000 equals
	 * Integer.MIN_VALUE. Ordering or sign checks on these values do not follow their hex order.
	 */
	public static final int CHAT_TYPE_SYSTEM_READ_POSITION = 0xf0000000;
	public static final int CHAT_TYPE_UPLOAD_DATA = 0x08000000;
	public static final int CHAT_TYPE_UPLOAD_DATA_FILE = 0x09000000;

	public static final int CHAT_TYPE_ADMIN_UNKNOWN_MESSAGE = 0x80000000;
	public static final int CHAT_TYPE_ADMIN_USER_JOIN_MESSAGE = 0x10000000;
	public static final int CHAT_TYPE_ADMIN_USER_LEAVE_MESSAGE = 0x20000000;

	/**
	 * 0x50000000 carries both the 0x10000000 and 0x40000000 bits, so a bit test for either one
	 * also matches this value.
	 */
	public static final int CHAT_TYPE_ADMIN_FRIEND_JOIN_MESSAGE = 0x50000000;

	public static final int CHAT_TYPE_ADMIN_CHANNEL_USER_MESSAGE = 0x40000000;
	public static final int CHAT_TYPE_ADMIN_CREATE_MESSAGE = 0x60000000;
	public static final int CHAT_TYPE_DELETED = 0xa0000000;
	public static final int CHAT_TYPE_NOT_SUPPORT_MINVERSION_MESSAGE =  0x01000000;
	public static final int CHAT_TYPE_NOT_SUPPORT_UNKNOWNTYPE_MESSAGE = 0x02000000;

	final int MAX_REPLY_LINE = 2;
	final int MAX_REACTION_COUNT = 6;
	
	public static final String SEPARATOR = "///";
	
	private int messageRadius = 0;
	
	private float IMAGE_RADIUS = 0;
	// messages by id
	private Map<Long, BaseMessage> messageMap;
	
	private boolean keywordSearchEnable = false;
	private String searchKeyword;
	private int searchPositionIndex = -1;
	private ArrayList<Integer> searchPositionList;
	private int readCount;
	private GroupChannel currentGroupChannel;
	private String customType;
	private String combinationStr;
	private boolean isStickerAnim = false;
	private boolean mhasMoreMsg = true;
	private ChatMessageListener chatMessageClickListener;
	private HashMap<Integer, Integer> resourceMap = initResourceMap();	
	static int MAX_HEIGHT = 500;
	ContextProvider contextProvider;

	public ChatMessageAdapter(Context context, ContextProvider contextProvider) {
		super(context, contextProvider);
		this.contextProvider = contextProvider;
		messageRadius = 15;
		messageMap = new HashMap<>();
	}

	/**
	 * Indexes a message by its server id. Unsent messages are indexed by their request id instead.
	 * A later message with the same id replaces the earlier one. Long.parseLong throws if the
	 * request id is not a decimal number.
	 */
	private void addToMessageMap(BaseMessage message) {
		if (message != null) {
			long answerId = message.getMessageId();
			// unsent messages have no id yet; fall back to the id kept in the message
			if (answerId == 0 && !TextUtils.isEmpty(MessageDataWrapper.getRequestId(message)))
				answerId = Long.parseLong(MessageDataWrapper.getRequestId(message));
			// Ids of 0 or below are never stored, so a message with neither id is not indexed.
			if (answerId > 0) {
				messageMap.put(answerId, message);
			}
		}
	}
	
	/**
	 * Inserts the marker row only for the current user's own messages. Its time is one past the
	 * message's, so createdAt 1000 gives 1001.
	 */
	private void appendAutomessage(UserMessage message, int pos){
		User me = sendbirdManager.getMyUser2();
		if (me != null && TextUtils.equals(message.getSender().getUserId(), me.getUserId())) {
			mList.add(pos, new ChatModel(message.getSender().getUserId(), message.getCreatedAt() + 1));
		}
	}
	
	/**
	 * Margins follow the font setting for every view type, with top equal to bottom: fsSmall is
	 * 9/10dp, fsBig is 11/14dp, and anything else is 10/12dp. Only view type 1 also resizes the
	 * "view all" buttons.
	 */
	private void checkLongMessage(int viewType, ChatViewHolderViews holder, boolean myself) {
		String fontSize = PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("FONTSIZE.CONF");

		ViewGroup.MarginLayoutParams maskParam = (ViewGroup.MarginLayoutParams) holder.getMaskView().getLayoutParams();

		int topMargin = 0;
		int sideMargin = 0;
		int bottomMargin = 0;
		TextView viewAllText = null;
		if (fontSize.equals("fsSmall")) {
			topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_9);
			bottomMargin = topMargin;
			sideMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
			if(maskParam != null)
				maskParam.setMargins(sideMargin, topMargin, sideMargin, bottomMargin);
		} else if (fontSize.equals("fsBig")) {
			topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_11);
			bottomMargin = topMargin;
			sideMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_14);
			if(maskParam != null)
				maskParam.setMargins(sideMargin, topMargin, sideMargin, bottomMargin);
		} else {
			topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
			bottomMargin = topMargin;
			sideMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
			if(maskParam != null)
				maskParam.setMargins(sideMargin, topMargin, sideMargin, bottomMargin);
		}

		if (viewType != 1) {
			return;
		}

		// The holder must match the sender and the name-text case shown below. Any other holder
		// class makes the cast throw ClassCastException.
		if (myself) {
			if (holder.getNameText() == null) {
				MyselfMessageViewHolder mt = (MyselfMessageViewHolder) holder;
				viewAllText = mt.allViewButton;
			} else {
				MyselfCommentViewHolder ct = (MyselfCommentViewHolder) holder;
				viewAllText = ct.allViewButton;
			}
		} else {
			if (holder.getNameText() == null) {
				ChatOtherMessageHolder ot = (ChatOtherMessageHolder) holder;
				viewAllText = ot.allViewButton;
			} else {
				ChatProfileViewHolder pt = (ChatProfileViewHolder) holder;
				// Only the profile holder has a reply "view all" button to resize.
				ChatMessageData.setTextViewSize(pt.replyAllViewButton);
				viewAllText = pt.allViewButton;
			}
		}
		ChatMessageData.setTextViewSize(viewAllText);
	}

	/**
	 * Rows without a base message are skipped. Returns null when no row has one. Every row is read
	 * as a ChatModel.
	 */
	private ChatModel getFirstMessageModel(){
		if(getItemCount() > 0){
			for(int i = 0, count = getItemCount(); i < count; i++) {
				ChatModel model = getAt(i, ChatModel.class);
				if(model.getBaseMessage() != null)
					return model;
			}
		}
		return null;
	}

	/**
	 * Same scan as getFirstMessageModel, but returns the index, or -1 when none is found.
	 */
	private int getFirstMessagePos(){
		if(getItemCount() > 0){
			for(int i = 0, count = getItemCount(); i < count; i++) {
				ChatModel model = getAt(i, ChatModel.class);
				if(model.getBaseMessage() != null)
					return i;
			}
		}
		return -1;
	}
	
	/**
	 * Resolves the text of a replied-to message. In privacy channels the supplied text is always
	 * replaced, and elsewhere it is replaced only when empty. The method can return "" while a
	 * fetch is pending, so the row shows no parent text until it is bound again.
	 */
	private String getParentMessage(long channelIdx, long parentId, String parentMessage) {
		if (ChannelModel.isPrivacyChannel(currentGroupChannel) || TextUtils.isEmpty(parentMessage)) {
			if (ChatMessageCache.removeMessageById(mContext, currentGroupChannel.getUrl(), parentId)) {
				BaseMessage deletedMessage = ChannelDatabase.getInstance().loadMessage(
						CommonApplication.getAppContext(), currentGroupChannel.getUrl(), parentId);
				if(deletedMessage != null) {
					// The stored message is cast to UserMessage, so a stored message of another
					// type throws here.
					parentMessage = PrivacyMessageHelper.getInstance().decryptMessage(
							currentGroupChannel, (UserMessage) deletedMessage);
				} else {
					parentMessage = "";
				}
			} else if ((ChatMessageCache.getChannelBadge(mContext, currentGroupChannel.getUrl()) & 4) == 4) {
				parentMessage = "\u2757\ufe0f\uc0ad\uc81c\ub41c \uba54\uc2dc\uc9c0\uc785\ub2c8\ub2e4";
			} else {
				parentMessage = "";
				// parent not cached yet: request it from the server
				SendbirdManager.getInstance().fetchMessageById(currentGroupChannel, channelIdx, parentId);
			}
		}
		return parentMessage;
	}

	private void initAdminCreate(ChatAdminCreateViewHolder holder, ChatModel.$AdminChat model){
		holder.messageText.setText(String.format(hostActivity.getString(R.string.msg_chat_admin_message_create),
				model.getRequester().getNickname(false), model.getChannel_name()));
	}

	// friend join admin message
	private void initAdminFriendJoinMessage(JoinMessageViewHolder holder, ChatModel.$AdminChat model){
		holder.messageText.setText(model.getMessage());
		holder.inviteText.setVisibility(View.GONE);
	}
	
	/**
	 * Guest channels show an invite card. Other own channels hide the whole row. All remaining
	 * channels get the invite text.
	 */
	private void initAdminJoin(AdminJoinViewHolder holder, ChatModel.$AdminChat model) {
		View guest = holder.guestWrapper;
		View join = holder.joinWrapper;

		// guest channels show an SMS invite card; other own channels hide the join message
		if (currentGroupChannel != null
				&& (ChannelModel.isMyChannel(currentGroupChannel) || ChannelModel.isGuestChannel(currentGroupChannel))) {
			if (ChannelModel.isGuestChannel(currentGroupChannel)) {
				holder.itemView.setVisibility(View.VISIBLE);
				join.setVisibility(View.GONE);
				guest.setVisibility(View.GONE);
				holder.iconView.setVisibility(View.GONE);
				try {
					// Channel data must be URL-encoded UTF-8 JSON. A decode or parse failure is
					// only logged, and the row stays visible with both wrappers hidden.
					JSONObject obj = new JSONObject(URLDecoder.decode(currentGroupChannel.getData(), "utf-8"));
					String name = obj.optString("name");
					String telNo = obj.optString("telNo");
					String pageId = obj.optString("pageId");

					// All three fields are required. If any one is missing, the card stays hidden.
					if (TextUtils.isEmpty(name) || TextUtils.isEmpty(telNo) || TextUtils.isEmpty(pageId)) {
						return;
					}

					TextView title = holder.titleView;
					TextView summary = holder.summaryView;
					Button button = holder.confirmButton;

					title.setText("초대하기");

					button.setText("초대하기 SMS");
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The name, number and page id are captured at bind time. The sender's
							// first name is read when the button is clicked.
							IntentUtils.sendGuestInviteSms(
									v.getContext(),
									telNo,
									contextProvider.getFloManager().getMyInfo().getCustFname(),
									name,
									pageId);
						}
					});

					summary.setText(String.format(summary.getContext().
							getString(R.string.msg_guestchat_invite_message), name));

					// The card is made visible only after every field is set, so an early return
					// or exception leaves it hidden.
					guest.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					DebugLog.dumpStackTrace();
				}
			} else {
				holder.itemView.setVisibility(View.GONE);
			}
			return;
		}

		holder.itemView.setVisibility(View.VISIBLE);
		join.setVisibility(View.VISIBLE);
		guest.setVisibility(View.GONE);

		TextView messageView = holder.messageText;

		StringBuilder builder = new StringBuilder();
		// The inviter is left out. Each name is quoted and followed by a space, and trim() drops
		// the last space. Users A (inviter), B and C give "B" "C".
		for (ChatModel.$ChatUserModel user : model.getUsers()) {
			if (!model.getInviter().getUserId().equalsIgnoreCase(user.getUserId())) {
				builder.append("\"" + user.getNickname(ChannelModel.isCompanyChannel(currentGroupChannel, customType)) + "\" ");
			}
		}

		// "OC" channels name only the inviter, and the invitee list is not used.
		messageView.setText(currentGroupChannel.getCustomType().equals("OC") == true
				? String.format(hostActivity.getString(R.string.msg_chat_admin_message_open_invite),
					model.getInviter().getNickname(ChannelModel.isCompanyChannel(currentGroupChannel, customType)))
				: String.format(hostActivity.getString(R.string.msg_chat_admin_message_invite),
					model.getInviter().getNickname(ChannelModel.isCompanyChannel(currentGroupChannel, customType)), builder.toString().trim()));
	}

	private void initAdminLeave(AdminLeaveViewHolder holder, ChatModel.$AdminChat model) {
		TextView messageView = holder.messageText;

		// Only the first user is named. An empty user list throws IndexOutOfBoundsException.
		messageView.setText(String.format(hostActivity.getString(R.string.msg_chat_admin_message_leave),
				model.getUsers().get(0).getNickname(ChannelModel.isCompanyChannel(currentGroupChannel, customType))));
		holder.inviteText.setVisibility(View.GONE);
	}
	
	/**
	 * Resolved once and reused for every later auto-message row.
	 */
	private Member userForBroadcastBot;
	
	private void initBroadcastAutoMessage(ChatModel model, ChatOtherMessageHolder holder){
		
		String name = null;
		// the bot is shown as the first member that is not the current user
		if(userForBroadcastBot == null){
			List<Member> members = currentGroupChannel.getMembers();
			User user = sendbirdManager.getMyUser2();
			// If the current user is unknown, nothing is cached and the lookup runs again on the
			// next bind.
			if(user != null){
				for(Member member: members){
		            if(!TextUtils.equals(member.getUserId(), user.getUserId())){
		            	userForBroadcastBot = member;
		            	break;
		            }
		        }
			}
		}
		
		if(userForBroadcastBot != null){
			name = userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel, customType), userForBroadcastBot.getUserId(), userForBroadcastBot.getNickname());
		}
		
		ImageView thumbnail = holder.profileImage;
    	TextView nicknameText = holder.nameText;
    	
		TextView timeText = holder.dateText;
		timeText.setVisibility(View.VISIBLE);

		thumbnail.setBackgroundResource(R.drawable.img_talk_prof_dream);
		thumbnail.setContentDescription(mContext.getString(R.string.profile_bot_btn_dst));

    	if(TextUtils.isEmpty(name)){
    		nicknameText.setText("");
    	}else{
    		nicknameText.setText(name);
    	}
		// The time comes from the auto-message timestamp, not from the message creation time.
		timeText.setText(DateFormatUtil.formatDate(model.getAutoMessageTs()));
		holder.messageText.setText(mContext.getString(R.string.msg_auto_message)); 

	}
	
	

	/**
	 * Long-press is wired only for the user's own contacts. The description is appended to the
	 * current combinationStr, which is not reset here.
	 */
	private void initContactView(ChatBubbleViews hols, final MessageDataWrapper sendBirdMessage, boolean yourself){
		ContactMessageData con = ContactModel.fromJSON(ContactMessageData.class, sendBirdMessage.getData());
		TextView nameNumText = hols.getHeaderTitle();
		TextView dateText = hols.getCaptionText();
		final LinearLayout contactLayout = hols.getContentLayout();

		dateText.setText(mContext.getString(R.string.Contacts_Title));
		contactLayout.setVisibility(View.VISIBLE);

		contactLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (chatMessageClickListener != null) {
					chatMessageClickListener.onRoomAction(sendBirdMessage);
				}
			}
		});

		if (yourself) {
			contactLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (chatMessageClickListener != null) {
						chatMessageClickListener.onMessageViewClick(0, v, sendBirdMessage.getBaseMessage());
					}
					return true;
				}
			});
		}

		nameNumText.setText(con.getName());

		// accessibility text for the contact bubble
		if (readCount != 0) {
			// The unread count follows the name with no separator. Name "A" with count 3 gives
			// "A3" followed by the unread label.
			combinationStr =
					combinationStr + (yourself ? mContext.getResources().getText(R.string.chat_room_my_contact_dst) : mContext.getResources().getText(R.string.chat_room_other_contact_dst)) +
							con.getName() + String.valueOf(readCount) + mContext.getResources().getText(R.string.chat_room_unread_count_dst);
		} else {
			combinationStr = combinationStr + (yourself ? mContext.getResources().getText(R.string.chat_room_my_contact_dst) : mContext.getResources().getText(R.string.chat_room_other_contact_dst)) +
					con.getName();
		}

		hols.getBubbleView().setContentDescription(combinationStr);

	}
	
	private void initFileView(PickerViewControls hols, final FileMessage file){
		FileData filedata = FileData.fromJSON(FileData.class,file.getData());
		
		TextView nameText = hols.getCancelView();
		TextView sizeText = hols.getSubmitView();
		TextView btn_Title = hols.getHeaderTitle();
		ImageButton thumbnail = hols.getCloseButton();
		LinearLayout previewFrame = hols.getContentLayout();
		
		nameText.setText(file.getName());
		sizeText.setText(CommonUtil.formatFileSize(filedata.getSize()));
		// pdf and hwp files can be previewed, others are downloaded
		if (!TextUtils.isEmpty(file.getName()) && (file.getName().contains(".pdf")
				|| file.getName().contains(".hwp"))) {
			btn_Title.setText(mContext.getString(R.string.file_preview));
		} else {
			btn_Title.setText(mContext.getString(R.string.file_download));
		}

		chechShareButton(thumbnail, View.VISIBLE);
		previewFrame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(chatMessageClickListener != null){
					chatMessageClickListener.onFileClicked(file);
				}
			}
		});
		
		previewFrame.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(chatMessageClickListener != null){
					chatMessageClickListener.onMessageViewClick(0, v, file);
				}
				return true;
			}
		});
		
		thumbnail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(chatMessageClickListener != null){
					chatMessageClickListener.onMessageAction(file, userManager);
				}
			}
		});
		
	}

	// sharing is hidden in privacy channels
	private void chechShareButton(@NonNull View contentView, int visible) {
		// When there is no channel, the requested visibility is used.
		if (currentGroupChannel != null && ChannelModel.isPrivacyChannel(currentGroupChannel)) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setVisibility(visible);
		}
	}
}
