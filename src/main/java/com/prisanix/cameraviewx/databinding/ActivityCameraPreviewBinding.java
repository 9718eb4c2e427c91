package com.prisanix.cameraviewx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.cameraviewx.R;
import com.prisanix.cameraviewx.matisse.internal.ui.widget.RoundedRectangleImageView;

/**
 * Holds the views of activity_camera_preview. Every field is non-null once bind returns, because
 * bind throws instead of returning a partial binding.
 */
public final class ActivityCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flChangeCamera;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flExit;

  @NonNull
  public final FrameLayout flFullscreen;

  @NonNull
  public final Button imageCaptureButton;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final RoundedRectangleImageView ivGallery;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final Placeholder placeHolder;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChangeCamera, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flExit, @NonNull FrameLayout flFullscreen,
      @NonNull Button imageCaptureButton, @NonNull ImageView ivFullscreen,
      @NonNull RoundedRectangleImageView ivGallery, @NonNull ImageView ivPreview,
      @NonNull Placeholder placeHolder, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.flChangeCamera = flChangeCamera;
    this.flContainer = flContainer;
    this.flExit = flExit;
    this.flFullscreen = flFullscreen;
    this.imageCaptureButton = imageCaptureButton;
    this.ivFullscreen = ivFullscreen;
    this.ivGallery = ivGallery;
    this.ivPreview = ivPreview;
    this.placeHolder = placeHolder;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root; the caller must add it to a hierarchy, usually via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the call returns the layout root, not the
    // parent. A non-null parent still supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_camera_preview, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing view.
    // Only that one view is named in the error, in this fixed order.
    missingId: {
      id = R.id.fl_change_camera;
      FrameLayout flChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (flChangeCamera == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_exit;
      FrameLayout flExit = ViewBindings.findChildViewById(rootView, id);
      if (flExit == null) {
        break missingId;
      }

      id = R.id.fl_fullscreen;
      FrameLayout flFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (flFullscreen == null) {
        break missingId;
      }

      id = R.id.image_capture_button;
      Button imageCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureButton == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      RoundedRectangleImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ActivityCameraPreviewBinding((ConstraintLayout) rootView, flChangeCamera,
          flContainer, flExit, flFullscreen, imageCaptureButton, ivFullscreen, ivGallery, ivPreview,
          placeHolder, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
