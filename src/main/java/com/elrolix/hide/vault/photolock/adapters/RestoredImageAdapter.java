/*
 * Feeds a GridView from a list of ImageData. getView reuses convertView when one is given, sets
 * the checkbox from the item's selection flag and has Glide load the file into the cell.
 * AddAllData only swaps the reference, so the grid shows a change only after the owner calls
 * notifyDataSetChanged.
 */
package com.elrolix.hide.vault.photolock.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.models.ImageData;

import java.io.File;
import java.util.ArrayList;

/**
 * GridView adapter for the recovered photos; each cell shows the image at ImageData's path.
 */
public class RestoredImageAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<ImageData> imageList;

    public RestoredImageAdapter(Context mContext, ArrayList<ImageData> imageList) {
        this.mContext = mContext;
        this.imageList = imageList;
    }

    /**
     * Keeps the given list by reference; the caller may pass the list this adapter already holds.
     */
    public void AddAllData(ArrayList<ImageData> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public ImageData getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_image, parent, false);
        }
        ImageView ivPic = convertView.findViewById(R.id.ivPic);
        CheckBox cbPic = convertView.findViewById(R.id.cbPic);
        // This is set on every bind, because a recycled cell still carries the previous item's
        // check state.
        cbPic.setChecked(imageList.get(position).getSelection());
        // Glide ties the request to the ImageView, so a recycled cell's earlier load is replaced.
        // The placeholder shows until the file decodes.
        Glide.with(mContext)
                .load(Uri.fromFile(new File(imageList.get(position).getFilePath())))
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_placeholder))
                .into(ivPic);
        return convertView;
    }
}
