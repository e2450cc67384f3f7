/*
 * Binds the five required child views of the activity_security_queation layout into public final
 * fields. Views that need only base behaviour are typed as View, and the rest as EditText, Spinner
 * or TextView. Callers either inflate through one of the two overloads or pass an existing root to
 * bind. Every path ends in bind, which returns a fully populated binding or throws.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_security_queation.
 */
public final class ActivitySecurityQueationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods such as setOnClickListener. Treating
   * it as a more specific widget needs a cast, and the same holds for txtResetEmail.
   */
  @NonNull
  public final View btnNext;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final Spinner spinQuestion;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final View txtResetEmail;

  private ActivitySecurityQueationBinding(@NonNull RelativeLayout rootView, @NonNull View btnNext,
      @NonNull EditText etAnswer, @NonNull Spinner spinQuestion, @NonNull TextView tvQuestion,
      @NonNull View txtResetEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAnswer = etAnswer;
    this.spinQuestion = spinQuestion;
    this.tvQuestion = tvQuestion;
    this.txtResetEmail = txtResetEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQueationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQueationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater would return the parent and bind would search the
    // wrong tree, so the root is inflated unattached and added with addView afterwards. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_queation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQueationBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break reports the first missing view in this order.
    int id;
    missingId: {
      id = R.id.btnNext;
      View btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.spinQuestion;
      Spinner spinQuestion = ViewBindings.findChildViewById(rootView, id);
      if (spinQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.txtResetEmail;
      View txtResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtResetEmail == null) {
        break missingId;
      }

      return new ActivitySecurityQueationBinding((RelativeLayout) rootView, btnNext, etAnswer,
          spinQuestion, tvQuestion, txtResetEmail);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // can itself throw Resources.NotFoundException if the ID has no entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
