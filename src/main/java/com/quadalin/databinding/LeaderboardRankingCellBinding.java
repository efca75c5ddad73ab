/*
 * Holds the leaderboard_ranking_cell views and fills a ranking row from a UserRankingHistoryItem.
 * The row shows the place text, with a larger size for the first entry, the username, and a
 * minimum row height chosen by the cell size. setViewModel sets a dirty bit and requests a rebind.
 * executeBindings takes a snapshot and clears the bits under this object's lock, then writes the
 * views. Of the mapped views, only the container, the place text and profileContainer are written
 * here; the rest are left to callers.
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
import unnamed.UserRankingHistoryItem;

/** Binding of layout leaderboard_ranking_cell (as the data-binding compiler writes it; variable viewModel). */
public class LeaderboardRankingCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this order; the constructor's casts rely on them, including slot 5
        // being a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rankingContainer, 1);
        sViewsWithIds.put(R.id.placeTextView, 2);
        sViewsWithIds.put(R.id.profilePlaceHolderImageView, 3);
        sViewsWithIds.put(R.id.profileImageView, 4);
        sViewsWithIds.put(R.id.profileContainer, 5);
        sViewsWithIds.put(R.id.coinsIcon, 6);
        sViewsWithIds.put(R.id.coinsCountTextView, 7);
        sViewsWithIds.put(R.id.coinsSmallCountTextView, 8);
        sViewsWithIds.put(R.id.referralsCountTextView, 9);
        sViewsWithIds.put(R.id.coinsCountPrizeTextView, 10);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rankingContainer;
    public final android.widget.TextView placeTextView;
    public final android.widget.ImageView profilePlaceHolderImageView;
    public final android.widget.ImageView profileImageView;
    public final android.widget.TextView profileContainer;
    public final android.widget.ImageView coinsIcon;
    public final android.widget.TextView coinsCountTextView;
    public final android.widget.TextView coinsSmallCountTextView;
    public final android.widget.TextView referralsCountTextView;
    public final android.widget.TextView coinsCountPrizeTextView;

    /**
     * Item set by setViewModel; when it is null, executeBindings leaves every view as it was.
     */
    private UserRankingHistoryItem mViewModel;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means rebind everything; -1 lasts only
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LeaderboardRankingCellBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LeaderboardRankingCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rankingContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.placeTextView = (android.widget.TextView) bindings[2];
        this.profilePlaceHolderImageView = (android.widget.ImageView) bindings[3];
        this.profileImageView = (android.widget.ImageView) bindings[4];
        this.profileContainer = (android.widget.TextView) bindings[5];
        this.coinsIcon = (android.widget.ImageView) bindings[6];
        this.coinsCountTextView = (android.widget.TextView) bindings[7];
        this.coinsSmallCountTextView = (android.widget.TextView) bindings[8];
        this.referralsCountTextView = (android.widget.TextView) bindings[9];
        this.coinsCountPrizeTextView = (android.widget.TextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a first pass; with no item set yet, that pass writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 alone already makes the next pass update every bound view.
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
        // Every id is rejected, so the item can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change in the item does not trigger a rebind;
        // calling setViewModel again does.
        return false;
    }

    public void setViewModel(UserRankingHistoryItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps an invalidate bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public UserRankingHistoryItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags before binding means a setViewModel made during the pass
            // schedules a new pass rather than being absorbed.
            mDirtyFlags = 0;
        }
        UserRankingHistoryItem viewModel = mViewModel;
        // If the item is null the flags are still cleared and the old texts stay on screen, which
        // matters when rows are reused.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Pixels per dp, used to turn the dp heights below into pixels.
            float density = this.rankingContainer.getResources().getDisplayMetrics().density;
            this.placeTextView.setText(viewModel.getPositionText());
            // setTextSize(float) takes sp units, so the first entry gets 26sp and every other
            // entry 18sp.
            this.placeTextView.setTextSize(viewModel.isFirstInOrder() ? 26f : 18f);
            this.profileContainer.setText(viewModel.getUsername());
            // The cast truncates. For example, at density 2.0 a bigger cell gets 88 × 2 = 176 px,
            // and at density 1.33 a normal cell gets 64 × 1.33 = 85.12, giving 85 px.
            this.rankingContainer.setMinHeight((int) ((viewModel.isBiggerCell() ? 88 : 64) * density));
        }
    }

    /**
     * With attachToRoot false, root supplies only layout parameters.
     */
    public static LeaderboardRankingCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_ranking_cell, root, attachToRoot);
    }

    /**
     * Inflates without a parent.
     */
    public static LeaderboardRankingCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_ranking_cell, null, false);
    }

    /**
     * The view must be the root of an inflated leaderboard_ranking_cell.
     */
    public static LeaderboardRankingCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
