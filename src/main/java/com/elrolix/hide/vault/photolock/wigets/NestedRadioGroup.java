/*
 * Makes every RadioButton under this layout, however deeply nested, act as one group. As each
 * direct child is added, listen walks its subtree and sets a click listener on each RadioButton. A
 * tap then reaches select, which either clears the tapped button or unchecks all the others across
 * the whole tree. lastChecked records only buttons chosen by tap.
 */
package com.elrolix.hide.vault.photolock.wigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.elrolix.hide.vault.photolock.R;

/**
 * A radio group whose RadioButtons may sit inside nested layouts: a tapped button unchecks the
 * others. With app:unselectable, tapping the button last chosen here clears it.
 */
public class NestedRadioGroup extends LinearLayout {
    private final boolean unselectable;
    private RadioButton lastChecked;

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NestedRadioGroup);
        // Without app:unselectable in the layout, a tap never clears a button.
        unselectable = a.getBoolean(R.styleable.NestedRadioGroup_unselectable, false);
        a.recycle();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        listen(child);
    }

    private void listen(View view) {
        if (view instanceof RadioButton) {
            // This replaces any click listener the button already had.
            view.setOnClickListener(v -> select((RadioButton) v));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listen(group.getChildAt(i));
            }
        }
    }

    private void select(RadioButton button) {
        // A tapped RadioButton stays checked, so clearing it on a second tap happens here.
        // lastChecked is reset so that a third tap checks it again.
        if (unselectable && button == lastChecked) {
            button.setChecked(false);
            lastChecked = null;
            return;
        }
        uncheckOthers(this, button);
        lastChecked = button;
    }

    private static void uncheckOthers(ViewGroup group, RadioButton keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != keep) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keep);
            }
        }
    }
}
