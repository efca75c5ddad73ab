package unnamed

import com.bumptech.glide.Glide

class UserRankingHistoryHeaderViewHolder(private val binding: UserRankingHistoryHeaderBinding) : BindingViewHolder<LeaderboardEntry>(binding) {
    override fun bind(model: LeaderboardEntry, position: Int) {
        // Entries that are not a Ranking leave the row untouched, so it keeps whatever an earlier
        // bind drew.
        if (model is Ranking) {
            Glide.with(binding.avatarImageView).load(model.userPhoto).apply(ImageTransformOptions.avatarOptions()).into(binding.avatarImageView)
            binding.coinsCountTextView.text = model.credits.toString()
            binding.usernameTextView.text = model.username
        }
    }
}
