/*
 * First step of login by phone code. The screen collects an area code and a phone number, checks
 * consent and input, and asks LoginViewModel to send a login code. An observer on the send result
 * opens InputCodeActivity on success or shows the server's message. The area code is picked in
 * ChooseAreaCodeActivity and comes back through onActivityResult, and other controls lead to email
 * login or the other phone login screen.
 */
package com.brarerio.android.znet.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.databinding.ActivityLoginCodeBinding;
import com.brarerio.android.znet.util.ToastUtil;

/**
 * Login by a code sent to a phone number: the number and its area code are entered here, the code
 * is sent, and InputCodeActivity takes the code and logs in.
 */
public class CodeLoginActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_AREA_CODE = 1;

    private ActivityLoginCodeBinding binding;
    private LoginViewModel viewModel;
    /**
     * Held without the plus sign, which the header adds.
     */
    private String regionCode = "86";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        addBaseObserver(viewModel);
        binding.tvAreaCode.setText("+" + regionCode);
        binding.ivClose.setOnClickListener(this);
        binding.tvAreaCode.setOnClickListener(this);
        binding.flConfirm.setOnClickListener(this);
        binding.tvEmail.setOnClickListener(this);
        binding.tvOtherPhoneLogin.setOnClickListener(this);
        EmailLoginActivity.setPrivacyLinks(this, binding.tvPrivacyPolicy, ContextCompat.getColor(this, R.color.color_gray_9c9fa1), ContextCompat.getColor(this, R.color.common_blue));
        // The code is typed on the next screen, so it opens only once the server has sent it.
        viewModel.getSendCodeResult().observe(this, baseResult -> {
            if (baseResult.isSuccess) {
                InputCodeActivity.start(this, regionCode, getPhone(), false);
            } else {
                ToastUtil.toastCenter(this, baseResult.message);
            }
        });
    }

    private String getPhone() {
        // Spaces are removed, so "138 0000 0000" becomes "13800000000".
        return binding.etPhone.getText().toString().replaceAll(" ", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.tv_areaCode:
                // The picked code comes back through onActivityResult under REQUEST_AREA_CODE.
                startActivityForResult(new Intent(this, ChooseAreaCodeActivity.class), REQUEST_AREA_CODE);
                break;
            case R.id.tv_email:
                EmailLoginActivity.start(this, false);
                break;
            case R.id.tv_other_phone_login:
                LoginActivity.start(this, false);
                break;
            case R.id.fl_confirm:
                // Consent is checked before the number, so when both are missing only the
                // agreement toast appears.
                if (!binding.cbPrivacyPolicy.isChecked()) {
                    ToastUtil.toastCenter(this, getString(R.string.need_to_agree_agreement));
                } else if (TextUtils.isEmpty(getPhone())) {
                    ToastUtil.toastCenter(this, getString(R.string.activity_bind_phone_text_1));
                } else {
                    // The server receives the area code and number joined by a dash, such as
                    // "86-13800000000".
                    viewModel.sendCode(regionCode + "-" + getPhone(), SmsType.TYPE_LOGIN);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or getting no data back, keeps the previous code.
        if (requestCode == REQUEST_AREA_CODE && resultCode == RESULT_OK && data != null) {
            regionCode = data.getStringExtra("arg_region");
            binding.tvAreaCode.setText("+" + regionCode);
        }
    }

    /**
     * With taskTop the screen replaces the whole task, as after a forced logout.
     */
    public static void start(Context context, boolean taskTop) {
        Intent intent = new Intent(context, CodeLoginActivity.class);
        if (taskTop) {
            // CLEAR_TASK only takes effect together with NEW_TASK; it removes the task's other
            // activities, so Back does not return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}
