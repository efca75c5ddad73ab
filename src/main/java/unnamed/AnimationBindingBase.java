package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quadalin.base.view.customviews.GivvyButton;

/** Abstract binding of AnimationPlaceholderBinding's layout (as the data-binding compiler writes it; the layout has no variables). */
public abstract class AnimationBindingBase extends ViewDataBinding {
    public final LottieAnimationView imagePlaceHolder;
    public final GivvyButton stopButton;

    protected AnimationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   LottieAnimationView imagePlaceHolder, GivvyButton stopButton) {
        super(bindingComponent, root, localFieldCount);
        this.imagePlaceHolder = imagePlaceHolder;
        this.stopButton = stopButton;
    }

    /** hasPendingBindings under the short name the subclass overrides. */
    public abstract boolean e();

    /** executeBindings under the short name the subclass overrides. */
    public abstract void a();

    @Override
    public boolean hasPendingBindings() {
        return e();
    }

    @Override
    protected void executeBindings() {
        a();
    }
}
