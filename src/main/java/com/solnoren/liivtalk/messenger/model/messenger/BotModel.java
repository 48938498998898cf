/*
 * Bot entry treated as a FriendModel item, built either empty or from a JSON object, that holds
 * the bot id, page id, bzwkCtnt, name and profile data as strings. getSubtitle returns the bot
 * name, while getLabel returns the deprecated phoneNumber field, which this class never assigns.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.solnoren.liivtalk.R;

import org.json.JSONObject;

import unnamed.SizedLabel;

public class BotModel extends FriendModel implements SizedLabel {

    /**
     * Public static, mutable display names for two bot conversations, shared by every instance.
     */
    public static String alBotName = "알림대화";
    public static String ttBotName = "금융대화";

    private String botID;
    private String pageID;
    private String bzwkCtnt;
    private String botName;
    private String profileData;

    @Deprecated
    private String phoneNumber;

    @Deprecated
    private int defaultResId = R.drawable.profile_toktok;    // 대화톡 버전 user 기본 아이콘

    public BotModel() {

    }

    /**
     * optString with a "" fallback turns each missing key into an empty string rather than null;
     * the no-argument constructor leaves all five fields null.
     */
    public BotModel(JSONObject jsonObject) {
        botID = jsonObject.optString("botID","");
        pageID = jsonObject.optString("pageID","");
        bzwkCtnt = jsonObject.optString("bzwkCtnt","");
        botName = jsonObject.optString("botName","");
        profileData = jsonObject.optString("profileData","");
    }

    @Override
    public String getLabel() {
        return phoneNumber;
    }

    public String getBotID() {
        return botID;
    }

    public String getBotName() {
        return botName;
    }

    public String getBzwkCtnt() {
        return bzwkCtnt;
    }

    public int getDefaultResId() {
        return defaultResId;
    }

    public String getPageID() {
        return pageID;
    }

    public String getProfileData() {
        return profileData;
    }

    @Override
    public String getSubtitle() {
        return getBotName();
    }

    public void setBotID(String botID) {
        this.botID = botID;
    }

    public void setBotName(String botName) {
        this.botName = botName;
    }

    public void setBzwkCtnt(String bzwkCtnt) {
        this.bzwkCtnt = bzwkCtnt;
    }

    public void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    public void setProfileData(String profileData) {
        this.profileData = profileData;
    }
}
