/*
 * Loads a track file for the data-analysis screen and publishes its pieces through LiveData.
 * loadData parses a local GPX file when the stored path exists, and otherwise downloads the file
 * first and parses it on success. parseGPX reads the file off the main thread and posts the line
 * coordinates, the Track and the converted point list, in that order. kmlFile is shared state:
 * loadData replaces it, and a successful download writes the new path back to it and to the
 * database. loadFastDotPoints fetches dot records for a track independently.
 */
package com.brarerio.android.znet.ftutil.kml_file.DataAnalysis;

import android.icu.text.SimpleDateFormat;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.api.DotApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.gpx.model.Track;
import com.brarerio.android.znet.ftutil.gpx.model.TrackPoint;
import com.brarerio.android.znet.ftutil.gpx.model.TrackSegment;
import com.brarerio.android.znet.ftutil.gpx.util.GpxReader;
import com.brarerio.android.znet.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataAnalysisViewModel extends BaseViewModel {
    private static final String TAG = "DataAnalysisViewModel";
    public MutableLiveData<Track> trackData = new MutableLiveData<>();
    public MutableLiveData<List<LatLng>> lines = new MutableLiveData<>();
    public MutableLiveData<List<MineDotBean.DataBean>> fastDotLatlngs = new MutableLiveData<>();
    public MutableLiveData<List<DataAnalysisPoint>> handledPointData = new MutableLiveData<>();
    public KmlFileListLiveData.KmlFileBean kmlFile = new KmlFileListLiveData.KmlFileBean();

    /**
     * An empty track, or an empty first segment, yields an empty list at once; later segments are
     * ignored.
     */
    private Observable<List<DataAnalysisPoint>> handlePointData(Track track) {
        List<DataAnalysisPoint> points = new ArrayList<>();
        if (track.getSegments().isEmpty() ||
                track.getSegments().get(0).getPoints().isEmpty()) {
            return Observable.just(points);
        }

        List<TrackPoint> pointData = track.getSegments().get(0).getPoints();
        // Emits the first segment's whole point list as a single item for the flatMap below.
        return Observable.create(new ObservableOnSubscribe<List<TrackPoint>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TrackPoint>> emitter) throws Exception {
                emitter.onNext(pointData);
            }
        }).flatMap(new Function<List<TrackPoint>, ObservableSource<List<DataAnalysisPoint>>>() {
            @Override
            public ObservableSource<List<DataAnalysisPoint>> apply(List<TrackPoint> list) throws Exception {
                // Converts each TrackPoint in order and gathers the results into one list, so
                // observers get one emission rather than one per point.
                return Observable.fromIterable(list).map(new Function<TrackPoint, DataAnalysisPoint>() {
                    @Override
                    public DataAnalysisPoint apply(TrackPoint point) throws Exception {
                        return new DataAnalysisPoint(point);
                    }
                }).toList().toObservable();
            }
        });
    }
    /**
     * Only the first segment's points form the line. A track without segments gives an empty
     * line.
     */
    public List<LatLng> dealLines(Track track) {
        List<TrackSegment> trackSegments = track.getSegments();
        List<LatLng> lineData = new ArrayList<>();
        if (trackSegments.isEmpty()) {
            return lineData;
        }
        // Keeps point order, so the polyline follows the recorded path.
        for (int i = 0; i < trackSegments.get(0).getPoints().size(); i++) {
            lineData.add(trackSegments.get(
                    0).getPoints().get(i).getAMapLatLng());
        }
        return lineData;
    }

    public void downGpx(String gpxUrl, String time) {
        showLoading(true, "正在下载");
        // The file is saved under the app's external "gpx" directory, in a subfolder named after
        // the user id, using the name given in time.
        OssClient.getInstance(MyApplication.getContext()).downLoad(
                gpxUrl,
                MyApplication.getContext().getExternalFilesDir("gpx").getAbsolutePath() + "/" + UserRepository.getInstance().getUid() + "/",
                time,
                new OssCallback() {
                    @Override
                    public void onSuccess(String file) {
                        showLoading(false);
                        kmlFile.gpxPath = file;
                        // Storing the path in the database lets the next loadData call find the
                        // local file and skip the download.
                        TrackRecordDbHelper.getInstance().updateKml(kmlFile);
                        sendEvent("Remote_gpx_file_downloaded", kmlFile.gpxPath);
                        parseGPX(file);
                    }
    
                    @Override
                    public void onFailed(Exception exception) {
                        showLoading(false);
                        showToast("下载失败");
                        // A null Track tells trackData observers that loading failed.
                        trackData.postValue(null);
                    }
    
                    @Override
                    public void onProgress(Object request, long currentSize, long totalSize) {
                        // Progress is an integer percentage: 512 of 2048 bytes shows 25%. The
                        // totalSize check avoids dividing by zero when the size is unknown.
                        if (totalSize > 0) {
                            showLoading(true, "正在下载 " + (currentSize * 100 / totalSize) + "%");
                        }
                    }
                });
    }
    public MutableLiveData<List<MineDotBean.DataBean>> getFastDotLatlngs() {
        return fastDotLatlngs;
    }
    public MutableLiveData<List<DataAnalysisPoint>> getHandledPointData() {
        return handledPointData;
    }

    public MutableLiveData<List<LatLng>> getLines() {
        return lines;
    }

    public MutableLiveData<Track> getTrackData() {
        return trackData;
    }

    public void loadData(KmlFileListLiveData.KmlFileBean fileBeans) {
        kmlFile = fileBeans;

        // A stored path is used only if the file still exists; otherwise the file is fetched again
        // from gpxUrl.
        if (kmlFile.gpxPath != null && new File(kmlFile.gpxPath).exists()) {
            parseGPX(kmlFile.gpxPath);
        } else {
            // Names the download "gpx" plus a 14-digit timestamp.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = sdf.format(new Date(System.currentTimeMillis()));
            downGpx(kmlFile.gpxUrl, "gpx" + time);
        }
    }

    public void loadFastDotPoints(String trackid, String local_id) {
        // The request is skipped only when both ids are null; either id alone is sent.
        if (trackid == null && local_id == null) {
            return;
        }
        createRequest(RequestUtils.createService(DotApi.class)
                .queryTrackDotByTrackId(1000, 1, trackid, local_id))
                .enqueue(new BaseCallBack<MineDotBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<MineDotBean> result) {
                        // Nothing is posted on failure or empty data, so observers keep the
                        // previous list.
                        if (result.isSuccess && result.data.data != null) {
                            List<MineDotBean.DataBean> listArr = result.data.data;
                            fastDotLatlngs.postValue(listArr);
                        }
                    }
                });

    }

    public void parseGPX(String gpxPath) {
        // A null or missing path returns without touching the loading indicator.
        if (gpxPath == null) {
            return;
        }
        if (!new File(gpxPath).exists()) {
            return;
        }

        // With several subscribeOn calls, the one nearest the source, Schedulers.io(), decides
        // where the file is read.
        Observable.just(gpxPath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(true, "正在解析"))
                .map(file -> new GpxReader(file).readData())
                .subscribeOn(Schedulers.computation())
                .map(track -> {
                    // postValue is used because this step runs off the main thread; lines is
                    // posted before trackData and before the points are converted.
                    lines.postValue(dealLines(track));
                    return track;
                })
                .map(track -> {
                    trackData.postValue(track);
                    return track;
                })
                .concatMap(this::handlePointData)
                .subscribeOn(Schedulers.computation())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Debug.log(TAG, throwable.getMessage());
                    }
                })
                .subscribe(new Consumer<List<DataAnalysisPoint>>() {
                    @Override
                    public void accept(List<DataAnalysisPoint> list) throws Exception {
                        showLoading(false);
                        handledPointData.postValue(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showLoading(false);
                    }
                });
    }
}
