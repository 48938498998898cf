/*
 * Payload for a message button that pairs a label with a target URL stored under the JSON key
 * link_url.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;

public class ButtonItem extends BaseMessageData {
    private String text;
    @SerializedName("link_url")
    private String linkUrl;

    public ButtonItem() {
    }

    public ButtonItem(String text, String linkUrl) {
        this.text = text;
        this.linkUrl = linkUrl;
    }

    /**
     * Returns "" rather than null when the link was never set or was missing from the JSON;
     * getText does the same for the label.
     */
    public String getLinkUrl() {
        return linkUrl == null ? "" : linkUrl;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
