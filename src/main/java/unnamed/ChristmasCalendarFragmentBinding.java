/*
 * Binds christmas_calendar_fragment and exposes a back button, a close button and the calendar
 * RecyclerView as public fields. Click handlers and adapters are attached by callers, not here.
 * Construction resolves the three views from a four-slot array, stores the binding on the root
 * view and schedules a rebind. After that, executeBindings only clears the dirty bit.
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

/** Binding of layout christmas_calendar_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class ChristmasCalendarFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        // These ids map to slots 1 to 3, matching the casts in the private constructor. Slot 0 is
        // the root.
        sViewsWithIds.put(R.id.calendarRecyclerView, 3);
    }

    public final android.widget.Button backButton;
    public final android.widget.Button closeButton;
    public final androidx.recyclerview.widget.RecyclerView calendarRecyclerView;

    private long mDirtyFlags = -1L;

    public ChristmasCalendarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChristmasCalendarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.Button) bindings[1];
        this.closeButton = (android.widget.Button) bindings[2];
        this.calendarRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses. Any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot false the inflated view is returned unattached. root, if given, only
     * supplies layout parameters.
     */
    public static ChristmasCalendarFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.christmas_calendar_fragment, root, attachToRoot);
    }

    /**
     * Passes no parent, so the layout parameters of the XML root element are dropped until the
     * view is added to a parent.
     */
    public static ChristmasCalendarFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.christmas_calendar_fragment, null, false);
    }

    public static ChristmasCalendarFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
