/*
 * Binds the layout_shimmer_medium_native_ads layout, a LinearLayout root holding a
 * ShimmerFrameLayout and a view with id mediaView. The inflate overloads inflate the layout and
 * pass the root to bind. bind requires both children and throws, naming the first absent id, if
 * either is missing.
 */
package com.ads.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.google.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutShimmerMediumNativeAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout mShimmerViewContainer;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mediaView;

  private LayoutShimmerMediumNativeAdsBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout mShimmerViewContainer, @NonNull View mediaView) {
    this.rootView = rootView;
    this.mShimmerViewContainer = mShimmerViewContainer;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerMediumNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerMediumNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. Attaching then happens
    // manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shimmer_medium_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerMediumNativeAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so if mShimmerViewContainer is missing the message names it,
    // and mediaView is not searched.
    missingId: {
      id = R.id.mShimmerViewContainer;
      ShimmerFrameLayout mShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.mediaView;
      View mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutShimmerMediumNativeAdsBinding((LinearLayout) rootView,
          mShimmerViewContainer, mediaView);
    }
    // The id is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
