/*
 * Shows one Badge as a circular image and a name label, fading the image when the badge is locked.
 * setBadge stores the badge, marks bit 0x1 and asks for a rebind; invalidateAll marks bit 0x2
 * instead. executeBindings takes and clears the flags under the lock, then writes the views only
 * if either bit was set and a badge is present.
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
import unnamed.Badge;
import unnamed.ImageLoader;

/** Binding of layout badge_cell (as the data-binding compiler writes it; variable badge). */
public class BadgeCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because neither bound view has an ID; mapBindings finds them by their binding tags,
     * giving three slots: root, image, label.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    private Badge mBadge;

    private long mDirtyFlags = -1L;

    public BadgeCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BadgeCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clears the binding tag mapBindings used to find this view, so it is not matched again.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, kept apart from 0x1, which only setBadge sets.
            mDirtyFlags = 0x2L;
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
        // Always false, so a badge can only arrive through setBadge.
        return false;
    }

    public void setBadge(Badge badge) {
        // The field is written before the flag so a pass triggered by this call reads the new
        // badge.
        this.mBadge = badge;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Badge getBadge() {
        return mBadge;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock; a setBadge arriving during the
            // view updates re-marks the flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Badge badge = mBadge;
        // Example: only setBadge since the last pass gives 0x1 & 0x3 = 0x1, so the views update;
        // with a null badge nothing changes and the views keep the previous badge.
        if ((dirtyFlags & 0x3L) != 0 && badge != null) {
            ImageLoader.loadCircularImage(this.mboundView1, badge.getImage());
            // Unlocked badges show fully opaque, locked ones at 40% alpha.
            this.mboundView1.setAlpha(badge.isUnlocked() ? 1f : 0.4f);
            this.mboundView2.setText(badge.getName());
        }
    }

    public static BadgeCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.badge_cell, root, attachToRoot);
    }

    public static BadgeCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.badge_cell, null, false);
    }

    public static BadgeCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
