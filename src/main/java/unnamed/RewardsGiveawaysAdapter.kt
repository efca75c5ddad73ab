/*
 * Lists giveaways in a RecyclerView using the leaderboard reward cell layout. onCreateViewHolder
 * gives every holder the same RewardListener and itemKind. Each bind hides the reward period
 * title, keeps the giveaway title to one line and prints the finish date. Taps on the cell go to
 * the listener along with the giveaway id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import java.sql.Timestamp
import java.text.SimpleDateFormat

class RewardsGiveawaysAdapter(
    private val rewardsGiveawaysList: List<Giveaway>,
    private val listener: RewardListener,
    private val itemKind: Int
) : RecyclerView.Adapter<BindingViewHolder<in Giveaway>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<in Giveaway> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val cellBinding = DataBindingUtil.inflate<RewardCellBinding>(
            layoutInflater, R.layout.leaderboard_reward_cell, parent, false
        )
        return RewardViewHolder(cellBinding, listener, itemKind)
    }

    class RewardViewHolder(
        private val binding: RewardCellBinding,
        private val listener: RewardListener,
        itemKind: Int
    ) : BindingViewHolder<Giveaway>(binding) {

        override fun bind(data: Giveaway, position: Int) {
            binding.giveaway = data
            binding.rewardTitleTextView.text = data.rewardPeriod
            // The period text is still set but marked GONE, so it takes no space in the layout.
            binding.rewardTitleTextView.visibility = View.GONE

            binding.giveawayTitleTextView.setMaxLines(1)

            try {
                // dateFinished is read as milliseconds since the epoch. If it is not numeric, the
                // exception is swallowed and the date text is cleared.
                val timeStamp = data.dateFinished!!.toLong()
                val stamp = Timestamp(timeStamp)
                // Two-digit day, abbreviated month name, then year, in the default locale and time
                // zone. Three y letters still print the full four-digit year.
                val formatter = SimpleDateFormat("dd MMM yyy")
                binding.dateTextView.text = formatter.format(stamp)

            } catch (e: Throwable) {
                binding.dateTextView.text = ""
            }

            // Each bind replaces the click listener, so a recycled cell reports the giveaway it
            // now shows.
            binding.rewardContainer.setOnClickListener {
                listener.onRewardClick(data.giveawayId)
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<in Giveaway>, position: Int) {
        holder.bind(rewardsGiveawaysList[position], position)
    }

    override fun getItemCount() = rewardsGiveawaysList.size

}
