/*
 * Binds christmas_calendar_grid_view, whose only mapped child is the calendar RecyclerView,
 * exposed as a public field. mapBindings fills a two-slot array, the root's tag is cleared and
 * replaced by this binding, and invalidateAll schedules a rebind. The layout has no expressions,
 * so executeBindings does nothing but clear the one dirty bit.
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

/** Binding of layout christmas_calendar_grid_view (as the data-binding compiler writes it; the layout has no variables). */
public class ChristmasCalendarGridViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the RecyclerView and slot 0 the root, hence the count of 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.calendarGridRecyclerView, 1);
    }

    public final androidx.recyclerview.widget.RecyclerView calendarGridRecyclerView;

    private long mDirtyFlags = -1L;

    public ChristmasCalendarGridViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChristmasCalendarGridViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.calendarGridRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, so only the flag write is serialised. When the
        // rebind actually runs is left to the framework.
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
        // Refuses every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ChristmasCalendarGridViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.christmas_calendar_grid_view, root, attachToRoot);
    }

    public static ChristmasCalendarGridViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.christmas_calendar_grid_view, null, false);
    }

    /**
     * Looks up the binding that setRootTag stored on this root, creating one if none is there yet.
     */
    public static ChristmasCalendarGridViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
