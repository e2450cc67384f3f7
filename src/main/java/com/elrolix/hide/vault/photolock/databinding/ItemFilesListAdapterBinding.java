/*
 * Binds R.layout.item_files_list_adapter, a LinearLayout root containing a LinearLayout, two
 * ImageViews and two TextViews, and stores each in a final field. The inflate overloads create the
 * tree and hand it to bind, which resolves every child once. It uses the same five IDs as
 * ItemFilesGridAdapterBinding, differing only in frm_root being a LinearLayout.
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

public final class ItemFilesListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frmRoot;

  @NonNull
  public final ImageView ivChek;

  @NonNull
  public final ImageView mediaThumbnail;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvSize;

  private ItemFilesListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frmRoot, @NonNull ImageView ivChek, @NonNull ImageView mediaThumbnail,
      @NonNull TextView tvFilename, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.frmRoot = frmRoot;
    this.ivChek = ivChek;
    this.mediaThumbnail = mediaThumbnail;
    this.tvFilename = tvFilename;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens separately so
    // the item root is what bind receives. A true attachToParent with a null parent cannot work,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_files_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesListAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the missing view's ID behind. For instance, a
    // missing tv_size is reported by name after the other four views were found.
    missingId: {
      id = R.id.frm_root;
      // The found view is typed as a LinearLayout here. A frm_root of another type therefore
      // raises ClassCastException instead of reaching the missing-view path.
      LinearLayout frmRoot = ViewBindings.findChildViewById(rootView, id);
      if (frmRoot == null) {
        break missingId;
      }

      id = R.id.iv_chek;
      ImageView ivChek = ViewBindings.findChildViewById(rootView, id);
      if (ivChek == null) {
        break missingId;
      }

      id = R.id.media_thumbnail;
      ImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemFilesListAdapterBinding((LinearLayout) rootView, frmRoot, ivChek,
          mediaThumbnail, tvFilename, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
