package com.brarerio.android.znet.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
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
import android.widget.PopupWindow;
import android.widget.TextView;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import java.lang.ref.WeakReference;
import java.util.List;

public class DialogUtil {

    /**
     * This is one shared slot for the most recent dialog. It keeps a reference to that dialog, and
     * through it the context, until another method replaces it. The KML and list dialogs use local
     * instances and never touch it.
     */
    public static Dialog mDialog;

    public static void showEditInputDialog(final Activity activity, String title, String functionText, String text, final Boolean enableEmpty, final int maxLength, final OnInputCallback callback) {
        mDialog = new Dialog(activity, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.dialog_editinput_confirm, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.editText);
        final ImageView clearView = (ImageView) contentView.findViewById(R.id.iv_clear);
        final TextView confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView titleView = (TextView) contentView.findViewById(R.id.textView4);
        View navView = contentView.findViewById(R.id.view);
        editText.setHint(activity.getString(R.string.enter_within_character,maxLength));
        confirmView.setText(functionText);
        titleView.setText(title);
        CommonUtils.setMaxInputFilter(activity, editText, maxLength, activity.getString(R.string.no_more_than,maxLength));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString().trim();
                // Input containing "/" is rejected with a toast and the dialog stays open.
                // Surrounding whitespace is trimmed before the check and before the callback.
                if (content.contains("/")) {
                    ToastUtil.toastCenter(activity, activity.getString(R.string.cannot_contain));
                    return;
                }
                // Dismissing before the callback matters because the callback may open another
                // dialog through mDialog; dismissing afterwards would close that new dialog
                // instead of this one.
                mDialog.dismiss();
                callback.onConfirm(content);
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                clearView.setVisibility(View.GONE);
                // enableEmpty is a Boolean that gets unboxed here and in the watcher, so a null
                // value throws when the clear icon is tapped or the text changes.
                if (!enableEmpty) {
                    confirmView.setEnabled(false);
                }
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
                // When empty input is allowed, confirm stays enabled and this watcher never
                // changes the clear icon's visibility.
                if (enableEmpty) {
                    confirmView.setEnabled(true);
                    return;
                }
                if (editText.getText().toString().trim().length() > 0) {
                    clearView.setVisibility(View.VISIBLE);
                    confirmView.setEnabled(true);
                } else {
                    clearView.setVisibility(View.GONE);
                    confirmView.setEnabled(false);
                }
            }
        });
        navView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtil.getNavigatorHeight(activity)));
        // The text is set only after the watcher is attached, so the watcher runs on the initial
        // text and sets the clear icon and confirm state from it. An empty initial text with
        // enableEmpty false starts with confirm disabled.
        editText.setText(text);
        editText.setSelection(editText.getText().toString().length());
        // Clearing these flags lets the dialog window take focus and talk to the input method, so
        // the keyboard can open. The soft input mode then keeps the keyboard shown and resizes the
        // window around it.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The window attributes are changed after show(), so they apply to the live window and pin
        // it to the bottom at full width.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        View view = dialogWindow.getDecorView();
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams(
                view.getLayoutParams().width,
                view.getLayoutParams().height - SizeUtil.getNavigatorHeight(activity));
        view.setLayoutParams(wl);
    }

    public static void showEditTextDialog(Context context, String title, String text, OnSelectItemCallback callback) {
        // Unlike the other methods, which dismiss the current dialog and replace it, this one does
        // nothing if the tracked dialog is still showing.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        // No dialog is created when ContextUtils reports the context as finishing, because a
        // dialog cannot be shown on a window that is going away.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        mDialog = new Dialog(context, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_edittext, null);

        TextView cancel = (TextView) contentView.findViewById(R.id.tv_left);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_right);
        EditText editText = (EditText) contentView.findViewById(R.id.et_name);
        TextView titleView = (TextView) contentView.findViewById(R.id.tv_title);
        ImageView iv_clear = (ImageView) contentView.findViewById(R.id.iv_clear);
        titleView.setText(title);
        editText.setText(text);
        editText.setSelection(editText.getText().toString().length());
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                iv_clear.setVisibility(editText.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is rejected with a toast and the dialog stays open.
                // Otherwise the trimmed text is passed on after dismissing.
                if(editText.getText().toString().trim().length() == 0){
                    ToastUtil.toastCenter(context,"请输入内容");
                }else{
                    mDialog.dismiss();
                    callback.onSelectValue(editText.getText().toString().trim());
                }
            }
        });
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Fixed 300 x 175 dp size, centred.
        lp.width = SizeUtil.dip2px(context, 300);
        lp.height = SizeUtil.dip2px(context, 175);
        dialogWindow.setAttributes(lp);
    }

    public static void showFloatPopwindow(Context context, View view, String text, int x, int y, ContentClickCallback callback) {
        View contentView = View.inflate(context, R.layout.layout_text_float_window, null);
        // 创建一个PopupWindow:参数1：contentView 指定PopupWindow的内容,参数2：width 指定PopupWindow的宽度,参数3：height 指定PopupWindow的高度
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView textView = contentView.findViewById(R.id.tv_content);
        textView.setText(text);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the popup is dismissed.
                callback.onContentClick();
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        // This measures the content with unspecified width and height; the measured size is not
        // read in this method.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(view, x, y, Gravity.TOP);
    }

    public static void showIknowDialog(Context context, String title, String content, DialogInterface.OnDismissListener onDismissListener, View.OnClickListener onClickListener) {

        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog);
        mDialog.setOnDismissListener(onDismissListener);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_i_know, null);

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        LinearLayout ll_i_know = (LinearLayout) contentView.findViewById(R.id.ll_i_know);
        TextView tv_tip = (TextView) contentView.findViewById(R.id.tv_tip);
        tv_title.setText(title);
        tv_tip.setText(content);
        ll_i_know.setOnClickListener(onClickListener);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    public static void showIknowDialog2(Context context, String title, String content, DialogInterface.OnDismissListener onDismissListener, View.OnClickListener onClickListener) {

        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog);
        mDialog.setOnDismissListener(onDismissListener);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_i_know_2, null);

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        LinearLayout ll_i_know = (LinearLayout) contentView.findViewById(R.id.ll_i_know);
        TextView tv_tip = (TextView) contentView.findViewById(R.id.tv_tip);
        tv_title.setText(title);
        tv_tip.setText(content);
        ll_i_know.setOnClickListener(onClickListener);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, anchored to the bottom, with the height following the content.
        lp.gravity = Gravity.CENTER | Gravity.BOTTOM;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    public static void showIknownDialog(Context context, String title, SpannableString span) {

        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_i_know, null);

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        LinearLayout ll_i_know = (LinearLayout) contentView.findViewById(R.id.ll_i_know);
        TextView tv_tip = (TextView) contentView.findViewById(R.id.tv_tip);
        tv_title.setText(title);
        tv_tip.setText(span);
        // LinkMovementMethod makes clickable spans in the message respond to taps.
        tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
        ll_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog.setContentView(contentView);
        // Only the button closes this dialog; touching outside it does not.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    public static void showJoinGroupSubmitSuccessDialog(Context context, String name, String phone, String email, String picurl, DialogInterface.OnDismissListener onDismissListener) {

        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);
        mDialog.setOnDismissListener(onDismissListener);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_i_know_3, null);

        TextView tvMessageName = (TextView) contentView.findViewById(R.id.tv_message_name);
        TextView tvMessagePhone = (TextView) contentView.findViewById(R.id.tv_message_phone);
        ImageView ivAvatar = (ImageView) contentView.findViewById(R.id.iv_avatar);
        TextView tvSubmit = (TextView) contentView.findViewById(R.id.tv_submitted_btn);
        // A null or empty name is replaced by the fixed placeholder text.
        if (TextUtils.isEmpty(name)) {
            tvMessageName.setText("张三");
        } else {
            tvMessageName.setText(name);
        }
        // Only a null phone falls back to email; an empty phone string is still shown as is.
        if (phone != null) {
            tvMessagePhone.setText(phone);
        } else {
            tvMessagePhone.setText(email);
        }
        PicassoUtil.showImageWithDefault(context, picurl, ivAvatar, R.mipmap.add_cricle);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    public static void showKmlConfirmDialog(Context activity, KmlFileListLiveData.KmlFileBean file, OnInputConfirmCallback callback){
        Dialog dialog = new Dialog(activity, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.dialog_confirm_save_kml, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.iv_close);
        EditText backup = (EditText) contentView.findViewById(R.id.et_backup);
        ImageView clearView = contentView.findViewById(R.id.iv_clear);
        TextView confirmView = contentView.findViewById(R.id.tv_confirm);
        EditText fileName = (EditText) contentView.findViewById(R.id.et_file_name);
        TextView tvDelete = (TextView) contentView.findViewById(R.id.tv_delete);

        // String.replace removes every occurrence of the suffix, not just the one at the end.
        fileName.setText(file.name.replace(file.getFileSuffix(),""));
        clearView.setVisibility(View.VISIBLE);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = fileName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.toastCenter(activity, "请输入文件名");
                    return;
                }

                if (name.contains("/")) {
                    ToastUtil.toastCenter(activity, "文件名不能包含“/”字符");
                    return;
                }
                // Strips one trailing ".kml" and then one trailing ".gpx", in that order.
                // "a.gpx.kml" becomes "a", "a.kml.gpx" becomes "a.kml", and ".kml" alone becomes
                // empty and is caught by the second empty check.
                if (name.endsWith(".kml")){
                    name = name.substring(0,name.length() - 4);
                }

                if (name.endsWith(".gpx")){
                    name = name.substring(0,name.length() - 4);
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.toastCenter(activity, "请输入文件名");
                    return;
                }
                // The dialog is not dismissed here or on delete; closing it is left to the close
                // icon, an outside touch or the caller. onDismiss runs however it closes. The
                // remark is passed untrimmed.
                callback.onConfirm(name, backup.getText().toString());
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDeleteFile();
            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileName.setText("");
                fileName.setSelection(0);
                clearView.setVisibility(View.GONE);
            }
        });
        fileName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!fileName.getText().toString().isEmpty()){
                    clearView.setVisibility(View.VISIBLE);
                }else {
                    clearView.setVisibility(View.GONE);
                }
                // A non-empty remark always selects the "save_view" label, whatever the file name
                // is.
                if (!backup.getText().toString().isEmpty()){
                    confirmView.setText(activity.getString(R.string.save_view));
                }else {
                    String textFlag = fileName.getText().toString();
                    if (!file.name.equals(textFlag)){
                        confirmView.setText(activity.getString(R.string.save_view));
                    }else {
                        confirmView.setText(activity.getString(R.string.save));
                    }
                }
            }
        });
        backup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!backup.getText().toString().isEmpty()) {
                    confirmView.setText(activity.getString(R.string.save_view));
                } else {
                    // With the remark empty, the button reads "save" only when the edited name
                    // matches the original name once the suffix and a trailing ".kml" are removed.
                    // Any other name, or any remark text, gives "save_view".
                    String textFlag = fileName.getText().toString().replace(file.getFileSuffix(), "");
                    if (textFlag.endsWith(".kml")){
                        textFlag = textFlag.substring(0, textFlag.length() - 4);
                    }
                    if (!file.name.replace(file.getFileSuffix(), "").equals(textFlag)) {
                        confirmView.setText(activity.getString(R.string.save_view));
                    } else {
                        confirmView.setText(activity.getString(R.string.save));
                    }
                }
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = SizeUtil.dip2px(activity,344);
        lp.width = SizeUtil.dip2px(activity,315);
        dialogWindow.setAttributes(lp);
    }

    public static void showListDialog(Activity activity, String title, int show_count, final List dataList, final OnItemClickCallBack callBack) {
        if (ContextUtils.isContextFinishing(activity)) {
            return;
        }

        // Every use of the activity below goes through this reference, including in the adapter
        // and listeners.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        View contentView = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.dialog_with_list, null, false);
        final Dialog dialog = new Dialog(activityWeakReference.get(), R.style.trans_bg_dialog);
        dialog.setContentView(contentView);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // For these metric titles the title view is hidden even when a title is given, and the
        // title is used only to pick the highlighted row.
        if ("RSRP".equals(title) || "RSRQ".equals(title) || "SINR".equals(title)) {
            titleView.setVisibility(View.GONE);
        }
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        // The navigation bar placeholder is sized only below API 30. From API 30 it keeps its
        // layout height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            View navView = contentView.findViewById(R.id.navigation_bar_placeholder);
            navView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtil.getNavigatorHeight(activityWeakReference.get())));
        }
        contentView.findViewById(R.id.shadow_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ListView listView = contentView.findViewById(R.id.listview);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int position) {
                return dataList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.list_item_simple_text, parent, false);
                }
                View divider = convertView.findViewById(R.id.view_divider);
                // Rows are recycled through convertView, so both branches are needed. Otherwise a
                // reused first row would keep a visible divider.
                if (position == 0) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
                TextView textView = convertView.findViewById(R.id.tv_item);
                String itemText = dataList.get(position).toString();
                textView.setText(itemText);
                // Rows whose text contains the localized delete or remove string are drawn in the
                // selected state.
                textView.setSelected(itemText.contains(activityWeakReference.get().getString(R.string.delete)) || itemText.contains(activityWeakReference.get().getString(R.string.remove)));
                // For the metric titles only, the row equal to the title gets the highlight colour
                // and all other rows get the plain colour. Other titles leave the colour from the
                // layout.
                if ("RSRP".equals(title) || "RSRQ".equals(title) || "SINR".equals(title)) {
                    if (itemText.equals(title)) {
                        textView.setTextColor(0xff00c7ff);
                    } else {
                        textView.setTextColor(0xff333333);
                    }
                }
                return convertView;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                callBack.onItemClick(dataList.get(position).toString());
            }
        });


        DisplayMetrics displayMetrics = activityWeakReference.get().getResources().getDisplayMetrics();
        // Caps the row count to what fits in two thirds of the screen, less a 99 dp margin, at 54
        // dp plus 1 px per row. For example, if the screen is 1920 px, dip2px(99) gives 297 and
        // dip2px(54) gives 162: (1280 - 297) / 163 = 6 rows.
        int pageHeight = displayMetrics.heightPixels * 2 / 3 - SizeUtil.dip2px(activityWeakReference.get(), 99);
        int itemHeight = SizeUtil.dip2px(activityWeakReference.get(), 54) + 1;
        int maxCount = pageHeight / itemHeight;
        if (show_count > maxCount) {
            show_count = maxCount;
        }
        // This check comes after the screen cap, so show_count ends up at most the smaller of the
        // two limits.
        if (dataList.size() < show_count) {
            show_count = dataList.size();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // The list height is 50 dp per row plus 1 px per divider and one extra pixel. Six rows
        // where dip2px(300) is 900 gives 907 px. An empty list gives show_count 0, so the height
        // is the 0 dp value plus 1.
        layoutParams.height = SizeUtil.dip2px(activityWeakReference.get(), show_count * 50) + show_count + 1;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);

        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        // The window is full screen, anchored to the bottom, and the shadow view above the list is
        // what dismisses it on tap.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams1 = window.getAttributes();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams1);

        View decorView = window.getDecorView();
        // Status bar colours only take effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
        // translucent flag cleared. Together with the layout flags this lets the full-screen
        // dialog draw behind a transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(0xffffffff);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(0xfafafa);
        dialog.show();
    }


    /**
     * Receives the trimmed, non-empty text from showEditTextDialog.
     */
    public interface OnSelectItemCallback {
        void onSelectValue(String value);
    }

    public interface OnItemClickCallBack {
        void onItemClick(String result);
    }

    /**
     * Receives trimmed text without "/". It may be empty only when enableEmpty is true.
     */
    public interface OnInputCallback {
        void onConfirm(String result);
    }

    /**
     * result1 is the trimmed file name with a trailing .kml or .gpx removed, and result2 is the
     * raw remark text.
     */
    public interface OnInputConfirmCallback {
        void onConfirm(String result1, String result2);

        void onDismiss();

        void onDeleteFile();
    }

    public interface ContentClickCallback {
        void onContentClick();
    }

}
