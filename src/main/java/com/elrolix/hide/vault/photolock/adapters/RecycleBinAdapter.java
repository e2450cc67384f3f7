/*
 * Shows recycle-bin entries as thumbnails, one row per FileEntity, with a check icon on rows whose
 * entity is marked checked. Binding reads each entity's stored path and loads that file with
 * Glide, or loads a placeholder when the file is missing. Taps and long presses on the check icon
 * or the row body go, with the row position, to the single listener set through setItemClickEvent.
 * The adapter itself never changes an entity's checked state; it only redraws what the entities
 * hold.
 */
package com.elrolix.hide.vault.photolock.adapters;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.db.FileEntity;
import com.elrolix.hide.vault.photolock.utils.StorageUtil;
import com.elrolix.hide.vault.photolock.utils.animationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.bartwell.exfilepicker.utils.Utils;

public class RecycleBinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * Row entities by position; getItemCount and every bind read from this list.
     */
    List<FileEntity> mediaFiles;
    public com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner onItemClickListner;
    public int spanCount = 1;
    /**
     * Side length in pixels for each row's check icon; stays 0 until setImageResize is called.
     */
    int mImageResize;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_files_grid_adapter, parent, false);
        return new RecycleBinAdapter.ViewHolderGrid(v);

    }

    public RecycleBinAdapter(Context mContext, List<FileEntity> mediaFiles) {
        // Copying means later edits to the caller's list do not change the rows shown; a null list
        // throws here.
        this.mediaFiles = new ArrayList<>();
        this.mediaFiles.addAll(mediaFiles);
        Log.e("TAG:", "BaseTrashItemListAdapter: " + mediaFiles.size());
        this.mContext = mContext;

    }

    /**
     * Unlike the constructor, keeps the given list itself rather than a copy, then rebinds every
     * row.
     */
    public void setData(ArrayList<FileEntity> mediaFiles) {
        this.mediaFiles = mediaFiles;
        notifyDataSetChanged();
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;

    }

    public void setItemClickEvent(com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setImageResize(int imageResize) {
        mImageResize = imageResize;
    }

    /**
     * Looks up the thumbnail, name, size, root and check views once per inflated row so each bind
     * reuses them.
     */
    public class ViewHolderGrid extends RecyclerView.ViewHolder {


        TextView tv_filename;
        FrameLayout frm_root;
        ImageView iv_chek;
        ImageView media_thumbnail;

        TextView tv_size;

        ViewHolderGrid(View v) {
            super(v);
            media_thumbnail = v.findViewById(R.id.media_thumbnail);

            tv_filename = v.findViewById(R.id.tv_filename);
            tv_size = v.findViewById(R.id.tv_size);
            frm_root = v.findViewById(R.id.frm_root);

            iv_chek = v.findViewById(R.id.iv_chek);

        }


    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // The path comes from the stored entity. A row whose file is missing on disk shows the
        // placeholder, with its own state and listeners.
        final File file = new File(mediaFiles.get(position).getFileNewPath());
        Log.e("TAG", "onBindViewHolder: " + file.getAbsolutePath() +" >> "+file.exists());
        final ViewHolderGrid viewHolderGrid = (RecycleBinAdapter.ViewHolderGrid) holder;
        if (file.exists()) {
            // Stored name carries an extra 4-char suffix; the original extension sits before it
            String baseName = file.getName().substring(0, file.getName().length() - 4);
            String sourceExt = Utils.getFileExtension(file.getName());
            // The icon chosen from the two extensions becomes Glide's placeholder, shown while the
            // thumbnail loads.
            int imageResId = animationUtils.getFileIcon(Utils.getFileExtension(baseName) + sourceExt);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(imageResId);
            viewHolderGrid.media_thumbnail.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(Uri.fromFile(file))
                    .apply(options)
                    .into(viewHolderGrid.media_thumbnail);
        } else {
            // A missing file shows the placeholder; the rest of the row is its own all the same.
            Glide.with(mContext).load(R.drawable.ic_placeholder).into(viewHolderGrid.media_thumbnail);
        }

        viewHolderGrid.tv_filename.setText(mediaFiles.get(position).getFileName());
        // File.length() gives 0 for a missing file, so such rows format a zero size; both texts
        // are hidden right after.
        viewHolderGrid.tv_size.setText(StorageUtil.convertStorage(file.length()));

        viewHolderGrid.tv_filename.setVisibility(View.GONE);
        viewHolderGrid.tv_size.setVisibility(View.GONE);

        // Each bind sizes the check icon to mImageResize square; requestLayout makes the new size
        // take effect.
        viewHolderGrid.iv_chek.getLayoutParams().height = mImageResize;
        viewHolderGrid.iv_chek.getLayoutParams().width = mImageResize;
        viewHolderGrid.iv_chek.requestLayout();

        // Unchecked rows use INVISIBLE rather than GONE, so the icon keeps its space and rows stay
        // aligned.
        if (mediaFiles.get(position).getChecked()) {
            viewHolderGrid.iv_chek.setVisibility(View.VISIBLE);
            viewHolderGrid.iv_chek.setImageResource(R.drawable.ic_check_box_black_24dp);

        } else {
            viewHolderGrid.iv_chek.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
            viewHolderGrid.iv_chek.setVisibility(View.INVISIBLE);
        }

        // The check icon and the row body both report a tap as onItemClick with the position
        // captured at this bind; with no listener set, taps do nothing.
        viewHolderGrid.iv_chek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListner != null)
                    onItemClickListner.onItemClick(position);
            }
        });


        viewHolderGrid.frm_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListner != null)
                    onItemClickListner.onItemClick(position);
            }
        });

        // Returning true consumes the long press, so no tap is delivered after it; both views
        // report it as onItemLongClick.
        viewHolderGrid.iv_chek.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListner != null)
                    onItemClickListner.onItemLongClick(position);
                return true;
            }
        });
        viewHolderGrid.frm_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListner != null)
                    onItemClickListner.onItemLongClick(position);
                return true;
            }
        });

    }

    /**
     * Rebinds every row, so each check icon is redrawn from its entity's current checked flag.
     */
    public void removeCheckBox() {
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }
}
