/*
 * Resolves the views of the activity_intruder_selfie layout: a FrameLayout ad container, the
 * included toolbar wrapped as a ToolbarBinding, the linNoItemFound layout and a RecyclerView.
 * inflate builds the layout and passes its root to bind. bind checks the four IDs in order and
 * throws naming the first one absent. A returned binding holds only non-null final references.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_intruder_selfie. The included toolbar is exposed as its own binding.
 */
public final class ActivityIntruderSelfieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameAdsContainer;

  @NonNull
  public final ToolbarBinding incToolbar;

  @NonNull
  public final LinearLayout linNoItemFound;

  @NonNull
  public final RecyclerView recyclerSelfie;

  private ActivityIntruderSelfieBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameAdsContainer, @NonNull ToolbarBinding incToolbar,
      @NonNull LinearLayout linNoItemFound, @NonNull RecyclerView recyclerSelfie) {
    this.rootView = rootView;
    this.frameAdsContainer = frameAdsContainer;
    this.incToolbar = incToolbar;
    this.linNoItemFound = linNoItemFound;
    this.recyclerSelfie = recyclerSelfie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntruderSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntruderSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intruder_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntruderSelfieBinding bind(@NonNull View rootView) {
    // Each step writes its ID here before the lookup, so the message after a break names the view
    // that failed; if frameAdsContainer is missing, the later three are never searched.
    int id;
    missingId: {
      id = R.id.frameAdsContainer;
      FrameLayout frameAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameAdsContainer == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound as soon as it is found, before linNoItemFound and
      // recyclerSelfie are checked.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);

      id = R.id.linNoItemFound;
      LinearLayout linNoItemFound = ViewBindings.findChildViewById(rootView, id);
      if (linNoItemFound == null) {
        break missingId;
      }

      id = R.id.recyclerSelfie;
      // The generic lookup is assigned straight to RecyclerView; a view of another class under
      // this ID would raise ClassCastException instead of reaching the null check.
      RecyclerView recyclerSelfie = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelfie == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityIntruderSelfieBinding((RelativeLayout) rootView, frameAdsContainer,
          binding_incToolbar, linNoItemFound, recyclerSelfie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
