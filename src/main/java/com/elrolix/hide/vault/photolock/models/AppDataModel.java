package com.elrolix.hide.vault.photolock.models;

/**
 * A tile of AppAdapter: image is a drawable name, looked up when the tile is bound.
 */
public class AppDataModel {
    private final String image;
    private final String packageName;
    private final String title;

    public AppDataModel(String image, String packageName, String title) {
        this.image = image;
        this.packageName = packageName;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
