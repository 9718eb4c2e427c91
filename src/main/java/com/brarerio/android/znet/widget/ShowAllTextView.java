/*
 * Shows text collapsed to a maximum number of lines with a colored bold hint appended, or expanded
 * in full with a different hint, and switches between the two on demand. setTextContent resets all
 * state and sets the full text. onDraw then measures that text and decides whether it overflows;
 * while collapsed, it cuts the working buffer and re-sets the text on successive draws until the
 * layout fits. showAllText and showHideText build the spanned strings, and setShowAll switches
 * between them only once the text has been found to overflow.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarerio.android.znet.R;

public class ShowAllTextView extends AppCompatTextView {
    private static final String TAG = "ShowAllTextView";
    /**
     * 打开全文
     */
    private String hideHint = " 全文";
    /**
     * 收起全文
     */
    private String openHint = " 收起";
    /**
     * 最大显示行数
     */
    private int maxLines;
    /**
     * 隐藏全文以及展开的颜色
     */
    private int hintColor = 0xff00c7ff;
    /**
     * 原文字行数
     */
    int originalLines = 0;
    /**
     * 展开时行数
     */
    int openLinesCount = 0;
    /**
     * 隐藏时行数
     */
    int hideLineCount = 0;
    /**
     * Both flags are cleared by setTextContent. hasModifyOpen is set once the expanded text has
     * been applied. hasModifyHide is set once the collapsed text fits or a cut fails. Later draws
     * then leave the text alone.
     */
    private boolean hasModifyHide = false;
    private boolean hasModifyOpen = false;
    /**
     * 文字是否超过最大行数
     */
    private boolean isOver = false;
    /**
     * True while expanded; set by setShowAll, or 50 ms after setTextContent when it is asked to
     * open.
     */
    private boolean isShowAll = false;
    private String mTextContent;
    /**
     * Working copy of mTextContent that onDraw shortens from the end while collapsed; showHideText
     * appends hideHint to it.
     */
    private StringBuffer mTextBuffer;

    /**
     * Counts each character in U+4E00–U+9FA5 twice and every other character once, so " 全文" gives
     * 3 + 2 = 5.
     */
    public static int getRealLength(String s) {
        int chineseNum = 0;
        for (int i = 0; i < s.length(); i++) {
            String temp = s.substring(i, i + 1);
            if (temp.matches("[\u4e00-\u9fa5]")) {
                chineseNum++;
            }
        }
        return s.length() + chineseNum;
    }

    /**
     * Sets the full text with openHint appended, bold with SPAN_EXCLUSIVE_EXCLUSIVE (33) and
     * colored with SPAN_INCLUSIVE_INCLUSIVE (18). Text that does not overflow is set plain, with
     * no hint.
     */
    private void showAllText() {
        if (isOver) {
            String str = this.mTextContent + openHint;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            // 设置文字样式
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), str.length() - openHint.length(), str.length(), 33);
            // 设置文字颜色
            spannableString.setSpan(new ForegroundColorSpan(hintColor), spannableString.length() - openHint.length(), spannableString.length(), 18);
            setText(spannableString);
        } else {
            setText(mTextContent);
        }
    }

    /**
     * Like showAllText, but it uses the truncated buffer and hideHint, so it shows whatever onDraw
     * has cut so far.
     */
    private void showHideText() {
        if (isOver) {
            String str = mTextBuffer.toString() + hideHint;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            // 设置文字样式
            StyleSpan colorSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(new ForegroundColorSpan(hintColor), str.length() - hideHint.length(), str.length(), 18);

            spannableString.setSpan(colorSpan, str.length() - hideHint.length(), str.length(), 33);
            setText(spannableString);
        } else {
            setText(mTextContent);
        }
    }

    public boolean isOverflow() {
        return isOver;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //关键点，每次绘制都会执行，首先在设置了文字内容之后会走这方法一次，然后会设置能容纳所有文字行数，这样这个方法就会走两次，第一次是我们设置文字内容
        if (getText().toString().equals(mTextContent)) {
            // The line count is measured only while the plain full text is displayed. After a hint
            // is appended, originalLines and isOver keep their last measured values.
            if (getLineCount() != originalLines) {
                originalLines = getLineCount();
            }
            //这里会走一次，为了控制下面的if
            isOver = getLineCount() > maxLines;
        }
        if (isShowAll) {
            //为了防止重复append "...","全文" 如果多次设置setShowAll的时候
            if (!hasModifyOpen) {
                this.showAllText();
                // 隐藏操作也需要执行一次
                hasModifyOpen = true;
                return;
            }
        } else if (!hasModifyHide) {
            if (mTextBuffer != null) {
                if (getLayout().getLineCount() <= maxLines) {
                } else {
                    // Line indexes start at 0, so getLineEnd(maxLines) is the end offset of the
                    // line after the last allowed one; with maxLines 2 it is the end of the third
                    // line.
                    int index = getLayout().getLineEnd(maxLines);
                    Log.d(TAG, getText() + ":第" + maxLines + "行末尾字符" + index + ":" + getText().charAt(index - 1) + "次数行高" + getLineCount());
                    // Removes the hint's weighted length plus one before that offset, and
                    // everything after it. With the default " 全文" hint that is 6 characters, so an
                    // end offset of 40 keeps the first 34.
                    int showHintLength = getRealLength(hideHint) + 1;
                    int allLength = mTextBuffer.toString().length();
                    Log.d(TAG, "当前文字行数" + getLineCount() + "超出最大,原文字 " + getText().toString());
                    try {
                        // The start is clamped at 0. If the cut still throws, the text is left
                        // untruncated, and hasModifyHide stops further attempts.
                        mTextBuffer = mTextBuffer.delete(Math.max(0, index - showHintLength), allLength);
                        Log.d(TAG, "截取后文字 " + mTextBuffer);
                    } catch (IndexOutOfBoundsException e) {
                        hasModifyHide = true;
                        return;
                    }
                    // setText inside showHideText triggers another draw, where the displayed text
                    // no longer equals mTextContent. If the layout still exceeds maxLines, the
                    // buffer is cut again; otherwise hasModifyHide is set and the cutting stops.
                    this.showHideText();
                    //隐藏的操作在这里先不执行,判断当前的模式是默认，然后走下面的return，之后下面setText，会立刻走onDraw这个方法，所以等到再次走到这个方法，会执行下面的操作，重置hasModify
                    return;
                }
            }
            hasModifyHide = true;
        }
        // Expanded, the view takes every line of the layout. Collapsed, it is held to at most
        // maxLines lines, so 5 measured lines with maxLines 3 give 3.
        if (isShowAll) {
            //全部的时候我们应该把所有的都显示
            int lines = getLineCount();
            setLines(lines);
        } else {
            //非全部的时候应该只显示前N行
            hideLineCount = getLineCount() > maxLines ? maxLines : getLineCount();
            setLines(hideLineCount);
        }
        // Painting is skipped only while collapsed and the layout still exceeds maxLines, so the
        // over-long intermediate text is not shown before the next cut. Every other case reaches
        // super.onDraw.
        if (!isShowAll && getLineCount() > maxLines) {

        } else if (!isShowAll || !getText().toString().equals(mTextContent)) {
            super.onDraw(canvas);
        } else if (isShowAll) {

            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only the collapsed hint gets the "... " prefix; the expanded hint is stored as given.
     * Neither takes effect until the text is next rebuilt.
     */
    public void setHideOpenHint(String hide, String open) {
        hideHint = "... " + hide;
        openHint = open;
    }

    /**
     * Flips between expanded and collapsed through setShowAll, so it does nothing while the text
     * does not overflow.
     */
    public void setShowAll() {
        this.setShowAll(!this.isShowAll);
    }

    /**
     * 设置文字内容
     *
     * @param text 文字内容
     * @param open 初始是否全部显示
     */
    public void setTextContent(String text, int maxLine, boolean open) {
        // Empty text or a zero line limit leaves the previous text and state untouched.
        if (TextUtils.isEmpty(text) || maxLine == 0)
            return;
        //初始化会调用多次，只要设置了文字都会走几次onDraw()
        this.mTextContent = text;
        maxLines = maxLine;
        isOver = false;
        mTextBuffer = new StringBuffer(text.length()).append(text);
        hasModifyOpen = false;
        hasModifyHide = false;
        openLinesCount = 0;
        hideLineCount = 0;
        originalLines = 0;
        //初始
        setText(mTextContent);
        isShowAll = false;
        // showAllText reads isOver, which only onDraw sets, so the hint is added only if a draw
        // has measured the text within the 50 ms.
        if (open)
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShowAll = true;
                    showAllText();
                }
            }, 50);
    }


    public void setShowAll(boolean showAll) {
        // isOver stays false until onDraw has measured the full text, so calls made before then
        // are ignored.
        if (!this.isOver) {
            return;
        }
        this.isShowAll = showAll;
        if (this.isShowAll) {
            this.showAllText();
        } else {
            this.showHideText();
        }
    }

    /**
     * Missing attributes fall back to the built-in hints, the default color and a limit of one
     * line.
     */
    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShowAllTextView);
        openHint = a.getString(R.styleable.ShowAllTextView_sat_open_hint);
        if (openHint == null) openHint = " 收起";
        hideHint = a.getString(R.styleable.ShowAllTextView_sat_hide_hint);
        if (hideHint == null) hideHint = "全文";
        hideHint = "" + hideHint;
        hintColor = a.getColor(R.styleable.ShowAllTextView_sat_hint_color, 0xff00c7ff);
        // The other constructors read no attributes, so maxLines stays 0 until
        // setTextContent.
        maxLines = a.getInteger(R.styleable.ShowAllTextView_sat_max_lines, 1);
        a.recycle();
    }

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
