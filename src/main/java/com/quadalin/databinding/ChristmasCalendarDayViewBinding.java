/*
 * Finds the six ID'd views of one calendar day cell (a background view, three images and two text
 * views) and exposes them as final public fields. mapBindings returns a seven-slot array with the
 * root at 0, and the private constructor casts slots 1 to 6 in the same order as the table.
 * Nothing is bound from code here; the flag methods only follow the single pass that invalidateAll
 * requests, and the day's state, date and coin count are written by the caller through these
 * fields.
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

/** Binding of layout christmas_calendar_day_view (as the data-binding compiler writes it; the layout has no variables). */
public class ChristmasCalendarDayViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayBackgroundView, 1);
        sViewsWithIds.put(R.id.calendarDayStateNextImageView, 2);
        sViewsWithIds.put(R.id.giftDateTextView, 3);
        sViewsWithIds.put(R.id.awardGiftImageView, 4);
        sViewsWithIds.put(R.id.coinsCountTextView, 5);
        // The index must stay equal to the slot cast into coinGiftImageView; reordering here
        // without the constructor would cast the wrong view.
        sViewsWithIds.put(R.id.coinGiftImageView, 6);
    }

    /**
     * Typed as a plain View, so only View methods such as background or visibility are reachable
     * without a cast.
     */
    public final android.view.View dayBackgroundView;
    public final android.widget.ImageView calendarDayStateNextImageView;
    public final android.widget.TextView giftDateTextView;
    public final android.widget.ImageView awardGiftImageView;
    public final android.widget.TextView coinsCountTextView;
    public final android.widget.ImageView coinGiftImageView;

    private long mDirtyFlags = -1L;

    public ChristmasCalendarDayViewBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: the root plus six ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChristmasCalendarDayViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dayBackgroundView = (android.view.View) bindings[1];
        this.calendarDayStateNextImageView = (android.widget.ImageView) bindings[2];
        this.giftDateTextView = (android.widget.TextView) bindings[3];
        this.awardGiftImageView = (android.widget.ImageView) bindings[4];
        this.coinsCountTextView = (android.widget.TextView) bindings[5];
        this.coinGiftImageView = (android.widget.ImageView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks that the single, empty pass is still due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters and executeBindings use, so it cannot see a
            // half-updated value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }

    public static ChristmasCalendarDayViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding instance DataBindingUtil builds for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.christmas_calendar_day_view, root, attachToRoot);
    }

    public static ChristmasCalendarDayViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.christmas_calendar_day_view, null, false);
    }

    public static ChristmasCalendarDayViewBinding bind(View view) {
        // Returns the binding already stored on the view if there is one, otherwise builds one for
        // it.
        return DataBindingUtil.bind(view);
    }
}
