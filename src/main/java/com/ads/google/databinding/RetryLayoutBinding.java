/*
 * Binds the retry_layout layout, a LinearLayout root with a data container, an image, the lable
 * and txtTitle texts and a retryButtton text view. The inflate overloads inflate the layout and
 * pass the root to bind, or a caller calls bind directly on an existing root. bind looks up all
 * five children in a fixed order and constructs the instance only when each is found. On the first
 * absent id it throws an exception naming that id instead.
 */
package com.ads.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.google.R;

public final class RetryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final ImageView imageDialog;

  @NonNull
  public final TextView lable;

  /**
   * Declared as a TextView, so the view with this id only needs to be a TextView or a subclass of
   * one.
   */
  @NonNull
  public final TextView retryButtton;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances exist only after bind has verified every child.
   */
  private RetryLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout data,
      @NonNull ImageView imageDialog, @NonNull TextView lable, @NonNull TextView retryButtton,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.data = data;
    this.imageDialog = imageDialog;
    this.lable = lable;
    this.retryButtton = retryButtton;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root, not the parent, which is the view
    // bind casts.
    View root = inflater.inflate(R.layout.retry_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the failed child. For example,
    // if retry_buttton is absent, id = R.id.retry_buttton and txt_title is never checked.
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

      id = R.id.retry_buttton;
      TextView retryButtton = ViewBindings.findChildViewById(rootView, id);
      if (retryButtton == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RetryLayoutBinding((LinearLayout) rootView, data, imageDialog, lable,
          retryButtton, txtTitle);
    }
    // Converts the int id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
