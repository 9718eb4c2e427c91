// Stand-in for MZBannerView (com.zhouwei.mzbanner, JitPack only, not served here): a FrameLayout
// hosting an androidx ViewPager whose pages are made by the holders given to setPages, with a
// "page/total" indicator at the bottom. Pages don't loop and don't turn by themselves.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page fills the whole width and no page transformer is set, whereas the library by default
 * shows the neighbouring pages scaled down at the sides.
 */
public class MZBannerView<T> extends FrameLayout {
    private final ViewPager mViewPager;
    private final TextView mIndicator;
    private final List<T> mDatas = new ArrayList<>();
    private BannerPageClickListener mBannerPageClickListener;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        addView(mIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setPages(List<T> datas, final MZHolderCreator<? extends MZViewHolder<T>> holderCreator) {
        mDatas.clear();
        mDatas.addAll(datas);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                MZViewHolder<T> holder = holderCreator.createViewHolder();
                final View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, mDatas.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBannerPageClickListener != null) mBannerPageClickListener.onPageClick(page, position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        updateIndicator();
    }

    private void updateIndicator() {
        mIndicator.setText(mDatas.isEmpty() ? "" : (mViewPager.getCurrentItem() + 1) + "/" + mDatas.size());
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Pages never loop here, which is what false asks for. */
    public void setCanLoop(boolean canLoop) {
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** Pages don't turn by themselves here, so there is nothing to pause. */
    public void pause() {
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
