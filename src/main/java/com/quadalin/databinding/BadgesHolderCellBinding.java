/*
 * Holds a badge category's name label and a RecyclerView grid, both found by ID when the layout is
 * bound. Creation has mapBindings fill a three-slot array, root at 0, casts the two views out,
 * drops the root's lookup tag and stores this binding on the root. Nothing is bound from here: the
 * caller sets the category name and gives the grid its adapter and layout manager through the
 * public fields.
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

/** Binding of layout badges_holder_cell (as the data-binding compiler writes it; the layout has no variables). */
public class BadgesHolderCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badgeCategoryNameTextView, 1);
        // Slot 2 matches the cast of bindings[2] in the constructor; the grid is only located
        // here, not configured.
        sViewsWithIds.put(R.id.gridRecyclerView, 2);
    }

    public final android.widget.TextView badgeCategoryNameTextView;
    public final androidx.recyclerview.widget.RecyclerView gridRecyclerView;

    private long mDirtyFlags = -1L;

    public BadgesHolderCellBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BadgesHolderCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.badgeCategoryNameTextView = (android.widget.TextView) bindings[1];
        this.gridRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so later bind calls on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Rejects every ID because the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static BadgesHolderCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.badges_holder_cell, root, attachToRoot);
    }

    public static BadgesHolderCellBinding inflate(LayoutInflater inflater) {
        // With no parent the view gets no layout params from one and stays detached until the
        // caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.badges_holder_cell, null, false);
    }

    public static BadgesHolderCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
