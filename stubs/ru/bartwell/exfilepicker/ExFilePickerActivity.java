// Stand-in for ExFilePicker's picker screen: a list of the files on shared storage to tick; Done returns them as an
// ExFilePickerResult (path = the storage folder + "/", names = paths under it).
package ru.bartwell.exfilepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.bartwell.exfilepicker.data.ExFilePickerResult;

public class ExFilePickerActivity extends Activity {

    private final ArrayList<String> names = new ArrayList<>();
    private boolean hideHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Select files");
        hideHidden = getIntent().getBooleanExtra(ExFilePicker.EXTRA_HIDE_HIDDEN, true);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        // Lists every file in every folder below the storage root as one flat list of paths
        // relative to that root, with no folder entries, unlike ExFilePicker, which has the user
        // browse one folder at a time and returns names within the chosen folder.
        collect(new File(root), root);
        if (getIntent().getBooleanExtra(ExFilePicker.EXTRA_SORT_NAME_DESC, false)) {
            Collections.sort(names, (a, b) -> new File(b).getName().compareToIgnoreCase(new File(a).getName()));
        }

        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            ArrayList<String> chosen = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) if (checked.get(i)) chosen.add(names.get(i));
            setResult(RESULT_OK, new Intent()
                    .putExtra(ExFilePickerResult.EXTRA_PATH, root)
                    .putStringArrayListExtra(ExFilePickerResult.EXTRA_NAMES, chosen));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void collect(File dir, String root) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.getName().startsWith(".") && (hideHidden || child.isDirectory())) continue;
            if (child.isDirectory()) collect(child, root);
            else names.add(child.getAbsolutePath().substring(root.length()));
        }
    }
}
