/*
 * Binds a referral list cell. The user's name is written into the text view in slot 1, which is
 * not in the id table. The place text, the two profile images and the lifetime-credits text are
 * exposed as fields for callers to fill. setUser stores the UserReferral and raises dirty bit 0x1,
 * while invalidateAll raises bit 0x2. Either bit makes the scheduled executeBindings write the
 * name. When no user is set, the text is set to null.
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

/** Binding of layout user_referral_cell (as the data-binding compiler writes it; variable user). */
public class UserReferralCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the mapped array. Slot 1 is missing because the name view is
        // found through its layout tag, not by id.
        sViewsWithIds.put(R.id.placeTextView, 2);
        sViewsWithIds.put(R.id.profilePlaceHolderImageView, 3);
        sViewsWithIds.put(R.id.profileImageView, 4);
        sViewsWithIds.put(R.id.lifetimeCreditsTextView, 5);
    }

    public final android.widget.TextView placeTextView;
    public final android.widget.ImageView profilePlaceHolderImageView;
    public final android.widget.ImageView profileImageView;
    public final android.widget.TextView lifetimeCreditsTextView;
    private final android.widget.TextView mboundView1;

    /**
     * Read only when the rebind runs, so if several users are set between rebinds, only the last
     * one is shown.
     */
    private UserReferral mUser;

    /**
     * Bit 0x1 marks a changed user and 0x2 a full invalidation. The all-bits starting value is
     * replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserReferralCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserReferralCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.placeTextView = (android.widget.TextView) bindings[2];
        this.profilePlaceHolderImageView = (android.widget.ImageView) bindings[3];
        this.profileImageView = (android.widget.ImageView) bindings[4];
        this.lifetimeCreditsTextView = (android.widget.TextView) bindings[5];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that let mapBindings find this view, since the view has no entry in the
        // id table.
        this.mboundView1.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone forces the name to be rewritten from whatever mUser holds, even if
            // setUser was never called.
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
        return false;
    }

    public void setUser(UserReferral user) {
        // The user is stored before the flag is raised, so the rebind that requestRebind schedules
        // reads the new value.
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public UserReferral getUser() {
        return mUser;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step. A setUser that arrives while this
            // method runs raises a fresh flag and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserReferral user = mUser;
        // 0x3 accepts both a new user (0x1) and invalidateAll (0x2). For example, after only
        // setUser the flags are 0x1, 0x1 & 0x3 = 1, and the name is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(user != null ? user.getUsername() : null);
        }
    }

    public static UserReferralCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.user_referral_cell, root, attachToRoot);
    }

    public static UserReferralCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.user_referral_cell, null, false);
    }

    public static UserReferralCellBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
