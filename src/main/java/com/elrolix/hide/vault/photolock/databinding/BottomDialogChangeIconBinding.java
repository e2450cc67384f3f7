/*
 * Binds the bottom_dialog_change_icon layout, whose LinearLayout root holds an icon RecyclerView
 * and an exit TextView. The inflate overloads produce the root and delegate to bind, which returns
 * a binding only when both children are present and otherwise throws naming the absent one.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class BottomDialogChangeIconBinding implements ViewBinding {
    public final RecyclerView recyclerIcon;
    private final LinearLayout rootView;
    public final TextView tvExit;

    private BottomDialogChangeIconBinding(LinearLayout rootView, RecyclerView recyclerIcon, TextView tvExit) {
        this.rootView = rootView;
        this.recyclerIcon = recyclerIcon;
        this.tvExit = tvExit;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomDialogChangeIconBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut with no parent: no container layout params are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static BottomDialogChangeIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root; when
        // attachToParent is true, the root is added to viewGroup afterwards, which must then be
        // non-null.
        View root = layoutInflater.inflate(R.layout.bottom_dialog_change_icon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks recyclerIcon before tv_exit. If recyclerIcon is absent, the final throw reports
     * recyclerIcon; if only tv_exit is absent, the inner throw reports tv_exit.
     */
    public static BottomDialogChangeIconBinding bind(View view) {
        int id = R.id.recyclerIcon;
        RecyclerView recyclerIcon = ViewBindings.findChildViewById(view, R.id.recyclerIcon);
        if (recyclerIcon != null) {
            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(view, R.id.tv_exit);
            if (tvExit == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new BottomDialogChangeIconBinding((LinearLayout) view, recyclerIcon, tvExit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
