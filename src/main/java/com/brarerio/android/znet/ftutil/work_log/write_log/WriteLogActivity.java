/*
 * Drives a screen for writing a new work log, reopening a saved draft or editing an existing log,
 * then sending it through WorkLogViewModel. onCreate binds the views, then initData reads the
 * passed log detail, fills the form and builds the media grid, and initListener wires the text
 * watcher, the view-model observers and the grid callbacks. initListener must run after initData,
 * because it uses the view model and adapter that initData creates. Three lists are kept
 * index-aligned: the grid items, imageFiles and videoFiles. Submit, draft save and draft delete
 * each end with a view-model result that sets the activity result and finishes the screen.
 */
package com.brarerio.android.znet.ftutil.work_log.write_log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.bean.WorkLogCustomerResponse;
import com.brarerio.android.znet.bean.WorkLogDetailResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.work_log.WorkLogViewModel;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.record_dot.ChooseLocationActivity;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.KeyBoardUtils;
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
import java.util.regex.Pattern;

/**
 * 写工作日志
 */
public class WriteLogActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.ll_customer)
    LinearLayout mLlCustomer;
    @BindView(R.id.tv_customer)
    TextView mTvCustomer;
    @BindView(R.id.et_log)
    EditText mEtLog;
    @BindView(R.id.rv_pic)
    RecyclerView mRvData;
    @BindView(R.id.tv_words)
    TextView mTvWords;
    @BindView(R.id.tv_words_num)
    TextView mTvWordsNum;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Constant switch for reordering: when true, initRecycler attaches an ItemTouchHelper and long
     * press can start a drag.
     */
    private final boolean isDragAble = true;
    /**
     * Grid items shown by the adapter. After initImgInfo the last entry is always the isDefault
     * "add" placeholder, so real items occupy indices 0 to size-2 and new items are inserted just
     * before it.
     */
    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private PicVideoAdapter adapter;
    private ItemTouchHelper helper;
    /**
     * Item and adapter position remembered when the description editor is opened, so a returned
     * description can be matched to its item.
     */
    private PicVideoData curSelection;
    private int currentPos;
    /**
     * Paths of the grid items, kept at the same index as mPicVideoDataList so deletes and drags
     * can shift all three lists together; also passed to the photo browser and used for the
     * nine-image cap.
     */
    private final List<String> imageFiles = new ArrayList<>();
    private final List<String> videoFiles = new ArrayList<>();
    private WorkLogViewModel mViewModel;
    /**
     * Items built from the passed log's picture URLs; delete also removes from this list when the
     * removed position falls within its size.
     */
    private List<PicVideoData> mOldPicVideoDataList; //填充进来之前的数据
    private String mCity, mCountry, mProvince;
    private double mLat, mLng;
    /**
     * True when the passed log already has an id but the screen is not in edit mode, meaning a
     * stored draft is being reopened.
     */
    private boolean draftFlag;
    private boolean editFlag;//标志是否为编辑
    private String customer;//选择的所属客户
    private String oneself;//选择是否仅自己可见 01:仅自己可见 00:否
    /**
     * Customers returned by queryWorkLogCustomer; selectPso indexes into it, and getCompanyId and
     * getGroupId read from it.
     */
    private final List<WorkLogCustomerResponse.DataBean> CustomerList= new ArrayList<>();
    private WorkLogDetailResponse.DataBean mOldLogDetail;
    /**
     * Static, so it is shared by every instance and kept between launches; initData resets it to
     * -1 on each start.
     */
    private static int selectPso;//所属客户在CustomerList中的选中项，-1为未选
    private static final  String  ARG_DATA = "arg_work_log_data";
    private static final  String  ARG_EDIT_FLAG = "arg_edit_flag";

    /**
     * Opens the screen for a result with the log detail and edit flag as extras; it does nothing
     * when data is null, because initData reads fields of that detail without a null check.
     */
    public static void start(Activity activity, WorkLogDetailResponse.DataBean data, Boolean editFlag,
                                    int requestCode) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(activity, WriteLogActivity.class);
        intent.putExtra(ARG_DATA, data);
        intent.putExtra(ARG_EDIT_FLAG, editFlag);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        // Selection state drives the look of the submit button and word count; initData and the
        // text watcher overwrite it once content is loaded.
        mTvSubmit.setSelected(true);
        mIvClear.setVisibility(View.GONE);
        mTvWordsNum.setSelected(true);
        // These three calls make the single EditText wrap and grow over several lines instead of
        // scrolling sideways.
        mEtLog.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE );//设置多行显示
        mEtLog.setSingleLine(false);
        mEtLog.setHorizontallyScrolling(false);
    }

    private void initListener() {
        mEtLog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvWordsNum.setSelected(!checkCanCommit());
                mTvWordsNum.setText(String.valueOf(mContentLength()));
                mTvSubmit.setSelected(!checkCanCommit());
            }
        });
        // Handles the customer list. The query is started in initData before this observer exists;
        // LiveData hands the latest value to a new observer, so a result that arrives early is
        // still shown.
        mViewModel.getWorkLogCustomer().observe(this, new Observer<BaseListResult<List<WorkLogCustomerResponse.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<WorkLogCustomerResponse.DataBean>> bean) {
                // A failed result leaves the customer label and selectPso as they were.
                if (bean.isSuccess){
                    if (bean.listData!=null&&!CommonUtils.isListEmpty(bean.listData)){
                        CustomerList.addAll(bean.listData);
                        // New log: the first customer is preselected only when its choice field is
                        // "01"; otherwise the label shows the placeholder text and nothing is
                        // selected.
                        if (!editFlag&&!draftFlag){
                            if (bean.listData.get(0).choice.equals("01")){
                                mTvCustomer.setText(bean.listData.get(0).customer);
                                mTvCustomer.setSelected(true);
                                selectPso=0;
                            }else {
                                mTvCustomer.setText(getString(R.string.activity_write_log_text_3));
                                mTvCustomer.setSelected(false);
                                selectPso=-1;
                            }
                        }else {
                            // Draft or edit: restore from the old log. "01" means visible only to
                            // oneself, shown with its own label, and no customer index is
                            // selected.
                            if (mOldLogDetail.oneself.equals("01")){
                                mTvCustomer.setText(getString(R.string.self_visible_only));
                                mTvCustomer.setSelected(true);
                                selectPso=-1;
                            }else {
                                if (!StringUtils.isEmptyString(mOldLogDetail.firstparty)){
                                    mTvCustomer.setText(mOldLogDetail.firstparty);
                                    mTvCustomer.setSelected(true);
                                    // Finds the saved customer by name. The return leaves
                                    // onChanged at the first match; with no match selectPso keeps
                                    // -1 from initData while the name still shows.
                                    for (int i=0;i<CustomerList.size();i++){
                                        if (CustomerList.get(i).customer.equals(mOldLogDetail.firstparty)){
                                            selectPso=i;
                                            return;
                                        }
                                    }
                                }else {
                                    mTvCustomer.setText(getString(R.string.activity_write_log_text_3));
                                    mTvCustomer.setSelected(false);
                                    selectPso=-1;
                                }
                            }
                        }
                    }else {
                        // Empty customer list: only the placeholder or the self-only label can be
                        // shown, and selectPso becomes -1 in every branch.
                        if (!editFlag&&!draftFlag){
                            mTvCustomer.setText(getString(R.string.activity_write_log_text_3));
                            mTvCustomer.setSelected(false);
                        }else {
                            if (mOldLogDetail.oneself.equals("01")){
                                mTvCustomer.setText(getString(R.string.self_visible_only));
                                mTvCustomer.setSelected(true);
                            }else {
                                mTvCustomer.setText(getString(R.string.activity_write_log_text_3));
                                mTvCustomer.setSelected(false);
                            }
                        }
                        selectPso=-1;
                    }

                }
            }
        });
        mViewModel.getWriteLogResult().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                // Only a successful write sets RESULT_OK with arg_data false, so the caller can
                // tell a published log from a saved draft.
                if (responseData.isSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("arg_data", false);
                    setResult(Activity.RESULT_OK, intent);
                    ToastUtil.toastCenter(WriteLogActivity.this, getString(R.string.submit_success));
                    // Finishing 600 ms later leaves the toast on screen before the activity
                    // closes; the edit and draft observers below use the same delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 600);

                }
            }
        });
        mViewModel.getEditLogResult().observe(this, new Observer<MapResponseData>() {
            @Override
            public void onChanged(MapResponseData mapResponseData) {
                // Any emitted edit result is treated as done: RESULT_OK with arg_data false, an
                // edit toast, then a delayed finish.
                Intent intent=new Intent();
                intent.putExtra("arg_data",false);
                setResult(Activity.RESULT_OK,intent);
                ToastUtil.toastCenter(WriteLogActivity.this,getString(R.string.edit_success));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 600);
            }
        });
        mViewModel.getSaveLogDraftResult().observe(this, new Observer<MapResponseData>() {
            @Override
            public void onChanged(MapResponseData mapResponseData) {
                Intent intent=new Intent();
                // arg_data true marks the result as a saved draft rather than a published log.
                intent.putExtra("arg_data",true);
                setResult(Activity.RESULT_OK,intent);
                ToastUtil.toastCenter(WriteLogActivity.this,getString(R.string.save_success));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 600);
            }
        });
        // Fires after the "don't save" choice in the back dialog; the screen closes only when the
        // draft delete succeeds.
        mViewModel.getDeleteDraftResult().observe(WriteLogActivity.this, new Observer<StringResponseData>() {
            @Override
            public void onChanged(StringResponseData stringResponseData) {
                if (stringResponseData.isSuccess()){
                    finish();
                }
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                // The same position is removed from the grid list and both path lists so they stay
                // index-aligned; mOldPicVideoDataList is trimmed only when the position falls
                // inside it.
                int position = holder.getAdapterPosition();
                if (position < mOldPicVideoDataList.size()) {
                    mOldPicVideoDataList.remove(position);
                }
                mPicVideoDataList.remove(position);
                imageFiles.remove(position);
                videoFiles.remove(position);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(position);
            }
        });
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // At most nine pictures. The picker is asked only for the remaining room, for
                // example four images already added lets it return five more.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(WriteLogActivity.this,
                            getString(R.string.maximum_number_of_pictures, 9));
                } else {
                    MatissePhotoHelper.selectPhoto(WriteLogActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                }
            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(WriteLogActivity.this, PhotoBrowserActivity.class);
                // The browser gets the tapped position, the descriptions as a JSON array from
                // getDescribes and the full imageFiles list, which line up because the lists share
                // indices.
                intent.putExtra("position", holder.getAdapterPosition());

                intent.putExtra("describe", getDescribes());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                // The last position is the add placeholder, so it can never start a drag;
                // long-press drag is off in the callback, so drags begin only here.
                if (isDragAble && holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    helper.startDrag(holder);
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(WriteLogActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", item.description);
                // A non-empty videoPath marks the item as a video, which picks the editor's
                // description type.
                if (!TextUtils.isEmpty(item.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");

                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                curSelection = item;
                currentPos = holder.getAdapterPosition();
                // Request code 1 opens the description editor, with curSelection and currentPos
                // remembering which item is being edited.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initData() {
        // The view model must exist before initListener registers observers on it, which is why
        // onCreate calls this method first.
        mViewModel = new ViewModelProvider(this).get(WorkLogViewModel.class);
        addBaseObserver(mViewModel);
        mViewModel.queryWorkLogCustomer();
        selectPso=-1;
        // The edit flag falls back to the field's current value, false on a fresh instance, when
        // the extra is missing.
        editFlag=getIntent().getBooleanExtra(ARG_EDIT_FLAG,editFlag);
        mOldLogDetail= (WorkLogDetailResponse.DataBean) getIntent().getSerializableExtra(ARG_DATA);
        // A detail with an id opened without edit mode is a draft; a detail with no id is a blank
        // new log.
        draftFlag=!StringUtils.isEmptyString(mOldLogDetail.id)&&!editFlag;
        mTvTitle.setText(getString(editFlag?R.string.edit_work_log:R.string.activity_write_log_text_0));
        // Coordinates start from the current device location and are replaced only when the user
        // picks a place on the map.
        mLat = ZNetLocationManager.getInstance().getLatitude();//当前地理位置纬度
        mLng = ZNetLocationManager.getInstance().getLongitude();//当前地理位置经度
        mTvWords.setText(getString(OsUtils.isZh() ?R.string.activity_write_log_text_5:R.string.activity_write_log_text_6));
        // The assignment inside the condition takes the log's country first and falls back to the
        // stored country only when that is empty; city works the same way with the location
        // manager's city.
        if (TextUtils.isEmpty(mCountry = mOldLogDetail.country)) {
            mCountry = ZNetLocationManager.getInstance().getSaveCountry();
        }
        if (TextUtils.isEmpty(mCity = mOldLogDetail.city)) {
            mCity = ZNetLocationManager.getInstance().getTestCity();
        }

        // An empty address shows the "add location" text, which commit and the draft save later
        // turn back into an empty address.
        if(StringUtils.isEmptyString(mOldLogDetail.address)){
            mTvLocation.setText(R.string.add_location);
            mIvClear.setVisibility(View.GONE);
            mTvLocation.setSelected(false);
            mIvLocation.setSelected(false);
        }else {
            mTvLocation.setText(mOldLogDetail.address);
            mIvClear.setVisibility(View.VISIBLE);
            mTvLocation.setSelected(true);
            mIvLocation.setSelected(true);
        }
        // Setting the text fires the watcher registered in initListener only if it already exists;
        // it does not yet, so the count and button state are computed directly below.
        mEtLog.setText(mOldLogDetail.content);

        mTvSubmit.setSelected(checkCanCommit());
        mTvWordsNum.setSelected(!checkCanCommit());
        mTvWordsNum.setText( String.valueOf(mContentLength()));
        mTvSubmit.setSelected(!checkCanCommit());
        // Old items are added before initRecycler, so the placeholder that initImgInfo appends
        // ends up after them at the end of the list.
        mOldPicVideoDataList = getPicVideoList();
        if (!mOldPicVideoDataList.isEmpty())
            mPicVideoDataList.addAll(mOldPicVideoDataList);
        initRecycler();
    }

    /**
     * Counts characters with all whitespace removed. The pattern matches any whitespace run, so
     * "ab c\n d" becomes "abcd" and counts 4.
     */
    private int mContentLength(){
        String content = mEtLog.getText().toString();
        content = content != null ?
                Pattern.compile("\\s*|\t|\r|\n").matcher(content).replaceAll("") : "";
        content = content.trim();
        return content.length();
    }
    private boolean checkCanCommit() {
        // Chinese locale needs at least 50 non-whitespace characters, other locales 150; the same
        // value drives the submit gate and the button styling.
        return OsUtils.isZh()?mContentLength()>=50:mContentLength()>=150;
    }

    private String getCompanyId(){
        // Both getters return "" when no customer is selected (-1) or when the index is outside
        // the current CustomerList.
        if (selectPso>=0&&selectPso<CustomerList.size()){
            return CustomerList.get(selectPso).scompanyid;
        }else {
            return "";
        }
    }
    private String getGroupId(){
        if (selectPso>=0&&selectPso<CustomerList.size()){
            return CustomerList.get(selectPso).groupid;
        }else {
            return "";
        }
    }
    private void commit() {
        // The two label texts stand for no real customer and send an empty name; only the
        // self-only label sets oneself to "01", everything else sends "00".
        customer =mTvCustomer.getText().toString().equals(getString(R.string.activity_write_log_text_3))||mTvCustomer.getText().toString().equals(getString(R.string.self_visible_only))?"":mTvCustomer.getText().toString();
        oneself =mTvCustomer.getText().toString().equals(getString(R.string.self_visible_only))?"01":"00";
        // The placeholder location text means no location was chosen, so an empty address is sent.
        String address=mTvLocation.getText().toString().equals(getString(R.string.add_location))?"":mTvLocation.getText().toString();
        if (editFlag){
            // Edit mode updates the existing log by its id; otherwise a new log is written. Both
            // send the grid list, which still ends with the placeholder, and the text with
            // repeated line breaks collapsed by multipleLineBreaksKeepOnlyOne.
            mViewModel.uploadImagesAndEditWorkLog(mOldLogDetail.id,mLng,mLat,address, mCity,mCountry,"",
                    mProvince,mPicVideoDataList,CommonUtils.multipleLineBreaksKeepOnlyOne(mEtLog.getText().toString()),customer,getCompanyId(),getGroupId(),oneself);
        }else {
            mViewModel.uploadImagesAndWriteWorkLog(mLng,mLat,address, mCity,mCountry,"",
                    mProvince,mPicVideoDataList,CommonUtils.multipleLineBreaksKeepOnlyOne(mEtLog.getText().toString()),customer,getCompanyId(),getGroupId(),oneself);
        }
    }

    private ArrayList<PicVideoData> getPicVideoList() {
        ArrayList<PicVideoData> picVideoList = new ArrayList<>();
        String[] files;
        // Full picture URLs are used when present, the picurlsimple list only as a fallback. For
        // "a.jpg,b.jpg" this gives two non-default items, and imageFiles and videoFiles both
        // become [a.jpg, b.jpg].
        if (!StringUtils.isEmptyString(mOldLogDetail.picurl)){
            files = mOldLogDetail.picurl.split(",");
        }else if (!StringUtils.isEmptyString(mOldLogDetail.picurlsimple)){
            files = mOldLogDetail.picurlsimple.split(",");
        }else {
            files = new String[]{};
        }
        // The path lists are rebuilt from scratch so they match the items returned here.
        imageFiles.clear();
        videoFiles.clear();
        for (int i = 0; i < files.length; i++) {
            PicVideoData data = new PicVideoData();
            data.isDefault = false;
            if (!StringUtils.isEmptyString(files[i])) {
                data.imgPath = files[i];
                imageFiles.add(data.imgPath);
                videoFiles.add(files[i]);
            }
            picVideoList.add(data);
        }
        return picVideoList;
    }

    //待上传的本地图片路径
    public List<String> getToUploadImageList() {
        // Collects image paths of real items (not the placeholder) that do not start with "http",
        // i.e. files picked on the device rather than URLs already stored on the server.
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault) {
                if (!StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                    if (!mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                        pics.add(mPicVideoDataList.get(i).imgPath);
                    }
                }
            }
        }
        return pics;
    }

    /**
     * Static setter for the shared customer index that getCompanyId and getGroupId read.
     */
    public static void getPopupWindowsListIndex(int index) {
        selectPso = index;
    }

    public void addItem(PicVideoData imgPath) {
        // Inserts just before the placeholder: [A, add] becomes [A, B, add]. The list must already
        // end with the placeholder, and the adapter must exist because it is notified here.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, imgPath);
        imageFiles.add(imgPath.imgPath);
        videoFiles.add(imgPath.videoPath);
        adapter.notifyDataSetChanged();
    }

    public String getDescribes() {
        String[] descs;
        // One entry per real item, skipping the trailing placeholder; a list that holds only the
        // placeholder gives "".
        if (mPicVideoDataList.size() > 1) {//只有默认添加项时为1
            descs = new String[mPicVideoDataList.size() - 1];
        } else {
            return "";
        }
        for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
            String desc = mPicVideoDataList.get(i).description;
            if (!TextUtils.isEmpty(desc)) {
                // Missing descriptions become "" and line breaks are removed, so [A with "x\ny", B
                // with none, add] gives ["xy",""].
                descs[i] = desc;
            } else {
                descs[i] = "";
            }
        }
        for(int i = 0; i<descs.length; i++) {
            descs[i] = descs[i].replace("\n", "");
        }
        return new Gson().toJson(descs);
    }

    public void initRecycler() {
        // Three-column grid with 4 dp spacing; the adapter caps the grid at nine items.
        CommonUtils.initHorizontalGridViewRecycleView(this, mRvData,
                3, SizeUtil.dip2px(this, 4));
        adapter = new PicVideoAdapter();
        adapter.setMaxCount(9);
        adapter.setShowDescFlag(false);
        adapter.setListData(mPicVideoDataList);
        mRvData.setAdapter(adapter);

        if (isDragAble) {
            // Drag in all four directions with swiping off; drags start only from onLongClick,
            // because long-press dragging is disabled here.
            helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                            | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    int swipeFlag = 0;
                    return makeMovementFlags(dragFlag, swipeFlag);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    //设置什么状态不能拖动
                    if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1)
                        return true;
                    // Dropping onto the last slot is refused the same way, keeping the add
                    // placeholder at the end.
                    if (toPosition == mPicVideoDataList.size() - 1)
                        return true;
                    // mPicVideoDataList, imageFiles and videoFiles are reordered together so
                    // they stay index-aligned.
                    PicVideoData tempData = mPicVideoDataList.remove(fromPosition);
                    mPicVideoDataList.add(toPosition, tempData);
                    imageFiles.add(toPosition, imageFiles.remove(fromPosition));
                    videoFiles.add(toPosition, videoFiles.remove(fromPosition));
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                }
            });
            helper.attachToRecyclerView(mRvData);
        }
        // Runs after the adapter is set, because addItem notifies it and appends items before the
        // placeholder this call adds first.
        initImgInfo();
    }
    public void initImgInfo() {
        PicVideoData defaultData = new PicVideoData();
        defaultData.isDefault = true;
        mPicVideoDataList.add(defaultData);
        // Extras: comma-separated picture URLs, a JSON array of video paths and a JSON array of
        // descriptions; nothing is added when the URL extra is empty.
        String urls = getIntent().getStringExtra("arg_pic_urls");
        String videos = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(urls)) {
            String[] split;
            split = urls.split(",");
            String[] videoArry = new Gson().fromJson(videos, String[].class);
            String descriptions = getIntent().getStringExtra("arg_pic_descs");
            String[] descArry = null;
            // Descriptions are parsed only when the string looks like a JSON array, starting with
            // "[" and ending with "]".
            if (!TextUtils.isEmpty(descriptions) && descriptions.startsWith("[") && descriptions.endsWith("]")) {
                descArry = new Gson().fromJson(descriptions, String[].class);
            }
            // The video array is sized to match the pictures: with three URLs and one video it
            // becomes [v, null, null]; a longer array is cut to the URL count.
            if (videoArry == null) {
                videoArry = new String[split.length];
            } else if (videoArry.length != split.length) {
                videoArry = Arrays.copyOf(videoArry, split.length);
            }
            if (split.length > 0) {
                String[] finalDescArry = descArry;
                for (int i = 0; i < split.length; i++) {
                    String desc = null;
                    // A picture with no matching description gets null.
                    if (finalDescArry != null && i< finalDescArry.length) {
                        desc = finalDescArry[i];
                    }
                    addItem(new PicVideoData(videoArry[i], split[i],desc, false));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Each path picked in Matisse becomes an image item with no video and no description,
            // added before the placeholder.
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                PicVideoData picVideoData = new PicVideoData("", Matisse.obtainPathResult(data).get(i), null, false);
                addItem(picVideoData);
            }
        }
        // A chosen location replaces the address text, region fields and coordinates; a missing
        // lat or lng extra keeps the previous value.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.CHOOSE_LOCATION) {//选择地址
            mTvLocation.setText(data.getStringExtra("address"));
            mCountry = data.getStringExtra("country");
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mLat= data.getDoubleExtra("lat", mLat);
            mLng = data.getDoubleExtra("lng", mLng);
            mIvClear.setVisibility(View.VISIBLE);
            mTvLocation.setSelected(true);
            mIvLocation.setSelected(true);
        }
    }

    @Override
    public void onBackPressed() {
       // Edit mode closes straight away. Otherwise a dialog offers to keep a draft when there is
       // text or any item besides the placeholder (list size above one).
       if (!editFlag){
           KeyBoardUtils.closeKeybord(mEtLog, WriteLogActivity.this);
           if (mEtLog.getText().toString().length() > 0||mPicVideoDataList.size()>1) {
               DialogUtil.showCommonDialog(WriteLogActivity.this,
                       getString(R.string.prompt),
                       getString(R.string.save_log_draft_or_not),
                       getString(R.string.not_save),
                       getString(R.string.dialog_editinput_description_text_1),
                       0,
                       new DialogUtil.OnConfirmCallback() {
                 @Override
                 public void onCancel() {
                     //草稿不保存->直接返回
                     mViewModel.deleteWorkLogDraft();
                 }

                 @Override
                 public void onConfirm() {
                     //草稿保存->提交到接口
                     customer =mTvCustomer.getText().toString().equals(getString(R.string.activity_write_log_text_3))||mTvCustomer.getText().toString().equals(getString(R.string.self_visible_only))?"":mTvCustomer.getText().toString();
                     oneself =mTvCustomer.getText().toString().equals(getString(R.string.self_visible_only))?"01":"00";
                     String address=mTvLocation.getText().toString().equals(getString(R.string.add_location))?"":mTvLocation.getText().toString();
                     mViewModel.uploadImagesAndSaveLogDraft(mLng,mLat,address, mCity,mCountry,"",mProvince,mPicVideoDataList,
                             CommonUtils.multipleLineBreaksKeepOnlyOne(mEtLog.getText().toString()),customer,getCompanyId(),getGroupId(),oneself);
                 }
             });
           } else {
               finish();
           }
       }else {
           finish();
       }
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.ll_location, R.id.tv_customer, R.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_clear) {
            // Resets to the placeholder text, which later sends an empty address; the stored
            // coordinates are left as they are.
            mTvLocation.setText(getString(R.string.add_location));
            mTvLocation.setSelected(false);
            mIvClear.setVisibility(View.GONE);
            mIvLocation.setSelected(false);
        } else if (view.getId() == R.id.ll_location) {//地址
            // Opens the map picker at the saved address and current coordinates; the result comes
            // back in onActivityResult under CHOOSE_LOCATION.
            ChooseLocationActivity.startActivity(this, ZNetLocationManager.getInstance().getSaveAddress(), mLat, mLng, RequestCode.CHOOSE_LOCATION);
        } else if (view.getId() == R.id.tv_customer) {
            KeyBoardUtils.closeKeybord(mEtLog, WriteLogActivity.this);
            // Shows the customer popup with the current label and selectPso so the current choice
            // can be highlighted. The two fixed options clear the index; choosing a listed
            // customer updates only the label here.
            DialogUtil.showCustomerChoosePopupWindow(this, mLlCustomer,
                    0, 0, mTvCustomer.getText().toString(),CustomerList,selectPso,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.ll_on_choose:
                                    mTvCustomer.setSelected(false);
                                    mTvCustomer.setText(getString(R.string.activity_write_log_text_3));
                                    selectPso=-1;
                                    KeyBoardUtils.requestForceAndShowKeyBoard(WriteLogActivity.this,mEtLog);
                                    break;
                                case R.id.ll_self_visible:
                                    mTvCustomer.setSelected(true);
                                    mTvCustomer.setText(getString(R.string.self_visible_only));
                                    selectPso=-1;
                                    KeyBoardUtils.requestForceAndShowKeyBoard(WriteLogActivity.this,mEtLog);
                                    break;
                            }
                        }
                    }, new DialogUtil.OnSelectItemCallback() {
                        @Override
                        public void onSelectValue(String itemValue) {
                            mTvCustomer.setSelected(true);
                            mTvCustomer.setText(itemValue);
                            KeyBoardUtils.requestForceAndShowKeyBoard(WriteLogActivity.this,mEtLog);
                        }
                    });

        } else if (view.getId() == R.id.tv_submit) {
            // Submits only when the length rule in checkCanCommit passes; otherwise a toast shows
            // the minimum length.
            if (checkCanCommit()) {
                commit();
            } else {
                ToastUtil.toastCenter(this, getString(R.string.log_content_not_less_than_50));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_log);
        // Views must be bound before initView and initData touch them, and initData must come
        // before initListener, which needs the view model and adapter.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }
}
