/*
 * Binds the three views of the IP-setting layout, an auto-complete text field, a button and a
 * progress bar, to typed fields. inflate creates the layout from R.layout.activity_ip_setting and
 * passes the root to bind. bind finds each view by ID and builds the binding, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityIpSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView email;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final ProgressBar loginProgress;

  private ActivityIpSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView email, @NonNull Button emailSignInButton,
      @NonNull ProgressBar loginProgress) {
    this.rootView = rootView;
    this.email = email;
    this.emailSignInButton = emailSignInButton;
    this.loginProgress = loginProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the addView
    // below, and passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_ip_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // Views are checked in the order email, email_sign_in_button, login_progress. The first null
    // lookup breaks out with id set to that view's ID, so only that view is named.
    missingId: {
      id = R.id.email;
      AutoCompleteTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      Button emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityIpSettingBinding((LinearLayout) rootView, email, emailSignInButton,
          loginProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
