/*
 * Binds a layout with a left and a right reward panel, each having a reward view, text, image,
 * split line, collect button and group, plus a central step image. sViewsWithIds assigns the
 * thirteen ids to slots 1 to 13, the root takes slot 0, and the constructor hands all fourteen
 * views to the superclass in the order its constructor takes them, not by slot number. No
 * variables are bound, so invalidateAll, e and a only set, test and clear mDirtyFlags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

public class RewardStepsBinding extends ViewDataBindingBase {
  public static final ViewDataBinding.j sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.leftRewardView, 1);
    sViewsWithIds.put(R.id.leftStepRewardTextView, 2);
    sViewsWithIds.put(R.id.leftRewardImageView, 3);
    sViewsWithIds.put(R.id.leftSplitLine, 4);
    sViewsWithIds.put(R.id.leftCollectButton, 5);
    sViewsWithIds.put(R.id.stepImageView, 6);
    sViewsWithIds.put(R.id.rightCollectButton, 7);
    sViewsWithIds.put(R.id.rightRewardView, 8);
    sViewsWithIds.put(R.id.rightStepRewardTextView, 9);
    sViewsWithIds.put(R.id.rightRewardImageView, 10);
    sViewsWithIds.put(R.id.rightSplitLine, 11);
    sViewsWithIds.put(R.id.leftGroup, 12);
    sViewsWithIds.put(R.id.rightGroup, 13);
  }
  /**
   * All bits set at start, so e reports pending work until a clears it; invalidateAll narrows it
   * to 0x1.
   */
  public long mDirtyFlags = -1L;

  public RewardStepsBinding(DataBindingComponent bindingComponent, View root) {
    // 14 is the number of slots, 0 through 13, read from bindings below.
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public RewardStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.quadalin.base.view.customviews.GivvyButton) bindings[5]
      , (androidx.constraintlayout.widget.Group) bindings[12]
      , (android.widget.ImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.quadalin.base.view.customviews.GivvyTextView) bindings[4]
      , (com.quadalin.base.view.customviews.GivvyTextView) bindings[2]
      , (com.quadalin.base.view.customviews.GivvyButton) bindings[7]
      , (androidx.constraintlayout.widget.Group) bindings[13]
      , (android.widget.ImageView) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (com.quadalin.base.view.customviews.GivvyTextView) bindings[11]
      , (com.quadalin.base.view.customviews.GivvyTextView) bindings[9]
      , (android.widget.ImageView) bindings[6]
      );
    // rootLayout is the slot 0 view handed to the superclass above.
    this.rootLayout.setTag(null);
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
