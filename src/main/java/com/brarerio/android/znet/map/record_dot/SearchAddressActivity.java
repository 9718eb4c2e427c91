/*
 * Runs a keyword address search limited to one city, using AMap input tips, and hands the tapped
 * result back to the caller. Each text change fires an async query; the callback fills the shared
 * list mDataList, and the adapter reads that same list. A tapped item is returned as a Tip extra
 * and the activity finishes. The city comes from the launching intent and can later be replaced by
 * a "select_city" event from MapPointViewModel after the city picker runs.
 */
package com.brarerio.android.znet.map.record_dot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.MapPointViewModel;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener only for the current-city label; the other views use their own
 * anonymous listeners.
 */
public class SearchAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    private SearchAddressResultAdapter mAdapter;
    private List<Tip> mDataList;
    /**
     * Holds the latest trimmed query; async callbacks compare against it to discard responses to
     * older text.
     */
    private String searchKey = "";
    private String currentCity;
    private String currentCountry;

    public MapPointViewModel viewModel;
    private TextView mTvCurCity;

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        ButterKnife.bind(this);
        // Order matters: initView finds mTvCurCity, which initData writes to, and initListener
        // needs the adapter and view model that initData creates.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text runs afterTextChanged with an empty key, which hides the result list
        // and the clear icon each time the screen returns.
        mEtContent.setText("");
        showSoftInputFromWindow(SearchAddressActivity.this, mEtContent);
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(MapPointViewModel.class);
        currentCity = getIntent().getStringExtra("arg_city");
        currentCountry = ZNetLocationManager.getInstance().getSaveCountry();
        // The raw intent city and the saved country are both converted through GeoRepository
        // before use.
        currentCity = GeoRepository.getInstance().getCityEnToZH(currentCity);
        currentCountry = GeoRepository.getInstance().getCountryToZHEn(currentCountry);
        mDataList = new ArrayList<>();
        mAdapter = new SearchAddressResultAdapter(this, mDataList);
        CommonUtils.initVerticalRecycleView(this, mRvSearchResult);
        mRvSearchResult.setAdapter(mAdapter);
        mTvCurCity.setText(currentCity);
    }

    private void initListener() {
        mTvCurCity.setOnClickListener(this);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The key is read from the field and trimmed, so text made only of spaces counts
                // as empty and takes the hiding branch.
                searchKey = mEtContent.getText().toString().trim();
                if (!StringUtils.isEmptyString(searchKey)) {
                    mIvClear.setVisibility(View.VISIBLE);
                    // Captures the key for this request. Example: typing "ca" then "caf" sends two
                    // queries; if the "ca" reply arrives last, requestKey "ca" no longer equals
                    // searchKey "caf", so it is ignored.
                    final String requestKey = searchKey;
                    // The 市 character is removed from the city before it is passed as the query
                    // city.
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(searchKey, currentCity.replace("市", ""));
                    inputtipsQuery.setCityLimit(true);//限制在当前城市
                    Inputtips inputTips = new Inputtips(getApplicationContext(), inputtipsQuery);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            if (!requestKey.equals(searchKey)) {
                                return;
                            }
                            // Only rCode 1000 replaces the list; any other code leaves the old
                            // results shown and displays the code in a toast.
                            if (rCode == 1000) {
                                mDataList.clear();
                                for (int i = 0; i < tipList.size(); i++) {
                                    // Tips with an empty address are dropped, so the list can end
                                    // up shorter than tipList, or empty.
                                    if (!StringUtils.isEmptyString(tipList.get(i).getAddress())) {
                                        mDataList.add(tipList.get(i));
                                    }
                                }
                                // The highlight key is taken from the field at reply time, which
                                // equals requestKey because of the staleness check above.
                                mAdapter.setKey(mEtContent.getText().toString().trim());
                                mRvSearchResult.setVisibility(View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.toastCenter(SearchAddressActivity.this, "查询出错，错误代码：" + rCode);
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                } else {
                    mRvSearchResult.setVisibility(View.GONE);
                    mIvClear.setVisibility(View.GONE);
                }
            }
        });
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtContent.setText("");
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<Tip>() {
            @Override
            public void onItemClick(Tip data, int i) {
                Intent intent = new Intent();
                // The position indexes mDataList, the same list the adapter shows, so the returned
                // Tip is the row that was tapped.
                intent.putExtra("search_address_result", mDataList.get(i));
                SearchAddressActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });

        // A selected city only changes the label and later queries; results already on screen are
        // not re-queried.
        viewModel.registerEvent("select_city", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                currentCity = s;
                mTvCurCity.setText(currentCity);
            }
        });
    }

    private void initView() {
        mEtContent.requestFocus();
        mTvCurCity = findViewById(R.id.tv_cur_city);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cur_city) {
            // The chosen city comes back through the "select_city" event observed in initListener.
            SelectCityActivity.start(this);

        }
    }

    /**
     * The value passed as resultCode is used as the request code of startActivityForResult, so the
     * caller sees it as requestCode, with the Tip under "search_address_result".
     */
    public static void startActivity(Activity aty, int resultCode, String city) {
        Intent intent = new Intent(aty, SearchAddressActivity.class);
        intent.putExtra("arg_city", city);
        aty.startActivityForResult(intent, resultCode);
    }
}
