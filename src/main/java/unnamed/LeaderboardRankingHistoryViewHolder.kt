/*
 * Binds one ranking history row. For UserRankingHistory items it loads the photo circle-cropped
 * with Glide and shows credits and history type; any other RankingHistoryItem leaves the row's
 * views unchanged.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LeaderboardRankingHistoryViewHolder(
    private val leaderboardRankingHistoryCellBinding: LeaderboardRankingHistoryCellBinding
) : BaseViewHolder<RankingHistoryItem>(leaderboardRankingHistoryCellBinding) {

    override fun bind(data: RankingHistoryItem, position: Int) {
        if (data is UserRankingHistory) {
            // into() on this view cancels any earlier Glide request still loading into it.
            Glide.with(leaderboardRankingHistoryCellBinding.photoImageView)
                .load(data.photo)
                .apply(RequestOptions.circleCropTransform())
                .into(leaderboardRankingHistoryCellBinding.photoImageView)
            leaderboardRankingHistoryCellBinding.coinsCountTextView.text = data.credits.toString()
            leaderboardRankingHistoryCellBinding.historyTypeTextView.text = data.historyType
        }
    }
}
