/*
 * Wraps the app database's two DAOs behind a lazily created singleton: one DAO for track records
 * stored as KML file entries, one for the individual track points. Most methods build an RxJava 1
 * Observable that makes one DAO call on an IO thread. Most of them then hand the outcome to a
 * ResultCallback on the Android main thread. Point writes, point updates and a few record deletes
 * run fire-and-forget and only log. Queries for the signed-in user read the uid from
 * UserRepository when the DAO call or LiveData method runs, so a user switch affects later calls
 * without rebuilding the helper. Two methods return the DAO's LiveData directly, and one reads
 * synchronously on the caller's thread.
 */
package com.brarerio.android.znet.database;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.amap.api.maps.model.LatLng;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.database.dao.KmlFilesDao;
import com.brarerio.android.znet.database.dao.RecordCitiesBean;
import com.brarerio.android.znet.database.dao.TrackPointsDao;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.repository.UserRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 轨迹记录对应的数据库辅助类
 */

public class TrackRecordDbHelper {

    private static final String TAG = "TrackRecordDbHelper";

    /**
     * Resolved once, when the singleton is built, from the application's database, so
     * MyApplication.getInstance() must already return a live instance by the first getInstance()
     * call; every method on this helper shares this DAO.
     */
    public KmlFilesDao kmlFilesDao = MyApplication.getInstance().getDataBase().kmlFilesDao();
    /**
     * Package-private DAO for track points, obtained from the same database at construction time
     * and used by addPoint, addPoints, update and getTrackPoints.
     */
    TrackPointsDao trackPointsDao = MyApplication.getInstance().getDataBase().trackPointsDao();

    /**
     * Holds the single instance; assigned only inside the synchronized getInstance and never
     * reset, so it lives as long as the class.
     */
    private static TrackRecordDbHelper ourInstance;

    /**
     * Static synchronized, so the lock is the class object. Two threads racing on the first call
     * therefore cannot build two helpers, and the second caller sees the instance the first
     * assigned.
     */
    public static synchronized TrackRecordDbHelper getInstance() {
        if (ourInstance == null) {
            ourInstance = new TrackRecordDbHelper();
        }
        return ourInstance;
    }

    /**
     * Private so getInstance is the only way to obtain a helper; the field initialisers above run
     * here and fetch the DAOs.
     */
    private TrackRecordDbHelper() {

    }

    /**
     * Inserts one record and reports the DAO's returned Long through callback.onSuccess on the
     * main thread. A null bean returns at once without touching the callback, so callers waiting
     * on it get neither success nor failure.
     */
    public void addKml(KmlFileListLiveData.KmlFileBean kmlFileBean, ResultCallback callback) {

        if (kmlFileBean == null) {
            return;
        }
        // The emission is held back 500 ms after the insert finishes, so the callback fires at
        // least half a second after the row is written. Insert failures skip the delay and arrive
        // at onError.
        Observable.create(new Observable.OnSubscribe<Long>() {

            @Override
            public void call(Subscriber<? super Long> subscriber) {
                subscriber.onNext(kmlFilesDao.insert(kmlFileBean));
            }
        })
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "新增一条kml记录失败" + e.getMessage());
                        // The message passed on is e.getMessage(), which can be null for
                        // exceptions built without one.
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Debug.log(TAG, "新增一条kml记录成功");
                        callback.onSuccess(aLong);
                    }
                });

    }

    /**
     * Bulk insert whose success value is the Long array returned by insertAll. Unlike addKml, a
     * null list is reported synchronously through onFailed on the caller's thread, while an empty
     * list still goes to the DAO.
     */
    public void addKmls(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans, ResultCallback callback) {

        if (kmlFileBeans == null) {
            Debug.log(TAG, "新增一条kml记录失败:kmlFileBeans=null");
            callback.onFailed("新增一条kml记录失败:kmlFileBeans=null");
            return;
        }
        Observable.create(new Observable.OnSubscribe<Long[]>() {

            @Override
            public void call(Subscriber<? super Long[]> subscriber) {
                // The list is copied into a correctly sized array because the DAO's insertAll
                // takes an array; the copy is made on the IO thread when the Observable is
                // subscribed.
                KmlFileListLiveData.KmlFileBean[] beans = kmlFileBeans.toArray(new KmlFileListLiveData.KmlFileBean[kmlFileBeans.size()]);
                subscriber.onNext(kmlFilesDao.insertAll(beans));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "新增一条kml记录失败" + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Long[] aLong) {
                        Debug.log(TAG, "新增一条kml记录成功");
                        callback.onSuccess(aLong);
                    }
                });

    }

    /**
     * Fire-and-forget insert of a single point. There is no observeOn, so both log callbacks run
     * on the IO thread. The synchronized lock only covers building and subscribing the chain; the
     * DAO write itself happens later on the scheduler thread, outside the lock.
     */
    public synchronized void addPoint(TrackRecord record) {

        Observable.create(new Observable.OnSubscribe<Long>() {

            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(trackPointsDao.addPoint(record));
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "db记录点失败 " + e.getMessage());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Debug.log(TAG, "db新增点成功");
                    }
                });

    }

    /**
     * Varargs variant of addPoint. Callers may pass several records or an array, and the whole
     * array goes to the DAO in one addPoints call. Results and errors are only logged on the IO
     * thread.
     */
    public synchronized void addPoints(TrackRecord... record) {

        Observable.create(new Observable.OnSubscribe<Long>() {

            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(trackPointsDao.addPoints(record));
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "db记录点失败 " + e.getMessage());
                    }

                    @Override
                    public void onNext(Object longs) {
                        Debug.log(TAG, "db新增点成功");
                    }
                })
        ;
    }

    /**
     * Deletes the current user's in-progress record through the DAO with no callback. The
     * Observable signals only onCompleted, and any exception thrown by the DAO reaches onError,
     * where it is logged.
     */
    public void deleteIsGoingTrackRecord() {
        Observable.create(new Observable.OnSubscribe<Object>() {

            @Override
            public void call(Subscriber<? super Object> subscriber) {
                kmlFilesDao.deleteIsGoingRecord(UserRepository.getInstance().getUid());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "删除正在进行的轨迹失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        Debug.log(TAG, "删除正在进行的轨迹成功");
                    }
                });
    }

    /**
     * Deletes one record on the IO thread and logs the Integer the DAO returns on the main thread.
     * A null bean is ignored, and no caller is told about success or failure.
     */
    public synchronized void deleteKml(KmlFileListLiveData.KmlFileBean kmlFileBean) {

        if (kmlFileBean == null) {
            return;
        }
        Observable.create(new Observable.OnSubscribe<Integer>() {

            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(kmlFilesDao.delete(kmlFileBean));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "删除kml文件失败 " + e.getMessage());
                    }

                    @Override
                    public void onNext(Integer i) {
                        Debug.log(TAG, "删除kml文件成功:" + i);
                    }
                });
    }

    /**
     * 同一时刻只能有一条轨迹在进行
     */
    public void ensureOnlyOneGoingRecord(final long id) {
        // Passes the current uid and the given id to the DAO in one call, so the rule that only
        // one record is in progress is applied by that query on the IO thread. A failure is only
        // logged, and the caller gets no signal.
        Observable.create(new Observable.OnSubscribe<Object>() {

            @Override
            public void call(Subscriber<? super Object> subscriber) {
                kmlFilesDao.ensureOnlyOneGoingRecord(UserRepository.getInstance().getUid(), id);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "停止正在进行的其他轨迹失败");
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * 获取正在进行的轨迹记录
     */
    public synchronized void getIsTrackingRecord(ResultCallback<List<KmlFileListLiveData.KmlFileBean>> callback) {
        // Loads the current user's in-progress records and delivers the whole list on the main
        // thread. The success log calls size() on the list, so this path expects the DAO to return
        // a list object.
        Observable.create(new Observable.OnSubscribe<List<KmlFileListLiveData.KmlFileBean>>() {

            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(kmlFilesDao.getIsTrackingRecord(UserRepository.getInstance().getUid()));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<KmlFileListLiveData.KmlFileBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询当前正在进行的轨迹记录失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                        Debug.log(TAG, "查询当前正在进行的轨迹记录成功:" + kmlFileBeans.size());
                        callback.onSuccess(kmlFileBeans);
                    }
                });
    }

    /**
     * 是否有正在进行的轨迹记录，有则回调最新的一条
     */
    public void getIsTrackingRecord(GetIsTrackingRecordCallback callback) {
        // Adapts the list-based overload to a yes/no answer. A failure becomes (false, null). A
        // null or empty list also becomes (false, null). Otherwise the answer is true plus element
        // 0 of the DAO's list, so which record counts as newest depends on that query's ordering.
        getIsTrackingRecord(new ResultCallback<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onFailed(String msg) {
                callback.onGetIsTrackingRecord(false, null);
            }

            @Override
            public void onSuccess(List<KmlFileListLiveData.KmlFileBean> data) {
                boolean isTrackingRecord = data != null && !data.isEmpty();
                callback.onGetIsTrackingRecord(isTrackingRecord, isTrackingRecord ? data.get(0) : null);
            }
        });
    }

    /**
     * 查询离线轨迹
     */
    public synchronized void getKmlById(@NotNull long id, @NotNull ResultCallback<KmlFileListLiveData.KmlFileBean> callback) {
        // Unlike the neighbouring methods, this chain puts subscribeOn before observeOn. The
        // effect is the same: the query runs on IO and the callbacks run on the main thread.
        // Logging here goes through android.util.Log, not Debug.log.
        Observable.create(new Observable.OnSubscribe<KmlFileListLiveData.KmlFileBean>() {

            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(kmlFilesDao.query(id));
            }
        })
                .subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Subscriber<KmlFileListLiveData.KmlFileBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "查询kml记录失败" + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(KmlFileListLiveData.KmlFileBean o) {
                        Log.d(TAG, "查询kml记录成功");
                        callback.onSuccess(o);
                    }
                });
    }

    /**
     * Looks up a locally stored record by its remote identifier and passes whatever the DAO
     * returns, including a null for no match, straight to onSuccess on the main thread.
     */
    public synchronized void getKmlByRemoteId(String remoteId, ResultCallback<KmlFileListLiveData.KmlFileBean> resultCallback) {
        Observable.create(new Observable.OnSubscribe<KmlFileListLiveData.KmlFileBean>() {

            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(kmlFilesDao.getKmlByRemoteId(remoteId));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<KmlFileListLiveData.KmlFileBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询本地是否有远程的轨迹记录失败 " + e.getMessage());
                        resultCallback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(KmlFileListLiveData.KmlFileBean kmlFileBean) {
                        Debug.log(TAG, "查询本地是否有远程的轨迹记录");
                        resultCallback.onSuccess(kmlFileBean);
                    }
                });

    }

    /**
     * Despite the name, this delivers a count, not a record: the number of rows
     * getKmlByTrackIdCount finds for localid. A caller can test count > 0 to see whether the
     * record exists locally.
     */
    public synchronized void getKmlBylocalId(String localid, ResultCallback<Long> resultCallback) {
        Observable.create(new Observable.OnSubscribe<Long>() {

            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(kmlFilesDao.getKmlByTrackIdCount(localid));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询本地是否有远程的轨迹记录失败 " + e.getMessage());
                        resultCallback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Long count) {
                        Debug.log(TAG, "查询本地是否有远程的轨迹记录");
                        resultCallback.onSuccess(count);
                    }
                });

    }

    /**
     * 获取所有未上传的记录
     */
    public void getNotUoloadedRecords(ResultCallback<List<KmlFileListLiveData.KmlFileBean>> callback) {
        // Lists the signed-in user's records that the DAO's getUnuploadRecords selects, and
        // delivers them on the main thread. The size() in the success log expects a non-null list.
        Observable.create(new Observable.OnSubscribe<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(kmlFilesDao.getUnuploadRecords(UserRepository.getInstance().getUid()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<KmlFileListLiveData.KmlFileBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "获取所有未上传的记录失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                        Debug.log(TAG, "获取所有未上传的记录成功" + kmlFileBeans.size());
                        callback.onSuccess(kmlFileBeans);
                    }
                });
    }

    /**
     * Returns the DAO's LiveData unchanged, with no Rx or threading here. Observers receive
     * updates as the DAO's LiveData emits them. The uid is captured when this method is called.
     */
    public LiveData<String> getRecMinCreateTimeByCity(String city) {
        return kmlFilesDao.getRecMinCreateTimeByCity(city, UserRepository.getInstance().getUid());
    }

    public LiveData<List<RecordCitiesBean>> getRecordCities(String keyword) {
        // A non-null keyword is wrapped in percent wildcards, so "park" becomes "%park%" and ""
        // becomes "%%". A null keyword is forwarded as null, leaving the DAO query to handle the
        // no-filter case.
        return kmlFilesDao.getRecordCities(UserRepository.getInstance().getUid(), keyword != null ? "%" + keyword + "%" : null);
    }

    /**
     * Loads the stored points of one record by id. Before handing them on, it fills each point's
     * latLng from its lat and lng fields.
     */
    public synchronized void getTrackPoints(long id, ResultCallback<List<TrackRecord>> callback) {

        Observable.create(new Observable.OnSubscribe<List<TrackRecord>>() {
            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(trackPointsDao.getTrackPointsById(id));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<TrackRecord>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询保存的轨迹点失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<TrackRecord> trackRecords) {
                        Debug.log(TAG, "查询保存的轨迹点成功" + trackRecords.size());
                        // The mapping runs on the main thread, in onNext. It mutates the
                        // TrackRecord objects returned by the DAO in place and collects them into
                        // a new list. A point with lat 30.5 and lng 120.1 gets latLng (30.5,
                        // 120.1) before the callback sees it.
                        callback.onSuccess(trackRecords.stream().map(new Function<TrackRecord, TrackRecord>() {

                            @Override
                            public TrackRecord apply(TrackRecord trackRecord) {
                                trackRecord.latLng = new LatLng(trackRecord.lat, trackRecord.lng);
                                return trackRecord;
                            }
                        }).collect(Collectors.toList()));
                    }
                });
    }

    /**
     * Fetches the user's records for one city between startTime and endTime.
     */
    public void getTrackRecordsByCity(String city, String startTime, String endTime, ResultCallback<List<KmlFileListLiveData.KmlFileBean>> callback) {
        Observable.create(new Observable.OnSubscribe<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void call(Subscriber subscriber) {
                // " 23:59" is appended to endTime so that a day-only end bound covers that day's
                // entries up to 23:59. A null endTime becomes the literal text "null 23:59"
                // through string concatenation.
                subscriber.onNext(kmlFilesDao.getTrackRecordsByCity(city, UserRepository.getInstance().getUid(), startTime, endTime + " 23:59"));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<KmlFileListLiveData.KmlFileBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询保存的轨迹点失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                        Debug.log(TAG, "查询保存的轨迹点成功" + kmlFileBeans.size());
                        callback.onSuccess(kmlFileBeans);
                    }
                });
    }

    /**
     * With an empty or null keyword (TextUtils.isEmpty), this calls getAllWithTracking. Otherwise
     * it calls the keyword query with the keyword wrapped as "%keyword%". The time argument goes
     * through StringUtils.handleString in both branches.
     */
    public synchronized void queryAllKmlfiles(String keyword, String time, ResultCallback callback) {

        Observable.create(new Observable.OnSubscribe<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(TextUtils.isEmpty(keyword) ? kmlFilesDao.getAllWithTracking(StringUtils.handleString(time), UserRepository.getInstance().getUid()) : kmlFilesDao.query(StringUtils.handleString(time), "%" + keyword + "%", UserRepository.getInstance().getUid()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<KmlFileListLiveData.KmlFileBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询kml文件失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<KmlFileListLiveData.KmlFileBean> list) {
                        Debug.log(TAG, "查询kml文件成功");
                        callback.onSuccess(list);
                    }
                });
    }

    /**
     * Same branching as queryAllKmlfiles, except that the no-keyword branch calls getAll instead
     * of getAllWithTracking. The keyword branch is identical, so both methods return the same
     * results whenever a keyword is given.
     */
    public synchronized void queryKmlfiles(String keyword, String time, ResultCallback callback) {

        Observable.create(new Observable.OnSubscribe<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(TextUtils.isEmpty(keyword) ? kmlFilesDao.getAll(StringUtils.handleString(time), UserRepository.getInstance().getUid()) : kmlFilesDao.query(StringUtils.handleString(time), "%" + keyword + "%", UserRepository.getInstance().getUid()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<KmlFileListLiveData.KmlFileBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询kml文件失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<KmlFileListLiveData.KmlFileBean> list) {
                        Debug.log(TAG, "查询kml文件成功");
                        callback.onSuccess(list);
                    }
                });
    }

    /**
     * Delivers the DAO's getAllCount for the current user as a Long through the raw
     * ResultCallback, so callers must cast the Object they receive.
     */
    public synchronized void queryKmlfilesCount(ResultCallback callback) {

        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(kmlFilesDao.getAllCount(UserRepository.getInstance().getUid()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询kml文件失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Debug.log(TAG, "查询kml文件总数成功:" + aLong);
                        callback.onSuccess(aLong);
                    }
                });
    }

    /**
     * Delivers a two-element Long array: index 0 is getAllCount and index 1 is getUnreadCount,
     * both for the current user. They are two separate DAO calls made one after the other on the
     * same IO thread.
     */
    public synchronized void queryKmlfilesUnreadAndAllCount(ResultCallback callback) {

        Observable.create(new Observable.OnSubscribe<Long[]>() {
            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(new Long[]{kmlFilesDao.getAllCount(UserRepository.getInstance().getUid()), kmlFilesDao.getUnreadCount(UserRepository.getInstance().getUid())});
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询kml文件失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Long[] aLongs) {
                        Debug.log(TAG, "查询kml文件总数、未读数成功");
                        callback.onSuccess(aLongs);
                    }
                });
    }

    /**
     * Delivers getUnUploadCount for the current user as a Long on the main thread.
     */
    public synchronized void queryNotUploadedKmlfilesCount(ResultCallback callback) {

        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(kmlFilesDao.getUnUploadCount(UserRepository.getInstance().getUid()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询未上传的kml文件总数失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Debug.log(TAG, "查询未上传的kml文件总数:" + aLong);
                        callback.onSuccess(aLong);
                    }
                });
    }

    /**
     * Delivers a two-element array: index 0 is getUnUploadCount and index 1 is
     * getNotUploadedUnreadCount. Its order matches queryKmlfilesUnreadAndAllCount, so callers can
     * read both arrays the same way.
     */
    public synchronized void queryNotUploadedKmlfilesUnreadAndAllCount(ResultCallback callback) {

        Observable.create(new Observable.OnSubscribe<Long[]>() {
            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(new Long[]{kmlFilesDao.getUnUploadCount(UserRepository.getInstance().getUid()), kmlFilesDao.getNotUploadedUnreadCount(UserRepository.getInstance().getUid())});
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "查询kml文件失败 " + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Long[] aLongs) {
                        Debug.log(TAG, "查询kml文件总数、未读数成功");
                        callback.onSuccess(aLongs);
                    }
                });
    }

    /**
     * Fire-and-forget update of one point. The Integer from the DAO is only logged, and both
     * outcomes are logged on the IO thread because there is no observeOn.
     */
    public synchronized void update(TrackRecord record) {

        Observable.create(new Observable.OnSubscribe<Integer>() {

            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(trackPointsDao.update(record));
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "db更新点失败 " + e.getMessage());
                    }

                    @Override
                    public void onNext(Integer aLong) {
                        Debug.log(TAG, "db更新点成功");
                    }
                });
    }

    /**
     * Callback-free update. A null bean or a negative id makes it return silently. Otherwise the
     * DAO update runs on IO, and the bean's toString is logged on the main thread.
     */
    public synchronized void updateKml(@NotNull KmlFileListLiveData.KmlFileBean kmlFileBean) {

        if (kmlFileBean == null) {
            return;
        }
        if (kmlFileBean.id < 0) {
            return;
        }
        Observable.create(new Observable.OnSubscribe<Void>() {

            @Override
            public void call(Subscriber subscriber) {
                kmlFilesDao.update(kmlFileBean);
                // Emits true only to reach onNext for the success log, since the DAO update result
                // is not used. An exception from update lands in onError instead.
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "更新kml记录失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        Debug.log(TAG, "更新kml记录成功\n" + kmlFileBean);
                    }
                });
    }

    /**
     * Synchronous overload: it runs the DAO query on the calling thread and returns its result
     * directly, holding the helper's monitor for the whole query.
     */
    public synchronized KmlFileListLiveData.KmlFileBean getKmlById(@NotNull long id) {
        return kmlFilesDao.query(id);
    }


    /**
     * String-id overload that uses the DAO's getKmlById instead of query(long). It passes the
     * result, null included, to onSuccess on the main thread.
     */
    public synchronized void getKmlById(String id, ResultCallback<KmlFileListLiveData.KmlFileBean> resultCallback) {
        Observable.create(new Observable.OnSubscribe<KmlFileListLiveData.KmlFileBean>() {
            @Override
            public void call(Subscriber subscriber) {
                subscriber.onNext(kmlFilesDao.getKmlById(id));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<KmlFileListLiveData.KmlFileBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "根据id查询轨迹记录失败 " + e.getMessage());
                        resultCallback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(KmlFileListLiveData.KmlFileBean bean) {
                        Debug.log(TAG, "根据id查询轨迹记录成功");
                        resultCallback.onSuccess(bean);
                    }
                });
    }

    /**
     * This variant has no null check, so a null bean throws when its id is read. A negative id is
     * reported through onFailed synchronously on the caller's thread. Success calls onSuccess with
     * an empty string, not with the updated bean.
     */
    public synchronized void updateKml(@NotNull KmlFileListLiveData.KmlFileBean kmlFileBean, ResultCallback callback) {

        if (kmlFileBean.id < 0) {
            callback.onFailed("updateKml，id 不存在");
            return;
        }
        Observable.create(new Observable.OnSubscribe<Void>() {

            @Override
            public void call(Subscriber subscriber) {
                kmlFilesDao.update(kmlFileBean);
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, "更新kml记录失败" + e.getMessage());
                        callback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        Debug.log(TAG, "更新kml记录成功");
                        callback.onSuccess("");
                    }
                });
    }

    /**
     * Async result contract for this helper. onFailed receives the exception message, which may be
     * null. Several methods use the type raw, so the actual payload type is set by each method's
     * code rather than by T.
     */
    public interface ResultCallback<T> {
        void onFailed(String msg);

        void onSuccess(T data);
    }

    /**
     * Receives whether any in-progress record exists and, only when it does, the first record from
     * the DAO list; otherwise the bean is null.
     */
    public interface GetIsTrackingRecordCallback {
        void onGetIsTrackingRecord(boolean isTrackingRecord, KmlFileListLiveData.KmlFileBean kmlFileBean);
    }

}
