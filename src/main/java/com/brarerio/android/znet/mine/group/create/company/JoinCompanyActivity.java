/*
 * Lets the user find a company by a six-character code and return it to the caller as an activity
 * result. Each edit in the code input updates currentCode, and at six characters it calls
 * CompanyViewModel.getCompanyInfo. The observed info result fills the company fields and shows the
 * company row. The confirm button packs those fields into the result intent. currentCode is shared
 * between the input listener and the observer, so a result that arrives after the code was
 * shortened is dropped. Callers enter through start, which launches the activity with
 * startActivityForResult.
 */
package com.brarerio.android.znet.mine.group.create.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.CodeInputLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

import java.util.Map;

public class JoinCompanyActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    SimpleTitleBar titleBar;
    @BindView(R.id.code_input_layout)
    CodeInputLayout codeInputLayout;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_confirm_join)
    TextView mTvConfirmJoin;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;

    public CompanyViewModel viewModel;
    /**
     * These four fields are filled from the last successful lookup and sent back on confirm. A
     * failed lookup leaves the previous values in place.
     */
    public String companyName;
    public String companyPwd;
    public String companyId;
    public String createUid;
    /**
     * Starts empty so that the observer's six-character check fails until the user has typed a
     * full code.
     */
    private String currentCode = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_company);
        // Must run after setContentView and before initListener, because initListener uses the
        // bound views.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(CompanyViewModel.class);

        addBaseObserver(viewModel);
    }

    private void initListener() {
        titleBar.setClickListener(new SimpleTitleBar.OnClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onRightBtnClick() {

            }
        });

        codeInputLayout.setValueChangeListener(new CodeInputLayout.ValueChangeListener() {
            @Override
            public void onValueChange(String value) {
                currentCode = value;
                // Example: the value "12" shows the clear button and hides the company row. The
                // value "123456" requests info and leaves the row's visibility to the observer.
                mTvClear.setVisibility(value.length() > 0 ? View.VISIBLE : View.GONE);
                if (value.length() == 6) {
                    viewModel.getCompanyInfo(value);
                } else {
                    mLlCompany.setVisibility(View.GONE);
                }
            }
        });

        // The observer uses this activity as its lifecycle owner, so LiveData stops calling it
        // once the activity is destroyed.
        onGetCompanyInfoResult();
    }

    private void onGetCompanyInfoResult() {
        viewModel.getCompanyInfoResult().observe(this, new Observer<BaseResult<Map<String, String>>>() {
            @Override
            public void onChanged(BaseResult<Map<String, String>> result) {
                if (result == null) {
                    return;
                }
                if (result.isSuccess) {
                    // Drops a response for a code that the user has since edited below six
                    // characters.
                    if (currentCode.length() != 6) {
                        return;
                    }
                    companyId = viewModel.getCompanyId(result.data);
                    companyName = viewModel.getCompanyName(result.data);
                    companyPwd = viewModel.getCompanyPwd(result.data);
                    createUid = viewModel.getCreateUid(result.data);

                    mTvCompanyName.setText(viewModel.getCompanyName(result.data));
                    mLlCompany.setVisibility(View.VISIBLE);
                } else {
                    // A failed lookup puts focus back at the end of the input and shows a centered
                    // toast. The stored company fields are not changed.
                    codeInputLayout.requestEndFocus();
                    ToastUtil.toastCenter(JoinCompanyActivity.this, getString(R.string.no_search_company_result));
                }
            }
        });
    }

    @OnClick({R.id.tv_clear, R.id.tv_confirm_join})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_clear) {
            codeInputLayout.clearData();
        } else if (viewId == R.id.tv_confirm_join) {
            Intent intent = new Intent();
            // Uses the same extra keys that MerageCompanyActivity uses for its own extras and
            // result.
            intent.putExtra("arg_name", companyName);
            intent.putExtra("arg_data", companyPwd);
            intent.putExtra("arg_id", companyId);
            intent.putExtra("arg_create_uid", createUid);

            // The result is set before leaving because it is delivered when the activity finishes.
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, JoinCompanyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
