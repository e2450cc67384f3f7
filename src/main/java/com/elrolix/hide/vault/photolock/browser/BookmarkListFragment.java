/*
 * Shows saved bookmarks: loads them from PreferenceHelper into its own list, hands that list to a
 * BookmarkListAdapter in a vertical RecyclerView, or shows an empty-state panel when none are
 * saved.
 */
package com.elrolix.hide.vault.photolock.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import java.util.ArrayList;

public class BookmarkListFragment extends Fragment {
    private View view;
    /**
     * Kept across view re-creation and shared with the adapter, so the adapter's deletes remove
     * items here too.
     */
    ArrayList<BookmarkModel> bookmark_data = new ArrayList<>();
    private Toolbar toolbar_bookmark;
    private LinearLayout no_bookmark;
    private RecyclerView recycle_bookmark;

    public BookmarkListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        // initView must run first, since initAdapter uses the RecyclerView and empty panel it
        // looks up.
        initView();
        initAdapter();
        return view;
    }

    private void initAdapter() {

        // Clearing before the reload keeps entries from doubling when the view is created again
        // for the same fragment.
        bookmark_data.clear();
        bookmark_data.addAll(PreferenceHelper.getBookMarkList(getActivity()));
        // With zero saved bookmarks the no_bookmark panel shows and the list is hidden; the choice
        // is made each time the view is created.
        if (bookmark_data.size() > 0) {
            recycle_bookmark.setVisibility(View.VISIBLE);
            BookmarkListAdapter bookmark_adapter = new BookmarkListAdapter(getActivity(), bookmark_data);
            recycle_bookmark.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recycle_bookmark.setAdapter(bookmark_adapter);
            no_bookmark.setVisibility(View.GONE);
        } else {
            recycle_bookmark.setVisibility(View.GONE);
            no_bookmark.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        toolbar_bookmark = view.findViewById(R.id.toolbar_bookmark);
        no_bookmark = view.findViewById(R.id.no_bookmark);
        toolbar_bookmark.setTitle("Bookmark");
        toolbar_bookmark.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back));
        // The navigation icon pops the fragment back stack, returning to the screen beneath.
        toolbar_bookmark.setNavigationOnClickListener(view -> getFragmentManager().popBackStack());

        recycle_bookmark = view.findViewById(R.id.recycle_bookmark);
    }
}
