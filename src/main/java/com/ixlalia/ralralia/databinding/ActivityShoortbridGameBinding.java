/*
 * Exposes typed fields for the views of the activity_shoortbrid_game layout, including the root as
 * the public pnnParentLayout, and holds no binding variables. Every inflate and bind overload ends
 * in the constructor, which places the twelve id views and the root into final fields through the
 * slot table. The only bound state is a dirty flag that invalidateAll sets and executeBindings
 * clears.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

public class ActivityShoortbridGameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.test_btn, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.shoortbrid_roomname_tv, 3);
        sViewsWithIds.put(R.id.shoortbrid_num_tv, 4);
        sViewsWithIds.put(R.id.shoortbrid_iv, 5);
        sViewsWithIds.put(R.id.center_layout, 6);
        sViewsWithIds.put(R.id.shoortbrid_huihe, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.ppn_countdown_bg, 9);
        sViewsWithIds.put(R.id.pnn_countdown_tv, 10);
        sViewsWithIds.put(R.id.pnn_commit_iv, 11);
        sViewsWithIds.put(R.id.pnn_brid_iv, 12);
    }
    // views
    @NonNull
    public final RelativeLayout centerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView pnnBridIv;
    @NonNull
    public final ImageView pnnCommitIv;
    @NonNull
    public final TextView pnnCountdownTv;
    /**
     * Root view from slot 0; it has no id entry in the table but is still exposed publicly.
     */
    @NonNull
    public final RelativeLayout pnnParentLayout;
    @NonNull
    public final RelativeLayout ppnCountdownBg;
    @NonNull
    public final TextView shoortbridHuihe;
    @NonNull
    public final ImageView shoortbridIv;
    @NonNull
    public final TextView shoortbridNumTv;
    @NonNull
    public final TextView shoortbridRoomnameTv;
    @NonNull
    public final Button testBtn;
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Every bit set marks the new binding pending; invalidateAll in the constructor replaces this
     * with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityShoortbridGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 13 is one more than the top slot, 12; any view whose runtime type disagrees with
        // its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.centerLayout = (RelativeLayout) bindings[6];
        this.imageView = (ImageView) bindings[8];
        this.pnnBridIv = (ImageView) bindings[12];
        this.pnnCommitIv = (ImageView) bindings[11];
        this.pnnCountdownTv = (TextView) bindings[10];
        this.pnnParentLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag on the root that bind tested.
        this.pnnParentLayout.setTag(null);
        this.ppnCountdownBg = (RelativeLayout) bindings[9];
        this.shoortbridHuihe = (TextView) bindings[7];
        this.shoortbridIv = (ImageView) bindings[5];
        this.shoortbridNumTv = (TextView) bindings[4];
        this.shoortbridRoomnameTv = (TextView) bindings[3];
        this.testBtn = (Button) bindings[1];
        this.topLayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Requests the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Shares the lock with executeBindings so setting and clearing the 64-bit flag
                // never interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while a bit is set; false after executeBindings resets to 0 and until the
            // next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts no variable, so it reports false for any id.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only resets the flags; the local copy is not read afterward because nothing is bound
        // from expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShoortbridGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShoortbridGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout's resource; with attachToRoot false, root
        // only lends layout params.
        return (ActivityShoortbridGameBinding)DataBindingUtil.<ActivityShoortbridGameBinding>inflate(inflater, R.layout.activity_shoortbrid_game, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShoortbridGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShoortbridGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_shoortbrid_game, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShoortbridGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShoortbridGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws before construction, so views of a different layout are
        // never cast into these fields.
        if (!"layout/activity_shoortbrid_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShoortbridGameBinding(bindingComponent, view);
    }
}
