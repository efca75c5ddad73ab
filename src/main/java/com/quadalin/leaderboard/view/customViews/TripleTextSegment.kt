/*
 * Builds a three-option segmented toggle from an inflated layout. It has three text views, each
 * with a TransitionDrawable background, plus an image view that can replace the right option's
 * text. The constructor reads labels and a flag from styled attributes, then wires click listeners
 * that move the private selection between LEFT, CENTER and RIGHT. Each move runs background
 * transitions through selectOption and deselectOption, starts 250 ms text color animations through
 * animateColor, and then notifies the registered LifecycleCallbacks. Clicking the option that
 * selection already holds does nothing.
 */
package com.quadalin.leaderboard.view.customViews

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView
import unnamed.Alignment
import unnamed.LifecycleCallbacks
import unnamed.StyleIds
import unnamed.ViewIds

class TripleTextSegment : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two shorter constructors delegate here, so inflation, attribute reading and listener
     * setup run once per instance whichever constructor the framework calls.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflating attaches the layout's children to this view, and every later findViewById call
        // depends on this having run first.
        inflate(context, R.layout.triple_text_segment_view, this)
        // The getString and getBoolean indices are positions in the StyleIds.TripleTextSegment
        // array. A missing string attribute yields null text, and a missing boolean falls back to
        // false.
        context.obtainStyledAttributes(attrs, StyleIds.TripleTextSegment).apply {
            try {
                findViewById<GivvyTextView>(ViewIds.leftOptionTextView).apply {
                    text = getString(2)
                }
                findViewById<GivvyTextView>(ViewIds.rightOptionTextView).apply {
                    text = getString(3)
                }
                findViewById<GivvyTextView>(ViewIds.centerOptionTextView).apply {
                    text = getString(0)
                }
                // Kotlin runs the property initializers declared below before this constructor
                // body, so this value replaces their false default rather than being overwritten
                // by it.
                thirdOptionEnabled = getBoolean(1, false)
            } finally {
                // Recycling in finally returns the TypedArray even if a view lookup or read
                // throws.
                recycle()
            }
        }
        // This must come after the attribute read, because setupClickListeners checks
        // thirdOptionEnabled only at call time to decide whether to clear the right text and show
        // the image.
        setupClickListeners()
    }

    /**
     * Starts as LEFT, so clicks on the left option do nothing until another option has been
     * chosen.
     */
    private var selection = Alignment.LEFT
    /**
     * Nullable, so clicks before setSelectedListener still update the view and the safe calls just
     * skip the notification.
     */
    private var selectedListener: LifecycleCallbacks? = null
    private var thirdOptionEnabled = false

    fun setSelectedListener(onSelectedListener: LifecycleCallbacks) {
        selectedListener = onSelectedListener
    }

    /**
     * Calling this again replaces the three click listeners with equivalent ones and reapplies the
     * third-option visuals, while leaving selection unchanged.
     */
    fun setupClickListeners() {
        if (thirdOptionEnabled) {
            findViewById<GivvyTextView>(ViewIds.rightOptionTextView).apply {
                text = null
            }
            findViewById<ImageView>(ViewIds.thirdOptionImageView).apply {
                visibility = View.VISIBLE
            }
        }
        findViewById<GivvyTextView>(ViewIds.leftOptionTextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Each handler acts only on a move away from another option. The else branch is
                // the case where this option is already selected.
                when (selection) {
                    Alignment.CENTER -> {
                        deselectOption(findViewById(ViewIds.leftOptionTextView))
                        animateColor(findViewById(ViewIds.leftOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        deselectOption(findViewById(ViewIds.centerOptionTextView))
                        animateColor(findViewById(ViewIds.centerOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        selection = Alignment.LEFT
                        // The callback fires after the transitions and color animations have been
                        // started and selection has been updated.
                        selectedListener?.onLeftSelected()
                    }
                    Alignment.RIGHT -> {
                        deselectOption(findViewById(ViewIds.leftOptionTextView))
                        animateColor(findViewById(ViewIds.leftOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        deselectOption(findViewById(ViewIds.rightOptionTextView))
                        animateColor(findViewById(ViewIds.rightOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        selection = Alignment.LEFT
                        selectedListener?.onLeftSelected()
                    }
                    else -> {}
                }
            }
        })

        findViewById<GivvyTextView>(ViewIds.centerOptionTextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Moving to CENTER from LEFT runs selectOption on the left view and reverses the
                // center view's transition, rather than the opposite order used when coming from
                // RIGHT.
                when (selection) {
                    Alignment.LEFT -> {
                        selectOption(findViewById(ViewIds.leftOptionTextView))
                        animateColor(findViewById(ViewIds.leftOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        deselectOption(findViewById(ViewIds.centerOptionTextView))
                        animateColor(findViewById(ViewIds.centerOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        selection = Alignment.CENTER
                        selectedListener?.onCenterSelected()
                    }
                    Alignment.RIGHT -> {
                        deselectOption(findViewById(ViewIds.rightOptionTextView))
                        animateColor(findViewById(ViewIds.rightOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        selectOption(findViewById(ViewIds.centerOptionTextView))
                        animateColor(findViewById(ViewIds.centerOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        selection = Alignment.CENTER
                        selectedListener?.onCenterSelected()
                    }
                    else -> {}
                }
            }
        })

        findViewById<GivvyTextView>(ViewIds.rightOptionTextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The RIGHT handler mirrors the center one. From LEFT it runs selectOption on the
                // left view and deselectOption on the right one, and from CENTER it reverses the
                // center view and starts the right view.
                when (selection) {
                    Alignment.LEFT -> {
                        selectOption(findViewById(ViewIds.leftOptionTextView))
                        animateColor(findViewById(ViewIds.leftOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        deselectOption(findViewById(ViewIds.rightOptionTextView))
                        animateColor(findViewById(ViewIds.rightOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        // Because the right view is passed to deselectOption just above, this
                        // resets the icon to the white drawable after deselectOption set it to
                        // orange.
                        if (thirdOptionEnabled) {
                            findViewById<ImageView>(ViewIds.thirdOptionImageView).apply {
                                setImageResource(R.drawable.ic_referrals_white)
                            }
                        }
                        selection = Alignment.RIGHT
                        selectedListener?.onRightSelected()
                    }
                    Alignment.CENTER -> {
                        deselectOption(findViewById(ViewIds.centerOptionTextView))
                        animateColor(findViewById(ViewIds.centerOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        selectOption(findViewById(ViewIds.rightOptionTextView))
                        animateColor(findViewById(ViewIds.rightOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorDirtyWhite))
                        selection = Alignment.RIGHT
                        selectedListener?.onRightSelected()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * ArgbEvaluator interpolates the packed ARGB ints between from and to. Each animation frame's
     * color is pushed to textView by an OptionColorUpdateListener, and every call creates its own
     * animator.
     */
    fun animateColor(textView: TextView, from: Int, to: Int) {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), from, to)
        animator.duration = 250L
        animator.addUpdateListener(TripleTextSegment.OptionColorUpdateListener(textView))
        animator.start()
    }

    // Runs the background transition forward
    fun selectOption(view: TextView, duration: Int = 300) {
        (view.background as TransitionDrawable).startTransition(duration)
        // The background cast above throws ClassCastException unless the view's background is a
        // TransitionDrawable. With the third option enabled, selecting the right view switches the
        // icon to white, and the other two views leave it alone.
        if (thirdOptionEnabled && view == findViewById<GivvyTextView>(ViewIds.rightOptionTextView)) {
            findViewById<ImageView>(ViewIds.thirdOptionImageView).apply {
                setImageResource(R.drawable.ic_referrals_white)
            }
        }
    }

    // Runs the background transition backwards
    private fun deselectOption(view: TextView) {
        (view.background as TransitionDrawable).reverseTransition(300)
        // This mirrors selectOption: reversing the right view's transition switches the icon to
        // orange, but only when the third option is enabled.
        if (thirdOptionEnabled && view == findViewById<GivvyTextView>(ViewIds.rightOptionTextView)) {
            findViewById<ImageView>(ViewIds.thirdOptionImageView).apply {
                setImageResource(R.drawable.ic_referrals_orange)
            }
        }
    }

    /**
     * Holds only its target view. animatedValue is an Int because animateColor builds the animator
     * from Int colors with ArgbEvaluator.
     */
    internal class OptionColorUpdateListener(private val view: TextView) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val playedColor = animator.animatedValue as Int
            view.setTextColor(playedColor)
        }
    }
}
