/*
 * Bottom sheet that shows the device-specific setup needed for track recording. On view creation
 * it reads a JSON list from the app's assets, keeps the entry whose os text contains this device's
 * manufacturer, and fills the battery, location and background-manager rows plus a horizontal list
 * of step images from it. Each resume re-checks whether battery optimizations are ignored and
 * updates the battery button, once at once and again a second later. Button taps open the matching
 * system or vendor settings screen.
 */
package com.brarerio.android.znet.ftutil.track_setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.ftutil.util.TrackRecordUtil;
import com.brarerio.android.znet.util.OsUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class TrackSettingDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Assigned only when the created dialog is a BottomSheetDialog, so it stays null otherwise.
     */
    private BottomSheetBehavior mBehavior;

    private ImageView mClose;
    private TextView mTvBatteryHint;
    private TextView mTvBatteryOpen;
    private ImageView mIvBatteryOpen;
    private TextView mTvLocationHint;
    private TextView mTvLocationOpen;
    private TextView mTvBackgroundManager;
    private TextView mTvBackgroundManagerOpen;
    private FrameLayout mFlBackgroundManager;

    private TextView mTvHint;
    private RecyclerView mRvSteps;

    /**
     * Public, so a value can be set before the view is created; initData overwrites it only when a
     * matching entry is found, otherwise the earlier value or null remains.
     */
    public TrackSettingBean setting;

    public static TrackSettingDialogFragment newInstance() {
        return new TrackSettingDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onCreateDialog, so the dialog is built with the custom bottom
        // sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            mBehavior = bottomSheetDialog.getBehavior();
            // Opens the sheet fully rather than at its collapsed peek height.
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        setWhiteNavigationBar(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_track_setting_diaglog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: loadData writes into the views found by initViews and reads the setting
        // chosen by initData.
        initViews(view);
        initData();
        loadData();
    }

    private void initViews(View view) {

        mClose = (ImageView) view.findViewById(R.id.close);
        mTvBatteryHint = (TextView) view.findViewById(R.id.tv_battery_hint);
        mTvBatteryOpen = (TextView) view.findViewById(R.id.tv_battery_open);
        mIvBatteryOpen = (ImageView) view.findViewById(R.id.iv_battery_open);

        mTvLocationHint = (TextView) view.findViewById(R.id.tv_location_hint);
        mTvLocationOpen = (TextView) view.findViewById(R.id.tv_location_open);

        mTvBackgroundManager = (TextView) view.findViewById(R.id.tv_background_manager);
        mTvBackgroundManagerOpen = (TextView) view.findViewById(R.id.tv_background_manager_open);
        mFlBackgroundManager = (FrameLayout) view.findViewById(R.id.fl_background_manager);

        mTvHint = (TextView) view.findViewById(R.id.tv_hint);
        mRvSteps = (RecyclerView) view.findViewById(R.id.rv_steps);

        // The text and the arrow icon share one click path, so tapping either starts the same
        // battery flow in onClick.
        mTvBatteryOpen.setOnClickListener(this);
        mIvBatteryOpen.setOnClickListener(this);
        mTvBackgroundManagerOpen.setOnClickListener(this);
        mTvLocationOpen.setOnClickListener(this);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void loadData() {
        // With no matching entry nothing is filled in, and the rows keep whatever the layout
        // defines.
        if (setting != null) {

            // The background-manager row is made visible only when exactly three menu labels are
            // given; with fewer it keeps its layout visibility.
            if (setting.menus.size() == 3) {
                mFlBackgroundManager.setVisibility(View.VISIBLE);
            }

            // Labels map by index: 0 to the battery hint, 1 to the location hint, and any later
            // index to the background-manager text, so with four labels the fourth overwrites the
            // third.
            for (int i = 0; i < setting.menus.size(); i++) {
                if (i == 0) {
                    mTvBatteryHint.setText(setting.menus.get(0));
                } else if (i == 1) {
                    mTvLocationHint.setText(setting.menus.get(1));
                } else {
                    mTvBackgroundManager.setText(setting.menus.get(2));
                }
            }


            // The hint above the steps is shown only when there is at least one step.
            if (setting.steps.size() > 0) {
                mTvHint.setVisibility(View.VISIBLE);
            } else {
                mTvHint.setVisibility(View.GONE);
            }
            mRvSteps.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            StepsAdapter adapter = new StepsAdapter(getActivity(), setting.steps);

            mRvSteps.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // Every item except the first gets a 10 dp left gap, so gaps fall only between
                    // items; with three steps the left offsets are 0, 10 dp and 10 dp.
                    int pos = parent.getChildAdapterPosition(view);
                    if (parent.getAdapter() != null && pos != 0) {
                        outRect.left = SizeUtil.dip2px(parent.getContext(), 10);
                    }
                }
            });

            mRvSteps.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {

        // Both readers are closed by try-with-resources, even when parsing fails.
        try (InputStreamReader inputStreamReader = new InputStreamReader(MyApplication.getInstance().getAssets().open("track_setting.json"));
             JsonReader reader = new JsonReader(inputStreamReader)) {

            Gson gson = new Gson();
            // The asset is expected to hold a JSON array, parsed as a list of TrackSettingBean
            // through the TypeToken.
            List<TrackSettingBean> settings = gson.fromJson(reader, new TypeToken<List<TrackSettingBean>>() {
            }.getType());

            settings.stream().filter(new Predicate<TrackSettingBean>() {
                @Override
                public boolean test(TrackSettingBean trackSettingBean) {
                    // Matching is case-insensitive and uses contains, so one os string can cover
                    // several manufacturers; for example, manufacturer "ABC" lowercases to "abc"
                    // and matches an os of "ABC-OS". The first matching entry in file order wins.
                    return trackSettingBean.os.toLowerCase().contains(Build.MANUFACTURER.toLowerCase()) ;
                }
            }).findFirst().ifPresent(new Consumer<TrackSettingBean>() {
                @Override
                public void accept(TrackSettingBean trackSettingBean) {
                    setting = trackSettingBean;
                }
            });

        } catch (IOException e) {
            // On a read failure the error is only printed and setting keeps its previous value.
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setWhiteNavigationBar(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The first layer has no color set, so the part of the window it covers stays
            // see-through.
            GradientDrawable dimDrawable = new GradientDrawable();
            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);
            Drawable[] layers = {dimDrawable, navigationBarDrawable};
            LayerDrawable windowBackground = new LayerDrawable(layers);
            // The white layer is pushed down by the display height that getMetrics reports, so
            // only the window area beyond that height, such as behind a navigation bar, is painted
            // white.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);
            window.setBackgroundDrawable(windowBackground);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from a settings screen opened by onClick shows the
        // current battery state.
        if (!TrackRecordUtil.isIgnoringBatteryOptimizations()) {
            mTvBatteryOpen.setSelected(false);
            mTvBatteryOpen.setText("去开启");
            mIvBatteryOpen.setVisibility(View.VISIBLE);
        } else {
            mTvBatteryOpen.setSelected(true);
            mTvBatteryOpen.setText("已开启");
            mIvBatteryOpen.setVisibility(View.GONE);
        }

        if (mTvBatteryOpen != null) {
            // Repeats the same check one second later, so a state that changes within that second
            // after resuming is still shown.
            mTvBatteryOpen.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TrackRecordUtil.isIgnoringBatteryOptimizations()) {
                        mTvBatteryOpen.setSelected(false);
                        mTvBatteryOpen.setText("去开启");
                        mIvBatteryOpen.setVisibility(View.VISIBLE);
                    } else {
                        mTvBatteryOpen.setSelected(true);
                        mTvBatteryOpen.setText("已开启");
                        mIvBatteryOpen.setVisibility(View.GONE);
                    }
                }
            }, 1000);

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_battery_open:
            case R.id.iv_battery_open:

                // Nothing happens when optimizations are already ignored; otherwise the first
                // OsUtils vendor check that matches picks its vendor-specific battery screen, and
                // any other device gets the generic ignore-optimizations request.
                if (!TrackRecordUtil.isIgnoringBatteryOptimizations()) {
                    if (OsUtils.isVivo()) {
                        TrackRecordUtil.openVivoBatteryMode(MyApplication.getContext());
                    } else if (OsUtils.isXiaomi()) {
                        TrackRecordUtil.openXiaomiBatteryMode(MyApplication.getContext());
                    } else if (OsUtils.isOPPO()) {
                        TrackRecordUtil.openOppoBatteryMode(MyApplication.getContext());
                    } else if (OsUtils.isHuawei()) {
                        TrackRecordUtil.openHuaweiBatteryMode(MyApplication.getContext());
                    } else {
                        TrackRecordUtil.requestIgnoreBatteryOptimizations(MyApplication.getContext());
                    }
                }
                break;

            case R.id.tv_background_manager_open:
                // Both settings screens are opened with the hosting activity, unlike the battery
                // flow, which uses the application context.
                OsUtils.startToAutoStartSetting(getActivity());
                break;

            case R.id.tv_location_open:
                OsUtils.startPermissionSetting(getActivity());
                break;

            default:
                break;
        }
    }

    /**
     * 清除对话框窗口的动画
     */
    @Override
    public void onStop() {
        super.onStop();
        // The dialog and its window may be absent, so both are checked before the animations are
        // cleared.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(0);
        }
    }

}
