/*
 * Holds typed references to the views of the toolbar_inner layout, whose root is a Toolbar. Both
 * inflate overloads inflate the layout without attaching it, optionally add the root to the
 * parent, and then hand the root to bind. bind looks up every required child by id and builds the
 * binding only when all of them are found. If a lookup fails, the id of the first missing view is
 * turned into its resource name and thrown as a NullPointerException. All fields are final and set
 * once in the private constructor, so a binding refers to one inflated tree for its whole life.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class ToolbarInnerBinding implements ViewBinding {
  /**
   * bind casts the root to Toolbar, so a layout with any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBackSelect;

  @NonNull
  public final ImageView ivGridList;

  @NonNull
  public final ImageView ivbackNormal;

  @NonNull
  public final LinearLayout loutSelect;

  @NonNull
  public final LinearLayout loutToolbar;

  @NonNull
  public final TextView notmalTitle;

  @NonNull
  public final ViewAnimator toolBarViewAnimator;

  @NonNull
  public final TextView txtSelect;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ToolbarInnerBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBackSelect,
      @NonNull ImageView ivGridList, @NonNull ImageView ivbackNormal,
      @NonNull LinearLayout loutSelect, @NonNull LinearLayout loutToolbar,
      @NonNull TextView notmalTitle, @NonNull ViewAnimator toolBarViewAnimator,
      @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.ivBackSelect = ivBackSelect;
    this.ivGridList = ivGridList;
    this.ivbackNormal = ivbackNormal;
    this.loutSelect = loutSelect;
    this.loutToolbar = loutToolbar;
    this.notmalTitle = notmalTitle;
    this.toolBarViewAnimator = toolBarViewAnimator;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means bind gets the layout's
    // own root; passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.toolbar_inner, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarInnerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name the view that
    // was missing.
    int id;
    // Any break leaves this labeled block, skips the constructor call, and lands on the throw
    // below.
    missingId: {
      id = R.id.ivBackSelect;
      // The lookups run in declaration order, so when several views are missing, only the first
      // one in this order is reported.
      ImageView ivBackSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSelect == null) {
        break missingId;
      }

      id = R.id.ivGridList;
      ImageView ivGridList = ViewBindings.findChildViewById(rootView, id);
      if (ivGridList == null) {
        break missingId;
      }

      id = R.id.ivbackNormal;
      ImageView ivbackNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivbackNormal == null) {
        break missingId;
      }

      id = R.id.loutSelect;
      LinearLayout loutSelect = ViewBindings.findChildViewById(rootView, id);
      if (loutSelect == null) {
        break missingId;
      }

      id = R.id.loutToolbar;
      LinearLayout loutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loutToolbar == null) {
        break missingId;
      }

      id = R.id.notmalTitle;
      TextView notmalTitle = ViewBindings.findChildViewById(rootView, id);
      if (notmalTitle == null) {
        break missingId;
      }

      id = R.id.toolBarViewAnimator;
      ViewAnimator toolBarViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (toolBarViewAnimator == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ToolbarInnerBinding((Toolbar) rootView, ivBackSelect, ivGridList, ivbackNormal,
          loutSelect, loutToolbar, notmalTitle, toolBarViewAnimator, txtSelect);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
