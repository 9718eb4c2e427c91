/*
 * Shows the cities that have track records, with a search box that filters them by keyword.
 * onViewCreated binds views, creates the TrackRecordListViewModel, builds the adapter over a
 * fragment-owned list, and loads the unfiltered list with a null keyword. Listeners are set only
 * after that, because initListener uses mAdapter, which initRecyclerView creates. Each load
 * observes what getRecordCities returns and, on every emission, toggles the empty view, replaces
 * the list contents and redraws the adapter. Tapping a row opens TrackRecordsCityDetailActivity
 * with that row's city and country.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list.cities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.database.dao.RecordCitiesBean;
import com.brarerio.android.znet.ftutil.kml_file.track_record_list.TrackRecordListViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordCitiesFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    //内容
    private List<RecordCitiesBean> citiesBeans;
    //适配器
    private CitiesRecAdapter mAdapter;
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment, not to the hosting
     * activity.
     */
    public TrackRecordListViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_cities, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        viewModel = new ViewModelProvider(this).get(TrackRecordListViewModel.class);
        addBaseObserver(viewModel);

        initRecyclerView();
        requestData(null);
        initListener();
    }

    private void initListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs only for the unspecified or search action and only when a KeyEvent
                // comes with it; a call with a null event does nothing. Returning false leaves the
                // action unconsumed.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    if (null != event) {
                        String proKeywords = mEtSearch.getText().toString();
                        // Empty text becomes null, so searching with a cleared box reloads the
                        // same unfiltered list as the first load.
                        searchCities(RecordCitiesFragment.this,TextUtils.isEmpty(proKeywords) ? null : proKeywords);
                        KeyBoardUtils.closeKeybord(mEtSearch, getActivity());
                    }
                }
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<RecordCitiesBean>() {
            @Override
            public void onItemClick(RecordCitiesBean data, int pos) {
                // The row's city and country are passed as they are, even when the city is empty.
                TrackRecordsCityDetailActivity.start(getActivity(), data.cities, data.country);
            }
        });
    }

    /**
     * The list created here is handed to the adapter and later mutated in place, which is how the
     * adapter sees new results.
     */
    private void initRecyclerView() {
        citiesBeans = new ArrayList<>();
        mAdapter = new CitiesRecAdapter(getActivity(), citiesBeans);
        CommonUtils.initVerticalRecycleView(getActivity(), mRvRecord);
        mRvRecord.setAdapter(mAdapter);
        mRvRecord.setNestedScrollingEnabled(false);
    }

    private void requestData(String keywords) {
        // Every call registers a new Observer, bound to the view's lifecycle, so it stops when the
        // fragment's view is destroyed.
        viewModel.getRecordCities(keywords).observe(getViewLifecycleOwner(), new Observer<List<RecordCitiesBean>>() {
            @Override
            public void onChanged(List<RecordCitiesBean> recordCitiesBeans) {
                mTvEmptyView.setVisibility(CommonUtils.isListEmpty(recordCitiesBeans) ? View.VISIBLE : View.GONE);
                // The list is cleared and then refilled instead of replaced, because the adapter
                // holds this same instance; notifyDataSetChanged then redraws every row.
                getCitiesBeans(RecordCitiesFragment.this).clear();
                getCitiesBeans(RecordCitiesFragment.this).addAll(recordCitiesBeans);
                getAdapter(RecordCitiesFragment.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * Static accessors used by the observer; getCitiesBeans returns a raw List.
     */
    public static List getCitiesBeans(RecordCitiesFragment fragment) {
        return fragment.citiesBeans;
    }

    public static CitiesRecAdapter getAdapter(RecordCitiesFragment fragment) {
        return fragment.mAdapter;
    }

    /**
     * Routes a search through requestData, which registers a fresh observer for the keyword.
     */
    public static void searchCities(RecordCitiesFragment fragment, String keywords) {
        fragment.requestData(keywords);
    }
}
