/*
 * Adds pinch zoom and drag panning on top of the view's layout scale type. Each touch goes to both
 * detectors; they change zoomMatrix, and applyMatrix re-frames it before installing it. Leaving 1x
 * switches the view to matrix mode, starting from the matrix the scale type produced. Coming back
 * to 1x returns control to that scale type.
 */
package com.elrolix.hide.vault.photolock.wigets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms with two fingers (1x to 5x) and pans while zoomed. A single tap reaches
 * the click listener; back at 1x the layout's scale type is restored.
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 5f;
    private final Matrix zoomMatrix = new Matrix();
    private float scale = 1f;
    private ScaleType baseScaleType;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps to the range 1 to 5; for example, at 4x a factor of 1.5 gives 6, which is
                // held at 5.
                float newScale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                if (newScale == scale) {
                    return true;
                }
                if (scale == 1f) {
                    baseScaleType = getScaleType();
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Scales by the ratio of new to old around the fingers' midpoint, so successive
                // steps compose: going from 2x to 3x applies 1.5.
                zoomMatrix.postScale(newScale / scale, newScale / scale, detector.getFocusX(), detector.getFocusY());
                scale = newScale;
                if (scale == 1f) {
                    // The restored scale type recomputes the image matrix, which drops any pan
                    // left in zoomMatrix.
                    setScaleType(baseScaleType);
                } else {
                    applyMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale == 1f) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to make the image follow the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, a pager around this view must not take the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        return true;
    }

    /**
     * Keeps the zoomed image covering the view, or centred along an axis where it is smaller.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            zoomMatrix.mapRect(rect);
            zoomMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        }
        setImageMatrix(zoomMatrix);
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            // When the image is smaller than the view, it is centred. For example, with size 1000
            // and an image at 50..850 (800 wide), it shifts by 100 - 50 = 50 to sit at 100..900.
            return (size - (end - start)) / 2 - start;
        }
        // When the image is larger, any gap at either edge is closed. For example, with size 1000,
        // an image at -1500..500 shifts by 500 to end at 1000, while one at -500..1500 stays put.
        return start > 0 ? -start : Math.max(0, size - end);
    }
}
