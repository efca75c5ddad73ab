/*
 * Gives typed access to the photo, history-type text and coin-count text of one
 * leaderboard_ranking_history_cell row. mapBindings collects the root and the three views with ids
 * into a 4-slot array, and the private constructor casts them into fields. Nothing is bound, so
 * the dirty flag only marks a pending pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout leaderboard_ranking_history_cell (as the data-binding compiler writes it; the layout has no variables). */
public class LeaderboardRankingHistoryCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.coinsCountTextView also appears in LeaderboardFragmentBinding; each binding searches
     * only the tree it was built from, so the two never mix.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoImageView, 1);
        sViewsWithIds.put(R.id.historyTypeTextView, 2);
        sViewsWithIds.put(R.id.coinsCountTextView, 3);
    }

    public final android.widget.ImageView photoImageView;
    public final android.widget.TextView historyTypeTextView;
    public final android.widget.TextView coinsCountTextView;

    /**
     * All bits set at first, so a pass counts as pending right after construction.
     */
    private long mDirtyFlags = -1L;

    public LeaderboardRankingHistoryCellBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers slot 0 for the root and slots 1 to 3 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LeaderboardRankingHistoryCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.photoImageView = (android.widget.ImageView) bindings[1];
        this.historyTypeTextView = (android.widget.TextView) bindings[2];
        this.coinsCountTextView = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a pass, so the binding reports pending work until it runs.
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
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the row's views are filled by other code through the public
            // fields.
            mDirtyFlags = 0;
        }
    }

    public static LeaderboardRankingHistoryCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For row use, pass the list's parent with attachToRoot false, so the row gets the
        // parent's layout params without being added.
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_ranking_history_cell, root, attachToRoot);
    }

    public static LeaderboardRankingHistoryCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_ranking_history_cell, null, false);
    }

    public static LeaderboardRankingHistoryCellBinding bind(View view) {
        // The view must be a row root of this layout.
        return DataBindingUtil.bind(view);
    }
}
