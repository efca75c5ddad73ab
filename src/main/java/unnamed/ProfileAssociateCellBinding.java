/*
 * Exposes the two buttons of profile_associate_cell, associateButton and skipButton, as typed
 * fields; the layout has no variables. The public constructor fills a three-slot array through
 * mapBindings and the id table. The private constructor casts slots 1 and 2, clears the root's
 * tag, records this binding on the root and queues a rebind that only resets the dirty mark.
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

/** Binding of layout profile_associate_cell (as the data-binding compiler writes it; the layout has no variables). */
public class ProfileAssociateCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.associateButton, 1);
        // Slots 1 and 2 must match the casts in the private constructor and fit within the count
        // of 3 given to mapBindings.
        sViewsWithIds.put(R.id.skipButton, 2);
    }

    public final android.widget.Button associateButton;
    public final android.widget.Button skipButton;

    private long mDirtyFlags = -1L;

    public ProfileAssociateCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileAssociateCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.associateButton = (android.widget.Button) bindings[1];
        this.skipButton = (android.widget.Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings is true until the first executeBindings.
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
        // No variable id is handled, so the call always reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ProfileAssociateCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_associate_cell, root, attachToRoot);
    }

    public static ProfileAssociateCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_associate_cell, null, false);
    }

    public static ProfileAssociateCellBinding bind(View view) {
        // Reuses a binding that setRootTag already stored on this view; otherwise it builds a new
        // one.
        return DataBindingUtil.bind(view);
    }
}
