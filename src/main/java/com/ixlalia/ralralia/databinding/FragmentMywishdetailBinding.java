/*
 * Gives callers typed references to the views of the fragment_mywishdetail layout, so they reach
 * them through fields instead of lookups by ID. A static ID-to-slot table drives mapBindings in
 * the constructor, which fills one array that the constructor then casts into the public fields.
 * The layout has no variables or observed fields, so the rebind cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears a dirty flag and never writes to a
 * view. Instances come from the inflate and bind factories, which all end in the constructor.
 */
package com.ixlalia.ralralia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

public class FragmentMywishdetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is left out because it holds the
     * root view, so these 18 entries need an array of 19.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.xy_xx_layt, 1);
        sViewsWithIds.put(R.id.mwdt_fail1_tv, 2);
        sViewsWithIds.put(R.id.mwdt_name_edt, 3);
        sViewsWithIds.put(R.id.mwdt_value_edt, 4);
        sViewsWithIds.put(R.id.mwdt_count_edt, 5);
        sViewsWithIds.put(R.id.mwdt_money_tv, 6);
        sViewsWithIds.put(R.id.mwdt_time_layt, 7);
        sViewsWithIds.put(R.id.mwdt_state_tv, 8);
        sViewsWithIds.put(R.id.mwdt_fail_tv, 9);
        sViewsWithIds.put(R.id.mwdt_snum_layt, 10);
        sViewsWithIds.put(R.id.mwdt_shenhezhong_tv, 11);
        sViewsWithIds.put(R.id.mwdt_rg, 12);
        sViewsWithIds.put(R.id.mwdt_1_rb, 13);
        sViewsWithIds.put(R.id.mwdt_2_rb, 14);
        sViewsWithIds.put(R.id.mwdt_3_rb, 15);
        sViewsWithIds.put(R.id.mwdt_gs_layt, 16);
        sViewsWithIds.put(R.id.mwdt_j_edt, 17);
        sViewsWithIds.put(R.id.mwdt_commit_btn, 18);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * These fields are public so the hosting code can read and wire the views directly. Each is
     * set once in the constructor from its slot in sViewsWithIds; for example, mwdt1Rb comes from
     * slot 13.
     */
    public final RadioButton mwdt1Rb;
    public final RadioButton mwdt2Rb;
    public final RadioButton mwdt3Rb;
    public final Button mwdtCommitBtn;
    public final EditText mwdtCountEdt;
    public final TextView mwdtFail1Tv;
    public final TextView mwdtFailTv;
    public final LinearLayout mwdtGsLayt;
    public final EditText mwdtJEdt;
    public final TextView mwdtMoneyTv;
    public final EditText mwdtNameEdt;
    public final RadioGroup mwdtRg;
    public final TextView mwdtShenhezhongTv;
    public final LinearLayout mwdtSnumLayt;
    public final TextView mwdtStateTv;
    public final LinearLayout mwdtTimeLayt;
    public final EditText mwdtValueEdt;
    public final LinearLayout xyXxLayt;

    public FragmentMywishdetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 19 must be at least one more than the largest slot in sViewsWithIds, which is
        // 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This clears the layout tag that bind() checks, so passing the same root to bind() again
        // fails with the tag exception.
        this.mboundView0.setTag(null);
        this.mwdt1Rb = (RadioButton) bindings[13];
        this.mwdt2Rb = (RadioButton) bindings[14];
        this.mwdt3Rb = (RadioButton) bindings[15];
        this.mwdtCommitBtn = (Button) bindings[18];
        this.mwdtCountEdt = (EditText) bindings[5];
        this.mwdtFail1Tv = (TextView) bindings[2];
        this.mwdtFailTv = (TextView) bindings[9];
        this.mwdtGsLayt = (LinearLayout) bindings[16];
        this.mwdtJEdt = (EditText) bindings[17];
        this.mwdtMoneyTv = (TextView) bindings[6];
        this.mwdtNameEdt = (EditText) bindings[3];
        this.mwdtRg = (RadioGroup) bindings[12];
        this.mwdtShenhezhongTv = (TextView) bindings[11];
        this.mwdtSnumLayt = (LinearLayout) bindings[10];
        this.mwdtStateTv = (TextView) bindings[8];
        this.mwdtTimeLayt = (LinearLayout) bindings[7];
        this.mwdtValueEdt = (EditText) bindings[4];
        this.xyXxLayt = (LinearLayout) bindings[1];
        // This registers the binding on the root view. invalidateAll then marks it dirty and
        // schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables. Any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every variableId is rejected with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock invalidateAll uses, so an invalidation
        // that happens at the same time is either consumed here or left for the next pass. After
        // this, nothing is applied to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static FragmentMywishdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMywishdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil lets root supply layout params, and with attachToRoot true it also adds
        // the view to root.
        return (FragmentMywishdetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_mywishdetail, root, attachToRoot, bindingComponent);
    }
    public static FragmentMywishdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMywishdetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so it gets no parent layout params, and is then
        // checked through bind().
        return bind(inflater.inflate(R.layout.fragment_mywishdetail, null, false), bindingComponent);
    }
    public static FragmentMywishdetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMywishdetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // This rejects views not inflated from this layout, such as one from another layout, or a
        // root whose tag an earlier binding cleared to null.
        if (!"layout/fragment_mywishdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMywishdetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
