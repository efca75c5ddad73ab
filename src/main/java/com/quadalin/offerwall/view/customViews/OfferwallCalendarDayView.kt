/*
 * A single day cell of the offerwall calendar. bind styles the cell from a CalendarDay and wires
 * its clicks. A Christmas day hides the coin icon and count, gets a special background and a
 * delayed shake, and routes taps on both the gift and the date to GameActionListener.onFinished.
 * Any other day shows a claimed, ready or normal gift and sends taps to onResult only while the
 * day is ready to get. markClaimed later switches the background and clears the stored listener.
 */
package com.quadalin.offerwall.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView
import unnamed.CalendarDay
import unnamed.GameActionListener
import unnamed.MainThreadPoster
import unnamed.ViewAnimator
import unnamed.ViewIds

class OfferwallCalendarDayView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        View.inflate(context, R.layout.offerwall_calendar_day_view, this)
    }

    /**
     * Must be set by bind before setEventsListener runs, because that method reads it.
     */
    private lateinit var calendarDay: CalendarDay
    private var eventsListener: GameActionListener? = null


    fun bind(calendarDay: CalendarDay, listener: GameActionListener?) {
        this.calendarDay = calendarDay
        if (calendarDay.isChristmasDay == true) {
            findViewById<ImageView>(ViewIds.coinGiftImageView).visibility = View.GONE
            findViewById<GivvyTextView>(ViewIds.coinsCountTextView).visibility = View.GONE
            findViewById<GivvyTextView>(ViewIds.giftDateTextView).setTextColor(
                findViewById<GivvyTextView>(ViewIds.giftDateTextView).resources.getColor(
                    android.R.color.white
                )
            )
            findViewById<GivvyTextView>(ViewIds.giftDateTextView).text = calendarDay.name
            // The shake starts 500 ms after bind and lasts 1500 ms.
            MainThreadPoster.postToMain({
                ViewAnimator.shakeView(
                    findViewById<View>(ViewIds.giftContainerView),
                    1500
                )

            }, 500)

            findViewById<View>(ViewIds.giftContainerView).setBackgroundResource(R.drawable.ic_christmas_calendar_day_bg)

            findViewById<View>(ViewIds.giftContainerView).setOnClickListener(
                ClaimClickListener(
                    listener
                )
            )
            findViewById<GivvyTextView>(ViewIds.giftDateTextView).setOnClickListener(
                DateClickListener(
                    listener
                )
            )
        } else {
            // A null listener leaves whatever click handler an earlier bind installed.
            listener?.let { setEventsListener(it) }
            findViewById<GivvyTextView>(ViewIds.giftDateTextView).text = calendarDay.name
            if (calendarDay.isAlreadyClaimed) {
                findViewById<View>(ViewIds.giftContainerView).setBackgroundResource(R.drawable.ic_gift_claimed)

            } else {
                // Only unclaimed days write the credits count. A claimed day keeps the text that
                // was already in the cell.
                findViewById<GivvyTextView>(ViewIds.coinsCountTextView).text = calendarDay.credits.toString()
                if (calendarDay.isReadyToGet) {
                    findViewById<View>(ViewIds.giftContainerView).setBackgroundResource(R.drawable.ic_gift_ready)

                } else {
                    findViewById<View>(ViewIds.giftContainerView).setBackgroundResource(R.drawable.ic_gift_normal)
                }
            }
        }
    }

    private fun setEventsListener(eventsListener: GameActionListener) {
        this.eventsListener = eventsListener
        // The click lambda reads this.eventsListener when the tap happens, so after markClaimed
        // sets it to null the tap does nothing.
        if (calendarDay.isReadyToGet) {
            findViewById<View>(ViewIds.giftContainerView).setOnClickListener {
                this.eventsListener?.onResult(calendarDay)
            }
        } else {
            findViewById<View>(ViewIds.giftContainerView).setOnClickListener(null)

        }
    }

    fun markClaimed() {
        findViewById<View>(ViewIds.giftContainerView).setBackgroundResource(R.drawable.ic_gift_claimed)
        this.eventsListener = null

    }

    /**
     * This class and ClaimClickListener act the same: both call onFinished on the listener, not
     * onResult.
     */
    internal class DateClickListener(private val listener: GameActionListener?) :
        OnClickListener {
        override fun onClick(v: View?) {
            listener?.onFinished()
        }

    }

    internal class ClaimClickListener(private val listener: GameActionListener?) :
        OnClickListener {
        override fun onClick(v: View?) {
            listener?.onFinished()
        }

    }


}
