/*
 * Binds the activity_photo_browser_map layout, which has a RelativeLayout root, to three text
 * views and a PhotoViewViewPager. inflate builds the view tree and passes it to bind. bind finds
 * each child by id in field order and builds the binding only if all four are present. Otherwise
 * it throws a NullPointerException that names the first id it could not find.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.photo_browser.PhotoViewViewPager;

public final class ActivityPhotoBrowserMapBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; unlike the four children, it is never
   * looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final PhotoViewViewPager viewpager;

  /**
   * Only bind calls this, after checking every view for null, so each field is non-null from
   * construction on.
   */
  private ActivityPhotoBrowserMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDes,
      @NonNull TextView tvOrgName, @NonNull TextView tvPosition,
      @NonNull PhotoViewViewPager viewpager) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvOrgName = tvOrgName;
    this.tvPosition = tvPosition;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBrowserMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBrowserMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false; any add to
    // the parent is done explicitly below.
    View root = inflater.inflate(R.layout.activity_photo_browser_map, parent, false);
    // attachToParent true with a null parent fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBrowserMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and the first null breaks out past the return. Example: if tv_des
    // is found but tv_org_name is not, the exception names tv_org_name and tv_position and
    // viewpager are never searched.
    missingId: {
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The lookup takes its type from this variable, so the view under id viewpager must be a
      // PhotoViewViewPager or the assignment throws ClassCastException.
      PhotoViewViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and runs only after all four
      // lookups have succeeded.
      return new ActivityPhotoBrowserMapBinding((RelativeLayout) rootView, tvDes, tvOrgName,
          tvPosition, viewpager);
    }
    // getResourceName gives the readable name of the id that failed, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
