/*
 * Shows a paged list of colleagues filtered by time type, country and city, with tap-to-call and a
 * jump to a member's zone page. onCreate reads the city and country extras and then makes the
 * first request; later refresh and load-more calls go through requestData with the same filters.
 * The observer merges each page into the list the adapter renders, closes the refresh or load-more
 * state, and titles the screen with the server's total. Both click listeners read from that same
 * list, so a position reported by the adapter indexes straight into it.
 */
package com.brarerio.android.znet.ftutil.colleague_place.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.common.android.applib.base.BaseListResult;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GroupMember;
import com.brarerio.android.znet.ftutil.colleague_place.BaseColleaguePlaceListActivity;
import com.brarerio.android.znet.ftutil.colleague_place.TimeType;
import com.brarerio.android.znet.ftutil.colleague_place.adapter.PersonAdapter;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonListActivity extends BaseColleaguePlaceListActivity {

    private final List<GroupMember> list = new ArrayList<>();
    private PersonAdapter mAdapter;
    /**
     * The country and city screens each set just one of these. The title logic below branches on
     * which one is empty.
     */
    private String mCountry;
    private String mCity;

    public static void start(Context context, String title, TimeType timeType,String country,String city,String filterIds,boolean allAppSelect) {
        Intent intent = new Intent(context, PersonListActivity.class);
        intent.putExtra("arg_time",timeType);
        intent.putExtra("arg_title",title);
        intent.putExtra("arg_all_user_auth", allAppSelect);
        intent.putExtra("arg_city",city);
        intent.putExtra("arg_country",country);
        intent.putExtra("arg_id",filterIds);
        context.startActivity(intent);
    }

    @Override
    public BaseRecyclerviewAdapter getAdapter() {
        mAdapter = new PersonAdapter(this,list);
        return mAdapter;
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.getPersonListResult().observe(this, new Observer<BaseListResult<List<GroupMember>>>() {
            @Override
            public void onChanged(BaseListResult<List<GroupMember>> listBaseListResult) {
                if(listBaseListResult.isSuccess){
                    // A refresh replaces the rows and a load-more page is appended. On failure the
                    // rows stay and further loading is stopped.
                    if(!listBaseListResult.isLoadMore){
                        list.clear();
                    }
                    if(!CommonUtils.isListEmpty(listBaseListResult.listData)){
                        list.addAll(listBaseListResult.listData);

                    }
                    mAdapter.notifyDataSetChanged();

                }else{
                    refreshLayout.setNoMoreData(true);
                    viewModel.showToast(listBaseListResult.message);
                }

                // The refresh or load-more spinner that was started is closed with the success
                // flag. noMoreData turns off further load-more in either case.
                if(listBaseListResult.isLoadMore){
                    refreshLayout.finishLoadMore(listBaseListResult.isSuccess);
                    if(listBaseListResult.noMoreData){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    refreshLayout.finishRefresh(listBaseListResult.isSuccess);
                    if(listBaseListResult.noMoreData){
                        refreshLayout.setNoMoreData(true);
                    }
                }


                // The title uses totalRows from the server, not the number of loaded rows, so
                // after one page of 20 out of 57 it still reads 57. When a country is set, this
                // observer does not touch the title.
                int nums = listBaseListResult.totalRows;

                if(TextUtils.isEmpty(mCountry)){
                    if(TextUtils.isEmpty(mCity)){
                        mTvTitle.setText(getString(R.string.total_person_0, nums));
                    }else{
                        if(OsUtils.isZh()){
                            //中文

                            mTvTitle.setText(GeoRepository.getInstance().getCityEnToZH(mCity)+"·"+nums);
                        }else{
                            //英文
                            mTvTitle.setText( GeoRepository.getInstance().getCityZHToEn(mCity)+"·"+nums);
                        }
                    }

                }

            }
        });

        mAdapter.setOnItemClickListener((GroupMember data, int position) -> {
            if(data==null||TextUtils.isEmpty(data.phone)){
                return;
            }

            // The number is dialed as "+", then the area code, then the phone, so area code 1 and
            // phone 5550100 give "+15550100". Rows with no phone do nothing.
            CommonUtils.doCallPhone("+"+data.areacode+data.phone,this);
        });
        mAdapter.setmSetOnAvaterClickListenner(new PersonAdapter.SetOnAvaterClickListenner() {
            @Override
            public void jumpToZone(int position) {
                // The adapter position indexes straight into the list that backs the adapter.
                GroupMember member = list.get(position);

                FTZoneActivity.start(PersonListActivity.this,member.createuid);
            }
        });
    }
    @Override
    public void requestData(String keyword, boolean isLoadMore) {
        // Both filters are converted before sending, the city with getCityEnToZH and the country
        // with getCountryName, whatever the display language.
        viewModel.getPersonListInfo(targetId,timeType, GeoRepository.getInstance().getCityEnToZH(mCity), GeoRepository.getInstance().getCountryName(mCountry),keyword,allUserAuth,isLoadMore);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCity = getIntent().getStringExtra("arg_city");
        mCountry = getIntent().getStringExtra("arg_country");
        // The extras have to be read before requestData, because the first request uses the city,
        // country and time type.
        timeType = (TimeType) getIntent().getSerializableExtra("arg_time");
        viewModel.showLoading(true);
        requestData(searchKeyword,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
