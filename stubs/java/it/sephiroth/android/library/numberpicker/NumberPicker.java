// Stand-in for it.sephiroth NumberPicker (it.sephiroth.android.library.numberpicker, not served
// here): a row of "-", an EditText holding the number and "+"; the number stays within 1..100.
package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumberPicker extends LinearLayout {
    private static final int MIN = 1;
    private static final int MAX = 100;
    private final EditText mEditText;

    public NumberPicker(Context context) {
        this(context, null);
    }

    /**
     * In this stub the range is fixed at 1..100 and each button steps by one, with attrs passed
     * only to LinearLayout. In the library's picker, min, max and step size can be set from XML
     * attributes or setters.
     */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setGravity(Gravity.CENTER);
        mEditText.setText(String.valueOf(MIN));
        addView(stepButton(context, "-", -1));
        addView(mEditText);
        addView(stepButton(context, "+", 1));
    }

    private Button stepButton(Context context, String label, final int step) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText(String.valueOf(Math.max(MIN, Math.min(MAX, getProgress() + step))));
            }
        });
        return button;
    }

    /** The typed number, held within 1..100; MIN when the field holds no number. */
    public int getProgress() {
        try {
            return Math.max(MIN, Math.min(MAX, Integer.parseInt(mEditText.getText().toString().trim())));
        } catch (NumberFormatException e) {
            return MIN;
        }
    }
}
