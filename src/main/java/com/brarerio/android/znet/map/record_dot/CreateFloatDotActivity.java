/*
 * Shows a dialog-style form for creating a map dot from a FloatRecordBean, and sends it through
 * DotViewModel.createDot. The form has the record's SIM key-value pairs in a two-column grid, a
 * species choice and a note. A static launcher puts the record in the intent, and onCreate reads
 * it through initData. It then either shows the form or, in fast-dot mode, looks up the current
 * tracking record and creates the dot at once with species 02 and a note built from the SIM
 * values. The observer registered in initListener handles the creation result. In form mode it
 * opens a follow-up screen, chosen by the selected city and the fetched dot detail. In fast mode
 * it shows a success overlay and a full-screen notification. checkFastDot is the shared state that
 * selects these branches, and it drops back to form mode when no tracking record is found.
 */
package com.brarerio.android.znet.map.record_dot;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.FloatRecordBean;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.util.NotificationUtils;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.slot.SlotUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.SoftHideKeyBoardUtil;
import com.brarerio.android.znet.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * setTransparentForWindow and addBaseObserver are inherited, not declared here. The bound views
 * below are only usable after ButterKnife.bind in onCreate.
 */
public class CreateFloatDotActivity extends BaseActivity{

    /**
     * Holds the three species buttons; as a RadioGroup it keeps at most one checked, so getSpecies
     * sees a single choice.
     */
    @BindView(R.id.radio_group)
    RadioGroup                      mRg;

    @BindView(R.id.cb_float_problem)
    RadioButton                     mCbFloatProblem;

    @BindView(R.id.cb_float_special)
    RadioButton                     mCbFloatSpecial;

    @BindView(R.id.cb_float_other)
    RadioButton                     mCbFloatOther;

    @BindView(R.id.fl_empty)
    FrameLayout                     mFlEmpty;

    @BindView(R.id.tv_hint)
    TextView                        mTvHint;

    @BindView(R.id.ll_dot)
    LinearLayout                    mLlDotLayout;

    @BindView(R.id.iv_close)
    ImageView                       mIvClose;

    @BindView(R.id.et_backup)
    EditText                        mEtBackup;

    @BindView(R.id.tv_confirm)
    TextView                        mTvConfirm;

    @BindView(R.id.fl_create_dot_success)
    FrameLayout                     mFlCreateDotSuccess;

    @BindView(R.id.rv_info)
    MaxHeightRecyclerView           mRvInfo;

    /**
     * Pairs shown in the grid: the non-empty-key entries of sim1 and then sim2, each list padded
     * to an even count. Every call to initData replaces this with a new list.
     */
    public        List<KeyValueBean> keyValues;
    public        FloatDotContentAdapter contentAdapter;
    /**
     * Read from the arg_data extra. Every launcher returns early on a null record, and initData
     * reads sim1, sim2 and isCurrentPosition from it without a null check.
     */
    public        FloatRecordBean   floatRecord;
    private       DotViewModel      mViewModel;

    /**
     * Read from arg_city. When non-empty, a form-mode creation leads to the dot detail lookup
     * instead of MyDotMainActivity.
     */
    private       String            mSelectedCity;
    private       String            mSelectedCountry;
    /**
     * Built only in fast mode from the values under the keys 运营商 and 小区类型. It is sent as the dot's
     * note and reused as the notification body.
     */
    private       StringBuilder     fastDotBackup;

    /**
     * Set from ARG_CHECK_FAST_DOT in onCreate, and reset to false when the tracking lookup is
     * empty or fails. It picks the observer branch and stops onResume from rereading the extras.
     */
    public        boolean           checkFastDot = false;


    /**
     * Opens the form, where the user picks the species and writes the note; a null record is
     * ignored.
     */
    public static void start(Context context, FloatRecordBean floatRecord) {
        if (floatRecord == null) {
            return;
        }

        Intent intent = new Intent(context, CreateFloatDotActivity.class);
        intent.putExtra("arg_data", floatRecord);
        intent.putExtra("ARG_CHECK_FAST_DOT", false);
        context.startActivity(intent);
    }

    /**
     * Same as start but with the fast-dot flag set, so the dot is created without the form when a
     * tracking record exists.
     */
    public static void fastDot(Context context, FloatRecordBean floatRecord) {
        if (floatRecord == null) {
            return;
        }

        Intent intent = new Intent(context, CreateFloatDotActivity.class);
        intent.putExtra("arg_data", floatRecord);
        intent.putExtra("ARG_CHECK_FAST_DOT", true);
        context.startActivity(intent);
    }

    /**
     * Launches for a result without the fast-dot extra, which onCreate then reads as false. No
     * city is passed, so a creation leads to MyDotMainActivity.
     */
    public static void startForResult(Activity activity, FloatRecordBean floatRecord, int requestCode) {
        if (floatRecord == null) {
            return;
        }
        Intent intent = new Intent(activity, CreateFloatDotActivity.class);
        intent.putExtra("arg_data", floatRecord);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Also passes city, country and a default picture path. These reach CompleteDotActivity after
     * creation when the city is non-empty.
     */
    public static void startForResult(Activity activity, FloatRecordBean floatRecord,String city, String country,
                                      String defaultPicPath, int requestCode) {
        if (floatRecord == null) {
            return;
        }
        Intent intent = new Intent(activity, CreateFloatDotActivity.class);
        intent.putExtra("arg_data", floatRecord);
        // A null city is stored as a missing extra, so the creation observer treats it as no
        // selected city.
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_country", country);
        intent.putExtra("arg_image", defaultPicPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.float_dialog_slot_check_in);
        // Binding must come before initData, which sets visibility and text on the bound views.
        ButterKnife.bind(this);
        initData(getIntent());

        mViewModel = new ViewModelProvider(this)
                .get(DotViewModel.class);
        addBaseObserver(mViewModel);
        // The creation observer is attached here, before either createDot call can run, so the
        // fast-mode result reaches it.
        initListener();

        checkFastDot = getIntent().getBooleanExtra("ARG_CHECK_FAST_DOT", false);
        if (checkFastDot){
            mViewModel.showLoading(true);
            // The tracking-record lookup decides between creating the dot now and falling back to
            // the form.
            TrackRecordDbHelper.getInstance().getIsTrackingRecord(new TrackRecordDbHelper.ResultCallback<List<KmlFileListLiveData.KmlFileBean>>() {
                @Override
                public void onSuccess(List<KmlFileListLiveData.KmlFileBean> result) {
                    // No tracking record: leave fast mode and show the form as if start had been
                    // used.
                    if (CommonUtils.isListEmpty(result)){
                        mViewModel.showLoading(false);
                        checkFastDot = false;
                        showDotLayout();
                        return;
                    }
                    // Only the first returned record's local id is used; it goes in the last
                    // createDot argument, which the form path leaves null.
                    String mLocalId = result.get(0).localid;
                    // Example: with sim1 pairs [运营商=A, 小区类型=B] and sim2 pairs [运营商=C, 小区类型=D], the
                    // note becomes SIM1AB，SIM2CD. Each loop keeps scanning after 运营商 but stops at
                    // 小区类型, so a 运营商 listed after 小区类型 is not appended.
                    fastDotBackup = new StringBuilder();
                    List<List<KeyValueBean>> objList = new ArrayList<>();
                    if (!CommonUtils.isListEmpty(floatRecord.sim1)) {
                        objList.add(floatRecord.sim1);
                        fastDotBackup.append("SIM1");
                        for (KeyValueBean keyValueBean:floatRecord.sim1){
                            if (keyValueBean.key.equals("运营商")){
                                fastDotBackup.append(keyValueBean.value);
                                continue;
                            }
                            if (keyValueBean.key.equals("小区类型")){
                                fastDotBackup.append(keyValueBean.value);
                                break;
                            }
                        }
                    }
                    if (!CommonUtils.isListEmpty(floatRecord.sim2)) {
                        objList.add(floatRecord.sim2);
                        // The full-width comma is written only when a SIM1 part precedes the SIM2
                        // part.
                        if (!CommonUtils.isListEmpty(floatRecord.sim1)) {
                            fastDotBackup.append("，");
                        }
                        fastDotBackup.append("SIM2");
                        for (KeyValueBean keyValueBean:floatRecord.sim2){
                            if (keyValueBean.key.equals("运营商")){
                                fastDotBackup.append(keyValueBean.value);
                                continue;
                            }
                            if (keyValueBean.key.equals("小区类型")){
                                fastDotBackup.append(keyValueBean.value);
                                break;
                            }
                        }
                    }
                    // Unlike confirm, both non-empty SIM lists are sent here whatever
                    // isCurrentPosition is, and the species is fixed at 02, the code of the other
                    // button.
                    mViewModel.createDot(floatRecord.address, floatRecord.lat, floatRecord.lng, floatRecord.country, floatRecord.city, OsUtils.getBand(),
                            new Gson().toJson(objList), floatRecord.type, "02", fastDotBackup.toString(), mLocalId);
                }
                @Override
                public void onFailed(String msg) {
                    // A failed lookup falls back to the form, the same as an empty one.
                    mViewModel.showLoading(false);
                    checkFastDot = false;
                    showDotLayout();
                }
            });

        }else {
            // A launch without the fast-dot flag shows the form straight away.
            showDotLayout();
        }
    }

    private void initListener() {
        // Handles each createDot result. Which branch runs depends on checkFastDot at the moment
        // the result arrives.
        mViewModel.getCreateDotResult().observe(this, new Observer<MineDotBean.DataBean>() {

            // Reports RESULT_OK to a caller that used startForResult, then closes.
            private void finishWithResult() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onChanged(MineDotBean.DataBean dotBean) {
                // On a null result, fast mode closes after 1000 ms with no result set; form mode
                // stays open with its inputs kept.
                if (dotBean == null) {
                    if (checkFastDot){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                    }
                    return;
                }
                if (!checkFastDot){
                    // With a selected city, the created dot's detail is fetched to choose the next
                    // screen; without one, the user goes to MyDotMainActivity.
                    if (!TextUtils.isEmpty(mSelectedCity)){
                        mViewModel.getDotDetail(dotBean.dotid, new CommonCallback<MineDotBean.DataBean>() {

                            // setDot, called as the callback is built, stores the created dot
                            // here. Every CompleteDotActivity launch below receives this dot, not
                            // the fetched detail.
                            private MineDotBean.DataBean dot;

                            public CommonCallback<MineDotBean.DataBean> setDot(MineDotBean.DataBean dot) {
                                this.dot = dot;
                                return this;
                            }

                            @Override
                            public void onError(String errorInfo) {
                                // If the detail fetch fails, CompleteDotActivity still opens with
                                // the created dot.
                                CompleteDotActivity.startActivity(CreateFloatDotActivity.this, RequestCode.COMPLETE_DOT,
                                        dot, mSelectedCity, mSelectedCountry, getIntent().getStringExtra("arg_image"));
                                finishWithResult();
                            }

                            @Override
                            public void onSuccess(MineDotBean.DataBean result) {
                                // A release of 01 with a non-empty city and mapid opens the
                                // published dot's page; every other case opens
                                // CompleteDotActivity.
                                if ("01".equals(result.release)) {
                                    if (TextUtils.isEmpty(mSelectedCity) || StringUtils.isEmptyString(result.mapid)) {
                                        CompleteDotActivity.startActivity(CreateFloatDotActivity.this, RequestCode.COMPLETE_DOT,
                                                dot, mSelectedCity, mSelectedCountry, getIntent().getStringExtra("arg_image"));
                                    } else {
                                        MyReleaseDotDetailActivity.start(CreateFloatDotActivity.this, result.mapid, true);
                                    }
                                } else {
                                    CompleteDotActivity.startActivity(CreateFloatDotActivity.this, RequestCode.COMPLETE_DOT,
                                            dot, mSelectedCity, mSelectedCountry, getIntent().getStringExtra("arg_image"));
                                }
                                // Both outcomes close this screen with RESULT_OK right after
                                // starting the next one.
                                finishWithResult();
                            }
                        }.setDot(dotBean));
                    }else {
                        MyDotMainActivity.start(CreateFloatDotActivity.this);
                        finishWithResult();
                    }
                    return;
                }
                // Fast-mode success: the overlay stays until tapped, and a tap finishes with
                // RESULT_OK.
                mFlCreateDotSuccess.setVisibility(View.VISIBLE);
                mFlCreateDotSuccess.setOnClickListener((onClick)-> finishWithResult());
                // The notification body is the note built in onCreate.
                NotificationUtils notificationUtils = new NotificationUtils(CreateFloatDotActivity.this, 1, R.mipmap.logo, "打点成功!已保存至“我打的点-轨迹的点”", fastDotBackup.toString());
                // Tapping the notification opens MyDotMainActivity with arg_is_continue set to
                // true.
                Intent intent = new Intent(CreateFloatDotActivity.this, MyDotMainActivity.class);
                intent.putExtra("arg_is_continue",true);
                // FLAG_IMMUTABLE states the mutability that Android 12 and later require.
                // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent (same target and
                // request code 35) take this intent's extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(CreateFloatDotActivity.this, 35, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                notificationUtils.notifyFullScreen(pendingIntent);
            }
        });


        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Confirm is enabled only while a species button is checked.
                mTvConfirm.setEnabled(getSpecies() != null);
            }
        });

    }

    /**
     * Reads the launch extras and rebuilds keyValues. It runs from onCreate and again on each
     * onResume outside fast mode, and each call starts from a new empty list, so repeated calls do
     * not double the pairs.
     */
    private void initData(Intent intent) {
        mSelectedCity = intent.getStringExtra("arg_city");
        mSelectedCountry = intent.getStringExtra("arg_country");
        floatRecord = intent.getParcelableExtra("arg_data");
        keyValues = new ArrayList<>();
        List<KeyValueBean> sim1Pairs = floatRecord.sim1;
        if (sim1Pairs != null) {
            handleData(sim1Pairs);
        }
        List<KeyValueBean> sim2Pairs = floatRecord.sim2;
        if (sim2Pairs != null) {
            handleData(sim2Pairs);
        }

        // With neither SIM list, the hint text depends on whether a SIM card is present, and the
        // grid is hidden.
        if (CommonUtils.isListEmpty(floatRecord.sim1) && CommonUtils.isListEmpty(floatRecord.sim2)) {
            mFlEmpty.setVisibility(View.VISIBLE);
            if (SlotUtils.getInstance().isSimCardExist()) {
                mTvHint.setText("非当前所在位置打点不会记录网络参数");
            } else {
                mTvHint.setText("SIM: 未插卡");
            }
            mRvInfo.setVisibility(View.GONE);
        } else {
            // Pairs are shown only for the current position; otherwise the hint replaces the grid.
            if (floatRecord.isCurrentPosition) {
                mFlEmpty.setVisibility(View.GONE);
                mRvInfo.setVisibility(View.VISIBLE);
            } else {
                mFlEmpty.setVisibility(View.VISIBLE);
                mTvHint.setText("非当前所在位置打点不会记录网络参数");
                // Only the displayed pairs are cleared. floatRecord.sim1 and sim2 are untouched,
                // but confirm does not send them for a position that is not current.
                keyValues.clear();
                mRvInfo.setVisibility(View.GONE);
            }
        }

        // Like the rest of initData, this runs again on every non-fast resume.
        setTransparentForWindow();
    }


    /**
     * Appends the pairs that have a non-empty key, then pads with one blank pair so the count
     * stays even. Because each call ends even, sim2's first pair starts a new grid row: 3 sim1
     * pairs become 4 items, so sim2 begins at position 4, column 0.
     */
    private void handleData(List<KeyValueBean> simPairs) {
        for (KeyValueBean keyValueBean : simPairs) {
            if (!TextUtils.isEmpty(keyValueBean.key)) {
                keyValues.add(keyValueBean);
            }
        }

        if (keyValues.size() % 2 != 0) {
            keyValues.add(new KeyValueBean("", ""));
        }
    }

    /**
     * The dismiss area and the close icon both act as back; confirm sends the form.
     */
    @OnClick({R.id.view_dismiss, R.id.tv_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_dismiss:
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // The soft keyboard is closed first, before the request is sent.
                KeyBoardUtils.closeKeybord(mEtBackup, this);
                // Only non-empty SIM lists of the current position are sent, SIM1 before SIM2.
                // Gson serialises them as a JSON array of arrays, or [] when none are sent.
                List<List<KeyValueBean>> objList = new ArrayList<>();
                if (floatRecord.isCurrentPosition && !CommonUtils.isListEmpty(floatRecord.sim1)) {
                    objList.add(floatRecord.sim1);
                }
                if (floatRecord.isCurrentPosition && !CommonUtils.isListEmpty(floatRecord.sim2)) {
                    objList.add(floatRecord.sim2);
                }
                // The last argument, the local id that fast mode fills from the tracking record,
                // is null for dots made from the form.
                mViewModel.createDot(floatRecord.address,
                        floatRecord.lat,
                        floatRecord.lng,
                        floatRecord.country,
                        floatRecord.city,
                        OsUtils.getBand(),
                        new Gson().toJson(objList),
                        floatRecord.type,
                        getSpecies(),
                        mEtBackup.getText().toString(),
                        null);
                break;
        }
    }

    /**
     * Maps the checked button to its code: problem 00, special 01, other 02. It returns null when
     * none is checked, which keeps confirm disabled.
     */
    private String getSpecies() {
        if (mCbFloatProblem.isChecked()) {
            return "00";
        }
        if (mCbFloatSpecial.isChecked()) {
            return "01";
        }
        if (mCbFloatOther.isChecked()) {
            return "02";
        }
        return null;
    }

    /**
     * Every pause closes the screen, so it is finished whenever another screen or the home screen
     * comes to the front.
     */
    @Override
    public void onPause() {
        super.onPause();
        KeyBoardUtils.closeKeybord(mEtBackup, this);
        finish();
    }


    /**
     * Outside fast mode the extras are reread on every resume, including the first one right after
     * onCreate, and the adapter built in initRecyclerview is told to redraw.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!checkFastDot){
            initData(getIntent());
            if (contentAdapter != null){
                contentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the form and focuses the note field. The keyboard is opened in a runnable posted 10 ms
     * later rather than in the same pass.
     */
    private void showDotLayout() {
        mLlDotLayout.setVisibility(View.VISIBLE);
        SoftHideKeyBoardUtil.assistActivity(this);
        initRecyclerview();
        //弹出键盘
        mEtBackup.requestFocus();
        mEtBackup.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.openKeybord(mEtBackup, CreateFloatDotActivity.this);
            }
        }, 10);
    }

    /**
     * A two-column grid, which matches the even padding that handleData adds.
     */
    private void initRecyclerview() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRvInfo.setLayoutManager(layoutManager);
        contentAdapter = new FloatDotContentAdapter(this, keyValues);
        mRvInfo.setAdapter(contentAdapter);
        mRvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int spanCount = 2;
            // Both spacings are 4 dp converted to pixels and rounded; at density 2 each is 8 px.
            private final int outerSpacing = (int) (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics()) + 0.5f);
            private final int innerSpacing = (int) (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics()) + 0.5f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {

                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                //获取view 在adapter中的位置。
                int itemPosition = parent.getChildAdapterPosition(view);
                //获取view 在adapter中的行
                int spanSize = itemPosition / spanCount;

                //获取adapter 中的数据总数
                int totalCount = parent.getAdapter().getItemCount();
                //获取orientation 属性
                int orientation = ((GridLayoutManager) layoutManager).getOrientation();

                // At density 2: totalSpace = 8 + 8 × 2 = 24, so average = 12.
                int totalSpace = (outerSpacing + innerSpacing * spanCount);
                float average = totalSpace / (float) spanCount;
                //获取每个view 所在列
                int spanIndex = itemPosition % spanCount;

                float left = 0;
                float top;
                float right;
                float bottom;
                //判断orientation GridLayoutManager有水平和垂直两种滑动方向。
                if (orientation == RecyclerView.VERTICAL) {
                    // In vertical mode every item gets an 8 px bottom offset by default.
                    bottom = outerSpacing;
                    if (innerSpacing == 0) {
                        left = spanIndex * average;
                        right = average - left;
                        top = 0;
                        //判断是否是最后一行
                        if (totalCount / spanCount == spanSize) {
                            bottom = 0;
                        }
                    } else {
                        top = 0;
                        //第一行的顶部也进行offset
                        if (itemPosition < spanCount) {
                            top = innerSpacing;
                        } else if (totalCount / spanCount == spanSize) {
                            // The last-row test compares totalCount / 2 with the row index, and it
                            // matches only for an odd count: with 5 items, 5 / 2 = 2, the row of
                            // item 4.
                            bottom = innerSpacing;
                        }
                        // At density 2, left = spanIndex × (12 − 16) + 8: column 0 gets left 8 and
                        // right 4, column 1 gets left 4 and right 8.
                        left = spanIndex * (average - innerSpacing - innerSpacing) + innerSpacing;
                        right = average - left;
                    }
                } else {
                    // Horizontal mode mirrors the vertical case with left/right and top/bottom
                    // swapped, and right defaults to outerSpacing.
                    right = outerSpacing;
                    if (innerSpacing == 0) {
                        top = spanIndex * average;
                        bottom = average - top;
                        //判断是否是最后一行
                        if (totalCount / spanCount == spanSize) {
                            right = 0;
                        }
                    } else {
                        if (itemPosition < spanCount) {
                            left = innerSpacing;
                        } else if (totalCount / spanCount == spanSize) {
                            right = innerSpacing;
                        }
                        top = spanIndex * (average - innerSpacing - innerSpacing) + innerSpacing;
                        bottom = average - top;
                    }
                }

                // The float offsets are truncated to whole pixels.
                outRect.set((int) left, (int) top, (int) right, (int) bottom);
            }
        });
        // Refreshes the grid once the adapter and the decoration are attached.
        contentAdapter.notifyDataSetChanged();
    }
}
