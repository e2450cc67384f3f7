/*
 * Inflates or wraps the activity_restored layout and resolves three child views by ID into final
 * fields. Both inflate overloads end in bind. bind looks the views up in a fixed order and then
 * either builds the binding or throws, naming the first missing ID.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_restored: the toolbar with its title and the restored-image grid.
 */
public final class ActivityRestoredBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a layout with another root type fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridRestored;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTital;

  private ActivityRestoredBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridRestored, @NonNull Toolbar toolbar, @NonNull TextView tvTital) {
    this.rootView = rootView;
    this.gridRestored = gridRestored;
    this.toolbar = toolbar;
    this.tvTital = tvTital;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the inflater returns this layout's own root rather
    // than the parent, which keeps bind searching the right tree. Attaching is done by hand below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_restored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoredBinding bind(@NonNull View rootView) {
    // id holds whichever ID was tried last, so after a break the error names that view. For
    // example, it names gridRestored when the grid is absent.
    int id;
    missingId: {
      id = R.id.gridRestored;
      GridView gridRestored = ViewBindings.findChildViewById(rootView, id);
      if (gridRestored == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTital;
      TextView tvTital = ViewBindings.findChildViewById(rootView, id);
      if (tvTital == null) {
        break missingId;
      }

      return new ActivityRestoredBinding((RelativeLayout) rootView, gridRestored, toolbar,
          tvTital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
