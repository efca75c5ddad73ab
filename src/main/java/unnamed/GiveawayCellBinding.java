/*
 * Binds one giveaway cell: it maps 20 view slots, hands them to the base class, and writes a
 * Giveaway's entry price text, first image and title into three views. setGiveaway stores the
 * object, sets dirty bit 0x1 and requests a rebind, and markAllDirty sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, then refreshes the three views when either bit was
 * set.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;
import com.quadalin.base.view.customviews.GivvyButton;
import com.quadalin.base.view.customviews.GivvyTextView;
import com.quadalin.shared.view.customViews.RoundedCornerImageView;

import java.util.List;

public class GiveawayCellBinding extends GiveawayCellBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The initial all-bits value is overwritten by markAllDirty's 0x2 before the constructor
     * returns.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.giveawayCellHolderConstraintLayout, 4);
        sViewsWithIds.put(R.id.prizeTextHolder, 5);
        sViewsWithIds.put(R.id.giveawayPrizeImageView, 6);
        sViewsWithIds.put(R.id.prizeTextView, 7);
        sViewsWithIds.put(R.id.prizeLabelTextView, 8);
        sViewsWithIds.put(R.id.entryPriceImageView, 9);
        sViewsWithIds.put(R.id.entriesLeftImageView, 10);
        sViewsWithIds.put(R.id.entriesLeftTextView, 11);
        sViewsWithIds.put(R.id.entriesTotalTextView, 12);
        sViewsWithIds.put(R.id.userEntriesImageView, 13);
        sViewsWithIds.put(R.id.userEntriesTextView, 14);
        sViewsWithIds.put(R.id.winnerLogoImageView, 15);
        sViewsWithIds.put(R.id.winnerNameTextView, 16);
        sViewsWithIds.put(R.id.timeLeftLogoImageView, 17);
        sViewsWithIds.put(R.id.timeLeftTextView, 18);
        sViewsWithIds.put(R.id.joinButton, 19);
    }


    public GiveawayCellBinding(DataBindingComponent bindingComponent, View root)
    {
        // Slots 4 to 19 come from sViewsWithIds, while slots 0 to 3 have no entry in that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20
                , sIncludes, sViewsWithIds));
    }

    public GiveawayCellBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]     //entriesLeftImageView
                , (TextSwitcher) bindings[11]     //entriesLeftTextView
                , (GivvyTextView) bindings[12]    //entriesTotalTextView
                , (ImageView) bindings[9]      //entryPriceImageView
                , (GivvyTextView) bindings[3]
                , (ConstraintLayout) bindings[4] //giveawayCellHolderConstraintLayout
                , (RoundedCornerImageView) bindings[1]
                , (RoundedCornerImageView) bindings[6]       //giveawayPrizeImageView
                , (GivvyTextView) bindings[2]
                , (GivvyButton) bindings[19]       //joinButton
                , (GivvyTextView) bindings[8]     //prizeLabelTextView
                , (ConstraintLayout) bindings[5] //prizeTextHolder
                , (GivvyTextView) bindings[7]     //prizeTextView
                , (ImageView) bindings[17]     //timeLeftLogoImageView
                , (GivvyTextView) bindings[18]    //timeLeftTextView
                , (ImageView) bindings[13]     //userEntriesImageView
                , (GivvyTextView) bindings[14]    //userEntriesTextView
                , (ImageView) bindings[15]     //winnerLogoImageView
                , (GivvyTextView) bindings[16]    //winnerNameTextView
        );
        // Tags are cleared only on the three views that executeBindings writes to and on the root,
        // before setRootTag tags the root.
        this.entryPriceTextView.setTag(null);
        this.giveawayImageView.setTag(null);
        this.giveawayTitleTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setGiveaway call
            // during the pass sets its bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        Giveaway giveaway = this.giveaway;
        String imageUrl = null;
        // The 0x3 mask covers 0x1 from setGiveaway and 0x2 from markAllDirty. After construction
        // the flags are 0x2, so 0x2 & 0x3 = 2 and the views are bound even with no giveaway set,
        // receiving null texts.
        long giveawayChanged = dirtyFlags & 0x3L;
        String entryPrice;
        String title;
        if (giveawayChanged != 0L) {
            List<String> images;
            // A null giveaway leaves all three values null, so the views are cleared rather than
            // keeping stale data from a recycled cell.
            if (giveaway != null) {
                entryPrice = giveaway.getEntryPriceText();
                title = giveaway.getTitle();
                images = giveaway.getImages();
            } else {
                entryPrice = null;
                title = null;
                images = null;
            }
            if (images != null) {
                // imageUrl stays null when either the giveaway or its image list is null; only the
                // first list entry is used.
                imageUrl = ViewDataBinding.getFromList(images, 0);
            }
        } else {
            entryPrice = null;
            title = null;
        }
        // This is the same condition as above, so the null values from the else branch are never
        // written to views.
        if (giveawayChanged != 0L) {
            TextViewBindingAdapter.setText(this.entryPriceTextView, entryPrice);
            ImageLoader.loadCircularImage(this.giveawayImageView, imageUrl);
            TextViewBindingAdapter.setText(this.giveawayTitleTextView, title);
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
            // Assigning 0x2 instead of OR-ing it may drop a pending 0x1, but both bits select the
            // same refresh in executeBindings, so no update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setGiveaway(Giveaway giveaway) {
        this.giveaway = giveaway;
        synchronized(this) {
            // The field is written before the bit is set, so the pass that sees 0x1 reads the new
            // giveaway.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
