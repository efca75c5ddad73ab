/*
 * Gives typed access to the fifteen views with ids in the leaderboard_fragment layout: the tab
 * segment, the timer, three recycler views and the profile row with its place, images, name and
 * counts. The public constructor has mapBindings walk the inflated tree into a 16-slot array, and
 * the private constructor casts each slot into its field. The layout binds no data, so the dirty
 * flag only records that a rebind was asked for. Callers get instances from inflate or bind.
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

/** Binding of layout leaderboard_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class LeaderboardFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id's slot here must equal the index the private constructor casts for that field, and
     * the largest slot plus one must equal the count passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leaderboardTabsView, 1);
        sViewsWithIds.put(R.id.timerTextView, 2);
        sViewsWithIds.put(R.id.referral_leaderboard_recycler_view, 3);
        sViewsWithIds.put(R.id.weeklyLeaderboardRecyclerView, 4);
        sViewsWithIds.put(R.id.dailyLeaderboardRecyclerView, 5);
        sViewsWithIds.put(R.id.profileLayout, 6);
        sViewsWithIds.put(R.id.placeTextView, 7);
        sViewsWithIds.put(R.id.profileImageViewPlaceHolder, 8);
        sViewsWithIds.put(R.id.profilePlaceHolderImageView, 9);
        sViewsWithIds.put(R.id.profileImageView, 10);
        sViewsWithIds.put(R.id.usernameTextView, 11);
        sViewsWithIds.put(R.id.coinsCountTextView, 12);
        sViewsWithIds.put(R.id.iconImageView, 13);
        sViewsWithIds.put(R.id.coinsSmallCountTextView, 14);
        sViewsWithIds.put(R.id.referralsCountTextView, 15);
    }

    public final com.quadalin.leaderboard.view.customViews.TripleTextSegment leaderboardTabsView;
    public final android.widget.TextView timerTextView;
    public final androidx.recyclerview.widget.RecyclerView referralLeaderboardRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView weeklyLeaderboardRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView dailyLeaderboardRecyclerView;
    public final android.widget.LinearLayout profileLayout;
    public final android.widget.TextView placeTextView;
    public final android.widget.ImageView profileImageViewPlaceHolder;
    public final android.widget.ImageView profilePlaceHolderImageView;
    public final android.widget.ImageView profileImageView;
    public final android.widget.TextView usernameTextView;
    public final android.widget.TextView coinsCountTextView;
    public final android.widget.ImageView iconImageView;
    public final android.widget.TextView coinsSmallCountTextView;
    public final android.widget.TextView referralsCountTextView;

    /**
     * All bits start set, so hasPendingBindings reports true until the first pass runs; afterwards
     * invalidateAll sets only 0x1.
     */
    private long mDirtyFlags = -1L;

    public LeaderboardFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: slot 0 for the root plus the 15 slots named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LeaderboardFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, since nothing in the layout is observed.
        super(bindingComponent, root, 0);
        this.leaderboardTabsView = (com.quadalin.leaderboard.view.customViews.TripleTextSegment) bindings[1];
        this.timerTextView = (android.widget.TextView) bindings[2];
        this.referralLeaderboardRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.weeklyLeaderboardRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.dailyLeaderboardRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.profileLayout = (android.widget.LinearLayout) bindings[6];
        this.placeTextView = (android.widget.TextView) bindings[7];
        this.profileImageViewPlaceHolder = (android.widget.ImageView) bindings[8];
        this.profilePlaceHolderImageView = (android.widget.ImageView) bindings[9];
        this.profileImageView = (android.widget.ImageView) bindings[10];
        this.usernameTextView = (android.widget.TextView) bindings[11];
        this.coinsCountTextView = (android.widget.TextView) bindings[12];
        this.iconImageView = (android.widget.ImageView) bindings[13];
        this.coinsSmallCountTextView = (android.widget.TextView) bindings[14];
        this.referralsCountTextView = (android.widget.TextView) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Ensures a pass is scheduled even though there is nothing to write, leaving
        // hasPendingBindings true until it runs.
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
        // Every variable id is refused, because the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole pass is resetting the flag; after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    public static LeaderboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params, and the caller adds the
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_fragment, root, attachToRoot);
    }

    public static LeaderboardFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_fragment, null, false);
    }

    public static LeaderboardFragmentBinding bind(View view) {
        // The view must be the root of a leaderboard_fragment layout; DataBindingUtil returns the
        // binding already on it or creates one.
        return DataBindingUtil.bind(view);
    }
}
