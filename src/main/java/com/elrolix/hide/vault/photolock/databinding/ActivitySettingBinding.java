/*
 * Binds the activity_setting layout: one included toolbar, nine lin row views, three
 * CompoundButton switches and three TextViews. bind finds each view under the given root in
 * declaration order. The include is found first and immediately wrapped in its own ToolbarBinding,
 * so the tree must pass both classes' lookups before an instance exists. The two inflate overloads
 * only create the root and hand it to bind. Once built, the binding's fields never change, and
 * callers reach views through them.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

/**
 * Holds the views of activity_setting; the included toolbar is exposed as its own binding.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view. The included root is its toolbar field, and the title
   * is reached through it as incToolbar.tvToolbarTitle.
   */
  @NonNull
  public final ToolbarBinding incToolbar;

  /**
   * The lin fields are typed as plain View, so only View-level calls such as setOnClickListener or
   * setVisibility work without a cast.
   */
  @NonNull
  public final View linAddShortCut;

  @NonNull
  public final View linBreakIn;

  @NonNull
  public final View linBreakInCount;

  @NonNull
  public final View linChangeAppIcon;

  @NonNull
  public final View linChangePin;

  @NonNull
  public final View linChangeQuestion;

  @NonNull
  public final View linFPrint;

  @NonNull
  public final View linTheme;

  @NonNull
  public final View linVibrator;

  /**
   * The swi fields are exposed as CompoundButton, which gives isChecked, setChecked and
   * setOnCheckedChangeListener whatever concrete class the layout uses.
   */
  @NonNull
  public final CompoundButton swiBreckIn;

  @NonNull
  public final CompoundButton swiFPrint;

  @NonNull
  public final CompoundButton swiVibreator;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvTheme;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding incToolbar, @NonNull View linAddShortCut, @NonNull View linBreakIn,
      @NonNull View linBreakInCount, @NonNull View linChangeAppIcon, @NonNull View linChangePin,
      @NonNull View linChangeQuestion, @NonNull View linFPrint, @NonNull View linTheme,
      @NonNull View linVibrator, @NonNull CompoundButton swiBreckIn,
      @NonNull CompoundButton swiFPrint, @NonNull CompoundButton swiVibreator,
      @NonNull TextView tvIncorrect, @NonNull TextView tvIncorrectCount,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.linAddShortCut = linAddShortCut;
    this.linBreakIn = linBreakIn;
    this.linBreakInCount = linBreakInCount;
    this.linChangeAppIcon = linChangeAppIcon;
    this.linChangePin = linChangePin;
    this.linChangeQuestion = linChangeQuestion;
    this.linFPrint = linFPrint;
    this.linTheme = linTheme;
    this.linVibrator = linVibrator;
    this.swiBreckIn = swiBreckIn;
    this.swiFPrint = swiFPrint;
    this.swiVibreator = swiVibreator;
    this.tvIncorrect = tvIncorrect;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root, because with true
    // LayoutInflater returns the parent and bind would search the wrong tree. Attaching therefore
    // happens afterwards through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break reports the first missing view in this order.
    int id;
    missingId: {
      id = R.id.incToolbar;
      // Looked up as a plain View, because the include's root is only cast to Toolbar inside
      // ToolbarBinding.bind.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Binding the include here means a missing tvToolbarTitle throws from ToolbarBinding.bind
      // with that view's name, before any later ID in this method is checked. If the include's
      // root is not a Toolbar, the call throws ClassCastException instead.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);

      id = R.id.linAddShortCut;
      View linAddShortCut = ViewBindings.findChildViewById(rootView, id);
      if (linAddShortCut == null) {
        break missingId;
      }

      id = R.id.linBreakIn;
      View linBreakIn = ViewBindings.findChildViewById(rootView, id);
      if (linBreakIn == null) {
        break missingId;
      }

      id = R.id.linBreakInCount;
      View linBreakInCount = ViewBindings.findChildViewById(rootView, id);
      if (linBreakInCount == null) {
        break missingId;
      }

      id = R.id.linChangeAppIcon;
      View linChangeAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (linChangeAppIcon == null) {
        break missingId;
      }

      id = R.id.linChangePin;
      View linChangePin = ViewBindings.findChildViewById(rootView, id);
      if (linChangePin == null) {
        break missingId;
      }

      id = R.id.linChangeQuestion;
      View linChangeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linChangeQuestion == null) {
        break missingId;
      }

      id = R.id.linFPrint;
      View linFPrint = ViewBindings.findChildViewById(rootView, id);
      if (linFPrint == null) {
        break missingId;
      }

      id = R.id.linTheme;
      View linTheme = ViewBindings.findChildViewById(rootView, id);
      if (linTheme == null) {
        break missingId;
      }

      id = R.id.linVibrator;
      View linVibrator = ViewBindings.findChildViewById(rootView, id);
      if (linVibrator == null) {
        break missingId;
      }

      id = R.id.swiBreckIn;
      CompoundButton swiBreckIn = ViewBindings.findChildViewById(rootView, id);
      if (swiBreckIn == null) {
        break missingId;
      }

      id = R.id.swiFPrint;
      CompoundButton swiFPrint = ViewBindings.findChildViewById(rootView, id);
      if (swiFPrint == null) {
        break missingId;
      }

      id = R.id.swiVibreator;
      CompoundButton swiVibreator = ViewBindings.findChildViewById(rootView, id);
      if (swiVibreator == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCount;
      TextView tvIncorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The cast to RelativeLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivitySettingBinding((RelativeLayout) rootView, binding_incToolbar,
          linAddShortCut, linBreakIn, linBreakInCount, linChangeAppIcon, linChangePin,
          linChangeQuestion, linFPrint, linTheme, linVibrator, swiBreckIn, swiFPrint, swiVibreator,
          tvIncorrect, tvIncorrectCount, tvTheme);
    }
    // Only reachable through a break, so id is the ID whose lookup returned null. For example, a
    // missing R.id.linTheme produces a message ending in id/linTheme, which points straight at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
