// Stand-in for UwMediaPicker's gallery screen: a list of the images (or videos) on shared storage, hidden folders
// skipped, to tick up to the picker's maximum; Done hands the ticked ones to the pending UwMediaPicker.
package com.anilokcun.uwmediapicker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel;
import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class UwMediaPickerActivity extends Activity {

    private static final List<String> IMAGE_EXTENSIONS =
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEO_EXTENSIONS =
            Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi", "mpeg");

    private final List<File> files = new ArrayList<>();
    private UwMediaPicker picker;
    private List<UwMediaPickerMediaModel> chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = UwMediaPicker.pending;
        if (picker == null) {
            finish();
            return;
        }
        boolean images = picker.galleryMode == UwMediaPicker.GalleryMode.ImageGallery;
        setTitle(images ? "Select images" : "Select videos");
        File root = Environment.getExternalStorageDirectory();
        collect(root, images ? IMAGE_EXTENSIONS : VIDEO_EXTENSIONS);
        List<String> labels = new ArrayList<>();
        for (File file : files) labels.add(file.getAbsolutePath().substring(root.getAbsolutePath().length() + 1));

        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > picker.maxSelectableMediaCount) listView.setItemChecked(position, false);
        });
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            UwMediaPickerMediaType type = images ? UwMediaPickerMediaType.IMAGE : UwMediaPickerMediaType.VIDEO;
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            chosen = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                if (checked.get(i)) chosen.add(new UwMediaPickerMediaModel(files.get(i).getAbsolutePath(), type));
            }
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    /** Closing by Done reports the ticked files; closing otherwise (back) reports cancel. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && picker != null && UwMediaPicker.pending == picker) picker.deliver(chosen);
    }

    private void collect(File dir, List<String> extensions) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            String name = child.getName();
            if (name.startsWith(".")) continue;
            if (child.isDirectory()) collect(child, extensions);
            else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) files.add(child);
        }
    }
}
