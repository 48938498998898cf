/*
 * Describes one image folder: an id, a name, a cover path, a date added and the ordered list of
 * its images. Photos are appended through addPhoto and read back as paths through getPhotoPaths.
 * Equality and hashing both use id and name together, so two directories with the same id and name
 * are equal whatever images they hold.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import java.util.ArrayList;
import java.util.List;

public class ImageDirectoryModel extends ItemModel {
    private String coverPath;
    private long dateAdded;
    private String id;
    private ArrayList<ImageModel> images = new ArrayList<>();
    private String name;

    public ImageDirectoryModel() {
    }

    public void addPhoto(int id, String path) {
        this.images.add(new ImageModel(id, path));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageDirectoryModel)) {
            return false;
        }
        ImageDirectoryModel imageDirectoryModel = (ImageDirectoryModel) o;
        // Both id and name must be set before equals or hashCode runs, since each method
        // dereferences them.
        if (this.id.equals(imageDirectoryModel.id)) {
            return this.name.equals(imageDirectoryModel.name);
        }
        return false;
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public long getDateAdded() {
        return this.dateAdded;
    }

    public String getId() {
        return this.id;
    }

    public ArrayList<ImageModel> getImages() {
        // Returns the backing list itself, so edits made through it change this directory.
        return this.images;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getPhotoPaths() {
        // Builds a new list on each call, in image order; images at paths a and b give [a, b], and
        // changing that result leaves images untouched.
        List<String> paths = new ArrayList<>(this.images.size());
        for (ImageModel image : this.images) {
            paths.add(image.getPath());
        }
        return paths;
    }

    @Override
    public int hashCode() {
        return (this.id.hashCode() * 31) + this.name.hashCode();
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(ArrayList<ImageModel> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
