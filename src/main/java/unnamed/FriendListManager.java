/*
 * Caches the signed-in user, bots, friends, contacts, favorites, recent transfers and a
 * talk-ID-to-user map in one shared instance, and turns them into flat row lists for the
 * messenger's people and picker screens. The grouped list builders read ChannelDatabase and reset
 * size or selection state on the shared models. For each non-empty section they then emit a header
 * row, the model rows (favorites inside a FavoriteHolderModel carousel) and a divider row. Company
 * data arrives as nested department JSON under "dpmtList" and "emplList", which AsyncTasks parse
 * on a worker thread into TreeNode hierarchies and talk-ID indexes before a callback runs on the
 * main thread. fetchOrganizationTree builds a display tree and a selection tree over the same
 * model objects, so selection flags merged in by cnfgID or pCnfgID through one tree show through
 * the other. reset(Context) drops the user, bot, tree and index caches and rebuilds the default
 * bot.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatVoteModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.PlusFriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.SettingOrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;
import com.solnoren.liivtalk.messenger.search.room.RoomRepository;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.User;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getInstance creates the single instance, since the constructor is private. Its fields live
 * until reset(Context) runs or the process ends, so data loaded by one screen is what the next
 * screen's builders see. The lazy list getters recreate an empty list whenever a field is null.
 */
public class FriendListManager {

    /**
     * Tag for the DebugLog.logDebugTagged calls in this class.
     */
    static final String TAG = "flo";

    public static final String CODE_S001 = "S001";
    public static final String CODE_P001 = "P001";
    public static final String CODE_N001 = "N001";
    public static final String CODE_N002 = "N002";
    public static final String CODE_N003 = "N003";
    public static final String CODE_F001 = "F001";
    public static final String CODE_F002 = "F002";
    public static final String CODE_F003 = "F003";
    public static final String CODE_F004 = "F004";

    private static FriendListManager instance;
    private FriendListManager() {
    }

    /**
     * Returns the existing instance without locking. On first use, the second null check inside
     * the lock stops a thread that waited on the lock from building a second instance.
     */
    public static FriendListManager getInstance() {
        if (instance != null)
            return instance;

        synchronized (FriendListManager.class) {
            if (instance == null) {
                instance = new FriendListManager();
            }
            return instance;
        }
    }

    /**
     * Reloads the personal lists and puts each SizedLabel that has a measured width back to the
     * -1, -1 size. The lists are the default bots, plus friends, favorites with group chats,
     * friends, contacts, and recent transfers when any are cached. Loading through getFriends and
     * loadContacts also replaces the friends and contacts fields and clears the refresh and reload
     * flags, so every builder that starts here refreshes those caches.
     */
    private void resetPhoStates(Context context) {
        // A raw list lets lists of different model types be merged. The loop below casts every
        // element to ItemModel, so each list added here must hold ItemModel subclasses.
        ArrayList items = new ArrayList<>();
        items.addAll(getDefaultBots());
        items.addAll(getPlusFriends());
        items.addAll(getFavorites(context));
        items.addAll(getFriends(context));
        items.addAll(loadContacts(context));
        // recentTransfers stays null until loadRecentTransfers or setRecentTransfers runs; the
        // check keeps addAll from receiving null.
        if (recentTransfers != null && recentTransfers.size() > 0)
            items.addAll(getRecentTransfers());

        for (ItemModel item : (ArrayList<ItemModel>) items) {
            if (item instanceof SizedLabel) {
                SizedLabel label = (SizedLabel) item;
                // Labels already at width -1 are left alone; a width of 0 or more is reset to -1,
                // -1.
                if (label.getWidth() > -1)
                    label.setSize(-1, -1);
            }
        }
    }

    /**
     * Signed-in user, set by saveMyUser and nulled by reset. getMyTalkId, isMyTalkId and
     * getMyPhoneNumber dereference it without a check.
     */
    private UserModel myUser;
    private OrganizationUserModel myOrganizationUser;
    private ArrayList<BotModel> bots;
    private ArrayList<BotModel> defaultBots;
    private ArrayList<PlusFriendModel> plusFriends;
    /**
     * Talk ID to UserModel lookup, built from the friend list by buildTalkIdMap and patched by
     * putUsers and removeUsers. It is null until one of them runs, which resolveItem and
     * resolveUserName check for.
     */
    private Map<String, UserModel> talkIdUserMap;
    /**
     * Set to an empty list by loadFavoritesFromServer and nulled by reset. getGroups returns it
     * unchanged, so callers can get null.
     */
    private ArrayList<GroupModel> groups;

    private int tabIndex;
    private int subTabIndex;
    /**
     * Pending refresh and reload flags. Callers set them through the setters; every getFriends
     * call and reset clear them.
     */
    private boolean needsRefresh;
    private boolean needsReload;

    /**
     * Appends an ItemModel built with the no-argument constructor and content type 99. The
     * builders that use it call it after each non-empty section they emit.
     */
    public static void addDivider(ArrayList<ItemModel> items) {
        ItemModel divider = new ItemModel();
        divider.setItemContentType(99);
        items.add(divider);
    }

    /**
     * Builds a department subtree under parentNode from JSON. Each department object becomes an
     * OrganizationModel child that copies the parent's selected and isAll flags. The child gets
     * its employees (emplList) and then its subdepartments (dpmtList) by recursion, and is
     * attached only once filled. parentNode's content must be an OrganizationModel, and talkIds
     * must already exist because addEmployees appends to it.
     */
    final void addDepartments(JSONArray departmentList, TreeNode parentNode) {

        // A null array adds nothing; an empty one runs the loop zero times.
        if (departmentList == null) {
            return;
        }
        try {
            // A parent whose content is not an OrganizationModel throws ClassCastException here.
            // The catch below swallows it, so no children are added.
            OrganizationModel parentNodeModel = (OrganizationModel) parentNode.getContent();
            for (int i = 0; i < departmentList.length(); i++) {
                JSONObject departmentObject = departmentList.getJSONObject(i);

                OrganizationModel organizationModel = new OrganizationModel(departmentObject);
                TreeNode<OrganizationModel> child = new TreeNode<>(organizationModel);
                // New departments start with the parent's selection, so the children of a selected
                // department come up selected too.
                organizationModel.setSelected(parentNodeModel.isSelected());
                organizationModel.setIsAll(parentNodeModel.isAll());

                // Employees are added before subdepartments, so within each department node the
                // employee leaves come first in the child list.
                JSONArray empList = departmentObject.optJSONArray("emplList");
                if (empList != null && empList.length() > 0) {
                    addEmployees(empList, child);
                }

                JSONArray departments = departmentObject.optJSONArray("dpmtList");
                if (departments != null && departments.length() > 0) {
                    addDepartments(departments, child);
                }

                parentNode.addChild(child);
                parentNode.expand();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one leaf per employee JSON object under parentNode, each leaf copying the parent
     * department's selected flag. Next to the tree leaf it builds a second OrganizationUserModel
     * from the same JSON. That copy goes into organizationUsers for every employee except the
     * signed-in user. This method only appends, so loading the same department twice lists its
     * employees twice.
     */
    final void addEmployees(JSONArray employeeList, TreeNode parentNode) {

        if (employeeList == null) {
            return;
        }
        try {
            OrganizationModel parentNodeModel = (OrganizationModel) parentNode.getContent();
            for (int i = 0; i < employeeList.length(); i++) {
                JSONObject employObject = employeeList.getJSONObject(i);

                OrganizationUserModel organUserModel = new OrganizationUserModel(employObject, parentNode.getContent());
                TreeNode<OrganizationUserModel> leafChild = new TreeNode<>(organUserModel);
                // getMyTalkId dereferences myUser, so saveMyUser must have run. Otherwise the
                // NullPointerException lands in the catch below and ends the loop.
                if (!getInstance().getMyTalkId().equals(employObject.optString("talkID"))) {
                    OrganizationUserModel userModelFlat = new OrganizationUserModel(employObject, organUserModel);
                    organizationUsers.add(userModelFlat);
                }

                organUserModel.setSelected(parentNodeModel.isSelected());

                parentNode.addChild(leafChild);
                parentNode.expand();

                // talkIds receives every non-empty talk ID, including the signed-in user's.
                // talkIds must be non-null, or the catch below ends the loop.
                if (!TextUtils.isEmpty(organUserModel.getTalkID())) {
                    talkIds.add(organUserModel.getTalkID());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from ChannelDatabase.loadOrgTree becomes a null return.
     */
    private JSONArray loadOrganizationArray(Context context) {
        try {
            return ChannelDatabase.getInstance().loadOrgTree(context);
        } catch (Exception e) {
            return null;
        }
    }

    // Finds the department with the given id in the tree and refills its children from the array
    final void fillDepartmentChildren(String cnfgId, JSONArray departmentArray, List<TreeNode> nodes, String key) {
        // A null or empty child list ends the recursion at leaves.
        if (nodes == null || nodes.size() == 0) {
            return;
        }

        int index = 0;
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode node = nodes.get(i);
            List childList = node.getChildList();

            // Depth-first search over department nodes only; nodes of other content types are
            // neither matched nor descended into. The return after a match leaves only the current
            // level, so the callers' loops keep scanning their remaining siblings. A second
            // department with the same cnfgId elsewhere is refilled as well.
            if (node.getContent() instanceof OrganizationModel) {
                if (TextUtils.equals(cnfgId, ((OrganizationModel) node.getContent()).getCnfgID())) {
                    if (childList != null && childList.size() > 0) {
                        // Old children are dropped before refilling, so calling this twice for one
                        // department does not duplicate its tree children.
                        node.getChildList().clear();
                    }
                    node.expand();

                    // Each element's employees and subdepartments are attached directly to the
                    // matched node; the element itself gets no node. For [{emplList:[a,b],
                    // dpmtList:[X]}] the matched node ends with children a, b and X. A failing
                    // element is caught and logged, and the loop moves on to the next one.
                    for (; index < departmentArray.length(); index++) {
                        try {
                            JSONObject departmentObject = departmentArray.getJSONObject(index);
                            JSONArray empList = departmentObject.optJSONArray("emplList");
                            if (empList != null && empList.length() > 0) {
                                addEmployees(empList, node);
                            }
                            JSONArray departments = departmentObject.optJSONArray("dpmtList");
                            if (departments != null && departments.length() > 0) {
                                addDepartments(departments, node);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                fillDepartmentChildren(cnfgId, departmentArray, childList, key);
            }
        }
    }

    /**
     * Advances the given iterator until an entry's key equals key and reports whether one was
     * found. TextUtils.equals is used, so two nulls match. The iterator is consumed up to and
     * including the matching entry, or entirely when none matches. Each step is written to the
     * debug log.
     */
    private boolean hasEntryKey(Iterator<Map.Entry<String, ArrayList<OrganizationUserModel>>> iterator, String key) {
        while (iterator.hasNext()) {
            DebugLog.logDebugTagged(TAG, const_.S1(1489));
            Map.Entry<String, ArrayList<OrganizationUserModel>> entry = iterator.next();
            DebugLog.logDebugTagged(TAG, const_.S1(1490) + entry.getKey().toString() + const_.S1(1491) + key);
            if (TextUtils.equals(entry.getKey(), key)) {
                DebugLog.logDebugTagged(TAG, const_.S1(1492));
                return true;
            }
            DebugLog.logDebugTagged(TAG, const_.S1(1493));
        }
        return false;
    }

    /**
     * Flat counterpart of addEmployees: each employee becomes a leaf under parentNode and is also
     * appended to flatNodes, and non-empty talk IDs go to talkIds. No selection is copied and
     * organizationUsers is not touched. flatNodes and talkIds must be non-null, which
     * loadFlatOrganization arranges. Only JSONException is caught, so other runtime exceptions
     * reach the caller.
     */
    final void addFlatEmployees(TreeNode parentNode, JSONArray employeeList) {
        if (employeeList == null) {
            return;
        }
        try {
            for (int i = 0; i < employeeList.length(); i++) {
                JSONObject employObject = employeeList.getJSONObject(i);
                OrganizationUserModel organUserModel = new OrganizationUserModel(employObject, parentNode.getContent());
                TreeNode leafChild = new TreeNode<>(organUserModel);
                parentNode.addChild(leafChild);
                flatNodes.add(leafChild);

                if (!TextUtils.isEmpty(organUserModel.getTalkID())) {
                    talkIds.add(organUserModel.getTalkID());
                }
                TextUtils.equals(organUserModel.getTalkID(), getMyTalkId());
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
    }

    /**
     * Builds the flat-mode department tree, appending every node to flatNodes after its
     * descendants. Subdepartments are processed before employees here, the reverse of
     * addDepartments. For department D holding subdepartment S (with employee e) and employee f,
     * flatNodes receives e, S, f, then D.
     */
    final void addFlatDepartments(Context context, TreeNode parentNode, JSONArray departmentList) {
        if (departmentList == null) {
            return;
        }
        try {
            for (int i = 0; i < departmentList.length(); i++) {
                JSONObject departmentObject = departmentList.getJSONObject(i);
                OrganizationModel organizationModel = new OrganizationModel(departmentObject);
                TreeNode child = new TreeNode<>(organizationModel);

                JSONArray departments = departmentObject.optJSONArray("dpmtList");
                if (departments != null && departments.length() > 0) {
                    addFlatDepartments(context, child, departments);
                }

                JSONArray empList = departmentObject.optJSONArray("emplList");
                if (empList != null && empList.length() > 0) {
                    addFlatEmployees(child, empList);
                }

                parentNode.addChild(child);
                flatNodes.add(child);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.logException(e);
        }
    }

    private ArrayList<BotModel> extraBots;
    /**
     * Company-mode favorites. loadFavoritesFromServer replaces the list, clearSelection deselects
     * it, and getFavoriteList creates it empty when null.
     */
    private ArrayList<FavoriteModel> favoriteList;

    /**
     * Display tree roots built by fetchOrganizationTree, one per top-level department.
     * getCompanyItems, resetCompanyStates and clearSelection walk these.
     */
    ArrayList<TreeNode> treeRoots;
    /**
     * Selection tree roots built in parallel with treeRoots. Each department node wraps the same
     * OrganizationModel as its display twin. Each employee leaf node is the very same TreeNode
     * object in both trees.
     */
    ArrayList<TreeNode> treeNodes;
    /**
     * Employee leaf by talk ID; when one talk ID appears in several departments, the last leaf
     * parsed wins.
     */
    Map<String, TreeNode> treeByTalkId;
    /**
     * Every employee leaf of the fetched tree, whether or not it has a talk ID; treeUserNodes
     * holds only those with one.
     */
    ArrayList<TreeNode> talkNodes;
    ArrayList<TreeNode> treeUserNodes;
    private ArrayList<TreeNode> flatNodes;

    /**
     * Flat list of OrganizationModel objects filled by loadOrganizationList.
     */
    ArrayList<OrganizationModel> organizations;
    /**
     * Talk IDs collected while parsing organization JSON. It is a list, so an ID seen twice is
     * stored twice.
     */
    ArrayList<String> talkIds;
    private String currentKey;
    private SettingOrganizationUserModel settingUser;
    /**
     * Employee model of the signed-in user. It is found while fetchOrganizationTree parses the
     * tree, or set through setSelectedUser. isSelectedUser needs it non-null.
     */
    OrganizationUserModel selectedUser;
    private TreeNode selectedNode;
    private final String firstPrefKey = const_.S1(1487);
    private final String secondPrefKey = const_.S1(1488);

    /**
     * Recent transfer recipients parsed by loadRecentTransfers, with model type 3. Null until the
     * first load and not cleared by reset.
     */
    private ArrayList<UserModel> recentTransfers = null;
    private ArrayList<UserModel> friends = null;
    private ArrayList<UserModel> contacts = null;

    /**
     * Flat copies of organization employees appended by addEmployees, excluding the signed-in
     * user.
     */
    private ArrayList<OrganizationUserModel> organizationUsers = new ArrayList<>();

    /**
     * Set by the fetch methods to whether their callback was null; when true, they return before
     * doing any work.
     */
    public boolean noCallback = false;
    public boolean loaded = false;

    /**
     * Last JSON accepted by loadRecentTransfers; an identical string is skipped. It starts as an
     * empty string, which isRecentJsonEmpty reports as empty.
     */
    private String recentTransferJson = "";

    /**
     * Adds one leaf per employee and attaches that same leaf object to both the display node and
     * the selection node. With copyOnly false it also indexes the leaf in treeUserNodes and
     * treeByTalkId (non-empty talk ID only), records the talk ID in talkIds and adds the leaf to
     * talkNodes. It also remembers the signed-in user's leaf as selectedUser and selectedNode.
     * Those collections must be non-null, as fetchOrganizationTree arranges. copyOnly true only
     * builds structure.
     */
    final void addCompanyEmployees(Context context, TreeNode node, TreeNode selectNode, JSONArray employeeList,
                                   boolean copyOnly) {
        DebugLog.logDebugTagged(TAG, const_.S1(1496));

        if (employeeList == null) {
            return;
        }
        try {
            for (int i = 0; i < employeeList.length(); i++) {
                JSONObject employObject = employeeList.getJSONObject(i);
                OrganizationUserModel organUserModel = new OrganizationUserModel(employObject, node.getContent());
                TreeNode leafChild = new TreeNode<>(organUserModel);

                if (!TextUtils.isEmpty(organUserModel.getTalkID()) && !copyOnly) {
                    treeUserNodes.add(leafChild);
                    treeByTalkId.put(organUserModel.getTalkID(), leafChild);
                }

                selectNode.addChild(leafChild);
                node.addChild(leafChild);

                if (!copyOnly) {
                    if (!TextUtils.isEmpty(organUserModel.getTalkID())) {
                        talkIds.add(organUserModel.getTalkID());
                    }
                    talkNodes.add(leafChild);
                }

                // getMyTalkId is evaluated before the copyOnly test, so myUser must be set even in
                // copy mode; its NullPointerException is not caught here. If the signed-in user is
                // listed in several departments, the last occurrence parsed becomes selectedUser.
                if (TextUtils.equals(organUserModel.getTalkID(), getMyTalkId()) && !copyOnly) {
                    selectedUser = organUserModel;
                    selectedNode = leafChild;
                }
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
    }

    /**
     * Builds a department in both trees at once: a display child and a selection child wrapping
     * one shared OrganizationModel. Both are filled with employees and then subdepartments by
     * recursion, and attached to their parents only after they are filled.
     */
    final void addCompanyDepartments(Context context, TreeNode node, TreeNode selectNode, JSONArray departmentList,
                                     boolean copyOnly) {
        DebugLog.logDebugTagged(TAG, const_.S1(1497));

        if (departmentList == null) {
            return;
        }
        try {
            for (int i = 0; i < departmentList.length(); i++) {
                JSONObject departmentObject = departmentList.getJSONObject(i);
                OrganizationModel organizationModel = new OrganizationModel(departmentObject);
                TreeNode child = new TreeNode<>(organizationModel);
                TreeNode selectChild = new TreeNode<>(organizationModel);

                JSONArray empList = departmentObject.optJSONArray("emplList");
                if (empList != null && empList.length() > 0) {
                    addCompanyEmployees(context, child, selectChild, empList, copyOnly);
                }

                JSONArray departments = departmentObject.optJSONArray("dpmtList");
                if (departments != null && departments.length() > 0) {
                    addCompanyDepartments(context, child, selectChild, departments, copyOnly);
                }

                node.addChild(child);
                selectNode.addChild(selectChild);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.logException(e);
        }
    }

    /**
     * Puts the default bots and company favorites back to size -1, -1, without the width test that
     * resetPhoStates uses. It then resets node sizes through the display tree. Only treeRoots is
     * walked, so selection-tree department nodes, being separate TreeNode objects, keep their
     * sizes.
     */
    private void resetCompanyStates() {

        ArrayList list = new ArrayList<>();
        list.addAll(getDefaultBots());
        list.addAll(getFavoriteList());

        for (ItemModel item : (ArrayList<ItemModel>) list) {
            if (item instanceof SizedLabel) {
                ((SizedLabel) item).setSize(-1, -1);
            }
        }

        for (TreeNode node : getTreeRoots()) {
            resetNodeState(node);
        }
    }

    /**
     * Pre-order walk. A node's size is reset when its content is a SizedLabel, then its children
     * are visited unless the node is a leaf.
     */
    private void resetNodeState(TreeNode node) {

        if (node.getContent() instanceof SizedLabel) {
            node.setSize(-1, -1);
        }

        if (node.isLeaf()) {
            return;
        }

        for (TreeNode childNode : (List<TreeNode>) node.getChildList()) {
            resetNodeState(childNode);
        }
    }

    /**
     * Same walk as resetNodeState, clearing the selected flag of each ItemModel content. Because
     * the selection tree shares these model objects, its flags clear too.
     */
    private void clearNodeSelection(TreeNode node) {

        if (node.getContent() instanceof ItemModel) {
            ((ItemModel) node.getContent()).setSelected(false);
        }

        if (node.isLeaf()) {
            return;
        }

        for (TreeNode childNode : (List<TreeNode>) node.getChildList()) {
            clearNodeSelection(childNode);
        }
    }

    /**
     * Labels each tree with depth and employee counts, starting from height. A null or empty list
     * does nothing.
     */
    private void setNodesHeight(ArrayList<TreeNode> items, int height) {

        if (items == null || items.size() == 0) {
            return;
        }

        for (TreeNode node : items) {
            setNodeHeightAndCount(node, height);
        }
    }

    /**
     * Sets the node's depth and, for a non-leaf, counts the employee leaves in its subtree. Each
     * OrganizationUserModel child adds one, and each OrganizationModel child adds its own count
     * after recursion. Department A with employees x and y and subdepartment B holding z gets
     * B.count 1 and A.count 3. Children of any other content type are neither counted nor visited.
     */
    private void setNodeHeightAndCount(TreeNode node, int height) {

        node.setHeight(height);

        if (node.isLeaf()) {
            return;
        }

        int count = 0;
        List children = node.getChildList();

        for (TreeNode childNode : (List<TreeNode>) children) {
            if (childNode.getContent() instanceof OrganizationUserModel) {
                count++;
                setNodeHeightAndCount(childNode, height + 1);
            } else if (childNode.getContent() instanceof OrganizationModel) {
                setNodeHeightAndCount(childNode, height + 1);
                count += childNode.getCount();
            }
        }
        node.setCount(count);
    }

    /**
     * Throws NullPointerException when myUser is null, for example after reset and before
     * saveMyUser.
     */
    public String getMyTalkId() {
        return getMyUser().getTalkId();
    }

    public UserModel getMyUser() {
        return myUser;
    }

    /**
     * False without a signed-in user. Otherwise true only when companyGb equals a fixed code,
     * compared null-safely by TextUtils.equals.
     */
    public boolean isCompanyUser() {
        if (myUser == null) {
            return false;
        } else {
            String companyGb = myUser.getCompanyGb();
            return TextUtils.equals(companyGb, const_.S1(1498));
        }
    }

    /**
     * Same myUser precondition as getMyTalkId; a null talkId gives false.
     */
    public boolean isMyTalkId(String talkId) {
        return getMyTalkId().equals(talkId);
    }

    /**
     * Replaces the in-memory user and persists the raw JSON through MessengerPrefs. If the
     * UserModel constructor throws, nothing is stored and the old user is kept.
     */
    public void saveMyUser(Context context, JSONObject data) {
        myUser = new UserModel(data);

        MessengerPrefs messengerPrefs = MessengerPrefs.getInstance();
        messengerPrefs.setStringQ(context, data.toString());
    }

    /**
     * Changes only the in-memory model; the JSON stored by saveMyUser is not rewritten.
     */
    public void setCompanyGb(String newCompanyGb) {
        if (myUser != null) {
            myUser.setCompanyGb(newCompanyGb);
        }
    }

    /**
     * Returns the user's label field, with the same myUser precondition as getMyTalkId.
     */
    public String getMyPhoneNumber() {
        return getMyUser().getLabel();
    }

    public OrganizationUserModel getMyOrganizationUser() {
        return myOrganizationUser;
    }

    /**
     * Whether the user's company (e-mail) authentication is done: the EMAILAUTH flag that the main screen stores at
     * login ("true"/"false", MessengerPrefs.KEY_EMAIL_AUTH).
     */
    public boolean isCompanyAuthenticated() {
        return "true".equals(PreferenceStore.getInstance(
                com.solnoren.liivtalk.base.application.CommonApplication.getAppContext()).getString(MessengerPrefs.KEY_EMAIL_AUTH));
    }

    /** The signed-in user's organization profile, as the profile editor receives it from the server. */
    public void setOrganizationUser(OrganizationUserModel organizationUser) {
        myOrganizationUser = organizationUser;
    }

    /**
     * Resolves a chat member to a displayable item. For organization chats it looks up the
     * employee model by talk ID in ChannelDatabase and wraps it in a TreeNode. When that fails, it
     * wraps a model built from the member itself. Otherwise it tries, in order, the signed-in
     * user, ChannelDatabase, talkIdUserMap, and a new UserModel built from the member. The first
     * two steps are skipped when the member's user ID is null or empty.
     */
    public ItemInterface resolveItem(Context context, boolean isOrg, User user) {

        if (isOrg) {

            String talkID = user.getUserId();
            if (talkID != null && talkID.length() > 0) {
                ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
                OrganizationUserModel orgModel = channelDatabase.getOrgUserModel(context, talkID);

                if (orgModel != null) {
                    TreeNode<OrganizationUserModel> orgNodeModel = new TreeNode<>(orgModel);
                    return orgNodeModel;
                }
            }

            TreeNode<OrganizationUserModel> orgNodeModel = new TreeNode<>(new OrganizationUserModel(user));
            return orgNodeModel;
        }

        String talkID = user.getUserId();
        if (talkID != null && talkID.length() > 0) {
            UserModel userModel = null;
            // The getMyUser check keeps getMyTalkId from dereferencing a null user.
            if (getMyUser() != null && talkID.equals(getMyTalkId())) {
                userModel = getMyUser();
            } else {
                ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
                userModel = channelDatabase.getUser(context, const_.S1(1499), talkID);
            }

            if (userModel != null) {
                return userModel;
            }
        }

        if (talkIdUserMap != null && talkIdUserMap.containsKey(user.getUserId())) {
            return talkIdUserMap.get(user.getUserId());
        }

        return new UserModel(user);
    }

    /**
     * Returns a display name for talkId. Organization chats use the employee's tree-node name when
     * the fetched tree indexes that talk ID, else RoomRepository.findUserNameByTalkId with name
     * passed along. Other chats use talkIdUserMap and fall back to name unchanged.
     */
    public String resolveUserName(boolean isOrg, String talkId, String name) {

        if (isOrg) {

            if (treeByTalkId != null && treeByTalkId.containsKey(talkId)) {
                TreeNode orgUserModel = treeByTalkId.get(talkId);
                return orgUserModel.getContent().getName();
            }

            RoomRepository repository = RoomRepository.getInstance();
            String userName = repository.findUserNameByTalkId(talkId, name);

            return userName;

        } else {

            if (talkIdUserMap != null && talkIdUserMap.containsKey(talkId)) {
                UserModel userModel = talkIdUserMap.get(talkId);
                return userModel.getName();
            }

            return name;
        }
    }

    /**
     * Creates the single built-in bot from string resources only when the list is null or empty,
     * so repeated calls do not add copies. reset ends by calling this.
     */
    public void initDefaultBots(Context context) {

        if (defaultBots == null || defaultBots.size() == 0) {

            defaultBots = new ArrayList<>();
            BotModel liivAssistant = new BotModel();
            liivAssistant.setBotName(context.getResources().getString(R.string.bot_name));
            liivAssistant.setBzwkCtnt(context.getResources().getString(R.string.bot_name));
            liivAssistant.setProfileData(const_.S1(1500));
            defaultBots.add(liivAssistant);
        }
    }

    /**
     * Only creates an empty list; the default bot is added by initDefaultBots.
     */
    public ArrayList<BotModel> getDefaultBots() {
        if (defaultBots == null) {
            defaultBots = new ArrayList<>();
        }
        return defaultBots;
    }

    /**
     * Replaces bots with the bots parsed from array; a null array leaves the previous list in
     * place. A malformed element is skipped and parsing continues. A bot whose name contains
     * either of two fixed substrings stores its bot name in a static BotModel field. When several
     * bots match, the last one parsed wins.
     */
    public void parseBots(JSONArray array) {

        if (array == null) {
            return;
        }

        bots = new ArrayList<>();

        if (array == null) {
            return;
        }
        int count = array.length();

        for (int i = 0; i < count; i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                BotModel bot = new BotModel(jsonObject);
                bots.add(bot);

                if (bot.getName().contains("\uae08\uc735")) {
                    BotModel.ttBotName = bot.getBotName();
                } else if (bot.getName().contains("\uc54c\ub9bc")) {
                    BotModel.alBotName = bot.getBotName();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Default bots lead the list only when there is at least one favorite or channel. Favorites
     * follow, then the non-company group channels wrapped as FavoriteModel.
     */
    public ArrayList<ItemInterface> getFavoriteAndChannelItems(Context context) {

        ArrayList<ItemInterface> list = new ArrayList<>();
        ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
        ArrayList<FavoriteModel> favoriteModels = channelDatabase.getFavoriteList(context);
        ArrayList<BaseChannel> channels = channelDatabase.loadChannels(context, const_.S1(1501));

        if (favoriteModels.size() > 0 || channels.size() > 0) {
            ArrayList<BotModel> bots = getDefaultBots();
            list.addAll(bots);
        }

        list.addAll(favoriteModels);

        ArrayList<FavoriteModel> groups = toGroupFavorites(channels);
        list.addAll(groups);

        return list;
    }

    public ArrayList<BotModel> getBots() {
        if (bots == null) {
            bots = new ArrayList<>();
        }
        return bots;
    }

    /**
     * Compares code with a fixed value, null-safely.
     */
    public boolean isGroupCode(String code) {
        return TextUtils.equals(const_.S1(1502), code);
    }

    public ArrayList<PlusFriendModel> getPlusFriends() {
        if (plusFriends == null) {
            plusFriends = new ArrayList<>();
        }
        return plusFriends;
    }

    /**
     * Builds a new list of stored favorites followed by the group channels that toGroupFavorites
     * turns into FavoriteModel. Each call queries ChannelDatabase again.
     */
    public ArrayList<FavoriteModel> getFavorites(Context context) {

        ArrayList<FavoriteModel> allListAtFavorite = new ArrayList<>();
        ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
        ArrayList<FavoriteModel> favoriteModels = channelDatabase.getFavoriteList(context);
        ArrayList<BaseChannel> channels = channelDatabase.loadChannels(context, const_.S1(1503));
        ArrayList<FavoriteModel> groups = toGroupFavorites(channels);

        allListAtFavorite.addAll(favoriteModels);
        allListAtFavorite.addAll(groups);

        return allListAtFavorite;
    }

    /**
     * Queries ChannelDatabase on every call, stores the result in friends, and clears the refresh
     * and reload flags. A caller that needs those flags must read them before any list builder
     * runs.
     */
    public ArrayList<UserModel> getFriends(Context context) {
        if (isNeedsRefresh()) {
            setNeedsRefresh(false);
        }
        if (isNeedsReload()) {
            setNeedsReload(false);
        }

        ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
        friends = channelDatabase.getFriendList(context, true);

        return friends;
    }

    /**
     * getRecentItems, getRecentHeader and getRecentCount read these fields directly, so getFriends
     * and loadContacts must run again before them.
     */
    public void clearFriendsAndContacts() {
        friends = null;
        contacts = null;
    }

    public void clearContacts() {
        contacts = null;
    }

    /**
     * Same query as getFriends with the flag set to false. It stores the result in contacts and,
     * unlike getFriends, leaves the refresh flags alone.
     */
    public ArrayList<UserModel> loadContacts(Context context) {
        ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
        contacts = channelDatabase.getFriendList(context, false);

        return contacts;
    }

    public ArrayList<FavoriteModel> loadFavorites(Context context) {
        ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
        return channelDatabase.getFavoriteList(context);
    }

    public ArrayList<UserModel> loadHiddenFriends(Context context) {
        ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
        return channelDatabase.getAllUsers(context);
    }

    public ArrayList<UserModel> loadBlockedFriends(Context context) {
        ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
        return channelDatabase.getUsers(context);
    }

    /**
     * Nulls the user, bot, organization-tree, index, selection and favorites caches, clears both
     * flags, then rebuilds the default bot. Several fields survive: friends, contacts,
     * recentTransfers, recentTransferJson, organizations, organizationUsers, myOrganizationUser,
     * currentKey and the tab indexes. So an identical recent-transfer JSON is still skipped after
     * a reset.
     */
    public void reset(Context context) {

        myUser = null;
        bots = null;
        defaultBots = null;
        plusFriends = null;
        extraBots = null;
        treeUserNodes = null;
        treeNodes = null;
        talkNodes = null;
        flatNodes = null;
        treeRoots = null;
        talkIds = null;
        treeByTalkId = null;
        selectedUser = null;
        selectedNode = null;
        favoriteList = null;
        groups = null;
        plusFriends = null;
        settingUser = null;
        talkIdUserMap = null;
        needsRefresh = false;
        needsReload = false;
        initDefaultBots(context);
    }

    /**
     * Rebuilds talkIdUserMap from a fresh friend list; when two friends share a talk ID, the later
     * one wins. It goes through getFriends, so the refresh flags are cleared too.
     */
    public void buildTalkIdMap(Context context) {
        this.talkIdUserMap = new HashMap<>();
        ArrayList<UserModel> friends = getFriends(context);

        if (friends != null) {
            UserModel friend;
            for (int i = 0; i < friends.size(); i++) {
                friend = friends.get(i);
                talkIdUserMap.put(friend.getTalkId(), friend);
            }
        }
    }

    /**
     * Inserts or replaces each user under its talk ID, creating the map first if needed. A null
     * list leaves the map as it was.
     */
    public void putUsers(Context context, List<UserModel> users) {

        if (this.talkIdUserMap == null) {
            this.talkIdUserMap = new HashMap<>();
        }

        UserModel user;
        if (users != null) {

            for (int i = 0; i < users.size(); i++) {
                user = users.get(i);

                if (this.talkIdUserMap.containsKey(user.getTalkId())) {
                    talkIdUserMap.remove(user.getTalkId());
                }
                talkIdUserMap.put(user.getTalkId(), user);
            }
        }
    }

    /**
     * Removes each user's talk ID from the map and ignores IDs that are not present. The map is
     * created empty when it is null.
     */
    public void removeUsers(Context context, List<UserModel> users) {

        if (this.talkIdUserMap == null) {
            this.talkIdUserMap = new HashMap<>();
        }

        UserModel user;
        if (users != null) {

            for (int i = 0; i < users.size(); i++) {
                user = users.get(i);

                if (this.talkIdUserMap.containsKey(user.getTalkId())) {
                    talkIdUserMap.remove(user.getTalkId());
                }
            }
        }
    }

    /**
     * Wraps each GroupChannel that is not a company channel as FavoriteModel(GroupModel); channels
     * of other types are skipped. Returns a new list, empty when nothing qualifies.
     */
    public ArrayList<FavoriteModel> toGroupFavorites(ArrayList<BaseChannel> channels) {

        ArrayList<FavoriteModel> groups = new ArrayList<FavoriteModel>();
        if (channels == null && channels.isEmpty()) {
            return null;
        }

        for (BaseChannel channel : channels) {
            if (channel instanceof GroupChannel) {
                GroupChannel groupChannel = (GroupChannel) channel;
                if (ChannelModel.isCompanyChannel(groupChannel))
                    continue;

                GroupModel group = new GroupModel(groupChannel);
                FavoriteModel favoriteModel = new FavoriteModel(group);
                groups.add(favoriteModel);
            }
        }
        return groups;
    }

    public ArrayList<GroupModel> getGroups() {
        return this.groups;
    }

    /**
     * Deselects every row of the personal lists, gathered the same way as in resetPhoStates. It
     * has the same side effect of refreshing friends and contacts and clearing the refresh flags.
     */
    public void clearAllItemSelections(Context context) {

        ArrayList list = new ArrayList<>();
        list.addAll(getDefaultBots());
        list.addAll(getPlusFriends());
        list.addAll(getFavorites(context));
        list.addAll(getFriends(context));
        list.addAll(loadContacts(context));
        if (recentTransfers != null && recentTransfers.size() > 0)
            list.addAll(getRecentTransfers());

        for (ItemModel item : (ArrayList<ItemModel>) list) {
            item.setSelected(false);
        }
    }

    /**
     * One header row with the hidden count formatted into hide_friend_format, followed by the
     * users. The header is present even when the count is zero, and three hidden users give four
     * rows.
     */
    public ArrayList<ItemModel> getHiddenFriendItems(Context context) {
        ArrayList<UserModel> hiddenFriends = loadHiddenFriends(context);
        ArrayList<ItemModel> hiddenFriendItems = new ArrayList<>();

        String hiddenText = String.format(context.getString(R.string.hide_friend_format), hiddenFriends.size());

        ItemModel header = new ItemModel(hiddenText);
        hiddenFriendItems.add(header);

        hiddenFriendItems.addAll(hiddenFriends);
        return hiddenFriendItems;
    }

    /**
     * Same shape as getHiddenFriendItems, using block_friend_format and ChannelDatabase.getUsers.
     */
    public ArrayList<ItemModel> getBlockedFriendItems(Context context) {
        ArrayList<UserModel> blockedFriends = loadBlockedFriends(context);
        ArrayList<ItemModel> blockedFriendItems = new ArrayList<>();

        String blockedText = String.format(context.getString(R.string.block_friend_format), blockedFriends.size());

        ItemModel header = new ItemModel(blockedText);
        blockedFriendItems.add(header);

        blockedFriendItems.addAll(blockedFriends);
        return blockedFriendItems;
    }

    /**
     * Sections appear in this order, each only when non-empty and each closed by a divider: the
     * favorites carousel, friends, contacts. The carousel holds the default bots wrapped as
     * FavoriteModel, then favorites and group chats. With one bot, two favorites, no friends and
     * five contacts, the list is header, carousel, divider, contact header, five contacts,
     * divider: ten rows.
     */
    public ArrayList<ItemModel> getFriendItemsGrouped(Context context) {

        resetPhoStates(context);

        ArrayList<ItemModel> friendItems = new ArrayList<>();

        //좋아요 친구 그룹
        FavoriteHolderModel favoriteHolderModel = new FavoriteHolderModel();
        favoriteHolderModel.dataSource = new ArrayList<>();

        ArrayList<BotModel> bots = getDefaultBots();

        for (BotModel bot : bots) {
            FavoriteModel favoriteBot = new FavoriteModel(bot);
            favoriteHolderModel.dataSource.add(favoriteBot);
        }

        ArrayList<FavoriteModel> favoriteList = getFavorites(context);
        favoriteHolderModel.dataSource.addAll(favoriteList);

        if (favoriteHolderModel.dataSource.size() > 0) {
            String favoriteText = context.getString(R.string.like_friend_format, favoriteHolderModel.dataSource.size());
            ItemModel itemModel = new ItemModel(favoriteText);
            friendItems.add(itemModel);
            friendItems.add(favoriteHolderModel);
            addDivider(friendItems);
        }

        // 친구 그룹
        ArrayList<UserModel> friends = getFriends(context);
        if (friends.size() > 0) {
            String friendHeaderText = context.getString(R.string.friend_format, friends.size());
            ItemModel friendHeader = new ItemModel(friendHeaderText);
            friendItems.add(friendHeader);
            friendItems.addAll(friends);
            addDivider(friendItems);
        }

        // 연락처 그룹
        ArrayList<UserModel> contacts = loadContacts(context);
        if (contacts.size() > 0) {
            String contactHeaderText = context.getString(R.string.contact_format, contacts.size());
            ItemModel contactHeader = new ItemModel(contactHeaderText);
            friendItems.add(contactHeader);
            friendItems.addAll(contacts);
            addDivider(friendItems);
        }

        String counts = const_.S1(1504) + favoriteHolderModel.dataSource.size();

        return friendItems;

    }

    /**
     * Like getFriendItemsGrouped, but the friend and contact rows are added only when their
     * preference flags are on. The headers, with full counts, and the dividers appear either way.
     * Four friends with the flag off give a header counting four and a divider, with no friend
     * rows.
     */
    public ArrayList<ItemModel> getVisibleFriendItems(Context context) {

        resetPhoStates(context);
        ArrayList<ItemModel> friendItems = new ArrayList<>();

        //좋아요 친구 그룹
        FavoriteHolderModel favoriteHolderModel = new FavoriteHolderModel();
        favoriteHolderModel.dataSource = new ArrayList<>();

        ArrayList<BotModel> bots = getDefaultBots();

        for (BotModel bot : bots) {
            FavoriteModel favoriteBot = new FavoriteModel(bot);
            favoriteHolderModel.dataSource.add(favoriteBot);
        }

        ArrayList<FavoriteModel> favoriteList = getFavorites(context);
        favoriteHolderModel.dataSource.addAll(favoriteList);

        if (favoriteHolderModel.dataSource.size() > 0) {
            String friendHeaderText = context.getString(R.string.like_friend_format, favoriteHolderModel.dataSource.size());
            ItemModel friendHeader = new ItemModel(friendHeaderText);
            friendItems.add(friendHeader);
            friendItems.add(favoriteHolderModel);
            addDivider(friendItems);
        }

        boolean showFriends = MessengerPrefs.getInstance().isFlagWithKey(context, const_.S1(1505));
        boolean showContacts = MessengerPrefs.getInstance().isFlagWithKey(context, const_.S1(1506));

        // 친구 그룹
        ArrayList<UserModel> friends = getFriends(context);
        if (friends.size() > 0) {
            String friendHeaderText = context.getString(R.string.friend_format, friends.size());
            ItemModel friendHeader = new ItemModel(friendHeaderText);
            friendItems.add(friendHeader);
            if (showFriends)
                friendItems.addAll(friends);
            addDivider(friendItems);
        }

        // 연락처 그룹
        ArrayList<UserModel> contacts = loadContacts(context);
        if (contacts.size() > 0) {
            String contactHeaderText = context.getString(R.string.contact_format, contacts.size());
            ItemModel contactHeader = new ItemModel(contactHeaderText);
            friendItems.add(contactHeader);
            if (showContacts)
                friendItems.addAll(contacts);
            addDivider(friendItems);
        }

        String counts = const_.S1(1507) + favoriteHolderModel.dataSource.size();

        return friendItems;
    }

    public int getTabIndex() {
        DebugLog.logDebugTagged(TAG, const_.S1(1508) + tabIndex);
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getSubTabIndex() {
        DebugLog.logDebugTagged(TAG, const_.S1(1509) + subTabIndex);
        return subTabIndex;
    }

    public void setSubTabIndex(int subTabIndex) {
        this.subTabIndex = subTabIndex;
    }

    /**
     * Plain flag access with logging; during list building, getFriends is what clears the flag.
     */
    public boolean isNeedsRefresh() {
        DebugLog.logDebugTagged(TAG, const_.S1(1510) + needsRefresh);
        return needsRefresh;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        DebugLog.logDebugTagged(TAG, const_.S1(1511) + needsRefresh);
        this.needsRefresh = needsRefresh;
    }

    public boolean isNeedsReload() {
        DebugLog.logDebugTagged(TAG, const_.S1(1512) + needsReload);
        return needsReload;
    }

    public void setNeedsReload(boolean needsReload) {
        DebugLog.logDebugTagged(TAG, const_.S1(1513) + needsReload);
        this.needsReload = needsReload;
    }

    /**
     * Returns a flat list without dividers or carousel. Favorites come first, only when
     * needFavorite is set, from loadFavorites alone without default bots, as individual rows.
     * Friends and then contacts follow, each led by a header when non-empty.
     */
    public ArrayList<ItemInterface> getFriendItemsWithFavorites(Context context, boolean needFavorite) {
        resetPhoStates(context);

        ArrayList<ItemInterface> allFriendItems = new ArrayList<>();
        if (needFavorite) {
            // 좋아요 친구 리스트
            ArrayList<FavoriteModel> favorites = loadFavorites(context);
            if (favorites.size() > 0) {
                String favoriteHeaderText = context.getString(R.string.like_friend_format, favorites.size());
                ItemModel favoriteHeader = new ItemModel(favoriteHeaderText);
                allFriendItems.add(favoriteHeader);
                allFriendItems.addAll(favorites);
            }
        }

        // 친구 리스트
        ArrayList<UserModel> friends = getFriends(context);
        if (friends.size() > 0) {
            String friendText = context.getString(R.string.friend_format, friends.size());
            ItemModel friendHeader = new ItemModel(friendText);
            allFriendItems.add(friendHeader);
            allFriendItems.addAll(friends);
        }

        // 연락처 리스트
        ArrayList<UserModel> contacts = loadContacts(context);
        if (contacts.size() > 0) {
            String contactHeaderText = context.getString(R.string.contact_format, contacts.size());
            ItemModel contactHeader = new ItemModel(contactHeaderText);
            allFriendItems.add(contactHeader);
            allFriendItems.addAll(contacts);
        }

        return allFriendItems;
    }

    /**
     * Regroups caller-supplied rows into sections. FavoriteModel rows become the carousel. Every
     * other non-bot row is cast to UserModel and classed as friend or contact by
     * ChannelDatabase.isFriend2 on its label, one query per row. A row of any other type throws
     * ClassCastException.
     */
    public ArrayList<ItemModel> groupItemsByType(Context context, List<SizedLabel> items) {

        ArrayList<BotModel> bots = new ArrayList<>();
        ArrayList<FavoriteModel> favoriteModels = new ArrayList<>();
        ArrayList<UserModel> friends = new ArrayList<>();
        ArrayList<UserModel> contacts = new ArrayList<>();

        for (SizedLabel item : items) {
            if (item instanceof BotModel) {
                bots.add((BotModel) item);
            } else if (item instanceof FavoriteModel) {
                favoriteModels.add((FavoriteModel) item);
            } else {
                ChannelDatabase channelDatabase = ChannelDatabase.getInstance();
                UserModel user = (UserModel) item;
                boolean isFriend = channelDatabase.isFriend2(context, user.getLabel());

                if (!isFriend) {
                    contacts.add(user);
                } else {
                    friends.add(user);
                }
            }
        }

        ArrayList<ItemModel> allItems = new ArrayList<>();

        FavoriteHolderModel favorite = new FavoriteHolderModel();
        favorite.dataSource = new ArrayList<>();
        favorite.dataSource.addAll(favoriteModels);

        if (favoriteModels.size() > 0) {
            String favoriteHeaderText = context.getString(R.string.like_friend_format, favoriteModels.size());
            ItemModel favoriteHeader = new ItemModel(favoriteHeaderText);
            allItems.add(favoriteHeader);
            allItems.add(favorite);
            addDivider(allItems);
        }

        if (friends.size() > 0) {
            String friendHeaderText = context.getString(R.string.friend_format, friends.size());
            ItemModel friendHeader = new ItemModel(friendHeaderText);
            allItems.add(friendHeader);
            allItems.addAll(friends);
            addDivider(allItems);
        }

        if (contacts.size() > 0) {
            String contactHeaderText = context.getString(R.string.contact_format, contacts.size());
            ItemModel contactHeader = new ItemModel(contactHeaderText);
            allItems.add(contactHeader);
            allItems.addAll(contacts);
            addDivider(allItems);
        }

        return allItems;
    }

    /**
     * Favorites are copied, group chats of the broadcast and partners kinds are dropped, and
     * favorites whose talk ID is in excludeList are removed. Favorites that do not wrap a
     * UserModel are not matched against excludeList.
     */
    public ArrayList<ItemModel> buildSelectableItems(Context context, boolean asOverlay, boolean checkTransferHist,
                                                     int modelType, ArrayList<String> excludeList) {

        DebugLog.logDebugTagged(TAG, const_.S1(1514));

        // modelType 1 hands the whole request to buildAllFriendItems.
        if (modelType == 1) {
            return buildAllFriendItems(context, modelType);
        }

        resetPhoStates(context);

        ArrayList<ItemModel> friendItems = new ArrayList<>();

        //좋아요 친구 그룹
        FavoriteHolderModel favoriteHolderModel = new FavoriteHolderModel();
        favoriteHolderModel.dataSource = new ArrayList<>();

        // Copying lets rows be removed without touching the list that loadFavorites returned.
        ArrayList<FavoriteModel> favoriteList = new ArrayList<>();
        ArrayList<FavoriteModel> loadedFavorites = loadFavorites(context);
        favoriteList.addAll(loadedFavorites);

        // Broadcast and partners group chats are not selectable
        Iterator<FavoriteModel> favoriteIterator = favoriteList.iterator();
        // Iterator.remove is used because removing through the list while iterating it would throw
        // ConcurrentModificationException.
        while (favoriteIterator.hasNext()) {
            FavoriteModel favoriteModel = favoriteIterator.next();
            if (favoriteModel.getDataModel() instanceof GroupModel) {
                GroupModel groupModel = (GroupModel) favoriteModel.getDataModel();
                GroupChannel groupChannel = groupModel.getOrUnBoxingChannel();

                if (ChannelModel.isBroadcastChannel(groupChannel)
                        || ChannelModel.isPartnersGroupChannel(groupChannel)) {
                    favoriteIterator.remove();
                }
            }
        }

        if (excludeList != null) {
            // After a removal, i is stepped back so the element that shifted into slot i is
            // checked next. Excluding A from [A, B, C] removes A at i = 0, i becomes -1, and the
            // next pass reads B at index 0.
            for (int i = 0; i < favoriteList.size(); i++) {
                FavoriteModel favorite = favoriteList.get(i);
                if (!(favorite.getDataModel() instanceof UserModel)) {
                    continue;
                }

                for (int j = 0; j < excludeList.size(); j++) {

                    if (((UserModel) favorite.getDataModel()).getTalkId().equals(excludeList.get(j))) {
                        favoriteList.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }

        favoriteHolderModel.dataSource.addAll(favoriteList);

        if (favoriteHolderModel.dataSource.size() > 0) {
            String favoriteHeaderText = context.getString(R.string.like_friend_format, favoriteHolderModel.dataSource.size());
            ItemModel itemModel = new ItemModel(favoriteHeaderText);
            friendItems.add(itemModel);
            friendItems.add(favoriteHolderModel);
            addDivider(friendItems);
        }

        // 친구 그룹
        ArrayList<UserModel> friends = getFriends(context);

        if (friends.size() > 0) {
            String friendHeaderText = context.getString(R.string.friend_format, friends.size());
            ItemModel friendHeader = new ItemModel(friendHeaderText);
            friendItems.add(friendHeader);
            friendItems.addAll(friends);
            addDivider(friendItems);
        }

        // 연락처 그룹
        if (modelType == 1) {

            ArrayList<UserModel> contacts = loadContacts(context);
            if (contacts.size() > 0) {
                String contactHeaderText = context.getString(R.string.contact_format, contacts.size());
                ItemModel contactHeader = new ItemModel(contactHeaderText);
                friendItems.add(contactHeader);
                friendItems.addAll(contacts);
                addDivider(friendItems);
            }

        }

        return friendItems;
    }

    /**
     * Builds a recent-transfer section first, with model type 3 and a fixed header. It then builds
     * one all-friends section that merges friends and contacts, sorted by NameSorter and tagged
     * with modelType. Two recents, three friends and one contact give: header, two rows, divider,
     * a header counting four, four rows, divider, for ten rows. Any exception is logged and the
     * rows built so far are returned.
     */
    public ArrayList<ItemModel> buildAllFriendItems(Context context, int modelType) {

        DebugLog.logDebugTagged(TAG, const_.S1(1515));

        ArrayList<ItemModel> allFriendItems = new ArrayList<>();

        try {
            resetPhoStates(context);
            ArrayList<UserModel> allFrinedColumn = new ArrayList<>();

            ArrayList<UserModel> recents = getRecentTransfers();
            if (recents != null && recents.size() > 0) {

                for (int i = 0; i < recents.size(); i++) {
                    // getRecentTransfers returns the cached list itself, so this retags the cached
                    // models, not copies.
                    recents.get(i).setModelType(3);
                }

                ItemModel recentHeader = new ItemModel("\ucd5c\uadfc \uc785\uae08 \ubaa9\ub85d");
                recentHeader.setModelType(3);
                allFriendItems.add(recentHeader);

                allFriendItems.addAll(recents);

                addDivider(allFriendItems);
            }

            // 친구 그룹
            ArrayList<UserModel> friends = getFriends(context);
            ArrayList<UserModel> contacts = loadContacts(context);

            if (friends.size() > 0) {
                allFrinedColumn.addAll(friends);
            }

            if (contacts.size() > 0) {
                allFrinedColumn.addAll(contacts);
            }

            // Tags are set on the cached friend and contact models, so the last builder to run
            // decides their model type.
            for (int i = 0; i < allFrinedColumn.size(); i++) {
                allFrinedColumn.get(i).setModelType(modelType);
            }

            // 가나다순 정렬
            NameSorter.sortByName(allFrinedColumn);

            if (allFrinedColumn.size() > 0) {
                String friendHeaderText = context.getString(R.string.all_friend_format, allFrinedColumn.size());
                ItemModel allFriendHeader = new ItemModel(friendHeaderText);
                allFriendHeader.setModelType(modelType);
                allFriendItems.add(allFriendHeader);

                allFriendItems.addAll(allFrinedColumn);
                addDivider(allFriendItems);
            }
        } catch (Exception e) {
            DebugLog.logDebug(const_.S1(1516));
        }

        return allFriendItems;
    }

    /**
     * Contact-only section tagged with model type 2: a header built from fixed text around the
     * count, then the contacts sorted by NameSorter, then a divider. No contacts gives an empty
     * list.
     */
    public ArrayList<ItemModel> buildContactItems(Context context) {

        DebugLog.logDebugTagged(TAG, const_.S1(1517));
        resetPhoStates(context);

        ArrayList<ItemModel> allContantColumn = new ArrayList<>();
        ArrayList<UserModel> contacts = loadContacts(context);

        for (int i = 0; i < contacts.size(); i++) {
            contacts.get(i).setModelType(2);
        }

        if (contacts.size() > 0) {
            String contactHeaderText = new StringBuilder(const_.S1(1518)).append(contacts.size()).append(const_.S1(1519)).toString();
            ItemModel allContactListHeader = new ItemModel(contactHeaderText, const_.S1(1520));
            allContactListHeader.setModelType(2);
            allContantColumn.add(allContactListHeader);

            NameSorter.sortByName(contacts);

            allContantColumn.addAll(contacts);
            addDivider(allContantColumn);
        }

        return allContantColumn;
    }

    /**
     * For any modelType other than 1, returns favorites followed by friends, with no headers or
     * dividers. modelType 1 delegates to buildFriendsWithContacts.
     */
    public ArrayList<ItemInterface> getItemsForType(Context context, boolean asOverlay, int modelType) {

        if (modelType == 1) {
            return buildFriendsWithContacts(context);
        }

        resetPhoStates(context);

        ArrayList<ItemInterface> friendItems = new ArrayList<>();

        // 좋아요 친구 리스트
        ArrayList<FavoriteModel> favorites = loadFavorites(context);
        // 친구 리스트
        ArrayList<UserModel> friends = getFriends(context);

        friendItems.addAll(favorites);
        friendItems.addAll(friends);

        // 연락처 리스트
        if (modelType == 1) {

            ArrayList<UserModel> contacts = loadContacts(context);

            if (contacts.size() > 0) {
                friendItems.addAll(contacts);
            }
        }

        return friendItems;
    }

    /**
     * Header-free version of buildAllFriendItems. Recents come first in their stored order with
     * model type 3, then friends and contacts merged, sorted by NameSorter and tagged 1.
     */
    public ArrayList<ItemInterface> buildFriendsWithContacts(Context context) {

        resetPhoStates(context);

        ArrayList<ItemInterface> allFriendItems = new ArrayList<>();
        ArrayList<UserModel> allFriendColumn = new ArrayList<>();

        ArrayList<UserModel> recents = getRecentTransfers();
        if (recents != null && recents.size() > 0) {

            for (int i = 0; i < recents.size(); i++) {
                recents.get(i).setModelType(3);
            }

            allFriendItems.addAll(recents);
        }

        ArrayList<UserModel> friends = getFriends(context);
        ArrayList<UserModel> contacts = loadContacts(context);
        allFriendColumn.addAll(friends);
        allFriendColumn.addAll(contacts);

        NameSorter.sortByName(allFriendColumn);
        int size = allFriendColumn.size();

        for (int i = 0; i < size; i++) {
            allFriendColumn.get(i).setModelType(1);
        }

        allFriendItems.addAll(allFriendColumn);
        return allFriendItems;
    }

    /**
     * Contacts in database order, tagged with model type 2, with no header or divider.
     */
    public ArrayList<ItemInterface> buildContactList(Context context) {

        resetPhoStates(context);
        ArrayList<ItemInterface> allFriendItems = new ArrayList<>();

        ArrayList<UserModel> contacts = loadContacts(context);
        int size = contacts.size();

        for (int i = 0; i < size; i++) {
            contacts.get(i).setModelType(2);
        }

        allFriendItems.addAll(contacts);

        return allFriendItems;
    }

    /**
     * Regroups caller-supplied rows by runtime type alone, without database lookups. The tests run
     * in the order FavoriteModel, UserModel, ContactModel, and a row matching an earlier test
     * never reaches a later one. Rows of other types are dropped. Sections follow the usual
     * carousel, friends, contacts order.
     */
    public ArrayList<ItemModel> groupFavoriteAndFriends(Context context, List<SizedLabel> items) {

        ArrayList<FavoriteModel> favorites = new ArrayList<>();
        ArrayList<UserModel> friends = new ArrayList<>();
        ArrayList<ContactModel> contacts = new ArrayList<>();

        for (SizedLabel item : items) {
            if (item instanceof FavoriteModel) {
                favorites.add((FavoriteModel) item);
            } else if (item instanceof UserModel) {
                friends.add((UserModel) item);
            } else if (item instanceof ContactModel) {
                contacts.add((ContactModel) item);
            }
        }

        ArrayList<ItemModel> allItems = new ArrayList<>();

        FavoriteHolderModel favorite = new FavoriteHolderModel();
        favorite.dataSource = new ArrayList<>();
        favorite.dataSource.addAll(favorites);

        if (favorite.dataSource.size() > 0) {
            String favoriteHeaderText = context.getString(R.string.like_friend_format, favorites.size());
            ItemModel favoriteHeader = new ItemModel(favoriteHeaderText);
            allItems.add(favoriteHeader);
            allItems.add(favorite);
            addDivider(allItems);
        }

        if (friends.size() > 0) {
            String friendHeaderText = context.getString(R.string.friend_format, friends.size());
            ItemModel friendHeader = new ItemModel(friendHeaderText);
            allItems.add(friendHeader);
            allItems.addAll(friends);
            addDivider(allItems);
        }

        if (contacts.size() > 0) {
            String contactHeaderText = context.getString(R.string.contact_format, contacts.size());
            ItemModel contactHeader = new ItemModel(contactHeaderText);
            allItems.add(contactHeader);
            allItems.addAll(contacts);
            addDivider(allItems);
        }

        return allItems;
    }

    /**
     * Splits UserModel rows by model type: type 3 goes to a transfer section placed first, type 1
     * to an all-friends section. Rows with other types, and non-UserModel rows, are dropped.
     */
    public ArrayList<ItemModel> groupByModelType(Context context, List<SizedLabel> items) {

        ArrayList<UserModel> friendTypes = new ArrayList<>();
        ArrayList<UserModel> transferTypes = new ArrayList<>();
        for (SizedLabel item : items) {
            if (item instanceof UserModel) {
                UserModel user = (UserModel) item;

                if (user.getModelType() == 1) {
                    friendTypes.add(user);
                } else if (user.getModelType() == 3) {
                    transferTypes.add(user);
                }
            }
        }

        ArrayList<ItemModel> allItems = new ArrayList<>();
        if (transferTypes.size() > 0) {
            ItemModel transferHeader = new ItemModel(const_.S1(1521));
            transferHeader.setModelType(3);
            allItems.add(transferHeader);
            allItems.addAll(transferTypes);
            addDivider(allItems);
        }

        if (friendTypes.size() > 0) {
            String friendHeaderText = context.getString(R.string.all_friend_format, friendTypes.size());
            ItemModel allFriendListHeader = new ItemModel(friendHeaderText);
            allFriendListHeader.setModelType(1);
            allItems.add(allFriendListHeader);
            allItems.addAll(friendTypes);
            addDivider(allItems);
        }

        return allItems;
    }

    /**
     * Every UserModel row is retagged with model type 2, which changes the caller's objects, and
     * placed under one contact header. Other rows are dropped.
     */
    public ArrayList<ItemModel> buildContactSection(Context context, List<SizedLabel> items) {

        ArrayList<UserModel> contacts = new ArrayList<>();
        for (SizedLabel item : items) {
            if (item instanceof UserModel) {
                UserModel phoneContact = (UserModel) item;
                phoneContact.setModelType(2);
                contacts.add(phoneContact);
            }
        }

        ArrayList<ItemModel> allItems = new ArrayList<>();
        if (contacts.size() > 0) {
            String contactHeaderText = new StringBuilder(const_.S1(1522)).append(contacts.size()).append(const_.S1(1523)).toString();
            ItemModel contactHeader = new ItemModel(contactHeaderText, const_.S1(1524));
            contactHeader.setModelType(2);
            allItems.add(contactHeader);
            allItems.addAll(contacts);
            addDivider(allItems);
        }

        return allItems;
    }

    /**
     * Returns five fixed sample rows. Two are built with the boolean-and-text constructor, one at
     * the start and one before the last item. The other three are vote models whose option lists
     * hold two, three and four strings.
     */
    public ArrayList<ItemModel> getDefaultVotes() {

        ArrayList<ItemModel> defaultItems = new ArrayList<>();

        ArrayList<String> vote1 = new ArrayList<>();
        vote1.add(const_.S1(1525));
        vote1.add(const_.S1(1526));

        ArrayList<String> vote2 = new ArrayList<>();
        vote2.add(const_.S1(1527));
        vote2.add(const_.S1(1528));
        vote2.add(const_.S1(1529));

        ArrayList<String> vote3 = new ArrayList<>();
        vote3.add(const_.S1(1530));
        vote3.add(const_.S1(1531));
        vote3.add(const_.S1(1532));
        vote3.add(const_.S1(1533));

        defaultItems.add(new ChatVoteModel(true, const_.S1(1534)));
        defaultItems.add(new ChatVoteModel(const_.S1(1535), const_.S1(1536), vote1, 3, const_.S1(1537), const_.S1(1538)));
        defaultItems.add(new ChatVoteModel(const_.S1(1539), const_.S1(1540), vote2, 3, const_.S1(1541), const_.S1(1542)));
        defaultItems.add(new ChatVoteModel(true, const_.S1(1543)));
        defaultItems.add(new ChatVoteModel(const_.S1(1544), const_.S1(1545), vote3, 4, const_.S1(1546), const_.S1(1547)));

        return defaultItems;
    }

    public ArrayList<BotModel> getExtraBots() {
        if (extraBots == null) {
            extraBots = new ArrayList<>();
        }
        return extraBots;
    }

    public ArrayList<FavoriteModel> getFavoriteList() {
        if (favoriteList == null) {
            favoriteList = new ArrayList<>();
        }
        return favoriteList;
    }

    /**
     * This and the following list getters return the field, creating an empty list first when it
     * is null, so callers can add to the result without a null check.
     */
    public ArrayList<TreeNode> getTreeRoots() {
        if (treeRoots != null) {
            return treeRoots;
        }
        treeRoots = new ArrayList<>();
        return treeRoots;
    }

    public ArrayList<TreeNode> getTreeNodes() {

        if (treeNodes != null) {
            return treeNodes;
        }
        treeNodes = new ArrayList<>();
        return treeNodes;
    }

    public ArrayList<TreeNode> getFlatNodes() {

        if (flatNodes != null) {
            return flatNodes;
        }
        flatNodes = new ArrayList<>();
        return flatNodes;
    }

    /**
     * Creates an empty list only when none exists; loadOrganizationList is what fills it.
     */
    public ArrayList<OrganizationModel> getOrganizations() {
        if (organizations != null) {
            return organizations;
        }
        organizations = new ArrayList<>();
        DebugLog.logDebugTagged(TAG, const_.S1(1548) + organizations);
        return organizations;
    }

    public ArrayList<String> getTalkIds() {
        if (talkIds != null) {
            return talkIds;
        }
        talkIds = new ArrayList<>();
        return talkIds;
    }

    public void setCurrentKey(String currentKey) {
        DebugLog.logDebugTagged(TAG, const_.S1(1549) + currentKey);
        this.currentKey = currentKey;
    }

    public String getCurrentKey() {
        return this.currentKey;
    }

    /**
     * Warms the friends cache, and through getFriends also clears the refresh and reload flags.
     */
    public void init(Context context) {
        getFriends(context);
    }

    /**
     * Logs each name and returns the live list, so changes made by the caller affect later reads.
     */
    public ArrayList<OrganizationUserModel> getOrganizationUsers() {

        for (OrganizationUserModel model : organizationUsers) {
            DebugLog.logDebugTagged(TAG, const_.S1(1550) + model.getName());
        }
        return organizationUsers;
    }

    /**
     * Rebuilds the company display and selection trees from top-level department JSON on a worker
     * thread. It then calls the callback on the main thread with an empty string. A null callback
     * makes the method return immediately, before any state is touched; dialogController may be
     * null.
     */
    public void fetchOrganizationTree(Context context, final JSONArray departments,
                                      StringCallback stringCallback, DialogController dialogController) {

        this.noCallback = stringCallback == null;
        if (noCallback)
            return;

        if (dialogController != null)
            dialogController.showProgressBar(false);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Clearing happens before the null check, so a null department array leaves both
                // trees empty and the callback still runs.
                getTreeRoots().clear();
                getTreeNodes().clear();
                // getTalkIds only creates the list when missing, so talk IDs from earlier loads
                // stay and new ones are appended.
                getTalkIds();
                // The indexes are replaced with new collections rather than cleared, so any
                // reference kept to an old collection keeps the old contents.
                treeUserNodes = new ArrayList<>();
                talkNodes = new ArrayList<>();
                treeByTalkId = new HashMap<>();

                if (departments == null) {
                    return "";
                }

                try {
                    for (int i = 0; i < departments.length(); i++) {
                        JSONObject departmentObject = departments.getJSONObject(i);
                        OrganizationModel organizationModel = new OrganizationModel(departmentObject);
                        TreeNode root = new TreeNode<>(organizationModel);
                        TreeNode selectRoot = new TreeNode<>(organizationModel);

                        JSONArray empList = departmentObject.optJSONArray("emplList");
                        if (empList != null && empList.length() > 0) {
                            addCompanyEmployees(context, root, selectRoot, empList, false);
                        }

                        JSONArray subDepartments = departmentObject.optJSONArray("dpmtList");
                        if (subDepartments != null && subDepartments.length() > 0) {
                            addCompanyDepartments(context, root, selectRoot, subDepartments, false);
                        }

                        getTreeRoots().add(root);
                        getTreeNodes().add(selectRoot);
                    }
                } catch (JSONException e) {
                    DebugLog.logException(e);
                }

                // Heights and counts are computed only after every root is built, because a
                // department's count needs its whole subtree.
                setNodesHeight(getTreeRoots(), 0);
                setNodesHeight(getTreeNodes(), 0);
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                stringCallback.accept(s);
            }
        }.execute();
    }

    /**
     * With a non-null callback, empties talkIds, creating it when missing. It then delivers an
     * empty string to the callback on the main thread through an AsyncTask. A null callback
     * returns before talkIds is touched.
     */
    public void fetchUserInfo(Context context, JSONObject result, StringCallback stringCallback) {

        this.noCallback = stringCallback == null;
        if (noCallback)
            return;

        if (talkIds == null) {
            talkIds = new ArrayList<>();
        } else {
            talkIds.clear();
        }
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                stringCallback.accept(s);
            }
        }.execute();
    }

    /**
     * A null friendList returns before noCallback is updated, so the flag keeps its earlier value.
     * Otherwise this behaves like fetchUserInfo, emptying talkIds and delivering an empty string
     * to the callback on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public void fetchFriendList(final JSONObject friendList, boolean loadChannel, StringCallback stringCallback) {

        if (friendList == null)
            return;

        this.noCallback = stringCallback == null;
        if (noCallback)
            return;

        if (talkIds == null) {
            talkIds = new ArrayList<>();
        } else {
            talkIds.clear();
        }

        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                stringCallback.accept(s);
            }
        }.execute();
    }

    /**
     * Replaces treeNode's children with the given employees and then departments. It uses
     * addEmployees and addDepartments, so the new children inherit treeNode's selection, and
     * treeNode's content must be an OrganizationModel. A null node does nothing; null or empty
     * arrays leave the node empty after clearing.
     */
    public void rebuildNodeChildren(JSONArray departmentArray, JSONArray employeeArray, TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }

        if (treeNode.getChildList() != null)
            treeNode.getChildList().clear();

        treeNode.expand();

        try {
            if (employeeArray != null && employeeArray.length() > 0) {
                addEmployees(employeeArray, treeNode);
            }
            if (departmentArray != null && departmentArray.length() > 0) {
                addDepartments(departmentArray, treeNode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens an array of department arrays into organizations on a worker thread, keeping their
     * order: [[A, B], [C]] gives A, B, C. The list is cleared on the calling thread first, so
     * getOrganizations may return a partial list until the callback runs. A JSONException ends the
     * flattening; the callback is optional.
     */
    public void loadOrganizationList(JSONArray departmentList, StringCallback stringCallback, DialogController dialogController) {

        if (organizations == null) {
            organizations = new ArrayList<>();
        } else {
            organizations.clear();
        }

        DebugLog.logDebugTagged(TAG, const_.S1(1551));
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    if (departmentList != null) {
                        for (int i = 0; i < departmentList.length(); i++) {
                            JSONArray organizationArray = departmentList.getJSONArray(i);
                            if (organizationArray != null && organizationArray.length() > 0) {
                                for (int j = 0; j < organizationArray.length(); j++) {
                                    OrganizationModel organizationModel = new OrganizationModel(organizationArray.getJSONObject(j));
                                    organizations.add(organizationModel);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    DebugLog.logException(e);
                }
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (stringCallback != null)
                    stringCallback.accept(s);
            }
        }.execute();

    }

    /**
     * Flat-mode counterpart of fetchOrganizationTree. It clears flatNodes and talkIds on the
     * calling thread, builds the flat tree on a worker thread, and calls the optional callback on
     * the main thread. Each top-level department node is appended to flatNodes after all its
     * descendants.
     */
    public void loadFlatOrganization(Context context, final JSONArray departments,
                                     StringCallback stringCallback, DialogController dialogController) {

        if (dialogController != null)
            dialogController.showProgressBar(false);

        if (flatNodes == null) {
            flatNodes = new ArrayList<>();

        } else {
            flatNodes.clear();

        }

        if (talkIds == null) {
            talkIds = new ArrayList<>();
        } else {
            talkIds.clear();
        }

        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                if (departments == null) {
                    return "";
                }

                try {
                    for (int i = 0; i < departments.length(); i++) {
                        JSONObject departmentObject = departments.getJSONObject(i);
                        TreeNode node = new TreeNode<>(new OrganizationModel(departmentObject));

                        JSONArray subDepartments = departmentObject.optJSONArray("dpmtList");
                        if (subDepartments != null && subDepartments.length() > 0) {
                            addFlatDepartments(context, node, subDepartments);
                        }

                        JSONArray empList = departmentObject.optJSONArray("emplList");
                        if (empList != null && empList.length() > 0) {
                            addFlatEmployees(node, empList);
                        }

                        getFlatNodes().add(node);
                    }
                } catch (JSONException e) {
                    DebugLog.logException(e);
                }
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (stringCallback != null)
                    stringCallback.accept(s);
            }
        }.execute();
    }

    /**
     * Builds the company home list. Sizes are reset and selections cleared first. Then come the
     * favorites carousel (default bots and stored favorites), a company header row, the
     * display-tree root nodes themselves as rows, and a final divider. The isFirst flag of every
     * root department is cleared on the way.
     */
    public ArrayList getCompanyItems(Context context) {

        resetCompanyStates();
        clearSelection();

        // A raw list, because it mixes ItemModel rows with TreeNode roots.
        ArrayList items = new ArrayList<>();
        selectedUser = getSelectedUser();

        //좋아요 친구 그룹
        FavoriteHolderModel favoriteHolderModel = new FavoriteHolderModel();
        favoriteHolderModel.dataSource = new ArrayList<>();

        ArrayList<BotModel> bots = getDefaultBots();

        for (BotModel bot : bots) {
            FavoriteModel favoriteBot = new FavoriteModel(bot);
            favoriteHolderModel.dataSource.add(favoriteBot);
        }

        ArrayList<FavoriteModel> favoriteList = ChannelDatabase.getInstance().loadFavorites(context);
        favoriteHolderModel.dataSource.addAll(favoriteList);

        if (favoriteHolderModel.dataSource.size() > 0) {
            String favoriteHeaderText = context.getString(R.string.like_friend_format, favoriteHolderModel.dataSource.size());
            ItemModel itemModel = new ItemModel(favoriteHeaderText);
            items.add(itemModel);
            items.add(favoriteHolderModel);
            addDivider(items);
        }

        items.add(new ItemModel(context.getResources().getString(R.string.company)));

        for (int i = 0; i < getTreeRoots().size(); i++) {

            TreeNode node = getTreeRoots().get(i);

            if (node.getContent() instanceof OrganizationModel) {
                OrganizationModel orgModel = (OrganizationModel) node.getContent();
                if (orgModel.isFirst()) {
                    orgModel.setFirst(false);
                }
            }
        }

        items.addAll(getTreeRoots());
        addDivider(items);

        return items;
    }

    /**
     * Applies a selection snapshot to the selection tree and returns a new list holding its roots.
     * A top-level department takes the selected flag of the last snapshot employee whose pCnfgID
     * equals its cnfgID. Its subtree is then handled by applySelectionToChildren, and a top-level
     * employee by applyUserSelection. A null snapshot changes no flags.
     */
    public ArrayList<TreeNode> updateSelectedTree(Context context, ArrayList<ItemInterface> selectedTree) {

        ArrayList<TreeNode> items = new ArrayList<>();
        if (selectedTree != null) {

            for (int i = 0; i < getTreeNodes().size(); i++) {

                TreeNode node = getTreeNodes().get(i);

                if (node.getContent() instanceof OrganizationModel) {

                    OrganizationModel orgModel = (OrganizationModel) node.getContent();
                    String rootKey = orgModel.getCnfgID();

                    for (ItemInterface leaf : selectedTree) {

                        if (leaf instanceof OrganizationUserModel) {
                            OrganizationUserModel userModel = (OrganizationUserModel) leaf;

                            if (TextUtils.equals(rootKey, userModel.getpCnfgID())) {
                                orgModel.setSelected(userModel.isSelected());
                            }
                        }
                    }

                    applySelectionToChildren(context, node, selectedTree);
                }

                if (node.getContent() instanceof OrganizationUserModel) {
                    applyUserSelection(context, node, selectedTree);
                }
            }
        }

        items.addAll(getTreeNodes());

        return items;
    }

    /**
     * Walks the children of node. A child department's flag is cleared only when selectedTree is
     * empty and is otherwise left as it was, then that department's own children are visited. Each
     * child employee is handed to applyUserSelection.
     */
    private void applySelectionToChildren(Context context, TreeNode node, ArrayList<ItemInterface> selectedTree) {

        if (node.getChildList() == null) {
            return;
        }

        for (int i = 0; i < node.getChildList().size(); i++) {
            TreeNode child = (TreeNode) node.getChildList().get(i);

            if (child.getContent() instanceof OrganizationModel) {
                OrganizationModel model = (OrganizationModel) child.getContent();
                if (selectedTree.size() == 0) {
                    model.setSelected(false);
                }
                String rootKey = model.getCnfgID();

                for (ItemInterface leaf : selectedTree) {
                    if (leaf instanceof OrganizationUserModel) {
                        OrganizationUserModel userModel = (OrganizationUserModel) leaf;
                        TextUtils.equals(rootKey, userModel.getpCnfgID());
                    }
                }
                applySelectionToChildren(context, child, selectedTree);
            }

            if (child.getContent() instanceof OrganizationUserModel) {

                applyUserSelection(context, child, selectedTree);
            }
        }
    }

    /**
     * Copies the selected flag from the snapshot entry with the same cnfgID; the last one wins
     * when several match. An employee without a match is deselected. With a snapshot holding only
     * employee cnfgID 7, selected, that employee ends selected and every other one visited ends
     * deselected.
     */
    private void applyUserSelection(Context context, TreeNode node, ArrayList<ItemInterface> selectedTree) {

        if (node == null) {
            return;
        }

        if (node.getContent() instanceof OrganizationUserModel) {
            OrganizationUserModel userModel = (OrganizationUserModel) node.getContent();
            String userKey = userModel.getCnfgID();

            boolean flag = false;
            for (ItemInterface leaf : selectedTree) {
                if (leaf instanceof OrganizationUserModel) {
                    OrganizationUserModel leafModel = (OrganizationUserModel) leaf;
                    if (TextUtils.equals(userKey, leafModel.getCnfgID())) {
                        userModel.setSelected(leafModel.isSelected());
                        flag = true;
                    }
                }
            }

            if (!flag) {
                userModel.setSelected(false);
            }
        }
    }

    /**
     * Turns a list of employee nodes into grouped rows. A header titled with the parent's
     * department path starts each run of nodes sharing a parent, the node contents follow, and a
     * divider closes each run. Nodes a and b under P followed by c under Q give header P, a, b,
     * divider, header Q, c, divider. P's title is formatted with 2 and Q's with 1. Nodes under the
     * same parent that are not adjacent form separate runs.
     */
    private void buildGroupedItems(ArrayList<TreeNode> items, ArrayList allItems) {

        boolean empty = items.isEmpty();
        int count = 0;
        TreeNode previousChild = null;
        ItemModel previousItem = null;

        if (!empty) {

            for (TreeNode child : items) {
                if (previousChild == null) {
                    previousChild = child.getParent();

                    StringBuilder strBuilder = new StringBuilder();
                    appendNodePath(child.getParent(), strBuilder);

                    previousItem = new ItemModel(strBuilder.toString());
                    allItems.add(previousItem);

                } else {
                    // Parents are compared by reference.
                    if (previousChild != child.getParent()) {
                        addDivider(allItems);

                        if (previousItem != null) {
                            // A run's size is known only when the next run starts. So the previous
                            // header's title gets its count here, and the final header gets its
                            // count after the loop.
                            previousItem.setContentTitle(String.format(const_.S1(1494), previousItem.getContentTitle(), count));
                            StringBuilder strBuilder = new StringBuilder();
                            appendNodePath(child.getParent(), strBuilder);

                            previousItem = new ItemModel(strBuilder.toString());
                            allItems.add(previousItem);
                            previousChild = child.getParent();
                            count = 0;
                        }
                    }
                }
                count++;

                allItems.add(child.getContent());
            }
        }

        if (previousItem != null) {
            previousItem.setContentTitle(String.format(const_.S1(1494), previousItem.getContentTitle(), count));
            addDivider(allItems);
        }
    }

    /**
     * Appends the names of node and its ancestors, innermost first, joined by a fixed separator.
     * It stops at the first node whose isRoot() is true, without adding that node's name. Each
     * node visited before that must hold an OrganizationModel.
     */
    private void appendNodePath(TreeNode node, StringBuilder strBuilder) {
        if (node.isRoot()) {
            return;
        }

        OrganizationModel parentModel = (OrganizationModel) node.getContent();
        if (strBuilder.length() == 0) {
            strBuilder.append(parentModel.getName());
        } else {
            strBuilder.append(const_.S1(1495) + parentModel.getName());
        }
        appendNodePath(node.getParent(), strBuilder);
    }

    /**
     * Groups the nodes with buildGroupedItems, then copies the selected flag onto each employee
     * row from the selection entry with the same cnfgID. Unlike applyUserSelection, rows without a
     * match keep their current flag.
     */
    public ArrayList<ItemModel> buildSelectionItems(Context context, ArrayList<TreeNode> selectableTreeNodes, ArrayList<ItemInterface> selectionItems) {
        ArrayList<ItemModel> selectableItems = new ArrayList<>();
        buildGroupedItems(selectableTreeNodes, selectableItems);

        if (selectionItems != null) {

            for (int i = 0; i < selectableItems.size(); i++) {
                ItemInterface item = selectableItems.get(i);
                if (item instanceof OrganizationUserModel) {

                    OrganizationUserModel userModel = (OrganizationUserModel) item;
                    String userKey = userModel.getCnfgID();

                    for (ItemInterface selection : selectionItems) {
                        if (selection instanceof OrganizationUserModel) {
                            OrganizationUserModel selectionUserModel = (OrganizationUserModel) selection;

                            if (TextUtils.equals(userKey, selectionUserModel.getCnfgID())) {
                                userModel.setSelected(selectionUserModel.isSelected());
                            }
                        }
                    }
                }
            }
        }

        return selectableItems;
    }

    /**
     * Builds flat organization rows, all deselected, and merges a selection into them. Employee
     * rows take the flag of the last matching selected entry by cnfgID. Other ItemModel rows are
     * matched by their content title ID, which buildOrganizationItems sets to the department's
     * cnfgID, against each selected employee's pCnfgID. Debug logging traces each comparison.
     */
    public ArrayList<ItemModel> mergeSelection(List<OrganizationModel> roots, ArrayList<ItemInterface> selectedItems) {

        ArrayList<ItemModel> allItems = new ArrayList<>();

        DebugLog.logDebugTagged(TAG, const_.S1(1552));
        buildOrganizationItems(roots, allItems);

        if (selectedItems != null) {
            DebugLog.logDebugTagged(TAG, const_.S1(1553) + selectedItems.size() + const_.S1(1554) + allItems.size());

            for (int i = 0; i < allItems.size(); i++) {
                ItemInterface item = allItems.get(i);

                if (item instanceof OrganizationUserModel) {

                    OrganizationUserModel userModel = (OrganizationUserModel) item;
                    String userKey = userModel.getCnfgID();

                    for (ItemInterface selectedItem : selectedItems) {
                        if (selectedItem instanceof OrganizationUserModel) {
                            OrganizationUserModel userModel2 = (OrganizationUserModel) selectedItem;
                            String userKey2 = userModel2.getCnfgID();

                            DebugLog.logDebugTagged(TAG, const_.S1(1555) + userModel.getName() + const_.S1(1556) + userModel2.getName());

                            if (TextUtils.equals(userKey, userKey2)) {
                                DebugLog.logDebugTagged(TAG, const_.S1(1557) + userModel2.isSelected());
                                userModel.setSelected(userModel2.isSelected());
                            }
                        }
                    }
                } else if (item instanceof ItemModel) {

                    ItemModel userModel = (ItemModel) item;
                    String userKey = userModel.getContentTitleId();

                    for (ItemInterface selectedItem : selectedItems) {
                        if (selectedItem instanceof OrganizationUserModel) {

                            OrganizationUserModel itemSelection = (OrganizationUserModel) selectedItem;
                            String groupKey = itemSelection.getpCnfgID();

                            DebugLog.logDebugTagged(TAG, const_.S1(1558) + userKey + const_.S1(1559) + groupKey);

                            if (TextUtils.equals(userKey, groupKey)) {
                                userModel.setSelected(itemSelection.isSelected());
                            }
                        }
                    }
                    DebugLog.logDebugTagged(TAG, const_.S1(1560) + userModel.getContentTitle() + const_.S1(1561) + userModel.isSelected());
                }
            }
        }

        return allItems;
    }

    /**
     * For each organization that has employees, adds a header row, the employees (each
     * deselected), then a divider. The header's title combines enterprise name, department name
     * and the employee count with fixed text, and its id is the department's cnfgID. Organizations
     * without employees add nothing. Returns the list passed in.
     */
    public ArrayList<ItemModel> buildOrganizationItems(List<OrganizationModel> organizationRoots, ArrayList<ItemModel> allItems) {

        if (!organizationRoots.isEmpty()) {

            if (organizationRoots.size() == 0) {
                return null;
            }

            DebugLog.logDebugTagged(TAG, const_.S1(1562) + organizationRoots.size());

            for (int i = 0; i < organizationRoots.size(); i++) {
                DebugLog.logDebugTagged(TAG, const_.S1(1563));

                OrganizationModel organizationModel = organizationRoots.get(i);

                ArrayList organizationUsers = organizationModel.getOrganizationUserModelList();
                String rootKey = organizationModel.getEntpName() + const_.S1(1564) + organizationModel.getName();

                if (organizationUsers != null && organizationUsers.size() > 0) {

                    ItemModel treeItem = new ItemModel(rootKey + const_.S1(1565) + organizationUsers.size() + const_.S1(1566), organizationModel.getCnfgID());
                    treeItem.setCount(organizationUsers.size());
                    treeItem.setSelected(false);

                    allItems.add(treeItem);

                    for (int j = 0; j < organizationUsers.size(); j++) {
                        OrganizationUserModel userModel = (OrganizationUserModel) organizationUsers.get(j);
                        userModel.setSelected(false);
                        allItems.add(userModel);
                    }
                    addDivider(allItems);
                }
            }
        }
        return allItems;
    }

    /**
     * Builds the company picker list: company favorites reloaded from ChannelDatabase, a company
     * header, the selection tree with flags applied from leaves, and a final divider. With
     * excludeList, each favorite whose talk ID is listed is preselected when isCreateChat is true
     * and removed otherwise. Every favorite must then wrap an OrganizationUserModel, or the cast
     * throws. Without excludeList, every favorite is deselected. When leaves is null the tree
     * keeps its flags, and roots are expanded and their isFirst flags cleared only when leaves is
     * given.
     */
    public ArrayList<ItemModel> buildSelectableCompanyItems(Context context, ArrayList<ItemInterface> leaves, boolean asOverly, ArrayList<String> excludeList,
                                                            boolean isCreateChat) {

        resetCompanyStates();
        ArrayList items = new ArrayList<>();

        //좋아요 친구 그룹
        FavoriteHolderModel favoriteHolderModel = new FavoriteHolderModel();
        favoriteHolderModel.dataSource = new ArrayList<>();

        loadFavoritesFromServer(context);
        ArrayList<FavoriteModel> favoriteModels = getFavoriteList();

        if (excludeList == null) {

            for (FavoriteModel favoriteModel : favoriteModels) {
                favoriteModel.setSelected(false);
            }
        } else {

            for (int i = 0; i < favoriteModels.size(); i++) {
                FavoriteModel favoriteModel = favoriteModels.get(i);

                for (int j = 0; j < excludeList.size(); j++) {
                    if (((OrganizationUserModel) favoriteModel.getDataModel()).getTalkID().equals(excludeList.get(j))) {

                        if (isCreateChat) {
                            favoriteModel.setSelected(true);
                        } else {
                            favoriteModels.remove(i);
                            // Stepping i back makes the element that shifted into slot i the next
                            // one checked.
                            i--;
                        }
                        break;
                    }
                }

            }
        }

        favoriteHolderModel.dataSource.addAll(favoriteModels);

        if (favoriteHolderModel.dataSource.size() > 0) {
            String favoriteHeaderText = context.getString(R.string.like_friend_format, favoriteModels.size());
            ItemModel itemModel = new ItemModel(favoriteHeaderText);
            items.add(itemModel);
            items.add(favoriteHolderModel);
            addDivider(items);
        }

        items.add(new ItemModel(context.getResources().getString(R.string.company)));

        if (leaves != null) {


            for (int i = 0; i < getTreeNodes().size(); i++) {

                TreeNode node = getTreeNodes().get(i);
                node.expand();

                if (node.getContent() instanceof OrganizationModel) {

                    OrganizationModel orgModel = (OrganizationModel) node.getContent();

                    if (leaves.size() == 0) {
                        orgModel.setSelected(false);
                    }

                    String rootKey = orgModel.getCnfgID();

                    if (orgModel.isFirst()) {
                        orgModel.setFirst(false);
                    }

                    for (ItemInterface leaf : leaves) {

                        if (leaf instanceof OrganizationUserModel) {
                            OrganizationUserModel userModel = (OrganizationUserModel) leaf;
                            if (TextUtils.equals(rootKey, userModel.getpCnfgID())) {
                                orgModel.setSelected(userModel.isSelected());
                            }
                        }
                    }
                    applySelectionToChildren(context, node, leaves);
                }

                if (node.getContent() instanceof OrganizationUserModel) {
                    applyUserSelection(context, node, leaves);
                }
            }
        }

        items.addAll(getTreeNodes());
        addDivider(items);

        return items;
    }

    /**
     * Replaces favoriteList with a new list holding the ChannelDatabase.loadFavorites results, and
     * sets groups to a new empty list.
     */
    public void loadFavoritesFromServer(Context context) {

        favoriteList = new ArrayList<>();
        groups = new ArrayList<>();
        ChannelDatabase channelDatabase = ChannelDatabase.getInstance();

        ArrayList<FavoriteModel> favorites = channelDatabase.loadFavorites(context);
        this.favoriteList.addAll(favorites);
    }

    public SettingOrganizationUserModel getSettingUser() {
        return settingUser;
    }

    public void setSettingUser(SettingOrganizationUserModel settingUser) {
        this.settingUser = settingUser;
    }

    public OrganizationUserModel getSelectedUser() {
        return selectedUser;
    }

    public void setSelectedUser(OrganizationUserModel selectedUser) {
        this.selectedUser = selectedUser;
    }

    public TreeNode getSelectedNode() {
        return selectedNode;
    }

    /**
     * Throws NullPointerException when selectedUser is null. It stays null until
     * fetchOrganizationTree finds the signed-in user or setSelectedUser runs.
     */
    public boolean isSelectedUser(String userKey) {
        return getSelectedUser().getTalkID().equals(userKey);
    }

    /**
     * Deselects the default bots, the company favorites in favoriteList and every model under the
     * display tree roots. The selection tree shares those models, so it is cleared as well.
     */
    public void clearSelection() {

        ArrayList list = new ArrayList<>();
        list.addAll(getDefaultBots());
        list.addAll(getFavoriteList());

        for (ItemModel item : (ArrayList<ItemModel>) list) {
            item.setSelected(false);
        }

        for (TreeNode node : getTreeRoots()) {
            clearNodeSelection(node);
        }
    }

    /**
     * Returns the cached list itself, or null before any load.
     */
    public ArrayList<UserModel> getRecentTransfers() {
        return recentTransfers;
    }

    public boolean isRecentJsonEmpty() {
        return TextUtils.isEmpty(recentTransferJson);
    }

    /**
     * Parses recent transfer recipients from a service JSON string into recentTransfers. It
     * returns false without change when json is empty or equals the last accepted string.
     * Otherwise it returns true, even when parsing fails part way, and entries parsed before a
     * JSONException stay in the list. Each entry gets model type 3 and is enriched from the friend
     * with the same talk ID.
     */
    public boolean loadRecentTransfers(Context context, String json) {

        if (TextUtils.isEmpty(json)) return false;
        if (recentTransferJson.equals(json)) return false;

        // Stored before parsing, so a string that fails to parse is still treated as seen, and the
        // same string returns false next time.
        recentTransferJson = json;

        // The enrichment loop below needs the friend list, so it is loaded when not cached.
        if (friends == null) {
            friends = getFriends(context);
        }

        if (recentTransfers != null) {
            recentTransfers.clear();
        } else {
            recentTransfers = new ArrayList<>();
        }

        try {
            JSONObject container = new JSONObject(json);
            JSONObject services = JsonHelper.getNestedObjectByDotPath(container, "msg.servicedata");
            // The array sits under a fixed key inside the object at path msg.servicedata. Each
            // element's fields are read with optString and an empty default, so missing fields
            // become empty strings.
            JSONArray array = services.getJSONArray("\ucd5c\uadfc\uc785\uae08\ub0b4\uc5ed\ubaa9\ub85d");

            for (int i = 0; i < array.length(); i++) {
                UserModel userModel = new UserModel();
                userModel.setName(array.getJSONObject(i).optString("\uc218\ucde8\uc778\uba85", ""));
                userModel.setPhoneNumber(array.getJSONObject(i).optString("\uc218\ucde8\uc778\ud734\ub300\ud3f0\ubc88\ud638", ""));
                userModel.setAccountName(array.getJSONObject(i).optString("\uc740\ud589\uba85", ""));
                userModel.setBankCode(array.getJSONObject(i).optString("\uc740\ud589\ucf54\ub4dc", ""));
                userModel.setAccountNumber(array.getJSONObject(i).optString("\uc218\ucde8\uc778\uacc4\uc88c\ubc88\ud638", ""));
                userModel.setAccountNumberMasking(array.getJSONObject(i).optString("\uc218\ucde8\uc778\uacc4\uc88c\ubc88\ud638_\ub9c8\uc2a4\ud0b9", ""));
                userModel.setTalkId(array.getJSONObject(i).optString("\uc218\ucde8\uc778\ud1a1ID", ""));
                userModel.setRemittanceType(array.getJSONObject(i).optString("\uc1a1\uae08\uc0c1\uc138\uad6c\ubd84", ""));

                userModel.setModelType(3);
                if (!TextUtils.isEmpty(userModel.getTalkId())) {
                    // Linear scan; the first friend with a matching talk ID wins. Profile images,
                    // profile message, companyGb, nickname and mberID come from that friend. Name
                    // and phone number are filled only when the transfer left them empty, with the
                    // phone checked through getLabel, which getMyPhoneNumber also uses.
                    for (int j = 0; j < friends.size(); j++) {
                        if(friends.get(j).getTalkId().equals(userModel.getTalkId())){
                            userModel.setProfileImage(friends.get(j).getProfileImage());
                            userModel.setProfileOriginImage(friends.get(j).getProfileOriginImage());
                            userModel.setProfileMessage(friends.get(j).getProfileMessage());
                            userModel.setCompanyGb(friends.get(j).getCompanyGb());
                            if(TextUtils.isEmpty(userModel.getName())){
                                userModel.setName(friends.get(j).getName());
                            }
                            if(TextUtils.isEmpty(userModel.getLabel())){
                                userModel.setPhoneNumber(friends.get(j).getLabel());
                            }
                            userModel.setNickName(friends.get(j).getNickName());
                            userModel.setMberID(friends.get(j).getMberID());
                            break;
                        }
                    }
                }
                // Remittance type "3" with a bank code uses a bank image named from that code:
                // bank code 004 gives bank_004.png.
                if(userModel.getRemittanceType().equals("3") && !TextUtils.isEmpty(userModel.getBankCode())) {
                    userModel.setProfileImage("bank_" + userModel.getBankCode() + ".png");
                }
                recentTransfers.add(userModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Zero when nothing is cached.
     */
    public int getRecentTransferCount() {
        if (recentTransfers == null) {
            return 0;
        }
        return recentTransfers.size();
    }

    /**
     * Replaces the cached list without touching recentTransferJson. A later loadRecentTransfers
     * with the previously accepted JSON still returns false and keeps this list.
     */
    public void setRecentTransfers(ArrayList<UserModel> recent) {
        this.recentTransfers = recent;
    }

    /**
     * Merges the cached friends and contacts fields, sorts them with NameSorter and tags them
     * model type 1. They are returned under getRecentHeader's header, followed by a divider. Both
     * fields must be non-null, since addAll rejects null.
     */
    public ArrayList<ItemModel> getRecentItems() {

        ArrayList<ItemModel> recentList = new ArrayList<>();
        ArrayList<ItemModel> all = new ArrayList<>();
        all.addAll(friends);
        all.addAll(contacts);

        NameSorter.sortByName(all);

        if (all.size() > 0) {
            for (int i = 0; i < all.size(); i++) {
                all.get(i).setModelType(1);
            }
            recentList.add(getRecentHeader());
            recentList.addAll(all);
            addDivider(recentList);
        }

        return recentList;
    }

    /**
     * Header counting cached friends plus contacts, with fixed text around the number; null when
     * both are empty.
     */
    public ItemModel getRecentHeader() {

        ArrayList<ItemModel> all = new ArrayList<>();
        all.addAll(friends);
        all.addAll(contacts);

        ItemModel recentHeader = null;
        if (all.size() > 0) {
            String friendHeaderText = const_.S1(1567) + all.size() + const_.S1(1568);
            recentHeader = new ItemModel(friendHeaderText);
            recentHeader.setModelType(1);
        }

        return recentHeader;
    }

    /**
     * Sum of the cached friends and contacts sizes; both must be non-null.
     */
    public int getRecentCount() {
        ArrayList<ItemModel> all = new ArrayList<>();
        all.addAll(friends);
        all.addAll(contacts);

        return all.size();
    }

    /**
     * Transfer section: getTransferHeader's header, the recents retagged to model type 3, and a
     * divider; empty when there are none. recentTransfers must be non-null.
     */
    public ArrayList<ItemModel> getTransferItems() {

        ArrayList<ItemModel> transferList = new ArrayList<>();

        if (recentTransfers.size() > 0) {
            for (int i = 0; i < recentTransfers.size(); i++) {
                recentTransfers.get(i).setModelType(3);
            }

            transferList.add(getTransferHeader());
            transferList.addAll(recentTransfers);
            addDivider(transferList);
        }

        return transferList;
    }

    /**
     * Fixed-text header with model type 3, or null when no transfers are cached.
     */
    public ItemModel getTransferHeader() {

        ItemModel recentHeader = null;
        if (recentTransfers.size() > 0) {
            String friendHeaderText = const_.S1(1569);
            recentHeader = new ItemModel(friendHeaderText);
            recentHeader.setModelType(3);
        }

        return recentHeader;
    }

    /**
     * Orders FriendModels by name with String.compareTo, that is case-sensitively by UTF-16 code
     * units. The private constructor means only code inside FriendListManager can create one.
     */
    public static class NameComparator implements Comparator<FriendModel> {

        private NameComparator() {
        }

        @Override
        public int compare(FriendModel o1, FriendModel o2) {
            // A null argument is logged and treated as equal to the other; a null name throws
            // NullPointerException.
            if (o1 != null && o2 != null) {
                return o1.getName().compareTo(o2.getName());
            }
            DebugLog.logInfoTagged("ERROR", " param o1 or o2 is a null");
            return 0;
        }

    }
}
