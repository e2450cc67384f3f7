/*
 * Resolves the views of activity_recyclebin: the included toolbar as a ToolbarBinding, four
 * LinearLayouts named for delete, restore, the action row and no items, and a RecyclerView.
 * inflate builds the layout and hands its root to bind. bind checks the six IDs in a fixed order,
 * binding the toolbar first, and throws a NullPointerException naming the first view absent. A
 * binding returned from bind therefore holds six non-null views plus the root.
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

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_recyclebin. The included toolbar is exposed as its own binding.
 */
public final class ActivityRecyclebinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding incToolbar;

  /**
   * The four LinearLayout fields and the RecyclerView come from typed lookups, so a view of
   * another class under one of these IDs fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout linActDelete;

  @NonNull
  public final LinearLayout linActRestore;

  @NonNull
  public final LinearLayout linAction;

  @NonNull
  public final LinearLayout linNoItemFound;

  @NonNull
  public final RecyclerView recyclerRecycle;

  private ActivityRecyclebinBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding incToolbar, @NonNull LinearLayout linActDelete,
      @NonNull LinearLayout linActRestore, @NonNull LinearLayout linAction,
      @NonNull LinearLayout linNoItemFound, @NonNull RecyclerView recyclerRecycle) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.linActDelete = linActDelete;
    this.linActRestore = linActRestore;
    this.linAction = linAction;
    this.linNoItemFound = linNoItemFound;
    this.recyclerRecycle = recyclerRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclebinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclebinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand afterwards; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_recyclebin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclebinBinding bind(@NonNull View rootView) {
    // Every step stores its ID here first, so a break reports the view whose lookup failed; if
    // linActRestore and recyclerRecycle were both missing, the message names linActRestore.
    int id;
    missingId: {
      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the action layouts are checked, so a later missing view drops
      // this nested binding along with the exception.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);

      id = R.id.linActDelete;
      LinearLayout linActDelete = ViewBindings.findChildViewById(rootView, id);
      if (linActDelete == null) {
        break missingId;
      }

      id = R.id.linActRestore;
      LinearLayout linActRestore = ViewBindings.findChildViewById(rootView, id);
      if (linActRestore == null) {
        break missingId;
      }

      id = R.id.linAction;
      LinearLayout linAction = ViewBindings.findChildViewById(rootView, id);
      if (linAction == null) {
        break missingId;
      }

      id = R.id.linNoItemFound;
      LinearLayout linNoItemFound = ViewBindings.findChildViewById(rootView, id);
      if (linNoItemFound == null) {
        break missingId;
      }

      id = R.id.recyclerRecycle;
      RecyclerView recyclerRecycle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecycle == null) {
        break missingId;
      }

      return new ActivityRecyclebinBinding((RelativeLayout) rootView, binding_incToolbar,
          linActDelete, linActRestore, linAction, linNoItemFound, recyclerRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
