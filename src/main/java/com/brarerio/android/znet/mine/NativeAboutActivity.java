package com.brarerio.android.znet.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.base.CommonH5Activity;

public class NativeAboutActivity extends BaseActivity {

    private TextView mTvAppVersion;
    private TextView mTvCopyright;
    private LinearLayout mLlRecordNumber;
    private ImageView mIvFinish;

    private void initView() {
        mIvFinish = findViewById(R.id.iv_back);
        mTvAppVersion = findViewById(R.id.tv_app_version);
        mTvCopyright = findViewById(R.id.tv_copyright);
        mLlRecordNumber = findViewById(R.id.ll_record_number);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NativeAboutActivity.class));
    }

    private void initData() {
        mTvAppVersion.setText(String.format("Version %s", "2.2.9.3"));
        String currentYear = TimeUtil.getCurrentYear();
        mTvCopyright.setText(String.format("示例公司 版权所有 ©2022-%s", currentYear));
    }

    public void initListener() {
        // Goes through onBackPressed, the same path the system back key takes.
        mIvFinish.setOnClickListener(v -> onBackPressed());

        mLlRecordNumber.setOnClickListener(v ->
                CommonH5Activity.start(this,
                        getString(R.string.ICP_number),
                        "https://beian.miit.gov.cn/",
                        R.color.weilai_color_001)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_about);

        // setContentView must come first so findViewById finds the views, and initView must run
        // before initData and initListener, which use the fields it sets.
        initView();
        initData();
        initListener();
    }
}
