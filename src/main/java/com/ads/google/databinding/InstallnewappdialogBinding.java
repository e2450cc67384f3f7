/*
 * Holds typed references to the views of the installnewappdialog layout, so callers do not have to
 * look each one up themselves. A caller gets an instance from an inflate overload, which inflates
 * the layout and hands its root to bind, or calls bind directly on a root it already has. bind
 * resolves the ten required child ids in a fixed order and builds the object only once every one
 * is found. Otherwise it throws an exception that names the first id it could not find. Every
 * reference is final and set once, so an instance stays tied to one inflated view tree.
 */
package com.ads.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.google.R;

public final class InstallnewappdialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is the method ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final ImageView imageDialog;

  @NonNull
  public final TextView lable;

  @NonNull
  public final RelativeLayout relText;

  @NonNull
  public final RelativeLayout rellable;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView txtDecription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView update;

  /**
   * Private, so the only way to create an instance is through bind, after every view has been
   * checked to be non-null.
   */
  private InstallnewappdialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout data,
      @NonNull ImageView imageDialog, @NonNull TextView lable, @NonNull RelativeLayout relText,
      @NonNull RelativeLayout rellable, @NonNull TextView tvNoThanks,
      @NonNull TextView tvVersionName, @NonNull TextView txtDecription, @NonNull TextView txtTitle,
      @NonNull TextView update) {
    this.rootView = rootView;
    this.data = data;
    this.imageDialog = imageDialog;
    this.lable = lable;
    this.relText = relText;
    this.rellable = rellable;
    this.tvNoThanks = tvNoThanks;
    this.tvVersionName = tvVersionName;
    this.txtDecription = txtDecription;
    this.txtTitle = txtTitle;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallnewappdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallnewappdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. That way inflate returns the layout's own
    // root rather than the parent, which is the view bind must receive. The parent, when given, is
    // still used for the root's layout params.
    View root = inflater.inflate(R.layout.installnewappdialog, parent, false);
    // Attaching requires a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallnewappdialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes its id into id before the lookup, so after a break id holds the id that
    // failed. For example, if data and image_dialog are found but lable is not, the block exits
    // with id = R.id.lable, and relText onward are never looked up.
    missingId: {
      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.image_dialog;
      ImageView imageDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.lable;
      TextView lable = ViewBindings.findChildViewById(rootView, id);
      if (lable == null) {
        break missingId;
      }

      id = R.id.relText;
      RelativeLayout relText = ViewBindings.findChildViewById(rootView, id);
      if (relText == null) {
        break missingId;
      }

      id = R.id.rellable;
      RelativeLayout rellable = ViewBindings.findChildViewById(rootView, id);
      if (rellable == null) {
        break missingId;
      }

      id = R.id.tvNoThanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.txt_decription;
      TextView txtDecription = ViewBindings.findChildViewById(rootView, id);
      if (txtDecription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new InstallnewappdialogBinding((LinearLayout) rootView, data, imageDialog, lable,
          relText, rellable, tvNoThanks, tvVersionName, txtDecription, txtTitle, update);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
