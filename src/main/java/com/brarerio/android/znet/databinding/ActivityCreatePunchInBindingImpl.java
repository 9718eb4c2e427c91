/*
 * Concrete binding for the punch-in creation layout. The public constructor runs mapBindings over
 * the view tree with sViewsWithIds, which places each id-bearing view in its slot of a 24-element
 * array, with the root LinearLayout in slot 0. It then passes those slots to the superclass
 * constructor in that constructor's field order. Dirty state lives in mDirtyFlags and is guarded
 * by synchronizing on this: invalidateAll sets it and requests a rebind, hasPendingBindings reads
 * it, and executeBindings clears it. setVariable sends variable id 1 to setDataBean, which only
 * stores the bean.
 */
package com.brarerio.android.znet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarerio.android.znet.R;

public class ActivityCreatePunchInBindingImpl extends ActivityCreatePunchInBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 23 are used here, and
        // slot 0 is the root, which is why the array size passed to mapBindings is 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_commit, 3);
        sViewsWithIds.put(R.id.ll_address_zh, 4);
        sViewsWithIds.put(R.id.tv_cur_address_zh, 5);
        sViewsWithIds.put(R.id.ll_address_en, 6);
        sViewsWithIds.put(R.id.tv_cur_address_en, 7);
        sViewsWithIds.put(R.id.ll_continuous_punch_in, 8);
        sViewsWithIds.put(R.id.tv_continuous_days, 9);
        sViewsWithIds.put(R.id.tv_day_statistics, 10);
        sViewsWithIds.put(R.id.tv_city_statistic, 11);
        sViewsWithIds.put(R.id.tv_punch_type_test, 12);
        sViewsWithIds.put(R.id.tv_punch_type_travel, 13);
        sViewsWithIds.put(R.id.ll_service_target, 14);
        sViewsWithIds.put(R.id.fl_service_target, 15);
        sViewsWithIds.put(R.id.tv_feedback_num, 16);
        sViewsWithIds.put(R.id.tv_service_target, 17);
        sViewsWithIds.put(R.id.fl_clear, 18);
        sViewsWithIds.put(R.id.et_content, 19);
        sViewsWithIds.put(R.id.rg_work, 20);
        sViewsWithIds.put(R.id.rb_work, 21);
        sViewsWithIds.put(R.id.rb_work_done, 22);
        sViewsWithIds.put(R.id.rv_mutiple_imgs, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreatePunchInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 must be at least one more than the highest slot in sViewsWithIds, or
        // mapBindings would have no room for slot 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePunchInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.RadioGroup) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 of the array is the root view found by mapBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag after mapping; setRootTag then stores this binding on the
        // root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a concurrent invalidateAll or
        // executeBindings is not half-seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any unknown variable id, so the caller can tell that this layout did
        // not accept the variable.
        boolean variableSet = true;
        // 1 is the generated variable id of dataBean
        if (1 == variableId) {
            setDataBean((com.brarerio.android.znet.bean.PersonalPunchInInfoBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.brarerio.android.znet.bean.PersonalPunchInInfoBean.DataBean dataBean) {
        // Only stores the bean; getDataBean then returns the same reference, and null is accepted.
        this.mDataBean = dataBean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole effect of this method; afterwards hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the superclass constructor returns but before this constructor's
     * body, so invalidateAll replaces the all-ones value during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
