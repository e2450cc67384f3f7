/*
 * Pages full-screen views of intruder selfies in a ViewPager from a caller-owned list of
 * IntruderSelfieModel. Each page inflates row_fullscreen_image and loads the model's file path
 * into a pinch-zoom image with Glide, over a placeholder. Because getItemPosition reports every
 * page as gone, any notifyDataSetChanged rebuilds all attached pages from the current list.
 */
package com.elrolix.hide.vault.photolock.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.models.IntruderSelfieModel;
import com.elrolix.hide.vault.photolock.wigets.PinchImageView;

import java.io.File;
import java.util.ArrayList;

public class IntruderFullImageAdapter extends PagerAdapter {

    private Activity _activity;
    /**
     * Kept by reference: getAllItemData hands out this same list, and removeData changes it in
     * place.
     */
    private ArrayList<IntruderSelfieModel> _imagePaths;
    private LayoutInflater inflater;
    OnItemClickListner onClickListener;

    public IntruderFullImageAdapter(Activity activity, ArrayList<IntruderSelfieModel> imagePaths,
                                    OnItemClickListner onItemClickListner) {
        onClickListener = onItemClickListner;
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    public IntruderSelfieModel getItemData(int position) {
        return this._imagePaths.get(position);
    }

    public ArrayList<IntruderSelfieModel> getAllItemData() {
        return this._imagePaths;
    }

    /**
     * Existing pages are rebuilt, as getItemPosition marks every page as moved.
     */
    public void removeData(int position) {
        this._imagePaths.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // On each change, every attached page is inflated and its image requested from Glide
        // again, not only the pages after the removed index.
        return POSITION_NONE;
    }


    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) _activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View viewLayout = inflater.inflate(R.layout.row_fullscreen_image, container, false);

        PinchImageView imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        RelativeLayout rel_root = viewLayout.findViewById(R.id.rel_root);

        // An empty handler makes the root clickable, so taps around the image are absorbed by it.
        rel_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        File file = new File(this._imagePaths.get(position).getPath());


        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.placeholder(R.drawable.ic_placeholder);

        imgDisplay.setVisibility(View.VISIBLE);
        try {

            // Any exception thrown while starting the load is caught and ignored, and the page is
            // still added to the container.
            Glide.with(_activity)
                    .load(Uri.fromFile(file))
                    .apply(requestOptions)
                    .into(imgDisplay);


        } catch (Exception ex) {

        }

        container.addView(viewLayout);
        return viewLayout;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on row_fullscreen_image having a RelativeLayout root, because each page
        // view serves as its own key object.
        container.removeView((RelativeLayout) object);
    }

}
