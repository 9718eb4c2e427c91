/*
 * Shows the user's dots as a pageable, searchable list in one of two modes, chosen by whether a
 * city argument was passed. onCreateView reads the city and country arguments, and onViewCreated
 * binds the views and sets up the header and footer for the mode. It then calls initData,
 * initListener and refreshData in that order; initListener needs the view model and adapter that
 * initData creates. Every list request goes through DotViewModel, and every result comes back
 * through its mine-dot LiveData, whose observer rebuilds mDataList for the adapter. Item dialogs
 * start deletes and edits, and a "DOT_INFO_CHANGE" event reloads the first page.
 */
package com.brarerio.android.znet.map.record_dot.my_dot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.map.record_dot.CreateDotActivity;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.CompleteDotActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * As a CommonCallback, onSuccess leaves the tips layout for the search layout and opens the
 * keyboard, while onError does nothing.
 */
public class MyDotFragment extends BaseFragment implements CommonCallback<Object> {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_publish)
    TextView mTvNewDotPublish;
    @BindView(R.id.ll_bottom)
    View mBottomView;
    @BindView(R.id.view_divider)
    View mDividerView;
    @BindView(R.id.view_group1)
    View mSearchViewGroup;
    @BindView(R.id.view_group2)
    View mTipsViewGroup;
    @BindView(R.id.tips)
    TextView mTvTips;
    /**
     * Built over mDataList, so any change to that list must be followed by a notify call before
     * the rows redraw.
     */
    private MineDotAdapter mAdapter;
    /**
     * Rows shown by the adapter; a result that is not a load-more clears this list before anything
     * is added.
     */
    private final List<MineDotBean.DataBean> mDataList = new ArrayList<>();
    public int pageIndex = 0;
    private DotViewModel mViewModel;
    /**
     * Trimmed search text, null until the first edit, sent with every list request.
     */
    private String mKeywords;
    /**
     * Null or empty selects the plain mode; otherwise requests add city and country filters, and
     * the publish footer and tips are shown.
     */
    private String mSelectedCity;
    private String mSelectedCountry;
    /**
     * Holds the first ten characters of each row's createtime, rebuilt from the whole list on
     * every successful result.
     */
    private final List<String> mDayList = new ArrayList<>();

    /**
     * Needs the bound views, so it runs only after ButterKnife.bind in onViewCreated; the view
     * model is scoped to this fragment.
     */
    private void initData() {
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);

        mAdapter = new MineDotAdapter(getActivity(),mDataList);

        CommonUtils.initVerticalRecycleView(getActivity(), mRvData);
        mRvData.setNestedScrollingEnabled(true);
        mRvData.setAdapter(mAdapter);
    }

    /**
     * Wires search, pull-to-refresh, load-more, the reload event, both result observers and all
     * item actions; it assumes initData has already run.
     */
    private void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, even a single character, immediately requests a fresh first page
                // with the new keywords.
                mKeywords = mEtSearch.getText().toString().trim();
                refreshData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier end-of-list state so that load-more works again after the
                // list is reloaded.
                mRefreshLayout.setNoMoreData(false);

                if (TextUtils.isEmpty(mSelectedCity)) {
                    // Page size 20; the boolean is false for a refresh and true in onLoadMore.
                    mViewModel.getMineDot(20, false,mKeywords);
                } else {
                    // The stored city and country are converted through GeoRepository before they
                    // are sent as filters.
                    mViewModel.getMineDot(20, false, mKeywords,
                            GeoRepository.getInstance().getCityEnToZH(mSelectedCity),
                            GeoRepository.getInstance().getCountryName(mSelectedCountry));
                }


            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(mSelectedCity)) {
                    mViewModel.getMineDot(20, true,mKeywords);
                } else {
                    mViewModel.getMineDot(20, true,mKeywords,
                            GeoRepository.getInstance().getCityEnToZH(mSelectedCity),
                            GeoRepository.getInstance().getCountryName(mSelectedCountry));
                }
            }
        });

        // Another screen that changes a dot posts this event, and the list reloads from the first
        // page.
        mViewModel.registerEvent("DOT_INFO_CHANGE", BaseEvent.class)
                .observe(getViewLifecycleOwner(), new Observer<BaseEvent>() {
                    @Override
                    public void onChanged(BaseEvent event) {
                        refreshData();
                    }
                });

        // Refresh and load-more results both arrive here, so both indicators are stopped whichever
        // one started the request.
        mViewModel.getMineDotList().observe(getViewLifecycleOwner(), new Observer<BaseListResult<List<MineDotBean.DataBean>>>() {
            @Override
            public void onChanged(BaseListResult<List<MineDotBean.DataBean>> baseListResult) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mLlRefresh.setVisibility(View.GONE);
                // Clearing happens before the success check, so a failed refresh leaves the list
                // empty while a failed load-more keeps the rows already shown.
                if (!baseListResult.isLoadMore) {
                    mDataList.clear();
                }
                if (baseListResult.isSuccess) {
                    mDataList.addAll(baseListResult.listData);

                    mDayList.clear();

                    for (MineDotBean.DataBean dataBean:mDataList){
                        // Requires createtime to have at least ten characters, for example
                        // "2020-01-02 10:00" gives "2020-01-02".
                        mDayList.add(dataBean.createtime.substring(0,10));
                    }

                    mAdapter.notifyDataSetChanged();
                    // The empty view shows only when no rows remain, for example after a refresh
                    // that returns zero items.
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);

                    if (baseListResult.noMoreData) {
                        // SmartRefreshLayout finishes loading after 300 ms, marks it successful
                        // and flags no more data, which stops further load-more calls until a
                        // refresh resets it.
                        mRefreshLayout.finishLoadMore(300, true, true);
                    }

                } else {
                    mAdapter.notifyDataSetChanged();
                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (baseListResult.noMoreData) {
                        mRefreshLayout.finishLoadMore(300, true, true);
                    }

                }


            }
        });

        // Answers getDotDetail from the more-options menu: the fetched dot is marked for editing
        // and opened in CompleteDotActivity.
        mViewModel.getDotDetailResult().observe(getViewLifecycleOwner(), new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean dataBean) {
                dataBean.editFlag = true;
                CompleteDotActivity.startActivity(getActivity(), RequestCode.COMPLETE_DOT, dataBean);
            }
        });


        // A tap marks the row as read locally and redraws that one row before it opens the detail
        // screen; in city mode the city and country are passed along too.
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MineDotBean.DataBean>() {
            @Override
            public void onItemClick(MineDotBean.DataBean dataBean, int position) {
                mDataList.get(position).readflg = "01";
                mAdapter.notifyDataItemChanged(position);
                if (TextUtils.isEmpty(mSelectedCity)) {
                    MyDotDetailActivity.start(getActivity(), dataBean.dotid);
                } else {
                    MyDotDetailActivity.start(getActivity(), dataBean.dotid, mSelectedCity, mSelectedCountry);
                }
            }
        });
        // A long press offers delete or edit; edit here opens EditMyDotActivity directly with the
        // row's bean, without fetching details.
        mAdapter.setOnItemLongClickListener(new BaseRecyclerviewAdapter.OnItemLongClickListener<MineDotBean.DataBean>() {
            @Override
            public void onItemLongClick(MineDotBean.DataBean dataBean, final int position) {
                ArrayList<String> dialogList = new ArrayList<>();
                dialogList.add(getString(R.string.delete));
                dialogList.add(getString(R.string.activity_entry_index_text_4));
                // The chosen entry is matched by its label text, so the two labels must stay
                // distinct.
                DialogUtil.showListDialog(getActivity(), null, dialogList.size(), dialogList, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String text) {
                        if (TextUtils.equals(text, getString(R.string.delete))) {
                            DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt), getString(R.string.delete_point), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    // The row pressed is deleted, even if the list changed while
                                    // the dialog was open. The row is dropped locally right
                                    // away, without waiting for the delete result.
                                    mViewModel.deleteDot(dataBean.dotid);
                                    mAdapter.getListData().remove(dataBean);
                                    mAdapter.notifyDataSetChanged();
                                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                }
                            });
                        } else if (TextUtils.equals(text, getString(R.string.activity_entry_index_text_4))) {
                            EditMyDotActivity.startActivity(getActivity(), RequestCode.EDIT_DOT, dataBean);
                        }
                    }
                });
            }
        });

        // The more-options button offers the same menu, but its edit fetches the dot's details
        // first and opens the result through the detail observer.
        mAdapter.setMoreOptionsListener(new MineDotAdapter.OnMoreOptionsListener() {
            @Override
            public void onClick(int position) {
                // The bean is taken by position when the button is pressed, and that same bean is
                // deleted or edited later, even if the list changes meanwhile.
                final MineDotBean.DataBean dataBean = mDataList.get(position);
                ArrayList<String> dialogList = new ArrayList<>();
                dialogList.add(getString(R.string.delete));
                dialogList.add(getString(R.string.activity_entry_index_text_4));
                DialogUtil.showListDialog(getActivity(), null, dialogList.size(), dialogList, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String text) {
                        if (TextUtils.equals(text, getString(R.string.delete))) {
                            DialogUtil.showCommonDialog(getActivity(), getString(R.string.prompt), getString(R.string.delete_point), getString(R.string.cancel), getString(R.string.delete), 0, new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    // As in the long-press path, the row is removed locally
                                    // without waiting for the delete result.
                                    mViewModel.deleteDot(dataBean.dotid);
                                    mAdapter.getListData().remove(dataBean);
                                    mAdapter.notifyDataSetChanged();
                                    mTvEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                }
                            });
                        } else if (TextUtils.equals(text, getString(R.string.activity_entry_index_text_4))) {
                            // Starts the detail fetch; CompleteDotActivity is opened by the
                            // getDotDetailResult observer when the bean arrives.
                            mViewModel.getDotDetail(dataBean.dotid);
                        }
                    }
                });
            }
        });

        mTvNewDotPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the latest values on two bus channels, and the cast assumes whatever was
                // posted there is a CopyOnWriteArrayList.
                CopyOnWriteArrayList<KeyValueBean> dotListSlot1Data = (CopyOnWriteArrayList<KeyValueBean>) LiveDataBus.get().with("slot1_data").getValue();
                CopyOnWriteArrayList<KeyValueBean> dotListSlot2Data = (CopyOnWriteArrayList<KeyValueBean>) LiveDataBus.get().with("slot2_data").getValue();
                CreateDotActivity.startActivity(getActivity(), RequestCode.RECORD_DOT, dotListSlot1Data, dotListSlot2Data, mSelectedCity, mSelectedCountry);
            }
        });


    }

    /**
     * Focus must come first, because the input method shows only for a focused view; the fragment
     * must be attached, since getActivity is used.
     */
    public void showKeyboard(final EditText et) {

        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read here so the mode is known before onViewCreated chooses the
        // layout.
        Bundle extra = this.getArguments();
        if (extra != null) {
            mSelectedCity = extra.getString("arg_city");
            mSelectedCountry = extra.getString("arg_country");
        }
        return inflater.inflate(R.layout.fragment_my_dot, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding comes before super and before any view access, because every view field is null
        // until then.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        // Plain mode hides the bottom bar and tips; city mode shows the tips, divider and publish
        // bar and hides the search box.
        if (TextUtils.isEmpty(mSelectedCity)) {
            mBottomView.setVisibility(View.GONE);
            mTipsViewGroup.setVisibility(View.GONE);
        } else {
            mBottomView.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
            mTipsViewGroup.setVisibility(View.VISIBLE);
            mSearchViewGroup.setVisibility(View.GONE);
            SpannableString ss = new SpannableString(mTvTips.getText());
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);//加粗
            // Bolds the leading text whose length equals the view's tag string, so the tag must be
            // set and must be no longer than the text.
            ss.setSpan(boldSpan, 0, mTvTips.getTag().toString().length(), 0);
            mTvTips.setText(ss);

            // Two spaces are appended and the arrow image replaces the last one: for a
            // seven-character label the length becomes 9 and the image spans 8 to 9, with the
            // first space as a gap.
            StringBuilder sb = new StringBuilder(new SpannableString(mTvNewDotPublish.getText()));
            sb.append(' ');
            sb.append(' ');
            SpannableString ss2 = new SpannableString(sb);
            // 1 即 ImageSpan.ALIGN_BASELINE，图片与文字基线对齐
            ImageSpan imageSpan = new ImageSpan(getActivity(), R.mipmap.arrow_r_w, 1);
            ss2.setSpan(imageSpan, sb.length() - 1, sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvNewDotPublish.setText(ss2);
        }
        // Order matters: initData creates what initListener uses, and refreshData needs the view
        // model.
        initData();
        initListener();
        refreshData();
    }


    /**
     * Loads the first page with the current keywords and filters, just as a pull-to-refresh does,
     * but without the pull indicator.
     */
    public void refreshData() {
        mRefreshLayout.setNoMoreData(false);
        if (TextUtils.isEmpty(mSelectedCity)) {
            mViewModel.getMineDot(20, false,mKeywords);
        } else {
            mViewModel.getMineDot(20, false, mKeywords,
                    GeoRepository.getInstance().getCityEnToZH(mSelectedCity),
                    GeoRepository.getInstance().getCountryName(mSelectedCountry));
        }
    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onSuccess(Object bean) {
        mTipsViewGroup.setVisibility(View.GONE);
        mSearchViewGroup.setVisibility(View.VISIBLE);
        showKeyboard(mEtSearch);
    }
}
