/*
 * Friend entry for a chat user, built from a Sendbird User, from a server JSON object through
 * updateUserInfo, or empty, with updateUserInfoDB loading another JSON layout. Profile image and
 * status text may be packed into one profile URL as image + "///" + message. makeProfileMessage
 * builds that form and the static parse methods split it apart again. Getters for the talk ID and
 * the profile strings turn null into "", so callers get no nulls from them.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import android.text.TextUtils;

import com.sendbird.android.User;

import org.json.JSONObject;

public class UserModel extends FriendModel {
    /**
     * Block, favorite and hidden flags start false; only updateUserInfoDB and their setters change
     * them.
     */
    private boolean isBlockedUser = false;
    private boolean isFavorites = false;
    private boolean isHidden = false;
    /**
     * Sendbird User last passed to the User constructor or setUser; it stays null for instances
     * built from JSON or with the no-arg constructor.
     */
    private User mUser;

    private String talkID;
    private String accountName;
    private String accountNumber;
    private String accountNumberMasking;
    private String nickName;
    private String bankCode;
    private String companyGb;
    private String email;
    private String profileImage;

    private String profileOriginImage;
    private String profileMessage;
    private String remittanceType;
    private String phoneNumberSha;
    private String custFname;
    private String mberID;

    public UserModel(){
        super();
    }

    public UserModel( User user ) {
        setTalkId( user.getUserId() );

        //로컬에 친구이름이 있으면 친구이름, 아니면 톡 닉네임
        String friendName = user.getFriendName();
        // Example: friend name "Mom" with nickname "mina" gives name "Mom"; an empty or null
        // friend name gives "mina".
        setName( TextUtils.isEmpty(friendName) ? user.getNickname() : friendName);
        setNickName(user.getNickname());

        /**
         * Sendbird User객체로 들어오면 phoneNumberSha는 FriendDiscoveryKey 에서 가져오게 됨
         */
        this.phoneNumberSha = user.getFriendDiscoveryKey();
        this.custTelno = "";
        // The original image URL is taken only when the regular profile URL is non-empty;
        // otherwise it is "".
        this.profileOriginImage = TextUtils.isEmpty(user.getProfileUrl()) ? "" : user.getOriginalProfileUrl();
        this.setProfileImage( UserModel.parseProfileImageFromUserProfileUrl( user ) );
        // Status text comes first from the "sm" metadata key; if that is empty or absent, it falls
        // back to the part of the profile URL after "///".
        this.profileMessage = ( user.getMetaData() != null ) ? user.getMetaData("sm") : "";
        if( TextUtils.isEmpty(this.profileMessage) ) {
            this.setProfileMessage( UserModel.parseProfileMessageFromUserProfileUrl(user) );
        }

        mUser = user;
    }

    public UserModel(JSONObject user){
        super();
        updateUserInfo( user );
    }

    public static String makeProfileMessage( String profileImage, String profileMessage ) {
        // Example: ("a.jpg", "hello") gives "a.jpg///hello", which the parse methods split back
        // into "a.jpg" and "hello".
        return profileImage + "///" + profileMessage;
    }
    public static String parseProfileImageFromUserProfileUrl( User user ){
        return parseProfileImageFromUserProfileUrl( user.getProfileUrl() );
    }
    public static String parseProfileImageFromUserProfileUrl( String profileUrl ){
        String result = "";
        if( TextUtils.isEmpty( profileUrl ) ) return result;
        // Returns everything before the first "///", the whole URL when there is no marker, and ""
        // for null or empty input; for example, "a.jpg///hi" gives "a.jpg".
        return (!profileUrl.contains("///")) ? profileUrl : TextUtils.substring( profileUrl, 0, profileUrl.indexOf("///") );
    }
    public static String parseProfileImageFromUserProfileUrlImageOrigin( User user ){
        return parseProfileImageFromUserProfileUrl( user.getOriginalProfileUrl() );
    }
    public static String parseProfileMessageFromUserProfileUrl( User user ){
        return parseProfileMessageFromUserProfileUrl( user.getProfileUrl() );
    }
    public static String parseProfileMessageFromUserProfileUrl( String profileUrl ){
        // profileUrl must be non-null here, unlike in the image parser; the text after the first
        // "///" is returned, so "a.jpg///hi" gives "hi" and a URL with no marker gives "".
        if(profileUrl.contains("///"))
            return TextUtils.substring( profileUrl, (profileUrl.indexOf("///") + 3), profileUrl.length() );
        return "";
    }

    public UserModel createCopy(){
        // Builds the copy by round-tripping this object through toJson and fromJSON.
        return fromJSON(UserModel.class , toJson() );
    }
    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
    public String getAccountNumberMasking(){
        return accountNumberMasking;
    }
    public String getBankCode() {
        return bankCode;
    }

    public String getCompanyGb() { return companyGb; }
    public String getCustFname() {
        // Returns the inherited name, not the custFname field, so it reflects whichever source
        // last called setName.
        return getName();
    }
    public String getMberID() {
        return mberID;
    }
    public String getNickName() { return nickName; }
    public String getPhoneNumberSha() {
        // Null and empty both come back as "".
        return ( TextUtils.isEmpty(phoneNumberSha) ) ? "" : phoneNumberSha;
    }
    public String getProfileImage() { return ( profileImage == null ) ? "" : profileImage; }
    public String getProfileMessage() { return ( profileMessage == null ) ? "" : profileMessage; }
    public String getProfileOriginImage() { return ( profileOriginImage == null ) ? "" : profileOriginImage; }
    public String getRemittanceType() {
        return remittanceType;
    }
    public String getTalkId() { return ( talkID == null ) ? "" : talkID; }
    public User getUserObject() { return mUser; }

    public boolean isBlockedUser() { return isBlockedUser; }
    public boolean isFavorites() { return isFavorites; }
    public boolean isHidden() { return isHidden; }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
    public void setAccountNumberMasking( String accountNumberMasking ){
        this.accountNumberMasking = accountNumberMasking;
    }
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
    public void setBlockedUser(boolean blockedUser) {
        isBlockedUser = blockedUser;
    }
    public void setCompanyGb(String companyGb) { this.companyGb = companyGb; }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }
    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }
    public void setMberID(String mberID) {
        this.mberID = mberID;
    }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public void setProfileImage(String profileImage) { this.profileImage = profileImage; }
    public void setProfileMessage(String profileMessage) { this.profileMessage = profileMessage; }
    public void setProfileOriginImage(String profileOriginImage) { this.profileOriginImage = profileOriginImage; }
    public void setRemittanceType(String remittanceType) {
        this.remittanceType = remittanceType;
    }
    public void setTalkId(String mTalkID) { this.talkID = mTalkID; }
    public void setUser(User user) {
        // Unlike the User constructor, this keeps the profile URL as given without cutting at
        // "///", and it leaves the name and the fallback status text unchanged.
        this.setTalkId( user.getUserId() );
        setNickName(user.getNickname());
        this.profileImage = user.getProfileUrl();
        this.profileOriginImage = (TextUtils.isEmpty(profileImage)) ? "" : user.getOriginalProfileUrl();
        this.profileMessage = ( user.getMetaData()!= null ) ? user.getMetaData("sm") : "";
        mUser = user;
    }
    public void updateUserInfo( JSONObject obj ) {
        // The values set from memoCtnt and imgURL are overwritten below by statusMessage and
        // profileUrl, even with "" when those keys are missing, so the later keys decide the final
        // fields.
        setProfileMessage( obj.optString("memoCtnt").trim() );
        custTelno = obj.optString("custTelno").trim();
        setProfileImage( obj.optString("imgURL").trim() );
        setCompanyGb( obj.optString("companyGb").trim() );
        this.custFname = obj.optString("custFname").trim();
        setName( custFname );
        setNickName( obj.optString("nickName").trim() );
        setTalkId( obj.optString("talkID").trim() );
        setEmail(obj.optString("emal").trim());

        this.mberID = obj.optString("mberID").trim();
        // profileUrl is split at "///" so only the image part is kept; orgProfileUrl and
        // statusMessage are stored untrimmed.
        this.profileImage = parseProfileImageFromUserProfileUrl(obj.optString("profileUrl"));
        this.profileOriginImage = obj.optString("orgProfileUrl");
        this.profileMessage = obj.optString("statusMessage");
    }

    public void updateUserInfoDB( JSONObject obj ){
        // Reads a different key set from the one in updateUserInfo: phoneNumber, name, nickname,
        // userId and kbUserId.
        custTelno = obj.optString("phoneNumber").trim();
        this.custFname = obj.optString("name").trim();
        setName( custFname );
        setNickName( obj.optString("nickname").trim() );
        setTalkId( obj.optString("userId").trim() );
        this.mberID = obj.optString("kbUserId").trim();

        this.phoneNumberSha = obj.optString("phoneNumberSha").trim();

        // Each flag is true only for an exact "Y" after trimming; a missing key, "y" or "N" all
        // give false.
        this.isBlockedUser = "Y".equals( obj.optString("isBlockedUser").trim() );
        this.isFavorites = "Y".equals( obj.optString("isFavorites").trim() );
        this.isHidden = "Y".equals( obj.optString("isHidden").trim() );
        this.profileImage = parseProfileImageFromUserProfileUrl(obj.optString("profileUrl"));
        this.profileOriginImage = obj.optString("orgProfileUrl");
        this.profileMessage = obj.optString("statusMessage");

        // Objects loaded this way always get companyGb "N", whatever the JSON holds.
        companyGb = "N";
    }
}
