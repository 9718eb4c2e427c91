/*
 * Binds a list of saved track files to rows of a RecyclerView, one row per file bean, using the
 * item layout from getLayoutId. The adapter hands itself to each TrackRecordViewHolder, and the
 * holder's refresh reads that adapter's moreOptionsCallback and fills the row's name, icon, size,
 * create time, unread marker, duration and distance. Icons and fallback texts live in static
 * fields that the first constructed adapter loads and later adapters reuse. Clicks on the more
 * button or on the whole row go to the callback, which setCallback sets and unregisterCallback
 * clears.
 */
package com.brarerio.android.znet.ftutil.kml_file.track_record_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class TrackRecordListAdapter extends BaseRecyclerviewAdapter<KmlFileListLiveData.KmlFileBean, TrackRecordListAdapter.TrackRecordViewHolder> {


    /**
     * Static, so every adapter instance shares them; each one is loaded only while it is still
     * null.
     */
    private static Drawable gpxDrawable, kmlDrawable;

    /**
     * Fallback texts shown when a row has no name, no usable duration or no distance.
     */
    private static String noNameString, noTimeString, noDistanceString;

    /**
     * Kept weak; initStrings reads its strings through this reference.
     */
    private final WeakReference<Context> contextRef;

    /**
     * Read by each view holder when it binds a row; while it is null, taps on a row do nothing.
     */
    public OnMoreOptionsCallback moreOptionsCallback;

    public static Drawable getGpxDrawable() {
        return gpxDrawable;
    }

    public static Drawable getKmlDrawable() {
        return kmlDrawable;
    }

    public static String getNoNameString() {
        return noNameString;
    }

    public static String getNoTimeString() {
        return noTimeString;
    }

    public static String getNoDistanceString() {
        return noDistanceString;
    }

    /**
     * contextRef must be set before initStrings runs, because initStrings reads the context
     * through it rather than through its parameter.
     */
    public TrackRecordListAdapter(Context context, List<KmlFileListLiveData.KmlFileBean> mListData) {
        super(context, mListData);
        contextRef = new WeakReference<>(context);
        initDrawables(context);
        initStrings(context);
    }

    /**
     * Only null fields are loaded, so adapters created later keep the drawables loaded through the
     * first one's context.
     */
    private void initDrawables(Context context) {
        if (gpxDrawable == null)
            gpxDrawable = ContextCompat.getDrawable(context, R.mipmap.gpx);

        if (kmlDrawable == null)
            kmlDrawable = ContextCompat.getDrawable(context, R.mipmap.kml_logo);
    }

    private void initStrings(Context context) {
        if (noNameString == null)
            noNameString = contextRef.get().getString(R.string.no_name_trajectory);

        if (noTimeString == null)
            noTimeString = contextRef.get().getString(R.string.no_time_trajectory);

        if (noDistanceString == null)
            noDistanceString = contextRef.get().getString(R.string.no_distance);
    }


    @Override
    public TrackRecordViewHolder createBaseViewHolder(View view, int viewType) {
        // Passing this lets the holder cast back to this adapter and read moreOptionsCallback.
        return new TrackRecordViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.list_item_kml;
    }

    public void setCallback(OnMoreOptionsCallback onMoreOptionsCallback) {
        this.moreOptionsCallback = onMoreOptionsCallback;
    }

    /**
     * Rows bound afterwards capture null, while rows already bound keep the callback they captured
     * in refresh until they are bound again.
     */
    public void unregisterCallback() {
        this.moreOptionsCallback = null;
    }

    public static class TrackRecordViewHolder extends BaseViewHolder<KmlFileListLiveData.KmlFileBean> {

        public ImageView iconView;

        public TextView fileNameView, fileSizeView, fileTimeView, distanceView;

        public ImageView moreView;

        public TextView createTimeView;

        public LinearLayout container;

        public View unreadView;

        public TrackRecordViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            iconView = itemView.findViewById(R.id.iv_icon);
            fileNameView = itemView.findViewById(R.id.tv_file_name);
            fileSizeView = itemView.findViewById(R.id.tv_file_size);
            fileTimeView = itemView.findViewById(R.id.tv_file_time);
            distanceView = itemView.findViewById(R.id.tv_file_distance);
            moreView = itemView.findViewById(R.id.iv_more);
            createTimeView = itemView.findViewById(R.id.tv_file_create_time);
            container = itemView.findViewById(R.id.linearLayout);
            unreadView = itemView.findViewById(R.id.view_unread);
        }

        @Override
        public void refresh(List<KmlFileListLiveData.KmlFileBean> list, final int position) {
            super.refresh(list, position);

            // Read once per bind and captured by both click listeners below.
            final OnMoreOptionsCallback optionsCallback = ((TrackRecordListAdapter) adapter).moreOptionsCallback;

            final KmlFileListLiveData.KmlFileBean bean = list.get(position);

            // A doubled extension is collapsed, so "trip.kml.kml" shows as "trip.kml"; when url is
            // empty, a fixed suffix is appended.
            fileNameView.setText(StringUtils.handleString(bean.name.replace(".kml.kml", ".kml")) + (TextUtils.isEmpty(bean.url) ? "（本地）" : ""));

            // The GPX icon wins if any one of the three GPX checks holds; otherwise the KML icon
            // is shown.
            if (bean.needSaveGpx() || StringUtils.isNotEmptyString(bean.gpxUrl) || StringUtils.isNotEmptyString(bean.gpxPath))
                iconView.setImageDrawable(getGpxDrawable());
            else
                iconView.setImageDrawable(getKmlDrawable());

            // For example, fileSize "12" shows "12KB"; a null fileSize would concatenate as text,
            // so the next line overwrites it with an empty string.
            fileSizeView.setText(bean.fileSize + "KB");
            if (bean.fileSize == null)
                fileSizeView.setText("");

            // createTime is converted by getLocalTime and then reformatted, using the same pattern
            // for input and output.
            String createTime = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd HH:mm", TimeUtil.getLocalTime(bean.createTime, "yyyy-MM-dd HH:mm"));
            createTimeView.setText(createTime);

            // The marker is visible only when readflg is exactly "00"; null or any other value
            // hides it.
            unreadView.setVisibility(TextUtils.equals("00", bean.readflg) ? View.VISIBLE : View.GONE);

            // The duration is read as a count of milliseconds, so "90000" is parsed and formatted
            // with the language flag from OsUtils.isZh(). An empty value, a value with a colon, or
            // one that fails to parse shows noTimeString.
            if (StringUtils.isEmptyString(bean.duration) || bean.duration.contains(":")) {
                fileTimeView.setText(getNoTimeString());
            } else {
                try {
                    long durationLong = Long.parseLong(bean.duration);
                    fileTimeView.setText(TimeUtil.formatMillisDurationTime(durationLong, OsUtils.isZh()));
                } catch (NumberFormatException e) {
                    fileTimeView.setText(getNoTimeString());
                }
            }

            // Any non-empty distance is shown as given with "km" appended, for example "3.2"
            // becomes "3.2km".
            distanceView.setText(TextUtils.isEmpty(bean.distance) ? getNoDistanceString() : bean.distance + "km");

            // position and bean are fixed at bind time, so the click reports the values from this
            // bind.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionsCallback != null) {
                        optionsCallback.onMoreOptions(position, bean);
                    }

                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionsCallback != null) {
                        optionsCallback.toDetail(position, bean);
                    }
                }
            });
        }
    }

    public interface OnMoreOptionsCallback {

        void onMoreOptions(int position, KmlFileListLiveData.KmlFileBean bean);

        void toDetail(int position, KmlFileListLiveData.KmlFileBean bean);
    }
}
