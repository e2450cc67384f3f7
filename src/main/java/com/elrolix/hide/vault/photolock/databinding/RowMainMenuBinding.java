/*
 * Binds one row_main_menu layout: a CardView, two ImageViews and two TextViews under a
 * LinearLayout root. Both inflate overloads hand their root to bind. bind looks the five views up
 * in a fixed order and either builds the binding or throws, naming the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Same fields and lookups as RowMainListBinding, but it inflates row_main_menu, so the two
 * layouts' IDs must be kept in step separately.
 */
public final class RowMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMenu1;

  @NonNull
  public final ImageView ivMenuimg;

  @NonNull
  public final ImageView ivMenuimg1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTital;

  private RowMainMenuBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMenu1,
      @NonNull ImageView ivMenuimg, @NonNull ImageView ivMenuimg1, @NonNull TextView tvCount,
      @NonNull TextView tvTital) {
    this.rootView = rootView;
    this.cardMenu1 = cardMenu1;
    this.ivMenuimg = ivMenuimg;
    this.ivMenuimg1 = ivMenuimg1;
    this.tvCount = tvCount;
    this.tvTital = tvTital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the row's own root for bind, while a given
    // parent still supplies layout params. attachToParent true requires that parent to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.row_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainMenuBinding bind(@NonNull View rootView) {
    // id records each ID just before its lookup, so the message after a break names the absent
    // view.
    int id;
    missingId: {
      // In the layout this view is card_menu1, and ivMenuimg1 is iv_menuimg1. The error text shows
      // those resource spellings, not the field names.
      id = R.id.card_menu1;
      CardView cardMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu1 == null) {
        break missingId;
      }

      id = R.id.ivMenuimg;
      ImageView ivMenuimg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuimg == null) {
        break missingId;
      }

      id = R.id.iv_menuimg1;
      ImageView ivMenuimg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuimg1 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTital;
      TextView tvTital = ViewBindings.findChildViewById(rootView, id);
      if (tvTital == null) {
        break missingId;
      }

      // Reached only if all five views were found. The cast throws ClassCastException if the row
      // root is not a LinearLayout.
      return new RowMainMenuBinding((LinearLayout) rootView, cardMenu1, ivMenuimg, ivMenuimg1,
          tvCount, tvTital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
