/*
 * Pairs an image file path with a changeable selected flag; being Serializable, instances can be
 * put in an Intent or Bundle.
 */
package com.elrolix.hide.vault.photolock.models;

import java.io.Serializable;

// Model class for Image
public class ImageData implements Serializable {
    String path;
    boolean isSelcted;

    public ImageData(String path, boolean isSelcted) {
        this.path = path;
        this.isSelcted = isSelcted;
    }

    //Get path for Image
    public String getFilePath() {
        return path;
    }

    public void setFilePath(String filePath) {
        this.path = filePath;
    }


    public boolean getSelection() {
        return isSelcted;
    }

    /**
     * Sets the flag outright; to toggle it, callers read getSelection first.
     */
    public void setSelction(boolean isSelcted) {
        this.isSelcted = isSelcted;
    }

}
