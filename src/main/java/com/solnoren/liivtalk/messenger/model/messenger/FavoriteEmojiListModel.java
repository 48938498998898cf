/*
 * Wraps the list of favorite emoticon entries in datasource.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.solnoren.liivtalk.messenger.model.base.BaseModel;

import java.util.List;

public class FavoriteEmojiListModel extends BaseModel {
    public List<FavoriteEmojiModel> datasource;
}
