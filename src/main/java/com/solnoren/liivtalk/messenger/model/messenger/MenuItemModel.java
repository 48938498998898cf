/*
 * Menu entry pairing a title with an int icon value; the two-argument form gets content type 1
 * from ItemModel, and the three-argument form gets a type chosen by the caller.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

public class MenuItemModel extends ItemModel {
    int contentIcon;

    public MenuItemModel(String contentTitle, int contentIcon) {
        super(contentTitle);
        this.contentIcon = contentIcon;
    }

    public MenuItemModel(String contentTitle, int contentType, int contentIcon) {
        super(contentTitle, contentType);
        this.contentIcon = contentIcon;
    }

    public int getContentIcon() {
        return this.contentIcon;
    }
}
