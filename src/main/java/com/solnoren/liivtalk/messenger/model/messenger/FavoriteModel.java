/*
 * Adapts a friend or group model into a list item with a label and a subtitle, and stores a start
 * and end index pair set through setSize.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import unnamed.SizedLabel;

public class FavoriteModel extends ItemModel implements SizedLabel {

    private int startIndex;
    private int endIndex;

    private FriendModel dataModel;

    public FavoriteModel(FriendModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public String getLabel() {
        // A null friend model gives an empty label.
        if( dataModel != null ) {
            return dataModel.getLabel();
        }else {
            return "";
        }
    }

    public FriendModel getDataModel() {
        return dataModel;
    }

    @Override
    public String getSubtitle(){
        String subtitle = "";
        // A group uses its channel's subtitle; any other model uses the lower-cased name, which
        // requires a non-null model and name.
        if( dataModel instanceof GroupModel){
            subtitle = ((GroupModel) dataModel).toChannelModel().getSubtitle();
        }else {
            subtitle = dataModel.getName().toLowerCase();
        }
        return subtitle;
    }

    @Override
    public void setSize(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * getWidth and getHeight2 return the start and end index stored by setSize.
     */
    @Override
    public int getWidth() {
        return startIndex;
    }

    @Override
    public int getHeight2() {
        return endIndex;
    }
}
