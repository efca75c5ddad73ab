/*
 * Exposes five views of a layout that binds no variables: an address label, two option texts, a
 * plain View and a submit button. mapBindings fills a six-slot array with the root at 0 and the
 * id-mapped views at 1 to 5. The constructor copies them into final fields, tags the root and
 * schedules a rebind that only resets the dirty flag. Callers fill and read the views themselves.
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

import com.quadalin.R;

/** Binding of layout won_giveaway_user_data_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class WonGiveawayUserDataFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressLabelTextView, 1);
        sViewsWithIds.put(R.id.leftOptionTextView, 2);
        // noOpView is held as a plain View, so any view type at this id passes the constructor's
        // cast.
        sViewsWithIds.put(R.id.noOpView, 3);
        sViewsWithIds.put(R.id.rightOptionTextView, 4);
        sViewsWithIds.put(R.id.submitButton, 5);
    }

    public final TextView addressLabelTextView;
    public final TextView leftOptionTextView;
    public final View noOpView;
    public final TextView rightOptionTextView;
    public final Button submitButton;

    private long mDirtyFlags = -1L;

    public WonGiveawayUserDataFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WonGiveawayUserDataFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.addressLabelTextView = (TextView) bindings[1];
        this.leftOptionTextView = (TextView) bindings[2];
        this.noOpView = (View) bindings[3];
        this.rightOptionTextView = (TextView) bindings[4];
        this.submitButton = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it marks a full rebind, even though executeBindings writes
            // nothing.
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
        // Returns false for every id, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 is passed to super), so field changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag. hasPendingBindings turns false after the first rebind and
            // stays false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    public static WonGiveawayUserDataFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.won_giveaway_user_data_fragment, root, attachToRoot);
    }

    public static WonGiveawayUserDataFragmentBinding inflate(LayoutInflater inflater) {
        // The result is not attached to a parent, so the caller must place the root view.
        return DataBindingUtil.inflate(inflater, R.layout.won_giveaway_user_data_fragment, null, false);
    }

    public static WonGiveawayUserDataFragmentBinding bind(View view) {
        // Reuses a binding already tagged on the view; otherwise builds a new one over it.
        return DataBindingUtil.bind(view);
    }
}
