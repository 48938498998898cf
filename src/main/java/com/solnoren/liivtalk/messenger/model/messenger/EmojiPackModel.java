/*
 * Groups a list of emoticon models under a tab icon, with an optional selected-state icon and a
 * name. Getters substitute an empty list or an empty name for missing values.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class EmojiPackModel extends ItemModel{

    private Drawable emojiIcon, emojiIconSel;

    /* ***************************************************************** emoticon object */

    private String emojiName;
    private ArrayList<EmojiModel> emojiList;

    /* ***************************************************************** constructor */

    public EmojiPackModel() {
        // none
    }

    public EmojiPackModel(Drawable emojiIcon, Drawable emojiIconSel, ArrayList<EmojiModel> emojiList) {
        this.emojiIcon = emojiIcon;
        this.emojiIconSel = emojiIconSel;
        this.emojiList = emojiList;
    }

    /**
     * Leaves the selected icon null, so getEmojiIcon returns null while the pack is selected.
     */
    public EmojiPackModel(Drawable emojiIcon, ArrayList<EmojiModel> emojiList) {
        this.emojiIcon = emojiIcon;
        this.emojiList = emojiList;
    }

    /* ***************************************************************** getter & setter */

    public Drawable getEmojiIcon() {
        // With no normal icon, the result is null in both states. When selected (inherited
        // isSelected), it returns the selected icon or null, never the normal icon.
        if( emojiIcon == null ) {
            return null;
        }else if( isSelected() ) {
            if( emojiIconSel != null ) {
                return emojiIconSel;
            }else {
                return null;
            }
        }else {
            return emojiIcon;
        }
    }

    public ArrayList<EmojiModel> getEmojiList() {
        if( emojiList == null ) {
            // A fresh empty list is returned without being stored, so items added to it are lost.
            return new ArrayList<EmojiModel>();
        }else {
            return emojiList;
        }
    }

    public String getEmojiName() {
        if( emojiName == null ) {
            return "";
        }else {
            return emojiName;
        }
    }

    public void setEmojiIcon(Drawable emojiIcon) {
        this.emojiIcon = emojiIcon;
    }

    public void setEmojiList(ArrayList<EmojiModel> emojiList) {
        this.emojiList = emojiList;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

}
