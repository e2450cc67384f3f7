/*
 * Wraps the fragment_browser layout in an object whose final fields point at its toolbar, web
 * view, progress bar and the LinearLayout and ImageView children around them. Both inflate
 * overloads build the view tree and end in bind. bind looks up twenty-three child IDs in a fixed
 * order and reaches the private constructor only once every one of them has been found. Callers
 * can either inflate through this class or hand an already inflated root to bind. getRoot returns
 * the top-level RelativeLayout for adding to a parent.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

import de.mrapp.android.tabswitcher.view.TabSwitcherButton;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view that bind has already found and none of them is null.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it is given to RelativeLayout, so a root of any
   * other type fails with ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final LinearLayout customWeb;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final FrameLayout fragmentLoad;

  @NonNull
  public final LinearLayout google;

  @NonNull
  public final LinearLayout instagram;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView searchLink;

  @NonNull
  public final LinearLayout searchText;

  @NonNull
  public final TabSwitcherButton tabSwitcherButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout webHome;

  @NonNull
  public final LinearLayout webMenu;

  @NonNull
  public final LinearLayout webNext;

  @NonNull
  public final LinearLayout webPrevious;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout youtube;

  /**
   * Stores the views exactly as bind found them and does no checks of its own. That is why it
   * stays private and is reached only from bind.
   */
  private FragmentBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView bookmark,
      @NonNull LinearLayout bottomButton, @NonNull LinearLayout customWeb,
      @NonNull LinearLayout facebook, @NonNull FrameLayout fragmentLoad,
      @NonNull LinearLayout google, @NonNull LinearLayout instagram, @NonNull ImageView ivBack,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull ProgressBar progress,
      @NonNull ImageView refresh, @NonNull TextView searchLink, @NonNull LinearLayout searchText,
      @NonNull TabSwitcherButton tabSwitcherButton, @NonNull Toolbar toolbar,
      @NonNull LinearLayout webHome, @NonNull LinearLayout webMenu, @NonNull LinearLayout webNext,
      @NonNull LinearLayout webPrevious, @NonNull WebView webView, @NonNull LinearLayout youtube) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bookmark = bookmark;
    this.bottomButton = bottomButton;
    this.customWeb = customWeb;
    this.facebook = facebook;
    this.fragmentLoad = fragmentLoad;
    this.google = google;
    this.instagram = instagram;
    this.ivBack = ivBack;
    this.next = next;
    this.previous = previous;
    this.progress = progress;
    this.refresh = refresh;
    this.searchLink = searchLink;
    this.searchText = searchText;
    this.tabSwitcherButton = tabSwitcherButton;
    this.toolbar = toolbar;
    this.webHome = webHome;
    this.webMenu = webMenu;
    this.webNext = webNext;
    this.webPrevious = webPrevious;
    this.webView = webView;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, so
   * the caller must supply them when adding the root somewhere.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while leaving the tree detached. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    // The @Nullable on parent holds only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported below.
    int id;
    // id is overwritten before each lookup, so on any break it still holds the ID that came back
    // null. For example, if adContainer is found but bookmark is not, the block exits with id
    // equal to R.id.bookmark, and none of the later IDs is looked up.
    missingId: {
      id = R.id.adContainer;
      // The lookup is generic and its result is cast to the declared type, so a view of the wrong
      // class under this ID fails with ClassCastException rather than breaking out to the
      // missing-ID message.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.custom_web;
      LinearLayout customWeb = ViewBindings.findChildViewById(rootView, id);
      if (customWeb == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.fragment_load;
      FrameLayout fragmentLoad = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoad == null) {
        break missingId;
      }

      id = R.id.google;
      LinearLayout google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.instagram;
      LinearLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_link;
      TextView searchLink = ViewBindings.findChildViewById(rootView, id);
      if (searchLink == null) {
        break missingId;
      }

      id = R.id.search_text;
      LinearLayout searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tab_switcher_button;
      // The same typed lookup applies to this third-party view class: the layout must declare a
      // TabSwitcherButton under tab_switcher_button, or the assignment's cast fails.
      TabSwitcherButton tabSwitcherButton = ViewBindings.findChildViewById(rootView, id);
      if (tabSwitcherButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_home;
      LinearLayout webHome = ViewBindings.findChildViewById(rootView, id);
      if (webHome == null) {
        break missingId;
      }

      id = R.id.web_menu;
      LinearLayout webMenu = ViewBindings.findChildViewById(rootView, id);
      if (webMenu == null) {
        break missingId;
      }

      id = R.id.web_next;
      LinearLayout webNext = ViewBindings.findChildViewById(rootView, id);
      if (webNext == null) {
        break missingId;
      }

      id = R.id.web_previous;
      LinearLayout webPrevious = ViewBindings.findChildViewById(rootView, id);
      if (webPrevious == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.youtube;
      LinearLayout youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast of the root happens
      // here, last of all.
      return new FragmentBrowserBinding((RelativeLayout) rootView, adContainer, bookmark,
          bottomButton, customWeb, facebook, fragmentLoad, google, instagram, ivBack, next,
          previous, progress, refresh, searchLink, searchText, tabSwitcherButton, toolbar, webHome,
          webMenu, webNext, webPrevious, webView, youtube);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is always thrown, never signalled by a return value, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
