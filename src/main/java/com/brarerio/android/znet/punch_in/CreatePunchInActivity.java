/*
 * Builds and submits a punch-in record: it shows the user's name, current place and statistics
 * from the record passed in the intent, lets the user choose the test or travel type, a service
 * target, text with optional work tags and up to 9 reorderable pictures, then sends it through
 * PunchInViewModel. onCreate must run initView, initData and initListener in that order, because
 * initView builds the adapter and the picture list, initData creates the view model, and
 * initListener needs both. The picture list keeps a placeholder "add" item at its end, and
 * imageFiles and videoFiles run index by index beside the real items. After a successful punch-in
 * the cached user's punch count goes up by one and the page closes with RESULT_OK. If the page
 * stays paused for 5 minutes, it closes with the result code Integer.MAX_VALUE, and that code is
 * passed on from the service target page the same way.
 */
package com.brarerio.android.znet.punch_in;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.internal.utils.MediaStoreCompat;
import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TextViewUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.bean.PunchInResultInfoBean;
import com.brarerio.android.znet.bean.ServiceTargetBean;
import com.brarerio.android.znet.bean.UserResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.databinding.ActivityCreatePunchInBinding;
import com.brarerio.android.znet.location.OnceLocationCallback;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.punch_in.JoinServiceTarget.JoinServiceTargetActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.loopview.DataPickerDialog;
import com.brarerio.android.znet.widget.photo_browser.CreateShareAddDescActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoAdapter;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

public class CreatePunchInActivity extends BaseActivity  implements View.OnClickListener {

    /**
     * Log tag for the Debug.log calls in this class.
     */
    private final String TAG = CreatePunchInActivity.class.getSimpleName();

    // 立即打卡事件上传成功
    public static final int REQUEST_CODE_PUNCH_IN_SUCCESS = 1001;
    // 跳转到选择服务对象的页面
    public static final int REQUEST_CODE_SERVICE_TARGET = 1002;

    /**
     * Type codes held in mPunchType and compared with the restored check-in's type; "01" is the
     * test punch-in, which alone shows the service target area and sends a target.
     */
    public static final String PUNCH_TYPE_TEST = "01";
    public static final String PUNCH_TYPE_TRAVEL = "00";

    /**
     * These static finals are read from the application context once, when the class is first
     * initialised, so that context must already exist and the text keeps the locale in force at
     * that moment.
     */
    public static final String PUNCH_TYPE_TRAVEL_STRING = MyApplication.getContext().getString(R.string.travel_by);
    public static final String PUNCH_TYPE_TEST_STRING = MyApplication.getContext().getString(R.string.work_check_in);

    public static final String PUNCH_TYPE_TRAVEL_LABEL_STRING = "#" + MyApplication.getContext().getString(R.string.travel_by) + "#";
    public static final String PUNCH_TYPE_TEST_LABEL_STRING = "#" + MyApplication.getContext().getString(R.string.work_check_in) + "#";

    /**
     * Data-bound view; the name, address and statistics views are reached through it, while the
     * other widgets are looked up with findViewById in initView.
     */
    public ActivityCreatePunchInBinding binding; // view绑定
    /**
     * Only the commit-time mismatch check reads this. Tab taps change it, and setLastPunchInfo
     * sets it from the restored type.
     */
    public Boolean testPunchSelected = true; // 测试打卡标签是否选中

    /**
     * Sent as the first argument of both submit calls; setLastPunchInfo can replace it with the
     * restored check-in's type.
     */
    private String mPunchType = PUNCH_TYPE_TEST; // 打卡类型

    public ImageView backButton; // 返回按钮

    public TextView punchTypeTestText; // 测试打卡标签
    public TextView punchTypeTravelText; // 旅途打卡标签

    public LinearLayout serviceTargetContainer; // 测试打卡 - 服务对象区域
    public TextView serviceTargetText; // 测试打卡 - 服务对象
    public FrameLayout serviceTargetLayout; // 测试打卡 - 服务对象添加
    public FrameLayout clearLayout; // 清空按钮

    public EditText contentEdit; // 服务内容输入框
    public RecyclerView imagesRecycler; // 图片列表

    public RadioGroup workRadioGroup; // 工作条目
    public CheckBox workCheckBox; // 即将开始工作
    public CheckBox workDoneCheckBox; // 工作完成

    public TextView commitButton; // 提交

    private PunchInViewModel mPunchInViewModel; // viewmodel

    /**
     * Always true, so onLongClick decides alone which items may start a drag.
     */
    private final boolean isDragAble = true; // 拖动图片

    /**
     * The placeholder from initImgInfo is the last element, and addItem inserts real items in
     * front of it, so real item i matches index i of imageFiles and videoFiles; the delete and
     * drag handlers change all three lists at the same index.
     */
    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    /**
     * Its size drives the 9-picture limit in onClickButton and the remaining count handed to the
     * picker.
     */
    private final List<String> imageFiles = new ArrayList<>();
    private final List<String> videoFiles = new ArrayList<>();

    /**
     * Customer names from the latest service target list response, used only to check whether the
     * current selection still exists.
     */
    private final List<String> mDataList = new ArrayList<>();

    /**
     * Built from the R.array.service_target resource; picking an entry overwrites the selected
     * service target.
     */
    private DataPickerDialog mServiceTargetDialog;

    private PicVideoAdapter adapter;
    /**
     * Drags start only through helper.startDrag in onLongClick, because the callback turns
     * long-press dragging off.
     */
    private ItemTouchHelper helper;

    // 上一次打卡信息
    private PersonalPunchInInfoBean.DataBean mPersonalPunchInfo;
    // 上一次打卡信息
    private PersonalPunchInInfoBean.DataBean.ZnetCheckinBean mCheckInBean;
    /**
     * Can hold several names joined by commas, e.g. "A,B", with mSelectServiceTargetCompanyId
     * holding the matching ids, e.g. "10,20", in the same order.
     */
    private String mSelectServiceTarget; // 服务对象
    private String mSelectServiceTargetCompanyId; // 服务对象id

    /**
     * The first two planned customers and their group ids; they stay "" when there is no plan or
     * the plan lists no customers.
     */
    public String firstCustomer = "";
    public String secondCustomer = "";
    public String firstGroupId = "";
    public String secondGroupId = "";
    // 当前城市与计划城市是否不一致
    public Boolean localCityMismatch = false;

    /**
     * Tag prefixes that the work check boxes and the text watcher add to or strip from
     * contentEdit; initData loads them before initListener attaches the watcher that reads them.
     */
    private String READY_TO_WORK;
    private String WORK_DONE;

    //服务反馈数量
    public TextView feedbackNumText;
    /**
     * Feedback count passed on to the service target and join pages; it drops to 0 once either of
     * those pages reports that the user went through assignment or joining.
     */
    private int mFbNum;

    /**
     * Passed to the photo picker; the result branch for request 24 reads the photo path from it.
     */
    private MediaStoreCompat mMediaStoreCompat;

    /**
     * City taken when the page opens; it decides whether the last check-in is restored and whether
     * the plan city differs.
     */
    private String city;  //当前打卡城市

    /**
     * Reset after each successful relocation; locateAndCommit measures the 10-minute limit from
     * it.
     */
    private long mEnterTime = System.currentTimeMillis(); //界面进入时间

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity; it runs finishRunnable and the delayed cancels that follow child-page launches.
     */
    public Handler handler = new Handler();

    /**
     * The result code Integer.MAX_VALUE tells the caller to leave the whole punch-in flow.
     * onActivityResult checks the same code when it comes back from the service target page and
     * passes it on.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            //跳出整个打卡流程
            setResult(Integer.MAX_VALUE);
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending finishRunnable so it cannot run after the activity is gone.
        handler.removeCallbacks(finishRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 5 * 60 * 1000 = 300000 ms: if nothing resumes the page within 5 minutes of pausing,
        // finishRunnable leaves the whole punch-in flow.
        handler.postDelayed(finishRunnable, 5 * 60 * 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning within the 5 minutes cancels the pending auto-finish.
        handler.removeCallbacks(finishRunnable);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.blue_79a7d3,false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_punch_in);
        // initView also calls initRecycler, so the adapter and the picture list exist before
        // initData and initListener use them.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Created here so the picker and the result for request 24 share the same instance.
        mMediaStoreCompat = new MediaStoreCompat(this);
        city = ZNetLocationManager.getInstance().getTestCity();
        // Every later use dereferences this bean without a null check, so every start method puts the
        // "last_punch_in_info" extra (the plain one an empty record).
        mPersonalPunchInfo = (PersonalPunchInInfoBean.DataBean) getIntent().getSerializableExtra("last_punch_in_info");
        // 默认测试打卡选择
        punchTypeTestText.setSelected(true);
        // 加载个人打卡记录
        loadPunchInRecordInfo(mPersonalPunchInfo);

        // Scoped to this activity; initListener observes its LiveData, so it has to exist before
        // initListener runs.
        mPunchInViewModel = new ViewModelProvider(this).get(PunchInViewModel.class);
        addBaseObserver(mPunchInViewModel);

        READY_TO_WORK = getString(R.string.ready_to_work);
        WORK_DONE = getString(R.string.work_done);

        // The count sits between two resource strings and the line is hidden when fbnum is 0 or
        // below; mFbNum starts from the same value.
        feedbackNumText.setText(getString(R.string.activity_group_create_text_get) + mPersonalPunchInfo.fbnum + getString(R.string.activity_group_create_text_feed));
        feedbackNumText.setVisibility(mPersonalPunchInfo.fbnum > 0 ? View.VISIBLE : View.GONE);
        mFbNum = mPersonalPunchInfo.fbnum;

        if (mPersonalPunchInfo.znetCheckin != null) {
            mCheckInBean = mPersonalPunchInfo.znetCheckin;
            // The last check-in is restored only when it happened today or yesterday and in the
            // same city as now; otherwise the page keeps its test-type defaults.
            if ((TimeUtil.isToday(mCheckInBean.checkintime) || TimeUtil.isYesterday(mCheckInBean.checkintime))
                    && city.equals(mCheckInBean.cityname)) {
                setLastPunchInfo();
            }
        }

        if (mPersonalPunchInfo.havePlan) {
            if (!CommonUtils.isListEmpty(mPersonalPunchInfo.planCustomer)) {
                // Only the first two planned customers are read; further entries in planCustomer
                // are ignored.
                firstCustomer = mPersonalPunchInfo.planCustomer.get(0).customer;
                firstGroupId = mPersonalPunchInfo.planCustomer.get(0).groupid;
                if (mPersonalPunchInfo.planCustomer.size() > 1) {
                    secondCustomer = mPersonalPunchInfo.planCustomer.get(1).customer;
                    secondGroupId = mPersonalPunchInfo.planCustomer.get(1).groupid;
                }
            }
            // This repeats the target choice of setLastPunchInfo now that firstCustomer and
            // secondCustomer are filled; setLastPunchInfo ran above while both were still "".
            // Example: a test check-in with firstparty "A", scompanyid "10" and first planned
            // customer "B" with group "20" gives "A,B" and "10,20".
            if (mCheckInBean != null && !StringUtils.isEmptyString(mCheckInBean.firstparty) && PUNCH_TYPE_TEST.equals(mCheckInBean.type)) {
                mSelectServiceTarget = mCheckInBean.firstparty;
                mSelectServiceTargetCompanyId = mCheckInBean.scompanyid;
                if (mSelectServiceTarget.contains(",")) {
                    // A firstparty that already holds a comma is used as it is and shown at once;
                    // the other cases only set the fields, and the list observer decides what is
                    // shown.
                    serviceTargetText.setText(mCheckInBean.firstparty);
                } else {
                    if (!StringUtils.isEmptyString(mSelectServiceTarget)) {
                        if (!StringUtils.isEmptyString(firstCustomer)) {
                            mSelectServiceTarget = mSelectServiceTarget + "," + firstCustomer;
                            mSelectServiceTargetCompanyId = mSelectServiceTargetCompanyId + "," + firstGroupId;
                        }
                    } else {
                        if (!StringUtils.isEmptyString(firstCustomer)) {
                            mSelectServiceTarget = firstCustomer;
                            mSelectServiceTargetCompanyId = firstGroupId;
                        }
                        if (!StringUtils.isEmptyString(secondCustomer)) {
                            mSelectServiceTarget = mSelectServiceTarget + "," + secondCustomer;
                            mSelectServiceTargetCompanyId = mSelectServiceTargetCompanyId + "," + secondGroupId;
                        }
                    }
                }

            } else {
                // Without a usable test check-in, the planned customers alone form the target,
                // e.g. customers "B" and "C" with groups "20" and "30" give "B,C" and "20,30".
                if (!StringUtils.isEmptyString(firstCustomer)) {
                    mSelectServiceTarget = firstCustomer;
                    mSelectServiceTargetCompanyId = firstGroupId;
                }
                if (!StringUtils.isEmptyString(secondCustomer)) {
                    mSelectServiceTarget = mSelectServiceTarget + "," + secondCustomer;
                    mSelectServiceTargetCompanyId = mSelectServiceTargetCompanyId + "," + secondGroupId;
                }
            }
            // 如果当前城市发生切换，当前城市判断还判断计划城市 localcity
            if (!GeoRepository.getInstance().getCityEnToZH(city).equals(mPersonalPunchInfo.localcity)
                    && !StringUtils.isEmptyString(mPersonalPunchInfo.localcity))
                localCityMismatch = true;
        }
        // The list comes back through getServiceTargetList, whose observer in initListener checks
        // the preselected target against it.
        mPunchInViewModel.getServiceTargetListData();

    }

    private void initListener() {
        // All these views share onClick, which branches on the view id.
        backButton.setOnClickListener(this);
        punchTypeTestText.setOnClickListener(this);
        punchTypeTravelText.setOnClickListener(this);
        serviceTargetLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        mPunchInViewModel.getServiceTargetList().observe(this, new Observer<BaseListResult<List<ServiceTargetBean.ServiceTarget>>>() {
            @Override
            public void onChanged(BaseListResult<List<ServiceTargetBean.ServiceTarget>> result) {
                // Each response replaces the names completely, and a null listData leaves the list
                // empty.
                mDataList.clear();
                if (result.listData != null) {
                    mDataList.addAll(result.listData.stream().map(serviceTargetBean -> serviceTargetBean.customer).collect(Collectors.toList()));
                }
                // The selection is kept and shown only when the whole string equals one returned
                // name; e.g. with names ["A","B"], "A" stays and the clear button shows, while "C"
                // or an empty list clears the text and the selection.
                if (mDataList.size() < 1) {
                    serviceTargetText.setText("");
                    clearLayout.setVisibility(View.GONE);
                    mSelectServiceTarget = "";
                } else if (!mDataList.contains(mSelectServiceTarget)) {
                    serviceTargetText.setText("");
                    clearLayout.setVisibility(View.GONE);
                    mSelectServiceTarget = "";
                } else {
                    serviceTargetText.setText(mSelectServiceTarget);
                    clearLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        mPunchInViewModel.getPunchInResult().observe(this, new Observer<PunchInResultInfoBean>() {
            @Override
            public void onChanged(PunchInResultInfoBean punchInResultInfoBean) {
                // A failed result leaves the page open and the cached user unchanged.
                if (!punchInResultInfoBean.isSuccess()) {
                    return;
                }

                //更新本地用户数据
                UserResponse userResponse = UserRepository.getInstance().getUserResponse();
                // With no cached user the page stays open and no result is set, even though the
                // punch-in succeeded.
                if (userResponse == null) {
                    return;
                }
                //打卡数量自增
                userResponse.punchNum++;
                // The changed punch count is saved by writing the whole response back to the
                // repository.
                UserRepository.getInstance().setUserResponse(userResponse);

                // The caller started this page for a result and gets RESULT_OK after a successful
                // punch-in.
                setResult(RESULT_OK);
                finish();
            }
        });

        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Same limit of 9 as adapter.setMaxCount; the picker may add only the remainder,
                // e.g. 4 pictures leave 5.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(CreatePunchInActivity.this, getString(R.string.maximum_number_of_pictures, 9));
                    return;
                }
                MatissePhotoHelper.showPhotoPickerDialog(CreatePunchInActivity.this, mMediaStoreCompat, 9 - imageFiles.size());
                // Runs 1 s later, after the pause caused by opening the picker, and cancels the
                // finishRunnable that onPause posted, so a long stay in the picker does not close
                // this page.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(finishRunnable);
                    }
                }, 1000);
            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(CreatePunchInActivity.this, PhotoBrowserActivity.class);
                // The browser gets the tapped adapter position, the descriptions as the JSON array
                // from getDescribes and the image paths in the same order.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                // The cast holds because imageFiles is created as an ArrayList.
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
                // startActivity pauses this page, and onPause queues the 5-minute finish; this
                // delayed cancel removes it, so the punch-in flow is not ended while the user is
                // browsing.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(finishRunnable);
                    }
                }, 1000);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                // The last position is the add placeholder and cannot be dragged, e.g. with 3
                // pictures the list size is 4 and only positions 0 to 2 can start a drag.
                if (isDragAble && holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    helper.startDrag(holder);
                }
            }
        });

        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(CreatePunchInActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", item.description);
                // An item with a video path opens the editor in video mode; all other items open
                // it in image mode.
                if (!TextUtils.isEmpty(item.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Remembers the item and position being described so the result of request 1 can
                // be matched to it.
                curSelection = item;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);

                // Same delayed cancel of the auto-finish as after the other child-page launches.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(finishRunnable);
                    }
                }, 1000);
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                // The same index is removed from all three lists so they stay aligned before the
                // adapter is told which row went away.
                int position = holder.getAdapterPosition();
                mPicVideoDataList.remove(position);
                imageFiles.remove(position);
                videoFiles.remove(position);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(position);
            }
        });

        // 工作部分的 view 监听
        // 完工报备
        workDoneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking either box first clears the other, so at most one tag prefix stays;
                // e.g. with done-tag text "(done)：x", checking the start box strips it to "x" and
                // then prefixes the start tag with a full-width colon.
                if (isChecked) {
                    setWorkCheck(false);
                }
                setWorkDoneCheck(isChecked);
            }
        });
        // 即将开始工作报备
        workCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setWorkDoneCheck(false);
                }
                setWorkCheck(isChecked);
            }
        });
        // 打卡内容编辑监听
        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框内获得文字
                String inputText = contentEdit.getText().toString();
                // 判断是否有即将开始工作的标签
                workCheckBox.setChecked(inputText.startsWith(READY_TO_WORK));
                // 判断是否有完工报备的标签
                workDoneCheckBox.setChecked(inputText.startsWith(WORK_DONE));

                // 判断即将开始工作的标签后是否有冒号，没有则补上
                if(workCheckBox.isChecked()) {
                    // 有标签后字数增加
                    if(inputText.length() > READY_TO_WORK.length() && !inputText.startsWith(READY_TO_WORK + "：")) {
                        contentEdit.setText(inputText.replace(READY_TO_WORK, READY_TO_WORK + "："));
                        contentEdit.setSelection(contentEdit.getText().length());
                    }
                }
                // 判断完工报备的标签后是否有冒号，没有则补上
                if(workDoneCheckBox.isChecked()) {
                    // 有标签后字数增加
                    if(inputText.length() > WORK_DONE.length() && !inputText.startsWith(WORK_DONE + "：")) {
                        contentEdit.setText(inputText.replace(WORK_DONE, WORK_DONE + "："));
                        contentEdit.setSelection(contentEdit.getText().length());
                    }
                }

            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.iv_back);
        punchTypeTestText = findViewById(R.id.tv_punch_type_test);
        punchTypeTravelText = findViewById(R.id.tv_punch_type_travel);
        serviceTargetContainer = findViewById(R.id.ll_service_target);
        serviceTargetText = findViewById(R.id.tv_service_target);
        serviceTargetLayout = findViewById(R.id.fl_service_target);
        contentEdit = findViewById(R.id.et_content);
        imagesRecycler = findViewById(R.id.rv_mutiple_imgs);
        commitButton = findViewById(R.id.tv_commit);
        clearLayout = findViewById(R.id.fl_clear);
        // Looked up a second time to the same view id, so the earlier assignment is just
        // overwritten.
        serviceTargetText = findViewById(R.id.tv_service_target);
        serviceTargetLayout = findViewById(R.id.fl_service_target);
        workCheckBox = findViewById(R.id.rb_work);
        workDoneCheckBox = findViewById(R.id.rb_work_done);
        workRadioGroup = findViewById(R.id.rg_work);
        feedbackNumText = findViewById(R.id.tv_feedback_num);

        // Content is limited to 150 characters; the given string is the message shown when the
        // limit is hit.
        CommonUtils.setMaxInputFilter(this, contentEdit, 150, getString(R.string.dialog_confirm_save_kml_text_150));
        // Runs last in initView, so the adapter exists and the pictures from the intent are loaded
        // before initListener sets the adapter listeners.
        initRecycler();
    }

    /**
     * 加载个人打卡记录
     */
    @SuppressLint("SetTextI18n")
    private void loadPunchInRecordInfo(PersonalPunchInInfoBean.DataBean dataBean) {
        // 状态初始化
        UserResponse.UserBean bean = UserRepository.getInstance().getUserBean();
        if (bean != null) {
            if (TextUtils.isEmpty(UserRepository.getInstance().getShortName())) {
                if (!TextUtils.isEmpty(bean.realname)) {
                    //国外版本、且为内部员工、昵称还要切换
                    if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() && UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")) {
                        binding.tvName.setText(UserRepository.getInstance().getRealName() + " " + UserRepository.getInstance().familyName());
                    } else if (UserRepository.getInstance().isInsideFlg() && UserRepository.getInstance().isSeaFlg() && !UserRepository.getInstance().familyName().matches(".*[a-zA-Z].*")) {
                        binding.tvName.setText(UserRepository.getInstance().familyName() + UserRepository.getInstance().getRealName());

                    } else {
                        binding.tvName.setText(bean.realname);
                    }
                } else if (!TextUtils.isEmpty(bean.uname)) {
                    binding.tvName.setText(bean.uname);
                } else {
                    binding.tvName.setText(getString(R.string.user) + bean.phone.substring(bean.phone.length() - 4));
                }
            } else {
                binding.tvName.setText(UserRepository.getInstance().getShortName());
            }
        }
        // 停留天数
        int stayDays = dataBean.staydays;
        //本地
        String curCity = ZNetLocationManager.getInstance().getTestDistrict();
        if(StringUtils.isEmptyString(curCity)) {
            curCity = curCity + "暂无";
        }
        Debug.log(TAG, "getTestDistrict:" + curCity);
        // A district name ending neither in 市 nor 县 is replaced: names containing 自治 re-read the
        // district, all others take the city, e.g. a district ending in 区 shows the city instead.
        if (!curCity.endsWith("市") && !curCity.endsWith("县")) {
            if (curCity.contains("自治")) {
                curCity = ZNetLocationManager.getInstance().getTestDistrict();
            } else {
                curCity = ZNetLocationManager.getInstance().getTestCity();
            }
            Debug.log(TAG, "getTestCity:" + curCity);
        }

        // 数据太长去除市、县
        if (curCity.length() > 2 && !curCity.contains("自治")) {
            curCity = curCity.replace("市", "");
            curCity = curCity.replace("县", "");
        }

        if (OsUtils.isZh()) {
            binding.llAddressZh.setVisibility(View.VISIBLE);
            binding.llAddressEn.setVisibility(View.GONE);
            // A stay of more than 1 day adds the day count in three coloured segments; 1 day or
            // fewer shows only the place.
            if (stayDays > 1) {
                TextViewUtil.setSpanColorText(new String[]{curCity + "，" + "第", " " + stayDays + " ", "天"}, new int[]{0xfffffad9, 0xfffffad9, 0xfffffad9}, binding.tvCurAddressZh);
            } else {
                TextViewUtil.setSpanColorText(new String[]{curCity}, new int[]{0xfffffad9}, binding.tvCurAddressZh);
            }
        } else {
            // Outside Chinese, tvCurAddressZh is hidden and tvCurAddressEn shown; the llAddress
            // containers are not switched in this branch.
            if (stayDays > 1) {
                binding.tvCurAddressZh.setVisibility(View.GONE);
                binding.tvCurAddressEn.setVisibility(View.VISIBLE);
                TextViewUtil.setSpanColorText(new String[]{curCity + "," + "Stayed for", " " + stayDays + " ", "days"}, new int[]{0xfffffad9, 0xfffffad9, 0xfffffad9}, binding.tvCurAddressEn);
            } else {
                binding.tvCurAddressZh.setVisibility(View.GONE);
                binding.tvCurAddressEn.setVisibility(View.VISIBLE);
                TextViewUtil.setSpanColorText(new String[]{curCity}, new int[]{0xfffffad9}, binding.tvCurAddressEn);

            }

        }

        // 连续打卡
        int continuousDays = dataBean.checkindays;
        // The streak row shows only from 7 days on; 0 to 6 days hide it.
        if (continuousDays < 7) {
            //隐藏连续打卡
            binding.llContinuousPunchIn.setVisibility(View.GONE);
        } else {
            binding.tvContinuousDays.setText(continuousDays + "");
        }

        // 日统计
        String currentYear = TimeUtil.getCurrentYear();
        Calendar now = Calendar.getInstance();
        // Day of year from the device calendar, e.g. 1 February gives 32.
        int nowDay = now.get(Calendar.DAY_OF_YEAR);

        int worktimes = dataBean.workday;
        int checkTimes = dataBean.sumday;

        if (OsUtils.isZh()) {
            // The text, colour and flag arrays line up by index, seven segments each; the flag is
            // 1 only on the three count segments.
            TextViewUtil.setSpanColorText(new String[]{currentYear + "已过去", nowDay + "", "天，其中工作日", worktimes + "", "天，你一共打卡", checkTimes + "", "天"}, new int[]{0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9}, new int[]{0, 1, 0, 1, 0, 1, 0}, binding.tvDayStatistics);

        } else {
            TextViewUtil.setSpanColorText(new String[]{currentYear + " has past", " " + nowDay, " days,", worktimes + "", " working days,you have check in for ", checkTimes + "", " days"}, new int[]{0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9}, new int[]{0, 1, 0, 1, 0, 1, 0}, binding.tvDayStatistics);

        }

        // 城市统计
        String city;
        // The most-visited label defaults to the saved country's name and is replaced by city
        // names when cityList has any.
        if (OsUtils.isZh()) {
            city = GeoRepository.getInstance().getCountryName(ZNetLocationManager.getInstance().getSaveCountry());
        } else {
            city = GeoRepository.getInstance().getCountryToEn(ZNetLocationManager.getInstance().getSaveCountry());
        }
        if (!CommonUtils.isListEmpty(dataBean.cityList)) {
            if (dataBean.cityList.size() > 3) {
                // Cuts the passed bean's cityList down to its first 3 entries in place, so later
                // readers of the same bean also see at most 3, e.g. 5 cities become the first 3
                // joined with "、".
                dataBean.cityList = new ArrayList<>(dataBean.cityList.subList(0, 3));
            }

            if (OsUtils.isZh()) {
                city = CommonUtils.listToString(dataBean.cityList, "、");
            } else {
                city = dataBean.cityList.stream().map(s -> GeoRepository.getInstance().getCityZHToEn(s)).collect(Collectors.joining("、"));
            }
        }
        int countryTimes = dataBean.country;
        int cityTimes = dataBean.city;

        if (OsUtils.isZh()) {
            TextViewUtil.setSpanColorText(new String[]{"历史累计打卡", countryTimes + "", "个国家， ", cityTimes + "", "个城市，去的最多的是：", city}, new int[]{0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9}, new int[]{0, 1, 0, 1, 0, 0}, binding.tvCityStatistic);
        } else {
            // English wording uses the plural only for counts above 1 and calls the last item a
            // city when cityTimes is above 0; the last segment gets its own colour value.
            TextViewUtil.setSpanColorText(new String[]{"A total of", " " + countryTimes, (countryTimes > 1 ? " countries" : " country") + " ,", " " + cityTimes, (cityTimes > 1 ? " cities" : " city") + " in history,The most visited " + (cityTimes > 0 ? "city" : "country") + " is：", city}, new int[]{0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xfffffad9, 0xff79a7d3}, new int[]{0, 1, 0, 1, 0, 0}, binding.tvCityStatistic);

        }
    }


    public void addItem(PicVideoData data) {
        // Inserts just before the placeholder, so the placeholder has to be present already; on an
        // empty list the index would be -1 and add would throw.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        videoFiles.add(data.videoPath);
        // A full refresh, since the insert position moves the placeholder row.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取图片描述json串
     */
    public String getDescribes() {
        String describeJson = "";
        // Returns "" when only the placeholder is present; otherwise a JSON array with one entry
        // per real item, with null or empty descriptions as "" and line breaks removed, e.g.
        // "a\nb" and null give ["ab",""].
        if (mPicVideoDataList.size() > 1) {
            String[] describes = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description))
                    describes[i] = description;
                else
                    describes[i] = "";
            }
            for (int i = 0; i < describes.length; i++) {
                describes[i] = describes[i].replace("\n", "");
            }
            describeJson = new Gson().toJson(describes);
        }

        return describeJson;
    }

    public List<String> getToUploadImageList() {
        List<String> images = new ArrayList<String>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            // The placeholder, empty paths and paths starting with "http" are skipped, so only
            // local files are uploaded; a list with a remote path and a local path returns just
            // the local one.
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault) {
                if (!StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                    images.add(mPicVideoDataList.get(i).imgPath);
                }
            }
        }
        return images;
    }

    public void initImgInfo() {
        // The placeholder goes in first because addItem inserts in front of the last element.
        PicVideoData defaultData = new PicVideoData();
        defaultData.isDefault = true;
        mPicVideoDataList.add(defaultData);

        //初始化view
        String mPicUrls = getIntent().getStringExtra("arg_pic_urls");
        String mVideoUrls = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(mPicUrls)) {
            // Pictures arrive comma-separated, while videos and descriptions arrive as JSON
            // arrays; Gson yields null for an absent video extra.
            String[] pics = mPicUrls.split(",");
            String[] videos = new Gson().fromJson(mVideoUrls, String[].class);
            String descString = getIntent().getStringExtra("arg_pic_descs");
            String[] describes = null;
            // Descriptions are parsed only when the extra looks like a JSON array, i.e. starts
            // with "[" and ends with "]"; otherwise every item gets a null description.
            if (!TextUtils.isEmpty(descString) && descString.startsWith("[") && descString.endsWith("]")) {
                describes = new Gson().fromJson(descString, String[].class);
            }

            // The video array is fitted to the picture count, and Arrays.copyOf pads with null,
            // e.g. 3 pictures and ["v1"] give ["v1", null, null].
            if (videos == null) {
                videos = new String[pics.length];
            } else if (videos.length != pics.length) {
                videos = Arrays.copyOf(videos, pics.length);
            }
            if (pics.length > 0) {
                for (int i = 0; i < pics.length; i++) {
                    String describe = null;
                    // A shorter description array leaves the remaining pictures with a null
                    // description.
                    if (describes != null && i < describes.length) {
                        describe = describes[i];
                    }
                    addItem(new PicVideoData(videos[i], pics[i], describe, false));
                }
            }
        }
    }

    public void initRecycler() {
        // Lays the list out horizontally with 4 dp spacing, converted to pixels for this screen.
        CommonUtils.initHorizontalGridViewRecycleView(this, imagesRecycler, 3, SizeUtil.dip2px(this, 4));
        adapter = new PicVideoAdapter();

        // Caps the adapter at 9 items, the same number onClickButton checks against imageFiles.
        adapter.setMaxCount(9);
        adapter.setShowDescFlag(false);
        adapter.setListData(mPicVideoDataList);
        imagesRecycler.setAdapter(adapter);

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is off here; onLongClick starts drags itself and skips the
                // placeholder.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items may be dragged in all four directions, and the 0 swipe flags mean onSwiped
                // is never reached.
                return ItemTouchHelper.Callback.makeMovementFlags(
                        ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT |
                                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // 类型 1 为添加按钮，不参与拖动
                if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1
                        || toPosition == mPicVideoDataList.size() - 1) {
                    return true;
                }

                // Remove and re-insert at the same indices in all three lists, e.g. moving
                // position 0 to 2 in [a, b, c, +] gives [b, c, a, +].
                PicVideoData data = mPicVideoDataList.remove(fromPosition);
                String image = imageFiles.remove(fromPosition);
                String video = videoFiles.remove(fromPosition);

                //同时将从A位置取出的Item插入到B位置
                mPicVideoDataList.add(toPosition, data);
                imageFiles.add(toPosition, image);
                videoFiles.add(toPosition, video);

                //通知更新
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
        });

        helper.attachToRecyclerView(imagesRecycler);
        // Runs after the adapter is attached, because addItem notifies the adapter.
        initImgInfo();
    }

    /**
     * Set with curSelection when the description editor is opened.
     */
    private int currentPos;

    private PicVideoData curSelection;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adds the photo at the path held by mMediaStoreCompat as an image item with an empty
        // video path.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            //目前只支持图片的拍照添加
            String currentPhotoPath = mMediaStoreCompat.getCurrentPhotoPath();
            PicVideoData item = new PicVideoData("", currentPhotoPath, null, false);
            addItem(item);
        }
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Each chosen path becomes one image item, added in front of the placeholder in the
            // order returned.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                PicVideoData item = new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false);
                addItem(item);
            }
        }

        if (requestCode == REQUEST_CODE_SERVICE_TARGET && resultCode == RESULT_OK) {
            // On RESULT_OK the data intent must be present; when the target list was empty the
            // join page opens instead and nothing else in this branch runs.
            if (data.getBooleanExtra("is_target_empty", false)) {
                //跳转到添加服务对象的界面
                JoinServiceTargetActivity.start(this, mFbNum, RequestCode.TO_JOIN_SERVICE_TARGET_PAGE);
                return;
            }
            // Once the assign page has been visited the feedback count is hidden and zeroed for
            // later page launches.
            if (data.getBooleanExtra("has_come_assign_page", false)) {
                feedbackNumText.setVisibility(View.GONE);
                mFbNum = 0;
            }
            String selectServiceTarget = data.getStringExtra("arg_service_target");
            // An empty or missing selection keeps the previous target; a non-empty one replaces
            // both the name and the company id and shows the clear button.
            if (!StringUtils.isEmptyString(selectServiceTarget)) {
                serviceTargetText.setText(selectServiceTarget);
                mSelectServiceTarget = selectServiceTarget;
                mSelectServiceTargetCompanyId = data.getStringExtra("arg_service_target_companyid");
                clearLayout.setVisibility(View.VISIBLE);
            }
        }

        //跳出整个打卡流程
        if (requestCode == REQUEST_CODE_SERVICE_TARGET && resultCode == Integer.MAX_VALUE) {
            setResult(Integer.MAX_VALUE);
            finish();
        }

        // Returning successfully from the join page clears the feedback count the same way as the
        // assign page does.
        if (requestCode == RequestCode.TO_JOIN_SERVICE_TARGET_PAGE && RESULT_OK == resultCode) {
            feedbackNumText.setVisibility(View.GONE);
            mFbNum = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_punch_type_test:
                // The flag is set before the early return, so tapping the already selected tab
                // still sets it.
                testPunchSelected = true;
                if (punchTypeTestText.isSelected()) {
                    return;
                }
                mPunchType = PUNCH_TYPE_TEST;
                // Selects this tab and then sets the travel tab to the opposite, so exactly one of
                // the two ends up selected.
                punchTypeTestText.setSelected(!punchTypeTestText.isSelected());
                punchTypeTravelText.setSelected(!punchTypeTestText.isSelected());
                serviceTargetContainer.setVisibility(View.VISIBLE);
                workRadioGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_punch_type_travel:
                testPunchSelected = false;
                if (punchTypeTravelText.isSelected()) {
                    return;
                }
                mPunchType = PUNCH_TYPE_TRAVEL;
                punchTypeTravelText.setSelected(!punchTypeTravelText.isSelected());
                punchTypeTestText.setSelected(!punchTypeTravelText.isSelected());
                serviceTargetContainer.setVisibility(View.GONE);
                workRadioGroup.setVisibility(View.GONE);
                // Leaving the test type strips both tag prefixes from the content and unchecks
                // both boxes, since the work area is hidden.
                setWorkCheck(false);
                setWorkDoneCheck(false);
                workCheckBox.setChecked(false);
                workDoneCheckBox.setChecked(false);
                break;
            case R.id.fl_service_target:
                // The current selection is written into the restored check-in, and that into the
                // passed bean, before both go to the selection page.
                if (mCheckInBean != null) {
                    mCheckInBean.serviceTarget = mSelectServiceTarget;
                    mPersonalPunchInfo.znetCheckin = mCheckInBean;
                }
                // The result comes back in onActivityResult under REQUEST_CODE_SERVICE_TARGET,
                // with the target, its company id and the flags checked there.
                SelectServiceTargetActivity.start(this, mFbNum, REQUEST_CODE_SERVICE_TARGET, mPersonalPunchInfo, mSelectServiceTarget);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(finishRunnable);
                    }
                }, 1000);
                break;
            case R.id.fl_clear:
                serviceTargetText.setText("");
                mSelectServiceTarget = "";
                clearLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_commit:
                // 收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard from the window token so it is closed before any dialog or
                // loading view appears.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                Debug.log(TAG, "准备打卡");
                //当不满足情况时，弹出不匹配弹窗
                if (testPunchSelected && localCityMismatch && TextUtils.isEmpty(serviceTargetText.getText())) {
                    DialogUtil.showCommonDialog(this,
                            getString(R.string.prompt),
                            getString(R.string.activity_need_client),
                            getString(R.string.activity_unnecessary),
                            getString(R.string.activity_need),
                            R.drawable.bg_blue_right_radius_10,
                            new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {
                                    locateAndCommit();
                                }
                            });
                    return;
                }
                locateAndCommit();
                break;
        }
    }

    private void locateAndCommit() {
        // 进入界面已经超过10分钟时先重新定位
        if (System.currentTimeMillis() - mEnterTime > (10 * 60 * 1000)) {
            Debug.log(TAG, "超过十分钟，先定位后提交");
            mPunchInViewModel.showLoading(true, getString(R.string.toast_get_cur_location));
            ZNetLocationManager.getInstance().startOnceLocation(true, new OnceLocationCallback() {
                @Override
                public void onLocationSuccess(@NonNull AMapLocation aMapLocation) {
                    // A successful fix restarts the 10-minute window before submitting.
                    mEnterTime = System.currentTimeMillis();
                    commit();
                }

                @Override
                public void onLocationFailed(@NonNull String errorMsg) {
                    // A failed fix hides the loading view, shows the error and sends nothing.
                    mPunchInViewModel.showLoading(false);
                    ToastUtil.toastCenter(CreatePunchInActivity.this, errorMsg);
                }
            });

        } else {
            commit();
        }
    }

    /**
     * 立即打卡
     */
    private void commit() {
        List<String> toUploadImageList = getToUploadImageList();
        // Clears any loading view left by relocation before showing the submitting message.
        mPunchInViewModel.showLoading(false);
        if (CommonUtils.isListEmpty(toUploadImageList)) {
            // 无图片打卡
            mPunchInViewModel.showLoading(true, getString(R.string.toast_is_commit));
            // Location fields are read from ZNetLocationManager at submit time, after any
            // relocation; the target goes only with the test type, while the company id is sent
            // either way.
            mPunchInViewModel.doPunchIn(mPunchType, PUNCH_TYPE_TRAVEL,
                    ZNetLocationManager.getInstance().getTestCountry(),
                    ZNetLocationManager.getInstance().getTestCity(),
                    ZNetLocationManager.getInstance().getTestProvince(),
                    ZNetLocationManager.getInstance().getTestDistrict(),
                    getInputText(), "01", null,
                    null, null, PUNCH_TYPE_TEST.equals(mPunchType) ? mSelectServiceTarget : null, mSelectServiceTargetCompanyId);
        } else {
            // 有图片打卡
            mPunchInViewModel.showLoading(true, getString(R.string.toast_is_commit));
            // The same submit with the local pictures attached; here empty content is sent as null
            // instead of the empty string.
            mPunchInViewModel.uploadImagesAndPunchIn(mPunchType, PUNCH_TYPE_TRAVEL,
                    ZNetLocationManager.getInstance().getTestCountry(),
                    ZNetLocationManager.getInstance().getTestCity(),
                    ZNetLocationManager.getInstance().getTestProvince(),
                    ZNetLocationManager.getInstance().getTestDistrict(),
                    StringUtils.isEmptyString(getInputText()) ? null : getInputText(), "01", null,
                    PUNCH_TYPE_TEST.equals(mPunchType) ? mSelectServiceTarget : null, mSelectServiceTargetCompanyId, toUploadImageList);
        }
    }

    /**
     * 创建服务反馈选择窗口
     */
    private void createServiceTargetDialog() {
        // Built from a fixed resource list; picking an entry sets the target name and shows the
        // clear button but leaves the company id as it was.
        String[] serviceTargets = getResources().getStringArray(R.array.service_target);
        List<String> stringList = Arrays.asList(serviceTargets);
        mServiceTargetDialog = new DataPickerDialog.Builder(this).setData(stringList)
                .setTitle(getString(R.string.activity_create_punch_in_text_4))
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        mSelectServiceTarget = itemValue;
                        serviceTargetText.setText(itemValue);
                        clearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
    }

    /**
     * Checks or unchecks the box and then edits the text: checking turns "abc" into tag + "：abc"
     * and empty text into the bare tag, and a text that already starts with the tag is left alone;
     * unchecking removes the colon form first, otherwise the bare tag.
     */
    public void setWorkCheck(boolean isCheck) {
        workCheckBox.setChecked(isCheck);
        String inputText = contentEdit.getText().toString();
        // 选中状态下
        if (isCheck) {
            if (inputText.startsWith(READY_TO_WORK)) { // 已有即将开始工作标签，无需再加
                return;
            }
            if (!inputText.isEmpty()) { // 输入框不为空，在头部插入
                contentEdit.setText(READY_TO_WORK + "：" + inputText);
            }else {
                contentEdit.setText(READY_TO_WORK);
            }
        } else { // 取消选中
            if(inputText.startsWith(READY_TO_WORK + "：")) {
                contentEdit.setText(inputText.replaceFirst(READY_TO_WORK + "：", ""));

            }else {
                contentEdit.setText(inputText.replaceFirst(READY_TO_WORK, ""));
            }
        }
        // Each setText here also runs the content watcher, which syncs the boxes with the new
        // prefix.
        contentEdit.setSelection(contentEdit.getText().length()); // 光标移动到文本末尾
    }

    /**
     * Unlike setWorkCheck it does not touch the check box itself; the content watcher re-syncs the
     * box from the edited text.
     */
    public void setWorkDoneCheck(boolean isCheck) {
        String inputText = contentEdit.getText().toString(); // 输入框内获得文字
        // 选中状态下
        if (isCheck) {
            if (inputText.startsWith(WORK_DONE)) { // 已有完工报备标签，无需再加
                return;
            }
            if (!inputText.isEmpty()) { // 输入框不为空，在头部插入
                contentEdit.setText(WORK_DONE + "：" + inputText);
            }else {
                contentEdit.setText(WORK_DONE);
            }
        } else { // 取消选中
            if(inputText.startsWith(WORK_DONE + "：")) {
                contentEdit.setText(inputText.replaceFirst(WORK_DONE + "：", ""));

            }else {
                contentEdit.setText(inputText.replaceFirst(WORK_DONE, ""));
            }
        }
        contentEdit.setSelection(contentEdit.getText().length()); // 光标移动到文本末尾
    }

    /**
     * Raw content as typed, with any work tag prefix included.
     */
    public String getInputText() {
        return contentEdit.getText().toString();
    }


    /**
     * Restores type and tab state from the last check-in and fills the target the same way as
     * initData's plan block; called from initData before the plan customers are read.
     */
    private void setLastPunchInfo() {
        {
            mPunchType = mCheckInBean.type;
            testPunchSelected = PUNCH_TYPE_TEST.equals(mCheckInBean.type);
            punchTypeTestText.setSelected(PUNCH_TYPE_TEST.equals(mCheckInBean.type));
            punchTypeTravelText.setSelected(PUNCH_TYPE_TRAVEL.equals(mCheckInBean.type));
            // Only the service target area follows the restored type; workRadioGroup keeps its
            // current visibility.
            serviceTargetContainer.setVisibility(PUNCH_TYPE_TEST.equals(mCheckInBean.type) ? View.VISIBLE : View.GONE);
            if (!StringUtils.isEmptyString(mCheckInBean.firstparty) && PUNCH_TYPE_TEST.equals(mCheckInBean.type)) {
                mSelectServiceTarget = mCheckInBean.firstparty;
                mSelectServiceTargetCompanyId = mCheckInBean.scompanyid;
                if (mSelectServiceTarget.contains(",")) {
                    serviceTargetText.setText(mCheckInBean.firstparty);
                } else {
                    if (!StringUtils.isEmptyString(mSelectServiceTarget)) {
                        if (!StringUtils.isEmptyString(firstCustomer)) {
                            mSelectServiceTarget = mSelectServiceTarget + "," + firstCustomer;
                            mSelectServiceTargetCompanyId = mSelectServiceTargetCompanyId + "," + firstGroupId;
                        }
                    } else {
                        if (!StringUtils.isEmptyString(firstCustomer)) {
                            mSelectServiceTarget = firstCustomer;
                            mSelectServiceTargetCompanyId = firstGroupId;
                        }
                        if (!StringUtils.isEmptyString(secondCustomer)) {
                            mSelectServiceTarget = mSelectServiceTarget + "," + secondCustomer;
                            mSelectServiceTargetCompanyId = mSelectServiceTargetCompanyId + "," + secondGroupId;
                        }
                    }
                }

            } else {
                if (!StringUtils.isEmptyString(firstCustomer)) {
                    mSelectServiceTarget = firstCustomer;
                    mSelectServiceTargetCompanyId = firstGroupId;
                }
                if (!StringUtils.isEmptyString(secondCustomer)) {
                    mSelectServiceTarget = mSelectServiceTarget + "," + secondCustomer;
                    mSelectServiceTargetCompanyId = mSelectServiceTargetCompanyId + "," + secondGroupId;
                }
            }
        }
    }

    /**
     * Starts without a request code, so the caller gets neither RESULT_OK nor the exit code.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, CreatePunchInActivity.class);
        // No previous punch-in: an empty record without a plan.
        PersonalPunchInInfoBean.DataBean dataBean = new PersonalPunchInInfoBean.DataBean();
        dataBean.havePlan = false;
        intent.putExtra("last_punch_in_info", dataBean);
        context.startActivity(intent);
    }

    /**
     * Results go to the fragment: RESULT_OK after a punch-in, Integer.MAX_VALUE when the flow is
     * left; the bean is read without a null check, so it must be passed.
     */
    public static void start(Fragment fragment, int requestCode, PersonalPunchInInfoBean.DataBean dataBean) {
        Intent intent = new Intent(fragment.getContext(), CreatePunchInActivity.class);
        intent.putExtra("last_punch_in_info", dataBean);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the fragment start, with the results delivered to the calling activity.
     */
    public static void start(Activity context, int requestCode,PersonalPunchInInfoBean.DataBean dataBean) {
        Intent intent = new Intent(context, CreatePunchInActivity.class);
        intent.putExtra("last_punch_in_info", dataBean);
        context.startActivityForResult(intent, requestCode);
    }
}
