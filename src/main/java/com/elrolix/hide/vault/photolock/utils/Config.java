package com.elrolix.hide.vault.photolock.utils;

import android.os.Environment;

public class Config {
    /**
     * Folder of recovered photos, shown in the vault as the "xVault Restored Files" tile.
     */
    public static final String IMAGE_RECOVER_DIRECTORY = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/xVault Restored Files";
}
