/*
 * Wraps one inflated awesome_dilaog layout as typed final fields: a RelativeLayout root, an image,
 * a title, a sub-heading and yes/no text views, plus mainLayout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up every required child and either returns
 * a fully populated binding or throws, and the private constructor is reached only from there, so
 * a binding with a null view field cannot exist. Callers show getRoot and use the public fields to
 * set text and click handlers.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class AwesomeDilaogBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout mainLayout;
    public final TextView noButton;
    /**
     * Private, with getRoot as its only accessor, so callers receive the root already typed as
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextView subHeading;
    public final TextView title;
    public final TextView yesButton;

    private AwesomeDilaogBinding(RelativeLayout rootView, ImageView image, ConstraintLayout mainLayout, TextView noButton, TextView subHeading, TextView title, TextView yesButton) {
        this.rootView = rootView;
        this.image = image;
        this.mainLayout = mainLayout;
        this.noButton = noButton;
        this.subHeading = subHeading;
        this.title = title;
        this.yesButton = yesButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AwesomeDilaogBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static AwesomeDilaogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own root, which bind
        // needs; a non-null parent only supplies layout params. Attaching is done by hand below,
        // and a true flag with a null parent fails at addView.
        View root = layoutInflater.inflate(R.layout.awesome_dilaog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AwesomeDilaogBinding bind(View view) {
        // id always holds the ID currently being looked up, so the exception names the first
        // missing view in this order: image, mainLayout, noButton, subHeading, title, yesButton.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            id = R.id.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(view, R.id.mainLayout);
            if (mainLayout != null) {
                id = R.id.noButton;
                TextView noButton = ViewBindings.findChildViewById(view, R.id.noButton);
                if (noButton != null) {
                    id = R.id.subHeading;
                    TextView subHeading = ViewBindings.findChildViewById(view, R.id.subHeading);
                    if (subHeading != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            id = R.id.yesButton;
                            TextView yesButton = ViewBindings.findChildViewById(view, R.id.yesButton);
                            if (yesButton != null) {
                                // The cast requires the given view to be the layout's
                                // RelativeLayout root; passing any other kind of view that merely
                                // contains these IDs throws ClassCastException here.
                                return new AwesomeDilaogBinding((RelativeLayout) view, image, mainLayout, noButton, subHeading, title, yesButton);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, so if image is found but mainLayout is not,
        // it ends in ":id/mainLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
