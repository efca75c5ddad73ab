/*
 * Adapts a Kotlin function to View.OnClickListener, passing each clicked view to it.
 */
package unnamed

import android.view.View

class FunctionClickListener(private val callback: Function1<View, Unit>) :
    View.OnClickListener {
    override fun onClick(view: View) {
        callback.invoke(view)
    }
}
