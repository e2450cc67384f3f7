/*
 * Binds the dialog_bookmark layout, a CardView root with cancel and done buttons and two text
 * fields, into public final fields. inflate builds the tree and hands the root to bind, which
 * resolves all four children and returns a binding only if each exists, otherwise throwing with
 * the missing view's resource name. Callers read the fields' text and attach click handlers once
 * bind has succeeded.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class DialogBookmarkBinding implements ViewBinding {
    public final Button bookmarkCancel;
    public final Button bookmarkDone;
    /**
     * Holds the bookmark title text, kept separate from bookmarkEditUrl; the binding applies no
     * validation to either field.
     */
    public final EditText bookmarkEditTitle;
    public final EditText bookmarkEditUrl;
    /**
     * The root is a CardView, not a plain layout, so getRoot returns that type.
     */
    private final CardView rootView;

    private DialogBookmarkBinding(CardView rootView, Button bookmarkCancel, Button bookmarkDone, EditText bookmarkEditTitle, EditText bookmarkEditUrl) {
        this.rootView = rootView;
        this.bookmarkCancel = bookmarkCancel;
        this.bookmarkDone = bookmarkDone;
        this.bookmarkEditTitle = bookmarkEditTitle;
        this.bookmarkEditUrl = bookmarkEditUrl;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static DialogBookmarkBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the root gets no container layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static DialogBookmarkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the CardView root comes back for bind; adding it to viewGroup
        // happens below only when asked, and requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_bookmark, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogBookmarkBinding bind(View view) {
        // id tracks the ID being looked up, so the message names the first missing view in the
        // order bookmark_cancel, bookmark_done, bookmark_edit_title, bookmark_edit_url.
        int id = R.id.bookmark_cancel;
        Button bookmarkCancel = ViewBindings.findChildViewById(view, R.id.bookmark_cancel);
        if (bookmarkCancel != null) {
            id = R.id.bookmark_done;
            Button bookmarkDone = ViewBindings.findChildViewById(view, R.id.bookmark_done);
            if (bookmarkDone != null) {
                id = R.id.bookmark_edit_title;
                EditText bookmarkEditTitle = ViewBindings.findChildViewById(view, R.id.bookmark_edit_title);
                if (bookmarkEditTitle != null) {
                    id = R.id.bookmark_edit_url;
                    EditText bookmarkEditUrl = ViewBindings.findChildViewById(view, R.id.bookmark_edit_url);
                    if (bookmarkEditUrl != null) {
                        // All four views exist; the cast throws ClassCastException if the view
                        // given to bind is not a CardView.
                        return new DialogBookmarkBinding((CardView) view, bookmarkCancel, bookmarkDone, bookmarkEditTitle, bookmarkEditUrl);
                    }
                }
            }
        }
        // If, for example, only bookmark_edit_url is absent, the three earlier checks pass and id
        // holds bookmark_edit_url here, so the message ends in ":id/bookmark_edit_url".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
