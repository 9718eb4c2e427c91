package com.brarerio.android.znet.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.repository.GeoRepository;
import java.lang.ref.WeakReference;
import java.util.List;

public class DialogUtil {

    /**
     * Every show method except showCityPickDialog stores its dialog here and replaces the last
     * one. Methods that check isShowing first dismiss the old dialog, which runs that dialog's own
     * dismiss listener and callback.
     */
    public static Dialog mDialog;
    /**
     * Kept apart from mDialog: opening the city picker does not close mDialog, and the other show
     * methods do not touch this field.
     */
    private static Dialog mCityPickDialog;

    /**
     * closeSelect, onLeftSelect and onRightSelect answer taps on the first, second and third
     * options of showChangeLevelDialog.
     */
    public interface VersionUpdatedListener {
        void closeSelect();
        void onLeftSelect();
        void onRightSelect();
    }

    public static void showChangeLevelDialog(Context context,String type,final VersionUpdatedListener
            listener) {
        if(ContextUtils.isContextFinishing(context)) {
            return;
        }
        if(mDialog !=null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_change_level_type, null);
        TextView tv_top_one = contentView.findViewById(R.id.tv_top_one);
        TextView tv_top_two = contentView.findViewById(R.id.tv_top_two);
        TextView tv_top_three = contentView.findViewById(R.id.tv_top_three);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        // type must not be null. "01", "02" and "03" highlight the first, second and third option;
        // any other value highlights none.
        tv_top_one.setTextColor(type.equals("01") ? context.getColor(R.color.operator_net_type) :
                context.getColor(R.color.znet_color_001));
        tv_top_two.setTextColor(type.equals("02") ? context.getColor(R.color.operator_net_type) :
                context.getColor(R.color.znet_color_001));
        tv_top_three.setTextColor( type.equals("03") ? context.getColor(R.color.operator_net_type) :
                context.getColor(R.color.znet_color_001));

        // The three option taps only notify the listener and leave the dialog open. Within this
        // method, only tv_cancel or a touch outside closes it.
        tv_top_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeSelect();
            }
        });

        tv_top_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftSelect();
            }
        });
        tv_top_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightSelect();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        //dialog相关数据设置
        Window win = mDialog.getWindow();
        // Window attributes are changed after show(), once the window exists. Bottom gravity plus
        // the display's full width pins the dialog to the screen bottom.
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = win.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth();
        win.setAttributes(lp);
    }


    public static void showChangeOpenPointDialog(Context context, String message,
                                                 @DrawableRes int rightBgId,
                                                 final OnConfirmCallback callback) {
        if(ContextUtils.isContextFinishing(context)) {
            return;
        }
        if(mDialog!=null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_open_point,null);
        TextView titleTv = contentView.findViewById(R.id.tv_title);
        TextView cancelTv = contentView.findViewById(R.id.tv_left);
        TextView confirmTv = contentView.findViewById(R.id.tv_right);
        TextView tv_tip = contentView.findViewById(R.id.tv_tip);
        //需要用到图片就设置背景,不想用就不设置背景
        if(rightBgId != 0) {
            confirmTv.setBackgroundResource(rightBgId);
        }
        tv_tip.setText(message);
        // Runs on every dismissal of this dialog, outside touches included, not only after the
        // buttons.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onConfirm();
            }
        });

        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window win = mDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Fixed 290 dp width, about 870 px at density 3.
        lp.width = SizeUtil.dip2px(context, 290);
        win.setAttributes(lp);
    }

    public static void showCityPickDialog(final Activity activity,
                                          String title,
                                          final List<String> cities,
                                          final OnItemClickCallBack callBack) {
        // A null list shows nothing. An empty list still opens the picker with no rows.
        if (cities == null) return;
        if (mCityPickDialog != null && mCityPickDialog.isShowing()) {
            mCityPickDialog.dismiss();
        }


        final WeakReference<Activity> activityRef = new WeakReference<>(activity);

        View contentView = View.inflate(activity, R.layout.dialog_city_pick, null);
        mCityPickDialog = new Dialog(activityRef.get(), R.style.common_dialog);
        mCityPickDialog.setContentView(contentView);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        View shadowView = contentView.findViewById(R.id.shadow_view);
        // The window fills the screen, so taps around the content land on shadow_view, which is
        // what closes the picker.
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCityPickDialog().dismiss();
            }
        });

        final ListView listView = contentView.findViewById(R.id.list_view);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cities.size();
            }

            @Override
            public Object getItem(int position) {
                return cities.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(activityRef.get()).inflate(R.layout.list_item_city_pick, parent, false);
                }

                TextView tv_city = convertView.findViewById(R.id.tv_city);
                // Rows show a converted name. In a Chinese locale each entry is mapped from
                // English to Chinese, otherwise from Chinese to English. The callback still
                // receives the raw list entry.
                if(OsUtils.isZh()){
                    tv_city.setText(GeoRepository.getInstance().getCityEnToZH(cities.get(position)));
                }else{
                    tv_city.setText(GeoRepository.getInstance().getCityZHToEn(cities.get(position)));
                }

                return convertView;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dismiss first, then report the raw entry at the tapped position.
                getCityPickDialog().dismiss();
                callBack.onItemClick(cities.get(i));
            }
        });

        activityRef.get().getResources().getDisplayMetrics();
        LinearLayout.LayoutParams listLps = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // Each row counts as 50 dp, plus 74 dp for the rest. At density 3, ten cities give 1500 +
        // 222 = 1722 px, cut to 1332. Three cities give 450 + 222 = 672 px, raised to 1000. An
        // empty list also ends at half the screen.
        int listHeight = SizeUtil.dip2px(activityRef.get(), cities.size() * 50)
                + SizeUtil.dip2px(activityRef.get(), 74);
        int screenHeight = SizeUtil.getScreenHeight(activityRef.get());
        // Clamp the list height between half and two thirds of the screen. Integer division runs
        // first, so a 2000 px screen gives a cap of 2000 / 3 * 2 = 1332 and a floor of 1000.
        if (listHeight > screenHeight / 3 * 2) {
            listHeight = screenHeight / 3 * 2;
        } else if (screenHeight / 2 > listHeight) {
            listHeight = screenHeight / 2;
        }

        listLps.height = listHeight;
        listLps.width = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(listLps);

        Window dialogWindow = mCityPickDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A full-screen window lets the content and its shadow view extend under the status bar.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        //沉浸式
        Window window = dialogWindow;
        View decorView = window.getDecorView();
        // setStatusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lay out under the status bar with stable insets. LIGHT_NAVIGATION_BAR asks for dark
        // navigation bar icons, which needs API 26.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);
        //重新设置底部沉浸式颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The navigation bar color applies only while FLAG_TRANSLUCENT_NAVIGATION is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set. This last call replaces Color.WHITE.
        window.setNavigationBarColor(0xFAFAFA);

        // Shown only after all window setup, so the picker opens at full size with its bar colors
        // already applied.
        mCityPickDialog.show();
    }

    public static void showCommentDialog(final Activity activity,String content,int maxLength,final OnInputCallback callback){
        mDialog = new Dialog(activity, R.style.common_dialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_confirm,null);
        final EditText editText = contentView.findViewById(R.id.et_content);
        final TextView confirm = contentView.findViewById(R.id.tv_confirm);
        final ImageView clear = contentView.findViewById(R.id.iv_clear);

        editText.setHint(content);

        // Input is capped at maxLength characters, and the overflow message embeds that limit.
        CommonUtils.setMaxInputFilter(activity,editText,maxLength,"不能超过"+maxLength+"字");

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is trimmed first, and a "/" is rejected before the empty check. "  " fails
                // as empty, while "/" fails on the slash rule; both keep the dialog open.
                String s = editText.getText().toString().trim();
                if (s.contains("/")) {
                    ToastUtil.toastCenter(activity,"不能包含“/”字符");
                    return;
                }

                if(StringUtils.isEmptyString(s)){
                    ToastUtil.toastCenter(activity,"内容不能为空");
                    return;
                }
                mDialog.dismiss();
                callback.onConfirm(s);
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
                confirm.setSelected(false);
                clear.setVisibility(View.GONE);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Debug.log("onTextChanged",charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear icon and the confirm button's selected state follow whether the
                // trimmed text is non-empty. This is visual only, since the confirm tap validates
                // again.
                if (editText.getText().toString().trim().length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                    confirm.setSelected(true);

                } else {
                    clear.setVisibility(View.GONE);
                    confirm.setSelected(false);

                }

            }
        });

        //允许窗口获取焦点并弹出软键盘
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // ADJUST_RESIZE shrinks the window above the keyboard, and STATE_ALWAYS_VISIBLE opens the
        // keyboard when the dialog gains focus. Both are set before show(), so the first display
        // uses them.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // Focus is requested after show() so the keyboard targets the text field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        Window win = mDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        //扣除底部虚拟导航栏高度
        View decorView = win.getDecorView();
        decorView.setLayoutParams(new WindowManager.LayoutParams(decorView.getLayoutParams().width, decorView.getLayoutParams().height
                - SizeUtil.getNavigatorHeight(activity)));

    }


    public static void showCommonBackDialog(Activity activity, String dialogTitle, String title,
                                           String leftBtnStr, String rightBtnStr,
                                            @DrawableRes  int rightBgId,
                                           final OnInputConfirmCallback callback) {
        if (ContextUtils.isContextFinishing(activity)) {
            return;
        }

        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(activityWeakReference.get(), R.style.common_dialog);
        View contentView = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.dialog_common_back, null);

        TextView titleTv = contentView.findViewById(R.id.tv_title);
        final TextView cancelTv = contentView.findViewById(R.id.tv_left);
        final TextView confirmTv = contentView.findViewById(R.id.tv_right);
        final EditText ed_backup = contentView.findViewById(R.id.ed_backup);
        // The backup field is limited to 100 characters, and the formatted no_more_than string is
        // the overflow message.
        CommonUtils.setMaxInputFilter(activityWeakReference.get(), ed_backup, 100, activityWeakReference.get().getString(R.string.no_more_than, 100));
        if (rightBgId != 0) {
            confirmTv.setBackgroundResource(rightBgId);
        }
        titleTv.setText(title);
        cancelTv.setText(leftBtnStr);
        confirmTv.setText(rightBtnStr);

        ed_backup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm background tracks untrimmed text, so whitespace alone counts as
                // filled. Once anything is typed, this replaces any rightBgId background.
                if (!TextUtils.isEmpty(editable.toString())) {
                    //有文字变可点击状态
                    confirmTv.setBackground(activityWeakReference.get().getResources().getDrawable(R.drawable.bg_ff6981_botton_right_radius_10));
                } else {
                    confirmTv.setBackground(activityWeakReference.get().getResources().getDrawable(R.drawable.bg_cfd4db_botton_right_radius_10));

                }
            }
        });

    //监听dialog消失,进行回调
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });

        // The left button reports onDeleteFile, not a cancel.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onDeleteFile();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty field the tap does nothing and the dialog stays open. Otherwise
                // the same text is passed as both onConfirm arguments.
                if (!TextUtils.isEmpty(ed_backup.getText().toString())) {
                    dismiss();
                    callback.onConfirm(ed_backup.getText().toString(), ed_backup.getText().toString());
                }
            }
        });

        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window win = mDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(activityWeakReference.get(), 290);
        win.setAttributes(lp);
    }

    public static void showCommonDialog(Context context, String dialogTitle, String message,
                                        String leftBtnStr, String rightBtnStr,
                                        @DrawableRes int rightBgId,
                                        final OnConfirmCallback callback) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);

        TextView titleTv = contentView.findViewById(R.id.tv_title);
        TextView cancelTv = contentView.findViewById(R.id.tv_left);
        TextView confirmTv = contentView.findViewById(R.id.tv_right);
        TextView tv_tip = contentView.findViewById(R.id.tv_tip);
        if (rightBgId != 0) {
            confirmTv.setBackgroundResource(rightBgId);
            // A non-zero rightBgId only switches this branch on. The fixed drawable set here
            // replaces the resource applied on the line above.
            confirmTv.setBackground(context.getDrawable(R.drawable.bg_00c7ff_botton_right_radius_10));
        }
        titleTv.setText(dialogTitle);
        cancelTv.setText(leftBtnStr);
        confirmTv.setText(rightBtnStr);
        tv_tip.setText(message);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog = null;
                callback.onDismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onConfirm();
            }
        });

        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window win = mDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        win.setAttributes(lp);
    }

    public static void showCommonOutsideTouchableDialog(Context context, String dialogTitle, String message,
                                                        String leftBtnStr, String rightBtnStr, @DrawableRes int rightBgId,
                                        final OnConfirmCallback callback) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common,null);

        TextView titleTv = contentView.findViewById(R.id.tv_title);
        TextView cancelTv = contentView.findViewById(R.id.tv_left);
        TextView confirmTv = contentView.findViewById(R.id.tv_right);
        TextView tv_tip = contentView.findViewById(R.id.tv_tip);
        if(rightBgId != 0){
            confirmTv.setBackgroundResource(rightBgId);
        }
        titleTv.setText(dialogTitle);
        cancelTv.setText(leftBtnStr);
        confirmTv.setText(rightBtnStr);
        tv_tip.setText(message);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });

        // Neither a touch outside nor the back key closes this dialog. Only the two buttons or
        // another call that dismisses mDialog do.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onConfirm();
            }
        });



        mDialog.setContentView(contentView);
        mDialog.show();
        Window win = mDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        win.setAttributes(lp);
    }




    /**
     * Callback for the two-button dialogs: onConfirm and onCancel must be implemented, while
     * onShow and onDismiss default to no-ops. onDismiss is wired to the dialog's dismiss listener,
     * so it also runs on outside touches.
     */
    public abstract static class OnConfirmCallback {
        public abstract void onConfirm();
        public abstract void onCancel();
        public void onShow(){

        }
        public void onDismiss() {

        }
    }

    /**
     * showCommonBackDialog passes the entered text as both onConfirm arguments and calls
     * onDeleteFile from its left button.
     */
    public interface OnInputConfirmCallback {
        void onConfirm(String cancel, String confirm);

        void onDeleteFile();

        void onDismiss();
    }

    public interface OnInputCallback {
        void onConfirm(String inputContent);
    }

    public interface OnItemClickCallBack {
        void onItemClick(String content);
    }
}
