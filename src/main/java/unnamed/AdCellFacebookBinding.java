/*
 * Binding for a layout with no variables and no views that have ids, so it keeps only the root.
 * The dirty flags only record whether the first bind has run; executeBindings clears them without
 * writing to any view. onFieldChange always reports no change, and the static helpers inflate or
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

/** Binding of layout ad_cell_facebook (as the data-binding compiler writes it; the layout has no variables). */
public class AdCellFacebookBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view gets a slot of its own.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AdCellFacebookBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding only the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AdCellFacebookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending bind, so hasPendingBindings stays true until executeBindings runs.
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
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }

    public static AdCellFacebookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_cell_facebook, root, attachToRoot);
    }

    public static AdCellFacebookBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_cell_facebook, null, false);
    }

    public static AdCellFacebookBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
