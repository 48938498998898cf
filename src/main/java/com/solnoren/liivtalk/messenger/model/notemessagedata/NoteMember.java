/*
 * Describes one note member by talk id, name, profile photo URI and read flag, built from
 * whichever user type the caller has: an OrganizationUserModel, a UserModel, a SendBird User, or a
 * bare id.
 */
package com.solnoren.liivtalk.messenger.model.notemessagedata;

import com.google.gson.annotations.SerializedName;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.User;

import java.io.Serializable;

public class NoteMember implements Serializable {
    @SerializedName("talkId") private String talkId;
    @SerializedName("name") private String name;
    @SerializedName("frflPhtoURI") private String frflPhtoURI;
    @SerializedName("readYn") private String readYn;

    /**
     * The organization model supplies no photo, so frflPhtoURI is left an empty string rather than
     * null.
     */
    public NoteMember(OrganizationUserModel model) {
        this.talkId = model.getTalkID();
        this.name = model.getName();
        this.frflPhtoURI = "";
        this.readYn = "";
    }

    public NoteMember(UserModel userModel) {
        this.talkId = userModel.getTalkId();
        this.name = userModel.getName();
        this.frflPhtoURI = userModel.getProfileImage();
        this.readYn = "";
    }

    public NoteMember(User user) {
        this.talkId = user.getUserId();
        this.name = user.getNickname();
        this.frflPhtoURI = user.getProfileUrl();
        this.readYn = "";
    }

    /**
     * Only this constructor takes readYn from the caller; all the others set it to an empty
     * string.
     */
    public NoteMember(User user, String readYn) {
        this.talkId = user.getUserId();
        this.name = user.getNickname();
        this.frflPhtoURI = user.getProfileUrl();
        this.readYn = readYn;
    }

    /**
     * Only the id is known here; name, photo and read flag start as empty strings.
     */
    public NoteMember(String talkId) {
        this.talkId = talkId;
        this.name = "";
        this.frflPhtoURI = "";
        this.readYn = "";
    }

    public String getFrflPhtoURI() {
        return frflPhtoURI;
    }

    public String getName() {
        return name;
    }

    public String getReadYn() {
        return readYn;
    }

    public String getTalkId() {
        return talkId;
    }
}
