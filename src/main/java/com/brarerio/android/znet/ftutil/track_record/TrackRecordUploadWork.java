/*
 * Runs as a WorkManager worker that sends a track record's input parameters to the server and,
 * once a remote id comes back, marks the matching local record as uploaded. doWork first checks
 * that the input holds a long "id". It then sends the whole input map through TrackApi. If the
 * response carries a remote id and the local record exists, it copies the docurl, key_file_path
 * and gpxurl input values and the remote id into the record, saves it and posts on the
 * UPLOAD_TRACK LiveDataBus channel.
 */
package com.brarerio.android.znet.ftutil.track_record;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.TrackApi;
import com.brarerio.android.znet.bean.UploadTrackResponse;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

public class TrackRecordUploadWork extends Worker {
    private static final String TAG = "TrackRecordUploadWork";
    /**
     * Every failure result stores its message text under this key, while the success result
     * carries empty Data.
     */
    public static final String KEY_MSG = "key_message";
    public TrackApi trackApi;

    public TrackRecordUploadWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        trackApi = RequestUtils.createService(TrackApi.class);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The whole input map, not just id, is the parameter map passed to uploadTrackRecord
        // below.
        Map paramsMap = getInputData().getKeyValueMap();
        if (paramsMap == null || paramsMap.isEmpty() || !paramsMap.containsKey("id")) {
            return ListenableWorker.Result.failure(new Data.Builder()
                    .putString(KEY_MSG, "参数为空")
                    .build());
        }

        // containsKey does not prove the value is a long; getLong returns the -1 default for a
        // non-long value, and that also ends in failure.
        long id = getInputData().getLong("id", -1);
        if (id == -1) {
            return ListenableWorker.Result.failure(new Data.Builder()
                    .putString(KEY_MSG, "上传失败，id不存在")
                    .build());
        }
        try {
            Debug.log(TAG, "上传轨迹文件：" + paramsMap);
            // execute runs the call synchronously on the worker thread, and a network error
            // surfaces as IOException, caught at the end.
            Response<UploadTrackResponse> response = trackApi.uploadTrackRecord(paramsMap).execute();
            if (response != null && response.isSuccessful()) {
                // A null remote id takes the failure branch below even though the HTTP call
                // succeeded.
                String remoteId = response.body().id;
                Debug.log(TAG, "上传远程id为：" + id);
                KmlFileListLiveData.KmlFileBean kml = TrackRecordDbHelper.getInstance().getKmlById(id);
                if (kml != null && remoteId != null) {
                    Debug.log(TAG, "上传轨迹文件成功");
                    kml.isUploaded = true;

                    // These values come from the worker input, not the response, so whoever
                    // enqueues the work must supply them, and a missing key stores null.
                    kml.url = getInputData().getString("docurl");
                    kml.filePath = getInputData().getString("key_file_path");
                    kml.gpxUrl = getInputData().getString("gpxurl");
                    kml.recordId = remoteId;

                    // For a record whose readflg is "01", the detail for the remote id is fetched.
                    // Its response is ignored, and an IOException is only printed, so the upload
                    // still succeeds.
                    if (kml.readflg.equals("01")) {
                        Debug.log(TAG, "当前本地记录已读，执行置为已读的逻辑");
                        try {
                            trackApi.getTrackRecordDetail(remoteId).execute();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    Debug.log(TAG, "查询轨迹记录id=" + id);
                    // An empty file path is only logged, and the record is saved anyway.
                    if (TextUtils.isEmpty(kml.filePath)) {
                        Debug.log(TAG, "出现文件路径为空！！");
                    }
                    Debug.log(TAG, "将上传成功后的字段添加到本地");
                    TrackRecordDbHelper.getInstance().updateKml(kml);
                    // The record is saved before this notification, and the posted value is an
                    // empty string, so only the event itself carries meaning.
                    LiveDataBus.get().with("UPLOAD_TRACK").postValue("");
                    return ListenableWorker.Result.success(new Data.Builder().build());
                } else {
                    Debug.log(TAG, "上传远程失败");
                    return ListenableWorker.Result.failure(new Data.Builder()
                            .putString(KEY_MSG, response.message())
                            .build());
                }
            } else {
                return ListenableWorker.Result.failure(new Data.Builder()
                        .putString(KEY_MSG, response.message())
                        .build());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Debug.log(TAG, "上传轨迹文件失败：" + e.getMessage());
            // Returning failure rather than retry means WorkManager will not rerun this work after
            // a network error.
            return ListenableWorker.Result.failure(new Data.Builder()
                    .putString(KEY_MSG, e.getMessage())
                    .build());
        }
    }
}
