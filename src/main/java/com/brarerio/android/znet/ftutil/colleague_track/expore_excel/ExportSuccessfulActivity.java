/*
 * Confirmation screen shown after a successful export: it reads the email passed by start under
 * "arg_data" and displays it, and both the back arrow and the confirm button simply go back.
 */
package com.brarerio.android.znet.ftutil.colleague_track.expore_excel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;

public class ExportSuccessfulActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private String mEmail;

    /**
     * The email travels under the extra key "arg_data", which initData reads.
     */
    public static void start(Context context, String email) {
        Intent intent = new Intent(context, ExportSuccessfulActivity.class);
        intent.putExtra("arg_data", email);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_successful);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        setStatusBarColor(R.color.znet_color_003, false);
        mEmail = getIntent().getStringExtra("arg_data");
        mTvEmail.setText(mEmail);
    }

    private void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same action, so confirm behaves exactly like back.
            case R.id.iv_back:
            case R.id.tv_confirm:
                onBackPressed();
                break;
        }
    }
}
