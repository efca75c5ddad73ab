/*
 * Binds a free giveaway layout: fifteen views are found by ID and exposed as fields, and two of
 * them, the title and the main image, are filled from the Giveaway view model. setViewModel stores
 * the model, sets bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears both bits under the lock and, when either was set, writes the title and asks
 * Glide to load the model's first image. The remaining views, such as the description, entries,
 * prize, timer and winner views, are set by the caller through the public fields.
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

import com.bumptech.glide.Glide;
import com.quadalin.R;
import unnamed.Giveaway;

import java.util.List;

/** Binding of layout giveaway_free_view (as the data-binding compiler writes it; the layout has variable viewModel). */
public class GiveawayFreeViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descTextView, 1);
        sViewsWithIds.put(R.id.entriesLeftTextView, 2);
        sViewsWithIds.put(R.id.entriesTotalTextView, 3);
        sViewsWithIds.put(R.id.giveawayImageView, 4);
        sViewsWithIds.put(R.id.giveawayTitleTextView, 5);
        sViewsWithIds.put(R.id.joinButton, 6);
        sViewsWithIds.put(R.id.prizeLabelTextView, 7);
        sViewsWithIds.put(R.id.prizeTextHolder, 8);
        sViewsWithIds.put(R.id.prizeTextView, 9);
        sViewsWithIds.put(R.id.timeLeftLogoImageView, 10);
        sViewsWithIds.put(R.id.timeLeftTextView, 11);
        sViewsWithIds.put(R.id.userEntriesImageView, 12);
        sViewsWithIds.put(R.id.userEntriesTextView, 13);
        sViewsWithIds.put(R.id.winnerLogoImageView, 14);
        // Slots 1 to 15 must match the casts in the constructor; the array size below is 16 to
        // leave slot 0 for the root.
        sViewsWithIds.put(R.id.winnerNameTextView, 15);
    }

    public final TextView descTextView;
    public final TextSwitcher entriesLeftTextView;
    public final TextView entriesTotalTextView;
    public final ImageView giveawayImageView;
    public final TextView giveawayTitleTextView;
    public final Button joinButton;
    public final TextView prizeLabelTextView;
    public final LinearLayout prizeTextHolder;
    public final TextView prizeTextView;
    public final ImageView timeLeftLogoImageView;
    public final TextView timeLeftTextView;
    public final ImageView userEntriesImageView;
    public final TextView userEntriesTextView;
    public final ImageView winnerLogoImageView;
    public final TextView winnerNameTextView;

    /**
     * Only read inside executeBindings, after the flags are cleared, so the latest model set
     * before the pass is the one shown.
     */
    private Giveaway mViewModel;
    private long mDirtyFlags = -1L;

    public GiveawayFreeViewBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus fifteen ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private GiveawayFreeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.descTextView = (TextView) bindings[1];
        this.entriesLeftTextView = (TextSwitcher) bindings[2];
        this.entriesTotalTextView = (TextView) bindings[3];
        this.giveawayImageView = (ImageView) bindings[4];
        this.giveawayTitleTextView = (TextView) bindings[5];
        this.joinButton = (Button) bindings[6];
        this.prizeLabelTextView = (TextView) bindings[7];
        this.prizeTextHolder = (LinearLayout) bindings[8];
        this.prizeTextView = (TextView) bindings[9];
        this.timeLeftLogoImageView = (ImageView) bindings[10];
        this.timeLeftTextView = (TextView) bindings[11];
        this.userEntriesImageView = (ImageView) bindings[12];
        this.userEntriesTextView = (TextView) bindings[13];
        this.winnerLogoImageView = (ImageView) bindings[14];
        this.winnerNameTextView = (TextView) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidate-all uses 0x2 so it is told apart from the model bit 0x1; the 0x3 mask
            // below treats either as reason to rebind.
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
        // Returns false for every ID, so the model only arrives via setViewModel.
        return false;
    }

    public void setViewModel(Giveaway viewModel) {
        // Stored before the flag is raised so the scheduled pass reads this model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Giveaway getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset together with the snapshot under the lock; a model set while views update
            // re-raises the flag and triggers another pass.
            mDirtyFlags = 0;
        }
        Giveaway viewModel = mViewModel;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so title and image
        // are rebound even if the model did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the title text rather than leaving the last giveaway's title.
            this.giveawayTitleTextView.setText(viewModel != null ? viewModel.getTitle() : null);
            // Null when the model or its image list is null; the empty case is handled on the next
            // line.
            List<String> images = viewModel != null ? viewModel.getImages() : null;
            // Example: images ["a", "b"] loads "a"; an empty or null list passes null to Glide.
            // Glide.with(view) ties the request to that view's lifecycle, and into() cancels any
            // earlier request on the same ImageView, so a slow earlier image cannot replace a
            // newer one.
            Glide.with(this.giveawayImageView).load(images != null && !images.isEmpty() ? images.get(0) : null).into(this.giveawayImageView);
        }
    }

    public static GiveawayFreeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_free_view, root, attachToRoot);
    }

    public static GiveawayFreeViewBinding inflate(LayoutInflater inflater) {
        // The model is unset on the returned binding, so the first pass shows no title or image
        // until setViewModel is called.
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_free_view, null, false);
    }

    public static GiveawayFreeViewBinding bind(View view) {
        // Returns the binding already stored on the view, or builds one if there is none.
        return DataBindingUtil.bind(view);
    }
}
