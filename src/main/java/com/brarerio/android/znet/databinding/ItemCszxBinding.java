/*
 * Holds typed references to fifteen named child views of the item_cszx layout, plus its
 * LinearLayout root: image views, two RelativeLayouts, a RecyclerView and several text views.
 * inflate loads the layout with no parent attachment, adds it to the parent only on request, and
 * then delegates to bind. bind, also callable on an existing view, fetches each child by id in the
 * same order as the fields and builds the instance only when every one is found. If any child is
 * absent, bind throws instead of returning a partial binding.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ItemCszxBinding implements ViewBinding {

    /**
     * Exposed through getRoot. It is taken from the view passed to bind, so that view must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final RelativeLayout rlImages;

    @NonNull
    public final RelativeLayout rlLocation;

    /**
     * Only the reference is kept here; any adapter or layout manager for this list has to be set
     * by the code using the binding.
     */
    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvImageCount;

    @NonNull
    public final TextView tvLocationLines;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType1;

    @NonNull
    public final TextView tvType2;

    @NonNull
    public final TextView tvType3;

    @NonNull
    public final TextView tvType4;

    @NonNull
    public final TextView tvWifiSpeed;

    /**
     * Private, so the checks in bind cannot be bypassed. Each argument is stored as given, and all
     * must be non-null.
     */
    private ItemCszxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLocation,
                            @NonNull ImageView ivTop, @NonNull RelativeLayout rlImages,
                            @NonNull RelativeLayout rlLocation, @NonNull RecyclerView rvImage,
                            @NonNull TextView tvAuthor, @NonNull TextView tvContent,
                            @NonNull TextView tvImageCount, @NonNull TextView tvLocationLines,
                            @NonNull TextView tvTitle, @NonNull TextView tvType1,
                            @NonNull TextView tvType2, @NonNull TextView tvType3,
                            @NonNull TextView tvType4, @NonNull TextView tvWifiSpeed) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.ivTop = ivTop;
        this.rlImages = rlImages;
        this.rlLocation = rlLocation;
        this.rvImage = rvImage;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvImageCount = tvImageCount;
        this.tvLocationLines = tvLocationLines;
        this.tvTitle = tvTitle;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.tvType4 = tvType4;
        this.tvWifiSpeed = tvWifiSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the layout's top LinearLayout, the view to insert into a parent or use as an
        // item's itemView.
        return rootView;
    }

    @NonNull
    public static ItemCszxBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false. The root therefore carries only LayoutParams
        // built from its own XML attributes, and no parent receives it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views in item_cszx.xml into a new {@link ItemCszxBinding} instance.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param root The parent view to attach the inflated views to.
     * @param attachToParent Whether the inflated views should be attached to the parent view. If false,
     *                       {@code root} will only be used to create the correct subclass of LayoutParams
     *                       for the root view in the XML.
     * @return The newly created {@link ItemCszxBinding} instance for the inflated views.
     */
    @NonNull
    public static ItemCszxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToParent) {
        // Passing false keeps the return value as the layout root even when a parent is given.
        // Inflating with true would return the parent, and bind would then search the wrong tree.
        View rootView = inflater.inflate(R.layout.item_cszx, root, false);
        if (attachToParent) {
            // Attaching happens only after inflation. If attachToParent is true, a null root would
            // throw here before bind runs.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds pre-inflated views in the given root to a new {@link ItemCszxBinding} instance.
     * Throws a {@link NullPointerException} naming the first required view that is missing.
     *
     * @param root The root view with pre-inflated views to bind to.
     * @return The newly created {@link ItemCszxBinding} instance for the pre-inflated views.
     */
    @NonNull
    public static ItemCszxBinding bind(@NonNull View root) {
        // Updated before each lookup, so when a break fires it already holds the id that failed.
        int id;
        // Every null check breaks out of this block to the shared throw below. Only a full pass
        // reaches the return inside.
        missingId: {
            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(root, R.id.iv_location);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(root, R.id.iv_top);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rl_images;
            RelativeLayout rlImages = ViewBindings.findChildViewById(root, R.id.rl_images);
            if (rlImages == null) {
                break missingId;
            }

            id = R.id.rl_location;
            RelativeLayout rlLocation = ViewBindings.findChildViewById(root, R.id.rl_location);
            if (rlLocation == null) {
                break missingId;
            }

            id = R.id.rv_image;
            // If the earlier four lookups succeed but rv_image is not found, id is left as
            // R.id.rv_image. The message then names rv_image, even when later views such as
            // tv_wifi_speed are missing too.
            RecyclerView rvImage = ViewBindings.findChildViewById(root, R.id.rv_image);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(root, R.id.tv_author);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(root, R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_image_count;
            TextView tvImageCount = ViewBindings.findChildViewById(root, R.id.tv_image_count);
            if (tvImageCount == null) {
                break missingId;
            }

            id = R.id.tv_location_lines;
            TextView tvLocationLines = ViewBindings.findChildViewById(root, R.id.tv_location_lines);
            if (tvLocationLines == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type1;
            // tv_type1 through tv_type4 are checked one by one. A missing tv_type3 stops the pass
            // there, and tv_type4 is never looked up.
            TextView tvType1 = ViewBindings.findChildViewById(root, R.id.tv_type1);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tv_type2;
            TextView tvType2 = ViewBindings.findChildViewById(root, R.id.tv_type2);
            if (tvType2 == null) {
                break missingId;
            }

            id = R.id.tv_type3;
            TextView tvType3 = ViewBindings.findChildViewById(root, R.id.tv_type3);
            if (tvType3 == null) {
                break missingId;
            }

            id = R.id.tv_type4;
            TextView tvType4 = ViewBindings.findChildViewById(root, R.id.tv_type4);
            if (tvType4 == null) {
                break missingId;
            }

            id = R.id.tv_wifi_speed;
            TextView tvWifiSpeed = ViewBindings.findChildViewById(root, R.id.tv_wifi_speed);
            if (tvWifiSpeed == null) {
                break missingId;
            }

            // The root is cast here, after all fifteen children have been found under it.
            return new ItemCszxBinding((LinearLayout) root, ivLocation, ivTop, rlImages, rlLocation,
                    rvImage, tvAuthor, tvContent, tvImageCount, tvLocationLines, tvTitle, tvType1,
                    tvType2, tvType3, tvType4, tvWifiSpeed);
        }
        // Looks up the resource name for the failed id. The id comes from R, so it resolves within
        // the app's own resources.
        String missingId = root.getResources().getResourceName(id);
        // The exception type and the message prefix are the same in every binding in this package.
        // Only the entry name changes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
