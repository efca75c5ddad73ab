/*
 * Binds calendar_progress_view and exposes eleven views as public fields for callers to fill
 * themselves. These are a progress counter and indicator, a progress bar, and two sets of reward
 * text, holder, availability and coin views. mapBindings fills a twelve-slot array, the private
 * constructor casts each slot to its view type, and the binding then tags the root and schedules
 * its one rebind. The layout holds no expressions, so executeBindings only clears the dirty bit.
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

/** Binding of layout calendar_progress_view (as the data-binding compiler writes it; the layout has no variables). */
public class CalendarProgressViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index the constructor casts from, from progressCounterTextView
        // at 1 through specialAward2CoinView at 11. Index 0 is left for the root.
        sViewsWithIds.put(R.id.progressCounterTextView, 1);
        sViewsWithIds.put(R.id.topProgressIndicator, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.specialReward1TV, 4);
        sViewsWithIds.put(R.id.specialPrize1Holder, 5);
        sViewsWithIds.put(R.id.specialReward1AvailableTV, 6);
        sViewsWithIds.put(R.id.specialAward1CoinView, 7);
        sViewsWithIds.put(R.id.specialReward2TV, 8);
        sViewsWithIds.put(R.id.specialPrize2Holder, 9);
        sViewsWithIds.put(R.id.specialReward2AvailableTV, 10);
        sViewsWithIds.put(R.id.specialAward2CoinView, 11);
    }

    public final android.widget.TextView progressCounterTextView;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final android.view.View topProgressIndicator;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView specialReward1TV;
    public final android.widget.ImageView specialPrize1Holder;
    public final android.widget.TextView specialReward1AvailableTV;
    public final android.widget.ImageView specialAward1CoinView;
    public final android.widget.TextView specialReward2TV;
    public final android.widget.ImageView specialPrize2Holder;
    public final android.widget.TextView specialReward2AvailableTV;
    public final android.widget.ImageView specialAward2CoinView;

    private long mDirtyFlags = -1L;

    public CalendarProgressViewBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: eleven mapped ids plus the root at index 0. The count has to reach the
        // highest index the constructor reads, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast has to match the view type the layout declares at that index. If they differ, Java
     * throws a ClassCastException here at construction.
     */
    private CalendarProgressViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressCounterTextView = (android.widget.TextView) bindings[1];
        this.topProgressIndicator = (android.view.View) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.specialReward1TV = (android.widget.TextView) bindings[4];
        this.specialPrize1Holder = (android.widget.ImageView) bindings[5];
        this.specialReward1AvailableTV = (android.widget.TextView) bindings[6];
        this.specialAward1CoinView = (android.widget.ImageView) bindings[7];
        this.specialReward2TV = (android.widget.TextView) bindings[8];
        this.specialPrize2Holder = (android.widget.ImageView) bindings[9];
        this.specialReward2AvailableTV = (android.widget.TextView) bindings[10];
        this.specialAward2CoinView = (android.widget.ImageView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks the framework to run executeBindings later, so
        // hasPendingBindings is true right after construction.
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
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static CalendarProgressViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.calendar_progress_view, root, attachToRoot);
    }

    public static CalendarProgressViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.calendar_progress_view, null, false);
    }

    /**
     * Returns the binding that setRootTag stored on this root, or builds one if none is stored
     * yet.
     */
    public static CalendarProgressViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
