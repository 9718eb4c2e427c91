/*
 * Binds the join-company layout to typed fields: a CodeInputLayout, a LinearLayout container, a
 * SimpleTitleBar and three TextViews. Callers either inflate R.layout.activity_join_company
 * through the inflate overloads or pass an existing root to bind. Both routes end in bind, which
 * resolves all six IDs before constructing the object. The constructor is private and takes only
 * views that bind has null-checked, so a binding never holds a null view. A layout lacking one of
 * the IDs fails at once with a NullPointerException naming it.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.CodeInputLayout;
import com.brarerio.android.znet.widget.SimpleTitleBar;

public final class ActivityJoinCompanyBinding implements ViewBinding {
    /**
     * Private root, returned only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CodeInputLayout codeInputLayout;

    @NonNull
    public final LinearLayout llCompany;

    @NonNull
    public final SimpleTitleBar titleBar;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvConfirmJoin;

    private ActivityJoinCompanyBinding(@NonNull LinearLayout rootView,
                                       @NonNull CodeInputLayout codeInputLayout, @NonNull LinearLayout llCompany,
                                       @NonNull SimpleTitleBar titleBar, @NonNull TextView tvClear,
                                       @NonNull TextView tvCompanyName, @NonNull TextView tvConfirmJoin) {
        this.rootView = rootView;
        this.codeInputLayout = codeInputLayout;
        this.llCompany = llCompany;
        this.titleBar = titleBar;
        this.tvClear = tvClear;
        this.tvCompanyName = tvCompanyName;
        this.tvConfirmJoin = tvConfirmJoin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to place getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater, so the root is added by addView below only when
        // attachToParent is true. The parent must then be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_join_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJoinCompanyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by resource name.
        int id;
        // A failed lookup jumps past the return to the code after this block, with id left at the
        // failing ID. For instance, a root that has code_input_layout and ll_company but no
        // title_bar reports title_bar, and tv_clear onward are never looked up.
        missingId:
        {
            id = R.id.code_input_layout;
            CodeInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeInputLayout == null) {
                break missingId;
            }

            id = R.id.ll_company;
            LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
            if (llCompany == null) {
                break missingId;
            }

            id = R.id.title_bar;
            SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_confirm_join;
            TextView tvConfirmJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmJoin == null) {
                break missingId;
            }

            // All six views were found. The root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new ActivityJoinCompanyBinding((LinearLayout) rootView, codeInputLayout, llCompany,
                    titleBar, tvClear, tvCompanyName, tvConfirmJoin);
        }
        // The numeric ID is converted to its resource name for the message. Control gets here only
        // by a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
