/*
 * Header row for a ranking history list that shows the user's circle-cropped avatar through Glide,
 * the credit count and the username.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class UserRankingHistoryHeaderViewHolder(private val binding: UserRankingHistoryHeaderBinding) : BaseViewHolder<RankingHistoryItem>(binding) {
    override fun bind(model: RankingHistoryItem, position: Int) {
        // Items of any other RankingHistoryItem type leave the views untouched, so a recycled
        // holder keeps whatever it last showed.
        if (model is UserRankingHistoryItem) {
            Glide.with(binding.avatarImageView).load(model.userPhoto).apply(RequestOptions.circleCropTransform()).into(binding.avatarImageView)
            binding.coinsCountTextView.text = model.credits.toString()
            binding.usernameTextView.text = model.username
        }
    }
}
