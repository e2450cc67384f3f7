/*
 * Holds one menu entry: an image resource id, a title, an int count and a path string, all
 * Serializable for passing between screens.
 */
package com.elrolix.hide.vault.photolock.models;

import java.io.Serializable;

public class MainMenuItem implements Serializable {
    public int imgId;
    public String tital;
    public int count;
    /**
     * Has no getter or setter here; like the other public fields it is read and written directly.
     */
    public String path;

    public MainMenuItem(int imgId, String tital, int count, String path) {
        this.imgId = imgId;
        this.tital = tital;
        this.count = count;
        this.path = path;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getTital() {
        return tital;
    }

    public void setTital(String tital) {
        this.tital = tital;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
