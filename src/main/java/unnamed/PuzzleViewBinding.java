/*
 * Binds puzzle_view to eighteen views: a timer text, an explanation text, a main image with its
 * progress bar, a background view, a linear layout and twelve image cells. The public constructor
 * has mapBindings place each id-bearing view into a 19-slot array, and the private constructor
 * casts each slot into its typed field. No variables or observed fields exist, so setVariable and
 * onFieldChange both answer false, and a rebind only clears the dirty flag.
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

/** Binding of layout puzzle_view (as the data-binding compiler writes it; the layout has no variables). */
public class PuzzleViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the non-cell views, then gridCell1 takes 7 through gridCell12 at 18. Cell
     * k therefore sits in slot k + 6; for example gridCell5 is in slot 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timerPostTextView, 1);
        sViewsWithIds.put(R.id.explanationView, 2);
        sViewsWithIds.put(R.id.mainImageView, 3);
        sViewsWithIds.put(R.id.imageProgressBar, 4);
        sViewsWithIds.put(R.id.backgroundView, 5);
        sViewsWithIds.put(R.id.gridLayout, 6);
        sViewsWithIds.put(R.id.gridCell1, 7);
        sViewsWithIds.put(R.id.gridCell2, 8);
        sViewsWithIds.put(R.id.gridCell3, 9);
        sViewsWithIds.put(R.id.gridCell4, 10);
        sViewsWithIds.put(R.id.gridCell5, 11);
        sViewsWithIds.put(R.id.gridCell6, 12);
        sViewsWithIds.put(R.id.gridCell7, 13);
        sViewsWithIds.put(R.id.gridCell8, 14);
        sViewsWithIds.put(R.id.gridCell9, 15);
        sViewsWithIds.put(R.id.gridCell10, 16);
        sViewsWithIds.put(R.id.gridCell11, 17);
        sViewsWithIds.put(R.id.gridCell12, 18);
    }

    public final android.widget.TextView timerPostTextView;
    public final android.widget.TextView explanationView;
    public final android.widget.ImageView mainImageView;
    public final android.widget.ProgressBar imageProgressBar;
    public final android.view.View backgroundView;
    public final android.widget.LinearLayout gridLayout;
    public final android.widget.ImageView gridCell1;
    public final android.widget.ImageView gridCell2;
    public final android.widget.ImageView gridCell3;
    public final android.widget.ImageView gridCell4;
    public final android.widget.ImageView gridCell5;
    public final android.widget.ImageView gridCell6;
    public final android.widget.ImageView gridCell7;
    public final android.widget.ImageView gridCell8;
    public final android.widget.ImageView gridCell9;
    public final android.widget.ImageView gridCell10;
    public final android.widget.ImageView gridCell11;
    public final android.widget.ImageView gridCell12;

    private long mDirtyFlags = -1L;

    public PuzzleViewBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is one root slot plus eighteen mapped views. Adding a view to sViewsWithIds needs
        // this count raised to cover its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PuzzleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 tells ViewDataBinding there are no observable fields to track, which matches
        // onFieldChange refusing every change.
        super(bindingComponent, root, 0);
        this.timerPostTextView = (android.widget.TextView) bindings[1];
        this.explanationView = (android.widget.TextView) bindings[2];
        this.mainImageView = (android.widget.ImageView) bindings[3];
        // Slot 4 must hold a ProgressBar and slot 6 a LinearLayout; a view of another type there
        // makes the cast throw ClassCastException during construction.
        this.imageProgressBar = (android.widget.ProgressBar) bindings[4];
        this.backgroundView = (android.view.View) bindings[5];
        this.gridLayout = (android.widget.LinearLayout) bindings[6];
        // Cells are read from slots 7 to 18 in order. Each one must be an ImageView in the layout,
        // or the cast throws.
        this.gridCell1 = (android.widget.ImageView) bindings[7];
        this.gridCell2 = (android.widget.ImageView) bindings[8];
        this.gridCell3 = (android.widget.ImageView) bindings[9];
        this.gridCell4 = (android.widget.ImageView) bindings[10];
        this.gridCell5 = (android.widget.ImageView) bindings[11];
        this.gridCell6 = (android.widget.ImageView) bindings[12];
        this.gridCell7 = (android.widget.ImageView) bindings[13];
        this.gridCell8 = (android.widget.ImageView) bindings[14];
        this.gridCell9 = (android.widget.ImageView) bindings[15];
        this.gridCell10 = (android.widget.ImageView) bindings[16];
        this.gridCell11 = (android.widget.ImageView) bindings[17];
        this.gridCell12 = (android.widget.ImageView) bindings[18];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass only after every field is filled.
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
            // True from construction until the first executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is no field change to handle, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in the layout is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public static PuzzleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates puzzle_view through DataBindingUtil. attachToRoot decides whether the root is
        // added to the parent or only takes layout params from it.
        return DataBindingUtil.inflate(inflater, R.layout.puzzle_view, root, attachToRoot);
    }

    public static PuzzleViewBinding inflate(LayoutInflater inflater) {
        // A null parent and false give an unattached root without parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.puzzle_view, null, false);
    }

    public static PuzzleViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
