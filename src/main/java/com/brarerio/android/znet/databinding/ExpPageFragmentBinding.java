/*
 * Binds the views of the exp_page_fragment layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout, optionally adding it to a parent,
 * or pass an already inflated view to bind, and both routes end in bind. bind resolves each
 * required child ID in a fixed order and stops at the first one that is absent, throwing with that
 * ID's resource name. Only when all fifteen are found does it call the private constructor. The
 * fields are final, so a binding never points at a different view after creation.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.znet.R;

public final class ExpPageFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot; it is the
   * LinearLayout that bind casts the passed view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clChuxing;

  @NonNull
  public final ConstraintLayout clFood;

  @NonNull
  public final ConstraintLayout clZhusu;

  @NonNull
  public final ConstraintLayout clZuche;

  @NonNull
  public final RecyclerView rvCszx;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChuxing;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvZhusu;

  @NonNull
  public final TextView tvZuche;

  /**
   * Private so that instances come only from bind, after each view has passed its null check; the
   * arguments arrive in the same order bind looks them up.
   */
  private ExpPageFragmentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clChuxing, @NonNull ConstraintLayout clFood,
      @NonNull ConstraintLayout clZhusu, @NonNull ConstraintLayout clZuche,
      @NonNull RecyclerView rvCszx, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvAdd,
      @NonNull TextView tvAll, @NonNull TextView tvChuxing, @NonNull TextView tvFood,
      @NonNull TextView tvNetSpeed, @NonNull TextView tvNoData, @NonNull TextView tvZhusu,
      @NonNull TextView tvZuche) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clChuxing = clChuxing;
    this.clFood = clFood;
    this.clZhusu = clZhusu;
    this.clZuche = clZuche;
    this.rvCszx = rvCszx;
    this.srlRefresh = srlRefresh;
    this.tvAdd = tvAdd;
    this.tvAll = tvAll;
    this.tvChuxing = tvChuxing;
    this.tvFood = tvFood;
    this.tvNetSpeed = tvNetSpeed;
    this.tvNoData = tvNoData;
    this.tvZhusu = tvZhusu;
    this.tvZuche = tvZuche;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is left
    // false here and done by the explicit addView below. That way the inflated root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.exp_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpPageFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on null, and leaving it by break skips the
    // return and falls through to the throw. For example, if cl_all is found but cl_chuxing is
    // not, id still holds R.id.cl_chuxing when the block is left, so the error names that view and
    // the later IDs are never checked.
    missingId: {
      id = R.id.cl_all;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_chuxing;
      ConstraintLayout clChuxing = ViewBindings.findChildViewById(rootView, id);
      if (clChuxing == null) {
        break missingId;
      }

      id = R.id.cl_food;
      ConstraintLayout clFood = ViewBindings.findChildViewById(rootView, id);
      if (clFood == null) {
        break missingId;
      }

      id = R.id.cl_zhusu;
      ConstraintLayout clZhusu = ViewBindings.findChildViewById(rootView, id);
      if (clZhusu == null) {
        break missingId;
      }

      id = R.id.cl_zuche;
      ConstraintLayout clZuche = ViewBindings.findChildViewById(rootView, id);
      if (clZuche == null) {
        break missingId;
      }

      id = R.id.rv_cszx;
      RecyclerView rvCszx = ViewBindings.findChildViewById(rootView, id);
      if (rvCszx == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_chuxing;
      TextView tvChuxing = ViewBindings.findChildViewById(rootView, id);
      if (tvChuxing == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_zhusu;
      TextView tvZhusu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhusu == null) {
        break missingId;
      }

      id = R.id.tv_zuche;
      TextView tvZuche = ViewBindings.findChildViewById(rootView, id);
      if (tvZuche == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ExpPageFragmentBinding((LinearLayout) rootView, clAll, clChuxing, clFood, clZhusu,
          clZuche, rvCszx, srlRefresh, tvAdd, tvAll, tvChuxing, tvFood, tvNetSpeed, tvNoData,
          tvZhusu, tvZuche);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the error in a crash log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
