/*
 * Exposes the calendar view, chest holder view and options RecyclerView of the offerwall_fragment
 * layout as typed fields. The public constructor has mapBindings fill a four-slot array from the
 * id table. The private constructor casts slots 1 to 3 into the fields, then tags the root and
 * marks the binding dirty. No data is bound, so a rebind only resets the dirty flag.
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

/** Binding of layout offerwall_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class OfferwallFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots, not ids. They must match the casts in the private
        // constructor and stay below the count of 4 passed to mapBindings, since slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.offerwallCalendarView, 1);
        sViewsWithIds.put(R.id.chestHolderView, 2);
        sViewsWithIds.put(R.id.offerwallOptionsRecycler, 3);
    }

    public final com.quadalin.offerwall.view.customViews.OfferwallCalendarView offerwallCalendarView;
    public final com.quadalin.offerwall.view.customViews.ChestHolderView chestHolderView;
    public final androidx.recyclerview.widget.RecyclerView offerwallOptionsRecycler;

    private long mDirtyFlags = -1L;

    public OfferwallFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OfferwallFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast requires the layout view with that id to be of this class; any other widget
        // class fails with a ClassCastException when the binding is built.
        this.offerwallCalendarView = (com.quadalin.offerwall.view.customViews.OfferwallCalendarView) bindings[1];
        this.chestHolderView = (com.quadalin.offerwall.view.customViews.ChestHolderView) bindings[2];
        this.offerwallOptionsRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; executePendingBindings runs it at
        // once.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static OfferwallFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.offerwall_fragment, root, attachToRoot);
    }

    public static OfferwallFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.offerwall_fragment, null, false);
    }

    public static OfferwallFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
