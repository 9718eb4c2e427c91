/*
 * Shows styled text in a dialog, either collapsed to maxLines lines with an expand hint or in full
 * with a collapse hint. setTextContent resets state, sets the full text and invalidates the view.
 * onDraw then settles the display over several passes that may call setText and return without
 * drawing: collapsed, it trims a working copy until the hint fits; expanded, it may move the
 * collapse hint onto a new line. Unlike ShowAllRichTextView, onMeasure also clamps the collapsed
 * height to the visible lines, and the collapse hint is edited on a copy. setHideHint empties the
 * collapse hint.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.R;

/**
 *
 * 动态弹框中的全文显示与收起
 */
public class ShowAllRichTextViewForDialog extends AppCompatTextView {
    private static final String TAG = "ShowAllRichTextView";
    private int maxLines; //最大显示的行数
    /**
     * Raised to the full text's line count in collapsed mode, and raised again if the collapse
     * hint wraps; setLines uses it when expanded.
     */
    int originalLines = 1; //用于记录未收起前的行数

    SpannableStringBuilder mOrginalSpanableStr;  //原始文本
    SpannableStringBuilder mNewSpanableStr;  //用来修改的文本

    private boolean hasModifyHide = false;
    private boolean hasModifyOpen = false;
    private boolean isShowAll = false;
    /**
     * Set once the text overflows maxLines; setShowAll() does nothing until then.
     */
    private boolean isOver;
    private SpannableStringBuilder hideHint = new SpannableStringBuilder(" ...全文"); //收起提示文本
    private SpannableStringBuilder openHint = new SpannableStringBuilder(" 收起");//展开提示文本


    public ShowAllRichTextViewForDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShowAllRichTextViewForDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowAllTextView);
        // sat_max_lines of the ShowAllTextView styleable, defaulting to 1 line. Only this
        // constructor sets maxLines before setTextContent does.
        maxLines = typedArray.getInteger(R.styleable.ShowAllTextView_sat_max_lines, 1);
        typedArray.recycle();
    }

    public ShowAllRichTextViewForDialog(Context context) {
        super(context);
    }


    private void showAllText() {
        //todo 修改会导致再次调用onDraw()
        setText(new SpannableStringBuilder().append(mOrginalSpanableStr).append(openHint));
    }

    private void showHideText() {
        // Builds a new builder so the trimmed mNewSpanableStr never carries the hint.
        setText(new SpannableStringBuilder(mNewSpanableStr).append(hideHint));
        Debug.log("ShowAllRichTextView","showHideText");
    }

    /**
     * 加上收起字样
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn before setTextContent.
        if (mOrginalSpanableStr == null) {
            return;
        } else {
            if (isShowAll) {
                // Runs once per text and only when the appended collapse hint added a line beyond
                // the full text's count.
                if (!hasModifyOpen && isOver && getLineCount() > originalLines) {
                    Debug.log(TAG, "全文显示时，收起文字超出原来行数");
                    int lastLineStart = getLayout().getLineStart(getLineCount() - 1);
                    int lastLineStop = getLayout().getLineVisibleEnd(getLineCount() - 1);
                    String lastLineContent = getText().toString().substring(lastLineStart, lastLineStop);
                    Debug.log(TAG, "超出文字：" + lastLineContent);
                    int i = openHint.length();
                    // Acts only if the wrapped tail is shorter than the hint and the hint does not
                    // already start with a newline, so repeated texts add no second newline; with
                    // an empty hint from setHideHint the length test never passes.
                    if (lastLineContent.length() < i && !openHint.toString().startsWith("\n")) {
                        openHint = new SpannableStringBuilder(openHint);
                        if (openHint.toString().startsWith(" ")) {
                            // openHint is replaced by an edited copy, and setTextContent does not reset it.
                            openHint = openHint.delete(0, 1);
                        }
                        openHint = openHint.insert(0, "\n");
                    }
                    originalLines = getLineCount();
                    hasModifyOpen = true;
                    showAllText();
                    return;
                }
            } else {
                // The first pass after setTextContent shows the unmodified text, so its line count
                // is recorded here.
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
                        // Returns without drawing; later passes keep trimming the cut text while
                        // it exceeds maxLines, then set hasModifyHide.
                        showHideText();
                        return;
                    } else {
                        hasModifyHide = true;
                    }
                }
            }
        }
        // Fixes the line count: originalLines when expanded, at most maxLines when collapsed.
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
        // Skips drawing while a collapsed view is still over maxLines, hiding text awaiting a
        // trim.
        if (!isShowAll && getLineCount() <= maxLines) {
            super.onDraw(canvas);
        } else if (isShowAll) {
            super.onDraw(canvas);
        }
    }


    /**
     * 测量TextView的高度，未全文显示时高度取可见行的底部加上下内边距。
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Needs a layout and a positive maxLines; maxLines stays 0 when the one- or three-argument
        // constructor was used and setTextContent has not run.
        if (!isShowAll && maxLines > 0 && getLayout() != null) {
            int currentLine = Math.min(getLineCount(), maxLines);
            int measuredHeight = getLayout().getLineBottom(currentLine - 1) + getTotalPaddingTop() + getTotalPaddingBottom();
            if (getMeasuredHeight() != measuredHeight) {
                setMeasuredDimension(getMeasuredWidth(), measuredHeight);
            }
        }
    }

    /**
     * The empty collapse hint means expanded text shows no collapse label.
     */
    public void setHideHint(SpannableStringBuilder hideTxt) {
        this.hideHint = hideTxt;
        this.openHint = new SpannableStringBuilder("");

    }

    public void setHideOpenHint(SpannableStringBuilder hideTxt, SpannableStringBuilder openTxt) {
        this.hideHint = hideTxt;
        this.openHint = openTxt;
    }

    public void setShowAll() {
        if (!isOver) {
            return;
        }
        // Toggling only works for text that overflowed.
        setShowAll(!isShowAll);
    }

    public void setTextContent(SpannableStringBuilder str, int maxLines) {
        // Empty text or maxLines 0 returns early, keeping the previous text and state.
        if (TextUtils.isEmpty(str) || maxLines == 0) return;
        this.maxLines = maxLines;
        hasModifyOpen = false;
        hasModifyHide = false;
        originalLines = 1;
        isOver = false;
        mOrginalSpanableStr = str;
        // A copy, so trimming leaves the caller's builder and mOrginalSpanableStr unchanged.
        mNewSpanableStr = new SpannableStringBuilder(str);
        isShowAll = false;
        setText(mOrginalSpanableStr);
        // Requests a redraw so onDraw runs its passes for the new text.
        invalidate();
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
