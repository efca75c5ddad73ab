/*
 * Holds typed references to the giveaway details screen's views and writes the bound giveaway's
 * title into the one view that carries a binding expression. The constructor maps the inflated
 * tree into a 24-slot array, fills the fields from it, then marks everything dirty so that a first
 * rebind is queued. setGiveaway and invalidateAll both set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the same lock, and it updates
 * the title when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quadalin.R;

/** Binding of layout giveaway_details_fragment (as the data-binding compiler writes it; the layout has variable giveaway). */
public class GiveawayDetailsFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 2 to 23 follow this table, slot 0
     * is the root, and slot 1 is the title view, which has no id here and is placed by its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adHolderView, 2);
        sViewsWithIds.put(R.id.contentHolderConstraintLayout, 3);
        sViewsWithIds.put(R.id.contentHolderScrollView, 4);
        sViewsWithIds.put(R.id.descriptionLabelTextView, 5);
        sViewsWithIds.put(R.id.descriptionTextView, 6);
        sViewsWithIds.put(R.id.entriesLeftTextView, 7);
        sViewsWithIds.put(R.id.entriesTotalTextView, 8);
        sViewsWithIds.put(R.id.indicatorHolderLayout, 9);
        sViewsWithIds.put(R.id.joinButton, 10);
        sViewsWithIds.put(R.id.prizeLabelTextView, 11);
        sViewsWithIds.put(R.id.prizeTextHolder, 12);
        sViewsWithIds.put(R.id.prizeTextView, 13);
        sViewsWithIds.put(R.id.timeLeftLogoImageView, 14);
        sViewsWithIds.put(R.id.timeLeftTextView, 15);
        sViewsWithIds.put(R.id.topView, 16);
        sViewsWithIds.put(R.id.transitionControllerImageView, 17);
        sViewsWithIds.put(R.id.userEntriesImageView, 18);
        sViewsWithIds.put(R.id.userEntriesTextView, 19);
        sViewsWithIds.put(R.id.viewpager, 20);
        sViewsWithIds.put(R.id.winnerLabelTextView, 21);
        sViewsWithIds.put(R.id.winnerTextView, 22);
        sViewsWithIds.put(R.id.winnerUnderlineView, 23);
    }

    private final TextView mboundView1;
    public final FrameLayout adHolderView;
    public final ConstraintLayout contentHolderConstraintLayout;
    public final NestedScrollView contentHolderScrollView;
    public final TextView descriptionLabelTextView;
    public final TextView descriptionTextView;
    public final TextSwitcher entriesLeftTextView;
    public final TextView entriesTotalTextView;
    public final LinearLayout indicatorHolderLayout;
    public final Button joinButton;
    public final TextView prizeLabelTextView;
    public final LinearLayout prizeTextHolder;
    public final TextView prizeTextView;
    public final ImageView timeLeftLogoImageView;
    public final TextView timeLeftTextView;
    public final View topView;
    public final ImageView transitionControllerImageView;
    public final ImageView userEntriesImageView;
    public final TextView userEntriesTextView;
    public final ViewPager viewpager;
    public final TextView winnerLabelTextView;
    public final TextView winnerTextView;
    public final View winnerUnderlineView;

    private Giveaway mGiveaway;
    /**
     * Bit 0x1 means the giveaway changed and bit 0x2 means a full rebind was requested. Starting
     * at -1 keeps every bit set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public GiveawayDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the slot count: the root, the title view and the 22 views with ids. It must exceed
        // 23, the largest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private GiveawayDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the count of observed fields. No expression here observes anything,
        // so a change inside a Giveaway shows only after another setGiveaway or invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.adHolderView = (FrameLayout) bindings[2];
        this.contentHolderConstraintLayout = (ConstraintLayout) bindings[3];
        this.contentHolderScrollView = (NestedScrollView) bindings[4];
        this.descriptionLabelTextView = (TextView) bindings[5];
        this.descriptionTextView = (TextView) bindings[6];
        this.entriesLeftTextView = (TextSwitcher) bindings[7];
        this.entriesTotalTextView = (TextView) bindings[8];
        this.indicatorHolderLayout = (LinearLayout) bindings[9];
        this.joinButton = (Button) bindings[10];
        this.prizeLabelTextView = (TextView) bindings[11];
        this.prizeTextHolder = (LinearLayout) bindings[12];
        this.prizeTextView = (TextView) bindings[13];
        this.timeLeftLogoImageView = (ImageView) bindings[14];
        this.timeLeftTextView = (TextView) bindings[15];
        this.topView = (View) bindings[16];
        this.transitionControllerImageView = (ImageView) bindings[17];
        this.userEntriesImageView = (ImageView) bindings[18];
        this.userEntriesTextView = (TextView) bindings[19];
        this.viewpager = (ViewPager) bindings[20];
        this.winnerLabelTextView = (TextView) bindings[21];
        this.winnerTextView = (TextView) bindings[22];
        this.winnerUnderlineView = (View) bindings[23];
        ((View) bindings[0]).setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it in. Since executeBindings tests the mask 0x3, this bit alone
     * rewrites the title from whatever mGiveaway holds, even null.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reports every variable id as unknown, so the giveaway can be set only through
        // setGiveaway.
        return false;
    }

    public void setGiveaway(Giveaway giveaway) {
        this.mGiveaway = giveaway;
        synchronized (this) {
            // ORs in bit 0x1 so that a pending full-rebind bit (0x2) is kept. The lock is the same
            // one executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Giveaway getGiveaway() {
        return mGiveaway;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A setGiveaway that arrives while
            // the views are being updated therefore sets a fresh bit, and this pass does not wipe
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Giveaway giveaway = mGiveaway;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setGiveaway(null) the flags are 0x1, and 0x1 & 0x3 is non-zero, so
            // the title view gets null text.
            this.mboundView1.setText(giveaway != null ? giveaway.getTitle() : null);
        }
    }

    public static GiveawayDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_details_fragment, root, attachToRoot);
    }

    public static GiveawayDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.giveaway_details_fragment, null, false);
    }

    public static GiveawayDetailsFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
