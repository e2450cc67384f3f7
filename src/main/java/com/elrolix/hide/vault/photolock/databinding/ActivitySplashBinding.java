/*
 * Binds the four required child views of the activity_splash layout into public final fields: a
 * continue view, a CompoundButton, a privacy container and a TextView. Both inflate overloads
 * produce a root and pass it to bind. bind returns a filled binding or throws, naming the first
 * missing ID.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View cardContinue;

  /**
   * Exposed as CompoundButton, so its state is read with isChecked and observed with
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final CompoundButton chkBox;

  @NonNull
  public final View linPrivacy;

  @NonNull
  public final TextView tvPrivacy;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull View cardContinue,
      @NonNull CompoundButton chkBox, @NonNull View linPrivacy, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.cardContinue = cardContinue;
    this.chkBox = chkBox;
    this.linPrivacy = linPrivacy;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the inflater returns the layout's own root, not the
    // parent, for bind to search. Attaching afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break reports the first missing view in this order.
    int id;
    missingId: {
      id = R.id.cardContinue;
      View cardContinue = ViewBindings.findChildViewById(rootView, id);
      if (cardContinue == null) {
        break missingId;
      }

      id = R.id.chkBox;
      CompoundButton chkBox = ViewBindings.findChildViewById(rootView, id);
      if (chkBox == null) {
        break missingId;
      }

      id = R.id.linPrivacy;
      View linPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, cardContinue, chkBox, linPrivacy,
          tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
