/*
 * Friend entry for a named set of BotModel items with an optional profile image; the no-argument
 * form leaves both the name and the list unset.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import java.util.ArrayList;

import unnamed.SizedLabel;

public class PlusFriendModel extends FriendModel implements SizedLabel {
    private ArrayList<BotModel> botList;
    private String profileImage;

    public PlusFriendModel(String name, ArrayList<BotModel> botList) {
        this.setName(name);
        this.setBotList(botList);
    }

    public PlusFriendModel() {
    }

    public ArrayList<BotModel> getBotList() {
        // A null list reads as a new empty list each time, so anything added to that result is not
        // kept.
        return this.botList == null ? new ArrayList<>() : this.botList;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public void setBotList(ArrayList<BotModel> botList) {
        this.botList = botList;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
