/*
 * Holds typed references to the twelve id-bearing views of the exchange_fragment layout, so
 * callers can reach them without findViewById. The constructor asks mapBindings to walk the
 * inflated tree once. Each view whose id is a key of sViewsWithIds goes into the slot given by its
 * value, and the constructor then copies the slots into the public final fields. The layout
 * declares no variables, so the invalidateAll, hasPendingBindings and executeBindings cycle only
 * raises and clears a flag and never writes to a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.R;
import com.quadalin.base.view.customviews.GivvyTextView;

/** Binding of layout exchange_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class ExchangeFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * values run from 1 to 12 and the array size passed to mapBindings is 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coinAmountTextView, 1);
        sViewsWithIds.put(R.id.convertButton, 2);
        sViewsWithIds.put(R.id.currencyAmountTextView, 3);
        sViewsWithIds.put(R.id.currencyCheckoutTextView, 4);
        sViewsWithIds.put(R.id.currencyFullNameTextView, 5);
        sViewsWithIds.put(R.id.currencyTextView, 6);
        sViewsWithIds.put(R.id.currencyTypeTextView, 7);
        sViewsWithIds.put(R.id.decreaseButton, 8);
        sViewsWithIds.put(R.id.increaseButton, 9);
        sViewsWithIds.put(R.id.initialAmountCoinsTextView, 10);
        sViewsWithIds.put(R.id.withdrawButton, 11);
        sViewsWithIds.put(R.id.withdrawsRecyclerView, 12);
    }

    public final TextView coinAmountTextView;
    public final Button convertButton;
    public final TextView currencyAmountTextView;
    public final GivvyTextView currencyCheckoutTextView;
    public final TextView currencyFullNameTextView;
    public final TextView currencyTextView;
    public final TextView currencyTypeTextView;
    public final Button decreaseButton;
    public final Button increaseButton;
    public final TextView initialAmountCoinsTextView;
    public final Button withdrawButton;
    public final RecyclerView withdrawsRecyclerView;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it. It is read and written only while holding this binding's lock.
     */
    private long mDirtyFlags = -1L;

    public ExchangeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ExchangeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot number here must match sViewsWithIds. R.id.coinAmountTextView is stored at 1,
        // so bindings[1] is cast to TextView, and a view of another type under that id throws
        // ClassCastException at this point.
        this.coinAmountTextView = (TextView) bindings[1];
        this.convertButton = (Button) bindings[2];
        this.currencyAmountTextView = (TextView) bindings[3];
        this.currencyCheckoutTextView = (GivvyTextView) bindings[4];
        this.currencyFullNameTextView = (TextView) bindings[5];
        this.currencyTextView = (TextView) bindings[6];
        this.currencyTypeTextView = (TextView) bindings[7];
        this.decreaseButton = (Button) bindings[8];
        this.increaseButton = (Button) bindings[9];
        this.initialAmountCoinsTextView = (TextView) bindings[10];
        this.withdrawButton = (Button) bindings[11];
        this.withdrawsRecyclerView = (RecyclerView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which executeBindings ends by setting the flag back to
        // 0.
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
        // Rejects every variable id, because the layout has no variables to set.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ExchangeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.exchange_fragment, root, attachToRoot);
    }

    public static ExchangeFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.exchange_fragment, null, false);
    }

    public static ExchangeFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
