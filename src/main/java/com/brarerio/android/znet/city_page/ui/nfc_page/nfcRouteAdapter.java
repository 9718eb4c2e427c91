/*
 * Shows at most three route cards from NFC test line records. Each card has a square frame, a
 * transport icon, a name and the first picture. The five-argument constructor derives the square
 * side from the screen width minus padding and spacing. The holder's refresh applies that size and
 * the corner radius, then loads the first picture with Glide, using the view tag to skip repeated
 * loads. Tapping the picture or the card opens NFCTestRouteActivity with the record's city and
 * country.
 */
package com.brarerio.android.znet.city_page.ui.nfc_page;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NfcTestLineListResponse;
import com.brarerio.android.znet.city_page.NFCTestRouteActivity;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class nfcRouteAdapter extends BaseRecyclerviewAdapter<NfcTestLineListResponse.ListBean, nfcRouteAdapter.NFCViewHolder> {


    /**
     * The radius is in dp and is converted to px on each refresh. setImageRadius therefore affects
     * only cards bound after the call.
     */
    private int mRadius = 4;
    /**
     * Set only by the five-argument constructor; the two-argument one leaves this null and
     * mImageWidth at zero.
     */
    private ViewGroup.LayoutParams mLayoutParams;
    private int mImageWidth;

    public nfcRouteAdapter(Context context, List<NfcTestLineListResponse.ListBean> listData) {
        super(context, listData);
    }

    public nfcRouteAdapter(Context context, int lineCount, int paddingLeft, int paddingRight, int itemSpace) {
        super(context, new ArrayList<NfcTestLineListResponse.ListBean>());
        // The spacing is summed in dp. For example, with lineCount 3, paddings 16 and 16, and
        // itemSpace 8, it comes to 16+16+16=48. lineCount must be at least 1, or the division
        // below throws.
        int allSpace = paddingLeft + paddingRight + itemSpace * (lineCount - 1);
        int availableWidth = SizeUtil.getPhoneWidth(context) - SizeUtil.dip2px(context, allSpace); //可用宽度
        // Integer division drops the remainder. For example, 936 px of available width over 3
        // gives 312 px squares.
        mImageWidth = availableWidth / lineCount;
        mLayoutParams = new ViewGroup.LayoutParams(mImageWidth, mImageWidth);
    }

    @Override
    public NFCViewHolder createBaseViewHolder(View view, int viewType) {
        return new NFCViewHolder(view, this);
    }

    @Override
    public int getItemCount() {
        // The count is capped at three, so only positions 0 to 2 are ever bound.
        if (mListData.size() > 3) {
            return 3;
        } else {
            return mListData.size();
        }
    }

    public void setImageRadius(int radius) {
        this.mRadius = radius;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_nfc_route_image;
    }


    public class NFCViewHolder extends BaseViewHolder<NfcTestLineListResponse.ListBean> {
        public List<String> imageUrls = new ArrayList<>();
        public String picUrlText;
        public Context context;

        public NFCViewHolder(View convertView, BaseRecyclerviewAdapter listAdapter) {
            super(convertView, listAdapter);
            context = convertView.getContext();
            allFrame = itemView.findViewById(R.id.fl_all);
            imageView = itemView.findViewById(R.id.iv_image);
            allLayout = itemView.findViewById(R.id.ll_all);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            imageCountView = itemView.findViewById(R.id.tv_image_count);
        }

        public FrameLayout allFrame;
        public RoundCornerImageView imageView;
        public LinearLayout allLayout;
        public ImageView avatarView;
        public TextView nameView;
        public TextView imageCountView;

        @Override
        public void refresh(List<NfcTestLineListResponse.ListBean> list, int position) {
            super.refresh(list, position);
            allFrame.setLayoutParams(mLayoutParams);
            imageView.setRadius(SizeUtil.dip2px(context, mRadius), SizeUtil.dip2px(context, mRadius));
            final NfcTestLineListResponse.ListBean listBean = list.get(position);
            // Comparing from the literal side lets a null transporttype fall through to the
            // othermethods icon.
            avatarView.setBackgroundResource("01".equals(listBean.transporttype) ? R.mipmap.subway :
                    "02".equals(listBean.transporttype) ? R.mipmap.bus: R.mipmap.othermethods);
            // For "02", the name is the pos names joined with "、", so A, B and C become "A、B、C".
            // The name is blank when CommonUtils.isListEmpty reports the list as empty.
            if ("02".equals(listBean.transporttype)) {
                String transTypeText = "";
                if (!CommonUtils.isListEmpty(listBean.pos)) {
                    transTypeText = listBean.pos.get(0).posname;
                    for (int index = 1; index < listBean.pos.size(); index++)
                        transTypeText += "、" + listBean.pos.get(index).posname;
                }
                nameView.setText(transTypeText);
            } else {
                nameView.setText(listBean.linename);
            }
            // The fallback layout is shown only when there is no picurl.
            allLayout.setVisibility(StringUtils.isEmptyString(listBean.picurl) ? View.VISIBLE : View.GONE);
            //加载图片
            this.imageUrls.clear();
            this.picUrlText = "";
            if (!StringUtils.isEmptyString(listBean.picurl)) {
                // picurl is read as a bracketed, quoted list: ["a","b"] loses its quotes to become
                // [a,b], then its ends to become a,b, then splits into two URLs. At least two
                // characters must remain after the quotes are removed, or substring throws.
                picUrlText = listBean.picurl.replace("\"", "");
                picUrlText = picUrlText.substring(1, picUrlText.length() - 1);
                this.imageUrls.addAll(Arrays.asList(picUrlText.split(",")));
                // "[]" reduces to "", and splitting that yields one empty string. That case loads
                // the transparent drawable and clears the tag.
                if (!TextUtils.equals("", this.imageUrls.get(0))) {
                    // The tag holds the last URL loaded into this view, so binding the same URL
                    // again skips the Glide request.
                    if (!this.imageUrls.get(0).equals(imageView.getTag())) {
                        Glide.with(context)
                                .load((""+this.imageUrls.get(0)))
                                .placeholder(R.mipmap.pre_default_image)
                                .error(R.mipmap.pre_default_image)
                                .into(imageView);

                        imageView.setTag(this.imageUrls.get(0));
                    }
                } else {
                    Glide.with(context).load(R.drawable.trans).into(imageView);
                    imageView.setTag(null);
                }
            } else {
                imageUrls.clear();
            }
            // Only an empty picurl hides the image. In the "[]" case the list holds one empty
            // string, so the view stays visible with a transparent image.
            imageView.setVisibility(imageUrls.size() > 0 ? View.VISIBLE : View.GONE);
            // Both listeners capture this bind's record and open the same screen.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NFCTestRouteActivity.start(context, listBean.city, listBean.country);
                }
            });
            allFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NFCTestRouteActivity.start(context, listBean.city, listBean.country);

                }
            });

        }
    }
}
