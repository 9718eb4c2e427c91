/*
 * Collects who to export (groups or companies), a start and end date and an email address, then
 * asks MonthTrackViewModel to export the records for that range and mail them. On creation it
 * binds the views and requests the latest exportable date. It then observes two LiveData results:
 * the max date becomes the end picker's upper bound, and a successful export opens
 * ExportSuccessfulActivity with the email and closes this screen. The confirm button's selected
 * state is the enable flag; each input change (email edit, date pick, person result) recomputes it
 * through checkCanCommit, and onClick submits only while it is selected.
 */
package com.brarerio.android.znet.ftutil.colleague_track.expore_excel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ExportExcelCompanyAndGroupListResponse;
import com.brarerio.android.znet.bean.StringDataResponseData;
import com.brarerio.android.znet.ftutil.colleague_track.monthtrack.MonthTrackViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.loopview.DatePickerDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExportExcelActivity extends BaseActivity {

    /**
     * Current selection, handed to ChoosePersonActivity so it can reopen with it; onActivityResult
     * clears both lists before filling one, so after a result only one kind is held.
     */
    private final List<ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean> mSelectedGroup = new ArrayList<>();
    private final List<ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean> mSelectedCompany = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_choose_person)
    TextView mTvChoosePerson;
    @BindView(R.id.start_time)
    TextView mTvStartTime;
    @BindView(R.id.end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private MonthTrackViewModel viewModel;
    /**
     * Comma-joined ids of the selected groups or of the selected companies; whichever kind was not
     * chosen is set to null, so the export request carries only one kind.
     */
    private String mGroupIds;
    private String mCompanyIds;
    /**
     * Picked dates as year-month-day strings built in the picker callbacks; showEndYMDDialog
     * splits startTime on "-" to get its lower bound.
     */
    private String startTime;
    private String endTime;
    /**
     * Latest exportable end date from the server. It stays null until getGetMaxDateResult
     * succeeds, and until then the end picker caps at today.
     */
    private String maxEndTime;

    /**
     * Last picker shown, kept so each click handler can dismiss it before opening another dialog
     * or screen.
     */
    private DatePickerDialog datePickerDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExportExcelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_excel);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        setStatusBarColor(R.color.znet_color_003, false);
        // Set from the current field contents so the button's state is right before any input
        // arrives.
        mTvConfirm.setSelected(checkCanCommit());
        mEtEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        viewModel = new ViewModelProvider(this).get(MonthTrackViewModel.class);
        addBaseObserver(viewModel);

        // The answer arrives through getGetMaxDateResult, observed in initListener. LiveData hands
        // its latest value to an observer when it starts, so issuing the request before observing
        // does not lose the result.
        viewModel.getMaxDateCanBeExported();
    }

    private void initListener() {

        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checked after every edit so the confirm state follows the email's validity as
                // the user types.
                mTvConfirm.setSelected(canCommit(ExportExcelActivity.this));

            }
        });

        viewModel.getExportAndSendEmailResult().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData stringResponseData) {
                // Only a successful response navigates; on failure the form stays as it is.
                if (stringResponseData.isSuccess()) {
                    ExportSuccessfulActivity.start(ExportExcelActivity.this,
                            mEtEmail.getText().toString());
                    finish();
                }
            }
        });
        viewModel.getGetMaxDateResult().observe(this, new Observer<StringDataResponseData>() {
            @Override
            public void onChanged(StringDataResponseData stringDataResponseData) {
                if (stringDataResponseData.isSuccess()) {
                    maxEndTime = stringDataResponseData.data;
                }
            }
        });
    }


    private boolean checkCanCommit() {
        return mTvChoosePerson.getText().toString().length() > 0 &&
                mTvStartTime.getText().toString().length() > 0 &&
                mTvEndTime.getText().toString().length() > 0 &&
                mEtEmail.getText().toString().matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");

    }


    /**
     * Preselects the shown start date, or today if none. The maximum is the chosen end date or,
     * without one, today, so the start can never pass the end; the minimum is fixed at 2020-01-01.
     * All parsing relies on the "yyyy-MM-dd" shape, for example an end of 2023-05-10 caps the
     * start at that day.
     */
    private void showStartYMDDialog() {
        //默认显示当前日期
        String[] split = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        int newYear;
        int newMonth;
        int newDay;
        // Reads the label rather than startTime; both are set together in the callback below.
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            String[] split1 = mTvStartTime.getText().toString().split("-");
            newYear = Integer.parseInt(split1[0]);
            newMonth = Integer.parseInt(split1[1]);
            newDay = Integer.parseInt(split1[2]);
        } else {
            newYear = year;
            newMonth = month;
            newDay = day;
        }
        int maxY = year;
        int maxM = month;
        int maxD = day;
        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            String[] split1 = mTvEndTime.getText().toString().split("-");
            maxY = Integer.parseInt(split1[0]);
            maxM = Integer.parseInt(split1[1]);
            maxD = Integer.parseInt(split1[2]);
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setSelectYear(newYear);
        builder.setSelectMonth(newMonth);
        builder.setSelectDay(newDay);
        builder.setMaxYear(maxY);
        builder.setMaxMonth(maxM);
        builder.setMaxDay(maxD);
        builder.setMinYear(2020);
        builder.setMinMonth(1);
        builder.setMinDay(1);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] s) {
                // Stored in both places: the field is the end picker's minimum, and the view is
                // checked by checkCanCommit and sent on confirm.
                startTime = s[0] + "-" + CommonUtils.handleZero(s[1] + "") + "-" + CommonUtils.handleZero(s[2] + "");
                mTvStartTime.setText(startTime);
                mTvConfirm.setSelected(canCommit(ExportExcelActivity.this));

            }

            @Override
            public void onCancel() {

            }
        });

        datePickerDialog = builder.create();
        datePickerDialog.show();

    }

    /**
     * Preselects the shown end date, or today if none. The range runs from startTime, or today
     * when no start is picked, up to maxEndTime, or today before the server answers. For example,
     * a start of 2023-03-01 with maxEndTime 2023-06-30 allows ends from March 1 through June 30.
     */
    private void showEndYMDDialog() {
        //默认显示当前日期
        String[] currrent = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        int year = Integer.parseInt(currrent[0]);
        int month = Integer.parseInt(currrent[1]);
        int day = Integer.parseInt(currrent[2]);
        int newYear;
        int newMonth;
        int newDay;
        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            String date = mTvEndTime.getText().toString();
            String[] split1 = date.split("-");
            newYear = Integer.parseInt(split1[0]);
            newMonth = Integer.parseInt(split1[1]);
            newDay = Integer.parseInt(split1[2]);
        } else {
            newYear = year;
            newMonth = month;
            newDay = day;
        }
        int minY = year;
        int minM = month;
        int minD = day;
        // With no start picked, the lower bound falls back to today's date.
        if (!TextUtils.isEmpty(startTime)) {
            String[] split1 = startTime.split("-");
            minY = Integer.parseInt(split1[0]);
            minM = Integer.parseInt(split1[1]);
            minD = Integer.parseInt(split1[2]);
        }

        int curY = year;
        int curM = month;
        int curD = day;
        if (!TextUtils.isEmpty(maxEndTime)) {
            String[] max = maxEndTime.split("-");
            curY = Integer.parseInt(max[0]);
            curM = Integer.parseInt(max[1]);
            curD = Integer.parseInt(max[2]);
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setSelectYear(newYear);
        builder.setSelectMonth(newMonth);
        builder.setSelectDay(newDay);
        builder.setMaxYear(curY);
        builder.setMaxMonth(curM);
        builder.setMaxDay(curD);
        builder.setMinYear(minY);
        builder.setMinMonth(minM);
        builder.setMinDay(minD);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] s) {
                // Same format as the start callback; the view text is what confirm sends.
                endTime = s[0] + "-" + CommonUtils.handleZero(s[1] + "") + "-" + CommonUtils.handleZero(s[2] + "");
                mTvEndTime.setText(endTime);
                mTvConfirm.setSelected(canCommit(ExportExcelActivity.this));


            }

            @Override
            public void onCancel() {

            }
        });

        datePickerDialog = builder.create();
        datePickerDialog.show();

    }

    /**
     * Single click handler for all bound views. Each branch that opens a picker or another screen
     * first dismisses any open picker so dialogs never stack.
     */
    @OnClick({R.id.iv_back, R.id.tv_choose_person, R.id.start_time, R.id.end_time, R.id.et_email, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_choose_person:
                if (datePickerDialog != null)
                    datePickerDialog.dismiss();
                // The flag is 1 when companies were chosen last and 0 otherwise, letting the
                // chooser open on the same kind; request code 52 is matched in onActivityResult.
                boolean selectCompany = !CommonUtils.isListEmpty(mSelectedCompany);
                ChoosePersonActivity.start(this,
                        this.mSelectedGroup, this.mSelectedCompany,
                        52, selectCompany ? 1 : 0);
                break;
            case R.id.start_time:
                if (datePickerDialog != null)
                    datePickerDialog.dismiss();
                // Hides the keyboard opened for the email field before the picker appears.
                KeyBoardUtils.closeKeybord(mEtEmail, this);
                showStartYMDDialog();
                break;
            case R.id.end_time:
                if (datePickerDialog != null)
                    datePickerDialog.dismiss();
                KeyBoardUtils.closeKeybord(mEtEmail, this);
                showEndYMDDialog();
                break;
            case R.id.et_email:
                break;
            case R.id.tv_confirm:
                // Unselected means the form is incomplete, so the tap is ignored.
                if (mTvConfirm.isSelected()) {
                    // The last argument is "00" when OsUtils.isZh() is true and "01" otherwise.
                    viewModel.exportRecordAndSendEmail(mTvStartTime.getText().toString(),
                            mTvEndTime.getText().toString(),
                            mGroupIds,
                            mCompanyIds,
                            mEtEmail.getText().toString(),
                            OsUtils.isZh() ? "00" : "01");
                }
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 52 changes the selection; a cancelled chooser leaves the
        // previous one in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 52) {
                // An "arg_from_type" of 0 means a group list came back; any other value means a
                // company list.
                if (data.getIntExtra("arg_from_type", 0) == 0) {
                    mSelectedGroup.clear();
                    mSelectedCompany.clear();

                    // Ids are joined with commas, for example groups with ids "3" and "7" give
                    // "3,7".
                    mSelectedGroup.addAll((Collection<? extends ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean>) data.getSerializableExtra("arg_data"));
                    List<String> groupIds = new ArrayList<>();
                    for (ExportExcelCompanyAndGroupListResponse.DataBean.GroupListBean dto : mSelectedGroup) {
                        groupIds.add(dto.groupid);
                    }
                    this.mGroupIds = TextUtils.join(",", groupIds);
                    this.mCompanyIds = null;

                } else {
                    mSelectedGroup.clear();
                    mSelectedCompany.clear();

                    mSelectedCompany.addAll((Collection<? extends ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean>) data.getSerializableExtra("arg_data"));

                    List<String> companyIds = new ArrayList<>();
                    for (ExportExcelCompanyAndGroupListResponse.DataBean.CompanyListBean dto : mSelectedCompany) {

                        companyIds.add(dto.companyid);
                    }
                    this.mCompanyIds = TextUtils.join(",", companyIds);
                    this.mGroupIds = null;

                }

                // The chooser's summary text fills the label; the commit state is then recomputed
                // because this label is one of the required fields.
                mTvChoosePerson.setText(data.getStringExtra("arg_content"));
                mTvConfirm.setSelected(checkCanCommit());

            }
        }

    }

    /**
     * Static wrapper the listeners call to reach checkCanCommit.
     */
    public static boolean canCommit(ExportExcelActivity exportExcelActivity) {
        return exportExcelActivity.checkCanCommit();
    }
}
