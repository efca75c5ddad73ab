/*
 * Adapts a Kotlin lambda to View.OnClickListener and passes it the clicked view.
 */
package unnamed

import android.view.View

class LambdaClickListener(
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
