/*
 * Holds the views of a giveaway cell and writes a Giveaway's title and first image into them.
 * setGiveaway stores the object, sets dirty bit 0x1 and asks for a rebind. executeBindings later
 * reads and clears the flags under the object lock. When bit 0x1 or 0x2 is set, it puts the title
 * into mboundView1 and loads the first image through Glide. The constructor looks up the views
 * once with mapBindings, and the static helpers inflate or bind through DataBindingUtil.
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

import com.bumptech.glide.Glide;
import com.quadalin.R;
import unnamed.Giveaway;

import java.util.List;

/** Binding of layout past_giveaway_cell (as the data-binding compiler writes it; the layout has variable giveaway). */
public class PastGiveawayCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the bindings array, and the highest slot is 5, so the
        // constructor asks for an array of 6.
        sViewsWithIds.put(R.id.giveawayImageView, 2);
        sViewsWithIds.put(R.id.prizeLabelTextView, 3);
        sViewsWithIds.put(R.id.prizeTextHolder, 4);
        sViewsWithIds.put(R.id.prizeTextView, 5);
    }

    private final TextView mboundView1;
    public final ImageView giveawayImageView;
    public final TextView prizeLabelTextView;
    public final LinearLayout prizeTextHolder;
    public final TextView prizeTextView;

    private Giveaway mGiveaway;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PastGiveawayCellBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 is mboundView1, and slots 2 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PastGiveawayCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.giveawayImageView = (ImageView) bindings[2];
        this.prizeLabelTextView = (TextView) bindings[3];
        this.prizeTextHolder = (LinearLayout) bindings[4];
        this.prizeTextView = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Clears the tags on the root and on mboundView1 once their views are stored in fields.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the views even if setGiveaway
        // was never called: the title becomes null and Glide gets load(null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-refresh bit; the 0x3 mask in executeBindings catches it as well as
            // the giveaway bit.
            mDirtyFlags = 0x2L;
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
        // No variable id is accepted, so a giveaway can only be set through setGiveaway.
        return false;
    }

    public void setGiveaway(Giveaway giveaway) {
        this.mGiveaway = giveaway;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Giveaway getGiveaway() {
        return mGiveaway;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means that a setGiveaway arriving
            // after this point sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Giveaway giveaway = mGiveaway;
        // Example: after setGiveaway alone the flags are 0x1, and 0x1 & 0x3 = 1, so the views are
        // updated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(giveaway != null ? giveaway.getTitle() : null);
            List<String> images = giveaway != null ? giveaway.getImages() : null;
            // Only the first image is used; a null giveaway, a null list or an empty list all pass
            // null to Glide.
            Glide.with(this.giveawayImageView).load(images != null && !images.isEmpty() ? images.get(0) : null).into(this.giveawayImageView);
        }
    }

    public static PastGiveawayCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.past_giveaway_cell, root, attachToRoot);
    }

    public static PastGiveawayCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.past_giveaway_cell, null, false);
    }

    public static PastGiveawayCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
