/*
 * Holds direct references to the views of the activity_complete_dot layout so callers can reach
 * each one without repeated id lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or call bind on a root they already inflated. bind resolves
 * all forty-four child views by resource id and only then calls the private constructor, so an
 * instance exists only when every child was found. A missing child stops binding with a
 * NullPointerException that names the absent id, so no field is ever left null.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the
 * same view objects; the views themselves stay mutable and are changed through these references.
 */
public final class ActivityCompleteDotBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field below, this is non-null for the life of the binding, because bind
   * throws before construction if any child lookup returns null.
   */
  @NonNull
  public final RadioButton cbFloatOther;

  @NonNull
  public final RadioButton cbFloatProblem;

  @NonNull
  public final RadioButton cbFloatSpecial;

  @NonNull
  public final ConstraintLayout clGate;

  @NonNull
  public final ConstraintLayout clGateAddress;

  @NonNull
  public final ConstraintLayout clProper;

  @NonNull
  public final EditText editGateNumber;

  @NonNull
  public final EditText editSiteName;

  @NonNull
  public final EditText editSubwayLineName;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etGateLocation;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flCategory;

  @NonNull
  public final FrameLayout flSelectDotCategory;

  @NonNull
  public final TextView gateDot;

  @NonNull
  public final ImageView ivChooseLocation;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llGateNumber;

  @NonNull
  public final LinearLayout llLevelShow;

  @NonNull
  public final LinearLayout llLineName;

  @NonNull
  public final LinearLayout llSiteName;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbGate1;

  @NonNull
  public final RadioButton rbGate2;

  @NonNull
  public final RadioButton rbProper1;

  @NonNull
  public final RadioButton rbProper2;

  @NonNull
  public final RadioButton rbProper3;

  @NonNull
  public final RadioGroup rgGate;

  @NonNull
  public final RadioGroup rgProbp;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Bound as a bare RecyclerView; nothing in this class sets an adapter or layout manager on it or
   * on rvCategory.
   */
  @NonNull
  public final RecyclerView rvMutipleImgs;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAddCategoryHint;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryRed;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed as LinearLayout, matching the lookup in bind, so callers get container methods on it and
   * not TextView methods.
   */
  @NonNull
  public final LinearLayout tvLocationType;

  @NonNull
  public final TextView tvProper;

  @NonNull
  public final TextView tvRecommendedGrade;

  @NonNull
  public final TextView tvShowTypeMine;

  @NonNull
  public final TextView tvShowTypePublic;

  @NonNull
  public final TextView tvTitleRed;

  /**
   * Typed as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View vSiteName;

  /**
   * Private so that only bind can build an instance, after its null checks. Arguments are
   * positional and many share a type, such as the fifteen TextView parameters, so swapping two in
   * the call from bind would still compile and silently bind the wrong views.
   */
  private ActivityCompleteDotBinding(@NonNull FrameLayout rootView, @NonNull RadioButton cbFloatOther,
      @NonNull RadioButton cbFloatProblem, @NonNull RadioButton cbFloatSpecial,
      @NonNull ConstraintLayout clGate, @NonNull ConstraintLayout clGateAddress,
      @NonNull ConstraintLayout clProper, @NonNull EditText editGateNumber,
      @NonNull EditText editSiteName, @NonNull EditText editSubwayLineName,
      @NonNull EditText etContent, @NonNull EditText etGateLocation, @NonNull EditText etTitle,
      @NonNull FrameLayout flCategory, @NonNull FrameLayout flSelectDotCategory,
      @NonNull TextView gateDot, @NonNull ImageView ivChooseLocation,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout llGateNumber,
      @NonNull LinearLayout llLevelShow, @NonNull LinearLayout llLineName,
      @NonNull LinearLayout llSiteName, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbGate1, @NonNull RadioButton rbGate2, @NonNull RadioButton rbProper1,
      @NonNull RadioButton rbProper2, @NonNull RadioButton rbProper3, @NonNull RadioGroup rgGate,
      @NonNull RadioGroup rgProbp, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvMutipleImgs, @NonNull TextView textView3,
      @NonNull TextView tvAddCategoryHint, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryRed, @NonNull TextView tvGate, @NonNull TextView tvLocation,
      @NonNull LinearLayout tvLocationType, @NonNull TextView tvProper,
      @NonNull TextView tvRecommendedGrade, @NonNull TextView tvShowTypeMine,
      @NonNull TextView tvShowTypePublic, @NonNull TextView tvTitleRed, @NonNull View vSiteName) {
    this.rootView = rootView;
    this.cbFloatOther = cbFloatOther;
    this.cbFloatProblem = cbFloatProblem;
    this.cbFloatSpecial = cbFloatSpecial;
    this.clGate = clGate;
    this.clGateAddress = clGateAddress;
    this.clProper = clProper;
    this.editGateNumber = editGateNumber;
    this.editSiteName = editSiteName;
    this.editSubwayLineName = editSubwayLineName;
    this.etContent = etContent;
    this.etGateLocation = etGateLocation;
    this.etTitle = etTitle;
    this.flCategory = flCategory;
    this.flSelectDotCategory = flSelectDotCategory;
    this.gateDot = gateDot;
    this.ivChooseLocation = ivChooseLocation;
    this.linearLayout6 = linearLayout6;
    this.llGateNumber = llGateNumber;
    this.llLevelShow = llLevelShow;
    this.llLineName = llLineName;
    this.llSiteName = llSiteName;
    this.radioGroup = radioGroup;
    this.rbGate1 = rbGate1;
    this.rbGate2 = rbGate2;
    this.rbProper1 = rbProper1;
    this.rbProper2 = rbProper2;
    this.rbProper3 = rbProper3;
    this.rgGate = rgGate;
    this.rgProbp = rgProbp;
    this.rvCategory = rvCategory;
    this.rvMutipleImgs = rvMutipleImgs;
    this.textView3 = textView3;
    this.tvAddCategoryHint = tvAddCategoryHint;
    this.tvCategory = tvCategory;
    this.tvCategoryRed = tvCategoryRed;
    this.tvGate = tvGate;
    this.tvLocation = tvLocation;
    this.tvLocationType = tvLocationType;
    this.tvProper = tvProper;
    this.tvRecommendedGrade = tvRecommendedGrade;
    this.tvShowTypeMine = tvShowTypeMine;
    this.tvShowTypePublic = tvShowTypePublic;
    this.tvTitleRed = tvTitleRed;
    this.vSiteName = vSiteName;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, which Java allows for
   * overriding methods; each call returns the same root object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build LayoutParams for, so the root's layout_ attributes take effect only once the caller adds
   * the root to a container.
   */
  @NonNull
  public static ActivityCompleteDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attachToParent is true: with attachToRoot true,
    // LayoutInflater returns the parent rather than the inflated view, and bind would then search
    // the wrong root. Passing the parent still lets the inflater build matching LayoutParams for
    // the new root.
    View root = inflater.inflate(R.layout.activity_complete_dot, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly; with a null parent this throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout holding all required children. The cast to
   * FrameLayout happens only after every lookup succeeds, so a root of another type passes all the
   * checks and then fails with a ClassCastException.
   */
  @NonNull
  public static ActivityCompleteDotBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out and is reported by its id.
    int id;
    // The labeled block makes every null check a jump to the code after the block. id is declared
    // outside so it still holds the id being searched when the jump happens; the successful path
    // returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. Example: if cb_float_other is
      // found but cb_float_problem is not, id equals R.id.cb_float_problem at the break, so only
      // that name is reported, even if later views are also missing.
      id = R.id.cb_float_other;
      // findChildViewById returns a generic type that is inferred from this local variable, so if
      // the layout holds a view of an incompatible class under this id, the assignment throws
      // ClassCastException instead of returning null.
      RadioButton cbFloatOther = ViewBindings.findChildViewById(rootView, id);
      if (cbFloatOther == null) {
        break missingId;
      }

      id = R.id.cb_float_problem;
      RadioButton cbFloatProblem = ViewBindings.findChildViewById(rootView, id);
      if (cbFloatProblem == null) {
        break missingId;
      }

      id = R.id.cb_float_special;
      RadioButton cbFloatSpecial = ViewBindings.findChildViewById(rootView, id);
      if (cbFloatSpecial == null) {
        break missingId;
      }

      id = R.id.cl_gate;
      ConstraintLayout clGate = ViewBindings.findChildViewById(rootView, id);
      if (clGate == null) {
        break missingId;
      }

      id = R.id.cl_gate_address;
      ConstraintLayout clGateAddress = ViewBindings.findChildViewById(rootView, id);
      if (clGateAddress == null) {
        break missingId;
      }

      id = R.id.cl_proper;
      ConstraintLayout clProper = ViewBindings.findChildViewById(rootView, id);
      if (clProper == null) {
        break missingId;
      }

      id = R.id.edit_gate_number;
      EditText editGateNumber = ViewBindings.findChildViewById(rootView, id);
      if (editGateNumber == null) {
        break missingId;
      }

      id = R.id.edit_site_name;
      EditText editSiteName = ViewBindings.findChildViewById(rootView, id);
      if (editSiteName == null) {
        break missingId;
      }

      id = R.id.edit_subway_line_name;
      EditText editSubwayLineName = ViewBindings.findChildViewById(rootView, id);
      if (editSubwayLineName == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_gate_location;
      EditText etGateLocation = ViewBindings.findChildViewById(rootView, id);
      if (etGateLocation == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_category;
      FrameLayout flCategory = ViewBindings.findChildViewById(rootView, id);
      if (flCategory == null) {
        break missingId;
      }

      id = R.id.fl_select_dot_category;
      FrameLayout flSelectDotCategory = ViewBindings.findChildViewById(rootView, id);
      if (flSelectDotCategory == null) {
        break missingId;
      }

      id = R.id.gate_dot;
      TextView gateDot = ViewBindings.findChildViewById(rootView, id);
      if (gateDot == null) {
        break missingId;
      }

      id = R.id.iv_choose_location;
      ImageView ivChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_gate_number;
      LinearLayout llGateNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGateNumber == null) {
        break missingId;
      }

      id = R.id.ll_level_show;
      LinearLayout llLevelShow = ViewBindings.findChildViewById(rootView, id);
      if (llLevelShow == null) {
        break missingId;
      }

      id = R.id.ll_line_name;
      LinearLayout llLineName = ViewBindings.findChildViewById(rootView, id);
      if (llLineName == null) {
        break missingId;
      }

      id = R.id.ll_site_name;
      LinearLayout llSiteName = ViewBindings.findChildViewById(rootView, id);
      if (llSiteName == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_gate_1;
      RadioButton rbGate1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGate1 == null) {
        break missingId;
      }

      id = R.id.rb_gate_2;
      RadioButton rbGate2 = ViewBindings.findChildViewById(rootView, id);
      if (rbGate2 == null) {
        break missingId;
      }

      id = R.id.rb_proper_1;
      RadioButton rbProper1 = ViewBindings.findChildViewById(rootView, id);
      if (rbProper1 == null) {
        break missingId;
      }

      id = R.id.rb_proper_2;
      RadioButton rbProper2 = ViewBindings.findChildViewById(rootView, id);
      if (rbProper2 == null) {
        break missingId;
      }

      id = R.id.rb_proper_3;
      RadioButton rbProper3 = ViewBindings.findChildViewById(rootView, id);
      if (rbProper3 == null) {
        break missingId;
      }

      id = R.id.rg_gate;
      RadioGroup rgGate = ViewBindings.findChildViewById(rootView, id);
      if (rgGate == null) {
        break missingId;
      }

      id = R.id.rg_probp;
      RadioGroup rgProbp = ViewBindings.findChildViewById(rootView, id);
      if (rgProbp == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_mutiple_imgs;
      RecyclerView rvMutipleImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvMutipleImgs == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_add_category_hint;
      TextView tvAddCategoryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategoryHint == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_red;
      TextView tvCategoryRed = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRed == null) {
        break missingId;
      }

      id = R.id.tv_gate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_type;
      // Looked up as LinearLayout, so the view under tv_location_type must be a LinearLayout or a
      // subclass, or this assignment throws ClassCastException.
      LinearLayout tvLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationType == null) {
        break missingId;
      }

      id = R.id.tv_proper;
      TextView tvProper = ViewBindings.findChildViewById(rootView, id);
      if (tvProper == null) {
        break missingId;
      }

      id = R.id.tv_recommended_grade;
      TextView tvRecommendedGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedGrade == null) {
        break missingId;
      }

      id = R.id.tv_show_type_mine;
      TextView tvShowTypeMine = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTypeMine == null) {
        break missingId;
      }

      id = R.id.tv_show_type_public;
      TextView tvShowTypePublic = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTypePublic == null) {
        break missingId;
      }

      id = R.id.tv_title_red;
      TextView tvTitleRed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRed == null) {
        break missingId;
      }

      id = R.id.v_site_name;
      // Requested as plain View, so any view class under v_site_name passes; only its absence can
      // fail this step.
      View vSiteName = ViewBindings.findChildViewById(rootView, id);
      if (vSiteName == null) {
        break missingId;
      }

      // Reached only when all forty-four lookups returned non-null views. Argument order here must
      // match the constructor's parameter order exactly.
      return new ActivityCompleteDotBinding((FrameLayout) rootView, cbFloatOther, cbFloatProblem,
          cbFloatSpecial, clGate, clGateAddress, clProper, editGateNumber, editSiteName,
          editSubwayLineName, etContent, etGateLocation, etTitle, flCategory, flSelectDotCategory,
          gateDot, ivChooseLocation, linearLayout6, llGateNumber, llLevelShow, llLineName,
          llSiteName, radioGroup, rbGate1, rbGate2, rbProper1, rbProper2, rbProper3, rgGate,
          rgProbp, rvCategory, rvMutipleImgs, textView3, tvAddCategoryHint, tvCategory,
          tvCategoryRed, tvGate, tvLocation, tvLocationType, tvProper, tvRecommendedGrade,
          tvShowTypeMine, tvShowTypePublic, tvTitleRed, vSiteName);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, for example one ending in id/et_title when et_title was the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than returning null, so callers of inflate and
    // bind never get a partly bound object; the message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
