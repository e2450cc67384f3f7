// Stand-in for ExFilePicker's ExFilePickerResult: the picked files, as a folder path ending "/" and names under it.
package ru.bartwell.exfilepicker.data;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ExFilePickerResult {

    /** Result extras the picker screen sets: the folder path and the names under it. */
    public static final String EXTRA_PATH = "ru.bartwell.exfilepicker.path";
    public static final String EXTRA_NAMES = "ru.bartwell.exfilepicker.names";

    private final String path;
    private final List<String> names;

    private ExFilePickerResult(String path, List<String> names) {
        this.path = path;
        this.names = names;
    }

    /** The result in a picker screen's result Intent, or null when it holds none. */
    public static ExFilePickerResult getFromIntent(Intent intent) {
        if (intent == null) return null;
        String path = intent.getStringExtra(EXTRA_PATH);
        ArrayList<String> names = intent.getStringArrayListExtra(EXTRA_NAMES);
        return path == null || names == null ? null : new ExFilePickerResult(path, names);
    }

    public String getPath() {
        return path;
    }

    public List<String> getNames() {
        return names;
    }

    public int getCount() {
        return names.size();
    }
}
