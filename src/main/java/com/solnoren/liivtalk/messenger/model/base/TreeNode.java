/*
 * Builds a tree of friend models, where each node links to its parent and to a child list created
 * lazily. Each node also tracks display state: whether it is expanded or searched, its height and
 * a count. Label, subtitle and size calls are passed through to the content. Person nodes, those
 * holding an OrganizationUserModel, always report count 1 and ignore setCount. A root always
 * reports height 0 and ignores setHeight.
 */
package com.solnoren.liivtalk.messenger.model.base;

import androidx.annotation.NonNull;

import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugLog;
import unnamed.SizedLabel;

public class TreeNode<T extends FriendModel> implements ItemInterface, Cloneable, SizedLabel {

    private final String TAG = TreeNode.class.getSimpleName();
    private T content;
    private TreeNode parent;
    private List<TreeNode> childList;
    private boolean isExpand;
    private int height;
    private int count;
    private boolean isSearched = false;

    public TreeNode(@NonNull T content) {
        this.content = content;
    }

    /**
     * Sets the child's parent to this node and returns this node, not the child, so calls chain on
     * the parent. A child already under another parent is not removed from that parent's list.
     */
    public TreeNode addChild(TreeNode element) {
        if (childList == null) {
            childList = new ArrayList<>();
        }

        childList.add(element);
        element.parent = this;

        return this;
    }

    @Override
    public TreeNode<T> clone() throws CloneNotSupportedException {
        // The clone shares the content object and keeps only the expand flag. It gets no parent,
        // children, height, count or search flag, so it is a root with height 0.
        TreeNode<T> treeNode = new TreeNode<>(this.content);
        treeNode.isExpand = this.isExpand;
        return treeNode;
    }

    public void collapse() {
        isExpand = false;
    }

    public void expand() {
        isExpand = true;
    }
    @Override
    public String getLabel() {
        return content.getLabel();
    }

    /**
     * Returns null, not an empty list, for a node that never had a child.
     */
    public List<TreeNode> getChildList() {
        return childList;
    }

    public T getContent() {
        return content;
    }

    public int getCount() {
        // 사람 노드이면  1 return
        if (this.content instanceof OrganizationUserModel) {
            return 1;
        }
        return count;
    }

    public int getHeight() {
        if (isRoot()) {
            return 0;
        }
        return height;
    }

    public boolean getIsSearched() { return this.isSearched; }

    @Override
    public int getItemContentType() {
        // Falls back to type 3 when content is null, for example after setContent(null).
        return (content != null) ? content.getItemContentType() : 3;
    }

    public TreeNode getParent() {
        return parent;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isLeaf() {
        // A node whose list was created but is empty also counts as a leaf.
        return childList == null || childList.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    @Override
    public String getSubtitle() {
        return content.getSubtitle();
    }

    @Override
    public void setSize(int width, int height) {
        content.setSize(width, height);
    }

    @Override
    public int getWidth() {
        return content.getWidth();
    }

    @Override
    public int getHeight2() {
        return content.getHeight2();
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setCount(int count) {
        // 사람 노드이면  return
        if (this.content instanceof OrganizationUserModel) {
            return;
        }
        this.count = count;
    }

    public void setHeight(int height) {
        // A height set before the node is added as a child is dropped, so set it after addChild.
        if (isRoot()) {
            return;
        }

        this.height = height;
    }

    public void setIsSearched(boolean searched) {
        // Logs every change, including repeated values.
        DebugLog.logDebugTagged(TAG, "setIsSearched() - searched : " + searched);
        this.isSearched = searched;
    }


    @Override
    public String toString() {
        // Children print through their own toString, so the output recurses down the subtree. The
        // parent prints by content only, so it never loops back up.
        return "TreeNode{" +
                "content=" + content +
                ", parent=" + (parent == null ? "null" : parent.getContent().toString()) +
                ", childList=" + (childList != null ? childList.toString() : "null") +
                ", isExpand=" + isExpand +
                '}';
    }

    /**
     * Flips the flag and returns the new state, for example true after toggling a collapsed node.
     */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

}
