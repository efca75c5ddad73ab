/*
 * Data binding for a profile coins layout that binds no variables. The static table places six
 * view ids in slots 1 to 6 of the array that mapBindings fills, with slot 0 holding the root, and
 * the second constructor passes those slots to the base class. mDirtyFlags, guarded by this
 * object's lock, records pending work: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

public class ProfileCoinsBinding extends ProfileCoinsBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means bindings are pending; the constructor's invalidateAll replaces this
     * initial -1 with 1.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.profilePlaceHolderImageView, 1);
        sViewsWithIds.put(R.id.profileImageViewPlaceHolder, 2);
        sViewsWithIds.put(R.id.profileImageView, 3);
        sViewsWithIds.put(R.id.usernameTextView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.coinsCountTextView, 6);
    }

    public ProfileCoinsBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots cover the root at index 0 plus the six table entries.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public ProfileCoinsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts depend on each slot matching the view type declared for that id; a mismatch
        // throws ClassCastException here.
        super(bindingComponent, view, 0
                , (com.quadalin.base.view.customviews.GivvyTextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.quadalin.shared.view.customViews.RoundedCornerImageView) bindings[1]
                , (com.quadalin.base.view.customviews.GivvyTextView) bindings[4]
        );
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to apply, so clearing the flag finishes the pass.
            mDirtyFlags = 0;
        }
    }
}
