/*
 * Gives typed access to the prompt layout's close button, verify-number text and continue button.
 * The constructor pulls those three views out of the array that mapBindings fills, registers this
 * binding on the root and calls invalidateAll. With no variables in the layout, each rebind only
 * resets the dirty flag.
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

/** Binding of layout referral_prompt_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class ReferralPromptFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 go to the id'd views in the order their fields are assigned below; slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.verifyNumberTextView, 2);
        sViewsWithIds.put(R.id.continueButton, 3);
    }

    public final android.widget.Button closeButton;
    public final android.widget.TextView verifyNumberTextView;
    public final android.widget.Button continueButton;

    private long mDirtyFlags = -1L;

    public ReferralPromptFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The length 4 covers slot 0 plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReferralPromptFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (android.widget.Button) bindings[1];
        this.verifyNumberTextView = (android.widget.TextView) bindings[2];
        this.continueButton = (android.widget.Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The dirty flag set here makes hasPendingBindings return true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write and the reset in executeBindings from interleaving when
            // they run on different threads.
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
        // No variable id is accepted, so this always reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ReferralPromptFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.referral_prompt_fragment, root, attachToRoot);
    }

    public static ReferralPromptFragmentBinding inflate(LayoutInflater inflater) {
        // With a null root and no attach, the returned view has no parent, and the caller must add
        // it to a view group.
        return DataBindingUtil.inflate(inflater, R.layout.referral_prompt_fragment, null, false);
    }

    public static ReferralPromptFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
