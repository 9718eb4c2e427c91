/*
 * Lays out six single-character EditText boxes in a row and treats their joined text as one code.
 * Each box has a text watcher that keeps one character, spills any extra into the next box and
 * moves focus forward, and a key listener that moves focus back on delete. After every change the
 * joined value goes to the ValueChangeListener, and setData and clearData fill the same boxes, so
 * their setText calls pass through the watchers too.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

public class CodeInputLayout extends LinearLayout {

    private static final String TAG = "CodeInputLayout";

    private final int length = 6;
    private final List<EditText> editTexts = new ArrayList<>(6);

    Context context;

    public CodeInputLayout(Context context) {
        this(context, null);
    }

    private ValueChangeListener valueChangeListener;

    /**
     * Joins the boxes' text in order; with one character per box a complete code has length six,
     * which is how the watcher tells the code is full.
     */
    private String getValue() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (editTexts.size() > i) {
                text.append(editTexts.get(i).getText().toString());
            }
        }
        return text.toString();
    }

    private void initData() {
        setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params;

        // Zero-size spacer with weight 1, so the spacers split the leftover width evenly and
        // spread the boxes apart; one goes between each pair of boxes.
        params = new LinearLayout.LayoutParams(0, 0);
        params.weight = 1;

        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_code_input, this, false);
            addView(view);
            EditText editText = view.findViewById(R.id.editText);
            editText.setTag(i);
            editTexts.add(editText);
            // Captured so each listener below knows which box it belongs to.
            int index = i;
            editText.addTextChangedListener(new TextWatcher() {

                int begin =0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Log.e(TAG, "beforeTextChanged: " + s);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e(TAG, "onTextChanged: " + s);
                    begin = start;
                }

                @Override
                public void afterTextChanged(Editable s) {

                    String str = editTexts.get(index).getText().toString();
                    if (str.length() > 0) {
                        // Extra characters spill forward: pasting "1234" into box 2 keeps "1"
                        // there and sets box 3 to "234", whose own watcher keeps "2" and passes
                        // "34" on; the last box instead keeps only its first character and moves
                        // the cursor to the end.
                        if (str.length() > 1) {
                            editTexts.get(index).setText(str.substring(0, 1));
                            if (index < 5) {
                                if (str.length() > 1) {
                                    editTexts.get(index + 1).setText(str.substring(1));
                                }
                            } else {
                                editTexts.get(index).setSelection(editTexts.get(index).getText().toString().length());
                            }
                        }

                        // A non-empty box sends focus to the next box with the cursor at its end;
                        // the last box keeps focus.
                        if (index < 5) {
                            editTexts.get(index + 1).setSelection(editTexts.get(index + 1).getText().toString().length());
                            editTexts.get(index + 1).setFocusable(true);
                            editTexts.get(index + 1).setFocusableInTouchMode(true);
                            editTexts.get(index + 1).requestFocus();
                        }
                    }

                    // Runs on every change, including boxes being emptied, so listeners also see
                    // partial codes; the keyboard is hidden only when a listener is set and all
                    // six boxes hold a character.
                    if (valueChangeListener != null) {
                        if(getValue().length()==editTexts.size()){
                            KeyBoardUtils.closeKeybord(editTexts.get(editTexts.size()-1),context);
                        }
                        valueChangeListener.onValueChange(getValue());
                    }
                }
            });
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Delete in an empty box, or with the cursor at its start, moves focus to the
                    // previous box with the cursor at its end; the first box never moves back.
                    // Returning false leaves the key event to normal handling.
                    if (index > 0 && keyCode == KeyEvent.KEYCODE_DEL) {

                        String str = editTexts.get(index).getText().toString().trim();
                        if (str.isEmpty() || (editTexts.get(index).getSelectionStart() == 0 &&
                                editTexts.get(index).getSelectionEnd() == 0)) {
                            editTexts.get(index - 1).setFocusable(true);
                            editTexts.get(index - 1).setFocusableInTouchMode(true);
                            editTexts.get(index - 1).requestFocus();
                            editTexts.get(index - 1).setSelection(editTexts.get(index - 1).getText().toString().length());
                        }
                    }
                    return false;
                }
            });

            if (i < length - 1) {
                addView(new View(context), params);
            }
        }

        editTexts.get(0).requestFocus();
    }

    public void clearAllFocus() {
        for (EditText editText : editTexts) {
            editText.clearFocus();
        }
        KeyBoardUtils.closeKeybord(editTexts.get(editTexts.size() - 1), context);
    }

    /**
     * Each setText("") runs that box's watcher, so the listener is called once per box before
     * focus goes back to the first box.
     */
    public void clearData() {
        if (editTexts.size() > 0) {
            for (int i = 0; i < editTexts.size(); i++) {
                editTexts.get(i).setText("");
            }
            editTexts.get(0).requestFocus();
        }
    }

    /**
     * Opens the keyboard through the last box; focus itself is not moved.
     */
    public void requestEndFocus(){
        KeyBoardUtils.openKeybord(editTexts.get(editTexts.size()-1),context);
    }

    /**
     * Box i gets the i-th character; characters past six are ignored and with shorter data later
     * boxes keep their old text, e.g. "12" sets only boxes 0 and 1. Each setText runs the watcher,
     * which moves focus and calls the listener, before focus is sent back to the first box.
     */
    public void setData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        char[] chars = data.toCharArray();
        if (editTexts.size() > 0) {
            for (int i = 0; i < editTexts.size(); i++) {
                if (chars.length > i) {
                    editTexts.get(i).setText(String.valueOf(chars[i]));
                }
            }
            editTexts.get(0).requestFocus();
        }
    }

    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public interface ValueChangeListener {
        void onValueChange(String text);
    }

    public CodeInputLayout(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    public CodeInputLayout(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        // Context is stored before initData because initData inflates the boxes with it; every
        // constructor ends up here.
        this.context = context;
        initData();
    }

}
