/*
 * Binds the fragment_photo_vaulat layout: a RelativeLayout root holding an included toolbar, a
 * FloatingActionButton, six LinearLayouts and a RecyclerView. bind finds each child by ID in a
 * fixed order. The included toolbar is wrapped in its own ToolbarInnerBinding instead of being
 * kept as a raw view, so callers reach its children through incToolbar. A missing ID ends bind
 * with a NullPointerException naming it.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrolix.hide.vault.photolock.R;

public final class FragmentPhotoVaulatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View. It is built inside bind from the view found under
   * R.id.incToolbar.
   */
  @NonNull
  public final ToolbarInnerBinding incToolbar;

  @NonNull
  public final FloatingActionButton ivAddData;

  @NonNull
  public final LinearLayout linActDelete;

  @NonNull
  public final LinearLayout linActMove;

  @NonNull
  public final LinearLayout linActRestore;

  @NonNull
  public final LinearLayout linActShare;

  @NonNull
  public final LinearLayout linAction;

  @NonNull
  public final LinearLayout linNodata;

  @NonNull
  public final RecyclerView listData;

  /**
   * Private, so every instance comes from bind, with every lookup and the nested toolbar binding
   * already completed.
   */
  private FragmentPhotoVaulatBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarInnerBinding incToolbar, @NonNull FloatingActionButton ivAddData,
      @NonNull LinearLayout linActDelete, @NonNull LinearLayout linActMove,
      @NonNull LinearLayout linActRestore, @NonNull LinearLayout linActShare,
      @NonNull LinearLayout linAction, @NonNull LinearLayout linNodata,
      @NonNull RecyclerView listData) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.ivAddData = ivAddData;
    this.linActDelete = linActDelete;
    this.linActMove = linActMove;
    this.linActRestore = linActRestore;
    this.linActShare = linActShare;
    this.linAction = linAction;
    this.linNodata = linNodata;
    this.listData = listData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoVaulatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoVaulatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for LayoutParams. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_photo_vaulat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoVaulatBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported below.
    int id;
    // id is set before each step, so the exception below names the first lookup that returned
    // null. For example, a missing linActMove leaves id at R.id.linActMove, and linActRestore
    // onward are skipped.
    missingId: {
      id = R.id.incToolbar;
      // Looked up as a plain View because only the included root is needed here.
      // ToolbarInnerBinding.bind does the typed lookups inside it.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // This runs before ivAddData and the rest are looked up, so any exception from the nested
      // bind propagates ahead of this block's own checks and is not reported through the
      // missing-ID message.
      ToolbarInnerBinding binding_incToolbar = ToolbarInnerBinding.bind(incToolbar);

      id = R.id.ivAddData;
      FloatingActionButton ivAddData = ViewBindings.findChildViewById(rootView, id);
      if (ivAddData == null) {
        break missingId;
      }

      id = R.id.linActDelete;
      LinearLayout linActDelete = ViewBindings.findChildViewById(rootView, id);
      if (linActDelete == null) {
        break missingId;
      }

      id = R.id.linActMove;
      LinearLayout linActMove = ViewBindings.findChildViewById(rootView, id);
      if (linActMove == null) {
        break missingId;
      }

      id = R.id.linActRestore;
      LinearLayout linActRestore = ViewBindings.findChildViewById(rootView, id);
      if (linActRestore == null) {
        break missingId;
      }

      id = R.id.linActShare;
      LinearLayout linActShare = ViewBindings.findChildViewById(rootView, id);
      if (linActShare == null) {
        break missingId;
      }

      id = R.id.linAction;
      LinearLayout linAction = ViewBindings.findChildViewById(rootView, id);
      if (linAction == null) {
        break missingId;
      }

      id = R.id.linNodata;
      LinearLayout linNodata = ViewBindings.findChildViewById(rootView, id);
      if (linNodata == null) {
        break missingId;
      }

      id = R.id.listData;
      RecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw incToolbar view, into the constructor. The root
      // cast to RelativeLayout happens only here, after every lookup has succeeded.
      return new FragmentPhotoVaulatBinding((RelativeLayout) rootView, binding_incToolbar,
          ivAddData, linActDelete, linActMove, linActRestore, linActShare, linAction, linNodata,
          listData);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
