/*
 * Holds typed references to the views of the fragment_city_picker layout: a list, an overlay text
 * view and a SideIndexBar. inflate builds the layout and passes the root to bind. bind requires
 * all three children and throws naming the first one it cannot find.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.map.city_picker.view.SideIndexBar;

public final class FragmentCityPickerBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after the three children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cpCityRecyclerview;

  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final SideIndexBar cpSideIndexBar;

  private FragmentCityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cpCityRecyclerview, @NonNull TextView cpOverlay,
      @NonNull SideIndexBar cpSideIndexBar) {
    this.rootView = rootView;
    this.cpCityRecyclerview = cpCityRecyclerview;
    this.cpOverlay = cpOverlay;
    this.cpSideIndexBar = cpSideIndexBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in order cp_city_recyclerview, cp_overlay, cp_side_index_bar, and each sets id
      // first. If cp_overlay is missing, the error names cp_overlay and the side index bar is
      // never looked up.
      id = R.id.cp_city_recyclerview;
      RecyclerView cpCityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cpCityRecyclerview == null) {
        break missingId;
      }

      id = R.id.cp_overlay;
      TextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.cp_side_index_bar;
      SideIndexBar cpSideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new FragmentCityPickerBinding((LinearLayout) rootView, cpCityRecyclerview, cpOverlay,
          cpSideIndexBar);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
