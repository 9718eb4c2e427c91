/*
 * Shows one work log. onCreate reads the log id and author fields from the intent, asks
 * WorkLogViewModel for the detail, and the detail observer fills the header text and splits the
 * comma-separated picture URLs. preLoadImage fetches each picture's bitmap through Glide and
 * derives a display height from its width/height ratio against the list width. Once every request
 * has answered, it publishes the beans in URL order to mPicBeanList, which the adapter reads
 * directly. The log's author gets edit and delete: a successful delete returns RESULT_OK, and a
 * RESULT_OK from the editor reloads the detail.
 */
package com.brarerio.android.znet.ftutil.work_log.log_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.WorkLogDetailResponse;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.work_log.WorkLogViewModel;
import com.brarerio.android.znet.ftutil.work_log.write_log.WriteLogActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.FootviewDecoration;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Width/height ratio above which a picture counts as too wide; it is then cropped at half the
     * list width.
     */
    private static final float DEFAULT_MAX_RADIO = 2f;

    /**
     * Ratio below which a picture counts as too tall; it is then cropped at four thirds of the
     * list width.
     */
    private static final float DEFAULT_MIN_RADIO = 0.75f;

    private TextView mTvDate;

    private TextView mTvWeek;

    private TextView mTvContent;

    private RecyclerView mRvImage;

    private RoundImageViewEdge mIvAvatar;

    private TextView mTvName;

    private TextView mTvCompany;

    private TextView mTvTime;

    private TextView mTvLocation;

    private TextView mTvEdit;

    private ImageView mIvLocation;

    private ImageView mIvBack;

    private ImageView mIvMore;

    /**
     * Latest detail from the view model, handed to WriteLogActivity for editing; it is null until
     * the first query answers.
     */
    public WorkLogDetailResponse.DataBean workLogDetail;

    private VerticalConstraintImagesAdapter mAdapter;

    /**
     * URLs of the current detail, split from the picture string; this is the list passed to
     * preLoadImage.
     */
    private List<String> mPicList;

    /**
     * Shared with the adapter by reference, so filling it and calling notifyDataSetChanged is how
     * rows appear.
     */
    private final List<LogPicBean.DataBean> mPicBeanList = new ArrayList<>();

    private WorkLogViewModel mViewModel;

    private String mDetailId;

    /**
     * Glide answers received for the current batch, successes and failures alike; when it equals
     * the URL count the batch is complete.
     */
    private int count;

    /**
     * Bumped on each preLoadImage call so callbacks from an earlier batch can tell they are stale
     * and do nothing.
     */
    private int mLoadGeneration;

    private String mCompany;

    private Context mContext;

    /**
     * Author's uid from the intent; it is matched against the signed-in user to decide whether the
     * edit controls show.
     */
    private String uid;

    private String uPic;

    private String uName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_detail);
        mContext = this;
        // These extra keys must match the ones written by start.
        mDetailId = getIntent().getStringExtra("arg_id");
        uid = getIntent().getStringExtra("arg_all_user_auth");
        uPic = getIntent().getStringExtra("arg_upic");
        uName = getIntent().getStringExtra("arg_name");
        initView();
        initData();
        initListener();
        // refreshData uses mViewModel, which initData creates, so this call has to come after
        // initData.
        refreshData();
        setStatusBarColor(R.color.znet_color_003, false);
    }

    private void refreshData() {
        // The result comes back through the getWorkLogDetail observer registered in initListener.
        mViewModel.queryWorkLogDetail(mDetailId);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvMore = findViewById(R.id.iv_more_b);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mIvLocation = findViewById(R.id.iv_location);
        mTvName = findViewById(R.id.tv_name);
        mTvCompany = findViewById(R.id.tv_company);
        mTvEdit = findViewById(R.id.tv_edit);
        mTvDate = findViewById(R.id.tv_date);
        mTvWeek = findViewById(R.id.tv_week);
        mTvTime = findViewById(R.id.tv_time);
        mTvLocation = findViewById(R.id.tv_location);
        mTvContent = findViewById(R.id.tv_content);
        mRvImage = findViewById(R.id.rv_image);
    }

    private void initData() {
        mViewModel = new ViewModelProvider(this).get(WorkLogViewModel.class);
        mPicList = new ArrayList<>();
        // The adapter keeps this same list instance, not a copy.
        mAdapter = new VerticalConstraintImagesAdapter(this, mPicBeanList);
        CommonUtils.initVerticalRecycleView(this, mRvImage, R.drawable.recycler_view_divider_bg_height_20);
        mRvImage.setAdapter(mAdapter);
        mRvImage.setNestedScrollingEnabled(true);
        // Only the log's author sees the more menu, which holds delete, and the edit button.
        if (TextUtils.equals(uid, UserRepository.getInstance().getUid())) {
            mIvMore.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
        }else {
            mIvMore.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
        }
        mRvImage.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(this, 50)));
        // Avatar and name come from the intent, so they show before the query answers; an empty
        // name falls back to the no_name text.
        PicassoUtil.showImageWithDefault(mContext, uPic, mIvAvatar, R.mipmap.default_avatar);
        if (!StringUtils.isEmptyString(uName)) {
            mTvName.setText(uName);
        }else {
            mTvName.setText(getString(R.string.no_name));
        }
    }

    private void preLoadImage (List<String> urlList) {
        // The count is reset for each batch; together with the generation check, this keeps
        // answers from an older batch out of the tally.
        count = 0;
        final int generation = ++mLoadGeneration;
        // There is one slot per URL, filled by index, so the published order follows the URL
        // string even though bitmaps finish in any order.
        final LogPicBean.DataBean[] slots = new LogPicBean.DataBean[urlList.size()];
        // The counter is a one-element array because the lambda can only capture effectively final
        // locals; pos is this URL's index.
        final int[] next = {0};
        urlList.forEach(url -> {
            final int pos = next[0]++;
            LogPicBean.DataBean picBean = new LogPicBean.DataBean();
            picBean.url = url;
            // preload() fetches the bitmap into Glide's cache without displaying it; the listener
            // only measures it.
            Glide.with(this).asBitmap().load(picBean.url).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // A newer preLoadImage has run, so this answer belongs to a stale batch and is
                    // ignored.
                    if (generation != mLoadGeneration) {
                        return false;
                    }
                    // A failed load still counts toward completion but leaves its slot null, so
                    // publishBatch drops that picture.
                    count++;
                    if (count == urlList.size()) {
                        publishBatch(slots);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (generation != mLoadGeneration) {
                        return false;
                    }
                    float picWidth = resource.getWidth();
                    float picHeight = resource.getHeight();
                    float maxWidth = (float) mRvImage.getWidth();
                    //图片宽度是否小于列表宽度
                    picBean.setUnderSize(picWidth < maxWidth);
                    //处理图片过长或过扁
                    float radio = picWidth / picHeight;
                    // Take a 1000 px wide list. A 3000x1000 picture has ratio 3, so its height is
                    // 1000/2 = 500 and it is cropped. A 600x1000 picture has ratio 0.6, so its
                    // height is 1000*4/3 = 1333 and it is cropped. An 800x600 picture has ratio
                    // 1.33, so its height is 1000*600/800 = 750; it is shown whole and flagged
                    // undersize because 800 < 1000.
                    if (radio > DEFAULT_MAX_RADIO) {
                        picBean.setOverSize(true);
                        // The cast binds to maxWidth before the division, so this is integer
                        // division.
                        picBean.setPicHeight((int) maxWidth / 2);
                    }else if (radio < DEFAULT_MIN_RADIO) {
                        picBean.setOverSize(true);
                        picBean.setPicHeight((int) maxWidth * 4 /3);
                    }else {
                        picBean.setOverSize(false);
                        picBean.setPicHeight((int) (maxWidth * picHeight / picWidth));
                    }
                    // The bean is stored only once it has been measured, and its index keeps the
                    // URL order.
                    slots[pos] = picBean;
                    count++;
                    if (count == urlList.size()) {
                        publishBatch(slots);
                    }
                    // Returning false lets Glide carry on with its normal handling of the result.
                    return false;
                }
            }).preload();
        });
    }

    /**
     * Appends the measured beans in slot order, skipping nulls left by failed loads, then redraws
     * the whole list. It appends rather than replaces, so it depends on the observer having
     * cleared mPicBeanList before the batch started.
     */
    private void publishBatch(LogPicBean.DataBean[] slots) {
        for (LogPicBean.DataBean bean : slots) {
            if (bean != null) {
                mPicBeanList.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        mIvBack.setOnClickListener(this);
        mIvMore.setOnClickListener(this);
        mTvEdit.setOnClickListener(this);
        //返回
        mViewModel.getDeleteResult().observe(this, deleteRes -> {
            // A successful delete reports RESULT_OK to the caller and closes the page.
            if (deleteRes != null && deleteRes.isSuccess()) {
                setResult(RESULT_OK);
                onBackPressed();
            }
        });
        //查询结果
        mViewModel.getWorkLogDetail().observe(this, workLog -> {
            // An empty payload leaves the current display untouched.
            WorkLogDetailResponse.DataBean dataBean = workLog.data.getData();
            if (dataBean == null) {
                return;
            }
            this.workLogDetail = workLog.data.getData();
            // Later edits and deletes use the id returned in the detail rather than the one from
            // the intent.
            mDetailId = this.workLogDetail.id;
            //判断国际化
            if (!OsUtils.isZh()) {
                // Outside a Chinese locale this literal is removed from the company name, changing
                // dataBean in place.
                dataBean.company = dataBean.company.replace("项目", "");
            }
            //title
            String company = dataBean.company;
            // When the name contains the self_visible_only text, its last two characters are cut
            // before display; for example, "ABxy" shows as "AB".
            if (company.contains(getString(R.string.self_visible_only))) {
                String company2 = company.substring(0, dataBean.company.length() - 2);
                mTvCompany.setText(company2);
            }else {
                mTvCompany.setText(dataBean.company);
            }

            if (!StringUtils.isEmptyString(dataBean.tztime)) {
                mTvTime.setText(TimeUtil.getHMTime(dataBean.tztime) + " " + getString(R.string.local_time));
            }else {
                mTvTime.setText(R.string.no_publish_time);
            }
            // Date and weekday are set from tztime even when it is empty; only the time line has
            // fallback text.
            mTvDate.setText(TimeUtil.getMonthAndDay(dataBean.tztime));
            mTvWeek.setText("/" + TimeUtil.getWeekStringByDate(mContext, dataBean.tztime));
            if (TextUtils.isEmpty(dataBean.content)) {
                mTvContent.setVisibility(View.GONE);
            }else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(dataBean.content);
            }
            if (StringUtils.isEmptyString(dataBean.address)) {
                mIvLocation.setVisibility(View.GONE);
                mTvLocation.setVisibility(View.GONE);
            }else {
                mIvLocation.setVisibility(View.VISIBLE);
                mTvLocation.setVisibility(View.VISIBLE);
                mTvLocation.setText(dataBean.address);
            }
            String mUrlStr = "";
            // picurl is preferred, with picurlsimple as the fallback after passing through
            // StringUtils.handleString.
            if (StringUtils.isEmptyString(dataBean.picurl)) {
                mUrlStr = StringUtils.handleString(dataBean.picurlsimple);
            }else {
                mUrlStr = dataBean.picurl;
            }
            if (!StringUtils.isEmptyString(mUrlStr)) {
                // The string is comma-separated, so "a.jpg,b.jpg" becomes two URLs; both lists are
                // cleared first so a reload does not append to the old pictures.
                List<String> tmpList = Arrays.asList(mUrlStr.split(","));
                mRvImage.setVisibility(View.VISIBLE);
                mPicList.clear();
                mPicBeanList.clear();
                mPicList.addAll(tmpList);
                //加载图片进行缓存
                preLoadImage(mPicList);

            }else {
                mRvImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the detail expecting a result, so the caller gets RESULT_OK after a delete; the extra
     * keys must stay in step with onCreate.
     */
    public static void start(Activity activity, String id, String uid, String uPic, String uName, int reqCode) {
        Intent intent = new Intent(activity, LogDetailActivity.class);
        intent.putExtra("arg_id", id);
        intent.putExtra("arg_all_user_auth", uid);
        intent.putExtra("arg_upic", uPic);
        intent.putExtra("arg_name", uName);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, reloads the detail, for example after
        // WriteLogActivity returns from an edit.
        if (resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }else if (id == R.id.iv_more_b) {
            // The menu holds a single delete entry. Picking it asks for confirmation before
            // deleteWorkLog runs, and the outcome arrives through the getDeleteResult observer.
            ArrayList<String> items = new ArrayList<>();
            items.add(getString(R.string.dialog_common_text_3));
            DialogUtil.showListDialog(this, null, items.size(), items, itemValue -> {
                if (TextUtils.equals(itemValue, getString(R.string.dialog_common_text_3))) {
                    DialogUtil.showCommonDialog(LogDetailActivity.this, getString(R.string.dialog_edittext_text_0),
                            getString(R.string.delete_the_log),
                            getString(R.string.dialog_update_version_text_0),
                            getString(R.string.dialog_common_text_3),
                            0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    mViewModel.deleteWorkLog(mDetailId);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });
        }else if (id == R.id.tv_edit){
            // The detail loaded last is passed to the editor; its RESULT_OK comes back to
            // onActivityResult and reloads this page.
            WriteLogActivity.start(LogDetailActivity.this, workLogDetail, true, RequestCode.WRITE_LOG);
        }
    }
}
