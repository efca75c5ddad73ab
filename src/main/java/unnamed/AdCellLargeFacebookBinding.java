/*
 * Binding for a layout with no variables and no views that have ids, holding only its root. The
 * dirty flags only track whether the first bind has run, and executeBindings clears them without
 * touching any view. onFieldChange always reports no change, and the static helpers inflate or
 * bind through DataBindingUtil.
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

/** Binding of layout ad_cell_large_facebook (as the data-binding compiler writes it; the layout has no variables). */
public class AdCellLargeFacebookBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view gets a slot of its own.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AdCellLargeFacebookBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding only the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AdCellLargeFacebookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings reports true until executeBindings clears it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }

    public static AdCellLargeFacebookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.ad_cell_large_facebook, root, attachToRoot);
    }

    public static AdCellLargeFacebookBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_cell_large_facebook, null, false);
    }

    public static AdCellLargeFacebookBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
