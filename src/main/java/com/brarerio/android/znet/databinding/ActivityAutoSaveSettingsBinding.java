/*
 * Binds the seventeen named views of the activity_auto_save_settings layout. The LinearLayout root
 * holds two slot check boxes, two radio groups with their buttons, a back image and several text
 * labels. The inflate overloads build the tree and call bind, which checks each ID in turn and
 * throws a NullPointerException naming the first missing ID instead of returning a partial
 * binding. Radio buttons are found from the whole tree under the root, not through their groups,
 * and are stored in their own fields.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityAutoSaveSettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cboxSlot1;

    @NonNull
    public final CheckBox cboxSlot2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutEdit;

    @NonNull
    public final LinearLayout layoutSlot;

    @NonNull
    public final RadioGroup radioGroupInterval;

    @NonNull
    public final RadioGroup radioGroupMode;

    @NonNull
    public final RadioButton rbtoInterval10;

    @NonNull
    public final RadioButton rbtoInterval2;

    @NonNull
    public final RadioButton rbtoInterval30;

    @NonNull
    public final RadioButton rbtoInterval5;

    @NonNull
    public final RadioButton rbtoModeCsv;

    @NonNull
    public final RadioButton rbtoModeJson;

    @NonNull
    public final TextView titleSlot;

    @NonNull
    public final TextView tvAuto;

    @NonNull
    public final TextView tvIndoor;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way in is bind, which means no field can hold null.
     */
    private ActivityAutoSaveSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cboxSlot1, @NonNull CheckBox cboxSlot2, @NonNull ImageView ivBack,
            @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutSlot,
            @NonNull RadioGroup radioGroupInterval, @NonNull RadioGroup radioGroupMode,
            @NonNull RadioButton rbtoInterval10, @NonNull RadioButton rbtoInterval2,
            @NonNull RadioButton rbtoInterval30, @NonNull RadioButton rbtoInterval5,
            @NonNull RadioButton rbtoModeCsv, @NonNull RadioButton rbtoModeJson,
            @NonNull TextView titleSlot, @NonNull TextView tvAuto, @NonNull TextView tvIndoor,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cboxSlot1 = cboxSlot1;
        this.cboxSlot2 = cboxSlot2;
        this.ivBack = ivBack;
        this.layoutEdit = layoutEdit;
        this.layoutSlot = layoutSlot;
        this.radioGroupInterval = radioGroupInterval;
        this.radioGroupMode = radioGroupMode;
        this.rbtoInterval10 = rbtoInterval10;
        this.rbtoInterval2 = rbtoInterval2;
        this.rbtoInterval30 = rbtoInterval30;
        this.rbtoInterval5 = rbtoInterval5;
        this.rbtoModeCsv = rbtoModeCsv;
        this.rbtoModeJson = rbtoModeJson;
        this.titleSlot = titleSlot;
        this.tvAuto = tvAuto;
        this.tvIndoor = tvIndoor;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutoSaveSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutoSaveSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the explicit addView below attaches
        // when asked, and throws if parent is null.
        View root = inflater.inflate(R.layout.activity_auto_save_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findChildViewById call searches below rootView, not rootView itself; the cast of
     * rootView to LinearLayout at the end throws ClassCastException for any other root type.
     */
    @NonNull
    public static ActivityAutoSaveSettingsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // The first null result ends the block and later IDs are not checked, so adding one
        // missing view can reveal the next one.
        missingId: {
            id = R.id.cbox_slot_1;
            CheckBox cboxSlot1 = ViewBindings.findChildViewById(rootView, id);
            if (cboxSlot1 == null) {
                break missingId;
            }

            id = R.id.cbox_slot_2;
            CheckBox cboxSlot2 = ViewBindings.findChildViewById(rootView, id);
            if (cboxSlot2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_edit;
            LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layout_slot;
            LinearLayout layoutSlot = ViewBindings.findChildViewById(rootView, id);
            if (layoutSlot == null) {
                break missingId;
            }

            id = R.id.radio_group_interval;
            RadioGroup radioGroupInterval = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupInterval == null) {
                break missingId;
            }

            id = R.id.radio_group_mode;
            RadioGroup radioGroupMode = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupMode == null) {
                break missingId;
            }

            // The interval buttons are checked in the order 10, 2, 30, 5, so if both
            // rbto_interval_2 and rbto_interval_5 are missing, the error names rbto_interval_2.
            id = R.id.rbto_interval_10;
            RadioButton rbtoInterval10 = ViewBindings.findChildViewById(rootView, id);
            if (rbtoInterval10 == null) {
                break missingId;
            }

            id = R.id.rbto_interval_2;
            RadioButton rbtoInterval2 = ViewBindings.findChildViewById(rootView, id);
            if (rbtoInterval2 == null) {
                break missingId;
            }

            id = R.id.rbto_interval_30;
            RadioButton rbtoInterval30 = ViewBindings.findChildViewById(rootView, id);
            if (rbtoInterval30 == null) {
                break missingId;
            }

            id = R.id.rbto_interval_5;
            RadioButton rbtoInterval5 = ViewBindings.findChildViewById(rootView, id);
            if (rbtoInterval5 == null) {
                break missingId;
            }

            // Mode buttons are looked up after all the interval buttons, so a missing
            // rbto_mode_csv is reported only once every interval lookup has succeeded.
            id = R.id.rbto_mode_csv;
            RadioButton rbtoModeCsv = ViewBindings.findChildViewById(rootView, id);
            if (rbtoModeCsv == null) {
                break missingId;
            }

            id = R.id.rbto_mode_json;
            RadioButton rbtoModeJson = ViewBindings.findChildViewById(rootView, id);
            if (rbtoModeJson == null) {
                break missingId;
            }

            id = R.id.title_slot;
            TextView titleSlot = ViewBindings.findChildViewById(rootView, id);
            if (titleSlot == null) {
                break missingId;
            }

            id = R.id.tv_auto;
            TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
            if (tvAuto == null) {
                break missingId;
            }

            id = R.id.tv_indoor;
            TextView tvIndoor = ViewBindings.findChildViewById(rootView, id);
            if (tvIndoor == null) {
                break missingId;
            }

            // tv_title is the last lookup; reaching the return means all seventeen views were
            // found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list, which follows the
            // same ID order as the lookups above.
            return new ActivityAutoSaveSettingsBinding((LinearLayout) rootView, cboxSlot1,
                    cboxSlot2, ivBack, layoutEdit, layoutSlot, radioGroupInterval, radioGroupMode,
                    rbtoInterval10, rbtoInterval2, rbtoInterval30, rbtoInterval5, rbtoModeCsv,
                    rbtoModeJson, titleSlot, tvAuto, tvIndoor, tvTitle);
        }
        // id still holds the ID whose lookup failed, and its resource name is what the message
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
