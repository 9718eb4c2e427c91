/*
 * Shows text cut to a width with a trailing hint, and can switch to the full text and back.
 * setTextContent keeps a copy of the input, asks TextUtils.ellipsize whether it fits in maxWidth,
 * and if not stores and shows a shortened prefix, setting isOver. setShowAll then toggles between
 * the full copy plus openHint and the prefix plus hideHint; the no-argument form does nothing
 * unless the last content was cut. Hints from setHideOpenHint should be set before setTextContent,
 * because the cut length depends on hideHint.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarerio.android.znet.R;

public class RichTextView extends AppCompatTextView {

    private static final String TAG = "RichTextView";

    SpannableStringBuilder mNewSpanableStr;
    SpannableStringBuilder mOrginalSpanableStr;
    /**
     * 最大展示的行数
     */
    private int maxLines;
    int originalLines = 1; // 原始的行数
    private final boolean hasModifyHide = false;
    private final boolean hasModifyOpen = false;

    private boolean isOver;
    private boolean isShowAll = false;

    //隐藏提示
    private SpannableStringBuilder hideHint = new SpannableStringBuilder(" ...全文");
    //展开提示
    private SpannableStringBuilder openHint = new SpannableStringBuilder(" 收起");


    /**
     * Counts a width in which each character in the basic CJK ideograph range weighs 2 and every
     * other char weighs 1; the currentLength argument is ignored and overwritten. For "ab中" the
     * result is 1 + 1 + 2 = 4.
     */
    public static int getDeleteLength(String str, int currentLength) {
        String ch;
        currentLength = 0;
        for (int i = 0; i < str.length(); i++) {
            ch = str.substring(i, i + 1);
            //利用正则表达式来匹配文字
            if (ch.matches("[\u4e00-\u9fa5]")) {//判断是否为汉字
                currentLength += 2;
            } else {
                currentLength += 1;
            }
        }
        return currentLength;
    }


    /**
     * 选择显示全部文字内容
     */
    private void showAllText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(mOrginalSpanableStr).append(openHint);
        setText(spannableStringBuilder);
    }

    /**
     * 显示因为折叠而被隐藏的文字
     */
    private void showHideText() {

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mNewSpanableStr);
        stringBuilder.append(hideHint);
        setText(stringBuilder);

    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowAllTextView);
        // Reads sat_max_lines of ShowAllTextView, defaulting to 1; the other constructors leave maxLines
        // at 0.
        this.maxLines = typedArray.getInteger(R.styleable.ShowAllTextView_sat_max_lines, 1);
        typedArray.recycle();
    }


    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RichTextView(Context context) {
        super(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 隐藏与打开提示
     */
    public void setHideOpenHint(SpannableStringBuilder hideHint, SpannableStringBuilder openHint) {
        this.hideHint = hideHint;
        this.openHint = openHint;
    }

    //点击全文按钮时候执行
    public void setShowAll() {
        if (!isOver) {
            return;
        }
        boolean showAll = !isShowAll;
        setShowAll(showAll);
    }


    /**
     * 设置内容
     */
    public void setTextContent(SpannableStringBuilder sb, int maxWidth, int maxLines) {

        // Empty text or zero lines leave the current text and all stored state untouched.
        if (TextUtils.isEmpty(sb) || maxLines == 0) {
            return;
        }
        mOrginalSpanableStr = new SpannableStringBuilder(sb);
        setMaxLines(maxLines);


        int originalTextWidth = maxWidth;
        CharSequence originalTextContent = sb;
        String ellipsize = TextUtils.ellipsize(originalTextContent, getPaint(), originalTextWidth, TextUtils.TruncateAt.END).toString();

        Log.d(TAG, "setTextContent: " + ellipsize);
        // A '…' in the ellipsized result is taken to mean the text did not fit in maxWidth.
        boolean needShowOpen = ellipsize.contains("…");
        isOver = needShowOpen;

        if (!needShowOpen) {
            setText(sb);
            return;
        }

        // 取出点击全文 字符的展示范围，留出提示文字和省略号的位置
        int endLimit = ellipsize.length() - hideHint.length() - 3;
        // With a 20-char ellipsized string and the default 6-char hideHint this keeps 20 - 6 - 3 =
        // 11 chars; Math.max stops a short result from giving a negative end index.
        mNewSpanableStr = new SpannableStringBuilder(ellipsize.substring(0, Math.max(0, endLimit)));

        // The prefix is shown without hideHint; the hint appears only once setShowAll(false) runs
        // showHideText.
        setText(mNewSpanableStr);

    }


    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
        if (isShowAll) {
            showAllText();
        } else {
            showHideText();
        }
    }
}
