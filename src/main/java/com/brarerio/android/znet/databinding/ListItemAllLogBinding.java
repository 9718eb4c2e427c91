/*
 * Binds the log-list item layout: inflate loads it, optionally adds it to a parent, and passes the
 * root to bind, which resolves thirteen required children under a LinearLayout root and stores
 * them in public final fields. The children are four containers (fl_image, ll_item, ll_location,
 * ll_pic_num), a RoundImageViewEdge, a RecyclerView and seven TextViews. bind searches them in a
 * fixed order and aborts on the first one not found, turning its id into a resource name for a
 * NullPointerException; nothing is partially bound, since the constructor runs only after every
 * lookup succeeds.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

public final class ListItemAllLogBinding implements ViewBinding {

    /**
     * The inflated root, held privately and returned by getRoot; it is the same view that bind
     * received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each field's declared type is enforced by an implicit cast where bind assigns the generic
     * lookup result, so a view of another class under that id throws ClassCastException instead of
     * binding.
     */
    @NonNull
    public final FrameLayout flImage;
    @NonNull
    public final RoundImageViewEdge ivAvatar;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout llPicNum;
    @NonNull
    public final RecyclerView rvImage;
    @NonNull
    public final TextView stvContent;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvLocalTime;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPicNum;
    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this constructor, after all thirteen lookups returned non-null, so every
     * field is non-null for the binding's lifetime.
     */
    private ListItemAllLogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImage,
            @NonNull RoundImageViewEdge ivAvatar, @NonNull LinearLayout llItem,
            @NonNull LinearLayout llLocation, @NonNull LinearLayout llPicNum,
            @NonNull RecyclerView rvImage, @NonNull TextView stvContent, @NonNull TextView tvCompany,
            @NonNull TextView tvLocalTime, @NonNull TextView tvLocation, @NonNull TextView tvName,
            @NonNull TextView tvPicNum, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.flImage = flImage;
        this.ivAvatar = ivAvatar;
        this.llItem = llItem;
        this.llLocation = llLocation;
        this.llPicNum = llPicNum;
        this.rvImage = rvImage;
        this.stvContent = stvContent;
        this.tvCompany = tvCompany;
        this.tvLocalTime = tvLocalTime;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvPicNum = tvPicNum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAllLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the item comes back unattached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAllLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false and attachment happens through addView below, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_all_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAllLogBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // Each nesting level first records its id, then looks it up, so breaking out leaves id at
        // the first view that returned null. If ll_pic_num is missing, fl_image through
        // ll_location are found, id becomes R.id.ll_pic_num, and rv_image onward are never looked
        // up.
        missingId:
        {
            id = R.id.fl_image;
            FrameLayout flImage = ViewBindings.findChildViewById(rootView, R.id.fl_image);
            if (flImage != null) {
                id = R.id.iv_avatar;
                RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                if (ivAvatar != null) {
                    id = R.id.ll_item;
                    LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.ll_item);
                    if (llItem != null) {
                        id = R.id.ll_location;
                        LinearLayout llLocation = ViewBindings.findChildViewById(rootView, R.id.ll_location);
                        if (llLocation != null) {
                            id = R.id.ll_pic_num;
                            LinearLayout llPicNum = ViewBindings.findChildViewById(rootView, R.id.ll_pic_num);
                            if (llPicNum != null) {
                                id = R.id.rv_image;
                                RecyclerView rvImage = ViewBindings.findChildViewById(rootView, R.id.rv_image);
                                if (rvImage != null) {
                                    id = R.id.stv_content;
                                    TextView stvContent = ViewBindings.findChildViewById(rootView, R.id.stv_content);
                                    if (stvContent != null) {
                                        id = R.id.tv_company;
                                        TextView tvCompany = ViewBindings.findChildViewById(rootView, R.id.tv_company);
                                        if (tvCompany != null) {
                                            id = R.id.tv_local_time;
                                            TextView tvLocalTime = ViewBindings.findChildViewById(rootView, R.id.tv_local_time);
                                            if (tvLocalTime != null) {
                                                id = R.id.tv_location;
                                                TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tv_location);
                                                if (tvLocation != null) {
                                                    id = R.id.tv_name;
                                                    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                    if (tvName != null) {
                                                        id = R.id.tv_pic_num;
                                                        TextView tvPicNum = ViewBindings.findChildViewById(rootView, R.id.tv_pic_num);
                                                        if (tvPicNum != null) {
                                                            id = R.id.tv_time;
                                                            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                                            if (tvTime != null) {
                                                                // Reached only when all thirteen lookups succeed;
                                                                // argument order must match the constructor's
                                                                // parameter order, since several parameters share
                                                                // the TextView type and a swap would still compile.
                                                                return new ListItemAllLogBinding((LinearLayout) rootView,
                                                                        flImage, ivAvatar, llItem, llLocation, llPicNum, rvImage,
                                                                        stvContent, tvCompany, tvLocalTime, tvLocation, tvName,
                                                                        tvPicNum, tvTime);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Runs only after the break, when id names an absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
