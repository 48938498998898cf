/*
 * Keeps a flat list of the rows the RecyclerView shows, built from mList: each top-level item
 * followed, depth first, by the descendants of every expanded TreeNode. Whenever mList is replaced
 * or changed through setList, add, addAll or clear, the flat list is rebuilt and the whole adapter
 * is refreshed. Toggling a node inserts or removes only that node's visible descendants and
 * reports the exact range. The header and footer items are kept as the first and last entries of
 * mList across these changes. All position lookups and the item count read the flat list, not
 * mList.
 */
package com.solnoren.liivtalk.messenger.adapter.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatScreenContext;

public abstract class RecyclerViewTreeBaseAdapter extends RecyclerViewBaseAdapter {

    /**
     * Null until the first rebuild, so getAt and getItemCount guard against it; holds the same
     * item instances as mList and the tree.
     */
    private ArrayList<ItemInterface> displayNodes;

    public RecyclerViewTreeBaseAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
    }

    /**
     * The toggle happens before the isExpand check, so the branch follows the new state. Example:
     * a node at row 3 with two leaf children that becomes expanded inserts them at rows 4 and 5,
     * reports range (4, 2), then refreshes row 3. A node not in the list gives indexOf -1, so
     * position 0.
     */
    protected void notifyToggle(TreeNode treeNodeModel) {
        int position = displayNodes.indexOf(treeNodeModel) + 1;
        treeNodeModel.toggle();
        if (treeNodeModel.isExpand()) {
            notifyItemRangeInserted(position, addChildNodes(treeNodeModel, position));
        } else {
            notifyItemRangeRemoved(position, removeChildNodes(treeNodeModel));
        }
        notifyItemChanged(position-1);
    }

    /**
     * Same row sync as notifyToggle, but it keeps the node's current expand state instead of
     * flipping it.
     */
    protected void notifyChildNode(TreeNode treeNodeModel) {
        int position = displayNodes.indexOf(treeNodeModel) + 1;
        if (treeNodeModel.isExpand()) {
            notifyItemRangeInserted(position, addChildNodes(treeNodeModel, position));
        } else {
            notifyItemRangeRemoved(position, removeChildNodes(treeNodeModel));
        }
        notifyItemChanged(position-1);
    }

    /**
     * Returns the total number of rows inserted, counting nested rows, which the caller reports as
     * the inserted range. Example at nextPosition 5, with children A (expanded, two leaves) and B:
     * A goes to 5, its leaves to 6 and 7, B to 8, and the result is 4.
     */
    private int addChildNodes(TreeNode treeNodeModel, int nextPosition) {
        int addCount = 0;
        List<TreeNode> childTreeNodes = treeNodeModel.getChildList();
        // 자식이 있는 경우
        if ((treeNodeModel != null) && (childTreeNodes != null)) {
            for (TreeNode child : childTreeNodes) {
                displayNodes.add(nextPosition + addCount++, child);
                if (child.isExpand()) {
                    // This is the slot right after every row added so far, so a child's subtree
                    // sits directly under that child.
                    int nextPos = nextPosition + addCount;
                    addCount += addChildNodes(child, nextPos);
                }
            }
        }
        return addCount;
    }

    /**
     * The count is the direct children plus the subtrees of expanded children. Each expanded child
     * is collapsed after its rows are removed, so expanding the parent again shows only one level.
     */
    private int removeChildNodes(TreeNode treeNodeModel) {
        // 자식이 없는 경우
        if (treeNodeModel.isLeaf()) {
            return 0;
        }
        // 자식이 있는 경우
        List<TreeNode> childTreeNodes = treeNodeModel.getChildList();
        int removeCount = childTreeNodes.size();
        // removeAll matches by equals, so any equal item elsewhere in the list would also be
        // removed.
        displayNodes.removeAll(childTreeNodes);
        for (TreeNode child : childTreeNodes) {
            if (child.isExpand()) {
                removeCount += removeChildNodes(child);
                child.collapse();
            }
        }
        return removeCount;
    }

    /**
     * Reuses the existing list instance when there is one. Only TreeNode items that are expanded
     * and not leaves contribute descendants.
     */
    private void initDisplayNodes() {
        if (displayNodes == null) {
            displayNodes = new ArrayList<>();
        } else {
            displayNodes.clear();
        }
        for (ItemInterface item : mList) {
            displayNodes.add(item);
            if (item instanceof TreeNode) {
                TreeNode treeNodeModel = (TreeNode) item;
                if (!treeNodeModel.isLeaf() && treeNodeModel.isExpand()) {
                    findDisplayTreeNodes(treeNodeModel.getChildList());
                }
            }
        }
    }

    private void findDisplayTreeNodes(List<TreeNode> treeNodeModels) {
        for (TreeNode treeNodeModel : treeNodeModels) {
            displayNodes.add(treeNodeModel);
            if (!treeNodeModel.isLeaf() && treeNodeModel.isExpand()) {
                findDisplayTreeNodes(treeNodeModel.getChildList());
            }
        }
    }

    /**
     * Each TreeNode is replaced by its clone; if cloning is refused, the original instance is
     * kept.
     */
    @NonNull
    private List<ItemInterface> backupDisplayNodes() {
        List<ItemInterface> copy = new ArrayList<>();
        for (ItemInterface item : displayNodes) {
            if (item instanceof TreeNode) {
                try {
                    copy.add(((TreeNode) item).clone());
                } catch (CloneNotSupportedException e) {
                    copy.add(item);
                }
            } else {
                copy.add(item);
            }
        }
        return copy;
    }

    @Override
    public <T> T getAt(int position, @NonNull Class<T> cast) {
        if (displayNodes != null && position >= 0 && displayNodes.size() > position)
            return cast.cast(displayNodes.get(position));
        return null;
    }

    @Override
    public ItemInterface getAt(int position) {
        if (displayNodes != null && position >= 0 && displayNodes.size() > position)
            return displayNodes.get(position);
        return null;
    }

    //RecyclerView.Adapter settings
    @Override
    public int getItemViewType(int position) {
        // Headers and footers get fixed view types 0 and 99; other rows use their own content
        // type.
        if(isHeader(position)) return 0;
        if(isFooter(position)) return 99;
        return displayNodes.get(position).getItemContentType();
    }

    @Override
    public int getItemCount() {
        return displayNodes != null ? displayNodes.size() : 0;
    }

    @Override
    public void setList(ArrayList list) {
        if (null != mList && mList.size() > 0) {
            if (hasHeader()) {
                mHeaderData = mList.get(0);
            }
            if (hasFooter()) {
                mFooterData = mList.get(mList.size() - 1);
            }
        }

        mList = (list == null) ? new ArrayList<>() : list;

        if (hasHeader()) {
            mList.add(0, mHeaderData);
        }
        if (hasFooter()) {
            mList.add(mFooterData);
        }

        initDisplayNodes();
        notifyDataSetChanged();
    }

    @Override
    public void add(ItemInterface model) {
        if (null == mList) {
            mList = new ArrayList();
        }
        if(hasFooter() && mList.size() > 0) {
            mFooterData = mList.get(mList.size() - 1);
            mList.remove(mFooterData);
        }
        if (hasHeader() && mList.isEmpty() && mHeaderData != null) {
            mList.add(mHeaderData);
        }
        mList.add(model);
        if(hasFooter()) {
            mList.add(mFooterData);
        }
        initDisplayNodes();
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        //Will not be implemented
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        //Will not be implemented
    }

    /**
     * Only ItemModel rows currently shown are deselected; rows hidden under collapsed nodes keep
     * their state.
     */
    @Override
    public void clearSelection() {
        if(displayNodes != null) {
            for (int i = 0, c = displayNodes.size(); i < c; i++) {
                if (displayNodes.get(i) instanceof ItemModel) {
                    ((ItemModel) displayNodes.get(i)).setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        if( mList != null && mList.size() > 0) {
            if (hasHeader()) {
                mHeaderData = mList.get(0);
            }
            if (hasFooter()) {
                mFooterData = mList.get(mList.size() - 1);
            }
            mList.clear();
        }
        initDisplayNodes();
        notifyDataSetChanged();
    }

    @Override
    public void addAll(ArrayList list) {
        if (null == mList) {
            mList = new ArrayList();
        }
        if(hasFooter() && mList.size() > 0) {
            mFooterData = mList.get(mList.size() - 1);
            mList.remove(mFooterData);
        }
        if (hasHeader() && mList.isEmpty() && mHeaderData != null) {
            mList.add(mHeaderData);
        }
        mList.addAll(list);
        if(hasFooter()) {
            mList.add(mFooterData);
        }
        initDisplayNodes();
        notifyDataSetChanged();
    }
}
