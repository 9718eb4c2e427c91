/*
 * Binds the activity_test_cellular layout, whose root is a ConstraintLayout, exposing the root
 * twice, through getRoot and the main field, plus one TextView. bind casts the root first, then
 * looks up tv_timing and throws naming that ID if it is absent.
 */
package com.brarerio.android.znet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;

public final class ActivityTestCellularBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; it is not looked up by ID but taken from the cast at the start of
     * bind.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvTiming;

    private ActivityTestCellularBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main, @NonNull TextView tvTiming) {
        this.rootView = rootView;
        this.main = main;
        this.tvTiming = tvTiming;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestCellularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestCellularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the root is added by hand below, so attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_test_cellular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestCellularBinding bind(@NonNull View rootView) {
        // The root view itself is the "main" layout
        ConstraintLayout main = (ConstraintLayout) rootView;

        // The root cast above runs before any lookup, so a root of another class throws
        // ClassCastException even when tv_timing exists; with only one lookup, a failure here
        // always names tv_timing.
        int id;
        missingId: {
            id = R.id.tv_timing;
            TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
            if (tvTiming == null) {
                break missingId;
            }

            // rootView and main are the same ConstraintLayout, so this second cast repeats the
            // first and cannot fail.
            return new ActivityTestCellularBinding((ConstraintLayout) rootView, main, tvTiming);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
