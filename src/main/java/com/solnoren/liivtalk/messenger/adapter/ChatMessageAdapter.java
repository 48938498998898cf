/*
 * Binds a chat room's message list to RecyclerView rows, for text, replies, stickers, media,
 * files, contacts, links, votes, admin and system notices, and bot (Dreami) messages. Each
 * ChatModel row gets a layout from a view type made by adding a content-type constant to a sender
 * bit, and onBindViewHolder dispatches on the holder class to per-kind helpers. Messages enter
 * through addBaseMessage, appendMessage, insertMessage or addMessageHead, which insert
 * date-divider rows on day changes and record ids in messageMap so repeats are dropped. Each bind
 * resets the shared readCount and combinationStr fields, and the helpers then add to them, so the
 * helpers only make sense inside one bind. Search highlighting needs setSearchKeyword,
 * getSearchPositionList and setSearchPosition, and the channel checks need setGroupChannel and
 * setCustomType.
 */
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
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Space;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.CustomFileData;
import com.solnoren.liivtalk.messenger.model.messenger.BusyShopMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.view.widget.ReactionCountView;
import com.sendbird.android.Reaction;
import timber.log.Timber;
import unnamed.ImageLoader;
import unnamed.PreviewViewProvider;
import unnamed.ImageLoadCallback;
import unnamed.ChatScreenContext;
import android.Manifest;
import android.content.pm.PackageManager;
import android.text.Html;
import android.widget.ProgressBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.StickerMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;
import java.util.Vector;
import org.json.JSONException;
import unnamed.EmojiManager;
import unnamed.ImageLoadHelper;
import unnamed.MessageViewHost;
import unnamed.MessengerNavigator;
import unnamed.StringFormatUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.ContactsContract;
import android.widget.FrameLayout;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.UrlMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VideoData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.sendbird.android.MessageMetaArray;
import java.util.regex.Pattern;
import org.json.JSONArray;
import unnamed.AppUtil;
import unnamed.ChatItemViews;
import unnamed.MyMessageStatusViews;
import unnamed.ChatMessageLayouts;
import unnamed.ContactItemView;
import com.solnoren.liivtalk.messenger.manager.SendbirdFileManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.sendbird.android.ReactionEvent;
import com.sendbird.android.Sender;
import java.util.Collections;
import unnamed.PublishEventBus;
import unnamed.EventCodes;
import unnamed.FriendListManager;
import unnamed.MyFileViewHolder;
import unnamed.MyMediaViewHolder;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.TypedValue;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonSyntaxException;
import com.solnoren.liivtalk.messenger.fragment.ChatUserMessageiDetailFragment;
import com.solnoren.liivtalk.messenger.model.messenger.DreamiMessage;
import unnamed.ChatDividerViewHolder;
import unnamed.ChatOtherFileViewHolder;
import unnamed.MessageViewHolder;
import unnamed.MyContactViewHolder;
import unnamed.MyselfDeletedMessageHolder;
import unnamed.MyselfLinkViewHolder;
import unnamed.OtherContactViewHolder;
import unnamed.OtherDeleteViewHolder;
import unnamed.OtherImageViewHolder;
import unnamed.LinkMessageViewHolder;
import unnamed.StickerOtherViewHolder;
import unnamed.StickerViewHolder;
import unnamed.UserNotiViewHolder;
import unnamed.VoteChatViewHolder;
import unnamed.VoteViewHolder;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ButtonItem;
import java.text.SimpleDateFormat;
import java.util.Date;
import unnamed.HtmlTextHelper;
import unnamed.SpanClickMovementMethod;
import unnamed.TextHighlightListener;
import unnamed.ViewHolderFactory;
import android.view.Gravity;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import com.solnoren.liivtalk.messenger.view.CharacterWrapTextView;

/**
 * Rows live in the base adapter's mList and are read back as ChatModel through getAt, so every
 * row, including dividers and the read-position marker, must be a ChatModel for the casts in this
 * class to hold.
 */
public class ChatMessageAdapter extends RecyclerViewBaseAdapter {

	private static final String TAG = ChatMessageAdapter.class.getSimpleName();

	/**
	 * 600 characters; initTextView cuts the displayed text at this same length, written there as a
	 * literal.
	 */
	public static final int CHAT_MESSAGE_MAX_LENGTH = 600;

	/**
	 * Sender bits: a row's view type is a content type plus one of these, e.g. TEXT 0x10 + MY_SELF
	 * 0x1 = 17, the key of the own-message layout in initResourceMap, and TEXT + OTHER = 18 for
	 * the other side's.
	 */
	public static final int CHAT_TYPE_MY_SELF = 0x00000001;
	public static final int CHAT_TYPE_OTHER = 0x00000002;
	/**
	 * Divider rows use 4 on its own, without a sender bit; getLastModelTime and setDivider
	 * recognise date dividers by this value.
	 */
	public static final int CHAT_TYPE_DIVIDER = 0x00000004;

	public static final int CHAT_TYPE_VOTE_CATEGORY = 0x00000008;

	/**
	 * Content types below are single bits that are added to a sender bit, except VOTE, which
	 * combines several bits.
	 */
	public static final int CHAT_TYPE_TEXT = 0x00000010;
	/**
	 * 0x160 equals 0x100 + 0x40 + 0x20, the IMAGE, LINK and CONTACT bits together, so vote rows
	 * are matched by their exact sums 353 and 354 in initResourceMap and never by masking a single
	 * bit.
	 */
	public static final int CHAT_TYPE_VOTE = 0x00000160;
	public static final int CHAT_TYPE_LINK = 0x00000040;
	public static final int CHAT_TYPE_STICKER = 0x00000080;
	public static final int CHAT_TYPE_IMAGE = 0x00000100;
	public static final int CHAT_TYPE_VIDEO = 0x00000200;
	public static final int CHAT_TYPE_FILE = 0x00000400;
	public static final int CHAT_TYPE_CONTACT = 0x00000020;
	/**
	 * onCreateViewHolder tests this bit with a mask: any view type with 0x1000 set gets a
	 * DreamiViewHolder, whatever other bits it carries.
	 */
	public static final int CHAT_TYPE_BOT_MESSAGE = 0x00001000;
	/**
	 * 8192; when the bound row's mType equals this, onBindViewHolder fills the other-message
	 * layout through initBroadcastAutoMessage instead of the normal text path.
	 */
	public static final int CHAT_TYPE_BROADCAST_AUTO_MESSAGE = 0x00002000;
	public static final int CHAT_TYPE_USER_NOTI_MSG = 0x00004000;
	/**
	 * With a sender bit this gives 32769 and 32770, the comment-message layouts bound by the
	 * MyselfCommentViewHolder and ChatProfileViewHolder branches.
	 */
	public static final int CHAT_TYPE_REPLY_TEXT = 0x00008000;
	/**
	 * With a sender bit this gives 65537 and 65538, the reply-message layouts.
	 */
	public static final int CHAT_TYPE_REPLY = 0x00010000;

	/**
	 * As a signed int 0xf0000000 is -268435456, the value addReadPosition passes to ChatModel and
	 * the key of the read-position layout.
	 */
	public static final int CHAT_TYPE_SYSTEM_READ_POSITION = 0xf0000000;
	/**
	 * Temporary upload rows use 134217728 and 150994944 directly, with no sender bit added.
	 */
	public static final int CHAT_TYPE_UPLOAD_DATA = 0x08000000;
	public static final int CHAT_TYPE_UPLOAD_DATA_FILE = 0x09000000;

	public static final int CHAT_TYPE_ADMIN_UNKNOWN_MESSAGE = 0x80000000;
	/**
	 * 0x10000000 = 268435456; addBaseMessage, addMessageHead, appendMessage and insertMessage
	 * compare getItemContentType against this literal to drop join notices in one-to-one channels
	 * that are not guest channels.
	 */
	public static final int CHAT_TYPE_ADMIN_USER_JOIN_MESSAGE = 0x10000000;
	public static final int CHAT_TYPE_ADMIN_USER_LEAVE_MESSAGE = 0x20000000;

	/**
	 * 0x50000000 = 1342177280, the friend-join layout key, bound by initAdminFriendJoinMessage.
	 */
	public static final int CHAT_TYPE_ADMIN_FRIEND_JOIN_MESSAGE = 0x50000000;

	/**
	 * 0x40000000 = 1073741824, which initResourceMap maps to the user notification layout bound in
	 * the UserNotiViewHolder branch.
	 */
	public static final int CHAT_TYPE_ADMIN_CHANNEL_USER_MESSAGE = 0x40000000;
	/**
	 * 0x60000000 = 1610612736, bound by initAdminCreate.
	 */
	public static final int CHAT_TYPE_ADMIN_CREATE_MESSAGE = 0x60000000;
	/**
	 * As a signed int 0xa0000000 is -1610612736; adding the sender bit gives -1610612735 for own
	 * deleted rows and -1610612734 for others.
	 */
	public static final int CHAT_TYPE_DELETED = 0xa0000000;
	/**
	 * With a sender bit this gives 16777217 and 16777218; together with the unknown-type values
	 * below these rows fall to the last branch of onBindViewHolder, where a tap on the top view
	 * calls AppUtil.openUrl with the app's package name.
	 */
	public static final int CHAT_TYPE_NOT_SUPPORT_MINVERSION_MESSAGE =  0x01000000;
	public static final int CHAT_TYPE_NOT_SUPPORT_UNKNOWNTYPE_MESSAGE = 0x02000000;

	/**
	 * Same limit as the literal 2 in updateTextLayoutMine and updateTextLayoutOther: reply
	 * previews longer than two lines get a view-all button.
	 */
	final int MAX_REPLY_LINE = 2;
	/**
	 * Same count as the six reaction slots item_1 to item_6 that initReactionView fills; the loop
	 * there uses the literal 6.
	 */
	final int MAX_REACTION_COUNT = 6;
	
	/**
	 * onBindTextType splits bot text on this same literal to get up to three bubbles.
	 */
	public static final String SEPARATOR = "///";
    
	
	/**
	 * Corner radius in dp, set to 15 in the constructor and turned into pixels with dpToPx before
	 * rounding locally stored images.
	 */
	private int messageRadius = 0;
	
	/**
	 * Corner radius handed to ImageLoader.loadCornerImage for Dreami picture bubbles; nothing in
	 * this class assigns it after the 0 here.
	 */
	private float IMAGE_RADIUS = 0;
	// messages by id
	private Map<Long, BaseMessage> messageMap;
	
	/**
	 * True only while setSearchKeyword holds a non-empty keyword; every highlight branch in
	 * setText and setEmojiText checks it first.
	 */
	private boolean keywordSearchEnable = false;
	private String searchKeyword;
	/**
	 * -1 means no result was picked yet, and the highlight falls back to the first entry of
	 * searchPositionList; any other value indexes that list.
	 */
	private int searchPositionIndex = -1;
	/**
	 * Row positions containing the keyword, rebuilt by getSearchPositionList in reverse (newest
	 * first); setSearchKeyword resets it to an empty list.
	 */
	private ArrayList<Integer> searchPositionList;
	/**
	 * Unread member count of the row being bound, reset to 0 at the start of each bind and read by
	 * the status and accessibility helpers of the same bind.
	 */
	private int readCount;
 // 채팅 별 클릭 이벤트
	private GroupChannel currentGroupChannel;
    
	/**
	 * Passed beside the channel to the ChannelModel company, broadcast and partners checks, and
	 * used as BK_customType when the channel is null.
	 */
	private String customType;
    
	/**
	 * Accessibility text of the row being bound: onBindViewHolder clears it, the status helpers
	 * put the time in, the content helpers append type, text and unread count, and the result
	 * becomes the row's content description.
	 */
	private String combinationStr;
	/**
	 * When true, the sticker on the last row starts its animation task as soon as it is bound.
	 */
	private boolean isStickerAnim = false;
    
	/**
	 * In partners broadcast channels the divider at position 0 shows its description only when
	 * this is false.
	 */
	private boolean mhasMoreMsg = true;
    
	/**
	 * Receives taps, long presses and actions from every row; most callbacks check it for null
	 * before forwarding.
	 */
	private ChatMessageListener chatMessageClickListener;
	/**
	 * Maps each exact view-type value to a layout id; built once when the adapter is created.
	 */
	private HashMap<Integer, Integer> resourceMap = initResourceMap();
    
	
	/**
	 * Height cap in dp for media bubbles, converted to pixels in setViewSize.
	 */
	static int MAX_HEIGHT = 500;
    
	/**
	 * Also cast to ChatUserFragment for scroll control, the isNotifyChanged flag and the account
	 * dialog, so media and account rows require that fragment as the provider.
	 */
	ChatScreenContext contextProvider;

	public ChatMessageAdapter(Context context, ChatScreenContext contextProvider) {
		super(context, contextProvider);
		this.contextProvider = contextProvider;
		messageRadius = 15;
		messageMap = new HashMap<>();
	}

	/**
	 * Keys the message by its server id; a message not yet sent has id 0, so its numeric request
	 * id is used instead, e.g. id 0 with request id "12345" is stored under 12345. Ids that stay 0
	 * or below are not stored, and a non-numeric request id makes parseLong throw.
	 */
	private void addToMessageMap(BaseMessage message) {
		if (message != null) {
			long answerId = message.getMessageId();
			// unsent messages have no id yet; fall back to the id kept in the message
			if (answerId == 0 && !TextUtils.isEmpty(MessageDataWrapper.getRequestId(message)))
				answerId = Long.parseLong(MessageDataWrapper.getRequestId(message));
			if (answerId > 0) {
				messageMap.put(answerId, message);
			}
		}
	}
	
	/**
	 * For broadcast channels, puts an extra row at pos when the current user sent the message; the
	 * row carries the sender id and createdAt + 1 ms, so it dates just after the user's own
	 * message. Nothing is added when the user is unknown or the sender differs, and pos must not
	 * exceed mList.size().
	 */
	private void appendAutomessage(UserMessage message, int pos){
		User me = sendbirdManager.getMyUser2();
		if (me != null && TextUtils.equals(message.getSender().getUserId(), me.getUserId())) {
			mList.add(pos, new ChatModel(message.getSender().getUserId(), message.getCreatedAt() + 1));
		}
	}
	
	/**
	 * Sets the message text's margins from the font-size preference ("fsSmall", "fsBig", anything
	 * else the medium values), then, only for viewType 1 (text that textFitsView reported as not
	 * fitting), resizes the holder's view-all button text.
	 */
	private void checkLongMessage(int viewType, ChatViewHolderViews holder, boolean myself) {
		String fontSize = PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("FONTSIZE.CONF");

		ViewGroup.MarginLayoutParams maskParam = (ViewGroup.MarginLayoutParams) holder.getDateText().getLayoutParams();

		int topMargin = 0;
		int sideMargin = 0;
		int bottomMargin = 0;
		TextView viewAllText = null;
		// Top and bottom margins are always equal; only the dimension pair changes with the font
		// size, e.g. fsBig uses 11dp top and bottom with 14dp sides.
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

		// viewType 1 is the "does not fit" result of textFitsView; other values only needed the
		// margins above.
		if (viewType != 1) {
			return;
		}

		// Holder classes are told apart by whether getNameText() is null: own plain messages have
		// none and own comment rows do; the cast throws for any other holder class.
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
				ChatMessageData.setTextViewSize(pt.replyAllViewButton);
				viewAllText = pt.allViewButton;
			}
		}
		ChatMessageData.setTextViewSize(viewAllText);
	}

	/**
	 * Returns the first row holding a BaseMessage, skipping leading date dividers, or null when
	 * there is no message row.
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
	 * Position twin of getFirstMessageModel: the index of the first message row, or -1 when there
	 * is none.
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
	 * Returns the quoted parent text for a reply row, unchanged unless the channel is a privacy
	 * channel or the text is empty. Then the text comes from the local database (decrypted) when
	 * ChatMessageCache.removeMessageById reports the parent, from a fixed notice when badge bit 4
	 * is set, or is left empty while the parent is fetched from the server so a later bind can
	 * show it. Callers pass the reply's own message id as channelIdx.
	 */
	private String getParentMessage(long channelIdx, long parentId, String parentMessage) {
		if (ChannelModel.isPrivacyChannel(currentGroupChannel) || TextUtils.isEmpty(parentMessage)) {
			// The database copy is cast to UserMessage for decryption, so the parent must be a
			// user message; a missing copy gives empty text.
			if (ChatMessageCache.removeMessageById(mContext, currentGroupChannel.getUrl(), parentId)) {
				BaseMessage deletedMessage = ChannelDatabase.getInstance().loadMessage(
						CommonApplication.getAppContext(), currentGroupChannel.getUrl(), parentId);
				if(deletedMessage != null) {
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

	/**
	 * Fills the notice with the requester's nickname and the channel name through the string
	 * format resource.
	 */
	private void initAdminCreate(ChatAdminCreateViewHolder holder, ChatModel.AdminChat model){
		holder.textView.setText(String.format(hostActivity.getString(R.string.msg_chat_admin_message_create),
				model.getRequester().getNickname(false), model.getChannel_name()));
	}

	// friend join admin message
	private void initAdminFriendJoinMessage(JoinMessageViewHolder holder, ChatModel.AdminChat model){
		// The friend-join text is shown as stored in the admin model, and the invite line is
		// hidden.
		holder.messageText.setText(model.getMessage());
		holder.inviteText.setVisibility(View.GONE);
	}
	
	/**
	 * In the user's own or guest channels the join notice is replaced: a guest channel shows an
	 * SMS invite card built from the channel data, and any other own channel hides the whole row.
	 * Elsewhere it lists the invited users' quoted nicknames, leaving out the inviter, e.g.
	 * inviter A with users A, B, C gives "B" "C".
	 */
	private void initAdminJoin(AdminJoinViewHolder holder, ChatModel.AdminChat model) {
		View guest = holder.guestWrapper;
		View join = holder.joinWrapper;

		// guest channels show an SMS invite card; other own channels hide the join message
		if (currentGroupChannel != null
				&& (ChannelModel.isMyChannel(currentGroupChannel) || ChannelModel.isGuestChannel(currentGroupChannel))) {
			// Both wrappers and the icon start hidden, so if any of the three fields is missing
			// the row stays visible but shows nothing.
			if (ChannelModel.isGuestChannel(currentGroupChannel)) {
				holder.itemView.setVisibility(View.VISIBLE);
				join.setVisibility(View.GONE);
				guest.setVisibility(View.GONE);
				holder.iconView.setVisibility(View.GONE);
				try {
					// The channel data is URL-decoded as UTF-8 before JSON parsing; any failure,
					// such as missing data or bad JSON, is logged and leaves the card hidden.
					JSONObject obj = new JSONObject(URLDecoder.decode(currentGroupChannel.getData(), "utf-8"));
					String name = obj.optString("name");
					String telNo = obj.optString("telNo");
					String pageId = obj.optString("pageId");

					if (TextUtils.isEmpty(name) || TextUtils.isEmpty(telNo) || TextUtils.isEmpty(pageId)) {
						return;
					}

					TextView title = holder.titleView;
					TextView summary = holder.summaryView;
					Button button = holder.confirmButton;

					title.setText("초대하기");

					button.setText("초대하기 SMS");
					// The invite SMS carries the guest's phone number, the current user's first
					// name from the friend list manager, the guest's name and the page id.
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IntentUtils.sendGuestInviteSms(
									v.getContext(),
									telNo,
									contextProvider.getFriendListManager().getMyUser().getCustFname(),
									name,
									pageId);
						}
					});

					summary.setText(String.format(summary.getContext().
							getString(R.string.msg_guestchat_invite_message), name));

					guest.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					DebugLog.dumpStackTrace();
				}
			} else {
				// Own non-guest channels show no join notice at all, so the row collapses.
				holder.itemView.setVisibility(View.GONE);
			}
			return;
		}

		holder.itemView.setVisibility(View.VISIBLE);
		join.setVisibility(View.VISIBLE);
		guest.setVisibility(View.GONE);

		TextView messageView = holder.textView;

		StringBuilder builder = new StringBuilder();
		// Company channels get a different nickname form; the flag from isCompanyChannel is passed
		// to getNickname for each user.
		for (ChatModel.ChatUserModel user : model.getUsers()) {
			if (!model.getInviter().getUserId().equalsIgnoreCase(user.getUserId())) {
				builder.append("\"" + user.getNickname(ChannelModel.isCompanyChannel(currentGroupChannel, customType)) + "\" ");
			}
		}

		// Custom type "OC" uses the open-invite text with only the inviter's name; every other
		// type lists the invited users as well.
		messageView.setText(currentGroupChannel.getCustomType().equals("OC") == true
				? String.format(hostActivity.getString(R.string.msg_chat_admin_message_open_invite),
					model.getInviter().getNickname(ChannelModel.isCompanyChannel(currentGroupChannel, customType)))
				: String.format(hostActivity.getString(R.string.msg_chat_admin_message_invite),
					model.getInviter().getNickname(ChannelModel.isCompanyChannel(currentGroupChannel, customType)), builder.toString().trim()));
	}

	/**
	 * Uses only the first entry of getUsers(), so leave notices expect at least one user; the
	 * invite line is hidden.
	 */
	private void initAdminLeave(AdminLeaveViewHolder holder, ChatModel.AdminChat model) {
		TextView messageView = holder.messageText;

		messageView.setText(String.format(hostActivity.getString(R.string.msg_chat_admin_message_leave),
				model.getUsers().get(0).getNickname(ChannelModel.isCompanyChannel(currentGroupChannel, customType))));
		holder.inviteText.setVisibility(View.GONE);
	}
	
	/**
	 * Member shown as the sender of broadcast auto messages; found once and then reused by every
	 * later auto-message bind.
	 */
	private Member userForBroadcastBot;
	
	/**
	 * Shows an auto message from the channel's bot: a fixed bot image, the resolved name of the
	 * first member who is not the current user, the auto-message time and a fixed message string.
	 */
	private void initBroadcastAutoMessage(ChatModel model, ChatOtherMessageHolder holder){
		
		String name = null;
		// the bot is shown as the first member that is not the current user
		if(userForBroadcastBot == null){
			List<Member> members = currentGroupChannel.getMembers();
			User user = sendbirdManager.getMyUser2();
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
			// The name goes through the user manager so company channels get their filtered form
			// of the member's name.
			name = userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel, customType), userForBroadcastBot.getUserId(), userForBroadcastBot.getNickname());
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
		// The time comes from the auto-message timestamp kept in the model, not from a message's
		// createdAt.
		timeText.setText(DateFormatUtil.formatDate(model.getAutoMessageTs()));
		holder.messageText.setText(mContext.getString(R.string.msg_auto_message)); 

	}
	
	

	/**
	 * Parses the contact JSON from the wrapper's data and shows its name under the contacts
	 * caption. A tap passes the wrapper to onRoomAction; only own contacts get a long press, which
	 * opens the message menu with position 0.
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
			combinationStr =
					combinationStr + (yourself ? mContext.getResources().getText(R.string.chat_room_my_contact_dst) : mContext.getResources().getText(R.string.chat_room_other_contact_dst)) +
							con.getName() + String.valueOf(readCount) + mContext.getResources().getText(R.string.chat_room_unread_count_dst);
		} else {
			combinationStr = combinationStr + (yourself ? mContext.getResources().getText(R.string.chat_room_my_contact_dst) : mContext.getResources().getText(R.string.chat_room_other_contact_dst)) +
					con.getName();
		}

		hols.getBubbleView().setContentDescription(combinationStr);

	}
	
	/**
	 * Fills a file bubble from the message name and the size parsed from its data JSON. The header
	 * title offers a preview for names containing ".pdf" or ".hwp" anywhere and a download
	 * otherwise, e.g. "a.pdf.zip" still gets the preview title because contains is used.
	 */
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

		// The share button follows chechShareButton, so it stays hidden in privacy channels.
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
					// The long press reports position 0, not the row position.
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
		// The requested visibility applies only outside privacy channels; e.g. initImageView
		// passes 0, which equals View.VISIBLE.
		if (currentGroupChannel != null && ChannelModel.isPrivacyChannel(currentGroupChannel)) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setVisibility(visible);
		}
	}

    /**
     * Shows an image bubble. While the send has not succeeded the locally stored file is shown.
     * The server thumbnail is used when it is at least 50 pixels each way, otherwise the original
     * file URL. Loading the last row scrolls the list to its end. The row's accessibility text
     * gets the image label and unread count.
     */
    private void initImageView(PreviewViewProvider holder, int position, ChatModel model, boolean isMine) {
        ImageView imageView = holder.getPreviewImage();
        ImageButton shareButton = holder.getShareButton();
        RelativeLayout fileLayout = holder.getWrapperLayout();
        TextView timeLabel = holder.getTitleText();
        FileMessage fileMessage = (FileMessage) model.getBaseMessage();

        // A message that is still being sent shows the local file
        String localPath = null;
        // Only unsent or failed messages carry a local path in their data; a succeeded message
        // always loads from the server.
        if (fileMessage.getRequestState() != FileMessage.RequestState.SUCCEEDED
                && !TextUtils.isEmpty(fileMessage.getData())) {
            localPath = CustomFileData.fromJSON(CustomFileData.class, fileMessage.getData()).getLocalpath();
        }

        chechShareButton(shareButton, 0);
        fileLayout.setVisibility(View.GONE);
        // The time label inside the image is shown only for images older than six months.
        if (DateFormatUtil.isOlderThanSixMonths(fileMessage.getCreatedAt())) {
            timeLabel.setVisibility(View.VISIBLE);
        } else {
            timeLabel.setVisibility(View.GONE);
        }
        Timber.d("SendBirdMessage " + fileMessage.getUrl());

        if (fileMessage.getThumbnails() != null && fileMessage.getThumbnails().size() > 0) {
            FileMessage.Thumbnail thumbnail = fileMessage.getThumbnails().get(0);
            // The bubble is sized from the thumbnail's real dimensions before any image arrives,
            // so the row keeps its height while loading.
            setViewSize(imageView, thumbnail.getRealWidth(), thumbnail.getRealHeight());
            // A local file is decoded only when the view has no drawable yet, so rebinding the
            // same holder does not decode it again.
            if (localPath != null && imageView.getDrawable() == null) {
                int radius = CommonUtil.dpToPx(mContext, messageRadius);
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(),
                        localPath);
                roundedDrawable.setCornerRadius(radius);
                imageView.setImageDrawable(roundedDrawable);
            } else if (!isMine || imageView.getDrawable() == null) {
                imageView.setImageResource(R.drawable.img_album_noimage);
            }

            // Thumbnails under 50 by 50 pixels are skipped in favour of the original file, e.g. a
            // 40x300 thumbnail loads the full image.
            if (thumbnail.getRealWidth() >= 50 && thumbnail.getRealHeight() >= 50) {
                ImageLoader.loadImageWithProgress(mContext, imageView, thumbnail.getUrl(), imageView.getDrawable(),
                        R.drawable.img_album_noimage, holder.getProgressBar(), new ImageLoadCallback() {
                            @Override
                            public void onAction() {
                                // Scrolls to the end only when this is the last row and the
                                // fragment's state is 0; the other two load paths check only the
                                // position.
                                if (position == getItemCount() - 1
                                        && ((ChatUserFragment) contextProvider).state == 0) {
                                    ((ChatUserFragment) contextProvider).setScrollEnd();
                                }
                            }
                        });
            } else {
                // Small images are loaded from the original file
                Timber.d("SendBirdMessage under " + fileMessage.getUrl());
                ImageLoader.loadImageWithProgress(mContext, imageView, fileMessage.getUrl(), imageView.getDrawable(),
                        R.drawable.img_album_noimage, holder.getProgressBar(), new ImageLoadCallback() {
                            @Override
                            public void onAction() {
                                if (position == getItemCount() - 1) {
                                    ((ChatUserFragment) contextProvider).setScrollEnd();
                                }
                            }
                        });
            }
        } else {
            ImageLoader.loadImageWithProgress(mContext, imageView, fileMessage.getUrl(), imageView.getDrawable(),
                    R.drawable.img_album_noimage, holder.getProgressBar(), new ImageLoadCallback() {
                        @Override
                        public void onAction() {
                            if (position == getItemCount() - 1) {
                                ((ChatUserFragment) contextProvider).setScrollEnd();
                            }
                        }
                    });
        }

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (chatMessageClickListener != null) {
                    chatMessageClickListener.onMessageViewClick(position, v, fileMessage);
                }
                return true;
            }
        });
        // A tap opens the image through onMessageSelected, while the share button sends it to
        // onMessageAction with the user manager.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatMessageClickListener.onMessageSelected(fileMessage);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatMessageClickListener.onMessageAction(fileMessage, userManager);
            }
        });

        StringBuilder builder = new StringBuilder();
        builder.append(combinationStr);
        builder.append((Object) (isMine ? mContext.getResources().getText(R.string.chat_room_my_image_dst)
                : mContext.getResources().getText(R.string.chat_room_other_image_dst)));
        if (readCount != 0) {
            builder.append(String.valueOf(readCount));
            builder.append((Object) mContext.getResources().getText(R.string.chat_room_unread_count_dst));
        }
        combinationStr = builder.toString();
        holder.getRootView().setContentDescription(combinationStr);
    }

    /**
     * Reply-row variant. When the previous row is the same sender in the same minute, the avatar,
     * name and spacers are hidden and the top margin shrinks to 5dp. Otherwise they show with a
     * 35dp margin, and the avatar opens the sender's profile. Only UserMessage senders are
     * resolved; other messages keep an empty name and URL.
     */
    private void initOtherView(BaseMessage chat, ChatProfileViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.parentMessageWrapper.getLayoutParams();

        if (checkMessageMinuteBefore(position)) {
            holder.profileImage.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
            holder.spaceTop.setVisibility(View.GONE);
            holder.spaceTopSecond.setVisibility(View.GONE);

            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            if(null != layoutParams) {
                layoutParams.setMargins(layoutParams.leftMargin, padding
                        , layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        } else {
            holder.profileImage.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.spaceTop.setVisibility(View.VISIBLE);
            holder.spaceTopSecond.setVisibility(View.VISIBLE);

            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_35);
            if(null != layoutParams) {
                layoutParams.setMargins(layoutParams.leftMargin, padding
                        , layoutParams.rightMargin, layoutParams.bottomMargin);
            }

            String profileUrl = "";
            String senderName = "";
            if (chat instanceof UserMessage) {
                UserMessage userMessage = (UserMessage) chat;
                User sender = userMessage.getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            }

            // Company channels draw a cover image chosen from the sender name instead of loading
            // the profile URL.
            if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                ChannelModel.setCovImage(hostActivity, senderName, holder.profileImage);
            } else {
                ImageLoader.loadCircleThumbnailOrAuth(mContext,
                        holder.profileImage,
                        profileUrl,
                        R.drawable.profile_detail);
            }

            holder.nameText.setText(TextUtils.isEmpty(senderName) ? "" : senderName);
            holder.profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemModel item = null;
                    if (chat instanceof UserMessage) {
                        UserMessage userMessage = (UserMessage) chat;
                        ItemInterface itemInterface = userManager.resolveItem(
                                mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                userMessage.getSender());
                        // resolveItem may return a TreeNode wrapping the item, which is unwrapped
                        // here. A null result stays null and is passed to makeRequestData. Any
                        // other type must be an ItemModel, or the cast throws.
                        if(!(itemInterface instanceof TreeNode)) {
                            item = (ItemModel) itemInterface;
                        } else {
                            item = ((TreeNode) itemInterface).getContent();
                        }
                    }
                    Bundle bundle = ProfileFragment.makeRequestData(item);
                    // BK_customType takes the channel's custom type, or the adapter's customType
                    // when no channel is set.
                    bundle.putString("BK_customType", currentGroupChannel != null?currentGroupChannel.getCustomType():customType);
                    // The profile request goes out under one of two event codes, picked by whether
                    // the channel is a company channel.
                    if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                        apiController.onBundleEvent("C049443", bundle);
                    } else {
                        apiController.onBundleEvent("C049442", bundle);
                    }
                }
            });

            holder.profileImage.setContentDescription(holder.nameText.getText().toString() + mContext.getString(R.string.profile_other_img_dst));
        }
    }

    /**
     * Plain-message variant with the same grouping rules as the reply variant; it also resolves
     * FileMessage senders. Broadcast and partners group channels get an avatar that does nothing
     * on tap.
     */
    private void initOtherView(BaseMessage chat,
                               ChatOtherMessageHolder holder,
                               int position) {

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.parentMessageWrapper.getLayoutParams();

        if (checkMessageMinuteBefore(position)) {
            holder.profileImage.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
            holder.spaceTop.setVisibility(View.GONE);
            holder.spaceTopSecond.setVisibility(View.GONE);

            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            if(null != layoutParams) {
                layoutParams.setMargins(layoutParams.leftMargin, padding
                        , layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        } else {
            holder.profileImage.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.spaceTop.setVisibility(View.VISIBLE);
            holder.spaceTopSecond.setVisibility(View.VISIBLE);

            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_35);
            if(null != layoutParams) {
                layoutParams.setMargins(layoutParams.leftMargin, padding
                        , layoutParams.rightMargin, layoutParams.bottomMargin);
            }

            String profileUrl = "";
            String senderName = "";
            if (chat instanceof UserMessage) {
                User sender = ((UserMessage) chat).getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            } else if (chat instanceof FileMessage) {
                User sender = ((FileMessage) chat).getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            }

            if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                ChannelModel.setCovImage(hostActivity, senderName, holder.profileImage);
            } else {
                ImageLoader.loadCircleThumbnailOrAuth(mContext,
                        holder.profileImage,
                        profileUrl,
                        R.drawable.profile_detail);
            }

            holder.nameText.setText(TextUtils.isEmpty(senderName)?"":senderName);
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) ||
                    ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)) {
                // An empty listener is still set so a recycled holder does not keep a
                // profile-opening listener from an earlier row.
                holder.profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                holder.profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemModel item = null;
                        if (chat instanceof UserMessage) {
                            UserMessage userMessage = (UserMessage) chat;
                            ItemInterface itemInterface = userManager.resolveItem(
                                    mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                    userMessage.getSender());
                            if(!(itemInterface instanceof TreeNode)) {
                                item = (ItemModel) itemInterface;
                            } else {
                                item = ((TreeNode) itemInterface).getContent();
                            }
                        } else if (chat instanceof FileMessage) {
                            FileMessage fileMessage = (FileMessage) chat;
                            ItemInterface itemInterface = userManager.resolveItem(
                                    mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                    fileMessage.getSender());
                            if(!(itemInterface instanceof TreeNode)) {
                                item = (ItemModel) itemInterface;
                            } else {
                                item = ((TreeNode) itemInterface).getContent();
                            }
                        }
                        Bundle bundle = ProfileFragment.makeRequestData(item);
                        bundle.putString("BK_customType", currentGroupChannel != null?currentGroupChannel.getCustomType():customType);
                        if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                            apiController.onBundleEvent("C049443", bundle);
                        } else {
                            apiController.onBundleEvent("C049442", bundle);
                        }
                    }
                });
            }
            holder.profileImage.setContentDescription(holder.nameText.getText().toString() + mContext.getString(R.string.profile_other_img_dst));
        }
    }

    /**
     * Generic variant for sticker, media, file, contact, link, vote and deleted rows: it works on
     * the passed views and hides only one spacer, with no margin change.
     */
    private void initOtherView(BaseMessage chat, ImageView profileImage, TextView nameText, Space otherSpaceTop, int position) {
        if (checkMessageMinuteBefore(position)) {
            profileImage.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            otherSpaceTop.setVisibility(View.GONE);
        } else {
            profileImage.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.VISIBLE);
            otherSpaceTop.setVisibility(View.VISIBLE);

            String profileUrl = "";
            String senderName = "";
            if (chat instanceof UserMessage) {
                User sender = ((UserMessage) chat).getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            } else if (chat instanceof FileMessage) {
                User sender = ((FileMessage) chat).getSender();
                profileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);
                senderName = userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel),sender.getUserId(),sender.getNickname());
            }

            if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                ChannelModel.setCovImage(hostActivity, senderName, profileImage);
            } else {
                ImageLoader.loadCircleThumbnailOrAuth(mContext,
                        profileImage,
                        profileUrl,
                        R.drawable.profile_detail);
            }

            nameText.setText(TextUtils.isEmpty(senderName) ? "" : senderName);
            // Same no-op avatar rule as the plain-message variant for broadcast and partners group
            // channels.
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) ||
                    ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)) {
                profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                profileImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemModel item = null;
                        if (chat instanceof UserMessage) {
                            UserMessage userMessage = (UserMessage) chat;
                            ItemInterface itemInterface = userManager.resolveItem(
                                    mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                    userMessage.getSender());
                            if(!(itemInterface instanceof TreeNode)) {
                                item = (ItemModel) itemInterface;
                            } else {
                                item = ((TreeNode) itemInterface).getContent();
                            }
                        } else if (chat instanceof FileMessage) {
                            FileMessage fileMessage = (FileMessage) chat;
                            ItemInterface itemInterface = userManager.resolveItem(
                                    mContext, ChannelModel.isCompanyChannel(currentGroupChannel),
                                    fileMessage.getSender());
                            if(!(itemInterface instanceof TreeNode)) {
                                item = (ItemModel) itemInterface;
                            } else {
                                item = ((TreeNode) itemInterface).getContent();
                            }
                        }

                        Bundle bundle = ProfileFragment.makeRequestData(item);
                        bundle.putString("BK_customType", currentGroupChannel != null?currentGroupChannel.getCustomType():customType);
                        if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                            apiController.onBundleEvent("C049443", bundle);
                        } else {
                            apiController.onBundleEvent("C049442", bundle);
                        }
                    }
                });
            }
            profileImage.setContentDescription(nameText.getText().toString() + mContext.getString(R.string.profile_other_img_dst));
        }
    }

    /**
     * Busy-shop messages have no sender: a fixed name string and the crowded icon as the fallback
     * resource, with an empty URL.
     */
    private void initOtherView(BusyShopMessage chat,
                               ImageView profileImage,
                               TextView nameText) {
        nameText.setText(mContext.getString(R.string.busy_shop_name));
        ImageLoader.loadCircleThumbnailOrAuth(mContext,
                profileImage,
                "",
                R.drawable.ico_main_crowded);
    }

    /**
     * Fills the six reaction slots in order: slots below the reaction count show a reaction and
     * forward taps to onReactionClicked, and the rest are hidden. E.g. 2 reactions show item_1 and
     * item_2 and hide item_3 to item_6; an eighth reaction has no slot. Slots missing from the
     * layout are skipped.
     */
    private void initReactionView(View parent, BaseMessage message) {
        int size = message.getReactions().size();
        for (int i = 0; i < 6; i++) {
            ReactionCountView v = (ReactionCountView) parent.findViewById(
                    i == 0 ? R.id.item_1 :
                    i == 1 ? R.id.item_2 :
                    i == 2 ? R.id.item_3 :
                    i == 3 ? R.id.item_4 :
                    i == 4 ? R.id.item_5 : R.id.item_6);
            if (i < size) {
                Reaction reaction = message.getReactions().get(i);
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatMessageClickListener != null)
                                chatMessageClickListener.onReactionClicked(message, reaction);
                        }
                    });
                    v.setData(reaction);
                }
            } else {
                if (v != null)
                    v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keys are exact view-type sums of a content type and a sender bit, so a type without an entry
     * here has no layout.
     */
    private HashMap<Integer, Integer> initResourceMap() {
        HashMap<Integer, Integer> resMap = new HashMap<>();
        // 내 문자
        resMap.put(33, R.layout.itemview_chat_myself_contact);
        // 65 = LINK 0x40 + MY_SELF 1, 129 = STICKER 0x80 + 1, 1025 = FILE 0x400 + 1, and so on for
        // the other own-message keys.
        resMap.put(65, R.layout.itemview_chat_myself_link);
        resMap.put(129, R.layout.itemview_chat_myself_sticker);
        // Images (257) and videos (513) share the media layout; the MyMediaViewHolder branch tells
        // them apart by mType.
        resMap.put(257, R.layout.itemview_chat_myself_media);
        resMap.put(513, R.layout.itemview_chat_myself_media);
        resMap.put(1025, R.layout.itemview_chat_myself_file);
        resMap.put(17, R.layout.itemview_chat_myself_message);
        // 353 = VOTE 0x160 + MY_SELF 1.
        resMap.put(353, R.layout.itemview_chat_myself_vote);
        // 16777217 = 0x01000000 + 1, the minimum-version type for own messages; 33554433 =
        // 0x02000000 + 1 is the unknown type.
        resMap.put(16777217, R.layout.itemview_chat_myself_require_app_update);
        resMap.put(33554433, R.layout.itemview_chat_myself_unknown);
        // 상대방 문자
        resMap.put(34, R.layout.itemview_chat_other_contact);
        // Other-side keys are the same content types plus OTHER 2, e.g. 66 = 0x40 + 2.
        resMap.put(66, R.layout.itemview_chat_other_link);
        resMap.put(130, R.layout.itemview_chat_other_sticker);
        resMap.put(258, R.layout.itemview_chat_other_media);
        resMap.put(514, R.layout.itemview_chat_other_media);
        resMap.put(1026, R.layout.itemview_chat_other_file);
        resMap.put(18, R.layout.itemview_chat_other_message);
        resMap.put(354, R.layout.itemview_chat_other_vote);
        resMap.put(16777218, R.layout.itemview_chat_other_require_app_update);
        resMap.put(33554434, R.layout.itemview_chat_other_unknown);
        // 관리자 메시지
        resMap.put(268435456, R.layout.itemview_chat_admin_join);
        // 536870912 = 0x20000000 leave, 1610612736 = 0x60000000 create, 1342177280 = 0x50000000
        // friend join.
        resMap.put(536870912, R.layout.itemview_chat_admin_leave);
        resMap.put(1610612736, R.layout.itemview_chat_admin_create);
        resMap.put(1342177280, R.layout.itemview_chat_admin_friend_join_message);
        // Broadcast auto messages (0x2000) reuse the other-side text layout.
        resMap.put(8192, R.layout.itemview_chat_other_message);
        // 메시지 보내는 임시 리스트
        resMap.put(134217728, R.layout.itemview_chat_myself_temp_upload);
        // 150994944 = 0x09000000, the file upload row.
        resMap.put(150994944, R.layout.itemview_chat_myself_temp_upload_file);
        // 구분선
        resMap.put(4, R.layout.itemview_chat_message_divider);
        // 메시지 읽기지점
        resMap.put(-268435456, R.layout.itemview_chat_message_read_position);
        // 알림 메시지
        resMap.put(1073741824, R.layout.itemview_chat_user_noti_message);
        //message delete
        resMap.put(-1610612735, R.layout.itemview_chat_myself_delete);
        // -1610612735 and -1610612734 are the deleted type 0xa0000000 plus 1 and 2 as signed ints.
        resMap.put(-1610612734, R.layout.itemview_chat_other_delete);
        //comment
        resMap.put(32769, R.layout.itemview_chat_myself_comment_message);
        // 32769 = REPLY_TEXT 0x8000 + 1 and 32770 = 0x8000 + 2.
        resMap.put(32770, R.layout.itemview_chat_other_comment_message);
        //reply
        resMap.put(65537, R.layout.itemview_chat_myself_reply_message);
        // 65537 = REPLY 0x10000 + 1 and 65538 = 0x10000 + 2.
        resMap.put(65538, R.layout.itemview_chat_other_reply_message);
        return resMap;
    }

    /**
     * Shows a sticker and its optional caption. When the sticker lists emoticons, the emoji check
     * runs on the UI thread. Stickers whose files are present show a preview, play their animation
     * on tap and open the menu on long press. Stickers still missing are requested once and show a
     * placeholder with progress. A non-empty caption shows the text bubble; otherwise the name
     * view carries the time and the date view the read count.
     */
    private void initStickerView(final MessageViewHost messageViewHost, MessageDataWrapper messageData, final int position, boolean isMine) {
        final UserMessage chat = (UserMessage) messageData.getChatMessage();
        final String displayText = messageData.getDisplayText(currentGroupChannel);
        final StickerMessageData stickerData = StickerMessageData.fromJSON(StickerMessageData.class, messageData.getStickerJson());
        final TextView nameText = messageViewHost.getNameView();
        final TextView dateText = messageViewHost.getDateView();
        final ImageView timerIcon = messageViewHost.getTimerIcon();
        final TextView msgText = messageViewHost.getMessageText();
        ChatMessageData.setTextViewSize(msgText);
        final TextView readText = messageViewHost.getModifyView();
        final ImageView ivEmoji = messageViewHost.getProfileImage();

        final ProgressBar progressBar = messageViewHost.getProgressBar();
        progressBar.setVisibility(View.GONE);
        messageViewHost.getShareIcon().setVisibility(View.GONE);
        final String receiveKeyWord = stickerData.getKeyWord();
        // runOnUiThread casts mContext to CommonActivity, so sticker rows need an activity
        // context; on the UI thread it runs at once.
        if (stickerData.getEmoticonArray() != null && !stickerData.getEmoticonArray().isEmpty()) {
            ((CommonActivity)mContext).runOnUiThread(new Runnable() {
                public void run() {
                    Vector emojiList = new Vector<>();
                    boolean check = EmojiManager.getInstance().checkVersions(mContext, stickerData.getEmoticonArray(), emojiList);
                    // The second test lets a sticker already requested for download skip another
                    // request; the preview still needs the keyword to be known locally and check
                    // to be true.
                    if(check || EmojiModel.checkIsLoadRDN(ivEmoji, stickerData.getKeyWord())) {
                        boolean hasEmojiKeyword = EmojiModel.hasEmojiKeyWord(mContext, receiveKeyWord);
                        if(hasEmojiKeyword && check) {
                            DebugLog.logInfoTagged(TAG, "hasEmojiKeyword : " + receiveKeyWord);
                            ImageLoadHelper.loadPlaceholderOnly(mContext, ivEmoji, "", EmojiModel.getPreviewEmoji(mContext, receiveKeyWord));
                            progressBar.setVisibility(View.GONE);
                            ivEmoji.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (stickerData.getEmoticonArray() != null && !stickerData.getEmoticonArray().isEmpty() && !TextUtils.isEmpty(stickerData.getKeyWord())) {
                                        if (EmojiModel.getIsAnim(stickerData.getKeyWord())) {
                                            try {
                                                new EmojiModel.LoadAsyncTask(ivEmoji,stickerData.getKeyWord()).execute();
                                            } catch (Exception e) { }
                                        }
                                    }
                                }
                            });
                            ivEmoji.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if (chatMessageClickListener != null) {
                                        chatMessageClickListener.onMessageViewClick(position, v, chat);
                                    }
                                    return true;
                                }
                            });

                            // getItemCount() - 1 <= position holds only for the last row, so only
                            // the newest sticker animates on its own, and only when it is not
                            // already loading.
                            if (isStickerAnim && getItemCount() - 1 <= position && !EmojiModel.checkIsLoading(ivEmoji, receiveKeyWord)) {
                                new EmojiModel.LoadAsyncTask(ivEmoji, receiveKeyWord).execute();
                            }
                        } else {
                            DebugLog.logInfoTagged(TAG, "hasEmojiKeyword not : " + receiveKeyWord);
                            ImageLoadHelper.loadPlaceholderOnly(mContext, ivEmoji, "", ContextCompat.getDrawable(mContext, R.drawable.img_album_noimage));
                            ivEmoji.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Marks the keyword as requested before starting the download under
                        // "EMOJI_ITEM", so later binds fall into the branch above instead of
                        // downloading again.
                        EmojiModel.setIsLoadRDN(ivEmoji, stickerData.getKeyWord());
                        MessengerNavigator.uploadFiles((CommonActivity) mContext, new ArrayList<>(emojiList), "EMOJI_ITEM");
                        DebugLog.logInfoTagged(TAG, "Emoji download Not yet : " + receiveKeyWord);
                        ImageLoadHelper.loadPlaceholderOnly(mContext, ivEmoji, "", ContextCompat.getDrawable(mContext, R.drawable.img_album_noimage));
                        ivEmoji.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ImageLoadHelper.loadPlaceholderOnly(mContext, ivEmoji, "", ContextCompat.getDrawable(mContext, R.drawable.img_album_noimage));
            progressBar.setVisibility(View.GONE);
        }

        final View messageRoot = messageViewHost.getMessageRoot();
        if(!TextUtils.isEmpty(displayText)) {
            messageRoot.setVisibility(View.VISIBLE);
            setEmojiText(msgText, displayText, position);
            nameText.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
            timerIcon.setVisibility(View.GONE);

            boolean isDeleted = MessageDataWrapper.isDeleted(chat);

            // The edited label shows only when the message is not deleted and its update time is
            // set and differs from its creation time: created 1000 and updated 1000 hides it,
            // updated 0 hides it, updated 2000 shows it.
            if ( (isDeleted)  || chat.getUpdatedAt() == 0 || chat.getCreatedAt() == chat.getUpdatedAt()) {
                readText.setVisibility(View.GONE);
            } else {
                readText.setVisibility(View.VISIBLE);
                readText.setText(mContext.getString(R.string.modify_complete));
                setScaledTextSize(readText);
            }

            messageRoot.setClickable(true);
            messageRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed; deleted messages never
                    // open the menu.
                    if (isDeleted){
                        return false;
                    }
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageViewClick(position, v, chat);
                    }

                    return false;
                }
            });
        } else {
            messageRoot.setVisibility(View.GONE);
            nameText.setText(DateFormatUtil.formatDate(chat.getCreatedAt()));
            setScaledTextSize(nameText);
            setReadCount(dateText, readCount);

            // The name view here carries the time, hidden when the next row is the same sender in
            // the same minute.
            nameText.setVisibility(checkMessageMinuteAfter(position) ? View.GONE : View.VISIBLE);
            dateText.setVisibility(View.VISIBLE);
        }

        // The accessibility text adds the emoticon label, the unread count when non-zero, and the
        // sticker title followed by the emoticon word.
        if(readCount != 0) {
            combinationStr = combinationStr
                    + (isMine ? mContext.getResources().getText(R.string.chat_room_my_emoticon_dst) : mContext.getResources().getText(R.string.chat_room_other_emoticon_dst))
                    + String.valueOf(readCount) + mContext.getResources().getText(R.string.chat_room_unread_count_dst)
                    + stickerData.getTitle() + mContext.getString(R.string.emoticon);
        } else {
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_emoticon_dst) : mContext.getResources().getText(R.string.chat_room_other_emoticon_dst))
                    + stickerData.getTitle()+ mContext.getString(R.string.emoticon);
        }
        messageViewHost.getTextWrapper().setContentDescription(combinationStr);
    }

    /**
     * Fills a text bubble, whose text view the holder exposes as getDateText. For viewType 0 the
     * data JSON can mark an account number or, failing that, a phone number; the number is shown
     * as a link and a tap opens the account dialog or a phone action. viewType 1 (text too long to
     * fit) shows plain text with URL links and limits the lines. Also sets the edited label, the
     * long-press menu and the accessibility text.
     */
    private void initTextView(final UserMessage chat, final String message, final int position, final ChatViewHolderViews viewHolder, final boolean isMine, int viewType) {
        TextView msgText = viewHolder.getDateText();
        TextView readText = viewHolder.getReadText();

        LinearLayout wrapperLayout = viewHolder.getWrapperLayout();

        ChatMessageData.setTextViewSize(msgText);    // Set text size
        checkLongMessage(viewType, viewHolder, isMine);

        JSONObject data = null;
        try {
            if(!TextUtils.isEmpty(chat.getData())) {
                data = new JSONObject(chat.getData());
            }
        } catch (JSONException ignored) { }

        String accountNumber = null;
        String phoneNumber = null;
        // An account number wins: phoneNumber is read only when accountNumber is absent.
        if(data != null && (data.has("accountNumber"))) {
            accountNumber = data.optString("accountNumber");
        } else if(data != null && (data.has("phoneNumber"))) {
            phoneNumber = data.optString("phoneNumber");
        }

        String textMessage = message;
        // Only the displayed text is cut, e.g. a 750-character message shows its first 600; the
        // bank range below is still taken from the full message.
        if(textMessage.length() >= 600) {
            textMessage = textMessage.substring(0, 600);
        }

        wrapperLayout.setOnClickListener(null);
        boolean isLink = (!TextUtils.isEmpty(textMessage)
                && (textMessage.contains("http") || textMessage.contains("www."))
                && StringFormatUtils.extractUrls(textMessage).size() > 0);

        final String snippetType = data != null ? data.optString("statustype") : "";
        // Deleted messages carry "delete" in statustype; their taps and long presses do nothing.
        final boolean isMsgDelete = snippetType.equals("delete");

        // The bank range is parsed only when an account number is present.
        int[] bankRange = (data != null && accountNumber != null) ? parseBankRange(data, message) : null;

        if(viewType == 1) {
            setText(msgText, chat, message, position, isLink);
        } else {
            if(bankRange != null) {
                int index = bankRange[0];
                int index1 = bankRange[1];
                // E.g. message "Pay to Bank X 123" with bankLocation 7 and bankLength 6 gives
                // "Bank X".
                String s =message.substring(index, index+index1);

                String accountText = accountNumber;
                String bankText = s;
                String textHtml = mContext.getString(R.string.chat_link_html);
                accountText = String.format(textHtml, accountText);
                bankText = String.format(textHtml, bankText);

                // String.replace swaps every occurrence, so the bank text and account number are
                // wrapped wherever they appear in the shown text.
                textMessage = textMessage.replace(s, bankText);
                textMessage = textMessage.replace(accountNumber, accountText);
                msgText.setText(Html.fromHtml(textMessage));
                String finalAccountNumber = accountNumber;
                String bankCode = data.optString("bankCode");
                // Spaces and dashes are stripped for the dialog, e.g. "123-45 678" becomes
                // "12345678".
                finalAccountNumber = finalAccountNumber.replace(" ", "").replace("-", "");
                String accountNumber1 = finalAccountNumber;
                wrapperLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isMsgDelete){
                            return;
                        }
                        ((ChatUserFragment)contextProvider).showSendAcctMenuDialog(bankCode, accountNumber1);
                    }
                });

            } else if(data != null && phoneNumber != null) {

                String accountText = phoneNumber;
                String textHtml = mContext.getString(R.string.chat_link_html);
                accountText = String.format(textHtml, accountText);

                textMessage = textMessage.replace(phoneNumber, accountText);
                msgText.setText(Html.fromHtml(textMessage));
                String phoneNumber1 = phoneNumber;
                phoneNumber1 = phoneNumber1.replace(" ", "").replace("-", "");
                String finalPhoneNumber = phoneNumber1;
                wrapperLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isMsgDelete){
                            return;
                        }

                        // The phone action runs only with CALL_PHONE granted; otherwise permission
                        // is requested with request code 99 and the tap does nothing more.
                        if (ContextCompat.checkSelfPermission(contextProvider.getActivity2(),
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            IntentUtils.openMapSearch(mContext, finalPhoneNumber);
                        } else {
                            ActivityCompat.requestPermissions(contextProvider.getActivity2(), new String[]{Manifest.permission.CALL_PHONE}, 99);
                        }
                    }
                });

            } else {
                setText(msgText, chat, message, position, isLink);
            }
        }
        wrapperLayout.setVisibility(View.VISIBLE);

        // Same edited-label rule as stickers: not deleted, update time set and different from
        // creation time.
        if ( (isMsgDelete)  || chat.getUpdatedAt() == 0 || chat.getCreatedAt() == chat.getUpdatedAt()) {
            readText.setVisibility(View.GONE);
        } else {
            readText.setVisibility(View.VISIBLE);
            readText.setText(mContext.getString(R.string.modify_complete));
            setScaledTextSize(readText);
        }
        // Long text gets a line limit computed from the view; other text may grow to twice the
        // screen height.
        if (viewType == 1) {
            msgText.setMaxLines(StringFormatUtils.calculateColumnCount(mContext, viewHolder.getDateText()) );
        } else {
            msgText.setMaxHeight(CommonApplication.getScreenHeight() * 2);
        }
        // Long bubbles are not clickable, leaving taps to the view-all control.
        wrapperLayout.setClickable(viewType != 1);
        wrapperLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(isMsgDelete){
                    return false;
                }
                if (chatMessageClickListener != null) {
                    chatMessageClickListener.onMessageViewClick(position, v, chat);
                }

                return false;
            }
        });
        // Accessibility text: own or other text label, the text as now shown, then the unread
        // count and suffix when non-zero.
        if(readCount != 0)
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_text_dst) : mContext.getResources().getText(R.string.chat_room_other_text_dst))
                    + String.valueOf(msgText.getText()) + String.valueOf(readCount) + mContext.getResources().getText(R.string.chat_room_unread_count_dst);
        else
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_text_dst) : mContext.getResources().getText(R.string.chat_room_other_text_dst)) + String.valueOf(msgText.getText());
        DebugLog.logDebug("combinationStr : " + combinationStr);
        viewHolder.getContentLayout().setContentDescription(combinationStr);
    }

    /**
     * Reads bankLocation and bankLength and returns {start, length} only when both are
     * non-negative and the range ends inside text, e.g. a 10-character text accepts start 4 with
     * length 6 but not length 7. Missing keys give "" from optString, so parseInt throws and null
     * is returned.
     */
    private static int[] parseBankRange(JSONObject data, String text) {
        try {
            int start = Integer.parseInt(data.optString("bankLocation"));
            int length = Integer.parseInt(data.optString("bankLength"));
            if (start >= 0 && length >= 0 && start <= text.length() - length) {
                return new int[]{start, length};
            }
        } catch (NumberFormatException ignored) { }
        return null;
    }

    /**
     * Reply variant: the message text goes to the bubble and the emoji argument, which callers
     * fill with the quoted reply text, goes to the holder's name view. Neither gets URL links.
     * When the message has a parent id, a tap on the bubble passes it to onMessageResend.
     */
    private void initTextView(final UserMessage chat, final String message, final String emoji, final int position, final ChatViewHolderViews viewHolder, final boolean isMine, int viewType) {
        TextView msgText = viewHolder.getDateText();
        TextView nameText = viewHolder.getNameText();
        TextView readText = viewHolder.getReadText();

        LinearLayout wrapperLayout = viewHolder.getWrapperLayout();

        ChatMessageData.setTextViewSize(msgText);    // Set text size

        JSONObject data = null;
        try {
            if(!TextUtils.isEmpty(chat.getData())) {
                data = new JSONObject(chat.getData());
            }
        } catch (JSONException ignored) { }

        if(!TextUtils.isEmpty(emoji)) {
            nameText.setText(emoji);
        }

        wrapperLayout.setOnClickListener(null);
        final String snippetType = data != null ? data.optString("statustype") : "";
        final boolean isMsgDelete = snippetType.equals("delete");

        // Both texts go through setText so search highlighting also reaches the quoted text.
        setText(msgText, chat, message, position, false);
        setText(nameText, chat, emoji, position, false);

        wrapperLayout.setVisibility(View.VISIBLE);

        if ( (isMsgDelete)  || chat.getUpdatedAt() == 0 || chat.getCreatedAt() == chat.getUpdatedAt()) {
            readText.setVisibility(View.GONE);
        } else {
            readText.setVisibility(View.VISIBLE);
            readText.setText(mContext.getString(R.string.modify_complete));
            setScaledTextSize(readText);
        }

        // Messages with a parent id take taps; others are clickable only when viewType is not 1.
        if(chat.getParentMessageId() > 0) {
            wrapperLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isMsgDelete){
                        return;
                    }
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageResend(chat);
                    }
                }
            });
        } else {
            wrapperLayout.setClickable(viewType != 1);
        }
        wrapperLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(isMsgDelete){
                    return false;
                }
                if (chatMessageClickListener != null) {
                    chatMessageClickListener.onMessageViewClick(position, v, chat);
                }

                return false;
            }
        });

        // Accessibility text takes the message text only, not the quoted reply.
        if(readCount != 0)
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_text_dst) : mContext.getResources().getText(R.string.chat_room_other_text_dst))
                    + String.valueOf(msgText.getText()) + String.valueOf(readCount) + mContext.getResources().getText(R.string.chat_room_unread_count_dst);
        else
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_text_dst) : mContext.getResources().getText(R.string.chat_room_other_text_dst)) + String.valueOf(msgText.getText());
        DebugLog.logDebug("combinationStr : " + combinationStr);
        viewHolder.getContentLayout().setContentDescription(combinationStr);
    }

    /**
     * Shows a link message: the text with clickable URLs, then an Open Graph style preview from
     * the data JSON with image, title, description and link. With no parseable data the preview is
     * hidden and the method returns before the share button and accessibility text are set.
     * Privacy channels add long-press menus on the preview.
     */
    private void initUrlMessageView(ChatItemViews sup, final MessageDataWrapper baseMessage, final int position, boolean isMine) {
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
        ImageButton btnShare = sup.getActionButton();
        final FrameLayout wrapperImage = sup.getFrameContainer();


        UrlMessageData messageData = UrlMessageData.fromJSON(UrlMessageData.class, baseMessage.getData());

        ChatMessageData.setTextViewSize(tvText);
        chechShareButton(btnShare, View.VISIBLE);

        // isSender true makes setText turn every extracted URL into a clickable, underlined span.
        setText(tvText, chat, message, position, true);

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
            if (wrapperImage != null) {
                wrapperImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
            }
            // The preview image is loaded with rounded corners of radius 18.
            ImageLoader.loadRoundedImage(mContext, ivImage, url, ivImage.getDrawable(), R.drawable.img_album_noimage, 18.0F);
        } else {
            wrapperLayout.setVisibility(View.GONE);
            chechShareButton(btnShare, View.GONE);
            urlWrapper.setVisibility(View.GONE);
        }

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
                    // The link is read back from the view's text, which holds the underlined link
                    // URL set above.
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

        if (readCount != 0) {
            combinationStr += isMine ? mContext.getResources().getText(R.string.chat_room_my_link_dst) : mContext.getResources().getText(R.string.chat_room_other_link_dst);
            combinationStr += String.valueOf(readCount);
            combinationStr += mContext.getResources().getText(R.string.chat_room_unread_count_dst);
        } else {
            combinationStr += isMine ? mContext.getResources().getText(R.string.chat_room_my_link_dst) : mContext.getResources().getText(R.string.chat_room_other_link_dst);
        }

        urlWrapper.setContentDescription(combinationStr);

    }

    /**
     * Shows a video bubble at a fixed 215dp by px_450 frame with centre crop. The first server
     * thumbnail is loaded, or the file URL when there is none, and the video wrapper appears once
     * loading reports back. A tap hands the timer view's drawing cache to onImageLoaded when that
     * view exists, else calls onMessageSelected.
     */
    private void initVideoView(PreviewViewProvider media, final FileMessage fileMessage) {

        VideoData videoData = VideoData.fromJSON(VideoData.class, fileMessage.getData());

        final ImageView ivImage = media.getPreviewImage();
        final ImageView ivImageThumbnail = media.getTimerView();
        final ImageButton ibPlay = media.getShareButton();

        final RelativeLayout wrapperVideo = media.getWrapperLayout();

        int fullWidth = AppUtil.getPixelDimension(mContext, R.dimen.dp_215);
        int fullHeight = AppUtil.getPixelDimension(mContext, R.dimen.px_450);

        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(fullWidth, fullHeight);
        ivImage.setLayoutParams(rLayoutParams);
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        DebugLog.logDebugTagged(TAG, "[initVideoView] width ( " + videoData.getThumbWidth() + " ), height : ( " + videoData.getThumbHeight());
        DebugLog.logDebugTagged(TAG, "[initVideoView] name ( " + fileMessage.getName() + " ), size : ( " + fileMessage.getSize() + " )");
        chechShareButton(ibPlay, View.VISIBLE);

        Runnable returnedVideoView;
        if (fileMessage.getThumbnails() != null && fileMessage.getThumbnails().size() > 0) {
            DebugLog.logDebugTagged(TAG, "[initVideoView] width ( " + fileMessage.getThumbnails().get(0).getRealWidth() + " ), height : ( " + fileMessage.getThumbnails().get(0).getRealHeight());


            returnedVideoView = new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadImageWithProgress(mContext, ivImage,
                            fileMessage.getThumbnails().get(0).getUrl(),
                            ivImage.getDrawable(),
                            R.drawable.img_album_noimage,
                            media.getProgressBar(), new ImageLoadCallback() {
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
                            media.getProgressBar(), new ImageLoadCallback() {
                                @Override
                                public void onAction() {
                                    wrapperVideo.setVisibility(View.VISIBLE);
                                }
                            });
                }
            };

        }

        // The load is posted to the wrapper so it runs from the view's message queue after the
        // layout params above are applied.
        wrapperVideo.post(returnedVideoView);

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    // The long press reports position 0, not the row position.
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
     * Fills a vote bubble from the JSON data: title (prefixed for anonymous votes), optional
     * subtitle, open or closed state from the meta arrays, and a button passing a VoteData to
     * onVoteClicked. A JSON error skips everything after the failing step but still builds the
     * accessibility text from the texts set so far.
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
            // Spaces become non-breaking U+00A0, so the title wraps between characters rather than
            // at spaces.
            strContent = strContent.replace(" ", "\u00A0"); //한국어 줄바꿈 처리
            tvContent.setText(strContent);

            //  - 투표 부제 (옵션)
            String voteDesc = item.optString("voteDesc");
            if (!TextUtils.isEmpty(voteDesc)) {
                tvSubContent.setVisibility(View.VISIBLE);
                tvSubContent.setText(item.optString("voteDesc"));
            }
            List<MessageMetaArray> metaArrays = baseMessage.getAllMetaArrays();
            // With no meta arrays the method returns here, before the state text, the vote button
            // and the accessibility text are set.
            if (metaArrays.isEmpty()) return;

            for (MessageMetaArray meta : metaArrays) {
                // A vote counts as finished as soon as any meta array has the key "isFinished",
                // whatever its value.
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

            // VoteData carries the raw data, title, item array and custom type to the listener.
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

        // Accessibility text is the state text, a fixed vote-title label and the title; the unread
        // count is added only for other users' votes.
        String voteStr = tvNameText.getText().toString() + "투표 제목 " + tvContent.getText().toString();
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
     * Ids at or below 0 are never stored by addToMessageMap, so they are ignored here too.
     */
    private void removeFromMessageMap(long messageId) {
        if (messageId <= 0) return;

        messageMap.remove(messageId);
    }

    /**
     * Own-row status: the read count goes in the title view and the time in the subtitle view,
     * which is hidden when the next row is the same sender in the same minute. combinationStr
     * restarts from the visible time, and the divider view is hidden when the previous row groups
     * with this one.
     */
    private void setMeStatus(MyMessageStatusViews viewHolder, int position, final BaseMessage message) {
        final TextView tvName = viewHolder.getTitleView();
        final TextView tvTime = viewHolder.getSubtitleView();
        setReadCount(tvName, readCount);
        tvTime.setVisibility(checkMessageMinuteAfter(position) ? View.GONE : View.VISIBLE);
        if (null != message) tvTime.setText(DateFormatUtil.formatDate(message.getCreatedAt()));

        combinationStr = "";
        if (tvTime.getVisibility() == View.VISIBLE && null != message) {
            combinationStr += DateFormatUtil.formatDate(message.getCreatedAt());
        }

        viewHolder.getDividerView().setVisibility(checkMessageMinuteBefore(position) ? View.GONE : View.VISIBLE);
    }

    /**
     * Other-row status with the same read-count and time rules; combinationStr is set to the time
     * only when it is visible, otherwise it keeps its value from the bind. message is read before
     * the null test, so it must not be null.
     */
    private void setOtherStatus(ContactItemView viewHolder, int position, final BaseMessage message) {
        final TextView tvName = viewHolder.getTitleView();
        final TextView tvTime = viewHolder.getSubtitleView();
        setReadCount(tvName, readCount);
        tvTime.setVisibility(checkMessageMinuteAfter(position) ? View.GONE : View.VISIBLE);
        tvTime.setText(DateFormatUtil.formatDate(message.getCreatedAt()));

        if (tvTime.getVisibility() == View.VISIBLE && null != message) {
            combinationStr = DateFormatUtil.formatDate(message.getCreatedAt());
        }
    }

    /**
     * The timer icon only shows in privacy channels for messages with a positive survival time.
     * Otherwise, and for an own file row without its message, it is GONE whatever visibility is
     * requested.
     */
    private void setTimerImage(BaseMessage baseMessage, ImageView ivTimer, int visibility) {
        // Callers pass the visibility of the row's time label, so the timer icon appears and
        // disappears with it.
        if (ChannelModel.isPrivacyChannel(currentGroupChannel) && baseMessage != null && baseMessage.getMessageSurvivalSeconds() > 0) {
            ivTimer.setVisibility(visibility);
        } else {
            ivTimer.setVisibility(View.GONE);
        }
    }

    private void setScaledTextSize(@NonNull TextView tvMessage) {
    }

    /**
     * Posts a check through a Handler on the calling thread's looper with no delay, so it runs
     * after the current layout pass. When the text has reached its max height, the view-all
     * background and, outside privacy channels, the share button are shown; otherwise both are
     * hidden.
     */
    private void setTextViewHeight(final TextView textView, final LinearLayout llTextAllViewBg, final ImageButton btnShare, final boolean isUserMine) {
        int delayMillis = 0;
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
     * Appends a live message at the end of the list. Null, known, non-displayable messages and, in
     * one-to-one non-guest channels, join notices are dropped. A date divider is added first when
     * the day changed, and an optional bitmap, such as a video thumbnail, is kept on the model.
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

        // setDivider runs before the add so the divider lands ahead of the new message.
        setDivider(msg);
        mList.add(mList.size(), chatModel);

        addToMessageMap(msg);

        if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && msg instanceof UserMessage) {
            // Passing mList.size() puts the auto-message row right after the new message.
            appendAutomessage((UserMessage) msg, mList.size());
        }

        // The previous row is refreshed too, since its time label and bubble tail depend on
        // whether the new row groups with it; e.g. with 5 rows, rows 3 and 4 are notified.
        if (mList.size() > 1) {
            notifyItemRangeChanged(mList.size() - 2, 2);
        } else {
            notifyItemChanged(mList.size() - 1);
        }
    }

    /**
     * Opens the system insert-contact screen prefilled with the name and phone;
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an activity.
     */
    protected View.OnClickListener addContactClickListener(final ContactMessageData contact) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
     * Puts an older history message in front of the first message row. Duplicates by server id,
     * non-displayable messages and one-to-one join notices are skipped. A new date divider is
     * added when the day differs from the current first message. On an empty list the result is a
     * divider followed by the message.
     */
    public void addMessageHead(MessageDataWrapper msgRec) {
        if (msgRec == null) return;
        if (msgRec.getBaseMessage() == null) return;
        // The check uses the server id only; unsent messages keyed by request id are not matched
        // here.
        if (messageMap.containsKey(msgRec.getBaseMessage().getMessageId())) return;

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
            // A message equal to the last message row is also skipped.
            if (msg.getMessageId() == msgRec.getBaseMessage().getMessageId()) return;
        }

        ChatModel firstModel = getFirstMessageModel();
        if (firstModel != null) {
            BaseMessage msg = firstModel.getBaseMessage();
            int firstPos = getFirstMessagePos();

            if (!DateFormatUtil.isSameDay(msgRec.getBaseMessage().getCreatedAt(), msg.getCreatedAt())) {
                // E.g. rows [divider day2, msg day2] with firstPos 1 and a day1 message: the
                // divider goes to 0 and the message to 1, giving [divider day1, msg day1, divider
                // day2, msg day2].
                mList.add(firstPos - 1, new ChatModel(msgRec.getBaseMessage().getCreatedAt()));
                mList.add(firstPos, new ChatModel(msgRec));
                addToMessageMap(msgRec.getBaseMessage());
                if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && msgRec.getBaseMessage() instanceof UserMessage) {
                    appendAutomessage((UserMessage) msgRec.getBaseMessage(), firstPos + 1);
                }
            } else {
                // On the same day the message goes between the existing divider and the old first
                // message.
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

    public String getCustomType() {
        return customType;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public GroupChannel getGroupChannel() {
        return currentGroupChannel;
    }

    /**
     * User and file messages use their message id as a stable item id; other rows fall back to the
     * model's hash code.
     */
    @Override
    public long getItemId(int i) {
        ChatModel model = getAt(i, ChatModel.class);
        if (model.getBaseMessage() instanceof UserMessage || model.getBaseMessage() instanceof FileMessage) {
            return model.getBaseMessage().getMessageId();
        } else {
            return model.hashCode();
        }
    }

    /**
     * Scans from the end and returns the newest row holding a message, or null.
     */
    public ChatModel getLastMessageModel() {
        if (getItemCount() > 0) {
            for (int i = getItemCount() - 1; i >= 0; i--) {
                ChatModel model = getAt(i, ChatModel.class);
                if (model.getBaseMessage() != null) {
                    return model;
                }
            }
        }

        return null;
    }

    /**
     * Returns the time of the row nearest the end that is either a message or a date divider (type
     * 4), skipping other rows such as the read marker; 0 when there is none. setDivider compares
     * new messages against this time.
     */
    long getLastModelTime() {
        if (getItemCount() > 0) {
            for (int i = getItemCount() - 1; i >= 0; i--) {
                ChatModel model = getAt(i, ChatModel.class);
                if (model.getBaseMessage() != null) {
                    return model.getCreatedAt();
                } else {
                    if (model.getItemContentType() == 4) {
                        return model.getCreatedAt();
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Applies a reaction change to the loaded row and refreshes it, then saves the change: the
     * row's message when loaded, otherwise the database copy, loaded, updated and saved if it
     * exists. A REACTION_UPDATED event is posted in every case.
     */
    public void applyReactionEvent(String channelUrl, ReactionEvent event) {
        Integer clickedPosition = -1;
        ChatModel model = null;
        for (int i = 0; i < mList.size(); i++) {
            model = getAt(i, ChatModel.class);
            if (model.getBaseMessage() != null && model.getBaseMessage().getMessageId() == event.getMessageId()) {
                model.getBaseMessage().applyReactionEvent(event);
                clickedPosition = i;
                break;
            }
        }
        if (clickedPosition != -1) {
            mList.set(clickedPosition, model);
            notifyItemChanged(clickedPosition);
        } else {
            // The loop leaves model pointing at the last row scanned, so it is cleared here to
            // send the not-found case down the database path.
            model = null;
        }

        // Update DB.
        if (model != null) {
            ChannelDatabase.getInstance().updateMessage(mContext, model.getBaseMessage());
        } else {
            BaseMessage message = ChannelDatabase.getInstance().loadMessage(mContext, channelUrl, event.getMessageId());
            if (message != null) {
                message.applyReactionEvent(event);
                ChannelDatabase.getInstance().updateMessage(mContext, message);
            }
        }
        PublishEventBus.getInstance().post(new Event<Boolean>(EventCodes.Reaction.REACTION_UPDATED, true));
    }

    /**
     * A null message counts as contained so callers skip it. An unsent message (id 0) is looked up
     * by its stored id instead, e.g. stored id "12345" checks key 12345.
     */
    boolean containsMessage(BaseMessage message) {
        if (message == null) return true;

        long messageKey = message.getMessageId();

        // If message id is 0L, this message is temp message.
        if (messageKey == 0L && !TextUtils.isEmpty(MessageDataWrapper.getStoredMessageId(message))) {
            messageKey = Long.valueOf(MessageDataWrapper.getStoredMessageId(message));
        }

        return messageMap.containsKey(messageKey);
    }

    /**
     * Adds a message at the end of the list whatever its time; the backward scan only finds the
     * newest row older than it, to decide whether a date divider goes first. E.g. last message
     * late on day 1 and a new one early on day 2 gives a divider and the message.
     */
    public void appendMessage(BaseMessage message) {
        if (message == null) return;

        if (messageMap.containsKey(message.getMessageId())) {
            return;
        }

        ChatModel model = new ChatModel(message);
        if (!model.checkDisplayChatMessage()) {
            return;
        }

        // check client side visibility.
        if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
            if (model.getItemContentType() == 268435456) {
                return;
            }
        }

        if (getItemCount() == 0) {
            mList.add(new ChatModel(message.getCreatedAt()));
            mList.add(1, model);
            addToMessageMap(message);
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                appendAutomessage((UserMessage) message, mList.size());
            }
            return;
        }

        int index = getItemCount();
        BaseMessage previousMessage = null;
        for (int i = getItemCount() - 1; i >= 0; i--) {
            BaseMessage lastMessage = getAt(i, ChatModel.class).getBaseMessage();
            // Rows without a message and rows not older than the new message are passed over.
            if (lastMessage == null || lastMessage.getCreatedAt() >= message.getCreatedAt()) {
                continue;
            } else {
                previousMessage = lastMessage;
                break;
            }
        }
        // With no older message the message is added without a divider.
        if (previousMessage == null || DateFormatUtil.isSameDay(message.getCreatedAt(), previousMessage.getCreatedAt())) {
            mList.add(index, new ChatModel(message));
            addToMessageMap(message);
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                appendAutomessage((UserMessage) message, index + 1);
            }
        } else {
            mList.add(index, new ChatModel(message.getCreatedAt()));
            mList.add(index + 1, new ChatModel(message));
            addToMessageMap(message);
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                appendAutomessage((UserMessage) message, index + 2);
            }
        }
    }

    /**
     * Appends the read-position marker row, whose type is the signed value of 0xf0000000 and whose
     * time is 0.
     */
    public void addReadPosition() {
        ChatModel model = new ChatModel(-268435456, 0L);
        mList.add(model);
        notifyItemChanged(getItemCount());
    }

    /**
     * Returns the sender id for user and file messages and "" for any other message type.
     */
    String getSenderId(BaseMessage message) {
        Sender sender = null;
        if ((message instanceof UserMessage)) {
            UserMessage userMessage = (UserMessage) message;
            sender = userMessage.getSender();
        } else if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;
            sender = fileMessage.getSender();
        } else {
            return "";
        }

        return sender.getUserId();
    }

    /**
     * Inserts a message in time order. The returned map holds "index", the first inserted
     * position, and "length", the number of rows added: 1 or 2 with or without a date divider,
     * plus 1 for a broadcast auto-message row. Index -1 and length 0 mean nothing was inserted.
     */
    public Map<String, Integer> insertMessage(BaseMessage message) {
        Map<String, Integer> positionMap = new HashMap<String, Integer>();
        positionMap.put("index", -1);
        positionMap.put("length", 0);

        if (message == null) return positionMap;

        if (messageMap.containsKey(message.getMessageId())) {
            return positionMap;
        }

        ChatModel model = new ChatModel(message);
        if (!model.checkDisplayChatMessage()) {
            return positionMap;
        }

        // check client side visibility.
        if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
            if (model.getItemContentType() == 268435456) {
                return positionMap;
            }
        }

        // On an empty list the message goes in with a divider, reported from index 0 with the
        // list's new size as length.
        if (getItemCount() == 0) {
            mList.add(new ChatModel(message.getCreatedAt()));
            mList.add(1, model);
            addToMessageMap(message);
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                appendAutomessage((UserMessage) message, mList.size());
            }
            positionMap.put("index", 0);
            positionMap.put("length", mList.size());
            return positionMap;
        }

        int length = 0;
        // Position of the previous message; the reported index is index + 1.
        int index = -1;
        BaseMessage previousMessage = null;
        // Backward scan: the newest message older than the new one, with index set to its row.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            BaseMessage lastMessage = getAt(i, ChatModel.class).getBaseMessage();
            if (lastMessage == null || lastMessage.getCreatedAt() >= message.getCreatedAt()) {
                continue;
            } else {
                previousMessage = lastMessage;
                index = i;
                break;
            }
        }

        BaseMessage nextMessage = null;
        int nextIndex = 0;
        // Forward scan: the oldest message newer than the new one; a message with exactly the same
        // time counts as neither previous nor next.
        for (int i = 0; i < getItemCount(); i++) {
            BaseMessage lastMessage = getAt(i, ChatModel.class).getBaseMessage();
            if (lastMessage == null || lastMessage.getCreatedAt() <= message.getCreatedAt()) {
                continue;
            } else {
                nextMessage = lastMessage;
                nextIndex = i;
                break;
            }
        }
        if (previousMessage != null) {

            if (nextMessage != null) {
                if (DateFormatUtil.isSameDay(message.getCreatedAt(), previousMessage.getCreatedAt()) ||
                        DateFormatUtil.isSameDay(message.getCreatedAt(), nextMessage.getCreatedAt())) {
                    // 2020-03-01 Sun 18:23
                    // 2020-03-01 Sun 19:23 <- Now inserting
                    // 2020-03-01 Sun 19:24
                    if (DateFormatUtil.isSameDay(message.getCreatedAt(), previousMessage.getCreatedAt())) {
                        // Same day as the previous message: the message goes right after it, with
                        // no divider.
                        mList.add(index + 1 + 0, new ChatModel(message));
                        addToMessageMap(message);
                        length = 1;
                        if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                            appendAutomessage((UserMessage) message, index + 2);
                            length = 2;
                        }
                    } else {
                        // 2020-03-01 Sun 18:23
                        // 2020-03-02 Mon 19:23 <- Now inserting
                        // 2020-03-02 Mon 19:24
                        mList.add(nextIndex + 0, new ChatModel(message));
                        addToMessageMap(message);
                        length = 1;
                        if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                            appendAutomessage((UserMessage) message, nextIndex + 1);
                            length = 2;
                        }
                        // Sets index so the reported start, index + 1, equals nextIndex.
                        index = nextIndex - 1;
                    }
                } else {
                    // 2020-03-01 Sun 18:23
                    // 2020-03-02 Mon 19:23 <- Now inserting
                    // 2020-03-03 Tue 19:24
                    mList.add(index + 1 + 0, new ChatModel(message.getCreatedAt()));
                    mList.add(index + 1 + 1, new ChatModel(message));
                    addToMessageMap(message);
                    length = 2;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, index + 3);
                        length = 3;
                    }
                }
            } else {
                // 1. previous message is exist
                // 2. next message is not exist
                if (DateFormatUtil.isSameDay(message.getCreatedAt(), previousMessage.getCreatedAt())) {
                    // 2020-03-01 Sun 18:23
                    // 2020-03-01 Sun 19:23 <- Now inserting
                    mList.add(index + 1 + 0, new ChatModel(message));
                    addToMessageMap(message);
                    length = 1;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, index + 2);
                        length = 2;
                    }
                } else {
                    // 2020-03-01 Sun 18:23
                    // 2020-03-02 Mon 19:23 <- Now inserting
                    mList.add(index + 1 + 0, new ChatModel(message.getCreatedAt()));
                    mList.add(index + 1 + 1, new ChatModel(message));
                    addToMessageMap(message);
                    length = 2;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, index + 3);
                        length = 3;
                    }
                }
            }
        } else {
            // 1. previous message is not exist
            // 1-1. next message is exist
            // 1-2. next message is not exist
            if (nextMessage != null) {
                if (DateFormatUtil.isSameDay(message.getCreatedAt(), nextMessage.getCreatedAt())) {
                    // 2020-03-01 Sun 1:23 <- Now inserting
                    // 2020-03-01 Sun 3:23
                    mList.add(nextIndex + 0, new ChatModel(message));
                    addToMessageMap(message);
                    length = 1;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, nextIndex + 1);
                        length = 2;
                    }
                    // Sets index so the reported start equals nextIndex.
                    index = nextIndex - 1;
                } else {
                    // 2020-03-01 Sun 1:23 <- Now inserting
                    // 2020-03-02 Mon 3:23
                    mList.add(index + 1 + 0, new ChatModel(message.getCreatedAt()));
                    mList.add(index + 1 + 1, new ChatModel(message));
                    addToMessageMap(message);
                    length = 2;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, index + 3);
                        length = 3;
                    }
                }
            } else {
                // previous == null && next == null
                // index = 0
                mList.add(index + 1 + 0, new ChatModel(message.getCreatedAt()));
                mList.add(index + 1 + 1, new ChatModel(message));
                addToMessageMap(message);
                length = 2;
                if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                    appendAutomessage((UserMessage) message, index + 3);
                    length = 3;
                }
            }
        }

        positionMap.put("index", index + 1);
        positionMap.put("length", length);
        return positionMap;
    }

    /**
     * Also empties messageMap so cleared messages can be added again.
     */
    @Override
    public void clear() {
        super.clear();
        messageMap.clear();
    }

    /**
     * Removes the first row with this id and its map entry; the row's date divider stays.
     */
    public void deleteMessage(long messageId) {
        int clickedPosition = -1;
        for (int i = 0; i < mList.size(); i++) {
            ChatModel model = getAt(i, ChatModel.class);
            if (model.getBaseMessage() != null && model.getBaseMessage().getMessageId() == messageId) {
                clickedPosition = i;
                break;
            }
        }
        if (clickedPosition != -1) {
            mList.remove(clickedPosition);
            removeFromMessageMap(messageId);

            notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Returns the row position of the message with this id, or -1; rows that are not ChatModel are
     * skipped.
     */
    public int findPosition(long messageId) {
        for (int i = 0; i < getList().size(); i++) {
            if (getList().get(i) instanceof ChatModel) {
                ChatModel model = (ChatModel) getList().get(i);
                if (model.getBaseMessage() != null && model.getBaseMessage().getMessageId() == messageId)
                    return i;
            }

        }
        return -1;
    }

    /**
     * True when the next row is a message from the same sender with the same formatted time and
     * neither message was edited (updatedAt above 0). Rows use this to hide their time label and
     * switch the bubble tail; the last row and rows next to non-messages give false.
     */
    boolean checkMessageMinuteAfter(int position) {
        if (position + 1 >= getItemCount()) {
            return false;
        }

        ItemInterface itemInterface = getAt(position + 1);
        if (itemInterface instanceof ChatModel) {
            BaseMessage nextMessage = ((ChatModel) itemInterface).getBaseMessage();
            if (nextMessage == null) {
                return false;
            }
            BaseMessage curMessage = getAt(position, ChatModel.class).getBaseMessage();

            String nextSenderId = getSenderId(nextMessage);
            String curSenderId = getSenderId(curMessage);

            // The non-short-circuit | still checks both ids; an empty id from a non-user, non-file
            // message gives false.
            if (TextUtils.isEmpty(nextSenderId) | TextUtils.isEmpty(curSenderId)) {
                return false;
            }

            if (nextSenderId.equals(curSenderId)) {
                if (curMessage.getUpdatedAt() > 0) {
                    return false;
                } else if (nextMessage.getUpdatedAt() > 0) {
                    return false;
                }

                String curMessageMinute = DateFormatUtil.formatDate(curMessage.getCreatedAt());
                String nextMessageMinute = DateFormatUtil.formatDate(nextMessage.getCreatedAt());

                return curMessageMinute.equals(nextMessageMinute);
            }
        }

        return false;
    }

    boolean checkMessageMinuteBefore(int position) {
        // Rows 0 and 1 always give false, so the first message after the leading date divider
        // never groups with it.
        if (position - 1 <= 0) {
            return false;
        }

        ItemInterface itemInterface = getAt(position - 1);
        if (itemInterface instanceof ChatModel) {
            BaseMessage beforeMessage = ((ChatModel) itemInterface).getBaseMessage();
            if (beforeMessage == null) {
                return false;
            }
            BaseMessage curMessage = getAt(position, ChatModel.class).getBaseMessage();

            String curSenderId = getSenderId(curMessage);
            String beforeSenderId = getSenderId(beforeMessage);

            if (TextUtils.isEmpty(curSenderId) | TextUtils.isEmpty(beforeSenderId)) {
                return false;
            }

            // Unlike checkMessageMinuteAfter, edited messages are not excluded here.
            if (curSenderId.equals(beforeSenderId)) {
                String curMessageMinute = DateFormatUtil.formatDate(curMessage.getCreatedAt());
                String beforeMessageMinute = DateFormatUtil.formatDate(beforeMessage.getCreatedAt());

                return beforeMessageMinute.equals(curMessageMinute);
            }
        }

        return false;
    }

    /**
     * True when the previous row is a message from the same sender, whatever its time; rows 0 and
     * 1 give false.
     */
    boolean checkMessageBeforeSpace(int position) {
        if (position - 1 <= 0) {
            return false;
        }

        ItemInterface itemInterface = getAt(position - 1);
        if (itemInterface instanceof ChatModel) {
            BaseMessage beforeMessage = ((ChatModel) itemInterface).getBaseMessage();
            if (beforeMessage == null) {
                return false;
            }
            BaseMessage curMessage = getAt(position, ChatModel.class).getBaseMessage();

            String curSenderId = getSenderId(curMessage);
            String beforeSenderId = getSenderId(beforeMessage);

            if (TextUtils.isEmpty(curSenderId) | TextUtils.isEmpty(beforeSenderId)) {
                return false;
            }

            return curSenderId.equals(beforeSenderId);
        }

        return false;
    }

    /**
     * Applies a measured reply-preview line count to an own reply: the count is stored on the
     * wrapper, so later binds reuse it instead of measuring; the preview is capped at two lines;
     * the view-all control shows above two. E.g. 4 lines stores 4, shows view-all and binds with
     * viewType 1.
     */
    public void updateTextLayoutMine(TextView mReplyText, int hyperLinkPosition, MessageDataWrapper wrapper, MyselfCommentViewHolder holder,
                                     UserMessage userMessage, String replyTo, String replyMessage) {
        int lineCount = mReplyText.getLineCount();
        Timber.d("line count : " + lineCount + " " + hyperLinkPosition + " " + mReplyText.getMaxLines());

        //2줄 이상 여부 true false
        boolean boolMoreShow = lineCount > 2 ? true : false;
        wrapper.setLineCount(lineCount);

        mReplyText.setMaxLines(2);

        if (!boolMoreShow) {
            holder.replyText.setCharacterWrapTextViewType(false);
            holder.messageText.setCharacterWrapTextViewType(false);
            holder.replyAllViewWrapper.setVisibility(View.GONE);
        } else {
            if (lineCount > 2) {
                holder.replyText.setCharacterWrapTextViewType(false);
                mReplyText.setIncludeFontPadding(true);
                holder.replyAllViewWrapper.setVisibility(View.VISIBLE);
            }
        }

        initTextView(userMessage, replyTo, replyMessage, hyperLinkPosition, holder, true, boolMoreShow ? 1 : 0);
    }

    /**
     * Same as updateTextLayoutMine for other users' replies, without resetting the main message
     * text's wrap mode.
     */
    public void updateTextLayoutOther(TextView mReplyText, MessageDataWrapper wrapper, ChatProfileViewHolder holder, UserMessage userMessage,
                                      String replyTo, String replyMessage, int hyperLinkPosition) {
        Timber.d("line count other: " + mReplyText.getLineCount());

        int lineCount = mReplyText.getLineCount();
        //2줄 이상 여부 true false
        boolean boolMoreShow = lineCount > 2 ? true : false;
        wrapper.setLineCount(lineCount);

        mReplyText.setMaxLines(2);

        if (!boolMoreShow) {
            holder.replyText.setCharacterWrapTextViewType(false);
            holder.replyAllViewWrapper.setVisibility(View.GONE);
        } else {
            if (lineCount > 2) {
                holder.replyText.setCharacterWrapTextViewType(false);
                mReplyText.setIncludeFontPadding(true);
                holder.replyAllViewWrapper.setVisibility(View.VISIBLE);
            }
        }

        initTextView(userMessage, replyTo, replyMessage, hyperLinkPosition, holder, false, boolMoreShow ? 1 : 0);
    }

    /**
     * Shows progress and hides the retry text, then resends the file. When the resend cannot
     * start, the retry state comes back; otherwise the wrapper is marked OWN.
     */
    public void resendMediaMessage(MyMediaViewHolder holder, FileMessage fileMessage, MessageDataWrapper wrapper, View view) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.sendStateText.setVisibility(View.GONE);

        if (!SendbirdFileManager.getInstance().resendFileMessage(currentGroupChannel, fileMessage)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.sendStateText.setVisibility(View.VISIBLE);
        } else {
            wrapper.setIdentifierType(MessageDataWrapper.IdentifierType.OWN);
        }
    }

    /**
     * Like the media resend, but on success the header title also shows the uploading string.
     */
    public void resendFileMessageWithText(MyFileViewHolder holder, FileMessage fileMessage, TextView headerTitle, MessageDataWrapper wrapper, View v) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.sendStateText.setVisibility(View.GONE);

        if (!SendbirdFileManager.getInstance().resendFileMessage(currentGroupChannel, fileMessage)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.sendStateText.setVisibility(View.VISIBLE);
        } else {
            headerTitle.setText(mContext.getString(R.string.file_uploading));
            wrapper.setIdentifierType(MessageDataWrapper.IdentifierType.OWN);
        }
    }

    /**
     * Same steps as resendMediaMessage.
     */
    public void resendMediaMessageAgain(MyMediaViewHolder holder, FileMessage fileMessage, MessageDataWrapper wrapper, View view) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.sendStateText.setVisibility(View.GONE);

        if (!SendbirdFileManager.getInstance().resendFileMessage(currentGroupChannel, fileMessage)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.sendStateText.setVisibility(View.VISIBLE);
        } else {
            wrapper.setIdentifierType(MessageDataWrapper.IdentifierType.OWN);
        }
    }


    /**
     * Rebuilds the list of row positions whose text contains the search keyword. For reply rows
     * the quoted text and the reply title are checked as well, so one row can be listed up to
     * three times. Busy-shop messages are searched too. The list is reversed so the newest rows
     * come first, e.g. matches at 3 and 9 give [9, 3].
     */
    public ArrayList<Integer> getSearchPositionList() {
        searchPositionList = new ArrayList<>();
        for (int i = 0; i < getList().size(); i++) {
            if (getList().get(i) instanceof ChatModel) {
                ChatModel model = (ChatModel) getList().get(i);
                UserMessage userMessage;

                if (model.getBaseMessage() instanceof UserMessage) {
                    userMessage = (UserMessage) model.getBaseMessage();
                    if (userMessage == null) {
                        continue;
                    }

                    if (model.getSendbirdMessage().getMessageText(currentGroupChannel).contains(getSearchKeyword())) {
                        searchPositionList.add(i);
                    }

                    if ("REPLY_TEXT".equals(userMessage.getCustomType())) {
                        if (model.getSendbirdMessage().getReplyText(currentGroupChannel).contains(getSearchKeyword())) {
                            searchPositionList.add(i);
                        }

                        String senderName;
                        // The title name follows the bind code for replies without a parent id:
                        // the channel's sender name for own replies, the current user's name for
                        // others'.
                        if (FriendListManager.getInstance().getMyTalkId().equals(userMessage.getSender().getUserId())) {
                            senderName = ChannelModel.getSenderName(currentGroupChannel);
                        } else {
                            senderName = FriendListManager.getInstance().getMyUser().getName();
                        }

                        if (!TextUtils.isEmpty(senderName)) {
                            if (mContext.getString(R.string.comment_reply_to_title, senderName).contains(getSearchKeyword())) {
                                searchPositionList.add(i);
                            }
                        }
                    }
                } else if (model.getBaseMessage() instanceof BusyShopMessage) {
                    BusyShopMessage busyShopMessage = (BusyShopMessage) model.getBaseMessage();
                    if (busyShopMessage != null) {
                        if (busyShopMessage.getMessage().contains(getSearchKeyword())) {
                            searchPositionList.add(i);
                        }
                    }
                }
            }
        }
        Collections.reverse(searchPositionList);
        return searchPositionList;
    }

    /**
     * Resets combinationStr and readCount for this row, then checks the holder class in order; a
     * holder that matches an earlier branch never reaches a later one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        combinationStr = "";
        final ChatModel mUserChatData = getAt(position, ChatModel.class);

        readCount = 0;
        if (currentGroupChannel != null) {
            // Rows without a message pass null to getUnreadMemberCount.
            readCount = currentGroupChannel.getUnreadMemberCount(mUserChatData.getBaseMessage());

            if (mUserChatData.getBaseMessage() != null) {
                Timber.d("Unread Count : " + readCount + " " + mUserChatData.getBaseMessage().getMessage());
            }

        }

        final MessageDataWrapper sendbirdMessage = mUserChatData.getSendbirdMessage();

        // Bot rows: the raw message JSON gives the auth value, the bWideFg flag and the push text
        // from the first mainArray entry. The first two channel members' nicknames become sender
        // and receiver. A JSON error keeps the defaults, and the holder's own onBind draws the
        // row.
        if (holder instanceof DreamiViewHolder) {
            String dreamiMessageStr = sendbirdMessage.getRawMessage(this.currentGroupChannel);
            UserMessage msg = (UserMessage) sendbirdMessage.getBaseMessage();
            DreamiMessage dreamiMessage = new DreamiMessage(msg, dreamiMessageStr);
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
                        JSONObject pushMsgObject = jobject.optJSONArray("mainArray")
                                .optJSONObject(0);

                        if (pushMsgObject.has("msgCtnt")) {
                            dreamiMessage.pushMsg = pushMsgObject.optString("msgCtnt");
                        }
                    }
                    List<Member> members = currentGroupChannel.getMembers();
                    String sender = "";
                    String receiver = "";
                    // With a single member only the sender is set; receiver stays "".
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


            // Partners broadcast channels hide the divider description, except on the first row
            // when no more messages can be loaded.
            if (ChannelModel.isPartnersBroadcastChannel(currentGroupChannel)) {
                viewHolder.descriptionText.setVisibility(View.GONE);

                // 메시지가 없을때는 안내 메시지를 노출함.
                if (position == 0 && !mhasMoreMsg) {
                    viewHolder.descriptionText.setVisibility(View.VISIBLE);
                }
            }

        } else if (holder instanceof MyselfMessageViewHolder) {
            // An empty message text returns before any view of this holder is touched.
            MyselfMessageViewHolder viewHolder = (MyselfMessageViewHolder) holder;
            final UserMessage chat = (UserMessage) mUserChatData.getBaseMessage();

            final String message = sendbirdMessage.getMessageText(this.currentGroupChannel);
            if (TextUtils.isEmpty(message)) {
                Timber.e("getMessage holder " + message);
                return;
            }

            // View-all and share start hidden, and the fit check below may show them again.
            viewHolder.allViewWrapper.setVisibility(View.GONE);

            chechShareButton(viewHolder.shareButton, View.GONE);

            if(viewHolder.messageWrapper != null) {
                // The _1 bubble background is used when the next row groups with this one.
                if (checkMessageMinuteAfter(position)) {
                    viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_right_lpungseon_1);
                } else {
                    viewHolder.messageWrapper.setBackgroundResource(R.drawable.shape_right_lpungseon);
                }
            }
            setMeStatus(viewHolder, position, chat);


            // The text is measured against the screen width and the screen height minus a fixed
            // height for the chosen font size; textFitsView gives 0 when it fits and 1 when it
            // does not, and only these two are handled.
            float textSize = CommonUtil.getTextSizeByName(PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("FONTSIZE.CONF"));
            float fimeHeight = CommonUtil.getFixedHeight(textSize);
            int screenHeight = CommonApplication.getScreenHeight() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fimeHeight, this.mContext.getResources().getDisplayMetrics()));
            int fit = StringFormatUtils.textFitsView(this.mContext, message, textSize, CommonApplication.getScreenWidth(), screenHeight);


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

            // The fit result is passed as viewType, so 1 takes the long-text path in initTextView.
            initTextView(chat, message, position, viewHolder, true, fit);

            viewHolder.allViewWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.onBundleEvent("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, message));
                }
            });

            viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageAction(chat, userManager);
                    }
                }
            });
            // The timer icon follows the time label's visibility.
            setTimerImage(chat, viewHolder.timerImage, viewHolder.getSubtitleView().getVisibility());
            // The reaction container shows only when the message has reactions.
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

            // mType 8192 is the broadcast auto-message type.
            if(this.mType == 8192) {
                // 자동 발송 메시지 일 경우.
                initBroadcastAutoMessage(mUserChatData, viewHolder);
            }else {
                final BaseMessage chat = mUserChatData.getBaseMessage();
                // Busy-shop messages are not user messages, so they take the three-argument
                // setText and skip the fit logic.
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
                    // Other users' text is measured against the content width, not the screen
                    // width.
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
                            apiController.onBundleEvent("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat2, message));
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

            setTimerImage(mUserChatData.getBaseMessage(), viewHolder.timerImage, viewHolder.getSubtitleView().getVisibility());

        } else if (holder instanceof StickerViewHolder) {

            StickerViewHolder viewHolder = (StickerViewHolder) holder;
            final UserMessage chat = (UserMessage) mUserChatData.getBaseMessage();


            // setMeStatus runs first because it restarts combinationStr from the time, which
            // initStickerView then extends.
            setMeStatus(viewHolder, position, chat);

            initStickerView(viewHolder, sendbirdMessage, position, true);
            ImageView timerImage = null;
            View readview = null;
            // Picks the timer icon, and the label whose visibility it follows, by which read label
            // is on screen.
            if (viewHolder.emojiReadText.getVisibility() == View.VISIBLE) {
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
            // Local path and request id come from the data JSON and exist only for messages sent
            // from this device.
            if (!TextUtils.isEmpty(file.getData())) {
                CustomFileData dataObject = CustomFileData.fromJSON(CustomFileData.class, file.getData());
                path = dataObject.getLocalpath();
                reqId = dataObject.getReqId();
            }

            setMeStatus(viewHolder, position, file);

            Timber.d(position + " " + sendbirdMessage.toString());

            // mType 257 is an own image, 513 an own video.
            if (mType == 257) {

                viewHolder.videoWrapper.setVisibility(View.GONE);

                // the locally stored image is shown while the upload failed or is still running
                boolean showLocalImage = false;
                // The retry tap resends the file through SendbirdFileManager (resendMediaMessage).
                if (sendbirdMessage.getSendState() == MessageDataWrapper.IdentifierType.FAILED) {
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.failLayout.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.sendStateText.setVisibility(View.VISIBLE);

                    viewHolder.sendStateText.setOnClickListener(new ChatMessageMediaResendClickListener(this, viewHolder, file, sendbirdMessage));

                    showLocalImage = path != null && reqId != null;
                } else if (sendbirdMessage.getSendState() == MessageDataWrapper.IdentifierType.SUCCEEDED) {
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.failLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    if (file.getThumbnails() != null) {

                        // The server image is not reloaded while the fragment's isNotifyChanged
                        // flag is set.
                        if (!((ChatUserFragment) contextProvider).isNotifyChanged) {
                            initImageView(viewHolder, position, mUserChatData, true);
                        }
                    }
                } else {
                    viewHolder.successLayout.setVisibility(View.INVISIBLE);
                    viewHolder.failLayout.setVisibility(View.INVISIBLE);

                    // Pending sends show progress and the local image only when the local file is
                    // known.
                    if(path != null && reqId != null) {
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        showLocalImage = true;
                    }
                }

                if (showLocalImage) {
                    int pixel = CommonUtil.dpToPx(this.mContext, messageRadius);
                    // The local image is decoded from its path and the bubble is sized from its
                    // own width and height.
                    RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(this.mContext.getResources(), path);
                    int w = d.getIntrinsicWidth();
                    int h = d.getIntrinsicHeight();

                    setViewSize(viewHolder.imageView, w, h);
                    d.setCornerRadius(pixel);

                    viewHolder.imageView.setImageDrawable(d);
                }
            } else if (mType == 513) {


                RelativeLayout.LayoutParams decp = new RelativeLayout.LayoutParams(AppUtil.getPixelDimension(this.mContext, R.dimen.dp_215), AppUtil.getPixelDimension(this.mContext, R.dimen.px_450));
                viewHolder.imageView.setLayoutParams(decp);
                viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                Timber.d(" SendState " + sendbirdMessage.getSendState());
                if (sendbirdMessage.getSendState() == MessageDataWrapper.IdentifierType.FAILED) {
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.failLayout.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.sendStateText.setVisibility(View.VISIBLE);
                    {
                        viewHolder.videoWrapper.setVisibility(View.GONE);
                        viewHolder.sendStateText.setOnClickListener(new ChatMessageMediaClickListener(this, viewHolder, file, sendbirdMessage));
                    }

                    // The thumbnail is made from the local video once and kept on the model, so
                    // later binds reuse it.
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
                } else if (sendbirdMessage.getSendState() == MessageDataWrapper.IdentifierType.SUCCEEDED) {
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.failLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);

                    if (!((ChatUserFragment) contextProvider).isNotifyChanged) {
                        initVideoView(viewHolder, file);
                    }
                } else {
                    viewHolder.successLayout.setVisibility(View.INVISIBLE);
                    viewHolder.failLayout.setVisibility(View.INVISIBLE);
                    // Pending videos show the cached thumbnail only when one exists and the
                    // message has a request id.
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

            if (file != null) {
                Timber.d("file.getRequestState() " + file.getRequestState());
                Timber.d("file.getRequestState() reqid " + file.getRequestId());
                Timber.d("file.getRequestState() msgid " + file.getMessageId());
            } else {
                Timber.d("file.getRequestState() null ");
            }

            if (file != null) {
                TextView cancelText = viewHolder.getCancelView();
                TextView headerTitle = viewHolder.getHeaderTitle();

                if (!TextUtils.isEmpty(file.getData())) {
                    CustomFileData dataObject = CustomFileData.fromJSON(CustomFileData.class, file.getData());
                    cancelText.setText(dataObject.getFilename());
                }

                // Failed file sends show the upload-failed text and a retry that also resets the
                // header title.
                if (sendbirdMessage.getSendState() == MessageDataWrapper.IdentifierType.FAILED) {
                    viewHolder.successLayout.setVisibility(View.GONE);
                    viewHolder.failLayout.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.sendStateText.setVisibility(View.VISIBLE);
                    viewHolder.contactNameText.setText(this.mContext.getString(R.string.file_upload_fail));

                    viewHolder.sendStateText.setOnClickListener(new ChatMessageFileViewClickListener(this, viewHolder, file, headerTitle, sendbirdMessage));

                } else if (sendbirdMessage.getSendState() == MessageDataWrapper.IdentifierType.SUCCEEDED) {
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.failLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    initFileView(viewHolder, file);
                } else if (sendbirdMessage.getSendState() == MessageDataWrapper.IdentifierType.PENDING) {
                    viewHolder.successLayout.setVisibility(View.INVISIBLE);
                    viewHolder.failLayout.setVisibility(View.INVISIBLE);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    headerTitle.setText(this.mContext.getString(R.string.file_uploading));
                } else {
                    viewHolder.successLayout.setVisibility(View.INVISIBLE);
                    viewHolder.failLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.successLayout.setVisibility(View.INVISIBLE);
                viewHolder.failLayout.setVisibility(View.INVISIBLE);

                TextView headerTitle = viewHolder.getHeaderTitle();
                headerTitle.setText(this.mContext.getString(R.string.file_uploading));
            }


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
            setTimerImage(contact, viewHolder.timerIcon, viewHolder.getSubtitleView().getVisibility());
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

            // initUrlMessageView runs before setMeStatus here, so the link's content description
            // is set before combinationStr is restarted from the time.
            initUrlMessageView(viewHolder, sendbirdMessage, position, true);
            setMeStatus(viewHolder, position, contact);

            ImageView timerImage = null;

            // The timer beside the preview is used when the preview is shown, otherwise the one
            // beside the text.
            if (viewHolder.linkContentWrapper.getVisibility() == View.VISIBLE) {
                timerImage = viewHolder.timerIcon;
            } else {
                timerImage = viewHolder.messageTimerIcon;
            }

            setTimerImage(contact, timerImage, viewHolder.getSubtitleView().getVisibility());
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
            // Notices are parsed from the raw message JSON. CHANNEL_CHANGE notices about
            // message_survival_seconds describe the timer, with the own or other form chosen by
            // who made the change and a "not set" form for values at or below 0. Cover and name
            // changes get fixed texts, and USER_SCREENSHOT names the user. An empty result returns
            // without setting text.
            UserNotiViewHolder viewHolder = (UserNotiViewHolder) holder;

            String message = sendbirdMessage.getRawMessage(currentGroupChannel);
            String cont = "";

            try {
                ChatModel.AdminUserChat item = ChatModel.AdminUserChat.fromJSON(ChatModel.AdminUserChat.class, message);
                if (item != null) {
                    if ("CHANNEL_CHANGE".equalsIgnoreCase(item.getType())) {
                        ChatModel.UserItem ui = item.geRequestItem();

                        String itemType = item.getItemType();
                        if (!TextUtils.isEmpty(itemType) && itemType.contains("message_survival_seconds")) {
                            // 메시지 읽지않을경우 삭제시간
                            if (ui != null) {
                                boolean isMine = FriendListManager.getInstance().getMyTalkId().equals(ui.user_id);
                                if (isMine) {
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
            // Own reply: the quoted text comes from getParentMessage when the message has a parent
            // id, otherwise from the wrapper's reply text.
            MyselfCommentViewHolder viewHolder = ((MyselfCommentViewHolder) holder);
            final UserMessage chat = (UserMessage) mUserChatData.getBaseMessage();

            final String message = sendbirdMessage.getMessageText(this.currentGroupChannel);
            String replyMessage;
            if (chat.getParentMessageId() > 0) {
                replyMessage = getParentMessage(chat.getMessageId(), chat.getParentMessageId(), chat.getParentMessageText());
            } else {
                replyMessage = sendbirdMessage.getReplyText(this.currentGroupChannel);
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


            // With a parent id the title comes from the parent in the local database: a fixed "to
            // me" title for own parents, the resolved name otherwise, and no title when the parent
            // or the name is missing.
            if (chat.getParentMessageId() > 0) {
                BaseMessage prentBaseMessage = ChannelDatabase.getInstance().loadMessage(CommonApplication.getAppContext(), this.currentGroupChannel.getUrl(), chat.getParentMessageId());
                if (prentBaseMessage != null) {

                    String my = FriendListManager.getInstance().getMyTalkId();

                    String name = null;
                    boolean isMine = TextUtils.equals(prentBaseMessage.getSender().getUserId(), my);

                    if (!isMine) {
                        name = userManager.resolveUserName(ChannelModel.isCompanyChannel(currentGroupChannel), prentBaseMessage.getSender().getUserId(), prentBaseMessage.getSender().getNickname());
                        if (name != null) {
                            String title = this.mContext.getString(R.string.comment_reply_to_title, name);
                            setText(viewHolder.replyTitleText, chat, title, position, false);
                        }
                    } else {
                        setText(viewHolder.replyTitleText, chat, this.mContext.getString(R.string.comment_reply_to_me), position, false);
                    }
                }
            } else {
                String name = ChannelModel.getSenderName(this.currentGroupChannel);
                if (name != null) {
                    String title = this.mContext.getString(R.string.comment_reply_to_title, name);
                    setText(viewHolder.replyTitleText, chat, title, position, false);
                }

            }


            Timber.d("line count max : " + repleText.getMaxLines() + " " + position + " " + sendbirdMessage.getLineCount());

            float textSize = CommonUtil.getTextSizeByName(PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("FONTSIZE.CONF"));
            float fimeHeight = CommonUtil.getFixedHeight(textSize);
            int screenHeight = CommonApplication.getScreenHeight() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fimeHeight, this.mContext.getResources().getDisplayMetrics()));
            int fit = StringFormatUtils.textFitsView(this.mContext, message, textSize, CommonApplication.getContentWidth(), screenHeight);
            // Case 0 lets the text grow to twice the screen height; case 1 limits it to a computed
            // number of lines and shows view-all.
            switch (fit) {
                case 0:
                    viewHolder.messageText.setCharacterWrapTextViewType(false);
                    viewHolder.allViewWrapper.setVisibility(View.GONE);
                    int lineHeight = CommonApplication.getScreenHeight() * 2;
                    viewHolder.messageText.setMaxHeight(lineHeight);
                    break;
                case 1:
                    viewHolder.messageText.setCharacterWrapTextViewType(false);
                    viewHolder.messageText.setIncludeFontPadding(true);
                    viewHolder.messageText.setEllipsize(TextUtils.TruncateAt.END);
                    viewHolder.allViewWrapper.setVisibility(View.VISIBLE);
                    int desc = StringFormatUtils.calculateColumnCount(this.mContext, viewHolder.messageText);
                    viewHolder.messageText.setMaxLines(desc);
                    break;
            }


            // Replies with a parent id keep a one-line preview, store 1 as the line count and show
            // reactions.
            if (chat.getParentMessageId() > 0) {
                repleText.setMaxLines(1);
                sendbirdMessage.setLineCount(1);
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

                // A stored line count means the preview was measured on an earlier bind, so no
                // measuring is needed: above 2 shows view-all.
                if (sendbirdMessage.getLineCount() > 0) {
                    Timber.d("line count getTextLines : " + sendbirdMessage.getLineCount() + " " + position);

                    int maxLines = 0;
                    if (sendbirdMessage.getLineCount() > 2) {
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
                    // Three lines are enough to tell whether the preview goes past the two-line
                    // limit.
                    repleText.setMaxLines(3);
                    // measure the reply preview once it is laid out and remember its line count
                    repleText.post(new ChatMessageTextBindRunnable(this, repleText, position, sendbirdMessage, viewHolder, chat, message, replyMessage));
                }
            }

            String finalReplyMessage = replyMessage;
            viewHolder.replyAllViewWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.onBundleEvent("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, finalReplyMessage));
                }
            });

            viewHolder.allViewWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.onBundleEvent("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, message));
                }
            });
            setTimerImage(chat, viewHolder.timerImage, viewHolder.getSubtitleView().getVisibility());
        } else if (holder instanceof ChatProfileViewHolder) {
            // Other user's reply: same flow as own replies, with the avatar and name views and the
            // other-row status.
            ChatProfileViewHolder viewHolder = (ChatProfileViewHolder) holder;

            final UserMessage chat = (UserMessage) mUserChatData.getBaseMessage();
            final String message = sendbirdMessage.getMessageText(this.currentGroupChannel);
            String replyMessage;

            if (chat.getParentMessageId() > 0) {
                replyMessage = getParentMessage(chat.getMessageId(), chat.getParentMessageId(), chat.getParentMessageText());
            } else {
                replyMessage = sendbirdMessage.getReplyText(this.currentGroupChannel);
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
            // With a parent id the title uses the parent's resolved sender name from the database;
            // otherwise it uses the current user's name.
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
                sendbirdMessage.setLineCount(1);
                viewHolder.replyText.setCharacterWrapTextViewType(false);
                viewHolder.replyAllViewWrapper.setVisibility(View.GONE);
                initTextView(chat, message, replyMessage, position, viewHolder, false, 0);
                if (chat.getReactions().size() > 0) {
                    viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.VISIBLE);
                    initReactionView(viewHolder.itemView, chat);
                } else {
                    viewHolder.itemView.findViewById(R.id.reaction_container).setVisibility(View.GONE);
                }
            } else {

                if (sendbirdMessage.getLineCount() > 0) {

                    int maxLines = 0;
                    if (sendbirdMessage.getLineCount() > 2) {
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
                    repleText.post(new ChatMessageProfileBindRunnable(this, repleText, sendbirdMessage, viewHolder, chat, message, replyMessage, position));
                }
            }

            String finalReplyMessage = replyMessage;
            viewHolder.replyAllViewWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.onBundleEvent("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, finalReplyMessage));
                }
            });

            viewHolder.textBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.onBundleEvent("Local099996", ChatUserMessageiDetailFragment.makeRequestData(currentGroupChannel, chat, message));
                }
            });

            setTimerImage(chat, viewHolder.timerImage, viewHolder.getSubtitleView().getVisibility());

        } else if (mType == 33554433
                || mType == 33554434
                || mType == 16777217
                || mType == 16777218) {

            // mHolder, from the base adapter, supplies the top view of unsupported and
            // minimum-version rows.
            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.openUrl(v.getContext(), v.getContext().getPackageName());
                }
            });
        }
    }

    /**
     * Any view type with the 0x1000 bot bit gets a DreamiViewHolder; every other type takes its
     * layout from resourceMap by exact value.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0x1000 비트가 켜진 뷰 타입은 Dreami 메시지
        if ((viewType & 0x1000) == 0x1000) {
            return new DreamiViewHolder(mInflater.inflate(R.layout.itemview_dreami_message, parent, false));
        }

        return ViewHolderFactory.createViewHolder(parent, resourceMap.get(viewType));
    }
    /**
     * The listener is stored for every later bind; rows bound earlier keep the listener they
     * captured.
     */
    public void setChatMessageClickListener(ChatMessageListener chatMessageClickListener) {
        this.chatMessageClickListener = chatMessageClickListener;
    }
    public void setCustomType(String customType) {
        this.customType = customType;
    }
    /**
     * Adds a date divider at the end before a message is appended. An empty list always gets one,
     * and otherwise one is added only when the day differs from the last message or divider. With
     * no dated row at all, the divider goes before the last row.
     */
    public void setDivider(BaseMessage msg) {
        if (getItemCount() == 0) {
            mList.add(new ChatModel(msg.getCreatedAt()));
        } else {
            long before = getLastModelTime();
            if (before > 0) {
                if (!DateFormatUtil.isSameDay(msg.getCreatedAt(), before)) {
                    mList.add(mList.size(), new ChatModel(msg.getCreatedAt()));
                }
            } else {
                mList.add(mList.size() - 1, new ChatModel((msg.getCreatedAt())));
            }
        }
    }
    /**
     * Inner class, so it shares the adapter's readCount, combinationStr, listener and channel.
     * onBind lays out a bot message in stacked sections: text bubbles, picture, text with picture,
     * tip, horizontal array and buttons.
     */
    public class DreamiViewHolder extends RecyclerViewHolder implements TextHighlightListener {
        boolean isDreami = false;
        private final View itemView;
        private RelativeLayout wrapperOtherText;
        private LinearLayout itemview_text_Layout;
        private RelativeLayout wrapperPicture;
        private RelativeLayout wrapperTxtPic;
        private final RecyclerView mContentsRecyclerView;
        private LinearLayout wrapperImageArray;
        private LinearLayout wrapperArray;
        private RelativeLayout wrapperTip;
        private RelativeLayout wrapperTxtBtn;
        /**
         * Horizontal manager for the array section; onBind sets stackFromEnd for own messages.
         */
        private final LinearLayoutManager layoutManager;

        public DreamiViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            wrapperOtherText = (RelativeLayout) get(R.id.wrapperOtherText);
            itemview_text_Layout = (LinearLayout) get(R.id.itemview_text_Layout);
            wrapperPicture = (RelativeLayout) get(R.id.wrapperPicture);
            wrapperTxtPic = (RelativeLayout) get(R.id.wrapperTxtPic);
            mContentsRecyclerView = (RecyclerView) get(R.id.arrayContents);
            wrapperImageArray = (LinearLayout) get(R.id.wrapperImageArray);
            wrapperArray = (LinearLayout) get(R.id.wrapperArray);
            wrapperTip = (RelativeLayout) get(R.id.wrapperTip);
            wrapperTxtBtn = (RelativeLayout) get(R.id.wrapperTxtBtn);
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mContentsRecyclerView.setLayoutManager(layoutManager);

        }

        /**
         * Formats rspTime, given as yyyyMMddHHmmss, as "aa h:mm" in the default locale, e.g. hour
         * 09 minute 30 gives "AM 9:30" in English. A missing or unparseable value falls back to
         * formatDate of the message's createdAt, which needs a non-null message.
         */
        private String getDate(DreamiMessage message) {
            String dateStr = null;
            if (message != null && !TextUtils.isEmpty(message.rspTime)) {
                SimpleDateFormat format = new SimpleDateFormat();
                try {
                    format.applyPattern("yyyyMMddHHmmss");
                    Date date = format.parse(message.rspTime);
                    format.applyPattern("aa h:mm");
                    dateStr = format.format(date);
                } catch (Exception e) {
                    // 응답 시각을 해석할 수 없으면 생성 시각으로 대체
                    dateStr = null;
                }
            }
            if (dateStr == null) {
                dateStr = DateFormatUtil.formatDate(message.getCreatedAt());
            }

            return dateStr;
        }

        /**
         * Reports the holder's adapter position to onMessageLoaded.
         */
        public void onArrayItemClick(BaseMessage message, int position) {
            if (chatMessageClickListener != null) {
                chatMessageClickListener.onMessageLoaded(this.getAdapterPosition(), message);
            }
        }

        @Override
        public void onTextSelected(TextView view, CharSequence text, int position) {
            view.setText(text);
        }

        /**
         * Despite its name, puts the read count on clickView and the time on timeTv; a grouped row
         * hides the time as INVISIBLE, keeping its space. combinationStr restarts from the visible
         * time.
         */
        @Override
        public void onTextLinkClicked(TextView clickView, final TextView timeTv, final int position, final BaseMessage msg) {
            setReadCount(clickView, readCount);

            timeTv.setVisibility(checkMessageMinuteAfter(position) ? View.INVISIBLE : View.VISIBLE);
            if(msg != null) {
                timeTv.setText(DateFormatUtil.formatDate(msg.getCreatedAt()));
            }

            combinationStr = "";
            if(timeTv.getVisibility() == View.VISIBLE) {
                if(msg != null) {
                    combinationStr = DateFormatUtil.formatDate(msg.getCreatedAt());
                }
            }
        }

        /**
         * Lays out one bot message. The profile tap opens the sender's profile. Broadcast channels
         * show the sender's name and the channel cover. Elsewhere the avatar and name are loaded
         * and own messages are aligned right. Each non-empty section is then bound in a fixed
         * order, and textMode records whether an earlier section already showed content, so later
         * sections can leave out their own time label.
         */
        public void onBind(BaseMessage chat, DreamiMessage message, final String mLoginId, final int position, final int groupchatType) {

            final String talkId = FriendListManager.getInstance().getMyUser().getTalkId();
            String senderTalkId = FriendListManager.getInstance().getMyUser().getTalkId();

            wrapperArray.setPadding(0, 0, 0, 0);

            // The avatar and name views come through the adapter's mHolder, not this holder's own
            // get.
            final ImageView ivProfile = (ImageView) ChatMessageAdapter.this.mHolder.get(R.id.ivProfile);

            // Opens the sender's profile
            ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemInterface item;
                    ItemModel model;
                    if (chat instanceof UserMessage) {
                        item = userManager.resolveItem(mContext, ChannelModel.isCompanyChannel(currentGroupChannel), ((UserMessage) chat).getSender());
                        if (!(item instanceof TreeNode)) {
                            model = (ItemModel) item;
                        } else {
                            model = ((TreeNode) item).getContent();
                        }
                    } else if (chat instanceof FileMessage) {
                        item = userManager.resolveItem(mContext, ChannelModel.isCompanyChannel(currentGroupChannel), ((FileMessage) chat).getSender());
                        if (!(item instanceof TreeNode)) {
                            model = (ItemModel) item;
                        } else {
                            model = ((TreeNode) item).getContent();
                        }
                    } else {
                        model = null;
                    }

                    // Picks one of two profile event codes by whether the channel is a company
                    // channel.
                    String code = ChannelModel.isCompanyChannel(currentGroupChannel, customType) ? "C049443" : "C049442";
                    apiController.onBundleEvent(code, ProfileFragment.makeRequestData(model));
                }
            });

            boolean isMyMessage = false;
            final boolean isRemoveFilterName;
            boolean isBroadcastChannel = ChannelModel.isBroadcastChannel(currentGroupChannel, customType);

            // Broadcast rows never count as own messages, since isMyMessage stays false on this
            // path.
            if (isBroadcastChannel) {

                final String senderNickName;
                // UserMessage received
                if (chat instanceof UserMessage) {

                    final User sender = ((UserMessage) chat).getSender();

                    isRemoveFilterName = ChannelModel.isCompanyChannel(currentGroupChannel, customType);
                    senderNickName = userManager.resolveUserName(isRemoveFilterName, sender.getUserId(), sender.getNickname());

                } else {
                    // FileMessage received
                    if (chat instanceof FileMessage) {

                        final User sender = ((FileMessage) chat).getSender();

                        isRemoveFilterName = ChannelModel.isCompanyChannel(currentGroupChannel, customType);
                        senderNickName = userManager.resolveUserName(isRemoveFilterName, sender.getUserId(), sender.getNickname());

                    } else {

                        senderNickName = "";

                    }
                }

                isDreami = true;

                ((TextView) ChatMessageAdapter.this.mHolder.get(R.id.tvName)).setText(TextUtils.isEmpty(senderNickName) ? "" : senderNickName);

                if (!TextUtils.isEmpty(currentGroupChannel.getCoverUrl())
                ) {
                    ImageLoader.loadCircleBitmap(mContext, ivProfile, currentGroupChannel.getCoverUrl(), R.drawable.img_talk_prof_dream);
                } else {
                    ((ImageView) get(R.id.ivProfile)).setImageResource(R.drawable.img_talk_prof_dream);
                }

                get(R.id.ivProfile).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });


            } else {

                final String senderNickName;
                final String senderProfileUrl;
                // UserMessage received
                if (chat instanceof UserMessage) {

                    final User sender = ((UserMessage) chat).getSender();

                    senderTalkId = sender.getUserId();
                    senderProfileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);

                    isRemoveFilterName = ChannelModel.isCompanyChannel(currentGroupChannel, customType);
                    senderNickName = userManager.resolveUserName(isRemoveFilterName, sender.getUserId(), sender.getNickname());

                } else if (chat instanceof FileMessage) {
                    // FileMessage received

                    final User sender = ((FileMessage) chat).getSender();

                    senderTalkId = sender.getUserId();
                    senderProfileUrl = UserModel.parseProfileImageFromUserProfileUrl(sender);

                    isRemoveFilterName = ChannelModel.isCompanyChannel(currentGroupChannel, customType);
                    senderNickName = userManager.resolveUserName(isRemoveFilterName, sender.getUserId(), sender.getNickname());

                } else {

                    senderNickName = "";
                    senderProfileUrl = "";

                }

                ImageView profileImageView = ((ImageView) ChatMessageAdapter.this.mHolder.get(R.id.ivProfile));
                TextView guideTextView = ((TextView) ChatMessageAdapter.this.mHolder.get(R.id.tvName));

                // The description casts to UserMessage, so this path expects user messages.
                profileImageView.setContentDescription(((UserMessage) chat).getSender().getNickname() + mContext.getString(R.string.profile_other_img_dst));

                if (ChannelModel.isCompanyChannel(currentGroupChannel, customType)) {
                    ChannelModel.setCovImage(hostActivity, senderNickName, profileImageView);
                } else {
                    ImageLoader.loadCircleThumbnailOrAuth(mContext, profileImageView, senderProfileUrl, R.drawable.profile_detail);
                }

                guideTextView.setText(TextUtils.isEmpty(senderNickName) ? "" : senderNickName);

                if (currentGroupChannel != null) {
                    currentGroupChannel.getUnreadMemberCount(chat);
                }

                // Partners group channels clear the avatar description and turn its tap into a
                // no-op.
                if (ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)) {
                    profileImageView.setContentDescription("");
                    profileImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

                isMyMessage = true;
            }

            // Own layout only outside broadcast channels and when the sender's talk id matches the
            // current user's, case-insensitively.
            if (isMyMessage && !TextUtils.isEmpty(talkId) && !TextUtils.isEmpty(senderTalkId) && talkId.equalsIgnoreCase(senderTalkId)) {

                isMyMessage = true;

                wrapperOtherText.setVisibility(View.GONE);
                ((LinearLayout) get(R.id.wrapperAllContents)).setGravity(Gravity.RIGHT);

                int bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_15);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) get(R.id.wrapperAllContents).getLayoutParams();
                layoutParams.setMargins(0, bottomMargin, 0, 0);

            } else {

                isMyMessage = false;

                wrapperOtherText.setVisibility(View.VISIBLE);
                ((LinearLayout) get(R.id.wrapperAllContents)).setGravity(Gravity.LEFT);

                int bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) get(R.id.wrapperAllContents).getLayoutParams();
                // The negative top margin of 12dp pulls the contents up towards the name line for
                // other users' messages.
                layoutParams.setMargins(0, bottomMargin * -1, 0, 0);

            }

            // The row's content description is the time plus the own or other text label.
            String time = isMyMessage ? getDate(message) + " " + mContext.getString(R.string.chat_room_my_text_dst) : getDate(message) + " " + mContext.getString(R.string.chat_room_other_text_dst);

            boolean textMode = false;

            if (TextUtils.isEmpty(message.msgCtnt)) {

                itemview_text_Layout.setVisibility(View.GONE);
                textMode = false;

            } else {

                itemview_text_Layout.setVisibility(View.VISIBLE);
                // Each section gets textMode as isSameType and isMyMessage as isNewTimestamp, so
                // own messages put the time on the left.
                onBindTextType(message, position, false, isMyMessage);
                textMode = true;

            }

            if (TextUtils.isEmpty(message.imgURL)) {

                wrapperPicture.setVisibility(View.GONE);

            } else {

                wrapperPicture.setVisibility(View.VISIBLE);

                int top = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {
                    wrapperPicture.setPadding(0, top, right, 0);
                } else {
                    wrapperPicture.setPadding(left, top, 0, 0);
                }

                onBindPictureType(message, position, textMode, isMyMessage);
                textMode = true;
            }

            if (TextUtils.isEmpty(message.imgText) && TextUtils.isEmpty(message.imgURL2)) {
                wrapperTxtPic.setVisibility(View.GONE);

            } else {

                wrapperTxtPic.setVisibility(View.VISIBLE);

                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {

                    wrapperTxtPic.setPadding(0, 0, right, 0);

                } else {
                    wrapperTxtPic.setPadding(left, 0, 0, 0);
                }

                onBindTextImageType(message, position, textMode, isMyMessage);
                textMode = true;
            }

            if (TextUtils.isEmpty(message.tip)) {

                wrapperTip.setVisibility(View.GONE);

            } else {
                wrapperTip.setVisibility(View.VISIBLE);

                int top = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_69);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {
                    wrapperTip.setPadding(0, top, right, 0);
                } else {
                    wrapperTip.setPadding(left, top, 0, 0);
                }

                onBindTipType(message, position, textMode, isMyMessage);
                textMode = true;
            }


            Timber.d("refresh dreami " + MessageDataWrapper.describe(chat));

            if (message.mainArray == null || message.mainArray.size() == 0) {

                wrapperArray.setVisibility(View.GONE);

            } else {

                wrapperArray.setVisibility(View.VISIBLE);

                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_69);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {
                    layoutManager.setStackFromEnd(true);
                    left = 0;

                } else {
                    layoutManager.setStackFromEnd(false);
                    wrapperImageArray.setPadding(0, 0, 0, 0);
                    right = 0;
                }

                // Types "1" and "17" keep their list padding; other types are padded on the
                // sender's side only.
                if (!message.mainArrayType.equalsIgnoreCase("1") && !message.mainArrayType.equalsIgnoreCase("17")) {
                    mContentsRecyclerView.setPadding(left, 0, right, 0);
                }

                // Arguments line up as: textMode as isClusteredMessage, !isBroadcastChannel as
                // profileShown, the current talk id as categoryData, the sender talk id as
                // btnJsonArray, "" as btnNumArray, mLoginId as customTypeJS and isMyMessage as
                // isHighlight.
                onBindArrayType(chat, message, position, textMode, !isBroadcastChannel, talkId, senderTalkId, "", mLoginId, isMyMessage);
            }

            // Without a button array, one text button is shown when btnText is present; with an
            // array every entry becomes a button.
            if (message.msgBtnArray == null || message.msgBtnArray.size() == 0) {

                int top = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {
                    wrapperTxtBtn.setPadding(0, top, right, 0);
                } else {
                    wrapperTxtBtn.setPadding(left, top, 0, 0);
                }

                if (!TextUtils.isEmpty(message.btnText)) {

                    onBindTextButtonType(message, position, textMode, isMyMessage);
                    wrapperTxtBtn.setVisibility(View.VISIBLE);

                } else {
                    wrapperTxtBtn.setVisibility(View.GONE);
                }

            } else {

                int top = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
                int left = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
                int right = mContext.getResources().getDimensionPixelSize(R.dimen.parent_layout_right_margin);

                if (isMyMessage) {
                    wrapperTxtBtn.setPadding(0, top, right, 0);
                } else {
                    wrapperTxtBtn.setPadding(left, top, 0, 0);
                }

                if (message.msgBtnArray == null || message.msgBtnArray.size() == 0) {

                    wrapperTxtBtn.setVisibility(View.GONE);

                } else {
                    onBindTextButtonArrayType(message, position, textMode, isMyMessage);
                    wrapperTxtBtn.setVisibility(View.VISIBLE);
                }
            }
            itemView.setContentDescription(time);
        }

        // Picks the adapter for the message's main array type and attaches it to the contents list.
        public void onBindArrayType(BaseMessage baseMessage, DreamiMessage dreamiMessage, int position, boolean isClusteredMessage, boolean profileShown, String categoryData, String btnJsonArray, String btnNumArray, String customTypeJS, boolean isHighlight) {
            // Type values are compared case-insensitively; any type outside "1" to "12" and "17"
            // returns without setting an adapter, so the list keeps whatever adapter it had.
            RecyclerView.Adapter adapter;
            if (dreamiMessage.mainArrayType.equalsIgnoreCase("1")) {
                // Type 1 also gets the message's unread member count, 0 when no channel is set.
                int cnt = currentGroupChannel != null ? currentGroupChannel.getUnreadMemberCount(baseMessage) : 0;
                adapter = new ChatDreamiArrayType1Adapter(mContext, contextProvider, DreamiViewHolder.this, position, dreamiMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }

                    @Override
                    public void onLinkItemClick(String idx) {
                        chatMessageClickListener.onUrlClicked(idx);
                    }
                }, getDate(dreamiMessage), dreamiMessage.mainArrayMaxText, dreamiMessage.bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), baseMessage);
                        }
                    }
                }, currentGroupChannel.getCustomType(), baseMessage, chatMessageClickListener, isHighlight, cnt);
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("2")) {
                adapter = new ChatBotArrayType2Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("3")) {
                adapter = new ChatBotArrayType3Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents btnType) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, btnType);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("4")) {
                adapter = new ChatBotArrayType4Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("5")) {
                adapter = new ChatBotArrayType5Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("6")) {
                adapter = new ChatBotArrayType6Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            }else if (dreamiMessage.mainArrayType.equalsIgnoreCase("7")) {
                adapter = new ChatBotArrayType7Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray,  (isClusteredMessage) ? "" : getDate(dreamiMessage), dreamiMessage.bWideFg, "", new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("8")) {

                // For type 8 with a tip, the text-button area is hidden when categoryData equals
                // btnJsonArray, which onBind fills with the current and sender talk ids; onBind
                // sets that area's visibility again after this call.
                if (!TextUtils.isEmpty(dreamiMessage.tip)) {
                    if (categoryData.equals(btnJsonArray)) {
                        wrapperTxtBtn.setVisibility(View.GONE);
                    }
                }
                adapter = new ChatBotArrayType8Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray, getDate(dreamiMessage), readCount, dreamiMessage.mainArrayMaxText, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), baseMessage);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("9")) {
                adapter = new ChatBotArrayType9Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray, getDate(dreamiMessage), dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("10")) {
                adapter = new ChatBotArrayType10Adapter(mContext, DreamiViewHolder.this, position, baseMessage, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray, readCount, (isClusteredMessage) ? "" : getDate(dreamiMessage), dreamiMessage.bWideFg, "", new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("11") || dreamiMessage.mainArrayType.equalsIgnoreCase("12")) {

                adapter = new ChatBotArrayType11Adapter(mContext, DreamiViewHolder.this, position, baseMessage, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray, readCount, (isClusteredMessage) ? "" : getDate(dreamiMessage), dreamiMessage.bWideFg, "", new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            }  else if (dreamiMessage.mainArrayType.equalsIgnoreCase("17")) {
                adapter = new ChatPartnersType17Adapter(mContext, contextProvider, customTypeJS,
                        DreamiViewHolder.this,
                        position,
                        dreamiMessage.mainArray,
                        new OnArrayButtonItemClickListener() {
                            @Override
                            public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                                if (chatMessageClickListener != null) {
                                    chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                                }
                            }
                            @Override
                            public void onLinkItemClick(String idx) {
                                chatMessageClickListener.onUrlClicked(idx);
                            }
                        }, (isClusteredMessage) ? "" : getDate(dreamiMessage),
                        readCount,
                        dreamiMessage.mainArrayMaxText,
                        itemPosition -> {
                            if (chatMessageClickListener != null) {
                                chatMessageClickListener.onMessageLoaded(getAdapterPosition(), baseMessage);
                            }
                        },
                        currentGroupChannel.getCustomType(),
                        baseMessage, chatMessageClickListener, isHighlight);
            } else {
                return;
            }
            mContentsRecyclerView.setAdapter(adapter);
        }

        /**
         * Shows the text and the second picture of a text-with-picture section, each only when
         * present. Time rule, shared by the other section binders: no time when isSameType,
         * otherwise the left label when isNewTimestamp and the right label when not.
         */
        public void onBindTextImageType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final TextView textView = (TextView) get(R.id.tvTxtPicText);
            if (TextUtils.isEmpty(message.imgText)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                onTextSelected(textView, message.imgText, position);
            }

            final ImageView ivPicture = (ImageView) get(R.id.ivTxtPicPicture);
            if(TextUtils.isEmpty(message.imgURL2)){
                ivPicture.setVisibility(View.GONE);
            } else {
                ivPicture.setVisibility(View.VISIBLE);
                ImageLoader.loadCornerImage(ChatMessageAdapter.this.mContext, ivPicture, message.imgURL2, R.drawable.img_album_noimage, 0);
            }

            final TextView tvDate = (TextView) mHolder.get(R.id.tvTxtPicDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftTxtPicDate);

            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);

        }

        /**
         * Adds one button for each msgBtnArray entry. The icon depends on the action type ("6",
         * "5", "4", "2", "1", or none), and every button has the shortcut arrow on the right. A
         * tap copies the entry into a BtnArrayContents and passes it to onButtonLongClicked.
         */
        public void onBindTextButtonArrayType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final CharacterWrapTextView textView = (CharacterWrapTextView) get(R.id.tvTxtBtnText);
            try {
                textView.setCharacterWrapTextViewType(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(message.btnText)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                onTextSelected(textView, message.btnText, position);
            }

            List<ChatBotResMessage.MsgBtnArrayContents> items = message.msgBtnArray;
            // msgBtnArray must be non-null; onBind calls this only when it has entries.
            int length = items.size();

            LinearLayout linTxtBtnButton = (LinearLayout) get(R.id.linTxtBtnButton);
            // Cleared first, as onBindTextButtonType does, so a reused holder shows only this
            // message's buttons.
            linTxtBtnButton.removeAllViews();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    linTxtBtnButton.setVisibility(View.VISIBLE);
                    final ChatBotResMessage.MsgBtnArrayContents contents = items.get(i);
                    Button btn = new Button(ChatMessageAdapter.this.mContext);

                    btn.setBackgroundResource(R.color.transparent);
                    btn.setText(contents.msgBtnDispText);
                    btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    btn.setTextAppearance(ChatMessageAdapter.this.mContext, R.style.text_42_2c2c2c_bold);
                    btn.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    btn.setMinHeight(AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_126));

                    btn.setPadding(
                            AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_45),
                            AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_3),
                            AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_45),
                            AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_3));

                    btn.setCompoundDrawablePadding(AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_24));
                    if (contents.msgBtnActType != null && contents.msgBtnActType.equals("6")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_cs, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else if (contents.msgBtnActType != null && contents.msgBtnActType.equals("5")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_kb, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else if (contents.msgBtnActType != null && contents.msgBtnActType.equals("4")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bank_room_allapp, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else if (contents.msgBtnActType != null && contents.msgBtnActType.equals("2")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_fund, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else if (contents.msgBtnActType != null && contents.msgBtnActType.equals("1")) {
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_loan, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else {
                        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_bank_room_shortcut, 0);
                    }

                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ChatBotResMessage.BtnArrayContents btnItem = new ChatBotResMessage.BtnArrayContents();
                            btnItem.btnDispText = contents.msgBtnDispText;
                            btnItem.btnActType = contents.msgBtnActType;
                            btnItem.btnCtnt = contents.msgBtnCtnt;
                            btnItem.btnBoldYn = contents.msgBtnBoldYn;

                            if (chatMessageClickListener != null)
                                chatMessageClickListener.onButtonLongClicked(position, message, btnItem);
                        }
                    });

                    linTxtBtnButton.addView(btn);
                }

            }else{
                linTxtBtnButton.setVisibility(View.GONE);
            }

            final TextView tvDate = (TextView) mHolder.get(R.id.tvTxtBtnDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftTxtBtnDate);

            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }

        /**
         * Shows the tip text with character wrapping and places the time by the shared rule.
         */
        public void onBindTipType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final CharacterWrapTextView textView = (CharacterWrapTextView) get(R.id.tvTipText);
            try {
                textView.setCharacterWrapTextViewType(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            onTextSelected(textView, message.tip, position);

            final TextView tvDate = (TextView) mHolder.get(R.id.tvTipDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftTipDate);

            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }

        /**
         * Splits msgCtnt on "///" into at most three bubbles, and the time goes under the last
         * bubble used. String.split drops trailing empty parts, so "a///" gives one bubble and
         * "///" gives none and returns here.
         */
        public void onBindTextType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            // the message holds up to three bubbles separated by "///"
            final String[] txtArray = message.msgCtnt.split("///");
            int cnt = txtArray.length;

            if (cnt == 0) {
                return;
            }

            View txtTextView = null;
            // One part fills the first bubble and hides the other two.
            if (cnt == 1) {
                txtTextView = get(R.id.icText1);
                final TextView tvText = txtTextView.findViewById(R.id.tvText);
                tvText.setText(txtArray[0]);

                get(R.id.icText2).setVisibility(View.GONE);
                get(R.id.icText3).setVisibility(View.GONE);
            } else if (cnt == 2) {
                final TextView tvText = get(R.id.icText1).findViewById(R.id.tvText);
                tvText.setText(txtArray[0]);

                txtTextView = get(R.id.icText2);
                final TextView tvText2 = txtTextView.findViewById(R.id.tvText);
                tvText2.setText(txtArray[1]);
                txtTextView.setVisibility(View.VISIBLE);

                get(R.id.icText3).setVisibility(View.GONE);
            } else if (cnt == 3) {

                final TextView tvText = get(R.id.icText1).findViewById(R.id.tvText);
                tvText.setText(txtArray[0]);

                final View inLayout2 = get(R.id.icText2);
                final TextView tvText2 = inLayout2.findViewById(R.id.tvText);
                tvText2.setText(txtArray[1]);
                inLayout2.setVisibility(View.VISIBLE);

                txtTextView = get(R.id.icText3);
                final TextView tvText3 = txtTextView.findViewById(R.id.tvText);
                tvText3.setText(txtArray[2]);
                txtTextView.setVisibility(View.VISIBLE);
            }


            // With four or more parts no branch runs, txtTextView stays null and no time is
            // placed.
            if (txtTextView != null) {
                final TextView tvDate = txtTextView.findViewById(R.id.tvTextDate);
                final TextView tvLeftDate = txtTextView.findViewById(R.id.tvLeftTextDate);

                if (!isSameType) {
                    if (isNewTimestamp) {
                        tvLeftDate.setVisibility(View.VISIBLE);
                        tvLeftDate.setText(getDate(message));
                        tvDate.setVisibility(View.GONE);
                        return;
                    }
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(getDate(message));
                } else {
                    tvDate.setVisibility(View.GONE);
                }
                tvLeftDate.setVisibility(View.GONE);
            }
        }


        /**
         * Builds a single button from the message-level msgBtn fields, with icons for action types
         * "6", "5" and "4" only. The container is cleared first so a reused holder does not stack
         * buttons.
         */
        public void onBindTextButtonType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final CharacterWrapTextView textView = (CharacterWrapTextView) get(R.id.tvTxtBtnText);
            try {
                textView.setCharacterWrapTextViewType(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(message.btnText)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                onTextSelected(textView, message.btnText, position);
            }

            LinearLayout linTxtBtnButton = (LinearLayout) get(R.id.linTxtBtnButton);

            linTxtBtnButton.removeAllViews();

            linTxtBtnButton.setVisibility(View.VISIBLE);
            Button btn = new Button(ChatMessageAdapter.this.mContext);

            btn.setBackgroundResource(R.color.transparent);
            btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            btn.setTextAppearance(ChatMessageAdapter.this.mContext, R.style.text_42_2c2c2c_bold);
            btn.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            btn.setMinHeight(AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_126));

            btn.setPadding(
                    AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_45),
                    AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_3),
                    AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_45),
                    AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_3));

            btn.setCompoundDrawablePadding(AppUtil.getPixelDimension(ChatMessageAdapter.this.mContext, R.dimen.px_24));

            if (message.msgBtnActType != null && message.msgBtnActType.equals("6")) {
                btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_cs, 0, R.drawable.btn_bank_room_shortcut, 0);
            } else if (message.msgBtnActType != null && message.msgBtnActType.equals("5")) {
                btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_kb, 0, R.drawable.btn_bank_room_shortcut, 0);
            } else if (message.msgBtnActType != null && message.msgBtnActType.equals("4")) {
                btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bank_room_allapp, 0, R.drawable.btn_bank_room_shortcut, 0);
            } else {
                btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_bank_room_shortcut, 0);
            }

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ChatBotResMessage.BtnArrayContents btnItem = new ChatBotResMessage.BtnArrayContents();
                    btnItem.btnDispText = message.msgBtnDispText;
                    btnItem.btnActType = message.msgBtnActType;
                    btnItem.btnCtnt = message.msgBtnCtnt;
                    btnItem.btnBoldYn = message.msgBtnBoldYn;

                    if (chatMessageClickListener != null)
                        chatMessageClickListener.onButtonLongClicked(position, message, btnItem);
                }
            });

            linTxtBtnButton.addView(btn);


            final TextView tvDate = (TextView) mHolder.get(R.id.tvTxtBtnDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftTxtBtnDate);

            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }


        /**
         * Loads the main picture with corners of IMAGE_RADIUS and places the time by the shared
         * rule.
         */
        public void onBindPictureType(final DreamiMessage message, final int position, boolean isSameType, boolean isNewTimestamp) {
            final ImageView ivPicture = (ImageView) get(R.id.ivPicture);
            ImageLoader.loadCornerImage(ChatMessageAdapter.this.mContext, ivPicture, message.imgURL, R.drawable.img_album_noimage, IMAGE_RADIUS);

            final TextView tvDate = (TextView) mHolder.get(R.id.tvPictureDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftPictureDate);

            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }

        /**
         * Reuses the button rows already in the container, inflating more until there are as many
         * as btnArray entries and hiding any extra rows. Each button gets an icon and padding by
         * action type, and a tap goes to onButtonClicked with messagePosition.
         */
        public void onBindButtonType(final DreamiMessage message, int messagePosition, boolean isSameType, boolean isNewTimestamp) {
            final LinearLayout wrapperButtonInner = (LinearLayout) get(R.id.wrapperButtonInner);
            {
                int childCount = wrapperButtonInner.getChildCount();
                if (childCount < message.btnArray.size()) {
                    LayoutInflater inflater = (LayoutInflater) ChatMessageAdapter.this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for (int i = childCount; i < message.btnArray.size(); i++) {
                        // Rows are inflated without a parent and then added, so the container
                        // supplies their layout params.
                        wrapperButtonInner.addView(inflater.inflate(R.layout.itemview_chat_bot_message_button_item, null));
                    }
                }
            }


            int countButton = wrapperButtonInner.getChildCount();
            for (int i = 0; i < countButton; i++) {
                View view = wrapperButtonInner.getChildAt(i);
                if (i < message.btnArray.size()) {
                    view.setVisibility(View.VISIBLE);

                    final Button btn = (Button) view.findViewById(R.id.btnButton);
                    final ChatBotResMessage.BtnArrayContents btnItem = message.btnArray.get(i);
                    btn.setText(btnItem.btnDispText);
                    if (btnItem.btnActType != null && btnItem.btnActType.equals("6")) {
                        int paddingRight = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                        int paddingLeft = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_24);
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_cs, 0, R.drawable.btn_bank_room_shortcut, 0);
                        btn.setPadding(paddingLeft, 0, paddingRight, 0);
                    } else if (btnItem.btnActType != null && btnItem.btnActType.equals("5")) {
                        int paddingRight = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                        int paddingLeft = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_24);
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_kb, 0, R.drawable.btn_bank_room_shortcut, 0);
                        btn.setPadding(paddingLeft, 0, paddingRight, 0);
                    } else if (btnItem.btnActType != null && btnItem.btnActType.equals("4")) {
                        int paddingRight = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                        int paddingLeft = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_24);
                        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bank_room_allapp, 0, R.drawable.btn_bank_room_shortcut, 0);
                        btn.setPadding(paddingLeft, 0, paddingRight, 0);
                    } else {
                        int paddingRight = ChatMessageAdapter.this.mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_bank_room_shortcut, 0);
                        btn.setPadding(0, 0, paddingRight, 0);
                    }

                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatMessageClickListener != null)
                                chatMessageClickListener.onButtonClicked(messagePosition, message, btnItem);
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            final TextView tvDate = (TextView) mHolder.get(R.id.tvButtonDate);
            final TextView tvLeftDate = (TextView) mHolder.get(R.id.tvLeftButtonDate);

            if (!isSameType) {
                if (isNewTimestamp) {
                    tvLeftDate.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(getDate(message));
                    tvDate.setVisibility(View.GONE);
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(message));
            } else {
                tvDate.setVisibility(View.GONE);
            }
            tvLeftDate.setVisibility(View.GONE);
        }
    }

    /**
     * After delay, a height of 0 means the text view has not been measured yet, and only then the
     * boolean overload is run.
     */
    protected void setTextViewHeight(final TextView textView, final LinearLayout llTextAllViewBg, final ImageButton btnShare, int delay) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int viewHeight = textView.getHeight();
                if (viewHeight == 0) {
                    setTextViewHeight(textView, llTextAllViewBg, btnShare, true);
                }
            }
        }, delay);

    }
    public void setGroupChannel(GroupChannel groupChannel) {
        this.currentGroupChannel = groupChannel;
    }
    /**
     * Shows the unread count as text only outside broadcast and partners group channels and only
     * when positive, e.g. 3 shows "3"; otherwise the view is emptied and hidden.
     */
    void setReadCount(TextView view, int readCount) {
        if (view == null) {
            return;
        }

        int visibility;
        if( ChannelModel.isBroadcastChannel(currentGroupChannel, customType)
                || ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)
                || readCount <= 0) {
            view.setText("");
            visibility = View.GONE;
        } else {
            view.setText(readCount + "");
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    /**
     * Sizes a media bubble from the image's dimensions. Landscape and square images get a 215dp
     * width and portrait ones a 160dp width, with the height scaled by the ratio in both cases.
     * Unknown sizes get px_700 by px_450, and the height is capped at MAX_HEIGHT dp. E.g. 1000x500
     * gives 215 by 107dp; 300x1500 gives 160 by 800dp, capped to 500dp.
     */
    void setViewSize(View imgView, int width, int height) {

        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();

        int maxHeight = CommonUtil.dpToPx(mContext, MAX_HEIGHT);

        DebugLog.logInfoTagged(TAG, "setViewSize : width * height : " + width + " * " + height);

        try {
            if (width > 0 && height > 0) {
                float ratio = (float) height / width;

                if (width >= height) {
                    layoutParams.width = AppUtil.getPixelDimension(mContext, R.dimen.dp_215);
                    layoutParams.height = (int) (AppUtil.getPixelDimension(mContext, R.dimen.dp_215) * ratio);
                } else {
                    layoutParams.height = (int) (AppUtil.getPixelDimension(mContext, R.dimen.dp_160) * ratio);
                    layoutParams.width = AppUtil.getPixelDimension(mContext, R.dimen.dp_160);
                }
            } else {
                layoutParams.width = AppUtil.getPixelDimension(mContext, R.dimen.px_700);
                layoutParams.height = AppUtil.getPixelDimension(mContext, R.dimen.px_450);
            }

            layoutParams.height = Math.min(layoutParams.height, maxHeight);
            imgView.setLayoutParams(layoutParams);

        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    /**
     * Always uses a px_700 width and scales the height by the height-to-width ratio, with no cap;
     * unknown sizes get px_450 high.
     */
    void setViewSize1(View imgView, int width, int height) {

        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        layoutParams.width = AppUtil.getPixelDimension(mContext, R.dimen.px_700);

        DebugLog.logInfoTagged(TAG, "setViewSize : width * height : " + width + " * " + height);

        try {
            if (width > 0 && height > 0) {
                float ratio = (float) height / width;
                layoutParams.height = (int) (AppUtil.getPixelDimension(mContext, R.dimen.px_700) * ratio);
            } else {
                layoutParams.height = AppUtil.getPixelDimension(mContext, R.dimen.px_450);
            }

            imgView.setLayoutParams(layoutParams);

        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    /**
     * Highlights the search keyword in sticker captions: the current result row, which is the
     * first list entry while no position is set, gets a black background with white text, and
     * other rows white text only. The styled keyword is then swapped into the text by
     * HtmlTextHelper.replace2, and searchPositionList must hold the chosen entry.
     */
    void setEmojiText(TextView tv, String text, int position) {
        CharSequence msg = text;
        if(keywordSearchEnable && text.contains(searchKeyword)) {
            SpannableStringBuilder result = new SpannableStringBuilder(searchKeyword);

            if(searchPositionIndex == -1) {
                if(searchPositionList.get(0).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if(searchPositionList.get(searchPositionIndex).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            msg = HtmlTextHelper.replace2(text, searchKeyword, result);
        }

        tv.setText(msg);
    }

    /**
     * Same highlighting for plain text; msg is cast to String, so callers must pass a String.
     */
    void setText(TextView tv, CharSequence msg, int position) {
        String keyword = (String)msg;
        if(keywordSearchEnable && (keyword).contains(searchKeyword)) {
            SpannableStringBuilder result = new SpannableStringBuilder(searchKeyword);

            if(searchPositionIndex == -1) {
                if(searchPositionList.get(0).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if(searchPositionList.get(searchPositionIndex).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }


            msg = HtmlTextHelper.replace2(msg, searchKeyword, result);
        }

        tv.setText(msg);
    }

    /**
     * Same highlighting, then, when isSender is true, every URL found gets a click span opening
     * it, an underline and blue text. Only the first occurrence of each URL is found through
     * indexOf. A long press always opens the message menu.
     */
    void setText(TextView tv, UserMessage message, String text, int position, boolean isSender) {

        CharSequence msg = text;
        SpannableStringBuilder result = new SpannableStringBuilder("");
        if(keywordSearchEnable && text.contains(searchKeyword)) {
            result.append(searchKeyword);
            if(searchPositionIndex == -1) {
                if(searchPositionList.get(0).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if(searchPositionList.get(searchPositionIndex).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            msg = HtmlTextHelper.replace2(text, searchKeyword, result);
        }
        if(isSender){
            List<String> urlList = StringFormatUtils.extractUrls(msg.toString());
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(msg);
            for(String str:urlList){
                int linkPosition = spannable.toString().indexOf(str);
                int linkPositionEnd = linkPosition+str.length();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        IntentUtils.openUrl(hostActivity, str);
                    }
                },linkPosition,linkPositionEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(),linkPosition,linkPositionEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                ForegroundColorSpan urlColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_0000ff));
                spannable.setSpan(urlColorSpan,linkPosition,linkPositionEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                //url에서 keyword를 보여주기위해 위에서 다 씌워진 urlcolor를 keyword쪽에 바꿔주는 부분.
                if(keywordSearchEnable && result.length() >0) {
                    // keywordIndex is relative to the URL, so it is offset by the URL's start in
                    // the text; the white colour is laid over the blue link colour.
                    int keywordIndex = str.indexOf(searchKeyword);
                    if (keywordIndex >= 0) {
                        ForegroundColorSpan keywordColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                        spannable.setSpan(keywordColorSpan, linkPosition + keywordIndex, linkPosition + keywordIndex + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            tv.setText(spannable);
            tv.setMovementMethod(SpanClickMovementMethod.getInstance());

        }else {
            tv.setText(msg);
        }
        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                chatMessageClickListener.onMessageViewClick(position, v, message);

                return false;
            }
        });
    }
    /**
     * An empty or null keyword turns highlighting off; the result list is reset, so
     * getSearchPositionList must run before binding highlighted rows.
     */
    public void setSearchKeyword(String keyword) {
        keywordSearchEnable = !TextUtils.isEmpty(keyword);
        searchKeyword = keyword;
        searchPositionList = new ArrayList<>();
    }
    /**
     * Indexes searchPositionList; -1 highlights the first entry.
     */
    public void setSearchPosition(int position) {
        searchPositionIndex = position;
    }

    /**
     * Fills the first buttonItems.size() children of the layout, which must be Buttons; a tap
     * opens the item's link URL with ACTION_VIEW in a new task, and extra children are left as
     * they are.
     */
    protected void setSearchResultButton(LinearLayout searchResultButtonLayout, ArrayList<ButtonItem> buttonItems) {
        for(int i = 0; i < buttonItems.size(); i++) {
            final ButtonItem buttonData = buttonItems.get(i);
            Button buttonView = (Button) searchResultButtonLayout.getChildAt(i);
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setText(buttonData.getText());
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(buttonData.getLinkUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
    }
    public void setStickerAnim(boolean stickerAnim) {
        isStickerAnim = stickerAnim;
    }
    public void setHasMoreMsg(boolean hasMoreMsg) {
        this.mhasMoreMsg = hasMoreMsg;
    }

    /**
     * Finds the row with the same message id, updates its model, records it in messageMap and
     * refreshes the row; nothing happens when the message is null or not loaded.
     */
    public void updateMessage(BaseMessage message) {
        int position = -1;
        ChatModel model = null;
        for (int i = 0; i < mList.size(); i++) {
            model = getAt(i, ChatModel.class);
            if (model.getBaseMessage() != null) {
                if( message != null && model.getBaseMessage().getMessageId() == message.getMessageId()) {
                    model.update(message);
                    position = i;
                    break;
                }
            }
        }

        if (position != -1) {
            mList.set(position, model);
            addToMessageMap(message);
            notifyItemChanged(position);
        }
    }

    /**
     * Matches a pending row by request id and updates it. On a RETRY event with a server id, the
     * temporary row and its request-id key are removed and the message is added again at the end
     * through addBaseMessage. Returns whether a row matched.
     */
    public boolean updateMessageByReqId(BaseMessage message, EventCodes.EventType eventType) {
        int position = -1;
        ChatModel model = null;
        for (int i = 0; i < mList.size(); i++) {
            model = getAt(i, ChatModel.class);
            MessageDataWrapper msg = model.getSendbirdMessage();
            if (msg != null && !TextUtils.isEmpty(msg.getRequestId())) {
                if (msg.getRequestId().equals(MessageDataWrapper.extractRequestId(message))) {
                    model.update(message);
                    position = i;
                    Timber.d("detect requestId " + message.getChannelUrl() + " reqId: " + Long.valueOf(msg.getRequestId()) + " pos: " + position);
                    Timber.d("detect messageId " + message.getChannelUrl() + " messageId: " + message.getMessageId());
                    break;
                }
            }
        }

        if (position != -1) {
            // The retried message may be older than later rows, so it is appended again with fresh
            // divider logic rather than updated in place.
            if (EventCodes.EventType.RETRY.equals(eventType) && message.getMessageId() > 0) {
                removeFromMessageMap(Long.valueOf(MessageDataWrapper.extractRequestId(message)));
                mList.remove(position);
                notifyItemChanged(position);
                addBaseMessage(message, null);
            } else {
                mList.set(position, model);
                addToMessageMap(message);
                this.notifyItemChanged(position);
            }
        }
        return (position != -1) ? true : false;
    }

    /**
     * Long-press callback the bot array adapters get, reporting the item's position.
     */
    public interface OnArrayButtonItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Click callback for array items, with onLinkItemClick receiving an index string for link
     * items.
     */
    public interface OnArrayButtonItemClickListener {
        void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data);

        void onLinkItemClick(String idx);
    }
}
