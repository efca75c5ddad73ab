package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.widget.TextView
import android.graphics.drawable.TransitionDrawable

/**
 * Reverses the [TransitionDrawable] background of the input [TextView], same as [fadeOut]
 */
fun fadeIn(textView: TextView) {
  // Both functions reverse the transition, so fadeIn behaves exactly like fadeOut.
  fadeOut(textView = textView)
}

/**
 * Reverses the [TransitionDrawable] background of the input [TextView] back to its first layer
 */
fun fadeOut(textView: TextView) {
  // Throws ClassCastException if the background is not a TransitionDrawable.
  val drawable = textView.background as TransitionDrawable
  // Reverse duration is fixed at 300 ms, unlike startTransition2.
  drawable.reverseTransition(300)
}

/**
 * Starts the [TransitionDrawable] background transition of the input [TextView]
 * @param[textView] The view to run the animations on
 * @param[duration] Time in ms for the animation duration
 */
fun startTransition2(textView: TextView, duration: Int = 300) {
  val drawable = textView.background as TransitionDrawable
  drawable.startTransition(duration)
}

/**
 * Fades the old [TextView] color to a new one
 * @param[textView] The view to run the animation on
 * @param[from] The desired color to start the animation from [Int]
 * @param[to] The desired color to fade to
 */
fun animateTextColor(textView: TextView, from: Int, to: Int) {
  // ArgbEvaluator blends each colour channel; interpolating the raw Int values would flash
  // unrelated colours.
  val animator = ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
    duration = 250L
    // Applies the blended colour on every frame of the 250 ms animation.
    addUpdateListener { animator ->
      textView.setTextColor(animator.animatedValue as Int)
    }
  }
  animator.start()
}
