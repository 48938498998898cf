/*
 * Maps a layout resource id to the view holder for that kind of chat, note or vote row. Each call
 * logs the requested id as a warning. A switch then picks the static factory of the matching
 * holder, which inflates into the container. Ids with no case return null, so callers must check
 * the result or add a case here for each new layout.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.stealien.const_;

public class ViewHolderFactory {
    /**
     * Example: a layoutId of R.layout.itemview_chat_myself_message returns
     * MyselfMessageViewHolder.create(container), while an id with no case falls to default and
     * yields null.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup container, int layoutId) {

        // Logged on every call, including for ids that end up returning null.
        DebugLog.logWarn(const_.S1(2438) + layoutId);

        // Case labels need the R.layout values to be compile-time constants, which holds for R
        // classes generated in an application module but not in a library module.
        switch (layoutId) {
            case R.layout.itemview_chat_user_noti_message:
                return UserNotiViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_admin_create:
                return ChatAdminCreateViewHolder.create(container);
            case R.layout.itemview_chat_admin_friend_join_message:
                return JoinMessageViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_admin_join:
                return AdminJoinViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_admin_leave:
                return AdminLeaveViewHolder.create(container);
            case R.layout.itemview_chat_list:
                return ChatListViewHolder.create(container);
            case R.layout.itemview_chat_list_header:
                return ChatListHeaderViewHolder.create(container);
            case R.layout.itemview_chat_message_divider:
                return ChatDividerViewHolder.create(container);
            // The read-position marker row is built by MessageViewHolder.
            case R.layout.itemview_chat_message_read_position:
                return MessageViewHolder.createViewHolder(container);
            // The comment and reply layouts for the user's own messages both map to
            // MyselfCommentViewHolder.create, which always inflates the comment layout, so the
            // reply id gets the comment layout too.
            case R.layout.itemview_chat_myself_comment_message:
                return MyselfCommentViewHolder.create(container);
            case R.layout.itemview_chat_myself_contact:
                return MyContactViewHolder.create(container);
            case R.layout.itemview_chat_myself_delete:
                return MyselfDeletedMessageHolder.create(container);
            case R.layout.itemview_chat_myself_file:
                return MyFileViewHolder.create(container);
            case R.layout.itemview_chat_myself_link:
                return MyselfLinkViewHolder.create(container);
            case R.layout.itemview_chat_myself_media:
                return MyMediaViewHolder.create(container);
            case R.layout.itemview_chat_myself_message:
                return MyselfMessageViewHolder.create(container);
            // Shares MyselfCommentViewHolder with the comment case above.
            case R.layout.itemview_chat_myself_reply_message:
                return MyselfCommentViewHolder.create(container);
            case R.layout.itemview_chat_myself_require_app_update:
                return MyselfRequireUpdateViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_myself_sticker:
                return StickerViewHolder.create(container);
            case R.layout.itemview_chat_myself_temp_upload:
                return TempUploadHolder.createViewHolder(container);
            case R.layout.itemview_chat_myself_temp_upload_file:
                return MyselfTempUploadViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_myself_unknown:
                return MyselfUnknownViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_myself_vote:
                return VoteViewHolder.create(container);
            case R.layout.itemview_chat_noti:
                return NotiViewHolder.create(container);
            // The comment and reply layouts of other users both map to
            // ChatProfileViewHolder.createViewHolder.
            case R.layout.itemview_chat_other_comment_message:
                return ChatProfileViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_other_contact:
                return OtherContactViewHolder.create(container);
            case R.layout.itemview_chat_other_delete:
                return OtherDeleteViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_other_file:
                return ChatOtherFileViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_other_link:
                return LinkMessageViewHolder.create(container);
            case R.layout.itemview_chat_other_media:
                return OtherImageViewHolder.create(container);
            case R.layout.itemview_chat_other_message:
                return ChatOtherMessageHolder.createViewHolder(container);
            case R.layout.itemview_chat_other_reply_message:
                return ChatProfileViewHolder.createViewHolder(container);
            case R.layout.itemview_chat_other_require_app_update:
                return OtherRequireAppUpdateViewHolder.create(container);
            case R.layout.itemview_chat_other_sticker:
                return StickerOtherViewHolder.create(container);
            case R.layout.itemview_chat_other_unknown:
                return UnknownChatViewHolder.create(container);
            case R.layout.itemview_chat_other_vote:
                return VoteChatViewHolder.createViewHolder(container);
            // Note and vote list layouts are also resolved here, not only chat message rows.
            case R.layout.itemview_note_list:
                return NoteListViewHolder.createViewHolder(container);
            case R.layout.itemview_note_reg:
                return ProfileViewHolder.createViewHolder(container);
            case R.layout.itemview_vote_item_category:
                return VoteCategoryViewHolder.create(container);
            case R.layout.itemview_vote_item_content:
                return VoteItemViewHolder.createViewHolder(container);
            // Any id not listed, including zero, gets null rather than an exception.
            default:
                return null;
        }
    }
}
