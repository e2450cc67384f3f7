/*
 * Resolves the seven views of the activity_dark_mode layout and keeps them in final fields for
 * callers. inflate builds the layout and passes its root to bind; bind can also be called on a
 * view tree inflated elsewhere. All seven fields are typed as plain View, so callers get only View
 * methods, such as click listeners and visibility, unless they cast.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_dark_mode.
 */
public final class ActivityDarkModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is set once by the private constructor and is never null in a returned
   * binding, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final View btnSave;

  @NonNull
  public final View imgDark;

  @NonNull
  public final View imgDefault;

  @NonNull
  public final View imgLight;

  @NonNull
  public final View txtDark;

  @NonNull
  public final View txtLight;

  @NonNull
  public final View txtSystem;

  private ActivityDarkModeBinding(@NonNull RelativeLayout rootView, @NonNull View btnSave,
      @NonNull View imgDark, @NonNull View imgDefault, @NonNull View imgLight,
      @NonNull View txtDark, @NonNull View txtLight, @NonNull View txtSystem) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgDark = imgDark;
    this.imgDefault = imgDefault;
    this.imgLight = imgLight;
    this.txtDark = txtDark;
    this.txtLight = txtLight;
    this.txtSystem = txtSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so bind runs on the same root either
    // way; attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDarkModeBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break reports the first missing view in this order.
    int id;
    missingId: {
      id = R.id.btnSave;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgDark;
      View imgDark = ViewBindings.findChildViewById(rootView, id);
      if (imgDark == null) {
        break missingId;
      }

      id = R.id.imgDefault;
      View imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.imgLight;
      View imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.txtDark;
      View txtDark = ViewBindings.findChildViewById(rootView, id);
      if (txtDark == null) {
        break missingId;
      }

      id = R.id.txtLight;
      View txtLight = ViewBindings.findChildViewById(rootView, id);
      if (txtLight == null) {
        break missingId;
      }

      id = R.id.txtSystem;
      View txtSystem = ViewBindings.findChildViewById(rootView, id);
      if (txtSystem == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityDarkModeBinding((RelativeLayout) rootView, btnSave, imgDark, imgDefault,
          imgLight, txtDark, txtLight, txtSystem);
    }
    // Builds the message from the resource name of the last ID tried; a missing txtLight, for
    // example, gives a name ending in id/txtLight, reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
