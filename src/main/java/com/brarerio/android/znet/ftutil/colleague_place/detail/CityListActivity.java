/*
 * Shows a single, unpaged list of cities and opens a person list for the city the user taps. start
 * puts the title, time type, filter id and permission flag into the intent. onCreate shows the
 * loader, turns off pull-to-refresh and load-more, and requests the whole list once. The city
 * result observer refills the list that the adapter renders and rewrites the title with the row
 * count. getAdapter has to run before initListener, because the click listener is attached to the
 * adapter that getAdapter creates.
 */
package com.brarerio.android.znet.ftutil.colleague_place.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.common.android.applib.base.BaseResult;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ListMapResponseData;
import com.brarerio.android.znet.ftutil.colleague_place.BaseColleaguePlaceListActivity;
import com.brarerio.android.znet.ftutil.colleague_place.TimeType;
import com.brarerio.android.znet.ftutil.colleague_place.adapter.CityAdapter;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CityListActivity extends BaseColleaguePlaceListActivity {

    /**
     * The adapter renders this list. It is cleared and refilled in place so the adapter keeps
     * pointing at the same instance.
     */
    private final List<Map<String, Object>> list = new ArrayList<>();
    private CityAdapter mAdapter;

    public static void start(Activity context, String title, TimeType timeType,String mFilterIds,boolean mAllAppSelect) {
        Intent intent = new Intent(context, CityListActivity.class);
        intent.putExtra("arg_time",timeType);
        intent.putExtra("arg_title",title);
        intent.putExtra("arg_id",mFilterIds);
        intent.putExtra("arg_all_user_auth",mAllAppSelect);
        context.startActivity(intent);
    }

    @Override
    public BaseRecyclerviewAdapter getAdapter() {
        mAdapter = new CityAdapter(this,list);
        return mAdapter;
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.getCityListResult().observe(this, new Observer<BaseResult<ListMapResponseData>>() {
            @Override
            public void onChanged(BaseResult<ListMapResponseData> listMapResponseDataBaseListResult) {
                if(listMapResponseDataBaseListResult.isSuccess){
                    // A successful result replaces every row. A failed one only shows a toast and
                    // keeps the previous rows, and their count still goes into the title below.
                    list.clear();
                    if(!CommonUtils.isListEmpty(listMapResponseDataBaseListResult.data.data)){
                        list.addAll(listMapResponseDataBaseListResult.data.data);
                    }
                    mAdapter.notifyDataSetChanged();

                }else{
                    viewModel.showToast(listMapResponseDataBaseListResult.message);
                }

                // The count comes from the list, so twelve rows give the converted city label
                // followed by "·12". The zh check picks which direction the label is converted in.
                int nums = list.size();

                if(Locale.getDefault().getLanguage().equals("zh")){
                    mTvTitle.setText(GeoRepository.getInstance().getCityEnToZH(getString(R.string.city))+"·"+nums);
                }else{
                    mTvTitle.setText(GeoRepository.getInstance().getCityZHToEn(getString(R.string.city))+"·"+nums);

                }


            }
        });

        mAdapter.setOnItemClickListener((data, position) -> {
            String country = (String) data.get("country");
            String city = (String) data.get("cityname");

            // Rows without a city name are ignored. The raw city value is passed to the person
            // list as its filter, and only the title uses the converted name.
            if(city==null){
                return;
            }

            StringBuilder builder = new StringBuilder();

            if(OsUtils.isZh()){
                builder.append(GeoRepository.getInstance().getCityEnToZH(city));
            }else{
                builder.append(GeoRepository.getInstance().getCityZHToEn(city));
            }

            PersonListActivity.start(this,builder.toString(),timeType,null,city,targetId,allUserAuth);

        });
    }

    @Override
    public void requestData(String keyword, boolean isLoadMore) {

        // isLoadMore is ignored because onCreate turns paging off, so each call reloads the full
        // city list.
        viewModel.getCityListInfo(keyword,targetId,timeType,allUserAuth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.showLoading(true);
        disableRefreshLoadMore();
        requestData(searchKeyword,false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
