/*
 * Binds R.layout.item_search, a LinearLayout root with a single TextView, and exposes both. Both
 * inflate overloads create the tree and call bind, which finds the search_url view or throws.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchUrl;

  private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView searchUrl) {
    this.rootView = rootView;
    this.searchUrl = searchUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so the returned view is the item
    // root. It is added to the parent only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always names search_url in the exception. The root must also
    // be a LinearLayout for the cast below.
    missingId: {
      id = R.id.search_url;
      TextView searchUrl = ViewBindings.findChildViewById(rootView, id);
      if (searchUrl == null) {
        break missingId;
      }

      return new ItemSearchBinding((LinearLayout) rootView, searchUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
