/*
 * Binds the activity_earfcn layout: bind finds each of nine required child views by id, in
 * declaration order, and wraps them together with the RelativeLayout root in a holder whose
 * references never change. Both inflate overloads inflate the layout and then delegate to bind, so
 * every instance has all nine views non-null. A missing view aborts construction with a
 * NullPointerException naming its id.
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

public final class ActivityEarfcnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final EditText editText;

  /**
   * headLayout is also a RelativeLayout, like the root, but it is a child found by
   * R.id.headLayout, not the view returned by getRoot.
   */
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

  private ActivityEarfcnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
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
  public static ActivityEarfcnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarfcnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_earfcn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarfcnBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break out of this block leaves id pointing at the
    // first view not found; with btn_back and web_view both absent, only btn_back is reported.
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
      // QueryResultView is fetched by the same generic lookup, so the view at R.id.query_result
      // must be that type or the assignment fails with ClassCastException.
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

      // The root must be a RelativeLayout for this cast to succeed; it runs only after all nine
      // lookups pass.
      return new ActivityEarfcnBinding((RelativeLayout) rootView, btnBack, editText, headLayout,
          imgInfo, layoutInput, layoutQuery, queryResult, tvQuery, webView);
    }
    // Converts the failing numeric id into its resource name, which becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
