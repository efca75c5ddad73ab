/*
 * Binds referral_code_verification_fragment to ten views: a sent-to text, a linear layout, six
 * code EditTexts, a not-received text and a next button. An 11-slot array from mapBindings is cast
 * into the ten fields, the root is tagged with the binding, and a first rebind is scheduled. No
 * variables or observed fields exist, so every pass only resets the dirty flag.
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

/** Binding of layout referral_code_verification_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class ReferralCodeVerificationFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The code inputs sit in slots 3 to 8, so txtCodeN is at slot N + 2; for example txtCode6 is
     * slot 8. The button ends the table at slot 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sentToTextView, 1);
        sViewsWithIds.put(R.id.codeInputHolder, 2);
        sViewsWithIds.put(R.id.txtCode1, 3);
        sViewsWithIds.put(R.id.txtCode2, 4);
        sViewsWithIds.put(R.id.txtCode3, 5);
        sViewsWithIds.put(R.id.txtCode4, 6);
        sViewsWithIds.put(R.id.txtCode5, 7);
        sViewsWithIds.put(R.id.txtCode6, 8);
        sViewsWithIds.put(R.id.didNotReceivedTextView, 9);
        sViewsWithIds.put(R.id.nextButton, 10);
    }

    public final android.widget.TextView sentToTextView;
    public final android.widget.LinearLayout codeInputHolder;
    public final android.widget.EditText txtCode1;
    public final android.widget.EditText txtCode2;
    public final android.widget.EditText txtCode3;
    public final android.widget.EditText txtCode4;
    public final android.widget.EditText txtCode5;
    public final android.widget.EditText txtCode6;
    public final android.widget.TextView didNotReceivedTextView;
    public final android.widget.Button nextButton;

    /**
     * All ones at first, 0x1 after invalidateAll and 0 after a pass; hasPendingBindings reads any
     * nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    public ReferralCodeVerificationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 11 = root slot + ten views; adding a view to the table also needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ReferralCodeVerificationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so no listener is registered and onFieldChange below has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.sentToTextView = (android.widget.TextView) bindings[1];
        this.codeInputHolder = (android.widget.LinearLayout) bindings[2];
        // Each EditText is read from its own slot and kept as a separate field. Code that needs
        // the whole entered code must read txtCode1 to txtCode6 itself, in order.
        this.txtCode1 = (android.widget.EditText) bindings[3];
        this.txtCode2 = (android.widget.EditText) bindings[4];
        this.txtCode3 = (android.widget.EditText) bindings[5];
        this.txtCode4 = (android.widget.EditText) bindings[6];
        this.txtCode5 = (android.widget.EditText) bindings[7];
        this.txtCode6 = (android.widget.EditText) bindings[8];
        this.didNotReceivedTextView = (android.widget.TextView) bindings[9];
        this.nextButton = (android.widget.Button) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so the scheduled pass starts from a fully built binding.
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
        // Refuses every id; the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id, as no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, which makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    public static ReferralCodeVerificationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false only uses root for layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.referral_code_verification_fragment, root, attachToRoot);
    }

    public static ReferralCodeVerificationFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return DataBindingUtil.inflate(inflater, R.layout.referral_code_verification_fragment, null, false);
    }

    public static ReferralCodeVerificationFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
