/*
 * Holds typed references to the giveaway_view widgets and fills the title, subtitle and main image
 * from a Giveaway. The constructor maps the inflated tree into an array using the id table, copies
 * each slot into a field and marks everything dirty. setViewModel sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits and writes the views. The dirty flags
 * are the state shared between these steps and are guarded by this object's monitor. Data enters
 * only through setViewModel, because setVariable accepts nothing.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.quadalin.R;
import unnamed.Giveaway;

import java.util.List;

/** Binding of layout giveaway_view (as the data-binding compiler writes it; the layout has variable viewModel). */
public class GiveawayViewBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has nothing to resolve beyond plain views.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The private constructor reads the slots
     * by the same numbers, so adding a view means updating this table, the slot count passed to
     * mapBindings and the cast list together.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currencyImageView, 1);
        sViewsWithIds.put(R.id.entriesLeftTextView, 2);
        sViewsWithIds.put(R.id.entriesTotalTextView, 3);
        sViewsWithIds.put(R.id.giveawayCellHolderConstraintLayout, 4);
        sViewsWithIds.put(R.id.giveawayImageView, 5);
        sViewsWithIds.put(R.id.giveawayTitleTextView, 6);
        sViewsWithIds.put(R.id.joinButton, 7);
        sViewsWithIds.put(R.id.prizeLabelTextView, 8);
        sViewsWithIds.put(R.id.prizeTextHolder, 9);
        sViewsWithIds.put(R.id.prizeTextView, 10);
        sViewsWithIds.put(R.id.rewardBackgroundImageView, 11);
        sViewsWithIds.put(R.id.subtitleTextView, 12);
        sViewsWithIds.put(R.id.timeLeftLogoImageView, 13);
        sViewsWithIds.put(R.id.timeLeftTextView, 14);
        sViewsWithIds.put(R.id.userEntriesImageView, 15);
        sViewsWithIds.put(R.id.userEntriesTextView, 16);
        sViewsWithIds.put(R.id.winnerLogoImageView, 17);
        sViewsWithIds.put(R.id.winnerNameTextView, 18);
    }

    /**
     * Each field holds the view found under the id paired with its slot; a cast fails during
     * construction if the layout uses a different widget type at that id.
     */
    public final ImageView currencyImageView;
    public final TextSwitcher entriesLeftTextView;
    public final TextView entriesTotalTextView;
    public final ConstraintLayout giveawayCellHolderConstraintLayout;
    public final ImageView giveawayImageView;
    public final TextView giveawayTitleTextView;
    public final Button joinButton;
    public final TextView prizeLabelTextView;
    public final LinearLayout prizeTextHolder;
    public final TextView prizeTextView;
    public final ImageView rewardBackgroundImageView;
    public final TextView subtitleTextView;
    public final ImageView timeLeftLogoImageView;
    public final TextView timeLeftTextView;
    public final ImageView userEntriesImageView;
    public final TextView userEntriesTextView;
    public final ImageView winnerLogoImageView;
    public final TextView winnerNameTextView;

    /**
     * Last Giveaway passed to setViewModel; it may be null, which executeBindings turns into null
     * texts and a null image model.
     */
    private Giveaway mViewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means rebind everything. It starts with all
     * bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public GiveawayViewBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: slot 0 is the root and slots 1 to 18 are the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private GiveawayViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 0 is the number of observable fields watched; nothing here is observed.
        super(bindingComponent, root, 0);
        this.currencyImageView = (ImageView) bindings[1];
        this.entriesLeftTextView = (TextSwitcher) bindings[2];
        this.entriesTotalTextView = (TextView) bindings[3];
        this.giveawayCellHolderConstraintLayout = (ConstraintLayout) bindings[4];
        this.giveawayImageView = (ImageView) bindings[5];
        this.giveawayTitleTextView = (TextView) bindings[6];
        this.joinButton = (Button) bindings[7];
        this.prizeLabelTextView = (TextView) bindings[8];
        this.prizeTextHolder = (LinearLayout) bindings[9];
        this.prizeTextView = (TextView) bindings[10];
        this.rewardBackgroundImageView = (ImageView) bindings[11];
        this.subtitleTextView = (TextView) bindings[12];
        this.timeLeftLogoImageView = (ImageView) bindings[13];
        this.timeLeftTextView = (TextView) bindings[14];
        this.userEntriesImageView = (ImageView) bindings[15];
        this.userEntriesTextView = (TextView) bindings[16];
        this.winnerLogoImageView = (ImageView) bindings[17];
        this.winnerNameTextView = (TextView) bindings[18];
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so later lookups on that view return this object.
        setRootTag(root);
        // Schedules the first bind even if setViewModel is never called, so the texts are set from
        // a null model at first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x2 alone already makes
            // executeBindings update every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setViewModel until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a generic variable set never reaches viewModel; callers
        // must use setViewModel.
        return false;
    }

    public void setViewModel(Giveaway viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps an invalidate bit that is still pending, so both reasons survive until the
            // next pass.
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
            // Takes a snapshot of the flags and clears them under the lock, then binds outside it.
            // A setViewModel that arrives during the pass sets a fresh bit and requests another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Giveaway viewModel = mViewModel;
        // Either bit triggers the full update; for example, flags 0x1 and 0x2 both give a non-zero
        // result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            this.giveawayTitleTextView.setText(viewModel != null ? viewModel.getTitle() : null);
            this.subtitleTextView.setText(viewModel != null ? viewModel.getEntryPriceText() : null);
            List<String> images = viewModel != null ? viewModel.getImages() : null;
            // Loads only the first image URL. For example, ["a","b"] loads "a", while an empty or
            // null list passes null to Glide.
            Glide.with(this.giveawayImageView).load(images != null && !images.isEmpty() ? images.get(0) : null).into(this.giveawayImageView);
        }
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static GiveawayViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_view, root, attachToRoot);
    }

    /**
     * There is no parent, so the root's layout_ attributes have no parent layout to resolve
     * against.
     */
    public static GiveawayViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_view, null, false);
    }

    /**
     * The view must be the root of an inflated giveaway_view.
     */
    public static GiveawayViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
