// Stand-in for the Sendbird chat SDK's settings of a group channel to create or update. Fields left unset keep
// their value on update.
package com.sendbird.android;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GroupChannelParams {
    String name;
    String coverUrl;
    File coverImage;
    String data;
    String customType;
    Boolean isPublic;
    Boolean isSuper;
    Boolean isDistinct;
    Boolean isDiscoverable;
    String accessCode;
    Integer messageSurvivalSeconds;
    final List<String> userIds = new ArrayList<>();
    List<String> operatorUserIds;

    public GroupChannelParams() {
    }

    public GroupChannelParams setName(String name) {
        this.name = name;
        return this;
    }

    public GroupChannelParams setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        this.coverImage = null;
        return this;
    }

    public GroupChannelParams setCoverImage(File coverImage) {
        this.coverImage = coverImage;
        this.coverUrl = null;
        return this;
    }

    public GroupChannelParams setData(String data) {
        this.data = data;
        return this;
    }

    public GroupChannelParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }

    public GroupChannelParams setPublic(boolean isPublic) {
        this.isPublic = isPublic;
        return this;
    }

    public GroupChannelParams setSuper(boolean isSuper) {
        this.isSuper = isSuper;
        return this;
    }

    public GroupChannelParams setDistinct(boolean isDistinct) {
        this.isDistinct = isDistinct;
        return this;
    }

    public GroupChannelParams setDiscoverable(boolean isDiscoverable) {
        this.isDiscoverable = isDiscoverable;
        return this;
    }

    public GroupChannelParams setAccessCode(String accessCode) {
        this.accessCode = accessCode;
        return this;
    }

    public GroupChannelParams setMessageSurvivalSeconds(int seconds) {
        this.messageSurvivalSeconds = seconds;
        return this;
    }

    public GroupChannelParams addUserIds(List<String> ids) {
        if (ids != null) {
            for (String id : ids) {
                if (id != null && !userIds.contains(id)) {
                    userIds.add(id);
                }
            }
        }
        return this;
    }

    public GroupChannelParams setOperators(List<User> operators) {
        operatorUserIds = new ArrayList<>();
        if (operators != null) {
            for (User u : operators) {
                if (u != null) {
                    operatorUserIds.add(u.getUserId());
                }
            }
        }
        return this;
    }
}
