/*
 * Holds typed references to the views of the supplier-group creation layout so callers can reach
 * them without repeated id lookups. Both inflate overloads create the layout and hand its root to
 * bind. bind finds each of eighteen child views by id and passes them, with the root, to the
 * private constructor. Callers may also call bind directly on a root inflated elsewhere. Every
 * field is assigned once and is final, so the binding reflects the view tree as it stood when bind
 * ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot
 * without knowing the concrete layout type.
 */
public final class ActivityCreateSupplierGroupBinding implements ViewBinding {
    /**
     * The top view that was inflated or bound. It is private and exposed only through getRoot,
     * which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field below is non-null once constructed, because bind refuses to build an
     * instance if any lookup fails.
     */
    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhoneEmail;

    @NonNull
    public final EditText etServiceTarget;

    @NonNull
    public final FrameLayout flAvatar;

    @NonNull
    public final LinearLayout flNick;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivContact;

    @NonNull
    public final RoundCornerImageView ivImage;

    @NonNull
    public final ImageView ivSelectImg;

    @NonNull
    public final LinearLayout llDirector;

    @NonNull
    public final LinearLayout llSwitchNotify;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvConserve;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvPhoneEmail;

    @NonNull
    public final View vAvatarDivider;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vPhoneDivider;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found; the constructor just stores the references and does no checking of its own.
     */
    private ActivityCreateSupplierGroupBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etName, @NonNull EditText etPhoneEmail,
            @NonNull EditText etServiceTarget, @NonNull FrameLayout flAvatar,
            @NonNull LinearLayout flNick, @NonNull ImageView ivArrow, @NonNull ImageView ivContact,
            @NonNull RoundCornerImageView ivImage, @NonNull ImageView ivSelectImg,
            @NonNull LinearLayout llDirector, @NonNull LinearLayout llSwitchNotify,
            @NonNull TextView tvCode, @NonNull TextView tvConserve, @NonNull TextView tvHint,
            @NonNull TextView tvPhoneEmail, @NonNull View vAvatarDivider, @NonNull View vDivider,
            @NonNull View vPhoneDivider) {
        this.rootView = rootView;
        this.etName = etName;
        this.etPhoneEmail = etPhoneEmail;
        this.etServiceTarget = etServiceTarget;
        this.flAvatar = flAvatar;
        this.flNick = flNick;
        this.ivArrow = ivArrow;
        this.ivContact = ivContact;
        this.ivImage = ivImage;
        this.ivSelectImg = ivSelectImg;
        this.llDirector = llDirector;
        this.llSwitchNotify = llSwitchNotify;
        this.tvCode = tvCode;
        this.tvConserve = tvConserve;
        this.tvHint = tvHint;
        this.tvPhoneEmail = tvPhoneEmail;
        this.vAvatarDivider = vAvatarDivider;
        this.vDivider = vDivider;
        this.vPhoneDivider = vPhoneDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateSupplierGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached; the caller must add getRoot() to a hierarchy or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateSupplierGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so parent only supplies layout params and attaching
        // is done separately below; if attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_create_supplier_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains all eighteen ids, but the root itself must be a
     * LinearLayout, since the constructor call casts it and a root of another type throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityCreateSupplierGroupBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.et_name;
            // Lookups run in a fixed order, so when several views are absent only the first one in
            // this order is reported; with et_name present and both et_phone_email and tv_code
            // absent, id holds R.id.et_phone_email when the block exits.
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone_email;
            EditText etPhoneEmail = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneEmail == null) {
                break missingId;
            }

            id = R.id.et_service_target;
            EditText etServiceTarget = ViewBindings.findChildViewById(rootView, id);
            if (etServiceTarget == null) {
                break missingId;
            }

            id = R.id.fl_avatar;
            FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAvatar == null) {
                break missingId;
            }

            id = R.id.fl_nick;
            LinearLayout flNick = ViewBindings.findChildViewById(rootView, id);
            if (flNick == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_contact;
            ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_select_img;
            ImageView ivSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectImg == null) {
                break missingId;
            }

            id = R.id.ll_director;
            LinearLayout llDirector = ViewBindings.findChildViewById(rootView, id);
            if (llDirector == null) {
                break missingId;
            }

            id = R.id.ll_switch_notify;
            LinearLayout llSwitchNotify = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchNotify == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_conserve;
            TextView tvConserve = ViewBindings.findChildViewById(rootView, id);
            if (tvConserve == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_phone_email;
            TextView tvPhoneEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneEmail == null) {
                break missingId;
            }

            id = R.id.v_avatar_divider;
            View vAvatarDivider = ViewBindings.findChildViewById(rootView, id);
            if (vAvatarDivider == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_phone_divider;
            View vPhoneDivider = ViewBindings.findChildViewById(rootView, id);
            if (vPhoneDivider == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups have succeeded.
            return new ActivityCreateSupplierGroupBinding((LinearLayout) rootView, etName,
                    etPhoneEmail, etServiceTarget, flAvatar, flNick, ivArrow, ivContact, ivImage,
                    ivSelectImg, llDirector, llSwitchNotify, tvCode, tvConserve, tvHint,
                    tvPhoneEmail, vAvatarDivider, vDivider, vPhoneDivider);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, such as one
        // ending in id/et_phone_email, so the message names the layout id rather than a raw
        // integer; it throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
