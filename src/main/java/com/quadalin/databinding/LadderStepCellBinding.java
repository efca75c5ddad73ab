/*
 * Holds typed references to the ladder_step_cell views. These are a step image, left and right
 * reward blocks, each with an image, reward text, split line and collect button, and one
 * constraint Group per side. The layout has no data to bind, so callers fill the views through the
 * public fields. The constructor maps the views by the id table and calls invalidateAll to
 * schedule one pass. executeBindings only clears the dirty flag.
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

/** Binding of layout ladder_step_cell (as the data-binding compiler writes it; the layout has no variables). */
public class LadderStepCellBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table's order, not alphabetical order. The constructor casts
        // slot 1 to ImageView and slots 12 and 13 to Group, so the two lists must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stepImageView, 1);
        sViewsWithIds.put(R.id.leftRewardView, 2);
        sViewsWithIds.put(R.id.leftRewardImageView, 3);
        sViewsWithIds.put(R.id.leftStepRewardTextView, 4);
        sViewsWithIds.put(R.id.leftSplitLine, 5);
        sViewsWithIds.put(R.id.leftCollectButton, 6);
        sViewsWithIds.put(R.id.rightRewardView, 7);
        sViewsWithIds.put(R.id.rightRewardImageView, 8);
        sViewsWithIds.put(R.id.rightStepRewardTextView, 9);
        sViewsWithIds.put(R.id.rightSplitLine, 10);
        sViewsWithIds.put(R.id.rightCollectButton, 11);
        sViewsWithIds.put(R.id.leftGroup, 12);
        sViewsWithIds.put(R.id.rightGroup, 13);
    }

    /**
     * Each field holds the view stored in the slot paired with its id; a type mismatch in the
     * layout fails at the cast.
     */
    public final android.widget.ImageView stepImageView;
    public final android.widget.LinearLayout leftRewardView;
    public final android.widget.ImageView leftRewardImageView;
    public final android.widget.TextView leftStepRewardTextView;
    public final android.widget.TextView leftSplitLine;
    public final android.widget.Button leftCollectButton;
    public final android.widget.LinearLayout rightRewardView;
    public final android.widget.ImageView rightRewardImageView;
    public final android.widget.TextView rightStepRewardTextView;
    public final android.widget.TextView rightSplitLine;
    public final android.widget.Button rightCollectButton;
    /**
     * ConstraintLayout Group helpers change the visibility of all the views they reference
     * together, so one side's reward views can be shown or hidden as a unit.
     */
    public final androidx.constraintlayout.widget.Group leftGroup;
    public final androidx.constraintlayout.widget.Group rightGroup;

    /**
     * Only bit 0x1 is ever set after construction; the initial -1 is replaced by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LadderStepCellBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0 plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LadderStepCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.stepImageView = (android.widget.ImageView) bindings[1];
        this.leftRewardView = (android.widget.LinearLayout) bindings[2];
        this.leftRewardImageView = (android.widget.ImageView) bindings[3];
        this.leftStepRewardTextView = (android.widget.TextView) bindings[4];
        this.leftSplitLine = (android.widget.TextView) bindings[5];
        this.leftCollectButton = (android.widget.Button) bindings[6];
        this.rightRewardView = (android.widget.LinearLayout) bindings[7];
        this.rightRewardImageView = (android.widget.ImageView) bindings[8];
        this.rightStepRewardTextView = (android.widget.TextView) bindings[9];
        this.rightSplitLine = (android.widget.TextView) bindings[10];
        this.rightCollectButton = (android.widget.Button) bindings[11];
        this.leftGroup = (androidx.constraintlayout.widget.Group) bindings[12];
        this.rightGroup = (androidx.constraintlayout.widget.Group) bindings[13];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, because there are no variables to track separately.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; clearing the flag is what makes
        // hasPendingBindings report false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates ladder_step_cell under root; with attachToRoot false the view is returned
     * unattached.
     */
    public static LadderStepCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ladder_step_cell, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes cannot be resolved.
     */
    public static LadderStepCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.ladder_step_cell, null, false);
    }

    /**
     * The view must be the root of an inflated ladder_step_cell.
     */
    public static LadderStepCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
