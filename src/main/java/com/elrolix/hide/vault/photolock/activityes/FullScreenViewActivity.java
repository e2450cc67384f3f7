/*
 * Shows one folder's files in a full-screen, swipeable pager, loading them from the Room database
 * by a parent-directory extra. The toolbar title follows the visible page's file name. The
 * activity also serves as the click listener for the share button and for the adapter. onClick
 * checks the view id, and only the share button leads to a share intent for the current page's
 * stored file.
 */
package com.elrolix.hide.vault.photolock.activityes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.adapters.FullScreenImageAdapter;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.db.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FullScreenViewActivity extends AppCompatActivity implements View.OnClickListener {
    FullScreenImageAdapter fullScreenImageAdapter;
    public int position;
    TextView tv_tital;
    Context mContext;
    View view_topview;
    ImageView iv_share;
    ViewPager view_pager;
    List<FileEntity> photoItems = new ArrayList<>();
    boolean isbackup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_view);
        mContext = this;
        // The returned Bundle is discarded, so this call affects nothing.
        getIntent().getBundleExtra("BUNDLE");
        // Defaults to 0 when no position extra is given.
        position = getIntent().getIntExtra("position", 0);
        // The key is read as "parenDir", exactly as spelled, and must match the launching code.
        String parentDir = getIntent().getStringExtra("parenDir");

        photoItems = DatabaseClient.getInstance(this)
                .getAppDatabase()
                .fileDao()
                .getMainContent(parentDir);

        view_topview = findViewById(R.id.view_topview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tv_tital = toolbar.findViewById(R.id.tv_tital);
        toolbar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        view_pager = findViewById(R.id.view_pager);
        Init();
    }

    private void Init() {
        iv_share = findViewById(R.id.iv_share);
        // Passing this as the adapter's listener routes adapter clicks into onClick, which ignores
        // every id except iv_share.
        fullScreenImageAdapter = new FullScreenImageAdapter(this, photoItems, this);
        view_pager.setAdapter(fullScreenImageAdapter);
        view_pager.setCurrentItem(position);
        iv_share.setOnClickListener(this);
        // Concatenating with "" turns a null file name into the text "null" instead of throwing.
        tv_tital.setText("" + photoItems.get(position).getFileName());
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_tital.setText("" + photoItems.get(position).getFileName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The id check is needed because onClick is shared with the adapter's views.
        if (view.getId() == R.id.iv_share) {
            int i = view_pager.getCurrentItem();
            // Shares the file's new path, which is where the entry points to now, not its original
            // location.
            shareImage(photoItems.get(i).getFileNewPath());
        }
    }


    private void shareImage(String photopath) {
        Intent share = new Intent(Intent.ACTION_SEND);
        File file = new File(photopath);
        Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider",file);
        // A wildcard MIME type lets any app that accepts streams appear in the chooser.
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.in_app_name));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        startActivity(share);

    }

    @Override
    public void onBackPressed() {
        // Only delegates, so back behaves exactly like the default and finishes the activity.
        super.onBackPressed();
    }
}
