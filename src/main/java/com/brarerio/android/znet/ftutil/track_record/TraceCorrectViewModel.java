/*
 * Sends a recorded track through a remote track-correction service and returns the corrected
 * points. parseKml builds the service's point maps from a kml record's lines. doTraceCorrect
 * chains the service calls in RxJava: it finds or adds a terminal, creates a trace under it,
 * uploads the points in batches, then reads the corrected points back through the recursive
 * correctedPoints. Every response passes through check, which throws, so a failed step ends the
 * whole chain in the single error handler. The loading indicator is switched on before the chain
 * starts and off in both handlers.
 */
package com.brarerio.android.znet.ftutil.track_record;

import com.amap.api.maps.model.LatLng;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.api.TrackServiceApi;
import com.brarerio.android.znet.bean.CorrectTraceResponse;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.ftutil.kml_file.browser.KmlFileInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 轨迹纠偏（调试用）：把轨迹点传到高德猎鹰轨迹服务的一条轨迹里，再取回纠偏后的点
 * <p>
 * Points are maps in the service's point format: "location" ("lng,lat"), "locatetime" (ms), and
 * optionally "accuracy", "direction" and "speed".
 */
public class TraceCorrectViewModel extends BaseViewModel {
    private static final String TAG = "TraceCorrectViewModel";
    /**
     * The service takes at most 100 points per upload.
     */
    private static final int UPLOAD_BATCH = 100;
    /**
     * Compared with each page's point count: a page shorter than this is taken as the last one,
     * and a page of this size or more triggers a request for the next page.
     */
    private static final int PAGE_SIZE = 999;
    /**
     * Correction options sent unchanged with every page request for the corrected points.
     */
    private static final String CORRECTION = "denoise=1,mapmatch=1,attribute=0,threshold=0,mode=driving";

    /**
     * Points of the record's kml lines. A kml file has no time per point, so the times are spread
     * evenly over the file's time span (one second apart without one).
     */
    public void parseKml(KmlFileListLiveData.KmlFileBean bean, CommonCallback<List<Map<String, String>>> callback) {
        KmlUtil.parseKmlFile(bean.filePath, new KmlUtil.KmlParseCallback() {
            @Override
            public void onParseResult(KmlFileInfo kmlFileInfo) {
                List<LatLng> points = new ArrayList<>();
                for (KmlFileInfo.KmlFileElementBean element : kmlFileInfo.beans) {
                    if ("LineString".equals(element.type)) {
                        points.addAll(element.points);
                    }
                }
                // Fallback times end just before now: with 5 points the first is 5000 ms ago, each
                // next one is 1000 ms later, and the last is 1000 ms before now.
                long start = System.currentTimeMillis() - points.size() * 1000L;
                long step = 1000L;
                // Two dates are taken as the file's start and end, and the span is split into
                // size−1 equal steps: a 60000 ms span over 4 points gives a 20000 ms step, and the
                // last point lands on the end date. Integer division drops any remainder, so the
                // last time can fall a few ms early. The size > 1 test keeps the divisor above
                // zero.
                if (kmlFileInfo.dates.size() == 2 && points.size() > 1) {
                    start = kmlFileInfo.dates.get(0).getTime();
                    step = (kmlFileInfo.dates.get(1).getTime() - start) / (points.size() - 1);
                }
                // Six decimal places per coordinate, longitude first, to fit the "lng,lat"
                // location format.
                DecimalFormat format = new DecimalFormat("#.000000");
                List<Map<String, String>> result = new ArrayList<>();
                for (int i = 0; i < points.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("location", format.format(points.get(i).longitude) + "," + format.format(points.get(i).latitude));
                    map.put("locatetime", (start + i * step) + "");
                    result.add(map);
                }
                callback.onSuccess(result);
            }

            @Override
            public void onParseFailed(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Uses (or adds) the terminal named name, adds a new trace to it, uploads the points and reads
     * the corrected points back, page by page.
     */
    public void doTraceCorrect(String name, List<Map<String, String>> points, CommonCallback<List<LatLng>> callback) {
        TrackServiceApi api = RequestUtils.createService(TrackServiceApi.class);
        String key = TrackServiceApi.KEY;
        String sid = TrackServiceApi.SID;
        Gson gson = new Gson();
        // Batches are subList views of at most UPLOAD_BATCH points each: 250 points give batches
        // of 100, 100 and 50, and an empty list gives no batches at all.
        List<List<Map<String, String>>> batches = new ArrayList<>();
        for (int i = 0; i < points.size(); i += UPLOAD_BATCH) {
            batches.add(points.subList(i, Math.min(points.size(), i + UPLOAD_BATCH)));
        }
        showLoading(true);
        // The steps run strictly in sequence. concatMap uploads the batches one at a time, in
        // order, and toList waits for all of them before the corrected points are read. With no
        // batches, toList still emits an empty list, so reading starts straight after the trace is
        // created.
        api.getTerminalId(key, sid, name)
                .flatMap(info -> {
                    // check throws inside the operator, so a failed lookup reaches the
                    // subscriber's error handler instead of going on with a missing id.
                    check(info.isSuccess(), info.errmsg);
                    // An existing terminal with this name is reused, taking the first result's
                    // tid; otherwise a new terminal is added and its tid is used.
                    if (info.data != null && info.data.results != null && !info.data.results.isEmpty()) {
                        return Observable.just(info.data.results.get(0).tid);
                    }
                    return api.addTerminal(key, sid, name).map(response -> {
                        check(response.isSuccess(), response.errmsg);
                        return response.data.tid;
                    });
                })
                .flatMap(tid -> api.createTrace(key, sid, tid + "", name).map(response -> {
                    check(response.isSuccess(), response.errmsg);
                    // Both ids travel on together: [0] is the terminal id and [1] the new trace
                    // id, which the upload and read steps both need.
                    return new int[]{tid, response.data.trid};
                }))
                .flatMap(ids -> Observable.from(batches)
                        .concatMap(batch -> api.uploadTracePoints(key, sid, ids[0] + "", ids[1] + "", gson.toJson(batch)))
                        .doOnNext(response -> check(response.isSuccess(), response.errmsg))
                        .toList()
                        .map(responses -> ids))
                .flatMap(ids -> correctedPoints(api, ids[0] + "", ids[1] + "", 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(latLngs -> {
                    showLoading(false);
                    Debug.log(TAG, "纠偏后共" + latLngs.size() + "个点");
                    callback.onSuccess(latLngs);
                }, e -> {
                    showLoading(false);
                    callback.onError(e.getMessage());
                });
    }

    /**
     * Turns a failed response into an IllegalStateException carrying the service's errmsg, which
     * becomes the message passed to callback.onError.
     */
    private static void check(boolean success, String errmsg) {
        if (!success) {
            throw new IllegalStateException(errmsg);
        }
    }

    /**
     * A full page of points means the next page may hold more.
     */
    private Observable<List<LatLng>> correctedPoints(TrackServiceApi api, String tid, String trid, int page) {
        // Each full page recursively fetches page + 1 and appends its points, so 999 + 999 + 10
        // points take three requests and come back as 2008 points in page order.
        return api.getTracePoints(TrackServiceApi.KEY, TrackServiceApi.SID, tid, trid, page, CORRECTION)
                .map(this::toLatLngs)
                .concatMap(points -> points.size() < PAGE_SIZE ? Observable.just(points)
                        : correctedPoints(api, tid, trid, page + 1).map(rest -> {
                    points.addAll(rest);
                    return points;
                }));
    }

    /**
     * Flattens the points of every returned track into one list, in order. Missing data, tracks or
     * points add nothing rather than failing, while a failed response throws through check.
     */
    private List<LatLng> toLatLngs(CorrectTraceResponse response) {
        check(response.isSuccess(), response.errmsg);
        List<LatLng> latLngs = new ArrayList<>();
        if (response.data != null && response.data.tracks != null) {
            for (CorrectTraceResponse.TraceDataBean.TracksBean track : response.data.tracks) {
                if (track.points != null) {
                    for (CorrectTraceResponse.TraceDataBean.TracksBean.PointsBean point : track.points) {
                        latLngs.add(new LatLng(point.getLat(), point.getLng()));
                    }
                }
            }
        }
        return latLngs;
    }
}
