/*
 * Binding for a layout with no variables that exposes one view, the offers RecyclerView.
 * mapBindings fills a two-slot array, and the constructor keeps slot 1 as offersRecyclerView. The
 * dirty flags only record whether the first bind has run, and executeBindings clears them without
 * writing to any view. The static helpers inflate or bind through DataBindingUtil.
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

/** Binding of layout additional_offers_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class AdditionalOffersBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView gets slot 1, next to the root in slot 0, so the array has 2 entries.
        sViewsWithIds.put(R.id.offersRecyclerView, 1);
    }

    public final androidx.recyclerview.widget.RecyclerView offersRecyclerView;

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AdditionalOffersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdditionalOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast expects the view with this id to be a RecyclerView.
        this.offersRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending bind, so hasPendingBindings reports true until executeBindings runs.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only marks the binding as clean; the recycler's adapter and content are set
            // by whoever holds this binding.
            mDirtyFlags = 0;
        }
    }

    public static AdditionalOffersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so a false value only uses root for the layout params.
        return DataBindingUtil.inflate(inflater, R.layout.additional_offers_fragment, root, attachToRoot);
    }

    public static AdditionalOffersBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.additional_offers_fragment, null, false);
    }

    public static AdditionalOffersBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
