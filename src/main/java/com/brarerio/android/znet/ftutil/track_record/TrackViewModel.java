/*
 * Holds the track being recorded and the record list's operations, reporting through LiveData
 * fields or CommonCallbacks. Saving a stopped record runs saveKmlLocal, then saveFiles, then
 * writeFiles: it takes the cached points, or else the database's, writes the files on an io
 * thread, stores the updated record and then sets currentStatus and saveKmlResult. Uploading
 * always runs uploadFiles first, which puts the files into object storage and keeps their
 * addresses on the record, before createUploadParams builds the record's fields. renameRecord and
 * updateRecord change the record locally and then through updateRemote, which reports on
 * operateResult. downloadGpxIfNotExist and exportCellInfo fetch a gpx file back and turn its
 * per-point network data into CSV.
 */
package com.brarerio.android.znet.ftutil.track_record;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.api.TrackApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.OperateResult;
import com.brarerio.android.znet.bean.UploadTrackResponse;
import com.brarerio.android.znet.bean.WhiteListResponse;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.ftutil.gpx.model.Track;
import com.brarerio.android.znet.ftutil.gpx.model.TrackPoint;
import com.brarerio.android.znet.ftutil.gpx.model.TrackSegment;
import com.brarerio.android.znet.ftutil.gpx.util.GpxReader;
import com.brarerio.android.znet.ftutil.gpx.util.GpxWriter;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 轨迹记录的数据：正在记录的轨迹(mKmlFileBean)及其点和里程时长(由记录服务填写)，结束后保存为kml文件
 * (GPX模式另存gpx文件)，上传、重命名、修改备注和删除记录
 * <p>
 * Files go to the server in two steps: the kml and gpx files are uploaded first, then the record's
 * fields with their addresses, either at once (uploadTrace) or in the background through
 * TrackRecordUploadWork (queryNotUploadedKmls).
 */
public class TrackViewModel extends BaseViewModel {
    private static final String TAG = "TrackViewModel";
    /**
     * Tag carried by every request that enqueueUpload queues, so getBackgroundUploadInfos can
     * watch all of them together.
     */
    public static final String UPLOAD_WORK_TAG = "track_record_upload";

    public enum TrackStatus {
        DEFAULT, START, FINISH, ERROR_SAVE_FILE
    }

    public enum OperateType {
        RENAME, UPDATE, DELETE
    }

    /**
     * The record currently being tracked; saveKmlLocal reports a failure when it is null.
     */
    public KmlFileListLiveData.KmlFileBean mKmlFileBean;
    /**
     * Points cached during recording. Code here copies allRecords only while holding mLock.
     */
    public TempTrackRecordsLiveData mCacheRecordLiveData = new TempTrackRecordsLiveData(new ArrayList<>());
    public RecordInfoLiveData mInfoLiveData = new RecordInfoLiveData();

    /**
     * FINISH once a stopped record is saved, ERROR_SAVE_FILE when saving failed.
     */
    private final MutableLiveData<TrackStatus> currentStatus = new MutableLiveData<>(TrackStatus.DEFAULT);
    /**
     * One result per save attempt: the saved record on success, or the failure message.
     */
    private final MutableLiveData<BaseResult<KmlFileListLiveData.KmlFileBean>> saveKmlResult = new MutableLiveData<>();
    /**
     * Outcome of rename, update and delete; it carries the record and the operation type, so one
     * observer can handle all three.
     */
    private final MutableLiveData<BaseResult<OperateResult>> operateResult = new MutableLiveData<>();
    private final TrackApi trackApi = RequestUtils.createService(TrackApi.class);

    public TempTrackRecordsLiveData getCacheRecordLiveData() {
        return mCacheRecordLiveData;
    }

    public RecordInfoLiveData getInfoLiveData() {
        return mInfoLiveData;
    }

    public LiveData<TrackStatus> getCurrentStatus() {
        return currentStatus;
    }

    public MutableLiveData<BaseResult<KmlFileListLiveData.KmlFileBean>> getSaveKmlResult() {
        return saveKmlResult;
    }

    public MutableLiveData<BaseResult<OperateResult>> getOperateResult() {
        return operateResult;
    }

    public LiveData<List<WorkInfo>> getBackgroundUploadInfos() {
        // WorkManager returns this as LiveData, so it updates as the queued uploads change state.
        return WorkManager.getInstance(MyApplication.getContext()).getWorkInfosByTagLiveData(UPLOAD_WORK_TAG);
    }

    /**
     * 记录轨迹需在白名单内
     */
    public void getIsInWhiteList(CommonCallback<Boolean> callback) {
        createRequest(trackApi.getIsInWhiteList()).enqueue(new BaseCallBack<WhiteListResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<WhiteListResponse> result) {
                if (result.isSuccess) {
                    // result.data.data is the server's yes/no answer; a failed request passes its
                    // message to onError instead.
                    callback.onSuccess(result.data.data);
                } else {
                    callback.onError(result.message);
                }
            }
        });
    }

    /**
     * Saves the stopped record mKmlFileBean: its points become the kml file, and for the GPX modes
     * also a gpx file; then the record is written back to the database. The points are those the
     * service cached, since its last database writes may still be pending; without cached points
     * they are read from the database.
     */
    public void saveKmlLocal() {
        // Captured in a local so the callbacks go on saving this record even if mKmlFileBean is
        // replaced in the meantime.
        final KmlFileListLiveData.KmlFileBean bean = mKmlFileBean;
        if (bean == null) {
            onSaveFailed("没有可保存的轨迹");
            return;
        }
        showLoading(true);
        List<TrackRecord> cached = new ArrayList<>();
        if (mCacheRecordLiveData != null) {
            // The copy is taken under the cache's lock, so the files are written from a snapshot
            // rather than from the live list.
            synchronized (mCacheRecordLiveData.mLock) {
                cached.addAll(mCacheRecordLiveData.allRecords);
            }
        }
        if (!cached.isEmpty()) {
            saveFiles(bean, cached);
            return;
        }
        // Reached only with an empty cache; both outcomes continue through the same save and
        // failure paths as the cached case.
        TrackRecordDbHelper.getInstance().getTrackPoints(bean.id, new TrackRecordDbHelper.ResultCallback<List<TrackRecord>>() {
            @Override
            public void onFailed(String msg) {
                onSaveFailed(msg);
            }

            @Override
            public void onSuccess(List<TrackRecord> records) {
                saveFiles(bean, records);
            }
        });
    }

    private void saveFiles(KmlFileListLiveData.KmlFileBean bean, List<TrackRecord> records) {
        // writeFiles runs on an io thread and can throw, for example on a bad number or a failed
        // write; any exception ends in onSaveFailed with its message. The database update starts
        // back on the main thread.
        Observable.fromCallable(() -> writeFiles(bean, records))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> TrackRecordDbHelper.getInstance().updateKml(saved, new TrackRecordDbHelper.ResultCallback() {
                    @Override
                    public void onFailed(String msg) {
                        onSaveFailed(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        Debug.log(TAG, "轨迹保存成功：" + saved.filePath);
                        // LiveData.setValue dispatches at once, so observers see FINISH before the
                        // saved record arrives on saveKmlResult.
                        currentStatus.setValue(TrackStatus.FINISH);
                        saveKmlResult.setValue(new BaseResult<>(true, saved));
                    }
                }), e -> onSaveFailed("保存轨迹文件失败：" + e.getMessage()));
    }

    /**
     * Status and result change together, so observers of either one learn of the failure.
     */
    private void onSaveFailed(String msg) {
        currentStatus.setValue(TrackStatus.ERROR_SAVE_FILE);
        saveKmlResult.setValue(BaseResult.createFailed(msg));
    }

    /**
     * Files are named 用户名_城市_MMdd_HHmmss after the record's start.
     */
    private KmlFileListLiveData.KmlFileBean writeFiles(KmlFileListLiveData.KmlFileBean bean, List<TrackRecord> records) throws Exception {
        // A record stopped without an end time ends now; a record without a start time is named
        // after the current moment.
        if (TextUtils.isEmpty(bean.endTime)) {
            bean.endTime = System.currentTimeMillis() + "";
        }
        long start = TextUtils.isEmpty(bean.startTime) ? System.currentTimeMillis() : Long.parseLong(bean.startTime);
        // The time part is the start formatted as MMdd_HHmmss in the device's default time zone;
        // Locale.CHINA affects only the format symbols.
        String baseName = UserRepository.getInstance().getUploadName() + "_" + StringUtils.handleString(bean.city) + "_"
                + new SimpleDateFormat("MMdd_HHmmss", Locale.CHINA).format(new Date(start));
        // A missing duration is passed to the kml writer as 0.
        long duration = TextUtils.isEmpty(bean.duration) ? 0 : Long.parseLong(bean.duration);
        KmlUtil.createKml(bean, baseName, records, duration);
        // The gpx path is set on the record only after the write returns; a write that throws
        // aborts the whole save.
        if (bean.needSaveGpx()) {
            File dir = MyApplication.getContext().getExternalFilesDir("gpx");
            String gpxPath = dir.getAbsolutePath() + File.separator + baseName + ".gpx";
            new GpxWriter(gpxPath).writeData(toTrack(bean, records));
            bean.gpxPath = gpxPath;
        }
        // The stored name is the base name plus the record's own suffix, which renameRecord,
        // downloadGpxIfNotExist and exportCellInfo strip off again with getFileSuffix.
        bean.name = baseName + bean.getFileSuffix();
        bean.isTracking = false;
        // the service counts metres while recording; a saved record keeps km, as its list and page show it
        if (!TextUtils.isEmpty(bean.distance)) {
            // For example, 12345 becomes 12.345 before formartDouble formats it.
            bean.distance = CommonUtils.formartDouble(Double.parseDouble(bean.distance) / 1000);
        }
        return bean;
    }

    /**
     * The same GPX layout as the list's re-export: SIM flags on the segment, speed, direction,
     * accuracy and cellular info on each point, whose time is shifted by the zone offset to UTC.
     */
    private Track toTrack(KmlFileListLiveData.KmlFileBean bean, List<TrackRecord> records) {
        TrackSegment segment = new TrackSegment();
        segment.addExtension("SIM1", bean.containsSIM1 + "");
        segment.addExtension("SIM2", bean.containsSIM2 + "");
        segment.addExtension("alwaysSingleSIM", bean.alwaysSingleSIM + "");
        List<TrackPoint> points = new ArrayList<>();
        for (TrackRecord record : records) {
            HashMap<String, Object> extensions = new HashMap<>();
            extensions.put("speed", Float.toString(record.speed));
            extensions.put("direction", Double.toString(record.direction));
            extensions.put("accuracy", Double.toString(record.accuracy));
            // A point without cellular data gets no cellular extension, rather than an empty one.
            if (record.cellularJson != null) {
                extensions.put("cellular", record.cellularJson);
            }
            // With a raw offset of +8 h, 28800000 ms is subtracted from each time. getRawOffset
            // leaves out daylight saving, so that part of the offset is not removed.
            points.add(new TrackPoint(record.lat, record.lng, record.altitude,
                    new Date(record.time - TimeZone.getDefault().getRawOffset()), extensions));
        }
        segment.setPoints(points);
        Track track = new Track();
        track.addTrackSegment(segment);
        return track;
    }

    /**
     * 上传所有未上传的记录：先传文件，再交给后台任务上传记录
     */
    public void queryNotUploadedKmls() {
        TrackRecordDbHelper.getInstance().getNotUoloadedRecords(new TrackRecordDbHelper.ResultCallback<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onFailed(String msg) {
                Debug.log(TAG, "查询未上传的记录失败：" + msg);
            }

            @Override
            public void onSuccess(List<KmlFileListLiveData.KmlFileBean> beans) {
                // Each record's upload is started without waiting for the others; a failure is
                // only logged and does not stop the rest.
                for (KmlFileListLiveData.KmlFileBean bean : beans) {
                    uploadFiles(bean, new CommonCallback<KmlFileListLiveData.KmlFileBean>() {
                        @Override
                        public void onSuccess(KmlFileListLiveData.KmlFileBean uploaded) {
                            enqueueUpload(uploaded);
                        }

                        @Override
                        public void onError(String errorInfo) {
                            Debug.log(TAG, "上传轨迹文件失败：" + errorInfo);
                        }
                    });
                }
            }
        });
    }

    /**
     * One background upload per record: a record already queued is not queued again.
     */
    private void enqueueUpload(KmlFileListLiveData.KmlFileBean bean) {
        // The work runs only with a network connection. Its input is the same field map that
        // uploadTrace sends, so TrackRecordUploadWork can rebuild the request.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TrackRecordUploadWork.class)
                .setInputData(new Data.Builder().putAll(createUploadParams(bean)).build())
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(UPLOAD_WORK_TAG)
                .build();
        // Unique work is named by the record's getTag with KEEP: while work under that name is
        // pending or running, a new request for the same record is dropped.
        WorkManager.getInstance(MyApplication.getContext()).enqueueUniqueWork(bean.getTag(), ExistingWorkPolicy.KEEP, request);
    }

    /**
     * 手动上传一条记录
     */
    public void uploadTrace(KmlFileListLiveData.KmlFileBean bean, CommonCallback<KmlFileListLiveData.KmlFileBean> callback) {
        showLoading(true);
        uploadFiles(bean, new CommonCallback<KmlFileListLiveData.KmlFileBean>() {
            @Override
            public void onSuccess(KmlFileListLiveData.KmlFileBean uploaded) {
                // The fields go up only after the files, so docurl and gpxurl hold the uploaded
                // addresses.
                createRequest(trackApi.uploadTrackRecord(createUploadParams(uploaded))).enqueue(new BaseCallBack<UploadTrackResponse>(TrackViewModel.this) {
                    @Override
                    public void onResult(@NonNull BaseResult<UploadTrackResponse> result) {
                        showLoading(false);
                        // A success without an id is treated as a failure, because that id is what
                        // later rename, update and delete calls send to the server.
                        if (!result.isSuccess || result.data.id == null) {
                            callback.onError(result.message);
                            return;
                        }
                        // The server id is saved locally; updateRemote checks recordId to decide
                        // whether a change has to reach the server.
                        uploaded.isUploaded = true;
                        uploaded.recordId = result.data.id;
                        TrackRecordDbHelper.getInstance().updateKml(uploaded);
                        callback.onSuccess(uploaded);
                    }
                });
            }

            @Override
            public void onError(String errorInfo) {
                callback.onError(errorInfo);
            }
        });
    }

    /**
     * Uploads the kml file, and the gpx file for the GPX modes, unless their addresses are already
     * known; the addresses are kept on the record.
     */
    private void uploadFiles(KmlFileListLiveData.KmlFileBean bean, CommonCallback<KmlFileListLiveData.KmlFileBean> callback) {
        // Recursive: after the kml upload stores its url, the method calls itself again, which
        // goes on to the gpx branch or finishes. Each url is saved to the database as soon as it
        // is known, so a later call skips files that are already uploaded.
        if (TextUtils.isEmpty(bean.url)) {
            uploadFile(bean.filePath, new CommonCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    bean.url = url;
                    TrackRecordDbHelper.getInstance().updateKml(bean);
                    uploadFiles(bean, callback);
                }

                @Override
                public void onError(String errorInfo) {
                    callback.onError(errorInfo);
                }
            });
        } else if (bean.needSaveGpx() && TextUtils.isEmpty(bean.gpxUrl)) {
            // Reached only once url is set; the gpx upload is the last step and reports the record
            // directly.
            uploadFile(bean.gpxPath, new CommonCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    bean.gpxUrl = url;
                    TrackRecordDbHelper.getInstance().updateKml(bean);
                    callback.onSuccess(bean);
                }

                @Override
                public void onError(String errorInfo) {
                    callback.onError(errorInfo);
                }
            });
        } else {
            callback.onSuccess(bean);
        }
    }

    /**
     * Files are stored under the user's id as prefix, uid_文件名.
     */
    private void uploadFile(String path, CommonCallback<String> callback) {
        // A missing path or file fails at once, before any storage call.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            callback.onError("文件不存在：" + path);
            return;
        }
        // For example, uid 42 and file a.kml give the object name 42_a.kml, so the same file name
        // from the same user maps to the same object.
        String objectName = UserRepository.getInstance().getUid() + "_" + new File(path).getName();
        OssClient.getInstance(MyApplication.getContext()).upload(objectName, path, new OssCallback() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onFailed(Exception exception) {
                callback.onError(exception.getMessage());
            }

            @Override
            public void onProgress(Object request, long currentSize, long totalSize) {
            }
        });
    }

    /**
     * The fields of uploadTrajectory. "id" is the local id and key_file_path the local file, which
     * TrackRecordUploadWork reads back.
     */
    private Map<String, Object> createUploadParams(KmlFileListLiveData.KmlFileBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", bean.id);
        params.put("localid", StringUtils.handleString(bean.localid));
        params.put("docname", StringUtils.handleString(bean.name));
        params.put("docurl", StringUtils.handleString(bean.url));
        params.put("gpxurl", StringUtils.handleString(bean.gpxUrl));
        params.put("docsize", StringUtils.handleString(bean.fileSize));
        params.put("distance", StringUtils.handleString(bean.distance));
        params.put("duration", StringUtils.handleString(bean.duration));
        // Times are kept on the record as millisecond strings and sent as formatted date-time
        // text.
        params.put("starttime", formatMillis(bean.startTime));
        params.put("endtime", formatMillis(bean.endTime));
        params.put("country", StringUtils.handleString(bean.country));
        params.put("province", StringUtils.handleString(bean.province));
        params.put("city", StringUtils.handleString(bean.city));
        params.put("backup", StringUtils.handleString(bean.backup));
        params.put("key_file_path", StringUtils.handleString(bean.filePath));
        return params;
    }

    private String formatMillis(String millis) {
        // The zone is fixed to Asia/Shanghai, whatever the device's zone; an empty value is sent
        // as an empty string.
        return TextUtils.isEmpty(millis) ? "" : TimeUtil.getDateWithFormat(Long.parseLong(millis), "yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("Asia/Shanghai"));
    }

    /**
     * Renames the local files to newName, then the uploaded record.
     */
    public void renameRecord(KmlFileListLiveData.KmlFileBean bean, String newName) {
        // A file is renamed only if it exists, and a failed rename keeps the old path, so the
        // record never points at a name that was not created.
        bean.filePath = renameFile(bean.filePath, newName + ".kml");
        bean.gpxPath = renameFile(bean.gpxPath, newName + ".gpx");
        // The name without extension plus the record's suffix, the same form writeFiles produces.
        bean.name = newName + bean.getFileSuffix();
        // The local record is saved before the server call, so the new name stays locally even if
        // the remote rename fails.
        TrackRecordDbHelper.getInstance().updateKml(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("docname", bean.name);
        updateRemote(bean, OperateType.RENAME, params);
    }

    private String renameFile(String path, String name) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return path;
        }
        File file = new File(path);
        // The renamed file stays in the same directory as the original.
        File renamed = new File(file.getParentFile(), name);
        return file.renameTo(renamed) ? renamed.getAbsolutePath() : path;
    }

    /**
     * UPDATE saves the record's note (backup); DELETE marks the record deleted, locally and on the
     * server.
     */
    public void updateRecord(KmlFileListLiveData.KmlFileBean bean, OperateType type) {
        Map<String, Object> params = new HashMap<>();
        if (type == OperateType.DELETE) {
            // The local delete runs by localid on an io thread without being waited for; the
            // server call below starts at once, and a failure here is only logged.
            Observable.fromCallable(() -> TrackRecordDbHelper.getInstance().kmlFilesDao.delete(bean.localid))
                    .subscribeOn(Schedulers.io())
                    .subscribe(count -> Debug.log(TAG, "删除记录：" + count), e -> Debug.log(TAG, "删除记录失败：" + e.getMessage()));
            params.put("delflg", "01");
        } else {
            // Any type other than DELETE saves the record as it is and sends only its backup note.
            TrackRecordDbHelper.getInstance().updateKml(bean);
            params.put("backup", StringUtils.handleString(bean.backup));
        }
        updateRemote(bean, type, params);
    }

    /**
     * A record not yet uploaded is changed locally only.
     */
    private void updateRemote(KmlFileListLiveData.KmlFileBean bean, OperateType type, Map<String, Object> params) {
        OperateResult result = new OperateResult();
        result.kmlFileBean = bean;
        result.type = type;
        // recordId is the server's id from an upload; without it, success is reported at once and
        // no request is made.
        if (TextUtils.isEmpty(bean.recordId)) {
            operateResult.setValue(new BaseResult<>(true, result));
            return;
        }
        // The server identifies the record by recordId, not by the local id.
        params.put("id", bean.recordId);
        showLoading(true);
        createRequest(trackApi.updateTrack(params)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> response) {
                showLoading(false);
                if (response.isSuccess) {
                    operateResult.setValue(new BaseResult<>(true, result));
                } else {
                    // On failure the message is both shown as a toast and posted, so observers can
                    // tell the operation did not apply.
                    showToast(response.message);
                    operateResult.setValue(BaseResult.createFailed(response.message));
                }
            }
        });
    }

    /**
     * A record without a local gpx file gets it downloaded from gpxUrl first.
     */
    public void downloadGpxIfNotExist(KmlFileListLiveData.KmlFileBean bean, CommonCallback<KmlFileListLiveData.KmlFileBean> callback) {
        // An existing local file is used as it is, with no download.
        if (!TextUtils.isEmpty(bean.gpxPath) && new File(bean.gpxPath).exists()) {
            callback.onSuccess(bean);
            return;
        }
        if (TextUtils.isEmpty(bean.gpxUrl)) {
            callback.onError("gpx文件不存在");
            return;
        }
        showLoading(true, "正在下载");
        String dir = MyApplication.getContext().getExternalFilesDir("gpx").getAbsolutePath() + File.separator;
        // The record name with its suffix removed plus .gpx, saved in the app's gpx directory.
        String fileName = bean.name.replace(bean.getFileSuffix(), "") + ".gpx";
        OssClient.getInstance(MyApplication.getContext()).downLoad(bean.gpxUrl, dir, fileName, new OssCallback() {
            @Override
            public void onSuccess(String path) {
                showLoading(false);
                // The downloaded path is saved, so later calls find the file locally and skip the
                // download.
                bean.gpxPath = path;
                TrackRecordDbHelper.getInstance().updateKml(bean);
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(Exception exception) {
                showLoading(false);
                callback.onError(exception.getMessage());
            }

            @Override
            public void onProgress(Object request, long currentSize, long totalSize) {
            }
        });
    }

    /**
     * Writes the network parameters recorded at each point of the gpx file as a CSV file (time,
     * longitude, latitude, then the parameters as 名称:值) and returns its path.
     */
    public void exportCellInfo(KmlFileListLiveData.KmlFileBean bean, CommonCallback<String> callback) {
        showLoading(true);
        Observable.fromCallable(() -> {
                    // gpxPath must name a readable gpx file; any read or write failure ends in
                    // onError with 导出失败 and the exception's message.
                    Track track = new GpxReader(bean.gpxPath).readData();
                    File dir = MyApplication.getContext().getExternalFilesDir("export");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Written to the export directory as <name without suffix>_cellular.csv;
                    // FileOutputStream replaces any earlier export of the same record.
                    File file = new File(dir, bean.name.replace(bean.getFileSuffix(), "") + "_cellular.csv");
                    Gson gson = new Gson();
                    // try-with-resources closes the writer even when a row fails.
                    try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                        writer.write("time,lng,lat,cellular\n");
                        for (TrackSegment segment : track.getSegments()) {
                            for (TrackPoint point : segment.getPoints()) {
                                StringBuilder row = new StringBuilder();
                                // A point without a time gets an empty first column, so longitude
                                // and latitude stay in the second and third columns.
                                row.append(point.getTime() == null ? "" : TimeUtil.getDateString(point.getTime(), "yyyy-MM-dd HH:mm:ss"))
                                        .append(',').append(point.getLongitude()).append(',').append(point.getLatitude());
                                Object cellular = point.getExtensions() == null ? null : point.getExtensions().get("cellular");
                                // The point's cellular extension is parsed as a JSON list of
                                // key/value pairs, and each pair becomes one quoted column: for
                                // example, key RSRP with value -90 adds ,"RSRP:-90". Rows can
                                // therefore be wider than the four-column header, and a point
                                // without the extension ends after its latitude.
                                List<KeyValueBean> values = cellular == null ? null
                                        : gson.fromJson(cellular.toString(), new TypeToken<List<KeyValueBean>>() {
                                }.getType());
                                if (values != null) {
                                    for (KeyValueBean value : values) {
                                        row.append(",\"").append(value.key).append(':').append(value.value).append('"');
                                    }
                                }
                                writer.write(row.append('\n').toString());
                            }
                        }
                    }
                    return file.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    showLoading(false);
                    callback.onSuccess(path);
                }, e -> {
                    showLoading(false);
                    callback.onError("导出失败：" + e.getMessage());
                });
    }
}
