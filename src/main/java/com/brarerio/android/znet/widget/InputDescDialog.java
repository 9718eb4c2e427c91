/*
 * Bottom-anchored, full-width dialog for editing a text description, with a live "length/max"
 * counter and a confirm button. The constructor builds the view, loads the initial text and
 * attaches the length filter. setCallback wires the confirm button to pass the current text on and
 * then dismiss. show and dismiss also open and close the soft keyboard on the edit field.
 */
package com.brarerio.android.znet.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.MaxTextLengthFilter;

public class InputDescDialog extends Dialog {

    public static final String VIDEO_DESC = "video_desc";
    public static final String IMG_DESC = "img_desc";
    private final TextView tvConfirm;
    Context context;
    EditText etDesc;
    TextView tvDescCount;
    int maxLength;
    private OnConfirmCallback callback;
    private String des;
    private final View view;

    /**
     * Rewrites the counter after every edit as the String length over maxLength, so 12 characters
     * with a max of 50 shows "12/50".
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvDescCount.setText(etDesc.getText().toString().length() + "/" + maxLength);
        }
    };

    public InputDescDialog(@NonNull Context context, String des, int maxLength) {
        super(context, R.style.common_dialog);
        this.des = des;
        this.context = context;
        this.maxLength = maxLength;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_editinput_description, null);
        setContentView(dialogView);
        tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        tvDescCount = (TextView) dialogView.findViewById(R.id.tv_count);
        etDesc = (EditText) dialogView.findViewById(R.id.et_desc);
        view = dialogView.findViewById(R.id.view);
        etDesc.setHint("请输入内容");
        // Registered before setText so the initial text already updates the counter.
        etDesc.addTextChangedListener(textWatcher);
        etDesc.setText(des);
        // Moves the cursor to the end of the loaded text.
        etDesc.setSelection(etDesc.getText().toString().length());
        etDesc.requestFocus();
        // Set after the initial setText, so that text is not passed through this filter; a
        // 60-character des with maxLength 50 stays whole and shows "60/50".
        etDesc.setFilters(new InputFilter[]{new MaxTextLengthFilter(context, maxLength)});
        tvConfirm.setEnabled(true);
        setCanceledOnTouchOutside(true);

        // Pins the window to the bottom edge at full screen width, sized to its content height.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away.
        if (etDesc != null)
            KeyBoardUtils.closeKeybord(etDesc, etDesc.getContext());
        super.dismiss();
    }

    /**
     * The confirm button gets its click listener only here, so until this is called, tapping it
     * does nothing.
     */
    public void setCallback(OnConfirmCallback callback) {
        this.callback = callback;

        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = etDesc.getText().toString();
                    if (callback != null) {
                        callback.onConfirm(text);
                    }
                    // Dismisses after the callback runs, which also closes the keyboard.
                    dismiss();
                }
            });
        }
    }

    /**
     * Unlike the constructor's text, this text goes through the length filter, and the watcher
     * refreshes the counter.
     */
    public void setDes(String des) {
        this.des = des;
        etDesc.setText(des);
        etDesc.setSelection(etDesc.getText().toString().length());
        etDesc.requestFocus();
    }

    @Override
    public void show() {
        // The keyboard is requested after the window is shown, so the field is on screen first.
        super.show();
        if (etDesc != null)
            KeyBoardUtils.openKeybord(etDesc, etDesc.getContext());
    }

    public interface OnConfirmCallback {
        void onConfirm(String desc);
    }


}
