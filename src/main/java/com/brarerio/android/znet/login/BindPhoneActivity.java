/*
 * Screen where the user confirms a phone number with an SMS code, then submits phone and code
 * together with the "arg_data" and "arg_name" extras to wechatBindPhone. start opens it with an
 * editable phone field, and bindPhone opens it for a result with a prefilled, locked phone. The
 * selected state of mTvSendCode and mFlConfirm acts as the enabled flag that onClick checks before
 * doing anything. LiveData observers drive the countdown text and the send-result toasts, and a
 * successful login moves to MainActivity.
 */
package com.brarerio.android.znet.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.EditTextActivity;
import com.brarerio.android.znet.main.MainActivity;
import com.brarerio.android.znet.util.ToastUtil;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends EditTextActivity {

    private ImageView mIvBack;

    private TextView mTvTitle;

    private EditText mEtPhone;

    private TextView mTvSendCode;

    private EditText mEtCode;

    private FrameLayout mFlConfirm;

    public LoginViewModel loginViewModel;


    /**
     * code is the request code passed to startActivityForResult; the phone extra makes onCreate
     * prefill and lock the phone field.
     */
    public static void bindPhone(Activity context, String wxCode, String wxName, String phone, int code) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("arg_data", wxCode);
        intent.putExtra("arg_name", wxName);
        intent.putExtra("arg_phone", phone);
        context.startActivityForResult(intent, code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initView();
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        addBaseObserver(loginViewModel);
        initListener();
        // The send button starts selected, so a code can be requested before any text change is
        // seen.
        mTvSendCode.setSelected(true);
        if (getIntent().getStringExtra("arg_phone") != null) {
            mEtPhone.setEnabled(false);
            String phoneNum = getIntent().getStringExtra("arg_phone");
            // A phone with a dash keeps only its second part, so "86-13800000000" shows
            // "13800000000". sendCode still receives the whole extra, while wechatBindPhone
            // receives the field text.
            if (phoneNum.contains("-")) {
                String[] areaCode = phoneNum.split("-");
                phoneNum = areaCode[1];
            }
            mEtPhone.setText(phoneNum);
        }
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mEtPhone = findViewById(R.id.et_phone);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mEtCode = findViewById(R.id.et_code);
        mFlConfirm = findViewById(R.id.fl_confirm);
    }

    private void initListener() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only when the phone field holds exactly 11 characters.
                mTvSendCode.setSelected(mEtPhone.getText().length() == 11);
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only with exactly 4 code characters and an 11-character
                // phone.
                mFlConfirm.setSelected(mEtCode.getText().toString().length() == 4 && mEtPhone.getText().toString().length() == 11);
            }
        });
        loginViewModel.getCountdownTimeData().observe(this,
                aLong -> {
                    // A positive count shows e.g. "resend(59)" and keeps send disabled; at zero
                    // the original label returns and sending is allowed again.
                    if (aLong > 0) {
                        mTvSendCode.setText(getString(R.string.resend) + "(" + aLong + ")");
                        mTvSendCode.setSelected(false);
                    } else {
                        mTvSendCode.setSelected(true);
                        mTvSendCode.setText(getString(R.string.get_code));
                    }
                }
        );
        loginViewModel.getSendCodeResult().observe(this,
                baseResult -> {
                    // Success starts the countdown, which keeps the button disabled. Failure
                    // re-selects it so the user can retry, with the server message appended to the
                    // toast.
                    if (baseResult.isSuccess) {
                        ToastUtil.toastCenter(BindPhoneActivity.this, getString(R.string.send_code_success));
                        mTvSendCode.setSelected(false);
                        loginViewModel.countDown();
                    } else {
                        mTvSendCode.setSelected(true);
                        ToastUtil.toastCenter(BindPhoneActivity.this, getString(R.string.code_send_failed) + baseResult.message);
                    }
                }
        );
        loginViewModel.getLoginResult().observe(this,
                loginBean -> {
                    if (loginBean.isSuccess) {
                        toMain();
                    } else {
                        ToastUtil.toastCenter(BindPhoneActivity.this, loginBean.message);
                    }
                }
        );
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // The new task with cleared history means back from the main screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * No "arg_phone" extra is added, so the phone field stays editable and sendCode uses the typed
     * text.
     */
    public static void start(Context context, String wxCode, String wxName) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("arg_data", wxCode);
        intent.putExtra("arg_name", wxName);
        context.startActivity(intent);
    }

    @OnClick({
            R.id.iv_back,
            R.id.tv_send_code,
            R.id.fl_confirm
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send_code:
                // Deselecting before the request returns makes repeated taps do nothing until a
                // result or countdown re-enables the button.
                if (mTvSendCode.isSelected()) {
                    mTvSendCode.setSelected(false);
                    if (getIntent().getStringExtra("arg_phone") != null) {
                        loginViewModel.sendCode(getIntent().getStringExtra("arg_phone"), "01");
                    } else {
                        loginViewModel.sendCode(mEtPhone.getText().toString(), "01");
                    }
                }
                break;
            case R.id.fl_confirm:
                // Acts only when the code and phone length checks in initListener have selected
                // the button.
                if (mFlConfirm.isSelected()) {
                    loginViewModel.wechatBindPhone(mEtPhone.getText().toString(),
                            mEtCode.getText().toString(),
                            getIntent().getStringExtra("arg_data"),
                            getIntent().getStringExtra("arg_name"));

                }
                break;
        }
    }
}
