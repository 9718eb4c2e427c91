/*
 * Hosts three child tabs (concern, punch-in record, contribution) in a ViewPager under a custom
 * header, together with a message entry showing an unread count and red dots on two tabs. curPos
 * holds the selected tab, and setCurrentPage is where page swipes and header taps both end up: it
 * syncs the pager and header styling and auto-refreshes a tab that has a red dot. Message counts
 * arrive through CommentViewModel LiveData after refreshData asks for them. The static resumeTime
 * and pauseTime decide in onResume whether the selected tab is refreshed. onCreateView inflates
 * and binds the views; onViewCreated then loads the view models, wires the listeners and selects
 * the punch-in tab.
 */
package com.brarerio.android.znet.ft_circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.bean.MessageNumResponse;
import com.brarerio.android.znet.city_page.FtViewModel;
import com.brarerio.android.znet.comment.CommentViewModel;
import com.brarerio.android.znet.ft_circle.ft_circle_concern.FTCircleConcernFragment;
import com.brarerio.android.znet.ft_circle.ft_circle_punchin_record.FTCirclePunchInRecordFragment;
import com.brarerio.android.znet.ft_circle.ft_contribution.FtContributionFragment;
import com.brarerio.android.znet.interactive_message.InteractiveMessageActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.PreferenceUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 动态 tab
 */
public class FtCircleFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private FrameLayout mFlTop;
    private RelativeLayout mRlMessage;
    private TextView mTvMessageNum;
    private View mIvRedPointConcern;
    private FrameLayout mFlPunch;
    private FrameLayout mFlContribution;
    private TextView mTvConcern;
    private TextView mTvPunch;
    private TextView mTvContribution;
    private ViewPager mViewpager;

    /**
     * These positions must match the getItem switch and the adapter count of 3.
     */
    private final int POS_CONCERN_RECORD = 0;
    private final int POS_PUNCH_IN_RECORD = 1;
    private final int POS_CONTRIBUTION = 2;
    /**
     * Static, so every instance of this fragment shares these timestamps.
     */
    private static long resumeTime;  //  onResume 时间
    private static long pauseTime;   //   onPause 时间

    private FtViewModel mViewModel;
    private CommentViewModel commentViewModel;

    /**
     * -1 means no tab is selected yet, so the first setCurrentPage call never hits its early
     * return.
     */
    private int curPos = -1;

    private ViewGroup mLlRecommend;
    private TextView mTvRecommend;
    private ViewGroup mLlConcern;
    private View mIvRedPointContribution;

    // 评论消息数量
    private int commentMessageNum = 0;
    // 点赞消息数量
    private int praiseMessageNum = 0;

    private void initData() {
        Debug.log(TAG, "initData");
        // Scoped to the host activity, so other fragments of the same activity share these view
        // models; getActivity() must not be null at this point.
        commentViewModel = new ViewModelProvider(getActivity()).get(CommentViewModel.class);
        mViewModel = new ViewModelProvider(getActivity()).get(FtViewModel.class);
    }

    private void initListener() {
        mRlMessage.setOnClickListener(this);


        // With this behavior only the visible child reaches RESUMED and the others stop at
        // STARTED, which works with the RESUMED check in BaseFtCircleFragment. This adapter may
        // destroy off-screen children, so the getFragments() lookups below can find nothing, and
        // then ifPresent skips the call.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                switch (i) {
                    case POS_CONCERN_RECORD:
                        return FTCircleConcernFragment.newInstance();
                    case POS_PUNCH_IN_RECORD:
                        return FTCirclePunchInRecordFragment.newInstance();
                    case POS_CONTRIBUTION:
                        return FtContributionFragment.newInstance();
                }
                // Reached only for an index outside 0 to 2, which the count of 3 does not produce.
                return new Fragment();
            }

            public final int initialPosition = POS_CONTRIBUTION;
        });

        // rootView is reused, so this ViewPager survives view recreation; clearing first stops
        // each onViewCreated from stacking another listener.
        mViewpager.clearOnPageChangeListeners();
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes go through setCurrentPage; after a header tap has already set curPos,
                // this call returns at once because pos equals curPos.
                setCurrentPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        mLlConcern.setOnClickListener(this);
        mFlPunch.setOnClickListener(this);
        mFlContribution.setOnClickListener(this);


        // Tied to the view lifecycle, so the observer is removed in onDestroyView. A result with
        // null data changes nothing. A total of 3 shows "3", and a total of 0 hides the badge and
        // clears its text.
        commentViewModel.getMessageNumResult().observe(getViewLifecycleOwner(), new Observer<BaseResult<MessageNumResponse>>() {
            @Override
            public void onChanged(BaseResult<MessageNumResponse> messageNumResponseBaseResult) {
                if (messageNumResponseBaseResult.data != null) {
                    MessageNumResponse.DataBean data = messageNumResponseBaseResult.data.getData();
                    mTvMessageNum.setVisibility(data.getTotalCnt() > 0 ? View.VISIBLE : View.GONE);
                    mTvMessageNum.setText(data.getTotalCnt() > 0 ? String.valueOf(messageNumResponseBaseResult.data.getData().getTotalCnt()) : "");
                    // These two counts decide which message list opens when the message entry is
                    // tapped.
                    commentMessageNum = data.getCommentRedCnt();
                    praiseMessageNum = data.getPraiseRedCnt();
                    mIvRedPointContribution.setVisibility(data.getContributionCnt() > 0 ? View.VISIBLE : View.GONE);

                    // The stored count comes from focusonNum, while the red dot follows
                    // focusonCnt.
                    concernMessageNum = data.getFocusonNum();
                    mIvRedPointConcern.setVisibility(data.getFocusonCnt() > 0 ? View.VISIBLE : View.GONE);
                }


            }
        });

        // A punch-in success zeroes pauseTime, so on the next onResume the gap resumeTime minus 0
        // is far over five minutes and the selected tab refreshes.
        commentViewModel.registerEvent("punch_in_success", BaseEvent.class).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                pauseTime = 0;
            }
        });
    }

    private void initView(View rootView) {
        mFlTop = rootView.findViewById(R.id.fl_top);
        mRlMessage = rootView.findViewById(R.id.rl_message);
        mTvMessageNum = rootView.findViewById(R.id.tv_message_num);
        mLlConcern = rootView.findViewById(R.id.ll_concern);
        mIvRedPointConcern = rootView.findViewById(R.id.iv_red_point0);
        mFlPunch = rootView.findViewById(R.id.fl_punch);
        mFlContribution = rootView.findViewById(R.id.fl_contribution);
        mIvRedPointContribution = rootView.findViewById(R.id.iv_red_point2);
        mTvConcern = rootView.findViewById(R.id.tv_concern);
        mTvPunch = rootView.findViewById(R.id.tv_punch);
        mTvContribution = rootView.findViewById(R.id.tv_contribution);
        mViewpager = rootView.findViewById(R.id.viewpager);

        // Must run after mFlTop is found, since it adjusts that view's layout params.
        setTranslucentForWindow(getActivity());
    }

    public static FtCircleFragment newInstance() {
        FtCircleFragment f = new FtCircleFragment();
        Bundle bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Debug.log(TAG, "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept across view destruction and reused, so inflation happens only
        // once; initView still rebinds the fields on each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ft_circle, container, false);
        }
        initView(rootView);
        Debug.log(TAG, "onCreateView");
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Debug.log(TAG, "onViewCreated");
        // Zeroing pauseTime makes the first onResume after view creation pass the five-minute
        // check and refresh.
        pauseTime = 0;
        initData();
        initListener();
        // The default tab is the punch-in record. Resetting curPos to -1 makes sure this call takes
        // effect.
        curPos = -1;
        setCurrentPage(POS_PUNCH_IN_RECORD);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Debug.log(TAG, "onDestroyView");
    }

    @Override
    public void onResume() {
        super.onResume();
        Debug.log(TAG, "onResume");
        // For example, pausing at t and resuming at t plus 6 minutes gives 360000 ms, more than
        // 300000, so the tab refreshes. A refresh also happens whenever no preference entry exists
        // under the list path joined with the current uid.
        resumeTime = System.currentTimeMillis();
        if (resumeTime - pauseTime > 5 * 60 * 1000 || !PreferenceUtil.contains("/cjMap/getFtCircleList" + UserRepository.getInstance().getUid())) {
            resumeTime = 0;
            pauseTime = 0;
            scrollAndRefresh();
        }

        // A tab with a visible red dot refreshes itself when the fragment resumes on it; the
        // punch-in tab has no such check.
        if (curPos == POS_CONTRIBUTION && mIvRedPointContribution.getVisibility() == View.VISIBLE) {
            getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FtContributionFragment).findFirst().ifPresent(it -> ((FtContributionFragment) it).autoRefresh());
        }
        if (curPos == POS_CONCERN_RECORD && mIvRedPointConcern.getVisibility() == View.VISIBLE) {
            getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FTCircleConcernFragment).findFirst().ifPresent(it -> ((FTCircleConcernFragment) it).autoRefresh());
        }

    }

    // 切换tab时 刷新
    public void scrollOrRefresh() {
        // Callers can call this at any time; it does nothing unless the fragment is attached and
        // RESUMED.
        if (getActivity() == null) {
            return;
        }
        Lifecycle.State currentState = getLifecycle().getCurrentState();
        if (currentState != Lifecycle.State.RESUMED) {
            return;
        }


        scrollAndRefresh();
    }

    /**
     * Refreshes only the selected child with onRefresh(true, true); when curPos is -1 or the child
     * is not found, nothing happens.
     */
    public void scrollAndRefresh() {

        if (curPos == POS_PUNCH_IN_RECORD) {
            getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FTCirclePunchInRecordFragment).findFirst().ifPresent(it -> ((FTCirclePunchInRecordFragment) it).onRefresh(true, true));
        } else if (curPos == POS_CONTRIBUTION) {
            getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FtContributionFragment).findFirst().ifPresent(it -> ((FtContributionFragment) it).onRefresh(true, true));
        } else if (curPos == POS_CONCERN_RECORD) {
            getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FTCircleConcernFragment).findFirst().ifPresent(it -> ((FTCircleConcernFragment) it).onRefresh(true, true));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded so that the next onResume can measure how long the fragment was away.
        pauseTime = System.currentTimeMillis();
        Debug.log(TAG, "onPause");
    }

    @Override
    public void onStop() {
        Debug.log(TAG, "onStop");
        super.onStop();
    }


    @SuppressLint("ResourceAsColor")
    public void setTranslucentForWindow(Activity activity) {
        // 透明状态栏
        int statusBarHeight = SizeUtil.getStatusBarHeight(getActivity());
        // The cast requires mFlTop's parent to be a LinearLayout; any other parent would throw
        // ClassCastException. The top margin becomes the status bar height, so the header sits
        // below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFlTop
                .getLayoutParams();
        params.setMargins(0, statusBarHeight, SizeUtil.dip2px(getActivity(), 0), 0);

        mFlTop.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping a tab that is not selected switches to it; tapping the selected tab refreshes it
        // instead.
        if (id == R.id.ll_concern) {
            if (curPos != POS_CONCERN_RECORD) {
                setCurrentPage(POS_CONCERN_RECORD);
            } else {
                //刷新
                getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FTCircleConcernFragment).findFirst().ifPresent(it -> ((FTCircleConcernFragment) it).autoRefresh());
            }
        } else if (id == R.id.fl_punch) {
            if (curPos != POS_PUNCH_IN_RECORD) {
                setCurrentPage(POS_PUNCH_IN_RECORD);
            } else {
                //刷新
                getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FTCirclePunchInRecordFragment).findFirst().ifPresent(it -> ((FTCirclePunchInRecordFragment) it).autoRefresh());
            }
        } else if (id == R.id.fl_contribution) {
            if (curPos != POS_CONTRIBUTION) {
                setCurrentPage(POS_CONTRIBUTION);
            } else {

                getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FtContributionFragment).findFirst().ifPresent(it -> ((FtContributionFragment) it).autoRefresh());

            }
        } else if (id == R.id.rl_message) {

            // The praise list opens only when there are no comment messages and at least one
            // praise. Comment 2 with praise 5 opens comments; comment 0 with praise 3 opens
            // praise; both 0 opens comments.
            int messageType = 0;//评论
            if (commentMessageNum == 0 && praiseMessageNum > 0) {
                messageType = 1;//点赞
            }
            InteractiveMessageActivity.start(getActivity(), messageType,"00");
        }

    }

    private void setCurrentPage(final int pos) {
        // Repeat selection of the same tab is a no-op, which keeps swipe and tap paths from
        // restyling and refreshing twice.
        if (pos == curPos) {
            return;
        }
        curPos = pos;

        // Skipped when a swipe has already moved the pager, so the pager is not set to the page it
        // is already on.
        if (mViewpager.getCurrentItem() != curPos) {
            mViewpager.setCurrentItem(curPos);
        }

        mLlConcern.setSelected(curPos == POS_CONCERN_RECORD);
        mFlPunch.setSelected(curPos == POS_PUNCH_IN_RECORD);
        mFlContribution.setSelected(curPos == POS_CONTRIBUTION);

        mTvConcern.setTypeface(curPos == POS_CONCERN_RECORD ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvPunch.setTypeface(curPos == POS_PUNCH_IN_RECORD ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvContribution.setTypeface(curPos == POS_CONTRIBUTION ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        // setTextSize(float) uses sp units: 17 for the selected tab, 15 for the rest.
        mTvConcern.setTextSize(curPos == POS_CONCERN_RECORD ? 17 : 15);
        mTvPunch.setTextSize(curPos == POS_PUNCH_IN_RECORD ? 17 : 15);
        mTvContribution.setTextSize(curPos == POS_CONTRIBUTION ? 17 : 15);

        // Same red-dot auto-refresh as in onResume, run here when the user switches to such a tab.
        if (curPos == POS_CONTRIBUTION && mIvRedPointContribution.getVisibility() == View.VISIBLE) {
            getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FtContributionFragment).findFirst().ifPresent(it -> ((FtContributionFragment) it).autoRefresh());
        }
        if (curPos == POS_CONCERN_RECORD && mIvRedPointConcern.getVisibility() == View.VISIBLE) {
            getChildFragmentManager().getFragments().stream().filter(it -> it instanceof FTCircleConcernFragment).findFirst().ifPresent(it -> ((FTCircleConcernFragment) it).autoRefresh());
        }
    }

    /**
     * Latest focusonNum from the message count result.
     */
    private int concernMessageNum = 0;

    public void refreshData() {

        // Only starts the request; the counts arrive through the LiveData observed in
        // initListener. commentViewModel is set in initData, so calling this before onViewCreated
        // would throw NullPointerException.
        commentViewModel.getMessageNum();
    }

}
