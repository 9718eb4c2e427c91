/*
 * Shows the feedback screen: an edit box and a submit button whose checked state follows whether
 * the trimmed text is non-empty. onCreate sets the layout and binds views before initData creates
 * the SuggestionViewModel, and initListener needs both the views and the view model, so the three
 * init calls must keep their order. Pressing submit shows the view model's loading dialog. One
 * second later it shows a success toast, hides the dialog and closes the screen.
 */
package com.brarerio.android.znet.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.util.ToastUtil;

/**
 * Desc.意见反馈
 */
public class SuggestionActivity extends BaseActivity {

    private SuggestionViewModel mViewModel;

    private EditText mEtSuggestion;
    private RadioButton mTvSubmit;

    /**
     * Starts the screen with a plain intent, so it takes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SuggestionActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);

        initViews();

        initData();

        initListener();
    }

    private void initListener() {
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));
                // A Handler created with no arguments uses the calling thread's looper, here the
                // main thread, so the delayed runnable runs on the UI thread after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastCenter(SuggestionActivity.this, "提交成功");
                        mViewModel.showLoading(false);
                        finish();
                    }
                }, 1000);
            }
        });

        mEtSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked state follows the trimmed text; for example, input of three spaces trims
                // to empty and unchecks the button.
                mTvSubmit.setChecked(!StringUtils.isEmptyString(mEtSuggestion.getText().toString().trim()));
            }
        });
    }

    private void initData() {
        // The provider is scoped to this activity, so the same view model comes back after a
        // configuration change.
        mViewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);
        addBaseObserver(mViewModel);
    }

    private void initViews() {
        mEtSuggestion = findViewById(R.id.et_suggestion);
        mTvSubmit = findViewById(R.id.tv_submit);
    }

    /**
     * SuggestionActivity_ViewBinding forwards clicks on iv_black_back here; the switch allows more
     * ids to share this handler.
     */
    @OnClick(R.id.iv_black_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black_back:
                onBackPressed();
                break;
        }
    }
}
