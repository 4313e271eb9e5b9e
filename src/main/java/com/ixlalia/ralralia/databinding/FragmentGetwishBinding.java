/*
 * Provides typed fields for the 25 id views of the fragment_getwish layout, whose LinearLayout
 * root stays private, and declares no binding variables. The inflate and bind overloads all lead
 * to the constructor, which looks up each view's slot in the id table and casts it into its field.
 * Since nothing is bound from expressions, the rebind cycle only sets a dirty flag in
 * invalidateAll and clears it in executeBindings.
 */
package com.ixlalia.ralralia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.custom.WhiteToolbar;

public class FragmentGetwishBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.xy_title, 1);
        sViewsWithIds.put(R.id.xy_three_img, 2);
        sViewsWithIds.put(R.id.xy_one_iv, 3);
        sViewsWithIds.put(R.id.xy_two_iv, 4);
        sViewsWithIds.put(R.id.xy_three_iv, 5);
        sViewsWithIds.put(R.id.xy_xx_layt, 6);
        sViewsWithIds.put(R.id.xy_wp_tv, 7);
        sViewsWithIds.put(R.id.xy_jz_tv, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.xy_cs_tv, 10);
        sViewsWithIds.put(R.id.xy_money_tv, 11);
        sViewsWithIds.put(R.id.xy_time_layt, 12);
        sViewsWithIds.put(R.id.xy_raisemonth_tv, 13);
        sViewsWithIds.put(R.id.xy_snum_layt, 14);
        sViewsWithIds.put(R.id.xy_surplus_tv, 15);
        sViewsWithIds.put(R.id.xy_gs_layt, 16);
        sViewsWithIds.put(R.id.xy_j_layt, 17);
        sViewsWithIds.put(R.id.xy_pay_num_layt, 18);
        sViewsWithIds.put(R.id.xy_down_iv, 19);
        sViewsWithIds.put(R.id.xy_zf_tv, 20);
        sViewsWithIds.put(R.id.xy_up_iv, 21);
        sViewsWithIds.put(R.id.xy_one_pay_layt, 22);
        sViewsWithIds.put(R.id.xy_pay_money_layt, 23);
        sViewsWithIds.put(R.id.xy_pay_money_tv, 24);
        sViewsWithIds.put(R.id.xy_getpay_btn, 25);
    }
    // views
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView xyCsTv;
    @NonNull
    public final ImageView xyDownIv;
    @NonNull
    public final Button xyGetpayBtn;
    @NonNull
    public final LinearLayout xyGsLayt;
    /**
     * Cast to EditText at construction, so the view with id xy_j_layt must be an EditText or a
     * subclass, or ClassCastException is thrown.
     */
    @NonNull
    public final EditText xyJLayt;
    @NonNull
    public final TextView xyJzTv;
    @NonNull
    public final TextView xyMoneyTv;
    @NonNull
    public final ImageView xyOneIv;
    /**
     * Cast to TextView at construction, so the view with id xy_one_pay_layt must be a TextView or
     * one of its subclasses.
     */
    @NonNull
    public final TextView xyOnePayLayt;
    @NonNull
    public final LinearLayout xyPayMoneyLayt;
    @NonNull
    public final TextView xyPayMoneyTv;
    @NonNull
    public final LinearLayout xyPayNumLayt;
    @NonNull
    public final TextView xyRaisemonthTv;
    @NonNull
    public final LinearLayout xySnumLayt;
    @NonNull
    public final TextView xySurplusTv;
    @NonNull
    public final LinearLayout xyThreeImg;
    @NonNull
    public final ImageView xyThreeIv;
    @NonNull
    public final LinearLayout xyTimeLayt;
    @NonNull
    public final WhiteToolbar xyTitle;
    @NonNull
    public final ImageView xyTwoIv;
    @NonNull
    public final ImageView xyUpIv;
    @NonNull
    public final TextView xyWpTv;
    @NonNull
    public final LinearLayout xyXxLayt;
    @NonNull
    public final TextView xyZfTv;
    /**
     * Root LinearLayout from slot 0, kept private with no public accessor here.
     */
    private final LinearLayout mboundView0;

    /**
     * All bits set makes the binding pending from creation until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragmentGetwishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 26 covers slots 0 to 25; the casts below throw ClassCastException at once if any
        // view has a different type than its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag that bind required on this root.
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[9];
        this.xyCsTv = (TextView) bindings[10];
        this.xyDownIv = (ImageView) bindings[19];
        this.xyGetpayBtn = (Button) bindings[25];
        this.xyGsLayt = (LinearLayout) bindings[16];
        this.xyJLayt = (EditText) bindings[17];
        this.xyJzTv = (TextView) bindings[8];
        this.xyMoneyTv = (TextView) bindings[11];
        this.xyOneIv = (ImageView) bindings[3];
        this.xyOnePayLayt = (TextView) bindings[22];
        this.xyPayMoneyLayt = (LinearLayout) bindings[23];
        this.xyPayMoneyTv = (TextView) bindings[24];
        this.xyPayNumLayt = (LinearLayout) bindings[18];
        this.xyRaisemonthTv = (TextView) bindings[13];
        this.xySnumLayt = (LinearLayout) bindings[14];
        this.xySurplusTv = (TextView) bindings[15];
        this.xyThreeImg = (LinearLayout) bindings[2];
        this.xyThreeIv = (ImageView) bindings[5];
        this.xyTimeLayt = (LinearLayout) bindings[12];
        this.xyTitle = (WhiteToolbar) bindings[1];
        this.xyTwoIv = (ImageView) bindings[4];
        this.xyUpIv = (ImageView) bindings[21];
        this.xyWpTv = (TextView) bindings[7];
        this.xyXxLayt = (LinearLayout) bindings[6];
        this.xyZfTv = (TextView) bindings[20];
        setRootTag(root);
        // Schedules the first rebind, whose only effect is clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taken under the lock also used in executeBindings and hasPendingBindings, so the 64-bit
        // flag is never seen half-written.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit remains; after executeBindings zeroes the flags it
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled, so every call, whatever the id or value, returns false and
        // sets nothing.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock; the saved value is unused because the layout binds
        // no expressions to its 25 views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentGetwishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGetwishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the default or given component; when attachToRoot
        // is false, root only supplies layout params.
        return (FragmentGetwishBinding)DataBindingUtil.<FragmentGetwishBinding>inflate(inflater, R.layout.fragment_getwish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGetwishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGetwishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params, then passes
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_getwish, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGetwishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGetwishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one belonging to another layout throws before the constructor runs, so no
        // foreign view is cast into these fields.
        if (!"layout/fragment_getwish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGetwishBinding(bindingComponent, view);
    }
}
