/*
 * Lists the recovered folder off the main thread and hands the result to the caller through its
 * Handler, so the receiving screen only switches on message.what. doInBackground builds the list,
 * and onPostExecute, on the main thread, turns a null result into the failure code.
 */
package com.elrolix.hide.vault.photolock.AsyncTask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.elrolix.hide.vault.photolock.models.ImageData;
import com.elrolix.hide.vault.photolock.utils.Config;
import com.elrolix.hide.vault.photolock.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the files in Config.IMAGE_RECOVER_DIRECTORY, newest first, and posts them to the handler:
 * what 1000 with an ArrayList of ImageData, or what 2000 when the folder cannot be read.
 */
public class GetRestoredImagesAsyncTask extends AsyncTask<Void, Void, ArrayList<ImageData>> {
    Context mContext;
    Handler handler;

    public GetRestoredImagesAsyncTask(Context mContext, Handler handler) {
        this.mContext = mContext;
        this.handler = handler;
    }

    @Override
    protected ArrayList<ImageData> doInBackground(Void... voids) {
        // listFiles returns null when the folder is missing or unreadable; that null becomes what
        // 2000 in onPostExecute.
        File[] files = new File(Config.IMAGE_RECOVER_DIRECTORY).listFiles();
        if (files == null) {
            return null;
        }
        FileUtil.sortNewestFilesFirst(files);
        ArrayList<ImageData> list = new ArrayList<>();
        for (File file : files) {
            // Subfolders are skipped, and each entry starts unselected.
            if (file.isFile()) {
                list.add(new ImageData(file.getAbsolutePath(), false));
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<ImageData> list) {
        // With no handler, the result is dropped.
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        if (list != null) {
            message.what = 1000;
            message.obj = list;
        } else {
            message.what = 2000;
        }
        handler.sendMessage(message);
    }
}
