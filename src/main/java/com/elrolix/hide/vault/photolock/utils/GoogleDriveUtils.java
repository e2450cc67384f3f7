/*
 * Runs Google sign-in for Drive access from an Activity, sets up the app's Drive folder layout and
 * shows a progress dialog. The static mDriveServiceHelper must be set by other code before
 * createFolder or createSubFolder do any work. createFolder finds or creates the root folder,
 * stores its ID in the static folderRootId and then runs its callback. createSubFolder uses
 * folderRootId as the parent, so it belongs after that callback has run. The sign-in result comes
 * back to the activity's onActivityResult under REQUEST_ACCOUNT_PICKER.
 */
package com.elrolix.hide.vault.photolock.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.services.drive.DriveScopes;

public class GoogleDriveUtils {

    /**
     * Request code that identifies the sign-in result in onActivityResult.
     */
    public static final int REQUEST_ACCOUNT_PICKER = 3000;
    /**
     * This field is static and shared by every instance, and each Drive method below does nothing
     * while it is null.
     */
    public static GoogleDriveServiceHelper mDriveServiceHelper;
    Activity activity;
    ProgressDialog progressDialog;
    /**
     * Starts as an empty string, and because it is static, the value createFolder sets is seen by
     * every instance.
     */
    public static String folderRootId = "";
    public GoogleDriveUtils(Activity activity){
        this.activity = activity;
        isFolderExits();
    }

    public void googleLogIn(){
        // Sign-in starts only when Utils.isNetworkAvailable reports a network; otherwise a long
        // toast asks the user to turn on the internet.
        if (Utils.isNetworkAvailable(activity)) {
            requestSignIn();
        }else {
            Toast.makeText(activity, "Please start internet and try again.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts a sign-in activity using {@link #REQUEST_ACCOUNT_PICKER}.
     */
    private void requestSignIn() {
        Log.d("TAG", "Requesting sign-in");

        // Requests the default sign-in, the email address, and both the Drive file and Drive
        // metadata scopes.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(new Scope(DriveScopes.DRIVE_FILE),new Scope(DriveScopes.DRIVE_METADATA))
                        .build();
        GoogleSignInClient client = GoogleSignIn.getClient(activity, signInOptions);

        // The result arrives later, in the stored activity's onActivityResult.
        activity.startActivityForResult(client.getSignInIntent(), REQUEST_ACCOUNT_PICKER);
    }

    public void requestSignIn(Activity activity) {
        Log.d("TAG", "Requesting sign-in");

        // Unlike the private overload, this one asks only for the Drive file scope.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                        .build();
        // The client is built with the stored activity, but the sign-in intent is started from the
        // activity passed in, and that activity is the one that receives the result.
        GoogleSignInClient client = GoogleSignIn.getClient(this.activity, signInOptions);

        activity.startActivityForResult(client.getSignInIntent(), REQUEST_ACCOUNT_PICKER);
    }

    private void isFolderExits() {
    }

    /**
     * onReady runs once folderRootId holds the root folder's id.
     */
    public void createFolder(Runnable onReady) {
        // If no helper has been set, the method returns without running onReady.
        if (mDriveServiceHelper != null) {
            // verify if folder is presnt
            mDriveServiceHelper.isFolderPresent(GoogleDriveServiceHelper.FOLDER_ROOT_NAME)
                    .addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String folderId) {
                            // An empty ID means no folder with the root name was found. If the
                            // lookup or the creation fails, only a log entry is written and
                            // onReady never runs.
                            if (folderId.isEmpty()) {
                                //create root folder
                                mDriveServiceHelper.createFolder()
                                        .addOnSuccessListener(fileId -> {
                                            Log.e("TAG", "folder id: " + fileId);
                                            folderRootId = fileId;
                                            // Task listeners added without an executor run on the
                                            // main thread, so onReady runs there, after
                                            // folderRootId has been set.
                                            onReady.run();

                                        })
                                        .addOnFailureListener(exception ->
                                                Log.e("TAG", "Couldn't create file.", exception));

                            } else {
                                // An existing folder with the root name, found anywhere in Drive,
                                // is reused rather than creating a new one.
                                folderRootId = folderId;
                                onReady.run();
                            }
                        }
                    })
                    .addOnFailureListener(exception ->
                            Log.e("TAG", "Couldn't create file..", exception));
        }

    }

    /**
     * Creates folderName under folderRootId unless a folder with that name already exists anywhere
     * in Drive. folderRootId should already hold the ID set by createFolder. The new folder's ID
     * is only logged; it is neither returned nor stored.
     */
    public void createSubFolder(final String folderName) {
        if (mDriveServiceHelper != null) {
            // verify if folder is presnt
            mDriveServiceHelper.isFolderPresent(folderName)
                    .addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String folderId) {
                            if (folderId.isEmpty()) {
                                // folderRootId is read when the lookup finishes, not at the moment
                                // createSubFolder was called.
                                mDriveServiceHelper.createSubFolder(folderName, folderRootId)
                                        .addOnSuccessListener(new OnSuccessListener<String>() {
                                            @Override
                                            public void onSuccess(String fileId) {
                                                Log.e("TAG", "folder id: " + fileId);
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(Exception exception) {
                                                Log.e("TAG", "Couldn't create file.", exception);
                                            }
                                        });

                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            Log.e("TAG", "Couldn't create file..", exception);
                        }
                    });
        }
    }

    /**
     * The dialog can be dismissed with the back button but not by touching outside it.
     */
    public void setUpProgress(Activity mContext) {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Please wait.......");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void showProgress(Activity activity) {
        // Every call builds a new dialog and replaces progressDialog, so dismissProgress can reach
        // only the dialog from the most recent call.
        setUpProgress(activity);
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog has been built or the current one is not showing.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
