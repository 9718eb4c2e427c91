/*
 * Shows and hides the soft keyboard through the system input method service, either for a given
 * EditText or for whichever view of an Activity holds focus.
 */
package com.brarerio.android.znet.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request, and the input method acts on it only for the view it is
        // serving; this is why requestForceAndShowKeyBoard focuses the field first.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works by window token, so it affects the keyboard of the whole window; flags 0
        // hides it however it was shown.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of whichever view of the activity has the focus.
     */
    public static void hideInputForce(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Focuses editText and shows the keyboard once the view is attached to its window.
     */
    public static void requestForceAndShowKeyBoard(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Posting defers the show until the view's queue runs it, after the focus request has
        // taken effect.
        editText.post(() -> openKeybord(editText, context));
    }
}
