/*
 * Shows a list of giveaways in a RecyclerView, mixes in ad placeholders, and picks one of four
 * cell layouts for each item. The adapter owns currentGiveawaysList. At construction and on each
 * setGiveaways call it inserts NoOpGivvyModel placeholders into that list, and getItemViewType
 * maps each entry to a layout that onCreateViewHolder turns into one of the nested holders. Each
 * giveaway holder copies the model's fields into its views, runs a per-holder CountDownTimer that
 * writes the remaining time back into the model, and forwards taps to the PrimaryButtonView. Live
 * entry counts arrive through updateGiveaway, which patches the matching model and, if that row is
 * on screen, animates the new count in its holder.
 */
package unnamed

import android.graphics.Color
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView
import com.quadalin.databinding.AdCellHolderViewBinding
import com.quadalin.databinding.GiveawayChristmasViewBinding
import com.quadalin.databinding.GiveawayFreeViewBinding
import com.quadalin.databinding.GiveawayViewBinding

/**
 * firstIndex, interval and maxAds are used only by insertAds. isPast picks the ad section name and
 * becomes the isWinner flag of every giveaway holder. recyclerView is used only to find the
 * on-screen holder in updateGiveaway.
 */
class GiveawayAdapter(
    private val firstIndex: Int,
    private val interval: Int,
    private val maxAds: Int,
    var currentGiveawaysList: MutableList<GivvyModel>,
    private val onGiveawayEventsListener: PrimaryButtonView,
    private val isPast: Boolean,
    private val layoutInflater: LayoutInflater,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<BindingViewHolder<GivvyModel>>() {

    init {
        // This runs on the list object passed in, so the caller's list gains the placeholders as
        // well.
        insertAds()
    }

    // Inserts an ad placeholder every [interval] items, starting at [firstIndex].
    private fun insertAds() {
        // The loop bound is checked against the growing size, and each step counts the ad just
        // inserted, so positions refer to the mixed list. Example: firstIndex 2, interval 5,
        // maxAds 3 and 10 giveaways put ads at 2 (size 11) and 7 (size 12), leaving four giveaways
        // between them. The loop then stops at index 12 because the size is also 12, so only two
        // ads are placed and none goes at the very end.
        var count = 0
        var index = firstIndex
        while (index < currentGiveawaysList.size && count < maxAds) {
            currentGiveawaysList.add(index, NoOpGivvyModel())
            index += interval
            count++
        }
    }

    override fun getItemCount(): Int {
        return currentGiveawaysList.size
    }

    // 0 = regular giveaway, 1 = ad, 2 = christmas giveaway, 3 = free giveaway
    override fun getItemViewType(position: Int): Int {
        // Placeholders get type 1 whatever their position.
        return when (val giveaway = currentGiveawaysList[position]) {
            is NoOpGivvyModel -> 1
            else -> {
                // Every entry that is not a placeholder is cast to Giveaway. The flags are
                // nullable, so null counts as false. The Christmas check comes first, so an item
                // flagged both Christmas and free gets type 2.
                val item = giveaway as Giveaway
                if (item.isForChristmas == true) {
                    2
                } else if(item.isFreeGiveaway == true) {
                    3
                }
                else {
                    0
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GivvyModel> {
        // Type 1 and any value not listed fall into the else branch and get an ad holder. isPast
        // is passed into each giveaway holder's isWinner parameter.
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.giveaway_view, parent, false) as GiveawayViewBinding
                GiveawayViewHolder(binding, onGiveawayEventsListener, isPast)
            }

            2 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.giveaway_christmas_view, parent, false) as GiveawayChristmasViewBinding
                ChristmasViewHolder(binding, onGiveawayEventsListener, isPast)
            }

            3 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.giveaway_free_view, parent, false) as GiveawayFreeViewBinding
                FreeGiveawayViewHolder(binding, onGiveawayEventsListener, isPast)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.ad_cell_holder_view, parent, false) as AdCellHolderViewBinding
                AdViewHolder(binding, layoutInflater, isPast)
            }
        }

    }

    override fun onBindViewHolder(holder: BindingViewHolder<GivvyModel>, position: Int) {
        // The position is forwarded because the ad holder builds its empty value from it.
        holder.bind(currentGiveawaysList[position], position)
    }

    fun setGiveaways(giveawaysList: List<Giveaway>) {
        // A fresh mutable copy is taken, so insertAds adds placeholders to the adapter's own list
        // and leaves the caller's list alone.
        this.currentGiveawaysList = giveawaysList.toMutableList()
        insertAds()

        // Inserting ads shifts the positions of later rows, so the whole list is redrawn instead
        // of notifying single items.
        notifyDataSetChanged()
    }

    fun updateGiveaway(giveaway: GiveawayUpdates) {
        // index stays -1 when no giveaway matches. If several entries share the id, each one is
        // patched, but only the row of the last match is refreshed on screen.
        var index = -1
        for ((counter, g) in currentGiveawaysList.withIndex()) {
            if (g is Giveaway) {
                if (g.giveawayId == giveaway.giveawayId) {
                    g.also {
                        // The model is changed in place, so a later rebind of this row shows the
                        // new counts even when no holder is on screen now.
                        it.currentEntries = giveaway.currentEntries
                        // A null userEntries in the update leaves the stored count and the
                        // participant flag as they were.
                        if (giveaway.userEntries != null) {
                            it.userEntries = giveaway.userEntries

                            // isUserParticipant is only ever set to true here, from the first entry.
                            if (giveaway.userEntries!! > 0) {
                                it.isUserParticipant = true
                            }
                        }
                    }
                    index = counter
                }
            }
        }

        if (index != -1) {
            // RecyclerView returns null when no holder is laid out at that position. In that case
            // only the model changes, and the views catch up on the next bind.
            val viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(index)
            // Each giveaway holder type has its own updateEntries with the same signature, so the
            // type check is repeated for each class.
            if (viewHolderForAdapterPosition is GiveawayViewHolder) {
                viewHolderForAdapterPosition.updateEntries(
                    giveaway.currentEntries,
                    giveaway.userEntries
                )
            }
            else if (viewHolderForAdapterPosition is ChristmasViewHolder) {
                viewHolderForAdapterPosition.updateEntries(
                    giveaway.currentEntries,
                    giveaway.userEntries
                )
            }
            else if (viewHolderForAdapterPosition is FreeGiveawayViewHolder) {
                viewHolderForAdapterPosition.updateEntries(
                    giveaway.currentEntries,
                    giveaway.userEntries
                )
            }
        }
    }

    /**
     * Ignores the bound data and asks the shared secondary ad config, when one is set, to build a
     * medium ad inside adHolderView.
     */
    class AdViewHolder(
        private val binding: AdCellHolderViewBinding,
        private val layoutInflater: LayoutInflater,
        private val isPast: Boolean
    ) : BindingViewHolder<GivvyModel>(binding) {

        override fun bind(data: GivvyModel, position: Int) {

            val section = if (isPast) "past_giveaways" else "giveaways"
            // Because of the safe call, no ad view is created while secondaryAdConfig is null. The
            // empty value joins the position and isPast; for example, row 4 of the current list
            // gives "Giveaways4false".
            AdUnitIds.secondaryAdConfig?.createView(
                layoutInflater,
                binding.adHolderView,
                section,
                null,
                adSize = AdSize.MEDIUM,
                empty = "Giveaways$position$isPast",
                enabled = false
            )
        }
    }

    /**
     * Binds a regular giveaway card and, on past lists, the winner details. countDownTimer lives
     * as long as the holder and is replaced on each bind.
     */
    class GiveawayViewHolder(
        private val binding: GiveawayViewBinding,
        private val onGiveawayEventsListener: PrimaryButtonView,
        private val isWinner: Boolean,
        private var countDownTimer: CountDownTimer? = null,
        private var timerStarted: Boolean = false
    ) : BindingViewHolder<GivvyModel>(binding) {

        /**
         * Loaded once per holder and reused by updateEntries for every change in the count.
         */
        private val inAnim = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_in_bottom)
        private val outAnim = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_out_top)
        override fun bind(data: GivvyModel, position: Int) {

            if (data is Giveaway) {
                binding.viewModel = data
                binding.giveawayTitleTextView.maxLines = 1

                // Money prizes show the amount and currency as text in place of the image.
                // INVISIBLE keeps the image's space in the layout, while GONE on the text holder
                // collapses it.
                if (data.isMoneyPrize == true) {
                    binding.giveawayImageView.visibility = View.INVISIBLE
                    binding.prizeTextHolder.visibility = View.VISIBLE
                    binding.prizeTextView.text = data.prize.toString()
                    binding.prizeLabelTextView.text = data.currency.toString()
                } else {
                    binding.prizeTextHolder.visibility = View.GONE
                    binding.giveawayImageView.visibility = View.VISIBLE
                }

                if (data.isOnlyForReferrals == true) {
                    binding.currencyImageView.setImageResource(R.drawable.ic_referral_givvy)
                } else {
                    binding.currencyImageView.setImageResource(R.drawable.ic_coin)
                }

                // The factory is installed once per holder, only while the switcher has no child
                // views yet, so rebinding a reused holder does not install it again.
                if (binding.entriesLeftTextView.getChildAt(0) == null) {
                    binding.entriesLeftTextView.setFactory {
                        GivvyTextView(ContextThemeWrapper(binding.root.context, R.style.AppTheme), null, 0)
                            .apply {

                                applyFont(TypefaceKey.MONTSERRAT_BOLD)
                                setTextColor(binding.root.context.resources.getColor(android.R.color.white))
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    context.resources.getInteger(R.integer.giveaway_view_title_float).toFloat()
                                )
                            }
                    }
                }
                // A recycled holder stops the countdown of the giveaway it showed before.
                countDownTimer?.cancel()
                // Only an unfinished mystery box shows a countdown and hides the total. Every
                // other card shows current over total, for example 37 and "/100", with the timer
                // views hidden.
                if (data.isMysteryBox == true && !data.hasFinished) {
                    binding.entriesLeftTextView.visibility = View.VISIBLE
                    binding.entriesTotalTextView.visibility = View.INVISIBLE
                    binding.entriesLeftTextView.setText(data.currentEntries.toString())
                    binding.timeLeftLogoImageView.visibility = View.VISIBLE
                    binding.timeLeftTextView.visibility = View.VISIBLE

                    var endTime: Long = 0

                    // A null timeLeft leaves endTime at 0. A CountDownTimer of 0 ms goes straight
                    // to onFinish, which hides the timer views.
                    data.timeLeft?.let {
                        endTime = it
                    }

                    countDownTimer =
                        object : CountDownTimer(endTime, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // The division truncates, so 90,500 ms remaining is formatted as
                                // 90 seconds.
                                val time: String = TimeUtils.format(millisUntilFinished / 1000)
                                binding.timeLeftTextView.text = time
                                // Writing the remaining time back into the model lets a later
                                // rebind restart the countdown from where it was, not from the
                                // original value.
                                data.timeLeft = millisUntilFinished
                            }

                            override fun onFinish() {
                                binding.timeLeftTextView.visibility = View.GONE
                                binding.timeLeftLogoImageView.visibility = View.GONE
                            }
                        }

                    countDownTimer?.start()
                    timerStarted = true

                } else {
                    binding.entriesLeftTextView.visibility = View.VISIBLE
                    binding.entriesTotalTextView.visibility = View.VISIBLE
                    binding.entriesLeftTextView.setText(data.currentEntries.toString())
                    binding.entriesTotalTextView.setText("/${data.totalEntries}")

                    binding.timeLeftLogoImageView.visibility = View.INVISIBLE
                    binding.timeLeftTextView.visibility = View.INVISIBLE
                }

                val userEntriesTextView = binding.userEntriesTextView
                val userEntriesImageView = binding.userEntriesImageView
                // This uses the participant flag set by updateGiveaway or the model, not the raw
                // count, to decide whether the user's entries are shown.
                if (data.isUserParticipant) {
                    userEntriesImageView.visibility = View.VISIBLE
                    userEntriesTextView.visibility = View.VISIBLE
                    userEntriesTextView.text = data.userEntries.toString()
                } else {
                    userEntriesImageView.visibility = View.INVISIBLE
                    userEntriesTextView.visibility = View.INVISIBLE
                }

                // isWinner is fixed for the holder, so cards in a current list never enter this
                // branch and need no reset. On past cards, the Draw label is replaced by see_draw
                // when a draw link exists. When the link is null or empty, the button is hidden.
                if (isWinner) {
                    binding.winnerLogoImageView.visibility = View.VISIBLE
                    binding.winnerNameTextView.visibility = View.VISIBLE
                    binding.winnerNameTextView.text = data.winnerName
                    binding.joinButton.text = itemView.resources.getString(R.string.Draw)
                    if (data.drawUrl.isNullOrEmpty()) {
                        binding.joinButton.visibility = View.INVISIBLE
                    } else {
                        binding.joinButton.visibility = View.VISIBLE
                        binding.joinButton.text =
                            itemView.context.resources.getString(R.string.see_draw)
                    }
                }

                // Referral-only cards switch to a green background and white text and icons for
                // the card, button, reward art and entry icon.
                if (data.isOnlyForReferrals == true) {
                    binding.giveawayCellHolderConstraintLayout.background =
                        itemView.resources.getDrawable(R.drawable.background_gradient_dialoganally_green_with_radius_24dp)
                    binding.winnerNameTextView.setTextColor(Color.WHITE)
                    binding.prizeLabelTextView.setTextColor(Color.WHITE)
                    binding.userEntriesTextView.setTextColor(Color.WHITE)
                    (0..binding.entriesLeftTextView.childCount).forEach { index ->
                        (binding.entriesLeftTextView.getChildAt(index) as? TextView)?.setTextColor(
                            Color.WHITE
                        )
                    }
                    binding.giveawayTitleTextView.setTextColor(Color.WHITE)
                    binding.timeLeftTextView.setTextColor(Color.WHITE)
                    binding.entriesTotalTextView.setTextColor(Color.WHITE)
                    binding.subtitleTextView.setTextColor(Color.WHITE)
                    binding.joinButton.background =
                        itemView.resources.getDrawable(R.drawable.background_gradient_green_with_border_with_radius_24dp)

                    binding.rewardBackgroundImageView.setImageResource(R.drawable.referral_giveaway_reward_background)
                    binding.prizeTextView.setTextColor(Color.WHITE)
                    binding.currencyImageView.setImageResource(R.drawable.ic_referral_giveaway_entry)
                } else {
                    // Holders are reused: a plain card gets the normal frame and button back.
                    binding.giveawayCellHolderConstraintLayout.setBackgroundResource(R.drawable.background_dark_light_purple_with_radius_24dp)
                    binding.joinButton.setBackgroundResource(R.drawable.background_oval_pink)
                    binding.rewardBackgroundImageView.setImageDrawable(null)
                }

                // Only the id is copied out. The other arguments are read from data when the tap
                // happens, so they reflect in-place updates made by updateGiveaway.
                val giveawayId = data.giveawayId
                binding.joinButton.setOnClickListener {
                    onGiveawayEventsListener.onPrimaryButtonSelected(
                        giveawayId,
                        data.entryPrice,
                        data.drawUrl,
                        data.isOnlyForReferrals,
                        data.isForChristmas,
                        data.isFreeGiveaway
                    )
                }

                // On referral cards, a tap on the card body acts like a tap on the join button.
                // Other cards log an analytics event and open the giveaway through onTokenReady.
                binding.root.setOnClickListener {
                    if (data.isOnlyForReferrals == true) {
                        binding.joinButton.performClick()
                    } else {
                        AnalyticsTracker.newEventBuilder()
                            .submit(AnalyticsEvent.GIVEAWAY_OPENED_CURRENT)
                        onGiveawayEventsListener.onTokenReady(giveawayId)
                    }
                }
            }
        }

        /**
         * Called by updateGiveaway for an on-screen row. It shows the user-entry views only when
         * the count is positive and never hides them. The new total slides into the switcher using
         * the 300 ms in and out animations.
         */
        fun updateEntries(currentEntries: Int, userEntries: Int?) {
            val userEntriesTextView = binding.userEntriesTextView
            val userEntriesImageView = binding.userEntriesImageView
            if ((userEntries ?: 0) > 0) {
                userEntriesImageView.visibility = View.VISIBLE
                userEntriesTextView.visibility = View.VISIBLE
                userEntriesTextView.text = userEntries.toString()
            }

            inAnim.duration = 300
            outAnim.duration = 300
            binding.entriesLeftTextView.setInAnimation(inAnim)
            binding.entriesLeftTextView.setOutAnimation(outAnim)
            binding.entriesLeftTextView.setText(currentEntries.toString())
        }
    }

    /**
     * Binds a Christmas card. It always shows the prize as text and always runs a countdown,
     * whatever the mystery-box or finished flags say.
     */
    class ChristmasViewHolder(
        private val binding: GiveawayChristmasViewBinding,
        private val onGiveawayEventsListener: PrimaryButtonView,
        private val isWinner: Boolean,
        private var countDownTimer: CountDownTimer? = null,
        private var timerStarted: Boolean = false
    ) : BindingViewHolder<GivvyModel>(binding) {

        private val inAnim = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_in_bottom)
        private val outAnim = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_out_top)
        override fun bind(data: GivvyModel, position: Int) {

            if (data is Giveaway) {
                binding.viewModel = data
                binding.giveawayTitleTextView.maxLines = 1
                binding.christmasDayTextView.text = data.christmasDay

                binding.giveawayImageView.visibility = View.INVISIBLE
                binding.prizeTextHolder.visibility = View.VISIBLE
                // Amount and currency share one text view; for example, prize 50 and currency USD
                // give "50 USD".
                binding.prizeTextView.text = "${data.prize} ${data.currency}"

                if (binding.entriesLeftTextView.getChildAt(0) == null) {
                    binding.entriesLeftTextView.setFactory {
                        GivvyTextView(ContextThemeWrapper(binding.root.context, R.style.AppTheme), null, 0)
                            .apply {
                                applyFont(TypefaceKey.IMPACT)
                                setTextColor(binding.root.context.resources.getColor(android.R.color.white))
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    context.resources.getInteger(R.integer.giveaway_view_title_float).toFloat()
                                )
                            }
                    }
                }

                binding.entriesLeftTextView.visibility = View.VISIBLE
                // The total is always hidden here, so only the current count shows.
                binding.entriesTotalTextView.visibility = View.INVISIBLE
                binding.entriesLeftTextView.setText(data.currentEntries.toString())

                binding.timeLeftLogoImageView.visibility = View.VISIBLE
                binding.timeLeftTextView.visibility = View.VISIBLE

                // As in the regular card, a null timeLeft gives a timer of 0 ms that finishes at
                // once.
                var endTime: Long = 0

                data.timeLeft?.let {
                    endTime = it
                }

                // The old timer is cancelled before the new one replaces it, so a reused holder
                // stops counting down for the giveaway it showed before.
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(endTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val time: String = TimeUtils.format(millisUntilFinished / 1000)
                        binding.timeLeftTextView.text = time
                        data.timeLeft = millisUntilFinished
                    }

                    override fun onFinish() {
                        // Unlike the other cards, the timer views stay visible and show zero when
                        // the time runs out.
                        binding.timeLeftTextView.text = "00:00:00"
                    }
                }

                countDownTimer?.start()
                timerStarted = true

                val userEntriesTextView = binding.userEntriesTextView
                val userEntriesImageView = binding.userEntriesImageView
                if (data.isUserParticipant) {
                    userEntriesImageView.visibility = View.VISIBLE
                    userEntriesTextView.visibility = View.VISIBLE
                    userEntriesTextView.text = data.userEntries.toString()
                } else {
                    userEntriesImageView.visibility = View.INVISIBLE
                    userEntriesTextView.visibility = View.INVISIBLE
                }

                val giveawayId = data.giveawayId
                binding.joinButton.setOnClickListener {
                    onGiveawayEventsListener.onPrimaryButtonSelected(
                        giveawayId,
                        data.entryPrice,
                        data.drawUrl,
                        data.isOnlyForReferrals,
                        data.isForChristmas,
                        data.isFreeGiveaway
                    )
                }

                // An empty listener replaces any earlier one, so a tap on the card body does
                // nothing and only the join button reacts.
                binding.root.setOnClickListener {}
            }
        }

        /**
         * Works the same way as the regular holder's updateEntries: it reveals the user-entry
         * views for a positive count and animates the new total into the switcher.
         */
        fun updateEntries(currentEntries: Int, userEntries: Int?) {
            val userEntriesTextView = binding.userEntriesTextView
            val userEntriesImageView = binding.userEntriesImageView
            if ((userEntries ?: 0) > 0) {
                userEntriesImageView.visibility = View.VISIBLE
                userEntriesTextView.visibility = View.VISIBLE
                userEntriesTextView.text = userEntries.toString()
            }

            inAnim.duration = 300
            outAnim.duration = 300
            binding.entriesLeftTextView.setInAnimation(inAnim)
            binding.entriesLeftTextView.setOutAnimation(outAnim)
            binding.entriesLeftTextView.setText(currentEntries.toString())
        }
    }

    /**
     * Binds a free giveaway card. Its join button switches between a join look and a joined look
     * through applyJoinState, both on bind and after a tap.
     */
    class FreeGiveawayViewHolder(
        private val binding: GiveawayFreeViewBinding,
        private val onGiveawayEventsListener: PrimaryButtonView,
        private val isWinner: Boolean,
        private var countDownTimer: CountDownTimer? = null,
        private var timerStarted: Boolean = false
    ) : BindingViewHolder<GivvyModel>(binding) {

        private val inAnim = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_in_bottom)
        private val outAnim = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_out_top)
        override fun bind(data: GivvyModel, position: Int) {

            if (data is Giveaway) {
                binding.viewModel = data
                binding.giveawayTitleTextView.maxLines = 1

                if (data.isMoneyPrize == true) {
                    binding.giveawayImageView.visibility = View.INVISIBLE
                    binding.prizeTextHolder.visibility = View.VISIBLE
                    binding.prizeTextView.text = data.prize.toString()
                    binding.prizeLabelTextView.text = data.currency.toString()
                } else {
                    binding.prizeTextHolder.visibility = View.GONE
                    binding.giveawayImageView.visibility = View.VISIBLE
                }

                if (binding.entriesLeftTextView.getChildAt(0) == null) {
                    binding.entriesLeftTextView.setFactory {
                        GivvyTextView(ContextThemeWrapper(binding.root.context, R.style.AppTheme), null, 0)
                            .apply {
                                applyFont(TypefaceKey.IMPACT)
                                setTextColor(binding.root.context.resources.getColor(android.R.color.white))
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    context.resources.getInteger(R.integer.giveaway_view_title_float).toFloat()
                                )
                            }
                    }
                }

                // Stops the countdown this holder ran for its previous giveaway before any new one
                // starts.
                countDownTimer?.cancel()
                // Same mystery-box split as the regular card: an unfinished mystery box gets a
                // countdown with no total, and every other card gets current over total.
                if (data.isMysteryBox == true && !data.hasFinished) {

                    binding.entriesLeftTextView.visibility = View.VISIBLE
                    binding.entriesTotalTextView.visibility = View.INVISIBLE
                    binding.entriesLeftTextView.setText(data.currentEntries.toString())

                    binding.timeLeftLogoImageView.visibility = View.VISIBLE
                    binding.timeLeftTextView.visibility = View.VISIBLE

                    var endTime: Long = 0

                    // A null timeLeft leaves a 0 ms timer, whose onFinish hides both timer views
                    // straight away.
                    data.timeLeft?.let {
                        endTime = it
                    }

                    countDownTimer = object : CountDownTimer(endTime, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val time: String = TimeUtils.format(millisUntilFinished / 1000)
                            binding.timeLeftTextView.text = time
                            // The remaining time is stored back in the model so that a rebind
                            // resumes the countdown from there.
                            data.timeLeft = millisUntilFinished
                        }

                        override fun onFinish() {
                            binding.timeLeftTextView.visibility = View.GONE
                            binding.timeLeftLogoImageView.visibility = View.GONE
                        }
                    }

                    countDownTimer?.start()
                    timerStarted = true

                } else {
                    binding.entriesLeftTextView.visibility = View.VISIBLE
                    binding.entriesTotalTextView.visibility = View.VISIBLE
                    binding.entriesLeftTextView.setText(data.currentEntries.toString())
                    binding.entriesTotalTextView.setText("/${data.totalEntries}")

                    binding.timeLeftLogoImageView.visibility = View.INVISIBLE
                    binding.timeLeftTextView.visibility = View.INVISIBLE
                }

                val userEntriesTextView = binding.userEntriesTextView
                val userEntriesImageView = binding.userEntriesImageView
                // Participants get only the icon here. The count text is hidden for
                // non-participants but is never given a value or made visible in this holder.
                if (data.isUserParticipant) {
                    userEntriesImageView.visibility = View.VISIBLE
                } else {
                    userEntriesImageView.visibility = View.INVISIBLE
                    userEntriesTextView.visibility = View.INVISIBLE
                }

                // Past cards also hide the description and the timer views, overriding whatever
                // the mystery-box branch showed.
                if (isWinner) {
                    binding.winnerLogoImageView.visibility = View.VISIBLE
                    binding.winnerNameTextView.visibility = View.VISIBLE
                    binding.winnerNameTextView.text = data.winnerName
                    binding.joinButton.text = itemView.resources.getString(R.string.Draw)
                    binding.descTextView.visibility = View.GONE
                    binding.timeLeftLogoImageView.visibility = View.GONE
                    binding.timeLeftTextView.visibility = View.GONE
                    if (data.drawUrl.isNullOrEmpty()) {
                        binding.joinButton.visibility = View.INVISIBLE
                    } else {
                        binding.joinButton.visibility = View.VISIBLE
                        binding.joinButton.text =
                            itemView.context.resources.getString(R.string.see_draw)
                    }
                }

                val giveawayId = data.giveawayId
                binding.joinButton.setOnClickListener {
                    onGiveawayEventsListener.onPrimaryButtonSelected(
                        giveawayId,
                        data.entryPrice,
                        data.drawUrl,
                        data.isOnlyForReferrals,
                        data.isForChristmas,
                        data.isFreeGiveaway
                    ) {
                        // When the listener invokes this trailing lambda, the button switches to
                        // the joined look without waiting for userEntries to change in the model.
                        applyJoinState(data, true)
                    }
                }

                // Skipped for past cards, so the button text and description chosen by the winner
                // branch stay.
                if (!isWinner) {
                    applyJoinState(data)
                }
            }
        }

        /**
         * Sets the join button and description from the user's entries. dynamicJoined lets the
         * click callback force the joined look.
         */
        private fun applyJoinState(data: Giveaway, dynamicJoined: Boolean = false) {
            // For example, userEntries 0 with dynamicJoined true still shows joined, while
            // userEntries 2 shows joined even when dynamicJoined is false.
            if (data.userEntries > 0 || dynamicJoined) {
                binding.joinButton.text = binding.joinButton.context.getString(R.string.joined)
                // Making the button non-clickable blocks further join taps until a later bind
                // finds no entries.
                binding.joinButton.isClickable = false
                binding.joinButton.setBackgroundResource(R.drawable.background_dark_sky_green_with_radius_24dp)
                // For a finished giveaway, the description is left as it was.
                if (!data.hasFinished) {
                    binding.descTextView.visibility = View.VISIBLE
                    binding.descTextView.setText(R.string.free_giveaway_desc)
                }
            } else {
                binding.joinButton.text = binding.joinButton.context.getString(R.string.join_for_free)
                binding.joinButton.isClickable = true
                binding.joinButton.setBackgroundResource(R.drawable.background_oval_pink)
                // Not-joined cards always show the description, inviting the user to join.
                binding.descTextView.visibility = View.VISIBLE
                binding.descTextView.setText(R.string.free_giveaway_desc_not_in)
            }
        }

        /**
         * Reveals only the icon for a positive count, matching bind, which never shows the count
         * text for this card type.
         */
        fun updateEntries(currentEntries: Int, userEntries: Int?) {
            val userEntriesImageView = binding.userEntriesImageView
            if ((userEntries ?: 0) > 0) {
                userEntriesImageView.visibility = View.VISIBLE
            }

            inAnim.duration = 300
            outAnim.duration = 300
            binding.entriesLeftTextView.setInAnimation(inAnim)
            binding.entriesLeftTextView.setOutAnimation(outAnim)
            binding.entriesLeftTextView.setText(currentEntries.toString())
        }
    }
}
