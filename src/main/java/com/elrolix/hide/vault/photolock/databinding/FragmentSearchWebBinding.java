/*
 * Binds the fragment_search_web layout to typed fields: an ImageView, a TextView, a LinearLayout,
 * an EditText and a RecyclerView under a LinearLayout root. inflate builds the tree, optionally
 * adds it to a parent, and then calls bind. bind needs all five IDs and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class FragmentSearchWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final TextView clearSearchHistory;

  @NonNull
  public final LinearLayout noSearch;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView searchHistory;

  /**
   * Private, so only bind creates instances, and only after all five views are found.
   */
  private FragmentSearchWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearSearch, @NonNull TextView clearSearchHistory,
      @NonNull LinearLayout noSearch, @NonNull EditText search,
      @NonNull RecyclerView searchHistory) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.clearSearchHistory = clearSearchHistory;
    this.noSearch = noSearch;
    this.search = search;
    this.searchHistory = searchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams but the tree stays detached here. Attaching is handled by the
    // check below.
    View root = inflater.inflate(R.layout.fragment_search_web, parent, false);
    // Requires a non-null parent. Calling with attachToParent true and parent null throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWebBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported below.
    int id;
    // Lookups run top to bottom and stop at the first null. If search is absent, id holds
    // R.id.search at the break and search_history is never looked up.
    missingId: {
      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.clear_search_history;
      TextView clearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchHistory == null) {
        break missingId;
      }

      id = R.id.no_search;
      LinearLayout noSearch = ViewBindings.findChildViewById(rootView, id);
      if (noSearch == null) {
        break missingId;
      }

      id = R.id.search;
      // The generic lookup casts to EditText, so a different view class under R.id.search fails
      // with ClassCastException instead of breaking out.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_history;
      RecyclerView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five children have been found.
      return new FragmentSearchWebBinding((LinearLayout) rootView, clearSearch, clearSearchHistory,
          noSearch, search, searchHistory);
    }
    // getResourceName gives the package:type/entry name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
