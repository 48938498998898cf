/*
 * Binds the rows of a chat room's member list and wires each row's click actions. The row drawn
 * depends on the inherited mType. With 3 it shows one member: a UserModel, an
 * OrganizationUserModel, or a TreeNode holding an OrganizationUserModel. That row gets a profile
 * image, name, operator badge and, for UserModel rows, an add-friend button. With 1 it shows a
 * title row whose click starts an invite or open-chat share flow. Each bind reads the current
 * channel URL and GroupChannel from TotalMenuMessengerChatFragment, and most clicks fetch the
 * channel again through sendbirdManager before raising an apiController event or a
 * dialogController dialog.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.ChooseCompanyFragment;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelDatabase;
import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.CircleThumbnailHelper;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.ItemCallback;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;

public class ChatMemberListAdapter extends RecyclerViewBaseAdapter {
    private static final String TAG = "ChatMemberListAdapter";

    /**
     * Kept apart from the inherited mContext because the share flow casts it to CommonActivity and
     * passes it to MessengerPrefs.
     */
    private Context context;
    /**
     * Handed to ItemListDialogBuilder when the open-chat share dialog is built.
     */
    private ChatScreenContext contextProvider;

    /**
     * URL given to openNumberedPage when a share option is picked; it comes from the constructor
     * and is separate from the current channel URL read on each bind.
     */
    private String openchannelUrl = null;
    /**
     * Forwarded as-is into the invite request bundle; stays false until setCurrentChatType is
     * called, so that call must come before the invite row is clicked to take effect.
     */
    private boolean currentChatType = false;

    //----------------------------------------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------------------------------------

    public ChatMemberListAdapter(Context context, ChatScreenContext provider, String openchannelUrl) {
        super(context, provider);

        this.context = context;
        this.contextProvider = provider;
        this.openchannelUrl = openchannelUrl;
    }

    //----------------------------------------------------------------------------------------------
    // Overrides
    //----------------------------------------------------------------------------------------------

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        // Holders are recycled, so the previous row's click listener is cleared first. Without
        // this, a row that sets no listener would still run the old one: a TreeNode whose content
        // isn't an OrganizationUserModel, or a UserModel row in a partners group channel, which
        // returns early.
        mHolder.getTopView().setOnClickListener(null);

        // Read fresh on every bind from the static accessor, so getChatFragmentChannel() must not
        // return null here. groupChannel itself may be null, which the later null checks guard
        // against.
        final String currentChannelUrl = TotalMenuMessengerChatFragment.getChatFragmentChannel().getChannelUrl();
        final GroupChannel groupChannel = TotalMenuMessengerChatFragment.getChatFragmentChannel().getGroupChannel();
        // The badge is set only in the operator loops below, when the channel is a group channel
        // and the member is found; otherwise it keeps whatever state the recycled view had.
        final ImageView operatorIcon = (ImageView)mHolder.get(R.id.ivOperator);

        if (mType == 3) {
            final ItemInterface item = getAt(position);

            if(item instanceof UserModel){
                UserModel item1 = (UserModel) item;
                ImageView ivProfile = (ImageView)mHolder.get(R.id.ivProfile);
                TextView tvName = (TextView)mHolder.get(R.id.tvName);

                ImageView ivUnknown = (ImageView)mHolder.get(R.id.ivUnknown);
                final RelativeLayout rlPlus = (RelativeLayout)mHolder.get(R.id.rlPlus);
                RelativeLayout rlMemberWrapper = (RelativeLayout)mHolder.get(R.id.rlMemberWrapper);

                // Friends and the user's own talk id hide both the unknown-user icon and the
                // add-friend button; every other member shows both. The checks after this can only
                // hide views, so they override it. For example, a non-friend in a company channel
                // keeps ivUnknown visible but loses the plus button.
                if(ChannelDatabase.getInstance().isFriendById(mContext, item1.getTalkId()) || FriendListManager.getInstance().getMyTalkId().equals(item1.getTalkId())) {
                    ivUnknown.setVisibility(View.GONE);
                    rlPlus.setVisibility(View.GONE);
                }
                else {
                    ivUnknown.setVisibility(View.VISIBLE);
                    rlPlus.setVisibility(View.VISIBLE);
                }

                if(ChannelModel.isPartnersSystemChannel(groupChannel)) {
                    ivUnknown.setVisibility(View.GONE);
                    rlPlus.setVisibility(View.GONE);
                }

                if(ChannelModel.isPartnersBroadcastChannel(groupChannel)) {
                    rlPlus.setVisibility(View.GONE);
                }

                if (groupChannel != null && ChannelModel.isCompanyChannel(groupChannel)){
                    rlPlus.setVisibility(View.GONE);
                }

                // In a broadcast channel every other member is drawn with the channel cover and
                // has no add-friend button, while the user's own row uses the image stored in
                // MessengerPrefs. Outside broadcast channels, the own row also uses that stored
                // image, and other rows look for the member with a matching id.
                if (groupChannel != null && ChannelModel.isBroadcastChannel(groupChannel)) {
                    if (!TextUtils.equals(sendbirdManager.getMyUser2().getUserId(), item1.getTalkId())) {
                        CircleThumbnailHelper.loadCircleThumbnailOrAuth(mContext, ivProfile, groupChannel.getCoverUrl(), R.drawable.img_talk_menu_dream);
                        rlPlus.setVisibility(View.GONE);
                    }
                    else
                        CircleThumbnailHelper.loadCircleThumbnailOrAuth(mContext, ivProfile, MessengerPrefs.getInstance().getStringM(mContext), R.drawable.profile_detail);
                } else if (TextUtils.equals(sendbirdManager.getMyUser2().getUserId(), item1.getTalkId())) {
                    CircleThumbnailHelper.loadCircleThumbnailOrAuth(mContext, ivProfile, MessengerPrefs.getInstance().getStringM(mContext), R.drawable.profile_detail);
                } else if (groupChannel != null) {
                    // The loop doesn't break, so every matching member reloads the image and logs
                    // its URL, and the last match wins. With no match, ivProfile is left as it
                    // was.
                    for (User member : groupChannel.getMembers()) {
                        if (TextUtils.equals(item1.getTalkId(), member.getUserId())) {
                            CircleThumbnailHelper.tryLoadCircleThumbnail(mContext, ivProfile, UserModel.parseProfileImageFromUserProfileUrl(member), R.drawable.profile_detail);
                            DebugLog.logInfoTagged(TAG, "===ChatMenu profileUrl : " + member.getProfileUrl());
                        }
                    }
                }

                // Falls back to the nickname when the name is null or empty.
                tvName.setText(TextUtils.isEmpty(item1.getName()) ? item1.getNickName() : item1.getName());

                // Stops at the first member whose id matches; the badge shows only when that
                // member's role is OPERATOR.
                if (ChannelModel.isGroupChannel(groupChannel)) {
                    for (Member member : groupChannel.getMembers()) {
                        // Here we only need to find who is the current operator
                        if (TextUtils.equals(item1.getTalkId(), member.getUserId())) {
                            if (Member.Role.OPERATOR == member.getRole()) {
                                operatorIcon.setVisibility(View.VISIBLE);
                            } else {
                                operatorIcon.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }

                // Sends a friend request for this one talk id. On success each returned user is
                // upserted into ChannelDatabase and FriendListManager, and the row is rebound so
                // the friend check above now hides the plus button.
                rlPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final List<String> addFriendsUserList = new ArrayList<>();
                        addFriendsUserList.add(item1.getTalkId());

                        SendBird.addFriends(addFriendsUserList, new SendBird.AddFriendsHandler() {
                            @Override
                            public void onResult(List<User> list, SendBirdException e) {
                                // A failed request delivers no user list
                                if (e != null || list == null) {
                                    // Both an exception and a missing list end the callback with
                                    // nothing stored and no rebind.
                                    return;
                                }
                                // Each returned user is stored through its own one-element list,
                                // and notifyItemChanged runs once per user on the position
                                // captured when the row was bound.
                                for (int i = 0; i < list.size(); i++) {
                                    UserModel item = new UserModel(list.get(i));
                                    ChannelDatabase.getInstance().upsertUser(mContext, item);

                                    ArrayList<UserModel> users = new ArrayList<>();
                                    users.add(item);


                                    FriendListManager.getInstance().putUsers(mContext, users);
                                    notifyItemChanged(position);
                                }
                            }
                        });
                    }
                });

                // In partners group channels the row gets no click action, since the listener was
                // cleared at the start of the bind; the add-friend listener set above still
                // applies.
                if (ChannelModel.isPartnersGroupChannel(groupChannel)) {
                    return;
                }

                //그룹채팅방 user menu
                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Fetches the channel again by the URL captured at bind time instead of
                        // using groupChannel, so the custom type put in the bundle is the one
                        // current at click time. On failure the error is shown and nothing else
                        // happens.
                        sendbirdManager.getChannelAsync(currentChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel channel, SendBirdException e) {
                                if (e != null) {
                                    // Error!
                                    SendbirdManager.showSendBirdError(v.getContext(), e);
                                    return;
                                }

                                // Broadcast channels open nothing; other channels raise event
                                // C049442 with the user's profile request plus the channel custom
                                // type under BK_customType.
                                if(!ChannelModel.isBroadcastChannel(channel))
                                {
                                    Bundle bundle =  ProfileFragment.makeRequestData(item1);
                                    bundle.putString("BK_customType", channel.getCustomType());
                                    apiController.onBundleEvent("C049442", bundle);
                                }

                            }
                        });
                    }
                });
            }
            else if (item instanceof TreeNode) {
                TreeNode node = (TreeNode) item;
                // Only content that is an OrganizationUserModel gets a name, image or click
                // action; other nodes leave the cleared row as it is.
                if(node.getContent() != null && node.getContent() instanceof OrganizationUserModel) {
                    final OrganizationUserModel item3 = (OrganizationUserModel)node.getContent();
                    ImageView ivProfile = (ImageView)mHolder.get(R.id.ivProfile);
                    TextView tvName = (TextView)mHolder.get(R.id.tvName);

                    // The image comes from setCovImage using the member's name, not from the
                    // channel's member profile URL as in the UserModel branch.
                    ChannelModel.setCovImage(mContext, item3.getName(), ivProfile);

                    if (ChannelModel.isGroupChannel(groupChannel)) {
                        for (Member member : groupChannel.getMembers()) {
                            if (TextUtils.equals(item3.getTalkID(), member.getUserId())) {
                                if (Member.Role.OPERATOR == member.getRole()) {
                                    operatorIcon.setVisibility(View.VISIBLE);
                                } else {
                                    operatorIcon.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }

                    tvName.setText(item3.getName());

                    mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            sendbirdManager.getChannelAsync(currentChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                                @Override
                                public void onResult(GroupChannel channel, SendBirdException e) {
                                    if (e != null) {
                                        // Error!
                                        SendbirdManager.showSendBirdError(v.getContext(), e);
                                        return;
                                    }

                                    if (!ChannelModel.isBroadcastChannel(channel) || !ChannelModel.isPartnersGroupChannel(channel)) {
                                        // Only company users get the profile event C049443; anyone
                                        // else sees the company-members-only message instead.
                                        if (userManager.isCompanyUser()) {
                                            ChannelDatabase.getInstance().getOrgUserModel(mContext, item3.getTalkID());

                                            // Calls getOrganization().getName(), so organization
                                            // users reached through a TreeNode need a non-null
                                            // organization.
                                            Bundle bundle = ProfileFragment.makeRequestData(item3, item3.getOrganization().getName());
                                            bundle.putString("BK_customType", channel.getCustomType());
                                            apiController.onBundleEvent("C049443", bundle);
                                        } else {
                                            dialogController.showConfirmMessage(mContext.getResources().getString(R.string.msg_only_company_member_content));
                                        }
                                    }

                                }
                            });
                        }
                    });
                }
            }
            else if(item instanceof OrganizationUserModel)
            {
                final OrganizationUserModel item2 = (OrganizationUserModel) item;
                ImageView ivProfile = (ImageView)mHolder.get(R.id.ivProfile);
                TextView tvName = (TextView)mHolder.get(R.id.tvName);

                ChannelModel.setCovImage(mContext, item2.getName(), ivProfile);

                if (ChannelModel.isGroupChannel(groupChannel)) {
                    for (Member member : groupChannel.getMembers()) {
                        if (TextUtils.equals(item2.getTalkID(), member.getUserId())) {
                            if (Member.Role.OPERATOR == member.getRole()) {
                                operatorIcon.setVisibility(View.VISIBLE);
                            } else {
                                operatorIcon.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }

                // Unlike the TreeNode branch, this one uses getpCnfgName for the profile request
                // and checks the local database before opening it.
                tvName.setText(item2.getName());
                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        sendbirdManager.getChannelAsync(currentChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel channel, SendBirdException e) {
                                if (e != null) {
                                    // Error!
                                    SendbirdManager.showSendBirdError(v.getContext(), e);
                                    return;
                                }

                                if (!ChannelModel.isBroadcastChannel(channel) || !ChannelModel.isPartnersGroupChannel(channel)) {
                                    if (userManager.isCompanyUser()) {
                                        // If no organization user is stored locally and the talk
                                        // id is not empty, the notice page for that talk id opens
                                        // instead of the profile, and no event is sent. With an
                                        // empty talk id, the C049443 profile event still fires
                                        // even though nothing was found.
                                        OrganizationUserModel m = ChannelDatabase.getInstance().getOrgUserModel(mContext, item2.getTalkID());
                                        ChatEventListener evtListener = apiController;
                                        Bundle bundle = ProfileFragment.makeRequestData(item2, item2.getpCnfgName());
                                        bundle.putString("BK_customType", channel.getCustomType());
                                        if (m == null) {
                                            if (!TextUtils.isEmpty(item2.getTalkID())) {
                                                MessengerNavigator.openNoticePage((CommonActivity)mContext, item2.getTalkID());
                                                return;
                                            }
                                        }
                                        evtListener.onBundleEvent("C049443", bundle);
                                    } else {
                                        dialogController.showConfirmMessage(mContext.getResources().getString(R.string.msg_only_company_member_content));
                                    }
                                }

                            }
                        });
                    }
                });
            }

        } else if (mType == 1) {
            // Title rows: the item is fetched as an ItemModel, and its title is set for every item
            // type, not only organization users.
            final ItemModel item = getAt(position, ItemModel.class);
            TextView tvName = (TextView)mHolder.get(R.id.tvName);

            // Only OrganizationUserModel items get the cover image and operator badge; any other
            // ItemModel shows just its title.
            if(item instanceof OrganizationUserModel)
            {
                final OrganizationUserModel item2 = (OrganizationUserModel) item;
                ImageView ivProfile = (ImageView)mHolder.get(R.id.ivProfile);
                tvName= (TextView)mHolder.get(R.id.tvName);

                ChannelModel.setCovImage(mContext, item2.getName(), ivProfile);

                if (ChannelModel.isGroupChannel(groupChannel)) {
                    for (Member member : groupChannel.getMembers()) {
                        if (TextUtils.equals(item2.getTalkID(), member.getUserId())) {
                            if (Member.Role.OPERATOR == member.getRole()) {
                                operatorIcon.setVisibility(View.VISIBLE);
                            } else {
                                operatorIcon.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }

            }

            // Uses getContentTitle even for organization users, where the member rows above use
            // getName.
            tvName.setText(item.getContentTitle());

            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // 1:1 채팅 예외 처리
                    if(getItemCount() <= 2 && TextUtils.isEmpty(sendbirdManager.getChannelName(currentChannelUrl))) {
                        dialogController.showConfirmMessage( "대화상대가 탈퇴했습니다.\n새로운 대화방을 생성해주세요.");
                        return;
                    }

                    sendbirdManager.getChannelAsync(currentChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                        @Override
                        public void onResult(GroupChannel channel, SendBirdException e) {
                            if (e != null) {
                                // Error!
                                SendbirdManager.showSendBirdError(v.getContext(), e);
                                return;
                            }

                            // Custom type "OC" marks an open chat. A non-public one is treated as
                            // deleted, and its link can't be shared. This check must come before
                            // the share branch below, which would otherwise open the dialog for
                            // it.
                            if (!channel.isPublic() && channel.getCustomType().equals("OC")) {
                                dialogController.showConfirmMessage("삭제된 오픈대화방 링크는 공유할수 없습니다.");
                                return;
                            }

                            // Public open chats open a share dialog and then return, so they never
                            // reach the invite request below.
                            if (channel.getCustomType().equals("OC")) {
                                int ResId;
                                boolean isEnable = false;

                                // The longer option list msg_open_choose_share_1 is used only when
                                // the user is a company user and MessengerPrefs reports
                                // isNotiPolicyB; every other case uses msg_open_choose_share.
                                if (userManager.isCompanyUser()) {
                                    if (MessengerPrefs.getInstance().isNotiPolicyB(context)) {
                                        isEnable = true;
                                    }
                                }

                                if (isEnable) {
                                    ResId =  R.array.msg_open_choose_share_1;
                                } else {
                                    ResId =  R.array.msg_open_choose_share;
                                }


                                ItemListDialogBuilder builder = new ItemListDialogBuilder(contextProvider,
                                        ResId, new ItemCallback() {
                                    @Override
                                    public void onItemSelected(int ResId, ItemModel item) {

                                        MessengerNavigator.openNumberedPage((CommonActivity)context,
                                                openchannelUrl, ResId);
                                    }
                                }, mContext.getString(R.string.msg_open_chat_invite));

                                // The bottom-sheet layout is inflated with no parent and must be
                                // set on the builder before applyBuilder shows it.
                                View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_list_bottom, null);
                                builder.setDialogLayout(dialogLayout);

                                dialogController.applyBuilder(builder);
                                return;
                            }

                            // Every other channel builds an invite request from the current URL,
                            // currentChatType and the whole member list mList. Company channels
                            // send it as event C049821, and all others as C049820.
                            Bundle bundle = ChooseCompanyFragment.makeRequestDataCallBackString_inviteUser(
                                    "invite", currentChannelUrl, currentChatType, mList);
                            bundle.putString("BK_customType", channel.getCustomType());

                            if (ChannelModel.isCompanyChannel(channel)) {
                                apiController.onBundleEvent("C049821", bundle);
                            } else {
                                apiController.onBundleEvent("C049820", bundle);
                            }
                        }
                    });
                }
            });
        }

    }

    //----------------------------------------------------------------------------------------------
    // Bussiness Methods
    //
    public void setCurrentChatType(boolean isCombineTotal) {
        currentChatType = isCombineTotal;
    }
}
