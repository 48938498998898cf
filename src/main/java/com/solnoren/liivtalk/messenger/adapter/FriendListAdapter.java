/*
 * Binds the rows of a friend list. Type 0 is the user's own profile header, type 1 is a section
 * header with fold and refresh controls, and type 3 is either a user row or a favorites row; type
 * 99 and any other type get nothing past the superclass bind. In edit mode (setMinusVisible) a
 * minus button slides a user row by ANIM_DELTA to reveal hide and block buttons. Those buttons
 * write to ChannelDatabase, set a flag on FriendListManager and ask the provider, cast to
 * FriendListFragment, to refresh. A favorites row hosts a nested FriendListHorizintalAdapter, and
 * its scroll position is kept in favoriteFirstPosition across rebinds.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.FriendListFragment;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import unnamed.AnimationHelper;
import unnamed.AnimatorEndListener;
import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.ImageLoader;
import unnamed.ItemChangeCallback;
import unnamed.MessengerPrefs;
import unnamed.Refreshable;

/**
 * 친구 리스트 뷰
 */
public class FriendListAdapter extends RecyclerViewBaseAdapter {
    private final String TAG = FriendListAdapter.class.getSimpleName();

    /**
     * Passed on to each nested favorites adapter and called on long-press of any user row except
     * the user's own.
     */
    private ItemChangeCallback mILongClickListener;
    /**
     * First visible position of the nested favorites list, recorded when that list stops
     * scrolling. It starts at -1, and it is restored on rebind only when greater than 0.
     */
    private int favoriteFirstPosition = -1;

    /**
     * Edit-mode switch. It decides whether minus buttons show and whether a selected row stays
     * slid open. It is copied into each nested adapter when that adapter is created.
     */
    private boolean isMinusVisible = false;

    //친구 즐겨찾기
    private Refreshable iFriendFavoriteLikeUnsetListener;

    public void setLongClickListener(ItemChangeCallback listener) {
        this.mILongClickListener = listener;
    }

    public void setMinusVisible(boolean visible) {
        this.isMinusVisible = visible;
    }

    /**
     * Handed to each nested favorites adapter; this class never calls it itself.
     */
    public void setiFriendFavoriteLikeUnsetListener(Refreshable iFriendFavoriteLikeUnsetListener) {
        this.iFriendFavoriteLikeUnsetListener = iFriendFavoriteLikeUnsetListener;
    }

    private ChatScreenContext provider;
    /**
     * Holds the constructor's isBottom flag. When true, section headers get no expand or refresh
     * controls and their category area is hidden.
     */
    private boolean mIsSearch;
    /**
     * Slide offset in pixels used to open a row in edit mode. It is the px_146 dimension negated,
     * so rows move toward negative values.
     */
    private final int ANIM_DELTA;

    public FriendListAdapter(Context context, ChatScreenContext provider, boolean isBottom) {
        super(context, provider);
        this.provider = provider;
        this.mIsSearch = isBottom;

        float delta = context.getResources().getDimension(R.dimen.px_146);
        ANIM_DELTA = (int) -delta;
    }

    public boolean isMinusVisible(){
        return isMinusVisible;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Clears the row-level click listener first. A recycled row then keeps no stale handler
        // unless a branch below sets a new one.
        mHolder.getTopView().setOnClickListener(null);

        if (mType == 0) {
            final TextView tvName = mHolder.get(R.id.tvName);
            final TextView tvProfileMessage = mHolder.get(R.id.tvProfileMessage);
            final ImageView ivProfile = mHolder.get(R.id.ivProfile);
            View profileLayout = mHolder.get(R.id.profileLayout);

            // The header reads the name from the user manager. The message and profile image come
            // from the prefs getters getStringO and getStringM.
            UserModel myUserModel = userManager.getMyUser();
            MessengerPrefs prefs = MessengerPrefs.getInstance();

            final String nick = myUserModel.getName();
            final String message = prefs.getStringO(mContext);

            tvName.setText(nick);
            tvProfileMessage.setText(message);

            // 나의 프로필 이므로 자신의 프로필 이미지가 있으면 동그랗게 깍아서 뿌림
            String imagePath = UserModel.parseProfileImageFromUserProfileUrl(prefs.getStringM(mContext));
            ImageLoader.tryLoadCircleThumbnail(mContext, ivProfile, imagePath, R.drawable.profile_detail);

            // Screen readers hear the name and message as one button label.
            profileLayout.setContentDescription(nick + "님의 프로필 메세지는 " + message + " 입니다 프로필정보 보기 버튼");
            profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //프로필 보기
                    apiController.onBundleUpdate("C049442", ProfileFragment.makeRequestData(userManager.getMyUser()));
                }
            });

        } else {
            // When a header row exists it takes adapter position 0, so list data is one position
            // behind. With a header, position 5 reads item 4.
            int itemIndex = position;
            if (hasHeader()) {
                itemIndex = position - 1;
            }

            if (mType == 1) {
                final ItemModel m = getAt(itemIndex, ItemModel.class);
                LinearLayout layoutReresh = mHolder.get(R.id.layoutRefresh);
                ImageView ivExpand = mHolder.get(R.id.ivExpand);
                View v_category = mHolder.get(R.id.l_category);

                // The click listener and tag are cleared so a reused header starts neutral. A tag
                // is set again only for the friend and contact sections.
                if (v_category != null) {
                    v_category.setOnClickListener(null);
                    v_category.setTag(null);
                }
                final TextView tvName = mHolder.get(R.id.tvName);
                tvName.setText(m.getContentTitle());

                // Titles are matched by substring: "친구" picks the friend section and "주소록" the
                // contact section. Because the friend test runs first, a title containing both is
                // treated as the friend section.
                if ((m.getContentTitle().contains("친구")) && !mIsSearch) {
                    layoutReresh.setVisibility(View.VISIBLE);
                    layoutReresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refresh empties the stored string under setStringH, then asks
                            // ContactManager to resync contacts with arguments 0L, true and false.
                            MessengerPrefs.getInstance().setStringH(mContext, "");
                            ContactManager.getInstance().asyncContactList(mContext, 0L, true, false);
                        }
                    });

                    v_category.setVisibility(View.VISIBLE);
                    v_category.setTag("friend");
                    Drawable icon;
                    // Expand is shown while the stored flag is unset and fold once it is set. The
                    // friend and contact sections keep separate keys.
                    if(!MessengerPrefs.getInstance().isFlagWithKey(mContext, "KEY_expand_friend")){
                        icon = mContext.getResources().getDrawable(R.drawable.btn_expand);
                    }else{
                        icon = mContext.getResources().getDrawable(R.drawable.btn_fold);
                    }
                    ivExpand.setBackground(icon);
                } else if(m.getContentTitle().contains("주소록") && !mIsSearch){

                    // The contact section gets the fold control but no refresh button.
                    layoutReresh.setVisibility(View.GONE);
                    v_category.setVisibility(View.VISIBLE);
                    v_category.setTag("contact");
                    Drawable icon;

                    if(!MessengerPrefs.getInstance().isFlagWithKey(mContext, "KEY_expand_contact")){
                        icon = mContext.getResources().getDrawable(R.drawable.btn_expand);
                    }else{
                        icon = mContext.getResources().getDrawable(R.drawable.btn_fold);
                    }
                    ivExpand.setBackground(icon);

                }else{
                    layoutReresh.setVisibility(View.GONE);
                    v_category.setVisibility(View.GONE);
                }

                // In search mode the category area is hidden and no click listener is attached, so
                // headers cannot be folded.
                if (mIsSearch) {
                    v_category.setVisibility(View.GONE);
                } else {
                    v_category.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String tag = (String) v.getTag();

                            DebugLog.logDebugTagged(TAG, "tag " + tag);

                            // Headers other than friend and contact keep a null tag, so a click on
                            // them does nothing.
                            if (!TextUtils.isEmpty(tag)) {

                                if ("friend".equals(tag)) {
                                    MessengerPrefs.getInstance().toggleFlag(mContext, "KEY_expand_friend");
                                } else {
                                    MessengerPrefs.getInstance().toggleFlag(mContext, "KEY_expand_contact");
                                }

                                // After the fold flag is toggled, the whole visible list is
                                // rebuilt from userManager and every row is rebound, so the icon
                                // and the section contents update together.
                                setList(userManager.getVisibleFriendItems(mContext));
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
            else if(mType != 99){
                // Type 3 covers both user rows and favorites rows. The shared views are reset
                // first so a recycled row shows only what its branch turns back on.
                if (mType == 3) {
                    final ItemModel item = getAt(itemIndex, ItemModel.class);
                    final ImageView ivProfile = mHolder.get(R.id.ivProfile);
                    final TextView tvName = mHolder.get(R.id.tvName);
                    final TextView tvProfileMessage = mHolder.get(R.id.tvProfileMessage);
                    final TextView tvPlusFriendCount = mHolder.get(R.id.tvPlusFriendCount);
                    final LinearLayout wrapperMemberCount = mHolder.get(R.id.wrapperMemberCount);
                    final RecyclerView recyclerView = mHolder.get(R.id.recyclerView);
                    final RelativeLayout verticalLayout = mHolder.get(R.id.verticalLayout);
                    final LinearLayout hideBlockContainer = mHolder.get(R.id.hideBlockLayout);
                    final ImageButton hideTx = mHolder.get(R.id.hideTx);
                    final ImageButton blockTx = mHolder.get(R.id.blockTx);
                    final ImageButton minusButton = mHolder.get(R.id.ivMinus);

                    tvPlusFriendCount.setVisibility(View.GONE);
                    wrapperMemberCount.setVisibility(View.GONE);
                    tvProfileMessage.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    verticalLayout.setVisibility(View.GONE);

                    ivProfile.setImageResource(R.drawable.profile_detail);

                    FriendListHorizintalAdapter adapter;

                    // The nested list is created for every type 3 row, user rows included. It
                    // stays hidden unless the item is a FavoriteHolderModel.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

                    // A new nested adapter is built on every bind. It receives the current edit
                    // mode and both listeners, so it reflects changes made before this bind.
                    adapter = new FriendListHorizintalAdapter(mContext, provider, false);
                    adapter.setResourceId(R.layout.itemview_friend_list_favorite);
                    adapter.setMinusVisible(isMinusVisible());
                    adapter.setiFriendFavoriteLikeUnsetListener(iFriendFavoriteLikeUnsetListener);
                    adapter.setLongClickListener(mILongClickListener);

                    recyclerView.setAdapter(adapter);

                    View friendModel = mHolder.get(R.id.friendmodel);

                    if (item instanceof UserModel) {
                        final UserModel user = (UserModel) item;
                        verticalLayout.setVisibility(View.VISIBLE);
                        MessengerPrefs prefs = MessengerPrefs.getInstance();

                        final String userTalkId = user.getTalkId();
                        final String userName = user.getName();

                        // 검색 기능을 위함
                        if (user.getWidth() > 0 || user.getHeight2() > 0) {

                            // 프로필 이름
                            SpannableStringBuilder sp = new SpannableStringBuilder(userName);
                            // When either getWidth() or getHeight2() is positive, they are the
                            // start and end of a red span over the name. With 0 and 3 on "Kimbo",
                            // "Kim" turns red. The offsets must lie inside the name with start not
                            // after end, or setSpan throws.
                            sp.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)), user.getWidth(), user.getHeight2(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvName.setText(sp);

                        } else {
                            tvName.setText(userName);
                        }

                        // The user's own row takes its image and message from prefs rather than
                        // the model, and never shows a minus button.
                        if (userManager.isMyTalkId(user.getTalkId())) {

                            String profileUrl = prefs.getStringM(mContext);
                            String imagePath = UserModel.parseProfileImageFromUserProfileUrl(profileUrl);
                            ImageLoader.tryLoadCircleThumbnail(mContext, ivProfile, imagePath, R.drawable.profile_detail);

                            final String message = prefs.getStringO(mContext);
                            tvProfileMessage.setText(message);
                            // An empty or null message hides the message line instead of leaving a
                            // blank gap.
                            tvProfileMessage.setVisibility(message == null || "".equals(message) ? View.GONE : View.VISIBLE);

                            mHolder.getTopView().setContentDescription("내 프로필 보기 버튼");

                            minusButton.setVisibility(View.GONE);

                        } else {
                            String imagePath = UserModel.parseProfileImageFromUserProfileUrl(user.getProfileImage());
                            // Other users load their thumbnail through loadCircleThumbnailOrAuth,
                            // with the default profile drawable as fallback.
                            ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfile, imagePath, R.drawable.profile_detail);

                            // 프로필 메시지,
                            final String profileMessage = user.getProfileMessage();
                            tvProfileMessage.setText(profileMessage);

                            tvProfileMessage.setVisibility(profileMessage == null || "".equals(profileMessage) ? View.GONE : View.VISIBLE);
                            // A selected row in edit mode is put straight back at ANIM_DELTA with
                            // no animation. After notifyItemChanged or scrolling, the rebound row
                            // therefore stays open. The hide and block buttons are exposed to
                            // accessibility only while open.
                            if (isMinusVisible && item.isSelected()) {
                                DebugLog.logDebugTagged(TAG, "visible");
                                hideTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                blockTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                AnimationHelper.setFloatPropertyImmediately(verticalLayout, null, ANIM_DELTA);
                            } else {
                                hideTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                                blockTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                                AnimationHelper.resetPropertyImmediately(verticalLayout, null);
                            }

                            // Minus appears only in edit mode and only for users with a non-empty
                            // talk ID. Entries without one get the address-book label below.
                            minusButton.setVisibility(isMinusVisible && !TextUtils.isEmpty(userTalkId) ? View.VISIBLE : View.GONE);

                            // Labels depend on edit mode and selection. Outside edit mode the
                            // label names the entry kind; in edit mode unselected rows read just
                            // the name. Selected rows show the hide and block container, send an
                            // accessibility event and are labelled as the cancel-edit button.
                            if(TextUtils.isEmpty(userTalkId)){
                                if(!isMinusVisible){
                                    mHolder.getTopView().setContentDescription(userName+"주소록 친구 버튼 ");
                                } else {
                                    if(!item.isSelected()){
                                        mHolder.getTopView().setContentDescription(userName);
                                    } else {
                                        // The cast requires mContext to be a CommonActivity here.
                                        hideBlockContainer.setVisibility(View.VISIBLE);
                                        ((CommonActivity) mContext).performSendAccessibilityEvent(mHolder.getTopView());
                                        mHolder.getTopView().setContentDescription("편집 취소 버튼");
                                    }
                                }
                            } else {
                                if(!isMinusVisible){
                                mHolder.getTopView().setContentDescription(userName+"리브똑똑 친구 버튼 ");
                                } else {
                                    if(!item.isSelected()){
                                        mHolder.getTopView().setContentDescription(userName);
                                    } else {
                                        hideBlockContainer.setVisibility(View.VISIBLE);
                                        ((CommonActivity) mContext).performSendAccessibilityEvent(mHolder.getTopView());
                                        mHolder.getTopView().setContentDescription("편집 취소 버튼");
                                    }
                                }
                            }


                            minusButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Minus only opens a closed row; pressing it on an open row
                                    // has no effect. After the slide starts, the row at the bound
                                    // position is rebound, which re-applies the open offset above.
                                    if(!item.isSelected()){
                                        item.setSelected(true);
                                        hideBlockContainer.setVisibility(View.VISIBLE);

                                        AnimationHelper.animateFloatPropertyTo(mContext, verticalLayout, null, ANIM_DELTA);
                                        hideTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                        blockTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                        notifyItemChanged(position);
                                    }
                                }
                            });

                            hideTx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Hiding first closes an open row to offset 0 and clears
                                    // selection, so the row is not left shifted once it reappears.
                                    if(item.isSelected()){
                                        AnimationHelper.animateAltFloatPropertyTo(mContext, verticalLayout, new AnimatorEndListener() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                            }
                                        }, 0);
                                        item.setSelected(false);
                                    }

                                    // The user is marked hidden in ChannelDatabase.
                                    // FriendListManager gets setNeedsRefresh before the fragment
                                    // is asked to update.
                                    ChannelDatabase.getInstance().setUserHidden(mContext, ((UserModel) item).getTalkId(), true);
                                    FriendListManager.getInstance().setNeedsRefresh(true);

                                    ((FriendListFragment) provider).notifyData();
                                }
                            });

                            blockTx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Blocking goes through SendBird asynchronously, and the local
                                    // state changes only in the callback.
                                    SendBird.blockUserWithUserId(userTalkId, new SendBird.UserBlockHandler() {
                                        @Override
                                        public void onBlocked(User user, SendBirdException e) {
                                            // If SendBird reports an error it is shown, and
                                            // selection, offset and stored state are left
                                            // unchanged.
                                            if (e != null) {
                                                SendbirdManager.showSendBirdError(mContext, e);
                                                return;
                                            }

                                            if(item.isSelected()){
                                                AnimationHelper.animateAltFloatPropertyTo(mContext, verticalLayout, new AnimatorEndListener() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                    }
                                                }, 0);
                                                item.setSelected(false);
                                            }

                                            // After a successful block, setFavoriteState is called
                                            // with true for this talk ID. Unlike hiding, it then
                                            // sets setNeedsReload rather than setNeedsRefresh.
                                            ChannelDatabase.getInstance().setFavoriteState(mContext, ((UserModel) item).getTalkId(), true);
                                            FriendListManager.getInstance().setNeedsReload(true);

                                            ((FriendListFragment) provider).notifyData();
                                        }
                                    });
                                }
                            });

                        }

                        mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap on an open row only closes it, hides the container and
                                // returns, so the first tap cancels editing and opens no profile.
                                if(item.isSelected()){
                                    AnimationHelper.animateAltFloatPropertyTo(mContext, verticalLayout, new AnimatorEndListener() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                        }
                                    }, 0);
                                    item.setSelected(false);
                                    hideBlockContainer.setVisibility(View.GONE);
                                    return;
                                } else {
                                    // Profiles open only outside edit mode. The own profile uses
                                    // onBundleUpdate and other users onBundleEvent, with the same
                                    // request data format.
                                    if (!isMinusVisible) {
                                        if (userManager.isMyTalkId(user.getTalkId())) {
                                            apiController.onBundleUpdate("C049442", ProfileFragment.makeRequestData((UserModel) item));
                                        } else {
                                            apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData((UserModel) item));
                                        }
                                    }
                                }

                            }
                        });

                        mHolder.getTopView().setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // The user's own row never reports a long-press.
                                if (mILongClickListener != null && !TextUtils.equals(((UserModel) item).getTalkId(), userManager.getMyTalkId())) {
                                    mILongClickListener.onItemChanged(position, item);
                                }
                                // Returning false leaves the long-press unconsumed.
                                return false;
                            }
                        });

                    } else if (item instanceof FavoriteHolderModel) {
                        DebugLog.logDebugTagged(TAG, "FavoriteHolderModel - index : " + position + ", name : " + ((FavoriteHolderModel) item).dataSource.toArray());
                        mHolder.getTopView().setContentDescription("즐겨찾기 버튼 영역");

                        hideBlockContainer.setVisibility(View.GONE);
                        minusButton.setVisibility(View.GONE);

                        // A favorites row hides the user layout and the edit controls and shows
                        // only the nested list, fed from the holder's dataSource.
                        verticalLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        friendModel.setVisibility(View.VISIBLE);
                        adapter.setList(((FavoriteHolderModel) item).dataSource);
                        adapter.notifyDataSetChanged();

                        // Restores the last idle scroll position. A value of 0 or the initial -1
                        // leaves the list at its start.
                        if(favoriteFirstPosition > 0){
                            recyclerView.scrollToPosition(favoriteFirstPosition);
                        }

                    }


                    // Old listeners are removed first, since recycled rows would otherwise pile up
                    // listeners on the same nested list.
                    recyclerView.clearOnScrollListeners();
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);

                            // Only an idle state is handled, so the position is written once per
                            // finished scroll rather than on every frame.
                            if(newState == RecyclerView.SCROLL_STATE_IDLE) {

                                LinearLayoutManager linearLayoutManager
                                        = (LinearLayoutManager) recyclerView.getLayoutManager();

                                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                                // Only favorites rows write the shared field. Hidden nested lists
                                // in user rows cannot overwrite it.
                                if(item instanceof FavoriteHolderModel){
                                    favoriteFirstPosition = firstVisibleItem;
                                }

                            }
                        }
                    });

                }
            }
        }
    }
}
