/*
 * Binds list entries to cards showing a title, optional address, speed badge, pin icon, up to four
 * type tags, an image strip and an author/time line, and forwards row taps with the entry's id and
 * type. onBindViewHolder fills each ViewHolder from one DataBean, resetting or hiding every
 * optional view first so a recycled row does not show a previous entry's state. setPos sets which
 * pin flag the binding reads, so it should be called before the data is rebound. Each ViewHolder
 * owns its own nested horizontal image list and adapter, and binding refills that list for the
 * bound entry.
 */
package com.brarerio.android.znet.city_page.ui.cszx_page;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CszxListResponse;
import com.brarerio.android.znet.punch_in.PunchInRecordImageAdapter;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CszxAdapter extends RecyclerView.Adapter<CszxAdapter.ViewHolder> {

    private final Context mContext;
    private final List<CszxListResponse.DataBean> mDataList;

    /**
     * Selects the pin flag: 0 uses the entry's istopall field and any positive value uses its
     * istop field. Only rows bound after a change see the new value.
     */
    private int curPos;
    private OnItemClickListener listener;

    /**
     * Takes a raw List, which is assigned without a check to a DataBean list. Passing elements of
     * another type fails only when a row is bound.
     */
    public CszxAdapter(List dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    public interface OnItemClickListener {
        void onClick(int pos, String id, String type);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setPos(int curPos) {
        this.curPos = curPos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cszx, parent, false));
    }

    /**
     * Makes the tag visible and fills the shared cszx_tag format with one of four labels picked by
     * the code "01" to "04". For any other code, the text is not set.
     */
    private void setTypeText(String s, TextView tvType) {
        tvType.setVisibility(View.VISIBLE);
        switch (s) {
            case "01":
                tvType.setText(String.format(mContext.getString(R.string.cszx_tag), mContext.getString(R.string.exp_page_fragment_text_1)));
                break;
            case "02":
                tvType.setText(String.format(mContext.getString(R.string.cszx_tag), mContext.getString(R.string.exp_page_fragment_text_5)));
                break;
            case "03":
                tvType.setText(String.format(mContext.getString(R.string.cszx_tag), mContext.getString(R.string.exp_page_fragment_text_2)));
                break;
            case "04":
                tvType.setText(String.format(mContext.getString(R.string.cszx_tag), mContext.getString(R.string.exp_page_fragment_text_4)));
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CszxListResponse.DataBean bean = mDataList.get(position);

        // Position and bean are captured when the row is bound, so the tap reports the entry as it
        // was at that time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(position, bean.getId(), bean.getType());
            }
        });
        holder.getTitleView().setText(bean.getTitle());

        if (StringUtils.isEmptyString(bean.getAddress())) {
            holder.getLocationLayout().setVisibility(View.GONE);
        } else {
            holder.getLocationLayout().setVisibility(View.VISIBLE);
            holder.getLocationLinesView().setText(bean.getAddress());
        }

        // Compares the whole type string, so a multi-valued type such as "03,01" does not show the
        // speed badge.
        if ("03".equals(bean.getType())) {
            holder.getWifiSpeedView().setVisibility(View.VISIBLE);
            // The text comes from CommonUtils. The switch below then picks the level of the first
            // compound drawable and the text color. Codes "01" to "04" map to levels 3 down to 0,
            // and "00" hides the badge again.
            holder.getWifiSpeedView().setText(CommonUtils.getNetworkSpeed(bean.getNetworkspeed(), mContext));
            switch (bean.getNetworkspeed()) {
                case "00":
                    holder.getWifiSpeedView().setVisibility(View.GONE);
                    break;
                case "01":
                    holder.getWifiSpeedView().setVisibility(View.VISIBLE);
                    // Index 0 is the left compound drawable, so the layout must give tv_wifi_speed
                    // one, or this throws.
                    holder.getWifiSpeedView().getCompoundDrawables()[0].setLevel(3);
                    holder.getWifiSpeedView().setTextColor(0xff576b95);
                    break;
                case "02":
                    holder.getWifiSpeedView().setVisibility(View.VISIBLE);
                    holder.getWifiSpeedView().getCompoundDrawables()[0].setLevel(2);
                    holder.getWifiSpeedView().setTextColor(0xff1aac19);
                    break;
                case "03":
                    holder.getWifiSpeedView().setVisibility(View.VISIBLE);
                    holder.getWifiSpeedView().getCompoundDrawables()[0].setLevel(1);
                    holder.getWifiSpeedView().setTextColor(0xffff9700);
                    break;
                case "04":
                    holder.getWifiSpeedView().setVisibility(View.VISIBLE);
                    holder.getWifiSpeedView().getCompoundDrawables()[0].setLevel(0);
                    holder.getWifiSpeedView().setTextColor(0xffff455e);
                    break;
            }
        } else {
            holder.getWifiSpeedView().setVisibility(View.GONE);
        }

        // && binds tighter than ||. For example, with curPos 0, a row shows the icon only if
        // istopall is "01". With curPos 2, it shows only if istop is "01". A negative curPos
        // always hides it.
        if (curPos == 0 && "01".equals(bean.getIstopall())
                || curPos > 0 && "01".equals(bean.getIstop())) {
            holder.getTopIconView().setVisibility(View.VISIBLE);
        } else {
            holder.getTopIconView().setVisibility(View.GONE);
        }

        holder.getContentView().setText(bean.getExcontent());

        // The holder is reused, so the previous entry's URLs are cleared before the new ones are
        // added.
        holder.getImageList().clear();
        // picurl is parsed as a JSON array of strings. An empty array hides the whole image area.
        String[] urls = new Gson().fromJson(bean.getPicurl(), String[].class);
        if (urls.length == 0) {
            holder.getImagesLayout().setVisibility(View.GONE);
        } else {
            holder.getImagesLayout().setVisibility(View.VISIBLE);
            Collections.addAll(holder.getImageList(), urls);
            // The count label appears only beyond four images. For example, six URLs show "6图",
            // while three URLs hide it.
            if (holder.getImageList().size() > 4) {
                holder.getImageCountView().setVisibility(View.VISIBLE);
                holder.getImageCountView().setText(holder.getImageList().size() + "图");
            } else {
                holder.getImageCountView().setVisibility(View.GONE);
            }
        }
        // Runs in every case, including the empty one, so the nested adapter drops the old
        // thumbnails. mImageList was handed to that adapter when the holder was built.
        holder.getImageAdapter().notifyDataSetChanged();

        String type = bean.getType();
        // All four tags are hidden first. Only those with a matching code are shown again, so a
        // recycled row keeps no extra tags.
        holder.getType1View().setVisibility(View.GONE);
        holder.getType2View().setVisibility(View.GONE);
        holder.getType3View().setVisibility(View.GONE);
        holder.getType4View().setVisibility(View.GONE);
        if (!TextUtils.isEmpty(type)) {
            // Splits the type into comma-separated codes and fills the tags in order. Codes after
            // the fourth are ignored. For example, "01,03" shows tag 1 and tag 2 and leaves tags 3
            // and 4 hidden.
            String[] str = type.split(",");
            if (str.length > 0) {
                int count = str.length;
                if (count > 0) {
                    setTypeText(str[0], holder.getType1View());
                    if (count > 1) {
                        setTypeText(str[1], holder.getType2View());
                        if (count > 2) {
                            setTypeText(str[2], holder.getType3View());
                            if (count > 3) {
                                setTypeText(str[3], holder.getType4View());
                            }
                        }
                    }
                }
            }
        }

        // If the creation and update times are equal, the line shows the creator's name, the
        // relative creation time and the created suffix. Otherwise it shows the updater's name,
        // the update time and the updated suffix. Both formats receive an empty argument. equals
        // is called on createtime, so that field must not be null.
        String authorAndTime =
                bean.getCreatetime().equals(bean.getUpdatetime())
                        ?
                        bean.getRealname() + "·" + TimeUtil.formatTimeSpan(bean.getCreatetime(), mContext) + String.format(mContext.getString(R.string.created), "")
                        :
                        bean.getUpdaterealname() + "·" + TimeUtil.formatTimeSpan(bean.getUpdatetime(), mContext) + String.format(mContext.getString(R.string.updated), "");
        holder.getAuthorView().setText(authorAndTime);
    }

    /**
     * This is an inner, non-static class, so its constructor can use the adapter's mContext to
     * size and set up the nested image list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvTitle;
        private final TextView mTvWifiSpeed;
        private final TextView mTvLocation;
        private final TextView mTvContent;
        private final ImageView mIvTop;
        private final TextView mTvType1;
        private final TextView mTvType2;
        private final TextView mTvType3;
        private final TextView mTvType4;
        private final TextView mTvAuthor;
        private final TextView mTvImageCount;
        private final RelativeLayout mRlImages;
        private final RecyclerView mRvImage;
        private final TextView mTvLocationLines;
        private final RelativeLayout mRlLocation;
        /**
         * This list backs the nested image adapter. onBindViewHolder changes it in place and does
         * not replace it.
         */
        private final List<String> mImageList;
        private final PunchInRecordImageAdapter mAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvWifiSpeed = itemView.findViewById(R.id.tv_wifi_speed);
            mTvLocation = itemView.findViewById(R.id.tv_location);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mIvTop = itemView.findViewById(R.id.iv_top);
            mTvType1 = itemView.findViewById(R.id.tv_type1);
            mTvType2 = itemView.findViewById(R.id.tv_type2);
            mTvType3 = itemView.findViewById(R.id.tv_type3);
            mTvType4 = itemView.findViewById(R.id.tv_type4);
            mTvAuthor = itemView.findViewById(R.id.tv_author);
            mTvImageCount = itemView.findViewById(R.id.tv_image_count);
            mRlImages = itemView.findViewById(R.id.rl_images);
            mRvImage = itemView.findViewById(R.id.rv_image);
            mTvLocationLines = itemView.findViewById(R.id.tv_location_lines);
            mRlLocation = itemView.findViewById(R.id.rl_location);

            mImageList = new ArrayList<>();

            CommonUtils.initHorizontalRecycleView(mContext, mRvImage, R.drawable.recycler_view_divider_bg_width_5);
            // Gives a square thumbnail size of a quarter of the screen width minus 69dp, with
            // integer division. For example, a 1080px screen with 69dp at 207px gives 873 / 4 =
            // 218px.
            int size = (SizeUtil.getPhoneWidth(mContext) - SizeUtil.dip2px(mContext, 69)) / 4;
            mAdapter = new PunchInRecordImageAdapter(mContext, mImageList, size, size);

            mRvImage.setAdapter(mAdapter);
        }

        /**
         * These private getters are still reachable from the enclosing adapter, because Java lets
         * an outer class use a nested class's private members.
         */
        private TextView getTitleView() {
            return mTvTitle;
        }

        private PunchInRecordImageAdapter getImageAdapter() {
            return mAdapter;
        }

        private TextView getType1View() {
            return mTvType1;
        }

        private TextView getType2View() {
            return mTvType2;
        }

        private TextView getType3View() {
            return mTvType3;
        }

        private TextView getType4View() {
            return mTvType4;
        }

        private TextView getAuthorView() {
            return mTvAuthor;
        }

        private RelativeLayout getLocationLayout() {
            return mRlLocation;
        }

        private TextView getLocationLinesView() {
            return mTvLocationLines;
        }

        private TextView getWifiSpeedView() {
            return mTvWifiSpeed;
        }

        private ImageView getTopIconView() {
            return mIvTop;
        }

        private TextView getContentView() {
            return mTvContent;
        }

        /**
         * Returns the raw List type, so adding the parsed URL array in onBindViewHolder is not
         * type-checked.
         */
        private List getImageList() {
            return mImageList;
        }

        private RelativeLayout getImagesLayout() {
            return mRlImages;
        }

        private TextView getImageCountView() {
            return mTvImageCount;
        }
    }
}
