/*
 * Lets the user attach a customer to a group: it shows the first entry of the customer list from
 * the arguments as a card, or, when that list is empty, a form for customer name, leader name, a
 * phone or email contact with area code, and an avatar. Every text change and every area-code
 * result recomputes the confirm button's selected state, and confirm only proceeds when
 * checkCommit returns an empty message and that state is set. An avatar goes from photo picking to
 * a square crop, and is uploaded on confirm while it is still a local path, before setResultData
 * appends a new entity to mCustomerList and backs out. Deleting either clears the list locally or
 * calls the view model, whose observed result resets the layouts.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CustomerGroupEntity;
import com.brarerio.android.znet.bean.GroupDetailResponse;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.login.ChooseAreaCodeActivity;
import com.brarerio.android.znet.mine.group.detail.GroupDetailActivity;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.crop_view.CropOption;
import com.brarerio.android.znet.widget.crop_view.CropViewActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Only the first entry of mCustomerList is ever displayed, and the fields below are bound by
 * ButterKnife in onCreateView, so none of them can be used before that call.
 */
public class SingleCustomerFragment extends BaseCustomerFragment {

    @BindView(R.id.layout_add_customer)
    View addCustomerLayout;
    @BindView(R.id.layout_customer)
    View customerLayout;
    @BindView(R.id.tv_phone_email)
    TextView tvPhoneEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.iv_add_avatar)
    ImageView ivAddAvatar;
    /**
     * Scoped to this fragment in onCreate; it supplies toasts, loading state and the server delete
     * together with its observable result.
     */
    public CustomerViewModel viewModel;
    private static Context mContext;
    @BindView(R.id.iv_label)
    RoundCornerImageView mIvLabel;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.fl_more)
    FrameLayout mFlMore;


    /**
     * The list getCustomers hands out; setResultData appends to it and a successful delete clears
     * it, so any holder of the returned reference sees these changes.
     */
    private List<CustomerGroupEntity> mCustomerList;
    /**
     * Holds either a remote URL taken from the existing entry or the local crop result; the
     * confirm handler tells them apart by the "http" prefix.
     */
    private String mGroupAvatarUrl;
    /**
     * An empty value is treated like "86" by the phone-length rules, and setResultData replaces it
     * with "86" when it builds a phone contact.
     */
    private String mCode = "";
    private String mCountry;
    /**
     * Taken from the shown entry's groupid in showPageView; it is sent with delete requests and to
     * the detail screen, and is reset to null after a server delete succeeds.
     */
    private String mCustomerGroupId;
    private List<GroupDetailResponse.VisibleRange> mOldCustomerList;
    /**
     * An empty value makes deletion purely local; otherwise the delete goes through the view
     * model.
     */
    private String mGroupId;

    @Override
    public List<CustomerGroupEntity> getCustomers() {
        return mCustomerList;
    }

    @Override
    public String getSingleOrMultiType() {
        return "01";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of all three requests are ignored, so data is non-null in
        // the branches below only when the launched screen returned a result.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // Request code 1 matches ChooseAreaCodeActivity.start(this, 1) in the tv_code click.
            case 1:
                mCode = data.getStringExtra("arg_region");
                mCountry = data.getStringExtra("arg_country");
                mTvCode.setText("+" + mCode);

                // Repeats the watcher's rule in initListener, because a new area code can change
                // whether the 11-digit length applies without any text change that would fire the
                // watcher.
                if (StringUtils.isEmptyString(etName.getText().toString()) && StringUtils.isEmptyString(etPhone.getText().toString())){
                    tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()));
                }else {
                    if (isEmail) {
                        tvConfirm.setSelected(StringUtils.isEmptyString(checkCommit()) && etPhone.getText().toString().matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"));
                    } else {
                        //手机号需要根据是否是中国来判断
                        if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) { //中国
                            tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()) && etPhone.getText().length() == 11);
                        } else {
                            tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()));
                        }
                    }
                }
                break;
            case MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO:
                String pickedPath = null;
                // Only the first picked path is used; the crop screen is launched only when it is
                // non-empty.
                if (Matisse.obtainPathResult(data, getActivity()).size() > 0) {
                    pickedPath = Matisse.obtainPathResult(data, getActivity()).get(0);
                }
                if (!TextUtils.isEmpty(pickedPath)) {
                    Intent intent = new Intent(getActivity(), CropViewActivity.class);
                    CropOption cropOption = new CropOption();
                    cropOption.setSourceUri(pickedPath);
                    // Aspect 1:1 with a 500 by 500 output gives a square avatar of fixed size.
                    cropOption.setAspectX(1);
                    cropOption.setAspectY(1);
                    cropOption.setOutputWidth(500);
                    cropOption.setOutputHeight(500);
                    intent.putExtra("crop_option", cropOption);
                    startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
                }
                break;
            case RequestCode.CROP_VIEW_CODE:
                // The crop result is a local URI, so it lacks the "http" prefix and the confirm
                // handler uploads it before building the entity.
                mGroupAvatarUrl = data.getStringExtra("arg_crop_view_uri");
                PicassoUtil.showImage(getActivity(), mGroupAvatarUrl, ivAddAvatar);
                break;
        }
    }

    /**
     * The application context is kept in a static field. Arguments carry
     * the group id, the customer list and the oldData flag.
     */
    public static SingleCustomerFragment newInstance(Context context, String groupId, List<CustomerGroupEntity> customers, boolean oldData) {
        mContext = context.getApplicationContext();
        Bundle arguments = new Bundle();
        // The cast requires the list to implement Serializable; an ArrayList does, while other
        // list types may throw ClassCastException here.
        arguments.putSerializable("arg_data", (Serializable) customers);
        arguments.putString("arg_groupid", groupId);
        arguments.putBoolean("oldData", oldData);
        SingleCustomerFragment fragment = new SingleCustomerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A provider bound to this fragment returns the same ViewModel instance for as long as the
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(CustomerViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_customer, container, false);
        // Binds every @BindView field and the @OnClick handler to the inflated layout; nothing may
        // touch these views before this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Refreshing the layouts here means the card or the form is already correct when another
        // screen, such as the area-code or crop screen, comes to the front.
        showPageView();
        KeyBoardUtils.closeKeybord(etCustomerName, getContext());
        KeyBoardUtils.closeKeybord(etName, getContext());
        KeyBoardUtils.closeKeybord(etPhone, getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        showPageView();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts from an empty list so that getCustomers and the other users of mCustomerList
        // never see null when the arguments carry no list.
        mCustomerList = new ArrayList<>();
        mGroupId = getArguments().getString("arg_groupid");
        if (getArguments().getSerializable("arg_data") != null) {
            mCustomerList = (List<CustomerGroupEntity>) getArguments().getSerializable("arg_data");
        }
        // The order matters: initListener needs the view lifecycle owner for its observer, and
        // showPageView runs last so the form starts in phone mode with the right length filter.
        addBaseObserver(viewModel);
        initListener();
        showPageView();
    }

    @OnClick({R.id.fl_more, R.id.tv_confirm, R.id.iv_add_avatar, R.id.tv_code, R.id.layout_customer, R.id.ll_phone_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_avatar:
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.tv_confirm:
                // checkCommit covers names and paired fields, while the selected state also holds
                // the email pattern and the 11-digit check, so both gates must pass.
                String error = checkCommit();
                if (!StringUtils.isEmptyString(error)) {
                    viewModel.showToast(error);
                    return;
                }
                if (!tvConfirm.isSelected())
                    return;
                // Three paths: no avatar builds the entity at once, an "http" URL is already
                // remote, and any other value is uploaded first.
                if (!StringUtils.isEmptyString(mGroupAvatarUrl)) {
                    if (mGroupAvatarUrl.startsWith("http")) {
                        setResultData();
                    } else {
                        viewModel.showLoading(true);
                        UploadImagesHelper.getInstance().uploadImages(Collections.singletonList(mGroupAvatarUrl), new UploadImagesHelper.OnUploadImagesCallback() {
                            @Override
                            public void onError(String msg) {
                                viewModel.showLoading(false);
                                viewModel.showToast(msg);
                            }

                            @Override
                            public void onSuccess(List<String> list) {
                                viewModel.showLoading(false);
                                if (list != null) {
                                    // Only the first returned URL is kept because exactly one path
                                    // was uploaded; a null list only hides the loading state and
                                    // builds nothing.
                                    mGroupAvatarUrl = list.get(0);
                                    setResultData();
                                }
                            }
                        });
                    }
                } else {
                    setResultData();
                }
                break;
            case R.id.tv_code:
                KeyBoardUtils.closeKeybord(etPhone, getContext());
                KeyBoardUtils.closeKeybord(etName, getContext());
                KeyBoardUtils.closeKeybord(etCustomerName, getContext());
                // Closing all three keyboards first keeps the soft keyboard from staying open over
                // the picker screen.
                ChooseAreaCodeActivity.start(this, 1);
                break;
            case R.id.layout_customer:
                // Opens the detail screen for the shown customer, building the group info from the
                // first entry's name and picture plus mCustomerGroupId.
                if (!CommonUtils.isListEmpty(mCustomerList)) {
                    CustomerGroupEntity entity = mCustomerList.get(0);
                    GroupInfoEntity info = new GroupInfoEntity();
                    info.groupname = entity.cgroupname;
                    info.groupid = mCustomerGroupId;
                    info.grouppicurl = entity.cgrouppicurl;
                    info.type = "01";
                    GroupDetailActivity.start(getActivity(), info, "01", false);
                }
                break;
            case R.id.fl_more:
                List<String> operations = new ArrayList<>();
                operations.add(getString(R.string.delete));
                // The list holds only the delete option, so any selected item leads to the
                // confirmation dialog, and the message passed to onItemClick is not read.
                DialogUtil.showListDialog(getActivity(),null,2,operations,new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String message) {
                        DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt), getString(R.string.delete_customer), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // With no group id the customer exists only in memory and is
                                // dropped locally; otherwise the result arrives through the
                                // observer registered in initListener.
                                if (StringUtils.isEmptyString(mGroupId)){
                                    mCustomerList.clear();
                                    customerLayout.setVisibility(View.GONE);
                                    addCustomerLayout.setVisibility(View.VISIBLE);
                                }else {
                                    viewModel.deleteCustomer(mGroupId, mCustomerGroupId, getSingleOrMultiType(),"00");
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });

                break;

            case R.id.ll_phone_email:
                KeyBoardUtils.hideInputForce(getActivity());
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.phone));
                list.add(getString(R.string.email));
                if (list.size() > 0) {
                    // The popup is anchored at ivArrow, shifted 23dp to the left and 10dp down;
                    // both are converted to pixels for the current screen density.
                    int marginLeft = -SizeUtil.dip2px(getActivity(), 23);
                    int marginTop = SizeUtil.dip2px(getActivity(), 10);
                    DialogUtil.showFloatPopwindow(getActivity(), ivArrow, marginLeft, marginTop, Gravity.BOTTOM, list, true, new DialogUtil.OnSelectItemCallback() {
                        @Override
                        public void onSelectValue(String operation) {
                            if (TextUtils.equals(operation, getString(R.string.phone))) {
                                // Picking the mode that is already active does nothing, so the
                                // typed contact stays; switching modes clears the field through
                                // showEmailView or showPhoneView.
                                if (isEmail) {
                                    showPhoneView();
                                }
                            } else {
                                if (!isEmail) {
                                    showEmailView();
                                }
                            }
                        }
                    }, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                }
                break;
        }
    }
    /**
     * Selects the email rules over the phone ones in the input type, the length filter, validation
     * and the format of the stored contact.
     */
    private boolean isEmail = false;

    private void showEmailView() {
        isEmail = true;
        tvPhoneEmail.setText(getString(R.string.email));
        // The field is cleared before the input type and filter change, so a phone number is never
        // kept as email text.
        etPhone.setText("");
        etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mTvCode.setVisibility(View.GONE);
        mVDivider.setVisibility(View.GONE);
    }

    private void showPhoneView() {
        isEmail = false;
        tvPhoneEmail.setText(getString(R.string.phone));
        etPhone.setText("");
        // Digits-only input with the length limit set below; the 11-character limit matches the
        // exact length required for an "86" or empty code.
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!etPhone.getText().toString().matches("[0-9]{11,}")) {
            etPhone.setText("");
        }
        mTvCode.setVisibility(View.VISIBLE);
        mVDivider.setVisibility(View.VISIBLE);
        if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) { //中国
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            // For other area codes the field allows up to 18 digits and the confirm rules impose
            // no fixed length.
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }
    }

    /**
     * This runs on view creation, resume and pause. With no customer it calls showPhoneView only
     * while in phone mode with an empty contact field, so returning from the area-code or photo
     * screens keeps the chosen mode and the entered contact.
     */
    private void showPageView() {
        if (!CommonUtils.isListEmpty(mCustomerList)) {
            CustomerGroupEntity entity = mCustomerList.get(0);
            // Copies the entry's avatar and group id into the fields that the click handlers and
            // delete requests use later.
            mGroupAvatarUrl = entity.cgrouppicurl;
            mCustomerGroupId = entity.groupid;
            // Concatenating with "" turns a null URL into the text "null", so the loader always
            // receives a string and falls back to the default drawable.
            PicassoUtil.showImageWithDefault(getActivity(), "" + mGroupAvatarUrl, mIvLabel, R.drawable.group_avantar);
            mTvName.setText(entity.cgroupname);
            mTvLocation.setText(entity.leadername);
            if (StringUtils.isEmptyString(entity.leadername)) {
                mTvLocation.setText(getString(R.string.no_leader));
            } else {
                mTvLocation.setText(getString(R.string.leader) + "·" + entity.leadername);
            }
            addCustomerLayout.setVisibility(View.GONE);
            customerLayout.setVisibility(View.VISIBLE);
        } else {
            addCustomerLayout.setVisibility(View.VISIBLE);
            customerLayout.setVisibility(View.GONE);
            // Leaving email mode or a filled phone field untouched here keeps showPhoneView from
            // wiping the user's input on every resume and pause.
            if (!isEmail && etPhone.getText().length() == 0) {
                showPhoneView();
            }
        }
    }


    /**
     * Returns an empty string when everything is valid; each later failing check overwrites the
     * message, so the last one that fails wins, e.g. name "A" with a phone but no leader gives
     * please_input_leader_name.
     */
    private String checkCommit() {
        String result = "";
        if (TextUtils.isEmpty(etCustomerName.getText().toString())) {
            result = getString(R.string.please_input_customer_name);
        }
        // Together with the check below, the customer name must be 2 to 32 characters long.
        if (etCustomerName.getText().toString().length() <= 1) {
            result = getString(R.string.name_at_least_2);
        }

        if (etCustomerName.getText().toString().length() > 32) {
            result = getString(R.string.ustomer_name_cannot_exceed, 32);
        }

        // Leader name and contact must be filled together or left empty together; both empty
        // passes.
        if (!TextUtils.isEmpty(etName.getText().toString()) && TextUtils.isEmpty(etPhone.getText().toString())) {
            result = getString(isEmail ? R.string.please_input_email : R.string.please_input_phone);
        }

        if (!TextUtils.isEmpty(etPhone.getText().toString()) && TextUtils.isEmpty(etName.getText().toString())) {
            result = getString(R.string.please_input_leader_name);
        }

        return result;
    }

    private void initListener() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmptyString(etName.getText().toString()) && StringUtils.isEmptyString(etPhone.getText().toString())){
                    tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()));
                }else {
                    if (isEmail) {
                        tvConfirm.setSelected(StringUtils.isEmptyString(checkCommit()) && etPhone.getText().toString().matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"));
                    } else {
                        //手机号需要根据是否是中国来判断
                        if (mCode.equals("86") || StringUtils.isEmptyString(mCode)) { //中国
                            tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()) && etPhone.getText().length() == 11);
                        } else {
                            tvConfirm.setSelected(TextUtils.isEmpty(checkCommit()));
                        }
                    }
                }
            }
        };

        // One watcher is attached to all three fields, so a change in any of them re-evaluates the
        // whole form.
        etCustomerName.addTextChangedListener(watcher);
        etPhone.addTextChangedListener(watcher);
        etName.addTextChangedListener(watcher);
        // Bound to the view lifecycle, so results are no longer delivered once the view is
        // destroyed; a success clears the list and group id and shows the add form again.
        viewModel.getDeleteCustomerResult().observe(getViewLifecycleOwner(), new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                if (baseResult.isSuccess){
                    mCustomerList.clear();
                    mCustomerGroupId = null;
                    customerLayout.setVisibility(View.GONE);
                    addCustomerLayout.setVisibility(View.VISIBLE);
                }else {
                    viewModel.showToast(baseResult.message);
                }
            }
        });
    }

    private void setResultData() {
        CustomerGroupEntity entity = new CustomerGroupEntity();
        entity.cgrouppicurl = mGroupAvatarUrl;
        entity.cgroupname = etCustomerName.getText().toString();
        entity.leadername = etName.getText().toString();

        if (isEmail) {
            // Email is stored as typed, while a non-empty phone becomes code, "-", number, e.g.
            // empty code and "13800000000" give "86-13800000000".
            entity.phoneoremail = etPhone.getText().toString();
        } else {
            if (StringUtils.isEmptyString(etPhone.getText().toString())) {
                entity.phoneoremail = etPhone.getText().toString();
            } else {
                // Also writes "86" back into mCode, so later phone rules in this fragment use that
                // code explicitly.
                mCode = StringUtils.isEmptyString(mCode) ? "86" : mCode;
                entity.phoneoremail = mCode + "-" + etPhone.getText().toString();
            }
        }
        // The entity is added to the shared list before leaving, so whoever holds that list sees
        // the new customer once the back press closes this screen.
        mCustomerList.add(entity);
        getActivity().onBackPressed();
    }
}
