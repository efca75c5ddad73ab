/*
 * Holds typed references to the my_transaction_cell views: the currency, date, email and status
 * texts, a details control, and the payment and status images inside a payment holder. The layout
 * has no variables, so callers fill each view through the public fields. The constructor maps the
 * eight ids into slots, attaches the binding to the root and schedules one pass. That pass only
 * clears the dirty flag.
 */
package com.quadalin.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout my_transaction_cell (as the data-binding compiler writes it; the layout has no variables). */
public class MyTransactionCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 must match the constructor's casts; detailsButton at slot 3 is cast to
        // TextView, not Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currencyTextView, 1);
        sViewsWithIds.put(R.id.dateTextView, 2);
        sViewsWithIds.put(R.id.detailsButton, 3);
        sViewsWithIds.put(R.id.emailTextView, 4);
        sViewsWithIds.put(R.id.paymentHolderView, 5);
        sViewsWithIds.put(R.id.paymentImageView, 6);
        sViewsWithIds.put(R.id.statusImageView, 7);
        sViewsWithIds.put(R.id.statusTextView, 8);
    }

    /**
     * Each field holds the view in the slot paired with its id; a type mismatch in the layout
     * fails at the cast during construction.
     */
    public final TextView currencyTextView;
    public final TextView dateTextView;
    public final TextView detailsButton;
    public final TextView emailTextView;
    public final LinearLayout paymentHolderView;
    public final ImageView paymentImageView;
    public final ImageView statusImageView;
    public final TextView statusTextView;

    private long mDirtyFlags = -1L;

    public MyTransactionCellBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyTransactionCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.currencyTextView = (TextView) bindings[1];
        this.dateTextView = (TextView) bindings[2];
        this.detailsButton = (TextView) bindings[3];
        this.emailTextView = (TextView) bindings[4];
        this.paymentHolderView = (LinearLayout) bindings[5];
        this.paymentImageView = (ImageView) bindings[6];
        this.statusImageView = (ImageView) bindings[7];
        this.statusTextView = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes the first pass pending until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit used.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write to the views; clearing the flag makes hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot false, root supplies only layout parameters, which suits adapter rows that
     * the list attaches itself.
     */
    public static MyTransactionCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.my_transaction_cell, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes cannot be resolved.
     */
    public static MyTransactionCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.my_transaction_cell, null, false);
    }

    /**
     * The view must be the root of an inflated my_transaction_cell.
     */
    public static MyTransactionCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
