package com.brarerio.android.znet.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.GroupAndCompanyListResponse;
import com.brarerio.android.znet.bean.WorkLogCustomerResponse;
import com.brarerio.android.znet.ftutil.colleague_place.adapter.CompanyAndGroupSelectAdapter;
import com.brarerio.android.znet.ftutil.work_log.write_log.WriteLogActivity;
import com.brarerio.android.znet.widget.TopShadowLayout;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class DialogUtil {

    /**
     * onConfirm gets comma-joined ids and a "/"-joined label, or three empty strings for "all".
     * onVisible(true) fires on show and onVisible(false) on every dismiss.
     */
    public interface onFilterValueCallback{
        void onConfirm(String cids, String gids, String showValue);
        void onVisible(Boolean showMask);
    }

    public interface OnSelectItemCallback {
        void onSelectValue(String value);
    }

    /**
     * Shows a full-width filter popup for picking companies and groups below parent. An empty
     * cids/gids pair means "all", which is also what callback receives when no item is selected.
     */
    public static void showCompanyAndGroupFilterPopupWindow(Activity activity,
                                                            View parent,
                                                            int XOff,
                                                            int YOff,
                                                            final List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean> mCompanyList,
                                                            final List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean> mGroupList,
                                                            String cids,
                                                            String gids,
                                                            onFilterValueCallback callback) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        View dialog = LayoutInflater.from(weakReference.get()).inflate(R.layout.dialog_filter_company_and_group, null, false);
        // The height is the display height minus 84dp, so the popup never covers the whole screen.
        PopupWindow popupWindow = new PopupWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getDisplayHeight() - SizeUtil.dip2px(activity, 84), true);
        FrameLayout layoutAll = dialog.findViewById(R.id.fl_select_all);
        RecyclerView rvCompanyList = dialog.findViewById(R.id.rv_company);
        TextView companyTip = dialog.findViewById(R.id.tv_company_tip);
        TextView groupTip = dialog.findViewById(R.id.tv_group_tip);
        RecyclerView rvGroupList = dialog.findViewById(R.id.rv_group);
        TopShadowLayout topShadowLayout = dialog.findViewById(R.id.layout_confirm);
        View shadowView = dialog.findViewById(R.id.view_shadow);

        // The section title is hidden when its list is empty, so only the sections that have items
        // show.
        companyTip.setVisibility(CommonUtils.isListEmpty(mCompanyList) ? View.GONE : View.VISIBLE);
        CompanyAndGroupSelectAdapter companyAdapter = new CompanyAndGroupSelectAdapter(activity, mCompanyList, 1);
        CommonUtils.initVerticalRecycleView(activity, rvCompanyList, R.drawable.recycler_view_divider_bg_height_1, R.drawable.recycler_view_divider_bg_width_45);
        rvCompanyList.setAdapter(companyAdapter);
        groupTip.setVisibility(CommonUtils.isListEmpty(mGroupList) ? View.GONE : View.VISIBLE);
        CompanyAndGroupSelectAdapter groupAdapter = new CompanyAndGroupSelectAdapter(activity, mGroupList, 0);
        CommonUtils.initVerticalRecycleView(activity, rvGroupList, R.drawable.recycler_view_divider_bg_height_1, R.drawable.recycler_view_divider_bg_width_45);
        rvGroupList.setAdapter(groupAdapter);

        // Preselection is applied only for non-empty strings. With both empty, the select count
        // stays zero and "all" starts highlighted.
        if (!StringUtils.isEmptyString(cids)) {
            companyAdapter.selectIds(cids);
        }
        if (!StringUtils.isEmptyString(gids)) {
            groupAdapter.selectIds(gids);
        }

        // A count of zero across both lists is what "all" means here. There is no separate flag.
        if (groupAdapter.getSelectCount() + companyAdapter.getSelectCount() == 0) {
            // 全部被选中
            layoutAll.setSelected(true);
        }

        callback.onVisible(true);

        layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping "all" confirms at once with empty strings, unlike item taps, which wait
                // for the confirm button.
                groupAdapter.removeAll();
                companyAdapter.removeAll();
                layoutAll.setSelected(true);
                // 隐藏确定按钮
                topShadowLayout.setVisibility(View.GONE);
                popupWindow.dismiss();
                callback.onConfirm("", "", "");
            }
        });

        companyAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>() {
            @Override
            public void onItemClick(GroupAndCompanyListResponse.DataBean.CompanyGroupBean bean, int position) {
                String cid = bean.companyid;
                if (companyAdapter.isSelect(cid)) {
                    companyAdapter.removeSelect(cid);
                    // Removing the last selected item falls back to "all". The confirm button
                    // stays visible so this change can still be submitted.
                    if (groupAdapter.getSelectCount() + companyAdapter.getSelectCount() == 0) {
                        groupAdapter.removeAll();
                        companyAdapter.removeAll();
                        layoutAll.setSelected(true);
                        topShadowLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    companyAdapter.select(cid);
                    // Any single selection leaves the "all" state, so confirming sends the
                    // selected ids instead of empty strings.
                    layoutAll.setSelected(false);
                    topShadowLayout.setVisibility(View.VISIBLE);
                }
                companyAdapter.notifyDataSetChanged();
            }
        });

        groupAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>() {
            @Override
            public void onItemClick(GroupAndCompanyListResponse.DataBean.CompanyGroupBean bean, int position) {
                String gid = bean.groupid;
                if (groupAdapter.isSelect(gid)) {
                    groupAdapter.removeSelect(gid);
                    if (groupAdapter.getSelectCount() + companyAdapter.getSelectCount() == 0) {
                        groupAdapter.removeAll();
                        companyAdapter.removeAll();
                        layoutAll.setSelected(true);
                        topShadowLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    groupAdapter.select(gid);
                    layoutAll.setSelected(false);
                    topShadowLayout.setVisibility(View.VISIBLE);
                }
                groupAdapter.notifyDataSetChanged();
            }
        });
        topShadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the "all" state, selections are ignored and empty strings are reported.
                if (layoutAll.isSelected()) {
                    callback.onConfirm("", "", "");
                    popupWindow.dismiss();
                    return;
                }
                StringBuilder cids = new StringBuilder();
                StringBuilder gids = new StringBuilder();
                StringBuilder showValues = new StringBuilder();
                for (Map.Entry<String, String> entry : companyAdapter.getSelect().entrySet()) {
                    // Each id is followed by a comma, and the trailing one is removed below. For
                    // example, ids a and b build "a,b," and are sent as "a,b".
                    cids.append(StringUtils.handleString(entry.getKey() + ","));
                    String s = entry.getValue();
                    // Items with an empty name add no label. Company names come before group names
                    // in the joined label, e.g. "A/B".
                    if (!TextUtils.isEmpty(s)) {
                        showValues = showValues.append(s + "/");
                    }
                }

                for (Map.Entry<String, String> entry : groupAdapter.getSelect().entrySet()) {
                    gids.append(StringUtils.handleString(entry.getKey() + ","));
                    String s = entry.getValue();
                    if (!TextUtils.isEmpty(s)) {
                        showValues = showValues.append(s + "/");
                    }
                }

                // 删去cid字符串最后一个逗号或空格
                if (cids.length() > 0) {
                    cids.deleteCharAt(cids.length() - 1);
                }

                if (gids.length() > 0) {
                    gids.deleteCharAt(gids.length() - 1);
                }

                if (showValues.length() > 0) {
                    showValues.deleteCharAt(showValues.length() - 1);
                }

                callback.onConfirm(cids.toString(), gids.toString(), showValues.toString());
                popupWindow.dismiss();
            }
        });
        // Every close path runs through here, including "all", confirm and the shadow tap. This
        // keeps onVisible(false) paired with the earlier onVisible(true).
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callback.onVisible(false);
            }
        });
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);

        // Width and height specs of 0 mean MeasureSpec.UNSPECIFIED, so the content is measured at
        // its natural size before it is shown.
        popupWindow.getContentView().measure(0, 0);
        // Outside touches do not dismiss this popup. The shadow view is the tap-to-close area.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(parent, XOff, YOff, Gravity.TOP);
    }

    /**
     * Shows a customer list under parent with two fixed options above it. The list height is
     * capped by screen height. selectedIndex marks the current row.
     */
    public static void showCustomerChoosePopupWindow(Activity activity,
                                                     View parent,
                                                     int XOff,
                                                     int YOff,
                                                     String content,
                                                     final List<WorkLogCustomerResponse.DataBean> customers,
                                                     int selectedIndex,
                                                     final View.OnClickListener listener,
                                                     final OnSelectItemCallback callBack) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        View dialog = LayoutInflater.from(weakReference.get()).inflate(R.layout.dialog_with_list_for_worklog, null, false);
        PopupWindow popupWindow = new PopupWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout onChoose = dialog.findViewById(R.id.ll_on_choose);
        LinearLayout selfVisible = dialog.findViewById(R.id.ll_self_visible);
        ImageView onChooseCheck = dialog.findViewById(R.id.iv_check_no_choose);
        ImageView selfVisibleCheck = dialog.findViewById(R.id.iv_check_self);
        // content picks which fixed option shows a check mark. Any other value, such as a customer
        // name, shows neither. content must not be null.
        if (content.equals(activity.getString(R.string.activity_write_log_text_3))) {
            onChooseCheck.setVisibility(View.VISIBLE);
            selfVisibleCheck.setVisibility(View.GONE);
        } else if (content.equals(activity.getString(R.string.self_visible_only))) {
            onChooseCheck.setVisibility(View.GONE);
            selfVisibleCheck.setVisibility(View.VISIBLE);
        } else {
            onChooseCheck.setVisibility(View.GONE);
            selfVisibleCheck.setVisibility(View.GONE);
        }

        onChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is passed on, so the listener can tell the two fixed options
                // apart by id.
                listener.onClick(v);
                popupWindow.dismiss();
            }
        });

        selfVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                popupWindow.dismiss();
            }
        });
        dialog.findViewById(R.id.shadow_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ListView listView = dialog.findViewById(R.id.listview);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return customers.size();
            }

            @Override
            public Object getItem(int position) {
                return customers.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(weakReference.get()).inflate(R.layout.list_item_for_woeklog_customer, parent, false);
                }
                TextView tv = convertView.findViewById(R.id.tv_item);
                ImageView iv = convertView.findViewById(R.id.iv_choose);
                tv.setText(customers.get(position).customer);
                // Both branches set the state, because recycled rows keep their previous selected
                // and visibility values.
                if (position == selectedIndex) {
                    tv.setSelected(true);
                    iv.setVisibility(View.VISIBLE);
                } else {
                    tv.setSelected(false);
                    iv.setVisibility(View.GONE);
                }
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a customer clears the check marks on both fixed options.
                onChooseCheck.setVisibility(View.GONE);
                selfVisibleCheck.setVisibility(View.GONE);
                // The customer name is trimmed before it is passed on.
                callBack.onSelectValue(customers.get(position).customer.trim());
                popupWindow.dismiss();
                WriteLogActivity.getPopupWindowsListIndex(position);
            }
        });
        // Rows that fit are the screen height minus 189dp, divided by a 50dp row plus a 1px
        // divider. For example, at 2000px height and density 2, (2000-378)/101 = 16.
        int maxCount = ((activity.getResources().getDisplayMetrics().heightPixels - SizeUtil.dip2px(weakReference.get(), 189)) / (SizeUtil.dip2px(weakReference.get(), 50) + 1));
        // The visible row count is the smaller of what fits and the number of customers.
        int currPos = maxCount < customers.size() ? maxCount : customers.size();
        if (customers.size() <= currPos) {
            currPos = customers.size();
        }
        // 设置ListView加载时的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // The list is 50dp per visible row plus 1px. For example, 5 rows at density 2 give 500 + 1
        // = 501px.
        params.height = SizeUtil.dip2px(weakReference.get(), 50 * currPos) + 1;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(params);
        popupWindow.setTouchable(true);

        popupWindow.getContentView().measure(0, 0);
        // Unlike the filter popup, a touch outside this popup dismisses it.
        popupWindow.setOutsideTouchable(true);
        // With clipping disabled, the popup may extend past the screen edges instead of being
        // moved to fit.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(parent, XOff, YOff, Gravity.TOP);
    }
}
