/*
 * Binds the profile_data_cell layout to three text views for email, address and telephone. The
 * public constructor maps the inflated root into an array. The private one casts the entries into
 * fields, tags the root and marks the binding dirty. The static inflate and bind helpers obtain
 * instances through DataBindingUtil. With no variables, a rebind only clears the dirty flag.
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

/** Binding of layout profile_data_cell (as the data-binding compiler writes it; the layout has no variables). */
public class ProfileDataCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so these ids take slots 1 to 3; for example telephoneTextView is slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailTextView, 1);
        sViewsWithIds.put(R.id.addressTextView, 2);
        sViewsWithIds.put(R.id.telephoneTextView, 3);
    }

    public final android.widget.TextView emailTextView;
    public final android.widget.TextView addressTextView;
    public final android.widget.TextView telephoneTextView;

    /**
     * -1 sets every bit, so the binding reads as pending from the start. invalidateAll in the
     * constructor then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProfileDataCellBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileDataCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 tells ViewDataBinding there are no observable fields, so no change listeners
        // are registered.
        super(bindingComponent, root, 0);
        this.emailTextView = (android.widget.TextView) bindings[1];
        this.addressTextView = (android.widget.TextView) bindings[2];
        this.telephoneTextView = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // a frame lead to one pass.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the whole pass. After it,
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    public static ProfileDataCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_data_cell, root, attachToRoot);
    }

    public static ProfileDataCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_data_cell, null, false);
    }

    public static ProfileDataCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
