/*
 * Draws one chest slot according to its chest's collection state: image, credit range, caption,
 * tap action and, while in progress, a countdown. bindChest stores the chest and cancels any
 * running timer. It styles the slot by chest type, then by state picks which GameEventListener
 * callback a tap fires. The countdown rewrites the duration text every second. When it ends, it
 * updates the chest, rebinds this slot and asks the holder to rebind all slots. The timer is also
 * cancelled when the view leaves the window.
 */
package com.quadalin.offerwall.view.customViews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView
import unnamed.Chest
import unnamed.ChestType
import unnamed.CollectionState
import unnamed.GameEventListener
import unnamed.TimeUtils
import unnamed.UserSession
import unnamed.ViewIds

class ChestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * At most one timer per view: it is cancelled on every bind, replaced by startCountdown and
     * dropped on detach.
     */
    private var countdownTimer: CountDownTimer? = null
    private var chest: Chest? = null
    
    /**
     * Kept so rebindChest can reuse the last listener. It is only replaced when both the chest and
     * the listener passed to bindChest are non-null.
     */
    private var eventsListener: GameEventListener? = null

    init {
        inflate(context, R.layout.chest_view_resizing, this)
    }

    fun bindChest(
        chest: Chest?,
        listener: GameEventListener? = null,
        chestHolderView: ChestHolderView
    ) {
        this.chest = chest
        // Cancelling first stops an earlier chest's timer from overwriting the duration text or
        // rebinding after this slot receives a new chest or none.
        countdownTimer?.cancel()

        if (chest != null && listener != null) setEventsListener(listener)

        if (chest == null) {
            showEmptyState()
            findViewById<ProgressBar>(ViewIds.loadingSpinner).clearAnimation()
            findViewById<ProgressBar>(ViewIds.loadingSpinner).visibility = GONE

            return
        }

        val chestStyle = applyChestStyle(chest)

        when (chest.getState()) {
            CollectionState.READY_TO_OPEN -> {
                // While another chest is in progress the caption is hidden, though tapping still
                // fires onGameStart.
                if (UserSession.hasChestInProgress()) setFormText(
                    false,
                    resources.getString(R.string.tap_to_get)
                )
                else
                    setFormText(true, resources.getString(R.string.tap_to_get))
                findViewById<ImageView>(ViewIds.chestImageView).setImageResource(chestStyle.closedIcon)
                findViewById<ImageView>(ViewIds.chestImageView).setOnClickListener(OpenClickListener(listener, chest))
                findViewById<GivvyTextView>(ViewIds.coinHolderTextView).text = "${chest.getMinCredits()}-${chest.getMaxCredits()}"
                findViewById<GivvyTextView>(ViewIds.coinHolderTextView).visibility = VISIBLE
            }

            CollectionState.READY_TO_COLLECT -> {
                setFormText(true, resources.getString(R.string.Collect))
                findViewById<GivvyTextView>(ViewIds.coinHolderTextView).text = "${chest.getMinCredits()}-${chest.getMaxCredits()}"
                findViewById<ImageView>(ViewIds.chestImageView).setImageResource(chestStyle.openedIcon)
                findViewById<ImageView>(ViewIds.chestImageView).setOnClickListener(CollectClickListener(listener, chest))
                findViewById<GivvyTextView>(ViewIds.coinHolderTextView).visibility = VISIBLE
            }

            CollectionState.IN_PROGRESS -> {
                setFormText(false, resources.getString(R.string.tap_to_decrease))
                findViewById<ImageView>(ViewIds.chestImageView).setImageResource(chestStyle.unlockedIcon)
                findViewById<ImageView>(ViewIds.chestImageView).setOnClickListener(DecreaseClickListener(listener, chest))
                findViewById<GivvyTextView>(ViewIds.coinHolderTextView).text = "${chest.getMinCredits()}-${chest.getMaxCredits()}"
                startCountdown(chest, listener, chestHolderView)
                findViewById<GivvyTextView>(ViewIds.coinHolderTextView).visibility = VISIBLE
            }

            else -> {

            }
        }
        // The spinner is hidden after every non-empty bind as well as in the empty branch above.
        findViewById<ProgressBar>(ViewIds.loadingSpinner).clearAnimation()
        findViewById<ProgressBar>(ViewIds.loadingSpinner).visibility = GONE
    }

    private fun showEmptyState() {
        findViewById<ImageView>(ViewIds.chestImageView).setImageResource(R.drawable.ic_empty_field)
        findViewById<GivvyTextView>(ViewIds.chestDurationTextView).text = ""
        findViewById<ImageView>(ViewIds.gradientView).setBackgroundResource(R.drawable.gradient_black)
        setFormText(false)
        findViewById<ImageView>(ViewIds.chestImageView).setOnClickListener(null)
        findViewById<GivvyTextView>(ViewIds.coinHolderTextView).visibility = INVISIBLE

    }

    fun setEventsListener(onEventsListener: GameEventListener) {
        this.eventsListener = onEventsListener
    }

    /**
     * Each listener captures the listener passed at bind time, so a null one makes the tap do
     * nothing. Open fires onGameStart, collect fires onGameUpdate and decrease fires onGameEnd.
     */
    private class OpenClickListener(
        private val listener: GameEventListener?,
        private val chest: Chest
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            listener?.onGameStart(chest)
        }
    }


    private class CollectClickListener(
        private val listener: GameEventListener?,
        private val chest: Chest
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            listener?.onGameUpdate(chest)
        }
    }


    private class DecreaseClickListener(
        private val listener: GameEventListener?,
        private val chest: Chest
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            listener?.onGameEnd(chest)
        }
    }


    /**
     * Types outside the four listed keep the previous gradient. The static duration written here
     * is replaced on each countdown tick. The returned type supplies the closed, opened or
     * unlocked icon.
     */
    private fun applyChestStyle(chest: Chest): ChestType {
        val chestType = chest.getChestType()
        when (chestType) {
            ChestType.GREEN -> findViewById<ImageView>(ViewIds.gradientView).setBackgroundDrawable(
                resources?.getDrawable(R.drawable.gradient_green))
            ChestType.YELLOW -> findViewById<ImageView>(ViewIds.gradientView).setBackgroundDrawable(
                resources?.getDrawable(R.drawable.gradient_yellow))
            ChestType.RED -> findViewById<ImageView>(ViewIds.gradientView).setBackgroundDrawable(
                resources?.getDrawable(R.drawable.gradient_red))
            ChestType.BLUE -> findViewById<ImageView>(ViewIds.gradientView).setBackgroundDrawable(
                resources?.getDrawable(R.drawable.gradient_blue))
            else -> {
            }
        }
        findViewById<GivvyTextView>(ViewIds.chestDurationTextView).text = chest.getDuration()
        return chestType
    }


    private fun startCountdown(
        chest: Chest,
        listener: GameEventListener?,
        chestHolderView: ChestHolderView
    ) {
        // A non-empty remaining-time string wins, and the full duration in ms is used only when it
        // is null or empty. For example, "90000" gives a 90-second countdown ticking every 1000
        // ms. A missing value gives 0, which makes the timer finish almost at once.
        val duration = if (chest.getRemainingTime().isNullOrEmpty())
            chest.getDurationInMs()?.toLong() ?: 0
        else
            chest.getRemainingTime()?.toLong()

        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(duration ?: 0, 1000L) {
            override fun onFinish() {
                // The chest is updated before the rebind so that bindChest reads its new state.
                // refreshChests then rebinds every slot, this one included, so other slots'
                // captions can follow UserSession.hasChestInProgress.
                chest.setInProgress()
                bindChest(chest, listener, chestHolderView)

                chestHolderView.refreshChests()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Milliseconds are cut to whole seconds before formatting: 65400 ms becomes 65.
                val remainingTime = TimeUtils.format(millisUntilFinished / 1000)
                findViewById<GivvyTextView>(ViewIds.chestDurationTextView).text = remainingTime.toString()
            }
        }.start()
    }

    /**
     * INVISIBLE rather than GONE keeps the caption's space in the layout, so hiding it does not
     * move the other views.
     */
    private fun setFormText(isVisible: Boolean, msg: String = "") {
        findViewById<GivvyTextView>(ViewIds.formTextView).text = msg
        if (isVisible)
            findViewById<GivvyTextView>(ViewIds.formTextView).visibility = VISIBLE
        else
            findViewById<GivvyTextView>(ViewIds.formTextView).visibility = INVISIBLE
    }

    /**
     * Uses the stored chest, so a slot that last bound null shows the empty state again.
     */
    fun rebindChest(chestHolderView: ChestHolderView) {
        bindChest(chest, eventsListener, chestHolderView)
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach keeps onFinish from rebinding a view that is off screen. Nulling
        // the field leaves the next bind to start a fresh timer.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDetachedFromWindow()
    }
}
