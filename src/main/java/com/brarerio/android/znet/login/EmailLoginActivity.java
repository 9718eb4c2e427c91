package com.brarerio.android.znet.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.common.android.applib.components.util.TextViewUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.base.CommonH5Activity;
import com.brarerio.android.znet.databinding.ActivityEmailLoginBinding;
import com.brarerio.android.znet.util.ToastUtil;

/**
 * Login by a code sent to an e-mail address, for locales other than Chinese: the address is entered
 * here, the code is sent, and InputCodeActivity takes the code and logs in.
 */
public class EmailLoginActivity extends BaseActivity implements View.OnClickListener {
    public int color_blue;
    public int color_gray;

    private ActivityEmailLoginBinding binding;
    private LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmailLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        addBaseObserver(viewModel);
        binding.ivClose.setOnClickListener(this);
        binding.flConfirm.setOnClickListener(this);
        binding.tvPhoneLogin.setOnClickListener(this);
        binding.tvOtherPhoneLogin.setOnClickListener(this);
        // Same agreement line as LoginActivity: the agreement and privacy parts are blue links.
        String[] strings = new String[]{getString(R.string.agree_ZNet), getString(R.string.service_agreement_sentence), getString(R.string.and), getString(R.string.privacy_policy)};
        int[] textColors = new int[]{color_gray, color_blue, color_gray, color_blue, color_gray};
        TextViewUtil.TextClickListener[] textClickListeners = new TextViewUtil.TextClickListener[]{null,
                () -> CommonH5Activity.start(this, getString(R.string.service_agreement), "https://h5.example//userAgreement.html"),
                null,
                () -> CommonH5Activity.start(this, getString(R.string.privacy), "https://h5.example//privacyPolicy.html"),
                null};
        TextViewUtil.setSpanColorText(strings, textColors, binding.tvPrivacyPolicy, textClickListeners);
        viewModel.getSendCodeResult().observe(this, baseResult -> {
            if (baseResult.isSuccess) {
                InputCodeActivity.start(this, null, getEmail(), true);
            } else {
                ToastUtil.toastCenter(this, baseResult.message);
            }
        });
    }

    private String getEmail() {
        return binding.etPhone.getText().toString().replaceAll(" ", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.tv_phoneLogin:
                CodeLoginActivity.start(this, false);
                break;
            case R.id.tv_other_phone_login:
                LoginActivity.start(this, false);
                break;
            case R.id.fl_confirm:
                if (!binding.cbPrivacyPolicy.isChecked()) {
                    ToastUtil.toastCenter(this, getString(R.string.need_to_agree_agreement));
                } else if (TextUtils.isEmpty(getEmail())) {
                    ToastUtil.toastCenter(this, getString(R.string.activity_bind_phone_text_1));
                } else {
                    viewModel.sendEmailCode(getEmail());
                }
                break;
        }
    }

    public static void start(Context context, boolean taskTop) {
        Intent intent = new Intent(context, EmailLoginActivity.class);
        if (taskTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}
