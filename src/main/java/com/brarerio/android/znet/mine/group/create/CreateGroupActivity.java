/*
 * Runs a screen that either creates a new group or edits an existing one, depending on the
 * "page_type" extra set by one of the three static launchers at the bottom. onCreate reads the
 * intent into fields, builds a spinner for password generation, wires text watchers and view-model
 * observers, and then fills the form; in edit mode it copies the passed GroupInfoEntity and may
 * query the company's related customers. Company and customer choices come back through
 * onActivityResult, which updates the shared fields companyId, oneOrDoubleFlg and
 * customerGroupList and redraws the customer area through showCustomerLayout. commit validates the
 * form and hands those fields to GroupViewModel, whose LiveData results close the screen.
 */
package com.brarerio.android.znet.mine.group.create;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.base.EditTextActivity;
import com.brarerio.android.znet.bean.CustomerGroupEntity;
import com.brarerio.android.znet.bean.GroupDetailResponse;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.bean.GroupListResponseData;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.mine.group.create.company.CompanyDetailActivity;
import com.brarerio.android.znet.mine.group.create.company.CreateCompanyActivity;
import com.brarerio.android.znet.mine.group.create.company.JoinCompanyActivity;
import com.brarerio.android.znet.mine.group.create.customer.CustomerSelectActivity;
import com.brarerio.android.znet.mine.group.create.customer.create.CreateCustomerActivity;
import com.brarerio.android.znet.mine.group.create.customer.select_optional_group.SelectOptionalGroupActivity;
import com.brarerio.android.znet.mine.group.detail.GroupDetailActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.crop_view.CropOption;
import com.brarerio.android.znet.widget.crop_view.CropViewActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * group create / edit
 */
public class CreateGroupActivity extends EditTextActivity {

    /**
     * Page modes carried in the "page_type" extra. initData falls back to TYPE_CREATE_NORMAL when
     * the extra is absent, and TYPE_EDIT is the only mode that loads an existing group's data.
     */
    public static final int TYPE_CREATE_NORMAL = 0;
    public static final int TYPE_CREATE_SPECIFY_COMPANY = 1;
    public static final int TYPE_EDIT = 2;

    /**
     * Values held by oneOrDoubleFlg. With "01", showCustomerLayout hides the multi-customer row
     * and shows the single-customer switch area; any other value shows the multi-customer row
     * instead.
     */
    public static final String SINGLE_CUSTOMER_TYPE = "01"; //单客户类型，两种
    public static final String MULTI_CUSTOMER_TYPE = "00"; //多客户类型

    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.et_group_pwd)
    EditText etGroupPwd;
    @BindView(R.id.et_backup)
    EditText etBackup;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add_avatar)
    ImageView ivAddAvatar;
    @BindView(R.id.tv_set_client_group_pwd)
    TextView tvSetClientGroupPwd;
    @BindView(R.id.tv_pwd_tip)
    TextView tvPwdTip;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.fl_clear_company)
    FrameLayout mFlClearCompany;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.ll_company_customer)
    LinearLayout mLlCompanyCustomer;
    @BindView(R.id.ll_muti_customer)
    LinearLayout mLlMutiCustomer;
    @BindView(R.id.single_customer_info)
    ConstraintLayout mSingleCustomerInfoLayout;
    @BindView(R.id.switch_single_customer)
    ImageView mSwitchSingleCustomer;
    @BindView(R.id.iv_label)
    RoundCornerImageView mIvLabel;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    /**
     * Created in initData and passed to addBaseObserver. Every request and LiveData observer below
     * goes through this one instance.
     */
    public GroupViewModel viewModel;
    /**
     * Set from the existing group in edit mode, from the crop result, or by the upload LiveData
     * observer. Whichever value is current when commit runs is sent.
     */
    public String groupPicUrl;
    /**
     * groupName, groupPwd and backup are refreshed by checkCommit on each text change as trimmed
     * copies of the three inputs, and commit sends these fields rather than the raw EditText
     * contents.
     */
    public String groupName;
    public String groupPwd;
    public String backup;
    /**
     * Comma-joined names of the chosen customers, shown in tvSetClientGroupPwd in multi-customer
     * mode. It is reset to empty when a picker returns no customers.
     */
    public String clientGroupNames;
    public String clientGroupIds;
    public String clientGroupCompanyids;
    /**
     * Assigned only in edit mode and passed to CustomerSelectActivity, so it stays null while
     * creating.
     */
    public String groupId;
    public String companyName;
    public String companyId;
    public String companyPwd;
    public String clientGroupLogos;
    /**
     * Working list of selected customer groups. It starts as an empty list and, in edit mode,
     * becomes the list held by the passed groupInfo. In single mode the code trims it to its first
     * entry.
     */
    public List<CustomerGroupEntity> customerGroupList = new ArrayList<>();
    public GroupInfoEntity groupInfo;
    public int pageType;
    /**
     * Creator uid of the current company. It is compared with the UserRepository uid to decide
     * whether the company name is shown selected and whether the company detail page may open.
     */
    public String createUid;
    /**
     * Clone of the incoming group in edit mode and null otherwise. editGroup receives it, and
     * hasPowerEditCompany reads its companyid and role.
     */
    private GroupInfoEntity mOldGroupInfoEntity;
    public String customer;
    /**
     * Customer mode, "00" by default. It is forced to "01" for a specified company, read from the
     * group in edit mode, and overwritten by results from the company and customer pages.
     */
    private String oneOrDoubleFlg = MULTI_CUSTOMER_TYPE;
    /**
     * True when the edited group's oldvisible is positive. It is only forwarded to
     * CustomerSelectActivity.
     */
    private boolean oldData;
    /**
     * Customers related to the company, with three states. Null means not fetched yet, empty means
     * fetched with none (the switch then opens the create-customer page), and otherwise the list
     * offers choices to SelectOptionalGroupActivity.
     */
    private List<GroupDetailResponse.VisibleRange> mOldCustomerList;
    private ObjectAnimator mLoadingAnimator;


    /**
     * The order of these calls matters. initData must create the view model and read pageType
     * before the later steps use them, and loadData may start mLoadingAnimator, so
     * initChangePwdLoading has to run before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.page_bg_grey, false);
        setContentView(R.layout.activity_group_create);
        ButterKnife.bind(this);

        initData();
        initChangePwdLoading();
        initListener();
        loadData();
    }

    /**
     * Builds an endless 0 to 359 degree rotation of the change-password icon, one turn per 500 ms
     * at constant speed. A repeat count of -1 means infinite, so only the end() call in the
     * random-password observer stops it.
     */
    private void initChangePwdLoading() {
        mLoadingAnimator = ObjectAnimator.ofFloat(findViewById(R.id.iv_change_loading), "rotation", 0f, 359f);
        mLoadingAnimator.setRepeatCount(-1);
        mLoadingAnimator.setDuration(500);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        // This runs on the first end only. It detaches itself, and the spinner duration then
        // applies to every later start() of this animator.
        mLoadingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                animation.setDuration(500);
            }
        });
    }

    /**
     * Returns the ids of the three inputs of this screen to the EditTextActivity hook.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_backup, R.id.et_group_pwd, R.id.et_group_name};
    }

    /**
     * Reads the launch extras. The meaning of the "arg_data" key depends on pageType: in edit mode
     * it holds the group entity, and in specified-company mode it holds the company password.
     */
    private void initData() {
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        addBaseObserver(viewModel);
        pageType = getIntent().getIntExtra("page_type", TYPE_CREATE_NORMAL);
        if (pageType == TYPE_EDIT) {
            groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("arg_data");
            // A null or empty list keeps the fresh empty ArrayList, so later clear and add calls
            // never see null.
            if (groupInfo != null && !CommonUtils.isListEmpty(groupInfo.customerGroupEntities)) {
                customerGroupList = groupInfo.customerGroupEntities;
            }
        }
        if (pageType == TYPE_CREATE_SPECIFY_COMPANY) {
            companyName = getIntent().getStringExtra("arg_name");
            companyId = getIntent().getStringExtra("arg_companyid");
            companyPwd = getIntent().getStringExtra("arg_data");
            // A group made under a given company starts in single-customer mode.
            oneOrDoubleFlg = SINGLE_CUSTOMER_TYPE;
        }
    }

    /**
     * Fills the form according to pageType. openflg starts as "00" and only changes in edit mode;
     * later in this method it decides whether the single-customer switch starts selected.
     */
    private void loadData() {
        String openflg = "00";
        if (pageType == TYPE_EDIT && groupInfo != null) {
            // The fields below are read from this clone, which is also what editGroup and
            // hasPowerEditCompany later receive.
            this.mOldGroupInfoEntity = (GroupInfoEntity) groupInfo.clone();
            groupId = mOldGroupInfoEntity.groupid;
            oldData = mOldGroupInfoEntity.oldvisible > 0;
            mTvTitle.setText(getString(R.string.edit_group));
            groupPicUrl = mOldGroupInfoEntity.grouppicurl;
            if (!TextUtils.isEmpty(groupPicUrl)) {
                PicassoUtil.showImage(this, groupPicUrl, ivAddAvatar);
            }
            groupName = mOldGroupInfoEntity.groupname;
            // initListener has already attached the text watcher, so each setText here runs
            // checkCommit, which refreshes the trimmed fields and the commit button state.
            etGroupName.setText(groupName);
            groupPwd = mOldGroupInfoEntity.password;
            etGroupPwd.setText(groupPwd);
            backup = mOldGroupInfoEntity.backup;
            etBackup.setText(backup);
            companyName = mOldGroupInfoEntity.companyname;
            companyId = mOldGroupInfoEntity.companyid;
            companyPwd = mOldGroupInfoEntity.cpassword;
            createUid = mOldGroupInfoEntity.createuid;
            openflg = mOldGroupInfoEntity.openflg;
            if (openflg == null) {
                openflg = "00";
            }
            oneOrDoubleFlg = groupInfo.singleordouble;

            if (!TextUtils.isEmpty(companyId)) {
                mTvCompanyName.setText(companyName);
                mTvCompanyName.setSelected(!TextUtils.isEmpty(companyName));
                // 兼容历史公司群组数据 没有singleordouble字段 视为为加入公司时选择过单客户 00:多客户 01:单客户
                oneOrDoubleFlg = groupInfo.singleordouble;
                if (oneOrDoubleFlg == null) {
                    if (!StringUtils.isEmptyString(groupInfo.companyid)) {
                        oneOrDoubleFlg = SINGLE_CUSTOMER_TYPE;
                    } else {
                        oneOrDoubleFlg = MULTI_CUSTOMER_TYPE;
                    }
                }
            }

            clientGroupNames = mOldGroupInfoEntity.clientGroupNames;
            clientGroupIds = mOldGroupInfoEntity.clientGroupIds;
            clientGroupCompanyids = mOldGroupInfoEntity.clientGroupCompanyids;
            customer = mOldGroupInfoEntity.customer;
            clientGroupLogos = mOldGroupInfoEntity.clientGroupLogos;
            tvSetClientGroupPwd.setText(clientGroupNames);
            mFlClearCompany.setVisibility(TextUtils.isEmpty(companyName) ? View.GONE : View.VISIBLE);
            // A type "02" group whose openflg is "00" hides the company row and fetches the
            // company's related customers. The first customer returned becomes the single
            // selection, and the switch is turned on.
            if (mOldGroupInfoEntity.type.equals("02") && openflg.equals("00")) {
                mLlCompany.setVisibility(View.GONE);
                mVDivider.setVisibility(View.GONE);
                viewModel.showLoading(true);
                viewModel.queryRelatedClientListData(companyId, new BaseListCallBack<GroupListResponseData, List<GroupInfoEntity>>(viewModel) {
                    @Override
                    public void onResult(BaseListResult<List<GroupInfoEntity>> result) {
                        viewModel.showLoading(false);
                        if (result == null || !result.isSuccess || result.listData == null
                                || CommonUtils.isListEmpty(result.listData)) {
                            // 没有关联客户
                            mOldCustomerList = new ArrayList<>();
                            // The empty result is cached as an empty list, so later taps on the
                            // switch go straight to the create-customer page; that page is also
                            // opened now under SELECT_CUSTOMER.
                            CreateCustomerActivity.start(CreateGroupActivity.this, RequestCode.SELECT_CUSTOMER);
                        } else {
                            // Null entries become blank VisibleRange objects, so the cached list
                            // keeps one entry per returned item.
                            mOldCustomerList = result.listData.stream().map(data -> data == null ? new GroupDetailResponse.VisibleRange() : GroupDetailResponse.VisibleRange.fromGroupInfoEntity(data)).collect(Collectors.toList());
                            oneOrDoubleFlg = SINGLE_CUSTOMER_TYPE;
                            // Only the first related customer is copied, and it replaces whatever
                            // customers the edited group already carried.
                            if (mOldCustomerList.size() > 0) {
                                if (customerGroupList.size() > 0) {
                                    customerGroupList.clear();
                                }
                                CustomerGroupEntity entity = new CustomerGroupEntity();
                                entity.cgroupname = mOldCustomerList.get(0).groupname;
                                entity.groupid = mOldCustomerList.get(0).groupid;
                                entity.leadername = mOldCustomerList.get(0).leadername;
                                entity.cgrouppicurl = mOldCustomerList.get(0).grouppicurl;
                                entity.phoneoremail = mOldCustomerList.get(0).phoneoremail;
                                customerGroupList.add(entity);
                                mSwitchSingleCustomer.setSelected(true);
                                showCustomerLayout();
                            }
                        }
                    }
                });
            } else {
                mLlCompany.setVisibility(View.VISIBLE);
                mVDivider.setVisibility(View.VISIBLE);
            }
        }

        // The company is fixed in this mode. The clear button and arrow are hidden, and the
        // company-name click handler returns early.
        if (pageType == TYPE_CREATE_SPECIFY_COMPANY) {
            mFlClearCompany.setVisibility(View.GONE);
            mTvCompanyName.setSelected(false);
            mTvCompanyName.setText(companyName);
            ivArrow.setVisibility(View.GONE);
            mTvTitle.setText(getString(R.string.add_company_group));
        }

        if (pageType != TYPE_EDIT) {
            // 不是编辑默认获取密码
            mLoadingAnimator.start();
            // The password arrives in the getRandomPwdResult observer, which stops the spinner
            // that was just started.
            viewModel.getRandomGroupPwd();
        }

        // In single mode with customers, the list is cut to its first entry, so [A, B, C] becomes
        // [A]. The switch is selected only when openflg is "00".
        if (TextUtils.equals(oneOrDoubleFlg, SINGLE_CUSTOMER_TYPE)
                && !CommonUtils.isListEmpty(customerGroupList)) {
            // 兼容数据
            if (customerGroupList.size() > 1) {
                CustomerGroupEntity entity = customerGroupList.get(0);
                customerGroupList.clear();
                customerGroupList.add(entity);
            }
            if (TextUtils.equals(openflg, "00")) {
                mSwitchSingleCustomer.setSelected(true);
            }
        }
        // This runs in every mode, so the customer area matches oneOrDoubleFlg even when nothing
        // was loaded.
        showCustomerLayout();

    }

    private void initListener() {

        // One watcher is shared by the three inputs, and only afterTextChanged does any work.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCommit();
            }
        };

        etGroupName.addTextChangedListener(watcher);
        etGroupPwd.addTextChangedListener(watcher);
        etBackup.addTextChangedListener(watcher);

        // Caps the name at 32 characters and the remark at 100. The 32 matches the upper bound
        // that commit and checkCommit check.
        CommonUtils.setMaxInputFilter(this, etGroupName, 32, getString(R.string.no_more_than, 32));
        CommonUtils.setMaxInputFilter(this, etBackup, 100, getString(R.string.no_more_than, 100));
        // On success, the new group id found in result.data.data is returned to the caller as
        // "arg_groupid". When an id is present, a minimal GroupInfoEntity with role "01" is built
        // from the current fields, the group detail page is opened with it, and then this screen
        // finishes.
        viewModel.getCreateGroupResult().observe(this, result -> {
            if (result.isSuccess) {
                // Sends a "group_info_change" event through the view model, carrying a fixed
                // message, before the result is set.
                viewModel.sendEvent("group_info_change",
                        new BaseEvent<>("\u7fa4\u7ec4\u521b\u5efa\u6210\u529f"));
                Intent intent = new Intent();
                String groupId = null;
                if (result.data != null && result.data.data != null) {
                    groupId = (String) result.data.data.get("groupid");
                    intent.putExtra("arg_groupid", groupId);
                }
                setResult(Activity.RESULT_OK, intent);

                if (groupId != null){
                    GroupInfoEntity entity = new GroupInfoEntity();
                    entity.groupid = groupId;
                    entity.groupname = groupName;
                    entity.grouppicurl = groupPicUrl;
                    entity.companyid = companyId;
                    entity.companyname = companyName;
                    entity.password = groupPwd;
                    entity.role = "01";

                    // type is never assigned above, so it keeps the constructor's value. An empty
                    // value becomes "00", which is also what createSuccess receives.
                    if (StringUtils.isEmptyString(entity.type)){
                        entity.type = "00";
                    }
                    // Raises the stored group count by one, with 0 given as the default read
                    // value; a first creation therefore stores 1.
                    int groupCount = 1+(int)PreferenceUtil.get("key_group_cnt",new Integer(0));
                    PreferenceUtil.put("key_group_cnt",groupCount);
                    GroupDetailActivity.createSuccess(this,entity,"\u7fa4\u7ec4\u521b\u5efa\u6210\u529f",
                        entity.type,false);
                }
                finish();
            } else {
                ToastUtil.toastCenter(this, result.message);
            }
        });
        // Replaces groupPicUrl with each value the upload LiveData emits, including a crop path
        // that was set earlier.
        viewModel.getUploadUrl().observe(this, data -> groupPicUrl = data);
        // A successful edit returns RESULT_OK without extras and leaves through onBackPressed
        // rather than finish.
        viewModel.getEditGroupResult().observe(this, result -> {
            if (result.isSuccess) {
                viewModel.sendEvent("group_info_change",
                        new BaseEvent<>("\u7f16\u8f91\u7fa4\u7ec4\u6210\u529f"));
                setResult(Activity.RESULT_OK);
                onBackPressed();
            } else {
                ToastUtil.toastCenter(this, result.message);
            }
        });
        // Every response stops the spinner, but only an 8-character value is put into the field,
        // which matches the length commit requires. Any other value leaves the previous password
        // in place.
        viewModel.getRandomPwdResult().observe(this, data -> {
            mLoadingAnimator.end();
            if (!TextUtils.isEmpty(data) && data.length() == 8) {
                etGroupPwd.setText(data);
            }
        });
    }

    /**
     * Chooses between the multi-customer row and the single-customer block from oneOrDoubleFlg.
     * Any value other than "01", including null, shows the multi-customer row.
     */
    private void showCustomerLayout() {
        if (TextUtils.equals(SINGLE_CUSTOMER_TYPE, oneOrDoubleFlg)) {
            mLlMutiCustomer.setVisibility(View.GONE);
            showSingleCustomerLayout(true);

        } else {
            mLlMutiCustomer.setVisibility(View.VISIBLE);
            tvSetClientGroupPwd.setText(clientGroupNames);
            showSingleCustomerLayout(false);
        }

    }

    /**
     * When show is true, the single-customer card is filled only when exactly one customer is
     * held; zero or several customers clear the switch. The card is then visible exactly when the
     * switch is selected. When show is false, both single-customer views are hidden.
     */
    private void showSingleCustomerLayout(boolean show) {
        if (show) {
            mLlCompanyCustomer.setVisibility(View.VISIBLE);
            if (customerGroupList != null && customerGroupList.size() == 1) {
                CustomerGroupEntity entity = customerGroupList.get(0);
                PicassoUtil.showImageWithDefault(this, entity.cgrouppicurl, mIvLabel, R.drawable.group_avantar);
                mTvName.setText(entity.cgroupname);
                if (StringUtils.isEmptyString(entity.leadername)) {
                    mTvLocation.setText(getString(R.string.no_leader));
                } else {
                    mTvLocation.setText(getString(R.string.leader) + "·" + entity.leadername);
                }
            } else {
                // 本地没有客户 关闭开关
                mSingleCustomerInfoLayout.setVisibility(View.GONE);
                mSwitchSingleCustomer.setSelected(false);
            }


            // The switch is checked last, so the card appears only for a selected switch. The
            // earlier else branch has already cleared the switch for any count other than one.
            if (mSwitchSingleCustomer.isSelected()) {
                mSingleCustomerInfoLayout.setVisibility(View.VISIBLE);
            } else {
                mSingleCustomerInfoLayout.setVisibility(View.GONE);
            }
        } else {
            mLlCompanyCustomer.setVisibility(View.GONE);
            mSingleCustomerInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled child page leaves every field unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picked path is cropped 1:1 to 500x500 under request 5. groupPicUrl changes
                // only when the crop returns.
                case MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO:// 选择照片完成
                    String pickedPath = null;
                    // obtainPathResult is read twice here, and only the first picked path is
                    // cropped.
                    if (Matisse.obtainPathResult(data, this).size() > 0) {
                        pickedPath = Matisse.obtainPathResult(data, this).get(0);
                    }
                    if (!TextUtils.isEmpty(pickedPath)) {
                        Intent intent = new Intent(this, CropViewActivity.class);
                        CropOption option = new CropOption();
                        option.setSourceUri(pickedPath);
                        option.setAspectX(1);
                        option.setAspectY(1);
                        option.setOutputWidth(500);
                        option.setOutputHeight(500);
                        intent.putExtra("crop_option", option);
                        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
                    }
                    break;
                case RequestCode.CROP_VIEW_CODE://裁剪照片完成
                    // The crop page returns a uri string, which becomes groupPicUrl directly and
                    // is shown in the avatar.
                    groupPicUrl = data.getStringExtra("arg_crop_view_uri");
                    PicassoUtil.showImage(this, groupPicUrl, ivAddAvatar);
                    break;
                case RequestCode.COMPANY_DETAIL:// 公司详情返回
                    // The company name is shown selected only when the returned creator uid is the
                    // current user's.
                    companyName = data.getStringExtra("arg_name");
                    companyPwd = data.getStringExtra("arg_data");
                    companyId = data.getStringExtra("arg_id");
                    createUid = data.getStringExtra("arg_create_uid");
                    mTvCompanyName.setText(companyName);
                    mTvCompanyName.setSelected(TextUtils.equals(createUid, UserRepository.getInstance().getUid()));
                    mFlClearCompany.setVisibility(TextUtils.isEmpty(companyName) ? View.GONE : View.VISIBLE);
                    break;
                case RequestCode.COMPANY:// 创建或加入公司返回
                    companyName = data.getStringExtra("arg_name");
                    companyPwd = data.getStringExtra("arg_data");
                    companyId = data.getStringExtra("arg_id");
                    createUid = data.getStringExtra("arg_create_uid");
                    mTvCompanyName.setText(companyName);
                    mTvCompanyName.setSelected(TextUtils.equals(createUid, UserRepository.getInstance().getUid()));
                    mFlClearCompany.setVisibility(TextUtils.isEmpty(companyName) ? View.GONE : View.VISIBLE);
                    // Choosing a company while in multi-customer mode saves the current customers
                    // as mOldCustomerList choices and empties the selection. In every case the
                    // screen ends in single-customer mode.
                    if (TextUtils.equals(MULTI_CUSTOMER_TYPE, oneOrDoubleFlg)) {
                        if (!CommonUtils.isListEmpty(customerGroupList)) {
                            mOldCustomerList = new ArrayList<>();
                            mOldCustomerList.addAll(customerGroupList.stream().map(GroupDetailResponse.VisibleRange::fromCustomerGroupEntity).collect(Collectors.toList()));
                        }
                        customerGroupList.clear();
                        clientGroupNames = "";
                        tvSetClientGroupPwd.setText("");
                    }
                    oneOrDoubleFlg = SINGLE_CUSTOMER_TYPE;
                    showCustomerLayout();
                    break;
                // The customer picker returns the new mode in "arg_from_type" and the chosen list
                // in "arg_data". RESULT_OK is set early when customers were held before and the
                // picker returned none.
                case RequestCode.SET_CLIENT_GROUP:
                    if (data == null) {
                        return;
                    }
                    if (!CommonUtils.isListEmpty(customerGroupList) && CommonUtils.isListEmpty((List<?>) data
                            .getSerializableExtra("arg_data"))) {
                        setResult(RESULT_OK);
                    }
                    oneOrDoubleFlg = data.getStringExtra("arg_from_type");
                    List<CustomerGroupEntity> customerList = (List<CustomerGroupEntity>) data
                            .getSerializableExtra("arg_data");
                    customerGroupList.clear();
                    if (customerList != null && customerList.size() > 0) {
                        // The getName values are joined with commas, so two customers named A and
                        // B give "A,B".
                        clientGroupNames = customerList.stream().map(CustomerGroupEntity::getName).collect(Collectors.joining(","));
                        customerGroupList.addAll(customerList);
                        if (!CommonUtils.isListEmpty(customerGroupList)) {
                            mSwitchSingleCustomer.setSelected(true);
                        }
                    } else {
                        clientGroupNames = "";
                    }
                    showCustomerLayout();
                    break;
                // A result from the create-customer or optional-group page forces single-customer
                // mode. When "arg_select_data" is empty, the single entity in "arg_data" is used
                // as a one-item list.
                case RequestCode.SELECT_CUSTOMER:
                    if (data == null) {
                        return;
                    }
                    oneOrDoubleFlg = SINGLE_CUSTOMER_TYPE;
                    List<CustomerGroupEntity> customerEntityList = (List<CustomerGroupEntity>) data
                            .getSerializableExtra("arg_select_data");
                    CustomerGroupEntity customerGroupEntity = (CustomerGroupEntity) data
                            .getSerializableExtra("arg_data");
                    customerGroupList.clear();
                    if (CommonUtils.isListEmpty(customerEntityList)) {
                        if (customerGroupEntity != null) {
                            customerEntityList = new ArrayList<>();
                            customerEntityList.add(customerGroupEntity);
                        }
                    }
                    if (customerEntityList != null && customerEntityList.size() > 0) {
                        clientGroupNames = customerEntityList.stream().map(CustomerGroupEntity::getName).collect(Collectors.joining(","));
                        customerGroupList.addAll(customerEntityList);
                        if (!CommonUtils.isListEmpty(customerGroupList)) {
                            mSwitchSingleCustomer.setSelected(true);
                        }
                    } else {
                        clientGroupNames = "";
                    }
                    showCustomerLayout();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * One click handler for all bound views, dispatched by view id.
     */
    @OnClick({R.id.tv_commit, R.id.iv_back, R.id.iv_add_avatar, R.id.tv_set_client_group_pwd,
            R.id.tv_company_name, R.id.fl_clear_company, R.id.ll_change,
            R.id.single_customer_info, R.id.ll_muti_customer,
            R.id.switch_single_customer, R.id.tv_set, R.id.tv_single_customer_name,
            R.id.fl_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commit();
                break;
            case R.id.ll_change:
                // Taps are ignored while the spinner runs, so only one password request started
                // from here is in flight at a time.
                if (mLoadingAnimator != null && mLoadingAnimator.isRunning()) {
                    return;
                }
                mLoadingAnimator.start();
                viewModel.getRandomGroupPwd();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_add_avatar:
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.tv_set_client_group_pwd:
                // 设置客户群 密码的时候
                CustomerSelectActivity.start(this, groupId, customerGroupList, oneOrDoubleFlg, oldData, RequestCode.SET_CLIENT_GROUP);
                break;
            case R.id.tv_company_name:
                // The fixed company of specified-company mode cannot be changed.
                if (pageType == TYPE_CREATE_SPECIFY_COMPANY) {
                    return;
                }
                // With no company yet, a dialog offers create or join, and both pages report back
                // under RequestCode.COMPANY. With a company set, its detail page opens only when
                // hasPowerEditCompany allows it.
                if (TextUtils.isEmpty(companyName)) {
                    List<String> list = new ArrayList<>(2);
                    list.add(getString(R.string.create_company));
                    list.add(getString(R.string.join_company));
                    DialogUtil.showListDialog(this, null, 2, list, itemValue -> {
                        if (TextUtils.equals(itemValue, getString(R.string.create_company))) {
                            CreateCompanyActivity.start(this, RequestCode.COMPANY);
                        } else if (TextUtils.equals(itemValue, getString(R.string.join_company))) {
                            JoinCompanyActivity.start(this, RequestCode.COMPANY);
                        }
                    });
                } else {
                    if (hasPowerEditCompany()) {
                        CompanyDetailActivity.start(this, companyName, companyPwd, companyId, RequestCode.COMPANY_DETAIL);
                    }
                }

                break;
            case R.id.fl_clear_company:
                // Only the company fields are cleared. oneOrDoubleFlg and the selected customers
                // stay as they are, and showCustomerLayout redraws for the current mode.
                companyId = null;
                companyPwd = null;
                companyName = null;
                mTvCompanyName.setText("");
                mFlClearCompany.setVisibility(View.GONE);
                showCustomerLayout();
                break;
            case R.id.single_customer_info:
                // When a company is set, this tap does nothing.
                if (StringUtils.isEmptyString(companyId)) {
                    // 自定义单客户 没有公司 展开客户选择页面
                    CustomerSelectActivity.start(this, groupId, customerGroupList, SINGLE_CUSTOMER_TYPE, oldData, RequestCode.SET_CLIENT_GROUP);
                }
                break;
            case R.id.switch_single_customer:
                // Turning the switch off keeps customerGroupList. Turning it on reuses held
                // customers if there are any; otherwise it opens a picker. Without a company the
                // customer selector opens. With a company, mOldCustomerList decides: null fetches
                // through queryCustomer, empty opens the create page, and a non-empty list opens
                // the optional group list.
                if (mSwitchSingleCustomer.isSelected()) {
                    mSwitchSingleCustomer.setSelected(false);
                    showSingleCustomerLayout(true);
                } else {
                    if (!CommonUtils.isListEmpty(customerGroupList)) {
                        mSwitchSingleCustomer.setSelected(true);
                        showSingleCustomerLayout(true);
                        return;
                    }
                    if (StringUtils.isEmptyString(companyId)) {
                        //没有关联客户 选择客户
                        CustomerSelectActivity.start(this, groupId, customerGroupList, SINGLE_CUSTOMER_TYPE, oldData, RequestCode.SET_CLIENT_GROUP);
                    } else {
                        if (mOldCustomerList == null) {
                            queryCustomer();
                        } else if (mOldCustomerList.isEmpty()) {
                            CreateCustomerActivity.start(this, RequestCode.SELECT_CUSTOMER);
                        } else {
                            SelectOptionalGroupActivity.start(this, mOldCustomerList, customerGroupList, true, RequestCode.SELECT_CUSTOMER);
                        }
                    }

                }
                break;
            case R.id.fl_more:
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.delete));
                // Deletion needs a second confirm dialog. On confirm, the selection is emptied and
                // the switch cleared, so showSingleCustomerLayout hides the card.
                DialogUtil.showListDialog(this, null, 2, list, itemValue ->
                    DialogUtil.showCommonDialog(this, getString(R.string.prompt), getString(R.string.delete_customer), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            customerGroupList.clear();
                            mSwitchSingleCustomer.setSelected(false);
                            showSingleCustomerLayout(true);
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                );
                break;
            default:
                break;
        }
    }

    /**
     * Sends the same request as the edit branch of loadData, but on success it opens the optional
     * group picker instead of selecting the first customer. Either way, the result is cached in
     * mOldCustomerList for later taps on the switch.
     */
    private void queryCustomer() {
        viewModel.showLoading(true);
        viewModel.queryRelatedClientListData(companyId, new BaseListCallBack<GroupListResponseData, List<GroupInfoEntity>>(viewModel) {
            @Override
            public void onResult(BaseListResult<List<GroupInfoEntity>> result) {
                viewModel.showLoading(false);
                if (result == null || !result.isSuccess || result.listData == null
                        || CommonUtils.isListEmpty(result.listData)) {
                    // 没有关联客户
                    mOldCustomerList = new ArrayList<>();
                    CreateCustomerActivity.start(CreateGroupActivity.this, RequestCode.SELECT_CUSTOMER);
                } else {
                    mOldCustomerList = result.listData.stream().map(data -> data == null ? new GroupDetailResponse.VisibleRange() : GroupDetailResponse.VisibleRange.fromGroupInfoEntity(data)).collect(Collectors.toList());
                    SelectOptionalGroupActivity.start(CreateGroupActivity.this, mOldCustomerList, customerGroupList, true, RequestCode.SELECT_CUSTOMER);
                }
            }
        });
    }

    /**
     * Validates the raw input text before sending. For example, "a" stops at the minimum-length
     * check, and a 7-character password such as "1234567" stops with the 8-digit message.
     */
    private void commit() {
        if (etGroupName.getText().toString().trim().length() == 0) {
            ToastUtil.toastCenter(this, getString(R.string.enter_group_name));
            return;
        }
        if (etGroupName.getText().length() < 2) {
            ToastUtil.toastCenter(this, getString(R.string.group_name_least_length));
            return;
        }
        if (etGroupName.getText().length() > 32) {
            ToastUtil.toastCenter(this, getString(R.string.group_name_max_length));
            return;
        }
        if (etGroupPwd.getText().toString().length() != 8) {
            ToastUtil.toastCenter(this, getString(R.string.enter_8_digit_group_passwoed));
            return;
        }

        // A copy of the selection is sent, so later changes to the field do not change the list
        // already handed to the view model.
        List<CustomerGroupEntity> customerGroupList = new ArrayList<>();
        customerGroupList.addAll(this.customerGroupList);
        String customerFlg = MULTI_CUSTOMER_TYPE;
        // In single-customer mode only the first customer is kept. A selected switch sends
        // customerFlg "00" and a cleared one sends "01"; multi-customer mode always sends "00".
        if (TextUtils.equals(SINGLE_CUSTOMER_TYPE, oneOrDoubleFlg)) {
            if (this.customerGroupList.size() > 1) {
                this.customerGroupList = this.customerGroupList.subList(0, 1);
                customerGroupList = new ArrayList<>(this.customerGroupList);
            }
            customerFlg = mSwitchSingleCustomer.isSelected() ? MULTI_CUSTOMER_TYPE : SINGLE_CUSTOMER_TYPE; //客户状态 开启-多客户，关闭-单客户
        }

        // Edit mode passes the cloned original entity, while create mode passes the company name
        // and password and clientGroupCompanyids instead.
        if (pageType == TYPE_EDIT) {
            viewModel.editGroup(companyId, groupPicUrl, groupName, groupPwd,
                    backup, mOldGroupInfoEntity, oneOrDoubleFlg, customerGroupList, customerFlg);
        } else {
            viewModel.createGroup(companyName, companyPwd, clientGroupCompanyids, companyId, groupPicUrl, groupName, groupPwd,
                    backup, oneOrDoubleFlg, customerGroupList, customerFlg);
        }

    }

    /**
     * Enables the commit button for a trimmed name of 2 to 32 characters and a trimmed password of
     * exactly 8. For example, "ab" with "12345678" enables it, while "ab" with "1234567" does not.
     */
    private void checkCommit() {
        groupName = etGroupName.getText().toString().trim();
        groupPwd = etGroupPwd.getText().toString().trim();
        backup = etBackup.getText().toString().trim();
        tvCommit.setSelected(groupName.length() >= 2 && groupName.length() <= 32 && groupPwd.length() == 8);
    }

    /**
     * Starts the screen for a plain new group; the outcome reaches the caller's onActivityResult
     * under requestCode.
     */
    public static void create(Activity context, int requestCode) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        intent.putExtra("page_type", TYPE_CREATE_NORMAL);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The company password goes under "arg_data", the same key that edit mode uses for the group
     * entity.
     */
    public static void createSpecifyCompany(Activity context, String companyId, String companyPwd, String companyName, int requestCode) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        intent.putExtra("page_type", TYPE_CREATE_SPECIFY_COMPANY);
        intent.putExtra("arg_companyid", companyId);
        intent.putExtra("arg_data", companyPwd);
        intent.putExtra("arg_name", companyName);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * The entity must survive getSerializableExtra, because initData reads it back that way and
     * casts it to GroupInfoEntity.
     */
    public static void edit(Activity context, GroupInfoEntity data, int requestCode) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        intent.putExtra("page_type", TYPE_EDIT);
        intent.putExtra("arg_data", data);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * While the company is still the edited group's own, access depends on the group role being
     * "03". For a newly chosen company, or on a new group, access depends on the current user
     * having created that company.
     */
    private boolean hasPowerEditCompany() {
        if (mOldGroupInfoEntity != null) {
            if (TextUtils.equals(mOldGroupInfoEntity.companyid, companyId)) {
                return TextUtils.equals(mOldGroupInfoEntity.role, "03");
            } else {
                return TextUtils.equals(createUid, UserRepository.getInstance().getUid());
            }
        } else {
            return TextUtils.equals(createUid, UserRepository.getInstance().getUid());
        }
    }
}
