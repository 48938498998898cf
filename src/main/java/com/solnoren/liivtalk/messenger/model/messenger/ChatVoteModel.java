/*
 * Item model for a vote (category, title, option list, count, state and item type), filled by one
 * of four constructors or by the setters. The boolean constructor fills only isCategory and
 * category, so the other fields stay null or zero.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import java.util.ArrayList;

public class ChatVoteModel extends ItemModel {

    private String category;
    private String title;
    private ArrayList<String> items;
    /**
     * This is stored separately from items, and nothing here keeps it equal to items.size().
     */
    private int count;
    private String state;
    private String itemType;
    private boolean isCategory;

    public ChatVoteModel(String category, String title, ArrayList<String> items, int count, String state, String itemType) {
        this.category = category;
        this.title = title;
        this.items = items;
        this.count = count;
        this.state = state;
        this.itemType = itemType;
    }

    public ChatVoteModel() {
    }

    /**
     * Same as the full constructor, except that category stays null.
     */
    public ChatVoteModel(String title, ArrayList<String> items, int count, String state, String itemType) {
        this.title = title;
        this.items = items;
        this.count = count;
        this.state = state;
        this.itemType = itemType;
    }

    public ChatVoteModel(boolean isCategory, String category) {
        this.isCategory = isCategory;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Overrides ItemModel's count accessor, so code that holds the base type reads this vote's
     * count.
     */
    @Override
    public int getCount() {
        return count;
    }

    public String getItemType() {
        return itemType;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCategory() {
        return isCategory;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * This overload sets the isCategory flag, not the category string; a boolean argument selects
     * it over setCategory(String).
     */
    public void setCategory(boolean category) {
        isCategory = category;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
