/*
 * Exposes six views of the our_offer_view layout as typed fields: one image, four texts and one
 * button. The public constructor maps a seven-slot array from the id table, and the private
 * constructor casts slots 1 to 6 into those fields. No data is bound here, so executeBindings only
 * clears the dirty flag.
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

/** Binding of layout our_offer_view (as the data-binding compiler writes it; the layout has no variables). */
public class OurOfferViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.primary, 2);
        sViewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.userEntriesTextView, 4);
        sViewsWithIds.put(R.id.status, 5);
        // Slot 6 is the highest, so mapBindings is asked for 7 slots: 0 through 6, with slot 0
        // being the root.
        sViewsWithIds.put(R.id.cta, 6);
    }

    public final android.widget.ImageView image;
    public final android.widget.TextView primary;
    public final android.widget.TextView body;
    public final android.widget.TextView userEntriesTextView;
    public final android.widget.TextView status;
    public final android.widget.Button cta;

    private long mDirtyFlags = -1L;

    public OurOfferViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OurOfferViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts must agree with the widget classes in the layout: image is an ImageView, cta
        // is a Button and the other four are TextViews.
        this.image = (android.widget.ImageView) bindings[1];
        this.primary = (android.widget.TextView) bindings[2];
        this.body = (android.widget.TextView) bindings[3];
        this.userEntriesTextView = (android.widget.TextView) bindings[4];
        this.status = (android.widget.TextView) bindings[5];
        this.cta = (android.widget.Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings; since this layout has no bound expressions, the rebind only
        // clears mDirtyFlags.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static OurOfferViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the root is added to the given parent during inflation.
        return DataBindingUtil.inflate(inflater, R.layout.our_offer_view, root, attachToRoot);
    }

    public static OurOfferViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.our_offer_view, null, false);
    }

    public static OurOfferViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
