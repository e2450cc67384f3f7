/*
 * Shows and hides the soft keyboard through static helpers; the class is never instantiated. The
 * helpers do nothing when given a null context, dialog or view. showKeyboard asks the
 * InputMethodManager for an implicit show. The dialog variant instead sets the window's soft-input
 * state to visible and focuses the field. Hiding uses a view's window token, and the Activity
 * overload passes the decor view so the keyboard closes whichever view holds focus.
 */
package com.elrolix.hide.vault.photolock.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class UIUtil {

    /*
     * Constructors
     */
    private UIUtil() {
        // Throwing here blocks instances even when the private constructor is reached through
        // reflection.
        throw new AssertionError();
    }


    /*
     * Keyboard
     */

    public static void showKeyboard(Context context, EditText editText) {
        if (null != context && null != editText) {
            getInputMethodManager(context).showSoftInput(
                    editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboardInDialog(Dialog dialog, EditText editText) {
        if (null != dialog && null != editText) {
            // getWindow() can be null for a dialog without a window, and that case is not checked
            // here.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            editText.requestFocus();
        }
    }

    public static void hideKeyboard(Context context, View editText) {
        if (null != context && null != editText) {
            getInputMethodManager(context).hideSoftInputFromWindow(
                    editText.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (null != view) {
            hideKeyboard(activity, view);
        }
    }

    /*
     * Private
     */

    private static InputMethodManager getInputMethodManager(
            Context context) {
        return (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

}
