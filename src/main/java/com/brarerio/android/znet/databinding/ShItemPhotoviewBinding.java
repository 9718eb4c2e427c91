/*
 * Binds the sh_item_photoview layout, a FrameLayout root, to four typed child views: a
 * FingerDragHelper, a PhotoView, a SubsamplingScaleImageViewDragClose and a ProgressBar. inflate
 * builds the layout and passes its root to bind. bind finds all four children by id and either
 * returns a binding holding all of them or throws, naming the first one absent.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.custom_imageview.view.helper.FingerDragHelper;
import com.brarerio.android.znet.widget.custom_imageview.view.helper.SubsamplingScaleImageViewDragClose;
import com.brarerio.android.znet.widget.custom_imageview.view.photoview.PhotoView;

public final class ShItemPhotoviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FingerDragHelper fingerDragHelper;

  /**
   * Typed PhotoView even though it is named gifView; found by R.id.gif_view.
   */
  @NonNull
  public final PhotoView gifView;

  /**
   * Named photoView but typed SubsamplingScaleImageViewDragClose and found by R.id.photo_view; it
   * is a different view from the PhotoView field above.
   */
  @NonNull
  public final SubsamplingScaleImageViewDragClose photoView;

  @NonNull
  public final ProgressBar progressView;

  private ShItemPhotoviewBinding(@NonNull FrameLayout rootView,
      @NonNull FingerDragHelper fingerDragHelper, @NonNull PhotoView gifView,
      @NonNull SubsamplingScaleImageViewDragClose photoView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.fingerDragHelper = fingerDragHelper;
    this.gifView = gifView;
    this.photoView = photoView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached by hand below, so bind receives the
    // FrameLayout root itself rather than parent.
    View root = inflater.inflate(R.layout.sh_item_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShItemPhotoviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing child, for example
    // R.id.photo_view when fingerDragHelper and gif_view were both found.
    missingId: {
      id = R.id.fingerDragHelper;
      FingerDragHelper fingerDragHelper = ViewBindings.findChildViewById(rootView, id);
      if (fingerDragHelper == null) {
        break missingId;
      }

      id = R.id.gif_view;
      PhotoView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      SubsamplingScaleImageViewDragClose photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all four children exist, so a root of another type
      // fails here with ClassCastException.
      return new ShItemPhotoviewBinding((FrameLayout) rootView, fingerDragHelper, gifView,
          photoView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
