/*
 * Shows a dot's network data as operator tabs in a horizontal strip above a ViewPager2 with one
 * page per operator. setData fills the shared list, stores the selected index, builds the tabs and
 * then rebuilds the pager, so tab i and page i always stand for the same operator. Each page lists
 * that operator's records, which arrive as JSON strings and are parsed at bind time into key/value
 * grids. Tapping a tab moves the pager, and selecting a page restyles the tabs and records the
 * index. Tap actions go back to the hosting context through moreInterface or open
 * AllNetworkInfoActivity.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.map.record_dot.FloatDotContentAdapter;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.FootviewDecoration;
import com.brarerio.android.znet.widget.GridLayoutItemDecoration;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;
import com.brarerio.android.znet.widget.list.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NetworkInfoLayout extends FrameLayout {
    private final HorizontalScrollView mHorizontalScrollTabs;
    private final LinearLayout mLlScrollTabs;
    public Context context;
    /**
     * Taken from the constructor's context by a cast, so any context this view is built with must
     * implement moreInterface or construction fails.
     */
    private final moreInterface mMoreInterface;
    private final View view;
    private final ViewPager2 mVp;
    /**
     * The list the pager adapter is built on; setData clears and refills this same instance rather
     * than replacing it.
     */
    public List<MineDotBean.NetworkBean> networks = new ArrayList<MineDotBean.NetworkBean>();
    private BaseRecyclerviewAdapter mVpAdapter;
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;

    /**
     * Read by every page's record list at bind time; false caps each page at two rows and shows
     * the footer that opens the full list.
     */
    public boolean showAll;
    /**
     * Used by the "more" tap to look up a record's uniqueid by page index and row, so its netinfos
     * must be in the same order as networks.
     */
    public MineDotBean.DataBean dotBean;

    public NetworkInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public NetworkInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The cast throws ClassCastException when the context does not implement moreInterface.
        mMoreInterface = (moreInterface) context;
        view = View.inflate(context, R.layout.layout_network_info_all, this);
        mHorizontalScrollTabs = view.findViewById(R.id.horizontal_layout);
        mLlScrollTabs = view.findViewById(R.id.ll_scroll_tabs);
        mVp = view.findViewById(R.id.vp);
    }

    /**
     * Adds one TextView per operator to mLlScrollTabs, in list order, so a child's index equals
     * its page index in the pager.
     */
    private void createTabs(List<MineDotBean.NetworkBean> data) {
        for (int i = 0; i < data.size(); i++) {
            MineDotBean.NetworkBean bean = data.get(i);
            final TextView tab = new TextView(context);
            // The initial selection comes from curPos, which setData assigns before calling this;
            // the styles match those in setCurTab.
            if (curPos == i) {
                tab.setBackgroundResource(R.drawable.shape_bg_1a00c7ff_radius_17);
                tab.setTextColor(getResources().getColor(R.color.common_blue));
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.setTextSize(Dimension.SP, 16);
            } else {
                tab.setBackgroundResource(0);
                tab.setTextSize(Dimension.SP, 14);
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab.setTextColor(getResources().getColor(R.color.common_grey));
            }
            // On a Chinese locale the raw operator name is shown. Otherwise three known operator
            // names are mapped to English, and any other name leaves the text empty until the
            // fallback below.
            if(OsUtils.isZh()){
                tab.setText(bean.operator);
            }else{
                if(TextUtils.equals(bean.operator,"中国移动")){
                    tab.setText("China Mobile");
                }
                if(TextUtils.equals(bean.operator,"中国电信")){
                    tab.setText("China Telecom");
                }
                if(TextUtils.equals(bean.operator,"中国联通")){
                    tab.setText("China Union");
                }
            }
            // Fallback for operators with no English mapping: the raw operator name is shown, so
            // no tab is left blank.
            if(StringUtils.isEmptyString(tab.getText().toString())){
                tab.setText(bean.operator);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the first tab gets a 15dp start margin, which insets the start of the strip.
            if (i == 0) {
                params.setMarginStart(SizeUtil.dip2px(context, 15));
            }
            tab.setLayoutParams(params);
            tab.setPadding(SizeUtil.dip2px(context, 18), SizeUtil.dip2px(context, 6), SizeUtil.dip2px(context, 18), SizeUtil.dip2px(context, 6));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVp != null) {
                        // The index is looked up at click time, not captured from i, so it follows
                        // the tab's actual position in the strip.
                        int position = mLlScrollTabs.indexOfChild(tab);
                        if (position >= 0) {
                            mVp.setCurrentItem(position);
                        }
                    }
                }
            });
            mLlScrollTabs.addView(tab);
        }
    }

    /**
     * Called on every setData; it builds a new adapter over networks and replaces any earlier page
     * callback.
     */
    private void initViewPager() {
        mVpAdapter = new BaseRecyclerviewAdapter<MineDotBean.NetworkBean, ViewHolder>(context, networks) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_network_info;
            }

            @Override
            public ViewHolder createBaseViewHolder(View view, int viewType) {
                return new BaseViewHolder<MineDotBean.NetworkBean>(view, this) {
                    @Override
                    public void refresh(List<MineDotBean.NetworkBean> dataTotal, final int position) {
                        super.refresh(dataTotal, position);
                        final MineDotBean.NetworkBean data = dataTotal.get(position);
                        TextView showAllText = itemView.findViewById(R.id.tv_show_all);
                        FrameLayout showAllLayout = itemView.findViewById(R.id.fl_showall);
                        RecyclerView rv = itemView.findViewById(R.id.rv);
                        // Each bind reuses a recycled page view, so the list is set up again and
                        // its decorations are trimmed before the footer decoration is added, to
                        // keep them from piling up.
                        CommonUtils.initVerticalRecycleView(NetworkInfoLayout.this.context, rv, R.drawable.recycler_view_divider_bg_height_10);
                        if (rv.getItemDecorationCount() > 1) {
                            rv.removeItemDecorationAt(1);
                        }
                        // Leaves 34dp after the list, room for the show-all footer drawn over the
                        // page.
                        rv.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(NetworkInfoLayout.this.context,34)));
                        // One row per JSON string in data.network, for example an operator with
                        // five records yields five rows, or two when collapsed.
                        rv.setAdapter(new BaseRecyclerviewAdapter<String, ViewHolder>(NetworkInfoLayout.this.context, data.network) {
                            @Override
                            public int getItemCount() {
                                // collapsed view shows at most two entries
                                if (mListData.size() > 2 && !NetworkInfoLayout.this.showAll) {
                                    return 2;
                                } else {
                                    return super.getItemCount();
                                }
                            }

                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.list_item_network_sub;
                            }

                            @Override
                            public ViewHolder createBaseViewHolder(View view, int viewType) {
                                return new BaseViewHolder<String>(view, this) {
                                    @Override
                                    public void refresh(List<String> dataTotal, int position) {
                                        super.refresh(dataTotal, position);
                                        // The JSON is parsed again on each bind, so the SIM
                                        // removal below works on a fresh list every time and never
                                        // drops a second entry.
                                        MineDotBean.OberatorNetworkBean networkList = getNetWorkList(dataTotal.get(position));
                                        // Rows whose string is null or does not parse are left
                                        // with whatever the recycled view last showed.
                                        if (networkList == null) {
                                            return;
                                        }
                                        List<KeyValueBean> netData = networkList.data;
                                        // A leading entry keyed "SIM" is dropped before the grid
                                        // is filled; only the first position is checked.
                                        if (netData.size() > 0 && netData.get(0).key.equals("SIM")) {
                                            netData.remove(0);
                                        }
                                        TextView tvUser = view.findViewById(R.id.tv_user);
                                        ImageView ivMore = view.findViewById(R.id.iv_more);
                                        TextView tvShowAll = view.findViewById(R.id.tv_showall);
                                        if(OsUtils.isZh()){
                                            // The user line joins the name, a relative time from
                                            // createtime and, when present, the phone number in
                                            // full-width brackets; only the wording differs
                                            // between locales.
                                            tvUser.setText(StringUtils.handleString(networkList.uname) + "·" + TimeUtil.InformationTime(NetworkInfoLayout.this.context, networkList.createtime) + "获取" + (StringUtils.isEmptyString(networkList.phone) ? "" : "（" + networkList.phone + "）"));
                                        }else{
                                            tvUser.setText(StringUtils.handleString(networkList.uname) + "·Got it " + TimeUtil.InformationTime(NetworkInfoLayout.this.context, networkList.createtime) + (StringUtils.isEmptyString(networkList.phone) ? "" : "（" + networkList.phone + "）"));
                                        }
                                        ivMore.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (mMoreInterface != null) {
                                                    // Sends the current page index, this row's bind
                                                    // position and the matching uniqueid from
                                                    // dotBean.netinfos to the host for its dialog.
                                                    mMoreInterface.moreDialog(mVp.getCurrentItem(), position, NetworkInfoLayout.this.dotBean.netinfos.get(mVp.getCurrentItem()).network.get(position).uniqueid);
                                                }
                                            }
                                        });
                                        RecyclerView rvNetwork = view.findViewById(R.id.rv);
                                        // Two-column grid for the record's key/value entries.
                                        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 2);
                                        // A recycled row keeps its decorations, so the 4dp grid
                                        // spacing is added only once, when none exist yet.
                                        if (rvNetwork.getItemDecorationCount() == 0) {
                                            rvNetwork.addItemDecoration(new GridLayoutItemDecoration(SizeUtil.dip2px(itemView.getContext(), 4), 0, 2));
                                        }
                                        FloatDotContentAdapter adapter = new FloatDotContentAdapter(itemView.getContext(), netData, false);
                                        rvNetwork.setLayoutManager(manager);
                                        rvNetwork.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                        // The expand toggle appears only when more than 18 entries
                                        // remain after the SIM entry is removed.
                                        if (netData.size() > 18) {
                                            tvShowAll.setVisibility(View.VISIBLE);
                                            tvShowAll.setText("展开");
                                            tvShowAll.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The label's current text is the toggle state: each
                                                    // tap flips it between the two fixed labels and
                                                    // passes the matching flag to the grid adapter.
                                                    if (tvShowAll.getText().toString().equals("收起")) {
                                                        tvShowAll.setText("展开");
                                                        adapter.setShowAll(false);
                                                    } else {
                                                        tvShowAll.setText("收起");
                                                        adapter.setShowAll(true);
                                                    }
                                                }
                                            });
                                        } else {
                                            tvShowAll.setVisibility(View.GONE);
                                        }

                                    }


                                    // Returns null for null input or malformed JSON, and the
                                    // caller skips the row in both cases.
                                    private MineDotBean.OberatorNetworkBean getNetWorkList(String data) {
                                        if (data != null) {
                                            try {
                                                return new Gson().fromJson(data,
                                                        MineDotBean.OberatorNetworkBean.class);
                                            } catch (JsonSyntaxException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        return null;
                                    }

                                };
                            }


                        });
                        // Same condition as the row cap above, so the footer shows exactly when
                        // rows are hidden.
                        if (data.network.size() > 2 && !NetworkInfoLayout.this.showAll) {
                            showAllLayout.setVisibility(VISIBLE);
                            showAllLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the full list with all operators, this page's position
                                    // and the dot data.
                                    AllNetworkInfoActivity.start(itemView.getContext(), NetworkInfoLayout.this.networks, position, NetworkInfoLayout.this.dotBean);
                                }
                            });
                            // The footer text is filled from a format string with the total record
                            // count, such as 5 when only 2 rows are shown.
                            showAllText.setText(NetworkInfoLayout.this.getContext().getString(R.string.all_network_parameters, data.network.size()));
                        } else {
                            showAllLayout.setVisibility(GONE);
                        }
                    }
                };
            }
        };
        mVp.setAdapter(mVpAdapter);
        // A limit above the page count keeps every operator page attached, so pages are not
        // rebuilt while swiping.
        mVp.setOffscreenPageLimit(networks.size() + 1);
        // Removes the callback from the previous setData so a page change does not fire it once
        // per earlier call.
        if (mPageChangeCallback != null) {
            mVp.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab styling and curPos in step with swipes as well as tab taps.
                setCurTab(position);
                if (curPos != position) {
                    curPos = position;
                }

            }
        };
        mVp.registerOnPageChangeCallback(mPageChangeCallback);
        // Forces a full rebind after the list was refilled in place.
        mVpAdapter.notifyDataSetChanged();
    }

    /**
     * Restyles every tab with the same selected and unselected looks createTabs uses; the cast
     * holds because createTabs only adds TextViews.
     */
    private void setCurTab(int newPosition) {
        if (mLlScrollTabs == null) {
            return;
        }
        for (int i = 0; i < mLlScrollTabs.getChildCount(); i++) {
            TextView child = (TextView) mLlScrollTabs.getChildAt(i);
            if (i == newPosition) {
                child.setBackgroundResource(R.drawable.shape_bg_1a00c7ff_radius_17);
                child.setTextColor(ContextCompat.getColor(context, R.color.common_blue));
                child.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                child.setTextSize(Dimension.SP, 16);
            } else {
                child.setBackgroundResource(0);
                child.setTextColor(ContextCompat.getColor(context, R.color.common_grey));
                child.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                child.setTextSize(Dimension.SP, 14);
            }
        }
    }

    /**
     * @param curPos index of the tab and page selected after the data is set
     */
    public void setData(List<MineDotBean.NetworkBean> data, boolean showAll, int position, MineDotBean.DataBean dataBean, int curPos) {
        // Null or empty data hides the strip and pager and returns, leaving the previous list,
        // tabs and dotBean as they were.
        if (data == null || data.size() == 0) {
            mHorizontalScrollTabs.setVisibility(GONE);
            mVp.setVisibility(GONE);
            return;
        }
        dotBean = dataBean;
        mHorizontalScrollTabs.setVisibility(VISIBLE);
        mVp.setVisibility(VISIBLE);
        // Refills the shared list in place so the adapter built in initViewPager reads the new
        // data.
        networks.clear();
        networks.addAll(data);
        this.showAll = showAll;
        // Old tabs must go before createTabs, or indexOfChild would no longer match page indexes.
        mLlScrollTabs.removeAllViews();
        // Stored before createTabs so the right tab starts out highlighted.
        this.curPos = curPos;
        createTabs(data);
        initViewPager();
        // The jump waits 10ms after the new adapter is attached and moves without animation; it
        // uses the curPos argument, not the field.
        mVp.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVp.setCurrentItem(curPos, false);
            }
        }, 10);

    }

    public void setData(List<MineDotBean.NetworkBean> data, boolean showAll, MineDotBean.DataBean dataBean, int curPos) {
        // Delegates with 0 as the position argument.
        setData(data, showAll, 0,dataBean, curPos);
    }

    /**
     * Selected tab and page index; -1 until setData assigns it, and afterwards updated by
     * onPageSelected.
     */
    private int curPos = -1;
}
