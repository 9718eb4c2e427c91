/*
 * Shows a captured photo under a watermark overlay of time, address, operator names and per-SIM
 * cellular key/value rows, lets the user change what is shown, and saves the composed watermark
 * bitmap. onCreate reads the image path, binds views, subscribes to the "slot1_data" and
 * "slot2_data" bus keys, loads the photo through Glide and seeds both SIM lists from the bus
 * values already held. Shared state (show flags, address, operator names and the two lists backing
 * the grid adapters) is rewritten by the update methods and rendered by updateView. Launched
 * through start, saving shows a toast; launched through generateWatermarkPhoto, the saved Uri is
 * returned as the activity result.
 */
package com.brarerio.android.znet.ftutil.watermark_camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.prisanix.cameraviewx.camera.CameraViewActivity;
import com.prisanix.cameraviewx.camera.ImagePreviewActivity;
import com.prisanix.cameraviewx.watermark.OnBitmapGeneratedCallback;
import com.prisanix.cameraviewx.watermark.WaterMarkContainerLayout;
import com.prisanix.cameraviewx.watermark.WaterMarkParentView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.BitmapUtil;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.EditWatermarkActivity;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.location.OnceLocationCallback;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.util.ToastUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class WatermarkPreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code used by generateWatermarkPhoto; the caller gets the saved image Uri under
     * ImagePreviewActivity.RESULT_URI with RESULT_OK.
     */
    public static final int REQ_GENERATE_IMAGE = 3001;

    public WaterMarkParentView watermarkParent;
    public WaterMarkContainerLayout watermarkContainer;
    public FrameLayout saveLayout;
    public TextView remakeButton;
    public TextView editButton;
    private View mLlTimeAddress;

    /**
     * Set from the "arg_image" extra and replaced by the request-13 result; an empty or null path
     * makes loadImage do nothing.
     */
    public String imagePath = "";

    private TextView mTvTime;
    private TextView mTvAddress;

    /**
     * Becomes true only when location succeeds but still leaves no address; it is passed on to the
     * edit screen.
     */
    private boolean noAddress = false;
    private boolean showTime = true;
    private boolean showAddress = true;
    private String address = "";
    private boolean showSIM1 = true;
    private boolean showSIM2 = true;

    private View mLlSimData;

    private LinearLayout mLlFloatDataSim1;
    private RecyclerView mRvDataSim1;
    private TextView mTvSIM1;
    private WatermarkDotContentAdapter mSim1Adapter;
    private FrameLayout mFlOperator1;
    /**
     * Value of the last operator row seen in SIM1 data, passed to the edit screen.
     */
    private String operator1;

    /**
     * Backing list handed to mSim1Adapter; it is cleared and refilled in place so the adapter
     * keeps the same list instance.
     */
    private final CopyOnWriteArrayList<KeyValueBean> mFloatDataListSim1 = new CopyOnWriteArrayList<>();

    private LinearLayout mLlFloatDataSim2;
    private RecyclerView mRvDataSim2;
    private TextView mTvSIM2;
    private WatermarkDotContentAdapter mSim2Adapter;
    private FrameLayout mFlOperator2;
    private String operator2;

    private final CopyOnWriteArrayList<KeyValueBean> mFloatDataListSim2 = new CopyOnWriteArrayList<>();

    private Observer mFloatInfoObserverSim1;
    private Observer mFloatInfoObserverSim2;

    private TextView mTvSave;

    /**
     * Holds the delayed "01" post from loadData so onDestroy can remove it if it has not run yet.
     */
    private final Handler mHandler = new Handler();

    /**
     * Save mode: the save button writes the image, shows a toast and closes.
     */
    public static void start(Activity context, String imagePath) {
        Intent starter = new Intent(context, WatermarkPreviewActivity.class);
        starter.putExtra("arg_image", imagePath);
        context.startActivity(starter);
    }
    
    /**
     * Generate-only mode: the save button is relabelled confirm, and the saved Uri goes back as
     * the result instead of a toast.
     */
    public static void generateWatermarkPhoto(Activity context, String imagePath) {
        Intent starter = new Intent(context, WatermarkPreviewActivity.class);
        starter.putExtra("arg_image", imagePath);
        starter.putExtra("arg_generate_only", true);
        context.startActivityForResult(starter, REQ_GENERATE_IMAGE);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 运行在 UI 线程的 Observer
        // SIM1数据订阅者
        mFloatInfoObserverSim1 = new Observer<CopyOnWriteArrayList<KeyValueBean>>() {
            // Runs on each new value for "slot1_data"; a null value leaves the list as it is but
            // still refreshes the view.
            @Override
            public void onChanged(CopyOnWriteArrayList<KeyValueBean> floatInfoLiveData) {
                if (floatInfoLiveData != null) {
                    updateSim1FloatData(floatInfoLiveData);
                }
                updateView();
            }
        };
        // SIM2数据订阅者
        mFloatInfoObserverSim2 = new Observer<CopyOnWriteArrayList<KeyValueBean>>() {
            @Override
            public void onChanged(CopyOnWriteArrayList<KeyValueBean> floatInfoLiveData) {
                if (floatInfoLiveData != null) {
                    updateSim2FloatData(floatInfoLiveData);
                }
                updateView();
            }
        };

        // 订阅SIM1的数据
        LiveDataBus.get().with("slot1_data").observe(this, mFloatInfoObserverSim1);
        // 订阅SIM2的数据
        LiveDataBus.get().with("slot2_data").observe(this, mFloatInfoObserverSim2);
        // Needs initView to have run first, since these fields are null until then.
        remakeButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
    }

    private void initView() {
        remakeButton = findViewById(R.id.tv_remake);
        editButton = findViewById(R.id.tv_edit);
        mLlTimeAddress = findViewById(R.id.ll_time_address);
        mTvTime = findViewById(R.id.tv_time);
        mTvAddress = findViewById(R.id.tv_address);
        saveLayout = findViewById(R.id.Fl_save);
        mTvSave = findViewById(R.id.tv_save);
        // Only the label differs here; the branch that decides what happens on save is in onClick.
        if (getIntent().getBooleanExtra("arg_generate_only", false)) {
            mTvSave.setText(getString(R.string.confirm));
        }
        watermarkParent = findViewById(R.id.watermark_parent);
        watermarkContainer = findViewById(R.id.watermark_container);

        mLlSimData = findViewById(R.id.ll_data);

        mLlFloatDataSim1 = findViewById(R.id.ll_data_sim1);
        mRvDataSim1 = findViewById(R.id.flow_float_data_sim1);
        mTvSIM1 = findViewById(R.id.tv_operator1);
        mFlOperator1 = findViewById(R.id.fl_operator1);
        // Adapters get the list fields themselves, so the update methods only mutate those lists
        // and call notifyDataSetChanged.
        mSim1Adapter = new WatermarkDotContentAdapter(this, mFloatDataListSim1);
        mRvDataSim1.setAdapter(mSim1Adapter);

        mLlFloatDataSim2 = findViewById(R.id.ll_data_sim2);
        mRvDataSim2 = findViewById(R.id.flow_float_data_sim2);
        mTvSIM2 = findViewById(R.id.tv_operator2);
        mFlOperator2 = findViewById(R.id.fl_operator2);
        mSim2Adapter = new WatermarkDotContentAdapter(this, mFloatDataListSim2);
        mRvDataSim2.setAdapter(mSim2Adapter);
    }

    private void loadData() {
        // Reads whatever the bus already holds, so data published before this screen subscribed is
        // shown at once; the cast is unchecked.
        List<KeyValueBean> sim1Data = (List<KeyValueBean>) LiveDataBus.get().with("slot1_data").getValue();
        List<KeyValueBean> sim2Data = (List<KeyValueBean>) LiveDataBus.get().with("slot2_data").getValue();
        // 延迟通知可以继续获取蜂窝信息
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveDataBus.get().with("need_do_cellular_status").postValue("01");
            }
        }, 3000);
        updateSim1FloatData(sim1Data);
        updateSim2FloatData(sim2Data);
        updateView();
    }

    private void loadImage() {
        // TextUtils.isEmpty treats null as empty, so a missing extra skips loading.
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this)
                    .asBitmap()
                    .load("file:" + imagePath)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            // The photo is first reshaped by createIdealRatioBitmap with the two
                            // given ratios, and only that result is placed in the watermark
                            // parent.
                            Bitmap bitmap = BitmapUtil.createIdealRatioBitmap(WatermarkPreviewActivity.this, resource, 0.75f, 0.5625f);
                            watermarkParent.setImageViewBitmap(bitmap);
                        }

                        // Nothing to release here; the bitmap is kept only by watermarkParent.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * 更新SIM1的数据
     */
    private void updateSim1FloatData(List<KeyValueBean> floatInfo) {
        // Clearing first means a null input leaves an empty list, which hides the SIM1 block in
        // updateView.
        mFloatDataListSim1.clear();
        if (floatInfo != null) {
            // The filter has a side effect: an operator row, in any of its three spellings, copies
            // its value into operator1 and the SIM1 label. Rows with an empty key, a "SIM" key or
            // an operator key are dropped. Example: [SIM:a, OPERATOR:b, RSRP:-90] sets the label
            // to b and leaves [RSRP:-90].
            List<KeyValueBean> list = floatInfo.stream().filter(new Predicate<KeyValueBean>() {
                @Override
                public boolean test(KeyValueBean it) {
                    if (it.key.equals("OPERATOR") || it.key.equals("运营商") || it.key.equals("Operator")) {
                        operator1 = it.value;
                        mTvSIM1.setText(it.value);
                    }
                    // If the new data has no operator row, the label and operator1 keep their
                    // previous values.
                    return StringUtils.isNotEmptyString(it.key) && !it.key.equals("SIM") && !it.key.equals("运营商") && !it.key.equals("OPERATOR") && !it.key.equals("Operator");
                }
            }).collect(Collectors.toList());
            mFloatDataListSim1.addAll(list);
        }

        // The grid has two columns; rows keyed NR-CI or CI, or with a value longer than 14
        // characters, take both. When such a row sits at an odd list index, the row before it is
        // widened too. Example: wide row at index 3 puts 2 and 3 in the set; at index 2 only 2.
        Set<Integer> spanPositions = new HashSet<>();
        mFloatDataListSim1.forEach(new Consumer<KeyValueBean>() {
            @Override
            public void accept(KeyValueBean keyValueBean) {
                if (keyValueBean.key.equals("NR-CI")
                        || keyValueBean.key.equals("CI")
                        || keyValueBean.value.length() > 14) {
                    final int index = mFloatDataListSim1.indexOf(keyValueBean);
                    spanPositions.add(index);
                    if (index % 2 == 1) {
                        spanPositions.add(index - 1);
                    }
                }
            }
        });
        // A fresh manager on each update makes the lookup read this call's span set.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanPositions.contains(position) ? 2 : 1;
            }
        });
        mRvDataSim1.setLayoutManager(manager);

        mSim1Adapter.notifyDataSetChanged();
        // The operator frame is hidden while the label text is empty.
        mFlOperator1.setVisibility(mTvSIM1.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
        // Logs each child's width and measured width on every global layout pass; it changes
        // nothing on screen.
        mRvDataSim1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int childCount = mRvDataSim1.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View childAt = mRvDataSim1.getChildAt(i);
                    final int width = childAt.getWidth();
                    Log.e(TAG, "updateSim1FloatData: "+childAt.getWidth()+ "|"+childAt.getMeasuredWidth() );
                }
            }
        });
    }

    /**
     * 更新SIM2的数据
     */
    private void updateSim2FloatData(List<KeyValueBean> floatInfo) {
        // Same flow as updateSim1FloatData for the SIM2 list, label and operator2.
        mFloatDataListSim2.clear();
        if (floatInfo != null) {
            List<KeyValueBean> list = floatInfo.stream().filter(new Predicate<KeyValueBean>() {
                @Override
                public boolean test(KeyValueBean it) {
                    if (it.key.equals("OPERATOR") || it.key.equals("Operator") || it.key.equals("运营商")) {
                        mTvSIM2.setText(it.value);
                        operator2 = it.value;
                    }
                    return StringUtils.isNotEmptyString(it.key) && !it.key.equals("运营商") && !it.key.equals("OPERATOR") && !it.key.equals("SIM") && !it.key.equals("Operator");
                }
            }).collect(Collectors.toList());
            mFloatDataListSim2.addAll(list);
        }
        Set<Integer> spanPositions = new HashSet<>();
        mFloatDataListSim2.forEach(new Consumer<KeyValueBean>() {
            @Override
            public void accept(KeyValueBean keyValueBean) {
                // Unlike SIM1, only the NR-CI and CI keys widen a row here; value length is not
                // checked.
                if (keyValueBean.key.equals("NR-CI")
                        || keyValueBean.key.equals("CI")) {
                    final int index = mFloatDataListSim2.indexOf(keyValueBean);
                    spanPositions.add(index);
                    if (index % 2 == 1) {
                        spanPositions.add(index - 1);
                    }
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanPositions.contains(position) ? 2 : 1;
            }
        });
        mRvDataSim2.setLayoutManager(manager);
        mSim2Adapter.notifyDataSetChanged();
        // The operator frame is hidden while the SIM2 label is empty.
        mFlOperator2.setVisibility(mTvSIM2.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void updateView() {
        if (showTime) {
            // The time is taken at each call, so every refresh, including after editing, shows the
            // current minute.
            mTvTime.setText(TimeUtil.getDateWithFormat(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            mTvTime.setVisibility(View.GONE);
        }
        if (showAddress) {
            mTvAddress.setVisibility(View.VISIBLE);
            // An empty address starts a one-shot location request behind a progress HUD, created
            // once and reused.
            if (StringUtils.isEmptyString(address)) {
                if (hud == null) {
                    hud = HUDUtils.create(this);
                }
                hud.show();
                ZNetLocationManager.getInstance().startOnceLocation(new OnceLocationCallback() {

                    @Override
                    public void onLocationFailed(@NonNull String errorMsg) {
                        // Failure turns showAddress off, so later refreshes hide the address line,
                        // and shows the error as a toast.
                        hud.dismiss();
                        ToastUtil.toastCenter(WatermarkPreviewActivity.this, errorMsg);
                        showAddress = false;
                    }

                    @Override
                    public void onLocationSuccess(@NonNull AMapLocation location) {
                        hud.dismiss();
                        // A blank result keeps any earlier address; only when the address is still
                        // empty are noAddress set and showAddress turned off.
                        String str = location.getAddress().trim();
                        if (StringUtils.isNotEmptyString(str)) {
                            address = str;
                        }
                        if (StringUtils.isEmptyString(address)) {
                            noAddress = true;
                            showAddress = false;
                        }
                        mTvAddress.setText(address);
                    }
                });
            } else {
                mTvAddress.setText(address);
            }
        } else {
            mTvAddress.setVisibility(View.GONE);
        }
        // The time/address container is hidden only when both parts are off.
        if (!showTime && !showAddress) {
            mLlTimeAddress.setVisibility(View.GONE);
        } else {
            mLlTimeAddress.setVisibility(View.VISIBLE);
        }
        // A SIM block shows when the user keeps it and its list has data. The flags themselves are
        // left as chosen, so data arriving later is shown.
        boolean sim1Shown = !mFloatDataListSim1.isEmpty() && showSIM1;
        mLlFloatDataSim1.setVisibility(sim1Shown ? View.VISIBLE : View.GONE);

        boolean sim2Shown = !mFloatDataListSim2.isEmpty() && showSIM2;
        mLlFloatDataSim2.setVisibility(sim2Shown ? View.VISIBLE : View.GONE);
        if (sim1Shown || sim2Shown) {
            mLlSimData.setVisibility(View.VISIBLE);
        } else {
            mLlSimData.setVisibility(View.GONE);
        }
        // The spacer between the SIM blocks appears only when both are shown.
        findViewById(R.id.sim_spacer).setVisibility(sim1Shown && sim2Shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // For request 13, the new photo path is read with CameraViewActivity.obtainPathResult
            // and reloaded.
            if (requestCode == 13 && data != null) {
                imagePath = CameraViewActivity.obtainPathResult(data, this);
                loadImage();
            }
            // For request 2000, the display choices come back as extras; missing booleans default
            // to true, and the address replaces the current one before the view is redrawn.
            if (requestCode == 2000 && data != null) {
                showTime = data.getBooleanExtra("arg_time", true);
                showAddress = data.getBooleanExtra("arg_show_address", true);
                address = data.getStringExtra("arg_address");
                showSIM1 = data.getBooleanExtra("arg_show_sim1", true);
                showSIM2 = data.getBooleanExtra("arg_show_sim2", true);
                updateView();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_remake) {
            // Retake just leaves this screen through the normal back handling.
            onBackPressed();
        } else if (id == R.id.tv_edit) {
            // Sends the current choices, operator names and the noAddress flag to the edit screen.
            EditWatermarkActivity.start(this, showTime, showAddress, address, noAddress, showSIM1, showSIM2,
                    operator1, operator2);
        } else if (id == R.id.Fl_save) {
            // The watermark is rendered and delivered to a callback; saveImages yields a Uri, or
            // null, in which case a failure toast shows and the screen stays open.
            watermarkContainer.exportWaterMarkBitmap(new OnBitmapGeneratedCallback() {
                @Override
                public void onBitmapGenerated(Bitmap bitmap) {
                    final Uri uri = BitmapUtil.saveImages(WatermarkPreviewActivity.this, bitmap);

                    if (uri == null) {
                        ToastUtil.toastCenter(WatermarkPreviewActivity.this, "生成失败");
                    } else {
                        // Generate-only callers get the Uri as the result; otherwise a success
                        // toast shows. Either way the screen finishes after a successful save.
                        if (getIntent().getBooleanExtra("arg_generate_only", false)) {
                            Intent intent = new Intent();
                            intent.putExtra(ImagePreviewActivity.RESULT_URI, uri);
                            setResult(RESULT_OK, intent);
                        } else {
                            Toast.makeText(WatermarkPreviewActivity.this, getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark_camera);
        setStatusBarColor(R.color.colorPrimaryDark, true);

        // May be null when no extra was passed; loadImage skips it then.
        imagePath = getIntent().getStringExtra("arg_image");

        // Order matters: views are bound before listeners are attached, and the adapters exist
        // before loadData fills their lists.
        initView();
        initListener();
        loadImage();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts "00", the counterpart of the "01" posted from loadData, when the screen is
        // destroyed, and drops that "01" if it is still pending.
        mHandler.removeCallbacksAndMessages(null);
        LiveDataBus.get().with("need_do_cellular_status").postValue("00");
    }

}
