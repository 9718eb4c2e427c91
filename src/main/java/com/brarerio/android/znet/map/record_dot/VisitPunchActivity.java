/*
 * Shows one check-in form row per comma-separated point name passed in the launch intent, collects
 * a feedback value, a description and up to nine photos for each point, then submits them as one
 * visit record. Names are split in initData into a list of VisitPunchBean rows that the adapter
 * renders and its callbacks edit in place, with a parallel list of VisitBean objects that
 * submitVisit fills just before sending. Photos from the gallery or the watermark camera come back
 * through onActivityResult and are attached to the row in currentIndex. Submission uploads local
 * photo paths first, swaps them for the returned URLs, and serializes the visit beans to JSON for
 * the view model.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisanix.cameraviewx.camera.CameraViewActivity;
import com.prisanix.cameraviewx.matisse.Matisse;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.bean.VisitBean;
import com.brarerio.android.znet.bean.VisitPunchBean;
import com.brarerio.android.znet.ftutil.watermark_camera.WatermarkPreviewActivity;
import com.brarerio.android.znet.map.VisitViewModel;
import com.brarerio.android.znet.map.record_dot.VisitRecord.MoreTagsAdapter;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.photo_browser.CreateShareAddDescActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VisitPunchActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_more_tags)
    RecyclerView mRvMoreTags;

    /**
     * Names in the order they were split. punchBeans and visitBeans get one entry per name, and
     * index i of both lists always refers to the same form row.
     */
    public List<String> punchNameList = new ArrayList<>();
    public ArrayList<VisitPunchBean> punchBeans = new ArrayList<>();

    public String visitId;
    public String punchNames;

    /**
     * Index of the row whose photo button was tapped last. addItem uses it to decide which row
     * gets the picked or captured photos.
     */
    public int currentIndex = 0;
    public Handler handler = new Handler();

    private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    public ArrayList<VisitBean> visitBeans = new ArrayList<>();

    public MoreTagsAdapter moreTagsAdapter;
    public VisitViewModel visitViewModel;

    /**
     * True when every row whose name contains "FT测试点" or "NFC测试点" has a non-empty feedback. It is
     * also true when there are no such rows. It gates submission in onClick.
     */
    public boolean allFeedbackDone = false;

    /**
     * Sets the result code Integer.MAX_VALUE and closes the screen. The only reference shown is
     * its removal from the handler in toOnclickImg.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            setResult(Integer.MAX_VALUE);
            finish();
        }
    };

    /**
     * Keeps the imgPath of each entry that is non-null, not marked as the default slot, and has a
     * non-empty path.
     */
    private ArrayList<String> getImageUrlList() {

        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < mPicVideoDataList.size(); i++) {

            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }

    /**
     * punchNames must already be set by onCreate, because splitting it creates the rows. An empty
     * string still yields one row with an empty name.
     */
    private void initData() {

        punchNameList.clear();
        for (String ss : punchNames.split(",")){
            punchNameList.add(ss);
            punchBeans.add(new VisitPunchBean());
            visitBeans.add(new VisitBean());
        }

        // j fills rows in group order rather than input order. For "NFC测试点1,FT测试点2", row 0 gets
        // the FT name and row 1 the NFC name. Only names containing one of the four markers
        // receive a name.
        int j = 0;
        for (int i = 0; i < punchNameList.size(); i++) {
            if (punchNameList.get(i).contains("FT测试点")) {
                punchBeans.get(j).setName(punchNameList.get(i));
                j++;
            }
        }

        for (int i = 0; i < punchNameList.size(); i++) {
            if (punchNameList.get(i).contains("NFC测试点")) {
                punchBeans.get(j).setName(punchNameList.get(i));
                j++;
            }
        }

        for (int i = 0; i < punchNameList.size(); i++) {
            if (punchNameList.get(i).contains("运营商")) {
                punchBeans.get(j).setName(punchNameList.get(i));
                j++;
            }
        }

        for (int i = 0; i < punchNameList.size(); i++) {
            if (punchNameList.get(i).contains("车食住行")) {
                punchBeans.get(j).setName(punchNameList.get(i));
                j++;
            }
        }

        // Same rule that setRight reapplies after each feedback change, so the submit button's
        // selected state starts out consistent.
        allFeedbackDone = true;
        for (int i = 0; i < punchBeans.size(); i++) {
            if ((punchBeans.get(i).getName().contains("FT测试点")
                    || punchBeans.get(i).getName().contains("NFC测试点"))
                    && StringUtils.isEmptyString(punchBeans.get(i).getFeedback())) {
                allFeedbackDone = false;
                break;
            }
        }
        mTvRight.setSelected(allFeedbackDone);

        // The adapter gets the same punchBeans list that the callbacks below modify, so
        // notifyDataSetChanged is enough to show their edits.
        moreTagsAdapter = new MoreTagsAdapter(this, punchBeans);
        mRvMoreTags.setAdapter(moreTagsAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRvMoreTags.setLayoutManager(linearLayoutManager);

        // The ViewModel is created here rather than in initListener, because initListener observes
        // it and submitVisit calls it.
        visitViewModel = new ViewModelProvider(this).get(VisitViewModel.class);
        addBaseObserver(visitViewModel);
    }

    /**
     * 根据各项点，检测是否已经全部反馈，然后提交反馈信息
     */
    private void initListener() {
        // Each callback's pos is an index into punchBeans, so the adapter's row order must match
        // that list.
        moreTagsAdapter.setMoreClickListener(new MoreTagsAdapter.OnMoreClickListener() {
            @Override
            public void setDescribe(String des, int pos) {
                punchBeans.get(pos).setDescription(des);
            }

            @Override
            public void setRight(String str, int pos) {
                punchBeans.get(pos).setFeedback(str);
                /*FT、NFC测试点都填写反馈后才可提交*/
                allFeedbackDone = true;
                for (int i = 0; i < punchBeans.size(); i++) {
                    if ((punchBeans.get(i).getName().contains("FT测试点")
                            || punchBeans.get(i).getName().contains("NFC测试点"))
                            && StringUtils.isEmptyString(punchBeans.get(i).getFeedback())) {
                        allFeedbackDone = false;
                        break;
                    }
                }
                // The selected state is only visual. onClick checks allFeedbackDone itself before
                // submitting.
                mTvRight.setSelected(allFeedbackDone);
            }

            @Override
            public void toOnClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(VisitPunchActivity.this,
                        CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Opens the description editor with request code 1. onActivityResult has no branch
                // for that code.
                startActivityForResult(intent, 1);
            }

            @Override
            public void toOnclickImg(PicVideoData data, PicVideoViewHolder holder, String Describes, ArrayList<String> urls) {
                Intent intent = new Intent(VisitPunchActivity.this, PhotoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", Describes);
                intent.putStringArrayListExtra("list", urls);
                startActivity(intent);
                // One second after the photo browser opens, any pending finishRunnable is dropped,
                // so a finish that was already queued does not close this screen behind the
                // browser.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(finishRunnable);
                    }
                }, 1000);
            }

            @Override
            public void toPhone(int pos) {
                // Stored before the limit check, so even a rejected tap changes which row later
                // results would go to.
                currentIndex = pos;
                // The limit of 9 is checked against this point's photos. The picker allowance is per
                // point: a point with 4 photos may pick 5 more.
                if (punchBeans.get(pos).getSceneImageArr().size() >= 9) {
                    ToastUtil.toastCenter(VisitPunchActivity.this, getString(R.string.maximum_number_of_pictures, 9));
                    return;
                }
                MatissePhotoHelper.showPhotoAndWatermarkPickerDialog(VisitPunchActivity.this, 9 - punchBeans.get(pos).getSceneImageArr().size());
            }

            @Override
            public void toRemove(int pos, int cuspos) {
                // Removes by value: the first path equal to the one at cuspos is removed, so with
                // duplicate paths the earliest copy goes.
                punchBeans.get(pos).getSceneImageArr().remove(punchBeans.get(pos).getSceneImageArr().get(cuspos));
                moreTagsAdapter.notifyDataSetChanged();
            }
        });

        //创建访问
        visitViewModel.createVisitRecord().observe(this, new Observer<BaseResult<ResponseData>>() {
            @Override
            public void onChanged(BaseResult<ResponseData> responseDataBaseResult) {
                // On failure only the server message is shown and the screen stays open, so the
                // user can retry.
                if (!responseDataBaseResult.isSuccess) {
                    visitViewModel.showToast(responseDataBaseResult.message);
                    return;
                }
                // Hides the keyboard before leaving, so it does not stay over the previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                visitViewModel.sendEvent("visit_punch_success", "到访打卡成功");
                onBackPressed();
            }
        });
    }

    private void initView() {
        mTvRight.setSelected(false);
    }

    /**
     * arg_type carries the comma-separated point names that initData splits, and arg_id carries
     * the visit id sent with the record.
     */
    public static void start(Context context, String arg_type, String arg_id) {
        Intent intent = new Intent(context, VisitPunchActivity.class);
        intent.putExtra("arg_type", arg_type);
        intent.putExtra("arg_id", arg_id);
        context.startActivity(intent);
    }

    /**
     * Both branches append the path at the end of the current row's photo list. Insertion at 0
     * only happens when that list is empty.
     */
    public void addItem(String path) {
        if (CommonUtils.isListEmpty(punchBeans.get(currentIndex).getSceneImageArr())) {
            punchBeans.get(currentIndex).getSceneImageArr().add(0, path);
        } else {
            punchBeans.get(currentIndex).getSceneImageArr().add(punchBeans.get(currentIndex).getSceneImageArr().size(), path);
        }
        moreTagsAdapter.notifyDataSetChanged();
    }

    /**
     * 图片视频描述
     */

    public String getDescribes() {
        String[] describes;
        // Serializes the descriptions of every entry except the last one. With three entries the
        // result is a JSON array of two strings, with null descriptions turned into "". With one
        // or zero entries it returns "".
        if (mPicVideoDataList.size() > 1) {
            describes = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                final String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description)) {
                    describes[i] = description;
                } else {
                    describes[i] = "";
                }
            }

            for (int i = 0; i < describes.length; i++) {
                // Line breaks are removed from each description before JSON encoding.
                describes[i] = describes[i].replace("\n", "");
            }
            return new Gson().toJson(describes);
        }
        return "";
    }

    /**
     * Copies feedback, name and description from each row into the visit bean at the same index,
     * and gathers every row's photo paths in row order for a single upload.
     */
    public void submitVisit() {
        List<String> pathList = new ArrayList<>();
        for (int i = 0; i < punchBeans.size(); i++) {
            visitBeans.get(i).setFeedback(punchBeans.get(i).getFeedback());
            // A row without feedback is sent with "00", so every visit bean carries a feedback
            // value.
            if(StringUtils.isEmptyString(visitBeans.get(i).getFeedback())){
                visitBeans.get(i).setFeedback("00");
            }
            visitBeans.get(i).setClassify(punchBeans.get(i).getName());
            visitBeans.get(i).setDescription(punchBeans.get(i).getDescription());
            pathList.addAll(punchBeans.get(i).getSceneImageArr());
        }
        // With no photos the record is submitted at once, skipping the upload.
        if (!pathList.isEmpty()) {
            UploadImagesHelper.getInstance().uploadImages(pathList, true, new UploadImagesHelper.OnUploadImagesCallback() {
                @Override
                public void onError(String msg) {
                    // The error path hides the loading indicator that onClick showed before
                    // calling submitVisit.
                    visitViewModel.showLoading(false);
                    visitViewModel.showToast(msg);
                }

                @Override
                public void onSuccess(List<String> list) {
                    if (!pathList.isEmpty()) {
                        CommonUtils.listToString(list, ",");
                        int j=0;
                        // Relies on the uploader returning one URL per path, in the same order. If
                        // row 0 has two photos and row 1 has one, URLs 0 and 1 replace row 0's
                        // paths and URL 2 replaces row 1's.
                        for (int i = 0; i < punchBeans.size(); i++) {
                            for (int k = 0; k < punchBeans.get(i).getSceneImageArr().size(); k++) {
                                punchBeans.get(i).getSceneImageArr().set(k, list.get(j));
                                j++;
                            }
                        }
                        for (int i = 0; i < visitBeans.size(); i++) {
                            // Each visit bean gets its row's URLs joined by commas. A row without
                            // photos gets an empty string.
                            visitBeans.get(i).setPicurl(TextUtils.join(",",punchBeans.get(i).getSceneImageArr()));
                        }

                        //提交到访打卡结果
                        visitViewModel.createVisitRecord(new Gson().toJson(visitBeans), visitId);
                    } else {
                        CommonUtils.listToString(list, ",");
                    }
                }
            });
        } else {
            visitViewModel.createVisitRecord(new Gson().toJson(visitBeans), visitId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks are added one by one to the row in currentIndex.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                addItem(Matisse.obtainPathResult(data).get(i));
            }
        }

        // Results for request code 13 are not added directly. The photo path from
        // CameraViewActivity is passed to the watermark step, which reports back under
        // REQ_GENERATE_IMAGE.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            if (data != null) {
                WatermarkPreviewActivity.generateWatermarkPhoto(this, CameraViewActivity.obtainPathResult(data, this));
            }
        }

        // The watermarked photo's path is what ends up in the row.
        if (requestCode == WatermarkPreviewActivity.REQ_GENERATE_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                addItem(CameraViewActivity.obtainPathResult(data, this));
            }
        }
    }


    @Override
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                //提交或者更新到访反馈
                if (!allFeedbackDone) {
                    Toast.makeText(this, "请选择到访反馈", Toast.LENGTH_SHORT).show();
                } else {
                    // The loading indicator is shown before the upload starts. The error callback
                    // is where it is hidden again.
                    visitViewModel.showLoad();
                    submitVisit();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_punch);
        setStatusBarColor(R.color.text_color_join, false);
        // Views must be bound before initView and initData, because both use mTvRight.
        ButterKnife.bind(this);
        punchNames = getIntent().getStringExtra("arg_type");
        visitId = getIntent().getStringExtra("arg_id");
        // Order matters: initData creates the adapter and ViewModel that initListener attaches to.
        initView();
        initData();
        initListener();
    }
}
