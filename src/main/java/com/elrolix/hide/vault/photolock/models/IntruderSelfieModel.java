package com.elrolix.hide.vault.photolock.models;

import java.io.Serializable;

/**
 * One break-in photo: its file path and whether it is checked in the selection.
 */
public class IntruderSelfieModel implements Serializable {
    boolean checked;
    String path;

    public IntruderSelfieModel(boolean checked, String path) {
        this.checked = checked;
        this.path = path;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
