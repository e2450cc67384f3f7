/*
 * Builds numStars star cells in the constructor and keeps a single float rating between
 * minimumStars and numStars. Every change, whether from code, the initial attribute, or touch,
 * goes through setRating(float, boolean). That method clamps the value, drops unchanged values,
 * redraws through updateStars, and then notifies the listener. Subclasses hook updateStars to add
 * effects. Touch handling turns an x position into a rating with ratingAt, rounding up to the next
 * stepSize inside the star under the finger. Each cell is a FrameLayout with the empty image at
 * child 0 and the filled image at child 1, and updateStars relies on that order.
 */
package com.elrolix.hide.vault.photolock.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.elrolix.hide.vault.photolock.R;

/**
 * A row of stars set by touch, configured with the srb_* attributes. Each star is an empty image
 * under a filled image clipped to the star's share of the rating.
 */
public class BaseRatingBar extends LinearLayout {

    /**
     * fromUser is true for touch changes and false for setRating(float) and the initial attribute
     * value.
     */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars;
    private float minimumStars;
    private float stepSize;
    /**
     * Starting at -1, below any clamped value, ensures the constructor's setRating is never
     * skipped as unchanged, even for an initial 0.
     */
    private float rating = -1;
    private boolean isIndicator;
    private boolean scrollable;
    private boolean clearRatingEnabled;
    /**
     * Rating before ACTION_DOWN replaced it; ACTION_UP compares against it to detect a tap on the
     * current value.
     */
    private float ratingAtTouch;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        // Zero or negative counts still give one star.
        numStars = Math.max(1, a.getInt(R.styleable.BaseRatingBar_srb_numStars, 5));
        // Clamped into [0, numStars], which is why numStars is read first; for example, 7 with
        // five stars becomes 5.
        minimumStars = Math.max(0, Math.min(numStars, a.getFloat(R.styleable.BaseRatingBar_srb_minimumStars, 0)));
        stepSize = a.getFloat(R.styleable.BaseRatingBar_srb_stepSize, 1f);
        // Steps outside (0, 1] fall back to whole stars; a zero step would make part / stepSize in
        // ratingAt infinite.
        if (stepSize <= 0 || stepSize > 1) stepSize = 1f;
        isIndicator = a.getBoolean(R.styleable.BaseRatingBar_srb_isIndicator, false);
        // Stored on the view itself; onTouchEvent checks it through isClickable.
        setClickable(a.getBoolean(R.styleable.BaseRatingBar_srb_clickable, true));
        scrollable = a.getBoolean(R.styleable.BaseRatingBar_srb_scrollable, true);
        clearRatingEnabled = a.getBoolean(R.styleable.BaseRatingBar_srb_clearRatingEnabled, true);
        int starWidth = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starWidth, LayoutParams.WRAP_CONTENT);
        int starHeight = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starHeight, LayoutParams.WRAP_CONTENT);
        int starPadding = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starPadding, 0);
        Drawable empty = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableEmpty);
        Drawable filled = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableFilled);
        float initial = a.getFloat(R.styleable.BaseRatingBar_srb_rating, 0);
        // Recycled only after the last attribute read, since a TypedArray must not be used after
        // recycle.
        a.recycle();

        // Cell i covers the rating range from i to i + 1.
        for (int i = 0; i < numStars; i++) {
            FrameLayout star = new FrameLayout(context);
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            // Empty first and filled second, so the filled image draws on top and sits at child
            // index 1.
            star.addView(starImage(context, empty, R.drawable.ic_unfill_star, false), starWidth, starHeight);
            star.addView(starImage(context, filled, R.drawable.ic_fill_star, true), starWidth, starHeight);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // This runs before any listener can be set, so only the stars are redrawn.
        setRating(initial, false);
    }

    private static ImageView starImage(Context context, Drawable drawable, int fallback, boolean clipped) {
        // A drawable from the attributes is copied and mutated so each star gets its own instance
        // instead of all sharing one; without constant state the original is used, and a missing
        // attribute uses the fallback resource.
        Drawable d = drawable == null ? ContextCompat.getDrawable(context, fallback)
                : drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        ImageView image = new ImageView(context);
        // Only the filled image is wrapped, in a horizontal clip anchored at the start, so its
        // level sets how much width shows: 0 shows none, 10000 shows all.
        image.setImageDrawable(clipped && d != null ? new ClipDrawable(d, Gravity.START, ClipDrawable.HORIZONTAL) : d);
        return image;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    protected void setRating(float newRating, boolean fromUser) {
        // With five stars and minimumStars 1, for example, 7 becomes 5 and 0.2 becomes 1.
        newRating = Math.max(minimumStars, Math.min(numStars, newRating));
        // Equal values skip both the redraw and the listener, so the listener hears only real
        // changes.
        if (newRating == rating) return;
        rating = newRating;
        updateStars(rating, fromUser);
        if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(this, rating, fromUser);
    }

    /** Clips each star's filled image to its share of the rating. */
    protected void updateStars(float rating, boolean fromUser) {
        for (int i = 0; i < getChildCount(); i++) {
            // For rating 2.5: cells 0 and 1 get 1, cell 2 gets 0.5, and later cells clamp to 0.
            float part = Math.max(0, Math.min(1, rating - i));
            Drawable d = ((ImageView) ((FrameLayout) getChildAt(i)).getChildAt(1)).getDrawable();
            // Scales to the 0 to 10000 level range of ClipDrawable; 0.5 becomes 5000, half of the
            // star.
            if (d != null) d.setLevel((int) (part * 10000));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed when the bar is read-only or not clickable.
        if (isIndicator || !isClickable()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saved before setRating replaces it on the next line.
                ratingAtTouch = rating;
                setRating(ratingAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // When not scrollable, moves are still consumed but do not change the rating.
                if (scrollable) setRating(ratingAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                float touched = ratingAt(event.getX());
                // Example with step 1: rating 3, tap the third star; DOWN sets 3, which is
                // unchanged, and UP finds 3 equal to the saved 3, so the rating resets to
                // minimumStars.
                if (clearRatingEnabled && touched == ratingAtTouch) setRating(minimumStars, true);
                else setRating(touched, true);
                return true;
        }
        // Other actions, such as cancel, go to LinearLayout's handling.
        return super.onTouchEvent(event);
    }

    /** Rating for a touch at x, rounded up to the step within the star under it. */
    private float ratingAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View star = getChildAt(i);
            // Picks the first cell whose right edge lies past x; the last cell also takes any x
            // beyond the row.
            if (x < star.getRight() || i == getChildCount() - 1) {
                // A zero-width cell, as before layout, counts as a full star; x left of the cell
                // clamps to 0.
                float part = star.getWidth() == 0 ? 1 : (x - star.getLeft()) / star.getWidth();
                part = Math.max(0, Math.min(1, part));
                // With step 0.5, cell index 2 and part 0.3: ceil(0.6) is 1, giving 2.5.
                return i + (float) Math.ceil(part / stepSize) * stepSize;
            }
        }
        // Reached only when the bar has no children.
        return 0;
    }
}
