/*
 * Hosts three pages in a ViewPager2, in order: the user's dots, published dots and track dots,
 * with a tab header for each, a search icon and a calendar filter for the track page. A tab click
 * and a swipe both lead to setCurPage, which updates the tab styles, the pager, the search icon
 * and the calendar icon. The track dates are requested from DotViewModel during creation, and the
 * result decides whether the calendar icon can show. The callbacks map lets the search icon notify
 * the current page's fragment. The static weak reference lets finishActivity close the latest
 * instance from outside.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.StringListResponseData;
import com.brarerio.android.znet.map.record_dot.my_dot.MyDotFragment;
import com.brarerio.android.znet.map.record_dot.my_publish_dot.MyPublishDotFragment;
import com.brarerio.android.znet.map.record_dot.track_dot.TrackDotFragment;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.KeyBoardUtils;
import com.brarerio.android.znet.widget.calendar_view.Calendar;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class MyDotMainActivity extends BaseActivity {

    /**
     * These indexes must match the order used in createFragment and the three tab ids in onClick.
     */
    private static final int POS_MINE = 0;
    private static final int POS_PUBLISH = 1;
    private static final int POS_TRACK = 2;

    @BindView(R.id.tv_track)
    TextView mTvTrack;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.my_dot)
    TextView mTvMyDot;
    @BindView(R.id.search_button)
    ImageView mIvSearch;
    @BindView(R.id.fl_my_dot)
    FrameLayout mFlMyDot;
    @BindView(R.id.fl_publish)
    FrameLayout mFlPublish;
    @BindView(R.id.fl_track)
    FrameLayout mFlTrack;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_calendar)
    ImageView mIvCalendar;

    @BindView(R.id.vp)
    ViewPager2 mVp;
    /**
     * Points to this instance once onCreate has run.
     */
    public MyDotMainActivity mMyDotMainActivity;

    /**
     * Starts at -1 so that the first setCurPage call, with any real position, passes the equality
     * guard.
     */
    private int curPos = -1;
    /**
     * Null until the date query succeeds; while it is null or empty, the calendar icon stays
     * hidden.
     */
    private List<String> mTrackDateList;
    private DotViewModel mTrackDotViewModel;

    /**
     * Keyed by page position. It is filled only when the pager creates or restores the mine and publish pages,
     * so the track page has no entry.
     */
    public HashMap<Integer, CommonCallback<Object>> callbacks = new HashMap<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyDotMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The index is applied by setCurrentItem at the end of onCreate; without the extra, page 0 is
     * used.
     */
    public static void start(Context context, int defaultSelectIndex) {
        Intent intent = new Intent(context, MyDotMainActivity.class);
        intent.putExtra("arg_default_select_index", defaultSelectIndex);
        context.startActivity(intent);
    }
    /**
     * Having arg_city makes the search icon visible; all the extras are also copied into the first
     * page's arguments.
     */
    public static void start(Context context, String city, String country) {
        Intent intent = new Intent(context, MyDotMainActivity.class);
        intent.putExtra("arg_city", city);
        intent.putExtra("arg_country", country);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saves this instance weakly so finishActivity can reach it without keeping it alive.
        activityRef = new WeakReference<>(this);
        setContentView(R.layout.activity_layout_my_dot_main);
        ButterKnife.bind(this);
        // initData must run first: it creates mTrackDotViewModel, which initListeners then
        // observes.
        initData();
        initListeners();
        initViewPager();
        // After recreation, FragmentStateAdapter reuses the restored fragments without calling
        // createFragment, so the map is rebuilt here from the fragment manager.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyDotFragment) {
                callbacks.put(POS_MINE, (MyDotFragment) fragment);
            } else if (fragment instanceof MyPublishDotFragment) {
                callbacks.put(POS_PUBLISH, (MyPublishDotFragment) fragment);
            }
        }
        mMyDotMainActivity = this;

        if(getIntent().hasExtra("arg_city")){
            mIvSearch.setVisibility(View.VISIBLE);
            // The tag holds the visibility the icon should have on the first page; setCurPage
            // reads it back when that page is selected again.
            mIvSearch.setTag(View.VISIBLE);
            mIvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon shows only on the first page, so this normally finds the
                    // MyDotFragment entry; a missing entry is skipped.
                    CommonCallback<Object> callback = callbacks.get(curPos);
                    if(callback != null){
                        callback.onSuccess(null);
                    }
                    // Setting the tag to GONE keeps the icon hidden for the rest of this
                    // activity's life, even after switching pages.
                    mIvSearch.setTag(View.GONE);
                    mIvSearch.setVisibility(View.GONE);
                }
            });
        }else{
            mIvSearch.setVisibility(View.GONE);
            mIvSearch.setTag(View.GONE);
        }
        mVp.setCurrentItem(getIntent().getIntExtra("arg_default_select_index", 0), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptied so the map no longer holds the page fragments after the activity is destroyed.
        callbacks.clear();
    }

    private void initData() {
        mTrackDotViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mTrackDotViewModel);
        // The result arrives through the observer that initListeners registers.
        mTrackDotViewModel.queryTrackDotDates();
    }

    private void initListeners() {
        mTrackDotViewModel.getTrackDotDatesResult().observe(this, new Observer<BaseResult<StringListResponseData>>() {
            @Override
            public void onChanged(BaseResult<StringListResponseData> result) {
                // On failure the date list is left as it was.
                if (result.isSuccess) {
                    mTrackDateList = result.data.data;
                    // The icon is shown only when the track page is already current; otherwise
                    // setCurPage shows it once that page is selected.
                    if (curPos == POS_TRACK && !CommonUtils.isListEmpty(mTrackDateList)) {
                        setCalendarDrawableColor();
                        mIvCalendar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initViewPager(){
        // A limit of 3 covers every page, so all three fragments stay alive while swiping.
        mVp.setOffscreenPageLimit(3);
        mVp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    MyDotFragment myDotFragment = new MyDotFragment();
                    Bundle arguments = getIntent().getExtras();
                    if(arguments != null) {
                        // A clone is passed, so the fragment gets its own Bundle instead of the
                        // intent's extras object.
                        myDotFragment.setArguments((Bundle) arguments.clone());
                    }
                    callbacks.put(POS_MINE, myDotFragment);
                    return myDotFragment;
                } else if (position == 2) {
                    return new TrackDotFragment();
                } else {
                    MyPublishDotFragment publishDotFragment = new MyPublishDotFragment();
                    callbacks.put(POS_PUBLISH, publishDotFragment);
                    return publishDotFragment;
                }
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });

        mVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes and tab clicks both end in setCurPage, so header state follows the pager
                // either way.
                selectPage(MyDotMainActivity.this,position);
            }
        });
    }


    @OnClick({R.id.fl_my_dot, R.id.fl_publish, R.id.fl_track, R.id.iv_back, R.id.iv_calendar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_my_dot:
                setCurPage(POS_MINE);
                break;
            case R.id.fl_publish:
                setCurPage(POS_PUBLISH);
                break;
            case R.id.fl_track:
                setCurPage(POS_TRACK);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                mTrackDotViewModel.getDateSelection();
                DialogUtil.showDateSelectDialog(this, mTrackDateList, mTrackDotViewModel.getFilterDate(), new MonthViewLayout.OnDayClickListener() {
                    @Override
                    public void onDayClick(Calendar calendar) {
                        // A null day clears the filter; otherwise the day's scheme text becomes
                        // the filter date.
                        if (calendar == null) {
                            mTrackDotViewModel.setFilterDate(null);
                        } else {
                            mTrackDotViewModel.setFilterDate(calendar.getSchemeText());
                        }
                        // Recolours the icon so it reflects whether a filter is now set.
                        refreshCalendarColor(MyDotMainActivity.this);
                        DialogUtil.dismiss();
                    }
                });
                break;
        }

    }

    public static void refreshCalendarColor(MyDotMainActivity myDotMainActivity){
        myDotMainActivity.setCalendarDrawableColor();
    }

    public static void selectPage(MyDotMainActivity mainActivity, int curPos){
        mainActivity.setCurPage(curPos);
    }

    /**
     * Returns true only if a live instance that was not already finishing has been asked to
     * finish.
     */
    public static boolean finishActivity(){
        if(activityRef != null){
            MyDotMainActivity activeActivity = activityRef.get();
            if(activeActivity != null && !activeActivity.isDestroyed() && !activeActivity.isFinishing()){
                activeActivity.finish();
                return true;
            }
        }
        return false;
    }

    public static WeakReference<MyDotMainActivity> activityRef;

    private void setCurPage(int pos) {
        // This guard ends the loop: setCurrentItem below fires onPageSelected, which calls
        // setCurPage with the same pos and returns here at once.
        if(curPos == pos) return;

        curPos = pos;

        mFlMyDot.setSelected(pos == POS_MINE);
        mFlPublish.setSelected(curPos == POS_PUBLISH);
        mFlTrack.setSelected(curPos == POS_TRACK);

        mTvMyDot.setTypeface(curPos == POS_MINE ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvPublish.setTypeface(curPos == POS_PUBLISH ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvTrack.setTypeface(curPos == POS_TRACK ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        mVp.setCurrentItem(pos);
        if (curPos == POS_MINE) {
            // The tag is an Integer visibility value set in onCreate, so it is unboxed straight
            // back into setVisibility.
            mIvSearch.setVisibility((int) mIvSearch.getTag());
        } else {
            mIvSearch.setVisibility(View.GONE);
            // Hides the keyboard when leaving the first page, which is the one with search.
            KeyBoardUtils.hideInputForce(this);
        }

        if (curPos == POS_TRACK) {
            if (CommonUtils.isListEmpty(mTrackDateList)) {
                mIvCalendar.setVisibility(View.GONE);
            } else {
                setCalendarDrawableColor();
                mIvCalendar.setVisibility(View.VISIBLE);
            }
        } else {
            mIvCalendar.setVisibility(View.GONE);
        }
    }

    /**
     * Tints the calendar icon blue while a filter date is set and shows it untinted when there is
     * none.
     */
    private void setCalendarDrawableColor() {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.rili);
        if (StringUtils.isNotEmptyString(mTrackDotViewModel.getFilterDate())) {
            mIvCalendar.setImageDrawable(drawable);
            mIvCalendar.setColorFilter(getColor(R.color.common_blue));
        } else {
            mIvCalendar.clearColorFilter();
        }
        mIvCalendar.setImageDrawable(drawable);
    }
}
