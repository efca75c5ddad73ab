/*
 * Exposes nine id-bearing views of friend_ladder_fragment as public final fields, among them a
 * back control, a friend counter, a ladder list and three link or invite buttons. mapBindings
 * fills a ten-slot array once from the inflated tree, with the root in slot 0 and each mapped id
 * in the slot that sViewsWithIds gives it. The private constructor casts the slots into the
 * fields. No layout variables exist, so the dirty flag is the only binding state.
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

/** Binding of layout friend_ladder_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class FriendLadderFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Unlike the other bindings here, these slots are not in alphabetical id order. Each field
        // in the constructor must read the slot its id is mapped to; for example, ladderRecycler
        // reads slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.numberOfFriends, 2);
        sViewsWithIds.put(R.id.ladderRecycler, 3);
        sViewsWithIds.put(R.id.contentHolderView, 4);
        sViewsWithIds.put(R.id.transitionControllerImageView, 5);
        sViewsWithIds.put(R.id.descriptionTextView, 6);
        sViewsWithIds.put(R.id.shareLinkButton, 7);
        sViewsWithIds.put(R.id.copyLinkButton, 8);
        sViewsWithIds.put(R.id.inviteFriendsButton, 9);
    }

    /**
     * backButton is typed as a TextView, so the view with that id in the layout must be a TextView
     * or a subclass of it.
     */
    public final android.widget.TextView backButton;
    public final android.widget.TextView numberOfFriends;
    public final androidx.recyclerview.widget.RecyclerView ladderRecycler;
    public final android.widget.LinearLayout contentHolderView;
    public final android.widget.ImageView transitionControllerImageView;
    public final android.widget.TextView descriptionTextView;
    public final android.widget.Button shareLinkButton;
    public final android.widget.Button copyLinkButton;
    public final android.widget.Button inviteFriendsButton;

    private long mDirtyFlags = -1L;

    public FriendLadderFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FriendLadderFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.TextView) bindings[1];
        this.numberOfFriends = (android.widget.TextView) bindings[2];
        this.ladderRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        // contentHolderView must be a LinearLayout. If the layout switches to another container,
        // this cast fails at construction.
        this.contentHolderView = (android.widget.LinearLayout) bindings[4];
        this.transitionControllerImageView = (android.widget.ImageView) bindings[5];
        this.descriptionTextView = (android.widget.TextView) bindings[6];
        this.shareLinkButton = (android.widget.Button) bindings[7];
        this.copyLinkButton = (android.widget.Button) bindings[8];
        this.inviteFriendsButton = (android.widget.Button) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and schedules a rebind. executeBindings only resets the flag, since
        // there is nothing to bind.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with hasPendingBindings, which then reports false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FriendLadderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.friend_ladder_fragment, root, attachToRoot);
    }

    public static FriendLadderFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.friend_ladder_fragment, null, false);
    }

    public static FriendLadderFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
