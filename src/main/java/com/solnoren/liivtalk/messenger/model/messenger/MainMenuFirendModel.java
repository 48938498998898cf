/*
 * Holds one friend row for a main-menu list: name, content text, image URL, alramText and, through
 * the longer constructor, a time and an nIconYN string. Both constructors run ItemModel's
 * no-argument constructor, so the item keeps content type 3 and has no title. The time and nIconYN
 * have getters but no setters, so they are fixed once constructed.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

public class MainMenuFirendModel extends ItemModel {
    String name;
    String content;
    String userImgUrl;
    String alramText;
    String time;
    String nIconYN;

    /**
     * Leaves time and nIconYN null.
     */
    public MainMenuFirendModel(String name, String content, String userImgUrl, String alramText) {
        this.name = name;
        this.content = content;
        this.userImgUrl = userImgUrl;
        this.alramText = alramText;
    }

    public MainMenuFirendModel(String name, String content, String userImgUrl, String alramText, String time, String nIconYN) {
        this.name = name;
        this.content = content;
        this.userImgUrl = userImgUrl;
        this.alramText = alramText;
        this.time = time;
        this.nIconYN = nIconYN;
    }

    public String getAlramText() {
        return this.alramText;
    }

    public String getContent() {
        return this.content;
    }

    public String getName() {
        return this.name;
    }

    public String getTime() {
        return this.time;
    }

    public String getUserImgUrl() {
        return this.userImgUrl;
    }

    public String getniconYN () { return this.nIconYN; }

    // Setter
    public void setAlramText(String alramText){
        this.alramText = alramText;
    }
    public void setContent(String content){
        this.content = content;
    }
    public void setName(String name){
        this.name = name;
    }
    public void setUserImgUrl(String userImgUrl){
        this.userImgUrl = userImgUrl;
    }
}
