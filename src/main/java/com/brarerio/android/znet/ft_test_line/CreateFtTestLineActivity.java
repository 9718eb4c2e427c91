/*
 * Runs a form screen that creates or edits an FT test line from a picture grid, a name, operators,
 * network types, a web link and a supplement text. onCreate reads the intent extras, then initView
 * styles the screen, initData fills the fields and builds the picture list and adapter, and
 * initListener wires the adapter, text watchers and LiveData observers; initData must run before
 * initListener because it creates the adapter and both view models. The submit button validates
 * the form, and commit() maps the chosen network names to ids from the city operator list before
 * calling the view model. When a create or edit result reports success, the screen closes.
 */
package com.brarerio.android.znet.ft_test_line;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CityOperatorListResponse;
import com.brarerio.android.znet.bean.FtTestLineDetailResponse;
import com.brarerio.android.znet.bean.FtTestLineEditResponse;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.city_page.FtViewModel;
import com.brarerio.android.znet.city_page.OperatorViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.photo_browser.CreateShareAddDescActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoAdapter;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Create and edit share this screen; commit() and initData choose the edit path only when the
 * editFlag of the arg_data bean is set.
 */
public class CreateFtTestLineActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.fl_parent)
    FrameLayout mFlParent;
    @BindView(R.id.et_line_name)
    EditText mEtLineName;
    @BindView(R.id.tv_operator_content)
    TextView mTvOperatorContent;
    @BindView(R.id.rl_operator)
    RelativeLayout mRlOperator;
    @BindView(R.id.tv_network_type_content)
    TextView mTvNetworkTypeContent;
    @BindView(R.id.rl_network_type)
    RelativeLayout mRlNetworkType;
    @BindView(R.id.et_web_link)
    EditText mEtWebLink;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.tv_backup_text_num)
    TextView mTvBackupTextNum;
    /**
     * Operator names shown in the operator row: filled from the bean in edit mode, handed to the
     * selection dialog, required to be non-empty before submitting or opening the network dialog,
     * and comma-joined on commit.
     */
    public List<String> operatorNames = new ArrayList<>();
    /**
     * Copy of operatorNames taken just before the operator dialog opens; the confirm callback
     * compares the new selection against it and then keeps the new selection here.
     */
    public List<String> operatorNamesBackup = new ArrayList<>();
    /**
     * Network names shown in the network row; cleared whenever the operator choice changes, and
     * checked non-empty by the submit validation.
     */
    public List<String> networkTypeNames = new ArrayList<>();
    /**
     * Network ids rebuilt by commit() from selectedNetworkTypes and mCityOperatorList, then
     * comma-joined into the request.
     */
    public List<String> networkIds = new ArrayList<>();
    /**
     * Network names the network dialog callback compares against and stores; commit() resolves
     * these names, not networkTypeNames, into ids.
     */
    public List<String> selectedNetworkTypes = new ArrayList<>();
    /**
     * Operator ids sent on commit; edit mode seeds it with the bean's single city operator id, and
     * the operator dialog replaces it with the ids it returns.
     */
    public List<String> operatorIds = new ArrayList<>();
    public List<String> extraStrings = new ArrayList<>();
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvImages;
    /**
     * Request code used when opening the description editor for one picture.
     */
    private final static int REQ_TO_ADD_DESC = 0x01;
    private String mCountry;
    private String mCity;
    private String mRegion;
    /**
     * Bean read from the arg_data extra; initData, getPicVideoList and commit() dereference it
     * without a null check, so every caller must pass one.
     */
    private FtTestLineDetailResponse.FtTestLineBean mOldBean;
    /**
     * Pictures that came from the bean, kept in the same leading order they were first added in so
     * that deletion can remove the entry at the same index.
     */
    private List<PicVideoData> mOldPicVideoDataList;
    private ItemTouchHelper helper;
    private final boolean isDragAble = true;
    /**
     * List backing the adapter; initImgInfo appends a default placeholder entry, and addItem
     * inserts before the last entry so the placeholder stays at the end.
     */
    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    /**
     * Indices and objects of local pictures, rebuilt by each getToUploadImageList call and passed
     * to the create-with-upload request.
     */
    private List<Integer> mUploadIndexList;
    private List<PicVideoData> mUploadDataList;
    private PicVideoAdapter adapter;
    private String mTestLineId = "";
    /**
     * Snapshot of the picture list taken once initData has finished loading, used by isChange.
     */
    private final List<PicVideoData> mPicVideoDataListBackup = new ArrayList<>();
    /**
     * Snapshots of the field texts taken at the end of initData; isChange compares the live fields
     * against them.
     */
    private String mLineName = "";
    private String deviceContent = "";
    private String cardDeviceContent = "";
    private String webLink = "";
    private String backup = "";
    private OperatorViewModel operatorViewModel;
    private FtViewModel mViewModel;
    /**
     * Starts as an empty list so commit() loops over nothing until the operator query result
     * arrives and the observer replaces it.
     */
    private List<CityOperatorListResponse.DataBean> mCityOperatorList;

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_network_type, R.id.rl_operator})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Checks run in order and the first failure shows a toast and stops; a placeholder
                // at index 0 means no picture has been added, since the placeholder is last.
                if (mPicVideoDataList.get(0).isDefault) {
                    ToastUtil.toastCenter(this, getString(R.string.please_upload_pictures_of_ft_track));
                    return;
                }

                if (StringUtils.isEmptyString(mEtLineName.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, getString(R.string.please_enter_track_name));
                    return;
                }

                if (operatorNames.isEmpty()) {
                    ToastUtil.toastCenter(this, getString(R.string.please_choose_a_operator));
                    return;
                }

                if (networkTypeNames.isEmpty()) {
                    ToastUtil.toastCenter(this, getString(R.string.please_choose_network_type));
                    return;
                }

                if (StringUtils.isEmptyString(mEtBackup.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, getString(R.string.please_enter_supplement));
                    return;
                }
                commit();
                break;
            case R.id.rl_operator:
                // Snapshot taken before the dialog opens so the confirm callback can tell whether
                // the selection really changed.
                operatorNamesBackup.clear();
                operatorNamesBackup.addAll(operatorNames);
                //选择运营商
                DialogUtil.showSelectOperatorOrNetworkDialog(this, "00",
                        operatorNames, networkTypeNames,
                        mCityOperatorList, new DialogUtil.OnSelectConfirmCallback() {
                            @Override
                            public void onConfirm(List<String> selectedcontent) {
                            }

                            @Override
                            public void onConfirm(List<String> selectedcontent, List<String> ids) {
                                // Only the two-argument confirm is handled for operators, because
                                // it also carries the ids; an identical selection changes nothing.
                                if (!selectedcontent.equals(operatorNamesBackup)) {
                                    // An empty selection is ignored, leaving the previous
                                    // operators and network types in place.
                                    if (selectedcontent.size() < 1) return;
                                    operatorNamesBackup.clear();
                                    operatorNamesBackup.addAll(selectedcontent);
                                    operatorIds.clear();
                                    operatorIds.addAll(ids);
                                    mTvOperatorContent.setText(TextUtils.join("/", operatorNamesBackup));
                                    mTvOperatorContent.setSelected(true);


                                    // Network types depend on the chosen operators, so after a
                                    // change they are cleared and the row returns to its "please
                                    // select" state.
                                    mTvRight.setSelected(isChange());
                                    //运营商变化时重置网络性质
                                    networkTypeNames.clear();
                                    mTvNetworkTypeContent.setText(R.string.please_select);
                                    mTvNetworkTypeContent.setSelected(false);
                                }
                            }
                        });
                break;
            case R.id.rl_network_type:
                // Snapshot of the current network names, compared against the dialog's
                // single-argument confirm result.
                selectedNetworkTypes.clear();
                selectedNetworkTypes.addAll(networkTypeNames);
                //选择网络性质
                if (operatorNames.isEmpty()) {
                    ToastUtil.toastCenter(this, getString(R.string.please_choose_a_operator));
                    return;
                }
                DialogUtil.showSelectOperatorOrNetworkDialog(this, "01",
                        operatorNames, networkTypeNames,
                        mCityOperatorList, new DialogUtil.OnSelectConfirmCallback() {
                            @Override
                            public void onConfirm(List<String> selectedcontent, List<String> ids) {
                            }

                            @Override
                            public void onConfirm(List<String> selectedcontent) {
                                if (!selectedcontent.equals(selectedNetworkTypes)) {
                                    selectedNetworkTypes.clear();
                                    selectedNetworkTypes.addAll(selectedcontent);
                                    mTvNetworkTypeContent.setText(TextUtils.join("/", selectedNetworkTypes));
                                    mTvNetworkTypeContent.setSelected(true);

                                    mTvRight.setSelected(isChange());
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound and the extras read before initData fills them,
        // and initData creates the adapter and view models that initListener uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ft_test_line);
        ButterKnife.bind(this);
        mCountry = getIntent().getStringExtra("arg_country");
        mCity = getIntent().getStringExtra("arg_city");
        mRegion = getIntent().getStringExtra("arg_region");
        mOldBean = (FtTestLineDetailResponse.FtTestLineBean) getIntent().getSerializableExtra("arg_data");
        initView();
        initData();
        initListener();
    }

    /**
     * Collects the paths of real pictures, skipping nulls, the placeholder and entries without a
     * path; the size of this list is what the nine-picture limit counts.
     */
    private ArrayList<String> getImageUrlList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }

    /**
     * Builds picture entries from the bean, preferring picurl as a JSON string array and otherwise
     * splitting picurlsimple on commas; for example picurlsimple "u1,u2" gives two entries. With
     * neither set the result is empty.
     */
    private ArrayList<PicVideoData> getPicVideoList() {
        ArrayList<PicVideoData> list = new ArrayList<>();
        String[] picUrls = new String[]{};
        if (!StringUtils.isEmptyString(mOldBean.getPicurl())) {
            picUrls = new Gson().fromJson(mOldBean.getPicurl(), String[].class);
        } else if (!StringUtils.isEmptyString(mOldBean.picurlsimple)) {
            picUrls = mOldBean.picurlsimple.split(",");
        }


        for (int i = 0; i < picUrls.length; i++) {
            PicVideoData data = new PicVideoData();
            data.isDefault = false;
            // An empty element still produces an entry, just without an image path, so positions
            // stay aligned with the source array.
            if (!StringUtils.isEmptyString(picUrls[i])) {
                data.imgPath = picUrls[i];
            }
            list.add(data);
        }
        return list;
    }

    private void commit() {
        // When no network was picked in the dialog, the bean's network names are used instead.
        if (CommonUtils.isListEmpty(selectedNetworkTypes)) {
            for (int i = 0; i < mOldBean.getWorkNetBean().size(); i++) {
                selectedNetworkTypes.add(mOldBean.getWorkNetBean().get(i).getNewNetWork());
            }
        }
        networkIds.clear();
        // For each name, the first network across all operators whose name matches and whose id is
        // not yet collected supplies the id, and isNotContain stops the search for that name. For
        // example "4G" found as id 1 under operator A and as id 2 under B yields only 1; a name
        // with no match adds nothing.
        for (int i = 0; i < selectedNetworkTypes.size(); i++) {
            boolean isNotContain = true;
            for (int j = 0; j < mCityOperatorList.size(); j++) {
                if (isNotContain) {
                    for (int k = 0; k < mCityOperatorList.get(j).getNetwork().size(); k++) {
                        if (isNotContain) {
                            if (selectedNetworkTypes.get(i).equals(mCityOperatorList.get(j).getNetwork().get(k).getnetwork())
                                    && !networkIds.contains(mCityOperatorList.get(j).getNetwork().get(k).getnetworkid())) {
                                networkIds.add(mCityOperatorList.get(j).getNetwork().get(k).getnetworkid());
                                isNotContain = false;
                            }
                        }
                    }
                }
            }
        }
        // Also refreshes mUploadIndexList and mUploadDataList, which the create-with-upload call
        // below needs.
        List<String> list = getToUploadImageList();
        // Edit and create each have two calls: one that uploads local pictures first, and one that
        // sends the existing remote paths when nothing is local.
        if (mOldBean.editFlag) {
            //说明是编辑状态
            if (!CommonUtils.isListEmpty(list)) {
                mViewModel.uploadImageAndEditFtTestLine(mTestLineId, mEtLineName.getText().toString().trim(),
                        TextUtils.join(",", operatorNames)
                        , TextUtils.join(",", operatorIds)
                        , TextUtils.join(",", networkIds)
                        , mEtWebLink.getText().toString().trim()
                        , mEtBackup.getText().toString().trim()
                        , mCountry
                        , mCity
                        , "00"
                        , "00"
                        , mPicVideoDataList);

            } else {
                StringBuilder builder = new StringBuilder();
                StringBuilder descBuilder = new StringBuilder();
                // Joins the paths of real pictures with commas and trims the trailing comma, so
                // "u1" and "u2" give "u1,u2"; the same string is passed for both picture
                // arguments.
                for (PicVideoData data : mPicVideoDataList) {
                    if (data != null && !data.isDefault) {
                        builder.append(data.imgPath + ",");
                        descBuilder.append(data.describe + ",");
                    }
                }
                if (builder.length() > 1) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                if (descBuilder.length() > 1) {
                    descBuilder.deleteCharAt(descBuilder.length() - 1);
                }
                mViewModel.editFtTestLine(mTestLineId, builder.toString(),
                        builder.toString(),
                        mEtLineName.getText().toString().trim(),
                        TextUtils.join(",", operatorNames)
                        , TextUtils.join(",", operatorIds)
                        , TextUtils.join(",", networkIds)
                        , mEtWebLink.getText().toString().trim()
                        , mEtBackup.getText().toString().trim()
                        , mCountry
                        , mCity
                        , "00"
                        , "00"
                );
            }
        } else {
            // Create mode with local pictures passes both the path list and the full picture list
            // with the upload indices, so the view model can match the uploaded results to their
            // positions.
            if (!CommonUtils.isListEmpty(list)) {
                mViewModel.uploadImageAndCreateFtTestLine(mEtLineName.getText().toString().trim()
                        , TextUtils.join(",", operatorNames)
                        , TextUtils.join(",", operatorIds)
                        , TextUtils.join(",", networkIds)
                        , mEtWebLink.getText().toString().trim()
                        , mEtBackup.getText().toString().trim()
                        , mCountry
                        , mCity
                        , "00"
                        , "00"
                        , list
                        , mPicVideoDataList
                        , mUploadIndexList
                        , mUploadDataList);


            } else {
                StringBuilder builder = new StringBuilder();
                StringBuilder descBuilder = new StringBuilder();
                for (PicVideoData data : mPicVideoDataList) {
                    if (data != null && !data.isDefault) {
                        builder.append(data.imgPath + ",");
                        descBuilder.append(data.describe + ",");
                    }
                }
                if (builder.length() > 1) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                if (descBuilder.length() > 1) {
                    descBuilder.deleteCharAt(descBuilder.length() - 1);
                }
                mViewModel.createFtTestLine(builder.toString(),
                        builder.toString(),
                        mEtLineName.getText().toString().trim()
                        , TextUtils.join(",", operatorNames)
                        , TextUtils.join(",", operatorIds)
                        , TextUtils.join(",", networkIds)
                        , mEtWebLink.getText().toString().trim()
                        , mEtBackup.getText().toString().trim()
                        , mCountry
                        , mCity
                        , "00"
                        , "00");
            }
        }

    }

    private void initData() {
        // Edit mode copies the bean into the form before the snapshots below are taken, so
        // prefilled values count as the starting state.
        if (mOldBean.editFlag) {
            mTestLineId = mOldBean.getId();
            mEtLineName.setText(mOldBean.getLinename());
            for (int i = 0; i < mOldBean.getOperaterBean().size(); i++) {
                operatorNames.add(mOldBean.getOperaterBean().get(i).getNewOperator());
            }
            mTvOperatorContent.setText(TextUtils.join("/", operatorNames));
            mTvOperatorContent.setSelected(true);

            // Only the bean's single city operator id is seeded, whatever the number of operator
            // names.
            operatorIds.add(mOldBean.getCityoperatorid());

            for (int i = 0; i < mOldBean.getWorkNetBean().size(); i++) {
                networkTypeNames.add(mOldBean.getWorkNetBean().get(i).getNewNetWork());
            }
            mTvNetworkTypeContent.setText(TextUtils.join("/", networkTypeNames));
            mTvNetworkTypeContent.setSelected(true);

            mEtWebLink.setText(mOldBean.getLinelink());
            mEtBackup.setText(mOldBean.getDescription());
            // Shows the counter as "length/500", matching the 500-character limit set in initView.
            mTvBackupTextNum.setText(mOldBean.getDescription().length() + "/500");
        }
        mCityOperatorList = new ArrayList<>();
        mViewModel = new ViewModelProvider(this).get(FtViewModel.class);
        addBaseObserver(mViewModel);
        operatorViewModel = new ViewModelProvider(this).get(OperatorViewModel.class);
        addBaseObserver(operatorViewModel);
        // The result is delivered through the LiveData observed in initListener; LiveData hands
        // the latest value to an observer once its owner is active, so registering after the query
        // is fine.
        operatorViewModel.queryCityOperatorList(false, 100, mCity, mRegion, mCountry);
        // The bean's pictures go first, and initRecycler then appends the placeholder and any
        // pictures passed as intent extras.
        mOldPicVideoDataList = getPicVideoList();
        if (!mOldPicVideoDataList.isEmpty()) {
            mPicVideoDataList.addAll(mOldPicVideoDataList);
        }
        initRecycler();

        // The first isChange call runs before the snapshot fields are set; the one at the end of
        // this method recomputes the button state against the real snapshots.
        mTvRight.setSelected(isChange());
        mPicVideoDataListBackup.addAll(mPicVideoDataList);
        mLineName = mEtLineName.getText().toString();
        deviceContent = mTvOperatorContent.getText().toString();
        cardDeviceContent = mTvNetworkTypeContent.getText().toString();
        webLink = mEtWebLink.getText().toString();
        backup = mEtBackup.getText().toString();
        mTvRight.setSelected(isChange());
    }

    private void initListener() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Nine pictures is the total limit, matching the adapter's max count; the picker
                // is asked only for the remaining room, so with 4 pictures it may return up to 5.
                if (getImageUrlList().size() >= 9) {
                    ToastUtil.toastCenter(CreateFtTestLineActivity.this, "你最多只能选择9个图片或者视频");
                } else {
                    MatissePhotoHelper.selectPhoto(CreateFtTestLineActivity.this, 9 - getImageUrlList().size(), MimeType.ofImage());
                }
            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                Intent i = new Intent(CreateFtTestLineActivity.this, PhotoBrowserActivity.class);
                i.putExtra("position", holder.getAdapterPosition());
                i.putExtra("describe", getDescribes());
                i.putStringArrayListExtra("list", getImageUrlList());
                startActivity(i);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                // The last position holds the placeholder, so it cannot start a drag; since
                // long-press drag is disabled in the touch helper, this is the only way a drag
                // begins.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    helper.startDrag(holder);
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                Intent i = new Intent(CreateFtTestLineActivity.this, CreateShareAddDescActivity.class);
                i.putExtra("arg_desc", item.description);
                // The editor receives the current description and a type tag that depends on
                // whether the item has a video path.
                if (!TextUtils.isEmpty(item.videoPath)) {
                    i.putExtra("desc_type", "video_desc");
                } else {
                    i.putExtra("desc_type", "img_desc");
                }
                startActivityForResult(i, REQ_TO_ADD_DESC);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                int position = holder.getAdapterPosition();
                // Removing from the bean's picture list at the same index keeps it in step for
                // positions inside its range; later-added pictures are only removed from the main
                // list.
                if (position < mOldPicVideoDataList.size()) {
                    mOldPicVideoDataList.remove(position);
                }

                mPicVideoDataList.remove(position);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(position);
                mTvRight.setSelected(isChange());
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
                mTvRight.setSelected(isChange());
            }
        });

        mEtWebLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvRight.setSelected(isChange());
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
                // Updates the "n/500" counter as the supplement is typed, next to the
                // 500-character input filter.
                mTvBackupTextNum.setText(s.length() + "/500");
                mTvRight.setSelected(isChange());
            }
        });
        // Replaces the operator list that commit() and both selection dialogs read.
        operatorViewModel.getCityOperatorListResult().observe(this, new Observer<BaseListResultWithOtherData<CityOperatorListResponse, List<CityOperatorListResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResultWithOtherData<CityOperatorListResponse, List<CityOperatorListResponse.DataBean>> dataBeanBaseListResultWithOtherData) {
                mCityOperatorList = dataBeanBaseListResultWithOtherData.listData;
            }
        });

        // A failed create leaves the screen open; only a successful result closes it, and the edit
        // observer below does the same.
        mViewModel.getCreateFtTestLineResult().observe(this, new Observer<BaseResult<ResponseData>>() {
            @Override
            public void onChanged(BaseResult<ResponseData> result) {
                if (result.isSuccess) {

                    finish();
                }
            }
        });
        mViewModel.getEditFtTestLineResult().observe(this, new Observer<BaseResult<FtTestLineEditResponse>>() {
            @Override
            public void onChanged(BaseResult<FtTestLineEditResponse> result) {
                if (result.isSuccess) {

                    finish();
                }
            }
        });
    }

    private void initView() {
        // Sets the page background, a title of the track label plus the city name, and the submit
        // label, then caps the line name at 10 and the supplement at 500 characters.
        mFlParent.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        mTvTitle.setText(getString(R.string.ft_test_track) + "/" + mCity);
        mTvRight.setText(getString(R.string.submit));

        CommonUtils.setMaxInputFilter(this, mEtLineName, 10, String.format(getString(R.string.no_more_than), 10));
        CommonUtils.setMaxInputFilter(this, mEtBackup, 500, String.format(getString(R.string.no_more_than), 500));

    }

    /**
     * Inserts just before the last entry so the placeholder add button stays at the end of the
     * grid.
     */
    public void addItem(PicVideoData item) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, item);
        adapter.notifyDataSetChanged();
        mTvRight.setSelected(isChange());
    }

    /**
     * Builds a JSON array of descriptions for every entry but the trailing placeholder, using ""
     * for empty ones and removing line breaks; for example one picture described "a\nb" and one
     * without a description give ["ab",""]. With only the placeholder left it returns an empty
     * string.
     */
    public String getDescribes() {
        if (mPicVideoDataList.size() > 1) {
            String[] descs = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String desc = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    descs[i] = desc;
                } else {
                    descs[i] = "";
                }
            }
            for (int i = 0; i < descs.length; i++) {
                descs[i] = descs[i].replace("\n", "");
            }
            return new Gson().toJson(descs);
        } else {
            return "";
        }
    }

    /**
     * Selects pictures whose path does not start with "http", treating them as local files to
     * upload. For example [http URL, "a.jpg", placeholder] gives the path list ["a.jpg"] and index
     * list [1].
     */
    public List<String> getToUploadImageList() {
        mUploadIndexList = new ArrayList<>();
        mUploadDataList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                mUploadIndexList.add(i);
                mUploadDataList.add(mPicVideoDataList.get(i));
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }

    /**
     * Appends the placeholder first so that every addItem call below inserts before it.
     */
    public void initImgInfo() {
        PicVideoData defaultImg = new PicVideoData();
        defaultImg.isDefault = true;
        mPicVideoDataList.add(defaultImg);
        String picUrls = getIntent().getStringExtra("arg_pic_urls");
        String videoUrls = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(picUrls)) {
            String[] urls = picUrls.split(",");
            // Gson returns null for a null input, which the padding below handles; descriptions
            // are parsed only when the extra looks like a bracketed JSON array.
            String[] videos = new Gson().fromJson(videoUrls, String[].class);
            String descResult = getIntent().getStringExtra("arg_pic_descs");
            String[] desc = null;
            if (!TextUtils.isEmpty(descResult) && descResult.startsWith("[") && descResult.endsWith("]")) {
                desc = new Gson().fromJson(descResult, String[].class);
            }
            // Videos are padded with nulls or cut to the URL count so each picture has a slot; for
            // example three URLs with ["v1"] give [v1, null, null].
            if (videos == null) {
                videos = new String[urls.length];
            } else if (videos.length != urls.length) {
                videos = Arrays.copyOf(videos, urls.length);
            }
            if (urls.length > 0) {
                for (int i = 0; i < urls.length; i++) {
                    String describe = null;
                    if (desc != null && i < desc.length)
                        describe = desc[i];
                    addItem(new PicVideoData(videos[i], urls[i], describe, false));
                }
            }
        }

    }

    public void initRecycler() {

        // Sets up the horizontal grid with 3 and a 4dp spacing converted to pixels, and an adapter
        // limited to 9 items with descriptions hidden.
        CommonUtils.initHorizontalGridViewRecycleView(this, mRvImages, 3,
                SizeUtil.dip2px(this, 4));
        adapter = new PicVideoAdapter();
        adapter.setMaxCount(9);
        adapter.setShowDescFlag(false);
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);


        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag is allowed in all four directions and swiping is switched off by the zero
                // swipe flags.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // view type 1 is excluded from reordering, as is the trailing add button
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1) {
                    if (toPosition != mPicVideoDataList.size() - 1) {
                        PicVideoData item = mPicVideoDataList.remove(fromPosition);
                        mPicVideoDataList.add(toPosition, item);
                        adapter.notifyItemMoved(fromPosition, toPosition);
                    }
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(mRvImages);
        // Called after the adapter exists, because addItem notifies the adapter for each picture
        // from the intent.
        initImgInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 23 and an OK result are handled; every returned path
        // becomes a new picture placed before the placeholder.
        if (requestCode == 23 &&
                resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data).get(i), null, false));
            }
            mTvRight.setSelected(isChange());
        }
    }

    /**
     * Applies the same five checks as the submit button, in the same order, and sets the submit
     * label's selected state to match.
     */
    private boolean checkCanCommit() {
        if (!mPicVideoDataList.get(0).isDefault
                && !StringUtils.isEmptyString(mEtLineName.getText().toString().trim())
                && !operatorNames.isEmpty()
                && !networkTypeNames.isEmpty()
                && !StringUtils.isEmptyString(mEtBackup.getText().toString().trim())) {
            mTvRight.setSelected(true);
            return true;
        }
        mTvRight.setSelected(false);
        return false;
    }

    /**
     * Returns false as soon as any field is both empty and unchanged from its snapshot, and true
     * only when every field is either filled or changed. For example an empty line name that was
     * also empty at load yields false. The result drives the submit label's selected state.
     */
    private Boolean isChange() {
        if ((mPicVideoDataListBackup.equals(mPicVideoDataList) && CommonUtils.isListEmpty(mPicVideoDataList))) {
            return false;
        } else if (mLineName.equals(mEtLineName.getText().toString()) && StringUtils.isEmptyString(mEtLineName.getText().toString())) {

            return false;
        } else if (deviceContent.equals(mTvOperatorContent.getText().toString()) && StringUtils.isEmptyString(mTvOperatorContent.getText().toString())) {

            return false;
        } else if (cardDeviceContent.equals(mTvNetworkTypeContent.getText().toString()) && StringUtils.isEmptyString(mTvNetworkTypeContent.getText().toString())) {

            return false;
        } else if (webLink.equals(mEtWebLink.getText().toString()) && StringUtils.isEmptyString(mEtWebLink.getText().toString())) {
            return false;
        } else if (backup.equals(mEtBackup.getText().toString()) && StringUtils.isEmptyString(mEtBackup.getText().toString())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Launches the screen with the region data and the bean; the bean is read back with
     * getSerializableExtra in onCreate and must not be null.
     */
    public static void start(Activity aty, String country, String city, String region, FtTestLineDetailResponse.FtTestLineBean bean) {
        Intent intent = new Intent(aty, CreateFtTestLineActivity.class);
        intent.putExtra("arg_country", country);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_region", region);
        intent.putExtra("arg_data", bean);
        aty.startActivity(intent);
    }
}
