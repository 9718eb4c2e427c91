/*
 * Runs the screen for creating or editing an experience post: title, body text, a type, a GPS
 * address tied to the city, and up to nine pictures. onCreate builds the view model, then initData
 * picks the mode from the "arg_data" extra, initView fills the widgets, and initListener wires
 * text watchers, adapter callbacks and view-model observers. Picture state lives in three parallel
 * lists: mPicVideoDataList ends with one default item, while imageFiles and videoFiles hold the
 * same entries without it, so index i matches across all three. Results from the type picker, the
 * GPS picker and the photo picker come back through onActivityResult, and the commit button hands
 * the collected data to the view model.
 */
package com.brarerio.android.znet.city_page.experience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.EditTextActivity;
import com.brarerio.android.znet.bean.ExpTypeResponse;
import com.brarerio.android.znet.bean.ExperienceDetailResponse;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.city_page.experience.select_type.SelectExpTypeActivity;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.test.SelectGpsAddressActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.CommonTermWidget;
import com.brarerio.android.znet.widget.photo_browser.CreateShareAddDescActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoAdapter;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click listener. The view model holds the form state and decides whether the form
 * may be committed, while this class keeps the picture lists in step with the adapter.
 */
public class AddOrEditExperienceActivity extends EditTextActivity implements View.OnClickListener {

    private String city;
    private String country;
    public AddExpViewModel viewModel;
    private final boolean isDragAble = true;
    /**
     * Paths of the pictures, one for each real item in mPicVideoDataList and in the same order.
     * This is the list sent on commit and the one counted against the nine-picture limit.
     */
    private final List<String> imageFiles = new ArrayList<>();
    /**
     * Video paths matching imageFiles index for index; an entry may be empty or null when its item
     * is a plain picture.
     */
    private final List<String> videoFiles = new ArrayList<>();
    /**
     * Adapter data: every real item followed by the one default item added in initImgInfo, so once
     * the recycler is set up its size stays one more than imageFiles.
     */
    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private ItemTouchHelper helper;
    /**
     * Null in create mode. When set, the screen edits this existing post and commit calls
     * editExperience with its id.
     */
    private ExperienceDetailResponse.ExperienceBean oldData;
    /**
     * Index returned by the type picker; -1 means no type has been picked during this session.
     */
    private int curTypeIndex = -1;
    private PicVideoAdapter adapter;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_num)
    TextView mTvContentNum;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvImages;
    @BindView(R.id.layout_relative_country_city)
    CommonTermWidget mLayoutRelativeCountryCity;
    @BindView(R.id.layout_gps)
    CommonTermWidget mLayoutGps;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Opens in create mode. Because no "arg_data" extra is set, initData reads these city and
     * country extras and launches the type picker right away.
     */
    public static void start(Activity context, String city, String country, int req) {
        Intent intent = new Intent(context, AddOrEditExperienceActivity.class);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_country", country);
        context.startActivityForResult(intent, req);
    }

    /**
     * 跳转到编辑经验贴界面
     */
    public static void edit(Activity context, ExperienceDetailResponse.ExperienceBean data, int req) {
        // The bean goes in as a Serializable extra, and its presence is what makes initData choose
        // edit mode.
        Intent intent = new Intent(context, AddOrEditExperienceActivity.class);
        intent.putExtra("arg_data", data);
        context.startActivityForResult(intent, req);
    }

    private void initData() {
        // Edit mode copies the old post's fields into the view model here, because the text
        // watchers are attached later in initListener and would not report the text set in
        // initView.
        if (getIntent().getSerializableExtra("arg_data") != null) {
            oldData = (ExperienceDetailResponse.ExperienceBean) getIntent().getSerializableExtra("arg_data");
            city = oldData.city;
            country = oldData.country;
            viewModel.setContent(oldData.content);
            viewModel.setTitle(oldData.title);
            viewModel.setExpTypeId(oldData.getExtypeid());
            // The view-model location is built as "lat,lng" from the stored city coordinates;
            // initView replaces it with getLatlng() when that value is non-empty.
            viewModel.setLatlng(oldData.citylat + "," + oldData.citylng, oldData.address);
        } else {
            city = getIntent().getStringExtra("arg_city");
            country = getIntent().getStringExtra("arg_country");
            // Create mode asks for a type first; if that picker returns a non-OK result,
            // onActivityResult finishes this screen.
            SelectExpTypeActivity.start(this, curTypeIndex, RequestCode.SET_EXP_TYPE_BEFORE_CREATE, country, city);
        }

    }


    private void initListener() {
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit pushes the full title to the view model, which then reports through
                // getCanCommit whether the form can be committed.
                viewModel.setTitle(mEtTitle.getText().toString());
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The view model gets trimmed text while the counter shows the untrimmed length.
                // For example, "  hi " stores "hi" and shows 5/500.
                viewModel.setContent(mEtContent.getText().toString().trim());
                mTvContentNum.setText(mEtContent.getText().toString().length() + "/" + 500);

            }
        });

        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Nine pictures is the cap. Below it, the picker opens for the remainder only, so
                // 4 existing pictures allow 5 more.
                if (getImageFiles(AddOrEditExperienceActivity.this).size() >= 9) {
                    ToastUtil.toastCenter(AddOrEditExperienceActivity.this, getString(R.string.maximum_number_of_pictures, 9));
                } else {
                    MatissePhotoHelper.selectPhoto(AddOrEditExperienceActivity.this, 9 - getImageFiles(AddOrEditExperienceActivity.this).size(), MimeType.of(MimeType.JPEG, MimeType.PNG));
                }

            }

            @Override
            public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent1 = new Intent(AddOrEditExperienceActivity.this, PhotoBrowserActivity.class);
                // The browser gets the tapped position, the descriptions JSON from getDescribes
                // and the picture paths; these line up because both leave out the trailing default
                // item.
                intent1.putExtra("position", holder.getAdapterPosition());
                intent1.putExtra("describe", getDescribes());
                intent1.putStringArrayListExtra("list", (ArrayList<String>) getImageFiles(AddOrEditExperienceActivity.this));
                AddOrEditExperienceActivity.this.startActivity(intent1);
            }

            @Override
            public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {

                // Only items before the last one can start a drag, so the trailing default item
                // never moves by long press. Drags start here by hand because
                // isLongPressDragEnabled returns false.
                if (holder.getAdapterPosition() < getPicVideoDataList(AddOrEditExperienceActivity.this).size() - 1) {
                    getItemTouchHelper(AddOrEditExperienceActivity.this).startDrag(holder);
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent1 = new Intent(AddOrEditExperienceActivity.this, CreateShareAddDescActivity.class);
                intent1.putExtra("arg_desc", item.description);
                // A non-empty video path marks the item as a video, which selects the description
                // type passed to the editor.
                if (!TextUtils.isEmpty(item.videoPath)) {
                    intent1.putExtra("desc_type", "video_desc");
                } else {
                    intent1.putExtra("desc_type", "img_desc");
                }
                AddOrEditExperienceActivity.this.startActivityForResult(intent1, 1);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                // The same index is removed from all three lists so they stay aligned; the adapter
                // then gets the list again and animates just the one removal.
                int adapterPosition = holder.getAdapterPosition();
                getPicVideoDataList(AddOrEditExperienceActivity.this).remove(adapterPosition);
                getImageFiles(AddOrEditExperienceActivity.this).remove(adapterPosition);
                getVideoFiles(AddOrEditExperienceActivity.this).remove(adapterPosition);
                getAdapter(AddOrEditExperienceActivity.this).setListData(getPicVideoDataList(AddOrEditExperienceActivity.this));
                getAdapter(AddOrEditExperienceActivity.this).notifyItemRemoved(adapterPosition);
            }
        });

        viewModel.getCanCommit().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty can-commit string means the form is complete, so the commit button is
                // shown selected. Any other value is the message shown when commit is pressed.
                mTvCommit.setSelected(StringUtils.isEmptyString(s));
            }
        });

        viewModel.getAddExpResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                // On success an event is sent, RESULT_OK is set for the caller that used
                // startActivityForResult, and the screen closes. On failure the result message is
                // shown as a toast.
                if (baseResult.isSuccess) {
                    viewModel.sendEvent("publish_dot_info_change", new BaseEvent<>("删除我打的点"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(Activity.RESULT_OK);
                        }
                    });
                    finish();
                } else {
                    viewModel.showToast(baseResult.message);
                }
            }
        });


    }

    private void initView() {
        // The recycler is built first because initImgInfo, called at its end, and the edit-mode
        // addItem calls below both need the adapter and the default item.
        initRecycler();
        // Title input is capped at 20 characters, with the warning text chosen from the device
        // language.
        CommonUtils.setMaxInputFilter(this, mEtTitle, 20, getString(R.string.no_more_than, OsUtils.isZh() ? 20 : 40));
        // The city is shown converted to the device language: the Chinese name when isZh is true,
        // the English name otherwise.
        mLayoutRelativeCountryCity.setContent(OsUtils.isZh() ? GeoRepository.getInstance().getCityEnToZH(city) : GeoRepository.getInstance().getCityZHToEn(city));
        if (oldData != null) {
            mEtTitle.setText(oldData.title);
            mEtContent.setText(oldData.content);
            // A non-empty stored location overrides the one set in initData and is also shown as
            // the address on the GPS row.
            if (StringUtils.isNotEmptyString(oldData.getLatlng())) {
                viewModel.setLatlng(oldData.getLatlng(), oldData.address);
                mLayoutGps.setContent(oldData.address);
            }
            mTvType.setHint("");
            // The stored type name is shown as-is on Chinese devices and converted to English
            // otherwise.
            mTvType.setText(OsUtils.isZh() ? oldData.typename : CommonUtils.getTypeNameZhToEn(oldData.typename));
            if (!CommonUtils.isListEmpty(oldData.picurls)) {
                // Existing picture URLs are added as plain pictures with an empty video path and
                // no description.
                for (String s : oldData.picurls) {
                    addItem(new PicVideoData("", s, null, false));
                }
            }

        }


    }

    /**
     * These static accessors return the fields themselves, so the anonymous listeners below change
     * the activity's own lists through them.
     */
    public static List<String> getImageFiles(AddOrEditExperienceActivity addOrEditExperienceActivity) {
        return addOrEditExperienceActivity.imageFiles;
    }

    public static List<String> getVideoFiles(AddOrEditExperienceActivity addOrEditExperienceActivity) {
        return addOrEditExperienceActivity.videoFiles;
    }

    public static PicVideoAdapter getAdapter(AddOrEditExperienceActivity addOrEditExperienceActivity) {
        return addOrEditExperienceActivity.adapter;
    }

    public static String getCity(AddOrEditExperienceActivity addOrEditExperienceActivity) {
        return addOrEditExperienceActivity.city;
    }

    public static List<PicVideoData> getPicVideoDataList(AddOrEditExperienceActivity addOrEditExperienceActivity) {
        return addOrEditExperienceActivity.mPicVideoDataList;
    }

    public static ItemTouchHelper getItemTouchHelper(AddOrEditExperienceActivity addOrEditExperienceActivity) {
        return addOrEditExperienceActivity.helper;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Ids of the two text fields, handed back to EditTextActivity for its soft-keyboard
        // handling.
        return new int[]{R.id.et_content, R.id.et_title};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_city_exp);
        ButterKnife.bind(this);
        // The view model must exist before initData, which writes edit-mode values into it; it is
        // also passed to addBaseObserver.
        viewModel = new ViewModelProvider(this).get(AddExpViewModel.class);
        addBaseObserver(viewModel);
        initData();
        initView();
        initListener();
    }


    public void addItem(PicVideoData data) {
        // Requires the trailing default item to exist. New items go at size() - 1, just before it,
        // while the path lists simply append, so all three share the same index.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        videoFiles.add(data.videoPath);
        adapter.notifyDataSetChanged();
    }

    /**
     * 用于传递给列表详情的描述
     *
     * @return 无图片时返回空字符串；否则返回各图片描述（去掉换行）组成的 Json 数组
     */
    public String getDescribes() {
        String desc;
        // A list holding only the trailing default item means there are no pictures, which gives
        // an empty string.
        if (mPicVideoDataList.size() > 1) {
            desc = "";
            String[] des = new String[mPicVideoDataList.size() - 1];

            // Descriptions are taken for every item except the last, with null or empty ones
            // stored as "", and then newlines are stripped. For example, descriptions "a\nb" and
            // null give ["ab",""].
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description)) {
                    des[i] = description;
                } else {
                    des[i] = "";
                }
            }
            for (int i = 0; i < des.length; i++) {
                des[i] = des[i].replace("\n", "");
            }
            desc = new Gson().toJson(des);
        } else {
            desc = "";
        }
        return desc;
    }

    public void initImgInfo() {
        // The default item is added first so that every later addItem lands before it.
        PicVideoData item = new PicVideoData();
        item.isDefault = true;
        mPicVideoDataList.add(item);
        String urls = getIntent().getStringExtra("arg_pic_urls");
        String video_urls = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(urls)) {

            String[] url = urls.split(",");
            // Video paths arrive as a JSON array, while picture URLs arrive as a comma-separated
            // string.
            String[] video = new Gson().fromJson(video_urls, String[].class);
            String descJson = getIntent().getStringExtra("arg_pic_descs");
            String[] descs = null;
            if (!TextUtils.isEmpty(descJson)) {
                //仅在是 Json 数组格式时才解析
                if (descJson.startsWith("[") && descJson.endsWith("]"))
                    descs = new Gson().fromJson(descJson, String[].class);
            }

            // The video array is sized to match the URLs. When it is missing, every entry is null;
            // otherwise copyOf pads with nulls or cuts off extras, so 3 URLs and 1 video give [v,
            // null, null].
            if (video == null) {
                video = new String[url.length];
            } else if (video.length != url.length) {
                video = Arrays.copyOf(video, url.length);
            }
            if (url.length > 0) {
                for (int i = 0; i < url.length; i++) {
                    String desc = null;
                    // Descriptions are optional per item; an index past the end of descs, or no
                    // parsed descs at all, leaves the description null.
                    if (descs != null && i < descs.length) {
                        desc = descs[i];
                    }
                    addItem(new PicVideoData(video[i], url[i], desc, false));
                }
            }
        }
    }

    public void initRecycler() {
        // Sets up three columns with a 4 dp gap converted to pixels.
        CommonUtils.initHorizontalGridViewRecycleView(AddOrEditExperienceActivity.this, mRvImages, 3, SizeUtil.dip2px(AddOrEditExperienceActivity.this, 4));
        adapter = new PicVideoAdapter();
        // The adapter cap of nine matches the picture limit checked in onClickButton.
        adapter.setMaxCount(9);
        adapter.setShowDescFlag(false);
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows dragging in all four directions and no swiping, which is why onSwiped
                // does nothing.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //  长按拖动效果是经过处理的，不用系统自带的
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                final int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                //加号按钮不动
                if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1 || toPosition == getPicVideoDataList(AddOrEditExperienceActivity.this).size() - 1) {
                    return true;
                }

                // Removing, then inserting at toPosition, in each of the three lists keeps them
                // aligned. For example, moving 0 to 2 in [A,B,C,+] gives [B,C,A,+].
                PicVideoData data = getPicVideoDataList(AddOrEditExperienceActivity.this).remove(fromPosition);
                String imgPath = getImageFiles(AddOrEditExperienceActivity.this).remove(fromPosition);
                String videoPath = getVideoFiles(AddOrEditExperienceActivity.this).remove(fromPosition);
                getPicVideoDataList(AddOrEditExperienceActivity.this).add(toPosition, data);
                getImageFiles(AddOrEditExperienceActivity.this).add(toPosition, imgPath);
                getVideoFiles(AddOrEditExperienceActivity.this).add(toPosition, videoPath);
                getAdapter(AddOrEditExperienceActivity.this).notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });

        // The default item and any pictures passed in are added only after the helper is attached,
        // which completes the list setup.
        helper.attachToRecyclerView(mRvImages);
        initImgInfo();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Request code 23 carries a list of picked picture paths, and each one is added as a
            // plain picture.
            if (requestCode == 23) {
                for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                    addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
                }
            }
            if (requestCode == RequestCode.SET_EXP_TYPE || requestCode == RequestCode.SET_EXP_TYPE_BEFORE_CREATE) {
                // Both type request codes share this handling: the picked name is shown, its index
                // is kept for reopening the picker, and its id is written to the view model. A
                // null item leaves everything unchanged.
                ExpTypeResponse.ExpTypeItem selectData = (ExpTypeResponse.ExpTypeItem) data.getSerializableExtra("arg_data");
                if (selectData != null) {
                    mTvType.setHint("");
                    mTvType.setText(OsUtils.isZh() ? selectData.typename : CommonUtils.getTypeNameZhToEn(selectData.typename));
                    curTypeIndex = data.getIntExtra("arg_index", -1);
                    viewModel.setExpTypeId(selectData.id);
                }
            }

            // The GPS picker returns a display name and a coordinate string; both go to the view
            // model, and the name is shown on the GPS row.
            if (requestCode == RequestCode.SET_GPS) {
                mLayoutGps.setContent(data.getStringExtra("arg_address_name"));
                viewModel.setLatlng(data.getStringExtra("arg_lon_lat"), data.getStringExtra("arg_address_name"));
            }
        } else if (requestCode == RequestCode.SET_EXP_TYPE_BEFORE_CREATE) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In create mode, Back reopens the type picker with the current index instead of leaving;
        // a non-OK result from that picker then finishes the screen through onActivityResult.
        if (oldData == null) {
            SelectExpTypeActivity.start(AddOrEditExperienceActivity.this, curTypeIndex, RequestCode.SET_EXP_TYPE_BEFORE_CREATE, country, city);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({2131362504, 2131363541, 2131362648, 2131362639, 2131362812})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.layout_gps:

                //跳转到地图街道页
                if (ZNetLocationManager.getInstance().getSaveCity().equals(city)) {
                    SelectGpsAddressActivity.startActivity(this, city, viewModel.getLatlng(), RequestCode.SET_GPS);
                } else {
                    GeoRepository.getInstance().getCityLatlng(city, country, new CommonCallback<LatLonPoint>() {
                        @Override
                        public void onError(String errorInfo) {
                            SelectGpsAddressActivity.startActivity(AddOrEditExperienceActivity.this, city, "", RequestCode.SET_GPS);
                        }

                        @Override
                        public void onSuccess(LatLonPoint data) {
                            SelectGpsAddressActivity.startActivity(AddOrEditExperienceActivity.this, city, data.getLatitude() + "," + data.getLongitude(), RequestCode.SET_GPS);
                        }
                    });
                }
                break;
            case R.id.ll_select_type:
                // When editing and no type has been picked yet, the old post's type id is passed
                // as the selected index; otherwise the index from the last pick, or -1, is passed.
                if (curTypeIndex == -1 && oldData != null) {
                    SelectExpTypeActivity.start(AddOrEditExperienceActivity.this, oldData.extypeid, RequestCode.SET_EXP_TYPE, country, AddOrEditExperienceActivity.this.city);
                } else {
                    SelectExpTypeActivity.start(AddOrEditExperienceActivity.this, curTypeIndex, RequestCode.SET_EXP_TYPE, country, AddOrEditExperienceActivity.this.city);
                }
                break;
            case R.id.tv_commit:
                // Commit goes ahead only when the can-commit message is empty. Edit mode also
                // sends the old post's id along with the picture paths, city and country.
                if (StringUtils.isEmptyString(viewModel.getCanCommit().getValue())) {
                    if (oldData != null) {
                        viewModel.editExperience(oldData.id, imageFiles, city, country);
                    } else {
                        viewModel.addExperience(imageFiles, city, country);
                    }
                } else {
                    // Otherwise the non-empty can-commit message is shown as a toast and nothing
                    // is sent.
                    viewModel.showToast(viewModel.getCanCommit().getValue());
                }
                break;
            default:
                break;
        }
    }
}
