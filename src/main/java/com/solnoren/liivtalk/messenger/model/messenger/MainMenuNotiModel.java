/*
 * Holds a notification message and its action string for a main-menu list; it uses ItemModel's
 * no-argument constructor, so the content type stays 3 and no title is set.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

public class MainMenuNotiModel extends ItemModel {
    String notiMsg;
    String notiAction;

    public MainMenuNotiModel(String notiMsg, String notiAction) {
        this.notiMsg = notiMsg;
        this.notiAction = notiAction;
    }

    public String getNotiAction() { return this.notiAction; }

    public String getNotiMsg() {
        return this.notiMsg;
    }

    // Setter

    public void setNotiAction(String notiAction){this.notiAction = notiAction;}

    public void setNotiMsg(String notiMsg) {
        this.notiMsg = notiMsg;
    }


}
