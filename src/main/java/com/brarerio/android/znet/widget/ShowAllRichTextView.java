/*
 * Shows styled text either collapsed to a maximum number of lines with a trailing expand hint, or
 * in full with a trailing collapse hint, switched through setShowAll. setTextContent stores the
 * text and resets all state. onDraw then settles the display over several draw passes: each pass
 * may call setText and return without drawing until the text fits. In collapsed mode it trims a
 * working copy so the hint fits; in expanded mode it may move the collapse hint onto its own line.
 * hasModifyHide and hasModifyOpen mark when each adjustment is finished, and originalLines holds
 * the full text's line count.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarerio.android.znet.R;

/**
 * 全文显示和收起（带有样式的版本）
 *
 */
public class ShowAllRichTextView extends AppCompatTextView {
    private static final String TAG = "ShowAllRichTextView";
    private int maxLines; //最大显示的行数
    /**
     * Raised in collapsed mode once the full text is laid out, and raised again in expanded mode
     * if the collapse hint adds a line; setLines uses it when expanded.
     */
    int originalLines = 1; //用于记录未收起前的行数

    SpannableStringBuilder mOrginalSpanableStr;  //原始文本
    SpannableStringBuilder mNewSpanableStr;  //用来修改的文本

    private boolean hasModifyHide = false;
    private boolean hasModifyOpen = false;
    private boolean isShowAll = false;
    /**
     * Set once the text needs more than maxLines lines; setShowAll() ignores toggles until then.
     */
    private boolean isOver;
    private SpannableStringBuilder hideHint = new SpannableStringBuilder(" ...全文"); //收起提示文本
    private SpannableStringBuilder openHint = new SpannableStringBuilder(" 收起");//展开提示文本


    public ShowAllRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShowAllRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowAllTextView);
        // sat_max_lines of the ShowAllTextView styleable, defaulting to 1 line.
        maxLines = typedArray.getInteger(R.styleable.ShowAllTextView_sat_max_lines, 1);
        typedArray.recycle();
    }

    public ShowAllRichTextView(Context context) {
        super(context);
    }

    /**
     * 计算要删除的长度
     */
    public static int getDeleteLength(String str, int lastHindLength) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            String temp = str.substring(i, i + 1);
            if (temp.matches("[\u4e00-\u9fa5]")) {
                count += 2;
            } else {
                count++;
            }
        }
        return count;
    }

    private void showAllText() {
        //todo 修改会导致再次调用onDraw()
        setText(new SpannableStringBuilder().append(mOrginalSpanableStr).append(openHint));
    }

    private void showHideText() {
        // Appends to a copy, so the trimmed mNewSpanableStr stays without the hint for later
        // passes.
        setText(new SpannableStringBuilder(mNewSpanableStr).append(hideHint));
    }

    /**
     * 加上收起字样
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until setTextContent has supplied text.
        if (mOrginalSpanableStr == null) {
            return;
        } else {
            if (isShowAll) {
                // Runs once per text, because hasModifyOpen is set below, and only when the
                // collapse hint pushed the text past the full text's line count.
                if (!hasModifyOpen && isOver && getLineCount() > originalLines) {
                    Log.d(TAG, "全文显示时，收起文字超出原来行数");
                    int lastLineStart = getLayout().getLineStart(getLineCount() - 1);
                    int lastLineStop = getLayout().getLineVisibleEnd(getLineCount() - 1);
                    String lastLineContent = getText().toString().substring(lastLineStart, lastLineStop);
                    Log.d(TAG, "超出文字：" + lastLineContent);
                    int i = openHint.length();
                    // If the wrapped part of the last line is shorter than the hint, the hint's
                    // leading space becomes a newline so the hint starts its own line; delete and
                    // insert edit the openHint builder in place, so the change stays for later
                    // texts.
                    if (lastLineContent.length() < i) {
                        if (openHint.toString().startsWith(" ")) {
                            openHint = openHint.delete(0, 1);
                        }
                        if (!openHint.toString().startsWith("\n")) {
                            openHint = openHint.insert(0, "\n");
                        }
                    }
                    originalLines = getLineCount();
                    hasModifyOpen = true;
                    showAllText();
                    return;
                }
            } else {
                // The first pass after setTextContent shows the full original text, so this
                // records its line count.
                if (getText().toString().equals(mOrginalSpanableStr.toString()) && getLineCount() > originalLines) {
                    originalLines = getLineCount();
                }
                //隐藏状态
                if (!hasModifyHide) {
                    if (mOrginalSpanableStr != null && getLineCount() > maxLines) {
                        isOver = true;
                        int lastIndex = getLayout().getLineEnd(maxLines - 1);
                        final int deletedLength = hideHint.length() - 3;  //-3代表`...`
                        mNewSpanableStr = this.mNewSpanableStr.delete(Math.max(0, lastIndex - (deletedLength)), this.mNewSpanableStr.toString().length());
                        // Returns without drawing; the next pass trims again from the already cut
                        // text while it still exceeds maxLines, and sets hasModifyHide once it
                        // fits.
                        showHideText();
                        return;
                    } else {
                        hasModifyHide = true;
                    }
                }
            }
        }
        // Pins the height in lines: originalLines when expanded, at most maxLines when collapsed.
        if (isShowAll) {
            if (getLineCount() != originalLines) {
                setLines(originalLines);
            }
        } else {
            int currentLine = Math.min(getLineCount(), maxLines);
            if (getLineCount() != currentLine) {
                setLines(currentLine);
            }
        }
        // A collapsed view still over maxLines is not drawn, so text waiting for a trim never
        // shows.
        if (!isShowAll && getLineCount() <= maxLines) {
            super.onDraw(canvas);
        } else if (isShowAll) {
            super.onDraw(canvas);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setHideOpenHint(SpannableStringBuilder hideTxt, SpannableStringBuilder openTxt) {
        this.hideHint = hideTxt;
        this.openHint = openTxt;
    }

    public void setShowAll() {
        if (!isOver) {
            return;
        }
        // Toggles between modes only for text that overflowed.
        setShowAll(!isShowAll);
    }

    public void setTextContent(SpannableStringBuilder str, int maxLines) {
        // Empty text or maxLines 0 is ignored, and the previous text and state stay.
        if (TextUtils.isEmpty(str) || maxLines == 0) return;
        this.maxLines = maxLines;
        hasModifyOpen = false;
        hasModifyHide = false;
        originalLines = 1;
        isOver = false;
        mOrginalSpanableStr = str;
        // Copies the text so trimming in onDraw leaves the caller's builder and
        // mOrginalSpanableStr unchanged.
        mNewSpanableStr = new SpannableStringBuilder(str);
        isShowAll = false;
        setText(mOrginalSpanableStr);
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
