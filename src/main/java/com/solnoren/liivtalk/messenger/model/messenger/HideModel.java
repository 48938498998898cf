/*
 * Wraps a UserModel as a list entry, passing label and subtitle through to it and keeping its own
 * size values.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import unnamed.SizedLabel;

public class HideModel extends ItemModel implements SizedLabel {
    private UserModel dataModel;
    private int endIndex;
    private int startIndex;

    public HideModel(UserModel userModel) {
        this.dataModel = userModel;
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
    public void setSize(int width, int height) {
        // These private fields hide ItemModel's startIndex and endIndex, so getStart() and
        // getEnd() do not see values set here.
        this.startIndex = width;
        this.endIndex = height;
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
