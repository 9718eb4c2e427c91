/*
 * Lets the user choose which of two slots to auto-save, the save format and the interval. The
 * choices are restored from preferences and written back when the auto text view is tapped.
 * initView fills the checkboxes and interval radios from stored values. initListener then wires
 * the format radios to relabel the interval buttons in seconds or minutes before restoring the
 * format. Saving returns RESULT_OK to the caller and closes the screen.
 */
package com.brarerio.android.znet.slot;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.util.PreferenceUtil;

public class AutoSaveSettingsActivity extends BaseActivity {

    /**
     * Stored values under the save-mode key; CSV is assumed when nothing is stored.
     */
    public static final String MODE_JSON = "00";
    public static final String MODE_CSV = "01";

    public static final String AUTO_SAVE_SETTINGS_SLOT1 = "auto_save_settings_slot1";
    public static final String AUTO_SAVE_SETTINGS_SLOT2 = "auto_save_settings_slot2";
    public static final String AUTO_SAVE_SETTINGS_SAVE_MODE = "auto_save_settings_save_mode";
    public static final String AUTO_SAVE_SETTINGS_SAVE_INTERVAL = "auto_save_settings_save_interval";

    public CheckBox slot1CheckBox, slot2CheckBox;
    public RadioButton modeJsonRadio, modeCsvRadio;
    public RadioGroup modeRadioGroup;
    public RadioGroup intervalRadioGroup;
    public RadioButton interval2Radio, interval5Radio, interval10Radio, interval30Radio;
    public TextView autoTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_save_settings);
        initView();
        initData();
        initListener();
    }

    private void initData() {
    }

    private void initListener() {
        modeJsonRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Only the labels change. The stored interval stays the bare number 2, 5, 10
                    // or 30, and its unit follows the saved mode.
                    interval2Radio.setText("2秒");
                    interval5Radio.setText("5秒");
                    interval10Radio.setText("10秒");
                    interval30Radio.setText("30秒");
                }
            }
        });
        modeCsvRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    interval2Radio.setText("2分钟");
                    interval5Radio.setText("5分钟");
                    interval10Radio.setText("10分钟");
                    interval30Radio.setText("30分钟");
                }
            }
        });
        autoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.put(AUTO_SAVE_SETTINGS_SLOT1, slot1CheckBox.isChecked());
                PreferenceUtil.put(AUTO_SAVE_SETTINGS_SLOT2, slot2CheckBox.isChecked());
                // Mode is saved as JSON only when its radio is checked; any other state saves CSV.
                PreferenceUtil.put(AUTO_SAVE_SETTINGS_SAVE_MODE, modeJsonRadio.isChecked() ? MODE_JSON : MODE_CSV);
                // Only the checked interval is written, so if none is checked the previously
                // stored interval is kept.
                if (interval2Radio.isChecked()) {
                    PreferenceUtil.put(AUTO_SAVE_SETTINGS_SAVE_INTERVAL, 2);
                }
                if (interval5Radio.isChecked()) {
                    PreferenceUtil.put(AUTO_SAVE_SETTINGS_SAVE_INTERVAL, 5);
                }
                if (interval10Radio.isChecked()) {
                    PreferenceUtil.put(AUTO_SAVE_SETTINGS_SAVE_INTERVAL, 10);
                }
                if (interval30Radio.isChecked()) {
                    PreferenceUtil.put(AUTO_SAVE_SETTINGS_SAVE_INTERVAL, 30);
                }
                setResult(RESULT_OK);
                finish();
            }
        });
        // Checked only now that the listeners are set, so the intervals open labelled in the saved format's unit.
        modeJsonRadio.setChecked(MODE_JSON.equals(PreferenceUtil.get(AUTO_SAVE_SETTINGS_SAVE_MODE, MODE_CSV)));
        modeCsvRadio.setChecked(MODE_CSV.equals(PreferenceUtil.get(AUTO_SAVE_SETTINGS_SAVE_MODE, MODE_CSV)));
    }

    private void initView() {
        slot1CheckBox = findViewById(R.id.cbox_slot_1);
        slot2CheckBox = findViewById(R.id.cbox_slot_2);

        modeJsonRadio = findViewById(R.id.rbto_mode_json);
        modeCsvRadio = findViewById(R.id.rbto_mode_csv);
        modeRadioGroup = findViewById(R.id.radio_group_mode);

        intervalRadioGroup = findViewById(R.id.radio_group_interval);
        interval2Radio = findViewById(R.id.rbto_interval_2);
        interval5Radio = findViewById(R.id.rbto_interval_5);
        interval10Radio = findViewById(R.id.rbto_interval_10);
        interval30Radio = findViewById(R.id.rbto_interval_30);

        autoTextView = findViewById(R.id.tv_auto);

        // Both slots default to unchecked when nothing is stored. The check below then forces slot
        // 1 on, so at least one slot is selected when the screen opens.
        slot1CheckBox.setChecked((boolean) PreferenceUtil.get(AUTO_SAVE_SETTINGS_SLOT1, Boolean.FALSE));
        slot2CheckBox.setChecked((boolean) PreferenceUtil.get(AUTO_SAVE_SETTINGS_SLOT2, Boolean.FALSE));

        if (!slot1CheckBox.isChecked() && !slot2CheckBox.isChecked()) {
            slot1CheckBox.setChecked(true);
        }

        // The interval defaults to 10. A stored value other than 2, 5, 10 or 30 leaves every
        // interval radio unchecked.
        interval2Radio.setChecked(2 == (int) PreferenceUtil.get(AUTO_SAVE_SETTINGS_SAVE_INTERVAL, 10));
        interval5Radio.setChecked(5 == (int) PreferenceUtil.get(AUTO_SAVE_SETTINGS_SAVE_INTERVAL, 10));
        interval10Radio.setChecked(10 == (int) PreferenceUtil.get(AUTO_SAVE_SETTINGS_SAVE_INTERVAL, 10));
        interval30Radio.setChecked(30 == (int) PreferenceUtil.get(AUTO_SAVE_SETTINGS_SAVE_INTERVAL, 10));

    }

    /**
     * Leaves through the back path without saving anything and without setting RESULT_OK.
     */
    public void finishActivity(View view) {
        onBackPressed();
    }

}
