/*
 * Exposes the three id-bearing views of finished_giveaways_fragment, one list and two edit texts,
 * as public final fields. mapBindings walks the inflated tree once and fills a four-slot array:
 * slot 0 holds the root, and slots 1 to 3 follow the values in sViewsWithIds. The private
 * constructor then casts each slot into its field. With no layout variables, the flag that
 * invalidateAll sets is simply cleared again by executeBindings.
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

/** Binding of layout finished_giveaways_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class FinishedGiveawaysFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishedGiveawaysRecyclerView, 1);
        sViewsWithIds.put(R.id.focusableEditText, 2);
        sViewsWithIds.put(R.id.searchEditText, 3);
    }

    public final RecyclerView finishedGiveawaysRecyclerView;
    public final EditText focusableEditText;
    public final EditText searchEditText;

    private long mDirtyFlags = -1L;

    public FinishedGiveawaysFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FinishedGiveawaysFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.finishedGiveawaysRecyclerView = (RecyclerView) bindings[1];
        // An id missing from the inflated layout leaves its slot null, so the field becomes null
        // instead of failing here. A view of another type fails the EditText cast.
        this.focusableEditText = (EditText) bindings[2];
        this.searchEditText = (EditText) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Sets only bit 0, the single flag this binding has, then lets the base class run
        // executeBindings.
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

    public static FinishedGiveawaysFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.finished_giveaways_fragment, root, attachToRoot);
    }

    public static FinishedGiveawaysFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.finished_giveaways_fragment, null, false);
    }

    public static FinishedGiveawaysFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
