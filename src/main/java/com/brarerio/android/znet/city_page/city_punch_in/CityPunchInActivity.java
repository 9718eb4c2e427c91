/*
 * Hosts two swipeable pages for one place: location punch-in records and image-text punch-in
 * records. onCreate reads the place from the launch intent, then calls initView, initData and
 * initListener in that order, because the pager adapter and tab wiring use the views and fragments
 * those steps create. Tab taps, page swipes and the first display all go through setCurrentPage,
 * which keeps the pager position, curPos and the two tab highlights in step.
 * CityLocationRecordFragment passes PUNCH_TYPE_LOCATION with its requests.
 */
package com.brarerio.android.znet.city_page.city_punch_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.widget.RoundShadowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市页（含省市县打卡）
 */
public class CityPunchInActivity extends BaseActivity implements View.OnClickListener{
    /**
     * 位置打卡
     */
    public static final String PUNCH_TYPE_LOCATION = "00";

    /**
     * 图文打卡
     */
    public static final String PUNCH_TYPE_IMAGE_TEXT = "01";

    public ImageView ivBack;
    public TextView tvLocationRecord;
    public TextView tvImageTextRecord;
    public RoundShadowLayout flLocationRecord;
    public RoundShadowLayout flImageTextRecord;
    public ViewPager viewPager;
    public TextView tvHint;

    private String mSelectedCity;
    private String mSelectedCountry;
    private String mSelectedProvince;
    private double mSelectedLng;
    private double mSelectedLat;
    /**
     * Index 0 is the location list and index 1 the image-text list, matching the positions used by
     * setCurrentPage and onClick.
     */
    private List<Fragment> mFragmentList;

    /**
     * -1 means no page has been chosen yet, so the first setCurrentPage(0) call passes its
     * equality check.
     */
    private int curPos = -1;



    private void initData(){
        mFragmentList = new ArrayList<>(  );
        mFragmentList.add( CityLocationRecordFragment.newInstance( mSelectedCountry, mSelectedCity, mSelectedProvince ) );
        mFragmentList.add( CityImageTextRecordFragment.newInstance( mSelectedCountry, mSelectedCity, mSelectedProvince ) );
    }

    private void initListener(){
        tvLocationRecord.setOnClickListener( this );
        tvImageTextRecord.setOnClickListener( this );
        ivBack.setOnClickListener( this );

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state. The other page is created but held at started.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        // With two fragments the limit is 1, so the page that is off screen stays created instead
        // of being rebuilt on each swipe.
        viewPager.setOffscreenPageLimit( mFragmentList.size() - 1 );
        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

            }

            @Override
            public void onPageSelected( int position ) {
                setCurrentPage( position );
            }

            @Override
            public void onPageScrollStateChanged( int state ) {

            }
        } );
        // Selects the location page first and sets both tab highlights to match it.
        setCurrentPage( 0 );
    }

    private void initView(){
        ivBack = findViewById( R.id.iv_back );
        tvLocationRecord = findViewById( R.id.tv_location_record );
        tvImageTextRecord = findViewById( R.id.tv_image_text_record );
        flLocationRecord = findViewById( R.id.fl_location_record );
        flImageTextRecord = findViewById( R.id.fl_image_text_record );
        viewPager = findViewById( R.id.viewpager );
        tvHint = findViewById( R.id.tv_hint );
        // Highlights the first tab early, before initListener's setCurrentPage(0) sets both
        // highlights.
        flLocationRecord.setCustomSelected( true );
    }

    private void setCurrentPage( int pos ){
        // curPos is updated before setCurrentItem. So when setCurrentItem fires onPageSelected and
        // that re-enters with the same position, the call returns here at once instead of looping.
        if (pos == curPos)return;
        curPos = pos;
        // Skipped when the change came from a swipe, since the pager is already showing that page.
        if (viewPager.getCurrentItem() != curPos){
            viewPager.setCurrentItem( curPos );
        }
        // Exactly one tab is highlighted for position 0 or 1.
        flLocationRecord.setCustomSelected( pos == 0 );
        flImageTextRecord.setCustomSelected( pos == 1 );
    }

    /**
     * The parameters come in the order city, country, province, while the fragments' newInstance
     * takes country, city, province. Each value is matched by key, so only callers must keep this
     * order. lng and lat are stored as double extras.
     */
    public static void start( Context context, String city, String country, String province, double lng, double lat ){
        Intent intent = new Intent( context, CityPunchInActivity.class );
        intent.putExtra( "arg_city", city );
        intent.putExtra( "arg_country", country );
        intent.putExtra( "arg_province", province );
        intent.putExtra( "arg_lng", lng );
        intent.putExtra( "arg_lat", lat );
        context.startActivity( intent );
    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_location_record:
                setCurrentPage( 0 );
                break;
            case R.id.tv_image_text_record:
                setCurrentPage( 1 );
                break;
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_city_check_in );
        // A missing extra yields a null name, which is passed unchanged into both fragments'
        // arguments.
        mSelectedCity = getIntent().getStringExtra( "arg_city" );
        mSelectedCountry = getIntent().getStringExtra( "arg_country" );
        mSelectedProvince = getIntent().getStringExtra( "arg_province" );
        initView();
        initData();
        initListener();
    }
}
