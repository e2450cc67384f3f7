/*
 * Binds the content_first2 layout, a RelativeLayout root with a CardView and two FrameLayout
 * containers, into typed final fields. The inflate overloads create the view tree and call bind,
 * which requires all three children and throws a NullPointerException naming the first one it
 * cannot find. Because the constructor is private, every binding comes from bind and holds
 * non-null references for all three views.
 */
package com.elrolix.hide.vault.photolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrolix.hide.vault.photolock.R;

public final class ContentFirst2Binding implements ViewBinding {
    /**
     * A CardView, exposed alongside frameAdsContainer; the binding itself assigns no relation
     * between the two.
     */
    public final CardView cardAdvertiseLayout;
    public final FrameLayout frameAdsContainer;
    /**
     * A separate FrameLayout from frameAdsContainer; both are required by bind even though the
     * binding places nothing in either.
     */
    public final FrameLayout frmContainer;
    private final RelativeLayout rootView;

    private ContentFirst2Binding(RelativeLayout rootView, CardView cardAdvertiseLayout, FrameLayout frameAdsContainer, FrameLayout frmContainer) {
        this.rootView = rootView;
        this.cardAdvertiseLayout = cardAdvertiseLayout;
        this.frameAdsContainer = frameAdsContainer;
        this.frmContainer = frmContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ContentFirst2Binding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static ContentFirst2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root that bind expects; attaching
        // is done afterwards only on request and fails on a null viewGroup.
        View root = layoutInflater.inflate(R.layout.content_first2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ContentFirst2Binding bind(View view) {
        // id tracks the ID being looked up, so the message names the first missing view in the
        // order cardAdvertiseLayout, frameAdsContainer, frmContainer.
        int id = R.id.cardAdvertiseLayout;
        CardView cardAdvertiseLayout = ViewBindings.findChildViewById(view, R.id.cardAdvertiseLayout);
        if (cardAdvertiseLayout != null) {
            id = R.id.frameAdsContainer;
            FrameLayout frameAdsContainer = ViewBindings.findChildViewById(view, R.id.frameAdsContainer);
            if (frameAdsContainer != null) {
                id = R.id.frmContainer;
                FrameLayout frmContainer = ViewBindings.findChildViewById(view, R.id.frmContainer);
                if (frmContainer != null) {
                    // Reached only when all three lookups succeed; the cast requires a
                    // RelativeLayout root.
                    return new ContentFirst2Binding((RelativeLayout) view, cardAdvertiseLayout, frameAdsContainer, frmContainer);
                }
            }
        }
        // Example: with cardAdvertiseLayout present but frameAdsContainer missing, id still holds
        // frameAdsContainer when this runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
