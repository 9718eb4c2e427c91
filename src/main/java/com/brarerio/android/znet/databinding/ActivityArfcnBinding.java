/*
 * Holds typed references to the nine named views of the activity_arfcn layout, under a
 * RelativeLayout root. The inflate overloads create the layout and hand the root to bind. bind
 * looks each view up by ID in a fixed order, then either builds the binding through the private
 * constructor or throws with the first missing ID. After construction every field points at a view
 * that was found, so callers need no null checks.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.QueryResultView;

public final class ActivityArfcnBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final EditText editText;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final ImageView imgInfo;

    @NonNull
    public final LinearLayout layoutInput;

    @NonNull
    public final LinearLayout layoutQuery;

    @NonNull
    public final QueryResultView queryResult;

    @NonNull
    public final TextView tvQuery;

    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, after every argument has been checked for null.
     */
    private ActivityArfcnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
            @NonNull EditText editText, @NonNull RelativeLayout headLayout,
            @NonNull ImageView imgInfo, @NonNull LinearLayout layoutInput,
            @NonNull LinearLayout layoutQuery, @NonNull QueryResultView queryResult,
            @NonNull TextView tvQuery, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.editText = editText;
        this.headLayout = headLayout;
        this.imgInfo = imgInfo;
        this.layoutInput = layoutInput;
        this.layoutQuery = layoutQuery;
        this.queryResult = queryResult;
        this.tvQuery = tvQuery;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArfcnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArfcnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater uses parent only for layout params and attaching
        // is done explicitly below; with attachToParent true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_arfcn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views under rootView, not rootView itself; the labeled block is
     * left at the first null result, and the final cast throws ClassCastException if the root is
     * not a RelativeLayout.
     */
    @NonNull
    public static ActivityArfcnBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Lookups run in this order, so when several views are missing only the first is reported,
        // for example edit_text rather than web_view.
        missingId: {
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.headLayout;
            RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.img_info;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }

            id = R.id.layout_input;
            LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutInput == null) {
                break missingId;
            }

            id = R.id.layout_query;
            LinearLayout layoutQuery = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuery == null) {
                break missingId;
            }

            id = R.id.query_result;
            // The variable's type is QueryResultView, so a view with this ID but of another type
            // fails the assignment with ClassCastException.
            QueryResultView queryResult = ViewBindings.findChildViewById(rootView, id);
            if (queryResult == null) {
                break missingId;
            }

            id = R.id.tv_query;
            TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all nine views were found.
            return new ActivityArfcnBinding((RelativeLayout) rootView, btnBack, editText, headLayout,
                    imgInfo, layoutInput, layoutQuery, queryResult, tvQuery, webView);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
