/*
 * Pages full-screen previews of vault files in a ViewPager, one page per FileEntity in a
 * caller-owned list. Each page inflates row_fullscreen_image and loads the file at its new path
 * with Glide. If FileUtils.isVideo accepts the trimmed file name, the page shows a play button
 * that opens PlayerActivity. Image taps go to the caller's listener. removePage drops an entry and
 * re-attaches the adapter so the pager rebuilds its pages; for an index out of range or the last
 * remaining item, it finishes the activity instead.
 */
package com.elrolix.hide.vault.photolock.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.activityes.PlayerActivity;
import com.elrolix.hide.vault.photolock.db.FileEntity;
import com.elrolix.hide.vault.photolock.utils.FileUtils;
import com.elrolix.hide.vault.photolock.utils.animationUtils;
import com.elrolix.hide.vault.photolock.wigets.PinchImageView;

import java.io.File;
import java.util.List;

import ru.bartwell.exfilepicker.utils.Utils;

public class FullScreenImageAdapter extends PagerAdapter {

    private Activity _activity;
    /**
     * This is the same list object the caller passed in: getAllItemData returns it, and both
     * remove methods change it in place.
     */
    private List<FileEntity> _imagePaths;
    private LayoutInflater inflater;
    View.OnClickListener onClickListener;

    public FullScreenImageAdapter(Activity activity, List<FileEntity> imagePaths, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    public FileEntity getItemData(int position) {
        return this._imagePaths.get(position);
    }

    public List<FileEntity> getAllItemData() {
        return this._imagePaths;
    }

    public void removeData(int position) {
        this._imagePaths.remove(position);
        notifyDataSetChanged();
    }

    public void removePage(ViewPager vp, int position) {
        // An entry is removed only for a valid index while at least two items remain. For example,
        // with 3 items, removing index 1 leaves 2 pages and reselects index 1, which now holds the
        // former third item.
        if (position >= 0 && position < this._imagePaths.size() && this._imagePaths.size() > 1) {
            this._imagePaths.remove(position);
            // Setting the adapter again makes the ViewPager drop its current pages and create
            // fresh ones from the shortened list.
            vp.setAdapter(this);
            if (this._imagePaths.size() >= 1) {
                vp.setCurrentItem(position);
            }
            notifyDataSetChanged();
            return;
        }
        this._activity.finish();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {


        inflater = (LayoutInflater) _activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View viewLayout = inflater.inflate(R.layout.row_fullscreen_image, container, false);

        PinchImageView imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        ImageView ivPlay = viewLayout.findViewById(R.id.ivPlay);
        RelativeLayout rel_root = viewLayout.findViewById(R.id.rel_root);

        // An empty handler makes the root clickable, so taps outside the image are absorbed there
        // and never reach the caller's listener, which is set only on the image.
        rel_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        FileEntity media = _imagePaths.get(position);
        File file = new File(this._imagePaths.get(position).getFileNewPath());


        // A missing file gets no Glide load and no play handler, but the image still receives the
        // tap listener below.
        if (file.exists()) {

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.centerCrop().placeholder(R.drawable.ic_placeholder);

            String fileName = file.getName();
            // The last four characters are dropped before the video check, so for "clip.mp4.dat"
            // the check runs on "clip.mp4".
            String baseName = fileName.substring(0, fileName.length() - 4);
            Log.e("TAG", "instantiateItem:====" + baseName + " >>> " + FileUtils.isVideo(file.getName()));
            if (FileUtils.isVideo(baseName)) {
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
            }

            try {
                // Image and video entries are center-cropped over the generic placeholder, while
                // other media types get an icon placeholder chosen from their extensions.
                // Exceptions thrown while loading are swallowed.
                if (media.getMediaType().equals(UwMediaPickerMediaType.IMAGE.toString()) ||
                        media.getMediaType().equals(UwMediaPickerMediaType.VIDEO.toString())) {


                    Glide.with(_activity)
                            .load(Uri.fromFile(file))
                            .apply(requestOptions)
                            .centerCrop()

                            .into(imgDisplay);

                } else {
                    String sourceExt = Utils.getFileExtension(file.getName());
                    String ext = Utils.getFileExtension(baseName);
                    // The base name's extension and the file's own extension are joined into one
                    // key for animationUtils.getFileIcon.
                    ext = ext + sourceExt;



                    RequestOptions requestOptions1 = new RequestOptions();
                    requestOptions1 = requestOptions1.placeholder(animationUtils.getFileIcon(ext));
                    Glide.with(_activity)
                            .load(Uri.fromFile(file))
                            .apply(requestOptions1)

                            .into(imgDisplay);


                }


            } catch (Exception ex) {
            }


            ivPlay.setOnClickListener(v -> {
                Intent i = new Intent(_activity, PlayerActivity.class);
                i.putExtra("filepath", file.getAbsolutePath());
                _activity.startActivity(i);
            });
        }

        imgDisplay.setOnClickListener(onClickListener);
        container.addView(viewLayout);
        return viewLayout;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the row layout's root to be a RelativeLayout, because the object
        // returned by instantiateItem is the page view itself.
        container.removeView((RelativeLayout) object);
    }

}
