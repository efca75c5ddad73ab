/*
 * Binds a won-giveaway screen. The first image of the current Giveaway is loaded with Glide into
 * an image view that has no id in the table. The back, close and continue buttons and the
 * entries-left text are exposed as fields for the screen's code. setGiveaway stores the giveaway
 * and raises bit 0x1, and invalidateAll raises 0x2. The scheduled rebind then reads the giveaway
 * once and starts the load. A null giveaway, a null image list and an empty list each lead to
 * load(null).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.quadalin.R;

import java.util.List;

/** Binding of layout won_giveaway_fragment (as the data-binding compiler writes it; the layout has variable giveaway). */
public class WonGiveawayFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.continueButton, 4);
        sViewsWithIds.put(R.id.entriesLeftTextView, 5);
    }

    /**
     * Slot 1 is found through its layout tag rather than the id table. It is the only view that
     * executeBindings writes to.
     */
    private final ImageView mboundView1;
    public final TextView backButton;
    public final TextView closeButton;
    public final Button continueButton;
    public final TextView entriesLeftTextView;

    private Giveaway mGiveaway;
    /**
     * Bit 0x1 means the giveaway changed, and 0x2 means invalidate everything. All bits stay set
     * until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public WonGiveawayFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the tagged image view and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WonGiveawayFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (ImageView) bindings[1];
        this.backButton = (TextView) bindings[2];
        this.closeButton = (TextView) bindings[3];
        this.continueButton = (Button) bindings[4];
        this.entriesLeftTextView = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.mboundView1.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setGiveaway(Giveaway giveaway) {
        this.mGiveaway = giveaway;
        synchronized (this) {
            // The field is written before the flag is raised, so the rebind that follows reads the
            // new giveaway.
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
            // Takes and clears the flags under the lock in one step. A setGiveaway that arrives
            // during this pass raises a new flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Giveaway giveaway = mGiveaway;
        // 0x3 accepts both a new giveaway and invalidateAll. If the first rebind runs before any
        // setGiveaway, the flags are 0x2, 0x2 & 0x3 = 2, and load(null) is issued.
        if ((dirtyFlags & 0x3L) != 0) {
            List<String> images = giveaway != null ? giveaway.getImages() : null;
            // Glide.with(view) ties the request to the lifecycle of the screen that hosts the
            // view. For example, images [a, b] loads a, while [] or null loads null.
            Glide.with(this.mboundView1).load(images != null && !images.isEmpty() ? images.get(0) : null).into(this.mboundView1);
        }
    }

    public static WonGiveawayFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.won_giveaway_fragment, root, attachToRoot);
    }

    public static WonGiveawayFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.won_giveaway_fragment, null, false);
    }

    public static WonGiveawayFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
