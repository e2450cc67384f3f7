/*
 * Binds the fragment_list_history layout. inflate builds the tree and passes it to bind, which
 * finds four required children by ID: an ImageView, a LinearLayout, a RecyclerView and a Toolbar.
 * bind returns them as final fields alongside the LinearLayout root, and a missing child stops it
 * with a NullPointerException naming that ID.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class FragmentListHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final LinearLayout noHistory;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final Toolbar toolbarHistory;

  /**
   * Private, so the only instances are the ones bind builds after all four lookups succeed.
   */
  private FragmentListHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearHistory, @NonNull LinearLayout noHistory,
      @NonNull RecyclerView recyclerHistory, @NonNull Toolbar toolbarHistory) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.noHistory = noHistory;
    this.recyclerHistory = recyclerHistory;
    this.toolbarHistory = toolbarHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams. Attaching is done below, and with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListHistoryBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported below.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if
    // recycler_history is absent, id is R.id.recycler_history at the break and toolbar_history is
    // never checked.
    missingId: {
      id = R.id.clear_history;
      ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.no_history;
      LinearLayout noHistory = ViewBindings.findChildViewById(rootView, id);
      if (noHistory == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_history;
      Toolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a root of the wrong type
      // shows up as ClassCastException, not as the missing-ID message.
      return new FragmentListHistoryBinding((LinearLayout) rootView, clearHistory, noHistory,
          recyclerHistory, toolbarHistory);
    }
    // getResourceName gives the package:type/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
