package com.solnoren.liivtalk.messenger.model.messenger;

/**
 * One picture of a media folder: its media id and file path. The picker's selected flag and 1-based
 * selection count come from ItemModel.
 */
public class ImageModel extends ItemModel {
    private int id;
    private String path;

    public ImageModel(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return this.id;
    }

    public String getPath() {
        return this.path;
    }
}
