/*
 * Binds R.layout.item_mycollageimage, a FrameLayout root holding another FrameLayout, an
 * ImageView, a LinearLayout and two TextViews. It exposes them as final fields, including the root
 * a second time as frmRoot. The inflate overloads end in bind, which resolves each child once, in
 * field order, and throws on the first absent ID.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class ItemMycollageimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frmChek;

  @NonNull
  public final FrameLayout frmRoot;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final LinearLayout linView;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvSize;

  private ItemMycollageimageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frmChek,
      @NonNull FrameLayout frmRoot, @NonNull ImageView galleryImage,
      @NonNull LinearLayout linView, @NonNull TextView tvFilename, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.frmChek = frmChek;
    this.frmRoot = frmRoot;
    this.galleryImage = galleryImage;
    this.linView = linView;
    this.tvFilename = tvFilename;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycollageimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycollageimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand so the returned view stays
    // the item root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mycollageimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycollageimageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left in place on a break. For example, if linView is
    // missing, the message names linView even though frm_chek and gallery_image were found.
    missingId: {
      id = R.id.frm_chek;
      FrameLayout frmChek = ViewBindings.findChildViewById(rootView, id);
      if (frmChek == null) {
        break missingId;
      }

      // frmRoot is the root FrameLayout itself, so it is the same object getRoot returns. The cast
      // runs before the remaining lookups, so a root of another type fails here with
      // ClassCastException before gallery_image is searched.
      FrameLayout frmRoot = (FrameLayout) rootView;

      id = R.id.gallery_image;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.linView;
      LinearLayout linView = ViewBindings.findChildViewById(rootView, id);
      if (linView == null) {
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

      return new ItemMycollageimageBinding((FrameLayout) rootView, frmChek, frmRoot, galleryImage,
          linView, tvFilename, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
