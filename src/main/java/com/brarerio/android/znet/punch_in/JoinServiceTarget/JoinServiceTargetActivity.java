/*
 * Lets the user request to join a group by entering an administrator phone or account and an
 * optional note of up to 150 characters. The number of pending feedback entries arrives in the
 * launch intent and decides whether the feedback entry is shown. Tapping join sends both fields
 * through JoinServiceTargetViewModel. Its posted bean either shows a success dialog, which closes
 * the screen when dismissed, or an error dialog carrying errmsg. Returning from the feedback
 * screen hides the feedback entry.
 */
package com.brarerio.android.znet.punch_in.JoinServiceTarget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.EditTextActivity;
import com.brarerio.android.znet.bean.JoinServiceTargetBean;
import com.brarerio.android.znet.punch_in.GroupFeedback.GroupApplicationFeedbackActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;

public class JoinServiceTargetActivity extends EditTextActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView joinButton;
    public EditText administratorPhoneEdit;
    public EditText noteEdit;
    /**
     * Read from the "arg_data" extra that start writes, and 0 when the extra is missing.
     */
    public int feedbackNum;
    public FrameLayout feedbackLayout;
    public TextView feedbackCountText;
    private JoinServiceTargetViewModel joinServiceTargetViewModel;
    /**
     * The last submitted account and note, captured just before the request is sent.
     */
    public String accountNum;
    public String backupText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_service_target);
        setStatusBarColor(R.color.text_color_join, false);
        initview();
        initData();
        initListener();

    }

    private void initData() {
        feedbackNum = getIntent().getIntExtra("arg_data", 0);

        // Caps the note at 150 characters and shows the given message when input goes past the
        // cap.
        CommonUtils.setMaxInputFilter(this, noteEdit, 150, getString(R.string.dialog_confirm_save_kml_text_150));

        joinServiceTargetViewModel = new ViewModelProvider(this).get(JoinServiceTargetViewModel.class);
        addBaseObserver(joinServiceTargetViewModel);

        // For example, feedbackNum 3 gives the prefix string, then "3", then the suffix string.
        feedbackCountText.setText(getString(R.string.activity_group_create_text_get) + feedbackNum + getString(R.string.activity_group_create_text_feedback));

        // Zero or a negative count hides the whole feedback entry, so it cannot be tapped.
        feedbackLayout.setVisibility(feedbackNum <= 0 ? View.GONE : View.VISIBLE);
    }

    private void initListener() {
        joinButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);

        administratorPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only swaps the button's look between the two drawables; onClick checks the text
                // length again before sending anything.
                joinButton.setBackgroundResource(administratorPhoneEdit.getText().toString().length() > 0 ?
                        R.drawable.shape_bg_00c7ff_radius_join_btn_4 : R.drawable.shape_bg_cfd4d8_radius_join_btn_4);
            }
        });


        joinServiceTargetViewModel.getMessageNumResult().observe(this, new Observer<JoinServiceTargetBean>() {

            @Override
            public void onChanged(JoinServiceTargetBean dataBean) {
                // On success the returned name, phone, email and picture go to the success dialog,
                // and the activity finishes once that dialog is dismissed.
                if (dataBean.isSuccess()) {
                    DialogUtil.showJoinGroupSubmitSuccessDialog(JoinServiceTargetActivity.this, dataBean.data.uname, dataBean.data.phone, dataBean.data.email, dataBean.data.picurl, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                } else {
                    // On failure the server's errmsg is shown. The dismiss listener does nothing
                    // and the dialog button closes it, so the user stays on this screen to try
                    // again.
                    DialogUtil.showNullDialog(JoinServiceTargetActivity.this, getString(R.string.prompt), dataBean.errmsg, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.dismiss();
                        }
                    });
                }

            }
        });

    }

    private void initview() {
        feedbackLayout = findViewById(R.id.fl_feedback);

        backButton = findViewById(R.id.iv_back);
        joinButton = findViewById(R.id.tv_join);
        administratorPhoneEdit = findViewById(R.id.et_administrator_phone);
        noteEdit = findViewById(R.id.et_note);
        feedbackCountText = findViewById(R.id.tv_fbnum);
    }

    /**
     * fbnum travels under the same "arg_data" key that initData reads, and the caller chooses the
     * request code.
     */
    public static void start(Activity activity, int fbnum, int requestCode) {
        Intent intent = new Intent(activity, JoinServiceTargetActivity.class);
        intent.putExtra("arg_data", fbnum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_join) {

            // An empty phone field sends nothing and gives no message. Whitespace is not trimmed,
            // so a single space counts as input.
            if (administratorPhoneEdit.getText().toString().length() > 0) {

                accountNum = administratorPhoneEdit.getText().toString();
                backupText = noteEdit.getText().toString();
                joinServiceTargetViewModel.getMessageNum(accountNum, backupText);

            }

        } else if (id == R.id.iv_back) {
            onBackPressed();
            finish();
        } else if (id == R.id.fl_feedback) {
            // Sets this screen's result to RESULT_OK before opening the feedback list, so its own
            // caller receives RESULT_OK when this screen ends.
            setResult(RESULT_OK);
            GroupApplicationFeedbackActivity.start(this);

        }

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // IDs of the two edit fields, handed to the base EditTextActivity.
        return new int[]{R.id.et_administrator_phone, R.id.et_note};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result hides the feedback entry, whatever the request or result code.
        feedbackLayout.setVisibility(View.GONE);
    }

}
