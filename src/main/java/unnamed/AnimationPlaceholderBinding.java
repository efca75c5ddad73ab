/*
 * Binds a layout that holds a Lottie animation view and a button, which sIncludes' companion
 * sViewsWithIds assigns to slots 1 and 2, with the root in slot 0. The layout has no variables, so
 * binding work is limited to the dirty flags: invalidateAll marks the binding dirty, e reports
 * pending work while any bit is set, and a clears the flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

public class AnimationPlaceholderBinding extends AnimationBindingBase {
  public static final ViewDataBinding.j sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imagePlaceHolder, 1);
    sViewsWithIds.put(R.id.stopButton, 2);
  }
  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * it to 0x1.
   */
  public long mDirtyFlags = -1L;
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public AnimationPlaceholderBinding(DataBindingComponent bindingComponent, View root) {
    // The count 3 covers slot 0 for the root and the two id-mapped slots read below.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public AnimationPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.airbnb.lottie.LottieAnimationView) bindings[1]
      , (com.quadalin.base.view.customviews.GivvyButton) bindings[2]
      );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // attaches this binding to the root view
    a(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    f();
  }

  // Whether bindings are still pending.
  @Override
  public boolean e() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // Nothing is bound here; only the dirty flags are cleared.
  @Override
  public void a() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
}
