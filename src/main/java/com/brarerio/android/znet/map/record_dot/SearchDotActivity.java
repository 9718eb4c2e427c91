/*
 * Runs the map-dot search screen. It takes a city, region names and coordinates from intent
 * extras, and shows frequently used keywords plus a per-user search history, both stored as JSON
 * in SharedPreferences. initData registers LiveData observers on MapPointViewModel and asks the
 * server for keywords and history; the server reply overwrites the local copies. Searches go
 * through the view model. The result observer narrows each item's classify list, records the
 * keyword and hides the keyword/history groups, and the clear button brings those groups back.
 */
package com.brarerio.android.znet.map.record_dot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.MapPointListResponse;
import com.brarerio.android.znet.bean.MapSearchingKeywordsAndHistoryResponseData;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.MapPointViewModel;
import com.brarerio.android.znet.map.city_picker.CityPickerActivity;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyReleaseDotDetailActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.WordWrapView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面。
 */
public class SearchDotActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.iv_clear)
    View mIvClear;

    @BindView(R.id.search_go_btn)
    TextView mSearch;

    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;

    @BindView(R.id.tv_empty_view)
    View mTvNoData;

    @BindView(R.id.btn_back)
    View mBack;


    @BindView(R.id.tv_cur_city)
    TextView mTvCurCity;

    @BindView(R.id.switch_btn)
    View mSwitchCity;

    @BindView(R.id.frequently_keywords)
    WordWrapView mFrequentlyKeywords;

    @BindView(R.id.rv_history)
    RecyclerView mRvSearchHistory;

    @BindView(R.id.clear_history_btn)
    View mClearHistory;

    @BindView(R.id.view_group2)
    View mVGroup2;

    @BindView(R.id.view_group3)
    View mVGroup3;

    @BindView(R.id.view_group4)
    View mVGroup4;

    /**
     * Region names come from the intent; city is replaced by the location manager's selected city
     * whenever change_city_event fires.
     */
    public String city;
    public String country;
    public String province;
    public String region;

    /**
     * Set only in onChangeCityEvent from ZNetLocationManager, and sent with every search request.
     */
    public double latitude;
    public double longitude;


    /**
     * Read from the intent extras, falling back to 39 and 118 when the extras are absent.
     */
    public double startLatitude;
    public double startLongitude;

    public MapPointViewModel viewModel;

    /**
     * Opened with the name TAG; keys are "history_" or "keywords_" plus the auth id, so each user
     * has separate lists.
     */
    public SharedPreferences preferences;

    /**
     * Trimmed edit-text content, refreshed by the TextWatcher on every change.
     */
    private String searchKey = "";
    /**
     * Shared by reference with mAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<MapPointListResponse.DataBean> mListData;

    private SearchDotResultAdapter mAdapter;


    /**
     * The extra keys written here must match the ones read in initData.
     */
    public static void startActivity(Activity aty, String selectedCity, String selectedCountry,
                                     String selectedProvince, String selectedRegion,
                                     double selectedLat, double selectedLng) {
        Intent intent = new Intent(aty, SearchDotActivity.class);
        intent.putExtra("arg_city", selectedCity);
        intent.putExtra("arg_country", selectedCountry);
        intent.putExtra("arg_province", selectedProvince);
        intent.putExtra("arg_region", selectedRegion);
        intent.putExtra("arg_lat", selectedLat);
        intent.putExtra("arg_lng", selectedLng);
        aty.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_dot);
        // Must be assigned before initData, because its observers and the later history and
        // keyword calls read and write these preferences.
        preferences = getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Binding has to happen before initView and initData, which touch the bound views.
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
        // Shows the stored or built-in keywords straight away; they are redrawn once the server
        // reply arrives.
        showFrequentKeywords();
        CommonUtils.initVerticalRecycleView(this, mRvSearchHistory);
        onHistoryChangeEvent();
    }

    private void initView() {
        mEtContent.requestFocus();
    }

    private void initData() {
        this.city = getIntent().getStringExtra("arg_city");
        this.country = getIntent().getStringExtra("arg_country");
        this.province = getIntent().getStringExtra("arg_province");
        this.region = getIntent().getStringExtra("arg_region");

        this.startLatitude = getIntent().getDoubleExtra("arg_lat", 39);
        this.startLongitude = getIntent().getDoubleExtra("arg_lng", 118);

        mListData = new ArrayList<>();

        // 初始化适配器
        mAdapter = new SearchDotResultAdapter(this, mListData);
        CommonUtils.initVerticalRecycleView(this, mRvSearchResult);
        mRvSearchResult.setAdapter(mAdapter);

        // Scoped to this activity, so the observers below stay tied to its lifecycle.
        viewModel = new ViewModelProvider(this).get(MapPointViewModel.class);

        viewModel.registerEvent("change_city_event", BaseEvent.class)
                .observe(this, new Observer<BaseEvent>() {
                    @Override
                    public void onChanged(BaseEvent baseEvent) {
                        // 当更新城市时
                        onChangeCityEvent(false);
                    }
                });

        viewModel.getMapPointListResult()
                .observe(this, new Observer<BaseListResult<List<MapPointListResponse.DataBean>>>() {
                    @Override
                    public void onChanged(BaseListResult<List<MapPointListResponse.DataBean>> listResult) {
                        if (listResult == null) {
                            return;
                        }

                        List<MapPointListResponse.DataBean> listData = listResult.listData;

                        if (listData == null) {
                            return;
                        }

                        // The keyword is read from the edit text when the result arrives, not
                        // taken from the request, and it is trimmed.
                        String keyword = mEtContent.getText().toString().trim();

                        mListData.clear();

                        // Matching is a case-insensitive substring test on classify entries. For
                        // example, keyword "sa" with classify ["NSA好点","CA"] leaves ["NSA好点"]. If
                        // nothing matches, classify stays unchanged. An empty keyword matches
                        // every non-empty entry, because indexOf("") is 0.
                        String keywordLc = keyword.toLowerCase();

                        // classify中有匹配关键词的项时，只保留这些项。
                        for (MapPointListResponse.DataBean dataBean: listData) {

                            String[] classify = dataBean.classify;

                            if (classify != null && classify.length > 0) {
                                List<String> matchedClassifyItems = new ArrayList<>(); // 存储匹配项

                                for (String classifyItem: dataBean.classify) {
                                    if (TextUtils.isEmpty(classifyItem)) {
                                        continue;
                                    }

                                    String classifyItemLc = classifyItem.toLowerCase();

                                    if (classifyItemLc.indexOf(keywordLc) >= 0) {
                                        matchedClassifyItems.add(classifyItem);
                                    }
                                }


                                if (!matchedClassifyItems.isEmpty()) {
                                    // Mutates the response bean itself, so the narrowed array is
                                    // what the adapter later renders.
                                    dataBean.classify = matchedClassifyItems.toArray(new String[0]);
                                }
                            }

                            // Each bean is kept whether or not it matched; the match only narrows
                            // its classify array.
                            mListData.add(dataBean);
                        }

                        // The key is set before notifyDataSetChanged so the rebound rows see the
                        // current keyword.
                        mAdapter.setKey(keyword);

                        mRvSearchResult.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();

                        // 隐藏其他信息
                        mVGroup2.setVisibility(View.GONE);
                        mVGroup3.setVisibility(View.GONE);
                        mVGroup4.setVisibility(View.GONE);


                        // Only a non-empty keyword is stored; the history list is then rebuilt to
                        // include it.
                        if (!TextUtils.isEmpty(keyword)) {
                            addSearchHistory(keyword);
                            onHistoryChangeEvent();
                        }

                        // The keyboard is closed only when there are results to look at; on an
                        // empty result the empty view is shown instead.
                        if (mListData.isEmpty()) {
                            mTvNoData.setVisibility(View.VISIBLE);
                        } else {
                            mTvNoData.setVisibility(View.GONE);
                            KeyBoardUtils.closeKeybord(mEtContent, SearchDotActivity.this);
                        }
                    }
                });

        viewModel.getMapSearchingKeywordsAndHistoryResult()
                .observe(this, new Observer<BaseResult<MapSearchingKeywordsAndHistoryResponseData>>() {
                    @Override
                    public void onChanged(BaseResult<MapSearchingKeywordsAndHistoryResponseData> result) {
                        // Null history or keyword lists become empty lists and are still saved, so
                        // a server reply with no history wipes the local history.
                        if (result == null || result.data == null) {
                            return;
                        }

                        List<String> history = result.data.getHistory();

                        if (history == null) {
                            history = new ArrayList<>();
                        }

                        saveSearchHistory(history);

                        List<String> keywords = result.data.getKeywords();

                        if (keywords == null) {
                            keywords = new ArrayList<>();
                        }

                        saveKeywords(keywords);
                        showFrequentKeywords();
                        onHistoryChangeEvent();
                    }
                });

        // 默认调用该方法，设置对应字段。
        onChangeCityEvent(true);

        // The answer arrives through the keywords-and-history observer above.
        viewModel.getSearchingKeyAndHistory();
    }

    /**
     * With isSetDefault false, the city comes from ZNetLocationManager with "市" stripped. The
     * label shows the city as-is in a Chinese locale and its English name otherwise. In both cases
     * latitude and longitude come from the location manager, not from the intent.
     */
    private void onChangeCityEvent(boolean isSetDefault) {

        if (!isSetDefault) {
            city = ZNetLocationManager.getInstance().getSelectedCity().replace("市", "");
        }

        Debug.log(TAG, "当前城市更新:" + city);

        mTvCurCity.setText(getString(R.string.activity_entry_index_text_2)
                + "："
                + (OsUtils.isZh()
                ? city
                : GeoRepository.getInstance().getCityZHToEn(city)));

        latitude = ZNetLocationManager.getInstance().getLatitude();
        longitude = ZNetLocationManager.getInstance().getLongitude();
    }

    private void onHistoryChangeEvent() {
        // Only the displayed copy is cut to its first 10 entries; the stored list keeps all of
        // them. For example, 13 items take three passes, each removing index 10.
        List<String> items = getSearchHistory();

        boolean isRemoved;

        do {
            isRemoved = false;

            if (items.size() > 10) {
                isRemoved = true;
                items.remove(10);
            }
        } while (isRemoved);

        // A fresh adapter is built on every call rather than updating the previous one.
        SearchHistoryAdapter searchHistoryAdapter =
                new SearchHistoryAdapter(this, items, keywordClickListener);

        mRvSearchHistory.setAdapter(searchHistoryAdapter);

        // The history group's visibility is adjusted only while group2 is visible, that is, when
        // results are not shown; it is hidden when the history is empty.
        if (mVGroup2.getVisibility() == View.VISIBLE) {
            mVGroup4.setVisibility(searchHistoryAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 关键词点击回调
     * */
    public View.OnClickListener keywordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A view with no tag gives "null" through String.valueOf and is ignored.
            String tag = String.valueOf(v.getTag());

            if ("null".equals(tag)) {
                return;
            }

            // setText fires the TextWatcher, which enables the search button before callOnClick
            // runs; the cursor is moved to the end of the text.
            mEtContent.setText(tag);
            mEtContent.setSelection(mEtContent.getText().toString().length());
            // 执行搜索
            mSearch.callOnClick();
        }
    };

    private void initListener() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKey = mEtContent.getText().toString().trim();
                if (!StringUtils.isEmptyString(searchKey)) {
                    mIvClear.setVisibility(View.VISIBLE);
                    mSearch.setEnabled(true);
                } else {
                    // Emptying the text hides the results and disables search, but it does not
                    // restore the history groups; only the clear button does that.
                    mRvSearchResult.setVisibility(View.GONE);
                    mIvClear.setVisibility(View.GONE);
                    mSearch.setEnabled(false);
                }
            }
        });

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles the IME search action only when the text is non-empty, then reuses the
                // search button's handler.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(mEtContent.getText().toString())) {
                    hideKeyboard();
                    mSearch.callOnClick();
                    return true;
                }
                return false;
            }

            public void hideKeyboard() {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires the TextWatcher, which sets the list to GONE; the next line
                // then makes it INVISIBLE.
                mEtContent.setText("");
                mRvSearchResult.setVisibility(View.INVISIBLE);
                // 显示和历史相关的数据
                mVGroup2.setVisibility(View.VISIBLE);
                mVGroup3.setVisibility(View.VISIBLE);
                mVGroup4.setVisibility(View.VISIBLE);

                mTvNoData.setVisibility(View.GONE);

                // Runs after group2 is made visible, so the history group's visibility is
                // recomputed against the current history.
                onHistoryChangeEvent();
            }
        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mEtContent.getText().toString().isEmpty()) {
                    // Sends the untrimmed text together with the city and coordinates last set by
                    // onChangeCityEvent.
                    viewModel.searchMapPointList(mEtContent.getText().toString(), city, longitude, latitude);
                } else {
                    mEtContent.requestFocus();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MapPointListResponse.DataBean>() {
            @Override
            public void onItemClick(MapPointListResponse.DataBean data, int viewtype) {
                // The second callback argument is used as the row position in mListData, rather
                // than using the data argument.
                MapPointListResponse.DataBean dataBean = mListData.get(viewtype);
                // 有dotid时按dotid打开详情页，否则按id打开
                if(!TextUtils.isEmpty(dataBean.dotid)){
                    MyReleaseDotDetailActivity.start(SearchDotActivity.this, dataBean.dotid);
                    return;
                }

                MyReleaseDotDetailActivity.start(SearchDotActivity.this, dataBean.getId());
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // 切换城市的操作
        mSwitchCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Country and city are converted to Chinese names before CommonUtils.getRegion. A
                // result of "中国大陆" opens the picker on tab 0; anything else opens tab 1.
                String zhRegion = GeoRepository.getInstance().getCountryName(country);
                String zhCity = GeoRepository.getInstance().getCityEnToZH(city);
                String currRegion = CommonUtils.getRegion(zhRegion, zhCity);

                boolean isChinesePart = "中国大陆".equals(currRegion);
                int tabIndex = isChinesePart ? 0 : 1;

                CityPickerActivity.start(SearchDotActivity.this, tabIndex);
            }
        });

        mClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the local copy first, then asks the server to clear its copy, then
                // redraws the list.
                saveSearchHistory(new ArrayList<>());
                viewModel.clearSearchingHistory();
                onHistoryChangeEvent();
            }
        });
    }

    /**
     * If the key is missing, or the JSON fails to parse as a list of strings, an empty mutable
     * list is returned.
     */
    public List<String> getSearchHistory() {
        String jsonStr = preferences.getString("history_"
                        + UserRepository.getInstance().getAuthId(),
                null);
        if (jsonStr != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {}.getType();

            try {
                return gson.fromJson(jsonStr, type);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }

        }

        return new ArrayList<>();
    }

    public void addSearchHistory(String item) {

        if (TextUtils.isEmpty(item)) {
            return;
        }

        List<String> items = getSearchHistory();

        // An existing entry is moved to the front instead of duplicated. For example,
        // ["a","b","c"] plus "b" gives ["b","a","c"]. No size cap is applied here.
        int i = items.indexOf(item);

        if (i >= 0) {
            items.remove(i);
        }

        items.add(0, item);

        saveSearchHistory(items);
    }


    public List<String> getKeywords() {
        // When nothing is stored for this user, the built-in JSON list of six keywords is parsed
        // instead.
        String jsonStr =
                preferences.getString("keywords_"
                                + UserRepository.getInstance().getAuthId(),
                        "[ \"SA近点\", \"CA\", \"NSA好点\", \"无信号\", \"小吃\", \"速率\" ]");

        if (jsonStr != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {}.getType();

            try {
                return gson.fromJson(jsonStr, type);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }

        }

        return new ArrayList<>();
    }

    /**
     * 显示常用搜索关键词
     */
    public void showFrequentKeywords() {
        // setPadding takes pixels, so this is 20px on the left and right; each label's tag holds
        // its keyword for keywordClickListener.
        final int padding = 20;
        mFrequentlyKeywords.removeAllViews();

        for (String keyword : getKeywords()) {
            TextView label = new TextView(this);
            label.setTextSize(12);
            label.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
            label.setBackgroundResource(R.drawable.shape_bg_f4f5f5_radius_4);
            label.setText(keyword);
            label.setTag(keyword);
            label.setSingleLine();
            label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            label.setPadding(padding, 0, padding, 0);
            mFrequentlyKeywords.addView(label);
            label.setOnClickListener(keywordClickListener);
        }
    }

    public void saveSearchHistory(List<String> history) {
        // A null list is ignored; anything else is serialised to JSON and written asynchronously
        // with apply.
        if (history == null) {
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(history);
        preferences
                .edit()
                .putString("history_"
                                + UserRepository
                                .getInstance()
                                .getAuthId(),
                        json)
                .apply();
    }

    public void saveKeywords(List<String> keywords) {
        // Same storage scheme as saveSearchHistory, under the "keywords_" key for the current
        // user.
        if (keywords == null) {
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(keywords);
        preferences
                .edit()
                .putString("keywords_"
                                + UserRepository
                                .getInstance()
                                .getAuthId(),
                        json)
                .apply();
    }
}
