package com.brarerio.android.znet.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.widget.ShowAllRichTextViewForDialog;

/**
 * Shared holder for the single-slot dialog helpers. Each show method below stores its dialog in
 * mDialog, so dismiss() closes whichever one was shown last.
 */
public class DialogUtil {

    /**
     * An abstract class rather than an interface so that callers only have to override onDismiss
     * and onShow when they need them. Both default to doing nothing.
     */
    public abstract static class OnConfirmCallback {
        public abstract void onConfirm();
        public abstract void onCancel();
        public void onDismiss(){}
        public void onShow(){}
    }

    public interface OnInputCallback{
        void onConfirm(String inputStr);
    }
    public interface CompanyInfoCallback {
        void onConfirm(String des,String startNumber);
    }
    public interface CommonHintCallBack{
        void onLeftClick();
        void onRightClick();
    }

    public interface TraceModeSelectCallback{
        void onSelect(String traceMode);
    }

    private final static String TAG = "DialogUtil";

    public static Dialog mDialog;
    private static Dialog versionUpdateDialog;
    private static Dialog mPunchInDialog;

    private static Dialog mCityPickDialog;

    /**
     * 添加type
     */
    public static void addType(Context c, String msg, String hintStr, CompanyInfoCallback callback) {

        mDialog = new Dialog(c, R.style.common_dialog_keyboard_hidden_add);
        View view = LayoutInflater.from(c).inflate(R.layout.dialog_add_net_type, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        EditText editName = view.findViewById(R.id.edit_name);

        tv_title.setText(msg);

        tvSave.setBackground(c.getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_25));

        // hintStr must not be null. If it equals one of these placeholder strings, the field
        // starts empty and shows it as a hint. Any other value is treated as an existing name: it
        // is prefilled, and the save button starts active.
        if (hintStr.equals(c.getString(R.string.layout_nr_network_equipment_operator_add)) || hintStr.equals(c.getString(R.string.layout_frequency_add)) || hintStr.equals(c.getString(R.string.layout_frequency_add_net)) || hintStr.equals(c.getString(R.string.activity_create_supplier_group_text_7)) || hintStr.equals("请输入")) {
            editName.setHint(hintStr);
        } else {
            editName.setText(hintStr);
            if (hintStr.length() > 8) {
                editName.setMaxEms(50);
            }
            // Puts the cursor after the prefilled text so typing appends to it.
            editName.setSelection(hintStr.length());
            tvSave.setBackground(c.getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_25));
        }
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // The dialog stays open after saving. The caller closes it, for example with dismiss().
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(editName.getText().toString())) {
                    // The second argument is always a single space in this dialog.
                    callback.onConfirm(editName.getText().toString().trim(), " ");
                }
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The save button looks active only while the trimmed text is non-empty.
                if (editName.getText().toString().trim().length() > 0) {
                    tvSave.setBackground(c.getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_25));
                } else {
                    tvSave.setBackground(c.getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_25));
                }
            }
        });
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display d = windowManager.getDefaultDisplay(); //为获取屏幕宽、高

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = d.getWidth(); //宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * old must not be null, because its length sets the initial cursor. When flag is true, the
     * recover action is shown and the bottom spacer is hidden.
     */
    public static void changeAddress(Context d, String msg, String hintStr, String hint, String old, Boolean flag, CompanyInfoCallback callback) {


        mDialog = new Dialog(d, R.style.common_dialog_keyboard_hidden_add);
        View view = LayoutInflater.from(d).inflate(R.layout.dialog_change_address, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        TextView tv_recover = (TextView) view.findViewById(R.id.tv_recover);
        View v_bottom = view.findViewById(R.id.v_bottom);
        EditText editName = view.findViewById(R.id.edit_name);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        Boolean index = true;
        tv_recover.setVisibility(flag ? View.VISIBLE : View.GONE);
        v_bottom.setVisibility(flag ? View.GONE : View.VISIBLE);
        tv_title.setText(msg);

        tvSave.setBackground(d.getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_25));

        editName.setText(old);
        editName.setSelection(old.length());
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(editName.getText().toString())) {
                    if (index) {
                        callback.onConfirm(editName.getText().toString().trim(), " ");
                    } else {
                        callback.onConfirm(editName.getText().toString().trim(), "0");
                    }
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismiss();
            }
        });

        tv_recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores hintStr, reports it with "1" as the second argument, then closes.
                // Saving reports " " instead.
                editName.setText(hintStr);
                editName.setSelection(hintStr.length());
                callback.onConfirm(editName.getText().toString().trim(), "1");
                DialogUtil.dismiss();
            }
        });

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The save button looks active only when the trimmed text is longer than 9
                // characters and differs from the starting value old.
                if (editName.getText().toString().trim().length() > 9 && !old.equals(s.toString())) {
                    tvSave.setBackground(d.getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_25));
                } else {
                    tvSave.setBackground(d.getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_25));
                }
                if (editName.getText().toString().trim().length() == 0) {
                    editName.setHint(hint);
                }
                String input = s.toString();
                input.replaceAll("[^a-zA-Z]", "");
                // latinInput is the text with ASCII letters removed, so the sum below counts
                // letters once and every other character twice. Example: "ab中" gives 3 + 1 = 4.
                String latinInput = input.replaceAll("[a-zA-Z]", "");

                // The toast fires when the weighted length lands on 200 or 201.
                if (latinInput.length() + input.length() == 200 || latinInput.length() + input.length() == 201) {
                    // 字符串长度达到最大字符限制
                    Toast.makeText(d, d.getString(R.string.activity_max_message), Toast.LENGTH_SHORT).show();
                }
                // setText re-enters this watcher, so the last character is dropped repeatedly
                // until the weighted length is 200 or less. It is always the final character that
                // goes, wherever the cursor was.
                if ((latinInput.length() + input.length()) > 200) {
                    editName.setText(input.substring(0, input.length() - 1));
                    editName.setSelection(editName.getText().length());
                }

            }
        });

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display d1 = windowManager.getDefaultDisplay(); //为获取屏幕宽、高

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = d1.getWidth(); //宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * 从网络中删除
     */
    public static void confirmDeleteNetWorkDialog(Context context, OnConfirmCallback callback) {
        // Does nothing if the context is finishing, and then no callback method is called.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        // Closes any dialog still showing in the shared slot before replacing it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_delete_network, null);

        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);

        // Runs on every close, including a touch outside, as well as after either button.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                callback.onDismiss();
            }
        });

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() clears mDialog before the callback runs, so a dialog the callback
                // shows is not cleared by this close.
                dismiss();
                callback.onCancel();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.onConfirm();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 确认删除轨迹
     */
    public static void confirmDeleteTrackDialog(Context context, final OnConfirmCallback callback) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mDialog = new Dialog(context, R.style.common_dialog_delete);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_delete_track, null);

        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                callback.onDismiss();
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.onCancel();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.onConfirm();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Safe to call when nothing is showing. It clears the slot so the next call is a no-op.
     */
    public static void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private static String cityNameToEn(String cityZH) {
        GeoRepository res = GeoRepository.getInstance();
        return res.getCityZHToEn(cityZH);
    }

    private static void onOpenPermissionClick(OnConfirmCallback callback, View v) {

        callback.onShow();

    }

    private static void copyTraceLink(String traceLink, Context context, View v) {
        ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("link", traceLink));
        ToastUtil.toastCenter(context, "已复制链接");
    }

    private static void showFullText1(ShowAllRichTextViewForDialog tvContent1, View v) {
        tvContent1.setShowAll(true);
    }

    private static void showFullText2(ShowAllRichTextViewForDialog tvContent2, View v) {
        tvContent2.setShowAll(true);
    }

    private static void showFullText3(ShowAllRichTextViewForDialog tvContent3, View v) {
        tvContent3.setShowAll(true);
    }

    /**
     * Each trace-mode helper closes the picker first, then reports its fixed code: "00" to "03".
     */
    private static void selectTraceMode00(Dialog traceModeSelectDialog, TraceModeSelectCallback traceModeSelectCallback, View v) {
        traceModeSelectDialog.dismiss();
        traceModeSelectCallback.onSelect("00");
    }

    private static void selectTraceMode01(Dialog traceModeSelectDialog, TraceModeSelectCallback traceModeSelectCallback, View v) {
        traceModeSelectDialog.dismiss();
        traceModeSelectCallback.onSelect("01");
    }

    private static void selectTraceMode02(Dialog traceModeSelectDialog, TraceModeSelectCallback traceModeSelectCallback, View v) {
        traceModeSelectDialog.dismiss();
        traceModeSelectCallback.onSelect("02");
    }

    private static void selectTraceMode03(Dialog traceModeSelectDialog, TraceModeSelectCallback traceModeSelectCallback, View v) {
        traceModeSelectDialog.dismiss();
        traceModeSelectCallback.onSelect("03");
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void ignoreDismiss(DialogInterface dialog) {
        // intentionally do nothing
    }

    public static Dialog getVersionUpdateDialog() {
        return versionUpdateDialog;
    }

    public static Dialog getPunchInDialog() {
        return mPunchInDialog;
    }

    public static Dialog setPunchInDialog(Dialog dialog) {
        mPunchInDialog = dialog;
        return dialog;
    }

    public static Dialog getCityPickDialog() {
        return mCityPickDialog;
    }

    /**
     * 将text中所有keyword标记为指定颜色
     */
    public static void highlightKeyword(SpannableString span, String text, String keyword, String colorHex) {
        // An empty keyword must return early. indexOf("") matches at every index and the step
        // below would not advance, so the loop would never end.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Matches do not overlap, because the search resumes after the end of each match. Example:
        // keyword "aa" in "aaa" marks only index 0. span must be built from text so the offsets
        // line up. colorHex must be a format Color.parseColor accepts, or it throws.
        for (int index = text.indexOf(keyword); index >= 0; index = text.indexOf(keyword, index + keyword.length())) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex)), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void rejectApplicationEditInputDialog(Activity context, OnInputCallback callback) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rejectapplicationeditinput_confirm, null);

        EditText editText = view.findViewById(R.id.editText);
        TextView tvReject = (TextView) view.findViewById(R.id.tv_reject_dialog);

        // Input is capped at 150 characters, and the given message is shown when the cap is
        // reached.
        CommonUtils.setMaxInputFilter(context, editText, 150, context.getString(R.string.dialog_confirm_save_kml_text_150));

        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is passed on untrimmed, possibly empty. The dialog stays open.
                callback.onConfirm(editText.getText().toString());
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
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // Focus is requested after show() so the field is focused once the window exists.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        // 扣除导航栏高度
        View decorView = dialogWindow.getDecorView();
        decorView.setLayoutParams(new WindowManager.LayoutParams(decorView.getLayoutParams().width,
                decorView.getLayoutParams().height - SizeUtil.getNavigatorHeight(context)));
    }

    public static void showAcceptDialog(Context context, String content, String sureText, String cancelText, final CommonHintCallBack callBack) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_are_tou_sure_new, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);

        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvSure.setText(sureText);

        // The dialog is created only after the old one is closed and the view is filled.
        mDialog = new Dialog(context, R.style.common_dialog);
        mDialog.setContentView(view);
        mDialog.show();
        // When this dialog closes, the shared slot is cleared.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mDialog = null;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onLeftClick();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onRightClick();
            }
        });

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        int phoneWidth = SizeUtil.getPhoneWidth(context);
        // Example: if dlg_w_new is 1000 px on a 900 px screen with a 20 px gap, the width becomes
        // 900 - 40 = 860.
        int dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        // 屏幕不够宽时，左右各留出间距
        lp.width = dialogWidth > phoneWidth
                ? phoneWidth - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2
                : dialogWidth;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
    }

    public static void showBacuUpDialog(Context context, String mBakeUp, String mOperator) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bakeup_type, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvBackup = (TextView) view.findViewById(R.id.tv_backup);

        // The title reads as the operator, then "·", then the backup label.
        tvTitle.setText(mOperator + "·" + context.getResources().getString(R.string.activity_operator_set_backup));
        tvBackup.setText(mBakeUp);

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    public static void showBatteryLimitOpenDialog(Context context, String content, final OnConfirmCallback callback) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_battery_limit, null);

        TextView tvNoAppear = (TextView) view.findViewById(R.id.tv_no_appear);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        ((TextView) view.findViewById(R.id.tv_tip)).setText(content);

        // 不再提示
        tvNoAppear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Do not show again" saves the flag and closes. Neither onCancel nor onConfirm is
                // called.
                PreferenceUtil.put("key_open_battery_limit", Boolean.TRUE);
                dismiss();
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.onCancel();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.onConfirm();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    public static void showCancelTopOperatorDialog(Context context, CommonHintCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_top_operator_type, null);

        TextView tvTopOne = (TextView) view.findViewById(R.id.tv_top_one);
        TextView tvTopTwo = (TextView) view.findViewById(R.id.tv_top_two);
        TextView tvTopThree = (TextView) view.findViewById(R.id.tv_top_three);
        // Only the first option is used here, as the cancel-top action.
        tvTopTwo.setVisibility(View.GONE);
        tvTopThree.setVisibility(View.GONE);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvTopOne.setText(context.getString(R.string.layout_operator_cancel_top));
        tvTopOne.setTextColor(context.getColor(R.color.red_ff455e));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel just closes. onLeftClick is never called from this dialog.
                mDialog.dismiss();
            }
        });
        tvTopOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog is closed.
                callBack.onRightClick();
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth(); //宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
    }
}
