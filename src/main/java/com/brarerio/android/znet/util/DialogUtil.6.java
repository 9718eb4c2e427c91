package com.brarerio.android.znet.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.TextViewUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.CommonH5Activity;
import java.util.List;
import java.util.Objects;

public class DialogUtil {
    /**
     * Every dialog method here stores its dialog in this one static slot, so opening any dialog
     * from this class replaces the reference to the previous one. Callers and click handlers that
     * use mDialog act on whichever dialog was opened last.
     */
    public static Dialog mDialog;

    public static abstract class OnConfirmCallback {

        public void onShow() {}

        public void onDismiss() {}

        public abstract void onConfirm();

        public abstract void onCancel();
    }

    public static void showNetWorkDialog(Context mContext, List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetWork, String mOperator) {
        // Nothing is built when the context is finishing, and any dialog already showing is left
        // alone.
        if (ContextUtils.isContextFinishing(mContext))
            return;
        // The old dialog is closed before the slot is reused. Otherwise it would stay on screen
        // with no reference left to dismiss it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(mContext, R.style.common_dialog_keyboard_hidden);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_network_type, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);

        TextView mTv2GNetWork = (TextView) view.findViewById(R.id.tv_2G);
        TextView mTv3GNetWork = (TextView) view.findViewById(R.id.tv_3G);
        TextView mTv4GNetWork = (TextView) view.findViewById(R.id.tv_4G);
        TextView mTvWifiNetWork = (TextView) view.findViewById(R.id.tv_msWifi);
        TextView mTv5GNetWork = (TextView) view.findViewById(R.id.tv_5G);
        TextView mTv2GNetWorkDetailed = (TextView) view.findViewById(R.id.tv_2G_detailed);
        TextView mTv3GNetWorkDetailed = (TextView) view.findViewById(R.id.tv_3G_detailed);
        TextView mTv4GNetWorkDetailed = (TextView) view.findViewById(R.id.tv_4G_detailed);
        TextView mTvWifiNetWorkDetailed = (TextView) view.findViewById(R.id.tv_MS_detailed);
        TextView mTv5GNetWorkDetailed = (TextView) view.findViewById(R.id.tv_5G_detailed);

        tvTitle.setText(mOperator + "·" + mContext.getResources().getString(R.string.activity_create_ft_test_line_text_5));

        // Empty lists show "-". A list such as ["B1","B3"] is joined as "B1/B3". All five lists
        // must be non-null because size() is called on each one.
        mTv2GNetWorkDetailed.setText(m2GNetWork.size() > 0 ? TextUtils.join("/", m2GNetWork) : "-");
        mTv3GNetWorkDetailed.setText(m3GNetWork.size() > 0 ? TextUtils.join("/", m3GNetWork) : "-");
        mTv4GNetWorkDetailed.setText(m4GNetWork.size() > 0 ? TextUtils.join("/", m4GNetWork) : "-");
        mTvWifiNetWorkDetailed.setText(mWIFINetWork.size() > 0 ? TextUtils.join("/", mWIFINetWork) : "-");
        mTv5GNetWorkDetailed.setText(m5GNetWork.size() > 0 ? TextUtils.join("/", m5GNetWork) : "-");

        // Both the label and its detail text use znet_color_001 when that network type has
        // entries, and operator_parameter_set_view when it has none.
        mTv2GNetWorkDetailed.setTextColor(m2GNetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
        mTv3GNetWorkDetailed.setTextColor(m3GNetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
        mTv4GNetWorkDetailed.setTextColor(m4GNetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
        mTvWifiNetWorkDetailed.setTextColor(mWIFINetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
        mTv5GNetWorkDetailed.setTextColor(m5GNetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));

        mTv2GNetWork.setTextColor(m2GNetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
        mTv3GNetWork.setTextColor(m3GNetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
        mTv4GNetWork.setTextColor(m4GNetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
        mTvWifiNetWork.setTextColor(mWIFINetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
        mTv5GNetWork.setTextColor(m5GNetWork.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // Size and position are set after show(). The width is 290dp converted to pixels, which is
        // about 870 px at a density of 3.0.
        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(mContext, 290);

        dlgWindow.setAttributes(lp);
    }

    public interface OnPrivateInputCallback {
        void onConfirm(String value, Boolean isPrivate);
    }

    /**
     * 显示无标题的确认提示框
     */
    public static void showNullDialog(Context mContext, String tit, String cont, DialogInterface.OnDismissListener dismissListener, View.OnClickListener clickListener) {
        if (ContextUtils.isContextFinishing(mContext))
            return;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(mContext, R.style.common_dialog_keyboard_hidden);
        mDialog.setOnDismissListener(dismissListener);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_i_know, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);

        LinearLayout llCustomerCode = (LinearLayout) view.findViewById(R.id.ll_i_know);

        final TextView tv_tip = view.findViewById(R.id.tv_tip);
        tvTitle.setText(tit);
        tv_tip.setText(cont);

        // The line count is only known after the text has been laid out, so the check runs on a
        // short delay. A one-line tip is centered, and longer tips keep the gravity set in the
        // layout.
        tv_tip.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If layout has not happened by the time this runs, the count is not 1 and the
                // gravity stays unchanged.
                if (tv_tip.getLineCount() == 1) {
                    tv_tip.setGravity(Gravity.CENTER);
                }
            }
        }, 10);
        llCustomerCode.setOnClickListener(clickListener);

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(mContext, 290);

        dlgWindow.setAttributes(lp);
    }

    public static void showOpenPermissionDialog(Context mContext, String title, String content, String left, String right, @DrawableRes int rightBg, OnConfirmCallback callback) {
        if (ContextUtils.isContextFinishing(mContext))
            return;
        if (mDialog != null && mDialog.isShowing()) {
            dismiss();
        }
        mDialog = new Dialog(mContext, R.style.common_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_qa, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        TextView tvQa = (TextView) view.findViewById(R.id.tv_qa);
        // A value of 0 leaves the right button with the background from the layout.
        if (rightBg != 0) {
            tvRight.setBackgroundResource(rightBg);
            tvRight.setBackground(mContext.getDrawable(R.drawable.bg_00c7ff_botton_right_radius_10));
        }

        tvTitle.setText(title);
        tvLeft.setText(left);
        tvRight.setText(right);
        tvTip.setText(content);

        // This listener runs on every close, including after the left or right button. Callers
        // therefore get onDismiss in addition to onCancel or onConfirm.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before onConfirm runs, so a dialog opened by the callback
                // through this class is not closed here.
                dismiss();
                callback.onConfirm();
            }
        });
        tvQa.setOnClickListener(v -> onQaClicked(callback,v));

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(mContext, 290);

        dlgWindow.setAttributes(lp);
    }

    /**
     * This is a bottom input sheet for a comment. If isPrivate is true, the private toggle starts
     * selected and cannot be turned off.
     */
    public static void showPrivateCommentDialog(Activity context, String hint, int maxLength, Boolean isPrivate, OnPrivateInputCallback callback) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_private_comment, null);
        EditText editText = (EditText) view.findViewById(R.id.editText);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvPrivate = (TextView) view.findViewById(R.id.tv_private);
        View v_height = view.findViewById(R.id.view);
        editText.setHint(hint);
        // A selected toggle is drawn dark and an unselected one grey. The same two colors are
        // reapplied on every toggle.
        tvPrivate.setSelected(isPrivate);
        tvPrivate.setTextColor(tvPrivate.isSelected() ? 0xff333333 : 0xff9c9fa1);
        // Input longer than maxLength is blocked and the given message is shown.
        CommonUtils.setMaxInputFilter(context, editText, maxLength, "不能超过" + maxLength + "字");
        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks the original parameter, not the current selection. Because the
                // toggle can never be cleared when isPrivate is true, a reply to a private comment
                // stays private.
                if (isPrivate) {
                    ToastUtil.toastCenter(context, "私密留言的回复只能是私密");
                    return;
                }
                tvPrivate.setSelected(!tvPrivate.isSelected());
                tvPrivate.setTextColor(tvPrivate.isSelected() ? 0xff333333 : 0xff9c9fa1);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read and trimmed before the dialog closes. The callback receives the
                // trimmed text and whether the toggle is selected at that moment.
                String str = editText.getText().toString().trim();
                mDialog.dismiss();
                callback.onConfirm(str, tvPrivate.isSelected());

            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Debug.log("onTextChanged", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm becomes enabled only after an edit leaves some non-whitespace text.
                // Before the first edit, its state comes from the layout.
                String str = editText.getText().toString().trim();
                tvConfirm.setEnabled(str.length() > 0);
            }
        });
        // The spacer view at the bottom is given the navigation bar height, so the content sits
        // above the navigation bar.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.getNavigatorHeight(context));
        v_height.setLayoutParams(llp);
        editText.setSelection(editText.getText().toString().length());
        // Clearing these two flags lets the dialog window take focus and receive the soft
        // keyboard.
        mDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The keyboard is shown as soon as the window opens. ADJUST_RESIZE shrinks the window, so
        // this bottom-aligned sheet stays above the keyboard.
        mDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        //设置输入框获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dlgWindow.setAttributes(lp);

        View v_dlg = dlgWindow.getDecorView();//获取的最顶层view
        ViewGroup.LayoutParams lp_dlg = v_dlg.getLayoutParams();//获取顶层view的布局设置

        v_dlg.setLayoutParams(new WindowManager.LayoutParams
                (lp_dlg.width, lp_dlg.height - SizeUtil.getNavigatorHeight(context)));//为这个View设置属性

    }

    /**
     * This behaves the same as showPrivateCommentDialog but uses the NFC layout and closes through
     * dismiss().
     */
    public static void showPrivateCommentDialogNFC(Activity context, String hint, int maxLength, Boolean isPrivate, OnPrivateInputCallback callback) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_private_comment_nfc, null);
        EditText editText = (EditText) view.findViewById(R.id.editText);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvPrivate = (TextView) view.findViewById(R.id.tv_private);
        View v_height = view.findViewById(R.id.view);
        editText.setHint(hint);
        tvPrivate.setSelected(isPrivate);
        tvPrivate.setTextColor(tvPrivate.isSelected() ? 0xff333333 : 0xff9c9fa1);
        CommonUtils.setMaxInputFilter(context, editText, maxLength, "不能超过" + maxLength + "字");
        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPrivate) {
                    ToastUtil.toastCenter(context, "私密留言的回复只能是私密");
                    return;
                }
                tvPrivate.setSelected(!tvPrivate.isSelected());
                tvPrivate.setTextColor(tvPrivate.isSelected() ? 0xff333333 : 0xff9c9fa1);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = editText.getText().toString().trim();
                dismiss();
                callback.onConfirm(str, tvPrivate.isSelected());

            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Debug.log("onTextChanged", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = editText.getText().toString().trim();
                tvConfirm.setEnabled(str.length() > 0);
            }
        });
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.getNavigatorHeight(context));
        v_height.setLayoutParams(llp);
        editText.setSelection(editText.getText().toString().length());
        mDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        //设置输入框获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dlgWindow.setAttributes(lp);

        View v_dlg = dlgWindow.getDecorView();//获取的最顶层view
        ViewGroup.LayoutParams lp_dlg = v_dlg.getLayoutParams();//获取顶层view的布局设置

        v_dlg.setLayoutParams(new WindowManager.LayoutParams
                (lp_dlg.width, lp_dlg.height - SizeUtil.getNavigatorHeight(context)));//为这个View设置属性

    }


    /**
     * 服务协议与隐私政策确认弹框
     */
    public static void showPrivatePolicyDialog(Context mContext, OnConfirmCallback callback) {
        mDialog = new Dialog(mContext, R.style.common_dialog);
        View view = View.inflate(mContext, R.layout.dialog_confirm_policy, null);
        TextView txtContent = view.findViewById(R.id.tv_content);
        TextView txtConfirm = view.findViewById(R.id.tv_confirm);
        TextView txtCancel = view.findViewById(R.id.tv_cancel);

        int downColor = ContextCompat.getColor(mContext, R.color.znet_color_001);
        int upColor = ContextCompat.getColor(mContext, R.color.common_blue);

        // The words, colors and listeners arrays are matched by index and must all have the same
        // length. Entries 1 and 3 are the clickable agreement and policy links in common_blue, and
        // the rest are plain text in znet_color_001.
        String[] words = new String[]{mContext.getString(R.string.dialog_confirm_policy_text_1),
                mContext.getString(R.string.service_agreement_sentence),
                mContext.getString(R.string.and),
                mContext.getString(R.string.privacy_policy),
                mContext.getString(R.string.dialog_confirm_policy_text_4)};
        TextViewUtil.setSpanColorText(words, new int[]{downColor,
                upColor, downColor, upColor, downColor
        }, txtContent, new TextViewUtil.TextClickListener[]{null,
                 new TextViewUtil.TextClickListener() {
                    @Override
                    public void onClick() {
                        CommonH5Activity.start(mContext, mContext.getString(R.string.service_agreement), "https://docs.example//userAgreement.html");

                    }
                }, null, new TextViewUtil.TextClickListener() {
                    @Override
                    public void onClick() {
                        CommonH5Activity.start(mContext, mContext.getString(R.string.privacy), "https://docs.example//privacyPolicy.html");

                    }
                }, null}
        );
        mContext.getString(R.string.dialog_confirm_policy_text_1);


        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while this dialog is still showing. Because mDialog is shared,
                // a dialog opened by the callback through this class replaces the slot before
                // dismiss() runs.
                callback.onConfirm();
                dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel();
                dismiss();
            }
        });
        mDialog.setContentView(view);
        // Touching outside does not close this dialog, so the user has to pick confirm or cancel.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The height is fixed rather than wrapped. It is 280dp for Chinese and 30dp taller for
        // other languages.
        if(OsUtils.isZh()){
            lp.height = SizeUtil.dip2px(mContext, 280);
        }else{
            lp.height = SizeUtil.dip2px(mContext, 310);
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dlgWindow.setAttributes(lp);
    }


    /**
     * 签到成功
     */
    public static void showPunchInSuccessDialog(Context mContext, PunchInSuccessCallBack callBack) {
        if (ContextUtils.isContextFinishing(mContext))
            return;
        if (mDialog != null && mDialog.isShowing()) {
            // Any exception from closing the previous dialog is ignored, so the new dialog is
            // still built.
            try {
                mDialog.dismiss();
            } catch (Exception e) {
            }
        }
        mDialog = new Dialog(mContext, R.style.common_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_punch_in, null);
        TextView tvShowMoreRecord = view.findViewById(R.id.tv_show_more_record);
        TextView tvIKnow = view.findViewById(R.id.tv_i_know);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        // This listener runs on every close. The close and I-know buttons also call onDismiss
        // directly, so onDismiss can run twice for one close and should tolerate repeat calls.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callBack.onDismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callBack.onDismiss();
            }
        });

        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callBack.onDismiss();
            }
        });

        tvShowMoreRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onShowMoreRecord runs before the dialog closes, and the dismiss listener then
                // reports onDismiss as well.
                callBack.onShowMoreRecord();
                dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(mContext, 315);

        dlgWindow.setAttributes(lp);
    }

    public interface CommonHintCallBack {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * 举报弹框
     */
    public static void showReport(Context mContext,CommonHintCallBack callBack) {
        if (ContextUtils.isContextFinishing(mContext))
            return;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(mContext, R.style.common_dialog_keyboard_hidden);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_report_type, null);

        TextView tvReport = view.findViewById(R.id.tv_report);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // Cancel only closes the dialog. onLeftClick is never called from this dialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report callback runs before the dialog is closed.
                callBack.onRightClick();
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The width is set to the full display width in pixels, so the sheet spans the screen at
        // the bottom.
        Display display = dlgWindow.getWindowManager().getDefaultDisplay();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth();

        dlgWindow.setAttributes(lp);
    }

    public interface PunchInSuccessCallBack {
        void onShowMoreRecord();

        void onDismiss();
    }
    //选择海拔类型
    public static void showSelectAltitudeTypeFloatPopWindow(Context context, View anchorView, int xOff, int yOff, String altitudeType, AltitudeTypeClickCallback callback) {
        View contentView = View.inflate(context, R.layout.layout_select_altitude_type_float_window, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final TextView tvGpsAltitude = contentView.findViewById(R.id.tv_altitude_of_gps);
        final TextView tvAirAltitude = contentView.findViewById(R.id.tv_altitude_of_air);

        //根据配置情况 判断选择项
        if (Objects.equals(altitudeType, "KEY_GPS_ALTITUDE")){
            tvGpsAltitude.setSelected(true);
            tvAirAltitude.setSelected(false);
        }else {
            tvGpsAltitude.setSelected(false);
            tvAirAltitude.setSelected(true);
        }

        //gps海拔子项点击回调
        tvGpsAltitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry calls its callback first and then closes the popup. The popup is
                // created locally, so it is not stored in mDialog.
                callback.onGPSClick();
                popupWindow.dismiss();
            }
        });

        //气压海拔 子项点击回调
        tvAirAltitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAirClick();
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(anchorView, xOff, yOff, Gravity.TOP);
    }

    public interface AltitudeTypeClickCallback {
        void onGPSClick();
        void onAirClick();
    }
}
