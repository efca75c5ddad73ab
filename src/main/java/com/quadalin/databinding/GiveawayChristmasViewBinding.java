/*
 * Binds a Christmas giveaway layout: twelve views are found by ID and exposed as fields, and only
 * the title text comes from the Giveaway view model. setViewModel stores the model, sets bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears both
 * bits under the lock and, if either was set, copies the model's title into the title view. Every
 * other view, such as the entries switcher, prize and time-left views, is filled by the caller
 * through the public fields.
 */
package com.quadalin.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;
import unnamed.Giveaway;

/** Binding of layout giveaway_christmas_view (as the data-binding compiler writes it; the layout has variable viewModel). */
public class GiveawayChristmasViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.christmasDayTextView, 1);
        sViewsWithIds.put(R.id.entriesLeftTextView, 2);
        sViewsWithIds.put(R.id.entriesTotalTextView, 3);
        sViewsWithIds.put(R.id.giveawayImageView, 4);
        sViewsWithIds.put(R.id.giveawayTitleTextView, 5);
        sViewsWithIds.put(R.id.joinButton, 6);
        sViewsWithIds.put(R.id.prizeTextHolder, 7);
        sViewsWithIds.put(R.id.prizeTextView, 8);
        sViewsWithIds.put(R.id.timeLeftLogoImageView, 9);
        sViewsWithIds.put(R.id.timeLeftTextView, 10);
        sViewsWithIds.put(R.id.userEntriesImageView, 11);
        // Slot 12 is the last; the array size passed below is one more because slot 0 is the root.
        sViewsWithIds.put(R.id.userEntriesTextView, 12);
    }

    public final TextView christmasDayTextView;
    /**
     * A TextSwitcher, not a TextView, so text changes go through its switcher methods instead of
     * setText.
     */
    public final TextSwitcher entriesLeftTextView;
    public final TextView entriesTotalTextView;
    public final ImageView giveawayImageView;
    public final TextView giveawayTitleTextView;
    public final Button joinButton;
    public final LinearLayout prizeTextHolder;
    public final TextView prizeTextView;
    public final ImageView timeLeftLogoImageView;
    public final TextView timeLeftTextView;
    public final ImageView userEntriesImageView;
    public final TextView userEntriesTextView;

    /**
     * Read by executeBindings after the flags are cleared, so the model's title is read at binding
     * time, not when set.
     */
    private Giveaway mViewModel;
    private long mDirtyFlags = -1L;

    public GiveawayChristmasViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GiveawayChristmasViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.christmasDayTextView = (TextView) bindings[1];
        this.entriesLeftTextView = (TextSwitcher) bindings[2];
        this.entriesTotalTextView = (TextView) bindings[3];
        this.giveawayImageView = (ImageView) bindings[4];
        this.giveawayTitleTextView = (TextView) bindings[5];
        this.joinButton = (Button) bindings[6];
        this.prizeTextHolder = (LinearLayout) bindings[7];
        this.prizeTextView = (TextView) bindings[8];
        this.timeLeftLogoImageView = (ImageView) bindings[9];
        this.timeLeftTextView = (TextView) bindings[10];
        this.userEntriesImageView = (ImageView) bindings[11];
        this.userEntriesTextView = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means redo everything; it is separate from 0x1 so a model change and a full
            // invalidation are both caught by the 0x3 mask.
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
        // Always false, so the model must be given through setViewModel.
        return false;
    }

    public void setViewModel(Giveaway viewModel) {
        // Assigned before the flag so the pass that follows sees this model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules executePendingBindings for a later frame; the title updates then, not during
        // this call.
        super.requestRebind();
    }

    public Giveaway getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a setViewModel during this pass sets the
            // flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Giveaway viewModel = mViewModel;
        // Example: setViewModel alone gives 0x1 & 0x3 = 0x1, and invalidateAll alone gives 0x2 &
        // 0x3 = 0x2; either runs the update, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the title instead of keeping the previous giveaway's text.
            this.giveawayTitleTextView.setText(viewModel != null ? viewModel.getTitle() : null);
        }
    }

    public static GiveawayChristmasViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Builds the view and its binding in one step; the model is still unset until setViewModel
        // is called.
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_christmas_view, root, attachToRoot);
    }

    public static GiveawayChristmasViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_christmas_view, null, false);
    }

    public static GiveawayChristmasViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
