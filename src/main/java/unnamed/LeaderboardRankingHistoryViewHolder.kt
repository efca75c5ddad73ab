package unnamed

import com.bumptech.glide.Glide

class LeaderboardRankingHistoryViewHolder(
    private val leaderboardRankingHistoryCellBinding: LeaderboardRankingHistoryCellBinding
) : BindingViewHolder<LeaderboardEntry>(leaderboardRankingHistoryCellBinding) {

    /**
     * Only UserRankingHistory entries are drawn; for any other entry the views keep what they last
     * showed.
     */
    override fun bind(data: LeaderboardEntry, position: Int) {
        if (data is UserRankingHistory) {
            // Glide.with(view) ties the load to that view, and into() cancels any earlier load for
            // the same ImageView.
            Glide.with(leaderboardRankingHistoryCellBinding.photoImageView)
                .load(data.photo)
                .apply(ImageTransformOptions.circleCrop())
                .into(leaderboardRankingHistoryCellBinding.photoImageView)
            leaderboardRankingHistoryCellBinding.coinsCountTextView.text = data.credits.toString()
            leaderboardRankingHistoryCellBinding.historyTypeTextView.text = data.historyType
        }
    }
}
