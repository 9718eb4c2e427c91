/*
 * Shows one row per tag of a visit record: a three-way feedback selector, a description field and
 * a grid of pictures that can be added, reordered by drag and deleted. The outer adapter keeps a
 * second list filled from the constructor's beans, and each row holder reads scene images from it
 * and writes intent pictures back into those beans. Holders report every user action through the
 * one OnMoreClickListener, passing tag and picture positions. On each bind, refresh rebuilds the
 * row's grid adapter, drag helper and listeners, and only then calls initImgInfo, which appends
 * the trailing default entry and may add the intent pictures.
 */
package com.brarerio.android.znet.map.record_dot.VisitRecord;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.bean.VisitPunchBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.GridDecoration;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;
import com.brarerio.android.znet.widget.pic_video.PicVideoAdapter;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * mAllList is filled once from the constructor's list and holds the same bean objects, so scene
 * images added through it are seen in those beans.
 */
public class MoreTagsAdapter extends BaseRecyclerviewAdapter<VisitPunchBean, MoreTagsAdapter.MoreTagsViewHolder> {

    private final List<VisitPunchBean> mAllList = new ArrayList<>();

    /**
     * Set once the intent's pictures are in the scene pictures of a tag, so that binding rows
     * again does not add them again.
     */
    private boolean mIntentPicsTaken;

    /**
     * The base constructor runs first, then the beans are copied into mAllList; an empty list
     * gives an empty copy, and a null list fails at addAll.
     */
    public MoreTagsAdapter(Context context, List<VisitPunchBean> listdata) {
        super(context, listdata);
        mAllList.addAll(listdata);
    }

    @Override
    public MoreTagsViewHolder createBaseViewHolder(View view, int viewType) {
        // Every view type gets the same holder, an inner class so it can reach
        // mOnMoreClickListener and mAllList.
        return new MoreTagsViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        // itemType is ignored; all rows use one layout.
        return R.layout.list_item_more_tags;
    }

    /**
     * Holders call this without a null check, so it must be set before any row is clicked, typed
     * into or has a picture removed.
     */
    public MoreTagsAdapter.OnMoreClickListener mOnMoreClickListener;

    public void setMoreClickListener(MoreTagsAdapter.OnMoreClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }

    /**
     * Positions are tag positions in this adapter, except picPosition in toRemove, which indexes
     * the tag's picture grid.
     */
    public interface OnMoreClickListener {


        /**
         * Called when the grid adapter reports its button click, with the tag position captured at
         * bind.
         */
        void toPhone(int itemPos);

        /**
         * Receives the trimmed description after every edit.
         */
        void setDescribe(String describe, int itemPos);

        /**
         * Receives "01", "02" or "03", and only from a click, never from binding.
         */
        void setRight(String rightCode, int itemPos);

        void toOnClick(PicVideoData PicVideoData, PicVideoViewHolder holder);

        /**
         * describe is the JSON array built by getDescribes and pic the paths from getImageUrlList.
         */
        void toOnclickImg(PicVideoData PicVideoData, PicVideoViewHolder holder, String describe, ArrayList<String> pic);

        /**
         * Called after the picture is already gone from the row's list.
         */
        void toRemove(int tagPosition, int picPosition);
    }


    /**
     * Each bind replaces the grid adapter, item decoration and drag helper, so they live only
     * until the next refresh of this holder.
     */
    public class MoreTagsViewHolder extends BaseViewHolder<VisitPunchBean> {

        private final Context mContext;
        public TextView tagNumView, tagView;
        public EditText descEdit;
        public RecyclerView imgRecycler;
        public LinearLayout feedbackLayout;
        public View feedbackView;
        public FrameLayout firstFeedbackLayout, secondFeedbackLayout, thirdFeedbackLayout;
        private ItemTouchHelper helper;

        /**
         * Entries shown in the grid; after initImgInfo runs, the isDefault entry is the last
         * element.
         */
        private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();

        public ImageView firstFeedbackIcon, secondFeedbackIcon, thirdFeedbackIcon;
        public View firstFeedbackLine, secondFeedbackLine, thirdFeedbackLine;
        public TextView firstFeedbackText, secondFeedbackText, thirdFeedbackText;
        private PicVideoAdapter adapter;
        public int index;
        /**
         * Entries built from the bean's scene images at the last bind; deletions within that range
         * are mirrored here.
         */
        private List<PicVideoData> mOldPicVideoDataList;
        /**
         * Kept so the next bind can detach it; without that, watchers would pile up on the reused
         * EditText and each would report.
         */
        private TextWatcher mDescWatcher;

        public MoreTagsViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            tagNumView = itemView.findViewById(R.id.tv_tag_num);
            tagView = itemView.findViewById(R.id.tv_tag);
            descEdit = itemView.findViewById(R.id.et_first_description);
            imgRecycler = itemView.findViewById(R.id.rv_mutiple_imgs);
            feedbackLayout = itemView.findViewById(R.id.ll_feedback);
            feedbackView = itemView.findViewById(R.id.v_feedback);
            firstFeedbackLayout = itemView.findViewById(R.id.fl_first_feedback);
            secondFeedbackLayout = itemView.findViewById(R.id.fl_second_feedback);
            thirdFeedbackLayout = itemView.findViewById(R.id.fl_third_feedback);

            firstFeedbackIcon = itemView.findViewById(R.id.iv_first_feedback);
            secondFeedbackIcon = itemView.findViewById(R.id.iv_second_feedback);
            thirdFeedbackIcon = itemView.findViewById(R.id.iv_third_feedback);

            firstFeedbackLine = itemView.findViewById(R.id.v_first_feedback);
            secondFeedbackLine = itemView.findViewById(R.id.v_second_feedback);
            thirdFeedbackLine = itemView.findViewById(R.id.v_third_feedback);

            firstFeedbackText = itemView.findViewById(R.id.tv_first_feedback);
            secondFeedbackText = itemView.findViewById(R.id.tv_second_feedback);
            thirdFeedbackText = itemView.findViewById(R.id.tv_third_feedback);
        }

        /**
         * Collects paths of non-null, non-default entries that have a non-empty imgPath, in grid
         * order; e.g. [a, default] gives [a]. An entry with no path is skipped, so indexes here
         * can differ from grid positions.
         */
        private ArrayList<String> getImageUrlList() {
            ArrayList<String> result = new ArrayList<>();
            for (int i = 0; i < mPicVideoDataList.size(); i++) {
                if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                    result.add(mPicVideoDataList.get(i).imgPath);
                }
            }
            return result;
        }

        /**
         * Builds one non-default entry per scene image of tag i in mAllList, in order; an empty
         * string still yields an entry, its imgPath left unset. When CommonUtils.isListEmpty
         * reports the scene list empty, the result is empty.
         */
        private ArrayList<PicVideoData> getPicVideoList(int i) {
            ArrayList<PicVideoData> result = new ArrayList<>();
            String[] urls;
            if (CommonUtils.isListEmpty(mAllList.get(i).getSceneImageArr())) {
                urls = new String[0];
            } else {
                urls = mAllList.get(i).getSceneImageArr().toArray(new String[mAllList.get(i).getSceneImageArr().size()]);
            }
            for (int j = 0; j < urls.length; j++) {
                PicVideoData PicVideoData = new PicVideoData();
                PicVideoData.isDefault = false;
                if (!StringUtils.isEmptyString(urls[j])) {
                    PicVideoData.imgPath = urls[j];
                }
                result.add(PicVideoData);
            }
            return result;
        }

        /**
         * Inserts before the last element so the default entry stays last: [a, default] plus b
         * gives [a, b, default]. The list must be non-empty and adapter set, so this works only
         * after refresh built the adapter and initImgInfo added the default.
         */
        public void addItem(PicVideoData PicVideoData) {
            mPicVideoDataList.add(mPicVideoDataList.size() - 1, PicVideoData);
            adapter.notifyDataSetChanged();
        }

        /**
         * Highlights the option whose code matches rightCode (icon tint, underline shown, text
         * colour); any other code, such as "00", clears all three. Only clicks reach the listener,
         * so binding from the bean does not echo the stored value back.
         */
        public void updateFeedback(String rightCode, int position, boolean fromClick) {
            if (fromClick) {
                mOnMoreClickListener.setRight(rightCode, position);
            }
            firstFeedbackIcon.setColorFilter("01".equals(rightCode) ? mContext.getColor(R.color.route_00c7ff) : mContext.getColor(R.color.operator_view));
            firstFeedbackLine.setVisibility("01".equals(rightCode) ? View.VISIBLE : View.GONE);
            firstFeedbackText.setTextColor("01".equals(rightCode) ? mContext.getColor(R.color.route_00c7ff) : mContext.getColor(R.color.black));

            secondFeedbackIcon.setColorFilter("02".equals(rightCode) ? mContext.getColor(R.color.route_00c7ff) : mContext.getColor(R.color.operator_view));
            secondFeedbackLine.setVisibility("02".equals(rightCode) ? View.VISIBLE : View.GONE);
            secondFeedbackText.setTextColor("02".equals(rightCode) ? mContext.getColor(R.color.route_00c7ff) : mContext.getColor(R.color.black));

            thirdFeedbackIcon.setColorFilter("03".equals(rightCode) ? mContext.getColor(R.color.route_00c7ff) : mContext.getColor(R.color.operator_view));
            thirdFeedbackLine.setVisibility("03".equals(rightCode) ? View.VISIBLE : View.GONE);
            thirdFeedbackText.setTextColor("03".equals(rightCode) ? mContext.getColor(R.color.route_00c7ff) : mContext.getColor(R.color.black));
        }

        /**
         * Returns a JSON array with one string per entry except the last (the default); null or
         * empty descriptions become "" and newlines are stripped. E.g. "a\nb", null, default gives
         * ["ab",""]. With only the default entry, or none, it returns an empty string, not "[]".
         */
        public String getDescribes() {
            if (mPicVideoDataList.size() > 1) {
                String[] describe = new String[mPicVideoDataList.size() - 1];
                for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                    String desc = mPicVideoDataList.get(i).description;
                    if (!TextUtils.isEmpty(desc)) {
                        describe[i] = desc;
                    } else {
                        describe[i] = "";
                    }
                }

                for (int i = 0; i < describe.length; i++) {
                    describe[i] = describe[i].replace("\n", "");
                }

                Gson gson = new Gson();
                return gson.toJson(describe);
            }
            return "";
        }

        /**
         * The default entry is appended first so that every later addItem lands in front of it and
         * it stays last. The intent's pictures are taken once, into the scene pictures of the row
         * bound first, from which later binds show them.
         */
        public void initImgInfo() {

            PicVideoData PicVideoData = new PicVideoData();
            PicVideoData.isDefault = true;
            mPicVideoDataList.add(PicVideoData);

            // The holder's context is cast to Activity, so rows must be inflated with an Activity
            // context or this cast fails.
            String imgs = ((Activity) mContext).getIntent().getStringExtra("arg_pic_urls");
            String videos = ((Activity) mContext).getIntent().getStringExtra("arg_video_urls");

            // The flag lives on the outer adapter, so once any row has taken the pictures, no
            // other row or rebind takes them again.
            if (!TextUtils.isEmpty(imgs) && !mIntentPicsTaken) {
                mIntentPicsTaken = true;
                // Image paths arrive comma-separated, while videos and descriptions arrive as JSON
                // arrays.
                String[] imgUrls = imgs.split(",");
                Gson gson = new Gson();
                String[] videoUrls = gson.fromJson(videos, String[].class);
                String describes = ((Activity) mContext).getIntent().getStringExtra("arg_pic_descs");
                String[] describeList = null;
                // Descriptions are parsed only when the text starts with "[" and ends with "]";
                // any other text is ignored and every description stays null.
                if (!TextUtils.isEmpty(describes)) {
                    if (describes.startsWith("[") && describes.endsWith("]")) {
                        describeList = gson.fromJson(describes, String[].class);
                    }
                }
                // The video array is aligned to the image count: when none parse it is all nulls,
                // a shorter one is padded with null and a longer one cut; e.g. 3 images and 1
                // video give [v, null, null].
                if (videoUrls == null) {
                    videoUrls = new String[imgUrls.length];
                } else if (videoUrls.length != imgUrls.length) {
                    videoUrls = Arrays.copyOf(videoUrls, imgUrls.length);
                }
                if (imgUrls.length > 0) {
                    for (int i = 0; i < imgUrls.length; i++) {
                        String desc = null;
                        if (describeList != null && i < describeList.length) {
                            desc = describeList[i];
                        }
                        addItem(new PicVideoData(videoUrls[i], imgUrls[i], desc, false));
                        // Writing each path into the bean's scene images lets a later rebind,
                        // which rebuilds from getPicVideoList, show it; getAdapterPosition must be
                        // a valid index here.
                        mAllList.get(getAdapterPosition()).getSceneImageArr().add(imgUrls[i]);
                    }
                }
            }
        }

        @Override
        public void refresh(List<VisitPunchBean> listdata, final int position) {
            super.refresh(listdata, position);
            final VisitPunchBean bean = listdata.get(position);

            // Limits the description to 500 characters, with the formatted no_more_than string as
            // its message.
            CommonUtils.setMaxInputFilter(mContext, descEdit, 500, String.format(mContext.getString(R.string.no_more_than), 500));

            // Shows position plus one with a separator, e.g. position 0 shows "1、"; hidden when
            // there is a single tag.
            tagNumView.setText(position + 1 + "、");
            tagNumView.setVisibility(listdata.size() > 1 ? View.VISIBLE : View.GONE);

            tagView.setText(listdata.get(position).getName());
            // The feedback selector and its divider show only for tag names containing "FT" or
            // "NFC"; a null name would throw here.
            feedbackLayout.setVisibility(listdata.get(position).getName().contains("FT")
                    || listdata.get(position).getName().contains("NFC") ? View.VISIBLE : View.GONE);
            feedbackView.setVisibility(listdata.get(position).getName().contains("FT")
                    || listdata.get(position).getName().contains("NFC") ? View.VISIBLE : View.GONE);
            // Any stored code other than "01" to "03", including null, is shown as "00", which
            // highlights none.
            if ("01".equals(listdata.get(position).getFeedback())) {
                updateFeedback("01", position, false);
            } else if ("02".equals(listdata.get(position).getFeedback())) {
                updateFeedback("02", position, false);
            } else if ("03".equals(listdata.get(position).getFeedback())) {
                updateFeedback("03", position, false);
            } else {
                updateFeedback("00", position, false);
            }

            descEdit.setText(bean.getDescription());

            // Each click listener captures the bind position, which setRight receives.
            firstFeedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFeedback("01", position, true);
                }
            });
            secondFeedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFeedback("02", position, true);
                }
            });
            thirdFeedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFeedback("03", position, true);
                }
            });
            if (mDescWatcher != null) {
                descEdit.removeTextChangedListener(mDescWatcher);
            }
            mDescWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses getAdapterPosition at edit time rather than the captured position.
                    getOuterAdapter().mOnMoreClickListener.setDescribe(descEdit.getText().toString().trim(), getAdapterPosition());
                }
            };
            descEdit.addTextChangedListener(mDescWatcher);

            // Rebuilds the picture list from the bean's scene images. initImgInfo then appends the
            // default entry and, on the first bind only, the intent pictures, so the default entry
            // ends up last.
            mOldPicVideoDataList = new ArrayList<>();
            mOldPicVideoDataList.clear();
            mPicVideoDataList.clear();
            mOldPicVideoDataList = getPicVideoList(position);

            if (!mOldPicVideoDataList.isEmpty()) {
                mPicVideoDataList.addAll(mOldPicVideoDataList);
            }
            // Removes decorations added by earlier binds of this reused RecyclerView, so spacing
            // does not stack.
            if (imgRecycler.getItemDecorationCount() > 0) {
                while (imgRecycler.getItemDecorationCount() > 0) {
                    imgRecycler.removeItemDecorationAt(0);
                }
            }
            // Four columns with 4 dp spacing; the span count is given to both the layout manager
            // and the adapter.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            GridDecoration divider = new GridDecoration(SizeUtil.dip2px(mContext, 4), 4);
            imgRecycler.setLayoutManager(layoutManager);
            imgRecycler.addItemDecoration(divider);
            adapter = new PicVideoAdapter(mContext, layoutManager);
            adapter.setMaxCount(9);
            adapter.setShowDescFlag(false);
            adapter.setSpanCount(4);
            adapter.setListData(mPicVideoDataList);
            imgRecycler.setAdapter(adapter);
            adapter.setImgListener(new PicVideoAdapter.ImgListener() {
                @Override
                public void onClickButton() {
                    mOnMoreClickListener.toPhone(position);
                }

                @Override
                public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                    getOuterAdapter().mOnMoreClickListener.toOnclickImg(item, holder, getDescribes(), getImageUrlList());
                }

                @Override
                public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                    // Only positions before the last start a drag, so the trailing default entry
                    // cannot be dragged; helper is assigned further down this method, before any
                    // long click can arrive.
                    if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                        helper.startDrag(holder);
                    }
                }
            });
            adapter.setDescListener(new PicVideoAdapter.DescListener() {
                @Override
                public void onClick(PicVideoData PicVideoData, PicVideoViewHolder holder) {
                    mOnMoreClickListener.toOnClick(PicVideoData, holder);
                }
            });
            adapter.setDelListener(new PicVideoAdapter.DelListener() {
                @Override
                public void onClick(PicVideoData PicVideoData, PicVideoViewHolder holder) {
                    // The position is read at click time; the entry is dropped from
                    // mOldPicVideoDataList only when it falls inside that list's range.
                    int pos = holder.getAdapterPosition();

                    if (pos < mOldPicVideoDataList.size()) {
                        mOldPicVideoDataList.remove(pos);
                    }
                    mPicVideoDataList.remove(pos);
                    adapter.setListData(mPicVideoDataList);
                    mOnMoreClickListener.toRemove(position, pos);
                }
            });
            // Long-press drag is off, so dragging starts only through startDrag in onLongClick;
            // swiping is off too.
            helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    final int dragFlags = ItemTouchHelper.LEFT |
                            ItemTouchHelper.UP |
                            ItemTouchHelper.RIGHT |
                            ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    final int fromPos = viewHolder.getAdapterPosition();
                    int toPos = target.getAdapterPosition();

                    // view type 1 is the add button, which cannot be moved
                    if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1) {
                        // Dropping onto the last slot is refused, keeping the default entry last;
                        // in [a, b, default], dragging a onto b gives [b, a, default]. true is
                        // returned whether or not a move happened.
                        if (toPos != mPicVideoDataList.size() - 1) {
                            final PicVideoData PicVideoData = mPicVideoDataList.remove(fromPos);
                            mPicVideoDataList.add(toPos, PicVideoData);
                            adapter.notifyItemMoved(fromPos, toPos);
                        }
                    }
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                }
            });
            helper.attachToRecyclerView(imgRecycler);
            // Must follow adapter creation, since addItem inside initImgInfo notifies this
            // adapter.
            initImgInfo();
            adapter.notifyDataSetChanged();
        }

        /**
         * Lets anonymous listeners reach the outer adapter instance explicitly.
         */
        final MoreTagsAdapter getOuterAdapter() {
            return MoreTagsAdapter.this;
        }
    }
}
