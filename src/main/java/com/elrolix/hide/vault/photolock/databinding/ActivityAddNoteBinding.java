/*
 * Looks up the views of the activity_add_note layout once and keeps them in final fields, so
 * callers reach them without repeated findViewById calls. An instance comes from inflate, which
 * builds the layout, or from bind when the layout is already inflated. Both paths end in bind, the
 * only caller of the private constructor. bind resolves the six views in a fixed order and throws
 * at the first one absent, so a returned binding never holds a null view.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_add_note: back and save buttons, the three note fields and the
 * edited-date line.
 */
public final class ActivityAddNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a root of another type
   * fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText inputNote;

  @NonNull
  public final EditText inputNoteSubtitle;

  @NonNull
  public final EditText inputNoteTitle;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final TextView textDateTime;

  private ActivityAddNoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText inputNote, @NonNull EditText inputNoteSubtitle,
      @NonNull EditText inputNoteTitle, @NonNull ImageView saveBtn,
      @NonNull TextView textDateTime) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.inputNote = inputNote;
    this.inputNoteSubtitle = inputNoteSubtitle;
    this.inputNoteTitle = inputNoteTitle;
    this.saveBtn = saveBtn;
    this.textDateTime = textDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNoteBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so after a break it still names the view
    // that was not found; if inputNoteTitle and saveBtn were both absent, the message names
    // inputNoteTitle.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.input_note;
      EditText inputNote = ViewBindings.findChildViewById(rootView, id);
      if (inputNote == null) {
        break missingId;
      }

      id = R.id.inputNoteSubtitle;
      EditText inputNoteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inputNoteSubtitle == null) {
        break missingId;
      }

      id = R.id.inputNoteTitle;
      EditText inputNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputNoteTitle == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      return new ActivityAddNoteBinding((LinearLayout) rootView, backBtn, inputNote,
          inputNoteSubtitle, inputNoteTitle, saveBtn, textDateTime);
    }
    // getResourceName turns the integer ID into its full resource name, for example one ending in
    // id/input_note, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
