/*
 * Provides grid cells for trashed FileEntity records to a RecyclerView, inflating
 * item_files_grid_adapter for each holder and logging adapter activity with Log.e. The item count
 * is the size of a private copy of the list given at construction.
 */
package com.elrolix.hide.vault.photolock.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.db.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class BinAdapter extends RecyclerView.Adapter<BinAdapter.ViewHolderGrid> {

    public com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner onItemClickListner;
    int mImageResize;
    public int spanCount = 1;
    Context mContext;
    /**
     * Filled once in the constructor. Because this is the adapter's own ArrayList, later changes
     * to the caller's list don't change the count shown.
     */
    List<FileEntity> mediaFiles = new ArrayList<>();


    public BinAdapter(Context context, List<FileEntity> mediaFiles) {
        this.mContext = context;
        this.mediaFiles.addAll(mediaFiles);
        Log.e("TAG:", "BaseTrashItemListAdapter: " + mediaFiles.size());
        notifyDataSetChanged();
    }


    @Override
    public ViewHolderGrid onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.e("TAG", "onCreateViewHolder:=====? " + mediaFiles.size());
        // Inflates with the parent's context and attachToRoot set to false, because RecyclerView
        // adds the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_files_grid_adapter, parent, false);
        return new ViewHolderGrid(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolderGrid holder, final int position) {
        Log.e("TAG", "onBindViewHolder:=====? " + mediaFiles.get(position).getFileName());
    }


    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }


    /**
     * Caches the thumbnail, file name, size, root and check views of one grid cell when the holder
     * is created.
     */
    public class ViewHolderGrid extends RecyclerView.ViewHolder {
        ImageView media_thumbnail, iv_chek;
        TextView tv_filename, tv_size;
        LinearLayout frm_root;

        ViewHolderGrid(View v) {
            super(v);
            media_thumbnail = v.findViewById(R.id.media_thumbnail);
            tv_filename = v.findViewById(R.id.tv_filename);
            tv_size = v.findViewById(R.id.tv_size);
            frm_root = v.findViewById(R.id.frm_root);
            iv_chek = v.findViewById(R.id.iv_chek);
        }
    }
}
