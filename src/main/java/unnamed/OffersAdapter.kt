/*
 * Shows offers mixed with ad slots in one RecyclerView. On construction it inserts AdPlaceholder
 * entries into the given mutable list. View type 1 inflates an ad cell that builds a medium ad
 * view. Type 0 inflates an offer row that shows the text, image and status, and passes the link
 * and offer id to the listener on tap.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadalin.R
import com.quadalin.databinding.AdCellHolderViewBinding
import com.quadalin.databinding.AdditionalOfferViewBinding

class OffersAdapter(private val startPosition: Int,
    private val step: Int,
    private val maxAdCount: Int,
    private val listener: StringPairCallback,
    private var currentOffersList: MutableList<Marker>,
    private val layoutInflater: LayoutInflater) : RecyclerView.Adapter<BindingViewHolder<Marker>>() {

  /**
   * Runs once at construction and changes the list object that was passed in; a second call would
   * add another set of placeholders.
   */
  init {
    this.insertAdPlaceholders()
  }

  // Inserts an ad placeholder every [step] items, starting at [startPosition]
  fun insertAdPlaceholders() {
    var i = this.startPosition
    var adCount = 0

    // Example: startPosition 2, step 4, maxAdCount 3 on 10 offers inserts at 2, then at 6 (size
    // now 11), then at 10 (size 12). Each insertion shifts later items, so step counts the
    // placeholder itself and three offers sit between slots.
    while (i < this.currentOffersList.size && adCount < this.maxAdCount) {
      this.currentOffersList.add(i, AdPlaceholder())
      i += this.step
      adCount++
    }
  }

  override fun getItemCount(): Int {
    return currentOffersList.size
  }

  override fun getItemViewType(position: Int): Int {
    // 1 marks an ad slot and 0 an offer; onCreateViewHolder treats any non-zero type as an ad.
    return if (currentOffersList[position] is AdPlaceholder) 1 else 0
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Marker> {
    if (viewType != 0) {
      val binding: AdCellHolderViewBinding = DataBindingUtil.inflate(
          LayoutInflater.from(parent.context), R.layout.ad_cell_holder_view, parent, false)
      return AdCellViewHolder(binding,
          layoutInflater)
    } else {
      val binding: AdditionalOfferViewBinding = DataBindingUtil.inflate(
          LayoutInflater.from(parent.context), R.layout.additional_offer_view, parent, false)
      return OfferViewHolder(binding,
          listener)
    }
  }

  override fun onBindViewHolder(holder: BindingViewHolder<Marker>, position: Int) {
    holder.bind((currentOffersList[position] as Marker), position)
  }

  class OfferViewHolder(private val binding: AdditionalOfferViewBinding,
      private val listener: StringPairCallback) :
    BindingViewHolder<Marker>(binding) {

    override fun bind(data: Marker, position: Int) {
      // Casts to Offer; any Marker that is neither an Offer nor a placeholder would throw
      // ClassCastException here.
      data as Offer

      binding.body.text = data.description
      binding.primary.text = data.title
      binding.userEntriesTextView.text = data.userEntries.toString()

      Glide.with(binding.image)
          .load(data.imageUrl)
          .into(binding.image)

      binding.clickArea.setOnClickListener {
        listener.onKeyValue(data.link, data.offerId)
      }

      // Status 0, 1 and 2 tint the badge grey, amber or green with the matching text; any other
      // status keeps the recycled row's previous tint and text.
      when (data.status) {
        0 -> {
          DrawableCompat.setTint(
              DrawableCompat.wrap(binding.stateTextView.background),
              rgbColor(163, 163, 163)
          )
          binding.stateTextView.setText(R.string.not_started_offer)
        }
        1 -> {
          DrawableCompat.setTint(DrawableCompat.wrap(binding.stateTextView.background),
              rgbColor(250, 179, 41)
          )
          binding.stateTextView.setText(R.string.in_progress_offer)
        }
        2 -> {
          DrawableCompat.setTint(
              DrawableCompat.wrap(binding.stateTextView.background), rgbColor(152, 206, 152))
          binding.stateTextView.setText(R.string.finished_offer)
        }
      }

    }

    /**
     * Color.rgb packs the components into an opaque colour; the catch falls back to dark grey.
     */
    private fun rgbColor(r: Int, g: Int, b: Int): Int {
      return try {
        Color.rgb(r, g, b)
      } catch (e: Throwable) {
        Color.rgb(64, 64, 64)
      }
    }
  }

  class AdCellViewHolder(private val binding: AdCellHolderViewBinding,
      private val layoutInflater: LayoutInflater) :
    BindingViewHolder<Marker?>(binding) {

    override fun bind(data: Marker?, position: Int) {
      // Nothing is drawn when primaryAdConfig is null. The position is appended to the tag, so
      // each slot gets its own name, such as Offer2.
      AdUnitIds.primaryAdConfig?.createView(
          layoutInflater,
          binding.adHolderView,
          "offers",
          null,
          AdSize.MEDIUM,
          "Offer" + position,
          false)
    }
  }
}
