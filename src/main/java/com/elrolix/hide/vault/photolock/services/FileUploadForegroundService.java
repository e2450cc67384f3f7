/*
 * Runs as a foreground service that backs up photo records to a Drive photo folder, then stops
 * itself. onStartCommand moves the service into the foreground and, when the photo-backup
 * preference is on, loads photo rows from the file DAO into imgDriveList and calls uploadImage.
 * uploadImage finds or creates the folder, then backupImageData starts one upload per file.
 * imgDriveList and the countImg tally are shared by these steps and the async callbacks, and
 * stopUploadService stops the service once the tally equals the list size.
 */
package com.elrolix.hide.vault.photolock.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.db.FileEntity;
import com.elrolix.hide.vault.photolock.utils.Constant;
import com.elrolix.hide.vault.photolock.utils.GoogleDriveServiceHelper;
import com.elrolix.hide.vault.photolock.utils.GoogleDriveUtils;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUploadForegroundService extends Service {
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    /**
     * Non-zero id used by both startForeground calls, since startForeground rejects an id of zero.
     */
    public int SERVICE_STARTED_NOTIFICATION_ID = 11;
    NotificationCompat.Builder foregroundNotify;
    /**
     * Photos finished in the batch, whether uploaded, failed or skipped; compared with
     * imgDriveList.size() to decide when to stop.
     */
    int countImg = 0;
    int countVideos = 0;
    int countFiles = 0;
    /**
     * Callbacks look rows up by index; the guard in onStartCommand keeps a new start from
     * replacing this list while countImg is below its size.
     */
    List<FileEntity> imgDriveList = new ArrayList<>();
    Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns START_STICKY on every path, so the system may restart the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart hands in no Intent.
        if (intent != null) intent.getStringExtra("inputExtra");
        mContext = this;
        // Runs before the early return, so every start, including one that finds a batch pending,
        // reaches startForeground.
        makeForegroundNotify();
        // A start while uploads are pending leaves that batch to finish; its last callback stops
        // the service.
        if (countImg < imgDriveList.size()) return START_STICKY;

        DatabaseClient.getInstance(this).getAppDatabase().fileDao().getOnlyPhotoByDriveID();

        // The preference defaults to false, so with it unset no rows load and no upload starts.
        if (PreferenceHelper.getBooleanValue(this, PreferenceHelper.prf_chk_photos_rs, false)) {
            imgDriveList = DatabaseClient.getInstance(this).getAppDatabase().fileDao().getOnlyPhotoByDriveID();
            uploadImage();
        }
        // Uploads finish asynchronously, so this usually stops nothing; it does stop the service
        // when the tally already equals the list size, for example with no Drive helper, or with
        // countImg 0 and an empty list.
        stopUploadService();

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called only on Android O and later, where the channel must exist before startForeground can
     * post on it.
     */
    private void startMyOwnForeground() {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                "CHANNEL_PHONE_NUMBER_TRACKER",
                NotificationManager.IMPORTANCE_NONE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(notificationChannel);

        startForeground(SERVICE_STARTED_NOTIFICATION_ID, foregroundNotify.build());
    }

    private void makeForegroundNotify() {
        Intent notificationIntent = new Intent(getApplicationContext(), HomeActivity.class);

        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        foregroundNotify =
                new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_appicon)
                        .setContentTitle("Msg_Syncing_Contacts)")
                        .setTicker("Sync.....")
                        .setWhen(System.currentTimeMillis());


        foregroundNotify.setCategory(Notification.CATEGORY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        } else {
            startForeground(SERVICE_STARTED_NOTIFICATION_ID, foregroundNotify.build());
        }
    }

    /**
     * Looks the photo folder up by name; an empty id means none exists, so one is created under
     * GoogleDriveUtils.folderRootId. The found or created id goes to backupImageData, while a
     * failed lookup or creation calls Constant.stopService without touching countImg.
     */
    public void uploadImage() {

        // With no Drive helper set, nothing uploads and every entry counts as done.
        if (GoogleDriveUtils.mDriveServiceHelper != null) {
            Task<String> taskResultFolder = GoogleDriveUtils.mDriveServiceHelper.isFolderPresent(GoogleDriveServiceHelper.FOLDER_PHOTO_NAME);
            taskResultFolder.addOnSuccessListener(
                    new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String folderID) {
                            if (folderID.isEmpty()) {

                                GoogleDriveUtils.mDriveServiceHelper.createSubFolder(GoogleDriveServiceHelper.FOLDER_PHOTO_NAME, GoogleDriveUtils.folderRootId)
                                        .addOnSuccessListener(new OnSuccessListener<String>() {
                                            @Override
                                            public void onSuccess(@NonNull String folderId) {
                                                Log.e("TAG", "folder id: " + folderId);
                                                backupImageData(folderId);
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception exception) {
                                                Log.e("TAG", "Couldn't create file.", exception);
                                                Constant.stopService(FileUploadForegroundService.this);
                                            }
                                        });

                            } else {
                                backupImageData(folderID);
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    Log.e("TAG", "Couldn't create file..", exception);
                    Constant.stopService(FileUploadForegroundService.this);
                }
            });


        } else {
            countImg = imgDriveList.size();
        }

    }

    /**
     * Starts every upload in one pass without waiting; Task listeners run later on the main
     * thread, so countImg changes one callback at a time. With 3 rows and row 2 missing, the loop
     * leaves countImg at 1, the final check does not stop, and the two successes bring it to 3,
     * which stops the service.
     */
    public void backupImageData(String folderID) {
        for (int i = 0; i < imgDriveList.size(); i++) {

            File file = new File(imgDriveList.get(i).getFileNewPath());

            // Files missing from disk are skipped but count as done.
            if (file.exists()) {
                // Copy of i that the anonymous listener can capture, so it finds its row later.
                int index = i;
                GoogleDriveUtils.mDriveServiceHelper.uploadFile(file, folderID)
                        .addOnSuccessListener(new OnSuccessListener<Pair<String, String>>() {
                            @Override
                            public void onSuccess(Pair<String, String> output) {
                                Log.e("TAG", "uploadFileToGoogleDrive:folderId " + output.first + " ===??? " + output.second);
                                // Stores the second element of the upload result in the row
                                // matched by getFileid.
                                DatabaseClient.getInstance(mContext).getAppDatabase().fileDao().updateDriveFile(imgDriveList.get(index).getFileid(), output.second);
                                countImg++;
                                Log.e("TAG", "onSuccess: " + countImg + " ?? " + imgDriveList.size());

                                // Uploads, failures and skipped files all count, so the service
                                // stops once every listed file is done.
                                if (countImg == imgDriveList.size()) {
                                    stopUploadService();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e("TAG", "onFailure: " + e.getMessage());
                                // A failure counts like a success, so one failed file does not
                                // stop the rest of the batch early.
                                countImg++;
                                stopUploadService();
                            }
                        });
            } else {
                countImg++;
            }
        }
        // Covers batches in which no upload started, such as every file missing, since no callback
        // would then run to stop the service.
        stopUploadService();
    }

    /**
     * Stops only on exact equality; every finish path calls this, and a call made while the tally
     * is short does nothing.
     */
    public void stopUploadService() {
        Log.e("TAG", "stopUploadService:countImg " + countImg + " ?? " + imgDriveList.size());
        if (countImg == imgDriveList.size()) {
            Constant.stopService(this);
        }
    }

}
