/*
 * Shows one group join application that arrives as a serializable intent extra, and lets the user
 * assign groups, approve or reject it. Assigning opens AssignGroupActivity, and its result comes
 * back through onActivityResult, which stores the chosen ids and group name and reruns initData to
 * refresh the screen. Approve sends type "01" with the comma-joined group ids, and reject sends
 * type "02" with the dialog text. Both go through the ViewModel, whose result LiveData is observed
 * here: success posts a "processing_complete" event and closes the screen, and failure shows the
 * message. onCreate has to run initview, then initData, then initListener, because initData writes
 * into the views and initListener needs the ViewModel that initData creates.
 */
package com.brarerio.android.znet.mine.group.apply.ApplicationDetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.GroupApplicationListResponse;
import com.brarerio.android.znet.mine.group.apply.AssignGroup.AssignGroupActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplicationDetailsActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    private String mGroupId;
    public TextView passButton;
    public TextView refuseButton;
    public FrameLayout assignLayout;
    private String mGroupName;
    public TextView nameText;
    public TextView phoneText;
    public TextView timeText;
    public TextView remarkText;
    public ImageView labelImage;
    public TextView groupText;
    public GroupApplicationListResponse.DataBean applicationData;
    public ApplicationDetailsViewModel viewModel;
    private String mBackString;
    /**
     * Starts empty so that approving before any assignment only shows a prompt; it is replaced
     * with the list returned by the assign screen.
     */
    public ArrayList selectedGroupIds = new ArrayList<>();

    private void initData() {
        applicationData = (GroupApplicationListResponse.DataBean) getIntent().getSerializableExtra("arg_create_details");
        nameText.setText(applicationData.applyuname);
        // Shows the phone number, falls back to the email, and shows an empty string when both are
        // null.
        phoneText.setText(applicationData.applyphone != null ? applicationData.applyphone : (applicationData.applyemail != null ? applicationData.applyemail.toString() : ""));
        timeText.setText(TimeUtil.formartTimeGroup(this, applicationData.createtime) + " " + TimeUtil.getHMTime(TimeUtil.getZoneTime(applicationData.createtime)));
        String mcerts="";
        List<String> mcertsList = new ArrayList<>();
        // Each backup entry gets a label prefix, and the entries are joined with blank lines, e.g.
        // ["A","B"] gives "label:A", a blank line, then "label:B"; with no entries the remark view
        // is hidden.
        if (!CommonUtils.isListEmpty(applicationData.backups)) {
            for (int k = 0; k < applicationData.backups.size(); k++) {
                mcertsList.add(k, getString(R.string.activity_backup) + ":" + applicationData.backups.get(k));
            }
            mcerts = TextUtils.join("\n\n", mcertsList);
            mBackString = mcerts;
            remarkText.setText(mcerts);
            remarkText.setVisibility(View.VISIBLE);

        } else {
            remarkText.setVisibility(View.GONE);
        }
        PicassoUtil.showImageWithDefault(this, applicationData.applypicurl, labelImage, R.mipmap.default_avatar);
        // mGroupName is only set after a result from the assign screen, so the group text and
        // mGroupId stay untouched on first creation. The ids are joined as "3,7" for ["3","7"].
        if(!StringUtils.isEmptyString(mGroupName)){
            mGroupId = TextUtils.join(",", selectedGroupIds);
            groupText.setText(mGroupName);
            groupText.setTextColor(Color.parseColor("#FF333333"));
        }
        // ViewModelProvider hands back the same ViewModel instance for this activity, so running
        // initData again after an assignment does not create a second one.
        viewModel =
                new ViewModelProvider(this).get(ApplicationDetailsViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        passButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
        assignLayout.setOnClickListener(this);
        remarkText.setOnClickListener(this);
        viewModel.getConcernResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                // On success the event is sent before closing, so whoever listens for
                // "processing_complete" hears of it.
                if (baseResult.isSuccess) {
                    viewModel.sendEvent("processing_complete", true);
                    onBackPressed();
                } else {
                    viewModel.showToast(baseResult.message);
                }
            }
        });
    }

    private void initview() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        assignLayout = (FrameLayout) findViewById(R.id.fl_group_assign);
        nameText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        timeText = (TextView) findViewById(R.id.tv_time);
        remarkText = (TextView) findViewById(R.id.tv_mTvRemark);
        labelImage = (ImageView) findViewById(R.id.iv_label);
        groupText = (TextView) findViewById(R.id.tv_group);
        passButton = (TextView) findViewById(R.id.tv_pass);
        refuseButton = (TextView) findViewById(R.id.tv_refuse);
        // Lets long remark text scroll inside its own bounds.
        remarkText.setMovementMethod(ScrollingMovementMethod.getInstance());

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details_application);
        setStatusBarColor(R.color.text_color_join, false);
        initview();
        initData();
        initListener();
    }

    /**
     * The extra key must match the one initData reads, or initData gets no application data.
     */
    public static void start(Activity activity, GroupApplicationListResponse.DataBean DataBean) {
        Intent intent = new Intent(activity, ApplicationDetailsActivity.class);
        intent.putExtra("arg_create_details", DataBean);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 1 is handled. initData rereads the intent
        // extra and rebinds every view along with the new group selection.
        if(requestCode==1&&resultCode==RESULT_OK){
            selectedGroupIds = data.getStringArrayListExtra("GROUP_ID");
            mGroupName = data.getStringExtra("GROUP_NAME");
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_group_assign:
                AssignGroupActivity.start(this,selectedGroupIds);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_pass:
                // Approving needs at least one chosen group; mGroupId was built from the same
                // selection in initData.
                if(selectedGroupIds.isEmpty()){
                    ToastUtil.toastBottom(this,getString(R.string.activity_group_create_text_Assion));
                }else {
                    viewModel.doConcern(mGroupId, "01", applicationData.id, "");
                }
                break;
            case R.id.tv_refuse:
                // Rejecting waits for the dialog's confirm callback and sends an empty group id
                // with the typed reason.
                DialogUtil.rejectApplicationEditInputDialog(this, new DialogUtil.OnInputCallback() {
                    @Override
                    public void onConfirm(String input) {
                        viewModel.doConcern("","02", applicationData.id,input);
                    }
                });
                break;
        }
    }
}
