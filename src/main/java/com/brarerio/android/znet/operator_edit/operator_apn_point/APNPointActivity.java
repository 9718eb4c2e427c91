/*
 * Edits the APN entries of one city operator. It parses the operator's apnpoint JSON into ApnBean
 * items and shows them in a vertical list through APNPointAdapter. It reacts to that adapter's
 * callbacks to add, delete and rename entries and to attach or remove scene images. After each
 * add, delete or rename, the screen rechecks whether every entry has a name, and that result both
 * colours and gates the commit button. Picked images return in onActivityResult and go to the
 * entry remembered by toPhone. Committing sends the list through the view model, and when its
 * LiveData emits, a refresh event is sent and the screen closes.
 */
package com.brarerio.android.znet.operator_edit.operator_apn_point;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.ResponseData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ApnBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.photo_browser.CreateShareAddDescActivity;
import com.brarerio.android.znet.widget.photo_browser.MatissePhotoHelper;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class APNPointActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backView;
    public TextView commitView;
    public EditText apnNameEdit;
    public RecyclerView multiImgRecycler;
    public RecyclerView apnRecycler;
    public FrameLayout addPointLayout;
    public SmartRefreshLayout refreshLayout;

    public OperatorDetailBean.CityOperatorBean cityOperator;
    public APNPointViewModel viewModel;


    public ArrayList<ApnBean> apnBeans = new ArrayList<>();
    public ApnBean newBean = new ApnBean();

    public APNPointAdapter apnAdapter;
    public Handler handler = new Handler();
    /**
     * True only when every entry has a non-empty name. refreshCommitState recomputes it after each
     * add, delete or rename.
     */
    public boolean canCommit = false;

    /**
     * Index of the entry whose image picker is open. toPhone sets it and addItem reads it, so
     * picker results land on that entry.
     */
    public int selectedPosition = 0;
    //返回，延迟结束Activity
    public Runnable finishRunnable = new Runnable()
    {

        @Override
        public void run() {
            setResult(Integer.MAX_VALUE);
            finish();
        }
    };

    /**
     * The operator travels as a serializable extra under "arg_operator_detail", and onCreate reads
     * it back under the same key.
     */
    public static void start(Context context, OperatorDetailBean.CityOperatorBean mData) {
        Intent intent = new Intent(context, APNPointActivity.class);
        intent.putExtra("arg_operator_detail", mData);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apn_point);
        setStatusBarColor(R.color.text_color_join, false);
        cityOperator = (OperatorDetailBean.CityOperatorBean) getIntent().getSerializableExtra("arg_operator_detail");
        // The order matters: initData needs the views found here (refreshLayout, apnRecycler,
        // commitView), and initListener needs the adapter and view model that initData creates.
        initView();
        initData();
        initListener();
        
    }


    private void initData(){
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        Type type = new TypeToken<ArrayList<ApnBean>>() {
        }.getType();
        apnBeans.clear();

        try{
            // A null apnpoint makes fromJson return null, so addAll throws and the catch below
            // applies as well.
            apnBeans.addAll(new Gson().fromJson(cityOperator.apnpoint,type));
        }catch (Exception e){
            // On any parse failure the screen falls back to one blank entry, so the list always
            // has a first row.
            apnBeans.add(new ApnBean());
        }
        refreshCommitState();
        apnAdapter = new APNPointAdapter(this,apnBeans);
        apnRecycler.setAdapter(apnAdapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        apnRecycler.setLayoutManager(layout);

        viewModel = new ViewModelProvider(this).get(APNPointViewModel.class);
        addBaseObserver(viewModel);
    }


    private void initListener(){
        backView.setOnClickListener(this);
        commitView.setOnClickListener(this);

        apnAdapter.setOnShowMoreClickListener(new APNPointAdapter.OnShowMoreClickListener() {
            @Override
            public void toADD(int position) {
                ApnBean bean = new ApnBean();
                apnBeans.add(bean);
                apnAdapter.notifyDataSetChanged();
                refreshCommitState();
            }

            @Override
            public void toDelete(int position) {
                // Looks up the bean at position and removes it by value.
                apnBeans.remove(apnBeans.get(position));
                apnAdapter.notifyDataSetChanged();
                refreshCommitState();
            }

            @Override
            public void toEditText(int position, String mEdit) {
                // Ignores positions at or past the end of the list, so a late text event for a
                // removed row does nothing.
                if (apnBeans.size() > position) {
                    apnBeans.get(position).setName(mEdit);
                    refreshCommitState();
                }
            }

            @Override
            public void onLongClick() {
            }

            @Override
            public void toOnClick(PicVideoData item, PicVideoViewHolder holder) {
                Intent intent = new Intent(APNPointActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", item.description);
                if (!TextUtils.isEmpty(item.videoPath)) {
                    // The description screen is told whether it describes a video or an image,
                    // decided by whether the item has a video path.
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                startActivityForResult(intent, 1);
            }

            @Override
            public void toOnclickImg(PicVideoData item, PicVideoViewHolder holder, String Describes, ArrayList<String> imageurl) {
                Intent intent = new Intent(APNPointActivity.this, PhotoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", Describes);
                intent.putStringArrayListExtra("list", imageurl);
                startActivity(intent);
                // One second after opening the browser, any pending finishRunnable is removed from
                // the handler.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run() {
                        handler.removeCallbacks(finishRunnable);
                    }
                }, 1000);

            }

            @Override
            public void toPhone(int position) {
                selectedPosition = position;
                // Caps each entry at 9 images. With 6 already attached, the picker is opened with
                // a limit of 9 - 6 = 3.
                if(apnBeans.get(position).getSceneImageArr().size() >= 9){
                    ToastUtil.toastCenter(APNPointActivity.this, getString(R.string.maximum_number_of_pictures, 9));
                } else {
                    MatissePhotoHelper.selectPhoto(APNPointActivity.this, 9-apnBeans.get(position).getSceneImageArr().size(), MimeType.of(MimeType.JPEG, MimeType.PNG));
                }
            }

            @Override
            public void toremove(int position, int cuspos) {
                // Removes the path at index cuspos by value, so the first equal string in the list
                // is the one dropped.
                apnBeans.get(position).getSceneImageArr().remove(apnBeans.get(position).getSceneImageArr().get(cuspos));
                apnAdapter.notifyDataSetChanged();
            }

        });

        // Any emitted result, whatever it contains, sends the refresh event and leaves the screen.
        viewModel.zentUpdateCityOperatorAPN().observe(this, new Observer<BaseResult<ResponseData>>() {
            @Override
            public void onChanged(BaseResult<ResponseData> editOperatorBeanBaseResult) {
                viewModel.sendEvent("refresh_all_net_page", "编辑主页面刷新");

                onBackPressed();
            }
        });

    }

    /**
     * One unnamed entry disables commit. Names ["a", ""] give false, names ["a", "b"] give true,
     * and an empty list also gives true.
     */
    private void refreshCommitState() {
        boolean flag = true;
        for (int i = 0; i < apnBeans.size(); i++) {
            if (TextUtils.isEmpty(apnBeans.get(i).getName())) {
                flag = false;
            }
        }
        canCommit = flag;
        commitView.setBackground(flag ? getDrawable(R.drawable.shape_bg_00c7ff_radius_sure_13) :
                getDrawable(R.drawable.shape_bg_cfd4d8_radius_sure_13));
    }

    private void initView(){
        backView = findViewById(R.id.iv_back);
        multiImgRecycler = findViewById(R.id.rv_mutiple_imgs);
        apnRecycler = findViewById(R.id.rl_add_apn);
        commitView = findViewById(R.id.tv_commit);
        apnNameEdit = findViewById(R.id.ed_apn_name);
        addPointLayout = findViewById(R.id.fl_add_point);
        refreshLayout = findViewById(R.id.smart_apn);
    }

    public void addItem(String data) {
        // Both branches append at the end, because for an empty list index 0 equals its size.
        if (CommonUtils.isListEmpty(apnBeans.get(selectedPosition).getSceneImageArr())){
            apnBeans.get(selectedPosition).getSceneImageArr().add(0, data);
        } else {
            apnBeans.get(selectedPosition).getSceneImageArr().add(apnBeans.get(selectedPosition).getSceneImageArr().size(),data);
        }
        apnAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results with request code 23 and RESULT_OK are used. Each returned path is
        // appended, in order, to the entry at selectedPosition.
        if (requestCode == 23 && resultCode == RESULT_OK) {
                for(int i = 0;i<Matisse.obtainPathResult(intent).size();i++){
                    addItem(Matisse.obtainPathResult(intent).get(i));
                }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // A commit press while some name is empty is silently ignored.
                if (canCommit) {
                    viewModel.zentUpdateCityOperatorAPN(cityOperator.id, apnBeans);
                }
                break;
            case R.id.fl_add_point:
                apnBeans.add(newBean);
                apnAdapter.notifyDataSetChanged();
                break;
        }
    }
}
