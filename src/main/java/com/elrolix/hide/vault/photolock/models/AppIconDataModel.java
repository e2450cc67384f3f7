package com.elrolix.hide.vault.photolock.models;

/**
 * A launcher icon choice: drawable resource id and the app name shown under it.
 */
public class AppIconDataModel {
    private final int icon;
    private final String displayName;

    public AppIconDataModel(int icon, String displayName) {
        this.icon = icon;
        this.displayName = displayName;
    }

    public int getIcon() {
        return icon;
    }

    public String getDisplayName() {
        return displayName;
    }
}
