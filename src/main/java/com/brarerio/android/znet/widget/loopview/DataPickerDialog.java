/*
 * The Builder collects the list, title, start index and listener; create() inflates the layout,
 * builds the dialog around it and fills the wheel. The dialog keeps the same list object as the
 * wheel, so setSelection and the confirm handler both index the list the wheel shows. The confirm
 * handler reads the wheel's current item only when tapped, so it reports whatever sits in the
 * middle at that moment.
 */
package com.brarerio.android.znet.widget.loopview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.databinding.WidgetPickerDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one wheel over a list of strings. Confirm reports the item in the middle and
 * its index; cancel reports onCancel. Either dismisses the sheet.
 */
public class DataPickerDialog extends Dialog {

    private final List<String> data;
    private final LoopViewForSingleString loopData;

    /**
     * Private, so a dialog only comes from Builder.create(), which fills the wheel and sets the
     * button handlers.
     */
    private DataPickerDialog(Context context, WidgetPickerDataBinding binding, List<String> data) {
        super(context, R.style.common_dialog);
        this.data = data;
        this.loopData = binding.loopData;
        // The content view is set before the window is adjusted, so the width, height and gravity
        // apply to the inflated layout.
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Zero decor padding lets MATCH_PARENT reach the screen edges, as in DatePickerDialog.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        // A tap outside closes the sheet without calling onCancel, since only the cancel button
        // calls it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Turns the wheel to this item; an item not in the list selects the first one.
     */
    public void setSelection(String item) {
        // indexOf gives -1 for a missing item, which max turns into 0; with duplicates the first
        // match wins.
        loopData.setCurrentItem(Math.max(0, data.indexOf(item)));
    }

    public static class Builder {

        private final Context context;
        /**
         * Starts empty so create() works without setData; confirm then reports nothing.
         */
        private List<String> data = new ArrayList<>();
        private String title;
        /**
         * Defaults to 0, the first item.
         */
        private int selection;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Index of the item the wheel starts on.
         */
        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            WidgetPickerDataBinding binding = WidgetPickerDataBinding.inflate(LayoutInflater.from(context));
            final DataPickerDialog dialog = new DataPickerDialog(context, binding, data);
            binding.tvTitle.setText(title);
            binding.loopData.setNotLoop();
            binding.loopData.setArrayList(data);
            // This comes after setArrayList because the wheel clamps the index to its list: set
            // first, against the empty list, an index of 5 would clamp to 0 and be lost.
            binding.loopData.setCurrentItem(selection);
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs, so a listener can open another
                    // dialog.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // An empty list has nothing to report.
                    if (listener != null && !data.isEmpty()) {
                        int position = dialog.loopData.getCurrentItem();
                        listener.onDataSelected(data.get(position), position);
                    }
                }
            });
            return dialog;
        }
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }
}
