/*
 * Binds bubble_fragment, a layout without expressions, and exposes its points counter and timer
 * text views as public fields for callers to set directly. Construction maps the views by id,
 * clears the root's tag, attaches the binding to the root and schedules one rebind.
 * executeBindings just clears the dirty flag, and setVariable rejects every id.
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

/** Binding of layout bubble_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class BubbleFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 here match the casts in the private constructor. Index 0 is the root, so
        // three slots are mapped.
        sViewsWithIds.put(R.id.pointsCounterView, 1);
        sViewsWithIds.put(R.id.timerPostTextView, 2);
    }

    public final android.widget.TextView pointsCounterView;
    public final android.widget.TextView timerPostTextView;

    private long mDirtyFlags = -1L;

    public BubbleFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BubbleFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pointsCounterView = (android.widget.TextView) bindings[1];
        this.timerPostTextView = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        // Flags are reset under the same lock invalidateAll uses. A concurrent invalidate
        // therefore either lands before this reset or raises the bit again after it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static BubbleFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bubble_fragment, root, attachToRoot);
    }

    public static BubbleFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bubble_fragment, null, false);
    }

    public static BubbleFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
