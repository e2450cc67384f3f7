/*
 * Binds the dialog_rate_us layout, a RelativeLayout root holding a later ImageView, not-now and
 * rate text views and a RotationRatingBar, into final fields. inflate creates the tree and
 * delegates to bind, which checks each child in a fixed order and throws a named
 * NullPointerException at the first one missing. A returned binding therefore always exposes all
 * four views.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.rating.RotationRatingBar;

public final class DialogRateUsBinding implements ViewBinding {
    /**
     * Typed as ImageView despite the button name, so it offers no text of its own, unlike
     * btnNotNow and btnRate.
     */
    public final ImageView btnLater;
    public final TextView btnNotNow;
    public final TextView btnRate;
    /**
     * A custom view from the app's rating package; the layout element with this ID must be a
     * RotationRatingBar for the lookup in bind to succeed.
     */
    public final RotationRatingBar rotationratingbarMain;
    private final RelativeLayout rootView;

    private DialogRateUsBinding(RelativeLayout rootView, ImageView btnLater, TextView btnNotNow, TextView btnRate, RotationRatingBar rotationratingbarMain) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnNotNow = btnNotNow;
        this.btnRate = btnRate;
        this.rotationratingbarMain = rotationratingbarMain;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogRateUsBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static DialogRateUsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching returns the RelativeLayout root for bind; the optional
        // addView below needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_rate_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogRateUsBinding bind(View view) {
        // id tracks the ID being looked up, so the message names the first missing view in the
        // order btn_later, btn_not_now, btn_rate, rotationratingbar_main.
        int id = R.id.btn_later;
        ImageView btnLater = ViewBindings.findChildViewById(view, R.id.btn_later);
        if (btnLater != null) {
            id = R.id.btn_not_now;
            TextView btnNotNow = ViewBindings.findChildViewById(view, R.id.btn_not_now);
            if (btnNotNow != null) {
                id = R.id.btn_rate;
                TextView btnRate = ViewBindings.findChildViewById(view, R.id.btn_rate);
                if (btnRate != null) {
                    id = R.id.rotationratingbar_main;
                    // The found view is assigned as RotationRatingBar, so an element of another
                    // class under this ID throws ClassCastException here instead of yielding null.
                    RotationRatingBar rotationratingbarMain = ViewBindings.findChildViewById(view, R.id.rotationratingbar_main);
                    if (rotationratingbarMain != null) {
                        // The cast requires bind to have been given this layout's RelativeLayout
                        // root.
                        return new DialogRateUsBinding((RelativeLayout) view, btnLater, btnNotNow, btnRate, rotationratingbarMain);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
