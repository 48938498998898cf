/*
 * Immutable record of a favorite emoticon, holding its keyword, type, animation flag and use
 * count. The constructor sets all of them once, and getters read them.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.solnoren.liivtalk.messenger.model.base.BaseModel;

public class FavoriteEmojiModel extends BaseModel {
    private String keyWord;
    private String type;
    private boolean isAnimation;
    /**
     * Stored exactly as given; no bounds check or increment is applied here.
     */
    private int useCount;

    public FavoriteEmojiModel(String keyWord, String type, boolean isAnimation, int useCount) {
        this.keyWord = keyWord;
        this.type = type;
        this.isAnimation = isAnimation;
        this.useCount = useCount;
    }

    public boolean getIsAnimation() {
        return isAnimation;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getType() {
        return type;
    }

    public int getUseCount() {
        return useCount;
    }
}
