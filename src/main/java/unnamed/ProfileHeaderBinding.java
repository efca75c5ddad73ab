/*
 * Binds a User's photo into the image view of a profile header layout. mapBindings fills 8 slots,
 * and the table assigns ids to slots 2 to 7; slot 1 has no table entry. Two bits in mDirtyFlags
 * record work under this object's lock: setProfileModel sets 1 and invalidateAll sets 2.
 * executeBindings takes a snapshot of the flags, clears them, and when either bit is set loads the
 * model's photo into profileImageView through ImageLoader.loadCircularImage.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

public class ProfileHeaderBinding extends ProfileHeaderBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.imagePlaceHolder, 2);
        sViewsWithIds.put(R.id.imageUpperPlaceHolder, 3);
        sViewsWithIds.put(R.id.profileImageViewDefault, 4);
        sViewsWithIds.put(R.id.notificationsImageView, 5);
        sViewsWithIds.put(R.id.settingsImageView, 6);
        sViewsWithIds.put(R.id.profileNameTextView, 7);
    }

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setProfileModel(User profileModel) {
        this.profileModel = profileModel;
        synchronized (this) {
            // OR keeps a pending invalidate bit, so flags of 2 become 3 after this call.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.quadalin.shared.view.customViews.RoundedCornerImageView) bindings[1]
                , (com.quadalin.shared.view.customViews.RoundedCornerImageView) bindings[4]
                , (com.quadalin.base.view.customviews.GivvyTextView) bindings[7]
                , (android.widget.ImageView) bindings[6]
        );
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        profileImageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops bit 1, but bit 2 alone still passes the 0x3 test, so the photo is
            // reloaded.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock means a setProfileModel call made
            // during the pass sets fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User profileModel = this.profileModel;
        java.lang.String profileModelPhoto = null;

        // 0x3 covers both bits; for example, flags of 1 give 1 & 3 = 1, so the photo is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the photo stays null, and the loader is called with null.
                if (profileModel != null) {
                    profileModelPhoto = profileModel.getPhoto();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadCircularImage(this.profileImageView, profileModelPhoto);
        }
    }
}
