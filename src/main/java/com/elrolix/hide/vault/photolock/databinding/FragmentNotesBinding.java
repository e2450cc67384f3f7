/*
 * Binds the fragment_notes layout to typed fields: a FloatingActionButton, a LinearLayout and a
 * RecyclerView under a RelativeLayout root. Both inflate overloads end in bind, which requires all
 * three IDs and throws a NullPointerException naming the first one that is absent.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrolix.hide.vault.photolock.R;

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddNote;

  @NonNull
  public final LinearLayout linNodata;

  @NonNull
  public final RecyclerView recyclerNotes;

  /**
   * Private, so instances come only from bind, and none of the fields is ever null.
   */
  private FragmentNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddNote, @NonNull LinearLayout linNodata,
      @NonNull RecyclerView recyclerNotes) {
    this.rootView = rootView;
    this.fabAddNote = fabAddNote;
    this.linNodata = linNodata;
    this.recyclerNotes = recyclerNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for LayoutParams. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported below.
    int id;
    // On a break, id still holds the ID that failed. If fabAddNote is found but linNodata is not,
    // the message names linNodata and recyclerNotes is never looked up.
    missingId: {
      id = R.id.fabAddNote;
      FloatingActionButton fabAddNote = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNote == null) {
        break missingId;
      }

      id = R.id.linNodata;
      LinearLayout linNodata = ViewBindings.findChildViewById(rootView, id);
      if (linNodata == null) {
        break missingId;
      }

      id = R.id.recyclerNotes;
      RecyclerView recyclerNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotes == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException here.
      return new FragmentNotesBinding((RelativeLayout) rootView, fabAddNote, linNodata,
          recyclerNotes);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
