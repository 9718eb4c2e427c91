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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;

/**
 * Typed references to the views of item_comment_message under a LinearLayout root. All nine
 * children are required, and bind rejects a layout missing any of them.
 */
public final class ItemCommentMessageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as RoundImageViewEdge, so iv_avatar in the layout must be that widget or a
     * subclass. A plain ImageView there makes bind throw ClassCastException.
     */
    @NonNull
    public final RoundImageViewEdge ivAvatar;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final RelativeLayout rlText;

    @NonNull
    public final TextView tvBottomText;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOriginContent;

    @NonNull
    public final View vRedPoint;

    private ItemCommentMessageBinding(@NonNull LinearLayout rootView,
                                      @NonNull RoundImageViewEdge ivAvatar, @NonNull ImageView ivImage,
                                      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlText,
                                      @NonNull TextView tvBottomText, @NonNull TextView tvContent,
                                      @NonNull TextView tvName, @NonNull TextView tvOriginContent,
                                      @NonNull View vRedPoint) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivImage = ivImage;
        this.rlImage = rlImage;
        this.rlText = rlText;
        this.tvBottomText = tvBottomText;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvOriginContent = tvOriginContent;
        this.vRedPoint = vRedPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not resolved until a container
        // supplies LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views in item_comment_message.xml into a new {@link ItemCommentMessageBinding} instance.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param root The parent view to attach the inflated views to.
     * @param attachToParent Whether the inflated views should be attached to the parent view. If false,
     *                       {@code root} will only be used to create the correct subclass of LayoutParams
     *                       for the root view in the XML.
     * @return The newly created {@link ItemCommentMessageBinding} instance for the inflated views.
     */
    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToParent) {
        // Inflated without attaching so that rootView is the layout's root rather than the parent.
        // Attachment, when requested, is done by hand below.
        View rootView = inflater.inflate(R.layout.item_comment_message, root, false);
        // Requires a non-null root whenever attachToParent is true.
        if (attachToParent) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds pre-inflated views in the given root to a new {@link ItemCommentMessageBinding} instance.
     * Throws a {@link NullPointerException} naming the first required view that is missing.
     *
     * @param root The root view with pre-inflated views to bind to.
     * @return The newly created {@link ItemCommentMessageBinding} instance for the pre-inflated views.
     */
    @NonNull
    public static ItemCommentMessageBinding bind(@NonNull View root) {
        int id;
        // id is reassigned before every lookup so a break reports the view that failed. iv_avatar
        // is checked first and v_red_point last, so with both missing the message names iv_avatar.
        missingId: {
            id = R.id.iv_avatar;
            RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(root, R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(root, R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RelativeLayout rlImage = ViewBindings.findChildViewById(root, R.id.rl_image);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.rl_text;
            RelativeLayout rlText = ViewBindings.findChildViewById(root, R.id.rl_text);
            if (rlText == null) {
                break missingId;
            }

            id = R.id.tv_bottom_text;
            TextView tvBottomText = ViewBindings.findChildViewById(root, R.id.tv_bottom_text);
            if (tvBottomText == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(root, R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(root, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_origin_content;
            TextView tvOriginContent = ViewBindings.findChildViewById(root, R.id.tv_origin_content);
            if (tvOriginContent == null) {
                break missingId;
            }

            id = R.id.v_red_point;
            View vRedPoint = ViewBindings.findChildViewById(root, R.id.v_red_point);
            if (vRedPoint == null) {
                break missingId;
            }

            // The LinearLayout cast is the final check and throws ClassCastException for any other
            // root type.
            return new ItemCommentMessageBinding((LinearLayout) root, ivAvatar, ivImage, rlImage, rlText,
                    tvBottomText, tvContent, tvName, tvOriginContent, vRedPoint);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
