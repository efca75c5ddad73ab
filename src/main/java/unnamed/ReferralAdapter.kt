/*
 * RecyclerView adapter over a fixed list of referred users, one data-bound cell per user. Each
 * cell shows a rank, lifetime credits, and a round photo or a placeholder. onCreateViewHolder
 * inflates the cell, and onBindViewHolder hands the holder the user and its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quadalin.R

class ReferralAdapter (val users: List<UserReferral>): RecyclerView.Adapter<BindingViewHolder<in UserReferral>>() {

    class ViewHolder(val binding: UserReferralCellBinding) :
        BindingViewHolder<UserReferral>(binding) {
        override fun bind(data: UserReferral, position: Int) {
            binding.user = data
            // The rank is 1-based: position 0 shows "1".
            binding.placeTextView.text = "${position + 1}"
            binding.lifetimeCreditsTextView.text = "${data.lifetimeCredits}"
            val userPhoto = data.userPhoto
            // Both branches set both visibilities because recycled holders keep the previous
            // user's state. INVISIBLE keeps the view's layout space. A null or empty photo shows
            // the placeholder.
            if (!userPhoto.isNullOrEmpty()) {
                Glide.with(itemView.context).load(userPhoto).apply(RequestOptions.circleCropTransform())
                    .into(binding.profileImageView)
                binding.profilePlaceHolderImageView.visibility = View.INVISIBLE
                binding.profileImageView.visibility = View.VISIBLE
            } else {
                binding.profilePlaceHolderImageView.visibility = View.VISIBLE
                binding.profileImageView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<UserReferral> {
        // The cast needs user_referral_cell to be a data binding layout that generates
        // UserReferralCellBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.user_referral_cell,
            parent,
            false
        ) as UserReferralCellBinding
        return ViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<in UserReferral>, position: Int) {
        return holder.bind(users[position], position);
    }
}
