/*
 * View extensions that hide the soft keyboard or animate a press before a click.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * A tap shrinks the view to 90% over 90 ms and restores it over 90 ms. onClick then runs about 180
 * ms after the tap.
 */
inline fun View.clickWithDepthEffect(crossinline onClick: () -> Unit) {
    setOnClickListener {
        this.animate().scaleX(0.9f).scaleY(0.9f).setDuration(90).withEndAction {
            this.animate().scaleX(1f).scaleY(1f).setDuration(90).withEndAction {
                onClick()
            }
        }
    }
}
