/*
 * Gives typed access to the introduction screen's accept button, check box and terms text, and
 * binds no data to them. The constructor maps the inflated layout into four slots, with the root
 * at 0 and those views at 1 to 3. It then queues a first rebind through invalidateAll. Since
 * executeBindings has nothing to write, that rebind only resets the dirty flags to zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout introduction_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class IntroductionFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every slot number here must stay below 4, the array size passed to mapBindings.
        sViewsWithIds.put(R.id.acceptButton, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.termsAndConditionsTextView, 3);
    }

    public final Button acceptButton;
    public final CheckBox checkBox;
    public final TextView termsAndConditionsTextView;

    /**
     * Starts with all bits set, and invalidateAll in the constructor replaces that value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public IntroductionFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IntroductionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.acceptButton = (Button) bindings[1];
        this.checkBox = (CheckBox) bindings[2];
        this.termsAndConditionsTextView = (TextView) bindings[3];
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

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass zeroes the flags.
        synchronized (this) {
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

    public static IntroductionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.introduction_fragment, root, attachToRoot);
    }

    public static IntroductionFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.introduction_fragment, null, false);
    }

    public static IntroductionFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
