/*
 * Fills the four views of past_withdraw_cell from one Event: two images and two texts, none
 * exposed as public fields. setData stores the event, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings clears both bits under the lock and rewrites
 * all four views when either was set. A null event still gets a pass: both icons fall back to
 * their default drawables and both texts are cleared.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout past_withdraw_cell (as the data-binding compiler writes it; the layout has variable data). */
public class PastWithdrawCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;

    private Event mData;
    private long mDirtyFlags = -1L;

    public PastWithdrawCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PastWithdrawCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // With sViewsWithIds null, these four views are found through their binding tags, so each
        // tag is cleared once the view is mapped.
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Returns false for every id, so the event can be set only through setData.
        return false;
    }

    public void setData(Event data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Event getData() {
        return mData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Event data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            // Picks the first drawable only when k() equals Boolean.TRUE. A null event, or a k()
            // that is null or FALSE, gives the second drawable.
            this.mboundView1.setImageResource(data != null && Boolean.TRUE.equals(data.k()) ? R.drawable.ic_logo_revolut : R.drawable.ic_paypal);
            this.mboundView2.setText(data != null ? data.i() : null);
            // Shows the pending icon unless isPending() is exactly Boolean.FALSE, so a null event
            // or a null isPending() counts as pending. Otherwise getSucceeded() chooses between
            // verified and returned; for example, isPending() FALSE with getSucceeded() false
            // gives ic_returned_state.
            this.mboundView3.setImageResource(data == null || !Boolean.FALSE.equals(data.isPending()) ? R.drawable.ic_transaction_pending
                    : data.getSucceeded() ? R.drawable.ic_transaction_verified : R.drawable.ic_returned_state);
            this.mboundView4.setText(data != null ? data.e() : null);
        }
    }

    public static PastWithdrawCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.past_withdraw_cell, root, attachToRoot);
    }

    public static PastWithdrawCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.past_withdraw_cell, null, false);
    }

    public static PastWithdrawCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
