/*
 * RecyclerView adapter for a profile screen that shows a fixed sequence of cells for one User,
 * with each cell kind marked by an integer view type. The init block builds itemTypes once from
 * the constructor's user. getItemViewType maps a position to its integer, and onCreateViewHolder
 * maps the integer to one of four holder classes, all of which send clicks to the ActionListener3.
 * setUser swaps the user and rebinds every row but does not rebuild the type list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R

class ProfileOptionsAdapter(user: User, private val profileEventsListener: ActionListener3) : RecyclerView.Adapter<BindingViewHolder<User>>() {

    /**
     * Replaced by setUser. onBindViewHolder always hands this current value to the holders.
     */
    private var user: User = user
    private var itemTypes = mutableListOf<Int>()

    /**
     * The insertion order is the display order: 0 (image), 1 (data), then at most one of 2
     * (externalId null or empty) or 3 (externalId set and needToShowPhoneVerification true), then
     * 4, 7, 5, 6. For example, a user with externalId "x" and the flag false gets 0,1,4,7,5,6,
     * which is six rows.
     */
    init {
        itemTypes.add(0)
        itemTypes.add(1)
        if (user.externalId.isNullOrEmpty()) {
            itemTypes.add(2)
        }
        else if (user.needToShowPhoneVerification == true) {
            itemTypes.add(3)
        }
        itemTypes.add(4)
        itemTypes.add(7)
        itemTypes.add(5)
        itemTypes.add(6)
    }

    /**
     * Only types 0, 1 and 2 have their own holders. Every other type becomes a
     * ProfileOptionViewHolder whose MenuItemType is picked from the type value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<User> = when (viewType) {
        0 -> {
            ProfileImageViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.profile_image_cell, parent, false),
                user,
                profileEventsListener
            )
        }
        1 -> {
            ProfileDataViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.profile_data_cell, parent, false),
                profileEventsListener
            )
        }
        2 -> {
            ProfileAssociateViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.profile_associate_cell, parent, false),
                profileEventsListener
            )
        }
        else -> {
            val optionType = when (viewType) {
                3 -> MenuItemType.VERIFY
                4 -> MenuItemType.REFERRAL
                7 -> MenuItemType.LANG_CURR
                5 -> MenuItemType.BADGES
                6 -> MenuItemType.CONTACT_US
                else -> MenuItemType.CONTACT_US
            }
            ProfileOptionViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.profile_option_cell, parent, false),
                optionType,
                profileEventsListener
            )
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<User>, position: Int) {
        // The position is passed along, but the holders shown here do not use it.
        holder.bind(user, position)
    }

    override fun getItemCount() = itemTypes.size


    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    fun setUser(user: User) {
        this.user = user
        // This rebinds all rows, but itemTypes still reflects the constructor's user. A later
        // change to externalId or needToShowPhoneVerification therefore neither adds nor removes a
        // row.
        notifyDataSetChanged()
    }

    class ProfileImageViewHolder(private val binding: ProfileImageCellBinding,
                                 user: User,
                                 private val profileEventsListener: ActionListener3) : BindingViewHolder<User>(binding) {

        /**
         * The listeners are set again on every bind and replace the earlier ones.
         */
        override fun bind(data: User, position: Int) {
            binding.notificationButton.setOnClickListener { profileEventsListener.onNotificationsClicked() }
            binding.settingsButton.setOnClickListener { profileEventsListener.onClick() }

            // When photo is null or empty, binding.user is left as it was and only the default
            // image shows. INVISIBLE keeps both image views' space, so the layout does not shift.
            if (!data.photo.isNullOrEmpty()) {
                binding.user = data
                binding.profileImageViewDefault.visibility = View.INVISIBLE
                binding.profileImageView.visibility = View.VISIBLE
            } else {
                binding.profileImageViewDefault.visibility = View.VISIBLE
                binding.profileImageView.visibility = View.INVISIBLE
            }
            // The bell icon is picked again on every bind, so it follows hasNewNotification after
            // setUser.
            if (data.hasNewNotification) {
                binding.notificationButton.setImageResource(R.drawable.ic_profile_notification)
            } else {
                binding.notificationButton.setImageResource(R.drawable.ic_profile_no_new_notifications)
            }
            binding.profileNameTextView.text = data.name
        }
    }

    class ProfileDataViewHolder(private val binding: ProfileDataCellBinding, profileEventsListener: ActionListener3) : BindingViewHolder<User>(binding) {
        override fun bind(data: User, position: Int) {
            // Each field is shown only when non-empty, with its label string placed directly
            // before the value and no separator added here; an empty one is hidden again.
            data.email.takeIf { !it.isNullOrEmpty() }?.let {
                binding.emailTextView.text = itemView.resources.getString(R.string.email) + it
                binding.emailTextView.visibility = View.VISIBLE
            } ?: run { binding.emailTextView.visibility = View.GONE }
            data.address.takeIf { !it.isNullOrEmpty() }?.let {
                binding.addressTextView.text = itemView.resources.getString(R.string.address) + it
                binding.addressTextView.visibility = View.VISIBLE
            } ?: run { binding.addressTextView.visibility = View.GONE }
            data.telephone.takeIf { !it.isNullOrEmpty() }?.let {
                binding.telephoneTextView.text = itemView.resources.getString(R.string.phone) + it
                binding.telephoneTextView.visibility = View.VISIBLE
            } ?: run { binding.telephoneTextView.visibility = View.GONE }
        }
    }

    class ProfileAssociateViewHolder(private val binding: ProfileAssociateCellBinding, private val profileEventsListener: ActionListener3) : BindingViewHolder<User>(binding) {
        /**
         * Only wires clicks; the user passed in is not read.
         */
        override fun bind(data: User, position: Int) {
            binding.associateButton.setOnClickListener {
                profileEventsListener.onDismiss()
            }
            binding.skipButton.setOnClickListener {
                profileEventsListener.onAssociateGmailClicked()
            }
        }
    }

    class ProfileOptionViewHolder(private val binding: ProfileOptionCellBinding, private val optionType: MenuItemType, private val profileEventsListener: ActionListener3) : BindingViewHolder<User>(binding) {
        /**
         * optionType is fixed when the holder is created. RecyclerView reuses holders only within
         * the same view type, so each recycled holder keeps the right option.
         */
        override fun bind(data: User, position: Int) {
            binding.optionTextView.text = optionType.getLabel(itemView.context)
            binding.optionTextView.setOnClickListener {
                // The listener method called for each option is set only by this when; any other
                // MenuItemType does nothing.
                when (optionType) {
                    MenuItemType.REFERRAL -> profileEventsListener.onRetry()
                    MenuItemType.CONTACT_US -> profileEventsListener.onContactUsClicked()
                    MenuItemType.VERIFY -> profileEventsListener.onReferralPhoneVerificationClicked()
                    MenuItemType.LANG_CURR -> profileEventsListener.onReset()
                    MenuItemType.BADGES -> profileEventsListener.onBadgesClicked()
                    else -> {
                    }
                }
            }
        }
    }
}
