/*
 * Lets the user build a list of APN entries, each with a name and up to nine scene images. After
 * upload, the list is passed on as JSON to the USSD creation screen. onCreate binds views, then
 * seeds the list with one blank entry and the adapter, then attaches listeners, which need that
 * adapter. Adapter callbacks change apnList and recompute allNamesFilled, which gates the commit
 * button. Committing uploads each entry's images and counts the callbacks. When all have reported,
 * it replaces apnList images with the returned URLs and starts the next screen.
 */
package com.brarerio.android.znet.operator_parameter_set.operator_apn_access_point;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ApnBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.operator_edit.operator_apn_point.APNPointAdapter;
import com.brarerio.android.znet.operator_parameter_set.operator_ussd.CreateOperatorUSSDActivity;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.photo_browser.CreateShareAddDescActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OperatorAPNAccessPointActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backView;
    public RecyclerView imagesRecycler;
    public RecyclerView apnRecycler;
    public TextView commitView;
    public EditText apnNameEdit;
    public FrameLayout addPointLayout;
    public ArrayList<ApnBean> apnList = new ArrayList<>();
    public ApnBean newApn = new ApnBean();
    public Handler handler = new Handler();
    /**
     * Received as a Serializable extra from start; its apnpoint field is overwritten with the JSON
     * list after upload.
     */
    public OperatorDetailBean.CityOperatorBean operatorDetail;
    public APNPointAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Kept in step with the commit button's colour by updateCommitState; onClick checks it before
     * uploading.
     */
    public boolean allNamesFilled = false;
    /**
     * Index of the entry whose image picker is open; addItem uses it to know where the picked
     * paths belong.
     */
    public int currentPos = 0;
    /**
     * When run, this finishes the screen with result code Integer.MAX_VALUE.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            setResult(Integer.MAX_VALUE);
            finish();
        }
    };

    private void initData() {
        // Starts with the grey background because the initial blank entry has no name, matching
        // allNamesFilled being false.
        commitView.setBackground(getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The list always starts with exactly one entry, the shared newApn instance.
        apnList.clear();
        apnList.add(newApn);
        adapter = new APNPointAdapter(this, apnList);
        apnRecycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this
                , RecyclerView.VERTICAL, false);
        apnRecycler.setLayoutManager(layoutManager);

    }


    private void initListener() {
        backView.setOnClickListener(this);
        commitView.setOnClickListener(this);
        addPointLayout.setOnClickListener(this);

        adapter.setOnShowMoreClickListener(new APNPointAdapter.OnShowMoreClickListener() {
            @Override
            public void onLongClick() {

            }

            @Override
            public void toADD(int Pos) {
                ApnBean newApn = new ApnBean();
                apnList.add(newApn);
                adapter.notifyDataSetChanged();
                updateCommitState();
            }

            @Override
            public void toDelete(int Pos) {
                // Looks up the entry at Pos and removes it, then recomputes the commit state,
                // since the removed entry may have been the only unnamed one.
                apnList.remove(apnList.get(Pos));
                adapter.notifyDataSetChanged();
                updateCommitState();
            }

            @Override
            public void toEditText(int Pos, String mEdit) {
                // The size check ignores edits reported for a position that no longer exists, such
                // as one that was just deleted.
                if (apnList.size() > Pos) {
                    apnList.get(Pos).setName(mEdit);
                    updateCommitState();
                }
            }

            @Override
            public void toOnClick(PicVideoData data, PicVideoViewHolder viewHolder) {
                Intent intent = new Intent(OperatorAPNAccessPointActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Opens the description screen with request code 1. The type is "video_desc" when
                // the item has a video path, otherwise "img_desc".
                startActivityForResult(intent, 1);
            }

            @Override
            public void toOnclickImg(PicVideoData data, PicVideoViewHolder viewHolder, String des, ArrayList<String> imageurl) {
                Intent intent = new Intent(OperatorAPNAccessPointActivity.this, PhotoBrowserActivity.class);
                intent.putExtra("position", viewHolder.getAdapterPosition());
                intent.putExtra("describe", des);
                intent.putStringArrayListExtra("list", imageurl);
                startActivity(intent);
                // One second after the photo browser opens, any pending finishRunnable posts are
                // cancelled on this handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(finishRunnable);
                    }
                }, 1000);
            }

            @Override
            public void toPhone(int Pos) {
                currentPos = Pos;
                // Each entry holds at most 9 images, and the picker is limited to the remaining
                // slots. For example, with 6 images the user may pick 3 more.
                if (apnList.get(Pos).getSceneImageArr().size() >= 9) {
                    ToastUtil.toastCenter(OperatorAPNAccessPointActivity.this, getString(R.string.maximum_number_of_pictures, 9));
                    return;
                }
                MatissePhotoHelper.selectPhoto(OperatorAPNAccessPointActivity.this,
                        9 - apnList.get(Pos).getSceneImageArr().size(),
                        MimeType.of(MimeType.JPEG, MimeType.PNG));
            }

            @Override
            public void toremove(int Pos, int cuspos) {
                // Removes image cuspos from entry Pos. The commit state is not recomputed because
                // images do not affect it.
                apnList.get(Pos).getSceneImageArr().remove(apnList.get(Pos).getSceneImageArr().get(cuspos));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Commit is allowed only when every entry has a non-empty name; one blank name is enough to
     * block it. With an empty list, the loop never runs and the result is true.
     */
    private void updateCommitState() {
        boolean isFill = true;
        for (ApnBean apn : apnList) {
            if (TextUtils.isEmpty(apn.getName())) {
                isFill = false;
            }
        }
        allNamesFilled = isFill;
        commitView.setBackground(isFill ? getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13) : getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
    }

    private void initview() {
        backView = findViewById(R.id.iv_back);
        imagesRecycler = findViewById(R.id.rv_mutiple_imgs);
        apnRecycler = findViewById(R.id.rl_add_apn);
        commitView = findViewById(R.id.tv_commit);
        apnNameEdit = findViewById(R.id.ed_apn_name);
        addPointLayout = findViewById(R.id.fl_add_point);
        refreshLayout = findViewById(R.id.smart_apn);
    }

    public static void start(Context context, OperatorDetailBean.CityOperatorBean mUSSD) {
        Intent starter = new Intent(context, OperatorAPNAccessPointActivity.class);
        starter.putExtra("arg_operator_detail", mUSSD);
        context.startActivity(starter);
    }

    public void addItem(String input) {
        // Both branches append to the end, since inserting at index 0 of an empty list is the same
        // as appending.
        if (CommonUtils.isListEmpty(apnList.get(currentPos).getSceneImageArr())) {
            apnList.get(currentPos).getSceneImageArr().add(0, input);
        } else {
            apnList.get(currentPos).getSceneImageArr().add(apnList.get(currentPos).getSceneImageArr().size(), input);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 23 is handled, and its data is read as a Matisse result. Each
            // returned path is appended, in order, to the entry at currentPos.
            case 23:
                if (resultCode == RESULT_OK) {
                    for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                        addItem(Matisse.obtainPathResult(data).get(i));
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_add_point:
                apnList.add(new ApnBean());
                adapter.notifyDataSetChanged();
                updateCommitState();
                break;
            case R.id.tv_commit:
                // When some name is blank, tapping commit does nothing.
                if (allNamesFilled) {
                    uploadAllApnImages();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_apnaccess_point);
        setStatusBarColor(R.color.text_color_join, false);
        operatorDetail = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        initview();
        initData();
        initListener();
    }

    public int uploadCount = 0;

    public void onUploadAllApnImagesResult() {
        uploadCount++;
        // One callback arrives per entry, successful or not. With three entries, the third
        // callback dismisses the HUD and moves on. Because the count is compared with the list
        // size, the list must not change while uploads run.
        if (uploadCount >= apnList.size()) {
            Debug.log(TAG, apnList.toString());
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
            // Serialized only after every callback, so entries that uploaded successfully carry
            // the returned URLs and failed entries carry an empty image list.
            operatorDetail.apnpoint = new Gson().toJson(apnList);
            CreateOperatorUSSDActivity.start(this, operatorDetail);
        }
    }

    public void uploadAllApnImages() {
        // The counter is reset on each commit so a repeated attempt counts from zero. The HUD is
        // created once and reused.
        uploadCount = 0;
        if (hud == null) {
            hud = HUDUtils.create(this, getString(R.string.uploading));
        }
        hud.show();

        for (ApnBean apnBean : apnList) {
            uploadApnImages(apnBean);
        }
    }


    /**
     * On success the entry's local paths are replaced with the uploaded URLs. On error its images
     * are cleared. Either way the entry counts as finished.
     */
    public void uploadApnImages(ApnBean apnBean) {
        UploadImagesHelper.getInstance().uploadImages(apnBean.getSceneImageArr(), new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onSuccess(List<String> imageUrls) {
                apnBean.setSceneImageArr(imageUrls);
                onUploadAllApnImagesResult();
            }

            @Override
            public void onError(String message) {
                apnBean.setSceneImageArr(new ArrayList<>());
                onUploadAllApnImagesResult();
            }
        });
    }


}
