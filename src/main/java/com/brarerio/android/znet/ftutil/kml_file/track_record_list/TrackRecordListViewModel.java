/*
 * Keeps the track record list in step between the local database and the track API. The
 * constructor feeds localLiveData and remoteLiveData into mergedRecords through a merge observer.
 * That observer appends new rows, saves remote-only rows locally through addNewLocalRecord, and
 * folds a newer remote copy into the matching local row. getTrackRecordList runs a one-shot sync
 * on an io thread: it pairs the remote list with the stored rows, inserts, updates and deletes
 * rows, then publishes the result into kmlFileList. The query methods refill mergedRecords and
 * kmlFileList from the database, and downLoadKmlAndrShare fetches a stored file and hands it to
 * the share helper.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.api.TrackApi;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.TrackRecordDetailResponse;
import com.brarerio.android.znet.bean.TrackRecordListResponse;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.dao.RecordCitiesBean;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class TrackRecordListViewModel extends BaseViewModel {
    /**
     * Holds records read from the database; merageRemoteTrackRecordList fills it through update,
     * and each change reaches the merge observer as a source of mergedRecords.
     */
    private final KmlFileListLiveData localLiveData = new KmlFileListLiveData(new ArrayList<>());
    /**
     * Holds records from the track API; merageRemoteTrackRecordList appends to it one DataBean at
     * a time through addData.
     */
    private final KmlFileListLiveData remoteLiveData = new KmlFileListLiveData(new ArrayList<>());
    private final static String TAG = "TrackRecordListViewModel";
    /**
     * Combined list that the screen observes. Its value is one list instance that the observer and
     * the query methods change in place and then post again, so readers must not keep a copy and
     * expect it to stay fixed.
     */
    public MediatorLiveData<List<KmlFileListLiveData.KmlFileBean>> mergedRecords = new MediatorLiveData<>();

    /**
     * Field initializers, including kmlFileList and trackApi declared further down, run before
     * this body, so both exist before any source can fire. setValue must run on the main thread,
     * so the view model has to be created there.
     */
    public TrackRecordListViewModel() {
        // Seeds an empty list so the merge observer's null check passes and it always has a list
        // to add to.
        mergedRecords.setValue(new ArrayList<>());
        // Each source gets its own observer instance, but both write into the same mergedRecords
        // value.
        mergedRecords.addSource(localLiveData, getMerageObserver());
        mergedRecords.addSource(remoteLiveData, getMerageObserver());
    }

    /**
     * Stores a record that came from the server, keyed by its localid. If a row with that localid
     * exists and has an id above zero, only its url, gpxUrl and flags are overwritten. Otherwise a
     * new row is inserted. Every step is asynchronous through the DB helper callbacks, so the
     * caller gets control back before anything is written.
     */
    private void addNewLocalRecord(KmlFileListLiveData.KmlFileBean kmlFileBean) {
        // Set before the lookup so that both the insert path and the copy onto an existing row see
        // the record as uploaded and not tracking.
        kmlFileBean.isUploaded = true;
        kmlFileBean.isTracking = false;
        // 查询本地是否已有
        TrackRecordDbHelper.getInstance().getKmlBylocalId(kmlFileBean.localid, new TrackRecordDbHelper.ResultCallback<Long>() {
            @Override
            public void onFailed(String errorReason) {
                // A failed lookup is handled as "no local row yet" and leads to an insert.
                Debug.log(TAG, "新增一条本地数据并存入:" + kmlFileBean.name);
                TrackRecordDbHelper.getInstance().addKml(kmlFileBean, new TrackRecordDbHelper.ResultCallback<Long>() {

                    @Override
                    public void onFailed(String errorReason) {
                    }

                    @Override
                    public void onSuccess(Long id) {
                        // The generated row id is written back onto the same bean object, so lists
                        // that hold this bean see the id once the insert finishes.
                        kmlFileBean.id = id;
                    }
                });
            }

            @Override
            public void onSuccess(Long id) {
                // A lookup can succeed with zero or less; that case also counts as missing and
                // falls through to the insert branch.
                if (id > 0) {
                    Debug.log(TAG, "本地已有，不新建");
                    // 修改本地kml为远程
                    TrackRecordDbHelper.getInstance().getKmlById(id, new TrackRecordDbHelper.ResultCallback<KmlFileListLiveData.KmlFileBean>() {
                        @Override
                        public void onFailed(String errorReason) {
                            Debug.log(TAG, errorReason);
                        }

                        @Override
                        public void onSuccess(KmlFileListLiveData.KmlFileBean bean) {
                            // Only server-side fields are copied; the stored row keeps its own
                            // name, path, city and read flag.
                            bean.url = kmlFileBean.url;
                            bean.isUploaded = true;
                            bean.isTracking = false;
                            bean.gpxUrl = kmlFileBean.gpxUrl;
                            TrackRecordDbHelper.getInstance().updateKml(bean);
                            Debug.log(TAG, "更新本地文件为远程");
                        }
                    });
                } else {
                    Debug.log(TAG, "新增一条本地数据并存入:" + kmlFileBean.name);
                    TrackRecordDbHelper.getInstance().addKml(kmlFileBean, new TrackRecordDbHelper.ResultCallback<Long>() {
                        @Override
                        public void onFailed(String errorReason) {
                        }

                        @Override
                        public void onSuccess(Long id) {
                            kmlFileBean.id = id;
                        }
                    });
                }
            }
        });

    }

    /**
     * Static accessors give other classes and the anonymous callbacks here a way to reach the
     * private live data fields.
     */
    public static MutableLiveData<List<KmlFileListLiveData.KmlFileBean>> getKmlFileListOf(TrackRecordListViewModel viewModel) {
        return viewModel.kmlFileList;
    }

    public static KmlFileListLiveData getLocalLiveDataOf(TrackRecordListViewModel viewModel) {
        return viewModel.localLiveData;
    }

    public static KmlFileListLiveData getRemoteLiveDataOf(TrackRecordListViewModel viewModel) {
        return viewModel.remoteLiveData;
    }

    /**
     * Builds the observer shared by both sources. Each call returns a new instance, and both run
     * the same merge against mergedRecords.
     */
    private Observer getMerageObserver() {
        return new Observer<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onChanged(List<KmlFileListLiveData.KmlFileBean> diffBeans) {
                Log.e(TAG, "onChanged: thread=" + Thread.currentThread().getId());
                // Membership and position below use KmlFileBean's own equals, so whether a remote
                // row "matches" a local one depends on that definition.
                List<KmlFileListLiveData.KmlFileBean> mergedList = mergedRecords.getValue();
                if (mergedList == null) {
                    return;
                }
                // Only the changed beans that the source delivers are walked; rows already in
                // mergedList that are absent here stay as they are.
                for (KmlFileListLiveData.KmlFileBean bean : diffBeans) {
                    if (!mergedList.contains(bean)) {
                        if (bean.isLocal()) {
                            mergedList.add(bean);
                        } else {
                            // A remote row that is not in the list yet is marked uploaded, saved
                            // or linked locally through addNewLocalRecord, and then shown.
                            bean.isUploaded = true;
                            bean.isTracking = false;
                            addNewLocalRecord(bean);
                            mergedList.add(bean);
                        }
                    } else {
                        // A local bean that is already present is left alone; only a remote copy
                        // of a known row can change the entry.
                        if (!bean.isLocal()) {
                            int position = mergedList.indexOf(bean);
                            // Any index of a matching element, including 0, is merged here.
                            if (position >= 0) {
                                KmlFileListLiveData.KmlFileBean origin = mergedList.get(position);
                                boolean needUpdate = false;
                                // When the stored row has no city, it is taken from the remote
                                // name. For example createrName "abc" and name "abc_北京_0412_7.kml"
                                // match, group 2 yields city "北京", and that city is copied to both
                                // beans.
                                if (TextUtils.isEmpty(origin.city)) {
                                    // createrName is quoted, so characters in it are matched
                                    // literally. Group 2 allows zero to four CJK characters, so a
                                    // name with no city part gives an empty city.
                                    String regex = "(" + Pattern.quote(String.valueOf(bean.createrName)) + "_)([\\u4e00-\\u9fa5]{0,4})(_[0-9]{4}_{1}[0-9]{1,}(.kml)*)";
                                    Pattern pattern = Pattern.compile(regex);
                                    if (!TextUtils.isEmpty(bean.name) && pattern.matcher(bean.name).matches()) {
                                        bean.city = bean.name.replaceAll(regex, "$2");
                                        origin.city = bean.city;
                                        needUpdate = true;
                                    }
                                    // The remote bean takes the local row id so that, if it
                                    // replaces origin below, the update hits the same database
                                    // row.
                                    bean.id = origin.id;
                                }
                                // 以最大的时间为准（远程）
                                if (origin.createTime.compareTo(bean.createTime) < 0) {
                                    needUpdate = true;
                                    bean.id = origin.id;
                                    if (!TextUtils.isEmpty(origin.recordId)) {
                                        bean.recordId = origin.recordId;
                                    }
                                    // When the local copy is already read ("01"), the detail
                                    // request is sent with the merged recordId; its response is
                                    // not used here.
                                    if ("01".equals(origin.readflg)) {
                                        Log.e(TAG, "本地文件已读，执行置为已读接口");
                                        trackApi.getTrackRecordDetail(bean.recordId)
                                                .enqueue(new Callback<TrackRecordDetailResponse>() {
                                                    @Override
                                                    public void onResponse(Call<TrackRecordDetailResponse> call, Response<TrackRecordDetailResponse> response) {

                                                    }

                                                    @Override
                                                    public void onFailure(Call<TrackRecordDetailResponse> call, Throwable t) {

                                                    }
                                                });
                                    }
                                    bean.readflg = origin.readflg;
                                    bean.backup = origin.backup;
                                    if (!TextUtils.isEmpty(origin.filePath)) {
                                        bean.filePath = origin.filePath;
                                    } else {
                                        Log.e(TAG, "出现文件路径为空！！");
                                    }
                                    // The entry at this position becomes the remote bean, so the
                                    // update below writes the remote data under the local id.
                                    mergedList.set(position, bean);
                                    Log.e(TAG, "onChanged: 出现远程与本地相同的数据，合并");
                                }
                                if (needUpdate) {
                                    // Persists whichever bean now sits at position: the remote one
                                    // after a replace, or origin carrying just the new city.
                                    TrackRecordDbHelper.getInstance().updateKml(mergedList.get(position));
                                }
                            }
                        }
                    }
                }
                // postValue is used because this can be reached off the main thread; the posted
                // object is the same list that was changed in place.
                mergedRecords.postValue(mergedList);
            }
        };
    }

    /**
     * Downloads the record's file and opens the share sheet. A record with no url stops at once,
     * even when it has a GPX url. The activity is held weakly and cleared after a successful
     * share.
     */
    public void downLoadKmlAndrShare(final KmlFileListLiveData.KmlFileBean bean, WeakReference<Activity> context) {
        if (bean == null) {
            return;
        }

        if (TextUtils.isEmpty(bean.url)) {
            return;
        }
        String fileName = bean.name;
        showLoading(true, "正在分享");
        // The GPX path downloads gpxUrl into the app's external "gpx" folder, under the record's
        // name, and saves the local path it gets back as gpxPath.
        if (bean.needSaveGpx()) {
            OssClient.getInstance(MyApplication.getContext())
                    .downLoad(bean.gpxUrl, MyApplication.getContext().getExternalFilesDir("gpx") + File.separator,
                            fileName, new OssCallback() {
                                @Override
                                public void onFailed(Exception exception) {
                                    showLoading(false);
                                    showToast("分享失败");
                                }

                                @Override
                                public void onProgress(Object request, long currentSize, long totalSize) {
                                    // Each progress callback shows the loading state again, so it
                                    // stays visible for the whole download.
                                    showLoading(true, "正在分享");
                                }

                                @Override
                                public void onSuccess(String url) {
                                    showLoading(false);
                                    CommonUtils.shareFile(url, context.get());
                                    bean.gpxPath = url;
                                    TrackRecordDbHelper.getInstance().updateKml(bean);
                                    context.clear();
                                }
                            });
        } else {
            // The KML path downloads bean.url into KmlUtil's directory; the local copy's path is
            // not stored on the bean.
            OssClient.getInstance(MyApplication.getContext())
                    .downLoad(bean.url, KmlUtil.getDictionaryPath(),
                            fileName, new OssCallback() {

                                @Override
                                public void onProgress(Object request, long currentSize, long totalSize) {
                                    showLoading(true, "正在分享");
                                }

                                @Override
                                public void onSuccess(String url) {
                                    showLoading(false);
                                    CommonUtils.shareFile(url, context.get());
                                    context.clear();
                                }

                                @Override
                                public void onFailed(Exception exception) {
                                    // 分享失败，拼装url再试一次
                                    showLoading(false);
                                    // Retries once with the user id and an underscore added after
                                    // the fixed host prefix. The rewritten url then contains that
                                    // "uid_" text, so a second failure ends in the toast instead
                                    // of recursing again.
                                    if (bean.url.startsWith("http://files.example/") && !bean.url.contains(UserRepository.getInstance().getUid() + "_")) {
                                        String mUrl = bean.url.replace("http://files.example/", "http://files.example/" + UserRepository.getInstance()
                                                .getUid() + "_");
                                        // The rewritten url is set on the bean itself, so the
                                        // caller's object keeps the changed url after this call.
                                        bean.url = mUrl;
                                        downLoadKmlAndrShare(bean, context);
                                    } else {
                                        showToast("分享失败");
                                    }
                                }
                            });
        }
    }

    /**
     * The predicate holds state: the first item for each key passes and later duplicates are
     * dropped. Build a fresh one for every stream. Items without a key (records not uploaded yet,
     * with no recordId) all pass.
     */
    public static <T> Predicate<T> distinctByKey(Function<T, String> keyExtractor) {
        // A concurrent map, so the predicate stays correct if the stream using it runs in
        // parallel.
        Map<String, Boolean> seen = new ConcurrentHashMap<>();
        return (T t) -> {
            String key = keyExtractor.apply(t);
            // putIfAbsent returns null only the first time a key is stored. For recordIds "a",
            // "a", null, null this gives true, false, true, true.
            return key == null || seen.putIfAbsent(key, Boolean.TRUE) == null;
        };
    }

    /**
     * Static entry point to the private addNewLocalRecord, used from the anonymous zip function in
     * getTrackRecordList.
     */
    public static void addLocalRecord(TrackRecordListViewModel viewModel, KmlFileListLiveData.KmlFileBean bean) {
        viewModel.addNewLocalRecord(bean);
    }

    /**
     * Separate list published by getTrackRecordList and queryLocalTrackRecordList, apart from
     * mergedRecords; like that one, it is changed in place and then posted again.
     */
    private final MutableLiveData<List<KmlFileListLiveData.KmlFileBean>> kmlFileList = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<List<KmlFileListLiveData.KmlFileBean>> getKmlFileList() {
        return kmlFileList;
    }

    /**
     * Returns the DB helper's live query directly; the keyword filtering happens there.
     */
    public LiveData<List<RecordCitiesBean>> getRecordCities(String keyword) {
        return TrackRecordDbHelper.getInstance().getRecordCities(keyword);
    }

    public TrackApi trackApi = RequestUtils.createService(TrackApi.class);

    /**
     * Inner, non-static class, so each instance keeps a reference to its view model.
     */
    public class FileNameFilter implements FilenameFilter {
        private final Pattern pattern;

        public FileNameFilter(String regex) {
            this.pattern = Pattern.compile(regex);
        }

        @Override
        public boolean accept(File dir, String name) {
            // matches() needs the whole file name to fit the regex, not just a part of it.
            return pattern.matcher(name).matches();
        }
    }

    /**
     * Runs one sync pass. zip waits for both the remote track list and the database read, which
     * runs on an io thread, and then combines them once. The result replaces the contents of
     * kmlFileList on the main thread. Any error from either source shows its message as a toast.
     */
    public void getTrackRecordList() {
        rx.Observable.zip(trackApi
                        .queryTrackList(), rx.Observable.create(new rx.Observable.OnSubscribe<List<KmlFileListLiveData.KmlFileBean>>() {
                    @Override
                    public void call(Subscriber<? super List<KmlFileListLiveData.KmlFileBean>> subscriber) {
                        // Reads all rows for the current user with an empty keyword. Only onNext
                        // is called, which is all zip needs to pair one value from each side.
                        subscriber.onNext(MyApplication.getInstance().getDataBase()
                                .kmlFilesDao().getAll("", UserRepository.getInstance().getUid()));
                    }
                }).subscribeOn(Schedulers.io()),
                new Func2<TrackRecordListResponse, List<KmlFileListLiveData.KmlFileBean>,
                        List<KmlFileListLiveData.KmlFileBean>>() {
                    @Override
                    public List<KmlFileListLiveData.KmlFileBean> call(TrackRecordListResponse trackRecordListResponse,
                                                                      List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                        // 已存在的数据
                        Debug.log(TAG, "本地已有：" + kmlFileBeans.toString());

                        // A remote row matches a stored one by localid when the server sent a
                        // localid, and otherwise by comparing the stored recordId with the remote
                        // id.
                        List<TrackRecordListResponse.DataBean> remoteBeans = trackRecordListResponse.getList();
                        // 新数据，被合并的数据
                        List<KmlFileListLiveData.KmlFileBean> unExistList = new ArrayList<>();
                        List<KmlFileListLiveData.KmlFileBean> mergeList = new ArrayList<>();
                        List<KmlFileListLiveData.KmlFileBean> removeList = new ArrayList<>();
                        // 已存在的数据 与 新数据求差集
                        for (TrackRecordListResponse.DataBean bean : remoteBeans) {
                            // findFirst takes the first stored row that matches, so when several
                            // share a key only that row is compared and updated.
                            Optional<KmlFileListLiveData.KmlFileBean> optional = kmlFileBeans.stream()
                                    .filter(new Predicate<KmlFileListLiveData.KmlFileBean>() {
                                        @Override
                                        public boolean test(KmlFileListLiveData.KmlFileBean ft) {
                                            if (!StringUtils.isEmptyString(bean.localid)) {
                                                return TextUtils.equals(ft.localid, bean.localid);
                                            } else {
                                                return TextUtils.equals(ft.recordId, bean.id);
                                            }
                                        }
                                    }).findFirst();
                            if (optional.isPresent()) {
                                KmlFileListLiveData.KmlFileBean kmlFileBean = optional.get();
                                Debug.log(TAG, "本地已有：" + bean.docname);

                                // 远程与本地的差异数据 docName backup readflg
                                boolean needUpdate = false;
                                // Only name, backup and readflg are compared. When any of them
                                // differs, the stored bean is changed in place and queued for a
                                // database update.
                                if (!TextUtils.equals(bean.docname, kmlFileBean.name)) {
                                    needUpdate = true;
                                    kmlFileBean.name = bean.docname;
                                }
                                if (!TextUtils.equals(bean.backup, kmlFileBean.backup)) {
                                    needUpdate = true;
                                    kmlFileBean.backup = bean.backup;
                                }
                                if (!TextUtils.equals(bean.readflg, kmlFileBean.readflg)) {
                                    needUpdate = true;
                                    kmlFileBean.readflg = bean.readflg;
                                }

                                if (needUpdate) {
                                    Debug.log(TAG, "同步更新远程数据");
                                    mergeList.add(kmlFileBean);
                                }

                            } else {
                                Debug.log(TAG, "本地无数据，往本地添加一条");
                                // 从远程更新的数据为已上传
                                KmlFileListLiveData.KmlFileBean kmlFileBean =
                                        KmlFileListLiveData.transferToKmlFileBean(bean);
                                unExistList.add(kmlFileBean);
                            }
                        }
                        // 本地新增的数据
                        for (KmlFileListLiveData.KmlFileBean bean : unExistList) {
                            addLocalRecord(TrackRecordListViewModel.this, bean);
                        }
                        // Added to the list after the inserts are queued, so the returned list
                        // shows them even before the asynchronous inserts finish.
                        kmlFileBeans.addAll(unExistList);
                        // 更新的
                        for (KmlFileListLiveData.KmlFileBean bean : mergeList) {
                            TrackRecordDbHelper.getInstance().updateKml(bean);
                        }
                        // The deletion pass runs only when the working list is longer than the
                        // remote list. For example, 3 remote records against 5 rows triggers it,
                        // while an equal count of 4 and 4 skips it even if the ids differ.
                        if (kmlFileBeans.size() > remoteBeans.size()) { // 出现远程数据少于本地数据的情况
                            // 可能远程有数据已经删除了，本地的数据中有 remote_id 不在远程中
                            Debug.log(TAG, "本地比远程多，远程可能删除了，准备删除本地");
                            // 获取远程的id
                            List<String> remoteIds = remoteBeans.stream().map(remoteBean -> remoteBean.id).collect(Collectors.toList());
                            // Selects uploaded rows whose recordId is missing from the remote ids.
                            // Rows that were never uploaded stay, whatever their recordId.
                            kmlFileBeans.stream().filter(new Predicate<KmlFileListLiveData.KmlFileBean>() {
                                @Override
                                public boolean test(KmlFileListLiveData.KmlFileBean kmlFileBean) {
                                    // 本地数据中 在远程中不存在的已上传数据
                                    return !remoteIds.contains(kmlFileBean.recordId) && kmlFileBean.isUploaded;
                                }
                            }).forEach(removeList::add);
                        }

                        // Removed from both the returned list and the database.
                        for (KmlFileListLiveData.KmlFileBean bean : removeList) {
                            kmlFileBeans.remove(bean);
                            TrackRecordDbHelper.getInstance().deleteKml(bean);
                            Debug.log(TAG, "删除本地:" + bean.name);
                        }
                        // Rows that share a recordId collapse to the first one.
                        return kmlFileBeans
                                .stream()
                                .filter(distinctByKey(new Function<KmlFileListLiveData.KmlFileBean, String>() {
                                    @Override
                                    public String apply(KmlFileListLiveData.KmlFileBean kmlFileBean) {
                                        return kmlFileBean.recordId;
                                    }
                                }))
                                .collect(Collectors.toList());
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<KmlFileListLiveData.KmlFileBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                        // The existing list instance is cleared and refilled, not replaced, so
                        // observers get the same object again through postValue.
                        TrackRecordListViewModel.getKmlFileListOf(TrackRecordListViewModel.this).getValue().clear();
                        TrackRecordListViewModel.getKmlFileListOf(TrackRecordListViewModel.this)
                                .getValue().addAll(kmlFileBeans);
                        TrackRecordListViewModel.getKmlFileListOf(TrackRecordListViewModel.this).postValue(TrackRecordListViewModel.getKmlFileListOf(TrackRecordListViewModel.this).getValue());
                    }
                });

    }

    /**
     * 合并本地和远程的同一条数据
     */
    public void merageRemoteTrackRecordList() {
        // Loads every stored row with empty filters into localLiveData, then asks the API for page
        // 1 with 1000 rows. Each remote row is added to remoteLiveData one at a time, and the
        // merge observer does the combining. The loading indicator closes on a database failure or
        // when the request returns a result.
        TrackRecordDbHelper.getInstance().queryKmlfiles("", "", new TrackRecordDbHelper.ResultCallback<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onFailed(String errorReason) {
                showLoading(false);
            }

            @Override
            public void onSuccess(List<KmlFileListLiveData.KmlFileBean> dataBeans) {
                getLocalLiveDataOf(TrackRecordListViewModel.this).update(dataBeans);
                createRequest(trackApi.queryTrackList("1", "1000"))
                        .enqueue(new BaseListCallBack<TrackRecordListResponse,
                                List<TrackRecordListResponse.DataBean>>(TrackRecordListViewModel.this) {
                            @Override
                            public void onResult(BaseListResult<List<TrackRecordListResponse.DataBean>> result) {
                                showLoading(false);
                                List<TrackRecordListResponse.DataBean> beans = result.listData;
                                if (beans != null) {
                                    // A null list from the server adds nothing; the loading
                                    // indicator is still turned off above.
                                    for (TrackRecordListResponse.DataBean bean : beans) {
                                        getRemoteLiveDataOf(TrackRecordListViewModel.this).addData(bean);
                                    }
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     *
     * @param keywords 关键字
     * @param time     时间
     */
    public void queryLocalTrackRecordList(String keywords, String time) {
        // Clears the shared list right away, before the asynchronous query, so even a failed query
        // leaves the screen empty.
        mergedRecords.getValue().clear();
        TrackRecordDbHelper.getInstance().queryKmlfiles(keywords, time, new TrackRecordDbHelper.ResultCallback<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onFailed(String errorReason) {
                // On failure the cleared list is posted so that observers refresh to the empty
                // state.
                mergedRecords.postValue(mergedRecords.getValue());
            }

            @Override
            public void onSuccess(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                // On success both lists are refilled from the same query result; kmlFileList is
                // cleared only here, not before the query.
                getKmlFileListOf(TrackRecordListViewModel.this).getValue().clear();
                if (kmlFileBeans != null) {
                    mergedRecords.getValue().addAll(kmlFileBeans);
                    getKmlFileListOf(TrackRecordListViewModel.this).getValue().addAll(kmlFileBeans);
                }

                getKmlFileListOf(TrackRecordListViewModel.this).postValue(getKmlFileListOf(TrackRecordListViewModel.this).getValue());
                mergedRecords.postValue(mergedRecords.getValue());
            }
        });

    }

    /**
     *
     * @param keywords 关键字
     * @param time     时间
     */
    public void queryLocalAllTrackRecordList(String keywords, String time) {
        // Same flow as queryLocalTrackRecordList, but through queryAllKmlfiles, and only
        // mergedRecords is refilled; kmlFileList is left unchanged.
        mergedRecords.getValue().clear();
        TrackRecordDbHelper.getInstance().queryAllKmlfiles(keywords, time, new TrackRecordDbHelper.ResultCallback<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onFailed(String errorReason) {
                mergedRecords.postValue(mergedRecords.getValue());

            }

            @Override
            public void onSuccess(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                if (kmlFileBeans != null) {
                    mergedRecords.getValue().addAll(kmlFileBeans);
                }

                mergedRecords.postValue(mergedRecords.getValue());

            }
        });
    }

    /**
     * 更新一下trackRecord城市数据
     * @param beans 需要更新city的数据
     */
    public void setCities(List<KmlFileListLiveData.KmlFileBean> beans) {
        // Fills city from the file name for beans that have none, using the same pattern as the
        // merge observer, and writes each bean it changes to the database. Beans that already have
        // a city, or whose name does not match, are skipped.
        String regex;

        for (KmlFileListLiveData.KmlFileBean bean : beans) {
            if (TextUtils.isEmpty(bean.city)) {
                // Here createrName is put into the pattern without quoting, so any regex
                // characters in it act as pattern syntax.
                regex = "(" + bean.createrName + "_)([\\u4e00-\\u9fa5]{0,4})(_[0-9]{4}_{1}[0-9]{1,}(.kml)*)";
                Pattern pattern = Pattern.compile(regex);
                if (!TextUtils.isEmpty(bean.name) && pattern.matcher(bean.name).matches()) {
                    bean.city = bean.name.replaceAll(regex, "$2");
                    TrackRecordDbHelper.getInstance().updateKml(bean);
                }
            }
        }
    }
}
