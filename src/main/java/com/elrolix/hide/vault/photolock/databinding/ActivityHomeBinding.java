/*
 * Resolves the views of activity_home: the root DrawerLayout, a toolbar, nine menu entry views and
 * the included main content, which is wrapped in its own ContentFirst2Binding. inflate builds the
 * layout and passes the root to bind. bind walks the IDs in a fixed order, binding the include
 * first, and throws naming the first view not found. Because a returned binding has passed every
 * lookup, none of its fields is null.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_home. The root is the DrawerLayout itself; the included content is
 * exposed as its own binding.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Views inside the included content are reached through this nested binding rather than through
   * fields of this class.
   */
  @NonNull
  public final ContentFirst2Binding contentMain;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, not by an ID lookup,
   * so it is never the view reported as missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The nine linMenu fields are typed as plain View, so callers get View methods such as click
   * listeners and need a cast for anything more specific.
   */
  @NonNull
  public final View linMenuAbout;

  @NonNull
  public final View linMenuBrowser;

  @NonNull
  public final View linMenuIntruder;

  @NonNull
  public final View linMenuNotes;

  @NonNull
  public final View linMenuPrivacy;

  @NonNull
  public final View linMenuRecovery;

  @NonNull
  public final View linMenuRecycler;

  @NonNull
  public final View linMenuSetting;

  @NonNull
  public final View linMenuVault;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ContentFirst2Binding contentMain, @NonNull DrawerLayout drawerLayout,
      @NonNull View linMenuAbout, @NonNull View linMenuBrowser, @NonNull View linMenuIntruder,
      @NonNull View linMenuNotes, @NonNull View linMenuPrivacy, @NonNull View linMenuRecovery,
      @NonNull View linMenuRecycler, @NonNull View linMenuSetting, @NonNull View linMenuVault,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.drawerLayout = drawerLayout;
    this.linMenuAbout = linMenuAbout;
    this.linMenuBrowser = linMenuBrowser;
    this.linMenuIntruder = linMenuIntruder;
    this.linMenuNotes = linMenuNotes;
    this.linMenuPrivacy = linMenuPrivacy;
    this.linMenuRecovery = linMenuRecovery;
    this.linMenuRecycler = linMenuRecycler;
    this.linMenuSetting = linMenuSetting;
    this.linMenuVault = linMenuVault;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind sees the same root whether or not
    // it is attached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break reports the first missing view in this order.
    int id;
    missingId: {
      id = R.id.contentMain;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // The include is bound right after it is found, before the menu views are checked, so a
      // later missing view discards this nested binding along with the exception.
      ContentFirst2Binding binding_contentMain = ContentFirst2Binding.bind(contentMain);

      // The root must be a DrawerLayout; a root of another type fails here with
      // ClassCastException, before any menu view is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.linMenuAbout;
      View linMenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (linMenuAbout == null) {
        break missingId;
      }

      id = R.id.linMenuBrowser;
      View linMenuBrowser = ViewBindings.findChildViewById(rootView, id);
      if (linMenuBrowser == null) {
        break missingId;
      }

      id = R.id.linMenuIntruder;
      View linMenuIntruder = ViewBindings.findChildViewById(rootView, id);
      if (linMenuIntruder == null) {
        break missingId;
      }

      id = R.id.linMenuNotes;
      View linMenuNotes = ViewBindings.findChildViewById(rootView, id);
      if (linMenuNotes == null) {
        break missingId;
      }

      id = R.id.linMenuPrivacy;
      View linMenuPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linMenuPrivacy == null) {
        break missingId;
      }

      id = R.id.linMenuRecovery;
      View linMenuRecovery = ViewBindings.findChildViewById(rootView, id);
      if (linMenuRecovery == null) {
        break missingId;
      }

      id = R.id.linMenuRecycler;
      View linMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (linMenuRecycler == null) {
        break missingId;
      }

      id = R.id.linMenuSetting;
      View linMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (linMenuSetting == null) {
        break missingId;
      }

      id = R.id.linMenuVault;
      View linMenuVault = ViewBindings.findChildViewById(rootView, id);
      if (linMenuVault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup is assigned straight to Toolbar, so a view of another class under this
      // ID fails with ClassCastException instead of reaching the null check.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, binding_contentMain, drawerLayout,
          linMenuAbout, linMenuBrowser, linMenuIntruder, linMenuNotes, linMenuPrivacy,
          linMenuRecovery, linMenuRecycler, linMenuSetting, linMenuVault, toolbar);
    }
    // If toolbar, the last lookup, is missing, id still holds its ID, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
