/*
 * Merges the caller's company into another company that the user finds by its six-character code.
 * The caller passes its own company id and code through start. Typing six characters either shows
 * a warning, when they equal the caller's own code, or asks CompanyViewModel for company info. The
 * info observer stores the target company and shows its row. The confirm button asks the view
 * model to merge, using the current company id and the target's code. On success the merge
 * observer sends a group_info_change event and returns the target company as RESULT_OK. On failure
 * it shows a toast and the screen stays open.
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
import com.common.android.applib.base.livedata.BaseEvent;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.CodeInputLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

import java.util.Map;

public class MerageCompanyActivity extends BaseActivity {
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
    public String currentCompanyId;
    /**
     * The caller's own code. Typed input is compared against it so a company is not looked up as
     * its own merge target.
     */
    private String mCurCompanyPwd;
    /**
     * The three target fields are set by a successful lookup and cleared by a failed one. The
     * merge request and the result intent read them.
     */
    public String targetCompanyId;
    public String targetCompanyPwd;
    public String targetCompanyName;
    private String currentCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merage_company);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(CompanyViewModel.class);
        // Read under the keys that start writes. Both fields stay null if the activity is launched
        // without those extras.
        currentCompanyId = getIntent().getStringExtra("arg_id");
        mCurCompanyPwd = getIntent().getStringExtra("arg_data");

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
                mTvClear.setVisibility(value.length() > 0 ? View.VISIBLE : View.GONE);
                if (value.length() == 6) {
                    // Example: with mCurCompanyPwd "123456", typing "123456" shows a toast and
                    // sends no request, while "654321" triggers a lookup.
                    if(value.equals(mCurCompanyPwd)) {
                        ToastUtil.toastCenter(MerageCompanyActivity.this, "请输入对方公司口令！");
                    } else {
                        viewModel.getCompanyInfo(value);
                    }
                } else {
                    // Below six characters the row is hidden, but the target fields keep their
                    // last values until the next lookup finishes.
                    mLlCompany.setVisibility(View.GONE);
                }
            }
        });

        // Both observers use this activity as their lifecycle owner, so they stop receiving
        // results after it is destroyed.
        onMerageCompanyResult();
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
                    // A late result for a code that has since been edited away is ignored.
                    if (currentCode.length() != 6) {
                        return;
                    }
                    targetCompanyId = viewModel.getCompanyId(result.data);
                    targetCompanyPwd = viewModel.getCompanyPwd(result.data);
                    targetCompanyName = viewModel.getCompanyName(result.data);

                    mTvCompanyName.setText(viewModel.getCompanyName(result.data));
                    mLlCompany.setVisibility(View.VISIBLE);
                } else {
                    // Cleared so that the merge request and the result never use a company from an
                    // earlier lookup.
                    targetCompanyId = null;
                    targetCompanyPwd = null;
                    targetCompanyName = null;
                    ToastUtil.toastCenter(MerageCompanyActivity.this, "暂未搜索到匹配公司");
                }
            }
        });
    }

    private void onMerageCompanyResult() {
        viewModel.getMerageCompanyResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                if (result == null) {
                    return;
                }
                if (result.isSuccess) {
                    Intent intent = new Intent();
                    // The extras use the same keys that start writes, but now hold the target
                    // company's name, code and id.
                    intent.putExtra("arg_name", targetCompanyName);
                    intent.putExtra("arg_data", targetCompanyPwd);
                    intent.putExtra("arg_id", targetCompanyId);
                    //发出事件更新群信息
                    viewModel.sendEvent("group_info_change",
                            new BaseEvent<>("所属公司被合并，更新所属公司页面，更新上个页面群信息"));

                    // The result is set before finish is called directly, so the caller receives
                    // RESULT_OK together with these extras.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.toastCenter(MerageCompanyActivity.this, "合并失败");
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
            // Sends the caller's company id together with the target's code, not the target's id.
            // The outcome comes back through onMerageCompanyResult.
            viewModel.merageCompany(currentCompanyId, targetCompanyPwd);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Puts the caller's company id and code under arg_id and arg_data, the keys initData reads
     * back.
     */
    public static void start(Activity activity, String companyId, String companyPwd, int requestCode) {
        Intent intent = new Intent(activity, MerageCompanyActivity.class);
        intent.putExtra("arg_id", companyId);
        intent.putExtra("arg_data", companyPwd);
        activity.startActivityForResult(intent, requestCode);
    }

}
