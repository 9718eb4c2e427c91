/*
 * Lists countries either for browsing colleagues or for picking one country to return to the
 * caller. selectCountry starts the picker with startActivityForResult and always adds arg_country,
 * while start leaves it out. onCreate turns on pick mode when that extra is present, before the
 * first request, because requestData passes the mode flag to the view model. In pick mode a tap
 * returns the row's country value and finishes; otherwise the tap opens PersonListActivity
 * filtered by the country's converted name. The result observer refills the list, marks the
 * preselected country and shows the count in the title.
 */
package com.brarerio.android.znet.ftutil.colleague_place.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.common.android.applib.base.BaseResult;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ListMapResponseData;
import com.brarerio.android.znet.ftutil.colleague_place.BaseColleaguePlaceListActivity;
import com.brarerio.android.znet.ftutil.colleague_place.TimeType;
import com.brarerio.android.znet.ftutil.colleague_place.adapter.CountryAdapter;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 全部国家界面
 */
public class CountryListActivity extends BaseColleaguePlaceListActivity {

    private final List<Map<String, Object>> list = new ArrayList<>();
    private CountryAdapter mAdapter;
    private String mCountry;
    /**
     * Set only in onCreate, from the presence of arg_country. It controls both the request and
     * what a tap does.
     */
    private boolean isSelectCountry = false;

    public static void selectCountry(Activity context, String country,TimeType timeType,String targetId,boolean allAppSelect,int requestCode) {
        Intent intent = new Intent(context, CountryListActivity.class);
        intent.putExtra("arg_title",context.getString(R.string.switch_country));
        // Even a null country still creates the arg_country key, so hasExtra in onCreate returns
        // true and pick mode is turned on.
        intent.putExtra("arg_country",country);
        intent.putExtra("arg_time",timeType);
        intent.putExtra("arg_id",targetId);
        intent.putExtra("arg_all_user_auth",allAppSelect);
        context.startActivityForResult(intent,requestCode);
    }


    public static void start(Context context, String title, TimeType timeType,String filterIds,boolean allAppSelect) {
        Intent intent = new Intent(context, CountryListActivity.class);
        intent.putExtra("arg_time",timeType);
        intent.putExtra("arg_title",title);
        intent.putExtra("arg_id",filterIds);
        intent.putExtra("arg_all_user_auth",allAppSelect);
        context.startActivity(intent);
    }

    @Override
    public BaseRecyclerviewAdapter getAdapter() {
        mAdapter = new CountryAdapter(this,list);
        // Select mode is set on every launch. Outside pick mode, mCountry is still null when the
        // result arrives.
        mAdapter.setSelectMode();
        return mAdapter;
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.getCountryListResult().observe(this, new Observer<BaseResult<ListMapResponseData>>() {
            @Override
            public void onChanged(BaseResult<ListMapResponseData> listMapResponseDataBaseListResult) {
                // A success that has no data body is treated like a failure and only shows the
                // message as a toast.
                if(listMapResponseDataBaseListResult.isSuccess&&listMapResponseDataBaseListResult.data!=null){
                    list.clear();
                    if(!CommonUtils.isListEmpty(listMapResponseDataBaseListResult.data.data)){
                        list.addAll(listMapResponseDataBaseListResult.data.data);
                    }

                    mAdapter.setSelectValue(mCountry);
                    mAdapter.notifyDataSetChanged();

                }else{
                    viewModel.showToast(listMapResponseDataBaseListResult.message);
                }

                int nums = list.size();

                // This replaces the title set in onCreate. The count is the refilled list size, or
                // the old size after a failure.
                mTvTitle.setText(getString(R.string.switch_country)+"·"+nums);

            }
        });

        mAdapter.setOnItemClickListener((Map<String, Object> data, int position) -> {
            // In pick mode the row's raw country value is returned with RESULT_OK and the screen
            // closes, skipping the browse path below.
            if(isSelectCountry){
                String country = (String) data.get("country");
                mAdapter.setSelectValue(country);
                resultIntent.putExtra("arg_country",country);
                setResult(RESULT_OK,resultIntent);
                finish();
                return;
            }

            String country = (String) data.get("country");

            String name;
            //根据当前系统语言展示对应的国家名称
            if(OsUtils.isZh()){
                //中文状态
                name = GeoRepository.getInstance().getCountryName(country);

            }else{
                //英文状态
                name = GeoRepository.getInstance().getCountryToEn(country);//转成英文
            }

            // The converted name is used both as the title and as the country filter. If the
            // repository gives no name for the row, nothing opens.
            if(TextUtils.isEmpty(name)){
                return;
            }
            PersonListActivity.start(CountryListActivity.this,name, timeType,name,null,targetId,allUserAuth);

        });

    }

    @Override
    public void requestData(String keyword, boolean isLoadMore) {

        // The pick-mode flag is part of the request, so it has to be set before the first call in
        // onCreate.
        viewModel.getCountryListInfo(keyword, timeType,targetId,allUserAuth,isSelectCountry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be read first because requestData at the end depends on isSelectCountry.
        // Pick mode also hides the right-hand header view.
        if(getIntent().hasExtra("arg_country")){
            mCountry = getIntent().getStringExtra("arg_country");
            mTvTitle.setText(Locale.getDefault().getLanguage().equals("zh")?GeoRepository.getInstance().getCountryName(getString(R.string.switch_country))
                    :GeoRepository.getInstance().getCountryToEn(getString(R.string.switch_country)));
            mTvRight.setVisibility(View.GONE);
            isSelectCountry = true;

        }

        disableRefreshLoadMore();
        viewModel.showLoading(true);
        requestData(searchKeyword,false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
