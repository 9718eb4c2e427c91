/*
 * Sends a login code to the address typed in the field and, once the send succeeds, opens
 * InputCodeActivity with that address; a failed send shows the server message as a toast. Before
 * sending, the confirm tap needs the agreement box ticked and a non-empty address. The other taps
 * close the screen or switch to the phone login screens. The static setPrivacyLinks builds the
 * clickable agreement line, and code outside this class can call it because it is package-visible.
 */
package com.brarerio.android.znet.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
    /**
     * Passed to setPrivacyLinks as the link colour (blue) and plain-text colour (gray) of the
     * agreement line; the code here never assigns either one.
     */
    public int color_blue;
    public int color_gray;

    private ActivityEmailLoginBinding binding;
    private LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmailLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binds any ButterKnife-annotated members against the content view, so it has to come
        // after setContentView.
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        addBaseObserver(viewModel);
        binding.ivClose.setOnClickListener(this);
        binding.flConfirm.setOnClickListener(this);
        binding.tvPhoneLogin.setOnClickListener(this);
        binding.tvOtherPhoneLogin.setOnClickListener(this);
        setPrivacyLinks(this, binding.tvPrivacyPolicy, color_gray, color_blue);
        // The address is read from the field again when the result arrives, not kept from the
        // request, so what InputCodeActivity gets is the field's text at that moment.
        viewModel.getSendCodeResult().observe(this, baseResult -> {
            if (baseResult.isSuccess) {
                InputCodeActivity.start(this, null, getEmail(), true);
            } else {
                ToastUtil.toastCenter(this, baseResult.message);
            }
        });
    }

    /** Same agreement line as LoginActivity (CodeLoginActivity shows this one): the agreement and privacy parts are blue links. */
    static void setPrivacyLinks(Context context, TextView textView, int gray, int blue) {
        // Entries at the same index in strings, textColors and textClickListeners go together.
        String[] strings = new String[]{context.getString(R.string.agree_ZNet), context.getString(R.string.service_agreement_sentence), context.getString(R.string.and), context.getString(R.string.privacy_policy)};
        int[] textColors = new int[]{gray, blue, gray, blue, gray};
        // Only the service agreement and privacy policy parts get a listener; each one opens
        // CommonH5Activity with its page title and page address.
        TextViewUtil.TextClickListener[] textClickListeners = new TextViewUtil.TextClickListener[]{null,
                () -> CommonH5Activity.start(context, context.getString(R.string.service_agreement), "https://h5.example//userAgreement.html"),
                null,
                () -> CommonH5Activity.start(context, context.getString(R.string.privacy), "https://h5.example//privacyPolicy.html"),
                null};
        TextViewUtil.setSpanColorText(strings, textColors, textView, textClickListeners);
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
                // The agreement check comes first, so an unticked box shows the agreement toast
                // even when the field is empty.
                if (!binding.cbPrivacyPolicy.isChecked()) {
                    ToastUtil.toastCenter(this, getString(R.string.need_to_agree_agreement));
                } else if (TextUtils.isEmpty(getEmail())) {
                    ToastUtil.toastCenter(this, getString(R.string.activity_bind_phone_text_1));
                } else {
                    // The send result comes back through getSendCodeResult, which onCreate
                    // observes; nothing opens here.
                    viewModel.sendEmailCode(getEmail());
                }
                break;
        }
    }

    /**
     * With taskTop, NEW_TASK plus CLEAR_TASK removes the activities already in the task, so this
     * screen starts a fresh task and back does not return to the caller.
     */
    public static void start(Context context, boolean taskTop) {
        Intent intent = new Intent(context, EmailLoginActivity.class);
        if (taskTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}
