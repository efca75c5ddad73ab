/*
 * Holds the six views of a profile coins layout, two text views and four image views, as public
 * final fields. A subclass constructor fills them once and passes the binding component, root view
 * and localFieldCount up to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalin.base.view.customviews.GivvyTextView;
import com.quadalin.shared.view.customViews.RoundedCornerImageView;

/** Abstract binding of ProfileCoinsBinding's layout (as the data-binding compiler writes it; the layout has no variables). */
public abstract class ProfileCoinsBindingBase extends ViewDataBinding {
    public final GivvyTextView coinsCountTextView;
    public final ImageView imageView;
    public final ImageView profileImageView;
    public final ImageView profileImageViewPlaceHolder;
    public final RoundedCornerImageView profilePlaceHolderImageView;
    public final GivvyTextView usernameTextView;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which takes it as the number of
     * observable fields this binding tracks. Each view argument is stored as given, so a subclass
     * must hand over views it has already found in the inflated root.
     */
    protected ProfileCoinsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      GivvyTextView coinsCountTextView, ImageView imageView, ImageView profileImageView,
                                      ImageView profileImageViewPlaceHolder, RoundedCornerImageView profilePlaceHolderImageView,
                                      GivvyTextView usernameTextView) {
        super(bindingComponent, root, localFieldCount);
        this.coinsCountTextView = coinsCountTextView;
        this.imageView = imageView;
        this.profileImageView = profileImageView;
        this.profileImageViewPlaceHolder = profileImageViewPlaceHolder;
        this.profilePlaceHolderImageView = profilePlaceHolderImageView;
        this.usernameTextView = usernameTextView;
    }
}
