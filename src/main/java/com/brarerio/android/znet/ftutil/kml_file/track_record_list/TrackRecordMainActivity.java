/*
 * Hosts a two-page screen, a city list and a track list in a ViewPager2, with two header tabs that
 * mirror the pager. onCreate binds views, builds the pager, then selects page 0. Tab clicks and
 * pager swipes both end in setCurPage, which returns early when the page is unchanged. Because of
 * that early return, the setCurrentItem call inside it and the onPageSelected callback that call
 * can trigger do not loop. curPage starts at -1, so the first setCurPage(0) in onCreate is not
 * skipped and applies the tab styling.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.ftutil.kml_file.track_record_list.cities.RecordCitiesFragment;

import java.lang.reflect.Field;

public class TrackRecordMainActivity extends BaseActivity {
    public static final int POS_CITY = 0;
    public static final int POS_TRACK = 1;
    public int curPage = -1;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.fl_city)
    FrameLayout mFlCity;
    @BindView(R.id.fl_track)
    FrameLayout mFlTrack;
    @BindView(R.id.vp)
    ViewPager2 mVp;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_track)
    TextView mTvTrack;

    private void initViewPager() {
        //增大ViewPager的滑动触发阈值
        try {
            // The fields are looked up by name through reflection. Any failure lands in the empty
            // catch, which leaves the pager with its default slop while the rest of the setup
            // still runs.
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) mRecyclerViewField.get(mVp);

            Field mTouchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");

            mTouchSlop.setAccessible(true);
            // The slop is set on the pager's own RecyclerView, so a drag must move further before
            // the pager starts paging.
            mTouchSlop.set(recyclerView, 300);
        } catch (Exception ignore) {
        }

        mVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        mVp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives the city page and any other position gives the track page;
                // getItemCount of 2 limits positions to 0 and 1, matching POS_CITY and POS_TRACK.
                if (position == 0) {
                    return new RecordCitiesFragment();
                } else {
                    return new TrackListFragment();
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
                // The cache size equals getItemCount, which is 2, so both pages' item views can
                // stay cached when swiped off screen instead of being rebound.
                super.onAttachedToRecyclerView(recyclerView);
                //主要是手动设置其RecyclerView的缓存数量:
                recyclerView.setItemViewCacheSize(getItemCount());
            }
        });

        // Swipes reach setCurPage through selectPage. When setCurPage itself moved the pager,
        // curPage already equals the position, so this call returns at once.
        mVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectPage(TrackRecordMainActivity.this, position);
            }
        });
    }

    /**
     * i is expected to be 0 or 1. Any other value leaves both tabs unselected with normal
     * typeface, and that value is still passed to setCurrentItem.
     */
    private void setCurPage(int i) {
        if (curPage == i) {
            return;
        }
        curPage = i;

        // Selection state and bold text follow the chosen page. For example, i = 1 gives the city
        // tab unselected and normal, and the track tab selected and bold.
        mFlCity.setSelected(i == 0);
        mFlTrack.setSelected(curPage == 1);

        mTvCity.setTypeface(curPage == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvTrack.setTypeface(curPage == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        // The pager is moved last, after curPage is updated, so the onPageSelected this may fire
        // finds curPage equal and stops.
        mVp.setCurrentItem(i);
    }

    /**
     * Starts the screen with a plain intent carrying no extras; it always opens on the city page.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TrackRecordMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The listeners that call this are installed by TrackRecordMainActivity_ViewBinding. Back
     * leaves the screen, each tab container selects its page, and any other id does nothing.
     */
    @OnClick({R.id.iv_back, R.id.fl_city, R.id.fl_track})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_city:
                setCurPage(0);
                break;
            case R.id.fl_track:
                setCurPage(1);
                break;
            default:

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_trackrecord_main);
        ButterKnife.bind(this);
        initViewPager();
        setCurPage(0);
    }

    /**
     * Static entry used by the page-change callback to reach the private setCurPage.
     */
    public static void selectPage(TrackRecordMainActivity activity, int position) {
        activity.setCurPage(position);
    }
}
