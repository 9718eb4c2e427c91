/*
 * A confirm dialog with a message, an optional title and two buttons, built from the
 * dialog_ios_style layout. Each constructor stores its arguments in fields and then builds the
 * content. Four constructors use initView. The one that takes only a cancel listener uses
 * initRedTexView, which differs only in colouring the cancel text red. Back and outside touches
 * don't close the dialog. Either button calls its listener, if set, and then dismisses the dialog.
 */
package com.brarerio.android.znet.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;

/**
 * 文件描述：IOS 风格对话框
 */
public class IOSStyleDialog extends Dialog {

    private final Context context;
    private final String message;
    /**
     * Fields a constructor doesn't take stay null: the title, the button texts and the listeners.
     * The build step reads them, which is why each constructor calls it last.
     */
    private String title;
    private String leftText;
    private String rightText;
    /**
     * Both listeners receive 1 as the which argument, so a listener shared by both buttons can't
     * tell them apart by that value.
     */
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;


    /**
     * @param context         上下文
     * @param message         消息
     * @param confirmListener 点击事件
     */
    public IOSStyleDialog(@NonNull Context context, String message, final DialogInterface.OnClickListener confirmListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.confirmListener = confirmListener;
        initView();
    }


    /**
     * @param context         上下文
     * @param title         标题
     * @param message         消息
     * @param confirmListener 点击事件
     */
    public IOSStyleDialog(@NonNull Context context,String title, String message, final DialogInterface.OnClickListener confirmListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.title = title;
        this.confirmListener =confirmListener;
        initView();
    }

    /**
     * @param context         上下文
     * @param title         标题
     * @param message         消息
     * @param confirmListener 点击事件
     */
    public IOSStyleDialog(@NonNull Context context,String title, String message
            , final DialogInterface.OnClickListener confirmListener,final DialogInterface.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.title = title;
        this.confirmListener =confirmListener;
        this.cancelListener =cancelListener;

        initView();
    }

    /**
     * @param context         上下文
     * @param title         标题
     * @param message         消息
     * @param confirmListener 点击事件
     */
    public IOSStyleDialog(@NonNull Context context,String title, String message,String rightText ,String leftText
            , final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
        // rightText labels the confirm button and leftText the cancel button; note that right
        // comes before left in the arguments.
        super(context);
        this.context = context;
        this.message = message;
        this.confirmListener =confirmListener;
        this.cancelListener =cancelListener;
        this.title=title;
        this.leftText= leftText;
        this.rightText=rightText;

        initView();
    }




    public IOSStyleDialog(@NonNull Context context,String title, String message
            , String rightString , String leftstring
            , final DialogInterface.OnClickListener cancelListener) {
        // No confirm listener is taken here, so the confirm button only dismisses the dialog.
        super(context);
        this.context = context;
        this.message = message;
        this.cancelListener =cancelListener;
        this.title=title;
        this.leftText= leftstring;
        this.rightText=rightString;

        initRedTexView();
    }



    private void initRedTexView(){
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        SizeUtil.setDialogFullScreen(this);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_style, null, false);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // This is the only difference from initView: the cancel text is coloured with
        // txt_red_color.
        tv_cancel.setTextColor(getContext().getResources().getColor(R.color.txt_red_color));
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_title = view.findViewById(R.id.tv_title);
        // An empty or null text leaves the button text from the layout.
        if(!TextUtils.isEmpty(rightText)) {
            tv_confirm.setText(rightText);
        }
        if(!TextUtils.isEmpty(leftText)) {
            tv_cancel.setText(leftText);
        }

        // The title view is made visible only for a non-empty title; otherwise it keeps its
        // visibility from the layout.
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }



        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // The listener runs before dismiss, so the dialog is still showing while the
                    // listener runs.
                    confirmListener.onClick(IOSStyleDialog.this, 1);
                }
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(IOSStyleDialog.this, 1);
                }
                dismiss();

            }
        });
        tv_message.setText(message);

        setContentView(view);

    }




    /**
     * Same steps as initRedTexView, except the cancel text keeps its colour from the layout.
     */
    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        SizeUtil.setDialogFullScreen(this);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_style, null, false);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_title = view.findViewById(R.id.tv_title);

        if(!TextUtils.isEmpty(rightText)) {
            tv_confirm.setText(rightText);
        }
        // Texts are applied only when non-empty, so dialogs built without them keep the layout's
        // default labels.
        if(!TextUtils.isEmpty(leftText)) {
            tv_cancel.setText(leftText);
        }

        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }



        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(IOSStyleDialog.this, 1);
                }
                // Dismiss runs whether or not a listener is set.
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(IOSStyleDialog.this, 1);
                }
                dismiss();

            }
        });
        // The message is set on every build; a dialog that has no title shows the message alone.
        tv_message.setText(message);

        setContentView(view);

    }
}
