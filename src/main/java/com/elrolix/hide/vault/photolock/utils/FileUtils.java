package com.elrolix.hide.vault.photolock.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File helpers for the vault. Writes to a removable SD card go through the Storage Access
 * Framework tree the user granted (stored by BaseFragment under PreferenceHelper's "URI").
 */
public class FileUtils {

    private static final String TAG = "FileUtils";
    /**
     * The video extensions of the app's file-type icons.
     */
    private static final List<String> VIDEO_EXTENSIONS =
            Arrays.asList("mp4", "3gp", "3gpp", "3gpp2", "mpeg", "mov", "mkv");

    /**
     * Copies source to target; the source is kept. Returns false if the target cannot be written.
     */
    public static boolean copyFile(File source, File target, Context context) {
        try (InputStream in = new FileInputStream(source);
             OutputStream out = openOutputStream(target, context)) {
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copyFile: " + source + " -> " + target, e);
            return false;
        }
    }

    private static OutputStream openOutputStream(File target, Context context) throws IOException {
        if (isWritable(target)) {
            return new FileOutputStream(target);
        }
        DocumentFile document = getDocumentFile(target, context);
        return document == null ? null : context.getContentResolver().openOutputStream(document.getUri());
    }

    /**
     * File path of a picked content or file Uri, or null when it cannot be resolved.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            if (id.startsWith("raw:")) {
                return id.substring(4);
            }
            String[] split = id.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && split.length == 2) {
                return ("primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory().getAbsolutePath()
                        : "/storage/" + split[0]) + "/" + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length == 2) {
                Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        }
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            Log.e(TAG, "getDataColumn: " + uri, e);
        }
        return null;
    }

    /**
     * Whether a file name (without the vault's ".bin") has a video extension.
     */
    public static boolean isVideo(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 && VIDEO_EXTENSIONS.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static boolean isOnExtSdCard(File file, Context context) {
        return getExtSdCardFolder(file, context) != null;
    }

    /**
     * Root of the removable volume holding the file, or null for the primary storage.
     */
    private static String getExtSdCardFolder(File file, Context context) {
        File[] dirs = context.getExternalFilesDirs("external");
        // Index 0 is the primary storage.
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            int index = path.lastIndexOf("/Android/data");
            if (index > 0 && file.getAbsolutePath().startsWith(path.substring(0, index))) {
                return path.substring(0, index);
            }
        }
        return null;
    }

    /**
     * Whether a file can be created in the folder, directly or through the granted SAF tree.
     */
    public static boolean isWritableNormalOrSaf(File folder, Context context) {
        if (folder == null || !folder.exists() || !folder.isDirectory()) {
            return false;
        }
        File file = new File(folder, "DummyFile");
        if (isWritable(file)) {
            return true;
        }
        DocumentFile document = getDocumentFile(file, context);
        if (document == null) {
            return false;
        }
        boolean result = document.canWrite() && file.exists();
        document.delete();
        return result;
    }

    /**
     * Whether the file can be opened for writing; a file that did not exist is removed again.
     */
    public static boolean isWritable(File file) {
        boolean existed = file.exists();
        try {
            new FileOutputStream(file, true).close();
        } catch (IOException e) {
            return false;
        }
        boolean result = file.canWrite();
        if (!existed) {
            file.delete();
        }
        return result;
    }

    /**
     * Finds or creates the document for a file on the SD card, walking down from the granted
     * tree, which must be the card's root. Null without a grant or off the SD card.
     */
    private static DocumentFile getDocumentFile(File file, Context context) {
        String root = getExtSdCardFolder(file, context);
        String treeUri = PreferenceHelper.getValueFromPreference(context, "");
        if (root == null || treeUri.isEmpty()) {
            return null;
        }
        DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(treeUri));
        String[] parts = file.getAbsolutePath().substring(root.length()).split("/");
        for (int i = 0; i < parts.length && document != null; i++) {
            if (parts[i].isEmpty()) {
                continue;
            }
            DocumentFile next = document.findFile(parts[i]);
            if (next == null) {
                next = i < parts.length - 1
                        ? document.createDirectory(parts[i])
                        : document.createFile("application/octet-stream", parts[i]);
            }
            document = next;
        }
        return document;
    }
}
