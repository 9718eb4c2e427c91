/*
 * Gives typed access to the five required views of the activity_suggestion layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind, which checks each ID in
 * order and either calls the private constructor or throws naming the first missing ID.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivitySuggestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSuggestion;

    @NonNull
    public final ImageView ivBlackBack;

    @NonNull
    public final LinearLayout llNavWhite;

    /**
     * The tv_submit element must be a RadioButton or subclass; any other class fails the cast in
     * bind with a ClassCastException.
     */
    @NonNull
    public final RadioButton tvSubmit;

    @NonNull
    public final TextView tvTitle;

    private ActivitySuggestionBinding(@NonNull LinearLayout rootView, @NonNull EditText etSuggestion,
            @NonNull ImageView ivBlackBack, @NonNull LinearLayout llNavWhite,
            @NonNull RadioButton tvSubmit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSuggestion = etSuggestion;
        this.ivBlackBack = ivBlackBack;
        this.llNavWhite = llNavWhite;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens on the next lines and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing ID throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySuggestionBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first view not
        // found, for example R.id.ll_nav_white when only that view is absent.
        int id;
        missingId: {
            id = R.id.et_suggestion;
            EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (etSuggestion == null) {
                break missingId;
            }

            id = R.id.iv_black_back;
            ImageView ivBlackBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBlackBack == null) {
                break missingId;
            }

            id = R.id.ll_nav_white;
            LinearLayout llNavWhite = ViewBindings.findChildViewById(rootView, id);
            if (llNavWhite == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            RadioButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every lookup succeeded; casting rootView last means a root that is not a
            // LinearLayout throws ClassCastException only after all IDs are present.
            return new ActivitySuggestionBinding((LinearLayout) rootView, etSuggestion, ivBlackBack,
                    llNavWhite, tvSubmit, tvTitle);
        }
        // Converts the failing ID to its resource name for the message; the NullPointerException
        // leaves no partial binding behind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
