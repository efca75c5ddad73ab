/*
 * A heart counter widget that shows either a countdown to the next heart or a MAX label, and marks
 * when a heart can be earned by watching a video. updateLives reads UserSession.user, sets the
 * icon, text and timers, and records the result in state. A click hands that state to the
 * registered ResponseCallback. Two CountDownTimers share the view: refillTimer is a LivesTimer
 * that writes the remaining time into the timer text, and adTimer repeats a shake animation. The
 * shake timer is started again on attach when state is VIDEO and is cleared on detach.
 */
package com.quadalin.offerwall.view.customViews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView
import unnamed.AdManager
import unnamed.ResponseCallback
import unnamed.RewardMode
import unnamed.TimeUtils
import unnamed.UserSession
import unnamed.ViewAnimator
import unnamed.ViewIds

class LivesToolbarView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        View.inflate(context, R.layout.lives_toolbar_view, this)
        this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Cancelling only stops the shake loop and leaves the field set, so startAdTimer
                // does nothing until updateLives or detach sets it back to null.
                adTimer?.cancel()
                listener?.onResponse(state)
            }
        })
    }

    private var refillTimer: CountDownTimer? = null
    private var adTimer: CountDownTimer? = null

    private var listener: ResponseCallback? = null
    /**
     * Stays MAX until updateLives runs, so a click before then reports MAX.
     */
    private var state: RewardMode = RewardMode.MAX
    fun hide() {
        visibility = View.INVISIBLE
    }

    /**
     * A timer cleared on detach is rebuilt here, so the shake loop picks up again when the view
     * returns to the screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (state == RewardMode.VIDEO) {
            startAdTimer()
        }
    }

    override fun onDetachedFromWindow() {
        adTimer?.cancel()
        adTimer = null
        super.onDetachedFromWindow()
    }

    /**
     * The null check keeps a single shake loop. The heart and timer text shake for 3500 ms at 20
     * s, 40 s, 60 s and so on after the start, because onFinish restarts the same 20000 ms
     * countdown.
     */
    fun startAdTimer() {
        if (adTimer == null) {
            // Restarts itself on finish so the hearts keep shaking while a video reward is offered
            adTimer =
                object : CountDownTimer(20000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        adTimer?.cancel()
                        ViewAnimator.shakeViews(
                            3500,
                            findViewById<ImageView>(ViewIds.livesImageView),
                            findViewById<GivvyTextView>(ViewIds.livesTimerTextView)
                        )
                        adTimer?.start()
                    }
                }

            adTimer?.start()
        }
    }

    /**
     * Two checks run in order, and the second can override the state set by the first. For
     * example, a user waiting for a heart who can watch a video while AdManager.pendingShow is
     * true gets a running refill timer and ends in state VIDEO. A user with no wait, no video and
     * haveMaxHearts false ends in TIMER while the text still reads MAX.
     */
    fun updateLives() {
        val user = UserSession.user
        if (user?.isWaitingForHeart() == true) {
            visibility = View.VISIBLE
            startRefillTimer()
            state = RewardMode.TIMER

        } else {
            visibility = View.VISIBLE
            refillTimer?.cancel()
            refillTimer = null
            adTimer?.cancel()
            adTimer = null
            findViewById<GivvyTextView>(ViewIds.livesTimerTextView).text = context.getString(R.string.MAX)
            // Brings the text back to full opacity, because LivesTimer.onFinish fades it to 0.
            findViewById<GivvyTextView>(ViewIds.livesTimerTextView).animate()
                .alpha(1f).setDuration(1000)
            state = RewardMode.MAX
        }

        if (user?.canWatchVideoForHeart == true && AdManager.pendingShow == true) {
            findViewById<ImageView>(ViewIds.livesImageView).setImageResource(R.drawable.ic_heart_with_ad)
            startAdTimer()
            state = RewardMode.VIDEO
        } else {
            adTimer?.cancel()
            adTimer = null
            findViewById<ImageView>(ViewIds.livesImageView).setImageResource(R.drawable.ic_heart_without_ad)
            state = if (user?.haveMaxHearts == true) RewardMode.MAX else RewardMode.TIMER
        }
    }

    fun setLivesToolbarListener(livesToolbarListener: ResponseCallback) {
        listener = livesToolbarListener
    }

    /**
     * Being nested inside LivesToolbarView, it can read the view's private listener and
     * refillTimer.
     */
    internal class LivesTimer(
        value: Long,
        countDownInterval: Long,
        private val view: LivesToolbarView
    ) : CountDownTimer(value, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // The timer counts in milliseconds, but the text gets whole seconds. For example,
            // 65400 becomes 65 before TimeUtils.format.
            val text = TimeUtils.format(millisUntilFinished / 1000)
            view.findViewById<GivvyTextView>(ViewIds.livesTimerTextView).text = text
        }

        override fun onFinish() {
            view.listener?.dismiss()

            view.findViewById<GivvyTextView>(ViewIds.livesTimerTextView).animate().alpha(0f)
                .setDuration(1000)
            view.refillTimer?.cancel()
            // Clearing the field lets the next startRefillTimer call build a new countdown.
            view.refillTimer = null
        }
    }
    /**
     * timeLeftToNextHeart is a string of milliseconds. An empty string or a value of 0 or less
     * starts no timer, and text that is not a number makes toLong throw NumberFormatException. A
     * timer that is already running is left alone, so a repeat call does not restart the count.
     */
    fun startRefillTimer() {
        if (refillTimer == null) {
            val user = UserSession.user
            if (user != null) {
                val time = user.timeLeftToNextHeart
                if (time != null) {
                    var millis = 0L
                    if (time.isNotEmpty()) {
                        millis = time.toLong()
                    }
                    if (millis > 0) {
                        findViewById<GivvyTextView>(ViewIds.livesTimerTextView).animate().alpha(1f)
                            .setDuration(1000)
                        refillTimer = LivesTimer(millis, 1000, this)
                        refillTimer!!.start()
                    }
                }
            }
        }
    }

}
