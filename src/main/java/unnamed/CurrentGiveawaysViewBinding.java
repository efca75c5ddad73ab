/*
 * Binds current_giveaways_view and exposes its root ConstraintLayout, a title text view and the
 * giveaways RecyclerView as public fields. The root itself is kept here: slot 0 of the array from
 * mapBindings is cast to ConstraintLayout and stored before its tag is cleared. The layout has no
 * expressions, so after the scheduled rebind executeBindings only clears the dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.R;

/** Binding of layout current_giveaways_view (as the data-binding compiler writes it; the layout has no variables). */
public class CurrentGiveawaysViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two children map to slots 1 and 2. The root needs no id entry here because it goes
        // into slot 0.
        sViewsWithIds.put(R.id.currentGiveawaysTextView, 1);
        sViewsWithIds.put(R.id.currentGiveawaysRecyclerView, 2);
    }

    public final ConstraintLayout currentGiveawaysHolderCL;
    public final TextView currentGiveawaysTextView;
    public final RecyclerView currentGiveawaysRecyclerView;

    private long mDirtyFlags = -1L;

    public CurrentGiveawaysViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CurrentGiveawaysViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is cast from slot 0, so the layout's top element has to be a ConstraintLayout
        // or this cast throws.
        this.currentGiveawaysHolderCL = (ConstraintLayout) bindings[0];
        this.currentGiveawaysTextView = (TextView) bindings[1];
        this.currentGiveawaysRecyclerView = (RecyclerView) bindings[2];
        // This is the same view as bindings[0]. Its tag is cleared through the typed field before
        // setRootTag stores the binding on it.
        this.currentGiveawaysHolderCL.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static CurrentGiveawaysViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.current_giveaways_view, root, attachToRoot);
    }

    /**
     * Passes no parent and does not attach, so the caller must add the returned root to a view
     * hierarchy itself.
     */
    public static CurrentGiveawaysViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.current_giveaways_view, null, false);
    }

    public static CurrentGiveawaysViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
