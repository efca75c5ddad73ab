/*
 * A toolbar that shows either a profile photo or a back arrow, along with a username, one of two
 * balance layouts, a coins count and a lives view. The constructor inflates the layout, reads the
 * starting coins text from XML attributes and routes taps to one GameStateListener.
 * loadProfilePhoto stores the photo URL in photo, and showProfile later reads it to pick between
 * the image and the placeholder. showBalance and showOfferwallBalance switch between the plain
 * balance and the offerwall balance, and also hide or refresh the lives view.
 */
package com.quadalin.shared.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quadalin.R
import kotlinx.android.synthetic.main.givvy_toolbar.view.*
import unnamed.GameStateListener
import unnamed.ResponseCallback
import unnamed.StyleIds
import unnamed.UserSession

class GivvyToolbar : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.givvy_toolbar, this)

        // The TypedArray is recycled in finally, so it is returned to the pool even if reading it
        // throws.
        val a = context.obtainStyledAttributes(attrs, StyleIds.GivvyToolbar)

        try {
            // the first styleable attribute holds the initial coins count text
            coinsCountTextView.text = a.getString(0)
        } finally {
            a.recycle()
        }

        setupClickListeners()
    }

    /**
     * Holds the last URL given to loadProfilePhoto. An empty string means there is no photo, and
     * showProfile then shows the placeholder.
     */
    var photo = ""

    private var eventsListener: GameStateListener? = null

    /**
     * An empty URL shows the placeholder and loads nothing. A non-empty URL starts an asynchronous
     * Glide load into profileImageView with default request options, and the views are swapped
     * right away.
     */
    fun loadProfilePhoto(photo: String) {
        this.photo = photo
        if (photo.isNotEmpty()) {
            val options = RequestOptions()

            Glide.with(profileImageView)
                    .load(photo)
                    .apply(options)
                    .into(profileImageView)

            profilePlaceHolderImageView.visibility = View.INVISIBLE
            profileImageView.visibility = View.VISIBLE
        } else {
            profilePlaceHolderImageView.visibility = View.VISIBLE
            profileImageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Pulses the coins count when coins were won.
     */
    fun animateCoinsIncrease(coins: Int) {
        // Scales up to 1.3 over 150 ms, then back to 1 over another 150 ms, about 300 ms in all.
        // The displayed number is not changed here.
        coinsCountTextView.animate().scaleX(1.3f).scaleY(1.3f).setDuration(150)
                .withEndAction { coinsCountTextView.animate().scaleX(1f).scaleY(1f).setDuration(150) }
    }

    fun refreshLives() {
        livesView.startRefillTimer()
    }

    /**
     * Both balance views send onPlayPaused, and both offerwall views send onPlayFinished. Taps
     * before setEventsListener do nothing.
     */
    private fun setupClickListeners() {
        profileImageViewPlaceHolder.setOnClickListener {
            eventsListener?.onPlayStarted()
        }

        backArrowImageView.setOnClickListener {
            eventsListener?.onPlayReset()
        }

        currentBalanceTextView.setOnClickListener {
            eventsListener?.onPlayPaused()
        }

        balanceImage.setOnClickListener {
            eventsListener?.onPlayPaused()
        }

        currentBalanceOfferwallTextView.setOnClickListener {
            eventsListener?.onPlayFinished()
        }

        balanceOfferwallDropDown.setOnClickListener {
            eventsListener?.onPlayFinished()
        }
    }

    /**
     * Hides every profile view, including the placeholder, so only the arrow remains.
     */
    fun showBackArrow() {
        profileImageViewPlaceHolder.visibility = View.INVISIBLE
        profileImageView.visibility = View.INVISIBLE
        backArrowImageView.visibility = View.VISIBLE
        profilePlaceHolderImageView.visibility = View.INVISIBLE
    }

    /**
     * When a photo is set, the placeholder's visibility is left alone here. It keeps whatever
     * loadProfilePhoto or showBackArrow last set.
     */
    fun showProfile() {
        profileImageViewPlaceHolder.visibility = View.VISIBLE
        profileImageView.visibility = if (photo.isEmpty()) View.INVISIBLE else View.VISIBLE
        backArrowImageView.visibility = View.INVISIBLE

        if (photo.isEmpty()) {
            profilePlaceHolderImageView.visibility = View.VISIBLE
        }
    }

    /**
     * The offerwall layout is shown together with a lives refresh. showBalance reverses each of
     * these visibility changes.
     */
    fun showOfferwallBalance() {
        livesView.updateLives()
        usernameTextView.visibility = View.INVISIBLE
        currentBalanceTextView.visibility = View.INVISIBLE

        currentBalanceOfferwallTextView.visibility = View.VISIBLE
        balanceOfferwallDropDown.visibility = View.VISIBLE

        balanceImage.visibility = View.INVISIBLE
    }

    fun showBalance() {
        livesView.hide()
        usernameTextView.visibility = View.VISIBLE
        currentBalanceTextView.visibility = View.VISIBLE
        balanceImage.visibility = View.VISIBLE

        currentBalanceOfferwallTextView.visibility = View.INVISIBLE
        balanceOfferwallDropDown.visibility = View.INVISIBLE
    }

    fun setEventsListener(onEventsListener: GameStateListener) {
        eventsListener = onEventsListener
    }

    /**
     * Reads the current user from UserSession. With no user, the text is set to null, and a
     * TextView shows that as empty.
     */
    fun setUsername() {
        usernameTextView.text = UserSession.user?.name
    }

    /**
     * Both balance texts get the same value, so switching between the two layouts always shows a
     * matching balance.
     */
    fun setBalance(balance: String) {
        currentBalanceTextView.text = balance
        currentBalanceOfferwallTextView.text = balance
    }

    fun setCoinsCount(coinsCount: String) {
        coinsCountTextView.text = coinsCount
    }

    fun setLivesToolbarListener(livesToolbarListener: ResponseCallback) {
        livesView.setLivesToolbarListener(livesToolbarListener)
    }

    fun onLivesChanged(lives: Int) {
    }
}
