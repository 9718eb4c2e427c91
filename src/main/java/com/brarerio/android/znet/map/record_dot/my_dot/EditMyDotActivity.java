/*
 * Edits a user-created dot: it loads an existing dot passed in the intent, lets the user change
 * its description, category radio button and image list, and submits everything through
 * DotViewModel. The image grid is backed by mPicVideoDataList, whose last element is the default
 * "add" tile: old images go in first, initImgInfo appends the tile, and every later insert goes
 * just before it. Picking, previewing, describing, deleting and drag-reordering items act on that
 * list through the adapter callbacks. Saving requires a selected category, and a completion result
 * from the view model shows a toast, sets RESULT_OK and finishes.
 */
package com.brarerio.android.znet.map.record_dot.my_dot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.util.CommonUtils;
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
 * 编辑自建点的页面
 */

public class EditMyDotActivity extends BaseActivity {

    /**
     * Category of the dot sent with every commit through mShowType.
     */
    public static final String SHOW_TYPE_MINE = "01";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvImages;
    @BindView(R.id.radio_group)
    RadioGroup mRg;
    @BindView(R.id.cb_float_problem)
    RadioButton mCbFloatProblem;
    @BindView(R.id.cb_float_special)
    RadioButton mCbFloatSpecial;
    @BindView(R.id.cb_float_other)
    RadioButton mCbFloatOther;
    private final boolean isDragAble = true;
    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    /**
     * Images parsed from the incoming dot; it starts with the same items as mPicVideoDataList but
     * is a separate list, and deletes are mirrored into it by position.
     */
    private List<PicVideoData> mOldPicVideoDataList;
    public String mShowType = SHOW_TYPE_MINE;
    private ItemTouchHelper helper;
    private PicVideoAdapter adapter;
    private DotViewModel mViewModel;
    private String title;
    private MineDotBean.DataBean mOldBean;
    private String mCountry;
    private String mLocation;
    private String mCity;
    private double mLat;
    private double mLng;
    /**
     * Indices in mPicVideoDataList of the items getToUploadImageList picked out; rebuilt on each
     * call to that method.
     */
    private List<Integer> mUploadIndexList;
    /**
     * The items matching mUploadIndexList, in the same order.
     */
    private List<PicVideoData> mUploadDataList;

    /**
     * The order matters: views must be bound before initView and initData touch them, and initData
     * creates both the view model and, through initRecycler, the adapter that initListener
     * attaches listeners to.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.znet_color_003, false);
        setContentView(R.layout.activity_edit_my_dot);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        checkCanCommit(false);
    }

    /**
     * Marks the save button selected and returns true whatever mShowType holds; onCreate ignores
     * the result.
     */
    private boolean checkCanCommit(boolean showTost) {
        if (SHOW_TYPE_MINE.equals(mShowType)) {
            mTvRight.setSelected(true);
            return true;
        } else {
            mTvRight.setSelected(true);
            return true;
        }
    }

    /**
     * A blank or whitespace-only description is sent as null, otherwise trimmed; phone, network
     * and picture description are passed on unchanged from the original dot, and the full item
     * list, including the add tile, is handed over for upload.
     */
    private void commit() {
        mViewModel.uploadImageAndCompleteDot(title, mLocation,
                mLat, mLng, mCountry, mCity, mOldBean.phone,
                mOldBean.network, mOldBean.picdescription,
                StringUtils.isEmptyString(this.mEtContent.getText().toString().trim()) ? null : mEtContent.getText().toString().trim(),
                mShowType, null, mOldBean.dotid, getSpecies(), mPicVideoDataList);

    }

    /**
     * Skips null items, the default tile and items without a path; the result drives the 9-item
     * limit and the photo browser.
     */
    private ArrayList<String> getImageUrlList() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null &&
                    !mPicVideoDataList.get(i).isDefault &&
                    !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                result.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return result;
    }

    /**
     * picurl is preferred over picurlsimple; each comma segment becomes one non-default item, and
     * an empty segment still yields an item with no imgPath. String.split drops trailing empty
     * segments, so "a,,b" gives 3 items but "a,b," gives 2.
     */
    private ArrayList<PicVideoData> getPicVideoList() {
        ArrayList<PicVideoData> result = new ArrayList<>();
        String[] imgPathList;
        if (!StringUtils.isEmptyString(mOldBean.picurl)) {
            imgPathList = mOldBean.picurl.split(",");
        } else if (!StringUtils.isEmptyString(mOldBean.picurlsimple)) {
            imgPathList = mOldBean.picurlsimple.split(",");
        } else {
            imgPathList = new String[0];
        }
        for (int i = 0; i < imgPathList.length; i++) {
            PicVideoData item = new PicVideoData();
            item.isDefault = false;
            if (!StringUtils.isEmptyString(imgPathList[i])) {
                item.imgPath = imgPathList[i];
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Maps the checked radio button to its category code; null when none is checked, which blocks
     * saving in onClick.
     */
    private String getSpecies() {
        if (mCbFloatProblem.isChecked()){
            return "00";
        } else if (mCbFloatSpecial.isChecked()) {
            return "01";
        } else if (mCbFloatOther.isChecked()) {
            return "02";
        }
        return null;
    }

    private void initData() {
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);

        // The dot is required; the static startActivity helper never launches this screen without
        // one.
        MineDotBean.DataBean bean = (MineDotBean.DataBean) getIntent().getSerializableExtra("dot_bean");
        mOldBean = bean;
        mCountry = bean.country;
        mLocation = bean.location;
        mCity = bean.cityname;
        mLat = bean.lat;
        mLng = bean.lng;
        title = bean.title;
        mEtContent.setText(StringUtils.handleString(bean.description));
        // Any value other than the three codes leaves every button unchecked, so the user must
        // pick one before saving works.
        switch(mOldBean.species + ""){
            case "00":
                mCbFloatProblem.setChecked(true);
                break;
            case "01":
                mCbFloatSpecial.setChecked(true);
                break;
            case "02":
                mCbFloatOther.setChecked(true);
                break;
        }

        // Old images are added before initRecycler, so they sit ahead of the add tile that
        // initImgInfo appends.
        mOldPicVideoDataList = getPicVideoList();
        if(!mOldPicVideoDataList.isEmpty()){
            mPicVideoDataList.addAll(mOldPicVideoDataList);
        }
        initRecycler();
    }

    private void initListener() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // The cap counts only real images; the picker is then limited to the remaining
                // slots, e.g. 4 images allow 5 more.
                if (getImageUrls(EditMyDotActivity.this).size() >= 9){
                    ToastUtil.toastCenter(EditMyDotActivity.this,"你最多只能选择9个图片或者视频");
                    return;
                }
                MatissePhotoHelper.selectPhoto(EditMyDotActivity.this, 9 - getImageUrls(EditMyDotActivity.this).size(), MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(EditMyDotActivity.this, PhotoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putStringArrayListExtra("list", EditMyDotActivity.getImageUrls(EditMyDotActivity.this));
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                // Drag is started only here because long-press drag is disabled in the callback;
                // the last position, the add tile, cannot be dragged.
                if (holder.getAdapterPosition() < EditMyDotActivity.getPicVideoDataList(EditMyDotActivity.this).size() - 1) {
                    getItemTouchHelper(EditMyDotActivity.this).startDrag(holder);
                }
            }

        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(EditMyDotActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", item.description);
                // A non-empty videoPath marks the description as a video description, otherwise as
                // an image description.
                if (!TextUtils.isEmpty(item.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                startActivityForResult(intent, 1);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                int position = holder.getAdapterPosition();
                // The old list is trimmed at the same position only while that position lies
                // within its range; items added later sit beyond it.
                if(position < EditMyDotActivity.getOldPicVideoDataList(EditMyDotActivity.this).size()){
                    EditMyDotActivity.getOldPicVideoDataList(EditMyDotActivity.this).remove(position);
                }
                EditMyDotActivity.getPicVideoDataList(EditMyDotActivity.this).remove(position);
                EditMyDotActivity.getPicVideoAdapter(EditMyDotActivity.this).setListData(EditMyDotActivity.getPicVideoDataList(EditMyDotActivity.this));
                EditMyDotActivity.getPicVideoAdapter(EditMyDotActivity.this).notifyItemRemoved(position);
            }
        });

        // Any emitted completion result is treated as success: toast, RESULT_OK for the caller's
        // request code, then close.
        mViewModel.getCompleteDotResult().observe(this, new Observer<MapResponseData>() {
            @Override
            public void onChanged(MapResponseData response) {
                ToastUtil.toastCenter(EditMyDotActivity.this,"编辑成功");
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    private void initView() {
        mTvTitle.setText(getString(R.string.edit_and_publish_0));
        mTvRight.setText(getString(R.string.save));
        // Limits the description to 800 characters, with the "no more than" message as feedback.
        CommonUtils.setMaxInputFilter(EditMyDotActivity.this, mEtContent, 800, getString(R.string.no_more_than, 800));
    }

    /**
     * A null dot launches nothing; the result comes back under the caller's requestCode.
     */
    public static void startActivity(Activity aty, int requestCode, MineDotBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        Intent intent = new Intent(aty, EditMyDotActivity.class);
        intent.putExtra("dot_bean", dataBean);
        aty.startActivityForResult(intent, requestCode);
    }

    /**
     * Static accessors for the anonymous listeners and drag callback, all of which read the live
     * fields of the given activity.
     */
    public static List getPicVideoDataList(EditMyDotActivity editMyDotActivity) {
        return editMyDotActivity.mPicVideoDataList;
    }

    public static PicVideoAdapter getPicVideoAdapter(EditMyDotActivity editMyDotActivity) {
        return editMyDotActivity.adapter;
    }

    public static List getOldPicVideoDataList(EditMyDotActivity editMyDotActivity){
        return editMyDotActivity.mOldPicVideoDataList;
    }

    public static ArrayList getImageUrls(EditMyDotActivity editMyDotActivity){
        return editMyDotActivity.getImageUrlList();
    }

    public static ItemTouchHelper getItemTouchHelper(EditMyDotActivity editMyDotActivity) {
        return editMyDotActivity.helper;
    }

    /**
     * Inserts before the last element so the add tile stays at the end; the list must already hold
     * the tile, or the index is -1 and add throws. Example: [A, tile] inserts at 1, giving [A, B,
     * tile].
     */
    public void addItem(final PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds a JSON string array of descriptions for every item except the last (the tile), with
     * null or empty descriptions as "" and newlines removed. Example: [A "x\ny", B null, tile]
     * gives ["xy",""]; with only the tile it returns "".
     */
    public String getDescribes() {
        if (mPicVideoDataList.size() > 1) {
            String[] descArr = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String desc = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    descArr[i] = desc;
                } else {
                    descArr[i] = "";
                }
            }
            for (int i = 0; i < descArr.length; i++) {
                descArr[i] = descArr[i].replace("\n", "");
            }
            Gson gson = new Gson();
            return gson.toJson(descArr);
        }
        return "";
    }

    /**
     * Selects items whose path is local, i.e. not starting with "http", and records their indices
     * and items for the upload. Example: [remote, local, tile] yields indices [1] and one path.
     */
    public List<String> getToUploadImageList(){
        mUploadIndexList = new ArrayList<>();
        mUploadDataList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        for(int i = 0; i < mPicVideoDataList.size(); i++){
            if (mPicVideoDataList.get(i) != null &&
                    !mPicVideoDataList.get(i).isDefault &&
                    !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)&&
                    !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                mUploadIndexList.add(i);
                mUploadDataList.add(mPicVideoDataList.get(i));
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }

    /**
     * The tile is appended first so that each addItem call inserts the intent's images ahead of
     * it.
     */
    public void initImgInfo() {
        PicVideoData item = new PicVideoData();
        item.isDefault = true;
        mPicVideoDataList.add(item);

        String arg_pic_urls = getIntent().getStringExtra("arg_pic_urls");
        String arg_video_urls = getIntent().getStringExtra("arg_video_urls");
        Gson gson;
        if (!TextUtils.isEmpty(arg_pic_urls)) {
            // Picture URLs are comma-separated, while videos and descriptions arrive as JSON
            // arrays; descriptions are parsed only when the string is bracketed like an array.
            String[] picUrls = arg_pic_urls.split(",");
            gson = new Gson();
            String[] tempVideoUrls = gson.fromJson(arg_video_urls, String[].class);
            String arg_pic_descs = getIntent().getStringExtra("arg_pic_descs");
            String[] picDescs;
            if (!TextUtils.isEmpty(arg_pic_descs) && arg_pic_descs.startsWith("[") && arg_pic_descs.endsWith("]")) {
                picDescs = gson.fromJson(arg_pic_descs, String[].class);
            } else {
                picDescs = null;
            }
            String[] videoUrls;
            if (tempVideoUrls == null) {
                // Without video URLs every item gets a null video path.
                videoUrls = new String[picUrls.length];
            } else if (tempVideoUrls.length != picUrls.length) {
                // Pads with nulls or truncates to the picture count: 3 pictures and 1 video give
                // [v, null, null].
                videoUrls = Arrays.copyOf(tempVideoUrls, picUrls.length);
            } else {
                videoUrls = tempVideoUrls;
            }
            if (picUrls.length >  0)
                for (int i = 0; i < picUrls.length; i++) {
                    String desc;
                    if (picDescs != null && i < picDescs.length) {
                        desc = picDescs[i];
                    } else {
                        desc = null;
                    }

                    addItem(new PicVideoData(videoUrls[i], picUrls[i], desc, false));

                }

        }
    }


    /**
     * Sets up a 3-column grid with 4dp spacing and a limit of 9 items, then attaches the drag
     * helper. initImgInfo runs last because addItem notifies the adapter created here.
     */
    public void initRecycler() {
        CommonUtils.initHorizontalGridViewRecycleView(this, mRvImages, 3, SizeUtil.dip2px(this, 4));
        adapter = new PicVideoAdapter();
        adapter.setMaxCount(9);
        adapter.setShowDescFlag(false);
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items may be dragged in all four directions; the 0 disables swiping.
                return makeMovementFlags(ItemTouchHelper.UP |
                        ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT |
                        ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Items of view type 1 never move, and nothing may be dropped onto the last
                // position, which keeps the add tile at the end; true is returned in every case.
                if (target.getItemViewType() == 1
                        || source.getItemViewType() == 1) {
                    //不可拖拽
                } else if (toPosition == EditMyDotActivity.getPicVideoDataList(EditMyDotActivity.this).size() - 1) {
                    //不可拖拽
                } else {
                    // Moves the item by removing it and reinserting it at the target index, then
                    // notifies a single move.
                    PicVideoData item = (PicVideoData) EditMyDotActivity.getPicVideoDataList(EditMyDotActivity.this).remove(fromPosition);
                    EditMyDotActivity.getPicVideoDataList(EditMyDotActivity.this).add(toPosition, item);
                    EditMyDotActivity.getPicVideoAdapter(EditMyDotActivity.this).notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }
        };
        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRvImages);
        initImgInfo();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked path becomes a non-video item inserted before the add tile; a cancelled pick
        // adds nothing.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO) {
            if (resultCode == RESULT_OK) {
                for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                    addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Save silently does nothing until a category is selected.
                if (!StringUtils.isEmptyString(getSpecies())) {
                    commit();
                }
                break;
        }
    }


}
