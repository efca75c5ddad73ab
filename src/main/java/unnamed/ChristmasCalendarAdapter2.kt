/*
 * Shows one ChristmasCalendar as day cells, one for each entry in christmasRewards. The adapter
 * holds the whole calendar and hands it, with the position, to each view holder. The holder
 * compares the reward's dayIndex with currentDay to pick the cell's look and to decide whether the
 * cell can be tapped. A tap on today's unclaimed cell reports currentDay through
 * IntEventListener.onFirst. The adapter has no way to replace its calendar after construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadalin.R
import com.quadalin.databinding.ChristmasCalendarDayViewBinding

class ChristmasCalendarAdapter2(
    private val christmasCalendar: ChristmasCalendar,
    private val onChristmasCalendarEventListener: IntEventListener
) : RecyclerView.Adapter<BindingViewHolder<in ChristmasCalendar>>() {

    /**
     * The inflated binding is cast to ChristmasCalendarDayViewBinding, so the layout must stay
     * christmas_calendar_day_view or the cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ChristmasCalendar> {
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.christmas_calendar_day_view, parent, false) as ChristmasCalendarDayViewBinding
        return ChristmasCalendarViewHolder(itemBinding, onChristmasCalendarEventListener)
    }

    /**
     * The whole calendar is passed rather than one reward, because bind needs currentDay and
     * rewardImageUrl alongside the row's own entry.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<in ChristmasCalendar>, position: Int) {
        holder.bind(christmasCalendar, position)
    }

    override fun getItemCount(): Int {
        return christmasCalendar.christmasRewards.size
    }

    class ChristmasCalendarViewHolder(private val binding: ChristmasCalendarDayViewBinding, private val onChristmasCalendarEventListener: IntEventListener) : BindingViewHolder<ChristmasCalendar>(binding) {

        override fun bind(data: ChristmasCalendar, position: Int) {
            val christmasReward = data.christmasRewards[position]
            binding.giftDateTextView.text = christmasReward.name

            // Only today's unclaimed cell gets a click listener, and cells for other days have
            // theirs cleared, because a recycled view would otherwise keep the listener from an
            // earlier row.
            if (data.currentDay == christmasReward.dayIndex) {
                if (!christmasReward.isClaimed) {
                    binding.root.setOnClickListener({
                        onChristmasCalendarEventListener.onFirst(data.currentDay)
                    })
                }
            } else {
                binding.root.setOnClickListener(null)
            }

            // There are three day states: before, equal to or after currentDay. For example, with
            // currentDay 5, an unclaimed dayIndex 3 gets the missed background, an unclaimed
            // dayIndex 5 shows the reward image and shakes, and dayIndex 7 gets the plain next
            // background.
            if (christmasReward.dayIndex < data.currentDay) {
                if (christmasReward.isClaimed) {
                    binding.dayBackgroundView.setBackgroundResource(R.drawable.ic_giveaway_1)
                } else {
                    binding.dayBackgroundView.setBackgroundResource(R.drawable.ic_christmas_calendar_day_missed)
                }
                binding.calendarDayStateNextImageView.visibility = View.INVISIBLE
            } else if (christmasReward.dayIndex == data.currentDay) {
                // Set first, then replaced by the claimed drawable below when today's reward is
                // already claimed.
                binding.dayBackgroundView.setBackgroundResource(R.drawable.ic_christmas_calendar_background_next)

                if (christmasReward.isClaimed) {
                    binding.dayBackgroundView.setBackgroundResource(R.drawable.ic_giveaway_1)
                    binding.calendarDayStateNextImageView.visibility = View.INVISIBLE
                } else {
                    binding.calendarDayStateNextImageView.visibility = View.VISIBLE

                    Glide.with(binding.calendarDayStateNextImageView)
                        .load(data.rewardImageUrl)
                        .into(binding.calendarDayStateNextImageView)
                    
                    ViewAnimator.shakeView(binding.root, 1500)
                }
            } else {
                binding.dayBackgroundView.setBackgroundResource(R.drawable.ic_christmas_calendar_background_next)
                binding.calendarDayStateNextImageView.visibility = View.INVISIBLE
            }

            // A null reward means a non-coin gift, so the award image replaces the coin count.
            // Every branch sets all three visibilities because the views are recycled.
            if (christmasReward.reward == null) {
                binding.coinsCountTextView.visibility = View.INVISIBLE
                binding.coinGiftImageView.visibility = View.INVISIBLE
                binding.awardGiftImageView.visibility = View.VISIBLE
            } else {
                binding.coinsCountTextView.visibility = View.VISIBLE
                binding.coinGiftImageView.visibility = View.VISIBLE
                binding.awardGiftImageView.visibility = View.INVISIBLE

                binding.coinsCountTextView.text = christmasReward.reward.toString()
            }
        }

    }

}
