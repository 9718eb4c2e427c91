/*
 * Shows a full-screen clock of the cell hunt, redrawn once a second while the screen is in the
 * foreground. Each tick reads the hunt status from LiveDataBus: while the hunt runs, it shows the
 * time since the saved start; while it is paused, it shows the saved tick count times
 * CellularModeActivity.PERIOD. Any other status shows 00:00:00. A tap anywhere closes the screen.
 */
package com.brarerio.android.znet.cellular;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.android.applib.base.livedata.LiveDataBus;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.databinding.ActivityTestCellularBinding;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.util.Locale;

/**
 * A full-screen clock of the running cell hunt (the cell-hunt screen's "float" button): the time
 * since the hunt started while it runs ("02"), the time it stood at when paused ("01").
 */
public class TestCellularActivity extends BaseActivity {

    private ActivityTestCellularBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, giving one redraw per second until onPause removes it.
     */
    private final Runnable mTimingRunnable = new Runnable() {
        @Override
        public void run() {
            showTiming();
            mHandler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTestCellularBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.main.setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting from onResume draws the clock at once instead of after a one-second delay.
        mHandler.post(mTimingRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the callback stops the loop in the background, and it keeps the next onResume
        // from starting a second loop.
        mHandler.removeCallbacks(mTimingRunnable);
    }

    private void showTiming() {
        String status = (String) LiveDataBus.get().with("cellular_mode_status").getValue();
        long millis = 0L;
        if (TextUtils.equals("02", status)) {
            // A missing start time reads as 0, and the clock then stays at 00:00:00 instead of
            // showing time counted from the epoch.
            long startTime = PreferenceUtil.getLong("key_cellular_mode_start_time", 0L);
            if (startTime > 0L) {
                millis = System.currentTimeMillis() - startTime;
            }
        } else if (TextUtils.equals("01", status)) {
            // Saved in ticks of CellularModeActivity.PERIOD ms when the hunt was paused.
            millis = PreferenceUtil.getLong("key_cellular_mode_count_mills", 0L) * CellularModeActivity.PERIOD;
        }
        // E.g. 3,725,000 ms is 3725 s, which shows as 01:02:05.
        long seconds = millis / 1000L;
        // Hours are not wrapped, and %02d only sets a minimum width, so 100 hours shows as
        // "100:00:00". Locale.ROOT keeps the digits ASCII.
        mBinding.tvTiming.setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
