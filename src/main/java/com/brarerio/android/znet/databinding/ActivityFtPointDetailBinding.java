/*
 * Inflates the point detail layout and resolves its twenty-three required descendant views into
 * public final fields, so callers reach each view without repeated lookups. inflate builds the
 * tree from R.layout.activity_ft_point_detail and passes it to bind; bind can also be called
 * directly on a tree that is already inflated. bind checks each id in a fixed order and either
 * returns a fully populated binding or throws at the first id it cannot find, so no instance ever
 * holds a null view. getRoot exposes the outer LinearLayout.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CommonSubTitle;

/**
 * A view binding for {@link android.view.View} instances inflated in {@link R.layout#activity_ft_point_detail}.
 */
public final class ActivityFtPointDetailBinding implements ViewBinding {
    /**
     * Outermost view of the layout, reachable only through getRoot; bind casts the root to
     * LinearLayout, so the layout's root must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonSubTitle cstBaseStationNetwork;

    @NonNull
    public final CommonSubTitle cstScenePicture;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPraise;

    @NonNull
    public final LinearLayout llBaseStationNetwork;

    @NonNull
    public final LinearLayout llCommentWrap;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llScrollTabs;

    @NonNull
    public final TextureMapView map;

    @NonNull
    public final RecyclerView rvBaseStationNetwork;

    @NonNull
    public final RecyclerView rvCommentList;

    @NonNull
    public final RecyclerView rvOperatorLogo;

    @NonNull
    public final RecyclerView rvScenePicture;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNetworkUpdateTime;

    @NonNull
    public final TextView tvPointAddress;

    @NonNull
    public final TextView tvPointDesc;

    @NonNull
    public final TextView tvPointDistance;

    @NonNull
    public final TextView tvUpdateTime;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View vLeftLine;

    private ActivityFtPointDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull CommonSubTitle cstBaseStationNetwork,
            @NonNull CommonSubTitle cstScenePicture,
            @NonNull EditText etComment,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivPraise,
            @NonNull LinearLayout llBaseStationNetwork,
            @NonNull LinearLayout llCommentWrap,
            @NonNull LinearLayout llIndicator,
            @NonNull LinearLayout llLocation,
            @NonNull LinearLayout llScrollTabs,
            @NonNull TextureMapView map,
            @NonNull RecyclerView rvBaseStationNetwork,
            @NonNull RecyclerView rvCommentList,
            @NonNull RecyclerView rvOperatorLogo,
            @NonNull RecyclerView rvScenePicture,
            @NonNull TextView tvCityName,
            @NonNull TextView tvName,
            @NonNull TextView tvNetworkUpdateTime,
            @NonNull TextView tvPointAddress,
            @NonNull TextView tvPointDesc,
            @NonNull TextView tvPointDistance,
            @NonNull TextView tvUpdateTime,
            @NonNull View vLeftLine
    ) {
        this.rootView = rootView;
        this.cstBaseStationNetwork = cstBaseStationNetwork;
        this.cstScenePicture = cstScenePicture;
        this.etComment = etComment;
        this.ivBack = ivBack;
        this.ivPraise = ivPraise;
        this.llBaseStationNetwork = llBaseStationNetwork;
        this.llCommentWrap = llCommentWrap;
        this.llIndicator = llIndicator;
        this.llLocation = llLocation;
        this.llScrollTabs = llScrollTabs;
        this.map = map;
        this.rvBaseStationNetwork = rvBaseStationNetwork;
        this.rvCommentList = rvCommentList;
        this.rvOperatorLogo = rvOperatorLogo;
        this.rvScenePicture = rvScenePicture;
        this.tvCityName = tvCityName;
        this.tvName = tvName;
        this.tvNetworkUpdateTime = tvNetworkUpdateTime;
        this.tvPointAddress = tvPointAddress;
        this.tvPointDesc = tvPointDesc;
        this.tvPointDistance = tvPointDistance;
        this.tvUpdateTime = tvUpdateTime;
        this.vLeftLine = vLeftLine;
    }

    /**
     * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the
     * concrete root type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the returned root is detached and has no layout params
     * taken from a parent; the caller must place it in a hierarchy.
     */
    @NonNull
    public static ActivityFtPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFtPointDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false is always passed here, even when attaching, because LayoutInflater returns the
        // parent rather than the layout root when told to attach, and bind needs the layout root
        // to cast and search. The parent, if given, only supplies layout params during inflation.
        View root = inflater.inflate(R.layout.activity_ft_point_detail, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching; lookups search only under root, so the result is the same
        // whether or not it was attached.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout: with another view the lookups fail and a
     * NullPointerException names the first absent id, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ActivityFtPointDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Any break jumps past the return to the code that builds the error message, so the block
        // ends in either a complete binding or an exception.
        missingId: {
            // Each step sets id, looks the view up and breaks on null. The order fixes which id is
            // reported: if both et_comment and map were missing, the message would name
            // et_comment, since it is checked first and the search stops there.
            id = R.id.cst_base_station_network;
            CommonSubTitle cstBaseStationNetwork = ViewBindings.findChildViewById(rootView, id);
            if (cstBaseStationNetwork == null) {
                break missingId;
            }

            id = R.id.cst_scene_picture;
            CommonSubTitle cstScenePicture = ViewBindings.findChildViewById(rootView, id);
            if (cstScenePicture == null) {
                break missingId;
            }

            id = R.id.et_comment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_praise;
            ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
            if (ivPraise == null) {
                break missingId;
            }

            id = R.id.ll_base_station_network;
            LinearLayout llBaseStationNetwork = ViewBindings.findChildViewById(rootView, id);
            if (llBaseStationNetwork == null) {
                break missingId;
            }

            id = R.id.ll_comment_wrap;
            LinearLayout llCommentWrap = ViewBindings.findChildViewById(rootView, id);
            if (llCommentWrap == null) {
                break missingId;
            }

            id = R.id.ll_indicator;
            LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_scroll_tabs;
            LinearLayout llScrollTabs = ViewBindings.findChildViewById(rootView, id);
            if (llScrollTabs == null) {
                break missingId;
            }

            id = R.id.map;
            TextureMapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.rv_base_station_network;
            RecyclerView rvBaseStationNetwork = ViewBindings.findChildViewById(rootView, id);
            if (rvBaseStationNetwork == null) {
                break missingId;
            }

            id = R.id.rv_comment_list;
            RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
            if (rvCommentList == null) {
                break missingId;
            }

            id = R.id.rv_operator_logo;
            RecyclerView rvOperatorLogo = ViewBindings.findChildViewById(rootView, id);
            if (rvOperatorLogo == null) {
                break missingId;
            }

            id = R.id.rv_scene_picture;
            RecyclerView rvScenePicture = ViewBindings.findChildViewById(rootView, id);
            if (rvScenePicture == null) {
                break missingId;
            }

            id = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_network_update_time;
            TextView tvNetworkUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkUpdateTime == null) {
                break missingId;
            }

            id = R.id.tv_point_address;
            TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPointAddress == null) {
                break missingId;
            }

            id = R.id.tv_point_desc;
            TextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPointDesc == null) {
                break missingId;
            }

            id = R.id.tv_point_distance;
            TextView tvPointDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvPointDistance == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty-three views were found.
            id = R.id.v_left_line;
            View vLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (vLeftLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has passed, so a layout
            // whose root has another type fails here with ClassCastException rather than with a
            // missing-id error.
            return new ActivityFtPointDetailBinding((LinearLayout) rootView, cstBaseStationNetwork,
                    cstScenePicture, etComment, ivBack, ivPraise, llBaseStationNetwork, llCommentWrap,
                    llIndicator, llLocation, llScrollTabs, map, rvBaseStationNetwork, rvCommentList,
                    rvOperatorLogo, rvScenePicture, tvCityName, tvName, tvNetworkUpdateTime,
                    tvPointAddress, tvPointDesc, tvPointDistance, tvUpdateTime, vLeftLine);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException marks a required view absent from the inflated tree; no binding
        // object is created in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
