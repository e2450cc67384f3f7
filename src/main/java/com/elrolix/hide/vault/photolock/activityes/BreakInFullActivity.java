/*
 * Shows intruder selfies in a full-screen, swipeable pager, using a list and a start index handed
 * over in the launching Intent. onCreate reads both extras and sets the toolbar title before Init
 * builds the pager, so the list must be present and the index in range. A page-change listener
 * keeps the title on the visible file's name. The share button sends whichever page is showing
 * through a FileProvider content URI.
 */
package com.elrolix.hide.vault.photolock.activityes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.adapters.IntruderFullImageAdapter;
import com.elrolix.hide.vault.photolock.adapters.OnItemClickListner;
import com.elrolix.hide.vault.photolock.models.IntruderSelfieModel;

import java.io.File;
import java.util.ArrayList;

public class BreakInFullActivity extends AppCompatActivity implements OnItemClickListner {
    IntruderFullImageAdapter fullScreenImageAdapter;
    public int postion;
    TextView tv_tital;
    Context mContext;
    View view_topview;
    ImageView iv_share;
    ViewPager view_pager;
    ArrayList<IntruderSelfieModel> photoItems=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws,
        // so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_breakin_fill);

        mContext=this;
        // Falls back to 0 when the extra is absent; the key is spelled "postion" and must match
        // the sender.
        postion=getIntent().getIntExtra("postion",0);
        photoItems= (ArrayList<IntruderSelfieModel>) getIntent().getSerializableExtra("photoItems");
        view_topview=findViewById(R.id.view_topview);

        iv_share=findViewById(R.id.iv_share);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tv_tital=toolbar.findViewById(R.id.tv_tital);
        tv_tital.setText(new File(photoItems.get(postion).getPath()).getName());
        toolbar.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        view_pager = findViewById(R.id.view_pager);
        Init();
    }

    private void Init() {
        // The activity is passed as the item-click listener, but both of its callbacks do nothing.
        fullScreenImageAdapter=new IntruderFullImageAdapter(this,photoItems , this);
        view_pager.setAdapter(fullScreenImageAdapter);
        view_pager.setCurrentItem(postion);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Reads the pager's current item rather than postion, so the shared file follows
                // the user's swiping.
                File ivPhotoFile = new File(photoItems.get(view_pager.getCurrentItem()).getPath());
                intent.setType("image/*");
                // The authority is the package name plus ".provider"; getUriForFile throws
                // IllegalArgumentException if the file lies outside that provider's configured
                // paths.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),getApplicationContext().getPackageName() + ".provider",ivPhotoFile);
                // Without this grant the receiving app cannot open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                startActivity(intent);
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the listener's position argument, so a swipe from page 2 to 3 shows the
                // name of photoItems[3].
                tv_tital.setText(new File(photoItems.get(position).getPath()).getName());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * No-op: taps on pager items have no effect here.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemLongClick(int position) {
    }
}
