/*
 * Binds the award screen's layout to a generated binding class. The first constructor maps the
 * root's views into a 7-slot array, using sViewsWithIds to place the six id-bearing views in slots
 * 1 to 6. The second constructor hands those slots to the base class, clears the root layout's
 * tag, tags the root and calls markAllDirty. The class declares no bound variables, so
 * executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quadalin.R;
import com.quadalin.base.view.customviews.GivvyButton;
import com.quadalin.base.view.customviews.GivvyTextView;

public class AwardFragmentBinding extends AwardFragmentBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0, the root ConstraintLayout, has
     * no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set, but markAllDirty in the constructor replaces it with 1 before any
     * caller can see it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imagePlaceHolder, 1);
        sViewsWithIds.put(R.id.congratsTextView, 2);
        sViewsWithIds.put(R.id.horizontal_25_percent_guideline, 3);
        sViewsWithIds.put(R.id.horizontal_85_percent_guideline, 4);
        sViewsWithIds.put(R.id.awardTextView, 5);
        sViewsWithIds.put(R.id.backButton, 6);
    }

    public AwardFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots hold the root in slot 0 plus the six ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }

    public AwardFragmentBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (GivvyTextView) bindings[5]    //awardTextView
                , (GivvyButton) bindings[6]      //backButton
                , (GivvyTextView) bindings[2]    //congratsTextView
                , (Guideline) bindings[3]        //horizontal_25_percent_guideline
                , (Guideline) bindings[4]        //horizontal_85_percent_guideline
                , (LottieAnimationView) bindings[1]  //imagePlaceHolder
                , (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so a pass just resets the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    /** Marks all bindings dirty and requests a rebind. */
    public void markAllDirty() {
        synchronized (this) {
            // Any nonzero value counts as pending; requestRebind runs outside the lock so that
            // scheduling the pass does not hold this object's monitor.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
