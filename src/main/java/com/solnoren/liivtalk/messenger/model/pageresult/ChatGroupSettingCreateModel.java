/*
 * Public mutable fields for group chat creation settings, from channel name and image to access
 * code and introduction text.
 */
package com.solnoren.liivtalk.messenger.model.pageresult;

import com.solnoren.liivtalk.messenger.model.base.BaseModel;

public class ChatGroupSettingCreateModel extends BaseModel {
    public String channelName;
    public String imageInfo;

    public boolean isSearch;
    public boolean preservePassword;
    public String accessCode;

    public String openIntroduce;
    public boolean initRoomTitle;
}
