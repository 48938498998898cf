/*
 * Holds three push identifiers (pushId, pushMc, pushLc) that are set at construction and read
 * through getters only.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

public class ViewTypePushInfo {

    private String pushId;
    private String pushMc;
    private String pushLc;

    public ViewTypePushInfo(){
        // The no-arg form fills all three with "" so the getters return no null; the
        // three-argument form stores its values as passed, null included.
        this.pushId = "";
        this.pushMc = "";
        this.pushLc = "";
    }

    public ViewTypePushInfo( String pushId, String pushMc, String pushLc){
        this.pushId = pushId;
        this.pushMc = pushMc;
        this.pushLc = pushLc;
    }

    public String getPushId() {
        return pushId;
    }

    public String getPushLc() {
        return pushLc;
    }

    public String getPushMc() {
        return pushMc;
    }
}
