/*
 * A FavoriteModel built with a null argument that holds a list of other FavoriteModel entries.
 */
package com.solnoren.liivtalk.messenger.model.messenger.holder;

import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;

import java.util.ArrayList;

public class FavoriteHolderModel extends FavoriteModel {
    public ArrayList<FavoriteModel> dataSource;

    public FavoriteHolderModel() {
        super(null);
    }
}
