/*
 * Runs the screen where a user builds an ordered, described list of images for one point of a
 * photo wall and then submits it. Existing wall entries passed in the launching intent are turned
 * into list items. A trailing placeholder item, the add button, is appended after them. The user
 * then adds images with the Matisse picker, drags items to reorder them, edits descriptions and
 * deletes items. mPicVideoDataList is the same list object the adapter displays, so every edit
 * changes it and then notifies the adapter. On submit, items that are not placeholders become
 * CreatePhotoWallBean records, and FtViewModel either uploads local files first or creates the
 * wall directly. The activity finishes when creation reports success.
 */
package com.brarerio.android.znet.ft_test_line;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.CreatePhotoWallBean;
import com.brarerio.android.znet.bean.CreatePhotoWallResponse;
import com.brarerio.android.znet.bean.PhotoWallListBean;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.city_page.FtViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.InputDescDialog;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoAdapter;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddImageActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.fl_parent)
    FrameLayout mFlParent;
    /**
     * Horizontal three-column grid that shows the items plus the trailing add placeholder.
     */
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvImages;

    private static final String ARG_COUNTRY = "arg_country";
    private static final String ARG_CITY = "arg_city";
    private static final String ARG_FROM_TYPE = "arg_from_type";
    private static final String ARG_ID = "arg_id";
    private static final String ARG_PHOTO_BEAN = "arg_photo_bean";
    public static final String ARG_DESC = "arg_desc";
    private PicVideoAdapter adapter;

    /**
     * Passed to the adapter as its item limit; the picker logic in initListener uses a literal 20
     * instead.
     */
    private final int MAX_COUNT = 20;

    private final boolean isDragAble = true;

    /**
     * Working list shared with the adapter. Real items come first and the isDefault placeholder is
     * always kept as the last element, which addItem, getDescribes, onLongClick and onMove all
     * rely on.
     */
    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();

    private ItemTouchHelper helper;
    private InputDescDialog inputDescDialog;
    private PicVideoData curSelection;
    private int currentPos;
    /**
     * Entries received through ARG_PHOTO_BEAN; read in initData and checked again when submit is
     * pressed.
     */
    private List<PhotoWallListBean> mOldBean;
    /**
     * Items built from mOldBean. Because they are added to the working list first, their indices
     * match its leading positions, which the delete listener uses.
     */
    private List<PicVideoData> mOldPicVideoDataList;
    private List<CreatePhotoWallBean> mPhotoWalls;
    private String mCountry;
    private String mCity;
    private String mTypeName;
    private String mId;

    private FtViewModel mViewModel;
    private List<Integer> mUploadIndexList; //待上传图片的索引
    /**
     * Items at the positions in mUploadIndexList, in the same order; both are rebuilt on each call
     * to getToUploadImageList.
     */
    private List<PicVideoData> mUploadDataList;


    /**
     * Marks the submit button selected and returns true whatever the list holds; it is called
     * after every change to the list.
     */
    private boolean checkCanCommit(){
        mTvRight.setSelected(true);
        return true;
    }

    /**
     * getToUploadImageList must run first because it refills mUploadIndexList and mUploadDataList,
     * which the upload call passes on.
     */
    private void commit() {
        List<String> imageList = getToUploadImageList();
        // Discards the records built from mOldBean in initData, so the submitted set reflects only
        // the current list.
        mPhotoWalls.clear();
        for (int i = 0; i < mPicVideoDataList.size() ; i++) {
            PicVideoData picVideoData = mPicVideoDataList.get(i);
            if(picVideoData != null && !picVideoData.isDefault ) {
                CreatePhotoWallBean createPhotoWallBean = new CreatePhotoWallBean();
                createPhotoWallBean.country = mCountry;
                createPhotoWallBean.cityflg = "01";
                createPhotoWallBean.cityname = mCity;
                createPhotoWallBean.picurl = picVideoData.imgPath;
                createPhotoWallBean.pointflg = "00";
                createPhotoWallBean.pointtype = "12";
                createPhotoWallBean.pointid = mId;
                createPhotoWallBean.personalflg = "00";
                createPhotoWallBean.picdescription = picVideoData.description;
                // Sort is the 1-based list position. Since the placeholder is last, items [A, B,
                // placeholder] get sort "1" and "2".
                createPhotoWallBean.sort = String.valueOf(i + 1);
                mPhotoWalls.add(createPhotoWallBean);
            }
        }
        // If any local file still needs uploading, the view model gets the full list and the index
        // list so it can upload before creating; otherwise the prepared records are sent as they
        // are.
        if ( !CommonUtils.isListEmpty(imageList)) {
            mViewModel.uploadImageAndCreatePhotoWall(mCountry, mCity, mId, imageList, mPicVideoDataList, mUploadIndexList, mUploadDataList);
        }else {
            mViewModel.createPhotoWall(mPhotoWalls, mId);
        }


    }

    /**
     * Static accessors like this one let the anonymous listeners reach private instance state
     * through an explicit instance argument.
     */
    public static ArrayList getImageUrls(AddImageActivity instance) {
        return instance.getImageUrlList();
    }

    /**
     * Collects paths of real items that have a non-empty path, in display order. The count drives
     * the 20-image limit and the browser list.
     */
    private ArrayList<String> getImageUrlList() {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            PicVideoData picVideoData = mPicVideoDataList.get(i);
            if (picVideoData != null && !picVideoData.isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                imageUrls.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return imageUrls;
    }

    /**
     * Copies path and description from each received entry; empty values leave the PicVideoData
     * defaults in place.
     */
    private ArrayList<PicVideoData> getPicVideoList() {
        ArrayList<PicVideoData> datas = new ArrayList<>();
        for (int i = 0; i < mOldBean.size(); i++) {
            PicVideoData data = new PicVideoData();
            data.isDefault = false;
            if (!StringUtils.isEmptyString(mOldBean.get(i).getPicurl())) {
                data.imgPath = mOldBean.get(i).getPicurl();
            }
            if (!StringUtils.isEmptyString(mOldBean.get(i).getPicdescription())) {
                data.description = mOldBean.get(i).getPicdescription();
            }
            datas.add(data);
        }
        return datas;
    }

    public static List getPicVideoDataList(AddImageActivity instance) {
        return instance.mPicVideoDataList;
    }

    public static ItemTouchHelper getItemTouchHelper(AddImageActivity instance) {
        return instance.helper;
    }

    /**
     * Launches the screen. The bean list must be an ArrayList so it can travel as a Serializable
     * extra.
     */
    public static void start(Activity aty, String country, String city, String name, String id, ArrayList<PhotoWallListBean> photoWallListBeen) {
        Intent intent = new Intent(aty, AddImageActivity.class);
        intent.putExtra(ARG_COUNTRY, country);
        intent.putExtra(ARG_CITY, city);
        intent.putExtra(ARG_FROM_TYPE, name);
        intent.putExtra(ARG_ID, id);
        intent.putExtra(ARG_PHOTO_BEAN, photoWallListBeen);
        aty.startActivity(intent);
    }


    private void initData() {
        // addBaseObserver is given the view model right after it is created, before any request
        // can run.
        mViewModel = new ViewModelProvider(this).get(FtViewModel.class);
        addBaseObserver(mViewModel);
        mPhotoWalls = new ArrayList<>();
        // Pre-builds a record per received entry. commit clears these records before building its
        // own.
        for (PhotoWallListBean photoWallListBean : mOldBean) {
            CreatePhotoWallBean phototemp = new CreatePhotoWallBean();
            phototemp.country = photoWallListBean.getCountry();
            phototemp.cityflg = "01";
            phototemp.cityname = photoWallListBean.getCityname();
            phototemp.picurl = photoWallListBean.getPicurl();
            phototemp.pointflg = "00";
            phototemp.personalflg = "00";
            phototemp.picdescription = photoWallListBean.getPicdescription();
            mPhotoWalls.add(phototemp);
        }
        mOldPicVideoDataList = getPicVideoList();
        if (!mOldPicVideoDataList.isEmpty()) {
            mPicVideoDataList.addAll(mOldPicVideoDataList);
        }
        // initRecycler creates the adapter and appends the placeholder after the received items,
        // so this must follow the addAll above.
        initRecycler();
        checkCanCommit();

    }

    private void initListener() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Remaining picker slots are 20 minus current images. For example, 15 images lets
                // the picker choose 5, and 20 or more shows a toast instead.
                if (AddImageActivity.getImageUrls(AddImageActivity.this).size() >= 20) {
                    ToastUtil.toastCenter(AddImageActivity.this, "你最多只能选择20个图片或者视频");
                } else {
                    MatissePhotoHelper.selectPhoto(AddImageActivity.this, 20 - getImageUrls(AddImageActivity.this).size(), MimeType.ofImage());
                }
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder vh) {
                Intent intent = new Intent(AddImageActivity.this, PhotoBrowserActivity.class);
                intent.putExtra("position", vh.getAdapterPosition());
                // The browser gets the clicked position, a JSON array of descriptions and the
                // image paths.
                intent.putExtra("describe", getDescribes());
                intent.putStringArrayListExtra("list", getImageUrls(AddImageActivity.this));
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder vh) {
                // Only positions before the last one, the placeholder, may start a drag.
                if (vh.getAdapterPosition() < AddImageActivity.getPicVideoDataList(AddImageActivity.this).size() - 1) {
                    AddImageActivity.getItemTouchHelper(AddImageActivity.this).startDrag(vh);
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder vh) {
                // The dialog is created once and reused; later opens only replace its text.
                if (inputDescDialog == null) {
                    inputDescDialog = new InputDescDialog(AddImageActivity.this, data.description, 200);
                } else {
                    inputDescDialog.setDes(data.description);
                }
                curSelection = data;
                // Position is captured at click time. The confirm callback writes the text into
                // whatever item sits at that index when it fires.
                currentPos = vh.getAdapterPosition();
                inputDescDialog.setCallback(new InputDescDialog.OnConfirmCallback() {
                    @Override
                    public void onConfirm(String text) {
                        if (curSelection != null) {
                            PicVideoData curData = (PicVideoData) AddImageActivity.getPicVideoDataList(AddImageActivity.this).get(currentPos);
                            Debug.log("CURRENT DESCRIPTION:", text);
                            curData.description = text;
                            AddImageActivity.getAdapter(AddImageActivity.this).notifyItemChanged(currentPos);
                        }
                    }
                });
                inputDescDialog.show();
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder vh) {
                int adapterPosition = vh.getAdapterPosition();
                // Positions inside the old-item range are removed from mOldPicVideoDataList too,
                // keeping its indices aligned with the leading items.
                if (adapterPosition < AddImageActivity.getOldPicVideoDataList(AddImageActivity.this).size()) {
                    AddImageActivity.getOldPicVideoDataList(AddImageActivity.this).remove(adapterPosition);
                }
                AddImageActivity.getPicVideoDataList(AddImageActivity.this).remove(adapterPosition);
                // The adapter is pointed at the shortened list before the removal animation is
                // requested.
                AddImageActivity.getAdapter(AddImageActivity.this).setListData(AddImageActivity.getPicVideoDataList(AddImageActivity.this));
                AddImageActivity.getAdapter(AddImageActivity.this).notifyItemRemoved(adapterPosition);
                AddImageActivity.recheckCanCommit(AddImageActivity.this);
            }
        });
        mViewModel.getCreatePhotoWallResult().observe(this, new Observer<BaseResult<CreatePhotoWallResponse>>() {
            @Override
            public void onChanged(BaseResult<CreatePhotoWallResponse> createPhotoWallResponseBaseResult) {
                // Only a successful create closes the screen; a failure leaves the user's list in
                // place.
                if (createPhotoWallResponseBaseResult.isSuccess){
                    finish();
                }
            }
        });
    }

    private void initView() {
        mFlParent.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        mTvRight.setText("提交");
        // Title is shown as "city/type", for example "Paris/Museum".
        mTvType.setText(mCity + "/" + mTypeName);
    }


    /**
     * Inserts just before the placeholder. With [A, placeholder], adding B gives [A, B,
     * placeholder]; calling this while the list is empty would fail on index -1.
     */
    public void addItem(PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a JSON string array of descriptions for every item except the last one. Null or empty
     * descriptions become "" and newlines are stripped, so [A "hi\nyo", B null, placeholder] gives
     * ["hiyo",""]. When only the placeholder exists, the result is the empty string.
     */
    public String getDescribes() {
        String describes = "";
        if (mPicVideoDataList.size() > 1) {
            String[] decs = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                PicVideoData picVideoData = mPicVideoDataList.get(i);
                String description = picVideoData.description;
                if (!TextUtils.isEmpty(description)) {
                    decs[i] = description;
                } else {
                    decs[i] = "";
                }
            }

            for (int p = 0; p < decs.length; p++) {
                decs[p] = decs[p].replace("\n", "");
            }

            Gson gs = new Gson();
            describes = gs.toJson(decs);
        }
        return describes;
    }


    public static PicVideoAdapter getAdapter(AddImageActivity instance) {
        return instance.adapter;
    }


    public static List getOldPicVideoDataList(AddImageActivity instance) {
        return instance.mOldPicVideoDataList;
    }

    public static boolean recheckCanCommit(AddImageActivity instance) {
        return instance.checkCanCommit();
    }

    public static InputDescDialog getInputDescDialog(AddImageActivity instance) {
        return instance.inputDescDialog;
    }

    public static InputDescDialog setInputDescDialog(AddImageActivity instance, InputDescDialog dialog) {
        instance.inputDescDialog = dialog;
        return dialog;
    }

    public static PicVideoData getCurSelection(AddImageActivity instance) {
        return instance.curSelection;
    }

    public static PicVideoData setCurSelection(AddImageActivity instance, PicVideoData data) {
        instance.curSelection = data;
        return data;
    }

    public static int getCurrentPos(AddImageActivity instance) {
        return instance.currentPos;
    }

    public static int setCurrentPos(AddImageActivity instance, int pos) {
        instance.currentPos = pos;
        return pos;
    }

    /**
     * 获取需要上传的图片
     * @return 返回待上传图片列表
     */
    public List<String> getToUploadImageList() {
        mUploadIndexList = new ArrayList<>();
        mUploadDataList = new ArrayList<>();
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            // Skips null entries, the placeholder, empty paths and paths starting with "http",
            // which are treated as already remote. For [remote, local, placeholder], only index 1
            // and its path are collected.
            if (mPicVideoDataList.get(i) == null || mPicVideoDataList.get(i).isDefault || StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) || mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                continue;
            }
            mUploadIndexList.add(i);
            mUploadDataList.add(mPicVideoDataList.get(i));
            imageList.add(mPicVideoDataList.get(i).imgPath);
        }
        return imageList;
    }


    /**
     * Appends the placeholder first, so items from the intent extras below go in before it through
     * addItem.
     */
    public void initImgInfo() {
        PicVideoData picVideoData = new PicVideoData();
        picVideoData.isDefault = true;
        mPicVideoDataList.add(picVideoData);

        String picArray = getIntent().getStringExtra("arg_pic_urls");
        String vidArray = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(picArray)) {
            // Picture paths arrive comma-separated, while video paths and descriptions arrive as
            // JSON arrays.
            String[] pics = picArray.split(",");
            String[] vids = new Gson().fromJson(vidArray, String[].class);
            String[] descriptions;
            String descs = getIntent().getStringExtra("arg_pic_descs");
            // Descriptions are parsed only when the text looks like a JSON array; otherwise every
            // item gets a null description.
            if (!TextUtils.isEmpty(descs) && descs.startsWith("[") && descs.endsWith("]")) {
                descriptions = new Gson().fromJson(descs, String[].class);
            } else {
                descriptions = null;
            }

            if (vids == null) {
                vids = new String[pics.length];
            } else {
                // Pads with nulls or truncates video paths to the picture count. Three pictures
                // with one video give [v, null, null], so vids[i] is always in range.
                if (vids.length != pics.length) {
                    vids = Arrays.copyOf(vids, pics.length);
                }

            }

            if (pics.length > 0) {
                for (int i = 0; i < pics.length; i++) {
                    String description = null;
                    if (descriptions != null && i < descriptions.length) {
                        description = descriptions[i];
                    }
                    addItem(new PicVideoData(vids[i], pics[i], description, false));
                }
            }
        }
    }

    public void initRecycler() {

        // Three-column horizontal grid with 4dp spacing converted to pixels.
        CommonUtils.initHorizontalGridViewRecycleView(this, mRvImages, 3,
                SizeUtil.dip2px(this, 4));
        adapter = new PicVideoAdapter();
        adapter.setMaxCount(MAX_COUNT);
        adapter.setShowDescFlag(true);
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items drag in all four directions; swiping is disabled.
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();

                int toPos = target.getAdapterPosition();

                // view type 1 is the "add" button item, which cannot be moved or displaced
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1 && toPos != AddImageActivity.getPicVideoDataList(AddImageActivity.this).size() - 1) {
                    PicVideoData item = (PicVideoData) AddImageActivity.getPicVideoDataList(AddImageActivity.this).remove(fromPos);
                    AddImageActivity.getPicVideoDataList(AddImageActivity.this).add(toPos, item);
                    AddImageActivity.getAdapter(AddImageActivity.this).notifyItemMoved(fromPos, toPos);
                }

                // Returns true even when the move was refused by the check above.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press drag is off, so drags start only from the adapter's
                // onLongClick, which leaves out the placeholder.
                return false;
            }
        });
        helper.attachToRecyclerView(mRvImages);

        initImgInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 23:
                if (resultCode == RESULT_OK) {
                    // Each path chosen in the picker becomes a local item with an empty video
                    // path, inserted before the placeholder.
                    for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                        String imgUrl = Matisse.obtainPathResult(data).get(i);
                        addItem(new PicVideoData("", imgUrl, null, false));
                    }
                    checkCanCommit();
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // When no entries were received and the first item is the placeholder, so nothing
                // was added, submit only leaves the screen.
                if (CommonUtils.isListEmpty(mOldBean) && mPicVideoDataList.get(0).isDefault) {
                    onBackPressed();
                    break;
                }
                commit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_image);
        ButterKnife.bind(this);
        // Extras must be read before initView, which uses mCity, and before initData, which reads
        // mOldBean.
        mCountry = getIntent().getStringExtra(ARG_COUNTRY);
        mCity = getIntent().getStringExtra(ARG_CITY);
        mTypeName = getIntent().getStringExtra(ARG_FROM_TYPE);
        mId = getIntent().getStringExtra(ARG_ID);
        mOldBean = (List<PhotoWallListBean>) getIntent().getSerializableExtra(ARG_PHOTO_BEAN);
        initView();
        initData();
        // Must follow initData because the listeners are set on the adapter that initData creates
        // through initRecycler.
        initListener();
    }

}
