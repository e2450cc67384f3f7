/*
 * Binds the bottom_navigation_exit layout: a LinearLayout root holding a FrameLayout named
 * adLayout and an exit TextView. inflate builds the tree and bind fails fast with a named
 * NullPointerException if either child is missing, so a returned binding always has both fields
 * set.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class BottomNavigationExitBinding implements ViewBinding {
    /**
     * A FrameLayout container; the binding only exposes it, and adds nothing to it.
     */
    public final FrameLayout adLayout;
    private final LinearLayout rootView;
    public final TextView tvExit;

    private BottomNavigationExitBinding(LinearLayout rootView, FrameLayout adLayout, TextView tvExit) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.tvExit = tvExit;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomNavigationExitBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root is left detached and without container layout params.
        return inflate(layoutInflater, null, false);
    }

    public static BottomNavigationExitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root itself; with attachToParent true
        // the root is added to viewGroup below, which then must not be null.
        View root = layoutInflater.inflate(R.layout.bottom_navigation_exit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up adLayout, then tv_exit, updating id first so that either failure message names the
     * missing view.
     */
    public static BottomNavigationExitBinding bind(View view) {
        int id = R.id.adLayout;
        FrameLayout adLayout = ViewBindings.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(view, R.id.tv_exit);
            if (tvExit == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            // Casting assumes the view passed in is this layout's LinearLayout root.
            return new BottomNavigationExitBinding((LinearLayout) view, adLayout, tvExit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
