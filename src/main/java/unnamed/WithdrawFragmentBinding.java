/*
 * Gives the withdraw screen typed access to thirteen views: text inputs, labels, a transactions
 * list with its title, option holders with their images, and the withdraw button. Nothing is bound
 * from data, so executeBindings only clears the dirty flag. The screen's code fills and reads
 * these views directly. Construction maps a fourteen-slot array from the view tree, with the root
 * in slot 0 and slots 1 to 13 following the id table. It then tags the root and schedules one
 * rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.R;

/** Binding of layout withdraw_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class WithdrawFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 13 in the order of this table. The private constructor casts each
        // slot to a fixed view type, so the table and the casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountEditText, 1);
        sViewsWithIds.put(R.id.currencyTextView, 2);
        sViewsWithIds.put(R.id.emailEditText, 3);
        sViewsWithIds.put(R.id.explanationView, 4);
        sViewsWithIds.put(R.id.givvyTextView6, 5);
        sViewsWithIds.put(R.id.minimumWithdrawAmount, 6);
        sViewsWithIds.put(R.id.myTransactionsRecyclerView, 7);
        sViewsWithIds.put(R.id.myTransactionsTextView, 8);
        sViewsWithIds.put(R.id.payPalFlowHolder, 9);
        sViewsWithIds.put(R.id.transferOptionHolder, 10);
        sViewsWithIds.put(R.id.transferPrimaryOptionImageView, 11);
        sViewsWithIds.put(R.id.transferSecondaryOptionImageView, 12);
        sViewsWithIds.put(R.id.withdrawButton, 13);
    }

    public final EditText amountEditText;
    public final TextView currencyTextView;
    public final EditText emailEditText;
    public final TextView explanationView;
    public final TextView givvyTextView6;
    public final TextView minimumWithdrawAmount;
    public final RecyclerView myTransactionsRecyclerView;
    public final TextView myTransactionsTextView;
    public final LinearLayout payPalFlowHolder;
    public final FrameLayout transferOptionHolder;
    public final ImageView transferPrimaryOptionImageView;
    public final ImageView transferSecondaryOptionImageView;
    public final Button withdrawButton;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public WithdrawFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the root plus the thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WithdrawFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout holds a view of another type at that
        // id, for example a plain TextView where an EditText is expected.
        this.amountEditText = (EditText) bindings[1];
        this.currencyTextView = (TextView) bindings[2];
        this.emailEditText = (EditText) bindings[3];
        this.explanationView = (TextView) bindings[4];
        this.givvyTextView6 = (TextView) bindings[5];
        this.minimumWithdrawAmount = (TextView) bindings[6];
        this.myTransactionsRecyclerView = (RecyclerView) bindings[7];
        this.myTransactionsTextView = (TextView) bindings[8];
        this.payPalFlowHolder = (LinearLayout) bindings[9];
        this.transferOptionHolder = (FrameLayout) bindings[10];
        this.transferPrimaryOptionImageView = (ImageView) bindings[11];
        this.transferSecondaryOptionImageView = (ImageView) bindings[12];
        this.withdrawButton = (Button) bindings[13];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later bind on the same view reuses it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this binding's only flag, and it stands for a full invalidation.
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
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the constructor passes 0 to super), so no field change
        // can trigger a rebind through this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. Nothing is written to the views, so text and state the screen sets
        // on them survive every rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static WithdrawFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.withdraw_fragment, root, attachToRoot);
    }

    public static WithdrawFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.withdraw_fragment, null, false);
    }

    public static WithdrawFragmentBinding bind(View view) {
        // If the view already carries a binding tag, the existing binding is returned; otherwise a
        // new one is built over the view.
        return DataBindingUtil.bind(view);
    }
}
