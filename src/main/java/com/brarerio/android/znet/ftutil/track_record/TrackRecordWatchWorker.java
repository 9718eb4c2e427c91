/*
 * Runs as a WorkManager worker that only logs when it runs and when it is stopped. The constructor
 * reads the KEY_TRACK_RECORD_WORKER input string into logText, and doWork returns success with
 * that same key set in its output.
 */
package com.brarerio.android.znet.ftutil.track_record;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class TrackRecordWatchWorker extends Worker {
    private static final String TAG = "TrackRecordWatchWorker";

    private final String logText;

    public final static String KEY_TRACK_RECORD_WORKER = "key_track_record_worker";

    public TrackRecordWatchWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        Data data = workerParams.getInputData();
        logText = data.getString(KEY_TRACK_RECORD_WORKER);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Log.e(TAG, "doWork()");
        // The output sets this key to an empty string whatever input was read.
        Data outputData = new Data.Builder()
                .putString(KEY_TRACK_RECORD_WORKER, "")
                .build();
        return ListenableWorker.Result.success(outputData);
    }

    //当任务执行stop时被触发
    @Override
    public void onStopped() {
        super.onStopped();
        Log.e(TAG, "onStopped()");
    }
}
