/*
 * List item that wraps a UserModel: the label and subtitle come from the user's getLabel and
 * getName on each call, and the two ints stored by setSize are read back through getWidth and
 * getHeight2.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import unnamed.SizedLabel;

public class BlockModel extends ItemModel implements SizedLabel {

    private UserModel dataModel;
    private int startIndex;
    private int endIndex;

    public BlockModel(UserModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public String getLabel() {
        return dataModel.getLabel();
    }

    public UserModel getDataModel() {
        return dataModel;
    }

    @Override
    public String getSubtitle() {
        return dataModel.getName();
    }

    @Override
    public void setSize(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public int getWidth() {
        return startIndex;
    }

    @Override
    public int getHeight2() {
        return endIndex;
    }

}
