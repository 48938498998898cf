/*
 * Vote payload with a title, a list of option strings, and raw data and customType strings; the
 * options are exposed as an org.json JSONArray.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;

public class VoteData extends BaseMessageData {
    @SerializedName("data")
    private String data;
    @SerializedName("title")
    private String title;
    @SerializedName("customType")
    private String customType;
    @SerializedName("items")
    private ArrayList<String> items = new ArrayList<>();

    public VoteData() {

    }

    public VoteData(String title, ArrayList<String> items) {
        this.title = title;
        this.items = items;
    }

    public String getCustomType() {
        return customType;
    }

    public String getData() {
        return data;
    }

    public JSONArray getItems() {
        // Returns a new JSONArray built from the list, or null, never an empty array, when the
        // list is null or empty.
        if (this.items != null && this.items.size() > 0) {
            return new JSONArray(items);
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setItems(JSONArray items) {
        // An empty array leaves the current items in place; otherwise the list is cleared and each
        // element is added through optString, which turns non-string values into their string
        // form.
        if (items.length() > 0) {
            this.items.clear();
        }
        for (int i = 0; i < items.length(); i++) {
            this.items.add(items.optString(i));
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
