/*
 * Binds rows of a company directory list of two kinds: mType 1 title rows and mType 3 rows. An
 * mType 3 row can be an organization group or a member inside a TreeNode, a flat search-result
 * entry, or a favorites holder. Group rows are indented by depth and either toggle their children
 * or call the navigator when they have none. setCompanySearchType and setSearchWord switch flat
 * entries to the member layout and color the first match of the search word. Every mType 3 bind
 * builds a nested list adapter from the current minus flag and favorites listener. The state kept
 * across binds is the stored company code, the last clicked group and the nested list's scroll
 * position.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.solnoren.liivtalk.view.HandMainActivity;

import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.MessengerNavigator;
import unnamed.PreferenceStore;
import unnamed.Refreshable;

public class SearchCompanyListAdapter extends RecyclerViewTreeBaseAdapter {

    /**
     * Tag for the debug log lines written during binding and from setCompanySearchType.
     */
    private final String TAG = SearchCompanyListAdapter.class.getSimpleName();
    /**
     * Must be non-null whenever isSearchType is true, because contains(mSearchWord) throws
     * NullPointerException on null.
     */
    private String mSearchWord;

    /**
     * Chooses between search rendering (highlighted names, member layout) and normal rendering
     * (refresh button, vertical layout).
     */
    private boolean isSearchType;

    /**
     * -1 means nothing has been saved; it is set when the favorites list stops scrolling and
     * restored on its next bind only when it is above 0, since 0 needs no scroll.
     */
    private int favoriteFirstPosition = -1;       // RecyclerView 첫번째 포지션 유지하기 위한 변수

    /**
     * Copied into each nested adapter at bind time, so a change affects only rows bound after it.
     */
    private boolean isMinusVisible = false;

    /**
     * Holds the first non-empty group ID seen while binding; it is used when a clicked group has
     * an empty ID of its own.
     */
    private String entpId = "";     // 회사 코드

    /**
     * Null until a group's expand mark is clicked; then it holds that group node for
     * notifyChildNode().
     */
    private TreeNode currTreeNode = null;

    public TreeNode getCurrTreeNode() {
        return currTreeNode;
    }

    /**
     * Given to each nested favorites adapter as it is created, so it should be set before rows are
     * bound.
     */
    private Refreshable iFriendFavoriteLikeUnsetListener;

    public SearchCompanyListAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
        // Kept in this class's own field because each mType 3 bind passes it to a new nested
        // adapter.
        this.provider = provider;
    }

    public boolean isMinusVisible() {
        return isMinusVisible;
    }

    /**
     * Refreshes the children of the group whose expand mark was clicked last.
     */
    public void notifyChildNode() {
        notifyChildNode(currTreeNode);
    }

    private ChatScreenContext provider;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The view lookups below go through mHolder after the base bind for this holder has run.
        super.onBindViewHolder(holder, position);

        // 클릭 리스너 해제
        mHolder.getTopView().setOnClickListener(null);

        // mType 1 rows show a section title and, in normal mode only, a refresh button.
        if (mType == 1) {

            final ItemModel itemModel = getAt(position, ItemModel.class);

            TextView tvSearchKeyword = (TextView) mHolder.get(R.id.tvName);
            LinearLayout refreshListLayout = (LinearLayout) mHolder.get(R.id.layoutRefresh);

            // The plain title is set first; search mode may then replace it with a highlighted
            // copy.
            String data = itemModel.getContentTitle();
            tvSearchKeyword.setText(data);
            if (isSearchType) {

                // Only the first occurrence is colored. For example, "Sales Team" with search word
                // "Team" gives indexOf 6 and colors range 6 to 10.
                if (data.contains(mSearchWord)){
                    SpannableStringBuilder span = new SpannableStringBuilder(data);
                    int highLightColor = tvSearchKeyword.getResources().getColor(R.color.color_ff0000);

                    span.setSpan(new ForegroundColorSpan(highLightColor), data.indexOf(mSearchWord), data.indexOf(mSearchWord)+mSearchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvSearchKeyword.setText(span);
                }else{
                    tvSearchKeyword.setText(data);
                }

            }

            // The refresh button appears only for titles containing 회사 outside search mode; every
            // other row hides it, so a recycled row doesn't keep a stale button.
            if (itemModel.getContentTitle().contains("회사")&&!isSearchType){
                refreshListLayout.setVisibility(View.VISIBLE);
                refreshListLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows progress, raises the static requestSync flag shared with
                        // CompanyListFragment, then calls openLoginPage with the USER_ID stored in
                        // PreferenceStore.
                        dialogController.showProgressBar(false);
                        CompanyListFragment.requestSync = true;
                        MessengerNavigator.openLoginPage((CommonActivity) mContext,  PreferenceStore.getInstance(mContext).getString("USER_ID"), false);
                    }
                });
            }else{
                refreshListLayout.setVisibility(View.GONE);
            }

        } else if (mType == 3) {

            // 회사 List 변수 정의
            RecyclerView recyclerView;
            View layoutGroup;
            View layoutMember;
            ImageView ivProfile;
            TextView tvName;
            TextView tvStatus;
            TextView tvPlusFriendCount;
            LinearLayout wrapperMemberCount;
            RelativeLayout verticalLayout;

            recyclerView = (RecyclerView) mHolder.get(R.id.recyclerView);
            layoutGroup = mHolder.get(R.id.layoutGroup);
            layoutMember = mHolder.get(R.id.layoutMember);

            ivProfile = ((ImageView) mHolder.get(R.id.ivProfile));
            tvName = ((TextView) mHolder.get(R.id.tvName));
            tvStatus = ((TextView) mHolder.get(R.id.tvProfileMessage));
            tvPlusFriendCount = ((TextView) mHolder.get(R.id.tvPlusFriendCount));
            wrapperMemberCount = ((LinearLayout) mHolder.get(R.id.wrapperMemberCount));
            verticalLayout = (RelativeLayout) mHolder.get(R.id.verticalLayout);

            // Every section starts hidden; the branches below make visible only what their item
            // needs, so a recycled row never shows parts of its previous item.
            recyclerView.setVisibility(View.GONE);
            layoutGroup.setVisibility(View.GONE);
            layoutMember.setVisibility(View.GONE);
            tvPlusFriendCount.setVisibility(View.GONE);
            wrapperMemberCount.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            verticalLayout.setVisibility(View.GONE);


            // 회사 상단 즐겨찾기 리스트 초기화
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            // A new nested adapter is built on every bind, but its list is filled only when the
            // item is a FavoriteHolderModel; other rows keep the list hidden.
            FriendListHorizintalAdapter listHorizintalAdapter = new FriendListHorizintalAdapter(mContext, provider, false);
            listHorizintalAdapter.setCompany(true);
            listHorizintalAdapter.setMinusVisible(isMinusVisible());
            listHorizintalAdapter.setResourceId(R.layout.itemview_friend_list_favorite);
            listHorizintalAdapter.setiFriendFavoriteLikeUnsetListener(iFriendFavoriteLikeUnsetListener);
            recyclerView.setAdapter(listHorizintalAdapter);

            final ItemInterface item = getAt(position, ItemInterface.class);

            // A TreeNode row is either a group (OrganizationModel content) or a member inside a
            // group (OrganizationUserModel content).
            if (item instanceof TreeNode) {
                final TreeNode treeNode = ((TreeNode) item);
                if (treeNode.getContent() instanceof OrganizationModel) {

                    // 회사 group 부분
                    final OrganizationModel organizationModel = ((OrganizationModel) treeNode.getContent());
                    // Captured as final locals because the expand-mark click listener below uses
                    // them.
                    final String entpID = organizationModel.getEntpID();
                    final String cnfgID = organizationModel.getCnfgID();
                    final String modDt = organizationModel.getModDt();

                    // Set only while the field is empty, so the first non-empty group ID sticks
                    // for later rows.
                    if (TextUtils.isEmpty(entpId)) {
                        entpId = entpID;
                    }

                    // The first flag is cleared when this group's cnfgID equals the current user's
                    // pCnfgID; any exception in that lookup clears it as well.
                    try {
                        // 회사리스트 첫 리스트 제거
                        if (userManager.getMyOrganizationUser() != null) {
                            String pCnfgId = userManager.getMyOrganizationUser().getpCnfgID();
                            if (!TextUtils.isEmpty(pCnfgId) && TextUtils.equals(cnfgID, pCnfgId)) {
                                if (organizationModel.isFirst()) {
                                    organizationModel.setFirst(false);
                                }
                            }
                        }


                    } catch (Exception e) {
                        organizationModel.setFirst(false);
                    }


                    // 그룹 패딩 설정
                    View groupPadding = mHolder.get(R.id.viewGroupPadding);
                    android.view.ViewGroup.LayoutParams groupParams = groupPadding.getLayoutParams();
                    // Indent width is depth times the px_68 dimension, truncated to int. For
                    // example, depth "2" with px_68 resolving to 68 px gives 136. A non-numeric
                    // depth makes parseInt throw NumberFormatException.
                    groupParams.width = Integer.parseInt(organizationModel.getDep()) * (int) mContext.getResources().getDimension(R.dimen.px_68);
                    groupPadding.setLayoutParams(groupParams);

                    final ImageView ivGroupExpandedMark = (ImageView) mHolder.get(R.id.ivGroupExpandedMark);
                    TextView tvGroupName = (TextView) mHolder.get(R.id.tvGroupName);
                    TextView tvGroupCount = (TextView) mHolder.get(R.id.tvGroupCount);

                    String name = organizationModel.getName();
                    tvGroupName.setText(name);
                    // The count is wrapped in parentheses, for example "(12)".
                    tvGroupCount.setText(String.format("(%s)", organizationModel.getEntpCnt()));


                    // The icon and its accessibility text follow the node's expanded state: minus
                    // with the collapse string when expanded, plus with the expand string when
                    // collapsed.
                    if (treeNode.isExpand()) {
                        ivGroupExpandedMark.setImageResource(R.drawable.btn_company_list_group_minus_selector);
                        ivGroupExpandedMark.setContentDescription(name + mContext.getString(R.string.company_collapse_btn_dst));
                    } else {
                        ivGroupExpandedMark.setImageResource(R.drawable.btn_company_list_group_plus_selector);
                        ivGroupExpandedMark.setContentDescription(name + mContext.getString(R.string.company_expand_btn_dst));
                    }

                    //하위 레벨 유저 펼치기와 접기 버튼
                    ivGroupExpandedMark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Uses this group's own ID and falls back to the stored company code
                            // when it is empty.
                            String realEntpId = "";
                            if (TextUtils.isEmpty(entpID)) {
                                realEntpId = entpId;        // 회사 Code
                            } else {
                                realEntpId = entpID;
                            }

                            // The static requestSync flag on CompanyListFragment is raised on
                            // every expand-mark click, whichever path follows.
                            CompanyListFragment.requestSync = true;

                            // Recorded before acting, so notifyChildNode() later refreshes this
                            // same group.
                            currTreeNode = treeNode;

                            // 하위 노드가 있으면 펼치기/접기, 없으면 조회
                            if (currTreeNode.getChildList() != null && currTreeNode.getChildList().size() > 0) {

                                // Children already present are toggled in place; a group with no
                                // children instead calls openProfileEdit with the company code,
                                // cnfgID and modDt.
                                if (treeNode != null) {
                                    notifyToggle(treeNode);
                                }

                            } else {
                                MessengerNavigator.openProfileEdit((HandMainActivity) mContext, realEntpId, cnfgID, modDt);
                            }

                        }
                    });

                    layoutGroup.setVisibility(View.VISIBLE);

                } else if (treeNode.getContent() instanceof OrganizationUserModel) {


                    // 회사 group에서 직원 부분
                    final OrganizationUserModel organizationUserModel = (OrganizationUserModel) treeNode.getContent();
                    // getOrganization() must return non-null here, because its depth sets the
                    // indent and its name goes into the click request.
                    final OrganizationModel organization = organizationUserModel.getOrganization();
                    // 그룹 패딩 설정
                    View memberPadding = mHolder.get(R.id.viewMemberPadding);
                    android.view.ViewGroup.LayoutParams memberParams = memberPadding.getLayoutParams();

                    // Member indent is the group indent plus the px_94 dimension. For example,
                    // depth 1 with px_68 = 68 and px_94 = 94 gives 68 + 94 = 162.
                    memberParams.width = Math.max(0, (Integer.parseInt(organization.getDep()) * (int) mContext.getResources().getDimension(R.dimen.px_68))) + (int) mContext.getResources().getDimension(R.dimen.px_94);
                    memberPadding.setLayoutParams(memberParams);


                    ImageView userProfile = (ImageView) mHolder.get(R.id.ivMemberProfile);
                    TextView tvUserName = (TextView) mHolder.get(R.id.tvMemberName);

                    final String name = organizationUserModel.getListLabel();

                    DebugLog.logDebugTagged(TAG, "[kek] name : " + name);

                    // getWidth() and getHeight2() are used as the start and end of the red range;
                    // when both are 0 or less, the plain label is shown.
                    if (organizationUserModel.getWidth() > 0 || organizationUserModel.getHeight2() > 0) {
                        SpannableStringBuilder span = new SpannableStringBuilder(name);
                        int highLightColor = Color.parseColor("#FF0000");

                        span.setSpan(new ForegroundColorSpan(highLightColor), organizationUserModel.getWidth(), organizationUserModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tvUserName.setText(span);
                    } else {
                        tvUserName.setText(name);
                    }

                    String talkId = organizationUserModel.getTalkID();

                    // The member image is set from the label and talk ID.
                    ChannelModel.setCovImage(mContext, name, userProfile, talkId);

                    layoutMember.setVisibility(View.VISIBLE);

                    // 회사 멤버 클릭 이벤트
                    mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends event code C049443 through apiController with a request built
                            // from the node's content and the organization name.
                            apiController.onBundleEvent("C049443", ProfileFragment.makeRequestData(treeNode.getContent(), organization.getName()));
                        }
                    });

                }

            } else if (item instanceof OrganizationUserModel) {
                // 회사 검색 했을때 List Item

                DebugLog.logDebugTagged(TAG, "onBindViewHolder() [kek] item is OrganizationUserModel ");

                // Flat entries not wrapped in a TreeNode, shown as search results.
                OrganizationUserModel organizationUserModel = (OrganizationUserModel) item;

                String name = organizationUserModel.getListLabel();
                String talkId = organizationUserModel.getTalkID();

                verticalLayout.setVisibility(View.VISIBLE);

                // In search mode the member layout is used and ivProfile is switched to the member
                // image view, so the setCovImage call below draws there. Otherwise the vertical
                // layout shows the name in tvName with the original ivProfile.
                if (isSearchType) {
                    verticalLayout.setVisibility(View.GONE);
                    layoutMember.setVisibility(View.VISIBLE);
                    ivProfile = ((ImageView) mHolder.get(R.id.ivMemberProfile));
                    TextView tvMemberName = ((TextView) mHolder.get(R.id.tvMemberName));

                    // Highlights the first match only; for example "Lee Dana" with search word
                    // "Dana" colors range 4 to 8.
                    if (name.contains(mSearchWord)) {
                        SpannableStringBuilder span = new SpannableStringBuilder(name);
                        int highLightColor = tvName.getResources().getColor(R.color.color_ff0000);
                        span.setSpan(new ForegroundColorSpan(highLightColor), name.indexOf(mSearchWord), name.indexOf(mSearchWord)+mSearchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tvMemberName.setText(span);
                    } else {
                        tvMemberName.setText(name);
                    }

                } else {

                    verticalLayout.setVisibility(View.VISIBLE);
                    layoutMember.setVisibility(View.GONE);

                    tvName.setText(name);
                }

                tvStatus.setVisibility(View.GONE);

                // Draws into whichever image view the branch above left in ivProfile.
                ChannelModel.setCovImage(mContext, name, ivProfile, talkId);
                // 회사 멤버 클릭 이벤트
                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here the request carries the member's department name instead of an
                        // organization name.
                        apiController.onBundleEvent("C049443", ProfileFragment.makeRequestData(organizationUserModel, organizationUserModel.getDpmtName()));
                    }
                });


            } else if (item instanceof OrganizationModel) {
                // 회사 검색 했을때 List Item

                DebugLog.logDebugTagged(TAG, "onBindViewHolder() [kek] item is OrganizationModel ");

                // This branch writes into the member layout's views.
                verticalLayout.setVisibility(View.VISIBLE);

                OrganizationUserModel organizationUserModel = (OrganizationUserModel) item;      // 유저 정보
                final OrganizationModel organization = organizationUserModel.getOrganization();
                ImageView userProfile = (ImageView) mHolder.get(R.id.ivMemberProfile);
                TextView tvUserName = (TextView) mHolder.get(R.id.tvMemberName);

                String talkId = organizationUserModel.getTalkID();
                String name = organizationUserModel.getName();

                DebugLog.logDebugTagged(TAG, "onBindViewHolder() [kek] OrganizationModel isSearched : " + organizationUserModel.getIsSearched());

                // In search mode the first match of the search word is colored, as in the other
                // search branches.
                if (isSearchType) {
                    if (name.contains(mSearchWord)) {
                        SpannableStringBuilder span = new SpannableStringBuilder(name);
                        int highLightColor = tvName.getResources().getColor(R.color.color_ff0000);
                        span.setSpan(new ForegroundColorSpan(highLightColor), name.indexOf(mSearchWord), name.indexOf(mSearchWord)+mSearchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tvUserName.setText(span);
                    } else {
                        tvUserName.setText(name);
                    }

                }

                tvStatus.setVisibility(View.GONE);

                ChannelModel.setCovImage(mContext, name, userProfile, talkId);
                // 회사 멤버 클릭 이벤트
                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        apiController.onBundleEvent("C049443", ProfileFragment.makeRequestData(organizationUserModel, organization.getName()));
                    }
                });


            }

            // 회사 리스트 최상단 즐겨찾기 리스트 업데이트
            if (item instanceof FavoriteHolderModel) {
                // Only the favorites holder shows the nested list; it is filled from the holder's
                // dataSource and scrolled back to the saved position when one above 0 exists.
                recyclerView.setVisibility(View.VISIBLE);
                listHorizintalAdapter.setList((((FavoriteHolderModel) item).dataSource));
                if (favoriteFirstPosition > 0) {
                    recyclerView.scrollToPosition(favoriteFirstPosition);
                }
            }

            // 회사 리스트 즐겨찾기 RecyclerView 위치 유지
            recyclerView.clearOnScrollListeners();
            // Listeners are cleared first, so repeated binds of a recycled row never stack them.
            // When scrolling stops, the first visible position is saved, but only for the
            // favorites row, so other rows' nested lists can't overwrite it. The cast holds
            // because a LinearLayoutManager is set on this list earlier in every mType 3 bind.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        if (item instanceof FavoriteHolderModel) {
                            favoriteFirstPosition = firstVisiblePosition;
                        }

                    }
                }
            });

        }
    }

    /**
     * 회사탭 검색 타입 설정
     */
    public void setCompanySearchType(boolean searchType) {

        DebugLog.logDebugTagged(TAG, "setCompanySearchType() - isSearchType : " + searchType);

        // Takes effect on the next bind; nothing is re-bound here.
        isSearchType = searchType;
    }

    public void setMinusVisible(boolean minusVisible) {
        // Read when each nested adapter is created, so already bound rows keep the old value until
        // they are bound again.
        isMinusVisible = minusVisible;
    }

    public void setSearchWord(String input) {
        // Used by contains and indexOf during search-mode binds, so it must be set, non-null,
        // before search mode is turned on and rows are bound.
        mSearchWord = input;
    }

    public void setiFriendFavoriteLikeUnsetListener(Refreshable iFriendFavoriteLikeUnsetListener) {
        // Passed to nested adapters created on later binds; rows already bound keep the listener
        // they were given.
        this.iFriendFavoriteLikeUnsetListener = iFriendFavoriteLikeUnsetListener;
    }

}
