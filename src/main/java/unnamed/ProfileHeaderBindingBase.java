/*
 * Gives a profile header layout its seven views as public final fields, plus a profileModel slot
 * of type User. A subclass supplies the views through the constructor and must implement
 * setProfileModel, the only way this class exposes for passing the model in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalin.base.view.customviews.GivvyTextView;
import com.quadalin.shared.view.customViews.RoundedCornerImageView;

/** Abstract binding of ProfileHeaderBinding's layout (as the data-binding compiler writes it): its views and its profileModel variable. */
public abstract class ProfileHeaderBindingBase extends ViewDataBinding {
    public final View imagePlaceHolder;
    public final View imageUpperPlaceHolder;
    public final ImageView notificationsImageView;
    public final RoundedCornerImageView profileImageView;
    public final RoundedCornerImageView profileImageViewDefault;
    public final GivvyTextView profileNameTextView;
    public final ImageView settingsImageView;

    /**
     * Protected so the implementing subclass can keep the User it receives from setProfileModel.
     * Nothing in this class reads it.
     */
    protected User profileModel;

    protected ProfileHeaderBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       View imagePlaceHolder, View imageUpperPlaceHolder, ImageView notificationsImageView,
                                       RoundedCornerImageView profileImageView, RoundedCornerImageView profileImageViewDefault,
                                       GivvyTextView profileNameTextView, ImageView settingsImageView) {
        // ViewDataBinding gets the component, root and localFieldCount first, and only then are
        // the views assigned. Being final, they cannot change for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.imagePlaceHolder = imagePlaceHolder;
        this.imageUpperPlaceHolder = imageUpperPlaceHolder;
        this.notificationsImageView = notificationsImageView;
        this.profileImageView = profileImageView;
        this.profileImageViewDefault = profileImageViewDefault;
        this.profileNameTextView = profileNameTextView;
        this.settingsImageView = settingsImageView;
    }

    /**
     * Each concrete binding decides how the model reaches the views; callers see only this setter.
     */
    public abstract void setProfileModel(User profileModel);
}
