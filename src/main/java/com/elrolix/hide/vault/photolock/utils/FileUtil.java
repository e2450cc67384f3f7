/*
 * File helpers for the vault: ordering File arrays by creation time, creating the directories
 * named in Constant and Config, and looking up a MIME type from a file name. Both sort methods
 * reorder the given array in place through getCreateTime. On Android O and later that method reads
 * the creation time, and otherwise, or on error, it falls back to the last-modified time. Each
 * directory method creates a missing path with mkdirs and skips paths that already exist, so
 * calling it again does no harm.
 */
package com.elrolix.hide.vault.photolock.utils;

import android.os.Build;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Comparator;

public class FileUtil {


    public static void sortOldestFilesFirst(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File o1, File o2) {
                // Both timestamps are read again on every comparison, so sorting n files reads
                // file attributes on the order of n log n times.
                long creationTime1 = getCreateTime(o1);
                long creationTime2 = getCreateTime(o2);
                // Long.compare avoids the overflow that subtracting the values and casting to int
                // could cause; the ascending order puts the oldest file first.
                return Long.compare(creationTime1, creationTime2);
            }
        });
    }


    public static long getCreateTime(File file) {
        // java.nio.file only exists from API 26, which is why the version check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                BasicFileAttributes attr = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
                return attr.creationTime().toMillis();
            } catch (IOException e) {
                e.printStackTrace();
                // A missing or unreadable file ends up here, and lastModified returns 0 for a file
                // that does not exist, so such a file sorts as the oldest.
                return file.lastModified();
            }
        } else {
            return file.lastModified();
        }
    }

    public static void sortNewestFilesFirst(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File o1, File o2) {
                long creationTime1 = getCreateTime(o1);
                long creationTime2 = getCreateTime(o2);
                // The arguments are in the opposite order from sortOldestFilesFirst, which gives
                // descending order, newest first.
                return Long.compare(creationTime2, creationTime1);
            }
        });
    }

    public static void createDBDir() {
        File file = new File(Constant.hideImage);
        if (!file.exists()) {
            file.mkdirs();
            Log.e("TAG", "createImageDir: mkdir");
        }

        File file1 = new File(Constant.valutRestore);
        if (!file1.exists()) {
            file1.mkdirs();
            Log.e("TAG", "createImageDir: mkdir");
        }
    }
    public static void createImageDir() {
        {
            /*create nohide directory for activity purpose*/
            File file;
            // Creating these deep paths also creates .xValut and .nomedia above them, because
            // mkdirs builds every missing parent directory.
            file = new File(Constant.nohideImage);
            if (!file.exists()) {
                file.mkdirs();
                Log.e("TAG", "createImageDir: mkdir");
            }

            file = new File(Constant.nohideVideo);
            if (!file.exists()) {
                file.mkdirs();
                Log.e("TAG", "createImageDir: mkdir");
            }

            file = new File(Constant.nohideFile);
            if (!file.exists()) {
                file.mkdirs();
                Log.e("TAG", "createImageDir: mkdir");
            }

            file = new File(Config.IMAGE_RECOVER_DIRECTORY);
            if (!file.exists()) {
                file.mkdirs();
                Log.e("TAG", "createImageDir: mkdir");
            }
        }
    }

    public static String getMimeType(String filePath, UwMediaPickerMediaType pathType) {
        Log.e("TAG", "getMimeTypetypetype:getMimeType " + filePath);

        // Taken from the name itself, which may hold spaces and other characters a URL can't.
        String name = new File(filePath).getName();
        // With no dot in the name, lastIndexOf returns -1 and substring(0) returns the whole name,
        // so "README" yields "README"; for "a.tar.gz" the result is "gz".
        String extension = name.substring(name.lastIndexOf('.') + 1);
        Log.e("TAG", "getMimeTypetypetype:extension " + extension);
        String mimeType = null;
        if (extension != null) {
            // MimeTypeMap expects the extension without its dot and returns null for extensions it
            // does not know.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        if (mimeType == null) {
            // Unknown types fall back to the wildcard, so callers always get a non-null string.
            mimeType = "*/*";
        }

        return mimeType;
    }
}
