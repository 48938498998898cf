// Stand-in for the Sendbird chat SDK's channel member: a user with a member state and a role in one channel.
package com.sendbird.android;

import com.google.gson.JsonObject;

public class Member extends User {
    MemberState state = MemberState.JOINED;
    Role role = Role.NONE;
    /** Whether the user the channel copy was made for has blocked this member. */
    boolean blockedByMe;

    Member(User user) {
        super(user.toJson());
    }

    Member(JsonObject json) {
        super(json);
        state = MemberState.valueOf(Json.str(json, "state"));
        role = Role.valueOf(Json.str(json, "role"));
        blockedByMe = Json.bool(json, "blocked_by_me");
    }

    @Override
    JsonObject toJson() {
        JsonObject json = super.toJson();
        json.addProperty("state", state.name());
        json.addProperty("role", role.name());
        json.addProperty("blocked_by_me", blockedByMe);
        return json;
    }

    public boolean isBlockedByMe() {
        return blockedByMe;
    }

    public Role getRole() {
        return role;
    }

    public enum MemberState {
        NONE, INVITED, JOINED
    }

    public enum Role {
        NONE, OPERATOR
    }
}
