/*
 * Holds the views of an award screen's layout for the concrete binding that extends it. The
 * subclass passes each view in through the constructor, and the base keeps them as final public
 * fields. invalidateAll is routed to the abstract markAllDirty, so the subclass owns the
 * dirty-flag state.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quadalin.base.view.customviews.GivvyButton;
import com.quadalin.base.view.customviews.GivvyTextView;

/** Abstract binding of AwardFragmentBinding's layout (as the data-binding compiler writes it; the layout has no variables). */
public abstract class AwardFragmentBindingBase extends ViewDataBinding {
    public final GivvyTextView awardTextView;
    public final GivvyButton backButton;
    public final GivvyTextView congratsTextView;
    public final Guideline horizontal25PercentGuideline;
    public final Guideline horizontal85PercentGuideline;
    public final LottieAnimationView imagePlaceHolder;
    public final ConstraintLayout rootLayout;

    /**
     * Views arrive already resolved by the subclass. super must run first, then each field is set
     * once and never changes afterwards.
     */
    protected AwardFragmentBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       GivvyTextView awardTextView, GivvyButton backButton, GivvyTextView congratsTextView,
                                       Guideline horizontal25PercentGuideline, Guideline horizontal85PercentGuideline,
                                       LottieAnimationView imagePlaceHolder, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.awardTextView = awardTextView;
        this.backButton = backButton;
        this.congratsTextView = congratsTextView;
        this.horizontal25PercentGuideline = horizontal25PercentGuideline;
        this.horizontal85PercentGuideline = horizontal85PercentGuideline;
        this.imagePlaceHolder = imagePlaceHolder;
        this.rootLayout = rootLayout;
    }

    /** invalidateAll under the name the subclass gives it. */
    public abstract void markAllDirty();

    /**
     * The dirty flags live in the subclass, so this override only forwards. Whatever markAllDirty
     * does is the whole effect of invalidateAll.
     */
    @Override
    public void invalidateAll() {
        markAllDirty();
    }
}
