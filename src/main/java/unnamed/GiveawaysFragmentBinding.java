/*
 * Exposes the giveaways screen's two edit texts and its list view as typed fields, with no data
 * bound. The constructor builds a four-slot array through mapBindings, with the root at 0, and
 * fills the fields from slots 1 to 3. It then clears the root's tag and registers the binding on
 * the root. invalidateAll sets one dirty bit and requests a rebind, and executeBindings only
 * clears that bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.R;

/** Binding of layout giveaways_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class GiveawaysFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table shared by every instance. mapBindings reads it to place each view that has
     * an id at the listed index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focusableEditText, 1);
        sViewsWithIds.put(R.id.giveawaysListRecyclerView, 2);
        sViewsWithIds.put(R.id.searchEditText, 3);
    }

    public final EditText focusableEditText;
    public final RecyclerView giveawaysListRecyclerView;
    public final EditText searchEditText;

    private long mDirtyFlags = -1L;

    public GiveawaysFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GiveawaysFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.focusableEditText = (EditText) bindings[1];
        this.giveawaysListRecyclerView = (RecyclerView) bindings[2];
        this.searchEditText = (EditText) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so bind(view) on the same root returns it rather than a
        // new one.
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
        // Returns false for every id, because there is no variable to accept.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static GiveawaysFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaways_fragment, root, attachToRoot);
    }

    public static GiveawaysFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaways_fragment, null, false);
    }

    public static GiveawaysFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
