/*
 * Renders one row per points category: a title, a points or status text, a divider and a nested
 * vertical list of branch names. The three status strings given to the constructor are shared by
 * every row. They decide whether a row shows its points value or a status text, and in which
 * color. Each refresh builds a fresh ClassifyItemAdapter over a copy of the row's branch list.
 * When the only branch is empty, the nested adapter is removed instead.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PointsDetailsNewBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends BaseRecyclerviewAdapter<PointsDetailsNewBean.DataBean.ClassifyBean, BaseViewHolder<PointsDetailsNewBean.DataBean.ClassifyBean>> {

    /**
     * Compared against "00", "01" and "03" in refresh. examineStatus and formStatus must not be
     * null, since equals is called on them, while delApplyStatus may be null.
     */
    public String examineStatus;
    public String formStatus;
    public String delApplyStatus;

    public ClassifyAdapter(Context context, List<PointsDetailsNewBean.DataBean.ClassifyBean> mListData, String examine, String form, String delapply) {
        super(context, mListData);
        this.examineStatus=examine;
        this.formStatus=form;
        this.delApplyStatus=delapply;
    }

    @Override
    public BaseViewHolder<PointsDetailsNewBean.DataBean.ClassifyBean> createBaseViewHolder(View view, int viewType) {
        return new ClassifyAdapter.ClassifyAdapterViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_classify_item;
    }

    public class ClassifyAdapterViewHolder extends BaseViewHolder<PointsDetailsNewBean.DataBean.ClassifyBean> {
        private final Context mContext;
        public TextView tvTitle;
        public TextView tvPoint;
        public View vLine;
        public RecyclerView rlvType;
        /**
         * Replaced with a new list on every refresh, so it holds only the current row's branches.
         */
        public  List<String> branches;
        public ClassifyItemAdapter branchAdapter;
        public ClassifyAdapterViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPoint = itemView.findViewById(R.id.tv_point);
            vLine = itemView.findViewById(R.id.v_line);
            rlvType = itemView.findViewById(R.id.rlv_type);
        }

        @Override
        public void refresh(List<PointsDetailsNewBean.DataBean.ClassifyBean> list, int position) {
            super.refresh(list, position);
            PointsDetailsNewBean.DataBean.ClassifyBean model = list.get(position);

            //标题
            tvTitle.setText(model.classify);
            if (model.classify.equals("FT测试点")) {
                tvTitle.setText(mContext.getString(R.string.activity_my_points_hint_ft));
            }
            if (model.classify .equals("NFC测试点")) {
                tvTitle.setText(mContext.getString(R.string.activity_my_points_hint_nfc));
            }
            if (model.classify .equals("运营商")) {
                tvTitle.setText(mContext.getString(R.string.activity_my_points_hint_operator));
            }
            if (model.classify .equals("车住行")) {
                tvTitle.setText(mContext.getString(R.string.activity_my_points_hint_live));
            }
            if (model.classify .equals("美食")) {
                tvTitle.setText(mContext.getString(R.string.exp_page_fragment_text_5));
            }

             branches = new ArrayList<>();
            branches.clear();
            branches.addAll(model.branch);


            // Status text wins over points. examineStatus "00" or delApplyStatus "01" shows the
            // activity_Moderated string, delApplyStatus "03" shows a dash, and points appear only
            // in the remaining cases.
            if (examineStatus.equals("00")||"01".equals(delApplyStatus)) {
                tvPoint.setText(mContext.getString(R.string.activity_Moderated));
                tvPoint.setTextColor(mContext.getColor(R.color.znet_color_002));
                tvPoint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPoint.setTextSize(12);
            } else if ("03".equals(delApplyStatus)) {
                tvPoint.setText("-");
                tvPoint.setTextColor(mContext.getColor(R.color.znet_color_002));
                tvPoint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPoint.setTextSize(12);
            } else {
                //积分
                if ((Double.valueOf(String.valueOf(model.integral)) * 10) % 10 != 0) {
                    tvPoint.setText(Double.valueOf(String.valueOf(model.integral))
                            != 0 ? "+" + Double.valueOf(String.valueOf(model.integral)) : "" + Double.valueOf(String.valueOf(model.integral)));
                } else {
                    tvPoint.setText(Double.valueOf(String.valueOf(model.integral)).intValue()
                            != 0 ? "+" + Double.valueOf(String.valueOf(model.integral)).intValue() : "" + Double.valueOf(String.valueOf(model.integral)).intValue());
                }
                // The points color follows formStatus: "00" and "01" each have their own color,
                // and any other value uses ban_type.
                tvPoint.setTextColor(formStatus.equals("00") ? mContext.getColor(R.color.operator_parameter_set_apn) :
                        (formStatus.equals("01") ? mContext.getColor(R.color.ban_type_renew) : mContext.getColor(R.color.ban_type)));
            }


            //最后一行不显示线
            vLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);

            //只有一个空分支时不显示分类内容
            if (branches.size() == 1 && TextUtils.isEmpty(branches.get(0))) {
                // Clearing the adapter keeps a recycled row from showing the branches of the row
                // it displayed before.
                rlvType.setAdapter(null);
            } else {
                //adapter
                branchAdapter = new ClassifyItemAdapter(mContext,branches);
                rlvType.setAdapter(branchAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                rlvType.setLayoutManager(linearLayoutManager);
            }
        }
    }


}
