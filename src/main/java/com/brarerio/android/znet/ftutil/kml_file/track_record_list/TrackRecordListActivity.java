/*
 * Shows stored track-record files as a list that can be searched by keyword and filtered by a day
 * picked from a calendar dialog, with share, rename and delete actions on each item. The list data
 * sits in the LiveData returned by TrackRecordListViewModel.getKmlFileList(). The adapter is built
 * from that LiveData's value at creation, and an observer refreshes the title count, the empty
 * view and the adapter on each emission. requestData sends the current keyword and selected day to
 * queryLocalTrackRecordList. Opening an item starts TrackRecordBrowserActivity, and
 * onActivityResult uses the returned indexes to reload those entries from the database.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.base.BaseResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.OperateResult;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserActivity;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserViewModel;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.ftutil.util.TrackRecordUtil;
import com.brarerio.android.znet.net_test.utils.NetworkUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.calendar_view.Calendar;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TrackRecordListActivity extends BaseActivity {

    private FrameLayout mFlTitle;
    private ImageView mIvBack;
    private ImageView mIvCalendar;
    private TextView mTvTitle;
    private EditText mEtSearch;
    private RecyclerView mRvRecord;

    public SmartRefreshLayout smartRefreshLayout;
    private TextView mTvEmptyView;

    private String uid;
    private String time;

    private TrackRecordListAdapter mAdapter;

    /**
     * Size of the latest list emission, shown in the title; the delete path decrements it before
     * the repost makes the observer recompute it.
     */
    public int recordCount;

    /**
     * Records which long-press listener is installed; each time the special keyword is typed, the
     * value flips and the matching listener is swapped in.
     */
    private boolean canLongPress = false;

    /**
     * Refreshed from the search box on every text change and passed to the local query; null until
     * the first edit.
     */
    private String keyword;
    /**
     * Day filter passed to the query; null means no day filter, and only while it is null does the
     * observer rebuild mDayList.
     */
    private String mSelectDay;
    /**
     * Set only when a search is submitted from the keyboard; together with a non-empty keyword it
     * makes back clear the search instead of leaving.
     */
    private boolean isSearched;

    public TrackViewModel trackViewModel;
    public TrackRecordListViewModel trackRecordListViewModel;
    public TrackRecordBrowserViewModel trackRecordBrowserViewModel;

    /**
     * Days offered as marked in the calendar dialog: the first ten characters of each record's
     * createTime, de-duplicated and sorted as strings, so two records sharing that prefix add one
     * entry.
     */
    private final List<String> mDayList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, TrackRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_track_record_list);

        // All three ViewModels are scoped to this activity, but only the list ViewModel is passed
        // to addBaseObserver.
        trackRecordListViewModel = new ViewModelProvider(this).get(TrackRecordListViewModel.class);
        trackViewModel = new ViewModelProvider(this).get(TrackViewModel.class);
        trackRecordBrowserViewModel = new ViewModelProvider(this).get(TrackRecordBrowserViewModel.class);
        addBaseObserver(trackRecordListViewModel);

        // Order matters: initViews finds mRvRecord, initRecyclerView creates mAdapter, and
        // initListener calls mAdapter.setCallback, so reordering would hit null fields.
        initViews();
        initRecyclerView();
        initListener();

        // The local query always runs; the remote list fetch is added only when a network
        // connection is reported.
        requestData();

        if (NetworkUtils.isNetworkConnected(this)) {
            trackRecordListViewModel.getTrackRecordList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the adapter's callback and drops the reference so the adapter no longer
        // calls back into this finished activity.
        if (mAdapter != null) {
            mAdapter.unregisterCallback();
            mAdapter = null;
        }
    }

    private void initListener() {
        trackRecordListViewModel.getKmlFileList().observe(this, new Observer<List<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onChanged(List<KmlFileListLiveData.KmlFileBean> kmlFileBeans) {
                // A null emission is ignored, leaving the title, empty view and list as they were.
                if (kmlFileBeans == null) {
                    return;
                }

                // The day list is rebuilt only from unfiltered results, so picking a day does not
                // shrink the set of days the calendar marks.
                if (mSelectDay == null) {
                    mDayList.clear();
                    if (kmlFileBeans.size() > 0) {
                        mDayList.addAll(kmlFileBeans.stream()
                                .map(bean -> bean.createTime.substring(0, 10))
                                .distinct()
                                .sorted()
                                .collect(Collectors.toList()));
                    }
                }

                recordCount = kmlFileBeans.size();
                mTvTitle.setText(getString(R.string.activity_track_record_list_text_0) + "·" + recordCount);

                // An empty list shows the empty-view text; any item hides it.
                mTvEmptyView.setVisibility(kmlFileBeans.size() > 0 ? View.GONE : View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setCallback(new TrackRecordListAdapter.OnMoreOptionsCallback() {
            @Override
            public void onMoreOptions(int pos, KmlFileListLiveData.KmlFileBean bean) {
                // Menu order is share, rename, delete; the click handler matches on the localized
                // strings, not on positions.
                ArrayList<String> list = new ArrayList<>();
                list.add(getString(R.string.dialog_share));
                list.add(getString(R.string.rename));
                list.add(getString(R.string.delete));

                DialogUtil.showListDialog(TrackRecordListActivity.this, null, list.size(), list, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String itemValue) {
                        if (TextUtils.equals(itemValue, getString(R.string.dialog_share))) {
                            // With no share path, the ViewModel downloads the file and then shares
                            // it, holding the activity only weakly; otherwise the existing file is
                            // shared directly.
                            if (TextUtils.isEmpty(bean.getSharePath())) {
                                trackRecordListViewModel.downLoadKmlAndrShare(bean, new WeakReference<>(TrackRecordListActivity.this));
                            } else {
                                CommonUtils.shareFile(bean.getSharePath(), TrackRecordListActivity.this);
                            }
                        }

                        if (TextUtils.equals(itemValue, getString(R.string.rename))) {
                            // The user edits the name without its suffix; String.replace removes
                            // every occurrence of the suffix, not only a trailing one.
                            String s = bean.name.replace(bean.getFileSuffix(), "");
                            DialogUtil.showEditInputDialog(TrackRecordListActivity.this, getString(R.string.rename), getString(R.string.activity_crop_view_text_1), s, false, 36, new DialogUtil.OnInputCallback() {
                                @Override
                                public void onConfirm(String text) {
                                    // Confirming unchanged text does nothing, so no row refresh or
                                    // rename request is made.
                                    if (text.equals(s)) {
                                        return;
                                    }

                                    // The adapter row is updated in place with the suffix
                                    // re-appended before the rename is handed to trackViewModel
                                    // with the bare text.
                                    mAdapter.getListData().get(pos).name = text + bean.getFileSuffix();
                                    mAdapter.notifyItemChanged(pos);
                                    trackViewModel.renameRecord(bean, text);
                                }
                            });
                        } else if (TextUtils.equals(itemValue, getString(R.string.delete))) {
                            DialogUtil.showCommonDialog(TrackRecordListActivity.this, getString(R.string.prompt),
                                    getString(R.string.dialog_common_text_1),
                                    getString(R.string.cancel),
                                    getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onConfirm() {
                                            // The file is removed from storage, then the record is
                                            // deleted through trackViewModel, then the row is
                                            // removed from the adapter at the position captured
                                            // when the menu opened.
                                            KmlUtil.deleteFile(bean.filePath);

                                            trackViewModel.updateRecord(bean, TrackViewModel.OperateType.DELETE);

                                            mAdapter.getListData().remove(pos);
                                            mAdapter.notifyItemRemoved(pos);

                                            recordCount--;

                                            // Reposting the current value re-runs the list
                                            // observer, which recomputes recordCount and the title
                                            // from the list size and toggles the empty view.
                                            trackRecordListViewModel.getKmlFileList().postValue(trackRecordListViewModel.getKmlFileList().getValue());
                                        }
                                    });

                        }

                    }
                });
            }

            @Override
            public void toDetail(int pos, KmlFileListLiveData.KmlFileBean bean) {
                // Works on the LiveData's list rather than the adapter's: the position is
                // bounds-checked, readflg is set to "01" and saved, the row is refreshed, and the
                // browser opens with the whole list and the position.
                if (trackRecordListViewModel.getKmlFileList().getValue() == null) {
                    return;
                }
                if (pos < trackRecordListViewModel.getKmlFileList().getValue().size()) {
                    trackRecordListViewModel.getKmlFileList().getValue().get(pos).readflg = "01";
                    TrackRecordDbHelper.getInstance().updateKml(trackRecordListViewModel.getKmlFileList().getValue().get(pos));
                    mAdapter.notifyDataItemChanged(pos);
                    // The browser's result comes back under TO_TRACKRECORD_DETAIL and is handled
                    // in onActivityResult.
                    TrackRecordBrowserActivity.start(TrackRecordListActivity.this, trackRecordListViewModel.getKmlFileList().getValue(), pos, RequestCode.TO_TRACKRECORD_DETAIL);
                }
            }
        });

        trackViewModel.getOperateResult().observe(this, new Observer<BaseResult<OperateResult>>() {
            @Override
            public void onChanged(BaseResult<OperateResult> operateTypeBaseResult) {
                // Only successful DELETE or RENAME results trigger a full refresh; other types and
                // failures are ignored.
                if (operateTypeBaseResult.isSuccess) {
                    OperateResult operateType = operateTypeBaseResult.data;
                    if (operateType != null) {
                        switch (operateType.type) {
                            case DELETE:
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

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read from the EditText itself on every change, so keyword always matches the
                // box's full current text.
                keyword = mEtSearch.getText().toString();
                // Entering this special keyword toggles long-press export of track points
                if(keyword.equals("####@@@@")){
                    if (canLongPress) {
                        canLongPress = false;
                        ToastUtil.toastCenter(TrackRecordListActivity.this, getString(R.string.long_click_colse));
                        // Turning the mode off installs a listener that does nothing, which
                        // effectively disables long-press.
                        mAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<KmlFileListLiveData.KmlFileBean>() {
                            @Override
                            public void onItemLongClick(KmlFileListLiveData.KmlFileBean item, int position) {

                            }
                        });
                    } else {
                        canLongPress = true;
                        ToastUtil.toastCenter(TrackRecordListActivity.this, getString(R.string.long_click_open));
                        mAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<KmlFileListLiveData.KmlFileBean>() {
                            @Override
                            public void onItemLongClick(KmlFileListLiveData.KmlFileBean bean, int position) {
                                if(bean==null){
                                    return;
                                }
                                // When enabled, a long press loads the item's track points by id
                                // and exports them under the item's name; a load failure is
                                // silently ignored.
                                TrackRecordDbHelper.getInstance().getTrackPoints(bean.id, new TrackRecordDbHelper.ResultCallback<List<TrackRecord>>() {
                                    @Override
                                    public void onSuccess(List<TrackRecord> trackRecords) {
                                        TrackRecordUtil.exportTrackPoints(bean.name, trackRecords,TrackRecordListActivity.this);
                                    }

                                    @Override
                                    public void onFailed(String error) {

                                    }
                                });
                            }
                        });
                    }
                }
                // Clearing the box resets isSearched and reloads the list without a keyword; any
                // selected day filter still applies.
                if (TextUtils.isEmpty(keyword)) {
                    isSearched = false;
                    requestData();
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only acts when a key event is attached; IME_NULL covers the Enter key and
                // IME_ACTION_SEARCH the keyboard's search key. Returning false lets default
                // handling continue.
                if(event!=null){
                    if(actionId==EditorInfo.IME_NULL|| actionId==EditorInfo.IME_ACTION_SEARCH){
                        isSearched = true;
                        requestData();
                        KeyBoardUtils.closeKeybord(mEtSearch,TrackRecordListActivity.this);
                    }
                }
                return false;
            }
        });

        mRvRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Once scrolling settles, the keyboard is hidden and the search box loses
                    // focus.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        KeyBoardUtils.hideInputForce(TrackRecordListActivity.this);
                        mEtSearch.clearFocus();
                        break;

                    default:
                        break;
                }
            }
        });

        mIvCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDateSelectDialog(TrackRecordListActivity.this, mDayList, mSelectDay, new MonthViewLayout.OnDayClickListener() {
                    @Override
                    public void onDayClick(Calendar calendar) {
                        // A null calendar clears the day filter. An unmarked day keeps the
                        // previous selection, but the list is still re-queried and the dialog
                        // dismissed.
                        if (calendar == null) {
                            mSelectDay = null;
                        } else {
                            if (calendar.isMarked()) {
                                mSelectDay = calendar.getSchemeText();
                            }
                        }
                        requestData();
                        DialogUtil.dismiss();
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        // The adapter receives the LiveData's current value at this moment; later emissions only
        // trigger notify calls on it.
        mAdapter = new TrackRecordListAdapter(this, trackRecordListViewModel.getKmlFileList().getValue());
        CommonUtils.initVerticalRecycleView(this, mRvRecord);

        mRvRecord.setAdapter(mAdapter);
    }

    private void initViews() {
        mFlTitle = findViewById(R.id.fl_title);
        mTvTitle = findViewById(R.id.tv_title);
        mIvCalendar = findViewById(R.id.iv_calendar);
        mEtSearch = findViewById(R.id.et_search);
        mRvRecord = findViewById(R.id.rv_record);
        mIvBack = findViewById(R.id.iv_back);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mTvEmptyView = findViewById(R.id.tv_empty_view);


        mFlTitle.setVisibility(View.VISIBLE);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void requestData() {
        trackRecordListViewModel.queryLocalTrackRecordList(keyword, mSelectDay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The browser returns an index list of positions in the current list; each entry is
        // reloaded from the database by id.
        if (requestCode == RequestCode.TO_TRACKRECORD_DETAIL && resultCode == RESULT_OK) {
            List<Integer> indexList = (List<Integer>) data.getSerializableExtra("arg_index");
            if (indexList != null && indexList.size() > 0) {
                for (int index : indexList) {
                    List<KmlFileListLiveData.KmlFileBean> kmlFileBeans = trackRecordListViewModel.getKmlFileList().getValue();

                    // Out-of-range indexes are skipped, which guards against a list that changed
                    // while the browser was open.
                    if (index < kmlFileBeans.size()) {
                        TrackRecordDbHelper.getInstance().getKmlById(kmlFileBeans.get(index).id, new TrackRecordDbHelper.ResultCallback<KmlFileListLiveData.KmlFileBean>() {
                            @Override
                            public void onSuccess(KmlFileListLiveData.KmlFileBean kmlFileBean) {
                                // The reloaded bean replaces the old entry; if its readflg is not
                                // already "01", it is set to "01" and saved back.
                                kmlFileBeans.set(index, kmlFileBean);

                                if (kmlFileBean.readflg.equals("01")) {
                                    return;
                                }

                                kmlFileBean.readflg = "01";
                                TrackRecordDbHelper.getInstance().updateKml(kmlFileBean);
                            }

                            @Override
                            public void onFailed(String error) {

                            }
                        });
                    }
                }
                // Runs once after all reload requests have been issued, not once per completed
                // callback.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With a submitted, non-empty search, back clears the box; the text watcher then resets
        // isSearched and reloads the list. Otherwise back leaves normally.
        if (!TextUtils.isEmpty(keyword) && isSearched) {
            mEtSearch.setText("");
        } else {
            super.onBackPressed();
        }
    }
}
