/*
 * Hands out the RecyclerView and two TextViews of past_giveaways_cell as typed fields; the layout
 * has no variables, so nothing is bound automatically. The public constructor maps a four-slot
 * array by view id. The private constructor casts slots 1 to 3, tags the root with this binding
 * and flags a rebind that only resets the dirty mark.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.R;

/** Binding of layout past_giveaways_cell (as the data-binding compiler writes it; the layout has no variables). */
public class PastGiveawaysCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pastGiveawaysRecyclerView, 1);
        sViewsWithIds.put(R.id.pastGiveawaysTextView, 2);
        // The view in slot 3 is cast to TextView in the constructor, so the layout must declare it
        // as a TextView or a subclass of one.
        sViewsWithIds.put(R.id.seeAllImageView, 3);
    }

    public final RecyclerView pastGiveawaysRecyclerView;
    public final TextView pastGiveawaysTextView;
    public final TextView seeAllImageView;

    private long mDirtyFlags = -1L;

    public PastGiveawaysCellBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers the root in slot 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PastGiveawaysCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pastGiveawaysRecyclerView = (RecyclerView) bindings[1];
        this.pastGiveawaysTextView = (TextView) bindings[2];
        this.seeAllImageView = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the rebind instead of running it; executePendingBindings forces it at once.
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
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static PastGiveawaysCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.past_giveaways_cell, root, attachToRoot);
    }

    public static PastGiveawaysCellBinding inflate(LayoutInflater inflater) {
        // Inflates detached, leaving the caller to attach the root to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.past_giveaways_cell, null, false);
    }

    public static PastGiveawaysCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
