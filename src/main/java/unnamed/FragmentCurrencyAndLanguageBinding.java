/*
 * Gives typed access to nine id-bearing views of currency_and_language_fragment: four currency
 * text views, four language text views and a confirm button. mapBindings scans the inflated tree
 * once into a ten-slot array, with the root in slot 0 and slots 1 to 9 assigned by sViewsWithIds.
 * The private constructor casts each slot into its field. The layout has no variables, so binding
 * work is limited to setting and clearing a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout currency_and_language_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class FragmentCurrencyAndLanguageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow alphabetical id order, not screen order. For example,
        // firstCurrencyTextView is 2 and fourthCurrencyTextView is 4, ahead of
        // secondCurrencyTextView at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.firstCurrencyTextView, 2);
        sViewsWithIds.put(R.id.firstLanguageTextView, 3);
        sViewsWithIds.put(R.id.fourthCurrencyTextView, 4);
        sViewsWithIds.put(R.id.fourthLanguageTextView, 5);
        sViewsWithIds.put(R.id.secondCurrencyTextView, 6);
        sViewsWithIds.put(R.id.secondLanguageTextView, 7);
        sViewsWithIds.put(R.id.thirdCurrencyTextView, 8);
        sViewsWithIds.put(R.id.thirdLanguageTextView, 9);
    }

    public final Button confirmButton;
    public final TextView firstCurrencyTextView;
    public final TextView firstLanguageTextView;
    public final TextView fourthCurrencyTextView;
    public final TextView fourthLanguageTextView;
    public final TextView secondCurrencyTextView;
    public final TextView secondLanguageTextView;
    public final TextView thirdCurrencyTextView;
    public final TextView thirdLanguageTextView;

    /**
     * Starts at -1 with every bit set, so a fresh binding reports pending bindings before
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCurrencyAndLanguageBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is one root slot plus the nine ids mapped above. Adding a view id means raising
        // this count and adding a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCurrencyAndLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.confirmButton = (Button) bindings[1];
        this.firstCurrencyTextView = (TextView) bindings[2];
        this.firstLanguageTextView = (TextView) bindings[3];
        this.fourthCurrencyTextView = (TextView) bindings[4];
        this.fourthLanguageTextView = (TextView) bindings[5];
        this.secondCurrencyTextView = (TextView) bindings[6];
        this.secondLanguageTextView = (TextView) bindings[7];
        this.thirdCurrencyTextView = (TextView) bindings[8];
        this.thirdLanguageTextView = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned. It marks the binding dirty and asks the base class
        // to rebind.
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
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings take when they write
            // the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so setting a variable on this binding has no effect.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentCurrencyAndLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.currency_and_language_fragment, root, attachToRoot);
    }

    public static FragmentCurrencyAndLanguageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.currency_and_language_fragment, null, false);
    }

    public static FragmentCurrencyAndLanguageBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
