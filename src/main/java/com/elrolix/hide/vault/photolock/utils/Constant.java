/*
 * Holds constants shared across the app: directory paths under the external storage root, menu
 * labels, key-name strings, request codes and file-category codes, plus a few helper methods. The
 * path strings are built once when the class loads from Environment.getExternalStorageDirectory,
 * so they keep whatever root existed at that moment. checkConnection gives a network check based
 * only on the active network's type. startService and stopService start and stop
 * FileUploadForegroundService using matching explicit intents.
 */
package com.elrolix.hide.vault.photolock.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.elrolix.hide.vault.photolock.services.FileUploadForegroundService;

public class Constant {
    public static final boolean isSplashOpen = false;
    /*directory path to store hide image*/
    public static final String hideImage = Environment.getExternalStorageDirectory()
            .getAbsolutePath() +"/.xValut";
    /**
     * This .nomedia path is a directory, and the Pictures, Videos and Other Files paths below sit
     * inside it; FileUtil.createImageDir creates them with mkdirs.
     */
    public static final String noMedia = Environment.getExternalStorageDirectory()
            .getAbsolutePath() +"/.xValut/.nomedia/";
    public static final String nohideImage = Environment.getExternalStorageDirectory()
            .getAbsolutePath() +"/.xValut/.nomedia/Pictures/";
    public static final String nohideVideo = Environment.getExternalStorageDirectory()
            .getAbsolutePath() +"/.xValut/.nomedia/Videos/";
    public static final String nohideFile = Environment.getExternalStorageDirectory()
            .getAbsolutePath() +"/.xValut/.nomedia/Other Files/";

    /**
     * Sits beside .nomedia under the hidden root directory, not inside it.
     */
    public static final String worngPwd = Environment.getExternalStorageDirectory()
            .getAbsolutePath() +"/.xValut/.wrongPwd/";

    /**
     * This is hideImage's name without the leading dot, which makes it a separate directory at the
     * storage root; FileUtil.createDBDir creates both.
     */
    public static final String valutRestore = Environment.getExternalStorageDirectory()
            .getAbsolutePath() +"/xValut";

    /**
     * Labels for seven menu entries, kept in numeric order.
     */
    public static final String MenuName1 = "Photos";
    public static final String MenuName2 = "Videos";
    public static final String MenuName3 = "File";
    public static final String MenuName4 = "Take Photo";
    public static final String MenuName5 = "Take Video";
    public static final String MenuName6 = "Audio";
    public static final String MenuName7 = "Add Folder";


    /**
     * Unlike isSplashOpen, this flag is not final, so it can change at runtime; it starts false.
     */
    public static boolean isSplashScreen = false;
    /**
     * Each field's value equals its own name, for example admob_app_id holds "admob_app_id". None
     * of these fields are final, so other code can reassign them.
     */
    public static String admob_app_id = "admob_app_id";
    public static String applicationId = "applicationId";
    public static String interstitial_id = "interstitial_id";
    public static String banner_id = "banner_id";
    public static String native_id = "native_id";
    public static String app_open_id = "app_open_id";
    public static String admob_isRecall = "admob_isRecall";
    public static String admob_show_ad = "admob_show_ad";
    public static String admob_show_recovery = "admob_show_recovery";
    public static String appVersionCode = "appVersionCode";
    public static String admob_interstitial_show = "admob_interstitial_show";
    public static String admob_banner_show = "admob_banner_show";
    public static String admob_native_show = "admob_native_show";
    public static String admob_appopen_show = "admob_appopen_show";

    //camera
    public static final int CAMERA_PIC_REQUEST = 1111;
    /**
     * Request codes for activity results must stay distinct from one another within one activity,
     * or onActivityResult cannot tell the results apart.
     */
    public static final int REQUEST_PICK_AUDIO = 1144;
    public static final int REQUEST_VIDEO_CAPTURE = 1133;
    public static final int REQUEST_SD_CARD_WRITE = 2005;

    // File Picker
    public static final int EX_FILE_PICKER_RESULT = 1122;

    /**
     * The sending side and the receiving side of an intent must use the same key constant for an
     * extra to be found.
     */
    public static final String INTENT_KEY_PARENTDIR = "parentDir";
    public static final String INTENT_KEY_FILE_SIZE = "INTENT_KEY_FILE_SIZE";
    public static final String PREFS_NAME = "PrefsFileSetting";
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 101;

    /**
     * Returns true when an active network exists and its type is Wi-Fi or mobile. It never calls
     * isConnected, so a network that is still connecting also counts. A null ConnectivityManager,
     * no active network or any other network type gives false.
     */
    public static boolean checkConnection(Context mCon) {
        boolean isconnected = false;
        ConnectivityManager cm = (ConnectivityManager) mCon.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    isconnected = true;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isconnected = true;
                }
            }
        }
        return isconnected;
    }

    /**
     * Codes 2001 to 2004 mark the four file categories: image, video, audio and other.
     */
    public static final int OPERATION_FILE_TYPE_IMAGE = 2001;
    public static final int OPERATION_FILE_TYPE_VIDEO = 2002;
    public static final int OPERATION_FILE_TYPE_AUDIO = 2003;
    public static final int OPERATION_FILE_TYPE_OTHER = 2004;


    public static final int REQUEST_CODE_ADD_NOTE = 1200;
    public static final int REQUEST_CODE_UPDATE_NOTE = 1201;

    public static final int maxSelectableMediaCount = 10;

    public static final int REQUEST_CODE_IMAGE = 20000;
    public static final int REQUEST_CODE_VIDEO = 20001;

    /**
     * ContextCompat.startForegroundService calls startForegroundService on Android O and later, so
     * the service must call startForeground shortly after it starts or the system stops it.
     */
    public static void startService(Activity mActivity) {
        Intent serviceIntent = new Intent(mActivity, FileUploadForegroundService.class);
        serviceIntent.putExtra("inputExtra", "Foreground Service Example in Android");
        ContextCompat.startForegroundService(mActivity, serviceIntent);
    }

    /**
     * stopService only has to match the service component, so an intent naming the same class is
     * enough and no extras are needed.
     */
    public static void stopService(Context mContext) {
        Intent serviceIntent = new Intent(mContext, FileUploadForegroundService.class);
        mContext.stopService(serviceIntent);
    }
}
