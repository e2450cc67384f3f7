/*
 * Wraps the view tree inflated from R.layout.item_bookmark and gives typed access to its
 * LinearLayout root and four child views: two ImageViews and two TextViews. Both inflate overloads
 * create the tree and pass it to bind. bind resolves each child by ID once, so callers read the
 * final fields instead of searching the tree again. bind can also wrap a tree inflated elsewhere,
 * as long as that tree holds every required ID.
 */
package com.elrolix.hide.vault.photolock.databinding;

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

import com.elrolix.hide.vault.photolock.R;

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final ImageView bookmarkOptionmenu;

  @NonNull
  public final TextView bookmarkTitle;

  @NonNull
  public final TextView bookmarkUrl;

  private ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookmarkImage,
      @NonNull ImageView bookmarkOptionmenu, @NonNull TextView bookmarkTitle,
      @NonNull TextView bookmarkUrl) {
    this.rootView = rootView;
    this.bookmarkImage = bookmarkImage;
    this.bookmarkOptionmenu = bookmarkOptionmenu;
    this.bookmarkTitle = bookmarkTitle;
    this.bookmarkUrl = bookmarkUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below so that inflate returns the item root rather than the parent. Passing true for
    // attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the ID just tried, so the exception names
    // the first missing view in lookup order. For example, if bookmark_title is absent, the
    // message names bookmark_title even though both image views were already found.
    missingId: {
      id = R.id.bookmark_image;
      ImageView bookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImage == null) {
        break missingId;
      }

      id = R.id.bookmark_optionmenu;
      ImageView bookmarkOptionmenu = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkOptionmenu == null) {
        break missingId;
      }

      id = R.id.bookmark_title;
      TextView bookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      id = R.id.bookmark_url;
      TextView bookmarkUrl = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkUrl == null) {
        break missingId;
      }

      return new ItemBookmarkBinding((LinearLayout) rootView, bookmarkImage, bookmarkOptionmenu,
          bookmarkTitle, bookmarkUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
