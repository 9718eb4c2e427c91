package com.brarerio.android.znet.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import java.util.List;

/**
 * Static helpers that build and show dialogs and popups. mDialog and versionUpdateDialog each hold
 * the last dialog shown, so every caller shares one slot per field, and a new show replaces what
 * is there.
 */
public class DialogUtil {
    public static Dialog mDialog;
    private static Dialog versionUpdateDialog;

    /**
     * Subclasses must implement onConfirm and onCancel. onShow and onDismiss are empty by default,
     * so overriding them is optional.
     */
    public abstract static class OnConfirmCallback {
        public abstract void onConfirm();

        public abstract void onCancel();

        public void onShow() {
        }

        public void onDismiss(){}
    }

    public abstract static class OnPunchInCallback {
        public void onDismiss() {
        }

        public abstract void onConfirm();

        public abstract void onCancel();

        public abstract void onInput(String content);
    }

    public interface OnItemClickCallBack {
        void onItemClick(String item);
    }
    public interface PunchInSuccessCallBack {
        void onShowMoreRecord();
        void onDismiss();
    }
    public interface VersionUpdatedListener{
        void onLeftSelect();
        void onRightSelect();

        void closeSelect();
    }
    public interface OnInputConfirmCallback {
        void onConfirm(String content, String urlLife);
        void onDeleteFile();
        void onDismiss();
    }

    public interface OnInputCallback {
        void onConfirm(String content);
    }

    public interface OnPrivateInputCallback {
        void onConfirm(String content, Boolean isPrivate);
    }

    public interface TraceModeSelectCallback {
        void onSelect(String mode);
    }

    public interface ContentClickCallback {
        void onContentClick();
    }

    public interface CommonHintCallBack {
        void onLeftClick();

        void onRightClick();
    }

    public interface CompanyInfoCallback {
        void onConfirm(String companyName, String realName);
    }

    public interface OnSelectItemCallback {
        void onSelectValue(String value);
    }

    public interface OnCompleteDotConfirmCallback {
        void onConfirm(String content);
    }

    public interface OnSelectConfirmCallback {
        void onConfirm(List<String> selected);

        void onConfirm(List<String> first, List<String> second);
    }

    public interface OnSelectNFCConfirmCallback{
        void onConfirm(String year, String month, String day);

        void onConfirm(String[] params);
    }

    public interface onFilterValueCallback {
        void onConfirm(String first, String second, String third);

        void onVisible(Boolean visible);
    }

    public interface AltitudeTypeClickCallback {
        void onAirClick();

        void onGPSClick();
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
        // A finishing context returns silently, and the listener then gets no callback at all.
        if (ContextUtils.isContextFinishing(context)) return;
        // Only one update dialog can be on screen. A second call while it shows is ignored, and
        // the first call's listener stays in effect.
        if (versionUpdateDialog !=null && versionUpdateDialog.isShowing()) return ;

        // The field is reassigned on every show, so the click handlers look the dialog up through
        // getVersionUpdateDialog() when clicked instead of capturing this local instance.
        versionUpdateDialog = new Dialog(context, R.style.common_dialog);

        View root = null ;
        // Optional update: each of the three exits calls exactly one listener method before
        // dismissing.
        if(!isFource){
            root = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
            TextView leftTv = root.findViewById(R.id.dialog_custom_left_btn);
            TextView rightTv = root.findViewById(R.id.dialog_custom_right_btn);
            TextView contentTv = root.findViewById(R.id.dialog_custom_content_tv);
            ImageView cancel = root.findViewById(R.id.img_close);

            leftTv.setText(lefttv);
            rightTv.setText(righttv);
            contentTv.setText(content);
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
                root = LayoutInflater.from(context).inflate(R.layout.dialog_force_update_version,null) ;
            }else{
                root = LayoutInflater.from(context).inflate(R.layout.dialog_force_update_version_en,null) ;
            }

            TextView okUpdate = root.findViewById(R.id.tv_update) ;
            TextView later = root.findViewById(R.id.tv_later) ;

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
        // A forced update ignores the back key and outside touches, so the dialog can only be left
        // through tv_update or tv_later.
        versionUpdateDialog.setCanceledOnTouchOutside(!isFource);
        versionUpdateDialog.setCancelable(!isFource);
        Window window = versionUpdateDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;

        // Forced layouts size themselves. The optional one is a fixed 260 by 130 dp box, converted
        // to pixels for this context.
        if(isFource){
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }else{
            lp.height = SizeUtil.dip2px(context,130);
            lp.width = SizeUtil.dip2px(context,260);
        }
        window.setAttributes(lp);

        versionUpdateDialog.show();
    }

    /**
     * 打卡成功提示框
     */
    public static void showVisitpunchInSuccessDialog(Context context, final PunchInSuccessCallBack callback){
        if (ContextUtils.isContextFinishing(context)) return;

        // mDialog is shared with showWarnBan, so opening either dialog closes the other.
        // Exceptions from dismiss are swallowed so they cannot stop the new dialog from opening.
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
            }
        }
        mDialog = new Dialog(context, R.style.common_dialog);
        final  View v = LayoutInflater.from(context).inflate(R.layout.dialog_visit_punch_in, null);
        TextView ikonw = v.findViewById(R.id.tv_i_know);
        // This runs on every dismissal, including outside touch and back.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                    callback.onDismiss();
            }
        });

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

        // Window size and gravity are applied after show().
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
        if (ContextUtils.isContextFinishing(context)) return;

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Uses the keyboard-hidden dialog style, unlike the other dialogs here.
        mDialog = new Dialog(context, R.style.common_dialog_keyboard_hidden);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_type, null);
        TextView tv_alart_one = view.findViewById(R.id.tv_top_one);
        TextView tv_alart_two = view.findViewById(R.id.tv_top_two);
        TextView tv_alart_three = view.findViewById(R.id.tv_top_three);
        TextView tv_alart_cancel = view.findViewById(R.id.tv_cancel);

        // This option only reports closeSelect and leaves the dialog open, while the other two
        // options dismiss it after their callback.
        tv_alart_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeSelect();
            }
        });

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
        // Bottom sheet: anchored to the bottom edge and as wide as the default display.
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
        View view = View.inflate(context, R.layout.layout_list_center_pop, null);
        //新建一个popwindow
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RoundShadowLayout rvlay = view.findViewById(R.id.layout_rv);
        RecyclerView rv = view.findViewById(R.id.rv);
        ImageView iv_tri = view.findViewById(R.id.iv_triangle);
        iv_tri.setVisibility(isArrowShow?View.VISIBLE:View.GONE);
        if(isArrowShow){
            //带三角形的
            int arrowHeight = SizeUtil.dip2px(context,8);
            rvlay.setRoundradiusArrayAndShadowRadius(new float[]{arrowHeight,arrowHeight,arrowHeight,arrowHeight,arrowHeight,arrowHeight,arrowHeight,arrowHeight},arrowHeight);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rvlay.getLayoutParams();
            // The negative top margin pulls the list up by the arrow height, so the list overlaps
            // the triangle by 8 dp.
            lp.topMargin = -arrowHeight;
            rvlay.setLayoutParams(lp);
        }

        BaseQuickAdapter<String,BaseViewHolder> adapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_text,dataList) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_text,item);
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList, the same list the adapter shows, so the list must not
                // change while the popup is open.
                callback.onSelectValue(dataList.get(position));
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(listener);
        // 获取view的 measure信息 , 也可是指定的宽高
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOutsideTouchable(false);
        if(gravity==Gravity.TOP){
            popupWindow.showAsDropDown(anchorView,offsetX,offsetY);
        }else{
            popupWindow.showAsDropDown(anchorView,offsetX,offsetY);
        }

    }
}
