// Stand-in for ExFilePicker's Utils: file-name helpers.
package ru.bartwell.exfilepicker.utils;

public final class Utils {

    private Utils() {
    }

    /** The text after the name's last dot ("bin" for "a.jpg.bin"), or "" when there is none. */
    public static String getFileExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
