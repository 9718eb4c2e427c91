/*
 * Caps a text field at a fixed number of characters: an edit that would exceed the limit is cut
 * down, and a toast built once in the constructor is shown.
 */
package com.brarerio.android.znet.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

public class MaxTextLengthFilter implements InputFilter {
    private final int mMaxLength;
    public Toast toast;

    @SuppressLint("WrongConstant")
    public MaxTextLengthFilter(Context mContext, int max) {
        mMaxLength = max;
        toast = Toast.makeText(mContext, "字符不能超过" + max + "个", 1000);
        toast.setGravity(Gravity.TOP, 0, 235);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left after removing the span being replaced. With max 10, 8 existing
        // characters and 2 being replaced, keep is 4, so a 6-character paste shows the toast and
        // inserts only its first 4 characters.
        int keep = mMaxLength - (dest.length() - (dend - dstart));

        if (keep < (end - start)) {
            toast.show();
        }
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            return source.subSequence(start, start + keep);
        }
    }
}
