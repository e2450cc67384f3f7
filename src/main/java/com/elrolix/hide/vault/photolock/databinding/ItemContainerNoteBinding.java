/*
 * Binds the view tree of R.layout.item_container_note, a ConstraintLayout root holding three
 * TextViews, and exposes them as final fields. The inflate overloads build the tree and pass it to
 * bind. bind looks up each child by ID once and throws as soon as one is absent.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class ItemContainerNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemNoteDateTime;

  @NonNull
  public final TextView itemNoteSubtitle;

  @NonNull
  public final TextView itemNoteTitle;

  /**
   * This is the same object as rootView, because bind takes it from the root itself instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutNote;

  private ItemContainerNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemNoteDateTime, @NonNull TextView itemNoteSubtitle,
      @NonNull TextView itemNoteTitle, @NonNull ConstraintLayout layoutNote) {
    this.rootView = rootView;
    this.itemNoteDateTime = itemNoteDateTime;
    this.itemNoteSubtitle = itemNoteSubtitle;
    this.itemNoteTitle = itemNoteTitle;
    this.layoutNote = layoutNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards lets the parent supply layout
    // params while the returned view stays the item's own root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_container_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the view that was
    // not found. For example, if item_note_subtitle is missing, that ID is reported even though
    // item_note_date_time was already found.
    missingId: {
      id = R.id.item_note_date_time;
      TextView itemNoteDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteDateTime == null) {
        break missingId;
      }

      id = R.id.item_note_subtitle;
      TextView itemNoteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteSubtitle == null) {
        break missingId;
      }

      id = R.id.item_note_title;
      TextView itemNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteTitle == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as layoutNote. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout layoutNote = (ConstraintLayout) rootView;

      return new ItemContainerNoteBinding((ConstraintLayout) rootView, itemNoteDateTime,
          itemNoteSubtitle, itemNoteTitle, layoutNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
