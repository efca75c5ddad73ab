/*
 * Declares the views of a giveaway cell layout and the giveaway the cell shows, leaving the
 * binding logic to a subclass. The subclass constructor supplies the views to this constructor,
 * which stores each one in a public final field. setGiveaway and markAllDirty are also implemented
 * by the subclass. invalidateAll is routed to markAllDirty, so only the subclass decides which
 * flags become dirty.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalin.base.view.customviews.GivvyButton;
import com.quadalin.base.view.customviews.GivvyTextView;
import com.quadalin.shared.view.customViews.RoundedCornerImageView;

/** Abstract binding of GiveawayCellBinding's layout (as the data-binding compiler writes it): its views and its giveaway variable. */
public abstract class GiveawayCellBindingBase extends ViewDataBinding {
    public final ImageView entriesLeftImageView;
    /**
     * entriesLeftTextView is a TextSwitcher, not a text view. Text changes on it go through
     * setText or setCurrentText, which swap or replace its child views.
     */
    public final TextSwitcher entriesLeftTextView;
    public final GivvyTextView entriesTotalTextView;
    public final ImageView entryPriceImageView;
    public final GivvyTextView entryPriceTextView;
    public final ConstraintLayout giveawayCellHolderConstraintLayout;
    public final RoundedCornerImageView giveawayImageView;
    public final RoundedCornerImageView giveawayPrizeImageView;
    public final GivvyTextView giveawayTitleTextView;
    public final GivvyButton joinButton;
    public final GivvyTextView prizeLabelTextView;
    public final ConstraintLayout prizeTextHolder;
    public final GivvyTextView prizeTextView;
    public final ImageView timeLeftLogoImageView;
    public final GivvyTextView timeLeftTextView;
    public final ImageView userEntriesImageView;
    public final GivvyTextView userEntriesTextView;
    public final ImageView winnerLogoImageView;
    public final GivvyTextView winnerNameTextView;

    /**
     * Null until a subclass's setGiveaway stores a value, because nothing in this class writes it.
     */
    protected Giveaway giveaway;

    /**
     * Views are passed in alphabetical order of the field names. A subclass must keep that order,
     * because neighbouring arguments of the same type, such as the two RoundedCornerImageView
     * ones, would swap silently.
     */
    protected GiveawayCellBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      ImageView entriesLeftImageView, TextSwitcher entriesLeftTextView,
                                      GivvyTextView entriesTotalTextView, ImageView entryPriceImageView,
                                      GivvyTextView entryPriceTextView, ConstraintLayout giveawayCellHolderConstraintLayout,
                                      RoundedCornerImageView giveawayImageView, RoundedCornerImageView giveawayPrizeImageView,
                                      GivvyTextView giveawayTitleTextView, GivvyButton joinButton,
                                      GivvyTextView prizeLabelTextView, ConstraintLayout prizeTextHolder,
                                      GivvyTextView prizeTextView, ImageView timeLeftLogoImageView,
                                      GivvyTextView timeLeftTextView, ImageView userEntriesImageView,
                                      GivvyTextView userEntriesTextView, ImageView winnerLogoImageView,
                                      GivvyTextView winnerNameTextView) {
        // localFieldCount sizes the base class's table of observed objects, and the subclass
        // passes the count its layout needs.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored as given. The constructor checks nothing, so a null argument leaves
        // the field null.
        this.entriesLeftImageView = entriesLeftImageView;
        this.entriesLeftTextView = entriesLeftTextView;
        this.entriesTotalTextView = entriesTotalTextView;
        this.entryPriceImageView = entryPriceImageView;
        this.entryPriceTextView = entryPriceTextView;
        this.giveawayCellHolderConstraintLayout = giveawayCellHolderConstraintLayout;
        this.giveawayImageView = giveawayImageView;
        this.giveawayPrizeImageView = giveawayPrizeImageView;
        this.giveawayTitleTextView = giveawayTitleTextView;
        this.joinButton = joinButton;
        this.prizeLabelTextView = prizeLabelTextView;
        this.prizeTextHolder = prizeTextHolder;
        this.prizeTextView = prizeTextView;
        this.timeLeftLogoImageView = timeLeftLogoImageView;
        this.timeLeftTextView = timeLeftTextView;
        this.userEntriesImageView = userEntriesImageView;
        this.userEntriesTextView = userEntriesTextView;
        this.winnerLogoImageView = winnerLogoImageView;
        this.winnerNameTextView = winnerNameTextView;
    }

    public abstract void setGiveaway(Giveaway giveaway);

    /** invalidateAll under the name the subclass gives it. */
    public abstract void markAllDirty();

    /**
     * markAllDirty must not call invalidateAll. Doing so would call markAllDirty again and recurse
     * until the stack overflows.
     */
    @Override
    public void invalidateAll() {
        markAllDirty();
    }
}
