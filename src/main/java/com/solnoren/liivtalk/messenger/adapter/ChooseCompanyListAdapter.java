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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewTreeBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChooseCompanyFragment;
import com.solnoren.liivtalk.messenger.fragment.CompanyListFragment;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.PlusFriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessengerNavigator;
import unnamed.FriendListManager;
import unnamed.DebugLog;
import unnamed.ChatScreenContext;
import unnamed.ChannelDatabase;

/**
 * Tree-aware adapter for the company picker; it relies on the base class for mHolder, mType,
 * getAt, the listeners, dialogController and userManager, and every click listener is attached
 * while binding.
 */
public class ChooseCompanyListAdapter extends RecyclerViewTreeBaseAdapter {
    private final String TAG = ChooseCompanyListAdapter.class.getSimpleName();
    private final String COMPANY_PAGE_ALL_DATA = "03";
    /**
     * Auth code a member must carry before their row gets a visible arrow and a click listener;
     * compared with getAuthCd in both member branches of onBindViewHolder.
     */
    private final String COMPANY_AUTH_CODE_COMPLETED = "1";
    private ChooseCompanyFragment mChooseCompanyFragment;
    private boolean isSearchType;
    private String mSearchWord;
    /**
     * Threshold read by selectMaxDialog; it starts at 10 and setSelectMax replaces it.
     */
    private int selectMax = 10;
    /**
     * When true, clickEvent clears every other selection before selecting a row, and department
     * arrows are hidden.
     */
    private boolean isSingleMode;
    /**
     * Set from setSelectedList's isSingleRoom; for members already listed in selectTalkList it
     * decides between showing them selected and hiding their arrow.
     */
    private boolean currentChatType;
    /**
     * Department whose arrow was clicked last; groupOrganizationCheck reapplies selectTitle to it
     * and walks its subtree.
     */
    private OrganizationModel selectOrganizationModel = null;
    /**
     * Fallback enterprise id for departments with an empty one; while it is empty, binding a
     * department row copies that row's id into it.
     */
    private String entpId = "";
    private ArrayList<OrganizationModel> orgModelArray;
    /**
     * Replaced as a whole by setSelectedAllList, which clears it and then copies every entry of
     * the given list.
     */
    private ArrayList<TreeNode> allList = new ArrayList<TreeNode>();
    /**
     * Saved first visible position of the bot strip; -1 means none saved, and it is restored on
     * rebind only when greater than 0.
     */
    private int botFirstPosition = -1;
    /**
     * Same as botFirstPosition, for the plus friend strip.
     */
    private int plusFirstPosition = -1;
    /**
     * Same as botFirstPosition, for the favorites strip.
     */
    private int favoriteFirstPosition = -1;
    /**
     * 조직구성도 선택 부분
     */
    private boolean isFirst = true;
    /**
     * When true, the indentation padding of department and member rows is set to zero width.
     */
    private boolean isSearch = false;
    /**
     * groupOrganizationCheck only acts while this is true and clears it before walking; a walker
     * sets it back to true when it reaches a leaf department, and a department arrow click sets it
     * to that node's isLeaf().
     */
    private boolean isLeafCheck = true;
    /**
     * Incremented each time a walker reaches a leaf department; getLeafCountCheck lowers it by one
     * on every read.
     */
    private int leafCount = 0;
    /**
     * Number of users already selected, supplied by setTopHorizontalCount and added to a
     * department's member count before the 300 limit check in groupItemCheck.
     */
    private int topHorizontalCount = 0;
    /**
     * Selected state the last department arrow click gave its department; groupOrganizationCheck
     * writes it back onto selectOrganizationModel.
     */
    private boolean selectTitle = false;
    /**
     * Tree node of the last department arrow or expand click; binding a member row resets it to
     * null, and clickEvent nulls it when attaching a listener.
     */
    private TreeNode currTreeNode = null;
    /**
     * Talk ids of users already in the room, stored as given by setSelectedList; member rows whose
     * talk id is in it are shown selected or with a hidden arrow.
     */
    private ArrayList<String> selectTalkList = null;
    private ChatScreenContext provider;

    /**
     * The provider must also be a ChooseCompanyFragment, otherwise the cast below throws
     * ClassCastException.
     */
    public ChooseCompanyListAdapter(Context context, ChatScreenContext provider){
        super(context,provider);
        this.provider = provider;
        mChooseCompanyFragment = (ChooseCompanyFragment) provider;
    }

    /**
     * Walks listObj depth-first, giving each department and member the flag val unless isReset is
     * set, and recursing into every child list. A department without a child list that reports
     * itself a leaf is counted in leafCount, re-arms isLeafCheck and opens the profile view for
     * openCnfgID, with "03" only when targetCnfgID equals parentCnfgID; the loop at that level
     * then stops. Members also mark mHolder's top view and are reported to mItemSelectedListener
     * with position 0.
     */
    private void checkItem(List<TreeNode> listObj, boolean val, boolean isReset, String entpID, String openCnfgID, String targetCnfgID, String parentCnfgID) {
        for(TreeNode comModel : listObj){
            if (comModel.getContent() instanceof OrganizationModel) {
                OrganizationModel organizationModel = (OrganizationModel) comModel.getContent();
                String organizationCnfgID = organizationModel.getCnfgID();
                String organizationEntpID = organizationModel.getEntpID();

                // With isReset the walk leaves every selection flag as it is and only reaches
                // leaves to count them and open the profile view.
                if (!isReset) {
                    organizationModel.setSelected(val);
                }

                // A non-null child list is checked before isLeaf, so a node with an empty child
                // list recurses into nothing instead of being counted as a leaf.
                if(comModel.getChildList() != null){
                    checkItem(comModel.getChildList(), val, isReset, entpID, openCnfgID, targetCnfgID, parentCnfgID);
                } else if(comModel.isLeaf()) {
                    leafCount ++;
                    isLeafCheck = true;
                    if (TextUtils.equals(targetCnfgID, parentCnfgID)) {
                        MessengerNavigator.openProfileView((HandMainActivity) mContext, entpID, openCnfgID, "03");
                    } else {
                        MessengerNavigator.openProfileView((HandMainActivity) mContext, entpID, openCnfgID, "");
                    }
                    // break ends the loop at this level only; callers further up keep iterating
                    // their own lists.
                    break;
                }
            } else if (comModel.getContent() instanceof OrganizationUserModel) {
                if (!isReset) {
                    OrganizationUserModel model = (OrganizationUserModel) comModel.getContent();
                    model.setSelected(val);
                    // Every selected member also sets mHolder's top view, so the last member
                    // visited decides that view's state.
                    mHolder.getTopView().setSelected(val);
                    if (mItemSelectedListener != null) {
                        mItemSelectedListener.onSelected(model, 0);
                    }
                }
            }
        }
    }

    /**
     * Reads modDt for one department from the OrgGroup table by enterprise id and cnfg id, using
     * only the first row returned and giving an empty string when there is none. Both values go
     * through escapeSqlValue first, so an id such as A'B is written into the query as 'A''B'.
     */
    private String getModDt(String entpId, String targetId) {
        String modDt = "";
        String sql =  String.format("SELECT %s FROM %s WHERE %s = '%s' AND %s = '%s'",
                        "modDt", "OrgGroup",
                        "entpID", escapeSqlValue(entpId),
                        "cnfgID", escapeSqlValue(targetId));
        // querySql may return null; the check below treats null and an empty array alike.
        JSONArray array = ChannelDatabase.getInstance().querySql(mContext, sql);
        if (array != null && array.length() > 0) {
            modDt = array.optJSONObject(0).optString("modDt");
        }
        return modDt;
    }

    // SQL 문자열 리터럴 안의 작은따옴표 이스케이프
    private static String escapeSqlValue(String value) {
        // Doubles every single quote; a null value stays null, and String.format then writes the
        // text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Acts on a department whose flag the arrow click has already flipped, so isSelected here is
     * the new state. For a department marked isAll it loads every member from ChannelDatabase,
     * rejects the request when topHorizontalCount plus that member count reaches 300, pushes the
     * state down the tree with setChildSelect, and hands the members to ChooseCompanyFragment
     * wrapped as [{"emplList": members}]. Example: 250 already selected plus 60 members gives 310,
     * which is at least 300, so the dialog shows 299 and nothing changes. Other departments open
     * the profile view instead.
     */
    private void groupItemCheck(TreeNode treeNode, String entpID, String targetCnfgID) {
        OrganizationModel orgModel = (OrganizationModel) treeNode.getContent();
        boolean isSelected = orgModel.isSelected();
        // An empty entpID falls back to the entpId field.
        String entpId = entpID;
        if (TextUtils.isEmpty(entpId)) {
            entpId = this.entpId;
        }

        if (orgModel.isAll()) {
            JSONArray jsonArray = ChannelDatabase.getInstance().collectOrgMembers(mContext, entpId, targetCnfgID);

            int selectedNum =topHorizontalCount;
            DebugLog.logDebugTagged(TAG,"[groupItemCheck] selectedNum : " + selectedNum + ", authEmplNum : " + jsonArray.length());

            // The limit check runs before setChildSelect, so a rejected request leaves the
            // subtree's flags untouched, although the department's own flag was already flipped by
            // the caller.
            if (selectedNum + jsonArray.length() >= 300) {
                String maxSelectFormat = mContext.getResources().getString(R.string.msg_dialog_msg_max_select);
                dialogController.showConfirmMessage(String.format(maxSelectFormat, 299));
                return;
            }

            /**
             * tree 구조를 이용한 하위 부서원, 자식노드 선택 처리
             */
            setChildSelect(treeNode);

            if (jsonArray != null && jsonArray.length() > 0) {
                //Create json resultBody
                JSONArray recentUpdateList = new JSONArray();
                // A JSONException is ignored; recentUpdateList is then an empty array and is still
                // passed on.
                try {
                    JSONObject modelJson = new JSONObject();
                    modelJson.put("emplList", jsonArray);
                    recentUpdateList.put(modelJson);
                } catch (JSONException e) {
                }

                //대화상대선택하기 우측 목록에 데이터 추가 작업..
                ChooseCompanyFragment chooseCompanyFragment = (ChooseCompanyFragment) provider;
                // The fragment's list is cleared first, then loaded from the wrapped array, and
                // selectPartAllUser receives the department's new state last.
                chooseCompanyFragment.clearSelectedUserList();
                chooseCompanyFragment.getSelectedUserList(recentUpdateList);
                chooseCompanyFragment.selectPartAllUser(isSelected);
            } else {
                // No members were found, so only the rows are redrawn to show the flags
                // setChildSelect changed.
                notifyDataSetChanged();
            }
        } else {
            // Departments not marked isAll skip the member load and open the profile view with
            // "03" for targetCnfgID.
            dialogController.showProgressBar(false);
            MessengerNavigator.openProfileView((HandMainActivity) mContext , entpId, targetCnfgID, "03");
        }
    }

    /**
     * 선택한 조직과 그 하위 항목의 선택 상태 갱신
     */
    private void groupItemCheck(OrganizationModel orgModel, boolean isReset, boolean isSelectd, ArrayList<TreeNode> listArray, String entpID, String openCnfgID) {
        // Iterates over a copy, so adding to or removing from listArray during the loop does not
        // disturb this iteration.
        List<TreeNode> listObj = new ArrayList<TreeNode>();
        listObj.addAll(listArray);

        String targetCnfgID = orgModel.getCnfgID();
        // Compared with targetCnfgID later; "03" is passed to the profile view only when a
        // department is its own parent by these ids.
        String parentCnfgID = orgModel.getpCnfgID();

        for (TreeNode comModel : listObj) {
            if (comModel.getContent() instanceof OrganizationModel) {
                OrganizationModel organizationModel = (OrganizationModel) comModel.getContent();
                String organizationCnfgID = organizationModel.getCnfgID();
                String organizationEntpID = organizationModel.getEntpID();

                // Matching uses cnfgID alone; every department with a different id is only a path
                // to search deeper.
                if (!TextUtils.equals(organizationCnfgID, targetCnfgID)) {
                    /**
                     * 선택한 그룹이 아니면서 tree 구조의 자식노드가 존재한다면...
                     */
                    if (comModel.getChildList() != null) {
                        treeItemCheckLoop(orgModel, comModel, isReset, isSelectd, entpID, openCnfgID, targetCnfgID, parentCnfgID);
                    }
                    continue;
                }

                if (!isReset) {
                    organizationModel.setSelected(isSelectd);
                }

                if (comModel.getChildList() != null) {
                    checkItem(comModel.getChildList(), isSelectd, isReset, entpID, openCnfgID, targetCnfgID, parentCnfgID);
                } else if (comModel.isLeaf()) {
                    leafCount ++;
                    isLeafCheck = true;
                    if (TextUtils.equals(targetCnfgID, parentCnfgID)) {
                        MessengerNavigator.openProfileView((HandMainActivity) mContext, entpID, openCnfgID, "03");
                    } else {
                        MessengerNavigator.openProfileView((HandMainActivity) mContext, entpID, openCnfgID, "");
                    }
                    // Stops at the first leaf reached, the same way as checkItem.
                    break;
                }
            } else if (comModel.getContent() instanceof OrganizationUserModel) {
                if (!isReset) {
                    OrganizationUserModel model = (OrganizationUserModel) comModel.getContent();
                    model.setSelected(isSelectd);
                    mHolder.getTopView().setSelected(isSelectd);
                    if (mItemSelectedListener != null) {
                        mItemSelectedListener.onSelected(model, 0);
                    }
                }
            }
        }
    }

    /**
     * Copies the node's selected and isAll flags onto every descendant department, recursing level
     * by level; members take the selected flag only when they have a non-empty talk id. Example: a
     * selected department with two sub-departments and three members, one of them without a talk
     * id, ends with both sub-departments and two members selected. The node's content must be an
     * OrganizationModel, otherwise the casts throw.
     */
    private void setChildSelect(TreeNode treeNode) {
        boolean isSelected = ((OrganizationModel)treeNode.getContent()).isSelected();
        boolean isAll = ((OrganizationModel)treeNode.getContent()).isAll();

        List<TreeNode> children = treeNode.getChildList();
        if (children != null && children.size() > 0) {
            OrganizationModel organizationModel;
            OrganizationUserModel organizationUserModel;
            for (TreeNode node : children) {
                if (node.getContent() instanceof OrganizationModel) {
                    organizationModel = (OrganizationModel) node.getContent();
                    organizationModel.setSelected(isSelected);
                    organizationModel.setIsAll(isAll);
                    // 하위 부서원의 선택 상태 값 변경
                    setChildSelect(node);
                } else if (node.getContent() instanceof OrganizationUserModel) {
                    organizationUserModel = (OrganizationUserModel) node.getContent();

                    String talkId = organizationUserModel.getTalkID();
                    if (!TextUtils.isEmpty(talkId)) {
                        organizationUserModel.setSelected(isSelected);
                    }
                }
            }
        }

    }

    /**
     * Refreshes modDt from the database and sets the selected flag for the node and every
     * descendant department, and sets the flag on members that have a talk id. A null node returns
     * at once, which happens when no department has been clicked. isAll is taken from this node
     * and copied to its direct child departments.
     */
    private void setChildTreeModdt(TreeNode treeNode, boolean isSelected) {
        if (treeNode == null) {
            return;
        }

        OrganizationModel orgModel = (OrganizationModel) treeNode.getContent();
        orgModel.setModDt(getModDt(orgModel.getEntpID(), orgModel.getCnfgID()));
        orgModel.setSelected(isSelected);
        boolean isAll = orgModel.isAll();

        List<TreeNode> children = treeNode.getChildList();
        if (children != null && children.size() > 0) {
            OrganizationModel organizationModel;
            OrganizationUserModel organizationUserModel;
            for (TreeNode node : children) {
                if (node.getContent() instanceof OrganizationModel) {
                    organizationModel = (OrganizationModel) node.getContent();
                    organizationModel.setModDt(getModDt(organizationModel.getEntpID(), organizationModel.getCnfgID()));
                    organizationModel.setSelected(isSelected);
                    organizationModel.setIsAll(isAll);
                    // 하위 부서원의 선택 상태 값 변경
                    setChildTreeModdt(node, isSelected);
                } else if (node.getContent() instanceof OrganizationUserModel) {
                    organizationUserModel = (OrganizationUserModel) node.getContent();

                    String talkId = organizationUserModel.getTalkID();
                    if (!TextUtils.isEmpty(talkId)) {
                        organizationUserModel.setSelected(isSelected);
                    }
                }
            }
        }
    }

    /**
     * Walks up from the node, clearing the selected flag of each ancestor, and stops at the first
     * ancestor that is already unselected or at the root. Example: a member under B under A, with
     * both selected, leaves A and B unselected; if B was unselected, A is left alone. Every
     * parent's content must be an OrganizationModel, because it is cast without a check.
     */
    private void setParentNodeUnselected(TreeNode currTreeNode) {
        TreeNode parentNode = currTreeNode.getParent();
        if (parentNode != null) {
            OrganizationModel orgModel = (OrganizationModel) parentNode.getContent();
            if (orgModel.isSelected()) {
                // 상위 조직들의 전체선택 해제
                orgModel.setSelected(false);

                setParentNodeUnselected(parentNode);
            }
        }
    }

    /**
     * 부분 선택한 처리 부분
     */
    private void treeItemCheckLoop(OrganizationModel orgModel,
                                   TreeNode rootNode, boolean isReset, boolean val,
                                   String entpID, String openCnfgID,
                                   String targetCnfgID,
                                   String parentCnfgID) {
        // Callers only pass nodes whose child list is non-null, so this loop does not have to
        // guard against null.
        List<TreeNode> subnodes = rootNode.getChildList();
        String model_cnfgID = orgModel.getCnfgID();

        for (TreeNode node : subnodes) {
            if (node.getContent() instanceof OrganizationModel) {
                OrganizationModel organizationModel = (OrganizationModel) node.getContent();
                String organizationCnfgID = organizationModel.getCnfgID();
                String organizationEntpID = organizationModel.getEntpID();

                if (!TextUtils.equals(organizationCnfgID, targetCnfgID)) {

                    // 선택한 그룹이 아니면서 tree 구조의 자식노드가 존재한다면...
                    if (node.getChildList() != null) {
                        treeItemCheckLoop(orgModel, node, isReset, val, entpID, openCnfgID, targetCnfgID, parentCnfgID);
                    }
                    continue;
                }

                if (!isReset) {
                    organizationModel.setSelected(val);
                }

                if (node.getChildList() != null) {
                    checkItem(node.getChildList(), val, isReset, entpID, openCnfgID, targetCnfgID, parentCnfgID);
                } else if (node.isLeaf()) {
                    leafCount ++;
                    isLeafCheck = true;
                    if (TextUtils.equals(targetCnfgID, parentCnfgID)) {
                        MessengerNavigator.openProfileView((HandMainActivity) mContext, entpID, openCnfgID, "03");
                    } else {
                        MessengerNavigator.openProfileView((HandMainActivity) mContext, entpID, openCnfgID, "");
                    }
                    // Ends the search at this level once a leaf department has opened the profile
                    // view.
                    break;
                }
            } else if (node.getContent() instanceof OrganizationUserModel) {
                if (!isReset) {
                    OrganizationUserModel userModel = (OrganizationUserModel) node.getContent();
                    userModel.getOrganization();

                    // A member is selected only when their cnfgID matches the clicked department's
                    // cnfgID.
                    if (TextUtils.equals(userModel.getCnfgID(), model_cnfgID)) {
                        userModel.setSelected(val);
                        mHolder.getTopView().setSelected(val);
                        if (mItemSelectedListener != null) {
                            mItemSelectedListener.onSelected(userModel, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the selected flag of every department and member in the list and, recursively, in
     * their child lists; null entries are skipped, and a null or empty list returns without work.
     */
    public void clearSelection(List<TreeNode> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        TreeNode node = null;
        for (int i = 0; i < list.size(); i++) {
            node = list.get(i);
            if (node != null) {
                if (node.getContent() instanceof OrganizationModel) {
                    OrganizationModel organizationModel = (OrganizationModel) node.getContent();
                    if (organizationModel.isSelected()) {
                        organizationModel.setSelected(false);
                    }

                    List<TreeNode> children = node.getChildList();
                    if (children != null && children.size() > 0) {
                        clearSelection(children);
                    }
                } else if (node.getContent() instanceof OrganizationUserModel) {
                    OrganizationUserModel organizationUserModel = (OrganizationUserModel) node.getContent();
                    if (organizationUserModel.isSelected()) {
                        organizationUserModel.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Attaches the row's click listener. A click toggles the item; in single mode selecting first
     * clears every other selection. Deselecting also clears the header above the row, or, when
     * currTreeNode is set at click time, the selected ancestors of that node. Selecting scans
     * forward to the next row that is neither a member nor a tree node; when every member passed
     * is selected, it scans back and selects the header as well. Example: a header at 4 and
     * members at 5 to 7; clicking 6 while 5 and 7 are selected finds 7 selected, then 5 selected,
     * then selects the header at 4.
     */
    public void clickEvent(ItemModel item, int position) {
        // The listener reads the currTreeNode field when the click happens, not this value, so a
        // department click made after this bind changes which branch is taken.
        currTreeNode = null;

        mHolder.getTopView().setSelected(item.isSelected());
        mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingleMode) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                    } else {
                        clearSelection();
                        item.setSelected(true);
                    }
                } else {
                    item.setSelected(!item.isSelected());
                }
                if (!item.isSelected()) {
                    if (currTreeNode == null) {
                        // Walks backward to the nearest row that is neither a member nor a tree
                        // node and clears it; that row is cast to ItemModel.
                        for (int k = position -1; k >= 0; k--) {
                            Object obj = getAt(k, ItemInterface.class);
                            if (obj instanceof  OrganizationUserModel || obj instanceof TreeNode) {
                                continue;
                            }
                            ItemModel updateItem =(ItemModel) obj;
                            updateItem.setSelected(false);
                            break;
                        }
                    } else {
                        setParentNodeUnselected(currTreeNode);
                    }
                } else {
                    if (currTreeNode == null) {
                        boolean flag = true;
                        for (int k = position + 1; k < getItemCount(); k++) {
                            Object obj = getAt(k, ItemInterface.class);
                            // Reaching a row that is neither a member nor a tree node ends the
                            // group with every member so far selected.
                            if (!(obj instanceof OrganizationUserModel) && !(obj instanceof TreeNode)) {
                                flag = true;
                                break;
                            }

                            // Tree nodes are passed over as if selected; the first unselected
                            // member sets flag to false.
                            if (((obj instanceof TreeNode) || ((OrganizationUserModel)obj).isSelected())) {
                                continue;
                            } else {
                                flag = false;
                                break;
                            }
                        }
                        // flag also stays true when the forward scan reaches the end of the list
                        // without a break.
                        if (flag) {
                            for (int m = position - 1; m >= 0; m--) {
                                Object obj = getAt(m, ItemInterface.class);
                                if (!(obj instanceof OrganizationUserModel) && !(obj instanceof TreeNode)) {
                                    ItemModel updateItem = (ItemModel) obj;
                                    updateItem.setSelected(true);
                                    break;
                                }

                                // The backward scan gives up at the first unselected member, so
                                // the header is selected only when every member between it and the
                                // clicked row is also selected.
                                if ((obj instanceof TreeNode) || ((OrganizationUserModel)obj).isSelected()) {
                                    continue;
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.onSelected(item, position);
                }
                // The listener is told before the redraw, so it sees the final flags.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Depth-first search for the first member whose cnfgID equals cnfgID; it clears that member
     * and its parent department and returns true, or returns false when no member matches. cnfgID
     * must not be null, because equals is called on it. Only the first match is changed.
     */
    public boolean findUserUnselected(String cnfgID, List<TreeNode> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        TreeNode node = null;
        for (int i = 0; i < list.size(); i++) {
            node = list.get(i);
            if (node != null) {
                if (node.getContent() instanceof OrganizationUserModel) {
                    OrganizationUserModel organizationUserModel = (OrganizationUserModel) node.getContent();
                    if (cnfgID.equals(organizationUserModel.getCnfgID())) {
                        organizationUserModel.setSelected(false);
                        // A member found in the tree is assumed to have a parent whose content is
                        // an OrganizationModel.
                        OrganizationModel organizationModel = (OrganizationModel) node.getParent().getContent();
                        organizationModel.setSelected(false);
                        return true;
                    }
                } else if (node.getContent() instanceof OrganizationModel) {
                    List<TreeNode> children = node.getChildList();
                    if (children != null && children.size() > 0) {
                        if (findUserUnselected(cnfgID, children)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public TreeNode getCurrTreeNode() {
        return currTreeNode;
    }

    public int getLeafCountCheck() {
        // Pre-decrement: with leafCount at 2 the call returns 1 and leaves 1, so each call lowers
        // the count.
        return --leafCount;
    }

    public String getSearchWord(){
        // A search word never set comes back as an empty string.
        return this.mSearchWord != null ? mSearchWord  : "";
    }

    /**
     * Re-runs the selection for the department recorded by the last arrow click, but only while
     * isLeafCheck is true and a department has been recorded. The department's own cnfgID serves
     * as the id passed to the profile view when a leaf is reached. The allList parameter hides the
     * field of the same name.
     */
    public void groupOrganizationCheck(ArrayList<TreeNode> allList) {
        if (isLeafCheck) {
            if (selectOrganizationModel != null) {
                //Self update
                selectOrganizationModel.setSelected(selectTitle);

                //Group children check
                String entpID = selectOrganizationModel.getEntpID();
                String cnfgID = selectOrganizationModel.getCnfgID();

                // Cleared before the walk, so another call does nothing unless a leaf reached
                // during this walk sets it back to true.
                isLeafCheck = false;
                if (TextUtils.isEmpty(entpID)) {
                    entpID = entpId;
                }

                groupItemCheck(selectOrganizationModel, false, selectOrganizationModel.isSelected(), allList, entpID, cnfgID);
            }
        }
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLeafCheck() {
        return isLeafCheck;
    }

    /**
     * Does nothing until a department click has set currTreeNode; otherwise it hands that node to
     * the base class overload.
     */
    public void notifyChildNode(){
        if(currTreeNode != null){
            notifyChildNode(currTreeNode);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The base bind runs first; it supplies mHolder and mType, which every branch below reads.
        super.onBindViewHolder(viewHolder,position);

        // Drops any listener a recycled holder kept from a previous row; each branch attaches its
        // own.
        mHolder.getTopView().setOnClickListener(null);

        if(mType == 1) {
            // Header row: the title gets the red highlight and an arrow only in search mode.
            ItemModel item = getAt(position,ItemModel.class);
            final String title = item.getContentTitle();
            final int count = item.getCount();
            TextView tvName = (TextView)mHolder.get(R.id.tvName);
            ImageView ivArrow = (ImageView) mHolder.get(R.id.ivArrow);
            tvName.setText(title);
            if(isSearchType){
                // contains and indexOf target the first occurrence only. Example: the title Sales
                // Team with the word Team colors characters 6 to 9, span 6 to 10.
                if (title.contains(mSearchWord)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(title);
                    builder.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)),
                                    title.indexOf(mSearchWord), title.indexOf(mSearchWord) + mSearchWord.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(builder);
                    ivArrow.setVisibility(View.VISIBLE);
                } else {
                    tvName.setText(title);
                    ivArrow.setVisibility(View.GONE);
                    mHolder.getTopView().setOnClickListener(null);
                }
                ivArrow.setSelected(item.isSelected());
                mHolder.getTopView().setSelected(item.isSelected());
                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //대상인원이 5000명 이상이면 에러처리
                        if(count >= 5000){
                            dialogController.showConfirmMessage("선택범위가 넓습니다.\n하위부서를 선택해주세요.");
                            return;
                        }

                        item.setSelected(!item.isSelected());
                        ivArrow.setSelected(item.isSelected());
                        mHolder.getTopView().setSelected(item.isSelected());

                        DebugLog.logDebugTagged(TAG, "mHolder.getTopView() click : " + mHolder.getTopView().isSelected());
                        DebugLog.logDebugTagged(TAG, "ivArrow click : " + ivArrow.isSelected());

                        ArrayList<ItemModel> listOfItem = new ArrayList<ItemModel>();
                        // The count rows right after the header are its items, at positions
                        // position+1 to position+count; example: a header at 3 with count 4
                        // toggles rows 4 to 7, and the listener is given 4 as the first position.
                        for (int i = 0; i < item.getCount(); i++) {
                            ItemModel companyItem = getAt(position+i+1,ItemModel.class);
                            companyItem.setSelected(item.isSelected());
                            listOfItem.add(companyItem);
                        }
                        if (IItemGroupSelectedListener != null) {
                            IItemGroupSelectedListener.onGroupSelected(item, listOfItem, position+1);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Outside search mode the header shows no arrow and gets no click listener.
                ivArrow.setVisibility(View.GONE);
            }
            DebugLog.logDebugTagged(TAG, "[ItemModel] title: " + title + ", mSearchWord : " + mSearchWord);
            DebugLog.logDebugTagged(TAG, "[ItemModel] item.isSelected() : " + item.isSelected() + ", isFirst : " + isFirst());
        } else if(mType == 3){
            // Row of mType 3: every optional part is hidden first, and the branch matching the
            // row's content then shows its own parts.
            RecyclerView recyclerView = (RecyclerView)mHolder.get(R.id.recyclerView);
            View layoutGroup = mHolder.get(R.id.layoutGroup);
            View layoutMember = mHolder.get(R.id.layoutMember);
            ImageView ivProfile = (ImageView)mHolder.get(R.id.ivProfile);
            TextView tvName = (TextView)mHolder.get(R.id.tvName);
            TextView tvProfileMessage = (TextView)mHolder.get(R.id.tvProfileMessage);
            TextView tvPlusFriendCount = (TextView)mHolder.get(R.id.tvPlusFriendCount);
            LinearLayout wrapperMemberCount = (LinearLayout)mHolder.get(R.id.wrapperMemberCount);
            RelativeLayout verticalLayout = (RelativeLayout)mHolder.get(R.id.verticalLayout);
            ImageView ivArrow = (ImageView)mHolder.get(R.id.ivArrow);
            ImageView ivGroupArrow = (ImageView)mHolder.get(R.id.ivGroupArrow);

            recyclerView.setVisibility(View.GONE);
            layoutGroup.setVisibility(View.GONE);
            layoutMember.setVisibility(View.GONE);
            tvPlusFriendCount.setVisibility(View.GONE);
            wrapperMemberCount.setVisibility(View.GONE);
            tvProfileMessage.setVisibility(View.GONE);
            verticalLayout.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            ivGroupArrow.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
            // A new horizontal adapter is built on every bind and is filled only by the bot, plus
            // friend and favorite branches.
            FriendListHorizintalAdapter friendListHorizintalAdapter = new FriendListHorizintalAdapter(mContext,provider,true);
            friendListHorizintalAdapter.setCompany(true);
            friendListHorizintalAdapter.setResourceId(R.layout.itemview_friend_list_favorite);
            friendListHorizintalAdapter.setItemSelectedListener(mItemSelectedListener);
            recyclerView.setAdapter(friendListHorizintalAdapter);
            Object obj = getAt(position,ItemInterface.class);
            if(obj instanceof TreeNode){
                TreeNode node = (TreeNode)obj;
                if(node.getContent() instanceof OrganizationModel){
                    // Department row; its arrow, used to select the whole department, is hidden in
                    // single mode.
                    ivGroupArrow.setVisibility(isSingleMode? View.GONE : View.VISIBLE);

                    // 하위부서원들 전부를 전체선택하기 위한 변수 선언
                    OrganizationModel orgModel = (OrganizationModel) node.getContent();

                    final String entpID = orgModel.getEntpID();
                    final String cnfgID = orgModel.getCnfgID();
                    final String modDt = orgModel.getModDt();
                    final String entpCnt = orgModel.getEntpCnt();
                    final boolean isSelect = orgModel.isSelected();
                    if (TextUtils.isEmpty(entpId)) {
                        entpId = entpID;
                    }

                    // When the selected user's parent cnfg id equals this department, its first
                    // flag is cleared; any exception thrown during the lookup also clears it.
                    try {
                        if (userManager.getSelectedUser() != null) {
                            String pCnfgID = userManager.getSelectedUser().getpCnfgID();
                            if (!TextUtils.isEmpty(pCnfgID) && TextUtils.equals(cnfgID, pCnfgID)) {
                                if (orgModel.isFirst()) {
                                    orgModel.setFirst(false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        orgModel.setFirst(false);
                    }
                    boolean temp = orgModel.isFirst();

                    View viewPadding = mHolder.get(R.id.viewGroupPadding);
                    ViewGroup.LayoutParams layoutParams = viewPadding.getLayoutParams();
                    // Indentation is the department depth times px_68, or zero in search mode;
                    // example: depth 2 gives twice px_68.
                    layoutParams.width = (isSearch ? 0 : Integer.parseInt(orgModel.getDep()) * ((int) mContext.getResources().getDimension(R.dimen.px_68)));
                    viewPadding.setLayoutParams(layoutParams);

                    ImageView ivGroupExpandContainer = (ImageView) mHolder.get(R.id.ivGroupExpandedMark);
                    TextView tvGroupName = (TextView)mHolder.get(R.id.tvGroupName);
                    TextView tvGroupCount = (TextView)mHolder.get(R.id.tvGroupCount);
                    // A minus mark while the node is expanded, a plus mark while it is collapsed.
                    ivGroupExpandContainer.setImageResource(node.isExpand()?R.drawable.btn_company_list_group_minus_selector : R.drawable.btn_company_list_group_plus_selector);
                    layoutGroup.setVisibility(View.VISIBLE);
                    tvGroupName.setText(orgModel.getName());
                    // The member count is shown in parentheses, for example (12).
                    tvGroupCount.setText(String.format("(%s)",entpCnt));
                    mHolder.getTopView().setSelected(isSelect);
                    ivGroupArrow.setSelected(isSelect);

                    ivGroupArrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //대상인원이 5000명을 넘으면 에러처리
                            int nEntpCnt = 0;
                            // An empty entpCnt counts as 0; more than 5000 is refused, so exactly
                            // 5000 passes here.
                            if (!TextUtils.isEmpty(entpCnt)) {
                                nEntpCnt = Integer.parseInt(entpCnt);
                            }

                            if (nEntpCnt > 5000) {
                                dialogController.showConfirmMessage("선택범위가 넓습니다.\n하위부서를 선택해주세요.");
                                return;
                            }
                            String tempEntpID = entpID;
                            String tempCnfgID = orgModel.getCnfgID();
                            if (TextUtils.isEmpty(tempEntpID)) {
                                tempEntpID = entpId;
                            }

                            // Applies only when selecting: the department's authEmplCnt plus the
                            // fragment's selected count reaching 300 returns silently. Example:
                            // 120 plus 180 is 300, so the click is ignored. Deselecting is never
                            // blocked.
                            boolean isMax = !isSelect && ((orgModel.getAuthEmplCnt() + mChooseCompanyFragment.getSelectedUserCount() >= 300L) ? true : false);
                            if (isMax) {
                                return;
                            }

                            // isSelect was captured at bind time; the flipped flag is set before
                            // groupItemCheck because groupItemCheck reads it back as the new
                            // state.
                            orgModel.setSelected(!isSelect);
                            // These fields keep the click for later calls to
                            // groupOrganizationCheck, setChildTreeModdt and notifyChildNode.
                            selectOrganizationModel = orgModel;
                            selectTitle = !isSelect;
                            isLeafCheck = node.isLeaf();
                            currTreeNode = node;

                            groupItemCheck(node, tempEntpID, tempCnfgID);
                        }
                    });

                    /**
                     * 조직명의 펼침 표시 클릭 처리부분
                     */
                    ivGroupExpandContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tempEntpID = entpID;
                            String tempCnfgID = orgModel.getCnfgID();
                            if (TextUtils.isEmpty(tempEntpID)) {
                                tempEntpID = entpId;
                            }

                            // Static flag on CompanyListFragment, set on every expand click.
                            CompanyListFragment.requestSync = true;

                            currTreeNode = node;
                            // A node with loaded children only toggles its expansion; a node
                            // without children opens the profile edit screen with the modDt
                            // captured at bind time.
                            if (node.getChildList() != null && node.getChildList().size() > 0) {
                                if (node != null) {
                                    notifyToggle(node);
                                }
                            } else {
                                if (!dialogController.isProgressShowing()) {
                                    dialogController.showProgressBar(false);
                                }

                                MessengerNavigator.openProfileEdit((HandMainActivity) mContext, tempEntpID, tempCnfgID, modDt);
                            }
                        }
                    });
                } else if(node.getContent() instanceof OrganizationUserModel){
                    OrganizationUserModel user = (OrganizationUserModel)node.getContent();
                    OrganizationModel organizationModel = user.getOrganization();
                    String talkId = user.getTalkID();
                    String authCd = user.getAuthCd();

                    DebugLog.logDebugTagged(TAG, "user name : " + user.getName() + ", authCd : " + authCd);

                    // A member row can be selected only when their auth code equals
                    // COMPANY_AUTH_CODE_COMPLETED and the talk id is not the user's own; other
                    // rows get an invisible arrow and no listener.
                    if (TextUtils.equals(COMPANY_AUTH_CODE_COMPLETED, authCd) && !TextUtils.equals(FriendListManager.getInstance().getMyTalkId(), talkId)) {
                        ivArrow.setVisibility(View.VISIBLE);
                        ivArrow.setSelected(user.isSelected());
                        // Members already in the room are forced selected when currentChatType is
                        // true; otherwise their arrow is made invisible, but clickEvent still
                        // attaches a listener.
                        if (selectTalkList != null) {
                            for (int i = 0; i < selectTalkList.size(); i++) {
                                if (talkId.equals(selectTalkList.get(i))) {
                                    if (currentChatType) {
                                        ivArrow.setVisibility(View.VISIBLE);
                                        user.setSelected(true);
                                        ivArrow.setSelected(user.isSelected());
                                    } else {
                                        ivArrow.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                        mHolder.getTopView().setSelected(user.isSelected());
                        currTreeNode = null;
                        clickEvent(user, position);
                    } else {
                        ivArrow.setVisibility(View.INVISIBLE);
                        mHolder.getTopView().setOnClickListener(null);
                    }

                    View viewPadding = mHolder.get(R.id.viewMemberPadding);
                    ViewGroup.LayoutParams layoutParams = viewPadding.getLayoutParams();
                    // Math.max keeps a negative depth from producing a negative width; members get
                    // the extra px_94 beyond their department's indentation, and zero width in
                    // search mode.
                    int realDepth = Math.max(0, Integer.parseInt(organizationModel.getDep()));
                    int value = realDepth * ((int) mContext.getResources().getDimension(R.dimen.px_68));

                    if (isSearch) {
                        layoutParams.width = 0;
                    } else {
                        layoutParams.width = value + ((int) mContext.getResources().getDimension(R.dimen.px_94));
                    }

                    viewPadding.setLayoutParams(layoutParams);

                    ImageView ivDetailProfile = (ImageView)mHolder.get(R.id.ivMemberProfile);
                    TextView tvDetailName = (TextView)mHolder.get(R.id.tvMemberName);
                    final String memberName = user.getName();
                    // getWidth and getHeight2 serve as the start and end of the red highlight;
                    // example: 1 and 3 color characters 1 and 2. Both at zero leaves the name
                    // plain.
                    if (user.getWidth() > 0 || user.getHeight2() > 0) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(memberName);
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                                        user.getWidth(), user.getHeight2(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDetailName.setText(builder);
                    } else {
                        tvDetailName.setText(memberName);
                    }

                    ChannelModel.setCovImage(mContext, memberName, ivProfile, talkId);
                    ChannelModel.setCovImage(mContext, memberName, ivDetailProfile, talkId);

                    layoutMember.setVisibility(View.VISIBLE);
                    layoutMember.setContentDescription(memberName + "선택버튼");
                }
            } else if(obj instanceof  OrganizationUserModel) {
                OrganizationUserModel user = (OrganizationUserModel) obj;
                String talkId = user.getTalkID();
                String authCd = user.getAuthCd();

                if (TextUtils.equals(COMPANY_AUTH_CODE_COMPLETED, authCd) && !TextUtils.equals(FriendListManager.getInstance().getMyTalkId(), talkId)) {
                    ivArrow.setVisibility(View.VISIBLE);
                    ivArrow.setSelected(user.isSelected());
                    if (selectTalkList != null) {
                        for (int i = 0; i < selectTalkList.size(); i++) {
                            if (talkId.equals(selectTalkList.get(i))) {
                                if (currentChatType) {
                                    ivArrow.setVisibility(View.VISIBLE);
                                    user.setSelected(true);
                                    ivArrow.setSelected(user.isSelected());
                                } else {
                                    ivArrow.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    mHolder.getTopView().setSelected(user.isSelected());
                    currTreeNode = null;
                    clickEvent(user, position);
                } else {
                    ivArrow.setVisibility(View.INVISIBLE);
                    mHolder.getTopView().setOnClickListener(null);
                }

                View viewPadding = mHolder.get(R.id.viewMemberPadding);
                ViewGroup.LayoutParams layoutParams = viewPadding.getLayoutParams();
                layoutParams.width = 0;
                viewPadding.setLayoutParams(layoutParams);

                ImageView ivDetailProfile = (ImageView)mHolder.get(R.id.ivMemberProfile);
                TextView tvDetailName = (TextView)mHolder.get(R.id.tvMemberName);

                final String memberName = user.getSearchLabel();
                // mSearchWord is used directly here, not through getSearchWord.
                if (memberName.contains(mSearchWord)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(memberName);
                    builder.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)),
                                    memberName.indexOf(mSearchWord), memberName.indexOf(mSearchWord) + mSearchWord.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDetailName.setText(builder);
                } else {
                    tvDetailName.setText(memberName);
                }

                layoutMember.setVisibility(View.VISIBLE);
                layoutMember.setContentDescription(memberName + "선택버튼");

                ChannelModel.setCovImage(mContext, memberName, ivProfile, talkId);
                ChannelModel.setCovImage(mContext, memberName, ivDetailProfile, talkId);
            } else {
                if(obj instanceof BotModel){
                    recyclerView.setVisibility(View.VISIBLE);
                    friendListHorizintalAdapter.setItemSelectedListener(mItemSelectedListener);
                    friendListHorizintalAdapter.setList(userManager.getExtraBots());
                    // Strip rows restore a saved scroll position only when it is above 0; 0 needs
                    // no scroll and -1 means none saved.
                    if(botFirstPosition > 0) {
                        recyclerView.scrollToPosition(botFirstPosition);
                    }
                } else if(obj instanceof PlusFriendModel){
                    recyclerView.setVisibility(View.VISIBLE);
                    friendListHorizintalAdapter.setItemSelectedListener(mItemSelectedListener);
                    friendListHorizintalAdapter.setList(userManager.getPlusFriends());
                    if(plusFirstPosition > 0){
                        recyclerView.scrollToPosition(plusFirstPosition);
                    }
                } else if(obj instanceof ContactModel){
                    ContactModel contactModel = (ContactModel)obj;
                    verticalLayout.setVisibility(View.VISIBLE);

                    final String contactName = contactModel.getName();
                    if (contactModel.getWidth() > 0|| contactModel.getHeight2() > 0) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(contactName);
                        builder.setSpan(new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000)),
                                            contactModel.getWidth(), contactModel.getHeight2(),
                                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvName.setText(builder);
                    } else {
                        tvName.setText(contactName);
                    }
                    // While isFirst is true, contact rows are forced unselected on every bind
                    // before their listener is attached.
                    if(isFirst){
                        contactModel.setSelected(false);
                    }
                    clickEvent(contactModel,position);
                } else if(obj instanceof FavoriteHolderModel){
                    recyclerView.setVisibility(View.VISIBLE);
                    friendListHorizintalAdapter.setItemSelectedListener(mItemSelectedListener);
                    FavoriteHolderModel favoriteHolderModel = (FavoriteHolderModel)obj;
                    friendListHorizintalAdapter.setList(favoriteHolderModel.dataSource);
                    if(favoriteFirstPosition > 0){
                        recyclerView.scrollToPosition(favoriteFirstPosition);
                    }
                }
            }
            //SCROLL STATE
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // State 0 is RecyclerView's idle state; the first visible position is saved
                    // into the field for whichever model type this row's object is.
                    if(newState == 0){
                        int firstPosition =  ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        if(obj instanceof BotModel){
                            botFirstPosition = firstPosition;
                        } else if(obj instanceof PlusFriendModel){
                            plusFirstPosition = firstPosition;
                        } else if(obj instanceof FavoriteModel){
                            favoriteFirstPosition = firstPosition;
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the limit dialog only when maxSize exceeds selectMax. The number shown is 300 unless
     * selectMax is above 10, in which case it is selectMax. Example: with selectMax 10 and maxSize
     * 11 the dialog says 300; with selectMax 50 and maxSize 51 it says 50.
     */
    public void selectMaxDialog(int maxSize) {
        if (maxSize > selectMax) {
            String maxSelectFormat = mContext.getResources().getString(R.string.msg_dialog_msg_max_select);
            int textSize = 300;
            if (selectMax > 10) {
                maxSelectFormat = mContext.getResources().getString(R.string.msg_dialog_msg_max_select);
                textSize = selectMax;
            }
            dialogController.showConfirmMessage(String.format(maxSelectFormat, textSize));
        }
    }

    /**
     * The argument is ignored; every row is redrawn.
     */
    public void selectedItem(ItemInterface friend){
        notifyDataSetChanged();
    }

    /**
     * Refreshes modDt and the selection flags under the last clicked department, then redraws;
     * with no department clicked only the redraw happens.
     */
    public void setChildTreeModdt(boolean isSelected) {
        setChildTreeModdt(currTreeNode, isSelected);
        notifyDataSetChanged();
    }

    /**
     * Turns on header highlighting and the header click listener in onBindViewHolder.
     */
    public void setCompanySearchType(boolean isSearch){
        DebugLog.logDebugTagged(TAG,"setCompanySearchType() - isSearchType : " + isSearch);
        this.isSearchType = isSearch;
    }

    /**
     * While true, contact rows are forced unselected on bind.
     */
    public void setIsFirst(boolean isFirst) {
        DebugLog.logDebugTagged(TAG, "setIsFirst() - " + isFirst);
        this.isFirst = isFirst;
    }

    /**
     * Controls zero-width indentation, unlike setCompanySearchType, which controls header
     * highlighting.
     */
    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    /**
     * Read while binding; a null word is reached by contains on search rows when those rows are
     * bound.
     */
    public void setSearchKeyword(String keyword){
        mSearchWord = keyword;
    }

    public void setSelectMax(int maxSize) {
        selectMax = maxSize;
    }

    public void setSelectedAllList(ArrayList<TreeNode> list) {
        // Clears the existing list and copies the entries in, so the field keeps the same list
        // object.
        allList.clear();
        allList.addAll(list);
    }

    /**
     * Both values are read on the next bind of member rows.
     */
    public void setSelectedList(ArrayList<String> list, boolean isSingleRoom) {
        selectTalkList = list;
        currentChatType = isSingleRoom;
    }

    public void setSingleMode(boolean isSingleMode){
        this.isSingleMode = isSingleMode;
    }

    /**
     * Added to the member count in groupItemCheck's 300 limit check.
     */
    public void setTopHorizontalCount(int selectCount){
        topHorizontalCount = selectCount;
    }

}
