package com.brarerio.android.znet;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.databinding.ActivityIndexBinding;
import com.brarerio.android.znet.login.LoginActivity;
import com.brarerio.android.znet.login.LoginViewModel;
import com.brarerio.android.znet.main.MainActivity;
import com.brarerio.android.znet.repository.UserRepository;

/**
 * The launcher: a stored user logs in again with the stored account and goes on to the main
 * screen; anyone else, or a refused auto-login, goes to the login screen.
 */
public class IndexActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityIndexBinding.inflate(getLayoutInflater()).getRoot());
        if (!UserRepository.getInstance().isUserLogined()) {
            toNext(LoginActivity.class);
            return;
        }
        LoginViewModel viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.getLoginResult().observe(this, result ->
                toNext(result.isSuccess ? MainActivity.class : LoginActivity.class));
        viewModel.autoLogin();
    }

    private void toNext(Class<?> next) {
        Intent intent = new Intent(this, next);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
