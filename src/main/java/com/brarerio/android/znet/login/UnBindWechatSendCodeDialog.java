/*
 * Dialog that collects an SMS code to remove the WeChat link. On opening it either asks callBack
 * to send a code at once or, if a stored per-account deadline has not passed, resumes a countdown
 * that keeps the resend text disabled. The owner calls onSendCodeSuccess after a send succeeds; it
 * starts a 60-second countdown and stores now plus 60 seconds under a key built from the login
 * account. Typing into mEt mirrors the characters into the code boxes. At 4 characters it closes
 * the keyboard, locks input and passes the code to callBack.onUnbind.
 */
package com.brarerio.android.znet.login;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;

public class UnBindWechatSendCodeDialog extends Dialog {
    private final Context context;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_code_1)
    TextView mTvCode1;
    @BindView(R.id.tv_code_line_1)
    View mTvCodeLine1;
    @BindView(R.id.tv_code_2)
    TextView mTvCode2;
    @BindView(R.id.tv_code_line_2)
    View mTvCodeLine2;
    @BindView(R.id.tv_code_3)
    TextView mTvCode3;
    @BindView(R.id.tv_code_line_3)
    View mTvCodeLine3;
    @BindView(R.id.tv_code_4)
    TextView mTvCode4;
    @BindView(R.id.tv_code_line_4)
    View mTvCodeLine4;
    @BindView(R.id.tv_code_5)
    TextView mTvCode5;
    @BindView(R.id.tv_code_line_5)
    View mTvCodeLine5;
    @BindView(R.id.tv_code_6)
    TextView mTvCode6;
    @BindView(R.id.tv_code_line_6)
    View mTvCodeLine6;
    @BindView(R.id.et)
    EditText mEt;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    private CountDownTimer countDownTimer;
    private final CallBack callBack;
    private TextView[] mTvCode;

    public UnBindWechatSendCodeDialog(@NonNull Context context,CallBack callBack) {
        super(context, R.style.trans_bg_dialog);

        this.context = context;

        this.callBack = callBack;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_phone_send_code, null, false);
        // Binding must happen before any init method, since they all read the bound views.
        ButterKnife.bind(this, view);
        setContentView(view);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // The window is centred at 300 by 280 dp.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.CENTER;
        params.height = SizeUtil.dip2px(context, 280);
        params.width = SizeUtil.dip2px(context, 300);

        window.setAttributes(params);

        // initData must run first, because setCodeNumber, reached through the listener, reads
        // mTvCode. initView leaves mTvBottom disabled until a countdown finishes.
        initData();
        initView();
        initListener();

        long currentTimeMillis = System.currentTimeMillis();

        // The stored value is a deadline (send time plus 60 seconds), keyed per login account. The
        // default of 0 means nothing is stored, so a code is sent at once.
        long lastSendTime = (long) PreferenceUtil.get("unbind_send_code_time_" + UserRepository.getInstance().getLoginAccount(), 0L);

        // When the deadline has passed, no timer is started here. mTvBottom stays disabled from
        // initView until onSendCodeSuccess's countdown ends.
        if(currentTimeMillis > lastSendTime){
            //可以发送验证码
            if(callBack != null){
                callBack.sendCode();
            }
            return;
        }

        // Counts down the remaining milliseconds in one-second ticks. Example: a deadline 25
        // seconds away shows about 25 followed by resend_message, then counts down.
        countDownTimer = new CountDownTimer(lastSendTime - currentTimeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvBottom.setEnabled(false);
                mTvBottom.setTextColor(context.getResources().getColor(R.color.znet_color_004));
                mTvBottom.setText((millisUntilFinished / 1000) + context.getString(R.string.resend_message));
            }

            @Override
            public void onFinish() {
                // Re-enables the resend text and restores its colour and label.
                mTvBottom.setEnabled(true);
                mTvBottom.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
                mTvBottom.setText(context.getString(R.string.activity_code_check_text_2));
            }
        };
        countDownTimer.start();
    }

    private void initListener() {
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证码
                setCodeNumber(mEt.getText().toString());
                //下划线处理
                changeCodeBottomLine(mEt.getText().length());
                // Fires once the text reaches 4 characters. Disabling mEt stops further input, and
                // callBack must be non-null here.
                if (mEt.getText().length() == 4) {
                    //输入完成，回调
                    KeyBoardUtils.closeKeybord(mEt, context);
                    mEt.setEnabled(false);
                    callBack.onUnbind(mEt.getText().toString());
                }
            }
        });
    }

    /**
     * Box i gets character i or an empty string, across all six boxes. Empty input clears only the
     * first four boxes.
     */
    private void setCodeNumber(String codeStr) {
        if (!TextUtils.isEmpty(codeStr)) {
            for (int i = 0; i < mTvCode.length; i++) {
                String codeValue = i < codeStr.length() ? codeStr.substring(i, i+1) : "";
                mTvCode[i].setText(codeValue);
            }
        } else {
            mTvCode1.setText("");
            mTvCode2.setText("");
            mTvCode3.setText("");
            mTvCode4.setText("");
        }
    }

    /**
     * 下划线显示
     */
    private void changeCodeBottomLine(int index) {
        mTvCode1.setCursorVisible(index == 0);
        mTvCodeLine1.setBackground(context.getDrawable(index >= 0 ? R.color.common_blue : R.color.color_102));
        mTvCode2.setCursorVisible(index == 1);
        mTvCodeLine2.setBackground(context.getDrawable(index > 0 ? R.color.common_blue : R.color.color_102));
        mTvCode3.setCursorVisible(index == 2);
        mTvCodeLine3.setBackground(context.getDrawable(index > 1 ? R.color.common_blue : R.color.color_102));
        mTvCode4.setCursorVisible(index == 3);
        mTvCodeLine4.setBackground(context.getDrawable(index > 2 ? R.color.common_blue : R.color.color_102));
    }

    private void initView() {
        mTvPhone.setText(UserRepository.getInstance().getLoginAccount());
        mTvBottom.setEnabled(false);
        //下划线处理
        changeCodeBottomLine(0);
    }

    private void initData() {
        // The array order matches character positions in the typed code.
        mTvCode = new TextView[]{mTvCode1, mTvCode2, mTvCode3, mTvCode4, mTvCode5, mTvCode6};
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the timer stops its callbacks from updating views after the dialog leaves the
        // window.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * Starts a fresh 60-second countdown and saves its deadline. The constructor reads that
     * deadline, so reopening the dialog within the minute resumes the countdown instead of sending
     * again.
     */
    public void onSendCodeSuccess() {
        //验证码发送成功,toast提示
        ToastUtil.toastCenter(context, context.getString(R.string.send_code_successfully));
        //重新定时倒计时
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvBottom.setEnabled(false);
                mTvBottom.setTextColor(context.getResources().getColor(R.color.znet_color_004));
                mTvBottom.setText((millisUntilFinished / 1000) + context.getString(R.string.resend_message));
            }

            @Override
            public void onFinish() {
                mTvBottom.setEnabled(true);
                mTvBottom.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
                mTvBottom.setText(context.getString(R.string.activity_code_check_text_2));
            }
        };
        countDownTimer.start();
        PreferenceUtil.put("unbind_send_code_time_"+ UserRepository.getInstance().getLoginAccount()
                , System.currentTimeMillis()+60*1000L);
    }

    /**
     * The close icon dismisses the dialog. tv_bottom asks callBack for a new code, and it can only
     * be clicked once a countdown has finished and re-enabled it.
     */
    @OnClick({R.id.img_close, R.id.tv_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                //退出
                dismiss();
                break;
            case R.id.tv_bottom:
                //重新获取验证码
                callBack.sendCode();
                break;
        }
    }

    public interface CallBack {
        void sendCode();

        void onUnbind(String smsCode);
    }
}
