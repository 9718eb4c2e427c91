package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

/**
 * Binding for item_company. It exposes both getRoot() and a public field named root, and both
 * refer to the same RelativeLayout.
 */
public final class ItemCompanyBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundCornerImageView ivAvatar;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvPwd;

    private ItemCompanyBinding(@NonNull RelativeLayout rootView, @NonNull RoundCornerImageView ivAvatar,
                          @NonNull ImageView ivEdit, @NonNull RelativeLayout root,
                          @NonNull TextView tvCompanyName, @NonNull TextView tvPwd) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivEdit = ivEdit;
        this.root = root;
        this.tvCompanyName = tvCompanyName;
        this.tvPwd = tvPwd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views in item_company.xml into a new {@link ItemCompanyBinding} instance.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param root The parent view to attach the inflated views to.
     * @param attachToParent Whether the inflated views should be attached to the parent view. If false,
     *                       {@code root} will only be used to create the correct subclass of LayoutParams
     *                       for the root view in the XML.
     * @return The newly created {@link ItemCompanyBinding} instance for the inflated views.
     */
    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToParent) {
        // Kept detached so the returned view is the layout's own root, which bind casts. A true
        // attachToParent requires a non-null root.
        View rootView = inflater.inflate(R.layout.item_company, root, false);
        if (attachToParent) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds pre-inflated views in the given root to a new {@link ItemCompanyBinding} instance.
     * Throws a {@link NullPointerException} naming the first required view that is missing.
     *
     * @param root The root view with pre-inflated views to bind to.
     * @return The newly created {@link ItemCompanyBinding} instance for the pre-inflated views.
     */
    @NonNull
    public static ItemCompanyBinding bind(@NonNull View root) {
        int id;
        // id always holds the view about to be looked up, so after a break it names the missing
        // one.
        missingId: {
            id = R.id.iv_avatar;
            RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(root, R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(root, R.id.iv_edit);
            if (ivEdit == null) {
                break missingId;
            }

            // The layout's "root" view is the root view itself.
            RelativeLayout root2 = (RelativeLayout) root;

            // The RelativeLayout cast above runs before this lookup. A root of another type
            // therefore throws ClassCastException even if tv_company_name or tv_pwd is also
            // missing.
            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(root, R.id.tv_company_name);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_pwd;
            TextView tvPwd = ViewBindings.findChildViewById(root, R.id.tv_pwd);
            if (tvPwd == null) {
                break missingId;
            }

            // rootView and root receive the same object. There is no child lookup for root because
            // findChildViewById never matches the root itself.
            return new ItemCompanyBinding((RelativeLayout) root, ivAvatar, ivEdit, root2, tvCompanyName,
                    tvPwd);
        }
        // Only reached via a break, with id set to the first missing view in lookup order.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
