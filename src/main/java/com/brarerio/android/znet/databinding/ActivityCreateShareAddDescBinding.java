/*
 * Holds typed references to the three views of the share description layout: an EditText, a
 * TopBarMap bar and a count TextView. inflate loads the layout resource and passes the root to
 * bind. bind looks up each child by id in order and throws on the first missing one, naming that
 * id's resource. getRoot returns the root, which bind cast to LinearLayout.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.TopBarMap;

public final class ActivityCreateShareAddDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TopBarMap topBar;

  @NonNull
  public final TextView tvDescCount;

  private ActivityCreateShareAddDescBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDesc, @NonNull TopBarMap topBar, @NonNull TextView tvDescCount) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.topBar = topBar;
    this.tvDescCount = tvDescCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateShareAddDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateShareAddDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below; the parent is still given so the inflater can
    // build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_create_share_add_desc, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateShareAddDescBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarMap topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCreateShareAddDescBinding((LinearLayout) rootView, etDesc, topBar,
          tvDescCount);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
