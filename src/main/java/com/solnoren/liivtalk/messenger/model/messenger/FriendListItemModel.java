/*
 * Holds the display fields of one friend-list row: image, name, read flag, custom type and an
 * optional talk id.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

public class FriendListItemModel {

    private String name;
    private String img;
    private String readYn;
    private String customType;

    public String getTalkId() {
        return talkId;
    }

    private String talkId;

    /**
     * Leaves talkId null; the five-argument form is the only one that sets it.
     */
    public FriendListItemModel(final String img, final String name, final String readYn, final String customType){
        this.img = img;
        this.name = name;
        this.readYn = readYn;
        this.customType = customType;
    }

    public FriendListItemModel(final String img, final String name, final String readYn, final String customType, final String talkId){
        this.img = img;
        this.name = name;
        this.readYn = readYn;
        this.customType = customType;
        this.talkId = talkId;
    }

    public String getCustomType() {
        return customType;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getReadYn() {
        // Returned as the stored string, with no conversion to a boolean.
        return readYn;
    }
}
