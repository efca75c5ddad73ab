/*
 * Gives typed access to the single image view of the giveaway image page and binds no data. The
 * constructor maps the inflated tree into a two-slot array, with the root at 0 and the image at 1.
 * It then calls invalidateAll, which sets the one dirty bit and queues a rebind. executeBindings
 * only clears that bit, because the layout has no expressions to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout giveaway_image_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class GiveawayImageFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image goes in slot 1 because the constructor treats slot 0 as the root view.
        sViewsWithIds.put(R.id.image, 1);
    }

    public final ImageView image;

    private long mDirtyFlags = -1L;

    public GiveawayImageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GiveawayImageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings, which is the only place the
     * flags return to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static GiveawayImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_image_fragment, root, attachToRoot);
    }

    public static GiveawayImageFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_image_fragment, null, false);
    }

    public static GiveawayImageFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
