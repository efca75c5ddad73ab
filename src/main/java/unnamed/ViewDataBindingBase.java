/*
 * Holds the views of a reward-steps layout split into a left and a right side, plus the root
 * layout and a step image. Each side has its own collect button, group, reward image, reward
 * container, split line and reward text. Because the class is abstract, a subclass must find all
 * fourteen views and pass them to the protected constructor, which stores them as public final
 * fields. The base keeps no dirty state of its own. hasPendingBindings and executeBindings forward
 * to the abstract e() and a(), so the subclass alone decides whether a rebind is pending and what
 * it does.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalin.base.view.customviews.GivvyButton;
import com.quadalin.base.view.customviews.GivvyTextView;

/** Abstract binding of RewardStepsBinding's layout (as the data-binding compiler writes it; the layout has no variables). */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    /**
     * Public and final, so each view reference is fixed for the binding's life and can be read
     * directly by screen code.
     */
    public final ConstraintLayout rootLayout;
    public final GivvyButton leftCollectButton;
    public final Group leftGroup;
    public final ImageView leftRewardImageView;
    public final ConstraintLayout leftRewardView;
    public final GivvyTextView leftSplitLine;
    public final GivvyTextView leftStepRewardTextView;
    public final GivvyButton rightCollectButton;
    public final Group rightGroup;
    public final ImageView rightRewardImageView;
    public final ConstraintLayout rightRewardView;
    public final GivvyTextView rightSplitLine;
    public final GivvyTextView rightStepRewardTextView;
    public final ImageView stepImageView;

    protected ViewDataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout rootLayout, GivvyButton leftCollectButton, Group leftGroup,
                                  ImageView leftRewardImageView, ConstraintLayout leftRewardView, GivvyTextView leftSplitLine,
                                  GivvyTextView leftStepRewardTextView, GivvyButton rightCollectButton, Group rightGroup,
                                  ImageView rightRewardImageView, ConstraintLayout rightRewardView, GivvyTextView rightSplitLine,
                                  GivvyTextView rightStepRewardTextView, ImageView stepImageView) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leftCollectButton = leftCollectButton;
        this.leftGroup = leftGroup;
        this.leftRewardImageView = leftRewardImageView;
        this.leftRewardView = leftRewardView;
        this.leftSplitLine = leftSplitLine;
        this.leftStepRewardTextView = leftStepRewardTextView;
        this.rightCollectButton = rightCollectButton;
        this.rightGroup = rightGroup;
        this.rightRewardImageView = rightRewardImageView;
        this.rightRewardView = rightRewardView;
        this.rightSplitLine = rightSplitLine;
        this.rightStepRewardTextView = rightStepRewardTextView;
        this.stepImageView = stepImageView;
    }

    /** hasPendingBindings under the short name the subclass overrides. */
    public abstract boolean e();

    /** executeBindings under the short name the subclass overrides. */
    public abstract void a();

    @Override
    public boolean hasPendingBindings() {
        // The answer comes only from e(), so a subclass that keeps dirty flags must report them
        // there.
        return e();
    }

    @Override
    protected void executeBindings() {
        // Runs the subclass's a() as the body of every rebind. The base adds no locking or flag
        // clearing, so a() must do both if they are needed.
        a();
    }
}
