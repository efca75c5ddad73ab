/*
 * Keeps typed references to the joined giveaway screen's back button, entries text, image and
 * prize views. It loads the bound giveaway's first image into the image view with Glide.
 * setGiveaway stores the giveaway and sets dirty bit 0x1, and invalidateAll sets bit 0x2; either
 * one requests a rebind. executeBindings takes and clears the flags under a lock, then reloads the
 * image whenever one of the two bits was set.
 */
package unnamed;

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

import java.util.List;

/** Binding of layout joined_giveaway_fragment (as the data-binding compiler writes it; the layout has variable giveaway). */
public class JoinedGiveawayFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.entriesLeftTextView, 2);
        sViewsWithIds.put(R.id.giveawayImageView, 3);
        sViewsWithIds.put(R.id.prizeLabelTextView, 4);
        sViewsWithIds.put(R.id.prizeTextHolder, 5);
        sViewsWithIds.put(R.id.prizeTextView, 6);
    }

    public final TextView backButton;
    public final TextView entriesLeftTextView;
    public final ImageView giveawayImageView;
    public final TextView prizeLabelTextView;
    public final LinearLayout prizeTextHolder;
    public final TextView prizeTextView;

    private Giveaway mGiveaway;
    /**
     * Bit 0x1 means the giveaway changed and bit 0x2 means a full rebind was requested. Starting
     * at -1 keeps every bit set until the constructor narrows the value.
     */
    private long mDirtyFlags = -1L;

    public JoinedGiveawayFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private JoinedGiveawayFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (TextView) bindings[1];
        this.entriesLeftTextView = (TextView) bindings[2];
        this.giveawayImageView = (ImageView) bindings[3];
        this.prizeLabelTextView = (TextView) bindings[4];
        this.prizeTextHolder = (LinearLayout) bindings[5];
        this.prizeTextView = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Refuses every id, so only setGiveaway can change the bound giveaway.
        return false;
    }

    public void setGiveaway(Giveaway giveaway) {
        this.mGiveaway = giveaway;
        synchronized (this) {
            // ORed rather than assigned, so an earlier full-rebind bit survives until
            // executeBindings runs.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Giveaway giveaway = mGiveaway;
        // The image view is the only view this method writes. It leaves the text fields to
        // whatever code holds this binding.
        if ((dirtyFlags & 0x3L) != 0) {
            List<String> images = giveaway != null ? giveaway.getImages() : null;
            // get(0) runs only when the list has an element. A null giveaway, a null list and an
            // empty list all pass null to Glide. For example, a list of two links loads the first
            // one.
            Glide.with(this.giveawayImageView).load(images != null && !images.isEmpty() ? images.get(0) : null).into(this.giveawayImageView);
        }
    }

    public static JoinedGiveawayFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.joined_giveaway_fragment, root, attachToRoot);
    }

    public static JoinedGiveawayFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.joined_giveaway_fragment, null, false);
    }

    public static JoinedGiveawayFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
