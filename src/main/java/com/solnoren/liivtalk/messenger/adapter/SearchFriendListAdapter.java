/*
 * Binds the rows of a friend list that also serves search results, on top of
 * RecyclerViewBaseAdapter, whose onBindViewHolder fills mType and mHolder before this class reads
 * them. Type 1 rows are section headers: their expand state is read from MessengerPrefs keys, and
 * a click on one rebuilds the whole list. Type 3 rows hold either one UserModel with a slide-out
 * hide/block panel, or a FavoriteHolderModel shown as a nested RecyclerView run by a
 * FriendListHorizintalAdapter. The isMinusVisible edit flag, set from outside, decides whether
 * minus buttons show and whether a row tap opens a profile or closes a panel. Hide and block
 * actions write to ChannelDatabase, flag FriendListManager, then ask the provider, cast to
 * FriendListFragment, to refresh.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import unnamed.AnimationEndListener;
import unnamed.AnimationHelper;
import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.ItemChangeCallback;
import unnamed.MessengerPrefs;
import unnamed.Refreshable;
import unnamed.ThumbnailLoader;

public class SearchFriendListAdapter extends RecyclerViewBaseAdapter {

    private final String TAG = SearchFriendListAdapter.class.getSimpleName();
    /**
     * Negative pixel offset computed once in the constructor. viewVertical is moved by this amount
     * to uncover the hide/block buttons, and moved back to 0 to cover them again.
     */
    private final int ANIM_DELTA;
    private ChatScreenContext provider;
    /**
     * First visible index in the favorites strip, recorded when that strip stops scrolling. -1
     * means nothing is recorded yet, and only values above 0 are restored, because index 0 needs
     * no scroll.
     */
    private int favoriteFirstPosition = -1;
    /**
     * Edit mode flag. It is read on every bind and copied into each nested adapter, so a change
     * shows only after rows are rebound.
     */
    private boolean isMinusVisible = false;
    private Refreshable iFriendFavoriteLikeUnsetListener;
    private ItemChangeCallback mILongClickListener;
    /**
     * When true, header rows hide both the refresh control and the expand toggle.
     */
    private boolean mIsSearch;

    public SearchFriendListAdapter(Context context, ChatScreenContext provider, boolean isSearch) {
        super(context, provider);
        this.provider = provider;
        mIsSearch = isSearch;

        // getDimension returns a float in pixels; the cast truncates toward zero after negation,
        // so for example 146.6 becomes -146.
        float delta = context.getResources().getDimension(R.dimen.px_146);
        ANIM_DELTA = (int) -delta;

    }

    /**
     * Used when configuring each nested favorites adapter, so the strip shows the same edit mode
     * as this list.
     */
    public boolean isMinusVisible() {
        return isMinusVisible;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The holder may be recycled. Only user rows set a new tap handler, so without this reset
        // header and favorites rows would keep the handler from an earlier bind.
        mHolder.getTopView().setOnClickListener(null);
        // category header row
        if (mType == 1) {
            final ItemModel item = getAt(position, ItemModel.class);
            LinearLayout layoutRefresh = (LinearLayout) mHolder.get(R.id.layoutRefresh);
            ImageView toggleButton = (ImageView) mHolder.get(R.id.ivExpand);
            View categoryLayout = mHolder.get(R.id.l_category);
            // The tag and listener are cleared first so a recycled header that is no longer a
            // friend or contact section loses its old tag. The click handler ignores an empty tag.
            if (categoryLayout != null) {
                categoryLayout.setOnClickListener(null);
                categoryLayout.setTag(null);
            }

            ((TextView) mHolder.get(R.id.tvName)).setText(item.getContentTitle());
            // A title containing "친구" outside search marks the friend section. It gets the refresh
            // control and the "friend" tag, and shows btn_expand while KEY_expand_friend is unset
            // and btn_fold once it is set.
            if (item.getContentTitle().contains("친구") && !mIsSearch) {
                layoutRefresh.setVisibility(View.VISIBLE);
                layoutRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh resets the H preference and then calls asyncContactList with 0L,
                        // true and false.
                        MessengerPrefs.getInstance().setStringH(mContext, "");
                        ContactManager.getInstance().asyncContactList(mContext, 0L, true, false);
                    }
                });
                categoryLayout.setVisibility(View.VISIBLE);
                categoryLayout.setTag("friend");
                if (!MessengerPrefs.getInstance().isFlagWithKey(mContext, "KEY_expand_friend")) {
                    toggleButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_expand));
                } else {
                    toggleButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_fold));
                }

            } else {
                layoutRefresh.setVisibility(View.GONE);
                // A title containing "주소록" outside search becomes the contact section, tagged
                // "contact" and driven by KEY_expand_contact. Any other header hides the category
                // control.
                if (item.getContentTitle().contains("주소록") && !mIsSearch) {
                    categoryLayout.setVisibility(View.VISIBLE);
                    categoryLayout.setTag("contact");
                    if (!MessengerPrefs.getInstance().isFlagWithKey(mContext, "KEY_expand_contact")) {
                        toggleButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_expand));
                    } else {
                        toggleButton.setBackground(mContext.getResources().getDrawable(R.drawable.btn_fold));
                    }
                } else {
                    categoryLayout.setVisibility(View.GONE);
                }
            }

            // In search mode this overrides any visibility chosen above. Otherwise the listener
            // reads the tag at click time, so one listener serves both sections.
            if (mIsSearch) {
                categoryLayout.setVisibility(View.GONE);
            } else {
                categoryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        DebugLog.logDebugTagged(TAG, "tag " + tag);
                        // "friend" calls toggleFlag on KEY_expand_friend; any other non-empty tag
                        // (only "contact" is set here) calls it on KEY_expand_contact. The list is
                        // then rebuilt from getVisibleFriendItems and fully redrawn, so sections
                        // appear or disappear.
                        if (!TextUtils.isEmpty(tag)) {
                            if ("friend".equals(tag)) {
                                MessengerPrefs.getInstance().toggleFlag(mContext, "KEY_expand_friend");
                            } else {
                                MessengerPrefs.getInstance().toggleFlag(mContext, "KEY_expand_contact");
                            }
                            setList(userManager.getVisibleFriendItems(mContext));
                            notifyDataSetChanged();
                        }
                    }
                });
            }

        } else if (mType == 99) {

        } else if (mType == 3) {
            // friend or favorites row
            final ItemModel item = getAt(position, ItemModel.class);
            ImageView ivProfile = (ImageView) mHolder.get(R.id.ivProfile);
            TextView tvName = (TextView) mHolder.get(R.id.tvName);
            TextView tvProfileMessage = (TextView) mHolder.get(R.id.tvProfileMessage);
            TextView tvPlusFriendCount = (TextView) mHolder.get(R.id.tvPlusFriendCount);
            LinearLayout wrapperMemberCount = (LinearLayout) mHolder.get(R.id.wrapperMemberCount);

            RecyclerView recyclerView = (RecyclerView) mHolder.get(R.id.recyclerView);
            RelativeLayout viewVertical = (RelativeLayout) mHolder.get(R.id.verticalLayout);
            final LinearLayout hideAndBlockLayout = (LinearLayout) mHolder.get(R.id.hideBlockLayout);
            final ImageButton hideTx = (ImageButton) mHolder.get(R.id.hideTx);
            final ImageButton blockTx = (ImageButton) mHolder.get(R.id.blockTx);
            ImageButton ivMinus = (ImageButton) mHolder.get(R.id.ivMinus);

            // Every optional view is hidden and the image reset to its placeholder, because a
            // recycled holder may come from a row of the other kind. The branches below reveal
            // only the views they use.
            tvPlusFriendCount.setVisibility(View.GONE);
            wrapperMemberCount.setVisibility(View.GONE);
            tvProfileMessage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            viewVertical.setVisibility(View.GONE);
            ivProfile.setImageResource(R.drawable.profile_detail);

            // A new layout manager and nested adapter are built on every type 3 bind, even for
            // user rows where the nested list stays hidden. The adapter takes edit mode and both
            // listeners from this adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            final FriendListHorizintalAdapter adapter = new FriendListHorizintalAdapter(mContext, provider, false);
            adapter.setResourceId(R.layout.itemview_friend_list_favorite);
            adapter.setMinusVisible(isMinusVisible());
            adapter.setiFriendFavoriteLikeUnsetListener(iFriendFavoriteLikeUnsetListener);
            adapter.setLongClickListener(mILongClickListener);
            recyclerView.setAdapter(adapter);
            // viewBottom is made visible only in the favorites branch below.
            View viewBottom = mHolder.get(R.id.friendmodel);


            if (item instanceof UserModel) {
                final UserModel user = (UserModel) item;
                viewVertical.setVisibility(View.VISIBLE);


                MessengerPrefs prefs = MessengerPrefs.getInstance();

                final String talkId = user.getTalkId();
                final String name = user.getName();
                final int width = user.getWidth();
                final int height2 = user.getHeight2();
                // width and height2 serve as the start and end of a red span over the name. For
                // example, name "Alice" with 1 and 3 colours "li". EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge out of the span.
                if (width > 0 || height2 > 0) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(name);
                    int color1 = tvName.getResources().getColor(R.color.color_ff0000);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(color1);
                    sb.setSpan(redSpan, width, height2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) ;
                    tvName.setText(sb);
                } else {
                    tvName.setText(name);
                }
                // The user's own row takes its image and message from getStringM and getStringO,
                // and never shows the minus button, so it never gets the hide/block panel.
                if (userManager.isMyTalkId(user.getTalkId())) {
                    String imageUrl = prefs.getStringM(mContext);
                    ThumbnailLoader.tryLoadCircleThumbnail(mContext, ivProfile, UserModel.parseProfileImageFromUserProfileUrl(imageUrl), R.drawable.profile_detail);
                    String profileMessage = prefs.getStringO(mContext);
                    tvProfileMessage.setText(profileMessage);

                    tvProfileMessage.setVisibility(profileMessage == null || "".equals(profileMessage) ? View.GONE : View.VISIBLE);
                    mHolder.getTopView().setContentDescription("내 프로필 보기 버튼");
                    ivMinus.setVisibility(View.GONE);


                } else {
                    // Other users load the model's profile image through
                    // loadCircleThumbnailOrAuth, with the same placeholder.
                    ThumbnailLoader.loadCircleThumbnailOrAuth(mContext, ivProfile, UserModel.parseProfileImageFromUserProfileUrl(user.getProfileImage()), R.drawable.profile_detail);

                    String profileMessage = user.getProfileMessage();
                    tvProfileMessage.setText(profileMessage);

                    tvProfileMessage.setVisibility(profileMessage == null || "".equals(profileMessage) ? View.GONE : View.VISIBLE);
                    // The panel position is rebuilt from the item's selection without animation,
                    // so a rebind shows the final state at once. Only a selected item in edit mode
                    // sits at ANIM_DELTA with its hide and block buttons reachable by
                    // accessibility.
                    if (!isMinusVisible || !item.isSelected()) {
                        hideTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        blockTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        AnimationHelper.resetPropertyImmediately(viewVertical, null);
                    } else {
                        DebugLog.logDebugTagged(TAG, "visible");
                        hideTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        blockTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        AnimationHelper.setFloatPropertyImmediately(viewVertical, null, ANIM_DELTA);
                    }
                    // The minus button needs both edit mode and a non-empty talkId.
                    ivMinus.setVisibility(!isMinusVisible || TextUtils.isEmpty(talkId) ? View.GONE : View.VISIBLE);

                    // Outside edit mode, rows with an empty talkId read the name plus "주소록 친구 버튼",
                    // and other rows the name plus "리브똑똑 친구 버튼". In edit mode an unselected row
                    // reads just the name; a selected one shows its panel, sends an accessibility
                    // event for the row and reads "편집 취소 버튼".
                    if (TextUtils.isEmpty(talkId)) {
                        if (isMinusVisible) {
                            if (!item.isSelected()) {
                                mHolder.getTopView().setContentDescription(name);
                            } else {
                                hideAndBlockLayout.setVisibility(View.VISIBLE);
                                ((CommonActivity) mContext).performSendAccessibilityEvent(mHolder.getTopView());
                                mHolder.getTopView().setContentDescription("편집 취소 버튼");
                            }
                        } else {
                            mHolder.getTopView().setContentDescription(name + "주소록 친구 버튼 ");
                        }
                    } else if (isMinusVisible) {
                        if (!item.isSelected()) {
                            mHolder.getTopView().setContentDescription(name);
                        } else {
                            hideAndBlockLayout.setVisibility(View.VISIBLE);
                            ((CommonActivity) mContext).performSendAccessibilityEvent(mHolder.getTopView());
                            mHolder.getTopView().setContentDescription("편집 취소 버튼");
                        }
                    } else {
                        mHolder.getTopView().setContentDescription(name + "리브똑똑 친구 버튼 ");
                    }

                    // Only an unselected item reacts. It slides the panel open, then
                    // notifyItemChanged rebinds the row so the edit-mode content description and
                    // accessibility event above are applied. The position used is the one captured
                    // at bind time.
                    ivMinus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!item.isSelected()) {
                                item.setSelected(true);
                                hideAndBlockLayout.setVisibility(View.VISIBLE);
                                AnimationHelper.animateFloatPropertyTo(mContext, viewVertical, null, ANIM_DELTA);
                                hideTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                blockTx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                                notifyItemChanged(position);
                            }
                        }
                    });

                    // If the panel is open it is first animated back to 0 and the item deselected.
                    // The user is then marked hidden, FriendListManager is flagged for refresh,
                    // and the fragment reloads. The cast needs provider to be a
                    // FriendListFragment.
                    hideTx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item.isSelected()) {
                                AnimationHelper.animateAltFloatPropertyTo(mContext, viewVertical, new AnimationEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                    }
                                }, 0);
                                item.setSelected(false);

                            }

                            ChannelDatabase.getInstance().setUserHidden(mContext, ((UserModel) item).getTalkId(), true);
                            FriendListManager.getInstance().setNeedsRefresh(true);
                            ((FriendListFragment) provider).notifyData();

                        }
                    });

                    blockTx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // On error the SendBird error is shown and nothing else changes. On
                            // success the panel closes, setFavoriteState is called with true for
                            // this talkId, FriendListManager is flagged for reload, and the
                            // fragment is notified.
                            SendBird.blockUserWithUserId(talkId, new SendBird.UserBlockHandler() {
                                @Override
                                public void onBlocked(User user, SendBirdException e) {
                                    if (e != null) {
                                        SendbirdManager.showSendBirdError(mContext, e);
                                        return;
                                    }
                                    if (item.isSelected()) {
                                        AnimationHelper.animateAltFloatPropertyTo(mContext, viewVertical, new AnimationEndListener() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {

                                            }
                                        }, 0);
                                        item.setSelected(false);

                                    }
                                    ChannelDatabase.getInstance().setFavoriteState(mContext, ((UserModel) item).getTalkId(), true);
                                    FriendListManager.getInstance().setNeedsReload(true);

                                    ((FriendListFragment) provider).notifyData();
                                }
                            });
                        }
                    });

                }
                final ItemModel pressedItem = item;
                // An open panel closes on tap without a rebind, hiding the buttons directly.
                // Otherwise, outside edit mode, both branches send the same "C049442" event with
                // the profile request data; in edit mode a tap on an unselected row does nothing.
                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isSelected()) {
                            AnimationHelper.animateAltFloatPropertyTo(mContext, viewVertical, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {

                                }
                            }, 0);

                            item.setSelected(false);
                            hideAndBlockLayout.setVisibility(View.GONE);
                        } else if (!isMinusVisible) {
                            if (userManager.isMyTalkId(user.getTalkId())) {
                                apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData((UserModel) pressedItem));
                            } else {
                                apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData((UserModel) pressedItem));
                            }
                        }
                    }
                });

                // The long press is forwarded with the bind-time position unless the row is the
                // user's own. Returning false leaves the press unconsumed.
                mHolder.getTopView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mILongClickListener != null && !TextUtils.equals(((UserModel) pressedItem).getTalkId(), userManager.getMyTalkId())) {
                            mILongClickListener.onItemChanged(position, pressedItem);
                        }
                        return false;
                    }
                });


            } else if (item instanceof FavoriteHolderModel) {
                // The single-user views and the minus button are hidden, and the nested list shows
                // dataSource. The saved scroll index is restored only when it is above 0.
                FavoriteHolderModel favoriteHolder = (FavoriteHolderModel) item;
                DebugLog.logDebugTagged(TAG, "FavoriteHolderModel - index : " + position + ", name : " + favoriteHolder.dataSource.toArray());
                mHolder.getTopView().setContentDescription("즐겨찾기 버튼 영역");

                hideAndBlockLayout.setVisibility(View.GONE);
                ivMinus.setVisibility(View.GONE);
                viewVertical.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);

                adapter.setList(favoriteHolder.dataSource);
                adapter.notifyDataSetChanged();
                if (favoriteFirstPosition > 0) {
                    recyclerView.scrollToPosition(favoriteFirstPosition);
                }

            }


            // Old listeners are cleared because the recycled RecyclerView would otherwise gain one
            // more per bind. The new listener stores the first visible index when scrolling stops,
            // and only for favorites rows.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) layoutManager;
                            int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                            if (item instanceof FavoriteHolderModel) {
                                favoriteFirstPosition = firstVisibleItemPosition;
                            }
                            break;
                    }
                }

            });


        }
    }

    /**
     * Also handed to every nested favorites adapter on its next bind.
     */
    public void setLongClickListener(ItemChangeCallback listener) {
        mILongClickListener = listener;
    }

    /**
     * Does not redraw; callers must trigger a rebind for rows to change.
     */
    public void setMinusVisible(boolean minusVisible) {
        isMinusVisible = minusVisible;
    }

    /**
     * Stored only to pass on to nested adapters when type 3 rows bind.
     */
    public void setiFriendFavoriteLikeUnsetListener(Refreshable listener) {
        this.iFriendFavoriteLikeUnsetListener = listener;
    }


}
