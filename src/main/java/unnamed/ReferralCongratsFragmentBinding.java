/*
 * Binds referral_congrats_fragment to a congratulations text and a next button. The public
 * constructor maps them into a 3-slot array with the root at slot 0. The private one casts slots 1
 * and 2, tags the root with this binding and invalidates. As the layout has no variables,
 * setVariable and onFieldChange answer false and executeBindings only clears the flag.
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

/** Binding of layout referral_congrats_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class ReferralCongratsFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.congratsTextView, 1);
        sViewsWithIds.put(R.id.nextButton, 2);
    }

    public final android.widget.TextView congratsTextView;
    public final android.widget.Button nextButton;

    private long mDirtyFlags = -1L;

    public ReferralCongratsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReferralCongratsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so no change listeners are created.
        super(bindingComponent, root, 0);
        this.congratsTextView = (android.widget.TextView) bindings[1];
        this.nextButton = (android.widget.Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with 0x1; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass for later, so repeated invalidations before a frame collapse into
        // one.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, resetting the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }

    public static ReferralCongratsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false only uses root for layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.referral_congrats_fragment, root, attachToRoot);
    }

    public static ReferralCongratsFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.referral_congrats_fragment, null, false);
    }

    public static ReferralCongratsFragmentBinding bind(View view) {
        // Returns the binding for a view already inflated from referral_congrats_fragment.
        return DataBindingUtil.bind(view);
    }
}
