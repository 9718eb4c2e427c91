/*
 * Builds and shows the app's modal dialogs and popup windows through static helpers. Each show
 * method inflates a layout, wires click and text listeners that hand the user's choice to a
 * caller-supplied callback, then sets the window's gravity and size. Most methods share one static
 * slot, mDialog: they close whatever is showing there before replacing it, and the static
 * dismiss() closes and clears it, so a second dialog opened through this class normally ends the
 * first. The version-update, daily punch-in and city-pick dialogs each have their own slot so they
 * can coexist with mDialog, and the punch-in dialog waits for an open version-update dialog to
 * close before it appears. Popup windows and a few dialogs (KML confirm, plain list, trace mode)
 * live only in locals, so dismiss() cannot reach them.
 */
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import androidx.annotation.DrawableRes;
import com.common.android.applib.components.util.StringUtils;
import java.lang.ref.WeakReference;
import java.util.List;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.brarerio.android.znet.bean.GroupAndCompanyListResponse;
import com.brarerio.android.znet.bean.WorkLogCustomerResponse;
import com.brarerio.android.znet.ftutil.colleague_place.adapter.CompanyAndGroupSelectAdapter;
import com.brarerio.android.znet.ftutil.work_log.write_log.WriteLogActivity;
import com.brarerio.android.znet.widget.TopShadowLayout;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import java.util.Map;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import com.common.android.applib.components.util.TextViewUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;
import com.brarerio.android.znet.bean.UserResponse;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.widget.calendar_view.CalendarView;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.stream.Collectors;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import androidx.core.content.ContextCompat;
import com.brarerio.android.znet.base.CommonH5Activity;
import java.util.Objects;
import com.brarerio.android.znet.bean.CategoryResponse;
import com.brarerio.android.znet.bean.NFCCardBean;
import com.brarerio.android.znet.map.record_dot.CompleteDotCardAdapter;
import com.brarerio.android.znet.map.record_dot.CompleteDotCommonSettingAdapter;
import java.util.AbstractCollection;
import java.util.Arrays;
import com.brarerio.android.znet.bean.CityOperatorListResponse;
import java.util.LinkedHashSet;
import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarerio.android.znet.widget.RoundShadowLayout;

/**
 * Holds no instance state: every member is static, and the Dialog fields are shared by the whole
 * process, so a later call replaces what an earlier call stored there.
 */
public class DialogUtil {

    /**
     * Button callback for the two-button dialogs. It is an abstract class rather than an interface
     * so callers need only override onDismiss and onShow when they care. Where a method wires
     * onDismiss to the dialog's dismiss listener, it runs on every close path, including back
     * press and outside touch, not only after a button. onShow is reached only from the question
     * link in showOpenPermissionDialog, through onQaClicked.
     */
    public abstract static class OnConfirmCallback {
        public abstract void onConfirm();
        public abstract void onCancel();
        public void onDismiss(){}
        public void onShow(){}
    }

    /**
     * Receives the text typed into an input dialog. Some callers hand over the raw text and others
     * a trimmed string; see each show method.
     */
    public interface OnInputCallback{
        void onConfirm(String inputStr);
    }
    /**
     * The second argument changes meaning by caller: addType always sends " ", changeAddress sends
     * " " for save and "1" for recover, and showEditCompanyDialog sends the password field's text.
     */
    public interface CompanyInfoCallback {
        void onConfirm(String des,String startNumber);
    }
    /**
     * Left and right button hooks. showCancelTopOperatorDialog and showReport only ever call
     * onRightClick, for their single action row.
     */
    public interface CommonHintCallBack{
        void onLeftClick();
        void onRightClick();
    }

    /**
     * Receives the trace mode code chosen in showSelectTraceModeDialogNew: "00" walk, "01" drive,
     * "02" the test row and "03" the row after it, as sent by the select helpers below.
     */
    public interface TraceModeSelectCallback{
        void onSelect(String traceMode);
    }

    private final static String TAG = "DialogUtil";

    /**
     * Shared slot for the current dialog of most show methods. It is public, so other classes can
     * read or replace it. dismiss() nulls it, and a few dismiss listeners null it only when it
     * still holds their own dialog.
     */
    public static Dialog mDialog;
    /**
     * Set only by showVersionUpdateDialog. showDailyPunchInDialog checks whether it is showing so
     * the punch-in prompt can wait until it closes.
     */
    private static Dialog versionUpdateDialog;
    /**
     * Set by showDailyPunchInDialog and cleared by that dialog's dismiss listener through
     * setPunchInDialog(null). While it is showing, further punch-in calls return at once.
     */
    private static Dialog mPunchInDialog;

    /**
     * Separate slot for the city picker, so it does not disturb mDialog. Its row and shadow
     * handlers close it through getCityPickDialog().
     */
    private static Dialog mCityPickDialog;

    /**
     * 添加type
     */
    public static void addType(Context c, String msg, String hintStr, CompanyInfoCallback callback) {

        // Bottom sheet with one text field, used either to add an entry or to rename one. A new
        // dialog is written into the shared slot, and the save button does not close it, so the
        // caller closes it with dismiss() once the value is handled.
        mDialog = new Dialog(c, R.style.common_dialog_keyboard_hidden_add);
        View view = LayoutInflater.from(c).inflate(R.layout.dialog_add_net_type, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        EditText editName = view.findViewById(R.id.edit_name);

        tv_title.setText(msg);

        tvSave.setBackground(c.getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_25));

        // hintStr doubles as either a prompt or a current value. If it equals one of the known
        // prompt strings, the field stays empty with that hint and save starts grey. Any other
        // text, for example an existing name, is put into the field for editing and save starts
        // blue.
        if (hintStr.equals(c.getString(R.string.layout_nr_network_equipment_operator_add)) || hintStr.equals(c.getString(R.string.layout_frequency_add)) || hintStr.equals(c.getString(R.string.layout_frequency_add_net)) || hintStr.equals(c.getString(R.string.activity_create_supplier_group_text_7)) || hintStr.equals("请输入")) {
            editName.setHint(hintStr);
        } else {
            editName.setText(hintStr);
            // For an existing value longer than 8 characters, allows the field to grow to 50 ems
            // so a long name is not cut off.
            if (hintStr.length() > 8) {
                editName.setMaxEms(50);
            }
            // The cursor goes to the end of the prefilled text. This must follow setText, because
            // a selection index beyond the current text length would throw.
            editName.setSelection(hintStr.length());
            // The prefilled value is not empty, so save starts in its active blue look, matching
            // what the text watcher would choose.
            tvSave.setBackground(c.getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_25));
        }
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the untrimmed text, so a field of only spaces passes and the callback
                // then receives an empty string after trim. The second argument is always " " in
                // this method.
                if (!TextUtils.isEmpty(editName.getText().toString())) {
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
                // Recolours save on every edit: blue while the trimmed text has at least one
                // character, grey when it is blank. This is only a visual state; the click handler
                // does its own emptiness check.
                if (editName.getText().toString().trim().length() > 0) {
                    tvSave.setBackground(c.getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_25));
                } else {
                    tvSave.setBackground(c.getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_25));
                }
            }
        });
        // Window attributes are applied after show(): the sheet is pinned to the bottom, wraps its
        // content height and is as wide as the default display.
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
     * Bottom sheet for editing an address that starts with the old value. When flag is true a
     * recover button is shown and the bottom spacer hidden. Recover writes hintStr back into the
     * field, reports it with "1" and closes; save reports the trimmed text with " " and does not
     * close. hint is the placeholder shown once the field is emptied. flag is unboxed, so it must
     * not be null, and old must not be null because its length sets the cursor.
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
        // The recover button and the bottom spacer are mutually exclusive: with flag true the
        // button shows and the spacer goes away, and the reverse when false.
        tv_recover.setVisibility(flag ? View.VISIBLE : View.GONE);
        v_bottom.setVisibility(flag ? View.GONE : View.VISIBLE);
        tv_title.setText(msg);

        tvSave.setBackground(d.getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_25));

        // The old address is the starting text, with the cursor at its end so typing appends.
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

        // The close icon goes through the static dismiss(), which also clears the shared slot.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismiss();
            }
        });

        // Recover sets the field to hintStr before reading it back, so the reported value is
        // hintStr trimmed. The setText also runs the text watcher once, which may recolour save
        // before the dialog closes.
        tv_recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editName.setText(hintStr);
                editName.setSelection(hintStr.length());
                // "1" marks this report as a restore of the default address rather than a user
                // edit.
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

                // Save turns blue only when the trimmed text is longer than 9 characters and
                // differs from the old address. For example, with old "12 Main St", retyping the
                // same text keeps it grey, while "14 Main Street" turns it blue. The colour is
                // visual only; save still fires for any non-empty text.
                if (editName.getText().toString().trim().length() > 9 && !old.equals(s.toString())) {
                    tvSave.setBackground(d.getResources().getDrawable(R.drawable.shape_bg_00c7ff_radius_25));
                } else {
                    tvSave.setBackground(d.getResources().getDrawable(R.drawable.shape_bg_cfd4db_radius_25));
                }
                // Once the field is cleared the placeholder hint becomes visible.
                if (editName.getText().toString().trim().length() == 0) {
                    editName.setHint(hint);
                }
                String input = s.toString();
                input.replaceAll("[^a-zA-Z]", "");
                // latinInput is the text with ASCII letters removed, so adding the two lengths
                // counts each ASCII letter once and every other character twice. For "ab中" the
                // input length is 3 and latinInput is "中" with length 1, giving a weighted length
                // of 4.
                String latinInput = input.replaceAll("[a-zA-Z]", "");

                // A weighted length of exactly 200 or 201 triggers the limit toast, so the user is
                // warned on reaching the cap.
                if (latinInput.length() + input.length() == 200 || latinInput.length() + input.length() == 201) {
                    // 字符串长度达到最大字符限制
                    Toast.makeText(d, d.getString(R.string.activity_max_message), Toast.LENGTH_SHORT).show();
                }
                // Above 200 the last character is removed. setText runs this watcher again, so
                // characters keep dropping one at a time until the weighted length is 200 or less:
                // pasting 150 CJK characters (weight 300) leaves 100 of them.
                if ((latinInput.length() + input.length()) > 200) {
                    editName.setText(input.substring(0, input.length() - 1));
                    // setText resets the cursor, so it is moved back to the end of the shortened
                    // text.
                    editName.setSelection(editName.getText().length());
                }

            }
        });

        // Same bottom, full display width layout as addType.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay(); //为获取屏幕宽、高

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth(); //宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * 从网络中删除
     */
    public static void confirmDeleteNetWorkDialog(Context context, OnConfirmCallback callback) {
        // A finishing or destroyed context cannot host a new window, so nothing is shown and no
        // callback runs.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        // Any dialog already in the shared slot is closed first, so at most one dialog from this
        // slot is on screen.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_delete_network, null);

        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);

        // Forwards every close, including back press and outside touch, to the callback's
        // onDismiss hook.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                callback.onDismiss();
            }
        });

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() runs before the callback. If onCancel or onConfirm opens another
                // dialog through this class, that new dialog takes the slot and is not closed by
                // this handler.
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

        // Centered dialog with a fixed width of 290 dp converted to pixels and a height that wraps
        // its content.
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
        // Same flow as confirmDeleteNetWorkDialog, with a delete-specific style and the track
        // layout. The callback hears cancel, confirm and every dismissal.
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

        // Like the network variant, the dismiss hook fires after the button paths as well, because
        // those paths close the dialog through dismiss().
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                callback.onDismiss();
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot is closed and cleared before onCancel runs, so the callback sees no
                // dialog in the slot.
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

        // Fixed 290 dp width, centered.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Closes and forgets whatever the shared slot holds. Clearing the field lets the dialog and
     * its context be released, and makes the "already showing" checks in other methods see
     * nothing. It does not touch the version-update, punch-in or city-pick slots, nor the dialogs
     * kept in locals.
     */
    public static void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Looks up the English name of a Chinese city through GeoRepository. showDailyPunchInDialog
     * maps its city list through this for non-Chinese locales.
     */
    private static String mapToEnCity(String cityZH) {
        GeoRepository res = GeoRepository.getInstance();
        return res.getCityZHToEn(cityZH);
    }

    /**
     * The question link does not close the dialog; it only triggers the callback's onShow hook.
     */
    private static void onQaClicked(OnConfirmCallback callback, View v) {

        callback.onShow();

    }

    /**
     * Copies the trace link to the clipboard as plain text with the label "link" and shows a
     * centered toast; nothing opens a browser.
     */
    private static void openTraceLink(String traceLink, Context context, View v) {
        ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("link", traceLink));
        ToastUtil.toastCenter(context, "已复制链接");
    }

    /**
     * Expands the drive description. Each tap sets show-all to true again, so a second tap does
     * not collapse it.
     */
    private static void toggleDriveInfo(ShowAllRichTextViewForDialog tvContent1, View v) {
        tvContent1.setShowAll(true);
    }

    /**
     * Same one-way expansion for the test mode description.
     */
    private static void toggleTraceWithGpxInfo(ShowAllRichTextViewForDialog tvContent2, View v) {
        tvContent2.setShowAll(true);
    }

    /**
     * Same one-way expansion for the last mode's description.
     */
    private static void toggleGpxFirstInfo(ShowAllRichTextViewForDialog tvContent3, View v) {
        tvContent3.setShowAll(true);
    }

    /**
     * Closes the mode dialog before reporting, so the callback can open other UI without the sheet
     * still on top. Reports code "00".
     */
    private static void selectWalkMode(Dialog traceModeSelectDialog, TraceModeSelectCallback traceModeSelectCallback, View v) {
        traceModeSelectDialog.dismiss();
        traceModeSelectCallback.onSelect("00");
    }

    /**
     * Reports code "01" after closing; only reachable when the drive row is visible.
     */
    private static void selectDriveMode(Dialog traceModeSelectDialog, TraceModeSelectCallback traceModeSelectCallback, View v) {
        traceModeSelectDialog.dismiss();
        traceModeSelectCallback.onSelect("01");
    }

    /**
     * Reports code "02" after closing.
     */
    private static void selectTraceWithGpxMode(Dialog traceModeSelectDialog, TraceModeSelectCallback traceModeSelectCallback, View v) {
        traceModeSelectDialog.dismiss();
        traceModeSelectCallback.onSelect("02");
    }

    /**
     * Reports code "03" after closing.
     */
    private static void selectGpxFirstMode(Dialog traceModeSelectDialog, TraceModeSelectCallback traceModeSelectCallback, View v) {
        traceModeSelectDialog.dismiss();
        traceModeSelectCallback.onSelect("03");
    }

    /**
     * Closes the mode dialog without reporting any mode.
     */
    private static void closeSelectTraceDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismiss hook of the mode dialog; closing without picking reports nothing to the caller.
     */
    private static void onSelectTraceDialogDismissed(DialogInterface dialog) {
        // intentionally do nothing
    }

    public static Dialog getVersionUpdateDialog() {
        return versionUpdateDialog;
    }

    /**
     * May be null once the punch-in dialog has been dismissed, because its dismiss listener clears
     * the slot.
     */
    public static Dialog getPunchInDialog() {
        return mPunchInDialog;
    }

    /**
     * Returns its argument so it can be chained. The punch-in dismiss listener calls it with null
     * so the next showDailyPunchInDialog is not blocked by a stale dialog.
     */
    public static Dialog setPunchInDialog(Dialog dialog) {
        mPunchInDialog = dialog;
        return dialog;
    }

    /**
     * Returns whichever city picker was created last; its row and shadow handlers close it through
     * this getter.
     */
    public static Dialog getCityPickDialog() {
        return mCityPickDialog;
    }

    /**
     * 将text中所有keyword标记为指定颜色
     */
    public static void highlightKeyword(SpannableString span, String text, String keyword, String colorHex) {
        // An empty keyword would match at index 0 forever, since indexOf("") always finds a
        // position, so it must return here.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Searches again just after each match, so matches never overlap: "aa" in "aaaa" gets
        // spans at 0 and 2 only. Each match gets a fresh span object because attaching the same
        // span instance again would move it rather than add a second one. text must be the same
        // string the span was built from, or the offsets will not line up, and colorHex must be a
        // format Color.parseColor accepts or it throws.
        for (int index = text.indexOf(keyword); index >= 0; index = text.indexOf(keyword, index + keyword.length())) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex)), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Bottom input sheet for a rejection reason. The reject button sends the raw, untrimmed text,
     * even when empty, and does not close the sheet, so the caller decides when to call dismiss().
     */
    public static void rejectApplicationEditInputDialog(Activity context, OnInputCallback callback) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rejectapplicationeditinput_confirm, null);

        EditText editText = view.findViewById(R.id.editText);
        TextView tvReject = (TextView) view.findViewById(R.id.tv_reject_dialog);

        // Hands the 150 cap and its limit message to CommonUtils.setMaxInputFilter.
        CommonUtils.setMaxInputFilter(context, editText, 150, context.getString(R.string.dialog_confirm_save_kml_text_150));

        // No validation happens here; empty text is reported too.
        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Focus is requested after show(), once the field is attached to a visible window, so the
        // keyboard can target it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // The sheet sits at the bottom at full width and wraps its height.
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

    /**
     * Centered two-button prompt with caller-supplied texts. Unlike most methods it does not check
     * whether the context is finishing before showing.
     */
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

        // The dialog is created after the view is filled, then put in the shared slot and shown.
        // The dismiss listener attached just after show() still runs, because it is consulted only
        // when the dialog closes.
        mDialog = new Dialog(context, R.style.common_dialog);
        mDialog.setContentView(view);
        mDialog.show();
        // When this dialog closes, the shared slot is cleared if it still holds this dialog.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mDialog == dialogInterface) mDialog = null;
            }
        });

        // Each button closes the dialog first, which clears the slot through the dismiss listener,
        // and then hands the choice to the callback.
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
        // Worked example of the width rule below: with a dialog width of 320 px on a 300 px wide
        // phone and a gap of 16 px, the dialog becomes 300 - 2 * 16 = 268 px wide; on a wider
        // phone it keeps its 320 px.
        int phoneWidth = SizeUtil.getPhoneWidth(context);
        int dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        // 屏幕不够宽时，左右各留出间距
        lp.width = dialogWidth > phoneWidth
                ? phoneWidth - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2
                : dialogWidth;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Read-only info dialog: the title is "<operator>·<backup label>" and the body the backup
     * text. It has no buttons, so it closes only by outside touch, back press or dismiss().
     */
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

        // The middle dot joins the operator name and the localized backup label.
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

    /**
     * Battery limit prompt with three exits: cancel, confirm, and a "do not show again" link.
     * Unlike the other confirm dialogs, it writes into the shared slot without closing what was
     * there.
     */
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
                // Stores Boolean.TRUE under "key_open_battery_limit" and closes without calling
                // either callback method. No dismiss listener is set in this method, so the
                // callback's onDismiss is never reached from it.
                PreferenceUtil.put("key_open_battery_limit", Boolean.TRUE);
                dismiss();
            }
        });
        // Cancel and confirm both clear the slot before reporting.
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

    /**
     * Bottom action sheet that reuses the top-operator layout with only its first row, recoloured
     * red and labelled as cancel-top.
     */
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
        // The second and third rows of the shared layout are not used here.
        tvTopTwo.setVisibility(View.GONE);
        tvTopThree.setVisibility(View.GONE);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        // getColor(int) on Context requires API 23 or higher.
        tvTopOne.setText(context.getString(R.string.layout_operator_cancel_top));
        tvTopOne.setTextColor(context.getColor(R.color.red_ff455e));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tvTopOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the close. If it opens another dialog through this
                // class, the mDialog.dismiss() that follows closes that new dialog instead, so
                // callers should open follow-up dialogs asynchronously.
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

    /**
     * Three-way choice hook shared by several sheets, each mapping its own rows onto it. In the
     * version dialog, left and right are the two buttons and closeSelect the close icon; in the
     * level and top-operator sheets the three rows map to closeSelect, onLeftSelect and
     * onRightSelect in order; showDelete uses only closeSelect.
     */
    public interface VersionUpdatedListener {
        void closeSelect();
        void onLeftSelect();
        void onRightSelect();
    }

    /**
     * Bottom sheet with three level rows. The row matching type is highlighted, and tapping a row
     * only notifies the listener without closing the sheet; only cancel closes it, so the listener
     * must call dismiss() itself to close after a pick.
     */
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

        // type "01", "02" or "03" highlights the first, second or third row; any other value
        // leaves all three in the normal colour. type must not be null, because equals is called
        // on it.
        tv_top_one.setTextColor(type.equals("01") ? context.getColor(R.color.operator_net_type) :
                context.getColor(R.color.znet_color_001));
        tv_top_two.setTextColor(type.equals("02") ? context.getColor(R.color.operator_net_type) :
                context.getColor(R.color.znet_color_001));
        tv_top_three.setTextColor( type.equals("03") ? context.getColor(R.color.operator_net_type) :
                context.getColor(R.color.znet_color_001));

        // Row order maps to closeSelect, onLeftSelect, onRightSelect.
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
        WindowManager.LayoutParams lp = win.getAttributes();

        // Bottom-aligned, display-wide, content-height sheet, configured after show().
        lp.gravity = Gravity.BOTTOM;
        WindowManager windowManager = win.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth();
        win.setAttributes(lp);
    }


    /**
     * Centered confirm dialog with one message. rightBgId of 0 keeps the layout's own confirm
     * background. The title view is looked up but never filled, so it shows whatever the layout
     * defines.
     */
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
            // Only non-zero ids are applied, because 0 is not a valid drawable resource.
            confirmTv.setBackgroundResource(rightBgId);
        }
        tv_tip.setText(message);
        // The callback's onDismiss fires on every close path.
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
        lp.width = SizeUtil.dip2px(context, 290);
        win.setAttributes(lp);
    }

    /**
     * City picker in its own slot. A null list returns without showing anything. The callback gets
     * the raw list entry, not the localized label shown in the row. The list height is fitted
     * between half and two-thirds of the screen, and the window is made full screen with
     * transparent system bars.
     */
    public static void showCityPickDialog(final Activity activity,
                                          String title,
                                          final List<String> cities,
                                          final OnItemClickCallBack callBack) {
        // An empty but non-null list still opens the picker, with no rows.
        if (cities == null) return;
        // Only the previous city picker is closed; mDialog is left alone.
        if (mCityPickDialog != null && mCityPickDialog.isShowing()) {
            mCityPickDialog.dismiss();
        }


        // Both the row adapter and the height math reach the activity only through this reference.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);

        View contentView = View.inflate(activity, R.layout.dialog_city_pick, null);
        // The new picker is stored in its own slot so the shadow and row handlers can close it
        // through the getter.
        mCityPickDialog = new Dialog(activityRef.get(), R.style.common_dialog);
        mCityPickDialog.setContentView(contentView);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        View shadowView = contentView.findViewById(R.id.shadow_view);
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the shaded area outside the list closes the picker without a pick.
                getCityPickDialog().dismiss();
            }
        });

        // Row views are recycled through convertView; only the city label is rewritten.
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
                // Rows are localized for display: in a Chinese locale the entry is mapped to its
                // Chinese name, otherwise to its English name. The list is expected to hold names
                // that GeoRepository can map in either direction.
                if(OsUtils.isZh()){
                    tv_city.setText(GeoRepository.getInstance().getCityEnToZH(cities.get(position)));
                }else{
                    tv_city.setText(GeoRepository.getInstance().getCityZHToEn(cities.get(position)));
                }

                return convertView;
            }
        });

        // The picker closes before reporting the raw entry, so the callback can safely open new
        // UI.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getCityPickDialog().dismiss();
                callBack.onItemClick(cities.get(i));
            }
        });

        activityRef.get().getResources().getDisplayMetrics();
        // Worked example of the height rule: each row counts as 50 dp plus a fixed 74 dp. At
        // density 3 with a 2400 px screen, 5 cities give 750 + 222 = 972 px, raised to the
        // half-screen floor of 1200 px; 40 cities give 6222 px, capped at two-thirds, 1600 px.
        LinearLayout.LayoutParams listLps = (LinearLayout.LayoutParams) listView.getLayoutParams();
        int listHeight = SizeUtil.dip2px(activityRef.get(), cities.size() * 50)
                + SizeUtil.dip2px(activityRef.get(), 74);
        int screenHeight = SizeUtil.getScreenHeight(activityRef.get());
        // The two-thirds cap is checked first, so a value above it never reaches the half-screen
        // floor.
        if (listHeight > screenHeight / 3 * 2) {
            listHeight = screenHeight / 3 * 2;
        } else if (screenHeight / 2 > listHeight) {
            listHeight = screenHeight / 2;
        }

        listLps.height = listHeight;
        listLps.width = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(listLps);

        // The dialog window fills the whole screen, so the shadow view can cover everything around
        // the list.
        Window dialogWindow = mCityPickDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        //沉浸式
        Window window = dialogWindow;
        // Lays the content out behind the status bar and uses dark navigation bar icons, then lets
        // the window draw the bar backgrounds itself.
        View decorView = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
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
        // This later call replaces the white navigation bar colour set above, so the bar ends up
        // 0xFFFAFAFA.
        window.setNavigationBarColor(0xFFFAFAFA);

        // Unlike most methods here, all window settings are applied before show().
        mCityPickDialog.show();
    }

    /**
     * Bottom comment box with a hint and a length cap. Confirm rejects text containing "/" and
     * then empty text, each with a toast, and only valid trimmed text closes the dialog and
     * reaches the callback.
     */
    public static void showCommentDialog(final Activity activity,String content,int maxLength,final OnInputCallback callback){
        mDialog = new Dialog(activity, R.style.common_dialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_confirm,null);
        final EditText editText = contentView.findViewById(R.id.et_content);
        final TextView confirm = contentView.findViewById(R.id.tv_confirm);
        final ImageView clear = contentView.findViewById(R.id.iv_clear);

        editText.setHint(content);

        // The limit message passed to CommonUtils.setMaxInputFilter is built from maxLength, such
        // as "不能超过50字" for 50.
        CommonUtils.setMaxInputFilter(activity,editText,maxLength,"不能超过"+maxLength+"字");

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = editText.getText().toString().trim();
                // The slash check comes before the empty check, so "/" alone gets the slash toast.
                // Both checks run on the trimmed text.
                if (s.contains("/")) {
                    ToastUtil.toastCenter(activity,"不能包含“/”字符");
                    return;
                }

                if(StringUtils.isEmptyString(s)){
                    ToastUtil.toastCenter(activity,"内容不能为空");
                    return;
                }
                // Closes before reporting so the callback can open new UI.
                mDialog.dismiss();
                callback.onConfirm(s);
            }
        });

        // Clearing empties the field and also resets the confirm look and the clear icon directly.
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

                // While the trimmed text is non-empty, the clear icon shows and confirm looks
                // selected. This is visual only; the click handler still validates.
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

        // ALWAYS_VISIBLE opens the keyboard when the dialog appears, and ADJUST_RESIZE shrinks the
        // window so the input stays above it. Both are set on the window before show().
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // Bottom, full width, content height.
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


    /**
     * Centered dialog with a backup note field capped at 100 characters. The left button closes
     * and calls onDeleteFile. The right button, only when the note is non-empty, closes and passes
     * the note text as both arguments of onConfirm. dialogTitle is not used; the title view shows
     * title.
     */
    public static void showCommonBackDialog(Activity activity, String dialogTitle, String title,
                                           String leftBtnStr, String rightBtnStr,
                                            @DrawableRes  int rightBgId,
                                           final OnInputConfirmCallback callback) {
        if (ContextUtils.isContextFinishing(activity)) {
            return;
        }

        // Every use of the activity in this method, including the text watcher, goes through this
        // reference.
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
        // The limit message comes from the no_more_than string formatted with 100.
        CommonUtils.setMaxInputFilter(activityWeakReference.get(), ed_backup, 100, activityWeakReference.get().getString(R.string.no_more_than, 100));
        // A non-zero rightBgId replaces the confirm background until the first edit, when the text
        // watcher switches it to one of its own two drawables.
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
                // Confirm shows the active drawable while the note has any character, spaces
                // included, and the inactive one when it is empty.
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
            // Every close path, including outside touch, reaches onDismiss.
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
        // An empty note leaves the dialog open and reports nothing.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Centered two-button dialog with a title and a message. Both buttons close through dismiss()
     * and then report, and every close reaches onDismiss.
     */
    public static void showCommonDialog(Context context, String dialogTitle, String message,
                                        String leftBtnStr, String rightBtnStr,
                                        @DrawableRes int rightBgId,
                                        final OnConfirmCallback callback) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        // Uses dismiss() rather than the bare dismiss of the field, so the slot is cleared before
        // the new dialog is stored.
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
            confirmTv.setBackground(context.getDrawable(R.drawable.bg_00c7ff_botton_right_radius_10));
        }
        titleTv.setText(dialogTitle);
        cancelTv.setText(leftBtnStr);
        confirmTv.setText(rightBtnStr);
        tv_tip.setText(message);
        // The listener clears the slot only if it still holds this dialog, so a newer dialog
        // opened in the meantime is not forgotten; onDismiss then runs in either case.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDialog == dialog) mDialog = null;
                callback.onDismiss();
            }
        });
        // dismiss() has already nulled the slot by the time the dismiss listener runs, so the
        // identity check there finds nothing to clear.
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

    /**
     * Same content and callbacks as showCommonDialog, but neither outside touch nor back press
     * closes it; only the two buttons or dismiss() end it. The slot is not cleared by the dismiss
     * listener here, only by the button paths.
     */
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

        // These two calls are what make the dialog modal: cancelable false blocks the back key and
        // the outside-touch flag blocks taps beside it.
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
     * Shared by showCommonBackDialog and showKmlConfirmDialog. Its first parameter carries the
     * file name in the KML dialog and the note in the other, and its second the backup text or the
     * same note again. onDeleteFile is the left or delete button, and onDismiss every close.
     */
    public interface OnInputConfirmCallback {
        void onConfirm(String cancel, String confirm);

        void onDeleteFile();

        void onDismiss();
    }

    /**
     * Receives the chosen row as a string, such as the city entry or the toString of a list item.
     */
    public interface OnItemClickCallBack {
        void onItemClick(String content);
    }

    /**
     * Filter popup callback. onVisible(true) is sent just before the popup appears and
     * onVisible(false) when it closes, so the caller can show and hide its own mask. onConfirm
     * receives comma-joined company ids, comma-joined group ids and slash-joined display names,
     * all three empty when "all" is chosen.
     */
    public interface onFilterValueCallback{
        void onConfirm(String cids, String gids, String showValue);
        void onVisible(Boolean showMask);
    }

    /**
     * Receives one chosen value as a string.
     */
    public interface OnSelectItemCallback {
        void onSelectValue(String value);
    }

    /**
     * Drop-down filter over companies and groups shown below parent. Comma-separated cids and gids
     * preselect rows, and no selection means the "all" row is active. Tapping "all" confirms
     * immediately with empty strings; otherwise row taps toggle selections and the confirm bar
     * builds the id lists and display text.
     */
    public static void showCompanyAndGroupFilterPopupWindow(Activity activity,
                                                            View parent,
                                                            int XOff,
                                                            int YOff,
                                                            final List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean> mCompanyList,
                                                            final List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean> mGroupList,
                                                            String cids,
                                                            String gids,
                                                            onFilterValueCallback callback) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        View dialog = LayoutInflater.from(weakReference.get()).inflate(R.layout.dialog_filter_company_and_group, null, false);
        // The popup is full width and as tall as the display minus 84 dp, leaving room for the
        // area above the anchor. The last argument makes it focusable, so back closes it.
        PopupWindow popupWindow = new PopupWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getDisplayHeight() - SizeUtil.dip2px(activity, 84), true);
        FrameLayout layoutAll = dialog.findViewById(R.id.fl_select_all);
        RecyclerView rvCompanyList = dialog.findViewById(R.id.rv_company);
        TextView companyTip = dialog.findViewById(R.id.tv_company_tip);
        TextView groupTip = dialog.findViewById(R.id.tv_group_tip);
        RecyclerView rvGroupList = dialog.findViewById(R.id.rv_group);
        TopShadowLayout topShadowLayout = dialog.findViewById(R.id.layout_confirm);
        View shadowView = dialog.findViewById(R.id.view_shadow);

        // Each section title shows only when its list has entries.
        companyTip.setVisibility(CommonUtils.isListEmpty(mCompanyList) ? View.GONE : View.VISIBLE);
        CompanyAndGroupSelectAdapter companyAdapter = new CompanyAndGroupSelectAdapter(activity, mCompanyList, 1);
        CommonUtils.initVerticalRecycleView(activity, rvCompanyList, R.drawable.recycler_view_divider_bg_height_1, R.drawable.recycler_view_divider_bg_width_45);
        rvCompanyList.setAdapter(companyAdapter);
        groupTip.setVisibility(CommonUtils.isListEmpty(mGroupList) ? View.GONE : View.VISIBLE);
        CompanyAndGroupSelectAdapter groupAdapter = new CompanyAndGroupSelectAdapter(activity, mGroupList, 0);
        CommonUtils.initVerticalRecycleView(activity, rvGroupList, R.drawable.recycler_view_divider_bg_height_1, R.drawable.recycler_view_divider_bg_width_45);
        rvGroupList.setAdapter(groupAdapter);

        // Preselection is skipped for empty id strings, leaving both adapters unselected.
        if (!StringUtils.isEmptyString(cids)) {
            companyAdapter.selectIds(cids);
        }
        if (!StringUtils.isEmptyString(gids)) {
            groupAdapter.selectIds(gids);
        }

        // No preselected ids means the "all" row starts selected.
        if (groupAdapter.getSelectCount() + companyAdapter.getSelectCount() == 0) {
            // 全部被选中
            layoutAll.setSelected(true);
        }

        // Sent before the popup is shown, so the caller's mask goes up with it.
        callback.onVisible(true);

        // Picking "all" clears both adapters, confirms with three empty strings and closes, with
        // no separate confirm step.
        layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupAdapter.removeAll();
                companyAdapter.removeAll();
                layoutAll.setSelected(true);
                // 隐藏确定按钮
                topShadowLayout.setVisibility(View.GONE);
                popupWindow.dismiss();
                callback.onConfirm("", "", "");
            }
        });

        companyAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>() {
            @Override
            public void onItemClick(GroupAndCompanyListResponse.DataBean.CompanyGroupBean bean, int position) {
                // Company rows toggle by company id: a selected id is removed, any other is added
                // and "all" is turned off.
                String cid = bean.companyid;
                if (companyAdapter.isSelect(cid)) {
                    companyAdapter.removeSelect(cid);
                    // When the last selection is removed the popup falls back to "all", while the
                    // confirm bar stays visible so that state can be confirmed.
                    if (groupAdapter.getSelectCount() + companyAdapter.getSelectCount() == 0) {
                        groupAdapter.removeAll();
                        companyAdapter.removeAll();
                        layoutAll.setSelected(true);
                        topShadowLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    companyAdapter.select(cid);
                    layoutAll.setSelected(false);
                    topShadowLayout.setVisibility(View.VISIBLE);
                }
                companyAdapter.notifyDataSetChanged();
            }
        });

        groupAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>() {
            @Override
            public void onItemClick(GroupAndCompanyListResponse.DataBean.CompanyGroupBean bean, int position) {
                // Group rows follow the same toggle and fall-back rules, keyed by group id.
                String gid = bean.groupid;
                if (groupAdapter.isSelect(gid)) {
                    groupAdapter.removeSelect(gid);
                    if (groupAdapter.getSelectCount() + companyAdapter.getSelectCount() == 0) {
                        groupAdapter.removeAll();
                        companyAdapter.removeAll();
                        layoutAll.setSelected(true);
                        topShadowLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    groupAdapter.select(gid);
                    layoutAll.setSelected(false);
                    topShadowLayout.setVisibility(View.VISIBLE);
                }
                groupAdapter.notifyDataSetChanged();
            }
        });
        // Confirming with "all" active sends three empty strings, whatever the adapters still
        // hold.
        topShadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutAll.isSelected()) {
                    callback.onConfirm("", "", "");
                    popupWindow.dismiss();
                    return;
                }
                StringBuilder cids = new StringBuilder();
                StringBuilder gids = new StringBuilder();
                StringBuilder showValues = new StringBuilder();
                // Companies are gathered before groups, each in the iteration order of the
                // adapter's selection map; each key gets a trailing comma, and each non-empty name
                // a trailing slash.
                for (Map.Entry<String, String> entry : companyAdapter.getSelect().entrySet()) {
                    cids.append(StringUtils.handleString(entry.getKey() + ","));
                    String s = entry.getValue();
                    if (!TextUtils.isEmpty(s)) {
                        showValues = showValues.append(s + "/");
                    }
                }

                // Group ids go into their own string, but their names join the same display string
                // as the companies.
                for (Map.Entry<String, String> entry : groupAdapter.getSelect().entrySet()) {
                    gids.append(StringUtils.handleString(entry.getKey() + ","));
                    String s = entry.getValue();
                    if (!TextUtils.isEmpty(s)) {
                        showValues = showValues.append(s + "/");
                    }
                }

                // 删去cid字符串最后一个逗号或空格
                if (cids.length() > 0) {
                    cids.deleteCharAt(cids.length() - 1);
                }

                if (gids.length() > 0) {
                    gids.deleteCharAt(gids.length() - 1);
                }

                // For company names "A" and "B" and group name "G", showValues holds "A/B/G/" and
                // loses its trailing slash here, giving "A/B/G". Entries with empty names add no
                // name, though their ids are still sent.
                if (showValues.length() > 0) {
                    showValues.deleteCharAt(showValues.length() - 1);
                }

                // The callback runs before the popup closes, and the dismiss listener then sends
                // onVisible(false).
                callback.onConfirm(cids.toString(), gids.toString(), showValues.toString());
                popupWindow.dismiss();
            }
        });
        // Runs on every close path of the popup, so the caller's mask is always removed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callback.onVisible(false);
            }
        });
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);

        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOutsideTouchable(false);
        // Drops the popup below parent at the given offsets, aligned by Gravity.TOP.
        popupWindow.showAsDropDown(parent, XOff, YOff, Gravity.TOP);
    }

    /**
     * Drop-down chooser for the customer field of a work log. Two fixed rows, for no customer and
     * for self-visible only, are checked according to content and report their own view to
     * listener. Customer rows show a marker on selectedIndex and report the trimmed customer name.
     * Every choice closes the popup.
     */
    public static void showCustomerChoosePopupWindow(Activity activity,
                                                     View parent,
                                                     int XOff,
                                                     int YOff,
                                                     String content,
                                                     final List<WorkLogCustomerResponse.DataBean> customers,
                                                     int selectedIndex,
                                                     final View.OnClickListener listener,
                                                     final OnSelectItemCallback callBack) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        View dialog = LayoutInflater.from(weakReference.get()).inflate(R.layout.dialog_with_list_for_worklog, null, false);
        // Full width and content height; focusable, so back closes it.
        PopupWindow popupWindow = new PopupWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout onChoose = dialog.findViewById(R.id.ll_on_choose);
        LinearLayout selfVisible = dialog.findViewById(R.id.ll_self_visible);
        ImageView onChooseCheck = dialog.findViewById(R.id.iv_check_no_choose);
        ImageView selfVisibleCheck = dialog.findViewById(R.id.iv_check_self);
        // content is matched against the two localized labels to decide which fixed row carries
        // the check mark; any other text checks neither.
        if (content.equals(activity.getString(R.string.activity_write_log_text_3))) {
            onChooseCheck.setVisibility(View.VISIBLE);
            selfVisibleCheck.setVisibility(View.GONE);
        } else if (content.equals(activity.getString(R.string.self_visible_only))) {
            onChooseCheck.setVisibility(View.GONE);
            selfVisibleCheck.setVisibility(View.VISIBLE);
        } else {
            onChooseCheck.setVisibility(View.GONE);
            selfVisibleCheck.setVisibility(View.GONE);
        }

        // The tapped view is passed on so one listener can tell the two fixed rows apart by id.
        onChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                popupWindow.dismiss();
            }
        });

        selfVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                popupWindow.dismiss();
            }
        });
        dialog.findViewById(R.id.shadow_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Row views are recycled; the selected state and marker are reset on every bind, so reused
        // rows do not keep a stale check.
        ListView listView = dialog.findViewById(R.id.listview);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return customers.size();
            }

            @Override
            public Object getItem(int position) {
                return customers.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(weakReference.get()).inflate(R.layout.list_item_for_woeklog_customer, parent, false);
                }
                TextView tv = convertView.findViewById(R.id.tv_item);
                ImageView iv = convertView.findViewById(R.id.iv_choose);
                tv.setText(customers.get(position).customer);
                // Only the row at selectedIndex is marked; -1 or any out-of-range value marks
                // none.
                if (position == selectedIndex) {
                    tv.setSelected(true);
                    iv.setVisibility(View.VISIBLE);
                } else {
                    tv.setSelected(false);
                    iv.setVisibility(View.GONE);
                }
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        // A customer pick clears the two fixed-row checks, reports the trimmed name, closes, and
        // passes the position to WriteLogActivity.getPopupWindowsListIndex.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChooseCheck.setVisibility(View.GONE);
                selfVisibleCheck.setVisibility(View.GONE);
                callBack.onSelectValue(customers.get(position).customer.trim());
                popupWindow.dismiss();
                // Static call into WriteLogActivity, so this popup is tied to that screen.
                WriteLogActivity.getPopupWindowsListIndex(position);
            }
        });
        // Worked example of the row cap: on a 2400 px screen at density 3, (2400 - 567) / (150 +
        // 1) = 12 rows fit, and the list shows min(12, customers) rows.
        int maxCount = ((activity.getResources().getDisplayMetrics().heightPixels - SizeUtil.dip2px(weakReference.get(), 189)) / (SizeUtil.dip2px(weakReference.get(), 50) + 1));
        int currPos = maxCount < customers.size() ? maxCount : customers.size();
        if (customers.size() <= currPos) {
            currPos = customers.size();
        }
        // 设置ListView加载时的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // Each visible row counts as 50 dp, plus 1 px: five customers at density 3 give 751 px.
        params.height = SizeUtil.dip2px(weakReference.get(), 50 * currPos) + 1;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(params);
        popupWindow.setTouchable(true);

        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOutsideTouchable(true);
        // With clipping off, the popup may extend past the screen edges instead of being pushed
        // back inside.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(parent, XOff, YOff, Gravity.TOP);
    }


    /**
     * Daily punch-in prompt in its own slot. It fills in the user's name, date, city and stay
     * days, streak and yearly statistics from dataBean, then shows a bottom full-screen dialog.
     * Cancelling is allowed only once a location fix is available, and autoPunchIn taps the punch
     * button by itself after 600 ms.
     */
    public static void showDailyPunchInDialog(boolean showNotify, boolean autoPunchIn, final Activity activity, PersonalPunchInInfoBean.DataBean dataBean, final OnPunchInCallback callback) {
        // activity is checked directly here instead of through ContextUtils, so null is also
        // handled.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // While the version-update dialog is up, this replaces its dismiss listener with one that
        // calls this method again, with showNotify forced to true, then returns; the punch-in
        // prompt thus appears right after the update prompt closes. Any earlier dismiss listener
        // on that dialog is overwritten.
        if (versionUpdateDialog != null && versionUpdateDialog.isShowing()) {
            versionUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showDailyPunchInDialog(true,autoPunchIn, activity, dataBean, callback);
                }
            });
            return;
        }
        // Only one punch-in dialog at a time; a second call while it shows does nothing.
        if (mPunchInDialog != null && mPunchInDialog.isShowing()) {
            return;
        }
        // trans_bg_dialog is used here; the window is later made full screen with transparent
        // system bars.
        mPunchInDialog = new Dialog(activity, R.style.trans_bg_dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_dairy_punch_in, null, false);
        TextView tvName = inflate.findViewById(R.id.tv_name);
        TextView tvDate = inflate.findViewById(R.id.tv_date);
        TextView tvPunchIn = inflate.findViewById(R.id.tv_punch_in);
        LinearLayout llAddressZh = inflate.findViewById(R.id.ll_address_zh);
        TextView tvCurAddressZh = inflate.findViewById(R.id.tv_cur_address_zh);
        LinearLayout llAddressEn = inflate.findViewById(R.id.ll_address_en);
        TextView tvCurAddressEn = inflate.findViewById(R.id.tv_cur_address_en);
        LinearLayout llContinuousPunchIn = inflate.findViewById(R.id.ll_continuous_punch_in);
        TextView tvContinuousDays = inflate.findViewById(R.id.tv_continuous_days);
        TextView tvDayStatistics = inflate.findViewById(R.id.tv_day_statistics);
        TextView tvCityStatistics = inflate.findViewById(R.id.tv_city_statistic);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvNotification = inflate.findViewById(R.id.tv_notification);
        View tvDivider = inflate.findViewById(R.id.tv_divider);

        // showNotify controls the notification entry and its divider together.
        if (showNotify) {
            tvNotification.setVisibility(View.VISIBLE);
            tvDivider.setVisibility(View.VISIBLE);
        } else {
            tvNotification.setVisibility(View.GONE);
            tvDivider.setVisibility(View.GONE);
        }

        FrameLayout flSelectNextNotifyTime = inflate.findViewById(R.id.fl_select_next_notify_time);
        TextView tv15Days = inflate.findViewById(R.id.tv_after_15_days);
        TextView tv30Days = inflate.findViewById(R.id.tv_after_30_days);
        TextView tvForever = inflate.findViewById(R.id.tv_forever);
        TextView tConfirm = inflate.findViewById(R.id.tv_confirm);
        ImageView imgClose = inflate.findViewById(R.id.img_close);

        // A one-element array, because the click listeners below must change the choice and a
        // plain local would have to be effectively final.
        final int[] selectedOption = {0};// 0表示15天，1表示30天，2表示永久不打扰
        // With no user bean the name view keeps its layout text.
        UserResponse.UserBean userBean = UserRepository.getInstance().getUserBean();
        if (userBean != null) {
            if (TextUtils.isEmpty(UserRepository.getInstance().getShortName())) {
                String realname = userBean.realname;
                if (!TextUtils.isEmpty(realname)) {
                    // The stored short name wins. Otherwise, when both flags are set, the full
                    // name is built from family and given names: a family name with any Latin
                    // letter gives "given family" with a space, so "Ann" and "Lee" give "Ann Lee";
                    // any other gives family then given with no space, so "李" and "伟" give "李伟".
                    // In all other cases the account's real name is used as is.
                    if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() && UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")) {
                        realname = UserRepository.getInstance().getRealName() + " " + UserRepository.getInstance().familyName();
                    } else if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() && !UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")) {
                        realname = UserRepository.getInstance().familyName() + UserRepository.getInstance().getRealName();
                    } else{
                        realname = userBean.realname;
                    }
                } else if (!TextUtils.isEmpty(userBean.uname)) {
                    // No real name falls back to the user name.
                    realname = userBean.uname;
                } else {
                    // The last fallback is the localized user label plus the last four digits of
                    // the phone, so a phone ending 1234 shows the label followed by 1234. phone
                    // must be non-null and at least four characters long.
                    realname = activity.getString(R.string.user) + userBean.phone.substring(userBean.phone.length() - 4);
                }

                tvName.setText(realname);
            } else {

                tvName.setText(UserRepository.getInstance().getShortName());
            }
        }
        // Today's date in year/month/day form from TimeUtil.
        tvDate.setText(TimeUtil.getDateWithFormater("yyyy/MM/dd")); // 当前日期
        int stayDays = dataBean.staydays; // 城市停留天数

        // 优先取区县，不以市/县结尾时改取城市
        String cityName = ZNetLocationManager.getInstance().getTestDistrict();
        // An empty district becomes a placeholder string. It fails the suffix test just below, so
        // the city name replaces it.
        if (StringUtils.isEmptyString(cityName)) {
            cityName = cityName + "暂无";
        }
        Debug.log("DialogUtil", "getTestDistrict:" + cityName);
        // Names not ending in 市 or 县 are swapped for the city name, except autonomous regions,
        // which keep the district. For example the district "海淀区" falls back to the city "北京市",
        // while "某某自治州" stays the district.
        if (!cityName.endsWith("市") && !cityName.endsWith("县")) {
            if (cityName.contains("自治")) {
                cityName = ZNetLocationManager.getInstance().getTestDistrict();
            } else {
                cityName = ZNetLocationManager.getInstance().getTestCity();
            }
            Debug.log("DialogUtil", "getTestCity:" + cityName);
        }

        // Names longer than two characters lose their 市 and 县 suffixes unless they are autonomous:
        // "北京市" becomes "北京", while a two-character name keeps its suffix so it does not shrink to
        // one character.
        if (cityName.length() > 2 && !cityName.contains("自治")) {
            cityName = cityName.replace("市", "").replace("县", "");
        }


        // Chinese locale: the city line is followed by "，第 N 天" with N in red when the stay is
        // longer than one day, otherwise the city alone.
        if (OsUtils.isZh()) {
            llAddressZh.setVisibility(View.VISIBLE);
            llAddressEn.setVisibility(View.GONE);
            if (stayDays > 1) {
                TextViewUtil.setSpanColorText(new String[]{cityName + "，第", " " + stayDays + " ", "天"}, new int[]{0XFF333333, 0XFFFF455E, 0XFF333333}, tvCurAddressZh);
            } else {
                TextViewUtil.setSpanColorText(new String[]{cityName}, new int[]{0XFF333333}, tvCurAddressZh);
            }
        } else {
            // Other locales use the English row only for stays longer than one day; a one-day stay
            // falls back to the Chinese row with just the city name.
            if (stayDays > 1) {
                llAddressZh.setVisibility(View.GONE);
                llAddressEn.setVisibility(View.VISIBLE);
                TextViewUtil.setSpanColorText(new String[]{cityName + ",Stayed for", " " + stayDays + " ", "days"}, new int[]{0XFF333333, 0XFFFF455E, 0XFF333333}, tvCurAddressEn);
            } else {
                llAddressZh.setVisibility(View.VISIBLE);
                llAddressEn.setVisibility(View.GONE);
                TextViewUtil.setSpanColorText(new String[]{cityName}, new int[]{0XFF333333}, tvCurAddressZh);
            }
        }
        int checkInDays = dataBean.checkindays; // 连续打卡天数
        // Streaks under 7 days hide the streak row; otherwise the day count is filled in.
        if (checkInDays < 7) { // 连续7天以上出现
            llContinuousPunchIn.setVisibility(View.GONE);
        } else {
            tvContinuousDays.setText(checkInDays + "");
        }
        // DAY_OF_YEAR is 1 on 1 January, so the count includes today.
        String year = TimeUtil.getCurrentYear(); // 当前年
        int days = Calendar.getInstance().get(Calendar.DAY_OF_YEAR); // 今年已过天数
        int workDays = dataBean.workday; // 工作日个数
        int checkInCounts = dataBean.sumday; // 打卡总天数

        // Seven text segments alternate label and number; the colour array and the 0/1 array
        // passed to TextViewUtil follow the same segment order.
        if (OsUtils.isZh()) {
            TextViewUtil.setSpanColorText(new String[]{year + "已过去", days + "", "天，其中工作日", workDays + "", "天，你一共打卡", checkInCounts + "", "天"}, new int[]{0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050}, new int[]{0, 1, 0, 1, 0, 1, 0}, tvDayStatistics);
        } else {
            TextViewUtil.setSpanColorText(new String[]{year + " has past", " " + days, " days,", workDays + "", " working days,you have check in for ", checkInCounts + "", " days"}, new int[]{0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050}, new int[]{0, 1, 0, 1, 0, 1, 0}, tvDayStatistics);
        }

        // 打卡城市，最多显示3个
        String citys;
        // The country name is the default for the "most visited" text and is used when the city
        // list is empty.
        if (OsUtils.isZh()) {
            citys = GeoRepository.getInstance().getCountryName(ZNetLocationManager.getInstance().getSaveCountry());
        } else {
            citys = GeoRepository.getInstance().getCountryToEn(ZNetLocationManager.getInstance().getSaveCountry());
        }
        // Up to three cities are shown: [A, B, C, D] gives "A、B、C". In non-Chinese locales each
        // name is first mapped through mapToEnCity.
        if (!CommonUtils.isListEmpty(dataBean.cityList)) {
            if (dataBean.cityList.size() > 3) {
                // Writes the trimmed copy back into the caller's dataBean, so the caller's
                // cityList shrinks to three entries as well.
                dataBean.cityList = new ArrayList<>(dataBean.cityList.subList(0, 3));
            }
            if (OsUtils.isZh()) {
                citys = CommonUtils.listToString(dataBean.cityList, "、");
            } else {
                citys = dataBean.cityList.stream().map(DialogUtil::mapToEnCity)
                        .collect(Collectors.joining("、"));
            }

        }
        int country = dataBean.country;//国家打卡数
        int city = dataBean.city;//城市打卡数
        if (OsUtils.isZh()) {
            TextViewUtil.setSpanColorText(new String[]{"历史累计打卡", country + "", "个国家， ", city + "", "个城市，去的最多的是：", citys}, new int[]{0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050, 0XFF79A7D3}, new int[]{0, 1, 0, 1, 0, 0}, tvCityStatistics);
        } else {
            // English wording follows the counts: "countries" and "cities" above 1, and "most
            // visited city" when city is above 0, otherwise "country".
            TextViewUtil.setSpanColorText(new String[]{"A total of", " " + country, (country > 1 ? " countries" : " country") + " ,", " " + city, (city > 1 ? " cities" : " city") + " in history," + "The most visited " + (city > 0 ? "city" : "country") + " is：", citys}, new int[]{0XFF505050, 0XFF151515, 0XFF505050, 0XFF151515, 0XFF505050, 0XFF79A7D3}, new int[]{0, 1, 0, 1, 0, 0}, tvCityStatistics);
        }

        //动态适配一下虚拟键
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {//android 10以下设备
            // Below Android 11 the placeholder at the bottom is sized to the navigation bar height
            // so the content sits above it.
            int navigatorHeight = SizeUtil.getNavigatorHeight(activity);
            inflate.findViewById(R.id.navigation_bar_placeholder).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigatorHeight));
        }

        View shadowView = inflate.findViewById(R.id.shadow_view);
        LinearLayout llPunchInInfo = inflate.findViewById(R.id.ll_punch_info);
        // Tapping the info card hides the next-reminder chooser if it is open.
        llPunchInInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectNextNotifyTime.setVisibility(View.GONE);
            }
        });
        // The 15-day option starts selected.
        tv15Days.setSelected(selectedOption[0] == 0);
        tv30Days.setSelected(selectedOption[0] == 1);
        tvForever.setSelected(selectedOption[0] == 2);
        TextView finalTv15Days = tv15Days;
        TextView finalTv30Days = tv30Days;
        TextView finalTvForever = tvForever;
        // Each option button sets the shared choice and refreshes all three selected states, so
        // exactly one looks selected.
        tv15Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption[0] = 0;
                finalTv15Days.setSelected(selectedOption[0] == 0);
                finalTv30Days.setSelected(selectedOption[0] == 1);
                finalTvForever.setSelected(selectedOption[0] == 2);
            }
        });
        tv30Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption[0] = 1;
                finalTv15Days.setSelected(selectedOption[0] == 0);
                finalTv30Days.setSelected(selectedOption[0] == 1);
                finalTvForever.setSelected(selectedOption[0] == 2);
            }
        });
        tvForever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption[0] = 2;
                finalTv15Days.setSelected(selectedOption[0] == 0);
                finalTv30Days.setSelected(selectedOption[0] == 1);
                finalTvForever.setSelected(selectedOption[0] == 2);
            }
        });

        // Choice 0 (15 days) sends "02", 1 (30 days) sends "01" and 2 (never) sends "00". The
        // dialog then closes through the getter and onCancel follows.
        tConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedOption[0] == 0) {
                    callback.onNextRemind("02"); //15天
                } else if (selectedOption[0] == 1) {
                    callback.onNextRemind("01"); //30天
                } else if (selectedOption[0] == 2) {
                    callback.onNextRemind("00");//永不
                }
                // The chooser is hidden before the close, so it does not flash on a later show of
                // the same view.
                flSelectNextNotifyTime.setVisibility(View.GONE);
                DialogUtil.getPunchInDialog().dismiss();
                callback.onCancel();
            }
        });

        // Clears the punch-in slot so the next call is not blocked by the check for a showing
        // dialog.
        mPunchInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setPunchInDialog(null);

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectNextNotifyTime.setVisibility(View.GONE);
            }
        });

        // Outside taps never close this dialog; whether back closes it is decided in onShow.
        mPunchInDialog.setContentView(inflate);
        Window window = mPunchInDialog.getWindow();
        mPunchInDialog.setCanceledOnTouchOutside(false);
        // TYPE_APPLICATION_SUB_PANEL attaches the window to the activity's window token; a
        // BadTokenException on show is handled below.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(attributes);
        View decor = window.getDecorView();
        // Full-screen layout behind a transparent status bar with dark navigation bar icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decor.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(0xFAFAFA);

        // Kept for onShow, which reads the GPS provider state.
        LocationManager mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // The cancelable state is decided on show, so it reflects location availability at that
        // moment.
        mPunchInDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                int mCurZNetCount = ZNetLocationManager.getInstance().getNetCount();
                String address = ZNetLocationManager.getInstance().getZNetAddr();
                Object token = window.getAttributes().token;
                Debug.log("DialogUtil", "onShow: " + address + ",当前使用znet定位" + mCurZNetCount + "次,token:" + token + " " + mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));

                // Back can close the dialog only if the location manager has produced at least one
                // fix or GPS is on; otherwise the user must punch in or use the dialog's own
                // buttons.
                mPunchInDialog.setCancelable(mCurZNetCount > 0 || mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
                // Binds the punch-in, cancel and next-reminder buttons.
                new PunchInShowListener(tvPunchIn, mLocationManager, autoPunchIn, dataBean, activity, callback,
                        tvCancel, tvNotification, flSelectNextNotifyTime).onShow(dialog);

                // 自动打卡
                if (autoPunchIn) {
                    // The 600 ms delay on the main looper lets the dialog and its listeners finish
                    // binding before the simulated tap.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        tvPunchIn.callOnClick();
                    }, 600);
                }

            }
        });
        // If the first show fails with a bad token, the activity's window token is copied into the
        // dialog's attributes and show is retried. Without a usable activity token the dialog
        // stays unshown, and its slot still holds it.
        try {
            mPunchInDialog.show();
            Debug.log("DialogUtil", "showDailyPunchInDialog: 层级" + window.getAttributes().type);
        } catch (WindowManager.BadTokenException e) {
            Debug.log("DialogUtil", e.toString());
            // Each link of the chain is checked for null before the token is borrowed.
            if (activity.getWindow() != null && activity.getWindow().getAttributes() != null && activity.getWindow().getAttributes().token != null) {
                window.getAttributes().token = activity.getWindow().getAttributes().token;
                mPunchInDialog.show();
            }
        }
    }

    /**
     * Calendar bottom sheet for picking a day, with signInDates marked. When a dialog in the
     * shared slot is already showing, the call only closes it and returns, so calling twice
     * toggles the sheet. Taps on days go straight to selectListener; the sheet does not close
     * itself.
     */
    public static void showDateSelectDialog(Context context, List<String> signInDates, String curDate, MonthViewLayout.OnDayClickListener selectListener) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            return;
        }
        // BottomSheetDialog supplies the drag behaviour used below; it is stored in the shared
        // slot like the plain dialogs.
        mDialog = new BottomSheetDialog(context, R.style.common_dialog);
        View view = View.inflate(context, R.layout.dialog_calendar_select, null);

        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // After setContentView the content sits inside the bottom sheet container, so its parent
        // is the view that carries the behaviour.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is two-thirds of the display plus 3 px: on an 1800 px display, 1800 / 3 * 2
        // + 3 = 1203 px. Dividing first keeps the integer result below the exact value.
        behavior.setPeekHeight(ScreenUtil.getDisplayHeight() / 3 * 2 + 3);
        behavior.setSkipCollapsed(true);
        CalendarView calendarView = mDialog.findViewById(R.id.calendar_view);
        calendarView.setCalendarData(signInDates, curDate);
        calendarView.setOnDayClickListener(selectListener);
        // The calendar is capped at the same two-thirds height as the peek.
        calendarView.setMaxHeight(ScreenUtil.getDisplayHeight() / 3 * 2);
        // Posted so scrolling and expansion happen after the first layout, when the calendar has a
        // size.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                calendarView.scrollToPosition();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);    //默认展开弹窗
            }
        });

        mDialog.show();
    }

    /**
     * Bottom sheet with one delete row and a cancel area. Delete closes first, then calls
     * closeSelect.
     */
    public static void showDelete(Context context, final VersionUpdatedListener listener) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_delete_type, null);
        final TextView tv_top_one = (TextView) view.findViewById(R.id.tv_top_one);
        final FrameLayout fl_cancel = (FrameLayout)view.findViewById(R.id.tv_cancel);
        // The sheet closes before the listener runs, so the listener can open a confirm dialog in
        // the shared slot.
        tv_top_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                listener.closeSelect();
            }
        });

        fl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.BOTTOM;
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);
    }


    /**
     * Small delete bubble shown above the anchor. A tap anywhere on it reports once and closes it.
     */
    public static void showDeleteFloatPopwindow(Context context, View root, int xoffset, int yoffset, ContentClickCallback callback) {
        View popview = View.inflate(context, R.layout.layout_delete_float_window, null);
        PopupWindow popupWindow = new PopupWindow(popview,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onContentClick();
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOutsideTouchable(false);
        // The earlier measure gives the bubble's height, which is subtracted from yoffset to lift
        // it above the anchor: a 120 px bubble with yoffset 0 is placed 120 px higher.
        popupWindow.showAsDropDown(root, xoffset, yoffset - popview.getMeasuredHeight(), Gravity.TOP);

    }

    /**
     * Single tap hook for the float popups.
     */
    public interface ContentClickCallback {
        void onContentClick();
    }

    /**
     * Bottom sheet to edit a company's name and 6-character password. Confirm is enabled only for
     * a trimmed name of 2 to 10 characters and a password of exactly 6 characters. Confirm reports
     * the trimmed name and raw password and does not close the sheet.
     */
    public static void showEditCompanyDialog(Activity context, String companyName, String companyPwd, CompanyInfoCallback callback) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_company, null);
        EditText etCompanyName = view.findViewById(R.id.et_company_name);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        EditText etPwd = view.findViewById(R.id.et_pwd);
        ImageView ivClearPwd = view.findViewById(R.id.iv_clear_pwd);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        // The name is capped at 10 through CommonUtils.setMaxInputFilter, with a matching limit
        // message.
        CommonUtils.setMaxInputFilter(context, etCompanyName, 10, "不能超过10字");
        // No validation runs here; the enabled state is what keeps invalid input from being sent.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm(etCompanyName.getText().toString().trim(), etPwd.getText().toString());
            }
        });
        // Clearing the name disables confirm directly, since the new name is too short.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCompanyName.setText("");
                tvConfirm.setEnabled(false);
                ivClear.setVisibility(View.GONE);
            }
        });
        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same enable rule from both watchers: name "AB" with password "123456" enables
                // confirm, while "A" or a 5-character password disables it. The password length is
                // counted untrimmed.
                tvConfirm.setEnabled(etCompanyName.getText().toString().trim().length() >= 2 && etCompanyName.getText().toString().trim().length() <= 10 && etPwd.getText().toString().length() == 6);
                if (etCompanyName.getText().toString().trim().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        ivClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd.setText("");
                tvConfirm.setEnabled(false);
                ivClearPwd.setVisibility(View.GONE);
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvConfirm.setEnabled(etCompanyName.getText().toString().trim().length() >= 2
                        && etCompanyName.getText().toString().trim().length() <= 10 && etPwd.getText().toString().length() == 6);

                if (etPwd.getText().toString().trim().length() > 0) {
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    ivClearPwd.setVisibility(View.GONE);
                }
            }
        });

        // The fields are filled after the watchers are attached, so the watchers set the initial
        // enabled state and clear icons for the passed-in values.
        etCompanyName.setText(companyName);
        etCompanyName.setSelection(etCompanyName.getText().toString().length());
        etPwd.setText(companyPwd);
        etPwd.setSelection(etPwd.getText().toString().length());
        // The window is made focusable for input and the keyboard is shown and resized for before
        // show().
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        etCompanyName.setFocusable(true);
        etCompanyName.setFocusableInTouchMode(true);
        etCompanyName.requestFocus();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度按屏幕大小常数
        window.setAttributes(params);
        View decorView = window.getDecorView();
        ViewGroup.LayoutParams layoutParams = decorView.getLayoutParams();
        decorView.setLayoutParams(new WindowManager.LayoutParams(layoutParams.width, layoutParams.height - SizeUtil.getNavigatorHeight(context)));
    }

    /**
     * Bottom input sheet with a title, a button text, a starting text and a length cap. Confirm
     * rejects text containing "/" with a toast, otherwise closes and reports the trimmed text.
     * enableEmpty decides whether an empty field may be confirmed; it is unboxed, so it must not
     * be null.
     */
    public static void showEditInputDialog(final Activity activity, String title, String functionText, String text, final Boolean enableEmpty, final int maxLength, final OnInputCallback callback) {
        mDialog = new Dialog(activity, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.dialog_editinput_confirm, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.editText);
        final ImageView clearView = (ImageView) contentView.findViewById(R.id.iv_clear);
        final TextView confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView titleView = (TextView) contentView.findViewById(R.id.textView4);
        View navView = contentView.findViewById(R.id.view);
        // The hint states the limit through the enter_within_character string formatted with
        // maxLength.
        editText.setHint(activity.getString(R.string.enter_within_character,maxLength));
        confirmView.setText(functionText);
        titleView.setText(title);
        CommonUtils.setMaxInputFilter(activity, editText, maxLength, activity.getString(R.string.no_more_than,maxLength));
        // Empty text is not rejected here; whether confirm can be tapped with it depends on
        // enableEmpty and the watcher.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString().trim();
                if (content.contains("/")) {
                    ToastUtil.toastCenter(activity, activity.getString(R.string.cannot_contain));
                    return;
                }
                mDialog.dismiss();
                callback.onConfirm(content);
            }
        });
        // Clearing hides the clear icon and, unless empty input is allowed, disables confirm.
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                clearView.setVisibility(View.GONE);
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
                // With enableEmpty, every edit enables confirm and returns early, so the clear
                // icon is not updated by typing in this mode.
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
        // Sizes the bottom placeholder to the navigation bar height so the input sits above it.
        navView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtil.getNavigatorHeight(activity)));
        // Set after the watcher is attached, so the starting text runs it and sets the initial
        // button state.
        editText.setText(text);
        editText.setSelection(editText.getText().toString().length());
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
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

    /**
     * Centered edit dialog with a title and starting text. Unlike most methods, it returns without
     * replacing anything when the shared slot already shows a dialog. OK rejects blank text with a
     * toast and stays open; otherwise it closes and reports the trimmed text.
     */
    public static void showEditTextDialog(Context context, String title, String text, OnSelectItemCallback callback) {
        // This check runs before the finishing check, so an open dialog always wins.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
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
        // The sheet stays open on blank input so the user can correct it.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Fixed size of 300 by 175 dp, centered.
        lp.gravity = Gravity.CENTER;
        lp.width = SizeUtil.dip2px(context, 300);
        lp.height = SizeUtil.dip2px(context, 175);
        dialogWindow.setAttributes(lp);
    }

    /**
     * One-line tip bubble dropped below the anchor at x, y. Tapping it reports and closes it.
     */
    public static void showFloatPopwindow(Context context, View view, String text, int x, int y, ContentClickCallback callback) {
        View contentView = View.inflate(context, R.layout.layout_text_float_window, null);
        // 创建一个PopupWindow:参数1：contentView 指定PopupWindow的内容,参数2：width 指定PopupWindow的宽度,参数3：height 指定PopupWindow的高度
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView textView = contentView.findViewById(R.id.tv_content);
        textView.setText(text);

        // The callback runs before the popup closes.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onContentClick();
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOutsideTouchable(false);
        // Shown with Gravity.TOP relative to the anchor.
        popupWindow.showAsDropDown(view, x, y, Gravity.TOP);
    }

    /**
     * Centered notice with one button. The button only runs the caller's click listener and does
     * not close the dialog, so that listener must call dismiss() if it should close.
     * onDismissListener is the dialog's own listener and sees every close.
     */
    public static void showIknowDialog(Context context, String title, String content, DialogInterface.OnDismissListener onDismissListener, View.OnClickListener onClickListener) {

        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog);
        // The caller's dismiss listener replaces any slot clearing, so this dialog stays in the
        // slot until dismiss() or a later method replaces it.
        mDialog.setOnDismissListener(onDismissListener);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_i_know, null);

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        LinearLayout ll_i_know = (LinearLayout) contentView.findViewById(R.id.ll_i_know);
        TextView tv_tip = (TextView) contentView.findViewById(R.id.tv_tip);
        tv_title.setText(title);
        tv_tip.setText(content);
        // The caller's listener is the only handler for the button.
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

    /**
     * Same contract as showIknowDialog with another layout, shown at the bottom and full width.
     */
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
        // CENTER combined with BOTTOM: the BOTTOM bits place the window at the bottom edge, while
        // CENTER adds horizontal centering.
        lp.gravity = Gravity.CENTER | Gravity.BOTTOM;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Centered notice whose body is a SpannableString. Outside taps do not close it, and the
     * button closes it through dismiss().
     */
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
        // LinkMovementMethod makes any ClickableSpan in span respond to taps.
        tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
        ll_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog.setContentView(contentView);
        // Only the button, back press or dismiss() closes it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Confirmation after a join request, showing name, contact and avatar. Only its button, back
     * press or dismiss() closes it, and the caller's dismiss listener sees the close.
     */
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
        if (TextUtils.isEmpty(name)) {
            tvMessageName.setText("张三");
        } else {
            tvMessageName.setText(name);
        }
        // A null phone falls back to email; an empty but non-null phone is still shown as is.
        if (phone != null) {
            tvMessagePhone.setText(phone);
        } else {
            tvMessagePhone.setText(email);
        }
        // Loads the avatar through PicassoUtil with a default image for a missing or failing URL.
        PicassoUtil.showImageWithDefault(context, picurl, ivAvatar, R.mipmap.add_cricle);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(contentView);
        // Outside taps are ignored.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context, 290);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Save dialog for a KML or GPX file, kept in a local instead of the shared slot, so dismiss()
     * cannot close it. It prefills the base name and offers name and backup fields with delete and
     * close buttons. Confirm validates the name and reports the base name and backup text without
     * closing; only the close icon, outside touch or back press close it.
     */
    public static void showKmlConfirmDialog(Context activity, KmlFileListLiveData.KmlFileBean file, OnInputConfirmCallback callback){
        // Local dialog: its buttons close it directly and the shared slot is untouched.
        Dialog dialog = new Dialog(activity, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.dialog_confirm_save_kml, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.iv_close);
        EditText backup = (EditText) contentView.findViewById(R.id.et_backup);
        ImageView clearView = contentView.findViewById(R.id.iv_clear);
        TextView confirmView = contentView.findViewById(R.id.tv_confirm);
        EditText fileName = (EditText) contentView.findViewById(R.id.et_file_name);
        TextView tvDelete = (TextView) contentView.findViewById(R.id.tv_delete);

        // The file's suffix is removed from the name for editing: "route.kml" shows "route".
        // replace removes every occurrence of the suffix, not only a trailing one.
        fileName.setText(file.name.replace(file.getFileSuffix(),""));
        // The clear icon starts visible because the field starts filled.
        clearView.setVisibility(View.VISIBLE);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Checks run in order: empty, then slash, then one trailing ".kml" and one trailing ".gpx"
        // are stripped, then empty again. "route.kml" reports "route", and ".kml" alone is
        // stripped to nothing and gets the empty toast.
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
                if (name.endsWith(".kml")){
                    name = name.substring(0,name.length() - 4);
                }

                if (name.endsWith(".gpx")){
                    name = name.substring(0,name.length() - 4);
                }
                // Rechecked, because stripping an extension can leave nothing.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.toastCenter(activity, "请输入文件名");
                    return;
                }
                // Reports the base name and the raw backup text. The dialog stays open until the
                // caller closes it or the user does.
                callback.onConfirm(name, backup.getText().toString());
            }
        });
        // Delete only notifies the caller; the dialog stays open.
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
                // The clear icon follows whether the name field has any text.
                if (!fileName.getText().toString().isEmpty()){
                    clearView.setVisibility(View.VISIBLE);
                }else {
                    clearView.setVisibility(View.GONE);
                }
                // The button reads save_view when there is backup text or the name differs from
                // the original base name, and save otherwise.
                if (!backup.getText().toString().isEmpty()){
                    confirmView.setText(activity.getString(R.string.save_view));
                }else {
                    String textFlag = fileName.getText().toString();
                    if (!file.name.replace(file.getFileSuffix(), "").equals(textFlag)){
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
                // The backup watcher uses the same rule, but strips the suffix and a trailing
                // ".kml" from the typed name before comparing it with the original.
                if (!backup.getText().toString().isEmpty()) {
                    confirmView.setText(activity.getString(R.string.save_view));
                } else {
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
        // Outside taps close it, and every close reports onDismiss.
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
        // Fixed size of 315 by 344 dp, centered.
        lp.height = SizeUtil.dip2px(activity,344);
        lp.width = SizeUtil.dip2px(activity,315);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Bottom list picker kept in a local dialog. Rows show each item's toString, and a tap closes
     * and reports that string. The visible height is fitted to show_count rows within two-thirds
     * of the screen.
     */
    public static void showListDialog(Activity activity, String title, int show_count, final List dataList, final OnItemClickCallBack callBack) {
        if (ContextUtils.isContextFinishing(activity)) {
            return;
        }

        // The adapter and the height math reach the activity only through this reference.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        View contentView = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.dialog_with_list, null, false);
        // Local dialog, so dismiss() does not close it; its own buttons and rows do.
        final Dialog dialog = new Dialog(activityWeakReference.get(), R.style.trans_bg_dialog);
        dialog.setContentView(contentView);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // For the metric titles RSRP, RSRQ and SINR the title row is hidden and the matching item
        // is highlighted instead.
        if ("RSRP".equals(title) || "RSRQ".equals(title) || "SINR".equals(title)) {
            titleView.setVisibility(View.GONE);
        }
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        // Below Android 11 the bottom placeholder is sized to the navigation bar height.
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
                // The first row hides its top divider so the list starts without a line.
                if (position == 0) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
                TextView textView = convertView.findViewById(R.id.tv_item);
                String itemText = dataList.get(position).toString();
                textView.setText(itemText);
                // Rows containing the localized delete or remove text are marked selected, letting
                // the layout give destructive actions their own style.
                textView.setSelected(itemText.contains(activityWeakReference.get().getString(R.string.delete)) || itemText.contains(activityWeakReference.get().getString(R.string.remove)));
                // In metric mode the item equal to the title is blue and the others dark grey.
                // Colours are set on each bind, so recycled rows stay correct.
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

        // Closes before reporting so the callback can open new UI.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                callBack.onItemClick(dataList.get(position).toString());
            }
        });


        // Worked example: on a 2400 px screen at density 3, pageHeight is 1600 - 297 = 1303 and
        // itemHeight 162 + 1 = 163, so maxCount is 7 rows.
        DisplayMetrics displayMetrics = activityWeakReference.get().getResources().getDisplayMetrics();
        int pageHeight = displayMetrics.heightPixels * 2 / 3 - SizeUtil.dip2px(activityWeakReference.get(), 99);
        int itemHeight = SizeUtil.dip2px(activityWeakReference.get(), 54) + 1;
        int maxCount = pageHeight / itemHeight;
        // show_count is clamped first to what fits, then to the number of items: asking for 10
        // with 7 fitting and 20 items gives 7.
        if (show_count > maxCount) {
            show_count = maxCount;
        }
        if (dataList.size() < show_count) {
            show_count = dataList.size();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // The height counts 50 dp per row plus 1 px per row and 1 px extra: 7 rows at density 3
        // give 1050 + 7 + 1 = 1058 px.
        layoutParams.height = SizeUtil.dip2px(activityWeakReference.get(), show_count * 50) + show_count + 1;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);

        // The window fills the screen so the shadow view can cover everything above the list.
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowLayoutParams);

        // Full-screen layout behind a transparent status bar with dark navigation bar icons, as in
        // the other full-screen sheets.
        View decorView = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(0xfafafa);
        dialog.show();
    }

    /**
     * Read-only table of supported networks per generation for one operator. Each of the five rows
     * shows its list joined by "/", or "-" when empty, and both the label and the value are greyed
     * when the list is empty. None of the lists may be null.
     */
    public static void showNetWorkDialog(Context mContext, List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetWork, String mOperator) {
        if (ContextUtils.isContextFinishing(mContext))
            return;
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

        // A list of "B1" and "B3" shows "B1/B3"; an empty list shows "-".
        mTv2GNetWorkDetailed.setText(m2GNetWork.size() > 0 ? TextUtils.join("/", m2GNetWork) : "-");
        mTv3GNetWorkDetailed.setText(m3GNetWork.size() > 0 ? TextUtils.join("/", m3GNetWork) : "-");
        mTv4GNetWorkDetailed.setText(m4GNetWork.size() > 0 ? TextUtils.join("/", m4GNetWork) : "-");
        mTvWifiNetWorkDetailed.setText(mWIFINetWork.size() > 0 ? TextUtils.join("/", mWIFINetWork) : "-");
        mTv5GNetWorkDetailed.setText(m5GNetWork.size() > 0 ? TextUtils.join("/", m5GNetWork) : "-");

        // Value colours follow the same empty test as the text above.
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
        // Centered notice like showIknowDialog: the button only runs the caller's click listener,
        // and the caller's dismiss listener sees every close.
        if (ContextUtils.isContextFinishing(mContext))
            return;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(mContext, R.style.common_dialog_keyboard_hidden);
        // The caller's listener is the only dismiss hook, so the slot is not cleared when this
        // dialog closes.
        mDialog.setOnDismissListener(dismissListener);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_i_know, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);

        LinearLayout llCustomerCode = (LinearLayout) view.findViewById(R.id.ll_i_know);

        final TextView tv_tip = view.findViewById(R.id.tv_tip);
        tvTitle.setText(tit);
        tv_tip.setText(cont);

        // getLineCount is 0 before the text view is laid out, so the check is delayed 10 ms; a
        // message that fits on one line is then centered.
        tv_tip.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tv_tip.getLineCount() == 1) {
                    tv_tip.setGravity(Gravity.CENTER);
                }
            }
        }, 10);
        // The button does not close the dialog by itself.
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

    /**
     * Centered permission prompt like showCommonDialog, plus a question link. The link calls the
     * callback's onShow without closing. Both buttons close through dismiss() and then report, and
     * every close reaches onDismiss.
     */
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
        if (rightBg != 0) {
            tvRight.setBackgroundResource(rightBg);
            tvRight.setBackground(mContext.getDrawable(R.drawable.bg_00c7ff_botton_right_radius_10));
        }

        tvTitle.setText(title);
        tvLeft.setText(left);
        tvRight.setText(right);
        tvTip.setText(content);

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
                dismiss();
                callback.onConfirm();
            }
        });
        // The question link keeps the dialog open; see onQaClicked.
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
     * Bottom comment box with a private toggle. When isPrivate is true the toggle is locked on and
     * a tap only explains why. Confirm closes the dialog and reports the trimmed text with the
     * toggle state. isPrivate is unboxed, so it must not be null.
     */
    public static void showPrivateCommentDialog(Activity context, String hint, int maxLength, Boolean isPrivate, OnPrivateInputCallback callback) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_private_comment, null);
        EditText editText = (EditText) view.findViewById(R.id.editText);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvPrivate = (TextView) view.findViewById(R.id.tv_private);
        View v_height = view.findViewById(R.id.view);
        editText.setHint(hint);
        // The toggle's colour always follows its selected state: dark when private, grey when not.
        tvPrivate.setSelected(isPrivate);
        tvPrivate.setTextColor(tvPrivate.isSelected() ? 0xff333333 : 0xff9c9fa1);
        CommonUtils.setMaxInputFilter(context, editText, maxLength, "不能超过" + maxLength + "字");
        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reply to a private message stays private; the toast explains this and the
                // toggle does not change.
                if (isPrivate) {
                    ToastUtil.toastCenter(context, "私密留言的回复只能是私密");
                    return;
                }
                tvPrivate.setSelected(!tvPrivate.isSelected());
                tvPrivate.setTextColor(tvPrivate.isSelected() ? 0xff333333 : 0xff9c9fa1);
            }
        });
        // Closes the dialog itself rather than through dismiss(), so the shared slot keeps
        // pointing at it after it closes.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                String str = editText.getText().toString().trim();
                // Confirm is enabled only while the trimmed text is non-empty; the state is first
                // set on the first edit.
                tvConfirm.setEnabled(str.length() > 0);
            }
        });
        // The bottom spacer matches the navigation bar height so the input sits above it.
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
     * Same as showPrivateCommentDialog with the NFC layout; the one difference is that confirm
     * closes through dismiss(), which also clears the shared slot.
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
        // dismiss() runs before the callback, so the callback can open another dialog in the slot.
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
        // Bottom prompt asking the user to accept the service agreement and privacy policy. The
        // two linked phrases open their documents in CommonH5Activity; accept and decline report
        // to the callback and then close. Outside taps are ignored.
        mDialog = new Dialog(mContext, R.style.common_dialog);
        View view = View.inflate(mContext, R.layout.dialog_confirm_policy, null);
        TextView txtContent = view.findViewById(R.id.tv_content);
        TextView txtConfirm = view.findViewById(R.id.tv_confirm);
        TextView txtCancel = view.findViewById(R.id.tv_cancel);

        int downColor = ContextCompat.getColor(mContext, R.color.znet_color_001);
        int upColor = ContextCompat.getColor(mContext, R.color.common_blue);

        // Five segments in reading order, alternating plain text with the two linked names; the
        // colour and click arrays below follow the same order.
        String[] words = new String[]{mContext.getString(R.string.dialog_confirm_policy_text_1),
                mContext.getString(R.string.service_agreement_sentence),
                mContext.getString(R.string.and),
                mContext.getString(R.string.privacy_policy),
                mContext.getString(R.string.dialog_confirm_policy_text_4)};
        // Only the second and fourth segments get click handlers; null entries leave the plain
        // text inert.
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


        // The callback runs before the close.
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The user must choose a button, or press back, to close it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        Window dlgWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Height is fixed by locale: 280 dp for Chinese and 310 dp otherwise, since the other text
        // runs longer.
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
        // Closing the previous dialog is wrapped so a failure there, such as a window already
        // gone, does not stop the new one from showing.
        if (mDialog != null && mDialog.isShowing()) {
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

        // Runs on every close path, including outside touch and back press.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callBack.onDismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This explicit onDismiss comes on top of the one sent by the dismiss listener.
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

        // The record screen hook runs before the close.
        tvShowMoreRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * 举报弹框
     */
    public static void showReport(Context mContext,CommonHintCallBack callBack) {
        // Bottom action sheet with a report row and cancel. Report calls onRightClick before
        // closing, so a follow-up dialog opened from the callback would be closed by that close.
        if (ContextUtils.isContextFinishing(mContext))
            return;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(mContext, R.style.common_dialog_keyboard_hidden);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_report_type, null);

        TextView tvReport = view.findViewById(R.id.tv_report);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // Callback first, close second.
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        Display display = dlgWindow.getWindowManager().getDefaultDisplay();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth();

        dlgWindow.setAttributes(lp);
    }

    /**
     * Hooks of the two success dialogs; see those methods for how often onDismiss arrives.
     */
    public interface PunchInSuccessCallBack {
        void onShowMoreRecord();

        void onDismiss();
    }
    //选择海拔类型
    public static void showSelectAltitudeTypeFloatPopWindow(Context context, View anchorView, int xOff, int yOff, String altitudeType, AltitudeTypeClickCallback callback) {
        // Altitude source picker dropped below the anchor. A tap reports GPS or barometric
        // altitude and closes.
        View contentView = View.inflate(context, R.layout.layout_select_altitude_type_float_window, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Objects.equals is null-safe: only "KEY_GPS_ALTITUDE" preselects GPS, and every other
        // value, null included, preselects barometric.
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

    /**
     * One hook per altitude row.
     */
    public interface AltitudeTypeClickCallback {
        void onGPSClick();
        void onAirClick();
    }

    /**
     * Receives the category string built by showSelectCategoryDialog, such as "运营商/<name>".
     */
    public interface OnCompleteDotConfirmCallback {
        void onConfirm(String category);
    }

    /**
     * Four panels offer the choices FT测试点, NFC测试点, 运营商 and 车食住行. The pick is reported through callback as
     * "kind/part/part...". A non-empty category string in that same format preselects the matching
     * panel and items. categoryBean and its ft, nfc and operators lists are iterated directly, so
     * none of them may be null.
     */
    public static void showSelectCategoryDialog(final Activity activity, final String category, CategoryResponse.DataBean categoryBean, OnCompleteDotConfirmCallback callback) {
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills the height.
        int dialogHeight = -1;
        View dialogView = LayoutInflater.from(activityRef.get()).inflate(R.layout.dialog_select_dog_category, null, false);
        //ft同步按钮
        TextView tv_ft_point_confirm = dialogView.findViewById(R.id.tv_ft_point_confirm);
        //运营商列表
        RecyclerView rv_ft_operator = dialogView.findViewById(R.id.rv_ft_operator);
        //ft没有运营商
        TextView tv_no_ft_operator = dialogView.findViewById(R.id.tv_no_ft_operator);
        //运营商没有网络场景
        TextView tv_no_network_scene = dialogView.findViewById(R.id.tv_no_operator);
        //ft网络场景列表
        RecyclerView rv_net_scene = dialogView.findViewById(R.id.rv_net_scene);
        //nfc历史同步
        TextView tv_nfc_point_confirm = dialogView.findViewById(R.id.tv_nfc_point_confirm);
        //nfc选类型
        RecyclerView rv_nfc_type = dialogView.findViewById(R.id.rv_nfc_type);
        //交通方式
        RecyclerView rv_transport_type = dialogView.findViewById(R.id.rv_transport_type);
        //交通方式标题
        TextView tv_transport_type = dialogView.findViewById(R.id.tv_transport_type);
        //闸机
        TextView tv_gate = dialogView.findViewById(R.id.tv_gate);
        //pos机
        TextView tv_pos = dialogView.findViewById(R.id.tv_pos);
        //代刷卡款类型
        RecyclerView rv_card_type = dialogView.findViewById(R.id.rv_card_type);
        //运营商选择
        RecyclerView rv_operator = dialogView.findViewById(R.id.rv_operator);
        //车食住行
        RecyclerView rv_cszx = dialogView.findViewById(R.id.rv_cszx);
        // The gate tab starts selected, matching the T-card list the card adapter shows first.
        tv_gate.setSelected(true);
        final String[] selectedKind = new String[]{"00"};

        //ft同步
        //运营商列表
        List<String> operatorList = new ArrayList<>();
        //场景列表
        List<String> scenesList = new ArrayList<>();
        // Operator names are copied into a plain list; adapter indices point into it and the
        // confirm handler maps them back through it.
        List<CategoryResponse.OperatorBean> operatorBeanList = categoryBean.getFt().getOperator();
        for (CategoryResponse.OperatorBean operatorBean : operatorBeanList) {
            operatorList.add(operatorBean.getOperator());
        }
        // The operator adapter is left multi-select, while the scene adapter below is
        // single-select.
        CompleteDotCommonSettingAdapter operatorAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), operatorList);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_ft_operator, 3, SizeUtil.dip2px(activityRef.get(), 10));
        rv_ft_operator.setAdapter(operatorAdapter);
        // With no FT operators, both the no-operator and no-scene notices appear.
        tv_no_network_scene.setVisibility(operatorList.size() > 0 ? View.GONE : View.VISIBLE);
        tv_no_ft_operator.setVisibility(operatorList.size() > 0 ? View.GONE : View.VISIBLE);
        List<CategoryResponse.DataBean.FtBean.NetworksceneBean> networksceneBeanList = categoryBean.getFt().getNetworkscene();
        for (CategoryResponse.DataBean.FtBean.NetworksceneBean networksceneBean : networksceneBeanList) {
            scenesList.add(networksceneBean.getNetworkscene());
        }
        // Scene names are kept in order so a selected index maps back to its name.
        CompleteDotCommonSettingAdapter networkSceneAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), scenesList);
        networkSceneAdapter.setSingleSelect(true);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_net_scene, 3, SizeUtil.dip2px(activityRef.get(), 10));
        rv_net_scene.setAdapter(networkSceneAdapter);
        // The FT confirm button looks active only while at least one operator and one scene are
        // selected.
        operatorAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                tv_ft_point_confirm.setSelected(operatorAdapter.getSelectData().size() > 0 && networkSceneAdapter.getSelectData().size() > 0);
            }
        });
        networkSceneAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                tv_ft_point_confirm.setSelected(operatorAdapter.getSelectData().size() > 0 && networkSceneAdapter.getSelectData().size() > 0);
            }
        });

        //nfc
        List<String> nfcType = Arrays.asList(activity.getResources().getStringArray(R.array.nfc_type));
        // NFC types come from a string array resource; the two special types are matched by their
        // literal text below.
        CompleteDotCommonSettingAdapter nfcTypAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), nfcType);
        nfcTypAdapter.setSingleSelect(true);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_nfc_type, 3, SizeUtil.dip2px(activityRef.get(), 10));
        rv_nfc_type.setAdapter(nfcTypAdapter);
        // The transport row is single-select across two columns.
        List<String> nfcTransport = Arrays.asList(activity.getResources().getStringArray(R.array.nfc_transport));
        CompleteDotCommonSettingAdapter nfcTransportAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), nfcTransport);
        nfcTransportAdapter.setSingleSelect(true);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_transport_type, 2, SizeUtil.dip2px(activityRef.get(), 10));
        rv_transport_type.setAdapter(nfcTransportAdapter);
        //t 卡
        List<NFCCardBean> tCadrList = new ArrayList<>();
        // T-card display beans and their manufacturer ids are built side by side, so the same
        // index works in both; the preselect code finds cards by id.
        List<String> tCardId = new ArrayList<>();
        List<CategoryResponse.DataBean.NfcBean.TcardBean> tcardBeanList = categoryBean.getNfc().getTcard();
        for (CategoryResponse.DataBean.NfcBean.TcardBean tcardBean : tcardBeanList) {
            tCadrList.add(new NFCCardBean(tcardBean.getDevicemanufacturer(), tcardBean.getDevicemanufacturerdesc()));
            tCardId.add(tcardBean.getDevicemanufacturer());
        }
        //pos 卡
        List<NFCCardBean> posCardList = new ArrayList<>();
        List<String> posCardId = new ArrayList<>();
        List<CategoryResponse.DataBean.NfcBean.PcardBean> pcardBeanList = categoryBean.getNfc().getPcard();
        for (CategoryResponse.DataBean.NfcBean.PcardBean pcardBean : pcardBeanList) {
            posCardList.add(new NFCCardBean(pcardBean.getDevicemanufacturer(), pcardBean.getDevicemanufacturerdesc()));
            posCardId.add(pcardBean.getDevicemanufacturer());
        }
        // The card adapter shows this list; the gate and pos tabs clear it and refill it in place
        // with the T-cards or P-cards, so selected indices always refer to the list on screen.
        final List<NFCCardBean> cardList = new ArrayList<>();
        cardList.addAll(tCadrList);

        // Single-select: one card device per NFC point.
        final CompleteDotCardAdapter cardAdapter = new CompleteDotCardAdapter(activityRef.get(), cardList);
        cardAdapter.setSingleSelect(true);
        CommonUtils.initHorizontalGridViewRecycleView(activityRef.get(), rv_card_type, 3, SizeUtil.dip2px(activityRef.get(), 10));
        rv_card_type.setAdapter(cardAdapter);
        // Keeps NFC confirm and the transport row in step with the chosen type. With no type
        // chosen, confirm is inactive.
        nfcTypAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                if (CommonUtils.isListEmpty(nfcType))
                    return;
                if (nfcTypAdapter.getSelectData().size() < 1) {
                    nfcTransportAdapter.setEnableSelect(false);
                    tv_nfc_point_confirm.setSelected(false);
                    return;
                }
                // With single selection, the first selected index is the only one.
                String item = nfcType.get(nfcTypAdapter.getSelectData().iterator().next());
                if ("易出问题点".equals(item) || "测试场景".equals(item)) {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && nfcTransportAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                    nfcTransportAdapter.setEnableSelect(false);
                    tv_transport_type.setVisibility(View.VISIBLE);
                    rv_transport_type.setVisibility(View.VISIBLE);
                } else {
                    // Other types need only a card: transport selection is cleared and its row
                    // hidden.
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                    nfcTransportAdapter.removeAllSelected();
                    nfcTransportAdapter.setEnableSelect(true);
                    tv_transport_type.setVisibility(View.GONE);
                    rv_transport_type.setVisibility(View.GONE);
                }
            }
        });
        // Transport and card changes recompute the same confirm rule as the type listener.
        nfcTransportAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                if (CommonUtils.isListEmpty(nfcType))
                    return;
                if (nfcTypAdapter.getSelectData().size() < 1)
                    return;
                String item = nfcType.get(nfcTypAdapter.getSelectData().iterator().next());
                if ("易出问题点".equals(item) || "测试场景".equals(item)) {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && nfcTransportAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                } else {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                }
            }
        });

        // Same rule when the card selection changes; nothing is recomputed while no type is
        // chosen.
        cardAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                if (CommonUtils.isListEmpty(nfcType))
                    return;
                if (nfcTypAdapter.getSelectData().size() == 0)
                    return;
                String s = nfcType.get(nfcTypAdapter.getSelectData().iterator().next());
                if ("易出问题点".equals(s) || "测试场景".equals(s)) {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && nfcTransportAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                } else {
                    tv_nfc_point_confirm.setSelected(nfcTypAdapter.getSelectData().size() > 0 && cardAdapter.getSelectData().size() > 0);
                }
            }
        });

        // A tap on the active tab does nothing. Switching clears the card selection before
        // swapping the list, so no stale index points into the new list.
        tv_gate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_gate.isSelected())
                    return;
                cardAdapter.removeAllSelected();
                tv_gate.setSelected(true);
                tv_pos.setSelected(false);
                cardList.clear();
                cardList.addAll(tCadrList);
                cardAdapter.notifyDataSetChanged();
            }
        });

        // Same switch in the other direction, to the P-card list.
        tv_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_pos.isSelected())
                    return;
                cardAdapter.removeAllSelected();
                tv_pos.setSelected(true);
                tv_gate.setSelected(false);
                cardList.clear();
                cardList.addAll(posCardList);
                cardAdapter.notifyDataSetChanged();
            }
        });

        //运营商
        List<String> operatorCategoryList = new ArrayList<>();
        // The operator panel lists operators from categoryBean.getOperators(), separate from the
        // FT operators.
        List<CategoryResponse.OperatorBean> operatorCategoryBeanList = categoryBean.getOperators().getOperator();
        for (CategoryResponse.OperatorBean operatorBean : operatorCategoryBeanList) {
            operatorCategoryList.add(operatorBean.getOperator());
        }
        // Single-select; a tap on a row commits at once, see its item listener below.
        CompleteDotCommonSettingAdapter completeDotCommonSettingAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), operatorCategoryList);
        completeDotCommonSettingAdapter.setSingleSelect(true);
        CommonUtils.initVerticalRecycleView(activityRef.get(), rv_operator, R.drawable.recycler_view_divider_bg_height_12);
        rv_operator.setAdapter(completeDotCommonSettingAdapter);
        //车食住行
        List<String> scene = Arrays.asList(activity.getResources().getStringArray(R.array.cszx_type));
        // The vehicle, food, lodging and travel choices come from a string array resource.
        CompleteDotCommonSettingAdapter sceneAdapter = new CompleteDotCommonSettingAdapter(activityRef.get(), scene);
        sceneAdapter.setSingleSelect(true);
        CommonUtils.initVerticalRecycleView(activityRef.get(), rv_cszx, R.drawable.recycler_view_divider_bg_height_12);
        rv_cszx.setAdapter(sceneAdapter);


        // The type chooser and the four detail panels share one view. Entering a panel hides the
        // chooser, and the back icon or title of a panel shows it again.
        final LinearLayout flSelectDotType = dialogView.findViewById(R.id.fl_select_dot_type);
        final FrameLayout flFtPoint = dialogView.findViewById(R.id.fl_ft_point);
        final FrameLayout flNfcPoint = dialogView.findViewById(R.id.fl_nfc_point);
        final FrameLayout flOperator = dialogView.findViewById(R.id.fl_operator);
        final FrameLayout flCszx = dialogView.findViewById(R.id.fl_cszx);

        final LinearLayout llFtPoint = dialogView.findViewById(R.id.ll_ft_point);
        final LinearLayout llNfcPoint = dialogView.findViewById(R.id.ll_nfc_point);
        final LinearLayout llOperator = dialogView.findViewById(R.id.ll_operator);
        final LinearLayout llCszx = dialogView.findViewById(R.id.ll_cszx);

        final ImageView ivFtBack = dialogView.findViewById(R.id.iv_ft_point_back);
        final ImageView ivNfcBack = dialogView.findViewById(R.id.iv_nfc_point_back);
        final ImageView ivOperatorBack = dialogView.findViewById(R.id.iv_operator_back);
        final ImageView ivCszxBack = dialogView.findViewById(R.id.iv_cszx_back);

        final TextView tvFtTitle = dialogView.findViewById(R.id.tv_ft_point_title);
        final TextView tvNfcTitle = dialogView.findViewById(R.id.tv_nfc_point_title);
        final TextView tvOperatorTitle = dialogView.findViewById(R.id.tv_operator_title);
        final TextView tvCszxTitle = dialogView.findViewById(R.id.tv_cszx_title);
        // Opens the FT panel.
        flFtPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.GONE);
                llFtPoint.setVisibility(View.VISIBLE);
                selectedKind[0] = "00";
            }
        });

        // Opening the NFC panel preselects the first type and the first card each time.
        flNfcPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.GONE);
                nfcTypAdapter.setSelectIndex(0);
                cardAdapter.setSelectIndex(0);
                llNfcPoint.setVisibility(View.VISIBLE);
                selectedKind[0] = "01";
            }
        });

        flOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.GONE);
                llOperator.setVisibility(View.VISIBLE);
                selectedKind[0] = "02";
            }
        });

        flCszx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.GONE);
                llCszx.setVisibility(View.VISIBLE);
                selectedKind[0] = "03";
            }
        });

        //返回健
        ivFtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon and the title do the same thing: return to the type chooser
                // without clearing choices.
                flSelectDotType.setVisibility(View.VISIBLE);
                llFtPoint.setVisibility(View.GONE);
            }
        });

        tvFtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llFtPoint.setVisibility(View.GONE);
            }
        });

        ivNfcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llNfcPoint.setVisibility(View.GONE);
            }
        });

        tvNfcTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llNfcPoint.setVisibility(View.GONE);
            }
        });

        ivOperatorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llOperator.setVisibility(View.GONE);
            }
        });

        tvOperatorTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llOperator.setVisibility(View.GONE);
            }
        });

        ivCszxBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llCszx.setVisibility(View.GONE);
            }
        });

        tvCszxTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSelectDotType.setVisibility(View.VISIBLE);
                llCszx.setVisibility(View.GONE);
            }
        });

        final CompleteDotCommonSettingAdapter finalOperatorAdapter = operatorAdapter;
        final CompleteDotCommonSettingAdapter finalNetworkSceneAdapter = networkSceneAdapter;
        tv_ft_point_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds "FT测试点/op1/op2/.../scene": each selected operator in the order of the
                // selection collection, then only the first selected scene. For operators X and Y
                // with scene "Metro" the result is "FT测试点/X/Y/Metro".
                StringBuilder stringBuilder = new StringBuilder();
                if (finalOperatorAdapter.getSelectData().size() < 1) {
                    ToastUtil.toastCenter(activityRef.get(), activity.getString(R.string.please_choose_a_operator));
                    return;
                }

                if (finalNetworkSceneAdapter.getSelectData().size() < 1) {
                    ToastUtil.toastCenter(activityRef.get(), activity.getString(R.string.network_sence));
                    return;
                }
                // The toasts above block confirm until both an operator and a scene are picked.
                stringBuilder.append("FT测试点");
                stringBuilder.append("/");
                AbstractCollection<Integer> operaterSet = finalOperatorAdapter.getSelectData();
                for (Integer integer : operaterSet) {
                    stringBuilder.append(operatorList.get(integer));
                    stringBuilder.append("/");
                }
                AbstractCollection<Integer> sceneSet = finalNetworkSceneAdapter.getSelectData();
                for (Integer integer : sceneSet) {
                    stringBuilder.append(scenesList.get(integer));
                    break;
                }
                callback.onConfirm(stringBuilder.toString());
                // mDialog is assigned just before the dialog is shown, so by the time this click
                // runs it holds this dialog, unless another method has replaced it since.
                mDialog.dismiss();
            }
        });

        // Builds "NFC测试点/type", adding "/transport" for the two special types, then "/card". For
        // type 测试场景, transport "Bus" and card "A" the result is "NFC测试点/测试场景/Bus/A".
        tv_nfc_point_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                if (nfcTypAdapter.getSelectData().size() < 1) {
                    ToastUtil.toastCenter(activityRef.get(), "请选择类型");
                    return;
                }
                stringBuilder.append("NFC测试点");
                AbstractCollection<Integer> nfcTypeSet = nfcTypAdapter.getSelectData();
                Integer nfcTypeIndex = nfcTypeSet.iterator().next();
                String nfcTypeString = nfcType.get(nfcTypeIndex);
                // Checks run type, then transport for the special types only, then card, each with
                // its own toast.
                if ("易出问题点".equals(nfcTypeString) || "测试场景".equals(nfcTypeString)) {
                    if (nfcTransportAdapter.getSelectData().size() < 1) {
                        ToastUtil.toastCenter(activityRef.get(), "请选择交通方式");
                        return;
                    }
                    stringBuilder.append("/");
                    stringBuilder.append(nfcTypeString);
                    stringBuilder.append("/");
                    AbstractCollection<Integer> nfcTransportSet = nfcTransportAdapter.getSelectData();
                    Integer nfcTransportIndex = nfcTransportSet.iterator().next();
                    stringBuilder.append(nfcTransport.get(nfcTransportIndex));
                } else {
                    stringBuilder.append("/");
                    stringBuilder.append(nfcTypeString);
                }
                // The card check comes after the type and transport parts are appended, but
                // nothing is sent unless it passes.
                if (cardAdapter.getSelectData().size() < 1) {
                    ToastUtil.toastCenter(activityRef.get(), "请选择刷卡设备");
                    return;
                }
                AbstractCollection<Integer> cardTypeSet = cardAdapter.getSelectData();
                int cardTypeIndex = cardTypeSet.iterator().next();
                // Appends the card only for a non-negative index.
                if (cardTypeIndex > -1) {
                    stringBuilder.append("/");
                    stringBuilder.append(cardList.get(cardTypeIndex).content);
                }
                callback.onConfirm(stringBuilder.toString());
                mDialog.dismiss();
            }
        });

        // A tap on an operator row commits "运营商/<name>" and closes. An empty list or empty name
        // closes without calling back.
        completeDotCommonSettingAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                if (!CommonUtils.isListEmpty(operatorCategoryList) && !StringUtils.isEmptyString(data)) {
                    callback.onConfirm("运营商/" + data);

                }
                mDialog.dismiss();

            }
        });
        // The vehicle, food, lodging and travel panel commits "车食住行/<name>" the same way.
        sceneAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                if (!CommonUtils.isListEmpty(scene) && !StringUtils.isEmptyString(data)) {
                    callback.onConfirm("车食住行/" + data);
                }
                mDialog.dismiss();

            }
        });


        // A saved category preselects its panel. The first "/"-separated part picks the panel, and
        // the rest is read in the same order the confirm handlers write it.
        if (!StringUtils.isEmptyString(category)) {
            String[] strings = category.split("/");
            if ("FT测试点".equals(strings[0])) {
                // performClick runs the panel's listener right away, so the FT panel is visible
                // before its items are selected.
                flFtPoint.performClick();
                // For "FT测试点/X/Y/Metro", parts 1 and 2 are operators and the last part is the
                // scene. A name no longer offered gives index -1.
                String scenes = strings[strings.length - 1];
                for (int i = 1; i < strings.length - 1; i++) {
                    String operators = strings[i];
                    int index = operatorList.indexOf(operators);
                    operatorAdapter.setSelectIndex(index);
                }
                int scenesIndex = scenesList.indexOf(scenes);
                networkSceneAdapter.setSelectIndex(scenesIndex);
            } else if ("NFC测试点".equals(strings[0])) {
                flNfcPoint.performClick();
                // Opening the NFC panel first selects the defaults; the type is then reset and set
                // from the string.
                String nfcTestingSceneStr = strings[1];
                nfcTypAdapter.removeAllSelected();
                int nfcTypeIndex = nfcType.indexOf(nfcTestingSceneStr);
                nfcTypAdapter.setSelectIndex(nfcTypeIndex);
                // For the special types, part 2 is the transport and part 3 the card; for other
                // types part 2 is the card. The string must have that many parts.
                if ("易出问题点".equals(nfcTestingSceneStr) || "测试场景".equals(nfcTestingSceneStr)) {
                    int nfcTransportTypeIndex = nfcTransport.indexOf(strings[2]);
                    nfcTransportAdapter.setSelectIndex(nfcTransportTypeIndex);
                    String cardTypeString = strings[3];
                    // A card id found among the T-cards selects the gate tab and list; any other
                    // id selects the pos tab and looks the id up among the P-cards.
                    int tCardIndex = tCardId.indexOf(cardTypeString);
                    if (tCardIndex >= 0) {
                        tv_gate.setSelected(true);
                        tv_pos.setSelected(false);
                        cardAdapter.removeAllSelected();
                        cardList.clear();
                        cardList.addAll(tCadrList);
                        cardAdapter.notifyDataSetChanged();
                        cardAdapter.setSelectIndex(tCardIndex);
                    } else {
                        tv_pos.setSelected(true);
                        tv_gate.setSelected(false);
                        cardAdapter.removeAllSelected();
                        cardList.clear();
                        cardList.addAll(posCardList);
                        cardAdapter.notifyDataSetChanged();
                        cardAdapter.setSelectIndex(posCardId.indexOf(cardTypeString));
                    }
                } else {
                    nfcTransportAdapter.removeAllSelected();
                    nfcTransportAdapter.setEnableSelect(true);
                    String cardTypeString = strings[2];
                    int tCardIndex = tCardId.indexOf(cardTypeString);
                    if (tCardIndex >= 0) {
                        tv_gate.setSelected(true);
                        tv_pos.setSelected(false);
                        cardList.clear();
                        cardList.addAll(tCadrList);
                        cardAdapter.notifyDataSetChanged();
                        cardAdapter.setSelectIndex(tCardIndex);
                    } else {
                        tv_pos.setSelected(true);
                        tv_gate.setSelected(false);
                        cardList.clear();
                        cardList.addAll(posCardList);
                        cardAdapter.notifyDataSetChanged();
                        cardAdapter.setSelectIndex(posCardId.indexOf(cardTypeString));
                    }
                }
            } else if ("运营商".equals(strings[0])) {
                // The operator and vehicle panels are only opened; no item is preselected.
                flOperator.performClick();
            } else if ("车食住行".equals(strings[0])) {
                flCszx.performClick();
            }
        }

        // Tapping the shaded area closes the sheet without a pick.
        View shadowView = dialogView.findViewById(R.id.shadow_view);
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        //初始化Dialog
        mDialog = new Dialog(activityRef.get(), R.style.trans_bg_dialog);
        //设置Dialog布局
        mDialog.setContentView(dialogView);
        //获取当前Activity所在的窗体
        Window dialogWindow = mDialog.getWindow();
        // A new dialog takes the shared slot last; every handler above reads mDialog only when
        // tapped.
        mDialog.setCanceledOnTouchOutside(true);
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = dialogHeight;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        View decorView = dialogWindow.getDecorView();
        // Full-screen layout behind a transparent status bar with dark navigation bar icons; the
        // last navigation colour set wins.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                );
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.WHITE);

        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.setNavigationBarColor(0xFAFAFA);
        //显示Dialog
        mDialog.show();
    }

	/**
	 * Sheet with two modes chosen by showWhich: "00" edits four device-support flags and "01"
	 * picks card devices. Flags are "00" for available and "01" for not. Card devices are
	 * preselected from the comma list cardDevice within the list named by cardDeviceType ("00"
	 * consumer, "01" the other list). Each confirm reports through its own overload and closes
	 * through dismiss().
	 */
	public static void showSelectDeviceSupportOrCardDevice(Activity activity, String showWhich, String[] deviceSupportList,
														   String cardDevice, String cardDeviceType, CategoryResponse.DataBean nfcBean,
														   OnSelectNFCConfirmCallback onSelectNFCConfirmCallback) {

		// The adapter and grid setup reach the activity only through this reference.
		WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
		View contentView = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.dialog_select_device_support_or_card_device, null, false);
		LinearLayout llDeviceSupport = contentView.findViewById(R.id.ll_device_support);
		LinearLayout llCardDevice = contentView.findViewById(R.id.ll_card_device);
		TextView tvDeviceSupportConfirm = contentView.findViewById(R.id.tv_device_support_confirm);
		TextView tvCardDeviceConfirm = contentView.findViewById(R.id.tv_card_device_confirm);


		TextView tvNfcWallet = contentView.findViewById(R.id.tv_nfc_wallet);
		TextView tvBomText = contentView.findViewById(R.id.tv_bom_test);

		TextView tvNfcFlashPay = contentView.findViewById(R.id.tv_nfc_flash_pay);
		TextView tvSelfCheckTicket = contentView.findViewById(R.id.tv_self_check_ticket);

		TextView tvConsumerCard = contentView.findViewById(R.id.tv_gate);
		TextView tvProhibitedCard = contentView.findViewById(R.id.tv_pos);
		RecyclerView cardTypeRv = contentView.findViewById(R.id.rv_card_type);


		// A view keeps only one click listener, so this one is replaced by the listener set
		// further down, which reports before closing.
		tvDeviceSupportConfirm.setOnClickListener(v -> {
			//确定
			DialogUtil.dismiss();
		});

		// Any other showWhich leaves both panels as the layout defines them.
		if("01".equals(showWhich)){
			//不展示设备支持
			llCardDevice.setVisibility(View.VISIBLE);
			llDeviceSupport.setVisibility(View.GONE);
		}else if("00".equals(showWhich)){
			//展示设备支持
			llCardDevice.setVisibility(View.GONE);
			llDeviceSupport.setVisibility(View.VISIBLE);
		}

		//设备支持 设备默认选中可用
		//0是可用 1是不可用
		final String[] deviceSupportStr = deviceSupportList.clone();

		// Works on a clone, so the caller's array is not changed; the clone is what confirm
		// reports. The array needs at least four entries, one per toggle, in this order.
		tvNfcWallet.setSelected("00".equals(deviceSupportStr[0]));
		tvBomText.setSelected("00".equals(deviceSupportStr[1]));
		tvNfcFlashPay.setSelected("00".equals(deviceSupportStr[2]));
		tvSelfCheckTicket.setSelected("00".equals(deviceSupportStr[3]));

		//判断一下，是否可以点确定
		tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));

		//设备支持点击 NFC钱包
		tvNfcWallet.setOnClickListener(v -> {
			// Each tap flips one flag between "00" and "01", keeps the view's selected state in
			// step, and refreshes confirm, which is active while any flag is "00".
			if(tvNfcWallet.isSelected()){
				tvNfcWallet.setSelected(false);
				deviceSupportStr[0] = "01";
			}else{
				tvNfcWallet.setSelected(true);
				deviceSupportStr[0] = "00";
			}
			tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));
		});

		tvBomText.setOnClickListener(v -> {
			if(tvBomText.isSelected()){
				tvBomText.setSelected(false);
				deviceSupportStr[1] = "01";
			}else{
				tvBomText.setSelected(true);
				deviceSupportStr[1] = "00";
			}
			tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));
		});

		tvNfcFlashPay.setOnClickListener(v -> {
			if(tvNfcFlashPay.isSelected()){
				tvNfcFlashPay.setSelected(false);
				deviceSupportStr[2] = "01";
			}else{
				tvNfcFlashPay.setSelected(true);
				deviceSupportStr[2] = "00";
			}
			tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));
		});

		tvSelfCheckTicket.setOnClickListener(v -> {
			if(tvSelfCheckTicket.isSelected()){
				tvSelfCheckTicket.setSelected(false);
				deviceSupportStr[3] = "01";
			}else{
				tvSelfCheckTicket.setSelected(true);
				deviceSupportStr[3] = "00";
			}
			tvDeviceSupportConfirm.setSelected(Arrays.asList(deviceSupportStr).contains("00"));
		});

		// Confirm reports only while at least one device is marked available.
		tvDeviceSupportConfirm.setOnClickListener(v -> {
			//确定
			if(Arrays.asList(deviceSupportStr).contains("00")){
				//传递设备支持的结果
				onSelectNFCConfirmCallback.onConfirm(deviceSupportStr);
				DialogUtil.dismiss();
			}

		});

		//设备支持 end-----------------

		//-------------- 卡设备 开始

		//卡设备的数据数组 卡设备的数据集合
		List<NFCCardBean> consumerCardList = new ArrayList<>();
		// Display beans and manufacturer names are built in the same order as nfcBean's card list,
		// so an adapter index maps back to the same card in nfcBean on confirm.
		List<String> consumerCardStrList = new ArrayList<>();

		for(CategoryResponse.DataBean.NfcBean.TcardBean tcardBean : nfcBean.getNfc().getTcard()){
			consumerCardList.add(new NFCCardBean(tcardBean.getDevicemanufacturer(), tcardBean.getDevicemanufacturerdesc()));
			consumerCardStrList.add(tcardBean.getDevicemanufacturer());
		}

		List<NFCCardBean> prohibitedCardList = new ArrayList<>();
		List<String> prohibitedCardStrList = new ArrayList<>();

		// The second card list is built the same way from the P-cards.
		for(CategoryResponse.DataBean.NfcBean.PcardBean pcardBean : nfcBean.getNfc().getPcard()){
			prohibitedCardList.add(new NFCCardBean(pcardBean.getDevicemanufacturer(), pcardBean.getDevicemanufacturerdesc()));
			prohibitedCardStrList.add(pcardBean.getDevicemanufacturer());
		}

		//默认展示的是 消费卡的内容
		List<NFCCardBean> currentShowCardList = new ArrayList<>();
		currentShowCardList.addAll(consumerCardList);

		//卡设备的标签选择
		final CompleteDotCardAdapter completeDotCardAdapter = new CompleteDotCardAdapter(activityWeakReference.get(), currentShowCardList);

		//卡设备这里不需要单选了，所以是多选,设为false
		completeDotCardAdapter.setSingleSelect(false);

		//卡设备使用3格的格子去展示数据
		CommonUtils.initHorizontalGridViewRecycleView(activityWeakReference.get(), cardTypeRv,3, SizeUtil.dip2px(activityWeakReference.get(), 10));
		// The card grid allows several selections.
		cardTypeRv.setAdapter(completeDotCardAdapter);

		//从cardDevice中解析出已经选中的卡设备 并勾选进去
		LinkedHashSet<Integer> linkedHashSet = new LinkedHashSet<>();

		//选中的卡设备是以逗号隔开的
		String[] alreadySelectCardDevice = new String[0];
		// cardDevice is split on commas: "A,C" against consumer cards A, B, C gives indices 0 and
		// 2. An empty or missing cardDevice selects nothing.
		if(!StringUtils.isEmptyString(cardDevice)){
			alreadySelectCardDevice = cardDevice.split(",");
		}

		//判断一下能否点击确定(cardDevice中有无数据)
		tvCardDeviceConfirm.setSelected(!StringUtils.isEmptyString(cardDevice));

		//如果已存的类型是消费卡 则勾选消费卡中对应的卡设备，否则勾选另一类卡中的
		if("00".equals(cardDeviceType)){
			// Both branches switch to the saved list and collect each saved name's index, -1 when
			// not found. Any other cardDeviceType leaves the consumer list without a selected tab.
			completeDotCardAdapter.removeAllSelected();

			tvConsumerCard.setSelected(true);
			tvProhibitedCard.setSelected(false);
			currentShowCardList.clear();
			currentShowCardList.addAll(consumerCardList);
			completeDotCardAdapter.notifyDataSetChanged();
			for (String s : alreadySelectCardDevice) {
				linkedHashSet.add(consumerCardStrList.indexOf(s));
			}
		}else if("01".equals(cardDeviceType)){
			completeDotCardAdapter.removeAllSelected();

			tvProhibitedCard.setSelected(true);
			tvConsumerCard.setSelected(false);
			currentShowCardList.clear();
			currentShowCardList.addAll(prohibitedCardList);
			completeDotCardAdapter.notifyDataSetChanged();
			for (String s : alreadySelectCardDevice) {
				linkedHashSet.add(prohibitedCardStrList.indexOf(s));
			}
		}
		// Applies the collected indices in one step, after the right list is on screen.
		completeDotCardAdapter.setSelectData(linkedHashSet);

		// Switching to the active tab does nothing; a real switch clears the selection first so no
		// index points into the wrong list.
		tvConsumerCard.setOnClickListener(view -> {
			if(tvConsumerCard.isSelected()){
				return;
			}

			completeDotCardAdapter.removeAllSelected();

			tvConsumerCard.setSelected(true);
			tvProhibitedCard.setSelected(false);
			//切换卡
			currentShowCardList.clear();
			currentShowCardList.addAll(consumerCardList);
			completeDotCardAdapter.notifyDataSetChanged();
		});
		tvProhibitedCard.setOnClickListener(view -> {
			if(tvProhibitedCard.isSelected()){
				return;
			}

			completeDotCardAdapter.removeAllSelected();

			tvProhibitedCard.setSelected(true);
			tvConsumerCard.setSelected(false);
			//切换卡
			currentShowCardList.clear();
			currentShowCardList.addAll(prohibitedCardList);
			completeDotCardAdapter.notifyDataSetChanged();
		});

		//卡设备确定按钮点击 传递结果
		tvCardDeviceConfirm.setOnClickListener(v -> {
			//确定按钮 和 弹窗的回调是一个 返回勾选的设备 和设备的类型

			//获取勾选的索引集合
			LinkedHashSet<Integer> selectData = completeDotCardAdapter.getSelectData();
			//去掉无效的索引 -1
			selectData.remove(-1);

			//用来展示的字符串数组
			List<String> cardDeviceStrsList = new ArrayList<>();

			//卡设备id
			List<String> cardIdList = new ArrayList<>();

			//被勾选的集合 > 0则传回去，否则不传回去
			if(selectData.size() > 0){
				// Each selected index is looked up again in nfcBean's card list for the active
				// tab, giving the manufacturer name and id.
				for (Integer selectDatum : selectData) {
					if(tvConsumerCard.isSelected()){
						//是消费卡 点击的是索引
						cardDeviceStrsList.add(nfcBean.getNfc().getTcard().get(selectDatum).getDevicemanufacturer());
						cardIdList.add(nfcBean.getNfc().getTcard().get(selectDatum).getDevicemanufacturerid());
					}else{
						cardDeviceStrsList.add(nfcBean.getNfc().getPcard().get(selectDatum).getDevicemanufacturer());
						cardIdList.add(nfcBean.getNfc().getPcard().get(selectDatum).getDevicemanufacturerid());
					}
				}
				// With consumer cards A, B, C and selection {0, 2}, this sends "A,C", the matching
				// ids joined the same way, and "00". With nothing selected, the sheet stays open.
				onSelectNFCConfirmCallback.onConfirm(TextUtils.join(",", cardDeviceStrsList), TextUtils.join(",", cardIdList), tvConsumerCard.isSelected() ? "00" : "01");
				DialogUtil.dismiss();
			}
		});

		//这里设置一个监听器，如果card的数量有变动 则需要改变菜单栏确认按钮的可点击性
		completeDotCardAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
			@Override
			public void onSelectDataNumChange(int count) {
				// Confirm looks active while any card is selected.
				LinkedHashSet<Integer> selectData = completeDotCardAdapter.getSelectData();
				tvCardDeviceConfirm.setSelected(selectData.size() > 0);
			}
		});

		contentView.findViewById(R.id.shadow_view).setOnClickListener(v -> {
			//蒙版观察视图
			mDialog.dismiss();
		});


		// The new dialog goes into the shared slot here, so the dismiss() calls in the confirm
		// handlers close it.
		mDialog = new Dialog(activityWeakReference.get(), R.style.trans_bg_dialog);
		mDialog.setContentView(contentView);
		Window window = mDialog.getWindow();
		mDialog.setCanceledOnTouchOutside(true);
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(params);
		View decorView = window.getDecorView();
		int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		decorView.setSystemUiVisibility(option);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);


		window.setNavigationBarColor(Color.WHITE);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setNavigationBarColor(0xFAFAFA);

		mDialog.show();

	}

	/**
	 * One overload per panel: the flag array for device support, and names, ids and list type for
	 * card devices.
	 */
	public interface OnSelectNFCConfirmCallback{
		void onConfirm(String[] deviceSupportStr);
		void onConfirm(String cardDeviceStr, String cardDeviceId, String cardDeviceType);
	}

	/**
	 * Network confirms call the names-only overload; operator confirms call the one that also
	 * carries ids.
	 */
	public interface OnSelectConfirmCallback {
		void onConfirm(List<String> nameList);

		void onConfirm(List<String> nameList, List<String> idList);
	}


	/**
	 * 更多带选项式弹窗
	 */
	public static void showSelectListDialog(Activity activity, String title,
											int count, final List<String> items, int selectIndex, final OnItemClickCallBack
													callBack) {

		// Bottom list picker in the shared slot with one row marked as selected. A tap closes the
		// sheet and reports the row's text, and the shadow and cancel close it without a pick.
		View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_with_list, null,
				false);

		TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		} else {
			tvTitle.setVisibility(View.GONE);
		}

		TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
		//设置导航栏占位视图
		View view = contentView.findViewById(R.id.navigation_bar_placeholder);
		// The placeholder is always sized to the navigation bar height here, whatever the Android
		// version.
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.getNavigatorHeight(activity)));


		contentView.findViewById(R.id.shadow_view).setOnClickListener(v -> {
			//蒙版观察视图
			mDialog.dismiss();
		});

		// These handlers read mDialog when tapped, after it has been assigned below.
		tvCancel.setOnClickListener(v -> mDialog.dismiss());

		ListView listview = (ListView) contentView.findViewById(R.id.listview);

		listview.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				if (null == convertView) {
					convertView = LayoutInflater.from(activity).inflate(R.layout
									.list_item_single_select_text, parent,
							false);
				}

				View dividerView = convertView.findViewById(R.id.view_divider);
				if (0 == position) {
					dividerView.setVisibility(View.GONE);
				} else {
					dividerView.setVisibility(View.VISIBLE);
				}

				TextView tvItem = (TextView) convertView.findViewById(R.id.tv_item);
				tvItem.setText(items.get(position));
				// Only the row at selectIndex is marked; -1 marks none.
				tvItem.setSelected(position == selectIndex);

				return convertView;
			}
		});

		// Closes before reporting so the callback can open new UI.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mDialog.dismiss();
				callBack.onItemClick(items.get(position));
			}
		});

		// Assigned after the listeners are built and before show(), so the handlers close this
		// dialog.
		mDialog = new Dialog(activity, R.style.trans_bg_dialog);
		mDialog.setContentView(contentView);
		//控制item个数
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Caps the visible rows by screen height. At 2000 px high and density 3, 99 dp is 297 px
		// and 54 dp plus 1 is 163 px, so (2000 - 297) / 163 = 10 rows.
		int maxNum = (metrics.heightPixels - SizeUtil.dip2px(activity, 99)) / (SizeUtil
				.dip2px(activity, 54) + 1);
		if (count > maxNum) {
			count = maxNum;
		}
		// After the screen cap, count is lowered to the number of items.
		if (items.size() < count) {
			count = items.size();
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listview.getLayoutParams();
		// With the 10-row cap from the example above at density 3, the list is 1500 + 10 + 1 =
		// 1511 px tall.
		params.height = SizeUtil.dip2px(activity, 50 * count) + count + 1;
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;
		listview.setLayoutParams(params);

		// Full-screen window so the shadow covers everything above the list.
		Window window = mDialog.getWindow();
		mDialog.setCanceledOnTouchOutside(true);
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(windowParams);
		View decorView = window.getDecorView();
		int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		decorView.setSystemUiVisibility(option);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);


		window.setNavigationBarColor(Color.WHITE);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setNavigationBarColor(0xFAFAFA);

		mDialog.show();

	}

	/**
	 * 标签弹窗 选择运营商或网络
	 */
	public static void showSelectOperatorOrNetworkDialog(Activity activity, String showWhich, List<String> operatorListSelected, List<String> networkListSelected, List<CityOperatorListResponse.DataBean> cityOperatorList,
														 OnSelectConfirmCallback onSelectConfirmCallback) {

		// The adapters and grid setup reach the activity only through this reference.
		WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
		List<String> operatorIdList = new ArrayList<>();

		//拿到当前选中的运营商集合
		List<String> operatorListSelectedNew = new ArrayList<>();
		//拿到当前选中的network集合
		List<String> networkListSelectedNew = new ArrayList<>();

		// Edits go to these working copies; the caller's lists change only when a confirm
		// succeeds.
		networkListSelectedNew.addAll(networkListSelected);
		operatorListSelectedNew.addAll(operatorListSelected);

		// Collects the ids of the preselected operators by matching names; a name listed twice in
		// cityOperatorList adds its id twice.
		for (int i = 0; i < operatorListSelectedNew.size(); i++) {
			for (int j = 0; j < cityOperatorList.size(); j++) {
				if (cityOperatorList.get(j).getOperator().equals(operatorListSelectedNew.get(i))) {
					operatorIdList.add(cityOperatorList.get(j).getId());
				}
			}
		}

		View contentView = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.dialog_select_operator_or_network, null, false);
		LinearLayout llOperator = contentView.findViewById(R.id.ll_operator);
		RecyclerView rvOperator = contentView.findViewById(R.id.rv_operator);
		TextView tvNoOperator = contentView.findViewById(R.id.tv_no_operator);
		LinearLayout llNetwork = contentView.findViewById(R.id.ll_network);
		RecyclerView rvNetwork = contentView.findViewById(R.id.rv_network);
		TextView tvNoNetwork = contentView.findViewById(R.id.tv_no_network);
		TextView tvOperatorConfirm = contentView.findViewById(R.id.tv_device_support_confirm);
		TextView tvNetWorkConfirm = contentView.findViewById(R.id.tv_device_support_network_confirm);

		//判断确定按钮的生效情况
		if (!operatorListSelected.isEmpty() && showWhich.equals("00")) {
			// Confirm starts active only in the matching mode and with an existing selection.
			tvOperatorConfirm.setSelected(true);
		} else {
			tvOperatorConfirm.setSelected(false);
		}
		if (!networkListSelected.isEmpty() && showWhich.equals("01")) {
			tvNetWorkConfirm.setSelected(true);
		} else {
			tvNetWorkConfirm.setSelected(false);
		}

		//如果选择的是运营商
		tvOperatorConfirm.setOnClickListener(view -> {
			// Confirm does nothing with an empty working list.
			if(operatorListSelectedNew.size() < 1){
				return;
			}
			// Overwrites the caller's list with the working copy before reporting, so the caller
			// sees the new choice even if it ignores the callback's arguments.
			operatorListSelected.clear();
			operatorListSelected.addAll(operatorListSelectedNew);
			if (!operatorListSelected.isEmpty() && showWhich.equals("00")) {
				onSelectConfirmCallback.onConfirm(operatorListSelected, operatorIdList);
				mDialog.dismiss();
			}
		});

		//网络
		tvNetWorkConfirm.setOnClickListener(view -> {
			// The network confirm follows the same rules with the network lists and mode "01".
			if(networkListSelectedNew.size() < 1){
				return;
			}
			networkListSelected.clear();
			networkListSelected.addAll(networkListSelectedNew);
			if (!networkListSelected.isEmpty() && showWhich.equals("01")) {
				onSelectConfirmCallback.onConfirm(networkListSelected);
				mDialog.dismiss();
			}
		});

		//判断运营商还是网络
		if ("01".equals(showWhich)) {
			//展示网络
			llOperator.setVisibility(View.GONE);
			llNetwork.setVisibility(View.VISIBLE);
		} else if ("00".equals(showWhich)) {
			//展示运营商
			llOperator.setVisibility(View.VISIBLE);
			llNetwork.setVisibility(View.GONE);
		}

		//运营商的数据
		List<String> operatorList = new ArrayList<>();
		// Operator names are kept in the order of cityOperatorList, so a row position maps back to
		// the same entry there.
		for (CityOperatorListResponse.DataBean bean : cityOperatorList) {
			operatorList.add(bean.getOperator());
		}

		//判断是否无数据展示
		tvNoOperator.setVisibility(CommonUtils.isListEmpty(cityOperatorList) ? View.VISIBLE : View.GONE);

		//用来展示数据的 适配器
		final CompleteDotCommonSettingAdapter operatorAdapter = new CompleteDotCommonSettingAdapter(activityWeakReference.get(), operatorList);

		//多选
		operatorAdapter.setSingleSelect(false);

		CommonUtils.initVerticalRecycleView(activityWeakReference.get(), rvOperator, R.drawable.recycler_view_divider_bg_height_12);
		rvOperator.setAdapter(operatorAdapter);


		//自动获取可以选择的网络的集合
		List<String> networkList = new ArrayList<>();

		//代表选择过
		if (!operatorListSelectedNew.isEmpty()) {
			// Network choices are the union of the networks of the operators already selected when
			// the sheet opens, without duplicates and in first-seen order. Operators A with 4G and
			// 5G and B with 5G and WiFi give 4G, 5G, WiFi. Toggling operators inside the sheet
			// does not change this list.
			for (int i = 0; i < operatorListSelectedNew.size(); i++) {
				int index = operatorList.indexOf(operatorListSelectedNew.get(i));
				if (index > -1) {
					// Only operators that are still offered contribute networks.
					for (int j = 0; j < cityOperatorList.get(index).getnetworkBean().size(); j++) {
						if (!networkList.contains(cityOperatorList.get(index).getnetworkBean().get(j).getnetwork())) {
							networkList.add(cityOperatorList.get(index).getnetworkBean().get(j).getnetwork());
						}
					}
				}
			}
		}

		//通过已选择运营商 遍历出可选择的network的集合
		final CompleteDotCommonSettingAdapter networkAdapter = new CompleteDotCommonSettingAdapter(activityWeakReference.get(), networkList);

		//多选
		networkAdapter.setSingleSelect(false);

		//3格
		CommonUtils.initHorizontalGridViewRecycleView(activityWeakReference.get(), rvNetwork, 3, SizeUtil.dip2px(activityWeakReference.get(), 10));
		rvNetwork.setAdapter(networkAdapter);

		//点击监听
		BaseRecyclerviewAdapter.OnItemClickListener operatorListener = new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
			@Override
			public void onItemClick(String item, int position) {
				//选择标签
				if (!operatorListSelectedNew.contains(cityOperatorList.get(position).getOperator())) {
					// A tap adds or removes the operator name and its id together, then refreshes
					// confirm.
					operatorListSelectedNew.add(item);
					operatorIdList.add(cityOperatorList.get(position).getId());
					tvOperatorConfirm.setSelected(!operatorListSelectedNew.isEmpty() && showWhich.equals("00"));
				} else {
					operatorListSelectedNew.remove(item);
					operatorIdList.remove(cityOperatorList.get(position).getId());
					tvOperatorConfirm.setSelected(!operatorListSelectedNew.isEmpty() && showWhich.equals("00"));
				}
				// The adapter's selection is rebuilt from the working list after each tap, so the
				// highlight always matches what confirm will send.
				operatorAdapter.removeAllSelected();
				if (!operatorListSelectedNew.isEmpty()) {
					for (int i = 0; i < operatorListSelectedNew.size(); i++) {
						operatorAdapter.setSelectIndex(operatorList.indexOf(operatorListSelectedNew.get(i)));
					}
				}
				//通知修改显示
				operatorAdapter.notifyDataSetChanged();
			}
		};

		BaseRecyclerviewAdapter.OnItemClickListener networkListener = new BaseRecyclerviewAdapter.OnItemClickListener<String>() {
			@Override
			public void onItemClick(String item, int position) {
				//选择标签
				if (!networkListSelectedNew.contains(networkList.get(position))) {
					// Network rows toggle the same way and rebuild the highlight from the working
					// list.
					networkListSelectedNew.add(item);
				} else {
					networkListSelectedNew.remove(item);
				}
				tvNetWorkConfirm.setSelected(!networkListSelectedNew.isEmpty() && showWhich.equals("01"));
				networkAdapter.removeAllSelected();
				if (!networkListSelectedNew.isEmpty()) {
					for (int i = 0; i < networkListSelectedNew.size(); i++) {
						networkAdapter.setSelectIndex(networkList.indexOf(networkListSelectedNew.get(i)));
					}
				}
				//通知修改显示
				networkAdapter.notifyDataSetChanged();
			}
		};

		operatorAdapter.setOnItemClickListener(operatorListener);
		networkAdapter.setOnItemClickListener(networkListener);

		//初始化当前的选中情况
		if (!operatorListSelected.isEmpty()) {
			// The starting highlight comes from the caller's lists; names missing from the offered
			// lists give index -1.
			for (int i = 0; i < operatorListSelected.size(); i++) {
				operatorAdapter.setSelectIndex(operatorList.indexOf(operatorListSelected.get(i)));
			}
		}
		if (!networkListSelected.isEmpty()) {
			for (int i = 0; i < networkListSelected.size(); i++) {
				networkAdapter.setSelectIndex(networkList.indexOf(networkListSelected.get(i)));
			}
		}

		contentView.findViewById(R.id.shadow_view).setOnClickListener(v -> {
			//蒙版观察视图
			mDialog.dismiss();
		});


		// Assigned to the shared slot before show(); the confirm and shadow handlers close it
		// through mDialog.
		mDialog = new Dialog(activityWeakReference.get(), R.style.trans_bg_dialog);
		mDialog.setContentView(contentView);
		Window window = mDialog.getWindow();
		mDialog.setCanceledOnTouchOutside(true);
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(params);
		View decorView = window.getDecorView();
		int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		decorView.setSystemUiVisibility(option);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);


		window.setNavigationBarColor(Color.WHITE);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setNavigationBarColor(0xFAFAFA);

		mDialog.show();

	}

    /**
     * Bottom sheet to choose a trace recording mode, kept in a local dialog. Each mode row closes
     * the sheet and reports its code ("00" to "03"). The drive row appears only when
     * enableDriveMode is true. The descriptions are coloured spans, two of them collapsed to two
     * lines that expand on tap, and tapping the top notice copies the trace link.
     */
    public static void showSelectTraceModeDialogNew(Context context, boolean enableDriveMode, TraceModeSelectCallback callback) {
        if (ContextUtils.isContextFinishing(context))
            return;
        // Colours of the " ..." marker and the expand label on the collapsed descriptions.
        final int colorRes = ContextCompat.getColor(context, R.color.znet_color_001);
        final int greyColor = ContextCompat.getColor(context, R.color.common_grey);

        String highRailwayInfo = context.getString(R.string.high_speed_railway_mode_info);

        // Local dialog: dismiss() does not reach it; its own rows and close button do.
        final Dialog dialog = new Dialog(context, R.style.common_dialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_trace_mode_new, null);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvWalkInfo = view.findViewById(R.id.tv_walk_info);

        /******说明 START */

        String txtHint = "\u6240\u6709\u6a21\u5f0f\u7684\u8f68\u8ff9\u6570\u636e\uff0c\u5747\u53ef\u4ee5\u767b\u5f55\u661f\u6cb3\u6d4b\u901fWeb\u7aef\u67e5\u770b\u8def\u7ebf\uff0c\u6d4b\u8bd5\u6a21\u5f0f\u4ee5\u53ca\u9ad8\u94c1\u6a21\u5f0f\u8fd8\u652f\u6301\u5bfc\u51fa\u7f51\u7edc\u53c2\u6570\uff1b" +
                "\n\u70b9\u51fb\u590d\u5236\uff1ahttps://tracelogs.example";
        SpannableString spannableString = new SpannableString(txtHint);
        // The spans use fixed character offsets into txtHint, so changing that text means
        // recounting these ranges.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF455E")), 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2C79FF")), 54, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInfo.setText(spannableString);
        tvInfo.setTextColor(Color.parseColor("#333333"));
        tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The same view is looked up again further down and given a scrolling movement method,
        // which replaces this null.
        tvInfo.setMovementMethod(null);
        // Tapping the notice copies the link instead of following it.
        tvInfo.setOnClickListener(v -> {
            openTraceLink("https://tracelogs.example", context, v);
        });

        String txtWalkHint = "\u5efa\u8bae\u4f4e\u901f\uff08\u5982\u6b65\u884c\u6216\u5fae\u52a8\u6001\uff09\u65f6\u4f7f\u7528\uff0c\u4ec5\u8bb0\u5f55\u8f68\u8ff9\u7ebf\u8def\uff0c\u4fee\u6b63\u5b9a\u4f4d\u504f\u5dee\u8f83\u5927\u7684\u5b9a\u4f4d\u6570\u636e\uff0c\u529f\u8017\u76f8\u5bf9\u8f83\u4f4e\uff1b";
        SpannableString walkSpannableString = new SpannableString(txtWalkHint);
        // Fixed offsets again: editing txtWalkHint requires updating this range.
        walkSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5168")), 39, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWalkInfo.setText(walkSpannableString);
        tvWalkInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvWalkInfo.setTextColor(Color.parseColor("#333333"));
        tvWalkInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        /******说明 END */

        /******骑行/驾驶 START */

        ShowAllRichTextViewForDialog stvDriveHint = view.findViewById(R.id.tv_drive_info);

        String txtDriveHint = "\u5efa\u8bae\u4e58\u8f66\u6216\u8005\u9a7e\u8f66\u60c5\u51b5\u65f6\u4f7f\u7528\uff0c\u8be5\u6a21\u5f0f\u4f1a\u5728\u7ed3\u675f\u8bb0\u5f55\u540e\u5bf9\u5b9a\u4f4d\u504f\u79bb\u7684\u6570\u636e\u6839\u636e\u884c\u9a76\u7684\u5b9e\u9645\u9053\u8def\u6765\u8fdb\u884c\u7ea0\u504f\uff0c\u786e\u4fdd\u8bb0\u5f55\u7684\u8f68\u8ff9\u5747\u5728\u6b63\u5e38\u884c\u9a76\u7684\u9053\u8def\u4e0a\uff0c\u7ea0\u504f\u540e\u7684\u5b9e\u9645\u8ddd\u79bb\u3001\u901f\u5ea6\u7b49\u66f4\u52a0\u51c6\u786e\uff1b\u9700\u8981\u6ce8\u610f\u7684\u662f\u5982\u679c\u6ca1\u6709\u7f51\u7edc\uff0c\u5373\u4f7f\u9009\u62e9\u4e86\u9a7e\u8f66\u6a21\u5f0f\uff0c\u8fd8\u662f\u4f1a\u6309\u7167\u6b65\u884c\u6a21\u5f0f\u4fdd\u5b58\u4e0b\u6765\uff1b";
        SpannableString driveSpan = new SpannableString(txtDriveHint);
        // Two fixed ranges of the drive text are highlighted; they must be kept in step with the
        // string.
        driveSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5168")), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        driveSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5168")), 44, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The collapsed view ends with a grey " ..." followed by a coloured expand label; the 0/1
        // array passed to TextViewUtil follows the same order.
        stvDriveHint.setHideHint(TextViewUtil.getSpannableString(
                new String[]{" ...", "\u5C55\u5f00"},
                new int[]{greyColor, colorRes},
                new int[]{0, 1}));
        // Collapsed to two lines until tapped; each tap expands it, and it never collapses again.
        stvDriveHint.setTextContent(new SpannableStringBuilder(driveSpan), 2);
        stvDriveHint.setTextColor(Color.parseColor("#333333"));
        stvDriveHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stvDriveHint.setOnClickListener(v -> toggleDriveInfo(stvDriveHint, v));
        /******骑行/驾驶 END */

        /******测试 START */
        ShowAllRichTextViewForDialog stvTestHint = view.findViewById(R.id.tv_trace_with_gpx_info);

        String txtTestHint = "\u6d4b\u8bd5\u65f6\u63a8\u8350\u4f7f\u7528\u8be5\u6a21\u5f0f\uff0c\u8be5\u6a21\u5f0f\u9664\u4e86\u8bb0\u5f55\u8f68\u8ff9\u4e4b\u5916\uff0c\u540c\u65f6\u8fd8\u4f1a\u5c06\u624b\u673a\u83b7\u53d6\u7684\u5b9e\u65f6\u7f51\u7edc\u4fe1\u606f\u4e00\u8d77\u8bb0\u5f55\u4e0b\u6765\u5e76\u548c\u8f68\u8ff9\u6570\u636e\u951a\u70b9\u7ed3\u5408\uff1b" +
                "\u8fd9\u6837\u4fbf\u53ef\u767b\u5f55web\u7aef\u968f\u65f6\u67e5\u770b\u56de\u653e\u8f68\u8ff9\u53ca\u8f68\u8ff9\u4e0a\u7684\u7f51\u7edc\u6570\u636e\uff0c\u56e0\u6b64\u975e\u5e38\u9002\u5408\u6d4b\u8bd5\u4eba\u5458\u638c\u63e1\u8def\u6bb5\u7f51\u7edc\u4fe1\u606f\uff1b" +
                "\u4f46\u9700\u8981\u5b9e\u65f6\u83b7\u53d6\u7f51\u7edc\u4fe1\u606f\u800c\u4fdd\u6301\u7ec8\u7aef\u4eae\u5c4f\uff0c\u529f\u8017\u76f8\u5bf9\u8f83\u9ad8\uff08\u6d4b\u8bd5\u4e2d\u7684\u673a\u5668\u56e0\u6d4b\u8bd5\u9700\u8981\u4e5f\u4e0d\u4f1a\u706d\u5c4f\uff09\uff1b";
        SpannableString spannableStringGpx = new SpannableString(txtTestHint);
        // Keyword highlighting marks every occurrence, so these phrases need no fixed offsets.
        highlightKeyword(spannableStringGpx, txtTestHint, "\u6d4b\u8bd5\u65f6\u63a8\u8350\u4f7f\u7528\u8be5\u6a21\u5f0f", "#FF5168");
        highlightKeyword(spannableStringGpx, txtTestHint, "\u624b\u673a\u83b7\u53d6\u7684\u5b9e\u65f6\u7f51\u7edc\u4fe1\u606f\u4e00\u8d77\u8bb0\u5f55\u4e0b\u6765", "#FF5168");
        highlightKeyword(spannableStringGpx, txtTestHint, "\u529f\u8017\u76f8\u5bf9\u8f83\u9ad8", "#FF5168");
        stvTestHint.setHideHint(TextViewUtil.getSpannableString(
                new String[]{" ...", "\u5C55\u5f00"},
                new int[]{greyColor, colorRes},
                new int[]{0, 1}));
        stvTestHint.setTextContent(new SpannableStringBuilder(spannableStringGpx), 2);
        stvTestHint.setTextColor(Color.parseColor("#333333"));
        stvTestHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stvTestHint.setOnClickListener(v -> toggleTraceWithGpxInfo(stvTestHint, v));

        // The last mode's description is plain text from resources, collapsed to two lines in the
        // same way.
        ShowAllRichTextViewForDialog stvGpxFirstHint = view.findViewById(R.id.tv_gpx_first_info);
        stvGpxFirstHint.setHideHint(TextViewUtil.getSpannableString(
                new String[]{" ...", "\u5C55\u5f00"},
                new int[]{greyColor, colorRes},
                new int[]{0, 1}));
        stvGpxFirstHint.setTextContent(SpannableStringBuilder.valueOf(highRailwayInfo), 2);
        stvGpxFirstHint.setOnClickListener(v->toggleGpxFirstInfo(stvGpxFirstHint, v));


        /******测试 END */

        view.findViewById(R.id.ll_drive_mode).setVisibility(enableDriveMode ? View.VISIBLE : View.GONE);

        /******选择步行模式或者驾驶模式 START */
        view.findViewById(R.id.fl_select_walk).setOnClickListener(v -> selectWalkMode(dialog, callback, v));

        view.findViewById(R.id.fl_select_drive).setOnClickListener(v -> selectDriveMode(dialog, callback, v));

        view.findViewById(R.id.rl_select_trace_with_gpx).setOnClickListener(v -> selectTraceWithGpxMode(dialog, callback, v));

        view.findViewById(R.id.fl_select_gpx_first).setOnClickListener(v -> selectGpxFirstMode(dialog, callback, v));

        // tv_info is the same view as tvInfo above; it gets a scrolling movement method.
        TextView tvNewDialogInfo = view.findViewById(R.id.tv_info);
        tvNewDialogInfo.setMovementMethod(new ScrollingMovementMethod());

        /******选择步行模式或者驾驶模式 END */

        view.findViewById(R.id.fl_close).setOnClickListener(v -> closeSelectTraceDialog(dialog, v));
        // Outside taps close it without a choice; the dismiss hook does nothing.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(dialogInterface -> onSelectTraceDialogDismissed(dialogInterface));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.show();
        // The window animation is set after show().
        window.setWindowAnimations(R.style.BottomDialogAnimation);
    }

    /**
     * Bottom action sheet with up to three pin options. isTop 1 hides the third row and 0 hides
     * the second and third; any other value shows all three. Each row notifies the listener before
     * closing.
     */
    public static void showTopOperatorDialog(Context context, int isTop, VersionUpdatedListener listener) {

        if (ContextUtils.isContextFinishing(context))
            return;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_top_operator_type, null);
        TextView top_one = view.findViewById(R.id.tv_top_one);
        TextView top_two = view.findViewById(R.id.tv_top_two);
        TextView top_three = view.findViewById(R.id.tv_top_three);
        TextView cancel = view.findViewById(R.id.tv_cancel);


        // For example, isTop 0 leaves only the first row and cancel.
        if (isTop == 1) {
            top_three.setVisibility(View.GONE);
        }
        if (isTop == 0) {
            top_two.setVisibility(View.GONE);
            top_three.setVisibility(View.GONE);

        }
        // Listener first, close second, so a dialog opened from the listener through this class
        // would be closed by that close.
        top_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeSelect();
                mDialog.dismiss();
            }
        });
        top_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftSelect();
                mDialog.dismiss();
            }
        });
        top_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightSelect();
                mDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        Display display = window.getWindowManager().getDefaultDisplay();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    /**
     * Centered dialog showing a USSD code with a copy button; copying also closes it.
     */
    public static void showUSSDDialog(Context context, String mBakeUp, String mOperator) {
        if (ContextUtils.isContextFinishing(context))
            return;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ussd_type, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView backup = view.findViewById(R.id.tv_backup);
        TextView copy = view.findViewById(R.id.tv_copy);

        title.setText(mOperator);
        backup.setText(mBakeUp);
        // The text is read back from the view, so what is copied is what is shown.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.copy(backup.getText().toString(), context);
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = SizeUtil.dip2px(context,290);
        window.setAttributes(params);

    }

    /**
     * Hooks of the daily punch-in dialog. onNextRemind receives "02", "01" or "00" for the 15-day,
     * 30-day and never choices, and onCancel follows it when the reminder choice is confirmed.
     */
    public abstract static class OnPunchInCallback {
        public void onDismiss() {
        }

        public abstract void onPunchIn();

        public abstract void onCancel();

        public abstract void onNextRemind(String content);
    }

    public interface TimeChooseListener {
        void Reset();

        void Sure();

        void onEnd();

        void onStart();
    }

    /**
     * 展示版本更新弹窗
     */
    public static void showVersionUpdateDialog(Context context, String lefttv, String righttv, String content, boolean isFource, final VersionUpdatedListener listener){
        // Shows the app update prompt in its own slot, as either an optional or a forced layout.
        // It does nothing while one is already showing. The listener's left, right and close hooks
        // match the buttons, and every button closes the dialog through the getter.
        if (ContextUtils.isContextFinishing(context)) return;
        // At most one update prompt at a time; the daily punch-in dialog also uses this slot to
        // wait.
        if (versionUpdateDialog !=null && versionUpdateDialog.isShowing()) return ;

        // Stored before use, so the button handlers and showDailyPunchInDialog can reach it
        // through the getter or the field.
        versionUpdateDialog = new Dialog(context, R.style.common_dialog);

        View root = null ;
        // The optional layout has left, right and close buttons with caller-supplied texts and
        // content.
        if(!isFource){
            root = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
            TextView leftTv = root.findViewById(R.id.dialog_custom_left_btn);
            TextView rightTv = root.findViewById(R.id.dialog_custom_right_btn);
            TextView contentTv = root.findViewById(R.id.dialog_custom_content_tv);
            ImageView cancel = root.findViewById(R.id.img_close);

            leftTv.setText(lefttv);
            rightTv.setText(righttv);
            contentTv.setText(content);
            // Each button hands its choice to the listener and then closes the dialog.
            leftTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLeftSelect();
                    getVersionUpdateDialog().dismiss();
                }
            });
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightSelect();
                    getVersionUpdateDialog().dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.closeSelect();
                    getVersionUpdateDialog().dismiss();
                }
            });
        }else{
            //强制更新
            if(OsUtils.isZh()){
                // The forced layout is picked by locale and has only update and later buttons; its
                // texts come from the layout.
                root = LayoutInflater.from(context).inflate(R.layout.dialog_force_update_version,null) ;
            }else{
                root = LayoutInflater.from(context).inflate(R.layout.dialog_force_update_version_en,null) ;
            }

            TextView okUpdate = root.findViewById(R.id.tv_update) ;
            TextView later = root.findViewById(R.id.tv_later) ;

            // Update maps to onRightSelect and later to onLeftSelect, the same as the optional
            // dialog's right and left.
            okUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightSelect();
                    getVersionUpdateDialog().dismiss();
                }
            });

            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLeftSelect();
                    getVersionUpdateDialog().dismiss();
                }
            });
        }

        versionUpdateDialog.setContentView(root);
        // A forced update cannot be closed by back press or outside touch; only its buttons close
        // it.
        versionUpdateDialog.setCanceledOnTouchOutside(!isFource);
        versionUpdateDialog.setCancelable(!isFource);
        Window window = versionUpdateDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;

        // The forced layout wraps its content, while the optional one is fixed at 260 by 130 dp.
        if(isFource){
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }else{
            lp.height = SizeUtil.dip2px(context,130);
            lp.width = SizeUtil.dip2px(context,260);
        }
        window.setAttributes(lp);

        // Attributes are set before show() here, unlike in most methods of this class.
        versionUpdateDialog.show();
    }

    /**
     * 打卡成功提示框
     */
    public static void showVisitpunchInSuccessDialog(Context context, final PunchInSuccessCallBack callback){
        // Visit check-in success dialog. Its button closes through dismiss() and then calls
        // onDismiss, and the dismiss listener calls onDismiss again, so a button close reports it
        // twice while other closes report it once.
        if (ContextUtils.isContextFinishing(context)) return;

        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
            }
        }
        mDialog = new Dialog(context, R.style.common_dialog);
        final  View v = LayoutInflater.from(context).inflate(R.layout.dialog_visit_punch_in, null);
        TextView ikonw = v.findViewById(R.id.tv_i_know);
        // Runs on every close path.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                    callback.onDismiss();
            }
        });

        // This explicit onDismiss comes on top of the listener's.
        ikonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    dismiss();
                    callback.onDismiss();
            }
        });

        mDialog.setContentView(v);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(context,315);
        window.setAttributes(lp);
    }

    /**
     * 预警方式
     * @param context
     * @param listener
     */
    public static void showWarnBan(Context context, final VersionUpdatedListener listener){
        // Bottom sheet with three warning options and cancel. The first row only notifies
        // closeSelect and leaves the sheet open; the other two notify and then close.
        if (ContextUtils.isContextFinishing(context)) return;

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_type, null);
        TextView tv_alart_one = view.findViewById(R.id.tv_top_one);
        TextView tv_alart_two = view.findViewById(R.id.tv_top_two);
        TextView tv_alart_three = view.findViewById(R.id.tv_top_three);
        TextView tv_alart_cancel = view.findViewById(R.id.tv_cancel);

        // Leaves the sheet open; the listener decides whether to close it.
        tv_alart_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeSelect();
            }
        });

        // The second and third rows map to onLeftSelect and onRightSelect and close afterwards.
        tv_alart_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftSelect();
                mDialog.dismiss();
            }
        });

        tv_alart_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightSelect();
                mDialog.dismiss();
            }
        });

        tv_alart_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        Display display = window.getWindowManager().getDefaultDisplay();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth();
        window.setAttributes(lp);
    }

    /**
     * 中心弹出的popup list
     * @param context
     * @param anchorView
     * @param offsetX 和anchor View的位置偏移
     * @param offsetY 同上
     * @param dataList
     */
    public static void showFloatPopwindow(Context context, View anchorView, int offsetX, int offsetY, int gravity, final List<String> dataList,
                                          boolean isArrowShow, final OnSelectItemCallback callback, PopupWindow.OnDismissListener listener){
        // List popup dropped below the anchor, with an optional arrow on top. A row tap reports
        // that string and closes, and the caller's listener sees every close.
        View view = View.inflate(context, R.layout.layout_list_center_pop, null);
        //新建一个popwindow
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RoundShadowLayout rvlay = view.findViewById(R.id.layout_rv);
        RecyclerView rv = view.findViewById(R.id.rv);
        ImageView iv_tri = view.findViewById(R.id.iv_triangle);
        iv_tri.setVisibility(isArrowShow?View.VISIBLE:View.GONE);
        // With the arrow, all four corners get the arrow height as both radii, the shadow radius
        // matches, and a negative top margin pulls the list up under the arrow.
        if(isArrowShow){
            //带三角形的
            int arrowHeight = SizeUtil.dip2px(context,8);
            // The eight values are x and y radii for the four corners in turn.
            rvlay.setRoundradiusArrayAndShadowRadius(new float[]{arrowHeight,arrowHeight,arrowHeight,arrowHeight,arrowHeight,arrowHeight,arrowHeight,arrowHeight},arrowHeight);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rvlay.getLayoutParams();
            // The negative margin makes the list overlap the arrow by its own height.
            lp.topMargin = -arrowHeight;
            rvlay.setLayoutParams(lp);
        }

        // Each row shows one string from dataList.
        BaseQuickAdapter<String,BaseViewHolder> adapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_text,dataList) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_text,item);
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The position indexes the caller's list directly, so the adapter's data and dataList must
        // be the same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                callback.onSelectValue(dataList.get(position));
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        // The caller's listener runs on every close, including the one after a row tap.
        popupWindow.setOnDismissListener(listener);
        // 获取view的 measure信息 , 也可是指定的宽高
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOutsideTouchable(false);
        // Both branches call the same showAsDropDown, placing the popup below the anchor at the
        // given offsets.
        if(gravity==Gravity.TOP){
            popupWindow.showAsDropDown(anchorView,offsetX,offsetY);
        }else{
            popupWindow.showAsDropDown(anchorView,offsetX,offsetY);
        }

    }
}
