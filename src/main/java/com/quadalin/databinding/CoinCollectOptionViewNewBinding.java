/*
 * Exposes the thirteen ID'd views of one coin-collect option (container, gradient, icons, count
 * and lives labels, an enter button and a progress bar) as final fields for code that fills them.
 * The public constructor asks mapBindings for a fourteen-slot array, and the private one casts
 * each slot to its view type, clears the root's tag and stores this binding on the root. No values
 * flow from this binding to the views; its dirty flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, all under the same lock.
 */
package com.quadalin.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout coin_collect_option_view_new (as the data-binding compiler writes it; the layout has no variables). */
public class CoinCollectOptionViewNewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionContainer, 1);
        sViewsWithIds.put(R.id.gradientView, 2);
        sViewsWithIds.put(R.id.iconImageView, 3);
        sViewsWithIds.put(R.id.topLabelTextView, 4);
        sViewsWithIds.put(R.id.optionDescTextView, 5);
        sViewsWithIds.put(R.id.coinsPrimaryCountTextView, 6);
        sViewsWithIds.put(R.id.coinPrimaryImageView, 7);
        sViewsWithIds.put(R.id.coinCountHolder, 8);
        sViewsWithIds.put(R.id.coinsCountTextView, 9);
        sViewsWithIds.put(R.id.livesImageView, 10);
        sViewsWithIds.put(R.id.livesTextView, 11);
        sViewsWithIds.put(R.id.enterButton, 12);
        // Slot indices run 1 to 13 in the same order as the casts in the constructor; a new view
        // needs the next slot, a cast and a larger array size.
        sViewsWithIds.put(R.id.optionProgressBar, 13);
    }

    /**
     * Each field is final and set once in the constructor, so the same view objects stay valid for
     * the life of the binding.
     */
    public final android.widget.FrameLayout optionContainer;
    public final android.view.View gradientView;
    public final android.widget.ImageView iconImageView;
    public final android.widget.TextView topLabelTextView;
    public final android.widget.TextView optionDescTextView;
    public final android.widget.TextView coinsPrimaryCountTextView;
    public final android.widget.ImageView coinPrimaryImageView;
    public final android.widget.LinearLayout coinCountHolder;
    public final android.widget.TextView coinsCountTextView;
    public final android.widget.ImageView livesImageView;
    public final android.widget.TextView livesTextView;
    public final android.widget.Button enterButton;
    public final android.widget.ProgressBar optionProgressBar;

    private long mDirtyFlags = -1L;

    public CoinCollectOptionViewNewBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CoinCollectOptionViewNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.optionContainer = (android.widget.FrameLayout) bindings[1];
        this.gradientView = (android.view.View) bindings[2];
        this.iconImageView = (android.widget.ImageView) bindings[3];
        this.topLabelTextView = (android.widget.TextView) bindings[4];
        this.optionDescTextView = (android.widget.TextView) bindings[5];
        this.coinsPrimaryCountTextView = (android.widget.TextView) bindings[6];
        this.coinPrimaryImageView = (android.widget.ImageView) bindings[7];
        this.coinCountHolder = (android.widget.LinearLayout) bindings[8];
        this.coinsCountTextView = (android.widget.TextView) bindings[9];
        this.livesImageView = (android.widget.ImageView) bindings[10];
        this.livesTextView = (android.widget.TextView) bindings[11];
        this.enterButton = (android.widget.Button) bindings[12];
        this.optionProgressBar = (android.widget.ProgressBar) bindings[13];
        ((View) bindings[0]).setTag(null);
        // After this, bind on the root returns this instance rather than a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one pending pass; requestRebind schedules it, and repeated calls before it
            // runs collapse into one pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ID is accepted because none is declared.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag; labels, icons and the progress bar are left as the
            // caller set them.
            mDirtyFlags = 0;
        }
    }

    public static CoinCollectOptionViewNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params and the caller adds the
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.coin_collect_option_view_new, root, attachToRoot);
    }

    public static CoinCollectOptionViewNewBinding inflate(LayoutInflater inflater) {
        // Gives a detached view with no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.coin_collect_option_view_new, null, false);
    }

    public static CoinCollectOptionViewNewBinding bind(View view) {
        // Reuses a binding already stored on the view, else builds one.
        return DataBindingUtil.bind(view);
    }
}
