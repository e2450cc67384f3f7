/*
 * Resolves the two top-level views of activity_file_anti_lost: the included toolbar, wrapped in
 * its own ToolbarBinding, and the tvBackup text view. inflate creates the layout and hands the
 * root to bind, which looks the views up in order and throws naming the first one not found.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_file_anti_lost; the included toolbar is exposed as its own binding.
 */
public final class ActivityFileAntiLostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The toolbar's inner views are reached through this nested binding, not through fields of this
   * class.
   */
  @NonNull
  public final ToolbarBinding incToolbar;

  @NonNull
  public final TextView tvBackup;

  private ActivityFileAntiLostBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding incToolbar, @NonNull TextView tvBackup) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.tvBackup = tvBackup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileAntiLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileAntiLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_anti_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileAntiLostBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break reports the first missing view in this order.
    int id;
    missingId: {
      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before tvBackup is checked; if tvBackup then
      // turns out missing, this nested binding is dropped along with the exception.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);

      id = R.id.tvBackup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout.
      return new ActivityFileAntiLostBinding((RelativeLayout) rootView, binding_incToolbar, tvBackup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
