package com.elrolix.hide.vault.photolock.utils;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Utils {

    /**
     * Thumbnail size in px: the screen width split over the list's grid columns, or the whole
     * width when the list has no GridLayoutManager.
     */
    public static int getImageResize(Context context, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        return context.getResources().getDisplayMetrics().widthPixels / spanCount;
    }

    public static boolean isNetworkAvailable(Activity activity) {
        return Connectivity.isConnected(activity);
    }
}
