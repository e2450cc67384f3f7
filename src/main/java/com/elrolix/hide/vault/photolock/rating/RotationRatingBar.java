/*
 * Adds a spin to BaseRatingBar's redraw. After the base class sets the clip levels, each star cell
 * up to the rating turns once around its centre over 300 ms, but only when the change came from
 * touch. Programmatic setRating calls and the initial rating redraw without animation.
 */
package com.elrolix.hide.vault.photolock.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * BaseRatingBar whose filled stars spin once when the user changes the rating.
 */
public class RotationRatingBar extends BaseRatingBar {

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateStars(float rating, boolean fromUser) {
        super.updateStars(rating, fromUser);
        if (!fromUser) return;
        // For rating 2.5, cells 0, 1 and 2 spin, since 2 is below 2.5; a rating of 0 spins none.
        for (int i = 0; i < getChildCount() && i < rating; i++) {
            // Pivot offsets of 0.5 relative to the view put the rotation centre in the middle of
            // each cell.
            RotateAnimation rotation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotation.setDuration(300);
            // The animation runs on the whole cell, so the empty and filled images turn together.
            getChildAt(i).startAnimation(rotation);
        }
    }
}
