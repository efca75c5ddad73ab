/*
 * Shows a Christmas calendar as a two-row list. Row 0 is a progress strip with two special-prize
 * slots, and row 1 hosts a nested five-column grid of days. Both holders receive the same
 * ChristmasCalendar and listener. The progress holder reports taps on reached, unclaimed prizes
 * through onSecond with the prize's dayIndex.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R

class ChristmasCalendarAdapter(val christmasCalendar: ChristmasCalendar, val onChristmasCalendarEventListener: IntEventListener) : RecyclerView.Adapter<BindingViewHolder<in ChristmasCalendar>>() {
    /**
     * View type 1, used only for position 0, builds the progress holder; any other type falls back
     * to the grid holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder<ChristmasCalendar> = when (i) {
        1 -> CalendarProgressHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.calendar_progress_view, parent, false) as CalendarProgressViewBinding, onChristmasCalendarEventListener)
        else -> ChristmasCalendarGridHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.christmas_calendar_grid_view, parent, false) as ChristmasCalendarGridViewBinding, onChristmasCalendarEventListener)
    }

    /**
     * Fixed at two rows whatever the calendar contains.
     */
    override fun getItemCount() = 2

    // The first row shows the progress bar, the second one the day grid
    override fun getItemViewType(position: Int) = if (position == 0) 1 else 2
    override fun onBindViewHolder(holder: BindingViewHolder<in ChristmasCalendar>, position: Int) {
        // The whole calendar goes to each row, and the holder decides what to draw.
        holder.bind(christmasCalendar, position)
    }

    class CalendarProgressHolder(val binding: CalendarProgressViewBinding, val onChristmasCalendarEventListener: IntEventListener) : BindingViewHolder<ChristmasCalendar>(binding) {
        override fun bind(data: ChristmasCalendar, position: Int) {
            val currentProgress = data.currentProgress
            binding.run {
                // Scales progress onto the bar: 10 gives 10 × 3.24 = 32.4, truncated to 32, while
                // 31 gives 100.
                progressBar.progress = (currentProgress.toDouble() * 3.24).toInt()
                var layoutParams: ConstraintLayout.LayoutParams = topProgressIndicator.layoutParams as ConstraintLayout.LayoutParams
                // The indicator's horizontal bias follows progress: 0 uses a small fixed offset of
                // 0.0161, otherwise progress × 0.0322, so 10 gives 0.322 and 31 gives about 0.998,
                // the last value below 1.
                layoutParams = when (currentProgress) {
                    0 -> layoutParams.apply { horizontalBias = 0.0161f }
                    else -> layoutParams.apply { horizontalBias = (currentProgress.toFloat() * 3.22f / (100)) }
                }
                progressCounterTextView.text = currentProgress.toString()
                // Assigning the params back makes the view lay out again so the new bias takes
                // effect.
                topProgressIndicator.layoutParams = layoutParams
                // Counts prizes to pick a slot: the first prize drives the slot-1 views, and any
                // later prize writes into the slot-2 views.
                var position = 0
                data.specialPrizesAtProgress.forEach {
                    if (position == 0) {
                        // Before reach is checked, a claimed prize shows a check mark and an
                        // unclaimed one shows its day number.
                        when (it.isClaimed) {
                            true -> {
                                specialReward1TV.text = ""
                                specialReward1TV.setBackgroundResource(com.mopub.mobileads.R.drawable.ic_check)
                            }
                            else -> specialReward1TV.text = it.dayIndex.toString()
                        }
                    } else {
                        when (it.isClaimed) {
                            true -> {
                                specialReward2TV.text = ""
                                specialReward2TV.setBackgroundResource(com.mopub.mobileads.R.drawable.ic_check)
                            }
                            else -> specialReward2TV.text = it.dayIndex.toString()
                        }
                    }
                    // Only prizes whose day has been reached change further; prizes ahead of
                    // progress keep just the text set above.
                    if (it.dayIndex <= currentProgress) {
                        when {
                            // Claimed: turn the holder green, show the reward amount, hide the
                            // coin and remove the click listener so taps do nothing.
                            it.isClaimed -> when {
                                position == 0 -> {
                                    specialReward1TV.text = ""
                                    specialReward1TV.setBackgroundResource(com.mopub.mobileads.R.drawable.ic_check)
                                    specialPrize1Holder.setImageResource(R.drawable.ic_progress_bar_green_holder)
                                    specialReward1AvailableTV.visibility = View.VISIBLE
                                    // A null reward sets the text to null.
                                    specialReward1AvailableTV.text = it.reward?.toString()
                                    specialAward1CoinView.visibility = View.INVISIBLE
                                    specialPrize1Holder.setOnClickListener(null)
                                }
                                else -> {
                                    specialReward2TV.text = ""
                                    specialReward2TV.setBackgroundResource(com.mopub.mobileads.R.drawable.ic_check)
                                    specialPrize2Holder.setImageResource(R.drawable.ic_progress_bar_green_holder)
                                    specialReward2AvailableTV.visibility = View.VISIBLE
                                    specialReward2AvailableTV.text = it.reward?.toString()
                                    specialAward2CoinView.visibility = View.INVISIBLE
                                    specialPrize2Holder.setOnClickListener(null)
                                }
                            }
                            else -> when {
                                // Reached but unclaimed: tint green, lift the holder and make it
                                // clickable, reporting this prize's dayIndex.
                                position == 0 -> {
                                    specialPrize1Holder.setColorFilter(ContextCompat.getColor(specialPrize1Holder.context, R.color.green), PorterDuff.Mode.SRC_IN)
                                    specialPrize1Holder.elevation = 10f
                                    specialReward1TV.setBackgroundResource(R.drawable.background_green_circle)
                                    specialPrize1Holder.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            onChristmasCalendarEventListener.onSecond(it.dayIndex)
                                        }
                                    })
                                }
                                else -> {
                                    specialPrize2Holder.setColorFilter(ContextCompat.getColor(specialPrize1Holder.context, R.color.green), PorterDuff.Mode.SRC_IN)
                                    specialPrize2Holder.elevation = 10f
                                    specialReward2TV.setBackgroundResource(R.drawable.background_green_circle)
                                    specialPrize2Holder.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            onChristmasCalendarEventListener.onSecond(it.dayIndex)
                                        }
                                    })
                                }
                            }
                        }
                    }
                    // Advanced after every prize, so each prize after the first lands in slot 2.
                    position++
                }
            }
        }
    }

    class ChristmasCalendarGridHolder(val binding: ChristmasCalendarGridViewBinding, val onChristmasCalendarEventListener: IntEventListener) : BindingViewHolder<ChristmasCalendar>(binding) {
        override fun bind(data: ChristmasCalendar, position: Int) {
            // A new layout manager and adapter are created on every bind, so rebinding replaces
            // the grid's state instead of updating it.
            binding.calendarGridRecyclerView.layoutManager = GridLayoutManager(binding.root.context, 5)
            binding.calendarGridRecyclerView.adapter = ChristmasCalendarAdapter2(data, onChristmasCalendarEventListener)
        }
    }
}
