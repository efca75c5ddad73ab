/*
 * Holds typed references to the leaderboard_daily_reward views: a prize icon, a title text and a
 * reward button. The layout has no variables, so callers set text and listeners on the fields
 * directly. The constructor maps the three ids into slots, attaches the binding to the root and
 * schedules one pass. That pass only clears the dirty flag.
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

/** Binding of layout leaderboard_daily_reward (as the data-binding compiler writes it; the layout has no variables). */
public class LeaderboardDailyRewardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 here must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prizeIcon, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.rewardButton, 3);
    }

    /**
     * Each field holds the view in the slot paired with its id; a type mismatch fails at the cast.
     */
    public final android.widget.ImageView prizeIcon;
    public final android.widget.TextView titleTextView;
    public final android.widget.Button rewardButton;

    private long mDirtyFlags = -1L;

    public LeaderboardDailyRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LeaderboardDailyRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.prizeIcon = (android.widget.ImageView) bindings[1];
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.rewardButton = (android.widget.Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit, set so that the first pass is pending.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write; clearing the flag makes hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot false, root supplies only layout parameters.
     */
    public static LeaderboardDailyRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_daily_reward, root, attachToRoot);
    }

    /**
     * Inflates without a parent.
     */
    public static LeaderboardDailyRewardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_daily_reward, null, false);
    }

    /**
     * The view must be the root of an inflated leaderboard_daily_reward.
     */
    public static LeaderboardDailyRewardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
