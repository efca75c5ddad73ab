package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalin.base.view.customviews.GivvyTextView;
import com.quadalin.shared.view.customViews.RoundedCornerImageView;

/** Abstract binding of RoundedImageBinding's layout (as the data-binding compiler writes it): its views and its model variable. */
public abstract class RoundedImageBindingBase extends ViewDataBinding {
    public final RoundedCornerImageView imageView;
    public final GivvyTextView subtitleView;
    public final GivvyTextView titleView;

    protected ImageTextItem model;

    protected RoundedImageBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      RoundedCornerImageView imageView, GivvyTextView subtitleView, GivvyTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setModel(ImageTextItem model);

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
