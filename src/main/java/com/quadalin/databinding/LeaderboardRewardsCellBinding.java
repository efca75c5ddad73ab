/*
 * Holds a typed reference to the claim button in leaderboard_rewards_cell, with no variables to
 * bind. The constructor maps the root and the button, attaches the binding to the root and
 * schedules one pass. That pass only clears the dirty flag, so the button's text and listener are
 * set by callers through the field.
 */
package com.quadalin.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout leaderboard_rewards_cell (as the data-binding compiler writes it; the layout has no variables). */
public class LeaderboardRewardsCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The single id takes slot 1; the constructor casts that slot to Button.
        sViewsWithIds.put(R.id.claimButton, 1);
    }

    /**
     * This is the view stored in slot 1; a different widget type at that id fails at the cast.
     */
    public final android.widget.Button claimButton;

    private long mDirtyFlags = -1L;

    public LeaderboardRewardsCellBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the claim button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LeaderboardRewardsCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.claimButton = (android.widget.Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing triggers a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write; clearing the flag marks the binding current.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot false, root supplies only layout parameters.
     */
    public static LeaderboardRewardsCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_rewards_cell, root, attachToRoot);
    }

    /**
     * Inflates without a parent.
     */
    public static LeaderboardRewardsCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_rewards_cell, null, false);
    }

    /**
     * The view must be the root of an inflated leaderboard_rewards_cell.
     */
    public static LeaderboardRewardsCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
