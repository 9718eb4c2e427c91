/*
 * Holds typed references to the views of the activity_month_track layout, so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds
 * R.layout.activity_month_track and hands the new root to bind, or from bind directly on a view
 * tree that already exists. bind resolves every required child ID in a fixed order. The private
 * constructor runs only after all of them are found, so every public field of an instance is
 * non-null, and getRoot returns the LinearLayout the rest hang under.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.calendar_view.MonthViewLayout;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot. Every field is final
 * and set once in the constructor, so an instance never changes after bind returns it.
 */
public final class ActivityMonthTrackBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it already typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is assigned once from bind's lookups. The NonNull marks hold because
     * bind throws instead of passing on a view it could not find.
     */
    @NonNull
    public final LinearLayout flName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RoundImageViewEdge ivLabel;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llDayTrackInfo;

    @NonNull
    public final MonthViewLayout monthLayout;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCityHint;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNextMonth;

    @NonNull
    public final TextView tvPointNum;

    @NonNull
    public final TextView tvPreMonth;

    @NonNull
    public final TextView tvProject;

    @NonNull
    public final TextView tvPunchInHint;

    @NonNull
    public final TextView tvPunchInNum;

    @NonNull
    public final TextView tvTrackDistanceHint;

    @NonNull
    public final TextView tvTrackNum;

    @NonNull
    public final TextView tvYear;

    /**
     * Private, so bind is the only way to create an instance; the constructor copies each view
     * into its field with no checks of its own, relying on bind having rejected nulls.
     */
    private ActivityMonthTrackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flName,
            @NonNull ImageView ivBack, @NonNull RoundImageViewEdge ivLabel, @NonNull LinearLayout llCity,
            @NonNull LinearLayout llDayTrackInfo, @NonNull MonthViewLayout monthLayout,
            @NonNull TextView tvCity, @NonNull TextView tvCityHint, @NonNull TextView tvDate,
            @NonNull TextView tvMonth, @NonNull TextView tvName, @NonNull TextView tvNextMonth,
            @NonNull TextView tvPointNum, @NonNull TextView tvPreMonth, @NonNull TextView tvProject,
            @NonNull TextView tvPunchInHint, @NonNull TextView tvPunchInNum,
            @NonNull TextView tvTrackDistanceHint, @NonNull TextView tvTrackNum, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.flName = flName;
        this.ivBack = ivBack;
        this.ivLabel = ivLabel;
        this.llCity = llCity;
        this.llDayTrackInfo = llDayTrackInfo;
        this.monthLayout = monthLayout;
        this.tvCity = tvCity;
        this.tvCityHint = tvCityHint;
        this.tvDate = tvDate;
        this.tvMonth = tvMonth;
        this.tvName = tvName;
        this.tvNextMonth = tvNextMonth;
        this.tvPointNum = tvPointNum;
        this.tvPreMonth = tvPreMonth;
        this.tvProject = tvProject;
        this.tvPunchInHint = tvPunchInHint;
        this.tvPunchInNum = tvPunchInNum;
        this.tvTrackDistanceHint = tvTrackDistanceHint;
        this.tvTrackNum = tvTrackNum;
        this.tvYear = tvYear;
    }

    /**
     * Passes no parent, so the root's XML layout params have nothing to be resolved against and
     * the view stays detached; the caller must add getRoot to a container or window itself.
     */
    @NonNull
    public static ActivityMonthTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout params. If
        // inflate attached here, it would return the parent rather than the layout's own root, and
        // bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_month_track, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, whether it was inflated by this class or
     * elsewhere.
     */
    @NonNull
    public static ActivityMonthTrackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of the labelled block to the error code below. id always
        // holds the ID tried last, so after a break it names the missing view. Because the order
        // is fixed, if both fl_name and tv_year are absent, the error reports fl_name.
        missingId: {
            id = R.id.fl_name;
            // findChildViewById searches the views under rootView and returns null when none has
            // the ID. Its result is cast on assignment to the declared type, so a view of another
            // class under this ID fails with ClassCastException rather than at the null check.
            LinearLayout flName = ViewBindings.findChildViewById(rootView, id);
            if (flName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_label;
            RoundImageViewEdge ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.ll_day_track_info;
            LinearLayout llDayTrackInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDayTrackInfo == null) {
                break missingId;
            }

            id = R.id.month_layout;
            MonthViewLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthLayout == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_city_hint;
            TextView tvCityHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCityHint == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_next_month;
            TextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvNextMonth == null) {
                break missingId;
            }

            id = R.id.tv_point_num;
            TextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPointNum == null) {
                break missingId;
            }

            id = R.id.tv_pre_month;
            TextView tvPreMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvPreMonth == null) {
                break missingId;
            }

            id = R.id.tv_project;
            TextView tvProject = ViewBindings.findChildViewById(rootView, id);
            if (tvProject == null) {
                break missingId;
            }

            id = R.id.tv_punch_in_hint;
            TextView tvPunchInHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchInHint == null) {
                break missingId;
            }

            id = R.id.tv_punch_in_num;
            TextView tvPunchInNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchInNum == null) {
                break missingId;
            }

            id = R.id.tv_track_distance_hint;
            TextView tvTrackDistanceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackDistanceHint == null) {
                break missingId;
            }

            id = R.id.tv_track_num;
            TextView tvTrackNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackNum == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new ActivityMonthTrackBinding((LinearLayout) rootView, flName, ivBack, ivLabel,
                    llCity, llDayTrackInfo, monthLayout, tvCity, tvCityHint, tvDate, tvMonth, tvName,
                    tvNextMonth, tvPointNum, tvPreMonth, tvProject, tvPunchInHint, tvPunchInNum,
                    tvTrackDistanceHint, tvTrackNum, tvYear);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, for example one
        // ending in id/tv_year when that view is absent, so the message is readable. Reusing
        // missingId as a variable name is legal, because Java keeps labels and variables in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without a required view becomes a hard failure here, rather than a binding that
        // carries a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view bind received, which after inflate is the newly inflated root and not
     * the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
