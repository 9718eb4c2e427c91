/*
 * Binds each ApnBean to a row holding a name field and a nested three-column image grid backed by
 * PicVideoAdapter. It forwards user actions to the one OnShowMoreClickListener set by the host.
 * Every refresh rebuilds the row: it swaps the name TextWatcher, rebuilds the picture list from
 * the bean's scene image paths plus a trailing add-button item, creates a new grid adapter, and
 * attaches a new ItemTouchHelper for drag reordering. Image deletions reach the host's beans
 * through toremove, while drag moves change only the row's grid list. The first row hides delete
 * and shows the remark, and only the last row shows the add-entry button.
 */
package com.brarerio.android.znet.operator_edit.operator_apn_point;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ApnBean;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;
import com.brarerio.android.znet.widget.pic_video.PicVideoAdapter;
import com.brarerio.android.znet.widget.pic_video.PicVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class APNPointAdapter extends
        BaseRecyclerviewAdapter<ApnBean, APNPointAdapter.OperatorAPNViewHolderNew> {

    /**
     * Starts as a copy of the constructor list but is replaced by the list passed to each refresh.
     * getPicVideoList reads the bean at position from it.
     */
    private List<ApnBean> mAllList;

    public APNPointAdapter(Context context, List<ApnBean> mListData) {
        super(context, mListData);
        mAllList = new ArrayList<>();
        mAllList.addAll(mListData);
    }

    @Override
    public OperatorAPNViewHolderNew createBaseViewHolder(View view, int viewType) {
        return new OperatorAPNViewHolderNew(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_operator_apnpoint_list;
    }

    /**
     * Row actions that the host handles: adding and deleting entries, renaming, opening the picker
     * (toPhone), viewing or describing an image, and removing image cuspos from entry position.
     */
    public interface OnShowMoreClickListener {
        void toADD(int position);

        void toDelete(int position);

        void toEditText(int position, String mEdit);

        void onLongClick();

        void toOnClick(PicVideoData item, PicVideoViewHolder holder);

        void toOnclickImg(PicVideoData item, PicVideoViewHolder holder, String Describes, ArrayList<String> imageurl);

        void toPhone(int position);

        void toremove(int position, int cuspos);
    }

    /**
     * Every row callback dereferences this without a null check, so it must be set before the user
     * can interact with a row.
     */
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

    public class OperatorAPNViewHolderNew extends BaseViewHolder<ApnBean> {

        public EditText nameEdit;
        public RecyclerView picRecycler;
        public FrameLayout deleteLayout;
        public TextView remarkText;
        public FrameLayout addLayout;
        public View backgroundView;
        
        /**
         * Row index from the last refresh. getPicVideoList and the picker button read it.
         */
        public int position;
        /**
         * Grid contents: the bean's images in order, followed by one isDefault item that acts as
         * the add button.
         */
        private final List<PicVideoData> mPicVideoDataList = new ArrayList<>();
        private final Context mContext;
        public String emptyDescribe = "";
        public PicVideoAdapter picAdapter;
        //拖拽变量
        private List<PicVideoData> mOldPicVideoDataList;
        private ItemTouchHelper helper;
        /**
         * Kept so it can be removed before setText. Otherwise a reused holder would report the
         * programmatic text as a user edit of its previous row.
         */
        private TextWatcher nameWatcher;

        public OperatorAPNViewHolderNew(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            nameEdit = itemView.findViewById(R.id.ed_apn_name);
            picRecycler = itemView.findViewById(R.id.rv_apn_pic);
            deleteLayout = itemView.findViewById(R.id.fl_apn_delete);
            remarkText = itemView.findViewById(R.id.tv_zhu);
            addLayout = itemView.findViewById(R.id.fl_add_point);
            backgroundView = itemView.findViewById(R.id.iv_background);
            
        }
        
        @Override
        public void refresh(List<ApnBean> list, int pos) {
            super.refresh(list, pos);
            final ApnBean bean = list.get(pos);
            mAllList = list;
            if (nameWatcher != null) {
                nameEdit.removeTextChangedListener(nameWatcher);
            }
            nameEdit.setText(bean.getName());
            // Puts the cursor after the bound text.
            nameEdit.setSelection(nameEdit.getText().toString().length());
            // With three rows, row 0 hides delete and shows the remark, and only row 2 shows the
            // background and add-entry button.
            deleteLayout.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
            remarkText.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
            backgroundView.setVisibility(pos == list.size() - 1 ? View.VISIBLE : View.GONE);
            addLayout.setVisibility(pos == list.size() - 1 ? View.VISIBLE : View.GONE);

            nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses getAdapterPosition instead of the bound pos, so the edit goes to the
                    // row's current index after list changes.
                    mOnShowMoreClickListener.toEditText(getAdapterPosition(), s.toString());
                }
            };
            nameEdit.addTextChangedListener(nameWatcher);

            // Must be set before getPicVideoList, which reads mAllList.get(position).
            position = pos;
            mOldPicVideoDataList = new ArrayList<>();
            mOldPicVideoDataList.clear();
            mPicVideoDataList.clear();
            mOldPicVideoDataList = getPicVideoList();
            if (!mOldPicVideoDataList.isEmpty()) {
                mPicVideoDataList.addAll(mOldPicVideoDataList);
            }
            //删除recycleview上的分割线
            if (helper != null) {
                // Detaches the previous helper so a reused holder's grid no longer drags through
                // the old callback.
                helper.attachToRecyclerView(null);
            }
            // Clears decorations left from earlier binds before the grid is configured again.
            if (picRecycler.getItemDecorationCount() > 0) {
                while (picRecycler.getItemDecorationCount() > 0) {
                    picRecycler.removeItemDecorationAt(0);
                }
            }
            //宫格
            CommonUtils.initHorizontalGridViewRecycleView(mContext, picRecycler, 3, SizeUtil.dip2px(mContext
                    , 4));
            //自定义adapter
            picAdapter = new PicVideoAdapter();
            // Matches the 9-image cap the host enforces in toPhone.
            picAdapter.setMaxCount(9);
            picAdapter.setShowDescFlag(false);
            picAdapter.setListData(mPicVideoDataList);
            picRecycler.setAdapter(picAdapter);

            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is captured at bind time; the row is rebound after the host calls
                    // notifyDataSetChanged.
                    mOnShowMoreClickListener.toDelete(pos);
                }
            });

            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.toADD(pos);
                }
            });

            picAdapter.setImgListener(new PicVideoAdapter.ImgListener() {
                @Override
                public void onClickButton() {
                    mOnShowMoreClickListener.toPhone(position);
                }

                @Override
                public void onClickImg(PicVideoData item, PicVideoViewHolder holder) {
                    mOnShowMoreClickListener.toOnclickImg(item, holder, getDescribes(), getImageUrlList());

                }

                @Override
                public void onLongClick(PicVideoData item, PicVideoViewHolder holder) {
                    //图片进入长按状态，可拖动编辑顺序
                    if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                        helper.startDrag(holder);
                    }
                }
            });

            picAdapter.setDescListener(new PicVideoAdapter.DescListener() {
                @Override
                public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                    mOnShowMoreClickListener.toOnClick(item, holder);
                }
            });

            picAdapter.setDelListener(new PicVideoAdapter.DelListener() {
                @Override
                public void onClick(PicVideoData item, PicVideoViewHolder holder) {
                    //删除图片以及描述信息
                    final int adapterPosition = holder.getAdapterPosition();
                    // The bean-built list has no add-button item, so the index is only removed
                    // there when it is in range.
                    if (adapterPosition < mOldPicVideoDataList.size()) {
                        mOldPicVideoDataList.remove(adapterPosition);
                    }
                    mPicVideoDataList.remove(adapterPosition);

                    picAdapter.setListData(mPicVideoDataList);
                    // The host removes the same index from the bean's scene image list, because
                    // the grid lists bean images first and in the same order.
                    mOnShowMoreClickListener.toremove(pos, adapterPosition);
                }
            });

            //拖拽，可改变图片位置
            helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public boolean isLongPressDragEnabled() {
                    // Long-press dragging is off, so drags start only through startDrag in
                    // onLongClick above.
                    return false;
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Items can be dragged in all four directions, and swiping is disabled.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                    final int pos1 = viewHolder.getAdapterPosition();
                    final int pos2 = viewHolder1.getAdapterPosition();
                    // 视图类型1为添加按钮，不参与拖动
                    if (viewHolder1.getItemViewType() != 1 && viewHolder.getItemViewType() != 1 && pos2 != mPicVideoDataList.size() - 1) {
                        final PicVideoData video1 = mPicVideoDataList.remove(pos1);
                        mPicVideoDataList.add(pos2, video1);
                        picAdapter.notifyItemMoved(pos1, pos2);
                    }
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                }
            });

            helper.attachToRecyclerView(picRecycler);

            // Adds the add-button item, then any pictures supplied through the host activity's
            // intent.
            initImgInfo();
            
        }

        /**
         * 获取连接
         */
        private ArrayList<String> getImageUrlList() {
            ArrayList<String> imgUrlLst = new ArrayList<>();
            for (int i = 0; i < mPicVideoDataList.size(); i++) {
                if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault) {
                    if (!StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                        imgUrlLst.add(mPicVideoDataList.get(i).imgPath);
                    }
                }
            }
            return imgUrlLst;
        }

        /**
         * Turns each scene image path into a non-default PicVideoData. An empty path still yields
         * an entry, just with no imgPath set.
         */
        private ArrayList<PicVideoData> getPicVideoList() {
            ArrayList<PicVideoData> picDataList = new ArrayList<>();
            String[] photos = {};
            if(!CommonUtils.isListEmpty(mAllList.get(position).getSceneImageArr())){
                photos = mAllList.get(position).getSceneImageArr().toArray(new
                        String[mAllList.get(position).getSceneImageArr().size()]);
            }

            for (int i = 0; i < photos.length; i++) {
                PicVideoData tempData = new PicVideoData();
                tempData.isDefault = false;
                if (!StringUtils.isEmptyString(photos[i])) {
                    tempData.imgPath = photos[i];
                }

                picDataList.add(tempData);
            }
            return picDataList;
        }

        /**
         * 在添加按钮之前插入图片
         */
        public void addItem(PicVideoData ventureImages) {
            // Inserts just before the last item, so the add-button item must already be in the
            // list; initImgInfo adds it before calling this.
            mPicVideoDataList.add(mPicVideoDataList.size() - 1, ventureImages);
            picAdapter.notifyDataSetChanged();
        }


        /**
         * 获取描述信息
         */
        public String getDescribes() {
            // The last item (the add button) is excluded. Three images plus the add item give a
            // three-element JSON array with newlines stripped. A list holding only the add item
            // gives "".
            if (mPicVideoDataList.size() > 1) {
                String[] picDescs = new String[mPicVideoDataList.size() - 1];
                for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                    final String picDesc = mPicVideoDataList.get(i).description;
                    if (!TextUtils.isEmpty(picDesc)) {
                        picDescs[i] = picDesc;
                    } else {
                        picDescs[i] = "";
                    }
                }
                for (int i = 0; i < picDescs.length; i++) {
                    picDescs[i] = picDescs[i].replace("\n", "");
                }

                return new Gson().toJson(picDescs);
            }
            return "";
        }

        /**
         * 初始化图片信息
         */
        public void initImgInfo() {
            //初始化添加按钮
            PicVideoData tmp = new PicVideoData();
            tmp.isDefault = true;
            mPicVideoDataList.add(tmp);

            // Requires the item view's context to be an Activity, since its intent supplies the
            // picture, video and description extras.
            String photoStr = ((Activity) mContext).getIntent().getStringExtra("arg_pic_urls");
            String videoStr = ((Activity) mContext).getIntent().getStringExtra("arg_video_urls");
            //多张图片
            if (!TextUtils.isEmpty(photoStr)) {
                // Photos are comma-separated, while videos and descriptions are JSON arrays
                // matched to the photos by index.
                final String[] photos = photoStr.split(",");
                String[] videos = new Gson().fromJson(videoStr, String[].class);
                String[] photoDescs = null;
                final String tempPhotoDesc = ((Activity) mContext).getIntent().getStringExtra("arg_pic_descs");
                // Descriptions are parsed only when the text is bracketed like a JSON array.
                if (!TextUtils.isEmpty(tempPhotoDesc) && tempPhotoDesc.startsWith("[") && tempPhotoDesc.endsWith("]")) {
                    photoDescs = new Gson().fromJson(tempPhotoDesc, String[].class);
                }

                if (videos == null) {
                    // Videos are aligned to the photos. With no video data every slot is null, and
                    // 3 photos with 1 video give [v, null, null] through copyOf.
                    videos = new String[photos.length];
                } else if (videos.length != photos.length) {
                    videos = Arrays.copyOf(videos, photos.length);
                }

                if (photos.length > 0) {
                    for (int i = 0; i < photos.length; i++) {
                        String someDesc = null;
                        // Photos without a matching description get null.
                        if (photoDescs != null && i < photoDescs.length) {
                            someDesc = photoDescs[i];
                        }
                        // Each picture is inserted before the add-button item.
                        addItem(new PicVideoData(videos[i], photos[i], someDesc, false));
                    }
                }
            }
        }

        
    }
}
