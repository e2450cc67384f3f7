/*
 * Reads the stored history through PreferenceHelper and flattens it into one list that mixes
 * String day headers with History_Data rows. It hands that list to HistoryListAdapter, which also
 * receives this fragment. Clearing deletes the stored list and rebuilds the view. The toolbar's
 * back button pops this fragment from the parent's back stack.
 */
package com.elrolix.hide.vault.photolock.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.databinding.FragmentListHistoryBinding;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows the browsing history newest first, each day under a dd-MM-yyyy header, or an empty-state
 * view when there is none.
 */
public class HistoryListFragment extends Fragment {
    private FragmentListHistoryBinding binding;
    /**
     * Holds both Strings, which are the day headers, and History_Data rows, so the adapter has to
     * tell them apart by type.
     */
    ArrayList<Object> history_data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentListHistoryBinding.inflate(inflater, container, false);
        binding.toolbarHistory.setTitle("History");
        binding.toolbarHistory.setNavigationIcon(R.drawable.icon_back);
        binding.toolbarHistory.setNavigationOnClickListener(view -> getParentFragmentManager().popBackStack());
        binding.clearHistory.setOnClickListener(view -> {
            PreferenceHelper.deleteHistoryList(requireActivity());
            initAdapter();
        });
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        initAdapter();
        return binding.getRoot();
    }

    /**
     * Rebuilds the list from preferences. The stored list runs oldest first, so it is read
     * backwards and a header is put before the first visit of each day.
     */
    void initAdapter() {
        // Cleared first, because initAdapter runs again after the history is cleared.
        history_data.clear();
        ArrayList<History_Data> historyList = PreferenceHelper.getHistoryList(requireActivity());
        String day = null;
        for (int i = historyList.size() - 1; i >= 0; i--) {
            History_Data history = historyList.get(i);
            // A new header starts whenever the date differs from the row before it; Objects.equals
            // also copes with a null date. Example: stored A and B on day 1, then C on day 2, give
            // header day 2, C, header day 1, B, A.
            if (!Objects.equals(history.getDate(), day)) {
                day = history.getDate();
                history_data.add(day);
            }
            history_data.add(history);
        }
        if (history_data.size() > 0) {
            binding.recyclerHistory.setVisibility(View.VISIBLE);
            // A new adapter is built on each rebuild instead of notifying the old one.
            binding.recyclerHistory.setAdapter(new HistoryListAdapter(requireActivity(), history_data, this));
            binding.noHistory.setVisibility(View.GONE);
        } else {
            binding.recyclerHistory.setVisibility(View.GONE);
            binding.noHistory.setVisibility(View.VISIBLE);
        }
    }
}
