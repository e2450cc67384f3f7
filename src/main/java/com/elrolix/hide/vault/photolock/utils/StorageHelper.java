/*
 * Decides whether the app can write to a folder and, for an SD-card folder it cannot write on
 * Lollipop or later, asks the user to grant access. checkFolder returns 1 when writable, 0 when
 * not writable or when the SD-card folder is missing, and 2 when a grant is needed. In the grant
 * case it queues a guide dialog whose Open button starts the document-tree picker; the grant
 * itself arrives later in the calling activity.
 */
package com.elrolix.hide.vault.photolock.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrolix.hide.vault.photolock.R;

import java.io.File;

public class StorageHelper {
    public static int checkFolder(final File folder, Activity context) {
        // Lollipop and later reach the SD card through a granted tree; KitKat takes its own branch
        // and returns 1 without any write test.
        boolean lollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        boolean extSdCard = FileUtils.isOnExtSdCard(folder, context);

        if (lollipop && extSdCard) {
            boolean writable;
            if (folder.exists() && folder.isDirectory()) {
                writable = FileUtils.isWritableNormalOrSaf(folder, context);
                if (!writable) {
                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it otherwise; either way checkFolder returns 2 without waiting for the
                    // user's answer.
                    context.runOnUiThread(() -> guideDialogForLEXA(context, folder.getPath()));
                    return 2;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                && FileUtils.isOnExtSdCard(folder, context)) {
            return 1;
        } else {
            // The write test is done on a child path named "DummyFile" inside the folder, not on
            // the folder itself.
            return FileUtils.isWritable(new File(folder, "DummyFile")) ? 1 : 0;
        }
    }

    private static void guideDialogForLEXA(Activity context, String path) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.lexadrawer, null);
        alertDialogBuilder.setView(view);
        TextView textView = view.findViewById(R.id.description);
        // The message is two string resources with the folder path placed between them.
        textView.setText(context.getString(R.string.needsaccesssummary) + path + context.getString(R.string.needsaccesssummary1));
        ImageView imageView = view.findViewById(R.id.icon);
        imageView.setImageResource(R.drawable.sd_operate_step);
        alertDialogBuilder.setPositiveButton("Open", (dialog, id) -> triggerStorageAccessFramework(context));
        // Cancel only dismisses the dialog; the caller has already received 2, and nothing is
        // retried.
        alertDialogBuilder.setNegativeButton("Cancel", (dialog, id) -> {
        });
        alertDialogBuilder.show();
    }

    // launch storage access framework to grant permissions
    private static void triggerStorageAccessFramework(Activity context) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // The chosen tree comes back to the activity's onActivityResult under request code
                // REQUEST_SD_CARD_WRITE. The resolveActivity check above avoids
                // ActivityNotFoundException when no app handles the picker.
                context.startActivityForResult(intent, Constant.REQUEST_SD_CARD_WRITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
