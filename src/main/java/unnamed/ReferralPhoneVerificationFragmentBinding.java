/*
 * Gives ReferralPhoneVerificationFragment typed access to the phone step's close button, number
 * field and next button, which it wires in onViewCreated. The constructor collects the inflated
 * views into an array, copies the three id'd ones into final fields, stores this binding on the
 * root and marks it dirty. With no layout variables, executeBindings has nothing to write and only
 * clears that mark.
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

/** Binding of layout referral_phone_verification_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class ReferralPhoneVerificationFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the ids take 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.phoneEditText, 2);
        sViewsWithIds.put(R.id.nextButton, 3);
    }

    public final android.widget.Button closeButton;
    public final android.widget.EditText phoneEditText;
    public final android.widget.Button nextButton;

    private long mDirtyFlags = -1L;

    public ReferralPhoneVerificationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length: the root plus the three id'd views. A new id must raise it,
        // or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReferralPhoneVerificationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (android.widget.Button) bindings[1];
        this.phoneEditText = (android.widget.EditText) bindings[2];
        this.nextButton = (android.widget.Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, which is how bind(view) can hand back this same
        // object for a view inflated here.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough, since nothing but a full invalidation can make this
            // binding dirty.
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
        // Returning false tells the caller that no variable id is known here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ReferralPhoneVerificationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The fragment passes false, so the view is only built here and added to the container by
        // the fragment machinery.
        return DataBindingUtil.inflate(inflater, R.layout.referral_phone_verification_fragment, root, attachToRoot);
    }

    public static ReferralPhoneVerificationFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.referral_phone_verification_fragment, null, false);
    }

    public static ReferralPhoneVerificationFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
