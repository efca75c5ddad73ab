/*
 * RecyclerView adapter for a ranking history list with two row kinds. getItemViewType picks the
 * kind from the item's class, onCreateViewHolder inflates the matching data-binding layout and
 * holder, and onBindViewHolder passes each item and its position to the holder's bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R

class RankingHistoryAdapter(val historyList: List<RankingHistoryItem>) :
    RecyclerView.Adapter<BaseViewHolder<RankingHistoryItem>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<RankingHistoryItem>, position: Int) {
        holder.bind(historyList[position], position)
    }

    override fun getItemCount() = historyList.size

    override fun getItemViewType(position: Int): Int {
        val item = historyList[position]
        // A UserRankingHistoryItem gives type 0, which becomes the header row; every other item
        // gives type 1, which becomes a leaderboard cell.
        return if (item is UserRankingHistoryItem) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RankingHistoryItem> {
        if (viewType == 0) {
            // attachToParent is false because RecyclerView adds the row view itself.
            val headerBindingView = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.user_ranking_history_header,
                parent,
                false
            ) as UserRankingHistoryHeaderBinding
            // The holder is cast to BaseViewHolder<RankingHistoryItem> so both row kinds fit the
            // adapter's single holder type.
            return UserRankingHistoryHeaderViewHolder(headerBindingView) as BaseViewHolder<RankingHistoryItem>
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context)
            , R.layout.leaderboard_ranking_history_cell
            , parent
            , false
        ) as LeaderboardRankingHistoryCellBinding
        return LeaderboardRankingHistoryViewHolder(binding) as BaseViewHolder<RankingHistoryItem>
    }

}
