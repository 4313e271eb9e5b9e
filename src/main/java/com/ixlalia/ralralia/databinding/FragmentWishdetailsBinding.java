/*
 * Gives callers typed references to the views of the fragment_wishdetails layout, including the
 * project's LinearProgress and ListViewForScrollView widgets. The constructor passes the static
 * ID-to-slot table to mapBindings, gets back one array with the root in slot 0, and casts each
 * slot into a public final field. No layout variables or observed fields exist, so binding passes
 * only clear a dirty flag under a lock and leave the views untouched. The static inflate and bind
 * factories are the entry points, and bind() checks the root's layout tag before it builds an
 * instance.
 */
package com.ixlalia.ralralia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.LinearProgress;
import com.ixlalia.ralralia.view.widget.ListViewForScrollView;

public class FragmentWishdetailsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The keys are view IDs and the values are slot indexes into the array mapBindings returns.
     * Slots run from 1 to 22 with no gaps, so the array needs 23 entries once the root is counted.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.whdt_tree_img_layout, 1);
        sViewsWithIds.put(R.id.whdt_one_img, 2);
        sViewsWithIds.put(R.id.whdt_two_img, 3);
        sViewsWithIds.put(R.id.whdt_three_img, 4);
        sViewsWithIds.put(R.id.wishdt_master_layout, 5);
        sViewsWithIds.put(R.id.whdt_nickname_tv, 6);
        sViewsWithIds.put(R.id.whdt_name_tv, 7);
        sViewsWithIds.put(R.id.whdt_value_tv, 8);
        sViewsWithIds.put(R.id.whdt_count_tv, 9);
        sViewsWithIds.put(R.id.whdt_hmoney_tv, 10);
        sViewsWithIds.put(R.id.wishdt_yw_layout, 11);
        sViewsWithIds.put(R.id.whdt_progress, 12);
        sViewsWithIds.put(R.id.whdt_progress_tv, 13);
        sViewsWithIds.put(R.id.whdt_endtime_tv, 14);
        sViewsWithIds.put(R.id.whdt_j_layt, 15);
        sViewsWithIds.put(R.id.whdt_bangzhu_layt, 16);
        sViewsWithIds.put(R.id.whdt_lv, 17);
        sViewsWithIds.put(R.id.whdt_tpye_rl, 18);
        sViewsWithIds.put(R.id.whdt_success_tv, 19);
        sViewsWithIds.put(R.id.whdt_unsuccess_layout, 20);
        sViewsWithIds.put(R.id.whdt_help_tv, 21);
        sViewsWithIds.put(R.id.whdt_help_c_tv, 22);
    }
    // views
    private final LinearLayout mboundView0;
    public final LinearLayout whdtBangzhuLayt;
    public final TextView whdtCountTv;
    public final TextView whdtEndtimeTv;
    public final TextView whdtHelpCTv;
    public final TextView whdtHelpTv;
    public final TextView whdtHmoneyTv;
    /**
     * This is declared and cast as a TextView, so callers get only TextView methods on it.
     */
    public final TextView whdtJLayt;
    /**
     * The type comes from the project's own widget package. The cast in the constructor only
     * succeeds if the layout uses this exact class, or a subclass, at that ID.
     */
    public final ListViewForScrollView whdtLv;
    public final TextView whdtNameTv;
    public final TextView whdtNicknameTv;
    public final ImageView whdtOneImg;
    public final LinearProgress whdtProgress;
    public final TextView whdtProgressTv;
    public final TextView whdtSuccessTv;
    public final ImageView whdtThreeImg;
    public final RelativeLayout whdtTpyeRl;
    public final LinearLayout whdtTreeImgLayout;
    public final ImageView whdtTwoImg;
    public final LinearLayout whdtUnsuccessLayout;
    public final TextView whdtValueTv;
    public final LinearLayout wishdtMasterLayout;
    public final LinearLayout wishdtYwLayout;

    public FragmentWishdetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 23 covers slot 0 for the root plus the 22 mapped slots. It must stay above the
        // largest value in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been matched. A later bind() on this view
        // sees null and throws.
        this.mboundView0.setTag(null);
        this.whdtBangzhuLayt = (LinearLayout) bindings[16];
        this.whdtCountTv = (TextView) bindings[9];
        this.whdtEndtimeTv = (TextView) bindings[14];
        this.whdtHelpCTv = (TextView) bindings[22];
        this.whdtHelpTv = (TextView) bindings[21];
        this.whdtHmoneyTv = (TextView) bindings[10];
        this.whdtJLayt = (TextView) bindings[15];
        this.whdtLv = (ListViewForScrollView) bindings[17];
        this.whdtNameTv = (TextView) bindings[7];
        this.whdtNicknameTv = (TextView) bindings[6];
        this.whdtOneImg = (ImageView) bindings[2];
        // If the view at this ID is not a LinearProgress, this cast throws ClassCastException
        // while the binding is being built.
        this.whdtProgress = (LinearProgress) bindings[12];
        this.whdtProgressTv = (TextView) bindings[13];
        this.whdtSuccessTv = (TextView) bindings[19];
        this.whdtThreeImg = (ImageView) bindings[4];
        this.whdtTpyeRl = (RelativeLayout) bindings[18];
        this.whdtTreeImgLayout = (LinearLayout) bindings[1];
        this.whdtTwoImg = (ImageView) bindings[3];
        this.whdtUnsuccessLayout = (LinearLayout) bindings[20];
        this.whdtValueTv = (TextView) bindings[8];
        this.wishdtMasterLayout = (LinearLayout) bindings[5];
        this.wishdtYwLayout = (LinearLayout) bindings[11];
        // The binding is attached to the root view before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set to a single bit rather than the all-ones starting value, because
                // nothing but the whole layout can become dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the lock, so a value half-written by invalidateAll or
        // executeBindings is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables to accept, so every call returns false and stores nothing.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false means no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset together, so an invalidation arriving after this
        // block stays pending for the next pass. Since no expressions exist, the snapshot is not
        // used.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static FragmentWishdetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWishdetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the layout and builds this binding. The cast assumes
        // R.layout.fragment_wishdetails produces this class.
        return (FragmentWishdetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_wishdetails, root, attachToRoot, bindingComponent);
    }
    public static FragmentWishdetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWishdetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and no attachment, the view has no parent layout params until the
        // caller adds it somewhere.
        return bind(inflater.inflate(R.layout.fragment_wishdetails, null, false), bindingComponent);
    }
    public static FragmentWishdetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWishdetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout's root. Any other value, including null after an
        // earlier binding, raises RuntimeException with the actual tag in the message.
        if (!"layout/fragment_wishdetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWishdetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
