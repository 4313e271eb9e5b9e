/*
 * Holds typed references to the views of the activity_bzlhj_wait_fight layout, which declares no
 * binding variables, so rebinding only sets and clears a dirty flag. Every static inflate and bind
 * overload ends in the constructor. The constructor looks up the twelve id views plus the root and
 * casts each into a final field. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings later clears the flag without touching any view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.game.view.customview.BubbleSprite;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityBzlhjWaitFightBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_game_status, 1);
        sViewsWithIds.put(R.id.iv_my, 2);
        sViewsWithIds.put(R.id.tv_myRate, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.tv_number, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
        sViewsWithIds.put(R.id.ll_bubble, 7);
        sViewsWithIds.put(R.id.iv_bubble1, 8);
        sViewsWithIds.put(R.id.iv_bubble2, 9);
        sViewsWithIds.put(R.id.iv_bubble3, 10);
        sViewsWithIds.put(R.id.iv_bubble4, 11);
        sViewsWithIds.put(R.id.iv_bubble5, 12);
    }
    // views
    @NonNull
    public final Button btnShare;
    @NonNull
    public final ImageView ivBubble1;
    @NonNull
    public final BubbleSprite ivBubble2;
    @NonNull
    public final BubbleSprite ivBubble3;
    @NonNull
    public final BubbleSprite ivBubble4;
    @NonNull
    public final BubbleSprite ivBubble5;
    @NonNull
    public final ImageView ivGameStatus;
    @NonNull
    public final CircleImageView ivMy;
    @NonNull
    public final LinearLayout llBubble;
    private final RelativeLayout mboundView0;
    @NonNull
    public final YqsToolbar toolBar;
    @NonNull
    public final TextView tvMyRate;
    @NonNull
    public final TextView tvNumber;

    /**
     * Starts with all bits set so the binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityBzlhjWaitFightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 must exceed the highest slot, 12; each cast below throws ClassCastException
        // if the view with that id has another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnShare = (Button) bindings[6];
        this.ivBubble1 = (ImageView) bindings[8];
        this.ivBubble2 = (BubbleSprite) bindings[9];
        this.ivBubble3 = (BubbleSprite) bindings[10];
        this.ivBubble4 = (BubbleSprite) bindings[11];
        this.ivBubble5 = (BubbleSprite) bindings[12];
        this.ivGameStatus = (ImageView) bindings[1];
        this.ivMy = (CircleImageView) bindings[2];
        this.llBubble = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, which bind matched against the layout marker, once the views are
        // mapped.
        this.mboundView0.setTag(null);
        this.toolBar = (YqsToolbar) bindings[4];
        this.tvMyRate = (TextView) bindings[3];
        this.tvNumber = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first rebind, which runs the empty executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains; once executeBindings resets the flags to 0 this
            // stays false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles no variable ids, so every call returns false for any id or value.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock as invalidateAll; the copy goes unused
        // since no expression is bound to a view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBzlhjWaitFightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated views are not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBzlhjWaitFightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBzlhjWaitFightBinding)DataBindingUtil.<ActivityBzlhjWaitFightBinding>inflate(inflater, R.layout.activity_bzlhj_wait_fight, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBzlhjWaitFightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBzlhjWaitFightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_bzlhj_wait_fight, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBzlhjWaitFightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBzlhjWaitFightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this test, so only a root of this layout is cast into these
        // fields.
        if (!"layout/activity_bzlhj_wait_fight_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBzlhjWaitFightBinding(bindingComponent, view);
    }
}
