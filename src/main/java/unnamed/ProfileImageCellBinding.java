/*
 * Binds profile_image_cell to five views and a User whose photo goes into profileImageView. Two
 * dirty bits share mDirtyFlags: setUser sets 0x1 and invalidateAll sets 0x2. executeBindings takes
 * and clears them under the lock, then loads the photo if either bit was set and a user is
 * present. The user is only set through setUser, since setVariable accepts no id.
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

/** Binding of layout profile_image_cell (as the data-binding compiler writes it; variable user). */
public class ProfileImageCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationButton, 1);
        sViewsWithIds.put(R.id.settingsButton, 2);
        sViewsWithIds.put(R.id.profileImageView, 3);
        sViewsWithIds.put(R.id.profileImageViewDefault, 4);
        sViewsWithIds.put(R.id.profileNameTextView, 5);
    }

    public final android.widget.ImageView notificationButton;
    public final android.widget.TextView settingsButton;
    public final android.widget.ImageView profileImageView;
    public final android.widget.ImageView profileImageViewDefault;
    public final android.widget.TextView profileNameTextView;

    /**
     * Read outside the lock in executeBindings. A null value skips the image load and leaves the
     * view as it was.
     */
    private User mUser;

    private long mDirtyFlags = -1L;

    public ProfileImageCellBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileImageCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.notificationButton = (android.widget.ImageView) bindings[1];
        this.settingsButton = (android.widget.TextView) bindings[2];
        this.profileImageView = (android.widget.ImageView) bindings[3];
        this.profileImageViewDefault = (android.widget.ImageView) bindings[4];
        this.profileNameTextView = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment overwrites any pending 0x1, which loses nothing, because executeBindings
            // treats 0x2 the same as 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, so the generic variable path never reaches mUser; only setUser does.
        return false;
    }

    public void setUser(User user) {
        this.mUser = user;
        synchronized (this) {
            // OR keeps a pending 0x2, so after construction followed by setUser the flags read
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public User getUser() {
        return mUser;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setUser that arrives during the pass sets
            // a fresh bit. Its own requestRebind then triggers another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        // The mask 0x3 covers both bits: 0x2 after invalidateAll, 0x1 after setUser, or 0x3 after
        // both all pass. A null user skips the call even when bits are set.
        if ((dirtyFlags & 0x3L) != 0 && user != null) {
            ImageLoader.loadCircularImage(this.profileImageView, user.getPhoto());
        }
    }

    public static ProfileImageCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_image_cell, root, attachToRoot);
    }

    public static ProfileImageCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_image_cell, null, false);
    }

    public static ProfileImageCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
