/*
 * Appends the words in order to one SpannableStringBuilder and marks each word's character range
 * with its optional click, colour and style spans. The TextView overloads set the result as the
 * text, and the clickable one also enables link movement so taps reach the spans.
 */
package com.common.android.applib.components.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 分段着色的文字：words[i] 用 colors[i] 显示，可选字体样式（Typeface 常量）与点击监听。
 */
public class TextViewUtil {

    /**
     * Called with no arguments, so the listener cannot tell which view was tapped.
     */
    public interface TextClickListener {
        void onClick();
    }

    public static void setSpanColorText(String[] words, int[] colors, TextView textView) {
        textView.setText(getSpannableString(words, colors, null, null));
    }

    public static void setSpanColorText(String[] words, int[] colors, int[] styles, TextView textView) {
        textView.setText(getSpannableString(words, colors, styles, null));
    }

    /**
     * 有监听的段可点击，点击不改变颜色也不加下划线。
     */
    public static void setSpanColorText(String[] words, int[] colors, TextView textView, TextClickListener[] listeners) {
        textView.setText(getSpannableString(words, colors, null, listeners));
        // Without LinkMovementMethod a TextView does not pass taps to ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight that the movement method draws behind a pressed span.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public static SpannableStringBuilder getSpannableString(String[] words, int[] colors, int[] styles) {
        return getSpannableString(words, colors, styles, null);
    }

    private static SpannableStringBuilder getSpannableString(String[] words, int[] colors, int[] styles,
                                                             TextClickListener[] listeners) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < words.length; i++) {
            // A null or "null" word appends nothing, so its spans cover an empty range and later
            // indices stay aligned with the arrays.
            String word = StringUtils.handleString(words[i]);
            // Brackets this word only; e.g. {"Hi ", "there"} gives ranges [0,3) and [3,8).
            int start = builder.length();
            builder.append(word);
            int end = builder.length();
            // Arrays shorter than words, or null entries, leave the extra words unstyled rather
            // than throwing.
            if (listeners != null && i < listeners.length && listeners[i] != null) {
                final TextClickListener listener = listeners[i];
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onClick();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Skipping super also skips the default link colour, so the word keeps its
                        // ForegroundColorSpan or the view's text colour.
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (colors != null && i < colors.length) {
                // EXCLUSIVE_EXCLUSIVE keeps spans from growing over text appended at their end.
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (styles != null && i < styles.length) {
                builder.setSpan(new StyleSpan(styles[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
