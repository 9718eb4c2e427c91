/*
 * Wraps the view tree of the fragment_mine layout in an object that holds fifty of its descendant
 * views as typed, final, public fields, plus the FrameLayout root. Both inflate overloads build
 * the tree with LayoutInflater and pass its root to bind, and bind is the only caller of the
 * private constructor. bind looks up every id in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException naming the first id it could not find, so no
 * field of a returned binding is null. The class keeps no state beyond these references and sets
 * no text, listeners or checked states itself.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.RoundShadowLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; bind casts the view it
   * receives to FrameLayout, so the layout's root element must be a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields hold references only: they are assigned once in the constructor and never
   * reassigned, so a view that is later removed from the tree or replaced is still the object this
   * field points to.
   */
  @NonNull
  public final CheckBox cbFloatSim1;

  /**
   * The two CheckBox fields come first in lookup order, so if either id is absent the error names
   * it before any other view is checked.
   */
  @NonNull
  public final CheckBox cbFloatSim2;

  /**
   * Eleven FrameLayout fields follow; each is looked up by exact id, and a view of another type
   * under one of these ids fails with a ClassCastException at the assignment in bind rather than
   * with the missing-view error.
   */
  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flFloat;

  @NonNull
  public final FrameLayout flFtZone;

  @NonNull
  public final FrameLayout flFunction;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final FrameLayout flMessages;

  @NonNull
  public final FrameLayout flQuestion;

  @NonNull
  public final FrameLayout flSettings;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flSuggestion;

  @NonNull
  public final FrameLayout flTrackNum;

  /**
   * Declared as the RoundImageViewEdge widget, so the layout must place that class or a subclass
   * under iv_avatar; a plain ImageView with this id would not satisfy the typed assignment in
   * bind.
   */
  @NonNull
  public final RoundImageViewEdge ivAvatar;

  /**
   * One of three RoundShadowLayout fields; the other two are rslContribution and rslPunchInRecord,
   * looked up later in the sequence.
   */
  @NonNull
  public final RoundShadowLayout layoutAvatar;

  /**
   * Nine LinearLayout fields; their ids mix camel case, as in ll_cityBtnMine, with underscores,
   * and the field names are formed from the ids exactly as written.
   */
  @NonNull
  public final LinearLayout llCityBtnMine;

  @NonNull
  public final LinearLayout llCountryBtnMine;

  @NonNull
  public final LinearLayout llFanBtnMine;

  @NonNull
  public final LinearLayout llFocusBtnMine;

  @NonNull
  public final LinearLayout llHistoryVisitMission;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPunchRoutePublish;

  @NonNull
  public final LinearLayout llToCompleteMission;

  @NonNull
  public final LinearLayout llZone;

  @NonNull
  public final RoundShadowLayout rslContribution;

  @NonNull
  public final RoundShadowLayout rslPunchInRecord;

  /**
   * Twenty-three TextView fields; the binding never writes to them, so any text they show comes
   * from the layout or from code that holds this binding.
   */
  @NonNull
  public final TextView tvCityNum;

  @NonNull
  public final TextView tvConcernNum;

  @NonNull
  public final TextView tvCountryNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvMineCity;

  @NonNull
  public final TextView tvMineCountry;

  @NonNull
  public final TextView tvMineFans;

  @NonNull
  public final TextView tvMineFocus;

  @NonNull
  public final TextView tvMissionHistoryNum;

  @NonNull
  public final TextView tvMyGroup;

  @NonNull
  public final TextView tvMyGroupNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalSign;

  @NonNull
  public final TextView tvPublishCount;

  @NonNull
  public final TextView tvPublishHint;

  @NonNull
  public final TextView tvPunchRecordCount;

  @NonNull
  public final TextView tvPunchRecordHint;

  @NonNull
  public final TextView tvRouteCount;

  @NonNull
  public final TextView tvRouteHint;

  @NonNull
  public final TextView tvToCompleteMissionNum;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Typed as plain View, so any widget class under v_suggestion_divider passes the lookup without
   * a type mismatch.
   */
  @NonNull
  public final View vSuggestionDivider;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbFloatSim1,
      @NonNull CheckBox cbFloatSim2, @NonNull FrameLayout flAbout, @NonNull FrameLayout flFloat,
      @NonNull FrameLayout flFtZone, @NonNull FrameLayout flFunction, @NonNull FrameLayout flGroup,
      @NonNull FrameLayout flMessages, @NonNull FrameLayout flQuestion,
      @NonNull FrameLayout flSettings, @NonNull FrameLayout flShare,
      @NonNull FrameLayout flSuggestion, @NonNull FrameLayout flTrackNum,
      @NonNull RoundImageViewEdge ivAvatar, @NonNull RoundShadowLayout layoutAvatar,
      @NonNull LinearLayout llCityBtnMine, @NonNull LinearLayout llCountryBtnMine,
      @NonNull LinearLayout llFanBtnMine, @NonNull LinearLayout llFocusBtnMine,
      @NonNull LinearLayout llHistoryVisitMission, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llPunchRoutePublish, @NonNull LinearLayout llToCompleteMission,
      @NonNull LinearLayout llZone, @NonNull RoundShadowLayout rslContribution,
      @NonNull RoundShadowLayout rslPunchInRecord, @NonNull TextView tvCityNum,
      @NonNull TextView tvConcernNum, @NonNull TextView tvCountryNum, @NonNull TextView tvFansNum,
      @NonNull TextView tvGroup, @NonNull TextView tvMessageNum, @NonNull TextView tvMineCity,
      @NonNull TextView tvMineCountry, @NonNull TextView tvMineFans, @NonNull TextView tvMineFocus,
      @NonNull TextView tvMissionHistoryNum, @NonNull TextView tvMyGroup,
      @NonNull TextView tvMyGroupNum, @NonNull TextView tvName, @NonNull TextView tvPersonalSign,
      @NonNull TextView tvPublishCount, @NonNull TextView tvPublishHint,
      @NonNull TextView tvPunchRecordCount, @NonNull TextView tvPunchRecordHint,
      @NonNull TextView tvRouteCount, @NonNull TextView tvRouteHint,
      @NonNull TextView tvToCompleteMissionNum, @NonNull TextView tvUserInfo,
      @NonNull View vSuggestionDivider) {
    this.rootView = rootView;
    this.cbFloatSim1 = cbFloatSim1;
    this.cbFloatSim2 = cbFloatSim2;
    this.flAbout = flAbout;
    this.flFloat = flFloat;
    this.flFtZone = flFtZone;
    this.flFunction = flFunction;
    this.flGroup = flGroup;
    this.flMessages = flMessages;
    this.flQuestion = flQuestion;
    this.flSettings = flSettings;
    this.flShare = flShare;
    this.flSuggestion = flSuggestion;
    this.flTrackNum = flTrackNum;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.llCityBtnMine = llCityBtnMine;
    this.llCountryBtnMine = llCountryBtnMine;
    this.llFanBtnMine = llFanBtnMine;
    this.llFocusBtnMine = llFocusBtnMine;
    this.llHistoryVisitMission = llHistoryVisitMission;
    this.llInfo = llInfo;
    this.llPunchRoutePublish = llPunchRoutePublish;
    this.llToCompleteMission = llToCompleteMission;
    this.llZone = llZone;
    this.rslContribution = rslContribution;
    this.rslPunchInRecord = rslPunchInRecord;
    this.tvCityNum = tvCityNum;
    this.tvConcernNum = tvConcernNum;
    this.tvCountryNum = tvCountryNum;
    this.tvFansNum = tvFansNum;
    this.tvGroup = tvGroup;
    this.tvMessageNum = tvMessageNum;
    this.tvMineCity = tvMineCity;
    this.tvMineCountry = tvMineCountry;
    this.tvMineFans = tvMineFans;
    this.tvMineFocus = tvMineFocus;
    this.tvMissionHistoryNum = tvMissionHistoryNum;
    this.tvMyGroup = tvMyGroup;
    this.tvMyGroupNum = tvMyGroupNum;
    this.tvName = tvName;
    this.tvPersonalSign = tvPersonalSign;
    this.tvPublishCount = tvPublishCount;
    this.tvPublishHint = tvPublishHint;
    this.tvPunchRecordCount = tvPunchRecordCount;
    this.tvPunchRecordHint = tvPunchRecordHint;
    this.tvRouteCount = tvRouteCount;
    this.tvRouteHint = tvRouteHint;
    this.tvToCompleteMissionNum = tvToCompleteMissionNum;
    this.tvUserInfo = tvUserInfo;
    this.vSuggestionDivider = vSuggestionDivider;
  }

  /**
   * Returns the same FrameLayout that bind received; when inflate was called with attachToParent
   * true this is still the inflated layout root, not the parent it was added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the root element have no
   * parent to produce LayoutParams from; the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the addView call below dereferences it
   * directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false even when the caller asks to attach; with attach
    // true LayoutInflater returns the parent rather than the inflated view, and bind needs the
    // layout's own root. Passing parent still lets the inflater build LayoutParams for the root
    // from it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Adding the view by hand after inflation gives the same result as attaching, while keeping
    // the inflated root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as the exception from bind, after the root has already been
    // added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, as long as its root is a
   * FrameLayout and every required id exists beneath it with a matching type.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error below.
    int id;
    // Labelled block: every lookup that returns null breaks out of it, and falling out of the
    // block means failure, since the success path returns from inside. Example: if both fl_about
    // and tv_name are absent, the lookup stops at fl_about, id holds R.id.fl_about, and tv_name is
    // never searched.
    missingId: {
      // Each id is written to the shared variable before its lookup, so at any break the variable
      // names exactly the view that was not found.
      id = R.id.cb_float_sim1;
      // The generic return type is inferred from the declared local type, so this line also acts
      // as a type check on the found view.
      CheckBox cbFloatSim1 = ViewBindings.findChildViewById(rootView, id);
      if (cbFloatSim1 == null) {
        break missingId;
      }

      id = R.id.cb_float_sim2;
      CheckBox cbFloatSim2 = ViewBindings.findChildViewById(rootView, id);
      if (cbFloatSim2 == null) {
        break missingId;
      }

      id = R.id.fl_about;
      FrameLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
        break missingId;
      }

      id = R.id.fl_float;
      FrameLayout flFloat = ViewBindings.findChildViewById(rootView, id);
      if (flFloat == null) {
        break missingId;
      }

      id = R.id.fl_ft_zone;
      FrameLayout flFtZone = ViewBindings.findChildViewById(rootView, id);
      if (flFtZone == null) {
        break missingId;
      }

      id = R.id.fl_function;
      FrameLayout flFunction = ViewBindings.findChildViewById(rootView, id);
      if (flFunction == null) {
        break missingId;
      }

      id = R.id.fl_group;
      FrameLayout flGroup = ViewBindings.findChildViewById(rootView, id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.fl_messages;
      FrameLayout flMessages = ViewBindings.findChildViewById(rootView, id);
      if (flMessages == null) {
        break missingId;
      }

      id = R.id.fl_question;
      FrameLayout flQuestion = ViewBindings.findChildViewById(rootView, id);
      if (flQuestion == null) {
        break missingId;
      }

      id = R.id.fl_settings;
      FrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
      if (flSettings == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.fl_suggestion;
      FrameLayout flSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (flSuggestion == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names; adding a view to the binding means
      // adding it here, in the field list, the constructor parameters and the constructor call,
      // all in the same position.
      id = R.id.fl_track_num;
      FrameLayout flTrackNum = ViewBindings.findChildViewById(rootView, id);
      if (flTrackNum == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageViewEdge ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RoundShadowLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cityBtnMine;
      LinearLayout llCityBtnMine = ViewBindings.findChildViewById(rootView, id);
      if (llCityBtnMine == null) {
        break missingId;
      }

      id = R.id.ll_countryBtnMine;
      LinearLayout llCountryBtnMine = ViewBindings.findChildViewById(rootView, id);
      if (llCountryBtnMine == null) {
        break missingId;
      }

      id = R.id.ll_fanBtnMine;
      LinearLayout llFanBtnMine = ViewBindings.findChildViewById(rootView, id);
      if (llFanBtnMine == null) {
        break missingId;
      }

      id = R.id.ll_focusBtnMine;
      LinearLayout llFocusBtnMine = ViewBindings.findChildViewById(rootView, id);
      if (llFocusBtnMine == null) {
        break missingId;
      }

      id = R.id.ll_history_visit_mission;
      LinearLayout llHistoryVisitMission = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryVisitMission == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_punch_route_publish;
      LinearLayout llPunchRoutePublish = ViewBindings.findChildViewById(rootView, id);
      if (llPunchRoutePublish == null) {
        break missingId;
      }

      id = R.id.ll_to_complete_mission;
      LinearLayout llToCompleteMission = ViewBindings.findChildViewById(rootView, id);
      if (llToCompleteMission == null) {
        break missingId;
      }

      id = R.id.ll_zone;
      LinearLayout llZone = ViewBindings.findChildViewById(rootView, id);
      if (llZone == null) {
        break missingId;
      }

      id = R.id.rsl_contribution;
      RoundShadowLayout rslContribution = ViewBindings.findChildViewById(rootView, id);
      if (rslContribution == null) {
        break missingId;
      }

      id = R.id.rsl_punch_in_record;
      RoundShadowLayout rslPunchInRecord = ViewBindings.findChildViewById(rootView, id);
      if (rslPunchInRecord == null) {
        break missingId;
      }

      id = R.id.tv_city_num;
      TextView tvCityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNum == null) {
        break missingId;
      }

      id = R.id.tv_concern_num;
      TextView tvConcernNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernNum == null) {
        break missingId;
      }

      id = R.id.tv_country_num;
      TextView tvCountryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_mine_city;
      TextView tvMineCity = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCity == null) {
        break missingId;
      }

      id = R.id.tv_mine_country;
      TextView tvMineCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCountry == null) {
        break missingId;
      }

      id = R.id.tv_mine_fans;
      TextView tvMineFans = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFans == null) {
        break missingId;
      }

      id = R.id.tv_mine_focus;
      TextView tvMineFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFocus == null) {
        break missingId;
      }

      id = R.id.tv_mission_history_num;
      TextView tvMissionHistoryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionHistoryNum == null) {
        break missingId;
      }

      id = R.id.tv_my_group;
      TextView tvMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroup == null) {
        break missingId;
      }

      id = R.id.tv_my_group_num;
      TextView tvMyGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_sign;
      TextView tvPersonalSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSign == null) {
        break missingId;
      }

      id = R.id.tv_publish_count;
      TextView tvPublishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishCount == null) {
        break missingId;
      }

      id = R.id.tv_publish_hint;
      TextView tvPublishHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishHint == null) {
        break missingId;
      }

      id = R.id.tv_punch_record_count;
      TextView tvPunchRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_punch_record_hint;
      TextView tvPunchRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchRecordHint == null) {
        break missingId;
      }

      id = R.id.tv_route_count;
      TextView tvRouteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteCount == null) {
        break missingId;
      }

      id = R.id.tv_route_hint;
      TextView tvRouteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteHint == null) {
        break missingId;
      }

      id = R.id.tv_to_complete_mission_num;
      TextView tvToCompleteMissionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToCompleteMissionNum == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means all fifty views were found.
      id = R.id.v_suggestion_divider;
      View vSuggestionDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSuggestionDivider == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded, so a root that is not a FrameLayout
      // fails with ClassCastException here and never with the missing-view error.
      return new FragmentMineBinding((FrameLayout) rootView, cbFloatSim1, cbFloatSim2, flAbout,
          flFloat, flFtZone, flFunction, flGroup, flMessages, flQuestion, flSettings, flShare,
          flSuggestion, flTrackNum, ivAvatar, layoutAvatar, llCityBtnMine, llCountryBtnMine,
          llFanBtnMine, llFocusBtnMine, llHistoryVisitMission, llInfo, llPunchRoutePublish,
          llToCompleteMission, llZone, rslContribution, rslPunchInRecord, tvCityNum, tvConcernNum,
          tvCountryNum, tvFansNum, tvGroup, tvMessageNum, tvMineCity, tvMineCountry, tvMineFans,
          tvMineFocus, tvMissionHistoryNum, tvMyGroup, tvMyGroupNum, tvName, tvPersonalSign,
          tvPublishCount, tvPublishHint, tvPunchRecordCount, tvPunchRecordHint, tvRouteCount,
          tvRouteHint, tvToCompleteMissionNum, tvUserInfo, vSuggestionDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in a readable form such as id/fl_about rather than a raw integer; the lookup goes
    // through the root view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only that type see every missing-view
    // case, while a type mismatch arrives as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
