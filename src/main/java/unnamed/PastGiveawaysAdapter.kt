/*
 * Shows a list of giveaways in rows inflated from the past_giveaway_cell layout.
 * onCreateViewHolder builds a PastGiveawayViewHolder that gets the adapter's listener, and
 * onBindViewHolder passes it the item at the row's position. updateGiveaways swaps in a new list
 * and redraws every row.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.databinding.PastGiveawayCellBinding

class PastGiveawaysAdapter(pastGiveawaysList: List<GivvyModel>,
						   private val onGiveawayEventsListener: PrimaryButtonView
) : RecyclerView.Adapter<BindingViewHolder<GivvyModel>>() {
	private var pastGiveaways: List<GivvyModel> = pastGiveawaysList

	override fun onBindViewHolder(holder: BindingViewHolder<GivvyModel>, position: Int) {
		val item = pastGiveaways[position]

		holder.bind(item, position)
		// The cast holds because onCreateViewHolder only ever returns PastGiveawayViewHolder.
		bindHolder(holder as PastGiveawayViewHolder, item, position)
	}

	fun bindHolder(holder: PastGiveawayViewHolder, item: GivvyModel, position: Int) {
		holder.bind(item, position)
	}

	override fun getItemCount(): Int {
		return pastGiveaways.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GivvyModel> {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.past_giveaway_cell, parent, false) as PastGiveawayCellBinding

		return PastGiveawayViewHolder(binding, onGiveawayEventsListener)
	}

    class PastGiveawayViewHolder(private val binding: PastGiveawayCellBinding,
                                 private val onGiveawayEventsListener: PrimaryButtonView
    ) : BindingViewHolder<GivvyModel>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bind(data: GivvyModel, position: Int) {
            // Each item must be a Giveaway, or this cast throws ClassCastException.
            val giveaway = data as Giveaway

            binding.giveaway = giveaway

            // A null isMoneyPrize counts as false, so the row shows the image, not the prize text.
            if (giveaway.isMoneyPrize == true) {
                binding.giveawayImageView.visibility = View.GONE

                binding.prizeTextHolder.visibility = View.VISIBLE
                // A null currency or prize is shown as the text null.
                binding.prizeLabelTextView.text = "${giveaway.currency}"
                binding.prizeTextView.text = "${giveaway.prize}"
            } else {
                binding.prizeTextHolder.visibility = View.GONE
                binding.giveawayImageView.visibility = View.VISIBLE
            }

            // Setting the listener replaces the previous one, so a recycled row reports the
            // giveaway it is showing now.
            binding.root.setOnClickListener {
                AnalyticsTracker.newEventBuilder().submit(AnalyticsEvent.GIVEAWAY_OPEN_FINISHED)

                onGiveawayEventsListener.onTokenReady(giveaway.giveawayId)
            }
        }
    }

	fun updateGiveaways(giveawaysList: List<Giveaway>) {
		// The list is copied, so later changes to the caller's list do not reach the adapter.
		pastGiveaways = giveawaysList.toMutableList()
		notifyDataSetChanged()
	}
}
