/*
 * Drives a RecyclerView that mixes header, offer and ad cells drawn from one list of Marker items.
 * At construction it inserts AdPlaceholder items into the caller's list, which it changes in
 * place. Each item's class picks its cell: EmptyImpl gives a header, AdPlaceholder gives an ad,
 * and anything else gives an offer. Offer cells forward taps to the ResultCallback6 listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadalin.R
import com.quadalin.databinding.AdCellHolderViewBinding

class OfferListAdapter(private val startPosition: Int,
                       private val stepSize: Int,
                       private val maxCount: Int,
                       private val listener: ResultCallback6,
                       private var currentOffersList: MutableList<Marker>,
                       private val layoutInflater: LayoutInflater) : RecyclerView.Adapter<BaseViewHolder<Marker>>()
{
    init {
        insertAdPlaceholders()
    }

    /**
     * Each insert grows the list, so later positions are counted in the updated list. With
     * startPosition 2, stepSize 5, maxCount 3 and ten items, ads land at 2 (size 11) and 7 (size
     * 12). Then 12 < 12 fails, so only two are added and none goes at the very end. maxCount
     * bounds the loop even when stepSize is zero.
     */
    private fun insertAdPlaceholders()
    {
        var index = startPosition
        var count = 0

        while(index < currentOffersList.size && count < maxCount)
        {
            currentOffersList.add(index, AdPlaceholder())
            index += stepSize
            count++
        }
    }

    override fun getItemCount(): Int = currentOffersList.size

    /**
     * View type 0 is a header, 2 is an ad and 1 is an offer. onCreateViewHolder keys its layouts
     * on these numbers.
     */
    override fun getItemViewType(position: Int): Int
        = if (currentOffersList[position] is EmptyImpl) 0 else if (currentOffersList[position] is AdPlaceholder) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Marker> {
        when (viewType)
        {
            0 -> {
                val binding: OurOfferHeaderImageCellBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.our_offer_header_image_cell,
                        parent,
                        false)

                return HeaderViewHolder(binding)
            }

            1 -> {
                val binding: OurOfferViewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.our_offer_view,
                        parent,
                        false)

                return OfferViewHolder(binding, listener)
            }

            else -> {
                val binding: AdCellHolderViewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.ad_cell_holder_view,
                        parent,
                        false)

                return AdViewHolder(binding, layoutInflater)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Marker>, position: Int) {
        holder.bind(currentOffersList[position], position)
    }

    class OfferViewHolder(private val binding: OurOfferViewBinding,
                          private val listener: ResultCallback6): BaseViewHolder<Marker>(binding) {
        override fun bind(data: Marker, position: Int) {
            // Only type 1 items arrive here. An item that is neither EmptyImpl nor AdPlaceholder
            // yet is not an Offer makes this cast throw ClassCastException.
            with(data as Offer)
            {
                binding.body.text = body
                binding.primary.text = primary
                binding.userEntriesTextView.text = userEntries.toString()
                binding.cta.text = ctaText
                Glide.with(binding.image)
                        .load(imageUrl)
                        .into(binding.image)

                // A row tap calls onFailure and a CTA tap calls onSuccess, both with the same
                // offer. Both listeners are set again on every bind, so recycled views act on the
                // offer now shown.
                binding.root.setOnClickListener {
                    listener.onFailure(data)
                }

                binding.cta.setOnClickListener {
                    listener.onSuccess(data)
                }

                // Status 0 shows red "not started", 1 shows gold "in progress" and 2 shows green
                // "finished". Any other value leaves the recycled view's previous status text and
                // color.
                when (status) {
                    0 -> {
                        binding.status.setTextColor(itemView.resources.getColor(R.color.colorRed))
                        binding.status.setText(R.string.not_started_offer)
                    }
                    1 -> {
                        binding.status.setTextColor(itemView.resources.getColor(R.color.colorGold))
                        binding.status.setText(R.string.in_progress_offer)
                    }
                    2 -> {
                        binding.status.setTextColor(itemView.resources.getColor(R.color.colorSelectedTabGreen))
                        binding.status.setText(R.string.finished_offer)
                    }
                }
            }
        }
    }

    class HeaderViewHolder(binding: OurOfferHeaderImageCellBinding) : BaseViewHolder<Marker>(binding) {
        /**
         * The header layout is static, so nothing is bound.
         */
        override fun bind(data: Marker, position: Int) {

        }
    }

    class AdViewHolder(private val binding: AdCellHolderViewBinding,
                       private val layoutInflater: LayoutInflater) : BaseViewHolder<Marker>(binding) {
        /**
         * Builds a medium ad into adHolderView on every bind, tagged "offers" and "Offer" plus the
         * position (for example Offer7). This is skipped when secondaryAdConfig is null.
         */
        override fun bind(data: Marker, position: Int) {
            AdUnitIds.secondaryAdConfig?.createView(layoutInflater, binding.adHolderView,
                    "offers", null, AdSize.MEDIUM, "Offer$position", false)
        }
    }
}
