/*
 * Keeps three edit texts for account, company and email in two-way sync with an
 * ApplyTrackViewModel. setModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and copies the model's three
 * values into the fields. On the initial-binding bit it also attaches text watchers, and each
 * watcher fires an inverse listener that reads the current text and writes it back to the model
 * through its setter. mModel and mDirtyFlags are the state these paths share.
 */
package com.brarerio.android.znet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityApplyTrackBindingImpl extends ActivityApplyTrackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title bar's ID to slot 4 of the five-element bindings array that the private
     * constructor unpacks.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brarerio.android.znet.R.id.titlebar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits etAccount: the text is read as a string and pushed into the
        // model; with no model set, the model is left untouched and the text stays only in the
        // view.
        @Override
        public void onChange() {
            // Inverse of model.account
            //         is model.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // mModel is read once into a local so the null check and the setter call see the same
            // object even if setModel replaces it between the two steps.
            com.brarerio.android.znet.ftutil.apply_track.ApplyTrackViewModel model = mModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the account listener, writing etCompanyName's text into the model's company
     * value.
     */
    private androidx.databinding.InverseBindingListener etCompanyNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.company
            //         is model.setCompany((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyName);
            com.brarerio.android.znet.ftutil.apply_track.ApplyTrackViewModel model = mModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setCompany(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern again, writing etEmail's text into the model's email value.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email
            //         is model.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            com.brarerio.android.znet.ftutil.apply_track.ApplyTrackViewModel model = mModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags: 0x1L model changed, 0x2L initial binding
    private long mDirtyFlags = -1L;

    public ActivityApplyTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: slot 0 is the root layout, slots 1 to 3 are the edit texts and
        // slot 4 is the title bar, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityApplyTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks, which is why onFieldChange
        // has no work to do.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.brarerio.android.znet.widget.SimpleTitleBar) bindings[4]
            );
        // Tags on the three edit texts and the root are reset to null, then setRootTag ties this
        // binding to root.
        this.etAccount.setTag(null);
        this.etCompanyName.setTag(null);
        this.etEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding for its first pass so the text is filled and the watchers are
        // attached; mDirtyFlags already starts at -1, so hasPendingBindings reports true even
        // before this line.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 from setModel is replaced by 0x2. The
                // model is still reread, because executeBindings tests the mask 0x3 and acts on
                // either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 2 selects the model, and the value is cast to ApplyTrackViewModel, so a value of
        // another type throws ClassCastException; other IDs return false and change nothing.
        if (2 == variableId) {
            setModel((com.brarerio.android.znet.ftutil.apply_track.ApplyTrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brarerio.android.znet.ftutil.apply_track.ApplyTrackViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in the model bit so an initial-binding bit that has not run yet is kept; for
            // example, flags 0x2 become 0x3 and the next pass both sets the text and attaches the
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model never trigger a rebind
        // here; only setModel or invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so bits set by a later setModel wait
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelAccountGet = null;
        com.brarerio.android.znet.ftutil.apply_track.ApplyTrackViewModel model = mModel;
        java.lang.String modelCompanyGet = null;
        java.lang.String modelEmailGet = null;

        // Either bit triggers a reread; with a null model the three strings stay null and the
        // fields are given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.account
                    modelAccountGet = model.getAccount();
                    // read model.company
                    modelCompanyGet = model.getCompany();
                    // read model.email
                    modelEmailGet = model.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, modelAccountGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyName, modelCompanyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, modelEmailGet);
        }
        // Only the initial-binding bit attaches watchers, so a plain setModel pass (flags 0x1)
        // leaves the existing listeners in place instead of adding them again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is supplied; the three null callbacks mean no before, on
            // or after text handler runs besides it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
        }
    }
}
