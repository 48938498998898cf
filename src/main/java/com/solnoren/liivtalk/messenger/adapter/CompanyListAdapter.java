/*
 * Binds the rows of a company organization list, choosing a layout by the base class's mType: the
 * signed-in user's own profile row (0), a title row (1), or a tree or search row (3) that shows an
 * organization group, a member, or a horizontal list of favorites. Tapping a group's expand mark
 * toggles its children through notifyToggle and stores that node in currTreeNode, so
 * notifyChildNode() can refresh it later. Search mode and the search word decide whether names get
 * a red highlight on their first match. Member taps send profile requests through
 * apiController.onBundleEvent, and refresh and expand paths set CompanyListFragment.requestSync.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewTreeBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.CompanyListFragment;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;
import com.solnoren.liivtalk.messenger.search.KBRequester;
import com.solnoren.liivtalk.view.HandMainActivity;

import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.PreferenceStore;
import unnamed.DebugLog;
import unnamed.ChatScreenContext;
import unnamed.Refreshable;

public class CompanyListAdapter extends RecyclerViewTreeBaseAdapter {

    private final String TAG = CompanyListAdapter.class.getSimpleName();

    private ChatScreenContext provider;

    /**
     * First visible position of the favorites list, saved when its scrolling goes idle and
     * restored on the next bind; -1 means nothing saved, and restore runs only for values above 0,
     * since a fresh list already starts at 0.
     */
    private int favoriteFirstPosition = -1;

    /**
     * Copied into every favorites adapter built during binding, so a change reaches the screen
     * only after the rows are bound again.
     */
    private boolean isMinusVisible = false;

    private String mSearchWord;

    /**
     * First non-empty enterprise id seen on a group row; an expand tap falls back to it when that
     * group's own id is empty.
     */
    private String entpId = "";

    private Refreshable iFriendFavoriteLikeUnsetListener;

    private boolean isSearchType;
    /**
     * Group node whose expand mark was tapped last; it stays null until the first such tap.
     */
    private TreeNode currTreeNode = null;

    public TreeNode getCurrTreeNode() {
        return currTreeNode;
    }

    public boolean isMinusVisible() {
        return isMinusVisible;
    }

    /**
     * Refreshes the last tapped group node, and passes null if no expand mark has been tapped yet.
     */
    public void notifyChildNode() {
        notifyChildNode(currTreeNode);
    }

    public CompanyListAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
        this.provider = provider;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; every branch below reads mHolder and mType from the base
        // class.
        super.onBindViewHolder(holder, position);
        // Holders are recycled, so any old row tap is cleared here; only the member and user
        // branches below set a new one.
        mHolder.getTopView().setOnClickListener(null);

        if (mType == 0) {

            OrganizationUserModel currentUserCompany = null;

            TextView tvName = (TextView) mHolder.get(R.id.tvName);
            TextView tvProfileMessage = (TextView) mHolder.get(R.id.tvProfileMessage);
            ImageView ivProfile = (ImageView) mHolder.get(R.id.ivProfile);
            View profileLayout = mHolder.get(R.id.profileLayout);

            // The profile row is filled only when a user is signed in; with no organization user,
            // name and talkId stay "" and tapping the profile does nothing.
            if (userManager.getMyUser() != null) {
                String name = "";
                String talkId = "";

                if (userManager.getMyOrganizationUser() != null) {
                    currentUserCompany = userManager.getMyOrganizationUser();
                    name = currentUserCompany.getName();
                    talkId = currentUserCompany.getTalkID();
                }
                tvName.setText(name);
                tvProfileMessage.setText(MessengerPrefs.getInstance().getStringP(mContext));

                ChannelModel.setCovImage(mContext, name, ivProfile, talkId);

                // The anonymous listener needs an effectively final copy of the local variable.
                OrganizationUserModel finalCurrentUserCompany = currentUserCompany;
                profileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalCurrentUserCompany != null) {
                            apiController.onBundleEvent("C049443", ProfileFragment.makeRequestData(finalCurrentUserCompany, finalCurrentUserCompany.getName()));
                        }
                    }
                });
            }
        } else if (mType == 1) {
            ItemModel item = getAt(position, ItemModel.class);
            TextView tvName = (TextView) mHolder.get(R.id.tvName);
            LinearLayout layoutRefresh = (LinearLayout) mHolder.get(R.id.layoutRefresh);
            String itemContext = item.getContentTitle();
            tvName.setText(itemContext);
            // In search mode only the first match of mSearchWord turns red, so the search word
            // must be non-null whenever search mode is on; for example, title "Sales Team" with
            // word "Team" gives indexOf 6 and a span from 6 to 10.
            if (isSearchType) {
                if (itemContext.contains(mSearchWord)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(itemContext);
                    builder.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)),
                            itemContext.indexOf(mSearchWord), itemContext.indexOf(mSearchWord) + mSearchWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(builder);
                } else {
                    tvName.setText(itemContext);
                }
            }
            // The refresh button appears only outside search mode and only for titles containing
            // "회사"; other rows set it to GONE so a recycled view doesn't keep it.
            if (item.getContentTitle().contains("회사") && !isSearchType) {
                layoutRefresh.setVisibility(View.VISIBLE);
                layoutRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A refresh tap shows a progress bar, flags a sync, asks for the company
                        // users again and opens the login page with the stored USER_ID; the
                        // context must be a CommonActivity or the cast throws.
                        dialogController.showProgressBar(false);
                        CompanyListFragment.requestSync = true;
                        KBRequester.getInstance().getCompanyUsers(mContext, true);
                        MessengerNavigator.openLoginPage((CommonActivity) mContext, PreferenceStore.getPreferenceStore(mContext).getString("USER_ID"), true);
                    }
                });
            } else {
                layoutRefresh.setVisibility(View.GONE);
            }

        } else if (mType == 3) {
            // RecyclerView
            RecyclerView recyclerView = (RecyclerView) mHolder.get(R.id.recyclerView);
            View groupContainer = mHolder.get(R.id.layoutGroup);
            View memberContainer = mHolder.get(R.id.layoutMember);

            ImageView ivProfile = (ImageView) mHolder.get(R.id.ivProfile);
            TextView tvName = (TextView) mHolder.get(R.id.tvName);
            TextView tvProfileMessage = (TextView) mHolder.get(R.id.tvProfileMessage);

            TextView tvPlusFriendCount = (TextView) mHolder.get(R.id.tvPlusFriendCount);

            LinearLayout layoutMemberCount = (LinearLayout) mHolder.get(R.id.wrapperMemberCount);

            RelativeLayout verticalLayout = (RelativeLayout) mHolder.get(R.id.verticalLayout);

            // Every optional section starts hidden so a recycled holder begins blank; each branch
            // below shows only the section it fills.
            recyclerView.setVisibility(View.GONE);
            groupContainer.setVisibility(View.GONE);
            memberContainer.setVisibility(View.GONE);
            tvPlusFriendCount.setVisibility(View.GONE);
            layoutMemberCount.setVisibility(View.GONE);
            tvProfileMessage.setVisibility(View.GONE);
            verticalLayout.setVisibility(View.GONE);

            // A new layout manager and favorites adapter are built on each bind with the current
            // minus flag and listener; the adapter gets data only for FavoriteHolderModel rows.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            FriendListHorizintalAdapter friendListHorizintalAdapter = new FriendListHorizintalAdapter(mContext, provider, false);
            friendListHorizintalAdapter.setCompany(true);
            friendListHorizintalAdapter.setMinusVisible(isMinusVisible());
            friendListHorizintalAdapter.setResourceId(R.layout.itemview_friend_list_favorite);
            friendListHorizintalAdapter.setiFriendFavoriteLikeUnsetListener(iFriendFavoriteLikeUnsetListener);
            recyclerView.setAdapter(friendListHorizintalAdapter);

            final ItemInterface item = getAt(position, ItemInterface.class);
            if (item instanceof TreeNode) {
                final TreeNode treeNode = (TreeNode) item;

                if (treeNode.getContent() instanceof OrganizationModel) {
                    OrganizationModel model = (OrganizationModel) treeNode.getContent();

                    final String entpId = model.getEntpID();
                    String modDt = model.getModDt();
                    final String firstCnfgId = model.getCnfgID();
                    // Only the first non-empty enterprise id is kept, so later group rows do not
                    // replace it.
                    if (TextUtils.isEmpty(this.entpId)) {
                        this.entpId = entpId;
                    }

                    // Clear the first flag on the current user's own organization
                    try {
                        if (userManager.getMyOrganizationUser() != null) {
                            String userOrgCnfgID = userManager.getMyOrganizationUser().getpCnfgID();
                            // The flag is cleared only when the user's non-empty pCnfgID equals
                            // this group's cnfg id and the group is still marked first; any
                            // exception thrown while checking clears the flag as well.
                            if (!TextUtils.isEmpty(userOrgCnfgID) && TextUtils.equals(firstCnfgId, userOrgCnfgID) && model.isFirst()) {
                                model.setFirst(false);
                            }
                        }
                    } catch (Exception e) {
                        model.setFirst(false);
                    }

                    //그룹 들여쓰기.암시적으로 적용.
                    View viewGroupPadding = mHolder.get(R.id.viewGroupPadding);
                    ViewGroup.LayoutParams paddingLayoutParams = viewGroupPadding.getLayoutParams();
                    // getDep() must parse as an integer, or parseInt throws; for example, depth
                    // "2" gives an indent width of 2 × px_68.
                    paddingLayoutParams.width = Integer.parseInt(model.getDep()) * (int) mContext.getResources().getDimension(R.dimen.px_68);
                    viewGroupPadding.setLayoutParams(paddingLayoutParams);

                    ImageView ivGroupExpandedMark = (ImageView) mHolder.get(R.id.ivGroupExpandedMark);
                    TextView tvGroupName = (TextView) mHolder.get(R.id.tvGroupName);
                    TextView tvGroupCount = (TextView) mHolder.get(R.id.tvGroupCount);
                    final String name = model.getName();
                    tvGroupName.setText(name);
                    tvGroupCount.setText(String.format("(%s)", model.getEntpCnt()));

                    // The icon and the TalkBack description both follow isExpand, so a rebind
                    // after a toggle swaps plus and minus.
                    if (treeNode.isExpand()) {
                        ivGroupExpandedMark.setImageResource(R.drawable.btn_company_list_group_minus_selector);
                        ivGroupExpandedMark.setContentDescription(name + mContext.getString(R.string.company_collapse_btn_dst));
                    } else {
                        ivGroupExpandedMark.setImageResource(R.drawable.btn_company_list_group_plus_selector);
                        ivGroupExpandedMark.setContentDescription(name + mContext.getString(R.string.company_expand_btn_dst));
                    }

                    ivGroupExpandedMark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The group's own enterprise id is used first, and the adapter-wide
                            // one only when it is empty.
                            String targetEntpId = entpId;
                            if (TextUtils.isEmpty(targetEntpId)) {
                                targetEntpId = CompanyListAdapter.this.entpId;
                            }
                            CompanyListFragment.requestSync = true;
                            currTreeNode = treeNode;
                            // A group with children only toggles open or closed; a group with none
                            // opens the profile edit screen with its enterprise id, cnfg id and
                            // modDt, and that needs the context to be a HandMainActivity.
                            if (treeNode.getChildList() != null && treeNode.getChildList().size() > 0) {
                                if (treeNode != null) {
                                    notifyToggle(treeNode);
                                }
                            } else {
                                MessengerNavigator.openProfileEdit((HandMainActivity) mContext, targetEntpId, firstCnfgId, modDt);
                            }
                        }
                    });

                    groupContainer.setVisibility(View.VISIBLE);

                } else if (treeNode.getContent() instanceof OrganizationUserModel) {

                    OrganizationUserModel model = (OrganizationUserModel) treeNode.getContent();
                    OrganizationModel parentModel = model.getOrganization();

                    //회사원 들여쓰기. 암시적으로 적용.
                    View viewMemberPadding = mHolder.get(R.id.viewMemberPadding);
                    ViewGroup.LayoutParams paddingLayoutParams = viewMemberPadding.getLayoutParams();
                    // Members sit one fixed step deeper than their parent group: parent depth ×
                    // px_68, floored at 0, plus px_94; for example, parent depth 1 gives px_68 +
                    // px_94.
                    paddingLayoutParams.width = Math.max(0, Integer.parseInt(parentModel.getDep())
                            * (int) mContext.getResources().getDimension(R.dimen.px_68)) + (int) mContext.getResources().getDimension(R.dimen.px_94);
                    viewMemberPadding.setLayoutParams(paddingLayoutParams);

                    ImageView ivMemberProfile = (ImageView) mHolder.get(R.id.ivMemberProfile);
                    TextView tvMemberName = (TextView) mHolder.get(R.id.tvMemberName);

                    String name = model.getListLabel();

                    DebugLog.logDebugTagged(TAG, "[kek] name : " + name);

                    // The red span runs from the model's getWidth() to getHeight2() and is applied
                    // when either is positive; for example, 0 and 3 colour the first three
                    // characters.
                    if (model.getWidth() > 0 || model.getHeight2() > 0) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(name);
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                                model.getWidth(), model.getHeight2(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvMemberName.setText(builder);
                    } else {
                        tvMemberName.setText(name);
                    }

                    String talkId = model.getTalkID();
                    ChannelModel.setCovImage(mContext, name, ivMemberProfile, talkId);
                    memberContainer.setVisibility(View.VISIBLE);

                    // The profile request passes the parent organization's name along with the
                    // member.
                    mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apiController.onBundleEvent("C049443", ProfileFragment.makeRequestData(treeNode.getContent(), parentModel.getName()));
                        }
                    });
                }
            } else if (item instanceof OrganizationUserModel) {
                DebugLog.logDebugTagged(TAG, "onBindViewHolder() [kek] item is OrganizationUserModel ");
                // A member that is not wrapped in a TreeNode, as in search results; search mode
                // shows it in the member layout with a highlight, and otherwise it uses the
                // vertical layout with tvName.
                OrganizationUserModel model = (OrganizationUserModel) item;
                String name = model.getListLabel();
                String talkId = model.getTalkID();
                verticalLayout.setVisibility(View.VISIBLE);
                if (isSearchType) {
                    verticalLayout.setVisibility(View.GONE);
                    memberContainer.setVisibility(View.VISIBLE);

                    // ivProfile is reassigned so that setCovImage below draws into the member
                    // image while in search mode.
                    ivProfile = (ImageView) mHolder.get(R.id.ivMemberProfile);
                    TextView tvMemberName = (TextView) mHolder.get(R.id.tvMemberName);
                    if (name.contains(mSearchWord)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(name);
                        builder.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)),
                                name.indexOf(mSearchWord), name.indexOf(mSearchWord) + mSearchWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvMemberName.setText(builder);
                    } else {
                        tvMemberName.setText(name);
                    }
                } else {
                    verticalLayout.setVisibility(View.VISIBLE);
                    memberContainer.setVisibility(View.GONE);
                    tvName.setText(name);
                }
                tvProfileMessage.setVisibility(View.GONE);
                ChannelModel.setCovImage(mContext, name, ivProfile, talkId);

                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the tree member row, this tap passes the member's department
                        // name.
                        apiController.onBundleEvent("C049443", ProfileFragment.makeRequestData(model, model.getDpmtName()));
                    }
                });
            } else if (item instanceof OrganizationModel) {
                DebugLog.logDebugTagged(TAG, "onBindViewHolder() [kek] item is OrganizationModel ");
                verticalLayout.setVisibility(View.VISIBLE);
                OrganizationUserModel model = (OrganizationUserModel) item;
                OrganizationModel parentModel = model.getOrganization();

                ImageView ivMemberProfile = (ImageView) mHolder.get(R.id.ivMemberProfile);
                TextView tvMemberName = (TextView) mHolder.get(R.id.tvMemberName);

                String talkId = model.getTalkID();
                String name = model.getName();
                DebugLog.logDebugTagged(TAG, "onBindViewHolder() [kek] OrganizationModel isSearched : " + model.getIsSearched());
                if (isSearchType) {
                    if (name.contains(mSearchWord)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(name);
                        builder.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)),
                                name.indexOf(mSearchWord), name.indexOf(mSearchWord) + mSearchWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvMemberName.setText(builder);
                    } else {
                        tvMemberName.setText(name);
                    }
                }

                tvProfileMessage.setVisibility(View.GONE);
                ChannelModel.setCovImage(mContext, name, ivMemberProfile, talkId);

                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        apiController.onBundleEvent("C049443", ProfileFragment.makeRequestData(model, parentModel.getName()));
                    }
                });
            }

            // A favorites row shows the horizontal list, fills it from dataSource and scrolls back
            // to the position saved by the scroll listener below.
            if (item instanceof FavoriteHolderModel) {
                recyclerView.setVisibility(View.VISIBLE);
                FavoriteHolderModel model = (FavoriteHolderModel) item;
                friendListHorizintalAdapter.setList(model.dataSource);
                if (favoriteFirstPosition > 0) {
                    recyclerView.scrollToPosition(favoriteFirstPosition);
                }
            }

            // Old scroll listeners are cleared first so a recycled list does not pile them up; the
            // idle position is saved only when this row holds favorites.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        if (item instanceof FavoriteHolderModel) {
                            favoriteFirstPosition = firstVisibleItemPosition;
                        }
                    }
                }
            });
        }
    }

    /**
     * Read at bind time, so callers must rebind the rows for a change to show.
     */
    public void setCompanySearchType(boolean isSearchType) {
        DebugLog.logDebugTagged(TAG, "setCompanySearchType() - isSearchType : " + isSearchType);
        this.isSearchType = isSearchType;
    }

    public void setMinusVisible(boolean minusVisible) {
        isMinusVisible = minusVisible;
    }

    /**
     * Used with contains and indexOf while in search mode, so it must be non-null when
     * isSearchType is true.
     */
    public void setSearchWord(String mSearchWord) {
        this.mSearchWord = mSearchWord;
    }

    /**
     * Passed to each favorites adapter created in later binds.
     */
    public void setiFriendFavoriteLikeUnsetListener(Refreshable iFriendFavoriteLikeUnsetListener) {
        this.iFriendFavoriteLikeUnsetListener = iFriendFavoriteLikeUnsetListener;
    }
}
