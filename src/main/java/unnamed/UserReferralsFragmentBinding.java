/*
 * Exposes the referral list's RecyclerView and a text view meant for the no-referrals state as
 * fields of one binding over the fragment layout. Nothing is bound from data, so callers drive
 * both views themselves. The constructor maps a three-slot array (the root plus two id-mapped
 * views) and tags the root with this binding. It then requests one rebind, which only clears the
 * dirty flag.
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

/** Binding of layout user_referrals_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class UserReferralsFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes that the private constructor reads and casts.
        sViewsWithIds.put(R.id.userReferralRecyclerView, 1);
        sViewsWithIds.put(R.id.noReferralsYetNameTextView, 2);
    }

    public final androidx.recyclerview.widget.RecyclerView userReferralRecyclerView;
    public final android.widget.TextView noReferralsYetNameTextView;

    private long mDirtyFlags = -1L;

    public UserReferralsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserReferralsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If a layout change puts a different view type at this id, this cast throws
        // ClassCastException during construction.
        this.userReferralRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.noReferralsYetNameTextView = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the scheduled rebind or
        // executePendingBindings runs.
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
        // The layout has no variables, so every setVariable call reports that the id was not used.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static UserReferralsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root. The binding is returned
        // in either case.
        return DataBindingUtil.inflate(inflater, R.layout.user_referrals_fragment, root, attachToRoot);
    }

    public static UserReferralsFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.user_referrals_fragment, null, false);
    }

    public static UserReferralsFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
