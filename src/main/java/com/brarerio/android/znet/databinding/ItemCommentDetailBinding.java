/*
 * Holds typed references to twelve named child views of the item_comment_detail layout, plus its
 * FrameLayout root, so callers reach them without repeated lookups. A binding is made either
 * through inflate, which loads the layout and hands the new view to bind, or through bind directly
 * on a view that is already inflated. Both paths end in the private constructor. bind looks each
 * child up by id in a fixed order and stops at the first one that is absent. Every field is final,
 * so a binding keeps the views it was built with for its whole life.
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

public final class ItemCommentDetailBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is filled by casting the view given to bind, so that view must be a
     * FrameLayout or the cast throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flMore;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llRightContent;

    @NonNull
    public final RelativeLayout rlReplySecondaryComment;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvCommentTime;

    @NonNull
    public final TextView tvCommenter;

    @NonNull
    public final TextView tvOthersSecondaryComment;

    @NonNull
    public final TextView tvPrivateTag;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final View vLeftLine;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no field of a
     * finished binding is null.
     */
    private ItemCommentDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMore,
                                @NonNull ImageView ivAction, @NonNull ImageView ivAvatar,
                                @NonNull LinearLayout llRightContent,
                                @NonNull RelativeLayout rlReplySecondaryComment,
                                @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTime,
                                @NonNull TextView tvCommenter, @NonNull TextView tvOthersSecondaryComment,
                                @NonNull TextView tvPrivateTag, @NonNull TextView tvReply,
                                @NonNull View vLeftLine) {
        this.rootView = rootView;
        this.flMore = flMore;
        this.ivAction = ivAction;
        this.ivAvatar = ivAvatar;
        this.llRightContent = llRightContent;
        this.rlReplySecondaryComment = rlReplySecondaryComment;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentTime = tvCommentTime;
        this.tvCommenter = tvCommenter;
        this.tvOthersSecondaryComment = tvOthersSecondaryComment;
        this.tvPrivateTag = tvPrivateTag;
        this.tvReply = tvReply;
        this.vLeftLine = vLeftLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // This is the view a caller adds to a parent or hands to a list item holder; the child
        // fields all sit somewhere below it.
        return rootView;
    }

    @NonNull
    public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no LayoutParams from a container, and the caller
        // must attach it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views in item_comment_detail.xml into a new {@link ItemCommentDetailBinding} instance.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param root The parent view to attach the inflated views to.
     * @param attachToParent Whether the inflated views should be attached to the parent view. If false,
     *                       {@code root} will only be used to create the correct subclass of LayoutParams
     *                       for the root view in the XML.
     * @return The newly created {@link ItemCommentDetailBinding} instance for the inflated views.
     */
    @NonNull
    public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToParent) {
        // Inflation always passes false and attaches by hand below. With true, LayoutInflater
        // would return the parent rather than the layout's own root, and the FrameLayout cast in
        // bind would then fail.
        View rootView = inflater.inflate(R.layout.item_comment_detail, root, false);
        if (attachToParent) {
            // When attachToParent is true, root must not be null, because it is dereferenced here.
            root.addView(rootView);
        }
        // The freshly inflated view goes through the same checks as any view passed to bind
        // directly.
        return bind(rootView);
    }

    /**
     * Binds pre-inflated views in the given root to a new {@link ItemCommentDetailBinding} instance.
     * Throws a {@link NullPointerException} naming the first required view that is missing.
     *
     * @param root The root view with pre-inflated views to bind to.
     * @return The newly created {@link ItemCommentDetailBinding} instance for the pre-inflated views.
     */
    @NonNull
    public static ItemCommentDetailBinding bind(@NonNull View root) {
        // Holds the id of the lookup now in progress, so after a break it still names the view
        // that was missing.
        int id;
        // Any break leaves this labeled block and skips the return, which makes the throw after
        // the block the single failure path.
        missingId: {
            id = R.id.fl_more;
            // findChildViewById searches below root, not root itself, and returns null when no
            // child carries the id.
            FrameLayout flMore = ViewBindings.findChildViewById(root, R.id.fl_more);
            if (flMore == null) {
                break missingId;
            }

            id = R.id.iv_action;
            ImageView ivAction = ViewBindings.findChildViewById(root, R.id.iv_action);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(root, R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_right_content;
            LinearLayout llRightContent = ViewBindings.findChildViewById(root, R.id.ll_right_content);
            if (llRightContent == null) {
                break missingId;
            }

            id = R.id.rl_reply_secondary_comment;
            // The order of these lookups fixes which id is reported. If both
            // rl_reply_secondary_comment and tv_reply were missing, the break here would fire
            // first, and only rl_reply_secondary_comment would be named.
            RelativeLayout rlReplySecondaryComment = ViewBindings.findChildViewById(root,
                    R.id.rl_reply_secondary_comment);
            if (rlReplySecondaryComment == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            TextView tvCommentContent = ViewBindings.findChildViewById(root, R.id.tv_comment_content);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tv_comment_time;
            TextView tvCommentTime = ViewBindings.findChildViewById(root, R.id.tv_comment_time);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = R.id.tv_commenter;
            TextView tvCommenter = ViewBindings.findChildViewById(root, R.id.tv_commenter);
            if (tvCommenter == null) {
                break missingId;
            }

            id = R.id.tv_others_secondary_comment;
            TextView tvOthersSecondaryComment = ViewBindings.findChildViewById(root,
                    R.id.tv_others_secondary_comment);
            if (tvOthersSecondaryComment == null) {
                break missingId;
            }

            id = R.id.tv_private_tag;
            TextView tvPrivateTag = ViewBindings.findChildViewById(root, R.id.tv_private_tag);
            if (tvPrivateTag == null) {
                break missingId;
            }

            id = R.id.tv_reply;
            TextView tvReply = ViewBindings.findChildViewById(root, R.id.tv_reply);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.v_left_line;
            View vLeftLine = ViewBindings.findChildViewById(root, R.id.v_left_line);
            if (vLeftLine == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded.
            return new ItemCommentDetailBinding(
                    (FrameLayout) root,
                    flMore,
                    ivAction,
                    ivAvatar,
                    llRightContent,
                    rlReplySecondaryComment,
                    tvCommentContent,
                    tvCommentTime,
                    tvCommenter,
                    tvOthersSecondaryComment,
                    tvPrivateTag,
                    tvReply,
                    vLeftLine);
        }
        // Turns the numeric id into its "package:type/entry" resource name. For a missing
        // tv_comment_time, the message would end with the id entry tv_comment_time under the app's
        // package.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
