/*
 * Gives typed, final access to the views of the fragment_map layout, so callers need not call
 * findViewById themselves. Callers get an instance from one of the two inflate overloads, which
 * inflate R.layout.fragment_map and pass its root to bind. They can also call bind directly on a
 * view that already holds the layout. bind looks up each child by its R.id in a fixed order and
 * calls the private constructor only when every lookup succeeds, so every field of a returned
 * instance refers to a real view. The first missing id stops binding with a NullPointerException
 * that names the resource, and the root itself must be a RelativeLayout because bind casts it.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.FtItemView;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.TopShadowLayout;

/**
 * Implements ViewBinding, whose getRoot contract is met by rootView. Instances only hold
 * references to views and add no behaviour beyond exposing them.
 */
public final class FragmentMapBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, which is the view passed to bind, cast to RelativeLayout. It is
     * private, so callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each child field, including the FrameLayouts here, holds the view bind found under the
     * matching id, for example flAsk under R.id.fl_ask. The fields are final and set once by the
     * constructor.
     */
    @NonNull
    public final FrameLayout flAsk;

    @NonNull
    public final FrameLayout flNeedToDelete;

    @NonNull
    public final FrameLayout flNeedToModify;

    @NonNull
    public final FrameLayout flPunchInfo;

    @NonNull
    public final FrameLayout flSeeDetail;

    /**
     * These fields are typed as FtItemView, so bind casts each lookup to that class. A view of
     * another class under the same id raises ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final FtItemView itemFtTest;

    @NonNull
    public final FtItemView itemLocalExperience;

    @NonNull
    public final FtItemView itemNetwork;

    @NonNull
    public final FtItemView itemNfcTest;

    @NonNull
    public final FtItemView itemTfat;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llBottomCard;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llModifyOrDelete;

    @NonNull
    public final LinearLayout llPointDetail;

    @NonNull
    public final LinearLayout llPointName;

    @NonNull
    public final LinearLayout llSeeDetail;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Found under R.id.map and held as a FrameLayout. The cast in bind and this field's type must
     * change together if the view's class in the layout changes.
     */
    @NonNull
    public final FrameLayout map;

    /**
     * RoundShadowLayout fields, cast from the lookup result in the same way as the other typed
     * fields.
     */
    @NonNull
    public final RoundShadowLayout rslFilter;

    @NonNull
    public final RoundShadowLayout rslGlobalRank;

    @NonNull
    public final RoundShadowLayout rslLocation;

    @NonNull
    public final RoundShadowLayout rslPrevNext;

    /**
     * Held as TopShadowLayout and found under R.id.tl_bottom.
     */
    @NonNull
    public final TopShadowLayout tlBottom;

    /**
     * TextView fields from tvAddCircle through tvTitle, looked up in bind in the same order as
     * they are declared here.
     */
    @NonNull
    public final TextView tvAddCircle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChangeToLeft;

    @NonNull
    public final TextView tvChangeToRight;

    @NonNull
    public final TextView tvCheckIn;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCurCity;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvGlobalRank;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvPointAddress;

    @NonNull
    public final TextView tvPointDesc;

    @NonNull
    public final TextView tvPointDistance;

    @NonNull
    public final TextView tvPointName;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvTitle;

    /**
     * Held as a plain View, and bind does no cast for it, so a view of any class under
     * R.id.v_left_line is accepted.
     */
    @NonNull
    public final View vLeftLine;

    /**
     * Private, so bind is the only way to build an instance, which keeps every parameter non-null.
     * The parameter order must match the argument order in bind's call, since neighbouring
     * parameters share types and a swap would still compile.
     */
    private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAsk,
            @NonNull FrameLayout flNeedToDelete, @NonNull FrameLayout flNeedToModify,
            @NonNull FrameLayout flPunchInfo, @NonNull FrameLayout flSeeDetail,
            @NonNull FtItemView itemFtTest, @NonNull FtItemView itemLocalExperience,
            @NonNull FtItemView itemNetwork, @NonNull FtItemView itemNfcTest,
            @NonNull FtItemView itemTfat, @NonNull ImageView ivClose,
            @NonNull LinearLayout llBottomCard, @NonNull LinearLayout llDetail,
            @NonNull LinearLayout llLocation, @NonNull LinearLayout llMenu,
            @NonNull LinearLayout llModifyOrDelete, @NonNull LinearLayout llPointDetail,
            @NonNull LinearLayout llPointName, @NonNull LinearLayout llSeeDetail,
            @NonNull LinearLayout llTop, @NonNull FrameLayout map,
            @NonNull RoundShadowLayout rslFilter, @NonNull RoundShadowLayout rslGlobalRank,
            @NonNull RoundShadowLayout rslLocation, @NonNull RoundShadowLayout rslPrevNext,
            @NonNull TopShadowLayout tlBottom, @NonNull TextView tvAddCircle,
            @NonNull TextView tvCancel, @NonNull TextView tvChangeToLeft,
            @NonNull TextView tvChangeToRight, @NonNull TextView tvCheckIn,
            @NonNull TextView tvCityName, @NonNull TextView tvContent,
            @NonNull TextView tvCurCity, @NonNull TextView tvFilter,
            @NonNull TextView tvGlobalRank, @NonNull TextView tvNoData,
            @NonNull TextView tvPointAddress, @NonNull TextView tvPointDesc,
            @NonNull TextView tvPointDistance, @NonNull TextView tvPointName,
            @NonNull TextView tvSearch, @NonNull TextView tvTitle, @NonNull View vLeftLine) {
        // Plain assignments with no checks. The views stay in the hierarchy they were found in,
        // and this object only refers to them.
        this.rootView = rootView;
        this.flAsk = flAsk;
        this.flNeedToDelete = flNeedToDelete;
        this.flNeedToModify = flNeedToModify;
        this.flPunchInfo = flPunchInfo;
        this.flSeeDetail = flSeeDetail;
        this.itemFtTest = itemFtTest;
        this.itemLocalExperience = itemLocalExperience;
        this.itemNetwork = itemNetwork;
        this.itemNfcTest = itemNfcTest;
        this.itemTfat = itemTfat;
        this.ivClose = ivClose;
        this.llBottomCard = llBottomCard;
        this.llDetail = llDetail;
        this.llLocation = llLocation;
        this.llMenu = llMenu;
        this.llModifyOrDelete = llModifyOrDelete;
        this.llPointDetail = llPointDetail;
        this.llPointName = llPointName;
        this.llSeeDetail = llSeeDetail;
        this.llTop = llTop;
        this.map = map;
        this.rslFilter = rslFilter;
        this.rslGlobalRank = rslGlobalRank;
        this.rslLocation = rslLocation;
        this.rslPrevNext = rslPrevNext;
        this.tlBottom = tlBottom;
        this.tvAddCircle = tvAddCircle;
        this.tvCancel = tvCancel;
        this.tvChangeToLeft = tvChangeToLeft;
        this.tvChangeToRight = tvChangeToRight;
        this.tvCheckIn = tvCheckIn;
        this.tvCityName = tvCityName;
        this.tvContent = tvContent;
        this.tvCurCity = tvCurCity;
        this.tvFilter = tvFilter;
        this.tvGlobalRank = tvGlobalRank;
        this.tvNoData = tvNoData;
        this.tvPointAddress = tvPointAddress;
        this.tvPointDesc = tvPointDesc;
        this.tvPointDistance = tvPointDistance;
        this.tvPointName = tvPointName;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
        this.vLeftLine = vLeftLine;
    }

    /**
     * Returns the same RelativeLayout passed to bind. The narrower return type than ViewBinding's
     * View lets callers use it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, layout attributes on the layout's
     * root element are not turned into LayoutParams, so a caller that adds the result to a parent
     * later uses that parent's defaults.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when the caller asked to attach. With false,
        // inflate returns the layout's own root rather than parent, which bind needs, while a
        // non-null parent still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        // Attachment is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a view is missing, the exception is thrown with the
        // inflated root already added to parent.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, not only on views from inflate. All
     * lookups happen before anything is built, so it either returns a fully populated binding or
     * throws.
     */
    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // Labeled block: each break jumps past the return at the end of the block to the error
        // path below, with id still holding the lookup that failed. Control cannot fall off the
        // end of the block, because the block ends in a return.
        missingId: {
            // findChildViewById searches the views inside rootView, and a null result means no
            // view with this id exists there.
            id = R.id.fl_ask;
            FrameLayout flAsk = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAsk == null) {
                break missingId;
            }

            id = R.id.fl_need_to_delete;
            FrameLayout flNeedToDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flNeedToDelete == null) {
                break missingId;
            }

            id = R.id.fl_need_to_modify;
            FrameLayout flNeedToModify = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flNeedToModify == null) {
                break missingId;
            }

            id = R.id.fl_punch_info;
            FrameLayout flPunchInfo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPunchInfo == null) {
                break missingId;
            }

            id = R.id.fl_see_detail;
            FrameLayout flSeeDetail = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSeeDetail == null) {
                break missingId;
            }

            id = R.id.item_ft_test;
            FtItemView itemFtTest = (FtItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemFtTest == null) {
                break missingId;
            }

            id = R.id.item_local_experience;
            FtItemView itemLocalExperience = (FtItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemLocalExperience == null) {
                break missingId;
            }

            id = R.id.item_network;
            FtItemView itemNetwork = (FtItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemNetwork == null) {
                break missingId;
            }

            id = R.id.item_nfc_test;
            FtItemView itemNfcTest = (FtItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemNfcTest == null) {
                break missingId;
            }

            id = R.id.item_tfat;
            FtItemView itemTfat = (FtItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemTfat == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Order matters for error reporting. If both ll_bottom_card and tv_title were absent,
            // the sequence stops here and only ll_bottom_card is named, because tv_title is never
            // searched.
            id = R.id.ll_bottom_card;
            LinearLayout llBottomCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomCard == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_modify_or_delete;
            LinearLayout llModifyOrDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llModifyOrDelete == null) {
                break missingId;
            }

            id = R.id.ll_point_detail;
            LinearLayout llPointDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPointDetail == null) {
                break missingId;
            }

            id = R.id.ll_point_name;
            LinearLayout llPointName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPointName == null) {
                break missingId;
            }

            id = R.id.ll_see_detail;
            LinearLayout llSeeDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSeeDetail == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // A null here breaks out before any RoundShadowLayout or TextView lookup runs.
            id = R.id.map;
            FrameLayout map = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.rsl_filter;
            RoundShadowLayout rslFilter = (RoundShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (rslFilter == null) {
                break missingId;
            }

            id = R.id.rsl_global_rank;
            RoundShadowLayout rslGlobalRank = (RoundShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (rslGlobalRank == null) {
                break missingId;
            }

            id = R.id.rsl_location;
            RoundShadowLayout rslLocation = (RoundShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (rslLocation == null) {
                break missingId;
            }

            id = R.id.rsl_prev_next;
            RoundShadowLayout rslPrevNext = (RoundShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (rslPrevNext == null) {
                break missingId;
            }

            id = R.id.tl_bottom;
            TopShadowLayout tlBottom = (TopShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlBottom == null) {
                break missingId;
            }

            id = R.id.tv_add_circle;
            TextView tvAddCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddCircle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_change_to_left;
            TextView tvChangeToLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChangeToLeft == null) {
                break missingId;
            }

            id = R.id.tv_change_to_right;
            TextView tvChangeToRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChangeToRight == null) {
                break missingId;
            }

            id = R.id.tv_check_in;
            TextView tvCheckIn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckIn == null) {
                break missingId;
            }

            id = R.id.tv_city_name;
            TextView tvCityName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_cur_city;
            TextView tvCurCity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurCity == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_global_rank;
            TextView tvGlobalRank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGlobalRank == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_point_address;
            TextView tvPointAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPointAddress == null) {
                break missingId;
            }

            id = R.id.tv_point_desc;
            TextView tvPointDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPointDesc == null) {
                break missingId;
            }

            id = R.id.tv_point_distance;
            TextView tvPointDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPointDistance == null) {
                break missingId;
            }

            id = R.id.tv_point_name;
            TextView tvPointName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPointName == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_left_line;
            // No cast, matching the View-typed field. This is the last lookup, so reaching the
            // return below means no id was missing.
            View vLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (vLeftLine == null) {
                break missingId;
            }

            // rootView is cast only now, after every child has been found. A root that is not a
            // RelativeLayout therefore throws ClassCastException here, and only when all lookups
            // succeeded.
            return new FragmentMapBinding((RelativeLayout) rootView, flAsk, flNeedToDelete,
                    flNeedToModify, flPunchInfo, flSeeDetail, itemFtTest, itemLocalExperience,
                    itemNetwork, itemNfcTest, itemTfat, ivClose, llBottomCard, llDetail, llLocation,
                    llMenu, llModifyOrDelete, llPointDetail, llPointName, llSeeDetail, llTop, map,
                    rslFilter, rslGlobalRank, rslLocation, rslPrevNext, tlBottom, tvAddCircle,
                    tvCancel, tvChangeToLeft, tvChangeToRight, tvCheckIn, tvCityName, tvContent,
                    tvCurCity, tvFilter, tvGlobalRank, tvNoData, tvPointAddress, tvPointDesc,
                    tvPointDistance, tvPointName, tvSearch, tvTitle, vLeftLine);
        }
        // Reached only through a break, with id set to the first missing view. getResourceName
        // turns that id into a full name of the form package:type/entry, so a missing ll_menu
        // gives a name ending in id/ll_menu.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException carrying the resource name, so the failure points at the
        // missing layout element rather than at a later null dereference in the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
