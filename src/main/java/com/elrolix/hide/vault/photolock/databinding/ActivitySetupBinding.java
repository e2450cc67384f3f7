/*
 * Binds the twenty required child views of the activity_setup layout: ten views tv0 to tv9, four
 * CompoundButtons rbt1 to rbt4, ivDone, ivFinger, two rel containers and two TextViews. bind
 * checks them in declaration order. It either returns a binding whose fields are all non-null or
 * throws, naming the first absent ID. The inflate overloads only produce the root that bind
 * receives.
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
 * Holds the views of activity_setup, the PIN pad shared by SetupActivity and PassReActivity.
 */
public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Views typed as plain View here expose only View methods. Using one as an ImageView or TextView
   * needs a cast.
   */
  @NonNull
  public final View ivDone;

  @NonNull
  public final View ivFinger;

  /**
   * rbt1 to rbt4 are CompoundButtons, so their checked state is read and set through isChecked and
   * setChecked.
   */
  @NonNull
  public final CompoundButton rbt1;

  @NonNull
  public final CompoundButton rbt2;

  @NonNull
  public final CompoundButton rbt3;

  @NonNull
  public final CompoundButton rbt4;

  /**
   * relSetup and relSplash are both looked up unconditionally, so the layout must keep both IDs or
   * bind throws.
   */
  @NonNull
  public final View relSetup;

  @NonNull
  public final View relSplash;

  /**
   * tv0 to tv9 are separate fields, not an array. Code that treats them alike has to name each
   * one, for example tv7 for the view with ID tv7.
   */
  @NonNull
  public final View tv0;

  @NonNull
  public final View tv1;

  @NonNull
  public final View tv2;

  @NonNull
  public final View tv3;

  @NonNull
  public final View tv4;

  @NonNull
  public final View tv5;

  @NonNull
  public final View tv6;

  @NonNull
  public final View tv7;

  @NonNull
  public final View tv8;

  @NonNull
  public final View tv9;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final TextView tvPinhint;

  private ActivitySetupBinding(@NonNull RelativeLayout rootView, @NonNull View ivDone,
      @NonNull View ivFinger, @NonNull CompoundButton rbt1, @NonNull CompoundButton rbt2,
      @NonNull CompoundButton rbt3, @NonNull CompoundButton rbt4, @NonNull View relSetup,
      @NonNull View relSplash, @NonNull View tv0, @NonNull View tv1, @NonNull View tv2,
      @NonNull View tv3, @NonNull View tv4, @NonNull View tv5, @NonNull View tv6, @NonNull View tv7,
      @NonNull View tv8, @NonNull View tv9, @NonNull TextView tvForgetPass,
      @NonNull TextView tvPinhint) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.ivFinger = ivFinger;
    this.rbt1 = rbt1;
    this.rbt2 = rbt2;
    this.rbt3 = rbt3;
    this.rbt4 = rbt4;
    this.relSetup = relSetup;
    this.relSplash = relSplash;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvForgetPass = tvForgetPass;
    this.tvPinhint = tvPinhint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, and the root is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees that bind gets this layout's root, because with true
    // LayoutInflater would return the parent instead. attachToParent true then relies on a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break reports the first missing view in this order.
    int id;
    // Lookups follow field order, so if both tv3 and tvPinhint were absent, the error would name
    // tv3.
    missingId: {
      id = R.id.ivDone;
      View ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivFinger;
      View ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.rbt1;
      CompoundButton rbt1 = ViewBindings.findChildViewById(rootView, id);
      if (rbt1 == null) {
        break missingId;
      }

      id = R.id.rbt2;
      CompoundButton rbt2 = ViewBindings.findChildViewById(rootView, id);
      if (rbt2 == null) {
        break missingId;
      }

      id = R.id.rbt3;
      CompoundButton rbt3 = ViewBindings.findChildViewById(rootView, id);
      if (rbt3 == null) {
        break missingId;
      }

      id = R.id.rbt4;
      CompoundButton rbt4 = ViewBindings.findChildViewById(rootView, id);
      if (rbt4 == null) {
        break missingId;
      }

      id = R.id.relSetup;
      View relSetup = ViewBindings.findChildViewById(rootView, id);
      if (relSetup == null) {
        break missingId;
      }

      id = R.id.relSplash;
      View relSplash = ViewBindings.findChildViewById(rootView, id);
      if (relSplash == null) {
        break missingId;
      }

      id = R.id.tv0;
      View tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      View tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      View tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      View tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      View tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      View tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      View tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      View tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      View tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      View tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvForgetPass;
      TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.tvPinhint;
      TextView tvPinhint = ViewBindings.findChildViewById(rootView, id);
      if (tvPinhint == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. Casting to RelativeLayout throws
      // ClassCastException if the root is another type.
      return new ActivitySetupBinding((RelativeLayout) rootView, ivDone, ivFinger, rbt1, rbt2, rbt3,
          rbt4, relSetup, relSplash, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvForgetPass,
          tvPinhint);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
