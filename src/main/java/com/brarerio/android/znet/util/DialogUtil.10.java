package com.brarerio.android.znet.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.TextViewUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.ShowAllRichTextViewForDialog;

public class DialogUtil {

    public interface TraceModeSelectCallback {
        void onSelect(String mode);
    }

    public interface VersionUpdatedListener {
        void onLeftSelect();

        void onRightSelect();

        void closeSelect();

    }

    /**
     * Shared by showTopOperatorDialog and showUSSDDialog. Opening either one dismisses whichever
     * of them is showing, and their click handlers dismiss the dialog this field points to when
     * clicked.
     */
    public static Dialog mDialog;

    public static void showSelectTraceModeDialogNew(Context context, boolean enableDriveMode, TraceModeSelectCallback callback) {
        // Nothing is shown when the context is finishing, and the callback is never invoked in
        // that case.
        if (ContextUtils.isContextFinishing(context))
            return;
        final int colorRes = ContextCompat.getColor(context, R.color.znet_color_001);
        final int greyColor = ContextCompat.getColor(context, R.color.common_grey);

        String highRailwayInfo = context.getString(R.string.high_speed_railway_mode_info);

        // This is a local dialog, not the shared mDialog, so it neither closes nor is closed by
        // the other dialogs in this class.
        final Dialog dialog = new Dialog(context, R.style.common_dialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_trace_mode_new, null);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvWalkInfo = view.findViewById(R.id.tv_walk_info);

        /******说明 START */

        String txtHint = "\u6240\u6709\u6a21\u5f0f\u7684\u8f68\u8ff9\u6570\u636e\uff0c\u5747\u53ef\u4ee5\u767b\u5f55\u661f\u6cb3\u6d4b\u901fWeb\u7aef\u67e5\u770b\u8def\u7ebf\uff0c\u6d4b\u8bd5\u6a21\u5f0f\u4ee5\u53ca\u9ad8\u94c1\u6a21\u5f0f\u8fd8\u652f\u6301\u5bfc\u51fa\u7f51\u7edc\u53c2\u6570\uff1b" +
                "\n\u70b9\u51fb\u590d\u5236\uff1ahttps://tracelogs.example";
        SpannableString spannableString = new SpannableString(txtHint);
        // Span offsets are fixed UTF-16 indices into txtHint with an exclusive end. Editing the
        // text before or inside them moves the highlight. If the text gets shorter than 79
        // characters, setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF455E")), 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2C79FF")), 54, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInfo.setText(spannableString);
        tvInfo.setTextColor(Color.parseColor("#333333"));
        tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // tv_info is looked up again as tvNewDialogInfo below, and the ScrollingMovementMethod set
        // there replaces this null.
        tvInfo.setMovementMethod(null);
        tvInfo.setOnClickListener(v -> {
            // This address must stay identical to the one at the end of txtHint, because the tap
            // opens this literal rather than the displayed text.
            openTraceLink("https://tracelogs.example", context, v);
        });

        String txtWalkHint = "\u5efa\u8bae\u4f4e\u901f\uff08\u5982\u6b65\u884c\u6216\u5fae\u52a8\u6001\uff09\u65f6\u4f7f\u7528\uff0c\u4ec5\u8bb0\u5f55\u8f68\u8ff9\u7ebf\u8def\uff0c\u4fee\u6b63\u5b9a\u4f4d\u504f\u5dee\u8f83\u5927\u7684\u5b9a\u4f4d\u6570\u636e\uff0c\u529f\u8017\u76f8\u5bf9\u8f83\u4f4e\uff1b";
        SpannableString walkSpannableString = new SpannableString(txtWalkHint);
        // This uses a fixed index range into txtWalkHint, so it has to be rechecked whenever that
        // string changes.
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
        // Both ranges are hard-coded indices into txtDriveHint, so rewording the hint shifts or
        // breaks them.
        driveSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5168")), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        driveSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5168")), 44, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stvDriveHint.setHideHint(TextViewUtil.getSpannableString(
                new String[]{" ...", "\u5C55\u5f00"},
                new int[]{greyColor, colorRes},
                new int[]{0, 1}));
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

        // This is the same view as tvInfo, since both look up R.id.tv_info.
        TextView tvNewDialogInfo = view.findViewById(R.id.tv_info);
        tvNewDialogInfo.setMovementMethod(new ScrollingMovementMethod());

        /******选择步行模式或者驾驶模式 END */

        view.findViewById(R.id.fl_close).setOnClickListener(v -> closeSelectTraceDialog(dialog, v));
        dialog.setContentView(view);
        // An outside touch cancels the dialog, and cancelling also dismisses it. The dismiss
        // listener therefore runs however the dialog is closed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(dialogInterface -> onSelectTraceDialogDismissed(dialogInterface));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the dialog to the bottom at full width, with height following the content.
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.show();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
    }

    public static void showTopOperatorDialog(Context context, int isTop, VersionUpdatedListener listener) {

        if (ContextUtils.isContextFinishing(context))
            return;
        // Dismisses the previous instance so that at most one shared dialog is on screen before
        // the field is overwritten.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_top_operator_type, null);
        TextView top_one = view.findViewById(R.id.tv_top_one);
        TextView top_two = view.findViewById(R.id.tv_top_two);
        TextView top_three = view.findViewById(R.id.tv_top_three);
        TextView cancel = view.findViewById(R.id.tv_cancel);


        // With isTop 0 only the first option is shown, with 1 the first two, and with any other
        // value all three.
        if (isTop == 1) {
            top_three.setVisibility(View.GONE);
        }
        if (isTop == 0) {
            top_two.setVisibility(View.GONE);
            top_three.setVisibility(View.GONE);

        }
        // Options map to listener calls as follows: first to closeSelect, second to onLeftSelect,
        // third to onRightSelect. The listener runs before dismiss and must be non-null, or the
        // tap throws.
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
        // Window attributes are changed after show(), so the layout params below apply to the
        // already shown window.
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        Display display = window.getWindowManager().getDefaultDisplay();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is the display width in pixels, so the dialog spans the screen.
        params.width = display.getWidth();
        window.setAttributes(params);
    }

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
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever tv_backup currently shows, which is mBakeUp as set above.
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
        // 290 dp is converted to pixels, so on a 3x-density screen this gives 870 px.
        params.width = SizeUtil.dip2px(context,290);
        window.setAttributes(params);

    }

}
