/*
 * Wraps a signed-in Drive client so that each Drive request runs off the caller's thread and
 * reports back through a Play services Task. Every method submits its work to one single-thread
 * executor, so calls made through the same helper run one at a time, in the order they were
 * submitted. An exception thrown inside a call fails the returned Task. Callers chain the methods
 * through IDs, for example using the root folder's ID as the parent for a subfolder or an upload.
 */
package com.elrolix.hide.vault.photolock.utils;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A utility class for the Drive API.
 * <p>
 * Provides utility methods for the Drive API to perform operations on behalf of Google Drive clients.
 */
public class GoogleDriveServiceHelper {
    private static final String TAG = "GoogleDriveService";

    public static final String FOLDER_ROOT_NAME = "eVault";
    public static final String FOLDER_PHOTO_NAME = "Photo vault";
    public static final String FOLDER_VIDEO_NAME = "Video vault";
    public static final String FOLDER_FILE_NAME = "File vault";

    /**
     * Because there is only one thread, a slow listing or upload delays every later call made
     * through this helper.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Only the constructor sets this field, and every request goes through this client.
     */
    private final Drive mDriveService;

    public static GoogleDriveServiceHelper mDriveServiceHelper;
    private final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    private final String SHEET_MIME_TYPE = "text/x-vcard";

    public GoogleDriveServiceHelper(Drive mDriveService) {
        this.mDriveService = mDriveService;
    }

    /**
     * Returns the ID of a non-trashed folder with the given name, or an empty string if none exists.
     */
    public Task<String> isFolderPresent(final String folderName) {
        // Matches by name alone, across every folder the client can see, not just those at the
        // root. The first match in listing order wins, and an empty string means no match.
        return Tasks.call(mExecutor, () -> {
            // Lists only folders not in the trash, page by page until the folder turns up or no
            // page token is left.
            String pageToken = null;
            do {
                // The query limits results to folders that are not in the trash; on the first pass
                // the page token is null, which requests the first page.
                FileList result = mDriveService.files().list()
                        .setQ("mimeType='" + FOLDER_MIME_TYPE + "' and trashed=false")
                        .setPageToken(pageToken)
                        .execute();

                for (File file : result.getFiles()) {
                    if (file.getName().equals(folderName)) {
                        return file.getId();
                    }

                }
                // When there is no next-page token, the last page has been read and the loop ends.
                pageToken = result.getNextPageToken();
            } while (pageToken != null);

            return "";
        });
    }


    /**
     * Creates a folder in My Drive.
     */
    public Task<String> createFolder() {
        return Tasks.call(mExecutor, () -> {
            // The "root" parent alias places the folder at the top of My Drive. Nothing here
            // checks for an existing folder of that name, so callers check with isFolderPresent
            // first.
            File metadata = new File()
                    .setParents(Collections.singletonList("root"))
                    .setMimeType(FOLDER_MIME_TYPE)
                    .setName(FOLDER_ROOT_NAME);
            File file = mDriveService.files().create(metadata).execute();
            if (file == null) {
                throw new IOException("Null result when requesting Folder creation.");
            }
            return file.getId();
        });
    }

    /**
     * Creates a folder inside the folder with the given ID.
     */
    public Task<String> createSubFolder(String folderName, String folderId) {
        return Tasks.call(mExecutor, () -> {
            // The given folderId becomes the parent, and the subfolder name is used exactly as
            // passed.
            File metadata = new File()
                    .setParents(Collections.singletonList(folderId))
                    .setMimeType(FOLDER_MIME_TYPE)
                    .setName(folderName);
            File file = mDriveService.files().create(metadata).execute();
            if (file == null) {
                throw new IOException("Null result when requesting Folder creation.");
            }
            return file.getId();
        });
    }

    /**
     * Uploads the contents of the specified {@link java.io.File}, and returns the uploaded file's name and ID.
     */
    public Task<Pair<String, String>> uploadFile(final java.io.File localFile, final String folderID) {
        return Tasks.call(mExecutor, () -> {
            List<String> root;
            // A null folder ID uploads the file to the top level of My Drive.
            if (folderID == null) {
                root = Collections.singletonList("root");
            } else {
                root = Collections.singletonList(folderID);
            }
            File metadata =
                    new File().setParents(root).setMimeType("*/*").setName(localFile.getName());

            FileContent contentStream = new FileContent("*/*", localFile);
            File file = mDriveService.files().create(metadata, contentStream).execute();

            String id = file.getId();
            String fileName = file.getName();
            Log.e(TAG, "uploadFile: " + fileName + " >> " + id);
            // In the returned Pair, first is the name Drive stored and second is the file's ID.
            return Pair.create(fileName, id);
        });
    }


    public Task<Boolean> downloadFile(final java.io.File fileSaveLocation, final String fileId) {
        return Tasks.call(mExecutor, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // try-with-resources closes the stream even when the download throws; the
                // exception then fails the Task, and any bytes already written stay in
                // fileSaveLocation.
                try (FileOutputStream fileOutputStream = new FileOutputStream(fileSaveLocation)) {
                    mDriveService.files().get(fileId).executeMediaAndDownloadTo(fileOutputStream);
                }
                return true;
            }
        });
    }


    public Task<Boolean> deleteFolderFile(final String fileID) {
        return Tasks.call(mExecutor, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A null ID skips the request and completes the Task with false, while a Drive
                // error fails the Task instead.
                if (fileID != null) {
                    mDriveService.files().delete(fileID).execute();
                    return true;
                }
                return false;
            }
        });
    }


}
