/*
 * Binds the views of the `activity_group_create` layout to typed, non-null fields so callers avoid
 * repeated id lookups. Callers use either `inflate` overload, which inflates the layout and passes
 * the result to `bind`, or call `bind` directly on a view already inflated from that layout.
 * `bind` looks up every child by id in field order and only then calls the private constructor. So
 * an instance exists only when every lookup succeeded. The fields never change after construction,
 * and `getRoot` hands back the same root view each time.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

public final class ActivityGroupCreateBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, cast to `LinearLayout` in `bind`; every public field below was
   * found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor from a successful lookup in `bind`, so none
   * is null while an instance exists.
   */
  @NonNull
  public final EditText etBackup;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final EditText etGroupPwd;

  @NonNull
  public final FrameLayout flClearCompany;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivAddAvatar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeLoading;

  /**
   * Declared as the project's `RoundCornerImageView`. The view under `iv_label` must be that
   * class, or the generic result of `findChildViewById` fails with `ClassCastException` when
   * assigned in `bind`.
   */
  @NonNull
  public final RoundCornerImageView ivLabel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llCompanyCustomer;

  @NonNull
  public final LinearLayout llMutiCustomer;

  @NonNull
  public final TextView point;

  @NonNull
  public final ConstraintLayout singleCustomerInfo;

  @NonNull
  public final ImageView switchSingleCustomer;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvSetClientGroupPwd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain `View`, so any view class in the layout under `v_divider` satisfies this field.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so `bind` is the only way to get an instance; it stores the references without
   * checking them, because `bind` has already rejected nulls.
   */
  private ActivityGroupCreateBinding(@NonNull LinearLayout rootView, @NonNull EditText etBackup,
      @NonNull EditText etGroupName, @NonNull EditText etGroupPwd,
      @NonNull FrameLayout flClearCompany, @NonNull FrameLayout flMore,
      @NonNull ImageView ivAddAvatar, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull ImageView ivChangeLoading, @NonNull RoundCornerImageView ivLabel,
      @NonNull ImageView ivMore, @NonNull LinearLayout llChange, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llCompanyCustomer, @NonNull LinearLayout llMutiCustomer,
      @NonNull TextView point, @NonNull ConstraintLayout singleCustomerInfo,
      @NonNull ImageView switchSingleCustomer, @NonNull TextView tvChange,
      @NonNull TextView tvCommit, @NonNull TextView tvCompanyName, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPwdTip,
      @NonNull TextView tvSetClientGroupPwd, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etBackup = etBackup;
    this.etGroupName = etGroupName;
    this.etGroupPwd = etGroupPwd;
    this.flClearCompany = flClearCompany;
    this.flMore = flMore;
    this.ivAddAvatar = ivAddAvatar;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivChangeLoading = ivChangeLoading;
    this.ivLabel = ivLabel;
    this.ivMore = ivMore;
    this.llChange = llChange;
    this.llCompany = llCompany;
    this.llCompanyCustomer = llCompanyCustomer;
    this.llMutiCustomer = llMutiCustomer;
    this.point = point;
    this.singleCustomerInfo = singleCustomerInfo;
    this.switchSingleCustomer = switchSingleCustomer;
    this.tvChange = tvChange;
    this.tvCommit = tvCommit;
    this.tvCompanyName = tvCompanyName;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPwdTip = tvPwdTip;
    this.tvSetClientGroupPwd = tvSetClientGroupPwd;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same object that was inflated or passed to `bind`, never a new view.
    return rootView;
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are inflated without a parent to resolve
    // them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to `false` even when the caller asked to attach, so the parent only
    // supplies layout params here. Adding the view is done separately below.
    View root = inflater.inflate(R.layout.activity_group_create, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, so the returned object refers to the same view tree
    // that now sits in the parent.
    return bind(root);
  }

  /**
   * Needs a view inflated from `activity_group_create` whose root is a `LinearLayout`. The
   * children are checked in field order, and only the first missing one is reported.
   */
  @NonNull
  public static ActivityGroupCreateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: if `et_backup` is found but `et_group_name` is not, the block exits with `id` equal
    // to `R.id.et_group_name`, and that name appears in the exception.
    missingId: {
      // Setting `id` before each lookup keeps it pointing at the view being searched, which is
      // what the error message later relies on.
      id = R.id.et_backup;
      EditText etBackup = ViewBindings.findChildViewById(rootView, id);
      if (etBackup == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.et_group_pwd;
      EditText etGroupPwd = ViewBindings.findChildViewById(rootView, id);
      if (etGroupPwd == null) {
        break missingId;
      }

      id = R.id.fl_clear_company;
      FrameLayout flClearCompany = ViewBindings.findChildViewById(rootView, id);
      if (flClearCompany == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_add_avatar;
      ImageView ivAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAvatar == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_loading;
      ImageView ivChangeLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLoading == null) {
        break missingId;
      }

      id = R.id.iv_label;
      RoundCornerImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_company_customer;
      LinearLayout llCompanyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyCustomer == null) {
        break missingId;
      }

      id = R.id.ll_muti_customer;
      LinearLayout llMutiCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llMutiCustomer == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.single_customer_info;
      ConstraintLayout singleCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (singleCustomerInfo == null) {
        break missingId;
      }

      id = R.id.switch_single_customer;
      ImageView switchSingleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (switchSingleCustomer == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pwd_tip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_set_client_group_pwd;
      TextView tvSetClientGroupPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetClientGroupPwd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a `LinearLayout`
      // therefore throws `ClassCastException` here instead of a missing-view error.
      return new ActivityGroupCreateBinding((LinearLayout) rootView, etBackup, etGroupName,
          etGroupPwd, flClearCompany, flMore, ivAddAvatar, ivArrow, ivBack, ivChangeLoading,
          ivLabel, ivMore, llChange, llCompany, llCompanyCustomer, llMutiCustomer, point,
          singleCustomerInfo, switchSingleCustomer, tvChange, tvCommit, tvCompanyName, tvLocation,
          tvName, tvPwdTip, tvSetClientGroupPwd, tvTitle, vDivider);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // `NullPointerException` is thrown as the failure type, so callers see a missing layout child
    // as an NPE carrying the id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
