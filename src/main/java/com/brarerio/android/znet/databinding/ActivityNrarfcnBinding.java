/*
 * Binds the views of the activity_nrarfcn layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind.
 * bind looks up nine child views by ID in a fixed order and builds the object only when every one
 * is present. The constructor is private, so bind is the only way to get an instance, and each
 * field is set once.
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

public final class ActivityNrarfcnBinding implements ViewBinding {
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

  /**
   * Assigning the lookup result to this QueryResultView type throws ClassCastException if the view
   * under query_result is of another class.
   */
  @NonNull
  public final QueryResultView queryResult;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final WebView webView;

  private ActivityNrarfcnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull EditText editText, @NonNull RelativeLayout headLayout, @NonNull ImageView imgInfo,
      @NonNull LinearLayout layoutInput, @NonNull LinearLayout layoutQuery,
      @NonNull QueryResultView queryResult, @NonNull TextView tvQuery, @NonNull WebView webView) {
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
  public static ActivityNrarfcnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a parent and the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrarfcnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own top view,
    // which bind needs; a given parent still supplies the layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_nrarfcn, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrarfcnBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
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

      // The cast requires the layout's top view to be a RelativeLayout; any other root throws
      // ClassCastException here after all nine lookups succeed.
      return new ActivityNrarfcnBinding((RelativeLayout) rootView, btnBack, editText, headLayout,
          imgInfo, layoutInput, layoutQuery, queryResult, tvQuery, webView);
    }
    // Example: if btn_back is found but edit_text is not, id holds R.id.edit_text and the message
    // ends with its name in package:id/edit_text form; any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
