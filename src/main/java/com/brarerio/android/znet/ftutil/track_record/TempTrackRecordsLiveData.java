/*
 * Buffers incoming track points for a recording and batches their database writes, while
 * publishing the growing track as LiveData. Every point is appended to allRecords under mLock and
 * this object is posted. Ordinary points also wait in tempRecords until fifteen are held, and the
 * next one flushes that batch sorted by time. Start and end points are written at once, and the
 * end point first flushes whatever is buffered. Readers copy allRecords under mLock, and
 * calculateDistance caches its result keyed on both list sizes.
 */
package com.brarerio.android.znet.ftutil.track_record;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserViewModel;
import com.brarerio.android.znet.ftutil.util.PathSmoothTool;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TempTrackRecordsLiveData extends MutableLiveData<TempTrackRecordsLiveData> {
    private static final String TAG = "TempTrackRecordsLiveData";
    public List<TrackRecord> allRecords;//所有轨迹
    public List<TrackRecord> tempRecords;//这是暂存的轨迹，满足一定条件后就存到数据库
    /**
     * Guards allRecords during appends, snapshots, clearing and replacement.
     */
    public final Object mLock = new Object();

    public TempTrackRecordsLiveData(List<TrackRecord> allRecords) {
        // The caller's list is stored directly, so its existing contents count as recorded points
        // and later appends also change it.
        this.allRecords = allRecords;
        this.tempRecords = new ArrayList<>();
    }

    public void addTrackRecord(TrackRecord trackRecord) {
        if (trackRecord == null) return;
        if (TextUtils.equals(trackRecord.name, "起点") || TextUtils.equals(trackRecord.name, "终点")) {
            //起点和终点就直接存数据库就行了
            Debug.log(TAG, "直接记录：" + trackRecord.name);
            if (TextUtils.equals(trackRecord.name, "终点")) {
                // Flushes the buffer before the end point is written, so the database receives the
                // buffered points ahead of it; unlike the batch path below, they are written in
                // buffer order without sorting.
                if (this.tempRecords != null && this.tempRecords.size() > 0) {
                    Debug.log(TAG, "在终点存入暂存的点");
                    TrackRecordDbHelper.getInstance().addPoints(this.tempRecords.stream().toArray(TrackRecord[]::new));
                    this.tempRecords.clear();
                }
            }
            synchronized (mLock) {
                this.allRecords.add(trackRecord);
            }
            // Observers are notified before the database write of this point.
            this.postValue(this);
            TrackRecordDbHelper.getInstance().addPoint(trackRecord);
        } else {
            synchronized (mLock) {
                this.allRecords.add(trackRecord);
            }
            this.postValue(this);
            // Example: with 15 points already buffered, a new point skips this branch; the 15 are
            // sorted by time and written, the buffer is cleared, and the new point becomes its
            // only entry.
            if (this.tempRecords.size() < 15) {
                Debug.log(TAG, "当前缓存" + this.tempRecords.size() + "个，暂存");
                //暂存的点不足15个，只放到tempRecords里暂存着
                this.tempRecords.add(trackRecord);
                return;
            }
            Debug.log(TAG, "往数据库记录点");
            //那就是已经满足了存储条件，按时间排序后存储
            TrackRecordDbHelper.getInstance().addPoints(this.tempRecords.stream().sorted(new Comparator<TrackRecord>() {
                @Override
                public int compare(TrackRecord o1, TrackRecord o2) {
                    // Ascending by time, using the sign of the difference.
                    return (int) (o1.time - o2.time);
                }
            }).toArray(TrackRecord[]::new));
            //清空缓存数组
            this.tempRecords.clear();
            //再把最新的点加进去
            this.tempRecords.add(trackRecord);
        }

    }

    /**
     * 获取轨迹点，注意是获取，并不能修改轨迹点内容
     */
    public List<LatLng> getAllRecordPoints() {
        // The copy is taken under mLock so the loop below does not run against concurrent appends;
        // the LatLng objects themselves are the ones held by the records.
        ArrayList<TrackRecord> listVal = new ArrayList<>();
        synchronized (mLock) {
            listVal.addAll(allRecords);
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (TrackRecord rec : listVal) {
            latLngList.add(rec.latLng);
        }
        return latLngList;
    }

    /**
     * 获取暂存的轨迹点，注意是获取，并不能修改轨迹点内容
     */
    public List<LatLng> getTempRecordPoints() {
        List<LatLng> latLngList = new ArrayList<>();
        // Unlike getAllRecordPoints, this iterates tempRecords directly without taking a snapshot
        // under mLock.
        for (TrackRecord rec : tempRecords) {
            latLngList.add(rec.latLng);
        }
        return latLngList;
    }

    /**
     * 获取最后一个轨迹点
     * 如果还有暂存的点，取暂存中最后的点
     * 否则取allRecords中最后的点
     */
    public LatLng getLastPoint() {
        if (!CommonUtils.isListEmpty(tempRecords)) {
            return tempRecords.get(tempRecords.size() - 1).latLng;
        } else if (!CommonUtils.isListEmpty(allRecords)) {
            return allRecords.get(allRecords.size() - 1).latLng;
        }
        // Returned when both lists are empty or null.
        return null;
    }

    /**
     * 获取最后一个轨迹记录
     * 如果还有暂存的点，取暂存中最后的点
     * 否则取allRecords中最后的点
     */
    public TrackRecord getLastTrackRecord() {
        if (!CommonUtils.isListEmpty(tempRecords)) {
            return tempRecords.get(tempRecords.size() - 1);
        } else if (!CommonUtils.isListEmpty(allRecords)) {
            return allRecords.get(allRecords.size() - 1);
        }
        return null;
    }

    /**
     * 缓存的里程，以及计算时allRecords和tempRecords的大小
     */
    public double cachedDistance;
    /**
     * -1 never equals a list size, so the first call always computes.
     */
    public int cachedKey1 = -1;
    public int cachedKey2 = -1;

    /**
     * 计算里程，列表大小未变时直接返回缓存的结果
     */
    public double calculateDistance() {
        // Example: a result stored for sizes 40 and 10 is returned again while the lists stay at
        // 40 and 10; one more point makes it 41 and forces a recomputation.
        Double distance = this.getCacheDistance(this.allRecords.size(), this.tempRecords.size());
        if (distance != null) return distance.doubleValue();
        ArrayList<TrackRecord> all = new ArrayList<>();
        int allSize, tempSize;
        // Every point is in allRecords (tempRecords only holds the ones not yet written to the
        // database), so allRecords alone is measured. Both sizes are read under mLock, so the
        // stored key matches the points that were measured.
        synchronized (this.mLock) {
            all.addAll(this.allRecords);
            allSize = this.allRecords.size();
            tempSize = this.tempRecords.size();
        }
        double totalDistance = TrackRecordBrowserViewModel.calculateDistance1(all);
        setCacheDistance(allSize, tempSize, totalDistance);
        return totalDistance;
    }

    /**
     * Boxed return so that null signals a miss, distinct from a cached 0.0.
     */
    private Double getCacheDistance(int key1, int key2) {
        if (key1 == this.cachedKey1 && key2 == this.cachedKey2) {
            return this.cachedDistance;
        }
        return null;
    }

    private void setCacheDistance(int key1, int key2, double distance) {
        this.cachedKey1 = key1;
        this.cachedKey2 = key2;
        this.cachedDistance = distance;
    }

    /**
     * 对暂存点抽稀后加入allRecords，并清空暂存点
     */
    private void pathOptimizePoints() {
        // The buffered coordinates are smoothed as one list, and the i-th smoothed point replaces
        // the coordinate of the i-th buffered record, which then moves to allRecords; buffered
        // records past the length of the smoothed list are dropped when the buffer is cleared.
        PathSmoothTool pathSmoothTool = new PathSmoothTool();
        pathSmoothTool.setIntensity(2);
        pathSmoothTool.setThreshhold(0.3f);
        List<LatLng> toPathOptimize = new ArrayList<>();
        for (TrackRecord item : tempRecords) {
            toPathOptimize.add(item.latLng);
        }
        List<LatLng> points = pathSmoothTool.pathOptimize(toPathOptimize);
        Debug.log(TAG, "抽稀：去除了" + (toPathOptimize.size() - points.size()) + "个点");
        int allSizeBeforeAdd = allRecords.size();
        synchronized (mLock) {
            for (int index = 0; index < points.size(); index++) {
                LatLng point = points.get(index);
                TrackRecord trackRecord = tempRecords.get(index);
                trackRecord.latLng = point;
                allRecords.add(trackRecord);
            }
            tempRecords.clear();
        }
        Debug.log(TAG, "抽稀：存入" + (allRecords.size() - allSizeBeforeAdd) + "个点");
    }

    public void clear() {
        // Empties both lists in place, including whichever list allRecords currently refers to.
        synchronized (mLock) {
            this.allRecords.clear();
            this.tempRecords.clear();
        }
        this.postValue(this);
    }

    @Override
    public void setValue(TempTrackRecordsLiveData value) {
        super.setValue(value);
        //加锁替换allRecords
        synchronized (mLock) {
            this.allRecords = value.allRecords;
        }

    }
}
