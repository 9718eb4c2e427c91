/*
 * An Android screen for creating or editing an NFC test line in a city. The user picks a transport
 * type, SIM and/or wx NFC support, POS devices or route names, a line name, a description and up
 * to nine pictures, then submits. onCreate reads country, city, region and an optional existing
 * detail from the intent, then runs initView, initData and initListener in that order. initData
 * prefills the form, takes snapshots and builds the picture grid. Most edits then recompute the
 * submit button's selected state, and commit sends the form through NfcViewModel, whose result
 * observers close the screen on success.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CategoryResponse;
import com.brarerio.android.znet.bean.NfcTestLineDetailResponse;
import com.brarerio.android.znet.bean.NfcTestLineEditResponse;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.city_page.NfcViewModel;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.photo_browser.CreateShareAddDescActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoAdapter;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateNfcTestLineActivity extends BaseActivity {
    /**
     * Horizontal three-column grid of pictures whose final cell is the add-picture placeholder.
     */
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvImages;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.fl_parent)
    FrameLayout mFlParent;
    @BindView(R.id.tv_backup_text_num)
    TextView mTvBackupTextNum;
    @BindView(R.id.et_line_name)
    EditText mEtLineName;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.iv_SIMNFC)
    ImageView mIvSIMNFC;
    @BindView(R.id.iv_wxNFC)
    ImageView mIvwxNFC;
    @BindView(R.id.tv_subway)
    TextView mTvSubway;
    @BindView(R.id.tv_bus)
    TextView mTvBus;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_pos)
    TextView mTvPOS;
    @BindView(R.id.fl_pos)
    FrameLayout mFlPos;
    @BindView(R.id.tv_route_name)
    TextView mTvBusRoute;
    @BindView(R.id.ll_route_name)
    LinearLayout mLlRouteName;
    @BindView(R.id.ll_support)
    LinearLayout mLlSupport;
    @BindView(R.id.fl_route_name)
    FrameLayout mFlRouteName;
    @BindView(R.id.v_bottom)
    View mVBottom;
    @BindView(R.id.tv_SIMNFC)
    TextView mTvSIMNFC;
    @BindView(R.id.tv_wxNFC)
    TextView mTvwxNFC;
    /**
     * 选中的交通类型：01 地铁，02 公交，03 其他
     */
    public String transportType = "01";

    /**
     * Filled by the category observer from dotViewModel after initData requests categories for
     * mRegion.
     */
    private CategoryResponse.DataBean category;

    private final boolean isDragAble = true;
    /**
     * Adapter backing list. After initRecycler its last element is the placeholder with isDefault
     * true, and real pictures always sit before it because addItem inserts at size - 1.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private PicVideoAdapter adapter;

    //upload
    private List<Integer> mUploadIndexList;
    /**
     * Filled together with mUploadIndexList by getToUploadImageList: the items whose image is a
     * local path, paired with their positions in mPicVideoDataList.
     */
    private List<PicVideoData> mUploadDataList;
    private DotViewModel dotViewModel;
    private NfcViewModel mViewModel;
    /**
     * Pictures parsed from the loaded detail. The delete listener removes from it by adapter
     * position.
     */
    private List<PicVideoData> mOldPicVideoDataList;
    /**
     * Drag helper for the grid. Long-press dragging is disabled in its callback, so drags begin
     * only from the adapter's onLongClick.
     */
    private ItemTouchHelper helper;


    /**
     * Launches the screen with the location strings and an optional existing detail. onCreate
     * reads these back under the same four extra keys.
     */
    public static void start(Activity aty,
                             String country,
                             String city,
                             String region,
                             NfcTestLineDetailResponse dataBean) {
        Intent intent = new Intent(aty, CreateNfcTestLineActivity.class);
        intent.putExtra("arg_country", country);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_region", region);
        intent.putExtra("arg_data", dataBean);
        aty.startActivity(intent);
    }


    private String mCountry;
    private String mCity;
    private String mRegion;

    private final String mCardDevice = "";
    private final String mCardDeviceType = "00";
    /**
     * NFC support code sent to the server, rebuilt from the two toggles by commit and isRight:
     * "00" for none, "01" for SIM only, "02" for wx only, "01,02" for both.
     */
    public String nfcSupport = "00";
    public boolean simNfcSelected = false;
    public boolean wxNfcSelected = false;
    /**
     * 已选POS机设备ID
     */
    public List<String> posDeviceIds = new ArrayList<>();
    /**
     * 线路名
     */
    public List<String> routeNames = new ArrayList<>();
    public String[] slotFlags = {"01","01","01","01"};
    /**
     * Comma-joined POS device ids sent with the request, for example "7,9". The subway and other
     * branches of submit blank it before committing.
     */
    public String posDeviceIdText = "";
    /**
     * POS names joined with "、" as loaded from the existing detail. isRight compares the POS label
     * against this to detect a change.
     */
    public String posNameText = "";
    /**
     * Route names joined with "、" as loaded. isRight uses it as the unchanged baseline for the
     * route label.
     */
    public String routeNameText = "";
    /**
     * Snapshot of the loaded line name, NFC support, description, pictures and transport type.
     * isRight compares the live form against it, and initData guarantees its data object is
     * non-null.
     */
    public NfcTestLineDetailResponse savedDetail = new NfcTestLineDetailResponse();

    /**
     * Detail passed in by start. initData ensures both it and its data object are non-null, so the
     * many editFlag reads after initData cannot hit null. editFlag chooses the edit path over the
     * create path.
     */
    private NfcTestLineDetailResponse mOldBean = new NfcTestLineDetailResponse();
    private String mDeviceSupport;
    private String mDeviceManufacturerId;
    /**
     * Server id of the line being edited. It stays empty for a new line and is passed to both edit
     * calls.
     */
    private String mTestLineId = "";
    private NfcViewModel nfcViewModel;
    /**
     * Copy of the picture list taken at the end of initData. isChange and isRight compare it
     * element by element with the live list.
     */
    private List<PicVideoData> mPicVideoDataListBackup = new ArrayList<>();
    /**
     * Line name and description as they stood after prefill, used by isChange.
     */
    private String mLineName = "";
    private final String cardDeviceContent = "";
    private String backup = "";

    /**
     * Every check below can only clear canSubmit, so the result is true only when all of them
     * pass.
     */
    private boolean checkCanCommit() {
        boolean canSubmit = true;
        // Since the placeholder is always last, a placeholder at index 0 means no real picture has
        // been added. This call needs at least one element, which initImgInfo guarantees once
        // initRecycler has run.
        if(mPicVideoDataList.get(0).isDefault){
            canSubmit = false;
        }
        if (StringUtils.isEmptyString(mEtLineName.getText().toString().trim())) {
            canSubmit = false;
        }
        if (StringUtils.isEmptyString(mDeviceSupport)) {
            canSubmit = false;
        }
        if (StringUtils.isEmptyString("")) {
            canSubmit = false;
        }
        if (StringUtils.isEmptyString(mEtBackup.getText().toString().trim())) {
            canSubmit = false;
        }
        return canSubmit;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. Binding must precede every view access. initView needs mCity, so the
        // extras are read first. initListener uses the adapter and the view models that initData
        // creates, so it must run after initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_nfc_test_line);
        ButterKnife.bind(this);
        // Publishes this instance through the static field until onDestroy clears it.
        mCreateNfcTestLineActivity = this;
        mCountry = getIntent().getStringExtra("arg_country");
        mCity = getIntent().getStringExtra("arg_city");
        mRegion = getIntent().getStringExtra("arg_region");
        mOldBean = (NfcTestLineDetailResponse) getIntent().getSerializableExtra("arg_data");
        initView();
        initData();
        initListener();
    }

    private void commit() {
        // Same mapping as in isRight. For example, SIM on and wx off gives "01".
        if (simNfcSelected) {
            if (wxNfcSelected) {
                nfcSupport = "01,02";
            } else {
                nfcSupport = "01";
            }
        } else {
            if (wxNfcSelected) {
                nfcSupport = "02";
            } else {
                nfcSupport = "00";
            }
        }

        // Also refreshes mUploadIndexList and mUploadDataList. The create branch uses the returned
        // list to decide whether anything local needs uploading.
        List<String> toUploadImageList = getToUploadImageList();
        // Safe to dereference because initData always leaves mOldBean.data set.
        if(mOldBean.data.editFlag == true){
            if(!CommonUtils.isListEmpty(mPicVideoDataList)){
                // A size above 1 means at least one real picture besides the placeholder. In that
                // case the whole list goes to upload-and-edit; otherwise the edit call gets empty
                // picture arguments.
                if(mPicVideoDataList.size() > 1){
                    // Route labels are shown joined with "、" and sent with ",", so "A、B" is sent
                    // as "A,B".
                    mViewModel.uploadImageAndEditNfcTestLine(mTestLineId,mPicVideoDataList,
                            mEtLineName.getText().toString(),mCity,mCountry,mEtBackup.getText().toString(),
                            posDeviceIdText,nfcSupport,mTvBusRoute.getText().toString().replace("、", ","),transportType);
                }else {
                    mViewModel.editNfcTestLine(mTestLineId,"","",mEtLineName.getText().toString(),mCity,mCountry,mEtBackup.getText().toString(),
                            posDeviceIdText,nfcSupport,mTvBusRoute.getText().toString().replace("、", ","),transportType);
                }
            }
        }else {
            // The create path uploads only when some picture is a local file, not a remote URL.
            if (!CommonUtils.isListEmpty(toUploadImageList)){
                mViewModel.uploadImageAndCreateNfcTestLine(mPicVideoDataList,mEtLineName.getText().toString(),mCity,mCountry,mEtBackup.getText().toString(),posDeviceIdText,nfcSupport,mTvBusRoute.getText().toString().replace("、", ","),transportType);
            }else {
                mViewModel.createNfcTestLine("","",mEtLineName.getText().toString(),mCity,mCountry,mEtBackup.getText().toString(),posDeviceIdText,nfcSupport,mTvBusRoute.getText().toString().replace("、", ","),transportType);
            }
        }
    }

    private void initData() {
        // Gives savedDetail a data object even when nothing is loaded. isRight reads
        // savedDetail.data fields unconditionally.
        if (savedDetail.data == null) {
            savedDetail.data = new NfcTestLineDetailResponse.DataBean();
        }
        mIvSIMNFC.setSelected(false);
        if (mOldBean != null && mOldBean.data != null) {
            // Prefill happens only when a detail was passed and its delflg is not "01".
            if(!"01".equals(mOldBean.data.delflg)){
                mTestLineId = mOldBean.data.id;
                mEtLineName.setText(mOldBean.data.linename);
                mEtBackup.setText(mOldBean.data.description);

                if (!StringUtils.isEmptyString(mOldBean.data.description)) {
                    // Counter in the form "length/500", for example 42 characters gives "42/500".
                    // The description watcher keeps it up to date afterward.
                    mTvBackupTextNum.setText(mOldBean.data.description.length() + "/500");
                }

                savedDetail.data.linename = mOldBean.data.linename;
                savedDetail.data.nfcsupport = mOldBean.data.nfcsupport;
                savedDetail.data.description = mOldBean.data.description;
                savedDetail.data.picurl = mOldBean.data.picurl;
                savedDetail.data.transporttype = mOldBean.data.transporttype;


                // Uses substring checks, so the combined code "01,02" turns on both toggles. This
                // line needs nfcsupport to be non-null.
                if(mOldBean.data.nfcsupport.contains("01")){
                    mIvSIMNFC.setSelected(true);
                    simNfcSelected = true;
                }
                if(mOldBean.data.nfcsupport.contains("02")){
                    mIvwxNFC.setSelected(true);
                    wxNfcSelected = true;
                }

                posNameText = "";
                posDeviceIdText = "";
                posDeviceIds.clear();
                if(!CommonUtils.isListEmpty(mOldBean.data.pos)){
                    // Rebuilds the device id list plus both joined strings from the loaded POS
                    // entries. The previous values are cleared first, so repeated runs do not
                    // accumulate entries.
                    for(int i=0;i<mOldBean.data.pos.size();i++){
                        posDeviceIds.add(mOldBean.data.pos.get(i).deviceid);
                        // POS names are joined with "、", e.g. P1 and P2 give "P1、P2". Device ids
                        // are joined with ",".
                        posNameText = posNameText + (i>0?"、"+mOldBean.data.pos.get(i).posname:mOldBean.data.pos.get(i).posname);
                        posDeviceIdText = posDeviceIdText + (i>0?","+mOldBean.data.pos.get(i).deviceid:mOldBean.data.pos.get(i).deviceid);
                    }

                }
                routeNameText = "";
                routeNames.clear();
                if(!CommonUtils.isListEmpty(mOldBean.data.routes)){
                    for(int i=0;i<mOldBean.data.routes.size();i++){
                        // Grows the list by one slot and fills it at the same index, so routeNames
                        // ends up in the order of the loaded routes.
                        routeNames.add("");
                        routeNames.set(i,mOldBean.data.routes.get(i).routename);
                        routeNameText = routeNameText + (i>0?"、"+mOldBean.data.routes.get(i).routename:mOldBean.data.routes.get(i).routename);
                    }
                    mTvBusRoute.setText(routeNameText);
                }


                // Restores the transport tab. "02" also shows the POS names and switches to the
                // POS layout, "03" switches to the other layout, and any other value falls back to
                // "01" without calling PageStyle.
                if("02".equals(mOldBean.data.transporttype)){
                    transportType = "02";
                    mTvSubway.setBackgroundColor(getColor(R.color.transparent));
                    mTvBus.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_4));
                    mTvOther.setBackgroundColor(getColor(R.color.transparent));
                    PageStyle(2);
                    mTvPOS.setText(posNameText);
                }else if("03".equals(mOldBean.data.transporttype)){
                    transportType = "03";
                    mTvSubway.setBackgroundColor(getColor(R.color.transparent));
                    mTvBus.setBackgroundColor(getColor(R.color.transparent));
                    mTvOther.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_4));
                    PageStyle(3);
                }else{
                    transportType = "01";
                    mTvSubway.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_4));
                    mTvBus.setBackgroundColor(getColor(R.color.transparent));
                    mTvOther.setBackgroundColor(getColor(R.color.transparent));
                }
            }
        } else {
            // With no usable detail, the screen runs in create mode on a fresh data object so
            // later editFlag reads have a target.
            if (mOldBean == null) {
                mOldBean = new NfcTestLineDetailResponse();
            }
            mOldBean.data = new NfcTestLineDetailResponse.DataBean();
        }

        // Both view models are scoped to this activity and registered with the base class's common
        // observer before their results are observed in initListener.
        mViewModel = new ViewModelProvider(this).get(NfcViewModel.class);
        addBaseObserver(mViewModel);
        dotViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(dotViewModel);
        dotViewModel.getCategory(mRegion);

        // Loaded pictures go into the list before initRecycler, so the placeholder that
        // initImgInfo appends lands after them.
        mOldPicVideoDataList = getPicVideoList();
        if (!mOldPicVideoDataList.isEmpty()) {
            mPicVideoDataList.addAll(mOldPicVideoDataList);
        }
        initRecycler();

        // The snapshots are taken after the grid is built. The backup therefore includes the
        // placeholder and matches the live list until the user adds, removes or reorders a
        // picture.
        mPicVideoDataListBackup.addAll(mPicVideoDataList);
        mLineName = mEtLineName.getText().toString();
        backup = mEtBackup.getText().toString();
        checkCanCommit();
        // Submit-state rule repeated throughout the class. In create mode the button is selected
        // when the required field for the current type is non-empty, POS text for "02" and line
        // name otherwise. In edit mode isRight decides.
        if(mOldBean.data.editFlag == false) {
            if ("02".equals(transportType)) {
                mTvRight.setSelected(StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true);
            } else {
                mTvRight.setSelected(StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true);
            }
        }else{
            mTvRight.setSelected(isRight());
        }
    }

    /**
     * Reports true when the pictures, line name or description differ from the values captured at
     * the end of initData.
     */
    private Boolean isChange() {
        if (!mPicVideoDataListBackup.equals(mPicVideoDataList)) {
            return true;
        }
        if (!mLineName.equals(mEtLineName.getText().toString())) {
            return true;
        }
        if (!backup.equals(mEtBackup.getText().toString())) {
            return true;
        }
        return false;
    }

    private void initListener() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // getImageUrlList counts only real images. At 9 a toast is shown; otherwise the
                // picker is asked for the remaining room, so 6 existing pictures allow 3 more.
                if (getImageUrlList().size() >= 9) {
                    ToastUtil.toastCenter(CreateNfcTestLineActivity.this,
                            getString(R.string.maximum_number_of_pictures, 9));
                    return;
                }
                // Picked paths come back through onActivityResult under request code 23.
                MatissePhotoHelper.selectPhoto(CreateNfcTestLineActivity.this, 9 - getImageUrlList().size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                // Because the placeholder is last, an image's adapter position equals its index in
                // the URL list, so the browser opens on the tapped picture.
                Intent intent = new Intent(CreateNfcTestLineActivity.this, PhotoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putStringArrayListExtra("list", getImageUrlList());
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                // Only real pictures, not the final placeholder cell, can begin a drag. This is
                // the only drag entry point.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    helper.startDrag(holder);
                }
            }
        });

        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent_img_desc = new Intent(CreateNfcTestLineActivity.this, CreateShareAddDescActivity.class);
                intent_img_desc.putExtra("arg_desc", item.description);
                if (!TextUtils.isEmpty(item.videoPath)) {
                    intent_img_desc.putExtra("desc_type", "video_desc");
                } else {
                    intent_img_desc.putExtra("desc_type", "img_desc");
                }
                // Opens the description editor with the current text and a type chosen by whether
                // the item has a video path. It uses request code 1.
                startActivityForResult(intent_img_desc, 1);
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                int adapterPosition = holder.getAdapterPosition();
                // Loaded pictures were inserted first, so a position below the old list's size
                // removes the entry at that same index there too.
                if (adapterPosition < mOldPicVideoDataList.size()) {
                    mOldPicVideoDataList.remove(adapterPosition);
                }
                mPicVideoDataList.remove(adapterPosition);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(adapterPosition);
                if(mOldBean.data.editFlag == false) {
                    if ("02".equals(transportType)) {
                        mTvRight.setSelected(StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true);
                    } else {
                        mTvRight.setSelected(StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true);
                    }
                }else{
                    mTvRight.setSelected(isRight());
                }
            }
        });

        mEtLineName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the submit button on every name change, using the rule described in
                // initData.
                if(mOldBean.data.editFlag == false) {
                    if ("02".equals(transportType)) {
                        mTvRight.setSelected(StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true);
                    } else {
                        mTvRight.setSelected(StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true);
                    }
                }else{
                    mTvRight.setSelected(isRight());
                }
            }
        });

        mEtBackup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same submit-state rule, then refreshes the character counter, for
                // example "120/500".
                if(mOldBean.data.editFlag == false) {
                    if ("02".equals(transportType)) {
                        mTvRight.setSelected(StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true);
                    } else {
                        mTvRight.setSelected(StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true);
                    }
                }else{
                    mTvRight.setSelected(isRight());
                }
                mTvBackupTextNum.setText(s.length() + "/500");
            }
        });

        dotViewModel.getCategoryResult().observe(this, new Observer<CategoryResponse>() {
            @Override
            public void onChanged(CategoryResponse result) {
                category = result.getData();
            }
        });
        // On success the screen closes. The refresh event is sent whether or not the request
        // succeeded.
        mViewModel.getCreateNfcTestLineResult().observe(this, new Observer<BaseResult<ResponseData>>() {
            @Override
            public void onChanged(BaseResult<ResponseData> result) {
                if(result.isSuccess){
                    finish();
                }

                mViewModel.sendEvent("nfc_test_line_event", new BaseEvent<String>("添加NFC测试路线"));
            }
        });
        // Publishes the edited line's id under "nfc_details" when the response carries one, then
        // sends the refresh event, and closes the screen only on success.
        mViewModel.getEditNfcTestLineResult().observe(this, new Observer<BaseResult<NfcTestLineEditResponse>>() {
            @Override
            public void onChanged(BaseResult<NfcTestLineEditResponse> result) {
                if (result.data != null && result.data.data != null) {
                    mViewModel.sendEvent("nfc_details", result.data.data.id);
                }
                mViewModel.sendEvent("nfc_test_line_event", new BaseEvent<String>("修改NFC测试路线"));
                if(result.isSuccess){
                    finish();
                }
            }
        });
    }


    /**
     * Collects the paths of real pictures with a non-empty image path, both remote URLs and local
     * files, skipping nulls and the placeholder.
     */
    private ArrayList<String> getImageUrlList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null &&
                    !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }

    /**
     * Builds picture items from the loaded detail. picurl is read as a JSON string array first;
     * otherwise picurlsimple is split on commas, so "a.jpg,b.jpg" gives two items; with neither,
     * the result is empty. An empty entry still yields an item, just without an image path.
     */
    private ArrayList<PicVideoData> getPicVideoList() {
        ArrayList<PicVideoData> oldPicVideoDataList = new ArrayList<>();
        NfcTestLineDetailResponse.DataBean data = mOldBean.data;
        if (data != null) {
            String[] picUrls = null;
            if (!StringUtils.isEmptyString(data.picurl)) {
                picUrls = new Gson().fromJson(mOldBean.data.picurl, String[].class);
            } else if (!StringUtils.isEmptyString(mOldBean.data.picurlsimple)) {
                picUrls = mOldBean.data.picurlsimple.split(",");
            } else {
                picUrls = new String[]{};
            }
            for (int i = 0; i < picUrls.length; i++) {
                PicVideoData picVideoData = new PicVideoData();
                picVideoData.isDefault = false;
                if (!StringUtils.isEmptyString(picUrls[i])) {
                    picVideoData.imgPath = picUrls[i];
                }
                oldPicVideoDataList.add(picVideoData);
            }
        }
        return oldPicVideoDataList;
    }

    private void initView() {
        // The title is "track label/city", with the city name converted to match the device
        // language. Both inputs are capped at 10 and 500 characters, and a toast explains the
        // limit.
        mFlParent.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        if(OsUtils.isZh()){
            mTvTitle.setText(getString(R.string.nfc_test_track)+"/"+ GeoRepository.getInstance().getCityEnToZH(mCity));
        }else{
            mTvTitle.setText(getString(R.string.nfc_test_track)+"/"+ GeoRepository.getInstance().getCityZHToEn(mCity));
        }
        mTvRight.setText(getString(R.string.submit));
        CommonUtils.setMaxInputFilter(this, mEtLineName, 10,
                String.format(getString(R.string.no_more_than), 10));

        CommonUtils.setMaxInputFilter(this, mEtBackup, 500,
                String.format(getString(R.string.no_more_than), 500));
    }

    public void initImgInfo() {
        // The placeholder goes in first, so every later addItem call lands before it.
        PicVideoData intentPicVideoData = new PicVideoData();
        intentPicVideoData.isDefault = true;
        mPicVideoDataList.add(intentPicVideoData);
        String argPicUrls = getIntent().getStringExtra("arg_pic_urls");
        String argVideoUrls = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(argPicUrls)) {
            String[] picUrls = argPicUrls.split(",");
            // Gson returns null for a null string, and that case is handled below by allocating an
            // empty video array.
            String[] videoUrls = new Gson().fromJson(argVideoUrls, String[].class);
            String argPicDescs = getIntent().getStringExtra("arg_pic_descs");
            String[] picDescs = null;
            // Descriptions are parsed only when the extra looks like a JSON array.
            if (!TextUtils.isEmpty(argPicDescs)
                    && argPicDescs.startsWith("[")
                    && argPicDescs.endsWith("]")) {
                picDescs = new Gson().fromJson(argPicDescs, String[].class);
            }
            // Makes the video array as long as the picture array, so each index below is valid.
            // For example, 3 pictures with 1 video become [v, null, null].
            if (videoUrls == null) {
                videoUrls = new String[picUrls.length];
            } else {
                if (videoUrls.length != picUrls.length) {
                    videoUrls = Arrays.copyOf(videoUrls, picUrls.length);
                }
            }
            if (picUrls.length > 0) {
                for (int i = 0; i < picUrls.length; i++) {
                    String desc = picDescs != null && i < picDescs.length ? picDescs[i] : null;
                    addItem(new PicVideoData(videoUrls[i], picUrls[i], desc, false));
                }
            }
        }
    }

    public void addItem(PicVideoData picVideoData) {
        // Inserts just before the last element, which is the placeholder. The list must be
        // non-empty, and the adapter must already exist.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, picVideoData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a JSON array with one description per real picture, leaving out the final
     * placeholder. Null or empty entries become "" and newlines are stripped, so ["a\nb", null]
     * gives ["ab",""]. With only the placeholder it returns "".
     */
    public String getDescribes() {
        if (mPicVideoDataList.size() > 1) {
            String[] descList = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String desc = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    descList[i] = desc;
                } else {
                    descList[i] = "";
                }
            }
            for (int i = 0; i < descList.length; i++) {
                descList[i] = descList[i].replace("\n", "");
            }
            return (new Gson().toJson(descList));
        }
        return "";
    }

    /**
     * Picks real pictures whose path does not start with "http" as local files to upload. It
     * records their indices and items in the upload fields. For example, [remote,
     * "/storage/a.jpg", placeholder] yields index list [1].
     */
    public List<String> getToUploadImageList() {
        mUploadIndexList = new ArrayList<>();
        mUploadDataList = new ArrayList<>();
        List<String> uploadImageList = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null) {
                if (!mPicVideoDataList.get(i).isDefault) {
                    if (!StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                        mUploadIndexList.add(i);
                        mUploadDataList.add(mPicVideoDataList.get(i));
                        uploadImageList.add(mPicVideoDataList.get(i).imgPath);
                    }
                }
            }
        }
        return uploadImageList;
    }

    public void initRecycler() {
        // Three columns with 4 dp spacing. The adapter is capped at 9 items and hides
        // descriptions.
        CommonUtils.initHorizontalGridViewRecycleView(this, mRvImages, 3, SizeUtil.dip2px(this, 4));
        adapter = new PicVideoAdapter();
        adapter.setMaxCount(9);
        adapter.setShowDescFlag(false);
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions, and swiping is disabled by the 0
                // swipe flags.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // A move is applied only when neither holder has view type 1.
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1) {
                    // 不能拖到末尾的添加按钮位置
                    if (toPosition == mPicVideoDataList.size() - 1) {
                        return true;
                    }
                    // Removing then reinserting shifts the items in between. For example, moving 0
                    // to 2 in [A,B,C,+] gives [B,C,A,+].
                    PicVideoData remove = mPicVideoDataList.remove(fromPosition);
                    mPicVideoDataList.add(toPosition, remove);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only through helper.startDrag in onLongClick, which keeps the
                // placeholder fixed.
                return false;
            }
        });
        helper.attachToRecyclerView(mRvImages);
        initImgInfo();
    }


    @OnClick({R.id.tv_bus, R.id.tv_subway, R.id.tv_other,R.id.fl_pos,R.id.fl_route_name,R.id.tv_right,R.id.iv_back,
            R.id.iv_SIMNFC,R.id.tv_SIMNFC,R.id.iv_wxNFC,R.id.tv_wxNFC})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Submit runs only when the required field is filled and isRight reports a change.
                // Subway and other lines clear the POS ids and route label before sending, and bus
                // lines clear the line name, so each type sends only its own fields.
                if("01".equals(transportType)){
                    if (StringUtils.isEmptyString(mEtLineName.getText().toString())) {
                        Toast.makeText(this,getString(R.string.enter_route_name),Toast.LENGTH_SHORT).show();
                    }else {
                        if(isRight()){
                            posDeviceIdText = "";
                            mTvBusRoute.setText("");
                            commit();
                        }
                    }
                }else if("02".equals(transportType)){
                    if (StringUtils.isEmptyString(mTvPOS.getText().toString())) {
                        Toast.makeText(this,getString(R.string.selete_pos_model),Toast.LENGTH_SHORT).show();
                    }else {
                        if(isRight()){
                            mEtLineName.setText("");
                            commit();
                        }
                    }
                }else{
                    if (StringUtils.isEmptyString(mEtLineName.getText().toString())) {
                        Toast.makeText(this,getString(R.string.enter_route_name),Toast.LENGTH_SHORT).show();
                    }else {
                        if(isRight()){
                            posDeviceIdText = "";
                            mTvBusRoute.setText("");
                            commit();
                        }
                    }
                }

                break;
            case R.id.fl_route_name:
                // Opens the route picker with the current names.
                BusRoutesActivity.start(this,routeNames);
                break;
            case R.id.fl_pos:
                // Opens the POS picker with the currently selected device ids.
                NFCPOSActivity.start(this,posDeviceIds);
                break;
            case R.id.iv_SIMNFC:
            case R.id.tv_SIMNFC:
                // Toggles SIM NFC, mirrors it on the icon, then re-runs the submit-state rule.
                simNfcSelected = !simNfcSelected;
                mIvSIMNFC.setSelected(simNfcSelected);
                if(mOldBean.data.editFlag == false){
                    if("02".equals(transportType)) {
                        mTvRight.setSelected(StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true);
                    }else{
                        mTvRight.setSelected(StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true);
                    }
                }else{
                    mTvRight.setSelected(isRight());
                }
                break;
            case R.id.iv_wxNFC:
            case R.id.tv_wxNFC:
                wxNfcSelected = !wxNfcSelected;
                mIvwxNFC.setSelected(wxNfcSelected);
                if(mOldBean.data.editFlag == false) {
                    if ("02".equals(transportType)) {
                        mTvRight.setSelected(StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true);
                    } else {
                        mTvRight.setSelected(StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true);
                    }
                }else{
                    mTvRight.setSelected(isRight());
                }
                break;
            case R.id.tv_bus:
                // Switches to bus. In create mode the button depends only on the POS label, and
                // the tab styling follows.
                transportType = "02";
                if(mOldBean.data.editFlag == false) {
                    mTvRight.setSelected(StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true);
                }else{
                    mTvRight.setSelected(isRight());
                }
                mTvSubway.setBackgroundColor(getColor(R.color.transparent));
                mTvBus.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_4));
                mTvOther.setBackgroundColor(getColor(R.color.transparent));
                PageStyle(2);
                break;
            case R.id.tv_other:
                transportType = "03";
                if(mOldBean.data.editFlag == false) {
                    mTvRight.setSelected(StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true);
                }else{
                    mTvRight.setSelected(isRight());
                }
                mTvSubway.setBackgroundColor(getColor(R.color.transparent));
                mTvBus.setBackgroundColor(getColor(R.color.transparent));
                mTvOther.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_4));
                PageStyle(3);
                break;
            case R.id.tv_subway:
                transportType = "01";
                if(mOldBean.data.editFlag == false) {
                    mTvRight.setSelected(StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true);
                }else{
                    mTvRight.setSelected(isRight());
                }
                mTvSubway.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffffff_radius_4));
                mTvBus.setBackgroundColor(getColor(R.color.transparent));
                mTvOther.setBackgroundColor(getColor(R.color.transparent));
                PageStyle(1);
                break;
        }
    }

    /**
     * Takes 1 for subway, 2 for bus and 3 for other. The active tab turns blue; only state 2 shows
     * the POS row, the route row and the bottom view, and it hides the line-name row.
     */
    public void PageStyle(int state) {
        mTvSubway.setTextColor(state == 1 ? getColor(R.color.common_blue) : getColor(R.color.common_grey));
        mTvBus.setTextColor(state == 2 ? getColor(R.color.common_blue) : getColor(R.color.common_grey));
        mTvOther.setTextColor(state == 3 ? getColor(R.color.common_blue) : getColor(R.color.common_grey));
        mFlPos.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        mLlRouteName.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        mFlRouteName.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        mVBottom.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置选中的POS机名称和设备ID
     * @param names
     * @param ids
     */
    public void setTvPOS(List<String> names,List<String> ids) {
        // Names and ids are paired by index, so ids must hold at least as many entries as names.
        // For example, names [P1,P2] with ids [7,9] give the label "P1、P2" and the id text "7,9".
        String posNames = "";
        posDeviceIdText = "";
        posDeviceIds.clear();
        for(int i=0;i<names.size();i++){
            posNames = posNames + (i>0?"、"+names.get(i):names.get(i));
            posDeviceIds.add(ids.get(i));
            posDeviceIdText = posDeviceIdText + (i>0?","+ids.get(i):ids.get(i));
        }
        mTvPOS.setText(posNames);
        if(mOldBean.data.editFlag == false) {
            mTvRight.setSelected(StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true);
        }else{
            mTvRight.setSelected(isRight());
        }
    }

    /**
     * Replaces the stored route names and joins them with "、" for the label. Unlike most callers,
     * it always uses isRight for the button state.
     */
    public void setTvBusRoutes(List<String> names) {
        String busRoutesNames = "";
        routeNames.clear();
        routeNames.addAll(names);
        for(int i=0;i<names.size();i++){
            busRoutesNames = busRoutesNames + (i>0?"、"+names.get(i):names.get(i));
        }
        mTvBusRoute.setText(busRoutesNames);
        mTvRight.setSelected(isRight());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // Each picked path is added as an image item before the placeholder.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
            }
            checkCanCommit();
            if(mOldBean.data.editFlag == false) {
                if ("02".equals(transportType)) {
                    mTvRight.setSelected(StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true);
                } else {
                    mTvRight.setSelected(StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true);
                }
            }else{
                mTvRight.setSelected(isRight());
            }
        }
    }

    /**
     * Also rewrites nfcSupport as a side effect. It returns false when every tracked field matches
     * savedDetail and the loaded strings. Otherwise it returns whether the required field is
     * filled: POS label for "02", line name for other types.
     */
    public Boolean isRight(){
        if (simNfcSelected) {
            if (wxNfcSelected) {
                nfcSupport = "01,02";
            } else {
                nfcSupport = "01";
            }
        } else {
            if (wxNfcSelected) {
                nfcSupport = "02";
            } else {
                nfcSupport = "00";
            }
        }
        if("02".equals(transportType)){
            // In create mode the savedDetail fields are unset, so the equality chain fails and
            // only the required-field check decides.
            if(savedDetail != null && mPicVideoDataListBackup.equals(mPicVideoDataList) && nfcSupport.equals(savedDetail.data.nfcsupport)
                    && transportType.equals(savedDetail.data.transporttype) && (mTvPOS.getText().toString()).equals(posNameText)
                    && (mTvBusRoute.getText().toString()).equals(routeNameText) && (mEtBackup.getText().toString()).equals(savedDetail.data.description)){
                return false;
            }else{
                return StringUtils.isEmptyString(mTvPOS.getText().toString()) ? false : true;
            }
        }else{
            // For example, when an edit only turns on wx, nfcSupport no longer matches the saved
            // value, so the result is true whenever the line name is non-empty.
            if(savedDetail != null && mPicVideoDataListBackup.equals(mPicVideoDataList) && nfcSupport.equals(savedDetail.data.nfcsupport)
                    && mPicVideoDataListBackup.equals(mPicVideoDataList) && transportType.equals(savedDetail.data.transporttype)
                    && (mEtBackup.getText().toString()).equals(savedDetail.data.description) && (mEtLineName.getText().toString()).equals(savedDetail.data.linename)){
                return false;
            }else{
                return StringUtils.isEmptyString(mEtLineName.getText().toString()) ? false : true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points at this instance, so a newer
        // instance that has already replaced it is left alone.
        if (mCreateNfcTestLineActivity == this) {
            mCreateNfcTestLineActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static CreateNfcTestLineActivity mCreateNfcTestLineActivity = null;
}
