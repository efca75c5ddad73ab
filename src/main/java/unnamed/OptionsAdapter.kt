/*
 * Builds the list of reward options shown in a RecyclerView from the session user and config, and
 * binds each row through OptionViewHolder. The adapter keeps a reference to whichever holder
 * currently shows the AD row, so that screen lifecycle calls and ad-state callbacks can drive that
 * row's countdown, progress bar and button. Each holder owns its own CountDownTimer and last shown
 * time, and sends row and button clicks to the shared ListenerHolder.
 */
package unnamed

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.databinding.CoinCollectOptionViewNewBinding

class OptionsAdapter(private val listener: ListenerHolder) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    /**
     * Entry order is display order, and the same option can appear twice when the config repeats a
     * tag.
     */
    private var options = ArrayList<OfferwallSection>()
    /**
     * Holder bound to the AD row, or null; onBindViewHolder updates it as holders are recycled.
     */
    private var adHolder: OptionViewHolder? = null

    /**
     * Fixed order used when the config has no option tags. Each option is added only when its user
     * or config flag is true, except the invite option, which is always added; the AD option is
     * never added here.
     */
    fun addPrimaryOptions(user: User?, config: Config?) {
        if (user?.canUseMemoryGame == true)
            options.add(OfferwallSection.PUZZLE)
        if (user?.canUseTicTacToeGame == true)
            options.add(OfferwallSection.RECTANGLES)
        if (config?.showMathGame == true)
            options.add(OfferwallSection.BUBBLES)
        options.add(OfferwallSection.INVITE_FRIEND)
        if (user?.canUseOfferwall == true)
            options.add(OfferwallSection.OFFERWALL)
        if (user?.canUseAdditionalOffers == true)
            options.add(OfferwallSection.LOCAL_OFFERS)
        if (user?.canUseOwnOfferwall == true)
            options.add(OfferwallSection.OUR_OFFERS)
    }

    /**
     * Order follows config.offerwallOptions, unknown tags are ignored and each tag is still gated
     * by its flag; e.g. tags [invite, memory] with canUseMemoryGame true give INVITE_FRIEND, then
     * PUZZLE.
     */
    fun addOptionsFromTags(user: User?, config: Config?) {
        config?.offerwallOptions?.forEach { tag ->
            when (tag) {
                "memory" -> if (user?.canUseMemoryGame == true) options.add(OfferwallSection.PUZZLE)
                "tic-tac-toe" -> if (user?.canUseTicTacToeGame == true) options.add(OfferwallSection.RECTANGLES)
                "math" -> if (config.showMathGame) options.add(OfferwallSection.BUBBLES)
                "invite" -> options.add(OfferwallSection.INVITE_FRIEND)
                "offerwall" -> if (user?.canUseOfferwall == true) options.add(OfferwallSection.OFFERWALL)
                "others" -> if (user?.canUseAdditionalOffers == true) options.add(OfferwallSection.LOCAL_OFFERS)
                "our_offers" -> if (user?.canUseOwnOfferwall == true) options.add(OfferwallSection.OUR_OFFERS)
            }
        }
        // The AD option comes after all tagged options, whatever the tag order.
        if (user?.canUseWatchVideoOption == true) {
            options.add(OfferwallSection.AD)
        }
    }

    fun onPause() {
        adHolder?.onDetach()
    }

    fun onResume() {
        adHolder?.startCountdown()
    }

    /**
     * Runs after the options initializer, so the list already exists when the add methods fill it.
     */
    init {
        val config = UserSession.config
        val user = UserSession.user

        // A null config also takes this branch, because isNullOrEmpty is true for a null list, and
        // addPrimaryOptions then checks only the user flags.
        if (config?.offerwallOptions.isNullOrEmpty()) {
            addPrimaryOptions(user, config)
        } else {
            addOptionsFromTags(user, config)
        }
    }


    /**
     * Puts the survey at the top; only position 0 is checked, so a second copy is not added while
     * the survey is already first.
     */
    fun addPollFishSurvey() {
        if (options.firstOrNull() == OfferwallSection.POLL_FISH_SURVEY) {
            return
        }
        options.add(0, OfferwallSection.POLL_FISH_SURVEY)
        notifyDataSetChanged()
    }

    fun removePollFishSurvey() {
        // Removes only the first survey entry, and refreshes the list only when one was found.
        if (options.remove(OfferwallSection.POLL_FISH_SURVEY)) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = options.size

    /**
     * The view type argument is ignored: every row uses the same layout, and the cast fails unless
     * that layout's generated binding is CoinCollectOptionViewNewBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): OptionViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.coin_collect_option_view_new,
            parent,
            false
        ) as CoinCollectOptionViewNewBinding

        return OptionViewHolder(binding, listener)
    }

    fun showProgress() {
        adHolder?.showProgress()
    }

    override fun onBindViewHolder(holder: OptionViewHolder, i: Int) {
        // When a recycled holder that showed the AD row now shows another option, it is released,
        // so onPause, onResume, showProgress and showEnterButton stop acting on a row that no
        // longer shows the ad.
        if (holder === adHolder && options[i] != OfferwallSection.AD) {
            adHolder = null
        }
        when (options[i]) {
            OfferwallSection.OFFERWALL,
            OfferwallSection.INVITE_FRIEND,
            OfferwallSection.POLL_FISH_SURVEY,
            OfferwallSection.LOCAL_OFFERS,
            OfferwallSection.OUR_OFFERS,
            OfferwallSection.BUBBLES -> {
                holder.bind(options[i], i)
            }
            OfferwallSection.AD -> {
                adHolder = holder
                // Order matters: when both flags are set, the enter button applied second wins
                // over the progress state, and bind keeps it because AD allows the timer.
                if (AdManager.adReloadEnabled) {
                    adHolder?.showProgress()
                }
                if (AdManager.pendingShow) {
                    adHolder?.showEnterButton()
                }
                holder.bind(OfferwallSection.AD, i)
            }
            OfferwallSection.PUZZLE -> {
                holder.bind(options[i], i)
            }
            OfferwallSection.RECTANGLES -> {
                holder.bind(options[i], i)
            }
            else -> {}
        }
    }

    fun showEnterButton() {
        adHolder?.showEnterButton()
    }

    /**
     * The timer, the running flag and the last shown text live in the holder, so they stay with
     * the view when it is recycled to another position.
     */
    class OptionViewHolder(
        val binding: CoinCollectOptionViewNewBinding,
        private val listener: ListenerHolder,
        private var countDownTimer: CountDownTimer? = null,
        private var timerRunning: Boolean = false,
        private var latestSeconds: String = "00:00:00"
    ) : BindingViewHolder<OfferwallSection?>(binding) {
        var option: OfferwallSection? = null

        fun onDetach() {
        }

        /**
         * Shows a disabled countdown button and starts a fresh timer, cancelling any earlier one
         * so only one timer ticks per holder.
         */
        fun startCountdown() {
            // A puzzle row skips the countdown only when the user is known not to need a video;
            // with no user the check is false and the countdown runs.
            if (option == OfferwallSection.PUZZLE) {
                if (UserSession.user?.needToWatchVideoToPlay == false) {
                    return
                }
            }
            binding.enterButton.isEnabled = false
            val timer = UserSession.config?.rewardedVideoTimer ?: 10
            // With the default of 10 seconds the first text is 00:00:10, and the timer then runs
            // for timer * 1000 ms with one tick per second.
            binding.enterButton.text = "00:00:${timer}"
            binding.optionProgressBar.visibility = View.INVISIBLE

            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(timer * 1000L, 1000L) {
                override fun onTick(millis: Long) {
                    timerRunning = true
                    // Integer division truncates, so a tick at 9,400 ms left yields 9.
                    val seconds = millis / 1000L

                    val text = TimeUtils.format(seconds)
                    latestSeconds = text

                    // Options without a timer keep showing the go label while the countdown still
                    // runs behind it.
                    if (isTimerAllowed()) {
                        binding.enterButton.text = text
                    } else {
                        binding.enterButton.text = binding.root.context.getString(R.string.go)
                    }
                }

                // Listeners are cleared for every option except the puzzle, and the button is left
                // disabled with the progress bar visible until showEnterButton is called.
                override fun onFinish() {
                    timerRunning = false
                    if (option != OfferwallSection.PUZZLE) {
                        listener.clearListeners()
                    }
                    showProgress()
                }
            }
            countDownTimer?.start()
        }

        fun showProgress() {
            binding.enterButton.isEnabled = false
            binding.enterButton.text = null
            binding.optionProgressBar.visibility = View.VISIBLE
        }

        fun showEnterButton() {
            binding.enterButton.isEnabled = true
            binding.enterButton.text = binding.root.context.getString(R.string.go)
            binding.optionProgressBar.visibility = View.INVISIBLE
        }

        /**
         * True for AD, LOCAL_OFFERS, OUR_OFFERS, a null option and anything else not listed; false
         * for the listed game, survey, offerwall, captcha and invite options.
         */
        fun isTimerAllowed(): Boolean {
            when (option) {
                OfferwallSection.POLL_FISH_SURVEY,
                OfferwallSection.PUZZLE,
                OfferwallSection.BUBBLES,
                OfferwallSection.RECTANGLES,
                OfferwallSection.OFFERWALL,
                OfferwallSection.CAPTCHA,
                OfferwallSection.INVITE_FRIEND -> {
                    return false
                }
                else -> {}
            }
            return true
        }

        /**
         * Moves the amount into the secondary coin holder and hides the primary amount views; the
         * text color resource comes from the option.
         */
        fun bindCoinsOnly(context: Context) {
            binding.coinsPrimaryCountTextView.visibility = View.INVISIBLE
            binding.coinPrimaryImageView.visibility = View.INVISIBLE
            binding.coinCountHolder.visibility = View.VISIBLE
            binding.coinsCountTextView.text = option?.getAmountText()
            option?.let {
                binding.coinsCountTextView.setTextColor(
                    context.resources.getColor(it.getTextColor(context))
                )
            }
        }

        /**
         * Offer-style options show the amount in the primary views and hide the lives views; game
         * options show the amount in the secondary holder plus lives as available/max, e.g. 3/5.
         */
        fun bindCounters(context: Context) {
            val user = UserSession.user
            when (option) {
                OfferwallSection.AD,
                OfferwallSection.OFFERWALL,
                OfferwallSection.INVITE_FRIEND,
                OfferwallSection.POLL_FISH_SURVEY,
                OfferwallSection.LOCAL_OFFERS,
                OfferwallSection.OUR_OFFERS -> {
                    binding.livesImageView.visibility = View.GONE
                    binding.livesTextView.visibility = View.GONE
                    binding.coinsPrimaryCountTextView.visibility = View.VISIBLE
                    binding.coinPrimaryImageView.visibility = View.VISIBLE
                    binding.coinCountHolder.visibility = View.INVISIBLE

                    binding.coinsPrimaryCountTextView.text = option?.getAmountText()
                    option?.let {
                        binding.coinsPrimaryCountTextView.setTextColor(
                            context.resources.getColor(it.getTextColor(context))
                        )
                    }
                }
                OfferwallSection.PUZZLE -> {
                    bindCoinsOnly(context)
                    binding.livesImageView.visibility = View.VISIBLE
                    binding.livesTextView.visibility = View.VISIBLE
                    binding.livesTextView.text = "${user?.numberOfAvailablePuzzleGames}/${user?.numberOfAvailablePuzzleGamesMax}"
                }
                OfferwallSection.BUBBLES -> {
                    bindCoinsOnly(context)
                    binding.livesImageView.visibility = View.VISIBLE
                    binding.livesTextView.visibility = View.VISIBLE
                    binding.livesTextView.text = "${user?.numberOfAvailableBubbleGames}/${user?.numberOfAvailableBubbleGamesMax}"
                }
                OfferwallSection.RECTANGLES -> {
                    bindCoinsOnly(context)
                    binding.livesImageView.visibility = View.VISIBLE
                    binding.livesTextView.visibility = View.VISIBLE
                    binding.livesTextView.text = "${user?.numberOfAvailableRectangleGames}/${user?.numberOfAvailableRectangleGamesMax}"
                }
                else -> {}
            }
        }

        /**
         * option is set first because isTimerAllowed and bindCounters read it.
         */
        override fun bind(item: OfferwallSection?, position: Int) {
            option = item
            // Restores the last countdown text when a holder whose timer is still running is
            // rebound, unless that text is the zero value.
            if (isTimerAllowed() && timerRunning && latestSeconds != "00:00:00") {
                binding.enterButton.text = latestSeconds
            }
            val context = binding.root.context
            binding.topLabelTextView.text = item?.getTitle(context)
            binding.iconImageView.setImageDrawable(item?.getIconRes(context)?.let { context.getDrawable(it) })
            // A click on the option container calls addListener, while clicks on the root view and
            // on the enter button both call removeListener through the fast debounce.
            binding.optionContainer.setOnClickListener {
                item?.run { listener.addListener(item) }
            }
            binding.optionDescTextView.text = item?.getSubtitle(context)
            item?.getBackgroundRes()?.let { binding.enterButton.setBackgroundResource(it) }
            item?.getGradientRes()?.let { binding.gradientView.setBackgroundResource(it) }
            val clickListener = View.OnClickListener {
                ClickThrottle.debounceFast {  item?.run { listener.removeListener(item) } }
            }
            binding.root.setOnClickListener(clickListener)

            bindCounters(context)

            binding.enterButton.setOnClickListener {
                ClickThrottle.debounceFast {  item?.run { listener.removeListener(item) } }
            }
            // Options without a timer always end up with an enabled go button after binding.
            if (!isTimerAllowed()) {
                showEnterButton()
            }
        }
    }
}
