/*
 * Binds the fragment_vault layout to typed fields: a FloatingActionButton, a LinearLayout and a
 * RecyclerView under a RelativeLayout root. Both inflate overloads end in bind, which requires all
 * three IDs and throws a NullPointerException naming the first one absent.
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

public final class FragmentVaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddVault;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Private, so instances come only from bind, and every field is non-null.
   */
  private FragmentVaultBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddVault, @NonNull LinearLayout linNoData,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.fabAddVault = fabAddVault;
    this.linNoData = linNoData;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for LayoutParams. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_vault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported below.
    int id;
    // id is set before each lookup, so a break leaves it on the failing ID. If linNoData is
    // missing, the message names linNoData and recyclerList is never looked up.
    missingId: {
      id = R.id.fabAddVault;
      FloatingActionButton fabAddVault = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVault == null) {
        break missingId;
      }

      id = R.id.linNoData;
      LinearLayout linNoData = ViewBindings.findChildViewById(rootView, id);
      if (linNoData == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentVaultBinding((RelativeLayout) rootView, fabAddVault, linNoData,
          recyclerList);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
