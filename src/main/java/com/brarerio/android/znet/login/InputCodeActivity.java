/*
 * Runs the screen where the user types a four-character verification code into four one-character
 * boxes and is then logged in. onCreate reads the phone number or email, the region code and the
 * email flag from the Intent that start() builds, then builds the views and listeners in that
 * order. Per-box watchers spread typed or pasted text across the boxes. A second watcher on the
 * fourth box calls LoginViewModel.login once all boxes are filled. Two LiveData observers react to
 * the login result and to the resend countdown, and a successful login opens MainActivity in a new
 * task.
 */
package com.brarerio.android.znet.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TextViewUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.EditTextActivity;
import com.brarerio.android.znet.main.MainActivity;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.ToastUtil;

public class InputCodeActivity extends EditTextActivity implements View.OnClickListener {
    private static String phoneNum;
    private ImageView mIvClose;
    private TextView mTvTitle;
    private LinearLayout mLlCode;
    private EditText mEditText1;
    private EditText mEditText2;
    private EditText mEditText3;
    private EditText mEditText4;
    private TextView mTvResendSms;
    private TextView mTvHint;

    /**
     * The phone number or email from "arg_data". The code field next to it holds the region code
     * from "arg_region", which falls back to "86" when empty.
     */
    private String number;
    private String code;

    public LoginViewModel loginViewModel;

    private boolean emailFlag;

    /**
     * The four boxes in screen order, built in initListener. getCode and every per-box listener
     * index into it.
     */
    private EditText[] editTexts;

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
    }

    /**
     * Attached only to the fourth box in initView, so a login is tried only when that box's text
     * changes.
     */
    public class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // All four boxes must be non-empty and the fourth must hold exactly one character;
            // clearing any box stops another login attempt.
            if (!mEditText1.getText().toString().isEmpty() &&
                    !mEditText2.getText().toString().isEmpty() &&
                    !mEditText3.getText().toString().isEmpty() &&
                    mEditText4.getText().toString().length() == 1) {
                // Phone logins join the region and the number with a dash: region "86" and number
                // "12345" give "86-12345". Email logins send the number unchanged.
                if (number != null) {
                    if (emailFlag) {
                        loginViewModel.login(number, getCode());
                    } else {
                        loginViewModel.login(code + "-" + number, getCode());
                    }
                }
            }
        }
    }

    @Override
    @OnClick({R.id.iv_close, R.id.fl_confirm, R.id.tv_resend_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                KeyBoardUtils.closeKeybord(mEditText1, this);
                KeyBoardUtils.closeKeybord(mEditText2, this);
                KeyBoardUtils.closeKeybord(mEditText3, this);
                KeyBoardUtils.closeKeybord(mEditText4, this);
                onBackPressed();
                break;
            case R.id.tv_resend_sms:
                // The countdown observer sets this selected state only when the count reaches zero
                // or below, so clicks while it is counting do nothing.
                if (mTvResendSms.isSelected()) {
                    loginViewModel.countDown();
                    //resend get code
                    if (number.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                        //email
                        loginViewModel.sendEmailCode(number.replaceAll(" ", ""));
                    } else {
                        // The phone form matches login's "region-number", but spaces are removed
                        // first.
                        loginViewModel.sendCode(code + "-" + number.replaceAll(" ", ""), "00");
                    }
                }
                break;
        }
    }

    /**
     * Joins the trimmed text of the boxes in order. "1", "2", "3", "4" gives "1234", and an empty
     * box adds nothing.
     */
    private String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText editText : editTexts) {
            sb.append(editText.getText().toString().trim());
        }
        return sb.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_check);
        // The ViewModel is scoped to this activity, so the observers registered in initListener
        // share it with the click handlers.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        addBaseObserver(loginViewModel);

        number = getIntent().getStringExtra("arg_data");
        code = getIntent().getStringExtra("arg_region");

        if (StringUtils.isEmptyString(code)) code = "86";

        emailFlag = getIntent().getBooleanExtra("arg_from_type", false);

        // initView must run first because initListener reads the EditText fields that it assigns.
        initView();
        initListener();

        // The hint has two colored spans: the label, then either the email or "+86 12345" style
        // text for a phone.
        TextViewUtil.setSpanColorText(
                new String[]{getString(R.string.activity_code_check_text_3), emailFlag ? number : ("+" + code + " " + number)},
                new int[]{0xFF333333, 0xFF9C9FA1},
                mTvHint);

        // Starts the first countdown on entry, so resend stays disabled until the count runs out.
        loginViewModel.countDown();

        editTexts[0].setFocusable(true);
        editTexts[0].setFocusableInTouchMode(true);
        editTexts[0].requestFocus();
    }


    private void initListener() {

        editTexts = new EditText[4];
        editTexts[0] = mEditText1;
        editTexts[1] = mEditText2;
        editTexts[2] = mEditText3;
        editTexts[3] = mEditText4;

        for (int i = 0; i < editTexts.length; i++) {
            int index = i;
            // When a box receives more than one character, this watcher keeps the first and pushes
            // the rest into the next box. That setText fires the next box's watcher, so the text
            // cascades. Pasting "1234" into box one leaves "1", then box two gets "234", which
            // keeps "2" and passes "34" on, and so on. In the last box the extra characters are
            // dropped and the cursor goes to the end. Any non-empty box then moves focus to the
            // next one.
            editTexts[i].addTextChangedListener(new TextWatcher() {
                public int lastStart = 0;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    Log.e(TAG, "beforeTextChanged");
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    Log.e(TAG, "onTextChanged");
                    lastStart = i;
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String string = editTexts[index].getText().toString();
                    if (string.length() > 0) {
                        if (string.length() > 1) {
                            // In the fourth box TextChange was added first, so it sees "45"
                            // (length 2) and skips login. This truncation re-fires it with "4",
                            // which triggers the login.
                            editTexts[index].setText(string.substring(0, 1));
                            if (index < 3 && string.length() > 1) {
                                editTexts[index + 1].setText(string.substring(1));
                            } else {
                                editTexts[index].setSelection(editTexts[index].getText().toString().length());
                            }
                        }
                        if (index < 3) {
                            editTexts[index + 1].setSelection(editTexts[index + 1].getText().toString().length());
                            editTexts[index + 1].setFocusable(true);
                            editTexts[index + 1].setFocusableInTouchMode(true);
                            editTexts[index + 1].requestFocus();
                        }
                    }
                }
            });
            // Delete on any box after the first moves focus to the previous box, with the cursor
            // at its end, when the current box is empty or the cursor is at its start. Returning
            // false lets the key still be handled normally.
            editTexts[i].setOnKeyListener((view, keyCode, keyEvent) -> {
                if (index > 0 && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (editTexts[index].getText().toString().trim().isEmpty() ||
                            (editTexts[index].getSelectionStart() == 0 &&
                                    editTexts[index].getSelectionEnd() == 0)) {
                        editTexts[index - 1].setFocusable(true);
                        editTexts[index - 1].setFocusableInTouchMode(true);
                        editTexts[index - 1].requestFocus();

                        editTexts[index - 1].setSelection(editTexts[index - 1].getText().toString().length());
                    }
                }

                return false;
            });
        }

        // On success with data, a toast is shown and MainActivity opens. On success without data,
        // a hint toast is shown. On failure, the message from the result is shown.
        loginViewModel.getLoginResult().observe(this, baseResult -> {
            if (baseResult.isSuccess) {
                if (baseResult.data != null) {
                    ToastUtil.toastCenter(InputCodeActivity.this, getString(R.string.toast_login_success));
                    toMain();
                } else {
                    ToastUtil.toastCenter(InputCodeActivity.this, getString(R.string.toast_login_hint_text_0));
                }
            } else {
                ToastUtil.toastCenter(InputCodeActivity.this, baseResult.message);
            }
        });

        // A positive count shows "resend(N)" and leaves the button unselected. Zero or below
        // restores the plain label and selects it, which enables the resend branch of onClick.
        loginViewModel.getCountdownTimeData().observe(this, aLong -> {
            if (aLong > 0) {
                mTvResendSms.setText(getString(R.string.resend) + "(" + aLong + ")");
                mTvResendSms.setSelected(false);
            } else {
                mTvResendSms.setSelected(true);
                mTvResendSms.setText(R.string.resend);
            }
        });
    }

    private void initView() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mLlCode = (LinearLayout) findViewById(R.id.ll_code);
        mEditText1 = (EditText) findViewById(R.id.editText1);
        mEditText2 = (EditText) findViewById(R.id.editText2);
        mEditText3 = (EditText) findViewById(R.id.editText3);
        mEditText4 = (EditText) findViewById(R.id.editText4);
        mTvResendSms = (TextView) findViewById(R.id.tv_resend_sms);
        mTvHint = (TextView) findViewById(R.id.tv_hint);

        TextChange textChange = new TextChange();
        mEditText4.addTextChangedListener(textChange);

        // onClick is also annotated for view binding, and both routes end in the same switch.
        mIvClose.setOnClickListener(this);
        mTvResendSms.setOnClickListener(this);
    }

    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void start(Context context, String regionCode, String number, boolean emailFlag) {
        Intent intent = new Intent(context, InputCodeActivity.class);
        intent.putExtra("arg_region", regionCode);
        intent.putExtra("arg_data", number);
        intent.putExtra("arg_from_type", emailFlag);
        context.startActivity(intent);
    }

    // 前往主界面
    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes the login screens, so Back from the main screen does not
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
