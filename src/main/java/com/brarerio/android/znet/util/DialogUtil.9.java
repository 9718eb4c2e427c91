/*
 * Builds and shows a dialog anchored to the bottom of the screen that lets the user pick one of
 * four trace modes. Each mode is reported to the caller as a two-character code through
 * TraceModeSelectCallback. The dialog holds two stacked panels: the mode selector and a scrolling
 * HTML help text. Two inflated flip animators swap the panels, with the question icon flipping to
 * the help panel and the back icon flipping back. The same two AnimatorSet objects are retargeted
 * on every flip, so both directions share them and their listeners.
 */
package com.brarerio.android.znet.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.brarerio.android.znet.R;

/**
 * 弹窗工具类
 */
public class DialogUtil {

    /**
     * Receives the chosen mode as "00", "01", "02" or "03". It is not called when the dialog is
     * cancelled by a touch outside it, because only the option clicks invoke it.
     */
    public interface TraceModeSelectCallback {
        public void onSelect(String traceMode);
    }

    /**
     * Does nothing when ContextUtils reports the context as finishing, so no dialog appears and
     * the callback never fires. The enableDriveMode flag only shows or hides the drive option, and
     * the other three options are always offered. The callback must be non-null because each
     * option calls it directly.
     */
    public static void showSelectTraceModeDialog(final Context context, boolean enableDriveMode, final TraceModeSelectCallback callback) {

        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_trace_mode, null);
        // selectModeLayout is the front panel holding the options, and layout1 is the help panel
        // that the question icon flips to.
        final FrameLayout selectModeLayout = (FrameLayout) view.findViewById(R.id.fl_select_mode);
        final FrameLayout layout1 = (FrameLayout) view.findViewById(R.id.fl_info);

        ((TextView) view.findViewById(R.id.tv_info)).setText(Html.fromHtml("<html>\n  <body>\n   <p>\n      <spanExt style=\"color:#00C7FF;font-weight:bold; \">\u6b65\u884c\u6a21\u5f0f</spanExt>\uff1a\u5efa\u8bae\u4f4e\u901f\uff08\u5982\u6b65\u884c\u6216\u5fae\u52a8\u6001\uff09\u65f6\u4f7f\u7528\uff0c\u4ec5\u8bb0\u5f55\u8f68\u8ff9\u7ebf\u8def\uff0c\u4fee\u6b63\u5b9a\u4f4d\u504f\u5dee\u8f83\u5927\u7684\u5b9a\u4f4d\u6570\u636e\uff0c<span style=\"color:#ff455e;\">\u529f\u8017\u76f8\u5bf9\u8f83\u4f4e</span>\uff1b\n   </p>\n\n<p>\n  <spanExt style=\"color:#00C7FF;font-weight:bold; \">\u9a7e\u8f66\u6a21\u5f0f</spanExt>\uff1a<span style=\"color:#ff455e;\">\u5efa\u8bae\u4e58\u8f66\u6216\u8005\u9a7e\u8f66\u60c5\u51b5\u65f6\u4f7f\u7528</span>\uff0c\u8be5\u6a21\u5f0f\u4f1a\u5728\u7ed3\u675f\u8bb0\u5f55\u540e\u5bf9\u5b9a\u4f4d\u504f\u79bb\u7684\u6570\u636e\u6839\u636e\u884c\u9a76\u7684\u5b9e\u9645\u9053\u8def\u6765\u8fdb\u884c<span style=\"color:#ff455e;\">\u7ea0\u504f</span>\uff0c\u786e\u4fdd\u8bb0\u5f55\u7684\u8f68\u8ff9\u5747\u5728\u6b63\u5e38\u884c\u9a76\u7684\u9053\u8def\u4e0a\uff0c\u7ea0\u504f\u540e\u7684\u5b9e\u9645\u8ddd\u79bb\uff0c\u901f\u5ea6\u7b49\u66f4\u52a0\u51c6\u786e\uff1b\u9700\u8981\u6ce8\u610f\u7684\u662f\u5982\u679c\u6ca1\u6709\u7f51\u7edc\uff0c\u5373\u4f7f\u9009\u62e9\u4e86\u9a7e\u8f66\u6a21\u5f0f\uff0c\u8fd8\u662f\u4f1a\u6309\u7167\u6b65\u884c\u6a21\u5f0f\u4fdd\u5b58\u4e0b\u6765\uff1b\n  </p>\n\n<p><spanExt style=\"color:#00C7FF;font-weight:bold; \">\u6d4b\u8bd5\u6a21\u5f0f</spanExt>\uff1a<span style=\"color:#ff455e;\">\u6d4b\u8bd5\u65f6\u63a8\u8350\u4f7f\u7528\u8be5\u6a21\u5f0f</span>\uff0c\u8be5\u6a21\u5f0f\u9664\u4e86\u8bb0\u5f55\u8f68\u8ff9\u4e4b\u5916\uff0c\u540c\u65f6\u8fd8\u4f1a\u5c06<span style=\"color:#ff455e;\">\u624b\u673a\u83b7\u53d6\u7684\u5b9e\u65f6\u7f51\u7edc\u4fe1\u606f\u4e00\u8d77\u8bb0\u5f55\u4e0b\u6765</span>\uff0c\u5e76\u548c\u8f68\u8ff9\u6570\u636e\u951a\u70b9\u7ed3\u5408\uff1b\u8fd9\u6837\u4fbf\u53ef\u767b\u5f55web\u7aef\u968f\u65f6\u67e5\u770b\u56de\u653e\u8f68\u8ff9\u53ca\u8f68\u8ff9\u4e0a\u7684\u7f51\u7edc\u6570\u636e\uff0c\u56e0\u6b64\u975e\u5e38\u9002\u5408\u6d4b\u8bd5\u4eba\u5458\u638c\u63e1\u8def\u6bb5\u7f51\u7edc\u4fe1\u606f\uff1b\u4f46\u9700\u8981\u5b9e\u65f6\u83b7\u53d6\u7f51\u7edc\u4fe1\u606f\u800c\u4fdd\u6301\u7ec8\u7aef\u4eae\u5c4f\uff0c<span style=\"color:#ff455e;\">\u529f\u8017\u76f8\u5bf9\u8f83\u9ad8</span>\uff08\u6d4b\u8bd5\u4e2d\u7684\u673a\u5668\u56e0\u6d4b\u8bd5\u9700\u8981\u4e5f\u4e0d\u4f1a\u706d\u5c4f\uff09\uff1b\n</p>\n    <p>\n<spanExt style=\"color:#00C7FF;font-weight:bold; \">\u9ad8\u94c1\u6a21\u5f0f</spanExt>\uff1a\u5efa\u8bae\u4e58\u5750\u9ad8\u94c1\u65f6\u4f7f\u7528\uff0c\u7531\u4e8e\u9ad8\u901f\u72b6\u6001\u4e0b\u8bb0\u5f55\u624b\u673a\u5b9e\u65f6\u4f4d\u7f6e\u96be\u5ea6\u5927\uff0c\u5237\u65b0\u901f\u5ea6\u5feb\u3001\u529f\u8017\u9ad8\uff0c\u4e14\u9ad8\u94c1\u7ebf\u8def\u56fa\u5b9a\uff0c\u56e0\u6b64\u8be5\u6a21\u5f0f\u4e0b\u964d\u4f4e\u4e86\u5b9a\u4f4d\u4f18\u5148\u7ea7\uff0c\u503e\u5411\u4f18\u5148\u8bb0\u5f55\u7f51\u7edc\u53c2\u6570\uff0c\u6700\u5927\u7a0b\u5ea6\u4fdd\u8bc1\u4e86\u9ad8\u94c1\u7ebf\u8def\u4e0a\u7684\u7f51\u7edc\u53c2\u6570\u5b8c\u6574\u6027\uff1b\n      </p>\n<p>\n\u6ce8\uff1a\u6240\u6709\u6a21\u5f0f\u7684\u8f68\u8ff9\u6570\u636e\uff0c\u5747\u53ef\u4ee5<span style=\"color:#ff455e;\">\u767b\u5f55web\u7aef</span>\u67e5\u770b\u8def\u7ebf\uff0c\u6d4b\u8bd5\u6a21\u5f0f\u4ee5\u53ca\u9ad8\u94c1\u6a21\u5f0f\u8fd8\u652f\u6301\u5bfc\u51fa\u7f51\u7edc\u53c2\u6570\u3002\n  <p>\n    </body>\n\n  </html>",
                Html.FROM_HTML_MODE_LEGACY, null, new SpanExtTagHandler(context, null)));

        // Both animators are loaded once per dialog and retargeted on each flip. flipSet always
        // animates the panel coming into view, and flipBackSet animates the one leaving.
        final AnimatorSet flipSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_animation);
        final AnimatorSet flipBackSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_animation_back);
        // Camera distance is scaled by screen density so the 3D flip looks alike across screens; a
        // density of 2.0 gives 32000. A short distance would make the rotating panels look
        // strongly distorted.
        float scene = context.getResources().getDisplayMetrics().density * 16000;
        selectModeLayout.setCameraDistance(scene);
        layout1.setCameraDistance(scene);

        // Uses GONE rather than INVISIBLE so the remaining options close up and the hidden one
        // takes no space.
        view.findViewById(R.id.fl_drive_mode).setVisibility(enableDriveMode ? View.VISIBLE : View.GONE);

        // Each option dismisses the dialog before reporting its code, so the caller's handler runs
        // with the dialog already closing.
        view.findViewById(R.id.fl_walk_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onSelect("00");
            }
        });

        view.findViewById(R.id.fl_drive_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onSelect("01");
            }
        });

        view.findViewById(R.id.fl_trace_with_gpx_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onSelect("02");
            }
        });

        view.findViewById(R.id.fl_gpx_first_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onSelect("03");
            }
        });

        view.findViewById(R.id.iv_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help panel must be visible before the flip starts, otherwise it would rotate
                // in while still hidden.
                layout1.setVisibility(View.VISIBLE);
                flipSet.setTarget(layout1);
                flipBackSet.setTarget(selectModeLayout);
                flipSet.start();
                flipBackSet.start();
                // The listener is attached on every flip and clears itself when the flip ends.
                // This keeps repeated taps from piling listeners onto the shared flipSet. When the
                // flip finishes, the selector panel is taken out of layout with GONE.
                flipSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        selectModeLayout.setVisibility(View.GONE);
                        // Removes every listener on flipSet, not only this one, so nothing else
                        // should rely on listeners attached to it.
                        flipSet.removeAllListeners();
                    }
                });
            }
        });

        ((TextView) view.findViewById(R.id.tv_info)).setMovementMethod(new ScrollingMovementMethod());
        // Performs the reverse of the question-icon flip. The selector is made visible and flipped
        // in, while the help panel is flipped out and then set to GONE.
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectModeLayout.setVisibility(View.VISIBLE);
                flipSet.setTarget(selectModeLayout);
                flipBackSet.setTarget(layout1);
                flipSet.start();
                flipBackSet.start();
                flipSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        layout1.setVisibility(View.GONE);
                        flipSet.removeAllListeners();
                    }
                });
            }
        });

        dialog.setContentView(view);

        // A touch outside cancels the dialog, which closes it without any mode being reported.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        // The window attributes are set right after show(). Bottom gravity with MATCH_PARENT width
        // and WRAP_CONTENT height turns the dialog into a full-width sheet along the lower edge,
        // as tall as its content.
        dialog.show();
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);

        // Applies the enter and exit animation style to the window last, after the layout
        // parameters have been set.
        win.setWindowAnimations(R.style.BottomDialogAnimation);
    }

}
