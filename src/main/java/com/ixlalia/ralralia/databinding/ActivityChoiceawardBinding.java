/*
 * Gives typed access to the views of the activity_choiceaward layout, which has no binding
 * variables. The inflate and bind factories reach the constructor, which maps the six id views
 * plus the root into final fields. invalidateAll and executeBindings then just set and clear one
 * dirty flag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class ActivityChoiceawardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.award_toolbar, 1);
        sViewsWithIds.put(R.id.award_yb_iv, 2);
        sViewsWithIds.put(R.id.award_pnn_iv, 3);
        sViewsWithIds.put(R.id.award_tiger_iv, 4);
        sViewsWithIds.put(R.id.award_shake_iv, 5);
        sViewsWithIds.put(R.id.award_szw_iv, 6);
    }
    // views
    @NonNull
    public final ImageView awardPnnIv;
    @NonNull
    public final ImageView awardShakeIv;
    @NonNull
    public final ImageView awardSzwIv;
    @NonNull
    public final ImageView awardTigerIv;
    @NonNull
    public final YqsToolbar awardToolbar;
    @NonNull
    public final ImageView awardYbIv;
    private final RelativeLayout mboundView0;

    /**
     * All bits set means pending from the start, until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityChoiceawardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 7 covers slots 0 to 6; a view whose type differs from its cast below throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.awardPnnIv = (ImageView) bindings[3];
        this.awardShakeIv = (ImageView) bindings[5];
        this.awardSzwIv = (ImageView) bindings[6];
        this.awardTigerIv = (ImageView) bindings[4];
        this.awardToolbar = (YqsToolbar) bindings[1];
        this.awardYbIv = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker tag that bind checked on this root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also takes, so its read-and-clear
                // sees a whole value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; executeBindings zeroes the flags, after which
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognized, so the result is false for every call.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change can trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Resetting the flags to 0 is the only effect; the saved copy is unused.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChoiceawardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChoiceawardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChoiceawardBinding)DataBindingUtil.<ActivityChoiceawardBinding>inflate(inflater, R.layout.activity_choiceaward, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChoiceawardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChoiceawardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind.
        return bind(inflater.inflate(R.layout.activity_choiceaward, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChoiceawardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChoiceawardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a null tag or one from another layout, before any view is cast.
        if (!"layout/activity_choiceaward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoiceawardBinding(bindingComponent, view);
    }
}
