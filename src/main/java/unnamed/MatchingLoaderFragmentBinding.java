/*
 * Exposes the cancel button of the matching_loader_fragment layout. mapBindings fills a 2-slot
 * array, with the root at 0 and the button at 1, and the private constructor casts the button into
 * its field. No data is bound, so the dirty flag only says whether a pass is due.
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

/** Binding of layout matching_loader_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class MatchingLoaderFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The button's slot must match the index cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelButton, 1);
    }

    public final android.widget.Button cancelButton;

    /**
     * All bits set until the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    public MatchingLoaderFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 2 = root slot plus the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MatchingLoaderFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cancelButton = (android.widget.Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings is true until it runs.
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the button is reached through its field, e.g. to set a click
            // listener.
            mDirtyFlags = 0;
        }
    }

    public static MatchingLoaderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller adds the returned root to the parent.
        return DataBindingUtil.inflate(inflater, R.layout.matching_loader_fragment, root, attachToRoot);
    }

    public static MatchingLoaderFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.matching_loader_fragment, null, false);
    }

    public static MatchingLoaderFragmentBinding bind(View view) {
        // Expects the root of this layout.
        return DataBindingUtil.bind(view);
    }
}
