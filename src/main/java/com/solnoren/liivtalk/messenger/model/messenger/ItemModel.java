/*
 * Base list-item model shared by the messenger models: a content title with an optional key and
 * id, a content type, selection state, a count and a start/end index pair. Every constructor first
 * sets content type 3 and sets both selectedIdx and modelType to -1. Each constructor that takes a
 * title then overwrites the type with 1, except the one that takes an explicit type. Subclasses
 * reuse startIndex and endIndex for their own size values.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.solnoren.liivtalk.messenger.model.base.BaseModel;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;

import java.util.ArrayList;
import java.util.List;

public class ItemModel extends BaseModel implements ItemInterface {
    protected int endIndex;
    private String itemKey;
    int itemContentType;
    String contentTitle;
    String contentTitleId;
    private int count;
    private int modelType;
    private int selectedIdx;
    private boolean selected;
    protected int startIndex;

    public ItemModel() {
        // Defaults repeated in every constructor; selectedIdx and modelType start at -1 rather
        // than 0.
        this.itemContentType = 3;
        this.selectedIdx = -1;
        this.modelType = -1;
    }

    public ItemModel(String[] params) {
        this.itemContentType = 3;
        this.selectedIdx = -1;
        this.modelType = -1;
        // Needs at least two entries; a shorter array leaves key and title null but still sets
        // type 1, and entries past the second are ignored.
        if (params.length > 1) {
            this.itemKey = params[0];
            this.contentTitle = params[1];
        }
        this.itemContentType = 1;
    }

    public ItemModel(String contentTitle) {
        this.itemContentType = 3;
        this.selectedIdx = -1;
        this.modelType = -1;
        this.contentTitle = contentTitle;
        this.itemContentType = 1;
    }

    public ItemModel(String contentTitle, int idx, int count) {
        this.itemContentType = 3;
        this.selectedIdx = -1;
        this.modelType = -1;
        this.contentTitle = contentTitle;
        // idx and count go into startIndex and endIndex, read back by getStart and getEnd; the
        // count field itself stays 0.
        this.startIndex = idx;
        this.endIndex = count;
        this.itemContentType = 1;
    }

    public ItemModel(String contentTitle, String contentTitleId) {
        this.itemContentType = 3;
        this.selectedIdx = -1;
        this.modelType = -1;
        this.contentTitle = contentTitle;
        this.contentTitleId = contentTitleId;
        this.itemContentType = 1;
    }

    public ItemModel(String contentTitle, int itemContentType) {
        this.itemContentType = 3;
        this.selectedIdx = -1;
        this.modelType = -1;
        this.contentTitle = contentTitle;
        // Keeps the type the caller chose, so the 3 set above is always replaced.
        this.itemContentType = itemContentType;
    }

    public static List<ItemModel> convertArrayToList(String[] items) {
        List<ItemModel> itemModels = new ArrayList<>();
        // Creates one item per string through the single-title constructor, so each item gets type
        // 1; a null array throws.
        for (String itemModel : items) {
            itemModels.add(new ItemModel(itemModel));
        }
        return itemModels;
    }

    public String getContentTitle() {
        // A null title reads as "", as toString also does.
        return this.contentTitle == null ? "" : this.contentTitle;
    }

    public String getContentTitleId() {
        return this.contentTitleId;
    }

    public int getCount() {
        return this.count;
    }

    public int getEnd() {
        return this.endIndex;
    }

    public void setItemContentType(int type) {
        this.itemContentType = type;
    }

    @Override
    public int getItemContentType() {
        return this.itemContentType;
    }

    public String getItemKey() {
        return this.itemKey;
    }

    public int getModelType() {
        return this.modelType;
    }

    public int getSelectedIdx() {
        return this.selectedIdx;
    }

    public int getStart() {
        return this.startIndex;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setContentTitle(String title) {
        this.contentTitle = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setModelType(int type) {
        this.modelType = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedIdx(int idx) {
        this.selectedIdx = idx;
    }

    @Override
    public String toString() {
        return this.contentTitle == null ? "" : this.contentTitle;
    }
}
