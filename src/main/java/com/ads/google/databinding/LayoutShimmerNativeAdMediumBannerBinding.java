/*
 * Binds the layout_shimmer_native_ad_medium_banner layout, a LinearLayout root containing an
 * attribution text view and a ShimmerFrameLayout. The inflate overloads inflate the layout and
 * pass its root to bind, or a caller calls bind directly on an existing root. bind looks up both
 * children in order and only builds the instance when both are present. Otherwise it throws with
 * the first absent id.
 */
package com.ads.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.google.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutShimmerNativeAdMediumBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView adAttribute;

  @NonNull
  public final ShimmerFrameLayout mShimmerViewContainer;

  /**
   * Private, so instances come only from bind after both children are confirmed non-null.
   */
  private LayoutShimmerNativeAdMediumBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView adAttribute,
      @NonNull ShimmerFrameLayout mShimmerViewContainer) {
    this.rootView = rootView;
    this.adAttribute = adAttribute;
    this.mShimmerViewContainer = mShimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerNativeAdMediumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerNativeAdMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent. The parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_shimmer_native_ad_medium_banner, parent, false);
    // A null parent cannot be combined with attachToParent true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerNativeAdMediumBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is written before each lookup, so a break reports exactly which child was absent. For
    // example, a missing adAttribute stops before the shimmer container is checked.
    missingId: {
      id = R.id.adAttribute;
      AppCompatTextView adAttribute = ViewBindings.findChildViewById(rootView, id);
      if (adAttribute == null) {
        break missingId;
      }

      id = R.id.mShimmerViewContainer;
      ShimmerFrameLayout mShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mShimmerViewContainer == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new LayoutShimmerNativeAdMediumBannerBinding((LinearLayout) rootView, adAttribute,
          mShimmerViewContainer);
    }
    // The message uses the full resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
