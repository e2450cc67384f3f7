/*
 * Binds the dilaog_create_folder layout: a RelativeLayout root with a folder-name EditText, its
 * TextInputLayout, an image, a title and yes/no text views inside mainLayout. The inflate
 * overloads create the view tree and pass its root to bind, which makes seven lookups in sequence
 * and either returns a binding with every field set or throws naming the first absent ID. The
 * private constructor runs only after all lookups succeed, so callers can read the name field and
 * attach handlers without null checks.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrolix.hide.vault.photolock.R;

public final class DilaogCreateFolderBinding implements ViewBinding {
    /**
     * The EditText whose text a caller reads as the new folder name.
     */
    public final EditText etFolderName;
    public final ImageView image;
    /**
     * Looked up by its own ID, separately from etFolderName; bind does not check that the EditText
     * actually sits inside this layout.
     */
    public final TextInputLayout inputLayoutPassword;
    /**
     * Required by bind even though the binding only exposes it and does nothing with it itself.
     */
    public final ConstraintLayout mainLayout;
    public final TextView noButton;
    private final RelativeLayout rootView;
    public final TextView title;
    public final TextView yesButton;

    /**
     * Private and called only from bind, after every lookup is non-null, so every public field of
     * a binding is set once and never null.
     */
    private DilaogCreateFolderBinding(RelativeLayout rootView, EditText etFolderName, ImageView image, TextInputLayout inputLayoutPassword, ConstraintLayout mainLayout, TextView noButton, TextView title, TextView yesButton) {
        this.rootView = rootView;
        this.etFolderName = etFolderName;
        this.image = image;
        this.inputLayoutPassword = inputLayoutPassword;
        this.mainLayout = mainLayout;
        this.noButton = noButton;
        this.title = title;
        this.yesButton = yesButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DilaogCreateFolderBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root is detached and has no container layout params.
        return inflate(layoutInflater, null, false);
    }

    public static DilaogCreateFolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself for bind; the manual
        // addView runs only when attachToParent is true and fails if viewGroup is null.
        View root = layoutInflater.inflate(R.layout.dilaog_create_folder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DilaogCreateFolderBinding bind(View view) {
        // id always holds the ID being looked up, so the message names the first missing view in
        // the order etFolderName, image, input_layout_password, mainLayout, noButton, title,
        // yesButton. Reordering these checks changes which ID is reported when several are absent.
        int id = R.id.etFolderName;
        EditText etFolderName = ViewBindings.findChildViewById(view, R.id.etFolderName);
        if (etFolderName != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                id = R.id.input_layout_password;
                TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(view, R.id.input_layout_password);
                if (inputLayoutPassword != null) {
                    id = R.id.mainLayout;
                    ConstraintLayout mainLayout = ViewBindings.findChildViewById(view, R.id.mainLayout);
                    if (mainLayout != null) {
                        id = R.id.noButton;
                        TextView noButton = ViewBindings.findChildViewById(view, R.id.noButton);
                        if (noButton != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                id = R.id.yesButton;
                                TextView yesButton = ViewBindings.findChildViewById(view, R.id.yesButton);
                                if (yesButton != null) {
                                    // The cast assumes bind was given this layout's RelativeLayout
                                    // root; binding a different container that contains the same
                                    // seven IDs throws ClassCastException here.
                                    return new DilaogCreateFolderBinding((RelativeLayout) view, etFolderName, image, inputLayoutPassword, mainLayout, noButton, title, yesButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if etFolderName and image exist but input_layout_password does not, id still
        // holds input_layout_password, and the message ends in ":id/input_layout_password".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
