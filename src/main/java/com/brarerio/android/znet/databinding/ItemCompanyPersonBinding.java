package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

/**
 * Binding for item_company_person: a FrameLayout root with three required children, ivCheck,
 * tvGroupName and tvMemberNum.
 */
public final class ItemCompanyPersonBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvMemberNum;

    private ItemCompanyPersonBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
                                     @NonNull TextView tvGroupName, @NonNull TextView tvMemberNum) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvGroupName = tvGroupName;
        this.tvMemberNum = tvMemberNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanyPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_* attributes wait for LayoutParams from whichever
        // container later adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views in item_company_person.xml into a new {@link ItemCompanyPersonBinding} instance.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param root The parent view to attach the inflated views to.
     * @param attachToParent Whether the inflated views should be attached to the parent view. If false,
     *                       {@code root} will only be used to create the correct subclass of LayoutParams
     *                       for the root view in the XML.
     * @return The newly created {@link ItemCompanyPersonBinding} instance for the inflated views.
     */
    @NonNull
    public static ItemCompanyPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToParent) {
        // Inflated detached so bind receives the layout root and not the parent. A true
        // attachToParent needs a non-null root.
        View rootView = inflater.inflate(R.layout.item_company_person, root, false);
        if (attachToParent) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds pre-inflated views in the given root to a new {@link ItemCompanyPersonBinding} instance.
     * Throws a {@link NullPointerException} naming the first required view that is missing.
     *
     * @param root The root view with pre-inflated views to bind to.
     * @return The newly created {@link ItemCompanyPersonBinding} instance for the pre-inflated views.
     */
    @NonNull
    public static ItemCompanyPersonBinding bind(@NonNull View root) {
        int id;
        // Lookups run as iv_check, tv_group_name, tv_member_num, and id is set before each. With
        // both tv_group_name and tv_member_num absent, the error names tv_group_name.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(root, R.id.iv_check);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(root, R.id.tv_group_name);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_member_num;
            TextView tvMemberNum = ViewBindings.findChildViewById(root, R.id.tv_member_num);
            if (tvMemberNum == null) {
                break missingId;
            }

            // Cast only after all children are found, so a non-FrameLayout root throws
            // ClassCastException rather than the missing-view error.
            return new ItemCompanyPersonBinding((FrameLayout) root, ivCheck, tvGroupName, tvMemberNum);
        }
        // id here is the first missing view; getResourceName gives its package-qualified name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
