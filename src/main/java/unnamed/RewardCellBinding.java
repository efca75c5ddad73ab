/*
 * Binds one reward row: four id'd views, plus a Giveaway whose title it writes into
 * giveawayTitleTextView. Callers set the row through setGiveaway, which marks it dirty and asks
 * for a rebind. executeBindings then reads and clears the flags under the lock and writes the
 * title. The other three views are never written here.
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

/** Binding of layout leaderboard_reward_cell (as the data-binding compiler writes it; variable giveaway). */
public class RewardCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the four id'd views take slots 1 to 4.
        sViewsWithIds.put(R.id.rewardContainer, 1);
        sViewsWithIds.put(R.id.rewardTitleTextView, 2);
        sViewsWithIds.put(R.id.giveawayTitleTextView, 3);
        sViewsWithIds.put(R.id.dateTextView, 4);
    }

    public final android.widget.LinearLayout rewardContainer;
    public final android.widget.TextView rewardTitleTextView;
    public final android.widget.TextView giveawayTitleTextView;
    public final android.widget.TextView dateTextView;

    /**
     * Set only through setGiveaway. setVariable accepts no id, so a generic setVariable call
     * leaves this untouched.
     */
    private Giveaway mGiveaway;

    /**
     * Bit 0x1 means the giveaway changed and bit 0x2 means everything was invalidated; the -1
     * start is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RewardCellBinding(DataBindingComponent bindingComponent, View root) {
        // The length 5 is the root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RewardCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rewardContainer = (android.widget.LinearLayout) bindings[1];
        this.rewardTitleTextView = (android.widget.TextView) bindings[2];
        this.giveawayTitleTextView = (android.widget.TextView) bindings[3];
        this.dateTextView = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, apart from the giveaway bit, so a full rebind still passes the 0x3
            // test in executeBindings.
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
        return false;
    }

    public void setGiveaway(Giveaway giveaway) {
        this.mGiveaway = giveaway;
        synchronized (this) {
            // ORs the bit in rather than assigning it, so a pending 0x2 from invalidateAll
            // survives. Right after construction the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Giveaway getGiveaway() {
        return mGiveaway;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Giveaway giveaway = mGiveaway;
        // Example: with flags 0x3 and a giveaway titled "Prize", the title view shows "Prize".
        // With a null giveaway, the view keeps whatever text it already had instead of being
        // cleared.
        if ((dirtyFlags & 0x3L) != 0 && giveaway != null) {
            this.giveawayTitleTextView.setText(giveaway.getTitle());
        }
    }

    public static RewardCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_reward_cell, root, attachToRoot);
    }

    public static RewardCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.leaderboard_reward_cell, null, false);
    }

    public static RewardCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
