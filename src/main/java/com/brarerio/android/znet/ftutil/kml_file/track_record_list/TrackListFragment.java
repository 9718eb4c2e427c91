/*
 * Shows the user's recorded track files as a searchable, date-filterable list and runs per-file
 * actions picked from a long option menu. Data flows one way: search text, the calendar day and
 * the debug switch feed requestData, which asks TrackRecordListViewModel to query; its LiveData
 * list then drives the title count, the calendar marks, sorting and the adapter refresh. The menu
 * actions share the selected bean and its list position, and pass track points between the
 * database helper, the view models, KmlUtil or GpxWriter, and the share sheet. Views must be bound
 * and the view models created before the adapter and listeners are set up, which is why
 * onViewCreated calls them in a fixed order.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list;

import android.app.Activity;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.amap.api.maps.model.LatLng;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.OperateResult;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.ftutil.gpx.model.Track;
import com.brarerio.android.znet.ftutil.gpx.model.TrackPoint;
import com.brarerio.android.znet.ftutil.gpx.model.TrackSegment;
import com.brarerio.android.znet.ftutil.gpx.util.GpxWriter;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserActivity;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserViewModel;
import com.brarerio.android.znet.ftutil.track_record.TraceCorrectViewModel;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.ftutil.util.TrackRecordUtil;
import com.brarerio.android.znet.net_test.utils.NetworkUtils;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.calendar_view.Calendar;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Fragment hosting the track file list; it keeps the filter state (keyword, selected day, debug
 * mode) that every list request reads.
 */
public class TrackListFragment extends BaseFragment {

    /**
     * Created in onViewCreated with this fragment as scope.
     */
    public TrackRecordBrowserViewModel browserViewModel;
    /**
     * Holds the file list LiveData that both the adapter and the observer read; also runs the
     * local queries and the remote list fetch.
     */
    public TrackRecordListViewModel listViewModel;

    /**
     * Number of files shown in the title; set from each list update and decremented on a local
     * delete.
     */
    public int kmlFileCount;

    /**
     * The list view; its scroll listener also hides the keyboard once scrolling stops.
     */
    private RecyclerView mRvRecord;
    private EditText mEtSearch;
    private ImageView mIvCalendar, mIvBack;
    private TextView mTvTitle, mTvEmptyView;
    /**
     * Current search text passed to every local query; set to empty when the debug text is typed.
     */
    private String keyword;
    /**
     * Set true when a search is submitted from the keyboard and false when the box is cleared.
     */
    private boolean isSearched;
    public SmartRefreshLayout refreshLayout;
    private TrackRecordListAdapter mAdapter;
    /**
     * Toggled by typing the fixed text checked in afterTextChanged; true while long-pressing a row
     * exports its raw track points.
     */
    private boolean canLongPress = false;
    /**
     * Set once the text debug is typed; it switches queries to the all-records variant and adds
     * the raw-points and trace-correction menu entries.
     */
    private boolean canTraceCorrect = false;
    /**
     * Day keys that the calendar dialog marks, rebuilt from the list only while no day is
     * selected.
     */
    private final List<String> mDayList = new ArrayList<>();
    /**
     * The day picked in the calendar, or null for no day filter; passed to every query.
     */
    private String mSelectDay;
    private String time;
    private String uid;
    /**
     * Parses KML files and runs trace correction for the raw-points and correction menu actions.
     */
    public TraceCorrectViewModel traceCorrectViewModel;

    /**
     * Scoped to the host activity, so other screens in the same activity see the same upload,
     * rename, delete and export operations and their results.
     */
    public TrackViewModel trackViewModel;


    /**
     * Inflates without attaching to the container, since the fragment manager attaches the
     * returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_track_record_list, container, false);
    }

    /**
     * Order matters: views are bound first, then the view models are created, and only then the
     * adapter and listeners, because both read listViewModel and the views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Fragment-scoped view models are created once per fragment and survive configuration
        // changes.
        listViewModel = new ViewModelProvider(this).get(TrackRecordListViewModel.class);
        traceCorrectViewModel = new ViewModelProvider(this).get(TraceCorrectViewModel.class);
        trackViewModel = new ViewModelProvider(getActivity()).get(TrackViewModel.class);
        browserViewModel = new ViewModelProvider(this).get(TrackRecordBrowserViewModel.class);
        // The base class observes these view models, so their toast and loading requests reach the
        // screen.
        addBaseObserver(listViewModel);
        addBaseObserver(traceCorrectViewModel);
        addBaseObserver(trackViewModel);
        initRecyclerView();
        initListener();
        // The local query fills the list at once; the remote fetch only runs with a network, and
        // its result arrives later through the same LiveData.
        requestData();
        if(NetworkUtils.isNetworkConnected(getActivity())){
            listViewModel.getTrackRecordList();
        }
    }

    /**
     * The adapter is built on the list already held by the LiveData, so it shows whatever the view
     * model has at this point.
     */
    private void initRecyclerView() {
        mAdapter = new TrackRecordListAdapter(getActivity(), listViewModel.getKmlFileList().getValue());
        CommonUtils.initVerticalRecycleView(getActivity(), mRvRecord);
        // Lets the list take part in nested scrolling with the surrounding refresh layout.
        mRvRecord.setNestedScrollingEnabled(true);
        mRvRecord.setAdapter(mAdapter);
    }

    private void initViews(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvCalendar = view.findViewById(R.id.iv_calendar);
        mEtSearch = view.findViewById(R.id.et_search);
        mRvRecord = view.findViewById(R.id.rv_record);
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mTvEmptyView = view.findViewById(R.id.tv_empty_view);
    }


    /**
     * Wires pull-to-refresh, the list observer, the row menu, the operation result observer,
     * search, scrolling, the calendar and two event-bus channels.
     */
    private void initListener() {
        // A pull repeats the startup loading: local query always, remote fetch only when online.
        // The observer below ends the refresh spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
                if(NetworkUtils.isNetworkConnected(getActivity())){
                    listViewModel.getTrackRecordList();
                }
            }
        });
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the latest value on recreation.
        listViewModel.getKmlFileList().observe(getViewLifecycleOwner(), new Observer<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onChanged(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                // Every list update ends a pending pull-to-refresh. The calendar day marks are
                // rebuilt only while no day is picked, so the calendar keeps every day with records.
                refreshLayout.finishRefresh();
                if (kmlFileBeans != null) {
                    listViewModel.setCities(kmlFileBeans);

                    // On a null list the count keeps its previous value, but the title is still
                    // rewritten below.
                    kmlFileCount = kmlFileBeans.size();
                }
                // The title is the list caption, a middle dot and the count; for 12 files it ends
                // in ·12.
                mTvTitle.setText(getString(R.string.fragment_test_text_5) + "·" + kmlFileCount);
                if(mSelectDay == null && kmlFileBeans != null){
                    mDayList.clear();
                    // Only the date part of each creation time becomes a calendar mark.
                    for (KmlFileListLiveData.KmlFileBean bean : kmlFileBeans) {
                        // A time string longer than ten characters contributes its first ten, so a
                        // nineteen-character value yields a ten-character day key; exactly ten
                        // characters or a null createTime (which turns into the four-letter text
                        // null) adds nothing.
                        if((""+bean.createTime).length()>10) {
                            mDayList.add((""+bean.createTime).substring(0, 10));
                        }
                    }
                }
                // Sorting in place uses the bean's own compareTo, and the adapter shows the result
                // because it is notified after the sort.
                if (kmlFileBeans != null) kmlFileBeans.sort(new Comparator<KmlFileListLiveData.KmlFileBean>() {
                    @Override
                    public int compare(KmlFileListLiveData.KmlFileBean o1, KmlFileListLiveData.KmlFileBean o2) {
                        return o1.compareTo(o2);
                    }
                });
                // 0 and 8 are View.VISIBLE and View.GONE. The empty hint shows only when no row
                // is listed (the day marks stay while a day is picked).
                mTvEmptyView.setVisibility(CommonUtils.isListEmpty(kmlFileBeans) ? 0 : 8);
                // A full refresh is used because filtering, sorting and remote results can change
                // any row.
                mAdapter.notifyDataSetChanged();
            }
        });
        // The adapter reports two row events: the more-options button and a tap that opens the
        // detail screen.
        mAdapter.setCallback(new TrackRecordListAdapter.OnMoreOptionsCallback() {
            @Override
            public void onMoreOptions(final int pos, final KmlFileListLiveData.KmlFileBean bean) {
                // The menu is built per row: raw points and correction only in debug mode, manual
                // upload only for files not yet uploaded, network parameter export only when the
                // bean needs a GPX file; re-export, share, rename and delete are always listed.
                final List<String> items = new ArrayList<>();
                if(canTraceCorrect){
                    items.add("原始点");
                    items.add("纠偏");
                }
                if(!bean.isUploaded){
                    items.add("手动上传");
                }
                items.add("重新导出");
                if(bean.needSaveGpx()){
                    items.add("导出网络参数");
                }
                items.add(getString(R.string.dialog_share));
                items.add(getString(R.string.rename));
                items.add(getString(R.string.dialog_delete));

                // Each choice arrives as its label text, so the branches below match on the same
                // strings that built the menu.
                DialogUtil.showListDialog(getActivity(), null, items.size(), items, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String itemValue) {
                        // Re-export returns at once; the other branches do not return and are told
                        // apart by label alone.
                        if(TextUtils.equals("重新导出",itemValue)){
                            reExportGpxFile(bean);
                            return;
                        }
                        // Manual upload needs a network connection; without one a toast is shown
                        // and nothing is sent.
                        if(TextUtils.equals("手动上传",itemValue)){
                            if(!NetworkUtils.isNetworkConnected(getActivity())){
                                trackViewModel.showToast(getString(R.string.internet_error));
                                return;
                            }
                            Debug.log(TAG,"开始手动上传");
                            // On success the returned bean replaces the row at the position
                            // captured when the menu opened.
                            trackViewModel.uploadTrace(bean, new CommonCallback<KmlFileListLiveData.KmlFileBean>() {
                                @Override
                                public void onError(String errorInfo) {
                                    trackViewModel.showLoading(false);
                                    trackViewModel.showToast(errorInfo);
                                }

                                @Override
                                public void onSuccess(KmlFileListLiveData.KmlFileBean data) {
                                    // If the LiveData has no list yet there is nothing to update.
                                    List<KmlFileListLiveData.KmlFileBean> list = listViewModel.getKmlFileList().getValue();
                                    if(list==null){
                                        return;
                                    }
                                    list.set(pos,data);
                                    // Posting the list re-runs the observer, which refreshes the
                                    // count, the day marks and the sort order.
                                    listViewModel.getKmlFileList().postValue(list);
                                    mAdapter.notifyDataItemChanged(pos);
                                }
                            });
                            return;
                        }
                        // Network parameter export first fetches the GPX file if it is not present
                        // locally, then turns its cell data into a file whose path is shared.
                        if(TextUtils.equals("导出网络参数",itemValue)){
                            trackViewModel.downloadGpxIfNotExist(bean, new CommonCallback<KmlFileListLiveData.KmlFileBean>() {
                                @Override
                                public void onError(String errorInfo) {
                                    trackViewModel.showToast("下载失败");
                                }

                                @Override
                                public void onSuccess(KmlFileListLiveData.KmlFileBean data) {
                                    // exportCellInfo yields a file path on success; errors are
                                    // shown as a centered toast.
                                    trackViewModel.exportCellInfo(data, new CommonCallback<String>() {
                                        @Override
                                        public void onError(String errorInfo) {
                                            ToastUtil.toastCenter(getActivity(),errorInfo);
                                        }

                                        @Override
                                        public void onSuccess(String data) {
                                            CommonUtils.shareFile(data,getActivity());
                                        }
                                    });

                                }
                            });
                        }
                        // Raw points: builds a KML from the stored points, or from the file's own
                        // KML when fewer than five are stored, and opens the share sheet.
                        if(TextUtils.equals("原始点",itemValue)){
                            if(bean==null){
                                listViewModel.showToast("先点进详情");
                                return;
                            }
                            // Points are read by the bean's id; the result comes back through the
                            // callback.
                            TrackRecordDbHelper.getInstance().getTrackPoints(bean.id, new TrackRecordDbHelper.ResultCallback<List<TrackRecord>>() {
                                @Override
                                public void onSuccess(List<TrackRecord> trackRecords) {
                                    // With fewer than five stored points the code falls back to
                                    // parsing the file's KML, but only if the bean has a file
                                    // path.
                                    if(trackRecords.size()<5){
                                        if(!TextUtils.isEmpty(bean.filePath)){
                                            // The parsed KML comes back as maps, each with a
                                            // location entry of the form longitude,latitude.
                                            traceCorrectViewModel.parseKml(bean, new CommonCallback<List<Map<String, String>>>() {
                                                @Override
                                                public void onError(String errorInfo) {

                                                }

                                                @Override
                                                public void onSuccess(List<Map<String, String>> data) {
                                                    // Fewer than five parsed points ends the action
                                                    // without any message.
                                                    if(data.size()<5){
                                                        return;
                                                    }
                                                    // The output name drops the .kml suffix, so a file
                                                    // a.kml gives a raw-point name ending in a.
                                                    String name = "kml原始点"+(""+bean.name).replace(".kml","");
                                                    // A fresh bean holds the new KML file; createKml
                                                    // returns it with the written file path.
                                                    KmlFileListLiveData.KmlFileBean trackRecordBean = KmlFileListLiveData.KmlFileBean.createNew("01");
                                                    try {
                                                        // Splits each location on the comma: the text
                                                        // 116.4,39.9 gives longitude 116.4 and latitude
                                                        // 39.9. A map without a location or with no comma
                                                        // throws, and the catch below skips the share.
                                                        List<TrackRecord> list =  data.stream().map(new Function<Map<String, String>, TrackRecord>() {
                                                            @Override
                                                            public TrackRecord apply(Map<String, String> map) {
                                                                TrackRecord record = new TrackRecord();
                                                                String location = map.get("location");
                                                                double lng = Double.parseDouble(location.split(",")[0]);
                                                                double lat = Double.parseDouble(location.split(",")[1]);
                                                                record.lng = lng;
                                                                record.lat = lat;
                                                                return record;
                                                            }
                                                        }).collect(Collectors.toList());
                                                        // The trailing 0 is passed through to createKml
                                                        // unchanged.
                                                        CommonUtils.shareFile(KmlUtil.createKml(trackRecordBean,name,list,0).filePath,getActivity());
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }

                                    }else {
                                        // With five or more stored points they go straight into
                                        // the KML, with a different name prefix than the
                                        // parsed-KML path.
                                        String name = "原始点_"+(""+bean.name).replace(".kml","");
                                        KmlFileListLiveData.KmlFileBean trackRecordBean = KmlFileListLiveData.KmlFileBean.createNew("01");
                                        try {
                                            // Any failure while writing is printed and the share
                                            // is skipped.
                                            CommonUtils.shareFile(KmlUtil.createKml(trackRecordBean,name,trackRecords,0).filePath,getActivity());
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(String error) {

                                }
                            });
                        }
                        // Trace correction: sends the points to traceCorrectViewModel, turns the
                        // corrected coordinates into a KML and shares it.
                        if(TextUtils.equals("纠偏",itemValue)){
                            if(bean==null){
                                listViewModel.showToast("先点进详情");
                                return;
                            }
                            // The same five-point rule as the raw-points action decides between
                            // stored points and the parsed KML.
                            TrackRecordDbHelper.getInstance().getTrackPoints(bean.id, new TrackRecordDbHelper.ResultCallback<List<TrackRecord>>() {
                                @Override
                                public void onSuccess(List<TrackRecord> trackRecords) {
                                    // Below five stored points the parsed KML maps, already in the
                                    // map form the correction call takes, are used directly.
                                    if(trackRecords.size()<5){
                                        if(!TextUtils.isEmpty(bean.filePath)){
                                            traceCorrectViewModel.parseKml(bean, new CommonCallback<List<Map<String, String>>>() {
                                                @Override
                                                public void onError(String errorInfo) {

                                                }

                                                @Override
                                                public void onSuccess(List<Map<String, String>> data) {
                                                    // Fewer than five parsed points ends the action
                                                    // silently.
                                                    if(data.size()<5){
                                                        return;
                                                    }
                                                    Debug.log(TAG,"纠偏共"+data.size()+"个点");
                                                    String name = "kml纠偏_"+(""+bean.name).replace(".kml","");
                                                    // The corrected result is a list of LatLng that
                                                    // replaces the input points in the output KML.
                                                    traceCorrectViewModel.doTraceCorrect(name, data, new CommonCallback<List<LatLng>>() {
                                                        @Override
                                                        public void onError(String errorInfo) {

                                                        }

                                                        @Override
                                                        public void onSuccess(List<LatLng> data) {
                                                            try {
                                                                KmlFileListLiveData.KmlFileBean trackRecordBean = KmlFileListLiveData.KmlFileBean.createNew("01");
                                                                // Only latitude and longitude survive from the
                                                                // corrected points; time, speed and the other fields
                                                                // are left at their defaults.
                                                                List<TrackRecord> list =  data.stream().map(new Function<LatLng, TrackRecord>() {
                                                                    @Override
                                                                    public TrackRecord apply(LatLng latLng) {
                                                                        TrackRecord record = new TrackRecord();
                                                                        record.lat = latLng.latitude;
                                                                        record.lng = latLng.longitude;
                                                                        return record;
                                                                    }
                                                                }).collect(Collectors.toList());
                                                                CommonUtils.shareFile(KmlUtil.createKml(trackRecordBean,name,list,0).filePath,getActivity());
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });

                                                }
                                            });
                                        }

                                    }else {
                                        // Stored records are turned into the same map form the KML
                                        // parser produces, with the keys the correction call
                                        // reads.
                                        List<Map<String,String>> list =  trackRecords.stream().map(new Function<TrackRecord, Map<String, String>>() {
                                            @Override
                                            public Map<String, String> apply(TrackRecord trackRecord) {
                                                Map<String,String> map = new HashMap<>();
                                                // Six decimal places: a longitude of 116.4 becomes
                                                // 116.400000, joined to the latitude by a comma in
                                                // the same longitude,latitude order as the KML maps.
                                                map.put("location", new DecimalFormat("#.000000").format(trackRecord.lng)+","+new DecimalFormat("#.000000").format(trackRecord.lat));
                                                // Time, accuracy, direction and speed are passed as
                                                // their plain string forms.
                                                map.put("locatetime", trackRecord.time+"");
                                                map.put("accuracy", trackRecord.accuracy+"");
                                                map.put("direction", trackRecord.direction+"");
                                                map.put("speed", trackRecord.speed+"");
                                                return map;
                                            }
                                        }).collect(Collectors.toList());
                                        Debug.log(TAG,"纠偏共"+list.size()+"个点");
                                        String name = "缓存点纠偏_"+(""+bean.name).replace(".kml","");
                                        // The name prefix marks output built from stored points
                                        // rather than from the KML.
                                        traceCorrectViewModel.doTraceCorrect(name, list, new CommonCallback<List<LatLng>>() {
                                            @Override
                                            public void onError(String errorInfo) {

                                            }

                                            @Override
                                            public void onSuccess(List<LatLng> data) {
                                                try {
                                                    KmlFileListLiveData.KmlFileBean trackRecordBean = KmlFileListLiveData.KmlFileBean.createNew("01");

                                                    // As in the KML branch, only the corrected
                                                    // coordinates are kept in the records written out.
                                                    List<TrackRecord> records =  data.stream().map(new Function<LatLng, TrackRecord>() {
                                                        @Override
                                                        public TrackRecord apply(LatLng latLng) {
                                                            TrackRecord record = new TrackRecord();
                                                            record.lat = latLng.latitude;
                                                            record.lng = latLng.longitude;
                                                            return record;
                                                        }
                                                    }).collect(Collectors.toList());

                                                    CommonUtils.shareFile(KmlUtil.createKml(trackRecordBean,name,records,0).filePath,getActivity());
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailed(String error) {

                                }
                            });
                        }
                        // Share uses the local share path when there is one; otherwise the view
                        // model downloads the KML first and shares it, holding the activity only
                        // weakly while the download runs.
                        if (TextUtils.equals(itemValue, getString(R.string.dialog_share))) {
                            if (TextUtils.isEmpty(bean.getSharePath())) {
                                listViewModel.downLoadKmlAndrShare(bean, new WeakReference<>(getActivity()));
                            } else {
                                CommonUtils.shareFile(bean.getSharePath(),getActivity());
                            }
                        }
                        if (TextUtils.equals(itemValue, getString(R.string.rename))) {
                            // The dialog starts with the name minus the file suffix, and the same
                            // stripped form is compared against the input.
                            final String oldName = bean.name.replace(bean.getFileSuffix(), "");
                            DialogUtil.showEditInputDialog(getActivity(), getString(R.string.rename),
                                    getString(R.string.activity_crop_view_text_1), oldName, false,
                                    36, new DialogUtil.OnInputCallback() {
                                        @Override
                                        public void onConfirm(String text) {
                                            // Confirming an unchanged name does nothing, so no
                                            // rename request is sent.
                                            if (text.equals(oldName)) {//避免名称未改动仍要重命名
                                                return;
                                            }
                                            //更新界面数据和显示
                                            mAdapter.getListData().get(pos).name = text;
                                            // The row is renamed on screen before the request;
                                            // trackViewModel.renameRecord then updates the stored
                                            // record.
                                            mAdapter.notifyItemChanged(pos);
                                            //调用重命名接口
                                            trackViewModel.renameRecord(bean, text);
                                        }
                                    });
                        } else if (TextUtils.equals(itemValue, getString(R.string.dialog_delete))) {
                            // Deletion happens only after the user confirms in this dialog; cancel
                            // does nothing.
                            DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt),
                                    getString(R.string.dialog_common_text_1), getString(R.string.cancel),
                                    getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // Steps run in order: local file removed, record
                                            // marked deleted through the view model, row removed
                                            // from the adapter, empty hint and count updated, then
                                            // the list is posted again.
                                            Debug.log(TAG,"轨迹文件列表点击删除");
                                            //先删除本地文件
                                            KmlUtil.deleteFile(bean.filePath);
                                            //再更新数据库
                                            trackViewModel.updateRecord(bean, TrackViewModel.OperateType.DELETE);
                                            //然后通知界面
                                            mAdapter.getListData().remove(pos);
                                            // Removing by the captured position animates only that
                                            // row instead of redrawing the whole list.
                                            mAdapter.notifyItemRemoved(pos);
                                            // 0 and 8 are View.VISIBLE and View.GONE; the hint
                                            // appears once the last row is gone.
                                            mTvEmptyView.setVisibility(CommonUtils.isListEmpty(mAdapter.getListData()) ? 0 : 8);
                                            // Decremented before the post below, so the title the
                                            // observer rewrites already shows the lower count.
                                            kmlFileCount--;
                                            // Re-posting the same list object triggers the
                                            // observer, which re-sorts, refreshes the title and
                                            // rebuilds the day marks when no day is picked.
                                            listViewModel.getKmlFileList().postValue(listViewModel.getKmlFileList().getValue());
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                });
            }

            // Opening a row marks it read, saves that flag, and starts the browser screen with a
            // request code so the result returns to onActivityResult.
            @Override
            public void toDetail(int pos, KmlFileListLiveData.KmlFileBean bean) {
                List<KmlFileListLiveData.KmlFileBean> list = listViewModel.getKmlFileList().getValue();
                // When the list is missing the read flag is not saved, but the detail screen still
                // opens.
                if (listViewModel.getKmlFileList().getValue() != null) {
                    // Sets the row's readflg to 01, then stores the bean through updateKml and
                    // redraws that row.
                    listViewModel.getKmlFileList().getValue().get(pos).readflg = "01";
                    TrackRecordDbHelper.getInstance().updateKml(listViewModel.getKmlFileList().getValue().get(pos));
                    mAdapter.notifyDataItemChanged(pos);
                }
                // Started from the fragment, so the result goes to this fragment's
                // onActivityResult.
                TrackRecordBrowserActivity.startFromTrackList(TrackListFragment.this, bean, pos, RequestCode.TO_TRACKRECORD_DETAIL);
            }
        });

        // Reacts to completed operations from the shared trackViewModel; failures are ignored
        // here.
        trackViewModel.getOperateResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<OperateResult>>() {
            @Override
            public void onChanged(BaseResult<OperateResult> operateTypeBaseResult) {
                // Both a finished delete and a finished rename redraw the whole list; other types
                // do nothing.
                if (operateTypeBaseResult.isSuccess) {
                    OperateResult data = operateTypeBaseResult.data;
                    if (data != null) {
                        switch (data.type) {
                            case DELETE:
                                mAdapter.notifyDataSetChanged();
                                break;
                            case RENAME:
                                mAdapter.notifyDataSetChanged();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
        // All logic runs after each edit, once the new text is in place.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole box content is the keyword, so every keystroke goes through the checks
                // below.
                keyword = mEtSearch.getText().toString();
                // Typing this exact text flips the long-press export on or off, and the matching
                // toast reports the new state.
                if (keyword.equals("####@@@@")) {
                    if (canLongPress) {
                        canLongPress = false;
                        ToastUtil.toastCenter(getActivity(), getString(R.string.long_click_colse));
                        // Turning the feature off installs a listener that does nothing on long
                        // press.
                        mAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<KmlFileListLiveData.KmlFileBean>() {
                            @Override
                            public void onItemLongClick(KmlFileListLiveData.KmlFileBean item, int position) {

                            }
                        });
                    } else {
                        canLongPress = true;
                        ToastUtil.toastCenter(getActivity(), getString(R.string.long_click_open));
                        // When on, a long press loads the row's stored points and hands them to
                        // TrackRecordUtil for export.
                        mAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<KmlFileListLiveData.KmlFileBean>() {
                            @Override
                            public void onItemLongClick(KmlFileListLiveData.KmlFileBean item, int position) {
                                if(item==null){
                                    return;
                                }
                                // Failures to load the points are ignored.
                                TrackRecordDbHelper.getInstance().getTrackPoints(item.id, new TrackRecordDbHelper.ResultCallback<List<TrackRecord>>() {
                                    @Override
                                    public void onSuccess(List<TrackRecord> trackRecords) {
                                        TrackRecordUtil.exportTrackPoints(item.name,trackRecords,getActivity());
                                    }

                                    @Override
                                    public void onFailed(String error) {

                                    }
                                });
                            }
                        });
                    }
                }
                // Typing debug turns on debug mode for the rest of the fragment's life; nothing
                // here turns it off.
                if (keyword.equals("debug")) {
                    canTraceCorrect = true;
                    // The keyword is cleared, so later queries do not filter on the text debug,
                    // though the box still shows it.
                    keyword = "";
                    // Loads every record with no keyword but still under the selected day, then
                    // returns before the empty-keyword check.
                    requestAllData();
                    listViewModel.showToast("进入debug模式");
                    return;
                }
                // Clearing the box drops the search and reloads the list with an empty keyword.
                if (TextUtils.isEmpty(keyword)) {
                    isSearched = false;
                    requestData();
                }
            }
        });
        // Submitting from the keyboard runs the query with the current keyword and closes the
        // keyboard.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Some keyboards report no specific action on enter, so that case is accepted as
                // well as the search action.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With a null key event nothing happens, even for a matching action.
                    if (event != null) {
                        isSearched = true;
                        requestData();
                        KeyBoardUtils.closeKeybord(mEtSearch, getActivity());
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
        // Scrolling the list gives up search focus once the list comes to rest.
        mRvRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the keyboard is hidden when scrolling
                // ends rather than when it starts.
                if (newState == 0) {
                    KeyBoardUtils.hideInputForce(getActivity());
                    mEtSearch.clearFocus();
                }
            }
        });
        // Opens a month picker that marks the days in mDayList and highlights the current choice.
        mIvCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open on taps of unmarked days, since only marked days or a
                // clear are accepted.
                DialogUtil.showDateSelectDialog(getActivity(), mDayList, mSelectDay, new MonthViewLayout.OnDayClickListener() {
                    @Override
                    public void onDayClick(Calendar calendar) {
                        // A marked day is accepted; the null of a day deselected clears the filter.
                        // The choice stays in mSelectDay and filters every later request until it changes.
                        if(calendar == null || calendar.isMarked()){
                            mSelectDay = calendar == null ? null : calendar.getSchemeText();
                            DialogUtil.dismiss();
                            requestData();
                        }
                    }
                });
            }
        });
        // A finished upload elsewhere re-fetches the remote list; the posted file path is not
        // read.
        LiveDataBus.get().with("UPLOAD_TRACK", String.class)
                .observe(this.getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String filePath) {
                        listViewModel.getTrackRecordList();
                    }
                });
        //远程轨迹文件已下载
        LiveDataBus.get().with("Remote_gpx_file_downloaded", String.class)
                .observe(this.getViewLifecycleOwner(), new Observer<String>() {
                    // A downloaded remote GPX file also re-fetches the remote list so the row can
                    // show its new state.
                    @Override
                    public void onChanged(String filePath) {
                        listViewModel.getTrackRecordList();
                    }
                });
    }

    /**
     * Re-exports the stored points of one file as a GPX file and opens the share sheet.
     */
    private void reExportGpxFile(KmlFileListLiveData.KmlFileBean bean){
        Debug.log(TAG,"开始GPX重新导出");
        // The points come from the database by bean id; a failure is shown as a toast.
        TrackRecordDbHelper.getInstance().getTrackPoints(bean.id, new TrackRecordDbHelper.ResultCallback<List<TrackRecord>>() {
            @Override
            public void onSuccess(List<TrackRecord> trackRecords) {
                // At least ten stored points are required; with nine or fewer a toast is shown and
                // no file is written.
                if(trackRecords.size()<10){
                    Debug.log(TAG,"GPX重新导出数据过少，无法导出");
                    listViewModel.showToast("数据过少，无法导出");
                    return;
                }
                // Only the result delivery is moved to the io scheduler. Errors show a toast.
                createGPXObservable(bean,trackRecords)
                        .observeOn(Schedulers.io())
                        .subscribe(new DefaultObserver<String>() {
                            @Override
                            public void onNext(@NonNull String value) {
                                // The emitted value is the written GPX path.
                                CommonUtils.shareFile(value,getActivity());
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Posting to the list view moves the toast onto the main thread.
                                mRvRecord.post(() -> listViewModel.showToast("导出失败"));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            @Override
            public void onFailed(String error) {
                listViewModel.showToast(error);
            }
        });
    }

    /**
     * Builds a cold Observable that writes the GPX when subscribed and emits its path; the file
     * work runs on the subscribing thread since no subscribeOn is set.
     */
    private Observable<String> createGPXObservable(KmlFileListLiveData.KmlFileBean kmlFileBean, List<TrackRecord> list) {
        Debug.log(TAG,"生成kml文件到本地缓存路径");
        return Observable.create((ObservableEmitter<String> emitter) -> {
            // The timestamp uses fourteen digits, year down to seconds, to make the file name.
            final String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
            // Names the file after the user id and the timestamp, so two exports by the same user
            // in the same second share a name.
            final String fileName = UserRepository.getInstance().getUid() + "_" + timeStamp + ".gpx";
            // Files go to the app's external files gpx folder, created on first use.
            File dir = MyApplication.getContext().getExternalFilesDir("gpx");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Full path of the output, also the value emitted to the subscriber.
            final String filePath = dir.getAbsolutePath() + File.separator + fileName;
            Track track = new Track();
            TrackSegment segment = new TrackSegment();
            // The SIM flags of the file are stored as text extensions on the single track segment.
            segment.addExtension("SIM1", kmlFileBean.containsSIM1 + "");
            segment.addExtension("SIM2", kmlFileBean.containsSIM2 + "");
            segment.addExtension("alwaysSingleSIM", kmlFileBean.alwaysSingleSIM + "");
            // Every stored record becomes one track point in the same order.
            segment.setPoints(list.stream().map(new Function<TrackRecord,TrackPoint>(){

                @Override
                public TrackPoint apply(TrackRecord trackRecord) {
                    TrackPoint point = new TrackPoint();
                    point.setLatitude(trackRecord.lat);
                    point.setLongitude(trackRecord.lng);
                    // The raw offset of the default time zone is subtracted from the stored time;
                    // with an offset of +8 hours, 28,800,000 ms are taken off each point.
                    point.setTime(new Date(trackRecord.time - TimeZone.getDefault().getRawOffset()));
                    point.setElevation(trackRecord.altitude);

                    // Per-point extensions carry speed, direction, accuracy and the cellular JSON
                    // as strings; a null cellular value becomes the text null.
                    HashMap<String, Object> bundle = new HashMap<>();
                    bundle.put("speed", Float.toString(trackRecord.speed));
                    bundle.put("direction", Double.toString(trackRecord.direction));
                    bundle.put("accuracy", Double.toString(trackRecord.accuracy));
                    bundle.put("cellular", trackRecord.cellularJson+"");
                    point.setExtensions(bundle);
                    return point;
                }
            }).collect(Collectors.toList()));
            // The track holds exactly one segment containing all the points.
            track.addTrackSegment(segment);
            GpxWriter writer = new GpxWriter(filePath);
            writer.writeData(track);
            // The path is emitted only after writeData returns, and the stream then completes; an
            // exception thrown in the block reaches onError.
            emitter.onNext(filePath);
            emitter.onComplete();
        });
    }

    /**
     * Queries all records with no keyword, still filtered by the selected day.
     */
    private void requestAllData() {
        listViewModel.queryLocalAllTrackRecordList(null,mSelectDay);
    }

    /**
     * Runs the local query with the current keyword and day; debug mode switches to the
     * all-records query.
     */
    private void requestData() {
        // In debug mode the all-records query is used; otherwise the normal local query.
        if(canTraceCorrect){
            listViewModel.queryLocalAllTrackRecordList(keyword, mSelectDay);
        }else {
            listViewModel.queryLocalTrackRecordList(keyword, mSelectDay);
        }
    }

    /**
     * Receives the result of the detail screen started by toDetail.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the detail request code is handled.
        if(requestCode==RequestCode.TO_TRACKRECORD_DETAIL&&resultCode==Activity.RESULT_OK){
            // The detail screen returns its bean list as a serializable extra under arg_index.
            List<KmlFileListLiveData.KmlFileBean> beans= (List<KmlFileListLiveData.KmlFileBean>) data.getSerializableExtra("arg_index");
            if(beans!=null){
                beans.size();
            }
        }
    }
}
