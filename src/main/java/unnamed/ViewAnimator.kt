package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object ViewAnimator {

  private const val DURATION = 500L
  /**
   * Applies a simple side to side shake with gradual stop to the view being animated.
   *
   * @param view
   *            View to shake
   */
  fun shakeView(view: View, duration: Long = DURATION) {
    // Eleven values give ten evenly timed segments, 50 ms each at the default 500 ms; the offset
    // shrinks from 25 to 3 px and ends at 0 so the view rests in place.
    val animator = ObjectAnimator.ofFloat(
        view,
        View.TRANSLATION_X,
        25f,
        -25f,
        10f,
        -10f,
        6f,
        -6f,
        3f,
        -3f,
        0f
    )
    animator.duration = duration
    animator.interpolator = LinearInterpolator()
    animator.start()
  }

  /**
   * @param duration
   *            Duration of the animation
   * @param views
   *            Views to shake
   */
  fun shakeViews(duration: Long, vararg views: View) {
    // Each view gets its own animator, so all shake at the same time.
    for (view in views) {
      shakeView(view, duration)
    }
  }


  fun translateView(view: View, x: Float) {
    // With one value the animation starts from the view's current translationX.
    val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, x)
    animator.apply {
      duration = 200
      interpolator = LinearInterpolator()
    }
    animator.start()
  }

  /**
   * Empty callbacks so subclasses override only the events they need.
   */
  open class NoOpAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
  }
}
