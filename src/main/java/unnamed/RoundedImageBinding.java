/*
 * Binds an ImageTextItem to a layout with a rounded image and two text views. setModel stores the
 * model, sets dirty bit 0 and requests a rebind; a takes and clears the flags under the lock,
 * then, if either bit is set, reads image, title and subtitle from the model and pushes them into
 * the views. A null model pushes null into all three.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RoundedImageBinding extends RoundedImageBindingBase {
  public static final ViewDataBinding.j sIncludes = null;
  /**
   * No views are looked up by id; all four come from bindings, and the count 4 passed below covers
   * slots 0 to 3.
   */
  public static final SparseIntArray sViewsWithIds = null;
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public RoundedImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public RoundedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.quadalin.shared.view.customViews.RoundedCornerImageView) bindings[1]
      , (com.quadalin.base.view.customviews.GivvyTextView) bindings[3]
      , (com.quadalin.base.view.customviews.GivvyTextView) bindings[2]
      );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    // attaches this binding to the root view
    a(root);
    // The mDirtyFlags field initializer runs before this constructor body, so this call replaces
    // its all-ones value with 0x2.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  @Override
  public void setModel(ImageTextItem model) {
    this.model = model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // notifies listeners that the model property changed
    a(7);
    super.f();
  }

  // Applies the pending bindings to the views.
  @Override
  public void a() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and zeroing under the lock means a change made while views are being updated
        // sets fresh bits and is picked up on the next pass rather than lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String androidXDatabindingViewDataBindingSafeUnboxModelImage = null;
    String androidXDatabindingViewDataBindingSafeUnboxModelSubtitle = null;
    ImageTextItem model = this.model;
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.image
                    androidXDatabindingViewDataBindingSafeUnboxModelImage = model.getImage();
                    // read model.subtitle
                    androidXDatabindingViewDataBindingSafeUnboxModelSubtitle = model.getSubtitle();
                    // read model.title
                    androidXDatabindingViewDataBindingSafeUnboxModelTitle = model.getTitle();
                }
    }
    // E.g. right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views are
    // bound even before setModel.
    if ((dirtyFlags & 0x3L) != 0) {

        ImageLoader.loadCircularImage(this.imageView, androidXDatabindingViewDataBindingSafeUnboxModelImage);
        TextViewBindingAdapter.setText(this.titleView, androidXDatabindingViewDataBindingSafeUnboxModelTitle);
        TextViewBindingAdapter.setText(this.subtitleView, androidXDatabindingViewDataBindingSafeUnboxModelSubtitle);
    }
  }
  // dirty flag: bit 0 (0x1L) model changed, bit 1 (0x2L) full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
