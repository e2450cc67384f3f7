/*
 * Binds R.layout.layout_app_item, a LinearLayout root with two ImageViews and a TextView, and also
 * exposes the root as linApproot. Both inflate overloads end in bind, which resolves the children
 * once and throws on the first missing ID.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class LayoutAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linApproot;

  @NonNull
  public final TextView tvAppTitle;

  private LayoutAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivDelete, @NonNull LinearLayout linApproot,
      @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivDelete = ivDelete;
    this.linApproot = linApproot;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by hand so bind receives
    // the item root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivAppIcon, iv_delete, then tvAppTitle. id keeps the last ID tried, so a
    // missing tvAppTitle is reported by name after both icons were found.
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // No lookup is done here; linApproot is the root itself and the same object getRoot returns.
      // A root that is not a LinearLayout throws ClassCastException here, before tvAppTitle is
      // searched.
      LinearLayout linApproot = (LinearLayout) rootView;

      id = R.id.tvAppTitle;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new LayoutAppItemBinding((LinearLayout) rootView, ivAppIcon, ivDelete, linApproot,
          tvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
